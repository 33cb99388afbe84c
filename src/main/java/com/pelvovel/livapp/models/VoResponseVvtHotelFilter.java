package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Filter counts of a hotel search. Each entry is "value||count" text.
 */
public class VoResponseVvtHotelFilter implements Serializable {

    /**
     * Split each entry on "||". String.split takes a regex, so write it as "\\|\\|". All three
     * lists start null.
     */
    private ArrayList<String> facilities;
    private ArrayList<String> chainCode;
    private ArrayList<String> starRatings;

    public ArrayList<String> getFacilities() {
        return facilities;
    }

    public ArrayList<String> getChainCode() {
        return chainCode;
    }

    public ArrayList<String> getStarRatings() {
        return starRatings;
    }
}
