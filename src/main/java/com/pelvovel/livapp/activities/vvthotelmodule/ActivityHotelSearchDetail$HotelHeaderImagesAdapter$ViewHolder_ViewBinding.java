/*
 * Connects the three views of one header-image row to the holder's fields, and later releases
 * them. The constructor looks each view up by id in the row layout and casts it to the field's
 * type, failing when a view is missing. unbind nulls those fields and this binding's own
 * reference, so it can run only once after the constructor.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelSearchDetail$HotelHeaderImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityHotelSearchDetail.HotelHeaderImagesAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelSearchDetail$HotelHeaderImagesAdapter$ViewHolder_ViewBinding(
      ActivityHotelSearchDetail.HotelHeaderImagesAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageViewHotelMainImage = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_header_image_item_imageview_hotel_image, "field 'mImageViewHotelMainImage'", ImageView.class);
    target.mTextViewMoreImages = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_header_image_item_textview_more_items, "field 'mTextViewMoreImages'", TextView.class);
    target.mRelativeLayoutMoreItems = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_header_image_item_relative_more_items, "field 'mRelativeLayoutMoreItems'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelSearchDetail.HotelHeaderImagesAdapter.ViewHolder target = this.target;
    // A second unbind finds the reference already cleared and throws here, so the release happens
    // once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewHotelMainImage = null;
    target.mTextViewMoreImages = null;
    target.mRelativeLayoutMoreItems = null;
  }
}
