package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to the vacation rental location request: the regions in data (null when absent).
 */
public class VoResponseVacationRentalLocation implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    /**
     * Null, not empty, when the reply holds no regions; check it before iterating.
     */
    private ArrayList<VoResponseVacationRentalRegion> data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<VoResponseVacationRentalRegion> getData() {
        return data;
    }
}
