/*
 * Shows the confirmation screen after a flight booking, reading the booking response passed in the
 * launching Intent and showing its reference number. ButterKnife binds the two text views before
 * they are used, and the toolbar's left icon is hidden. A throttled tap on the view-booking text
 * clears this task's activities and opens the bookings screen. Back presses are ignored, so that
 * tap is the way forward.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.models.VoReponseBookFlight;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityFlightBookingSuccess extends FlightBaseActivity {
    private static final String CLASS_NAME = "ActivityFlightBookingSuccess";

    @BindView(R.id.activity_flight_booking_success_textview_view)
    TextView mTextViewViewBooking;

    @BindView(R.id.activity_flight_booking_success_textview_reference_number)
    TextView mTextViewReferenceNumber;

    /**
     * Filled from the "flight_booking_data" Serializable extra. It stays null when the extra is
     * absent.
     */
    VoReponseBookFlight mVoReponseBookFlight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_booking_success);
        ButterKnife.bind(this);
        initToolbar();

        // mTextViewTitle and mImageViewLeft come from FlightBaseActivity, so initToolbar must run
        // before these lines.
        mTextViewTitle.setText(getResources().getString(R.string.title_flight_booking_success));
        mImageViewLeft.setVisibility(View.INVISIBLE);

        if (getIntent().getExtras() != null) {
            mVoReponseBookFlight = (VoReponseBookFlight) getIntent().getSerializableExtra("flight_booking_data");
            // The reference line is set only for a non-null, non-empty uniqid. Otherwise the view
            // keeps its layout text.
            if (mVoReponseBookFlight != null && mVoReponseBookFlight.getUniqid() != null && !mVoReponseBookFlight.getUniqid().equalsIgnoreCase("")) {
                mTextViewReferenceNumber.setText(getResources().getString(R.string.text_booking_success_show_reference_no, mVoReponseBookFlight.getUniqid()));
            }
        }

        // Throttled so repeated taps open the bookings screen only once
        RxView.clicks(mTextViewViewBooking)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The extra "isFrom" is set to 1 for ActivityMyBookings to read.
                        Intent cabIntent = new Intent(ActivityFlightBookingSuccess.this, ActivityMyBookings.class);
                        cabIntent.putExtra("isFrom", 1);
                        // finishAffinity closes this activity and those below it in the task, so
                        // the booking flow is not left on the back stack when the bookings screen
                        // starts.
                        ActivityFlightBookingSuccess.this.finishAffinity();
                        startActivity(cabIntent);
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
     * An empty override swallows the back key, so this screen cannot be dismissed with back.
     */
    @Override
    public void onBackPressed() {
        //do nothing
    }
}
