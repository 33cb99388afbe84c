/*
 * Binds the activity's cancellation-policy RecyclerView field from the inflated layout and nulls
 * it on unbind. The one-argument constructor uses the window's decor view as the source, so
 * setContentView must already have run.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelCancellationPolicy_ViewBinding implements Unbinder {
  private ActivityHotelCancellationPolicy target;

  @UiThread
  public ActivityHotelCancellationPolicy_ViewBinding(ActivityHotelCancellationPolicy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelCancellationPolicy_ViewBinding(ActivityHotelCancellationPolicy target,
      View source) {
    this.target = target;

    target.mRecyclerViewCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.activity_hotel_cancellation_policy_recyclerview, "field 'mRecyclerViewCancellationPolicy'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelCancellationPolicy target = this.target;
    // Unbinding twice throws, because the first call already cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCancellationPolicy = null;
  }
}
