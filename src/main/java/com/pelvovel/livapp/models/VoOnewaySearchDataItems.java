/*
 * Holds one one-way flight search result: route, dates and times, cabin, airline, fare codes,
 * prices, stops, durations, an error string and the list of flight segments. Values are kept as
 * strings exactly as received. Most default to "", while sellingPrice and flightSegment start as
 * null. The accessors pass values through unchanged, and toString prints most of the fields.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.List;

public class VoOnewaySearchDataItems implements Serializable {
    private String arrivalCountry="";
    /**
     * Unlike the other strings this has no initialiser, so it reads null until setSellingPrice is
     * called; code that formats prices must check for null as well as "".
     */
    private String sellingPrice;
    private String cabinClass="";
    private String flightDepTime="";
    private String error="";
    /**
     * Amounts are text, not numbers, so summing or comparing them means parsing first;
     * Double.parseDouble on an unset amount throws NumberFormatException, since the value is "".
     */
    private String totalNetAmount="";
    private String flightTotalDuration="";
    /**
     * The field name starts with a capital letter, yet its accessors are getIsRefundable and
     * setIsRefundable; it is a string flag, so callers compare its text.
     */
    private String IsRefundable="";
    private String fromLocation="";
    private String airLineName="";
    /**
     * Date-time strings are stored apart from the time-only fields flightDepTime and
     * flightArrTime; setting one never updates the other.
     */
    private String flightDepDateTime="";
    private String fareSourceCode="";
    private String stops="";
    private String flightArrTime="";
    private String fare_type="";
    /**
     * flightTotalDuration and flightTotalInterval are separate strings; nothing here relates them
     * or checks their format.
     */
    private String flightTotalInterval="";
    private String airlineCode="";
    private String perPersonNetAmount="";
    /**
     * Null until setFlightSegment is called, and the setter keeps the caller's own list, so
     * iterate only after a null check.
     */
    private List<VoFlightSegment> flightSegment;
    private String airLineImage="";
    private String toLocation="";
    private String cabinClassCode="";
    /**
     * Two code fields differ only in the case of the first letter: airlineCode and AirlineCode.
     * getAirlineCode and setAirlineCode read and write AirlineCode, and toString prints both under
     * separate labels.
     */
    private String AirlineCode="";
    private String flightArrDateTime="";

    public String getArrivalCountry() {
        return arrivalCountry;
    }

    public void setArrivalCountry(String arrivalCountry) {
        this.arrivalCountry = arrivalCountry;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }

    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }

    public String getCabinClass ()
    {
        return cabinClass;
    }

    public void setCabinClass (String cabinClass)
    {
        this.cabinClass = cabinClass;
    }

    public String getFlightDepTime ()
    {
        return flightDepTime;
    }

    public void setFlightDepTime (String flightDepTime)
    {
        this.flightDepTime = flightDepTime;
    }

    public String getError ()
    {
        return error;
    }

    public void setError (String error)
    {
        this.error = error;
    }

    public String getTotalNetAmount ()
    {
        return totalNetAmount;
    }

    public void setTotalNetAmount (String totalNetAmount)
    {
        this.totalNetAmount = totalNetAmount;
    }

    public String getFlightTotalDuration ()
    {
        return flightTotalDuration;
    }

    public void setFlightTotalDuration (String flightTotalDuration)
    {
        this.flightTotalDuration = flightTotalDuration;
    }

    public String getIsRefundable ()
    {
        return IsRefundable;
    }

    public void setIsRefundable (String IsRefundable)
    {
        this.IsRefundable = IsRefundable;
    }

    public String getFromLocation ()
    {
        return fromLocation;
    }

    public void setFromLocation (String fromLocation)
    {
        this.fromLocation = fromLocation;
    }

    public String getAirLineName ()
    {
        return airLineName;
    }

    public void setAirLineName (String airLineName)
    {
        this.airLineName = airLineName;
    }

    public String getFlightDepDateTime ()
    {
        return flightDepDateTime;
    }

    public void setFlightDepDateTime (String flightDepDateTime)
    {
        this.flightDepDateTime = flightDepDateTime;
    }

    public String getFareSourceCode ()
    {
        return fareSourceCode;
    }

    public void setFareSourceCode (String fareSourceCode)
    {
        this.fareSourceCode = fareSourceCode;
    }

    public String getStops ()
    {
        return stops;
    }

    public void setStops (String stops)
    {
        this.stops = stops;
    }

    public String getFlightArrTime ()
    {
        return flightArrTime;
    }

    public void setFlightArrTime (String flightArrTime)
    {
        this.flightArrTime = flightArrTime;
    }

    public String getFare_type ()
    {
        return fare_type;
    }

    public void setFare_type (String fare_type)
    {
        this.fare_type = fare_type;
    }

    public String getFlightTotalInterval ()
    {
        return flightTotalInterval;
    }

    public void setFlightTotalInterval (String flightTotalInterval)
    {
        this.flightTotalInterval = flightTotalInterval;
    }


    public String getPerPersonNetAmount ()
    {
        return perPersonNetAmount;
    }

    public void setPerPersonNetAmount (String perPersonNetAmount)
    {
        this.perPersonNetAmount = perPersonNetAmount;
    }

    public List<VoFlightSegment> getFlightSegment() {
        return flightSegment;
    }

    public void setFlightSegment(List<VoFlightSegment> flightSegment) {
        this.flightSegment = flightSegment;
    }

    public String getAirLineImage() {
        return airLineImage;
    }

    public void setAirLineImage(String airLineImage) {
        this.airLineImage = airLineImage;
    }

    public String getToLocation() {
        return toLocation;
    }

    public void setToLocation(String toLocation) {
        this.toLocation = toLocation;
    }

    public String getCabinClassCode() {
        return cabinClassCode;
    }

    public void setCabinClassCode(String cabinClassCode) {
        this.cabinClassCode = cabinClassCode;
    }

    public String getAirlineCode() {
        return AirlineCode;
    }

    /**
     * No this prefix is needed because the parameter's lower-case name differs from the
     * capitalised field.
     */
    public void setAirlineCode(String airlineCode) {
        AirlineCode = airlineCode;
    }

    public String getFlightArrDateTime() {
        return flightArrDateTime;
    }

    public void setFlightArrDateTime(String flightArrDateTime) {
        this.flightArrDateTime = flightArrDateTime;
    }

    @Override
    public String toString()
    {
        // Prints every field except arrivalCountry and sellingPrice; the segment list prints
        // through its elements' own toString, and a null field shows as the text "null".
        return "ClassPojo [cabinClass = "+cabinClass+", flightDepTime = "+flightDepTime+", error = "+error+", totalNetAmount = "+totalNetAmount+", flightTotalDuration = "+flightTotalDuration+", IsRefundable = "+IsRefundable+", fromLocation = "+fromLocation+", airLineName = "+airLineName+", flightDepDateTime = "+flightDepDateTime+", fareSourceCode = "+fareSourceCode+", stops = "+stops+", flightArrTime = "+flightArrTime+", fare_type = "+fare_type+", flightTotalInterval = "+flightTotalInterval+", airlineCode = "+airlineCode+", perPersonNetAmount = "+perPersonNetAmount+", flightSegment = "+flightSegment+", airLineImage = "+airLineImage+", toLocation = "+toLocation+", cabinClassCode = "+cabinClassCode+", AirlineCode = "+AirlineCode+", flightArrDateTime = "+flightArrDateTime+"]";
    }
}
