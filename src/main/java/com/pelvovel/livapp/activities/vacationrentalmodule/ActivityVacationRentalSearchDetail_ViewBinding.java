/*
 * Binds the views of the vacation-rental search detail activity. The constructor looks up each id
 * in the given root view and stores the typed view in the matching field of the target activity,
 * and unbind clears those fields again. The one-argument constructor uses the activity window's
 * decor view as the root, so the content view must already be set. Each lookup uses ButterKnife's
 * findRequiredViewAsType, which throws when a view is missing or has another type; the string
 * argument names the field in that message.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.NonSwipeableViewPager;

public class ActivityVacationRentalSearchDetail_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind; unbind sets it to null and uses that null to detect
   * a second call.
   */
  private ActivityVacationRentalSearchDetail target;

  @UiThread
  public ActivityVacationRentalSearchDetail_ViewBinding(ActivityVacationRentalSearchDetail target) {
    // Delegates with the window's decor view so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalSearchDetail_ViewBinding(ActivityVacationRentalSearchDetail target,
      View source) {
    this.target = target;

    // Each field name must match a field of the target and each id must exist in the layout under
    // source. A field renamed or retyped in the activity must change here too; for example,
    // mViewPager is looked up as NonSwipeableViewPager.
    target.mImageViewHeaderHotelMainImage = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_imageview_resort_main_image, "field 'mImageViewHeaderHotelMainImage'", ImageView.class);
    target.mRecyclerViewHeaderHotelImages = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_recyclerview_resort_images, "field 'mRecyclerViewHeaderHotelImages'", RecyclerView.class);
    target.mTextViewHeaderHotelName = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_textview_resort_name, "field 'mTextViewHeaderHotelName'", TextView.class);
    target.mTextViewHeaderHotelAreaName = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_textview_resort_areaname, "field 'mTextViewHeaderHotelAreaName'", TextView.class);
    target.mSimpleRatingBarHeaderHotelRating = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_ratingbar_resort_rating, "field 'mSimpleRatingBarHeaderHotelRating'", SimpleRatingBar.class);
    target.mTextViewHeaderHotelLocation = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_textview_resort_location, "field 'mTextViewHeaderHotelLocation'", TextView.class);
    target.mHeaderToolbar = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_toolbar, "field 'mHeaderToolbar'", Toolbar.class);
    target.mHeaderAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_appbarlayout, "field 'mHeaderAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_tablayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_viewpager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mCoordinatorLayoutMain = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_coordinatelayout, "field 'mCoordinatorLayoutMain'", CoordinatorLayout.class);
    target.mTextViewHotelSavingPercentage = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_resort_saving_percentage, "field 'mTextViewHotelSavingPercentage'", TextView.class);
    target.mTextViewUsingHotelCredit = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_using_resort_credit, "field 'mTextViewUsingHotelCredit'", TextView.class);
    target.mTextViewPriceDescriptionForHotel = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_textview_price_description_for_resort, "field 'mTextViewPriceDescriptionForHotel'", TextView.class);
    target.mTextViewHotelPrice = Utils.findRequiredViewAsType(source, R.id.activity_resort_search_details_textview_resort_price, "field 'mTextViewHotelPrice'", TextView.class);

  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalSearchDetail target = this.target;
    // A second call finds target already null and fails, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so any code that reads them
    // after unbinding sees null.
    target.mImageViewHeaderHotelMainImage = null;
    target.mRecyclerViewHeaderHotelImages = null;
    target.mTextViewHeaderHotelName = null;
    target.mTextViewHeaderHotelAreaName = null;
    target.mSimpleRatingBarHeaderHotelRating = null;
    target.mTextViewHeaderHotelLocation = null;
    target.mHeaderToolbar = null;
    target.mHeaderAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mCoordinatorLayoutMain = null;
    target.mTextViewHotelSavingPercentage = null;
    target.mTextViewUsingHotelCredit = null;
    target.mTextViewPriceDescriptionForHotel = null;
    target.mTextViewHotelPrice = null;
  }
}
