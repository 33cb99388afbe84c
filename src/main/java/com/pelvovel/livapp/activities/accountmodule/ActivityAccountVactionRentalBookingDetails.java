/*
 * Shows the details of one vacation rental booking passed in through the launching intent and lets
 * the user open its invoice or voucher. onCreate reads the booking object, keeps its booking id
 * for later requests, fills the views through setDetailsOfCar and wires four throttled click
 * streams. The invoice and voucher clicks call the same server endpoint with a different type
 * value. A successful reply opens the returned URL in ActivityWebView, while failure codes either
 * clear stored data or show the server message. The cancel button only shows a support toast.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.activities.vacationrentalmodule.VacationRentalBaseActivity;
import com.pelvovel.livapp.models.VoBookingDataItems;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * Uses members that are not declared in this class and so come from VacationRentalBaseActivity:
 * mUtility for preferences, progress, toasts and the API service, mImageViewLeft and
 * mTextViewTitle from the toolbar set up by initToolbar, and clearAllData.
 */
public class ActivityAccountVactionRentalBookingDetails extends VacationRentalBaseActivity {

    @BindView(R.id.activity_vaction_rental_booking_details_textview_booking_api_number)
    TextView mTextViewMFBookingNumber;

    @BindView(R.id.activity_vaction_rental_booking_details_textview_view_invoice)
    TextView mTextViewViewInvoice;

    @BindView(R.id.activity_vaction_rental_booking_details_textview_booking_status)
    TextView mTextViewTicketStatus;

    @BindView(R.id.activity_vaction_rental_booking_details_txt_name)
    TextView mTextViewHotelName;

    @BindView(R.id.activity_vaction_rental_booking_details_checkin_date_day_number)
    TextView mTextViewCheckInDay;

    @BindView(R.id.activity_vaction_rental_booking_details_checkin_date_day)
    TextView mTextViewCheckInDayName;

    @BindView(R.id.activity_vaction_rental_booking_details_checkin_date_month_and_year)
    TextView mTextViewCheckInMonth;

    @BindView(R.id.activity_vaction_rental_booking_details_checkout_date_day_number)
    TextView mTextViewCheckOutDay;

    @BindView(R.id.activity_vaction_rental_booking_details_checkout_date_day)
    TextView mTextViewCheckOutDayName;

    @BindView(R.id.activity_vaction_rental_booking_details_checkout_date_month_and_year)
    TextView mTextViewCheckOutMonth;

    @BindView(R.id.activity_vaction_rental_booking_details_textview_basic_fees_price)
    TextView mTextViewBaseFeesPrice;

    @BindView(R.id.activity_vaction_rental_booking_details_textview_selected_flight_taxes_n_fees)
    TextView mTextViewTaxesFees;

    @BindView(R.id.activity_vaction_rental_booking_details_textview_selected_flight_grand_total)
    TextView mTextViewGrandTotal;

    @BindView(R.id.activity_vaction_rental_booking_details_textview_selected_flight_total_price)
    TextView mTextViewTotal;

    /**
     * The voucher request is started by tapping this RelativeLayout holder, not a TextView.
     */
    @BindView(R.id.activity_vaction_rental_booking_details_imageview_voucher_holder)
    RelativeLayout mRelativeLayoutVoucher;

    @BindView(R.id.activity_vaction_rental_booking_details_request_cancel)
    TextView mTextViewRequestCancel;


    /**
     * mStrBookingId starts empty and is replaced by the booking id from the intent. Both the
     * invoice and the voucher requests send it as booking_id.
     */
    private String mStrBookingId = "",mStrAPIBookingId="",mStrType = "";
    private String mStrCancellationData = "";
    private String mCurrency = "";


    /**
     * The print pattern separates day name, two-digit day, short month and year with commas, so
     * the formatted text can be split into four parts. The names follow the device locale.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("EEEE,dd,MMM,yyyy", Locale.getDefault());
    /**
     * Parses the check-in and check-out strings as year-month-day joined by dashes. Any other
     * shape raises ParseException inside setDetailsOfCar.
     */
    SimpleDateFormat mSimpleDateFormateCheckInOut = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    /**
     * Scratch calendar shared by the check-in and check-out blocks. Each block overwrites it with
     * setTime, so it holds no lasting state.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();
    VoBookingDataItems mVoBookingDataItems;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, or the bound views cannot be found.
        // Both must also precede setDetailsOfCar and the click wiring, which read those fields.
        setContentView(R.layout.activity_vaction_rental_booking_details);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_vaction_rental_booking_details));
        if (getIntent() != null) {
            // The extra key must match the one the launching screen uses. The booking id kept here
            // is what the invoice and voucher requests send.
            mVoBookingDataItems = (VoBookingDataItems) getIntent().getSerializableExtra("mVoBookingDataItems");
            mStrBookingId = mVoBookingDataItems.getBooking_id();
            setDetailsOfCar(mVoBookingDataItems);

        }

        // throttleFirst passes only the first click of each one-second window. Taps at 0 ms and
        // 400 ms trigger one call, and a third tap at 1100 ms triggers another.
        RxView.clicks(mTextViewRequestCancel).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        cancelRequestAPI();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The toolbar's left image acts as a back button, with the same one-second throttle.
        RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS)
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


        RxView.clicks(mTextViewViewInvoice).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Without a connection the click does nothing and no message is shown.
                        if (mUtility.haveInternet())
                            getInvoiceAPI();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(mRelativeLayoutVoucher).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Same connection gate as the invoice click, but this one requests the
                        // voucher.
                        if (mUtility.haveInternet())
                            getVoucherAPI();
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
     * Nothing is sent to the server here; the user only sees a toast pointing to customer support.
     */
    private void cancelRequestAPI() {
        mUtility.ShowToast( getApplicationContext(),getResources().getString(R.string.text_contact_customer_support));
    }

