/*
 * Holds the filter state for one vacation-rental search: price bounds, the user's selected price
 * range, and five option groups (amenities, unit sizes, ratings, activities and resort names),
 * each a selected flag paired with a list. Every member is a plain getter or setter with no
 * validation or coupling, so a flag and its list can disagree and the selected prices are not kept
 * inside the bounds. Nothing here is static, so each instance carries only its own values.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoFilterVacationRental implements Serializable
{
	int															intMinPrice				= 0;
	int															intMaxPrice				= 0;

	/**
	 * Selected prices start at -1 while the bounds start at 0. A check for -1 therefore tells a
	 * never-set selection from one set to 0, as long as callers never store -1 themselves.
	 */
	int															intSelectedMinPrice		= -1;
	int															intSelectedMaxPrice		= -1;

	/**
	 * Each of the five flags is set independently of its list, so a flag can be true while its
	 * list is empty.
	 */
	boolean														isAmenitiesSelected		= false;
	/**
	 * Serializing this object succeeds only if every element in these lists is itself
	 * Serializable, since ArrayList writes out its elements.
	 */
	ArrayList<VoResponseSearchResortAmenities>					mArrayListAmenities		= new ArrayList<VoResponseSearchResortAmenities>();

	boolean														isUnitSizeSelected		= false;
	ArrayList<VoResponseSearchResortBedRoom>					mArrayListUnitSize		= new ArrayList<VoResponseSearchResortBedRoom>();

	boolean														isRatingSelected		= false;
	ArrayList<VoResponseSearchResortRating>						mArrayListRating		= new ArrayList<VoResponseSearchResortRating>();

	boolean														isActivitySelected		= false;
	ArrayList<VoResponseSearchResortActivities>					mArrayListActivity		= new ArrayList<VoResponseSearchResortActivities>();

	boolean														isResortNameSelected	= false;
	ArrayList<VoResponseSearchResortName>						mArrayResortName		= new ArrayList<VoResponseSearchResortName>();

	public int getIntMinPrice()
	{
		return intMinPrice;
	}

	public void setIntMinPrice(int intMinPrice)
	{
		this.intMinPrice = intMinPrice;
	}

	public int getIntMaxPrice()
	{
		return intMaxPrice;
	}

	public void setIntMaxPrice(int intMaxPrice)
	{
		this.intMaxPrice = intMaxPrice;
	}

	public int getIntSelectedMinPrice()
	{
		return intSelectedMinPrice;
	}

	public void setIntSelectedMinPrice(int intSelectedMinPrice)
	{
		this.intSelectedMinPrice = intSelectedMinPrice;
	}

	public int getIntSelectedMaxPrice()
	{
		return intSelectedMaxPrice;
	}

	public void setIntSelectedMaxPrice(int intSelectedMaxPrice)
	{
		this.intSelectedMaxPrice = intSelectedMaxPrice;
	}

	public boolean isAmenitiesSelected()
	{
		return isAmenitiesSelected;
	}

	public void setAmenitiesSelected(boolean isAmenitiesSelected)
	{
		this.isAmenitiesSelected = isAmenitiesSelected;
	}

	/**
	 * Returns the live list, so changes made through it alter this filter without any setter call.
	 */
	public ArrayList<VoResponseSearchResortAmenities> getmArrayListAmenities()
	{
		return mArrayListAmenities;
	}

	/**
	 * Keeps the caller's reference, so later changes to that list show here; passing null replaces
	 * the empty default.
	 */
	public void setmArrayListAmenities(ArrayList<VoResponseSearchResortAmenities> mArrayListAmenities)
	{
		this.mArrayListAmenities = mArrayListAmenities;
	}

	public boolean isUnitSizeSelected()
	{
		return isUnitSizeSelected;
	}

	public void setUnitSizeSelected(boolean isUnitSizeSelected)
	{
		this.isUnitSizeSelected = isUnitSizeSelected;
	}

	public boolean isRatingSelected()
	{
		return isRatingSelected;
	}

	public void setRatingSelected(boolean isRatingSelected)
	{
		this.isRatingSelected = isRatingSelected;
	}

	public ArrayList<VoResponseSearchResortRating> getmArrayListRating()
	{
		return mArrayListRating;
	}

	public void setmArrayListRating(ArrayList<VoResponseSearchResortRating> mArrayListRating)
	{
		this.mArrayListRating = mArrayListRating;
	}

	public ArrayList<VoResponseSearchResortBedRoom> getmArrayListUnitSize()
	{
		return mArrayListUnitSize;
	}

	public void setmArrayListUnitSize(ArrayList<VoResponseSearchResortBedRoom> mArrayListUnitSize)
	{
		this.mArrayListUnitSize = mArrayListUnitSize;
	}

	public boolean isActivitySelected()
	{
		return isActivitySelected;
	}

	public void setActivitySelected(boolean isActivitySelected)
	{
		this.isActivitySelected = isActivitySelected;
	}

	public ArrayList<VoResponseSearchResortActivities> getmArrayListActivity()
	{
		return mArrayListActivity;
	}

	public void setmArrayListActivity(ArrayList<VoResponseSearchResortActivities> mArrayListActivity)
	{
		this.mArrayListActivity = mArrayListActivity;
	}

	public boolean isResortNameSelected()
	{
		return isResortNameSelected;
	}

	public void setResortNameSelected(boolean isResortNameSelected)
	{
		this.isResortNameSelected = isResortNameSelected;
	}

	public ArrayList<VoResponseSearchResortName> getmArrayResortName()
	{
		return mArrayResortName;
	}

	public void setmArrayResortName(ArrayList<VoResponseSearchResortName> mArrayResortName)
	{
		this.mArrayResortName = mArrayResortName;
	}
}
