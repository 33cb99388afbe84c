/*
 * Drives a car-rental search form: the user picks pickup and drop-off places (each on or off
 * airport), the dates and whole hours, and whether drop-off equals pickup, then the search is
 * saved locally and the results list is opened. onCreate binds the views, restores this user's
 * newest saved search, computes validity, draws default dates, and only then wires the radio,
 * click and time listeners. Places come back from ActivityCarCitySearch and dates from
 * ActivityCarDatePicker through onActivityResult. Hours come from time-picker dialogs that are
 * checked against the three shared Calendar fields. Any change to a location code or to the mode
 * must be followed by isValid, which sets the flag the search click reads.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoCarDataForBooking;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteCarData;
import com.pelvovel.livapp.object_box_entities.BoxCarRecentSearch;
import com.pelvovel.livapp.object_box_entities.BoxCarRecentSearch_;
import com.pelvovel.livapp.views.TimePickerDialogFixedNougatSpinner;

import io.objectbox.query.QueryBuilder;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Relies on CarBaseActivity for initToolbar, mTextViewTitle, mImageViewLeft, mUtility, ShowLog,
 * getAttributeColor and mSimpleDateFormatDateTimeFormatAPI, none of which are declared here. The
 * bound views below stay null until ButterKnife.bind runs in onCreate.
 */
public class ActivityCarSearch extends CarBaseActivity {

    private static final String TAG = "ActivityCarSearch";
    /**
     * Request code for ActivityCarCitySearch. The pickup launch and the drop-off launch both use
     * it, so onActivityResult tells them apart by the isFromPickupLocation extra on the returned
     * intent, not by this code.
     */
    public static final int ACTIVITY_REQUEST_FOR_CAR_SEARCH_CITY = 11;
    /**
     * Request code for ActivityCarDatePicker, shared by both date holders. Its result replaces the
     * pickup and drop-off calendars together.
     */
    public static final int ACTIVITY_REQUEST_FOR_CAR_DATE_PICKER = 12;

    @BindView(R.id.activity_car_search_radiogroup_on_off_airport_pickup_from)
    RadioGroup mRadioGroupOnOffAirportPickupFrom;
    /**
     * Besides user taps, FetchRecentSearchesFromDatabase checks these buttons from code to match a
     * restored search.
     */
    @BindView(R.id.activity_car_search_radiobutton_on_airport_pickup_from)
    RadioButton mRadioButtonOnAirportPickupFrom;
    @BindView(R.id.activity_car_search_radiobutton_off_airport_pickup_from)
    RadioButton mRadioButtonOffAirportPickupFrom;

    @BindView(R.id.activity_car_search_radiogroup_on_off_airport_drop_off_at)
    RadioGroup mRadioGroupOnOffAirportDropOffAt;
    @BindView(R.id.activity_car_search_radiobutton_on_airport_drop_off_at)
    RadioButton mRadioButtonOnAirportDropOffAt;
    @BindView(R.id.activity_car_search_radiobutton_off_airport_drop_off_at)
    RadioButton mRadioButtonOffAirportDropOffAt;

    @BindView(R.id.activity_car_search_textview_search_car)
    TextView mTextViewSearchCar;

    @BindView(R.id.activity_car_search_textview_pickup_date_day_number)
    TextView mTextViewPickupDateDayNumber;

    @BindView(R.id.activity_car_search_textview_pickup_date_month_and_year)
    TextView mTextViewPickupDateMonthAndYear;

    @BindView(R.id.activity_car_search_textview_pickup_date_day)
    TextView mTextViewPickupDateDayName;

    @BindView(R.id.activity_car_search_textview_pickup_time)
    TextView mTextViewPickupTime;

    @BindView(R.id.activity_car_search_textview_pickup_time_am_pm_marker)
    TextView mTextViewPickupTimeAmPmMarker;

    @BindView(R.id.activity_car_search_textview_dropoff_date_day_number)
    TextView mTextViewDropoffDateDayNumber;

    @BindView(R.id.activity_car_search_textview_dropoff_date_month_and_year)
    TextView mTextViewDropoffDateMonthAndYear;

    @BindView(R.id.activity_car_search_textview_dropoff_date_day)
    TextView mTextViewDropoffDateDayName;

    @BindView(R.id.activity_car_search_textview_dropoff_time)
    TextView mTextViewDropoffTime;

    @BindView(R.id.activity_car_search_textview_dropoff_time_am_pm_marker)
    TextView mTextViewDropoffTimeAmPmMarker;

    /**
     * Tapping this runs ModeOfSearchSelector(1), and tapping the view below runs
     * ModeOfSearchSelector(2).
     */
    @BindView(R.id.activity_car_search_textview_same_drop_off)
    TextView mTextViewSameDropOff;

    @BindView(R.id.activity_car_search_textview_different_drop_off)
    TextView mTextViewDifferentDropOff;

    @BindView(R.id.activity_car_search_constraint_select_pickup_date_holder)
    ConstraintLayout mConstraintLayoutPickupDateHolder;

    @BindView(R.id.activity_car_search_constraint_select_dropoff_date_holder)
    ConstraintLayout mConstraintLayoutDropoffDateHolder;

    @BindView(R.id.activity_car_search_constraint_select_pickup_from)
    ConstraintLayout mConstraintLayoutPickupFrom;

    @BindView(R.id.activity_car_search_constraint_pickup_time_holder)
    ConstraintLayout mConstraintLayoutPickupTimeHolder;

    @BindView(R.id.activity_car_search_constraint_dropoff_time_holder)
    ConstraintLayout mConstraintLayoutDropoffTimeHolder;

    @BindView(R.id.activity_car_search_constraint_select_drop_off_at)
    ConstraintLayout mConstraintLayoutDropOffAt;

    /**
     * Holds the drop-off location picker. It is hidden in same-drop-off mode and shown in
     * different-drop-off mode.
     */
    @BindView(R.id.activity_car_search_linear_drop_off_at_main)
    LinearLayout mLinearLayoutDropOffAtMain;

    /**
     * The tag of this view, not its text, carries the selected place's value, which is used when
     * saving and searching. onCreate seeds the tag so that getTag() has a value before any place
     * is chosen.
     */
    @BindView(R.id.activity_car_search_textview_drop_off_at_location_title)
    TextView mTextViewDropoffAtLocationTitle;

    @BindView(R.id.activity_car_search_textview_pickup_from_location_title)
    TextView mTextViewPickupFromLocationTitle;

