/*
 * Binds the policy text view of ActivityCancellationPolicy by id under the given root, defaulting
 * to the window's decor view. It clears the view in unbind, which throws if the bindings were
 * already cleared.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityCancellationPolicy_ViewBinding implements Unbinder {
  private ActivityCancellationPolicy target;

  @UiThread
  public ActivityCancellationPolicy_ViewBinding(ActivityCancellationPolicy target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCancellationPolicy_ViewBinding(ActivityCancellationPolicy target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a TextView.
    target.mTextViewPolicyMsg = Utils.findRequiredViewAsType(source, R.id.activity_flight_cancellation_textview_policy_msg, "field 'mTextViewPolicyMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCancellationPolicy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewPolicyMsg = null;
  }
}
