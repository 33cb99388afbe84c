package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the fare cancellation policy request. data holds the policy as HTML. It is passed
 * between screens in an Intent.
 */
public class VoFlightCancellation implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    /**
     * The HTML travels inside the Intent, so a long policy enlarges that Intent's data, which
     * Android limits in size.
     */
    private String data = "";

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public String getData() {
        return data;
    }
}