    @BindView(R.id.activity_car_search_textview_drop_off_at_location_information)
    TextView mTextViewDropoffAtLocationInformation;

    @BindView(R.id.activity_car_search_textview_pickup_from_location_information)
    TextView mTextViewPickupFromLocationInformation;

    /**
     * Underline views under the two mode tabs. The active one takes the theme accent colour and
     * the other takes grey_500.
     */
    @BindView(R.id.activity_car_search_textview_same_drop_off_search_selector)
    View mViewSameDropOffSelector;

    @BindView(R.id.activity_car_search_textview_different_drop_off_search_selector)
    View mViewDifferentDropOffSelector;


    /**
     * 48 hours in milliseconds: 2 × 24 × 60 × 60 × 1000 = 172,800,000. SetDefaultDates adds this
     * to the pickup moment when it builds the default drop-off.
     */
    long mLongMillisecondsOf2Days = 172800000;

    //1 for on airport
    //2 for off airport
    String mStringOnOffAirportPickupLocation = "1";

    //1 for on airport
    //2 for off airport
    String mStringOnOffAirportDropoffLocation = "1";

    /**
     * An empty string means no pickup place is chosen. isValid tests exactly that, and each radio
     * listener resets the code to empty.
     */
    String mStringSelectedPickupLocationCode = "";
    String mStringSelectedPickupLocationLabel = "";
    /**
     * Drop-off code and label, filled only from a city-search result or a restored type-'2'
     * search.
     */
    String mStringSelectedDropoffLocationCode = "";
    String mStringSelectedDropoffLocationLabel = "";

    /**
     * True means drop-off equals pickup: the drop-off section is hidden, isValid needs only the
     * pickup code, and the saved record gets no drop-off fields. Only ModeOfSearchSelector changes
     * it.
     */
    boolean isSameDropoffSelected = true;


    /**
     * Earliest allowed pickup. SetDefaultDates replaces it with now plus one hour at minute 0, and
     * the pickup time listener rejects any hour earlier than it.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();
    /**
     * The selected pickup and drop-off moments. The time listeners edit these objects in place,
     * while a date-picker result replaces both objects with the ones returned.
     */
    Calendar mCalendarSelectedPickupDate = Calendar.getInstance();
    Calendar mCalendarSelectedDropoffDate = Calendar.getInstance();

    String mStringDateNormalFormatPrint = "yyyy-MM-dd";
    /**
     * Locale.US keeps the digits ASCII, so these yyyy-MM-dd strings can match the string the
     * pickup time click builds by hand.
     */
    SimpleDateFormat mSimpleDateNormalFormatPrint = new SimpleDateFormat(mStringDateNormalFormatPrint,Locale.US);

    /**
     * The commas are split points. A result such as Monday,05,Mar, YYYY splits on ',' into
     * [Monday, 05, Mar, ' YYYY'], giving the day name, the day number, and a month-and-year text
     * of parts[2] + ', ' + parts[3].
     */
    String mStringDateFormatPrint = "EEEE,dd,MMM, yyyy";
    /**
     * Twelve-hour time with a marker. Nine in the morning formats as '09:00 AM', which splits on
     * the space into ['09:00', 'AM'] for the time view and the marker view.
     */
    String mStringTimeFormatPrint = "hh:mm a";

    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat(mStringDateFormatPrint, Locale.getDefault());
    SimpleDateFormat mSimpleDateFormatTime = new SimpleDateFormat(mStringTimeFormatPrint,Locale.getDefault());

    /**
     * The selected pickup and drop-off days as yyyy-MM-dd. SetDefaultDates fills them, and the two
     * time-picker click handlers compare them.
     */
    private String mStrPickUpDate="";
    private String mStrDropOffDate="";
    /**
     * Boxed flag that only isValid writes. onCreate calls isValid before any click handler is
     * subscribed, so the unboxing in the search click always finds a value.
     */
    private Boolean isvalid;

    //((Pickup Date Selected))
    DatePickerDialog.OnDateSetListener mOnPickupDateSelected = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            mCalendarSelectedPickupDate.set(Calendar.YEAR, year);
            mCalendarSelectedPickupDate.set(Calendar.MONTH, month);
            mCalendarSelectedPickupDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mCalendarSelectedPickupDate.set(Calendar.MINUTE, 0);
            mCalendarSelectedPickupDate.set(Calendar.SECOND, 0);

            String strTime = mSimpleDateFormatPrint.format(mCalendarSelectedPickupDate.getTime());
            String[] stringTimeArray = strTime.split(",");

            mTextViewPickupDateDayNumber.setText(stringTimeArray[1]);
            mTextViewPickupDateDayName.setText(stringTimeArray[0]);
            String dateString = stringTimeArray[2] + ", " + stringTimeArray[3];
            mTextViewPickupDateMonthAndYear.setText(dateString);
            mStrPickUpDate = mSimpleDateNormalFormatPrint.format(mCalendarSelectedPickupDate.getTime());

            //pickup earlier than current time, show current time
            if (mCalendarSelectedPickupDate.getTimeInMillis() < mCalendarCurrent.getTimeInMillis()) {
                strTime = mSimpleDateFormatTime.format(mCalendarCurrent.getTime());
                stringTimeArray = strTime.split(" ");
                mTextViewPickupTime.setText(stringTimeArray[0]);
                mTextViewPickupTimeAmPmMarker.setText(stringTimeArray[1]);
            }

            //dropoff moves to two days after pickup
            mCalendarSelectedDropoffDate.setTimeInMillis(mCalendarSelectedPickupDate.getTimeInMillis() + mLongMillisecondsOf2Days);
            mCalendarSelectedDropoffDate.set(Calendar.MINUTE, 0);

            strTime = mSimpleDateFormatPrint.format(mCalendarSelectedDropoffDate.getTime());
            stringTimeArray = strTime.split(",");

