/*
 * Groups resort results: an all_inclusive text value and two lists, resort_data and
 * resort_details, each replaced whole by its setter.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseResortDetailsData implements Serializable {

    /**
     * No access modifier, so code in the same package can read or write it without the accessors.
     * It starts as "" while both lists start null.
     */
    String all_inclusive = "";
    private ArrayList<VoResponseResortData> resort_data;
    private ArrayList<VoResponseResortDetails> resort_details;

    public String getAll_inclusive() {
        return all_inclusive;
    }

    public void setAll_inclusive(String all_inclusive) {
        this.all_inclusive = all_inclusive;
    }

    public ArrayList<VoResponseResortDetails> getResort_details() {
        return resort_details;
    }

    public void setResort_details(ArrayList<VoResponseResortDetails> resort_details) {
        this.resort_details = resort_details;
    }

    public ArrayList<VoResponseResortData> getResort_data() {
        return resort_data;
    }

    public void setResort_data(ArrayList<VoResponseResortData> resort_data) {
        this.resort_data = resort_data;
    }
}
