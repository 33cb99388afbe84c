/*
 * Represents one row of the resort search list: identity and display text, numeric values kept as
 * text, and three nested lists of resort types, amenities and activities. All of it is read
 * through getters only.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A resort of the resort search list. star_rating and min_price are numeric text; the lists
 * stay null when absent.
 */
public class VoResponseSearchResortListData implements Serializable {

    private String resort_id = "";
    private String resort_name = "";
    private String address = "";
    private String location_details = "";
    /**
     * Parse star_rating and min_price before sorting or comparing them, because as text "10"
     * orders before "9".
     */
    private String star_rating = "";
    private String image = "";
    private String min_price = "";
    private String session_id = "";
    /**
     * Each of type, amenities and activities holds its own element class. A null list and an empty
     * list are different states that callers must both handle.
     */
    private ArrayList<VoResponseSearchResortType> type;
    private ArrayList<VoResponseSearchResortAmenities> amenities;
    private ArrayList<VoResponseSearchResortActivities> activities;

    public String getResort_id() {
        return resort_id;
    }

    public String getResort_name() {
        return resort_name;
    }

    public String getAddress() {
        return address;
    }

    public String getLocation_details() {
        return location_details;
    }

    public String getStar_rating() {
        return star_rating;
    }

    public String getImage() {
        return image;
    }

    public String getMin_price() {
        return min_price;
    }

    public String getSession_id() {
        return session_id;
    }

    public ArrayList<VoResponseSearchResortType> getType() {
        return type;
    }

    public ArrayList<VoResponseSearchResortAmenities> getAmenities() {
        return amenities;
    }

    public ArrayList<VoResponseSearchResortActivities> getActivities() {
        return activities;
    }
}
