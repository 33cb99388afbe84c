/*
 * ButterKnife binding for the hotel filter screen. The constructor assigns nine view fields, two
 * of them MultiSlider range bars, and attaches debounced click listeners that forward to the
 * fragment's onClickAmenitiesShowAll, onClickApply and onClickReset. The three clickable views are
 * also kept here, since the apply and reset views have no field in the fragment. unbind nulls the
 * fragment's fields, removes each listener and drops these references. Because the listeners
 * capture target, removing them in unbind stops the views from calling into the fragment after
 * unbind. A second unbind throws.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import io.apptik.widget.MultiSlider;

public class FragmentHotelFilter_ViewBinding implements Unbinder {
  private FragmentHotelFilter target;

  /**
   * Kept so unbind can remove the listener; the same view is also stored in the fragment field
   * mTextViewAmenitiesShowAll.
   */
  private View viewAmenitiesShowAll;

  private View viewApply;

  private View viewReset;

  @UiThread
  public FragmentHotelFilter_ViewBinding(FragmentHotelFilter target, View source) {
    this.target = target;

    // Reused for each view that needs both a lookup and a click listener.
    View view;
    target.mRangeBarPrice = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_filter_seekbar_price, "field 'mRangeBarPrice'", MultiSlider.class);
    target.mTextViewPriceMin = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_filter_txt_price_min, "field 'mTextViewPriceMin'", TextView.class);
    target.mTextViewPriceMax = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_filter_txt_price_max, "field 'mTextViewPriceMax'", TextView.class);
    target.mRecyclerViewRating = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_filter_recycler_rating, "field 'mRecyclerViewRating'", RecyclerView.class);
    target.mRecyclerViewAmenities = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_filter_recycler_amenities, "field 'mRecyclerViewAmenities'", RecyclerView.class);
    // Looked up as a plain View first because it gets both a typed field and a listener; castView
    // then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.fragment_hotel_filter_txt_amenities_show_all, "field 'mTextViewAmenitiesShowAll' and method 'onClickAmenitiesShowAll'");
    target.mTextViewAmenitiesShowAll = Utils.castView(view, R.id.fragment_hotel_filter_txt_amenities_show_all, "field 'mTextViewAmenitiesShowAll'", TextView.class);
    viewAmenitiesShowAll = view;
    // ButterKnife's DebouncingOnClickListener ignores a click that arrives before the previous
    // one's reset has been posted, so a quick double tap calls the method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAmenitiesShowAll();
      }
    });
    target.mCardViewAmenities = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_filter_card_amenities, "field 'mCardViewAmenities'", CardView.class);
    target.mRangeBarDistance = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_filter_seekbar_distance, "field 'mRangeBarDistance'", MultiSlider.class);
    target.mTextViewDistanceMax = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_filter_txt_distance_max, "field 'mTextViewDistanceMax'", TextView.class);
    // Apply has a click handler but no field, so this binding holds the only reference to the
    // view.
    view = Utils.findRequiredView(source, R.id.fragment_hotel_filter_txt_apply, "method 'onClickApply'");
    viewApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_filter_txt_reset, "method 'onClickReset'");
    viewReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a repeated unbind hits the check above.
    this.target = null;

    target.mRangeBarPrice = null;
    target.mTextViewPriceMin = null;
    target.mTextViewPriceMax = null;
    target.mRecyclerViewRating = null;
    target.mRecyclerViewAmenities = null;
    target.mTextViewAmenitiesShowAll = null;
    target.mCardViewAmenities = null;
    target.mRangeBarDistance = null;
    target.mTextViewDistanceMax = null;

    // Removing the listeners drops the anonymous classes that hold target, so the views no longer
    // call the fragment's methods.
    viewAmenitiesShowAll.setOnClickListener(null);
    viewAmenitiesShowAll = null;
    viewApply.setOnClickListener(null);
    viewApply = null;
    viewReset.setOnClickListener(null);
    viewReset = null;
  }
}
