package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Wrapper around the activity details; detail_data is null until set.
 */
public class VoActivityDetailsdata implements Serializable {

    private VoActivityDetailsDataItems detail_data;

    /**
     * Returns the held object itself, so callers share its state.
     */
    public VoActivityDetailsDataItems getDetail_data() {
        return detail_data;
    }
}
