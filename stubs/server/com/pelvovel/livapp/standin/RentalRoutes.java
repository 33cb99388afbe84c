// Part of the backend stand-in (see BackendStandIn): vacation rentals: regions, destinations, resorts, details, booking.
package com.pelvovel.livapp.standin;

public class RentalRoutes {
    static void register(final BackendStandIn server) {
    }
}
