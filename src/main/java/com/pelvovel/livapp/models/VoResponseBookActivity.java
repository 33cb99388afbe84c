package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the activity booking. uniqid is the booking reference shown to the user; success is
 * "1" when the activity was booked, and status_code "E003" means the login is no longer valid.
 */
public class VoResponseBookActivity implements Serializable {

    /**
     * Compare as "1".equals(getSuccess()), which is false for the default "" and also for a null
     * from the reply.
     */
    private String success = "";
    private String status_code = "";
    private String message = "";
    private String uniqid = "";

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public String getUniqid() {
        return uniqid;
    }
}
