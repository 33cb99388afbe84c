/*
 * Binds the cancellation-policy screen's recycler view and no-policy text view onto the activity's
 * fields from a root view, and clears both references again in unbind.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAccountHotelCancellationPolicy_ViewBinding implements Unbinder {
  private ActivityAccountHotelCancellationPolicy target;

  @UiThread
  public ActivityAccountHotelCancellationPolicy_ViewBinding(
      ActivityAccountHotelCancellationPolicy target) {
    // Uses the window's decor view as the lookup root, so it must run after setContentView;
    // otherwise the required views are not found and the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAccountHotelCancellationPolicy_ViewBinding(
      ActivityAccountHotelCancellationPolicy target, View source) {
    this.target = target;

    target.mRecyclerViewCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.activity_hotel_booking_cancellation_policy_recyclerview, "field 'mRecyclerViewCancellationPolicy'", RecyclerView.class);
    target.mTextViewNoCancellationPolicyFound = Utils.findRequiredViewAsType(source, R.id.activity_hotel_booking_cancellation_policy_textview_no_policy_found, "field 'mTextViewNoCancellationPolicyFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountHotelCancellationPolicy target = this.target;
    // Unbinding twice throws, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCancellationPolicy = null;
    target.mTextViewNoCancellationPolicyFound = null;
  }
}
