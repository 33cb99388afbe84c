package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the one-way flight search. The lists and flightPrice are null until set.
 */
public class VoOneWaySearchResponse implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    /**
     * This is null, not an empty list, when the reply leaves it out, so check it before iterating.
     */
    private List<VoOnewaySearchDataItems> data;
    private List<VoFlightListFilter> airPriceData;
    /**
     * This is null when absent. Instances of the inner class below can only exist alongside an
     * outer response.
     */
    private VoOneWaySearchFlightPrice flightPrice;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public List<VoOnewaySearchDataItems> getData() {
        return data;
    }

    public List<VoFlightListFilter> getAirPriceData() {
        return airPriceData;
    }

    public VoOneWaySearchFlightPrice getFlightPrice() {
        return flightPrice;
    }

    /**
     * Lowest and highest fare of the results, as text that may contain ",".
     */
    public class VoOneWaySearchFlightPrice implements Serializable {

        /**
         * A non-static inner class holds a reference to its outer response, and Java serialization
         * writes that reference too. Remove "," before parsing: "1,250.00" becomes 1250.00.
         */
        private String maxPrice = "";
        private String minPrice = "";

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getMinPrice() {
            return minPrice;
        }
    }
}
