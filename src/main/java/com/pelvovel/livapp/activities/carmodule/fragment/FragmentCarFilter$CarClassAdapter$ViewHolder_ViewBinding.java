/*
 * Connects the three views of one car-class filter row to the matching fields of
 * FragmentCarFilter.CarClassAdapter.ViewHolder. The constructor looks each view up by id in the
 * row and fails if the view is missing or has another type. unbind clears the fields again and can
 * run only once per binding.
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

public class FragmentCarFilter$CarClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentCarFilter.CarClassAdapter.ViewHolder target;

  @UiThread
  public FragmentCarFilter$CarClassAdapter$ViewHolder_ViewBinding(
      FragmentCarFilter.CarClassAdapter.ViewHolder target, View source) {
    this.target = target;

    // The ids belong to the row_flight_filter_list layout, which CarClassAdapter inflates for
    // every row.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCarFilter.CarClassAdapter.ViewHolder target = this.target;
    // target is set to null on the first call, so a second unbind throws instead of silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
