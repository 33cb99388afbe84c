package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Content part of a hotel room availability check. No caller reads a member of it yet.
 */
public class VoResponseHotelRoomAvailabilityContentData implements Serializable {

}
