package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One activity category of the activity search, used as a filter option. The two flags are kept
 * by the app, not sent by the server: selected is the pending choice, finalSelected the applied
 * one.
 */
public class VoResponceActivityMatrix implements Serializable {

    private String name = "";
    /**
     * Both flags start false on every parsed item, so choices are lost when the list is fetched
     * again.
     */
    private boolean selected = false;
    /**
     * This flag is independent of selected. Nothing here keeps the two in step, so the caller
     * copies one to the other.
     */
    private boolean finalSelected = false;

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isFinalSelected() {
        return finalSelected;
    }

    public void setFinalSelected(boolean finalSelected) {
        this.finalSelected = finalSelected;
    }
}
