/*
 * Binds the three policy rows of ActivityAllPolicies. Each row is looked up by id under the root
 * view and cast to LinearLayout, failing with an exception if it is missing or of another type.
 * unbind clears the rows again and throws if it is called a second time.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAllPolicies_ViewBinding implements Unbinder {
  private ActivityAllPolicies target;

  /**
   * Uses the window's decor view as the root, so the activity's layout must be set before binding.
   */
  @UiThread
  public ActivityAllPolicies_ViewBinding(ActivityAllPolicies target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAllPolicies_ViewBinding(ActivityAllPolicies target, View source) {
    this.target = target;

    target.mLinearLayoutChatSupport = Utils.findRequiredViewAsType(source, R.id.activity_all_policies_linear_layout_chat_supports, "field 'mLinearLayoutChatSupport'", LinearLayout.class);
    target.mLinearLayoutTermAndConditions = Utils.findRequiredViewAsType(source, R.id.activity_all_policies_linear_layout_term_and_conditions, "field 'mLinearLayoutTermAndConditions'", LinearLayout.class);
    target.mLinearLayoutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.activity_all_policies_linear_layout_privacy_policy, "field 'mLinearLayoutPrivacyPolicy'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAllPolicies target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mLinearLayoutChatSupport = null;
    target.mLinearLayoutTermAndConditions = null;
    target.mLinearLayoutPrivacyPolicy = null;
  }
}
