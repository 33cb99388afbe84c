/*
 * Connects the activity's @BindView fields to their views and releases them again.
 * ButterKnife.bind(this) in the activity creates this binding, which searches the window's decor
 * view for each id and stores the typed view in the matching field. Utils.findRequiredViewAsType
 * fails with an exception naming the field when a view is missing or has another type. unbind
 * clears the target and every field, and a second call throws.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAccountVactionRentalBookingDetails_ViewBinding implements Unbinder {
  /**
   * Held until unbind. Null afterwards marks the binding as cleared.
   */
  private ActivityAccountVactionRentalBookingDetails target;

  @UiThread
  public ActivityAccountVactionRentalBookingDetails_ViewBinding(
      ActivityAccountVactionRentalBookingDetails target) {
    // Without an explicit root view, lookups search the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAccountVactionRentalBookingDetails_ViewBinding(
      ActivityAccountVactionRentalBookingDetails target, View source) {
    this.target = target;

    // Each quoted description is used only in the error message when that lookup fails.
    target.mTextViewMFBookingNumber = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_textview_booking_api_number, "field 'mTextViewMFBookingNumber'", TextView.class);
    target.mTextViewViewInvoice = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_textview_view_invoice, "field 'mTextViewViewInvoice'", TextView.class);
    target.mTextViewTicketStatus = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_textview_booking_status, "field 'mTextViewTicketStatus'", TextView.class);
    target.mTextViewHotelName = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_txt_name, "field 'mTextViewHotelName'", TextView.class);
    target.mTextViewCheckInDay = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_checkin_date_day_number, "field 'mTextViewCheckInDay'", TextView.class);
    target.mTextViewCheckInDayName = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_checkin_date_day, "field 'mTextViewCheckInDayName'", TextView.class);
    target.mTextViewCheckInMonth = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_checkin_date_month_and_year, "field 'mTextViewCheckInMonth'", TextView.class);
    target.mTextViewCheckOutDay = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_checkout_date_day_number, "field 'mTextViewCheckOutDay'", TextView.class);
    target.mTextViewCheckOutDayName = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_checkout_date_day, "field 'mTextViewCheckOutDayName'", TextView.class);
    target.mTextViewCheckOutMonth = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_checkout_date_month_and_year, "field 'mTextViewCheckOutMonth'", TextView.class);
    target.mTextViewBaseFeesPrice = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_textview_basic_fees_price, "field 'mTextViewBaseFeesPrice'", TextView.class);
    target.mTextViewTaxesFees = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_textview_selected_flight_taxes_n_fees, "field 'mTextViewTaxesFees'", TextView.class);
    target.mTextViewGrandTotal = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_textview_selected_flight_grand_total, "field 'mTextViewGrandTotal'", TextView.class);
    target.mTextViewTotal = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_textview_selected_flight_total_price, "field 'mTextViewTotal'", TextView.class);
    // This id must belong to a RelativeLayout; any other view type makes the lookup fail.
    target.mRelativeLayoutVoucher = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_imageview_voucher_holder, "field 'mRelativeLayoutVoucher'", RelativeLayout.class);
    target.mTextViewRequestCancel = Utils.findRequiredViewAsType(source, R.id.activity_vaction_rental_booking_details_request_cancel, "field 'mTextViewRequestCancel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountVactionRentalBookingDetails target = this.target;
    // A second unbind finds target null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer refers to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views, so any of these fields read
    // after unbind is null.
    target.mTextViewMFBookingNumber = null;
    target.mTextViewViewInvoice = null;
    target.mTextViewTicketStatus = null;
    target.mTextViewHotelName = null;
    target.mTextViewCheckInDay = null;
    target.mTextViewCheckInDayName = null;
    target.mTextViewCheckInMonth = null;
    target.mTextViewCheckOutDay = null;
    target.mTextViewCheckOutDayName = null;
    target.mTextViewCheckOutMonth = null;
    target.mTextViewBaseFeesPrice = null;
    target.mTextViewTaxesFees = null;
    target.mTextViewGrandTotal = null;
    target.mTextViewTotal = null;
    target.mRelativeLayoutVoucher = null;
    target.mTextViewRequestCancel = null;
  }
}
