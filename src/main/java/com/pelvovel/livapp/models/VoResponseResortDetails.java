/*
 * Holds the description of one resort as read-only values. Every scalar field is text that starts
 * as "" and the three lists start as null. The class offers getters only, so values arrive through
 * whatever fills the fields from outside, not through this class.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Description of a resort. The lists stay null when absent. address, latitude and longitude place
 * the resort (shown on the Map tab).
 */
public class VoResponseResortDetails implements Serializable {

    private String resort_name = "";
    private String city = "";
    private String country_name = "";
    private String star_rating = "";
    private String description = "";
    private String checkin_time = "";
    private String checkout_time = "";
    private String important_information = "";
    /**
     * The airport values are four separate text fields. distance_km and distance_miles are not
     * derived from each other here, so a caller that shows both relies on the reply keeping them
     * consistent.
     */
    private String airport_name = "";
    private String distance_km = "";
    private String distance_miles = "";
    private String airport_direction = "";
    private String destination_highlights = "";
    private String legacy_highlights = "";
    private String address = "";
    /**
     * latitude and longitude are text, not numbers, so a caller must parse them before placing a
     * map point. Double.parseDouble("") throws NumberFormatException, so an unset value needs a
     * check first.
     */
    private String latitude = "";
    private String longitude = "";
    /**
     * Callers that iterate resorts_images, amenity_name or activity_name must guard against null
     * first, because a for-each over a null list throws NullPointerException.
     */
    private ArrayList<String> resorts_images;
    private ArrayList<String> amenity_name;
    private ArrayList<String> activity_name;

    public String getResort_name() {
        return resort_name;
    }

    public String getCity() {
        return city;
    }

    public String getCountry_name() {
        return country_name;
    }

    public String getStar_rating() {
        return star_rating;
    }

    public String getDescription() {
        return description;
    }

    public String getCheckin_time() {
        return checkin_time;
    }

    public String getCheckout_time() {
        return checkout_time;
    }

    public String getImportant_information() {
        return important_information;
    }

    public String getAirport_name() {
        return airport_name;
    }

    public String getDistance_km() {
        return distance_km;
    }

    public String getDistance_miles() {
        return distance_miles;
    }

    public String getAirport_direction() {
        return airport_direction;
    }

    public String getDestination_highlights() {
        return destination_highlights;
    }

    public String getLegacy_highlights() {
        return legacy_highlights;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public ArrayList<String> getResorts_images() {
        return resorts_images;
    }

    public ArrayList<String> getAmenity_name() {
        return amenity_name;
    }

    public ArrayList<String> getActivity_name() {
        return activity_name;
    }
}
