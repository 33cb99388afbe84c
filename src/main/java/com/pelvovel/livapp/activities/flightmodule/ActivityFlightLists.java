/*
 * Shows the results of a one-way or round-trip flight search in a RecyclerView, and lets the user
 * filter them, sort them, open a fare's cancellation policy or pick a flight for the details
 * screen. onCreate reads the search from the intent, fills the header, then calls OneWaySearchAPI
 * or RoundSearchAPI, or asks for a new session first. A successful reply fills both a full copy
 * and a displayed list. filterOnFlight rebuilds the displayed list from the full copy using the
 * shared CtsApplication.mVoFilterFlight state, and sortFlightData reorders it by
 * CtsApplication.intSelectedPosition. The two inner adapters bind rows from the displayed lists
 * and write a tapped flight into mVoFlightDataForBooking before gotoDetailsScreen.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.models.VoFilterFlight;
import com.pelvovel.livapp.models.VoFlightCancellation;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoFlightSegment;
import com.pelvovel.livapp.models.VoOneWaySearchResponse;
import com.pelvovel.livapp.models.VoOnewaySearchDataItems;
import com.pelvovel.livapp.models.VoRoundTripDataItems;
import com.pelvovel.livapp.models.VoRoundTripFlightResponse;
import com.pelvovel.livapp.models.VoSessionResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * mUtility, mTextViewTitle, mTextViewTitleMini, mImageViewLeft, the session fields and the two
 * departure formatters used below are inherited through FlightBaseActivity, so that class must be
 * ready before any search starts. Every network callback below runs on the main thread and touches
 * the views and lists of this activity directly.
 */
public class ActivityFlightLists extends FlightBaseActivity {

    /**
     * Constants TAG
     */
    private static final String TAG = "ActivityFlightLists";
    /**
     * Preference using variables
     */
    String mCurrency, mPointValue;
    /**
     * UI Using variables
     */
    @BindView(R.id.activity_flight_lists_recycler_view)
    RecyclerView mRecyclerViewFlightLists;
    /**
     * Despite the id, this view is bound as a WebView, and startAnimation loads a local HTML page
     * into it as the loading indicator while a search runs.
     */
    @BindView(R.id.activity_flight_lists_lottie_animation_view)
    WebView mWebViewLoader;
    /**
     * Shows the searching text while a request is pending, then the result count, and is made
     * invisible when a search fails with a dialog.
     */
    @BindView(R.id.activity_flight_lists_counts)
    TextView mTextViewSearchedFlighCounts;
    @BindView(R.id.activity_flight_lists_textview_to_city_code)
    TextView mTextViewSearchedFlighToCityCode;
    @BindView(R.id.activity_flight_lists_textview_to_city_name)
    TextView mTextViewSearchedFlighToCityName;
    @BindView(R.id.activity_flight_lists_textview_from_city_code)
    TextView mTextViewSearchedFlightFromCityCode;
    @BindView(R.id.activity_flight_lists_textview_from_city_name)
    TextView mTextViewSearchedFlightFromCityName;
    @BindView(R.id.activity_flight_lists_passengers)
    TextView mTextViewSearchedPassengers;
    @BindView(R.id.activity_flight_lists_textview_filter)
    TextView mTextViewFilter;
    @BindView(R.id.activity_flight_lists_textview_sortby)
    TextView mTextViewSortBy;
    /**
     * Shown by ShowLoadingLayoutItems and hidden by HideLoadingContent, always together with the
     * opposite visibility of the result list, the filter bar and the count.
     */
    @BindView(R.id.activity_flight_lists_loader_holder)
    ConstraintLayout mConstraintLayoutLoaderHolder;
    /**
     * Holds the filter and sort buttons; it is hidden while loading so the user cannot open the
     * filter screen before results exist.
     */
    @BindView(R.id.activity_flight_lists_linear_layout)
    LinearLayout mLinearLayoutFilterHolder;
    /**
     * Read from the flight_booking_data extra in onCreate, where the traveller counts are taken
     * from it. A row tap in either adapter overwrites its flight fields and then passes it to the
     * details screen.
     */
    public VoFlightDataForBooking mVoFlightDataForBooking;
    /**
     * These two lists are assigned only by a round-trip row tap, as fixed-size views over the
     * tapped flight's inbound and outbound segment arrays.
     */
    public List<VoFlightSegment> mVoFlightSegmentRoundTripInbound;
    public List<VoFlightSegment> mVoFlightSegmentRoundTripOutbound;
    /**
     * Assigned only by a one-way row tap; gotoDetailsScreen sends all three segment lists, so the
     * lists of the other trip type go as null.
     */
    public List<VoFlightSegment> mVoFlightSegmentOneWayForDetails;
    /**
     * Array list model variables
     */
    private ArrayList<VoOnewaySearchDataItems> mArrayListOnwWayTripData = new ArrayList<>();
    /**
     * Displayed round-trip list, the counterpart of the one-way list above: replaced by a search
     * reply, rebuilt by filterOnFlight and reordered in place by the sort methods, while the
     * adapter reads it by position.
     */
    private ArrayList<VoRoundTripDataItems> mArrayListRoundTripData = new ArrayList<>();
    /**
     * These Temp lists hold the full, unfiltered copy of the last successful reply. filterOnFlight
     * always starts from them, so loosening a filter brings rows back without a new request.
     */
    private ArrayList<VoOnewaySearchDataItems> mArrayListOnwWayTripDataTemp = new ArrayList<>();
    private ArrayList<VoRoundTripDataItems> mArrayListRoundTripDataTemp = new ArrayList<>();
    /**
     * String type variables
     */
    private String mStrFlightDepartureCode = "0", mStrFlightDepartureDate = "0", mStrFlightArrivalDate = "0", mStrFlightArrivalCode = "0", mStrFlightDepartureDateToolbar = "", mStrFlightArrivalDateToolbar = "", mStrFlightCabinName = "", mStrFlightCabin = "0", mStrFlightNonstop = "0", mStrFlightNeabyAirport = "0";
    /**
     * The two LOC strings come from the intent and feed the header, the title and the extras sent
     * to the filter screen.
     */
    private String mStringDateFormatPrint = "yyyy-MM-dd", mStrFlightArrivalLOC = "", mStrFlightDepartureLOC = "";
    /**
     * Integer type variables
     */
    private int intFlightAdult = 0, intFlightChild = 0, intFlightInfant = 0, totalTravelers = 0;
    /**
     * isOnewaySearch is fixed in onCreate and picks the API, the adapter and the branch of every
     * filter and sort method. isComplete is true from the moment a search is sent until a reply is
     * handled; each onComplete reads it to tell an empty or timed-out stream from a processed one.
     */
    private boolean isOnewaySearch = true, isComplete;
    /**
     * Simple Date Format
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("MMM, dd", Locale.ENGLISH), mSimpleDateFormatArrivalPrint = new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH), inputFormat = new SimpleDateFormat("EEE MMM dd,yyyy hh:mm aaa", Locale.ENGLISH);
    /**
     * Object Class variables
     */
    private OnewayFlightListAdapter mOnewayFlightListAdapter;
    /**
     * Both adapters stay null until the first successful reply of their type, which is why filter
     * and sort methods check for null before notifying.
     */
    private RoundFlightListAdapter mRoundFlightListAdapter;
    /**
     * Set when a one-way row's cancellation link is tapped, and cleared when the policy reply
     * succeeds.
     */
    private boolean isCancellationPressed = false;


