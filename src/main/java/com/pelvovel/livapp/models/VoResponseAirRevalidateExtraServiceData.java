package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One extra service offered with a fare (such as baggage). price is text. selected is kept by the
 * app, not sent by the server.
 */
public class VoResponseAirRevalidateExtraServiceData implements Serializable {

    private String service_id = "";
    private String type = "";
    private String description = "";
    /**
     * The price is text. Treat "" as absent and parse before adding it to a total.
     */
    private String price = "";
    /**
     * This flag starts false on every parsed item, so a fresh revalidation clears any earlier
     * choice.
     */
    private boolean selected = false;

    public String getService_id() {
        return service_id;
    }

    public String getType() {
        return type;
    }

    public String getDescription() {
        return description;
    }

    public String getPrice() {
        return price;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
