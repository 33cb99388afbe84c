/*
 * Fills the date picker activity's calendar and date text fields from its view hierarchy and
 * clears them again on unbind. ActivityCarDatePicker calls ButterKnife.bind(this) right after
 * setContentView(R.layout.activity_flight_date_picker) in onCreate, so the ids below are present
 * when the lookups search the decor view. unbind() can succeed only once, after which the fields
 * are null.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import ru.cleverpumpkin.calendar.CalendarView;

public class ActivityCarDatePicker_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(); that null state is what makes a repeated unbind() throw.
     */
    private ActivityCarDatePicker target;

    @UiThread
    public ActivityCarDatePicker_ViewBinding(ActivityCarDatePicker target) {
        // Searches the whole window, so it works only once the activity's content view holds these
        // ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityCarDatePicker_ViewBinding(ActivityCarDatePicker target, View source) {
        this.target = target;

        // The cast is checked, so this view must be a CalendarView from the calendar library. A
        // missing id or a view of another class fails here, with the quoted field name in the
        // message.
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
        ActivityCarDatePicker target = this.target;
        // Reached on a repeated unbind(), since the first call already cleared this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clears all nine fields the constructor set, so the activity no longer holds references
        // to these views.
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
