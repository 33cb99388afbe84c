/*
 * Stores a car booking result: status, booking id, vendor and vehicle details with image URLs, and
 * counts for passengers, bags and doors. All of it is text behind plain accessors.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseBookCarData implements Serializable {

    /**
     * Every field is package-private and starts as "", so a freshly built object returns empty
     * text rather than null from each getter.
     */
    String booking_status="";
    String api_booking_id="";
    /**
     * Two fields share one declaration here, as they also do on the veh_class line. Each field
     * still has its own accessor pair.
     */
    String vendor_name="",vendor_image_url="";
    /**
     * air_conditioning and transmission_type are free text, not flags or enums, so checks against
     * them must compare strings.
     */
    String air_conditioning="";
    String transmission_type="";
    /**
     * Quantities are kept as Strings, so a value such as "4" must be parsed before any comparison
     * or arithmetic.
     */
    String passanger_qty="";
    String baggage_qty="";
    String door_qty="";
    String veh_class="",veh_image_url="";
    String veh_asset_number="";

    public String getBooking_status() {
        return booking_status;
    }

    public void setBooking_status(String booking_status) {
        this.booking_status = booking_status;
    }

    public String getApi_booking_id() {
        return api_booking_id;
    }

    public void setApi_booking_id(String api_booking_id) {
        this.api_booking_id = api_booking_id;
    }

    public String getVendor_name() {
        return vendor_name;
    }

    public void setVendor_name(String vendor_name) {
        this.vendor_name = vendor_name;
    }

    public String getVendor_image_url() {
        return vendor_image_url;
    }

    public void setVendor_image_url(String vendor_image_url) {
        this.vendor_image_url = vendor_image_url;
    }

    public String getAir_conditioning() {
        return air_conditioning;
    }

    public void setAir_conditioning(String air_conditioning) {
        this.air_conditioning = air_conditioning;
    }

    public String getTransmission_type() {
        return transmission_type;
    }

    public void setTransmission_type(String transmission_type) {
        this.transmission_type = transmission_type;
    }

    public String getPassanger_qty() {
        return passanger_qty;
    }

    public void setPassanger_qty(String passanger_qty) {
        this.passanger_qty = passanger_qty;
    }

    public String getBaggage_qty() {
        return baggage_qty;
    }

    public void setBaggage_qty(String baggage_qty) {
        this.baggage_qty = baggage_qty;
    }

    public String getDoor_qty() {
        return door_qty;
    }

    public void setDoor_qty(String door_qty) {
        this.door_qty = door_qty;
    }

    public String getVeh_class() {
        return veh_class;
    }

    public void setVeh_class(String veh_class) {
        this.veh_class = veh_class;
    }

    public String getVeh_image_url() {
        return veh_image_url;
    }

    public void setVeh_image_url(String veh_image_url) {
        this.veh_image_url = veh_image_url;
    }

    public String getVeh_asset_number() {
        return veh_asset_number;
    }

    public void setVeh_asset_number(String veh_asset_number) {
        this.veh_asset_number = veh_asset_number;
    }
}
