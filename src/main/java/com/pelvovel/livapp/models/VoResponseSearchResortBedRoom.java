/*
 * Holds one bedroom option as a unit value and a unit name, both Strings that stay null until set,
 * plus isSelected and isFinalSelected flags that start false and change independently.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseSearchResortBedRoom implements Serializable{

    /**
     * Kept as text, so comparing it with a bedroom count needs a null check and parsing first.
     */
    private String unit_value;
    private String unit_name;
    boolean isSelected = false,isFinalSelected=false;

    public void setUnitValue(String unit_value) {
        this.unit_value = unit_value;
    }
    public String getUnitValue() {
        return unit_value;
    }


    public void setUnitName(String unit_name) {
        this.unit_name = unit_name;
    }
    public String getUnitName() {
        return unit_name;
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
