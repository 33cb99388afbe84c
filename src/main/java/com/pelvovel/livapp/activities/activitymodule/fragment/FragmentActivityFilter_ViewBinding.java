/*
 * Fills the seven view fields of FragmentActivityFilter from the inflated filter layout and nulls
 * them again in unbind. The stored target also serves as the bound flag, so only the first unbind
 * call succeeds and any later one throws IllegalStateException.
 */
package com.pelvovel.livapp.activities.activitymodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import io.apptik.widget.MultiSlider;

public class FragmentActivityFilter_ViewBinding implements Unbinder {
  private FragmentActivityFilter target;

  @UiThread
  public FragmentActivityFilter_ViewBinding(FragmentActivityFilter target, View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or holds a different view class.
    // Construction therefore succeeds only when all seven views are present, and the fragment's
    // later calls on these fields rely on that.
    target.mRangeBarPrice = Utils.findRequiredViewAsType(source, R.id.fragment_activity_filter_seekbar_price, "field 'mRangeBarPrice'", MultiSlider.class);
    target.mTextViewPriceMin = Utils.findRequiredViewAsType(source, R.id.fragment_activity_filter_txt_price_min, "field 'mTextViewPriceMin'", TextView.class);
    target.mTextViewPriceMax = Utils.findRequiredViewAsType(source, R.id.fragment_activity_filter_txt_price_max, "field 'mTextViewPriceMax'", TextView.class);
    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.fragment_activity_filter_recycler_category, "field 'mRecyclerViewCategory'", RecyclerView.class);
    target.mTextViewCategoryShowAll = Utils.findRequiredViewAsType(source, R.id.fragment_activity_filter_txt_category_show_all, "field 'mTextViewCategoryShowAll'", TextView.class);
    target.mTextViewApply = Utils.findRequiredViewAsType(source, R.id.fragment_activity_filter_txt_apply, "field 'mTextViewApply'", TextView.class);
    target.mTextViewReset = Utils.findRequiredViewAsType(source, R.id.fragment_activity_filter_txt_reset, "field 'mTextViewReset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentActivityFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated call stops at the check above.
    this.target = null;

    target.mRangeBarPrice = null;
    target.mTextViewPriceMin = null;
    target.mTextViewPriceMax = null;
    target.mRecyclerViewCategory = null;
    target.mTextViewCategoryShowAll = null;
    target.mTextViewApply = null;
    target.mTextViewReset = null;
  }
}
