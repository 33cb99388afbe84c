/*
 * Confirmation screen that shows a booking reference and offers one way forward, to the bookings
 * list. onCreate sets up the toolbar, hides the back icon and reads a VoResponseBookActivity from
 * the "activity_booking_data" extra. A non-empty uniqid is formatted into
 * text_booking_success_show_reference_no. Tapping the view-booking text clears the task's
 * activities and opens ActivityMyBookings, and onBackPressed does nothing, so that tap is the only
 * way out.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.models.VoResponseBookActivity;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityActivityBookingSuccess extends ActivityBaseActivity {
    private static final String CLASS_NAME = ActivityActivityBookingSuccess.class.getSimpleName();
    @BindView(R.id.activity_activity_booking_success_textview_view)
    TextView mTextViewViewBooking;
    @BindView(R.id.activity_activity_booking_success_textview_reference_number)
    TextView mTextViewBoldReferenceNumber;
    VoResponseBookActivity mVoResponseBookActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_booking_success);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_booking_confirmation_title));
        // INVISIBLE rather than GONE hides the back icon but keeps the space it takes up in the
        // toolbar.
        mImageViewLeft.setVisibility(View.INVISIBLE);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            mVoResponseBookActivity = (VoResponseBookActivity) getIntent().getSerializableExtra("activity_booking_data");
            // Without a non-empty uniqid, the reference text keeps whatever the layout gives it.
            if (mVoResponseBookActivity != null && mVoResponseBookActivity.getUniqid() != null && !mVoResponseBookActivity.getUniqid().equalsIgnoreCase("")) {
                mTextViewBoldReferenceNumber.setText(getResources().getString(R.string.text_booking_success_show_reference_no, mVoResponseBookActivity.getUniqid()));
            }
        }
        RxView.clicks(mTextViewViewBooking).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(ActivityActivityBookingSuccess.this, ActivityMyBookings.class);
                intent.putExtra("isFrom", 3);
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity, so back from the bookings screen does not return into the booking
                // flow.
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

    // Back navigation is disabled on this screen
    @Override
    public void onBackPressed() {

    }
}
