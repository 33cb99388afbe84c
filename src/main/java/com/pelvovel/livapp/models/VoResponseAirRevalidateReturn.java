package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the round-trip fare revalidation; data is null until set.
 */
public class VoResponseAirRevalidateReturn implements Serializable {

    private String success = "";
    private String status_code = "";
    /**
     * Check for null before reading. Like the one-way reply, this one has no message field.
     */
    private VoResponseAirRevalidateReturnData data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public VoResponseAirRevalidateReturnData getData() {
        return data;
    }
}
