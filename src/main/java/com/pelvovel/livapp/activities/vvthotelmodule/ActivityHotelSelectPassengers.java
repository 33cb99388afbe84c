/*
 * Runs the guest-details and payment step of a hotel booking. It reads the booking, search and ID
 * extras from the launching intent, fills the stay summary, then asks the hotel API for room
 * availability and pricing. The response is kept in one field that the pricing helpers, validation
 * and both adapters all read, so they must not run before onNext has stored it. Two sliders let
 * the user spend loyalty coins and credits; each slider change runs calculateAndUpdatePrices,
 * which recomputes the balance and re-bounds the other slider. Guests are added per room through a
 * screen that returns a result, and the confirm button opens the card screen once every room has
 * guests.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.models.VoGuestDataForHotel;
import com.pelvovel.livapp.models.VoHotelDataForBooking;
import com.pelvovel.livapp.models.VoResponseCheckRoomAvailability;
import com.pelvovel.livapp.models.VoResponseHotelDetail;
import com.pelvovel.livapp.models.VoResponseHotelDetailRoomData;
import com.pelvovel.livapp.models.VoResponseHotelRoomRates;
import com.pelvovel.livapp.models.VoResponseHotelSearchDetail;

import io.apptik.widget.MultiSlider;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.math.BigDecimal;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Holds the ButterKnife-bound views and the shared pricing state. Two nested adapters render the
 * rooms: one row per room occupancy, and inside each row a list of the guests assigned to it.
 */
public class ActivityHotelSelectPassengers extends HotelBaseActivity {
    /**
     * Request code for ActivityHotelAddGuests. onActivityResult acts only on results with this
     * code, whether the screen was opened from the add-guest link or by tapping an existing guest.
     */
    private static final int ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION = 1001;

    private static final String TAG = ActivityHotelSelectPassengers.class.getSimpleName();
    @BindView(R.id.activity_hotel_select_passengers_relative_special_request)
    RelativeLayout mRelativeSpecialRequest;
    /**
     * Booking criteria from the caller. Its dates and its room, adult and child counts feed the
     * summary header, and the object is forwarded as is to the add-guests screen.
     */
    VoHotelDataForBooking mVoHotelDataForBooking;
    @BindView(R.id.activity_hotel_select_passengers_textview_apply_hotel_credit_title)
    TextView mTextViewHotelCreditTitle;
    @BindView(R.id.activity_hotel_select_passengers_textview_apply_coins_title)
    TextView mTextViewApplyCoinsTitle;
    @BindView(R.id.activity_hotel_select_passengers_relative_hotel_coins_values_main)
    RelativeLayout mRelativeLayoutCoinsValuesMain;
    @BindView(R.id.activity_hotel_select_passengers_relative_hotel_credit_values_main)
    RelativeLayout mRelativeLayoutCreditValuesMain;
    /**
     * Parsed check-in and check-out dates. Their millisecond difference gives the night count, and
     * both are formatted into the header and date labels.
     */
    Calendar mCalendarSelectedCheckInDate = Calendar.getInstance();
    Calendar mCalendarSelectedCheckOutDate = Calendar.getInstance();
    VoResponseHotelDetail mVoResponseHotelDetail;
    VoResponseHotelSearchDetail mVoResponseHotelSearchDetail;
    /**
     * Latest availability response, set in onNext and null until then. The Fetch helpers and
     * checkAndUpdateCoinsAndCredit dereference it without a null check, so they must not run
     * before a response is stored.
     */
    VoResponseCheckRoomAvailability mVoResponseCheckRoomAvailabilityList;

