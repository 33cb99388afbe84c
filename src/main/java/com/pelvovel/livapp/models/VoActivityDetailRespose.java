/*
 * Serializable response bean for an activity lookup: a message, status text, product code and age
 * band, the available dates as strings, a nested activity-detail object and a list of tour grades.
 * It only stores and returns values; its strings and lists start empty, and activity_data starts
 * as null.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoActivityDetailRespose implements Serializable
{

    private String message = "";

    private String status_code = "";

    private String productcode = "";

    private String age_band = "";

    /**
     * Dates are stored as raw strings in list order; no parsing or sorting happens here.
     */
    private List<String> date_data = new ArrayList<>();

    /**
     * Null until set, so callers must check it before reading activity details.
     */
    private VoActivityDetailsdata activity_data;

    private List<VoTourGrade> tour_grade = new ArrayList<>();

    private String success = "";

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getProductcode() {
        return productcode;
    }

    public void setProductcode(String productcode) {
        this.productcode = productcode;
    }

    public List<String> getDate_data() {
        return date_data;
    }

    public void setDate_data(List<String> date_data) {
        this.date_data = date_data;
    }

    public List<VoTourGrade> getTour_grade() {
        return tour_grade;
    }

    public void setTour_grade(List<VoTourGrade> tour_grade) {
        this.tour_grade = tour_grade;
    }

    public VoActivityDetailsdata getActivity_data() {
        return activity_data;
    }

    public void setActivity_data(VoActivityDetailsdata activity_data) {
        this.activity_data = activity_data;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getAge_band() {
        return age_band;
    }

    public void setAge_band(String age_band) {
        this.age_band = age_band;
    }

    @Override
    public String toString()
    {
        // status_code does not appear in this output.
        return "ClassPojo [message = "+message+", productcode = "+productcode+", date_data = "+date_data+", tour_grade = "+tour_grade+", activity_data = "+activity_data+", success = "+success+", age_band = "+age_band+"]";
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }
}
