package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to a resort booking (bookResort). success is "1" when the resort was booked, uid is the
 * booking reference and message the text that goes with it; status_code "E003" means the login is
 * no longer valid.
 */
public class VoResposeBookResort implements Serializable {

    /**
     * Compare as text with "1"; the default "" does not count as booked.
     */
    private String success = "";
    /**
     * "E003" means the login is no longer valid.
     */
    private String status_code = "";
    private String message = "";
    private String uid = "";

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public String getUid() {
        return uid;
    }
}
