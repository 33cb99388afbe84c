/*
 * Wires the six views of a passenger row to the list adapter's holder fields and releases them
 * again. The constructor looks up each view by id in the row and casts it to the field's type.
 * ButterKnife's findRequiredViewAsType throws with the quoted field name when a view is missing,
 * so the row layout must contain all six ids. unbind drops the holder reference first, then nulls
 * every field, and may run only once.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityCarSearchDetail$AdultsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityCarSearchDetail.AdultsListAdapter.ViewHolder target;

  @UiThread
  public ActivityCarSearchDetail$AdultsListAdapter$ViewHolder_ViewBinding(
      ActivityCarSearchDetail.AdultsListAdapter.ViewHolder target, View source) {
    // The holder is kept so that unbind can clear this same holder later.
    this.target = target;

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
    ActivityCarSearchDetail.AdultsListAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields means any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayoutMain = null;
    target.mImageViewSelectPassenger = null;
    target.mTextViewPassengerName = null;
    target.mImageViewAddExtraServices = null;
    target.mImageViewEditPassengerDetails = null;
    target.mTextViewServicesAdded = null;
  }
}
