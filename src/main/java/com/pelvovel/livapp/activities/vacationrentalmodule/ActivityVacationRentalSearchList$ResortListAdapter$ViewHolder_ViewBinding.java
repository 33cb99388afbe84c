/*
 * Connects the views of one resort row to the fields of the adapter's ViewHolder, and later
 * disconnects them. The constructor finds each view by its resource id inside the inflated row and
 * stores it in the matching holder field. unbind drops the holder reference and nulls those same
 * fields, and it may run only once for each binding.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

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

/**
 * ButterKnife.bind on the nested ViewHolder finds this class by name, because the name is built
 * from the holder's binary class name plus the _ViewBinding suffix.
 */
public class ActivityVacationRentalSearchList$ResortListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set between construction and unbind; a null value means the bindings have already been
   * cleared.
   */
  private ActivityVacationRentalSearchList.ResortListAdapter.ViewHolder target;

  @UiThread
  public ActivityVacationRentalSearchList$ResortListAdapter$ViewHolder_ViewBinding(ActivityVacationRentalSearchList.ResortListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageViewHotelMainImage = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_imageview_hotel_image, "field 'mImageViewHotelMainImage'", ImageView.class);
    target.mSimpleRatingBarHotelRating = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_ratingbar_hotel_rating, "field 'mSimpleRatingBarHotelRating'", SimpleRatingBar.class);
    target.mTextViewHotelName = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_hotel_name, "field 'mTextViewHotelName'", TextView.class);
    target.mTextViewHotelLocation = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_hotel_location, "field 'mTextViewHotelLocation'", TextView.class);
    target.mTextViewPriceDescriptionForHotel = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_price_description_for_hotel, "field 'mTextViewPriceDescriptionForHotel'", TextView.class);
    target.mTextViewHotelPrice = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_hotel_price, "field 'mTextViewHotelPrice'", TextView.class);
    target.mLinearLayoutHotelFacilityShuttle = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_linear_shuttle, "field 'mLinearLayoutHotelFacilityShuttle'", LinearLayout.class);
    target.mLinearLayoutHotelFacilityPool = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_linear_pool, "field 'mLinearLayoutHotelFacilityPool'", LinearLayout.class);
    target.mLinearLayoutHotelFacilityParking = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_linear_parking, "field 'mLinearLayoutHotelFacilityParking'", LinearLayout.class);
    target.mLinearLayoutHotelFacilityGym = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_linear_gym, "field 'mLinearLayoutHotelFacilityGym'", LinearLayout.class);
    target.mLinearLayoutHotelFacilityBreakfast = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_linear_breakfast, "field 'mLinearLayoutHotelFacilityBreakfast'", LinearLayout.class);
    target.mTextViewHotelSavingPercentage = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_hotel_saving_percentage, "field 'mTextViewHotelSavingPercentage'", TextView.class);
    target.mTextViewUsingHotelCredit = Utils.findRequiredViewAsType(source, R.id.raw_hotel_list_item_textview_using_hotel_credit, "field 'mTextViewUsingHotelCredit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalSearchList.ResortListAdapter.ViewHolder target = this.target;
    // The target is copied to a local before the field is nulled, so a second call finds null and
    // throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen fields assigned in the constructor are nulled, so the holder no longer keeps
    // the row views reachable once it is unbound.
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
  }
}
