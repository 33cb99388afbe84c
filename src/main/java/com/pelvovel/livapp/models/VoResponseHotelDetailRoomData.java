/*
 * Describes one room offer inside a hotel detail response. It holds room type descriptions with
 * occupancy, refundability, a rate breakdown, a board basis, supplier and rate identifiers, and a
 * cancellation policy with penalty windows, plus client-side counters for selected rooms and
 * required guest data. Six non-static inner types hang off the outer object, so each nested record
 * is tied to the room object it was created from and is serialized together with it. No method
 * computes or validates anything: each accessor reads or replaces one field, and any sum or count
 * stays as the caller set it.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;

public class VoResponseHotelDetailRoomData implements Serializable {

    /**
     * Null until set. One room can carry several descriptions, each with its own occupancy and
     * available room count.
     */
    private ArrayList<VoResponseHotelDetailRoomDataRoomTypeDescription> roomTypeDescription;
    /**
     * Plain boolean with no initializer, so it reads false until setRefundable changes it.
     */
    private boolean refundable;
    private VoResponseHotelDetailRoomDataRatesBreakUp ratesBreakUp;
    private VoResponseHotelDetailRoomDataBoardBasis boardBasis;
    /**
     * Identifiers, currency and amounts are all text starting as "". This total is a separate
     * field from the total inside ratesBreakUp, and nothing in this class keeps the two equal.
     */
    private String supplierId ="", supplierHotelId="", inventoryType="", currency="", rateType="",
            rateId="", coineligible="",total="";
    /**
     * Null until set, and its penalties list is also null until set, so both levels need null
     * checks.
     */
    private VoResponseHotelDetailRoomCancellationPolicy cancellationPolicy;

    /**
     * Unlike the other collections, policies starts as an empty list, so reading it before any set
     * gives size 0 rather than null. setPolicies can still replace it with null.
     */
    private ArrayList<VoResponseHotelDetailRoomDataBoardBasis> policies = new ArrayList<>();

    /**
     * Starts true, the only boolean in the outer class with a non-false default, and stays true
     * until setAllPaxRequired changes it.
     */
    private boolean allPaxRequired = true;
    /**
     * These counters start at 0 and change only through their setters. Nothing here checks them
     * against occupancy or availableRooms.
     */
    private int no_of_adults_data_required = 0;
    private int no_of_children_data_required = 0;

    /**
     * Starts at 0 and is independent of availableRooms in the descriptions; no code here links the
     * two.
     */
    private int no_of_selected_rooms = 0;

    /**
     * A text field separate from the descriptions' code, name and roomTypeCode, starting as "".
     * Nothing copies values between them.
     */
    private String roomtype = "";

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getCoineligible() {
        return coineligible;
    }

    public void setCoineligible(String coineligible) {
        this.coineligible = coineligible;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getSupplierHotelId() {
        return supplierHotelId;
    }

    public void setSupplierHotelId(String supplierHotelId) {
        this.supplierHotelId = supplierHotelId;
    }

    public String getInventoryType() {
        return inventoryType;
    }

    public void setInventoryType(String inventoryType) {
        this.inventoryType = inventoryType;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getRateType() {
        return rateType;
    }

    public void setRateType(String rateType) {
        this.rateType = rateType;
    }

    public String getRateId() {
        return rateId;
    }

    public void setRateId(String rateId) {
        this.rateId = rateId;
    }

    public boolean isRefundable() {
        return refundable;
    }

    public void setRefundable(boolean refundable) {
        this.refundable = refundable;
    }

    public ArrayList<VoResponseHotelDetailRoomDataRoomTypeDescription> getRoomTypeDescription() {
        return roomTypeDescription;
    }

    public void setRoomTypeDescription(ArrayList<VoResponseHotelDetailRoomDataRoomTypeDescription> roomTypeDescription) {
        this.roomTypeDescription = roomTypeDescription;
    }

    public VoResponseHotelDetailRoomDataRatesBreakUp getRatesBreakUp() {
        return ratesBreakUp;
    }

    public void setRatesBreakUp(VoResponseHotelDetailRoomDataRatesBreakUp ratesBreakUp) {
        this.ratesBreakUp = ratesBreakUp;
    }

    public VoResponseHotelDetailRoomDataBoardBasis getBoardBasis() {
        return boardBasis;
    }

    public void setBoardBasis(VoResponseHotelDetailRoomDataBoardBasis boardBasis) {
        this.boardBasis = boardBasis;
    }

    public ArrayList<VoResponseHotelDetailRoomDataBoardBasis> getPolicies() {
        return policies;
    }

    public void setPolicies(ArrayList<VoResponseHotelDetailRoomDataBoardBasis> policies) {
        this.policies = policies;
    }

    public int getNo_of_selected_rooms() {
        return no_of_selected_rooms;
    }

    public void setNo_of_selected_rooms(int no_of_selected_rooms) {
        this.no_of_selected_rooms = no_of_selected_rooms;
    }

    public boolean isAllPaxRequired() {
        return allPaxRequired;
    }

    public void setAllPaxRequired(boolean allPaxRequired) {
        this.allPaxRequired = allPaxRequired;
    }

    public int getNo_of_adults_data_required() {
        return no_of_adults_data_required;
    }

    public void setNo_of_adults_data_required(int no_of_adults_data_required) {
        this.no_of_adults_data_required = no_of_adults_data_required;
    }

    public int getNo_of_children_data_required() {
        return no_of_children_data_required;
    }

    public void setNo_of_children_data_required(int no_of_children_data_required) {
        this.no_of_children_data_required = no_of_children_data_required;
    }

    public VoResponseHotelDetailRoomCancellationPolicy getCancellationPolicy() {
        return cancellationPolicy;
    }

    public void setCancellationPolicy(VoResponseHotelDetailRoomCancellationPolicy cancellationPolicy) {
        this.cancellationPolicy = cancellationPolicy;
    }

    public String getRoomtype() {
        return roomtype;
    }

    public void setRoomtype(String roomtype) {
        this.roomtype = roomtype;
    }

    /**
     * Non-static inner class, so it is created through an enclosing room object and carries that
     * room along when serialized. Its text fields start as "" and availableRooms starts at 0.
     */
    public class VoResponseHotelDetailRoomDataRoomTypeDescription  implements Serializable {
        String refId ="", code ="", name="", desc="", roomTypeCode="",smokingPreference="";
        int availableRooms=0;

        /**
         * Null until set, so reading adults or children from a description needs a null check
         * first.
         */
        VoResponseHotelDetailRoomDataOccupancy occupancy;

        public String getRefId() {
            return refId;
        }

        public void setRefId(String refId) {
            this.refId = refId;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getAvailableRooms() {
            return availableRooms;
        }

        public void setAvailableRooms(int availableRooms) {
            this.availableRooms = availableRooms;
        }

        public String getSmokingPreference() {
            return smokingPreference;
        }

        public void setSmokingPreference(String smokingPreference) {
            this.smokingPreference = smokingPreference;
        }

        public VoResponseHotelDetailRoomDataOccupancy getOccupancy() {
            return occupancy;
        }

        public void setOccupancy(VoResponseHotelDetailRoomDataOccupancy occupancy) {
            this.occupancy = occupancy;
        }

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public String getRoomTypeCode() {
            return roomTypeCode;
        }

        public void setRoomTypeCode(String roomTypeCode) {
            this.roomTypeCode = roomTypeCode;
        }
    }

    /**
     * Adult and child counts are ints, both 0 by default. Being an inner class, it also needs an
     * enclosing room object to be created.
     */
    public class VoResponseHotelDetailRoomDataOccupancy  implements Serializable {
       int adults =0, children=0;

        public int getAdults() {
            return adults;
        }

        public void setAdults(int adults) {
            this.adults = adults;
        }

        public int getChildren() {
            return children;
        }

        public void setChildren(int children) {
            this.children = children;
        }
    }

    /**
     * Every amount in the breakdown, including sub_total, total and priceWithoutMarkup, is text
     * starting as "". No method adds baseRate and tax or applies the discount, so any arithmetic
     * happens in the caller after parsing.
     */
    public class VoResponseHotelDetailRoomDataRatesBreakUp  implements Serializable {
        String baseRate ="", tax="",credits="",coins="",discount="",total="",sub_total="",
                markupRateOfTotal="", priceWithoutMarkup="";

        public String getBaseRate() {
            return baseRate;
        }

        public void setBaseRate(String baseRate) {
            this.baseRate = baseRate;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getCredits() {
            return credits;
        }

        public void setCredits(String credits) {
            this.credits = credits;
        }

        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public String getDiscount() {
            return discount;
        }

        public void setDiscount(String discount) {
            this.discount = discount;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSub_total() {
            return sub_total;
        }

        public void setSub_total(String sub_total) {
            this.sub_total = sub_total;
        }

        public String getMarkupRateOfTotal() {
            return markupRateOfTotal;
        }

        public void setMarkupRateOfTotal(String markupRateOfTotal) {
            this.markupRateOfTotal = markupRateOfTotal;
        }

        public String getPriceWithoutMarkup() {
            return priceWithoutMarkup;
        }

        public void setPriceWithoutMarkup(String priceWithoutMarkup) {
            this.priceWithoutMarkup = priceWithoutMarkup;
        }
    }

    /**
     * One penalty entry: an optional window that is null until set, plus the supplier's value, its
     * type and a calculated amount, all as text.
     */
    public class VoResponseHotelDetailRoomPenalties implements Serializable{
        VoResponseHotelDetailPenaltiesWindows window;
        String supplierValue="", supplierValueType="", calculatedAmount="";

        public VoResponseHotelDetailPenaltiesWindows getWindow() {
            return window;
        }

        public void setWindow(VoResponseHotelDetailPenaltiesWindows window) {
            this.window = window;
        }

        public String getSupplierValue() {
            return supplierValue;
        }

        public void setSupplierValue(String supplierValue) {
            this.supplierValue = supplierValue;
        }

        public String getSupplierValueType() {
            return supplierValueType;
        }

        public void setSupplierValueType(String supplierValueType) {
            this.supplierValueType = supplierValueType;
        }

        public String getCalculatedAmount() {
            return calculatedAmount;
        }

        public void setCalculatedAmount(String calculatedAmount) {
            this.calculatedAmount = calculatedAmount;
        }
    }

    /**
     * Pairs a penalty list with a free-text description. text starts as "" but penalties starts
     * null.
     */
    public class VoResponseHotelDetailRoomCancellationPolicy  implements Serializable {
        ArrayList<VoResponseHotelDetailRoomPenalties> penalties;
        String text="";

        public ArrayList<VoResponseHotelDetailRoomPenalties> getPenalties() {
            return penalties;
        }

        public void setPenalties(ArrayList<VoResponseHotelDetailRoomPenalties> penalties) {
            this.penalties = penalties;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }

    /**
     * start and end are opaque strings; no date parsing or ordering check happens here.
     */
    public class VoResponseHotelDetailPenaltiesWindows  implements Serializable{
        String start="", end="";

        public String getStart() {
            return start;
        }

        public void setStart(String start) {
            this.start = start;
        }

        public String getEnd() {
            return end;
        }

        public void setEnd(String end) {
            this.end = end;
        }
    }

}
