/*
 * Base activity for the vacation-rental screens that holds their shared pieces. These are date
 * formatters, a ten-minute booking countdown, the timeout dialog, a color alpha helper and a local
 * IP lookup. StartCountDownTimer broadcasts the remaining time every second and, at expiry,
 * broadcasts a finished flag. If isFlightBookingCompleted is still false, it then opens a
 * non-cancelable dialog whose only action clears the task and returns to ActivityHome.
 * StopCountDownTimer cancels the countdown, so no timeout broadcast or dialog follows.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.format.Formatter;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.ColorInt;

import com.google.firebase.analytics.FirebaseAnalytics;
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

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.Enumeration;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class VacationRentalBaseActivity extends BaseActivity {
  private static final String TAG = "VacationRentalBaseActivity" ;
  String mStringDateTimeFormatForAPI = "MM/dd/yyyy hh:mm a";
  /**
   * Locale.US keeps the AM/PM marker in English whatever the device language is. The pattern gives
   * a two-digit month and day, a four-digit year and a 12-hour clock.
   */
  SimpleDateFormat mSimpleDateFormatDateTimeFormatAPI = new SimpleDateFormat(mStringDateTimeFormatForAPI, Locale.US);
  CountDownTimer mCountDownTimerBooking;
  Dialog mDialogBookingError;
  TextViewRegular mTextViewErrorDialogContinue, mTextViewErrorInformationMessage;

  String mStringDateFormatTitleList = "dd MMM";
  SimpleDateFormat mSimpleDateFormatHeader = new SimpleDateFormat(mStringDateFormatTitleList, Locale.getDefault());

  String mStringDateFormatSelectPassenger = "dd MMM yyyy";
  /**
   * The header and passenger formatters use the device's default locale, so month abbreviations
   * follow the user's language.
   */
  SimpleDateFormat mSimpleDateFormatSelectPassenger = new SimpleDateFormat(mStringDateFormatSelectPassenger, Locale.getDefault());
  /**
   * 10 minutes × 60 s × 1000 ms = 600000 ms, which is the booking countdown's total length.
   */
  long mLongMillisecondsof10Min = 600000;

  /* booking completed or not */
  boolean isFlightBookingCompleted = false;


  /**
   * CtsApplication.setActivity registers this instance so the application class has a reference to
   * the current vacation-rental screen.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_vacation_rental_base);
    setContentView(R.layout.activity_hotel_base);
    mUtility = new Utility(VacationRentalBaseActivity.this);
    new CtsApplication();
    CtsApplication.setActivity(VacationRentalBaseActivity.this);
    FirebaseAnalytics.getInstance(this);
    overrideAnimationStart();
  }

  /**
   * Ticks every 1000 ms across 600000 ms. The starting tick plus one per second gives roughly 600
   * progress broadcasts before onFinish.
   */
  public void StartCountDownTimer() {
    mCountDownTimerBooking = new CountDownTimer(mLongMillisecondsof10Min, 1000) {
      // Each tick broadcasts the remaining milliseconds with the finished flag false, so receivers
      // can show a running clock.
      public void onTick(long millisUntilFinished) {
        Intent intent = new Intent(Constant.CONST_TIMER_BROADCAST);
        intent.putExtra(Constant.CONST_IS_FROM_TIMER, true);
        intent.putExtra(Constant.CONST_TIMER_BROADCAST_FINISHED, false);
        intent.putExtra(Constant.CONST_TIMER_BROADCAST_TIME, millisUntilFinished);
        sendBroadcast(intent);
      }

      // The finished broadcast carries no time extra. Receivers have to rely on the finished flag
      // being true.
      public void onFinish() {
        Intent intent = new Intent(Constant.CONST_TIMER_BROADCAST);
        intent.putExtra(Constant.CONST_IS_FROM_TIMER, true);
        intent.putExtra(Constant.CONST_TIMER_BROADCAST_FINISHED, true);
        sendBroadcast(intent);
        // A booking marked complete suppresses the timeout dialog, but the finished broadcast
        // above is still sent.
        if (!isFlightBookingCompleted) {
          ShowTimeoutErrorDialog();
        }
      }
    }.start();
  }

  /* stop the timer */
  public void StopCountDownTimer() {
    // The null check makes a call without a running timer only reset the field. Nulling afterwards
    // lets a later Start create a fresh timer.
    if (mCountDownTimerBooking != null) {
      mCountDownTimerBooking.cancel();
    }
    mCountDownTimerBooking = null;
  }

  /* show the dialog when the booking time runs out */
  public void ShowTimeoutErrorDialog() {
    try {
      // Any dialog already showing is dismissed before a new one replaces the field, so at most
      // one timeout dialog is visible.
      if (mDialogBookingError != null && mDialogBookingError.isShowing()) {
        mDialogBookingError.dismiss();
      }
      mDialogBookingError = new Dialog(VacationRentalBaseActivity.this);
      mDialogBookingError.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
      // Android requires window features to be requested before content is set, so this call must
      // stay ahead of setContentView.
      mDialogBookingError.requestWindowFeature(Window.FEATURE_NO_TITLE);
      // With cancel disabled, back and outside touches do nothing, so Continue is the only way out
      // of the dialog.
      mDialogBookingError.setCancelable(false);
      mDialogBookingError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      mDialogBookingError.setContentView(R.layout.dialog_error_on_booking);
      // The window size is set after the content, giving full width and a height that wraps the
      // dialog's layout.
      mDialogBookingError.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
      mTextViewErrorDialogContinue = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_continue_booking);
      mTextViewErrorInformationMessage = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_booking_error);
      mTextViewErrorInformationMessage.setText(getResources().getString(R.string.text_dialog_booking_error_time_out));
      RxView.clicks(mTextViewErrorDialogContinue).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(Object o) {
          // finishAffinity closes this activity and the ones below it in the task before
          // ActivityHome starts, so back navigation cannot return to the expired booking.
          if (mDialogBookingError != null && mDialogBookingError.isShowing()) {
            mDialogBookingError.dismiss();
          }
          Intent intent = new Intent(VacationRentalBaseActivity.this, ActivityHome.class);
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


    } catch (Exception e) {
      // Any failure while building or showing the dialog is printed and swallowed, so the timer
      // callback that called this method does not crash the app.
      e.printStackTrace();
    }
  }

  @ColorInt
  public int adjustAlpha(@ColorInt int color, float factor) {
    // Only alpha is scaled and rounded, and the RGB channels pass through unchanged. For example,
    // alpha 200 with factor 0.5 gives round(100.0) = 100.
    int alpha = Math.round(Color.alpha(color) * factor);
    int red = Color.red(color);
    int green = Color.green(color);
    int blue = Color.blue(color);
    return Color.argb(alpha, red, green, blue);
  }

  /* get the local ip if of mobile */
  public String getLocalIpAddress() {
    try {
      // Walks every interface and each of its addresses in the order the system reports them.
      Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
      while (en.hasMoreElements()) {
        NetworkInterface intf = en.nextElement();
        for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements(); ) {
          InetAddress inetAddress = enumIpAddr.nextElement();
          // The first address that is not loopback wins, and it may be IPv4 or IPv6 depending on
          // that order.
          if (!inetAddress.isLoopbackAddress()) {
            // The address is returned in its standard textual form.
            String ip = inetAddress.getHostAddress();
            return ip;
          }
        }
      }
    } catch (SocketException ex) {
      ex.printStackTrace();
    }
    // Null means either that no non-loopback address was found or that interface enumeration threw
    // a SocketException.
    return null;
  }

}
