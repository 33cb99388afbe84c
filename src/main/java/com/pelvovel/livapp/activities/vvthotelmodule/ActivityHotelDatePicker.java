/*
 * The picker keeps check-in and check-out in two Calendar fields, fills them from the extras or
 * defaults, shows them through PutDefaultDates and preselects them on the calendar through
 * getMultiDates. Calendar taps go through a two-step state in isDoubleDateSelected and copy the
 * calendar's chosen days into the fields with setDay and setNextDay, which touch only year, month
 * and day. Done compares the two days through dayStart and returns them only when check-out falls
 * on a later day; otherwise it shows a toast and stays open. The back arrow leaves without setting
 * a result.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.cleverpumpkin.calendar.CalendarDate;
import ru.cleverpumpkin.calendar.CalendarView;

/**
 * Check-in and check-out picker of the hotel search, on a range calendar. It takes and returns
 * both dates as the Calendar extras "mCalendarSelectedPickupDate" (check-in) and
 * "mCalendarSelectedDropoffDate" (check-out); the time of day of each is kept.
 */
public class ActivityHotelDatePicker extends HotelBaseActivity {

    @BindView(R.id.activity_flight_date_picker_calendar_view)
    CalendarView mCalendarView;
    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_label)
    TextView mTextViewCheckInLabel;
    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_day_number)
    TextView mTextViewCheckInDateDayNumber;
    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_day)
    TextView mTextViewCheckInDateDayName;
    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_month_and_year)
    TextView mTextViewCheckInDateMonthAndYear;
    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_label)
    TextView mTextViewCheckOutLabel;
    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_day_number)
    TextView mTextViewCheckOutDateDayNumber;
    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_day)
    TextView mTextViewCheckOutDateDayName;
    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_month_and_year)
    TextView mTextViewCheckOutDateMonthAndYear;

    /**
     * Result code of the picker; ActivityHotelSearch reads the extras whatever the code.
     */
    public static final int RESULT_HOTEL_DATES = 12;

    /**
     * Both start as now; when both extras arrive, they are replaced by the calendars from the
     * intent.
     */
    public Calendar mCalendarSelectedCheckInDate = Calendar.getInstance();
    public Calendar mCalendarSelectedCheckOutDate = Calendar.getInstance();
    /**
     * True after the first tap of a range, meaning the next tap sets check-out.
     */
    public boolean isDoubleDateSelected = false;

    /**
     * Formatting gives four comma-separated parts: day name, two-digit day, short month name,
     * four-digit year; PutDefaultDates picks them apart by index.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("EEEE,dd,MMM,yyyy", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_date_picker);
        ButterKnife.bind(this);
        initToolbar();

        mTextViewRight.setVisibility(View.VISIBLE);
        mTextViewRight.setText(getResources().getString(R.string.text_date_picker_done));
        mTextViewTitle.setText(getResources().getString(R.string.text_date_picker_title));
        mTextViewCheckInLabel.setText(getResources().getString(R.string.text_search_from));
        mTextViewCheckOutLabel.setText(getResources().getString(R.string.text_search_to));

        // The search screen always sends both dates; without them the defaults stay (today and
        // today + 1 day).
        mCalendarSelectedCheckOutDate.add(Calendar.DAY_OF_MONTH, 1);
        // Both extras must be present; if only one is, both are ignored and the defaults stay.
        if (getIntent() != null && getIntent().getSerializableExtra("mCalendarSelectedPickupDate") != null
                && getIntent().getSerializableExtra("mCalendarSelectedDropoffDate") != null) {
            mCalendarSelectedCheckInDate = (Calendar) getIntent().getSerializableExtra("mCalendarSelectedPickupDate");
            mCalendarSelectedCheckOutDate = (Calendar) getIntent().getSerializableExtra("mCalendarSelectedDropoffDate");
        }
        // Fills the labels before the calendar is set up, so they show the incoming or default
        // dates straight away.
        PutDefaultDates();

        // throttleFirst lets through only the first tap in each 1000 ms window, so a double tap on
        // Done runs the check once.
        RxView.clicks(mTextViewRight).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                // A stay needs at least one night: check-out on a later day than check-in.
                if (dayStart(mCalendarSelectedCheckInDate) < dayStart(mCalendarSelectedCheckOutDate)) {
                    Intent intent = new Intent();
                    intent.putExtra("mCalendarSelectedPickupDate", mCalendarSelectedCheckInDate);
                    intent.putExtra("mCalendarSelectedDropoffDate", mCalendarSelectedCheckOutDate);
                    // Returns result code 12 with both calendars under the same extra names the
                    // picker was started with.
                    setResult(RESULT_HOTEL_DATES, intent);
                    finish();
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.return_date_error_msg), Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // First tap sets check-in (check-out moves to the next day), the next tap sets check-out.
        mCalendarView.setOnDateClickListener(new Function1<CalendarDate, Unit>() {
            @Override
            public Unit invoke(CalendarDate selectedDate) {
                // The calendar's selection after this tap; an empty list changes nothing, and the
                // labels and state stay as they were.
                List<CalendarDate> mListSelectedDates = mCalendarView.getSelectedDates();
                if (mListSelectedDates.size() == 0) {
                    return null;
                }
                if (isDoubleDateSelected) {
                    // More than one selected day is taken as a range: its first day is check-in
                    // and its last is check-out.
                    if (mListSelectedDates.size() > 1) {
                        setDay(mCalendarSelectedCheckInDate, mListSelectedDates.get(0));
                        setDay(mCalendarSelectedCheckOutDate, mListSelectedDates.get(mListSelectedDates.size() - 1));
                    } else {
                        // The same day tapped twice: a one-night stay from that day.
                        setDay(mCalendarSelectedCheckInDate, mListSelectedDates.get(0));
                        setNextDay();
                    }
                    // Back to the first-tap state, so the next tap starts a new range.
                    isDoubleDateSelected = false;
                } else {
                    // First tap: only the first selected day is used, and check-out follows one
                    // day later.
                    setDay(mCalendarSelectedCheckInDate, mListSelectedDates.get(0));
                    setNextDay();
                    isDoubleDateSelected = true;
                }
                // The labels are redrawn after every handled tap, whichever branch ran.
                PutDefaultDates();
                return null;
            }
        });

        // RANGE selection is what lets getSelectedDates return several days, whose first and last
        // the click listener reads; the preselected range comes from getMultiDates.
        mCalendarView.setupCalendar(getCurrentDate(), getCurrentDate(), getMaxDate(), CalendarView.SelectionMode.RANGE, getMultiDates(), 1, true);
        mCalendarView.moveToDate(mCalendarView.getSelectedDate());
    }

    /**
     * Only year, month and day are copied, so the time of day already in the Calendar is kept.
     */
    private void setDay(Calendar mCalendar, CalendarDate mCalendarDate) {
        mCalendar.set(Calendar.YEAR, mCalendarDate.getYear());
        mCalendar.set(Calendar.MONTH, mCalendarDate.getMonth());
        mCalendar.set(Calendar.DAY_OF_MONTH, mCalendarDate.getDayOfMonth());
    }

    /**
     * Check-out on the day after check-in, keeping the check-out time of day.
     */
    private void setNextDay() {
        // The clone keeps check-in unchanged, and add rolls over month and year: check-in on the
        // last day of a month gives check-out on the 1st of the next month.
        Calendar mCalendarNextDay = (Calendar) mCalendarSelectedCheckInDate.clone();
        mCalendarNextDay.add(Calendar.DAY_OF_MONTH, 1);
        mCalendarSelectedCheckOutDate.set(Calendar.YEAR, mCalendarNextDay.get(Calendar.YEAR));
        mCalendarSelectedCheckOutDate.set(Calendar.MONTH, mCalendarNextDay.get(Calendar.MONTH));
        mCalendarSelectedCheckOutDate.set(Calendar.DAY_OF_MONTH, mCalendarNextDay.get(Calendar.DAY_OF_MONTH));
    }

    private long dayStart(Calendar mCalendar) {
        // Cloned so the caller's Calendar keeps its time; the result is midnight of that day in
        // the Calendar's own time zone, so comparisons ignore the time of day.
        Calendar mCalendarDay = (Calendar) mCalendar.clone();
        mCalendarDay.set(Calendar.HOUR_OF_DAY, 0);
        mCalendarDay.set(Calendar.MINUTE, 0);
        mCalendarDay.set(Calendar.SECOND, 0);
        mCalendarDay.set(Calendar.MILLISECOND, 0);
        return mCalendarDay.getTimeInMillis();
    }

    /**
     * First selectable day: today. The search screen's default check-in is 21 days ahead.
     */
    public CalendarDate getCurrentDate() {
        return new CalendarDate(Calendar.getInstance().getTime());
    }

    public CalendarDate getMaxDate() {
        // The last selectable day is 100 years from now.
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, 100);
        return new CalendarDate(max.getTime());
    }

    /**
     * Shows day number, day name and "month, year" of both dates.
     */
    public void PutDefaultDates() {
        // Example: parts [day name, day, month, year] put the day number, the day name, and
        // "month, year" in three labels.
        String[] mStringCheckIn = mSimpleDateFormatPrint.format(mCalendarSelectedCheckInDate.getTime()).split(",");
        mTextViewCheckInDateDayNumber.setText(mStringCheckIn[1]);
        mTextViewCheckInDateDayName.setText(mStringCheckIn[0]);
        mTextViewCheckInDateMonthAndYear.setText(mStringCheckIn[2] + ", " + mStringCheckIn[3]);

        String[] mStringCheckOut = mSimpleDateFormatPrint.format(mCalendarSelectedCheckOutDate.getTime()).split(",");
        mTextViewCheckOutDateDayNumber.setText(mStringCheckOut[1]);
        mTextViewCheckOutDateDayName.setText(mStringCheckOut[0]);
        mTextViewCheckOutDateMonthAndYear.setText(mStringCheckOut[2] + ", " + mStringCheckOut[3]);
    }

    /**
     * Check-in then check-out, the preselected range.
     */
    public List<CalendarDate> getMultiDates() {
        List<CalendarDate> mListSelectedDates = new ArrayList<>();
        // Check-in first, check-out second, both with their full time of day.
        mListSelectedDates.add(new CalendarDate(mCalendarSelectedCheckInDate.getTime()));
        mListSelectedDates.add(new CalendarDate(mCalendarSelectedCheckOutDate.getTime()));
        return mListSelectedDates;
    }
}
