/*
 * Collects car-search input as two matching groups, pickup and drop-off, each with a location
 * code, id, label, airport flag and date-time string. A separate flag marks whether drop-off is at
 * the same place as pickup. Every string starts empty and every boolean starts true. No method
 * here copies pickup values into the drop-off fields when that flag is set.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoCarDataForBooking implements Serializable {

    /**
     * Starts true, so a fresh object reports same-place drop-off even before any location is
     * filled in.
     */
    private boolean isSameDropoffSelected = true;

    private String pickup_location_code = "";
    private String pickup_location_id = "";
    private String pickup_location_label = "";
    /**
     * The airport flags also start true, so a caller choosing a non-airport location must call the
     * setter with false.
     */
    private boolean isPickupOnAirportSelected = true;
    /**
     * Date-times are plain strings with no format check, and nothing ensures that drop-off comes
     * after pickup.
     */
    private String pickup_date_time = "";

    private String dropoff_location_code = "";
    private String dropoff_location_id = "";
    private String dropoff_location_label = "";
    private boolean isDropoffOnAirportSelected = true;
    private String dropoff_date_time = "";


    public boolean isSameDropoffSelected() {
        return isSameDropoffSelected;
    }

    /**
     * Changing this flag alone leaves the drop-off fields as they were, so callers must clear or
     * fill them themselves.
     */
    public void setSameDropoffSelected(boolean sameDropoffSelected) {
        isSameDropoffSelected = sameDropoffSelected;
    }

    public String getPickup_location_code() {
        return pickup_location_code;
    }

    public void setPickup_location_code(String pickup_location_code) {
        this.pickup_location_code = pickup_location_code;
    }

    public String getPickup_location_id() {
        return pickup_location_id;
    }

    public void setPickup_location_id(String pickup_location_id) {
        this.pickup_location_id = pickup_location_id;
    }

    public String getPickup_location_label() {
        return pickup_location_label;
    }

    public void setPickup_location_label(String pickup_location_label) {
        this.pickup_location_label = pickup_location_label;
    }

    public boolean isPickupOnAirportSelected() {
        return isPickupOnAirportSelected;
    }

    public void setPickupOnAirportSelected(boolean pickupOnAirportSelected) {
        isPickupOnAirportSelected = pickupOnAirportSelected;
    }

    public String getPickup_date_time() {
        return pickup_date_time;
    }

    public void setPickup_date_time(String pickup_date_time) {
        this.pickup_date_time = pickup_date_time;
    }

    public String getDropoff_location_code() {
        return dropoff_location_code;
    }

    public void setDropoff_location_code(String dropoff_location_code) {
        this.dropoff_location_code = dropoff_location_code;
    }

    public String getDropoff_location_id() {
        return dropoff_location_id;
    }

    public void setDropoff_location_id(String dropoff_location_id) {
        this.dropoff_location_id = dropoff_location_id;
    }

    public String getDropoff_location_label() {
        return dropoff_location_label;
    }

    public void setDropoff_location_label(String dropoff_location_label) {
        this.dropoff_location_label = dropoff_location_label;
    }

    public boolean isDropoffOnAirportSelected() {
        return isDropoffOnAirportSelected;
    }

    public void setDropoffOnAirportSelected(boolean dropoffOnAirportSelected) {
        isDropoffOnAirportSelected = dropoffOnAirportSelected;
    }

    public String getDropoff_date_time() {
        return dropoff_date_time;
    }

    public void setDropoff_date_time(String dropoff_date_time) {
        this.dropoff_date_time = dropoff_date_time;
    }
}
