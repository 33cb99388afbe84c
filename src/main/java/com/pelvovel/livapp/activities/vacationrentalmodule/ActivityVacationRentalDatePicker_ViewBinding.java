/*
 * Fills the nine @BindView fields of ActivityVacationRentalDatePicker by looking up each id under
 * a root view, and unbind sets them back to null. One binding instance serves one target and can
 * be unbound only once.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import ru.cleverpumpkin.calendar.CalendarView;

public class ActivityVacationRentalDatePicker_ViewBinding implements Unbinder {
  private ActivityVacationRentalDatePicker target;

  /**
   * Uses the activity window's decor view as the root, so lookups only find views once the content
   * is set; in onCreate, ButterKnife.bind(this) runs right after setContentView for that reason.
   */
  @UiThread
  public ActivityVacationRentalDatePicker_ViewBinding(ActivityVacationRentalDatePicker target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalDatePicker_ViewBinding(ActivityVacationRentalDatePicker target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException quoting the field description when the
    // id is absent or the view is not of the given class, so every id here must exist in the
    // layout with a matching view type.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mTextViewCheckInLabel = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_label, "field 'mTextViewCheckInLabel'", TextView.class);
    target.mTextViewCheckInDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_day_number, "field 'mTextViewCheckInDateDayNumber'", TextView.class);
    target.mTextViewCheckInDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_day, "field 'mTextViewCheckInDateDayName'", TextView.class);
    target.mTextViewCheckInDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_month_and_year, "field 'mTextViewCheckInDateMonthAndYear'", TextView.class);
    target.mTextViewCheckOutLabel = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_label, "field 'mTextViewCheckOutLabel'", TextView.class);
    target.mTextViewCheckOutDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_day_number, "field 'mTextViewCheckOutDateDayNumber'", TextView.class);
    target.mTextViewCheckOutDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_day, "field 'mTextViewCheckOutDateDayName'", TextView.class);
    target.mTextViewCheckOutDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_month_and_year, "field 'mTextViewCheckOutDateMonthAndYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalDatePicker target = this.target;
    // Reading target and clearing this.target before the fields are nulled makes a second unbind
    // throw instead of repeating the work; afterwards the activity code that reads these fields
    // sees null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mTextViewCheckInLabel = null;
    target.mTextViewCheckInDateDayNumber = null;
    target.mTextViewCheckInDateDayName = null;
    target.mTextViewCheckInDateMonthAndYear = null;
    target.mTextViewCheckOutLabel = null;
    target.mTextViewCheckOutDateDayNumber = null;
    target.mTextViewCheckOutDateDayName = null;
    target.mTextViewCheckOutDateMonthAndYear = null;
  }
}
