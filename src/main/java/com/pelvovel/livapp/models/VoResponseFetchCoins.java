package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply to the coin request. The status key is statusCode here, not status_code.
 */
public class VoResponseFetchCoins implements Serializable {

    private String success = "";
    /**
     * The field name matches the reply's statusCode key. Renaming it to status_code would leave it
     * at "".
     */
    private String statusCode = "";
    private VoResponseFetchCoinsData data;

    public String getSuccess() {
        return success;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public VoResponseFetchCoinsData getData() {
        return data;
    }
}
