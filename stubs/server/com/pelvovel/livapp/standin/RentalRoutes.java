// Part of the backend stand-in (see BackendStandIn): vacation rentals: regions, destinations, resorts, details, booking.
// Seed: rental_regions, rental_destinations (by region), rental_resorts (by destination: stars, address, amenities,
// activities, images), rental_unit_sizes (bedroom count -> name) and rental_units (by resort, price per night in USD).
// A unit is free for a stay unless a vacation-rental row of the shared bookings table holds it on one of its nights.
package com.pelvovel.livapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import static com.pelvovel.livapp.standin.BackendStandIn.expired;
import static com.pelvovel.livapp.standin.BackendStandIn.ok;
import static com.pelvovel.livapp.standin.BackendStandIn.reply;
import static com.pelvovel.livapp.standin.CoreRoutes.money;

public class RentalRoutes {
    /** The data descriptor of an Accept payment token (what the payment SDK hands the app when the card is paid). */
    static final String PAYMENT_DESCRIPTOR = "COMMON.ACCEPT.INAPP.PAYMENT";
    /** What every resort photo shows: one pixel (a PNG). */
    static final byte[] PHOTO = java.util.Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");

    static void register(final BackendStandIn server) {
        final SeedData data = server.data;

        server.route("tripsmart", "api/Vacationrentalapi/getVacationRentalLocation", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call) == null) return expired();
                List<Map<String, Object>> regions = new ArrayList<>();
                for (JsonElement element : data.table("rental_regions")) {
                    JsonObject region = element.getAsJsonObject();
                    List<Map<String, Object>> locations = new ArrayList<>();
                    for (JsonElement d : data.table("rental_destinations")) {
                        JsonObject destination = d.getAsJsonObject();
                        if (!str(destination, "region_code").equals(str(region, "region_code"))) continue;
                        Map<String, Object> location = new LinkedHashMap<>();
                        location.put("location_code", str(destination, "location_code"));
                        location.put("location_name", str(destination, "location_name"));
                        locations.add(location);
                    }
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("super_region", str(region, "super_region"));
                    row.put("region_code", str(region, "region_code"));
                    row.put("location", locations);
                    regions.add(row);
                }
                return ok(regions);
            }
        });

        server.route("tripsmart", "api/Vacationrentalapi/searchResortLocation", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call) == null) return expired();
                Stay stay = Stay.of(call.param("from_date"), call.param("to_date"), "MM/dd/yyyy");
                if (stay == null) return reply("0", "Please choose a check-out date after the check-in date.");
                if (data.find("rental_destinations", "location_code", call.param("location_code")) == null) {
                    return reply("0", "Unknown destination.");
                }
                double rate = CoreRoutes.currencyRate(data, call.param("currency"));
                List<Map<String, Object>> resorts = new ArrayList<>();
                Set<String> names = new LinkedHashSet<>(), amenities = new LinkedHashSet<>(), activities = new LinkedHashSet<>();
                Set<String> ratings = new LinkedHashSet<>();
                TreeMap<Integer, String> bedrooms = new TreeMap<>();
                double min = Double.MAX_VALUE, max = 0;
                for (JsonElement element : data.table("rental_resorts")) {
                    JsonObject resort = element.getAsJsonObject();
                    if (!str(resort, "location_code").equalsIgnoreCase(call.param("location_code"))) continue;
                    List<JsonObject> units = freeUnits(data, str(resort, "resort_id"), stay);
                    if (units.isEmpty()) continue;
                    double nightly = Double.MAX_VALUE;
                    List<Map<String, Object>> types = new ArrayList<>();
                    for (JsonObject unit : units) {
                        nightly = Math.min(nightly, unit.get("price_per_night").getAsDouble() * rate);
                        Map<String, Object> type = new LinkedHashMap<>();
                        type.put("no_of_bedroom", str(unit, "no_of_bedroom"));
                        type.put("no_of_bedroom_name", unitName(data, str(unit, "no_of_bedroom")));
                        type.put("no_of_bathroom", str(unit, "no_of_bathroom"));
                        type.put("max_occupancy", str(unit, "max_occupancy"));
                        type.put("privacy_occupancy", str(unit, "privacy_occupancy"));
                        type.put("avg_night_rate", money(unit.get("price_per_night").getAsDouble() * rate));
                        types.add(type);
                        bedrooms.put(Integer.parseInt(str(unit, "no_of_bedroom")), unitName(data, str(unit, "no_of_bedroom")));
                    }
                    min = Math.min(min, nightly);
                    max = Math.max(max, nightly);
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("resort_id", str(resort, "resort_id"));
                    row.put("resort_name", str(resort, "resort_name"));
                    row.put("address", str(resort, "address"));
                    row.put("location_details", str(resort, "city") + ", " + str(resort, "state"));
                    row.put("star_rating", str(resort, "star_rating"));
                    JsonArray images = resort.getAsJsonArray("images");
                    row.put("image", images.size() > 0 ? imageUrl(call, images.get(0).getAsString()) : "");
                    row.put("min_price", money(nightly));
                    row.put("session_id", sessionId(call.param("location_code"), stay));
                    row.put("type", types);
                    row.put("amenities", named("amenity_name", resort.getAsJsonArray("amenities")));
                    row.put("activities", named("activity_name", resort.getAsJsonArray("activities")));
                    resorts.add(row);
                    names.add(str(resort, "resort_name"));
                    ratings.add(str(resort, "star_rating"));
                    for (JsonElement a : resort.getAsJsonArray("amenities")) amenities.add(a.getAsString());
                    for (JsonElement a : resort.getAsJsonArray("activities")) activities.add(a.getAsString());
                }
                if (resorts.isEmpty()) return reply("0", "No resorts are free at this destination for these dates.");
                Map<String, Object> answer = reply("1", resorts.size() + " resorts found.");
                answer.put("min_price", money(min));
                answer.put("max_price", money(max));
                answer.put("total_week", String.valueOf((stay.nights + 6) / 7));
                answer.put("resort_data", resorts);
                answer.put("resport_name", new ArrayList<>(names));
                List<Map<String, Object>> ratingRows = new ArrayList<>();
                for (String rating : ratings) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("star_rating", rating);
                    ratingRows.add(row);
                }
                answer.put("resortRating", ratingRows);
                List<Map<String, Object>> bedroomRows = new ArrayList<>();
                for (Map.Entry<Integer, String> bedroom : bedrooms.entrySet()) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("unit_value", String.valueOf(bedroom.getKey()));
                    row.put("unit_name", bedroom.getValue());
                    bedroomRows.add(row);
                }
                answer.put("resortbedroom", bedroomRows);
                JsonArray amenityNames = new JsonArray(), activityNames = new JsonArray();
                for (String a : amenities) amenityNames.add(a);
                for (String a : activities) activityNames.add(a);
                answer.put("amenities", named("amenity_name", amenityNames));
                answer.put("activities", named("activity_name", activityNames));
                return answer;
            }
        });

        server.route("tripsmart", "api/Vacationrentalapi/getResortLocationDetail", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call) == null) return expired();
                Stay stay = Stay.of(call.param("from_date"), call.param("to_date"), "MM/dd/yyyy");
                if (stay == null) return reply("0", "Please choose a check-out date after the check-in date.");
                if (!sessionId(call.param("location_code"), stay).equals(call.param("session_id"))) {
                    return reply("0", "Your search has expired. Please search again.");
                }
                JsonObject resort = data.find("rental_resorts", "resort_id", call.param("resort_id"));
                if (resort == null || !str(resort, "location_code").equalsIgnoreCase(call.param("location_code"))) {
                    return reply("0", "This resort is not at the destination searched.");
                }
                List<JsonObject> units = freeUnits(data, str(resort, "resort_id"), stay);
                if (units.isEmpty()) return reply("0", "This resort has no free unit for these dates.");
                double rate = CoreRoutes.currencyRate(data, call.param("currency"));
                TreeMap<Integer, Map<String, Object>> types = new TreeMap<>();
                double min = Double.MAX_VALUE;
                for (JsonObject unit : units) {
                    int bedrooms = Integer.parseInt(str(unit, "no_of_bedroom"));
                    Map<String, Object> type = types.get(bedrooms);
                    if (type == null) {
                        type = new LinkedHashMap<>();
                        type.put("no_of_bedroom", str(unit, "no_of_bedroom"));
                        type.put("no_of_bedroom_name", unitName(data, str(unit, "no_of_bedroom")));
                        type.put("no_of_bathroom", str(unit, "no_of_bathroom"));
                        type.put("max_occupancy", str(unit, "max_occupancy"));
                        type.put("privacy_occupancy", str(unit, "privacy_occupancy"));
                        type.put("room", new ArrayList<Map<String, Object>>());
                        types.put(bedrooms, type);
                    }
                    double price = stayPrice(unit, stay, rate);
                    min = Math.min(min, price);
                    Map<String, Object> room = new LinkedHashMap<>();
                    room.put("inventory_type", str(unit, "inventory_type"));
                    room.put("inventory_id", str(unit, "inventory_id"));
                    room.put("check_in_date", stay.display(stay.in));
                    room.put("check_out_date", stay.display(stay.out));
                    room.put("check_in", stay.iso(stay.in));
                    room.put("check_out", stay.iso(stay.out));
                    room.put("nights", String.valueOf(stay.nights));
                    room.put("price", money(price));
                    room.put("vacation", money(price));
                    room.put("ovacation", money(price * 1.2));
                    @SuppressWarnings("unchecked")
                    List<Map<String, Object>> rooms = (List<Map<String, Object>>) type.get("room");
                    rooms.add(room);
                }
                Map<String, Object> resortData = new LinkedHashMap<>();
                resortData.put("min_price", money(min));
                resortData.put("type", new ArrayList<>(types.values()));
                Map<String, Object> details = new LinkedHashMap<>();
                for (String field : new String[]{"resort_name", "city", "country_name", "star_rating", "description", "checkin_time",
                        "checkout_time", "important_information", "airport_name", "distance_km", "distance_miles", "airport_direction",
                        "destination_highlights", "legacy_highlights", "address", "latitude", "longitude"}) {
                    details.put(field, str(resort, field));
                }
                List<String> images = new ArrayList<>();
                for (JsonElement image : resort.getAsJsonArray("images")) images.add(imageUrl(call, image.getAsString()));
                details.put("resorts_images", images);
                details.put("amenity_name", resort.getAsJsonArray("amenities"));
                details.put("activity_name", resort.getAsJsonArray("activities"));
                List<Object> resortDataList = new ArrayList<>(), detailsList = new ArrayList<>();
                resortDataList.add(resortData);
                detailsList.add(details);
                Map<String, Object> detail = new LinkedHashMap<>();
                detail.put("all_inclusive", "0");
                detail.put("resort_data", resortDataList);
                detail.put("resort_details", detailsList);
                return ok(detail);
            }
        });

        server.route("tripsmart", "api/Vacationrentalapi/bookResort", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call);
                if (member == null) return expired();
                JsonObject unit = data.find("rental_units", "inventory_id", call.param("inventory_id"));
                if (unit == null) return reply("0", "This unit is no longer offered.");
                JsonObject resort = data.find("rental_resorts", "resort_id", str(unit, "resort_id"));
                Stay stay = Stay.of(call.param("check_in"), call.param("check_out"), "yyyy-MM-dd");
                if (stay == null || !String.valueOf(stay.nights).equals(call.param("nights"))) {
                    return reply("0", "The dates of this booking are not valid.");
                }
                for (String key : new String[]{"first_name", "last_name", "guest_email", "address", "city", "country", "postal_code"}) {
                    if (call.param(key).trim().isEmpty()) return reply("0", "The lead guest's details are incomplete.");
                }
                if (!PAYMENT_DESCRIPTOR.equals(call.param("data_descriptor")) || call.param("data_value").isEmpty()) {
                    return reply("0", "The payment was not accepted.");
                }
                if (!isFree(data, str(unit, "inventory_id"), stay)) {
                    return reply("0", "Sorry, this unit has just been booked for these dates.");
                }
                double rate = CoreRoutes.currencyRate(data, call.param("currency"));
                double price = stayPrice(unit, stay, rate);
                double asked;
                try {
                    asked = Double.parseDouble(call.param("price").replace(",", ""));
                } catch (NumberFormatException e) {
                    asked = -1;
                }
                if (Math.abs(asked - price) > 0.005) {
                    return reply("0", "The price of this unit is now " + call.param("currency") + " " + money(price) + ". Please search again.");
                }
                String bookingId = nextBookingId(data);
                String uid = "TSV-" + bookingId;
                JsonObject guest = new JsonObject();
                for (String key : new String[]{"title", "first_name", "last_name", "address", "city", "state", "country", "postal_code", "guest_email"}) {
                    guest.addProperty(key, call.param(key));
                }
                JsonObject detail = new JsonObject();
                detail.addProperty("resort_id", str(unit, "resort_id"));
                detail.addProperty("inventory_id", str(unit, "inventory_id"));
                detail.addProperty("inventory_type", str(unit, "inventory_type"));
                detail.addProperty("unit", unitName(data, str(unit, "no_of_bedroom")));
                detail.addProperty("check_in", stay.iso(stay.in));
                detail.addProperty("check_out", stay.iso(stay.out));
                detail.addProperty("nights", String.valueOf(stay.nights));
                detail.addProperty("price", money(price));
                detail.add("guest", guest);
                JsonObject row = new JsonObject();
                row.addProperty("customer_id", member);
                row.addProperty("type", "4");
                row.addProperty("booking_id", bookingId);
                row.addProperty("api_booking_id", uid);
                row.addProperty("booking_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
                row.addProperty("checkin", stay.iso(stay.in));
                row.addProperty("checkout", stay.iso(stay.out));
                row.addProperty("resort_name", str(resort, "resort_name"));
                row.addProperty("location_from", str(resort, "city") + ", " + str(resort, "country_name"));
                row.addProperty("room_info", unitName(data, str(unit, "no_of_bedroom")));
                row.addProperty("booking_night", String.valueOf(stay.nights));
                row.addProperty("base_fare", money(price));
                row.addProperty("fees", "0.00");
                row.addProperty("total", money(price));
                row.addProperty("paid_amount", money(price));
                row.addProperty("softcash_used", "0.00");
                row.addProperty("currency_code", call.param("currency"));
                row.addProperty("booking_status", "confirmed");
                row.addProperty("cancellation_policy", "Non-refundable once confirmed.");
                row.add("detail", detail);
                synchronized (data) {
                    data.table("bookings").add(row);
                }
                Map<String, Object> answer = reply("1", "Your stay at " + str(resort, "resort_name") + " is booked.");
                answer.put("uid", uid);
                return answer;
            }
        });

        // The resort photos that the replies point at, served from here so that nothing leaves the machine.
        server.route("tripsmart", "images/rentals/*", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(PHOTO));
            }
        });
    }

    /** The member of a TripSmart call: its access_token must be a session of the member its email field names. */
    static String member(SeedData data, BackendStandIn.Call call) {
        String member = data.sessionUser(call.param("access_token"));
        return member != null && member.equals(call.param("email")) ? member : null;
    }

    /** A stay from check-in to check-out, whole nights. */
    static class Stay {
        final Date in, out;
        final int nights;

        private Stay(Date in, Date out) {
            this.in = in;
            this.out = out;
            this.nights = (int) Math.round((out.getTime() - in.getTime()) / (double) TimeUnit.DAYS.toMillis(1));
        }

        /** null unless both dates parse in the pattern and check-out is after check-in. */
        static Stay of(String from, String to, String pattern) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                Stay stay = new Stay(format.parse(from), format.parse(to));
                return stay.nights > 0 ? stay : null;
            } catch (ParseException e) {
                return null;
            }
        }

        String iso(Date date) {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
        }

        String display(Date date) {
            return new SimpleDateFormat("MMM dd, yyyy", Locale.US).format(date);
        }

        boolean overlaps(Stay other) {
            return in.before(other.out) && other.in.before(out);
        }
    }

    /** The resort's units that no vacation-rental booking holds on any night of the stay. */
    static List<JsonObject> freeUnits(SeedData data, String resortId, Stay stay) {
        List<JsonObject> units = new ArrayList<>();
        for (JsonElement element : data.table("rental_units")) {
            JsonObject unit = element.getAsJsonObject();
            if (str(unit, "resort_id").equals(resortId) && isFree(data, str(unit, "inventory_id"), stay)) units.add(unit);
        }
        return units;
    }

    static boolean isFree(SeedData data, String inventoryId, Stay stay) {
        for (JsonElement element : data.table("bookings")) {
            JsonObject booking = element.getAsJsonObject();
            if (!"4".equals(str(booking, "type")) || !booking.has("detail") || !booking.get("detail").isJsonObject()) continue;
            JsonObject detail = booking.getAsJsonObject("detail");
            if (!inventoryId.equals(str(detail, "inventory_id"))) continue;
            Stay held = Stay.of(str(detail, "check_in"), str(detail, "check_out"), "yyyy-MM-dd");
            if (held != null && held.overlaps(stay)) return false;
        }
        return true;
    }

    static double stayPrice(JsonObject unit, Stay stay, double rate) {
        return Math.round(unit.get("price_per_night").getAsDouble() * stay.nights * rate * 100) / 100.0;
    }

    static String unitName(SeedData data, String bedrooms) {
        JsonObject size = data.find("rental_unit_sizes", "unit_value", bedrooms);
        return size == null ? bedrooms + " Bedroom" : str(size, "unit_name");
    }

    /** The same search (destination and dates) always has the same session id. */
    static String sessionId(String locationCode, Stay stay) {
        return "VR" + Integer.toHexString((locationCode.toUpperCase(Locale.US) + "|" + stay.iso(stay.in) + "|" + stay.iso(stay.out)).hashCode());
    }

    static String nextBookingId(SeedData data) {
        long max = 0;
        for (JsonElement element : data.table("bookings")) {
            try {
                max = Math.max(max, Long.parseLong(str(element.getAsJsonObject(), "booking_id")));
            } catch (NumberFormatException ignored) {
                // ids that are not numbers do not count
            }
        }
        return String.valueOf(max + 1);
    }

    static String imageUrl(BackendStandIn.Call call, String name) {
        return call.request.getRequestUrl().resolve("/tripsmart/images/rentals/" + name).toString();
    }

    static List<Map<String, Object>> named(String key, JsonArray values) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (JsonElement value : values) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put(key, value.getAsString());
            rows.add(row);
        }
        return rows;
    }

    static String str(JsonObject object, String key) {
        return object.has(key) && !object.get(key).isJsonNull() ? object.get(key).getAsString() : "";
    }
}
