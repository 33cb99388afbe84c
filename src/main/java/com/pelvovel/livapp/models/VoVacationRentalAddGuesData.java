/*
 * Holds one guest's title, name, postal address and e-mail as nine plain strings. They are fixed
 * when the object is built and read back through getters. Being Serializable, an instance can be
 * put into an Intent or Bundle as one extra.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * The lead guest of a vacation rental booking, entered by the user; passed between screens.
 */
public class VoVacationRentalAddGuesData implements Serializable {

    private String title;
    private String firstName;
    private String lastName;
    private String address;
    private String city;
    private String state;
    private String country;
    private String postalCode;
    private String email;

    /**
     * All nine parameters are Strings taken by position, so swapping two of them (city and state,
     * say) still compiles and silently stores each in the other's field. Values are stored as
     * given, with no trimming or checks, so a null or empty argument comes back unchanged from its
     * getter. No setters exist, so a changed guest means building a new instance.
     */
    public VoVacationRentalAddGuesData(String title, String firstName, String lastName,
            String address, String city, String state, String country, String postalCode,
            String email) {
        this.title = title;
        this.firstName = firstName;
        this.lastName = lastName;
        this.address = address;
        this.city = city;
        this.state = state;
        this.country = country;
        this.postalCode = postalCode;
        this.email = email;
    }

    public String getTitle() {
        return title;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getState() {
        return state;
    }

    public String getCountry() {
        return country;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getEmail() {
        return email;
    }
}
