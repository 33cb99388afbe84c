package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Paging details of a hotel content search. The total is text defaulting to "", so callers check
 * it for empty before parsing it as a number.
 */
public class VoHotelSearchContentPageInfo implements Serializable {

    /**
     * Integer.parseInt on the default "" throws NumberFormatException, which is why the total is
     * checked for empty first.
     */
    private String total = "";

    public String getTotal() {
        return total;
    }
}
