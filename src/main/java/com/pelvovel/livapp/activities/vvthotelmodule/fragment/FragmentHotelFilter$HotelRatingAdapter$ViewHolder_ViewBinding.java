/*
 * Copies the four row views of a star-rating row onto the holder's fields, looked up by view id,
 * and sets them back to null on unbind. It uses the same row ids as the amenity row and adds the
 * rating bar. After the first unbind the target is null, so a second call throws.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pelvovel.livapp.R;

public class FragmentHotelFilter$HotelRatingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentHotelFilter.HotelRatingAdapter.ViewHolder target;

  @UiThread
  public FragmentHotelFilter$HotelRatingAdapter$ViewHolder_ViewBinding(
      FragmentHotelFilter.HotelRatingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
    // The rating bar is a required view here, so the shared row layout must contain it for a
    // rating holder to be built at all.
    target.mSimpleRatingBar = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_rating, "field 'mSimpleRatingBar'", SimpleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelFilter.HotelRatingAdapter.ViewHolder target = this.target;
    // Clearing this.target before the fields makes the null check above the only guard against a
    // second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
    target.mSimpleRatingBar = null;
  }
}
