/*
 * Lets the user choose which saved passengers fly on an already chosen fare, optionally spend
 * reward coins and add extra services per passenger, and then passes a JSON booking request to the
 * card screen. Loading runs as a chain of completions: the coin balance request, then the fare
 * revalidation for a one-way or return trip, then the saved passenger list, and finally the
 * payable amount; a new flight session reruns the revalidation step. Three list adapters own the
 * adult, child and infant rows and each row's selected flag. Three icon adapters show how many of
 * each kind are picked, using boolean arrays sized from the booked counts, and every row bind or
 * tap refreshes them and re-checks whether the confirm button may be used. Results from the
 * add/edit passenger screen (request 1) and the extra services screen (request 2) are merged back
 * into the adapters in onActivityResult.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.BindView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoResponseAirRevalidateExtraServiceData;
import com.pelvovel.livapp.models.VoResponseAirRevalidateOneWay;
import com.pelvovel.livapp.models.VoResponseAirRevalidateReturn;
import io.apptik.widget.MultiSlider;
import java.util.ArrayList;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import androidx.recyclerview.widget.LinearLayoutManager;
import butterknife.ButterKnife;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.models.VoResponseAirRevalidateLocationDetail;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import org.json.JSONArray;
import org.json.JSONObject;
import androidx.annotation.Nullable;
import butterknife.OnClick;
import com.pelvovel.livapp.models.VoResponseFetchPassengerList;
import com.pelvovel.livapp.models.VoSessionResponse;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Map;
import com.pelvovel.livapp.application.CtsApplication;
import java.util.List;
import androidx.core.content.ContextCompat;
import com.pelvovel.livapp.models.VoResponseFetchCoins;
import android.annotation.SuppressLint;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;
import androidx.annotation.NonNull;
import com.pelvovel.livapp.activities.BaseActivity;


/**
 * This activity is used for selecting passengers for the flight booking process.
 * On confirmation it builds the flight request and opens {@link ActivityFlightAddCard}.
 *
 * @see MultiSlider
 * @see MultiSlider.OnThumbValueChangeListener
 * @see VoFlightDataForBooking
 * @see VoResponseFetchPassengerData
 * @see ActivityFlightAddNewPassenger
 * @see ActivityFlightAddCard
 */
public class ActivityFlightSelectPassengers extends FlightBaseActivity {

