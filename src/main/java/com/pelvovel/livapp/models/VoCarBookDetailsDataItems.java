/*
 * Carries the details of one car booking: pickup and return locations with codes, addresses and
 * date-times, plus vendor, price, two status values and a cancel policy. All of these are strings
 * starting as "". Two nested objects, the passenger and the vehicle, stay null until set. toString
 * joins every field into one ClassPojo line.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

public class VoCarBookDetailsDataItems implements Serializable {
    /**
     * status and book_status are separate fields, and nothing here keeps them consistent.
     */
    private String cancel_policy = "";
    /**
     * Several fields start with a capital letter. The lower-case setter parameters therefore do
     * not shadow them, which is why setters such as setPickUpLocation assign without this.
     */
    private String PickUpLocation = "";
    private String ReturnLocation = "";
    private String status = "";
    private String vendor = "";
    private String vendor_image = "";
    private String PickUpLocationCode = "";
    private String carBookid = "";
    /**
     * passenger and Vehicle have no initializer, so their getters return null until set.
     */
    private VoPassengers passenger;
    /**
     * PickupAddress uses a lower-case u, unlike PickUpLocation and PickUpDateTime, and its
     * accessors follow the same spelling, so callers must match it exactly.
     */
    private String PickupAddress = "";
    /**
     * Date-times are plain strings, and no format or pickup-before-return order is enforced here.
     */
    private String PickUpDateTime = "";
    private String ReturnLocationCode  = "";
    /**
     * price is text and the class does no numeric parsing, so callers must convert it and handle
     * "" themselves.
     */
    private String price = "";
    private String book_status = "";
    private String PickLatlan = "";
    private String ReturnAddress = "";
    private String ReturnDateTime = "";
    private String ReturnLatlan = "";
    private VoVehicles Vehicle;

    public String getCancel_policy() {
        return cancel_policy;
    }

    public void setCancel_policy(String cancel_policy) {
        this.cancel_policy = cancel_policy;
    }

    public String getPickUpLocation() {
        return PickUpLocation;
    }

    public void setPickUpLocation(String pickUpLocation) {
        PickUpLocation = pickUpLocation;
    }

    public String getReturnLocation() {
        return ReturnLocation;
    }

    public void setReturnLocation(String returnLocation) {
        ReturnLocation = returnLocation;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getVendor() {
        return vendor;
    }

    public void setVendor(String vendor) {
        this.vendor = vendor;
    }

    public String getVendor_image() {
        return vendor_image;
    }

    public void setVendor_image(String vendor_image) {
        this.vendor_image = vendor_image;
    }

    public String getPickUpLocationCode() {
        return PickUpLocationCode;
    }

    public void setPickUpLocationCode(String pickUpLocationCode) {
        PickUpLocationCode = pickUpLocationCode;
    }

    public String getCarBookid() {
        return carBookid;
    }

    public void setCarBookid(String carBookid) {
        this.carBookid = carBookid;
    }

    public VoPassengers getPassenger() {
        return passenger;
    }

    public void setPassenger(VoPassengers passenger) {
        this.passenger = passenger;
    }

    public String getPickupAddress() {
        return PickupAddress;
    }

    public void setPickupAddress(String pickupAddress) {
        PickupAddress = pickupAddress;
    }

    public String getPickUpDateTime() {
        return PickUpDateTime;
    }

    public void setPickUpDateTime(String pickUpDateTime) {
        PickUpDateTime = pickUpDateTime;
    }

    public String getReturnLocationCode() {
        return ReturnLocationCode;
    }

    public void setReturnLocationCode(String returnLocationCode) {
        ReturnLocationCode = returnLocationCode;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBook_status() {
        return book_status;
    }

    public void setBook_status(String book_status) {
        this.book_status = book_status;
    }

    public String getPickLatlan() {
        return PickLatlan;
    }

    public void setPickLatlan(String pickLatlan) {
        PickLatlan = pickLatlan;
    }

    public String getReturnAddress() {
        return ReturnAddress;
    }

    public void setReturnAddress(String returnAddress) {
        ReturnAddress = returnAddress;
    }

    public String getReturnDateTime() {
        return ReturnDateTime;
    }

    public void setReturnDateTime(String returnDateTime) {
        ReturnDateTime = returnDateTime;
    }

    public String getReturnLatlan() {
        return ReturnLatlan;
    }

    public void setReturnLatlan(String returnLatlan) {
        ReturnLatlan = returnLatlan;
    }

    public VoVehicles getVehicle() {
        return Vehicle;
    }

    /**
     * The parameter is named vehicles, but it is a single VoVehicles object stored in the Vehicle
     * field.
     */
    public void setVehicle(VoVehicles vehicles) {
        Vehicle = vehicles;
    }

    /**
     * String concatenation calls toString on passenger and Vehicle, or prints null for either when
     * unset, so this output depends on those classes' own toString.
     */
    @Override
    public String
    toString() {
        return "ClassPojo [cancel_policy = " + cancel_policy + ", PickUpLocation = " + PickUpLocation + ", ReturnLocation = " + ReturnLocation + ", status = " + status + ", vendor = " + vendor + ", vendor_image = " + vendor_image + ", PickUpLocationCode = " + PickUpLocationCode + ", carBookid = " + carBookid + ", passenger = " + passenger + ", PickupAddress = " + PickupAddress + ", PickUpDateTime = " + PickUpDateTime + ", ReturnLocationCode = " + ReturnLocationCode + ", price = " + price + ", book_status = " + book_status + ", PickLatlan = " + PickLatlan + ", ReturnAddress = " + ReturnAddress + ", ReturnDateTime = " + ReturnDateTime + ", ReturnLatlan = " + ReturnLatlan + ", Vehicle = " + Vehicle + "]";
    }
}
