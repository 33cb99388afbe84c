/*
 * Carries a resort search result: seven String status and summary values, the resort entries, and
 * lists for locality, resort names, ratings, bedrooms, amenities and activities. Each String
 * starts as the empty string, while every list is null until its setter runs, so callers must
 * check for null before iterating. Amenity, activity and bedroom elements carry isSelected and
 * isFinalSelected flags, so selection state is stored on the elements of those lists.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseSearchResort implements Serializable {

    /**
     * This one declaration gives all seven fields package-private access, unlike the private
     * lists, so other classes in the package can set them directly. min_price, max_price, bedmax
     * and total_week stay text and need parsing before any numeric use.
     */
    String success = "", min_price = "", max_price = "", bedmax = "", total_week = "",status_code="",message="";
    private ArrayList<VoResponseSearchResortListData> resort_data;
    private ArrayList<VoResponseSearchResortLocality> locality;
    /**
     * Names in this list are plain Strings, not VoResponseSearchResortName objects, so its entries
     * carry no selection flags.
     */
    private ArrayList<String> resport_name;
    private ArrayList<VoResponseSearchResortRating> resortRating ;
    private ArrayList<VoResponseSearchResortBedRoom> resortbedroom ;

    private ArrayList<VoResponseSearchResortAmenities> amenities ;

    public ArrayList<VoResponseSearchResortAmenities> getAmenities() {
        return amenities;
    }

    /**
     * Stores the caller's list itself, as every list setter here does, so changes the caller makes
     * later show through the getter.
     */
    public void setAmenities(ArrayList<VoResponseSearchResortAmenities> amenities) {
        this.amenities = amenities;
    }

    public ArrayList<VoResponseSearchResortActivities> getActivities() {
        return activities;
    }

    public void setActivities(ArrayList<VoResponseSearchResortActivities> activities) {
        this.activities = activities;
    }

    private ArrayList<VoResponseSearchResortActivities> activities;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMin_price() {
        return min_price;
    }

    public void setMin_price(String min_price) {
        this.min_price = min_price;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getBedmax() {
        return bedmax;
    }

    public void setBedmax(String bedmax) {
        this.bedmax = bedmax;
    }

    public String getTotal_week() {
        return total_week;
    }

    public void setTotal_week(String total_week) {
        this.total_week = total_week;
    }

    public ArrayList<VoResponseSearchResortListData> getResort_data() {
        return resort_data;
    }

    public void setResort_data(ArrayList<VoResponseSearchResortListData> resort_data) {
        this.resort_data = resort_data;
    }

    public ArrayList<VoResponseSearchResortLocality> getLocality() {
        return locality;
    }

    public void setLocality(ArrayList<VoResponseSearchResortLocality> locality) {
        this.locality = locality;
    }

    public ArrayList<String> getResport_name() {
        return resport_name;
    }

    public void setResport_name(ArrayList<String> resport_name) {
        this.resport_name = resport_name;
    }

    public ArrayList<VoResponseSearchResortRating> getResortRating() {
        return resortRating;
    }

    public void setResortRating(ArrayList<VoResponseSearchResortRating> resortRating) {
        this.resortRating = resortRating;
    }

    public ArrayList<VoResponseSearchResortBedRoom> getResortbedroom() {
        return resortbedroom;
    }

    public void setResortbedroom(ArrayList<VoResponseSearchResortBedRoom> resortbedroom) {
        this.resortbedroom = resortbedroom;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

}
