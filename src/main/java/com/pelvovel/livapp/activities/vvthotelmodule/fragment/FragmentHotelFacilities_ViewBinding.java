/*
 * ButterKnife binding for the facilities fragment: the constructor assigns the grid RecyclerView
 * and the empty-state TextView from the inflated view, and unbind clears both once.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentHotelFacilities_ViewBinding implements Unbinder {
  private FragmentHotelFacilities target;

  @UiThread
  public FragmentHotelFacilities_ViewBinding(FragmentHotelFacilities target, View source) {
    this.target = target;

    // Throws with the field name if the id is missing or the view has another type.
    target.mRecyclerViewFacilities = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_facilities_recyclerview, "field 'mRecyclerViewFacilities'", RecyclerView.class);
    target.mTextViewNoFacilityFound = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_facilities_no_facility_found, "field 'mTextViewNoFacilityFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelFacilities target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewFacilities = null;
    target.mTextViewNoFacilityFound = null;
  }
}
