package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One car location suggestion, also built by the app from a recent search. value is the location
 * id and code the country code.
 */
public class VoResponseAjaxAutoCompleteCarData implements Serializable {

    private String label = "";
    /**
     * value holds the location id. A suggestion rebuilt by the app must set value and code, or
     * they stay "".
     */
    private String value = "";
    private String code = "";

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
