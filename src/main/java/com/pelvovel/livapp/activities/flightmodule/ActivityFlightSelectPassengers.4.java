package com.pelvovel.livapp.activities.flightmodule;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoResponseAirRevalidateOneWay;

import io.apptik.widget.MultiSlider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Passenger-selection step of the flight flow: revalidates the chosen fare and shows its prices,
 * times and coin slider before passengers are fetched.
 */
public class ActivityFlightSelectPassengers extends FlightBaseActivity {
    @BindView(R.id.activity_flight_select_passengers_hotel_coins_seek_bar)
    MultiSlider mMultiSliderCoins;

    // Top Flight Detail
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_tax)
    TextView mTextViewSelectedFlightTax;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_airlines_name)
    TextView mTextViewSelectedAirlinesName;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_class)
    TextView mTextViewSelectedSelectedFlightClass;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_price)
    TextView mTextViewSelectedFlightPrice;
    @BindView(R.id.activity_flight_select_passenger_textview_extra_service_info)
    TextView mTextViewExtraServiceInfo;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_arrival_airlines_name)
    TextView mTextViewSelectedArrivalAirlinesName;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_total_price)
    TextView mTextViewSelectedFlightTotalPrice;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_time)
    TextView mTextViewSelectedFlightTime;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_arrival_flight_time)
    TextView mTextViewSelectedArrivalFlightTime;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_payable_amount_tax)
    TextView mTextViewPaybleAmount;
    @BindView(R.id.activity_flight_select_passenger_relative_selected_arrival_airlines_name)
    RelativeLayout mRelativeArrivalAirlinesName;

    // Main RelativeLayout
    @BindView(R.id.activity_flight_select_passenger_relative_main_layout)
    RelativeLayout mRelativeLayoutMain;
    @BindView(R.id.activity_flight_select_passengers_relative_error_message)
    RelativeLayout mRelativeLayoutErrorMessage;

    /**
     * Booking data carried into this screen; its fare source code and journey type drive the
     * revalidation request, and its total price is overwritten with the revalidated price.
     */
    VoFlightDataForBooking mVoFlightDataForBooking;
    VoResponseAirRevalidateOneWay mVoResponseAirRevalidateOneWay;
    /**
     * Upper bound of coins the fare can absorb, rounded up to a half coin; it is zero until a
     * non-empty price arrives.
     */
    double mCoinsCanBeUse;
    @BindView(R.id.activity_flight_select_passengers_textview_coins_min_value)
    TextView mTextViewMinCoinValue;
    @BindView(R.id.activity_flight_select_passengers_textview_coins_max_value)
    TextView mTextViewMaxCoinValue;
    /**
     * mPointValue must hold a parseable number before a revalidation response with a price
     * arrives, or the coin calculation throws.
     */
    String mAvailablePointValue, mPointValue, mCurrency;
    /**
     * Stays false unless a response says otherwise; an empty or missing passport flag leaves the
     * previous value unchanged.
     */
    boolean isPassportRequired = false;

    /**
     * Revalidates the selected fare and binds the returned flight details and prices to the screen.
     */
    public void FlightAirRevalidateForOneWayFlight() {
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

        // Errors from the request are swallowed by onErrorResumeNext and the five-minute timer
        // simply ends the stream, so both failure and timeout reach onComplete without any onNext.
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
                ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay = mVoResponseAirRevalidateOneWay;
                // Only a success value of "1", compared ignoring case, is treated as a usable
                // response; anything else, including null, goes to the error branch below.
                if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getSuccess() != null &&
                        ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getSuccess().equalsIgnoreCase("1")) {
                    if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData() != null) {

                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaIsValid() != null &&
                                !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaIsValid().equalsIgnoreCase("")) {
                            // An invalid fare hides the booking layout, shows the error view and
                            // sets the application's flight back-pressed flag. An empty or missing
                            // validity flag leaves both layouts as they were.
                            if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getaIsValid().equalsIgnoreCase(Constant.CONST_TRUE)) {
                                mRelativeLayoutMain.setVisibility(View.VISIBLE);
                                mRelativeLayoutErrorMessage.setVisibility(View.GONE);
                            } else {
                                mRelativeLayoutMain.setVisibility(View.GONE);
                                CtsApplication.setIsFlightBackPressed(true);
                                mRelativeLayoutErrorMessage.setVisibility(View.VISIBLE);
                            }
                        }

                        // The separate arrival airline row is always hidden here, whatever the
                        // journey type.
                        mRelativeArrivalAirlinesName.setVisibility(View.GONE);

                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getIspassport() != null &&
                                !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getIspassport().equalsIgnoreCase("")) {
                            // Only an explicit false value clears the passport requirement; any
                            // other non-empty value sets it.
                            if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getIspassport().equalsIgnoreCase(Constant.CONST_FALSE)) {
                                isPassportRequired = false;
                            } else {
                                isPassportRequired = true;
                            }
                        }
                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getPrice() != null &&
                                !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getPrice().equalsIgnoreCase("")) {
                            // Both the coin limit and the displayed total come from getPrice, so
                            // they always agree for one response.
                            Double doubleMaxCoinsUsable = Double.valueOf(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getPrice());
                            Double doublePointValue = Double.parseDouble(ActivityFlightSelectPassengers.this.mPointValue);
                            // Converts the fare price into coins. For example, a price of 230 with
                            // a point value of 100 gives 2.3 coins, which the next line rounds up
                            // to 2.5. A point value of zero yields infinity rather than an
                            // exception.
                            mCoinsCanBeUse = doubleMaxCoinsUsable / doublePointValue;
                            // round up to the next half coin
                            mCoinsCanBeUse = Math.ceil(mCoinsCanBeUse / 0.5) * 0.5;
                            mTextViewMaxCoinValue.setText(String.valueOf(mCoinsCanBeUse));
                        }
                        // Runs after mCoinsCanBeUse is set above, because it compares the user's
                        // available points against that limit; reordering would compare against a
                        // stale or zero value.
                        if (mAvailablePointValue != null && Float.parseFloat(mAvailablePointValue) > 0) {
                            double available_point = Float.parseFloat(mAvailablePointValue);
                            // the slider counts in half-coin steps
                            if (available_point > mCoinsCanBeUse) {
                                // The slider counts half coins, so 2.5 usable coins become a
                                // maximum of 5 steps.
                                mMultiSliderCoins.setMax((int) (mCoinsCanBeUse * 2));
                            } else {
                                // Here the available points are used as the step count as they
                                // are, without doubling.
                                mMultiSliderCoins.setMax((int) available_point);
                            }
                            // This label shows the slider's minimum in steps as returned by the
                            // slider, not halved.
                            mTextViewMinCoinValue.setText(String.valueOf(mMultiSliderCoins.getMin()));
                            float max = mMultiSliderCoins.getMax();

                            // Converts the slider's step count back to coins for display; a
                            // maximum of 5 steps shows as 2.5, formatted with the device locale's
                            // decimal separator.
                            mTextViewMaxCoinValue.setText(String.format(Locale.getDefault(), "%.1f", max / 2.0f));
                        }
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
                            // The revalidated price replaces the stored total, so later steps use
                            // the price the server just confirmed rather than the one from search
                            // results.
                            mVoFlightDataForBooking.setTotalPrice(mVoResponseAirRevalidateOneWay.getData().getPrice());
                        }
                        // The extra-services note is shown only when at least one primary extra
                        // service is returned.
                        if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary() != null &&
                                mVoResponseAirRevalidateOneWay.getData().getExtraServicesPrimary().size() > 0) {
                            mTextViewExtraServiceInfo.setVisibility(View.VISIBLE);
                        } else {
                            mTextViewExtraServiceInfo.setVisibility(View.GONE);
                        }

                        // The first segment gives departure airline, cabin class and departure
                        // time; the last segment gives arrival airline and arrival time. With a
                        // single segment both come from the same element.
                        if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail() != null &&
                                ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().size() > 0 &&
                                ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0) != null) {

                            if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getFlightAirline() != null &&
                                    !ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getFlightAirline().equalsIgnoreCase("")) {
                                mTextViewSelectedAirlinesName.setText(ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getData().getLocationDetail().get(0).getFlightAirline());
                            }

                            // The last element is not null-checked the way the first is, so the
                            // list is expected to contain no null segments.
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
                                    // Date and time are joined with a single space; when the time
                                    // is empty only the date is shown.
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
                    // getStatus_code must be non-null on a failed response, since it is compared
                    // without a null check.
                    if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getStatus_code().equalsIgnoreCase("E001")) {
                        // E001 triggers regeneration of the flight session, and only when the
                        // device has internet access.
                        if (mUtility.haveInternet()) {
                            FlightSessionGererationAPI();
                        }
                    } else if (ActivityFlightSelectPassengers.this.mVoResponseAirRevalidateOneWay.getStatus_code().equalsIgnoreCase("E003")) {
                        // E003 clears all stored data through clearAllData.
                        ActivityFlightSelectPassengers.this.clearAllData(ActivityFlightSelectPassengers.this);
                    } else {
                        // Any other failure code hides the booking layout and shows the error
                        // view.
                        mRelativeLayoutMain.setVisibility(View.GONE);
                        mRelativeLayoutErrorMessage.setVisibility(View.VISIBLE);
                    }
                }

            }


            @Override
            public void onError(Throwable e) {
                // Only the progress indicator is dismissed here; the passenger list is not fetched
                // on this path.
                e.printStackTrace();
                mUtility.HideProgress();
            }

            @Override
            public void onComplete() {
                // The passenger list is fetched after every completion, including a swallowed
                // error or timeout, as long as there is internet access. It is never fetched
                // before the revalidation stream ends.
                if (mUtility.haveInternet()) {
                    FetchPassengerList();
                }
            }
        });
    }


}
