/*
 * Holds a revalidated return-trip fare. It has the same text fare fields as the one-way model, but
 * keeps lists of departure and arrival times, a two-level array of location details and two
 * extra-service lists. It only stores and returns values; no method checks that the time lists and
 * the detail array line up.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseAirRevalidateReturnData implements Serializable {

    /**
     * These package-private String fields start at "", so their getters return empty text until a
     * setter stores something else, null included.
     */
    String ispassport = "";
    String FareType = "";
    String aFareSourceCode = "";
    String aIsValid = "";
    String type = "";
    String tax = "";
    String price = "";
    String aTax = "";
    String aEquiFare = "";
    String aServiceTax = "";
    String aIsRefundable = "";




    /**
     * Both lists are null until set. Nothing here ties their lengths to each other or to the outer
     * length of locationDetail.
     */
    ArrayList<VoResponseAirRevalidateFlightTime> fromDepTime,toArrTime;
    /**
     * A two-dimensional array: the outer index picks a row and the inner index an entry within it,
     * and rows may differ in length. For example, locationDetail[1][0] is the first entry of the
     * second row. The getter returns the array itself, so writing into an element changes this
     * object.
     */
    VoResponseAirRevalidateLocationDetail [][] locationDetail;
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
     * The parameter name differs from the field only in case, so the bare assignment writes the
     * field.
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

    public ArrayList<VoResponseAirRevalidateFlightTime> getFromDepTime() {
        return fromDepTime;
    }

    public void setFromDepTime(ArrayList<VoResponseAirRevalidateFlightTime> fromDepTime) {
        this.fromDepTime = fromDepTime;
    }

    public ArrayList<VoResponseAirRevalidateFlightTime> getToArrTime() {
        return toArrTime;
    }

    public void setToArrTime(ArrayList<VoResponseAirRevalidateFlightTime> toArrTime) {
        this.toArrTime = toArrTime;
    }

    public VoResponseAirRevalidateLocationDetail[][] getLocationDetail() {
        return locationDetail;
    }

    public void setLocationDetail(VoResponseAirRevalidateLocationDetail[][] locationDetail) {
        this.locationDetail = locationDetail;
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
