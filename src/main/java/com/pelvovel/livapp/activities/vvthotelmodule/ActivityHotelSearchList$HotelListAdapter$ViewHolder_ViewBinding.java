/*
 * Fills one hotel search-result row holder with its twenty views and clears them on unbind. Unlike
 * the activity bindings there is no one-argument constructor: the caller passes the row view as
 * the root, and every id is looked up inside that row only. The views form a header part, price
 * labels, a group of facility layouts, and a set of price-breakdown labels ending with a bottom
 * container. Any id missing from the row layout makes construction throw.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pelvovel.livapp.R;

public class ActivityHotelSearchList$HotelListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind clears it, so a repeated unbind throws.
   */
  private ActivityHotelSearchList.HotelListAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelSearchList$HotelListAdapter$ViewHolder_ViewBinding(
      ActivityHotelSearchList.HotelListAdapter.ViewHolder target, View source) {
    // Lookups run against source, the row's item view, so views with the same ids in other rows
    // are never picked up.
    this.target = target;

    // The string argument names the field in the failure message if this id is absent from the row
    // or belongs to another view class.
    target.mImageViewHotelMainImage = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_imageview_hotel_image, "field 'mImageViewHotelMainImage'", ImageView.class);
    // Must be a SimpleRatingBar view in the row layout, because the lookup casts to that class.
    target.mSimpleRatingBarHotelRating = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_ratingbar_hotel_rating, "field 'mSimpleRatingBarHotelRating'", SimpleRatingBar.class);
    target.mTextViewHotelName = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_hotel_name, "field 'mTextViewHotelName'", TextView.class);
    target.mTextViewHotelLocation = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_hotel_location, "field 'mTextViewHotelLocation'", TextView.class);
    target.mTextViewPriceDescriptionForHotel = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_price_description_for_hotel, "field 'mTextViewPriceDescriptionForHotel'", TextView.class);
    target.mTextViewHotelPrice = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_hotel_price, "field 'mTextViewHotelPrice'", TextView.class);
    // These five facility fields are LinearLayouts, so the holder receives the containers
    // themselves, not their children.
    target.mLinearLayoutHotelFacilityShuttle = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_linear_shuttle, "field 'mLinearLayoutHotelFacilityShuttle'", LinearLayout.class);
    target.mLinearLayoutHotelFacilityPool = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_linear_pool, "field 'mLinearLayoutHotelFacilityPool'", LinearLayout.class);
    target.mLinearLayoutHotelFacilityParking = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_linear_parking, "field 'mLinearLayoutHotelFacilityParking'", LinearLayout.class);
    target.mLinearLayoutHotelFacilityGym = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_linear_gym, "field 'mLinearLayoutHotelFacilityGym'", LinearLayout.class);
    target.mLinearLayoutHotelFacilityBreakfast = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_linear_breakfast, "field 'mLinearLayoutHotelFacilityBreakfast'", LinearLayout.class);
    target.mTextViewHotelSavingPercentage = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_hotel_saving_percentage, "field 'mTextViewHotelSavingPercentage'", TextView.class);
    target.mTextViewUsingHotelCredit = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_using_hotel_credit, "field 'mTextViewUsingHotelCredit'", TextView.class);
    // This label and the five after it take their ids from the row's price-breakdown naming. Each
    // one is required, so none can be removed from the layout without also removing its line here
    // and in unbind.
    target.mTextViewPriceMarkup = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_price_markup, "field 'mTextViewPriceMarkup'", TextView.class);
    target.mTextViewPriceNetprice = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_price_netprice, "field 'mTextViewPriceNetprice'", TextView.class);
    target.mTextViewPriceSupplier = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_price_supplier, "field 'mTextViewPriceSupplier'", TextView.class);
    target.mTextViewPriceSaving = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_price_saving, "field 'mTextViewPriceSaving'", TextView.class);
    target.mTextViewPricePaymentType = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_price_payment_type, "field 'mTextViewPricePaymentType'", TextView.class);
    target.mTextViewPriceHotelType = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_price_hotel_type, "field 'mTextViewPriceHotelType'", TextView.class);
    // The field and the id have different names. The id is the one the row layout must contain.
    target.mLinearLayoutBottom = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_ll_stage_prices, "field 'mLinearLayoutBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelSearchList.HotelListAdapter.ViewHolder target = this.target;
    // Throws if the bindings were already cleared, since the earlier call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty fields are nulled, matching the constructor's assignments one for one, so a field
    // added above must also be cleared here.
    target.mImageViewHotelMainImage = null;
    target.mSimpleRatingBarHotelRating = null;
    target.mTextViewHotelName = null;
    target.mTextViewHotelLocation = null;
    target.mTextViewPriceDescriptionForHotel = null;
    target.mTextViewHotelPrice = null;
    target.mLinearLayoutHotelFacilityShuttle = null;
    target.mLinearLayoutHotelFacilityPool = null;
    target.mLinearLayoutHotelFacilityParking = null;
    target.mLinearLayoutHotelFacilityGym = null;
    target.mLinearLayoutHotelFacilityBreakfast = null;
    target.mTextViewHotelSavingPercentage = null;
    target.mTextViewUsingHotelCredit = null;
    target.mTextViewPriceMarkup = null;
    target.mTextViewPriceNetprice = null;
    target.mTextViewPriceSupplier = null;
    target.mTextViewPriceSaving = null;
    target.mTextViewPricePaymentType = null;
    target.mTextViewPriceHotelType = null;
    target.mLinearLayoutBottom = null;
  }
}
