/*
 * Fills the fragment's room list RecyclerView field from its inflated layout and clears it on
 * unbind, as ButterKnife's Unbinder. The lookup fails when the layout has no view with that id,
 * and calling unbind twice throws.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentVacationRentalOption_ViewBinding implements Unbinder {
  private FragmentVacationRentalOption target;

  @UiThread
  public FragmentVacationRentalOption_ViewBinding(FragmentVacationRentalOption target,
      View source) {
    this.target = target;

    target.mRecyclerViewRoomList = Utils.findRequiredViewAsType(source, R.id.fragment_resort_room_list_recyclerview_room_list, "field 'mRecyclerViewRoomList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVacationRentalOption target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference lets the old view be released while the fragment object lives on.
    target.mRecyclerViewRoomList = null;
  }
}
