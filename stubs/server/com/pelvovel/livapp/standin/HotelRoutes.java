// Part of the backend stand-in (see BackendStandIn): hotels: autocomplete, search, content, prices, filters, map points, rooms, states, booking.
// Seed: hotel_places (cities, areas, airports), hotel_hotels (hotels with facilities, chain, stars, position and rooms with
// nightly USD rates), hotel_chains, hotel_states. A search keeps its place, dates, rooms and currency; its hotels are the
// seed hotels within SEARCH_RADIUS_MILES of the place. A room offer (recommendation) keeps its search, so the room check
// and the reservation price it again from the seed as it is then. A reservation appends a row to hotel_bookings (amounts
// in USD, with the booked rate's cancellation policy); seed/hotel_bookings.json holds the members' earlier orders.
package com.pelvovel.livapp.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;

import static com.pelvovel.livapp.standin.CoreRoutes.COIN_VALUE_USD;
import static com.pelvovel.livapp.standin.CoreRoutes.money;

public class HotelRoutes {
    static final double SEARCH_RADIUS_MILES = 30;
    static final int MAX_NIGHTS = 30;
    /** Price rules, per room and night: up to two adults pay the nightly rate, each further adult 25 % more, each child 15 USD. */
    static final double EXTRA_ADULT_SHARE = 0.25, CHILD_NIGHTLY_USD = 15, TAX_SHARE = 0.12;

    /** One search: where, when, who, in which currency, and its hotels. */
    static class Search {
        String id, correlationId, currency, place;
        double rate, lat, lng;
        Calendar checkIn, checkOut;
        int nights;
        List<int[]> rooms = new ArrayList<>();          // per room {adults, children}
        List<List<String>> childAges = new ArrayList<>();
        List<JsonObject> hotels = new ArrayList<>();
    }

    /** One room offer of a search. */
    static class Offer {
        String id;
        Search search;
        JsonObject hotel, room;
    }

    static void register(final BackendStandIn server) {
        final SeedData data = server.data;
        final Map<String, Search> searches = new HashMap<>();
        final Map<String, Offer> offers = new HashMap<>();
        final int[] sequence = {0};

        server.route("vvthotel", "api/autoComplete", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            String term = call.param("term").trim().toLowerCase(Locale.US);
            JsonArray found = new JsonArray();
            if (term.length() < 3) return found;
            for (JsonElement row : data.table("hotel_places")) {
                JsonObject place = row.getAsJsonObject();
                if (place.get("name").getAsString().toLowerCase(Locale.US).contains(term)
                        || place.get("fullName").getAsString().toLowerCase(Locale.US).contains(term)) {
                    found.add(place.deepCopy());
                }
            }
            for (JsonElement row : data.table("hotel_hotels")) {
                JsonObject hotel = row.getAsJsonObject();
                if (!hotel.get("name").getAsString().toLowerCase(Locale.US).contains(term)) continue;
                JsonObject place = new JsonObject();
                place.addProperty("id", hotel.get("id").getAsString());
                place.addProperty("name", hotel.get("name").getAsString());
                place.addProperty("code", hotel.get("id").getAsString());
                place.addProperty("fullName", address(hotel));
                place.addProperty("type", "Hotel");
                place.addProperty("city", hotel.get("cityName").getAsString());
                place.addProperty("state", hotel.get("stateCode").getAsString());
                place.addProperty("country", hotel.get("countryCode").getAsString());
                place.addProperty("referenceId", hotel.get("id").getAsString());
                JsonObject coordinates = new JsonObject();
                coordinates.addProperty("lat", hotel.get("lat").getAsString());
                coordinates.addProperty("longitude", hotel.get("lng").getAsString());
                place.add("coordinates", coordinates);
                found.add(place);
            }
            return found;
        });

