package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Departure time object of a flight segment. The app reads none of its values.
 */
public class VoFlightDepartureTime implements Serializable {
}
