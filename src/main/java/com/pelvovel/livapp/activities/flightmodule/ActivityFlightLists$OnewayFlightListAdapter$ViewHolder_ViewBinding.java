/*
 * Looks up each view of a one-way flight list row inside the given row view and stores it in the
 * matching field of the row's ViewHolder, then clears those fields again on request. The
 * constructor does every lookup in one pass, so the row must already be inflated when it runs.
 * unbind is the only way to release the views and may run once per binder. Between the two calls
 * the binder keeps the holder in target, and a null target marks the binder as spent.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightLists$OnewayFlightListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled; set in the constructor and reset to null by unbind, which
   * reads null here as a repeated call.
   */
  private ActivityFlightLists.OnewayFlightListAdapter.ViewHolder target;

  /**
   * Each lookup searches source for the id and throws IllegalStateException naming the quoted
   * field if the view is absent or of another class; otherwise it casts and assigns it. The first
   * failure stops the rest, and fields bound before it stay set.
   */
  @UiThread
  public ActivityFlightLists$OnewayFlightListAdapter$ViewHolder_ViewBinding(
      ActivityFlightLists.OnewayFlightListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageViewFlightLogo = Utils.findRequiredViewAsType(source, R.id.row_flight_list_imageview_photos, "field 'mImageViewFlightLogo'", ImageView.class);
    target.mImageViewFlightStopbar = Utils.findRequiredViewAsType(source, R.id.row_flight_list_imageview_stop_bar, "field 'mImageViewFlightStopbar'", ImageView.class);
    target.mTextViewFlightToCityName = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_to_city_name, "field 'mTextViewFlightToCityName'", TextView.class);
    target.mTextViewFlightAirlineName = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_name, "field 'mTextViewFlightAirlineName'", TextView.class);
    target.mTextViewFlightFromCityName = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_from_city, "field 'mTextViewFlightFromCityName'", TextView.class);
    target.mTextViewFlightDeaprtureTime = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_depart_time, "field 'mTextViewFlightDeaprtureTime'", TextView.class);
    target.mTextViewFlightArrivalTime = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_arrive_time, "field 'mTextViewFlightArrivalTime'", TextView.class);
    target.mTextViewFlightDuration = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_hours, "field 'mTextViewFlightDuration'", TextView.class);
    target.mTextViewFlightType = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_type_label, "field 'mTextViewFlightType'", TextView.class);
    target.mTextViewFlightTotalAmount = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_total_amount, "field 'mTextViewFlightTotalAmount'", TextView.class);
    target.mTextViewFlightArrivalDate = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_arrive_date, "field 'mTextViewFlightArrivalDate'", TextView.class);
    target.mTextViewFlightDepartureDate = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_flight_depart_date, "field 'mTextViewFlightDepartureDate'", TextView.class);
    // Cast to RelativeLayout rather than TextView, so the layout must put this id on a
    // RelativeLayout or a subclass, or the lookup throws.
    target.mRelativeLayoutMainTotalLayout = Utils.findRequiredViewAsType(source, R.id.row_flight_list_relativelayout_total, "field 'mRelativeLayoutMainTotalLayout'", RelativeLayout.class);
    target.mTextViewFlightCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_cancellation_policy, "field 'mTextViewFlightCancellationPolicy'", TextView.class);
    target.mTextViewFlightCoins = Utils.findRequiredViewAsType(source, R.id.row_flight_list_textview_coins_amount, "field 'mTextViewFlightCoins'", TextView.class);
  }

  /**
   * Must run at most once per binder: it copies and nulls target first so a repeat call throws
   * instead of clearing twice. It then drops every view reference the constructor set, so the
   * holder no longer points at the row's views. Subclasses that override it must call this
   * version.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightLists.OnewayFlightListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewFlightLogo = null;
    target.mImageViewFlightStopbar = null;
    target.mTextViewFlightToCityName = null;
    target.mTextViewFlightAirlineName = null;
    target.mTextViewFlightFromCityName = null;
    target.mTextViewFlightDeaprtureTime = null;
    target.mTextViewFlightArrivalTime = null;
    target.mTextViewFlightDuration = null;
    target.mTextViewFlightType = null;
    target.mTextViewFlightTotalAmount = null;
    target.mTextViewFlightArrivalDate = null;
    target.mTextViewFlightDepartureDate = null;
    target.mRelativeLayoutMainTotalLayout = null;
    target.mTextViewFlightCancellationPolicy = null;
    target.mTextViewFlightCoins = null;
  }
}
