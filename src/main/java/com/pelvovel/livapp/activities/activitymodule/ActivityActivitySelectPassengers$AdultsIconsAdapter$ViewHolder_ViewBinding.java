/*
 * Binds the single icon ImageView of one adult icon row into its view holder. unbind() clears that
 * field again, so the holder stops referencing the row's view.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivitySelectPassengers$AdultsIconsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityActivitySelectPassengers.AdultsIconsAdapter.ViewHolder target;

  @UiThread
  public ActivityActivitySelectPassengers$AdultsIconsAdapter$ViewHolder_ViewBinding(
      ActivityActivitySelectPassengers.AdultsIconsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row has no view with this id, or if that view is not an ImageView. The quoted
    // field name labels the error message.
    target.mImageViewSelectedPassengersIcon = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_icon_imageview, "field 'mImageViewSelectedPassengersIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivitySelectPassengers.AdultsIconsAdapter.ViewHolder target = this.target;
    // A second unbind() call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSelectedPassengersIcon = null;
  }
}
