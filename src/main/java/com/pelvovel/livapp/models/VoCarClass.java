/*
 * Pairs a car class name with two flags, isSelected and isFinalSelected, which both start false.
 * Nothing here makes setting one flag change the other.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoCarClass implements Serializable {

    String strCarClassName = "";
    boolean isSelected = false;
    boolean isFinalSelected = false;

    public String getStrCarClassName() {
        return strCarClassName;
    }

    public void setStrCarClassName(String strCarClassName) {
        this.strCarClassName = strCarClassName;
    }

    public boolean isSelected() {
        return isSelected;
    }

    /**
     * The setter is named setSelected while the field is isSelected, matching the boolean-property
     * naming of the isSelected() getter.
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
}
