/*
 * Base activity for hotel screens. On creation it installs activity_hotel_base, builds a Utility
 * and registers itself through CtsApplication.setActivity. StartCountDownTimer runs a ten-minute
 * booking countdown that broadcasts the remaining time on each tick and sends a final finished
 * broadcast. After that, unless isFlightBookingCompleted is true, it shows a non-cancellable
 * timeout dialog whose continue button clears the task's activities and opens ActivityHome. The
 * date formats and adjustAlpha are helpers for callers.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.ColorInt;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityHome;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.views.TextViewRegular;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class HotelBaseActivity extends BaseActivity {

    /**
     * Kept in a field so a later timeout can dismiss a dialog still showing before building a new
     * one.
     */
    Dialog mDialogBookingError;
    TextViewRegular mTextViewErrorDialogContinue, mTextViewErrorInformationMessage;

    /**
     * "hh" is a 12-hour clock and needs the "a" marker to tell morning from afternoon. The first
     * format uses the device locale; the second, whose text is sent to the server, uses Locale.US
     * so its digits and AM/PM text stay in English.
     */
    String mStringDateTimeFormatForAPI = "yyyy/MM/dd hh:mm a";
    SimpleDateFormat mSimpleDateFormatDateTimeFormatAPI = new SimpleDateFormat(mStringDateTimeFormatForAPI, Locale.getDefault());

    String mStringDateTimeFormatForAPIs = "yyyy-MM-dd hh:mm a";
    SimpleDateFormat mSimpleDateFormatDateTimeFormatAPIs = new SimpleDateFormat(mStringDateTimeFormatForAPIs, Locale.US);

    String mStringDateTimeFormat = "MM/dd/yyyy";
    SimpleDateFormat mSimpleDateFormatDateTimeFormat = new SimpleDateFormat(mStringDateTimeFormat, Locale.getDefault());

    String mStringDateFormatTitleList = "dd MMM";
    SimpleDateFormat mSimpleDateFormatHeader = new SimpleDateFormat(mStringDateFormatTitleList, Locale.getDefault());

    String mStringDateFormatSelectPassenger = "dd MMM yyyy";
    SimpleDateFormat mSimpleDateFormatSelectPassenger = new SimpleDateFormat(mStringDateFormatSelectPassenger, Locale.getDefault());

    CountDownTimer mCountDownTimerBooking;
    /**
     * 10 * 60 * 1000 = 600000 ms, computed in int, well within range, and widened to long.
     */
    long mLongMillisecondsof10Min = 10 * 60 * 1000;
    /**
     * Read only in onFinish; setting it to true before the countdown ends suppresses the timeout
     * dialog.
     */
    boolean isFlightBookingCompleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_base);
        mUtility = new Utility(this);
        new CtsApplication();
        CtsApplication.setActivity(this);
        overrideAnimationStart();
    }

    /**
     * Each call builds and starts a new timer and replaces the stored reference; a timer started
     * earlier keeps running unless StopCountDownTimer cancelled it first.
     */
    public void StartCountDownTimer() {
        mCountDownTimerBooking = new CountDownTimer(mLongMillisecondsof10Min, 1000) {

            public void onTick(long millisUntilFinished) {

                // Receivers tell a tick from the end by the finished extra; only ticks carry the
                // remaining milliseconds, so the final broadcast has no time extra.
                Intent intent = new Intent(Constant.CONST_TIMER_BROADCAST);
                intent.putExtra(Constant.CONST_IS_FROM_TIMER, true);
                intent.putExtra(Constant.CONST_TIMER_BROADCAST_FINISHED, false);
                intent.putExtra(Constant.CONST_TIMER_BROADCAST_TIME, millisUntilFinished);

                sendBroadcast(intent);
            }

            public void onFinish() {

                Intent intent = new Intent(Constant.CONST_TIMER_BROADCAST);
                intent.putExtra(Constant.CONST_IS_FROM_TIMER, true);
                intent.putExtra(Constant.CONST_TIMER_BROADCAST_FINISHED, true);

                sendBroadcast(intent);

                if (!isFlightBookingCompleted) {
                    ShowTimeoutErrorDialog();
                }
            }
        }.start();
    }

    public void StopCountDownTimer() {

        // Cancelling stops further onTick and onFinish calls, and the null check makes a repeated
        // stop do nothing.
        if (mCountDownTimerBooking != null)
            mCountDownTimerBooking.cancel();


        mCountDownTimerBooking = null;
    }

    public void ShowTimeoutErrorDialog() {
        try {
            if (mDialogBookingError != null && mDialogBookingError.isShowing()) {
                mDialogBookingError.dismiss();
            }

            mDialogBookingError = new Dialog(HotelBaseActivity.this);
            mDialogBookingError.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            // The platform requires requestWindowFeature before setContentView, so this order must
            // be kept.
            mDialogBookingError.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialogBookingError.setCancelable(false);
            mDialogBookingError.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            mDialogBookingError.setContentView(R.layout.dialog_error_on_booking);
            mDialogBookingError.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            mTextViewErrorDialogContinue = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_continue_booking);
            mTextViewErrorInformationMessage = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_booking_error);

            mTextViewErrorInformationMessage.setText(getResources().getString(R.string.text_dialog_booking_error_time_out));

            // throttleFirst passes only the first click in each one-second window, so a quick
            // double tap cannot run onNext twice.
            RxView.clicks(mTextViewErrorDialogContinue).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object object) {

                    if (mDialogBookingError != null && mDialogBookingError.isShowing()) {
                        mDialogBookingError.dismiss();
                    }

                    Intent mIntentHome = new Intent(HotelBaseActivity.this, ActivityHome.class);
                    // finishAffinity closes this activity and those below it in the task with the
                    // same affinity, so back cannot return to the expired booking; home is then
                    // started fresh.
                    finishAffinity();
                    startActivity(mIntentHome);
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

            mDialogBookingError.show();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @ColorInt
    public int adjustAlpha(@ColorInt int color, float factor) {
        // factor scales only alpha and is not clamped: colour 0xFF336699 with factor 0.5 gives
        // round(255 × 0.5) = 128, i.e. 0x80336699; keep factor in 0..1 so alpha stays within
        // 0..255.
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

}
