/*
 * Binds a resort-name row's name text, price text and checkbox fields to views in the row layout
 * and clears them on unbind; the holder's constructor triggers it through ButterKnife.bind with
 * the row view as root.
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

public class ActivityVacationRentalResortNameList$ResortNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityVacationRentalResortNameList.ResortNameAdapter.ViewHolder target;

  @UiThread
  public ActivityVacationRentalResortNameList$ResortNameAdapter$ViewHolder_ViewBinding(
      ActivityVacationRentalResortNameList.ResortNameAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fails with an error naming the field if the row has no view with this id or it has another
    // type.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalResortNameList.ResortNameAdapter.ViewHolder target = this.target;
    // Calling unbind a second time throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
