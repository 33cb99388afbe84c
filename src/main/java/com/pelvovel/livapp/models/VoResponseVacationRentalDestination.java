/*
 * Pairs a location code with its display name for one vacation rental destination. Both start as
 * "" and have getters only.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * A destination of a vacation rental region.
 */
public class VoResponseVacationRentalDestination implements Serializable {

    private String location_code = "";
    private String location_name = "";

    public String getLocation_code() {
        return location_code;
    }

    public String getLocation_name() {
        return location_name;
    }
}
