/*
 * Binds the three views of one amenity row into its view holder and clears them on unbind. The row
 * root passed as source must contain each id, or findRequiredViewAsType throws and names the
 * field.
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

public class ActivityVacationRentalAmenitiesList$AmenitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityVacationRentalAmenitiesList.AmenitiesAdapter.ViewHolder target;

  @UiThread
  public ActivityVacationRentalAmenitiesList$AmenitiesAdapter$ViewHolder_ViewBinding(
      ActivityVacationRentalAmenitiesList.AmenitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    // The price text view is bound for every row, even though the adapter always sets it to empty
    // text.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalAmenitiesList.AmenitiesAdapter.ViewHolder target = this.target;
    // unbind works once per instance; target is set to null just below, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
