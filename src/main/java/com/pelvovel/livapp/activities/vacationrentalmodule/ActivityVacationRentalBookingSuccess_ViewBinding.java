/*
 * Binds the view-booking button and the reference number text of the booking success screen into
 * the activity, and clears both on unbind. Each lookup throws if its id is missing or the view is
 * not a TextView.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityVacationRentalBookingSuccess_ViewBinding implements Unbinder {
  private ActivityVacationRentalBookingSuccess target;

  @UiThread
  public ActivityVacationRentalBookingSuccess_ViewBinding(
      ActivityVacationRentalBookingSuccess target) {
    // The decor view is used as the root, so the activity's layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalBookingSuccess_ViewBinding(ActivityVacationRentalBookingSuccess target,
      View source) {
    this.target = target;

    target.mTextViewViewBooking = Utils.findRequiredViewAsType(source, R.id.activity_hotel_booking_success_textview_view, "field 'mTextViewViewBooking'", TextView.class);
    target.mTextViewReferenceNumber = Utils.findRequiredViewAsType(source, R.id.activity_hotel_booking_success_textview_reference_number, "field 'mTextViewReferenceNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalBookingSuccess target = this.target;
    // unbind works once; a second call throws because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewViewBooking = null;
    target.mTextViewReferenceNumber = null;
  }
}
