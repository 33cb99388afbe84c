package com.pelvovel.livapp.activities.vacationrentalmodule;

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

/**
 * Lets the user pick the check-in and check-out days of a vacation rental on a range calendar and
 * returns both as the Calendar extras "mCalendarSelectedPickupDate" and
 * "mCalendarSelectedDropoffDate" (result code 12), the keys ActivityVacationRentalSearch sends and
 * reads. Done shows only while a range of at least one night is selected.
 */
public class ActivityVacationRentalDatePicker extends VacationRentalBaseActivity {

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
     * Replaced from the intent when it carries both extras; only the day changes when a range is
     * picked, the time of day is kept.
     */
    public Calendar mCalendarSelectedCheckInDate = Calendar.getInstance();
    /**
     * With no usable extras both days start as now, so check-out is not after check-in and Done
     * returns nothing until a range is picked.
     */
    public Calendar mCalendarSelectedCheckOutDate = Calendar.getInstance();

    /**
     * The commas let PutDefaultDates split one formatted string into day name, day number, month
     * and year.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("EEEE,dd,MMM,yyyy", Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_date_picker);
        ButterKnife.bind(this);
        initToolbar();

        // Done starts visible even before a range is picked; onNext still refuses a stay of no
        // nights.
        mTextViewRight.setVisibility(View.VISIBLE);
        mTextViewRight.setText(getResources().getString(R.string.text_date_picker_done));
        mTextViewTitle.setText(getResources().getString(R.string.text_date_picker_title));

        mTextViewCheckInLabel.setText(getResources().getString(R.string.text_search_from));
        mTextViewCheckOutLabel.setText(getResources().getString(R.string.text_search_to));

        // Both extras must be present to be used; with only one, both days keep their defaults.
        // Each extra must be a Calendar or the cast throws.
        if (getIntent() != null
                && getIntent().getSerializableExtra("mCalendarSelectedPickupDate") != null
                && getIntent().getSerializableExtra("mCalendarSelectedDropoffDate") != null) {
            mCalendarSelectedCheckInDate = (Calendar) getIntent().getSerializableExtra("mCalendarSelectedPickupDate");
            mCalendarSelectedCheckOutDate = (Calendar) getIntent().getSerializableExtra("mCalendarSelectedDropoffDate");
        }
        // Runs after the extras are read so the labels show the stay passed in, not today.
        PutDefaultDates();

        // throttleFirst drops taps within one second of an accepted one, so Done returns once.
        RxView.clicks(mTextViewRight).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Taps while check-out is not a later day than check-in are ignored and the screen
                // stays open. The throttle still swallows further taps for the next second.
                if (isCheckOutAfterCheckIn()) {
                    Intent intent = new Intent();
                    // The selected Calendar objects themselves go into the result, with their
                    // times of day unchanged.
                    intent.putExtra("mCalendarSelectedPickupDate", mCalendarSelectedCheckInDate);
                    intent.putExtra("mCalendarSelectedDropoffDate", mCalendarSelectedCheckOutDate);
                    setResult(12, intent);
                    finish();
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
                // Leaves without calling setResult here.
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // The calendar's selection decides: one selected day starts a stay (check-in set, Done
        // hidden), two or more days make it (first day check-in, last day check-out, Done shown).
        mCalendarView.setOnDateClickListener(new Function1<CalendarDate, Unit>() {
            @Override
            public Unit invoke(CalendarDate selectedDate) {
                List<CalendarDate> mListSelectedDates = mCalendarView.getSelectedDates();
                if (mListSelectedDates.size() > 1) {
                    setDay(mCalendarSelectedCheckInDate, mListSelectedDates.get(0));
                    setDay(mCalendarSelectedCheckOutDate, mListSelectedDates.get(mListSelectedDates.size() - 1));
                    mTextViewRight.setVisibility(View.VISIBLE);
                    PutDefaultDates();
                } else {
                    // With one day or none selected, mCalendarSelectedCheckOutDate keeps its last
                    // value and only its labels are cleared. Done is hidden, so that stale value
                    // cannot be returned.
                    mTextViewRight.setVisibility(View.GONE);
                    // With none selected, the check-in labels keep showing the previous day.
                    if (mListSelectedDates.size() == 1) {
                        setDay(mCalendarSelectedCheckInDate, mListSelectedDates.get(0));
                        PutDefaultDates();
                    }
                    mTextViewCheckOutDateDayNumber.setText("");
                    mTextViewCheckOutDateDayName.setText("");
                    mTextViewCheckOutDateMonthAndYear.setText("");
                }
                return null;
            }
        });

        // Selectable days run from two days after today to a hundred years ahead, with the stay
        // passed in preselected.
        mCalendarView.setupCalendar(getCurrentDate(), getCurrentDate(), getMaxDate(), CalendarView.SelectionMode.RANGE, getMultiDates(), 1, true);
        mCalendarView.moveToDate(mCalendarView.getSelectedDate());
    }

    /**
     * Sets year, month and day from the calendar date and keeps the time of day.
     */
    private void setDay(Calendar pCalendar, CalendarDate pCalendarDate) {
        pCalendar.set(Calendar.YEAR, pCalendarDate.getYear());
        pCalendar.set(Calendar.MONTH, pCalendarDate.getMonth());
        pCalendar.set(Calendar.DAY_OF_MONTH, pCalendarDate.getDayOfMonth());
    }

