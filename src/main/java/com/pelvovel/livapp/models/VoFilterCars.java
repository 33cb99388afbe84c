/*
 * Holds the state of a car search filter: full price bounds, the chosen price sub-range, car class
 * and vendor lists each with its own flag, and one selected feature string. The fields have
 * package access, so same-package code can bypass the accessors. Nothing here links the values, so
 * each one is set on its own.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoFilterCars implements Serializable {

    /**
     * Prices start at 0, so an untouched filter has both the full range and the chosen range at 0
     * to 0. No setter keeps min at or below max.
     */
    int intMinPrice = 0;
    int intMaxPrice = 0;
    int intSelectedMinPrice = 0;
    int intSelectedMaxPrice = 0;
    /**
     * Each list is paired with a boolean, but they are separate fields, so emptying a list leaves
     * its flag as it was.
     */
    List<VoCarClass> voCarClasses = new ArrayList<>();
    boolean isCarClassselected = false;
    List<VoCarVendorClass> voCarVendorClass = new ArrayList<>();
    boolean isCarVendorClassselected = false;
    /**
     * A single string rather than a list, so it holds at most one chosen feature value. It starts
     * empty.
     */
    String strSelectedCarFeture = "";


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

    /**
     * Returns the stored list itself, so edits by the caller change this filter.
     */
    public List<VoCarClass> getVoCarClasses() {
        return voCarClasses;
    }

    /**
     * Stores the reference as given. Passing null makes the getter return null.
     */
    public void setVoCarClasses(List<VoCarClass> voCarClasses) {
        this.voCarClasses = voCarClasses;
    }

    public boolean isCarClassselected() {
        return isCarClassselected;
    }

    public void setCarClassselected(boolean carClassselected) {
        isCarClassselected = carClassselected;
    }

    public List<VoCarVendorClass> getVoCarVendorClass() {
        return voCarVendorClass;
    }

    public void setVoCarVendorClass(List<VoCarVendorClass> voCarVendorClass) {
        this.voCarVendorClass = voCarVendorClass;
    }

    public boolean isCarVendorClassselected() {
        return isCarVendorClassselected;
    }

    public void setCarVendorClassselected(boolean carVendorClassselected) {
        isCarVendorClassselected = carVendorClassselected;
    }

    public String getStrSelectedCarFeture() {
        return strSelectedCarFeture;
    }

    public void setStrSelectedCarFeture(String strSelectedCarFeture) {
        this.strSelectedCarFeture = strSelectedCarFeture;
    }
}
