/*
 * Fills the view holder of one child list row with six views: the main layout, the select image,
 * the passenger name text, the add-extra-services image, the edit-details image and the
 * services-added text. Each view is found by id in the row view passed to the constructor.
 * unbind() takes the holder once, clears the stored reference and then nulls every one of those
 * fields. Calling it again throws rather than repeating the work.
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

public class ActivityActivitySelectPassengers$ChildrenListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * View holder being bound; non-null from construction until the first unbind().
   */
  private ActivityActivitySelectPassengers.ChildrenListAdapter.ViewHolder target;

  @UiThread
  public ActivityActivitySelectPassengers$ChildrenListAdapter$ViewHolder_ViewBinding(
      ActivityActivitySelectPassengers.ChildrenListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Every lookup here throws if the id is missing from the row or has a different widget type.
    // The quoted field name identifies the failing binding in the error text.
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
    ActivityActivitySelectPassengers.ChildrenListAdapter.ViewHolder target = this.target;
    // A null target means the fields were already cleared by an earlier unbind() call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The local variable is used because the instance field was nulled just above; these six
    // assignments mirror the six lookups in the constructor.
    target.mRelativeLayoutMain = null;
    target.mImageViewSelectPassenger = null;
    target.mTextViewPassengerName = null;
    target.mImageViewAddExtraServices = null;
    target.mImageViewEditPassengerDetails = null;
    target.mTextViewServicesAdded = null;
  }
}
