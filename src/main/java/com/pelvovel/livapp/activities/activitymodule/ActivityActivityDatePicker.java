/*
 * Lets the user choose a from/to date range on a calendar and hands it back to the caller.
 * onCreate binds the views and sets the toolbar text. When the intent has extras, it reads the two
 * starting Calendars from them. It then wires the done and back buttons and sets up the calendar
 * in range mode with those two dates preselected. The date-click listener and PutDefaultDates
 * share mCalendarSelectedFromDate, mCalendarSelectedToDate and isDoubleDateSelected: taps update
 * the Calendars, and PutDefaultDates shows them in the two date panels. The done button returns
 * both Calendars with result code 12.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class ActivityActivityDatePicker extends ActivityBaseActivity {

    @BindView(R.id.activity_flight_date_picker_calendar_view)
    CalendarView mCalendarView;

    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_label)
    TextView mTextViewCheckInLabel;

    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_day_number)
    TextView mTextViewDepartureDateDayNumber;

    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_day)
    TextView mTextViewDepartureDateDayName;

    @BindView(R.id.activity_flight_date_picker_textview_checkin_date_month_and_year)
    TextView mTextViewDepartureDateMonthAndYear;

    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_label)
    TextView mTextViewCheckOutLabel;

    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_day_number)
    TextView mTextViewReturnDateDayNumber;

    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_day)
    TextView mTextViewReturnDateDayName;

    @BindView(R.id.activity_flight_date_picker_textview_checkout_date_month_and_year)
    TextView mTextViewReturnDateMonthAndYear;


    /**
     * Both start at the current time and are replaced by the intent's values when extras exist.
     * After that, taps change them in place through setTimeInMillis, and getMultiDates reads them.
     */
    public Calendar mCalendarSelectedFromDate = Calendar.getInstance();
    public Calendar mCalendarSelectedToDate = Calendar.getInstance();

    /**
     * Becomes true after the first tap of a range and false again once the second tap completes
     * it. The click listener branches on this flag.
     */
    public boolean isDoubleDateSelected = false;

    /**
     * The pattern yields four comma-separated parts in the default locale: day name, two-digit day
     * of month, short month name and four-digit year. PutDefaultDates picks the parts by index
     * after split(",").
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("EEEE,dd,MMM,yyyy", Locale.getDefault());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_date_picker);
        // Binding has to happen before any annotated field below is used.
        ButterKnife.bind(this);

        initToolbar();

        mTextViewRight.setVisibility(View.VISIBLE);
        mTextViewRight.setText(getResources().getString(R.string.text_date_picker_done));
        mTextViewTitle.setText(getResources().getString(R.string.text_date_picker_title));

        mTextViewCheckInLabel.setText(getResources().getString(R.string.text_search_from));
        mTextViewCheckOutLabel.setText(getResources().getString(R.string.text_search_to));

        // The Calendars are replaced only when the intent carries extras. The casts expect both
        // keys to hold Calendar objects, which are the same keys this screen uses to return them.
        if (getIntent().getExtras() != null) {

            mCalendarSelectedFromDate = (Calendar) getIntent().getSerializableExtra("mCalendarSelectedFromDate");
            mCalendarSelectedToDate = (Calendar) getIntent().getSerializableExtra("mCalendarSelectedToDate");

            PutDefaultDates();
        }


        // throttleFirst lets the first tap through and drops further taps for one second, so a
        // quick double tap cannot call setResult and finish twice.
        RxView.clicks(mTextViewRight)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {

                        Intent intent = new Intent();
                        intent.putExtra("mCalendarSelectedFromDate", mCalendarSelectedFromDate);
                        intent.putExtra("mCalendarSelectedToDate", mCalendarSelectedToDate);
                        // Returns result code 12, with both Calendars under the same keys they
                        // arrived under.
                        setResult(12, intent);
                        finish();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {


                        // This path sets no result before leaving.
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The first tap starts a new range, the second tap completes it.
        mCalendarView.setOnDateClickListener(new Function1<CalendarDate, Unit>() {
            @Override
            public Unit invoke(CalendarDate calendarDate) {

                // Second tap: the first and last entries of the calendar's selected dates are
                // taken as the two ends of the range and copied into the Calendars. The done
                // button then reappears and both panels are redrawn.
                if (isDoubleDateSelected) {
                    mCalendarSelectedFromDate.setTimeInMillis(mCalendarView.getSelectedDates().get(0).getTimeInMillis());

                    mCalendarSelectedToDate.setTimeInMillis(mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getTimeInMillis());
                    isDoubleDateSelected = false;

                    mTextViewRight.setVisibility(View.VISIBLE);
                    PutDefaultDates();
                } else {
                    // First tap: done stays hidden until the range is complete. Only the start
                    // date is read from the calendar's selection, and isDoubleDateSelected is set
                    // so the next tap closes the range.
                    mTextViewRight.setVisibility(View.GONE);

                    mTextViewReturnDateDayNumber.setText("");
                    mTextViewReturnDateDayName.setText("");
                    mTextViewReturnDateMonthAndYear.setText("");

                    isDoubleDateSelected = true;
                    mCalendarSelectedFromDate.setTimeInMillis(mCalendarView.getSelectedDates().get(0).getTimeInMillis());
                    PutDefaultDates();
                }
                return null;

            }
        });

        // Passes now-plus-two-days twice, now-plus-100-years, RANGE selection and the two current
        // Calendars as the preselected dates.
        mCalendarView.setupCalendar(
                getCurrentDate(),
                getCurrentDate(),
                getMaxDate(),
                CalendarView.SelectionMode.RANGE,
                getMultiDates(),
                1,
                true
        );
        // Scrolls the calendar to the date it reports as selected.
        mCalendarView.moveToDate(mCalendarView.getSelectedDate());


    }

    /**
     * Shows both Calendars in their panels. Each is formatted with mSimpleDateFormatPrint and
     * split on commas: part 1 goes to the day number, part 0 to the day name, and parts 2 and 3
     * are joined as "month, year". Both Calendar fields are read, so both must be non-null.
     */
    public void PutDefaultDates() {
        String sDate = mSimpleDateFormatPrint.format(mCalendarSelectedFromDate.getTime());
        String[] sDateSplit = sDate.split(",");


        mTextViewDepartureDateDayNumber.setText(sDateSplit[1]);
        mTextViewDepartureDateDayName.setText(sDateSplit[0]);

        String departureDate = sDateSplit[2] + ", " + sDateSplit[3];
        mTextViewDepartureDateMonthAndYear.setText(departureDate);


        String rDate = mSimpleDateFormatPrint.format(mCalendarSelectedToDate.getTime());
        String[] rDateSplit = rDate.split(",");

        mTextViewReturnDateDayNumber.setText(rDateSplit[1]);
        mTextViewReturnDateDayName.setText(rDateSplit[0]);

        String returnDate = rDateSplit[2] + ", " + rDateSplit[3];
        mTextViewReturnDateMonthAndYear.setText(returnDate);


    }


    /**
     * Returns the time two days from now, not today. onCreate passes it twice to setupCalendar.
     */
    public CalendarDate getCurrentDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_YEAR, 2);
        return new CalendarDate(calendar.getTime());
    }

    /**
     * Returns the current time moved 100 years ahead; for example, year Y gives Y+100. This is the
     * latest date passed to setupCalendar.
     */
    public CalendarDate getMaxDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, 100);
        return new CalendarDate(calendar.getTime());
    }

    /**
     * Builds the preselection list from the current from and to Calendars, start first and end
     * second. When the two Calendars are equal, the list holds two equal entries.
     */
    public List<CalendarDate> getMultiDates() {
        List<CalendarDate> list = new ArrayList<CalendarDate>();

        list.add(new CalendarDate(mCalendarSelectedFromDate.getTime()));
        list.add(new CalendarDate(mCalendarSelectedToDate.getTime()));

        return list;
    }

}
