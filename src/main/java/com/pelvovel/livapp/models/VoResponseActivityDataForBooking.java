/*
 * Gathers what a booking step needs for one activity: destination, product and grade identifiers,
 * a date range in three forms, the chosen date, categories and a head count per traveller type. It
 * only stores values. Any agreement between the different forms of a date is left to whoever fills
 * the object in.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseActivityDataForBooking implements Serializable {

    private String activity_destination;
    private String grade_code;
    private String product_id;
    /**
     * product_code is the only String field here with an initializer. Every other String stays
     * null until set, so code reading them must handle null.
     */
    private String product_code = "";
    private String date_from;
    private String destination_id;
    private String date_to;
    /**
     * Has no initializer, so getCategories returns null until setCategories is called. After that
     * it returns the very list that was passed in.
     */
    private ArrayList<VoResponseActivityCategoryData> categories;
    private String selectedDate;
    /**
     * Primitive longs default to 0, so an unset date range reads as 0 rather than null.
     */
    private long date_from_long;
    private long date_to_long;


    /**
     * These header strings sit beside date_from and date_to and the long forms. Setting one form
     * of a date does not update any of the others.
     */
    private String date_from_header;
    private String date_to_header;

    /**
     * Traveller counts are stored as text, so a count such as "2" must be parsed before
     * arithmetic. Each one is null until its setter runs.
     */
    private String adults;
    private String children;
    private String youths;
    private String seniors;
    private String infants;

    public String getDate_from_header() {
        return date_from_header;
    }

    public void setDate_from_header(String date_from_header) {
        this.date_from_header = date_from_header;
    }

    public String getDate_to_header() {
        return date_to_header;
    }

    public void setDate_to_header(String date_to_header) {
        this.date_to_header = date_to_header;
    }

    public ArrayList<VoResponseActivityCategoryData> getCategories() {
        return categories;
    }

    public void setCategories(ArrayList<VoResponseActivityCategoryData> categories) {
        this.categories = categories;
    }

    public String getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(String selectedDate) {
        this.selectedDate = selectedDate;
    }

    public String getAdults() {
        return adults;
    }

    public void setAdults(String adults) {
        this.adults = adults;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }

    public String getYouths() {
        return youths;
    }

    public void setYouths(String youths) {
        this.youths = youths;
    }

    public String getSeniors() {
        return seniors;
    }

    public void setSeniors(String seniors) {
        this.seniors = seniors;
    }

    public String getInfants() {
        return infants;
    }

    public void setInfants(String infants) {
        this.infants = infants;
    }

    public long getDate_from_long() {
        return date_from_long;
    }

    public void setDate_from_long(long date_from_long) {
        this.date_from_long = date_from_long;
    }

    public long getDate_to_long() {
        return date_to_long;
    }

    public void setDate_to_long(long date_to_long) {
        this.date_to_long = date_to_long;
    }

    public String getDate_from() {
        return date_from;
    }

    public void setDate_from(String date_from) {
        this.date_from = date_from;
    }

    public String getDestination_id() {
        return destination_id;
    }

    public void setDestination_id(String destination_id) {
        this.destination_id = destination_id;
    }

    public String getDate_to() {
        return date_to;
    }

    public void setDate_to(String date_to) {
        this.date_to = date_to;
    }

    public String getActivity_destination() {
        return activity_destination;
    }

    public void setActivity_destination(String activity_destination) {
        this.activity_destination = activity_destination;
    }

    public String getGrade_code() {
        return grade_code;
    }

    public void setGrade_code(String grade_code) {
        this.grade_code = grade_code;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public String getProduct_code() {
        return product_code;
    }

    public void setProduct_code(String product_code) {
        this.product_code = product_code;
    }
}
