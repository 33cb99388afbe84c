/*
 * Binds the single ImageView of an access-member grid cell into its ViewHolder's mImage field and
 * clears that field again on unbind. The constructor must run first, and unbind may then run once
 * for each binding.
 */
package com.pelvovel.livapp.activities;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityLivPhotobook$LivPhotobookAccessMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityLivPhotobook.LivPhotobookAccessMemberAdapter.ViewHolder target;

  @UiThread
  public ActivityLivPhotobook$LivPhotobookAccessMemberAdapter$ViewHolder_ViewBinding(ActivityLivPhotobook.LivPhotobookAccessMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImage = Utils.findRequiredViewAsType(source, R.id.raw_liv_photobook_access_member_item_imageview_photobook_image, "field 'mImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLivPhotobook.LivPhotobookAccessMemberAdapter.ViewHolder target = this.target;
    // Clearing target right after this check makes a second unbind throw here instead of silently
    // nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImage = null;
  }
}
