/*
 * Attaches ActivityCarSearchList's loader, listing, header, filter, sort and list views to its
 * fields, and sets them back to null on unbind. Lookups go through Utils.findRequiredViewAsType
 * against the decor view unless another root is passed, throwing on an absent id or a wrong type.
 * unbind can run once; a second call throws IllegalStateException.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityCarSearchList_ViewBinding implements Unbinder {
  private ActivityCarSearchList target;

  @UiThread
  public ActivityCarSearchList_ViewBinding(ActivityCarSearchList target) {
    // The decor view covers the whole window, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCarSearchList_ViewBinding(ActivityCarSearchList target, View source) {
    this.target = target;

    // The loader holder and the listing are bound as separate containers, a ConstraintLayout and a
    // LinearLayout, and a layout view of another type throws here.
    target.mConstraintLayoutLoadingMain = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_constraint_loader_holder, "field 'mConstraintLayoutLoadingMain'", ConstraintLayout.class);
    target.mLinearLayoutListingMain = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_linear_layout, "field 'mLinearLayoutListingMain'", LinearLayout.class);
    target.mTextViewCarListCount = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_counts, "field 'mTextViewCarListCount'", TextView.class);
    // The from and to sides each bind a city code view and a city name view.
    target.mTextViewSearchedCarFromCityCode = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_textview_from_city_code, "field 'mTextViewSearchedCarFromCityCode'", TextView.class);
    target.mTextViewSearchedCarToCityCode = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_textview_to_city_code, "field 'mTextViewSearchedCarToCityCode'", TextView.class);
    target.mTextViewSearchedCarFromCityName = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_textview_from_city_name, "field 'mTextViewSearchedCarFromCityName'", TextView.class);
    target.mTextViewSearchedCarToCityName = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_textview_to_city_name, "field 'mTextViewSearchedCarToCityName'", TextView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_textview_filter, "field 'mTextViewFilter'", TextView.class);
    target.mTextViewSortBy = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_textview_sortby, "field 'mTextViewSortBy'", TextView.class);
    target.mRecyclerViewCarList = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_recycler_view, "field 'mRecyclerViewCarList'", RecyclerView.class);
    // mLottieAnimationViewLoader is checked against ImageView.class, so the layout view with this
    // id must be an ImageView or a subclass of it.
    target.mLottieAnimationViewLoader = Utils.findRequiredViewAsType(source, R.id.activity_car_search_list_lottie_animation_view, "field 'mLottieAnimationViewLoader'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCarSearchList target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same fields the constructor assigned, in the same order.
    target.mConstraintLayoutLoadingMain = null;
    target.mLinearLayoutListingMain = null;
    target.mTextViewCarListCount = null;
    target.mTextViewSearchedCarFromCityCode = null;
    target.mTextViewSearchedCarToCityCode = null;
    target.mTextViewSearchedCarFromCityName = null;
    target.mTextViewSearchedCarToCityName = null;
    target.mTextViewFilter = null;
    target.mTextViewSortBy = null;
    target.mRecyclerViewCarList = null;
    target.mLottieAnimationViewLoader = null;
  }
}
