/*
 * Holds every setting of a flight list filter. These are the full price bounds and chosen
 * sub-range, the stop, cabin class and fare type choices as strings, and a list of flight entries
 * with a selection flag. For duration, departure and arrival, a min/max pair is kept twice, once
 * as text and once as ints. Nothing here keeps the text and int forms in step or checks one
 * against the other, so callers must set both. The fields have package access.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoFilterFlight implements Serializable {
    /**
     * All price values start at 0, so until set both the full and chosen ranges are 0 to 0. No
     * setter checks that min stays at or below max.
     */
    int intMinPrice = 0;
    int intMaxPrice = 0;
    int intSelectedMinPrice = 0;
    int intSelectedMaxPrice = 0;
    /**
     * Stop, cabin class and fare type each hold one string and start empty. No list of allowed
     * values is enforced.
     */
    String strSelectedStop = "";
    /**
     * Starts as an empty list, not null. getFlightListData returns this same list, so changes made
     * through it alter the filter directly.
     */
    List<VoFlightListFilter> flightListData = new ArrayList<>();
    /**
     * This flag is independent of the list contents, so emptying flightListData leaves it as it
     * was.
     */
    boolean isFlightselected = false;
    String strSelectedCabinClass = "";
    String strSelectedFairType = "";
    /**
     * The text and int forms of the duration range are separate fields. For example, setting
     * intSelectedMinRangeDuration to 30 leaves strSelectedMinTimeDuration as "" until it is set as
     * well.
     */
    String strSelectedMinTimeDuration = "";
    String strSelectedMaxTimeDuration = "";
    /**
     * These ints start at 0, so an untouched filter reports min equal to max equal to 0 for every
     * time range.
     */
    int intSelectedMinRangeDuration = 0;
    int intSelectedMaxRangeDuration = 0;

    /**
     * Departure uses the same shape as duration: a text min and max plus an int min and max, each
     * set independently.
     */
    String strSelectedMinTimeDeparture = "";
    String strSelectedMaxTimeDeparture = "";
    int intSelectedMinRangeDeparture = 0;
    int intSelectedMaxRangeDeparture = 0;

    /**
     * Arrival follows the same pattern. Its text and int values can disagree unless the caller
     * updates them together.
     */
    String strSelectedMinTimeArrival = "";
    String strSelectedMaxTimeArrival = "";
    int intSelectedMinRangeArrival = 0;
    int intSelectedMaxRangeArrival = 0;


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

    public String getStrSelectedStop() {
        return strSelectedStop;
    }

    public void setStrSelectedStop(String strSelectedStop) {
        this.strSelectedStop = strSelectedStop;
    }

    public List<VoFlightListFilter> getFlightListData() {
        return flightListData;
    }

    /**
     * Replaces the reference without copying. Passing null makes getFlightListData return null.
     */
    public void setFlightListData(List<VoFlightListFilter> flightListData) {
        this.flightListData = flightListData;
    }

    public String getStrSelectedCabinClass() {
        return strSelectedCabinClass;
    }

    public void setStrSelectedCabinClass(String strSelectedCabinClass) {
        this.strSelectedCabinClass = strSelectedCabinClass;
    }

    public String getStrSelectedFairType() {
        return strSelectedFairType;
    }

    public void setStrSelectedFairType(String strSelectedFairType) {
        this.strSelectedFairType = strSelectedFairType;
    }

    public String getStrSelectedMinTimeDuration() {
        return strSelectedMinTimeDuration;
    }

    public void setStrSelectedMinTimeDuration(String strSelectedMinTimeDuration) {
        this.strSelectedMinTimeDuration = strSelectedMinTimeDuration;
    }

    public String getStrSelectedMaxTimeDuration() {
        return strSelectedMaxTimeDuration;
    }

    public void setStrSelectedMaxTimeDuration(String strSelectedMaxTimeDuration) {
        this.strSelectedMaxTimeDuration = strSelectedMaxTimeDuration;
    }

    public String getStrSelectedMinTimeDeparture() {
        return strSelectedMinTimeDeparture;
    }

    public void setStrSelectedMinTimeDeparture(String strSelectedMinTimeDeparture) {
        this.strSelectedMinTimeDeparture = strSelectedMinTimeDeparture;
    }

    public String getStrSelectedMaxTimeDeparture() {
        return strSelectedMaxTimeDeparture;
    }

    public void setStrSelectedMaxTimeDeparture(String strSelectedMaxTimeDeparture) {
        this.strSelectedMaxTimeDeparture = strSelectedMaxTimeDeparture;
    }

    public String getStrSelectedMinTimeArrival() {
        return strSelectedMinTimeArrival;
    }

    public void setStrSelectedMinTimeArrival(String strSelectedMinTimeArrival) {
        this.strSelectedMinTimeArrival = strSelectedMinTimeArrival;
    }

    public String getStrSelectedMaxTimeArrival() {
        return strSelectedMaxTimeArrival;
    }

    public void setStrSelectedMaxTimeArrival(String strSelectedMaxTimeArrival) {
        this.strSelectedMaxTimeArrival = strSelectedMaxTimeArrival;
    }

    /**
     * The int range accessors are grouped here, after all the string ones, rather than beside the
     * text fields they pair with.
     */
    public int getIntSelectedMinRangeDuration() {
        return intSelectedMinRangeDuration;
    }

    public void setIntSelectedMinRangeDuration(int intSelectedMinRangeDuration) {
        this.intSelectedMinRangeDuration = intSelectedMinRangeDuration;
    }

    public int getIntSelectedMaxRangeDuration() {
        return intSelectedMaxRangeDuration;
    }

    public void setIntSelectedMaxRangeDuration(int intSelectedMaxRangeDuration) {
        this.intSelectedMaxRangeDuration = intSelectedMaxRangeDuration;
    }

    public int getIntSelectedMinRangeDeparture() {
        return intSelectedMinRangeDeparture;
    }

    public void setIntSelectedMinRangeDeparture(int intSelectedMinRangeDeparture) {
        this.intSelectedMinRangeDeparture = intSelectedMinRangeDeparture;
    }

    public int getIntSelectedMaxRangeDeparture() {
        return intSelectedMaxRangeDeparture;
    }

    public void setIntSelectedMaxRangeDeparture(int intSelectedMaxRangeDeparture) {
        this.intSelectedMaxRangeDeparture = intSelectedMaxRangeDeparture;
    }

    public int getIntSelectedMinRangeArrival() {
        return intSelectedMinRangeArrival;
    }

    public void setIntSelectedMinRangeArrival(int intSelectedMinRangeArrival) {
        this.intSelectedMinRangeArrival = intSelectedMinRangeArrival;
    }

    public int getIntSelectedMaxRangeArrival() {
        return intSelectedMaxRangeArrival;
    }

    public void setIntSelectedMaxRangeArrival(int intSelectedMaxRangeArrival) {
        this.intSelectedMaxRangeArrival = intSelectedMaxRangeArrival;
    }

    /**
     * The getter drops the "is" prefix from the accessor pairing, so this is isFlightselected and
     * setFlightselected, and the setter writes the field directly.
     */
    public boolean isFlightselected() {
        return isFlightselected;
    }

    public void setFlightselected(boolean flightselected) {
        isFlightselected = flightselected;
    }
}
