package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Booking data of a hotel or resort booking. No caller reads a member of it yet.
 */
public class VoResponseBookHotelData implements Serializable {

}
