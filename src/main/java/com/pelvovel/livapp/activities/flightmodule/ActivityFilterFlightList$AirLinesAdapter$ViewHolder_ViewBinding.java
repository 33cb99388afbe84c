/*
 * Connects one airline row of the filter list to its views: the constructor looks up the name
 * text, price text and checkbox inside the row view and stores them on the holder, and unbind
 * clears those same three fields. The constructor must run before the holder's fields are read,
 * and unbind may run only once per binding.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFilterFlightList$AirLinesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityFilterFlightList.AirLinesAdapter.ViewHolder target;

  @UiThread
  public ActivityFilterFlightList$AirLinesAdapter$ViewHolder_ViewBinding(ActivityFilterFlightList.AirLinesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts to the given class, and it throws with the
    // quoted field name if the id is missing or the type differs.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFilterFlightList.AirLinesAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call fails instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
