/*
 * Looks up the three row views of one rental agency row by id inside the given source view and
 * stores them in the holder's fields, failing at once if any id is absent or has the wrong type.
 * unbind nulls those fields again and may run only once.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFilterCarVendorList$RentalAgencyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ActivityFilterCarVendorList.RentalAgencyAdapter.ViewHolder target;

  @UiThread
  public ActivityFilterCarVendorList$RentalAgencyAdapter$ViewHolder_ViewBinding(
      ActivityFilterCarVendorList.RentalAgencyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFilterCarVendorList.RentalAgencyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of touching the holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
