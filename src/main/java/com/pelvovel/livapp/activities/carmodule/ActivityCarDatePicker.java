/*
 * Lets the user choose a car pickup and dropoff day on a range calendar and returns both to the
 * caller. The caller may pass two Calendar extras, mCalendarSelectedPickupDate and
 * mCalendarSelectedDropoffDate, which replace the current-time defaults, preselect the range and
 * fill the two date panels. Calendar taps alternate between setting the pickup day and completing
 * the range. Each tap copies only year, month and day into the stored calendars, so their time of
 * day is kept, and PutDefaultDates() redraws both panels from those fields. Done returns the pair
 * under the same keys with result code 12, but only when pickup is strictly earlier than dropoff.
 */
package com.pelvovel.livapp.activities.carmodule;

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

public class ActivityCarDatePicker extends CarBaseActivity{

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
     * Both start as the moment the activity is created and are replaced by caller extras when
     * present. Calendar taps change only their year, month and day, never their hour or minute.
     */
    public Calendar mCalendarSelectedPickupDate = Calendar.getInstance();
    public Calendar mCalendarSelectedDropoffDate = Calendar.getInstance();
    /**
     * False means the next calendar tap starts a new range and sets the pickup day; true means the
     * next tap completes the range. Each handled tap flips it.
     */
    public boolean isDoubleDateSelected = false;