    /**
     * True when check-out falls on a later day than check-in, so the stay is at least one night.
     */
    public boolean isCheckOutAfterCheckIn() {
        // Works on copies so zeroing the time does not alter the dates that Done returns.
        Calendar mCalendarIn = (Calendar) mCalendarSelectedCheckInDate.clone();
        Calendar mCalendarOut = (Calendar) mCalendarSelectedCheckOutDate.clone();
        mCalendarIn.set(Calendar.HOUR_OF_DAY, 0);
        mCalendarIn.set(Calendar.MINUTE, 0);
        mCalendarIn.set(Calendar.SECOND, 0);
        mCalendarIn.set(Calendar.MILLISECOND, 0);
        mCalendarOut.set(Calendar.HOUR_OF_DAY, 0);
        mCalendarOut.set(Calendar.MINUTE, 0);
        mCalendarOut.set(Calendar.SECOND, 0);
        mCalendarOut.set(Calendar.MILLISECOND, 0);
        // E.g. in 5 Mar 22:00 and out 6 Mar 08:00 gives true; in and out both on 5 Mar, at any
        // times, gives false.
        return mCalendarIn.getTimeInMillis() < mCalendarOut.getTimeInMillis();
    }

    /**
     * Despite the name, this is today plus 2 days; it is both the initial view date and the
     * minimum, as in the other date pickers.
     */
    public CalendarDate getCurrentDate() {
        Calendar current = Calendar.getInstance();
        // Adding to DAY_OF_YEAR carries into the next year: 31 Dec plus 2 is 2 Jan.
        current.add(Calendar.DAY_OF_YEAR, 2);
        return new CalendarDate(current.getTime());
    }

    public CalendarDate getMaxDate() {
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, 100);
        return new CalendarDate(max.getTime());
    }

    /**
     * Splits e.g. "Monday,05,Mar,2024" into day number 05, day name Monday and "Mar, 2024".
     */
    public void PutDefaultDates() {
        // Indices 0 to 3 follow the pattern's field order, so changing the pattern means changing
        // them. A localized name containing a comma would shift them.
        String[] mArrayCheckIn = mSimpleDateFormatPrint.format(mCalendarSelectedCheckInDate.getTime()).split(",");
        mTextViewCheckInDateDayNumber.setText(mArrayCheckIn[1]);
        mTextViewCheckInDateDayName.setText(mArrayCheckIn[0]);
        mTextViewCheckInDateMonthAndYear.setText(mArrayCheckIn[2] + ", " + mArrayCheckIn[3]);

        String[] mArrayCheckOut = mSimpleDateFormatPrint.format(mCalendarSelectedCheckOutDate.getTime()).split(",");
        mTextViewCheckOutDateDayNumber.setText(mArrayCheckOut[1]);
        mTextViewCheckOutDateDayName.setText(mArrayCheckOut[0]);
        mTextViewCheckOutDateMonthAndYear.setText(mArrayCheckOut[2] + ", " + mArrayCheckOut[3]);
    }

    /**
     * Start then end of the stay, preselected as the range.
     */
    public List<CalendarDate> getMultiDates() {
        List<CalendarDate> mSelectedDates = new ArrayList<>();
        mSelectedDates.add(new CalendarDate(mCalendarSelectedCheckInDate.getTime()));
        mSelectedDates.add(new CalendarDate(mCalendarSelectedCheckOutDate.getTime()));
        return mSelectedDates;
    }
}
