/*
 * Wires the six views of one adult list row into the row's view holder fields: the container
 * layout, the select image, the name text, the extra-services image, the edit-details image and
 * the services text. The constructor fills every field from the row view it is given. unbind()
 * first drops the holder reference and then nulls the same six fields. A binding is therefore
 * built once, on the UI thread, and can be unbound only once.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivitySelectPassengers$AdultsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind() sets it to null to mark the binding as
   * cleared.
   */
  private ActivityActivitySelectPassengers.AdultsListAdapter.ViewHolder target;

  @UiThread
  public ActivityActivitySelectPassengers$AdultsListAdapter$ViewHolder_ViewBinding(
      ActivityActivitySelectPassengers.AdultsListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the row or names a different widget type. A
    // layout change that drops one of these ids therefore fails when the row is bound, not later
    // on use.
    target.mRelativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_relative_main, "field 'mRelativeLayoutMain'", RelativeLayout.class);
    target.mImageViewSelectPassenger = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_name_imageview_select, "field 'mImageViewSelectPassenger'", ImageView.class);
    target.mTextViewPassengerName = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_name_textview_passenger_name, "field 'mTextViewPassengerName'", TextView.class);
    target.mImageViewAddExtraServices = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_name_imageview_add_extra_services, "field 'mImageViewAddExtraServices'", ImageView.class);
    target.mImageViewEditPassengerDetails = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_name_imageview_edit_passenger_details, "field 'mImageViewEditPassengerDetails'", ImageView.class);
    target.mTextViewServicesAdded = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_name_textview_services_added, "field 'mTextViewServicesAdded'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivitySelectPassengers.AdultsListAdapter.ViewHolder target = this.target;
    // Reaching this line a second time means unbind() was already called, so it throws instead of
    // nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared through the local copy, because this.target is already null at this
    // point.
    target.mRelativeLayoutMain = null;
    target.mImageViewSelectPassenger = null;
    target.mTextViewPassengerName = null;
    target.mImageViewAddExtraServices = null;
    target.mImageViewEditPassengerDetails = null;
    target.mTextViewServicesAdded = null;
  }
}
