/*
 * Binds one inbound segment row to its views and later releases them. The constructor finds each
 * of the sixteen required views in the inflated row by id, casts it and stores it in the matching
 * field of the holder. unbind undoes this by setting every one of those fields to null. The single
 * target field holds the holder between the two calls and also serves as the "already unbound"
 * marker, so construction comes first and unbind can succeed only once.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightDetails$InBoundRecyclerListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is set in the constructor and stays non-null until unbind clears it,
   * which marks this binding as used up.
   */
  private ActivityFlightDetails.InBoundRecyclerListAdapter.ViewHolder target;

  /**
   * Runs on the main thread, as view lookups must. Each lookup throws if source has no view with
   * that id or the view is not of the stated class. The quoted field text is used only in that
   * error message. A row layout that lacks one of these ids therefore fails here, when the holder
   * is created, rather than later through a null field.
   */
  @UiThread
  public ActivityFlightDetails$InBoundRecyclerListAdapter$ViewHolder_ViewBinding(
      ActivityFlightDetails.InBoundRecyclerListAdapter.ViewHolder target, View source) {
    this.target = target;

    // The airline image, the layover marker and the layover container must all exist in
    // row_flight_details_layout. The adapter hides the last two on the final segment.
    target.mImageViewPhotos = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_imageview_airline_img, "field 'mImageViewPhotos'", ImageView.class);
    target.mImageViewLayoverMilestone = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_imageview_layover_milestone, "field 'mImageViewLayoverMilestone'", ImageView.class);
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
    target.mTextViewLayoverDuration = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_layover_duration, "field 'mTextViewLayoverDuration'", TextView.class);
    target.mTextViewLayoverDurationLabel = Utils.findRequiredViewAsType(source, R.id.row_flight_details_layout_textview_duration_label, "field 'mTextViewLayoverDurationLabel'", TextView.class);
  }

  /**
   * An override of this method has to call it (CallSuper). The holder is read into a local first
   * so this.target can be cleared before the view fields are nulled.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightDetails.InBoundRecyclerListAdapter.ViewHolder target = this.target;
    // A second call fails loudly instead of doing nothing, because target is already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference lets the row's views be freed even while the holder object
    // itself is still reachable.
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
    target.mTextViewLayoverDuration = null;
    target.mTextViewLayoverDurationLabel = null;
  }
}
