/*
 * Holds one airline option in a flight-list filter: its name and price as text, plus two
 * independent flags, isSelected and isFinalSelected, that start false and change only through
 * their setters.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoFlightListFilter implements Serializable
{
	String	air_price			= "";
	String	airline_name		= "";
	/**
	 * Changing one flag never touches the other.
	 */
	boolean	isSelected			= false;
	boolean	isFinalSelected	= false;
	
	
	public String getAir_price()
	{
		return air_price;
	}

	public void setAir_price(String air_price)
	{
		this.air_price = air_price;
	}

	public String getAirline_name()
	{
		return airline_name;
	}

	public void setAirline_name(String airline_name)
	{
		this.airline_name = airline_name;
	}

	public boolean isSelected()
	{
		return isSelected;
	}

	public void setSelected(boolean isSelected)
	{
		this.isSelected = isSelected;
	}

	public boolean isFinalSelected()
	{
		return isFinalSelected;
	}

	public void setFinalSelected(boolean isFinalSelected)
	{
		this.isFinalSelected = isFinalSelected;
	}
}
