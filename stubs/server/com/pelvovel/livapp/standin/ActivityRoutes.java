// Part of the backend stand-in (see BackendStandIn): activities: destinations, search, details, availability, booking.
// Computed from seed/activity_destinations.json and seed/activity_activities.json (prices in USD, converted with
// seed/currencies.json); a booking is appended to the shared table "bookings" (type "3") and spends the member's coins.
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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.pelvovel.livapp.standin.BackendStandIn.expired;
import static com.pelvovel.livapp.standin.BackendStandIn.ok;
import static com.pelvovel.livapp.standin.BackendStandIn.reply;
import static com.pelvovel.livapp.standin.CoreRoutes.COIN_VALUE_USD;

public class ActivityRoutes {
    /** The age bands in the app's booking request: count key, band code of its name arrays, first-name key. */
    static final String[][] BANDS = {{"adult", "Adults", "fname[]"}, {"child", "Children", "Childfname[]"},
            {"infant", "Infants", "Infantfname[]"}, {"youth", "Youths", "youthsfname[]"}, {"seniors", "Seniors", "seniorfname[]"}};
    /** The age bands in the availability request (count key, band type). */
    static final String[][] AVAILABILITY_BANDS = {{"adults", "Adults"}, {"children", "Children"}, {"infants", "Infants"},
            {"youths", "Youths"}, {"seniors", "Seniors"}};

