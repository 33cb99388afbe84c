package com.pelvovel.livapp.activities.vvthotelmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Last screen of a hotel booking, showing the booking id that ActivityHotelAddCard passes as
 * "hotel_booking_data". Back is disabled; the view-booking link opens the hotel tab of My
 * Bookings.
 */
public class ActivityHotelBookingSuccess extends HotelBaseActivity {

    private static final String CLASS_NAME = "ActivityHotelBookingSuccess";

    @BindView(R.id.activity_hotel_booking_success_textview_view)
    TextView mTextViewViewBooking;
    @BindView(R.id.activity_hotel_booking_success_textview_reference_number)
    TextView mTextViewReferenceNumber;

    /**
     * getStringExtra returns null when the extra is missing, so the check below covers both null
     * and "".
     */
    String mStringBookingId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_booking_success);
        // Binding must follow setContentView, since the views are looked up from the window.
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_booking_confirmation_title));
        // INVISIBLE rather than GONE keeps the arrow's space, so the title stays where it sits on
        // other screens.
        mImageViewLeft.setVisibility(View.INVISIBLE);

        if (getIntent().getExtras() != null) {
            mStringBookingId = getIntent().getStringExtra("hotel_booking_data");
            // The reference line is filled only for a non-empty booking id.
            if (mStringBookingId != null && !mStringBookingId.equalsIgnoreCase("")) {
                mTextViewReferenceNumber.setText(getResources().getString(R.string.text_booking_success_show_reference_no, mStringBookingId));
            }
        }

        // Only the first tap in each one-second window gets through, so a double tap opens My
        // Bookings once.
        RxView.clicks(mTextViewViewBooking)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityHotelBookingSuccess.this, ActivityMyBookings.class);
                        // isFrom 2 opens the hotels tab.
                        intent.putExtra("isFrom", 2);
                        // Clears the booking flow first, so back from My Bookings cannot return
                        // to checkout.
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
    }

    /**
     * Does nothing, so back cannot return into the finished booking.
     */
    @Override
    public void onBackPressed() {
    }
}
