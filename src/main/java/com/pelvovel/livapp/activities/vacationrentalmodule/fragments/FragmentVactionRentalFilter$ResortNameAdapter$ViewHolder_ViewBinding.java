/*
 * Connects the views of a resort name row to the fields of its holder, and disconnects them again.
 * The constructor finds the three views by id in the row and stores them. unbind clears them and
 * marks the binding as spent, so it can be called only once.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentVactionRentalFilter$ResortNameAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind. A second unbind detects this and throws.
   */
  private FragmentVactionRentalFilter.ResortNameAdapter.ViewHolder target;

  @UiThread
  public FragmentVactionRentalFilter$ResortNameAdapter$ViewHolder_ViewBinding(
      FragmentVactionRentalFilter.ResortNameAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row lacks this id or holds a different view type. The quoted field name is
    // used in that error.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVactionRentalFilter.ResortNameAdapter.ViewHolder target = this.target;
    // Repeated unbinding is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the holder fields are reset.
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
