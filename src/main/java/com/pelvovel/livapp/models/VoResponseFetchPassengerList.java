package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply to the saved passenger list request. data stays null when the reply has none.
 */
public class VoResponseFetchPassengerList implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    /**
     * Null, not empty, when the reply has no list, so check it before iterating or reading its
     * size.
     */
    private ArrayList<VoResponseFetchPassengerData> data;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<VoResponseFetchPassengerData> getData() {
        return data;
    }
}
