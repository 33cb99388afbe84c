/*
 * Puts the icon ImageView of one senior icon row into its view holder. unbind() removes that
 * reference again by nulling the field.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivitySelectPassengers$SeniorsIconsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityActivitySelectPassengers.SeniorsIconsAdapter.ViewHolder target;

  @UiThread
  public ActivityActivitySelectPassengers$SeniorsIconsAdapter$ViewHolder_ViewBinding(
      ActivityActivitySelectPassengers.SeniorsIconsAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the row lacks this id, or if the view is not an ImageView, this call throws with the
    // quoted field name in its message.
    target.mImageViewSelectedPassengersIcon = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_icon_imageview, "field 'mImageViewSelectedPassengersIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivitySelectPassengers.SeniorsIconsAdapter.ViewHolder target = this.target;
    // Calling unbind() twice lands here and throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSelectedPassengersIcon = null;
  }
}
