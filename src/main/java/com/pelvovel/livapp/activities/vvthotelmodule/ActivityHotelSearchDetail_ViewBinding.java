/*
 * Wires the hotel detail screen's views into ActivityHotelSearchDetail's fields, from its
 * collapsing app-bar header down to the tab and pager area and the price labels, and clears them
 * on unbind. The one-argument constructor delegates to the two-argument one with the window's
 * decor view as the search root, so the activity's layout has to be in place before binding. Each
 * lookup fails at once when its id is absent or its view has another class, so the layout and
 * these field types must stay in step.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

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

public class ActivityHotelSearchDetail_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null once unbind has run, which is how a repeated unbind is
   * detected.
   */
  private ActivityHotelSearchDetail target;

  @UiThread
  public ActivityHotelSearchDetail_ViewBinding(ActivityHotelSearchDetail target) {
    // Binding through this constructor before setContentView finds none of the ids and throws on
    // the first lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelSearchDetail_ViewBinding(ActivityHotelSearchDetail target, View source) {
    this.target = target;

    // The string argument only names the field in the exception message when the lookup fails.
    target.mImageViewHeaderHotelMainImage = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_imageview_hotel_main_image, "field 'mImageViewHeaderHotelMainImage'", ImageView.class);
    target.mImageviewMap = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_image_view_map, "field 'mImageviewMap'", ImageView.class);
    target.mRecyclerViewHeaderHotelImages = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_recyclerview_hotel_images, "field 'mRecyclerViewHeaderHotelImages'", RecyclerView.class);
    target.mTextViewHeaderHotelName = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_textview_hotel_name, "field 'mTextViewHeaderHotelName'", TextView.class);
    target.mSimpleRatingBarHeaderHotelRating = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_ratingbar_hotel_rating, "field 'mSimpleRatingBarHeaderHotelRating'", SimpleRatingBar.class);
    target.mTextViewHeaderHotelLocation = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_textview_hotel_location, "field 'mTextViewHeaderHotelLocation'", TextView.class);
    // The field receives the androidx Toolbar, so the view with this id must be that widget or a
    // subclass of it.
    target.mHeaderToolbar = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_toolbar, "field 'mHeaderToolbar'", Toolbar.class);
    target.mHeaderAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_appbarlayout, "field 'mHeaderAppBarLayout'", AppBarLayout.class);
    target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_tablayout, "field 'mTabLayout'", TabLayout.class);
    // The pager is cast to NonSwipeableViewPager, so a plain ViewPager under this id would make
    // binding throw.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_viewpager, "field 'mViewPager'", NonSwipeableViewPager.class);
    target.mCoordinatorLayoutMain = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_coordinatelayout, "field 'mCoordinatorLayoutMain'", CoordinatorLayout.class);
    target.mTextViewHotelSavingPercentage = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_hotel_saving_percentage, "field 'mTextViewHotelSavingPercentage'", TextView.class);
    target.mTextViewPriceDescriptionForHotel = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_textview_price_description_for_hotel, "field 'mTextViewPriceDescriptionForHotel'", TextView.class);
    target.mTextViewHotelPrice = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_textview_hotel_price, "field 'mTextViewHotelPrice'", TextView.class);
    // The field and the id use different names, so renaming either side means editing this line as
    // well.
    target.mTextViewHotelCredit = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_details_textview_using_hotel_softcash, "field 'mTextViewHotelCredit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelSearchDetail target = this.target;
    // A second call throws IllegalStateException instead of clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set back to null so the activity no longer points at views of a torn-down
    // layout.
    target.mImageViewHeaderHotelMainImage = null;
    target.mImageviewMap = null;
    target.mRecyclerViewHeaderHotelImages = null;
    target.mTextViewHeaderHotelName = null;
    target.mSimpleRatingBarHeaderHotelRating = null;
    target.mTextViewHeaderHotelLocation = null;
    target.mHeaderToolbar = null;
    target.mHeaderAppBarLayout = null;
    target.mCollapsingToolbarLayout = null;
    target.mTabLayout = null;
    target.mViewPager = null;
    target.mCoordinatorLayoutMain = null;
    target.mTextViewHotelSavingPercentage = null;
    target.mTextViewPriceDescriptionForHotel = null;
    target.mTextViewHotelPrice = null;
    target.mTextViewHotelCredit = null;
  }
}
