/*
 * Attaches the gallery row's image view to its view holder field and detaches it later. The
 * constructor finds the view by id in the inflated row and casts it to ImageView, throwing if it
 * is missing; unbind clears the target first, so it works only once.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelDetailPhotoGallery$HotelImagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityHotelDetailPhotoGallery.HotelImagesAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelDetailPhotoGallery$HotelImagesAdapter$ViewHolder_ViewBinding(ActivityHotelDetailPhotoGallery.HotelImagesAdapter.ViewHolder target,
                                                   View source) {
    this.target = target;

    target.mImageViewHotelMainImage = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_gallery_image_item_imageview_hotel_image, "field 'mImageViewHotelMainImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelDetailPhotoGallery.HotelImagesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view reference lets the row's views be collected even while the holder object
    // is still held.
    target.mImageViewHotelMainImage = null;
  }
}
