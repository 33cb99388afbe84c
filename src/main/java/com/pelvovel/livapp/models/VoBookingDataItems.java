/*
 * Holds one booking record as a flat set of string fields covering amounts, ids, dates, flags and
 * payment details, each set to the empty string at construction. Getter and setter pairs read and
 * replace single fields with no parsing or validation, so numbers, flags and dates stay text and
 * every conversion is left to the caller. toString concatenates all but five of the fields in an
 * order of its own.
 */
package com.pelvovel.livapp.models;

import java.io.Serializable;

/**
 * No equals or hashCode is declared, so two instances with identical values are still unequal, and
 * a HashSet or HashMap key treats them as distinct. No serialVersionUID is declared either, so
 * changing the set of fields changes the derived serialization id and breaks reading copies stored
 * earlier.
 */
public class VoBookingDataItems implements Serializable {
    /**
     * These fields, and those declared among the accessors further down, are initialised in
     * textual order when an instance is built. None reads another, so moving a declaration changes
     * no value.
     */
    private String total = "";
    private String booking_id = "";
    private String provider_id = "";
    private String booking_date = "";
    /**
     * payment_gateway, pay_mode and payment_type are three independent strings. No consistency
     * between them is checked or derived here.
     */
    private String payment_gateway = "";
    private String type = "";
    /**
     * is_refundable and is_refund hold flag text, not booleans. This class never compares them, so
     * whatever encoding the source uses passes through unchanged and the caller decides what
     * counts as true.
     */
    private String is_refundable = "";
    /**
     * currency_code and currency_symbol are stored separately and never derived from each other,
     * so a caller that sets one must also set the other to keep them matching.
     */
    private String currency_code = "";
    private String booking_subitem = "";
    private String booking_status = "";
    private String supplier_type = "";
    private String transaction_id = "";
    private String is_refund = "";
    /**
     * booking_savings, like total, tax, fees, discount and the other amount fields, is a string.
     * Double.parseDouble on an untouched field receives the empty string and throws
     * NumberFormatException, so test for empty before converting.
     */
    private String booking_savings = "";
    private String additional_notes = "";
    /**
     * senior, adult, child, youth and infant are separate text fields with no sum or relation
     * enforced. An unset one is the empty string rather than zero, so code that adds them must map
     * empty to 0 first.
     */
    private String senior = "";
    private String flight_cabin = "";
    private String refund_cash = "";
    private String charge_id = "";
    private String currency_symbol = "";
    private String refund_id = "";
    private String cash_amount = "";
    private String journey_type = "";
    private String adult = "";
    private String booking_type = "";
    private String pay_mode = "";
    private String payment_type = "";
    private String resort_name = "";
    private String base_fare = "";
    /**
     * softcash_used, paid_amount and softcash_amount are among the five fields toString leaves
     * out, along with resort_name and base_fare.
     */
    private String softcash_used = "";
    private String paid_amount = "";
    private String softcash_amount = "";

    /**
     * Each getter returns the stored reference, and each setter overwrites it with no check. A
     * setter given null leaves the field null, so the empty-string default holds only until such a
     * call.
     */
    public String getSoftcash_used() {
        return softcash_used;
    }

    public void setSoftcash_used(String softcash_used) {
        this.softcash_used = softcash_used;
    }

    public String getPaid_amount() {
        return paid_amount;
    }

    public void setPaid_amount(String paid_amount) {
        this.paid_amount = paid_amount;
    }

    public String getSoftcash_amount() {
        return softcash_amount;
    }

    public void setSoftcash_amount(String softcash_amount) {
        this.softcash_amount = softcash_amount;
    }
    /**
     * Fields declared mid-class beside their accessors are still initialised before any
     * constructor body runs, so a new instance never sees them as null.
     */
    private String reward_point_redeem = "";

    public String getReward_point_redeem() {
        return reward_point_redeem;
    }

