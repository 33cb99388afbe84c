/*
 * Binds the single icon ImageView of one child icon row into its view holder. unbind() sets that
 * field back to null, so the holder no longer keeps the view.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivitySelectPassengers$ChildrenIconsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityActivitySelectPassengers.ChildrenIconsAdapter.ViewHolder target;

  @UiThread
  public ActivityActivitySelectPassengers$ChildrenIconsAdapter$ViewHolder_ViewBinding(
      ActivityActivitySelectPassengers.ChildrenIconsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an exception when the row lacks this id or the view found is not an ImageView.
    // The quoted text names the field in that message.
    target.mImageViewSelectedPassengersIcon = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_icon_imageview, "field 'mImageViewSelectedPassengersIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivitySelectPassengers.ChildrenIconsAdapter.ViewHolder target = this.target;
    // Guards against a repeated unbind(): after the first call target is null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSelectedPassengersIcon = null;
  }
}
