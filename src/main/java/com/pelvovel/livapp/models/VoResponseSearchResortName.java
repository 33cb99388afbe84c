/*
 * Holds one resort name, defaulting to the empty string, with isSelected and isFinalSelected flags
 * that both start false. The flags are package-private, and each setter changes only its own flag.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseSearchResortName implements Serializable {
    private String resortName = "";
    boolean isSelected = false,isFinalSelected=false;

    public String getResortName() {
        return resortName;
    }

    public void setResortName(String resortName) {
        this.resortName = resortName;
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
