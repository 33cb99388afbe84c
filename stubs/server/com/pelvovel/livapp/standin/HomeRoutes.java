// Part of the backend stand-in (see BackendStandIn): home, drawer and membership features (LIV List, cruises, contact pages, QR code, photobook, notifications).
package com.pelvovel.livapp.standin;

public class HomeRoutes {
    static void register(final BackendStandIn server) {
    }
}
