/*
 * Describes one age band in an availability check: a band id, a traveler count, a currency code,
 * and the price per traveler and band total, each given both raw and formatted. All seven fields
 * are strings that start empty. toString lists them in one ClassPojo line.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoCheckAvailAgeVBand implements Serializable {
    /**
     * Raw and formatted values are stored separately, so updating pricePerTraveler leaves
     * pricePerTravelerFormatted unchanged.
     */
    private String pricePerTravelerFormatted = "";
    private String bandId = "";
    private String currencyCode = "";
    /**
     * Nothing computes bandTotal from count and pricePerTraveler; the class only stores whatever
     * values it is given.
     */
    private String bandTotal = "";
    /**
     * count is text with "" as its default, so callers must parse it before doing arithmetic.
     */
    private String count = "";
    private String bandTotalFormatted = "";
    private String pricePerTraveler = "";


    public String getPricePerTravelerFormatted() {
        return pricePerTravelerFormatted;
    }

    public void setPricePerTravelerFormatted(String pricePerTravelerFormatted) {
        this.pricePerTravelerFormatted = pricePerTravelerFormatted;
    }

    public String getBandId() {
        return bandId;
    }

    public void setBandId(String bandId) {
        this.bandId = bandId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getBandTotal() {
        return bandTotal;
    }

    public void setBandTotal(String bandTotal) {
        this.bandTotal = bandTotal;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getBandTotalFormatted() {
        return bandTotalFormatted;
    }

    public void setBandTotalFormatted(String bandTotalFormatted) {
        this.bandTotalFormatted = bandTotalFormatted;
    }

    public String getPricePerTraveler() {
        return pricePerTraveler;
    }

    public void setPricePerTraveler(String pricePerTraveler) {
        this.pricePerTraveler = pricePerTraveler;
    }

    @Override
    public String
    toString() {
        return "ClassPojo [pricePerTravelerFormatted = " + pricePerTravelerFormatted + ", bandId = " + bandId + ", currencyCode = " + currencyCode + ", bandTotal = " + bandTotal + ", count = " + count + ", bandTotalFormatted = " + bandTotalFormatted + ", pricePerTraveler = " + pricePerTraveler + "]";
    }
}
