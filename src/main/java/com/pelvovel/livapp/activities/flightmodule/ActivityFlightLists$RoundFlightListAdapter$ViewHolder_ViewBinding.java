/*
 * Binds the views of a round-trip flight list row into the row's ViewHolder and releases them
 * again. The row carries two groups of fields, named Inbound and Outbound, each with a logo, stop
 * bar, airline name, cities, times, dates, duration and stops label, plus one total amount,
 * cancellation policy and coins field for the whole row. The constructor fills every field from
 * the given row view in one pass and unbind nulls the same set. target holds the holder between
 * the two calls and also guards against a second unbind.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightLists$RoundFlightListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind treats a null here as a repeated call and throws.
   */
  private ActivityFlightLists.RoundFlightListAdapter.ViewHolder target;

  /**
   * All lookups search only within source, so the ids must belong to this row's layout. A missing
   * id or a view of the wrong class throws IllegalStateException naming the quoted field, and any
   * fields bound before the failure stay set.
   */
  @UiThread
  public ActivityFlightLists$RoundFlightListAdapter$ViewHolder_ViewBinding(
      ActivityFlightLists.RoundFlightListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Fields named Inbound take ids without a return segment, while those named Outbound from here
    // on take ids containing return_; the two airline-name views use ids ending in inbound and
    // outbound instead.
    target.mImageViewFlightInboundLogo = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_imageview_photos, "field 'mImageViewFlightInboundLogo'", ImageView.class);
    // Cast to ImageView, so the element with this id must be an ImageView or a subclass; another
    // view class makes the lookup throw.
    target.mImageViewFlightInboundStopbar = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_view, "field 'mImageViewFlightInboundStopbar'", ImageView.class);
    target.mTextViewFlightInboundAirlineName = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_name_inbound, "field 'mTextViewFlightInboundAirlineName'", TextView.class);
    target.mTextViewFlightOutboundAirlineName = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_name_outbound, "field 'mTextViewFlightOutboundAirlineName'", TextView.class);
    target.mTextViewFlightInboundToCityName = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_flight_to_city_name, "field 'mTextViewFlightInboundToCityName'", TextView.class);
    target.mTextViewFlightInboundFromCityName = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_flight_from_city, "field 'mTextViewFlightInboundFromCityName'", TextView.class);
    target.mTextViewFlightInboundDeaprtureTime = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_flight_depart_time, "field 'mTextViewFlightInboundDeaprtureTime'", TextView.class);
    target.mTextViewFlightInboundArrivalTime = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_flight_arrive_time, "field 'mTextViewFlightInboundArrivalTime'", TextView.class);
    target.mTextViewFlightInboundDuration = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_flight_hours, "field 'mTextViewFlightInboundDuration'", TextView.class);
    target.mTextViewFlightInboundStops = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_flight_type_label, "field 'mTextViewFlightInboundStops'", TextView.class);
    // Total amount, cancellation policy and coins amount are single views for the whole row, not
    // one per group.
    target.mTextViewFlightTotalAmount = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_total_amount, "field 'mTextViewFlightTotalAmount'", TextView.class);
    target.mTextViewFlightInboundArrivalDate = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_flight_arrive_date, "field 'mTextViewFlightInboundArrivalDate'", TextView.class);
    target.mTextViewFlightInboundDepartureDate = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_flight_depart_date, "field 'mTextViewFlightInboundDepartureDate'", TextView.class);
    target.mImageViewFlightOutboundLogo = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_return_imageview_photos, "field 'mImageViewFlightOutboundLogo'", ImageView.class);
    target.mImageViewFlightOutboundStopbar = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_return_view, "field 'mImageViewFlightOutboundStopbar'", ImageView.class);
    target.mTextViewFlightOutboundToCityName = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_return_textview_flight_to_city_name, "field 'mTextViewFlightOutboundToCityName'", TextView.class);
    target.mTextViewFlightOutboundFromCityName = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_return_textview_flight_from_city, "field 'mTextViewFlightOutboundFromCityName'", TextView.class);
    target.mTextViewFlightOutboundDeaprtureTime = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_return_textview_flight_depart_time, "field 'mTextViewFlightOutboundDeaprtureTime'", TextView.class);
    target.mTextViewFlightOutboundArrivalTime = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_return_textview_flight_arrive_time, "field 'mTextViewFlightOutboundArrivalTime'", TextView.class);
    target.mTextViewFlightOutboundDuration = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_return_textview_flight_hours, "field 'mTextViewFlightOutboundDuration'", TextView.class);
    target.mTextViewFlightOutboundStops = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_return_textview_flight_type_label, "field 'mTextViewFlightOutboundStops'", TextView.class);
    target.mTextViewFlightOutboundArrivalDate = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_return_textview_flight_arrive_date, "field 'mTextViewFlightOutboundArrivalDate'", TextView.class);
    // Each lookup stands alone, so the order of these lines only decides which missing id is
    // reported first when several are absent.
    target.mTextViewFlightCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_cancellation_policy, "field 'mTextViewFlightCancellationPolicy'", TextView.class);
    target.mTextViewFlightOutboundDepartureDate = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_return_textview_flight_depart_date, "field 'mTextViewFlightOutboundDepartureDate'", TextView.class);
    target.mTextViewFlightCoinsAmount = Utils.findRequiredViewAsType(source, R.id.row_round_trip_flight_list_textview_coins_amount, "field 'mTextViewFlightCoinsAmount'", TextView.class);
  }

  /**
   * Copies target into a local and clears the field before touching the views, so a second call
   * fails at once with IllegalStateException. Every field set by the constructor is then nulled so
   * the holder stops referencing the row's views; a field added to the constructor needs a
   * matching line here. Overrides must call this method.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightLists.RoundFlightListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewFlightInboundLogo = null;
    target.mImageViewFlightInboundStopbar = null;
    target.mTextViewFlightInboundAirlineName = null;
    target.mTextViewFlightOutboundAirlineName = null;
    target.mTextViewFlightInboundToCityName = null;
    target.mTextViewFlightInboundFromCityName = null;
    target.mTextViewFlightInboundDeaprtureTime = null;
    target.mTextViewFlightInboundArrivalTime = null;
    target.mTextViewFlightInboundDuration = null;
    target.mTextViewFlightInboundStops = null;
    target.mTextViewFlightTotalAmount = null;
    target.mTextViewFlightInboundArrivalDate = null;
    target.mTextViewFlightInboundDepartureDate = null;
    target.mImageViewFlightOutboundLogo = null;
    target.mImageViewFlightOutboundStopbar = null;
    target.mTextViewFlightOutboundToCityName = null;
    target.mTextViewFlightOutboundFromCityName = null;
    target.mTextViewFlightOutboundDeaprtureTime = null;
    target.mTextViewFlightOutboundArrivalTime = null;
    target.mTextViewFlightOutboundDuration = null;
    target.mTextViewFlightOutboundStops = null;
    target.mTextViewFlightOutboundArrivalDate = null;
    target.mTextViewFlightCancellationPolicy = null;
    target.mTextViewFlightOutboundDepartureDate = null;
    target.mTextViewFlightCoinsAmount = null;
  }
}
