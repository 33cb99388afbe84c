/*
 * Describes a single flight leg: cabin class and code, departure and arrival places, codes,
 * countries and airport names, flight number, and airlines. Times are held both as strings and as
 * VoFlightDepartureTime and VoFlightArrivalTime objects. Each field has a plain getter and setter
 * that store and return the value unchanged, and toString joins every field into one line. Because
 * the class is serializable, the two nested time types must also be serializable whenever those
 * fields are non-null, or writing an instance out fails.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

@SuppressWarnings({"FieldCanBeLocal", "unused"})
public class VoRoundTripFlightSegement implements Serializable {
    // Every field starts null, and nothing checks values on set, so a getter may return null, ""
    // or any text the caller stored.
    private String cabinClass;
    private String arrivalLoc;
    private String flightAirLineImage;
    // Independent of the departureTime and departureDateTime strings: setting one never updates
    // the others, so code that fills this object must keep them consistent itself.
    private VoFlightDepartureTime departure_time;
    // Unlike departureDateTime, this field name is capitalised, and toString labels it
    // ArrivalDateTime.
    private String ArrivalDateTime;
    private String arrivalCountry;
    private String departureCountry;
    private String departureTime;
    private String departureDateTime;
    // Text, so leading zeros or letters in a flight number survive unchanged.
    private String flightNumber;
    private String flightDepAirPortName;
    // Held as plain text, so any duration arithmetic needs parsing by the caller.
    private String flightInterval;
    private String flightAirline;
    private String departureLoc;
    // Object form of the arrival time, kept apart from the arrivalTime and ArrivalDateTime
    // strings; none of the three is derived from another.
    private VoFlightArrivalTime arrival_time;
    private String arrivalTime;
    // Stored separately from flightAirline; nothing here copies one into the other when only one
    // is set.
    private String OperatingAirline;
    private String departureCode;
    // Code and display text for the cabin are separate fields, so changing cabinClass leaves
    // cabinClassCode as it was.
    private String cabinClassCode;
    private String arrivalCode;
    private String arrivalAirportName;

    public String getCabinClass()
    {
        return cabinClass;
    }
    public void setCabinClass(String cabinClass)
    {
        this.cabinClass = cabinClass;
    }
    public String getArrivalLoc()
    {
        return arrivalLoc;
    }
    public void setArrivalLoc(String arrivalLoc)
    {
        this.arrivalLoc = arrivalLoc;
    }
    public String getFlightAirLineImage()
    {
        return flightAirLineImage;
    }
    public void setFlightAirLineImage(String flightAirLineImage)
    {
        this.flightAirLineImage = flightAirLineImage;
    }
    // Returns the stored object itself, so changes made through it show up in this segment.
    public VoFlightDepartureTime getDeparture_time()
    {
        return departure_time;
    }
    public void setDeparture_time(VoFlightDepartureTime departure_time)
    {
        this.departure_time = departure_time;
    }
    public String getArrivalDateTime()
    {
        return ArrivalDateTime;
    }
    public void setArrivalDateTime(String ArrivalDateTime)
    {
        this.ArrivalDateTime = ArrivalDateTime;
    }
    public String getArrivalCountry()
    {
        return arrivalCountry;
    }
    public void setArrivalCountry(String arrivalCountry)
    {
        this.arrivalCountry = arrivalCountry;
    }
    public String getDepartureCountry()
    {
        return departureCountry;
    }
    public void setDepartureCountry(String departureCountry)
    {
        this.departureCountry = departureCountry;
    }
    public String getDepartureTime()
    {
        return departureTime;
    }
    public void setDepartureTime(String departureTime)
    {
        this.departureTime = departureTime;
    }
    public String getDepartureDateTime()
    {
        return departureDateTime;
    }
    public void setDepartureDateTime(String departureDateTime)
    {
        this.departureDateTime = departureDateTime;
    }
    public String getFlightNumber()
    {
        return flightNumber;
    }
    public void setFlightNumber(String flightNumber)
    {
        this.flightNumber = flightNumber;
    }
    public String getFlightDepAirPortName()
    {
        return flightDepAirPortName;
    }
    public void setFlightDepAirPortName(String flightDepAirPortName)
    {
        this.flightDepAirPortName = flightDepAirPortName;
    }
    public String getFlightInterval()
    {
        return flightInterval;
    }
    public void setFlightInterval(String flightInterval)
    {
        this.flightInterval = flightInterval;
    }
    public String getFlightAirline()
    {
        return flightAirline;
    }
    public void setFlightAirline(String flightAirline)
    {
        this.flightAirline = flightAirline;
    }

    public String getDepartureLoc()
    {
        return departureLoc;
    }
    public void setDepartureLoc(String departureLoc)
    {
        this.departureLoc = departureLoc;
    }
    public VoFlightArrivalTime getArrival_time()
    {
        return arrival_time;
    }
    public void setArrival_time(VoFlightArrivalTime arrival_time)
    {
        this.arrival_time = arrival_time;
    }
    public String getArrivalTime()
    {
        return arrivalTime;
    }
    public void setArrivalTime(String arrivalTime)
    {
        this.arrivalTime = arrivalTime;
    }
    public String getOperatingAirline()
    {
        return OperatingAirline;
    }

    public void setOperatingAirline(String OperatingAirline)
    {
        this.OperatingAirline = OperatingAirline;
    }
    public String getDepartureCode()
    {
        return departureCode;
    }
    public void setDepartureCode(String departureCode)
    {
        this.departureCode = departureCode;
    }
    public String getCabinClassCode()
    {
        return cabinClassCode;
    }

    public void setCabinClassCode(String cabinClassCode)
    {
        this.cabinClassCode = cabinClassCode;
    }

    public String getArrivalCode()
    {
        return arrivalCode;
    }
    public void setArrivalCode(String arrivalCode)
    {
        this.arrivalCode = arrivalCode;
    }
    public String getArrivalAirportName()
    {
        return arrivalAirportName;
    }
    public void setArrivalAirportName(String arrivalAirportName)
    {
        this.arrivalAirportName = arrivalAirportName;
    }
    // Nested time objects appear through their own toString, and null fields print as "null"; for
    // example, an unset flightNumber yields "flightNumber = null".
    @Override
    public String toString()
    {
        return "ClassPojo [cabinClass = "+cabinClass+", arrivalLoc = "+arrivalLoc+", flightAirLineImage = "+flightAirLineImage+", departure_time = "+departure_time+", ArrivalDateTime = "+ArrivalDateTime+", arrivalCountry = "+arrivalCountry+", departureCountry = "+departureCountry+", departureTime = "+departureTime+", departureDateTime = "+departureDateTime+", flightNumber = "+flightNumber+", flightDepAirPortName = "+flightDepAirPortName+", flightInterval = "+flightInterval+", flightAirline = "+flightAirline+", departureLoc = "+departureLoc+", arrival_time = "+arrival_time+", arrivalTime = "+arrivalTime+", OperatingAirline = "+OperatingAirline+", departureCode = "+departureCode+", cabinClassCode = "+cabinClassCode+", arrivalCode = "+arrivalCode+", arrivalAirportName = "+arrivalAirportName+"]";
    }
}
