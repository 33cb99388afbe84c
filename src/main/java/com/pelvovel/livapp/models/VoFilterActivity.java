/*
 * Holds the state of an activity filter: the full price bounds, the chosen price sub-range, a list
 * of activity matrix entries and a category flag. The fields have package access, so classes in
 * this package can read or write them directly without the accessors.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoFilterActivity implements Serializable {
    /**
     * All four prices start at 0, so until they are set both the full range and the chosen range
     * are 0 to 0. No setter checks that a min stays at or below its max, or that the chosen range
     * lies inside the full one.
     */
    int intMinPrice = 0;
    int intMaxPrice = 0;
    int intSelectedMinPrice = 0;
    int intSelectedMaxPrice = 0;
    /**
     * Starts as an empty list, not null. The getter returns this same list, so callers can change
     * it in place.
     */
    List<VoResponceActivityMatrix> voResponceActivityMatrices = new ArrayList<>();
    /**
     * This flag is separate from the list, so clearing the matrices does not reset it.
     */
    boolean isCategorySelected = false;

    public int getIntMinPrice() {
        return intMinPrice;
    }

    public void setIntMinPrice(int intMinPrice) {
        this.intMinPrice = intMinPrice;
    }

    public int getIntMaxPrice() {
        return intMaxPrice;
    }

    public void setIntMaxPrice(int intMaxPrice) {
        this.intMaxPrice = intMaxPrice;
    }

    public int getIntSelectedMinPrice() {
        return intSelectedMinPrice;
    }

    public void setIntSelectedMinPrice(int intSelectedMinPrice) {
        this.intSelectedMinPrice = intSelectedMinPrice;
    }

    public int getIntSelectedMaxPrice() {
        return intSelectedMaxPrice;
    }

    public void setIntSelectedMaxPrice(int intSelectedMaxPrice) {
        this.intSelectedMaxPrice = intSelectedMaxPrice;
    }

    public boolean isCategorySelected() {
        return isCategorySelected;
    }

    public void setCategorySelected(boolean categorySelected) {
        isCategorySelected = categorySelected;
    }

    public List<VoResponceActivityMatrix> getVoResponceActivityMatrices() {
        return voResponceActivityMatrices;
    }

    /**
     * Replaces the reference without copying, so the caller's list and this filter share later
     * changes.
     */
    public void setVoResponceActivityMatrices(List<VoResponceActivityMatrix> voResponceActivityMatrices) {
        this.voResponceActivityMatrices = voResponceActivityMatrices;
    }
}
