/*
 * Describes one penalty of a cancellation policy: a time window, a supplier value with its type,
 * and a calculated amount. The two floats start at 0 and the type starts as "". The window stays
 * null until it is set.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoBookingHotelsRoomPolicyPenalties implements Serializable {
    VoBookingHotelsRoomPolicyWindows window;
    /**
     * A float holds amounts only approximately; for example, 0.1f is not exact, so displayed
     * values or sums may show rounding.
     */
    float supplierValue = 0;
    String supplierValueType = "";
    float calculatedAmount = 0;


    public VoBookingHotelsRoomPolicyWindows getWindow() {
        return window;
    }

    public void setWindow(VoBookingHotelsRoomPolicyWindows window) {
        this.window = window;
    }

    public float getSupplierValue() {
        return supplierValue;
    }

    public void setSupplierValue(float supplierValue) {
        this.supplierValue = supplierValue;
    }

    public String getSupplierValueType() {
        return supplierValueType;
    }

    public void setSupplierValueType(String supplierValueType) {
        this.supplierValueType = supplierValueType;
    }

    public float getCalculatedAmount() {
        return calculatedAmount;
    }

    public void setCalculatedAmount(float calculatedAmount) {
        this.calculatedAmount = calculatedAmount;
    }

    /**
     * The window's start and end are plain strings starting as "". Nothing here parses them or
     * checks that start comes before end. Creating a window needs an enclosing penalty instance,
     * as in penalty.new VoBookingHotelsRoomPolicyWindows().
     */
    public class VoBookingHotelsRoomPolicyWindows implements Serializable {
        String start = "";
        String end = "";

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }
}
