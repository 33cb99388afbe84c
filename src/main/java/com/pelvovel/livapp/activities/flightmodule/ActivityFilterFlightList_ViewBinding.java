/*
 * Attaches the airline recycler view to the filter activity's field and detaches it on unbind; the
 * one-argument constructor searches the window's decor view, so it works only after setContentView
 * has placed the layout.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFilterFlightList_ViewBinding implements Unbinder {
  private ActivityFilterFlightList target;

  @UiThread
  public ActivityFilterFlightList_ViewBinding(ActivityFilterFlightList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFilterFlightList_ViewBinding(ActivityFilterFlightList target, View source) {
    this.target = target;

    target.mRecyclerViewAirLines = Utils.findRequiredViewAsType(source, R.id.activity_filter_flight_lists_recycler_view, "field 'mRecyclerViewAirLines'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFilterFlightList target = this.target;
    // Clearing target before the field means a repeated unbind throws rather than nulling the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewAirLines = null;
  }
}
