/*
 * Binds the unit-size screen's RecyclerView to its field and clears it again. The one-argument
 * constructor searches the activity's decor view, and unbind() nulls the field and throws on a
 * second call.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityVacationRentalUnitSizeList_ViewBinding implements Unbinder {
  private ActivityVacationRentalUnitSizeList target;

  @UiThread
  public ActivityVacationRentalUnitSizeList_ViewBinding(
      ActivityVacationRentalUnitSizeList target) {
    // The search root is the whole window, so the RecyclerView id must be present in the layout
    // set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalUnitSizeList_ViewBinding(
      ActivityVacationRentalUnitSizeList target, View source) {
    this.target = target;

    target.mRecyclerViewUnitSize = Utils.findRequiredViewAsType(source, R.id.activity_filter_flight_lists_recycler_view, "field 'mRecyclerViewUnitSize'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalUnitSizeList target = this.target;
    // Detaching the target first makes any repeat unbind fail rather than run silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewUnitSize = null;
  }
}
