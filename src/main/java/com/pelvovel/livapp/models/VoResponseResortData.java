package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Prices and unit types of a resort. type stays null when absent.
 */
public class VoResponseResortData implements Serializable {

    /**
     * This is text defaulting to "", so parse it before using it as a number.
     */
    private String min_price = "";
    private ArrayList<VoResponseResortsType> type;

    public String getMin_price() {
        return min_price;
    }

    public ArrayList<VoResponseResortsType> getType() {
        return type;
    }
}
