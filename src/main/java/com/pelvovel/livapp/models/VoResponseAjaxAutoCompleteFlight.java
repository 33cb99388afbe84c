/*
 * Wraps the airport suggestions: three status strings starting as "" and an ArrayList of
 * VoResponseAjaxAutoCompleteFlightData entries, each with an id, a label and an airport code.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the airport autocomplete; data is null until set.
 */
public class VoResponseAjaxAutoCompleteFlight implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    private ArrayList<VoResponseAjaxAutoCompleteFlightData> data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the list the object holds, not a copy, so changes a caller makes to it also show up
     * in this reply.
     */
    public ArrayList<VoResponseAjaxAutoCompleteFlightData> getData() {
        return data;
    }
}
