/*
 * Holds pricing and identity data for one room as String fields, plus a list of
 * VoResponseHotelRoomRates. Every String starts as the empty string and rates starts as an empty
 * ArrayList, so a getter on a fresh instance returns null only after a setter is handed null.
 * Prices, markup, coins and credits are kept as text, so any sum or comparison needs a conversion
 * by the caller.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseRoomData implements Serializable {
    /**
     * With empty-string defaults, an unset value and a value explicitly set to "" look the same to
     * callers.
     */
    private String id = "";
    private String groupId = "";
    private String type = "";
    private String netPrice = "";
    private String publicPrice = "";
    private String baseRate = "";
    private String markup = "";

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    private String coins="";

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    private String credits="";

    public String getRealNetPrice() {
        return realNetPrice;
    }

    public void setRealNetPrice(String realNetPrice) {
        this.realNetPrice = realNetPrice;
    }

    private String realNetPrice = "";

    public ArrayList<VoResponseHotelRoomRates> getRates() {
        return rates;
    }

    public void setRates(ArrayList<VoResponseHotelRoomRates> rates) {
        this.rates = rates;
    }

    /**
     * setRates replaces this list with the caller's reference rather than copying it, so the
     * caller and this object then share one list.
     */
    private ArrayList<VoResponseHotelRoomRates> rates = new ArrayList<>();


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }

    public String getPublicPrice() {
        return publicPrice;
    }

    public void setPublicPrice(String publicPrice) {
        this.publicPrice = publicPrice;
    }

    public String getBaseRate() {
        return baseRate;
    }

    public void setBaseRate(String baseRate) {
        this.baseRate = baseRate;
    }

    public String getMarkup() {
        return markup;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }
}
