// Part of the backend stand-in (see BackendStandIn): cars: locations, search, policy, booking.
// Seed: seed/car_locations.json (rental desks on and off airport), car_vendors.json (one-way fee, rental policy),
// car_cars.json (the cars each desk rents, with a USD day rate). Bookings go into the shared table "bookings" (type "2").
package com.pelvovel.livapp.standin;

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

import static com.pelvovel.livapp.standin.BackendStandIn.expired;
import static com.pelvovel.livapp.standin.BackendStandIn.ok;
import static com.pelvovel.livapp.standin.BackendStandIn.reply;
import static com.pelvovel.livapp.standin.CoreRoutes.money;

public class CarRoutes {
    /** The date and time the app sends: date "yyyy-MM-dd", time "hh:mm a" (CarBaseActivity's API format). */
    static final String REQUEST_DATE_TIME = "yyyy-MM-dd hh:mm a";
    static final String REFERENCE_URL = "https://cars.tripsmart.test/rates/";
    static final long HOUR_MS = 3600_000L;

    static void register(final BackendStandIn server) {
        final SeedData data = server.data;

        server.route("tripsmart", "api/Carapi/autocompleteAjax", call -> {
            if (member(data, call, "email") == null) return expired();
            String keyword = call.param("keyword").trim().toLowerCase(Locale.US);
            if (keyword.length() < 2) return reply("0", "Please type at least 2 letters.");
            String kind = call.param("car_pickup").toLowerCase(Locale.US);
            List<Map<String, Object>> places = new ArrayList<>();
            for (JsonElement element : data.table("car_locations")) {
                JsonObject place = element.getAsJsonObject();
                boolean airport = place.get("airport").getAsBoolean();
                if (kind.endsWith("off_airport") && airport || kind.endsWith("on_airport") && !airport) continue;
                String label = place.get("label").getAsString().toLowerCase(Locale.US);
                if (!label.contains(keyword) && !place.get("value").getAsString().toLowerCase(Locale.US).startsWith(keyword)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("label", place.get("label").getAsString());
                row.put("value", place.get("value").getAsString());
                row.put("code", place.get("code").getAsString());
                places.add(row);
            }
            return ok(places);
        });

        server.route("tripsmart", "api/Carapi/searchCar", call -> {
            if (member(data, call, "email") == null) return expired();
            JsonObject pickup = data.find("car_locations", "value", call.param("pickup_location_id"));
            if (pickup == null || !pickup.get("code").getAsString().equalsIgnoreCase(call.param("pickup_country_code"))) {
                return reply("0", "Please choose a pick-up location from the list.");
            }
            JsonObject drop = pickup;
            if ("on".equalsIgnoreCase(call.param("dropoff_different_loc"))) {
                drop = data.find("car_locations", "value", call.param("drop_location_id"));
                if (drop == null) return reply("0", "Please choose a drop-off location from the list.");
            }
            Trip trip = new Trip(call.param("pickup_date"), call.param("pickup_time"), call.param("drop_date"), call.param("drop_time"));
            if (trip.error != null) return reply("0", trip.error);
            String currency = currency(call.param("currency"));
            double rate = CoreRoutes.currencyRate(data, currency);
            List<Map<String, Object>> cars = new ArrayList<>();
            Set<String> classes = new LinkedHashSet<>(), vendors = new LinkedHashSet<>();
            double maxPerDay = 0;
            for (JsonElement element : data.table("car_cars")) {
                JsonObject car = element.getAsJsonObject();
                if (!car.get("location").getAsString().equals(pickup.get("value").getAsString())) continue;
                JsonObject vendor = data.find("car_vendors", "name", car.get("vendor").getAsString());
                double perDay = round(car.get("day_rate").getAsDouble() * rate);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("RateQualifier", car.get("RateQualifier").getAsString());
                for (String field : new String[]{"air_conditioning", "transmission_type", "passenger_qty", "baggage_qty", "door", "car_model", "car_class"}) {
                    row.put(field, car.get(field).getAsString());
                }
                row.put("car_image", "");
                row.put("car_reference_url", REFERENCE_URL + car.get("reference_id").getAsString());
                row.put("car_reference_id", car.get("reference_id").getAsString());
                row.put("CompanyShortName", car.get("vendor").getAsString());
                row.put("VendorPictureURL", "");
                row.put("AtAirport", String.valueOf(pickup.get("airport").getAsBoolean()));
                row.put("perday_price", money(perDay));
                row.put("price", money(perDay * trip.days));
                row.put("selling_price", money(total(perDay, trip.days, vendor, pickup, drop, rate)));
                cars.add(row);
                classes.add(car.get("car_class").getAsString());
                vendors.add(car.get("vendor").getAsString());
                maxPerDay = Math.max(maxPerDay, perDay);
            }
            if (cars.isEmpty()) {
                return reply("0", "No cars are available at " + pickup.get("label").getAsString() + " for these dates.");
            }
            Map<String, Object> answer = reply("1", cars.size() + " cars found.");
            answer.put("car_data", cars);
            answer.put("car_class", new ArrayList<>(classes));
            answer.put("vendor_class", new ArrayList<>(vendors));
            answer.put("max_price", money(maxPerDay));
            return answer;
        });

        server.route("tripsmart", "api/Carapi/carPolicy", call -> {
            if (member(data, call, "email") == null) return expired();
            JsonObject car = car(data, call);
            if (car == null) return reply("0", "This rate is no longer available. Please search again.");
            JsonObject pickup = data.find("car_locations", "value", call.param("pickup_location_id"));
            JsonObject drop = data.find("car_locations", "value", call.param("drop_location_id"));
            if (pickup == null || drop == null || !car.get("location").getAsString().equals(pickup.get("value").getAsString())) {
                return reply("0", "This car is not rented at that location.");
            }
            Trip trip = new Trip(call.param("pickup_date"), call.param("pickup_time"), call.param("drop_date"), call.param("drop_time"));
            if (trip.error != null) return reply("0", trip.error);
            JsonObject vendor = data.find("car_vendors", "name", car.get("vendor").getAsString());
            SimpleDateFormat shown = new SimpleDateFormat("EEE dd MMM yyyy, hh:mm a", Locale.US);
            String html = "<h3>" + vendor.get("name").getAsString() + ": " + car.get("car_model").getAsString() + "</h3>"
                    + "<p>Pick-up: " + pickup.get("label").getAsString() + ", " + shown.format(trip.from) + "</p>"
                    + "<p>Return: " + drop.get("label").getAsString() + ", " + shown.format(trip.to) + "</p>"
                    + "<p>Rental of " + trip.days + (trip.days == 1 ? " day" : " days") + "</p>"
                    + vendor.get("policy").getAsString();
            return ok(html);
        });

        server.route("tripsmart", "api/Carapi/bookCar", call -> {
            String member = member(data, call, "login_email");
            if (member == null) return expired();
            JsonObject car = car(data, call);
            if (car == null) return reply("0", "This rate is no longer available. Please search again.");
            JsonObject pickup = data.find("car_locations", "value", call.param("pickup_location_id"));
            JsonObject drop = data.find("car_locations", "value", call.param("drop_location_id"));
            if (pickup == null || drop == null || !car.get("location").getAsString().equals(pickup.get("value").getAsString())) {
                return reply("0", "This car is not rented at that location.");
            }
            Trip trip = new Trip(call.param("pickup_date"), call.param("pickup_time"), call.param("drop_date"), call.param("drop_time"));
            if (trip.error != null) return reply("0", trip.error);
            if (call.param("first_name").trim().isEmpty() || call.param("last_name").trim().isEmpty()
                    || !call.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") || call.param("contact_number").trim().isEmpty()) {
                return reply("0", "Please give the driver's name, e-mail address and phone number.");
            }
            boolean prepaid = "0".equals(car.get("RateQualifier").getAsString());
            if (!car.get("RateQualifier").getAsString().equals(call.param("rate_qualifier"))) {
                return reply("0", "This rate is no longer available. Please search again.");
            }
            if (prepaid) {
                for (String key : new String[]{"data_descriptor1", "data_descriptor2", "data_descriptor4", "data_descriptor5",
                        "data_descriptor6", "line1", "city", "country", "zip"}) {
                    if (call.param(key).trim().isEmpty()) return reply("0", "The card payment details are missing.");
                }
            }
            String currency = currency(call.param("currency"));
            double rate = CoreRoutes.currencyRate(data, currency);
            JsonObject vendor = data.find("car_vendors", "name", car.get("vendor").getAsString());
            double perDay = round(car.get("day_rate").getAsDouble() * rate);
            double total = round(total(perDay, trip.days, vendor, pickup, drop, rate));
            double asked;
            try {
                asked = Double.parseDouble(call.param("selling_price").replace(",", ""));
            } catch (NumberFormatException e) {
                asked = -1;
            }
            if (Math.abs(asked - total) > 0.005) return reply("0", "The price of this car has changed. Please search again.");

            Map<String, Object> booked = new LinkedHashMap<>();
            JsonObject row = new JsonObject();
            synchronized (data) {
                long id = 7100;
                for (JsonElement element : data.table("bookings")) {
                    try {
                        id = Math.max(id, Long.parseLong(element.getAsJsonObject().get("booking_id").getAsString()));
                    } catch (RuntimeException ignored) {
                        // a booking id that is not a number takes no part in numbering
                    }
                }
                String bookingId = String.valueOf(id + 1), apiBookingId = "TSC-" + bookingId;
                SimpleDateFormat stored = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
                SimpleDateFormat detailed = new SimpleDateFormat("EEE MMM dd,yyyy hh:mm aaa", Locale.US);
                String policy = vendor.get("policy").getAsString().replaceAll("</p><p>", " ").replaceAll("<[^>]+>", "");
                boolean oneWay = !pickup.get("value").getAsString().equals(drop.get("value").getAsString());
                JsonObject symbol = data.find("currencies", "code", currency);

                booked.put("booking_status", "Confirmed");
                booked.put("api_booking_id", apiBookingId);
                booked.put("vendor_name", vendor.get("name").getAsString());
                booked.put("vendor_image_url", "");
                booked.put("air_conditioning", car.get("air_conditioning").getAsString());
                booked.put("transmission_type", car.get("transmission_type").getAsString());
                booked.put("passanger_qty", car.get("passenger_qty").getAsString());
                booked.put("baggage_qty", car.get("baggage_qty").getAsString());
                booked.put("door_qty", car.get("door").getAsString());
                booked.put("veh_class", car.get("car_class").getAsString());
                booked.put("veh_image_url", "");
                booked.put("veh_asset_number", car.get("reference_id").getAsString());

                row.addProperty("customer_id", member);
                row.addProperty("type", "2");
                row.addProperty("booking_id", bookingId);
                row.addProperty("api_booking_id", apiBookingId);
                row.addProperty("booking_date", stored.format(new Date()));
                row.addProperty("checkin", stored.format(trip.from));
                row.addProperty("checkout", stored.format(trip.to));
                row.addProperty("journey_type", oneWay ? "oneway" : "return");
                row.addProperty("location_from", pickup.get("label").getAsString());
                row.addProperty("location_to", drop.get("label").getAsString());
                row.addProperty("total", money(total));
                row.addProperty("paid_amount", prepaid ? money(total) : "0.00");
                row.addProperty("softcash_used", "0.00");
                row.addProperty("currency_code", currency);
                row.addProperty("currency_symbol", symbol == null ? "$" : symbol.get("symbol").getAsString());
                row.addProperty("booking_status", "confirmed");
                row.addProperty("pay_mode", prepaid ? "prepaid" : "pay_later");
                row.addProperty("reference_id", car.get("reference_id").getAsString());
                row.addProperty("cancellation_policy", policy);

                JsonObject vehicle = new JsonObject();
                for (String field : new String[]{"car_class", "passenger_qty", "car_model", "baggage_qty", "air_conditioning", "door", "transmission_type"}) {
                    vehicle.addProperty(field, car.get(field).getAsString());
                }
                vehicle.addProperty("car_image", "");
                vehicle.addProperty("fuel_type", "Petrol");
                vehicle.addProperty("drive_type", "");
                JsonObject detail = new JsonObject();
                detail.addProperty("cancel_policy", policy);
                detail.addProperty("PickUpLocation", pickup.get("label").getAsString());
                detail.addProperty("PickUpLocationCode", pickup.get("value").getAsString());
                detail.addProperty("PickupAddress", pickup.get("address").getAsString());
                detail.addProperty("PickUpDateTime", detailed.format(trip.from));
                detail.addProperty("PickLatlan", "");
                detail.addProperty("ReturnLocation", drop.get("label").getAsString());
                detail.addProperty("ReturnLocationCode", drop.get("value").getAsString());
                detail.addProperty("ReturnAddress", drop.get("address").getAsString());
                detail.addProperty("ReturnDateTime", detailed.format(trip.to));
                detail.addProperty("ReturnLatlan", "");
                detail.addProperty("status", "Confirmed");
                detail.addProperty("book_status", "Confirmed");
                detail.addProperty("vendor", vendor.get("name").getAsString());
                detail.addProperty("vendor_image", "");
                detail.addProperty("carBookid", apiBookingId);
                detail.addProperty("price", money(total));
                detail.add("passenger", new JsonObject());
                detail.add("Vehicle", vehicle);
                row.add("detail", detail);
                data.table("bookings").add(row);
            }
            return ok(booked);
        });
    }

    /** The member of a TripSmart call: its access_token must be a session of the member named by the key. */
    static String member(SeedData data, BackendStandIn.Call call, String key) {
        String member = data.sessionUser(call.param("access_token"));
        return member != null && member.equals(call.param(key)) ? member : null;
    }

    /** The seed car a policy or booking call names, when its reference id and url belong together. */
    static JsonObject car(SeedData data, BackendStandIn.Call call) {
        JsonObject car = data.find("car_cars", "reference_id", call.param("reference_id"));
        return car != null && call.param("reference_url").equals(REFERENCE_URL + car.get("reference_id").getAsString()) ? car : null;
    }

    static String currency(String currency) {
        return currency.isEmpty() ? "USD" : currency.toUpperCase(Locale.US);
    }

    /** Day rate times days, plus the vendor's one-way fee when the car is returned elsewhere. */
    static double total(double perDay, int days, JsonObject vendor, JsonObject pickup, JsonObject drop, double rate) {
        boolean oneWay = !pickup.get("value").getAsString().equals(drop.get("value").getAsString());
        return round(perDay * days + (oneWay ? round(vendor.get("one_way_fee").getAsDouble() * rate) : 0));
    }

    static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    /** Pick-up and drop-off of a request, the rental days (started 24 hours count whole) or why they don't do. */
    static class Trip {
        Date from, to;
        int days;
        String error;

        Trip(String pickupDate, String pickupTime, String dropDate, String dropTime) {
            SimpleDateFormat format = new SimpleDateFormat(REQUEST_DATE_TIME, Locale.US);
            format.setLenient(false);
            try {
                from = format.parse(pickupDate.trim() + " " + pickupTime.trim());
                to = format.parse(dropDate.trim() + " " + dropTime.trim());
            } catch (ParseException e) {
                error = "Please give the pick-up and drop-off dates and times (for example 2026-05-01 10:00 AM).";
                return;
            }
            if (!from.after(new Date())) {
                error = "The pick-up time has already passed.";
            } else if (!to.after(from)) {
                error = "The drop-off must be after the pick-up.";
            } else {
                days = (int) ((to.getTime() - from.getTime() + 24 * HOUR_MS - 1) / (24 * HOUR_MS));
            }
        }
    }
}
