// Part of the backend stand-in (see BackendStandIn): flights: session, airports, searches, revalidation, coins, baggage, policies, booking.
// Seed: seed/flight_airports.json (airports, with a metro group for nearby airports and a country), seed/flight_flights.json
// (itineraries of one or more segments in local clock times, the weekdays they fly, seats left, adult fares per cabin in
// USD) and seed/flight_services.json (extra services). A fare source code names the itineraries, dates, cabin and
// travellers it was priced for, so revalidation and booking price it again from the seed.
package com.pelvovel.livapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static com.pelvovel.livapp.standin.BackendStandIn.expired;
import static com.pelvovel.livapp.standin.BackendStandIn.ok;
import static com.pelvovel.livapp.standin.BackendStandIn.reply;
import static com.pelvovel.livapp.standin.CoreRoutes.COIN_VALUE_USD;
import static com.pelvovel.livapp.standin.CoreRoutes.money;

public class FlightRoutes {
    /** How long a flight session lives; a request with an older (or unknown) session gets E001. */
    public static final long SESSION_MS = 20 * 60 * 1000L;
    static final double CHILD_SHARE = 0.75, INFANT_SHARE = 0.10, TAX_SHARE = 0.12;

    /** flight session id -> time it was made (ms); per server, so per test. */
    static final Map<BackendStandIn, Map<String, Long>> SESSIONS = new java.util.WeakHashMap<>();

