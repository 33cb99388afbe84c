/*
 * Looks up the flight details activity's views by resource ID, stores them in its fields, and
 * clears those fields again on unbind. Either constructor fills every field in one pass. Each
 * lookup fails with an exception naming the field if the ID is missing from the layout or holds a
 * view of another class. The instance holds the activity until unbind, which may run only once: a
 * second call throws.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightDetails_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set in the constructor and reset to null by
     * unbind, which is how a repeated unbind is detected.
     */
    private ActivityFlightDetails target;

    /**
     * Uses the window's decor view as the root for lookups, so the activity's content view must
     * already be set before this runs; otherwise the required lookups find nothing and throw.
     */
    @UiThread
    public ActivityFlightDetails_ViewBinding(ActivityFlightDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Takes an explicit root view, so lookups can search a tree other than the activity window.
     * Assignments run top to bottom and stop at the first view that cannot be found or cast,
     * leaving the later fields unset.
     */
    @UiThread
    public ActivityFlightDetails_ViewBinding(ActivityFlightDetails target, View source) {
        this.target = target;

        // The quoted field text passed to each lookup only appears in the error message when the
        // view is absent or has the wrong type; it does not affect the binding.
        target.mButtonPayAndConfirm = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_booknow, "field 'mButtonPayAndConfirm'", TextView.class);
        target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_price_and_passengers, "field 'mTextViewPrice'", TextView.class);
        target.mTextViewPassengerCount = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_passengers_count, "field 'mTextViewPassengerCount'", TextView.class);
        target.mCardViewOnwardHolder = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_onward_holder, "field 'mCardViewOnwardHolder'", CardView.class);
        target.mCardViewReturnHolder = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_return_holder, "field 'mCardViewReturnHolder'", CardView.class);
        target.mTextViewInboundDepartureCityName = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_intbound_textview_departure_city_name, "field 'mTextViewInboundDepartureCityName'", TextView.class);
        target.mTextViewInboundDepartureAirportName = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_inbound_textview_departure_airport_name, "field 'mTextViewInboundDepartureAirportName'", TextView.class);
        target.mTextViewInboundArrivalCityName = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_inbound_textview_arrival_city_name, "field 'mTextViewInboundArrivalCityName'", TextView.class);
        target.mTextViewInboundArrivalAirportName = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_inbound_textview_arrival_airport_name, "field 'mTextViewInboundArrivalAirportName'", TextView.class);
        target.mTextViewOutboundDepartureCityName = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_outbound_textview_departure_city_name, "field 'mTextViewOutboundDepartureCityName'", TextView.class);
        target.mTextViewOutboundDepartureAirportName = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_outbound_textview_airport_name, "field 'mTextViewOutboundDepartureAirportName'", TextView.class);
        target.mTextViewOutboundArrivalCityName = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_outbound_textview_arrival_city_name, "field 'mTextViewOutboundArrivalCityName'", TextView.class);
        target.mTextViewOutboundArrivalAirportName = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_outbound_textview_arrival_airport_name, "field 'mTextViewOutboundArrivalAirportName'", TextView.class);
        target.mTextViewInboundStops = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_inbound_flight_stops, "field 'mTextViewInboundStops'", TextView.class);
        target.mTextViewOutboundStops = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_outbound_flight_stops, "field 'mTextViewOutboundStops'", TextView.class);
        target.mTextViewInboundTotDuration = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_inbound_flight_duration, "field 'mTextViewInboundTotDuration'", TextView.class);
        target.mTextViewOutboundTotDuration = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_outbound_flight_duration, "field 'mTextViewOutboundTotDuration'", TextView.class);
        target.mTextViewViewpolicy = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_textview_view_policy, "field 'mTextViewViewpolicy'", TextView.class);
        target.mTextViewRefundAmount = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_refund_amount, "field 'mTextViewRefundAmount'", TextView.class);
        target.mTextViewRefundAmountDate = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_arrival_date_day_number, "field 'mTextViewRefundAmountDate'", TextView.class);
        target.mTextViewViewCancellationpolicy = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_textview_view_cancellation_policy, "field 'mTextViewViewCancellationpolicy'", TextView.class);
        // The two layover lists are bound as RecyclerView, so the matching layout elements must be
        // RecyclerView or a subclass, or the type check fails.
        target.mRecyclerViewInboundStops = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_inbound_layover_recyclerview, "field 'mRecyclerViewInboundStops'", RecyclerView.class);
        target.mRecyclerViewOutboundStops = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_outbound_layover_recyclerview, "field 'mRecyclerViewOutboundStops'", RecyclerView.class);
        target.mConstraintLayoutRefundHolder = Utils.findRequiredViewAsType(source, R.id.activity_flight_details_arrival_date_holder, "field 'mConstraintLayoutRefundHolder'", ConstraintLayout.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying the field to a local first lets the reference be cleared before the view fields
        // are nulled, so this binding no longer points at the activity once unbind starts.
        ActivityFlightDetails target = this.target;
        // Guards against a second unbind: the first call leaves target null, so calling again
        // raises IllegalStateException instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each view field drops the activity's references to views of its old layout; any
        // code reading these fields afterwards sees null.
        target.mButtonPayAndConfirm = null;
        target.mTextViewPrice = null;
        target.mTextViewPassengerCount = null;
        target.mCardViewOnwardHolder = null;
        target.mCardViewReturnHolder = null;
        target.mTextViewInboundDepartureCityName = null;
        target.mTextViewInboundDepartureAirportName = null;
        target.mTextViewInboundArrivalCityName = null;
        target.mTextViewInboundArrivalAirportName = null;
        target.mTextViewOutboundDepartureCityName = null;
        target.mTextViewOutboundDepartureAirportName = null;
        target.mTextViewOutboundArrivalCityName = null;
        target.mTextViewOutboundArrivalAirportName = null;
        target.mTextViewInboundStops = null;
        target.mTextViewOutboundStops = null;
        target.mTextViewInboundTotDuration = null;
        target.mTextViewOutboundTotDuration = null;
        target.mTextViewViewpolicy = null;
        target.mTextViewRefundAmount = null;
        target.mTextViewRefundAmountDate = null;
        target.mTextViewViewCancellationpolicy = null;
        target.mRecyclerViewInboundStops = null;
        target.mRecyclerViewOutboundStops = null;
        target.mConstraintLayoutRefundHolder =  null;

    }
}
