package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the activity booking details request; booking_data is null until set.
 */
public class VoAccountActivityDetailsResp implements Serializable {

    private String success = "";
    private String status_code = "";
    private VoAccountBookingData booking_data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    /**
     * Returns the held object itself, not a copy. Its type must also be serializable for this
     * reply to be written out.
     */
    public VoAccountBookingData getBooking_data() {
        return booking_data;
    }
}
