/*
 * Drives the passenger step of an activity booking. It reads the booking, search and detail
 * objects from the launching intent, then runs three server calls in a chain: coin balance first,
 * then availability and price, then the saved passenger list, with each call's onComplete starting
 * the next. It ends by splitting the price into coins and remainder. Five bands (adults, children,
 * infants, youths and seniors) each get a list adapter whose items carry a selected flag, plus an
 * icon adapter that fills one icon per selected passenger up to the booked count. Every selection
 * change refreshes those icons and calls isValid, which gates the pay button; the pay button packs
 * passengers, answers, coins and trip fields into JSON and opens the card screen. Passenger adds
 * and edits, and booking answers, come back through onActivityResult, where the tag "1" to "5"
 * picks the band.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoActivityCheckAvail;
import com.pelvovel.livapp.models.VoActivityCheckAvailabilityBookingQuestions;
import com.pelvovel.livapp.models.VoActivityDetailRespose;
import com.pelvovel.livapp.models.VoResponseActivityDataForBooking;
import com.pelvovel.livapp.models.VoResponseActivitySearchData;
import com.pelvovel.livapp.models.VoResponseFetchCoins;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;
import com.pelvovel.livapp.models.VoResponseFetchPassengerList;

import io.apptik.widget.MultiSlider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The inner adapter classes are non-static, so they read and change this activity's fields
 * directly: the booked counts in mVoResponseActivityDataForBooking, the icon flag arrays, the
 * other adapter fields and the validity check. Fields such as mUtility, mCurrency, mTextViewTitle,
 * mImageViewLeft and mSimpleDateFormatDateTimeFormatFromAPI are not declared in this class and
 * come from ActivityBaseActivity, as do initToolbar, ShowLog, clearAllData and getAttributeColor.
 */
public class ActivityActivitySelectPassengers extends ActivityBaseActivity {
    private static final String TAG = "ActivityActivitySelectPassengers";
    /**
     * One request code serves both adding a new passenger and editing an existing one, in every
     * band. The launching intents put isAlreadyAvailable and addingPassenger in, and
     * onActivityResult reads both back from the result intent to choose between editing and adding
     * and to pick the band.
     */
    public static final int ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION = 1;
    /**
     * Request code for the booking question screen. Its result replaces mArrayListBookingQuestions
     * only when the screen returns is_success and a non-empty list under Constant.File.
     */
    public static final int ACTIVITY_REQUEST_FOR_SECURITY_QUESTIONS_INFORMATION = 2;
    @BindView(R.id.activity_activity_select_passengers_cardview_security_questions)
    CardView mCardViewSecurityQuestionsMain;

    @BindView(R.id.activity_activity_select_passenger_linear_total_payable_amount)
    LinearLayout mLinearTotalPayableAmount;

    @BindView(R.id.activity_activity_select_passenger_relative_coins)
    RelativeLayout mRelativeCoins;

    /**
     * Only the first thumb is used. A slider value v means v / 2 coins, so the coin choice moves
     * in half-coin steps. CheckAvailabilityAPI sets the maximum to twice the coins allowed once
     * price and balance are known.
     */
    @BindView(R.id.activity_activity_select_passengers_hotel_coins_seek_bar)
    MultiSlider mMultiSliderCoins;

    @BindView(R.id.activity_activity_select_passengers_textview_coins_max_value)
    TextView mTextViewMaxCoinValue;

    /**
     * Shows the money covered by the chosen coins, capped at the total price by
     * calculateAndUpdatePrices.
     */
    @BindView(R.id.activity_activity_select_passenger_textview_selected_flight_coin)
    TextView mTextViewCoins;

    @BindView(R.id.activity_activity_select_passenger_linear_selected_activity_coin)
    LinearLayout mLinerLayoutUsedActivityCoinsMain;

    /**
     * Holds the coins currently chosen on the slider, as text. calculateAndUpdatePrices parses
     * this text and the pay button sends it as usedCoins, so the slider listener writes it before
     * asking for a price update.
     */
    @BindView(R.id.activity_activity_select_passengers_textview_coins_min_value)
    TextView mTextViewMinCoinValue;

    @BindView(R.id.activity_activity_add_passenger_recyclerview_adults)
    RecyclerView mRecyclerViewAdultsList;

    @BindView(R.id.activity_activity_add_passenger_recyclerview_children)
    RecyclerView mRecyclerViewChildrenList;

    @BindView(R.id.activity_activity_add_passenger_recyclerview_youth)
    RecyclerView mRecyclerViewYouthList;

    @BindView(R.id.activity_activity_add_passenger_recyclerview_infants)
    RecyclerView mRecyclerViewInfantList;

    @BindView(R.id.activity_activity_add_passenger_recyclerview_senior)
    RecyclerView mRecyclerViewSeniorList;

    @BindView(R.id.activity_activity_add_passenger_textview_add_new_adult)
    TextView mTextViewAddNewAdult;

    @BindView(R.id.activity_activity_add_passenger_textview_add_new_children)
    TextView mTextViewAddNewChild;

    @BindView(R.id.activity_activity_add_passenger_textview_add_new_infants)
    TextView mTextViewAddNewInfants;

    @BindView(R.id.activity_activity_add_passenger_textview_add_new_youth)
    TextView mTextViewAddNewYouth;

    @BindView(R.id.activity_activity_add_passenger_textview_add_new_senior)
    TextView mTextViewAddNewSenior;

    /**
     * Pay button. isValid switches it between enabled on the theme accent colour and disabled on
     * color_select_passenger_detail.
     */
    @BindView(R.id.activity_activity_add_passenger_textview_confirm_and_pay)
    TextView mTextViewConfirmAndPay;

    @BindView(R.id.activity_activity_add_passenger_relative_main_layout)
    RelativeLayout mRelativeLayoutMain;

    /**
     * Panel that CheckAvailabilityAPI shows in place of mRelativeLayoutMain. Its back link leaves
     * the screen the same way as the toolbar arrow.
     */
    @BindView(R.id.activity_activity_add_passenger_relative_error_message)
    RelativeLayout mRelativeLayoutErrorMessage;

    @BindView(R.id.activity_activity_add_passenger_textview_back_to_list)
    TextView mTextViewErrorBackToList;

    @BindView(R.id.activity_activity_add_passenger_cardview_passenger_details_children)
    CardView mCardViewChildrenMain;

    @BindView(R.id.activity_activity_add_passenger_cardview_passenger_details_infants)
    CardView mCardViewInfantsMain;

    @BindView(R.id.activity_activity_add_passenger_cardview_passenger_details_senior)
    CardView mCardViewSeniorMain;

    @BindView(R.id.activity_activity_add_passenger_cardview_passenger_details_youth)
    CardView mCardViewYouthMain;

    @BindView(R.id.activity_activity_add_passenger_textview_selected_activity_name)
    TextView mTextViewActivityName;

    @BindView(R.id.activity_activity_add_passenger_textview_selected_activity_information)
    TextView mTextViewActivityInformation;

    @BindView(R.id.activity_activity_add_passenger_textview_selected_activity_date)
    TextView mTextViewSelectedActivityDate;

    @BindView(R.id.activity_activity_add_passenger_textview_activity_selected_date)
    TextView mTextViewSelectedDateForActivity;

    /**
     * This row and the other mRecyclerViewSelected rows are horizontal icon strips with one icon
     * per booked passenger, filled for those already selected.
     */
    @BindView(R.id.activity_activity_add_passenger_recyclerview_selected_adults)
    RecyclerView mRecyclerViewSelectedAdults;

    @BindView(R.id.activity_activity_add_passenger_recyclerview_selected_children)
    RecyclerView mRecyclerViewSelectedChildren;

    @BindView(R.id.activity_activity_add_passenger_textview_selected_title)
    TextView mTextViewSelectedTitle;

    @BindView(R.id.activity_activity_add_passenger_textview_selected_description)
    TextView mTextViewSelectedDescription;

    @BindView(R.id.activity_activity_add_passenger_textview_selected_departure_time)
    TextView mTextViewSelectedDepartureTime;

    @BindView(R.id.activity_activity_add_passenger_recyclerview_selected_infants)
    RecyclerView mRecyclerViewSelectedInfants;

    @BindView(R.id.activity_activity_add_passenger_recyclerview_selected_youth)
    RecyclerView mRecyclerViewSelectedYouth;

    @BindView(R.id.activity_activity_add_passenger_recyclerview_selected_senior)
    RecyclerView mRecyclerViewSelectedSenior;

    @BindView(R.id.activity_activity_add_passenger_textview_selected_activity_payable_amt)
    TextView mTextViewPaybleAmount;

    @BindView(R.id.activity_activity_add_passenger_textview_selected_activity_total_price)
    TextView mTextViewSelectedActivityTotalPrice;

    /**
     * Each list adapter stays null until the first passenger for its band arrives, either from
     * FetchPassengerList (adults only) or from an add result in onActivityResult. Every reader
     * checks for null and treats a null adapter as zero selected.
     */
    AdultsListAdapter mAdultsListAdapter;
    ChildrenListAdapter mChildrenListAdapter;
    InfantsListAdapter mInfantsListAdapter;
    SeniorsListAdapter mSeniorsListAdapter;
    YouthsListAdapter mYouthsListAdapter;
    /**
     * Icon adapters are created in onCreate only for bands whose booked count is present and not
     * "0". For other bands they stay null and the ChangeXIconsSelection methods skip the refresh.
     */
    ChildrenIconsAdapter mChildrenIconsAdapter;
    AdultsIconsAdapter mAdultsIconsAdapter;
    InfantsIconsAdapter mInfantsIconsAdapter;
    SeniorsIconsAdapter mSeniorsIconsAdapter;
    YouthsIconsAdapter mYouthsIconsAdapter;

    /**
     * Objects handed over by the launching screen. mVoResponseActivityDataForBooking supplies the
     * booked count per band, the dates, and the grade and product codes. The server chain and the
     * band setup in onCreate run only when it is present.
     */
    VoResponseActivitySearchData mVoResponseActivitySearchData;
    VoResponseActivityDataForBooking mVoResponseActivityDataForBooking;
    VoActivityDetailRespose mVoActivityDetailRespose;

    /**
     * One flag per booked passenger in a band, sized from the booked count. The
     * ChangeXIconsSelection methods set the first n entries true for n selected passengers, so 3
     * booked adults with 2 selected gives true, true, false. A band with no booked passengers
     * keeps a null array.
     */
    boolean[] mBooleanArrayAdults;
    boolean[] mBooleanArrayChildren;
    boolean[] mBooleanArrayYouths;
    boolean[] mBooleanArraySeniors;
    boolean[] mBooleanArrayInfants;

    /**
     * Filled from the availability response, edited on the question screen and replaced by its
     * result. isValid needs an answer for each question, and the pay button sends their ids and
     * answers.
     */
    ArrayList<VoActivityCheckAvailabilityBookingQuestions> mArrayListBookingQuestions = new ArrayList<>();

    /**
     * The first format prints the selected date in the header. The second adds the weekday for the
     * booking date from the availability response. Both take dates already parsed with the API
     * format, and both are used only from onCreate and main-thread callbacks.
     */
    String mStringDateFormatPrint = "dd MMM, yyyy";
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat(mStringDateFormatPrint , Locale.getDefault());

    String mStringDateFormatPrintBottom = "EEE, dd MMM, yyyy";
    SimpleDateFormat mSimpleDateFormatPrintBottom = new SimpleDateFormat(mStringDateFormatPrintBottom , Locale.getDefault());

    @BindView(R.id.activity_activity_select_passengers_imageview_questions_answered_success)
    ImageView mImageViewQuestionsAnsweredSuccess;