    //TODO: UI Components
    @BindView(R.id.activity_hotel_select_passengerss_textview_confirm_and_pay)
    TextView mTextViewConfirmAndPay;
    @BindView(R.id.activity_hotel_select_passengers_recyclerview_select_guests)
    RecyclerView mRecyclerViewSelectGuests;
    @BindView(R.id.activity_hotel_select_passengers_hotel_coins_seek_bar)
    MultiSlider mMultiSliderHotelCoins;
    @BindView(R.id.activity_hotel_select_passengers_textview_coins_max_value)
    TextView mTextViewCoinsMaxValue;
    @BindView(R.id.activity_hotel_select_passengers_textview_coins_min_value)
    TextView mTextViewCoinsMinValue;
    @BindView(R.id.activity_hotel_select_passengers_textview_hotel_booking_timer)
    TextView mTextViewHotelBookingTimer;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_informations)
    TextView mTextViewSelectedInformations;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_hotel_name)
    TextView mTextViewSelectedHotelName;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_check_in_date)
    TextView mTextViewSelectedCheckInDate;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_check_out_date)
    TextView mTextViewSelectedCheckOutDate;
    @BindView(R.id.activity_hotel_select_passengers_relative_error_message)
    RelativeLayout mRelativeLayoutErrorMessage;
    @BindView(R.id.activity_hotel_select_passengers_textview_back_to_list)
    TextView mTextViewErrorBackToList;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_no_of_days_and_rooms)
    TextView mTextViewSelectedNoOfDaysAndRooms;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_no_of_days_and_rooms_price)
    TextView mTextViewSelectedNoOfDaysAndRoomsPrice;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_hotel_tax_and_fees)
    TextView mTextViewSelectedHotelTaxAndFees;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_hotel_total_price_lable)
    TextView mTextViewSelectedHotelTotalPriceLable;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_hotel_total_price)
    TextView mTextViewSelectedHotelTotalPrice;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_hotel_remaining_balance)
    TextView mTextViewHotelRemainingBalance;
    @BindView(R.id.activity_hotel_select_passengers_edit_text_special_instruction)
    EditText mEditTextSpecialInstruction;
    @BindView(R.id.activity_hotel_select_passengers_relative_main_layout)
    RelativeLayout mRelativeLayoutMainLayout;
    @BindView(R.id.activity_hotel_select_passengers_hotel_credit_seek_bar)
    MultiSlider mMultiSliderHotelCredit;
    @BindView(R.id.activity_hotel_select_passengers_textview_credit_max_value)
    TextView mTextViewCreditsMaxValue;
    @BindView(R.id.activity_hotel_select_passengers_textview_credit_min_value)
    TextView mTextViewCreditsMinValue;
    @BindView(R.id.activity_hotel_select_passengers_relative_used_hotel_credits_main)
    RelativeLayout mRelativeLayoutUsedHotelCreditsMain;
    @BindView(R.id.activity_hotel_select_passengers_relative_used_coins_main)
    RelativeLayout mRelativeLayoutUsedHotelCoinsMain;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_hotel_credit_price)
    TextView mTextViewUsedHotelCreditPrice;
    @BindView(R.id.activity_hotel_select_passengers_textview_selected_hotel_coins_used)
    TextView mTextViewUsedHotelCoinsPrice;
    @BindView(R.id.activity_hotel_select_passengers_cardview_payment_option)
    CardView mCardViewPaymentOptionsMain;

    /**
     * Whole nights between the two dates, truncated by TimeUnit.toDays. For example, check-in at
     * midnight on the 10th and check-out at midnight on the 13th give 3.
     */
    long mLongDaysDifferenceBetweenDates = 0;
    RoomGuestSelectionListAdapter mRoomGuestSelectionListAdapter;

    ArrayList<VoResponseHotelDetailRoomData> mArrayListRoomData = new ArrayList<>();

    /**
     * Filter and receiver for the countdown broadcast. The receiver is registered in onResume and
     * removed in onPause, so the timer label updates only while the screen is in front.
     */
    IntentFilter mIntentFilterTimer;
    BroadcastReceiver mBroadcastReceiverTimer;
    /**
     * Flags read from each timer broadcast. Only a broadcast marked as coming from the timer and
     * not marked finished updates the label.
     */
    boolean isFromTimerBroadcast = false, isTimerFinished = false;
    /**
     * True only when each occupancy of the selected rate has at least one guest. The
     * confirm-and-pay click does nothing while it is false.
     */
    boolean isValid = false;
    /**
     * The IDs are copied from the launching intent, sent with the availability request and passed
     * on to the card screen. The contact fields start empty and are filled only from add-guests
     * results.
     */
    String mStringSearchId = "", mStringCorrelationId = "", mStringHotelId = "", mStringRecommendationId = "", mStringPublicPrice = "", mStringTitle = "", mStringFirstName = "", mStringLastName = "", mStringEmail = "", mStringContactNo = "";
    /**
     * mFloatCoinsValue is the per-coin value read from preferences in onCreate and also sent in
     * the loyalty JSON. mIntCoinValue is the currency amount one coin is worth, set in onNext as
     * that value times the currency rate; a value of 0.5 at rate 2 gives 1.0 per coin.
     */
    float mIntCoinValue = (float) 0.0, mFloatCoinsValue = (float) 0.0;
    /**
     * Each flag is held true while calculateAndUpdatePrices moves that slider's thumb. The slider
     * listener then updates its label but does not call calculateAndUpdatePrices again. Without
     * the flags, every programmatic thumb move would start another recalculation.
     */
    boolean isCoinsUpdatedBySelf = false;
    boolean isCreditsUpdatedBySelf = false;
    /**
     * Net price minus the currency amounts of the chosen coins and credits. It can go negative
     * when coins exceed the price; the balance label then shows 0.
     */
    float mFloatRemainingPrice = (float) 0.0;

    /**
     * mTotalOldPrice is the total passed in the "total" extra. mTotalNewPrice is the net price
     * just returned. onComplete compares them as floats and shows a dialog when they differ.
     */
    String mTotalOldPrice;
    String mTotalNewPrice;

    /**
     * mIntSelectedItemPosition picks the rate whose occupancies are listed; this class never
     * reassigns it, so it stays 0. mIntSelectedRooms is set in onCreate to adults plus children.
     */
    int mIntSelectedItemPosition = 0, mIntSelectedRooms = 0;

    /**
     * Binds views, reads the intent and fills the summary, starts the availability request when
     * online, then wires the sliders, the clicks and the timer receiver. The request's results
     * arrive on the main thread, so they are handled after onCreate returns, when these listeners
     * already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_select_passengers);
        ButterKnife.bind(this);

        initToolbar();
        // No availability response exists yet, so this call only resets isValid to false. The
        // confirm button keeps the state the layout gives it until a response arrives.
        isValid();

        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_guest_detail_title));

        // The preference must hold a numeric string. Float.parseFloat throws on null or
        // non-numeric text, which would end onCreate at this point.
        mFloatCoinsValue = Float.parseFloat(mUtility.getAppPrefString("pref_user_coins_value"));

        if (getIntent() != null) {
            mVoHotelDataForBooking = (VoHotelDataForBooking) getIntent().getSerializableExtra(Constant.VOHOTELDATAFORBOOKING);
            mVoResponseHotelSearchDetail = (VoResponseHotelSearchDetail) getIntent().getSerializableExtra("VoResponseHotelDetail");
            mStringSearchId = getIntent().getStringExtra("SearchId");
            mStringCorrelationId = getIntent().getStringExtra("CorrelationId");
            mStringHotelId = getIntent().getStringExtra("HotelId");
            mStringRecommendationId = getIntent().getStringExtra("RecommendationId");
            // The "total" extra is kept as text and compared with the new net price in onComplete.
            mTotalOldPrice = getIntent().getStringExtra("total");
            mStringPublicPrice = getIntent().getStringExtra("PublicPrice");

            // The summary is filled only when the search detail carries a non-empty hotel name. A
            // bad date or count string throws inside the try, and every label after that point
            // stays unset.
            if (mVoResponseHotelSearchDetail != null && mVoResponseHotelSearchDetail.getHotel() != null && mVoResponseHotelSearchDetail.getHotel().getName() != null && !mVoResponseHotelSearchDetail.getHotel().getName().equalsIgnoreCase("")) {
                mTextViewSelectedHotelName.setText(mVoResponseHotelSearchDetail.getHotel().getName());

                try {
                    // Both dates come from the booking object in the API date format, parsed with
                    // the formatter provided by the base activity.
                    mCalendarSelectedCheckInDate.setTime(mSimpleDateFormatDateTimeFormatAPIs.parse(mVoHotelDataForBooking.getCheckin_date()));
                    mCalendarSelectedCheckOutDate.setTime(mSimpleDateFormatDateTimeFormatAPIs.parse(mVoHotelDataForBooking.getCheckout_date()));

                    long differenceMillis = mCalendarSelectedCheckOutDate.getTimeInMillis() - mCalendarSelectedCheckInDate.getTimeInMillis();
                    mLongDaysDifferenceBetweenDates = TimeUnit.MILLISECONDS.toDays(differenceMillis);
                    // Chooses the plural or singular room string by count: "2" uses the plural
                    // form and "1" the singular. Adults and children follow the same pattern
                    // below. Integer.parseInt throws on non-numeric counts, which the catch below
                    // absorbs.
                    String roomsText = (Integer.parseInt(mVoHotelDataForBooking.getNo_of_selected_rooms()) > 1) ? getResources().getString(R.string.text_hotel_search_list_title_mini_rooms, mVoHotelDataForBooking.getNo_of_selected_rooms()) : getResources().getString(R.string.text_hotel_search_list_title_mini_room, mVoHotelDataForBooking.getNo_of_selected_rooms());

                    String adultsText = (Integer.parseInt(mVoHotelDataForBooking.getNo_of_selected_adults()) > 1) ? getResources().getString(R.string.text_hotel_search_list_title_mini_adults, mVoHotelDataForBooking.getNo_of_selected_adults()) : getResources().getString(R.string.text_hotel_search_list_title_mini_adult, mVoHotelDataForBooking.getNo_of_selected_adults());

                    String childrenText;
                    // Starts from the adult count and adds children when there are any; 2 adults
                    // and 1 child give 3.
                    mIntSelectedRooms = Integer.parseInt(mVoHotelDataForBooking.getNo_of_selected_adults());
                    if (Integer.parseInt(mVoHotelDataForBooking.getNo_of_selected_children()) > 0) {
                        mIntSelectedRooms += Integer.parseInt(mVoHotelDataForBooking.getNo_of_selected_children());
                        childrenText = (Integer.parseInt(mVoHotelDataForBooking.getNo_of_selected_children()) > 1) ? getResources().getString(R.string.text_hotel_search_list_title_mini_children, mVoHotelDataForBooking.getNo_of_selected_children()) : getResources().getString(R.string.text_hotel_search_list_title_mini_child, mVoHotelDataForBooking.getNo_of_selected_children());
                    } else {
                        // With no children the singular child string is filled with "0", so the
                        // header still lists a child count.
                        childrenText = getResources().getString(R.string.text_hotel_search_list_title_mini_child, "0");
                    }

                    // Header line built from the two dates in the header format plus the room,
                    // adult and child texts.
                    mTextViewSelectedInformations.setText(getResources().getString(R.string.text_hotel_search_list_title_mini, mSimpleDateFormatHeader.format(mCalendarSelectedCheckInDate.getTime()), mSimpleDateFormatHeader.format(mCalendarSelectedCheckOutDate.getTime()), roomsText, adultsText, childrenText));

                    mTextViewSelectedCheckInDate.setText(mSimpleDateFormatSelectPassenger.format(mCalendarSelectedCheckInDate.getTime()));
                    mTextViewSelectedCheckOutDate.setText(mSimpleDateFormatSelectPassenger.format(mCalendarSelectedCheckOutDate.getTime()));

                    if (mVoHotelDataForBooking.getNo_of_selected_rooms().equalsIgnoreCase("1")) {
                        mTextViewSelectedNoOfDaysAndRooms.setText(getResources().getString(R.string.text_hotel_select_passengers_night_stay_room_title, String.valueOf(mLongDaysDifferenceBetweenDates), mVoHotelDataForBooking.getNo_of_selected_rooms()));
                    } else {
                        mTextViewSelectedNoOfDaysAndRooms.setText(getResources().getString(R.string.text_hotel_select_passengers_night_stay_room_title, String.valueOf(mLongDaysDifferenceBetweenDates), mVoHotelDataForBooking.getNo_of_selected_rooms()));
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        //TODO: For Check Internet Connection
        if (mUtility.haveInternet()) {
            // The Firebase Performance trace wraps only the call that builds and subscribes the
            // request. The network work runs on the io scheduler, so the trace stops before any
            // response arrives.
            Trace trace = FirebasePerformance.getInstance().newTrace("test_trace");
            trace.start();
            trace.incrementMetric("item_cache_hit", 1);
            RoomAvailability();
            trace.stop();
        }

        // Slider values are in half-unit steps: the label shows value / 2, so thumb value 13 reads
        // "6.5". A user move of the coin thumb re-bounds the credit slider through option "2".
        mMultiSliderHotelCoins.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if (thumbIndex == 0) {
                    // The label is written in US format with one decimal, so
                    // calculateAndUpdatePrices can parse it back with Float.parseFloat.
                    mTextViewCoinsMinValue.setText(String.format(Locale.US, "%.1f", value / 2.0F));

                    if (!isCoinsUpdatedBySelf) {
                        calculateAndUpdatePrices("2");
                    }
                }
            }
        });

        // Same half-step scheme for credits. A user move recomputes with option "1", which
        // re-bounds the coin slider.
        mMultiSliderHotelCredit.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if (thumbIndex == 0) {
                    mTextViewCreditsMinValue.setText(String.format(Locale.US, "%.1f", value / 2.0F));

                    if (!isCreditsUpdatedBySelf) {
                        calculateAndUpdatePrices("1");
                    }
                }
            }
        });

        // throttleFirst keeps only the first tap in each second, so a quick double tap on back,
        // confirm or back-to-list acts once.
        RxView.clicks(mImageViewLeft).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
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

        // Opens the card screen with the contact details, the full availability response, the
        // search IDs and the loyalty amounts currently chosen.
        RxView.clicks(mTextViewConfirmAndPay).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Nothing happens until every room has guests; isValid() also disables the button
                // in that state.
                if (isValid) {
                    // The greedy pattern removes everything up to and including the last space or
                    // dollar sign, leaving the number: "USD 25.00" becomes "25.00". The three
                    // amounts go to the card screen as plain strings.
                    String coins_used = mTextViewUsedHotelCoinsPrice.getText().toString().replaceFirst(".*[ $]", "");
                    String credits_used = mTextViewUsedHotelCreditPrice.getText().toString().replaceFirst(".*[ $]", "");
                    String amountDifference = mTextViewHotelRemainingBalance.getText().toString().replaceFirst(".*[ $]", "");

                    Intent intent = new Intent(ActivityHotelSelectPassengers.this, ActivityHotelAddCard.class);
                    intent.putExtra("title", mStringTitle);
                    intent.putExtra("firstname", mStringFirstName);
                    intent.putExtra("lastname", mStringLastName);
                    intent.putExtra("email", mStringEmail);
                    intent.putExtra("contactno", mStringContactNo);
                    // The whole response is passed as an extra, including the merged occupancies
                    // and the guest lists assigned on this screen.
                    intent.putExtra("mVoResponseCheckRoomAvailabilityList", mVoResponseCheckRoomAvailabilityList);
                    intent.putExtra("SearchId", mStringSearchId);
                    intent.putExtra("CorrelationId", mStringCorrelationId);
                    intent.putExtra("HotelId", mStringHotelId);
                    intent.putExtra("RecommendationId", mStringRecommendationId);
                    // Coin and credit counts are sent as the slider labels, such as "6.5", not as
                    // currency amounts.
                    intent.putExtra("coins", mTextViewCoinsMinValue.getText().toString());
                    intent.putExtra("credit", mTextViewCreditsMinValue.getText().toString());
                    intent.putExtra("coins_used", coins_used);
                    intent.putExtra("credits_used", credits_used);
                    intent.putExtra("amountDifference", amountDifference);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        RxView.clicks(mTextViewErrorBackToList).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                // Leaves the screen, then sets the shared CustomModel state to true.
                onBackPressed();
                CustomModel.getInstance().changeState(true);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // The filter matches only the timer action constant; the receiver below reads its extras.
        mIntentFilterTimer = new IntentFilter();
        mIntentFilterTimer.addAction(Constant.CONST_TIMER_BROADCAST);

        mBroadcastReceiverTimer = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    isFromTimerBroadcast = intent.getBooleanExtra(Constant.CONST_IS_FROM_TIMER, false);
                    isTimerFinished = intent.getBooleanExtra(Constant.CONST_TIMER_BROADCAST_FINISHED, false);

                    if (isFromTimerBroadcast && !isTimerFinished) {
                        // Remaining time in milliseconds; zero or a missing extra leaves the label
                        // unchanged.
                        long longTimerValue = intent.getLongExtra(Constant.CONST_TIMER_BROADCAST_TIME, 0);
                        if (longTimerValue > 0) {
                            // Formats the remaining time as two-digit fields separated by a colon
                            // and places it in the pending-time string.
                            String timeText = String.format(Locale.getDefault(), "%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(longTimerValue) - TimeUnit.MINUTES.toMinutes(TimeUnit.MILLISECONDS.toHours(longTimerValue)), TimeUnit.MILLISECONDS.toSeconds(longTimerValue) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(longTimerValue)));
                            mTextViewHotelBookingTimer.setText(getResources().getString(R.string.text_hotel_select_passengers_pending_time, timeText));
                        }
                    }
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registered here and removed in onPause so the two calls stay paired. Unregistering a
        // receiver that is not registered throws IllegalArgumentException.
        registerReceiver(mBroadcastReceiverTimer, mIntentFilterTimer);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(mBroadcastReceiverTimer);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with StartCountDownTimer, which onNext and the price-change dialogs call.
        StopCountDownTimer();
    }

    /**
     * Shows progress, builds the form parameters and calls the availability endpoint with the
     * stored access token and email. The response goes to onNext on the main thread, then
     * onComplete checks whether the price changed. Both onError and onComplete hide the progress.
     * A call slower than 30 seconds ends in onError.
     */
    public void RoomAvailability() {
        mUtility.ShowProgress(false);
        String mStringUserAccessToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringUserEmail = mUtility.getAppPrefString("pref_user_email");

        Map<String, String> params2 = new HashMap<>();
        // The search ID is sent under "token". List-valued parameters are sent as JSON text; a
        // hotel ID H1 becomes hotelIds ["H1"].
        params2.put("token", mStringSearchId);
        params2.put("searchSpecificProviders", "false");
        params2.put("recommendationId", mStringRecommendationId);
        params2.put("providerIds", "[]");
        params2.put("hotelId", mStringHotelId);
        params2.put("hotelIds", "[\"" + mStringHotelId + "\"]");
        params2.put("contentFields", "[\"All\" ]");
        params2.put("providerPrefs", "[]");
        params2.put("is_open_portal", "0");
        params2.put("isReferal", "0");

        // The loyalty JSON carries the user's coin and credit balances and per-unit values from
        // preferences. A JSONException skips the remaining puts, and the partly filled object is
        // still sent.
        JSONObject jsonObjectLoyalty = new JSONObject();

        try {
            JSONObject objCoins = new JSONObject();
            objCoins.put("balance", mUtility.getAppPrefString("pref_user_available_coins"));
            objCoins.put("value", mFloatCoinsValue);

            jsonObjectLoyalty.put("coins", objCoins);

            JSONObject objCredit = new JSONObject();
            objCredit.put("balance", mUtility.getAppPrefString("pref_user_available_credits"));
            objCredit.put("value", mUtility.getAppPrefString("pref_user_credits_value"));

            jsonObjectLoyalty.put("credits", objCredit);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The loyalty object is serialised into a single form field.
        params2.put("loyalty", jsonObjectLoyalty.toString());
        params2.put("softcash", "{}");
        params2.put("correlationId", mStringCorrelationId);
        params2.put("clubId", "51");
        params2.put("currency", mCurrency);
        params2.put("alias", "ITC");
        params2.put("channel", "");
        params2.put("currency_rate", mCurrencyRate);
        params2.put("coin_value", "");
        params2.put("credit_value", "");
        params2.put("member_id", "");
        params2.put("culture", "en-US");
        params2.put("supplier_type", "");
        params2.put("publicPrice", mStringPublicPrice);
        params2.put("userId", "0");

        // The user IP is sent only when the application holds a non-empty one.
        if (CtsApplication.getUserIpAddress() != null && !CtsApplication.getUserIpAddress().equalsIgnoreCase("")) {
            params2.put("userIp", CtsApplication.getUserIpAddress());
        }

        params2.put("skipDecimal", "1");

        ShowLog(TAG, "Activity Search HashMap", params2.toString());

        // The request runs on the io scheduler and results are delivered on the main thread, so
        // the observer below can update views directly. The flatMap passes each response through
        // unchanged.
        mUtility.mApiServicemVvtHotel.getRoomAvailability(mStringUserAccessToken, mStringUserEmail, params2).timeout(30, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).flatMap(Observable::<VoResponseCheckRoomAvailability>just).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<VoResponseCheckRoomAvailability>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
            }

            @SuppressLint("StringFormatInvalid")
            @Override
            public void onNext(@NonNull VoResponseCheckRoomAvailability mVoResponseCheckRoomAvailabilityList) {
                // A null response skips every view update here, but calculateAndUpdatePrices still
                // runs at the end of onNext.
                if (mVoResponseCheckRoomAvailabilityList != null) {
                    // Gathers the occupancies of every rate into one list and sets it on the
                    // selected rate, so the guest list shows every room. Rates with 1 and 2
                    // occupancies give the selected rate 3 rows. The response is stored in the
                    // field only after this merge.
                    ArrayList<VoResponseHotelRoomRates.VoOccupancies> rates = new ArrayList<>();
                    for(int i=0;i<mVoResponseCheckRoomAvailabilityList.getRooms().getRates().size();i++){
                        rates.addAll(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies());
                    }
                    mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).setOccupancies(rates);
                    ActivityHotelSelectPassengers.this.mVoResponseCheckRoomAvailabilityList = mVoResponseCheckRoomAvailabilityList;

                    // Shows the booking layout and hides the error panel once a response is in.
                    mRelativeLayoutMainLayout.setVisibility(View.VISIBLE);
                    mRelativeLayoutErrorMessage.setVisibility(View.GONE);
                    // Starts the booking countdown once availability is confirmed.
                    StartCountDownTimer();

                    // A new adapter is built for each response. It holds no data of its own and
                    // reads the stored response on every bind.
                    mRoomGuestSelectionListAdapter = new RoomGuestSelectionListAdapter();

                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityHotelSelectPassengers.this, LinearLayoutManager.VERTICAL, false);
                    mRecyclerViewSelectGuests.setLayoutManager(linearLayoutManager);
                    mRecyclerViewSelectGuests.setAdapter(mRoomGuestSelectionListAdapter);

                    if (mVoResponseCheckRoomAvailabilityList.getRooms() != null) {
                        if (mVoResponseCheckRoomAvailabilityList.getRooms().getBaseRate() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getBaseRate().equalsIgnoreCase("")) {
                            mTextViewSelectedNoOfDaysAndRoomsPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), mVoResponseCheckRoomAvailabilityList.getRooms().getBaseRate())));
                        }

                        if (mVoResponseCheckRoomAvailabilityList.getRooms().getTaxes() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getTaxes().equalsIgnoreCase("")) {
                            mTextViewSelectedHotelTaxAndFees.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), mVoResponseCheckRoomAvailabilityList.getRooms().getTaxes())));
                        }

                        if (mVoResponseCheckRoomAvailabilityList.getRooms().getNetPrice() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getNetPrice().equalsIgnoreCase("")) {
                            // Before any coins or credits are chosen, the remaining balance equals
                            // the full net price and the amount paid with loyalty shows 0.
                            mTextViewHotelRemainingBalance.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
                        }

                        mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "0")));

                        // The special-request section follows the first rate's flag: any value
                        // other than null, empty or "false" shows it.
                        if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getSpecialRequestSupported() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getSpecialRequestSupported().equalsIgnoreCase("") && !mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getSpecialRequestSupported().equalsIgnoreCase("false")) {
                            mRelativeSpecialRequest.setVisibility(View.VISIBLE);
                        } else {
                            mRelativeSpecialRequest.setVisibility(View.GONE);
                        }

                        // Kept as text for the price comparison in onComplete.
                        mTotalNewPrice = String.valueOf(FetchTotalPrice());

                        // Both preferences must be numeric. Their parsed values decide which
                        // payment controls are shown below.
                        float mFloatCreditsValue = Float.parseFloat(mUtility.getAppPrefString("pref_user_available_credits"));
                        double mDoubleCoinsValue = Float.parseFloat(mUtility.getAppPrefString("pref_user_available_coins"));

                        // The coin branch runs when the room offers a coin cap that is present and
                        // not "0".
                        if (mVoResponseCheckRoomAvailabilityList.getRooms().getCoins() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getCoins().equalsIgnoreCase("") && !mVoResponseCheckRoomAvailabilityList.getRooms().getCoins().equalsIgnoreCase("0")) {
                            float mFloatCoinsMultiplyDollarRate = 0;
                            // An empty currency rate makes coins worth 0 each in
                            // calculateAndUpdatePrices.
                            if (mCurrencyRate != null && !mCurrencyRate.equalsIgnoreCase("")) {
                                mFloatCoinsMultiplyDollarRate = new BigDecimal(mCurrencyRate).floatValue();
                            } else {
                                mFloatCoinsMultiplyDollarRate = 0;
                            }

                            // Sets the per-coin currency amount before
                            // checkAndUpdateCoinsAndCredit and the slider setup use it.
                            mIntCoinValue = mFloatCoinsValue * mFloatCoinsMultiplyDollarRate;
                            checkAndUpdateCoinsAndCredit();

                            // The coin slider's upper bound is twice the smaller of the user's
                            // coins and the room's coin cap. 30 coins against a cap of 20 give max
                            // 40 and the label "20.0".
                            if (mDoubleCoinsValue > 0) {
                                double mDoubleCoinsMaxDollarValue = FetchTotalCoinsCanBeUsed();
                                if (mDoubleCoinsValue > mDoubleCoinsMaxDollarValue) {
                                    mMultiSliderHotelCoins.setMax((int) (mDoubleCoinsMaxDollarValue * 2));
                                } else {
                                    mMultiSliderHotelCoins.setMax((int) (mDoubleCoinsValue * 2));
                                }
                                // The min label starts at the slider's minimum.
                                mTextViewCoinsMinValue.setText(String.valueOf(mMultiSliderHotelCoins.getMin()));
                                float mFloatCoinsMaxValue = mMultiSliderHotelCoins.getMax();
                                mTextViewCoinsMaxValue.setText(String.format(Locale.getDefault(), "%.1f", (float) (mFloatCoinsMaxValue / 2)));
                            }
                            //TODO: If Available Coins are Zero then Check Credits
                            else if (mFloatCreditsValue != 0) {
                                float mFloatCreditValue = FetchTotalCreditsCanBeUsed();
                                if (mFloatCreditValue == 0) {
                                    mCardViewPaymentOptionsMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
                                    mTextViewSelectedHotelTotalPriceLable.setText(getResources().getString(R.string.text_total));
                                    mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
                                } else {
                                    mTextViewApplyCoinsTitle.setVisibility(View.GONE);
                                    mMultiSliderHotelCoins.setVisibility(View.GONE);
                                    mRelativeLayoutCoinsValuesMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
                                }
                            }
                            //TODO: If both credits and coins are zero
                            else {
                                // With neither balance, the payment card is hidden and the total
                                // shows the full net price.
                                mCardViewPaymentOptionsMain.setVisibility(View.GONE);
                                mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
                                mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
                                mTextViewSelectedHotelTotalPriceLable.setText(getResources().getString(R.string.text_total));
                                mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
                            }
                        }
                        //TODO: If Room Rates Coin Values is not available
                        else {
                            // No coin cap in the response: the same credit-only and
                            // neither-balance handling as in the coin branch.
                            if (mFloatCreditsValue != 0) {
                                float mFloatCreditsMaxValue = FetchTotalCreditsCanBeUsed();
                                if (mFloatCreditsMaxValue == 0) {
                                    mCardViewPaymentOptionsMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
                                    mTextViewSelectedHotelTotalPriceLable.setText(getResources().getString(R.string.text_total));
                                    mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
                                } else {
                                    mTextViewApplyCoinsTitle.setVisibility(View.GONE);
                                    mMultiSliderHotelCoins.setVisibility(View.GONE);
                                    mRelativeLayoutCoinsValuesMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
                                }
                            }
                            //TODO: If both credits and coins are zero
                            else {
                                mCardViewPaymentOptionsMain.setVisibility(View.GONE);
                                mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
                                mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
                                mTextViewSelectedHotelTotalPriceLable.setText(getResources().getString(R.string.text_total));
                                mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
                            }
                        }

                        // The credit branch runs when the room offers a credit cap that is present
                        // and not "0", and repeats the visibility checks.
                        if (mVoResponseCheckRoomAvailabilityList.getRooms().getCredits() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getCredits().equalsIgnoreCase("") && !mVoResponseCheckRoomAvailabilityList.getRooms().getCredits().equalsIgnoreCase("0")) {
                            checkAndUpdateCoinsAndCredit();

                            // The credit slider max is twice the smaller of available credits and
                            // the room cap. 40 credits against a cap of 15 give max 30 and the
                            // label "15.0".
                            if (mFloatCreditsValue > 0) {
                                mTextViewHotelCreditTitle.setVisibility(View.VISIBLE);
                                mMultiSliderHotelCredit.setVisibility(View.VISIBLE);
                                mRelativeLayoutCreditValuesMain.setVisibility(View.VISIBLE);
                                mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.VISIBLE);

                                float mFloatCreditsMaxValue = FetchTotalCreditsCanBeUsed();

                                if (mFloatCreditsValue > mFloatCreditsMaxValue) {
                                    mMultiSliderHotelCredit.setMax((int) (mFloatCreditsMaxValue * 2));
                                } else {
                                    mMultiSliderHotelCredit.setMax((int) mFloatCreditsValue * 2);
                                }

                                mTextViewCreditsMinValue.setText(String.valueOf(mMultiSliderHotelCredit.getMin()));
                                float mFloatCoinsMaxValue = mMultiSliderHotelCredit.getMax();
                                mTextViewCreditsMaxValue.setText(String.format(Locale.getDefault(), "%.1f", (float) (mFloatCoinsMaxValue / 2)));
                            }
                            //TODO: If Available Credits value is zero then check available coins
                            else {
                                // No credits available: a zero room coin cap hides the payment
                                // card. Otherwise only the credit controls are hidden.
                                if (mDoubleCoinsValue != 0) {
                                    float mFloatCreditsMaxValue = FetchTotalCoinsCanBeUsed();

                                    if (mFloatCreditsMaxValue == 0) {
                                        mCardViewPaymentOptionsMain.setVisibility(View.GONE);
                                        mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
                                        mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
                                        mTextViewSelectedHotelTotalPriceLable.setText(getResources().getString(R.string.text_total));
                                        mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
                                    } else {
                                        mTextViewHotelCreditTitle.setVisibility(View.GONE);
                                        mMultiSliderHotelCredit.setVisibility(View.GONE);
                                        mRelativeLayoutCreditValuesMain.setVisibility(View.GONE);
                                        mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
                                    }
                                }
                                //TODO: If both credits and coins are zero
                                else {
                                    mCardViewPaymentOptionsMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
                                    mTextViewSelectedHotelTotalPriceLable.setText(getResources().getString(R.string.text_total));
                                    mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
                                }
                            }
                        }
                        //TODO: If Room Rate Credit Values is not available
                        else {
                            // No credit cap, so only coins can apply. The same hiding rules are
                            // used, but the total label uses text_select_passenger_total.
                            if (mDoubleCoinsValue != 0) {
                                float mFloatCreditsMaxValue = FetchTotalCoinsCanBeUsed();

                                if (mFloatCreditsMaxValue == 0) {
                                    mCardViewPaymentOptionsMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
                                    mTextViewSelectedHotelTotalPriceLable.setText(getResources().getString(R.string.text_select_passenger_total));
                                    mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
                                } else {
                                    mTextViewHotelCreditTitle.setVisibility(View.GONE);
                                    mMultiSliderHotelCredit.setVisibility(View.GONE);
                                    mRelativeLayoutCreditValuesMain.setVisibility(View.GONE);
                                    mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
                                }
                            }
                            //TODO: If both credits and coins are zero
                            else {
                                mCardViewPaymentOptionsMain.setVisibility(View.GONE);
                                mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
                                mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
                                mTextViewSelectedHotelTotalPriceLable.setText(getResources().getString(R.string.text_select_passenger_total));
                                mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
                            }
                        }

                        // Both used amounts start at 0 for a fresh response.
                        mTextViewUsedHotelCreditPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, "0"));
                        mTextViewUsedHotelCoinsPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, "0"));
                    }
                }

                // Runs after every branch above. Option "2" sizes the credit slider against the
                // remaining price, so both sliders start from consistent values.
                calculateAndUpdatePrices("2");
            }

            // A 401 clears stored user data through clearAllData. Other HTTP errors show the
            // "error" field of the JSON body, or no_hotel_founds when it is empty. Timeouts and
            // all other failures show the generic message through errorDialogWithBack.
            @Override
            public void onError(@NonNull Throwable e) {
                Log.d("alex..........", e.toString());
                mUtility.HideProgress();

                if (e instanceof HttpException) {
                    try {
                        int code = ((HttpException) e).code();
                        if (code == 401) {
                            clearAllData(ActivityHotelSelectPassengers.this);
                        } else {
                            String strError = new JSONObject(((HttpException) e).response().errorBody().string()).optString("error");
                            if (strError == null || strError.equalsIgnoreCase("")) {
                                strError = getResources().getString(R.string.no_hotel_founds);
                            }
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), strError, ActivityHotelSelectPassengers.this);
                        }
                    } catch (IOException e1) {
                        // An unreadable or non-JSON error body is only printed, so no dialog
                        // appears in that case.
                        e1.printStackTrace();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                } else if (e instanceof SocketTimeoutException) {
                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), ActivityHotelSelectPassengers.this);
                } else {
                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), ActivityHotelSelectPassengers.this);
                }
            }

            // Compares the total from the previous screen with the new net price; equal values or
            // a missing total do nothing. When they differ, the countdown stops and a dialog shows
            // the difference: old 120 and new 100 show 20.00 as a decrease. The dialog's first
            // listener opens the hotel search screen and its second restarts the countdown.
            @Override
            public void onComplete() {
                mUtility.HideProgress();

                if (mTotalOldPrice != null && !mTotalOldPrice.equalsIgnoreCase("") && mTotalNewPrice != null && !mTotalNewPrice.equalsIgnoreCase("")) {
                    float mFloatOldPrice = Float.parseFloat(mTotalOldPrice);
                    float mFloatNewPrice = Float.parseFloat(mTotalNewPrice);

                    if (mFloatOldPrice != mFloatNewPrice) {
                        if (mFloatOldPrice > mFloatNewPrice) {
                            float mFloatValue = mFloatOldPrice - mFloatNewPrice;
                            Log.d("alex......", String.format("%.2f", mFloatValue));

                            StopCountDownTimer();
                            // For a decrease the timer label is also reset to 00:00; the increase
                            // branch leaves the label as it was.
                            mTextViewHotelBookingTimer.setText(getResources().getString(R.string.text_hotel_select_passengers_pending_time, "00:00"));

                            mUtility.errorDialogForHotelPriceDiff(getResources().getString(R.string.app_name), getResources().getString(R.string.text_hotel_price_decremental, mCurrency, String.format("%.2f", mFloatValue)), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(ActivityHotelSelectPassengers.this, ActivityHotelSearch.class);
                                    startActivity(intent);
                                }
                            }, false, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    StartCountDownTimer();
                                }
                            });
                        } else if (mFloatNewPrice > mFloatOldPrice) {
                            StopCountDownTimer();
                            mUtility.errorDialogForHotelPriceDiff(getResources().getString(R.string.app_name), getResources().getString(R.string.text_hotel_price_incremental, mCurrency, String.format("%.2f", (float) (mFloatNewPrice - mFloatOldPrice))), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(ActivityHotelSelectPassengers.this, ActivityHotelSearch.class);
                                    startActivity(intent);
                                }
                            }, false, new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    StartCountDownTimer();
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Acts only on results with this request code, non-null data and is_success true. Contact
     * fields are overwritten only by non-empty values, so a later result without them keeps the
     * earlier ones.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION && data != null) {
            if (data.getBooleanExtra("is_success", false)) {
                int position = data.getIntExtra("position", -1);

                if (data.hasExtra("title") && !data.getStringExtra("title").equalsIgnoreCase("")) {
                    mStringTitle = data.getStringExtra("title");
                }

                if (data.hasExtra("firstname") && !data.getStringExtra("firstname").equalsIgnoreCase("")) {
                    mStringFirstName = data.getStringExtra("firstname");
                }

                if (data.hasExtra("lastname") && !data.getStringExtra("lastname").equalsIgnoreCase("")) {
                    mStringLastName = data.getStringExtra("lastname");
                }

                if (data.hasExtra("email") && !data.getStringExtra("email").equalsIgnoreCase("")) {
                    mStringEmail = data.getStringExtra("email");
                }

                if (data.hasExtra("contactno") && !data.getStringExtra("contactno").equalsIgnoreCase("")) {
                    mStringContactNo = data.getStringExtra("contactno");
                }

                // The returned guest list replaces the list on the occupancy at the returned
                // position. A position of -1 or an empty list leaves the rooms unchanged, but the
                // contact fields above still apply.
                ArrayList<VoGuestDataForHotel> mArrayListGuestDataForHotel = (ArrayList<VoGuestDataForHotel>) data.getSerializableExtra("mArrayListGuestDataForHotel");

                if (position != -1) {
                    if (mArrayListGuestDataForHotel != null && mArrayListGuestDataForHotel.size() > 0) {
                        mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).setmArrayListGuestDataForHotel(mArrayListGuestDataForHotel);

                        if (mRoomGuestSelectionListAdapter != null) {
                            mRoomGuestSelectionListAdapter.notifyDataSetChanged();
                        }
                    }
                }
                // Checks again whether every room now has guests, enabling or disabling the
                // button.
                isValid();
            }
        }
    }

    /**
     * Sets isValid from the stored response and styles the confirm button. With no response it
     * only clears the flag. With no occupancies the loop body never runs and isValid stays false.
     * A room without guests ends the loop with false: rooms with 2 and 0 guests give false, and
     * rooms with 2 and 1 give true.
     */
    public void isValid() {
        isValid = false;
        if (mVoResponseCheckRoomAvailabilityList != null && mVoResponseCheckRoomAvailabilityList.getRooms() != null) {
            if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates() != null && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().size() > 0) {
                for (int i = 0; i < mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().size(); i++) {
                    if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(i).getmArrayListGuestDataForHotel() == null || mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(i).getmArrayListGuestDataForHotel().size() == 0) {
                        isValid = false;
                        break;
                    } else {
                        isValid = true;
                    }
                }
            } else {
                isValid = false;
            }

            if (isValid) {
                // The enabled button uses the theme's colorAccent; the disabled one uses the fixed
                // passenger-detail color.
                mTextViewConfirmAndPay.setBackgroundColor(getAttributeColor(ActivityHotelSelectPassengers.this, android.R.attr.colorAccent));
                mTextViewConfirmAndPay.setClickable(true);
                mTextViewConfirmAndPay.setEnabled(true);
            } else {
                mTextViewConfirmAndPay.setBackgroundColor(ContextCompat.getColor(ActivityHotelSelectPassengers.this, R.color.color_select_passenger_detail));
                mTextViewConfirmAndPay.setClickable(false);
                mTextViewConfirmAndPay.setEnabled(false);
            }
        }
    }

    /**
     * Shows the coin and credit controls when the room offers that currency and the user's balance
     * from preferences is positive, and hides them otherwise. A missing room value leaves that
     * section untouched. When both room caps exist, the payment card is hidden if both balances
     * are zero or less.
     */
    void checkAndUpdateCoinsAndCredit() {
        if (mVoResponseCheckRoomAvailabilityList.getRooms().getCoins() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getCoins().equalsIgnoreCase("")) {
            float mFloatAvailableCoins = Float.parseFloat(mUtility.getAppPrefString("pref_user_available_coins"));
            if (mFloatAvailableCoins > 0) {
                mTextViewApplyCoinsTitle.setVisibility(View.VISIBLE);
                mMultiSliderHotelCoins.setVisibility(View.VISIBLE);
                mRelativeLayoutCoinsValuesMain.setVisibility(View.VISIBLE);
                mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.VISIBLE);
            } else {
                mTextViewApplyCoinsTitle.setVisibility(View.GONE);
                mMultiSliderHotelCoins.setVisibility(View.GONE);
                mRelativeLayoutCoinsValuesMain.setVisibility(View.GONE);
                mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
            }
        }

        if (mVoResponseCheckRoomAvailabilityList.getRooms().getCredits() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getCredits().equalsIgnoreCase("")) {
            float mFloatAvailableCredits = Float.parseFloat(mUtility.getAppPrefString("pref_user_available_credits"));
            if (mFloatAvailableCredits > 0) {
                mTextViewHotelCreditTitle.setVisibility(View.VISIBLE);
                mMultiSliderHotelCredit.setVisibility(View.VISIBLE);
                mRelativeLayoutCreditValuesMain.setVisibility(View.VISIBLE);
                mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.VISIBLE);
            } else {
                mTextViewHotelCreditTitle.setVisibility(View.GONE);
                mMultiSliderHotelCredit.setVisibility(View.GONE);
                mRelativeLayoutCreditValuesMain.setVisibility(View.GONE);
                mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
            }
        }

        if (mVoResponseCheckRoomAvailabilityList.getRooms().getCoins() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getCoins().equalsIgnoreCase("")) {
            if (mVoResponseCheckRoomAvailabilityList.getRooms().getCredits() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getCredits().equalsIgnoreCase("")) {
                if (mUtility.getAppPrefString("pref_user_available_coins") != null && !mUtility.getAppPrefString("pref_user_available_coins").equalsIgnoreCase("") && mUtility.getAppPrefString("pref_user_available_credits") != null && !mUtility.getAppPrefString("pref_user_available_credits").equalsIgnoreCase("")) {

                    float mFloatCoins = Float.parseFloat(mUtility.getAppPrefString("pref_user_available_coins"));
                    float mFloatCredits = Float.parseFloat(mUtility.getAppPrefString("pref_user_available_credits"));
                    if (mFloatCoins <= 0 && mFloatCredits <= 0) {
                        mCardViewPaymentOptionsMain.setVisibility(View.GONE);
                    }
                } else {
                    mCardViewPaymentOptionsMain.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The room's credit cap from the response; a missing or empty value counts as 0.
     */
    float FetchTotalCreditsCanBeUsed() {
        if (mVoResponseCheckRoomAvailabilityList.getRooms().getCredits() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getCredits().equalsIgnoreCase("")) {
            return Float.parseFloat(mVoResponseCheckRoomAvailabilityList.getRooms().getCredits());
        } else {
            return (float) 0.0;
        }
    }

    /**
     * Recomputes the used amounts, the remaining balance and the total paid from the two slider
     * labels, then re-bounds one slider. Option "1" (credit moved) re-bounds the coin slider, and
     * "2" (coin moved or initial setup) re-bounds the credit slider. Credits count one-for-one as
     * currency; coins count as count times mIntCoinValue.
     */
    public void calculateAndUpdatePrices(String strObject) {
        ShowLog(TAG, "calculateAndUpdatePrices()", strObject);
        float mCoinsMinValue = 0, mUsedCoinsValue = 0;
        float mCreditsMinValue = 0, mUsedCreditsValue = 0;

        // A credit label of "30.0" gives 30.00 used and mUsedCreditsValue 30.
        if (!mTextViewCreditsMinValue.getText().toString().equalsIgnoreCase("")) {
            mCreditsMinValue = Float.parseFloat(mTextViewCreditsMinValue.getText().toString());
            mTextViewUsedHotelCreditPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", Float.parseFloat(mTextViewCreditsMinValue.getText().toString()))));
            mUsedCreditsValue = Float.parseFloat(mTextViewCreditsMinValue.getText().toString());
        }

        if (!mTextViewCoinsMinValue.getText().toString().equalsIgnoreCase("")) {
            mCoinsMinValue = Float.parseFloat(mTextViewCoinsMinValue.getText().toString().trim());

            // With net price 100 and 40 coins at 0.5 each, the label shows 20.00. At 300 coins the
            // label caps at 100.00 while mUsedCoinsValue keeps 150.
            if (FetchTotalPrice() > (mIntCoinValue * mCoinsMinValue)) {
                mTextViewUsedHotelCoinsPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", mIntCoinValue * mCoinsMinValue)));
            } else {
                mTextViewUsedHotelCoinsPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
            }

            mUsedCoinsValue = mIntCoinValue * mCoinsMinValue;
        }

        float mTotalNetPrice = FetchTotalPrice();
        // Continuing the example with 30 credits, 100 - (20 + 30) leaves 50. A negative result is
        // stored as is but shown as 0.
        float mRemainingPrice = mTotalNetPrice - (mUsedCoinsValue + mUsedCreditsValue);

        mFloatRemainingPrice = mRemainingPrice;
        if (mRemainingPrice > 0) {
            mTextViewHotelRemainingBalance.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", mRemainingPrice)));
        } else {
            mTextViewHotelRemainingBalance.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, "0"));
        }

        // The total paid with loyalty is coins plus credits, capped at the net price.
        if ((mUsedCoinsValue + mUsedCreditsValue) < FetchTotalPrice()) {
            mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", (mUsedCoinsValue + mUsedCreditsValue))));
        } else {
            mTextViewSelectedHotelTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", FetchTotalPrice())));
        }

        // mMaxCreditAvailableValue is the smaller of the user's credits and the room's credit cap,
        // or 0 when the user has none; 40 credits against a cap of 15 give 15.
        float mMaxCreditAvailableValue = 0;
        if (mUtility.getAppPrefString("pref_user_available_credits") != null && Float.parseFloat(mUtility.getAppPrefString("pref_user_available_credits")) > 0) {
            float mFloatMaxCreditValue = FetchTotalCreditsCanBeUsed();
            float mFloatAvailableCredits = Float.parseFloat(mUtility.getAppPrefString("pref_user_available_credits"));
            if (mFloatAvailableCredits > mFloatMaxCreditValue) {
                mMaxCreditAvailableValue = mFloatMaxCreditValue;
            } else {
                mMaxCreditAvailableValue = mFloatAvailableCredits;
            }
        }

        if (strObject.equalsIgnoreCase("1")) {
            // Held true while the coin thumb is moved below, so the coin listener only refreshes
            // its label.
            isCoinsUpdatedBySelf = true;

            if (mFloatCoinsValue > 0) {
                // Coins needed to cover everything credits do not: (remaining + current coin
                // amount) / value per coin. In the example, (50 + 20) / 0.5 = 140 coins.
                float mPriceCanBePaidByCoins = (mRemainingPrice + mUsedCoinsValue) / mIntCoinValue;

                double mCoinsAvailable = Float.parseFloat(mUtility.getAppPrefString("pref_user_available_coins"));

                // The coin slider max becomes the smaller of that coin count and the user's coins.
                // A thumb above the new max is pulled back to it, and the used-coins label
                // follows.
                if (mCoinsAvailable > mPriceCanBePaidByCoins) {
                    mMultiSliderHotelCoins.setMax((int) mPriceCanBePaidByCoins * 2);
                    if (mCoinsMinValue > mPriceCanBePaidByCoins) {
                        mMultiSliderHotelCoins.getThumb(0).setValue((int) mPriceCanBePaidByCoins * 2);
                        mTextViewUsedHotelCoinsPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", (double) mIntCoinValue * mPriceCanBePaidByCoins)));
                    } else {
                        mMultiSliderHotelCoins.getThumb(0).setValue((int) mCoinsMinValue * 2);
                        mTextViewUsedHotelCoinsPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", mIntCoinValue * mCoinsMinValue)));
                    }
                } else {
                    mMultiSliderHotelCoins.setMax((int) (mCoinsAvailable * 2));
                    if (mCoinsMinValue > mCoinsAvailable) {
                        mMultiSliderHotelCoins.getThumb(0).setValue((int) mCoinsAvailable * 2);
                        mTextViewUsedHotelCoinsPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", mIntCoinValue * mCoinsAvailable)));
                    } else {
                        mMultiSliderHotelCoins.getThumb(0).setValue((int) mCoinsMinValue * 2);
                        mTextViewUsedHotelCoinsPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", mIntCoinValue * mCoinsMinValue)));
                    }
                }

                // The max label shows half the slider max; max 80 reads "40.0".
                float mFloatCoinsMaxValue = mMultiSliderHotelCoins.getMax();
                mTextViewCoinsMaxValue.setText(String.format(Locale.getDefault(), "%.1f", (float) (mFloatCoinsMaxValue / 2)));
            }
            isCoinsUpdatedBySelf = false;
        } else if (strObject.equalsIgnoreCase("2")) {
            // Held true while the credit thumb is moved, so the credit listener does not call back
            // in.
            isCreditsUpdatedBySelf = true;
            // When the credit cap exceeds what credits could still cover (remaining plus current
            // credits), the slider is bounded by that need. Cap 15, remaining 5 and 3 credits give
            // max 16 and the label "8.0". A need of zero or less clears the slider to 0.
            if ((mMaxCreditAvailableValue) > (mFloatRemainingPrice + mCreditsMinValue)) {
                if ((mFloatRemainingPrice + mCreditsMinValue) > 0) {
                    mMultiSliderHotelCredit.setMax((int) ((mFloatRemainingPrice + mCreditsMinValue) * 2));
                    mMultiSliderHotelCredit.getThumb(0).setValue((int) ((mFloatRemainingPrice + mCreditsMinValue) * 2));

                    // The thumb first jumps to the new max, then returns to the current credits.
                    // If the remaining balance is negative, it stays at the reduced need and the
                    // used label shows it; in the example it returns to 6, that is 3 credits.
                    if (mCreditsMinValue != (mFloatRemainingPrice + mCreditsMinValue)) {
                        if (mCreditsMinValue > (mFloatRemainingPrice + mCreditsMinValue)) {
                            mMultiSliderHotelCredit.getThumb(0).setValue((int) ((mFloatRemainingPrice + mCreditsMinValue) * 2));
                            mTextViewUsedHotelCreditPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", (mFloatRemainingPrice + mCreditsMinValue))));
                        } else {
                            mMultiSliderHotelCredit.getThumb(0).setValue((int) (mCreditsMinValue * 2));
                            mTextViewUsedHotelCreditPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", mCreditsMinValue)));
                        }
                    }
                    float mFloatCreditsMaxValue = mMultiSliderHotelCredit.getMax();
                    mTextViewCreditsMaxValue.setText(String.format(Locale.getDefault(), "%.1f", (float) (mFloatCreditsMaxValue / 2)));
                } else {
                    mMultiSliderHotelCredit.setMax(0);
                    mMultiSliderHotelCredit.getThumb(0).setValue(0);
                }
            }
            //TODO: If Max Range Value is lower
            else {
                // Otherwise the cap is the limit: max is twice the cap, and a thumb above it is
                // pulled down to the cap with the label following. Cap 15 with 20 credits chosen
                // gives max 30 and thumb 30.
                mMultiSliderHotelCredit.setMax((int) (mMaxCreditAvailableValue * 2));
                if (mCreditsMinValue != (mMaxCreditAvailableValue)) {
                    if (mCreditsMinValue > (mMaxCreditAvailableValue)) {
                        mMultiSliderHotelCredit.getThumb(0).setValue((int) ((mMaxCreditAvailableValue) * 2));
                        mTextViewUsedHotelCreditPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", (mMaxCreditAvailableValue))));
                    } else {
                        mMultiSliderHotelCredit.getThumb(0).setValue((int) (mCreditsMinValue * 2));
                        mTextViewUsedHotelCreditPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", mCreditsMinValue)));
                    }
                }
                float mFloatCreditsMaxValue = mMultiSliderHotelCredit.getMax();
                mTextViewCreditsMaxValue.setText(String.format(Locale.getDefault(), "%.1f", (float) (mFloatCreditsMaxValue / 2)));
            }
            isCreditsUpdatedBySelf = false;
        }
    }

    /**
     * Net price from the response; missing or empty counts as 0, and non-numeric text throws
     * NumberFormatException.
     */
    float FetchTotalPrice() {
        if (mVoResponseCheckRoomAvailabilityList.getRooms().getNetPrice() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getNetPrice().equalsIgnoreCase("")) {
            return Float.parseFloat(mVoResponseCheckRoomAvailabilityList.getRooms().getNetPrice());
        }
        return (float) 0.0;
    }

    /**
     * The room's coin cap from the response, 0 when missing or empty. onNext uses it to bound the
     * coin slider.
     */
    float FetchTotalCoinsCanBeUsed() {
        if (mVoResponseCheckRoomAvailabilityList.getRooms().getCoins() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getCoins().equalsIgnoreCase("")) {
            return Float.parseFloat(mVoResponseCheckRoomAvailabilityList.getRooms().getCoins());
        }
        return (float) 0.0;
    }

    //TODO: Adapter Starts from here
    public class RoomGuestSelectionListAdapter extends RecyclerView.Adapter<RoomGuestSelectionListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false because RecyclerView attaches rows itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_room_guests_selection_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Binds one occupancy of the selected rate: room label, guest counts, assigned guests,
         * refund status and cancellation-policy link. Rows read the stored response on each bind,
         * so notifyDataSetChanged after a result shows the new guests.
         */
        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (mVoResponseCheckRoomAvailabilityList != null && mVoResponseCheckRoomAvailabilityList.getRooms() != null) {
                if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates() != null && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().size() > 0 && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies() != null && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().size() > 0) {

                    if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getDetail() != null && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getDetail().getName() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getDetail().getName().equalsIgnoreCase("")) {
                        // Room numbers count from 1, so row 0 reads as room 1, followed by the
                        // occupancy name.
                        holder.mTextViewSelectedRoomNumberAndType.setText(getResources().getString(R.string.text_hotel_select_passengers_selected_room_number_and_type, getResources().getString(R.string.text_hotel_select_passengers_selected_room_number, String.valueOf(position + 1)), mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getDetail().getName()));
                    }

                    if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren().equalsIgnoreCase("") && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfAdults() != null && !mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfAdults().equalsIgnoreCase("")) {
                        // Picks the count string by plurality. With children, one of four
                        // adult/child forms is used; with no children, a child-form string is used
                        // with the zero count.
                        if (Integer.parseInt(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren()) > 0) {
                            if (Integer.parseInt(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfAdults()) > 1) {
                                if (Integer.parseInt(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren()) > 1) {
                                    holder.mTextViewSelectedNoOfGuests.setText(getResources().getString(R.string.text_hotel_search_detail_adults_children, mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfAdults(), mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren()));
                                } else {
                                    holder.mTextViewSelectedNoOfGuests.setText(getResources().getString(R.string.text_hotel_search_detail_adults_child, mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfAdults(), mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren()));
                                }
                            } else {
                                if (Integer.parseInt(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren()) > 1) {
                                    holder.mTextViewSelectedNoOfGuests.setText(getResources().getString(R.string.text_hotel_search_detail_adult_children, mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfAdults(), mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren()));
                                } else {
                                    holder.mTextViewSelectedNoOfGuests.setText(getResources().getString(R.string.text_hotel_search_detail_adult_child, mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfAdults(), mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren()));
                                }
                            }
                        } else {
                            if (Integer.parseInt(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfAdults()) > 1) {
                                holder.mTextViewSelectedNoOfGuests.setText(getResources().getString(R.string.text_hotel_search_detail_adults_child, mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfAdults(), mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren()));
                            } else {
                                holder.mTextViewSelectedNoOfGuests.setText(getResources().getString(R.string.text_hotel_search_detail_adult_child, mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfAdults(), mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getNumOfChildren()));
                            }
                        }
                    } else {
                        // Missing or empty counts show "0" and "0".
                        holder.mTextViewSelectedNoOfGuests.setText(getResources().getString(R.string.text_hotel_search_detail_adult_child, "0", "0"));
                    }

                    // Once a room has guests, the add link hides and the nested list shows them.
                    // The nested adapter is created on first use and reused on later binds with
                    // the new list and position.
                    if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getmArrayListGuestDataForHotel() != null && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getmArrayListGuestDataForHotel().size() > 0) {
                        holder.mTextViewAddNewGuestToRoom.setVisibility(View.GONE);
                        if (holder.mGuestListAdapter != null) {
                            holder.mGuestListAdapter.setArrayListData(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getmArrayListGuestDataForHotel(), position);
                            holder.mGuestListAdapter.notifyDataSetChanged();
                        } else {
                            holder.mGuestListAdapter = new GuestListAdapter();
                            holder.mGuestListAdapter.setArrayListData(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().get(position).getmArrayListGuestDataForHotel(), position);
                            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityHotelSelectPassengers.this, RecyclerView.VERTICAL, false);
                            holder.mRecyclerViewSelectedGuestsList.setLayoutManager(linearLayoutManager);
                            holder.mRecyclerViewSelectedGuestsList.setAdapter(holder.mGuestListAdapter);
                        }
                    } else {
                        holder.mTextViewAddNewGuestToRoom.setVisibility(View.VISIBLE);
                    }
                }

                if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getRefundable() != null) {
                    // Refundable is compared as text, so only a value whose string form is "1"
                    // counts as refundable.
                    if (String.valueOf(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getRefundable()).equalsIgnoreCase("1")) {
                        holder.mTextViewSelectedRoomRefundableStatus.setText(getResources().getString(R.string.text_hotel_search_detail_description_refundable));
                        holder.mTextViewSelectedRoomRefundableStatus.setTextColor(getResources().getColor(R.color.color_service_added));
                    } else {
                        holder.mTextViewSelectedRoomRefundableStatus.setText(getResources().getString(R.string.text_hotel_search_detail_description_non_refundable));
                        holder.mTextViewSelectedRoomRefundableStatus.setTextColor(getResources().getColor(R.color.color_reference_number));
                    }
                }

                // The underlined link appears only when the first cancellation policy has rules,
                // and its click passes on those rules.
                if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getCancellationPolicies() != null && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getCancellationPolicies().size() > 0 && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getCancellationPolicies().get(0).getRules() != null) {
                    SpannableString spannableString = new SpannableString(getResources().getString(R.string.text_hotel_search_detail_description_cancellation_policy));
                    spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
                    holder.mTextViewSelectedRoomCancellationPolicy.setText(spannableString);
                } else {
                    holder.mTextViewSelectedRoomCancellationPolicy.setVisibility(View.GONE);
                }
            }

            // Opens the add-guests screen for this room with the booking data, the selected rate
            // and the row position. The result comes back through onActivityResult with that
            // position.
            holder.mTextViewAddNewGuestToRoom.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActivityHotelSelectPassengers.this, ActivityHotelAddGuests.class);
                    intent.putExtra(Constant.VOHOTELDATAFORBOOKING, mVoHotelDataForBooking);
                    intent.putExtra("VoResponseHotelDetailRoomData", (Serializable) mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition));
                    intent.putExtra("position", position);
                    // false marks a new entry; taps on existing guests send true.
                    intent.putExtra("isDataAlreadyAvailable", false);
                    startActivityForResult(intent, ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION);
                }
            });

            holder.mTextViewSelectedRoomCancellationPolicy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActivityHotelSelectPassengers.this, ActivityHotelCancellationPolicy.class);
                    intent.putExtra("VoResponseHotelSearchDetail", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getCancellationPolicies().get(0).getRules());
                    startActivity(intent);
                }
            });
        }

        /**
         * One row per occupancy of the selected rate, or none when the rate index is past the end
         * of the list.
         */
        @Override
        public int getItemCount() {
            if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().size() > mIntSelectedItemPosition) {
                return mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(mIntSelectedItemPosition).getOccupancies().size();
            } else {
                return 0;
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            //TODO: UI Components
            @BindView(R.id.raw_hotel_room_guests_selection_item_textview_add_new_guest)
            TextView mTextViewAddNewGuestToRoom;
            @BindView(R.id.raw_hotel_room_guests_selection_item_textview_selected_no_of_guests)
            TextView mTextViewSelectedNoOfGuests;
            @BindView(R.id.raw_hotel_room_guests_selection_item_recyclerview_guests_list)
            RecyclerView mRecyclerViewSelectedGuestsList;
            @BindView(R.id.raw_hotel_room_guests_selection_item_textview_refundable_status)
            TextView mTextViewSelectedRoomRefundableStatus;
            @BindView(R.id.raw_hotel_room_guests_selection_item_textview_cancellation_policy)
            TextView mTextViewSelectedRoomCancellationPolicy;
            @BindView(R.id.raw_hotel_room_guests_selection_item_textview_selected_room_number_and_type)
            TextView mTextViewSelectedRoomNumberAndType;

            /**
             * Nested adapter kept on the holder so later binds reuse it.
             */
            GuestListAdapter mGuestListAdapter;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Lists the guests assigned to one room. The list is the same object stored on the occupancy,
     * because setArrayListData assigns the reference.
     */
    public class GuestListAdapter extends RecyclerView.Adapter<GuestListAdapter.ViewHolder> {
        ArrayList<VoGuestDataForHotel> mArrayListGuestDataForHotel = new ArrayList<>();
        int mIntSelectedPosition = -1;

        /**
         * Must be called before binding. The room position decides whether the booker's own name
         * heads the list.
         */
        void setArrayListData(ArrayList<VoGuestDataForHotel> arrayListGuestDataForHotel, int position) {
            this.mIntSelectedPosition = position;
            this.mArrayListGuestDataForHotel = arrayListGuestDataForHotel;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_selected_guest_name, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("SetTextI18n")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            //TODO: Handling Personal Details with Booking Details
            if (mIntSelectedPosition == 0 && position == 0) {
                // For room 0 the first row also shows the booker as entry 1, so guest numbers in
                // that room shift up by one. Room 0 with two guests reads 1 (booker), 2 and 3;
                // other rooms read 1 and 2.
                holder.mRelativeLayoutPersonal.setVisibility(View.VISIBLE);
                holder.mTextViewPersonalNumber.setText(String.valueOf((position + 1)) + " .");
                holder.mTextViewPersonalName.setText("(" + getString(R.string.text_add_new_passenger_personal_detail) + ") " + mStringFirstName + " " + mStringLastName);
                holder.mTextViewGuestNumber.setText(String.valueOf((position + 2)) + " .");
            } else {
                if (mIntSelectedPosition == 0) {
                    holder.mTextViewGuestNumber.setText(String.valueOf((position + 2)) + " .");
                } else {
                    holder.mTextViewGuestNumber.setText(String.valueOf((position + 1)) + " .");
                }
                holder.mRelativeLayoutPersonal.setVisibility(View.GONE);
            }

            // Shows first and last name when both are present and the first name alone otherwise;
            // an empty first name leaves the label as it was.
            if (mArrayListGuestDataForHotel.get(position).getSelected_firstname() != null && !mArrayListGuestDataForHotel.get(position).getSelected_firstname().equalsIgnoreCase("")) {
                if (mArrayListGuestDataForHotel.get(position).getSelected_lastname() != null && !mArrayListGuestDataForHotel.get(position).getSelected_lastname().equalsIgnoreCase("")) {
                    holder.mTextViewGuestName.setText(mArrayListGuestDataForHotel.get(position).getSelected_firstname() + " " + mArrayListGuestDataForHotel.get(position).getSelected_lastname());
                } else {
                    holder.mTextViewGuestName.setText(mArrayListGuestDataForHotel.get(position).getSelected_firstname());
                }
            }

            // Tapping any guest reopens the add-guests screen in edit mode with this room's
            // position, the room's guest list and the booker's contact fields.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(ActivityHotelSelectPassengers.this, ActivityHotelAddGuests.class);
                    intent.putExtra("position", mIntSelectedPosition);
                    intent.putExtra("mArrayListGuestDataForHotel", mArrayListGuestDataForHotel);
                    intent.putExtra("firstname", mStringFirstName);
                    intent.putExtra("lastname", mStringLastName);
                    intent.putExtra("email", mStringEmail);
                    intent.putExtra("contactno", mStringContactNo);
                    intent.putExtra("isDataAlreadyAvailable", true);
                    startActivityForResult(intent, ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION);
                }
            });
        }

        @Override
        public int getItemCount() {
            // Size of the list last passed to setArrayListData; it starts as an empty list.
            return mArrayListGuestDataForHotel.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            //TODO: UI Components
            @BindView(R.id.raw_hotel_selected_guest_name_textview_guest_number)
            TextView mTextViewGuestNumber;
            @BindView(R.id.raw_hotel_selected_guest_name_textview_guest_name)
            TextView mTextViewGuestName;
            @BindView(R.id.raw_hotel_selected_personal_name_textview_guest_name)
            TextView mTextViewPersonalName;
            @BindView(R.id.raw_selected_passengers_relative_personal)
            RelativeLayout mRelativeLayoutPersonal;
            @BindView(R.id.raw_hotel_selected_personal_name_textview_guest_number)
            TextView mTextViewPersonalNumber;

            /**
             * ButterKnife binds the row views declared above.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
