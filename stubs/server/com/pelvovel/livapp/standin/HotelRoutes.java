// Part of the backend stand-in (see BackendStandIn): hotels: autocomplete, search, content, prices, filters, map points, rooms, states, booking.
package com.pelvovel.livapp.standin;

public class HotelRoutes {
    static void register(final BackendStandIn server) {
    }
}
