package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One room of a hotel room availability check. No caller reads a member of it yet.
 */
public class VoResponseHotelRoomAvailabilityRoomData implements Serializable {

}
