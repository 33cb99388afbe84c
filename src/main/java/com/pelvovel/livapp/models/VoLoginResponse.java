package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of log-in, log-out, forgot-password and change-password. data is filled by log-in only
 * and is null until set.
 */
public class VoLoginResponse implements Serializable {

    /**
     * All status fields start as "" and have no setters, so callers can compare them without a
     * null check.
     */
    private String success = "";
    private String status_code = "";
    private String message = "";
    /**
     * This is the only field without a default, so check it for null before reading any login
     * data.
     */
    private VoLoginData data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public VoLoginData getData() {
        return data;
    }
}
