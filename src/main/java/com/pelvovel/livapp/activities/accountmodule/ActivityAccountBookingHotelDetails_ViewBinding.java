/*
 * Binds the hotel booking details screen's views to fields of the target activity and clears them
 * again later. The constructor finds each view by resource id under a root view and assigns it to
 * the matching activity field. unbind then sets all of those fields to null. The calls must run in
 * order: construct once after the layout is in place, then unbind once, because a second unbind
 * throws.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAccountBookingHotelDetails_ViewBinding implements Unbinder {
  /**
   * The constructor sets this and unbind resets it to null, so null here means the bindings were
   * already cleared.
   */
  private ActivityAccountBookingHotelDetails target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set. If
   * it is not, the first required lookup fails.
   */
  @UiThread
  public ActivityAccountBookingHotelDetails_ViewBinding(
      ActivityAccountBookingHotelDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root, so the same lookups can run against any view tree that contains these
   * ids.
   */
  @UiThread
  public ActivityAccountBookingHotelDetails_ViewBinding(
      ActivityAccountBookingHotelDetails target, View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the given class. The quoted
    // field name goes into the exception thrown when the view is missing or has another type, so
    // one absent id stops the remaining assignments.
    target.mTextViewConformationID = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_txt_conformation_id, "field 'mTextViewConformationID'", TextView.class);
    target.mTextViewConformation = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_txt_conformation, "field 'mTextViewConformation'", TextView.class);
    target.mTextViewHotelName = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_txt_name, "field 'mTextViewHotelName'", TextView.class);
    target.mTextViewCheckInDay = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_checkin_date_day_number, "field 'mTextViewCheckInDay'", TextView.class);
    target.mTextViewCheckInDayName = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_checkin_date_day, "field 'mTextViewCheckInDayName'", TextView.class);
    target.mTextViewCheckInMonth = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_checkin_date_month_and_year, "field 'mTextViewCheckInMonth'", TextView.class);
    target.mTextViewCheckOutDay = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_checkout_date_day_number, "field 'mTextViewCheckOutDay'", TextView.class);
    target.mTextViewCheckOutDayName = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_checkout_date_day, "field 'mTextViewCheckOutDayName'", TextView.class);
    target.mTextViewCheckOutMonth = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_checkout_date_month_and_year, "field 'mTextViewCheckOutMonth'", TextView.class);
    target.mTextViewFareDetail = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_txt_fair_detail, "field 'mTextViewFareDetail'", TextView.class);
    target.mTextViewPrice = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_txt_price, "field 'mTextViewPrice'", TextView.class);
    // Bound as RelativeLayout, so the view with this id must be a RelativeLayout or the type check
    // throws.
    target.mRelativeLayoutUsedHotelCreditsMain = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_relative_used_hotel_credits_main, "field 'mRelativeLayoutUsedHotelCreditsMain'", RelativeLayout.class);
    target.mTextViewUsedHotelCreditPrice = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_textview_selected_hotel_credit_price, "field 'mTextViewUsedHotelCreditPrice'", TextView.class);
    target.mRelativeLayoutUsedHotelCoinsMain = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_relative_used_coins_main, "field 'mRelativeLayoutUsedHotelCoinsMain'", RelativeLayout.class);
    target.mTextViewCoinsTitle = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_textview_coins_title, "field 'mTextViewCoinsTitle'", TextView.class);
    target.mTextViewUsedHotelCoinsPrice = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_textview_selected_hotel_coins_used, "field 'mTextViewUsedHotelCoinsPrice'", TextView.class);
    // The view with this id must be the androidx RecyclerView class for the cast to pass.
    target.mRecyclerViewRoomListing = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_recyclerview_rooms_listing, "field 'mRecyclerViewRoomListing'", RecyclerView.class);
    target.mTextViewPolicy = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_txt_policy, "field 'mTextViewPolicy'", TextView.class);
    target.mTextViewRequestCancel = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_txt_request_cancel, "field 'mTextViewRequestCancel'", TextView.class);
    target.mTextViewPaidByCreditCard = Utils.findRequiredViewAsType(source, R.id.activity_booking_hotel_details_textview_selected_hotel_paid_by_credit_card, "field 'mTextViewPaidByCreditCard'", TextView.class);
  }

  /**
   * CallSuper requires any subclass override to call this method, so these fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copies and clears target before touching any field, so a second call sees null and throws
    // instead of passing silently.
    ActivityAccountBookingHotelDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views. After this point, any use
    // of these fields by the activity would hit a NullPointerException.
    target.mTextViewConformationID = null;
    target.mTextViewConformation = null;
    target.mTextViewHotelName = null;
    target.mTextViewCheckInDay = null;
    target.mTextViewCheckInDayName = null;
    target.mTextViewCheckInMonth = null;
    target.mTextViewCheckOutDay = null;
    target.mTextViewCheckOutDayName = null;
    target.mTextViewCheckOutMonth = null;
    target.mTextViewFareDetail = null;
    target.mTextViewPrice = null;
    target.mRelativeLayoutUsedHotelCreditsMain = null;
    target.mTextViewUsedHotelCreditPrice = null;
    target.mRelativeLayoutUsedHotelCoinsMain = null;
    target.mTextViewCoinsTitle = null;
    target.mTextViewUsedHotelCoinsPrice = null;
    target.mRecyclerViewRoomListing = null;
    target.mTextViewPolicy = null;
    target.mTextViewRequestCancel = null;
    target.mTextViewPaidByCreditCard = null;
  }
}
