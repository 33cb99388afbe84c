/*
 * Holds a revalidated one-way flight offer: fare flags and amounts as text, an airline image
 * value, a list of location details, one departure time, one arrival time and two lists of extra
 * services. Every method is a bare getter or setter, so the class adds no checks between a caller
 * and its fields.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseAirRevalidateOneWayData implements Serializable {

    /**
     * These fields have no access modifier, so classes in this package can bypass the accessors.
     * Each String starts as "" rather than null.
     */
    String ispassport = "";
    String FareType = "";
    String aFareSourceCode = "";
    /**
     * aIsValid and aIsRefundable are Strings, not booleans, so any test on them must compare text.
     */
    String aIsValid = "";
    String type = "";
    /**
     * Amounts such as tax, price, aTax, aEquiFare and aServiceTax are held as text, so arithmetic
     * on them needs parsing first.
     */
    String tax = "";
    String price = "";
    String aTax = "";
    String aEquiFare = "";
    String aServiceTax = "";
    String aIsRefundable = "";
    String AirlineImeage = "";



    /**
     * Unlike the String fields, these have no initializer, so each collection and time object is
     * null until its setter runs.
     */
    ArrayList<VoResponseAirRevalidateLocationDetail> locationDetail;
    /**
     * Holds one departure time and one arrival time as single objects, whereas the return-trip
     * model keeps lists of them.
     */
    VoResponseAirRevalidateFlightTime fromDepTime,toArrTime;
    ArrayList<VoResponseAirRevalidateExtraServiceData>  extraServicesPrimary,extraServicesNormal;

    public String getIspassport() {
        return ispassport;
    }

    public void setIspassport(String ispassport) {
        this.ispassport = ispassport;
    }

    public String getFareType() {
        return FareType;
    }

    /**
     * The parameter differs from the field only in letter case, so the plain assignment reaches
     * the field without needing this.
     */
    public void setFareType(String fareType) {
        FareType = fareType;
    }

    public String getaFareSourceCode() {
        return aFareSourceCode;
    }

    public void setaFareSourceCode(String aFareSourceCode) {
        this.aFareSourceCode = aFareSourceCode;
    }

    public String getaIsValid() {
        return aIsValid;
    }

    public void setaIsValid(String aIsValid) {
        this.aIsValid = aIsValid;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getaTax() {
        return aTax;
    }

    public void setaTax(String aTax) {
        this.aTax = aTax;
    }

    public String getaEquiFare() {
        return aEquiFare;
    }

    public void setaEquiFare(String aEquiFare) {
        this.aEquiFare = aEquiFare;
    }

    public String getaServiceTax() {
        return aServiceTax;
    }

    public void setaServiceTax(String aServiceTax) {
        this.aServiceTax = aServiceTax;
    }

    public String getaIsRefundable() {
        return aIsRefundable;
    }

    public void setaIsRefundable(String aIsRefundable) {
        this.aIsRefundable = aIsRefundable;
    }

    public String getAirlineImeage() {
        return AirlineImeage;
    }

    /**
     * The parameter name differs from the field name, so the bare assignment writes the field.
     */
    public void setAirlineImeage(String airlineImage) {
        AirlineImeage = airlineImage;
    }

    public ArrayList<VoResponseAirRevalidateLocationDetail> getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(ArrayList<VoResponseAirRevalidateLocationDetail> locationDetail) {
        this.locationDetail = locationDetail;
    }

    public VoResponseAirRevalidateFlightTime getFromDepTime() {
        return fromDepTime;
    }

    public void setFromDepTime(VoResponseAirRevalidateFlightTime fromDepTime) {
        this.fromDepTime = fromDepTime;
    }

    public VoResponseAirRevalidateFlightTime getToArrTime() {
        return toArrTime;
    }

    public void setToArrTime(VoResponseAirRevalidateFlightTime toArrTime) {
        this.toArrTime = toArrTime;
    }

    public ArrayList<VoResponseAirRevalidateExtraServiceData> getExtraServicesPrimary() {
        return extraServicesPrimary;
    }

    public void setExtraServicesPrimary(ArrayList<VoResponseAirRevalidateExtraServiceData> extraServicesPrimary) {
        this.extraServicesPrimary = extraServicesPrimary;
    }

    public ArrayList<VoResponseAirRevalidateExtraServiceData> getExtraServicesNormal() {
        return extraServicesNormal;
    }

    public void setExtraServicesNormal(ArrayList<VoResponseAirRevalidateExtraServiceData> extraServicesNormal) {
        this.extraServicesNormal = extraServicesNormal;
    }
}
