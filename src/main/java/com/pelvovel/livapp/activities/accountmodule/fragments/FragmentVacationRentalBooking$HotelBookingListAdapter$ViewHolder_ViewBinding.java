/*
 * Fills the eight row views of a booking list item into the fields of the adapter's ViewHolder,
 * looking each one up by resource id, and clears those fields again on unbind. The constructor
 * uses Utils.findRequiredViewAsType on the row view, which fails with the quoted field description
 * if an id is missing or has the wrong view type. Because unbind nulls the target, it can succeed
 * only once per binding.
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

public class FragmentVacationRentalBooking$HotelBookingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled; it stays set until unbind, and null afterwards marks the
   * bindings as already cleared.
   */
  private FragmentVacationRentalBooking.HotelBookingListAdapter.ViewHolder target;

  @UiThread
  public FragmentVacationRentalBooking$HotelBookingListAdapter$ViewHolder_ViewBinding(
      FragmentVacationRentalBooking.HotelBookingListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each quoted "field '...'" string only names the field in the failure message when the id is
    // absent from the row layout or is not the requested type.
    target.mTextViewBookedOn = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_booked_date, "field 'mTextViewBookedOn'", TextView.class);
    target.mTextViewOrderID = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_order_id, "field 'mTextViewOrderID'", TextView.class);
    target.mTextViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_total_amount, "field 'mTextViewTotalAmount'", TextView.class);
    target.mTextViewCoinsAndCreditsUsed = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_coins_and_credits_used, "field 'mTextViewCoinsAndCreditsUsed'", TextView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewCheckInTime = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_check_in_time, "field 'mTextViewCheckInTime'", TextView.class);
    target.mTextViewCheckOutTime = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_check_out_time, "field 'mTextViewCheckOutTime'", TextView.class);
    // The row's check-in date holder is looked up as a ConstraintLayout, so its id must point to
    // that view type in the row layout.
    target.mConstraintLayoutCheckINDateHolder = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_onward_holder, "field 'mConstraintLayoutCheckINDateHolder'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVacationRentalBooking.HotelBookingListAdapter.ViewHolder target = this.target;
    // A second unbind call fails fast here instead of nulling fields on a holder that was already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so even a partly finished
    // unbind leaves this binding marked as cleared.
    this.target = null;

    target.mTextViewBookedOn = null;
    target.mTextViewOrderID = null;
    target.mTextViewTotalAmount = null;
    target.mTextViewCoinsAndCreditsUsed = null;
    target.mTextViewName = null;
    target.mTextViewCheckInTime = null;
    target.mTextViewCheckOutTime = null;
    target.mConstraintLayoutCheckINDateHolder = null;
  }
}
