/*
 * Looks up a photobook grid cell's image view and its load-more layout and stores them into the
 * cell's ViewHolder fields, then nulls both fields on unbind. The lookups must succeed before the
 * adapter reads either field, and unbind may run only once per binding.
 */
package com.pelvovel.livapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityLivPhotobook$LivPhotobookAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityLivPhotobook.LivPhotobookAdapter.ViewHolder target;

  @UiThread
  public ActivityLivPhotobook$LivPhotobookAdapter$ViewHolder_ViewBinding(ActivityLivPhotobook.LivPhotobookAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the cell layout or is not of the
    // given class; the quoted field name goes into that error message.
    target.mImageViewPhotobookImage = Utils.findRequiredViewAsType(source, R.id.raw_liv_photobook_item_imageview_photobook_image, "field 'mImageViewPhotobookImage'", ImageView.class);
    target.mRelativeLayoutLoadMore = Utils.findRequiredViewAsType(source, R.id.raw_liv_photobook_item_relative_load_more, "field 'mRelativeLayoutLoadMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLivPhotobook.LivPhotobookAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewPhotobookImage = null;
    target.mRelativeLayoutLoadMore = null;
  }
}
