/*
 * Carries a coin value and a credit value as two strings. Unlike the fields in the other models
 * here, both start as null, not empty, until their setters run.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoCoinCreditData implements Serializable {
    private String coin;

    private String credit;

    public void setCoin(String coin) {
        this.coin = coin;
    }

    public String getCoin() {
        return this.coin;
    }

    public void setCredit(String credit) {
        this.credit = credit;
    }

    public String getCredit() {
        return this.credit;
    }


}
