/*
 * Binds a row view's children to the seven view fields of the resort room list row holder, and
 * later releases them, as ButterKnife's Unbinder. The constructor looks up each field by its
 * layout id in the given row view. unbind clears the same seven fields and its own target
 * reference, and it may run only once.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentVacationRentalOption$ResortRoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private FragmentVacationRentalOption.ResortRoomListAdapter.ViewHolder target;

  @UiThread
  public FragmentVacationRentalOption$ResortRoomListAdapter$ViewHolder_ViewBinding(FragmentVacationRentalOption.ResortRoomListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with an exception that quotes the field description when the row layout
    // lacks the id or the view is of another class, so a layout change shows up when the holder is
    // created rather than later, at bind time.
    target.mTextViewNoOfAvailableRoomsName = Utils.findRequiredViewAsType(source, R.id.raw_resort_detail_room_list_item_textview_no_of_available_rooms_name, "field 'mTextViewNoOfAvailableRoomsName'", TextView.class);
    target.mTextViewNoOfAvailableRooms = Utils.findRequiredViewAsType(source, R.id.raw_resort_detail_room_list_item_textview_no_of_available_rooms, "field 'mTextViewNoOfAvailableRooms'", TextView.class);
    target.mTextViewRoomPrice = Utils.findRequiredViewAsType(source, R.id.raw_resort_detail_room_list_item_textview_room_price, "field 'mTextViewRoomPrice'", TextView.class);
    target.mLinearLayoutBookNow = Utils.findRequiredViewAsType(source, R.id.raw_resort_detail_room_list_item_linear_book_now, "field 'mLinearLayoutBookNow'", LinearLayout.class);
    target.mTextViewHotelRoomBookNow = Utils.findRequiredViewAsType(source, R.id.raw_resort_detail_room_list_item_textview_book_now, "field 'mTextViewHotelRoomBookNow'", TextView.class);
    target.mTextViewHotelBookingDates = Utils.findRequiredViewAsType(source, R.id.raw_resort_detail_room_list_item_textview_booking_dates, "field 'mTextViewHotelBookingDates'", TextView.class);
    target.mTextViewHotelNights = Utils.findRequiredViewAsType(source, R.id.raw_resort_detail_room_list_item_textview_nights, "field 'mTextViewHotelNights'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVacationRentalOption.ResortRoomListAdapter.ViewHolder target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views, so stale views are not
    // reached through it after unbinding.
    target.mTextViewNoOfAvailableRoomsName = null;
    target.mTextViewNoOfAvailableRooms = null;
    target.mTextViewRoomPrice = null;
    target.mLinearLayoutBookNow = null;
    target.mTextViewHotelRoomBookNow = null;
    target.mTextViewHotelBookingDates = null;
    target.mTextViewHotelNights = null;
  }
}
