/*
 * Base activity for the car screens that holds shared date formatters and does the common setup in
 * onCreate. That setup sets a base layout, creates a Utility tied to this activity, registers the
 * activity with CtsApplication, obtains the analytics instance and applies the start animation.
 * Subclasses that call super.onCreate and then setContentView replace the base layout with their
 * own.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Utility;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class CarBaseActivity extends BaseActivity {

    /**
     * hh is the 12-hour clock (01 to 12) and a is the AM/PM marker, so half past two in the
     * afternoon gives 02:30 PM in the time part.
     */
    String mStringDateTimeFormatForAPI = "yyyy-MM-dd hh:mm a";
    /**
     * Locale.US keeps the digits and the AM/PM marker in English whatever the device language, so
     * the server can parse the text.
     */
    SimpleDateFormat mSimpleDateFormatDateTimeFormatAPI = new SimpleDateFormat(mStringDateTimeFormatForAPI, Locale.US);
    String mStringDateFormatTitleList = "dd MMM, hh:mm a";
    /**
     * Header and detail formats use the device locale, so month and day names follow the user's
     * language, unlike the API format. SimpleDateFormat instances are not thread-safe, so each
     * should be used from one thread only.
     */
    SimpleDateFormat mSimpleDateFormatHeader = new SimpleDateFormat(mStringDateFormatTitleList, Locale.getDefault());
    String mStringDateFormatTitleDetails = "EEE dd MMM, hh:mm a";
    String mStringDateFormat = "EEE, MMM dd";
    SimpleDateFormat mSimpleDateFormatDetails = new SimpleDateFormat(mStringDateFormatTitleDetails, Locale.getDefault());
    SimpleDateFormat mSimpleDateFormatOnlyDate = new SimpleDateFormat(mStringDateFormat, Locale.getDefault());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_base);
        mUtility = new Utility(this);
        new CtsApplication();
        CtsApplication.setActivity(this);
        FirebaseAnalytics.getInstance(this);
        overrideAnimationStart();
    }
}
