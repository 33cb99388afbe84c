package com.pelvovel.livapp.activities.flightmodule;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoResponseAirRevalidateOneWay;
import com.pelvovel.livapp.models.VoResponseAirRevalidateReturn;
import com.pelvovel.livapp.models.VoResponseFetchCoins;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;

import io.apptik.widget.MultiSlider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Activity used to revalidate the flight, update the UI and handle passenger operations
 */
public class ActivityFlightSelectPassengers extends FlightBaseActivity {

    /** Binding of all UI components of the activity */
    @BindView(R.id.activity_flight_select_passengers_textview_confirm_and_pay) TextView mTextViewConfirmAndPay;
    @BindView(R.id.activity_flight_select_passengers_hotel_coins_seek_bar) MultiSlider mMultiSliderCoins;
    @BindView(R.id.activity_flight_relative_coins) RelativeLayout mRelativeCoins;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_extra_service_price) TextView mTextViewSelectedExtraServicePrice;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_total_price) TextView mTextViewSelectedFlightTotalPrice;
    @BindView(R.id.activity_flight_select_passengers_textview_coins_min_value) TextView mTextViewMinCoinValue;
    @BindView(R.id.activity_flight_select_passengers_textview_coins_max_value) TextView mTextViewMaxCoinValue;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_coin_title) TextView mTextViewCoinsTitle;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_payable_amount_title) TextView mTextViewPayableAmountTitle;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_coin) TextView mTextViewCoins;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_payable_amount_tax) TextView mTextViewPaybleAmount;
    @BindView(R.id.activity_flight_select_passengers_relative_hotel_coins_values_main) RelativeLayout mRelativeLayoutCoinsValuesMain;
    @BindView(R.id.activity_flight_select_passengers_relative_used_coins_main) RelativeLayout mRelativeLayoutUsedFlightCoinsMain;
    @BindView(R.id.activity_flight_select_passenger_relative_extra_service_price_main) RelativeLayout mRelativeLayoutExtraServices;

    /** Instances of all Adapters of the activity */
    InfantsIconsAdapter mInfantsIconsAdapter;
    ChildrenIconsAdapter mChildrenIconsAdapter;
    InfantsListAdapter mInfantsListAdapter;
    ChildrenListAdapter mChildrenListAdapter;
    AdultsListAdapter mAdultsListAdapter;

    /** Flight and revalidation data used for the booking */
    VoFlightDataForBooking mVoFlightDataForBooking;
    VoResponseAirRevalidateReturn mVoResponseAirRevalidateReturn;
    VoResponseAirRevalidateOneWay mVoResponseAirRevalidateOneWay;

    boolean[] mBooleanArrayInfants;
    boolean[] mBooleanArrayChildren;
    String mCurrency;
    String mPointValue;
    double mUsedCoinsAmount;
    double mCoinsCanBeUse;
    String mAvailablePointValue;
    float mFloatRemainingPrice;

    /**
     * This method is used to update the background of children icons
     */
    public void ChangeChildrenIconsSelection() {

        int mNumberOfSelectedChildren = 0;

        if (this.mChildrenListAdapter != null) {
            mNumberOfSelectedChildren = this.mChildrenListAdapter.fetchNumberOfSelectedChildren();
        }

        // Marks the first N icons as selected, where N is the number of selected children, after
        // clearing them all; counts above the array length simply mark every icon.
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
        // Re-checks the passenger total after every selection change so the pay button follows the
        // current count.
        this.isValid();
    }

    /**
     * This method is used to update the background of infants icons
     */
    public void ChangeInfantsIconsSelection() {
        int numberOfSelectedInfants = 0;

        if (this.mInfantsListAdapter != null) {
            numberOfSelectedInfants = this.mInfantsListAdapter.fetchNumberOfSelectedInfants();
        }

        // Same rule as for children: the first N infant icons are marked and the rest cleared.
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
        // The pay button is enabled only when the selected adults, children and infants add up
        // exactly to the traveller count of the booking; too few or too many both disable it. A
        // missing adapter counts as zero.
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
        float extrasPrice = FetchTotalSelectedExtrasPrice();
        if (this.mVoFlightDataForBooking.isFlightType()) {
            // Only the one-way response is read here, and unlike calculateAndUpdatePrices there is
            // no null check on the response or its data.
            if (this.mVoResponseAirRevalidateOneWay.getData().getPrice() != null && !this.mVoResponseAirRevalidateOneWay.getData().getPrice().equalsIgnoreCase("")) {
                Double extraServicePrice = (double) extrasPrice;

                Double totalPrice = Double.valueOf(this.mVoResponseAirRevalidateOneWay.getData().getPrice()) + (extraServicePrice);
                Double pointValue = Double.parseDouble(mPointValue);
                // Fails with a NullPointerException if the point value has not been fetched yet; a
                // point value of zero yields Infinity or NaN instead of an exception.
                mCoinsCanBeUse = totalPrice / pointValue;
                // Rounds the coin count up to the next half coin, e.g. a total of 103 with a point
                // value of 10 gives 10.3 coins, shown as 10.5. The maximum can therefore be worth
                // slightly more than the total price.
                mCoinsCanBeUse = Math.ceil(mCoinsCanBeUse / 0.50) * 0.50;
                mTextViewMaxCoinValue.setText(String.valueOf(mCoinsCanBeUse));

            }
        } else {
            if (this.mVoResponseAirRevalidateReturn.getData().getPrice() != null && !this.mVoResponseAirRevalidateReturn.getData().getPrice().equalsIgnoreCase("")) {
                Double extraServicePrice = (double) extrasPrice;
                Double totalPrice = Double.valueOf(this.mVoResponseAirRevalidateReturn.getData().getPrice()) + (extraServicePrice);
                Double pointValue = Double.parseDouble(mPointValue);
                mCoinsCanBeUse = totalPrice / pointValue;
                mCoinsCanBeUse = Math.ceil(mCoinsCanBeUse / 0.50) * 0.50;
                mTextViewMaxCoinValue.setText(String.valueOf(mCoinsCanBeUse));
            }

        }

        // The extras row is always updated but shown only when the extras cost more than zero.
        mTextViewSelectedExtraServicePrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, this.mCurrency, String.valueOf((extrasPrice))));
        if (extrasPrice > 0) {
            mRelativeLayoutExtraServices.setVisibility(View.VISIBLE);
        } else {
            mRelativeLayoutExtraServices.setVisibility(View.GONE);
        }
        if (this.mVoFlightDataForBooking.isFlightType()) {
            if (this.mVoResponseAirRevalidateOneWay.getData().getPrice() != null && !this.mVoResponseAirRevalidateOneWay.getData().getPrice().equalsIgnoreCase("")) {
                // Commas are stripped from the formatted sum so the label shows a plain number.
                mTextViewSelectedFlightTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, this.mCurrency, String.valueOf(Float.parseFloat(this.mVoResponseAirRevalidateOneWay.getData().getPrice()) + extrasPrice).replaceAll(",", "")));
            }
        } else {
            if (this.mVoResponseAirRevalidateReturn.getData().getPrice() != null && !this.mVoResponseAirRevalidateReturn.getData().getPrice().equalsIgnoreCase("")) {
                mTextViewSelectedFlightTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, this.mCurrency, String.valueOf(Float.parseFloat(this.mVoResponseAirRevalidateReturn.getData().getPrice()) + extrasPrice).replaceAll(",", "")));

            }
        }
    }

    /**
     * Method to fetch the total price of the selected extras for the selected passengers
     * @return total price of the selected extras
     */
    public float FetchTotalSelectedExtrasPrice() {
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
        // Only passengers that are both selected and have extra services contribute their services
        // price; an empty or missing list adds nothing.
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
        // payable amount then falls to "0". Extras are not added here, unlike the total shown by
        // UpdateExtrasPriceAndTotalPrice.
        Double totalPrice = 0.0;
        if (mVoFlightDataForBooking.isFlightType()) {
            if (mVoResponseAirRevalidateOneWay != null && mVoResponseAirRevalidateOneWay.getData() != null && mVoResponseAirRevalidateOneWay.getData().getPrice() != null && !mVoResponseAirRevalidateOneWay.getData().getPrice().equalsIgnoreCase("")) {
                totalPrice = Double.parseDouble(mVoResponseAirRevalidateOneWay.getData().getPrice());
            }
        } else {
            if (mVoResponseAirRevalidateReturn != null && mVoResponseAirRevalidateReturn.getData() != null && mVoResponseAirRevalidateReturn.getData().getPrice() != null && !mVoResponseAirRevalidateReturn.getData().getPrice().equalsIgnoreCase("")) {
                totalPrice = Double.parseDouble(mVoResponseAirRevalidateReturn.getData().getPrice());
            }
        }
        // Uses the stored point value, not the parameter of the same name; throws if the coins
        // response has not set it yet.
        Double pointValue = Double.parseDouble(this.mPointValue);
        float SliderSelectedValue = 0f;
        if (!mTextViewMinCoinValue.getText().toString().equalsIgnoreCase("")) {
            // The coin count is read back from the minimum value label rather than from the
            // slider, so this label must hold the chosen coin count before this method runs; an
            // empty label means no coins are applied.
            SliderSelectedValue = Float.parseFloat(mTextViewMinCoinValue.getText().toString().trim().replaceAll(",", ""));
            mUsedCoinsAmount = pointValue * SliderSelectedValue;
            // The coins line is capped at the fare total, so it never shows more than the flight
            // price even when the slider's coins are worth more.
            if (totalPrice > pointValue * SliderSelectedValue) {
                mTextViewCoins.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", (pointValue * SliderSelectedValue))));
            } else {

                mTextViewCoins.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", totalPrice)));

            }
            // From here on this variable holds a currency amount, not a coin count, which is what
            // the remaining price below subtracts.
            SliderSelectedValue = (float) (pointValue * SliderSelectedValue);

        }

        // The remaining amount is the total minus the currency value of the slider's coins, not
        // minus the displayed coins amount, so it can go negative when coins exceed the fare;
        // values at or below zero are shown as "0" instead.
        mFloatRemainingPrice = (float) (totalPrice - ((0) + (SliderSelectedValue)));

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
        // When the available points are null, the coin views keep their current visibility.
        if (this.mAvailablePointValue != null) {
            // Commas are stripped before parsing so grouped values such as "1,200" parse; a
            // non-numeric value throws here.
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
        mUtility.ShowProgress(false);
        Map<String, String> fieldsValues = new HashMap<>();
        fieldsValues.put("email", mUtility.getAppPrefString("pref_user_email"));
        fieldsValues.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        fieldsValues.put("currency", mCurrency);
        // The request is dropped after one minute and errors are turned into an empty stream, so
        // onError is not reached through this chain and onComplete still runs on timeout or
        // failure.
        mUtility.mApiServicemTripSmart.fetchCoinsFlight(fieldsValues).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchCoins>() {
                    @Override
                    public boolean test(VoResponseFetchCoins isActivityActive) throws Exception {
                        // Discards null responses before they reach the observer.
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
                                // The point value and available points are only stored when the
                                // point value is present and non-empty.
                                if (voResponseFetchCoins.getData().getPointValue() != null && !voResponseFetchCoins.getData().getPointValue().equalsIgnoreCase("")) {
                                    mPointValue = voResponseFetchCoins.getData().getPointValue();
                                    mAvailablePointValue = voResponseFetchCoins.getData().getPointsAvailable();
                                    checkAndUpdateCoinsAndCredit();
                                }
                            } else {
                                // Status code E003 clears all stored data through clearAllData;
                                // other failure codes are ignored. A null status code throws here.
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

                        // Revalidation of the flight starts only after the coins call finishes,
                        // whether it succeeded, failed or timed out, so the point value may still
                        // be unset when prices are computed.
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

}