            mTextViewDropoffDateDayNumber.setText(stringTimeArray[1]);
            mTextViewDropoffDateDayName.setText(stringTimeArray[0]);
            dateString = stringTimeArray[2] + ", " + stringTimeArray[3];
            mTextViewDropoffDateMonthAndYear.setText(dateString);
            mStrDropOffDate = mSimpleDateNormalFormatPrint.format(mCalendarSelectedDropoffDate.getTime());
        }
    };

    //((Dropoff Date Selected))
    DatePickerDialog.OnDateSetListener mOnDropoffDateSelected = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {

            Calendar calendarSelected = Calendar.getInstance();
            calendarSelected.set(Calendar.YEAR, year);
            calendarSelected.set(Calendar.MONTH, month);
            calendarSelected.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            calendarSelected.set(Calendar.HOUR_OF_DAY, mCalendarSelectedDropoffDate.get(Calendar.HOUR_OF_DAY));
            calendarSelected.set(Calendar.MINUTE, 0);
            calendarSelected.set(Calendar.SECOND, 0);

            if (calendarSelected.getTimeInMillis() >= mCalendarSelectedPickupDate.getTimeInMillis()) {
                mCalendarSelectedDropoffDate.set(Calendar.YEAR, year);
                mCalendarSelectedDropoffDate.set(Calendar.MONTH, month);
                mCalendarSelectedDropoffDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                mCalendarSelectedDropoffDate.set(Calendar.MINUTE, 0);
                mCalendarSelectedDropoffDate.set(Calendar.SECOND, 0);

                String strTime = mSimpleDateFormatPrint.format(mCalendarSelectedDropoffDate.getTime());
                String[] stringTimeArray = strTime.split(",");

                mTextViewDropoffDateDayNumber.setText(stringTimeArray[1]);
                mTextViewDropoffDateDayName.setText(stringTimeArray[0]);
                String dateString = stringTimeArray[2] + ", " + stringTimeArray[3];
                mTextViewDropoffDateMonthAndYear.setText(dateString);

                strTime = mSimpleDateFormatTime.format(mCalendarSelectedDropoffDate.getTime());
                stringTimeArray = strTime.split(" ");

                mTextViewDropoffTime.setText(stringTimeArray[0]);
                mTextViewDropoffTimeAmPmMarker.setText(stringTimeArray[1]);
            } else {
                Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_time_dropoff_validation), Toast.LENGTH_LONG).show();
            }
        }
    };

    /**
     * Order matters here. Views are bound before anything touches them, and the saved search is
     * restored and checked before the radio listeners exist. Default dates are drawn next, and
     * every click stream and time listener is wired last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_car_search));

        // Without this seed, getTag() would return null and the getTag().toString() calls in the
        // search click would throw whenever no place had been set.
        mTextViewPickupFromLocationTitle.setTag(Constant.CONST_FALSE);
        mTextViewDropoffAtLocationTitle.setTag(Constant.CONST_FALSE);

        // Must run before isValid, so that the search button reflects any restored codes.
        FetchRecentSearchesFromDatabase();
        isValid();
        // Runs on every creation, because the restored search stores no dates.
        SetDefaultDates();


        // The two cases do the same reset and differ only in the '1' or '2' flag. That flag is
        // sent to ActivityCarCitySearch as mStringOnOffAirport on the next pickup search.
        mRadioGroupOnOffAirportPickupFrom.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switching the airport type clears the pickup, which has to be picked again.
                switch (checkedId) {
                    case R.id.activity_car_search_radiobutton_off_airport_pickup_from: {
                        mStringOnOffAirportPickupLocation = "2";
                        mTextViewPickupFromLocationTitle.setText(getResources().getString(R.string.text_select));
                        mTextViewPickupFromLocationInformation.setText(getResources().getString(R.string.text_car_search_pickup_location));
                        mStringSelectedPickupLocationCode="";
                        break;
                    }
                    case R.id.activity_car_search_radiobutton_on_airport_pickup_from: {
                        mStringOnOffAirportPickupLocation = "1";
                        mTextViewPickupFromLocationTitle.setText(getResources().getString(R.string.text_select));
                        mTextViewPickupFromLocationInformation.setText(getResources().getString(R.string.text_car_search_pickup_location));
                        mStringSelectedPickupLocationCode="";
                        break;
                    }
                }
                // With the code now empty, isvalid becomes false and a search tap shows the
                // 'select location' toast until a new pickup place arrives.
                isValid();
            }
        });

        // The drop-off flag set here reaches ActivityCarCitySearch only when the drop-off picker
        // is opened, which is possible only in different-drop-off mode.
        mRadioGroupOnOffAirportDropOffAt.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Like the pickup group, this clears the drop-off, which must be reselected after
                // changing the drop-off type.
                switch (checkedId) {
                    case R.id.activity_car_search_radiobutton_off_airport_drop_off_at: {
                        mStringOnOffAirportDropoffLocation = "2";
                        mTextViewDropoffAtLocationTitle.setText(getResources().getString(R.string.text_select));
                        mTextViewDropoffAtLocationInformation.setText(getResources().getString(R.string.text_car_search_dropoff_location));
                        mStringSelectedDropoffLocationCode="";
                        break;
                    }
                    case R.id.activity_car_search_radiobutton_on_airport_drop_off_at: {
                        mStringOnOffAirportDropoffLocation = "1";
                        mTextViewDropoffAtLocationTitle.setText(getResources().getString(R.string.text_select));
                        mTextViewDropoffAtLocationInformation.setText(getResources().getString(R.string.text_car_search_dropoff_location));
                        mStringSelectedDropoffLocationCode="";
                        break;
                    }
                }
                // In same-drop-off mode this leaves validity unchanged, because isValid then
                // ignores the drop-off code.
                isValid();

            }
        });

        //((Back Clicked))
        RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // throttleFirst lets through at most one click per second, which stops a double
                // tap from acting twice. throttleFirst emits on RxJava's computation scheduler, so
                // observeOn brings each click back to the main thread for the UI work. Every
                // stream below uses the same pattern.
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        //((Same Drop-off Clicked))
        RxView.clicks(mTextViewSameDropOff).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Mode 1 hides the drop-off section and revalidates using the pickup code alone.
                ModeOfSearchSelector(1);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        //((Different Drop-off Clicked))
        RxView.clicks(mTextViewDifferentDropOff).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Mode 2 shows the drop-off section. From then on, searching also needs a
                // non-empty drop-off code.
                ModeOfSearchSelector(2);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        //Select Pickup from location clicked
        RxView.clicks(mConstraintLayoutPickupFrom).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The airport flag tells the city search which kind of place was selected on this
                // screen. isFromPickupLocation=true sends the result back into the pickup fields.
                Intent intentCitySearch = new Intent(ActivityCarSearch.this, ActivityCarCitySearch.class);
                intentCitySearch.putExtra("isFromPickupLocation", true);
                intentCitySearch.putExtra("mStringOnOffAirport", mStringOnOffAirportPickupLocation);
                startActivityForResult(intentCitySearch, ACTIVITY_REQUEST_FOR_CAR_SEARCH_CITY);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        //Select Drop at from location click
        RxView.clicks(mConstraintLayoutDropOffAt).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // false sends the returned place to the drop-off fields. A result intent without
                // this extra lands there as well, because onActivityResult defaults the extra to
                // false.
                Intent intentCitySearch = new Intent(ActivityCarSearch.this, ActivityCarCitySearch.class);
                intentCitySearch.putExtra("isFromPickupLocation", false);
                intentCitySearch.putExtra("mStringOnOffAirport", mStringOnOffAirportDropoffLocation);
                startActivityForResult(intentCitySearch, ACTIVITY_REQUEST_FOR_CAR_SEARCH_CITY);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        //((Pickup Time Time Selected))
        TimePickerDialog.OnTimeSetListener mOnPickupTimeSelected = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                // Works on a clone so that a rejected hour leaves the pickup untouched. Minutes
                // and seconds are forced to 0, so the minute chosen in the dialog is discarded and
                // only whole hours are kept.
                Calendar calendarSelected = (Calendar) mCalendarSelectedPickupDate.clone();
                calendarSelected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendarSelected.set(Calendar.MINUTE, 0);
                calendarSelected.set(Calendar.SECOND, 0);

                Long selectedPickupDate = calendarSelected.getTimeInMillis();
                // Pickup must be strictly before drop-off and not earlier than mCalendarCurrent.
                // For example, with drop-off at 10:00 on the same day, choosing 10 gives equal
                // times and shows text_time_from_validation. Choosing 9 passes if 9:00 is not
                // before mCalendarCurrent.
                if (selectedPickupDate < mCalendarSelectedDropoffDate.getTimeInMillis()) {
                    if (selectedPickupDate >= mCalendarCurrent.getTimeInMillis()) {
                        // The real calendar changes only after both checks pass. Its date is kept
                        // and only the hour, minute and second are set.
                        mCalendarSelectedPickupDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        mCalendarSelectedPickupDate.set(Calendar.MINUTE, 0);
                        mCalendarSelectedPickupDate.set(Calendar.SECOND, 0);

                        String strTime = mSimpleDateFormatTime.format(mCalendarSelectedPickupDate.getTime());
                        String[] stringTimeArray = strTime.split(" ");


                        mTextViewPickupTime.setText(stringTimeArray[0]);
                        mTextViewPickupTimeAmPmMarker.setText(stringTimeArray[1]);

                    } else {
                        // Reached when the hour would fall before mCalendarCurrent, for example an
                        // hour earlier than the current hour when the pickup is set for today.
                        mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_invalid_time));
                    }
                } else {
                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_time_from_validation),Toast.LENGTH_LONG).show();
                }

            }
        };

        //((Dropoff Time Selected))
        TimePickerDialog.OnTimeSetListener mOnDropoffTimeSelected = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {

                // Same cloning and zeroing as the pickup listener, so only the hour is taken from
                // the dialog.
                Calendar calendarSelected = (Calendar) mCalendarSelectedDropoffDate.clone();
                calendarSelected.set(Calendar.HOUR_OF_DAY, hourOfDay);
                calendarSelected.set(Calendar.MINUTE, 0);
                calendarSelected.set(Calendar.SECOND, 0);
                Long selectedDropoffDate = calendarSelected.getTimeInMillis();
                // Drop-off may equal pickup because the test is >=, whereas pickup must be
                // strictly before drop-off. A drop-off moment before the pickup moment shows
                // text_time_dropoff_validation and changes nothing.
                if(selectedDropoffDate>=mCalendarSelectedPickupDate.getTimeInMillis())
                {
                    mCalendarSelectedDropoffDate.set(Calendar.HOUR_OF_DAY, hourOfDay);
                    mCalendarSelectedDropoffDate.set(Calendar.MINUTE, 0);
                    mCalendarSelectedDropoffDate.set(Calendar.SECOND, 0);
                    String strTime = mSimpleDateFormatTime.format(mCalendarSelectedDropoffDate.getTime());
                    String[] stringTimeArray = strTime.split(" ");

                    mTextViewDropoffTime.setText(stringTimeArray[0]);
                    mTextViewDropoffTimeAmPmMarker.setText(stringTimeArray[1]);
                }
                else
                {
                    Toast.makeText(getApplicationContext(),getResources().getString(R.string.text_time_dropoff_validation),Toast.LENGTH_LONG).show();
                }



            }
        };

        //((Pickup Time Picker Clicked))
        RxView.clicks(mConstraintLayoutPickupTimeHolder).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The spinner opens at mCalendarCurrent's hour and minute, not at the current
                // pickup time. Whatever the user picks goes to mOnPickupTimeSelected for
                // validation.
                TimePickerDialogFixedNougatSpinner timePickerDialogFixedNougatSpinner =
                        new TimePickerDialogFixedNougatSpinner(ActivityCarSearch.this, mOnPickupTimeSelected,
                                mCalendarCurrent.get(Calendar.HOUR_OF_DAY), mCalendarCurrent.get(Calendar.MINUTE), false);

                // Builds mCalendarCurrent's date as yyyy-MM-dd by hand to match mStrPickUpDate.
                // Calendar.MONTH is 0-based, so index 2 becomes 3 and then '03', and day 5 becomes
                // '05'.
                int month = mCalendarCurrent.get(Calendar.MONTH) + 1;
                String date = String.valueOf(mCalendarCurrent.get(Calendar.DAY_OF_MONTH));
                if (date.length() == 1) {
                    date = "0" + date;
                }

                String mo = String.valueOf(month);
                if (mo.length() == 1) {
                    mo = "0" + mo;
                }
                String currentDate = String.valueOf((mCalendarCurrent.get(Calendar.YEAR))+"-"+mo+"-"+date);
                Boolean flag = false;

                // A blank mStrPickUpDate never sets the flag. A match means the pickup falls on
                // mCalendarCurrent's day.
                if(!mStrPickUpDate.trim().equalsIgnoreCase("") && mStrPickUpDate.trim().equals(currentDate)){
                    flag=true;
                }

                if (flag) {
                    timePickerDialogFixedNougatSpinner.updateTime(mCalendarCurrent.get(Calendar.HOUR_OF_DAY), mCalendarCurrent.get(Calendar.MINUTE));
                }
                timePickerDialogFixedNougatSpinner.show();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        //((Dropoff Time Picker Clicked))
        RxView.clicks(mConstraintLayoutDropoffTimeHolder).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (mStrPickUpDate != null && mStrDropOffDate != null) {
                    if (mStrPickUpDate.trim().equalsIgnoreCase(mSimpleDateFormatPrint.format(new Date())) &&
                            mCalendarSelectedPickupDate.get(Calendar.HOUR_OF_DAY) == mCalendarSelectedDropoffDate.get(Calendar.HOUR_OF_DAY) &&
                            mCalendarSelectedPickupDate.get(Calendar.MINUTE) == mCalendarSelectedDropoffDate.get(Calendar.MINUTE)) {

                        //((pickup date is today and dropoff time is same as pickup time))

                        TimePickerDialogFixedNougatSpinner timePickerDialogFixedNougatSpinner =
                                new TimePickerDialogFixedNougatSpinner(ActivityCarSearch.this, mOnDropoffTimeSelected,
                                        mCalendarSelectedDropoffDate.get(Calendar.HOUR_OF_DAY), mCalendarSelectedDropoffDate.get(Calendar.MINUTE), false);
                        // When pickup and drop-off fall on the same yyyy-MM-dd day, the spinner
                        // starts at the pickup hour and minute instead of the drop-off's.
                        if(mStrPickUpDate.trim().equalsIgnoreCase(mStrDropOffDate.trim()))
                        {
                            timePickerDialogFixedNougatSpinner.updateTime(mCalendarSelectedPickupDate.get(Calendar.HOUR_OF_DAY),
                                    mCalendarSelectedPickupDate.get(Calendar.MINUTE));
                        }
                        timePickerDialogFixedNougatSpinner.show();

                    }
                    else if(mStrPickUpDate.trim().equalsIgnoreCase(mSimpleDateFormatPrint.format(new Date())) &&
                            mCalendarSelectedDropoffDate.get(Calendar.HOUR_OF_DAY) < mCalendarSelectedPickupDate.get(Calendar.HOUR_OF_DAY) &&
                            mCalendarSelectedDropoffDate.get(Calendar.MINUTE) < mCalendarSelectedPickupDate.get(Calendar.MINUTE))
                    {

                        //((pickup date is today and dropoff time is less than pickup time))

                        TimePickerDialogFixedNougatSpinner timePickerDialogFixedNougatSpinner =
                                new TimePickerDialogFixedNougatSpinner(ActivityCarSearch.this, mOnDropoffTimeSelected,
                                        mCalendarSelectedDropoffDate.get(Calendar.HOUR_OF_DAY), mCalendarSelectedDropoffDate.get(Calendar.MINUTE), false);

                        // Same starting rule as the first branch: on a shared day the spinner
                        // shows the pickup time.
                        if(mStrPickUpDate.trim().equalsIgnoreCase(mStrDropOffDate.trim()))
                        {
                            timePickerDialogFixedNougatSpinner.updateTime(mCalendarSelectedPickupDate.get(Calendar.HOUR_OF_DAY),
                                    mCalendarSelectedPickupDate.get(Calendar.MINUTE));
                        }
                        timePickerDialogFixedNougatSpinner.show();

                    }

                    else
                    {

                        //(( in other cases))

                        TimePickerDialogFixedNougatSpinner timePickerDialogFixedNougatSpinner =
                                new TimePickerDialogFixedNougatSpinner(ActivityCarSearch.this, mOnDropoffTimeSelected,
                                        mCalendarSelectedDropoffDate.get(Calendar.HOUR_OF_DAY), mCalendarSelectedDropoffDate.get(Calendar.MINUTE), false);
                        // Here the spinner always starts at the pickup hour and minute, even when
                        // drop-off is on another day. mOnDropoffTimeSelected still checks the
                        // chosen hour against the full pickup moment.
                        timePickerDialogFixedNougatSpinner.updateTime(mCalendarSelectedPickupDate.get(Calendar.HOUR_OF_DAY),
                                mCalendarSelectedPickupDate.get(Calendar.MINUTE));
                        timePickerDialogFixedNougatSpinner.show();

                    }
                }
                else
                {

                    //dates or time missing
                    mUtility.ShowToast(getApplicationContext(),"Date missing");

                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        //((Dropoff Date call Date Picker))
        RxView.clicks(mConstraintLayoutDropoffDateHolder).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Both calendars are passed as Serializable extras so the picker can show the
                // current range. The pickup holder below uses the identical launch.
                Intent intentDatePicker = new Intent(ActivityCarSearch.this, ActivityCarDatePicker.class);
                intentDatePicker.putExtra("mCalendarSelectedPickupDate", mCalendarSelectedPickupDate);
                intentDatePicker.putExtra("mCalendarSelectedDropoffDate", mCalendarSelectedDropoffDate);
                startActivityForResult(intentDatePicker, ACTIVITY_REQUEST_FOR_CAR_DATE_PICKER);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });

        //((Pickup Date Call Date Picker))
        RxView.clicks(mConstraintLayoutPickupDateHolder).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Same launch as the drop-off holder, so either tap lets the user edit both dates,
                // and both come back together.
                Intent intentDatePicker = new Intent(ActivityCarSearch.this, ActivityCarDatePicker.class);
                intentDatePicker.putExtra("mCalendarSelectedPickupDate", mCalendarSelectedPickupDate);
                intentDatePicker.putExtra("mCalendarSelectedDropoffDate", mCalendarSelectedDropoffDate);
                startActivityForResult(intentDatePicker, ACTIVITY_REQUEST_FOR_CAR_DATE_PICKER);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {
            }
        });



        //(( Car Search Clicked))
        RxView.clicks(mTextViewSearchCar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o)
            {

                // The last isValid run set this flag, and it decides between saving and searching
                // or showing the 'select location' toast.
                if(isvalid)
                {

                    //store current search with pick-up and drop-off locations in database

                    BoxCarRecentSearch boxCarRecentSearch = new BoxCarRecentSearch();
                    // Records are keyed by the customer-id preference, so
                    // FetchRecentSearchesFromDatabase restores only this user's searches. The
                    // insertion time in epoch milliseconds is the field that query sorts on,
                    // newest first.
                    boxCarRecentSearch.setUser_id(mUtility.getAppPrefString("pref_user_customer_id"));
                    boxCarRecentSearch.setInserted_date(Calendar.getInstance().getTime().getTime());
                    // The title's tag holds the value from the city search or from a restored
                    // record. If neither has set it, this is the text of Constant.CONST_FALSE.
                    boxCarRecentSearch.setPickup_car_value(mTextViewPickupFromLocationTitle.getTag().toString().trim());
                    boxCarRecentSearch.setPickup_car_code(mStringSelectedPickupLocationCode);
                    boxCarRecentSearch.setPickup_car_label(mStringSelectedPickupLocationLabel);
                    boxCarRecentSearch.setPickup_searched_for(mStringOnOffAirportPickupLocation);


                    //if same drop off selected
                    if(isSameDropoffSelected)
                    {
                        // In same-drop-off mode no drop-off fields are written, so restoring a
                        // type-'1' record leaves the drop-off views at their defaults.
                        boxCarRecentSearch.setIsSameDropoffSelected("1");
                    }
                    //drop off other than pickup
                    else
                    {
                        boxCarRecentSearch.setIsSameDropoffSelected("2");
                        boxCarRecentSearch.setDropoff_car_value(mTextViewDropoffAtLocationTitle.getTag().toString().trim());
                        boxCarRecentSearch.setDropoff_car_code(mStringSelectedDropoffLocationCode);
                        boxCarRecentSearch.setDropoff_car_label(mStringSelectedDropoffLocationLabel);
                        boxCarRecentSearch.setDropoff_searched_for(mStringOnOffAirportDropoffLocation);


                    }

                    // Saved before the list screen opens, so this becomes the record restored the
                    // next time this screen is created.
                    CtsApplication.getCarRecentSearchBox().put(boxCarRecentSearch);

                    Intent intentFirst = new Intent(ActivityCarSearch.this,ActivityCarSearchList.class);
                    VoCarDataForBooking voCarDataForBooking = new VoCarDataForBooking();
                    VoCarDataForBooking carData=voCarDataForBooking;

                    // The drop-off fields below are filled in both modes. In same-drop-off mode
                    // they hold whatever the drop-off views and strings currently contain, and
                    // this flag travels with them.
                    carData.setSameDropoffSelected(isSameDropoffSelected);
                    //pickup
                    carData.setPickup_location_id(mTextViewPickupFromLocationTitle.getTag().toString().trim());
                    carData.setPickup_location_code(mStringSelectedPickupLocationCode);
                    carData.setPickup_location_label(mStringSelectedPickupLocationLabel);
                    // Both moments are sent as text in the base class's API date-time format, not
                    // as Calendar objects.
                    carData.setPickup_date_time(mSimpleDateFormatDateTimeFormatAPI.format(mCalendarSelectedPickupDate.getTime()));
                    // '1' maps to on-airport true. Any other value, including '2', gives false.
                    // The drop-off line below follows the same rule.
                    if(mStringOnOffAirportPickupLocation.equalsIgnoreCase("1")) { carData.setPickupOnAirportSelected(true); }else{carData.setPickupOnAirportSelected(false);}
                    //dropoff
                    carData.setDropoff_location_id(mTextViewDropoffAtLocationTitle.getTag().toString().trim());
                    carData.setDropoff_location_code(mStringSelectedDropoffLocationCode);
                    carData.setDropoff_location_label(mStringSelectedDropoffLocationLabel);
                    carData.setDropoff_date_time(mSimpleDateFormatDateTimeFormatAPI.format(mCalendarSelectedDropoffDate.getTime()));
                    if(mStringOnOffAirportDropoffLocation.equalsIgnoreCase("1")) { carData.setDropoffOnAirportSelected(true); }else{carData.setDropoffOnAirportSelected(false);}
                    // Logs the whole payload as JSON under TAG before the list screen is launched.
                    ShowLog(TAG,"Search Car Data",new Gson().toJson(carData));
                    intentFirst.putExtra(Constant.VOCARDATAFORBOOKING,carData);
                    startActivity(intentFirst);

                }
                else
                    Toast.makeText(ActivityCarSearch.this, "Please select location first", Toast.LENGTH_SHORT).show();
            }


            @Override
            public void onError(Throwable e) {

            }
            @Override
            public void onComplete() {
            }
        });






    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are dispatched by request code only. Each case applies the returned intent when
        // it passes the checks below.
        switch (requestCode) {
            case ACTIVITY_REQUEST_FOR_CAR_SEARCH_CITY: {
                // A result counts only when is_success is true. The payload's label then fills the
                // title text and the label field, its value becomes the title's tag, and its code
                // fills both the code field and the information line.
                if (data != null && data.getBooleanExtra("is_success", false)) {
                    VoResponseAjaxAutoCompleteCarData voResponseAjaxAutoCompleteCarData = (VoResponseAjaxAutoCompleteCarData) data.getSerializableExtra("VoResponseAjaxAutoCompleteCarData");
                    if (voResponseAjaxAutoCompleteCarData != null) {
                        // One Animation instance drives both the title view and the information
                        // view of the side being updated.
                        Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
                        // The extra defaults to false, so a result that does not say it came from
                        // the pickup side updates the drop-off fields.
                        if (data.getBooleanExtra("isFromPickupLocation", false)) {
                            mTextViewPickupFromLocationTitle.setText(voResponseAjaxAutoCompleteCarData.getLabel());
                            mTextViewPickupFromLocationTitle.startAnimation(animation);
                            mTextViewPickupFromLocationTitle.setTag(voResponseAjaxAutoCompleteCarData.getValue());
                            mStringSelectedPickupLocationLabel = voResponseAjaxAutoCompleteCarData.getLabel();
                            mStringSelectedPickupLocationCode = voResponseAjaxAutoCompleteCarData.getCode();
                            mTextViewPickupFromLocationInformation.setText(voResponseAjaxAutoCompleteCarData.getCode());
                            mTextViewPickupFromLocationInformation.startAnimation(animation);
                        } else {
                            mTextViewDropoffAtLocationTitle.setText(voResponseAjaxAutoCompleteCarData.getLabel());
                            mTextViewDropoffAtLocationTitle.startAnimation(animation);
                            mTextViewDropoffAtLocationTitle.setTag(voResponseAjaxAutoCompleteCarData.getValue());
                            mStringSelectedDropoffLocationLabel = voResponseAjaxAutoCompleteCarData.getLabel();
                            mStringSelectedDropoffLocationCode = voResponseAjaxAutoCompleteCarData.getCode();
                            mTextViewDropoffAtLocationInformation.setText(voResponseAjaxAutoCompleteCarData.getCode());
                            mTextViewDropoffAtLocationInformation.startAnimation(animation);
                        }
                    }
                    // Runs after any successful result, even one without a payload, so the button
                    // matches the current codes.
                    isValid();
                }
                break;
            }

            case ACTIVITY_REQUEST_FOR_CAR_DATE_PICKER: {
                if (data != null && data.getExtras() != null) {
                    // Both fields are replaced by the objects the picker returned, so the time
                    // listeners then work on these new instances.
                    mCalendarSelectedPickupDate = (Calendar) data.getSerializableExtra("mCalendarSelectedPickupDate");
                    mCalendarSelectedDropoffDate = (Calendar) data.getSerializableExtra("mCalendarSelectedDropoffDate");

                    setSelectedData();
                }
                break;
            }
        }
    }

    /**
     * Redraws pickup first and then drop-off. Each calendar is formatted with the comma pattern
     * and split into day name, day number and month-year, then formatted with the time pattern and
     * split on the space into the time and the AM/PM marker.
     */
    public void setSelectedData()
    {

        String strTime = mSimpleDateFormatPrint.format(mCalendarSelectedPickupDate.getTime());
        String[] stringTimeArray = strTime.split(",");


        mTextViewPickupDateDayNumber.setText(stringTimeArray[1]);
        mTextViewPickupDateDayName.setText(stringTimeArray[0]);
        String dateString = stringTimeArray[2] + ", " + stringTimeArray[3];
        mTextViewPickupDateMonthAndYear.setText(dateString);

        strTime = mSimpleDateFormatTime.format(mCalendarSelectedPickupDate.getTime());
        stringTimeArray = strTime.split(" ");
        mTextViewPickupTime.setText(stringTimeArray[0]);
        mTextViewPickupTimeAmPmMarker.setText(stringTimeArray[1]);


        /*This is second calendar*/
        strTime = mSimpleDateFormatPrint.format(mCalendarSelectedDropoffDate.getTime());
        stringTimeArray = strTime.split(",");

        mTextViewDropoffDateDayNumber.setText(stringTimeArray[1]);
        mTextViewDropoffDateDayName.setText(stringTimeArray[0]);
        dateString = stringTimeArray[2] + ", " + stringTimeArray[3];
        mTextViewDropoffDateMonthAndYear.setText(dateString);

        strTime = mSimpleDateFormatTime.format(mCalendarSelectedDropoffDate.getTime());
        stringTimeArray = strTime.split(" ");

        mTextViewDropoffTime.setText(stringTimeArray[0]);
        mTextViewDropoffTimeAmPmMarker.setText(stringTimeArray[1]);


    }

    /**
     * Trace with now at 14:37: mCalendarCurrent becomes 15:00, with its seconds untouched. Pickup
     * becomes 15:00 twenty-one days later. Drop-off becomes pickup plus 48 hours plus 5 more days,
     * which is 15:00 seven days after pickup.
     */
    public void SetDefaultDates() {
        // A fresh instance replaces the field's initial one, so the earliest-pickup bound is
        // measured from the moment this method runs.
        mCalendarCurrent = Calendar.getInstance();
        mCalendarCurrent.add(Calendar.HOUR_OF_DAY, 1);
        mCalendarCurrent.set(Calendar.MINUTE, 0);

        mCalendarSelectedPickupDate.setTimeInMillis(mCalendarCurrent.getTimeInMillis());
        // The default pickup is three weeks past the earliest allowed time and keeps its whole
        // hour.
        mCalendarSelectedPickupDate.add(Calendar.DATE, 21);

        String strTime = mSimpleDateFormatPrint.format(mCalendarSelectedPickupDate.getTime());
        String[] stringTimeArray = strTime.split(",");


        mTextViewPickupDateDayNumber.setText(stringTimeArray[1]);
        mTextViewPickupDateDayName.setText(stringTimeArray[0]);
        String dateString = stringTimeArray[2] + ", " + stringTimeArray[3];
        mTextViewPickupDateMonthAndYear.setText(dateString);

        strTime = mSimpleDateFormatTime.format(mCalendarSelectedPickupDate.getTime());
        stringTimeArray = strTime.split(" ");

        mTextViewPickupTime.setText(stringTimeArray[0]);
        mTextViewPickupTimeAmPmMarker.setText(stringTimeArray[1]);

        // Two days are added in milliseconds here, then five days are added as calendar days, for
        // a seven-day default rental.
        mCalendarSelectedDropoffDate.setTimeInMillis(mCalendarSelectedPickupDate.getTimeInMillis() + mLongMillisecondsOf2Days);
        mCalendarSelectedDropoffDate.set(Calendar.MINUTE, 0);
        mCalendarSelectedDropoffDate.add(Calendar.DATE, 5);

        strTime = mSimpleDateFormatPrint.format(mCalendarSelectedDropoffDate.getTime());
        stringTimeArray = strTime.split(",");

                mTextViewDropoffDateDayNumber.setText(stringTimeArray[1]);
                mTextViewDropoffDateDayName.setText(stringTimeArray[0]);
                dateString = stringTimeArray[2] + ", " + stringTimeArray[3];
                mTextViewDropoffDateMonthAndYear.setText(dateString);

                strTime = mSimpleDateFormatTime.format(mCalendarSelectedDropoffDate.getTime());
                stringTimeArray = strTime.split(" ");

                mTextViewDropoffTime.setText(stringTimeArray[0]);
        mTextViewDropoffTimeAmPmMarker.setText(stringTimeArray[1]);

        // These strings are recorded last, from the final calendar values, for the comparisons in
        // the time-picker clicks.
        mStrPickUpDate = mSimpleDateNormalFormatPrint.format(mCalendarSelectedPickupDate.getTime());
        mStrDropOffDate = mSimpleDateNormalFormatPrint.format(mCalendarSelectedDropoffDate.getTime());

    }


    /**
     * Accepts 1 for same drop-off or 2 for different drop-off. Any other number changes no view
     * and no flag, and only reruns isValid.
     */
    public void ModeOfSearchSelector(int isSameDropOff)
    {
        switch (isSameDropOff)
        {
            case 1:
                //selector to same drop off
                mLinearLayoutDropOffAtMain.setVisibility(View.GONE);
                isSameDropoffSelected = true;
                // The active tab text and underline take the theme's colorAccent, and the other
                // tab goes grey_500. A freshly loaded zoom animation plays on the active
                // underline.
                mTextViewSameDropOff.setTextColor(getAttributeColor(this,android.R.attr.colorAccent));
                mViewSameDropOffSelector.setBackgroundColor(getAttributeColor(this,android.R.attr.colorAccent));
                //animation text zoom animation
                Animation  animation = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
                mViewSameDropOffSelector.startAnimation(animation);

                //different drop off
                mTextViewDifferentDropOff.setTextColor(ContextCompat.getColor(this,R.color.grey_500));
                mViewDifferentDropOffSelector.setBackgroundColor(ContextCompat.getColor(this,R.color.grey_500));
                break;

            case 2:
                //selector to different drop off

                mLinearLayoutDropOffAtMain.setVisibility(View.VISIBLE);
                isSameDropoffSelected = false;
                // Mirror of case 1 with the roles swapped, and it also makes the drop-off picker
                // section visible.
                mTextViewDifferentDropOff.setTextColor(getAttributeColor(this,android.R.attr.colorAccent));
                mViewDifferentDropOffSelector.setBackgroundColor(getAttributeColor(this,android.R.attr.colorAccent));
                //animation text zoom animation
                Animation animation2 = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
                mViewDifferentDropOffSelector.startAnimation(animation2);

                //same drop off
                mTextViewSameDropOff.setTextColor(ContextCompat.getColor(this,R.color.grey_500));
                mViewSameDropOffSelector.setBackgroundColor(ContextCompat.getColor(this,R.color.grey_500));
                break;
        }

        isValid();

    }

    /**
     * Rule: same-drop-off mode needs a non-empty pickup code, and different-drop-off mode needs
     * both codes non-empty. When the rule holds, isvalid becomes true and the button gets the
     * theme accent and is made clickable and enabled. Otherwise isvalid becomes false and the
     * button takes R.color.colorAccent, with its clickable and enabled state left as it was.
     */
    public void isValid()
    {
        if(isSameDropoffSelected)
        {
            if(!mStringSelectedPickupLocationCode.equalsIgnoreCase(""))
            {
                //set true
                isvalid = true;
                mTextViewSearchCar.setBackgroundColor(getAttributeColor(ActivityCarSearch.this, android.R.attr.colorAccent));
                mTextViewSearchCar.setClickable(true);
                mTextViewSearchCar.setEnabled(true);
            }
            else
            {
                //set False
                isvalid = false;
                mTextViewSearchCar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
            }
        }
        else
        {
            if(!mStringSelectedPickupLocationCode.equalsIgnoreCase("") && !mStringSelectedDropoffLocationCode.equalsIgnoreCase(""))
            {
                //set true
                isvalid = true;
                mTextViewSearchCar.setBackgroundColor(getAttributeColor(ActivityCarSearch.this, android.R.attr.colorAccent));
                mTextViewSearchCar.setClickable(true);
                mTextViewSearchCar.setEnabled(true);
            }
            else
            {
                //set False
                isvalid = false;
                mTextViewSearchCar.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
            }
        }
    }

    /**
     * Queries this user's saved searches newest first and uses only the first one. With no
     * records, every field keeps its declared default: same drop-off, on-airport for both sides,
     * and empty codes, so isValid then rejects a search.
     */
    public void FetchRecentSearchesFromDatabase()
    {

        // A single animation instance is started on every restored view.
        Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
        //here fetch restored values
        List<BoxCarRecentSearch> recentSearchList = CtsApplication.getCarRecentSearchBox().query().order(BoxCarRecentSearch_.inserted_date, QueryBuilder.DESCENDING)
                .equal(BoxCarRecentSearch_.user_id, mUtility.getAppPrefString("pref_user_customer_id")).build().find();

        if (recentSearchList.size()>0)
        {
            // The codes are assigned after the radio buttons are set, so a checked-change
            // listener could not clear them (onCreate registers the listeners after this runs).
            if (recentSearchList.get(0).getIsSameDropoffSelected().equalsIgnoreCase("1"))
            {
                ModeOfSearchSelector(1);
            }
            else if (recentSearchList.get(0).getIsSameDropoffSelected().equalsIgnoreCase("2"))
            {
                ModeOfSearchSelector(2);
                // The flag is copied before the buttons are set. A stored '1' checks on-airport,
                // and any other value checks off-airport.
                mStringOnOffAirportDropoffLocation =recentSearchList.get(0).getDropoff_searched_for();
                if(recentSearchList.get(0).getDropoff_searched_for().equalsIgnoreCase("1"))
                {
                    mRadioButtonOnAirportDropOffAt.setChecked(true);
                    mRadioButtonOffAirportDropOffAt.setChecked(false);
                }
                else
                {
                    mRadioButtonOnAirportDropOffAt.setChecked(false);
                    mRadioButtonOffAirportDropOffAt.setChecked(true);
                }
                mTextViewDropoffAtLocationTitle.setText(recentSearchList.get(0).getDropoff_car_label());
                mTextViewDropoffAtLocationTitle.startAnimation(animation);
                // The saved value goes into the tag, which the search click later reads through
                // getTag().
                mTextViewDropoffAtLocationTitle.setTag(recentSearchList.get(0).getDropoff_car_value());
                mStringSelectedDropoffLocationLabel = recentSearchList.get(0).getDropoff_car_label();
                mStringSelectedDropoffLocationCode = recentSearchList.get(0).getDropoff_car_code();
                mTextViewDropoffAtLocationInformation.setText(recentSearchList.get(0).getDropoff_car_code());
                mTextViewDropoffAtLocationInformation.startAnimation(animation);

            }

            // Pickup is restored the same way: radio buttons first, then the label and the code.
            mStringOnOffAirportPickupLocation =recentSearchList.get(0).getPickup_searched_for();
            // A stored '1' checks the on-airport button, and any other value checks off-airport.
            if(recentSearchList.get(0).getPickup_searched_for().equalsIgnoreCase("1"))
            {
                mRadioButtonOnAirportPickupFrom.setChecked(true);
                mRadioButtonOffAirportPickupFrom.setChecked(false);
            }
            else
            {
                mRadioButtonOnAirportPickupFrom.setChecked(false);
                mRadioButtonOffAirportPickupFrom.setChecked(true);
            }
            mTextViewPickupFromLocationTitle.setText(recentSearchList.get(0).getPickup_car_label());
            mTextViewPickupFromLocationTitle.startAnimation(animation);
            mTextViewPickupFromLocationTitle.setTag(recentSearchList.get(0).getPickup_car_value());
            mStringSelectedPickupLocationLabel = recentSearchList.get(0).getPickup_car_label();
            // Restoring this code is what lets isValid, which onCreate calls next, mark the search
            // as allowed.
            mStringSelectedPickupLocationCode = recentSearchList.get(0).getPickup_car_code();
            mTextViewPickupFromLocationInformation.setText(recentSearchList.get(0).getPickup_car_code());
            mTextViewPickupFromLocationInformation.startAnimation(animation);

        }
    }

}
