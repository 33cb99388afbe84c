/*
 * Puts the two TextViews of the booking-success screen into fields of the target activity, and
 * sets them back to null on unbind. The one-argument constructor searches the window's decor view.
 * Each lookup throws if the id is missing from that view tree or the view found is not a TextView.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivityBookingSuccess_ViewBinding implements Unbinder {
  private ActivityActivityBookingSuccess target;

  @UiThread
  public ActivityActivityBookingSuccess_ViewBinding(ActivityActivityBookingSuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityActivityBookingSuccess_ViewBinding(ActivityActivityBookingSuccess target,
      View source) {
    this.target = target;

    target.mTextViewViewBooking = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_success_textview_view, "field 'mTextViewViewBooking'", TextView.class);
    target.mTextViewBoldReferenceNumber = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_success_textview_reference_number, "field 'mTextViewBoldReferenceNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivityBookingSuccess target = this.target;
    // unbind can run only once. The first call clears this.target, so a second call fails here
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewViewBooking = null;
    target.mTextViewBoldReferenceNumber = null;
  }
}
