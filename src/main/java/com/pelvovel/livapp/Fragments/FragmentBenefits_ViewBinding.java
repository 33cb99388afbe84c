/*
 * Binds the benefits screen's shimmer list, member-benefits list and no-result label to the
 * fragment's fields. unbind later nulls them so the fragment stops holding those views.
 */
package com.pelvovel.livapp.Fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.shimmer.ShimmerRecyclerView;

public class FragmentBenefits_ViewBinding implements Unbinder {
  private FragmentBenefits target;

  @UiThread
  public FragmentBenefits_ViewBinding(FragmentBenefits target, View source) {
    this.target = target;

    target.mFragmentShimmerBenefitData = Utils.findRequiredViewAsType(source, R.id.fragment_benefit_recyclerview, "field 'mFragmentShimmerBenefitData'", ShimmerRecyclerView.class);
    target.mRecyclerViewMemberBenefits = Utils.findRequiredViewAsType(source, R.id.fragment_benefits_recycler_view, "field 'mRecyclerViewMemberBenefits'", RecyclerView.class);
    target.mTextViewResultNotFound = Utils.findRequiredViewAsType(source, R.id.fragment_benefits_no_result_found, "field 'mTextViewResultNotFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBenefits target = this.target;
    // A second unbind finds the target already null and throws. The local copy lets the fields be
    // cleared after the instance field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFragmentShimmerBenefitData = null;
    target.mRecyclerViewMemberBenefits = null;
    target.mTextViewResultNotFound = null;
  }
}
