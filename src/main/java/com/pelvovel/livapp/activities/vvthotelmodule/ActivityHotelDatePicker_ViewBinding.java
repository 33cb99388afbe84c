/*
 * Connects ActivityHotelDatePicker's nine view fields to the views with the matching ids and
 * clears them again. The constructors look each view up under a root view and assign it to the
 * activity's field. unbind nulls every field and can run only once; a second call throws. The
 * activity's content view has to be set before binding, as the one-argument constructor searches
 * the window's decor view.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;
import ru.cleverpumpkin.calendar.CalendarView;

public class ActivityHotelDatePicker_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which clears it to mark the binding as used.
   */
  private ActivityHotelDatePicker target;

  @UiThread
  public ActivityHotelDatePicker_ViewBinding(ActivityHotelDatePicker target) {
    // Uses the window's decor view as the search root, so setContentView must run first, as it
    // does in the picker's onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelDatePicker_ViewBinding(final ActivityHotelDatePicker target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view is of another type, with
    // the quoted field description in the message.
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
    ActivityHotelDatePicker target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the binding no longer holds the activity while
    // its view fields are nulled.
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
