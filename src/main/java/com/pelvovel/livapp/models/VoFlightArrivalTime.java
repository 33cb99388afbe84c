package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Arrival time object of a flight segment. The app reads none of its values.
 */
public class VoFlightArrivalTime implements Serializable {
}
