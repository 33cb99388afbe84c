package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the flight booking details request; data is null until set.
 */
public class VoBookingDetailsResponse implements Serializable {

    private String success = "";
    private String status_code = "";
    /**
     * message keeps its empty default unless assigned, so reading it needs no null check, while
     * data does.
     */
    private String message = "";
    private VoBookingDetailsDataItems data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public VoBookingDetailsDataItems getData() {
        return data;
    }
}
