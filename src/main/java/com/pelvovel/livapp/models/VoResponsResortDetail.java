/*
 * Wraps a resort detail reply: a success flag, a status code and a message as strings defaulting
 * to "", plus a VoResponseResortDetailsData payload that stays null until setData is called.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponsResortDetail implements Serializable {

    private VoResponseResortDetailsData data;

    private String success="";
    private String status_code="";
    private String message="";

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    /**
     * The accessors use camel case while the field is status_code; both name the same value.
     */
    public String getStatusCode() {
        return status_code;
    }

    public void setStatusCode(String status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public VoResponseResortDetailsData getData() {
        return data;
    }

    public void setData(VoResponseResortDetailsData data) {
        this.data = data;
    }
}
