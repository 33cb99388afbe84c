package com.pelvovel.livapp.activities.flightmodule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoResponseAirRevalidateLocationDetail;
import com.pelvovel.livapp.models.VoResponseAirRevalidateOneWay;
import com.pelvovel.livapp.models.VoResponseAirRevalidateReturn;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;

import io.apptik.widget.MultiSlider;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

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

    /**
     * Seekbar used for coins can be used
     */
    @BindView(R.id.activity_flight_select_passengers_hotel_coins_seek_bar)
    MultiSlider mMultiSliderCoins;

    /**
     * Textview to show the coins value in the selected currency
     */
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_coin)
    TextView mTextViewCoins;

    /**
     * Textview to show the minimum value in seekbar
     */
    @BindView(R.id.activity_flight_select_passengers_textview_coins_min_value)
    TextView mTextViewMinCoinValue;

    /**
     * Textview to show selected flights airport codes
     */
    @BindView(R.id.activity_flight_select_passenger_textview_selected_airport_codes)
    TextView mTextViewFlightAirportCodes;

    /**
     * Textview to show selected flights airport cities
     */
    @BindView(R.id.activity_flight_select_passenger_textview_selected_city_names)
    TextView mTextViewFlightCityNames;

    /**
     * Textview to show selected flights time and passenger details
     */
    @BindView(R.id.activity_flight_select_passenger_textview_flight_time_no_of_passengers)
    TextView mTextViewFlightTimeAndNoOfPassenger;

    /**
     * Textview which navigates back to the list
     */
    @BindView(R.id.activity_flight_select_passengers_textview_back_to_list)
    TextView mTextViewErrorBackToList;

    /**
     * Textview which shows extra service information with the package icon
     */
    @BindView(R.id.activity_flight_select_passenger_textview_extra_service_info)
    TextView mTextViewExtraServiceInfo;

    /**
     * CardView holding the children passenger details
     */
    @BindView(R.id.activity_flight_select_passenger_cardview_passenger_details_children)
    CardView mCardViewChildrenMain;

    /**
     * CardView holding the infants passenger details
     */
    @BindView(R.id.activity_flight_select_passenger_cardview_passenger_details_infants)
    CardView mCardViewInfantsMain;

    /**
     * RecyclerView used to show the adult passenger icons
     */
    @BindView(R.id.activity_flight_select_passenger_recyclerview_selected_adults)
    RecyclerView mRecyclerViewSelectedAdults;

    /**
     * RecyclerView used to show the children passenger icons
     */
    @BindView(R.id.activity_flight_select_passenger_recyclerview_selected_children)
    RecyclerView mRecyclerViewSelectedChildren;

    /**
     * RecyclerView used to show the infant passenger icons
     */
    @BindView(R.id.activity_flight_select_passenger_recyclerview_selected_infants)
    RecyclerView mRecyclerViewSelectedInfants;

    /**
     * Textview used to call an activity to add new adult passengers
     */
    @BindView(R.id.activity_flight_select_passenger_textview_add_new_adult)
    TextView mTextViewAddNewAdult;

    /**
     * Textview used to call an activity to add new children passengers
     */
    @BindView(R.id.activity_flight_select_passenger_textview_add_new_children)
    TextView mTextViewAddNewChildren;

    /**
     * Textview used to call an activity to add new infants passengers
     */
    @BindView(R.id.activity_flight_select_passenger_textview_add_new_infants)
    TextView mTextViewAddNewInfants;

    /**
     * Textview used to confirm and pay flight booking
     */
    @BindView(R.id.activity_flight_select_passengers_textview_confirm_and_pay)
    TextView mTextViewConfirmAndPay;

    /**
     * Details of the flight for booking, received through the intent
     *
     * @see VoFlightDataForBooking
     */
    VoFlightDataForBooking mVoFlightDataForBooking;

    /**
     * Instance of {@link VoResponseAirRevalidateOneWay} for one way flights
     *
     * @see VoResponseAirRevalidateOneWay
     */
    VoResponseAirRevalidateOneWay mVoResponseAirRevalidateOneWay;

    /**
     * Instance of {@link VoResponseAirRevalidateReturn} for return flights
     *
     * @see VoResponseAirRevalidateReturn
     */
    VoResponseAirRevalidateReturn mVoResponseAirRevalidateReturn;

    /**
     * Boolean variable used to get whether the passport details required or not
     */
    boolean isPassportRequired = false;

    /**
     * Boolean variable used to avoid recursive call from MultiSlider onValueChange listener
     */
    boolean isCoinsUpdatedBySelf = false;

    /**
     * One flag per adult traveller of the booking
     */
    boolean[] mBooleanArrayAdults;
    /**
     * One flag per child traveller of the booking
     */
    boolean[] mBooleanArrayChildren;
    /**
     * One flag per infant traveller of the booking
     */
    boolean[] mBooleanArrayInfants;

    /**
     * Instance of adults list adapter
     */
    AdultsListAdapter mAdultsListAdapter;
    /**
     * Instance of children list adapter
     */
    ChildrenListAdapter mChildrenListAdapter;
    /**
     * Instance of infants list adapter
     */
    InfantsListAdapter mInfantsListAdapter;

    /**
     * Instance of adults icons added to recycler view
     */
    AdultsIconsAdapter mAdultsIconsAdapter;
    /**
     * Instance of children icons added to recycler view
     */
    ChildrenIconsAdapter mChildrenIconsAdapter;
    /**
     * Instance of infants icons added to recycler view
     */
    InfantsIconsAdapter mInfantsIconsAdapter;

    /**
     * Used currency, defaults to USD when none is stored
     */
    String mCurrency;

    /**
     * Amount of the already used coins
     */
    double mUsedCoinsAmount;

    /**
     * Float variable for storing remaining price after used the coins
     */
    float mFloatRemainingPrice;

    /**
     * Called when the activity is starting.
     *
     * @param savedInstanceState If the activity is being re-initialized then this Bundle contains the data it most recently supplied or null
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_select_passengers);
        ButterKnife.bind(this);

        // A missing or empty stored currency falls back to USD, so the coin label always has a
        // currency to show.
        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase(""))
            mCurrency = "USD";

        // Without extras, mVoFlightDataForBooking stays null and the whole summary and passenger
        // setup below is skipped.
        if (getIntent().getExtras() != null) {
            mVoFlightDataForBooking = (VoFlightDataForBooking) getIntent().getSerializableExtra("flight_booking_data");
        }

        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_flight_select_passenger));
        mTextViewCoins.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, "0.00"));
        String text = getResources().getString(R.string.text_select_passenger_flight_have_extra_services);
        SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // The package icon replaces the last character of the string resource, so that resource
        // must end with a placeholder character that is meant to be covered by the image.
        ssb.setSpan(new ImageSpan(this, R.drawable.ic_select_passenger_info_package, ImageSpan.ALIGN_BASELINE), text.length() - 1, text.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTextViewExtraServiceInfo.setText(ssb, TextView.BufferType.SPANNABLE);
        // Available coins are fetched only while online. Offline, the coin label keeps the "0.00"
        // set above.
        if (mUtility.haveInternet())
            fetchAvailableCoinsAndValue();

        mMultiSliderCoins.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if (thumbIndex == 0) {
                    // The slider works in half-coin steps: a thumb value of 7 shows as "3.5". Only
                    // the first thumb is tracked, and its shown text is later sent on as the used
                    // coins.
                    mTextViewMinCoinValue.setText(String.format(Locale.getDefault(), "%.1f", value / 2.0f));
                    // When the slider is moved from code, isCoinsUpdatedBySelf is set first so
                    // this listener does not start another price recalculation and loop.
                    if (!isCoinsUpdatedBySelf)
                        calculateAndUpdatePrices("2");
                }
            }
        });

        if (mVoFlightDataForBooking != null) {

            if (mVoFlightDataForBooking.getDepartureCityCode() != null && !mVoFlightDataForBooking.getDepartureCityCode().equalsIgnoreCase("") &&
                    mVoFlightDataForBooking.getArrivialCityCode() != null && !mVoFlightDataForBooking.getArrivialCityCode().equalsIgnoreCase("")) {
                mTextViewFlightAirportCodes.setText(getResources().getString(R.string.text_select_passenger_flight_airport_codes, mVoFlightDataForBooking.getDepartureCityCode(), mVoFlightDataForBooking.getArrivialCityCode()));
            }
            if (mVoFlightDataForBooking.getDepartureCityName() != null && !mVoFlightDataForBooking.getDepartureCityName().equalsIgnoreCase("") &&
                    mVoFlightDataForBooking.getArrivialCityName() != null && !mVoFlightDataForBooking.getArrivialCityName().equalsIgnoreCase("")) {
                mTextViewFlightCityNames.setText(getResources().getString(R.string.text_select_passenger_flight_airport_cities, mVoFlightDataForBooking.getDepartureCityName(), mVoFlightDataForBooking.getArrivialCityName()));
            }
            if (mVoFlightDataForBooking.getDepartureDate() != null && !mVoFlightDataForBooking.getDepartureDate().equalsIgnoreCase("") &&
                    mVoFlightDataForBooking.getTotalTravellers() != null && !mVoFlightDataForBooking.getTotalTravellers().equalsIgnoreCase("")) {
                // A true flight type selects the one-way labels, which show only the departure
                // date. The other branch also shows the arrival date of the return leg.
                if (mVoFlightDataForBooking.isFlightType()) {
                    // The count is compared as text, so "1" picks the singular wording and any
                    // other value picks the plural wording.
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

            if (mVoFlightDataForBooking.getTotalAdults() != null && !mVoFlightDataForBooking.getTotalAdults().equalsIgnoreCase("")) {
                // The adult flag array is sized from the adult count even when that count is "0".
                // Integer.parseInt throws on any non-numeric count, and onCreate does not catch
                // it.
                mBooleanArrayAdults = new boolean[Integer.parseInt(mVoFlightDataForBooking.getTotalAdults())];
                mAdultsIconsAdapter = new AdultsIconsAdapter();
                LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerViewSelectedAdults.setLayoutManager(layoutManager);
                mRecyclerViewSelectedAdults.setAdapter(mAdultsIconsAdapter);
            }
            // The children card is shown only for a count other than empty or "0". Otherwise no
            // flag array or icon adapter is created, and mBooleanArrayChildren stays null.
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
            // Infants follow the same rule as children: with no infants the card is hidden and
            // mBooleanArrayInfants stays null.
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

        // Every click stream below is throttled to the first tap in each 1000 ms, so a quick
        // double tap opens one screen, not two.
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

        RxView.clicks(mTextViewAddNewAdult)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // All three add buttons use request code 1. The screen that opens tells
                        // adult, child and infant apart by "addingPassenger", which is "1", "2"
                        // and "3" in turn.
                        Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddNewPassenger.class);
                        // The current passport flag is passed on so the new passenger form asks
                        // for passport fields only when this booking needs them.
                        intent.putExtra("isPassportRequired", isPassportRequired);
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
                        // Same as adding an adult, but with "addingPassenger" set to "2" for a
                        // child.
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
                        // Same as adding an adult, but with "addingPassenger" set to "3" for an
                        // infant.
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
        RxView.clicks(mTextViewConfirmAndPay)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Any exception while building the request, such as a null gender or a
                        // missing revalidate response, is caught here. In that case nothing is
                        // launched and the user stays on this screen.
                        try {
                            ArrayList<VoResponseFetchPassengerData> mVoReponseArrayAdults = new ArrayList<>();
                            ArrayList<VoResponseFetchPassengerData> mVoReponseArrayChildren = new ArrayList<>();
                            ArrayList<VoResponseFetchPassengerData> mVoReponseArrayInfants = new ArrayList<>();

                            // A list adapter that was never created leaves an empty list, so that
                            // passenger group adds only its count to the request.
                            if (mAdultsListAdapter != null) {
                                mVoReponseArrayAdults = mAdultsListAdapter.fetchSelectedPassengers();
                            }
                            if (mChildrenListAdapter != null)
                                mVoReponseArrayChildren = mChildrenListAdapter.fetchSelectedPassengers();
                            if (mInfantsListAdapter != null)
                                mVoReponseArrayInfants = mInfantsListAdapter.fetchSelectedPassengers();

                            JSONObject mJsonObjectFlightRequest = new JSONObject();

                            // The booked count is always sent, even when fewer passengers, or
                            // none, have been picked for that group.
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
                                // The service counter only grows for passengers who have extras.
                                // If adults 1 and 3 add services, the keys are adultService1 and
                                // adultService2, so a key number does not match the passenger's
                                // position.
                                int serviceCounter = 0;

                                for (int i = 0; i < mVoReponseArrayAdults.size(); i++) {
                                    mJsonArrayAdultTitle.put(mVoReponseArrayAdults.get(i).getTitle());
                                    mJsonArrayFirstName.put(mVoReponseArrayAdults.get(i).getFirst_name());
                                    mJsonArrayLastName.put(mVoReponseArrayAdults.get(i).getLast_name());
                                    mJsonArrayBirthDate.put(mVoReponseArrayAdults.get(i).getBirth_date());
                                    // Only "Male" or "M", in any letter case, maps to "M". Every
                                    // other value, an empty string included, is sent as "F".
                                    if (mVoReponseArrayAdults.get(i).getGender().equalsIgnoreCase("Male") || mVoReponseArrayAdults.get(i).getGender().equalsIgnoreCase("M"))
                                        mJsonArrayGender.put("M");
                                    else
                                        mJsonArrayGender.put("F");

                                    mJsonArrayNationality.put(mVoReponseArrayAdults.get(i).getNationality());

                                    mJsonArrayFrequentFlyerNo.put(mVoReponseArrayAdults.get(i).getFrequentno());
                                    mJsonArrayKtnNumber.put(mVoReponseArrayAdults.get(i).getKtnno());

                                    // Passport values are always collected but are put into the
                                    // request only when isPassportRequired is set.
                                    mJsonArrayPassportCountry.put(mVoReponseArrayAdults.get(i).getPcountry());
                                    mJsonArrayPassportNumber.put(mVoReponseArrayAdults.get(i).getPassport_no());
                                    mJsonArrayPassportExpiry.put(mVoReponseArrayAdults.get(i).getPassport_expiry());

                                    if(mVoReponseArrayAdults.get(i).isExtraServicesAdded()){
                                        JSONArray serviceArray = new JSONArray();
                                        // An empty or null selection still sends an empty array
                                        // under the service key, because the counter and the put
                                        // happen outside this check.
                                        if(mVoReponseArrayAdults.get(i).getNo_of_selected_services() != null && !mVoReponseArrayAdults.get(i).getNo_of_selected_services().equalsIgnoreCase("")){
                                            // For a value like "4,7" the array becomes ["4","7"].
                                            // A value without a comma becomes a single element,
                                            // and split drops trailing empty parts.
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
                                // The parallel arrays stay in step because each passenger adds
                                // exactly one element to each of them, in list order.
                                mJsonObjectFlightRequest.put("title", mJsonArrayAdultTitle);
                                mJsonObjectFlightRequest.put("fname", mJsonArrayFirstName);
                                mJsonObjectFlightRequest.put("lname", mJsonArrayLastName);
                                mJsonObjectFlightRequest.put("bdate", mJsonArrayBirthDate);
                                mJsonObjectFlightRequest.put("gender", mJsonArrayGender);
                                mJsonObjectFlightRequest.put("nationality", mJsonArrayNationality);
                                mJsonObjectFlightRequest.put("frequentno", mJsonArrayFrequentFlyerNo);
                                mJsonObjectFlightRequest.put("ktnno", mJsonArrayKtnNumber);
                                if (isPassportRequired) {
                                    mJsonObjectFlightRequest.put("pcountry", mJsonArrayPassportCountry);
                                    mJsonObjectFlightRequest.put("passportno", mJsonArrayPassportNumber);
                                    mJsonObjectFlightRequest.put("pexpire", mJsonArrayPassportExpiry);
                                }

                                // Contact fields come only from the first selected adult. The
                                // country and area codes are both taken from that adult's
                                // nationality.
                                mJsonObjectFlightRequest.put("phonenumber", mVoReponseArrayAdults.get(0).getContact_no());
                                mJsonObjectFlightRequest.put("email", mVoReponseArrayAdults.get(0).getEmail());
                                mJsonObjectFlightRequest.put("postcode", mVoReponseArrayAdults.get(0).getPostcode());
                                mJsonObjectFlightRequest.put("countrycode", mVoReponseArrayAdults.get(0).getNationality());
                                mJsonObjectFlightRequest.put("areacode", mVoReponseArrayAdults.get(0).getNationality());

                            }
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
                                    // For children, nationality is filled from the country code
                                    // field rather than from getNationality, unlike adults and
                                    // infants.
                                    mJsonArrayNationality.put(mVoReponseArrayChildren.get(i).getCountryCode());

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
                                        // Child service keys count from 1 on their own, separately
                                        // from the adult keys.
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
                                        // Infant service keys count from 1 on their own, the same
                                        // way as for children.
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
                            // A one-way booking reads the airline from the first location detail
                            // of the one-way revalidate response. A return booking reads it from
                            // element 0 of the first location detail array. Whichever response is
                            // needed must already be loaded.
                            if (mVoFlightDataForBooking.isFlightType())
                                mJsonObjectFlightRequest.put("airline_name", mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getFlightAirline());
                            else
                                mJsonObjectFlightRequest.put("airline_name", ((VoResponseAirRevalidateLocationDetail) Arrays.asList(mVoResponseAirRevalidateReturn.getData()
                                        .getLocationDetail()[0]).get(0)).getFlightAirline());
                            mJsonObjectFlightRequest.put("cabin", mVoFlightDataForBooking.getCabinClass());
                            mJsonObjectFlightRequest.put("from", mVoFlightDataForBooking.getDepartureCityCode());
                            mJsonObjectFlightRequest.put("to", mVoFlightDataForBooking.getArrivialCityCode());
                            JSONArray jsonArray1 = new JSONArray();
                            JSONArray jsonArray2 = new JSONArray();
                            // A date that cannot be parsed is only printed to the log. The request
                            // still goes ahead without it.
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

                            // The dates sent are the full departure and arrival strings from the
                            // booking data, not the reformatted values built above.
                            mJsonObjectFlightRequest.put("date_from", mVoFlightDataForBooking.getDepartureDateFull());
                            mJsonObjectFlightRequest.put("date_to", mVoFlightDataForBooking.getArrivalDateFull());

                            // The card screen opens after a 500 ms delay. It reads
                            // mUsedCoinsAmount, mFloatRemainingPrice and the coin label when it
                            // runs, not when the button is tapped.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(ActivityFlightSelectPassengers.this, ActivityFlightAddCard.class);
                                    intent.putExtra("flight_booking_data", mVoFlightDataForBooking);
                                    // The request is passed as a JSON string under Constant.File,
                                    // so the receiving screen has to parse it again.
                                    intent.putExtra(Constant.File, mJsonObjectFlightRequest.toString());
                                    intent.putExtra("mFloatTotalExtrasPrice", FetchTotalSelectedExtrasPrice());
                                    // Used coins are passed as the displayed text, for example
                                    // "3.5", while the amount and remaining price are passed as
                                    // String.valueOf of their numbers.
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
        RxView.clicks(mTextViewErrorBackToList)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Going back comes first, then the shared model state is set to true so
                        // the screen underneath can react once it resumes.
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
}
