/*
 * Wraps the passenger details reply: three status strings that start as "" and a list of
 * VoPassengersDetailsDataItem records.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the passenger details request; data is null until set.
 */
public class VoPassengersDetailsResponse implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    /**
     * No default list is created, so a caller must check for null before looping over the records.
     */
    private List<VoPassengersDetailsDataItem> data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public List<VoPassengersDetailsDataItem> getData() {
        return data;
    }
}
