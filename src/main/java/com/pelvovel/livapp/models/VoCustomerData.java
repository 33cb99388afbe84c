/*
 * Holds one passenger's identity, contact and passport details as strings. Each field starts empty
 * and is only stored or returned, never checked or reformatted. toString joins every field into
 * one bracketed line.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoCustomerData implements Serializable {

    /**
     * Field names start with a capital letter, except gender, while the accessors use camelCase
     * (getPassengerType returns PassengerType). Any code that maps these by field name sees the
     * capitalized form, not the accessor form.
     */
    private String PassengerType = "";
    /**
     * Dates here and in PassportExpiresOn are plain strings. No format is enforced, so whatever
     * text a caller sets is kept and returned unchanged.
     */
    private String DateOfBirth = "";
    private String PassportIssuanceCountry = "";
    private String PostCode = "";
    private String EmailAddress = "";
    private String FirstName = "";
    private String PassportNationality = "";
    private String PassengerNationality = "";
    private String gender = "";
    private String PhoneNumber = "";
    private String LastName = "";
    private String PassportNumber = "";
    private String Title = "";
    private String PassportExpiresOn = "";
    private String TicketNumber = "";

    public String getPassengerType() {
        return PassengerType;
    }

    /**
     * The camelCase parameter is assigned to the capitalized field through this. Each setter below
     * follows the same pattern.
     */
    public void setPassengerType(String passengerType) {
        this.PassengerType = passengerType;
    }

    public String getDateOfBirth() {
        return DateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.DateOfBirth = dateOfBirth;
    }

    public String getPassportIssuanceCountry() {
        return PassportIssuanceCountry;
    }

    public void setPassportIssuanceCountry(String passportIssuanceCountry) {
        this.PassportIssuanceCountry = passportIssuanceCountry;
    }

    public String getPostCode() {
        return PostCode;
    }

    public void setPostCode(String postCode) {
        this.PostCode = postCode;
    }

    public String getEmailAddress() {
        return EmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.EmailAddress = emailAddress;
    }

    public String getFirstName() {
        return FirstName;
    }

    public void setFirstName(String firstName) {
        this.FirstName = firstName;
    }

    public String getPassportNationality() {
        return PassportNationality;
    }

    public void setPassportNationality(String passportNationality) {
        this.PassportNationality = passportNationality;
    }

    public String getPassengerNationality() {
        return PassengerNationality;
    }

    public void setPassengerNationality(String passengerNationality) {
        this.PassengerNationality = passengerNationality;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPhoneNumber() {
        return PhoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.PhoneNumber = phoneNumber;
    }

    public String getLastName() {
        return LastName;
    }

    public void setLastName(String lastName) {
        this.LastName = lastName;
    }

    public String getPassportNumber() {
        return PassportNumber;
    }

    public void setPassportNumber(String passportNumber) {
        this.PassportNumber = passportNumber;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        this.Title = title;
    }

    public String getPassportExpiresOn() {
        return PassportExpiresOn;
    }

    public void setPassportExpiresOn(String passportExpiresOn) {
        this.PassportExpiresOn = passportExpiresOn;
    }

    public String getTicketNumber() {
        return TicketNumber;
    }

    public void setTicketNumber(String ticketNumber) {
        this.TicketNumber = ticketNumber;
    }


    /**
     * The output starts with the fixed label ClassPojo rather than the class name. It then lists
     * all fifteen fields in declaration order, including passport number and date of birth. For
     * example, a new instance with only FirstName set to "A" gives "ClassPojo [PassengerType = ,
     * DateOfBirth = , ... FirstName = A, ...]", and a null passed to a setter prints as the word
     * null.
     */
    @Override
    public String toString() {
        return "ClassPojo [PassengerType = " + PassengerType + ", DateOfBirth = " + DateOfBirth + ", PassportIssuanceCountry = " + PassportIssuanceCountry + ", PostCode = " + PostCode + ", EmailAddress = " + EmailAddress + ", FirstName = " + FirstName + ", PassportNationality = " + PassportNationality + ", PassengerNationality = " + PassengerNationality + ", gender = " + gender + ", PhoneNumber = " + PhoneNumber + ", LastName = " + LastName + ", PassportNumber = " + PassportNumber + ", Title = " + Title + ", PassportExpiresOn = " + PassportExpiresOn + ", TicketNumber = " + TicketNumber + "]";
    }
}
