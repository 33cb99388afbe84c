/*
 * Copies the three row views of an amenity row onto the holder's fields, looked up by view id, and
 * sets them back to null on unbind. ButterKnife.bind on the holder creates this binder with the
 * holder and its row view. Because the first unbind sets target to null, a second call throws
 * instead of touching the holder again.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentHotelFilter$HotelAmenitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentHotelFilter.HotelAmenitiesAdapter.ViewHolder target;

  @UiThread
  public FragmentHotelFilter$HotelAmenitiesAdapter$ViewHolder_ViewBinding(
      FragmentHotelFilter.HotelAmenitiesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup fails with the quoted field name in its message if the id is absent
    // from the row or the view has a different type.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelFilter.HotelAmenitiesAdapter.ViewHolder target = this.target;
    // This check is what turns a repeated unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
