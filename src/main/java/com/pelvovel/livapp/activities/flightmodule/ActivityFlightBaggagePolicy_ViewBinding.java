/*
 * Binds the baggage screen's single RecyclerView to the activity's field and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, so it must run after the
 * layout has been set.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightBaggagePolicy_ViewBinding implements Unbinder {
  private ActivityFlightBaggagePolicy target;

  @UiThread
  public ActivityFlightBaggagePolicy_ViewBinding(ActivityFlightBaggagePolicy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFlightBaggagePolicy_ViewBinding(ActivityFlightBaggagePolicy target, View source) {
    this.target = target;

    // Throws if the id is absent or the view is not a RecyclerView, naming
    // mRecyclerViewBaggageList in the message.
    target.mRecyclerViewBaggageList = Utils.findRequiredViewAsType(source, R.id.activity_flight_baggage_policy_recyclerview, "field 'mRecyclerViewBaggageList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightBaggagePolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewBaggageList = null;
  }
}
