/*
 * Holds hotel-search filter state. Latitude, longitude, location name and hotel count sit in
 * static fields shared by every instance. Each instance keeps price and distance bounds, the
 * user's selected values, separate reset copies, and, for amenities, chains and ratings, a
 * selected flag paired with an option list. Every method is a plain getter or setter with no
 * checks and no coupling between fields, so callers must keep the values consistent, such as a
 * selected price inside its bounds.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoFilterHotels implements Serializable{

	/**
	 * Static, so one value is shared by every instance and every caller in the process. Java
	 * serialization skips static fields, so these four are not carried along when an instance is
	 * serialized and restored.
	 */
	public static String		strLat						= "";
	public static String		strLong						= "";
	public static String		strLocationName				= "";
	public static String		strTotalHotelCount			= "";
	/**
	 * Price bounds start at 0, so before any setter runs both bounds and both selected prices read
	 * 0.
	 */
	int							intMinPrice					= 0;
	int							intMaxPrice					= 0;
	/**
	 * Separate copies of the price bounds. No method here links them to intMinPrice or
	 * intMaxPrice, so a reset only happens when a caller reads these and writes them back through
	 * the setters.
	 */
	int							intMinPriceForReset			= 0;
	int							intMaxPriceForReset			= 0;
	/**
	 * No setter clamps the selection to the bounds, so a selected minimum above intMaxPrice is
	 * stored as given.
	 */
	int							intSelectedMinPrice			= 0;
	int							intSelectedMaxPrice			= 0;
	int							intMinDistance				= 0;
	int							intMaxDistance				= 0;
	/**
	 * The only saved distance value; the minimum and maximum distance have no reset copies.
	 */
	int							intSelectedDistanceForReset	= 0;
	int							intSelectedDistance			= 0;
	/**
	 * Each flag and the list after it are set independently, so a true flag with an empty list, or
	 * the reverse, can occur.
	 */
	boolean						isAmenitiesSelected			= false;
	ArrayList<VoFilterHotelAmenities> mArrayListAmenities			= new ArrayList<VoFilterHotelAmenities>();
	boolean						isChainsSelected			= false;
	ArrayList<VoFilterHotelChains> mArrayListChains			= new ArrayList<VoFilterHotelChains>();
	boolean						isRatingSelected			= false;
	ArrayList<VoFilterHotelRating> mArrayListRating			= new ArrayList<VoFilterHotelRating>();
	/**
	 * Starts as an empty list distinct from mArrayListRating, so the two diverge unless a setter
	 * makes both refer to the same list.
	 */
	ArrayList<VoFilterHotelRating> mArrayListRatingFirstTimes = new ArrayList<VoFilterHotelRating>();

	public static String getStrLat() {
		return strLat;
	}

	/**
	 * Because the field is static, the new value is seen at once through every instance.
	 */
	public static void setStrLat(String strLat) {
		VoFilterHotels.strLat = strLat;
	}

	public static String getStrLong() {
		return strLong;
	}

	public static void setStrLong(String strLong) {
		VoFilterHotels.strLong = strLong;
	}

	public static String getStrLocationName() {
		return strLocationName;
	}

	public static void setStrLocationName(String strLocationName) {
		VoFilterHotels.strLocationName = strLocationName;
	}

	public static String getStrTotalHotelCount() {
		return strTotalHotelCount;
	}

	public static void setStrTotalHotelCount(String strTotalHotelCount) {
		VoFilterHotels.strTotalHotelCount = strTotalHotelCount;
	}

	public int getIntMinPrice() {
		return intMinPrice;
	}

	public void setIntMinPrice(int intMinPrice) {
		this.intMinPrice = intMinPrice;
	}

	public int getIntMaxPrice() {
		return intMaxPrice;
	}

	public void setIntMaxPrice(int intMaxPrice) {
		this.intMaxPrice = intMaxPrice;
	}

	public int getIntSelectedMinPrice() {
		return intSelectedMinPrice;
	}

	public void setIntSelectedMinPrice(int intSelectedMinPrice) {
		this.intSelectedMinPrice = intSelectedMinPrice;
	}

	public int getIntSelectedMaxPrice() {
		return intSelectedMaxPrice;
	}

	public void setIntSelectedMaxPrice(int intSelectedMaxPrice) {
		this.intSelectedMaxPrice = intSelectedMaxPrice;
	}

	public int getIntMinDistance() {
		return intMinDistance;
	}

	public void setIntMinDistance(int intMinDistance) {
		this.intMinDistance = intMinDistance;
	}

	public int getIntMaxDistance() {
		return intMaxDistance;
	}

	public void setIntMaxDistance(int intMaxDistance) {
		this.intMaxDistance = intMaxDistance;
	}

	public int getIntSelectedDistance() {
		return intSelectedDistance;
	}

	public void setIntSelectedDistance(int intSelectedDistance) {
		this.intSelectedDistance = intSelectedDistance;
	}

	public boolean isAmenitiesSelected() {
		return isAmenitiesSelected;
	}

	public void setAmenitiesSelected(boolean isAmenitiesSelected) {
		this.isAmenitiesSelected = isAmenitiesSelected;
	}

	/**
	 * Returns the live list, not a copy, so adding or removing elements through the result changes
	 * this filter directly.
	 */
	public ArrayList<VoFilterHotelAmenities> getmArrayListAmenities() {
		return mArrayListAmenities;
	}

	/**
	 * Stores the given reference, so caller and filter share one list. Passing null replaces the
	 * empty default, and later getters then return null.
	 */
	public void setmArrayListAmenities(ArrayList<VoFilterHotelAmenities> mArrayListAmenities) {
		this.mArrayListAmenities = mArrayListAmenities;
	}

	public boolean isChainsSelected() {
		return isChainsSelected;
	}

	public void setChainsSelected(boolean isChainsSelected) {
		this.isChainsSelected = isChainsSelected;
	}

	public ArrayList<VoFilterHotelChains> getmArrayListChains() {
		return mArrayListChains;
	}

	public void setmArrayListChains(ArrayList<VoFilterHotelChains> mArrayListChains) {
		this.mArrayListChains = mArrayListChains;
	}

	public boolean isRatingSelected() {
		return isRatingSelected;
	}

	public void setRatingSelected(boolean isRatingSelected) {
		this.isRatingSelected = isRatingSelected;
	}

	public ArrayList<VoFilterHotelRating> getmArrayListRating() {
		return mArrayListRating;
	}

	public void setmArrayListRating(ArrayList<VoFilterHotelRating> mArrayListRating) {
		this.mArrayListRating = mArrayListRating;
	}

	public int getIntMinPriceForReset() {
		return intMinPriceForReset;
	}

	public void setIntMinPriceForReset(int intMinPriceForReset) {
		this.intMinPriceForReset = intMinPriceForReset;
	}

	public int getIntMaxPriceForReset() {
		return intMaxPriceForReset;
	}

	public void setIntMaxPriceForReset(int intMaxPriceForReset) {
		this.intMaxPriceForReset = intMaxPriceForReset;
	}

	public int getIntSelectedDistanceForReset() {
		return intSelectedDistanceForReset;
	}

	public void setIntSelectedDistanceForReset(int intSelectedDistanceForReset) {
		this.intSelectedDistanceForReset = intSelectedDistanceForReset;
	}

	public ArrayList<VoFilterHotelRating> getmArrayListRatingFirstTimes() {
		return mArrayListRatingFirstTimes;
	}

	public void setmArrayListRatingFirstTimes(ArrayList<VoFilterHotelRating> mArrayListRatingFirstTimes) {
		this.mArrayListRatingFirstTimes = mArrayListRatingFirstTimes;
	}
}
