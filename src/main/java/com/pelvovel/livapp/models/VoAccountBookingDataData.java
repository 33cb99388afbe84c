/*
 * Serializable bean for one booking record: text totals, identifiers, voucher links and user
 * details, plus a list of per-item summaries and a nested status object. Values come in only
 * through setters and go out through getters; nothing here parses, validates or computes. Every
 * String field starts as an empty string, while the rule array and the status object start as
 * null, so readers must check those two before use.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoAccountBookingDataData implements Serializable
{
    /**
     * The flag is held as text, so callers must compare strings rather than test a boolean; an
     * unset value is "", not false.
     */
    private String hasVoucher = "";

    private String bookingDate = "";

    private String currencyCode = "";

    private String itineraryId = "";

    private String rulesApplied = "";

    private String securityToken = "";

    private String sortOrder = "";

    /**
     * Kept as text with no numeric conversion here; arithmetic with the rate or totals needs
     * explicit parsing, which throws on the empty default.
     */
    private String exchangeRate = "";

    private String voucherURL = "";

    /**
     * Apart from bookingStatus, this is the only field with no initializer, so it stays null until
     * setOmniPreRuleList is called.
     */
    private String[] omniPreRuleList;

    /**
     * Starts as an empty ArrayList, so iteration is possible before any setter runs; its elements
     * are VoAccountItemSummary, which is Serializable.
     */
    private List<VoAccountItemSummary> itemSummaries = new ArrayList<>();

    private String distributorRef = "";

    private String bookerEmail = "";

    private String voucherKey = "";

    private String totalPriceFormatted = "";

    private String userId = "";

    private String paypalRedirectURL = "";

    /**
     * Null until set; for Java serialization to succeed with a value here, VoAccountBookingStatus
     * must also be Serializable.
     */
    private VoAccountBookingStatus bookingStatus;

    private String totalPriceUSD = "";

    /**
     * totalPrice, totalPriceFormatted and totalPriceUSD are stored separately; setting one never
     * updates the others.
     */
    private String totalPrice = "";

    /**
     * Returns the stored array itself, so changes to its elements show up in this object.
     */
    public String[] getOmniPreRuleList() {
        return omniPreRuleList;
    }

    public void setOmniPreRuleList(String[] omniPreRuleList) {
        this.omniPreRuleList = omniPreRuleList;
    }

    public String getHasVoucher() {
        return hasVoucher;
    }

    public void setHasVoucher(String hasVoucher) {
        this.hasVoucher = hasVoucher;
    }

    public String getBookingDate() {
        return bookingDate;
    }

    public void setBookingDate(String bookingDate) {
        this.bookingDate = bookingDate;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getItineraryId() {
        return itineraryId;
    }

    public void setItineraryId(String itineraryId) {
        this.itineraryId = itineraryId;
    }

    public String getRulesApplied() {
        return rulesApplied;
    }

    public void setRulesApplied(String rulesApplied) {
        this.rulesApplied = rulesApplied;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public String getVoucherURL() {
        return voucherURL;
    }

    public void setVoucherURL(String voucherURL) {
        this.voucherURL = voucherURL;
    }

    /**
     * Hands out the live list: adding or removing elements changes this booking's summaries
     * directly.
     */
    public List<VoAccountItemSummary> getItemSummaries() {
        return itemSummaries;
    }

    /**
     * Replaces the list reference; passing null drops the empty default, after which
     * getItemSummaries returns null.
     */
    public void setItemSummaries(List<VoAccountItemSummary> itemSummaries) {
        this.itemSummaries = itemSummaries;
    }

    public String getDistributorRef() {
        return distributorRef;
    }

    public void setDistributorRef(String distributorRef) {
        this.distributorRef = distributorRef;
    }

    public String getBookerEmail() {
        return bookerEmail;
    }

    public void setBookerEmail(String bookerEmail) {
        this.bookerEmail = bookerEmail;
    }

    public String getVoucherKey() {
        return voucherKey;
    }

    public void setVoucherKey(String voucherKey) {
        this.voucherKey = voucherKey;
    }

    public String getTotalPriceFormatted() {
        return totalPriceFormatted;
    }

    public void setTotalPriceFormatted(String totalPriceFormatted) {
        this.totalPriceFormatted = totalPriceFormatted;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPaypalRedirectURL() {
        return paypalRedirectURL;
    }

    public void setPaypalRedirectURL(String paypalRedirectURL) {
        this.paypalRedirectURL = paypalRedirectURL;
    }

    public VoAccountBookingStatus getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(VoAccountBookingStatus bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getTotalPriceUSD() {
        return totalPriceUSD;
    }

    public void setTotalPriceUSD(String totalPriceUSD) {
        this.totalPriceUSD = totalPriceUSD;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    @Override
    public String toString() {
        // String concatenation prints null for unset references, and the array appears in Java's
        // default array form rather than as its elements; the list and status print through their
        // own toString.
        return "ClassPojo [omniPreRuleList = "+omniPreRuleList+", hasVoucher = "+hasVoucher+", bookingDate = "+bookingDate+", currencyCode = "+currencyCode+", itineraryId = "+itineraryId+", rulesApplied = "+rulesApplied+", securityToken = "+securityToken+", sortOrder = "+sortOrder+", exchangeRate = "+exchangeRate+", voucherURL = "+voucherURL+", itemSummaries = "+itemSummaries+", distributorRef = "+distributorRef+", bookerEmail = "+bookerEmail+", voucherKey = "+voucherKey+", totalPriceFormatted = "+totalPriceFormatted+", userId = "+userId+", paypalRedirectURL = "+paypalRedirectURL+", bookingStatus = "+bookingStatus+", totalPriceUSD = "+totalPriceUSD+", totalPrice = "+totalPrice+"]";
    }
}
