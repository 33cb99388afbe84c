/*
 * Holds the text details of one flight entry: departure and arrival places with codes, countries
 * and airports, times and date-times, flight number, airlines, airline PNR, number of stops and
 * journey duration. All twenty fields are strings starting null, each with a getter and setter
 * that pass the value through unchanged. toString writes every field in declaration order as one
 * line.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

@SuppressWarnings("unused")
public class VoStopDataitems implements Serializable
{
    /**
     * No field has a default, so each getter returns null until set, and callers displaying these
     * values need their own null fallback.
     */
    private String arrival_location;
    private String departure_location;
    private String arrival_location_code;
    /**
     * Time and date-time are separate fields at both ends; setDeparturetime does not touch
     * departure_date_time, and the same holds for arrival.
     */
    private String departuretime;
    private String flightAirLineImage;
    private String departure_date_time;
    /**
     * The accessors for this field are named getAAirlinePNR and setAAirlinePNR, with a doubled A,
     * so code or tools matching accessor names must use that spelling.
     */
    private String aAirlinePNR;
    /**
     * Kept as a string, so comparing it with a number needs Integer.parseInt, which throws
     * NumberFormatException on null, "" or non-digit text.
     */
    private String no_of_stops;
    private String flight_number;
    /**
     * flightInterval and journey_duration are independent strings; neither is computed from the
     * date-times.
     */
    private String flightInterval;
    private String flightAirline;
    /**
     * Airport names for both ends live in flightDepAirport and flightArrAirport, separate from the
     * location strings.
     */
    private String flightDepAirport;
    /**
     * Country and code for each end are stored apart from the location text, so updating
     * departure_location does not change its code or country.
     */
    private String departure_location_country;
    private String arrival_location_country;
    private String departure_location_code;
    private String arrival_date_time;
    /**
     * Capitalised field name; its accessors are getOperatingAirline and setOperatingAirline, and
     * it stays separate from flightAirline.
     */
    private String OperatingAirline;
    private String journey_duration;
    private String flightArrAirport;
    /**
     * Last field. toString lists fields in this declaration order, so a new field must also be
     * added to toString if it should appear in the dump.
     */
    private String arrivaltime;

    public String getArrival_location ()
    {
        return arrival_location;
    }

    public void setArrival_location (String arrival_location)
    {
        this.arrival_location = arrival_location;
    }

    public String getDeparture_location ()
    {
        return departure_location;
    }

    public void setDeparture_location (String departure_location)
    {
        this.departure_location = departure_location;
    }

    public String getArrival_location_code ()
    {
        return arrival_location_code;
    }

    public void setArrival_location_code (String arrival_location_code)
    {
        this.arrival_location_code = arrival_location_code;
    }

    public String getDeparturetime()
    {
        return departuretime;
    }

    public void setDeparturetime(String departuretime)
    {
        this.departuretime = departuretime;
    }

    public String getFlightAirLineImage ()
    {
        return flightAirLineImage;
    }

    public void setFlightAirLineImage (String flightAirLineImage)
    {
        this.flightAirLineImage = flightAirLineImage;
    }

    public String getDeparture_date_time ()
    {
        return departure_date_time;
    }

    public void setDeparture_date_time (String departure_date_time)
    {
        this.departure_date_time = departure_date_time;
    }

    public String getAAirlinePNR ()
    {
        return aAirlinePNR;
    }

    public void setAAirlinePNR (String aAirlinePNR)
    {
        this.aAirlinePNR = aAirlinePNR;
    }

    public String getNo_of_stops ()
    {
        return no_of_stops;
    }

    public void setNo_of_stops (String no_of_stops)
    {
        this.no_of_stops = no_of_stops;
    }

    public String getFlight_number ()
    {
        return flight_number;
    }

    public void setFlight_number (String flight_number)
    {
        this.flight_number = flight_number;
    }

    public String getFlightInterval ()
    {
        return flightInterval;
    }

    public void setFlightInterval (String flightInterval)
    {
        this.flightInterval = flightInterval;
    }

    public String getFlightAirline ()
    {
        return flightAirline;
    }

    public void setFlightAirline (String flightAirline)
    {
        this.flightAirline = flightAirline;
    }

    public String getFlightDepAirport ()
    {
        return flightDepAirport;
    }

    public void setFlightDepAirport (String flightDepAirport)
    {
        this.flightDepAirport = flightDepAirport;
    }

    public String getDeparture_location_country ()
    {
        return departure_location_country;
    }

    public void setDeparture_location_country (String departure_location_country)
    {
        this.departure_location_country = departure_location_country;
    }

    public String getArrival_location_country ()
    {
        return arrival_location_country;
    }

    public void setArrival_location_country (String arrival_location_country)
    {
        this.arrival_location_country = arrival_location_country;
    }

    public String getDeparture_location_code ()
    {
        return departure_location_code;
    }

    public void setDeparture_location_code (String departure_location_code)
    {
        this.departure_location_code = departure_location_code;
    }

    public String getArrival_date_time ()
    {
        return arrival_date_time;
    }

    public void setArrival_date_time (String arrival_date_time)
    {
        this.arrival_date_time = arrival_date_time;
    }

    public String getOperatingAirline ()
    {
        return OperatingAirline;
    }

    public void setOperatingAirline (String OperatingAirline)
    {
        this.OperatingAirline = OperatingAirline;
    }

    public String getJourney_duration ()
    {
        return journey_duration;
    }

    public void setJourney_duration (String journey_duration)
    {
        this.journey_duration = journey_duration;
    }

    public String getFlightArrAirport ()
    {
        return flightArrAirport;
    }

    public void setFlightArrAirport (String flightArrAirport)
    {
        this.flightArrAirport = flightArrAirport;
    }

    public String getArrivaltime()
    {
        return arrivaltime;
    }

    public void setArrivaltime(String arrivaltime)
    {
        this.arrivaltime = arrivaltime;
    }

    /**
     * Uses the label ClassPojo rather than the class name, and null fields print as "null", for
     * example "no_of_stops = null" when unset.
     */
    @Override
    public String toString()
    {
        return "ClassPojo [arrival_location = "+arrival_location+", departure_location = "+departure_location+", arrival_location_code = "+arrival_location_code+", departuretime = "+departuretime+", flightAirLineImage = "+flightAirLineImage+", departure_date_time = "+departure_date_time+", aAirlinePNR = "+aAirlinePNR+", no_of_stops = "+no_of_stops+", flight_number = "+flight_number+", flightInterval = "+flightInterval+", flightAirline = "+flightAirline+", flightDepAirport = "+flightDepAirport+", departure_location_country = "+departure_location_country+", arrival_location_country = "+arrival_location_country+", departure_location_code = "+departure_location_code+", arrival_date_time = "+arrival_date_time+", OperatingAirline = "+OperatingAirline+", journey_duration = "+journey_duration+", flightArrAirport = "+flightArrAirport+", arrivaltime = "+arrivaltime+"]";
    }
}
