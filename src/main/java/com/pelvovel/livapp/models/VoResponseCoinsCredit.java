package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * Coin and credit balances of the member. coins and credit stay null when the reply leaves them
 * out; balance and value are numeric text, parsed by the caller.
 */
public class VoResponseCoinsCredit implements Serializable {

    /**
     * Either balance can be null independently of the other, so check each one before reading its
     * fields.
     */
    private VoResponseCoinsCreditBalance coins;
    private VoResponseCoinsCreditBalance credit;

    public VoResponseCoinsCreditBalance getCoins() {
        return coins;
    }

    public VoResponseCoinsCreditBalance getCredit() {
        return credit;
    }

    /**
     * A balance and its value, both as text ("" until set).
     */
    public class VoResponseCoinsCreditBalance implements Serializable {

        /**
         * A non-static inner class holds a reference to its outer object, which serialization
         * writes too. Check for "" before parsing.
         */
        private String balance = "";
        private String value = "";

        public String getBalance() {
            return balance;
        }

        public String getValue() {
            return value;
        }
    }
}
