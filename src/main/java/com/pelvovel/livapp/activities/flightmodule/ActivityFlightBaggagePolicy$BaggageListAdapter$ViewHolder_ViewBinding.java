/*
 * Binds the four text views of one baggage-list row to the fields of the adapter's view holder,
 * and clears them on unbind. The constructor takes the row view as the search root, so it can be
 * used for each inflated row.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightBaggagePolicy$BaggageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityFlightBaggagePolicy.BaggageListAdapter.ViewHolder target;

  /**
   * Unlike the activity bindings, there is no convenience constructor here. The caller must pass
   * the row's item view as source.
   */
  @UiThread
  public ActivityFlightBaggagePolicy$BaggageListAdapter$ViewHolder_ViewBinding(
      ActivityFlightBaggagePolicy.BaggageListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the row layout or is not a TextView.
    target.mTextViewBaggageNumber = Utils.findRequiredViewAsType(source, R.id.row_flight_baggage_list_textview_baggage_number, "field 'mTextViewBaggageNumber'", TextView.class);
    target.mTextViewDepartureCity = Utils.findRequiredViewAsType(source, R.id.row_flight_baggage_list_textview_departure_city, "field 'mTextViewDepartureCity'", TextView.class);
    target.mTextViewFlightNumber = Utils.findRequiredViewAsType(source, R.id.row_flight_baggage_list_textview_flight_number, "field 'mTextViewFlightNumber'", TextView.class);
    target.mTextViewArrivalCity = Utils.findRequiredViewAsType(source, R.id.row_flight_baggage_list_textview_arrival_city, "field 'mTextViewArrivalCity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightBaggagePolicy.BaggageListAdapter.ViewHolder target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewBaggageNumber = null;
    target.mTextViewDepartureCity = null;
    target.mTextViewFlightNumber = null;
    target.mTextViewArrivalCity = null;
  }
}