    /**
     * Reads preferences and intent extras, fills the header and mini title, starts the loader,
     * then either runs the search or shows a no-internet dialog, and finally wires the back,
     * filter and sort buttons.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_lists);
        // Must follow setContentView so the @BindView fields can find their views; every view
        // access below depends on this binding.
        ButterKnife.bind(this);

        //Read values from preferences
        mCurrency = mUtility.getAppPrefString("pref_currency");
        mPointValue = mUtility.getAppPrefString("pref_point_value");

        // An empty or missing currency preference falls back to USD, which is sent to the API and
        // printed before each amount.
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        initToolbar();
        mTextViewTitleMini.setVisibility(View.VISIBLE);

        // Each extra read here yields null when absent, which replaces the "0" and "" defaults of
        // the fields.
        if (getIntent() != null) {
            mStrFlightDepartureCode = getIntent().getStringExtra(Constant.FLIGHT_DEPARTURE_CODE);
            mStrFlightDepartureDate = getIntent().getStringExtra(Constant.FLIGHT_DEPARTURE_DATE);
            mStrFlightDepartureLOC = getIntent().getStringExtra(Constant.FLIGHT_DEPARTURE_LOC);
            mStrFlightDepartureDateToolbar = getIntent().getStringExtra(Constant.FLIGHT_DEPARTURE_DATE_TOOLBAR);
            mStrFlightArrivalDate = getIntent().getStringExtra(Constant.FLIGHT_ARRIVAL_DATE);
            mStrFlightArrivalDateToolbar = getIntent().getStringExtra(Constant.FLIGHT_ARRIVAL_DATE_TOOLBAR);
            mStrFlightArrivalCode = getIntent().getStringExtra(Constant.FLIGHT_ARRIVAL_CODE);
            mStrFlightArrivalLOC = getIntent().getStringExtra(Constant.FLIGHT_ARRIVAL_LOC);
            mStrFlightCabin = getIntent().getStringExtra(Constant.FLIGHT_CABIN);
            mStrFlightCabinName = getIntent().getStringExtra(Constant.FLIGHT_CABIN_NAME);
            // The non-stop value sent to the API is fixed to "All" here, whatever the search
            // screen chose; stop filtering happens locally in filterOnFlight.
            mStrFlightNonstop = "All";
            mStrFlightNeabyAirport = getIntent().getStringExtra("nearby_airport");
            isOnewaySearch = getIntent().getBooleanExtra(Constant.FLIGHT_TYPE, true);
            mVoFlightDataForBooking = (VoFlightDataForBooking) getIntent().getSerializableExtra("flight_booking_data");
        }
        if (mVoFlightDataForBooking != null) {
            if (mVoFlightDataForBooking.getTotalAdults() != null && !mVoFlightDataForBooking.getTotalAdults().equalsIgnoreCase("")) {
                totalTravelers = Integer.parseInt(mVoFlightDataForBooking.getTotalTravellers());
            }
            // Adult, child and infant counts are parsed only when their strings are non-null and
            // non-empty; otherwise they stay 0. Integer.parseInt throws on non-numeric text.
            if (mVoFlightDataForBooking.getTotalAdults() != null && !mVoFlightDataForBooking.getTotalAdults().equalsIgnoreCase("")) {
                intFlightAdult = Integer.parseInt(mVoFlightDataForBooking.getTotalAdults());
            }
            if (mVoFlightDataForBooking.getTotalChildren() != null && !mVoFlightDataForBooking.getTotalChildren().equalsIgnoreCase("")) {
                intFlightChild = Integer.parseInt(mVoFlightDataForBooking.getTotalChildren());
            }
            if (mVoFlightDataForBooking.getTotalInfant() != null && !mVoFlightDataForBooking.getTotalInfant().equalsIgnoreCase("")) {
                intFlightInfant = Integer.parseInt(mVoFlightDataForBooking.getTotalInfant());
            }
        }

        // The header is filled only when all four location strings are present and non-empty;
        // otherwise these views keep their layout text.
        if (mStrFlightDepartureLOC != null && !mStrFlightDepartureLOC.equalsIgnoreCase("") && mStrFlightArrivalLOC != null && !mStrFlightArrivalLOC.equalsIgnoreCase("") && mStrFlightDepartureCode != null && !mStrFlightDepartureCode.equalsIgnoreCase("") && mStrFlightArrivalCode != null && !mStrFlightArrivalCode.equalsIgnoreCase("")) {

            mTextViewTitle.setText(mStrFlightDepartureLOC + " - " + mStrFlightArrivalLOC);

            mTextViewSearchedFlightFromCityName.setText(mStrFlightDepartureLOC);
            mTextViewSearchedFlighToCityName.setText(mStrFlightArrivalLOC);
            mTextViewSearchedFlightFromCityCode.setText(mStrFlightDepartureCode);
            mTextViewSearchedFlighToCityCode.setText(mStrFlightArrivalCode);


            String strTravellers;
            // Zero counts are left out of the label. Example: 2 adults, 1 child, 0 infants gives
            // the adult label then ":2 | " then the child label then ":1", with no infant part.
            if (intFlightChild == 0 && intFlightInfant == 0) {
                strTravellers = getResources().getString(R.string.text_adult) + ":" + intFlightAdult;
            } else if (intFlightInfant == 0) {
                strTravellers = getResources().getString(R.string.text_adult) + ":" + intFlightAdult + " | " + getResources().getString(R.string.text_child) + ":" + intFlightChild;
            } else if (intFlightChild == 0) {
                strTravellers = getResources().getString(R.string.text_adult) + ":" + intFlightAdult + " | " + getResources().getString(R.string.text_infant) + ":" + intFlightInfant;
            } else {
                strTravellers = getResources().getString(R.string.text_adult) + ":" + intFlightAdult + " | " + getResources().getString(R.string.text_child) + ":" + intFlightChild + " | " + getResources().getString(R.string.text_infant) + ":" + intFlightInfant;
            }
            mTextViewSearchedPassengers.setText(strTravellers);

        }


        // In every branch the mini title depends only on the trip type and on whether
        // totalTravelers is 1, which picks the singular or plural label. A round trip adds the
        // return label and return date after the departure part.
        if (isOnewaySearch) {
            if (intFlightChild == 0 && intFlightInfant == 0) {
                if (totalTravelers == 1) {
                    String strTitle = getResources().getString(R.string.text_depart) + " - " + mStrFlightDepartureDateToolbar + " | " + totalTravelers + " " + getResources().getString(R.string.text_one_traveller) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strTitle);
                } else {
                    String strTitle = getResources().getString(R.string.text_depart) + " - " + mStrFlightDepartureDateToolbar + " | " + totalTravelers + " " + getResources().getString(R.string.text_travellers) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strTitle);
                }
            } else {
                if (totalTravelers == 1) {
                    String strTitle = getResources().getString(R.string.text_depart) + " - " + mStrFlightDepartureDateToolbar + " | " + totalTravelers + " " + getResources().getString(R.string.text_one_traveller) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strTitle);
                } else {
                    String strTitle = getResources().getString(R.string.text_depart) + " - " + mStrFlightDepartureDateToolbar + " | " + totalTravelers + " " + getResources().getString(R.string.text_travellers) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strTitle);
                }
            }
        } else {
            if (intFlightChild == 0 && intFlightInfant == 0) {
                if (totalTravelers == 1) {
                    String strTitle = getResources().getString(R.string.text_depart) + " - " + mStrFlightDepartureDateToolbar + " | " + getResources().getString(R.string.text_return) + " - " + mStrFlightArrivalDateToolbar + " | " + totalTravelers + " " + getResources().getString(R.string.text_one_traveller) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strTitle);
                } else {
                    String strTitle = getResources().getString(R.string.text_depart) + " - " + mStrFlightDepartureDateToolbar + " | " + getResources().getString(R.string.text_return) + " - " + mStrFlightArrivalDateToolbar + " | " + totalTravelers + " " + getResources().getString(R.string.text_travellers) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strTitle);
                }
            } else {
                if (totalTravelers == 1) {
                    String strTitle = getResources().getString(R.string.text_depart) + " - " + mStrFlightDepartureDateToolbar + " | " + getResources().getString(R.string.text_return) + " - " + mStrFlightArrivalDateToolbar + " | " + totalTravelers + " " + getResources().getString(R.string.text_one_traveller) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strTitle);
                } else {
                    String strTitle = getResources().getString(R.string.text_depart) + " - " + mStrFlightDepartureDateToolbar + " | " + getResources().getString(R.string.text_return) + " - " + mStrFlightArrivalDateToolbar + " | " + totalTravelers + " " + getResources().getString(R.string.text_travellers) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strTitle);
                }
            }

        }

        //Start Animation
        startAnimation();

        //Search with the stored flight session, or create a new session first
        if (mUtility.haveInternet()) {
            // This searching text stays until a reply arrives, because the loader hides the count
            // view while it runs.
            mTextViewSearchedFlighCounts.setText(getResources().getString(R.string.text_searching));
            if (mUtility.getAppPrefString("session_id") != null && (!mUtility.getAppPrefString("session_id").equalsIgnoreCase("") || mUtility.getAppPrefString("session_id_time") != null) && !mUtility.getAppPrefString("session_id_time").equalsIgnoreCase("")) {
                // The stored id and time are copied into the inherited session fields; the request
                // itself reads the session id from the session_id preference again.
                mStrFlightSessionID = mUtility.getAppPrefString("session_id");
                mStrFlightSessionTime = mUtility.getAppPrefString("session_id_time");
                if (isOnewaySearch) {
                    OneWaySearchAPI();
                } else {
                    RoundSearchAPI();
                }
            } else {
                FlightSessionGererationAPI();
            }

        } else {
            // Without internet no search runs, and the dialog's button leaves the screen through
            // onBackPressed.
            mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            }, true);
        }


        // throttleFirst lets the first tap of each 1000 ms window through and drops the rest.
        // Example: taps at 0, 400 and 1200 ms give two back presses, at 0 and 1200 ms.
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

        // Opens the filter screen in filter mode with the search context. No result is awaited;
        // the list is refiltered when the CustomModel listener registered in onResume fires.
        RxView.clicks(mTextViewFilter).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(ActivityFlightLists.this, ActivityFlightFilter.class);
                intent.putExtra("isFromFilter", true);
                intent.putExtra(Constant.FLIGHT_TYPE, isOnewaySearch);
                intent.putExtra(Constant.FLIGHT_DEPARTURE_DATE_TOOLBAR, mStrFlightDepartureDateToolbar);
                intent.putExtra(Constant.FLIGHT_ADULT, intFlightAdult);
                intent.putExtra(Constant.FLIGHT_CHILD, intFlightChild);
                intent.putExtra(Constant.FLIGHT_INFANT, intFlightInfant);
                intent.putExtra(Constant.FLIGHT_CABIN_NAME, mStrFlightCabinName);
                intent.putExtra(Constant.FLIGHT_DEPARTURE_DATE_TOOLBAR, mStrFlightDepartureDateToolbar);
                intent.putExtra(Constant.FLIGHT_ARRIVAL_DATE_TOOLBAR, mStrFlightArrivalDateToolbar);
                intent.putExtra(Constant.FLIGHT_CABIN_NAME, mStrFlightCabinName);
                intent.putExtra(Constant.FLIGHT_ARRIVAL_LOC, mStrFlightArrivalLOC);
                intent.putExtra(Constant.FLIGHT_DEPARTURE_LOC, mStrFlightDepartureLOC);
                intent.putExtra(Constant.FLIGHT_CABIN_NAME, mStrFlightCabinName);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        });

        // Opens the same screen as the filter button, with isFromFilter false so it acts as the
        // sort chooser; the chosen order is applied through the same CustomModel listener.
        RxView.clicks(mTextViewSortBy).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(ActivityFlightLists.this, ActivityFlightFilter.class);
                intent.putExtra("isFromFilter", false);
                intent.putExtra(Constant.FLIGHT_TYPE, isOnewaySearch);
                intent.putExtra(Constant.FLIGHT_DEPARTURE_DATE_TOOLBAR, mStrFlightDepartureDateToolbar);
                intent.putExtra(Constant.FLIGHT_ADULT, intFlightAdult);
                intent.putExtra(Constant.FLIGHT_CHILD, intFlightChild);
                intent.putExtra(Constant.FLIGHT_INFANT, intFlightInfant);
                intent.putExtra(Constant.FLIGHT_CABIN_NAME, mStrFlightCabinName);
                intent.putExtra(Constant.FLIGHT_DEPARTURE_DATE_TOOLBAR, mStrFlightDepartureDateToolbar);
                intent.putExtra(Constant.FLIGHT_ARRIVAL_DATE_TOOLBAR, mStrFlightArrivalDateToolbar);
                intent.putExtra(Constant.FLIGHT_CABIN_NAME, mStrFlightCabinName);
                intent.putExtra(Constant.FLIGHT_ARRIVAL_LOC, mStrFlightArrivalLOC);
                intent.putExtra(Constant.FLIGHT_CABIN_NAME, mStrFlightCabinName);
                intent.putExtra(Constant.FLIGHT_DEPARTURE_LOC, mStrFlightDepartureLOC);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        });
    }


    /**
     * onResume() is call when activity is come to interact
     */
    @Override
    protected void onResume() {
        // Reapplies the current sort choice on each return to the screen, before the listener and
        // the back-pressed check below.
        super.onResume();
        sortFlightData();
        // A new listener is registered on every resume, so filter or sort changes made on the
        // filter screen reach this activity when it is shown again.
        CustomModel.getInstance().setListener(new CustomModel.OnCustomStateListener() {
            @Override
            public void stateChanged() {
                // Filtering is posted at 100 ms and sorting at 250 ms so the sort runs after the
                // filter. filterOnFlight rebuilds the list from the unsorted full copy, so the
                // other order would lose the sort. Each Handler posts to the looper of the thread
                // calling stateChanged.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        filterOnFlight();
                    }
                }, 100);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sortFlightData();
                    }
                }, 250);
            }
        });
        // The flag is cleared before searching so one back press triggers exactly one new search.
        // The loader and searching text are shown again, and without internet a dialog closes
        // itself after 3000 ms and the old list stays.
        if (CtsApplication.isIsFlightBackPressed()) {
            CtsApplication.setIsFlightBackPressed(false);
            if (mUtility.haveInternet()) {
                startAnimation();
                mTextViewSearchedFlighCounts.setText(getResources().getString(R.string.text_searching));
                if (mUtility.getAppPrefString("session_id") != null && (!mUtility.getAppPrefString("session_id").equalsIgnoreCase("") || mUtility.getAppPrefString("session_id_time") != null) && !mUtility.getAppPrefString("session_id_time").equalsIgnoreCase("")) {
                    mStrFlightSessionID = mUtility.getAppPrefString("session_id");
                    mStrFlightSessionTime = mUtility.getAppPrefString("session_id_time");
                    if (isOnewaySearch) {
                        OneWaySearchAPI();
                    } else {
                        RoundSearchAPI();
                    }
                } else {
                    FlightSessionGererationAPI();
                }
            } else {
                mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 3000);
            }
        }
    }

    /**
     * Sends the one-way search as a form map of credentials from preferences, the route, the
     * travellers, the cabin, the session id from the session_id preference, the stop and
     * nearby-airport settings and the currency. A reply replaces the displayed list and the filter
     * state.
     */
    public void OneWaySearchAPI() {
        Map<String, String> strData = new HashMap<>();
        strData.put("email", mUtility.getAppPrefString("pref_user_email"));
        strData.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        strData.put("departure_date", mStrFlightDepartureDate);
        strData.put("departure_air_code", mStrFlightDepartureCode);
        strData.put("arrival_air_code", mStrFlightArrivalCode);
        strData.put("adult", String.valueOf(intFlightAdult));
        strData.put("child", String.valueOf(intFlightChild));
        strData.put("infant", String.valueOf(intFlightInfant));
        strData.put("cabin", mStrFlightCabin);
        strData.put("flight_session_id", mUtility.getAppPrefString("session_id"));
        strData.put("non_stop", mStrFlightNonstop);
        strData.put("near_airport", mStrFlightNeabyAirport);
        strData.put("currency", mCurrency);
        // Set before subscribing, so a stream that completes without a handled reply reaches
        // onComplete with true and shows the error dialog.
        isComplete = true;
        // takeUntil ends the stream after 5 minutes without a reply, and onErrorResumeNext turns a
        // failed request into an empty completion. Both cases end in onComplete with isComplete
        // still true. The request runs on the io scheduler and the callbacks on the main thread.
        mUtility.mApiServicemTripSmart.SearchOneWayFlight(strData)
                .takeUntil(Observable.timer(5, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopAnimation();
                        mUtility.errorDialogWithTitle(getResources().getString(R.string.title_Oneway), getResources().getString(R.string.something_went_wrong));
                    }
                })
                .subscribe(new Observer<VoOneWaySearchResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoOneWaySearchResponse voOneWaySearchResponse) {
                        // The shared filter state is replaced on every reply, even a failed one,
                        // so selections from an earlier search do not apply to the new results.
                        CtsApplication.mVoFilterFlight = new VoFilterFlight();

                        // Skips view work once the activity is destroyed. A skipped or null reply
                        // leaves isComplete true, so onComplete then shows the error dialog.
                        if (!isDestroyed() && voOneWaySearchResponse != null) {

                            if (voOneWaySearchResponse.getSuccess().equalsIgnoreCase("1")) {
                                stopAnimation();
                                // The reply list is cast to ArrayList and copied into the Temp
                                // list, so filterOnFlight can rebuild from the full set after this
                                // list is narrowed or reordered.
                                mArrayListOnwWayTripData = (ArrayList<VoOnewaySearchDataItems>) voOneWaySearchResponse.getData();
                                mArrayListOnwWayTripDataTemp = new ArrayList<>();
                                mArrayListOnwWayTripDataTemp.addAll(mArrayListOnwWayTripData);
                                mTextViewSearchedFlighCounts.setVisibility(View.VISIBLE);

                                if (mArrayListOnwWayTripData != null && mArrayListOnwWayTripData.size() > 0) {
                                    mTextViewSearchedFlighCounts.setText(mArrayListOnwWayTripData.size() + " " + getResources().getString(R.string.text_flights_found));
                                } else {
                                    mTextViewSearchedFlighCounts.setText("0" + getResources().getString(R.string.text_flight_found));
                                }
                                if (voOneWaySearchResponse.getAirPriceData() != null) {
                                    CtsApplication.mVoFilterFlight.setFlightListData(voOneWaySearchResponse.getAirPriceData());
                                }

                                // Commas are stripped before parsing and the maximum is truncated
                                // and raised by one so the filter range still covers a fractional
                                // top price. Example: "13,450.75" gives 13450.75, then 13450, then
                                // 13451.
                                if (voOneWaySearchResponse.getFlightPrice() != null && voOneWaySearchResponse.getFlightPrice().getMaxPrice() != null && !voOneWaySearchResponse.getFlightPrice().getMaxPrice().equalsIgnoreCase("")) {
                                    float intMaxPrice = Float.parseFloat(voOneWaySearchResponse.getFlightPrice().getMaxPrice().replaceAll(",", ""));
                                    CtsApplication.mVoFilterFlight.setIntMaxPrice((int) intMaxPrice + 1);
                                }

                                // The minimum is only truncated. Example: "99.90" becomes 99,
                                // which still lies below the cheapest fare.
                                if (voOneWaySearchResponse.getFlightPrice() != null && voOneWaySearchResponse.getFlightPrice().getMinPrice() != null && !voOneWaySearchResponse.getFlightPrice().getMinPrice().equalsIgnoreCase("")) {
                                    float intMinPrice = Float.parseFloat(voOneWaySearchResponse.getFlightPrice().getMinPrice().replaceAll(",", ""));
                                    CtsApplication.mVoFilterFlight.setIntMinPrice((int) intMinPrice);
                                }
                                // A new adapter and layout manager are set on every successful
                                // reply. intSelectedPosition is reset to 1, lowest price first,
                                // and sortFlightData applies that order at once.
                                mOnewayFlightListAdapter = new OnewayFlightListAdapter();
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ActivityFlightLists.this, RecyclerView.VERTICAL, false);
                                mRecyclerViewFlightLists.setLayoutManager(mLayoutManager);
                                mRecyclerViewFlightLists.setAdapter(mOnewayFlightListAdapter);
                                mOnewayFlightListAdapter.notifyDataSetChanged();
                                CtsApplication.intSelectedPosition = 1;
                                sortFlightData();
                                isComplete = false;
                            } else {
                                isComplete = false;
                                if (voOneWaySearchResponse != null) {
                                    // Status codes route the failure. E003 calls clearAllData.
                                    // E002 shows the server message and goes back. E001 requests a
                                    // new session, and setFlightSessionResponse then repeats the
                                    // search. Any other code shows the generic error and goes
                                    // back.
                                    if (voOneWaySearchResponse.getStatus_code().equalsIgnoreCase("E003")) {
                                        stopAnimation();
                                        clearAllData(ActivityFlightLists.this);
                                    } else if (voOneWaySearchResponse.getStatus_code().equalsIgnoreCase("E002")) {
                                        mTextViewSearchedFlighCounts.setText(voOneWaySearchResponse.getMessage());
                                        mTextViewSearchedFlighCounts.setVisibility(View.INVISIBLE);
                                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_flight_search), voOneWaySearchResponse.getMessage(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                onBackPressed();
                                            }
                                        }, true);
                                        stopAnimation();
                                    } else if (voOneWaySearchResponse.getStatus_code().equalsIgnoreCase("E001")) {
                                        // With E001 and no internet nothing is shown, and the
                                        // loader keeps running.
                                        if (mUtility.haveInternet()) {
                                            FlightSessionGererationAPI();
                                        }
                                    } else {
                                        stopAnimation();
                                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_flight_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                onBackPressed();
                                            }
                                        }, true);
                                        mTextViewSearchedFlighCounts.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog's button closes the screen through onBackPressed, after the
                        // loader is hidden.
                        e.printStackTrace();
                        stopAnimation();
                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_flight_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        }, true);
                        mTextViewSearchedFlighCounts.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // Runs after every stream end; the dialog appears only when no reply was
                        // handled, as after the 5-minute timeout or a failed request.
                        if (isComplete) {
                            stopAnimation();
                            mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_flight_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            }, true);
                            mTextViewSearchedFlighCounts.setVisibility(View.INVISIBLE);
                        }
                    }
                });

    }

    /**
     * Same flow as OneWaySearchAPI, with return_date and a fixed club_id added to the form, and
     * the map written to the log through ShowLog.
     */
    private void RoundSearchAPI() {
        Map<String, String> strData = new HashMap<>();
        strData.put("email", mUtility.getAppPrefString("pref_user_email"));
        strData.put("club_id", "51");
        strData.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        strData.put("departure_date", mStrFlightDepartureDate);
        strData.put("departure_air_code", mStrFlightDepartureCode);
        strData.put("arrival_air_code", mStrFlightArrivalCode);
        strData.put("adult", String.valueOf(intFlightAdult));
        strData.put("child", String.valueOf(intFlightChild));
        strData.put("infant", String.valueOf(intFlightInfant));
        strData.put("cabin", mStrFlightCabin);
        strData.put("flight_session_id", mUtility.getAppPrefString("session_id"));
        strData.put("non_stop", mStrFlightNonstop);
        strData.put("near_airport", mStrFlightNeabyAirport);
        strData.put("return_date", mStrFlightArrivalDate);
        strData.put("currency", mCurrency);
        ShowLog(TAG, "Round Search API", strData.toString());
        isComplete = true;
        // Same 5-minute cap and error-to-completion handling as the one-way search, so a timeout
        // or failed request reaches onComplete with isComplete true.
        mUtility.mApiServicemTripSmart.SearchRoundTripFlight(strData)
                .takeUntil(Observable.timer(5, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                        stopAnimation();
                        mUtility.errorDialogWithTitle(getResources().getString(R.string.title_Oneway), getResources().getString(R.string.something_went_wrong));
                    }
                })
                .subscribe(new Observer<VoRoundTripFlightResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoRoundTripFlightResponse voRoundTripFlightResponse) {

                        // Replacing the shared filter state on each reply clears the previous
                        // search's selections, as in the one-way search.
                        CtsApplication.mVoFilterFlight = new VoFilterFlight();
                        if (!isDestroyed() && voRoundTripFlightResponse != null) {
                            // isComplete is cleared as soon as a reply arrives on a live activity,
                            // before its success value is checked.
                            isComplete = false;
                            if (voRoundTripFlightResponse.getSuccess().equalsIgnoreCase("1")) {
                                ShowLog(TAG, "Flight Size", String.valueOf(voRoundTripFlightResponse.getData().size()));
                                stopAnimation();
                                // The reply list is both shown and copied into the Temp list that
                                // filterOnFlight reads.
                                mArrayListRoundTripData = (ArrayList<VoRoundTripDataItems>) voRoundTripFlightResponse.getData();
                                mArrayListRoundTripDataTemp = new ArrayList<>();
                                mArrayListRoundTripDataTemp.addAll(mArrayListRoundTripData);
                                mTextViewSearchedFlighCounts.setVisibility(View.VISIBLE);
                                if (mArrayListRoundTripData != null && mArrayListRoundTripData.size() > 0) {
                                    mTextViewSearchedFlighCounts.setText(mArrayListRoundTripData.size() + " " + getResources().getString(R.string.text_flights_found));
                                } else {
                                    mTextViewSearchedFlighCounts.setText("0" + getResources().getString(R.string.text_flight_found));
                                }

                                if (voRoundTripFlightResponse.getAirPriceData() != null) {
                                    CtsApplication.mVoFilterFlight.setFlightListData(voRoundTripFlightResponse.getAirPriceData());
                                }

                                // Same price-range derivation as the one-way search: commas
                                // stripped, maximum truncated plus one, minimum truncated.
                                if (voRoundTripFlightResponse.getFlightPrice() != null && voRoundTripFlightResponse.getFlightPrice().getMaxPrice() != null && !voRoundTripFlightResponse.getFlightPrice().getMaxPrice().equalsIgnoreCase("")) {
                                    float intMaxPrice = Float.parseFloat(voRoundTripFlightResponse.getFlightPrice().getMaxPrice().replaceAll(",", ""));
                                    CtsApplication.mVoFilterFlight.setIntMaxPrice((int) intMaxPrice + 1);
                                }

                                if (voRoundTripFlightResponse.getFlightPrice() != null && voRoundTripFlightResponse.getFlightPrice().getMinPrice() != null && !voRoundTripFlightResponse.getFlightPrice().getMinPrice().equalsIgnoreCase("")) {
                                    float intMinPrice = Float.parseFloat(voRoundTripFlightResponse.getFlightPrice().getMinPrice().replaceAll(",", ""));
                                    CtsApplication.mVoFilterFlight.setIntMinPrice((int) intMinPrice);
                                }
                                // As in the one-way search, a new adapter is set and the sort
                                // choice is reset to 1 and applied.
                                mRoundFlightListAdapter = new RoundFlightListAdapter();
                                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ActivityFlightLists.this, RecyclerView.VERTICAL, false);
                                mRecyclerViewFlightLists.setLayoutManager(mLayoutManager);
                                mRecyclerViewFlightLists.setAdapter(mRoundFlightListAdapter);
                                mRoundFlightListAdapter.notifyDataSetChanged();
                                CtsApplication.intSelectedPosition = 1;
                                sortFlightData();
                            } else {
                                isComplete = false;
                                if (voRoundTripFlightResponse != null) {
                                    // Same status-code routing as the one-way search: E003 clears
                                    // data, E002 shows the server message, E001 asks for a new
                                    // session, others show the generic error.
                                    if (voRoundTripFlightResponse.getStatus_code().equalsIgnoreCase("E003")) {
                                        stopAnimation();
                                        clearAllData(ActivityFlightLists.this);
                                    } else if (voRoundTripFlightResponse.getStatus_code().equalsIgnoreCase("E002")) {
                                        mTextViewSearchedFlighCounts.setVisibility(View.INVISIBLE);
                                        mTextViewSearchedFlighCounts.setText(voRoundTripFlightResponse.getMessage());
                                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_flight_search), voRoundTripFlightResponse.getMessage(), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                onBackPressed();
                                            }
                                        }, true);
                                        stopAnimation();
                                    } else if (voRoundTripFlightResponse.getStatus_code().equalsIgnoreCase("E001")) {
                                        if (mUtility.haveInternet()) {
                                            FlightSessionGererationAPI();
                                        }
                                    } else {
                                        stopAnimation();
                                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_flight_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                onBackPressed();
                                            }
                                        }, true);
                                        mTextViewSearchedFlighCounts.setVisibility(View.INVISIBLE);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopAnimation();
                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_flight_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        }, true);
                        mTextViewSearchedFlighCounts.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onComplete() {
                        // The dialog appears only when no reply was handled before the stream
                        // ended; its button closes the screen.
                        if (isComplete) {
                            mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_flight_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            }, true);
                            mTextViewSearchedFlighCounts.setVisibility(View.INVISIBLE);
                        }
                    }

                });


    }

    /**
     * Asks the API for the cancellation policy of one fare, identified by its fare source code and
     * the current session id. A progress indicator is shown first, and the request is capped at
     * one minute.
     */
    private void CallCancellationAPI(String code) {
        mUtility.ShowProgress(true);
        Map<String, String> params = new HashMap<>();
        params.put("email", mUtility.getAppPrefString("pref_user_email"));
        params.put("club_id", "51");
        params.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        params.put("fare_source_code", code);
        params.put("flight_session_id", mUtility.getAppPrefString("session_id"));
        // onErrorResumeNext turns a failed request into a plain completion, so onComplete still
        // hides the progress indicator after a failure or a timeout.
        mUtility.mApiServicemTripSmart.flightCancelPolicy(params)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoFlightCancellation, ObservableSource<VoFlightCancellation>>() {
                    @Override
                    public ObservableSource<VoFlightCancellation> apply(VoFlightCancellation voFlightCancellation) throws Exception {
                        return Observable.just(voFlightCancellation);
                    }
                })
                .subscribe(new Observer<VoFlightCancellation>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoFlightCancellation voFlightCancellation) {
                        if (!isDestroyed() && voFlightCancellation != null) {

                            // On success the reply is passed to ActivityCancellationPolicy as the
                            // data extra. Otherwise the status code decides between clearAllData
                            // for E003, a toast for E002, a new session for E001 and a dialog with
                            // the server message.
                            if (voFlightCancellation.getSuccess().equalsIgnoreCase("1")) {
                                isCancellationPressed = false;
                                Intent i = new Intent(ActivityFlightLists.this, ActivityCancellationPolicy.class);
                                i.putExtra("data", voFlightCancellation);
                                startActivity(i);
                            } else if (voFlightCancellation.getStatus_code().equalsIgnoreCase("E003")) {
                                clearAllData(ActivityFlightLists.this);
                            } else if (voFlightCancellation.getStatus_code().equalsIgnoreCase("E002")) {
                                mUtility.ShowToast(getApplicationContext(), voFlightCancellation.getMessage());
                            } else if (voFlightCancellation.getStatus_code().equalsIgnoreCase("E001")) {
                                if (mUtility.haveInternet()) {
                                    FlightSessionGererationAPI();
                                }
                            } else {
                                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), voFlightCancellation.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("error", e.toString());
                        Log.d("code", String.valueOf(((HttpException) e).code()));
                    }

                    @Override
                    public void onComplete() {
                        // Hides the progress indicator shown at the start, after a reply, a
                        // timeout or a failed request.
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Only the segment list for the current trip type is filled by the row tap; the other two go
     * as null. The booking data object goes along with them.
     */
    private void gotoDetailsScreen() {
        Intent i = new Intent(this, ActivityFlightDetails.class);
        i.putExtra(Constant.FLIGHT_TYPE, isOnewaySearch);
        i.putExtra("flight_round_details_inbound", (Serializable) mVoFlightSegmentRoundTripInbound);
        i.putExtra("flight_round_details_outbound", (Serializable) mVoFlightSegmentRoundTripOutbound);
        i.putExtra("flight_oneway_details", (Serializable) mVoFlightSegmentOneWayForDetails);
        i.putExtra("flight_booking_data", mVoFlightDataForBooking);
        startActivity(i);
    }

    /**
     * Shows the loading layout and loads the indicator page into the WebView. It is called on
     * create and whenever a search is repeated after a back press.
     */
    private void startAnimation() {
        ShowLoadingLayoutItems();
        // Hardware layers are used from KitKat up, and software layers below that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            this.mWebViewLoader.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            this.mWebViewLoader.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        mWebViewLoader.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        mWebViewLoader.getSettings().setJavaScriptEnabled(true);
        // JavaScript is enabled because the loader page is an HTML page shown in the WebView.
        mWebViewLoader.loadUrl("file:///android_asset/demo.html");
    }

    /**
     * Shows the loader and hides the list, filter bar and count, so none of them can be used
     * during a search.
     */
    private void ShowLoadingLayoutItems() {
        mConstraintLayoutLoaderHolder.setVisibility(View.VISIBLE);
        mRecyclerViewFlightLists.setVisibility(View.GONE);
        mLinearLayoutFilterHolder.setVisibility(View.GONE);
        mTextViewSearchedFlighCounts.setVisibility(View.GONE);
    }

    /**
     * The reverse of ShowLoadingLayoutItems: hides the loader and shows the list, filter bar and
     * count.
     */
    public void HideLoadingContent() {
        mConstraintLayoutLoaderHolder.setVisibility(View.GONE);
        mRecyclerViewFlightLists.setVisibility(View.VISIBLE);
        mLinearLayoutFilterHolder.setVisibility(View.VISIBLE);
        mTextViewSearchedFlighCounts.setVisibility(View.VISIBLE);
    }

    /**
     * Only swaps visibility back; the page already loaded in the WebView stays there.
     */
    private void stopAnimation() {
        HideLoadingContent();
    }

    /**
     * Called with the result of a session request. On success the new id is stored and the search
     * matching isOnewaySearch runs again, which reads the session id from preferences. E003 calls
     * clearAllData, and other failures do nothing here.
     */
    @Override
    public void setFlightSessionResponse(VoSessionResponse sessionResponse) {
        super.setFlightSessionResponse(sessionResponse);
        if (sessionResponse != null) {
            if (sessionResponse.getSuccess().equalsIgnoreCase("1")) {
                // Without internet a dialog closes itself after 3000 ms and the loader keeps
                // running.
                if (mUtility.haveInternet()) {
                    mStrFlightSessionID = sessionResponse.getFlight_session_id();
                    if (isOnewaySearch) {
                        OneWaySearchAPI();
                    } else {
                        RoundSearchAPI();
                    }
                } else {
                    mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 3000);
                }
            } else if (sessionResponse.getStatus_code().equalsIgnoreCase("E003")) {
                clearAllData(ActivityFlightLists.this);
            }
        }
    }

    /*************************************************************************************************
     * FILTER AND SORT METHODS
     ************************************************************************************************/

    /**
     * filterOnFlight() is called from the filter state listener registered in onResume().
     * Flight list data filter on below column wise.
     */
    public void filterOnFlight() {
        // The one-way branch runs up to seven stages in a fixed order: price, stops, fare type,
        // duration, departure time, arrival time and airline. Each enabled stage copies the
        // survivors of mTempArray into mTempData, then moves them back into a fresh mTempArray and
        // empties mTempData. A stage whose selection is empty or zero is skipped.
        if (isOnewaySearch) {
            ArrayList<VoOnewaySearchDataItems> mTempArray = new ArrayList<>();
            mTempArray.clear();
            ArrayList<VoOnewaySearchDataItems> mTempData = new ArrayList<>();
            // With no results in the full copy, no stage runs and the displayed list is not
            // replaced.
            if (mArrayListOnwWayTripDataTemp != null && mArrayListOnwWayTripDataTemp.size() > 0) {

                // Inclusive price bounds on the comma-stripped net amount. Example: with 100 to
                // 500 selected, "480.50" passes and "1,250.00", which parses as 1250, is dropped.
                if (CtsApplication.mVoFilterFlight.getIntSelectedMaxPrice() > 0) {
                    for (int k = 0; k < mArrayListOnwWayTripDataTemp.size(); k++) {
                        if (CtsApplication.mVoFilterFlight.getIntSelectedMinPrice() <= Float.parseFloat(mArrayListOnwWayTripDataTemp.get(k).getTotalNetAmount().replaceAll(",", "")) && CtsApplication.mVoFilterFlight.getIntSelectedMaxPrice() >= Float.parseFloat(mArrayListOnwWayTripDataTemp.get(k).getTotalNetAmount().replaceAll(",", ""))) {
                            mTempData.add(mArrayListOnwWayTripDataTemp.get(k));
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                } else {

                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mArrayListOnwWayTripDataTemp);
                }
                // The selection is a comma list of "0", "1" and "2", where "2" means more than one
                // stop. Example: "0,2" keeps non-stop flights and flights with two or more stops,
                // and drops one-stop flights. Other tokens match nothing.
                if (!CtsApplication.mVoFilterFlight.getStrSelectedStop().equalsIgnoreCase("")) {
                    for (int k = 0; k < mTempArray.size(); k++) {
                        String[] test = CtsApplication.mVoFilterFlight.getStrSelectedStop().split(",");
                        for (int j = 0; j < test.length; j++) {
                            switch (test[j]) {
                                case "0": {
                                    if (mTempArray.get(k).getStops().equalsIgnoreCase("0")) {
                                        mTempData.add(mTempArray.get(k));
                                    }
                                    break;
                                }
                                case "1": {
                                    if (mTempArray.get(k).getStops().equalsIgnoreCase("1")) {
                                        mTempData.add(mTempArray.get(k));
                                    }
                                    break;
                                }
                                case "2": {
                                    if (Integer.parseInt(mTempArray.get(k).getStops()) > 1) {
                                        mTempData.add(mTempArray.get(k));
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                }
                // "Yes" keeps refundable fares; "No" keeps both "No" and
                // "InformationNotAvailable". Selecting both keeps every fare with one of those
                // three values.
                if (!CtsApplication.mVoFilterFlight.getStrSelectedFairType().equalsIgnoreCase("")) {
                    for (int k = 0; k < mTempArray.size(); k++) {
                        String[] test = CtsApplication.mVoFilterFlight.getStrSelectedFairType().split(",");
                        for (int j = 0; j < test.length; j++) {
                            switch (test[j]) {
                                case "Yes": {
                                    if (mTempArray.get(k).getIsRefundable().equalsIgnoreCase("Yes")) {
                                        mTempData.add(mTempArray.get(k));
                                    }
                                    break;
                                }
                                case "No": {
                                    if (mTempArray.get(k).getIsRefundable().equalsIgnoreCase("No") || mTempArray.get(k).getIsRefundable().equalsIgnoreCase("InformationNotAvailable")) {
                                        mTempData.add(mTempArray.get(k));
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                }
                // The selected duration range and getFlightTotalDuration() are both in minutes.
                // Example: a range of 120..300 lets a 190-minute flight pass. A max of 0 skips
                // the stage.
                if (CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeDuration() > 0) {

                    int intMin = CtsApplication.mVoFilterFlight.getIntSelectedMinRangeDuration();
                    int intMax = CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeDuration();
                    for (int k = 0; k < mTempArray.size(); k++) {
                        if (intMin <= Integer.parseInt(mTempArray.get(k).getFlightTotalDuration()) && intMax >= Integer.parseInt(mTempArray.get(k).getFlightTotalDuration())) {
                            mTempData.add(mTempArray.get(k));
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                }
                // The departure time is turned into minutes after midnight and compared
                // inclusively with the selected range. Example: 14:35 gives 35 + 14 * 60 = 875. A
                // time that fails to parse is logged and dropped from the list.
                if (CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeDeparture() > 0) {
                    for (int k = 0; k < mTempArray.size(); k++) {
                        try {
                            Date date = mSimpleDateFormatDepartureTime.parse(mTempArray.get(k).getFlightDepTime());
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            long minutesFromMidnight = cal.get(Calendar.MINUTE) + (cal.get(Calendar.HOUR_OF_DAY) * 60);
                            if (CtsApplication.mVoFilterFlight.getIntSelectedMinRangeDeparture() <= minutesFromMidnight && CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeDeparture() >= minutesFromMidnight) {
                                mTempData.add(mTempArray.get(k));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                }
                // The arrival time against the selected arrival range, as the departure stage
                // above does with the departure time.
                if (CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeArrival() > 0) {
                    for (int k = 0; k < mTempArray.size(); k++) {
                        try {
                            Date date = mSimpleDateFormatDepartureTime.parse(mTempArray.get(k).getFlightArrTime());
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            // As in the departure stage, 14:35 becomes 875 minutes, and a time
                            // that fails to parse leaves the flight out.
                            int minutesFromMidnight = cal.get(Calendar.MINUTE) + (cal.get(Calendar.HOUR_OF_DAY) * 60);
                            if (CtsApplication.mVoFilterFlight.getIntSelectedMinRangeArrival() <= minutesFromMidnight && CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeArrival() >= minutesFromMidnight) {
                                mTempData.add(mTempArray.get(k));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                }
                // Runs only when an airline is selected. A flight is kept once for each selected
                // airline entry whose name matches its airline name, ignoring case; mTempData is
                // not reset afterwards because no stage follows.
                if (CtsApplication.mVoFilterFlight.isFlightselected()) {
                    for (int k = 0; k < mTempArray.size(); k++) {
                        for (int i = 0; i < CtsApplication.mVoFilterFlight.getFlightListData().size(); i++) {
                            if (CtsApplication.mVoFilterFlight.getFlightListData().get(i).isFinalSelected() && CtsApplication.mVoFilterFlight.getFlightListData().get(i).getAirline_name().equalsIgnoreCase(mTempArray.get(k).getAirLineName())) {
                                mTempData.add(mTempArray.get(k));
                            }
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                }
                // The displayed list is replaced with a new list of the survivors in full-copy
                // order; the sort is applied later by the caller's delayed sortFlightData.
                mArrayListOnwWayTripData = new ArrayList<>();
                mArrayListOnwWayTripData.addAll(mTempArray);
                if (mOnewayFlightListAdapter != null) {
                    mOnewayFlightListAdapter.notifyDataSetChanged();
                }
            }

            // The count is updated in this branch even when the full copy is empty, in which case
            // it shows the current displayed size.
            mTextViewSearchedFlighCounts.setText(String.valueOf(mArrayListOnwWayTripData.size()) + " " + getResources().getString(R.string.text_flight_found));
        } else {

            // The round-trip branch runs the same stages, reading per-leg lists where index 0 is
            // the first leg and index 1 the second.
            ArrayList<VoRoundTripDataItems> mTempArray = new ArrayList<>();
            mTempArray.clear();
            ArrayList<VoRoundTripDataItems> mTempData = new ArrayList<>();
            if (mArrayListRoundTripDataTemp != null && mArrayListRoundTripDataTemp.size() > 0) {


                if (CtsApplication.mVoFilterFlight.getIntSelectedMaxPrice() > 0) {
                    for (int k = 0; k < mArrayListRoundTripDataTemp.size(); k++) {
                        if (CtsApplication.mVoFilterFlight.getIntSelectedMinPrice() <= Float.parseFloat(mArrayListRoundTripDataTemp.get(k).getTotalNetAmount().replaceAll(",", "")) && CtsApplication.mVoFilterFlight.getIntSelectedMaxPrice() >= Float.parseFloat(mArrayListRoundTripDataTemp.get(k).getTotalNetAmount().replaceAll(",", ""))) {
                            mTempData.add(mArrayListRoundTripDataTemp.get(k));
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                } else {
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mArrayListRoundTripDataTemp);
                }

                // Both legs must match the same token. Example: stops [0, 0] pass "0", but [0, 1]
                // pass none of "0", "1" or "2".
                if (!CtsApplication.mVoFilterFlight.getStrSelectedStop().equalsIgnoreCase("")) {
                    for (int k = 0; k < mTempArray.size(); k++) {
                        String[] test = CtsApplication.mVoFilterFlight.getStrSelectedStop().split(",");
                        for (int j = 0; j < test.length; j++) {
                            switch (test[j]) {
                                case "0": {
                                    if (mTempArray.get(k).getStops().get(0).equalsIgnoreCase("0") && mTempArray.get(k).getStops().get(1).equalsIgnoreCase("0")) {
                                        mTempData.add(mTempArray.get(k));
                                    }
                                    break;
                                }
                                case "1": {
                                    if (mTempArray.get(k).getStops().get(0).equalsIgnoreCase("1") && mTempArray.get(k).getStops().get(1).equalsIgnoreCase("1")) {
                                        mTempData.add(mTempArray.get(k));
                                    }
                                    break;
                                }
                                case "2": {
                                    if (Integer.parseInt(mTempArray.get(k).getStops().get(0)) > 1 && Integer.parseInt(mTempArray.get(k).getStops().get(1)) > 1) {
                                        mTempData.add(mTempArray.get(k));
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                }
                // Same refund matching as the one-way branch, on the trip's single refundable
                // value.
                if (!CtsApplication.mVoFilterFlight.getStrSelectedFairType().equalsIgnoreCase("")) {
                    for (int k = 0; k < mTempArray.size(); k++) {
                        String[] test = CtsApplication.mVoFilterFlight.getStrSelectedFairType().split(",");
                        for (int j = 0; j < test.length; j++) {
                            switch (test[j]) {
                                case "Yes": {
                                    if (mTempArray.get(k).getIsRefundable().equalsIgnoreCase("Yes")) {
                                        mTempData.add(mTempArray.get(k));
                                    }
                                    break;
                                }
                                case "No": {
                                    if (mTempArray.get(k).getIsRefundable().equalsIgnoreCase("No") || mTempArray.get(k).getIsRefundable().equalsIgnoreCase("InformationNotAvailable")) {
                                        mTempData.add(mTempArray.get(k));
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                }
                // A trip passes if either leg's duration lies in the range. Example: with 120 to
                // 300 selected, legs of 350 and 200 minutes pass because of the second leg.
                if (CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeDuration() > 0) {

                    int intMin = CtsApplication.mVoFilterFlight.getIntSelectedMinRangeDuration();
                    int intMax = CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeDuration();
                    for (int k = 0; k < mTempArray.size(); k++) {
                        if ((intMin <= Integer.parseInt(mTempArray.get(k).getFlightTotalDuration().get(0)) && intMax >= Integer.parseInt(mTempArray.get(k).getFlightTotalDuration().get(0))) || (intMin <= Integer.parseInt(mTempArray.get(k).getFlightTotalDuration().get(1)) && intMax >= Integer.parseInt(mTempArray.get(k).getFlightTotalDuration().get(1)))) {
                            mTempData.add(mTempArray.get(k));
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                }
                // Only the first leg's departure time, index 0, is compared with the departure
                // range; unparseable times drop the trip.
                if (CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeDeparture() > 0) {
                    for (int k = 0; k < mTempArray.size(); k++) {
                        try {
                            Date date = mSimpleDateFormatDepartureTime.parse(mTempArray.get(k).getFlightDepTime().get(0));
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            int minutesFromMidnight = cal.get(Calendar.MINUTE) + (cal.get(Calendar.HOUR_OF_DAY) * 60);
                            if (CtsApplication.mVoFilterFlight.getIntSelectedMinRangeDeparture() <= minutesFromMidnight && CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeDeparture() >= minutesFromMidnight) {
                                mTempData.add(mTempArray.get(k));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                }
                // This stage tests the second leg's departure time, index 1, against the arrival
                // min/max range. It is gated on the arrival max being above zero.
                if (CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeArrival() > 0) {
                    for (int k = 0; k < mTempArray.size(); k++) {
                        try {
                            Date date = mSimpleDateFormatDepartureTime.parse(mTempArray.get(k).getFlightDepTime().get(1));
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            int minutesFromMidnight = cal.get(Calendar.MINUTE) + (cal.get(Calendar.HOUR_OF_DAY) * 60);
                            if (CtsApplication.mVoFilterFlight.getIntSelectedMinRangeArrival() <= minutesFromMidnight && CtsApplication.mVoFilterFlight.getIntSelectedMaxRangeArrival() >= minutesFromMidnight) {
                                mTempData.add(mTempArray.get(k));
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                    mTempData = new ArrayList<>();
                }

                // A trip is kept when a selected airline matches the airline of the first segment
                // of either leg, ignoring case.
                if (CtsApplication.mVoFilterFlight.isFlightselected()) {
                    for (int k = 0; k < mTempArray.size(); k++) {
                        for (int i = 0; i < CtsApplication.mVoFilterFlight.getFlightListData().size(); i++) {
                            if (CtsApplication.mVoFilterFlight.getFlightListData().get(i).isFinalSelected() && (CtsApplication.mVoFilterFlight.getFlightListData().get(i).getAirline_name().equalsIgnoreCase(mTempArray.get(k).getFlightSegment()[0][0].getFlightAirline()) || CtsApplication.mVoFilterFlight.getFlightListData().get(i).getAirline_name().equalsIgnoreCase(mTempArray.get(k).getFlightSegment()[1][0].getFlightAirline()))) {
                                mTempData.add(mTempArray.get(k));
                            }
                        }
                    }
                    mTempArray = new ArrayList<>();
                    mTempArray.addAll(mTempData);
                }
                // The displayed round-trip list is replaced with the survivors, the adapter is
                // refreshed and the count is updated.
                mArrayListRoundTripData = new ArrayList<>();
                mArrayListRoundTripData.addAll(mTempArray);
                if (mRoundFlightListAdapter != null) {
                    mRoundFlightListAdapter.notifyDataSetChanged();
                }
                mTextViewSearchedFlighCounts.setText(String.valueOf(mArrayListRoundTripData.size()) + " " + getResources().getString(R.string.text_flight_found));
            }
        }
    }

    /**
     * Applies the order stored in CtsApplication.intSelectedPosition: 1 and 2 by price, 3 and 4 by
     * departure, 5 and 6 by arrival, 7 and 8 by stops, lowest or earliest first for the odd
     * values. Any other value leaves the order as it is.
     */
    public void sortFlightData() {
        switch (CtsApplication.intSelectedPosition) {
            case 1: {
                sortPriceLowest();
                break;
            }
            case 2: {
                sortPriceHighest();
                break;
            }
            case 3: {
                sortDepartureEarliest();
                break;
            }
            case 4: {
                sortDepartureLowest();
                break;
            }
            case 5: {
                sortArrivalEarliest();
                break;
            }
            case 6: {
                sortArrivalLatest();
                break;
            }
            case 7: {
                sortStopLowest();
                break;
            }
            case 8: {
                sortStopHeighst();
                break;
            }
        }
    }

    /**
     * Sort Lowest of Price
     */
    public void sortPriceLowest() {
        // Sorts the displayed list in place by comma-stripped net amount, ascending. Example:
        // "1,200.00" and "950.00" compare as 1200 and 950, so 950 comes first. Collections.sort is
        // stable, so equal prices keep their order.
        if (isOnewaySearch) {
            if (mArrayListOnwWayTripData != null && mArrayListOnwWayTripData.size() > 0) {
                Collections.sort(mArrayListOnwWayTripData, new Comparator<VoOnewaySearchDataItems>() {
                    @Override
                    public int compare(VoOnewaySearchDataItems voOnewaySearchDataItems, VoOnewaySearchDataItems t1) {
                        final float lOff = Float.parseFloat(voOnewaySearchDataItems.getTotalNetAmount().replaceAll(",", ""));
                        final float lOff1 = Float.parseFloat(t1.getTotalNetAmount().replaceAll(",", ""));
                        return Float.compare(lOff, lOff1);
                    }
                });

                if (mOnewayFlightListAdapter != null) {
                    mOnewayFlightListAdapter.notifyDataSetChanged();
                }
            }
        } else {

            if (mArrayListRoundTripData != null && mArrayListRoundTripData.size() > 0) {
                Collections.sort(mArrayListRoundTripData, new Comparator<VoRoundTripDataItems>() {
                    @Override
                    public int compare(VoRoundTripDataItems voRoundTripDataItems, VoRoundTripDataItems t1) {
                        final float lOff = Float.parseFloat(voRoundTripDataItems.getTotalNetAmount().replaceAll(",", ""));
                        final float lOff1 = Float.parseFloat(t1.getTotalNetAmount().replaceAll(",", ""));
                        return Float.compare(lOff, lOff1);
                    }
                });

                if (mRoundFlightListAdapter != null) {
                    mRoundFlightListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Sort Highest of Price
     */
    public void sortPriceHighest() {
        // The comparator arguments are swapped relative to sortPriceLowest, giving the highest
        // amount first.
        if (isOnewaySearch) {
            if (mArrayListOnwWayTripData != null && mArrayListOnwWayTripData.size() > 0) {
                Collections.sort(mArrayListOnwWayTripData, new Comparator<VoOnewaySearchDataItems>() {
                    @Override
                    public int compare(VoOnewaySearchDataItems voOnewaySearchDataItems, VoOnewaySearchDataItems t1) {
                        final float lOff = Float.parseFloat(voOnewaySearchDataItems.getTotalNetAmount().replaceAll(",", ""));
                        final float lOff1 = Float.parseFloat(t1.getTotalNetAmount().replaceAll(",", ""));
                        return Float.compare(lOff1, lOff);
                    }
                });

                if (mOnewayFlightListAdapter != null) {
                    mOnewayFlightListAdapter.notifyDataSetChanged();
                }
            }
        } else {

            if (mArrayListRoundTripData != null && mArrayListRoundTripData.size() > 0) {
                Collections.sort(mArrayListRoundTripData, new Comparator<VoRoundTripDataItems>() {
                    @Override
                    public int compare(VoRoundTripDataItems voRoundTripDataItems, VoRoundTripDataItems t1) {
                        final float lOff = Float.parseFloat(voRoundTripDataItems.getTotalNetAmount().replaceAll(",", ""));
                        final float lOff1 = Float.parseFloat(t1.getTotalNetAmount().replaceAll(",", ""));
                        return Float.compare(lOff1, lOff);
                    }
                });

                if (mRoundFlightListAdapter != null) {
                    mRoundFlightListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Sort Departure Earliest
     */

    public void sortDepartureEarliest() {
        // Departure date-times are parsed with the formatter that includes the year; when either
        // parse fails the pair counts as equal. Round trips sort on the first leg's departure.
        if (isOnewaySearch) {
            if (mArrayListOnwWayTripData != null && mArrayListOnwWayTripData.size() > 0) {
                Collections.sort(mArrayListOnwWayTripData, new Comparator<VoOnewaySearchDataItems>() {
                    public int compare(VoOnewaySearchDataItems m1, VoOnewaySearchDataItems m2) {
                        try {
                            return mSimpleDateFormatDepartureDateTimeWithYears.parse(m1.getFlightDepDateTime()).compareTo(mSimpleDateFormatDepartureDateTimeWithYears.parse(m2.getFlightDepDateTime()));
                        } catch (ParseException e) {
                            return 0;
                        }
                    }
                });

                if (mOnewayFlightListAdapter != null) {
                    mOnewayFlightListAdapter.notifyDataSetChanged();
                }
            }
        } else {

            if (mArrayListRoundTripData != null && mArrayListRoundTripData.size() > 0) {
                Collections.sort(mArrayListRoundTripData, new Comparator<VoRoundTripDataItems>() {
                    public int compare(VoRoundTripDataItems m1, VoRoundTripDataItems m2) {
                        try {
                            return mSimpleDateFormatDepartureDateTimeWithYears.parse(m1.getFlightDepDateTime().get(0)).compareTo(mSimpleDateFormatDepartureDateTimeWithYears.parse(m2.getFlightDepDateTime().get(0)));
                        } catch (ParseException e) {
                            return 0;
                        }
                    }
                });

                if (mRoundFlightListAdapter != null) {
                    mRoundFlightListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Sort Departure Latest
     */

    public void sortDepartureLowest() {
        // Arguments are swapped relative to sortDepartureEarliest, so the latest departure comes
        // first, matching its doc comment.
        if (isOnewaySearch) {
            if (mArrayListOnwWayTripData != null && mArrayListOnwWayTripData.size() > 0) {
                Collections.sort(mArrayListOnwWayTripData, new Comparator<VoOnewaySearchDataItems>() {
                    public int compare(VoOnewaySearchDataItems m1, VoOnewaySearchDataItems m2) {
                        try {
                            return mSimpleDateFormatDepartureDateTimeWithYears.parse(m2.getFlightDepDateTime()).compareTo(mSimpleDateFormatDepartureDateTimeWithYears.parse(m1.getFlightDepDateTime()));
                        } catch (ParseException e) {
                            return 0;
                        }
                    }
                });

                if (mOnewayFlightListAdapter != null) {
                    mOnewayFlightListAdapter.notifyDataSetChanged();
                }
            }
        } else {

            if (mArrayListRoundTripData != null && mArrayListRoundTripData.size() > 0) {
                Collections.sort(mArrayListRoundTripData, new Comparator<VoRoundTripDataItems>() {
                    public int compare(VoRoundTripDataItems m1, VoRoundTripDataItems m2) {
                        try {
                            return mSimpleDateFormatDepartureDateTimeWithYears.parse(m2.getFlightDepDateTime().get(0)).compareTo(mSimpleDateFormatDepartureDateTimeWithYears.parse(m1.getFlightDepDateTime().get(0)));
                        } catch (ParseException e) {
                            return 0;
                        }
                    }
                });

                if (mRoundFlightListAdapter != null) {
                    mRoundFlightListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Sort Arrival Earliest
     */

    public void sortArrivalEarliest() {
        // Arrival date-times are parsed the same way; for round trips index 0 is used, the first
        // leg's arrival.
        if (isOnewaySearch) {
            if (mArrayListOnwWayTripData != null && mArrayListOnwWayTripData.size() > 0) {
                Collections.sort(mArrayListOnwWayTripData, new Comparator<VoOnewaySearchDataItems>() {
                    public int compare(VoOnewaySearchDataItems m1, VoOnewaySearchDataItems m2) {
                        try {
                            return mSimpleDateFormatDepartureDateTimeWithYears.parse(m1.getFlightArrDateTime()).compareTo(mSimpleDateFormatDepartureDateTimeWithYears.parse(m2.getFlightArrDateTime()));
                        } catch (ParseException e) {
                            return 0;
                        }
                    }
                });

                if (mOnewayFlightListAdapter != null) {
                    mOnewayFlightListAdapter.notifyDataSetChanged();
                }
            }
        } else {

            if (mArrayListRoundTripData != null && mArrayListRoundTripData.size() > 0) {
                Collections.sort(mArrayListRoundTripData, new Comparator<VoRoundTripDataItems>() {
                    public int compare(VoRoundTripDataItems m1, VoRoundTripDataItems m2) {
                        try {
                            return mSimpleDateFormatDepartureDateTimeWithYears.parse(m1.getFlightArrDateTime().get(0)).compareTo(mSimpleDateFormatDepartureDateTimeWithYears.parse(m2.getFlightArrDateTime().get(0)));
                        } catch (ParseException e) {
                            return 0;
                        }
                    }
                });

                if (mRoundFlightListAdapter != null) {
                    mRoundFlightListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Sort Arrival Latest
     */

    public void sortArrivalLatest() {
        // Arguments swapped relative to sortArrivalEarliest, so the latest arrival comes first.
        if (isOnewaySearch) {
            if (mArrayListOnwWayTripData != null && mArrayListOnwWayTripData.size() > 0) {
                Collections.sort(mArrayListOnwWayTripData, new Comparator<VoOnewaySearchDataItems>() {
                    public int compare(VoOnewaySearchDataItems m1, VoOnewaySearchDataItems m2) {
                        try {
                            return mSimpleDateFormatDepartureDateTimeWithYears.parse(m2.getFlightArrDateTime()).compareTo(mSimpleDateFormatDepartureDateTimeWithYears.parse(m1.getFlightArrDateTime()));
                        } catch (ParseException e) {
                            return 0;
                        }
                    }
                });

                if (mOnewayFlightListAdapter != null) {
                    mOnewayFlightListAdapter.notifyDataSetChanged();
                }
            }
        } else {

            if (mArrayListRoundTripData != null && mArrayListRoundTripData.size() > 0) {
                Collections.sort(mArrayListRoundTripData, new Comparator<VoRoundTripDataItems>() {
                    public int compare(VoRoundTripDataItems m1, VoRoundTripDataItems m2) {
                        try {
                            return mSimpleDateFormatDepartureDateTimeWithYears.parse(m2.getFlightArrDateTime().get(0)).compareTo(mSimpleDateFormatDepartureDateTimeWithYears.parse(m1.getFlightArrDateTime().get(0)));
                        } catch (ParseException e) {
                            return 0;
                        }
                    }
                });

                if (mRoundFlightListAdapter != null) {
                    mRoundFlightListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Sort Lowest Stop
     */

    public void sortStopLowest() {
        // One-way stops are compared as text, so "0" comes before "1", which comes before "2".
        if (isOnewaySearch) {
            if (mArrayListOnwWayTripData != null && mArrayListOnwWayTripData.size() > 0) {
                Collections.sort(mArrayListOnwWayTripData, new Comparator<VoOnewaySearchDataItems>() {
                    public int compare(VoOnewaySearchDataItems m1, VoOnewaySearchDataItems m2) {
                        return m1.getStops().compareTo(m2.getStops());
                    }
                });

                if (mOnewayFlightListAdapter != null) {
                    mOnewayFlightListAdapter.notifyDataSetChanged();
                }
            }
        } else {

            // Example: stops [1, 0] total 1 and sort before [1, 1], which total 2. Each value must
            // parse as an integer.
            if (mArrayListRoundTripData != null && mArrayListRoundTripData.size() > 0) {

                Collections.sort(mArrayListRoundTripData, new Comparator<VoRoundTripDataItems>() {
                    public int compare(VoRoundTripDataItems m1, VoRoundTripDataItems m2) {
                        // For a round trip this compares the total stop count of both legs.
                        return Integer.compare(Integer.parseInt(m1.getStops().get(0)) + Integer.parseInt(m1.getStops().get(1)), Integer.parseInt(m2.getStops().get(0)) + Integer.parseInt(m2.getStops().get(1)));
                    }
                });

                if (mRoundFlightListAdapter != null) {
                    mRoundFlightListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /**
     * Sort Highest Stop
     */

    public void sortStopHeighst() {
        // The reverse of sortStopLowest: one-way stops by text, descending, and round trips by the
        // descending sum of both legs.
        if (isOnewaySearch) {
            if (mArrayListOnwWayTripData != null && mArrayListOnwWayTripData.size() > 0) {
                Collections.sort(mArrayListOnwWayTripData, new Comparator<VoOnewaySearchDataItems>() {
                    public int compare(VoOnewaySearchDataItems m1, VoOnewaySearchDataItems m2) {
                        return m2.getStops().compareTo(m1.getStops());
                    }
                });

                if (mOnewayFlightListAdapter != null) {
                    mOnewayFlightListAdapter.notifyDataSetChanged();
                }
            }
        } else {

            if (mArrayListRoundTripData != null && mArrayListRoundTripData.size() > 0) {
                Collections.sort(mArrayListRoundTripData, new Comparator<VoRoundTripDataItems>() {
                    public int compare(VoRoundTripDataItems m1, VoRoundTripDataItems m2) {
                        return Integer.compare(Integer.parseInt(m2.getStops().get(0)) + Integer.parseInt(m2.getStops().get(1)), Integer.parseInt(m1.getStops().get(0)) + Integer.parseInt(m1.getStops().get(1)));
                    }
                });

                if (mRoundFlightListAdapter != null) {
                    mRoundFlightListAdapter.notifyDataSetChanged();
                }
            }
        }

    }

    /*************************************************************************************************
     * OneWay Flight Adapter
     ************************************************************************************************/
    public class OnewayFlightListAdapter extends RecyclerView.Adapter<OnewayFlightListAdapter.ViewHolder> {

        /**
         * Inflated with attachToRoot false because RecyclerView adds the row itself.
         */
        @Override
        public OnewayFlightListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_one_way_flight_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        @SuppressLint("CheckResult")
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // Each row reads its flight at bind time. The first segment supplies the origin,
            // airline and logo; the last segment supplies the destination, arrival date and
            // arrival time.
            if (mArrayListOnwWayTripData.get(position) != null) {

                // The same drawable is used as placeholder while loading and as fallback on a
                // failed load.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.placeholder(R.drawable.icon_default_profile);
                requestOptions = requestOptions.error(R.drawable.icon_default_profile);
                // Any exception while loading the logo is printed and the rest of the row is still
                // bound.
                try {
                    Glide.with(ActivityFlightLists.this).setDefaultRequestOptions(requestOptions).load(mArrayListOnwWayTripData.get(position).getFlightSegment().get(0).getFlightAirLineImage()).into(holder.mImageViewFlightLogo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mArrayListOnwWayTripData.get(position).getFlightSegment().get(0).getDepartureLoc() != null && !mArrayListOnwWayTripData.get(position).getFlightSegment().get(0).getDepartureLoc().equalsIgnoreCase("")) {
                    holder.mTextViewFlightFromCityName.setText(mArrayListOnwWayTripData.get(position).getFlightSegment().get(0).getDepartureLoc().trim());
                } else {
                    holder.mTextViewFlightFromCityName.setText(getResources().getString(R.string.text_none));
                }
                if (mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalLoc() != null && !mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalLoc().equalsIgnoreCase("")) {
                    holder.mTextViewFlightToCityName.setText(mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalLoc().trim());
                } else {
                    holder.mTextViewFlightToCityName.setText(getResources().getString(R.string.text_none));
                }

                // The departure date-time is parsed as weekday, month, day, year and 12-hour time,
                // then printed as month and day only. A parse failure leaves the view's earlier
                // text.
                if (mArrayListOnwWayTripData.get(position).getFlightDepDateTime() != null && !mArrayListOnwWayTripData.get(position).getFlightDepDateTime().equalsIgnoreCase("")) {
                    try {
                        Date date = inputFormat.parse(mArrayListOnwWayTripData.get(position).getFlightDepDateTime());
                        String outputDateStr = mSimpleDateFormatPrint.format(date);
                        holder.mTextViewFlightDepartureDate.setText(outputDateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.mTextViewFlightDepartureDate.setText(getResources().getString(R.string.text_none));
                }


                // The arrival date is parsed with a pattern that has no year, but only month and
                // day are printed, so the missing year does not show.
                if (mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalDateTime() != null && !mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalDateTime().equalsIgnoreCase("")) {
                    try {
                        Date date = mSimpleDateFormatArrivalPrint.parse(mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalDateTime().trim());
                        String outputDateStr = mSimpleDateFormatPrint.format(date);
                        holder.mTextViewFlightArrivalDate.setText(outputDateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.mTextViewFlightArrivalDate.setText(getResources().getString(R.string.text_none));
                }

                // Null or empty values leave these views untouched rather than showing the none
                // text.
                if (mArrayListOnwWayTripData.get(position).getFlightDepTime() != null && !mArrayListOnwWayTripData.get(position).getFlightDepTime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightDeaprtureTime.setText(mArrayListOnwWayTripData.get(position).getFlightDepTime().trim());
                }

                // Coins are the selling price divided by the point value, rounded up to the next
                // half. Example: 245 / 100 = 2.45, and 2.45 / 0.5 = 4.9 rounds up to 5, giving
                // 2.5.
                if (mArrayListOnwWayTripData.get(position).getSellingPrice() != null && !mArrayListOnwWayTripData.get(position).getSellingPrice().equalsIgnoreCase("") && mPointValue != null && !mPointValue.equalsIgnoreCase("")) {
                    Double dblSellingPrice = Double.valueOf(mArrayListOnwWayTripData.get(position).getSellingPrice());
                    Double mDouballPointValue = Double.parseDouble(mPointValue);
                    Double mDoublePriceValue = dblSellingPrice / mDouballPointValue;
                    mDoublePriceValue = Math.ceil(mDoublePriceValue / 0.5) * 0.5;
                    holder.mTextViewFlightCoins.setText(getResources().getString(R.string.text_fligt_coins, String.valueOf(mDoublePriceValue)));
                }

                if (mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalTime() != null && !mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalTime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightArrivalTime.setText(mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalTime().trim());
                }

                if (mArrayListOnwWayTripData.get(position).getFlightTotalInterval() != null && !mArrayListOnwWayTripData.get(position).getFlightTotalInterval().equalsIgnoreCase("")) {
                    holder.mTextViewFlightDuration.setText(mArrayListOnwWayTripData.get(position).getFlightTotalInterval().trim());
                }

                // Zero stops shows the non-stop text with the straight line image; any other count
                // shows the count and the stop label with the stop-bar image.
                if (mArrayListOnwWayTripData.get(position).getStops() != null && !mArrayListOnwWayTripData.get(position).getStops().equalsIgnoreCase("")) {
                    if (mArrayListOnwWayTripData.get(position).getStops().equalsIgnoreCase("0")) {
                        holder.mTextViewFlightType.setText(getResources().getString(R.string.text_non_stop_text));
                        holder.mImageViewFlightStopbar.setImageResource(R.drawable.icon_fromtoline);
                    } else {
                        holder.mImageViewFlightStopbar.setImageResource(R.drawable.icon_flight_search_stop_bar);
                        holder.mTextViewFlightType.setText(mArrayListOnwWayTripData.get(position).getStops().trim() + " " + getResources().getString(R.string.text_stop));
                    }

                }

                // The currency and the trimmed amount are placed into a format string resource.
                if (mArrayListOnwWayTripData.get(position).getTotalNetAmount() != null && !mArrayListOnwWayTripData.get(position).getTotalNetAmount().equalsIgnoreCase("")) {
                    holder.mTextViewFlightTotalAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mArrayListOnwWayTripData.get(position).getTotalNetAmount().trim()));
                }

                if (mArrayListOnwWayTripData.get(position).getFlightSegment().get(0).getFlightAirline() != null && !mArrayListOnwWayTripData.get(position).getFlightSegment().get(0).getFlightAirline().equalsIgnoreCase("")) {
                    holder.mTextViewFlightAirlineName.setText(mArrayListOnwWayTripData.get(position).getFlightSegment().get(0).getFlightAirline());
                }

                // The underline is added to the existing paint flags with a bitwise OR, so other
                // flags are kept.
                holder.mTextViewFlightCancellationPolicy.setPaintFlags(holder.mTextViewFlightCancellationPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // The position is captured at bind time and checked against the current list size
                // before the policy request; without internet the tap does nothing.
                holder.mTextViewFlightCancellationPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position < mArrayListOnwWayTripData.size()) {
                            if (mUtility.haveInternet()) {
                                isCancellationPressed = true;
                                CallCancellationAPI(mArrayListOnwWayTripData.get(position).getFareSourceCode());
                            }
                        }
                    }
                });

                // Copies the tapped flight from the list as it is at tap time into the booking
                // data, then opens the details screen.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mVoFlightDataForBooking.setDepartureAirlineName(mArrayListOnwWayTripData.get(position).getAirLineName());
                        mVoFlightDataForBooking.setDepartureTime(mArrayListOnwWayTripData.get(position).getFlightDepTime());
                        mVoFlightDataForBooking.setDepartureAirPortName(mArrayListOnwWayTripData.get(position).getFlightSegment().get(0).getFlightDepAirPortName());

                        mVoFlightDataForBooking.setArrivalTime(mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalTime());
                        mVoFlightDataForBooking.setTotalPrice(mArrayListOnwWayTripData.get(position).getTotalNetAmount());

                        // With one segment the first and last segment are the same, so both
                        // branches take the airline and airport of the final segment.
                        if (mArrayListOnwWayTripData.get(position).getFlightSegment().size() > 1) {
                            mVoFlightDataForBooking.setArrivalAirlineName(mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getFlightAirline());
                        } else {
                            mVoFlightDataForBooking.setArrivalAirlineName(mArrayListOnwWayTripData.get(position).getFlightSegment().get(0).getFlightAirline());
                        }
                        if (mArrayListOnwWayTripData.get(position).getFlightSegment().size() > 1) {
                            mVoFlightDataForBooking.setArrivalAirPortName(mArrayListOnwWayTripData.get(position).getFlightSegment().get(mArrayListOnwWayTripData.get(position).getFlightSegment().size() - 1).getArrivalAirportName());
                        } else {
                            mVoFlightDataForBooking.setArrivalAirPortName(mArrayListOnwWayTripData.get(position).getFlightSegment().get(0).getArrivalAirportName());
                        }
                        // The toolbar date strings become the short booking dates, while the
                        // flight's own date-times fill the full dates.
                        mVoFlightDataForBooking.setDepartureDate(mStrFlightDepartureDateToolbar);
                        mVoFlightDataForBooking.setArrivalDate(mStrFlightArrivalDateToolbar);
                        mVoFlightDataForBooking.setDepartureDateFull(mArrayListOnwWayTripData.get(position).getFlightDepDateTime());
                        mVoFlightDataForBooking.setArrivalDateFull(mArrayListOnwWayTripData.get(position).getFlightArrDateTime());
                        mVoFlightDataForBooking.setFlightType(isOnewaySearch);

                        // A one-way flight puts its stops, duration and dates in the inbound
                        // fields and sets every outbound field to "0". getStops must parse as an
                        // integer.
                        int totalStops = Integer.parseInt(mArrayListOnwWayTripData.get(position).getStops());
                        mVoFlightDataForBooking.setTotalInboundStops(String.valueOf(totalStops));
                        mVoFlightDataForBooking.setTotalOutboundStops(String.valueOf(0));

                        mVoFlightDataForBooking.setInBoundTotalDuration(mArrayListOnwWayTripData.get(position).getFlightTotalInterval());
                        mVoFlightDataForBooking.setOutBoundTotalDuration("0");

                        mVoFlightDataForBooking.setInboundDepartureDate(mArrayListOnwWayTripData.get(position).getFlightDepDateTime());
                        mVoFlightDataForBooking.setInboundArrivalDate(mArrayListOnwWayTripData.get(position).getFlightArrDateTime());

                        mVoFlightDataForBooking.setOutboundDepartureDate("0");
                        mVoFlightDataForBooking.setOutboundArrivalDate("0");

                        mVoFlightDataForBooking.setFare_source_code(mArrayListOnwWayTripData.get(position).getFareSourceCode());

                        // The tapped flight's segment list is what gotoDetailsScreen sends for a
                        // one-way trip.
                        mVoFlightSegmentOneWayForDetails = mArrayListOnwWayTripData.get(position).getFlightSegment();

                        // A "Yes" value from the server, ignoring case, is stored as refundable.
                        mVoFlightDataForBooking.setRefundable("Yes".equalsIgnoreCase(mArrayListOnwWayTripData.get(position).getIsRefundable()));
                        gotoDetailsScreen();
                    }
                });
            }
        }

        /**
         * Returns 0 when the displayed list is null.
         */
        @Override
        public int getItemCount() {
            if (mArrayListOnwWayTripData != null) {
                return mArrayListOnwWayTripData.size();
            } else {
                return 0;
            }
        }

        /**
         * Using the position as view type gives every row its own type, so RecyclerView reuses a
         * holder only for the same position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Row views of the one-way layout, bound by ButterKnife in the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.row_flight_list_imageview_stop_bar)
            ImageView mImageViewFlightStopbar;
            @BindView(R.id.row_flight_list_imageview_photos)
            ImageView mImageViewFlightLogo;
            @BindView(R.id.row_flight_list_textview_flight_depart_time)
            TextView mTextViewFlightDeaprtureTime;
            @BindView(R.id.row_flight_list_textview_flight_arrive_time)
            TextView mTextViewFlightArrivalTime;
            @BindView(R.id.row_flight_list_textview_total_amount)
            TextView mTextViewFlightTotalAmount;
            @BindView(R.id.row_flight_list_textview_flight_type_label)
            TextView mTextViewFlightType;
            @BindView(R.id.row_flight_list_textview_flight_hours)
            TextView mTextViewFlightDuration;
            @BindView(R.id.row_flight_list_textview_cancellation_policy)
            TextView mTextViewFlightCancellationPolicy;
            @BindView(R.id.row_flight_list_textview_flight_arrive_date)
            TextView mTextViewFlightArrivalDate;
            @BindView(R.id.row_flight_list_textview_flight_depart_date)
            TextView mTextViewFlightDepartureDate;
            @BindView(R.id.row_flight_list_textview_flight_from_city)
            TextView mTextViewFlightFromCityName;
            @BindView(R.id.row_flight_list_textview_flight_to_city_name)
            TextView mTextViewFlightToCityName;
            @BindView(R.id.row_flight_list_textview_flight_name)
            TextView mTextViewFlightAirlineName;
            @BindView(R.id.row_flight_list_textview_coins_amount)
            TextView mTextViewFlightCoins;
            @BindView(R.id.row_flight_list_relativelayout_total)
            RelativeLayout mRelativeLayoutMainTotalLayout;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**************************************************************************************************************************************************
     * Round Flight Adapter
     *******************************************************************************************************************************************************/
    public class RoundFlightListAdapter extends RecyclerView.Adapter<RoundFlightListAdapter.ViewHolder> {

        /**
         * These fields are overwritten on every bind and so hold the segments of the row bound
         * last; the click handler reads the tapped row's segments itself.
         */
        List<VoFlightSegment> mArraylistFlightSegmentsInbound = new ArrayList<>();
        List<VoFlightSegment> mArrayListFlightSegmentsOubound = new ArrayList<>();


        @Override
        public RoundFlightListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_round_trip_flight_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {

            // For every per-leg list of a round trip, index 0 is treated as the inbound leg and
            // index 1 as the outbound leg.
            if (mArrayListRoundTripData != null && mArrayListRoundTripData.get(position) != null) {

                RequestOptions requestOptions = new RequestOptions();
                requestOptions = requestOptions.placeholder(R.drawable.icon_default_profile);
                requestOptions = requestOptions.error(R.drawable.icon_default_profile);

                VoFlightSegment[][] voFlightSegment = mArrayListRoundTripData.get(position).getFlightSegment();
                // Arrays.asList gives fixed-size list views backed by the two segment arrays.
                mArraylistFlightSegmentsInbound = Arrays.asList(voFlightSegment[0]);
                mArrayListFlightSegmentsOubound = Arrays.asList(voFlightSegment[1]);

                try {
                    // Logo load failures are caught per leg, so one bad image does not stop the
                    // rest of the row.
                    Glide.with(ActivityFlightLists.this).setDefaultRequestOptions(requestOptions).load(mArraylistFlightSegmentsInbound.get(0).getFlightAirLineImage()).into(holder.mImageViewFlightInboundLogo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    Glide.with(ActivityFlightLists.this).setDefaultRequestOptions(requestOptions).load(mArrayListFlightSegmentsOubound.get(0).getFlightAirLineImage()).into(holder.mImageViewFlightOutboundLogo);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Each leg shows its first segment's departure city and its last segment's arrival
                // city, or the none text when empty.
                if (mArraylistFlightSegmentsInbound.get(0).getDepartureLoc() != null && !mArraylistFlightSegmentsInbound.get(0).getDepartureLoc().equalsIgnoreCase("")) {
                    holder.mTextViewFlightInboundFromCityName.setText(mArraylistFlightSegmentsInbound.get(0).getDepartureLoc());
                } else {
                    holder.mTextViewFlightInboundFromCityName.setText(getResources().getString(R.string.text_none));
                }

                if (mArrayListFlightSegmentsOubound.get(0).getDepartureLoc() != null && !mArrayListFlightSegmentsOubound.get(0).getDepartureLoc().equalsIgnoreCase("")) {
                    holder.mTextViewFlightOutboundFromCityName.setText(mArrayListFlightSegmentsOubound.get(0).getDepartureLoc());
                } else {
                    holder.mTextViewFlightOutboundFromCityName.setText(getResources().getString(R.string.text_none));
                }

                if (mArrayListFlightSegmentsOubound.get(mArrayListFlightSegmentsOubound.size() - 1).getArrivalLoc() != null && !mArrayListFlightSegmentsOubound.get(mArrayListFlightSegmentsOubound.size() - 1).getArrivalLoc().equalsIgnoreCase("")) {
                    holder.mTextViewFlightOutboundToCityName.setText(mArrayListFlightSegmentsOubound.get(mArrayListFlightSegmentsOubound.size() - 1).getArrivalLoc());
                } else {
                    holder.mTextViewFlightOutboundToCityName.setText(getResources().getString(R.string.text_none));
                }

                if (mArraylistFlightSegmentsInbound.get(mArraylistFlightSegmentsInbound.size() - 1).getArrivalLoc() != null && !mArraylistFlightSegmentsInbound.get(mArraylistFlightSegmentsInbound.size() - 1).getArrivalLoc().equalsIgnoreCase("")) {
                    holder.mTextViewFlightInboundToCityName.setText(mArraylistFlightSegmentsInbound.get(mArraylistFlightSegmentsInbound.size() - 1).getArrivalLoc());
                } else {
                    holder.mTextViewFlightInboundToCityName.setText(getResources().getString(R.string.text_none));
                }


                // Dates use the same parse and print patterns as the one-way row: index 0 for the
                // inbound leg, index 1 for the outbound.
                if (mArrayListRoundTripData.get(position).getFlightDepDateTime() != null && mArrayListRoundTripData.get(position).getFlightDepDateTime().size() > 0) {
                    try {
                        Date date = inputFormat.parse(mArrayListRoundTripData.get(position).getFlightDepDateTime().get(0));
                        String outputDateStr = mSimpleDateFormatPrint.format(date);
                        holder.mTextViewFlightInboundDepartureDate.setText(outputDateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.mTextViewFlightInboundDepartureDate.setText(getResources().getString(R.string.text_none));
                }

                // Same coin rounding as the one-way row: selling price over point value, rounded
                // up to the next half.
                if (mArrayListRoundTripData.get(position).getSellingPrice() != null && !mArrayListRoundTripData.get(position).getSellingPrice().equalsIgnoreCase("") && mPointValue != null && !mPointValue.equalsIgnoreCase("")) {
                    Double dblSellingPrice = Double.valueOf(mArrayListRoundTripData.get(position).getSellingPrice());
                    Double mDouballPointValue = Double.parseDouble(mPointValue);
                    Double mDoublePriceValue = dblSellingPrice / mDouballPointValue;
                    mDoublePriceValue = Math.ceil(mDoublePriceValue / 0.5) * 0.5;
                    holder.mTextViewFlightCoinsAmount.setText(getResources().getString(R.string.text_fligt_coins, String.valueOf(mDoublePriceValue)));
                }

                if (mArrayListRoundTripData.get(position).getFlightDepDateTime() != null && mArrayListRoundTripData.get(position).getFlightDepDateTime().size() > 0) {
                    try {
                        Date date = inputFormat.parse(mArrayListRoundTripData.get(position).getFlightDepDateTime().get(1));
                        String outputDateStr = mSimpleDateFormatPrint.format(date);
                        holder.mTextViewFlightOutboundDepartureDate.setText(outputDateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.mTextViewFlightOutboundDepartureDate.setText(getResources().getString(R.string.text_none));
                }

                if (mArrayListRoundTripData.get(position).getFlightArrDateTime() != null && mArrayListRoundTripData.get(position).getFlightArrDateTime().size() > 0) {
                    try {
                        Date date = inputFormat.parse(mArrayListRoundTripData.get(position).getFlightArrDateTime().get(0));
                        String outputDateStr = mSimpleDateFormatPrint.format(date);
                        holder.mTextViewFlightInboundArrivalDate.setText(outputDateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.mTextViewFlightInboundArrivalDate.setText(getResources().getString(R.string.text_none));
                }


                if (mArrayListRoundTripData.get(position).getFlightArrDateTime() != null && mArrayListRoundTripData.get(position).getFlightArrDateTime().size() > 0) {
                    try {
                        Date date = inputFormat.parse(mArrayListRoundTripData.get(position).getFlightArrDateTime().get(1));
                        String outputDateStr = mSimpleDateFormatPrint.format(date);
                        holder.mTextViewFlightOutboundArrivalDate.setText(outputDateStr);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.mTextViewFlightOutboundArrivalDate.setText(getResources().getString(R.string.text_none));
                }

                // Times are shown as the server sends them, index 0 for inbound and index 1 for
                // outbound.
                if (mArrayListRoundTripData.get(position).getFlightDepTime() != null && mArrayListRoundTripData.get(position).getFlightDepTime().size() > 0) {
                    holder.mTextViewFlightInboundDeaprtureTime.setText(mArrayListRoundTripData.get(position).getFlightDepTime().get(0));
                }

                // Each leg's airline name comes from that leg's first segment.
                if (mArraylistFlightSegmentsInbound.get(0).getFlightAirline() != null && !mArraylistFlightSegmentsInbound.get(0).getFlightAirline().equalsIgnoreCase("")) {
                    holder.mTextViewFlightInboundAirlineName.setText(mArraylistFlightSegmentsInbound.get(0).getFlightAirline());
                }

                if (mArrayListFlightSegmentsOubound.get(0).getFlightAirline() != null && !mArrayListFlightSegmentsOubound.get(0).getFlightAirline().equalsIgnoreCase("")) {
                    holder.mTextViewFlightOutboundAirlineName.setText(mArrayListFlightSegmentsOubound.get(0).getFlightAirline());
                }

                if (mArrayListRoundTripData.get(position).getFlightArrTime() != null && mArrayListRoundTripData.get(position).getFlightArrTime().size() > 0) {
                    holder.mTextViewFlightInboundArrivalTime.setText(mArrayListRoundTripData.get(position).getFlightArrTime().get(0));
                }

                if (mArrayListRoundTripData.get(position).getFlightArrTime() != null && mArrayListRoundTripData.get(position).getFlightArrTime().size() > 0) {
                    holder.mTextViewFlightOutboundArrivalTime.setText(mArrayListRoundTripData.get(position).getFlightArrTime().get(1));
                }

                if (mArrayListRoundTripData.get(position).getFlightDepTime() != null && mArrayListRoundTripData.get(position).getFlightDepTime().size() > 0) {
                    holder.mTextViewFlightOutboundDeaprtureTime.setText(mArrayListRoundTripData.get(position).getFlightDepTime().get(1));
                }

                // The display durations come from the interval list, while filterOnFlight works on
                // the duration list in minutes.
                if (mArrayListRoundTripData.get(position).getFlightTotalInterval() != null && mArrayListRoundTripData.get(position).getFlightTotalInterval().size() > 0) {
                    holder.mTextViewFlightInboundDuration.setText(mArrayListRoundTripData.get(position).getFlightTotalInterval().get(0));
                }

                if (mArrayListRoundTripData.get(position).getFlightTotalInterval() != null && mArrayListRoundTripData.get(position).getFlightTotalInterval().size() > 0) {
                    holder.mTextViewFlightOutboundDuration.setText(mArrayListRoundTripData.get(position).getFlightTotalInterval().get(1));
                }

                // Each leg gets its own stop text and stop-bar image, with the same zero and
                // non-zero rule as the one-way row.
                if (mArrayListRoundTripData.get(position).getStops() != null && mArrayListRoundTripData.get(position).getStops().size() > 0) {

                    if (mArrayListRoundTripData.get(position).getStops().get(0).equalsIgnoreCase("0")) {
                        holder.mTextViewFlightInboundStops.setText(getResources().getString(R.string.text_non_stop_text));
                        holder.mImageViewFlightInboundStopbar.setImageResource(R.drawable.icon_fromtoline);
                    } else {
                        holder.mImageViewFlightInboundStopbar.setImageResource(R.drawable.icon_flight_search_stop_bar);
                        holder.mTextViewFlightInboundStops.setText(mArrayListRoundTripData.get(position).getStops().get(0) + " " + getResources().getString(R.string.text_stop));
                    }
                }

                if (mArrayListRoundTripData.get(position).getStops() != null && mArrayListRoundTripData.get(position).getStops().size() > 0) {

                    if (mArrayListRoundTripData.get(position).getStops().get(1).equalsIgnoreCase("0")) {
                        holder.mTextViewFlightOutboundStops.setText(getResources().getString(R.string.text_non_stop_text));
                        holder.mImageViewFlightOutboundStopbar.setImageResource(R.drawable.icon_fromtoline);
                    } else {
                        holder.mImageViewFlightOutboundStopbar.setImageResource(R.drawable.icon_flight_search_stop_bar);
                        holder.mTextViewFlightOutboundStops.setText(mArrayListRoundTripData.get(position).getStops().get(1) + " " + getResources().getString(R.string.text_stop));
                    }
                }
                // The amount is shown as sent, after the currency code.
                if (mArrayListRoundTripData.get(position).getTotalNetAmount() != null && !mArrayListRoundTripData.get(position).getTotalNetAmount().equalsIgnoreCase("")) {
                    holder.mTextViewFlightTotalAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mArrayListRoundTripData.get(position).getTotalNetAmount()));
                }

                holder.mTextViewFlightCancellationPolicy.setPaintFlags(holder.mTextViewFlightCancellationPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                // Same bounds and internet check as the one-way link, then the policy request for
                // this trip's fare code.
                holder.mTextViewFlightCancellationPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position < mArrayListRoundTripData.size()) {
                            if (mUtility.haveInternet()) {
                                CallCancellationAPI(mArrayListRoundTripData.get(position).getFareSourceCode());
                            }
                        }
                    }
                });

                // Fills the booking data from the tapped trip: departure from the first leg and
                // arrival from the second. It then sets the per-leg stops, durations and dates,
                // the segment lists, the fare code and the refund flag.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position < mArrayListRoundTripData.size()) {
                            // Segments of the clicked row, not of the row bound last
                            VoFlightSegment[][] clickedSegments = mArrayListRoundTripData.get(position).getFlightSegment();
                            mVoFlightDataForBooking.setDepartureAirlineName(clickedSegments[0][0].getFlightAirline());
                            mVoFlightDataForBooking.setDepartureAirPortName(clickedSegments[0][0].getFlightDepAirPortName());
                            mVoFlightDataForBooking.setDepartureTime(mArrayListRoundTripData.get(position).getFlightDepTime().get(0));
                            mVoFlightDataForBooking.setArrivalTime(mArrayListRoundTripData.get(position).getFlightArrTime().get(1));
                            mVoFlightDataForBooking.setTotalPrice(mArrayListRoundTripData.get(position).getTotalNetAmount());

                            mVoFlightDataForBooking.setArrivalAirlineName(clickedSegments[1][0].getFlightAirline());
                            mVoFlightDataForBooking.setArrivalAirPortName(clickedSegments[1][0].getFlightDepAirPortName());

                            mVoFlightDataForBooking.setDepartureDate(mStrFlightDepartureDateToolbar);
                            mVoFlightDataForBooking.setArrivalDate(mStrFlightArrivalDateToolbar);
                            mVoFlightDataForBooking.setDepartureDateFull(mArrayListRoundTripData.get(position).getFlightDepDateTime().get(0));
                            // The full arrival date is the last entry of the arrival list, the
                            // second leg's arrival for a two-leg trip.
                            mVoFlightDataForBooking.setArrivalDateFull(mArrayListRoundTripData.get(position).getFlightArrDateTime().get(mArrayListRoundTripData.get(position).getFlightArrDateTime().size() - 1));
                            mVoFlightDataForBooking.setFlightType(isOnewaySearch);

                            // Both stop values must parse as integers.
                            int totalInboundStops = Integer.parseInt(mArrayListRoundTripData.get(position).getStops().get(0));
                            int totalOutBoundStops = Integer.parseInt(mArrayListRoundTripData.get(position).getStops().get(1));
                            mVoFlightDataForBooking.setTotalInboundStops(String.valueOf(totalInboundStops));
                            mVoFlightDataForBooking.setTotalOutboundStops(String.valueOf(totalOutBoundStops));

                            mVoFlightDataForBooking.setInBoundTotalDuration(mArrayListRoundTripData.get(position).getFlightTotalInterval().get(0));
                            mVoFlightDataForBooking.setOutBoundTotalDuration(mArrayListRoundTripData.get(position).getFlightTotalInterval().get(1));

                            mVoFlightDataForBooking.setInboundDepartureDate(mArrayListRoundTripData.get(position).getFlightDepDateTime().get(0));
                            mVoFlightDataForBooking.setInboundArrivalDate(mArrayListRoundTripData.get(position).getFlightArrDateTime().get(0));

                            mVoFlightDataForBooking.setOutboundDepartureDate(mArrayListRoundTripData.get(position).getFlightDepDateTime().get(1));
                            mVoFlightDataForBooking.setOutboundArrivalDate(mArrayListRoundTripData.get(position).getFlightArrDateTime().get(1));

                            // The tapped trip's two segment arrays become the inbound and outbound
                            // lists sent by gotoDetailsScreen.
                            mVoFlightSegmentRoundTripInbound = Arrays.asList(mArrayListRoundTripData.get(position).getFlightSegment()[0]);
                            mVoFlightSegmentRoundTripOutbound = Arrays.asList(mArrayListRoundTripData.get(position).getFlightSegment()[1]);

                            mVoFlightDataForBooking.setFare_source_code(mArrayListRoundTripData.get(position).getFareSourceCode());

                            // A "Yes" refund value, ignoring case, is stored as refundable;
                            // anything else, including null, is not.
                            mVoFlightDataForBooking.setRefundable("Yes".equalsIgnoreCase(mArrayListRoundTripData.get(position).getIsRefundable()));

                            gotoDetailsScreen();
                        }
                    }
                });
            }
        }

        /**
         * Returns 0 when the displayed round-trip list is null.
         */
        @Override
        public int getItemCount() {
            if (mArrayListRoundTripData != null) {
                return mArrayListRoundTripData.size();
            } else {
                return 0;
            }
        }

        /**
         * As in the one-way adapter, each position is its own view type, so holders are not shared
         * between rows.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        /**
         * Row views of the round-trip layout, with one set for each leg, bound by ButterKnife in
         * the constructor.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.row_round_trip_flight_list_view)
            ImageView mImageViewFlightInboundStopbar;
            @BindView(R.id.row_round_trip_flight_list_return_view)
            ImageView mImageViewFlightOutboundStopbar;
            @BindView(R.id.row_round_trip_flight_list_imageview_photos)
            ImageView mImageViewFlightInboundLogo;
            @BindView(R.id.row_round_trip_flight_list_return_imageview_photos)
            ImageView mImageViewFlightOutboundLogo;
            @BindView(R.id.row_round_trip_flight_list_textview_flight_depart_time)
            TextView mTextViewFlightInboundDeaprtureTime;
            @BindView(R.id.row_round_trip_flight_list_return_textview_flight_depart_time)
            TextView mTextViewFlightOutboundDeaprtureTime;
            @BindView(R.id.row_round_trip_flight_list_textview_flight_arrive_time)
            TextView mTextViewFlightInboundArrivalTime;
            @BindView(R.id.row_round_trip_flight_list_return_textview_flight_arrive_time)
            TextView mTextViewFlightOutboundArrivalTime;
            @BindView(R.id.row_round_trip_flight_list_textview_total_amount)
            TextView mTextViewFlightTotalAmount;
            @BindView(R.id.row_round_trip_flight_list_textview_flight_type_label)
            TextView mTextViewFlightInboundStops;
            @BindView(R.id.row_round_trip_flight_list_return_textview_flight_type_label)
            TextView mTextViewFlightOutboundStops;
            @BindView(R.id.row_round_trip_flight_list_textview_flight_hours)
            TextView mTextViewFlightInboundDuration;
            @BindView(R.id.row_round_trip_flight_list_return_textview_flight_hours)
            TextView mTextViewFlightOutboundDuration;
            @BindView(R.id.row_round_trip_flight_list_textview_cancellation_policy)
            TextView mTextViewFlightCancellationPolicy;
            @BindView(R.id.row_round_trip_flight_list_textview_flight_depart_date)
            TextView mTextViewFlightInboundDepartureDate;
            @BindView(R.id.row_round_trip_flight_list_return_textview_flight_depart_date)
            TextView mTextViewFlightOutboundDepartureDate;
            @BindView(R.id.row_round_trip_flight_list_textview_flight_arrive_date)
            TextView mTextViewFlightInboundArrivalDate;
            @BindView(R.id.row_round_trip_flight_list_return_textview_flight_arrive_date)
            TextView mTextViewFlightOutboundArrivalDate;
            @BindView(R.id.row_round_trip_flight_list_textview_flight_from_city)
            TextView mTextViewFlightInboundFromCityName;
            @BindView(R.id.row_round_trip_flight_list_return_textview_flight_from_city)
            TextView mTextViewFlightOutboundFromCityName;
            @BindView(R.id.row_round_trip_flight_list_textview_flight_to_city_name)
            TextView mTextViewFlightInboundToCityName;
            @BindView(R.id.row_round_trip_flight_list_return_textview_flight_to_city_name)
            TextView mTextViewFlightOutboundToCityName;
            @BindView(R.id.row_flight_list_textview_flight_name_inbound)
            TextView mTextViewFlightInboundAirlineName;
            @BindView(R.id.row_round_trip_flight_list_textview_coins_amount)
            TextView mTextViewFlightCoinsAmount;
            @BindView(R.id.row_flight_list_textview_flight_name_outbound)
            TextView mTextViewFlightOutboundAirlineName;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
