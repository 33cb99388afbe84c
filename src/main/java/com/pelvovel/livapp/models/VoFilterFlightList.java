/*
 * Represents one flight entry in a filter list: name, ID and price as strings, plus a selection
 * flag that starts false. The price is text, so sorting or comparing entries by price needs
 * conversion by the caller.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoFilterFlightList implements Serializable {
    String strFlightName = "";
    String strFlightID = "";
    String strPrice = "";

    /**
     * Accessed through isSelected and setSelected. Nothing else in the class reads or changes this
     * flag.
     */
    boolean isSelected = false;


    public String getStrFlightName() {
        return strFlightName;
    }

    public void setStrFlightName(String strFlightName) {
        this.strFlightName = strFlightName;
    }

    public String getStrFlightID() {
        return strFlightID;
    }

    public void setStrFlightID(String strFlightID) {
        this.strFlightID = strFlightID;
    }

    public String getStrPrice() {
        return strPrice;
    }

    public void setStrPrice(String strPrice) {
        this.strPrice = strPrice;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
