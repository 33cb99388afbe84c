/*
 * Availability-check reply held as read-only data: the class offers getters but no setters, so
 * none of its own methods change a field.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the activity availability check; data is null until set.
 */
public class VoActivityCheckAvail implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    private VoResponseActivityCheckAvailabilityDataItems data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns null when data was never set, so check it before reading the items.
     */
    public VoResponseActivityCheckAvailabilityDataItems getData() {
        return data;
    }
}
