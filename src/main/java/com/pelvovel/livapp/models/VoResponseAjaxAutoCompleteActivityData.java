package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One activity destination suggestion, also built by the app from a recent search.
 */
public class VoResponseAjaxAutoCompleteActivityData implements Serializable {

    /**
     * The setters let the app rebuild a suggestion from a recent search. Set both fields, since
     * each starts as "".
     */
    private String id = "";
    private String label = "";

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
}
