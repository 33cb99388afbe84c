/*
 * Lets the user pick a departure date, or a departure and return date pair, on a calendar, and
 * hands them back to the caller. onCreate takes the one-way flag and both Calendar values from the
 * intent extras and sets up the calendar in single or range mode. The date-click listener then
 * writes the chosen dates into mCalendarDepartingDate and mCalendarReturnDate and redraws the
 * header through PutDefaultDates. The Done text returns all three values with result code 3 and
 * finishes, and tapping the return-date panel switches to round-trip range mode. Both Calendar
 * fields are shared by the listener, the header, the result and the preselection lists, so they
 * must be set before the calendar is set up.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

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

import ru.cleverpumpkin.calendar.CalendarDate;
import ru.cleverpumpkin.calendar.CalendarView;

public class ActivityFlightDatePicker extends FlightBaseActivity {
    /**
     * Departure and return dates shared by every method here; replaced by the caller's values when
     * extras are present.
     */
    public Calendar mCalendarDepartingDate = Calendar.getInstance();
    public Calendar mCalendarReturnDate = Calendar.getInstance();
    /**
     * isOneWaySelected picks single or range selection; isDoubleDateSelected is true only between
     * the first and second tap of a range.
     */
    public boolean isOneWaySelected = false, isDoubleDateSelected = false;
    /**
     * Commas in the pattern let PutDefaultDates split the text into day name, day of month, short
     * month and year.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("EEEE,dd,MMM,yyyy", Locale.getDefault());
    @BindView(R.id.activity_flight_date_picker_calendar_view)
    CalendarView mCalendarView;
    @BindView(R.id.activity_flight_date_picker_constraint_select_checkin_date_holder)
    ConstraintLayout mConstraintLayoutDepartureDate;
    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_day_number)
    TextView mTextViewDepartureDateDayNumber;
    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_day)
    TextView mTextViewDepartureDateDayName;
    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_month_and_year)
    TextView mTextViewDepartureDateMonthAndYear;
    @BindView(R.id.activity_flight_date_picker_constraint_select_checkout_date_holder)
    ConstraintLayout mConstraintLayoutReturnDate;
    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_day_number)
    TextView mTextViewReturnDateDayNumber;
    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_day)
    TextView mTextViewReturnDateDayName;
    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_month_and_year)
    TextView mTextViewReturnDateMonthAndYear;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_date_picker);
        // Binding must follow setContentView so the bound views exist in the layout.
        ButterKnife.bind(this);
        // mTextViewRight, mTextViewTitle and mImageViewLeft used below are inherited from
        // FlightBaseActivity.
        initToolbar();
        mTextViewRight.setVisibility(View.VISIBLE);
        mTextViewRight.setText(getResources().getString(R.string.text_date_picker_done));
        mTextViewTitle.setText(getResources().getString(R.string.text_date_picker_title));
        // The extras are read before setupCalendar below, because getSingleDates and getMultiDates
        // preselect from these two fields.
        if (getIntent().getExtras() != null) {
            isOneWaySelected = getIntent().getExtras().getBoolean("isOneWaySelected");
            mCalendarDepartingDate = (Calendar) getIntent().getSerializableExtra("mCalendarDepartingDate");
            mCalendarReturnDate = (Calendar) getIntent().getSerializableExtra("mCalendarReturnDate");
            checkTabSelection();
            PutDefaultDates();
        }
        // throttleFirst passes only the first click in each 1000 ms window, so a quick double tap
        // cannot send the result twice.
        RxView.clicks(mTextViewRight).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent();
                intent.putExtra("isOneWaySelected", isOneWaySelected);
                intent.putExtra("mCalendarDepartingDate", mCalendarDepartingDate);
                intent.putExtra("mCalendarReturnDate", mCalendarReturnDate);
                // The result uses the same extra keys that onCreate reads, with result code 3, so
                // the caller reads it back under those names.
                setResult(3, intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // The back icon uses the same one-second throttle before calling onBackPressed.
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
        // The listener reads the selection from the calendar view rather than from the tapped
        // calendarDate argument.
        mCalendarView.setOnDateClickListener(calendarDate -> {
            if (isOneWaySelected) {
                // With no date selected, Done is hidden so no result can be returned.
                if (mCalendarView.getSelectedDate() == null) {
                    mTextViewRight.setVisibility(View.GONE);
                } else {
                    mCalendarDepartingDate.setTimeInMillis(mCalendarView.getSelectedDate().getTimeInMillis());
                    // In one-way mode the return date is kept seven days after departure, so
                    // switching to round trip preselects a one-week range.
                    mCalendarReturnDate.setTimeInMillis(mCalendarDepartingDate.getTimeInMillis());
                    mCalendarReturnDate.add(Calendar.DATE, 7);
                    PutDefaultDates();
                    mTextViewRight.setVisibility(View.VISIBLE);
                }
            } else {
                // A range takes two taps: the first sets departure, the second completes the range
                if (isDoubleDateSelected) {
                    // The first and last selected entries are the range ends.
                    mCalendarDepartingDate.setTimeInMillis(mCalendarView.getSelectedDates().get(0).getTimeInMillis());
                    mCalendarReturnDate.setTimeInMillis(mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getTimeInMillis());
                    isDoubleDateSelected = false;
                    mTextViewRight.setVisibility(View.VISIBLE);
                    PutDefaultDates();
                } else {
                    // On the first tap of a range, Done is hidden until a second tap completes it.
                    mTextViewRight.setVisibility(View.GONE);
                    mTextViewReturnDateDayNumber.setText("");
                    mTextViewReturnDateDayName.setText("");
                    mTextViewReturnDateMonthAndYear.setText("");
                    isDoubleDateSelected = true;
                    mCalendarDepartingDate.setTimeInMillis(mCalendarView.getSelectedDates().get(0).getTimeInMillis());
                    PutDefaultDates();
                }
            }
            // The listener has to return a value; nothing is needed, so null is returned.
            return null;
        });
        // The calendar opens in single mode preselecting departure, or in range mode preselecting
        // both dates, limited to between two days and one hundred years from now.
        if (isOneWaySelected) {
            mCalendarView.setupCalendar(getCurrentDate(), getCurrentDate(), getMaxDate(), CalendarView.SelectionMode.SINGLE, getSingleDates(), 1, true);
            mCalendarView.moveToDate(mCalendarView.getSelectedDate());
        } else {
            mCalendarView.setupCalendar(getCurrentDate(), getCurrentDate(), getMaxDate(), CalendarView.SelectionMode.RANGE, getMultiDates(), 1, true);
            mCalendarView.moveToDate(mCalendarView.getSelectedDate());
        }
        // Tapping the return panel forces round trip: it resets both flags, rebuilds the calendar
        // in range mode from the current dates and recolours the return texts.
        mConstraintLayoutReturnDate.setOnClickListener(v -> {
            isOneWaySelected = false;
            isDoubleDateSelected = false;
            mCalendarView.setupCalendar(getCurrentDate(), getCurrentDate(), getMaxDate(), CalendarView.SelectionMode.RANGE, getMultiDates(), 1, true);
            checkTabSelection();
        });
    }

    /**
     * Writes both dates into the header; for each, the four split parts go to the day number, the
     * day name and a "month, year" text joined with ", ". Both Calendar fields must be non-null.
     */
    public void PutDefaultDates() {
        String[] strings = mSimpleDateFormatPrint.format(mCalendarDepartingDate.getTime()).split(",");
        mTextViewDepartureDateDayNumber.setText(strings[1]);
        mTextViewDepartureDateDayName.setText(strings[0]);
        String abc = strings[2] + ", " + strings[3];
        mTextViewDepartureDateMonthAndYear.setText(abc);
        String[] strings1 = mSimpleDateFormatPrint.format(mCalendarReturnDate.getTime()).split(",");
        mTextViewReturnDateDayNumber.setText(strings1[1]);
        mTextViewReturnDateDayName.setText(strings1[0]);
        String abc1 = strings1[2] + ", " + strings1[3];
        mTextViewReturnDateMonthAndYear.setText(abc1);
    }

    /**
     * Greys out the return-date texts in one-way mode and restores the normal colours for round
     * trip.
     */
    private void checkTabSelection() {
        if (isOneWaySelected) {
            mTextViewReturnDateDayNumber.setTextColor(getResources().getColor(R.color.grey_200));
            mTextViewReturnDateDayName.setTextColor(getResources().getColor(R.color.grey_200));
            mTextViewReturnDateMonthAndYear.setTextColor(getResources().getColor(R.color.grey_200));
        } else {
            mTextViewReturnDateDayNumber.setTextColor(getResources().getColor(R.color.colorBlack));
            mTextViewReturnDateDayName.setTextColor(getResources().getColor(R.color.grey_500));
            mTextViewReturnDateMonthAndYear.setTextColor(getResources().getColor(R.color.colorBlack));
        }
    }

    // Earliest selectable date: two days from today
    public CalendarDate getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries over into the next month or year when needed.
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        return new CalendarDate(calendar.getTime());
    }

    public CalendarDate getMaxDate() {
        Calendar calendar = Calendar.getInstance();
        // The upper limit is one hundred years after today.
        calendar.add(Calendar.YEAR, 100);
        return new CalendarDate(calendar.getTime());
    }

    public List<CalendarDate> getMultiDates() {
        // Holds two entries, departure then return, used as the initial range selection.
        List<CalendarDate> calendar = new ArrayList<>();
        calendar.add(new CalendarDate(mCalendarDepartingDate.getTime()));
        calendar.add(new CalendarDate(mCalendarReturnDate.getTime()));
        return calendar;
    }

    public List<CalendarDate> getSingleDates() {
        // Holds only the departure date, for single-selection mode.
        List<CalendarDate> calendar = new ArrayList<>();
        calendar.add(new CalendarDate(mCalendarDepartingDate.getTime()));
        return calendar;
    }
}
