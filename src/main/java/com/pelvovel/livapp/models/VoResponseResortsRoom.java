/*
 * Holds one room entry of a resort listing in thirteen String fields, with nothing parsed or
 * checked: dates, nights and price stay text, so any arithmetic or comparison must convert them
 * first. An instance can be built empty and filled through setters, or filled in one call by the
 * thirteen-argument constructor. Every field is a String, so an instance can pass through Java
 * serialization.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoResponseResortsRoom implements Serializable {


    private String inventory_type;
    private String inventory_id;
    private String check_in_date;
    private String check_out_date;
    private String check_in;
    private String check_out;
    private String nights;
    private String price;
    private String vacation;
    private String ovacation;

    /**
     * The first ten arguments follow field order; the last three are no_of_bedroom_name,
     * max_occupancy and no_of_bedroom, which differs from where those fields are declared. Every
     * parameter is a String, so a call that swaps two of them still compiles, and callers must
     * keep this exact order.
     */
    public VoResponseResortsRoom(String inventory_type, String inventory_id, String check_in_date, String check_out_date, String check_in, String check_out, String nights, String price, String vacation, String ovacation, String no_of_bedroom_name, String max_occupancy, String no_of_bedroom) {
        this.inventory_type = inventory_type;
        this.inventory_id = inventory_id;
        this.check_in_date = check_in_date;
        this.check_out_date = check_out_date;
        this.check_in = check_in;
        this.check_out = check_out;
        this.nights = nights;
        this.price = price;
        this.vacation = vacation;
        this.ovacation = ovacation;
        this.no_of_bedroom_name = no_of_bedroom_name;
        this.max_occupancy = max_occupancy;
        this.no_of_bedroom = no_of_bedroom;
    }

    public String getNo_of_bedroom() {
        return no_of_bedroom;
    }

    public void setNo_of_bedroom(String no_of_bedroom) {
        this.no_of_bedroom = no_of_bedroom;
    }

    /**
     * Declared among the methods rather than with the other fields; Java resolves field references
     * regardless of where they appear, so the constructor and accessors above can use it.
     */
    private String no_of_bedroom;

    /**
     * No field has an initializer, so every getter returns null until the matching setter runs.
     */
    public VoResponseResortsRoom() {

    }

    private String no_of_bedroom_name;

    public String getNo_of_bedroom_name() {
        return no_of_bedroom_name;
    }

    public void setNo_of_bedroom_name(String no_of_bedroom_name) {
        this.no_of_bedroom_name = no_of_bedroom_name;
    }

    public String getMax_occupancy() {
        return max_occupancy;
    }

    public void setMax_occupancy(String max_occupancy) {
        this.max_occupancy = max_occupancy;
    }

    private String max_occupancy;

    public String getInventory_type() {
        return inventory_type;
    }

    public void setInventory_type(String inventory_type) {
        this.inventory_type = inventory_type;
    }

    public String getInventory_id() {
        return inventory_id;
    }

    public void setInventory_id(String inventory_id) {
        this.inventory_id = inventory_id;
    }

    public String getCheck_in_date() {
        return check_in_date;
    }

    public void setCheck_in_date(String check_in_date) {
        this.check_in_date = check_in_date;
    }

    public String getCheck_out_date() {
        return check_out_date;
    }

    public void setCheck_out_date(String check_out_date) {
        this.check_out_date = check_out_date;
    }

    public String getCheck_in() {
        return check_in;
    }

    public void setCheck_in(String check_in) {
        this.check_in = check_in;
    }

    public String getCheck_out() {
        return check_out;
    }

    public void setCheck_out(String check_out) {
        this.check_out = check_out;
    }

    public String getNights() {
        return nights;
    }

    public void setNights(String nights) {
        this.nights = nights;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getVacation() {
        return vacation;
    }

    public void setVacation(String vacation) {
        this.vacation = vacation;
    }

    public String getOvacation() {
        return ovacation;
    }

    public void setOvacation(String ovacation) {
        this.ovacation = ovacation;
    }
}
