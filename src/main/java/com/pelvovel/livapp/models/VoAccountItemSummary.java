/*
 * Serializable bean describing one booked item: product and tour grade, supplier and departure
 * details, lead traveller name, prices in several forms, voucher and barcode settings, plus a list
 * of age bands, a status object and merchant terms. It only stores what setters give it and
 * returns it through getters; no field is derived from another. Every String field starts empty,
 * the age-band list starts as an empty ArrayList, and the two nested objects start as null.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoAccountItemSummary implements Serializable
{
    private String supplierName = "";

    /**
     * Formatted and raw amounts are separate fields; merchantNetPriceFormatted is not derived from
     * merchantNetPrice, so code that changes one must also set the other to keep them consistent.
     */
    private String merchantNetPriceFormatted = "";

    /**
     * Held as text like the other amounts; parse it before doing arithmetic, and note that the
     * empty default cannot be parsed as a number.
     */
    private String priceUSD = "";

    /**
     * obfsId is stored as opaque text; this class neither reads nor checks its contents.
     */
    private String obfsId = "";

    /**
     * productPulledDown, merchantCancellable, hoursConfirmed and applePassSupported are flags kept
     * as strings, so an unset flag reads as "" and any test must compare text.
     */
    private String productPulledDown = "";

    private String merchantCancellable = "";

    /**
     * Initialized to an empty list, so a summary with no age bands can be iterated without a null
     * check; its elements must be Serializable for this object to serialize.
     */
    private List<VoAccountTravelAgent> travellerAgeBands = new ArrayList<>();

    private String hoursConfirmed = "";

    private String applePassSupported = "";

    /**
     * The getter and setter keep this field's spelling, so callers must use
     * getSavingAmountFormated and setSavingAmountFormated exactly.
     */
    private String savingAmountFormated = "";

    /**
     * savingAmount and its formatted twin are independent copies; neither is computed from price
     * or lastRetailPrice here.
     */
    private String savingAmount = "";

    private String tourGradeCode = "";

    private String departurePoint = "";

    private String priceFormatted = "";

    private String bookingEngineId = "";

    /**
     * The lead traveller's title, first name and surname are stored in separate fields, so any
     * display form has to join them itself.
     */
    private String leadTravellerFirstname = "";

    /**
     * sortOrder, voucherURL, voucherKey, currencyCode, itineraryId, rulesApplied and bookingStatus
     * also exist on VoAccountBookingDataData; each item keeps its own copy and nothing here keeps
     * the two in step.
     */
    private String sortOrder = "";

    private String lastRetailPriceFormatted = "";

    private String voucherURL = "";

    private String termsAndConditions = "";

    /**
     * vouchers and passbooks are held as single strings rather than collections; this class does
     * not split or parse them.
     */
    private String vouchers = "";

    private String price = "";

    private String tourGradeDescription = "";

    private String pickupHotelName = "";

    private String leadTravellerSurname = "";

    private String departsFrom = "";

    private String lastRetailPrice = "";

    private String destId = "";

    /**
     * Null until set; when set, VoAccountBookingStatus must be Serializable for this summary to
     * serialize.
     */
    private VoAccountBookingStatus bookingStatus;

    private String pickupHotelId = "";

    private String rulesApplied = "";

    private String leadTravellerTitle = "";

    /**
     * travelDate and startingTime are plain text, with no date parsing or time-zone handling in
     * this class.
     */
    private String travelDate = "";

    private String voucherRequirements = "";

    private String voucherOption = "";

    /**
     * The language code is stored verbatim; no locale lookup or validation happens here.
     */
    private String languageServicesLanguageCode = "";

    private String startingTime = "";

    private String productWidgetList = "";

    /**
     * departurePoint, departurePointAddress, departurePointDirections and departsFrom are
     * independent text fields, and none is filled from another.
     */
    private String departurePointAddress = "";

    private String supplierPhoneNumber = "";

    private String passbooks = "";

    /**
     * barcodeOption and barcodeType are stored independently; no check here ties a type to an
     * option.
     */
    private String barcodeOption = "";

    private String currencyCode = "";

    private String itineraryId = "";

    private String productCode = "";

    private String merchantNetPrice = "";

    private String itemId = "";

    private String voucherKey = "";

    private String productTitle = "";

    /**
     * Null by default, unlike the string fields; callers must check for null before reading the
     * terms, and the type must be Serializable when set.
     */
    private VoMerchantTermsAndConditions merchantTermsAndConditions;

    private String departurePointDirections = "";

    private String barcodeType = "";

    private String distributorItemRef = "";

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getMerchantNetPriceFormatted() {
        return merchantNetPriceFormatted;
    }

    public void setMerchantNetPriceFormatted(String merchantNetPriceFormatted) {
        this.merchantNetPriceFormatted = merchantNetPriceFormatted;
    }

    public String getPriceUSD() {
        return priceUSD;
    }

    public void setPriceUSD(String priceUSD) {
        this.priceUSD = priceUSD;
    }

    public String getObfsId() {
        return obfsId;
    }

    public void setObfsId(String obfsId) {
        this.obfsId = obfsId;
    }

    public String getProductPulledDown() {
        return productPulledDown;
    }

    public void setProductPulledDown(String productPulledDown) {
        this.productPulledDown = productPulledDown;
    }

    public String getMerchantCancellable() {
        return merchantCancellable;
    }

    public void setMerchantCancellable(String merchantCancellable) {
        this.merchantCancellable = merchantCancellable;
    }

    /**
     * Returns the live list, so adding to it changes this summary's age bands.
     */
    public List<VoAccountTravelAgent> getTravellerAgeBands() {
        return travellerAgeBands;
    }

    /**
     * Stores the given reference as is; null replaces the empty default, and later calls to
     * getTravellerAgeBands then return null.
     */
    public void setTravellerAgeBands(List<VoAccountTravelAgent> travellerAgeBands) {
        this.travellerAgeBands = travellerAgeBands;
    }

    public String getHoursConfirmed() {
        return hoursConfirmed;
    }

    public void setHoursConfirmed(String hoursConfirmed) {
        this.hoursConfirmed = hoursConfirmed;
    }

    public String getApplePassSupported() {
        return applePassSupported;
    }

    public void setApplePassSupported(String applePassSupported) {
        this.applePassSupported = applePassSupported;
    }

    public String getSavingAmountFormated() {
        return savingAmountFormated;
    }

    public void setSavingAmountFormated(String savingAmountFormated) {
        this.savingAmountFormated = savingAmountFormated;
    }

    public String getSavingAmount() {
        return savingAmount;
    }

    public void setSavingAmount(String savingAmount) {
        this.savingAmount = savingAmount;
    }

    public String getTourGradeCode() {
        return tourGradeCode;
    }

    public void setTourGradeCode(String tourGradeCode) {
        this.tourGradeCode = tourGradeCode;
    }

    public String getDeparturePoint() {
        return departurePoint;
    }

    public void setDeparturePoint(String departurePoint) {
        this.departurePoint = departurePoint;
    }

    public String getPriceFormatted() {
        return priceFormatted;
    }

    public void setPriceFormatted(String priceFormatted) {
        this.priceFormatted = priceFormatted;
    }

    public String getBookingEngineId() {
        return bookingEngineId;
    }

    public void setBookingEngineId(String bookingEngineId) {
        this.bookingEngineId = bookingEngineId;
    }

    public String getLeadTravellerFirstname() {
        return leadTravellerFirstname;
    }

    public void setLeadTravellerFirstname(String leadTravellerFirstname) {
        this.leadTravellerFirstname = leadTravellerFirstname;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public String getLastRetailPriceFormatted() {
        return lastRetailPriceFormatted;
    }

    public void setLastRetailPriceFormatted(String lastRetailPriceFormatted) {
        this.lastRetailPriceFormatted = lastRetailPriceFormatted;
    }

    public String getVoucherURL() {
        return voucherURL;
    }

    public void setVoucherURL(String voucherURL) {
        this.voucherURL = voucherURL;
    }

    public String getTermsAndConditions() {
        return termsAndConditions;
    }

    public void setTermsAndConditions(String termsAndConditions) {
        this.termsAndConditions = termsAndConditions;
    }

    public String getVouchers() {
        return vouchers;
    }

    public void setVouchers(String vouchers) {
        this.vouchers = vouchers;
    }

    public String getPrice() {
        return price;
    }

    /**
     * Accepts any text, including null or non-numeric values, because no check runs here.
     */
    public void setPrice(String price) {
        this.price = price;
    }

    public String getTourGradeDescription() {
        return tourGradeDescription;
    }

    public void setTourGradeDescription(String tourGradeDescription) {
        this.tourGradeDescription = tourGradeDescription;
    }

    public String getPickupHotelName() {
        return pickupHotelName;
    }

    public void setPickupHotelName(String pickupHotelName) {
        this.pickupHotelName = pickupHotelName;
    }

    public String getLeadTravellerSurname() {
        return leadTravellerSurname;
    }

    public void setLeadTravellerSurname(String leadTravellerSurname) {
        this.leadTravellerSurname = leadTravellerSurname;
    }

    public String getDepartsFrom() {
        return departsFrom;
    }

    public void setDepartsFrom(String departsFrom) {
        this.departsFrom = departsFrom;
    }

    public String getLastRetailPrice() {
        return lastRetailPrice;
    }

    public void setLastRetailPrice(String lastRetailPrice) {
        this.lastRetailPrice = lastRetailPrice;
    }

    public String getDestId() {
        return destId;
    }

    public void setDestId(String destId) {
        this.destId = destId;
    }

    /**
     * May return null when no status has been set.
     */
    public VoAccountBookingStatus getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(VoAccountBookingStatus bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getPickupHotelId() {
        return pickupHotelId;
    }

    public void setPickupHotelId(String pickupHotelId) {
        this.pickupHotelId = pickupHotelId;
    }

    public String getRulesApplied() {
        return rulesApplied;
    }

    public void setRulesApplied(String rulesApplied) {
        this.rulesApplied = rulesApplied;
    }

    public String getLeadTravellerTitle() {
        return leadTravellerTitle;
    }

    public void setLeadTravellerTitle(String leadTravellerTitle) {
        this.leadTravellerTitle = leadTravellerTitle;
    }

    public String getTravelDate() {
        return travelDate;
    }

    public void setTravelDate(String travelDate) {
        this.travelDate = travelDate;
    }

    public String getVoucherRequirements() {
        return voucherRequirements;
    }

    public void setVoucherRequirements(String voucherRequirements) {
        this.voucherRequirements = voucherRequirements;
    }

    public String getVoucherOption() {
        return voucherOption;
    }

    public void setVoucherOption(String voucherOption) {
        this.voucherOption = voucherOption;
    }

    public String getLanguageServicesLanguageCode() {
        return languageServicesLanguageCode;
    }

    public void setLanguageServicesLanguageCode(String languageServicesLanguageCode) {
        this.languageServicesLanguageCode = languageServicesLanguageCode;
    }

    public String getStartingTime() {
        return startingTime;
    }

    public void setStartingTime(String startingTime) {
        this.startingTime = startingTime;
    }

    public String getProductWidgetList() {
        return productWidgetList;
    }

    public void setProductWidgetList(String productWidgetList) {
        this.productWidgetList = productWidgetList;
    }

    public String getDeparturePointAddress() {
        return departurePointAddress;
    }

    public void setDeparturePointAddress(String departurePointAddress) {
        this.departurePointAddress = departurePointAddress;
    }

    public String getSupplierPhoneNumber() {
        return supplierPhoneNumber;
    }

    public void setSupplierPhoneNumber(String supplierPhoneNumber) {
        this.supplierPhoneNumber = supplierPhoneNumber;
    }

    public String getPassbooks() {
        return passbooks;
    }

    public void setPassbooks(String passbooks) {
        this.passbooks = passbooks;
    }

    public String getBarcodeOption() {
        return barcodeOption;
    }

    public void setBarcodeOption(String barcodeOption) {
        this.barcodeOption = barcodeOption;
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

    public String getProductCode() {
        return productCode;
    }

    public void setProductCode(String productCode) {
        this.productCode = productCode;
    }

    public String getMerchantNetPrice() {
        return merchantNetPrice;
    }

    public void setMerchantNetPrice(String merchantNetPrice) {
        this.merchantNetPrice = merchantNetPrice;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getVoucherKey() {
        return voucherKey;
    }

    public void setVoucherKey(String voucherKey) {
        this.voucherKey = voucherKey;
    }

    public String getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(String productTitle) {
        this.productTitle = productTitle;
    }

    public String getDeparturePointDirections() {
        return departurePointDirections;
    }

    public void setDeparturePointDirections(String departurePointDirections) {
        this.departurePointDirections = departurePointDirections;
    }

    public String getBarcodeType() {
        return barcodeType;
    }

    public void setBarcodeType(String barcodeType) {
        this.barcodeType = barcodeType;
    }

    public String getDistributorItemRef() {
        return distributorItemRef;
    }

    public void setDistributorItemRef(String distributorItemRef) {
        this.distributorItemRef = distributorItemRef;
    }

    /**
     * Returns null unless setMerchantTermsAndConditions has been called with a value.
     */
    public VoMerchantTermsAndConditions getMerchantTermsAndConditions() {
        return merchantTermsAndConditions;
    }

    public void setMerchantTermsAndConditions(VoMerchantTermsAndConditions merchantTermsAndConditions) {
        this.merchantTermsAndConditions = merchantTermsAndConditions;
    }
    @Override
    public String toString()
    {
        // Each field appears once; nested objects and the list print through their own toString,
        // and unset references print as null.
        return "ClassPojo [supplierName = "+supplierName+", merchantNetPriceFormatted = "+merchantNetPriceFormatted+", priceUSD = "+priceUSD+", obfsId = "+obfsId+", productPulledDown = "+productPulledDown+", merchantCancellable = "+merchantCancellable+", travellerAgeBands = "+travellerAgeBands+", hoursConfirmed = "+hoursConfirmed+", applePassSupported = "+applePassSupported+", savingAmountFormated = "+savingAmountFormated+", savingAmount = "+savingAmount+", tourGradeCode = "+tourGradeCode+", departurePoint = "+departurePoint+", priceFormatted = "+priceFormatted+", bookingEngineId = "+bookingEngineId+", leadTravellerFirstname = "+leadTravellerFirstname+", sortOrder = "+sortOrder+", lastRetailPriceFormatted = "+lastRetailPriceFormatted+", voucherURL = "+voucherURL+", termsAndConditions = "+termsAndConditions+", vouchers = "+vouchers+", price = "+price+", tourGradeDescription = "+tourGradeDescription+", pickupHotelName = "+pickupHotelName+", leadTravellerSurname = "+leadTravellerSurname+", departsFrom = "+departsFrom+", lastRetailPrice = "+lastRetailPrice+", destId = "+destId+", bookingStatus = "+bookingStatus+", pickupHotelId = "+pickupHotelId+", rulesApplied = "+rulesApplied+", leadTravellerTitle = "+leadTravellerTitle+", travelDate = "+travelDate+", voucherRequirements = "+voucherRequirements+", voucherOption = "+voucherOption+", languageServicesLanguageCode = "+languageServicesLanguageCode+", startingTime = "+startingTime+", productWidgetList = "+productWidgetList+", departurePointAddress = "+departurePointAddress+", supplierPhoneNumber = "+supplierPhoneNumber+", passbooks = "+passbooks+", barcodeOption = "+barcodeOption+", currencyCode = "+currencyCode+", itineraryId = "+itineraryId+", productCode = "+productCode+", merchantNetPrice = "+merchantNetPrice+", itemId = "+itemId+", voucherKey = "+voucherKey+", productTitle = "+productTitle+", departurePointDirections = "+departurePointDirections+", barcodeType = "+barcodeType+", distributorItemRef = "+distributorItemRef+", merchantTermsAndConditions = "+merchantTermsAndConditions+"]";
    }
}
