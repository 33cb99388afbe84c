/*
 * Binds the nine widgets of one room row in the room-and-guest screen to its view holder by
 * resource id, and clears them again on unbind. The constructor fills each field from the row's
 * root view, and unbind nulls the same nine fields. A binding can be cleared only once, because a
 * second call finds its target already null and throws.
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

public class ActivityHotelSelectRoomAndGuest$SelectAdultsAndChildren$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; null marks the binding as cleared.
   */
  private ActivityHotelSelectRoomAndGuest.SelectAdultsAndChildren.ViewHolder target;

  @UiThread
  public ActivityHotelSelectRoomAndGuest$SelectAdultsAndChildren$ViewHolder_ViewBinding(
      ActivityHotelSelectRoomAndGuest.SelectAdultsAndChildren.ViewHolder target, View source) {
    this.target = target;

    // Each lookup searches under source and fails with an exception carrying the quoted field
    // description if the id is absent or the view is not of the requested type. A row layout
    // missing any of these ids therefore breaks holder creation.
    target.mTextViewRoomTitle = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_room_and_guest_textview_rooms_title, "field 'mTextViewRoomTitle'", TextView.class);
    target.mImageViewMinusAdults = Utils.findRequiredViewAsType(source, R.id.raw_hotel_adult_children_selection_for_room_imageview_minus_adults, "field 'mImageViewMinusAdults'", ImageView.class);
    target.mTextViewAdultsCount = Utils.findRequiredViewAsType(source, R.id.raw_hotel_adult_children_selection_for_room_textview_adults, "field 'mTextViewAdultsCount'", TextView.class);
    target.mImageViewAddAdults = Utils.findRequiredViewAsType(source, R.id.raw_hotel_adult_children_selection_for_room_imageview_add_adults, "field 'mImageViewAddAdults'", ImageView.class);
    target.mImageViewMinusChildren = Utils.findRequiredViewAsType(source, R.id.raw_hotel_adult_children_selection_for_room_imageview_minus_children, "field 'mImageViewMinusChildren'", ImageView.class);
    target.mTextViewChildrenCount = Utils.findRequiredViewAsType(source, R.id.raw_hotel_adult_children_selection_for_room_textview_children, "field 'mTextViewChildrenCount'", TextView.class);
    target.mImageViewAddChildren = Utils.findRequiredViewAsType(source, R.id.raw_hotel_adult_children_selection_for_room_imageview_add_children, "field 'mImageViewAddChildren'", ImageView.class);
    // mViewChildren is bound as a plain View, so no type check is made for it.
    target.mViewChildren = Utils.findRequiredView(source, R.id.raw_hotel_adult_children_selection_for_room_view_children, "field 'mViewChildren'");
    target.mRecyclerViewChildrenAges = Utils.findRequiredViewAsType(source, R.id.raw_hotel_adult_children_selection_for_room_recyclerview_children_ages, "field 'mRecyclerViewChildrenAges'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelSelectRoomAndGuest.SelectAdultsAndChildren.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeat call reach the throw above rather than
    // clear again.
    this.target = null;

    target.mTextViewRoomTitle = null;
    target.mImageViewMinusAdults = null;
    target.mTextViewAdultsCount = null;
    target.mImageViewAddAdults = null;
    target.mImageViewMinusChildren = null;
    target.mTextViewChildrenCount = null;
    target.mImageViewAddChildren = null;
    target.mViewChildren = null;
    target.mRecyclerViewChildrenAges = null;
  }
}
