/*
 * Connects the date-picker activity's calendar view and its eight date-panel text views to the
 * layout, and clears them again. The one-argument constructor searches under the activity window's
 * decor view. The two-argument constructor accepts any root view and assigns each field through
 * Utils.findRequiredViewAsType, which checks that the id exists and the view has the expected
 * type. unbind can run only once: it drops the target and then nulls the nine fields set here.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import ru.cleverpumpkin.calendar.CalendarView;

public class ActivityActivityDatePicker_ViewBinding implements Unbinder {
  private ActivityActivityDatePicker target;

  @UiThread
  public ActivityActivityDatePicker_ViewBinding(ActivityActivityDatePicker target) {
    // Using the window's root view means each id is searched across the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityActivityDatePicker_ViewBinding(ActivityActivityDatePicker target, View source) {
    this.target = target;

    // The field names differ from their ids: the check-in ids fill the departure fields and the
    // check-out ids fill the return fields. A missing or retyped id throws here, with a message
    // naming the field.
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_calendar_view, "field 'mCalendarView'", CalendarView.class);
    target.mTextViewCheckInLabel = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_label, "field 'mTextViewCheckInLabel'", TextView.class);
    target.mTextViewDepartureDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_day_number, "field 'mTextViewDepartureDateDayNumber'", TextView.class);
    target.mTextViewDepartureDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_day, "field 'mTextViewDepartureDateDayName'", TextView.class);
    target.mTextViewDepartureDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkin_date_month_and_year, "field 'mTextViewDepartureDateMonthAndYear'", TextView.class);
    target.mTextViewCheckOutLabel = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_label, "field 'mTextViewCheckOutLabel'", TextView.class);
    target.mTextViewReturnDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_day_number, "field 'mTextViewReturnDateDayNumber'", TextView.class);
    target.mTextViewReturnDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_day, "field 'mTextViewReturnDateDayName'", TextView.class);
    target.mTextViewReturnDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_flight_date_picker_textview_checkout_date_month_and_year, "field 'mTextViewReturnDateMonthAndYear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivityDatePicker target = this.target;
    // A repeated unbind throws. This works because this.target is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCalendarView = null;
    target.mTextViewCheckInLabel = null;
    target.mTextViewDepartureDateDayNumber = null;
    target.mTextViewDepartureDateDayName = null;
    target.mTextViewDepartureDateMonthAndYear = null;
    target.mTextViewCheckOutLabel = null;
    target.mTextViewReturnDateDayNumber = null;
    target.mTextViewReturnDateDayName = null;
    target.mTextViewReturnDateMonthAndYear = null;
  }
}
