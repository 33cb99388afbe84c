package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoResponseAirRevalidateLocationDetail;
import com.pelvovel.livapp.models.VoResponseAirRevalidateReturn;

import io.apptik.widget.MultiSlider;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Shows a revalidated fare for the chosen flight, the coin slider used to pay part of it, and the
 * adult passenger selection.
 */
public class ActivityFlightSelectPassengers extends FlightBaseActivity {
    VoResponseAirRevalidateReturn mVoResponseAirRevalidateReturn;

    @BindView(R.id.activity_flight_select_passengers_relative_error_message)
    RelativeLayout mRelativeLayoutErrorMessage;
    @BindView(R.id.activity_flight_select_passenger_relative_main_layout)
    RelativeLayout mRelativeLayoutMain;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_airlines_name)
    TextView mTextViewSelectedAirlinesName;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_arrival_airlines_name)
    TextView mTextViewSelectedArrivalAirlinesName;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_class)
    TextView mTextViewSelectedSelectedFlightClass;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_time)
    TextView mTextViewSelectedFlightTime;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_arrival_flight_time)
    TextView mTextViewSelectedArrivalFlightTime;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_price)
    TextView mTextViewSelectedFlightPrice;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_tax)
    TextView mTextViewSelectedFlightTax;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_flight_total_price)
    TextView mTextViewSelectedFlightTotalPrice;
    @BindView(R.id.activity_flight_select_passenger_textview_selected_payable_amount_tax)
    TextView mTextViewPaybleAmount;
    @BindView(R.id.activity_flight_select_passengers_textview_coins_min_value)
    TextView mTextViewMinCoinValue;
    @BindView(R.id.activity_flight_select_passengers_textview_coins_max_value)
    TextView mTextViewMaxCoinValue;
    @BindView(R.id.activity_flight_select_passengers_hotel_coins_seek_bar)
    MultiSlider mMultiSliderCoins;
    @BindView(R.id.activity_flight_select_passenger_textview_extra_service_info)
    TextView mTextViewExtraServiceInfo;

    VoFlightDataForBooking mVoFlightDataForBooking;
    String mAvailablePointValue;
    String mPointValue;
    double mCoinsCanBeUse;
    boolean isPassportRequired = false;
    String mCurrency;
    boolean[] mBooleanArrayAdults;
    AdultsIconsAdapter mAdultsIconsAdapter;
    AdultsListAdapter mAdultsListAdapter;
    /**
     * Revalidates the selected fare with the server, then fills the price, coin and itinerary
     * views from the reply. When the stream completes and internet is available, it loads the
     * passenger list.
     */
    public void FlightAirRevalidateForReturnFlight(){

        Map<String, String> requestedParms = new HashMap<>();

        requestedParms.put("flight_session_id", mUtility.getAppPrefString("session_id"));
        requestedParms.put("email", mUtility.getAppPrefString("pref_user_email"));
        requestedParms.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        requestedParms.put("fare_source_code", mVoFlightDataForBooking.getFare_source_code());
        requestedParms.put("currency",mCurrency);
        // A true flight type is sent as a one-way journey. Any other value is sent as a return
        // journey.
        if (mVoFlightDataForBooking.isFlightType()){
            requestedParms.put("journey_type","oneway");
        }else {
            requestedParms.put("journey_type","return");
        }

        // Errors are swapped for an empty stream, so a failed request completes normally and
        // onComplete still runs FetchPassengerList. onError is reached only by failures later in
        // the chain. The call is also cut off after five minutes.
        mUtility.mApiServicemTripSmart.flightAirRevalidateForReturn(requestedParms)
                .takeUntil(Observable.timer(5, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseAirRevalidateReturn>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseAirRevalidateReturn>() {
                    // Only a non-null response reaches onNext.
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
                        // The last response is kept so other code can read it after this callback.
                        mVoResponseAirRevalidateReturn = response;

                    // Success must be "1", compared ignoring case. Otherwise the status code picks
                    // the recovery path below.
                    if (mVoResponseAirRevalidateReturn.getSuccess()!=null && mVoResponseAirRevalidateReturn.getSuccess().equalsIgnoreCase("1")){

                        if (mVoResponseAirRevalidateReturn.getData()!=null){

                            if (mVoResponseAirRevalidateReturn.getData().getaIsValid() != null && !mVoResponseAirRevalidateReturn.getData().getaIsValid().equalsIgnoreCase("")) {

                                // Only an explicit true shows the booking form. Any other
                                // non-empty value hides it, shows the error panel and flags the
                                // back press for the flight flow. An empty or null value leaves
                                // both panels as they were.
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

                                // Any non-empty value other than false marks the passport as
                                // required. A null or empty value keeps the current setting.
                                if (mVoResponseAirRevalidateReturn.getData().getIspassport().equalsIgnoreCase(Constant.CONST_FALSE)) {
                                    isPassportRequired = false;
                                } else {
                                    isPassportRequired = true;
                                }
                            }

                            if (mVoResponseAirRevalidateReturn.getData().getPrice() != null && !mVoResponseAirRevalidateReturn.getData().getPrice().equalsIgnoreCase("")) {

                                // This is the number of coins that covers the whole price, rounded
                                // up to a half coin. For example, a price of 103 at a point value
                                // of 10 gives 10.3, which becomes 10.5.
                                Double originalPoints = Double.valueOf(mVoResponseAirRevalidateReturn.getData().getPrice());
                                Double pointsValue = Double.parseDouble(mPointValue);
                                mCoinsCanBeUse = originalPoints / pointsValue;

                                // round up to the next half coin
                                mCoinsCanBeUse = Math.ceil(mCoinsCanBeUse / 0.5) * 0.5;

                                // When the user has points, this label is replaced below by a
                                // value taken from the slider.
                                mTextViewMaxCoinValue.setText(String.valueOf(mCoinsCanBeUse));
                            }

                            // Commas are stripped first so grouped amounts such as "1,250" parse
                            // as numbers. Zero or null points leave the slider untouched.
                            if (mAvailablePointValue!=null && Float.parseFloat(mAvailablePointValue.replaceAll(",","")) > 0) {

                                double availableCoins = Float.parseFloat(mAvailablePointValue.replaceAll(",",""));
                                // In this branch the slider counts half coins, so 10.5 coins gives
                                // a maximum of 21.
                                if(availableCoins > mCoinsCanBeUse) {
                                    mMultiSliderCoins.setMax((int) (mCoinsCanBeUse * 2.0));
                                }else {
                                    mMultiSliderCoins.setMax((int) (availableCoins));
                                }
                                mTextViewMinCoinValue.setText(String.valueOf(mMultiSliderCoins.getMin()));
                                float max = mMultiSliderCoins.getMax();
                                // The label halves the slider maximum back into coins, so a
                                // maximum of 21 is shown as 10.5.
                                mTextViewMaxCoinValue.setText(String.format(Locale.getDefault(), "%.1f", (max / 2)));

                            }

                            if (mVoResponseAirRevalidateReturn.getData().getaEquiFare() != null && !mVoResponseAirRevalidateReturn.getData().getaEquiFare().equalsIgnoreCase("")) {

                                mTextViewSelectedFlightPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseAirRevalidateReturn.getData().getaEquiFare()));
                            }

                            if (mVoResponseAirRevalidateReturn.getData().getaTax() != null && !mVoResponseAirRevalidateReturn.getData().getaTax().equalsIgnoreCase("")) {

                                mTextViewSelectedFlightTax.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseAirRevalidateReturn.getData().getaTax()));
                            }

                            if (mVoResponseAirRevalidateReturn.getData().getPrice() != null && !mVoResponseAirRevalidateReturn.getData().getPrice().equalsIgnoreCase("")) {

                                mTextViewSelectedFlightTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseAirRevalidateReturn.getData().getPrice()));
                                mTextViewPaybleAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseAirRevalidateReturn.getData().getPrice()));
                                // The revalidated price replaces the total stored for the booking,
                                // so later steps use this value.
                                mVoFlightDataForBooking.setTotalPrice(mVoResponseAirRevalidateReturn.getData().getPrice());
                            }


                            // The extra service note is shown only when at least one primary extra
                            // service exists.
                            if(mVoResponseAirRevalidateReturn!=null && mVoResponseAirRevalidateReturn.getData()!=null && mVoResponseAirRevalidateReturn.getData().
                                    getExtraServicesPrimary()!=null && mVoResponseAirRevalidateReturn.getData().getExtraServicesPrimary().size()>0){
                                mTextViewExtraServiceInfo.setVisibility(View.VISIBLE);
                            }else{
                                mTextViewExtraServiceInfo.setVisibility(View.GONE);
                            }

                            if (mVoResponseAirRevalidateReturn.getData().getLocationDetail()!=null){
                                // Row 0 is treated as the outbound legs and row 1 as the return
                                // legs. Both rows must exist and be non-empty, or the index
                                // lookups below throw.
                                VoResponseAirRevalidateLocationDetail[][] VoResponseAirRevalidateLocationDetail= mVoResponseAirRevalidateReturn.getData().getLocationDetail();

                                List<VoResponseAirRevalidateLocationDetail>voResponseAirRevalidateLocationDetailListDeparture = Arrays.asList(VoResponseAirRevalidateLocationDetail[0]);

                                List<VoResponseAirRevalidateLocationDetail>voResponseAirRevalidateLocationDetailListArrival = Arrays.asList(VoResponseAirRevalidateLocationDetail[1]);

                                // The airline and cabin class come from the first outbound leg.
                                if (voResponseAirRevalidateLocationDetailListDeparture.get(0).getFlightAirline()!=null && !voResponseAirRevalidateLocationDetailListDeparture.get(0).getFlightAirline().equalsIgnoreCase("")){
                                    mTextViewSelectedAirlinesName.setText(voResponseAirRevalidateLocationDetailListDeparture.get(0).getFlightAirline());
                                }

                                // The return airline and arrival time come from the last leg of
                                // row 1.
                                if (voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getFlightAirline()!=null && !voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getFlightAirline().equalsIgnoreCase("")){
                                    mTextViewSelectedArrivalAirlinesName.setText(voResponseAirRevalidateLocationDetailListArrival.get(voResponseAirRevalidateLocationDetailListArrival.size()-1).getFlightAirline());
                                }

                                if (voResponseAirRevalidateLocationDetailListDeparture.get(0).getCabinClassCode()!=null && !voResponseAirRevalidateLocationDetailListDeparture.get(0).getCabinClassCode().equalsIgnoreCase("")){
                                    mTextViewSelectedSelectedFlightClass.setText(voResponseAirRevalidateLocationDetailListDeparture.get(0).getCabinClassCode());
                                }

                                // The time is appended only when present. Otherwise only the
                                // date-time field is shown.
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

                        if(mUtility.haveInternet()){
                            FlightSessionGererationAPI();
                        }
                    }else if(mVoResponseAirRevalidateReturn.getStatus_code().equalsIgnoreCase("E003")){

                        clearAllData(ActivityFlightSelectPassengers.this);

                    }else{
                        // Any other failure hides the form and shows the error panel.
                        mRelativeLayoutMain.setVisibility(View.GONE);
                        mRelativeLayoutErrorMessage.setVisibility(View.VISIBLE);
                    }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The progress indicator is hidden only on this path.
                        e.printStackTrace();
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        if (mUtility.haveInternet()){
                            FetchPassengerList();
                    }
                    }
                });
    }

    /**
     * Marks the first n adult icons as selected, where n is the count reported by the list
     * adapter. The rest are cleared. If the count is larger than the array, every icon is
     * selected. Without an adapter the count is 0 and all icons are cleared.
     */
    public void ChangeAdultsIconsSelection(){
        int numberOfSelectedAdults = 0;
        if (mAdultsListAdapter!=null)
         numberOfSelectedAdults= mAdultsListAdapter.fetchNumberOfSelectedAdults();
        if (numberOfSelectedAdults>0){
            // The flags are cleared before they are set, so no earlier selection remains.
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
        // The icons redraw only when their adapter exists. Validation runs after every change
        // either way.
        if (mAdultsIconsAdapter != null)
            mAdultsIconsAdapter.notifyDataSetChanged();
        isValid();
    }
}
