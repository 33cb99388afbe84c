package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to a hotel search (searchHotelBasedOnParameters, filtersWithListing), wrapping the
 * result in data.
 */
public class VoResponseSearchHotel implements Serializable {

    /**
     * Stays null when the reply carries no result, so test it before use.
     */
    private VoResponseSearchHotelData data;

    public VoResponseSearchHotelData getData() {
        return data;
    }

    public void setData(VoResponseSearchHotelData data) {
        this.data = data;
    }
}
