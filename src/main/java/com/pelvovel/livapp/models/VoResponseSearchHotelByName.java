package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to a hotel search by name (getHotelDetailByName), wrapping the result in data.
 */
public class VoResponseSearchHotelByName implements Serializable {

    /**
     * Stays null when the reply carries no result, so test it before use.
     */
    private VoResponseSearchHotelDataByName data;

    public VoResponseSearchHotelDataByName getData() {
        return data;
    }

    public void setData(VoResponseSearchHotelDataByName data) {
        this.data = data;
    }
}
