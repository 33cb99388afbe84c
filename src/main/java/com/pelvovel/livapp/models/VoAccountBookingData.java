/*
 * Serializable bean holding three text values about a booking's cancellation and past details,
 * each read and written only through its getter and setter.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoAccountBookingData implements Serializable
{
    /**
     * Fields start as empty strings rather than null, so an unset value reads as "" until a setter
     * stores something else, null included.
     */
    private String cancel_policy = "";
    private String is_merchantCancellable = "";
    private String past_booking_details = "";

    public String getCancel_policy() {
        return cancel_policy;
    }

    public void setCancel_policy(String cancel_policy) {
        this.cancel_policy = cancel_policy;
    }

    public String getIs_merchantCancellable() {
        return is_merchantCancellable;
    }

    public void setIs_merchantCancellable(String is_merchantCancellable) {
        this.is_merchantCancellable = is_merchantCancellable;
    }

    public String getPast_booking_details() {
        return past_booking_details;
    }

    public void setPast_booking_details(String past_booking_details) {
        this.past_booking_details = past_booking_details;
    }

    @Override
    public String toString() {
        return "ClassPojo [cancel_policy = "+cancel_policy+", is_merchantCancellable = "+is_merchantCancellable+", past_booking_details = "+past_booking_details+"]";
    }
}
