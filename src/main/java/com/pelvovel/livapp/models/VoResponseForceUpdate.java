package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to the app version check: update and flag are "1" when an update is offered or required.
 */
public class VoResponseForceUpdate implements Serializable {

    private String success = "";
    /**
     * These are text, not booleans: compare them with "1"; the default "" never matches.
     */
    private String update = "";
    private String flag = "";
    private String message = "";

    public String getSuccess() {
        return success;
    }

    public String getUpdate() {
        return update;
    }

    public String getFlag() {
        return flag;
    }

    public String getMessage() {
        return message;
    }
}
