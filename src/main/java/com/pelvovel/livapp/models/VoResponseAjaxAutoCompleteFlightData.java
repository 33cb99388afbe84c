package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One airport suggestion, also built by the app from a recent search. value is the airport code.
 */
public class VoResponseAjaxAutoCompleteFlightData implements Serializable {

    private String id = "";
    private String label = "";
    /**
     * value, not id, holds the airport code. A suggestion rebuilt from a recent search must set
     * it, or it stays "".
     */
    private String value = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
