/*
 * Wraps the activity destination suggestions: success and status_code as text starting at "", plus
 * a list of VoResponseAjaxAutoCompleteActivityData entries. Unlike the airport autocomplete reply,
 * it has no message field.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the activity destination autocomplete; data is null until set.
 */
public class VoResponseAjaxAutoCompleteActivity implements Serializable {

    private String success = "";
    private String status_code = "";
    private List<VoResponseAjaxAutoCompleteActivityData> data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public List<VoResponseAjaxAutoCompleteActivityData> getData() {
        return data;
    }
}
