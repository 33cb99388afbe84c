package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to a hotel detail request (searchHotelDetails), wrapping the detail in data.
 */
public class VoResponseHotelDetail implements Serializable {

    /**
     * Stays null when the reply carries no detail, so test it before use.
     */
    private VoResponseHotelDetailData data;

    public VoResponseHotelDetailData getData() {
        return data;
    }

    public void setData(VoResponseHotelDetailData data) {
        this.data = data;
    }
}
