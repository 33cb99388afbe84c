/*
 * Looks up the room-name and cancellation-policy text views inside one room row and stores them on
 * that row's holder, then clears those references again on unbind. The holder stays linked only
 * until the first unbind.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAccountBookingHotelDetails$RoomBookingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityAccountBookingHotelDetails.RoomBookingListAdapter.ViewHolder target;

  @UiThread
  public ActivityAccountBookingHotelDetails$RoomBookingListAdapter$ViewHolder_ViewBinding(
      ActivityAccountBookingHotelDetails.RoomBookingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name in its message if the id is absent
    // from the row layout or is not a TextView.
    target.mTextViewRoomTypeName = Utils.findRequiredViewAsType(source, R.id.raw_hotel_booking_detail_room_list_textview_room_name, "field 'mTextViewRoomTypeName'", TextView.class);
    target.mTextViewViewCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.raw_hotel_booking_detail_room_list_textview_view_cancellation_policy, "field 'mTextViewViewCancellationPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountBookingHotelDetails.RoomBookingListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any second unbind call hit the check above and
    // throw.
    this.target = null;

    target.mTextViewRoomTypeName = null;
    target.mTextViewViewCancellationPolicy = null;
  }
}
