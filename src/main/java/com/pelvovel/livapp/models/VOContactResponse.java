package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Reply of the CMS page request. data holds the page itself (HTML or a URL), and every field
 * starts as "".
 */
public class VOContactResponse implements Serializable {

    /**
     * success and status_code are held as text, so callers compare them as strings, not as
     * booleans or numbers.
     */
    private String success = "";
    private String status_code = "";
    private String data = "";

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getData() {
        return data;
    }
}
