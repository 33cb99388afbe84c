/*
 * Connects the view fields of each booking-row holder to the views inside the inflated row, and
 * later releases them. The constructor runs once per holder and fills all eleven fields from the
 * row view. unbind clears them and can succeed only once, because it nulls the target reference
 * first.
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

public class FragmentActivitiesBooking$ActivityBookingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentActivitiesBooking.ActivityBookingListAdapter.ViewHolder target;

  /**
   * Every lookup is required. If an id is absent from the row layout, or its view has another
   * type, the lookup throws. The quoted field name is used in that error message.
   */
  @UiThread
  public FragmentActivitiesBooking$ActivityBookingListAdapter$ViewHolder_ViewBinding(FragmentActivitiesBooking.ActivityBookingListAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can reach the same holder whose fields were filled here.
    this.target = target;

    target.mTextViewBookingDate = Utils.findRequiredViewAsType(source, R.id.row_activity_booking_list_textview_booked_date, "field 'mTextViewBookingDate'", TextView.class);
    target.mTextViewTripId = Utils.findRequiredViewAsType(source, R.id.row_activity_booking_list_textview_trip_id, "field 'mTextViewTripId'", TextView.class);
    target.mTextViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.row_activity_booking_list_textview_total_amount, "field 'mTextViewTotalAmount'", TextView.class);
    target.mTextViewInboundDepartureCity = Utils.findRequiredViewAsType(source, R.id.row_activity_booking_list_textview_inbound_departure_city, "field 'mTextViewInboundDepartureCity'", TextView.class);
    target.mTextViewInboundArrivalCity = Utils.findRequiredViewAsType(source, R.id.row_activity_booking_list_textview_inbound_arrival_city, "field 'mTextViewInboundArrivalCity'", TextView.class);
    target.mTextViewInboundDepartureDate = Utils.findRequiredViewAsType(source, R.id.row_activity_booking_list_textview_flight_depart_date, "field 'mTextViewInboundDepartureDate'", TextView.class);
    target.mTextViewInboundArrivalDate = Utils.findRequiredViewAsType(source, R.id.row_activity_booking_list_textview_flight_arrive_date, "field 'mTextViewInboundArrivalDate'", TextView.class);
    target.mTextViewInboundFlightHours = Utils.findRequiredViewAsType(source, R.id.row_activity_booking_list_textview_car_type_value, "field 'mTextViewInboundFlightHours'", TextView.class);
    target.mConstraintLayoutReturnHolder = Utils.findRequiredViewAsType(source, R.id.row_activity_booking_list_return_holder, "field 'mConstraintLayoutReturnHolder'", ConstraintLayout.class);
    target.mConstraintLayoutOnwardHolder = Utils.findRequiredViewAsType(source, R.id.row_activity_booking_flight_onward_holder, "field 'mConstraintLayoutOnwardHolder'", ConstraintLayout.class);
    target.mTextViewCoins = Utils.findRequiredViewAsType(source, R.id.row_flight_booking_list_textview_coins, "field 'mTextViewCoins'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local and nulling the field first makes a second unbind call fail fast
    // with the exception below.
    FragmentActivitiesBooking.ActivityBookingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field drops the holder's references to the row views once the binding is
    // released.
    target.mTextViewBookingDate = null;
    target.mTextViewTripId = null;
    target.mTextViewTotalAmount = null;
    target.mTextViewInboundDepartureCity = null;
    target.mTextViewInboundArrivalCity = null;
    target.mTextViewInboundDepartureDate = null;
    target.mTextViewInboundArrivalDate = null;
    target.mTextViewInboundFlightHours = null;
    target.mConstraintLayoutReturnHolder = null;
    target.mConstraintLayoutOnwardHolder = null;
    target.mTextViewCoins = null;
  }
}
