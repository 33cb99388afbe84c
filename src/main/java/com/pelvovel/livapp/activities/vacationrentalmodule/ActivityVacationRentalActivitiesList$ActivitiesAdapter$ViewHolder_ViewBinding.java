/*
 * Binds the name text, price text and checkbox of one activities-list row into a ViewHolder, and
 * nulls them again on unbind. It has only the two-argument constructor, and the ViewHolder passes
 * its own item view as the root, so each row finds just its own widgets. The ids match the row
 * layout inflated in onCreateViewHolder.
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

public class ActivityVacationRentalActivitiesList$ActivitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null after the first unbind; a second call then throws instead of clearing twice.
   */
  private ActivityVacationRentalActivitiesList.ActivitiesAdapter.ViewHolder target;

  @UiThread
  public ActivityVacationRentalActivitiesList$ActivitiesAdapter$ViewHolder_ViewBinding(ActivityVacationRentalActivitiesList.ActivitiesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    // The checkbox must be an AppCompatCheckBox, or the lookup throws when the row is created.
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalActivitiesList.ActivitiesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
