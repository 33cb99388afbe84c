/*
 * Holds one activity name with two selection flags that start false and are set independently of
 * each other. The name defaults to the empty string, and its accessors are named ActivityName
 * although the field is activity_name.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseSearchResortActivities implements Serializable{
        private String activity_name = "";
    boolean isSelected = false,isFinalSelected=false;

    public void setActivityName(String activity_name) {
        this.activity_name = activity_name;
    }
    public String getActivityName() {
        return activity_name;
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