        server.route("vvthotel", "api/search", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            Object parsed = newSearch(data, call, sequence);
            if (parsed instanceof MockResponse) return parsed;
            Search search = (Search) parsed;
            for (JsonElement row : data.table("hotel_hotels")) {
                JsonObject hotel = row.getAsJsonObject();
                if (distance(search, hotel) <= SEARCH_RADIUS_MILES) search.hotels.add(hotel);
            }
            searches.put(search.id, search);
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("isSuccessful", "true");
            status.put("searchId", search.id);
            status.put("correlationId", search.correlationId);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("status", status);
            return answer;
        });

        server.route("vvthotel", "api/fetchHotelContent", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            Search search = searches.get(call.param("searchId"));
            if (search == null) return error(404, "Your search has expired. Please search again.");
            List<JsonObject> sorted = sort(search, new ArrayList<>(search.hotels), "discount", "desc");
            List<Object> page = new ArrayList<>();
            for (JsonObject hotel : page(sorted, call.param("startFrom"), call.param("limit"))) page.add(content(data, search, hotel));
            return hotelList(page, sorted.size());
        });

        server.route("vvthotel", "api/getPrices", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            Search search = searches.get(call.param("searchId"));
            if (search == null) return error(404, "Your search has expired. Please search again.");
            List<Object> priced = new ArrayList<>();
            for (JsonElement id : JsonParser.parseString(or(call.param("hotelIds"), "[]")).getAsJsonArray()) {
                JsonObject hotel = hotelOf(search, id.getAsString());
                if (hotel != null) priced.add(priced(data, search, hotel));
            }
            return hotelList(priced, priced.size());
        });

        server.route("vvthotel", "api/getMapPoints", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            Search search = searches.get(call.param("searchId"));
            if (search == null) return error(404, "Your search has expired. Please search again.");
            List<Object> points = new ArrayList<>();
            for (JsonObject hotel : search.hotels) points.add(priced(data, search, hotel));
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("hotels", points);
            return answer;
        });

        server.route("vvthotel", "api/refine", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            Search search = searches.get(call.param("searchId"));
            if (search == null) return error(404, "Your search has expired. Please search again.");
            JsonObject request = new JsonObject();
            for (String key : call.params.keySet()) request.add(key, parse(call.params.get(key)));
            List<JsonObject> matching = refine(data, search, request, null);
            JsonObject sortings = object(request, "sortings");
            sort(search, matching, string(sortings, "column", "discount"), string(sortings, "order", "desc"));
            JsonObject pagination = object(request, "pagination");
            List<Object> page = new ArrayList<>();
            for (JsonObject hotel : page(matching, string(pagination, "startFrom", "0"), string(pagination, "limit", "20"))) {
                page.add(priced(data, search, hotel));
            }
            if (matching.isEmpty()) return error(404, "No data found");
            return hotelList(page, matching.size());
        });

        server.route("vvthotel", "api/fetchFilters", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            JsonObject request = parse(call.param("generatedRequest")).isJsonObject()
                    ? parse(call.param("generatedRequest")).getAsJsonObject() : new JsonObject();
            Search search = searches.get(string(request, "searchId", ""));
            if (search == null) return error(404, "Your search has expired. Please search again.");
            // Each facet counts the hotels that pass every other filter, so ticking a value keeps the others' counts.
            Map<String, Integer> facilities = new LinkedHashMap<>(), chains = new LinkedHashMap<>(), stars = new LinkedHashMap<>();
            for (JsonObject hotel : refine(data, search, request, "facilities")) {
                for (JsonElement facility : hotel.getAsJsonArray("facilities")) increment(facilities, facility.getAsString());
            }
            for (JsonObject hotel : refine(data, search, request, "hotelChains")) {
                String chain = chainName(data, hotel);
                if (!chain.isEmpty()) increment(chains, chain);
            }
            for (JsonObject hotel : refine(data, search, request, "ratings")) increment(stars, hotel.get("starRating").getAsString());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("facilities", counts(facilities));
            answer.put("chainCode", counts(chains));
            answer.put("starRatings", counts(stars));
            return answer;
        });

        server.route("vvthotel", "api/fetchPropertyName", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            Search search = searches.get(call.param("searchId"));
            if (search == null) return error(404, "Your search has expired. Please search again.");
            String term = call.param("term").trim().toLowerCase(Locale.US);
            List<Object> found = new ArrayList<>();
            for (JsonObject hotel : search.hotels) {
                if (term.length() < 3 || !hotel.get("name").getAsString().toLowerCase(Locale.US).contains(term)) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", hotel.get("id").getAsString());
                row.put("name", hotel.get("name").getAsString());
                row.put("address", address(hotel));
                found.add(row);
            }
            return found;
        });

        server.route("vvthotel", "api/roomDetails", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            Search search = searches.get(call.param("token"));
            if (search == null) return error(404, "Your search has expired. Please search again.");
            JsonObject hotel = hotelOf(search, call.param("hotelId"));
            if (hotel == null) return error(404, "This hotel is not part of your search.");
            return detail(data, search, hotel, offers, sequence);
        });

        server.route("vvthotel", "api/searchSingleHotel", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            JsonObject hotel = data.find("hotel_hotels", "id", call.param("hotelId"));
            if (hotel == null) return error(404, "No hotels found.");
            Object parsed = newSearch(data, call, sequence);
            if (parsed instanceof MockResponse) return parsed;
            Search search = (Search) parsed;
            search.hotels.add(hotel);
            searches.put(search.id, search);
            return detail(data, search, hotel, offers, sequence);
        });

        server.route("vvthotel", "api/roomAvailability", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            Offer offer = offers.get(call.param("recommendationId"));
            if (offer == null) return error(404, "This room is no longer available. Please search again.");
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("rooms", room(data, offer, true));
            answer.put("searchData", new JsonObject());
            answer.put("hotel", content(data, offer.search, offer.hotel));
            return answer;
        });

        server.route("vvthotel", "api/getStateList", call -> {
            if (CoreRoutes.hotelMember(data, call) == null) return unauthorized();
            List<Object> states = new ArrayList<>();
            for (JsonElement row : data.table("hotel_states")) {
                JsonObject state = row.getAsJsonObject();
                if (!state.get("country").getAsString().equalsIgnoreCase(call.param("countryCode"))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("code", state.get("code").getAsString());
                item.put("name", state.get("name").getAsString());
                states.add(item);
            }
            return states;
        });

        server.route("vvthotel", "api/reservation", call -> {
            JsonObject user = CoreRoutes.hotelMember(data, call);
            if (user == null) return unauthorized();
            Offer offer = offers.get(call.param("recommendationsId"));
            if (offer == null) return error(404, "This room is no longer available. Please search again.");
            return reserve(data, user, offer, call);
        });
    }

    // ------------------------------------------------------------------ search

    /** Reads place, dates, rooms and currency of a search request; an error reply when they don't make a stay. */
    static Object newSearch(SeedData data, BackendStandIn.Call call, int[] sequence) {
        Search search = new Search();
        search.checkIn = day(call.param("checkIn"));
        search.checkOut = day(call.param("checkOut"));
        if (search.checkIn == null || search.checkOut == null) return error(400, "Please choose your check-in and check-out dates.");
        search.nights = (int) Math.round((search.checkOut.getTimeInMillis() - search.checkIn.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));
        if (search.nights < 1) return error(400, "Check-out must be after check-in.");
        if (search.nights > MAX_NIGHTS) return error(400, "A stay can be at most " + MAX_NIGHTS + " nights.");
        JsonElement occupancies = parse(call.param("occupancies"));
        if (occupancies.isJsonArray()) {
            for (JsonElement element : occupancies.getAsJsonArray()) {
                JsonObject occupancy = element.getAsJsonObject();
                List<String> ages = new ArrayList<>();
                if (occupancy.has("childAges")) {
                    for (JsonElement age : occupancy.getAsJsonArray("childAges")) ages.add(age.getAsString());
                }
                search.rooms.add(new int[]{number(string(occupancy, "numOfAdults", "0")), ages.size()});
                search.childAges.add(ages);
            }
        }
        if (search.rooms.isEmpty()) return error(400, "Please choose rooms and guests.");
        for (int[] room : search.rooms) {
            if (room[0] < 1) return error(400, "Every room needs an adult.");
        }
        String lat = call.param("addressLat"), lng = call.param("addressLong");
        JsonElement from = parse(call.param("distanceFrom"));
        if ((lat.isEmpty() || lng.isEmpty()) && from.isJsonObject()) {
            lat = string(from.getAsJsonObject(), "lat", "");
            lng = string(from.getAsJsonObject(), "long", "");
        }
        try {
            search.lat = Double.parseDouble(lat);
            search.lng = Double.parseDouble(lng);
        } catch (NumberFormatException e) {
            return error(400, "Please enter location");
        }
        search.currency = or(call.param("currency"), "USD");
        search.rate = CoreRoutes.currencyRate(data, search.currency);
        search.place = call.param("addressFullName");
        search.id = "S" + (++sequence[0]) + "-" + Long.toHexString(System.nanoTime());
        search.correlationId = or(call.param("correlationId"), search.id);
        return search;
    }

    /** The hotels of a search that pass the refine request's filters; the facet named by skip is not applied. */
    static List<JsonObject> refine(SeedData data, Search search, JsonObject request, String skip) {
        JsonObject filters = object(request, "filters");
        List<String> ratings = strings(filters, "ratings"), facilities = strings(filters, "facilities"), chains = strings(filters, "hotelChains");
        JsonObject prices = object(filters, "prices");
        double min = number(string(prices, "min", "-1"), -1), max = number(string(prices, "max", "-1"), -1);
        double within = number(string(filters, "distance", "0"), 0);
        String only = string(request, "hotelId", "");
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject hotel : search.hotels) {
            if (!only.isEmpty() && !only.equals(hotel.get("id").getAsString())) continue;
            if (!"ratings".equals(skip) && !ratings.isEmpty() && !ratings.contains(hotel.get("starRating").getAsString())) continue;
            if (!"hotelChains".equals(skip) && !chains.isEmpty() && !containsIgnoreCase(chains, chainName(data, hotel))) continue;
            if (!"facilities".equals(skip) && !facilities.isEmpty()) {
                List<String> offered = new ArrayList<>();
                for (JsonElement facility : hotel.getAsJsonArray("facilities")) offered.add(facility.getAsString());
                boolean all = true;
                for (String facility : facilities) all &= containsIgnoreCase(offered, facility);
                if (!all) continue;
            }
            double price = stayPrice(search, hotel, cheapestRoom(hotel)) * search.rate;
            if (max > 0 && (price < Math.floor(min) || price > Math.ceil(max))) continue;
            if (within > 0 && distance(search, hotel) > within) continue;
            matching.add(hotel);
        }
        return matching;
    }

    static List<JsonObject> sort(final Search search, List<JsonObject> hotels, final String column, String order) {
        Comparator<JsonObject> comparator = new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(sortValue(search, a, column), sortValue(search, b, column));
            }
        };
        Collections.sort(hotels, "asc".equalsIgnoreCase(order) ? comparator : Collections.reverseOrder(comparator));
        return hotels;
    }

    static double sortValue(Search search, JsonObject hotel, String column) {
        double net = stayPrice(search, hotel, cheapestRoom(hotel));
        switch (column) {
            case "netPrice":
                return net;
            case "dollarSaving":
                return publicPrice(hotel, net) - net;
            case "starRating":
                return number(hotel.get("starRating").getAsString(), 0);
            default:
                return discount(hotel);
        }
    }

    static List<JsonObject> page(List<JsonObject> hotels, String startFrom, String limit) {
        int from = Math.max(0, number(startFrom)), count = number(limit) > 0 ? number(limit) : 20;
        return from >= hotels.size() ? new ArrayList<JsonObject>() : hotels.subList(from, Math.min(hotels.size(), from + count));
    }

    static Map<String, Object> hotelList(List<Object> hotels, int total) {
        Map<String, Object> status = new LinkedHashMap<>();
        status.put("isSuccessful", "true");
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("total", String.valueOf(total));
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", status);
        answer.put("hotels", hotels);
        answer.put("pagingInfo", paging);
        return answer;
    }

    // ------------------------------------------------------------------ hotels and prices

    /** A hotel as the content reply gives it: no prices. */
    static JsonObject content(SeedData data, Search search, JsonObject hotel) {
        JsonObject out = new JsonObject();
        out.addProperty("id", hotel.get("id").getAsString());
        out.addProperty("providerId", hotel.get("providerId").getAsString());
        out.addProperty("name", hotel.get("name").getAsString());
        out.addProperty("address", address(hotel));
        out.addProperty("distance", String.format(Locale.US, "%.1f", distance(search, hotel)));
        out.addProperty("starRating", hotel.get("starRating").getAsString());
        out.addProperty("chainCode", hotel.get("chainCode").getAsString());
        out.add("sliderThumbImages", hotel.get("images").deepCopy());
        out.add("facilities", hotel.get("facilities").deepCopy());
        JsonArray descriptions = new JsonArray();
        JsonObject description = new JsonObject();
        description.addProperty("text", hotel.get("description").getAsString());
        descriptions.add(description);
        out.add("descriptions", descriptions);
        JsonObject geo = new JsonObject();
        geo.addProperty("lat", hotel.get("lat").getAsString());
        geo.addProperty("lng", hotel.get("lng").getAsString());
        out.add("geoCode", geo);
        JsonObject contact = new JsonObject();
        JsonArray phones = new JsonArray();
        phones.add(hotel.get("phone").getAsString());
        contact.add("phones", phones);
        JsonObject postal = new JsonObject();
        postal.addProperty("line1", hotel.get("line1").getAsString());
        postal.addProperty("postalCode", hotel.get("postalCode").getAsString());
        JsonObject city = new JsonObject();
        city.addProperty("name", hotel.get("cityName").getAsString());
        postal.add("city", city);
        JsonObject country = new JsonObject();
        country.addProperty("code", hotel.get("countryCode").getAsString());
        postal.add("country", country);
        contact.add("address", postal);
        out.add("contact", contact);
        return out;
    }

    /** A hotel with the prices of its cheapest room for the whole search (all rooms, all nights), in the search's currency. */
    static JsonObject priced(SeedData data, Search search, JsonObject hotel) {
        JsonObject out = content(data, search, hotel);
        double net = stayPrice(search, hotel, cheapestRoom(hotel));
        out.addProperty("netPrice", money(net * search.rate));
        out.addProperty("publicPrice", money(publicPrice(hotel, net) * search.rate));
        out.addProperty("discount", String.valueOf(discount(hotel)));
        out.addProperty("credits", money(credits(hotel, net) * search.rate));
        out.addProperty("coins", String.valueOf(coins(hotel, net)));
        return out;
    }

    static JsonObject cheapestRoom(JsonObject hotel) {
        JsonObject cheapest = null;
        for (JsonElement element : hotel.getAsJsonArray("rooms")) {
            JsonObject room = element.getAsJsonObject();
            if (cheapest == null || room.get("nightly").getAsDouble() < cheapest.get("nightly").getAsDouble()) cheapest = room;
        }
        return cheapest;
    }

    /** USD for one room of the search (index) for all nights. */
    static double roomPrice(Search search, JsonObject room, int index) {
        int[] guests = search.rooms.get(index);
        double nightly = room.get("nightly").getAsDouble() * (1 + EXTRA_ADULT_SHARE * Math.max(0, guests[0] - 2)) + CHILD_NIGHTLY_USD * guests[1];
        return Math.round(nightly * search.nights * 100) / 100.0;
    }

    /** USD for all rooms of the search for all nights. */
    static double stayPrice(Search search, JsonObject hotel, JsonObject room) {
        double total = 0;
        for (int i = 0; i < search.rooms.size(); i++) total += roomPrice(search, room, i);
        return total;
    }

    static double publicPrice(JsonObject hotel, double net) {
        return Math.round(net * (1 + hotel.get("markupPercent").getAsDouble() / 100) * 100) / 100.0;
    }

    /** Saving against the public price, in whole percent. */
    static int discount(JsonObject hotel) {
        double markup = hotel.get("markupPercent").getAsDouble();
        return (int) Math.round(markup / (100 + markup) * 100);
    }

    /** Hotel credit (USD) a stay may use. */
    static double credits(JsonObject hotel, double net) {
        return Math.round(net * hotel.get("creditPercent").getAsDouble()) / 100.0;
    }

    /** Coins a stay may use. */
    static long coins(JsonObject hotel, double net) {
        return (long) Math.floor(net * hotel.get("coinsPercent").getAsDouble() / 100 / COIN_VALUE_USD);
    }

    // ------------------------------------------------------------------ rooms

    /** The detail reply: the hotel and one offer per room type for the search's rooms. */
    static Map<String, Object> detail(SeedData data, Search search, JsonObject hotel, Map<String, Offer> offers, int[] sequence) {
        List<Object> rooms = new ArrayList<>();
        for (JsonElement element : hotel.getAsJsonArray("rooms")) {
            Offer offer = new Offer();
            offer.search = search;
            offer.hotel = hotel;
            offer.room = element.getAsJsonObject();
            offer.id = "R" + (++sequence[0]) + "-" + hotel.get("id").getAsString() + "-" + offer.room.get("code").getAsString();
            offers.put(offer.id, offer);
            rooms.add(room(data, offer, false));
        }
        JsonObject out = priced(data, search, hotel);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("error", rooms.isEmpty() ? "No rooms are available for your dates." : "");
        answer.put("hotel", out);
        answer.put("rooms", rooms);
        answer.put("searchData", new JsonObject());
        return answer;
    }

    /** One offer priced from the seed as it is now: one rate per room of the search. */
    static JsonObject room(SeedData data, Offer offer, boolean checkout) {
        Search search = offer.search;
        JsonObject seed = offer.room;
        double net = stayPrice(search, offer.hotel, seed), rate = search.rate;
        JsonObject out = new JsonObject();
        out.addProperty("id", offer.id);
        out.addProperty("groupId", offer.hotel.get("id").getAsString());
        out.addProperty("type", "Hotel");
        out.addProperty("netPrice", money(net * rate));
        out.addProperty("publicPrice", money(publicPrice(offer.hotel, net) * rate));
        out.addProperty("baseRate", money(net / (1 + TAX_SHARE) * rate));
        out.addProperty("markup", "0.00");
        out.addProperty("realNetPrice", money(net * rate));
        out.addProperty("coins", String.valueOf(coins(offer.hotel, net)));
        out.addProperty("credits", money(credits(offer.hotel, net) * rate));
        if (checkout) {
            out.addProperty("taxes", money((net - net / (1 + TAX_SHARE)) * rate));
            out.addProperty("realPublicPrice", money(publicPrice(offer.hotel, net) * rate));
            out.addProperty("realMarkup", "0.00");
            out.addProperty("onlineCancellable", seed.get("refundable").getAsBoolean() ? "true" : "false");
            out.addProperty("payAtHotel", "false");
        }
        JsonArray rates = new JsonArray();
        for (int i = 0; i < search.rooms.size(); i++) {
            double roomNet = roomPrice(search, seed, i);
            JsonObject rateJson = new JsonObject();
            rateJson.addProperty("id", offer.id + "-" + (i + 1));
            rateJson.addProperty("type", seed.get("code").getAsString());
            rateJson.addProperty("providerId", offer.hotel.get("providerId").getAsString());
            rateJson.addProperty("cardRequired", "true");
            rateJson.addProperty("onlineCancellable", seed.get("refundable").getAsBoolean() ? "true" : "false");
            rateJson.addProperty("refundable", seed.get("refundable").getAsBoolean() ? "1" : "0");
            rateJson.addProperty("distributionType", "Net");
            rateJson.addProperty("specialRequestSupported", seed.get("specialRequests").getAsBoolean() ? "true" : "false");
            rateJson.addProperty("allGuestsInfoRequired", "true");
            JsonArray occupancies = new JsonArray();
            JsonObject occupancy = new JsonObject();
            occupancy.addProperty("roomId", seed.get("code").getAsString());
            occupancy.addProperty("numOfAdults", String.valueOf(search.rooms.get(i)[0]));
            occupancy.addProperty("numOfChildren", String.valueOf(search.rooms.get(i)[1]));
            JsonObject detail = new JsonObject();
            detail.addProperty("name", seed.get("name").getAsString());
            detail.addProperty("description", seed.get("description").getAsString());
            occupancy.add("detail", detail);
            occupancies.add(occupancy);
            rateJson.add("occupancies", occupancies);
            rateJson.add("cancellationPolicies", cancellation(search, seed, roomNet * rate));
            rateJson.add("policies", seed.get("policies").deepCopy());
            JsonArray countries = new JsonArray();
            for (String[] country : new String[][]{{"US", "United States"}, {"CA", "Canada"}, {"GB", "United Kingdom"}}) {
                JsonObject item = new JsonObject();
                item.addProperty("code", country[0]);
                item.addProperty("name", country[1]);
                countries.add(item);
            }
            rateJson.add("allowedCountries", countries);
            rates.add(rateJson);
        }
        out.add("rates", rates);
        return out;
    }

    /** Free until freeCancelDays before check-in, then the whole room price; a non-refundable rate costs it all from now. */
    static JsonArray cancellation(Search search, JsonObject room, double price) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
        JsonArray rules = new JsonArray();
        Calendar now = Calendar.getInstance();
        Calendar deadline = (Calendar) search.checkIn.clone();
        deadline.add(Calendar.DAY_OF_MONTH, -room.get("freeCancelDays").getAsInt());
        if (room.get("refundable").getAsBoolean() && deadline.after(now)) {
            rules.add(rule("0.00", format.format(now.getTime()), format.format(deadline.getTime())));
            rules.add(rule(money(price), format.format(deadline.getTime()), format.format(search.checkIn.getTime())));
        } else {
            rules.add(rule(money(price), format.format(now.getTime()), format.format(search.checkIn.getTime())));
        }
        JsonObject policy = new JsonObject();
        policy.add("rules", rules);
        JsonArray policies = new JsonArray();
        policies.add(policy);
        return policies;
    }

    static JsonObject rule(String value, String start, String end) {
        JsonObject rule = new JsonObject();
        rule.addProperty("value", value);
        rule.addProperty("valueType", "Amount");
        rule.addProperty("estimatedValue", value);
        rule.addProperty("start", start);
        rule.addProperty("end", end);
        return rule;
    }

    // ------------------------------------------------------------------ reservation

    static Object reserve(SeedData data, JsonObject user, Offer offer, BackendStandIn.Call call) {
        Search search = offer.search;
        double net = stayPrice(search, offer.hotel, offer.room), rate = search.rate;
        if (Math.abs(number(call.param("totalPrice"), -1) - net * rate) > 0.01) {
            return error(409, "The price of this room has changed. Please check it again.");
        }
        JsonElement allocations = parse(call.param("roomsAllocations"));
        if (!allocations.isJsonArray() || allocations.getAsJsonArray().size() != search.rooms.size()) {
            return error(400, "Guest details are missing for some rooms.");
        }
        List<String> guestNames = new ArrayList<>();
        for (JsonElement element : allocations.getAsJsonArray()) {
            JsonArray guests = element.getAsJsonObject().getAsJsonArray("guests");
            if (guests == null || guests.size() == 0) return error(400, "Guest details are missing for some rooms.");
            JsonObject lead = guests.get(0).getAsJsonObject();
            if (string(lead, "firstName", "").isEmpty() || string(lead, "lastName", "").isEmpty()) {
                return error(400, "Guest details are missing for some rooms.");
            }
            guestNames.add(string(lead, "title", "") + " " + string(lead, "firstName", "") + " " + string(lead, "lastName", ""));
        }
        double coinsUsed = Math.max(0, number(call.param("coins_used"), 0)), creditsUsed = Math.max(0, number(call.param("credits_used"), 0));
        double coinsCount = Math.max(0, number(call.param("coins"), 0));
        double creditsUsd = creditsUsed / rate;
        if (creditsUsd > user.get("credits").getAsDouble() + 0.005 || creditsUsd > credits(offer.hotel, net) + 0.005) {
            return error(400, "You can't use that much hotel credit on this room.");
        }
        if (coinsCount > user.get("coins").getAsDouble() || coinsCount > coins(offer.hotel, net)) {
            return error(400, "You can't use that many coins on this room.");
        }
        double toPay = Math.max(0, net * rate - coinsUsed - creditsUsed);
        if (toPay > 0.005 && call.param("data_descriptor1").isEmpty()) return error(402, "Please enter your card details.");

        String orderId = "HB" + (700001 + data.table("hotel_bookings").size());
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        JsonObject row = new JsonObject();
        row.addProperty("order_id", orderId);
        row.addProperty("bookingType", "Hotel");
        row.addProperty("supplierId", offer.hotel.get("providerId").getAsString());
        row.addProperty("cancellationToken", offer.room.get("refundable").getAsBoolean() ? "CXL-" + orderId : "");
        row.addProperty("vendorConfirmationNum", "V-" + orderId);
        row.addProperty("supplierConfirmationNum", "S-" + orderId);
        row.addProperty("reservation_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        row.addProperty("hotel_id", offer.hotel.get("id").getAsString());
        row.addProperty("checkin_date", day.format(search.checkIn.getTime()));
        row.addProperty("checkout_date", day.format(search.checkOut.getTime()));
        row.addProperty("status", "1");
        row.addProperty("is_refundable", offer.room.get("refundable").getAsBoolean() ? "1" : "0");
        row.addProperty("paid_amount", money(toPay / rate));
        row.addProperty("hotel_name", offer.hotel.get("name").getAsString());
        row.addProperty("currency_rate", String.valueOf(rate));
        row.add("coins", used(orderId, "coins", coinsCount, COIN_VALUE_USD));
        row.add("credit", used(orderId, "credit", creditsUsd, creditsUsd));
        JsonArray rooms = new JsonArray();
        for (int i = 0; i < search.rooms.size(); i++) {
            JsonObject room = new JsonObject();
            room.addProperty("id", orderId + "-" + (i + 1));
            room.addProperty("order_id", orderId);
            room.addProperty("hotel_id", offer.hotel.get("id").getAsString());
            room.addProperty("room_ref_id", offer.id + "-" + (i + 1));
            room.addProperty("hotel_name", offer.hotel.get("name").getAsString());
            room.addProperty("room_name", offer.room.get("name").getAsString());
            room.addProperty("room_description", offer.room.get("description").getAsString());
            room.addProperty("guest_name", guestNames.get(i).trim());
            room.addProperty("adults", String.valueOf(search.rooms.get(i)[0]));
            room.addProperty("children", String.valueOf(search.rooms.get(i)[1]));
            room.addProperty("contact", call.param("phone"));
            room.addProperty("per_room_cancellable", offer.room.get("refundable").getAsBoolean() ? "1" : "0");
            room.addProperty("is_online_cancellable", offer.room.get("refundable").getAsBoolean() ? "1" : "0");
            rooms.add(room);
        }
        row.add("rooms", rooms);
        row.add("cancellationPolicy", orderPolicy(cancellation(search, offer.room, net)));
        row.addProperty("customer_id", user.get("customer_id").getAsString());
        row.addProperty("saving", Math.round((publicPrice(offer.hotel, net) - net) * 100) / 100.0);
        data.table("hotel_bookings").add(row);
        user.addProperty("coins", user.get("coins").getAsDouble() - coinsCount);
        user.addProperty("credits", user.get("credits").getAsDouble() - creditsUsd);

        Map<String, Object> booking = new LinkedHashMap<>();
        booking.put("bookingId", orderId);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("status", "confirmed");
        answer.put("bookingResponse", booking);
        return answer;
    }

    /** The rate's cancellation rules as an order keeps them: penalties, each with its window and amount. */
    static JsonObject orderPolicy(JsonArray policies) {
        JsonArray penalties = new JsonArray();
        for (JsonElement element : policies.get(0).getAsJsonObject().getAsJsonArray("rules")) {
            JsonObject rule = element.getAsJsonObject(), window = new JsonObject(), penalty = new JsonObject();
            window.addProperty("start", rule.get("start").getAsString());
            window.addProperty("end", rule.get("end").getAsString());
            penalty.add("window", window);
            penalty.addProperty("supplierValue", rule.get("value").getAsDouble());
            penalty.addProperty("supplierValueType", rule.get("valueType").getAsString());
            penalty.addProperty("calculatedAmount", rule.get("estimatedValue").getAsDouble());
            penalties.add(penalty);
        }
        JsonObject policy = new JsonObject();
        policy.add("penalties", penalties);
        return policy;
    }

    static JsonArray used(String orderId, String type, double amount, double dollars) {
        JsonArray list = new JsonArray();
        if (amount <= 0) return list;
        JsonObject item = new JsonObject();
        item.addProperty("coins", money(amount));
        item.addProperty("type", type);
        item.addProperty("order_id", orderId);
        item.addProperty("dollar_value", money(dollars));
        list.add(item);
        return list;
    }

    // ------------------------------------------------------------------ helpers

    static MockResponse unauthorized() {
        return new MockResponse().setResponseCode(401).setHeader("Content-Type", "application/json")
                .setBody("{\"error\":\"Your session has expired. Please log in again.\",\"status_code\":\"E003\"}");
    }

    static MockResponse error(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error", message);
        body.addProperty("message", message);
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body.toString());
    }

    static JsonObject hotelOf(Search search, String id) {
        for (JsonObject hotel : search.hotels) {
            if (hotel.get("id").getAsString().equals(id)) return hotel;
        }
        return null;
    }

    static String address(JsonObject hotel) {
        return hotel.get("line1").getAsString() + ", " + hotel.get("cityName").getAsString() + ", " + hotel.get("stateCode").getAsString();
    }

    static String chainName(SeedData data, JsonObject hotel) {
        JsonObject chain = data.find("hotel_chains", "code", hotel.get("chainCode").getAsString());
        return chain == null ? "" : chain.get("name").getAsString();
    }

    /** Great-circle miles from the search's place to the hotel. */
    static double distance(Search search, JsonObject hotel) {
        double lat1 = Math.toRadians(search.lat), lat2 = Math.toRadians(hotel.get("lat").getAsDouble());
        double dLat = lat2 - lat1, dLng = Math.toRadians(hotel.get("lng").getAsDouble() - search.lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 3958.8 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The day of "yyyy-MM-dd ...", "yyyy/MM/dd ..." or "MM/dd/yyyy ..." at midnight, or null. */
    static Calendar day(String value) {
        String date = value.trim().split(" ")[0];
        for (String pattern : new String[]{"yyyy-MM-dd", "yyyy/MM/dd", "MM/dd/yyyy"}) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                Calendar calendar = Calendar.getInstance();
                calendar.setTime(format.parse(date));
                return calendar;
            } catch (Exception ignored) {
                // next pattern
            }
        }
        return null;
    }

    static JsonElement parse(String value) {
        try {
            return JsonParser.parseString(value);
        } catch (Exception e) {
            return new com.google.gson.JsonPrimitive(value);
        }
    }

    static JsonObject object(JsonObject parent, String key) {
        return parent != null && parent.has(key) && parent.get(key).isJsonObject() ? parent.getAsJsonObject(key) : new JsonObject();
    }

    static String string(JsonObject parent, String key, String fallback) {
        return parent != null && parent.has(key) && parent.get(key).isJsonPrimitive() ? parent.get(key).getAsString() : fallback;
    }

    static List<String> strings(JsonObject parent, String key) {
        List<String> values = new ArrayList<>();
        if (parent != null && parent.has(key) && parent.get(key).isJsonArray()) {
            for (JsonElement value : parent.getAsJsonArray(key)) values.add(value.getAsString());
        }
        return values;
    }

    static boolean containsIgnoreCase(List<String> values, String value) {
        for (String item : values) {
            if (item.equalsIgnoreCase(value)) return true;
        }
        return false;
    }

    static void increment(Map<String, Integer> counts, String key) {
        counts.put(key, counts.containsKey(key) ? counts.get(key) + 1 : 1);
    }

    static List<String> counts(Map<String, Integer> counts) {
        List<String> out = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) out.add(entry.getKey() + "||" + entry.getValue());
        return out;
    }

    static String or(String value, String fallback) {
        return value == null || value.isEmpty() ? fallback : value;
    }

    static int number(String value) {
        return (int) number(value, 0);
    }

    static double number(String value, double fallback) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return fallback;
        }
    }
}
