/*
 * Bundles one room-availability reply: the room data, the search data behind it and the hotel.
 * Each is a reference with no initializer, so any of the three may be null until its setter runs.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseCheckRoomAvailability implements Serializable {


    private VoCheckOutRoom rooms;
    private VoResponseSearchData searchData;
    private VoHotelSearchContentHotels hotel;

    public VoCheckOutRoom getRooms() {
        return rooms;
    }

    public void setRooms(VoCheckOutRoom rooms) {
        this.rooms = rooms;
    }

    public VoHotelSearchContentHotels getHotel() {
        return hotel;
    }

    public void setHotel(VoHotelSearchContentHotels hotel) {
        this.hotel = hotel;
    }

    public VoResponseSearchData getSearchData() {
        return searchData;
    }

    public void setSearchData(VoResponseSearchData searchData) {
        this.searchData = searchData;
    }
}