    /**
     * Produces four comma-separated parts: day name, two-digit day of month, short month name and
     * four-digit year. PutDefaultDates() splits them and picks each by its index.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("EEEE,dd,MMM,yyyy", Locale.getDefault());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_date_picker);
        // Must follow setContentView so the bound ids already exist in the window when the lookups
        // run.
        ButterKnife.bind(this);
        initToolbar();

        mTextViewRight.setVisibility(View.VISIBLE);

        mTextViewRight.setText(getResources().getString(R.string.text_date_picker_done));
        mTextViewTitle.setText(getResources().getString(R.string.text_date_picker_title));

        mTextViewCheckInLabel.setText(getResources().getString(R.string.text_car_search_pickup_date));
        mTextViewCheckOutLabel.setText(getResources().getString(R.string.text_car_search_dropoff_date));


        // Without extras, the current-time defaults stay and the panels stay unfilled until the
        // first tap. With extras, both keys are read and shown at once.
        if (getIntent().getExtras() != null) {
            mCalendarSelectedPickupDate = (Calendar) getIntent().getSerializableExtra("mCalendarSelectedPickupDate");
            mCalendarSelectedDropoffDate = (Calendar) getIntent().getSerializableExtra("mCalendarSelectedDropoffDate");
            PutDefaultDates();
        }

        // throttleFirst passes the first tap and drops further taps for one second, so a quick
        // double tap cannot run the check and finish twice.
        RxView.clicks(mTextViewRight).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Compares full timestamps, including time of day; equal instants are rejected
                // just like a dropoff before the pickup.
                if (mCalendarSelectedPickupDate.getTimeInMillis() < mCalendarSelectedDropoffDate.getTimeInMillis()) {
                    Intent intent = new Intent();
                    intent.putExtra("mCalendarSelectedPickupDate", mCalendarSelectedPickupDate);
                    intent.putExtra("mCalendarSelectedDropoffDate", mCalendarSelectedDropoffDate);
                    // Result code 12 plus the same two extra keys used for input lets the caller
                    // read the chosen pair back.
                    setResult(12, intent);
                    finish();
                } else
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_time_dropoff_validation), Toast.LENGTH_LONG).show();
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
                // Leaves without setting a result here, so no new dates are handed back from this
                // path.
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // First tap sets the pickup date, the next tap completes the pickup/dropoff range
        mCalendarView.setOnDateClickListener(new Function1<CalendarDate, Unit>() {
            @Override
            public Unit invoke(CalendarDate selectedDate) {

                // Second tap of a pair: the calendar now holds the range the user just finished.
                if (isDoubleDateSelected) {
                    // With more than one selected date, the first and last entries are taken as
                    // the pickup and dropoff days.
                    if (mCalendarView.getSelectedDates().size() > 1) {
                        mCalendarSelectedPickupDate.set(Calendar.YEAR, mCalendarView.getSelectedDates().get(0).getYear());
                        mCalendarSelectedPickupDate.set(Calendar.MONTH, mCalendarView.getSelectedDates().get(0).getMonth());
                        mCalendarSelectedPickupDate.set(Calendar.DAY_OF_MONTH, mCalendarView.getSelectedDates().get(0).getDayOfMonth());
                        mCalendarSelectedDropoffDate.set(Calendar.YEAR, mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getYear());
                        mCalendarSelectedDropoffDate.set(Calendar.MONTH, mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getMonth());
                        mCalendarSelectedDropoffDate.set(Calendar.DAY_OF_MONTH, mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getDayOfMonth());
                        mTextViewRight.setVisibility(View.VISIBLE);
                        PutDefaultDates();
                    } else {
                        // A single selected date means the range starts and ends on that day. It
                        // is accepted only if the stored pickup hour is earlier than the stored
                        // dropoff hour. Example: pickup hour 10 and dropoff hour 18 give 10 < 18,
                        // so the day is taken; pickup 18 and dropoff 10 show the toast and keep
                        // the old dates.
                        Calendar calLeavePickUp = Calendar.getInstance();
                        Calendar calLeaveDropOff = Calendar.getInstance();
                        calLeavePickUp.set(Calendar.YEAR, mCalendarView.getSelectedDates().get(0).getYear());
                        calLeavePickUp.set(Calendar.MONTH, mCalendarView.getSelectedDates().get(0).getMonth());
                        calLeavePickUp.set(Calendar.DAY_OF_MONTH, mCalendarView.getSelectedDates().get(0).getDayOfMonth());
                        calLeavePickUp.set(Calendar.HOUR_OF_DAY, mCalendarSelectedPickupDate.get(Calendar.HOUR_OF_DAY));

                        calLeaveDropOff.set(Calendar.YEAR, mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getYear());
                        calLeaveDropOff.set(Calendar.MONTH, mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getMonth());
                        calLeaveDropOff.set(Calendar.DAY_OF_MONTH, mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getDayOfMonth());
                        calLeaveDropOff.set(Calendar.HOUR_OF_DAY, mCalendarSelectedDropoffDate.get(Calendar.HOUR_OF_DAY));

                        if (calLeavePickUp.getTimeInMillis() < calLeaveDropOff.getTimeInMillis()) {
                            mCalendarSelectedPickupDate.set(Calendar.YEAR, mCalendarView.getSelectedDates().get(0).getYear());
                            mCalendarSelectedPickupDate.set(Calendar.MONTH, mCalendarView.getSelectedDates().get(0).getMonth());
                            mCalendarSelectedPickupDate.set(Calendar.DAY_OF_MONTH, mCalendarView.getSelectedDates().get(0).getDayOfMonth());
                            mCalendarSelectedDropoffDate.set(Calendar.YEAR, mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getYear());
                            mCalendarSelectedDropoffDate.set(Calendar.MONTH, mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getMonth());
                            mCalendarSelectedDropoffDate.set(Calendar.DAY_OF_MONTH, mCalendarView.getSelectedDates().get(mCalendarView.getSelectedDates().size() - 1).getDayOfMonth());
                            mTextViewRight.setVisibility(View.VISIBLE);
                            PutDefaultDates();
                        } else {
                            Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_time_dropoff_validation), Toast.LENGTH_LONG).show();
                        }
                    }


                    // Reset whether or not the range was accepted, so the next tap always starts a
                    // new pickup day.
                    isDoubleDateSelected = false;


                } else {
                    // First tap of a pair: only the pickup day changes, and dropoff keeps its
                    // previous value. Pickup can therefore sit after dropoff until the range is
                    // completed, and Done's check rejects that state.
                    mTextViewRight.setVisibility(View.GONE);
                    mTextViewReturnDateDayNumber.setText("");
                    mTextViewReturnDateDayName.setText("");
                    mTextViewReturnDateMonthAndYear.setText("");
                    mCalendarSelectedPickupDate.set(Calendar.YEAR, mCalendarView.getSelectedDates().get(0).getYear());
                    mCalendarSelectedPickupDate.set(Calendar.MONTH, mCalendarView.getSelectedDates().get(0).getMonth());
                    mCalendarSelectedPickupDate.set(Calendar.DAY_OF_MONTH, mCalendarView.getSelectedDates().get(0).getDayOfMonth());
                    mTextViewRight.setVisibility(View.VISIBLE);
                    PutDefaultDates();
                    // Marks that the next tap completes the range.
                    isDoubleDateSelected = true;
                }
                return null;
            }
        });

        // Runs after the extras are read, so getMultiDates() preselects the caller's range; with
        // no extras, both preselected entries are the creation moment.
        mCalendarView.setupCalendar(getCurrentDate(), getCurrentDate(), getMaxDate(), CalendarView.SelectionMode.RANGE,getMultiDates() , 1, true);
        // Opens the calendar on the date it reports as selected, rather than on its starting
        // month.
        mCalendarView.moveToDate(mCalendarView.getSelectedDate());

    }

    /**
     * Now plus two days, and Calendar.add rolls into the next month or year when needed; for
     * example, the 30th of a 31-day month gives the 1st of the next month. The time of day stays
     * the current one.
     */
    public CalendarDate getCurrentDate() {
        Calendar current = Calendar.getInstance();
        current.add(Calendar.DAY_OF_YEAR, 2);
        return new CalendarDate(current.getTime());
    }

