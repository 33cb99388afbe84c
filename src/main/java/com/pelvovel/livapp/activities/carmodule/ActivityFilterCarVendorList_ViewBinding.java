/*
 * Binds the activity's recycler view by id and clears that field on unbind. When no source view is
 * passed, the window's decor view is the search root. A second unbind throws.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFilterCarVendorList_ViewBinding implements Unbinder {
  private ActivityFilterCarVendorList target;

  @UiThread
  public ActivityFilterCarVendorList_ViewBinding(ActivityFilterCarVendorList target) {
    // The decor view is the window's top view, so any id in the content layout set by
    // setContentView is found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFilterCarVendorList_ViewBinding(ActivityFilterCarVendorList target, View source) {
    this.target = target;

    target.mRecyclerViewAirLines = Utils.findRequiredViewAsType(source, R.id.activity_filter_flight_lists_recycler_view, "field 'mRecyclerViewAirLines'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFilterCarVendorList target = this.target;
    // Only the first unbind succeeds; later calls see target already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewAirLines = null;
  }
}
