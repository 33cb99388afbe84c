/*
 * Binds the two text views of a cancellation-policy row holder to views inside the row's layout,
 * and clears them again on unbind. The constructor fills the fields and unbind nulls them along
 * with the stored target, so each binding is released once.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelCancellationPolicy$HotelCancellationPolicyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityHotelCancellationPolicy.HotelCancellationPolicyAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelCancellationPolicy$HotelCancellationPolicyAdapter$ViewHolder_ViewBinding(
      ActivityHotelCancellationPolicy.HotelCancellationPolicyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row view lacks either id or the view found is not a TextView, so a layout
    // change fails as soon as the holder is created.
    target.mTextViewCancellationPolicyTitle = Utils.findRequiredViewAsType(source, R.id.raw_hotel_cancellation_policy_textview_policy_title, "field 'mTextViewCancellationPolicyTitle'", TextView.class);
    target.mTextViewCancellationPolicyInformation = Utils.findRequiredViewAsType(source, R.id.raw_hotel_cancellation_policy_textview_policy_information, "field 'mTextViewCancellationPolicyInformation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelCancellationPolicy.HotelCancellationPolicyAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewCancellationPolicyTitle = null;
    target.mTextViewCancellationPolicyInformation = null;
  }
}
