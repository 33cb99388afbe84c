/*
 * Binds the car booking details screen's views to fields of the target activity and later clears
 * them. The constructor finds each view by resource id under a root view, checks its type and
 * stores it in the matching activity field. The bound views are text views for booking, trip,
 * price and car data, image views for the car and vendor pictures, and layout containers for the
 * voucher, the main card and a no-data section. unbind nulls the same set of fields. It may run
 * only once per instance, after the constructor, because a second call throws.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAccountCarBookingDetails_ViewBinding implements Unbinder {
  /**
   * Remembers which activity was filled so unbind can clear it. Null means unbind has already run.
   */
  private ActivityAccountCarBookingDetails target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * before this runs or the first lookup throws.
   */
  @UiThread
  public ActivityAccountCarBookingDetails_ViewBinding(ActivityAccountCarBookingDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes the root explicitly. Every id below must exist somewhere in the view tree under source.
   */
  @UiThread
  public ActivityAccountCarBookingDetails_ViewBinding(ActivityAccountCarBookingDetails target,
      View source) {
    this.target = target;

    // Each call finds the view by id under source and casts it to the named class. When the view
    // is missing or has a different type, it throws an exception that quotes the field name. An
    // early failure therefore leaves later fields unassigned.
    target.mTextViewMFBookingNumber = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_booking_api_number, "field 'mTextViewMFBookingNumber'", TextView.class);
    target.mTextViewViewInvoice = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_view_invoice, "field 'mTextViewViewInvoice'", TextView.class);
    target.mTextViewTicketStatus = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_booking_status, "field 'mTextViewTicketStatus'", TextView.class);
    // Lookup is purely by id under source, so ids named with a different prefix still bind as long
    // as the inflated tree contains them.
    target.mTextViewInboundDepartureCityName = Utils.findRequiredViewAsType(source, R.id.row_flight_baggage_list_textview_departure_city, "field 'mTextViewInboundDepartureCityName'", TextView.class);
    target.mTextViewInboundArrivalCityName = Utils.findRequiredViewAsType(source, R.id.row_flight_baggage_list_textview_arrival_city, "field 'mTextViewInboundArrivalCityName'", TextView.class);
    target.mTextViewInboundDepartureDate = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_layout_textview_departure_day_date_month, "field 'mTextViewInboundDepartureDate'", TextView.class);
    target.mTextViewInboundArrivalDate = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_layout_textview_arrival_stop_day_date_month, "field 'mTextViewInboundArrivalDate'", TextView.class);
    target.mTextViewDeparTime = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_layout_textview_departure_time, "field 'mTextViewDeparTime'", TextView.class);
    target.mTextViewArrTime = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_layout_textview_arrival_time, "field 'mTextViewArrTime'", TextView.class);
    target.mTextViewBasicFees = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_basic_fees_price, "field 'mTextViewBasicFees'", TextView.class);
    target.mTextViewFlightTaxesNFees = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_selected_flight_taxes_n_fees, "field 'mTextViewFlightTaxesNFees'", TextView.class);
    target.mTextViewFlightGrandTotal = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_selected_flight_total_price, "field 'mTextViewFlightGrandTotal'", TextView.class);
    target.mTextViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_selected_flight_grand_total, "field 'mTextViewTotalPrice'", TextView.class);
    target.mTextViewCancelaltionPolicy = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_view_cancellation_policy, "field 'mTextViewCancelaltionPolicy'", TextView.class);
    target.mTextViewRequestCancel = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_request_cancel, "field 'mTextViewRequestCancel'", TextView.class);
    target.mTextViewPassengerCount = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_passenger_capacity_count, "field 'mTextViewPassengerCount'", TextView.class);
    target.mTextViewLuggageCount = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_luggage_count, "field 'mTextViewLuggageCount'", TextView.class);
    // The target field's declared type must accept TextView, since that is the class each of these
    // views is cast to.
    target.mTextViewAirConditionCount = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_air_condition_amount, "field 'mTextViewAirConditionCount'", TextView.class);
    target.mTextViewTransmissionType = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_activity_car_booking_details_textview_transmission_type_count, "field 'mTextViewTransmissionType'", TextView.class);
    target.mTextViewDoorCount = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_textview_doors_count, "field 'mTextViewDoorCount'", TextView.class);
    target.mTextViewGoBack = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_request_cancel_no_data_found_go_back, "field 'mTextViewGoBack'", TextView.class);
    // This id belongs to a RelativeLayout container. Giving it another view type in the layout
    // would make the cast check throw here.
    target.mRelativeLayoutVoucher = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_imageview_voucher_holder, "field 'mRelativeLayoutVoucher'", RelativeLayout.class);
    target.mRelativeLayoutMainLayout = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_card_holder, "field 'mRelativeLayoutMainLayout'", RelativeLayout.class);
    // Bound as LinearLayout, unlike the RelativeLayout containers around it. The layout's view
    // type for this id must match or the lookup fails.
    target.mLinearLayoutNodataFoundHolder = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_request_cancel_no_data_found_holder, "field 'mLinearLayoutNodataFoundHolder'", LinearLayout.class);
    // Both image fields are cast to ImageView, so the views with these ids must be ImageView or a
    // subclass of it.
    target.mImageViewCarImage = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_layout_imageview_car_image, "field 'mImageViewCarImage'", ImageView.class);
    target.mImageViewCarVendorImage = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_item_imageview_vendor_image, "field 'mImageViewCarVendorImage'", ImageView.class);
    target.mTextViewCarName = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_layout_textview_car_name, "field 'mTextViewCarName'", TextView.class);
    target.mTextViewCarClassName = Utils.findRequiredViewAsType(source, R.id.activity_car_booking_details_layout_textview_car_class_name, "field 'mTextViewCarClassName'", TextView.class);
  }

  /**
   * CallSuper forces a subclass override to call this method, so the view fields are always
   * released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local and nulls the field before anything else. A repeated call then
    // hits the null check and throws IllegalStateException instead of doing nothing.
    ActivityAccountCarBookingDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each field stops the activity from referring to its views once unbound. Any later
    // use of these fields by the activity fails with a NullPointerException.
    target.mTextViewMFBookingNumber = null;
    target.mTextViewViewInvoice = null;
    target.mTextViewTicketStatus = null;
    target.mTextViewInboundDepartureCityName = null;
    target.mTextViewInboundArrivalCityName = null;
    target.mTextViewInboundDepartureDate = null;
    target.mTextViewInboundArrivalDate = null;
    target.mTextViewDeparTime = null;
    target.mTextViewArrTime = null;
    target.mTextViewBasicFees = null;
    target.mTextViewFlightTaxesNFees = null;
    target.mTextViewFlightGrandTotal = null;
    target.mTextViewTotalPrice = null;
    target.mTextViewCancelaltionPolicy = null;
    target.mTextViewRequestCancel = null;
    target.mTextViewPassengerCount = null;
    target.mTextViewLuggageCount = null;
    target.mTextViewAirConditionCount = null;
    target.mTextViewTransmissionType = null;
    target.mTextViewDoorCount = null;
    target.mTextViewGoBack = null;
    target.mRelativeLayoutVoucher = null;
    target.mRelativeLayoutMainLayout = null;
    target.mLinearLayoutNodataFoundHolder = null;
    target.mImageViewCarImage = null;
    target.mImageViewCarVendorImage = null;
    target.mTextViewCarName = null;
    target.mTextViewCarClassName = null;
  }
}
