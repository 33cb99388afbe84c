/*
 * Wraps one string, bstring, that starts empty. toString shows it in the form ClassPojo [bstring =
 * value].
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoBookingNotes implements Serializable {
    private String bstring = "";


    public String getBstring() {
        return bstring;
    }

    public void setBstring(String bstring) {
        this.bstring = bstring;
    }

    @Override
    public String
    toString() {
        return "ClassPojo [bstring = " + bstring + "]";
    }
}
