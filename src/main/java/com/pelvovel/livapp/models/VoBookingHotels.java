/*
 * Holds a hotel-bookings reply: a user-data part and an error message that starts as "" rather
 * than null. userData stays null until it is set. The inner user-data class carries the order list
 * and the total saving as text, and both of those start non-null.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoBookingHotels implements Serializable {
    VoBookingHotelsUserData userData;
    String errorMessage = "";

    public VoBookingHotelsUserData getUserData() {
        return userData;
    }

    public void setUserData(VoBookingHotelsUserData userData) {
        this.userData = userData;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * As a non-static inner class, an instance can only be created through an outer
     * VoBookingHotels, as in outer.new VoBookingHotelsUserData(), and it keeps a reference to that
     * outer object.
     */
    public class VoBookingHotelsUserData implements Serializable {
        ArrayList<VoBookingHotelsOrder> orders = new ArrayList<VoBookingHotelsOrder>();
        private String totalsaving = "";

        public ArrayList<VoBookingHotelsOrder> getOrders() {
            return orders;
        }

        public void setOrders(ArrayList<VoBookingHotelsOrder> orders) {
            this.orders = orders;
        }

        public String getTotalsaving() {
            return totalsaving;
        }

        public void setTotalsaving(String totalsaving) {
            this.totalsaving = totalsaving;
        }
    }
}
