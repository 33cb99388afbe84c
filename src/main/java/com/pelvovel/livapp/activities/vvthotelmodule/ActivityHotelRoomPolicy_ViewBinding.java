/*
 * Attaches the policy screen's list and no-data label to the activity's fields, and clears them
 * again on unbind.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelRoomPolicy_ViewBinding implements Unbinder {
  private ActivityHotelRoomPolicy target;

  @UiThread
  public ActivityHotelRoomPolicy_ViewBinding(ActivityHotelRoomPolicy target) {
    // Looks the views up in the window's decor view, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelRoomPolicy_ViewBinding(ActivityHotelRoomPolicy target, View source) {
    this.target = target;

    target.mRecyclerViewRoomPolicy = Utils.findRequiredViewAsType(source, R.id.activity_hotel_cancellation_policy_recyclerview, "field 'mRecyclerViewRoomPolicy'", RecyclerView.class);
    target.mTextViewNoData = Utils.findRequiredViewAsType(source, R.id.activity_hotel_room_policy_textview_no_data_found, "field 'mTextViewNoData'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelRoomPolicy target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views once unbound.
    target.mRecyclerViewRoomPolicy = null;
    target.mTextViewNoData = null;
  }
}
