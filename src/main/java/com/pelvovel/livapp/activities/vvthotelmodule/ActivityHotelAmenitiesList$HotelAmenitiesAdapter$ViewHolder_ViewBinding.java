/*
 * Attaches the three views of an amenity row to its ViewHolder by id, and unbind clears them
 * again. The constructor fills the holder's fields from the row layout, and unbind may run only
 * once for each binding.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelAmenitiesList$HotelAmenitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityHotelAmenitiesList.HotelAmenitiesAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelAmenitiesList$HotelAmenitiesAdapter$ViewHolder_ViewBinding(
      ActivityHotelAmenitiesList.HotelAmenitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted field description if the row layout lacks the
    // id or the view there has a different type.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelAmenitiesList.HotelAmenitiesAdapter.ViewHolder target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing fields a
    // second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
