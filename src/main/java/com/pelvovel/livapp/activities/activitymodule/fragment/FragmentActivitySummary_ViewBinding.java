/*
 * Fills the summary fragment's text view field from a given root view and later clears it, so the
 * fragment holds that view only between construction and unbind.
 */
package com.pelvovel.livapp.activities.activitymodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentActivitySummary_ViewBinding implements Unbinder {
  private FragmentActivitySummary target;

  @UiThread
  public FragmentActivitySummary_ViewBinding(FragmentActivitySummary target, View source) {
    this.target = target;

    target.mTextViewSummary = Utils.findRequiredViewAsType(source, R.id.fragment_activity_summary_textview, "field 'mTextViewSummary'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentActivitySummary target = this.target;
    // A second unbind throws instead of passing silently, so a double teardown shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewSummary = null;
  }
}
