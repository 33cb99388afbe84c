/*
 * Holds the parsed hotel detail response for one property. It keeps identifiers and price figures
 * as text, the room offers, a content block and a nested status record, plus three client-side
 * values that start at zero: a selected total price and adult and child capacities. Every method
 * is a plain get or set of one field with no checks or derived values, so whatever fills an object
 * and whatever reads it share state only through these fields. Both the class and its inner status
 * type are Serializable.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseHotelDetailData implements Serializable {

    /**
     * Price, rate, markup and discount figures are kept as text and start as empty strings, so a
     * reader must parse them and treat "" as not supplied. Getters return null for these only if a
     * setter stored null.
     */
    private String netPrice = "",propertyId ="", correlationId="", minRate="",implementMarkup="",
            dollarDiscount="", percentDiscount="";
    /**
     * The room list, content block and status have no initializer and stay null until set, so
     * readers must check for null before walking into them. setRoomDetails keeps the caller's list
     * itself, so later changes to that list show through getRoomDetails.
     */
    private ArrayList<VoResponseHotelDetailRoomData> roomDetails;
    private VoResponseHotelDetailContentData contentDetails;
    private VoResponseHotelDetailDataStatus status;

    /**
     * None of the logic here fills the selected price or the two capacity counters. They start at
     * 0 and change only through their setters.
     */
    private float total_selected_price = 0;
    private int mIntNoOfTotalAdultsCanStay =0;
    private int mIntNoOfTotalChildrenCanStay =0;

    public String getPropertyId() {
        return propertyId;
    }

    public void setPropertyId(String propertyId) {
        this.propertyId = propertyId;
    }

    public String getCorrelationId() {
        return correlationId;
    }

    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }

    public String getMinRate() {
        return minRate;
    }

    public void setMinRate(String minRate) {
        this.minRate = minRate;
    }

    public String getImplementMarkup() {
        return implementMarkup;
    }

    public void setImplementMarkup(String implementMarkup) {
        this.implementMarkup = implementMarkup;
    }

    public String getDollarDiscount() {
        return dollarDiscount;
    }

    public void setDollarDiscount(String dollarDiscount) {
        this.dollarDiscount = dollarDiscount;
    }

    public String getPercentDiscount() {
        return percentDiscount;
    }

    public void setPercentDiscount(String percentDiscount) {
        this.percentDiscount = percentDiscount;
    }

    public ArrayList<VoResponseHotelDetailRoomData> getRoomDetails() {
        return roomDetails;
    }

    public void setRoomDetails(ArrayList<VoResponseHotelDetailRoomData> roomDetails) {
        this.roomDetails = roomDetails;
    }

    public VoResponseHotelDetailContentData getContentDetails() {
        return contentDetails;
    }

    public void setContentDetails(VoResponseHotelDetailContentData contentDetails) {
        this.contentDetails = contentDetails;
    }

    public VoResponseHotelDetailDataStatus getStatus() {
        return status;
    }

    public void setStatus(VoResponseHotelDetailDataStatus status) {
        this.status = status;
    }

    /**
     * Non-static inner class, so each instance holds a hidden reference to an enclosing detail
     * object and must be created from one. Serializing a status also writes that enclosing object.
     */
    public class VoResponseHotelDetailDataStatus  implements Serializable {
        boolean isSuccessful=false;
        String searchId="", roomDetailKey="";

        public boolean isSuccessful() {
            return isSuccessful;
        }

        public void setSuccessful(boolean successful) {
            isSuccessful = successful;
        }

        public String getSearchId() {
            return searchId;
        }

        public void setSearchId(String searchId) {
            this.searchId = searchId;
        }

        public String getRoomDetailKey() {
            return roomDetailKey;
        }

        public void setRoomDetailKey(String roomDetailKey) {
            this.roomDetailKey = roomDetailKey;
        }
    }

    public float getTotal_selected_price() {
        return total_selected_price;
    }

    public void setTotal_selected_price(float total_selected_price) {
        this.total_selected_price = total_selected_price;
    }

    public int getmIntNoOfTotalAdultsCanStay() {
        return mIntNoOfTotalAdultsCanStay;
    }

    public void setmIntNoOfTotalAdultsCanStay(int mIntNoOfTotalAdultsCanStay) {
        this.mIntNoOfTotalAdultsCanStay = mIntNoOfTotalAdultsCanStay;
    }

    public int getmIntNoOfTotalChildrenCanStay() {
        return mIntNoOfTotalChildrenCanStay;
    }

    public void setmIntNoOfTotalChildrenCanStay(int mIntNoOfTotalChildrenCanStay) {
        this.mIntNoOfTotalChildrenCanStay = mIntNoOfTotalChildrenCanStay;
    }

    public String getNetPrice() {
        return netPrice;
    }

    public void setNetPrice(String netPrice) {
        this.netPrice = netPrice;
    }
}
