/*
 * Shows the details of one car booking fetched from the server and lets the user open its invoice,
 * voucher and cancellation policy. onCreate binds the views, reads the booking identifiers, type,
 * cancellation text and currency from the launching Intent, starts the detail request when online
 * and wires throttled click streams. getBookingDetails sends the API booking id with the stored
 * email and access token, and on success setDetailsOfCar fills the views and swaps the no-data
 * holder for the main card. The invoice and voucher requests send the other booking id and open
 * the returned URL in ActivityWebView. A status code of E003 on any of these responses hands the
 * activity to clearAllData.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.activities.carmodule.CarBaseActivity;
import com.pelvovel.livapp.activities.flightmodule.ActivityCancellationPolicy;
import com.pelvovel.livapp.models.VoCarBookDetailsResponse;
import com.pelvovel.livapp.models.VoUrlResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class ActivityAccountCarBookingDetails extends CarBaseActivity {

    //content of flight items start
    @BindView(R.id.activity_car_booking_details_layout_textview_departure_day_date_month)
    TextView mTextViewInboundDepartureDate;
    @BindView(R.id.activity_car_booking_details_layout_textview_arrival_stop_day_date_month)
    TextView mTextViewInboundArrivalDate;
    @BindView(R.id.activity_car_booking_details_layout_textview_departure_time)
    TextView mTextViewDeparTime;
    @BindView(R.id.activity_car_booking_details_layout_textview_arrival_time)
    TextView mTextViewArrTime;
    @BindView(R.id.row_flight_baggage_list_textview_departure_city)
    TextView mTextViewInboundDepartureCityName;
    @BindView(R.id.row_flight_baggage_list_textview_arrival_city)
    TextView mTextViewInboundArrivalCityName;
    @BindView(R.id.activity_car_booking_details_layout_textview_car_name)
    TextView mTextViewCarName;
    @BindView(R.id.activity_car_booking_details_layout_textview_car_class_name)
    TextView mTextViewCarClassName;

    @BindView(R.id.activity_car_booking_details_layout_imageview_car_image)
    ImageView mImageViewCarImage;
    @BindView(R.id.activity_car_booking_details_item_imageview_vendor_image)
    ImageView mImageViewCarVendorImage;
    //content of flight items end

    //price details items start
    @BindView(R.id.activity_car_booking_details_textview_basic_fees_price)
    TextView mTextViewBasicFees;
    @BindView(R.id.activity_car_booking_details_textview_selected_flight_taxes_n_fees)
    TextView mTextViewFlightTaxesNFees;
    @BindView(R.id.activity_car_booking_details_textview_selected_flight_total_price)
    TextView mTextViewFlightGrandTotal;
    @BindView(R.id.activity_car_booking_details_textview_selected_flight_grand_total)
    TextView mTextViewTotalPrice;
    //price details items end

    //booking details items start
    @BindView(R.id.activity_car_booking_details_textview_booking_api_number)
    TextView mTextViewMFBookingNumber;
    @BindView(R.id.activity_car_booking_details_textview_booking_status)
    TextView mTextViewTicketStatus;
    @BindView(R.id.activity_car_booking_details_textview_passenger_capacity_count)
    TextView mTextViewPassengerCount;
    @BindView(R.id.activity_car_booking_details_textview_luggage_count)
    TextView mTextViewLuggageCount;
    @BindView(R.id.activity_car_booking_details_textview_air_condition_amount)
    TextView mTextViewAirConditionCount;
    @BindView(R.id.activity_car_booking_details_textview_activity_car_booking_details_textview_transmission_type_count)
    TextView mTextViewTransmissionType;
    @BindView(R.id.activity_car_booking_details_textview_doors_count)
    TextView mTextViewDoorCount;
    //booking details items end

    //cancellation policy items start
    @BindView(R.id.activity_car_booking_details_textview_view_cancellation_policy)
    TextView mTextViewCancelaltionPolicy;
    //cancellation policy items end

    @BindView(R.id.activity_car_booking_details_card_holder)
    RelativeLayout mRelativeLayoutMainLayout;

    @BindView(R.id.activity_car_booking_details_request_cancel_no_data_found_holder)
    LinearLayout mLinearLayoutNodataFoundHolder;

    @BindView(R.id.activity_car_booking_details_request_cancel_no_data_found_go_back)
    TextView mTextViewGoBack;

    @BindView(R.id.activity_car_booking_details_request_cancel)
    TextView mTextViewRequestCancel;

    @BindView(R.id.activity_car_booking_details_textview_view_invoice)
    TextView mTextViewViewInvoice;

    @BindView(R.id.activity_car_booking_details_imageview_voucher_holder)
    RelativeLayout mRelativeLayoutVoucher;

    /**
     * Sent as booking_id by the invoice and voucher requests; filled from the "bookingId" extra.
     */
    private String mStrBookingId = "";
    /**
     * Sent as booking_id by the detail request, which uses this id rather than mStrBookingId.
     */
    private String mStrAPIBookingId = "";
    /**
     * Read from the "type" extra and kept, but nothing in this class reads it afterwards.
     */
    private String mStrType = "";
    /**
     * Passed unchanged as "dataStr" to ActivityCancellationPolicy when the policy link is tapped.
     */
    private String mStrCancellationData = "";
    /**
     * Currency text placed in front of the formatted price in both price views.
     */
    private String mCurrency = "";

    /**
     * Output pattern for the pick-up and return dates: abbreviated weekday, abbreviated month and
     * two-digit day, English names regardless of device locale.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH);
    /**
     * Output pattern for the pick-up and return times on a 12-hour clock with an AM/PM marker.
     */
    SimpleDateFormat mSimpleTimeFormatPrint = new SimpleDateFormat("hh:mm aaa", Locale.ENGLISH);
    /**
     * Pattern the server's pick-up and return strings must match: weekday, month, day, a comma
     * with no space, the year, then a 12-hour time and marker; any other shape makes parse throw
     * and leaves that view unchanged.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd,yyyy hh:mm aaa", Locale.ENGLISH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_booking_details);
        // Must run right after setContentView and before any bound field is touched, otherwise the
        // @BindView fields are still null.
        ButterKnife.bind(this);

        initToolbar();
        // initToolbar has to run first because the title view belongs to the toolbar it sets up.
        mTextViewTitle.setText(getResources().getString(R.string.title_car_booking_details));

        // getStringExtra returns null for a missing key, so any of these fields can become null
        // despite the empty-string defaults above.
        if (this.getIntent() != null) {
            mStrBookingId = this.getIntent().getStringExtra("bookingId");
            mStrAPIBookingId = this.getIntent().getStringExtra("APIbookingId");
            mStrType = this.getIntent().getStringExtra("type");
            mStrCancellationData = this.getIntent().getStringExtra("cancellationData");
            mCurrency = this.getIntent().getStringExtra("currency");
        }

        // Without a connection no request is made and the screen keeps whatever the layout shows
        // by default; nothing here retries later.
        if (mUtility.haveInternet()) {
            getBookingDetails();
        }

        // throttleFirst passes the first tap and drops further taps for 1000 ms, so a double tap
        // triggers the action once; the same guard is used on every click stream in this class.
        RxView.clicks(mTextViewRequestCancel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o_) {
                        // Cancellation is not requested from the server here; the tap only shows a
                        // message.
                        cancelRequestAPI();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The toolbar's left icon acts as a back button.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o_) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The go-back text sits inside the no-data holder and leaves the screen the same way as
        // the toolbar back icon.
        RxView.clicks(mTextViewGoBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o_) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(mTextViewViewInvoice)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o_) {
                        // The connection is checked on every tap, so an offline tap does nothing
                        // and shows no progress.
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

        RxView.clicks(mRelativeLayoutVoucher)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o_) {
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
     * Shows the customer-support string as a toast instead of calling any API.
     */
    private void cancelRequestAPI() {
        mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_contact_customer_support));
    }

    /**
     * Requests a URL for this booking's invoice and opens it in ActivityWebView; getVoucherAPI
     * follows the same steps with type "voucher".
     */
    private void getInvoiceAPI() {
        mUtility.ShowProgress(true);

        Map<String, String> map = new HashMap<>();
        map.put("email", mUtility.getAppPrefString("pref_user_email"));
        map.put("booking_id", mStrBookingId);
        // The "type" value selects the invoice document on the server side of this request.
        map.put("type", "invoice");
        map.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        // takeUntil ends the stream after one minute without a reply, and onErrorResumeNext turns
        // a request error into an empty completion; in both cases no item arrives and only
        // onComplete runs, which hides the progress.
        mUtility.mApiServicemTripSmart.viewInvoiceCar(map)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoUrlResponse, ObservableSource<VoUrlResponse>>() {
                    @Override
                    public ObservableSource<VoUrlResponse> apply(VoUrlResponse s) throws Exception {
                        return Observable.just(s);
                    }
                }).subscribe(new Observer<VoUrlResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VoUrlResponse response) {
                // Skips UI work when the reply arrives after the activity has been destroyed.
                if (!isDestroyed()) {
                    if (response != null) {
                        // A success value of "1", compared ignoring case, is the only case that
                        // opens the web view; it is called without a null check, so the response
                        // must carry a success field.
                        if (response.getSuccess().equalsIgnoreCase("1")) {
                            Intent intent = new Intent(ActivityAccountCarBookingDetails.this, ActivityWebView.class);
                            intent.putExtra("redirect_url", response.getUrl());
                            intent.putExtra("title", getResources().getString(R.string.text_invoice));
                            startActivity(intent);
                        } else if ("E003".equalsIgnoreCase(response.getStatus_code())) {
                            clearAllData(ActivityAccountCarBookingDetails.this);
                        } else if ("E002".equalsIgnoreCase(response.getStatus_code())) {
                            mUtility.ShowToast(getApplicationContext(), response.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.d("error", e.toString());
                Log.d("code", String.valueOf(((HttpException) e).code()));
                Toast.makeText(ActivityAccountCarBookingDetails.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            // The progress shown at the start is hidden here, which runs after a reply, after the
            // one-minute timeout and after a swallowed error alike.
            @Override
            public void onComplete() {
                mUtility.HideProgress();
            }
        });
    }

    /**
     * Same flow as getInvoiceAPI, but it asks for the voucher document and titles the web view
     * with the voucher string.
     */
    private void getVoucherAPI() {
        mUtility.ShowProgress(true);

        Map<String, String> map = new HashMap<>();
        map.put("email", mUtility.getAppPrefString("pref_user_email"));
        map.put("booking_id", mStrBookingId);
        map.put("type", "voucher");
        map.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mUtility.mApiServicemTripSmart.viewVoucherCar(map)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoUrlResponse, ObservableSource<VoUrlResponse>>() {
                    @Override
                    public ObservableSource<VoUrlResponse> apply(VoUrlResponse s) throws Exception {
                        return Observable.just(s);
                    }
                }).subscribe(new Observer<VoUrlResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VoUrlResponse response) {
                if (!isDestroyed()) {
                    if (response != null) {
                        if (response.getSuccess().equalsIgnoreCase("1")) {
                            Intent intent = new Intent(ActivityAccountCarBookingDetails.this, ActivityWebView.class);
                            intent.putExtra("redirect_url", response.getUrl());
                            intent.putExtra("title", getResources().getString(R.string.text_voucher));
                            startActivity(intent);
                        } else if ("E003".equalsIgnoreCase(response.getStatus_code())) {
                            clearAllData(ActivityAccountCarBookingDetails.this);
                        } else if ("E002".equalsIgnoreCase(response.getStatus_code())) {
                            mUtility.ShowToast(getApplicationContext(), response.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Log.d("error", e.toString());
                Log.d("code", String.valueOf(((HttpException) e).code()));
                Toast.makeText(ActivityAccountCarBookingDetails.this, e.getMessage(), Toast.LENGTH_LONG).show();
            }

            @Override
            public void onComplete() {
                mUtility.HideProgress();
            }
        });
    }

    /**
     * Loads the booking shown on this screen; called once from onCreate when online, with the
     * result handled on the main thread by the observer below.
     */
    public void getBookingDetails() {
        mUtility.ShowProgress(true);

        Map<String, String> map = new HashMap<>();
        // Uses the API booking id from the "APIbookingId" extra, not the id sent by the invoice
        // and voucher requests.
        map.put("booking_id", mStrAPIBookingId);
        map.put("flight_session_id", mUtility.getAppPrefString("session_id"));
        map.put("email", mUtility.getAppPrefString("pref_user_email"));
        map.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // Unlike the invoice and voucher requests there is no onErrorResumeNext here, so a request
        // error reaches onError, which shows the no-data holder.
        mUtility.mApiServicemTripSmart.getCarBookingDetail(map)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoCarBookDetailsResponse, ObservableSource<VoCarBookDetailsResponse>>() {
                    @Override
                    public ObservableSource<VoCarBookDetailsResponse> apply(VoCarBookDetailsResponse s) throws Exception {
                        return Observable.just(s);
                    }
                }).subscribe(new Observer<VoCarBookDetailsResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VoCarBookDetailsResponse response) {
                if (!isDestroyed()) {
                    if (response != null) {
                        // On success the views are filled and the main card is shown by
                        // setDetailsOfCar itself.
                        if (response.getSuccess().equalsIgnoreCase("1")) {
                            setDetailsOfCar(response);
                        } else if (response.getStatus_code() == null) {
                            showNoResultFound();
                        } else if (response.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(ActivityAccountCarBookingDetails.this);
                        } else {
                            mUtility.ShowToast(getApplicationContext(), response.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // After a stream error the no-data holder is shown. The progress is hidden here,
                // because onComplete does not follow onError.
                e.printStackTrace();
                mUtility.HideProgress();
                showNoResultFound();
            }

            @Override
            public void onComplete() {
                // Also reached when the one-minute timer ends the stream without a reply; then the
                // progress is hidden but neither the card nor the no-data holder is switched.
                mUtility.HideProgress();
            }
        });
    }

    /**
     * Hides the booking card and the cancel button so that only the no-data holder and its go-back
     * action remain.
     */
    private void showNoResultFound() {
        mLinearLayoutNodataFoundHolder.setVisibility(View.VISIBLE);
        mRelativeLayoutMainLayout.setVisibility(View.GONE);
        mTextViewRequestCancel.setVisibility(View.GONE);
    }

    /**
     * Reverses showNoResultFound; called at the end of setDetailsOfCar once every view has been
     * filled.
     */
    private void HideNoResultFound() {
        mLinearLayoutNodataFoundHolder.setVisibility(View.GONE);
        mRelativeLayoutMainLayout.setVisibility(View.VISIBLE);
        mTextViewRequestCancel.setVisibility(View.VISIBLE);
    }

    @SuppressLint("CheckResult")
    private void setDetailsOfCar(VoCarBookDetailsResponse response) {
        if (response != null) {
            // The booking number is shown with a leading "#", so a server value of 12345 reads
            // "#12345".
            if (response.getBooking_data().getCarBookid() != null && !response.getBooking_data().getCarBookid().equalsIgnoreCase("")) {
                mTextViewMFBookingNumber.setText("#" + response.getBooking_data().getCarBookid());
            }

            if (response.getBooking_data().getBook_status() != null && !response.getBooking_data().getBook_status().equalsIgnoreCase("")) {
                mTextViewTicketStatus.setText(response.getBooking_data().getBook_status());
            }

            if (response.getBooking_data().getPickUpLocation() != null && !response.getBooking_data().getPickUpLocation().equalsIgnoreCase("")) {
                mTextViewInboundDepartureCityName.setText(response.getBooking_data().getPickUpLocation());
            }

            if (response.getBooking_data().getReturnLocation() != null && !response.getBooking_data().getReturnLocation().equalsIgnoreCase("")) {
                mTextViewInboundArrivalCityName.setText(response.getBooking_data().getReturnLocation());
            }

            // All vehicle fields are read only inside this check, because getVehicle may be null.
            if (response.getBooking_data().getVehicle() != null) {
                if (response.getBooking_data().getVehicle().getPassenger_qty() != null && !response.getBooking_data().getVehicle().getPassenger_qty().equalsIgnoreCase("")) {
                    mTextViewPassengerCount.setText(response.getBooking_data().getVehicle().getPassenger_qty());
                }

                if (response.getBooking_data().getVehicle().getBaggage_qty() != null && !response.getBooking_data().getVehicle().getBaggage_qty().equalsIgnoreCase("")) {
                    mTextViewLuggageCount.setText(response.getBooking_data().getVehicle().getBaggage_qty());
                }

                // Only the exact text "true", ignoring case, shows yes; any other non-empty value
                // such as "false" or "1" shows no, and an empty value leaves the view untouched.
                if (response.getBooking_data().getVehicle().getAir_conditioning() != null && !response.getBooking_data().getVehicle().getAir_conditioning().equalsIgnoreCase("")) {
                    if (response.getBooking_data().getVehicle().getAir_conditioning().equalsIgnoreCase("true")) {
                        mTextViewAirConditionCount.setText(getResources().getString(R.string.text_yes));
                    } else {
                        mTextViewAirConditionCount.setText(getResources().getString(R.string.text_no));
                    }
                }

                if (response.getBooking_data().getVehicle().getTransmission_type() != null && !response.getBooking_data().getVehicle().getTransmission_type().equalsIgnoreCase("")) {
                    mTextViewTransmissionType.setText(response.getBooking_data().getVehicle().getTransmission_type());
                }

                if (response.getBooking_data().getVehicle().getDoor() != null && !response.getBooking_data().getVehicle().getDoor().equalsIgnoreCase("")) {
                    mTextViewDoorCount.setText(response.getBooking_data().getVehicle().getDoor());
                }
            }

            // A ParseException is only printed, so a pick-up string in another format leaves the
            // date view at its layout text while the rest of the screen still fills.
            if (response.getBooking_data().getPickUpDateTime() != null && !response.getBooking_data().getPickUpDateTime().equalsIgnoreCase("")) {
                try {
                    Date outboundDate = inputFormat.parse(response.getBooking_data().getPickUpDateTime());
                    String outboundDepartDate = mSimpleDateFormatPrint.format(outboundDate);

                    mTextViewInboundDepartureDate.setText(outboundDepartDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            // Return date follows the same parse-then-format steps as the pick-up date, into the
            // arrival date view.
            if (response.getBooking_data().getReturnDateTime() != null && !response.getBooking_data().getReturnDateTime().equalsIgnoreCase("")) {
                try {
                    Date arrivalDate = inputFormat.parse(response.getBooking_data().getReturnDateTime());
                    String arrivalArrDate = mSimpleDateFormatPrint.format(arrivalDate);

                    mTextViewInboundArrivalDate.setText(arrivalArrDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Parses the same pick-up string again, this time formatting only the 12-hour time for
            // the departure time view; a string that failed above fails here too.
            if (response.getBooking_data().getPickUpDateTime() != null && !response.getBooking_data().getPickUpDateTime().equalsIgnoreCase("")) {
                try {
                    Date outboundTIme = inputFormat.parse(response.getBooking_data().getPickUpDateTime());
                    String outboundDepartTime = mSimpleTimeFormatPrint.format(outboundTIme);

                    mTextViewDeparTime.setText(outboundDepartTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }


            // Return time mirrors the pick-up time, formatting the same return string with the
            // time pattern.
            if (response.getBooking_data().getReturnDateTime() != null && !response.getBooking_data().getReturnDateTime().equalsIgnoreCase("")) {
                try {
                    Date arrivalTime = inputFormat.parse(response.getBooking_data().getReturnDateTime());
                    String arrivalArrTime = mSimpleTimeFormatPrint.format(arrivalTime);

                    mTextViewArrTime.setText(arrivalArrTime);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if (response.getBooking_data().getVehicle() != null) {
                if (response.getBooking_data().getVehicle().getCar_model() != null && !response.getBooking_data().getVehicle().getCar_model().equalsIgnoreCase("")) {
                    mTextViewCarName.setText(response.getBooking_data().getVehicle().getCar_model());
                }

                if (response.getBooking_data().getVehicle().getCar_class() != null && !response.getBooking_data().getVehicle().getCar_class().equalsIgnoreCase("")) {
                    mTextViewCarClassName.setText(response.getBooking_data().getVehicle().getCar_class());
                }
            }

            // The default car image serves both as placeholder while loading and as the image
            // shown if loading fails.
            RequestOptions options = new RequestOptions();
            options.placeholder(R.drawable.icon_car_search_default_image);
            options.error(R.drawable.icon_car_search_default_image);

            // The try block catches synchronous exceptions from the call chain, such as getVehicle
            // being null, so the vendor image and price below are still set.
            try {
                Glide.with(this).setDefaultRequestOptions(options).load(response.getBooking_data().getVehicle().getCar_image()).into(mImageViewCarImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                Glide.with(this).setDefaultRequestOptions(options).load(response.getBooking_data().getVendor_image()).into(mImageViewCarVendorImage);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Commas are stripped before parsing and the value is printed with two decimals in the
            // device locale: "1,234.5" becomes 1234.5 and then "1234.50". A price that is null or
            // not numeric after stripping throws here, before the policy link and
            // HideNoResultFound run.
            mTextViewTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", Float.parseFloat(response.getBooking_data().getPrice().replaceAll(",", "")))));
            // The grand total shows the same value as the total price, built from the same price
            // field.
            mTextViewFlightGrandTotal.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, String.format(Locale.getDefault(), "%.2f", Float.parseFloat(response.getBooking_data().getPrice().replaceAll(",", "")))));

            // This click stream is only subscribed after a successful load, so the policy link
            // does nothing until details have been shown.
            RxView.clicks(mTextViewCancelaltionPolicy)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o_) {
                            Intent cancellationIntent = new Intent(ActivityAccountCarBookingDetails.this, ActivityCancellationPolicy.class);
                            // The policy text comes from the launching Intent, not from the
                            // booking detail response.
                            cancellationIntent.putExtra("dataStr", mStrCancellationData);
                            startActivity(cancellationIntent);
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Runs last, so the card only becomes visible after every field above has been set
            // without an exception escaping.
            HideNoResultFound();
        }
    }
}
