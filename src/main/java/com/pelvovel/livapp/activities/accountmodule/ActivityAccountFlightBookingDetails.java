/*
 * Shows one flight booking: its route, confirmation numbers, status, fare breakdown and each leg
 * of the departure and arrival journeys. onCreate reads booking ids from a notification JSON
 * payload or from plain intent extras. It then starts a flight session request and, one second
 * later, the booking detail request. A successful response flows into setDetailsOfFlight, which
 * fills the header views and hands the departure and arrival leg lists to two RecyclerView
 * adapters through shared list fields. Response codes choose between refreshing the session,
 * clearing stored data, or showing a message or the no-data panel. Throttled taps open the invoice
 * or voucher in a web view or the cancellation policy screen, or go back.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.activities.flightmodule.ActivityCancellationPolicy;
import com.pelvovel.livapp.activities.flightmodule.FlightBaseActivity;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoBookingDetailsDataItems;
import com.pelvovel.livapp.models.VoBookingDetailsResponse;
import com.pelvovel.livapp.models.VoSessionResponse;
import com.pelvovel.livapp.models.VoStopDataitems;
import com.pelvovel.livapp.models.VoUrlResponse;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Description: FlightBookingDetails Class is used to show Flightbookingdetails Information.
 *
 */

public class ActivityAccountFlightBookingDetails extends FlightBaseActivity {

    /**
     * Tag passed to ShowLog when the notification payload is logged.
     */
    private final static String CLASS_NAME = "ActivityAccountFlightBookingDetails";
    @BindView(R.id.activity_flight_booking_details_onward_holder)
    CardView mCardViewOnWardHolder;
    /**
     * Hidden in onCreate when the booking type equals "oneway" in any letter case, and shown for
     * any other non-null type.
     */
    @BindView(R.id.activity_flight_booking_details_return_holder)
    CardView mCardViewReturnHolder;
    /**
     * Tapping this container requests the voucher URL, at most once per second.
     */
    @BindView(R.id.activity_booking_details_imageview_voucher_holder)
    RelativeLayout mRelativeLayoutVoucher;
    /**
     * Filled with the API booking id through R.string.text_booking_id, but only when that id is
     * non-empty.
     */
    @BindView(R.id.activity_flight_booking_details_textview_booking_api_number)
    TextView mTextViewMFBookingNumber;
    /**
     * Despite the inbound name, this shows the airline PNR of the first leg in the departure list.
     */
    @BindView(R.id.activity_flight_booking_details_inbound_flight_airline_confirmation_number)
    TextView mTextViewConfirmationNumber;
    /**
     * Shows the airline PNR of the first leg in the arrival list.
     */
    @BindView(R.id.activity_flight_booking_details_outbound_flight_airline_confirmation_number)
    TextView mTextViewConfirmationNumberOutbound;
    /**
     * The four inbound route views are filled from the departure list. The origin comes from its
     * first leg and the destination from its last.
     */
    @BindView(R.id.activity_flight_booking_details_intbound_textview_departure_city_name)
    TextView mTextViewInboundDepartureCityName;
    @BindView(R.id.activity_flight_booking_details_inbound_textview_departure_airport_name)
    TextView mTextViewInboundDepartureCityAirportName;
    @BindView(R.id.activity_flight_booking_details_inbound_textview_arrival_airport_name)
    TextView mTextViewInboundArrivalCityAirportName;
    @BindView(R.id.activity_flight_booking_details_inbound_textview_arrival_city_name)
    TextView mTextViewInboundArrivalCityName;
    /**
     * The four outbound route views are filled from the arrival list in the same first-leg,
     * last-leg way.
     */
    @BindView(R.id.activity_flight_booking_details_outbound_textview_departure_city_name)
    TextView mTextViewOutboundDepartureCityName;
    @BindView(R.id.activity_flight_booking_details_outbound_textview_airport_name)
    TextView mTextViewOutboundDepartureCityAirportName;
    @BindView(R.id.activity_flight_booking_details_outbound_textview_arrival_airport_name)
    TextView mTextViewOutboundArrivalCityAirportName;
    @BindView(R.id.activity_flight_booking_details_outbound_textview_arrival_city_name)
    TextView mTextViewOutboundArrivalCityName;
    /**
     * Shows the booking status string exactly as received. An empty status leaves the layout text.
     */
    @BindView(R.id.activity_flight_booking_details_textview_booking_status)
    TextView mTextViewTicketStatus;
    /**
     * Each fare view shows an amount with two decimals, prefixed with mCurrency through the price
     * format string. An empty amount leaves the view as laid out.
     */
    @BindView(R.id.activity_booking_details_textview_basic_fees_price)
    TextView mTextViewBasicFees;
    @BindView(R.id.activity_booking_details_textview_selected_flight_taxes_n_fees)
    TextView mTextViewFlightTaxesNFees;
    @BindView(R.id.activity_booking_details_textview_selected_flight_total_price)
    TextView mTextViewTotalPrice;
    @BindView(R.id.activity_booking_details_textview_selected_flight_paid_amount)
    TextView mTextViewFlightPaidAmount;
    /**
     * Shows the coin count as received, with no number formatting. Its row is hidden when the
     * value is empty.
     */
    @BindView(R.id.activity_booking_details_textview_selected_flight_coins)
    TextView mTextViewFlightCoins;
    @BindView(R.id.activity_booking_details_textview_selected_flight_coins_amount)
    TextView mTextViewFlightCoinsAmount;
    /**
     * Shows the same price field as the total price view.
     */
    @BindView(R.id.activity_booking_details_textview_selected_flight_grand_total)
    TextView mTextViewFlightGrandTotal;
    /**
     * Opens the cancellation policy screen with the cancellation text that came in the intent.
     */
    @BindView(R.id.activity_flight_booking_details_textview_view_cancellation_policy)
    TextView mTextViewCancelaltionPolicy;
    @BindView(R.id.activity_flight_booking_details_textview_view_invoice)
    TextView mTextViewViewInvoice;
    /**
     * Lists every leg of the departure list. It gets an adapter only when that list is non-empty.
     */
    @BindView(R.id.activity_flight_booking_details_inbound_layover_recyclerview)
    RecyclerView mRecyclerViewInboundList;
    /**
     * Lists every leg of the arrival list. It gets an adapter only when that list is non-empty.
     */
    @BindView(R.id.activity_flight_booking_details_outbound_layover_recyclerview)
    RecyclerView mRecyclerViewOutboundList;
    @BindView(R.id.rel_coins)
    RelativeLayout mRelativeCoins;
    @BindView(R.id.rel_coins_amount)
    RelativeLayout mRelativeCoinsAmount;
    /**
     * The main content. showNoResultFound and HideNoResultFound swap it with the no-data holder.
     */
    @BindView(R.id.activity_flight_booking_details_card_holder)
    RelativeLayout mRelativeLayoutMainLayout;
    /**
     * Visible only together with the main content.
     */
    @BindView(R.id.activity_flight_booking_details_request_cancel)
    TextView mTextViewRequestCancel;
    @BindView(R.id.activity_flight_booking_details_request_cancel_no_data_found_holder)
    LinearLayout mLinearLayoutNodataFoundHolder;
    /**
     * Closes the screen from the no-data panel.
     */
    @BindView(R.id.activity_flight_booking_details_request_cancel_no_data_found_go_back)
    TextView mTextViewGoBack;
    /**
     * Ids default to empty strings and stay empty if neither intent path sets them. mStrBookingId
     * is sent with the invoice and voucher requests, mStrAPIBookingId with the detail request, and
     * mCurrency is the prefix in every price string.
     */
    private String mStrBookingId = "", mStrAPIBookingId = "", mStrType = "", mStrCancellationData = "", mCurrency = "";
    /**
     * Output pattern for leg dates: short day name, short month name and two-digit day.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH);
    /**
     * Input pattern for leg dates from the server: full day name, full month name, day and
     * four-digit year. Locale.ENGLISH makes name parsing independent of the device language.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("EEEE, MMMMM dd, yyyy", Locale.ENGLISH);
    /**
     * Shared with the inbound adapter, which reads it on every bind. setDetailsOfFlight replaces
     * it with the response's departure legs.
     */
    public ArrayList<VoStopDataitems> mArrayListReservationInboundData = new ArrayList<>();
    /**
     * Shared with the outbound adapter. setDetailsOfFlight replaces it with the response's arrival
     * legs.
     */
    public ArrayList<VoStopDataitems> mArrayListReservationOutboundData = new ArrayList<>();
    /**
     * True when the launching intent says it came from a notification. In that case the ids come
     * from the JSON payload instead of plain extras.
     */
    public boolean isFromNotification = false;
    /**
     * The raw notification JSON, kept so it can be logged and parsed.
     */
    String mStringNotificationData = "";

