/*
 * Binds the adapter row holder's date and saving text views from an inflated row view, and
 * releases them again. The constructor looks up both views by id and fails if either is missing or
 * has another type. unbind then clears the holder's references one time.
 */
package com.pelvovel.livapp.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelSaving$HotelSavingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityHotelSaving.HotelSavingAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelSaving$HotelSavingAdapter$ViewHolder_ViewBinding(
      ActivityHotelSaving.HotelSavingAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextViewDate = Utils.findRequiredViewAsType(source, R.id.raw_hotel_saving_item_textview_date, "field 'mTextViewDate'", TextView.class);
    target.mTextViewTotalSavingAmount = Utils.findRequiredViewAsType(source, R.id.raw_hotel_saving_item_textview_total_saving_amount, "field 'mTextViewTotalSavingAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelSaving.HotelSavingAdapter.ViewHolder target = this.target;
    // A second unbind call fails here because the first call already set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewDate = null;
    target.mTextViewTotalSavingAmount = null;
  }
}
