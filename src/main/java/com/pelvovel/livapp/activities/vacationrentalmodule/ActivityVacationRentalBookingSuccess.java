/*
 * Confirmation screen after a vacation rental booking: it shows the reference number from the
 * launching intent and offers one way on, to the bookings list. Back navigation does nothing here.
 * The view-booking button clears two cached preference values, finishes this activity and those
 * below it in the task, and opens the bookings screen.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.models.VoResponseBookHotelData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityVacationRentalBookingSuccess extends VacationRentalBaseActivity {
    private static final String CLASS_NAME = "ActivityVacationRentalBookingSuccess";

    @BindView(R.id.activity_hotel_booking_success_textview_view)
    TextView mTextViewViewBooking;
    @BindView(R.id.activity_hotel_booking_success_textview_reference_number)
    TextView mTextViewReferenceNumber;
    String mStrMessage, mStrUid;
    VoResponseBookHotelData mVoResponseBookHotelData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_booking_success);
        ButterKnife.bind(this);
        //Title Bar Initialization
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_booking_confirmation_title));
        // INVISIBLE hides the left toolbar image but keeps its space in the bar, unlike GONE.
        mImageViewLeft.setVisibility(View.INVISIBLE);
        // The reference is shown only when the "uid" and "message" extras are both present and
        // non-empty; otherwise the text view keeps what the layout gives it. The message is
        // checked here but never displayed.
        if (getIntent().getExtras() != null) {
            mStrMessage = getIntent().getStringExtra("message");
            mStrUid = getIntent().getStringExtra("uid");
            if (mStrUid != null &&
                    mStrMessage != null &&
                    !mStrUid.equalsIgnoreCase("") &&
                    !mStrMessage.equalsIgnoreCase("")) {
                mTextViewReferenceNumber.setText(getResources().getString(R.string.text_booking_success_show_reference_no,
                        mStrUid));
            }
        }


        // One-second throttle, so a double tap starts the bookings screen only once.
        RxView.clicks(mTextViewViewBooking)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {
                        // Empty strings are written to these two preference keys before leaving
                        // the screen.
                        mUtility.writeSharedPreferencesString("pref_user_available_coins", "");
                        mUtility.writeSharedPreferencesString("pref_user_available_credits", "");
                        Intent intent = new Intent(ActivityVacationRentalBookingSuccess.this, ActivityMyBookings.class);
                        intent.putExtra("isFrom", 5);
                        // finishAffinity runs before startActivity, finishing this activity and
                        // those below it with the same affinity, so the bookings screen opens as
                        // the root and back cannot return into the booking flow.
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

    @Override
    public void onBackPressed() {
        // Overriding without calling super makes the system back button do nothing on this screen.
        return;
    }
}
