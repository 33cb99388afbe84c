/*
 * Holds one saved passenger in fields that all have setters, so a screen can fill an entry, build
 * one by hand, or edit it in place. After passenger_id come the same fourteen fields, in the same
 * order, as VoPassengersDetailsDataItem. Next are the country fields of VoResponseCountryListData
 * except its id, then an address line. The class ends with the service count, the service price
 * and two flags.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * A saved passenger. Text fields default to "" because callers compare them without null checks.
 * selected, extraServicesAdded, no_of_selected_services and price_of_selected_services are set by
 * the app while choosing passengers and extra services.
 */
public class VoResponseFetchPassengerData implements Serializable {

    /**
     * This is the one passenger field that VoPassengersDetailsDataItem lacks; it stays "" until
     * something fills it or setPassenger_id runs.
     */
    private String passenger_id = "";
    private String title = "";
    private String first_name = "";
    private String last_name = "";
    private String gender = "";
    /**
     * Dates are kept as text in whatever form they are given; no setter here checks or reformats
     * them, and the same holds for passport_expiry.
     */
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
    /**
     * countryCode through phonecode mirror VoResponseCountryListData, so a chosen country's values
     * can be copied across one setter at a time.
     */
    private String countryCode = "";
    private String countryName = "";
    private String currencyCode = "";
    private String phonecode = "";
    private String address_line = "";
    /**
     * The count is kept as text, not a number, and its unset value is "", not "0".
     */
    private String no_of_selected_services = "";
    /**
     * The price is a float starting at 0, so it is a different type from the count above, which is
     * text.
     */
    private float price_of_selected_services = 0;
    private boolean selected = false;
    private boolean extraServicesAdded = false;

    /**
     * Returns the stored reference unchanged: a null passed to a setter comes back as null, so the
     * "" defaults only hold until a setter runs.
     */
    public String getPassenger_id() {
        return passenger_id;
    }

    public void setPassenger_id(String passenger_id) {
        this.passenger_id = passenger_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirst_name() {
        return first_name;
    }

    public void setFirst_name(String first_name) {
        this.first_name = first_name;
    }

    public String getLast_name() {
        return last_name;
    }

    public void setLast_name(String last_name) {
        this.last_name = last_name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirth_date() {
        return birth_date;
    }

    public void setBirth_date(String birth_date) {
        this.birth_date = birth_date;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getContact_no() {
        return contact_no;
    }

    public void setContact_no(String contact_no) {
        this.contact_no = contact_no;
    }

    public String getPostcode() {
        return postcode;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public String getNationality() {
        return nationality;
    }

    public void setNationality(String nationality) {
        this.nationality = nationality;
    }

    public String getPcountry() {
        return pcountry;
    }

    public void setPcountry(String pcountry) {
        this.pcountry = pcountry;
    }

    public String getPassport_no() {
        return passport_no;
    }

    public void setPassport_no(String passport_no) {
        this.passport_no = passport_no;
    }

    public String getPassport_expiry() {
        return passport_expiry;
    }

    public void setPassport_expiry(String passport_expiry) {
        this.passport_expiry = passport_expiry;
    }

    public String getFrequentno() {
        return frequentno;
    }

    public void setFrequentno(String frequentno) {
        this.frequentno = frequentno;
    }

    public String getKtnno() {
        return ktnno;
    }

    public void setKtnno(String ktnno) {
        this.ktnno = ktnno;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    /**
     * This field can only be written, because no matching getter exists; values set here cannot be
     * read back through this class.
     */
    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    /**
     * Like currencyCode, phonecode has a setter but no getter.
     */
    public void setPhonecode(String phonecode) {
        this.phonecode = phonecode;
    }

    public String getAddress_line() {
        return address_line;
    }

    public void setAddress_line(String address_line) {
        this.address_line = address_line;
    }

    /**
     * Returns the count as stored text, for example "2", or "" when unset; a caller that parses it
     * must handle "", since Integer.parseInt("") throws NumberFormatException.
     */
    public String getNo_of_selected_services() {
        return no_of_selected_services;
    }

    public void setNo_of_selected_services(String no_of_selected_services) {
        this.no_of_selected_services = no_of_selected_services;
    }

    /**
     * Returns the float as last set, or 0 if setPrice_of_selected_services has never run.
     */
    public float getPrice_of_selected_services() {
        return price_of_selected_services;
    }

    public void setPrice_of_selected_services(float price_of_selected_services) {
        this.price_of_selected_services = price_of_selected_services;
    }

    public boolean isSelected() {
        return selected;
    }

    /**
     * Changes only this flag; nothing here ties it to extraServicesAdded or the service fields, so
     * each must be set on its own.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExtraServicesAdded() {
        return extraServicesAdded;
    }

    /**
     * Changes only this flag; the service count and price must be updated through their own
     * setters to stay in step with it.
     */
    public void setExtraServicesAdded(boolean extraServicesAdded) {
        this.extraServicesAdded = extraServicesAdded;
    }
}
