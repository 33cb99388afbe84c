package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An option (tour grade) of an activity with its price and age bands.
 */
public class VoTourGrade implements Serializable {

    private String title = "";
    private String price = "";
    private String grade_code = "";
    /**
     * Starts as an empty list rather than null, unlike the list fields of the other reply classes.
     */
    private List<VoAgeBands> ageBands = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getGrade_code() {
        return grade_code;
    }

    public List<VoAgeBands> getAgeBands() {
        return ageBands;
    }
}
