// Part of the backend stand-in (see BackendStandIn): activities: destinations, search, details, availability, booking.
package com.pelvovel.livapp.standin;

public class ActivityRoutes {
    static void register(final BackendStandIn server) {
    }
}
