package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.shimmer.ShimmerRecyclerView;

/**
 * Attaches ActivityBenefits' three views by resource ID: the shimmer list, the real list and the
 * no-result text. unbind nulls those fields and may be called once.
 */
public class ActivityBenefits_ViewBinding implements Unbinder {
  private ActivityBenefits target;

  @UiThread
  public ActivityBenefits_ViewBinding(ActivityBenefits target) {
    // Without an explicit root view, the lookup runs over the whole window's decor view, so the
    // views must already be in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityBenefits_ViewBinding(ActivityBenefits target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing from the layout or the view has a different type,
    // failing the bind before any field is used.
    target.mRecyclerViewShimmerBenefitList = Utils.findRequiredViewAsType(source, R.id.activity_benefit_recyclerview_shimmer, "field 'mRecyclerViewShimmerBenefitList'", ShimmerRecyclerView.class);
    target.mActivityBenefitsRecyclerView = Utils.findRequiredViewAsType(source, R.id.activity_benefits_recycler_view, "field 'mActivityBenefitsRecyclerView'", RecyclerView.class);
    target.mActivityBenefitsTextViewNoresultFund = Utils.findRequiredViewAsType(source, R.id.activity_benefits_no_result_found, "field 'mActivityBenefitsTextViewNoresultFund'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBenefits target = this.target;
    // A second unbind finds target already null and throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewShimmerBenefitList = null;
    target.mActivityBenefitsRecyclerView = null;
    target.mActivityBenefitsTextViewNoresultFund = null;
  }
}
