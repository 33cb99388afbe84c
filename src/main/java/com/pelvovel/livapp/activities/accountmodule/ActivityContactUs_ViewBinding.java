/*
 * Connects ActivityContactUs's five row fields to their layout views and disconnects them again.
 * The constructor finds each id under the root view and checks that it is a LinearLayout, failing
 * on a missing or mismatched view. unbind nulls the fields and the stored target.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityContactUs_ViewBinding implements Unbinder {
  private ActivityContactUs target;

  @UiThread
  public ActivityContactUs_ViewBinding(ActivityContactUs target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityContactUs_ViewBinding(ActivityContactUs target, View source) {
    this.target = target;

    target.mLinearLayoutCallUs = Utils.findRequiredViewAsType(source, R.id.activity_contact_us_linear_layout_call_us, "field 'mLinearLayoutCallUs'", LinearLayout.class);
    target.mLinearLayoutChatSupport = Utils.findRequiredViewAsType(source, R.id.activity_contact_us_linear_layout_chat_supports, "field 'mLinearLayoutChatSupport'", LinearLayout.class);
    target.mLinearLayoutTermAndConditions = Utils.findRequiredViewAsType(source, R.id.activity_contact_us_linear_layout_term_and_conditions, "field 'mLinearLayoutTermAndConditions'", LinearLayout.class);
    target.mLinearLayoutPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.activity_contact_us_linear_layout_privacy_policy, "field 'mLinearLayoutPrivacyPolicy'", LinearLayout.class);
    target.mLinearLayoutAboutUs = Utils.findRequiredViewAsType(source, R.id.activity_contact_us_linear_layout_about_us, "field 'mLinearLayoutAboutUs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityContactUs target = this.target;
    // The target also serves as a once-only flag: it is null after the first unbind, so a second
    // call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutCallUs = null;
    target.mLinearLayoutChatSupport = null;
    target.mLinearLayoutTermAndConditions = null;
    target.mLinearLayoutPrivacyPolicy = null;
    target.mLinearLayoutAboutUs = null;
  }
}
