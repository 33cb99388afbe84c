/*
 * Carries one round-trip flight option: fare amounts, codes and names as strings, lists of times,
 * durations, stops and locations, and a two-level array of segment objects. Every accessor only
 * reads or writes its field, with no validation, copying or derived values. toString builds a
 * one-line text dump of most fields.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.List;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class VoRoundTripDataItems implements Serializable {
    // All fields except sellingPrice start null, so a getter returns null until its setter runs.
    private String error;
    // The List fields are independent: nothing here keeps their lengths aligned, so index i in one
    // list matches index i in another only if the code that filled them built them that way.
    private List<String> flightDepTime;
    // Kept as a string exactly as set; no currency or number format is enforced.
    private String totalNetAmount;
    private List<String> flightTotalDuration;
    // Stored as text, not a boolean, so any check on it must compare strings; null means it was
    // never set.
    private String IsRefundable;
    private List<String> fromLocation;
    private String airLineName;
    private String fareSourceCode;
    private List<String> flightDepDateTime;
    private List<String> stops;
    private String fare_type;
    private List<String> flightTotalInterval;
    private List<String> flightArrTime;
    private String perPersonNetAmount;
    // Outer and inner arrays are stored by reference and never checked, so rows may differ in
    // length or be null, and callers must bound-check both indices.
    private VoFlightSegment[][] flightSegment;
    private String airLineImage;
    private List<String> toLocation;
    private String AirlineCode;
    private List<String> flightArrDateTime;
    // Starts as "" instead of null, so getSellingPrice is non-null until set;
    // Double.parseDouble("") still throws NumberFormatException, so test for empty before parsing.
    private String sellingPrice = "";
    private String airlineCode;
    public String getError()
    {
        return error;
    }
    public void setError(String error)
    {
        this.error = error;
    }

    // Returns the live list, not a copy, so adding to it changes this object's state.
    public List<String> getFlightDepTime()
    {
        return flightDepTime;
    }
    public void setFlightDepTime(List<String> flightDepTime)
    {
        this.flightDepTime = flightDepTime;
    }
    public String getTotalNetAmount()
    {
        return totalNetAmount;
    }
    public void setTotalNetAmount(String totalNetAmount)
    {
        this.totalNetAmount = totalNetAmount;
    }
    public List<String> getFlightTotalDuration()
    {
        return flightTotalDuration;
    }
    public void setFlightTotalDuration(List<String> flightTotalDuration)
    {
        this.flightTotalDuration = flightTotalDuration;
    }

    public String getSellingPrice() {
        return sellingPrice;
    }
    public void setSellingPrice(String sellingPrice) {
        this.sellingPrice = sellingPrice;
    }
    public String getIsRefundable()
    {
        return IsRefundable;
    }
    public void setIsRefundable(String IsRefundable)
    {
        this.IsRefundable = IsRefundable;
    }
    public List<String> getFromLocation()
    {
        return fromLocation;
    }
    public void setFromLocation(List<String> fromLocation)
    {
        this.fromLocation = fromLocation;
    }
    public String getAirLineName()
    {
        return airLineName;
    }
    public void setAirLineName(String airLineName)
    {
        this.airLineName = airLineName;
    }

    public String getFareSourceCode()
    {
        return fareSourceCode;
    }
    public void setFareSourceCode(String fareSourceCode)
    {
        this.fareSourceCode = fareSourceCode;
    }

    public List<String> getFlightDepDateTime()
    {
        return flightDepDateTime;
    }
    public void setFlightDepDateTime(List<String> flightDepDateTime)
    {
        this.flightDepDateTime = flightDepDateTime;
    }
    public List<String> getStops()
    {
        return stops;
    }
    public void setStops(List<String> stops)
    {
        this.stops = stops;
    }
    public String getFare_type()
    {
        return fare_type;
    }
    public void setFare_type(String fare_type)
    {
        this.fare_type = fare_type;
    }
    public List<String> getFlightTotalInterval()
    {
        return flightTotalInterval;
    }
    public void setFlightTotalInterval(List<String> flightTotalInterval)
    {
        this.flightTotalInterval = flightTotalInterval;
    }
    public List<String> getFlightArrTime()
    {
        return flightArrTime;
    }
    public void setFlightArrTime(List<String> flightArrTime)
    {
        this.flightArrTime = flightArrTime;
    }
    
    public String getPerPersonNetAmount()
    {
        return perPersonNetAmount;
    }
    public void setPerPersonNetAmount(String perPersonNetAmount)
    {
        this.perPersonNetAmount = perPersonNetAmount;
    }
    // Returns the stored array itself, so writes into its rows change this object.
    public VoFlightSegment[][] getFlightSegment()
    {
        return flightSegment;
    }
    public void setFlightSegment(VoFlightSegment[][] flightSegment)
    {
        this.flightSegment = flightSegment;
    }
    public String getAirLineImage()
    {
        return airLineImage;
    }
    public void setAirLineImage(String airLineImage)
    {
        this.airLineImage = airLineImage;
    }
    public List<String> getToLocation()
    {
        return toLocation;
    }
    public void setToLocation(List<String> toLocation)
    {
        this.toLocation = toLocation;
    }
    // Reads the capitalised AirlineCode field, and setAirlineCode writes that same field, so the
    // pair round-trips one value.
    public String getAirlineCode()
    {
        return AirlineCode;
    }
    public void setAirlineCode(String AirlineCode)
    {
        this.AirlineCode = AirlineCode;
    }

    public List<String> getFlightArrDateTime()
    {
        return flightArrDateTime;
    }
    public void setFlightArrDateTime(List<String> flightArrDateTime)
    {
        this.flightArrDateTime = flightArrDateTime;
    }

    // Concatenates fields in a fixed order under the label ClassPojo. Unset fields print as
    // "null", and lists print through their own toString, so a two-element list shows as [a, b].
    @Override
    public String toString()
    {
        return "ClassPojo [error = "+error+", flightDepTime = "+flightDepTime+", totalNetAmount = "+totalNetAmount+", flightTotalDuration = "+flightTotalDuration+", IsRefundable = "+IsRefundable+", fromLocation = "+fromLocation+", airLineName = "+airLineName+", fareSourceCode = "+fareSourceCode+", flightDepDateTime = "+flightDepDateTime+", stops = "+stops+", fare_type = "+fare_type+", flightTotalInterval = "+flightTotalInterval+", flightArrTime = "+flightArrTime+", airlineCode = "+airlineCode+", perPersonNetAmount = "+perPersonNetAmount+", airLineImage = "+airLineImage+", toLocation = "+toLocation+", AirlineCode = "+AirlineCode+", flightArrDateTime = "+flightArrDateTime+"]";
    }
}
