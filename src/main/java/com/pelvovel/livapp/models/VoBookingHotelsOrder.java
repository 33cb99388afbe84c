/*
 * Describes one hotel order as text fields that all start as empty strings, plus four references
 * that start as null: the coins and credit lists of VoBookingHotelUsedCoins, a list of room
 * details and a cancellation policy. Three inner classes model the coin or credit entries, each
 * booked room, and the policy, whose penalties are top-level VoBookingHotelsRoomPolicyPenalties
 * objects. Getters return the stored objects themselves, so a change made to a returned list shows
 * up in the order.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class VoBookingHotelsOrder implements Serializable {
    /**
     * Every string field starts as "", so its getter returns an empty string, not null, until a
     * setter stores null.
     */
    private String order_id = "";
    private String bookingType = "";
    private String supplierId = "";
    private String cancellationToken = "";
    private String vendorConfirmationNum = "";
    private String supplierConfirmationNum = "";
    /**
     * Dates and amounts are kept as plain strings, and no code here parses them or checks their
     * format, so callers must convert them.
     */
    private String reservation_date = "";
    private String hotel_id = "";
    private String checkin_date = "";
    private String checkout_date = "";
    private String status = "";
    /**
     * is_refundable is a string, not a boolean, so a caller must compare its text to decide
     * refundability.
     */
    private String is_refundable = "";
    private String paid_amount = "";
    private String hotel_name = "";
    private String savingtoshow = "";
    private String currency = "";
    private String currency_rate = "";

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCurrency_rate() {
        return currency_rate;
    }

    public void setCurrency_rate(String currency_rate) {
        this.currency_rate = currency_rate;
    }


    public String getSavingtoshow() {
        return savingtoshow;
    }

    public void setSavingtoshow(String savingtoshow) {
        this.savingtoshow = savingtoshow;
    }

    /**
     * Unlike the string fields, these four references have no initializer and stay null until set,
     * so callers should check them before iterating. coins and credit use the same entry type.
     */
    ArrayList<VoBookingHotelUsedCoins> coins;
    ArrayList<VoBookingHotelUsedCoins> credit;
    ArrayList<VoResponseBookingHotelRoomDetails> rooms;
    /**
     * This class has no setter for cancellationPolicy, and the field is package-private. Outside
     * reflection, only code in com.pelvovel.livapp.models can assign it directly.
     */
    VoBookingHotelsRoomPolicy cancellationPolicy;

    /**
     * Leaves every field at its default: "" for the strings, and null for the three lists and the
     * policy.
     */
    public VoBookingHotelsOrder() {

    }

    /**
     * Fills only the check-in date and the saving to show. All other strings stay "" and the lists
     * and policy stay null.
     */
    public VoBookingHotelsOrder(String checkin_date, String savingtoshow) {
        this.checkin_date = checkin_date;
        this.savingtoshow = savingtoshow;
    }

    /**
     * The accessors are named getOrderId and setOrderId while the field is order_id, so bean-style
     * property lookup sees a property called orderId.
     */
    public String getOrderId() {
        return order_id;
    }

    public void setOrderId(String order_id) {
        this.order_id = order_id;
    }

    public String getBookingType() {
        return bookingType;
    }

    public void setBookingType(String bookingType) {
        this.bookingType = bookingType;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public String getCancellationToken() {
        return cancellationToken;
    }

    public void setCancellationToken(String cancellationToken) {
        this.cancellationToken = cancellationToken;
    }

    public String getVendorConfirmationNum() {
        return vendorConfirmationNum;
    }

    public void setVendorConfirmationNum(String vendorConfirmationNum) {
        this.vendorConfirmationNum = vendorConfirmationNum;
    }

    public String getSupplierConfirmationNum() {
        return supplierConfirmationNum;
    }

    public void setSupplierConfirmationNum(String supplierConfirmationNum) {
        this.supplierConfirmationNum = supplierConfirmationNum;
    }

    public String getReservation_date() {
        return reservation_date;
    }

    public void setReservation_date(String reservation_date) {
        this.reservation_date = reservation_date;
    }

    public String getHotel_id() {
        return hotel_id;
    }

    public void setHotel_id(String hotel_id) {
        this.hotel_id = hotel_id;
    }

    public String getCheckin_date() {
        return checkin_date;
    }

    public void setCheckin_date(String checkin_date) {
        this.checkin_date = checkin_date;
    }

    public String getCheckout_date() {
        return checkout_date;
    }

    public void setCheckout_date(String checkout_date) {
        this.checkout_date = checkout_date;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getIs_refundable() {
        return is_refundable;
    }

    public void setIs_refundable(String is_refundable) {
        this.is_refundable = is_refundable;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getHotel_name() {
        return hotel_name;
    }

    public void setHotel_name(String hotel_name) {
        this.hotel_name = hotel_name;
    }

    /**
     * Returns the stored list itself, or null if it was never set. Adding to the returned list
     * changes this order.
     */
    public ArrayList<VoBookingHotelUsedCoins> getCoins() {
        return coins;
    }

    public void setCoins(ArrayList<VoBookingHotelUsedCoins> coins) {
        this.coins = coins;
    }

    /**
     * credit holds the same VoBookingHotelUsedCoins entries as coins, but the two lists are
     * independent and nothing here merges or totals them.
     */
    public ArrayList<VoBookingHotelUsedCoins> getCredit() {
        return credit;
    }

    public void setCredit(ArrayList<VoBookingHotelUsedCoins> credit) {
        this.credit = credit;
    }

    /**
     * Returns the room list as stored, which is null until setRooms is called.
     */
    public ArrayList<VoResponseBookingHotelRoomDetails> getRooms() {
        return rooms;
    }

    public void setRooms(ArrayList<VoResponseBookingHotelRoomDetails> rooms) {
        this.rooms = rooms;
    }

    /**
     * The booked rate's cancellation policy; null when the reply carries none.
     */
    public VoBookingHotelsRoomPolicy getCancellationPolicy() {
        return cancellationPolicy;
    }

    /**
     * One coin or credit entry: a count, a type, the order it belongs to and a dollar value, all
     * strings starting as "". As a non-static inner class it needs an enclosing order to be
     * created, for example order.new VoBookingHotelUsedCoins().
     */
    public class VoBookingHotelUsedCoins implements Serializable {
        private String coins = "";
        private String type = "";
        /**
         * This order_id is separate from the enclosing order's own order_id, and nothing keeps the
         * two equal.
         */
        private String order_id = "";
        private String dollar_value = "";


        public String getCoins() {
            return coins;
        }

        public void setCoins(String coins) {
            this.coins = coins;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getDollar_value() {
            return dollar_value;
        }

        public void setDollar_value(String dollar_value) {
            this.dollar_value = dollar_value;
        }
    }

    /**
     * One booked room. Its fields are package-private and start as "", and an instance needs an
     * enclosing order instance to be created.
     */
    public class VoResponseBookingHotelRoomDetails implements Serializable {
        String id = "";
        String order_id = "";
        String hotel_id = "";
        String room_ref_id = "";
        /**
         * The room keeps its own cancellation token and confirmation numbers, apart from the
         * order-level fields with similar names. No code here copies values between them.
         */
        String roomCancellationToken = "";
        String vendorConfirmationNum = "";
        String supplierConfirmationNum = "";
        String hotel_name = "";
        String room_name = "";
        String room_description = "";
        String guest_name = "";
        /**
         * Guest counts are strings, so both "2" and "" are possible values; parse them before
         * doing arithmetic.
         */
        String adults = "";
        String children = "";
        String contact = "";
        /**
         * Both cancellability flags are text, not booleans, and their allowed values are not
         * enforced here.
         */
        String per_room_cancellable = "";
        String is_online_cancellable = "";

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getHotel_id() {
            return hotel_id;
        }

        public void setHotel_id(String hotel_id) {
            this.hotel_id = hotel_id;
        }

        public String getRoom_ref_id() {
            return room_ref_id;
        }

        public void setRoom_ref_id(String room_ref_id) {
            this.room_ref_id = room_ref_id;
        }

        public String getRoomCancellationToken() {
            return roomCancellationToken;
        }

        public void setRoomCancellationToken(String roomCancellationToken) {
            this.roomCancellationToken = roomCancellationToken;
        }

        public String getVendorConfirmationNum() {
            return vendorConfirmationNum;
        }

        public void setVendorConfirmationNum(String vendorConfirmationNum) {
            this.vendorConfirmationNum = vendorConfirmationNum;
        }

        public String getSupplierConfirmationNum() {
            return supplierConfirmationNum;
        }

        public void setSupplierConfirmationNum(String supplierConfirmationNum) {
            this.supplierConfirmationNum = supplierConfirmationNum;
        }

        public String getHotel_name() {
            return hotel_name;
        }

        public void setHotel_name(String hotel_name) {
            this.hotel_name = hotel_name;
        }

        public String getRoom_name() {
            return room_name;
        }

        public void setRoom_name(String room_name) {
            this.room_name = room_name;
        }

        public String getRoom_description() {
            return room_description;
        }

        public void setRoom_description(String room_description) {
            this.room_description = room_description;
        }

        public String getGuest_name() {
            return guest_name;
        }

        public void setGuest_name(String guest_name) {
            this.guest_name = guest_name;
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

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getPer_room_cancellable() {
            return per_room_cancellable;
        }

        public void setPer_room_cancellable(String per_room_cancellable) {
            this.per_room_cancellable = per_room_cancellable;
        }

        public String getIs_online_cancellable() {
            return is_online_cancellable;
        }

        public void setIs_online_cancellable(String is_online_cancellable) {
            this.is_online_cancellable = is_online_cancellable;
        }
    }

    /**
     * The penalty list starts empty rather than null, but setPenalties can replace it with any
     * list, including null.
     */
    public class VoBookingHotelsRoomPolicy implements Serializable {
        /**
         * The element type is the top-level VoBookingHotelsRoomPolicyPenalties, not an inner
         * class, so penalty entries can be built without an order instance.
         */
        List<VoBookingHotelsRoomPolicyPenalties> penalties = new ArrayList<VoBookingHotelsRoomPolicyPenalties>();

        public List<VoBookingHotelsRoomPolicyPenalties> getPenalties() {
            return penalties;
        }

        public void setPenalties(List<VoBookingHotelsRoomPolicyPenalties> penalties) {
            this.penalties = penalties;
        }
    }
}
