/*
 * Binds the title text and the age spinner of one child-age row to its view holder by resource id,
 * and clears both on unbind.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelSelectRoomAndGuest$SelectAgesOfChildren$ViewHolder_ViewBinding implements Unbinder {
  private ActivityHotelSelectRoomAndGuest.SelectAgesOfChildren.ViewHolder target;

  @UiThread
  public ActivityHotelSelectRoomAndGuest$SelectAgesOfChildren$ViewHolder_ViewBinding(
      ActivityHotelSelectRoomAndGuest.SelectAgesOfChildren.ViewHolder target, View source) {
    this.target = target;

    // Both views are required, so a row layout without either id makes construction throw with the
    // quoted field description.
    target.mTextViewChildrenTitle = Utils.findRequiredViewAsType(source, R.id.raw_hotel_select_ages_of_children_textview_ages_of_children_title, "field 'mTextViewChildrenTitle'", TextView.class);
    target.mSpinnerAgeOfChildren = Utils.findRequiredViewAsType(source, R.id.raw_hotel_select_ages_of_children_spinner_age_of_children, "field 'mSpinnerAgeOfChildren'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelSelectRoomAndGuest.SelectAgesOfChildren.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind fail with the exception above instead of running
    // the clears again.
    this.target = null;

    target.mTextViewChildrenTitle = null;
    target.mSpinnerAgeOfChildren = null;
  }
}
