/*
 * Binds the gallery activity's RecyclerView field and clears it on unbind. The one-argument
 * constructor searches the window's decor view, so the content view must be set before binding.
 * The lookup throws if the id is missing or the view is not a RecyclerView. unbind clears the
 * target first, so a second call throws.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelDetailPhotoGallery_ViewBinding implements Unbinder {
  private ActivityHotelDetailPhotoGallery target;

  @UiThread
  public ActivityHotelDetailPhotoGallery_ViewBinding(ActivityHotelDetailPhotoGallery target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelDetailPhotoGallery_ViewBinding(ActivityHotelDetailPhotoGallery target,
                                                     View source) {
    this.target = target;

    target.mRecyclerViewPhotoGallery = Utils.findRequiredViewAsType(source, R.id.activity_hotel_detail_photo_gallery_recyclerview, "field 'mRecyclerViewPhotoGallery'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelDetailPhotoGallery target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewPhotoGallery = null;
  }
}
