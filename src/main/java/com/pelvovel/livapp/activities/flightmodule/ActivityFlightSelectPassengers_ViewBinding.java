/*
 * Connects ActivityFlightSelectPassengers to the views of its layout and releases them again,
 * using Butter Knife's Unbinder contract. The constructor looks up each view by its resource ID
 * under a root view and stores it straight into the activity's package-visible fields. It also
 * attaches a debounced click listener to the add-passenger button. unbind later sets every one of
 * those fields to null and detaches that listener, so the binding must be made after the layout is
 * inflated and undone at most once.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;
import io.apptik.widget.MultiSlider;

/**
 * One instance belongs to one activity. It is live from construction until unbind, and it keeps
 * only the target and the single clickable view it needs in order to undo its work.
 */
public class ActivityFlightSelectPassengers_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind uses a null value here to detect that the
   * bindings were already cleared.
   */
  private ActivityFlightSelectPassengers target;

  /**
   * The add-passenger button, kept only so that unbind can remove the click listener set on it.
   */
  private View view0;

  /**
   * Uses the window's decor view as the root, so IDs are searched across the whole window. The
   * activity must already have called setContentView, or the first required lookup fails.
   */
  @UiThread
  public ActivityFlightSelectPassengers_ViewBinding(ActivityFlightSelectPassengers target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Stores the target first, then fills each field in turn. The binding does not finish partway:
   * if any ID is missing under source or has a different view type, Utils throws, and the message
   * contains the quoted field description.
   */
  @UiThread
  public ActivityFlightSelectPassengers_ViewBinding(final ActivityFlightSelectPassengers target, View source) {
    this.target = target;

    // Untyped holder for the one view that gets a listener instead of a field.
    View view;
    // Each lookup checks that the view exists and casts it to the given class. For example, a
    // TextView placed at this ID would throw rather than fail later when the field is used.
    target.mRecyclerViewAdultsList = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_recyclerview_adults, "field 'mRecyclerViewAdultsList'", RecyclerView.class);
    target.mRecyclerViewChildrenList = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_recyclerview_children, "field 'mRecyclerViewChildrenList'", RecyclerView.class);
    target.mRecyclerViewInfantsList = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_recyclerview_infants, "field 'mRecyclerViewInfantsList'", RecyclerView.class);
    target.mTextViewFlightTimeAndNoOfPassenger = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_flight_time_no_of_passengers, "field 'mTextViewFlightTimeAndNoOfPassenger'", TextView.class);
    target.mCardViewAdultsMain = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_cardview_passenger_details_adults, "field 'mCardViewAdultsMain'", CardView.class);
    target.mCardViewChildrenMain = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_cardview_passenger_details_children, "field 'mCardViewChildrenMain'", CardView.class);
    target.mCardViewInfantsMain = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_cardview_passenger_details_infants, "field 'mCardViewInfantsMain'", CardView.class);
    target.mRecyclerViewSelectedChildren = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_recyclerview_selected_children, "field 'mRecyclerViewSelectedChildren'", RecyclerView.class);
    target.mRecyclerViewSelectedAdults = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_recyclerview_selected_adults, "field 'mRecyclerViewSelectedAdults'", RecyclerView.class);
    target.mRecyclerViewSelectedInfants = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_recyclerview_selected_infants, "field 'mRecyclerViewSelectedInfants'", RecyclerView.class);
    target.mTextViewPayableAmountTitle = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_flight_payable_amount_title, "field 'mTextViewPayableAmountTitle'", TextView.class);
    target.mTextViewPaybleAmount = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_payable_amount_tax, "field 'mTextViewPaybleAmount'", TextView.class);
    target.mTextViewSelectedSelectedFlightClass = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_class, "field 'mTextViewSelectedSelectedFlightClass'", TextView.class);
    target.mTextViewSelectedFlightPrice = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_flight_price, "field 'mTextViewSelectedFlightPrice'", TextView.class);
    target.mTextViewSelectedFlightTax = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_flight_tax, "field 'mTextViewSelectedFlightTax'", TextView.class);
    target.mTextViewSelectedAirlinesName = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_airlines_name, "field 'mTextViewSelectedAirlinesName'", TextView.class);
    target.mTextViewSelectedArrivalAirlinesName = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_arrival_airlines_name, "field 'mTextViewSelectedArrivalAirlinesName'", TextView.class);
    target.mTextViewSelectedExtraServicePrice = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_extra_service_price, "field 'mTextViewSelectedExtraServicePrice'", TextView.class);
    target.mTextViewAddNewChildren = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_add_new_children, "field 'mTextViewAddNewChildren'", TextView.class);
    target.mTextViewAddNewInfants = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_add_new_infants, "field 'mTextViewAddNewInfants'", TextView.class);
    target.mTextViewAddNewAdult = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_add_new_adult, "field 'mTextViewAddNewAdult'", TextView.class);
    target.mTextViewConfirmAndPay = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passengers_textview_confirm_and_pay, "field 'mTextViewConfirmAndPay'", TextView.class);
    // The layout's root container is bound like any other field, so the activity can reach it
    // directly.
    target.mRelativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_relative_main_layout, "field 'mRelativeLayoutMain'", RelativeLayout.class);
    target.mTextViewSelectedFlightTime = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_flight_time, "field 'mTextViewSelectedFlightTime'", TextView.class);
    target.mTextViewFlightAirportCodes = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_airport_codes, "field 'mTextViewFlightAirportCodes'", TextView.class);
    target.mTextViewFlightCityNames = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_city_names, "field 'mTextViewFlightCityNames'", TextView.class);
    target.mTextViewErrorBackToList = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passengers_textview_back_to_list, "field 'mTextViewErrorBackToList'", TextView.class);
    target.mRelativeAirlinesName = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_relative_selected_airlines_name, "field 'mRelativeAirlinesName'", RelativeLayout.class);
    target.mRelativeArrivalAirlinesName = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_relative_selected_arrival_airlines_name, "field 'mRelativeArrivalAirlinesName'", RelativeLayout.class);
    target.mTextViewSelectedArrivalFlightTime = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_arrival_flight_time, "field 'mTextViewSelectedArrivalFlightTime'", TextView.class);
    target.mTextViewExtraServiceInfo = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_extra_service_info, "field 'mTextViewExtraServiceInfo'", TextView.class);
    target.mRelativeLayoutExtraServices = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_relative_extra_service_price_main, "field 'mRelativeLayoutExtraServices'", RelativeLayout.class);
    target.mTextViewSelectedFlightTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_flight_total_price, "field 'mTextViewSelectedFlightTotalPrice'", TextView.class);
    // The error panel and its back-to-list text are bound here too. This means the layout must
    // always include them, even when no error is shown.
    target.mRelativeLayoutErrorMessage = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passengers_relative_error_message, "field 'mRelativeLayoutErrorMessage'", RelativeLayout.class);
    target.mRelativeLayoutCoinsValuesMain = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passengers_relative_hotel_coins_values_main, "field 'mRelativeLayoutCoinsValuesMain'", RelativeLayout.class);
    target.mRelativeLayoutUsedFlightCoinsMain = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passengers_relative_used_coins_main, "field 'mRelativeLayoutUsedFlightCoinsMain'", RelativeLayout.class);
    // The coins slider is a MultiSlider from the io.apptik widget library. The lookup casts it to
    // that class, so a plain SeekBar at this ID would throw.
    target.mMultiSliderCoins = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passengers_hotel_coins_seek_bar, "field 'mMultiSliderCoins'", MultiSlider.class);
    target.mTextViewMinCoinValue = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passengers_textview_coins_min_value, "field 'mTextViewMinCoinValue'", TextView.class);
    target.mTextViewMaxCoinValue = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passengers_textview_coins_max_value, "field 'mTextViewMaxCoinValue'", TextView.class);
    target.mTextViewCoinsTitle = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_flight_coin_title, "field 'mTextViewCoinsTitle'", TextView.class);
    target.mTextViewCoins = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_textview_selected_flight_coin, "field 'mTextViewCoins'", TextView.class);
    target.mRelativeCoins = Utils.findRequiredViewAsType(source, R.id.activity_flight_relative_coins, "field 'mRelativeCoins'", RelativeLayout.class);
    target.mLinearApplyCoins = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_passenger_linear_coins, "field 'mLinearApplyCoins'", LinearLayout.class);
    // Looked up without a type cast because only its click matters. The description string names
    // the target method so that a lookup failure points to it.
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_btn_add_new_passenger, "method 'GoToAddNewPassenger'");
    // Saved so that unbind can detach the listener. The constructor never returns without this
    // being set, so unbind can use it without a null check.
    view0 = view;
    // Butter Knife's debouncing listener ignores further clicks on debounced views until the main
    // thread posts again. A quick double tap therefore calls GoToAddNewPassenger once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the final constructor parameter rather than this.target, so the call does not
        // depend on the field. unbind removes this listener, which stops clicks after the bindings
        // are cleared.
        target.GoToAddNewPassenger();
      }
    });
  }

  /**
   * Undoes the constructor's work. Subclasses that override it must call super because of
   * CallSuper, or the fields stay bound.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so that the field can be cleared before the views are released.
    ActivityFlightSelectPassengers target = this.target;
    // A second call, or a call after a failed clear, throws instead of acting silently a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call to unbind throws even if releasing the fields below fails
    // partway.
    this.target = null;

    // Every field set in the constructor is set back to null, in the same order. After this the
    // activity holds no views through this binding, and any field set later must be nulled here as
    // well.
    target.mRecyclerViewAdultsList = null;
    target.mRecyclerViewChildrenList = null;
    target.mRecyclerViewInfantsList = null;
    target.mTextViewFlightTimeAndNoOfPassenger = null;
    target.mCardViewAdultsMain = null;
    target.mCardViewChildrenMain = null;
    target.mCardViewInfantsMain = null;
    target.mRecyclerViewSelectedChildren = null;
    target.mRecyclerViewSelectedAdults = null;
    target.mRecyclerViewSelectedInfants = null;
    target.mTextViewPayableAmountTitle = null;
    target.mTextViewPaybleAmount = null;
    target.mTextViewSelectedSelectedFlightClass = null;
    target.mTextViewSelectedFlightPrice = null;
    target.mTextViewSelectedFlightTax = null;
    target.mTextViewSelectedAirlinesName = null;
    target.mTextViewSelectedArrivalAirlinesName = null;
    target.mTextViewSelectedExtraServicePrice = null;
    target.mTextViewAddNewChildren = null;
    target.mTextViewAddNewInfants = null;
    target.mTextViewAddNewAdult = null;
    target.mTextViewConfirmAndPay = null;
    target.mRelativeLayoutMain = null;
    target.mTextViewSelectedFlightTime = null;
    target.mTextViewFlightAirportCodes = null;
    target.mTextViewFlightCityNames = null;
    target.mTextViewErrorBackToList = null;
    target.mRelativeAirlinesName = null;
    target.mRelativeArrivalAirlinesName = null;
    target.mTextViewSelectedArrivalFlightTime = null;
    target.mTextViewExtraServiceInfo = null;
    target.mRelativeLayoutExtraServices = null;
    target.mTextViewSelectedFlightTotalPrice = null;
    target.mRelativeLayoutErrorMessage = null;
    target.mRelativeLayoutCoinsValuesMain = null;
    target.mRelativeLayoutUsedFlightCoinsMain = null;
    target.mMultiSliderCoins = null;
    target.mTextViewMinCoinValue = null;
    target.mTextViewMaxCoinValue = null;
    target.mTextViewCoinsTitle = null;
    target.mTextViewCoins = null;
    target.mRelativeCoins = null;
    target.mLinearApplyCoins = null;

    // Detaching the listener drops the anonymous class's reference to the activity, so the button
    // no longer keeps the activity reachable. After this, clicks reach nothing.
    view0.setOnClickListener(null);
    view0 = null;
  }
}
