/*
 * Connects the inbound leg row holder's fourteen view fields to the views in its row, and later
 * clears them. The constructor looks up each id in the row view it receives, checks the view's
 * class and stores it on the holder. unbind nulls those same fields and the stored holder, and it
 * may run only once.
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

public class ActivityAccountFlightBookingDetails$InBoundRecyclerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being wired. It is non-null from construction until unbind, and unbind treats null
   * as already cleared.
   */
  private ActivityAccountFlightBookingDetails.InBoundRecyclerListAdapter.ViewHolder target;

  /**
   * Runs on the UI thread with the row view that the holder wraps. Each lookup throws if the id is
   * not found in that view or the view is not of the requested class. The quoted field name is
   * used in that error's message.
   */
  @UiThread
  public ActivityAccountFlightBookingDetails$InBoundRecyclerListAdapter$ViewHolder_ViewBinding(ActivityAccountFlightBookingDetails.InBoundRecyclerListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The airline image comes first. The layover container and milestone icon bound next are the
    // two views the adapter hides on the last leg.
    target.mImageViewPhotos = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_imageview_airline_img, "field 'mImageViewPhotos'", ImageView.class);
    target.mImageViewLayoverMilestone = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_imageview_layover_milestone, "field 'mImageViewLayoverMilestone'", ImageView.class);
    // Looked up as a ConstraintLayout, matching the holder field's declared type.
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
    // The local copy keeps the holder reachable for the nulling below, after the field itself is
    // cleared.
    ActivityAccountFlightBookingDetails.InBoundRecyclerListAdapter.ViewHolder target = this.target;
    // A second call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the holder's references to the row's views.
    target.mImageViewPhotos = null;
    target.mImageViewLayoverMilestone = null;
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
