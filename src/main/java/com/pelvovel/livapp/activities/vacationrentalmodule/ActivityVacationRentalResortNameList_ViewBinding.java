/*
 * Binds the resort list activity's RecyclerView field to its view and clears it on unbind; the
 * one-argument constructor searches from the window's decor view, and onCreate binds right after
 * setContentView so the id is present.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityVacationRentalResortNameList_ViewBinding implements Unbinder {
  private ActivityVacationRentalResortNameList target;

  @UiThread
  public ActivityVacationRentalResortNameList_ViewBinding(
      ActivityVacationRentalResortNameList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalResortNameList_ViewBinding(
      ActivityVacationRentalResortNameList target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout lacks this id or the view is not a RecyclerView.
    target.mRecyclerViewResortName = Utils.findRequiredViewAsType(source, R.id.activity_filter_flight_lists_recycler_view, "field 'mRecyclerViewResortName'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalResortNameList target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewResortName = null;
  }
}
