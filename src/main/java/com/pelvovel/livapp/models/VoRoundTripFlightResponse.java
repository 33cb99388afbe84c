/*
 * Holds a round-trip flight search reply: status text, the list of results, the price filter
 * entries and an inner price range object.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.List;

/**
 * Reply to a round-trip flight search. data and airPriceData stay null when absent.
 */
public class VoRoundTripFlightResponse implements Serializable {

    private String success = "";
    private String status_code = "";
    private String message = "";
    private List<VoRoundTripDataItems> data;
    private List<VoFlightListFilter> airPriceData;
    /**
     * flightPrice has no initializer and stays null until it is filled, so null-check it before
     * calling getMinPrice. Its class is inner, not static, so each instance keeps a reference to
     * this enclosing response.
     */
    private VoRoundTripFlightPrice flightPrice;

    public String getSuccess() {
        return success;
    }

    public String getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public List<VoRoundTripDataItems> getData() {
        return data;
    }

    public List<VoFlightListFilter> getAirPriceData() {
        return airPriceData;
    }

    public VoRoundTripFlightPrice getFlightPrice() {
        return flightPrice;
    }

    /**
     * Lowest and highest price found, as text that may hold "," separators.
     */
    public class VoRoundTripFlightPrice implements Serializable {

        /**
         * Strip the "," separators before parsing, e.g. "1,250" becomes "1250" and then the number
         * 1250.
         */
        private String minPrice = "";
        private String maxPrice = "";

        public String getMinPrice() {
            return minPrice;
        }

        public String getMaxPrice() {
            return maxPrice;
        }
    }
}
