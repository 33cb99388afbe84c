/*
 * Holds one guest's entry for a hotel booking as plain strings: a heading, a guest type, and the
 * chosen title, first, middle and last name and age. Each field starts as "" rather than null, so
 * a field that was never set reads as empty text and string calls on it don't throw, though a
 * setter can still store null. The accessors read and write the fields with no checks.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoGuestDataForHotel implements Serializable  {
    private String main_title="";
    private String guest_type="";
    private String selected_title="";
    private String selected_firstname="";
    private String selected_middlename="";
    private String selected_lastname="";
    /**
     * The age is text, so a caller that needs a number must parse it and handle "" itself.
     */
    private String selected_age="";

    public String getMain_title() {
        return main_title;
    }

    public void setMain_title(String main_title) {
        this.main_title = main_title;
    }

    public String getGuest_type() {
        return guest_type;
    }

    public void setGuest_type(String guest_type) {
        this.guest_type = guest_type;
    }

    public String getSelected_title() {
        return selected_title;
    }

    public void setSelected_title(String selected_title) {
        this.selected_title = selected_title;
    }

    public String getSelected_firstname() {
        return selected_firstname;
    }

    public void setSelected_firstname(String selected_firstname) {
        this.selected_firstname = selected_firstname;
    }

    public String getSelected_middlename() {
        return selected_middlename;
    }

    public void setSelected_middlename(String selected_middlename) {
        this.selected_middlename = selected_middlename;
    }

    public String getSelected_lastname() {
        return selected_lastname;
    }

    public void setSelected_lastname(String selected_lastname) {
        this.selected_lastname = selected_lastname;
    }

    public String getSelected_age() {
        return selected_age;
    }

    public void setSelected_age(String selected_age) {
        this.selected_age = selected_age;
    }
}
