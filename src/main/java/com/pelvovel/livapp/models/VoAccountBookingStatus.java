package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Booking status object of an activity booking. The app reads none of its values.
 */
public class VoAccountBookingStatus implements Serializable {
}
