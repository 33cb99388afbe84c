package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to the hotel search start (api/search: status with the search and correlation ids) and to
 * the map request (api/getMapPoints: one entry per hotel of the search with id, name, address,
 * geoCode, distance and netPrice). Lists and objects are null when absent.
 */
public class VoResponseHotelSearchInit implements Serializable {

    /**
     * One class serves two replies: api/search fills status and api/getMapPoints fills hotels, so
     * either may be null depending on which request was made.
     */
    private VoHotelSearchContentStatus status;
    private ArrayList<VoHotelSearchContentHotels> hotels;

    public VoHotelSearchContentStatus getStatus() {
        return status;
    }

    public ArrayList<VoHotelSearchContentHotels> getHotels() {
        return hotels;
    }
}
