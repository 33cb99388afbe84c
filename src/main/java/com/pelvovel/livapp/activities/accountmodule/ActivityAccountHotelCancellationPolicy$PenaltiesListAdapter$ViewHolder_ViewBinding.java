/*
 * Binds the penalty text view of one penalty-list row onto its view holder. The constructor looks
 * up the required view in the given row view and stores it on the holder. unbind hands the holder
 * back by nulling that reference.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAccountHotelCancellationPolicy$PenaltiesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityAccountHotelCancellationPolicy.PenaltiesListAdapter.ViewHolder target;

  @UiThread
  public ActivityAccountHotelCancellationPolicy$PenaltiesListAdapter$ViewHolder_ViewBinding(
      ActivityAccountHotelCancellationPolicy.PenaltiesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewPenalty = Utils.findRequiredViewAsType(source, R.id.raw_hotel_booking_detail_penalties_list_textview, "field 'mTextViewPenalty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountHotelCancellationPolicy.PenaltiesListAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws, so each binding can be cleared
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewPenalty = null;
  }
}
