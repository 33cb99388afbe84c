/*
 * Describes one flight segment: departure and arrival places, codes, countries and airport names,
 * plus airline, flight number, cabin class, timing and layover. Most values are strings that
 * default to the empty string, so getters return null only after a setter stored null. Departure
 * and arrival times exist both as nested VoFlightDepartureTime and VoFlightArrivalTime objects,
 * which start null, and as separate strings, and nothing copies between them. The two arrival
 * date-time fields and the two layover fields are likewise independent, and the accessors for the
 * date-time pair cross their names, as noted at each. toString gives a one-line text dump of most
 * fields.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoFlightSegment implements Serializable
{

	/**
	 * The nested time objects start null, and toString prints them through their own toString, or
	 * as "null" when unset. When they are non-null, serializing a segment needs these types to be
	 * Serializable too.
	 */
	private VoFlightDepartureTime	departure_time;
	private VoFlightArrivalTime		arrival_time;
	private String					cabinClass					= "";
	private String					arrivalLoc					= "";
	private String		flightAirLineImage					= "";
	private String					arrivalCountry				= "";
	private String					departureCountry			= "";
	/**
	 * departureTime, departureDateTime and the departure_time object are three separate fields,
	 * and none is filled from another.
	 */
	private String					departureTime				= "";
	private String					departureDateTime			= "";
	private String					flightNumber				= "";
	private String		flightDepAirPortName				= "";
	private String					flightInterval				= "";
	private String		flightAirline							= "";
	private String					departureLoc				= "";
	/**
	 * This field and ArrivalDateTime differ only in spelling and case, and each has its own
	 * accessor pair with crossed names. getArrivalDateTime and setArrivalDateTime use
	 * arriavalDateTime, while getArriavalDateTime and setArriavalDateTime use ArrivalDateTime.
	 */
	private String					arriavalDateTime					= "";
	private String	ArrivalDateTime       ="";
	private String					arrivalTime					= "";
	private String					OperatingAirline			= "";
	private String					departureCode				= "";
	private String					arrivalCode					= "";
	private String					arrivalAirportName			= "";
	/**
	 * The two layover fields are independent: setting one leaves the other unchanged, and toString
	 * prints neither.
	 */
	private String                  layoverTimeDuration         = "";
	private String 					layover_time ="";

	public String getLayoverTimeDuration() {
		return layoverTimeDuration;
	}

	public void setLayoverTimeDuration(String layoverTimeDuration) {
		this.layoverTimeDuration = layoverTimeDuration;
	}

	/**
	 * Reads arriavalDateTime, not ArrivalDateTime. For example, on a fresh object
	 * setArriavalDateTime("X") followed by getArrivalDateTime() still returns the empty string.
	 */
	public String getArrivalDateTime() {
		return arriavalDateTime;
	}

	public void setArrivalDateTime(String arrivalDateTime) {
		this.arriavalDateTime = arrivalDateTime;
	}

	/**
	 * Reads ArrivalDateTime, the field that toString prints under the label arriavalDateTime.
	 */
	public String getArriavalDateTime() {
		return ArrivalDateTime;
	}

	public void setArriavalDateTime(String arriavalDateTime) {
		ArrivalDateTime = arriavalDateTime;
	}

	public String getLayover_time() {

		return layover_time;
	}
	public void setLayover_time(String layover_time) {
		this.layover_time = layover_time;
	}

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

	
	public VoFlightDepartureTime getDeparture_time()
	{
		return departure_time;
	}

	
	public void setDeparture_time(VoFlightDepartureTime departure_time)
	{
		this.departure_time = departure_time;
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

	
	/**
	 * The parameter name differs in case from the capitalized field, so the assignment needs no
	 * this prefix.
	 */
	public void setOperatingAirline(String operatingAirline)
	{
		OperatingAirline = operatingAirline;
	}

	
	public String getDepartureCode()
	{
		return departureCode;
	}

	
	public void setDepartureCode(String departureCode)
	{
		this.departureCode = departureCode;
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

	/**
	 * Builds one line under a ClassPojo label, and string concatenation turns any null field into
	 * "null". It prints ArrivalDateTime labelled arriavalDateTime, and leaves out the
	 * arriavalDateTime field, layoverTimeDuration and layover_time.
	 */
	@Override
	public String toString()
	{
		return "ClassPojo [cabinClass = " + cabinClass + ", arrivalLoc = " + arrivalLoc + ", flightAirLineImage = " + flightAirLineImage + ", departure_time = " + departure_time + ", arrivalCountry = " + arrivalCountry + ", departureCountry = " + departureCountry + ", departureTime = " + departureTime + ", departureDateTime = " + departureDateTime + ", flightNumber = " + flightNumber + ", flightDepAirPortName = " + flightDepAirPortName + ", flightInterval = " + flightInterval + ", flightAirline = " + flightAirline + ", departureLoc = " + departureLoc + ", arrival_time = " + arrival_time + ", arriavalDateTime = " + ArrivalDateTime + ", arrivalTime = " + arrivalTime
				+ ", OperatingAirline = " + OperatingAirline + ", departureCode = " + departureCode + ", arrivalCode = " + arrivalCode + ", arrivalAirportName = " + arrivalAirportName + "]";
	}
}
