/*
 * Binds the hotel chain list's RecyclerView field, looked up by the
 * activity_filter_flight_lists_recycler_view id in either the decor view or a given view, and
 * clears the field on unbind.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelChainsList_ViewBinding implements Unbinder {
  private ActivityHotelChainsList target;

  @UiThread
  public ActivityHotelChainsList_ViewBinding(ActivityHotelChainsList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelChainsList_ViewBinding(ActivityHotelChainsList target, View source) {
    this.target = target;

    // Throws when the source has no view with this id or the view is not a RecyclerView, so the
    // screen's layout must contain it.
    target.mRecyclerViewHotelChain = Utils.findRequiredViewAsType(source, R.id.activity_filter_flight_lists_recycler_view, "field 'mRecyclerViewHotelChain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelChainsList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewHotelChain = null;
  }
}
