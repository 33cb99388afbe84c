/*
 * Pairs a vendor class name with two selection flags, isSelected and isFinalSelected, which both
 * start false and are set independently.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoCarVendorClass implements Serializable {

    /**
     * The field and its accessors keep the spelling strCarVendoeClassName, so callers must use it
     * exactly.
     */
    String strCarVendoeClassName = "";
    boolean isSelected = false;
    boolean isFinalSelected = false;


    public boolean isSelected() {
        return isSelected;
    }

    /**
     * Writes only isSelected; isFinalSelected keeps whatever value it had.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isFinalSelected() {
        return isFinalSelected;
    }

    public void setFinalSelected(boolean finalSelected) {
        isFinalSelected = finalSelected;
    }

    public String getStrCarVendoeClassName() {
        return strCarVendoeClassName;
    }

    public void setStrCarVendoeClassName(String strCarVendoeClassName) {
        this.strCarVendoeClassName = strCarVendoeClassName;
    }
}
