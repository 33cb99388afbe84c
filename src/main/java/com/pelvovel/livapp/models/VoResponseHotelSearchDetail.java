/*
 * Bundles one hotel search result: an error text, the hotel's content, its room list and the
 * search data, each held through simple accessors.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseHotelSearchDetail implements Serializable {

    /**
     * Starts as "" while hotel, rooms and searchData start null, so an error that was never set
     * reads as empty text rather than null.
     */
    private String error = "";
    private VoHotelSearchContentHotels hotel;
    private ArrayList<VoResponseRoomData> rooms;
    private VoResponseSearchData searchData;

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public VoHotelSearchContentHotels getHotel() {
        return hotel;
    }

    public void setHotel(VoHotelSearchContentHotels hotel) {
        this.hotel = hotel;
    }

    public ArrayList<VoResponseRoomData> getRooms() {
        return rooms;
    }

    public void setRooms(ArrayList<VoResponseRoomData> rooms) {
        this.rooms = rooms;
    }

    public VoResponseSearchData getSearchData() {
        return searchData;
    }

    public void setSearchData(VoResponseSearchData searchData) {
        this.searchData = searchData;
    }

}
