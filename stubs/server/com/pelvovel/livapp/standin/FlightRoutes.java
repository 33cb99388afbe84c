// Part of the backend stand-in (see BackendStandIn): flights: session, airports, searches, revalidation, coins, baggage, policies, booking.
package com.pelvovel.livapp.standin;

public class FlightRoutes {
    static void register(final BackendStandIn server) {
    }
}
