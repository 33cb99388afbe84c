/*
 * Shows the details of one hotel booking. onCreate takes the booking from notification JSON or
 * from a serializable extra, sets up throttled handlers for back, cancel and policy taps, and then
 * calls setData. setData fills the dates, status, prices and coin and credit rows, and attaches
 * the room adapter. The adapter reads rooms from the same mVoBookingHotelsOrder field, so that
 * field must be set before setData runs.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoBookingHotelsOrder;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class ActivityAccountBookingHotelDetails extends AccountBaseActivity {
    private static final String CLASS_NAME = ActivityAccountBookingHotelDetails.class.getSimpleName();
    VoBookingHotelsOrder mVoBookingHotelsOrder;
    /**
     * Comma-separated fields let setData split the printed date into four pieces: full weekday
     * name, two-digit day, short month name and four-digit year. The English locale keeps the day
     * and month names fixed whatever the device language.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("EEEE,dd,MMM,yyyy", Locale.ENGLISH);
    /**
     * Parses the booking's check-in and check-out strings, which are expected as year-month-day.
     */
    SimpleDateFormat mSimpleDateFormateCheckInOut = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    /**
     * A single calendar is reused for both check-in and check-out, and setTime overwrites it
     * before each format.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();
    public boolean isFromNotification = false;
    String mStringNotificationData = "";
    @BindView(R.id.activity_booking_hotel_details_checkin_date_day)
    TextView mTextViewCheckInDayName;
    @BindView(R.id.activity_booking_hotel_details_checkin_date_day_number)
    TextView mTextViewCheckInDay;
    @BindView(R.id.activity_booking_hotel_details_checkin_date_month_and_year)
    TextView mTextViewCheckInMonth;

    @BindView(R.id.activity_booking_hotel_details_checkout_date_day)
    TextView mTextViewCheckOutDayName;
    @BindView(R.id.activity_booking_hotel_details_checkout_date_day_number)
    TextView mTextViewCheckOutDay;
    @BindView(R.id.activity_booking_hotel_details_checkout_date_month_and_year)
    TextView mTextViewCheckOutMonth;

    @BindView(R.id.activity_booking_hotel_details_txt_conformation)
    TextView mTextViewConformation;
    @BindView(R.id.activity_booking_hotel_details_txt_conformation_id)
    TextView mTextViewConformationID;
    @BindView(R.id.activity_booking_hotel_details_txt_fair_detail)
    TextView mTextViewFareDetail;
    @BindView(R.id.activity_booking_hotel_details_txt_name)
    TextView mTextViewHotelName;
    @BindView(R.id.activity_booking_hotel_details_txt_price)
    TextView mTextViewPrice;

    @BindView(R.id.activity_booking_hotel_details_txt_request_cancel)
    TextView mTextViewRequestCancel;

    @BindView(R.id.activity_booking_hotel_details_recyclerview_rooms_listing)
    RecyclerView mRecyclerViewRoomListing;

    @BindView(R.id.activity_booking_hotel_details_txt_policy)
    TextView mTextViewPolicy;

    @BindView(R.id.activity_booking_hotel_details_relative_used_coins_main)
    RelativeLayout mRelativeLayoutUsedHotelCoinsMain;

    @BindView(R.id.activity_booking_hotel_details_textview_coins_title)
    TextView mTextViewCoinsTitle;

    @BindView(R.id.activity_booking_hotel_details_textview_selected_hotel_coins_used)
    TextView mTextViewUsedHotelCoinsPrice;

    @BindView(R.id.activity_booking_hotel_details_relative_used_hotel_credits_main)
    RelativeLayout mRelativeLayoutUsedHotelCreditsMain;

    @BindView(R.id.activity_booking_hotel_details_textview_selected_hotel_paid_by_credit_card)
    TextView mTextViewPaidByCreditCard;

    @BindView(R.id.activity_booking_hotel_details_textview_selected_hotel_credit_price)
    TextView mTextViewUsedHotelCreditPrice;
    RoomBookingListAdapter mRoomBookingListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_hotel_details);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_hotel_booking_details));

        if (getIntent() != null) {
            isFromNotification = getIntent().getBooleanExtra(Constant.CONST_IS_FROM_NOTIFICATION, false);
            if (isFromNotification) {
                // Only the "info" object of the notification payload is read. optString returns an
                // empty string for a missing key, so absent fields arrive as empty rather than
                // null.
                mStringNotificationData = getIntent().getStringExtra(Constant.CONST_NOTIFICATION_DATA);
                ShowLog(CLASS_NAME, "mStringNotificationData", mStringNotificationData);
                try {
                    JSONObject mJsonObjectRoot = new JSONObject(mStringNotificationData);
                    JSONObject mJsonObjectInfo = mJsonObjectRoot.getJSONObject("info");
                    // A fresh order is built here, and only these seven fields are set. Rooms,
                    // coins, credit and cancellation policy are not filled by this path.
                    mVoBookingHotelsOrder = new VoBookingHotelsOrder();
                    mVoBookingHotelsOrder.setSupplierId(mJsonObjectInfo.optString("supplierId"));
                    mVoBookingHotelsOrder.setStatus(mJsonObjectInfo.optString("status"));
                    mVoBookingHotelsOrder.setHotel_name(mJsonObjectInfo.optString("hotel_name"));
                    mVoBookingHotelsOrder.setCheckin_date(mJsonObjectInfo.optString("checkin_date"));
                    mVoBookingHotelsOrder.setCheckout_date(mJsonObjectInfo.optString("checkout_date"));
                    mVoBookingHotelsOrder.setBookingType(mJsonObjectInfo.optString("bookingType"));
                    mVoBookingHotelsOrder.setPaid_amount(mJsonObjectInfo.optString("paid_amount").toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else {
                // The booking list screen passes the whole order object under this key. Without
                // the extra the field stays null and setData does nothing.
                if (getIntent().hasExtra("mVoBookingHotelsOrder")) {
                    mVoBookingHotelsOrder = (VoBookingHotelsOrder) getIntent().getSerializableExtra("mVoBookingHotelsOrder");
                }
            }

        }

        // throttleFirst lets through only the first tap in each one-second window, so a quick
        // double tap goes back only once.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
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

        // The same one-second throttle applies here. Each tap that passes only shows the support
        // toast from cancelRequestAPI.
        RxView.clicks(mTextViewRequestCancel)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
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

        RxView.clicks(mTextViewPolicy)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityAccountBookingHotelDetails.this, ActivityAccountHotelCancellationPolicy.class);
                        // The policy object is turned into JSON text with Gson and passed as a
                        // string extra for the policy screen to read.
                        intent.putExtra("cancellation_policy", new Gson().toJson(mVoBookingHotelsOrder.getCancellationPolicy()));
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // Runs after the intent has been read, because it displays whatever ended up in
        // mVoBookingHotelsOrder.
        setData();
    }

    /**
     * No cancellation request is sent. The user is only told to contact customer support.
     */
    private void cancelRequestAPI() {
        mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_contact_customer_support));
    }

    /**
     * Fills every booking view from mVoBookingHotelsOrder. When that field is null nothing
     * changes, and the layout keeps its default texts.
     */
    public void setData() {
        if (mVoBookingHotelsOrder != null) {

            // The label is shown only when a supplier id is present, but the text written is the
            // supplier confirmation number with a leading "#".
            if (mVoBookingHotelsOrder.getSupplierId() != null && !mVoBookingHotelsOrder.getSupplierId().equalsIgnoreCase("")) {
                mTextViewConformationID.setText("#" + mVoBookingHotelsOrder.getSupplierConfirmationNum());
            }

            // Comparing from the literal side means a null status just matches nothing. Codes 1, 2
            // and 3 map to confirmed, pending and fail, and any other code leaves the label
            // unchanged.
            if ("1".equals(mVoBookingHotelsOrder.getStatus())) {
                mTextViewConformation.setText(getResources().getString(R.string.text_confirmed));
            } else if ("2".equals(mVoBookingHotelsOrder.getStatus())) {
                mTextViewConformation.setText(getResources().getString(R.string.text_pending));
            } else if ("3".equals(mVoBookingHotelsOrder.getStatus())) {
                mTextViewConformation.setText(getResources().getString(R.string.text_fail));
            }

            if (mVoBookingHotelsOrder.getHotel_name() != null && !mVoBookingHotelsOrder.getHotel_name().equalsIgnoreCase("")) {
                mTextViewHotelName.setText(mVoBookingHotelsOrder.getHotel_name());
                mTextViewTitle.setText(mVoBookingHotelsOrder.getHotel_name());
            }

            if (mVoBookingHotelsOrder.getCheckin_date() != null && !mVoBookingHotelsOrder.getCheckin_date().equalsIgnoreCase("")) {
                try {
                    Date date = mSimpleDateFormateCheckInOut.parse(mVoBookingHotelsOrder.getCheckin_date());
                    mCalendarCurrent.setTime(date);
                    // Splitting on commas gives index 0 as the weekday name, 1 as the day number,
                    // and 2 and 3 as month and year. Those last two are joined back as "month,
                    // year" for the month label.
                    String[] strCurrentDateSplited = mSimpleDateFormatPrint.format(mCalendarCurrent.getTime()).split(",");
                    mTextViewCheckInDay.setText(strCurrentDateSplited[1]);
                    mTextViewCheckInDayName.setText(strCurrentDateSplited[0]);
                    String dd = strCurrentDateSplited[2] + ", " + strCurrentDateSplited[3];
                    mTextViewCheckInMonth.setText(dd);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            if (mVoBookingHotelsOrder.getCheckout_date() != null && !mVoBookingHotelsOrder.getCheckout_date().equalsIgnoreCase("")) {
                try {
                    Date date = mSimpleDateFormateCheckInOut.parse(mVoBookingHotelsOrder.getCheckout_date());
                    mCalendarCurrent.setTime(date);
                    String[] strCurrentDateSplited = mSimpleDateFormatPrint.format(mCalendarCurrent.getTime()).split(",");
                    mTextViewCheckOutDay.setText(strCurrentDateSplited[1]);
                    mTextViewCheckOutDayName.setText(strCurrentDateSplited[0]);
                    String dd = strCurrentDateSplited[2] + ", " + strCurrentDateSplited[3];
                    mTextViewCheckOutMonth.setText(dd);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // The adapter is attached only when there is at least one room, so getItemCount is
            // never reached with a null or empty list through this method.
            if (mVoBookingHotelsOrder.getRooms() != null && mVoBookingHotelsOrder.getRooms().size() > 0) {
                mRoomBookingListAdapter = new RoomBookingListAdapter();
                LinearLayoutManager mRecyclerViewTaxiDataLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mRecyclerViewRoomListing.setLayoutManager(mRecyclerViewTaxiDataLayoutManager);
                mRecyclerViewRoomListing.setAdapter(mRoomBookingListAdapter);
            }


            // Both dates must be present before the past-stay check runs.
            if ((mVoBookingHotelsOrder.getCheckin_date() != null && !mVoBookingHotelsOrder.getCheckin_date().equalsIgnoreCase("")) && (mVoBookingHotelsOrder.getCheckout_date() != null && !mVoBookingHotelsOrder.getCheckout_date().equalsIgnoreCase(""))) {
                long mMilisecondCheckIn = 0;
                long mMilisecondCheckOut = 0;
                try {
                    Date mDateCheckIn = mSimpleDateFormateCheckInOut.parse(mVoBookingHotelsOrder.getCheckin_date());
                    Date mDateChekecOut = mSimpleDateFormateCheckInOut.parse(mVoBookingHotelsOrder.getCheckout_date());
                    mMilisecondCheckIn = mDateCheckIn.getTime();
                    mMilisecondCheckOut = mDateChekecOut.getTime();

                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // A stay that lies entirely in the past is shown as completed
                long mMilisecondNow = System.currentTimeMillis();
                if (mMilisecondCheckIn < mMilisecondNow && mMilisecondCheckOut < mMilisecondNow) {
                    mTextViewRequestCancel.setText(getResources().getString(R.string.text_completed));
                    mTextViewConformation.setText(getResources().getString(R.string.text_completed));
                    // Making the view non-clickable stops taps from reaching the throttled cancel
                    // handler once the stay is marked completed.
                    mTextViewRequestCancel.setClickable(false);
                }

            }

            // The zero defaults mean that missing coin or credit data hides the matching rows and
            // adds nothing to the total.
            float mUsedHotelCoinsRate = 0f;
            float mUsedHotelCoins = 0f;
            float mUsedHotelCredits = 0f;

            if (mVoBookingHotelsOrder.getCoins() != null && mVoBookingHotelsOrder.getCoins().size() > 0 && mVoBookingHotelsOrder.getCoins().get(0) != null && mVoBookingHotelsOrder.getCoins().get(0).getDollar_value() != null && !mVoBookingHotelsOrder.getCoins().get(0).getDollar_value().equalsIgnoreCase("")) {
                // Only the first coin entry is read. A non-numeric value makes parseFloat throw
                // NumberFormatException, and it is not caught here.
                mUsedHotelCoinsRate = Float.parseFloat(mVoBookingHotelsOrder.getCoins().get(0).getDollar_value());
            }

            if (mVoBookingHotelsOrder.getCoins() != null && mVoBookingHotelsOrder.getCoins().size() > 0 && mVoBookingHotelsOrder.getCoins().get(0) != null && mVoBookingHotelsOrder.getCoins().get(0).getCoins() != null && !mVoBookingHotelsOrder.getCoins().get(0).getCoins().equalsIgnoreCase("")) {
                mUsedHotelCoins = Float.parseFloat(mVoBookingHotelsOrder.getCoins().get(0).getCoins());
            }

            if (mVoBookingHotelsOrder.getCredit() != null && mVoBookingHotelsOrder.getCredit().size() > 0 && mVoBookingHotelsOrder.getCredit().get(0) != null && mVoBookingHotelsOrder.getCredit().get(0).getCoins() != null && !mVoBookingHotelsOrder.getCredit().get(0).getCoins().equalsIgnoreCase("")) {
                mUsedHotelCredits = Float.parseFloat(mVoBookingHotelsOrder.getCredit().get(0).getCoins());
            }

            if (mUsedHotelCoins > 0) {
                mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.VISIBLE);
                // The coin amount shown is rate times coin count. For example, a rate of 0.05 with
                // 200 coins shows 10.00 in the booking's currency.
                float mUsedHotelCoinsPrice = mUsedHotelCoinsRate * mUsedHotelCoins;
                mTextViewUsedHotelCoinsPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingHotelsOrder.getCurrency(), String.format(Locale.getDefault(), "%.2f", mUsedHotelCoinsPrice)));
            } else {
                mRelativeLayoutUsedHotelCoinsMain.setVisibility(View.GONE);
            }

            if (mUsedHotelCredits > 0) {
                mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.VISIBLE);
                // Credits are shown as an amount directly, with no conversion rate applied,
                // formatted to two decimals.
                mTextViewUsedHotelCreditPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingHotelsOrder.getCurrency(), String.format(Locale.getDefault(), "%.2f", mUsedHotelCredits)));
            } else {
                mRelativeLayoutUsedHotelCreditsMain.setVisibility(View.GONE);
            }

            Float mHotelCoinsFloat = new BigDecimal(mUsedHotelCoinsRate * mUsedHotelCoins).floatValue();
            // The paid amount string is parsed by BigDecimal. A null or non-numeric value throws,
            // since nothing here catches it.
            Float mPaidByCreditCardFloat = new BigDecimal(mVoBookingHotelsOrder.getPaid_amount()).floatValue();
            // The total is coin value plus credits plus card payment. For example, 10 + 5 + 85.5
            // gives 100.5, which String.valueOf prints without rounding to two decimals.
            Float mFinalPrice = mHotelCoinsFloat + mUsedHotelCredits + mPaidByCreditCardFloat;
            mTextViewPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingHotelsOrder.getCurrency(), String.valueOf(mFinalPrice)));
            mTextViewPaidByCreditCard.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mVoBookingHotelsOrder.getCurrency(), String.format(Locale.getDefault(), mVoBookingHotelsOrder.getPaid_amount())));
        }
    }

    /**
     * An inner, non-static class, so each bind reads rooms straight from the activity's current
     * mVoBookingHotelsOrder.
     */
    public class RoomBookingListAdapter extends RecyclerView.Adapter<RoomBookingListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_booking_detail_room_list, parent, false);
            return new ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // A null room entry skips binding entirely, so that row's views are left as they were.
            if (mVoBookingHotelsOrder.getRooms().get(position) != null) {
                if (mVoBookingHotelsOrder.getRooms().get(position).getRoom_name() != null && !mVoBookingHotelsOrder.getRooms().get(position).getRoom_name().equalsIgnoreCase("")) {
                    holder.mTextViewRoomTypeName.setText(mVoBookingHotelsOrder.getRooms().get(position).getRoom_name());
                }

                // The per-room cancellation-policy link is hidden on every row. The policy is
                // reached only through the screen-level policy text.
                holder.mTextViewViewCancellationPolicy.setVisibility(View.GONE);

            }
        }

        @Override
        public int getItemCount() {
            // Relies on setData attaching this adapter only when the room list is non-null and
            // non-empty.
            return mVoBookingHotelsOrder.getRooms().size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_hotel_booking_detail_room_list_textview_view_cancellation_policy)
            TextView mTextViewViewCancellationPolicy;

            @BindView(R.id.raw_hotel_booking_detail_room_list_textview_room_name)
            TextView mTextViewRoomTypeName;

            public ViewHolder(@NonNull View mView) {
                super(mView);
                // Binding through the holder fills its two text views by their ids in the room row
                // layout.
                ButterKnife.bind(ViewHolder.this, mView);

            }
        }
    }
}