    static void register(final BackendStandIn server) {
        final SeedData data = server.data;
        SESSIONS.put(server, new HashMap<String, Long>());

        server.route("tripsmart", "api/Flightapi/createFlightSession", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String id = "FS" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
                synchronized (SESSIONS) {
                    SESSIONS.get(server).put(id, System.currentTimeMillis());
                }
                Map<String, Object> answer = reply("1", "Flight session created.");
                answer.put("flight_session_id", id);
                return answer;
            }
        });
        server.route("tripsmart", "api/Currency/getCoinValue", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                JsonObject user = member(data, call);
                Map<String, Object> answer = new LinkedHashMap<>();
                if (user == null) {
                    answer.put("success", "0");
                    answer.put("statusCode", "E003");
                    answer.put("message", "Your session has expired. Please log in again.");
                    return answer;
                }
                Map<String, Object> coins = new LinkedHashMap<>();
                coins.put("PointsAvailable", money(user.get("coins").getAsDouble()));
                coins.put("PointValue", String.valueOf(COIN_VALUE_USD * CoreRoutes.currencyRate(data, call.param("currency"))));
                answer.put("success", "1");
                answer.put("statusCode", "S001");
                answer.put("data", coins);
                return answer;
            }
        });
        server.route("tripsmart", "api/Flightapi/autocompleteAjaxFlight", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call) == null) return expired();
                String keyword = call.param("keyword").trim().toLowerCase(Locale.ENGLISH);
                if (keyword.length() < 3) return reply("0", "Type at least three letters.");
                List<Map<String, Object>> found = new ArrayList<>();
                for (JsonElement row : data.table("flight_airports")) {
                    JsonObject airport = row.getAsJsonObject();
                    if (s(airport, "code").toLowerCase(Locale.ENGLISH).startsWith(keyword)
                            || s(airport, "city").toLowerCase(Locale.ENGLISH).contains(keyword)
                            || s(airport, "name").toLowerCase(Locale.ENGLISH).contains(keyword)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", s(airport, "id"));
                        item.put("label", s(airport, "name") + ", " + s(airport, "city") + ", " + s(airport, "code"));
                        item.put("value", s(airport, "code"));
                        found.add(item);
                    }
                }
                return ok(found);
            }
        });
        server.route("tripsmart", "api/Flightapi/oneWaySearch", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                Object refused = check(server, call);
                if (refused != null) return refused;
                return search(data, call, false);
            }
        });
        server.route("tripsmart", "api/Flightapi/roundSearch", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                Object refused = check(server, call);
                if (refused != null) return refused;
                return search(data, call, true);
            }
        });
        server.route("tripsmart", "api/Flightapi/flightCancelPolicy", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                Object refused = check(server, call);
                if (refused != null) return refused;
                Fare fare = Fare.parse(data, call.param("fare_source_code"));
                if (fare == null) return reply("0", "Unknown fare.");
                StringBuilder html = new StringBuilder();
                for (int leg = 0; leg < fare.legs.size(); leg++) {
                    JsonObject flight = fare.legs.get(leg);
                    html.append("<p><b>").append(s(flight, "airline")).append(' ').append(route(flight)).append("</b></p>");
                    if ("Yes".equals(s(flight, "refundable"))) {
                        html.append("<p>Refundable: cancel up to 24 hours before departure for a refund less a fee of ")
                                .append(fare.currency).append(' ').append(money(50 * fare.rate)).append(" per traveller.</p>");
                    } else {
                        html.append("<p>Non-refundable: the fare is not refunded on cancellation; taxes are refunded.</p>");
                    }
                }
                return ok(html.toString());
            }
        });
        server.route("tripsmart", "api/Flightapi/getBaggageDetail", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                Object refused = check(server, call);
                if (refused != null) return refused;
                Fare fare = Fare.parse(data, call.param("fare_source_code"));
                if (fare == null) return reply("0", "Unknown fare.");
                List<Map<String, Object>> rows = new ArrayList<>();
                for (JsonObject flight : fare.legs) {
                    for (JsonElement element : flight.getAsJsonArray("segments")) {
                        JsonObject segment = element.getAsJsonObject();
                        Map<String, Object> row = new LinkedHashMap<>();
                        row.put("dep_loc", s(segment, "from"));
                        row.put("arr_loc", s(segment, "to"));
                        row.put("aDeparture", s(segment, "from"));
                        row.put("aArrival", s(segment, "to"));
                        row.put("aFlightNo", s(segment, "flight").replaceAll("[^0-9]", ""));
                        row.put("aBaggage", "C".equals(fare.cabin) || "F".equals(fare.cabin) ? "2 x 32 kg" : "1 x 23 kg");
                        rows.add(row);
                    }
                }
                return ok(rows);
            }
        });
        server.route("tripsmart", "api/Flightapi/airRevalidate", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                Object refused = check(server, call);
                if (refused != null) return refused;
                Fare fare = Fare.parse(data, call.param("fare_source_code"));
                if (fare == null) return reply("0", "Unknown fare.");
                fare.currency(data, call.param("currency"));
                boolean isReturn = "return".equalsIgnoreCase(call.param("journey_type"));
                Map<String, Object> answer = new LinkedHashMap<>(fare.priced(data));
                answer.put("aIsValid", fare.isBookable() ? "true" : "false");
                answer.put("aFareSourceCode", call.param("fare_source_code"));
                answer.put("type", isReturn ? "return" : "oneway");
                List<Object> primary = new ArrayList<>(), normal = new ArrayList<>();
                for (JsonElement element : data.table("flight_services")) {
                    JsonObject service = element.getAsJsonObject();
                    if (!isReturn && s(service, "type").endsWith("INBOUND")) continue;
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("service_id", s(service, "service_id"));
                    item.put("type", s(service, "type"));
                    item.put("description", s(service, "description"));
                    item.put("price", money(service.get("price").getAsDouble() * fare.rate));
                    primary.add(item);
                    if (!service.get("primary").getAsBoolean()) normal.add(item);
                }
                answer.put("extraServicesPrimary", primary);
                answer.put("extraServicesNormal", normal);
                List<List<Map<String, Object>>> legs = new ArrayList<>();
                for (int leg = 0; leg < fare.legs.size(); leg++) {
                    List<Map<String, Object>> details = new ArrayList<>();
                    for (Map<String, Object> segment : segments(data, fare.legs.get(leg), fare.dates.get(leg), fare.cabin)) {
                        Map<String, Object> detail = new LinkedHashMap<>();
                        detail.put("flightAirline", segment.get("flightAirline"));
                        detail.put("cabinClassCode", fare.cabin);
                        detail.put("departureDateTime", segment.get("departureDateTime"));
                        detail.put("departureTime", segment.get("departureTime"));
                        detail.put("arrivalDateTime", segment.get("arriavalDateTime"));
                        detail.put("arrivalTime", segment.get("arrivalTime"));
                        details.add(detail);
                    }
                    legs.add(details);
                }
                answer.put("locationDetail", isReturn ? legs : legs.get(0));
                return ok(answer);
            }
        });
        server.route("tripsmart", "api/Flightapi/bookFlight", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String customerId = data.sessionUser(call.param("access_token"));
                if (customerId == null || !customerId.equals(call.param("login_email"))) return expired();
                if (!isLive(server, call.param("flight_session_id"))) return sessionExpired();
                Fare fare = Fare.parse(data, call.param("fare_source_code"));
                if (fare == null || !fare.isBookable()) return reply("0", "This fare is no longer available.");
                fare.currency(data, call.param("currency"));
                JsonArray firstNames = array(call.param("fname")), lastNames = array(call.param("lname"));
                if (firstNames.size() != fare.adults || lastNames.size() != fare.adults
                        || array(call.param("childfname")).size() != fare.children
                        || array(call.param("infantfname")).size() != fare.infants) {
                    return reply("0", "Please give the details of every traveller.");
                }
                boolean byCard = !call.param("data_descriptor1").isEmpty();
                JsonObject user = data.user(customerId);
                double coins = number(call.param("coins_used"));
                if (coins < 0 || coins > user.get("coins").getAsDouble()) return reply("0", "Not enough coins.");
                Map<String, Object> priced = fare.priced(data);
                // the extra services named per traveller (adultService1.., childService1.., infantService1..), as the app priced them
                double extras = 0;
                for (String group : new String[]{"adultService", "childService", "infantService"}) {
                    for (int n = 1; !call.param(group + n).isEmpty(); n++) {
                        for (JsonElement id : array(call.param(group + n))) {
                            JsonObject service = data.find("flight_services", "service_id", id.getAsString());
                            if (service == null) return reply("0", "Unknown extra service.");
                            extras += service.get("price").getAsDouble() * fare.rate;
                        }
                    }
                }
                if (Math.abs(extras - number(call.param("extra_services_price"))) > 0.01) return reply("0", "The extra services' price has changed.");
                double total = Double.parseDouble((String) priced.get("price")) + extras;
                double coinsAmount = coins * COIN_VALUE_USD * fare.rate;
                double due = total - coinsAmount;
                if (due > 0.005 && !byCard) return reply("0", "A card is needed for the amount left to pay.");
                user.addProperty("coins", user.get("coins").getAsDouble() - coins);

                String bookingId = String.valueOf(100000 + data.table("bookings").size() + 1);
                String reference = "LIVF" + bookingId;
                SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                JsonObject row = new JsonObject();
                row.addProperty("customer_id", customerId);
                row.addProperty("user_id", customerId);
                row.addProperty("type", "1");
                row.addProperty("booking_id", bookingId);
                row.addProperty("api_booking_id", reference);
                row.addProperty("reference_id", reference);
                row.addProperty("booking_date", stamp.format(new Date()));
                row.addProperty("booking_status", "Confirmed");
                row.addProperty("journey_type", fare.legs.size() > 1 ? "return" : "oneway");
                row.addProperty("flight_cabin", cabinName(fare.cabin));
                row.addProperty("flight_name", s(fare.legs.get(0), "airline"));
                row.addProperty("location_from", first(fare.legs.get(0), "from"));
                row.addProperty("location_to", last(fare.legs.get(0), "to"));
                row.addProperty("checkin", stamp.format(fare.departure(0)));
                row.addProperty("checkout", stamp.format(fare.arrival(fare.legs.size() - 1)));
                row.addProperty("adult", String.valueOf(fare.adults));
                row.addProperty("child", String.valueOf(fare.children));
                row.addProperty("infant", String.valueOf(fare.infants));
                row.addProperty("currency_code", fare.currency);
                row.addProperty("total", money(total));
                row.addProperty("base_fare", (String) priced.get("aEquiFare"));
                row.addProperty("tax", (String) priced.get("aTax"));
                row.addProperty("softcash_used", money(coins));
                row.addProperty("softcash_amount", money(coinsAmount));
                row.addProperty("paid_amount", money(Math.max(0, due)));
                row.addProperty("pay_mode", byCard ? "card" : "coins");
                row.addProperty("is_refundable", s(fare.legs.get(0), "refundable"));
                row.addProperty("cancellation_policy", "Yes".equals(s(fare.legs.get(0), "refundable"))
                        ? "Refundable up to 24 hours before departure." : "Non-refundable.");
                row.add("detail", detail(data, fare, priced, call, reference, coins, coinsAmount, total));
                data.table("bookings").add(row);

                Map<String, Object> answer = reply("1", "Your flight is booked.");
                answer.put("uniqid", reference);
                return answer;
            }
        });
    }

    /** The member of a TripSmart call (email = customer id, access_token a session of that member), or null. */
    static JsonObject member(SeedData data, BackendStandIn.Call call) {
        String customerId = data.sessionUser(call.param("access_token"));
        return customerId != null && customerId.equals(call.param("email")) ? data.user(customerId) : null;
    }

    /** E003 for a stranger, E001 for a flight session that is unknown or too old, else null. */
    static Object check(BackendStandIn server, BackendStandIn.Call call) {
        if (member(server.data, call) == null) return expired();
        if (!isLive(server, call.param("flight_session_id"))) return sessionExpired();
        return null;
    }

    static boolean isLive(BackendStandIn server, String sessionId) {
        synchronized (SESSIONS) {
            Long made = SESSIONS.get(server).get(sessionId);
            return made != null && System.currentTimeMillis() - made < SESSION_MS;
        }
    }

    /** Ends every flight session of this server, as time would (the next flight request gets E001). */
    public static void expireSessions(BackendStandIn server) {
        synchronized (SESSIONS) {
            SESSIONS.get(server).clear();
        }
    }

    static Map<String, Object> sessionExpired() {
        Map<String, Object> answer = reply("0", "Your flight session has expired.");
        answer.put("status_code", "E001");
        return answer;
    }

    // --- searching ---

    static Object search(SeedData data, BackendStandIn.Call call, boolean isRound) {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        Date departure, back = null;
        int adults, children, infants;
        try {
            departure = day.parse(call.param("departure_date"));
            if (isRound) back = day.parse(call.param("return_date"));
            adults = Integer.parseInt(call.param("adult"));
            children = Integer.parseInt(call.param("child"));
            infants = Integer.parseInt(call.param("infant"));
        } catch (ParseException | NumberFormatException e) {
            return reply("0", "Please check the dates and travellers.");
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        if (departure.before(today.getTime()) || (back != null && back.before(departure))) {
            return reply("0", "Please choose dates from today on, with the return after the departure.");
        }
        if (adults < 1 || adults + children + infants > 9 || infants > adults) {
            return reply("0", "Up to 9 travellers, at least one adult and no more infants than adults.");
        }
        String cabin = call.param("cabin");
        boolean nonStop = "true".equalsIgnoreCase(call.param("non_stop"));
        boolean nearby = "true".equalsIgnoreCase(call.param("near_airport"));
        String from = call.param("departure_air_code"), to = call.param("arrival_air_code");
        List<JsonObject> out = flights(data, from, to, departure, cabin, adults + children, nonStop, nearby);
        List<JsonObject> in = isRound ? flights(data, to, from, back, cabin, adults + children, nonStop, nearby) : null;

        double rate = CoreRoutes.currencyRate(data, call.param("currency"));
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Double> airlineLowest = new LinkedHashMap<>();
        double min = Double.MAX_VALUE, max = 0;
        for (JsonObject outbound : out) {
            List<JsonObject> backs = new ArrayList<>();
            if (isRound) backs.addAll(in); else backs.add(null);
            for (JsonObject inbound : backs) {
                Fare fare = new Fare();
                fare.legs.add(outbound);
                fare.dates.add(departure);
                if (inbound != null) {
                    fare.legs.add(inbound);
                    fare.dates.add(back);
                }
                fare.cabin = cabin;
                fare.adults = adults;
                fare.children = children;
                fare.infants = infants;
                fare.rate = rate;
                fare.currency = call.param("currency");
                Map<String, Object> item = isRound ? roundItem(data, fare) : oneWayItem(data, fare);
                double total = Double.parseDouble((String) item.get("totalNetAmount"));
                min = Math.min(min, total);
                max = Math.max(max, total);
                String airline = s(outbound, "airline");
                if (!airlineLowest.containsKey(airline) || airlineLowest.get(airline) > total) airlineLowest.put(airline, total);
                items.add(item);
            }
        }
        if (items.isEmpty()) {
            return reply("0", "No flights found for " + from + " to " + to + " on these dates. Please try other dates or airports.");
        }
        List<Map<String, Object>> airPrices = new ArrayList<>();
        for (Map.Entry<String, Double> entry : airlineLowest.entrySet()) {
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("air_price", money(entry.getValue()));
            price.put("airline_name", entry.getKey());
            airPrices.add(price);
        }
        Map<String, Object> prices = new LinkedHashMap<>();
        prices.put("minPrice", money(min));
        prices.put("maxPrice", money(max));
        Map<String, Object> answer = ok(items);
        answer.put("airPriceData", airPrices);
        answer.put("flightPrice", prices);
        return answer;
    }

    /** The seed itineraries between two airports (or their metro areas when nearby) that fly that day in that cabin with the seats. */
    static List<JsonObject> flights(SeedData data, String from, String to, Date date, String cabin, int seats, boolean nonStop, boolean nearby) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int isoDay = (calendar.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : data.table("flight_flights")) {
            JsonObject flight = element.getAsJsonObject();
            if (!matches(data, first(flight, "from"), from, nearby) || !matches(data, last(flight, "to"), to, nearby)) continue;
            if (!s(flight, "days").contains(String.valueOf(isoDay))) continue;
            if (!flight.getAsJsonObject("fares").has(cabin)) continue;
            if (flight.get("seats").getAsInt() < seats) continue;
            if (nonStop && flight.getAsJsonArray("segments").size() > 1) continue;
            found.add(flight);
        }
        return found;
    }

    static boolean matches(SeedData data, String airport, String asked, boolean nearby) {
        if (airport.equalsIgnoreCase(asked)) return true;
        if (!nearby) return false;
        JsonObject a = data.find("flight_airports", "code", airport), b = data.find("flight_airports", "code", asked);
        return a != null && b != null && s(a, "metro").equals(s(b, "metro"));
    }

    static Map<String, Object> oneWayItem(SeedData data, Fare fare) {
        JsonObject flight = fare.legs.get(0);
        Map<String, Object> priced = fare.priced(data);
        Map<String, Object> item = new LinkedHashMap<>();
        List<Map<String, Object>> segments = segments(data, flight, fare.dates.get(0), fare.cabin);
        item.put("fareSourceCode", fare.code());
        item.put("airLineName", s(flight, "airline"));
        item.put("AirlineCode", s(flight, "airline_code"));
        item.put("airLineImage", "");
        item.put("cabinClass", cabinName(fare.cabin));
        item.put("cabinClassCode", fare.cabin);
        item.put("fromLocation", first(flight, "from"));
        item.put("toLocation", last(flight, "to"));
        item.put("flightDepTime", clock(fare.departure(0)));
        item.put("flightArrTime", clock(fare.arrival(0)));
        item.put("flightDepDateTime", dateTime(fare.departure(0)));
        item.put("flightArrDateTime", dateTime(fare.arrival(0)));
        item.put("flightTotalDuration", String.valueOf(minutes(flight)));
        item.put("flightTotalInterval", interval(minutes(flight)));
        item.put("stops", String.valueOf(flight.getAsJsonArray("segments").size() - 1));
        item.put("IsRefundable", s(flight, "refundable"));
        item.put("fare_type", "Public");
        item.put("totalNetAmount", priced.get("price"));
        item.put("sellingPrice", priced.get("price"));
        item.put("perPersonNetAmount", money(fare.adultFare()));
        item.put("flightSegment", segments);
        return item;
    }

    static Map<String, Object> roundItem(SeedData data, Fare fare) {
        Map<String, Object> priced = fare.priced(data);
        Map<String, Object> item = new LinkedHashMap<>();
        List<List<Map<String, Object>>> segments = new ArrayList<>();
        String[] keys = {"flightDepTime", "flightArrTime", "flightDepDateTime", "flightArrDateTime", "flightTotalDuration",
                "flightTotalInterval", "stops", "fromLocation", "toLocation"};
        Map<String, List<String>> lists = new LinkedHashMap<>();
        for (String key : keys) lists.put(key, new ArrayList<String>());
        for (int leg = 0; leg < 2; leg++) {
            JsonObject flight = fare.legs.get(leg);
            segments.add(segments(data, flight, fare.dates.get(leg), fare.cabin));
            lists.get("flightDepTime").add(clock(fare.departure(leg)));
            lists.get("flightArrTime").add(clock(fare.arrival(leg)));
            lists.get("flightDepDateTime").add(dateTime(fare.departure(leg)));
            lists.get("flightArrDateTime").add(dateTime(fare.arrival(leg)));
            lists.get("flightTotalDuration").add(String.valueOf(minutes(flight)));
            lists.get("flightTotalInterval").add(interval(minutes(flight)));
            lists.get("stops").add(String.valueOf(flight.getAsJsonArray("segments").size() - 1));
            lists.get("fromLocation").add(first(flight, "from"));
            lists.get("toLocation").add(last(flight, "to"));
        }
        item.put("fareSourceCode", fare.code());
        item.put("airLineName", s(fare.legs.get(0), "airline"));
        item.put("AirlineCode", s(fare.legs.get(0), "airline_code"));
        item.put("airLineImage", "");
        item.putAll(lists);
        boolean refundable = "Yes".equals(s(fare.legs.get(0), "refundable")) && "Yes".equals(s(fare.legs.get(1), "refundable"));
        item.put("IsRefundable", refundable ? "Yes" : "No");
        item.put("fare_type", "Public");
        item.put("totalNetAmount", priced.get("price"));
        item.put("sellingPrice", priced.get("price"));
        item.put("perPersonNetAmount", money(fare.adultFare()));
        item.put("flightSegment", segments);
        return item;
    }

    /** The segments of an itinerary flown on a date, as VoFlightSegment's fields. */
    static List<Map<String, Object>> segments(SeedData data, JsonObject flight, Date date, String cabin) {
        List<Map<String, Object>> list = new ArrayList<>();
        SimpleDateFormat shortDay = new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH);
        int layoverBefore = 0;
        for (JsonElement element : flight.getAsJsonArray("segments")) {
            JsonObject segment = element.getAsJsonObject();
            JsonObject from = data.find("flight_airports", "code", s(segment, "from"));
            JsonObject to = data.find("flight_airports", "code", s(segment, "to"));
            Date dep = at(date, s(segment, "dep"), segment.has("dep_day") ? segment.get("dep_day").getAsInt() : 0);
            Date arr = at(date, s(segment, "arr"), segment.get("arr_day").getAsInt());
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("flightAirline", s(flight, "airline"));
            item.put("OperatingAirline", s(flight, "airline"));
            item.put("flightAirLineImage", "");
            item.put("flightNumber", s(segment, "flight"));
            item.put("cabinClass", cabinName(cabin));
            item.put("departureCode", s(from, "code"));
            item.put("departureLoc", s(from, "city"));
            item.put("departureCountry", s(from, "country"));
            item.put("flightDepAirPortName", s(from, "name"));
            item.put("arrivalCode", s(to, "code"));
            item.put("arrivalLoc", s(to, "city"));
            item.put("arrivalCountry", s(to, "country"));
            item.put("arrivalAirportName", s(to, "name"));
            item.put("departureTime", clock(dep));
            item.put("departureDateTime", shortDay.format(dep));
            item.put("arrivalTime", clock(arr));
            item.put("arriavalDateTime", shortDay.format(arr));
            item.put("ArrivalDateTime", shortDay.format(arr));
            item.put("flightInterval", interval(segment.get("minutes").getAsInt()));
            // the stop before this segment, in seconds (the details screen shows it above the row)
            item.put("layoverTimeDuration", String.valueOf(layoverBefore * 60));
            item.put("layover_time", interval(layoverBefore));
            layoverBefore = segment.get("layover").getAsInt();
            list.add(item);
        }
        return list;
    }

    /** The booking's detail as the flight booking details screen reads it (VoBookingDetailsDataItems). */
    static JsonObject detail(SeedData data, Fare fare, Map<String, Object> priced, BackendStandIn.Call call, String reference,
                             double coins, double coinsAmount, double total) {
        JsonObject detail = new JsonObject();
        detail.addProperty("success", "1");
        detail.addProperty("api_booking_id", reference);
        detail.addProperty("booking_status", "Confirmed");
        detail.addProperty("currency_code", fare.currency);
        detail.addProperty("price", money(total));
        detail.addProperty("aEquiFare", (String) priced.get("aEquiFare"));
        detail.addProperty("aTax", (String) priced.get("aTax"));
        detail.addProperty("aServiceTax", "0.00");
        detail.addProperty("discount", "0.00");
        detail.addProperty("softcash_used", money(coins));
        detail.addProperty("softcash_amount", money(coinsAmount));
        detail.addProperty("paid_amount", money(Math.max(0, total - coinsAmount)));
        detail.addProperty("booking_notes", "");
        JsonObject reservation = new JsonObject();
        String[] sides = {"departure", "arrival"};
        for (int leg = 0; leg < fare.legs.size(); leg++) {
            JsonArray stops = new JsonArray();
            JsonObject flight = fare.legs.get(leg);
            for (Map<String, Object> segment : segments(data, flight, fare.dates.get(leg), fare.cabin)) {
                JsonObject stop = new JsonObject();
                stop.addProperty("departure_location", (String) segment.get("departureLoc"));
                stop.addProperty("departure_location_code", (String) segment.get("departureCode"));
                stop.addProperty("departure_location_country", (String) segment.get("departureCountry"));
                stop.addProperty("arrival_location", (String) segment.get("arrivalLoc"));
                stop.addProperty("arrival_location_code", (String) segment.get("arrivalCode"));
                stop.addProperty("arrival_location_country", (String) segment.get("arrivalCountry"));
                stop.addProperty("departuretime", (String) segment.get("departureTime"));
                stop.addProperty("arrivaltime", (String) segment.get("arrivalTime"));
                stop.addProperty("departure_date_time", (String) segment.get("departureDateTime"));
                stop.addProperty("arrival_date_time", (String) segment.get("arriavalDateTime"));
                stop.addProperty("flight_number", (String) segment.get("flightNumber"));
                stop.addProperty("flightAirline", (String) segment.get("flightAirline"));
                stop.addProperty("OperatingAirline", (String) segment.get("OperatingAirline"));
                stop.addProperty("flightAirLineImage", "");
                stop.addProperty("flightInterval", (String) segment.get("flightInterval"));
                stop.addProperty("flightDepAirport", (String) segment.get("flightDepAirPortName"));
                stop.addProperty("flightArrAirport", (String) segment.get("arrivalAirportName"));
                stop.addProperty("journey_duration", interval(minutes(flight)));
                stop.addProperty("no_of_stops", String.valueOf(flight.getAsJsonArray("segments").size() - 1));
                stop.addProperty("aAirlinePNR", reference.substring(reference.length() - 6));
                stops.add(stop);
            }
            reservation.add(sides[leg], stops);
        }
        if (!reservation.has("arrival")) reservation.add("arrival", new JsonArray());
        detail.add("reservation", reservation);
        JsonArray customers = new JsonArray();
        String[][] groups = {{"", "ADT"}, {"child", "CHD"}, {"infant", "INF"}};
        for (String[] group : groups) {
            JsonArray titles = array(call.param(group[0].isEmpty() ? "title" : group[0] + "title"));
            JsonArray firstNames = array(call.param(group[0] + "fname")), lastNames = array(call.param(group[0] + "lname"));
            JsonArray births = array(call.param(group[0] + "bdate")), nationalities = array(call.param(group[0] + "nationality"));
            for (int i = 0; i < firstNames.size(); i++) {
                JsonObject customer = new JsonObject();
                customer.addProperty("PassengerType", group[1]);
                customer.addProperty("Title", i < titles.size() ? titles.get(i).getAsString() : "");
                customer.addProperty("FirstName", firstNames.get(i).getAsString());
                customer.addProperty("LastName", i < lastNames.size() ? lastNames.get(i).getAsString() : "");
                customer.addProperty("DateOfBirth", i < births.size() ? births.get(i).getAsString() : "");
                customer.addProperty("PassengerNationality", i < nationalities.size() ? nationalities.get(i).getAsString() : "");
                customer.addProperty("EmailAddress", group[0].isEmpty() && i == 0 ? call.param("email") : "");
                customer.addProperty("PhoneNumber", group[0].isEmpty() && i == 0 ? call.param("phonenumber") : "");
                customer.addProperty("TicketNumber", reference + "-" + group[1] + (i + 1));
                customers.add(customer);
            }
        }
        detail.add("customer", customers);
        return detail;
    }

    // --- a fare: the itineraries and dates, cabin and travellers, priced from the seed ---

    static class Fare {
        final List<JsonObject> legs = new ArrayList<>();
        final List<Date> dates = new ArrayList<>();
        String cabin = "Y", currency = "USD";
        int adults, children, infants;
        double rate = 1.0;

        /** e.g. "AA101@2026-03-02+AA102@2026-03-09/Y/2/1/0" */
        String code() {
            SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            StringBuilder code = new StringBuilder();
            for (int leg = 0; leg < legs.size(); leg++) {
                if (leg > 0) code.append('+');
                code.append(s(legs.get(leg), "id")).append('@').append(day.format(dates.get(leg)));
            }
            return code + "/" + cabin + "/" + adults + "/" + children + "/" + infants;
        }

        static Fare parse(SeedData data, String code) {
            try {
                String[] parts = code.split("/");
                Fare fare = new Fare();
                SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
                for (String leg : parts[0].split("\\+")) {
                    String[] idAndDate = leg.split("@");
                    JsonObject flight = data.find("flight_flights", "id", idAndDate[0]);
                    if (flight == null) return null;
                    fare.legs.add(flight);
                    fare.dates.add(day.parse(idAndDate[1]));
                }
                fare.cabin = parts[1];
                fare.adults = Integer.parseInt(parts[2]);
                fare.children = Integer.parseInt(parts[3]);
                fare.infants = Integer.parseInt(parts[4]);
                return fare;
            } catch (Exception e) {
                return null;
            }
        }

        void currency(SeedData data, String code) {
            currency = code == null || code.isEmpty() ? "USD" : code;
            rate = CoreRoutes.currencyRate(data, currency);
        }

        /** Still sold: seats for the travellers and a departure not in the past. */
        boolean isBookable() {
            for (JsonObject leg : legs) {
                if (leg.get("seats").getAsInt() < adults + children || !leg.getAsJsonObject("fares").has(cabin)) return false;
            }
            return departure(0).after(new Date());
        }

        double adultFare() {
            double sum = 0;
            for (JsonObject leg : legs) sum += leg.getAsJsonObject("fares").get(cabin).getAsDouble();
            return sum * rate;
        }

        /** price (total), aEquiFare (base fare), aTax, ispassport, aIsRefundable for all travellers. */
        Map<String, Object> priced(SeedData data) {
            double base = adultFare() * (adults + CHILD_SHARE * children + INFANT_SHARE * infants);
            double tax = Math.round(base * TAX_SHARE * 100) / 100.0;
            base = Math.round(base * 100) / 100.0;
            boolean international = false, refundable = true;
            for (JsonObject leg : legs) {
                for (JsonElement element : leg.getAsJsonArray("segments")) {
                    JsonObject segment = element.getAsJsonObject();
                    JsonObject from = data.find("flight_airports", "code", s(segment, "from"));
                    JsonObject to = data.find("flight_airports", "code", s(segment, "to"));
                    if (!s(from, "country").equals(s(to, "country"))) international = true;
                }
                if (!"Yes".equals(s(leg, "refundable"))) refundable = false;
            }
            Map<String, Object> priced = new LinkedHashMap<>();
            priced.put("price", money(base + tax));
            priced.put("aEquiFare", money(base));
            priced.put("aTax", money(tax));
            priced.put("tax", money(tax));
            priced.put("aServiceTax", "0.00");
            priced.put("ispassport", international ? "true" : "false");
            priced.put("aIsRefundable", refundable ? "Yes" : "No");
            priced.put("FareType", "Public");
            return priced;
        }

        Date departure(int leg) {
            JsonObject segment = legs.get(leg).getAsJsonArray("segments").get(0).getAsJsonObject();
            return at(dates.get(leg), s(segment, "dep"), 0);
        }

        Date arrival(int leg) {
            JsonArray segments = legs.get(leg).getAsJsonArray("segments");
            JsonObject segment = segments.get(segments.size() - 1).getAsJsonObject();
            return at(dates.get(leg), s(segment, "arr"), segment.get("arr_day").getAsInt());
        }
    }

    // --- small helpers ---

    static String s(JsonObject object, String key) {
        return object == null || !object.has(key) || object.get(key).isJsonNull() ? "" : object.get(key).getAsString();
    }

    static String first(JsonObject flight, String key) {
        return s(flight.getAsJsonArray("segments").get(0).getAsJsonObject(), key);
    }

    static String last(JsonObject flight, String key) {
        JsonArray segments = flight.getAsJsonArray("segments");
        return s(segments.get(segments.size() - 1).getAsJsonObject(), key);
    }

    static String route(JsonObject flight) {
        return first(flight, "from") + "-" + last(flight, "to");
    }

    static int minutes(JsonObject flight) {
        int total = 0;
        for (JsonElement element : flight.getAsJsonArray("segments")) {
            total += element.getAsJsonObject().get("minutes").getAsInt() + element.getAsJsonObject().get("layover").getAsInt();
        }
        return total;
    }

    static String interval(int minutes) {
        return (minutes / 60) + "h " + (minutes % 60) + "m";
    }

    static Date at(Date day, String clock, int dayOffset) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(day);
        String[] parts = clock.split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.add(Calendar.DATE, dayOffset);
        return calendar.getTime();
    }

    /** "02:35 PM", as FlightBaseActivity.mSimpleDateFormatDepartureTime reads it. */
    static String clock(Date date) {
        return new SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date);
    }

    /** "Mon Mar 02,2026 02:35 PM", as FlightBaseActivity's date-time formats read it. */
    static String dateTime(Date date) {
        return new SimpleDateFormat("EEE MMM dd,yyyy hh:mm aaa", Locale.ENGLISH).format(date);
    }

    static String cabinName(String cabin) {
        switch (cabin) {
            case "S": return "Premium Economy";
            case "C": return "Business";
            case "F": return "First";
            default: return "Economy";
        }
    }

    static JsonArray array(String json) {
        try {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonArray() ? element.getAsJsonArray() : new JsonArray();
        } catch (Exception e) {
            return new JsonArray();
        }
    }

    static double number(String value) {
        try {
            return value == null || value.isEmpty() ? 0 : Double.parseDouble(value.replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
