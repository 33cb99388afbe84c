/*
 * Connects each booking row's views to the fields of its ViewHolder and disconnects them again.
 * The constructor looks up eight views by ID inside the inflated row and stores them in the
 * holder. unbind() later sets the same fields to null so the holder stops referencing the row's
 * views.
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

public class FragmentHotelsBooking$HotelBookingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this object fills; it is null after unbind().
   */
  private FragmentHotelsBooking.HotelBookingListAdapter.ViewHolder target;

  @UiThread
  public FragmentHotelsBooking$HotelBookingListAdapter$ViewHolder_ViewBinding(FragmentHotelsBooking.HotelBookingListAdapter.ViewHolder target,
      View source) {
    // The target is kept before the lookups so unbind() can later clear the same holder's fields.
    this.target = target;

    // Each findRequiredViewAsType call fails when the ID is missing from the row layout or the
    // view is not of the given class. The quoted field name is the label used in that failure
    // message.
    target.mTextViewBookedOn = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_booked_date, "field 'mTextViewBookedOn'", TextView.class);
    target.mTextViewOrderID = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_order_id, "field 'mTextViewOrderID'", TextView.class);
    target.mTextViewTotalAmount = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_total_amount, "field 'mTextViewTotalAmount'", TextView.class);
    target.mTextViewCoinsAndCreditsUsed = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_coins_and_credits_used, "field 'mTextViewCoinsAndCreditsUsed'", TextView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_name, "field 'mTextViewName'", TextView.class);
    target.mTextViewCheckInTime = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_check_in_time, "field 'mTextViewCheckInTime'", TextView.class);
    target.mTextViewCheckOutTime = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_textview_check_out_time, "field 'mTextViewCheckOutTime'", TextView.class);
    target.mConstraintLayoutCheckINDateHolder = Utils.findRequiredViewAsType(source, R.id.row_hotel_booking_list_onward_holder, "field 'mConstraintLayoutCheckINDateHolder'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelsBooking.HotelBookingListAdapter.ViewHolder target = this.target;
    // A second unbind() call finds the target already null and throws, so each binding can be
    // cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so a failure while clearing still
    // leaves this object marked as unbound.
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
