/*
 * Connects each field of a car-booking row's view holder to the matching child view of the
 * inflated row, and later releases those references. The constructor must run on the UI thread
 * with the row view as source. unbind undoes the work exactly once and rejects any later call.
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

public class FragmentCarsBookings$CarBookingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FragmentCarsBookings.CarBookingListAdapter.ViewHolder target;

  @UiThread
  public FragmentCarsBookings$CarBookingListAdapter$ViewHolder_ViewBinding(
      FragmentCarsBookings.CarBookingListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given type. The quoted
    // field name only appears in the error ButterKnife raises when the view is absent or of
    // another type.
    target.mTextViewBookingDate = Utils.findRequiredViewAsType(source, R.id.row_car_booking_list_textview_booked_date, "field 'mTextViewBookingDate'", TextView.class);
    target.mTextViewTripId = Utils.findRequiredViewAsType(source, R.id.row_car_booking_list_textview_trip_id, "field 'mTextViewTripId'", TextView.class);
    target.mTextViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.row_car_booking_list_textview_total_amount, "field 'mTextViewTotalAmount'", TextView.class);
    target.mTextViewInboundDepartureCity = Utils.findRequiredViewAsType(source, R.id.row_car_booking_list_textview_inbound_departure_city, "field 'mTextViewInboundDepartureCity'", TextView.class);
    target.mTextViewInboundArrivalCity = Utils.findRequiredViewAsType(source, R.id.row_car_booking_list_textview_inbound_arrival_city, "field 'mTextViewInboundArrivalCity'", TextView.class);
    target.mTextViewInboundDepartureDate = Utils.findRequiredViewAsType(source, R.id.row_car_booking_list_textview_flight_depart_date, "field 'mTextViewInboundDepartureDate'", TextView.class);
    target.mTextViewInboundArrivalDate = Utils.findRequiredViewAsType(source, R.id.row_car_booking_list_textview_flight_arrive_date, "field 'mTextViewInboundArrivalDate'", TextView.class);
    // This field is wired to the car-type value view, so whatever the adapter writes into it shows
    // there.
    target.mTextViewInboundFlightHours = Utils.findRequiredViewAsType(source, R.id.row_car_booking_list_textview_car_type_value, "field 'mTextViewInboundFlightHours'", TextView.class);
    target.mConstraintLayoutReturnHolder = Utils.findRequiredViewAsType(source, R.id.row_car_booking_list_return_holder, "field 'mConstraintLayoutReturnHolder'", ConstraintLayout.class);
    target.mConstraintLayoutOnwardHolder = Utils.findRequiredViewAsType(source, R.id.row_car_booking_flight_onward_holder, "field 'mConstraintLayoutOnwardHolder'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCarsBookings.CarBookingListAdapter.ViewHolder target = this.target;
    // Because target is nulled right after this check, every later call stops here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field means the holder no longer keeps the row's views reachable.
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
  }
}
