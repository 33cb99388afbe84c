package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to a booking policy request; data holds the policy text (HTML) shown in a web view.
 */
public class VoResponseBookingPolicy implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    /**
     * This starts as "", so check for empty before loading it into the web view.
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
