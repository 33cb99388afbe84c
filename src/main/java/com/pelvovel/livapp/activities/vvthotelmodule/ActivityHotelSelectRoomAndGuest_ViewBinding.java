/*
 * Binds the four room-and-guest controls of ActivityHotelSelectRoomAndGuest: the minus and add
 * room icons, the room count text and the adults and children list. It looks each one up by id
 * under a root view, writes it into the activity's field, and unbind nulls them once. The
 * one-argument constructor uses the window decor view as root, so it must run after
 * setContentView.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelSelectRoomAndGuest_ViewBinding implements Unbinder {
  private ActivityHotelSelectRoomAndGuest target;

  @UiThread
  public ActivityHotelSelectRoomAndGuest_ViewBinding(ActivityHotelSelectRoomAndGuest target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelSelectRoomAndGuest_ViewBinding(ActivityHotelSelectRoomAndGuest target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes this lookup throw, leaving the later fields
    // unset.
    target.mImageViewMinusRooms = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_room_and_guest_room_and_guest_imageview_minus_rooms, "field 'mImageViewMinusRooms'", ImageView.class);
    target.mImageViewAddRooms = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_room_and_guest_room_and_guest_imageview_add_rooms, "field 'mImageViewAddRooms'", ImageView.class);
    target.mTextViewRoomsCounts = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_room_and_guest_room_and_guest_textview_rooms, "field 'mTextViewRoomsCounts'", TextView.class);
    target.mRecyclerViewAdultsChildrenSelection = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_room_and_guest_recyclerview_adults_child_selection, "field 'mRecyclerViewAdultsChildrenSelection'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelSelectRoomAndGuest target = this.target;
    // A second unbind finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewMinusRooms = null;
    target.mImageViewAddRooms = null;
    target.mTextViewRoomsCounts = null;
    target.mRecyclerViewAdultsChildrenSelection = null;
  }
}
