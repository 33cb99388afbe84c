package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to a room availability check (checkHotelRoomAvailability), wrapping the result in data.
 */
public class VoResponseHotelRoomAvailability implements Serializable {

    /**
     * Stays null when the reply carries no result, so test it before use.
     */
    private VoResponseHotelRoomAvailabilityData data;

    public VoResponseHotelRoomAvailabilityData getData() {
        return data;
    }

    public void setData(VoResponseHotelRoomAvailabilityData data) {
        this.data = data;
    }
}
