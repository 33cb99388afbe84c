/*
 * Connects the facilities fragment's six annotated fields to views in its inflated layout and
 * disconnects them. The constructor looks up each id in the given root view, so the fragment must
 * be bound after inflation and before any field is used; unbind nulls the same six fields and may
 * run only once.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.pelvovel.livapp.R;

public class FragmentVacationRentalFacilities_ViewBinding implements Unbinder {
  private FragmentVacationRentalFacilities target;

  @UiThread
  public FragmentVacationRentalFacilities_ViewBinding(FragmentVacationRentalFacilities target,
      View source) {
    this.target = target;

    // Each lookup throws when its id is missing from the layout or the view has another type, so a
    // layout change breaks binding at once rather than at first use.
    target.mRecyclerViewAmenities = Utils.findRequiredViewAsType(source, R.id.fragment_resort_amenities_recyclerview, "field 'mRecyclerViewAmenities'", RecyclerView.class);
    target.mRecyclerViewActivities = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_activities_recyclerview, "field 'mRecyclerViewActivities'", RecyclerView.class);
    target.mRelativeLayoutAmenities = Utils.findRequiredViewAsType(source, R.id.fragment_resort_relative_Amenities_text, "field 'mRelativeLayoutAmenities'", RelativeLayout.class);
    target.mRelativeLayoutActivities = Utils.findRequiredViewAsType(source, R.id.fragment_resort_relative_activites_text, "field 'mRelativeLayoutActivities'", RelativeLayout.class);
    target.mExpandableRelativeViewAmenities = Utils.findRequiredViewAsType(source, R.id.fragment_Info_expandable_relativelayout_Amenities, "field 'mExpandableRelativeViewAmenities'", ExpandableRelativeLayout.class);
    target.mExpandableRelativeViewActivities = Utils.findRequiredViewAsType(source, R.id.fragment_Info_expandable_relativelayout_activities, "field 'mExpandableRelativeViewActivities'", ExpandableRelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVacationRentalFacilities target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind hits the check above and throws.
    this.target = null;

    target.mRecyclerViewAmenities = null;
    target.mRecyclerViewActivities = null;
    target.mRelativeLayoutAmenities = null;
    target.mRelativeLayoutActivities = null;
    target.mExpandableRelativeViewAmenities = null;
    target.mExpandableRelativeViewActivities = null;
  }
}
