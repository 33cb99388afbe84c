/*
 * Holds one booking's detail data: text amounts, status and notes, a nested VoReservationData and
 * a list of VoCustomerData. Most text fields start as the empty string and the customer list as an
 * empty ArrayList, but reservation, paid_amount and the two softcash fields start as null.
 * Accessors pass references straight through, and toString prints twelve of the fifteen fields.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoBookingDetailsDataItems implements Serializable
{
    /**
     * paid_amount has no initializer, so it stays null until setPaid_amount runs, and callers must
     * null-check it before parsing or comparing.
     */
    private String paid_amount;

    private String aTax = "";

    private String booking_notes = "";

    private String price = "";

    private String api_booking_id = "";

    private String booking_status = "";

    /**
     * reservation also starts null. Serializing this object also serializes the referenced
     * VoReservationData and each VoCustomerData, so both types must implement Serializable for
     * writeObject to succeed.
     */
    private VoReservationData reservation;

    /**
     * getCustomer returns this same list, so changes made through the result alter this object.
     * setCustomer stores the caller's list by reference.
     */
    private List<VoCustomerData> customer = new ArrayList<>();

    /**
     * success is text rather than a boolean, and nothing here interprets its value.
     */
    private String success = "";

    private String currency_code = "";

    private String aServiceTax = "";

    private String aEquiFare = "";

    private String discount = "";

    /**
     * getATax and the other a-prefixed accessors capitalise the letter after get/set, so a
     * JavaBeans introspector reports ATax rather than aTax.
     */
    public String getATax() {
        return aTax;
    }

    public void setATax(String aTax) {
        this.aTax = aTax;
    }

    public String getBooking_notes() {
        return booking_notes;
    }

    public void setBooking_notes(String booking_notes) {
        this.booking_notes = booking_notes;
    }

    public String getPrice() {
        return price;
    }
    /**
     * softcash_used and softcash_amount are declared between getPrice and setPrice. Like
     * paid_amount, they start as null rather than the empty string.
     */
    private String softcash_used;

    public String getSoftcash_used() {
        return softcash_used;
    }

    public void setSoftcash_used(String softcash_used) {
        this.softcash_used = softcash_used;
    }

    private String softcash_amount;

    public String getSoftcash_amount() {
        return softcash_amount;
    }

    public void setSoftcash_amount(String softcash_amount) {
        this.softcash_amount = softcash_amount;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getApi_booking_id() {
        return api_booking_id;
    }

    public void setApi_booking_id(String api_booking_id) {
        this.api_booking_id = api_booking_id;
    }

    public String getBooking_status() {
        return booking_status;
    }

    public void setBooking_status(String booking_status) {
        this.booking_status = booking_status;
    }

    public VoReservationData getReservation() {
        return reservation;
    }

    public void setReservation(VoReservationData reservation) {
        this.reservation = reservation;
    }

    public List<VoCustomerData> getCustomer() {
        return customer;
    }

    public void setCustomer(List<VoCustomerData> customer) {
        this.customer = customer;
    }

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public String getAServiceTax() {
        return aServiceTax;
    }

    public void setAServiceTax(String aServiceTax) {
        this.aServiceTax = aServiceTax;
    }

    public String getAEquiFare() {
        return aEquiFare;
    }

    public void setAEquiFare(String aEquiFare) {
        this.aEquiFare = aEquiFare;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Only the twelve listed fields are printed, so paid_amount, softcash_used and softcash_amount
     * never appear. reservation and customer print through their own toString, or as null when
     * unset.
     */
    @Override
    public String toString() {
        return "ClassPojo [aTax = " + aTax + ", booking_notes = " + booking_notes + ", price = " + price + ", api_booking_id = " + api_booking_id + ", booking_status = " + booking_status + ", reservation = " + reservation + ", customer = " + customer + ", success = " + success + ", currency_code = " + currency_code + ", aServiceTax = " + aServiceTax + ", aEquiFare = " + aEquiFare + ", discount = " + discount + "]";
    }
}
