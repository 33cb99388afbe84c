/*
 * Connects the three views of one rental-agency filter row to the matching fields of
 * FragmentCarFilter.RentalAgencyAdapter.ViewHolder. The constructor looks each view up by id in
 * the row and fails if the view is missing or has another type. unbind nulls the fields and the
 * target, so it can run only once.
 */
package com.pelvovel.livapp.activities.carmodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentCarFilter$RentalAgencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentCarFilter.RentalAgencyAdapter.ViewHolder target;

  @UiThread
  public FragmentCarFilter$RentalAgencyAdapter$ViewHolder_ViewBinding(
      FragmentCarFilter.RentalAgencyAdapter.ViewHolder target, View source) {
    this.target = target;

    // These are the same row ids that the car-class binding uses, because both adapters inflate
    // row_flight_filter_list.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCarFilter.RentalAgencyAdapter.ViewHolder target = this.target;
    // The first call drops target, so a repeated unbind fails here before it touches any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
