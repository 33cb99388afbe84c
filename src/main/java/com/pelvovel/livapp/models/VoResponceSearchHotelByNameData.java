package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One hotel of the current search whose name matches the typed text (reply of fetchPropertyName).
 * It is handed back to the result list in an Intent, so it is Serializable.
 */
public class VoResponceSearchHotelByNameData implements Serializable {

    /**
     * The id is kept as text. Compare ids with equals, since == on Strings compares references,
     * not content.
     */
    private String id = "";
    private String name = "";
    private String address = "";

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }
}
