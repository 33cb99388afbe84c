package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the flight booking. uniqid is the booking reference shown to the user.
 */
public class VoReponseBookFlight implements Serializable {

    /**
     * This starts as "" and shows as blank if the reply leaves it out.
     */
    private String uniqid = "";

    public String getUniqid() {
        return uniqid;
    }
}
