package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Departure or arrival time object of a revalidated fare. The app reads none of its values.
 */
public class VoResponseAirRevalidateFlightTime implements Serializable {
}
