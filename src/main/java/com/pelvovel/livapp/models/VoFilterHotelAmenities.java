/*
 * Holds one hotel amenity filter option: its label and a total as strings, plus two selection
 * flags that both start false.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoFilterHotelAmenities implements Serializable {
    String strAmenities = "";
    /**
     * The total is text, so callers must convert it before counting or comparing.
     */
    String strAmenitiesTotal = "";
    boolean isSelected = false;
    /**
     * This is a second, independent flag. Setting isSelected never changes it, and the reverse is
     * also true.
     */
    boolean isFinalSelected = false;

    public String getStrAmenities() {
        return strAmenities;
    }

    public void setStrAmenities(String strAmenities) {
        this.strAmenities = strAmenities;
    }

    public String getStrAmenitiesTotal() {
        return strAmenitiesTotal;
    }

    public void setStrAmenitiesTotal(String strAmenitiesTotal) {
        this.strAmenitiesTotal = strAmenitiesTotal;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isFinalSelected() {
        return isFinalSelected;
    }

    public void setFinalSelected(boolean finalSelected) {
        isFinalSelected = finalSelected;
    }
}