    /**
     * mPointValue is the money value of one coin and mAvailablePointValue is the user's coin
     * balance. Both are kept as server strings that may contain thousands separators, so each use
     * strips commas before Float.parseFloat. Both stay null until the coin call returns a
     * non-empty point value.
     */
    String mPointValue,mAvailablePointValue;
    /**
     * mPrice is the total from the availability call. mCoins is the coins needed to cover that
     * total, rounded up to a half coin. mUsedCoinsAmount is the money the chosen coins cover, and
     * mFloatRemainingPrice is what is left to pay; these last two are passed on to the card
     * screen.
     */
    float mCoins,mUsedCoinsAmount,mPrice,mFloatRemainingPrice;
    /**
     * When true, slider moves update the min-coin label but do not recalculate prices.
     */
    boolean isCoinsUpdatedBySelf = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_select_passengers);
        // Must run after setContentView, because ButterKnife looks up each @BindView id in the
        // inflated layout. Any bound field used before this call would still be null.
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_edit_passengers));

        if (getIntent()!=null)
        {
            // getSerializableExtra returns null for a missing key, so each object may be null and
            // later code checks before use. The casts assume the launching screen stored these
            // exact types under these keys.
            mVoActivityDetailRespose = (VoActivityDetailRespose) getIntent().getSerializableExtra(Constant.VORESPONSESEACTIVITYDATA);
            mVoResponseActivityDataForBooking = (VoResponseActivityDataForBooking) getIntent().getSerializableExtra("vobookingdataforactivity");
            mVoResponseActivitySearchData = (VoResponseActivitySearchData) getIntent().getSerializableExtra(Constant.VORESPONSESEARCHCARDATA);
        }

        // Placeholder amounts, shown until calculateAndUpdatePrices runs at the end of the server
        // chain.
        mTextViewCoins.setText(mCurrency + "$0.0");
        mTextViewPaybleAmount.setText(mCurrency + "$0.0");

        // Starts the chain: coins, then availability, then passenger list, each called from the
        // previous call's onComplete. Without internet or booking data none of the three calls
        // run, so no price, coin slider limits or saved passengers appear.
        if (mUtility.haveInternet() && mVoResponseActivityDataForBooking!=null){
            fetchAvailableCoinsAndValue();
        }

        // Fires whenever a thumb moves; only thumb 0 is handled.
        mMultiSliderCoins.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if (thumbIndex == 0) {
                    // Slider units are half coins, so a value of 7 becomes "3.5". Locale.US keeps
                    // a dot as the decimal mark for the Float.parseFloat in
                    // calculateAndUpdatePrices.
                    mTextViewMinCoinValue.setText(String.format(Locale.US, "%.1f", (float) value / 2));
                    if (!isCoinsUpdatedBySelf) {
                        // Recomputes the coin value and the payable amount from the label written
                        // just above.
                        calculateAndUpdatePrices("2");
                    }
                }
            }
        });

        // Header text from the search object: the title, plus the first category's name when the
        // list, its first entry and the name all exist.
        if (mVoResponseActivitySearchData!=null)
        {
            if (mVoResponseActivitySearchData.getTitle()!=null && !mVoResponseActivitySearchData.getTitle().equalsIgnoreCase(""))
                mTextViewActivityName.setText(mVoResponseActivitySearchData.getTitle());

            if (mVoResponseActivitySearchData.getCategory()!=null && mVoResponseActivitySearchData.getCategory().size()>0 &&
                    mVoResponseActivitySearchData.getCategory().get(0)!=null && mVoResponseActivitySearchData.getCategory().get(0).getCategory_name()!=null
                    && !mVoResponseActivitySearchData.getCategory().get(0).getCategory_name().equalsIgnoreCase(""))
                mTextViewActivityInformation.setText(mVoResponseActivitySearchData.getCategory().get(0).getCategory_name());
        }

        if (mVoResponseActivityDataForBooking!=null)
        {
            if (mVoResponseActivityDataForBooking.getSelectedDate()!=null && !mVoResponseActivityDataForBooking.getSelectedDate().equalsIgnoreCase(""))
            {
                try {
                    // The selected date is parsed with the API format and reprinted as day, short
                    // month and year. A parse failure only prints the stack trace and leaves the
                    // label unchanged.
                    mTextViewSelectedDateForActivity.setText(mSimpleDateFormatPrint.format(mSimpleDateFormatDateTimeFormatFromAPI.parse(mVoResponseActivityDataForBooking.getSelectedDate())));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The adult card has no hide branch, so it keeps its layout visibility. The adult icon
            // row is set up only when the booked count is present and not "0", and that count,
            // parsed with Integer.parseInt, sizes the adult flag array.
            if (mVoResponseActivityDataForBooking.getAdults()!=null && !mVoResponseActivityDataForBooking.getAdults().equalsIgnoreCase("")
            &&!mVoResponseActivityDataForBooking.getAdults().equalsIgnoreCase("0"))
            {
                mBooleanArrayAdults = new boolean[Integer.parseInt(mVoResponseActivityDataForBooking.getAdults())];
                mAdultsIconsAdapter = new AdultsIconsAdapter();
                LinearLayoutManager linearLayoutManagerAdults = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerViewSelectedAdults.setLayoutManager(linearLayoutManagerAdults);
                mRecyclerViewSelectedAdults.setAdapter(mAdultsIconsAdapter);
            }

            // Seniors, youths, children and infants follow the adult rule for icons, and also show
            // their card only when passengers are booked in that band, hiding it otherwise.
            if (mVoResponseActivityDataForBooking.getSeniors()!=null && !mVoResponseActivityDataForBooking.getSeniors().equalsIgnoreCase("")
                    &&!mVoResponseActivityDataForBooking.getSeniors().equalsIgnoreCase("0"))
            {
                mCardViewSeniorMain.setVisibility(View.VISIBLE);

                mBooleanArraySeniors = new boolean[Integer.parseInt(mVoResponseActivityDataForBooking.getSeniors())];
                mSeniorsIconsAdapter = new SeniorsIconsAdapter();
                LinearLayoutManager linearLayoutManagerSeAdults = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerViewSelectedSenior.setLayoutManager(linearLayoutManagerSeAdults);
                mRecyclerViewSelectedSenior.setAdapter(mSeniorsIconsAdapter);
            }else
            {
                mCardViewSeniorMain.setVisibility(View.GONE);
            }

            // Youth card and icons. The youth list adapter itself is created later in
            // onActivityResult, when the first youth comes back from the add screen.
            if (mVoResponseActivityDataForBooking.getYouths()!=null && !mVoResponseActivityDataForBooking.getYouths().equalsIgnoreCase("")
                    &&!mVoResponseActivityDataForBooking.getYouths().equalsIgnoreCase("0"))
            {
                mCardViewYouthMain.setVisibility(View.VISIBLE);

                mBooleanArrayYouths = new boolean[Integer.parseInt(mVoResponseActivityDataForBooking.getYouths())];
                mYouthsIconsAdapter = new YouthsIconsAdapter();
                LinearLayoutManager linearLayoutManagerSeAdults = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerViewSelectedYouth.setLayoutManager(linearLayoutManagerSeAdults);
                mRecyclerViewSelectedYouth.setAdapter(mYouthsIconsAdapter);
            }else
            {
                mCardViewYouthMain.setVisibility(View.GONE);
            }

            // Children follow the same pattern; the child list adapter likewise appears only after
            // the first child is added.
            if (mVoResponseActivityDataForBooking.getChildren()!=null && !mVoResponseActivityDataForBooking.getChildren().equalsIgnoreCase("")
                    &&!mVoResponseActivityDataForBooking.getChildren().equalsIgnoreCase("0"))
            {
                mCardViewChildrenMain.setVisibility(View.VISIBLE);

                mBooleanArrayChildren = new boolean[Integer.parseInt(mVoResponseActivityDataForBooking.getChildren())];
                mChildrenIconsAdapter = new ChildrenIconsAdapter();
                LinearLayoutManager linearLayoutManagerAdults = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerViewSelectedChildren.setLayoutManager(linearLayoutManagerAdults);
                mRecyclerViewSelectedChildren.setAdapter(mChildrenIconsAdapter);
            }else
            {
                mCardViewChildrenMain.setVisibility(View.GONE);
            }

            // Infants follow the same pattern; InfantsIconsAdapter draws them with the infant
            // drawables.
            if (mVoResponseActivityDataForBooking.getInfants()!=null && !mVoResponseActivityDataForBooking.getInfants().equalsIgnoreCase("")
                    &&!mVoResponseActivityDataForBooking.getInfants().equalsIgnoreCase("0"))
            {
                mCardViewInfantsMain.setVisibility(View.VISIBLE);

                mBooleanArrayInfants = new boolean[Integer.parseInt(mVoResponseActivityDataForBooking.getInfants())];
                mInfantsIconsAdapter = new InfantsIconsAdapter();
                LinearLayoutManager linearLayoutManagerAdults = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerViewSelectedInfants.setLayoutManager(linearLayoutManagerAdults);
                mRecyclerViewSelectedInfants.setAdapter(mInfantsIconsAdapter);
            }else
            {
                mCardViewInfantsMain.setVisibility(View.GONE);
            }
        }

        // throttleFirst passes the first click and drops further clicks for one second, so a
        // double tap cannot run onBackPressed twice. The empty observer methods ignore
        // subscription, errors and completion of the click stream.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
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

        // The back-to-list link on the unavailable panel leaves the screen the same way as the
        // toolbar arrow.
        RxView.clicks(mTextViewErrorBackToList)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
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

        // The isEmailAndNumberAvailable extra tells the add screen whether a selected adult
        // already has email and phone. It is computed only when at least one adult is selected and
        // is false otherwise. The "1" tag comes back in the result and routes it to the adult
        // branch of onActivityResult.
        RxView.clicks(mTextViewAddNewAdult)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                        intent.putExtra("isEmailAndNumberAvailable",mAdultsListAdapter!=null && mAdultsListAdapter.fetchNumberOfSelectedAdults()>0?mAdultsListAdapter.fetchIfNumberAndEmailAvailable():false);
                        intent.putExtra("isAlreadyAvailable",false);
                        intent.putExtra("addingPassenger","1");
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Youth add uses tag "4" and, unlike the adult add, sends no contact flag.
        RxView.clicks(mTextViewAddNewYouth)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                        intent.putExtra("isAlreadyAvailable",false);
                        intent.putExtra("addingPassenger","4");
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Senior add uses tag "5".
        RxView.clicks(mTextViewAddNewSenior)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                        intent.putExtra("isAlreadyAvailable",false);
                        intent.putExtra("addingPassenger","5");
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                    }
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Child add uses tag "2".
        RxView.clicks(mTextViewAddNewChild)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                        intent.putExtra("isAlreadyAvailable",false);
                        intent.putExtra("addingPassenger","2");
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Infant add uses tag "3".
        RxView.clicks(mTextViewAddNewInfants)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                        intent.putExtra("isAlreadyAvailable",false);
                        intent.putExtra("addingPassenger","3");
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Sends the current question list, including answers already given. The extra accepts it
        // because ArrayList is Serializable.
        RxView.clicks(mCardViewSecurityQuestionsMain)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivitySecurityQuestion.class);
                        intent.putExtra("mArrayListBookingQuestions",mArrayListBookingQuestions);
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_SECURITY_QUESTIONS_INFORMATION);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // isValid disables this view unless the booking is complete, and a disabled view delivers
        // no clicks, so this stream only fires for a valid selection.
        RxView.clicks(mTextViewConfirmAndPay)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            // Start as empty lists so the size checks below also work for bands
                            // whose adapter is still null.
                            ArrayList<VoResponseFetchPassengerData> mAdultsList = new ArrayList<>();
                            ArrayList<VoResponseFetchPassengerData> mSeniorsList = new ArrayList<>();
                            ArrayList<VoResponseFetchPassengerData> mYouthsList = new ArrayList<>();
                            ArrayList<VoResponseFetchPassengerData> mChildrenList = new ArrayList<>();
                            ArrayList<VoResponseFetchPassengerData> mInfantsList = new ArrayList<>();

                            if (mAdultsListAdapter!=null)
                            {
                                mAdultsList = mAdultsListAdapter.fetchSelectedPassengers();
                            }

                            if (mYouthsListAdapter!=null)
                            {
                                mYouthsList = mYouthsListAdapter.fetchSelectedPassengers();
                            }

                            if (mSeniorsListAdapter!=null)
                            {
                                mSeniorsList = mSeniorsListAdapter.fetchSelectedPassengers();
                            }

                            if (mChildrenListAdapter!=null)
                            {
                                mChildrenList = mChildrenListAdapter.fetchSelectedPassengers();
                            }

                            if (mInfantsListAdapter!=null)
                            {
                                mInfantsList = mInfantsListAdapter.fetchSelectedPassengers();
                            }

                            // Keys ending in "[]" hold JSONArrays. For each band, the id, title,
                            // first-name and last-name arrays are filled in the same loop, so
                            // index k in each array refers to the same passenger.
                            JSONObject mJsonObjectActivityRequest = new JSONObject();

                            if (mAdultsList.size()>0)
                            {
                                JSONArray mJsonArrayAbandId = new JSONArray();
                                JSONArray mJsonArrayTitle = new JSONArray();
                                JSONArray mJsonArrayFName = new JSONArray();
                                JSONArray mJsonArrayLName = new JSONArray();

                                for (int i=0;i<mAdultsList.size();i++)
                                {
                                    // The band id is repeated once per passenger, "1" for adults,
                                    // so two adults give ["1","1"] next to two titles and two
                                    // names.
                                    mJsonArrayAbandId.put("1");
                                    mJsonArrayTitle.put(mAdultsList.get(i).getTitle());
                                    mJsonArrayFName.put(mAdultsList.get(i).getFirst_name());
                                    mJsonArrayLName.put(mAdultsList.get(i).getLast_name());

                                    // Each adult with both email and phone overwrites the previous
                                    // values, so the request carries the contact of the last such
                                    // adult in selection order.
                                    if (mAdultsList.get(i).getEmail()!=null && !mAdultsList.get(i).getEmail().equalsIgnoreCase("") && mAdultsList.get(i).getContact_no()!=null
                                    && !mAdultsList.get(i).getContact_no().equalsIgnoreCase(""))
                                    {
                                        mJsonObjectActivityRequest.put("email",mAdultsList.get(i).getEmail());
                                        mJsonObjectActivityRequest.put("phonenumber",mAdultsList.get(i).getContact_no());
                                    }
                                }

                                mJsonObjectActivityRequest.put("abandid[]",mJsonArrayAbandId);
                                mJsonObjectActivityRequest.put("title[]",mJsonArrayTitle);
                                mJsonObjectActivityRequest.put("fname[]",mJsonArrayFName);
                                mJsonObjectActivityRequest.put("lname[]",mJsonArrayLName);
                            }

                            // Children use band id "2", with the id key cbandid[] and name keys
                            // prefixed with Child.
                            if (mChildrenList.size()>0)
                            {
                                JSONArray mJsonArrayAbandId = new JSONArray();
                                JSONArray mJsonArrayTitle = new JSONArray();
                                JSONArray mJsonArrayFName = new JSONArray();
                                JSONArray mJsonArrayLName = new JSONArray();

                                for (int i=0;i<mChildrenList.size();i++)
                                {
                                    mJsonArrayAbandId.put("2");
                                    mJsonArrayTitle.put(mChildrenList.get(i).getTitle());
                                    mJsonArrayFName.put(mChildrenList.get(i).getFirst_name());
                                    mJsonArrayLName.put(mChildrenList.get(i).getLast_name());
                                }

                                mJsonObjectActivityRequest.put("cbandid[]",mJsonArrayAbandId);
                                mJsonObjectActivityRequest.put("Childtitle[]",mJsonArrayTitle);
                                mJsonObjectActivityRequest.put("Childfname[]",mJsonArrayFName);
                                mJsonObjectActivityRequest.put("Childlname[]",mJsonArrayLName);
                            }

                            // Infants use band id "3", with the id key ibandid[] and name keys
                            // prefixed with Infant.
                            if (mInfantsList.size()>0)
                            {
                                JSONArray mJsonArrayAbandId = new JSONArray();
                                JSONArray mJsonArrayTitle = new JSONArray();
                                JSONArray mJsonArrayFName = new JSONArray();
                                JSONArray mJsonArrayLName = new JSONArray();

                                for (int i=0;i<mInfantsList.size();i++)
                                {
                                    mJsonArrayAbandId.put("3");
                                    mJsonArrayTitle.put(mInfantsList.get(i).getTitle());
                                    mJsonArrayFName.put(mInfantsList.get(i).getFirst_name());
                                    mJsonArrayLName.put(mInfantsList.get(i).getLast_name());
                                }

                                mJsonObjectActivityRequest.put("ibandid[]",mJsonArrayAbandId);
                                mJsonObjectActivityRequest.put("Infanttitle[]",mJsonArrayTitle);
                                mJsonObjectActivityRequest.put("Infantfname[]",mJsonArrayFName);
                                mJsonObjectActivityRequest.put("Infantlname[]",mJsonArrayLName);
                            }

                            // Youths use band id "4", with the id key ybandid[] and name keys
                            // prefixed with youths.
                            if (mYouthsList.size()>0)
                            {
                                JSONArray mJsonArrayAbandId = new JSONArray();
                                JSONArray mJsonArrayTitle = new JSONArray();
                                JSONArray mJsonArrayFName = new JSONArray();
                                JSONArray mJsonArrayLName = new JSONArray();

                                for (int i=0;i<mYouthsList.size();i++)
                                {
                                    mJsonArrayAbandId.put("4");
                                    mJsonArrayTitle.put(mYouthsList.get(i).getTitle());
                                    mJsonArrayFName.put(mYouthsList.get(i).getFirst_name());
                                    mJsonArrayLName.put(mYouthsList.get(i).getLast_name());
                                }

                                mJsonObjectActivityRequest.put("ybandid[]",mJsonArrayAbandId);
                                mJsonObjectActivityRequest.put("youthstitle[]",mJsonArrayTitle);
                                mJsonObjectActivityRequest.put("youthsfname[]",mJsonArrayFName);
                                mJsonObjectActivityRequest.put("youthslname[]",mJsonArrayLName);
                            }

                            // Seniors use band id "5", with the id key sbandid[] and name keys
                            // prefixed with senior.
                            if (mSeniorsList.size()>0)
                            {
                                JSONArray mJsonArrayAbandId = new JSONArray();
                                JSONArray mJsonArrayTitle = new JSONArray();
                                JSONArray mJsonArrayFName = new JSONArray();
                                JSONArray mJsonArrayLName = new JSONArray();

                                for (int i=0;i<mSeniorsList.size();i++)
                                {
                                    mJsonArrayAbandId.put("5");
                                    mJsonArrayTitle.put(mSeniorsList.get(i).getTitle());
                                    mJsonArrayFName.put(mSeniorsList.get(i).getFirst_name());
                                    mJsonArrayLName.put(mSeniorsList.get(i).getLast_name());
                                }

                                mJsonObjectActivityRequest.put("sbandid[]",mJsonArrayAbandId);
                                mJsonObjectActivityRequest.put("seniortitle[]",mJsonArrayTitle);
                                mJsonObjectActivityRequest.put("seniorfname[]",mJsonArrayFName);
                                mJsonObjectActivityRequest.put("seniorlname[]",mJsonArrayLName);
                            }

                            // Question ids and answers go into two parallel arrays in list order,
                            // so the answer at index k belongs to the question at index k.
                            if (mArrayListBookingQuestions!=null && mArrayListBookingQuestions.size()>0)
                            {
                                JSONArray mJsonArrayQuestionsID = new JSONArray();
                                JSONArray mJsonArrayQuestionsAnswer = new JSONArray();

                                for (int i=0;i<mArrayListBookingQuestions.size();i++)
                                {
                                    mJsonArrayQuestionsID.put(mArrayListBookingQuestions.get(i).getQuestionId());
                                    mJsonArrayQuestionsAnswer.put(mArrayListBookingQuestions.get(i).getGiven_answer());
                                }

                                mJsonObjectActivityRequest.put("actBookQes[]",mJsonArrayQuestionsID);
                                mJsonObjectActivityRequest.put("actBookAns[]",mJsonArrayQuestionsAnswer);
                            }

                            // Destination, dates and booked counts are copied as raw strings from
                            // the booking object. Because isValid already required the selected
                            // totals to equal the booked totals, these counts match the passenger
                            // arrays.
                            mJsonObjectActivityRequest.put("from",mVoResponseActivityDataForBooking.getActivity_destination());
                            mJsonObjectActivityRequest.put("date_from",mVoResponseActivityDataForBooking.getDate_from());
                            mJsonObjectActivityRequest.put("date_to",mVoResponseActivityDataForBooking.getDate_to());

                            mJsonObjectActivityRequest.put("adult",mVoResponseActivityDataForBooking.getAdults());
                            mJsonObjectActivityRequest.put("child",mVoResponseActivityDataForBooking.getChildren());
                            mJsonObjectActivityRequest.put("infant",mVoResponseActivityDataForBooking.getInfants());
                            mJsonObjectActivityRequest.put("youth",mVoResponseActivityDataForBooking.getYouths());
                            mJsonObjectActivityRequest.put("seniors",mVoResponseActivityDataForBooking.getSeniors());

                            // Runs the navigation 500 ms later on a Handler bound to the current
                            // thread's looper, which is the main thread because of observeOn. The
                            // JSON string is produced only when the runnable runs.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddCard.class);
                                    intent.putExtra(Constant.File, mJsonObjectActivityRequest.toString());
                                    intent.putExtra("vobookingdataforactivity",mVoResponseActivityDataForBooking);
                                    intent.putExtra(Constant.VORESPONSESEARCHCARDATA,mVoResponseActivitySearchData);
                                    intent.putExtra(Constant.VORESPONSESEACTIVITYDATA,mVoActivityDetailRespose);
                                    // Coins are sent as the label text, such as "3.5", not as
                                    // slider units. usedCoinsAmount and mFloatRemainingPrice are
                                    // the values calculateAndUpdatePrices stored last.
                                    intent.putExtra("usedCoins",mTextViewMinCoinValue.getText().toString());
                                    intent.putExtra("usedCoinsAmount", String.valueOf(mUsedCoinsAmount));
                                    intent.putExtra("mFloatRemainingPrice", String.valueOf(mFloatRemainingPrice));
                                    startActivity(intent);
                                }
                            },500);

                        } catch (Exception e) {
                            // Any exception while building the request, such as a JSONException
                            // from put or a null booking object, is printed here and the card
                            // screen is not opened.
                            e.printStackTrace();
                        }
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
        // Results are routed by request code. Both branches ignore a null intent and one without
        // is_success set to true, so a cancelled screen leaves lists and answers as they were.
        switch (requestCode)
        {
            case ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION:
                if (data!=null && data.getBooleanExtra("is_success",false))
                {
                    // Results without a band tag are ignored. Tags "1" to "5" choose adults,
                    // children, infants, youths and seniors; any other tag changes nothing.
                    if (data.getStringExtra("addingPassenger")!=null && !data.getStringExtra("addingPassenger").equalsIgnoreCase(""))
                    {
                        // The passenger comes back under Constant.File. For edits, its
                        // passenger_id is what searchAndEditInformation matches against the band's
                        // list.
                        VoResponseFetchPassengerData mVoResponseFetchPassengerData = (VoResponseFetchPassengerData) data.getSerializableExtra(Constant.File);

                        if (data.getStringExtra("addingPassenger").equalsIgnoreCase("1"))
                        {
                            // For adults, results go to the adult adapter, which is created here
                            // when the adult list does not exist yet.
                            if (mAdultsListAdapter!=null)
                            {
                                // Add it to the arraylist
                                if (data.getBooleanExtra("isAlreadyAvailable",false))
                                {
                                    // An edit overwrites the matching entry's fields, marks it
                                    // selected and rebinds the list; no new row is added.
                                    mAdultsListAdapter.searchAndEditInformation(mVoResponseFetchPassengerData);
                                }else
                                {
                                    // A new adult is selected only while there is room. With 2
                                    // adults booked and 2 selected it is added unselected; with 1
                                    // selected it is added selected. parseBandCount reads an empty
                                    // count as 0.
                                    if (parseBandCount(mVoResponseActivityDataForBooking.getAdults())==mAdultsListAdapter.fetchNumberOfSelectedAdults())
                                        mVoResponseFetchPassengerData.setSelected(false);
                                    else
                                        mVoResponseFetchPassengerData.setSelected(true);

                                    // The rebind reaches onBindViewHolder, which refreshes the
                                    // adult icons and re-runs isValid for the new row.
                                    mAdultsListAdapter.addPassengerData(mVoResponseFetchPassengerData);
                                    mAdultsListAdapter.notifyDataSetChanged();
                                }
                            }else
                            {
                                // The first adult added before the adult list exists creates the
                                // adapter with that adult selected.
                                mVoResponseFetchPassengerData.setSelected(true);

                                // Uses addPassengerData rather than setPassengerList, so no
                                // profile entry is placed at the top when the adult list starts
                                // from an add result.
                                mAdultsListAdapter = new AdultsListAdapter();
                                LinearLayoutManager linearLayoutManagerCustomers = new LinearLayoutManager(ActivityActivitySelectPassengers.this, LinearLayoutManager.VERTICAL, false);

                                mAdultsListAdapter.addPassengerData(mVoResponseFetchPassengerData);
                                mRecyclerViewAdultsList.setLayoutManager(linearLayoutManagerCustomers);
                                mRecyclerViewAdultsList.setAdapter(mAdultsListAdapter);

                                // Called directly because the new adapter has not bound any row
                                // yet, so the icons and the pay button reflect the new selection
                                // immediately.
                                ChangeAdultsIconsSelection();
                            }
                        }else if (data.getStringExtra("addingPassenger").equalsIgnoreCase("2"))
                        {
                            if (mChildrenListAdapter!=null)
                            {
                                // Add it to the arraylist
                                if (data.getBooleanExtra("isAlreadyAvailable",false))
                                {
                                    mChildrenListAdapter.searchAndEditInformation(mVoResponseFetchPassengerData);
                                }else
                                {
                                    // Same room rule as adults, but the booked child count goes
                                    // straight through Integer.parseInt.
                                    if (Integer.parseInt(mVoResponseActivityDataForBooking.getChildren())==mChildrenListAdapter.fetchNumberOfSelectedChildren())
                                        mVoResponseFetchPassengerData.setSelected(false);
                                    else
                                        mVoResponseFetchPassengerData.setSelected(true);

                                    mChildrenListAdapter.addPassengerData(mVoResponseFetchPassengerData);
                                    mChildrenListAdapter.notifyDataSetChanged();
                                }
                            }else
                            {
                                // The first child is wrapped in a one-item list and loaded with
                                // setPassengerList, which copies it into the adapter's own list.
                                ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

                                mVoResponseFetchPassengerData.setSelected(true);
                                mArrayListPassengerList.add(mVoResponseFetchPassengerData);

                                mChildrenListAdapter = new ChildrenListAdapter();
                                LinearLayoutManager linearLayoutManagerCustomers = new LinearLayoutManager(ActivityActivitySelectPassengers.this, LinearLayoutManager.VERTICAL, false);

                                mChildrenListAdapter.setPassengerList(mArrayListPassengerList);
                                mRecyclerViewChildrenList.setLayoutManager(linearLayoutManagerCustomers);
                                mRecyclerViewChildrenList.setAdapter(mChildrenListAdapter);

                                // Refreshes the child icons and re-runs isValid before the first
                                // bind happens.
                                ChangeChildrenIconsSelection();
                            }
                        }else if (data.getStringExtra("addingPassenger").equalsIgnoreCase("3"))
                        {
                            if (mInfantsListAdapter!=null)
                            {
                                // Add it to the arraylist
                                if (data.getBooleanExtra("isAlreadyAvailable",false))
                                {
                                    mInfantsListAdapter.searchAndEditInformation(mVoResponseFetchPassengerData);
                                }else
                                {
                                    // Same room rule for infants: a new infant is selected only
                                    // while fewer infants are selected than booked.
                                    if (Integer.parseInt(mVoResponseActivityDataForBooking.getInfants())==mInfantsListAdapter.fetchNumberOfSelectedInfants())
                                        mVoResponseFetchPassengerData.setSelected(false);
                                    else
                                        mVoResponseFetchPassengerData.setSelected(true);

                                    mInfantsListAdapter.addPassengerData(mVoResponseFetchPassengerData);
                                    mInfantsListAdapter.notifyDataSetChanged();
                                }
                            }else
                            {
                                ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

                                mVoResponseFetchPassengerData.setSelected(true);
                                mArrayListPassengerList.add(mVoResponseFetchPassengerData);

                                // The first infant creates the infant adapter and its vertical
                                // layout manager.
                                mInfantsListAdapter = new InfantsListAdapter();
                                LinearLayoutManager linearLayoutManagerCustomers = new LinearLayoutManager(ActivityActivitySelectPassengers.this, LinearLayoutManager.VERTICAL, false);

                                mInfantsListAdapter.setPassengerList(mArrayListPassengerList);
                                mRecyclerViewInfantList.setLayoutManager(linearLayoutManagerCustomers);
                                mRecyclerViewInfantList.setAdapter(mInfantsListAdapter);

                                ChangeInfantsIconsSelection();
                            }
                        }else if (data.getStringExtra("addingPassenger").equalsIgnoreCase("4"))
                        {
                            if (mYouthsListAdapter!=null)
                            {
                                // Add it to the arraylist
                                if (data.getBooleanExtra("isAlreadyAvailable",false))
                                {
                                    mYouthsListAdapter.searchAndEditInformation(mVoResponseFetchPassengerData);
                                }else
                                {
                                    // Same room rule for youths.
                                    if (Integer.parseInt(mVoResponseActivityDataForBooking.getYouths())==mYouthsListAdapter.fetchNumberOfSelectedYouths())
                                        mVoResponseFetchPassengerData.setSelected(false);
                                    else
                                        mVoResponseFetchPassengerData.setSelected(true);

                                    mYouthsListAdapter.addPassengerData(mVoResponseFetchPassengerData);
                                    mYouthsListAdapter.notifyDataSetChanged();
                                }
                            }else
                            {
                                ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

                                mVoResponseFetchPassengerData.setSelected(true);
                                mArrayListPassengerList.add(mVoResponseFetchPassengerData);

                                // The first youth creates the youth adapter and its vertical
                                // layout manager.
                                mYouthsListAdapter = new YouthsListAdapter();
                                LinearLayoutManager linearLayoutManagerCustomers = new LinearLayoutManager(ActivityActivitySelectPassengers.this, LinearLayoutManager.VERTICAL, false);

                                mYouthsListAdapter.setPassengerList(mArrayListPassengerList);
                                mRecyclerViewYouthList.setLayoutManager(linearLayoutManagerCustomers);
                                mRecyclerViewYouthList.setAdapter(mYouthsListAdapter);

                                ChangeYouthIconsSelection();
                            }
                        }else if (data.getStringExtra("addingPassenger").equalsIgnoreCase("5"))
                        {
                            if (mSeniorsListAdapter!=null)
                            {
                                // Add it to the arraylist
                                if (data.getBooleanExtra("isAlreadyAvailable",false))
                                {
                                    mSeniorsListAdapter.searchAndEditInformation(mVoResponseFetchPassengerData);
                                }else
                                {
                                    // Same room rule for seniors.
                                    if (Integer.parseInt(mVoResponseActivityDataForBooking.getSeniors())==mSeniorsListAdapter.fetchNumberOfSelectedSeniors())
                                        mVoResponseFetchPassengerData.setSelected(false);
                                    else
                                        mVoResponseFetchPassengerData.setSelected(true);

                                    mSeniorsListAdapter.addPassengerData(mVoResponseFetchPassengerData);
                                    mSeniorsListAdapter.notifyDataSetChanged();
                                }
                            }else
                            {
                                ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

                                mVoResponseFetchPassengerData.setSelected(true);
                                mArrayListPassengerList.add(mVoResponseFetchPassengerData);

                                // The first senior creates the senior adapter and its vertical
                                // layout manager.
                                mSeniorsListAdapter = new SeniorsListAdapter();
                                LinearLayoutManager linearLayoutManagerCustomers = new LinearLayoutManager(ActivityActivitySelectPassengers.this, LinearLayoutManager.VERTICAL, false);

                                mSeniorsListAdapter.setPassengerList(mArrayListPassengerList);
                                mRecyclerViewSeniorList.setLayoutManager(linearLayoutManagerCustomers);
                                mRecyclerViewSeniorList.setAdapter(mSeniorsListAdapter);

                                ChangeSeniorsIconsSelection();
                            }
                        }
                    }
                }

                break;
            case ACTIVITY_REQUEST_FOR_SECURITY_QUESTIONS_INFORMATION:
                // Requires is_success and a question list under Constant.File.
                if (data!=null && data.getBooleanExtra("is_success",false) && data.hasExtra(Constant.File))
                {
                    ArrayList<VoActivityCheckAvailabilityBookingQuestions> mArrayListBookingQuestionsReturn = (ArrayList<VoActivityCheckAvailabilityBookingQuestions>) data.getSerializableExtra(Constant.File);
                    // A null or empty returned list leaves the existing questions in place.
                    if (mArrayListBookingQuestionsReturn!=null && mArrayListBookingQuestionsReturn.size()>0)
                    {
                        mArrayListBookingQuestions = mArrayListBookingQuestionsReturn;
                        // The answers may now be complete, so the pay button state is
                        // re-evaluated.
                        isValid();
                        // Logs the answered list as JSON through Gson.
                        ShowLog(TAG,"mArrayListBookingQuestions",new Gson().toJson(mArrayListBookingQuestions));
                    }
                }

                break;
        }
    }

    /**
     * Youth icon row with one item per booked youth. It is attached only when youths are booked,
     * so mBooleanArrayYouths exists whenever it binds.
     */
    public class  YouthsIconsAdapter extends RecyclerView.Adapter<YouthsIconsAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_selected_passengers_icon, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            // Selected positions get the filled icon. Youths use the adult drawables.
            if (mBooleanArrayYouths[i])
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_adult);
            else
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_adult);
        }

        @Override
        public int getItemCount() {
            // Item count is the booked youth count, not the number of youths in the list.
            return mBooleanArrayYouths.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_icon_imageview)
            ImageView mImageViewSelectedPassengersIcon;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Senior icon row, built like the youth row and also drawn with the adult drawables.
     */
    public class  SeniorsIconsAdapter extends RecyclerView.Adapter<SeniorsIconsAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_selected_passengers_icon, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            if (mBooleanArraySeniors[i])
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_adult);
            else
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_adult);
        }

        @Override
        public int getItemCount() {
            return mBooleanArraySeniors.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_icon_imageview)
            ImageView mImageViewSelectedPassengersIcon;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Infant icon row, drawn with the infant drawables.
     */
    public class  InfantsIconsAdapter extends RecyclerView.Adapter<InfantsIconsAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_selected_passengers_icon, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            if (mBooleanArrayInfants[i])
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_infant);
            else
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_infant);
        }

        @Override
        public int getItemCount() {
            return mBooleanArrayInfants.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_icon_imageview)
            ImageView mImageViewSelectedPassengersIcon;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Child icon row, drawn with the children drawables.
     */
    public class  ChildrenIconsAdapter extends RecyclerView.Adapter<ChildrenIconsAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_selected_passengers_icon, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            if (mBooleanArrayChildren[i])
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_children);
            else
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_children);
        }

        @Override
        public int getItemCount() {
            return mBooleanArrayChildren.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_icon_imageview)
            ImageView mImageViewSelectedPassengersIcon;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Adult icon row. ChangeAdultsIconsSelection rewrites its flags before each refresh.
     */
    public class  AdultsIconsAdapter extends RecyclerView.Adapter<AdultsIconsAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_selected_passengers_icon, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            if (mBooleanArrayAdults[i])
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_adult);
            else
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_adult);
        }

        @Override
        public int getItemCount() {
            return mBooleanArrayAdults.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_icon_imageview)
            ImageView mImageViewSelectedPassengersIcon;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * List adapter for youths. Each item's selected flag is the selection state, and the counts
     * and the pay request are read from those flags rather than from the views.
     */
    public class  YouthsListAdapter extends RecyclerView.Adapter<YouthsListAdapter.ViewHolder> {
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        /**
         * Clears and then copies, so the adapter keeps its own list, while the passenger objects
         * themselves stay shared with the caller's list.
         */
        void setPassengerList(ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList)
        {
            this.mArrayListPassengerList.clear();
            this.mArrayListPassengerList.addAll(mArrayListPassengerList);
        }

        void addPassengerData(VoResponseFetchPassengerData mVoResponseFetchPassengerData)
        {
            this.mArrayListPassengerList.add(mVoResponseFetchPassengerData);
        }

        /**
         * Finds the first entry whose passenger_id matches, ignoring case, copies the editable
         * fields from the returned object and marks the entry selected. The list is rebound
         * whether or not a match was found.
         */
        void searchAndEditInformation(VoResponseFetchPassengerData mVoResponseFetchPassengerData)
        {
            for (int i=0;i<mArrayListPassengerList.size();i++)
            {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(mVoResponseFetchPassengerData.getPassenger_id()))
                {
                    mArrayListPassengerList.get(i).setTitle(mVoResponseFetchPassengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(mVoResponseFetchPassengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(mVoResponseFetchPassengerData.getLast_name());
                    mArrayListPassengerList.get(i).setGender(mVoResponseFetchPassengerData.getGender());
                    mArrayListPassengerList.get(i).setBirth_date(mVoResponseFetchPassengerData.getBirth_date());
                    mArrayListPassengerList.get(i).setEmail(mVoResponseFetchPassengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(mVoResponseFetchPassengerData.getContact_no());
                    mArrayListPassengerList.get(i).setPostcode(mVoResponseFetchPassengerData.getPostcode());
                    mArrayListPassengerList.get(i).setCountryCode(mVoResponseFetchPassengerData.getCountryCode());
                    mArrayListPassengerList.get(i).setPassport_no(mVoResponseFetchPassengerData.getPassport_no());
                    mArrayListPassengerList.get(i).setPassport_expiry(mVoResponseFetchPassengerData.getPassport_expiry());
                    mArrayListPassengerList.get(i).setPcountry(mVoResponseFetchPassengerData.getPcountry());
                    mArrayListPassengerList.get(i).setFrequentno(mVoResponseFetchPassengerData.getFrequentno());
                    mArrayListPassengerList.get(i).setKtnno(mVoResponseFetchPassengerData.getKtnno());
                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }

            notifyDataSetChanged();
        }

        /**
         * Counts the selected entries. Used for the room check on tap and in onActivityResult, and
         * by isValid for the total.
         */
        int fetchNumberOfSelectedYouths()
        {
            int i=0;
            for (int j=0; j<mArrayListPassengerList.size();j++)
            {
                if (mArrayListPassengerList.get(j).isSelected())
                    i++;
            }

            return i;
        }

        /**
         * Returns the selected entries in list order; the pay request builds its parallel arrays
         * from this order.
         */
        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers()
        {
            ArrayList<VoResponseFetchPassengerData> mArrayListSelectedPassengers = new ArrayList<>();

            for (int i=0;i<mArrayListPassengerList.size();i++)
            {
                if (mArrayListPassengerList.get(i).isSelected())
                {
                    mArrayListSelectedPassengers.add(mArrayListPassengerList.get(i));
                }
            }

            return mArrayListSelectedPassengers;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_selected_passengers_name, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            // Shows first and last name through the concat format string when both are present, or
            // the first name alone when the last name is empty.
            if (mArrayListPassengerList.get(i)!=null)
            {
                if (mArrayListPassengerList.get(i).getFirst_name()!=null && !mArrayListPassengerList.get(i).getFirst_name().equalsIgnoreCase(""))
                {
                    if (mArrayListPassengerList.get(i).getLast_name()!=null && !mArrayListPassengerList.get(i).getLast_name().equalsIgnoreCase(""))
                    {
                        viewHolder.mTextViewPassengerName.setText(getResources().getString(R.string.text_hotel_search_detail_concat_space,mArrayListPassengerList.get(i).getFirst_name(),mArrayListPassengerList.get(i).getLast_name()));
                    }else
                    {
                        viewHolder.mTextViewPassengerName.setText(mArrayListPassengerList.get(i).getFirst_name());
                    }
                }

                // Selected rows get the selected icon on the theme accent colour. Unselected rows
                // get a transparent background and also hide the extra services icon.
                if (mArrayListPassengerList.get(i).isSelected()) {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                }else
                {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                    viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                }

                // Runs on each bind, so rebinding any row also refreshes the youth icons and
                // re-runs isValid.
                ChangeYouthIconsSelection();

                // The edit and toggle listeners capture the bind position i and are set again on
                // each bind, so a recycled row acts on the passenger it shows now.
                viewHolder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                        intent.putExtra(Constant.File, mArrayListPassengerList.get(i));
                        intent.putExtra("isAlreadyAvailable",true);
                        intent.putExtra("isFromBooking",true);
                        // isAlreadyAvailable true makes the result an edit rather than an add, and
                        // tag "4" sends it back to this adapter.
                        intent.putExtra("addingPassenger","4");
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                    }
                });

                // Tapping a row toggles it. Deselecting is always allowed; selecting is allowed
                // only while fewer youths are selected than booked.
                viewHolder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mArrayListPassengerList.get(i).isSelected())
                        {
                            viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                            mArrayListPassengerList.get(i).setSelected(false);
                            viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }else
                        {
                            // For example, with 2 youths booked and 2 selected, the toast appears
                            // and the row stays unselected.
                            if (Integer.parseInt(mVoResponseActivityDataForBooking.getYouths())>fetchNumberOfSelectedYouths())
                            {
                                viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                                mArrayListPassengerList.get(i).setSelected(true);
                            }else
                            {
                                Toast.makeText(getApplicationContext(),"Maximum Youths Selected",Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Icons and validity refresh after each tap, whichever branch ran.
                        ChangeYouthIconsSelection();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;

            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;

            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;

            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;

            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;

            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Senior list adapter with the same logic as the youth one, using tag "5" and the booked
     * senior count.
     */
    public class  SeniorsListAdapter extends RecyclerView.Adapter<SeniorsListAdapter.ViewHolder> {
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        void setPassengerList(ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList)
        {
            this.mArrayListPassengerList.clear();
            this.mArrayListPassengerList.addAll(mArrayListPassengerList);
        }

        void addPassengerData(VoResponseFetchPassengerData mVoResponseFetchPassengerData)
        {
            this.mArrayListPassengerList.add(mVoResponseFetchPassengerData);
        }

        void searchAndEditInformation(VoResponseFetchPassengerData mVoResponseFetchPassengerData)
        {
            for (int i=0;i<mArrayListPassengerList.size();i++)
            {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(mVoResponseFetchPassengerData.getPassenger_id()))
                {
                    mArrayListPassengerList.get(i).setTitle(mVoResponseFetchPassengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(mVoResponseFetchPassengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(mVoResponseFetchPassengerData.getLast_name());
                    mArrayListPassengerList.get(i).setGender(mVoResponseFetchPassengerData.getGender());
                    mArrayListPassengerList.get(i).setBirth_date(mVoResponseFetchPassengerData.getBirth_date());
                    mArrayListPassengerList.get(i).setEmail(mVoResponseFetchPassengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(mVoResponseFetchPassengerData.getContact_no());
                    mArrayListPassengerList.get(i).setPostcode(mVoResponseFetchPassengerData.getPostcode());
                    mArrayListPassengerList.get(i).setCountryCode(mVoResponseFetchPassengerData.getCountryCode());
                    mArrayListPassengerList.get(i).setPassport_no(mVoResponseFetchPassengerData.getPassport_no());
                    mArrayListPassengerList.get(i).setPassport_expiry(mVoResponseFetchPassengerData.getPassport_expiry());
                    mArrayListPassengerList.get(i).setPcountry(mVoResponseFetchPassengerData.getPcountry());
                    mArrayListPassengerList.get(i).setFrequentno(mVoResponseFetchPassengerData.getFrequentno());
                    mArrayListPassengerList.get(i).setKtnno(mVoResponseFetchPassengerData.getKtnno());
                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }

            notifyDataSetChanged();
        }

        int fetchNumberOfSelectedSeniors()
        {
            int i=0;
            for (int j=0; j<mArrayListPassengerList.size();j++)
            {
                if (mArrayListPassengerList.get(j).isSelected())
                    i++;
            }

            return i;
        }

        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers()
        {
            ArrayList<VoResponseFetchPassengerData> mArrayListSelectedPassengers = new ArrayList<>();

            for (int i=0;i<mArrayListPassengerList.size();i++)
            {
                if (mArrayListPassengerList.get(i).isSelected())
                {
                    mArrayListSelectedPassengers.add(mArrayListPassengerList.get(i));
                }
            }

            return mArrayListSelectedPassengers;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_selected_passengers_name, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            if (mArrayListPassengerList.get(i)!=null)
            {
                if (mArrayListPassengerList.get(i).getFirst_name()!=null && !mArrayListPassengerList.get(i).getFirst_name().equalsIgnoreCase(""))
                {
                    if (mArrayListPassengerList.get(i).getLast_name()!=null && !mArrayListPassengerList.get(i).getLast_name().equalsIgnoreCase(""))
                    {
                        viewHolder.mTextViewPassengerName.setText(getResources().getString(R.string.text_hotel_search_detail_concat_space,mArrayListPassengerList.get(i).getFirst_name(),mArrayListPassengerList.get(i).getLast_name()));
                    }else
                    {
                        viewHolder.mTextViewPassengerName.setText(mArrayListPassengerList.get(i).getFirst_name());
                    }
                }

                if (mArrayListPassengerList.get(i).isSelected()) {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                }else
                {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                    viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                }

                ChangeSeniorsIconsSelection();

                viewHolder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                        intent.putExtra(Constant.File, mArrayListPassengerList.get(i));
                        intent.putExtra("isAlreadyAvailable",true);
                        intent.putExtra("isFromBooking",true);
                        intent.putExtra("addingPassenger","5");
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                    }
                });

                viewHolder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mArrayListPassengerList.get(i).isSelected())
                        {
                            viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                            mArrayListPassengerList.get(i).setSelected(false);
                            viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }else
                        {
                            // The room check compares the booked senior count with the current
                            // selection, so a third senior with 2 booked and 2 selected is refused
                            // with a toast.
                            if (Integer.parseInt(mVoResponseActivityDataForBooking.getSeniors())>fetchNumberOfSelectedSeniors())
                            {
                                viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                                mArrayListPassengerList.get(i).setSelected(true);
                            }else
                            {
                                Toast.makeText(getApplicationContext(),"Maximum Seniors Selected",Toast.LENGTH_SHORT).show();
                            }
                        }

                        ChangeSeniorsIconsSelection();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;

            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;

            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;

            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;

            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;

            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Infant list adapter with the youth logic and tag "3". Rows also show how many extra services
     * the infant has.
     */
    public class  InfantsListAdapter extends RecyclerView.Adapter<InfantsListAdapter.ViewHolder> {
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        void setPassengerList(ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList)
        {
            this.mArrayListPassengerList.clear();
            this.mArrayListPassengerList.addAll(mArrayListPassengerList);
        }

        void addPassengerData(VoResponseFetchPassengerData mVoResponseFetchPassengerData)
        {
            this.mArrayListPassengerList.add(mVoResponseFetchPassengerData);
        }

        void searchAndEditInformation(VoResponseFetchPassengerData mVoResponseFetchPassengerData)
        {
            for (int i=0;i<mArrayListPassengerList.size();i++)
            {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(mVoResponseFetchPassengerData.getPassenger_id()))
                {
                    mArrayListPassengerList.get(i).setTitle(mVoResponseFetchPassengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(mVoResponseFetchPassengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(mVoResponseFetchPassengerData.getLast_name());
                    mArrayListPassengerList.get(i).setGender(mVoResponseFetchPassengerData.getGender());
                    mArrayListPassengerList.get(i).setBirth_date(mVoResponseFetchPassengerData.getBirth_date());
                    mArrayListPassengerList.get(i).setEmail(mVoResponseFetchPassengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(mVoResponseFetchPassengerData.getContact_no());
                    mArrayListPassengerList.get(i).setPostcode(mVoResponseFetchPassengerData.getPostcode());
                    mArrayListPassengerList.get(i).setCountryCode(mVoResponseFetchPassengerData.getCountryCode());
                    mArrayListPassengerList.get(i).setPassport_no(mVoResponseFetchPassengerData.getPassport_no());
                    mArrayListPassengerList.get(i).setPassport_expiry(mVoResponseFetchPassengerData.getPassport_expiry());
                    mArrayListPassengerList.get(i).setPcountry(mVoResponseFetchPassengerData.getPcountry());
                    mArrayListPassengerList.get(i).setFrequentno(mVoResponseFetchPassengerData.getFrequentno());
                    mArrayListPassengerList.get(i).setKtnno(mVoResponseFetchPassengerData.getKtnno());
                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }

            notifyDataSetChanged();
        }

        int fetchNumberOfSelectedInfants()
        {
            int i=0;
            for (int j=0; j<mArrayListPassengerList.size();j++)
            {
                if (mArrayListPassengerList.get(j).isSelected())
                    i++;
            }

            return i;
        }

        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers()
        {
            ArrayList<VoResponseFetchPassengerData> mArrayListSelectedPassengers = new ArrayList<>();

            for (int i=0;i<mArrayListPassengerList.size();i++)
            {
                if (mArrayListPassengerList.get(i).isSelected())
                {
                    mArrayListSelectedPassengers.add(mArrayListPassengerList.get(i));
                }
            }

            return mArrayListSelectedPassengers;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_selected_passengers_name, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            if (mArrayListPassengerList.get(i)!=null)
            {
                if (mArrayListPassengerList.get(i).getFirst_name()!=null && !mArrayListPassengerList.get(i).getFirst_name().equalsIgnoreCase(""))
                {
                    if (mArrayListPassengerList.get(i).getLast_name()!=null && !mArrayListPassengerList.get(i).getLast_name().equalsIgnoreCase(""))
                    {
                        viewHolder.mTextViewPassengerName.setText(getResources().getString(R.string.text_hotel_search_detail_concat_space,mArrayListPassengerList.get(i).getFirst_name(),mArrayListPassengerList.get(i).getLast_name()));
                    }else
                    {
                        viewHolder.mTextViewPassengerName.setText(mArrayListPassengerList.get(i).getFirst_name());
                    }
                }

                if (mArrayListPassengerList.get(i).isSelected()) {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                }else
                {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                    viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                }

                // The services label shows only when the extras flag is set and the service string
                // is non-empty; otherwise it is hidden.
                if (mArrayListPassengerList.get(i).isExtraServicesAdded() && mArrayListPassengerList.get(i).getNo_of_selected_services()!=null && !mArrayListPassengerList.get(i).getNo_of_selected_services().equalsIgnoreCase(""))
                {
                    viewHolder.mTextViewServicesAdded.setVisibility(View.VISIBLE);
                    if (mArrayListPassengerList.get(i).getNo_of_selected_services().contains(","))
                    {
                        // Services are a comma-separated string, and the count is the number of
                        // pieces: "a,b,c" gives 3. split drops trailing empty pieces, so "a,b,"
                        // gives 2. A string without a comma uses the singular text with "1".
                        String[] selectedPrice = mArrayListPassengerList.get(i).getNo_of_selected_services().split(",");
                        viewHolder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_services_added,String.valueOf(selectedPrice.length)));
                    }else
                    {
                        viewHolder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_service_added,"1"));
                    }
                }else
                {
                    viewHolder.mTextViewServicesAdded.setVisibility(View.GONE);
                }

                ChangeInfantsIconsSelection();

                viewHolder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                        intent.putExtra(Constant.File, mArrayListPassengerList.get(i));
                        intent.putExtra("isAlreadyAvailable",true);
                        intent.putExtra("isFromBooking",true);
                        intent.putExtra("addingPassenger","3");
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                    }
                });

                viewHolder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mArrayListPassengerList.get(i).isSelected())
                        {
                            viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                            mArrayListPassengerList.get(i).setSelected(false);
                            viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }else
                        {
                            // Infant selections are capped at the booked infant count.
                            if (Integer.parseInt(mVoResponseActivityDataForBooking.getInfants())>fetchNumberOfSelectedInfants())
                            {
                                viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                                mArrayListPassengerList.get(i).setSelected(true);
                            }else
                            {
                                Toast.makeText(getApplicationContext(),"Maximum Infants Selected",Toast.LENGTH_SHORT).show();
                            }
                        }

                        ChangeInfantsIconsSelection();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;

            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;

            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;

            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;

            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;

            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Child list adapter with the same pattern, tag "2" and the services label.
     */
    public class  ChildrenListAdapter extends RecyclerView.Adapter<ChildrenListAdapter.ViewHolder> {
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        void setPassengerList(ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList)
        {
            this.mArrayListPassengerList.clear();
            this.mArrayListPassengerList.addAll(mArrayListPassengerList);
        }

        void addPassengerData(VoResponseFetchPassengerData mVoResponseFetchPassengerData)
        {
            this.mArrayListPassengerList.add(mVoResponseFetchPassengerData);
        }

        void searchAndEditInformation(VoResponseFetchPassengerData mVoResponseFetchPassengerData)
        {
            for (int i=0;i<mArrayListPassengerList.size();i++)
            {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(mVoResponseFetchPassengerData.getPassenger_id()))
                {
                    mArrayListPassengerList.get(i).setTitle(mVoResponseFetchPassengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(mVoResponseFetchPassengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(mVoResponseFetchPassengerData.getLast_name());
                    mArrayListPassengerList.get(i).setGender(mVoResponseFetchPassengerData.getGender());
                    mArrayListPassengerList.get(i).setBirth_date(mVoResponseFetchPassengerData.getBirth_date());
                    mArrayListPassengerList.get(i).setEmail(mVoResponseFetchPassengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(mVoResponseFetchPassengerData.getContact_no());
                    mArrayListPassengerList.get(i).setPostcode(mVoResponseFetchPassengerData.getPostcode());
                    mArrayListPassengerList.get(i).setCountryCode(mVoResponseFetchPassengerData.getCountryCode());
                    mArrayListPassengerList.get(i).setPassport_no(mVoResponseFetchPassengerData.getPassport_no());
                    mArrayListPassengerList.get(i).setPassport_expiry(mVoResponseFetchPassengerData.getPassport_expiry());
                    mArrayListPassengerList.get(i).setPcountry(mVoResponseFetchPassengerData.getPcountry());
                    mArrayListPassengerList.get(i).setFrequentno(mVoResponseFetchPassengerData.getFrequentno());
                    mArrayListPassengerList.get(i).setKtnno(mVoResponseFetchPassengerData.getKtnno());
                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }

            notifyDataSetChanged();
        }

        int fetchNumberOfSelectedChildren()
        {
            int i=0;
            for (int j=0; j<mArrayListPassengerList.size();j++)
            {
                if (mArrayListPassengerList.get(j).isSelected())
                    i++;
            }

            return i;
        }

        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers()
        {
            ArrayList<VoResponseFetchPassengerData> mArrayListSelectedPassengers = new ArrayList<>();

            for (int i=0;i<mArrayListPassengerList.size();i++)
            {
                if (mArrayListPassengerList.get(i).isSelected())
                {
                    mArrayListSelectedPassengers.add(mArrayListPassengerList.get(i));
                }
            }

            return mArrayListSelectedPassengers;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_selected_passengers_name, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            if (mArrayListPassengerList.get(i)!=null)
            {
                if (mArrayListPassengerList.get(i).getFirst_name()!=null && !mArrayListPassengerList.get(i).getFirst_name().equalsIgnoreCase(""))
                {
                    if (mArrayListPassengerList.get(i).getLast_name()!=null && !mArrayListPassengerList.get(i).getLast_name().equalsIgnoreCase(""))
                    {
                        viewHolder.mTextViewPassengerName.setText(getResources().getString(R.string.text_hotel_search_detail_concat_space,mArrayListPassengerList.get(i).getFirst_name(),mArrayListPassengerList.get(i).getLast_name()));
                    }else
                    {
                        viewHolder.mTextViewPassengerName.setText(mArrayListPassengerList.get(i).getFirst_name());
                    }
                }

                if (mArrayListPassengerList.get(i).isSelected()) {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                }else
                {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                    viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                }

                // Same services label rule as infants: the count comes from the comma-separated
                // service string.
                if (mArrayListPassengerList.get(i).isExtraServicesAdded() && mArrayListPassengerList.get(i).getNo_of_selected_services()!=null && !mArrayListPassengerList.get(i).getNo_of_selected_services().equalsIgnoreCase(""))
                {
                    viewHolder.mTextViewServicesAdded.setVisibility(View.VISIBLE);
                    if (mArrayListPassengerList.get(i).getNo_of_selected_services().contains(","))
                    {
                        String[] selectedPrice = mArrayListPassengerList.get(i).getNo_of_selected_services().split(",");
                        viewHolder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_services_added,String.valueOf(selectedPrice.length)));
                    }else
                    {
                        viewHolder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_service_added,"1"));
                    }
                }else
                {
                    viewHolder.mTextViewServicesAdded.setVisibility(View.GONE);
                }

                ChangeChildrenIconsSelection();

                viewHolder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                        intent.putExtra(Constant.File, mArrayListPassengerList.get(i));
                        intent.putExtra("isAlreadyAvailable",true);
                        intent.putExtra("isFromBooking",true);
                        intent.putExtra("addingPassenger","2");
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                    }
                });

                viewHolder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mArrayListPassengerList.get(i).isSelected())
                        {
                            viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                            mArrayListPassengerList.get(i).setSelected(false);
                            viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }else
                        {
                            // Child selections are capped at the booked child count.
                            if (Integer.parseInt(mVoResponseActivityDataForBooking.getChildren())>fetchNumberOfSelectedChildren())
                            {
                                viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                                mArrayListPassengerList.get(i).setSelected(true);
                            }else
                            {
                                Toast.makeText(getApplicationContext(),"Maximum Children Selected",Toast.LENGTH_SHORT).show();
                            }
                        }

                        ChangeChildrenIconsSelection();
                    }
                });


            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;

            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;

            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;

            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;

            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;

            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Adult list adapter. It differs from the other bands in three ways: it places a profile entry
     * at the top, it copies fewer fields on edit, and it applies a contact rule when a row is
     * selected.
     */
    public class  AdultsListAdapter extends RecyclerView.Adapter<AdultsListAdapter.ViewHolder> {
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        void setPassengerList(ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList)
        {
            //Add current loggedIn user to top
            this.mArrayListPassengerList.clear();

            // The logged-in user's profile, read from app preferences, becomes an entry with
            // passenger_id "00".
            VoResponseFetchPassengerData mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();
            mVoResponseFetchPassengerData.setPassenger_id("00");
            mVoResponseFetchPassengerData.setTitle(mUtility.getAppPrefString("pref_user_title"));
            mVoResponseFetchPassengerData.setFirst_name(mUtility.getAppPrefString("pref_user_first_name"));
            mVoResponseFetchPassengerData.setLast_name(mUtility.getAppPrefString("pref_user_last_name"));
            mVoResponseFetchPassengerData.setEmail(mUtility.getAppPrefString("pref_user_email"));
            mVoResponseFetchPassengerData.setContact_no(mUtility.getAppPrefString("pref_user_phone_no"));

            // The profile entry starts selected only when title, first name, last name, email and
            // phone are all stored and non-empty. Otherwise it starts unselected.
            if (mUtility.getAppPrefString("pref_user_title")!=null && !mUtility.getAppPrefString("pref_user_title").equalsIgnoreCase("") &&
                    mUtility.getAppPrefString("pref_user_first_name")!=null && !mUtility.getAppPrefString("pref_user_first_name").equalsIgnoreCase("") &&
                    mUtility.getAppPrefString("pref_user_last_name")!=null && !mUtility.getAppPrefString("pref_user_last_name").equalsIgnoreCase("") &&
                    mUtility.getAppPrefString("pref_user_email")!=null && !mUtility.getAppPrefString("pref_user_email").equalsIgnoreCase("") &&
                    mUtility.getAppPrefString("pref_user_phone_no")!=null && !mUtility.getAppPrefString("pref_user_phone_no").equalsIgnoreCase(""))
            {
                mVoResponseFetchPassengerData.setSelected(true);
            }else
            {
                mVoResponseFetchPassengerData.setSelected(false);
            }

            // The profile goes in first and the server list after it, so index 0 holds the profile
            // after each call.
            this.mArrayListPassengerList.add(mVoResponseFetchPassengerData);
            this.mArrayListPassengerList.addAll(mArrayListPassengerList);
        }

        void addPassengerData(VoResponseFetchPassengerData mVoResponseFetchPassengerData)
        {
            this.mArrayListPassengerList.add(mVoResponseFetchPassengerData);
        }

        /**
         * Adult edits copy only title, names, email and phone. The other bands also copy gender,
         * birth date, postcode, passport and similar fields.
         */
        void searchAndEditInformation(VoResponseFetchPassengerData mVoResponseFetchPassengerData)
        {
            for (int i=0;i<mArrayListPassengerList.size();i++)
            {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(mVoResponseFetchPassengerData.getPassenger_id()))
                {
                    mArrayListPassengerList.get(i).setTitle(mVoResponseFetchPassengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(mVoResponseFetchPassengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(mVoResponseFetchPassengerData.getLast_name());
                    mArrayListPassengerList.get(i).setEmail(mVoResponseFetchPassengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(mVoResponseFetchPassengerData.getContact_no());

                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }

            notifyDataSetChanged();
        }

        int fetchNumberOfSelectedAdults()
        {
            int i=0;
            for (int j=0; j<mArrayListPassengerList.size();j++)
            {
                if (mArrayListPassengerList.get(j).isSelected())
                    i++;
            }

            return i;
        }

        /**
         * True when any selected adult has a non-empty id, first name, last name, email and phone.
         * With no adult selected it returns false, which keeps the pay button disabled in isValid.
         */
        boolean fetchIfNumberAndEmailAvailable()
        {
            ArrayList<VoResponseFetchPassengerData> mArrayListSelectedPassengers = fetchSelectedPassengers();

            if (mArrayListSelectedPassengers!=null && mArrayListSelectedPassengers.size()>0)
            {
                for (int i=0;i<mArrayListSelectedPassengers.size();i++)
                {
                    if (mArrayListSelectedPassengers.get(i).getPassenger_id()!=null && !mArrayListSelectedPassengers.get(i).getPassenger_id().equalsIgnoreCase("") &&
                            mArrayListSelectedPassengers.get(i).getFirst_name()!=null && !mArrayListSelectedPassengers.get(i).getFirst_name().equalsIgnoreCase("") &&
                            mArrayListSelectedPassengers.get(i).getLast_name()!=null && !mArrayListSelectedPassengers.get(i).getLast_name().equalsIgnoreCase("") &&
                            mArrayListSelectedPassengers.get(i).getEmail()!=null && !mArrayListSelectedPassengers.get(i).getEmail().equalsIgnoreCase("") &&
                            mArrayListSelectedPassengers.get(i).getContact_no()!=null && !mArrayListSelectedPassengers.get(i).getContact_no().equalsIgnoreCase(""))
                        return true;
                }
            }

            return false;
        }

        /**
         * Selected adults in list order. The pay request keeps the email and phone of the last
         * qualifying one.
         */
        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers()
        {
            ArrayList<VoResponseFetchPassengerData> mArrayListSelectedPassengers = new ArrayList<>();

            for (int i=0;i<mArrayListPassengerList.size();i++)
            {
                if (mArrayListPassengerList.get(i).isSelected())
                {
                    mArrayListSelectedPassengers.add(mArrayListPassengerList.get(i));
                }
            }

            return mArrayListSelectedPassengers;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_selected_passengers_name, viewGroup, false);
            return new ViewHolder(view);
        }

        @SuppressLint("NewApi")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int i) {
            if (mArrayListPassengerList.get(i)!=null)
            {
                if (mArrayListPassengerList.get(i).getFirst_name()!=null && !mArrayListPassengerList.get(i).getFirst_name().equalsIgnoreCase(""))
                {
                    if (mArrayListPassengerList.get(i).getLast_name()!=null && !mArrayListPassengerList.get(i).getLast_name().equalsIgnoreCase(""))
                    {
                        viewHolder.mTextViewPassengerName.setText(getResources().getString(R.string.text_hotel_search_detail_concat_space,mArrayListPassengerList.get(i).getFirst_name(),mArrayListPassengerList.get(i).getLast_name()));
                    }
                    else
                    {
                        viewHolder.mTextViewPassengerName.setText(mArrayListPassengerList.get(i).getFirst_name());
                    }
                }

                if (mArrayListPassengerList.get(i).isSelected()) {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                }else
                {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                    viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                }

                if (mArrayListPassengerList.get(i).isExtraServicesAdded() && mArrayListPassengerList.get(i).getNo_of_selected_services()!=null && !mArrayListPassengerList.get(i).getNo_of_selected_services().equalsIgnoreCase(""))
                {
                    viewHolder.mTextViewServicesAdded.setVisibility(View.VISIBLE);
                    if (mArrayListPassengerList.get(i).getNo_of_selected_services().contains(","))
                    {
                        String[] selectedPrice = mArrayListPassengerList.get(i).getNo_of_selected_services().split(",");
                        viewHolder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_services_added,String.valueOf(selectedPrice.length)));
                    }else
                    {
                        viewHolder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_service_added,"1"));
                    }
                }else
                {
                    viewHolder.mTextViewServicesAdded.setVisibility(View.GONE);
                }

                ChangeAdultsIconsSelection();

                viewHolder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The edit screen is told whether a selected adult already has email and
                        // phone. The flag is computed only when at least one adult is selected.
                        boolean isEmailAndNumberAvailable = false;

                        if (mAdultsListAdapter!=null && mAdultsListAdapter.fetchNumberOfSelectedAdults()>0)
                        {
                            isEmailAndNumberAvailable = mAdultsListAdapter.fetchIfNumberAndEmailAvailable();
                        }

                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                        intent.putExtra(Constant.File, mArrayListPassengerList.get(i));
                        intent.putExtra("isEmailAndNumberAvailable",isEmailAndNumberAvailable);
                        intent.putExtra("isAlreadyAvailable",true);
                        intent.putExtra("addingPassenger","1");
                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                    }
                });

                viewHolder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mArrayListPassengerList.get(i).isSelected())
                        {
                            viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                            mArrayListPassengerList.get(i).setSelected(false);
                            viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }else
                        {
                            // Uses parseBandCount, so an empty adult count allows no selection and
                            // shows the toast.
                            if (parseBandCount(mVoResponseActivityDataForBooking.getAdults())>fetchNumberOfSelectedAdults())
                            {
                                // Once any selected adult has full contact details, further adults
                                // can be selected without their own.
                                if (mAdultsListAdapter.fetchIfNumberAndEmailAvailable())
                                {
                                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                                    mArrayListPassengerList.get(i).setSelected(true);
                                }else
                                {
                                    // If no selected adult has full contact details and this adult
                                    // lacks email or phone, the edit screen opens instead of
                                    // selecting. The row becomes selected only when the edited
                                    // result returns, because searchAndEditInformation marks it
                                    // selected.
                                    if (mArrayListPassengerList.get(i).getEmail()==null
                                            || mArrayListPassengerList.get(i).getEmail().equalsIgnoreCase("")
                                            || mArrayListPassengerList.get(i).getContact_no()==null
                                            || mArrayListPassengerList.get(i).getContact_no().equalsIgnoreCase(""))
                                    {
                                        Intent intent = new Intent(ActivityActivitySelectPassengers.this, ActivityActivityAddNewPassenger.class);
                                        intent.putExtra(Constant.File, mArrayListPassengerList.get(i));
                                        intent.putExtra("isAlreadyAvailable",true);
                                        intent.putExtra("addingPassenger","1");
                                        intent.putExtra("isEmailAndNumberAvailable",false);
                                        startActivityForResult(intent,ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION);
                                    }else
                                    {
                                        // This adult has email and phone, so it is selected
                                        // directly and satisfies the contact rule for the rest.
                                        viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                        viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
                                        mArrayListPassengerList.get(i).setSelected(true);
                                    }
                                }
                            }else
                            {
                                Toast.makeText(getApplicationContext(),"Maximum Adults Selected",Toast.LENGTH_SHORT).show();
                            }
                        }

                        // Icons and validity refresh after every tap, including when the edit
                        // screen was opened.
                        ChangeAdultsIconsSelection();
                    }
                });


            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;

            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;

            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;

            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;

            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;

            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    // METHODS

    private void CheckAvailabilityAPI(){
        // Asks the server whether the booked grade, product, date and counts are available. On
        // success it fills the price, coin limits, grade texts, booking date and booking
        // questions, and its onComplete starts FetchPassengerList. The progress shown here is
        // hidden at the end of FetchPassengerList.
        mUtility.ShowProgress(true);
        // Request parameters. The counts are sent as the raw strings from the booking object.
        Map<String, String> mMapCheckAvailability = new HashMap<>();
        mMapCheckAvailability.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapCheckAvailability.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapCheckAvailability.put("grade_code", mVoResponseActivityDataForBooking.getGrade_code());
        mMapCheckAvailability.put("product_code", mVoResponseActivityDataForBooking.getProduct_id());
        mMapCheckAvailability.put("adults", mVoResponseActivityDataForBooking.getAdults());
        mMapCheckAvailability.put("seniors", mVoResponseActivityDataForBooking.getSeniors());
        mMapCheckAvailability.put("children", mVoResponseActivityDataForBooking.getChildren());
        mMapCheckAvailability.put("infants", mVoResponseActivityDataForBooking.getInfants());
        mMapCheckAvailability.put("youths", mVoResponseActivityDataForBooking.getYouths());
        mMapCheckAvailability.put("date", mVoResponseActivityDataForBooking.getSelectedDate());
        mMapCheckAvailability.put("currency",mCurrency);
        // The access token is kept out of the log
        Map<String, String> mMapCheckAvailabilityLog = new HashMap<>(mMapCheckAvailability);
        mMapCheckAvailabilityLog.remove("access_token");
        ShowLog(TAG, "Check Availability HashMap", mMapCheckAvailabilityLog.toString());

        // takeUntil ends the request after 5 minutes. onErrorResumeNext turns a failed call into
        // an empty completion, so onError is not reached for server or network failures and
        // onComplete still loads the passenger list. The filter passes only non-null responses,
        // and the flatMap re-emits each response unchanged.
        mUtility.mApiServicemTripSmart.checkAvliableActivities(mMapCheckAvailability)
                .takeUntil(Observable.timer(5, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoActivityCheckAvail>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoActivityCheckAvail>() {
                    @Override
                    public boolean test(VoActivityCheckAvail voActivityCheckAvail) throws Exception {
                        return voActivityCheckAvail != null;
                    }
                })
                .flatMap(new Function<VoActivityCheckAvail, ObservableSource<VoActivityCheckAvail>>() {
                    @Override
                    public ObservableSource<VoActivityCheckAvail> apply(VoActivityCheckAvail voActivityCheckAvail) throws Exception {
                        return Observable.just(voActivityCheckAvail);
                    }
                })
                .subscribe(new Observer<VoActivityCheckAvail>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoActivityCheckAvail mVoActivityCheckAvail) {
                        // Only a success value of "1" fills the screen; anything else goes to the
                        // status code check below.
                        if (mVoActivityCheckAvail.getSuccess()!=null && mVoActivityCheckAvail.getSuccess().equalsIgnoreCase("1"))
                        {
                            // A missing data object or a false available flag shows the error
                            // panel. Otherwise the main layout is shown.
                            if (mVoActivityCheckAvail.getData()!=null && mVoActivityCheckAvail.getData().getAvailable())
                            {
                                mRelativeLayoutMain.setVisibility(View.VISIBLE);
                                mRelativeLayoutErrorMessage.setVisibility(View.GONE);
                            }else
                            {
                                mRelativeLayoutMain.setVisibility(View.GONE);
                                mRelativeLayoutErrorMessage.setVisibility(View.VISIBLE);
                            }

                            if (mVoActivityCheckAvail.getData()!=null)
                            {
                                // mPrice is set here and read later by calculateAndUpdatePrices,
                                // which runs at the end of FetchPassengerList.
                                mPrice = mVoActivityCheckAvail.getData().getTotal_price();
                                mTextViewSelectedActivityTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,mCurrency, String.format(Locale.getDefault(),"%1$.2f", mVoActivityCheckAvail.getData().getTotal_price())));

                                float amount = mPrice;
                                // The coin math needs the point value from the coin call. Without
                                // it mCoins keeps its previous value and the max label is not set
                                // here.
                                if (mPointValue!=null)
                                {
                                float pointValue = Float.parseFloat(mPointValue.replaceAll(",",""));

                                // Coins needed are the price divided by the point value, rounded
                                // up to the next half coin. A price of 25 with point value 3 gives
                                // 8.33, ceil(16.67) is 17, and 17 × 0.5 gives 8.5.
                                mCoins = amount / pointValue;

                                mCoins = (float) (Math.ceil((double) mCoins / 0.5) * 0.5);
                                mTextViewMaxCoinValue.setText(String.valueOf(mCoins));
                                }

                                if (mVoActivityCheckAvail.getData().getGradeDepartureTime()!=null && !mVoActivityCheckAvail.getData().getGradeDepartureTime().equalsIgnoreCase(""))
                                {
                                    // The departure time arrives as HTML. From API 24 it is parsed
                                    // with FROM_HTML_MODE_COMPACT; older versions use the
                                    // single-argument fromHtml.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        mTextViewSelectedDepartureTime.setText(Html.fromHtml(mVoActivityCheckAvail.getData().getGradeDepartureTime(), Html.FROM_HTML_MODE_COMPACT));
                                    } else {
                                        mTextViewSelectedDepartureTime.setText(Html.fromHtml(mVoActivityCheckAvail.getData().getGradeDepartureTime()));
                                    }
                                }

                                // An empty title, or "DEFAULT" in any letter case, leaves the
                                // layout's title text.
                                if (mVoActivityCheckAvail.getData().getGradeTitle()!=null && !mVoActivityCheckAvail.getData().getGradeTitle().equalsIgnoreCase("") && !mVoActivityCheckAvail.getData().getGradeTitle().equalsIgnoreCase("DEFAULT"))
                                {
                                    mTextViewSelectedTitle.setText(mVoActivityCheckAvail.getData().getGradeTitle());
                                }

                                // The slider is limited only when the user has points. Its maximum
                                // is twice the coins the price needs when the balance exceeds that
                                // amount, because the slider steps in halves. Otherwise the
                                // maximum is twice the balance.
                                if (mAvailablePointValue!=null && Float.parseFloat(mAvailablePointValue.replaceAll(",",""))>0)
                                {
                                    if (Float.parseFloat(mAvailablePointValue.replaceAll(",",""))>mCoins)
                                    {
                                        // With 8.5 coins needed and a balance of 20, the max is
                                        // 17; with a balance of 5, it is 10. The int cast drops
                                        // fractions, so a balance of 5.3 also gives 10.
                                        mMultiSliderCoins.setMax((int) (mCoins*2));
                                    }else
                                    {
                                        mMultiSliderCoins.setMax((int) (Float.parseFloat(mAvailablePointValue.replaceAll(",",""))*2));
                                    }

                                    // Sets the min label to the slider minimum as an integer
                                    // string such as "0". calculateAndUpdatePrices reads that
                                    // value until the thumb moves.
                                    mTextViewMinCoinValue.setText(String.valueOf(mMultiSliderCoins.getMin()));
                                    float value = mMultiSliderCoins.getMax();
                                    // The max label shows half the slider maximum, so 17 shows as
                                    // "8.5".
                                    mTextViewMaxCoinValue.setText(String.format(Locale.getDefault(), "%.1f", (float) value / 2));

                                }

                                if (mVoActivityCheckAvail.getData().getGradeDescription()!=null && !mVoActivityCheckAvail.getData().getGradeDescription().equalsIgnoreCase("")
                                        && !mVoActivityCheckAvail.getData().getGradeDescription().equalsIgnoreCase("DEFAULT"))
                                {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        mTextViewSelectedDescription.setText(Html.fromHtml(mVoActivityCheckAvail.getData().getGradeDescription(), Html.FROM_HTML_MODE_COMPACT));
                                    } else {
                                        mTextViewSelectedDescription.setText(Html.fromHtml(mVoActivityCheckAvail.getData().getGradeDescription()));
                                    }
                                }

                                if (mVoActivityCheckAvail.getData().getBookingDate()!=null && !mVoActivityCheckAvail.getData().getBookingDate().equalsIgnoreCase(""))
                                {
                                    try {
                                        // The booking date is reprinted with the weekday. A parse
                                        // failure leaves the label unchanged.
                                        mTextViewSelectedActivityDate.setText(mSimpleDateFormatPrintBottom.format(mSimpleDateFormatDateTimeFormatFromAPI.parse(mVoActivityCheckAvail.getData().getBookingDate())));
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }

                                if (mVoActivityCheckAvail.getData().getBook_questions()!=null && mVoActivityCheckAvail.getData().getBook_questions().size()>0)
                                {
                                    // The returned questions are appended to the current list. The
                                    // question card is then shown with the answered marker hidden.
                                    mArrayListBookingQuestions.addAll(mVoActivityCheckAvail.getData().getBook_questions());
                                    mCardViewSecurityQuestionsMain.setVisibility(View.VISIBLE);
                                    mImageViewQuestionsAnsweredSuccess.setVisibility(View.GONE);
                                }else
                                {
                                    mCardViewSecurityQuestionsMain.setVisibility(View.GONE);
                                }
                            }

                        }else
                        {
                            // On a failure, status code E003 calls clearAllData with this
                            // activity; any other failure shows the server message as a toast.
                            if (mVoActivityCheckAvail.getStatus_code().equalsIgnoreCase("E003"))
                            {
                                clearAllData(ActivityActivitySelectPassengers.this);
                            }else
                            {
                                mUtility.ShowToast(getApplicationContext(),mVoActivityCheckAvail.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete()
                    {
                        // Runs after onNext or after a swallowed error, so the passenger list is
                        // fetched even when the availability call failed, as long as there is
                        // internet.
                        if (mUtility.haveInternet()){
                            FetchPassengerList();
                        }
                    }
                });
    }

    /**
     * Loads the saved passengers into the adult list, since only adults are filled from the
     * server. It ends the chain by hiding the progress and calling calculateAndUpdatePrices, at
     * which point mPrice and mPointValue hold their final values.
     */
    public void FetchPassengerList() {
        Map<String, String> mMapFetchPassengerList = new HashMap<>();
        mMapFetchPassengerList.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapFetchPassengerList.put("club_id", "51");
        mMapFetchPassengerList.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // takeUntil ends the request after one minute. Failures become an empty completion, so
        // onComplete still hides the progress and computes prices.
        mUtility.mApiServicemTripSmart.fetchPassengerList(mMapFetchPassengerList)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseFetchPassengerList>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchPassengerList>() {
                    @Override
                    public boolean test(VoResponseFetchPassengerList mVoResponseFetchPassengerList) throws Exception {
                        return mVoResponseFetchPassengerList != null;
                    }
                })
                .flatMap(new Function<VoResponseFetchPassengerList, ObservableSource<VoResponseFetchPassengerList>>() {
                    @Override
                    public ObservableSource<VoResponseFetchPassengerList> apply(VoResponseFetchPassengerList mVoResponseFetchPassengerList) throws Exception {
                        return Observable.just(mVoResponseFetchPassengerList);
                    }
                })
                .subscribe(new Observer<VoResponseFetchPassengerList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseFetchPassengerList mVoResponseFetchPassengerList) {
                        if (mVoResponseFetchPassengerList != null) {
                            if (mVoResponseFetchPassengerList.getSuccess() != null && mVoResponseFetchPassengerList.getSuccess().equalsIgnoreCase("1")) {
                                // A success with an empty list leaves the adult list as it is.
                                if (mVoResponseFetchPassengerList.getData() != null && mVoResponseFetchPassengerList.getData().size() > 0) {
                                    // setPassengerList replaces the whole adult list with the
                                    // profile entry followed by the server data, so adults added
                                    // earlier through onActivityResult are dropped from it.
                                    if (mAdultsListAdapter!=null)
                                    {
                                        //Update the list

                                        mAdultsListAdapter.setPassengerList(mVoResponseFetchPassengerList.getData());
                                        mAdultsListAdapter.notifyDataSetChanged();
                                    }else
                                    {
                                        // With no adapter yet, one is created, loaded with profile
                                        // plus server data, and attached with a vertical layout
                                        // manager.
                                        mAdultsListAdapter = new AdultsListAdapter();
                                        LinearLayoutManager linearLayoutManagerCustomers = new LinearLayoutManager(ActivityActivitySelectPassengers.this, LinearLayoutManager.VERTICAL, false);

                                        mAdultsListAdapter.setPassengerList(mVoResponseFetchPassengerList.getData());
                                        mRecyclerViewAdultsList.setLayoutManager(linearLayoutManagerCustomers);
                                        mRecyclerViewAdultsList.setAdapter(mAdultsListAdapter);
                                    }
                                }
                            } else {
                                // E003 shows the server message and calls clearAllData. After that
                                // check, every failure path still adds a selected profile entry so
                                // the user appears as an adult.
                                if (mVoResponseFetchPassengerList.getStatus_code().equalsIgnoreCase("E003")) {
                                    mUtility.ShowToast(getApplicationContext(), mVoResponseFetchPassengerList.getMessage());
                                    clearAllData(ActivityActivitySelectPassengers.this);
                                }

                                // The fallback entry has id "00", the email and both names, but no
                                // title or phone. fetchIfNumberAndEmailAvailable therefore stays
                                // false for it until it is edited.
                                VoResponseFetchPassengerData mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();
                                mVoResponseFetchPassengerData.setSelected(true);
                                mVoResponseFetchPassengerData.setPassenger_id("00");
                                mVoResponseFetchPassengerData.setEmail(mUtility.getAppPrefString("pref_user_email"));
                                mVoResponseFetchPassengerData.setFirst_name(mUtility.getAppPrefString("pref_user_first_name"));
                                mVoResponseFetchPassengerData.setLast_name(mUtility.getAppPrefString("pref_user_last_name"));

                                // The fallback entry is appended to an existing adult list, or
                                // starts a new one without the top profile entry that
                                // setPassengerList would add.
                                if (mAdultsListAdapter!=null)
                                {
                                    //Update the list
                                    mAdultsListAdapter.addPassengerData(mVoResponseFetchPassengerData);
                                    mAdultsListAdapter.notifyDataSetChanged();
                                }else
                                {
                                    mAdultsListAdapter = new AdultsListAdapter();
                                    LinearLayoutManager linearLayoutManagerCustomers = new LinearLayoutManager(ActivityActivitySelectPassengers.this, LinearLayoutManager.VERTICAL, false);
                                    mAdultsListAdapter.addPassengerData(mVoResponseFetchPassengerData);
                                    mRecyclerViewAdultsList.setLayoutManager(linearLayoutManagerCustomers);
                                    mRecyclerViewAdultsList.setAdapter(mAdultsListAdapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Hides the progress on error as well, so the spinner does not stay up.
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();

                        // Last step of the chain. It computes the coin value and the payable
                        // amount from the final price and point value.
                        calculateAndUpdatePrices("2");
                    }
                });
    }

    /**
     * Enables payment only when the selected passengers across all bands equal the booked total,
     * every booking question has an answer, and a selected adult has email and phone. An empty or
     * missing count is taken as zero, and payment stays disabled while the adult list is missing.
     */
    public void isValid() {
        // With adults "2", children "1" and the other counts empty, the total is 3, and payment
        // needs exactly 3 passengers selected across all bands.
        int totalPassengers = parseBandCount(mVoResponseActivityDataForBooking.getAdults()) + parseBandCount(mVoResponseActivityDataForBooking.getYouths())
                + parseBandCount(mVoResponseActivityDataForBooking.getSeniors()) + parseBandCount(mVoResponseActivityDataForBooking.getChildren())
                + parseBandCount(mVoResponseActivityDataForBooking.getInfants());

        int totalPassengersSelected = 0;

        // A band without an adapter adds nothing to the selected total.
        if (mAdultsListAdapter!=null)
            totalPassengersSelected = totalPassengersSelected + mAdultsListAdapter.fetchNumberOfSelectedAdults();

        if (mYouthsListAdapter!=null)
            totalPassengersSelected = totalPassengersSelected + mYouthsListAdapter.fetchNumberOfSelectedYouths();

        if (mSeniorsListAdapter!=null)
            totalPassengersSelected = totalPassengersSelected + mSeniorsListAdapter.fetchNumberOfSelectedSeniors();

        if (mChildrenListAdapter!=null)
            totalPassengersSelected = totalPassengersSelected + mChildrenListAdapter.fetchNumberOfSelectedChildren();

        if (mInfantsListAdapter!=null)
            totalPassengersSelected = totalPassengersSelected + mInfantsListAdapter.fetchNumberOfSelectedInfants();

        boolean isAnswerOk = true;

        if (mArrayListBookingQuestions!=null && mArrayListBookingQuestions.size()>0)
        {
            for (int i=0;i<mArrayListBookingQuestions.size();i++)
            {
                // A single empty answer fails the check; the loop stops at the first one.
                if (mArrayListBookingQuestions.get(i).getGiven_answer().equalsIgnoreCase(""))
                {
                    isAnswerOk = false;
                    break;
                }
            }
        }

        if (totalPassengers==totalPassengersSelected && isAnswerOk == true && mAdultsListAdapter!=null && mAdultsListAdapter.fetchIfNumberAndEmailAvailable())
        {
            // Colour, clickable and enabled change together, and the enabled state is what lets
            // the RxView click stream fire.
            mTextViewConfirmAndPay.setBackgroundColor(getAttributeColor(ActivityActivitySelectPassengers.this, android.R.attr.colorAccent));
            mTextViewConfirmAndPay.setClickable(true);
            mTextViewConfirmAndPay.setEnabled(true);
        }else
        {
            mTextViewConfirmAndPay.setBackgroundColor(ContextCompat.getColor(this,R.color.color_select_passenger_detail));
            mTextViewConfirmAndPay.setClickable(false);
            mTextViewConfirmAndPay.setEnabled(false);
        }
    }

    /**
     * Reads a booked band count, taking an empty or missing count as zero.
     */
    private int parseBandCount(String count) {
        return (count == null || count.equalsIgnoreCase("")) ? 0 : Integer.parseInt(count);
    }

    /**
     * Copies the selected adult count into mBooleanArrayAdults so the first n icons are filled,
     * refreshes the icon row and re-runs isValid. It is called from onBindViewHolder, row taps and
     * onActivityResult.
     */
    public void ChangeAdultsIconsSelection(){
        int selectedAdults = 0;

        if (mAdultsListAdapter!=null)
            selectedAdults = mAdultsListAdapter.fetchNumberOfSelectedAdults();

        if (selectedAdults>0)
        {
            if (mBooleanArrayAdults!=null && mBooleanArrayAdults.length>0)
            {
                // Clearing first means a drop from 3 selected to 1 leaves only index 0 true.
                for (int i=0;i<mBooleanArrayAdults.length;i++)
                {
                    mBooleanArrayAdults[i] = false;
                }

                // If more adults are selected than booked, the loop stops at the array length and
                // every flag is true.
                for (int i=0;i<mBooleanArrayAdults.length;i++)
                {
                    if (i<selectedAdults)
                        mBooleanArrayAdults[i] = true;
                }
            }
        }else
        {
            if (mBooleanArrayAdults!=null)
            {
                for (int i=0;i<mBooleanArrayAdults.length;i++)
                {
                    mBooleanArrayAdults[i] = false;
                }
            }
        }

        // The icon adapter is null when no adults are booked, and then only the validity check
        // runs.
        if (mAdultsIconsAdapter!=null)
            mAdultsIconsAdapter.notifyDataSetChanged();

        isValid();
    }

    /**
     * Youth version of the same mirror. The local name selectedAdults holds the selected youth
     * count.
     */
    public void ChangeYouthIconsSelection(){
        int selectedAdults = 0;

        if (mYouthsListAdapter!=null)
            selectedAdults = mYouthsListAdapter.fetchNumberOfSelectedYouths();

        if (selectedAdults>0)
        {
            if (mBooleanArrayYouths!=null && mBooleanArrayYouths.length>0)
            {
                for (int i=0;i<mBooleanArrayYouths.length;i++)
                {
                    mBooleanArrayYouths[i] = false;
                }

                for (int i=0;i<mBooleanArrayYouths.length;i++)
                {
                    if (i<selectedAdults)
                        mBooleanArrayYouths[i] = true;
                }
            }
        }else
        {
            if (mBooleanArrayYouths!=null)
            {
                for (int i=0;i<mBooleanArrayYouths.length;i++)
                {
                    mBooleanArrayYouths[i] = false;
                }
            }
        }

        if (mYouthsIconsAdapter!=null)
            mYouthsIconsAdapter.notifyDataSetChanged();

        isValid();
    }

    /**
     * Senior version, reading the selected senior count and refreshing the senior icons.
     */
    public void ChangeSeniorsIconsSelection(){
        int selectedAdults = 0;

        if (mSeniorsListAdapter!=null)
            selectedAdults = mSeniorsListAdapter.fetchNumberOfSelectedSeniors();

        if (selectedAdults>0)
        {
            if (mBooleanArraySeniors!=null && mBooleanArraySeniors.length>0)
            {
                for (int i=0;i<mBooleanArraySeniors.length;i++)
                {
                    mBooleanArraySeniors[i] = false;
                }

                for (int i=0;i<mBooleanArraySeniors.length;i++)
                {
                    if (i<selectedAdults)
                        mBooleanArraySeniors[i] = true;
                }
            }
        }else
        {
            if (mBooleanArraySeniors!=null)
            {
                for (int i=0;i<mBooleanArraySeniors.length;i++)
                {
                    mBooleanArraySeniors[i] = false;
                }
            }
        }

        if (mSeniorsIconsAdapter!=null)
            mSeniorsIconsAdapter.notifyDataSetChanged();

        isValid();
    }

    /**
     * Children version, reading the selected child count and refreshing the child icons.
     */
    public void ChangeChildrenIconsSelection(){
        int selectedAdults = 0;

        if (mChildrenListAdapter!=null)
            selectedAdults = mChildrenListAdapter.fetchNumberOfSelectedChildren();

        if (selectedAdults>0)
        {
            if (mBooleanArrayChildren!=null && mBooleanArrayChildren.length>0)
            {
                for (int i=0;i<mBooleanArrayChildren.length;i++)
                {
                    mBooleanArrayChildren[i] = false;
                }

                for (int i=0;i<mBooleanArrayChildren.length;i++)
                {
                    if (i<selectedAdults)
                        mBooleanArrayChildren[i] = true;
                }
            }
        }else
        {
            if (mBooleanArrayChildren!=null)
            {
                for (int i=0;i<mBooleanArrayChildren.length;i++)
                {
                    mBooleanArrayChildren[i] = false;
                }
            }
        }

        if (mChildrenIconsAdapter!=null)
            mChildrenIconsAdapter.notifyDataSetChanged();

        isValid();
    }

    /**
     * Infant version, reading the selected infant count and refreshing the infant icons.
     */
    public void ChangeInfantsIconsSelection(){
        int selectedAdults = 0;

        if (mInfantsListAdapter!=null)
            selectedAdults = mInfantsListAdapter.fetchNumberOfSelectedInfants();

        if (selectedAdults>0)
        {
            if (mBooleanArrayInfants!=null && mBooleanArrayInfants.length>0)
            {
                for (int i=0;i<mBooleanArrayInfants.length;i++)
                {
                    mBooleanArrayInfants[i] = false;
                }

                for (int i=0;i<mBooleanArrayInfants.length;i++)
                {
                    if (i<selectedAdults)
                        mBooleanArrayInfants[i] = true;
                }
            }
        }else
        {
            if (mBooleanArrayInfants!=null)
            {
                for (int i=0;i<mBooleanArrayInfants.length;i++)
                {
                    mBooleanArrayInfants[i] = false;
                }
            }
        }

        if (mInfantsIconsAdapter!=null)
            mInfantsIconsAdapter.notifyDataSetChanged();

        isValid();
    }

    /**
     * Shows the coin slider, the used-coins row and the payable-amount row when the balance is
     * positive, and hides all three at zero or below. A null balance leaves them as the layout
     * sets them.
     */
    void checkAndUpdateCoinsAndCredit() {
        if (mAvailablePointValue != null) {
            // Commas are stripped before parsing, so "1,250" reads as 1250.
            if (Float.parseFloat(mAvailablePointValue.replaceAll(",", "")) > 0) {
                mRelativeCoins.setVisibility(View.VISIBLE);
                mLinerLayoutUsedActivityCoinsMain.setVisibility(View.VISIBLE);
                mLinearTotalPayableAmount.setVisibility(View.VISIBLE);
            } else {
                mRelativeCoins.setVisibility(View.GONE);
                mLinerLayoutUsedActivityCoinsMain.setVisibility(View.GONE);
                mLinearTotalPayableAmount.setVisibility(View.GONE);
            }
        }

        if (mAvailablePointValue == null || mAvailablePointValue.equalsIgnoreCase("")
                || (Float.parseFloat(mAvailablePointValue.replaceAll(",", "")) <= 0)) {

        }

    }

    /**
     * Splits the price into the part paid by coins and the remainder. Coins used come from the
     * min-coin label, in coins rather than slider units. For example, point value 2 and 10.5 coins
     * give 21.00 from coins, and a price of 50 leaves 29.00 payable. The argument is not read.
     * Commas are stripped from mPointValue, and a missing point value counts as zero.
     */
    public void calculateAndUpdatePrices(String string){
        float totalPrice = 0;

        // With no point value the coins are worth 0, so the full price stays payable.
        float pointValue = mPointValue != null ? Float.parseFloat(mPointValue.replaceAll(",","")) : 0;

        // An empty label skips the coin part entirely, and totalPrice stays 0.
        if (!mTextViewMinCoinValue.getText().toString().equalsIgnoreCase(""))
        {
            // The comma-to-dot swap lets a label written with a comma decimal still parse. For
            // example, point value 3 and label "8.5" give 25.5.
            float mCoinsAmount = pointValue * Float.parseFloat(mTextViewMinCoinValue.getText().toString().trim().replace(',', '.'));

            mUsedCoinsAmount = mCoinsAmount;

            totalPrice = mCoinsAmount + totalPrice;

            // The coins label shows the smaller of the coin amount and the price. A price of 25
            // with 25.5 covered by coins shows 25.00.
            if ( mPrice>mCoinsAmount)
            {
                mTextViewCoins.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,mCurrency, String.format(Locale.getDefault(),"%.2f", mCoinsAmount)));
            }else
            {
                mTextViewCoins.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,mCurrency, String.format(Locale.getDefault(),"%.2f", mPrice)));
            }

        }

        // The remainder can go below zero; in that example 25 − 25.5 gives −0.5, which is what the
        // card screen receives.
        mFloatRemainingPrice = mPrice - totalPrice;

        // A positive remainder shows with two decimals, and zero or less shows "0".
        if (mFloatRemainingPrice>0)
        {
            mTextViewPaybleAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,mCurrency, String.format(Locale.getDefault(),"%.2f", mFloatRemainingPrice)));
        }else
        {
            mTextViewPaybleAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency,"0"));
        }
    }

    /**
     * First call of the chain. It fetches the user's coin balance and the value of one coin, and
     * its onComplete starts CheckAvailabilityAPI.
     */
    public void fetchAvailableCoinsAndValue() {
        mUtility.ShowProgress(false);
        Map<String, String> mMapFetchAvailableCoins = new HashMap<>();
        mMapFetchAvailableCoins.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapFetchAvailableCoins.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapFetchAvailableCoins.put("currency", mCurrency);

        // takeUntil ends the request after one minute. Failures become an empty completion, so the
        // chain continues to the availability call.
        mUtility.mApiServicemTripSmart.fetchCoinsFlight(mMapFetchAvailableCoins)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseFetchCoins>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchCoins>() {
                    @Override
                    public boolean test(VoResponseFetchCoins mVoResponseFetchCoins) throws Exception {
                        return mVoResponseFetchCoins != null;
                    }
                })
                .flatMap(new Function<VoResponseFetchCoins, ObservableSource<VoResponseFetchCoins>>() {
                    @Override
                    public ObservableSource<VoResponseFetchCoins> apply(VoResponseFetchCoins mVoResponseFetchCoins) throws Exception {
                        return Observable.just(mVoResponseFetchCoins);
                    }
                })
                .subscribe(new Observer<VoResponseFetchCoins>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseFetchCoins mVoResponseFetchCoins) {
                        if (mVoResponseFetchCoins != null) {
                            // On success the response's data object is read directly.
                            if (mVoResponseFetchCoins.getSuccess() != null && mVoResponseFetchCoins.getSuccess().equalsIgnoreCase("1")) {
                                // The values are stored only when a point value is present. A
                                // success without one leaves mPointValue null, which the later
                                // reads check for.
                                if (mVoResponseFetchCoins.getData().getPointValue() != null && !mVoResponseFetchCoins.getData().getPointValue().equalsIgnoreCase("")) {
                                    // The point value and the balance are stored together, so the
                                    // later checks on mPointValue and mAvailablePointValue see
                                    // both or neither from this call.
                                    mPointValue = mVoResponseFetchCoins.getData().getPointValue();
                                    mAvailablePointValue = mVoResponseFetchCoins.getData().getPointsAvailable();

                                    // Shows or hides the coin rows now that the balance is known.
                                    checkAndUpdateCoinsAndCredit();
                                }
                            } else {
                                // Status code E003 calls clearAllData; other failures are dropped
                                // silently.
                                if (mVoResponseFetchCoins.getStatusCode().equalsIgnoreCase("E003")) {
                                    clearAllData(ActivityActivitySelectPassengers.this);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {

                        // Runs after a success, a failure or a timeout. When no point value was
                        // stored, CheckAvailabilityAPI skips the coin math and the slider limits.
                        if (mVoResponseActivityDataForBooking!=null){
                            CheckAvailabilityAPI();
                        }
                    }
                });
    }
}
