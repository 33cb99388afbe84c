package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of the car location autocomplete; data is null until set.
 */
public class VoResponseAjaxAutoCompleteCar implements Serializable {

    private String success = "";
    private String status_code = "";
    /**
     * This is null when the reply omits it, so guard it before size or iteration.
     */
    private ArrayList<VoResponseAjaxAutoCompleteCarData> data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public ArrayList<VoResponseAjaxAutoCompleteCarData> getData() {
        return data;
    }
}
