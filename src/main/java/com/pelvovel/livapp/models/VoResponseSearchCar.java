/*
 * Carries one car search result: success, message, status_code and max_price as Strings, a list of
 * VoResponseSearchCarData entries, and two String lists, car_class and vendor_class. The four
 * Strings default to the empty string. The three lists have no initializer and stay null until
 * their setters run, so callers must check them before iterating.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseSearchCar implements Serializable {
    private String success="";
    private String message = "";
    private String max_price = "";
    private String status_code="";

    /**
     * The setters store the given list reference as is, so each getter returns the same list the
     * caller passed in.
     */
    private ArrayList<VoResponseSearchCarData> car_data ;
    private ArrayList<String> car_class ;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMax_price() {
        return max_price;
    }

    public void setMax_price(String max_price) {
        this.max_price = max_price;
    }

    public String getStatus_code() {
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public ArrayList<VoResponseSearchCarData> getCar_data() {
        return car_data;
    }

    public void setCar_data(ArrayList<VoResponseSearchCarData> car_data) {
        this.car_data = car_data;
    }

    public ArrayList<String> getCar_class() {
        return car_class;
    }

    public void setCar_class(ArrayList<String> car_class) {
        this.car_class = car_class;
    }

    public ArrayList<String> getVendor_class() {
        return vendor_class;
    }

    public void setVendor_class(ArrayList<String> vendor_class) {
        this.vendor_class = vendor_class;
    }

    private ArrayList<String> vendor_class ;

}
