/*
 * Binds six views of one adults list row into its view holder: the row's main relative layout, a
 * select image, a passenger-name text, an add-extra-services image, an edit-details image and a
 * services-added text. No click listeners are attached here, so unbind has nothing to detach and
 * only nulls the six fields. unbind is allowed once per binding.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightSelectPassengers$AdultsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityFlightSelectPassengers.AdultsListAdapter.ViewHolder target;

  @UiThread
  public ActivityFlightSelectPassengers$AdultsListAdapter$ViewHolder_ViewBinding(ActivityFlightSelectPassengers.AdultsListAdapter.ViewHolder target, View source) {
    this.target = target;

    View view;
    // Each lookup is required; a missing id or a wrong view class makes Utils throw
    // IllegalStateException, leaving earlier fields set and later ones untouched. The children and
    // infants list holders look up these same six ids.
    view = Utils.findRequiredView(source, R.id.raw_selected_passengers_relative_main, "field 'mRelativeLayoutMain'");
    target.mRelativeLayoutMain = Utils.castView(view, R.id.raw_selected_passengers_relative_main, "field 'mRelativeLayoutMain'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.raw_selected_passengers_name_imageview_select, "field 'mImageViewSelectPassenger'");
    target.mImageViewSelectPassenger = Utils.castView(view, R.id.raw_selected_passengers_name_imageview_select, "field 'mImageViewSelectPassenger'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.raw_selected_passengers_name_textview_passenger_name, "field 'mTextViewPassengerName'");
    target.mTextViewPassengerName = Utils.castView(view, R.id.raw_selected_passengers_name_textview_passenger_name, "field 'mTextViewPassengerName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.raw_selected_passengers_name_imageview_add_extra_services, "field 'mImageViewAddExtraServices'");
    target.mImageViewAddExtraServices = Utils.castView(view, R.id.raw_selected_passengers_name_imageview_add_extra_services, "field 'mImageViewAddExtraServices'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.raw_selected_passengers_name_imageview_edit_passenger_details, "field 'mImageViewEditPassengerDetails'");
    target.mImageViewEditPassengerDetails = Utils.castView(view, R.id.raw_selected_passengers_name_imageview_edit_passenger_details, "field 'mImageViewEditPassengerDetails'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.raw_selected_passengers_name_textview_services_added, "field 'mTextViewServicesAdded'");
    target.mTextViewServicesAdded = Utils.castView(view, R.id.raw_selected_passengers_name_textview_services_added, "field 'mTextViewServicesAdded'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightSelectPassengers.AdultsListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind; target is nulled right after, so the next call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling lets the holder release its views; reading these fields afterwards yields null
    // rather than a stale view.
    target.mRelativeLayoutMain = null;
    target.mImageViewSelectPassenger = null;
    target.mTextViewPassengerName = null;
    target.mImageViewAddExtraServices = null;
    target.mImageViewEditPassengerDetails = null;
    target.mTextViewServicesAdded = null;
  }
}