    /**
     * Now plus 100 years, passed as the third setupCalendar argument alongside the two
     * getCurrentDate() values.
     */
    public CalendarDate getMaxDate() {
        Calendar max = Calendar.getInstance();
        max.add(Calendar.YEAR, 100);
        return new CalendarDate(max.getTime());
    }

    /**
     * Redraws both panels from the stored calendars: index 1 gives the day number, index 0 the day
     * name, and indexes 2 and 3 are joined as "month, year". Both calendar fields must be non-null
     * before this runs.
     */
    public void PutDefaultDates() {
        String[] dDateDetail = mSimpleDateFormatPrint.format(mCalendarSelectedPickupDate.getTime()).split(",");
        mTextViewDepartureDateDayNumber.setText(dDateDetail[1]);
        mTextViewDepartureDateDayName.setText(dDateDetail[0]);
        String departureMonthAndYear = dDateDetail[2] + ", " + dDateDetail[3];
        mTextViewDepartureDateMonthAndYear.setText(departureMonthAndYear);

        String[] rDateDetail = mSimpleDateFormatPrint.format(mCalendarSelectedDropoffDate.getTime()).split(",");
        mTextViewReturnDateDayNumber.setText(rDateDetail[1]);
        mTextViewReturnDateDayName.setText(rDateDetail[0]);
        String returnMonthAndYear = rDateDetail[2] + ", " + rDateDetail[3];
        mTextViewReturnDateMonthAndYear.setText(returnMonthAndYear);

    }
    /**
     * Always returns two entries, pickup first and dropoff second, each a CalendarDate built from
     * that calendar's current moment.
     */
    public List<CalendarDate> getMultiDates() {

        List<CalendarDate> mselectedDates = new ArrayList<>();
        // Start of range date
        mselectedDates.add(new CalendarDate(mCalendarSelectedPickupDate.getTime()));

        //End of range date
        mselectedDates.add(new CalendarDate(mCalendarSelectedDropoffDate.getTime()));

        return mselectedDates;
    }
}
