/*
 * Car booking details reply kept as read-only data: getters only, no setters, and the three text
 * fields start as empty text rather than null.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the car booking details request; booking_data is null until set.
 */
public class VoCarBookDetailsResponse implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    private VoCarBookDetailsDataItems booking_data;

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
     * Can return null, so check it before reading its values.
     */
    public VoCarBookDetailsDataItems getBooking_data() {
        return booking_data;
    }
}
