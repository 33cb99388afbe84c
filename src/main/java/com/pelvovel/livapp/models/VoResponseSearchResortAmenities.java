/*
 * Holds one amenity name plus isSelected and isFinalSelected flags; both flags start false and
 * neither setter touches the other. The name, read through getAmenityName, defaults to the empty
 * string.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseSearchResortAmenities implements Serializable{

        private String amenity_name = "";
    boolean isSelected = false,isFinalSelected=false;

    public void setAmenityName(String amenity_name) {
        this.amenity_name = amenity_name;
    }
    public String getAmenityName() {
        return amenity_name;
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
