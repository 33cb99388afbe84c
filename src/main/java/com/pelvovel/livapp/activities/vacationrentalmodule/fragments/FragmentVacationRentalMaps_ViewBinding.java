/*
 * Copies the four views of the map tab from the fragment's inflated layout into its fields, and
 * clears them again on unbind. FragmentVacationRentalMaps reaches this through
 * ButterKnife.bind(this, createView) in onCreateView, so every lookup searches that inflated view,
 * not the activity window.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

/**
 * Binds the map tab's name, address and coordinate views; a missing id or a view of another class
 * throws when the constructor runs.
 */
public class FragmentVacationRentalMaps_ViewBinding implements Unbinder {
  private FragmentVacationRentalMaps target;

  @UiThread
  public FragmentVacationRentalMaps_ViewBinding(FragmentVacationRentalMaps target, View source) {
    this.target = target;

    // All four views must be found before onCreateView goes on to setData, which writes to them
    // without null checks.
    target.mTextViewResortName = Utils.findRequiredViewAsType(source, R.id.fragment_vacation_rental_maps_textview_resort_name, "field 'mTextViewResortName'", TextView.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.fragment_vacation_rental_maps_textview_address, "field 'mTextViewAddress'", TextView.class);
    target.mLinearLayoutCoordinates = Utils.findRequiredViewAsType(source, R.id.fragment_vacation_rental_maps_linear_coordinates, "field 'mLinearLayoutCoordinates'", LinearLayout.class);
    target.mTextViewCoordinates = Utils.findRequiredViewAsType(source, R.id.fragment_vacation_rental_maps_textview_coordinates, "field 'mTextViewCoordinates'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVacationRentalMaps target = this.target;
    // After the first unbind, target is null and so are the fragment's view fields, so setData
    // must not run again until a new bind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewResortName = null;
    target.mTextViewAddress = null;
    target.mLinearLayoutCoordinates = null;
    target.mTextViewCoordinates = null;
  }
}