    public void setReward_point_redeem(String reward_point_redeem) {
        this.reward_point_redeem = reward_point_redeem;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    private String refund_reward = "";

    public String getRefund_reward() {
        return refund_reward;
    }

    public void setRefund_reward(String refund_reward) {
        this.refund_reward = refund_reward;
    }

    /**
     * markup is text like the other money fields. No relation between markup, total, base_fare,
     * tax or discount is computed here, so any total built from parts must be worked out by the
     * caller.
     */
    private String markup = "";

    public String getMarkup() {
        return markup;
    }

    public void setMarkup(String markup) {
        this.markup = markup;
    }

    private String booking_night = "";

    public String getBooking_id() {
        return booking_id;
    }

    public void setBooking_id(String booking_id) {
        this.booking_id = booking_id;
    }

    public String getBooking_night() {
        return booking_night;
    }

    public void setBooking_night(String booking_night) {
        this.booking_night = booking_night;
    }

    public String getProvider_id() {
        return provider_id;
    }

    public void setProvider_id(String provider_id) {
        this.provider_id = provider_id;
    }

    public String getBooking_date() {
        return booking_date;
    }

    public void setBooking_date(String booking_date) {
        this.booking_date = booking_date;
    }

    public String getPayment_gateway() {
        return payment_gateway;
    }

    public void setPayment_gateway(String payment_gateway) {
        this.payment_gateway = payment_gateway;
    }

    private String infant = "";

    public String getInfant() {
        return infant;
    }

    public void setInfant(String infant) {
        this.infant = infant;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * location_from and location_to are independent strings. Nothing checks that both are set or
     * that they differ.
     */
    private String location_from = "";

    public String getLocation_from() {
        return location_from;
    }

    public void setLocation_from(String location_from) {
        this.location_from = location_from;
    }

    private String room_id = "";

    public String getRoom_id() {
        return room_id;
    }

    public void setRoom_id(String room_id) {
        this.room_id = room_id;
    }

    public String getIs_refundable() {
        return is_refundable;
    }

    public void setIs_refundable(String is_refundable) {
        this.is_refundable = is_refundable;
    }

    /**
     * cancellation_policy and cancel_date are separate strings with no link enforced. This class
     * does not work out from either whether a booking was cancelled.
     */
    private String cancellation_policy = "";

    public String getCancellation_policy() {
        return cancellation_policy;
    }

    public void setCancellation_policy(String cancellation_policy) {
        this.cancellation_policy = cancellation_policy;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    private String resource_info = "";

    public String getResource_info() {
        return resource_info;
    }

    public void setResource_info(String resource_info) {
        this.resource_info = resource_info;
    }

    /**
     * no_of_booking_items is text, not an int, and nothing ties it to booking_item or
     * booking_subitem. Integer.parseInt throws on the empty default, so handle empty before
     * parsing.
     */
    private String no_of_booking_items = "";

    public String getNo_of_booking_items() {
        return no_of_booking_items;
    }

    public void setNo_of_booking_items(String no_of_booking_items) {
        this.no_of_booking_items = no_of_booking_items;
    }

    private String room_info = "";

    public String getRoom_info() {
        return room_info;
    }

    public void setRoom_info(String room_info) {
        this.room_info = room_info;
    }

    private String guest_id = "";

    public String getGuest_id() {
        return guest_id;
    }

    public void setGuest_id(String guest_id) {
        this.guest_id = guest_id;
    }

    private String api_booking_id = "";

    public String getApi_booking_id() {
        return api_booking_id;
    }

    public void setApi_booking_id(String api_booking_id) {
        this.api_booking_id = api_booking_id;
    }

    public String getBooking_subitem() {
        return booking_subitem;
    }

    public void setBooking_subitem(String booking_subitem) {
        this.booking_subitem = booking_subitem;
    }

    public String getBooking_status() {
        return booking_status;
    }

    public void setBooking_status(String booking_status) {
        this.booking_status = booking_status;
    }

    public String getSupplier_type() {
        return supplier_type;
    }

    public void setSupplier_type(String supplier_type) {
        this.supplier_type = supplier_type;
    }

    private String youth = "";

    public String getYouth() {
        return youth;
    }

    public void setYouth(String youth) {
        this.youth = youth;
    }

    /**
     * child_age is a single string rather than a list. It is neither split nor validated here, so
     * any multi-value format is an agreement between whoever writes it and whoever reads it.
     */
    private String child_age = "";

    public String getChild_age() {
        return child_age;
    }

    public void setChild_age(String child_age) {
        this.child_age = child_age;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    private String discount = "";

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    /**
     * checkin and checkout are raw text. No date parsing or ordering check happens here, so a
     * checkout earlier than checkin is stored as given.
     */
    private String checkin = "";

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    private String tax = "";

    public String getTax() {
        return tax;
    }

    public void setTax(String tax) {
        this.tax = tax;
    }

    public String getBooking_savings() {
        return booking_savings;
    }

    public void setBooking_savings(String booking_savings) {
        this.booking_savings = booking_savings;
    }

    public String getAdditional_notes() {
        return additional_notes;
    }

    public void setAdditional_notes(String additional_notes) {
        this.additional_notes = additional_notes;
    }

    private String checkout = "";

    public String getCheckout() {
        return checkout;
    }

    public void setCheckout(String checkout) {
        this.checkout = checkout;
    }

    public String getSenior() {
        return senior;
    }

    /**
     * The parameter is spelled Senior but is assigned to the field senior, so this setter behaves
     * like the others.
     */
    public void setSenior(String Senior) {
        this.senior = Senior;
    }

    public String getFlight_cabin() {
        return flight_cabin;
    }

    public void setFlight_cabin(String flight_cabin) {
        this.flight_cabin = flight_cabin;
    }

    public String getRefund_cash() {
        return refund_cash;
    }

    public void setRefund_cash(String refund_cash) {
        this.refund_cash = refund_cash;
    }

    public String getCharge_id() {
        return charge_id;
    }

    public void setCharge_id(String charge_id) {
        this.charge_id = charge_id;
    }

    private String child = "";

    public String getChild() {
        return child;
    }

    public void setChild(String child) {
        this.child = child;
    }

    private String reference_id = "";

    public String getReference_id() {
        return reference_id;
    }

    public void setReference_id(String reference_id) {
        this.reference_id = reference_id;
    }

    public String getCurrency_symbol() {
        return currency_symbol;
    }

    public void setCurrency_symbol(String currency_symbol) {
        this.currency_symbol = currency_symbol;
    }

    private String user_id = "";

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    private String cash_details = "";

    public String getCash_details() {
        return cash_details;
    }

    public void setCash_details(String cash_details) {
        this.cash_details = cash_details;
    }

    private String flight_name = "";

    public String getFlight_name() {
        return flight_name;
    }

    public void setFlight_name(String flight_name) {
        this.flight_name = flight_name;
    }

    public String getRefund_id() {
        return refund_id;
    }

    public void setRefund_id(String refund_id) {
        this.refund_id = refund_id;
    }

    private String location_to = "";

    public String getLocation_to() {
        return location_to;
    }

    public void setLocation_to(String location_to) {
        this.location_to = location_to;
    }

    public String getCash_amount() {
        return cash_amount;
    }

    public void setCash_amount(String cash_amount) {
        this.cash_amount = cash_amount;
    }

    private String fees = "";

    public String getFees() {
        return fees;
    }

    public void setFees(String fees) {
        this.fees = fees;
    }

    public String getJourney_type() {
        return journey_type;
    }

    public void setJourney_type(String journey_type) {
        this.journey_type = journey_type;
    }

    public String getAdult() {
        return adult;
    }

    public void setAdult(String adult) {
        this.adult = adult;
    }

    private String booking_item = "";

    public String getBooking_item() {
        return booking_item;
    }

    public void setBooking_item(String booking_item) {
        this.booking_item = booking_item;
    }

    /**
     * reward_point_amount and reward_point_redeem are separate strings, and neither is derived
     * from the other here.
     */
    private String reward_point_amount = "";

    public String getReward_point_amount() {
        return reward_point_amount;
    }

    public void setReward_point_amount(String reward_point_amount) {
        this.reward_point_amount = reward_point_amount;
    }

    public String getBooking_type() {
        return booking_type;
    }

    public void setBooking_type(String booking_type) {
        this.booking_type = booking_type;
    }

    public String getPay_mode() {
        return pay_mode;
    }

    public void setPay_mode(String pay_mode) {
        this.pay_mode = pay_mode;
    }

    private String cancel_date = "";

    public String getCancel_date() {
        return cancel_date;
    }

    public void setCancel_date(String cancel_date) {
        this.cancel_date = cancel_date;
    }

    public String getPayment_type() {
        return payment_type;
    }

    public void setPayment_type(String payment_type) {
        this.payment_type = payment_type;
    }

    private String customer_id = "";

    public String getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(String customer_id) {
        this.customer_id = customer_id;
    }

    private String booking_extras = "";

    public String getBooking_extras() {
        return booking_extras;
    }

    public void setBooking_extras(String booking_extras) {
        this.booking_extras = booking_extras;
    }

    /**
     * A field added to the class appears in this text only if it is also added to the
     * concatenation. resort_name, base_fare, softcash_used, paid_amount and softcash_amount are
     * currently not printed.
     */
    @Override
    public String toString() {
        return "ClassPojo [reward_point_redeem = " + reward_point_redeem + ", total = " + total + ", refund_reward = " + refund_reward + ", markup = " + markup + ", booking_id = " + booking_id + ", booking_night = " + booking_night + ", provider_id = " + provider_id + ", booking_date = " + booking_date + ", payment_gateway = " + payment_gateway + ", infant = " + infant + ", type = " + type + ", location_from = " + location_from + ", room_id = " + room_id + ", is_refundable = " + is_refundable + ", cancellation_policy = " + cancellation_policy + ", currency_code = " + currency_code + ", resource_info = " + resource_info + ", no_of_booking_items = " + no_of_booking_items + ", room_info = " + room_info + ", guest_id = " + guest_id + ", api_booking_id = " + api_booking_id + ", booking_subitem = " + booking_subitem + ", booking_status = " + booking_status + ", supplier_type = " + supplier_type + ", youth = " + youth + ", child_age = " + child_age + ", transaction_id = " + transaction_id + ", discount = " + discount + ", is_refund = " + is_refund + ", checkin = " + checkin + ", tax = " + tax + ", booking_savings = " + booking_savings + ", additional_notes = " + additional_notes + ", checkout = " + checkout + ", senior = " + senior + ", flight_cabin = " + flight_cabin + ", refund_cash = " + refund_cash + ", charge_id = " + charge_id + ", child = " + child + ", reference_id = " + reference_id + ", currency_symbol = " + currency_symbol + ", user_id = " + user_id + ", cash_details = " + cash_details + ", flight_name = " + flight_name + ", refund_id = " + refund_id + ", location_to = " + location_to + ", cash_amount = " + cash_amount + ", fees = " + fees + ", journey_type = " + journey_type + ", adult = " + adult + ", booking_item = " + booking_item + ", reward_point_amount = " + reward_point_amount + ", booking_type = " + booking_type + ", pay_mode = " + pay_mode + ", cancel_date = " + cancel_date + ", payment_type = " + payment_type + ", customer_id = " + customer_id + ", booking_extras = " + booking_extras + "]";
    }

    /**
     * resort_name and base_fare can be read only through these accessors, since toString skips
     * them.
     */
    public String getResort_name() {
        return resort_name;
    }

    public void setResort_name(String resort_name) {
        this.resort_name = resort_name;
    }

    public String getBase_fare() {
        return base_fare;
    }

    public void setBase_fare(String base_fare) {
        this.base_fare = base_fare;
    }
}
