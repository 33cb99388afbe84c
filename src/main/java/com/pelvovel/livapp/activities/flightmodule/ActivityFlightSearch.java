/*
 * Builds the flight search form and sends it to the flight list screen: departure and arrival
 * airports, travel dates, one-way or round-trip mode, passenger counts and cabin class. All state
 * lives in activity fields: the city codes and names, two Calendar objects with their API and
 * toolbar strings, and the passenger strings. Each picker screen (city search, passenger select,
 * date picker) is opened with startActivityForResult and writes back into these fields in
 * onActivityResult. onCreate sets up in a fixed order: tab colours, default dates three weeks out,
 * then the user's most recent from and to airports from the local ObjectBox store. onResume
 * refreshes the coin value that is forwarded with the search.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteFlightData;
import com.pelvovel.livapp.models.VoResponseFetchCoins;
import com.pelvovel.livapp.object_box_entities.BoxCityRecentSearch;
import com.pelvovel.livapp.object_box_entities.BoxCityRecentSearch_;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityFlightSearch extends FlightBaseActivity {

    private static final String CLASS_NAME = "ActivityFlightSearch";
    /**
     * The request codes tell onActivityResult which picker returned. Both city fields share the
     * first code and are told apart by the "isForFromCity" extra.
     */
    public static final int ACTIVITY_REQUEST_FOR_SEARCH_CITY = 1;
    public static final int ACTIVITY_REQUEST_FOR_SELECT_PASSENGER = 2;
    public static final int ACTIVITY_REQUEST_FOR_SELECT_DATE = 3;
    @BindView(R.id.activity_flight_search_floating_button_switch_city)
    FloatingActionButton mFloatingActionButtonSwitchCities;
    @BindView(R.id.activity_flight_search_textview_oneway_search)
    TextView mTextViewRegularOnewaySearch;
    @BindView(R.id.activity_flight_search_textview_return_search)
    TextView mTextViewRegularReturnSearch;
    @BindView(R.id.activity_flight_search_textview_oneway_search_selector)
    View mViewOneWay;
    @BindView(R.id.activity_flight_search_textview_return_search_selector)
    View mViewRountTrip;
    @BindView(R.id.activity_flight_search_relative_departure_city)
    RelativeLayout mRelativeLayoutDepatureCity;
    @BindView(R.id.activity_flight_search_departing_city_name_and_code)
    TextView mTextViewFromCity;
    @BindView(R.id.activity_flight_search_departing_city_airport_name)
    TextView mTextViewFromCityAirportName;
    @BindView(R.id.activity_flight_search_depature_date_holder)
    ConstraintLayout mConstraintLayoutDepartingDate;
    @BindView(R.id.activity_flight_search_depature_date_day_number)
    TextView mTextViewFromCityDateDayInNumber;
    @BindView(R.id.activity_flight_search_depature_date_day)
    TextView mTextViewFromCityDateDay;
    @BindView(R.id.activity_flight_search_depature_date_month_and_year)
    TextView mTextViewFromCityDateMonthAndYear;
    @BindView(R.id.activity_flight_search_relative_arrival_city)
    RelativeLayout mRelativeLayoutArrivalCity;
    @BindView(R.id.activity_flight_search_search_arriving_city_name_and_code)
    TextView mTextViewToCity;
    @BindView(R.id.activity_flight_search_search_arriving_city_airport_name)
    TextView mTextViewToCityAirportName;
    @BindView(R.id.activity_flight_search_arrival_date_holder)
    ConstraintLayout mConstraintLayoutReturnDate;
    @BindView(R.id.activity_flight_search_arrival_date_day_number)
    TextView mTextViewToCityDateDayInNumber;
    @BindView(R.id.activity_flight_search_arrival_date_day)
    TextView mTextViewToCityDateDay;
    @BindView(R.id.activity_flight_search_arrival_date_month_and_year)
    TextView mTextViewToCityDateMonthAndYear;
    @BindView(R.id.activity_flight_search_linear_select_passenger_and_class)
    LinearLayout mLinearLayoutClassMain;
    @BindView(R.id.activity_flight_search_textview_passenger_count)
    TextView mTextViewPassengerCount;
    @BindView(R.id.activity_flight_search_textview_selected_class)
    TextView mTextViewSelectedClass;
    @BindView(R.id.activity_flight_search_textview_search_flight)
    TextView mTextViewSeachFlights;
    @BindView(R.id.activity_flight_search_checkbox_nonstop_flight)
    CheckBox mCheckBoxNonstopFlight;
    /**
     * Captured once when the activity object is built, so PutDefaultDates counts its 21 days from
     * creation time, not from a later resume.
     */
    public Calendar mCalendarCurrent = Calendar.getInstance();
    /**
     * The listeners and PutDefaultDates change these two calendars in place. When the date picker
     * screen returns, they are replaced by new deserialized instances instead.
     */
    public Calendar mCalendarDepartingDate = Calendar.getInstance();
    public Calendar mCalendarReturnDate = Calendar.getInstance();
    /**
     * true->Regula Text Oneway
     * false->Regula Text Return
     */
    boolean isOneWaySelected;
    /**
     * Declared before the API formatter that reads it, because Java runs field initializers in
     * textual order and rejects a forward reference by simple name.
     */
    String mStringDateFormatPrint = "yyyy-MM-dd";
    String mStringTimeFormatPrint = "hh:mm a";
    /**
     * Code and LOC pairs for each end of the trip. An empty string means not chosen yet, and
     * isValid, switchCities and the search button's toast all test for emptiness rather than null.
     */
    String mStringFromCityCode = "";
    String mStringFromCityLOC = "";
    String mStringToCityCode = "";
    String mStringToCityLOC = "";
    /**
     * The plain date strings use the yyyy-MM-dd API pattern and go to the flight list. The
     * ForToolbar strings hold the day number, a space, then the short month name.
     */
    String mStrSelectedDepartureDate = "";
    String mStrSelectedDepartureDateForToolbar = "";
    String mStrSelectedArrivalDate = "";
    String mStrSelectedArrivalDateForToolbar = "";
    /**
     * The commas in this pattern exist so callers can split the output. Element 0 is the day name,
     * 1 the two-digit day, 2 the short month, and 3 a space followed by the four-digit year; the
     * elements are not trimmed.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("EEEE,dd,MMM, yyyy", Locale.getDefault());
    SimpleDateFormat mSimpleDateFormatPrintForAPI = new SimpleDateFormat(mStringDateFormatPrint, Locale.getDefault());
    /**
     * Counts travel as strings between screens and are parsed only when summed or sent. The
     * defaults are one adult, no children and no infants, with cabin code "Y", whose display name
     * onCreate fills from resources.
     */
    String mStringNumberOfAdults = "1";
    String mStringNumberOfChildren = "0";
    String mStringNumberOfInfants = "0";
    String mStringSelectedClass = "Y";
    String mStringSelectedClassName = "";
    /**
     * Point value from the last successful coin fetch. It stays empty until
     * fetchAvailableCoinsAndValue succeeds and is forwarded as is with the search.
     */
    String mCoins = "";
    VoFlightDataForBooking mVoFlightDataForBooking;


    /**
     * Listener for a departure date. It writes the chosen day into both calendars so the return
     * date can be derived from it, and keeps the time-of-day fields the calendars already held.
     */
    DatePickerDialog.OnDateSetListener mOnDepartingDateSelected = new DatePickerDialog.OnDateSetListener() {

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mCalendarDepartingDate.set(Calendar.YEAR, year);
            mCalendarDepartingDate.set(Calendar.MONTH, month);
            mCalendarDepartingDate.set(Calendar.DATE, day);

            mCalendarReturnDate.set(Calendar.YEAR, year);
            mCalendarReturnDate.set(Calendar.MONTH, month);
            mCalendarReturnDate.set(Calendar.DATE, day);

            // In round-trip mode the departure labels, API date and toolbar text change only on
            // the accepted branch. In one-way mode they change with no comparison.
            if (!isOneWaySelected) {
                if (mCalendarDepartingDate.getTimeInMillis() <= mCalendarReturnDate.getTimeInMillis()) {
                    //Correct case
                    String strSelectedDate = mSimpleDateFormatPrint.format(mCalendarDepartingDate.getTime());
                    String[] strArray1 = strSelectedDate.split(",");
                    mTextViewFromCityDateDayInNumber.setText(strArray1[1]);
                    mTextViewFromCityDateDay.setText(strArray1[0]);
                    String finalAirportDate = strArray1[2] + ", " + strArray1[3];
                    mTextViewFromCityDateMonthAndYear.setText(finalAirportDate);
                    mStrSelectedDepartureDate = mSimpleDateFormatPrintForAPI.format(mCalendarDepartingDate.getTime());
                    Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.slide_in_up);
                    mTextViewFromCityDateDayInNumber.startAnimation(animation);
                    mTextViewFromCityDateDay.startAnimation(animation);
                    mTextViewFromCityDateMonthAndYear.startAnimation(animation);
                    // Toolbar text is split element 1 (day number), a space, then element 2 (short
                    // month).
                    mStrSelectedDepartureDateForToolbar = strArray1[1] + " " + strArray1[2];
                } else {
                    //Toast error
                    mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.depart_date_error_msg));
                }
            } else {
                String strSelectedDate = mSimpleDateFormatPrint.format(mCalendarDepartingDate.getTime());
                String[] strArray1 = strSelectedDate.split(",");
                mTextViewFromCityDateDayInNumber.setText(strArray1[1]);
                mTextViewFromCityDateDay.setText(strArray1[0]);
                String finalAirportDate = strArray1[2] + ", " + strArray1[3];
                mTextViewFromCityDateMonthAndYear.setText(finalAirportDate);
                mStrSelectedDepartureDate = mSimpleDateFormatPrintForAPI.format(mCalendarDepartingDate.getTime());
                Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.slide_in_up);
                mTextViewFromCityDateDayInNumber.startAnimation(animation);
                mTextViewFromCityDateDay.startAnimation(animation);
                mTextViewFromCityDateMonthAndYear.startAnimation(animation);
                mStrSelectedDepartureDateForToolbar = strArray1[1] + " " + strArray1[2];
            }
            // Runs whichever branch was taken and sets the return date to three days after the
            // chosen day. A pick on the 30th of a 31-day month gives the 2nd of the next month,
            // because Calendar.add rolls the month over.
            mCalendarReturnDate.add(Calendar.DATE, 3);
            String strSelectedDateArrival = mSimpleDateFormatPrint.format(mCalendarReturnDate.getTime());
            String[] strArray2 = strSelectedDateArrival.split(",");
            mTextViewToCityDateDayInNumber.setText(strArray2[1]);
            mTextViewToCityDateDay.setText(strArray2[0]);
            String finalReturnDate = strArray2[2] + ", " + strArray2[3];
            mTextViewToCityDateMonthAndYear.setText(finalReturnDate);
            // The derived return date is also written to the API string, so a search started
            // without touching the return field uses this value.
            mStrSelectedArrivalDate = mSimpleDateFormatPrintForAPI.format(mCalendarReturnDate.getTime());
            mStrSelectedArrivalDateForToolbar = strArray2[1] + " " + strArray2[2];
        }
    };
    /**
     * Listener for a return date. It accepts only a return that is not earlier than the departure
     * instant, and on success switches the form to round trip.
     */
    DatePickerDialog.OnDateSetListener mOnReturnDateSelected = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            mCalendarReturnDate.set(Calendar.YEAR, year);
            mCalendarReturnDate.set(Calendar.MONTH, month);
            mCalendarReturnDate.set(Calendar.DATE, day);

            System.out.println(">>>> RET DEP DATE>> " + mCalendarDepartingDate.getTimeInMillis());
            System.out.println(">>>> RET RETRN DATE>> " + mCalendarReturnDate.getTimeInMillis());

            // The comparison uses full millisecond values, so a same-day return passes only if its
            // time of day is not before the departure's.
            if (mCalendarDepartingDate.getTimeInMillis() <= mCalendarReturnDate.getTimeInMillis()) {
                //Correct case
                String strSelectedDateArrival = mSimpleDateFormatPrint.format(mCalendarReturnDate.getTime());
                String[] strArray2 = strSelectedDateArrival.split(",");
                mTextViewToCityDateDayInNumber.setText(strArray2[1]);
                mTextViewToCityDateDay.setText(strArray2[0]);
                String finalReturnDate = strArray2[2] + ", " + strArray2[3];
                mTextViewToCityDateMonthAndYear.setText(finalReturnDate);
                mStrSelectedArrivalDate = mSimpleDateFormatPrintForAPI.format(mCalendarReturnDate.getTime());
                Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.slide_in_up);

                mTextViewToCityDateDayInNumber.startAnimation(animation);
                mTextViewToCityDateDay.startAnimation(animation);
                mTextViewToCityDateMonthAndYear.startAnimation(animation);
                // Picking a return date implies a round trip, so the flag is cleared and
                // checkTabSelection recolours the tabs and the return date to match.
                isOneWaySelected = false;
                mStrSelectedArrivalDateForToolbar = strArray2[1] + " " + strArray2[2];
                checkTabSelection();
            } else {
                //Toast error
                mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.return_date_error_msg));
            }
        }
    };
    /**
     * Currency code sent with the coin request. It is read from preferences in onCreate and again
     * in every onResume, and falls back to "USD" when missing or empty.
     */
    String mCurrency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run right after setContentView and before any bound view below is
        // touched.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_search);
        ButterKnife.bind(this);
        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        // The toolbar is initialised before its title views are written on the next lines.
        initToolbar();
        // Starts in round-trip mode. setClickListeners then calls checkTabSelection, which paints
        // the round-trip tab.
        isOneWaySelected = false;
        mTextViewTitle.setText(getResources().getString(R.string.title_flight_search));
        mTextViewTitleMini.setVisibility(View.GONE);
        mStringFromCityCode = "";
        mStringFromCityLOC = "";
        mStringToCityCode = "";
        mStringToCityLOC = "";
        mTextViewPassengerCount.setText("1 " + getResources().getString(R.string.text_one_traveller));
        mStringSelectedClassName = getResources().getString(R.string.text_economy_class);
        // Order matters here. Listeners and tab colours come first, then default dates, then
        // recent cities, which can overwrite the empty codes set above. isValid runs last to style
        // the search button for whatever cities were restored.
        setClickListeners();
        PutDefaultDates();
        FetchRecentSearchesFromDatabase();
        isValid();
    }

    private void setClickListeners() {
        mFloatingActionButtonSwitchCities.setBackgroundTintList(ColorStateList.valueOf(getAttributeColor(ActivityFlightSearch.this, android.R.attr.colorAccent)));
        checkTabSelection();
        // Each Rx click stream uses throttleFirst(1000 ms): the first tap passes and further taps
        // in the next second are dropped, so a double tap cannot open two screens or start two
        // searches. Events are delivered on the main thread because the handlers touch views.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object event) {
                        onBackPressed();
                    }
                });
        // The swap button goes through the same one-second throttle; switchCities itself ignores
        // taps while either side is incomplete.
        RxView.clicks(mFloatingActionButtonSwitchCities)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object event) {
                        switchCities();
                    }
                });
        // The passenger and class row opens the passenger screen, and its answer returns under
        // ACTIVITY_REQUEST_FOR_SELECT_PASSENGER.
        RxView.clicks(mLinearLayoutClassMain)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object event) {
                        // The current selection is sent so the passenger screen opens preset with
                        // the counts and cabin code already chosen.
                        Intent intentSelectPassanger = new Intent(ActivityFlightSearch.this, ActivityFlightSelectPassenger.class);
                        intentSelectPassanger.putExtra("selected_number_of_adults", mStringNumberOfAdults);
                        intentSelectPassanger.putExtra("selected_number_of_children", mStringNumberOfChildren);
                        intentSelectPassanger.putExtra("selected_number_of_infants", mStringNumberOfInfants);
                        intentSelectPassanger.putExtra("selected_class_code", mStringSelectedClass);
                        startActivityForResult(intentSelectPassanger, ACTIVITY_REQUEST_FOR_SELECT_PASSENGER);
                    }
                });
        RxView.clicks(mTextViewSeachFlights)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object event) {
                        // isValid leaves the button enabled either way, so this tap is where
                        // missing cities are reported. An empty departure code is named first;
                        // otherwise the destination is named, which also covers a set code with an
                        // empty city name.
                        if (isValid()) {
                            goToFlightSearch();
                        } else {
                            if (mStringFromCityCode.equalsIgnoreCase("")) {
                                Toast.makeText(ActivityFlightSearch.this, "Please add departure city", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ActivityFlightSearch.this, "Please add destination city", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });

        // Departure and arrival share one request code. The boolean extra tells the city screen
        // which end is being chosen, and onActivityResult reads the same key back from the result.
        mRelativeLayoutDepatureCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentCitySearch = new Intent(ActivityFlightSearch.this, ActivityFlightCitySearch.class);
                intentCitySearch.putExtra("isForFromCity", true);
                startActivityForResult(intentCitySearch, ACTIVITY_REQUEST_FOR_SEARCH_CITY);
            }
        });
        mRelativeLayoutArrivalCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentCitySearch = new Intent(ActivityFlightSearch.this, ActivityFlightCitySearch.class);
                intentCitySearch.putExtra("isForFromCity", false);
                startActivityForResult(intentCitySearch, ACTIVITY_REQUEST_FOR_SEARCH_CITY);
            }
        });
        // Both date holders open the same picker with the current mode and both calendars, which
        // travel as Serializable extras. The picker returns all three values together under
        // ACTIVITY_REQUEST_FOR_SELECT_DATE.
        mConstraintLayoutDepartingDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDatePicker=new Intent(ActivityFlightSearch.this,ActivityFlightDatePicker.class);
                intentDatePicker.putExtra("isOneWaySelected",isOneWaySelected);
                intentDatePicker.putExtra("mCalendarDepartingDate",mCalendarDepartingDate);
                intentDatePicker.putExtra("mCalendarReturnDate",mCalendarReturnDate);
                startActivityForResult(intentDatePicker,ACTIVITY_REQUEST_FOR_SELECT_DATE);
            }
        });
        mConstraintLayoutReturnDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentDatePicker=new Intent(ActivityFlightSearch.this,ActivityFlightDatePicker.class);
                intentDatePicker.putExtra("isOneWaySelected",isOneWaySelected);
                intentDatePicker.putExtra("mCalendarDepartingDate",mCalendarDepartingDate);
                intentDatePicker.putExtra("mCalendarReturnDate",mCalendarReturnDate);
                startActivityForResult(intentDatePicker,ACTIVITY_REQUEST_FOR_SELECT_DATE);
            }
        });
    }

    /**
     * Packs the form into extras for the flight list screen, and also into a
     * VoFlightDataForBooking object sent under "flight_booking_data".
     */
    private void goToFlightSearch() {
        // parseInt throws NumberFormatException if a count string is not a whole number. The
        // defaults and the passenger screen's values are expected to be numeric.
        int infants = Integer.parseInt(mStringNumberOfInfants);
        int adults = Integer.parseInt(mStringNumberOfAdults);
        int children = Integer.parseInt(mStringNumberOfChildren);
        Intent intent = new Intent(this, ActivityFlightLists.class);
        intent.putExtra(Constant.FLIGHT_DEPARTURE_CODE, mStringFromCityCode);
        intent.putExtra(Constant.FLIGHT_ARRIVAL_CODE, mStringToCityCode);
        intent.putExtra(Constant.FLIGHT_ARRIVAL_LOC, mStringToCityLOC);
        intent.putExtra(Constant.FLIGHT_DEPARTURE_DATE, mStrSelectedDepartureDate);
        intent.putExtra(Constant.FLIGHT_DEPARTURE_LOC, mStringFromCityLOC);
        intent.putExtra(Constant.FLIGHT_ADULT, adults);
        intent.putExtra(Constant.FLIGHT_CHILD, children);
        intent.putExtra(Constant.FLIGHT_INFANT, infants);
        intent.putExtra(Constant.FLIGHT_CABIN, mStringSelectedClass);
        intent.putExtra(Constant.FLIGHT_CABIN_NAME, mStringSelectedClassName);
        // The return date is sent in one-way mode too. FLIGHT_TYPE carries isOneWaySelected, so
        // true means one-way, and the receiver decides whether to use the return date.
        intent.putExtra(Constant.FLIGHT_ARRIVAL_DATE, mStrSelectedArrivalDate);
        intent.putExtra("nearby_airport", checkNeabyAirport());
        intent.putExtra(Constant.FLIGHT_TYPE, isOneWaySelected);
        intent.putExtra(Constant.FLIGHT_DEPARTURE_DATE_TOOLBAR, mStrSelectedDepartureDateForToolbar);
        intent.putExtra(Constant.FLIGHT_ARRIVAL_DATE_TOOLBAR, mStrSelectedArrivalDateForToolbar);
        // mCoins is sent as a string and is empty if no coin fetch has succeeded yet.
        intent.putExtra(Constant.VORESPONSECOINS, mCoins);
        mVoFlightDataForBooking = new VoFlightDataForBooking();
        mVoFlightDataForBooking.setDepartureCityCode(mStringFromCityCode);
        mVoFlightDataForBooking.setArrivialCityCode(mStringToCityCode);
        mVoFlightDataForBooking.setDepartureCityName(mStringFromCityLOC);
        mVoFlightDataForBooking.setArrivialCityName(mStringToCityLOC);
        mVoFlightDataForBooking.setTotalAdults(String.valueOf(adults));
        mVoFlightDataForBooking.setTotalChildren(String.valueOf(children));
        mVoFlightDataForBooking.setTotalInfant(String.valueOf(infants));
        // The traveller total is the sum of the three counts; for example, 2 adults, 1 child and 1
        // infant give "4".
        mVoFlightDataForBooking.setTotalTravellers(String.valueOf(adults + children + infants));
        mVoFlightDataForBooking.setCabinClass(mStringSelectedClass);
        mVoFlightDataForBooking.setCabinClassName(mStringSelectedClassName);
        intent.putExtra("flight_booking_data", mVoFlightDataForBooking);
        startActivity(intent);
    }

    /**
     * Brings the UI in line with isOneWaySelected after the flag is changed elsewhere.
     * SearchWaySelector sets the flag to the same value again and also repaints the tabs, so the
     * colour calls here are repeated there.
     */
    private void checkTabSelection() {
        if (isOneWaySelected) {
            mTextViewToCityDateDayInNumber.setTextColor(getResources().getColor(R.color.grey_200));
            mTextViewToCityDateDay.setTextColor(getResources().getColor(R.color.grey_200));
            mTextViewToCityDateMonthAndYear.setTextColor(getResources().getColor(R.color.grey_200));
            SearchWaySelector(1);
        } else {
            mTextViewToCityDateDayInNumber.setTextColor(getResources().getColor(R.color.colorBlack));
            mTextViewToCityDateDay.setTextColor(getResources().getColor(R.color.grey_500));
            mTextViewToCityDateMonthAndYear.setTextColor(getResources().getColor(R.color.colorBlack));
            SearchWaySelector(2);
        }
    }

    /**
     * Turns the checkbox state into the string "true" or "false", which goToFlightSearch sends
     * under the "nearby_airport" key.
     */
    private String checkNeabyAirport() {
        if (mCheckBoxNonstopFlight.isChecked()) {
            return "true";
        } else {
            return "false";
        }
    }

    /**
     * Swaps only when both ends are fully chosen. If either side is empty the tap does nothing,
     * not even the animation.
     */
    private void switchCities() {
        if (!mStringToCityCode.equalsIgnoreCase("") &&
                !mStringFromCityCode.equalsIgnoreCase("") &&
                !mStringFromCityLOC.equalsIgnoreCase("") &&
                !mStringToCityLOC.equalsIgnoreCase("")) {
            Animation animationFAB = AnimationUtils.loadAnimation(getApplication(), R.anim.fab1_show);
            mFloatingActionButtonSwitchCities.startAnimation(animationFAB);
            // Old values are copied to locals before any field or view is overwritten; otherwise
            // the second half of the swap would read values that were already replaced.
            String strFromCity = mTextViewFromCity.getText().toString().trim();
            String strFromLOC = mStringFromCityCode;
            String strFromLocation = mStringFromCityLOC;
            String strFromCityAirPort = mTextViewFromCityAirportName.getText().toString().trim();

            String strToCity = mTextViewToCity.getText().toString().trim();
            String strToLOC = mStringToCityCode;
            String strToLocation = mStringToCityLOC;
            String strToCityAirPort = mTextViewToCityAirportName.getText().toString().trim();

            // Two animation instances are loaded so each side runs its own. Each instance is
            // shared by a city text and its airport name.
            Animation animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
            Animation animation2 = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);

            mTextViewFromCity.setText(strToCity);
            mTextViewFromCity.startAnimation(animation2);
            mStringFromCityCode = strToLOC;
            mStringFromCityLOC = strToLocation;
            mTextViewFromCityAirportName.setText(strToCityAirPort);
            mTextViewFromCityAirportName.startAnimation(animation2);

            mTextViewToCity.setText(strFromCity);
            mTextViewToCity.startAnimation(animation1);
            mStringToCityCode = strFromLOC;
            mStringToCityLOC = strFromLocation;
            mTextViewToCityAirportName.setText(strFromCityAirPort);
            mTextViewToCityAirportName.startAnimation(animation1);
        }
    }

    /**
     * Returns true only when both codes and both city names are non-empty. Both branches leave the
     * search button enabled with the accent background, so the return value, not the button state,
     * decides what a tap does.
     */
    public boolean isValid() {
        if (!mStringFromCityCode.equalsIgnoreCase("") &&
                !mStringToCityCode.equalsIgnoreCase("") &&

                !mStringFromCityLOC.equalsIgnoreCase("") &&
                !mStringToCityLOC.equalsIgnoreCase("")) {

            mTextViewSeachFlights.setBackgroundColor(getAttributeColor(ActivityFlightSearch.this, android.R.attr.colorAccent));
            mTextViewSeachFlights.setClickable(true);
            mTextViewSeachFlights.setEnabled(true);

            return true;

        } else {
            mTextViewSeachFlights.setBackgroundColor(getAttributeColor(ActivityFlightSearch.this, android.R.attr.colorAccent));
            mTextViewSeachFlights.setClickable(true);
            mTextViewSeachFlights.setEnabled(true);

            return false;

        }

    }

    /**
     * Tab taps go straight to SearchWaySelector, which sets isOneWaySelected itself.
     */
    @OnClick(R.id.activity_flight_search_textview_oneway_search)
    public void OnewaySearchClick() {
        SearchWaySelector(1);
    }

    @OnClick(R.id.activity_flight_search_textview_return_search)
    public void ReturnSearchClick() {
        SearchWaySelector(2);
    }

    /**
     * 1 selects one-way and greys out the return date; 2 selects round trip and shows it normally;
     * any other value changes nothing. Both cases highlight the chosen tab and its underline with
     * the theme accent and grey out the other.
     */
    public void SearchWaySelector(int intSelectedSearchWay) {
        switch (intSelectedSearchWay) {
            case 1:

                isOneWaySelected = true;
                mTextViewToCityDateDayInNumber.setTextColor(getResources().getColor(R.color.grey_200));
                mTextViewToCityDateDay.setTextColor(getResources().getColor(R.color.grey_200));
                mTextViewToCityDateMonthAndYear.setTextColor(getResources().getColor(R.color.grey_200));

                mTextViewRegularOnewaySearch.setTextColor(getAttributeColor(ActivityFlightSearch.this, android.R.attr.colorAccent));
                mViewOneWay.setBackgroundColor(getAttributeColor(ActivityFlightSearch.this, android.R.attr.colorAccent));

                Animation animationZoinIn = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
                Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.slide_in_up);

                mTextViewToCityDateDayInNumber.startAnimation(animation);
                mTextViewToCityDateDay.startAnimation(animation);
                mTextViewToCityDateMonthAndYear.startAnimation(animation);
                mViewOneWay.startAnimation(animationZoinIn);

                mViewRountTrip.setBackgroundColor(ContextCompat.getColor(ActivityFlightSearch.this, R.color.grey_500));
                mTextViewRegularReturnSearch.setTextColor(ContextCompat.getColor(ActivityFlightSearch.this, R.color.grey_500));
                break;
            case 2:
                isOneWaySelected = false;
                mTextViewToCityDateDayInNumber.setTextColor(getResources().getColor(R.color.colorBlack));
                mTextViewToCityDateDay.setTextColor(getResources().getColor(R.color.grey_500));
                mTextViewToCityDateMonthAndYear.setTextColor(getResources().getColor(R.color.colorBlack));

                mTextViewRegularOnewaySearch.setTextColor(ContextCompat.getColor(ActivityFlightSearch.this, R.color.grey_500));
                mTextViewRegularReturnSearch.setTextColor(getAttributeColor(ActivityFlightSearch.this, android.R.attr.colorAccent));

                mViewRountTrip.setBackgroundColor(getAttributeColor(ActivityFlightSearch.this, android.R.attr.colorAccent));
                Animation animation1 = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
                mViewRountTrip.startAnimation(animation1);

                mViewOneWay.setBackgroundColor(ContextCompat.getColor(ActivityFlightSearch.this, R.color.grey_500));

                Animation animation2 = AnimationUtils.loadAnimation(getApplication(), R.anim.slide_in_up);
                mTextViewToCityDateDayInNumber.startAnimation(animation2);
                mTextViewToCityDateDay.startAnimation(animation2);
                mTextViewToCityDateMonthAndYear.startAnimation(animation2);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Each case ignores a null Intent. The city and passenger cases also need "is_success" to
        // be true, while the date case needs only non-null extras.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ACTIVITY_REQUEST_FOR_SEARCH_CITY:
                if (data != null) {
                    if (data.getBooleanExtra("is_success", false)) {
                        // The label is split on commas. For "Airport A, City B, Country C", the
                        // city text becomes "City B Country C", the LOC becomes "City B" and the
                        // airport name "Airport A". The label needs at least one comma or index 1
                        // is out of range. getValue supplies the airport code, and getId is kept
                        // as the view tag.
                        VoResponseAjaxAutoCompleteFlightData voResponseAjaxAutoCompleteFlightData = (VoResponseAjaxAutoCompleteFlightData) data.getSerializableExtra("VoResponseAjaxAutoCompleteFlightData");
                        if (voResponseAjaxAutoCompleteFlightData != null) {
                            Animation anim = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
                            if (data.getBooleanExtra("isForFromCity", false)) {
                                String strLabel = voResponseAjaxAutoCompleteFlightData.getLabel();
                                String[] strArray = strLabel.split(",");
                                mTextViewFromCity.setText(strArray[1].trim() + " " + strArray[strArray.length - 1].trim());
                                mTextViewFromCity.setTag(voResponseAjaxAutoCompleteFlightData.getId());
                                mTextViewFromCity.startAnimation(anim);
                                mStringFromCityCode = voResponseAjaxAutoCompleteFlightData.getValue();
                                mStringFromCityLOC = strArray[1].trim();
                                mTextViewFromCityAirportName.setText(strArray[0].trim());
                                mTextViewFromCityAirportName.setTag(voResponseAjaxAutoCompleteFlightData.getId());
                                mTextViewFromCityAirportName.startAnimation(anim);


                            } else {
                                String strLabel = voResponseAjaxAutoCompleteFlightData.getLabel();
                                String[] strArray = strLabel.split(",");
                                mTextViewToCity.setText(strArray[1].trim() + " " + strArray[strArray.length - 1].trim());
                                mTextViewToCity.setTag(voResponseAjaxAutoCompleteFlightData.getId());
                                mTextViewToCity.startAnimation(anim);
                                mStringToCityCode = voResponseAjaxAutoCompleteFlightData.getValue();
                                mStringToCityLOC = strArray[1].trim();
                                mTextViewToCityAirportName.setText(strArray[0].trim());
                                mTextViewToCityAirportName.setTag(voResponseAjaxAutoCompleteFlightData.getId());
                                mTextViewToCityAirportName.startAnimation(anim);
                            }
                        }
                        // Rechecks the form after any successful result, including one whose
                        // result object was null.
                        isValid();
                    }
                }
                break;


            case ACTIVITY_REQUEST_FOR_SELECT_PASSENGER:
                if (data != null) {
                    if (data.getBooleanExtra("is_success", false)) {
                        // The returned strings replace the previous selection outright; nothing is
                        // merged with the old values.
                        mStringNumberOfAdults = data.getStringExtra("selected_number_of_adults");
                        mStringNumberOfChildren = data.getStringExtra("selected_number_of_children");
                        mStringNumberOfInfants = data.getStringExtra("selected_number_of_infants");
                        mStringSelectedClass = data.getStringExtra("selected_class_code");
                        mStringSelectedClassName = data.getStringExtra("selected_class_name");
                        // Integer.valueOf parses each string. For example, 2 adults, 1 child and 0
                        // infants give 3 and the plural travellers text, while exactly 1 uses the
                        // singular. A null or non-numeric count throws here.
                        int totalTravellers = Integer.valueOf(mStringNumberOfAdults) + Integer.valueOf(mStringNumberOfChildren) + Integer.valueOf(mStringNumberOfInfants);
                        if (totalTravellers == 1) {
                            mTextViewPassengerCount.setText(String.valueOf(totalTravellers) + " " + getResources().getString(R.string.text_one_traveller));
                        } else {
                            mTextViewPassengerCount.setText(String.valueOf(totalTravellers) + " " + getResources().getString(R.string.text_travellers));
                        }
                        mTextViewSelectedClass.setText(mStringSelectedClassName);
                        Animation animation = AnimationUtils.loadAnimation(getApplication(), R.anim.slide_in_up);
                        mTextViewPassengerCount.startAnimation(animation);
                        mTextViewSelectedClass.startAnimation(animation);
                        ShowLog(CLASS_NAME, "mStringNumberOfAdults", mStringNumberOfAdults);
                        ShowLog(CLASS_NAME, "mStringNumberOfChildren", mStringNumberOfChildren);
                        ShowLog(CLASS_NAME, "mStringNumberOfInfants", mStringNumberOfInfants);
                        ShowLog(CLASS_NAME, "mStringSelectedClass", mStringSelectedClass);
                    }
                }
                break;

            case ACTIVITY_REQUEST_FOR_SELECT_DATE:
                if (data != null) {
                    if (data.getExtras() != null) {
                        // A missing "isOneWaySelected" reads as false. The calendars are replaced
                        // by the picker's deserialized copies, so later listener edits act on
                        // these new objects.
                        isOneWaySelected=data.getExtras().getBoolean("isOneWaySelected");
                        mCalendarDepartingDate= (Calendar) data.getSerializableExtra("mCalendarDepartingDate");
                        mCalendarReturnDate= (Calendar) data.getSerializableExtra("mCalendarReturnDate");
                        // checkTabSelection runs first so the tab colours follow the returned
                        // mode. setSelectedData then re-renders both dates and their API and
                        // toolbar strings.
                        checkTabSelection();
                        setSelectedData();
                    }
                }
                break;

        }
    }

    /**
     * Renders both calendars without comparing them, taking the picker screen's values as given.
     * The split is the same as elsewhere: day number, day name, then month and year joined by ",
     * ".
     */
    public void setSelectedData() {
        String strSelectedDate = mSimpleDateFormatPrint.format(mCalendarDepartingDate.getTime());
        String[] strArray1 = strSelectedDate.split(",");
        mTextViewFromCityDateDayInNumber.setText(strArray1[1]);
        mTextViewFromCityDateDay.setText(strArray1[0]);
        String finalAirportDate = strArray1[2] + ", " + strArray1[3];
        mTextViewFromCityDateMonthAndYear.setText(finalAirportDate);
        mStrSelectedDepartureDate = mSimpleDateFormatPrintForAPI.format(mCalendarDepartingDate.getTime());

        String strSelectedDateArrival = mSimpleDateFormatPrint.format(mCalendarReturnDate.getTime());
        String[] strArray2 = strSelectedDateArrival.split(",");
        mTextViewToCityDateDayInNumber.setText(strArray2[1]);
        mTextViewToCityDateDay.setText(strArray2[0]);
        String finalReturnDate = strArray2[2] + ", " + strArray2[3];
        mTextViewToCityDateMonthAndYear.setText(finalReturnDate);
        mStrSelectedArrivalDate = mSimpleDateFormatPrintForAPI.format(mCalendarReturnDate.getTime());
        mStrSelectedDepartureDateForToolbar = strArray1[1] + " " + strArray1[2];
        mStrSelectedArrivalDateForToolbar = strArray2[1] + " " + strArray2[2];
    }

    /**
     * Default trip: departure 21 days after creation time and return 7 days after that, so 28 days
     * after creation. Calendar.add rolls over month and year ends.
     */
    public void PutDefaultDates() {
        mCalendarDepartingDate.setTimeInMillis(mCalendarCurrent.getTimeInMillis());
        mCalendarDepartingDate.add(Calendar.DATE, 21);
        mCalendarReturnDate.setTimeInMillis(mCalendarDepartingDate.getTimeInMillis());
        mCalendarReturnDate.add(Calendar.DATE, 7);
        String strSelectedDate = mSimpleDateFormatPrint.format(mCalendarDepartingDate.getTime());
        String[] strArray1 = strSelectedDate.split(",");
        mTextViewFromCityDateDayInNumber.setText(strArray1[1]);
        mTextViewFromCityDateDay.setText(strArray1[0]);
        String finalAirportDate = strArray1[2] + ", " + strArray1[3];
        mTextViewFromCityDateMonthAndYear.setText(finalAirportDate);
        mStrSelectedDepartureDate = mSimpleDateFormatPrintForAPI.format(mCalendarDepartingDate.getTime());
        String strSelectedDateArrival = mSimpleDateFormatPrint.format(mCalendarReturnDate.getTime());
        String[] strArray2 = strSelectedDateArrival.split(",");
        mTextViewToCityDateDayInNumber.setText(strArray2[1]);
        mTextViewToCityDateDay.setText(strArray2[0]);
        String finalReturnDate = strArray2[2] + ", " + strArray2[3];
        mTextViewToCityDateMonthAndYear.setText(finalReturnDate);
        mStrSelectedArrivalDate = mSimpleDateFormatPrintForAPI.format(mCalendarReturnDate.getTime());

        mStrSelectedDepartureDateForToolbar = strArray1[1] + " " + strArray1[2];
        mStrSelectedArrivalDateForToolbar = strArray2[1] + " " + strArray2[2];
    }

    /**
     * Restores the last used airports for the current user from the local recent-search box. It
     * runs one query for the departure side ("from") and one for the arrival side ("to").
     */
    public void FetchRecentSearchesFromDatabase() {

        // Order flag 1 is ObjectBox's descending flag, so element 0 is the most recently inserted
        // row. The user id comes from the "pref_user_customer_id" preference.
        List<BoxCityRecentSearch> boxCityRecentSearchList = CtsApplication.getRecentSearchBox().query()
                .order(BoxCityRecentSearch_.inserted_date, 1)
                .equal(BoxCityRecentSearch_.user_id, mUtility.getAppPrefString("pref_user_customer_id"))
                .equal(BoxCityRecentSearch_.searched_for, "from").build().find();

        // An empty result leaves that side blank, so isValid returns false until the user picks a
        // city. Label parsing matches the city-search result: index 0 is the airport name, index 1
        // the city, and the last element is appended.
        if (boxCityRecentSearchList.size() > 0) {

            Animation anim = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
            String strLabel = boxCityRecentSearchList.get(0).getAirport_label();
            String[] strArray = strLabel.split(",");

            mTextViewFromCity.setText(strArray[1].trim() + " " + strArray[strArray.length - 1].trim());
            mTextViewFromCity.setTag(boxCityRecentSearchList.get(0).getAirport_id());
            mTextViewFromCity.startAnimation(anim);
            mStringFromCityCode = boxCityRecentSearchList.get(0).getAirport_code();
            mStringFromCityLOC = strArray[1].trim();
            mTextViewFromCityAirportName.setText(strArray[0].trim());
            mTextViewFromCityAirportName.setTag(boxCityRecentSearchList.get(0).getAirport_id());
            mTextViewFromCityAirportName.startAnimation(anim);
        }

        // Same query and the same parsing for the arrival side, filling the "to" fields and views.
        List<BoxCityRecentSearch> boxCityRecentSearchList2 = CtsApplication.getRecentSearchBox().query()
                .order(BoxCityRecentSearch_.inserted_date, 1)
                .equal(BoxCityRecentSearch_.user_id, mUtility.getAppPrefString("pref_user_customer_id"))
                .equal(BoxCityRecentSearch_.searched_for, "to").build().find();
        if (boxCityRecentSearchList2.size() > 0) {
            Animation anim = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
            String strLabel = boxCityRecentSearchList2.get(0).getAirport_label();
            String[] strArray = strLabel.split(",");

            mTextViewToCity.setText(strArray[1].trim() + " " + strArray[strArray.length - 1].trim());
            mTextViewToCity.setTag(boxCityRecentSearchList2.get(0).getAirport_id());
            mTextViewToCity.startAnimation(anim);
            mStringToCityCode = boxCityRecentSearchList2.get(0).getAirport_code();
            mStringToCityLOC = strArray[1].trim();
            mTextViewToCityAirportName.setText(strArray[0].trim());
            mTextViewToCityAirportName.setTag(boxCityRecentSearchList2.get(0).getAirport_id());
            mTextViewToCityAirportName.startAnimation(anim);

        }

    }

    /**
     * Asks the server for the user's coin point value in the current currency, using the email and
     * access token from preferences.
     */
    public void fetchAvailableCoinsAndValue() {

        Map<String, String> apiCallData = new HashMap<String, String>();
        apiCallData.put("email", mUtility.getAppPrefString("pref_user_email"));
        apiCallData.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        apiCallData.put("currency", mCurrency);
        // takeUntil with a one-minute timer ends the stream quietly if no answer arrives in time.
        // onErrorResumeNext with empty turns request errors into a plain completion, so onError
        // below is not reached for them. Work runs on the io scheduler and results come back on
        // the main thread.
        mUtility.mApiServicemTripSmart.fetchCoinsFlight(apiCallData)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseFetchCoins>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchCoins>() {
                    @Override
                    public boolean test(VoResponseFetchCoins voResponseFetchCoins) throws Exception {
                        return (voResponseFetchCoins != null);
                    }
                })
                .flatMap(new Function<VoResponseFetchCoins, ObservableSource<VoResponseFetchCoins>>() {
                    // This flatMap wraps each item in Observable.just and passes it on unchanged.
                    @Override
                    public ObservableSource<VoResponseFetchCoins> apply(VoResponseFetchCoins voResponseFetchCoins) throws Exception {
                        return Observable.just(voResponseFetchCoins);
                    }
                })
                .subscribe(new Observer<VoResponseFetchCoins>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseFetchCoins voResponseFetchCoins) {

                        if (voResponseFetchCoins != null)
                            if (voResponseFetchCoins.getSuccess() != null && voResponseFetchCoins.getSuccess().equalsIgnoreCase("1")) {
                                // A success of "1" with a non-empty point value stores it both in
                                // mCoins for the next search and in the "pref_point_value"
                                // preference. A blank value keeps the previous one.
                                if (voResponseFetchCoins.getData().getPointValue() != null && !voResponseFetchCoins.getData().getPointValue().equalsIgnoreCase("")) {
                                    mCoins = voResponseFetchCoins.getData().getPointValue();
                                    mUtility.writeSharedPreferencesString("pref_point_value", mCoins);
                                }
                            } else if (voResponseFetchCoins.getStatusCode().equalsIgnoreCase("E003")) {
                                // The status code is checked only when success is not "1". E003
                                // hands off to clearAllData, and any other code is ignored.
                                clearAllData(ActivityFlightSearch.this);
                            }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                    }
                });


    }

    @Override
    protected void onResume() {
        super.onResume();
        // Currency is read again on each resume so a change made on another screen reaches the
        // coin request. onResume also follows onCreate, so the fetch runs on first start too, but
        // only when haveInternet reports a connection.
        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        if (mUtility.haveInternet()) {
            fetchAvailableCoinsAndValue();
        }
    }
}
