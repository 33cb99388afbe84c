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

/**
 * Screen for selecting the passengers of a flight booking. Holds the view bindings,
 * the passenger adapters and the booking and coin state.
 */
public class ActivityFlightSelectPassengers extends FlightBaseActivity {

    private static final String CLASS_NAME = "ActivityFlightSelectPassengers";
    /**
     * Request codes passed to startActivityForResult; each must stay distinct from the other so a
     * returning result can be told apart by its code alone.
     */
    final public static int ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION = 1;
    final public static int ACTIVITY_REQUEST_FOR_ADDING_EXTRA_SERVICES = 2;
    /**
     * Null until assigned; callers must allow for that as well as for an empty list.
     */
    ArrayList<VoResponseAirRevalidateExtraServiceData> mArrayListSelectedServices;
    /**
     * One array per passenger type. They are declared without a size and stay null until assigned,
     * so any read before assignment throws NullPointerException.
     */
    boolean[] mBooleanArrayAdults, mBooleanArrayInfants, mBooleanArrayChildren;
    /**
     * ButterKnife fills these fields by assigning them from generated code, so they must not be
     * private, static or final. They are null until the view binding has run.
     */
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
     * MultiSlider comes from the io.apptik widget library rather than the platform, so its
     * listener and range calls follow that library's API.
     */
    @BindView(R.id.activity_flight_select_passengers_hotel_coins_seek_bar)
    MultiSlider mMultiSliderCoins;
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
     * Defaults to false, so code that reads it before it is set treats a passport as not required.
     */
    boolean isPassportRequired = false;
    /**
     * Stays at the field default of 0.0 until assigned.
     */
    double mUsedCoinsAmount;
    /**
     * This is a float while the coin amounts beside it are doubles. Any arithmetic mixing them is
     * done in double, and storing a result back here narrows it and can drop precision on large
     * amounts.
     */
    float mFloatRemainingPrice;
    double mCoinsCanBeUse;
    /**
     * Starts false. Because of its name, check every place that sets it and the slider callbacks
     * that read it before changing when it is set or cleared.
     */
    boolean isCoinsUpdatedBySelf = false;
    /**
     * All three strings start as null, not empty, until set.
     */
    String mCurrency, mAvailablePointValue, mPointValue;


    /**
     * Each passenger type has a list adapter and an icons adapter. Both are null until created.
     */
    AdultsListAdapter mAdultsListAdapter;
    AdultsIconsAdapter mAdultsIconsAdapter;
    ChildrenListAdapter mChildrenListAdapter;
    ChildrenIconsAdapter mChildrenIconsAdapter;
    InfantsListAdapter mInfantsListAdapter;
    InfantsIconsAdapter mInfantsIconsAdapter;

    VoFlightDataForBooking mVoFlightDataForBooking;
    /**
     * One-way and return revalidation results are held in separate fields, and either may still be
     * null when the other has been set.
     */
    VoResponseAirRevalidateOneWay mVoResponseAirRevalidateOneWay;
    VoResponseAirRevalidateReturn mVoResponseAirRevalidateReturn;

}
