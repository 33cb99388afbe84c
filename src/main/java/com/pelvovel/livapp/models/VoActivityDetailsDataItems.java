/*
 * Holds one activity's details as a serializable bean. Text fields start as the empty string and
 * list fields start as empty ArrayLists, so a new instance returns no null from any getter.
 * Getters hand back the stored reference, setters replace it without checks, and toString prints
 * all sixteen fields.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class's members. Adding,
 * removing or renaming a field therefore makes copies serialized earlier fail to deserialize with
 * InvalidClassException.
 */
public class VoActivityDetailsDataItems implements Serializable
{
    private String summary = "";

    private String cancel_policy = "";

    private String location = "";

    private String departure_time = "";

    /**
     * The list fields start as empty ArrayLists, so callers can iterate or call size() without a
     * null check until a setter stores null.
     */
    private List<String> additional_info = new ArrayList<>();

    private List<String> exclusions = new ArrayList<>();

    private String departure_point = "";

    private String returnDetails = "";

    private String duration = "";

    private String voucherRequirements = "";

    private String voucherOption = "";

    private String description = "";

    private List<String> inclusions = new ArrayList<>();

    private String itinerary = "";

    private List<String> productPhotos = new ArrayList<>();

    /**
     * Serializing this object also serializes every VoTourGrade in the list. That type has to
     * implement Serializable, or writeObject throws NotSerializableException.
     */
    private List<VoTourGrade> tourGrades = new ArrayList<>();

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getCancel_policy() {
        return cancel_policy;
    }

    public void setCancel_policy(String cancel_policy) {
        this.cancel_policy = cancel_policy;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getDeparture_time() {
        return departure_time;
    }

    public void setDeparture_time(String departure_time) {
        this.departure_time = departure_time;
    }

    /**
     * Returns the live list rather than a copy, so adding or removing entries through the result
     * changes this object's state directly; the other list getters behave the same way.
     */
    public List<String> getAdditional_info() {
        return additional_info;
    }

    /**
     * Stores the caller's list itself, so later changes the caller makes to it show through here.
     * Passing null replaces the empty default, after which the getter returns null.
     */
    public void setAdditional_info(List<String> additional_info) {
        this.additional_info = additional_info;
    }

    public List<String> getExclusions() {
        return exclusions;
    }

    public void setExclusions(List<String> exclusions) {
        this.exclusions = exclusions;
    }

    public String getDeparture_point() {
        return departure_point;
    }

    public void setDeparture_point(String departure_point) {
        this.departure_point = departure_point;
    }

    public String getReturnDetails() {
        return returnDetails;
    }

    public void setReturnDetails(String returnDetails) {
        this.returnDetails = returnDetails;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public String getVoucherRequirements() {
        return voucherRequirements;
    }

    public void setVoucherRequirements(String voucherRequirements) {
        this.voucherRequirements = voucherRequirements;
    }

    public String getVoucherOption() {
        return voucherOption;
    }

    public void setVoucherOption(String voucherOption) {
        this.voucherOption = voucherOption;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getInclusions() {
        return inclusions;
    }

    public void setInclusions(List<String> inclusions) {
        this.inclusions = inclusions;
    }

    public String getItinerary() {
        return itinerary;
    }

    public void setItinerary(String itinerary) {
        this.itinerary = itinerary;
    }

    public List<String> getProductPhotos() {
        return productPhotos;
    }

    public void setProductPhotos(List<String> productPhotos) {
        this.productPhotos = productPhotos;
    }

    public List<VoTourGrade> getTourGrades() {
        return tourGrades;
    }

    public void setTourGrades(List<VoTourGrade> tourGrades) {
        this.tourGrades = tourGrades;
    }

    /**
     * Builds the text by concatenation, and each list prints through ArrayList's toString in the
     * form [a, b]. A field set to null prints as null, and the ClassPojo prefix is a fixed literal
     * that does not name this class.
     */
    @Override
    public String toString() {
        return "ClassPojo [summary = " + summary + ", cancel_policy = " + cancel_policy + ", location = " + location + ", departure_time = " + departure_time + ", additional_info = " + additional_info + ", exclusions = " + exclusions + ", departure_point = " + departure_point + ", returnDetails = " + returnDetails + ", duration = " + duration + ", voucherRequirements = " + voucherRequirements + ", voucherOption = " + voucherOption + ", description = " + description + ", inclusions = " + inclusions + ", itinerary = " + itinerary + ", productPhotos = " + productPhotos + ", tourGrades = " + tourGrades + "]";
    }
}