    /**
     * Shows progress and posts the stored email, access token and booking id with type invoice.
     * When the reply reports success, it opens the returned URL.
     */
    private void getInvoiceAPI() {
        mUtility.ShowProgress(true);
        Map<String, String> params = new HashMap<>();
        params.put("email", mUtility.getAppPrefString("pref_user_email"));
        params.put("booking_id", mStrBookingId);
        params.put("type", "invoice");
        params.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        // takeUntil cuts the request off after one minute, and any upstream error is swapped for
        // an empty stream, so a failed or slow call completes with no item. The call runs on the
        // io scheduler and delivers results on the main thread, where views and startActivity may
        // be used.
        mUtility.mApiServicemTripSmart.viewVoucherVacationRental(params)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoUrlResponse, ObservableSource<VoUrlResponse>>() {
                    @Override
                    public ObservableSource<VoUrlResponse> apply(VoUrlResponse response) throws Exception {
                        return Observable.just(response);
                    }
                })
                .subscribe(new Observer<VoUrlResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoUrlResponse voViewVoucherResponse) {

                        // A reply can arrive after the screen is gone. Returning here avoids
                        // reading resources or starting an activity from a destroyed one.
                        if (isDestroyed()) {
                            return;
                        }
                        if (voViewVoucherResponse != null) {

                            // getSuccess is read without a null check.
                            if (voViewVoucherResponse.getSuccess().equalsIgnoreCase("1")) {
                                // The web view receives the URL under redirect_url and a localized
                                // invoice title under title.
                                Intent intent = new Intent(ActivityAccountVactionRentalBookingDetails.this, ActivityWebView.class);
                                intent.putExtra("redirect_url", voViewVoucherResponse.getUrl());
                                intent.putExtra("title", getResources().getString(R.string.text_invoice));
                                startActivity(intent);
                            } else {
                                // E003 clears stored data through the base class, and E002 shows
                                // the server message. Any other failure code is ignored without
                                // feedback.
                                if ("E003".equalsIgnoreCase(voViewVoucherResponse.getStatus_code())) {
                                    clearAllData(ActivityAccountVactionRentalBookingDetails.this);
                                } else if ("E002".equalsIgnoreCase(voViewVoucherResponse.getStatus_code())) {
                                    mUtility.ShowToast(getApplicationContext(), voViewVoucherResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Logs the error and shows its message in a long toast.
                        e.printStackTrace();
                        Log.d("error", e.toString());
                        Log.d("code", String.valueOf(((HttpException) e).code()));
                        Toast.makeText(ActivityAccountVactionRentalBookingDetails.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onComplete() {
                        // Reached after the single reply, after the one-minute cutoff and after an
                        // upstream error is replaced by empty. In each of those cases the progress
                        // from ShowProgress is cleared here.
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Same flow as getInvoiceAPI against the same endpoint. Only the type value and the web view
     * title differ.
     */
    private void getVoucherAPI() {
        mUtility.ShowProgress(true);
        Map<String, String> params = new HashMap<>();
        params.put("email", mUtility.getAppPrefString("pref_user_email"));
        params.put("booking_id", mStrBookingId);
        // The type value is the only request parameter that differs from the invoice call.
        params.put("type", "voucher");
        params.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mUtility.mApiServicemTripSmart.viewVoucherVacationRental(params)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoUrlResponse, ObservableSource<VoUrlResponse>>() {
                    @Override
                    public ObservableSource<VoUrlResponse> apply(VoUrlResponse response) throws Exception {
                        return Observable.just(response);
                    }
                })
                .subscribe(new Observer<VoUrlResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoUrlResponse voViewVoucherResponse) {

                        if (isDestroyed()) {
                            return;
                        }
                        if (voViewVoucherResponse != null) {

                            if (voViewVoucherResponse.getSuccess().equalsIgnoreCase("1")) {
                                Intent intent = new Intent(ActivityAccountVactionRentalBookingDetails.this, ActivityWebView.class);
                                intent.putExtra("redirect_url", voViewVoucherResponse.getUrl());
                                // Titled as a voucher. The URL comes from the same getUrl field as
                                // the invoice reply.
                                intent.putExtra("title", getResources().getString(R.string.text_voucher));
                                startActivity(intent);
                            } else {
                                if ("E003".equalsIgnoreCase(voViewVoucherResponse.getStatus_code())) {
                                    clearAllData(ActivityAccountVactionRentalBookingDetails.this);
                                } else if ("E002".equalsIgnoreCase(voViewVoucherResponse.getStatus_code())) {
                                    mUtility.ShowToast(getApplicationContext(), voViewVoucherResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d("error", e.toString());
                        Log.d("code", String.valueOf(((HttpException) e).code()));
                        Toast.makeText(ActivityAccountVactionRentalBookingDetails.this, e.getMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();

                    }
                });

    }

    /*Fills the views with the booking details*/
    private void setDetailsOfCar(VoBookingDataItems mVoBookingDataItems) {
        // A null booking leaves every view as laid out. Otherwise each value is shown only when
        // non-null and non-empty, so missing fields keep the layout's default text.
        if (mVoBookingDataItems != null) {

            // The API booking number is shown with a leading #, so an id of A12 becomes #A12.
            if (mVoBookingDataItems.getApi_booking_id() != null && !mVoBookingDataItems.getApi_booking_id().equalsIgnoreCase(""))
                mTextViewMFBookingNumber.setText("#" + mVoBookingDataItems.getApi_booking_id());


            if (mVoBookingDataItems.getBooking_status() != null && !mVoBookingDataItems.getBooking_status().equalsIgnoreCase("")) {
                // Status 1, compared case-insensitively, shows confirmed in the layout's color.
                // Any other non-empty value shows pending in yellow.
                if (mVoBookingDataItems.getBooking_status().equalsIgnoreCase("1"))
                    mTextViewTicketStatus.setText(getResources().getString(R.string.text_confirmed));
                else {
                    mTextViewTicketStatus.setText(getResources().getString(R.string.text_pending));
                    mTextViewTicketStatus.setTextColor(ContextCompat.getColor(this,R.color.yellow));
                }
            }

            if (mVoBookingDataItems.getResort_name() != null && !mVoBookingDataItems.getResort_name().equalsIgnoreCase(""))
                mTextViewHotelName.setText(mVoBookingDataItems.getResort_name());

            if (mVoBookingDataItems.getCheckin() != null && !mVoBookingDataItems.getCheckin().equalsIgnoreCase("")) {
                try {
                    // The parsed date is formatted with the print pattern and split on commas.
                    // Part 0 is the day name and part 1 the day number. Parts 2 and 3, the month
                    // and year, are joined back as month, comma, space, year.
                    Date date = null;
                    date = mSimpleDateFormateCheckInOut.parse(mVoBookingDataItems.getCheckin());
                    mCalendarCurrent.setTime(date);
                    // Parts: day name, day number, month, year
                    String[] format = mSimpleDateFormatPrint.format(mCalendarCurrent.getTime()).split(",");
                    mTextViewCheckInDay.setText(format[1]);
                    mTextViewCheckInDayName.setText(format[0]);
                    String mStrYearAndMonth = format[2] + ", " + format[3];
                    mTextViewCheckInMonth.setText(mStrYearAndMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Same conversion for check-out. It reuses mCalendarCurrent after the check-in block
            // has finished with it.
            if (mVoBookingDataItems.getCheckout() != null && !mVoBookingDataItems.getCheckout().equalsIgnoreCase("")) {
                try {
                    Date date = null;
                    date = mSimpleDateFormateCheckInOut.parse(mVoBookingDataItems.getCheckout());
                    mCalendarCurrent.setTime(date);
                    String[] format = mSimpleDateFormatPrint.format(mCalendarCurrent.getTime()).split(",");
                    mTextViewCheckOutDay.setText(format[1]);
                    mTextViewCheckOutDayName.setText(format[0]);
                    String mStrYearAndMonth = format[2] + ", " + format[3];
                    mTextViewCheckOutMonth.setText(mStrYearAndMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // Each price needs a non-null currency code. The string resource takes the code and
            // the amount as its two format arguments.
            if(mVoBookingDataItems.getCurrency_code()!=null && mVoBookingDataItems.getBase_fare() != null && !mVoBookingDataItems.getBase_fare().equalsIgnoreCase(""))
                mTextViewBaseFeesPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,mVoBookingDataItems.getCurrency_code(),mVoBookingDataItems.getBase_fare()));

            if(mVoBookingDataItems.getCurrency_code()!=null && mVoBookingDataItems.getFees() != null && !mVoBookingDataItems.getFees().equalsIgnoreCase(""))
                mTextViewTaxesFees.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,mVoBookingDataItems.getCurrency_code(),mVoBookingDataItems.getFees()));

            // Grand total and total both show the same total value.
            if(mVoBookingDataItems.getCurrency_code()!=null &&mVoBookingDataItems.getTotal() != null && !mVoBookingDataItems.getTotal().equalsIgnoreCase(""))
                mTextViewGrandTotal.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,mVoBookingDataItems.getCurrency_code(),mVoBookingDataItems.getTotal()));

            if(mVoBookingDataItems.getCurrency_code()!=null && mVoBookingDataItems.getTotal() != null && !mVoBookingDataItems.getTotal().equalsIgnoreCase(""))
                mTextViewTotal.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,mVoBookingDataItems.getCurrency_code(),mVoBookingDataItems.getTotal()));

        }
    }
}
