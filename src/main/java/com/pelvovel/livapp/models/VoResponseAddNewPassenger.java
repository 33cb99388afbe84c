/*
 * Carries only success, status_code and message, each starting as "" and readable but not
 * settable. It returns no passenger data, so callers see only these status values.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of adding, updating and deleting a saved passenger.
 */
public class VoResponseAddNewPassenger implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }
}
