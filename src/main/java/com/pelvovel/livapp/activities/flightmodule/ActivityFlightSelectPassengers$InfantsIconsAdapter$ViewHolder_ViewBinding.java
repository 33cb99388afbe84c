/*
 * Finds the one icon image view in a row of the infants icon list and places it in the row's view
 * holder; unbind clears it and is allowed only once.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightSelectPassengers$InfantsIconsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityFlightSelectPassengers.InfantsIconsAdapter.ViewHolder target;

  @UiThread
  public ActivityFlightSelectPassengers$InfantsIconsAdapter$ViewHolder_ViewBinding(ActivityFlightSelectPassengers.InfantsIconsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Shares its id with the adults and children icon holders; because the lookup is required, a
    // missing id or non-ImageView throws IllegalStateException.
    view = Utils.findRequiredView(source, R.id.raw_selected_passengers_icon_imageview, "field 'mImageViewSelectedPassengersIcon'");
    target.mImageViewSelectedPassengersIcon = Utils.castView(view, R.id.raw_selected_passengers_icon_imageview, "field 'mImageViewSelectedPassengersIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightSelectPassengers.InfantsIconsAdapter.ViewHolder target = this.target;
    // Stops a second unbind, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewSelectedPassengersIcon = null;
  }
}
