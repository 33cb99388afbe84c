/*
 * Serializable value holder for one resort unit type: bedroom and bathroom counts, occupancy
 * values, an average nightly rate and a list of rooms. Each field has a plain getter and setter
 * pair with no conversion or checks.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

@SuppressWarnings("unused")
public class VoResponseSearchResortType implements Serializable {
    /**
     * Counts and occupancy are kept as strings, so callers must parse them before arithmetic;
     * these fields start null, while avg_night_rate starts as "".
     */
    private String no_of_bedroom,no_of_bedroom_name;
    private String no_of_bathroom;
    private String max_occupancy;
    private String privacy_occupancy;
    private String avg_night_rate="";

    /**
     * Null until setRoom runs; the setter keeps the caller's list itself, so later changes to that
     * list show through getRoom.
     */
    private ArrayList<VoResponseSearchResortRoom> room;
    public String getNo_of_bedroom() {
        return no_of_bedroom;
    }

    public void setNo_of_bedroom(String no_of_bedroom) {
        this.no_of_bedroom = no_of_bedroom;
    }

    public String getNo_of_bedroom_name() {
        return no_of_bedroom_name;
    }

    public void setNo_of_bedroom_name(String no_of_bedroom_name) {
        this.no_of_bedroom_name = no_of_bedroom_name;
    }

    public String getNo_of_bathroom() {
        return no_of_bathroom;
    }

    public void setNo_of_bathroom(String no_of_bathroom) {
        this.no_of_bathroom = no_of_bathroom;
    }

    public String getMax_occupancy() {
        return max_occupancy;
    }

    public void setMax_occupancy(String max_occupancy) {
        this.max_occupancy = max_occupancy;
    }

    public String getPrivacy_occupancy() {
        return privacy_occupancy;
    }

    public void setPrivacy_occupancy(String privacy_occupancy) {
        this.privacy_occupancy = privacy_occupancy;
    }

    public ArrayList<VoResponseSearchResortRoom> getRoom() {
        return room;
    }

    public void setRoom(ArrayList<VoResponseSearchResortRoom> room) {
        this.room = room;
    }

    public String getAvg_night_rate() {
        return avg_night_rate;
    }

    public void setAvg_night_rate(String avg_night_rate) {
        this.avg_night_rate = avg_night_rate;
    }
}
