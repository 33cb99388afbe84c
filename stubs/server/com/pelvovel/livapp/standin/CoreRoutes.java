// Part of the backend stand-in (see BackendStandIn): log-in, log-out, branding, membership, coins and credits,
// hotel savings and the LivClub token, computed from the seed members in seed/users.json.
package com.pelvovel.livapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.pelvovel.livapp.standin.BackendStandIn.expired;
import static com.pelvovel.livapp.standin.BackendStandIn.lastSegment;
import static com.pelvovel.livapp.standin.BackendStandIn.ok;
import static com.pelvovel.livapp.standin.BackendStandIn.reply;

public class CoreRoutes {
    /** What one coin is worth in USD, wherever coins are spent. */
    static final double COIN_VALUE_USD = 0.01;
    /** The newest app version the stand-in knows, and the oldest one it still lets run. */
    public static int sLatestVersionCode = 1, sMinimumVersionCode = 1;

    static final String[] LOGIN_FIELDS = {"customer_id", "email", "first_name", "last_name", "title", "ota_title", "gender", "dob",
            "phone_no", "address1", "city", "state", "zip", "country", "nationality", "member_id", "member_level_id",
            "business_name", "marital_status", "anniversary_date", "image", "is_active", "passport_no", "passport_expiry",
            "pcountry", "frequentno", "ktnno"};

