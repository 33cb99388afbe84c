package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the one-way fare revalidation; data is null until set.
 */
public class VoResponseAirRevalidateOneWay implements Serializable {

    private String success = "";
    private String status_code = "";
    /**
     * Check for null before reading. Unlike most replies here, this one has no message field.
     */
    private VoResponseAirRevalidateOneWayData data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public VoResponseAirRevalidateOneWayData getData() {
        return data;
    }
}
