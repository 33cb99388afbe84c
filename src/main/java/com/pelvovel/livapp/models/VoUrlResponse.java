/*
 * Carries a reply with status text and one URL. Every field is text starting as "", so a caller
 * should check success and test url for emptiness before opening it.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply carrying the URL of an invoice or voucher.
 */
public class VoUrlResponse implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    private String url = "";

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public String getUrl() {
        return url;
    }
}
