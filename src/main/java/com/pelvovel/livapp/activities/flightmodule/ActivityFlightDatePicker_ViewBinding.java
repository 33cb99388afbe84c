/*
 * Finds the nine views of the flight date picker, including its calendar and the departure and
 * return date panels, by resource id and assigns them to the activity's fields. The one-argument
 * constructor searches from the window's decor view, and the two-argument form takes any root
 * view. unbind nulls the same nine fields, and it may run only once per binding.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import ru.cleverpumpkin.calendar.CalendarView;

@SuppressWarnings("ALL")
public class ActivityFlightDatePicker_ViewBinding implements Unbinder {
  /**
   * The bound activity; it is set to null on unbind, and a null value marks the bindings as
   * already released.
   */
  private ActivityFlightDatePicker target;

  @UiThread
  public ActivityFlightDatePicker_ViewBinding(ActivityFlightDatePicker target) {
    // The decor view covers the whole window, so this constructor can only work after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFlightDatePicker_ViewBinding(ActivityFlightDatePicker target, View source) {
    this.target = target;

    // A missing view or a view of the wrong class makes the lookup throw, naming the field given
    // in the quoted text.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mConstraintLayoutDepartureDate = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_constraint_select_checkin_date_holder, "field 'mConstraintLayoutDepartureDate'", ConstraintLayout.class);
    target.mTextViewDepartureDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_day_number, "field 'mTextViewDepartureDateDayNumber'", TextView.class);
    target.mTextViewDepartureDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_day, "field 'mTextViewDepartureDateDayName'", TextView.class);
    target.mTextViewDepartureDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_month_and_year, "field 'mTextViewDepartureDateMonthAndYear'", TextView.class);
    // The return-date panel found here is the one the activity makes clickable to switch into
    // range mode.
    target.mConstraintLayoutReturnDate = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_constraint_select_checkout_date_holder, "field 'mConstraintLayoutReturnDate'", ConstraintLayout.class);
    target.mTextViewReturnDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_day_number, "field 'mTextViewReturnDateDayNumber'", TextView.class);
    target.mTextViewReturnDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_day, "field 'mTextViewReturnDateDayName'", TextView.class);
    target.mTextViewReturnDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_month_and_year, "field 'mTextViewReturnDateMonthAndYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightDatePicker target = this.target;
    // A repeated unbind throws IllegalStateException instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before the fields are cleared, so this binding no longer
    // points at the activity.
    this.target = null;

    // Nulling each bound field leaves the activity holding no references to these views after
    // unbinding.
    target.mCalendarView = null;
    target.mConstraintLayoutDepartureDate = null;
    target.mTextViewDepartureDateDayNumber = null;
    target.mTextViewDepartureDateDayName = null;
    target.mTextViewDepartureDateMonthAndYear = null;
    target.mConstraintLayoutReturnDate = null;
    target.mTextViewReturnDateDayNumber = null;
    target.mTextViewReturnDateDayName = null;
    target.mTextViewReturnDateMonthAndYear = null;
  }
}
