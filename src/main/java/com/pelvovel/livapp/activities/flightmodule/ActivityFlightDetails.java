/*
 * Shows the segments of a chosen one-way or round-trip flight and leads on to the baggage policy,
 * the cancellation policy or passenger selection. onCreate reads the trip type, the segment lists
 * and a booking summary from the launching intent. It fills the header cards from the summary and
 * then gives the segment lists to two RecyclerView adapters, which read them through the fields
 * mArrayListFlightDetailsOneWay and mArrayListFlightDetailsRoundTrip. The cancellation-policy tap
 * calls a remote service; a reply with status E001 asks for a new session, and
 * setFlightSessionResponse repeats the call. Taps are throttled to one per second, and a state
 * change reported by CustomModel closes the screen.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.models.VoFlightCancellation;
import com.pelvovel.livapp.models.VoFlightDataForBooking;
import com.pelvovel.livapp.models.VoFlightSegment;
import com.pelvovel.livapp.models.VoSessionResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityFlightDetails extends FlightBaseActivity {
    /**
     * Defaults to one-way, and the intent extra also defaults to true. Only an explicit false
     * shows the return card and the second segment list.
     */
    private boolean isOneWay = true;
    private boolean isCancellationPolicy = false;
    @BindView(R.id.activity_flight_details_textview_view_policy)
    TextView mTextViewViewpolicy;
    @BindView(R.id.activity_flight_details_textview_view_cancellation_policy)
    TextView mTextViewViewCancellationpolicy;
    @BindView(R.id.activity_flight_details_inbound_flight_stops)
    TextView mTextViewInboundStops;
    @BindView(R.id.activity_flight_details_outbound_flight_stops)
    TextView mTextViewOutboundStops;
    @BindView(R.id.activity_flight_details_inbound_flight_duration)
    TextView mTextViewInboundTotDuration;
    @BindView(R.id.activity_flight_details_outbound_flight_duration)
    TextView mTextViewOutboundTotDuration;
    @BindView(R.id.activity_flight_details_intbound_textview_departure_city_name)
    TextView mTextViewInboundDepartureCityName;
    @BindView(R.id.activity_flight_details_inbound_textview_arrival_city_name)
    TextView mTextViewInboundArrivalCityName;
    @BindView(R.id.activity_flight_details_outbound_textview_departure_city_name)
    TextView mTextViewOutboundDepartureCityName;
    @BindView(R.id.activity_flight_details_outbound_textview_arrival_city_name)
    TextView mTextViewOutboundArrivalCityName;
    @BindView(R.id.activity_flight_details_inbound_textview_departure_airport_name)
    TextView mTextViewInboundDepartureAirportName;
    @BindView(R.id.activity_flight_details_inbound_textview_arrival_airport_name)
    TextView mTextViewInboundArrivalAirportName;
    @BindView(R.id.activity_flight_details_outbound_textview_airport_name)
    TextView mTextViewOutboundDepartureAirportName;
    @BindView(R.id.activity_flight_details_outbound_textview_arrival_airport_name)
    TextView mTextViewOutboundArrivalAirportName;
    @BindView(R.id.activity_flight_details_inbound_layover_recyclerview)
    RecyclerView mRecyclerViewInboundStops;
    @BindView(R.id.activity_flight_details_outbound_layover_recyclerview)
    RecyclerView mRecyclerViewOutboundStops;
    @BindView(R.id.activity_flight_details_booknow)
    TextView mButtonPayAndConfirm;
    @BindView(R.id.activity_flight_details_onward_holder)
    CardView mCardViewOnwardHolder;
    @BindView(R.id.activity_flight_details_return_holder)
    CardView mCardViewReturnHolder;
    @BindView(R.id.activity_flight_details_arrival_date_holder)
    ConstraintLayout mConstraintLayoutRefundHolder;
    @BindView(R.id.activity_flight_details_arrival_date_day_number)
    TextView mTextViewRefundAmountDate;
    @BindView(R.id.activity_flight_details_refund_amount)
    TextView mTextViewRefundAmount;
    @BindView(R.id.activity_flight_details_passengers_count)
    TextView mTextViewPassengerCount;
    @BindView(R.id.activity_flight_details_price_and_passengers)
    TextView mTextViewPrice;
    /**
     * Segment lists exactly as received in the intent. Any of them is null when its extra is
     * absent, and then the matching recycler gets no adapter.
     */
    public List<VoFlightSegment> mVoFlightSegmentOneWayForDetails;
    public List<VoFlightSegment> mVoFlightSegmentRoundTripInbound;
    public List<VoFlightSegment> mVoFlightSegmentRoundTripOutbound;
    /**
     * Summary of the selected fare. When it is null, onCreate leaves all header text as laid out.
     * The policy tap and the cancellation request read its fare source code.
     */
    VoFlightDataForBooking mVoFlightDataForBooking;
    private OutBoundRecyclerListAdapter mOutBoundRecyclerListAdapter;
    private InBoundRecyclerListAdapter mInBoundRecyclerListAdapter;
    /**
     * Backing list of the inbound adapter. It holds the one-way segments for a one-way trip, or
     * the inbound leg of a round trip. It starts empty, and only non-null lists are ever assigned,
     * so the adapter never sees null.
     */
    private List<VoFlightSegment> mArrayListFlightDetailsOneWay = new ArrayList<>();
    /**
     * Backing list of the outbound adapter. It is filled only for a round trip.
     */
    private List<VoFlightSegment> mArrayListFlightDetailsRoundTrip = new ArrayList<>();
    /**
     * Currency code placed in the price text.
     */
    private String mCurrency;


    /**
     * Order matters here. The layout is set and bound before any view field is touched, the intent
     * is read before the header and lists are filled, and checkIsOneWay runs only after isOneWay
     * has its final value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_details);
        // Must come after setContentView, because it finds the @BindView ids in the layout just
        // set.
        ButterKnife.bind(this);
        // Falls back to "USD" when the stored preference is missing or empty.
        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        //getting intents
        if (getIntent() != null) {
            isOneWay = getIntent().getBooleanExtra(Constant.FLIGHT_TYPE, true);
            // An absent extra gives null; a present one is cast straight to the expected type.
            mVoFlightSegmentRoundTripInbound = (List<VoFlightSegment>) getIntent().getSerializableExtra("flight_round_details_inbound");
            mVoFlightSegmentRoundTripOutbound = (List<VoFlightSegment>) getIntent().getSerializableExtra("flight_round_details_outbound");
            mVoFlightSegmentOneWayForDetails = (List<VoFlightSegment>) getIntent().getSerializableExtra("flight_oneway_details");
            mVoFlightDataForBooking = (VoFlightDataForBooking) getIntent().getSerializableExtra("flight_booking_data");
        }
        // The toolbar is set up before its title views are written below.
        initToolbar();
        if (mVoFlightDataForBooking != null) {
            // set Stops Data
            if (mVoFlightDataForBooking.getTotalInboundStops().equalsIgnoreCase("0")) {
                String string = getResources().getString(R.string.text_non_stop_text);
                mTextViewInboundStops.setText(string);
            } else {
                String string = mVoFlightDataForBooking.getTotalInboundStops() + " " + getResources().getString(R.string.text_stop);
                mTextViewInboundStops.setText(string);
            }

            if (mVoFlightDataForBooking.getTotalOutboundStops().equalsIgnoreCase("0")) {
                String string = getResources().getString(R.string.text_non_stop_text);
                mTextViewOutboundStops.setText(string);
            } else {
                String string = mVoFlightDataForBooking.getTotalOutboundStops() + " " + getResources().getString(R.string.text_stop);
                mTextViewOutboundStops.setText(string);
            }

            //set Total Travel Duration
            String string = mVoFlightDataForBooking.getInBoundTotalDuration() + " ,";
            // Each leg's total duration is shown with " ," appended, so "5h 10m" appears as "5h
            // 10m ,".
            mTextViewInboundTotDuration.setText(string);
            string = mVoFlightDataForBooking.getOutBoundTotalDuration() + " ,";
            mTextViewOutboundTotDuration.setText(string);

            // setting Inbound city name
            string = mVoFlightDataForBooking.getDepartureCityName() + " (" + mVoFlightDataForBooking.getDepartureCityCode() + ")";
            // The inbound leg runs from the booking's departure city to its arrival city. Each is
            // shown as name plus code in parentheses, e.g. "Paris (CDG)".
            mTextViewInboundDepartureCityName.setText(string);
            string = mVoFlightDataForBooking.getArrivialCityName() + " (" + mVoFlightDataForBooking.getArrivialCityCode() + ")";
            mTextViewInboundArrivalCityName.setText(string);

            // setting outbound city name
            string = mVoFlightDataForBooking.getArrivialCityName() + " (" + mVoFlightDataForBooking.getArrivialCityCode() + ")";
            // The outbound card shows the same route reversed: it leaves from the booking's
            // arrival city and ends at its departure city.
            mTextViewOutboundDepartureCityName.setText(string);
            string = mVoFlightDataForBooking.getDepartureCityName() + " (" + mVoFlightDataForBooking.getDepartureCityCode() + ")";
            mTextViewOutboundArrivalCityName.setText(string);

            // setting inbount airport name
            string = mVoFlightDataForBooking.getDepartureAirPortName();
            // The inbound card takes the airport names in the summary's own order.
            mTextViewInboundDepartureAirportName.setText(string);
            string = mVoFlightDataForBooking.getArrivalAirPortName();
            mTextViewInboundArrivalAirportName.setText(string);

            // setting outbound airport name
            string = mVoFlightDataForBooking.getArrivalAirPortName();
            // The outbound card swaps the airport names in the same way as the cities.
            mTextViewOutboundDepartureAirportName.setText(string);
            string = mVoFlightDataForBooking.getDepartureAirPortName();
            mTextViewOutboundArrivalAirportName.setText(string);

            // Set Price
            string = getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoFlightDataForBooking.getTotalPrice());
            // The price text comes from a format resource filled with the currency code and the
            // total price string, in that order.
            mTextViewPrice.setText(string);

            // set number of passenger counts
            if (mVoFlightDataForBooking.getTotalTravellers().equalsIgnoreCase("1")) {
                string = mVoFlightDataForBooking.getTotalTravellers() + " " + getResources().getString(R.string.text_one_traveller);
                mTextViewPassengerCount.setText(string);
            } else {
                string = mVoFlightDataForBooking.getTotalTravellers() + " " + getResources().getString(R.string.text_travellers);
                mTextViewPassengerCount.setText(string);
            }
            //Set Title and MiniTitle
            string = mVoFlightDataForBooking.getDepartureCityName() + " - " + mVoFlightDataForBooking.getArrivialCityName();
            // The title is "departure city - arrival city". The mini title is then made visible to
            // carry dates, travellers and cabin class.
            mTextViewTitle.setText(string);
            mTextViewTitleMini.setVisibility(View.VISIBLE);
            // A one-way mini title is the depart label and date, the travellers and the cabin
            // class, joined by " | ". A round trip inserts the return label and the arrival date
            // after the departure part.
            if (isOneWay) {
                if (mVoFlightDataForBooking.getTotalTravellers().equalsIgnoreCase("1")) {
                    string = getResources().getString(R.string.text_depart) + " - " + mVoFlightDataForBooking.getDepartureDate() + " | " + mVoFlightDataForBooking.getTotalTravellers() + " " + getResources().getString(R.string.text_one_traveller) + " | " + mVoFlightDataForBooking.getCabinClassName();
                    mTextViewTitleMini.setText(string);
                } else {
                    string = getResources().getString(R.string.text_depart) + " - " + mVoFlightDataForBooking.getDepartureDate() + " | " + mVoFlightDataForBooking.getTotalTravellers() + " " + getResources().getString(R.string.text_travellers) + " | " + mVoFlightDataForBooking.getCabinClassName();
                    mTextViewTitleMini.setText(string);
                }
            } else {
                if (mVoFlightDataForBooking.getTotalTravellers().equalsIgnoreCase("1")) {
                    string = getResources().getString(R.string.text_depart) + " - " + mVoFlightDataForBooking.getDepartureDate() + " | " + getResources().getString(R.string.text_return) + " - " + mVoFlightDataForBooking.getArrivalDate() + " | " + mVoFlightDataForBooking.getTotalTravellers() + " " + getResources().getString(R.string.text_one_traveller) + " | " + mVoFlightDataForBooking.getCabinClassName();
                    mTextViewTitleMini.setText(string);
                } else {
                    string = getResources().getString(R.string.text_depart) + " - " + mVoFlightDataForBooking.getDepartureDate() + " | " + getResources().getString(R.string.text_return) + " - " + mVoFlightDataForBooking.getArrivalDate() + " | " + mVoFlightDataForBooking.getTotalTravellers() + " " + getResources().getString(R.string.text_travellers) + " | " + mVoFlightDataForBooking.getCabinClassName();
                    mTextViewTitleMini.setText(string);
                }
            }
        }
        // Sets the visibility of the cards and lists from isOneWay before any adapter is attached.
        checkIsOneWay();
        if (isOneWay) {
            // One-way segments go to the inbound list and adapter. The outbound adapter is never
            // created in this mode.
            if (mVoFlightSegmentOneWayForDetails != null) {
                mArrayListFlightDetailsOneWay = mVoFlightSegmentOneWayForDetails;
                LinearLayoutManager mLinearLayoutmanagerOneWay = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mInBoundRecyclerListAdapter = new InBoundRecyclerListAdapter();
                mRecyclerViewInboundStops.setLayoutManager(mLinearLayoutmanagerOneWay);
                mRecyclerViewInboundStops.setAdapter(mInBoundRecyclerListAdapter);
                mInBoundRecyclerListAdapter.notifyDataSetChanged();
            }
        } else {
            // set Adapter
            if (mVoFlightSegmentRoundTripInbound != null) {
                mArrayListFlightDetailsOneWay = mVoFlightSegmentRoundTripInbound;
                LinearLayoutManager mLinearLayoutmanagerOneWay = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mInBoundRecyclerListAdapter = new InBoundRecyclerListAdapter();
                mRecyclerViewInboundStops.setLayoutManager(mLinearLayoutmanagerOneWay);
                mRecyclerViewInboundStops.setAdapter(mInBoundRecyclerListAdapter);
                mInBoundRecyclerListAdapter.notifyDataSetChanged();
            }

            if (mVoFlightSegmentRoundTripOutbound != null) {
                mArrayListFlightDetailsRoundTrip = mVoFlightSegmentRoundTripOutbound;
                LinearLayoutManager mLinearLayoutmanagerRound = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mOutBoundRecyclerListAdapter = new OutBoundRecyclerListAdapter();
                mRecyclerViewOutboundStops.setLayoutManager(mLinearLayoutmanagerRound);
                mRecyclerViewOutboundStops.setAdapter(mOutBoundRecyclerListAdapter);
                mOutBoundRecyclerListAdapter.notifyDataSetChanged();
            }
        }

        // throttleFirst lets the first tap through and drops further taps for the next 1000 ms, so
        // a quick double tap opens the baggage policy screen only once.
        RxView.clicks(mTextViewViewpolicy)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityFlightDetails.this, ActivityFlightBaggagePolicy.class);
                        // The baggage policy screen receives the fare source code from the summary
                        // and the session id stored in preferences.
                        intent.putExtra("fare_source_code", mVoFlightDataForBooking.getFare_source_code());
                        intent.putExtra("flight_session_id", mUtility.getAppPrefString("session_id"));
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Throttled in the same way. The cancellation request is sent only when mUtility reports a
        // connection; otherwise the tap does nothing.
        RxView.clicks(mTextViewViewCancellationpolicy)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (mUtility.haveInternet()) {
                            CallCancellationAPI();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The toolbar's left icon acts as the back button.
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

        // The booking button moves on to passenger selection. The throttle makes one tap start one
        // screen.
        RxView.clicks(mButtonPayAndConfirm)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        ConfirmAndPay();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Registers with the shared CustomModel instance. Whenever it reports a state change, this
        // screen finishes.
        CustomModel.getInstance().setListener(new CustomModel.OnCustomStateListener() {
            @Override
            public void stateChanged() {
                finish();
            }
        });
    }

    /**
     * Shows progress, then sends the user's email and access token, a fixed club_id, the fare
     * source code and the session id to the flight cancel-policy service. The reply is handled on
     * the main thread. Progress is hidden in onComplete, which also runs when the call fails or
     * times out, because those paths end the stream empty.
     */
    private void CallCancellationAPI() {
        mUtility.ShowProgress(true);
        Map<String, String> param = new HashMap<>();
        param.put("email", mUtility.getAppPrefString("pref_user_email"));
        param.put("club_id", "51");
        param.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        param.put("fare_source_code", mVoFlightDataForBooking.getFare_source_code());
        param.put("flight_session_id", mUtility.getAppPrefString("session_id"));
        // takeUntil ends the request if no value arrives within one minute. onErrorResumeNext
        // turns any network error into an empty completion. In both cases onNext is skipped and
        // onComplete still hides the progress.
        mUtility.mApiServicemTripSmart.flightCancelPolicy(param).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoFlightCancellation>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoFlightCancellation, ObservableSource<VoFlightCancellation>>() {
                    @Override
                    public ObservableSource<VoFlightCancellation> apply(VoFlightCancellation result) throws Exception {
                        return Observable.just(result);
                    }
                }).subscribe(new Observer<VoFlightCancellation>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            // The reply can arrive after the user has left. The isDestroyed check stops it from
            // starting screens or dialogs on a destroyed activity.
            @Override
            public void onNext(VoFlightCancellation value) {
                if (isDestroyed()) {
                    return;
                }
                if (value != null) {
                    if (isDestroyed()) {
                        return;
                    }
                    if (value != null) {
                        // A success flag of "1" opens the cancellation policy screen with the
                        // whole response as the "data" extra. Otherwise the status code decides:
                        // E003 clears stored data through the base class, E002 shows the server
                        // message as a toast, E001 requests a new session, and any other code
                        // shows the message in an error dialog.
                        if (value.getSuccess().equalsIgnoreCase("1")) {
                            Intent intent = new Intent(ActivityFlightDetails.this, ActivityCancellationPolicy.class);
                            intent.putExtra("data", value);
                            startActivity(intent);
                        } else if (value.getStatus_code().equalsIgnoreCase("E003")) {
                            // clear all data
                            clearAllData(ActivityFlightDetails.this);
                        } else if (value.getStatus_code().equalsIgnoreCase("E002")) {
                            //Show Toast
                            mUtility.ShowToast(getApplicationContext(), value.getMessage());
                        } else if (value.getStatus_code().equalsIgnoreCase("E001")) {
                            // Only when online. A fresh session delivered to
                            // setFlightSessionResponse sends this request again.
                            if (mUtility.haveInternet()) {
                                FlightSessionGererationAPI();       // Call Session generation API
                            }
                        } else {
                            // Show Error Dialog
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), value.getMessage());
                        }
                    }

                }
            }

            @Override
            public void onError(Throwable e) {
                // Only errors raised after onErrorResumeNext can reach this handler; they are just
                // logged.
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                mUtility.HideProgress();
            }
        });
    }

    /**
     * One-way hides the whole return card and the outbound list; a round trip shows both. The
     * inbound list is visible in both modes because it also carries the one-way segments.
     */
    private void checkIsOneWay() {
        if (isOneWay) {
            mCardViewReturnHolder.setVisibility(View.GONE);
            mRecyclerViewInboundStops.setVisibility(View.VISIBLE);
            mRecyclerViewOutboundStops.setVisibility(View.GONE);
        } else {
            mRecyclerViewInboundStops.setVisibility(View.VISIBLE);
            mCardViewReturnHolder.setVisibility(View.VISIBLE);
            mRecyclerViewOutboundStops.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Besides the base class handling, a non-null session sends the cancellation-policy request
     * again if online. This is how an E001 reply gets retried. A null session triggers nothing
     * here.
     */
    @Override
    public void setFlightSessionResponse(VoSessionResponse mVoSessionResponse) {
        super.setFlightSessionResponse(mVoSessionResponse);
        if (mVoSessionResponse != null) {
            if (mUtility.haveInternet()) {
                CallCancellationAPI();
            }
        }
    }

    /**
     * Passes only the booking summary on; the segment lists are not forwarded.
     */
    private void ConfirmAndPay() {
        Intent intent = new Intent(ActivityFlightDetails.this, ActivityFlightSelectPassengers.class);
        intent.putExtra("flight_booking_data", mVoFlightDataForBooking);
        startActivity(intent);
    }

    /**
     * Shows one row_flight_details_layout row per entry in mArrayListFlightDetailsOneWay. It reads
     * that activity field at bind time, so assigning a new list needs a notify call to take
     * effect.
     */
    public class InBoundRecyclerListAdapter extends RecyclerView.Adapter<InBoundRecyclerListAdapter.ViewHolder> {
        /**
         * Every position is its own view type, so RecyclerView reuses a holder only for the same
         * position. As a result, the hidden layover on the last row, and the fields left unset for
         * empty values, never carry over into other rows.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public InBoundRecyclerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_flight_details_layout, parent, false);
            ActivityFlightDetails.InBoundRecyclerListAdapter.ViewHolder vh = new InBoundRecyclerListAdapter.ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final ActivityFlightDetails.InBoundRecyclerListAdapter.ViewHolder holder, int position) {

            // A null entry still takes up a position, but its row is left exactly as inflated.
            if (mArrayListFlightDetailsOneWay.get(position) != null) {

                // The final segment has no following layover, so its layover block and milestone
                // marker are hidden.
                if (position == mArrayListFlightDetailsOneWay.size() - 1) {
                    holder.mConstraintLayoutLayover.setVisibility(View.GONE);
                    holder.mImageViewLayoverMilestone.setVisibility(View.GONE);
                }

                // set airline image
                RequestOptions options = new RequestOptions();
                // The same drawable is the placeholder while loading and the fallback on error. An
                // exception thrown while starting the load is only logged, and the rest of the row
                // is still filled.
                options.placeholder(R.drawable.ic_user_placeholder);
                options.error(R.drawable.ic_user_placeholder);
                try {
                    Glide
                            .with(ActivityFlightDetails.this)
                            .setDefaultRequestOptions(options)
                            .load(mArrayListFlightDetailsOneWay.get(position).getFlightAirLineImage())
                            .into(holder.mImageViewPhotos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // set airline name
                if (mArrayListFlightDetailsOneWay.get(position).getFlightAirline() != null && !mArrayListFlightDetailsOneWay.get(position).getFlightAirline().equalsIgnoreCase("")) {
                    // Each text field is written only when its value is non-null and non-empty,
                    // and it is trimmed first; otherwise the view keeps its inflated text.
                    holder.mTextViewAirlineName.setText(mArrayListFlightDetailsOneWay.get(position).getFlightAirline().trim());
                }

                // set airline operator
                if (mArrayListFlightDetailsOneWay.get(position).getOperatingAirline() != null && !mArrayListFlightDetailsOneWay.get(position).getOperatingAirline().equalsIgnoreCase("")) {
                    // An empty operator makes the view INVISIBLE rather than GONE, so the row
                    // keeps the same height and layout.
                    holder.mTextViewAirlineOperatorName.setText(mArrayListFlightDetailsOneWay.get(position).getOperatingAirline().trim());
                    holder.mTextViewAirlineOperatorName.setVisibility(View.VISIBLE);
                } else {
                    holder.mTextViewAirlineOperatorName.setVisibility(View.INVISIBLE);
                }

                // set interval
                if (mArrayListFlightDetailsOneWay.get(position).getFlightInterval() != null && !mArrayListFlightDetailsOneWay.get(position).getFlightInterval().equalsIgnoreCase("")) {
                    // The segment's own flight time goes into the duration view, only trimmed.
                    holder.mTextViewDuration.setText(mArrayListFlightDetailsOneWay.get(position).getFlightInterval().trim());
                }

                // set flight number
                if (mArrayListFlightDetailsOneWay.get(position).getFlightNumber() != null && !mArrayListFlightDetailsOneWay.get(position).getFlightNumber().equalsIgnoreCase("")) {
                    // The flight number is the flight_number resource text immediately followed by
                    // the trimmed number; no separator is added here.
                    String mFlightNumber = getResources().getString(R.string.flight_number) + mArrayListFlightDetailsOneWay.get(position).getFlightNumber().trim();
                    holder.mTextViewFlightNumber.setText(mFlightNumber);
                }

                // set flight departure time day and date
                if (mArrayListFlightDetailsOneWay.get(position).getDepartureTime() != null && !mArrayListFlightDetailsOneWay.get(position).getDepartureTime().equalsIgnoreCase("")) {
                    // Departure time and departure date are set independently, so either can
                    // appear without the other.
                    holder.mTextViewFlightDepartureTime.setText(mArrayListFlightDetailsOneWay.get(position).getDepartureTime().trim());
                }
                if (mArrayListFlightDetailsOneWay.get(position).getDepartureDateTime() != null && !mArrayListFlightDetailsOneWay.get(position).getDepartureDateTime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightDepartureDayDateMonth.setText(mArrayListFlightDetailsOneWay.get(position).getDepartureDateTime().trim());
                }

                // set flight arrival time day and date
                if (mArrayListFlightDetailsOneWay.get(position).getArrivalTime() != null && !mArrayListFlightDetailsOneWay.get(position).getArrivalTime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightArrivalTime.setText(mArrayListFlightDetailsOneWay.get(position).getArrivalTime().trim());
                }

                if (mArrayListFlightDetailsOneWay.get(position).getArriavalDateTime() != null && !mArrayListFlightDetailsOneWay.get(position).getArriavalDateTime().equalsIgnoreCase("")) {
                    // The arrival date prefers getArriavalDateTime and falls back to
                    // getArrivalDateTime when the first is null or empty.
                    holder.mTextViewFlightArrivalDayDateMonth.setText(mArrayListFlightDetailsOneWay.get(position).getArriavalDateTime().trim());
                } else {
                    if (mArrayListFlightDetailsOneWay.get(position).getArrivalDateTime() != null && !mArrayListFlightDetailsOneWay.get(position).getArrivalDateTime().equalsIgnoreCase("")) {
                        holder.mTextViewFlightArrivalDayDateMonth.setText(mArrayListFlightDetailsOneWay.get(position).getArrivalDateTime().trim());
                    }
                }

                // set Layover airport name
                if (mArrayListFlightDetailsOneWay.get(position).getArrivalAirportName() != null && !mArrayListFlightDetailsOneWay.get(position).getArrivalAirportName().equalsIgnoreCase("")) {
                    // The layover block names the airport where this segment lands, which is where
                    // the traveller waits.
                    holder.mTextViewLayoverAirportName.setText(mArrayListFlightDetailsOneWay.get(position).getArrivalAirportName().trim());
                }

                // set Layover Duration
                if (position + 1 < mArrayListFlightDetailsOneWay.size()) {
                    // The layover shown under a row is the wait before the next segment, so it is
                    // read from the segment at position + 1. The value must be whole seconds as
                    // text, because Long.parseLong throws on anything else. With three segments,
                    // row 0 shows segment 1's layover and row 1 shows segment 2's.
                    if (mArrayListFlightDetailsOneWay.get(position + 1).getLayoverTimeDuration() != null && !mArrayListFlightDetailsOneWay.get(position + 1).getLayoverTimeDuration().equalsIgnoreCase("")) {
                        String interval = mUtility.convertSecondsToHMmSs(Long.parseLong(mArrayListFlightDetailsOneWay.get(position + 1).getLayoverTimeDuration().trim()));
                        holder.mTextViewLayoverDuration.setText(interval);
                    }
                } else {

                    // The last row reads its own layover value, but its layover block is already
                    // hidden above.
                    if (mArrayListFlightDetailsOneWay.get(position).getLayoverTimeDuration() != null && !mArrayListFlightDetailsOneWay.get(position).getLayoverTimeDuration().equalsIgnoreCase("")) {
                        String interval = mUtility.convertSecondsToHMmSs(Long.parseLong(mArrayListFlightDetailsOneWay.get(position).getLayoverTimeDuration().trim()));
                        holder.mTextViewLayoverDuration.setText(interval);
                    }
                }

                // set layover city name
                if (mArrayListFlightDetailsOneWay.get(position).getArrivalLoc() != null && !mArrayListFlightDetailsOneWay.get(position).getArrivalLoc().equalsIgnoreCase("") && mArrayListFlightDetailsOneWay.get(position).getArrivalCode() != null && !mArrayListFlightDetailsOneWay.get(position).getArrivalCode().equalsIgnoreCase("")) {
                    // The city is shown with its code, e.g. "Paris [CDG]", and only when both
                    // values are present.
                    holder.mTextViewLayoverCityName.setText(mArrayListFlightDetailsOneWay.get(position).getArrivalLoc().trim() + " [" + mArrayListFlightDetailsOneWay.get(position).getArrivalCode().trim() + "]");
                }

                // The click listener is empty, so tapping a row has no effect.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // Follows the current list. It cannot be null, because the field starts as an empty
            // list and only non-null lists are assigned to it.
            return mArrayListFlightDetailsOneWay.size();
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor through the matching
         * ViewBinding class, which throws if any id is missing from the row layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_details_layout_imageview_airline_img)
            ImageView mImageViewPhotos;
            @BindView(R.id.row_flight_details_layout_imageview_layover_milestone)
            ImageView mImageViewLayoverMilestone;
            @BindView(R.id.row_flight_details_layout_layouvev)
            ConstraintLayout mConstraintLayoutLayover;
            @BindView(R.id.row_flight_details_layout_textview_airline_name)
            TextView mTextViewAirlineName;
            @BindView(R.id.row_flight_details_layout_textview_airline_operator_name)
            TextView mTextViewAirlineOperatorName;
            @BindView(R.id.row_flight_details_layout_textview_departure_duration)
            TextView mTextViewDuration;
            @BindView(R.id.row_flight_details_layout_textview_departure_duration_label)
            TextView mTextViewDurationLabel;
            @BindView(R.id.row_flight_details_layout_textview_departure_flight_number)
            TextView mTextViewFlightNumber;
            @BindView(R.id.row_flight_details_layout_textview_departure_time)
            TextView mTextViewFlightDepartureTime;
            @BindView(R.id.row_flight_details_layout_textview_departure_day_date_month)
            TextView mTextViewFlightDepartureDayDateMonth;
            @BindView(R.id.row_flight_details_layout_textview_arrival_time)
            TextView mTextViewFlightArrivalTime;
            @BindView(R.id.row_flight_details_layout_textview_arrival_stop_day_date_month)
            TextView mTextViewFlightArrivalDayDateMonth;
            @BindView(R.id.row_flight_details_layout_textview_layover_city_name)
            TextView mTextViewLayoverCityName;
            @BindView(R.id.row_flight_details_layout_textview_layover_airport_name)
            TextView mTextViewLayoverAirportName;
            @BindView(R.id.row_flight_details_layout_textview_layover_duration)
            TextView mTextViewLayoverDuration;
            @BindView(R.id.row_flight_details_layout_textview_duration_label)
            TextView mTextViewLayoverDurationLabel;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Uses the same row layout and fill rules as the inbound adapter, over the outbound leg of a
     * round trip held in mArrayListFlightDetailsRoundTrip.
     */
    public class OutBoundRecyclerListAdapter extends RecyclerView.Adapter<OutBoundRecyclerListAdapter.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            // One view type per position, as in the inbound adapter, so a holder is never rebound
            // to a different segment.
            return position;
        }

        @Override
        public OutBoundRecyclerListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_flight_details_layout, parent, false);
            ActivityFlightDetails.OutBoundRecyclerListAdapter.ViewHolder vh = new OutBoundRecyclerListAdapter.ViewHolder(v);
            return vh;
        }

        @Override
        public void onBindViewHolder(final OutBoundRecyclerListAdapter.ViewHolder holder, int position) {

            if (mArrayListFlightDetailsRoundTrip.get(position) != null) {

                // The last return segment hides its layover block and marker, because no further
                // flight follows it.
                if (position == mArrayListFlightDetailsRoundTrip.size() - 1) {
                    holder.mConstraintLayoutLayover.setVisibility(View.GONE);
                    holder.mImageViewLayoverMilestone.setVisibility(View.GONE);
                }

                // set airline image
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_user_placeholder);
                options.error(R.drawable.ic_user_placeholder);
                // If starting the image load throws, the exception is logged and the row is still
                // filled.
                try {
                    Glide
                            .with(ActivityFlightDetails.this)
                            .setDefaultRequestOptions(options)
                            .load(mArrayListFlightDetailsRoundTrip.get(position).getFlightAirLineImage())
                            .into(holder.mImageViewPhotos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // set airline name
                if (mArrayListFlightDetailsRoundTrip.get(position).getFlightAirline() != null && !mArrayListFlightDetailsRoundTrip.get(position).getFlightAirline().equalsIgnoreCase("")) {
                    holder.mTextViewAirlineName.setText(mArrayListFlightDetailsRoundTrip.get(position).getFlightAirline().trim());
                }

                // set airline operator
                if (mArrayListFlightDetailsRoundTrip.get(position).getOperatingAirline() != null && !mArrayListFlightDetailsRoundTrip.get(position).getOperatingAirline().equalsIgnoreCase("")) {
                    // INVISIBLE keeps room for the operator line when there is no operator.
                    holder.mTextViewAirlineOperatorName.setText(mArrayListFlightDetailsRoundTrip.get(position).getOperatingAirline().trim());
                    holder.mTextViewAirlineOperatorName.setVisibility(View.VISIBLE);
                } else {
                    holder.mTextViewAirlineOperatorName.setVisibility(View.INVISIBLE);
                }

                // set interval
                if (mArrayListFlightDetailsRoundTrip.get(position).getFlightInterval() != null && !mArrayListFlightDetailsRoundTrip.get(position).getFlightInterval().equalsIgnoreCase("")) {
                    // Flight time, flight number, times and dates follow the same
                    // non-empty-then-trim rule as the inbound rows.
                    holder.mTextViewDuration.setText(mArrayListFlightDetailsRoundTrip.get(position).getFlightInterval().trim());
                }

                // set flight number
                if (mArrayListFlightDetailsRoundTrip.get(position).getFlightNumber() != null && !mArrayListFlightDetailsRoundTrip.get(position).getFlightNumber().equalsIgnoreCase("")) {
                    String mFlightNumber = getResources().getString(R.string.flight_number) + mArrayListFlightDetailsRoundTrip.get(position).getFlightNumber().trim();
                    holder.mTextViewFlightNumber.setText(mFlightNumber);
                }

                // set flight departure time day and date
                if (mArrayListFlightDetailsRoundTrip.get(position).getDepartureTime() != null && !mArrayListFlightDetailsRoundTrip.get(position).getDepartureTime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightDepartureTime.setText(mArrayListFlightDetailsRoundTrip.get(position).getDepartureTime().trim());
                }
                if (mArrayListFlightDetailsRoundTrip.get(position).getDepartureDateTime() != null && !mArrayListFlightDetailsRoundTrip.get(position).getDepartureDateTime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightDepartureDayDateMonth.setText(mArrayListFlightDetailsRoundTrip.get(position).getDepartureDateTime().trim());
                }

                // set flight arrival time day and date
                if (mArrayListFlightDetailsRoundTrip.get(position).getArrivalTime() != null && !mArrayListFlightDetailsRoundTrip.get(position).getArrivalTime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightArrivalTime.setText(mArrayListFlightDetailsRoundTrip.get(position).getArrivalTime().trim());

                }
                if (mArrayListFlightDetailsRoundTrip.get(position).getArriavalDateTime() != null && !mArrayListFlightDetailsRoundTrip.get(position).getArriavalDateTime().equalsIgnoreCase("")) {
                    // Only getArriavalDateTime is read here, and it is shown untrimmed. If it is
                    // empty, the arrival date text stays as inflated.
                    holder.mTextViewFlightArrivalDayDateMonth.setText(mArrayListFlightDetailsRoundTrip.get(position).getArriavalDateTime());
                }

                // set Layover airport name
                if (mArrayListFlightDetailsRoundTrip.get(position).getArrivalAirportName() != null && !mArrayListFlightDetailsRoundTrip.get(position).getArrivalAirportName().equalsIgnoreCase("")) {
                    holder.mTextViewLayoverAirportName.setText(mArrayListFlightDetailsRoundTrip.get(position).getArrivalAirportName().trim());
                }

                // set Layover Duration
                if (position + 1 < mArrayListFlightDetailsRoundTrip.size()) {
                    // The layover wait is taken from the next segment, e.g. row 0 of a two-segment
                    // return shows segment 1's value. It must parse as a whole number of seconds.
                    if (mArrayListFlightDetailsRoundTrip.get(position + 1).getLayoverTimeDuration() != null && !mArrayListFlightDetailsRoundTrip.get(position + 1).getLayoverTimeDuration().equalsIgnoreCase("")) {
                        String interval = mUtility.convertSecondsToHMmSs(Long.parseLong(mArrayListFlightDetailsRoundTrip.get(position + 1).getLayoverTimeDuration().trim()));
                        holder.mTextViewLayoverDuration.setText(interval);
                    }
                } else {
                    // The last row falls back to its own layover value, although its layover block
                    // is hidden.
                    if (mArrayListFlightDetailsRoundTrip.get(position).getLayoverTimeDuration() != null && !mArrayListFlightDetailsRoundTrip.get(position).getLayoverTimeDuration().equalsIgnoreCase("")) {
                        String interval = mUtility.convertSecondsToHMmSs(Long.parseLong(mArrayListFlightDetailsRoundTrip.get(position).getLayoverTimeDuration().trim()));

                        holder.mTextViewLayoverDuration.setText(interval);
                    }

                }

                // set layover city name
                if (mArrayListFlightDetailsRoundTrip.get(position).getArrivalLoc() != null && !mArrayListFlightDetailsRoundTrip.get(position).getArrivalLoc().equalsIgnoreCase("") && mArrayListFlightDetailsRoundTrip.get(position).getArrivalCode() != null && !mArrayListFlightDetailsRoundTrip.get(position).getArrivalCode().equalsIgnoreCase("")) {
                    // City and code, e.g. "Paris [CDG]", are set only when both are present.
                    holder.mTextViewLayoverCityName.setText(mArrayListFlightDetailsRoundTrip.get(position).getArrivalLoc().trim() + " [" + mArrayListFlightDetailsRoundTrip.get(position).getArrivalCode().trim() + "]");
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }
        }

        @Override
        public int getItemCount() {
            // The outbound list size; it is zero until a round-trip list is assigned.
            return mArrayListFlightDetailsRoundTrip.size();
        }

        /**
         * Views are bound in the constructor by ButterKnife through the outbound ViewBinding
         * class; a missing id fails when the holder is created.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_details_layout_imageview_layover_milestone)
            ImageView mImageViewLayoverMilestone;
            @BindView(R.id.row_flight_details_layout_imageview_airline_img)
            ImageView mImageViewPhotos;
            @BindView(R.id.row_flight_details_layout_layouvev)
            ConstraintLayout mConstraintLayoutLayover;
            @BindView(R.id.row_flight_details_layout_textview_airline_name)
            TextView mTextViewAirlineName;
            @BindView(R.id.row_flight_details_layout_textview_airline_operator_name)
            TextView mTextViewAirlineOperatorName;
            @BindView(R.id.row_flight_details_layout_textview_departure_duration)
            TextView mTextViewDuration;
            @BindView(R.id.row_flight_details_layout_textview_departure_duration_label)
            TextView mTextViewDurationLabel;
            @BindView(R.id.row_flight_details_layout_textview_departure_flight_number)
            TextView mTextViewFlightNumber;
            @BindView(R.id.row_flight_details_layout_textview_departure_time)
            TextView mTextViewFlightDepartureTime;
            @BindView(R.id.row_flight_details_layout_textview_departure_day_date_month)
            TextView mTextViewFlightDepartureDayDateMonth;
            @BindView(R.id.row_flight_details_layout_textview_arrival_time)
            TextView mTextViewFlightArrivalTime;
            @BindView(R.id.row_flight_details_layout_textview_arrival_stop_day_date_month)
            TextView mTextViewFlightArrivalDayDateMonth;
            @BindView(R.id.row_flight_details_layout_textview_layover_city_name)
            TextView mTextViewLayoverCityName;
            @BindView(R.id.row_flight_details_layout_textview_layover_airport_name)
            TextView mTextViewLayoverAirportName;
            @BindView(R.id.row_flight_details_layout_textview_layover_duration)
            TextView mTextViewLayoverDuration;
            @BindView(R.id.row_flight_details_layout_textview_duration_label)
            TextView mTextViewLayoverDurationLabel;

            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
