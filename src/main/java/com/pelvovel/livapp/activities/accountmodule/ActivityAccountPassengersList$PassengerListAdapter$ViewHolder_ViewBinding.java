/*
 * Connects a passenger row's three views to the fields of its ViewHolder and clears them again.
 * The constructor looks up each view by id inside the row's root view and stores it on the holder.
 * unbind then nulls those fields and the stored holder, so it can run only once per binding.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAccountPassengersList$PassengerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityAccountPassengersList.PassengerListAdapter.ViewHolder target;

  @UiThread
  public ActivityAccountPassengersList$PassengerListAdapter$ViewHolder_ViewBinding(
      ActivityAccountPassengersList.PassengerListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view has another type, so the ids
    // here and in the row layout must change together.
    target.mTextViewPassengerName = Utils.findRequiredViewAsType(source, R.id.raw_account_passenger_item_textview_passenger_name, "field 'mTextViewPassengerName'", TextView.class);
    target.mTextViewPassengerFirstCharcter = Utils.findRequiredViewAsType(source, R.id.raw_account_passenger_item_textview_First_character, "field 'mTextViewPassengerFirstCharcter'", TextView.class);
    target.mImageViewDeletePassenger = Utils.findRequiredViewAsType(source, R.id.raw_account_passenger_item_imageview_edit_passenger_details, "field 'mImageViewDeletePassenger'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountPassengersList.PassengerListAdapter.ViewHolder target = this.target;
    // A null holder means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewPassengerName = null;
    target.mTextViewPassengerFirstCharcter = null;
    target.mImageViewDeletePassenger = null;
  }
}