    static void register(final BackendStandIn server) {
        final SeedData data = server.data;

        server.route("api1", "api/authentication/livAuthentication", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                JsonObject user = data.find("users", "email", call.param("email"));
                if (user == null || !user.get("password").getAsString().equals(call.param("password"))) {
                    return reply("0", "Invalid e-mail or password.");
                }
                Map<String, Object> member = new LinkedHashMap<>();
                for (String field : LOGIN_FIELDS) member.put(field, user.get(field).getAsString());
                member.put("access_token", data.openSession(user.get("customer_id").getAsString()));
                member.put("categoryList", user.get("categories"));
                member.put("brandData", brand());
                return ok(member);
            }
        });
        server.route("api1", "api/authentication/userLogout", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (data.sessionUser(call.param("access_token")) == null) return expired();
                data.closeSession(call.param("access_token"));
                return reply("1", "You have been logged out.");
            }
        });
        server.route("api1", "api/authentication/dashboard", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                Map<String, Object> dashboard = new LinkedHashMap<>();
                JsonArray categories = new JsonArray();
                for (String category : new String[]{"hotel", "flight", "car", "Activity", "Cruise"}) categories.add(category);
                dashboard.put("categoryList", categories);
                dashboard.put("brandData", brand());
                return ok(dashboard);
            }
        });
        server.route("api1", "api/updateversion/froceToUpdate", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                int code;
                try {
                    code = Integer.parseInt(call.param("app_version_code"));
                } catch (NumberFormatException e) {
                    return reply("0", "Unknown app version.");
                }
                // "update" tells whether there is a newer version; "flag" forces it
                Map<String, Object> answer = code < sLatestVersionCode
                        ? reply("1", "A new version of the app is available.") : reply("1", "The app is up to date.");
                answer.put("update", code < sLatestVersionCode ? "1" : "0");
                answer.put("flag", code < sMinimumVersionCode ? "1" : "0");
                return answer;
            }
        });
        server.route("livclub", "macros/LivLanding/*", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                JsonObject user = data.user(lastSegment(call));
                if (user == null) return new okhttp3.mockwebserver.MockResponse().setResponseCode(404);
                Map<String, Object> landing = new LinkedHashMap<>();
                landing.put("Subscriptions", user.get("subscriptions"));
                Map<String, Object> customer = new LinkedHashMap<>();
                customer.put("LoginName", user.get("email").getAsString());
                customer.put("CustomerID", user.get("customer_id").getAsString());
                customer.put("FirstName", user.get("first_name").getAsString());
                customer.put("LastName", user.get("last_name").getAsString());
                customer.put("LargeThumbnail", user.get("image").getAsString());
                customer.put("CreatedDate", user.get("created").getAsString());
                landing.put("Customer", customer);
                landing.put("Points", money(user.get("coins").getAsDouble()));
                landing.put("HotelCredit", money(user.get("credits").getAsDouble()));
                int referrals = user.get("referrals").getAsInt();
                Map<String, Object> threeForFree = new LinkedHashMap<>();
                threeForFree.put("CustomerCount", String.valueOf(referrals));
                threeForFree.put("PromoterCount", String.valueOf(referrals));
                threeForFree.put("CustomerVolume", money(referrals * 100.0));
                threeForFree.put("Qualified", referrals >= 3 ? "true" : "false");
                threeForFree.put("ThreeTimesVolume", money(300.0));
                landing.put("ThreeForFree", threeForFree);
                return landing;
            }
        });
        server.route("livclub", "utilities/authtoken/getcustomertoken/*", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (data.user(lastSegment(call)) == null) return new okhttp3.mockwebserver.MockResponse().setResponseCode(404);
                Map<String, Object> token = new LinkedHashMap<>();
                token.put("AuthToken", "liv-" + Integer.toHexString((lastSegment(call) + System.nanoTime()).hashCode()));
                return token;
            }
        });
        server.route("vvthotel", "api/getSoftCashDetail", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                JsonObject user = hotelMember(data, call);
                if (user == null) return BackendStandIn.unauthorized();
                double rate = currencyRate(data, call.param("currency"));
                Map<String, Object> answer = new LinkedHashMap<>();
                // value: what one coin is worth in the requested currency
                answer.put("coins", balance(user.get("coins").getAsDouble(), COIN_VALUE_USD * rate));
                answer.put("credit", balance(user.get("credits").getAsDouble(), user.get("credits").getAsDouble() * rate));
                return answer;
            }
        });
        server.route("vvthotel", "api/getReservationsList", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                JsonObject user = hotelMember(data, call);
                if (user == null) return BackendStandIn.unauthorized();
                double rate = currencyRate(data, call.param("currency")), saving = 0;
                List<JsonObject> orders = new ArrayList<>();
                for (JsonElement row : data.table("hotel_bookings")) {
                    JsonObject order = row.getAsJsonObject();
                    if (!order.get("customer_id").getAsString().equals(user.get("customer_id").getAsString())) continue;
                    JsonObject copy = order.deepCopy();
                    copy.remove("customer_id");
                    double orderSaving = order.get("saving").getAsDouble() * rate;
                    copy.remove("saving");
                    copy.addProperty("savingtoshow", money(orderSaving));
                    copy.addProperty("currency", call.param("currency"));
                    copy.addProperty("paid_amount", money(order.get("paid_amount").getAsDouble() * rate));
                    for (JsonElement coin : copy.has("coins") ? copy.getAsJsonArray("coins") : new JsonArray()) {
                        coin.getAsJsonObject().addProperty("dollar_value", String.valueOf(coin.getAsJsonObject().get("dollar_value").getAsDouble() * rate));
                    }
                    for (JsonElement credit : copy.has("credit") ? copy.getAsJsonArray("credit") : new JsonArray()) {
                        JsonObject entry = credit.getAsJsonObject();
                        entry.addProperty("coins", money(entry.get("coins").getAsDouble() * rate));
                        entry.addProperty("dollar_value", money(entry.get("dollar_value").getAsDouble() * rate));
                    }
                    orders.add(copy);
                    saving += orderSaving;
                }
                Map<String, Object> userData = new LinkedHashMap<>();
                userData.put("orders", orders);
                userData.put("totalsaving", money(saving));
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("userData", userData);
                answer.put("errorMessage", "");
                return answer;
            }
        });
    }

    /** The member of a hotel-service call: its x-access-token must be a session of the x-member-id member. */
    static JsonObject hotelMember(SeedData data, BackendStandIn.Call call) {
        String member = data.sessionUser(call.header("x-access-token"));
        return member != null && member.equals(call.header("x-member-id")) ? data.user(member) : null;
    }

    /** USD to the given currency, from seed/currencies.json (USD when unknown). */
    static double currencyRate(SeedData data, String currency) {
        JsonObject row = data.find("currencies", "code", currency);
        return row == null ? 1.0 : row.get("rate").getAsDouble();
    }

    static Map<String, Object> balance(double balance, double value) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("balance", money(balance));
        map.put("value", money(value));
        return map;
    }

    static Map<String, Object> brand() {
        Map<String, Object> brand = new LinkedHashMap<>();
        brand.put("theme_color_name", "denim");
        brand.put("theme_color_code", "#1560BD");
        brand.put("welcome_message", "Welcome to LIV");
        brand.put("header_footer_color", "#0B3D91");
        brand.put("footer", "LIV Travel Club");
        brand.put("image", "");
        brand.put("favicon", "");
        brand.put("login_bg_img", "");
        brand.put("softcash_module_availability", "1");
        return brand;
    }

    public static String money(double amount) {
        return String.format(Locale.US, "%.2f", amount);
    }
}
