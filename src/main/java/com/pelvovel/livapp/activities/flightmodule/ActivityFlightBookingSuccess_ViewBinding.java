/*
 * Finds the activity's two TextViews by id under a root view and assigns them to its fields, then
 * sets those fields to null again on unbind.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightBookingSuccess_ViewBinding implements Unbinder {
  private ActivityFlightBookingSuccess target;

  @UiThread
  public ActivityFlightBookingSuccess_ViewBinding(ActivityFlightBookingSuccess target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFlightBookingSuccess_ViewBinding(ActivityFlightBookingSuccess target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing or the view is not a TextView. The quoted
    // field name labels that failure.
    target.mTextViewViewBooking = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_success_textview_view, "field 'mTextViewViewBooking'", TextView.class);
    target.mTextViewReferenceNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_success_textview_reference_number, "field 'mTextViewReferenceNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightBookingSuccess target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewViewBooking = null;
    target.mTextViewReferenceNumber = null;
  }
}
