package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * One currency of the currency list (an element of the bare array getCurrency returns): its code
 * (e.g. "EUR", stored as pref_currency), name, symbol, and rate against USD as a decimal number
 * (e.g. "0.92", stored as pref_currency_rate and read with BigDecimal).
 */
public class VoMultiCurrencyData implements Serializable {

    private String code = "";
    private String name = "";
    private String symbol = "";
    /**
     * The rate is kept as text so BigDecimal reads it exactly. new BigDecimal("") throws
     * NumberFormatException, so check for the default "" first.
     */
    private String rate = "";

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getRate() {
        return rate;
    }
}
