/*
 * Binds eleven views of the search list layout to fields of ActivityActivitySearchList, found by
 * resource id and checked by type. unbind() nulls the same fields and detaches the target, so it
 * can run only once per binding.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.pelvovel.livapp.R;

public class ActivityActivitySearchList_ViewBinding implements Unbinder {
  private ActivityActivitySearchList target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  @UiThread
  public ActivityActivitySearchList_ViewBinding(ActivityActivitySearchList target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredViewAsType fails when a view is missing or has another type. The quoted
   * field description names the field in that failure message.
   */
  @UiThread
  public ActivityActivitySearchList_ViewBinding(ActivityActivitySearchList target, View source) {
    this.target = target;

    target.mConstraintLayoutLoadingMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_constraint_loader_holder, "field 'mConstraintLayoutLoadingMain'", ConstraintLayout.class);
    target.mLinearLayoutListingMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_linear_layout, "field 'mLinearLayoutListingMain'", LinearLayout.class);
    target.mTextViewActivityListCount = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_counts, "field 'mTextViewActivityListCount'", TextView.class);
    target.mTextViewSearchedActivityFromCityCode = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_textview_from_city_code, "field 'mTextViewSearchedActivityFromCityCode'", TextView.class);
    target.mTextViewSearchedActivityToCityCode = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_textview_to_city_code, "field 'mTextViewSearchedActivityToCityCode'", TextView.class);
    target.mTextViewSearchedActivityFromCityName = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_textview_from_city_name, "field 'mTextViewSearchedActivityFromCityName'", TextView.class);
    target.mTextViewSearchedActivityToCityName = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_textview_to_city_name, "field 'mTextViewSearchedActivityToCityName'", TextView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_textview_filter, "field 'mTextViewFilter'", TextView.class);
    target.mTextViewSortBy = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_textview_sortby, "field 'mTextViewSortBy'", TextView.class);
    target.mRecyclerViewActivityList = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_recycler_view, "field 'mRecyclerViewActivityList'", RecyclerView.class);
    target.mLottieAnimationViewLoader = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_list_lottie_animation_view, "field 'mLottieAnimationViewLoader'", LottieAnimationView.class);
  }

  /**
   * Subclasses overriding unbind must call this implementation. A second call throws
   * IllegalStateException because the target has already been cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityActivitySearchList target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is detached before its fields are nulled, so any later unbind call fails the null
    // check above instead of running again.
    this.target = null;

    target.mConstraintLayoutLoadingMain = null;
    target.mLinearLayoutListingMain = null;
    target.mTextViewActivityListCount = null;
    target.mTextViewSearchedActivityFromCityCode = null;
    target.mTextViewSearchedActivityToCityCode = null;
    target.mTextViewSearchedActivityFromCityName = null;
    target.mTextViewSearchedActivityToCityName = null;
    target.mTextViewFilter = null;
    target.mTextViewSortBy = null;
    target.mRecyclerViewActivityList = null;
    target.mLottieAnimationViewLoader = null;
  }
}
