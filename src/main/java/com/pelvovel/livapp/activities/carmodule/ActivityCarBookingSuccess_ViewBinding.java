/*
 * Binds the booking-success screen's three text views to its fields and clears them on unbind,
 * which may be called only once.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityCarBookingSuccess_ViewBinding implements Unbinder {
  private ActivityCarBookingSuccess target;

  @UiThread
  public ActivityCarBookingSuccess_ViewBinding(ActivityCarBookingSuccess target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCarBookingSuccess_ViewBinding(ActivityCarBookingSuccess target, View source) {
    this.target = target;

    // A missing id or a view that is not a TextView throws an IllegalStateException naming the
    // field.
    target.mTextViewPaymentMessage = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_success_textview_success_message, "field 'mTextViewPaymentMessage'", TextView.class);
    target.mTextViewViewBooking = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_success_textview_view, "field 'mTextViewViewBooking'", TextView.class);
    target.mTextViewBoldReferenceNumber = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_success_textview_reference_number, "field 'mTextViewBoldReferenceNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCarBookingSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes any later unbind call throw.
    this.target = null;

    target.mTextViewPaymentMessage = null;
    target.mTextViewViewBooking = null;
    target.mTextViewBoldReferenceNumber = null;
  }
}
