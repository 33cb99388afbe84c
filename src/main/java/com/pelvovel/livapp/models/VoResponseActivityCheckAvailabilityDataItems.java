/*
 * Carries one availability result for an activity option: grade details, booking date, currency,
 * raw and formatted prices, an availability flag with its reason, age bands and booking questions.
 * Every member is a plain accessor pair except toString, which joins most fields into one line of
 * text. Nothing is computed here; total_price is only what a caller stores.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoResponseActivityCheckAvailabilityDataItems implements Serializable {

    /**
     * langServices is the only object field without an initializer, so it is null until
     * setLangServices runs.
     */
    private VoActivityLangService langServices;

    private String defaultLanguageCode = "";

    private String bookingDate = "";

    private String currencyCode = "";

    /**
     * Each price is held twice, as raw text (merchantNetPrice, retailPrice) and as a formatted
     * string. The two are stored independently, so nothing keeps a pair in step when one side is
     * changed.
     */
    private String merchantNetPriceFormatted = "";

    private String sortOrder = "";

    private String gradeDepartureTime = "";

    private String merchantNetPrice = "";

    private String retailPriceFormatted = "";

    /**
     * A primitive boolean, so an instance whose flag was never set reports false, meaning
     * unavailable, rather than null.
     */
    private boolean available;

    private String unavailableReason = "";

    /**
     * Starts as an empty list. getAgeBands returns this same list, so edits through it change the
     * object, while setAgeBands may replace it with null.
     */
    private List<VoCheckAvailAgeVBand> ageBands = new ArrayList<>();

    private String retailPrice = "";

    private String ageBandsRequired = "";

    private String gradeDescription = "";

    private String gradeCode = "";

    private String gradeTitle = "";

    /**
     * A primitive float that defaults to 0.0. A float keeps about seven significant digits, so a
     * total such as 12345.67 is stored as 12345.669921875.
     */
    private float total_price;

    /**
     * Has no access modifier, so any class in this package can read or replace the list directly
     * as well as through the accessors. It starts empty.
     */
    ArrayList<VoActivityCheckAvailabilityBookingQuestions> book_questions = new ArrayList<>();

    public VoActivityLangService getLangServices() {
        return langServices;
    }

    public void setLangServices(VoActivityLangService langServices) {
        this.langServices = langServices;
    }

    public String getDefaultLanguageCode() {
        return defaultLanguageCode;
    }

    public void setDefaultLanguageCode(String defaultLanguageCode) {
        this.defaultLanguageCode = defaultLanguageCode;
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

    public String getMerchantNetPriceFormatted() {
        return merchantNetPriceFormatted;
    }

    public void setMerchantNetPriceFormatted(String merchantNetPriceFormatted) {
        this.merchantNetPriceFormatted = merchantNetPriceFormatted;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getGradeDepartureTime() {
        return gradeDepartureTime;
    }

    public void setGradeDepartureTime(String gradeDepartureTime) {
        this.gradeDepartureTime = gradeDepartureTime;
    }

    public String getMerchantNetPrice() {
        return merchantNetPrice;
    }

    public void setMerchantNetPrice(String merchantNetPrice) {
        this.merchantNetPrice = merchantNetPrice;
    }

    public String getRetailPriceFormatted() {
        return retailPriceFormatted;
    }

    public void setRetailPriceFormatted(String retailPriceFormatted) {
        this.retailPriceFormatted = retailPriceFormatted;
    }

    public boolean getAvailable() {
        return available;
    }

    public void setAvailable(boolean available) {
        this.available = available;
    }

    public String getUnavailableReason() {
        return unavailableReason;
    }

    public void setUnavailableReason(String unavailableReason) {
        this.unavailableReason = unavailableReason;
    }

    public List<VoCheckAvailAgeVBand> getAgeBands() {
        return ageBands;
    }

    public void setAgeBands(List<VoCheckAvailAgeVBand> ageBands) {
        this.ageBands = ageBands;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public String getAgeBandsRequired() {
        return ageBandsRequired;
    }

    public void setAgeBandsRequired(String ageBandsRequired) {
        this.ageBandsRequired = ageBandsRequired;
    }

    public String getGradeDescription() {
        return gradeDescription;
    }

    public void setGradeDescription(String gradeDescription) {
        this.gradeDescription = gradeDescription;
    }

    public String getGradeCode() {
        return gradeCode;
    }

    public void setGradeCode(String gradeCode) {
        this.gradeCode = gradeCode;
    }

    public String getGradeTitle() {
        return gradeTitle;
    }

    public void setGradeTitle(String gradeTitle) {
        this.gradeTitle = gradeTitle;
    }

    /**
     * Concatenates the fields from langServices through gradeTitle in declaration order;
     * total_price and book_questions are not part of the text. A null langServices prints as
     * "null", and ageBands prints through the list's own toString.
     */
    @Override
    public String toString() {
        return "ClassPojo [langServices = " + langServices + ", defaultLanguageCode = " + defaultLanguageCode + ", bookingDate = " + bookingDate + ", currencyCode = " + currencyCode + ", merchantNetPriceFormatted = " + merchantNetPriceFormatted + ", sortOrder = " + sortOrder + ", gradeDepartureTime = " + gradeDepartureTime + ", merchantNetPrice = " + merchantNetPrice + ", retailPriceFormatted = " + retailPriceFormatted + ", available = " + available + ", unavailableReason = " + unavailableReason + ", ageBands = " + ageBands + ", retailPrice = " + retailPrice + ", ageBandsRequired = " + ageBandsRequired + ", gradeDescription = " + gradeDescription + ", gradeCode = " + gradeCode + ", gradeTitle = " + gradeTitle + "]";
    }

    public float getTotal_price() {
        return total_price;
    }

    public void setTotal_price(float total_price) {
        this.total_price = total_price;
    }

    public ArrayList<VoActivityCheckAvailabilityBookingQuestions> getBook_questions() {
        return book_questions;
    }

    public void setBook_questions(ArrayList<VoActivityCheckAvailabilityBookingQuestions> book_questions) {
        this.book_questions = book_questions;
    }
}
