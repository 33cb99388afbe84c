/*
 * Shows the confirmation screen after a car booking, filling in a reference number and a result
 * message from the launching intent. onCreate inflates the layout, binds the views, sets up the
 * toolbar and reads the extras. It then wires the view-booking button, which clears the task and
 * opens the bookings list. The back button does nothing, so that button is the only way forward.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.models.VoResponseBookCarData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityCarBookingSuccess extends CarBaseActivity {
    private static final String CLASS_NAME = "ActivityCarBookingSuccess";

    @BindView(R.id.activity_car_booking_success_textview_success_message) TextView
            mTextViewPaymentMessage;

    @BindView(R.id.activity_car_booking_success_textview_view) TextView
            mTextViewViewBooking;

    @BindView(R.id.activity_car_booking_success_textview_reference_number) TextView
            mTextViewBoldReferenceNumber;

    /**
     * Read from the car_booking_data extra; stays null when the intent has no extras.
     */
    VoResponseBookCarData mVoResponseBookCarData;

    /**
     * Read from the carType extra, which sets it to null when that key is absent.
     */
    String mStringCarType = "";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_car_booking_success);
        // Binding must follow setContentView, since the lookups search the inflated layout.
        ButterKnife.bind(this);

        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_flight_booking_success));
        mImageViewLeft.setVisibility(View.INVISIBLE);

        if (getIntent().getExtras() != null) {
            mVoResponseBookCarData = (VoResponseBookCarData) getIntent().getSerializableExtra("car_booking_data");
            mStringCarType = getIntent().getStringExtra("carType");

            // The reference text is set only for a non-null, non-empty booking id; for an id of
            // 12345 the formatted resource string receives 12345, otherwise the layout's own text
            // stays.
            if (mVoResponseBookCarData != null &&
                    mVoResponseBookCarData.getApi_booking_id() != null &&
                    !mVoResponseBookCarData.getApi_booking_id().equalsIgnoreCase("")) {

                mTextViewBoldReferenceNumber.setText(
                        getResources().getString(R.string.text_booking_success_show_reference_no,
                                mVoResponseBookCarData.getApi_booking_id()));
            }

            // A type of 0 shows the payment message and 1 shows the booking message; any other
            // value, such as 2, or an empty or null one, leaves the message unchanged.
            if (mStringCarType != null && !mStringCarType.equalsIgnoreCase("")) {
                if (mStringCarType.equalsIgnoreCase("0")) {
                    mTextViewPaymentMessage.setText(getResources().getText(R.string.text_booking_success_payment_succeed));
                } else if (mStringCarType.equalsIgnoreCase("1")) {
                    mTextViewPaymentMessage.setText(getResources().getText(R.string.text_booking_success_booking_succeed));
                }
            }
        }

        RxView.clicks(mTextViewViewBooking)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override public void onSubscribe(Disposable d) {

                    }

                    @Override public void onNext(Object o) {
                        Intent intent = new Intent(ActivityCarBookingSuccess.this, ActivityMyBookings.class);
                        intent.putExtra("isFrom", 4);
                        // finishAffinity closes this activity and those below it in the task
                        // before the bookings screen starts, so going back from there does not
                        // return to the booking flow.
                        finishAffinity();
                        startActivity(intent);
                    }

                    @Override public void onError(Throwable e) {

                    }

                    @Override public void onComplete() {

                    }
                });
    }

    @Override public void onBackPressed() {
        // disable back button for this activity
    }
}
