/*
 * Shows the details of one booked activity from the user's account and lets the user open its
 * invoice or voucher in a web view. onCreate reads the booking either from a notification JSON
 * payload or from intent extras. If the device is online, it then calls getBookingDetails, which
 * posts resource_info with the stored email and access token. A successful reply goes to
 * setDetailsOfActivity, which fills the price, date, location and title rows from the locally held
 * booking item and swaps the no-data holder for the card. The invoice and voucher taps run twin
 * requests keyed on the booking id, and a reply with code E003 from any of the three requests
 * calls clearAllData.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.activities.activitymodule.ActivityBaseActivity;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoAccountActivityDetailsResp;
import com.pelvovel.livapp.models.VoAccountBookingData;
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
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Screen for one activity booking. Every click stream is throttled to the first tap per second,
 * and each network onNext handler skips its UI work once the activity is destroyed, so a late
 * reply does not touch this screen's views.
 */
public class ActivityAccountActivityBookingDetails extends ActivityBaseActivity{
    private static final String CLASS_NAME = "ActivityAccountActivityBookingDetails";
    @BindView(R.id.activity_activity_booking_details_card_holder)
    RelativeLayout mRelativeLayoutMainLayout;
    @BindView(R.id.activity_activity_booking_details_textview_activity_name)
    TextView mTextViewActivityName;
    @BindView(R.id.activity_activity_booking_details_textview_activity_from_label)
    TextView mTextViewActivityLocation;
    @BindView(R.id.activity_activity_booking_details_textview_activity_date)
    TextView mTextViewActivityDate;
    @BindView(R.id.activity_booking_details_textview_selected_taxes_n_fees)
    TextView mTextViewActivityTaxesNFees;
    @BindView(R.id.activity_booking_details_textview_selected_discount)
    TextView mTextViewActivityDiscount;
    @BindView(R.id.activity_booking_details_textview_selected_total_price)
    TextView mTextViewTotalPrice;
    @BindView(R.id.activity_booking_details_textview_selected_coins)
    TextView mTextViewActivityCoins;
    @BindView(R.id.activity_booking_details_textview_selected_coins_amount)
    TextView mTextViewActivityCoinsAmount;
    @BindView(R.id.activity_booking_details_textview_paid_amount)
    TextView mTextViewActivityPaidAmount;
    @BindView(R.id.activity_booking_details_textview_selected_grand_total)
    TextView mTextViewActivityGrandTotal;
    @BindView(R.id.activity_booking_details_textview_basic_fees_price)
    TextView mTextViewBasicFees;
    @BindView(R.id.activity_activity_booking_details_request_cancel_no_data_found_holder)
    LinearLayout mLinearLayoutNodataFoundHolder;
    @BindView(R.id.activity_activity_booking_details_request_cancel_no_data_found_go_back)
    TextView mTextViewGoBack;
    @BindView(R.id.activity_activity_booking_details_textview_booking_status)
    TextView mTextViewTicketStatus;
    @BindView(R.id.activity_activity_booking_details_textview_view_invoice)
    TextView mTextViewViewInvoice;
    @BindView(R.id.activity_booking_details_imageview_voucher_holder)
    RelativeLayout mRelativeLayoutVoucher;
    @BindView(R.id.activity_activity_booking_details_onward_holder)
    CardView mCardViewOnWardHolder;
    @BindView(R.id.activity_activity_booking_details_textview_view_cancellation_policy)
    TextView mTextViewCancelaltionPolicy;
    @BindView(R.id.activity_activity_booking_details_textview_booking_api_number)
    TextView mTextViewMFBookingNumber;
    @BindView(R.id.activity_activity_booking_details_request_cancel)
    TextView mTextViewRequestCancel;
    /**
     * Booking keys filled in onCreate. They start empty, so a launch with neither a notification
     * nor a bookingId extra sends empty strings in the request maps.
     */
    private String mStrBookingId = "", mStrAPIBookingId = "", mStrType ="", mStrCancellationData = "";
    /**
     * Output pattern for the activity date: a three-letter month, the day and the year, with the
     * trailing spaces in the pattern kept in the result. Locale.ENGLISH keeps month names in
     * English whatever the device language.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("MMM dd, yyyy    ", Locale.ENGLISH);
    /**
     * Pattern getFormatedDate uses to read the checkin string, which it expects in year-month-day
     * form.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Booking row held locally. setDetailsOfActivity reads every price, location, date, id and
     * title value from it, while the server reply supplies only the status text and the
     * cancellation policy.
     */
    private VoBookingDataItems mVoBookingDataItems;

