/*
 * Looks up the three views of one header-image row inside the inflated row view and assigns them
 * to the holder's fields; unbind clears those fields again. Unbind may run only once per instance.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityVacationRentalSearchDetail$ResortHeaderImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind; null afterwards marks the bindings as cleared.
   */
  private ActivityVacationRentalSearchDetail.ResortHeaderImagesAdapter.ViewHolder target;

  @UiThread
  public ActivityVacationRentalSearchDetail$ResortHeaderImagesAdapter$ViewHolder_ViewBinding(
      ActivityVacationRentalSearchDetail.ResortHeaderImagesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row view or the view has a different type;
    // the quoted field name appears in that failure message.
    target.mImageViewHotelMainImage = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_header_image_item_imageview_hotel_image, "field 'mImageViewHotelMainImage'", ImageView.class);
    target.mTextViewMoreImages = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_header_image_item_textview_more_items, "field 'mTextViewMoreImages'", TextView.class);
    target.mRelativeLayoutMoreItems = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_header_image_item_relative_more_items, "field 'mRelativeLayoutMoreItems'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalSearchDetail.ResortHeaderImagesAdapter.ViewHolder target = this.target;
    // A second unbind fails here instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewHotelMainImage = null;
    target.mTextViewMoreImages = null;
    target.mRelativeLayoutMoreItems = null;
  }
}
