/*
 * Shows a booking summary for a chosen resort room and collects guest details before opening the
 * payment screen. onCreate reads the room, the resort lists and the stay dates from the launching
 * intent, fills the summary views, and wires throttled click handlers. Add guest and edit open
 * ActivityVacationRentalAddGuest, and confirm-and-pay opens ActivityVacationRentalAddCard, all
 * under one request code. onActivityResult keeps the guest data that comes back when is_success is
 * set, swaps the add-guest prompt for a guest-name row, and calls isValid. isValid enables
 * confirm-and-pay only once that guest data exists, and the guest data object is the shared state
 * linking these steps.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseResortData;
import com.pelvovel.livapp.models.VoResponseResortDetails;
import com.pelvovel.livapp.models.VoResponseResortsRoom;
import com.pelvovel.livapp.models.VoResponseResortsType;
import com.pelvovel.livapp.models.VoVacationRentalAddGuesData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ActivityVacationRentalSelectPassengers extends VacationRentalBaseActivity {
    @BindView(R.id.activity_resort_select_passengerss_textview_confirm_and_pay)
    TextView mTextViewConfirmAndPay;

    @BindView(R.id.activity_vacation_rental_select_passanger_textview_passanger_name)
    TextView mTextViewPassangerName;

    @BindView(R.id.activity_resort_select_passengers_relative_error_message)
    RelativeLayout mRelativeLayoutErrorMessage;

    @BindView(R.id.activity_resort_select_passengers_relative_main_layout)
    RelativeLayout mRelativeLayoutMainLayout;

    @BindView(R.id.activity_vacation_rental_select_passanger_relative_layout_passanger_name)
    RelativeLayout mRelativePassangerName;

    @BindView(R.id.activity_vacation_rental_select_passanger_imageview_edit)
    ImageView mImageViewEdit;

    @BindView(R.id.activity_resort_select_passengers_textview_back_to_list)
    TextView mTextViewErrorBackToList;

    @BindView(R.id.activity_resort_select_passengers_textview_selected_check_in_date)
    TextView mTextViewSelectedCheckInDate;

    @BindView(R.id.activity_resort_select_passengers_textview_selected_check_out_date)
    TextView mTextViewSelectedCheckOutDate;

    @BindView(R.id.activity_resort_select_passengers_textview_selected_no_of_days_and_rooms)
    TextView mTextViewSelectedNoOfDaysAndRooms;

    @BindView(R.id.activity_resort_select_passengers_textview_selected_no_of_days_and_rooms_price)
    TextView mTextViewSelectedNoOfDaysAndRoomsPrice;

    @BindView(R.id.activity_resort_select_passengers_textview_selected_resort_name)
    TextView mTextViewSelectedresortName;

    @BindView(R.id.activity_resort_select_passengers_textview_selected_resort_total_price)
    TextView mTextViewSelectedresortTotalPrice;

    @BindView(R.id.activity_resort_select_passengers_textview_room_name)
    TextView mTextViewRoomName;

    @BindView(R.id.activity_resort_select_passengers_textview_add_guest)
    TextView mTextViewRoomNameAddGuest;

    @BindView(R.id.activity_resort_select_passengers_textview_selected_informations)
    TextView mTextViewSelectedInformations;

    @BindView(R.id.activity_resort_select_passengers_textview_room_occupancy)
    TextView mTextViewRoomOccupancy;


    /**
     * Currency code put in front of every shown price; taken from the pref_currency preference, or
     * "USD" when that is null or empty.
     */
    String mCurrency;

    private static final String TAG = ActivityVacationRentalSelectPassengers.class.getSimpleName();
    VoResponseResortsRoom voResponseResortsRoom;
    /**
     * Shared by the add-guest, edit and confirm-and-pay launches, so onActivityResult treats a
     * result from any of them the same way.
     */
    private static final int ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION = 1001;
    /**
     * Check-in and check-out strings arrive as yyyy-MM-dd and are rewritten in onCreate to day,
     * short month name and year.
     */
    String mNights, mCheckInDates, mCheckOutDates;
    VoResponseResortsType mVoResponseResortsType;
    /**
     * These empty lists are replaced by whatever the intent carries under the matching keys.
     */
    ArrayList<VoResponseResortData> mVoResponseResortData = new ArrayList<>();
    ArrayList<VoResponseResortDetails> mVoResponseResortDetails = new ArrayList<>();

    /**
     * Null until a guest screen returns success; isValid tests it, and it is forwarded to the
     * guest and payment screens.
     */
    VoVacationRentalAddGuesData mVoVacationRentalAddGuesData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacation_rental_select_passengers);
        // Must run before any use of the @BindView fields, including the isValid call below.
        ButterKnife.bind(this);
        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase(""))
            mCurrency = "USD";
        // mTextViewTitle and mImageViewLeft, used below, are inherited from the base activity.
        initToolbar();
        // No guest data exists yet, so this leaves confirm-and-pay grey and disabled at first.
        isValid();
        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_guest_detail_title));
        // throttleFirst lets the first click through and drops further clicks for 1000 ms, so a
        // double tap acts once.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object stub) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The casts require the sender to have put these types under these keys; any other type
        // throws ClassCastException.
        if (getIntent() != null) {

            mVoResponseResortsType = (VoResponseResortsType) getIntent().getSerializableExtra("VoResponseResortsType");
            voResponseResortsRoom = (VoResponseResortsRoom) getIntent().getSerializableExtra("VoResponseResortsRoom");
            mVoResponseResortData = (ArrayList<VoResponseResortData>) getIntent().getSerializableExtra("VoResponseResortData");
            mVoResponseResortDetails = (ArrayList<VoResponseResortDetails>) getIntent().getSerializableExtra("VoResponseResortDetails");
            mCheckInDates = getIntent().getStringExtra("checkInDate");
            mCheckOutDates = getIntent().getStringExtra("checkOutDate");
            mNights = getIntent().getStringExtra("nights");
        }
        // SimpleDateFormat is built without an explicit locale, so the month abbreviation follows
        // the device's default locale.
        mCheckInDates = formatDate(mCheckInDates, "yyyy-MM-dd", "dd MMM, yyyy");
        mCheckOutDates = formatDate(mCheckOutDates, "yyyy-MM-dd", "dd MMM, yyyy");
        mTextViewSelectedCheckInDate.setText(mCheckInDates);
        mTextViewSelectedCheckOutDate.setText(mCheckOutDates);
        // Each pass writes the same views, so the last entry of mVoResponseResortData sets the
        // prices shown.
        if (voResponseResortsRoom != null && mVoResponseResortData.size() > 0) {
            for (int i = 0; i < mVoResponseResortData.size(); i++) {
                mTextViewSelectedInformations.setText(getResources().getString(R.string.text_booking_details, voResponseResortsRoom.getCheck_in_date(), voResponseResortsRoom.getCheck_out_date(), voResponseResortsRoom.getNo_of_bedroom_name(), voResponseResortsRoom.getMax_occupancy()));
                mTextViewRoomName.setText(getResources().getString(R.string.text_bedroom, voResponseResortsRoom.getNo_of_bedroom_name()));
                mTextViewRoomOccupancy.setText(getResources().getString(R.string.text_room_occupancy, voResponseResortsRoom.getMax_occupancy()));
                // The per-stay line and the total both show the entry's min_price after the
                // currency code.
                mTextViewSelectedNoOfDaysAndRoomsPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat
                        , mCurrency, mVoResponseResortData.get(i).getMin_price()));
                mTextViewSelectedresortTotalPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat
                        , mCurrency, mVoResponseResortData.get(i).getMin_price()));
                String checkin = voResponseResortsRoom.getCheck_out_date();
                String[] check = checkin.split(",");
            }
        }
        // Entries with a null or empty resort name are skipped, so the last non-empty name in the
        // list is the one displayed.
        if (mVoResponseResortDetails != null && mVoResponseResortDetails.size() > 0) {
            for (int j = 0; j < mVoResponseResortDetails.size(); j++) {
                if (mVoResponseResortDetails.get(j).getResort_name() == null || mVoResponseResortDetails.get(j).getResort_name().equalsIgnoreCase("")) {

                } else
                    mTextViewSelectedresortName.setText(mVoResponseResortDetails.get(j).getResort_name());
            }
        }
        // The first add-guest launch passes the current guest data, which is still null at that
        // point.
        RxView.clicks(mTextViewRoomNameAddGuest)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object stub) {

                        Intent intent = new Intent(ActivityVacationRentalSelectPassengers.this, ActivityVacationRentalAddGuest.class);
                        intent.putExtra("VoVacationRentalAddGuesData", mVoVacationRentalAddGuesData);

                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Edit also sends both resort lists along with the existing guest data.
        RxView.clicks(mImageViewEdit)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object stub) {

                        Intent intent = new Intent(ActivityVacationRentalSelectPassengers.this, ActivityVacationRentalAddGuest.class);
                        intent.putExtra("VoVacationRentalAddGuesData", mVoVacationRentalAddGuesData);
                        intent.putExtra("VoResponseResortData", mVoResponseResortData);
                        intent.putExtra("VoResponseResortDetails", mVoResponseResortDetails);
                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION);

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Reachable only after isValid enabled the button; it forwards the guest data and all
        // booking objects to the card screen.
        RxView.clicks(mTextViewConfirmAndPay)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object stub) {

                        Intent intent = new Intent(ActivityVacationRentalSelectPassengers.this, ActivityVacationRentalAddCard.class);
                        intent.putExtra("VoVacationRentalAddGuesData", mVoVacationRentalAddGuesData);
                        intent.putExtra("VoResponseResortDetails", mVoResponseResortDetails);
                        intent.putExtra("VoResponseResortsType", mVoResponseResortsType);
                        intent.putExtra("VoResponseResortsRoom", voResponseResortsRoom);
                        intent.putExtra("VoResponseResortData", mVoResponseResortData);

                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION);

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
     * Parses dateStr with inputFormat and reformats it with outputFormat, both in the default
     * locale; returns null when the parse fails.
     */
    public String formatDate(String dateStr, String inputFormat, String outputFormat) {
        SimpleDateFormat inputFormatter =
                new SimpleDateFormat(inputFormat);
        SimpleDateFormat outputFormatter = new SimpleDateFormat(outputFormat);
        try {
            Log.e("DATE", "Input Date Date is " + dateStr);
            Date date = inputFormatter.parse(dateStr);
            String newDateStr = outputFormatter.format(date);
            Log.e("DATE", "Output Date is " + newDateStr);
            return newDateStr;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Reached only after a ParseException, so callers receive null and setText shows empty
        // text.
        return null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the started screen finishes without a result intent; that case changes
        // nothing.
        if (requestCode == ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION && data != null) {
            // An absent or false is_success leaves the screen and the stored guest data as they
            // were.
            if (data.getBooleanExtra("is_success", false)) {
                mVoVacationRentalAddGuesData = (VoVacationRentalAddGuesData) data.getSerializableExtra("VoVacationRentalAddGuesData");
                // The guest row replaces the add-guest prompt whenever is_success is true; the
                // name is filled in only if guest data came back.
                mRelativePassangerName.setVisibility(View.VISIBLE);
                mTextViewRoomNameAddGuest.setVisibility(View.GONE);
                if (mVoVacationRentalAddGuesData != null) {
                    mTextViewPassangerName.setText(getResources().getString(R.string.text_vacation_rental_guest_name, mVoVacationRentalAddGuesData.getFirstName(), mVoVacationRentalAddGuesData.getLastName()));
                }
                // Run again so confirm-and-pay turns on as soon as guest data is stored.
                isValid();
            }

        }

    }

    /**
     * With guest data present, colours confirm-and-pay with the theme's colorAccent and enables
     * it; otherwise greys it with color_select_passenger_detail and disables it so taps do
     * nothing.
     */
    public void isValid() {
        boolean isValid = mVoVacationRentalAddGuesData != null;
        if (isValid) {
            mTextViewConfirmAndPay.setBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
            mTextViewConfirmAndPay.setClickable(true);
            mTextViewConfirmAndPay.setEnabled(true);
        } else {
            mTextViewConfirmAndPay.setBackgroundColor(ContextCompat.getColor(this, R.color.color_select_passenger_detail));
            mTextViewConfirmAndPay.setClickable(false);
            mTextViewConfirmAndPay.setEnabled(false);
        }
    }
}
