/*
 * Binds the icon adapter's row holder to its image view and releases it again. The constructor
 * finds the icon image by id in the row and stores it on the holder, and unbind clears that field.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityCarSearchDetail$AdultsIconsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityCarSearchDetail.AdultsIconsAdapter.ViewHolder target;

  @UiThread
  public ActivityCarSearchDetail$AdultsIconsAdapter$ViewHolder_ViewBinding(
      ActivityCarSearchDetail.AdultsIconsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageViewSelectedPassengersIcon = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_icon_imageview, "field 'mImageViewSelectedPassengersIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCarSearchDetail.AdultsIconsAdapter.ViewHolder target = this.target;
    // The target is nulled on the first call, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSelectedPassengersIcon = null;
  }
}
