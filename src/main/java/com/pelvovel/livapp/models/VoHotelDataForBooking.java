/*
 * Carries a hotel search from screen to screen as plain mutable fields. Each setter stores its
 * argument as given, with no parsing or checks, so null, blank or malformed text passes straight
 * through to whoever reads it. Most fields have both a getter and a setter; location_full_address
 * can only be read, and child_age and room_selection can only be written.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Hotel search input built by the search screen and passed on through the booking screens. It is
 * not a server reply. Counts and dates are kept as text; occupancy is null until set.
 */
public class VoHotelDataForBooking implements Serializable {

    /**
     * Address fields of the chosen place start as empty text, so an unset one reads as "" rather
     * than null.
     */
    private String addressId = "";
    private String addressName = "";
    private String addressCode = "";
    private String addressFullName = "";
    private String addressType = "";
    private String addressCity = "";
    private String addressState = "";
    private String addressCountry = "";
    private String addressRefferanceId = "";
    /**
     * Coordinates are text, so callers must parse them, and Double.parseDouble on the default ""
     * throws NumberFormatException.
     */
    private String location_latitude = "";
    private String location_longitude = "";
    /**
     * No setter exists for this field, so none of this class's methods change it from "".
     */
    private String location_full_address = "";
    /**
     * Dates are stored unchecked; nothing here ensures that checkout falls after checkin or that
     * either follows a format.
     */
    private String checkin_date = "";
    private String checkout_date = "";
    /**
     * Write-only here: no getter reads child_age or room_selection back, though both stay in the
     * serialized object.
     */
    private String child_age = "";
    private String room_selection = "";
    /**
     * Counts are text and independent of each other: setting adults "2" and children "1" leaves
     * guests at whatever was last set, so the caller must set guests to "3" itself;
     * Integer.parseInt on the default "" throws.
     */
    private String no_of_selected_rooms = "";
    private String no_of_selected_guests = "";
    private String no_of_selected_adults = "";
    private String no_of_selected_children = "";
    /**
     * Null until setOccupancy is called, so getOccupancy can return null.
     */
    private ArrayList<VoResponseHotelSearchOccupancy> occupancy;

    public String getAddressId() {
        return addressId;
    }

    /**
     * As with every setter here, a null argument replaces the "" default, after which the getter
     * returns null.
     */
    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressFullName() {
        return addressFullName;
    }

    public void setAddressFullName(String addressFullName) {
        this.addressFullName = addressFullName;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressCity() {
        return addressCity;
    }

    public void setAddressCity(String addressCity) {
        this.addressCity = addressCity;
    }

    public String getAddressState() {
        return addressState;
    }

    public void setAddressState(String addressState) {
        this.addressState = addressState;
    }

    public String getAddressCountry() {
        return addressCountry;
    }

    public void setAddressCountry(String addressCountry) {
        this.addressCountry = addressCountry;
    }

    public String getAddressRefferanceId() {
        return addressRefferanceId;
    }

    public void setAddressRefferanceId(String addressRefferanceId) {
        this.addressRefferanceId = addressRefferanceId;
    }

    public String getLocation_latitude() {
        return location_latitude;
    }

    public void setLocation_latitude(String location_latitude) {
        this.location_latitude = location_latitude;
    }

    public String getLocation_longitude() {
        return location_longitude;
    }

    public void setLocation_longitude(String location_longitude) {
        this.location_longitude = location_longitude;
    }

    public String getLocation_full_address() {
        return location_full_address;
    }

    public String getCheckin_date() {
        return checkin_date;
    }

    public void setCheckin_date(String checkin_date) {
        this.checkin_date = checkin_date;
    }

    public String getCheckout_date() {
        return checkout_date;
    }

    public void setCheckout_date(String checkout_date) {
        this.checkout_date = checkout_date;
    }

    public void setChild_age(String child_age) {
        this.child_age = child_age;
    }

    public void setRoom_selection(String room_selection) {
        this.room_selection = room_selection;
    }

    public String getNo_of_selected_rooms() {
        return no_of_selected_rooms;
    }

    public void setNo_of_selected_rooms(String no_of_selected_rooms) {
        this.no_of_selected_rooms = no_of_selected_rooms;
    }

    public String getNo_of_selected_guests() {
        return no_of_selected_guests;
    }

    public void setNo_of_selected_guests(String no_of_selected_guests) {
        this.no_of_selected_guests = no_of_selected_guests;
    }

    public String getNo_of_selected_adults() {
        return no_of_selected_adults;
    }

    public void setNo_of_selected_adults(String no_of_selected_adults) {
        this.no_of_selected_adults = no_of_selected_adults;
    }

    public String getNo_of_selected_children() {
        return no_of_selected_children;
    }

    public void setNo_of_selected_children(String no_of_selected_children) {
        this.no_of_selected_children = no_of_selected_children;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller's edits change this object's
     * occupancy.
     */
    public ArrayList<VoResponseHotelSearchOccupancy> getOccupancy() {
        return occupancy;
    }

    /**
     * Keeps a reference to the caller's list; later changes to that list show here, and passing
     * null clears it.
     */
    public void setOccupancy(ArrayList<VoResponseHotelSearchOccupancy> occupancy) {
        this.occupancy = occupancy;
    }
}
