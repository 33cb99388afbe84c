package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * A country a hotel rate accepts for the billing address: code and name ("" until set).
 */
public class VoResponseCountryData implements Serializable {

    /**
     * Both fields start as "". The setters allow entries to be built in the app alongside parsed
     * ones.
     */
    private String code = "";
    private String name = "";

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
