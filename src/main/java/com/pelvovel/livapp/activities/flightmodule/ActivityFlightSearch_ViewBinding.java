/*
 * Connects the flight search screen's layout views to fields of an ActivityFlightSearch and sends
 * clicks on the one-way and return tabs to its OnewaySearchClick and ReturnSearchClick methods.
 * Construction looks up each view by id inside a root view, checks it against the field's type and
 * stores it on the target. unbind later clears those fields and detaches both click listeners. The
 * two tab views are also kept in this object's own fields, because unbind needs them after it has
 * released the target. The binding has to be built after the layout is inflated, and it can be
 * unbound at most once.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.pelvovel.livapp.R;

public class ActivityFlightSearch_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, so null also marks a
   * binding that has already been cleared.
   */
  private ActivityFlightSearch target;

  /**
   * Held only so unbind can remove the click listener placed on the one-way tab.
   */
  private View onewaySearchView;

  private View returnSearchView;

  @UiThread
  public ActivityFlightSearch_ViewBinding(ActivityFlightSearch target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFlightSearch_ViewBinding(final ActivityFlightSearch target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is not
    // found under source. A missing layout element therefore fails at bind time rather than as a
    // later NullPointerException.
    view = Utils.findRequiredView(source, R.id.activity_flight_search_textview_oneway_search, "field 'mTextViewRegularOnewaySearch' and method 'OnewaySearchClick'");
    // castView checks the found view against TextView and throws if it is a different kind of
    // widget.
    target.mTextViewRegularOnewaySearch = Utils.castView(view, R.id.activity_flight_search_textview_oneway_search, "field 'mTextViewRegularOnewaySearch'", TextView.class);
    onewaySearchView = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls OnewaySearchClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnewaySearchClick();
      }
    });
    // Follows the same steps as the one-way tab: bind the field, keep the view for unbind, and
    // forward clicks to ReturnSearchClick.
    view = Utils.findRequiredView(source, R.id.activity_flight_search_textview_return_search, "field 'mTextViewRegularReturnSearch' and method 'ReturnSearchClick'");
    target.mTextViewRegularReturnSearch = Utils.castView(view, R.id.activity_flight_search_textview_return_search, "field 'mTextViewRegularReturnSearch'", TextView.class);
    returnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.ReturnSearchClick();
      }
    });
    // These two selectors are stored as plain View, so no cast is needed. The lookups after them
    // use findRequiredViewAsType, which does the find and the type check in one call.
    target.mViewOneWay = Utils.findRequiredView(source, R.id.activity_flight_search_textview_oneway_search_selector, "field 'mViewOneWay'");
    target.mViewRountTrip = Utils.findRequiredView(source, R.id.activity_flight_search_textview_return_search_selector, "field 'mViewRountTrip'");
    target.mTextViewFromCity = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_departing_city_name_and_code, "field 'mTextViewFromCity'", TextView.class);
    target.mTextViewFromCityAirportName = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_departing_city_airport_name, "field 'mTextViewFromCityAirportName'", TextView.class);
    target.mTextViewToCity = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_search_arriving_city_name_and_code, "field 'mTextViewToCity'", TextView.class);
    target.mTextViewToCityAirportName = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_search_arriving_city_airport_name, "field 'mTextViewToCityAirportName'", TextView.class);
    target.mTextViewFromCityDateDayInNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_depature_date_day_number, "field 'mTextViewFromCityDateDayInNumber'", TextView.class);
    target.mTextViewFromCityDateDay = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_depature_date_day, "field 'mTextViewFromCityDateDay'", TextView.class);
    target.mTextViewFromCityDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_depature_date_month_and_year, "field 'mTextViewFromCityDateMonthAndYear'", TextView.class);
    target.mTextViewToCityDateDayInNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_arrival_date_day_number, "field 'mTextViewToCityDateDayInNumber'", TextView.class);
    target.mTextViewToCityDateDay = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_arrival_date_day, "field 'mTextViewToCityDateDay'", TextView.class);
    target.mTextViewToCityDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_arrival_date_month_and_year, "field 'mTextViewToCityDateMonthAndYear'", TextView.class);
    target.mTextViewPassengerCount = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_textview_passenger_count, "field 'mTextViewPassengerCount'", TextView.class);
    target.mTextViewSelectedClass = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_textview_selected_class, "field 'mTextViewSelectedClass'", TextView.class);
    target.mTextViewSeachFlights = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_textview_search_flight, "field 'mTextViewSeachFlights'", TextView.class);
    target.mConstraintLayoutDepartingDate = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_depature_date_holder, "field 'mConstraintLayoutDepartingDate'", ConstraintLayout.class);
    target.mConstraintLayoutReturnDate = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_arrival_date_holder, "field 'mConstraintLayoutReturnDate'", ConstraintLayout.class);
    target.mLinearLayoutClassMain = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_linear_select_passenger_and_class, "field 'mLinearLayoutClassMain'", LinearLayout.class);
    target.mRelativeLayoutDepatureCity = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_relative_departure_city, "field 'mRelativeLayoutDepatureCity'", RelativeLayout.class);
    target.mRelativeLayoutArrivalCity = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_relative_arrival_city, "field 'mRelativeLayoutArrivalCity'", RelativeLayout.class);
    target.mCheckBoxNonstopFlight = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_checkbox_nonstop_flight, "field 'mCheckBoxNonstopFlight'", CheckBox.class);
    target.mFloatingActionButtonSwitchCities = Utils.findRequiredViewAsType(source, R.id.activity_flight_search_floating_button_switch_city, "field 'mFloatingActionButtonSwitchCities'", FloatingActionButton.class);
  }

  /**
   * Clears every field set by the constructor so the activity no longer refers to its views. A
   * second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightSearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means any later call is rejected by the check above.
    this.target = null;

    target.mTextViewRegularOnewaySearch = null;
    target.mTextViewRegularReturnSearch = null;
    target.mViewOneWay = null;
    target.mViewRountTrip = null;
    target.mTextViewFromCity = null;
    target.mTextViewFromCityAirportName = null;
    target.mTextViewToCity = null;
    target.mTextViewToCityAirportName = null;
    target.mTextViewFromCityDateDayInNumber = null;
    target.mTextViewFromCityDateDay = null;
    target.mTextViewFromCityDateMonthAndYear = null;
    target.mTextViewToCityDateDayInNumber = null;
    target.mTextViewToCityDateDay = null;
    target.mTextViewToCityDateMonthAndYear = null;
    target.mTextViewPassengerCount = null;
    target.mTextViewSelectedClass = null;
    target.mTextViewSeachFlights = null;
    target.mConstraintLayoutDepartingDate = null;
    target.mConstraintLayoutReturnDate = null;
    target.mLinearLayoutClassMain = null;
    target.mRelativeLayoutDepatureCity = null;
    target.mRelativeLayoutArrivalCity = null;
    target.mCheckBoxNonstopFlight = null;
    target.mFloatingActionButtonSwitchCities = null;

    // Each anonymous listener captures target, so leaving it attached would keep the activity
    // reachable through the view. Nulling the field afterwards releases the view from this binding
    // as well.
    onewaySearchView.setOnClickListener(null);
    onewaySearchView = null;
    returnSearchView.setOnClickListener(null);
    returnSearchView = null;
  }
}