    /**
     * JSON string describing the booked product. getBookingDetails sends it as the request key,
     * and setDetailsOfActivity reads product_title from the copy stored on the booking item.
     */
    private String mStrResource_info = "";
    /**
     * Read from the intent; true means the booking comes from the push payload under
     * CONST_NOTIFICATION_DATA rather than from separate extras.
     */
    public boolean isFromNotification = false;
    String mStringNotificationData  = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_booking_details);
        // bind the view using butter knife
        ButterKnife.bind(this);
        // initToolbar is called before the title text is set, since mTextViewTitle is not declared
        // in this class.
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_activity_booking_details));
        if(getIntent() != null ) {
            isFromNotification = getIntent().getBooleanExtra(Constant.CONST_IS_FROM_NOTIFICATION, false);
            // Notification path: the payload must be a JSON object holding an info object, and
            // every key the screen needs is read from info.
            if(isFromNotification){
                mStringNotificationData = getIntent().getStringExtra(Constant.CONST_NOTIFICATION_DATA);
                ShowLog(CLASS_NAME,"mStringNotificationData",mStringNotificationData);
                try {
                    JSONObject mJSONObject = new JSONObject(mStringNotificationData);
                    JSONObject info = mJSONObject.getJSONObject("info");
                    // booking_id and resource_info are read with optString before anything that
                    // can throw. They therefore survive a later JSONException, and a missing key
                    // yields an empty string rather than an error.
                    mStrBookingId = info.optString("booking_id");
                    mStrResource_info = info.optString("resource_info");
                    // getString throws JSONException for any missing key among the six below. The
                    // catch then leaves the item with only the setters that ran before that key.
                    // Currency code, checkin, softcash and paid amount are never set on this path,
                    // so setDetailsOfActivity shows whatever the item's getters return for them.
                    mVoBookingDataItems = new VoBookingDataItems();
                    mVoBookingDataItems.setTotal(info.getString("total"));
                    mVoBookingDataItems.setFees(info.getString("fees"));
                    mVoBookingDataItems.setDiscount(info.getString("discount"));
                    mVoBookingDataItems.setLocation_from(info.getString("location_from"));
                    mVoBookingDataItems.setApi_booking_id(info.getString("api_booking_id"));
                    mVoBookingDataItems.setResource_info(info.getString("resource_info"));
                    ShowLog(CLASS_NAME,"Notification Activity Information",info.toString());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else {
                // The extras path is taken only when bookingId is present. Otherwise every key
                // stays empty and mVoBookingDataItems stays null, so setDetailsOfActivity can fill
                // only the status row.
                if (getIntent().hasExtra("bookingId")) {
                    mStrBookingId = getIntent().getStringExtra("bookingId");
                    mStrAPIBookingId = getIntent().getStringExtra("APIbookingId");
                    mStrType = getIntent().getStringExtra("type");
                    mStrResource_info = getIntent().getStringExtra("resource_info");
                    mStrCancellationData = getIntent().getStringExtra("cancellationData");
                    // The full booking row arrives as a Serializable extra and is cast straight to
                    // VoBookingDataItems.
                    mVoBookingDataItems = (VoBookingDataItems) getIntent().getSerializableExtra(Constant.VORESPONSESEACTIVITYDATA);
                }
            }
        }

        // Without a connection no request is made, and the visibility of the card and the no-data
        // holder is not changed here.
        if(mUtility.haveInternet()) {
            getBookingDetails();
        }

        // throttleFirst lets one tap through per second, so a quick double tap triggers one
        // action.
        RxView.clicks(mTextViewRequestCancel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // No cancellation request is sent; cancelRequestAPI only shows a toast
                        // asking the user to contact customer support.
                        cancelRequestAPI();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // The toolbar's left image, which is not declared in this class, acts as a back button.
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
        // Back button inside the no-data holder, the only way out offered when showNoResultFound
        // has hidden the card.
        RxView.clicks(mTextViewGoBack)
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
        /*************************************************** Onclick Events of Voucher Button  ***************************************************/
        RxView.clicks(mRelativeLayoutVoucher)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Connectivity is checked on each tap; when offline the tap does nothing
                        // and no message is shown.
                        if(mUtility.haveInternet())
                        {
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

        RxView.clicks(mTextViewViewInvoice)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if(mUtility.haveInternet())
                        {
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
    }


    /**
     * Shows only a toast and makes no network call.
     */
    private void cancelRequestAPI(){
        mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_contact_customer_support));
    }

    /**
     * Requests an invoice URL for mStrBookingId with type invoice, the stored email and the access
     * token. The progress shown here is hidden only in onComplete.
     */
    private void getInvoiceAPI(){
        mUtility.ShowProgress(true);
        Map<String, String> param = new HashMap<>();
        param.put("email", mUtility.getAppPrefString("pref_user_email"));
        param.put("booking_id",mStrBookingId);
        param.put("type","invoice");
        param.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // takeUntil ends the call after one minute without a reply, and onErrorResumeNext replaces
        // an upstream error with an empty stream. Both cases finish through onComplete, which
        // hides the progress without emitting a response.
        mUtility.mApiServicemTripSmart.viewInvoiceActivity(param)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoUrlResponse, ObservableSource<VoUrlResponse>>() {
                    @Override
                    public ObservableSource<VoUrlResponse> apply(VoUrlResponse mVoResponseSetGetSearch) throws Exception {
                        return Observable.just(mVoResponseSetGetSearch);
                    }
                })

                .subscribe(new Observer<VoUrlResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoUrlResponse mVoVoUrlResponse) {
                        // The reply may land after the screen has closed; the destroyed check
                        // skips starting an activity or showing a toast in that case.
                        if(!isDestroyed()) {
                            if (mVoVoUrlResponse != null) {
                                // getSuccess must be non-null here because equalsIgnoreCase is
                                // called on it. A value of 1 opens ActivityWebView with the
                                // returned URL under redirect_url and the invoice string as title.
                                if (mVoVoUrlResponse.getSuccess().equalsIgnoreCase("1")) {
                                    Intent i = new Intent(ActivityAccountActivityBookingDetails.this, ActivityWebView.class);
                                    i.putExtra("redirect_url", mVoVoUrlResponse.getUrl());
                                    i.putExtra("title", getResources().getString(R.string.text_invoice));
                                    startActivity(i);
                                } else {
                                    // E003 calls clearAllData and E002 toasts the server message;
                                    // a reply with any other code produces no feedback.
                                    if ("E003".equalsIgnoreCase(mVoVoUrlResponse.getStatus_code())) {
                                        clearAllData(ActivityAccountActivityBookingDetails.this);
                                    } else {
                                        if ("E002".equalsIgnoreCase(mVoVoUrlResponse.getStatus_code())) {
                                            mUtility.ShowToast(getApplicationContext(), mVoVoUrlResponse.getMessage());
                                        }
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d( "error",e.toString());
                        Log.d("code",String.valueOf(((HttpException)e).code()));
                        Toast.makeText(ActivityAccountActivityBookingDetails.this, e.getMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Mirrors getInvoiceAPI step for step, with type voucher, viewVoucherActivity as the call and
     * the voucher string as the web view title.
     */
    private void getVoucherAPI(){
        mUtility.ShowProgress(true);
        Map<String, String> param = new HashMap<>();
        param.put("email", mUtility.getAppPrefString("pref_user_email"));
        param.put("booking_id",mStrBookingId);
        param.put("type","voucher");
        param.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // The one-minute takeUntil and the empty-stream error fallback both complete the stream,
        // so onComplete hides the progress in each case.
        mUtility.mApiServicemTripSmart.viewVoucherActivity(param)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoUrlResponse, ObservableSource<VoUrlResponse>>() {
                    @Override
                    public ObservableSource<VoUrlResponse> apply(VoUrlResponse mVoResponseSetGetSearch) throws Exception {
                        return Observable.just(mVoResponseSetGetSearch);
                    }
                })

                .subscribe(new Observer<VoUrlResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoUrlResponse mVoUrlResponse) {
                        if(!isDestroyed()) {
                            if (mVoUrlResponse != null) {
                                // Success 1 opens the voucher URL; otherwise E003 clears data,
                                // E002 toasts the message, and any other code is ignored.
                                if (mVoUrlResponse.getSuccess().equalsIgnoreCase("1")) {
                                    Intent i = new Intent(ActivityAccountActivityBookingDetails.this, ActivityWebView.class);
                                    i.putExtra("redirect_url", mVoUrlResponse.getUrl());
                                    i.putExtra("title", getResources().getString(R.string.text_voucher));
                                    startActivity(i);
                                } else {if ("E003".equalsIgnoreCase(mVoUrlResponse.getStatus_code())) {
                                        clearAllData(ActivityAccountActivityBookingDetails.this);
                                    } else {
                                        if ("E002".equalsIgnoreCase(mVoUrlResponse.getStatus_code())) {
                                            mUtility.ShowToast(getApplicationContext(), mVoUrlResponse.getMessage());
                                        }
                                    }
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        Log.d( "error",e.toString());
                        Log.d("code",String.valueOf(((HttpException)e).code()));
                        Toast.makeText(ActivityAccountActivityBookingDetails.this, e.getMessage(), Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Loads the booking's server-side details. The request carries resource_info, the stored email
     * and the access token but no booking id.
     */
    public void getBookingDetails(){
        mUtility.ShowProgress(true);
        Map<String, String> param = new HashMap<>();

        param.put("resource_info", mStrResource_info);
        param.put("email", mUtility.getAppPrefString("pref_user_email"));
        param.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // On a timeout the stream completes empty and onComplete hides the progress. An error
        // reaches onError, which hides the progress and shows the no-data holder.
        mUtility.mApiServicemTripSmart.getActivitiesDetails(param)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoAccountActivityDetailsResp, ObservableSource<VoAccountActivityDetailsResp>>() {
                    @Override
                    public ObservableSource<VoAccountActivityDetailsResp> apply(VoAccountActivityDetailsResp mVoResponseSetGetSearch) throws Exception {
                        return Observable.just(mVoResponseSetGetSearch);
                    }
                })

                .subscribe(new Observer<VoAccountActivityDetailsResp>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoAccountActivityDetailsResp mVoAccountActivityDetailsResp) {

                        // Skips every view update when the reply arrives after the activity is
                        // destroyed.
                        if (!isDestroyed()) {
                            if (mVoAccountActivityDetailsResp != null) {
                                // A success value of 1 passes booking_data to
                                // setDetailsOfActivity. On failure, a non-null status code acts
                                // only when it is E003, while a missing status code shows the
                                // no-data holder. A failure with another code changes no view, and
                                // onComplete still hides the progress.
                                if (mVoAccountActivityDetailsResp.getSuccess().equalsIgnoreCase("1")) {
                                    setDetailsOfActivity(mVoAccountActivityDetailsResp.getBooking_data());
                                } else {
                                    if (mVoAccountActivityDetailsResp.getStatus_code() != null) {
                                        if (mVoAccountActivityDetailsResp.getStatus_code().equalsIgnoreCase("E003")) {
                                            clearAllData(ActivityAccountActivityBookingDetails.this);
                                        }
                                    } else {
                                        showNoResultFound();
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                        showNoResultFound();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Swaps the details card for the no-data holder and hides the cancel link, so no cancellation
     * tap is offered without loaded data.
     */
    private void showNoResultFound(){
        mLinearLayoutNodataFoundHolder.setVisibility(View.VISIBLE);
        mRelativeLayoutMainLayout.setVisibility(View.GONE);
        mTextViewRequestCancel.setVisibility(View.GONE);
    }

    /**
     * Inverse of showNoResultFound. It is called at the end of setDetailsOfActivity, after the
     * rows are filled.
     */
    private void HideNoResultFound(){
        mLinearLayoutNodataFoundHolder.setVisibility(View.GONE);
        mRelativeLayoutMainLayout.setVisibility(View.VISIBLE);
        mTextViewRequestCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Does nothing when the reply has no booking data. Otherwise it fills rows from
     * mVoBookingDataItems when that item exists, then sets the status and wires the policy button
     * from the reply, and finally shows the card.
     */
    private void setDetailsOfActivity(final VoAccountBookingData mBookingDetailsDataItems){
        if(mBookingDetailsDataItems != null) {
            if (mVoBookingDataItems != null) {
                // Runs only when total, fees and discount are all non-empty, and each must parse
                // as a float. The base price undoes the fees and the discount: total 100, fees 10,
                // discount 5 gives 100 - 10 + 5 = 95.
                if (mVoBookingDataItems.getTotal() != null && !mVoBookingDataItems.getTotal().equalsIgnoreCase("") &&
                        mVoBookingDataItems.getFees() != null && !mVoBookingDataItems.getFees().equalsIgnoreCase("") &&
                        mVoBookingDataItems.getDiscount() != null && !mVoBookingDataItems.getDiscount().equalsIgnoreCase("")) {
                    float mFloatBasePrice = Float.parseFloat(mVoBookingDataItems.getTotal()) - Float.parseFloat(mVoBookingDataItems.getFees()) + Float.parseFloat(mVoBookingDataItems.getDiscount());
                    mTextViewBasicFees.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingDataItems.getCurrency_code(), String.format(Locale.getDefault(), "%.2f", mFloatBasePrice)));
                    // This raw fees text is overwritten below by the two-decimal form, because the
                    // later fees block runs whenever fees is non-empty, which this block already
                    // requires.
                    mTextViewActivityTaxesNFees.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingDataItems.getCurrency_code(), String.valueOf(mVoBookingDataItems.getFees())));
                }
                // Each of the following rows is set only when its source string is non-empty, so
                // an empty value keeps the layout's text.
                if (mVoBookingDataItems.getLocation_from() != null && !mVoBookingDataItems.getLocation_from().equalsIgnoreCase("")) {
                    mTextViewActivityLocation.setText(mVoBookingDataItems.getLocation_from());
                }
                if (mVoBookingDataItems.getCheckin() != null && !mVoBookingDataItems.getCheckin().equalsIgnoreCase("")) {
                    // getFormatedDate returns an empty string on a parse failure, which blanks the
                    // date row.
                    mTextViewActivityDate.setText(getFormatedDate(mVoBookingDataItems.getCheckin()));
                }
                if(mVoBookingDataItems.getApi_booking_id() != null && !mVoBookingDataItems.getApi_booking_id().equalsIgnoreCase("")) {
                    // The API booking id is inserted into the text_booking_id format string.
                    String strBookingIdText = getResources().getString(R.string.text_booking_id, mVoBookingDataItems.getApi_booking_id());
                    mTextViewMFBookingNumber.setText(strBookingIdText);
                }
                // resource_info is parsed as JSON and product_title becomes the activity name.
                // Malformed JSON is only logged, leaving the name unchanged.
                if (mVoBookingDataItems.getResource_info() != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(mVoBookingDataItems.getResource_info());
                        if (jsonObject.has("product_title")) {
                            mTextViewActivityName.setText(jsonObject.optString("product_title"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                if (mVoBookingDataItems.getFees() != null && !mVoBookingDataItems.getFees().equalsIgnoreCase("")) {
                    // Formatted with the default locale, so 10 shows as 10.00 and the decimal
                    // separator follows the device settings.
                    float mFeesAmount = Float.parseFloat(mVoBookingDataItems.getFees());
                    mTextViewActivityTaxesNFees.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingDataItems.getCurrency_code(), String.format(Locale.getDefault(), "%1$.2f", mFeesAmount)));
                }
                if (mVoBookingDataItems.getDiscount() != null && !mVoBookingDataItems.getDiscount().equalsIgnoreCase("")) {
                    // The discount is shown with two decimals in the same currency format as the
                    // other price rows.
                    float mDiscountAmount = Float.parseFloat(mVoBookingDataItems.getDiscount());
                    mTextViewActivityDiscount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingDataItems.getCurrency_code(), String.format(Locale.getDefault(), "%1$.2f", mDiscountAmount)));
                }
                // Like the base-price block above, this sum runs only when total, fees and
                // discount are all present. Algebraically it
                // reduces to total + discount, since fees is subtracted and added back. Example:
                // total 100, fees 10, discount 5 gives 100 - 10 + 5 + 10 = 105.
                if (mVoBookingDataItems.getTotal() != null && !mVoBookingDataItems.getTotal().equalsIgnoreCase("") &&
                        mVoBookingDataItems.getFees() != null && !mVoBookingDataItems.getFees().equalsIgnoreCase("") &&
                        mVoBookingDataItems.getDiscount() != null && !mVoBookingDataItems.getDiscount().equalsIgnoreCase("")) {
                    float mTotalTaxesFees = Float.parseFloat(mVoBookingDataItems.getTotal())
                            - Float.parseFloat(mVoBookingDataItems.getFees()) +
                            Float.parseFloat(mVoBookingDataItems.getDiscount())
                            + Float.parseFloat(mVoBookingDataItems.getFees());

                    // Subtracting the discount again leaves exactly total: 105 - 5 = 100. The
                    // total-price row therefore shows total, while the grand-total row shows total
                    // plus discount.
                    float mTotalPriceAfter = mTotalTaxesFees - Float.parseFloat(mVoBookingDataItems.getDiscount());
                    mTextViewTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingDataItems.getCurrency_code(), String.format(Locale.getDefault(), "%.2f", mTotalPriceAfter)));
                    mTextViewActivityGrandTotal.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingDataItems.getCurrency_code(), String.format(Locale.getDefault(), "%.2f", mTotalTaxesFees)));
                }
                // These three rows are set without null or empty checks, passing the coin count
                // and the two amounts through as strings from the item.
                mTextViewActivityCoins.setText(mVoBookingDataItems.getSoftcash_used());
                mTextViewActivityCoinsAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingDataItems.getCurrency_code(), mVoBookingDataItems.getSoftcash_amount()));
                mTextViewActivityPaidAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingDataItems.getCurrency_code(), mVoBookingDataItems.getPaid_amount()));
            }
            // The status row is the only one taken from the server reply rather than the local
            // item, and only when it is non-empty.
            if(mBookingDetailsDataItems.getPast_booking_details() != null && !mBookingDetailsDataItems.getPast_booking_details().equalsIgnoreCase("")){
                mTextViewTicketStatus.setText(mBookingDetailsDataItems.getPast_booking_details());
            }
            // The policy click is wired here so its handler can capture this reply's booking data
            // and show cancel_policy in a titled dialog.
            RxView.clicks(mTextViewCancelaltionPolicy)
                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Object>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Object o) {
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.title_cancellation_policy),mBookingDetailsDataItems.getCancel_policy());
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            // Reached only with non-null booking data, so a successful reply with no booking_data
            // leaves both holders as they were.
            HideNoResultFound();
        }
    }

    /**
     * Parses the leading year-month-day part and reformats it with mSimpleDateFormatPrint.
     * DateFormat.parse does not need to consume the whole string, so trailing text such as a time
     * is ignored. On a ParseException the method returns an empty string.
     */
    public String getFormatedDate(String inputDate)
    {
        String outPutDate = "";
        try {
            Date d = inputFormat.parse(inputDate);
            outPutDate  = mSimpleDateFormatPrint.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return outPutDate;
    }

}
