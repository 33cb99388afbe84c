/*
 * Connects the two text views of one room-policy list row to the ViewHolder that displays them,
 * and releases them again. The constructor fills the holder's fields from the row view. unbind
 * clears those fields and may run only once per binding.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelRoomPolicy$HotelRoomPolicyAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets it to null, which is how a second unbind call is detected.
   */
  private ActivityHotelRoomPolicy.HotelRoomPolicyAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelRoomPolicy$HotelRoomPolicyAdapter$ViewHolder_ViewBinding(
      ActivityHotelRoomPolicy.HotelRoomPolicyAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextViewCancellationPolicyTitle = Utils.findRequiredViewAsType(source, R.id.raw_hotel_cancellation_policy_textview_policy_title, "field 'mTextViewCancellationPolicyTitle'", TextView.class);
    target.mTextViewCancellationPolicyInformation = Utils.findRequiredViewAsType(source, R.id.raw_hotel_cancellation_policy_textview_policy_information, "field 'mTextViewCancellationPolicyInformation'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelRoomPolicy.HotelRoomPolicyAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewCancellationPolicyTitle = null;
    target.mTextViewCancellationPolicyInformation = null;
  }
}
