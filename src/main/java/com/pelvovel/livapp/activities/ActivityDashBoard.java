/*
 * Shows the dashboard screen and, when started from a push notification, opens the screen that
 * notification points to. onCreate inflates the layout, sets up a reveal animation on the root
 * layout and places a FragmentDashBoard, passing on the "fromLogin" extra. It then asks for
 * location permissions right away. After a 1500 ms delay on the main thread, it finishes the
 * splash activity if one is still held. It then reads the notification type, data and body extras
 * and starts a booking-details, web or password-reset flow on top of the dashboard.
 */
package com.pelvovel.livapp.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.ButterKnife;

import com.pelvovel.livapp.Fragments.FragmentDashBoard;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountActivityBookingDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountBookingHotelDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountFlightBookingDetails;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.RevealAnimation;

import org.json.JSONObject;

public class ActivityDashBoard extends BaseActivity {
    /**
     * Set only in onCreate from the root layout and the launching intent.
     */
    private RevealAnimation mRevealAnimation;
    private static final String CLASS_NAME = ActivityDashBoard.class.getSimpleName();
    /**
     * Stays false until the delayed runnable has run, so any reader in the first 1500 ms sees
     * false even for a notification launch.
     */
    public boolean isFromNotification = false;
    /**
     * getStringExtra returns null for a missing key and overwrites these empty defaults, which is
     * why every later use checks for null first.
     */
    String mStringNotificationBody = "",mStringNotificationType = "",mStringNotificationData = "";

    /**
     * Holds the two location permissions checked at the end of onCreate.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_dash_board);
        // Bind after setContentView so the annotated views can be found in the inflated layout.
        ButterKnife.bind(this);
        initToolbar();
        Intent intent = getIntent();
        ConstraintLayout rootLayout = findViewById(R.id.dashboard_root_layout);
        mRevealAnimation = new RevealAnimation(rootLayout, intent, this);
        FragmentDashBoard mFragmentDashBoard = new FragmentDashBoard();
        Bundle args = new Bundle();
        args.putBoolean("fromDash", true);
        // Defaults to false when the launching intent has no "fromLogin" extra.
        args.putBoolean("fromLogin", intent.getBooleanExtra("fromLogin", false));
        replacesFragment(mFragmentDashBoard, false, args, 1, rootLayout);
        // A Handler made here uses the main looper because onCreate runs on the UI thread, so the
        // runnable can start activities directly.
        Handler handler = new Handler();
        // Runs 1500 ms after onCreate. The dashboard fragment is already placed by then, so any
        // screen opened from a notification stacks on top of it and Back returns to the dashboard.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // ActivitySplash keeps a static reference to itself, and the null check covers
                // launches that did not go through the splash.
                if (ActivitySplash.mActivitySplash != null) {
                    ActivitySplash.mActivitySplash.finish();
                }
                // getExtras is null when the intent carries no extras at all, and hasExtra rules
                // out a missing flag.
                if (getIntent().getExtras() != null && getIntent().hasExtra(Constant.CONST_IS_FROM_NOTIFICATION)) {
                    isFromNotification = getIntent().getBooleanExtra(Constant.CONST_IS_FROM_NOTIFICATION, false);
                    if(isFromNotification) {
                        mStringNotificationType = getIntent().getStringExtra(Constant.CONST_NOTIFICATION_TYPE);
                        mStringNotificationData = getIntent().getStringExtra(Constant.CONST_NOTIFICATION_DATA);
                        mStringNotificationBody = getIntent().getStringExtra(Constant.CONST_NOTIFICATION_BODY);
                        ShowLog(CLASS_NAME, "mStringNotificationData", mStringNotificationData);

                        // A null or empty type skips all routing and leaves the user on the
                        // dashboard.
                        if (isFromNotification && mStringNotificationType != null && !mStringNotificationType.equalsIgnoreCase("")) {

                            // Matching ignores case, so "HOTEL_THREE_DAYS_REMAINIG_FOR_TRIP" takes
                            // the hotel branch below just like the lowercase form.
                            if (mStringNotificationType.equalsIgnoreCase("flight_one_day_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("flight_three_days_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("flight_seven_days_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("flight_fourteen_days_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("flight_thirty_days_remainig_for_trip")) {
                                // Each booking branch opens its details screen only when there is
                                // data to pass on, otherwise nothing is launched.
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(ActivityDashBoard.this, ActivityAccountFlightBookingDetails.class);
                                    intent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                    intent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                    startActivity(intent);

                                }
                            }else if (mStringNotificationType.equalsIgnoreCase("activity_one_day_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("activity_three_days_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("activity_seven_days_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("activity_fourteen_days_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("activity_thirty_days_remainig_for_trip")) {
                                // Activity reminders follow the same pattern as flights and
                                // forward the raw data string unchanged.
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(ActivityDashBoard.this, ActivityAccountActivityBookingDetails.class);
                                    intent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                    intent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                    startActivity(intent);
                                }
                            }else if (mStringNotificationType.equalsIgnoreCase("hotel_one_day_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("hotel_three_days_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("hotel_seven_days_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("hotel_fourteen_days_remainig_for_trip")
                                    || mStringNotificationType.equalsIgnoreCase("hotel_thirty_days_remainig_for_trip")) {
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(ActivityDashBoard.this, ActivityAccountBookingHotelDetails.class);
                                    intent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                    intent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                    startActivity(intent);
                                }
                            }else if (mStringNotificationType.equalsIgnoreCase("add_new_benefit")){
                                // The data must be a JSON object with a non-empty "url" key.
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    try {
                                        // Non-JSON data such as "abc" makes this constructor
                                        // throw, and the catch below logs it and opens nothing.
                                        JSONObject mJSONObject = new JSONObject(mStringNotificationData);
                                        // optString returns "" when "url" is absent, so a payload
                                        // without that key opens no web view.
                                        if (!mJSONObject.optString("url").equalsIgnoreCase("")) {
                                            Intent intent = new Intent(ActivityDashBoard.this, ActivityWebView.class);
                                            intent.putExtra("redirect_url", mJSONObject.optString("url"));
                                            // Tells ActivityWebView to load redirect_url as an
                                            // address rather than as HTML content.
                                            intent.putExtra("ishtml", false);
                                            intent.putExtra("title", getResources().getString(R.string.app_name));
                                            startActivity(intent);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else if (mStringNotificationType.equalsIgnoreCase("account_password_reset")){
                                // Uses the notification body, not the data, and needs no data
                                // check.
                                clearAllDataOnResetPassword(ActivityDashBoard.this,mStringNotificationBody);
                            }else if (mStringNotificationType.equalsIgnoreCase("saving_on_hotel_booking")){
                                // Sends savings notifications to the same hotel details screen as
                                // the hotel trip reminders.
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    Intent intent = new Intent(ActivityDashBoard.this, ActivityAccountBookingHotelDetails.class);
                                    intent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                    intent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                    startActivity(intent);

                                }
                            }
                        }
                    }
                }
            }
        }, 1500);

        // Check for location permissions
        mUtility.verifyPermissions(ActivityDashBoard.this, PERMISSIONS_STORAGE);

    }


}
