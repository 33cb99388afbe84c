package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to a car booking: status fields as Strings ("" until set) and the booked car in data,
 * which stays null when absent.
 */
public class VoResponseBookCar implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    /**
     * This is the only field without a default. Check success first, then check data for null
     * before reading the car.
     */
    private VoResponseBookCarData data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public VoResponseBookCarData getData() {
        return data;
    }
}
