// Part of the backend stand-in (see BackendStandIn): cars: locations, search, policy, booking.
package com.pelvovel.livapp.standin;

public class CarRoutes {
    static void register(final BackendStandIn server) {
    }
}
