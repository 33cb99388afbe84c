/*
 * Carries the status of a hotel content search as three strings: a success flag, a search id and a
 * correlation id, each defaulting to "" rather than null.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoHotelSearchContentStatus implements Serializable {

    /**
     * The success flag is text, not a boolean, so callers compare the string.
     */
    private String isSuccessful="";
    private String searchId="";
    private String correlationId="";

    public String getIsSuccessful() {
        return isSuccessful;
    }

    public void setIsSuccessful(String isSuccessful) {
        this.isSuccessful = isSuccessful;
    }

    public String getSearchId() {
        return searchId;
    }

    public void setSearchId(String searchId) {
        this.searchId = searchId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }
}
