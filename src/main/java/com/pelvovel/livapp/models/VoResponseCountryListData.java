/*
 * Holds one country as five text fields starting as "": id, code, name, currency code and phone
 * code. id can only be set and phonecode can only be read, so an entry built through the setters
 * keeps phonecode at "".
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One country of the country list. The screens also build a hint entry with the setters.
 */
public class VoResponseCountryListData implements Serializable {

    private String id = "";
    private String countryCode = "";
    private String countryName = "";
    private String currencyCode = "";
    private String phonecode = "";

    /**
     * id has no getter, so a value set here cannot be read back through this class.
     */
    public void setId(String id) {
        this.id = id;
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

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getPhonecode() {
        return phonecode;
    }
}
