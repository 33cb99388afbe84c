/*
 * Holds one saved passenger as fourteen text fields, each starting as "". The class has no
 * setters, so its private fields can only be filled by reflection, and any field left unfilled
 * keeps "". VoResponseFetchPassengerData has the same fields in the same order, but it adds a
 * passenger_id in front, which this type does not have.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One saved passenger as returned by the passenger details request; every field starts as "".
 */
public class VoPassengersDetailsDataItem implements Serializable {

    /**
     * Each getter returns the stored reference unchanged, so a field that was filled with null
     * comes back as null, not "".
     */
    private String title = "";
    private String first_name = "";
    private String last_name = "";
    private String gender = "";
    private String birth_date = "";
    private String email = "";
    private String contact_no = "";
    private String postcode = "";
    private String nationality = "";
    private String pcountry = "";
    private String passport_no = "";
    private String passport_expiry = "";
    private String frequentno = "";
    private String ktnno = "";

    public String getTitle() {
        return title;
    }

    public String getFirst_name() {
        return first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public String getGender() {
        return gender;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public String getEmail() {
        return email;
    }

    public String getContact_no() {
        return contact_no;
    }

    public String getPostcode() {
        return postcode;
    }

    public String getNationality() {
        return nationality;
    }

    public String getPcountry() {
        return pcountry;
    }

    public String getPassport_no() {
        return passport_no;
    }

    public String getPassport_expiry() {
        return passport_expiry;
    }

    public String getFrequentno() {
        return frequentno;
    }

    public String getKtnno() {
        return ktnno;
    }
}
