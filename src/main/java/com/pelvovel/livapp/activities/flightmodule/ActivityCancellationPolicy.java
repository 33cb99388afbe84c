/*
 * Shows a flight cancellation policy as formatted HTML. onCreate takes the text from a
 * VoFlightCancellation passed as "data" or, only when that object is absent, from a string passed
 * as "dataStr", and shows a not-found message when the chosen source is empty. The toolbar's left
 * image goes back, throttled to one tap per second.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoFlightCancellation;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityCancellationPolicy extends FlightBaseActivity {
    @BindView(R.id.activity_flight_cancellation_textview_policy_msg)
    TextView mTextViewPolicyMsg;

    VoFlightCancellation mVoCancellationResponse;
    /**
     * Starts empty but becomes null when the intent has no "dataStr" extra, hence the null check
     * below.
     */
    private String mStrVoCancellation = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_cancellation);
        ButterKnife.bind(this);
        initToolbar();

        if (getIntent() != null) {
            mVoCancellationResponse = (VoFlightCancellation) getIntent().getSerializableExtra("data");
            mStrVoCancellation = getIntent().getStringExtra("dataStr");
        }

        mTextViewTitle.setText(getResources().getString(R.string.title_cancellation_policy));

        // When the object is present, its data alone decides the text, and any "dataStr" string
        // passed alongside it is ignored.
        if (mVoCancellationResponse != null) {

            //----set cancellation policy
            if (mVoCancellationResponse.getData() != null && !mVoCancellationResponse.getData().equalsIgnoreCase("")) {
                // Html.fromHtml with a mode flag exists from API 24 (N); older devices use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mTextViewPolicyMsg.setText(Html.fromHtml(mVoCancellationResponse.getData(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    mTextViewPolicyMsg.setText(Html.fromHtml(mVoCancellationResponse.getData()));

                }
            } else {
                mTextViewPolicyMsg.setText(getResources().getString(R.string.text_cancellation_not_found));
            }
        } else {
            // The string needs at least two characters: a lone "x" shows the not-found message.
            if (mStrVoCancellation != null && mStrVoCancellation.length() > 1) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mTextViewPolicyMsg.setText(Html.fromHtml(mStrVoCancellation, Html.FROM_HTML_MODE_COMPACT));
                } else {
                    mTextViewPolicyMsg.setText(Html.fromHtml(mStrVoCancellation));

                }
            } else {
                mTextViewPolicyMsg.setText(getResources().getString(R.string.text_cancellation_not_found));
            }
        }

        // Back navigation; throttleFirst passes the first tap in each second and drops the rest.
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

    }
}
