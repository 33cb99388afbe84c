// Part of the backend stand-in (see BackendStandIn): the member's account: bookings, booking details, saved passengers, profile, password, currencies.
package com.pelvovel.livapp.standin;

public class AccountRoutes {
    static void register(final BackendStandIn server) {
    }
}
