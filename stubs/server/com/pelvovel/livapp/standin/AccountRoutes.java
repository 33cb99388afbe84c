// Part of the backend stand-in (see BackendStandIn): the member's account: bookings, booking details, saved passengers, profile, password, currencies.
package com.pelvovel.livapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.mockwebserver.MockResponse;

import static com.pelvovel.livapp.standin.BackendStandIn.expired;
import static com.pelvovel.livapp.standin.BackendStandIn.ok;
import static com.pelvovel.livapp.standin.BackendStandIn.reply;

public class AccountRoutes {
    /** The passenger fields the app sends and reads back. */
    static final String[] PASSENGER_FIELDS = {"title", "first_name", "last_name", "gender", "birth_date", "email", "contact_no",
            "postcode", "nationality", "pcountry", "passport_no", "passport_expiry", "frequentno", "ktnno"};

    static void register(final BackendStandIn server) {
        final SeedData data = server.data;

        // --- saved passengers and countries (TripSmart) ---
        server.route("tripsmart", "api/Country/getCountryData", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call, "email") == null) return expired();
                return ok(data.table("countries"));
            }
        });
        server.route("tripsmart", "api/Passenger/passengerList", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "email");
                if (member == null) return expired();
                JsonArray list = new JsonArray();
                for (JsonElement row : data.table("passengers")) {
                    JsonObject passenger = row.getAsJsonObject();
                    if (passenger.get("customer_id").getAsString().equals(member)) list.add(passengerReply(data, passenger));
                }
                return ok(list);
            }
        });
        server.route("tripsmart", "api/Passenger/getPassengerDetail", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "email");
                if (member == null) return expired();
                JsonObject passenger = passenger(data, member, call.param("passgenger_id"));
                if (passenger == null) return reply("0", "Passenger not found.");
                JsonArray list = new JsonArray();
                list.add(passengerReply(data, passenger));
                return ok(list);
            }
        });
        server.route("tripsmart", "api/Passenger/addPassenger", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "login_email");
                if (member == null) return expired();
                String problem = checkPassenger(call);
                if (problem != null) return reply("0", problem);
                JsonObject passenger = new JsonObject();
                passenger.addProperty("passenger_id", nextPassengerId(data));
                passenger.addProperty("customer_id", member);
                fillPassenger(passenger, call);
                synchronized (data) {
                    data.table("passengers").add(passenger);
                }
                return reply("1", "Passenger added successfully.");
            }
        });
        server.route("tripsmart", "api/Passenger/updatePassenger", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "login_email");
                if (member == null) return expired();
                JsonObject passenger = passenger(data, member, call.param("passgenger_id"));
                if (passenger == null) return reply("0", "Passenger not found.");
                String problem = checkPassenger(call);
                if (problem != null) return reply("0", problem);
                fillPassenger(passenger, call);
                return reply("1", "Passenger updated successfully.");
            }
        });
        server.route("tripsmart", "api/Passenger/deletePassenger", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "email");
                if (member == null) return expired();
                synchronized (data) {
                    Iterator<JsonElement> rows = data.table("passengers").iterator();
                    while (rows.hasNext()) {
                        JsonObject passenger = rows.next().getAsJsonObject();
                        if (passenger.get("customer_id").getAsString().equals(member)
                                && passenger.get("passenger_id").getAsString().equals(call.param("passgenger_id"))) {
                            rows.remove();
                            return reply("1", "Passenger deleted successfully.");
                        }
                    }
                }
                return reply("0", "Passenger not found.");
            }
        });

        // --- bookings (flights, cars, activities, vacation rentals) ---
        server.route("tripsmart", "api/Bookdetail/getBookingList", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "email");
                if (member == null) return expired();
                List<JsonObject> list = new ArrayList<>();
                for (JsonElement row : data.table("bookings")) {
                    JsonObject booking = row.getAsJsonObject();
                    if (!booking.get("customer_id").getAsString().equals(member)) continue;
                    if (!booking.get("type").getAsString().equals(call.param("type"))) continue;
                    JsonObject copy = booking.deepCopy();
                    copy.remove("detail");
                    list.add(copy);
                }
                return ok(list);
            }
        });
        server.route("tripsmart", "api/Bookdetail/bookingPolicy", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (member(data, call, "email") == null) return expired();
                JsonObject policy = data.find("account_policies", "policy_name", call.param("policy_name"));
                if (policy == null) return reply("0", "No such policy.");
                return ok(policy.get("text").getAsString());
            }
        });

        // --- booking details, invoices and vouchers ---
        server.route("tripsmart", "api/Flightapi/getBookingDetail", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "email");
                if (member == null) return expired();
                if (call.param("flight_session_id").isEmpty()) {
                    Map<String, Object> answer = reply("0", "Flight session required.");
                    answer.put("status_code", "E001");
                    return answer;
                }
                JsonObject booking = booking(data, member, "1", "api_booking_id", call.param("booking_id"));
                if (booking == null) return reply("0", "Booking not found.");
                return ok(booking.get("detail"));
            }
        });
        server.route("tripsmart", "api/Carapi/getCarBookDetail", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "email");
                if (member == null) return expired();
                JsonObject booking = booking(data, member, "2", "api_booking_id", call.param("booking_id"));
                if (booking == null) return reply("0", "Booking not found.");
                Map<String, Object> answer = reply("1", "Success");
                answer.put("booking_data", booking.get("detail"));
                return answer;
            }
        });
        server.route("tripsmart", "api/Activitiesapi/getBookDetail", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "email");
                if (member == null) return expired();
                JsonObject booking = booking(data, member, "3", "resource_info", call.param("resource_info"));
                if (booking == null) return reply("0", "Booking not found.");
                Map<String, Object> answer = reply("1", "Success");
                answer.put("booking_data", booking.get("detail"));
                return answer;
            }
        });
        String[][] documents = {{"api/Bookdetail/viewFlightInfo", "1"}, {"api/Bookdetail/viewCarInfo", "2"},
                {"api/Bookdetail/viewActivityInfo", "3"}, {"api/Bookdetail/viewVacationrentalInfo", "4"}};
        for (final String[] document : documents) {
            server.route("tripsmart", document[0], new BackendStandIn.Handler() {
                @Override
                public Object handle(BackendStandIn.Call call) {
                    String member = member(data, call, "email");
                    if (member == null) return expired();
                    String kind = call.param("type");
                    if (!kind.equals("invoice") && !kind.equals("voucher")) return reply("0", "Unknown document type.");
                    JsonObject booking = booking(data, member, document[1], "booking_id", call.param("booking_id"));
                    if (booking == null) return reply("0", "Booking not found.");
                    Map<String, Object> answer = reply("1", "Success");
                    answer.put("url", call.request.getRequestUrl().newBuilder().encodedPath("/tripsmart/account/document/" + call.param("booking_id"))
                            .query(null).addQueryParameter("type", kind).addQueryParameter("key", documentKey(member, call.param("booking_id"), kind)).build().toString());
                    return answer;
                }
            });
        }
        // The invoice or voucher page a document URL opens (in the app's web view).
        server.route("tripsmart", "account/document/*", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String bookingId = BackendStandIn.lastSegment(call), kind = call.param("type");
                for (JsonElement row : data.table("bookings")) {
                    JsonObject booking = row.getAsJsonObject();
                    if (!s(booking, "booking_id").equals(bookingId)
                            || !documentKey(s(booking, "customer_id"), bookingId, kind).equals(call.param("key"))) continue;
                    JsonObject user = data.user(s(booking, "customer_id"));
                    String title = (kind.equals("invoice") ? "Invoice" : "Voucher") + " " + s(booking, "api_booking_id");
                    String what = s(booking, "resort_name").isEmpty() ? (s(booking, "location_from")
                            + (s(booking, "location_to").isEmpty() ? "" : " - " + s(booking, "location_to"))) : s(booking, "resort_name");
                    String page = "<html><head><title>" + html(title) + "</title></head><body><h2>" + html(title) + "</h2>"
                            + "<p>" + html(s(user, "first_name") + " " + s(user, "last_name")) + " (" + html(s(booking, "customer_id")) + ")</p>"
                            + "<p>" + html(what) + "</p><p>" + html(s(booking, "checkin")) + " - " + html(s(booking, "checkout")) + "</p>"
                            + (kind.equals("invoice") ? "<p>Total: " + html(s(booking, "currency_code") + " " + s(booking, "total")) + "</p>" : "")
                            + "</body></html>";
                    return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page);
                }
                return new MockResponse().setResponseCode(404).setBody("<html><body>Not found</body></html>");
            }
        });

        // --- profile and password (main API) ---
        server.route("api1", "api/profile/getUserProfile", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "email");
                if (member == null) return expired();
                return ok(profile(data.user(member)));
            }
        });
        server.route("api1", "api/profile/setUserProfile", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                // multipart: the member is the one of the session; "email" is the profile's new address
                String member = data.sessionUser(call.param("access_token"));
                if (member == null) return expired();
                if (call.params.containsKey("first_name") && call.param("first_name").trim().isEmpty()
                        || call.params.containsKey("last_name") && call.param("last_name").trim().isEmpty()) {
                    return reply("0", "First and last name are required.");
                }
                String email = call.param("email").trim();
                if (call.params.containsKey("email") && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return reply("0", "Invalid e-mail address.");
                JsonObject other = data.find("users", "email", email);
                if (other != null && !s(other, "customer_id").equals(member)) return reply("0", "This e-mail address is already in use.");
                JsonObject user = data.user(member);
                synchronized (data) {
                    for (String field : PROFILE_FIELDS) {
                        if (call.params.containsKey(field)) user.addProperty(USER_FIELD.containsKey(field) ? USER_FIELD.get(field) : field, call.param(field).trim());
                    }
                    if (call.params.containsKey("image")) {
                        user.addProperty("image", call.request.getRequestUrl().newBuilder().encodedPath("/api1/account/photo/" + member + ".jpg")
                                .query(null).build().toString());
                    }
                }
                Map<String, Object> answer = ok(profile(user));
                answer.put("message", "Your profile has been updated.");
                return answer;
            }
        });
        server.route("api1", "api/password/changePassword", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                String member = member(data, call, "email");
                if (member == null) return expired();
                JsonObject user = data.user(member);
                if (!s(user, "password").equals(call.param("old_password"))) return reply("0", "Your old password is not correct.");
                String password = call.param("new_password");
                if (password.length() < 8) return reply("0", "The new password must have at least 8 characters.");
                if (password.equals(call.param("old_password"))) return reply("0", "The new password must differ from the old one.");
                synchronized (data) {
                    user.addProperty("password", password);
                }
                return reply("1", "Your password has been changed.");
            }
        });

        // --- currencies (hotel service); the contact pages (livCmsPage) are HomeRoutes' ---
        server.route("vvthotel", "api/getCurrencyDetail", new BackendStandIn.Handler() {
            @Override
            public Object handle(BackendStandIn.Call call) {
                if (CoreRoutes.hotelMember(data, call) == null) return new MockResponse().setResponseCode(401).setBody("{\"errorMessage\":\"E003\"}");
                JsonArray list = new JsonArray();
                for (JsonElement row : data.table("currencies")) {
                    JsonObject currency = new JsonObject();
                    currency.addProperty("code", s(row.getAsJsonObject(), "code"));
                    currency.addProperty("name", s(row.getAsJsonObject(), "name"));
                    currency.addProperty("symbol", s(row.getAsJsonObject(), "symbol"));
                    currency.addProperty("rate", s(row.getAsJsonObject(), "rate"));
                    list.add(currency);
                }
                return list;
            }
        });
    }

    /** Profile request keys -> users.json fields where they differ. */
    static final Map<String, String> USER_FIELD = new HashMap<>();
    static final String[] PROFILE_FIELDS = {"title", "first_name", "last_name", "gender", "dob", "email", "email2", "phone_no",
            "phone_no2", "address1", "address2", "city", "state", "zip", "country", "pcountry", "passport_no", "passport_expiry",
            "frequentno", "ktnno"};

    static {
        USER_FIELD.put("phone_no2", "phone_no_2");
    }

    /** The member as the profile screens read it (VoUserProfileResponseData). */
    static JsonObject profile(JsonObject user) {
        JsonObject profile = new JsonObject();
        for (String field : PROFILE_FIELDS) {
            profile.addProperty(field, s(user, USER_FIELD.containsKey(field) ? USER_FIELD.get(field) : field));
        }
        profile.addProperty("image", s(user, "image"));
        return profile;
    }

    /** The member's booking of a type whose key field has the value, or null. */
    static JsonObject booking(SeedData data, String member, String type, String key, String value) {
        for (JsonElement row : data.table("bookings")) {
            JsonObject booking = row.getAsJsonObject();
            if (s(booking, "customer_id").equals(member) && s(booking, "type").equals(type) && s(booking, key).equals(value)) return booking;
        }
        return null;
    }

    /** A key that lets a document URL open without the session (as a link would be mailed). */
    static String documentKey(String member, String bookingId, String kind) {
        return Integer.toHexString((member + "/" + bookingId + "/" + kind + "/liv-documents").hashCode());
    }

    static String s(JsonObject row, String key) {
        return row != null && row.has(key) && !row.get(key).isJsonNull() ? row.get(key).getAsString() : "";
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The customer id of a main-API or TripSmart call: the access_token must be a session of the member named by the key. */
    static String member(SeedData data, BackendStandIn.Call call, String key) {
        String member = data.sessionUser(call.param("access_token"));
        return member != null && member.equals(call.param(key)) ? member : null;
    }

    static JsonObject passenger(SeedData data, String member, String passengerId) {
        for (JsonElement row : data.table("passengers")) {
            JsonObject passenger = row.getAsJsonObject();
            if (passenger.get("customer_id").getAsString().equals(member) && passenger.get("passenger_id").getAsString().equals(passengerId)) {
                return passenger;
            }
        }
        return null;
    }

    /** A passenger as the app reads it: its fields plus the country of its nationality. */
    static JsonObject passengerReply(SeedData data, JsonObject passenger) {
        JsonObject copy = passenger.deepCopy();
        copy.remove("customer_id");
        JsonObject country = data.find("countries", "countryCode", passenger.get("nationality").getAsString());
        for (String field : new String[]{"countryCode", "countryName", "currencyCode", "phonecode"}) {
            copy.addProperty(field, country == null ? "" : country.get(field).getAsString());
        }
        return copy;
    }

    static String checkPassenger(BackendStandIn.Call call) {
        if (call.param("first_name").trim().isEmpty() || call.param("last_name").trim().isEmpty()) return "First and last name are required.";
        if (!call.param("email").isEmpty() && !call.param("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return "Invalid e-mail address.";
        if (!call.param("birth_date").isEmpty() && isoDate(call.param("birth_date")) == null) return "Invalid birth date.";
        if (!call.param("passport_expiry").isEmpty() && isoDate(call.param("passport_expiry")) == null) return "Invalid passport expiry date.";
        return null;
    }

    static void fillPassenger(JsonObject passenger, BackendStandIn.Call call) {
        for (String field : PASSENGER_FIELDS) {
            String value = call.param(field).trim();
            if (field.equals("birth_date") || field.equals("passport_expiry")) value = value.isEmpty() ? "" : isoDate(value);
            passenger.addProperty(field, value);
        }
    }

    static synchronized String nextPassengerId(SeedData data) {
        int max = 500;
        for (JsonElement row : data.table("passengers")) {
            max = Math.max(max, Integer.parseInt(row.getAsJsonObject().get("passenger_id").getAsString()));
        }
        return String.valueOf(max + 1);
    }

    /** A date the app sends ("MMM dd yyyy" from its pickers, or yyyy-MM-dd) as yyyy-MM-dd, or null. */
    static String isoDate(String value) {
        SimpleDateFormat iso = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        for (String pattern : new String[]{"yyyy-MM-dd", "MMM dd yyyy"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
            format.setLenient(false);
            try {
                return iso.format(format.parse(value.trim()));
            } catch (ParseException e) {
                // try the next form
            }
        }
        return null;
    }
}
