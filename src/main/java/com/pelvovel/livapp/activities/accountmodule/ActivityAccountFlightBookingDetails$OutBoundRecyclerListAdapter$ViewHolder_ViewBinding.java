/*
 * Connects the outbound leg row holder's fourteen view fields to the views in its row, and clears
 * them again on request. The constructor finds each id inside the row view it is given, checks its
 * class and stores it on the holder. unbind nulls the same fields and the stored holder, and a
 * second call fails.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAccountFlightBookingDetails$OutBoundRecyclerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holds the outbound holder between construction and unbind. null here means the bindings are
   * already cleared.
   */
  private ActivityAccountFlightBookingDetails.OutBoundRecyclerListAdapter.ViewHolder target;

  /**
   * Must be called on the UI thread with the row view the holder wraps. A lookup throws when its
   * id is absent from that view or the found view has another class, and the quoted field name
   * appears in that error.
   */
  @UiThread
  public ActivityAccountFlightBookingDetails$OutBoundRecyclerListAdapter$ViewHolder_ViewBinding(ActivityAccountFlightBookingDetails.OutBoundRecyclerListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Uses the same row ids as the inbound holder, so whichever row layout the outbound adapter
    // inflates must contain every one of them.
    target.mImageViewLayoverMilestone = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_imageview_layover_milestone, "field 'mImageViewLayoverMilestone'", ImageView.class);
    target.mImageViewPhotos = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_imageview_airline_img, "field 'mImageViewPhotos'", ImageView.class);
    // The layover container and milestone icon are the views the adapter hides on the final leg.
    target.mConstraintLayoutLayover = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_layouvev, "field 'mConstraintLayoutLayover'", ConstraintLayout.class);
    target.mTextViewAirlineName = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_airline_name, "field 'mTextViewAirlineName'", TextView.class);
    target.mTextViewAirlineOperatorName = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_airline_operator_name, "field 'mTextViewAirlineOperatorName'", TextView.class);
    target.mTextViewDuration = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_departure_duration, "field 'mTextViewDuration'", TextView.class);
    target.mTextViewDurationLabel = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_departure_duration_label, "field 'mTextViewDurationLabel'", TextView.class);
    target.mTextViewFlightNumber = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_departure_flight_number, "field 'mTextViewFlightNumber'", TextView.class);
    target.mTextViewFlightDepartureTime = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_departure_time, "field 'mTextViewFlightDepartureTime'", TextView.class);
    target.mTextViewFlightDepartureDayDateMonth = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_departure_day_date_month, "field 'mTextViewFlightDepartureDayDateMonth'", TextView.class);
    target.mTextViewFlightArrivalTime = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_arrival_time, "field 'mTextViewFlightArrivalTime'", TextView.class);
    target.mTextViewFlightArrivalDayDateMonth = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_arrival_stop_day_date_month, "field 'mTextViewFlightArrivalDayDateMonth'", TextView.class);
    target.mTextViewLayoverCityName = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_layover_city_name, "field 'mTextViewLayoverCityName'", TextView.class);
    target.mTextViewLayoverAirportName = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_layover_airport_name, "field 'mTextViewLayoverAirportName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Keeps a local reference so the fields can still be cleared after the stored target is set to
    // null.
    ActivityAccountFlightBookingDetails.OutBoundRecyclerListAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws here rather than silently returning.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field is nulled so the holder no longer references the row's views.
    target.mImageViewLayoverMilestone = null;
    target.mImageViewPhotos = null;
    target.mConstraintLayoutLayover = null;
    target.mTextViewAirlineName = null;
    target.mTextViewAirlineOperatorName = null;
    target.mTextViewDuration = null;
    target.mTextViewDurationLabel = null;
    target.mTextViewFlightNumber = null;
    target.mTextViewFlightDepartureTime = null;
    target.mTextViewFlightDepartureDayDateMonth = null;
    target.mTextViewFlightArrivalTime = null;
    target.mTextViewFlightArrivalDayDateMonth = null;
    target.mTextViewLayoverCityName = null;
    target.mTextViewLayoverAirportName = null;
  }
}
