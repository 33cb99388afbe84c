/*
 * Describes one car offer in seventeen String fields covering features, prices, model, images,
 * vendor and reference data. Each field starts as the empty string, so a getter returns null only
 * after a setter is given null. Quantities and the three prices (price, selling_price,
 * perday_price) are text and must be parsed before any arithmetic. The fields have no access
 * modifier, so other classes in the models package can read and write them directly, bypassing the
 * setters.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseSearchCarData implements Serializable {
    public String getRateQualifier() {
        return RateQualifier;
    }

    /**
     * The parameter differs from the field only by case, so this unqualified assignment writes the
     * field. If the parameter were renamed RateQualifier, this line would assign the parameter to
     * itself and leave the field unchanged unless it were prefixed with this.
     */
    public void setRateQualifier(String rateQualifier) {
        RateQualifier = rateQualifier;
    }

    String RateQualifier="";
    String air_conditioning = "";
    String transmission_type="";
    String passenger_qty="";
    String baggage_qty="";
    String door="";
    String price="";
    String car_model="";
    String car_image="";
    String car_reference_url="";
    String car_reference_id="";

    public String getCar_reference_url() {
        return car_reference_url;
    }

    public void setCar_reference_url(String car_reference_url) {
        this.car_reference_url = car_reference_url;
    }

    public String getCar_reference_id() {
        return car_reference_id;
    }

    public void setCar_reference_id(String car_reference_id) {
        this.car_reference_id = car_reference_id;
    }

    String car_class="";

    public String getCompanyShortName() {
        return CompanyShortName;
    }

    /**
     * Same case-only difference as in setRateQualifier: the unqualified CompanyShortName is the
     * field and companyShortName is the parameter; VendorPictureURL and AtAirport below follow the
     * same pattern.
     */
    public void setCompanyShortName(String companyShortName) {
        CompanyShortName = companyShortName;
    }

    String CompanyShortName="";

    public String getVendorPictureURL() {
        return VendorPictureURL;
    }

    public void setVendorPictureURL(String vendorPictureURL) {
        VendorPictureURL = vendorPictureURL;
    }

    String VendorPictureURL="";

    public String getAtAirport() {
        return AtAirport;
    }

    public void setAtAirport(String atAirport) {
        AtAirport = atAirport;
    }

    String AtAirport="";
    String selling_price="";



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

    public String getPassenger_qty() {
        return passenger_qty;
    }

    public void setPassenger_qty(String passenger_qty) {
        this.passenger_qty = passenger_qty;
    }

    public String getBaggage_qty() {
        return baggage_qty;
    }

    public void setBaggage_qty(String baggage_qty) {
        this.baggage_qty = baggage_qty;
    }

    public String getDoor() {
        return door;
    }

    public void setDoor(String door) {
        this.door = door;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCar_model() {
        return car_model;
    }

    public void setCar_model(String car_model) {
        this.car_model = car_model;
    }

    public String getCar_image() {
        return car_image;
    }

    public void setCar_image(String car_image) {
        this.car_image = car_image;
    }


    public String getCar_class() {
        return car_class;
    }

    public void setCar_class(String car_class) {
        this.car_class = car_class;
    }


    public String getSelling_price() {
        return selling_price;
    }

    public void setSelling_price(String selling_price) {
        this.selling_price = selling_price;
    }

    public String getPerday_price() {
        return perday_price;
    }

    public void setPerday_price(String perday_price) {
        this.perday_price = perday_price;
    }

    /**
     * Declared last, but it is initialized with the others when an instance is created, so
     * getPerday_price returns "" before any set.
     */
    String perday_price="";



}
