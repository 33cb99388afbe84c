package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the booking list request (flights, cars, activities, vacation rentals); data is null
 * until set.
 */
public class VoBookingResponse implements Serializable {

    private String success = "";
    private String status_code = "";
    /**
     * One list holds every booking kind. A null list is not the same as an empty list of bookings.
     */
    private List<VoBookingDataItems> data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public List<VoBookingDataItems> getData() {
        return data;
    }
}
