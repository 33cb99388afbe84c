/*
 * Carries the flight session reply: success and status_code report the outcome, and
 * flight_session_id holds the returned session id. All three are text starting as "", with getters
 * only.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to the flight session request.
 */
public class VoSessionResponse implements Serializable {

    private String success = "";
    private String status_code = "";
    private String flight_session_id = "";

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getFlight_session_id() {
        return flight_session_id;
    }
}
