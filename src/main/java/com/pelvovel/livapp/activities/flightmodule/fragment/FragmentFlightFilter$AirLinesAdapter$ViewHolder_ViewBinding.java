/*
 * Connects an airline row's views to FragmentFlightFilter.AirLinesAdapter.ViewHolder. The
 * constructor looks up the name text, the price text and the checkbox by id and stores them in the
 * holder's fields. unbind clears those fields and the stored holder, and a second unbind call
 * throws.
 */
package com.pelvovel.livapp.activities.flightmodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentFlightFilter$AirLinesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentFlightFilter.AirLinesAdapter.ViewHolder target;

  @UiThread
  public FragmentFlightFilter$AirLinesAdapter$ViewHolder_ViewBinding(
      FragmentFlightFilter.AirLinesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing id or a view of the wrong type makes Butter Knife throw,
    // and the message names the field.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentFlightFilter.AirLinesAdapter.ViewHolder target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and fails instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
