/*
 * Holds one room's checkout pricing and booking flags as strings, together with the list of rate
 * entries for that room. Every string field starts as an empty string, so a getter returns ""
 * rather than null until a setter stores something else. No value is parsed, compared or computed
 * here. Java serialization writes the rates list with its elements, so serializing an instance
 * fails unless every element in rates is itself serializable.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoCheckOutRoom implements Serializable {

    /**
     * Prices, markup, taxes and flags such as onlineCancellable and payAtHotel are all kept as
     * text, so callers must convert them before doing any arithmetic or tests.
     */
    private String id = "";
    private String type = "";
    private String netPrice = "";
    private String publicPrice = "";
    private String baseRate = "";
    private String markup = "";
    private String taxes = "";
    /**
     * The real* fields are separate from netPrice, publicPrice and markup. Nothing here derives
     * one set from the other, so each field must be set on its own.
     */
    private String realNetPrice = "";
    private String realPublicPrice = "";
    private String realMarkup = "";
    private String onlineCancellable = "";
    private String payAtHotel = "";
    private String coins = "";
    private String credits = "";
    /**
     * Starts as an empty list, not null, so an unfilled room reports zero rates.
     */
    private ArrayList<VoResponseHotelRoomRates> rates = new ArrayList<>();

    public String getCoins() {
        return coins;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public String getCredits() {
        return credits;
    }

    public void setCredits(String credits) {
        this.credits = credits;
    }

    public String getPayAtHotel() {
        return payAtHotel;
    }

    public void setPayAtHotel(String payAtHotel) {
        this.payAtHotel = payAtHotel;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public String getTaxes() {
        return taxes;
    }

    public void setTaxes(String taxes) {
        this.taxes = taxes;
    }

    public String getRealNetPrice() {
        return realNetPrice;
    }

    public void setRealNetPrice(String realNetPrice) {
        this.realNetPrice = realNetPrice;
    }

    public String getRealPublicPrice() {
        return realPublicPrice;
    }

    public void setRealPublicPrice(String realPublicPrice) {
        this.realPublicPrice = realPublicPrice;
    }

    public String getRealMarkup() {
        return realMarkup;
    }

    public void setRealMarkup(String realMarkup) {
        this.realMarkup = realMarkup;
    }

    public String getOnlineCancellable() {
        return onlineCancellable;
    }

    public void setOnlineCancellable(String onlineCancellable) {
        this.onlineCancellable = onlineCancellable;
    }

    /**
     * Returns the stored list itself, so adding to or removing from it changes this room's rates
     * without any setter call.
     */
    public ArrayList<VoResponseHotelRoomRates> getRates() {
        return rates;
    }

    /**
     * Stores the given reference as is. Passing null makes getRates return null, and later changes
     * to the caller's list show through here.
     */
    public void setRates(ArrayList<VoResponseHotelRoomRates> rates) {
        this.rates = rates;
    }
}
