/*
 * Carries the summary of one chosen flight itinerary for booking. It holds route cities and codes,
 * traveller counts, cabin class, and departure and arrival airline, airport, date and time. It
 * also holds inbound and outbound durations, stops and dates, the total price, a fare source code,
 * two flags and an optional JSONObject of further details. Every value is stored exactly as set,
 * numbers stay as strings and no field is derived from another, so callers must parse and
 * cross-check them. String fields start as the empty string, so getters return that rather than
 * null until a setter stores null.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

import org.json.JSONObject;

public class VoFlightDataForBooking implements Serializable
{
	/**
	 * Stop counts are text, so a value such as "1" needs Integer.parseInt before any arithmetic,
	 * and that call throws on an empty or non-numeric string.
	 */
	private String			totalInboundStops				= "";
	private String			totalOutboundStops				= "";
	private String			departureCityName				= "";
	private String			arrivialCityName				= "";
	private String			departureCityCode				= "";
	private String			arrivialCityCode				= "";
	/**
	 * totalTravellers is its own field, not computed, so nothing ensures it equals totalAdults
	 * plus totalChildren plus totalInfant. For example, setting "2" adults and "1" child leaves
	 * totalTravellers empty until it is set to "3".
	 */
	private String			totalTravellers					= "";
	private String			totalAdults						= "";
	private String			totalChildren					= "";
	private String			totalInfant						= "";
	/**
	 * cabinClass and cabinClassName are separate fields with separate setters; setting one does
	 * not fill the other.
	 */
	private String			cabinClass						= "";
	private String	departureAirlineName					= "";
	private String	departureAirPortName					= "";
	private String			departureTime					= "";
	/**
	 * Each date has a short form and a Full form, stored separately, so setting departureDate does
	 * not change departureDateFull.
	 */
	private String			departureDate					= "";
	private String			departureDateFull				= "";
	private String			arrivalDate						= "";
	private String			arrivalDateFull					= "";
	private String	arrivalAirlineName						= "";
	private String	arrivalAirPortName						= "";
	private String			arrivalTime						= "";
	/**
	 * The price is kept as text exactly as supplied, with no number format applied.
	 */
	private String			totalPrice						= "";
	private String			cabinClassName					= "";
	private String			inBoundTotalDuration			= "";
	private String			outBoundTotalDuration			= "";
	/**
	 * Stored and returned unchanged; this class never reads or checks it.
	 */
	private String			fare_source_code				= "";
	/**
	 * These four dates are independent of departureDate and arrivalDate above, so one object can
	 * hold different values in each set.
	 */
	private String			inboundArrivalDate				= "";
	private String			inboundDepartureDate			= "";
	private String			outboundArrivalDate				= "";
	private String			outboundDepartureDate			= "";
	
	/**
	 * Both flags default to false; what true means for flightType is decided by the code that sets
	 * it.
	 */
	private boolean			flightType;
	private boolean			isRefundable;

	/**
	 * Starts null, unlike the string fields, so callers must check for null before reading it.
	 */
	JSONObject				mJsonObjectFurtherDetails;

	/**
	 * Because the field is named isRefundable, the accessors follow bean naming as isRefundable
	 * and setRefundable, which gives a property called refundable.
	 */
	public boolean isRefundable()
	{
		return isRefundable;
	}

	public void setRefundable(boolean isRefundable)
	{
		this.isRefundable = isRefundable;
	}

	public String getDepartureAirPortName()
	{
		return departureAirPortName;
	}

	public void setDepartureAirPortName(String departureAirPortName)
	{
		this.departureAirPortName = departureAirPortName;
	}

	public String getArrivalAirPortName()
	{
		return arrivalAirPortName;
	}

	public void setArrivalAirPortName(String arrivalAirPortName)
	{
		this.arrivalAirPortName = arrivalAirPortName;
	}

	public String getInBoundTotalDuration()
	{
		return inBoundTotalDuration;
	}

	public void setInBoundTotalDuration(String inBoundTotalDuration)
	{
		this.inBoundTotalDuration = inBoundTotalDuration;
	}

	public String getOutBoundTotalDuration()
	{
		return outBoundTotalDuration;
	}

	public void setOutBoundTotalDuration(String outBoundTotalDuration)
	{
		this.outBoundTotalDuration = outBoundTotalDuration;
	}

	public boolean isFlightType()
	{
		return flightType;
	}

	public void setFlightType(boolean flightType)
	{
		this.flightType = flightType;
	}

	public String getArrivalDate()
	{
		return arrivalDate;
	}

	public void setArrivalDate(String arrivalDate)
	{
		this.arrivalDate = arrivalDate;
	}

	public String getArrivalDateFull()
	{
		return arrivalDateFull;
	}

	public void setArrivalDateFull(String arrivalDateFull)
	{
		this.arrivalDateFull = arrivalDateFull;
	}

	public String getTotalInboundStops()
	{
		return totalInboundStops;
	}

	public void setTotalInboundStops(String totalInboundStops)
	{
		this.totalInboundStops = totalInboundStops;
	}

	public String getTotalOutboundStops()
	{
		return totalOutboundStops;
	}

	public void setTotalOutboundStops(String totalOutboundStops)
	{
		this.totalOutboundStops = totalOutboundStops;
	}

	public String getDepartureDate()
	{
		return departureDate;
	}

	public void setDepartureDate(String departureDate)
	{
		this.departureDate = departureDate;
	}

	public String getDepartureDateFull()
	{
		return departureDateFull;
	}

	public void setDepartureDateFull(String departureDateFull)
	{
		this.departureDateFull = departureDateFull;
	}

	public String getArrivalTime()
	{
		return arrivalTime;
	}

	public void setArrivalTime(String arrivalTime)
	{
		this.arrivalTime = arrivalTime;
	}

	public String getDepartureTime()
	{
		return departureTime;
	}

	public void setDepartureTime(String departureTime)
	{
		this.departureTime = departureTime;
	}

	public String getCabinClassName()
	{
		return cabinClassName;
	}

	public void setCabinClassName(String cabinClassName)
	{
		this.cabinClassName = cabinClassName;
	}

	public String getDepartureCityName()
	{
		return departureCityName;
	}

	public void setDepartureCityName(String departureCityName)
	{
		this.departureCityName = departureCityName;
	}

	public String getArrivialCityName()
	{
		return arrivialCityName;
	}

	public void setArrivialCityName(String arrivialCityName)
	{
		this.arrivialCityName = arrivialCityName;
	}

	public String getDepartureCityCode()
	{
		return departureCityCode;
	}

	public void setDepartureCityCode(String departureCityCode)
	{
		this.departureCityCode = departureCityCode;
	}

	public String getArrivialCityCode()
	{
		return arrivialCityCode;
	}

	public void setArrivialCityCode(String arrivialCityCode)
	{
		this.arrivialCityCode = arrivialCityCode;
	}

	public String getTotalTravellers()
	{
		return totalTravellers;
	}

	public void setTotalTravellers(String totalTravellers)
	{
		this.totalTravellers = totalTravellers;
	}

	public String getTotalAdults()
	{
		return totalAdults;
	}

	public void setTotalAdults(String totalAdults)
	{
		this.totalAdults = totalAdults;
	}

	public String getTotalChildren()
	{
		return totalChildren;
	}

	public void setTotalChildren(String totalChildren)
	{
		this.totalChildren = totalChildren;
	}

	public String getTotalInfant()
	{
		return totalInfant;
	}

	public void setTotalInfant(String totalInfant)
	{
		this.totalInfant = totalInfant;
	}

	public String getCabinClass()
	{
		return cabinClass;
	}

	public void setCabinClass(String cabinClass)
	{
		this.cabinClass = cabinClass;
	}

	public String getDepartureAirlineName()
	{
		return departureAirlineName;
	}

	public void setDepartureAirlineName(String departureAirlineName)
	{
		this.departureAirlineName = departureAirlineName;
	}

	public String getArrivalAirlineName()
	{
		return arrivalAirlineName;
	}

	public void setArrivalAirlineName(String arrivalAirlineName)
	{
		this.arrivalAirlineName = arrivalAirlineName;
	}

	public String getTotalPrice()
	{
		return totalPrice;
	}

	public void setTotalPrice(String totalPrice)
	{
		this.totalPrice = totalPrice;
	}

	public String getFare_source_code()
	{
		return fare_source_code;
	}

	public void setFare_source_code(String fare_source_code)
	{
		this.fare_source_code = fare_source_code;
	}

	/**
	 * Returns the stored object itself, so changes made through it alter this booking data.
	 */
	public JSONObject getmJsonObjectFurtherDetails()
	{
		return mJsonObjectFurtherDetails;
	}

	/**
	 * Keeps the caller's reference without copying it.
	 */
	public void setmJsonObjectFurtherDetails(JSONObject mJsonObjectFurtherDetails)
	{
		this.mJsonObjectFurtherDetails = mJsonObjectFurtherDetails;
	}

	public String getInboundArrivalDate()
	{
		return inboundArrivalDate;
	}

	public void setInboundArrivalDate(String inboundArrivalDate)
	{
		this.inboundArrivalDate = inboundArrivalDate;
	}

	public String getInboundDepartureDate()
	{
		return inboundDepartureDate;
	}

	public void setInboundDepartureDate(String inboundDepartureDate)
	{
		this.inboundDepartureDate = inboundDepartureDate;
	}

	public String getOutboundArrivalDate()
	{
		return outboundArrivalDate;
	}

	public void setOutboundArrivalDate(String outboundArrivalDate)
	{
		this.outboundArrivalDate = outboundArrivalDate;
	}

	public String getOutboundDepartureDate()
	{
		return outboundDepartureDate;
	}

	public void setOutboundDepartureDate(String outboundDepartureDate)
	{
		this.outboundDepartureDate = outboundDepartureDate;
	}
}
