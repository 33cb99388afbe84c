package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * A state of a country for the billing address: code and name.
 */
public class VoResponseStateData implements Serializable {

    private String code = "";
    private String name = "";

    public String getCode() {
        return code;
    }

    /**
     * Both fields are settable, so an entry need not come from a reply.
     */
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
