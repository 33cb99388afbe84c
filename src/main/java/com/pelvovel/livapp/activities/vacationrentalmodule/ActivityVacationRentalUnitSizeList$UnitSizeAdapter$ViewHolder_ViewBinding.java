/*
 * Binds the three views of one unit-size list row to a ViewHolder and clears them again. The
 * constructor finds each view under the row's item view, and unbind() nulls the same three fields
 * once, throwing on a repeat call.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityVacationRentalUnitSizeList$UnitSizeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityVacationRentalUnitSizeList.UnitSizeAdapter.ViewHolder target;

  @UiThread
  public ActivityVacationRentalUnitSizeList$UnitSizeAdapter$ViewHolder_ViewBinding(
      ActivityVacationRentalUnitSizeList.UnitSizeAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row ids carry the row_flight_filter_list prefix because this holder inflates that shared
    // row layout. The name and price fields are bound under those ids.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalUnitSizeList.UnitSizeAdapter.ViewHolder target = this.target;
    // Clearing the target first makes a second unbind() fail with "Bindings already cleared."
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
