/*
 * Shows the booking detail screen for one chosen rental car and carries it through to a booking.
 * onCreate fills the views from two objects in the starting intent, the car's search result and
 * the trip data, and wires throttled click handlers for back, viewing the policy, adding a
 * passenger and confirming. Passengers come back through onActivityResult into AdultsListAdapter.
 * Each bind or row tap there calls ChangeAdultsIconsSelection, which refreshes the icon flags
 * shared with AdultsIconsAdapter and then runs isValid, which enables confirm only when exactly
 * one passenger is selected. Confirming either opens the card screen or calls the booking service
 * directly, chosen by the car's rate qualifier; both network calls run on the io scheduler and
 * report back on the main thread.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityHome;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoCarDataForBooking;
import com.pelvovel.livapp.models.VoResponseBookCar;
import com.pelvovel.livapp.models.VoResponseFetchCarPolicy;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;
import com.pelvovel.livapp.models.VoResponseSearchCarData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityCarSearchDetail extends CarBaseActivity {


    /**
     * Used as the log tag when BookCarAPI logs the booking request.
     */
    private static final String TAG = ActivityCarSearchDetail.class.getSimpleName();
    /**
     * The add-passenger launch and the per-row edit launch share this request code;
     * onActivityResult tells them apart by the echoed isAlreadyAvailable extra, not by the code.
     */
    public static final int ACTIVITY_REQUEST_FOR_ADD_PASSENGER_INFORMATION_FOR_CAR = 12;
    VoResponseSearchCarData mVoResponseSearchCarData;
    /**
     * Both calendars start at the current time and keep it if onCreate fails to parse the trip's
     * date strings.
     */
    Calendar mCalendarCarPickupDateTime = Calendar.getInstance();
    Calendar mCalendarCarDropoffDateTime = Calendar.getInstance();
    VoCarDataForBooking mVoCarDataForBooking;
    AdultsListAdapter mAdultsListAdapter;
    AdultsIconsAdapter mAdultsIconsAdapter;
    /**
     * Holds one flag per adult icon slot, and its length is the icon adapter's item count. With
     * this single element the icon row shows one icon, which is filled once at least one passenger
     * is selected.
     */
    boolean[] mBooleanArrayAdults = {false};
    /**
     * Each dialog field holds the most recently built instance, so the Show methods can dismiss an
     * older one that is still showing before replacing it.
     */
    Dialog mDialogBookingError, mDialogBookingYourTicket;
    TextView mTextViewErrorDialogContinue, mTextViewErrorInformationMessage;
    /**
     * Currency code taken from preferences. It prefixes both displayed prices and is sent as the
     * booking currency.
     */
    String mCurrency;
    @BindView(R.id.activity_car_search_detail_imageview_car_image)
    ImageView mImageViewCarDetailCarImage;
    @BindView(R.id.activity_car_search_detail_imageview_vendor_image)
    ImageView mImageViewCarDetailVendorImage;
    @BindView(R.id.activity_car_search_detail_textview_car_name)
    TextView mTextViewCarDetailCarName;
    @BindView(R.id.activity_car_search_detail_textview_car_class)
    TextView mTextViewCarDetailCarClass;
    @BindView(R.id.activity_car_search_textview_car_details_passenger_capacity_count)
    TextView mTextViewPassengerCapacityCount;
    @BindView(R.id.activity_car_search_textview_car_details_luggage_count)
    TextView mTextViewLuggageCount;
    @BindView(R.id.activity_car_search_textview_car_details_doors_count)
    TextView mTextViewDoorsCount;
    @BindView(R.id.activity_car_search_textview_car_details_transmission_type_detail)
    TextView mTextViewTransmissionTypeDetail;
    @BindView(R.id.activity_car_search_imageview_car_details_transmission_type)
    ImageView mImageViewTransmissionTypeDetail;
    @BindView(R.id.activity_car_search_textview_car_details_air_conditioning_availability)
    TextView mTextViewAirConditioningAvailability;
    @BindView(R.id.activity_car_search_detail_textview_per_day_price)
    TextView mTextViewPerDayPrice;
    @BindView(R.id.activity_car_search_detail_textview_selected_car_total_price)
    TextView mTextViewCarTotalPrice;
    @BindView(R.id.activity_car_search_detail_textview_car_pickup_date)
    TextView mTextViewCarPickupDate;
    @BindView(R.id.activity_car_search_detail_textview_car_pickup_time)
    TextView mTextViewCarPickupTime;
    @BindView(R.id.activity_car_search_detail_textview_car_dropoff_date)
    TextView mTextViewCarDropoffDate;
    @BindView(R.id.activity_car_search_detail_textview_car_dropoff_time)
    TextView mTextViewCarDropoffTime;
    @BindView(R.id.activity_car_search_detail_textview_car_pickup_location)
    TextView mTextViewCarPickupLocation;
    @BindView(R.id.activity_car_search_detail_textview_car_dropoff_location)
    TextView mTextViewCarDropoffLocation;
    @BindView(R.id.activity_car_search_detail_recyclerview_adults)
    RecyclerView mRecyclerViewAdultsList;
    @BindView(R.id.activity_car_search_detail_recyclerview_selected_adults)
    RecyclerView mRecyclerViewSelectedAdults;
    @BindView(R.id.activity_car_search_detail_textview_add_new_adult)
    TextView mTextViewAddNewPassenger;
    @BindView(R.id.activity_car_details_view_policy)
    TextView mTextViewCarViewPolicy;

    @BindView(R.id.activity_car_search_detail_textview_no_passengers_added)
    TextView mTextViewNoPassengerAdded;
    @BindView(R.id.activity_car_search_detail_textview_confirm_and_pay)
    TextView mTextViewConfirmAndPay;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search_detail);
        // Binding must come after setContentView, because the annotated fields are looked up in
        // the inflated layout; every later step in this method uses them.
        ButterKnife.bind(this);
        mCurrency = mUtility.getAppPrefString("pref_currency");
        // A missing or empty preference falls back to USD, so mCurrency is never null or empty
        // after this.
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        initToolbar();
        // No passenger exists yet and the adapter is still null, so this leaves add-passenger
        // clickable and confirm disabled with the color_select_passenger_detail background.
        isValid();
        mTextViewTitle.setText(getResources().getString(R.string.title_account_car_detail_booking_detail));

        // Either extra may be absent. The view-filling blocks below each run only when their
        // object is non-null.
        if (getIntent() != null) {
            mVoCarDataForBooking = (VoCarDataForBooking) getIntent().getSerializableExtra(Constant.VOCARDATAFORBOOKING);
            mVoResponseSearchCarData = (VoResponseSearchCarData) getIntent().getSerializableExtra(Constant.VORESPONSESEARCHCARDATA);
        }
        if (mVoResponseSearchCarData != null) {
            // The rate qualifier picks the confirm button's label, and the same test in the
            // confirm handler picks its action: "0" leads to the card screen, "1" to a direct
            // booking call. Any other value keeps the layout's own label.
            if (mVoResponseSearchCarData.getRateQualifier().equalsIgnoreCase("0")) {
                mTextViewConfirmAndPay.setText(getResources().getText(R.string.text_select_passenger_confirm_and_pay));
            } else if (mVoResponseSearchCarData.getRateQualifier().equalsIgnoreCase("1")) {
                mTextViewConfirmAndPay.setText(getResources().getText(R.string.text_confirm_n_book));
            }
            if (mVoResponseSearchCarData.getCar_image() != null && !mVoResponseSearchCarData.getCar_image().equalsIgnoreCase("")) {
                // The same placeholder drawable is shown while the car image loads and if the load
                // fails.
                RequestOptions requestOptionsOfUserImage = new RequestOptions();
                requestOptionsOfUserImage.placeholder(R.drawable.ic_user_placeholder);
                requestOptionsOfUserImage.error(R.drawable.ic_user_placeholder);
                Glide.with(this)
                        .setDefaultRequestOptions(requestOptionsOfUserImage)
                        .load(mVoResponseSearchCarData.getCar_image())
                        .into(mImageViewCarDetailCarImage);
            }
            if (mVoResponseSearchCarData.getCompanyShortName() != null && !mVoResponseSearchCarData.getCompanyShortName().equalsIgnoreCase("")) {
                // A text drawable of the company short name stands in for the vendor logo. It is
                // the placeholder and error image when a logo URL exists, and the shown image when
                // none does. With no short name the vendor image view is left untouched.
                TextDrawable companyName = TextDrawable.builder()
                        .beginConfig()
                        .withBorder(0)
                        .fontSize(55)
                        .textColor(ContextCompat.getColor(this, R.color.color_success_email_information))
                        .useFont(Typeface.DEFAULT)
                        .endConfig()
                        .buildRect(mVoResponseSearchCarData.getCompanyShortName(), ContextCompat.getColor(this, R.color.color_background));
                if (mVoResponseSearchCarData.getVendorPictureURL() != null && !mVoResponseSearchCarData.getVendorPictureURL().equalsIgnoreCase("")) {
                    RequestOptions requestOptionsOfVendorImage = new RequestOptions();
                    requestOptionsOfVendorImage.placeholder(companyName);
                    requestOptionsOfVendorImage.error(companyName);
                    Glide.with(this)
                            .setDefaultRequestOptions(requestOptionsOfVendorImage)
                            .load(mVoResponseSearchCarData.getVendorPictureURL())
                            .into(mImageViewCarDetailVendorImage);
                } else {
                    mImageViewCarDetailVendorImage.setImageDrawable(companyName);
                }
            }
            // Each detail is set only when it is non-null and non-empty, so a missing value keeps
            // whatever text the layout provides.
            if (mVoResponseSearchCarData.getCar_model() != null && !mVoResponseSearchCarData.getCar_model().equalsIgnoreCase("")) {
                mTextViewCarDetailCarName.setText(mVoResponseSearchCarData.getCar_model());
            }
            if (mVoResponseSearchCarData.getCar_class() != null && !mVoResponseSearchCarData.getCar_class().equalsIgnoreCase("")) {
                mTextViewCarDetailCarClass.setText(mVoResponseSearchCarData.getCar_class());
            }
            if (mVoResponseSearchCarData.getPassenger_qty() != null && !mVoResponseSearchCarData.getPassenger_qty().equalsIgnoreCase("")) {
                mTextViewPassengerCapacityCount.setText(mVoResponseSearchCarData.getPassenger_qty());
            }
            if (mVoResponseSearchCarData.getDoor() != null && !mVoResponseSearchCarData.getDoor().equalsIgnoreCase("")) {
                mTextViewDoorsCount.setText(mVoResponseSearchCarData.getDoor());
            }
            if (mVoResponseSearchCarData.getBaggage_qty() != null && !mVoResponseSearchCarData.getBaggage_qty().equalsIgnoreCase("")) {
                mTextViewLuggageCount.setText(mVoResponseSearchCarData.getBaggage_qty());
            }
            if (mVoResponseSearchCarData.getTransmission_type() != null && !mVoResponseSearchCarData.getTransmission_type().equalsIgnoreCase("")) {
                // Only "Automatic", in any letter case, counts as automatic; every other non-empty
                // value shows the manual label and icon.
                if (mVoResponseSearchCarData.getTransmission_type().equalsIgnoreCase("Automatic")) {
                    mTextViewTransmissionTypeDetail.setText(getResources().getString(R.string.text_car_search_list_car_auto));
                    mImageViewTransmissionTypeDetail.setImageResource(R.drawable.icon_car_auto);
                } else {
                    mTextViewTransmissionTypeDetail.setText(getResources().getString(R.string.text_car_search_list_car_manual));
                    mImageViewTransmissionTypeDetail.setImageResource(R.drawable.icon_car_manual);
                }
            }
            if (mVoResponseSearchCarData.getAir_conditioning() != null && !mVoResponseSearchCarData.getAir_conditioning().equalsIgnoreCase("")) {
                // The value is compared case-insensitively against Constant.CONST_TRUE; any other
                // non-empty value shows no.
                if (mVoResponseSearchCarData.getAir_conditioning().equalsIgnoreCase(Constant.CONST_TRUE)) {
                    mTextViewAirConditioningAvailability.setText(getResources().getString(R.string.text_yes));
                } else {
                    mTextViewAirConditioningAvailability.setText(getResources().getString(R.string.text_no));
                }
            }
            if (mVoResponseSearchCarData.getPerday_price() != null && !mVoResponseSearchCarData.getPerday_price().equalsIgnoreCase("")) {
                // Both prices use one format string with the currency code and the raw price
                // string, so the price is inserted as received, not parsed.
                mTextViewPerDayPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseSearchCarData.getPerday_price()));
            }
            if (mVoResponseSearchCarData.getSelling_price() != null && !mVoResponseSearchCarData.getSelling_price().equalsIgnoreCase("")) {
                mTextViewCarTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseSearchCarData.getSelling_price()));
            }
        }
        if (mVoCarDataForBooking != null) {
            // A parse failure is only printed. The calendar then keeps the current time, and the
            // date and time labels below show that time instead.
            try {
                mCalendarCarPickupDateTime.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoCarDataForBooking.getPickup_date_time()));
                mCalendarCarDropoffDateTime.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoCarDataForBooking.getDropoff_date_time()));
            } catch (Exception e) {
                e.printStackTrace();
            }
            String mPickupDate = mSimpleDateFormatOnlyDate.format(mCalendarCarPickupDateTime.getTime());
            mTextViewCarPickupDate.setText(mPickupDate);
            String mPickupTime = mSimpleDateFormatDetails.format(mCalendarCarPickupDateTime.getTime());
            // The detailed format's output is split on ", " and the second piece is taken as the
            // time, so that format must contain a comma and space. The date label comes from the
            // separate date-only format.
            String mTempPickupTime [] = mPickupTime.split(", ");
            mTextViewCarPickupTime.setText(mTempPickupTime[1]);
            String mDropoffDate = mSimpleDateFormatOnlyDate.format(mCalendarCarDropoffDateTime.getTime());
            mTextViewCarDropoffDate.setText(mDropoffDate);
            String mDropoffTime = mSimpleDateFormatDetails.format(mCalendarCarDropoffDateTime.getTime());
            String mTempDropoffTime [] = mDropoffTime.split(", ");
            mTextViewCarDropoffTime.setText(mTempDropoffTime[1]);
            // When the same-dropoff flag is set, both labels show the pickup label and the dropoff
            // label is ignored. Otherwise each label is set from its own field when non-empty.
            if (mVoCarDataForBooking.isSameDropoffSelected()) {
                if (mVoCarDataForBooking.getPickup_location_label() != null && !mVoCarDataForBooking.getPickup_location_label().equalsIgnoreCase("")) {
                    mTextViewCarPickupLocation.setText(mVoCarDataForBooking.getPickup_location_label());
                    mTextViewCarDropoffLocation.setText(mVoCarDataForBooking.getPickup_location_label());
                }
            } else {
                if (mVoCarDataForBooking.getPickup_location_label() != null && !mVoCarDataForBooking.getPickup_location_label().equalsIgnoreCase("")) {
                    mTextViewCarPickupLocation.setText(mVoCarDataForBooking.getPickup_location_label());
                }
                if (mVoCarDataForBooking.getDropoff_location_label() != null && !mVoCarDataForBooking.getDropoff_location_label().equalsIgnoreCase("")) {
                    mTextViewCarDropoffLocation.setText(mVoCarDataForBooking.getDropoff_location_label());
                }
            }
        }
        // throttleFirst lets the first click through and drops further clicks within the next
        // second, so a double tap cannot run the action twice. The same guard is on every button
        // in this screen.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object result) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        RxView.clicks(mTextViewCarViewPolicy)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object result) {
                        // The policy request needs the trip data for its location ids and dates,
                        // so the tap does nothing without it, and nothing without a connection.
                        if (mVoCarDataForBooking != null) {
                            if (mUtility.haveInternet()) {
                                getCarPolicy();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        RxView.clicks(mTextViewAddNewPassenger)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object result) {
                        // isAlreadyAvailable set to false tells the passenger screen this is a new
                        // entry; the result comes back to onActivityResult with this request code.
                        Intent intent = new Intent(ActivityCarSearchDetail.this, ActivityCarAddNewPassenger.class);
                        intent.putExtra("isAlreadyAvailable", false);
                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_ADD_PASSENGER_INFORMATION_FOR_CAR);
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
                    public void onNext(Object result) {
                        // Rate qualifier "0" sends the user to the card screen with the trip, the
                        // car and the chosen passenger; "1" books straight away. Any other value
                        // makes the tap do nothing.
                        if (mVoResponseSearchCarData.getRateQualifier().equalsIgnoreCase("0")) {
                            // Starts as an empty passenger object so the extra is never null when
                            // no passenger is selected. isValid keeps this button disabled unless
                            // exactly one passenger is selected.
                            VoResponseFetchPassengerData voResponseFetchPassengerData = new VoResponseFetchPassengerData();
                            if (mAdultsListAdapter != null) {
                                if (mAdultsListAdapter.fetchNumberOfSelectedAdults() > 0) {
                                    voResponseFetchPassengerData = mAdultsListAdapter.fetchSelectedPassengerData();
                                }
                            }
                            Intent intent = new Intent(ActivityCarSearchDetail.this, ActivityCarAddCard.class);
                            intent.putExtra(Constant.VOCARDATAFORBOOKING, mVoCarDataForBooking);
                            intent.putExtra(Constant.VORESPONSESEARCHCARDATA, mVoResponseSearchCarData);
                            intent.putExtra("VoResponseFetchPassengerData", voResponseFetchPassengerData);
                            startActivity(intent);
                        } else if (mVoResponseSearchCarData.getRateQualifier().equalsIgnoreCase("1")) {
                            // Without a connection the tap is silently ignored, and no booking
                            // popup appears.
                            if (mUtility.haveInternet()) {
                                BookCarAPI();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        // The icon row is set up at once with a horizontal layout. The passenger list gets its
        // adapter only when the first passenger comes back in onActivityResult.
        mAdultsIconsAdapter = new AdultsIconsAdapter();
        LinearLayoutManager linearLayoutManagerZeroChildList = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRecyclerViewSelectedAdults.setLayoutManager(linearLayoutManagerZeroChildList);
        mRecyclerViewSelectedAdults.setAdapter(mAdultsIconsAdapter);
    }

    /**
     * Builds the policy request from the car's reference data and the trip's locations and dates,
     * shows progress, and on success opens the returned policy in ActivityWebView.
     */
    private void getCarPolicy() {
        // Progress is hidden in onComplete or onError. Because the onErrorResumeNext step turns
        // request failures into a plain completion, onComplete is where it normally ends.
        mUtility.ShowProgress(false);
        // Expects "date time marker" separated by single spaces; a value with fewer parts throws
        // below.
        String mPickupDateTime[] = mVoCarDataForBooking.getPickup_date_time().split(" ");
        String mDropoffDateTime[] = mVoCarDataForBooking.getDropoff_date_time().split(" ");
        Map<String, String> mMapFetchCarPolicy = new HashMap<>();
        mMapFetchCarPolicy.put("reference_url", mVoResponseSearchCarData.getCar_reference_url());
        mMapFetchCarPolicy.put("reference_id", mVoResponseSearchCarData.getCar_reference_id());
        // When the same-dropoff flag is set, the pickup id is also sent as the drop location.
        if (mVoCarDataForBooking.isSameDropoffSelected()) {
            mMapFetchCarPolicy.put("pickup_location_id", mVoCarDataForBooking.getPickup_location_id());
            mMapFetchCarPolicy.put("drop_location_id", mVoCarDataForBooking.getPickup_location_id());
        } else {
            mMapFetchCarPolicy.put("pickup_location_id", mVoCarDataForBooking.getPickup_location_id());
            mMapFetchCarPolicy.put("drop_location_id", mVoCarDataForBooking.getDropoff_location_id());
        }
        mMapFetchCarPolicy.put("pickup_date", mPickupDateTime[0]);
        // Example: splitting "A B C" on single spaces gives the date "A" and the time "B C", with
        // the last two parts joined again by one space.
        mMapFetchCarPolicy.put("pickup_time", mPickupDateTime[1] + " " + mPickupDateTime[2]);
        mMapFetchCarPolicy.put("drop_date", mDropoffDateTime[0]);
        mMapFetchCarPolicy.put("drop_time", mDropoffDateTime[1] + " " + mDropoffDateTime[2]);
        mMapFetchCarPolicy.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapFetchCarPolicy.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        // takeUntil ends the stream after one minute even if no reply arrives, and
        // onErrorResumeNext replaces any error with an empty completion. Either way the observer
        // gets onComplete, the progress is hidden and no message is shown.
        mUtility.mApiServicemTripSmart.fetchCarPolicy(mMapFetchCarPolicy)
                .takeUntil(Observable.timer(1L, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseFetchCarPolicy>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchCarPolicy>() {
                    @Override
                    public boolean test(VoResponseFetchCarPolicy voResponseServicePrice) throws Exception {
                        return voResponseServicePrice != null;
                    }
                })
                .flatMap(new Function<VoResponseFetchCarPolicy, ObservableSource<VoResponseFetchCarPolicy>>() {
                    @Override
                    public ObservableSource<VoResponseFetchCarPolicy> apply(VoResponseFetchCarPolicy voResponseSeatFilterResult) throws Exception {
                        return Observable.just(voResponseSeatFilterResult);
                    }
                })
                .subscribe(new Observer<VoResponseFetchCarPolicy>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseFetchCarPolicy voResponseFetchCarPolicy) {
                        if (voResponseFetchCarPolicy != null) {
                            // Success means the string "1". A successful reply with empty data
                            // opens nothing.
                            if (voResponseFetchCarPolicy.getSuccess() != null && voResponseFetchCarPolicy.getSuccess().equalsIgnoreCase("1")) {
                                if (voResponseFetchCarPolicy.getData() != null && !voResponseFetchCarPolicy.getData().equalsIgnoreCase("")) {
                                    Intent intent = new Intent(ActivityCarSearchDetail.this, ActivityWebView.class);
                                    intent.putExtra("redirect_url", voResponseFetchCarPolicy.getData());
                                    intent.putExtra("title", getResources().getString(R.string.text_car_policy));
                                    intent.putExtra("ishtml", true);
                                    startActivity(intent);
                                }
                            } else {
                                // Status code E003 goes to clearAllData from the base activity;
                                // any other failure shows the server's message as a toast.
                                if (voResponseFetchCarPolicy.getStatus_code().equalsIgnoreCase("E003")) {
                                    clearAllData(ActivityCarSearchDetail.this);
                                } else {
                                    mUtility.ShowToast(getApplicationContext(), voResponseFetchCarPolicy.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results that carry data for this request code are handled, and only when is_success
        // is true. A screen closed without data leaves the list unchanged.
        if (requestCode == ACTIVITY_REQUEST_FOR_ADD_PASSENGER_INFORMATION_FOR_CAR && data != null) {
            boolean isSuccess = data.getBooleanExtra("is_success", false);
            if (isSuccess) {
                // The passenger is marked selected before either branch, so a new or edited
                // passenger always counts toward the one-passenger rule in isValid.
                VoResponseFetchPassengerData voResponseFetchPassengerData = (VoResponseFetchPassengerData) data.getSerializableExtra(Constant.File);
                voResponseFetchPassengerData.setSelected(true);
                boolean isEdit = data.getBooleanExtra("isAlreadyAvailable", false);
                // The row's edit button sends isAlreadyAvailable as true, and it comes back here,
                // so the existing entry is updated in place by passenger id.
                if (isEdit) {
                    mAdultsListAdapter.searchAndEditInformation(voResponseFetchPassengerData);
                } else {
                    // A new passenger replaces the list: a fresh adapter is built that holds only
                    // this one passenger. Binding its row then runs ChangeAdultsIconsSelection.
                    ArrayList<VoResponseFetchPassengerData> mArrayListOfNewAdultPassenger = new ArrayList<>();
                    mArrayListOfNewAdultPassenger.add(voResponseFetchPassengerData);
                    mAdultsListAdapter = new AdultsListAdapter();
                    LinearLayoutManager linearLayoutManagerAdultList = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
                    mRecyclerViewAdultsList.setLayoutManager(linearLayoutManagerAdultList);
                    mAdultsListAdapter.setPassengerList(mArrayListOfNewAdultPassenger);
                    mRecyclerViewAdultsList.setAdapter(mAdultsListAdapter);
                    // Hides the empty-state text once the list holds a passenger.
                    mTextViewNoPassengerAdded.setVisibility(View.GONE);
                }
                // Re-checks the button states at once, with the returned passenger counted as
                // selected.
                isValid();
            }
        }
    }

    /**
     * Sends the booking request with the trip, the first selected passenger and the car's
     * reference and price while the booking popup is showing. The reply leads to the success
     * screen or the error dialog.
     */
    public void BookCarAPI() {
        // The popup cannot be cancelled by the user and stays until onError or onComplete below
        // dismisses it.
        ShowBookingYourTicketPopup();
        VoResponseFetchPassengerData voResponseFetchPassengerData = new VoResponseFetchPassengerData();
        // Each date-time string is split on single spaces only when it is non-empty and contains a
        // space. The date is part 0 and the time is parts 1 and 2 joined with a space, as in
        // getCarPolicy.
        String mPickupDateTime[] = new String[0];
        if (!mVoCarDataForBooking.getPickup_date_time().equalsIgnoreCase("")) {
            if (mVoCarDataForBooking.getPickup_date_time().contains(" ")) {
                mPickupDateTime = mVoCarDataForBooking.getPickup_date_time().split(" ");
            }
        }
        String mDropoffDateTime[] = new String[0];
        if (!mVoCarDataForBooking.getDropoff_date_time().equalsIgnoreCase("")) {
            if (mVoCarDataForBooking.getDropoff_date_time().contains(" ")) {
                mDropoffDateTime = mVoCarDataForBooking.getDropoff_date_time().split(" ");
            }
        }
        // Only the first selected passenger is sent. With none selected, the fresh empty object
        // from above supplies the passenger fields.
        if (mAdultsListAdapter != null) {
            if (mAdultsListAdapter.fetchNumberOfSelectedAdults() > 0) {
                voResponseFetchPassengerData = mAdultsListAdapter.fetchSelectedPassengerData();
            }
        }
        Map<String, String> mMapBookCar = new HashMap<>();
        // The login email and token identify the account; the email further down belongs to the
        // passenger.
        mMapBookCar.put("login_email", mUtility.getAppPrefString("pref_user_email"));
        mMapBookCar.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapBookCar.put("pickup_location_id", mVoCarDataForBooking.getPickup_location_id());
        mMapBookCar.put("pickup_location", mVoCarDataForBooking.getPickup_location_label());
        mMapBookCar.put("pickup_country_code", mVoCarDataForBooking.getPickup_location_code());
        mMapBookCar.put("pickup_date", mPickupDateTime[0]);
        mMapBookCar.put("pickup_time", mPickupDateTime[1] + " " + mPickupDateTime[2]);
        // When the same-dropoff flag is set, the pickup id and label are also sent for the drop
        // location.
        if (mVoCarDataForBooking.isSameDropoffSelected()) {
            mMapBookCar.put("drop_location_id", mVoCarDataForBooking.getPickup_location_id());
            mMapBookCar.put("drop_location", mVoCarDataForBooking.getPickup_location_label());
        } else {
            mMapBookCar.put("drop_location_id", mVoCarDataForBooking.getDropoff_location_id());
            mMapBookCar.put("drop_location", mVoCarDataForBooking.getDropoff_location_label());
        }
        mMapBookCar.put("drop_date", mDropoffDateTime[0]);
        mMapBookCar.put("drop_time", mDropoffDateTime[1] + " " + mDropoffDateTime[2]);
        mMapBookCar.put("title", voResponseFetchPassengerData.getTitle());
        mMapBookCar.put("first_name", voResponseFetchPassengerData.getFirst_name());
        mMapBookCar.put("last_name", voResponseFetchPassengerData.getLast_name());
        mMapBookCar.put("contact_number", voResponseFetchPassengerData.getContact_no());
        mMapBookCar.put("email", voResponseFetchPassengerData.getEmail());
        mMapBookCar.put("address", voResponseFetchPassengerData.getAddress_line());
        mMapBookCar.put("zip_code", voResponseFetchPassengerData.getPostcode());
        mMapBookCar.put("country_code", voResponseFetchPassengerData.getCountryCode());
        mMapBookCar.put("reference_id", mVoResponseSearchCarData.getCar_reference_id());
        mMapBookCar.put("reference_url", mVoResponseSearchCarData.getCar_reference_url());
        mMapBookCar.put("selling_price", mVoResponseSearchCarData.getSelling_price());
        mMapBookCar.put("car_model", mVoResponseSearchCarData.getCar_model());
        mMapBookCar.put("rate_qualifier", mVoResponseSearchCarData.getRateQualifier());
        mMapBookCar.put("currency", mCurrency);
        // The access token is kept out of the log output
        Map<String, String> mMapBookCarLog = new HashMap<>(mMapBookCar);
        mMapBookCarLog.remove("access_token");
        ShowLog(TAG, "Book Car Data", mMapBookCarLog.toString());
        // timeout turns a reply slower than one minute into an error that reaches onError. Unlike
        // getCarPolicy, errors are not swallowed here, so a failure shows the error dialog.
        mUtility.mApiServicemTripSmart.bookCar(mMapBookCar)
                .timeout(1L, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseBookCar>() {
                    @Override
                    public boolean test(VoResponseBookCar voResponseBookCar) throws Exception {
                        return voResponseBookCar != null;
                    }
                })
                .flatMap(new Function<VoResponseBookCar, ObservableSource<VoResponseBookCar>>() {
                    @Override
                    public ObservableSource<VoResponseBookCar> apply(VoResponseBookCar voResponseBookCar) throws Exception {
                        return Observable.just(voResponseBookCar);
                    }
                })
                .subscribe(new Observer<VoResponseBookCar>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseBookCar voResponseBookCar) {
                        if (voResponseBookCar != null) {
                            // On success with data, the trip is added as an event at the pickup
                            // time and the success screen opens with the booking data and the rate
                            // qualifier. Success without data only dismisses the popup in
                            // onComplete.
                            if (voResponseBookCar.getSuccess() != null && voResponseBookCar.getSuccess().equalsIgnoreCase("1")) {
                                if (voResponseBookCar.getData() != null) {
                                    String title = getResources().getString(R.string.app_name) + " Car Booking";
                                    // Example: pickup label "P" with an empty dropoff label gives
                                    // "Your car booking from P"; with dropoff label "D" it gives
                                    // "Your car booking from P To D". The check reads the dropoff
                                    // label even when the same-dropoff flag is set.
                                    String description = mVoCarDataForBooking.getDropoff_location_label().equalsIgnoreCase("") ? "Your car booking from " + mVoCarDataForBooking.getPickup_location_label() :
                                            "Your car booking from " + mVoCarDataForBooking.getPickup_location_label() + " To " + mVoCarDataForBooking.getDropoff_location_label();
                                    mUtility.addEvent(title, description, mCalendarCarPickupDateTime, "");
                                    Intent intent = new Intent(ActivityCarSearchDetail.this, ActivityCarBookingSuccess.class);
                                    intent.putExtra("car_booking_data", voResponseBookCar.getData());
                                    intent.putExtra("carType", mVoResponseSearchCarData.getRateQualifier());
                                    startActivity(intent);
                                }
                            } else {
                                // A failed reply is handled as in getCarPolicy, with E003 going to
                                // clearAllData and other codes shown as a toast, and then the
                                // error dialog is shown as well.
                                if (voResponseBookCar.getStatus_code().equalsIgnoreCase("E003")) {
                                    clearAllData(ActivityCarSearchDetail.this);
                                } else {
                                    mUtility.ShowToast(getApplicationContext(), voResponseBookCar.getMessage());
                                }
                                ShowBookingErrorDialog();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The popup is dismissed here and in onComplete, because the stream ends
                        // with only one of the two.
                        if (mDialogBookingYourTicket != null) {
                            mDialogBookingYourTicket.dismiss();
                        }
                        ShowBookingErrorDialog();
                    }

                    @Override
                    public void onComplete() {
                        if (mDialogBookingYourTicket != null) {
                            mDialogBookingYourTicket.dismiss();
                        }
                    }
                });
    }

    /**
     * Enables confirm and stops adding another passenger only when exactly one passenger is
     * selected. Example: with 0 selected, add is clickable and confirm is disabled on the plain
     * background; with 1, add is unclickable and confirm is enabled in the accent colour; with 2,
     * both else branches run, so add is clickable again and confirm is disabled.
     */
    public void isValid() {
        if (mAdultsListAdapter != null && mAdultsListAdapter.fetchNumberOfSelectedAdults() == 1) {
            mTextViewAddNewPassenger.setClickable(false);
        } else {
            mTextViewAddNewPassenger.setClickable(true);
        }
        if (mAdultsListAdapter != null && mAdultsListAdapter.fetchNumberOfSelectedAdults() == 1) {
            mTextViewConfirmAndPay.setBackgroundColor(getAttributeColor(ActivityCarSearchDetail.this, android.R.attr.colorAccent));
            mTextViewConfirmAndPay.setClickable(true);
            mTextViewConfirmAndPay.setEnabled(true);
        } else {
            mTextViewConfirmAndPay.setBackgroundColor(ContextCompat.getColor(this, R.color.color_select_passenger_detail));
            mTextViewConfirmAndPay.setClickable(false);
            mTextViewConfirmAndPay.setEnabled(false);
        }
    }

    /**
     * Marks the first N icon flags as filled, where N is the selected passenger count limited by
     * the array length, then redraws the icon row and rechecks the buttons.
     */
    public void ChangeAdultsIconsSelection() {
        int NumberOfSelectedAdults = 0;
        if (mAdultsListAdapter != null) {
            NumberOfSelectedAdults = mAdultsListAdapter.fetchNumberOfSelectedAdults();
        }
        // Every flag is cleared first, so a lower count also unfills icons.
        if (NumberOfSelectedAdults > 0) {
            for (int index = 0; index < mBooleanArrayAdults.length; index++) {
                mBooleanArrayAdults[index] = false;
            }
            // Example: with the one-element array, 1 or 3 selected passengers both set only index
            // 0 to true, while 0 selected takes the else branch and leaves it false.
            for (int index = 0; index < mBooleanArrayAdults.length; index++) {
                if (index < NumberOfSelectedAdults) {
                    mBooleanArrayAdults[index] = true;
                }
            }
        } else {
            for (int index = 0; index < mBooleanArrayAdults.length; index++) {
                mBooleanArrayAdults[index] = false;
            }
        }
        // The icon adapter must be redrawn because the flags were changed in place.
        if (mAdultsIconsAdapter != null) {
            mAdultsIconsAdapter.notifyDataSetChanged();
        }
        // isValid runs after every selection change, which is how tapping a row enables or
        // disables confirm.
        isValid();
    }

    /**
     * Shows a booking error dialog that the user cannot cancel. Its only way out is Continue,
     * which clears the activity stack and returns to the home screen.
     */
    public void ShowBookingErrorDialog() {

        // An older dialog that is still showing is dismissed first, so repeated failures never
        // stack dialogs.
        if (mDialogBookingError != null) {
            if (mDialogBookingError.isShowing()) {
                mDialogBookingError.dismiss();
            }
        }
        mDialogBookingError = new Dialog(ActivityCarSearchDetail.this);
        mDialogBookingError.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // requestWindowFeature has to come before setContentView on a Dialog, so the window setup
        // is done first.
        mDialogBookingError.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogBookingError.setCancelable(false);
        mDialogBookingError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogBookingError.setContentView(R.layout.dialog_error_on_booking);
        mDialogBookingError.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mTextViewErrorDialogContinue = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_continue_booking);
        mTextViewErrorInformationMessage = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_booking_error);
        mTextViewErrorInformationMessage.setText(getResources().getString(R.string.text_dialog_booking_error_message_car));
        RxView.clicks(mTextViewErrorDialogContinue).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object result) {
                        mDialogBookingError.dismiss();
                        Intent intent = new Intent(ActivityCarSearchDetail.this, ActivityHome.class);
                        // finishAffinity closes this activity and the ones below it in the task
                        // before home starts, so pressing back from home does not return to the
                        // failed booking.
                        finishAffinity();
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });
        mDialogBookingError.show();
    }

    /**
     * Shows the in-progress popup for the booking call, playing the car_search GIF. The user
     * cannot cancel it; it is dismissed from BookCarAPI's observer or when a newer popup replaces
     * it.
     */
    public void ShowBookingYourTicketPopup() {
        if (mDialogBookingYourTicket != null) {
            if (mDialogBookingYourTicket.isShowing()) {
                mDialogBookingYourTicket.dismiss();
            }
        }
        mDialogBookingYourTicket = new Dialog(this);
        mDialogBookingYourTicket.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mDialogBookingYourTicket.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogBookingYourTicket.setCancelable(false);
        mDialogBookingYourTicket.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogBookingYourTicket.setContentView(R.layout.dialog_flight_booking_your_ticket);
        mDialogBookingYourTicket.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        ImageView imageView = mDialogBookingYourTicket.findViewById(R.id.dialog_flight_booking_your_ticket_lottie_animation_view);
        // Glide's asGif loads the drawable as an animated GIF; using the application context ties
        // the load to the app rather than to this activity's lifecycle.
        Glide
                .with(getApplicationContext())
                .asGif()
                .load(R.drawable.car_search)
                .into(imageView);
        mDialogBookingYourTicket.show();
    }


    /**
     * Holds the passenger rows and their selected flags. These flags drive the counts in isValid
     * and ChangeAdultsIconsSelection and decide which passenger is sent on confirm.
     */
    public class AdultsListAdapter extends RecyclerView.Adapter<AdultsListAdapter.ViewHolder> {

        ArrayList<VoResponseFetchPassengerData> mArrayListPassengerList = new ArrayList<>();

        /**
         * Copies the given passengers into the adapter's own list and replaces any current ones.
         * It does not notify, so it should run before setAdapter, as onActivityResult does.
         */
        void setPassengerList(ArrayList<VoResponseFetchPassengerData> arrayListPassengerData) {
            mArrayListPassengerList.clear();
            mArrayListPassengerList.addAll(arrayListPassengerData);
        }

        void addPassengerData(VoResponseFetchPassengerData voResponseFetchPassengerData) {
            mArrayListPassengerList.add(voResponseFetchPassengerData);
        }

        /**
         * Finds the first row whose passenger_id matches, ignoring case, copies the edited fields
         * onto it and marks it selected. With no match nothing changes, but the whole list is
         * still redrawn.
         */
        void searchAndEditInformation(VoResponseFetchPassengerData voResponseFetchPassengerData) {
            for (int index = 0; index < mArrayListPassengerList.size(); index++) {
                if (mArrayListPassengerList.get(index).getPassenger_id().equalsIgnoreCase(voResponseFetchPassengerData.getPassenger_id())) {
                    mArrayListPassengerList.get(index).setTitle(voResponseFetchPassengerData.getTitle());
                    mArrayListPassengerList.get(index).setFirst_name(voResponseFetchPassengerData.getFirst_name());
                    mArrayListPassengerList.get(index).setLast_name(voResponseFetchPassengerData.getLast_name());
                    mArrayListPassengerList.get(index).setGender(voResponseFetchPassengerData.getGender());
                    mArrayListPassengerList.get(index).setBirth_date(voResponseFetchPassengerData.getBirth_date());
                    mArrayListPassengerList.get(index).setEmail(voResponseFetchPassengerData.getEmail());
                    mArrayListPassengerList.get(index).setContact_no(voResponseFetchPassengerData.getContact_no());
                    mArrayListPassengerList.get(index).setPostcode(voResponseFetchPassengerData.getPostcode());
                    mArrayListPassengerList.get(index).setCountryCode(voResponseFetchPassengerData.getCountryCode());
                    mArrayListPassengerList.get(index).setNationality(voResponseFetchPassengerData.getCountryCode());
                    mArrayListPassengerList.get(index).setPassport_no(voResponseFetchPassengerData.getPassport_no());
                    mArrayListPassengerList.get(index).setPassport_expiry(voResponseFetchPassengerData.getPassport_expiry());
                    mArrayListPassengerList.get(index).setPcountry(voResponseFetchPassengerData.getPcountry());
                    mArrayListPassengerList.get(index).setFrequentno(voResponseFetchPassengerData.getFrequentno());
                    mArrayListPassengerList.get(index).setKtnno(voResponseFetchPassengerData.getKtnno());
                    mArrayListPassengerList.get(index).setSelected(true);
                    break;
                }
            }
            notifyDataSetChanged();
        }

        /**
         * Counts the rows whose selected flag is set; an empty list gives 0.
         */
        int fetchNumberOfSelectedAdults() {
            int NumberOfSelectedAdults = 0;
            for (int index = 0; index < mArrayListPassengerList.size(); index++) {
                if (mArrayListPassengerList.get(index).isSelected()) {
                    NumberOfSelectedAdults++;
                }
            }
            return NumberOfSelectedAdults;
        }

        /**
         * Returns the first selected row, or null when no row is selected, so callers check the
         * count first.
         */
        VoResponseFetchPassengerData fetchSelectedPassengerData() {
            VoResponseFetchPassengerData voResponseFetchPassengerData = null;
            for (int index = 0; index < mArrayListPassengerList.size(); index++) {
                if (mArrayListPassengerList.get(index).isSelected()) {
                    voResponseFetchPassengerData = mArrayListPassengerList.get(index);
                    break;
                }
            }
            return voResponseFetchPassengerData;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.raw_selected_passengers_name, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
            // Each bind also calls ChangeAdultsIconsSelection, so binding the rows recomputes the
            // icons and the button states.
            if (mArrayListPassengerList.get(position) != null) {
                // The extra services icon is hidden on every bind and is never made visible on
                // this screen.
                viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                // Shows first and last name, or only the first name when the last name is empty.
                // With no first name, the text is left as it was.
                if (mArrayListPassengerList.get(position).getFirst_name() != null && !mArrayListPassengerList.get(position).getFirst_name().equalsIgnoreCase("")) {
                    if (mArrayListPassengerList.get(position).getLast_name() != null && !mArrayListPassengerList.get(position).getLast_name().equalsIgnoreCase("")) {
                        viewHolder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name() + " " + mArrayListPassengerList.get(position).getLast_name());
                    } else {
                        viewHolder.mTextViewPassengerName.setText(mArrayListPassengerList.get(position).getFirst_name());
                    }
                }
                if (mArrayListPassengerList.get(position).isSelected()) {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityCarSearchDetail.this, android.R.attr.colorAccent));
                } else {
                    viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                    viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                }
                ChangeAdultsIconsSelection();
                viewHolder.mImageViewEditPassengerDetails.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit launch passes this row's passenger under Constant.File with
                        // isAlreadyAvailable set to true, and onActivityResult matches the
                        // returned copy back by passenger id.
                        Intent intent = new Intent(ActivityCarSearchDetail.this, ActivityCarAddNewPassenger.class);
                        intent.putExtra("isAlreadyAvailable", true);
                        intent.putExtra(Constant.File, mArrayListPassengerList.get(position));
                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_ADD_PASSENGER_INFORMATION_FOR_CAR);
                    }
                });
                // Tapping a row toggles its selected flag and updates the check icon directly,
                // without notifyDataSetChanged. The position captured at bind time picks the row.
                viewHolder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mArrayListPassengerList.get(position).isSelected()) {
                            viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_unselected);
                            viewHolder.mImageViewSelectPassenger.setBackgroundColor(Color.TRANSPARENT);
                            mArrayListPassengerList.get(position).setSelected(false);
                            viewHolder.mImageViewAddExtraServices.setVisibility(View.GONE);
                        } else {
                            viewHolder.mImageViewSelectPassenger.setImageResource(R.drawable.ic_select_passenger_selected);
                            viewHolder.mImageViewSelectPassenger.setBackgroundColor(getAttributeColor(ActivityCarSearchDetail.this, android.R.attr.colorAccent));
                            mArrayListPassengerList.get(position).setSelected(true);
                        }
                        // Recounting after the toggle refreshes the icons and can enable or
                        // disable confirm.
                        ChangeAdultsIconsSelection();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListPassengerList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_relative_main)
            RelativeLayout mRelativeLayoutMain;
            @BindView(R.id.raw_selected_passengers_name_imageview_select)
            ImageView mImageViewSelectPassenger;
            @BindView(R.id.raw_selected_passengers_name_textview_passenger_name)
            TextView mTextViewPassengerName;
            @BindView(R.id.raw_selected_passengers_name_imageview_add_extra_services)
            ImageView mImageViewAddExtraServices;
            @BindView(R.id.raw_selected_passengers_name_imageview_edit_passenger_details)
            ImageView mImageViewEditPassengerDetails;
            @BindView(R.id.raw_selected_passengers_name_textview_services_added)
            TextView mTextViewServicesAdded;

            public ViewHolder(View view) {
                super(view);
                // ButterKnife.bind fills the annotated fields through the matching ViewBinding
                // class for this holder.
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Draws one icon per flag in mBooleanArrayAdults, filled when its flag is set. It keeps no
     * data of its own, and ChangeAdultsIconsSelection triggers its redraws.
     */
    public class AdultsIconsAdapter extends RecyclerView.Adapter<AdultsIconsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.raw_selected_passengers_icon, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
            // The position indexes the shared flag array, so the item count must equal the array's
            // length, which getItemCount returns.
            if (mBooleanArrayAdults[position]) {
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_filled_adult);
            } else {
                viewHolder.mImageViewSelectedPassengersIcon.setImageResource(R.drawable.ic_select_passenger_unfilled_adult);
            }
        }

        @Override
        public int getItemCount() {
            return mBooleanArrayAdults.length;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_selected_passengers_icon_imageview)
            ImageView mImageViewSelectedPassengersIcon;

            public ViewHolder(View view) {
                super(view);
                // Binding fills the icon field through the matching ViewBinding class for this
                // holder.
                ButterKnife.bind(this, view);
            }
        }
    }


}
