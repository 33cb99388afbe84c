/*
 * Holds a single auth token string, which is empty rather than null until setAuthToken stores a
 * value.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseFetchLivAccessToken implements Serializable {

    private String AuthToken = "";

    public String getAuthToken() {
        return AuthToken;
    }

    public void setAuthToken(String authToken) {
        AuthToken = authToken;
    }

}
