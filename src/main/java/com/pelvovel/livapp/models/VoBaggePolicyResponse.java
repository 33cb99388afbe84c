package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the flight baggage policy request; data is null until set.
 */
public class VoBaggePolicyResponse implements Serializable {

    private String success = "";
    private String status_code = "";
    private List<VoBaggagePolicyDataItems> data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    /**
     * May be null rather than empty. The list is returned as held, so changes by a caller show
     * here.
     */
    public List<VoBaggagePolicyDataItems> getData() {
        return data;
    }
}
