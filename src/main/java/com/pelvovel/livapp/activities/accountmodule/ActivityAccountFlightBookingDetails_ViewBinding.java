/*
 * Binds the flight booking details activity's fields to the views in its layout, and clears them
 * again on unbind. A constructor looks up each card, text, layout and list view by resource id
 * under a root view and assigns it directly into the activity's field. unbind nulls the same
 * fields and forgets the activity. The layout must be in place before binding, and a binding
 * instance can be unbound only once.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAccountFlightBookingDetails_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is non-null from construction until unbind, which uses null as
   * the "already released" marker.
   */
  private ActivityAccountFlightBookingDetails target;

  /**
   * Binds using the activity's window decor view as the search root. This covers the whole content
   * hierarchy once the activity has set its layout.
   */
  @UiThread
  public ActivityAccountFlightBookingDetails_ViewBinding(
      ActivityAccountFlightBookingDetails target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Performs the lookups against the supplied root in the order written. The first view that is
   * missing or of an unexpected class throws IllegalStateException, leaving the earlier fields
   * assigned and the later ones untouched.
   */
  @UiThread
  public ActivityAccountFlightBookingDetails_ViewBinding(
      ActivityAccountFlightBookingDetails target, View source) {
    // The activity is recorded first so that unbind can find it. The direct field writes that
    // follow require the activity's fields to be non-private, and they rely on this binding living
    // in the same package.
    this.target = target;

    // Each lookup calls findViewById on source and casts to the given class. The quoted text goes
    // into the exception message, so a missing onward card reports field 'mCardViewOnWardHolder'.
    target.mCardViewOnWardHolder = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_onward_holder, "field 'mCardViewOnWardHolder'", CardView.class);
    target.mCardViewReturnHolder = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_return_holder, "field 'mCardViewReturnHolder'", CardView.class);
    target.mTextViewMFBookingNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_textview_booking_api_number, "field 'mTextViewMFBookingNumber'", TextView.class);
    target.mTextViewViewInvoice = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_textview_view_invoice, "field 'mTextViewViewInvoice'", TextView.class);
    target.mTextViewTicketStatus = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_textview_booking_status, "field 'mTextViewTicketStatus'", TextView.class);
    // The inbound confirmation number comes first and the outbound one follows. The field names
    // pair them as plain and "Outbound", so renaming either field means updating both this lookup
    // and its line in unbind.
    target.mTextViewConfirmationNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_inbound_flight_airline_confirmation_number, "field 'mTextViewConfirmationNumber'", TextView.class);
    target.mTextViewConfirmationNumberOutbound = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_outbound_flight_airline_confirmation_number, "field 'mTextViewConfirmationNumberOutbound'", TextView.class);
    target.mTextViewInboundDepartureCityName = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_intbound_textview_departure_city_name, "field 'mTextViewInboundDepartureCityName'", TextView.class);
    target.mTextViewInboundArrivalCityName = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_inbound_textview_arrival_city_name, "field 'mTextViewInboundArrivalCityName'", TextView.class);
    target.mTextViewOutboundDepartureCityName = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_outbound_textview_departure_city_name, "field 'mTextViewOutboundDepartureCityName'", TextView.class);
    target.mTextViewOutboundArrivalCityName = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_outbound_textview_arrival_city_name, "field 'mTextViewOutboundArrivalCityName'", TextView.class);
    target.mTextViewInboundDepartureCityAirportName = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_inbound_textview_departure_airport_name, "field 'mTextViewInboundDepartureCityAirportName'", TextView.class);
    target.mTextViewInboundArrivalCityAirportName = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_inbound_textview_arrival_airport_name, "field 'mTextViewInboundArrivalCityAirportName'", TextView.class);
    target.mTextViewOutboundDepartureCityAirportName = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_outbound_textview_airport_name, "field 'mTextViewOutboundDepartureCityAirportName'", TextView.class);
    target.mTextViewOutboundArrivalCityAirportName = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_outbound_textview_arrival_airport_name, "field 'mTextViewOutboundArrivalCityAirportName'", TextView.class);
    // The fare breakdown views use ids with a shorter prefix than the surrounding ones, and they
    // are looked up in the same root like every other view.
    target.mTextViewBasicFees = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_basic_fees_price, "field 'mTextViewBasicFees'", TextView.class);
    target.mTextViewFlightTaxesNFees = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_flight_taxes_n_fees, "field 'mTextViewFlightTaxesNFees'", TextView.class);
    target.mTextViewFlightGrandTotal = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_flight_grand_total, "field 'mTextViewFlightGrandTotal'", TextView.class);
    target.mTextViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_flight_total_price, "field 'mTextViewTotalPrice'", TextView.class);
    target.mTextViewCancelaltionPolicy = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_textview_view_cancellation_policy, "field 'mTextViewCancelaltionPolicy'", TextView.class);
    target.mTextViewRequestCancel = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_request_cancel, "field 'mTextViewRequestCancel'", TextView.class);
    target.mTextViewGoBack = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_request_cancel_no_data_found_go_back, "field 'mTextViewGoBack'", TextView.class);
    target.mRelativeLayoutVoucher = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_imageview_voucher_holder, "field 'mRelativeLayoutVoucher'", RelativeLayout.class);
    target.mRelativeLayoutMainLayout = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_card_holder, "field 'mRelativeLayoutMainLayout'", RelativeLayout.class);
    target.mLinearLayoutNodataFoundHolder = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_request_cancel_no_data_found_holder, "field 'mLinearLayoutNodataFoundHolder'", LinearLayout.class);
    // The two layover lists are bound as RecyclerView. Any subclass in the layout passes the cast,
    // but a different view type under these ids throws.
    target.mRecyclerViewInboundList = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_inbound_layover_recyclerview, "field 'mRecyclerViewInboundList'", RecyclerView.class);
    target.mRecyclerViewOutboundList = Utils.findRequiredViewAsType(source, R.id.activity_flight_booking_details_outbound_layover_recyclerview, "field 'mRecyclerViewOutboundList'", RecyclerView.class);
    target.mTextViewFlightCoins = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_flight_coins, "field 'mTextViewFlightCoins'", TextView.class);
    target.mTextViewFlightCoinsAmount = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_flight_coins_amount, "field 'mTextViewFlightCoinsAmount'", TextView.class);
    target.mTextViewFlightPaidAmount = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_flight_paid_amount, "field 'mTextViewFlightPaidAmount'", TextView.class);
    // These two holders use short ids without the screen prefix, so the lookup depends on the
    // layout defining exactly these id names.
    target.mRelativeCoins = Utils.findRequiredViewAsType(source, R.id.rel_coins, "field 'mRelativeCoins'", RelativeLayout.class);
    // This is the final lookup. If only this view is missing, every other field has already been
    // assigned before the exception is thrown.
    target.mRelativeCoinsAmount = Utils.findRequiredViewAsType(source, R.id.rel_coins_amount, "field 'mRelativeCoinsAmount'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountFlightBookingDetails target = this.target;
    // A repeat call throws instead of silently succeeding, because the target was cleared by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled before the fields, so this instance is marked released even if clearing
    // stopped partway.
    this.target = null;

    // This clears the fields the constructor set, one for one and in the same order. Adding a
    // bound view means adding its null assignment here too.
    target.mCardViewOnWardHolder = null;
    target.mCardViewReturnHolder = null;
    target.mTextViewMFBookingNumber = null;
    target.mTextViewViewInvoice = null;
    target.mTextViewTicketStatus = null;
    target.mTextViewConfirmationNumber = null;
    target.mTextViewConfirmationNumberOutbound = null;
    target.mTextViewInboundDepartureCityName = null;
    target.mTextViewInboundArrivalCityName = null;
    target.mTextViewOutboundDepartureCityName = null;
    target.mTextViewOutboundArrivalCityName = null;
    target.mTextViewInboundDepartureCityAirportName = null;
    target.mTextViewInboundArrivalCityAirportName = null;
    target.mTextViewOutboundDepartureCityAirportName = null;
    target.mTextViewOutboundArrivalCityAirportName = null;
    target.mTextViewBasicFees = null;
    target.mTextViewFlightTaxesNFees = null;
    target.mTextViewFlightGrandTotal = null;
    target.mTextViewTotalPrice = null;
    target.mTextViewCancelaltionPolicy = null;
    target.mTextViewRequestCancel = null;
    target.mTextViewGoBack = null;
    target.mRelativeLayoutVoucher = null;
    target.mRelativeLayoutMainLayout = null;
    target.mLinearLayoutNodataFoundHolder = null;
    target.mRecyclerViewInboundList = null;
    target.mRecyclerViewOutboundList = null;
    target.mTextViewFlightCoins = null;
    target.mTextViewFlightCoinsAmount = null;
    target.mTextViewFlightPaidAmount = null;
    target.mRelativeCoins = null;
    // After this point, neither the activity's bound fields nor this binding keep the other's
    // objects reachable.
    target.mRelativeCoinsAmount = null;
  }
}