    /**
     * Order matters here. The layout must be set before binding, and binding must happen before
     * any view is touched. mTextViewTitle and mImageViewLeft are inherited from the base activity
     * and are used only after initToolbar.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flight_booking_details);
        ButterKnife.bind(this);

        initToolbar();

        if (getIntent() != null) {
            isFromNotification = getIntent().getBooleanExtra(Constant.CONST_IS_FROM_NOTIFICATION, false);
            // A notification launch takes priority. The plain-extras path runs only when the flag
            // is false and a "bookingId" extra exists.
            if (isFromNotification) {
                mStringNotificationData = getIntent().getStringExtra(Constant.CONST_NOTIFICATION_DATA);
                ShowLog(CLASS_NAME, "mStringNotificationData", mStringNotificationData);
                try {
                    // optString returns an empty string for a missing key. A null or malformed
                    // payload throws here, and the exception is logged, which leaves all three ids
                    // empty.
                    JSONObject jsonObject = new JSONObject(mStringNotificationData);
                    mStrBookingId = jsonObject.optString("booking_id");
                    mStrAPIBookingId = jsonObject.optString("api_booking_id");
                    mStrType = jsonObject.optString("type");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (getIntent().hasExtra("bookingId")) {
                mStrBookingId = getIntent().getStringExtra("bookingId");
                mStrAPIBookingId = getIntent().getStringExtra("APIbookingId");
                mStrType = getIntent().getStringExtra("type");
                // Cancellation text and currency are read only on this path. A notification launch
                // therefore shows prices with an empty currency and passes empty cancellation
                // data.
                mStrCancellationData = getIntent().getStringExtra("cancellationData");
                mCurrency = getIntent().getStringExtra("currency");
            }
        }

        // A null type, as from a missing extra, leaves the return card at its layout visibility.
        // The notification path gives "" for a missing type, and "" shows the card.
        if (mStrType != null) {
            if (mStrType.equalsIgnoreCase("oneway")) {
                mCardViewReturnHolder.setVisibility(View.GONE);
            } else {
                mCardViewReturnHolder.setVisibility(View.VISIBLE);
            }
        }
        // Without a connection no request is made, and the screen keeps its initial layout.
        if (mUtility.haveInternet()) {
            FlightSessionGererationAPI();
            // The detail request runs one second after the session request starts, using whatever
            // session_id is stored at that moment. setFlightSessionResponse also requests details
            // once a session response arrives.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    getBookingDetails();
                }
            }, 1000);
        }
        // Sets the title only after initToolbar has prepared the toolbar views.
        mTextViewTitle.setText(getResources().getString(R.string.title_flight_booking_details));

        // Each click stream uses throttleFirst with 1000 ms. The first tap in any one-second
        // window is handled, and later taps in that window are dropped.
        RxView.clicks(mTextViewRequestCancel).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object obj) {
                cancelRequestAPI();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // The toolbar's left icon acts as back.
        RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object obj) {
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Lets the user leave from the no-data panel.
        RxView.clicks(mTextViewGoBack).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object obj) {
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Invoice and voucher taps check connectivity first and do nothing when offline.
        RxView.clicks(mTextViewViewInvoice).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object obj) {
                if (mUtility.haveInternet()) {
                    getInvoiceAPI();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // Starts the policy screen without checking connectivity. The extra is "" when the screen
        // was opened from a notification.
        RxView.clicks(mTextViewCancelaltionPolicy).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object obj) {
                Intent intent = new Intent(ActivityAccountFlightBookingDetails.this,
                        ActivityCancellationPolicy.class);
                intent.putExtra("dataStr", mStrCancellationData);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
        // The voucher tap follows the same connectivity check as the invoice tap.
        RxView.clicks(mRelativeLayoutVoucher).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object obj) {
                if (mUtility.haveInternet()) {
                    getVoucherAPI();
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

    /**
     * Sends no request. It only shows the contact-support text as a toast.
     */
    private void cancelRequestAPI() {
        mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_contact_customer_support));
    }


    /**
     * Method to get Invoice.
     */
    private void getInvoiceAPI() {
        // The progress indicator is shown before the call and hidden in onComplete.
        mUtility.ShowProgress(true);
        // The invoice request identifies the booking by the local booking id, not the API id. It
        // adds the stored email and access token, with type "invoice".
        Map<String, String> mMapStrDocument = new HashMap<>();
        mMapStrDocument.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapStrDocument.put("booking_id", mStrBookingId);
        mMapStrDocument.put("type", "invoice");
        mMapStrDocument.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // If no response comes within one minute, takeUntil completes the stream.
        // onErrorResumeNext turns an upstream failure into an empty completion, so onComplete
        // hides the progress and nothing else appears. The call runs on the io scheduler and
        // results arrive on the main thread, so the callbacks can touch views.
        mUtility.mApiServicemTripSmart.viewInvoiceFlight(mMapStrDocument)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoUrlResponse, Observable<VoUrlResponse>>() {
                    // Passes each response through unchanged.
                    @Override
                    public Observable<VoUrlResponse> apply(final VoUrlResponse mLoginResponse) throws Exception {
                        return Observable.just(mLoginResponse);
                    }
                })
                .subscribe(new Observer<VoUrlResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoUrlResponse mVoUrlResponse) {
                        // Drops the response if the activity is already destroyed, so no activity
                        // is started and no view is touched after teardown.
                        if (isDestroyed() || mVoUrlResponse == null)
                            return;
                        // "1" means success and the response carries the URL to open. Otherwise
                        // status_code picks the action: E003 clears all data, E002 shows the
                        // server message, E001 regenerates the flight session. Other codes, or
                        // none, do nothing. A null success throws here.
                        if (mVoUrlResponse.getSuccess().equalsIgnoreCase("1")) {
                            // A successful response opens the returned URL in ActivityWebView,
                            // titled with the invoice text.
                            Intent mIntent = new Intent(ActivityAccountFlightBookingDetails.this,
                                    ActivityWebView.class);
                            mIntent.putExtra("redirect_url", mVoUrlResponse.getUrl());
                            mIntent.putExtra("title", getResources().getString(R.string.text_invoice));
                            startActivity(mIntent);
                        } else if ("E003".equalsIgnoreCase(mVoUrlResponse.getStatus_code())) {
                            clearAllData(ActivityAccountFlightBookingDetails.this);
                        } else if ("E002".equalsIgnoreCase(mVoUrlResponse.getStatus_code())) {
                            mUtility.ShowToast(getApplicationContext(), mVoUrlResponse.getMessage());
                        } else if ("E001".equalsIgnoreCase(mVoUrlResponse.getStatus_code())) {
                            if (mUtility.haveInternet())
                                FlightSessionGererationAPI();
                        }
                    }

                    // Logs the throwable and shows its message as a long toast.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("error", e.toString());
                        Log.d("code", String.valueOf(((HttpException) e).code()));
                        Toast.makeText(ActivityAccountFlightBookingDetails.this, e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }

                    // Runs after a response, a timeout or a swallowed upstream error, hiding the
                    // progress in each case.
                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });

    }


    /**
     * Method to get Voucher.
     */
    private void getVoucherAPI() {
        // Same flow as getInvoiceAPI, with type "voucher" and the voucher title for the web view.
        mUtility.ShowProgress(true);
        Map<String, String> mMapStrDocument = new HashMap<>();
        mMapStrDocument.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapStrDocument.put("booking_id", mStrBookingId);
        mMapStrDocument.put("type", "voucher");
        mMapStrDocument.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // Timeout, error swallowing and threading are the same as in the invoice request.
        mUtility.mApiServicemTripSmart.viewVoucherFlight(mMapStrDocument)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoUrlResponse, Observable<VoUrlResponse>>() {
                    @Override
                    public Observable<VoUrlResponse> apply(final VoUrlResponse mLoginResponse) throws Exception {
                        return Observable.just(mLoginResponse);
                    }
                })
                .subscribe(new Observer<VoUrlResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoUrlResponse mVoUrlResponse) {
                        if (isDestroyed() || mVoUrlResponse == null)
                            return;
                        // Response codes are handled exactly as for the invoice. "1" opens the
                        // URL; otherwise E003, E002 and E001 are checked in that order, and any
                        // other code does nothing.
                        if (mVoUrlResponse.getSuccess().equalsIgnoreCase("1")) {
                            Intent mIntent = new Intent(ActivityAccountFlightBookingDetails.this,
                                    ActivityWebView.class);
                            mIntent.putExtra("redirect_url", mVoUrlResponse.getUrl());
                            mIntent.putExtra("title", getResources().getString(R.string.text_voucher));
                            startActivity(mIntent);
                        } else if ("E003".equalsIgnoreCase(mVoUrlResponse.getStatus_code())) {
                            clearAllData(ActivityAccountFlightBookingDetails.this);
                        } else if ("E002".equalsIgnoreCase(mVoUrlResponse.getStatus_code())) {
                            mUtility.ShowToast(getApplicationContext(), mVoUrlResponse.getMessage());
                        } else if ("E001".equalsIgnoreCase(mVoUrlResponse.getStatus_code())) {
                            if (mUtility.haveInternet())
                                FlightSessionGererationAPI();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("error", e.toString());
                        Log.d("code", String.valueOf(((HttpException) e).code()));
                        Toast.makeText(ActivityAccountFlightBookingDetails.this, e.getMessage(),
                                Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });

    }

    /**
     * Method to get Flight Booking Details.
     */
    public void getBookingDetails() {
        // Progress stays visible until onComplete or onError.
        mUtility.ShowProgress(true);

        // Unlike the invoice and voucher requests, this one sends the API booking id. It also
        // sends the flight session id that setFlightSessionResponse stores under "session_id".
        Map<String, String> mMapStrDetails = new HashMap<>();
        mMapStrDetails.put("booking_id", mStrAPIBookingId);
        mMapStrDetails.put("flight_session_id", mUtility.getAppPrefString("session_id"));
        mMapStrDetails.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapStrDetails.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // A timeout completes with no values. An error reaches onError, which hides the progress
        // and shows "no result".
        mUtility.mApiServicemTripSmart.getBookingDetail(mMapStrDetails)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoBookingDetailsResponse, Observable<VoBookingDetailsResponse>>() {
                    // Passes the response through unchanged.
                    @Override
                    public Observable<VoBookingDetailsResponse> apply(
                            final VoBookingDetailsResponse mVoBookingDetailsResponse)
                            throws Exception {
                        return Observable.just(mVoBookingDetailsResponse);
                    }
                })
                .subscribe(new Observer<VoBookingDetailsResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoBookingDetailsResponse mVoBookingDetailsResponse) {
                        // Ignores a null response or a destroyed activity.
                        if (isDestroyed() || mVoBookingDetailsResponse == null)
                            return;
                        // Success "1" renders the data. Otherwise a present status code picks the
                        // branch: E001 regenerates the session when online, E003 clears all data,
                        // and any other code shows the server message in a dialog titled with the
                        // app name.
                        if (mVoBookingDetailsResponse.getSuccess().equalsIgnoreCase("1")) {
                            setDetailsOfFlight(mVoBookingDetailsResponse.getData());
                        } else if (mVoBookingDetailsResponse.getStatus_code() != null) {
                            if (mVoBookingDetailsResponse.getStatus_code().equalsIgnoreCase("E001")) {
                                if (mUtility.haveInternet())
                                    FlightSessionGererationAPI();
                            } else if (mVoBookingDetailsResponse.getStatus_code().equalsIgnoreCase("E003")) {
                                clearAllData(ActivityAccountFlightBookingDetails.this);
                            } else {
                                mUtility.errorDialogWithTitle(ActivityAccountFlightBookingDetails.this
                                                .getResources().getString(R.string.app_name),
                                        mVoBookingDetailsResponse.getMessage());
                            }
                        } else if (mVoBookingDetailsResponse.getMessage().
                                equalsIgnoreCase(getResources().getString(R.string.text_session_required))) {
                            if (mUtility.haveInternet())
                                FlightSessionGererationAPI();
                        } else {
                            showNoResultFound();
                        }
                    }

                    // This chain has no onErrorResumeNext, so a failure arrives here. It hides the
                    // progress and switches to the no-data panel.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                        showNoResultFound();
                    }

                    // A timeout also ends here, hiding the progress and leaving whichever panel is
                    // currently shown.
                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });

    }

    /**
     * Shows the no-data panel and hides both the main content and the cancel-request button.
     */
    private void showNoResultFound() {
        mLinearLayoutNodataFoundHolder.setVisibility(View.VISIBLE);
        mRelativeLayoutMainLayout.setVisibility(View.GONE);
        mTextViewRequestCancel.setVisibility(View.GONE);
    }

    /**
     * The reverse of showNoResultFound. It is called only after a non-null data object has been
     * rendered.
     */
    private void HideNoResultFound() {
        mLinearLayoutNodataFoundHolder.setVisibility(View.GONE);
        mRelativeLayoutMainLayout.setVisibility(View.VISIBLE);
        mTextViewRequestCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Method to set Data on GUI.
     *
     * @param mVoBookingDetailsDataItems - VoBookingDetailsDataItems object that contains the details of Booking.
     */
    private void setDetailsOfFlight(VoBookingDetailsDataItems mVoBookingDetailsDataItems) {
        // A null data object changes nothing. Each header view is set only when its source string
        // is non-null and non-empty, so missing fields keep the layout's text.
        if (mVoBookingDetailsDataItems != null) {
            if (mVoBookingDetailsDataItems.getApi_booking_id() != null &&
                    !mVoBookingDetailsDataItems.getApi_booking_id().equalsIgnoreCase("")) {
                String strMFID = getResources().getString(R.string.text_booking_id,
                        mVoBookingDetailsDataItems.getApi_booking_id());
                mTextViewMFBookingNumber.setText(strMFID);
            }

            // The first departure leg's PNR becomes the onward confirmation number.
            if (mVoBookingDetailsDataItems.getReservation().getDeparture() != null &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().size() > 0 &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(0) != null &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(0).getAAirlinePNR() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getDeparture().get(0).getAAirlinePNR().equalsIgnoreCase("")) {
                mTextViewConfirmationNumber.setText(mVoBookingDetailsDataItems.getReservation()
                        .getDeparture().get(0).getAAirlinePNR());
            }
            if (mVoBookingDetailsDataItems.getReservation().getArrival() != null &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().size() > 0 &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(0) != null &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(0).getAAirlinePNR() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getArrival().get(0).getAAirlinePNR().equalsIgnoreCase("")) {
                mTextViewConfirmationNumberOutbound.setText(mVoBookingDetailsDataItems.getReservation()
                        .getArrival().get(0).getAAirlinePNR());
            }
            // The origin city comes from the first departure leg and the destination from the
            // last. For a departure list of three legs, index 0 gives the starting location and
            // code, and index 2 (size - 1) gives the final arrival. Stops in between appear only
            // in the leg rows.
            if (mVoBookingDetailsDataItems.getReservation().getDeparture() != null &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().size() > 0 &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(0) != null &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(0).getDeparture_location() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getDeparture().get(0).getDeparture_location().equalsIgnoreCase("") &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(0).getDeparture_location_code() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getDeparture().get(0).getDeparture_location_code().equalsIgnoreCase("")) {
                String strDepartureData = getResources().getString(R.string.text_data,
                        mVoBookingDetailsDataItems.getReservation().getDeparture().get(0).getDeparture_location(),
                        mVoBookingDetailsDataItems.getReservation().getDeparture().get(0).getDeparture_location_code());
                mTextViewInboundDepartureCityName.setText(strDepartureData);
            }

            // Reads the final leg at size - 1. A single-leg list uses the same leg for both ends.
            if (mVoBookingDetailsDataItems.getReservation().getDeparture() != null &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().size() > 0 &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1) != null &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1).getArrival_location() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1).getArrival_location().equalsIgnoreCase("") &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1).getArrival_location_code() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1).getArrival_location_code().equalsIgnoreCase("")) {
                String strDepartureData = getResources().getString(R.string.text_data,
                        mVoBookingDetailsDataItems.getReservation().getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1).getArrival_location(),
                        mVoBookingDetailsDataItems.getReservation().getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1).getArrival_location_code());
                mTextViewInboundArrivalCityName.setText(strDepartureData);
            }

            // The outbound destination is the last leg of the arrival list, also read at size - 1.
            if (mVoBookingDetailsDataItems.getReservation().getArrival() != null &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().size() > 0 &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1) != null &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1).getArrival_location_code() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1).getArrival_location_code().equalsIgnoreCase("") &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1).getArrival_location() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1).getArrival_location().equalsIgnoreCase("")) {
                String strDepartureData = getResources().getString(R.string.text_data,
                        mVoBookingDetailsDataItems.getReservation().getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1).getArrival_location(),
                        mVoBookingDetailsDataItems.getReservation().getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1).getArrival_location_code());
                mTextViewOutboundArrivalCityName.setText(strDepartureData);
            }


            // The "outbound" departure city and airport use the first arrival (return) leg.
            if (mVoBookingDetailsDataItems.getReservation().getArrival() != null &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().size() > 0 &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(0) != null &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(0).getDeparture_location() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getArrival().get(0).getDeparture_location().equalsIgnoreCase("") &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(0).getDeparture_location_code() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getArrival().get(0).getDeparture_location_code().equalsIgnoreCase("")) {
                // Location and code are combined through R.string.text_data, like the other city
                // views.
                String strDepartureData = getResources().getString(R.string.text_data,
                        mVoBookingDetailsDataItems.getReservation().getArrival().get(0).getDeparture_location(),
                        mVoBookingDetailsDataItems.getReservation().getArrival().get(0).getDeparture_location_code());
                mTextViewOutboundDepartureCityName.setText(strDepartureData);
            }

            // Airport names follow the same first-leg, last-leg rule as the city views.
            if (mVoBookingDetailsDataItems.getReservation().getDeparture() != null &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().size() > 0 &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(0) != null &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(0).getFlightDepAirport() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getDeparture().get(0).getFlightDepAirport().equalsIgnoreCase("")) {
                mTextViewInboundDepartureCityAirportName.setText(mVoBookingDetailsDataItems.getReservation()
                        .getDeparture().get(0).getFlightDepAirport());
            }

            if (mVoBookingDetailsDataItems.getReservation().getDeparture() != null &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().size() > 0 &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1) != null &&
                    mVoBookingDetailsDataItems.getReservation().getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1).getFlightArrAirport() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1).getFlightArrAirport().equalsIgnoreCase("")) {
                mTextViewInboundArrivalCityAirportName.setText(mVoBookingDetailsDataItems.getReservation()
                        .getDeparture().get(mVoBookingDetailsDataItems.getReservation().getDeparture().size() - 1).getFlightArrAirport());
            }

            // For the arrival list, this is the first leg's departure airport. The block after it
            // shows the last leg's arrival airport.
            if (mVoBookingDetailsDataItems.getReservation().getArrival() != null &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().size() > 0 &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(0) != null &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(0).getFlightDepAirport() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getArrival().get(0).getFlightDepAirport().equalsIgnoreCase("")) {
                mTextViewOutboundDepartureCityAirportName.setText(mVoBookingDetailsDataItems.getReservation()
                        .getArrival().get(0).getFlightDepAirport());
            }

            if (mVoBookingDetailsDataItems.getReservation().getArrival() != null &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().size() > 0 &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1) != null &&
                    mVoBookingDetailsDataItems.getReservation().getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1).getFlightArrAirport() != null &&
                    !mVoBookingDetailsDataItems.getReservation().getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1).getFlightArrAirport().equalsIgnoreCase("")) {
                mTextViewOutboundArrivalCityAirportName.setText(mVoBookingDetailsDataItems.getReservation()
                        .getArrival().get(mVoBookingDetailsDataItems.getReservation().getArrival().size() - 1).getFlightArrAirport());
            }
            if (mVoBookingDetailsDataItems.getBooking_status() != null &&
                    !mVoBookingDetailsDataItems.getBooking_status().equalsIgnoreCase("")) {
                mTextViewTicketStatus.setText(mVoBookingDetailsDataItems.getBooking_status());
            }
            // Each amount string is parsed with Float.parseFloat and printed with two decimals in
            // the default locale. For example, "1250.5" becomes "1250.50" and is then combined
            // with mCurrency through the price format string. A non-numeric string throws
            // NumberFormatException here.
            if (mVoBookingDetailsDataItems.getAEquiFare() != null &&
                    !mVoBookingDetailsDataItems.getAEquiFare().equalsIgnoreCase("")) {
                mTextViewBasicFees.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat
                        , mCurrency, String.format(Locale.getDefault(), "%.2f",
                                Float.parseFloat(mVoBookingDetailsDataItems.getAEquiFare()))));
            }
            if (mVoBookingDetailsDataItems.getATax() != null &&
                    !mVoBookingDetailsDataItems.getATax().equalsIgnoreCase("")) {
                mTextViewFlightTaxesNFees.setText(getResources().
                        getString(R.string.text_select_passenger_us_doller_concat, mCurrency,
                                String.format(Locale.getDefault(), "%.2f",
                                        Float.parseFloat(mVoBookingDetailsDataItems.getATax()))));
            }
            if (mVoBookingDetailsDataItems.getPrice() != null &&
                    !mVoBookingDetailsDataItems.getPrice().equalsIgnoreCase("")) {
                mTextViewTotalPrice.setText(getResources().
                        getString(R.string.text_select_passenger_us_doller_concat, mCurrency,
                                String.format(Locale.getDefault(), "%.2f",
                                        Float.parseFloat(mVoBookingDetailsDataItems.getPrice()))));
            }

            if (mVoBookingDetailsDataItems.getPaid_amount() != null &&
                    !mVoBookingDetailsDataItems.getPaid_amount().equalsIgnoreCase("")) {
                mTextViewFlightPaidAmount.setText(getResources()
                        .getString(R.string.text_select_passenger_us_doller_concat, mCurrency,
                                String.format(Locale.getDefault(), "%.2f",
                                        Float.parseFloat(mVoBookingDetailsDataItems.getPaid_amount()))));
            }

            // Coin rows are hidden when their value is empty. Nothing in this class makes them
            // visible again.
            if (mVoBookingDetailsDataItems.getSoftcash_used() != null &&
                    !mVoBookingDetailsDataItems.getSoftcash_used().equalsIgnoreCase("")) {
                mTextViewFlightCoins.setText(mVoBookingDetailsDataItems.getSoftcash_used());
            } else {
                mRelativeCoins.setVisibility(View.GONE);
            }
            if (mVoBookingDetailsDataItems.getSoftcash_amount() != null &&
                    !mVoBookingDetailsDataItems.getSoftcash_amount().equalsIgnoreCase("")) {
                mTextViewFlightCoinsAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,
                        mCurrency, String.format(Locale.getDefault(), "%.2f",
                                Float.parseFloat(mVoBookingDetailsDataItems.getSoftcash_amount()))));
            } else {
                mRelativeCoinsAmount.setVisibility(View.GONE);
            }

            // The grand total shows the same price field as the total price view.
            if (mVoBookingDetailsDataItems.getPrice() != null &&
                    !mVoBookingDetailsDataItems.getPrice().equalsIgnoreCase("")) {
                mTextViewFlightGrandTotal.setText(getResources().
                        getString(R.string.text_select_passenger_us_doller_concat, mCurrency,
                                String.format(Locale.getDefault(), "%.2f",
                                        Float.parseFloat(mVoBookingDetailsDataItems.getPrice()))));
            }

            // The adapters read these fields on every bind, so the fields must be replaced before
            // the adapters are attached. A null or empty list skips its recycler, which then has
            // no adapter.
            mArrayListReservationInboundData = (ArrayList<VoStopDataitems>) mVoBookingDetailsDataItems.getReservation().getDeparture();
            mArrayListReservationOutboundData = (ArrayList<VoStopDataitems>) mVoBookingDetailsDataItems.getReservation().getArrival();
            // A fresh vertical layout manager and adapter are created for each response.
            // notifyDataSetChanged right after setAdapter asks for a full rebind.
            if (mArrayListReservationInboundData != null && mArrayListReservationInboundData.size() > 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false);
                InBoundRecyclerListAdapter mInBoundRecyclerListAdapter = new InBoundRecyclerListAdapter();
                mRecyclerViewInboundList.setLayoutManager(mLayoutManager);
                mRecyclerViewInboundList.setAdapter(mInBoundRecyclerListAdapter);
                mInBoundRecyclerListAdapter.notifyDataSetChanged();
            }
            if (mArrayListReservationOutboundData != null && mArrayListReservationOutboundData.size() > 0) {
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this,
                        LinearLayoutManager.VERTICAL, false);
                OutBoundRecyclerListAdapter mOutBoundRecyclerListAdapter = new OutBoundRecyclerListAdapter();
                mRecyclerViewOutboundList.setLayoutManager(mLayoutManager);
                mRecyclerViewOutboundList.setAdapter(mOutBoundRecyclerListAdapter);
                mOutBoundRecyclerListAdapter.notifyDataSetChanged();
            }

            // The main content becomes visible only after all views are filled.
            HideNoResultFound();
        }
    }

    /**
     * Overrides the base session hook. After the base handling, a non-null response stores its
     * flight session id under "session_id", the key getBookingDetails reads, and requests details
     * again when online. A null response does nothing beyond the base call.
     */
    @Override
    public void setFlightSessionResponse(VoSessionResponse mVoSessionResponse) {
        super.setFlightSessionResponse(mVoSessionResponse);
        if (mVoSessionResponse != null) {
            mUtility.writeSharedPreferencesString("session_id", mVoSessionResponse.getFlight_session_id());
            if (mUtility.haveInternet()) {
                getBookingDetails();
            }

        }
    }

    /**
     * Binds each leg of the departure list into a row. It reads mArrayListReservationInboundData
     * directly, so the item count follows whatever list that field currently holds.
     */
    public class InBoundRecyclerListAdapter extends RecyclerView.Adapter<InBoundRecyclerListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            // Rows use row_accounts_flight_details_layout, whose ids must match the ones the
            // ViewHolder binds.
            View rowview = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_accounts_flight_details_layout, viewGroup, false);
            return new ViewHolder(rowview);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int i) {
            // A null leg leaves its row unbound.
            if (mArrayListReservationInboundData.get(i) != null) {
                // The last leg lands at the final destination, so its layover block and milestone
                // icon are hidden. With two legs, row 0 shows its arrival city and airport as the
                // layover, and row 1 hides them.
                if (i == mArrayListReservationInboundData.size() - 1) {
                    holder.mConstraintLayoutLayover.setVisibility(View.GONE);
                    holder.mImageViewLayoverMilestone.setVisibility(View.GONE);
                }
                /*set image with Glide*/
                RequestOptions options = new RequestOptions();
                // The placeholder shows while the image loads and also when the load fails.
                options.placeholder(R.drawable.ic_user_placeholder);
                options.error(R.drawable.ic_user_placeholder);
                // Any exception while starting the load is logged, and the rest of the row is
                // still filled.
                try {
                    Glide.with(ActivityAccountFlightBookingDetails.this).
                            setDefaultRequestOptions(options).
                            load(mArrayListReservationInboundData.get(i).getFlightAirLineImage())
                            .into(holder.mImageViewPhotos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Text fields are set only for non-empty values. Otherwise the view keeps its
                // layout text, because each position has its own holder.
                if (mArrayListReservationInboundData.get(i).getFlightAirline() != null &&
                        !mArrayListReservationInboundData.get(i).getFlightAirline().equalsIgnoreCase("")) {
                    holder.mTextViewAirlineName.setText(mArrayListReservationInboundData.get(i).getFlightAirline().trim());
                }
                // INVISIBLE rather than GONE keeps the operator line's space, so the row layout
                // does not shift when the operator is absent.
                if (mArrayListReservationInboundData.get(i).getOperatingAirline() != null &&
                        !mArrayListReservationInboundData.get(i).getOperatingAirline().equalsIgnoreCase("")) {
                    holder.mTextViewAirlineOperatorName.setText(mArrayListReservationInboundData.get(i).getOperatingAirline().trim());
                    holder.mTextViewAirlineOperatorName.setVisibility(View.VISIBLE);
                } else {
                    holder.mTextViewAirlineOperatorName.setVisibility(View.INVISIBLE);
                }
                if (mArrayListReservationInboundData.get(i).getFlightInterval() != null &&
                        !mArrayListReservationInboundData.get(i).getFlightInterval().equalsIgnoreCase("")) {
                    holder.mTextViewDuration.setText(mArrayListReservationInboundData.get(i).getFlightInterval().trim());
                }
                // Builds the flight-number label text followed by the trimmed number. That whole
                // string is then passed into the flight_numbers format.
                if (mArrayListReservationInboundData.get(i).getFlight_number() != null &&
                        !mArrayListReservationInboundData.get(i).getFlight_number().equalsIgnoreCase("")) {
                    String strFlightData = getResources().getString(R.string.flight_number) +
                            mArrayListReservationInboundData.get(i).getFlight_number().trim();
                    holder.mTextViewFlightNumber.setText(getResources().getString(R.string.flight_numbers,
                            strFlightData));
                }

                if (mArrayListReservationInboundData.get(i).getDeparturetime() != null &&
                        !mArrayListReservationInboundData.get(i).getDeparturetime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightDepartureTime.setText(mArrayListReservationInboundData.get(i).getDeparturetime().trim());
                }

                // The server date is parsed with inputFormat and reprinted with
                // mSimpleDateFormatPrint. A string that does not match the input pattern throws
                // ParseException, which is logged and leaves the date text unchanged.
                if (mArrayListReservationInboundData.get(i).getDeparture_date_time() != null &&
                        !mArrayListReservationInboundData.get(i).getDeparture_date_time().equalsIgnoreCase("")) {
                    Date date = null;
                    try {
                        date = inputFormat.parse(mArrayListReservationInboundData.get(i).getDeparture_date_time().trim());
                        String text = mSimpleDateFormatPrint.format(date);
                        holder.mTextViewFlightDepartureDayDateMonth.setText(text);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (mArrayListReservationInboundData.get(i).getArrivaltime() != null &&
                        !mArrayListReservationInboundData.get(i).getArrivaltime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightArrivalTime.setText(mArrayListReservationInboundData.get(i).getArrivaltime().trim());
                }
                if (mArrayListReservationInboundData.get(i).getArrival_date_time() != null &&
                        !mArrayListReservationInboundData.get(i).getArrival_date_time().equalsIgnoreCase("")) {
                    Date date = null;
                    try {
                        date = inputFormat.parse(mArrayListReservationInboundData.get(i).getArrival_date_time().trim());
                        String text = mSimpleDateFormatPrint.format(date);
                        holder.mTextViewFlightArrivalDayDateMonth.setText(text);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                // The layover fields show where this leg lands: its arrival airport, and its
                // arrival location with code formatted through text_data.
                if (mArrayListReservationInboundData.get(i).getFlightArrAirport() != null &&
                        !mArrayListReservationInboundData.get(i).getFlightArrAirport().equalsIgnoreCase("")) {
                    holder.mTextViewLayoverAirportName.setText(mArrayListReservationInboundData.get(i).getFlightArrAirport().trim());
                }
                if (mArrayListReservationInboundData.get(i).getArrival_location() != null &&
                        !mArrayListReservationInboundData.get(i).getArrival_location().equalsIgnoreCase("") &&
                        mArrayListReservationInboundData.get(i).getArrival_location_code() != null &&
                        !mArrayListReservationInboundData.get(i).getArrival_location_code().equalsIgnoreCase("")) {
                    String strDepartureData = getResources().getString(R.string.text_data,
                            mArrayListReservationInboundData.get(i).getArrival_location(),
                            mArrayListReservationInboundData.get(i).getArrival_location_code());
                    holder.mTextViewLayoverCityName.setText(strDepartureData);
                }
            }
        }

        /**
         * Giving each position its own view type means RecyclerView reuses a holder only for the
         * same position. Views hidden on the last row therefore never carry over to another leg.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // Reads the field when called. It must be non-null once the adapter is attached, and
            // setDetailsOfFlight checks that before attaching.
            return mArrayListReservationInboundData.size();
        }

        /**
         * Holds the row views, which ButterKnife binds from the row passed to the constructor.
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

            public ViewHolder(View view) {
                super(view);
                // Binding here fills every @BindView field before onBindViewHolder uses them.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Works like the inbound adapter but over mArrayListReservationOutboundData, and its rows
     * inflate row_flight_details_layout.
     */
    public class OutBoundRecyclerListAdapter extends RecyclerView.Adapter<OutBoundRecyclerListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
            View rowview = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.row_flight_details_layout, viewGroup, false);
            return new ViewHolder(rowview);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int i) {
            // Null legs are skipped and the last leg hides its layover block, as in the inbound
            // adapter.
            if (mArrayListReservationOutboundData.get(i) != null) {
                if (i == mArrayListReservationOutboundData.size() - 1) {
                    holder.mConstraintLayoutLayover.setVisibility(View.GONE);
                    holder.mImageViewLayoverMilestone.setVisibility(View.GONE);
                }
                /*set image with Glide*/
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_user_placeholder);
                options.error(R.drawable.ic_user_placeholder);
                try {
                    Glide.with(ActivityAccountFlightBookingDetails.this).
                            setDefaultRequestOptions(options).
                            load(mArrayListReservationOutboundData.get(i).getFlightAirLineImage())
                            .into(holder.mImageViewPhotos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (mArrayListReservationOutboundData.get(i).getFlightAirline() != null &&
                        !mArrayListReservationOutboundData.get(i).getFlightAirline().equalsIgnoreCase("")) {
                    holder.mTextViewAirlineName.setText(mArrayListReservationOutboundData.get(i).getFlightAirline().trim());
                }
                // A missing operator makes the line INVISIBLE, so its space is kept.
                if (mArrayListReservationOutboundData.get(i).getOperatingAirline() != null &&
                        !mArrayListReservationOutboundData.get(i).getOperatingAirline().equalsIgnoreCase("")) {
                    holder.mTextViewAirlineOperatorName.setText(mArrayListReservationOutboundData.get(i).
                            getOperatingAirline().trim());
                    holder.mTextViewAirlineOperatorName.setVisibility(View.VISIBLE);
                } else {
                    holder.mTextViewAirlineOperatorName.setVisibility(View.INVISIBLE);
                }
                if (mArrayListReservationOutboundData.get(i).getFlightInterval() != null &&
                        !mArrayListReservationOutboundData.get(i).getFlightInterval().equalsIgnoreCase("")) {
                    holder.mTextViewDuration.setText(mArrayListReservationOutboundData.get(i).getFlightInterval().trim());
                }
                if (mArrayListReservationOutboundData.get(i).getFlight_number() != null &&
                        !mArrayListReservationOutboundData.get(i).getFlight_number().equalsIgnoreCase("")) {
                    holder.mTextViewFlightNumber.setText(getResources().
                            getString(R.string.flight_number) + mArrayListReservationOutboundData.get(i).getFlight_number().trim());
                    // The text left on screen comes from this second call: flight_numbers
                    // formatted with the bare trimmed number. The inbound adapter passes the label
                    // and number together instead.
                    holder.mTextViewFlightNumber.setText(getResources().getString(R.string.flight_numbers,
                            mArrayListReservationOutboundData.get(i).getFlight_number().trim()));
                }

                if (mArrayListReservationOutboundData.get(i).getDeparturetime() != null &&
                        !mArrayListReservationOutboundData.get(i).getDeparturetime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightDepartureTime.setText(mArrayListReservationOutboundData.get(i).getDeparturetime().trim());
                }
                // Dates use the same parse-then-reformat step as the inbound rows. A mismatch is
                // logged and leaves the text unchanged.
                if (mArrayListReservationOutboundData.get(i).getDeparture_date_time() != null &&
                        !mArrayListReservationOutboundData.get(i).getDeparture_date_time().equalsIgnoreCase("")) {
                    Date date = null;
                    try {
                        date = inputFormat.parse(mArrayListReservationOutboundData.get(i).getDeparture_date_time().trim());
                        String text = mSimpleDateFormatPrint.format(date);
                        holder.mTextViewFlightDepartureDayDateMonth.setText(text);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                if (mArrayListReservationOutboundData.get(i).getArrivaltime() != null &&
                        !mArrayListReservationOutboundData.get(i).getArrivaltime().equalsIgnoreCase("")) {
                    holder.mTextViewFlightArrivalTime.setText(mArrayListReservationOutboundData.get(i).getArrivaltime().trim());
                }
                if (mArrayListReservationOutboundData.get(i).getArrival_date_time() != null &&
                        !mArrayListReservationOutboundData.get(i).getArrival_date_time().equalsIgnoreCase("")) {
                    Date date = null;
                    try {
                        date = inputFormat.parse(mArrayListReservationOutboundData.get(i).getArrival_date_time().trim());
                        String text = mSimpleDateFormatPrint.format(date);
                        holder.mTextViewFlightArrivalDayDateMonth.setText(text);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                if (mArrayListReservationOutboundData.get(i).getFlightArrAirport() != null &&
                        !mArrayListReservationOutboundData.get(i).getFlightArrAirport().equalsIgnoreCase("")) {
                    holder.mTextViewLayoverAirportName.setText(mArrayListReservationOutboundData.get(i).getFlightArrAirport().trim());
                }
                // The layover city uses the leg's arrival location and code, formatted through
                // text_data.
                if (mArrayListReservationOutboundData.get(i).getArrival_location() != null &&
                        !mArrayListReservationOutboundData.get(i).getArrival_location().equalsIgnoreCase("") &&
                        mArrayListReservationOutboundData.get(i).getArrival_location_code() != null &&
                        !mArrayListReservationOutboundData.get(i).getArrival_location_code().equalsIgnoreCase("")) {
                    String strDepartureData = getResources().getString(R.string.text_data,
                            mArrayListReservationOutboundData.get(i).getArrival_location(),
                            mArrayListReservationOutboundData.get(i).getArrival_location_code());
                    holder.mTextViewLayoverCityName.setText(strDepartureData);
                }
            }
        }

        /**
         * One view type per position, as in the inbound adapter.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }

        @Override
        public int getItemCount() {
            // The item count follows the current outbound list field.
            return mArrayListReservationOutboundData.size();
        }

        /**
         * Has the same bound fields as the inbound holder, looked up in the outbound row layout.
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

            public ViewHolder(View view) {
                super(view);
                // Fills every bound field from the inflated row before any bind runs.
                ButterKnife.bind(this, view);
            }
        }
    }


}