    static void register(final BackendStandIn server) {
        final SeedData data = server.data;

        server.route("tripsmart", "api/Activitiesapi/autocompleteAjaxActivities", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call) == null) return expired();
                String keyword = call.param("keyword").trim().toLowerCase(Locale.ROOT);
                JsonArray matches = new JsonArray();
                if (keyword.length() < 3) return ok(matches);
                for (JsonElement row : data.table("activity_destinations")) {
                    if (row.getAsJsonObject().get("label").getAsString().toLowerCase(Locale.ROOT).contains(keyword)) matches.add(row);
                }
                return ok(matches);
            }
        });
        server.route("tripsmart", "api/Currency/getCoinValue", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call);
                Map<String, Object> answer = new LinkedHashMap<>();
                if (member == null) {
                    answer.put("success", "0");
                    answer.put("statusCode", "E003");
                    answer.put("message", "Your session has expired. Please log in again.");
                    return answer;
                }
                Map<String, Object> coins = new LinkedHashMap<>();
                coins.put("PointsAvailable", CoreRoutes.money(data.user(member).get("coins").getAsDouble()));
                coins.put("PointValue", String.valueOf(coinValue(data, call.param("currency"))));
                answer.put("success", "1");
                answer.put("statusCode", "S001");
                answer.put("data", coins);
                return answer;
            }
        });
        server.route("tripsmart", "api/Activitiesapi/searchActivities", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call) == null) return expired();
                Date from = date(call.param("date_from")), to = date(call.param("date_to"));
                if (from == null || to == null || to.before(from)) return reply("0", "Please choose valid dates.");
                double rate = CoreRoutes.currencyRate(data, call.param("currency"));
                List<Map<String, Object>> found = new ArrayList<>();
                Set<String> categories = new LinkedHashSet<>();
                double maxPrice = 0;
                for (JsonElement row : data.table("activity_activities")) {
                    JsonObject activity = row.getAsJsonObject();
                    if (!activity.get("destination_id").getAsString().equals(call.param("activity_dest_id"))) continue;
                    if (runningDates(activity, from, to).isEmpty()) continue;
                    double price = fromPrice(activity) * rate;
                    maxPrice = Math.max(maxPrice, price);
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("title", activity.get("title").getAsString());
                    item.put("image_url", activity.get("image_url").getAsString());
                    item.put("price", price(price));
                    item.put("code", activity.get("code").getAsString());
                    List<Map<String, Object>> itemCategories = new ArrayList<>();
                    for (JsonElement category : activity.getAsJsonArray("categories")) {
                        Map<String, Object> name = new LinkedHashMap<>();
                        name.put("category_name", category.getAsString());
                        itemCategories.add(name);
                        categories.add(category.getAsString());
                    }
                    item.put("category", itemCategories);
                    found.add(item);
                }
                if (found.isEmpty()) {
                    return reply("0", "No activities found in " + call.param("activity_destination") + " for these dates.");
                }
                Map<String, Object> answer = reply("1", found.size() + " activities found.");
                answer.put("activityData", found);
                answer.put("max_price", price(maxPrice));
                List<Map<String, Object>> matrix = new ArrayList<>();
                List<String> names = new ArrayList<>();
                for (String category : categories) {
                    Map<String, Object> entry = new LinkedHashMap<>();
                    entry.put("name", category);
                    matrix.add(entry);
                }
                for (Map<String, Object> item : found) names.add((String) item.get("title"));
                answer.put("matrix", matrix);
                answer.put("activity_names", names);
                return answer;
            }
        });
        server.route("tripsmart", "api/Activitiesapi/getActivityDetail", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call) == null) return expired();
                JsonObject activity = data.find("activity_activities", "code", call.param("code"));
                if (activity == null) return reply("0", "This activity is no longer offered.");
                Date from = date(call.param("date_from")), to = date(call.param("date_to"));
                if (from == null || to == null || to.before(from)) return reply("0", "Please choose valid dates.");
                double rate = CoreRoutes.currencyRate(data, call.param("currency"));
                List<Map<String, Object>> grades = new ArrayList<>();
                for (JsonElement element : activity.getAsJsonArray("tour_grades")) {
                    JsonObject grade = element.getAsJsonObject();
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("title", grade.get("title").getAsString());
                    item.put("grade_code", grade.get("grade_code").getAsString());
                    item.put("price", price(adultPrice(grade) * rate));
                    List<Map<String, Object>> bands = new ArrayList<>();
                    for (JsonElement bandElement : grade.getAsJsonArray("ageBands")) {
                        JsonObject band = bandElement.getAsJsonObject();
                        Map<String, Object> out = new LinkedHashMap<>();
                        for (String key : new String[]{"band_id", "type", "age_from", "age_to", "mincount", "maxcount"}) {
                            out.put(key, band.get(key).getAsString());
                        }
                        out.put("price", price(band.get("price").getAsDouble() * rate));
                        bands.add(out);
                    }
                    item.put("ageBands", bands);
                    grades.add(item);
                }
                Map<String, Object> detail = new LinkedHashMap<>();
                for (String key : new String[]{"summary", "description", "location", "departure_point", "departure_time", "returnDetails",
                        "duration", "itinerary", "voucherRequirements", "voucherOption", "cancel_policy"}) {
                    detail.put(key, activity.get(key).getAsString());
                }
                for (String key : new String[]{"additional_info", "inclusions", "exclusions"}) detail.put(key, activity.get(key));
                detail.put("productPhotos", activity.get("photos"));
                Map<String, Object> activityData = new LinkedHashMap<>();
                activityData.put("detail_data", detail);
                Map<String, Object> answer = reply("1", "Success");
                answer.put("productcode", activity.get("code").getAsString());
                answer.put("tour_grade", grades);
                answer.put("date_data", runningDates(activity, from, to));
                answer.put("activity_data", activityData);
                return answer;
            }
        });
        server.route("tripsmart", "api/Activitiesapi/checkAvliableActivities", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call) == null) return expired();
                JsonObject activity = data.find("activity_activities", "code", call.param("product_code"));
                JsonObject grade = activity == null ? null : grade(activity, call.param("grade_code"));
                if (grade == null) return reply("0", "This tour option is no longer offered.");
                double rate = CoreRoutes.currencyRate(data, call.param("currency"));
                Date day = date(call.param("date"));
                String problem = day == null || runningDates(activity, day, day).isEmpty() || day.before(startOfToday())
                        ? "This activity does not run on the chosen date." : null;
                double total = 0;
                for (String[] band : AVAILABILITY_BANDS) {
                    int count = count(call.param(band[0]));
                    JsonObject ageBand = band(grade, band[1]);
                    if (count < 0 || (ageBand == null && count > 0)) {
                        problem = "This option does not take " + band[1].toLowerCase(Locale.ROOT) + ".";
                    } else if (ageBand != null && (count < ageBand.get("mincount").getAsInt() || count > ageBand.get("maxcount").getAsInt())) {
                        problem = band[1] + " must be between " + ageBand.get("mincount").getAsString() + " and "
                                + ageBand.get("maxcount").getAsString() + ".";
                    } else if (ageBand != null) {
                        total += count * ageBand.get("price").getAsDouble() * rate;
                    }
                }
                Map<String, Object> availability = new LinkedHashMap<>();
                availability.put("available", problem == null);
                availability.put("unavailableReason", problem == null ? "" : problem);
                availability.put("total_price", Math.round(total * 100) / 100.0);
                availability.put("currencyCode", call.param("currency"));
                availability.put("bookingDate", call.param("date"));
                availability.put("gradeCode", grade.get("grade_code").getAsString());
                availability.put("gradeTitle", grade.get("title").getAsString());
                availability.put("gradeDescription", grade.get("description").getAsString());
                availability.put("gradeDepartureTime", "Departs at " + grade.get("start").getAsString());
                List<Map<String, Object>> questions = new ArrayList<>();
                for (JsonElement element : activity.getAsJsonArray("booking_questions")) {
                    JsonObject question = element.getAsJsonObject();
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("questionId", question.get("questionId").getAsString());
                    item.put("message", question.get("message").getAsString());
                    item.put("subTitle", question.get("subTitle").getAsString());
                    item.put("given_answer", "");
                    questions.add(item);
                }
                availability.put("book_questions", questions);
                return ok(availability);
            }
        });
        server.route("tripsmart", "api/Activitiesapi/bookActivities", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call);
                if (member == null) return expired();
                return book(data, member, call);
            }
        });
    }

    /** Checks the booking against the activity, prices it, spends the coins and stores it in "bookings". */
    static synchronized Map<String, Object> book(SeedData data, String member, BackendStandIn.Call call) {
        JsonObject activity = data.find("activity_activities", "code", call.param("product_code"));
        JsonObject grade = activity == null ? null : grade(activity, call.param("grade_code"));
        if (grade == null) return reply("0", "This tour option is no longer offered.");
        Date day = date(call.param("date"));
        if (day == null || runningDates(activity, day, day).isEmpty() || day.before(startOfToday())) {
            return reply("0", "This activity does not run on the chosen date.");
        }
        double rate = CoreRoutes.currencyRate(data, call.param("currency")), total = 0;
        int travellers = 0;
        for (String[] band : BANDS) {
            int count = count(call.param(band[0]));
            JsonObject ageBand = band(grade, band[1]);
            if (count < 0 || (ageBand == null && count > 0)) return reply("0", "This option does not take " + band[1].toLowerCase(Locale.ROOT) + ".");
            if (count == 0) continue;
            if (names(call.param(band[2])) != count) {
                return reply("0", "Please give the names of all " + count + " " + band[1].toLowerCase(Locale.ROOT) + ".");
            }
            total += count * ageBand.get("price").getAsDouble() * rate;
            travellers += count;
        }
        if (travellers == 0 || count(call.param("adult")) < 1) return reply("0", "At least one adult must travel.");
        if (call.param("contact_email").isEmpty() || call.param("phonenumber").isEmpty()) {
            return reply("0", "The lead traveller's e-mail and phone are required.");
        }
        int questions = activity.getAsJsonArray("booking_questions").size();
        if (questions > 0) {
            JsonArray answers = array(call.param("actBookAns[]"));
            boolean answered = answers != null && answers.size() == questions;
            for (int i = 0; answered && i < answers.size(); i++) answered = !answers.get(i).getAsString().trim().isEmpty();
            if (!answered) return reply("0", "Please answer the booking questions.");
        }
        JsonObject user = data.user(member);
        double coins = number(call.param("coins_used"));
        if (coins < 0 || coins > user.get("coins").getAsDouble()) return reply("0", "You do not have enough coins.");
        double coinsAmount = coins * coinValue(data, call.param("currency"));
        double toPay = Math.max(0, total - coinsAmount);
        if (toPay > 0.005 && call.param("data_value").isEmpty()) return reply("0", "The payment was not completed.");
        user.addProperty("coins", user.get("coins").getAsDouble() - coins);

        int next = 7300;
        for (JsonElement row : data.table("bookings")) {
            next = Math.max(next, Integer.parseInt(row.getAsJsonObject().get("booking_id").getAsString()) + 1);
        }
        SimpleDateFormat stamp = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
        Calendar start = Calendar.getInstance();
        start.setTime(day);
        String[] hourMinute = grade.get("start").getAsString().split(":");
        start.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hourMinute[0]));
        start.set(Calendar.MINUTE, Integer.parseInt(hourMinute[1]));
        String checkin = stamp.format(start.getTime());
        start.add(Calendar.HOUR_OF_DAY, grade.get("hours").getAsInt());
        JsonObject destination = data.find("activity_destinations", "id", activity.get("destination_id").getAsString());
        String city = destination == null ? "" : destination.get("label").getAsString().split(",")[0];
        JsonObject resource = new JsonObject();
        resource.addProperty("product_title", activity.get("title").getAsString());
        resource.addProperty("product_code", activity.get("code").getAsString());
        resource.addProperty("grade_title", grade.get("title").getAsString());
        resource.addProperty("city", city);
        JsonObject detail = new JsonObject();
        detail.addProperty("cancel_policy", activity.get("cancel_policy").getAsString());
        detail.addProperty("is_merchantCancellable", activity.get("cancel_policy").getAsString().startsWith("Non") ? "0" : "1");
        detail.addProperty("past_booking_details", "");

        JsonObject booking = new JsonObject();
        booking.addProperty("customer_id", member);
        booking.addProperty("type", "3");
        booking.addProperty("booking_id", String.valueOf(next));
        booking.addProperty("api_booking_id", "TSA-" + next);
        booking.addProperty("booking_date", stamp.format(new Date()));
        booking.addProperty("checkin", checkin);
        booking.addProperty("checkout", stamp.format(start.getTime()));
        booking.addProperty("journey_type", "activity");
        booking.addProperty("location_from", city);
        booking.addProperty("resource_info", resource.toString());
        booking.addProperty("total", CoreRoutes.money(total));
        booking.addProperty("paid_amount", CoreRoutes.money(toPay));
        booking.addProperty("softcash_used", CoreRoutes.money(coins));
        booking.addProperty("softcash_amount", CoreRoutes.money(Math.min(coinsAmount, total)));
        booking.addProperty("fees", "0.00");
        booking.addProperty("discount", "0.00");
        JsonObject currency = data.find("currencies", "code", call.param("currency"));
        booking.addProperty("currency_code", currency == null ? "USD" : currency.get("code").getAsString());
        booking.addProperty("currency_symbol", currency == null ? "$" : currency.get("symbol").getAsString());
        booking.addProperty("booking_status", "confirmed");
        booking.addProperty("adult", String.valueOf(count(call.param("adult"))));
        booking.addProperty("child", String.valueOf(count(call.param("child"))));
        booking.addProperty("infant", String.valueOf(count(call.param("infant"))));
        booking.addProperty("youth", String.valueOf(count(call.param("youth"))));
        booking.addProperty("senior", String.valueOf(count(call.param("seniors"))));
        booking.addProperty("cancellation_policy", activity.get("cancel_policy").getAsString());
        booking.add("detail", detail);
        data.table("bookings").add(booking);

        Map<String, Object> answer = reply("1", "Your activity is booked.");
        answer.put("uniqid", "TSA-" + next);
        return answer;
    }

    /** The customer id of a call whose access_token is a session of the member named by its "email" key, or null. */
    static String member(SeedData data, BackendStandIn.Call call) {
        String member = data.sessionUser(call.param("access_token"));
        return member != null && member.equals(call.param("email")) ? member : null;
    }

    /** One coin in the given currency. */
    static double coinValue(SeedData data, String currency) {
        return COIN_VALUE_USD * CoreRoutes.currencyRate(data, currency);
    }

    /** The dates (yyyy-MM-dd) from..to on which the activity runs: inside its season and on one of its weekdays. */
    static List<String> runningDates(JsonObject activity, Date from, Date to) {
        List<String> dates = new ArrayList<>();
        Date seasonFrom = date(activity.get("season_from").getAsString()), seasonTo = date(activity.get("season_to").getAsString());
        Set<String> weekdays = new LinkedHashSet<>();
        for (JsonElement day : activity.getAsJsonArray("weekdays")) weekdays.add(day.getAsString());
        SimpleDateFormat weekday = new SimpleDateFormat("EEE", Locale.US), iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        Calendar day = Calendar.getInstance();
        day.setTime(from);
        for (int i = 0; !day.getTime().after(to) && i < 366; i++, day.add(Calendar.DATE, 1)) {
            if (day.getTime().before(seasonFrom) || day.getTime().after(seasonTo)) continue;
            if (weekdays.contains(weekday.format(day.getTime()))) dates.add(iso.format(day.getTime()));
        }
        return dates;
    }

    static JsonObject grade(JsonObject activity, String code) {
        for (JsonElement grade : activity.getAsJsonArray("tour_grades")) {
            if (grade.getAsJsonObject().get("grade_code").getAsString().equals(code)) return grade.getAsJsonObject();
        }
        return null;
    }

    static JsonObject band(JsonObject grade, String type) {
        for (JsonElement band : grade.getAsJsonArray("ageBands")) {
            if (band.getAsJsonObject().get("type").getAsString().equalsIgnoreCase(type)) return band.getAsJsonObject();
        }
        return null;
    }

    static double adultPrice(JsonObject grade) {
        JsonObject adults = band(grade, "Adults");
        return adults == null ? 0 : adults.get("price").getAsDouble();
    }

    /** The "from" price of an activity: its cheapest adult price. */
    static double fromPrice(JsonObject activity) {
        double min = Double.MAX_VALUE;
        for (JsonElement grade : activity.getAsJsonArray("tour_grades")) min = Math.min(min, adultPrice(grade.getAsJsonObject()));
        return min;
    }

    /** A price as the app's lists show it: "1,249.00". */
    static String price(double amount) {
        return String.format(Locale.US, "%,.2f", amount);
    }

    static Date date(String value) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        iso.setLenient(false);
        try {
            return value == null || value.isEmpty() ? null : iso.parse(value.trim());
        } catch (ParseException e) {
            return null;
        }
    }

    static Date startOfToday() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        return today.getTime();
    }

    /** A traveller count ("" counts as 0); -1 when it is not a whole number. */
    static int count(String value) {
        if (value == null || value.trim().isEmpty()) return 0;
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    static double number(String value) {
        try {
            return value == null || value.trim().isEmpty() ? 0 : Double.parseDouble(value.trim().replace(",", ""));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** A JSON array sent as its text (the app's "fname[]" etc.), or null. */
    static JsonArray array(String value) {
        try {
            JsonElement element = JsonParser.parseString(value);
            return element.isJsonArray() ? element.getAsJsonArray() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** How many non-blank names a name array holds. */
    static int names(String value) {
        JsonArray names = array(value);
        int count = 0;
        if (names != null) {
            for (JsonElement name : names) if (!name.isJsonNull() && !name.getAsString().trim().isEmpty()) count++;
        }
        return count;
    }
}
