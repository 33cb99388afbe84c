/*
 * Binds the activity's toolbar, saving info text and hotel list, then clears them again on unbind.
 * Each lookup fails at once if its view id is missing or has the wrong type, so all three views
 * must be present in the activity's layout.
 */
package com.pelvovel.livapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelSaving_ViewBinding implements Unbinder {
  private ActivityHotelSaving target;

  @UiThread
  public ActivityHotelSaving_ViewBinding(ActivityHotelSaving target) {
    // When no source view is given, the search starts from the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelSaving_ViewBinding(ActivityHotelSaving target, View source) {
    this.target = target;

    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.mTextViewSavingInfo = Utils.findRequiredViewAsType(source, R.id.activity_hotel_saving_textview_info, "field 'mTextViewSavingInfo'", TextView.class);
    target.mRecyclerViewHotelList = Utils.findRequiredViewAsType(source, R.id.activity_hotel_saving_recyclerview_hotel_list, "field 'mRecyclerViewHotelList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelSaving target = this.target;
    // A second unbind call throws, because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBar = null;
    target.mTextViewSavingInfo = null;
    target.mRecyclerViewHotelList = null;
  }
}
