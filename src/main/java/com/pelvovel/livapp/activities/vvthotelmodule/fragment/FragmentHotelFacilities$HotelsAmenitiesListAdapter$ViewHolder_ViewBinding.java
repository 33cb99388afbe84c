/*
 * ButterKnife binding for one amenity row: the constructor finds the name TextView in the row view
 * and stores it in the holder, and unbind clears it once.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentHotelFacilities$HotelsAmenitiesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentHotelFacilities.HotelsAmenitiesListAdapter.ViewHolder target;

  @UiThread
  public FragmentHotelFacilities$HotelsAmenitiesListAdapter$ViewHolder_ViewBinding(
      FragmentHotelFacilities.HotelsAmenitiesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if the row layout lacks this id or the view is not a TextView.
    target.mTextViewAmenitiesName = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_amenities_list_item_textview_amenities_name, "field 'mTextViewAmenitiesName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelFacilities.HotelsAmenitiesListAdapter.ViewHolder target = this.target;
    // Rejects a repeated unbind after target has been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewAmenitiesName = null;
  }
}
