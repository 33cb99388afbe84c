/*
 * Connects the three views of one header-image row to the matching fields of an
 * ActivityHeaderImagesAdapter.ViewHolder by looking each one up by id in the row view, and clears
 * those fields again in unbind.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivityDetails$ActivityHeaderImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityActivityDetails.ActivityHeaderImagesAdapter.ViewHolder target;

  @UiThread
  public ActivityActivityDetails$ActivityHeaderImagesAdapter$ViewHolder_ViewBinding(
      ActivityActivityDetails.ActivityHeaderImagesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the row or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.mImageViewHotelMainImage = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_header_image_item_imageview_hotel_image, "field 'mImageViewHotelMainImage'", ImageView.class);
    target.mTextViewMoreImages = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_header_image_item_textview_more_items, "field 'mTextViewMoreImages'", TextView.class);
    target.mRelativeLayoutMoreItems = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_header_image_item_relative_more_items, "field 'mRelativeLayoutMoreItems'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivityDetails.ActivityHeaderImagesAdapter.ViewHolder target = this.target;
    // Each binding can be unbound only once: the first call nulls target, so a second call fails
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewHotelMainImage = null;
    target.mTextViewMoreImages = null;
    target.mRelativeLayoutMoreItems = null;
  }
}
