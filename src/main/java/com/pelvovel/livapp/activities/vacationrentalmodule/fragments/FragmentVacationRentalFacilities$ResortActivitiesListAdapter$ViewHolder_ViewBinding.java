/*
 * Wires the single name text view into a row holder of the activities list and releases it again.
 * The holder's own ButterKnife.bind call builds this object, and unbind may run only once per
 * binding.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentVacationRentalFacilities$ResortActivitiesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentVacationRentalFacilities.ResortActivitiesListAdapter.ViewHolder target;

  @UiThread
  public FragmentVacationRentalFacilities$ResortActivitiesListAdapter$ViewHolder_ViewBinding(FragmentVacationRentalFacilities.ResortActivitiesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws at once if the row layout lacks this id or the view found is not a TextView, so the
    // holder never keeps a wrong view.
    target.mTextViewAmenitiesName = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_amenities_list_item_textview_amenities_name, "field 'mTextViewAmenitiesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVacationRentalFacilities.ResortActivitiesListAdapter.ViewHolder target = this.target;
    // Clearing target before the field makes a second unbind fail on the check above instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAmenitiesName = null;
  }
}
