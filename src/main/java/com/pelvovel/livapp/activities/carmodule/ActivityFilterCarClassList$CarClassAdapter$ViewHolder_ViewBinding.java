/*
 * Looks up the name label, price label and checkbox of one car class row by id and stores them in
 * the row holder's fields, then nulls those fields in unbind. Only a two-argument constructor
 * exists, so the caller passes the row view to search. A second unbind throws
 * IllegalStateException.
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

public class ActivityFilterCarClassList$CarClassAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityFilterCarClassList.CarClassAdapter.ViewHolder target;

  @UiThread
  public ActivityFilterCarClassList$CarClassAdapter$ViewHolder_ViewBinding(ActivityFilterCarClassList.CarClassAdapter.ViewHolder target,
      View source) {
    // The holder's fields are assigned from this class, so they cannot be private.
    this.target = target;

    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    // The found view must be an AppCompatCheckBox or a subclass of it; otherwise the typed lookup
    // throws.
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFilterCarClassList.CarClassAdapter.ViewHolder target = this.target;
    // The same binding object cannot be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields means a holder used after unbind sees null for all three views.
    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
