/*
 * Holds one hotel rating filter option: its rating and a total as strings, plus two selection
 * flags that both start false.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoFilterHotelRating implements Serializable {
    /**
     * The rating is text, so ordering ratings numerically needs the caller to convert it first.
     */
    String strHotelRating = "";
    String strHotelRatingTotal = "";
    boolean isSelected = false;
    /**
     * This is a second, independent flag. Setting isSelected never changes it, and the reverse is
     * also true.
     */
    boolean isFinalSelected = false;

    public String getStrHotelRating() {
        return strHotelRating;
    }

    public void setStrHotelRating(String strHotelRating) {
        this.strHotelRating = strHotelRating;
    }

    public String getStrHotelRatingTotal() {
        return strHotelRatingTotal;
    }

    public void setStrHotelRatingTotal(String strHotelRatingTotal) {
        this.strHotelRatingTotal = strHotelRatingTotal;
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
