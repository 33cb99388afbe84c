/*
 * Looks up each view of one flight booking row by its resource id and stores it in the matching
 * field of the adapter's ViewHolder, then clears those fields again on unbind. The constructor
 * fills all twelve fields from the given row view. unbind sets the same twelve fields back to null
 * and drops the holder reference, so each binding can be cleared only once.
 */
package com.pelvovel.livapp.activities.accountmodule.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentFlightBookings$FlightBookingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here; unbind sets this to null, which is how a later unbind
   * call knows the binding is already cleared.
   */
  private FragmentFlightBookings.FlightBookingListAdapter.ViewHolder target;

  @UiThread
  public FragmentFlightBookings$FlightBookingListAdapter$ViewHolder_ViewBinding(
      FragmentFlightBookings.FlightBookingListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from source or the view is not of the
    // given class, and the quoted field name appears in that failure message.
    target.mTextViewBookingDate = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_list_textview_booked_date, "field 'mTextViewBookingDate'", TextView.class);
    target.mTextViewTripId = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_list_textview_trip_id, "field 'mTextViewTripId'", TextView.class);
    target.mTextViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_list_textview_total_amount, "field 'mTextViewTotalAmount'", TextView.class);
    target.mTextViewInboundDepartureCity = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_flight_list_textview_inbound_departure_city, "field 'mTextViewInboundDepartureCity'", TextView.class);
    target.mTextViewInboundArrivalCity = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_flight_list_textview_inbound_arrival_city, "field 'mTextViewInboundArrivalCity'", TextView.class);
    target.mTextViewInboundDepartureDate = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_flight_list_textview_flight_depart_date, "field 'mTextViewInboundDepartureDate'", TextView.class);
    target.mTextViewInboundArrivalDate = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_flight_list_textview_flight_arrive_date, "field 'mTextViewInboundArrivalDate'", TextView.class);
    target.mTextViewInboundCabinClass = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_flight_list_textview_flight_type_label, "field 'mTextViewInboundCabinClass'", TextView.class);
    target.mTextViewJourneytype = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_flight_list_textview_flight_hours, "field 'mTextViewJourneytype'", TextView.class);
    // These two ids must resolve to ConstraintLayout views in the row layout, or the type check on
    // lookup fails.
    target.mConstraintLayoutReturnHolder = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_flight_list_return_holder, "field 'mConstraintLayoutReturnHolder'", ConstraintLayout.class);
    target.mConstraintLayoutOnwardHolder = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_flight_onward_holder, "field 'mConstraintLayoutOnwardHolder'", ConstraintLayout.class);
    target.mTextViewCoins = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_list_textview_coins, "field 'mTextViewCoins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFlightBookings.FlightBookingListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the holder's view references are
    // released even though the local copy is still in use below.
    this.target = null;

    target.mTextViewBookingDate = null;
    target.mTextViewTripId = null;
    target.mTextViewTotalAmount = null;
    target.mTextViewInboundDepartureCity = null;
    target.mTextViewInboundArrivalCity = null;
    target.mTextViewInboundDepartureDate = null;
    target.mTextViewInboundArrivalDate = null;
    target.mTextViewInboundCabinClass = null;
    target.mTextViewJourneytype = null;
    target.mConstraintLayoutReturnHolder = null;
    target.mConstraintLayoutOnwardHolder = null;
    target.mTextViewCoins = null;
  }
}
