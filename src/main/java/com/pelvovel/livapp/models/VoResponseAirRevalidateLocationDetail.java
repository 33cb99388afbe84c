/*
 * Keeps six read-only text values for one flight: the airline, the cabin class code, and a
 * date-time plus a time for both departure and arrival.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One flight of a revalidated fare.
 */
public class VoResponseAirRevalidateLocationDetail implements Serializable {

    private String flightAirline = "";
    private String cabinClassCode = "";
    /**
     * The date-time and the time are separate fields, and this class derives neither from the
     * other, so each one is read on its own and may be "" independently.
     */
    private String departureDateTime = "";
    private String departureTime = "";
    private String arrivalDateTime = "";
    private String arrivalTime = "";

    public String getFlightAirline() {
        return flightAirline;
    }

    public String getCabinClassCode() {
        return cabinClassCode;
    }

    public String getDepartureDateTime() {
        return departureDateTime;
    }

    public String getDepartureTime() {
        return departureTime;
    }

    public String getArrivalDateTime() {
        return arrivalDateTime;
    }

    public String getArrivalTime() {
        return arrivalTime;
    }
}
