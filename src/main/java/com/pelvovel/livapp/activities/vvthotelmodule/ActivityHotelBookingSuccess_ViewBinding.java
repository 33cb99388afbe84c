/*
 * Binds ActivityHotelBookingSuccess's view-booking link and its reference-number text. The
 * activity calls ButterKnife.bind(this) right after setContentView, which reaches the one-argument
 * constructor that searches the decor view, and onCreate then uses both fields.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;

public class ActivityHotelBookingSuccess_ViewBinding implements Unbinder {
  private ActivityHotelBookingSuccess target;

  @UiThread
  public ActivityHotelBookingSuccess_ViewBinding(ActivityHotelBookingSuccess target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelBookingSuccess_ViewBinding(final ActivityHotelBookingSuccess target, View source) {
    this.target = target;

    // No click listener is set here; the activity observes taps on the link with RxView, throttled
    // to one per second.
    target.mTextViewViewBooking = Utils.findRequiredViewAsType(source, R.id.activity_hotel_booking_success_textview_view, "field 'mTextViewViewBooking'", TextView.class);
    target.mTextViewReferenceNumber = Utils.findRequiredViewAsType(source, R.id.activity_hotel_booking_success_textview_reference_number, "field 'mTextViewReferenceNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelBookingSuccess target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewViewBooking = null;
    target.mTextViewReferenceNumber = null;
  }
}