    private static final String CLASS_NAME = "ActivityFlightSelectPassengers";
    /**
     * Same value as the literal request code 1 that every add or edit passenger launch passes to
     * startActivityForResult and that onActivityResult tests for; the literal is used at each call
     * site rather than this constant.
     */
    final public static int ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION = 1;
    /**
     * Same value as the literal request code 2 used when opening the extra services screen;
     * onActivityResult reads that result's service list from the Constant.File extra and the
     * owning passenger from passenger_id.
     */
    final public static int ACTIVITY_REQUEST_FOR_ADDING_EXTRA_SERVICES = 2;
    /**
     * Service list from the most recent extra services result; it is replaced on each result and
     * only read inside onActivityResult while the ids and prices are joined and summed.
     */
    ArrayList<VoResponseAirRevalidateExtraServiceData> mArrayListSelectedServices;
    /**
     * One slot per booked traveller of each kind, sized in onCreate from the booking counts. The
     * Change*IconsSelection methods set the first n slots true for n selected passengers, and the
     * icon adapters draw a filled icon for each true slot. The children and infant arrays stay
     * null when their booked count is empty or "0", and the adult array stays null when the adult
     * count is empty.
     */
    boolean[] mBooleanArrayAdults, mBooleanArrayInfants, mBooleanArrayChildren;
    @BindView(R.id.activity_flight_select_passenger_recyclerview_adults)
    RecyclerView mRecyclerViewAdultsList;
    @BindView(R.id.activity_flight_select_passenger_recyclerview_children)
    RecyclerView mRecyclerViewChildrenList;
    @BindView(R.id.activity_flight_select_passenger_recyclerview_infants)
    RecyclerView mRecyclerViewInfantsList;
    @BindView(R.id.activity_flight_select_passenger_textview_flight_time_no_of_passengers)
    TextView mTextViewFlightTimeAndNoOfPassenger;
    @BindView(R.id.activity_flight_select_passenger_cardview_passenger_details_adults)
    CardView mCardViewAdultsMain;
    @BindView(R.id.activity_flight_select_passenger_cardview_passenger_details_children)
    CardView mCardViewChildrenMain;
    @BindView(R.id.activity_flight_select_passenger_cardview_passenger_details_infants)
    CardView mCardViewInfantsMain;
    @BindView(R.id.activity_flight_select_passenger_recyclerview_selected_children)
    RecyclerView mRecyclerViewSelectedChildren;
    @BindView(R.id.activity_flight_select_passenger_recyclerview_selected_adults)
    RecyclerView mRecyclerViewSelectedAdults;
    @BindView(R.id.activity_flight_select_passenger_recyclerview_selected_infants)
    RecyclerView mRecyclerViewSelectedInfants;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_payable_amount_title)
    TextView mTextViewPayableAmountTitle;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_payable_amount_tax)
    TextView mTextViewPaybleAmount;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_class)
    TextView mTextViewSelectedSelectedFlightClass;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_price)
    TextView mTextViewSelectedFlightPrice;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_tax)
    TextView mTextViewSelectedFlightTax;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_airlines_name)
    TextView mTextViewSelectedAirlinesName;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_arrival_airlines_name)
    TextView mTextViewSelectedArrivalAirlinesName;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_extra_service_price)
    TextView mTextViewSelectedExtraServicePrice;
    @BindView(R.id.activity_flight_select_passenger_textview_add_new_children)
    TextView mTextViewAddNewChildren;
    @BindView(R.id.activity_flight_select_passenger_textview_add_new_infants)
    TextView mTextViewAddNewInfants;
    @BindView(R.id.activity_flight_select_passenger_textview_add_new_adult)
    TextView mTextViewAddNewAdult;
    @BindView(R.id.activity_flight_select_passengers_textview_confirm_and_pay)
    TextView mTextViewConfirmAndPay;
    @BindView(R.id.activity_flight_select_passenger_relative_main_layout)
    RelativeLayout mRelativeLayoutMain;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_time)
    TextView mTextViewSelectedFlightTime;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_airport_codes)
    TextView mTextViewFlightAirportCodes;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_city_names)
    TextView mTextViewFlightCityNames;
    @BindView(R.id.activity_flight_select_passengers_textview_back_to_list)
    TextView mTextViewErrorBackToList;
    @BindView(R.id.activity_flight_select_passenger_relative_selected_airlines_name)
    RelativeLayout mRelativeAirlinesName;
    @BindView(R.id.activity_flight_select_passenger_relative_selected_arrival_airlines_name)
    RelativeLayout mRelativeArrivalAirlinesName;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_arrival_flight_time)
    TextView mTextViewSelectedArrivalFlightTime;
    @BindView(R.id.activity_flight_select_passenger_textview_extra_service_info)
    TextView mTextViewExtraServiceInfo;
    @BindView(R.id.activity_flight_select_passenger_relative_extra_service_price_main)
    RelativeLayout mRelativeLayoutExtraServices;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_total_price)
    TextView mTextViewSelectedFlightTotalPrice;
    @BindView(R.id.activity_flight_select_passengers_relative_error_message)
    RelativeLayout mRelativeLayoutErrorMessage;
    @BindView(R.id.activity_flight_select_passengers_relative_hotel_coins_values_main)
    RelativeLayout mRelativeLayoutCoinsValuesMain;
    @BindView(R.id.activity_flight_select_passengers_relative_used_coins_main)
    RelativeLayout mRelativeLayoutUsedFlightCoinsMain;
    /**
     * Only thumb 0 is read. Its integer value counts half coins, so a thumb value of 7 stands for
     * 3.5 coins, and the slider max is always set to twice the number of coins allowed.
     */
    @BindView(R.id.activity_flight_select_passengers_hotel_coins_seek_bar)
    MultiSlider mMultiSliderCoins;
    /**
     * Holds the chosen number of coins as text. calculateAndUpdatePrices parses it back into a
     * number, and the confirm handler forwards it unchanged as the usedCoins extra.
     */
    @BindView(R.id.activity_flight_select_passengers_textview_coins_min_value)
    TextView mTextViewMinCoinValue;
    @BindView(R.id.activity_flight_select_passengers_textview_coins_max_value)
    TextView mTextViewMaxCoinValue;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_coin_title)
    TextView mTextViewCoinsTitle;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_coin)
    TextView mTextViewCoins;
    @BindView(R.id.activity_flight_relative_coins)
    RelativeLayout mRelativeCoins;
    @BindView(R.id.activity_flight_select_passenger_linear_coins)
    LinearLayout mLinearApplyCoins;
    /**
     * Set from the revalidation response's ispassport field. It decides whether passport keys go
     * into the request JSON, whether selecting a child or infant needs a passport number, and
     * which fields an adult needs before it can be selected; it is also passed to the add
     * passenger screen.
     */
    boolean isPassportRequired = false;
    /**
     * Money value of the chosen coins, point value × coins, written by calculateAndUpdatePrices
     * and sent to the card screen as the usedCoinsAmount extra. It is not capped at the total
     * price, and it keeps its last value when the coin label is empty.
     */
    double mUsedCoinsAmount;
    /**
     * Total price plus selected extras minus the coin value. It can be negative; the payable label
     * then shows 0 while the signed figure is what the confirm handler sends as
     * mFloatRemainingPrice.
     */
    float mFloatRemainingPrice;
    /**
     * Most coins the total can absorb, rounded up to the next half coin. It is computed during
     * revalidation from the fare price and recomputed by UpdateExtrasPriceAndTotalPrice from fare
     * price plus selected extras.
     */
    double mCoinsCanBeUse;
    /**
     * Starts false, so every change of the first thumb recalculates the coin value and the payable
     * amount.
     */
    boolean isCoinsUpdatedBySelf = false;
    /**
     * mCurrency defaults to USD and prefixes every price label. mAvailablePointValue is the user's
     * coin balance as text that may contain thousands commas, and mPointValue is the money value
     * of one coin as text. Both point fields stay null until the coin request succeeds with a
     * non-empty point value, and all coin arithmetic is skipped while mPointValue is null.
     */
    String mCurrency, mAvailablePointValue, mPointValue;


    /**
     * List adapters are created lazily, either when the saved passenger list arrives or when the
     * first passenger of that kind comes back from the add screen, so null means no rows of that
     * kind exist yet. Icon adapters are created in onCreate from the booked counts.
     */
    AdultsListAdapter mAdultsListAdapter;
    AdultsIconsAdapter mAdultsIconsAdapter;
    ChildrenListAdapter mChildrenListAdapter;
    ChildrenIconsAdapter mChildrenIconsAdapter;
    InfantsListAdapter mInfantsListAdapter;
    InfantsIconsAdapter mInfantsIconsAdapter;

    /**
     * Search and booking details passed in as the flight_booking_data extra. isFlightType() true
     * selects the one-way path everywhere in this class, and the booking's total price is
     * overwritten with the revalidated price.
     */
    VoFlightDataForBooking mVoFlightDataForBooking;
    /**
     * Latest revalidation response for whichever trip type is active; for a given booking only the
     * matching one of these two is filled. Row binders null-check it before reading extra
     * services, while the price and confirm code read it directly.
     */
    VoResponseAirRevalidateOneWay mVoResponseAirRevalidateOneWay;
    VoResponseAirRevalidateReturn mVoResponseAirRevalidateReturn;

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState If the activity is being re-initialized then this Bundle contains the data it most recently supplied or null
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Startup order: bind views, resolve the currency, read the booking, fill the header,
        // start the coin request (which chains into revalidation and the passenger list), then
        // wire the slider and the throttled click streams. Without an Internet connection at this
        // point the chain does not start, so no fare details or passenger rows load from here.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_select_passengers);
        ButterKnife.bind(this);

        mCurrency = mUtility.getAppPrefString("pref_currency");
        // A missing or empty preference falls back to USD, which is then used for every price
        // label and as the currency parameter of the coin and revalidation requests.
        if (mCurrency == null || mCurrency.equalsIgnoreCase(""))
            mCurrency = "USD";

        // Without extras the booking stays null, and every booking-dependent step below is
        // skipped, including the header texts and the icon rows.
        if (getIntent().getExtras() != null) {
            mVoFlightDataForBooking = (VoFlightDataForBooking) getIntent().getSerializableExtra("flight_booking_data");
        }

        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_flight_select_passenger));
        // The coins line starts at 0.00 in the chosen currency until calculateAndUpdatePrices
        // writes the value of the selected coins.
        mTextViewCoins.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, "0.00"));
        String text = getResources().getString(R.string.text_select_passenger_flight_have_extra_services);
        // The last character of the info text is covered by the package icon through an ImageSpan
        // aligned to the text baseline, so the string resource needs at least one trailing
        // character to carry the icon.
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        ssb.setSpan(new ImageSpan(this, R.drawable.ic_select_passenger_info_package, ImageSpan.ALIGN_BASELINE), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTextViewExtraServiceInfo.setText(ssb, TextView.BufferType.SPANNABLE);
        // First link of the load chain; its completion starts the revalidation that matches the
        // trip type.
        if (mUtility.haveInternet())
            fetchAvailableCoinsAndValue();

        // Only the first thumb drives the coin selection. Its value counts half coins and is shown
        // with a US locale so the decimal separator is always a dot, e.g. a thumb value of 7
        // becomes "3.5", after which the coin value and payable amount are recalculated.
        mMultiSliderCoins.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if (thumbIndex == 0) {
                    mTextViewMinCoinValue.setText(String.format(Locale.US, "%.1f", value / 2.0f));
                    if (!isCoinsUpdatedBySelf)
                        calculateAndUpdatePrices("2");
                }
            }
        });

        if (mVoFlightDataForBooking != null) {

            // Route codes and city names are written only when both ends are non-empty; otherwise
            // the views keep their layout text.
            if (mVoFlightDataForBooking.getDepartureCityCode() != null && !mVoFlightDataForBooking.getDepartureCityCode().equalsIgnoreCase("") &&
                    mVoFlightDataForBooking.getArrivialCityCode() != null && !mVoFlightDataForBooking.getArrivialCityCode().equalsIgnoreCase("")) {
                mTextViewFlightAirportCodes.setText(getResources().getString(R.string.text_select_passenger_flight_airport_codes, mVoFlightDataForBooking.getDepartureCityCode(), mVoFlightDataForBooking.getArrivialCityCode()));
            }
            if (mVoFlightDataForBooking.getDepartureCityName() != null && !mVoFlightDataForBooking.getDepartureCityName().equalsIgnoreCase("") &&
                    mVoFlightDataForBooking.getArrivialCityName() != null && !mVoFlightDataForBooking.getArrivialCityName().equalsIgnoreCase("")) {
                mTextViewFlightCityNames.setText(getResources().getString(R.string.text_select_passenger_flight_airport_cities, mVoFlightDataForBooking.getDepartureCityName(), mVoFlightDataForBooking.getArrivialCityName()));
            }
            // The header needs both a departure date and a traveller count. One-way trips show
            // only the departure date, return trips add the arrival date, and a count of exactly
            // "1" picks the singular string instead of the plural one.
            if (mVoFlightDataForBooking.getDepartureDate() != null && !mVoFlightDataForBooking.getDepartureDate().equalsIgnoreCase("") &&
                    mVoFlightDataForBooking.getTotalTravellers() != null && !mVoFlightDataForBooking.getTotalTravellers().equalsIgnoreCase("")) {
                if (mVoFlightDataForBooking.isFlightType()) {
                    if (mVoFlightDataForBooking.getTotalTravellers().equalsIgnoreCase("1")) {
                        mTextViewFlightTimeAndNoOfPassenger.setText(getResources().getString(R.string.text_select_passenger_flight_time_no_of_passenger1, mVoFlightDataForBooking.getDepartureDate(), mVoFlightDataForBooking.getTotalTravellers()));
                    } else {
                        mTextViewFlightTimeAndNoOfPassenger.setText(getResources().getString(R.string.text_select_passenger_flight_time_no_of_passengers1, mVoFlightDataForBooking.getDepartureDate(), mVoFlightDataForBooking.getTotalTravellers()));

                    }
                } else {
                    if (mVoFlightDataForBooking.getTotalTravellers().equalsIgnoreCase("1")) {
                        mTextViewFlightTimeAndNoOfPassenger.setText(getResources().getString(R.string.text_select_passenger_flight_time_no_of_passenger, mVoFlightDataForBooking.getDepartureDate(), mVoFlightDataForBooking.getArrivalDate(), mVoFlightDataForBooking.getTotalTravellers()));
                    } else {
                        mTextViewFlightTimeAndNoOfPassenger.setText(getResources().getString(R.string.text_select_passenger_flight_time_no_of_passengers, mVoFlightDataForBooking.getDepartureDate(), mVoFlightDataForBooking.getArrivalDate(), mVoFlightDataForBooking.getTotalTravellers()));
                    }
                }
            }

            // Sizes the adult icon row from the booked adult count, e.g. "2" gives two icons;
            // Integer.parseInt throws on a non-numeric count. The adults card has no hide branch,
            // unlike the children and infant cards.
            if (mVoFlightDataForBooking.getTotalAdults() != null && !mVoFlightDataForBooking.getTotalAdults().equalsIgnoreCase("")) {
                mBooleanArrayAdults = new boolean[Integer.parseInt(mVoFlightDataForBooking.getTotalAdults())];
                mAdultsIconsAdapter = new AdultsIconsAdapter();
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerViewSelectedAdults.setLayoutManager(layoutManager);
                mRecyclerViewSelectedAdults.setAdapter(mAdultsIconsAdapter);
            }
            // A missing, empty or "0" child count hides the children card and leaves
            // mBooleanArrayChildren and the child icon adapter null.
            if (mVoFlightDataForBooking.getTotalChildren() != null && !mVoFlightDataForBooking.getTotalChildren().equalsIgnoreCase("") && !mVoFlightDataForBooking.getTotalChildren().equalsIgnoreCase("0")) {
                mCardViewChildrenMain.setVisibility(View.VISIBLE);
                mBooleanArrayChildren = new boolean[Integer.parseInt(mVoFlightDataForBooking.getTotalChildren())];
                mChildrenIconsAdapter = new ChildrenIconsAdapter();
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerViewSelectedChildren.setLayoutManager(layoutManager);
                mRecyclerViewSelectedChildren.setAdapter(mChildrenIconsAdapter);
            } else {
                mCardViewChildrenMain.setVisibility(View.GONE);
            }
            // Infants follow the same rule as children: a count of "0" or none hides the card and
            // creates no array or icon adapter.
            if (mVoFlightDataForBooking.getTotalInfant() != null && !mVoFlightDataForBooking.getTotalInfant().equalsIgnoreCase("") && !mVoFlightDataForBooking.getTotalInfant().equalsIgnoreCase("0")) {
                mCardViewInfantsMain.setVisibility(View.VISIBLE);
                mBooleanArrayInfants = new boolean[Integer.parseInt(mVoFlightDataForBooking.getTotalInfant())];
                mInfantsIconsAdapter = new InfantsIconsAdapter();
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerViewSelectedInfants.setLayoutManager(layoutManager);
                mRecyclerViewSelectedInfants.setAdapter(mInfantsIconsAdapter);
            } else {
                mCardViewInfantsMain.setVisibility(View.GONE);
            }

        }

        // Each click stream keeps only the first tap within any one-second window, so a quick
        // double tap does not open two screens or build two requests.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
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

        // Opens the add passenger screen for a new adult. addingPassenger "1" comes back in the
        // result so onActivityResult routes the passenger to the adult list; the child and infant
        // buttons below send "2" and "3".
        RxView.clicks(mTextViewAddNewAdult)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                        intent.putExtra("isPassportRequired", isPassportRequired);
                        // isAlreadyAvailable false tells onActivityResult to append a new row
                        // rather than search for an existing passenger_id.
                        intent.putExtra("isAlreadyAvailable", false);
                        intent.putExtra("isFromBooking", true);
                        intent.putExtra("addingPassenger", "1");
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        RxView.clicks(mTextViewAddNewChildren)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                        intent.putExtra("isPassportRequired", isPassportRequired);
                        intent.putExtra("isAlreadyAvailable", false);
                        intent.putExtra("isFromBooking", true);
                        intent.putExtra("addingPassenger", "2");
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        RxView.clicks(mTextViewAddNewInfants)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                        intent.putExtra("isPassportRequired", isPassportRequired);
                        intent.putExtra("isAlreadyAvailable", false);
                        intent.putExtra("isFromBooking", true);
                        intent.putExtra("addingPassenger", "3");
                        startActivityForResult(intent, 1);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // Builds the booking request from the currently selected passengers of each kind and opens
        // the card screen. Any exception while building is caught and only printed, so the user
        // then stays on this screen.
        RxView.clicks(mTextViewConfirmAndPay)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        try {
                            // Empty lists are used when a kind has no adapter, so the size checks
                            // below skip that kind and only its booked count is sent.
                            ArrayList<VoResponseFetchPassengerData> mVoReponseArrayAdults = new ArrayList<>();
                            ArrayList<VoResponseFetchPassengerData> mVoReponseArrayChildren = new ArrayList<>();
                            ArrayList<VoResponseFetchPassengerData> mVoReponseArrayInfants = new ArrayList<>();

                            if (mAdultsListAdapter != null) {
                                mVoReponseArrayAdults = mAdultsListAdapter.fetchSelectedPassengers();
                            }
                            if (mChildrenListAdapter != null)
                                mVoReponseArrayChildren = mChildrenListAdapter.fetchSelectedPassengers();
                            if (mInfantsListAdapter != null)
                                mVoReponseArrayInfants = mInfantsListAdapter.fetchSelectedPassengers();

                            JSONObject mJsonObjectFlightRequest = new JSONObject();

                            // Booked counts are sent as strings from the booking. The confirm
                            // button is only enabled when the selected total equals the booked
                            // total, so these normally match the array lengths below.
                            mJsonObjectFlightRequest.put("adult", mVoFlightDataForBooking.getTotalAdults());
                            if (mVoReponseArrayAdults.size() > 0) {
                                JSONArray mJsonArrayAdultTitle = new JSONArray();
                                JSONArray mJsonArrayFirstName = new JSONArray();
                                JSONArray mJsonArrayLastName = new JSONArray();
                                JSONArray mJsonArrayBirthDate = new JSONArray();
                                JSONArray mJsonArrayGender = new JSONArray();
                                JSONArray mJsonArrayNationality = new JSONArray();
                                JSONArray mJsonArrayPassportCountry = new JSONArray();
                                JSONArray mJsonArrayPassportNumber = new JSONArray();
                                JSONArray mJsonArrayPassportExpiry = new JSONArray();
                                JSONArray mJsonArrayFrequentFlyerNo = new JSONArray();
                                JSONArray mJsonArrayKtnNumber = new JSONArray();
                                // adultService keys are numbered by the adults that have extras,
                                // not by list position: if the first and third selected adults
                                // have extras, the keys are adultService1 and adultService2.
                                int serviceCounter = 0;

                                // Each field goes into its own parallel array, so index i of
                                // title, fname, lname, bdate and the rest all describe the same
                                // selected adult, in row order.
                                for (int i = 0; i < mVoReponseArrayAdults.size(); i++) {
                                    mJsonArrayAdultTitle.put(mVoReponseArrayAdults.get(i).getTitle());
                                    mJsonArrayFirstName.put(mVoReponseArrayAdults.get(i).getFirst_name());
                                    mJsonArrayLastName.put(mVoReponseArrayAdults.get(i).getLast_name());
                                    mJsonArrayBirthDate.put(mVoReponseArrayAdults.get(i).getBirth_date());
                                    // Gender is normalised to M when it reads Male or M in any
                                    // letter case; every other value becomes F.
                                    if (mVoReponseArrayAdults.get(i).getGender().equalsIgnoreCase("Male") || mVoReponseArrayAdults.get(i).getGender().equalsIgnoreCase("M"))
                                        mJsonArrayGender.put("M");
                                    else
                                        mJsonArrayGender.put("F");

                                    mJsonArrayNationality.put(mVoReponseArrayAdults.get(i).getNationality());

                                    mJsonArrayFrequentFlyerNo.put(mVoReponseArrayAdults.get(i).getFrequentno());
                                    mJsonArrayKtnNumber.put(mVoReponseArrayAdults.get(i).getKtnno());

                                    mJsonArrayPassportCountry.put(mVoReponseArrayAdults.get(i).getPcountry());
                                    mJsonArrayPassportNumber.put(mVoReponseArrayAdults.get(i).getPassport_no());
                                    mJsonArrayPassportExpiry.put(mVoReponseArrayAdults.get(i).getPassport_expiry());

                                    // Stored service ids are comma-joined, so "12,15" becomes the
                                    // array ["12","15"] and "12" becomes ["12"]. A passenger
                                    // flagged with extras but with no ids still gets an empty
                                    // array under the next numbered key.
                                    if(mVoReponseArrayAdults.get(i).isExtraServicesAdded()){
                                        JSONArray serviceArray = new JSONArray();
                                        if(mVoReponseArrayAdults.get(i).getNo_of_selected_services() != null && !mVoReponseArrayAdults.get(i).getNo_of_selected_services().equalsIgnoreCase("")){
                                            if(mVoReponseArrayAdults.get(i).getNo_of_selected_services().contains(",")){
                                                String[] extraServices = mVoReponseArrayAdults.get(i).getNo_of_selected_services().split(",");
                                                for(String s : extraServices)
                                                    serviceArray.put(s);
                                            } else {
                                                serviceArray.put(mVoReponseArrayAdults.get(i).getNo_of_selected_services());
                                            }
                                        }
                                        serviceCounter++;
                                        mJsonObjectFlightRequest.put("adultService"+String.valueOf(serviceCounter),serviceArray);
                                    }
                                }
                                mJsonObjectFlightRequest.put("title", mJsonArrayAdultTitle);
                                mJsonObjectFlightRequest.put("fname", mJsonArrayFirstName);
                                mJsonObjectFlightRequest.put("lname", mJsonArrayLastName);
                                mJsonObjectFlightRequest.put("bdate", mJsonArrayBirthDate);
                                mJsonObjectFlightRequest.put("gender", mJsonArrayGender);
                                mJsonObjectFlightRequest.put("nationality", mJsonArrayNationality);
                                mJsonObjectFlightRequest.put("frequentno", mJsonArrayFrequentFlyerNo);
                                mJsonObjectFlightRequest.put("ktnno", mJsonArrayKtnNumber);
                                // Passport arrays are always filled, but they are attached only
                                // when the revalidated fare requires a passport.
                                if (isPassportRequired) {
                                    mJsonObjectFlightRequest.put("pcountry", mJsonArrayPassportCountry);
                                    mJsonObjectFlightRequest.put("passportno", mJsonArrayPassportNumber);
                                    mJsonObjectFlightRequest.put("pexpire", mJsonArrayPassportExpiry);
                                }

                                // Contact details come from the first selected adult only, which
                                // is the logged-in user row when it is selected; countrycode and
                                // areacode both carry that adult's nationality value.
                                mJsonObjectFlightRequest.put("phonenumber", mVoReponseArrayAdults.get(0).getContact_no());
                                mJsonObjectFlightRequest.put("email", mVoReponseArrayAdults.get(0).getEmail());
                                mJsonObjectFlightRequest.put("postcode", mVoReponseArrayAdults.get(0).getPostcode());
                                mJsonObjectFlightRequest.put("countrycode", mVoReponseArrayAdults.get(0).getNationality());
                                mJsonObjectFlightRequest.put("areacode", mVoReponseArrayAdults.get(0).getNationality());

                            }
                            // Children mirror the adult block with child-prefixed keys, but carry
                            // no frequentno, ktnno or contact fields.
                            mJsonObjectFlightRequest.put("child", mVoFlightDataForBooking.getTotalChildren());
                            if (mVoReponseArrayChildren.size() > 0) {
                                JSONArray mJsonArrayChildTitle = new JSONArray();
                                JSONArray mJsonArrayFirstName = new JSONArray();
                                JSONArray mJsonArrayLastName = new JSONArray();
                                JSONArray mJsonArrayBirthDate = new JSONArray();
                                JSONArray mJsonArrayGender = new JSONArray();
                                JSONArray mJsonArrayNationality = new JSONArray();
                                JSONArray mJsonArrayPassportCountry = new JSONArray();
                                JSONArray mJsonArrayPassportNumber = new JSONArray();
                                JSONArray mJsonArrayPassportExpiry = new JSONArray();
                                // The service counter restarts for each kind, so childService1 can
                                // exist alongside adultService1.
                                int serviceCounter = 0;
                                for (int i = 0; i < mVoReponseArrayChildren.size(); i++) {
                                    mJsonArrayChildTitle.put(mVoReponseArrayChildren.get(i).getTitle());
                                    mJsonArrayFirstName.put(mVoReponseArrayChildren.get(i).getFirst_name());
                                    mJsonArrayLastName.put(mVoReponseArrayChildren.get(i).getLast_name());
                                    mJsonArrayBirthDate.put(mVoReponseArrayChildren.get(i).getBirth_date());
                                    if (mVoReponseArrayChildren.get(i).getGender().equalsIgnoreCase("Male") || mVoReponseArrayChildren.get(i).getGender().equalsIgnoreCase("M"))
                                        mJsonArrayGender.put("M");
                                    else
                                        mJsonArrayGender.put("F");
                                    mJsonArrayNationality.put(mVoReponseArrayChildren.get(i).getNationality());

                                    mJsonArrayPassportCountry.put(mVoReponseArrayChildren.get(i).getPcountry());
                                    mJsonArrayPassportNumber.put(mVoReponseArrayChildren.get(i).getPassport_no());
                                    mJsonArrayPassportExpiry.put(mVoReponseArrayChildren.get(i).getPassport_expiry());

                                    if(mVoReponseArrayChildren.get(i).isExtraServicesAdded()){
                                        JSONArray serviceArray = new JSONArray();
                                        if(mVoReponseArrayChildren.get(i).getNo_of_selected_services() != null && !mVoReponseArrayChildren.get(i).getNo_of_selected_services().equalsIgnoreCase("")){
                                            if(mVoReponseArrayChildren.get(i).getNo_of_selected_services().contains(",")){
                                                String[] extraServices = mVoReponseArrayChildren.get(i).getNo_of_selected_services().split(",");
                                                for(String s : extraServices)
                                                    serviceArray.put(s);
                                            } else {
                                                serviceArray.put(mVoReponseArrayChildren.get(i).getNo_of_selected_services());
                                            }
                                        }
                                        serviceCounter++;
                                        mJsonObjectFlightRequest.put("childService"+String.valueOf(serviceCounter),serviceArray);
                                    }
                                }
                                mJsonObjectFlightRequest.put("childtitle", mJsonArrayChildTitle);
                                mJsonObjectFlightRequest.put("childfname", mJsonArrayFirstName);
                                mJsonObjectFlightRequest.put("childlname", mJsonArrayLastName);
                                mJsonObjectFlightRequest.put("childbdate", mJsonArrayBirthDate);
                                mJsonObjectFlightRequest.put("childgender", mJsonArrayGender);
                                mJsonObjectFlightRequest.put("childnationality", mJsonArrayNationality);

                                if (isPassportRequired) {
                                    mJsonObjectFlightRequest.put("childpcountry", mJsonArrayPassportCountry);
                                    mJsonObjectFlightRequest.put("childpassportno", mJsonArrayPassportNumber);
                                    mJsonObjectFlightRequest.put("childpexpire", mJsonArrayPassportExpiry);
                                }
                            }
                            // Infants follow the same layout with infant-prefixed keys and their
                            // own infantService numbering.
                            mJsonObjectFlightRequest.put("infant", mVoFlightDataForBooking.getTotalInfant());
                            if (mVoReponseArrayInfants.size() > 0) {
                                JSONArray mJsonArrayInfantTitle = new JSONArray();
                                JSONArray mJsonArrayFirstName = new JSONArray();
                                JSONArray mJsonArrayLastName = new JSONArray();
                                JSONArray mJsonArrayBirthDate = new JSONArray();
                                JSONArray mJsonArrayGender = new JSONArray();
                                JSONArray mJsonArrayNationality = new JSONArray();
                                JSONArray mJsonArrayPassportCountry = new JSONArray();
                                JSONArray mJsonArrayPassportNumber = new JSONArray();
                                JSONArray mJsonArrayPassportExpiry = new JSONArray();
                                int serviceCounter = 0;

                                for (int i = 0; i < mVoReponseArrayInfants.size(); i++) {
                                    mJsonArrayInfantTitle.put(mVoReponseArrayInfants.get(i).getTitle());
                                    mJsonArrayFirstName.put(mVoReponseArrayInfants.get(i).getFirst_name());
                                    mJsonArrayLastName.put(mVoReponseArrayInfants.get(i).getLast_name());
                                    mJsonArrayBirthDate.put(mVoReponseArrayInfants.get(i).getBirth_date());
                                    if (mVoReponseArrayInfants.get(i).getGender().equalsIgnoreCase("Male") || mVoReponseArrayInfants.get(i).getGender().equalsIgnoreCase("M"))
                                        mJsonArrayGender.put("M");
                                    else
                                        mJsonArrayGender.put("F");
                                    mJsonArrayNationality.put(mVoReponseArrayInfants.get(i).getNationality());

                                    mJsonArrayPassportCountry.put(mVoReponseArrayInfants.get(i).getPcountry());
                                    mJsonArrayPassportNumber.put(mVoReponseArrayInfants.get(i).getPassport_no());
                                    mJsonArrayPassportExpiry.put(mVoReponseArrayInfants.get(i).getPassport_expiry());

                                    if(mVoReponseArrayInfants.get(i).isExtraServicesAdded()){
                                        JSONArray serviceArray = new JSONArray();
                                        if(mVoReponseArrayInfants.get(i).getNo_of_selected_services() != null && !mVoReponseArrayInfants.get(i).getNo_of_selected_services().equalsIgnoreCase("")){
                                            if(mVoReponseArrayInfants.get(i).getNo_of_selected_services().contains(",")){
                                                String[] extraServices = mVoReponseArrayInfants.get(i).getNo_of_selected_services().split(",");
                                                for(String s : extraServices)
                                                    serviceArray.put(s);
                                            } else {
                                                serviceArray.put(mVoReponseArrayInfants.get(i).getNo_of_selected_services());
                                            }
                                        }
                                        serviceCounter++;
                                        mJsonObjectFlightRequest.put("infantService"+String.valueOf(serviceCounter),serviceArray);
                                    }
                                }
                                mJsonObjectFlightRequest.put("infanttitle", mJsonArrayInfantTitle);
                                mJsonObjectFlightRequest.put("infantfname", mJsonArrayFirstName);
                                mJsonObjectFlightRequest.put("infantlname", mJsonArrayLastName);
                                mJsonObjectFlightRequest.put("infantbdate", mJsonArrayBirthDate);
                                mJsonObjectFlightRequest.put("infantgender", mJsonArrayGender);
                                mJsonObjectFlightRequest.put("infantnationality", mJsonArrayNationality);
                                if (isPassportRequired) {
                                    mJsonObjectFlightRequest.put("infantpcountry", mJsonArrayPassportCountry);
                                    mJsonObjectFlightRequest.put("infantpassportno", mJsonArrayPassportNumber);
                                    mJsonObjectFlightRequest.put("infantpexpire", mJsonArrayPassportExpiry);
                                }
                            }
                            // The airline sent is that of the first leg: for one-way the first
                            // entry of the leg list, for a return trip the first leg of the first
                            // group in the two-level leg array.
                            if (mVoFlightDataForBooking.isFlightType())
                                mJsonObjectFlightRequest.put("airline_name", mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getFlightAirline());
                            else
                                mJsonObjectFlightRequest.put("airline_name", ((VoResponseAirRevalidateLocationDetail) Arrays.asList(mVoResponseAirRevalidateReturn.getData()
                                        .getLocationDetail()[0]).get(0)).getFlightAirline());
                            // Cabin class and the route codes come from the booking object, not
                            // from the revalidation response.
                            mJsonObjectFlightRequest.put("cabin", mVoFlightDataForBooking.getCabinClass());
                            mJsonObjectFlightRequest.put("from", mVoFlightDataForBooking.getDepartureCityCode());
                            mJsonObjectFlightRequest.put("to", mVoFlightDataForBooking.getArrivialCityCode());
                            JSONArray jsonArray1 = new JSONArray();
                            JSONArray jsonArray2 = new JSONArray();
                            if (mVoFlightDataForBooking.isFlightType()) {
                                try {
                                    Date fromDepartureDate = mSimpleDateFormatFetch.parse(mVoFlightDataForBooking.getInboundDepartureDate());
                                    Date fromArrivalDate = mSimpleDateFormatFetch.parse(mVoFlightDataForBooking.getInboundArrivalDate());
                                    jsonArray1.put(mSimpleDateFormatSend.format(fromDepartureDate));
                                    jsonArray2.put(mSimpleDateFormatSend.format(fromArrivalDate));

                                    mSimpleDateFormatSend.format(fromDepartureDate);
                                    mSimpleDateFormatSend.format(fromArrivalDate);

                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                try {
                                    Date fromDepartureDate = mSimpleDateFormatFetch.parse(mVoFlightDataForBooking.getInboundDepartureDate());
                                    Date fromArrivalDate = mSimpleDateFormatFetch.parse(mVoFlightDataForBooking.getInboundArrivalDate());
                                    Date toDepartureDate = mSimpleDateFormatFetch.parse(mVoFlightDataForBooking.getOutboundDepartureDate());
                                    Date toArrivalDate = mSimpleDateFormatFetch.parse(mVoFlightDataForBooking.getOutboundArrivalDate());
                                    jsonArray1.put(mSimpleDateFormatSend.format(fromDepartureDate));
                                    jsonArray1.put(mSimpleDateFormatSend.format(fromArrivalDate));
                                    jsonArray2.put(mSimpleDateFormatSend.format(toDepartureDate));
                                    jsonArray2.put(mSimpleDateFormatSend.format(toArrivalDate));

                                    mSimpleDateFormatSend.format(fromDepartureDate);
                                    mSimpleDateFormatSend.format(toArrivalDate);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // date_from and date_to carry the full dates stored in the booking
                            // object.
                            mJsonObjectFlightRequest.put("date_from", mVoFlightDataForBooking.getDepartureDateFull());
                            mJsonObjectFlightRequest.put("date_to", mVoFlightDataForBooking.getArrivalDateFull());

                            // Opens the card screen after a 500 ms delay on the main thread. The
                            // request JSON travels as a string under Constant.File along with the
                            // booking, the extras total, the coin label, the coin money value and
                            // the remaining price, all read when the delayed task runs.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddCard.class);
                                    intent.putExtra("flight_booking_data", mVoFlightDataForBooking);
                                    intent.putExtra(Constant.File, mJsonObjectFlightRequest.toString());
                                    intent.putExtra("mFloatTotalExtrasPrice", FetchTotalSelectedExtrasPrice());
                                    intent.putExtra("usedCoins", mTextViewMinCoinValue.getText().toString());
                                    intent.putExtra("usedCoinsAmount", String.valueOf(mUsedCoinsAmount));
                                    intent.putExtra("mFloatRemainingPrice", String.valueOf(mFloatRemainingPrice));
                                    startActivity(intent);
                                }
                            }, 500L);
                        } catch (Exception e) {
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
        // Shown on the error panel: leaves this screen and then calls
        // CustomModel.getInstance().changeState(true).
        RxView.clicks(mTextViewErrorBackToList)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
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
    }

    /**
     * Bound by ButterKnife to the add passenger button; it opens the card screen without the
     * booking or request extras that the confirm path passes.
     */
    @OnClick(R.id.activity_flight_select_passenger_btn_add_new_passenger)
    public void GoToAddNewPassenger()
    {
        Intent intent = new Intent(ActivityFlightSelectPassengers.this,ActivityFlightAddCard.class);
        startActivity(intent);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        // Routes results from the two child screens. Request 1 carries one passenger under
        // Constant.File with addingPassenger (1 adult, 2 child, 3 infant) and isAlreadyAvailable;
        // request 2 carries the chosen services and passenger_id. Results without is_success true
        // are ignored.
        super.onActivityResult(requestCode, resultCode, data);

        // 1: a passenger was added or edited
        if(requestCode == 1)
        {
            if(data!=null)
            {
                if(data.getBooleanExtra("is_success",false))
                {
                    // A missing or empty addingPassenger drops the result, since it is the only
                    // thing that decides which list receives the passenger.
                    if(data.getStringExtra("addingPassenger") != null && !data.getStringExtra("addingPassenger").equalsIgnoreCase(""))
                    {
                        VoResponseFetchPassengerData voResponseFetchPassengerData = (VoResponseFetchPassengerData) data.getSerializableExtra(Constant.File);

                        if (data.getStringExtra("addingPassenger").equalsIgnoreCase("1"))
                        {
                            // An adult result with no adapter yet creates the adapter, as the
                            // children and infants branches do.
                            if (mAdultsListAdapter != null)
                            {
                                // An edit updates the existing row matched by passenger_id and
                                // marks it selected; the adapter refreshes itself, and each
                                // rebound row then refreshes the icons and the confirm button.
                                if(data.getBooleanExtra("isAlreadyAvailable", false))
                                {
                                    mAdultsListAdapter.searchAndEditInformation(voResponseFetchPassengerData);
                                }
                                else
                                {
                                    // A new adult is preselected only while the adult quota has
                                    // room: with 2 booked and 2 already selected it is added
                                    // unselected. notifyDataSetChanged then rebinds every row, and
                                    // each bind refreshes the icons and the confirm button.
                                    if(Integer.parseInt(mVoFlightDataForBooking.getTotalAdults()) == mAdultsListAdapter.fetchNumberOfSelectedAdults())
                                    {
                                        voResponseFetchPassengerData.setSelected(false);
                                    }
                                    else
                                    {
                                        voResponseFetchPassengerData.setSelected(true);
                                    }
                                    mAdultsListAdapter.addPassengerData(voResponseFetchPassengerData);
                                    mAdultsListAdapter.notifyDataSetChanged();

                                }
                            }
                            else
                            {
                                // The first adult added before the adult list exists creates the
                                // adapter with that adult selected.
                                voResponseFetchPassengerData.setSelected(true);

                                // An adapter created here starts from this single passenger,
                                // without the logged-in user row that setPassengerList prepends.
                                mAdultsListAdapter = new AdultsListAdapter();

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityFlightSelectPassengers.this, LinearLayoutManager.VERTICAL,false);
                                mAdultsListAdapter.addPassengerData(voResponseFetchPassengerData);
                                mRecyclerViewAdultsList.setLayoutManager(linearLayoutManager);
                                mRecyclerViewAdultsList.setAdapter(mAdultsListAdapter);

                                // Refreshes the adult icons and the confirm button at once rather
                                // than waiting for the first row bind.
                                ChangeAdultsIconsSelection();
                            }
                        }
                        else if(data.getStringExtra("addingPassenger").equalsIgnoreCase("2"))
                        {
                            if(mChildrenListAdapter != null)
                            {
                                if(data.getBooleanExtra("isAlreadyAvailable", false))
                                {
                                    // Child edits copy the returned fields onto the matching row
                                    // and select it, as in the adult branch.
                                    mChildrenListAdapter.searchAndEditInformation(voResponseFetchPassengerData);
                                }
                                else
                                {
                                    // Same quota rule as adults, measured against the booked child
                                    // count, e.g. 1 child booked and 1 selected adds the new child
                                    // unselected.
                                    if(Integer.parseInt(mVoFlightDataForBooking.getTotalChildren()) == mChildrenListAdapter.fetchNumberOfSelectedChildren())
                                    {
                                        voResponseFetchPassengerData.setSelected(false);
                                    }
                                    else
                                    {
                                        voResponseFetchPassengerData.setSelected(true);
                                    }
                                    mChildrenListAdapter.addPassengerData(voResponseFetchPassengerData);
                                    mChildrenListAdapter.notifyDataSetChanged();

                                }
                            }
                            else
                            {
                                // Children and infants build a one-element list and call
                                // setPassengerList; unlike the adult version, their
                                // setPassengerList adds no extra row.
                                ArrayList<VoResponseFetchPassengerData> voResponseFetchPassengerDataArrayList = new ArrayList<>();
                                voResponseFetchPassengerData.setSelected(true);
                                voResponseFetchPassengerDataArrayList.add(voResponseFetchPassengerData);

                                mChildrenListAdapter = new ChildrenListAdapter();

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityFlightSelectPassengers.this, LinearLayoutManager.VERTICAL,false);
                                mChildrenListAdapter.setPassengerList(voResponseFetchPassengerDataArrayList);
                                mRecyclerViewChildrenList.setLayoutManager(linearLayoutManager);
                                mRecyclerViewChildrenList.setAdapter(mChildrenListAdapter);

                                ChangeChildrenIconsSelection();
                            }
                        }
                        else if(data.getStringExtra("addingPassenger").equalsIgnoreCase("3"))
                        {
                            if(mInfantsListAdapter!= null)
                            {
                                if(data.getBooleanExtra("isAlreadyAvailable", false))
                                {
                                    mInfantsListAdapter.searchAndEditInformation(voResponseFetchPassengerData);
                                }
                                else
                                {
                                    // Same quota rule against the booked infant count.
                                    if(Integer.parseInt(mVoFlightDataForBooking.getTotalInfant()) == mInfantsListAdapter.fetchNumberOfSelectedInfants())
                                    {
                                        voResponseFetchPassengerData.setSelected(false);
                                    }
                                    else
                                    {
                                        voResponseFetchPassengerData.setSelected(true);
                                    }
                                    mInfantsListAdapter.addPassengerData(voResponseFetchPassengerData);
                                    mInfantsListAdapter.notifyDataSetChanged();

                                }
                            }
                            else
                            {
                                ArrayList<VoResponseFetchPassengerData> voResponseFetchPassengerDataArrayList = new ArrayList<>();
                                voResponseFetchPassengerData.setSelected(true);
                                voResponseFetchPassengerDataArrayList.add(voResponseFetchPassengerData);

                                mInfantsListAdapter = new InfantsListAdapter();

                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityFlightSelectPassengers.this, LinearLayoutManager.VERTICAL,false);
                                mInfantsListAdapter.setPassengerList(voResponseFetchPassengerDataArrayList);
                                mRecyclerViewInfantsList.setLayoutManager(linearLayoutManager);
                                mRecyclerViewInfantsList.setAdapter(mInfantsListAdapter);

                                ChangeInfantsIconsSelection();
                            }
                        }
                    }
                }
            }
        }
        // 2: extra services were chosen for a passenger
        else if(requestCode ==2)
        {
            if(data != null)
            {
                if(data.getBooleanExtra("is_success",false))
                {
                    // The service list is read from the Constant.File extra with an unchecked
                    // cast; it is used only to build the id string and the price sum below.
                    mArrayListSelectedServices = (ArrayList<VoResponseAirRevalidateExtraServiceData>)data.getSerializableExtra(Constant.File);
                    String pID = data.getStringExtra("passenger_id");
                    // Joins service ids with commas and sums prices after stripping thousands
                    // separators. Example: prices "1,200.00" and "35" sum to 1235.0, and ids 7 and
                    // 9 give "7,9," until the trailing comma is trimmed below.
                    String serviceId = "";
                    float finalPrice = 0;
                    for(int i = 0; i < mArrayListSelectedServices.size(); i++)
                    {
                        serviceId += mArrayListSelectedServices.get(i).getService_id()+",";
                        float price = Float.parseFloat(mArrayListSelectedServices.get(i).getPrice().replaceAll(",",""));
                        finalPrice = finalPrice + price;
                    }

                    // for remove last comma from string
                    if(serviceId != null && !serviceId.equalsIgnoreCase(""))
                    {
                        StringBuilder sb = new StringBuilder(serviceId);
                        sb.deleteCharAt(serviceId.length()-1);//delete last character
                        serviceId = sb.toString();
                        // The extras row is shown as soon as any service is chosen;
                        // UpdateExtrasPriceAndTotalPrice later sets it again from the summed
                        // extras of selected passengers.
                        mRelativeLayoutExtraServices.setVisibility(View.VISIBLE);

                    }
                    else
                    {
                        // An empty selection still reaches the adapters below with ids "" and
                        // price 0, which keeps the passenger's extras flag set while clearing its
                        // services and price.
                        mRelativeLayoutExtraServices.setVisibility(View.GONE);

                    }

                    // Each list applies the extras to its passenger with that passenger_id.
                    if(mAdultsListAdapter != null)
                    {
                        // All three lists get the same id; a list without that passenger leaves
                        // its rows untouched but still refreshes its view and recomputes the
                        // totals.
                        mAdultsListAdapter.searchAndEditExtrasInformation(pID,serviceId,finalPrice);
                    }
                    if(mChildrenListAdapter != null)
                    {
                        mChildrenListAdapter.searchAndEditExtrasInformation(pID,serviceId,finalPrice);
                    }
                    if(mInfantsListAdapter != null)
                    {
                        mInfantsListAdapter.searchAndEditExtrasInformation(pID,serviceId,finalPrice);
                    }
                }
            }
        }
    }

    @Override
    public void setFlightSessionResponse(VoSessionResponse voSessionResponse)
    {
        // With a non-null session and Internet access, reruns the revalidation that matches the
        // trip type; that run again ends by reloading the passenger list and recalculating the
        // payable amount.
        super.setFlightSessionResponse(voSessionResponse);

        if(voSessionResponse!=null)
        {
            if(mUtility.haveInternet())
            {
                if(mVoFlightDataForBooking.isFlightType())
                {
                    FlightAirRevalidateForOneWayFlight();
                }
                else
                {
                    FlightAirRevalidateForReturnFlight();
                }
            }
        }
    }

    public void FetchPassengerList()
    {
        // Loads the user's saved passengers into the adult list only; children and infants are
        // added through the add screen. Errors and the one-minute timeout end the stream quietly
        // through onErrorResumeNext and takeUntil, so onComplete still hides the progress and
        // recalculates prices.
        mUtility.ShowProgress(true);
        Map<String,String> params = new HashMap<String, String>();
        params.put("email",mUtility.getAppPrefString("pref_user_email"));
        params.put("club_id","51");
        params.put("access_token",mUtility.getAppPrefString("pref_user_access_token"));

        // The filter drops null items and the flatMap re-emits each response unchanged, so onNext
        // receives the single non-null response of a completed call.
        mUtility.mApiServicemTripSmart.fetchPassengerList(params).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.<VoResponseFetchPassengerList>empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchPassengerList>() {
                    @Override
                    public boolean test(VoResponseFetchPassengerList voResponseFetchPassengerList) throws Exception {
                        return voResponseFetchPassengerList != null;
                    }
                })
                .flatMap(new Function<VoResponseFetchPassengerList, ObservableSource<VoResponseFetchPassengerList>>() {
                    @Override
                    public ObservableSource<VoResponseFetchPassengerList> apply(VoResponseFetchPassengerList voResponseFetchPassengerList) throws Exception
                    {
                        return Observable.just(voResponseFetchPassengerList);
                    }
                })
                .subscribe(new Observer<VoResponseFetchPassengerList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseFetchPassengerList voResponseFetchPassengerList)
                    {

                        if(voResponseFetchPassengerList != null)
                        {
                            // Success with a non-empty list replaces the adult rows, and
                            // setPassengerList places the logged-in user first as passenger "00".
                            // A successful but empty list leaves the adult list as it was.
                            if(voResponseFetchPassengerList.getSuccess() != null && voResponseFetchPassengerList.getSuccess().equalsIgnoreCase("1"))
                            {
                                if(voResponseFetchPassengerList.getData() != null && voResponseFetchPassengerList.getData().size() > 0)
                                {

                                    if(mAdultsListAdapter != null)
                                    {
                                        mAdultsListAdapter.setPassengerList(voResponseFetchPassengerList.getData());
                                        mAdultsListAdapter.notifyDataSetChanged();
                                    }
                                    else
                                    {
                                        mAdultsListAdapter = new AdultsListAdapter();

                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityFlightSelectPassengers.this, LinearLayoutManager.VERTICAL,false);
                                        mAdultsListAdapter.setPassengerList(voResponseFetchPassengerList.getData());
                                        mRecyclerViewAdultsList.setLayoutManager(linearLayoutManager);
                                        mRecyclerViewAdultsList.setAdapter(mAdultsListAdapter);
                                    }
                                }
                            }
                            else
                            {
                                // On failure, E003 first shows the server message and clears
                                // stored data. In every failure case a minimal preselected user
                                // row with id "00", the stored email and names is then appended or
                                // used to create the adult list.
                                if(voResponseFetchPassengerList.getStatus_code().equalsIgnoreCase("E003"))
                                {
                                    mUtility.ShowToast(getApplicationContext(),voResponseFetchPassengerList.getMessage());
                                    clearAllData(ActivityFlightSelectPassengers.this);
                                }
                                // fall back to the logged-in user as the only adult passenger
                                VoResponseFetchPassengerData voResponseFetchPassengerData = new VoResponseFetchPassengerData();
                                voResponseFetchPassengerData.setSelected(true);
                                voResponseFetchPassengerData.setPassenger_id("00");
                                voResponseFetchPassengerData.setEmail(mUtility.getAppPrefString("pref_user_email"));
                                voResponseFetchPassengerData.setFirst_name(mUtility.getAppPrefString("pref_user_first_name"));
                                voResponseFetchPassengerData.setLast_name(mUtility.getAppPrefString("pref_user_last_name"));
                                if(mAdultsListAdapter != null)
                                {
                                    mAdultsListAdapter.addPassengerData(voResponseFetchPassengerData);
                                    mAdultsListAdapter.notifyDataSetChanged();
                                }
                                else
                                {
                                    mAdultsListAdapter = new AdultsListAdapter();

                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityFlightSelectPassengers.this, LinearLayoutManager.VERTICAL,false);
                                    mAdultsListAdapter.addPassengerData(voResponseFetchPassengerData);
                                    mRecyclerViewAdultsList.setLayoutManager(linearLayoutManager);
                                    mRecyclerViewAdultsList.setAdapter(mAdultsListAdapter);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e)
                    {
                        // Only reached by errors thrown after onErrorResumeNext; network failures
                        // complete instead and reach onComplete.
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete()
                    {
                        mUtility.HideProgress();

                        // Runs after the adult list is in place, so the total includes any extras
                        // already stored on selected passengers.
                        calculateAndUpdatePrices("2");
                    }
                });
    }

    /**
     * Revalidates the selected fare and binds the returned flight details and prices to the screen.
     */
    public void FlightAirRevalidateForOneWayFlight() {
        // Sends the stored session id, user email and token, the fare source code and the
        // currency, then fills validity, passport need, coin limits, fare, tax, total and leg
        // details from the response. The call is cut off after five minutes, and failures resume
        // as an empty stream, so onComplete still loads the passenger list.
        Map<String, String> mapParam = new HashMap<>();
        mapParam.put("flight_session_id", mUtility.getAppPrefString("session_id"));
        mapParam.put("email", mUtility.getAppPrefString("pref_user_email"));
        mapParam.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mapParam.put("fare_source_code", mVoFlightDataForBooking.getFare_source_code());
        mapParam.put("currency", mCurrency);
        if (mVoFlightDataForBooking.isFlightType()) {
            mapParam.put("journey_type", "oneway");
        } else {
            mapParam.put("journey_type", "return");
        }

        mUtility.mApiServicemTripSmart.flightAirRevalidateForOneWay(mapParam)
                .takeUntil(Observable.timer(5L, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseAirRevalidateOneWay>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseAirRevalidateOneWay>() {
                    @Override
                    public boolean test(VoResponseAirRevalidateOneWay voResponseAirRevalidateOneWay) throws Exception {
                        return voResponseAirRevalidateOneWay != null;
                    }
                }).flatMap(new Function<VoResponseAirRevalidateOneWay, ObservableSource<VoResponseAirRevalidateOneWay>>() {
            @Override
            public ObservableSource<VoResponseAirRevalidateOneWay> apply(VoResponseAirRevalidateOneWay voResponseAirRevalidateOneWay) throws Exception {
                return Observable.just(voResponseAirRevalidateOneWay);
            }
        }).subscribe(new Observer<VoResponseAirRevalidateOneWay>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VoResponseAirRevalidateOneWay mVoResponseAirRevalidateOneWay) {
                // The parameter has the same name as the field, so the field is written through
                // the qualified name and all later reads go through
                // ActivityFlightSelectPassengers.this.
                ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay = mVoResponseAirRevalidateOneWay;
                if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getSuccess() != null &&
                        ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getSuccess().equalsIgnoreCase("1")) {
                    if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData() != null) {

                        // Validity text equal to Constant.CONST_TRUE shows the booking layout. Any
                        // other non-empty value shows the error panel and sets the flight
                        // back-pressed flag through CtsApplication, while an empty or null value
                        // leaves both layouts as they are.
                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaIsValid() != null &&
                                !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaIsValid().equalsIgnoreCase("")) {
                            if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaIsValid().equalsIgnoreCase(Constant.CONST_TRUE)) {
                                mRelativeLayoutMain.setVisibility(View.VISIBLE);
                                mRelativeLayoutErrorMessage.setVisibility(View.GONE);
                            } else {
                                mRelativeLayoutMain.setVisibility(View.GONE);
                                CtsApplication.setIsFlightBackPressed(true);
                                mRelativeLayoutErrorMessage.setVisibility(View.VISIBLE);
                            }
                        }

                        // One-way trips hide the second airline row, though its text is still
                        // filled below from the last leg.
                        mRelativeArrivalAirlinesName.setVisibility(View.GONE);

                        // Any non-empty value other than Constant.CONST_FALSE makes a passport
                        // required; an empty or null value keeps the previous setting.
                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getIspassport() != null &&
                                !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getIspassport().equalsIgnoreCase("")) {
                            if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getIspassport().equalsIgnoreCase(Constant.CONST_FALSE)) {
                                isPassportRequired = false;
                            } else {
                                isPassportRequired = true;
                            }
                        }
                        // Coin cap = price ÷ value of one coin, rounded up to a half coin.
                        // Example: price 100.3 and point value 1.0 give 100.3, then ceil(200.6) =
                        // 201, and 201 × 0.5 = 100.5. It is skipped until the coin request has
                        // stored a point value.
                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getPrice() != null &&
                                !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getPrice().equalsIgnoreCase("") &&
                                ActivityFlightSelectPassengers.this.mPointValue != null) {
                            Double doubleMaxCoinsUsable = Double.valueOf(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getPrice());
                            Double doublePointValue = Double.parseDouble(ActivityFlightSelectPassengers.this.mPointValue);
                            mCoinsCanBeUse = doubleMaxCoinsUsable / doublePointValue;
                            // round up to the next half coin
                            mCoinsCanBeUse = Math.ceil(mCoinsCanBeUse / 0.5) * 0.5;
                            mTextViewMaxCoinValue.setText(String.valueOf(mCoinsCanBeUse));
                        }
                        // The slider works in half-coin steps, so its max is twice the coins
                        // allowed, capped by the balance: a balance of 40 with cap 100.5 gives max
                        // 80 and label 40.0, while a balance of 150 gives max 201 and label 100.5.
                        // A zero or missing balance leaves the slider range untouched.
                        if (mAvailablePointValue != null && Float.parseFloat(mAvailablePointValue.replaceAll(",", "")) > 0) {
                            double available_point = Float.parseFloat(mAvailablePointValue.replaceAll(",", ""));
                            // the slider counts in half-coin steps
                            if (available_point > mCoinsCanBeUse) {
                                mMultiSliderCoins.setMax((int) (mCoinsCanBeUse * 2));
                            } else {
                                // All the available points, in half-coin steps as above.
                                mMultiSliderCoins.setMax((int) (available_point * 2));
                            }
                            // Resets the used-coin label to the slider minimum;
                            // calculateAndUpdatePrices reads this label as the number of coins in
                            // use.
                            mTextViewMinCoinValue.setText(String.valueOf(mMultiSliderCoins.getMin()));
                            float max = mMultiSliderCoins.getMax();

                            // The max label is formatted with the default locale, so it may show a
                            // decimal comma, whereas the thumb listener always formats with a US
                            // locale.
                            mTextViewMaxCoinValue.setText(String.format(Locale.getDefault(), "%.1f", max / 2.0f));
                        }
                        // Fare, tax and total are shown as the raw response strings after the
                        // currency. The payable amount starts at the full price, and the booking
                        // object takes the same price for later screens.
                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaEquiFare() != null &&
                                !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaEquiFare().equalsIgnoreCase("")) {
                            mTextViewSelectedFlightPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaEquiFare()));
                        }
                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaTax() != null &&
                                !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaTax().equalsIgnoreCase("")) {
                            mTextViewSelectedFlightTax.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaTax()));
                        }
                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getPrice() != null &&
                                !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getPrice().equalsIgnoreCase("")) {
                            mTextViewSelectedFlightTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getPrice()));
                            mTextViewPaybleAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getPrice()));
                            mVoFlightDataForBooking.setTotalPrice(mVoResponseAirRevalidateOneWay.getData().getPrice());
                        }
                        // Both the extra services info line and each row's extras button depend
                        // only on the primary extras list being non-empty.
                        if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null &&
                                mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                            mTextViewExtraServiceInfo.setVisibility(View.VISIBLE);
                        } else {
                            mTextViewExtraServiceInfo.setVisibility(View.GONE);
                        }

                        // Departure details come from the first leg and arrival details from the
                        // last, e.g. with three legs the arrival airline and arrival time come
                        // from the third. A time is appended to its date only when both are
                        // present, and a missing date leaves the label unchanged.
                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail() != null &&
                                ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() > 0 &&
                                ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0) != null) {

                            if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getFlightAirline() != null &&
                                    !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getFlightAirline().equalsIgnoreCase("")) {
                                mTextViewSelectedAirlinesName.setText(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getFlightAirline());
                            }

                            if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() - 1).getFlightAirline() != null &&
                                    !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() - 1).getFlightAirline().equalsIgnoreCase("")) {
                                mTextViewSelectedArrivalAirlinesName.setText(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() - 1).getFlightAirline());
                            }

                            if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getCabinClassCode() != null &&
                                    !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getCabinClassCode().equalsIgnoreCase("")) {
                                mTextViewSelectedSelectedFlightClass.setText(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getCabinClassCode());
                            }
                            if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getDepartureDateTime() != null &&
                                    !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getDepartureDateTime().equalsIgnoreCase("")) {
                                if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getDepartureTime() != null &&
                                        !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getDepartureTime().equalsIgnoreCase("")) {
                                    mTextViewSelectedFlightTime.setText(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getDepartureDateTime() + " " + ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getDepartureTime());
                                } else {
                                    mTextViewSelectedFlightTime.setText(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getDepartureDateTime());
                                }
                            }
                            if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() - 1).getArrivalDateTime() != null &&
                                    !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() - 1).getArrivalDateTime().equalsIgnoreCase("")) {
                                if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() - 1).getArrivalTime() != null &&
                                        !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() - 1).getArrivalTime().equalsIgnoreCase("")) {
                                    mTextViewSelectedArrivalFlightTime.setText(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() - 1).getArrivalDateTime() + " " + ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() - 1).getArrivalTime());
                                } else {
                                    mTextViewSelectedArrivalFlightTime.setText(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() - 1).getArrivalDateTime());
                                }
                            }
                        }
                    }
                } else {
                    // Unsuccessful responses: E001 calls FlightSessionGererationAPI when online,
                    // E003 clears stored data, and any other code shows the error panel in place
                    // of the booking layout.
                    if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getStatus_code().equalsIgnoreCase("E001")) {
                        if (mUtility.haveInternet()) {
                            FlightSessionGererationAPI();
                        }
                    } else if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getStatus_code().equalsIgnoreCase("E003")) {
                        ActivityFlightSelectPassengers.this.clearAllData(ActivityFlightSelectPassengers.this);
                    } else {
                        mRelativeLayoutMain.setVisibility(View.GONE);
                        mRelativeLayoutErrorMessage.setVisibility(View.VISIBLE);
                    }
                }

            }


            @Override
            public void onError(Throwable e) {
                // Network failures do not reach here because onErrorResumeNext turns them into an
                // empty completion; this handler only prints and hides the progress.
                e.printStackTrace();
                mUtility.HideProgress();
            }

            @Override
            public void onComplete() {
                // Completion, including after a failure or the timeout, loads the passenger list,
                // which in turn computes the payable amount.
                if (mUtility.haveInternet()) {
                    FetchPassengerList();
                }
            }
        });
    }
    /**
     * Sends the same parameters as the one-way method to the return endpoint. Its response holds
     * legs as a two-level array: the first group supplies the departure airline, class and time,
     * and the second group supplies the arrival airline and time.
     */
    public void FlightAirRevalidateForReturnFlight(){

        Map<String, String> requestedParms = new HashMap<>();

        requestedParms.put("flight_session_id", mUtility.getAppPrefString("session_id"));
        requestedParms.put("email", mUtility.getAppPrefString("pref_user_email"));
        requestedParms.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        requestedParms.put("fare_source_code", mVoFlightDataForBooking.getFare_source_code());
        requestedParms.put("currency",mCurrency);
        if (mVoFlightDataForBooking.isFlightType()){
            requestedParms.put("journey_type","oneway");
        }else {
            requestedParms.put("journey_type","return");
        }

        mUtility.mApiServicemTripSmart.flightAirRevalidateForReturn(requestedParms)
                .takeUntil(Observable.timer(5, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseAirRevalidateReturn>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseAirRevalidateReturn>() {
                    @Override
                    public boolean test(VoResponseAirRevalidateReturn response) throws Exception {
                        return response!=null;
                    }
                })
                .flatMap(new Function<VoResponseAirRevalidateReturn, ObservableSource<VoResponseAirRevalidateReturn>>() {
                    @Override
                    public ObservableSource<VoResponseAirRevalidateReturn> apply(VoResponseAirRevalidateReturn response) throws Exception {
                        return Observable.just(response);
                    }
                })
                .subscribe(new Observer<VoResponseAirRevalidateReturn>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseAirRevalidateReturn response) {
                        // Kept for the confirm handler, the price updates and the row binders,
                        // which read the return response whenever the trip is not one-way.
                        mVoResponseAirRevalidateReturn = response;

                    if (mVoResponseAirRevalidateReturn.getSuccess()!=null && mVoResponseAirRevalidateReturn.getSuccess().equalsIgnoreCase("1")){

                        if (mVoResponseAirRevalidateReturn.getData()!=null){

                            // Same visibility rule as one-way: only Constant.CONST_TRUE shows the
                            // booking layout, any other non-empty value shows the error panel and
                            // sets the back-pressed flag.
                            if (mVoResponseAirRevalidateReturn.getData().getaIsValid() != null && !mVoResponseAirRevalidateReturn.getData().getaIsValid().equalsIgnoreCase("")) {

                                if (mVoResponseAirRevalidateReturn.getData().getaIsValid().equalsIgnoreCase(Constant.CONST_TRUE)) {
                                    mRelativeLayoutMain.setVisibility(View.VISIBLE);
                                    mRelativeLayoutErrorMessage.setVisibility(View.GONE);
                                } else {
                                    mRelativeLayoutMain.setVisibility(View.GONE);
                                    CtsApplication.setIsFlightBackPressed(true);
                                    mRelativeLayoutErrorMessage.setVisibility(View.VISIBLE);
                                }

                            }

                            if (mVoResponseAirRevalidateReturn.getData().getIspassport() != null && !mVoResponseAirRevalidateReturn.getData().getIspassport().equalsIgnoreCase("")) {

                                if (mVoResponseAirRevalidateReturn.getData().getIspassport().equalsIgnoreCase(Constant.CONST_FALSE)) {
                                    isPassportRequired = false;
                                } else {
                                    isPassportRequired = true;
                                }
                            }

                            // Same half-coin rounding as one-way: price 250 and point value 0.4
                            // give exactly 625.0, so no rounding occurs, while 250.1 would give
                            // 625.25 and be rounded up to 625.5.
                            if (mVoResponseAirRevalidateReturn.getData().getPrice() != null && !mVoResponseAirRevalidateReturn.getData().getPrice().equalsIgnoreCase("") && mPointValue != null) {

                                Double originalPoints = Double.valueOf(mVoResponseAirRevalidateReturn.getData().getPrice());
                                Double pointsValue = Double.parseDouble(mPointValue);
                                mCoinsCanBeUse = originalPoints / pointsValue;

                                // round up to the next half coin
                                mCoinsCanBeUse = Math.ceil(mCoinsCanBeUse / 0.5) * 0.5;

                                mTextViewMaxCoinValue.setText(String.valueOf(mCoinsCanBeUse));
                            }

                            // The balance text has commas removed before comparing, e.g. "1,250"
                            // becomes 1250; the slider max follows the same cap rule as one-way.
                            if (mAvailablePointValue!=null && Float.parseFloat(mAvailablePointValue.replaceAll(",","")) > 0) {

                                double availableCoins = Float.parseFloat(mAvailablePointValue.replaceAll(",",""));
                                if(availableCoins > mCoinsCanBeUse) {
                                    mMultiSliderCoins.setMax((int) (mCoinsCanBeUse * 2.0));
                                }else {
                                    mMultiSliderCoins.setMax((int) (availableCoins * 2));
                                }
                                mTextViewMinCoinValue.setText(String.valueOf(mMultiSliderCoins.getMin()));
                                float max = mMultiSliderCoins.getMax();
                                mTextViewMaxCoinValue.setText(String.format(Locale.getDefault(), "%.1f", (max / 2)));

                            }

                            if (mVoResponseAirRevalidateReturn.getData().getaEquiFare() != null && !mVoResponseAirRevalidateReturn.getData().getaEquiFare().equalsIgnoreCase("")) {

                                mTextViewSelectedFlightPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseAirRevalidateReturn.getData().getaEquiFare()));
                            }

                            if (mVoResponseAirRevalidateReturn.getData().getaTax() != null && !mVoResponseAirRevalidateReturn.getData().getaTax().equalsIgnoreCase("")) {

                                mTextViewSelectedFlightTax.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseAirRevalidateReturn.getData().getaTax()));
                            }

                            // The total price goes into the total and payable labels and into the
                            // booking object, as in the one-way handler.
                            if (mVoResponseAirRevalidateReturn.getData().getPrice() != null && !mVoResponseAirRevalidateReturn.getData().getPrice().equalsIgnoreCase("")) {

                                mTextViewSelectedFlightTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseAirRevalidateReturn.getData().getPrice()));
                                mTextViewPaybleAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseAirRevalidateReturn.getData().getPrice()));
                                mVoFlightDataForBooking.setTotalPrice(mVoResponseAirRevalidateReturn.getData().getPrice());
                            }


                            if(mVoResponseAirRevalidateReturn!=null && mVoResponseAirRevalidateReturn.getData()!=null && mVoResponseAirRevalidateReturn.getData().
                                    getExtraServicesPrimary()!=null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size()>0){
                                mTextViewExtraServiceInfo.setVisibility(View.VISIBLE);
                            }else{
                                mTextViewExtraServiceInfo.setVisibility(View.GONE);
                            }

                            // Groups 0 and 1 are read directly, so the response needs both groups,
                            // each with at least one leg.
                            if (mVoResponseAirRevalidateReturn.getData().getLocationDetail()!=null){
                                VoResponseAirRevalidateLocationDetail[][] VoResponseAirRevalidateLocationDetail= mVoResponseAirRevalidateReturn.getData().getLocationDetail();

                                List<VoResponseAirRevalidateLocationDetail>voResponseAirRevalidateLocationDetailListDeparture = Arrays.asList(VoResponseAirRevalidateLocationDetail[0]);

                                List<VoResponseAirRevalidateLocationDetail>voResponseAirRevalidateLocationDetailListArrival = Arrays.asList(VoResponseAirRevalidateLocationDetail[1]);

                                if (voResponseAirRevalidateLocationDetailListDeparture.get(0).getFlightAirline()!=null && !voResponseAirRevalidateLocationDetailListDeparture.get(0).getFlightAirline().equalsIgnoreCase("")){
                                    mTextViewSelectedAirlinesName.setText(voResponseAirRevalidateLocationDetailListDeparture.get(0).getFlightAirline());
                                }

                                if (voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getFlightAirline()!=null && !voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getFlightAirline().equalsIgnoreCase("")){
                                    mTextViewSelectedArrivalAirlinesName.setText(voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getFlightAirline());
                                }

                                if (voResponseAirRevalidateLocationDetailListDeparture.get(0).getCabinClassCode()!=null && !voResponseAirRevalidateLocationDetailListDeparture.get(0).getCabinClassCode().equalsIgnoreCase("")){
                                    mTextViewSelectedSelectedFlightClass.setText(voResponseAirRevalidateLocationDetailListDeparture.get(0).getCabinClassCode());
                                }

                                if (voResponseAirRevalidateLocationDetailListDeparture.get(0).getDepartureDateTime()!=null && !voResponseAirRevalidateLocationDetailListDeparture.get(0).getDepartureDateTime().equalsIgnoreCase("")){

                                    if (voResponseAirRevalidateLocationDetailListDeparture.get(0).getDepartureTime()!=null && !voResponseAirRevalidateLocationDetailListDeparture.get(0).getDepartureTime().equalsIgnoreCase("")){
                                        mTextViewSelectedFlightTime.setText(voResponseAirRevalidateLocationDetailListDeparture.get(0).getDepartureDateTime()+" "+voResponseAirRevalidateLocationDetailListDeparture.get(0).getDepartureTime());
                                    }else{
                                        mTextViewSelectedFlightTime.setText(voResponseAirRevalidateLocationDetailListDeparture.get(0).getDepartureDateTime());
                                    }

                                }

                                if (voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getArrivalDateTime()!=null && !voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getArrivalDateTime().equalsIgnoreCase("")){

                                    if (voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getArrivalTime()!=null && !voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getArrivalTime().equalsIgnoreCase("")){
                                        mTextViewSelectedArrivalFlightTime.setText(voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getArrivalDateTime()+" "+voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getArrivalTime());
                                    }else{
                                        mTextViewSelectedArrivalFlightTime.setText(voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getArrivalDateTime());
                                    }

                                }

                            }
                        }
                    }else if(mVoResponseAirRevalidateReturn.getStatus_code().equalsIgnoreCase("E001")){

                        // Session errors (E001) request a new session when online; E003 clears
                        // stored data, and any other code shows the error panel.
                        if(mUtility.haveInternet()){
                            FlightSessionGererationAPI();
                        }
                    }else if(mVoResponseAirRevalidateReturn.getStatus_code().equalsIgnoreCase("E003")){

                        clearAllData(ActivityFlightSelectPassengers.this);

                    }else{
                        mRelativeLayoutMain.setVisibility(View.GONE);
                        mRelativeLayoutErrorMessage.setVisibility(View.VISIBLE);
                    }
                    }


                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // Completion loads the passenger list whether or not the response was
                        // valid.
                        if (mUtility.haveInternet()){
                            FetchPassengerList();
                    }
                    }
                });
    }

    /**
     * Fills the first n adult slots for n selected adults, e.g. 3 slots and 2 selected give [true,
     * true, false]; a count larger than the slot count fills every slot. It then redraws the icon
     * row and re-checks the confirm button. It is called on every adult row bind and tap and needs
     * the adult array created in onCreate.
     */
    public void ChangeAdultsIconsSelection(){
        int numberOfSelectedAdults = 0;
        if (mAdultsListAdapter!=null)
         numberOfSelectedAdults= mAdultsListAdapter.fetchNumberOfSelectedAdults();
        if (numberOfSelectedAdults>0){
            for (int i = 0; i < mBooleanArrayAdults.length; i++) {
                mBooleanArrayAdults[i] = false;
            }
            for (int i = 0; i < mBooleanArrayAdults.length; i++) {
                if (i<numberOfSelectedAdults)
                mBooleanArrayAdults[i] = true;
            }
        }
        else {
            for (int i = 0; i < mBooleanArrayAdults.length; i++) {
                mBooleanArrayAdults[i] = false;
            }
        }
        if (mAdultsIconsAdapter != null)
            mAdultsIconsAdapter.notifyDataSetChanged();
        isValid();
    }

    /**
     * This method is used to update the background of children icons
     */
    public void ChangeChildrenIconsSelection() {

        // Same slot rule as the adult version, e.g. 2 child slots with 1 selected give [true,
        // false]. It needs mBooleanArrayChildren to have been created in onCreate, which happens
        // only when children were booked.
        int mNumberOfSelectedChildren = 0;

        if (this.mChildrenListAdapter != null) {
            mNumberOfSelectedChildren = this.mChildrenListAdapter.fetchNumberOfSelectedChildren();
        }

        if (mNumberOfSelectedChildren > 0) {
            for (int i = 0; i < mBooleanArrayChildren.length; i++) {
                this.mBooleanArrayChildren[i] = false;

            }
            for (int i = 0; i < this.mBooleanArrayChildren.length; i++) {
                if (i < mNumberOfSelectedChildren) {
                    this.mBooleanArrayChildren[i] = true;
                }
            }
        } else {
            for (int i = 0; i < mBooleanArrayChildren.length; i++) {
                this.mBooleanArrayChildren[i] = false;

            }
        }

        if (this.mChildrenIconsAdapter != null) {
            this.mChildrenIconsAdapter.notifyDataSetChanged();
        }
        this.isValid();
    }

    /**
     * This method is used to update the background of infants icons
     */
    public void ChangeInfantsIconsSelection() {
        // Same slot rule for infants; it needs mBooleanArrayInfants, created in onCreate only when
        // infants were booked.
        int numberOfSelectedInfants = 0;

        if (this.mInfantsListAdapter != null) {
            numberOfSelectedInfants = this.mInfantsListAdapter.fetchNumberOfSelectedInfants();
        }

        if (numberOfSelectedInfants > 0) {
            for (int i = 0; i < mBooleanArrayInfants.length; i++) {
                this.mBooleanArrayInfants[i] = false;

            }
            for (int i = 0; i < this.mBooleanArrayInfants.length; i++) {
                if (i < numberOfSelectedInfants) {
                    this.mBooleanArrayInfants[i] = true;
                }
            }
        } else {
            for (int i = 0; i < mBooleanArrayInfants.length; i++) {
                this.mBooleanArrayInfants[i] = false;

            }
        }
        if (this.mInfantsIconsAdapter != null) {
            this.mInfantsIconsAdapter.notifyDataSetChanged();
        }
        this.isValid();
    }

    /**
     * This method is used to check whether the proper number of adults/infants/children is selected or not
     */
    public void isValid() {
        // Sums selected passengers across the three lists; a missing list counts as zero. An exact
        // match with the booked traveller count enables the confirm button: 2 adults plus 1 child
        // against "3" enables it, while 2 against "3" greys it out with the detail colour and
        // makes it unclickable.
        int sum = 0;
        if (this.mAdultsListAdapter != null) {
            sum = sum + this.mAdultsListAdapter.fetchNumberOfSelectedAdults();
        }
        if (this.mChildrenListAdapter != null) {
            sum = sum + this.mChildrenListAdapter.fetchNumberOfSelectedChildren();
        }
        if (this.mInfantsListAdapter != null) {
            sum = sum + this.mInfantsListAdapter.fetchNumberOfSelectedInfants();
        }
        if (Integer.parseInt(mVoFlightDataForBooking.getTotalTravellers()) == sum) {
            this.mTextViewConfirmAndPay.setBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
            this.mTextViewConfirmAndPay.setClickable(true);
            this.mTextViewConfirmAndPay.setEnabled(true);
        } else {
            this.mTextViewConfirmAndPay.setBackgroundColor(ContextCompat.getColor(this, R.color.color_select_passenger_detail));
            this.mTextViewConfirmAndPay.setClickable(false);
            this.mTextViewConfirmAndPay.setEnabled(false);

        }
    }

    /**
     * Method to update total price of the flight including selected extras for selected passengers
     */
    public void UpdateExtrasPriceAndTotalPrice() {
        // Recomputes the coin cap from fare price plus extras: price 100, extras 21 and point
        // value 2 give 60.5 coins. It then shows the extras sum and the new total and recalculates
        // the payable amount. Only mCoinsCanBeUse and the cap label change; the slider range stays
        // as set during revalidation, and the revalidation response for the current trip type must
        // already be present.
        float extrasPrice = FetchTotalSelectedExtrasPrice();
        if (this.mVoFlightDataForBooking.isFlightType()) {
            if (this.mVoResponseAirRevalidateOneWay.getData().getPrice() != null && !this.mVoResponseAirRevalidateOneWay.getData().getPrice().equalsIgnoreCase("") && mPointValue != null) {
                Double extraServicePrice = (double) extrasPrice;

                Double totalPrice = Double.valueOf(this.mVoResponseAirRevalidateOneWay.getData().getPrice()) + (extraServicePrice);
                Double pointValue = Double.parseDouble(mPointValue);
                // Skipped while the point value has not been fetched; a point value of zero
                // yields Infinity or NaN instead of an exception.
                mCoinsCanBeUse = totalPrice / pointValue;
                mCoinsCanBeUse = Math.ceil(mCoinsCanBeUse / 0.50) * 0.50;
                mTextViewMaxCoinValue.setText(String.valueOf(mCoinsCanBeUse));

            }
        } else {
            if (this.mVoResponseAirRevalidateReturn.getData().getPrice() != null && !this.mVoResponseAirRevalidateReturn.getData().getPrice().equalsIgnoreCase("") && mPointValue != null) {
                Double extraServicePrice = (double) extrasPrice;
                Double totalPrice = Double.valueOf(this.mVoResponseAirRevalidateReturn.getData().getPrice()) + (extraServicePrice);
                Double pointValue = Double.parseDouble(mPointValue);
                mCoinsCanBeUse = totalPrice / pointValue;
                mCoinsCanBeUse = Math.ceil(mCoinsCanBeUse / 0.50) * 0.50;
                mTextViewMaxCoinValue.setText(String.valueOf(mCoinsCanBeUse));
            }

        }

        // String.valueOf on a float prints the plain sum, e.g. 21.0, after the currency.
        mTextViewSelectedExtraServicePrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, this.mCurrency, String.valueOf((extrasPrice))));
        // The extras row hides whenever the selected passengers carry no priced extras, including
        // after the only passenger with extras is deselected.
        if (extrasPrice > 0) {
            mRelativeLayoutExtraServices.setVisibility(View.VISIBLE);
        } else {
            mRelativeLayoutExtraServices.setVisibility(View.GONE);
        }
        if (this.mVoFlightDataForBooking.isFlightType()) {
            if (this.mVoResponseAirRevalidateOneWay.getData().getPrice() != null && !this.mVoResponseAirRevalidateOneWay.getData().getPrice().equalsIgnoreCase("")) {
                // Total = fare price + selected extras, e.g. a price of "100" and extras of 21.0
                // show as 121.0.
                mTextViewSelectedFlightTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, this.mCurrency, String.valueOf(Float.parseFloat(this.mVoResponseAirRevalidateOneWay.getData().getPrice()) + extrasPrice).replaceAll(",", "")));
            }
        } else {
            if (this.mVoResponseAirRevalidateReturn.getData().getPrice() != null && !this.mVoResponseAirRevalidateReturn.getData().getPrice().equalsIgnoreCase("")) {
                mTextViewSelectedFlightTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, this.mCurrency, String.valueOf(Float.parseFloat(this.mVoResponseAirRevalidateReturn.getData().getPrice()) + extrasPrice).replaceAll(",", "")));

            }
        }
        // The payable amount follows the extras too.
        calculateAndUpdatePrices(mPointValue);
    }

    /**
     * Method to fetch the total price of the selected extras for the selected passengers
     * @return total price of the selected extras
     */
    public float FetchTotalSelectedExtrasPrice() {
        // Sums the stored extras price of each selected passenger flagged with extras across all
        // three lists, e.g. an adult with 20.0 and an infant with 5.5 give 25.5. Unselected
        // passengers keep their extras but add nothing, and with no lists the result is 0.
        ArrayList<VoResponseFetchPassengerData> adultPassenger = new ArrayList<>();
        ArrayList<VoResponseFetchPassengerData> childrenPassenger = new ArrayList<>();
        ArrayList<VoResponseFetchPassengerData> infantPassenger = new ArrayList<>();
        float totalPrice = 0;
        if (this.mAdultsListAdapter != null) {
            adultPassenger = this.mAdultsListAdapter.fetchSelectedPassengers();
        }

        if (this.mChildrenListAdapter != null) {
            childrenPassenger = this.mChildrenListAdapter.fetchSelectedPassengers();
        }
        if (this.mInfantsListAdapter != null) {
            infantPassenger = this.mInfantsListAdapter.fetchSelectedPassengers();
        }
        if (adultPassenger.size() > 0) {
            for (int i = 0; i < adultPassenger.size(); i++) {
                if (adultPassenger.get(i).isSelected()) {
                    if (adultPassenger.get(i).isExtraServicesAdded()) {
                        totalPrice = totalPrice + adultPassenger.get(i).getPrice_of_selected_services();
                    }
                }
            }
        }
        if (childrenPassenger.size() > 0) {
            for (int i = 0; i < childrenPassenger.size(); i++) {
                if (childrenPassenger.get(i).isSelected()) {
                    if (childrenPassenger.get(i).isExtraServicesAdded()) {
                        totalPrice = totalPrice + childrenPassenger.get(i).getPrice_of_selected_services();
                    }
                }
            }
        }
        if (infantPassenger.size() > 0) {
            for (int i = 0; i < infantPassenger.size(); i++) {
                if (infantPassenger.get(i).isSelected()) {
                    if (infantPassenger.get(i).isExtraServicesAdded()) {
                        totalPrice = totalPrice + infantPassenger.get(i).getPrice_of_selected_services();
                    }
                }
            }
        }
        return totalPrice;
    }

    /**
     * Method to fetch the revalidate price either by one way / return calculation and set it on the UI
     * of the activity
     * @param mPointValue not used, the stored point value is used instead
     */
    public void calculateAndUpdatePrices(String mPointValue) {
        // Stays 0.0 when the revalidation response or its price is missing or empty, so the
        // payable amount then falls to "0". The selected extras are added, as in the total shown
        // by UpdateExtrasPriceAndTotalPrice.
        Double totalPrice = 0.0;
        // Example: price 100, extras 20, point value 2 and a coin label of 3.5 give a coin value
        // of 7.00 and a remaining 113.00. With 70 coins the value 140 exceeds the 120 total, so
        // the coins line shows 120.00 and the payable amount shows 0, while mUsedCoinsAmount still
        // holds 140.
        if (mVoFlightDataForBooking.isFlightType()) {
            if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getPrice() != null && !mVoResponseAirRevalidateOneWay.getData().getPrice().equalsIgnoreCase("")) {
                totalPrice = Double.parseDouble(mVoResponseAirRevalidateOneWay.getData().getPrice());
            }
        } else {
            if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getPrice() != null && !mVoResponseAirRevalidateReturn.getData().getPrice().equalsIgnoreCase("")) {
                totalPrice = Double.parseDouble(mVoResponseAirRevalidateReturn.getData().getPrice());
            }
        }
        // Extras are added before the coin value is subtracted, so the coins can pay for extras as
        // well as the fare.
        totalPrice = totalPrice + FetchTotalSelectedExtrasPrice();
        // Uses the stored point value, not the parameter of the same name; counts as zero if the
        // coins response has not set it yet.
        Double pointValue = this.mPointValue != null ? Double.parseDouble(this.mPointValue) : 0.0;
        float SliderSelectedValue = 0f;
        // An empty coin label skips the coin step, so the whole total is payable and
        // mUsedCoinsAmount keeps its previous value.
        if (!mTextViewMinCoinValue.getText().toString().equalsIgnoreCase("")) {
            // Commas become dots, so a label written with a decimal comma still parses, e.g. "3,5"
            // reads as 3.5.
            SliderSelectedValue = Float.parseFloat(mTextViewMinCoinValue.getText().toString().trim().replace(',', '.'));
            mUsedCoinsAmount = pointValue * SliderSelectedValue;
            if (totalPrice > pointValue * SliderSelectedValue) {
                mTextViewCoins.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", (pointValue * SliderSelectedValue))));
            } else {

                mTextViewCoins.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", totalPrice)));

            }
            // From here the variable holds money rather than coins, and it is subtracted from the
            // total below.
            SliderSelectedValue = (float) (pointValue * SliderSelectedValue);

        }

        mFloatRemainingPrice = (float) (totalPrice - ((0) + (SliderSelectedValue)));

        // A zero or negative remainder is displayed as 0, while mFloatRemainingPrice keeps the
        // signed value.
        if (mFloatRemainingPrice > 0) {
            mTextViewPaybleAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", mFloatRemainingPrice)));
        } else {
            mTextViewPaybleAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, "0"));

        }


    }

    /**
     * Shows the coin views when points are available and hides them otherwise
     */
    void checkAndUpdateCoinsAndCredit() {
        // Shows the coin slider, coin labels and payable rows when the balance, with thousands
        // commas removed, is above zero, and hides them when it is zero or below. A null balance
        // leaves them as laid out.
        if (this.mAvailablePointValue != null) {
            if (Float.parseFloat(this.mAvailablePointValue.replaceAll(",", "")) > 0) {
                 mRelativeCoins.setVisibility(View.VISIBLE);

                 mTextViewCoinsTitle.setVisibility(View.VISIBLE);
                 mMultiSliderCoins.setVisibility(View.VISIBLE);
                 mRelativeLayoutCoinsValuesMain.setVisibility(View.VISIBLE);
                 mRelativeLayoutUsedFlightCoinsMain.setVisibility(View.VISIBLE);
                 mTextViewPayableAmountTitle.setVisibility(View.VISIBLE);
                 mTextViewPaybleAmount.setVisibility(View.VISIBLE);

            } else {
                 mRelativeCoins.setVisibility(View.GONE);
                 mTextViewCoinsTitle.setVisibility(View.GONE);
                 mMultiSliderCoins.setVisibility(View.GONE);
                 mRelativeLayoutCoinsValuesMain.setVisibility(View.GONE);
                 mRelativeLayoutUsedFlightCoinsMain.setVisibility(View.GONE);
                 mTextViewPayableAmountTitle.setVisibility(View.GONE);
                 mTextViewPaybleAmount.setVisibility(View.GONE);

            }

        }
        if (this.mAvailablePointValue != null && !this.mAvailablePointValue.equalsIgnoreCase("") && Float.parseFloat(this.mAvailablePointValue.replaceAll(",", "")) <= 0) {
            Float.parseFloat(this.mAvailablePointValue.replaceAll(",", ""));
        }
    }
    /**
     * API Call to fetch available coins and its respective value to show on the UI
     */
    public void fetchAvailableCoinsAndValue() {
        // First link of the load chain: stores the value of one coin and the balance, shows or
        // hides the coin views, and on completion starts the fare revalidation for the trip type.
        // Failures and the one-minute timeout complete empty, so revalidation still runs but with
        // no point value, which leaves the coin cap uncomputed.
        mUtility.ShowProgress(false);
        Map<String, String> fieldsValues = new HashMap<>();
        fieldsValues.put("email", mUtility.getAppPrefString("pref_user_email"));
        fieldsValues.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        fieldsValues.put("currency", mCurrency);
        mUtility.mApiServicemTripSmart.fetchCoinsFlight(fieldsValues).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchCoins>() {
                    @Override
                    public boolean test(VoResponseFetchCoins isActivityActive) throws Exception {
                        return isActivityActive != null;
                    }
                })
                .flatMap(new Function<VoResponseFetchCoins, ObservableSource<VoResponseFetchCoins>>() {
                    @Override
                    public ObservableSource<VoResponseFetchCoins> apply(VoResponseFetchCoins isResponseObtained) throws Exception {
                        return Observable.just(isResponseObtained);
                    }
                })
                .subscribe(new Observer<VoResponseFetchCoins>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseFetchCoins voResponseFetchCoins) {
                        if (voResponseFetchCoins != null) {
                            if (voResponseFetchCoins.getSuccess() != null && voResponseFetchCoins.getSuccess().equalsIgnoreCase("1")) {
                                // Both point fields are stored only when a non-empty point value
                                // arrives; otherwise they stay null and every coin calculation
                                // downstream is skipped.
                                if (voResponseFetchCoins.getData().getPointValue() != null && !voResponseFetchCoins.getData().getPointValue().equalsIgnoreCase("")) {
                                    mPointValue = voResponseFetchCoins.getData().getPointValue();
                                    mAvailablePointValue = voResponseFetchCoins.getData().getPointsAvailable();
                                    checkAndUpdateCoinsAndCredit();
                                }
                            } else {
                                // E003 clears stored data; other failure codes are ignored here,
                                // and the chain continues through onComplete.
                                if (voResponseFetchCoins.getStatusCode().equalsIgnoreCase("E003")) {
                                    clearAllData(ActivityFlightSelectPassengers.this);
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

                        // Revalidation waits for this completion so that its coin cap can use the
                        // point value just stored.
                        if (mVoFlightDataForBooking != null) {
                            if (mVoFlightDataForBooking.isFlightType()) {
                                FlightAirRevalidateForOneWayFlight();
                            } else {
                                FlightAirRevalidateForReturnFlight();
                            }
                        }
                    }
                });


    }

    /**
     * Draws one icon per booked infant, filled for the slots ChangeInfantsIconsSelection set true;
     * the item count is the array length, fixed when onCreate sized the array.
     */
    public class InfantsIconsAdapter extends RecyclerView.Adapter<InfantsIconsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (mBooleanArrayInfants[position]) {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_infant);
            } else {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_infant);
            }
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
     * Same icon row for children, driven by mBooleanArrayChildren.
     */
    public class ChildrenIconsAdapter extends RecyclerView.Adapter<ChildrenIconsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (mBooleanArrayChildren[position]) {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_children);
            } else {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_children);
            }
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
     * Same icon row for adults, driven by mBooleanArrayAdults.
     */
    public class AdultsIconsAdapter extends RecyclerView.Adapter<AdultsIconsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_icon, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (mBooleanArrayAdults[position]) {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_adult);
            } else {
                holder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_adult);
            }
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
     * Holds the infant rows the user can pick from. Selection and extras live on the passenger
     * objects themselves, so the fetch methods, the price totals and the request builder all read
     * the same state.
     */
    public class InfantsListAdapter extends RecyclerView.Adapter<InfantsListAdapter.ViewHolder> {
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        /**
         * Replaces the rows with the given list's entries, e.g. the one-element list from
         * onActivityResult becomes the only row.
         */
        void setPassengerList(ArrayList<VoResponseFetchPassengerData> passengers) {
            mArrayListPassengerList.clear();
            mArrayListPassengerList.addAll(passengers);
        }

        /**
         * Appends without checking for duplicates; callers refresh the view afterwards.
         */
        void addPassengerData(VoResponseFetchPassengerData voResponseFetchPassengerData) {
            mArrayListPassengerList.add(voResponseFetchPassengerData);
        }

        /**
         * Copies the edited fields onto the first row whose passenger_id matches ignoring case and
         * marks it selected. Unmatched ids change nothing, but the list is still refreshed.
         * countryCode is copied as given, while the adult version derives it from nationality.
         */
        void searchAndEditInformation(VoResponseFetchPassengerData voResponseFetchPassengerData) {
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(voResponseFetchPassengerData.getPassenger_id())) {
                    mArrayListPassengerList.get(i).setTitle(voResponseFetchPassengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(voResponseFetchPassengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(voResponseFetchPassengerData.getLast_name());
                    mArrayListPassengerList.get(i).setGender(voResponseFetchPassengerData.getGender());
                    mArrayListPassengerList.get(i).setBirth_date(voResponseFetchPassengerData.getBirth_date());
                    mArrayListPassengerList.get(i).setEmail(voResponseFetchPassengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(voResponseFetchPassengerData.getContact_no());
                    mArrayListPassengerList.get(i).setPostcode(voResponseFetchPassengerData.getPostcode());
                    mArrayListPassengerList.get(i).setCountryCode(voResponseFetchPassengerData.getCountryCode());
                    mArrayListPassengerList.get(i).setPassport_no(voResponseFetchPassengerData.getPassport_no());
                    mArrayListPassengerList.get(i).setPassport_expiry(voResponseFetchPassengerData.getPassport_expiry());
                    mArrayListPassengerList.get(i).setPcountry(voResponseFetchPassengerData.getPcountry());
                    mArrayListPassengerList.get(i).setFrequentno(voResponseFetchPassengerData.getFrequentno());
                    mArrayListPassengerList.get(i).setKtnno(voResponseFetchPassengerData.getKtnno());
                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Stores the joined service ids and their summed price on the matching passenger and flags
         * its extras as added, then refreshes the rows and the totals even when no passenger
         * matched.
         */
        void searchAndEditExtrasInformation(String passengerId, String number_of_selected_services, float selectedServicesPrice) {
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(passengerId)) {
                    mArrayListPassengerList.get(i).setNo_of_selected_services(number_of_selected_services);
                    mArrayListPassengerList.get(i).setPrice_of_selected_services(selectedServicesPrice);
                    mArrayListPassengerList.get(i).setExtraServicesAdded(true);
                    break;
                }
            }
            notifyDataSetChanged();
            UpdateExtrasPriceAndTotalPrice();
        }

        /**
         * Counts rows whose selected flag is set; it serves the quota check on row taps, the icons
         * and isValid.
         */
        int fetchNumberOfSelectedInfants() {
            int count = 0;
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    count++;
                }
            }

            return count;
        }

        /**
         * Returns a new list of the selected passenger objects themselves, in row order, so the
         * request JSON and the price sums see any edits already applied to them.
         */
        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers() {
            ArrayList<VoResponseFetchPassengerData> arrayListSelectedPassengerData = new ArrayList<>();
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    arrayListSelectedPassengerData.add(mArrayListPassengerList.get(i));
                }
            }

            return arrayListSelectedPassengerData;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_name, parent, false));
        }

        /**
         * Names, selection marker, extras button and services count are rebuilt from the row's
         * data on each bind, and then the infant icons and confirm button are refreshed. The
         * listeners capture the bound position.
         */
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            if (mArrayListPassengerList.get(position) != null) {
                // The name shows first and last name when both are non-empty and the first name
                // alone otherwise; with no first name the recycled view keeps whatever text it
                // had.
                if (mArrayListPassengerList.get(position).getFirst_name() != null && !mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("")) {
                    if (mArrayListPassengerList.get(position).getLast_name() != null && !mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("")) {
                        holder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name() + " " + mArrayListPassengerList.get(position).getLast_name());
                    } else {
                        holder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name());
                    }
                }

                if (mArrayListPassengerList.get(position).isSelected()) {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                    if (mVoFlightDataForBooking.isFlightType()) {
                        if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    } else {
                        if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    holder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                    holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                }

                // The services text counts comma-separated ids: "7,9,12" shows the plural string
                // with 3, and a single id shows the singular string with 1.
                if (mArrayListPassengerList.get(position).isExtraServicesAdded() && mArrayListPassengerList.get(position).getNo_of_selected_services() != null && !mArrayListPassengerList.get(position).getNo_of_selected_services().equalsIgnoreCase("")) {
                    holder.mTextViewServicesAdded.setVisibility(View.VISIBLE);
                    if (mArrayListPassengerList.get(position).getNo_of_selected_services().contains(",")) {
                        String[] array = mArrayListPassengerList.get(position).getNo_of_selected_services().split(",");
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_services_added, String.valueOf(array.length)));
                    } else {
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_service_added, "1"));
                    }
                } else {
                    holder.mTextViewServicesAdded.setVisibility(View.GONE);
                }

                // Each bind updates the icons and the confirm button, so a notifyDataSetChanged
                // anywhere keeps them in step with the rows.
                ChangeInfantsIconsSelection();

                // Editing opens the add screen with isAlreadyAvailable true and type "3", so the
                // result is merged into this list by passenger_id.
                holder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                        intent.putExtra("isPassportRequired", isPassportRequired);
                        intent.putExtra("isAlreadyAvailable", true);
                        intent.putExtra("isFromBooking", true);
                        intent.putExtra("addingPassenger", "3");
                        startActivityForResult(intent, 1);
                    }
                });

                // Opens the extras screen with request code 2, passing the passenger id, its
                // current service ids and the primary extras list of the active response.
                holder.mImageViewAddExtraServices.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightSelectExtraServices.class);
                        intent.putExtra("passenger_id", mArrayListPassengerList.get(position).getPassenger_id());
                        intent.putExtra("no_of_selected_services", mArrayListPassengerList.get(position).getNo_of_selected_services());
                        if (mVoFlightDataForBooking.isFlightType()) {
                            intent.putExtra(Constant.File, mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary());
                        } else {
                            intent.putExtra(Constant.File, mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary());
                        }
                        startActivityForResult(intent, 2);
                    }
                });

                // Tapping a row toggles selection. Deselecting always works; selecting needs spare
                // infant quota, and when passports are required an empty passport number opens the
                // edit screen instead. Icons and totals are refreshed after every tap, including
                // refused ones.
                holder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mArrayListPassengerList.get(position).isSelected()) {
                            holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            holder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                            mArrayListPassengerList.get(position).setSelected(false);
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);

                            UpdateExtrasPriceAndTotalPrice();
                        } else {
                            // Quota check: with 1 infant booked and 1 already selected, a tap on
                            // another infant only shows the toast.
                            if (Integer.parseInt(mVoFlightDataForBooking.getTotalInfant()) > fetchNumberOfSelectedInfants()) {
                                if (isPassportRequired) {
                                    if (mArrayListPassengerList.get(position).getPassport_no().equalsIgnoreCase("")) {
                                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                                        intent.putExtra("isPassportRequired", isPassportRequired);
                                        intent.putExtra("isAlreadyAvailable", true);
                                        intent.putExtra("isFromBooking", true);
                                        intent.putExtra("addingPassenger", "3");
                                        startActivityForResult(intent, 1);
                                    } else {
                                        holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                        holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                        mArrayListPassengerList.get(position).setSelected(true);
                                        if (mVoFlightDataForBooking.isFlightType()) {
                                            if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                    holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                    mArrayListPassengerList.get(position).setSelected(true);
                                    if (mVoFlightDataForBooking.isFlightType()) {
                                        if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Maximum Infants Selected", Toast.LENGTH_SHORT).show();
                            }
                        }

                        ChangeInfantsIconsSelection();
                        UpdateExtrasPriceAndTotalPrice();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;
            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;
            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;
            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;
            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;
            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Same row model and behaviour as the infant list, but checked against the booked child count
     * and tagged "2" for the add screen.
     */
    public class ChildrenListAdapter extends RecyclerView.Adapter<ChildrenListAdapter.ViewHolder> {
        // List of passengers shown by this adapter
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        /**
         * Method to set Passenger list
         */
        void setPassengerList(ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList) {
            this.mArrayListPassengerList.clear();
            this.mArrayListPassengerList.addAll(mArrayListPassengerList);
        }

        /**
         * Method add data to list.
         */
        void addPassengerData(VoResponseFetchPassengerData passengerData) {
            mArrayListPassengerList.add(passengerData);
        }

        /**
         * Method to search passenger and edit it's information.
         */
        void searchAndEditInformation(VoResponseFetchPassengerData passengerData) {
            // Matches by passenger_id ignoring case, copies the edited fields including
            // countryCode as given, marks the row selected and stops at the first match.
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(passengerData.getPassenger_id())) {
                    mArrayListPassengerList.get(i).setTitle(passengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(passengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(passengerData.getLast_name());
                    mArrayListPassengerList.get(i).setGender(passengerData.getGender());
                    mArrayListPassengerList.get(i).setBirth_date(passengerData.getBirth_date());
                    mArrayListPassengerList.get(i).setEmail(passengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(passengerData.getContact_no());
                    mArrayListPassengerList.get(i).setPostcode(passengerData.getPostcode());
                    mArrayListPassengerList.get(i).setCountryCode(passengerData.getCountryCode());
                    mArrayListPassengerList.get(i).setPassport_no(passengerData.getPassport_no());
                    mArrayListPassengerList.get(i).setPassport_expiry(passengerData.getPassport_expiry());
                    mArrayListPassengerList.get(i).setPcountry(passengerData.getPcountry());
                    mArrayListPassengerList.get(i).setFrequentno(passengerData.getFrequentno());
                    mArrayListPassengerList.get(i).setKtnno(passengerData.getKtnno());
                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Method to search passenger and edit it's extra services information.
         */
        void searchAndEditExtrasInformation(String passengerId, String noOfSelectedService, float selectedServicesPrice) {
            // Called for every extras result along with the other lists; it refreshes the totals
            // even when the id belongs to another list.
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(passengerId)) {
                    mArrayListPassengerList.get(i).setNo_of_selected_services(noOfSelectedService);
                    mArrayListPassengerList.get(i).setPrice_of_selected_services(selectedServicesPrice);
                    mArrayListPassengerList.get(i).setExtraServicesAdded(true);
                    break;
                }
            }
            notifyDataSetChanged();
            UpdateExtrasPriceAndTotalPrice();
        }

        /**
         * Method to fetch number of selected children.
         */
        int fetchNumberOfSelectedChildren() {
            // Used both for the quota check on row taps and for the icons and isValid.
            int count = 0;
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    count++;
                }
            }
            return count;
        }

        /**
         * Method to fetch selected passengers.
         */
        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers() {
            ArrayList<VoResponseFetchPassengerData> mTempPassengerList = new ArrayList<>();
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    mTempPassengerList.add(mArrayListPassengerList.get(i));
                }
            }
            return mTempPassengerList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_name, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("RecyclerView")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
            if (mArrayListPassengerList.get(position) != null) {
                // With no first name the recycled view keeps its previous text; with a missing or
                // empty last name only the first name is shown.
                if (mArrayListPassengerList.get(position).getFirst_name() != null) {
                    if (!mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("")) {
                        if (mArrayListPassengerList.get(position).getLast_name() != null) {
                            if (!mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("")) {
                                holder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name() + " " + mArrayListPassengerList.get(position).getLast_name());
                            } else {
                                holder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name());
                            }
                        } else {
                            holder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name());
                        }
                    }
                }

                if (mArrayListPassengerList.get(position).isSelected()) {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));

                    if (mVoFlightDataForBooking.isFlightType()) {
                        if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    } else {
                        if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    // A background of 0 is a fully transparent colour, the same as
                    // Color.TRANSPARENT in the other lists.
                    holder.mImageViewSelectPassenger.setBackgroundColor(0);
                    holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                }

                if (mArrayListPassengerList.get(position).isExtraServicesAdded() && mArrayListPassengerList.get(position).getNo_of_selected_services() != null && !mArrayListPassengerList.get(position).getNo_of_selected_services().equalsIgnoreCase("")) {
                    holder.mTextViewServicesAdded.setVisibility(View.VISIBLE);
                    if (mArrayListPassengerList.get(position).getNo_of_selected_services().contains(",")) {
                        String[] mArraySplitResult = mArrayListPassengerList.get(position).getNo_of_selected_services().split(",");
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_services_added, String.valueOf(mArraySplitResult.length)));
                    } else {
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_service_added, "1"));
                    }
                } else {
                    holder.mTextViewServicesAdded.setVisibility(View.GONE);
                }

                // Keeps the child icons and the confirm button in step with each bind.
                ChangeChildrenIconsSelection();

                // Let's attach the listeners to the views
                holder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Edit results come back with type "2" and isAlreadyAvailable true, so
                        // onActivityResult updates this row rather than adding one.
                        Intent mIntent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                        mIntent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                        mIntent.putExtra("isPassportRequired", isPassportRequired);
                        mIntent.putExtra("isAlreadyAvailable", true);
                        mIntent.putExtra("isFromBooking", true);
                        mIntent.putExtra("addingPassenger", "2");
                        startActivityForResult(mIntent, 1);
                    }
                });

                // Let's attach the listeners to the views
                holder.mImageViewAddExtraServices.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Children always receive the primary extras list, whatever their
                        // position.
                        Intent mIntent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightSelectExtraServices.class);
                        mIntent.putExtra("passenger_id", mArrayListPassengerList.get(position).getPassenger_id());
                        mIntent.putExtra("no_of_selected_services", mArrayListPassengerList.get(position).getNo_of_selected_services());
                        if (mVoFlightDataForBooking.isFlightType()) {
                            mIntent.putExtra(Constant.File, mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary());
                        } else {
                            mIntent.putExtra(Constant.File, mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary());
                        }
                        startActivityForResult(mIntent, 2);
                    }
                });

                // Selecting needs spare child quota and, when passports are required, a non-empty
                // passport number; otherwise the edit screen opens and the row stays unselected
                // until that result marks it selected.
                holder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mArrayListPassengerList.get(position).isSelected()) {
                            holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            holder.mImageViewSelectPassenger.setBackgroundColor(0);
                            mArrayListPassengerList.get(position).setSelected(false);
                            // Let's hide the add extra services button
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                            UpdateExtrasPriceAndTotalPrice();
                        } else {
                            // Example: with 2 children booked and 1 selected this tap selects the
                            // row; with 2 already selected it only shows the toast.
                            if (Integer.parseInt(mVoFlightDataForBooking.getTotalChildren()) > fetchNumberOfSelectedChildren()) {
                                if (isPassportRequired) {
                                    if (mArrayListPassengerList.get(position).getPassport_no().equalsIgnoreCase("")) {
                                        Intent mIntent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                                        mIntent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                                        mIntent.putExtra("isPassportRequired", isPassportRequired);
                                        mIntent.putExtra("isAlreadyAvailable", true);
                                        mIntent.putExtra("isFromBooking", true);
                                        mIntent.putExtra("addingPassenger", "2");
                                        startActivityForResult(mIntent, 1);
                                    } else {
                                        holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                        holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                        mArrayListPassengerList.get(position).setSelected(true);

                                        if (mVoFlightDataForBooking.isFlightType()) {
                                            if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        }
                                    }
                                } else {
                                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                    holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor(ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                    mArrayListPassengerList.get(position).setSelected(true);

                                    if (mVoFlightDataForBooking.isFlightType()) {
                                        if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                        }
                                    } else {
                                        if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {
                                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                        } else {
                                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            } else {
                                Toast.makeText(getApplicationContext(), "Maximum Children Selected", Toast.LENGTH_SHORT).show();
                            }
                        }
                        ChangeChildrenIconsSelection();
                        UpdateExtrasPriceAndTotalPrice();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            // Lets initialise the views
            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;
            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;
            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;
            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;
            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;
            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * When filled from the server list the adult rows always start with the logged-in user. Unlike
     * the other lists, an adult can only be selected once title, names, birth date, gender and
     * nationality are filled, plus passport number and expiry when the fare needs a passport.
     */
    public class AdultsListAdapter extends RecyclerView.Adapter<AdultsListAdapter.ViewHolder> {
        // List of passengers shown by this adapter
        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        /**
         * Method to set Passenger list
         */
        void setPassengerList(ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList) {
            this.mArrayListPassengerList.clear();
            // Let's add the logged-in user as the first, preselected passenger
            VoResponseFetchPassengerData mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();
            // "00" is the id by which edit and extras results find this row, the same id the
            // fallback row in FetchPassengerList uses.
            mVoResponseFetchPassengerData.setPassenger_id("00");
            mVoResponseFetchPassengerData.setSelected(true);
            mVoResponseFetchPassengerData.setTitle(mUtility.getAppPrefString("pref_user_title"));
            mVoResponseFetchPassengerData.setFirst_name(mUtility.getAppPrefString("pref_user_first_name"));
            mVoResponseFetchPassengerData.setLast_name(mUtility.getAppPrefString("pref_user_last_name"));
            mVoResponseFetchPassengerData.setBirth_date(mUtility.getAppPrefString("pref_user_dob"));
            mVoResponseFetchPassengerData.setGender(mUtility.getAppPrefString("pref_user_gender"));
            mVoResponseFetchPassengerData.setPassport_no(mUtility.getAppPrefString("pref_user_passport_no"));
            mVoResponseFetchPassengerData.setPcountry(mUtility.getAppPrefString("pref_user_passport_country"));
            mVoResponseFetchPassengerData.setPassport_expiry(mUtility.getAppPrefString("pref_user_passport_expiry"));
            mVoResponseFetchPassengerData.setEmail(mUtility.getAppPrefString("pref_user_email"));
            mVoResponseFetchPassengerData.setContact_no(mUtility.getAppPrefString("pref_user_phone_no"));
            mVoResponseFetchPassengerData.setPhonecode(mUtility.getAppPrefString("pref_user_phone_no"));
            mVoResponseFetchPassengerData.setPostcode(mUtility.getAppPrefString("pref_user_zip"));
            mVoResponseFetchPassengerData.setCountryCode(mUtility.getAppPrefString("pref_user_country"));
            mVoResponseFetchPassengerData.setNationality(mUtility.getAppPrefString("pref_user_country"));
            mVoResponseFetchPassengerData.setFrequentno(mUtility.getAppPrefString("pref_user_frequent_no"));
            mVoResponseFetchPassengerData.setKtnno(mUtility.getAppPrefString("pref_user_ktn_no"));
            this.mArrayListPassengerList.add(mVoResponseFetchPassengerData);
            // Server passengers follow the user row, so position 0 is always the user and later
            // positions are saved passengers.
            this.mArrayListPassengerList.addAll(mArrayListPassengerList);
        }

        /**
         * Method add data to list.
         */
        void addPassengerData(VoResponseFetchPassengerData passengerData) {
            // Used for new adults from the add screen and for the fallback user row.
            mArrayListPassengerList.add(passengerData);
        }

        /**
         * Method to search passenger and edit it's information.
         */
        void searchAndEditInformation(VoResponseFetchPassengerData passengerData) {
            // Unlike the child and infant versions, countryCode is set from the edited
            // nationality, so both fields hold the same value; the matched row is marked selected.
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(passengerData.getPassenger_id())) {
                    mArrayListPassengerList.get(i).setTitle(passengerData.getTitle());
                    mArrayListPassengerList.get(i).setFirst_name(passengerData.getFirst_name());
                    mArrayListPassengerList.get(i).setLast_name(passengerData.getLast_name());
                    mArrayListPassengerList.get(i).setGender(passengerData.getGender());
                    mArrayListPassengerList.get(i).setBirth_date(passengerData.getBirth_date());
                    mArrayListPassengerList.get(i).setEmail(passengerData.getEmail());
                    mArrayListPassengerList.get(i).setContact_no(passengerData.getContact_no());
                    mArrayListPassengerList.get(i).setPostcode(passengerData.getPostcode());
                    mArrayListPassengerList.get(i).setCountryCode(passengerData.getNationality());
                    mArrayListPassengerList.get(i).setNationality(passengerData.getNationality());
                    mArrayListPassengerList.get(i).setPassport_no(passengerData.getPassport_no());
                    mArrayListPassengerList.get(i).setPassport_expiry(passengerData.getPassport_expiry());
                    mArrayListPassengerList.get(i).setPcountry(passengerData.getPcountry());
                    mArrayListPassengerList.get(i).setFrequentno(passengerData.getFrequentno());
                    mArrayListPassengerList.get(i).setKtnno(passengerData.getKtnno());
                    mArrayListPassengerList.get(i).setSelected(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Counted for the adult quota on taps and on new results, for the icons and for isValid.
         */
        int fetchNumberOfSelectedAdults() {
            int totalSelectedAdults = 0;
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    totalSelectedAdults++;
                }
            }
            return totalSelectedAdults;
        }

        ArrayList<VoResponseFetchPassengerData> fetchSelectedPassengers() {
            ArrayList<VoResponseFetchPassengerData> arrayListSelectedPassengers = new ArrayList<>();
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).isSelected()) {
                    arrayListSelectedPassengers.add(mArrayListPassengerList.get(i));
                }
            }
            return arrayListSelectedPassengers;
        }

        /**
         * Same contract as the other lists' extras update; the id "00" targets the logged-in user
         * row.
         */
        void searchAndEditExtrasInformation(String passenger_Id, String selectedServicesIds, float selectedServicesPrice) {
            for (int i = 0; i < mArrayListPassengerList.size(); i++) {
                if (mArrayListPassengerList.get(i).getPassenger_id().equalsIgnoreCase(passenger_Id)) {
                    mArrayListPassengerList.get(i).setNo_of_selected_services(selectedServicesIds);
                    mArrayListPassengerList.get(i).setPrice_of_selected_services(selectedServicesPrice);
                    mArrayListPassengerList.get(i).setExtraServicesAdded(true);
                    break;
                }
            }
            notifyDataSetChanged();
            UpdateExtrasPriceAndTotalPrice();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_selected_passengers_name, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // On every bind, row 0 (the user) is deselected when a required field is empty, so an
            // incomplete profile never stays preselected; other rows keep their flag.
            if (mArrayListPassengerList.get(position) != null) {

                // Required fields: title, first and last name, birth date, nationality and gender,
                // plus passport number and expiry when the fare needs a passport.
                if (position == 0) {
                    if (isPassportRequired) {
                        if (mArrayListPassengerList.get(position).getTitle().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getBirth_date().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getNationality().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getGender().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getPassport_no().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getPassport_expiry().equalsIgnoreCase("")) {
                            mArrayListPassengerList.get(position).setSelected(false);
                        }
                    } else {
                        if (mArrayListPassengerList.get(position).getTitle().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getBirth_date().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getGender().equalsIgnoreCase("") ||
                                mArrayListPassengerList.get(position).getNationality().equalsIgnoreCase("")) {
                            mArrayListPassengerList.get(position).setSelected(false);
                        }
                    }
                }

                if (mArrayListPassengerList.get(position).getFirst_name() != null) {
                    if (!mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("")) {
                        if (mArrayListPassengerList.get(position).getLast_name() != null
                                && !mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("")) {
                            holder.mTextViewPassengerName.setText(mArrayListPassengerList
                                    .get(position).getFirst_name() + " " + mArrayListPassengerList.get(position).getLast_name());
                        } else holder.mTextViewPassengerName.setText(mArrayListPassengerList
                                .get(position).getFirst_name());
                    }
                }

                if (mArrayListPassengerList.get(position).isSelected()) {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor
                            (ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                    if (mVoFlightDataForBooking.isFlightType()) {
                        if (mVoResponseAirRevalidateOneWay != null &&
                                mVoResponseAirRevalidateOneWay.getData() != null &&
                                mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null &&
                                mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {

                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    } else {
                        if (mVoResponseAirRevalidateReturn != null &&
                                mVoResponseAirRevalidateReturn.getData() != null &&
                                mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null &&
                                mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {

                            holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                        } else {
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    holder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                    holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                }

                if (mArrayListPassengerList.get(position).isExtraServicesAdded() &&
                        mArrayListPassengerList.get(position).getNo_of_selected_services() != null &&
                        !mArrayListPassengerList.get(position).getNo_of_selected_services().equalsIgnoreCase("")) {
                    holder.mTextViewServicesAdded.setVisibility(View.VISIBLE);
                    if (mArrayListPassengerList.get(position).getNo_of_selected_services().contains(",")) {
                        String[] servicesArray = mArrayListPassengerList.get(position).getNo_of_selected_services().split(",");
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_services_added
                                , String.valueOf(servicesArray.length)));
                    } else
                        holder.mTextViewServicesAdded.setText(getResources().getString(R.string.text_select_passenger_service_added
                                , "1"));
                } else holder.mTextViewServicesAdded.setVisibility(View.GONE);

                // Bind-time refresh of the adult icons and the confirm button.
                ChangeAdultsIconsSelection();


                holder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityFlightSelectPassengers.this,
                                ActivityFlightAddNewPassenger.class);
                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                        intent.putExtra("isPassportRequired", isPassportRequired);
                        intent.putExtra("isAlreadyAvailable", true);
                        intent.putExtra("isFromBooking", true);
                        intent.putExtra("addingPassenger", "1");
                        startActivityForResult(intent, 1);
                    }
                });

                // Row 0 gets the primary extras list and every other adult the normal list, while
                // the button's visibility depends on the primary list alone.
                holder.mImageViewAddExtraServices.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent addServiceIntent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightSelectExtraServices.class);
                        addServiceIntent.putExtra("passenger_id", mArrayListPassengerList.get(position).getPassenger_id());
                        addServiceIntent.putExtra("no_of_selected_services", mArrayListPassengerList.get(position).getNo_of_selected_services());
                        if (mVoFlightDataForBooking.isFlightType()) {
                            if (position == 0) {
                                addServiceIntent.putExtra(Constant.File, mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary());
                            } else
                                addServiceIntent.putExtra(Constant.File, mVoResponseAirRevalidateOneWay.getData().getExtraServicesNormal());
                        } else {
                            if (position == 0) {
                                addServiceIntent.putExtra(Constant.File, mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary());
                            } else
                                addServiceIntent.putExtra(Constant.File, mVoResponseAirRevalidateReturn.getData().getExtraServicesNormal());
                        }
                        startActivityForResult(addServiceIntent, 2);
                    }
                });

                // Selecting needs spare adult quota and a complete profile; an incomplete one
                // opens the edit screen, whose result then fills the row and selects it.
                // Deselecting is always allowed, and icons and totals are refreshed after every
                // tap.
                holder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mArrayListPassengerList.get(position).isSelected()) {
                            holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            holder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                            mArrayListPassengerList.get(position).setSelected(false);
                            holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                            UpdateExtrasPriceAndTotalPrice();
                        } else {
                            // Example: with 1 adult booked and the user row already selected,
                            // every other adult tap shows the toast until the user row is
                            // deselected.
                            if (Integer.parseInt(mVoFlightDataForBooking.getTotalAdults())
                                    > fetchNumberOfSelectedAdults()) {
                                if (isPassportRequired) {
                                    if (!mArrayListPassengerList.get(position).getTitle().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getBirth_date().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getNationality().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getGender().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getPassport_no().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getPassport_expiry().equalsIgnoreCase("")) {
                                        holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                        holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor
                                                (ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                        mArrayListPassengerList.get(position).setSelected(true);
                                        if (mVoFlightDataForBooking.isFlightType()) {
                                            if (mVoResponseAirRevalidateOneWay != null &&
                                                    mVoResponseAirRevalidateOneWay.getData() != null &&
                                                    mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null &&
                                                    mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {

                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (mVoResponseAirRevalidateReturn != null &&
                                                    mVoResponseAirRevalidateReturn.getData() != null &&
                                                    mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null &&
                                                    mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {

                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        // An incomplete profile opens the edit screen with
                                        // isAlreadyAvailable true and type "1", so the result
                                        // updates this row by passenger_id.
                                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                                        intent.putExtra("isPassportRequired", isPassportRequired);
                                        intent.putExtra("isAlreadyAvailable", true);
                                        intent.putExtra("isFromBooking", true);
                                        intent.putExtra("addingPassenger", "1");
                                        startActivityForResult(intent, 1);
                                    }
                                } else {
                                    if (!mArrayListPassengerList.get(position).getTitle().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getBirth_date().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getGender().equalsIgnoreCase("") &&
                                            !mArrayListPassengerList.get(position).getNationality().equalsIgnoreCase("")) {
                                        holder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                                        holder.mImageViewSelectPassenger.setBackgroundColor(BaseActivity.getAttributeColor
                                                (ActivityFlightSelectPassengers.this, android.R.attr.colorAccent));
                                        mArrayListPassengerList.get(position).setSelected(true);
                                        if (mVoFlightDataForBooking.isFlightType()) {
                                            if (mVoResponseAirRevalidateOneWay != null &&
                                                    mVoResponseAirRevalidateOneWay.getData() != null &&
                                                    mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null &&
                                                    mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {

                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        } else {
                                            if (mVoResponseAirRevalidateReturn != null &&
                                                    mVoResponseAirRevalidateReturn.getData() != null &&
                                                    mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary() != null &&
                                                    mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size() > 0) {

                                                holder.mImageViewAddExtraServices.setVisibility(View.VISIBLE);
                                            } else {
                                                holder.mImageViewAddExtraServices.setVisibility(View.GONE);
                                            }
                                        }
                                    } else {
                                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                                        intent.putExtra("isPassportRequired", isPassportRequired);
                                        intent.putExtra("isAlreadyAvailable", true);
                                        intent.putExtra("isFromBooking", true);
                                        intent.putExtra("addingPassenger", "1");
                                        startActivityForResult(intent, 1);
                                    }
                                }
                            } else
                                Toast.makeText(getApplicationContext(), "Maximum Adults Selected", Toast.LENGTH_SHORT).show();
                        }
                        ChangeAdultsIconsSelection();
                        UpdateExtrasPriceAndTotalPrice();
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
            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;
            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;
            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;
            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
