package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the cruise site request; data holds the URL to open.
 */
public class VoResponceCruisesURL implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    /**
     * This starts as "", and an empty string is not a usable URL. Check for empty before opening
     * it.
     */
    private String data = "";

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
