/*
 * Holds one hotel chain filter option: its name and a total as strings, plus two selection flags
 * that both start false.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoFilterHotelChains implements Serializable {
    String strHotelChains = "";
    /**
     * The total is text, so callers must convert it before counting or comparing.
     */
    String strHotelChainsTotal = "";
    boolean isSelected = false;
    /**
     * This is a second, independent flag. Setting isSelected never changes it, and the reverse is
     * also true.
     */
    boolean isFinalSelected = false;

    public String getStrHotelChains() {
        return strHotelChains;
    }

    public void setStrHotelChains(String strHotelChains) {
        this.strHotelChains = strHotelChains;
    }

    public String getStrHotelChainsTotal() {
        return strHotelChainsTotal;
    }

    public void setStrHotelChainsTotal(String strHotelChainsTotal) {
        this.strHotelChainsTotal = strHotelChainsTotal;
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
