/*
 * Finds the activity's recycler view by id and stores it in the activity's field, then clears that
 * field in unbind. The one-argument constructor searches the window's decor view, so it needs the
 * content view to be set already. A second unbind throws IllegalStateException.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFilterCarClassList_ViewBinding implements Unbinder {
  private ActivityFilterCarClassList target;

  @UiThread
  public ActivityFilterCarClassList_ViewBinding(ActivityFilterCarClassList target) {
    // Searching from the decor view finds views from any layout set on the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFilterCarClassList_ViewBinding(ActivityFilterCarClassList target, View source) {
    this.target = target;

    // The lookup throws if the id is missing or the view is not a RecyclerView.
    target.mRecyclerViewAirLines = Utils.findRequiredViewAsType(source, R.id.activity_filter_flight_lists_recycler_view, "field 'mRecyclerViewAirLines'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFilterCarClassList target = this.target;
    // The same binding object cannot be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewAirLines = null;
  }
}
