/*
 * Shared base for the app's screens: it wraps each layout in a drawer-and-bottom-bar frame,
 * applies the stored theme, and sends push-notification payloads to dialogs, web pages or booking
 * screens. Payloads arrive either in the launch intent or as a local broadcast while a screen is
 * in front. Drawer, tab and notification actions lead into a set of RxJava network calls whose
 * results open web views, fill the coin popup, update stored preferences or log the user out.
 * Static flags (intTag, isActivityAnimationDone, isNotificationDisable) are shared by every live
 * instance and debounce repeated launches, transitions and broadcasts. setContentView nests a
 * layout into the frame, and initToolbar fills the action-bar fields and builds the drawer that
 * onBackPressed and the drawer listeners use.
 */
package com.pelvovel.livapp.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.BaseExpandableListAdapter;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.crashlytics.android.Crashlytics;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.github.jinatonic.confetti.CommonConfetti;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvovel.livapp.Fragments.FragmentAccount;
import com.pelvovel.livapp.Fragments.FragmentBenefits;
import com.pelvovel.livapp.Fragments.FragmentDashBoard;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountActivityBookingDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountBookingHotelDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountEditProfile;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountFlightBookingDetails;
import com.pelvovel.livapp.activities.carmodule.ActivityCarSearch;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightSearch;
import com.pelvovel.livapp.activities.loginmodule.ActivityLogin;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSearch;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearch;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.MenuModel;
import com.pelvovel.livapp.models.VOContactResponse;
import com.pelvovel.livapp.models.VoCoinCreditData;
import com.pelvovel.livapp.models.VoLoginResponse;
import com.pelvovel.livapp.models.VoResponceCruisesURL;
import com.pelvovel.livapp.models.VoResponseFetchLivAccessToken;
import com.pelvovel.livapp.models.VoResponseForceUpdate;
import com.pelvovel.livapp.models.VoResponseLivFree;
import com.pelvovel.livapp.views.TextViewBold;
import com.pelvovel.livapp.views.TextViewSemiBold;
import com.miguelcatalan.materialsearchview.MaterialSearchView;
import com.zoho.salesiqembed.ZohoSalesIQ;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

import ru.bullyboo.text_animation.TextCounter;

/**
 * Base activity that subclasses extend; most fields are public so subclasses can reach the toolbar
 * views, theme colour and session strings that the init methods fill in. The view fields have no
 * initializer, so they stay null until setContentView and initToolbar or initToolbarForLiv have
 * run; code must not touch them before that.
 */
public class BaseActivity extends AppCompatActivity {
    private static final String CLASS_NAME = "BaseActivity";
    /**
     * Static, so it is shared across screens: it records which drawer item (1, 2, 3 or 9) last
     * started a web page, so a second tap on the same item is ignored. In this class it is cleared
     * only in onBackPressed, on the branch where a drawer exists and is closed.
     */
    public static int intTag;
    /**
     * Debounce for window transitions shared by all instances. The overrideAnimation methods act
     * only while it is true and then set it false; a background thread started by
     * checkIsAnimationDone sets it back after the system long-animation time. A second transition
     * requested inside that window gets no custom animation.
     */
    public static boolean isActivityAnimationDone = true;
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    public ArrayList<AHBottomNavigationItem> bottomNavigationItems = new ArrayList<>();
    public String mStrAppThemeColor = "";
    public String mStrFlightSessionID = "";
    public String mStrFlightSessionTime = "";
    /**
     * isFromSplash comes from the fromSplash extra and selects the zero-duration entry transition.
     * isFromNotification mirrors the notification flag of the latest launch intent or broadcast
     * and is forwarded to booking screens. isNotification is set only on the launch-intent path.
     */
    public boolean isFromSplash = false, isFromNotification = false, isNotification = false;
    public WebView mWebView;
    public Utility mUtility;
    public Activity mActivity;
    public int intMainColorID;
    public NavigationView mNavigationView;
    public DrawerLayout mDrawerLayout;
    public AHBottomNavigation mNavigationMenu;
    public MenuItem mMenuItem;
    public ImageView mImageViewLeft, mImageViewRight, mImageViewLeftBack, mImageViewLogo;
    public RelativeLayout mRelativeLayoutCustombar;
    public TextView mTextViewTitle;
    public TextView mTextViewTitleMini;
    public TextView mTextViewSaving;
    public TextView mTextViewSavingAmount;
    public TextView mTextViewText;
    public TextView mTextViewRight;
    public LinearLayout mLinearLayoutRight;
    public ImageView mImageViewRightSearching;
    public FrameLayout mFrameLayouToolBarContainer;
    public AppBarLayout mAppBarLayout;
    public MaterialSearchView mMaterialSearchView;
    public Toolbar mToolbar;
    public EditText mEditTextFilterCity;
    /**
     * Receiver for the in-app notification action. It is built in onCreate, registered in every
     * onResume and unregistered in onStop, so it only receives between those two callbacks.
     */
    BroadcastReceiver mBroadcastReceiverNotification;
    IntentFilter mIntentFilterNotification;
    TextView mNotificationTextCoins;
    TextView mNotificationTextCredits;
    /**
     * Title, body, type and data of the last notification received. The dialog button listeners
     * read these fields at tap time, not when the dialog is built.
     */
    String mStringNotificationTitle = "";
    String mStringNotificationBody = "";
    String mStringNotificationType = "";
    String mStringNotificationData = "";
    ExpandableListAdapter mExpandableListAdapter;
    ExpandableListView mExpandableListView;
    /**
     * Drawer menu model: mHeaderList holds the top-level rows in display order, and mChildList
     * maps each row to its sub-rows, or to null for a row without children. prepareMenuData
     * replaces both objects, so the adapter must be rebuilt afterwards, which
     * populateExpandableList does.
     */
    List<MenuModel> mHeaderList = new ArrayList<>();
    HashMap<MenuModel, List<MenuModel>> mChildList = new HashMap<>();
    public int intMainColor;
    public int mLayoutResID;
    String mStrMemberType = "";
    /**
     * Parses subscription end dates that carry no zone suffix, so they are read in the device's
     * default time zone and locale.
     */
    public SimpleDateFormat mSimpleDateFormatSubscriptionDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    /**
     * Counter-animation builder, created in onCreate before any path can reach getCoins. getCoins
     * binds it to the coin text view, and seAlltData sets its range and starts it.
     */
    private TextCounter.Builder builder;
    private FragmentTransaction fragmentTransaction;
    /**
     * Static gate for the notification receiver: while it is true, every broadcast is dropped.
     * disableEventForSometimes holds it true for 3 seconds after each accepted broadcast, and
     * because it is static this applies to all instances.
     */
    public static boolean isNotificationDisable = false;
    /**
     * Single slot for the full-screen popups. getCoins and ForceUpdateDialogWithClick each dismiss
     * whatever it holds before replacing it, so only one of these popups is shown at a time.
     */
    private Dialog mDialogCommon;
    /**
     * Values from the last coin/credit response: mCoins is the part of the coin string before the
     * first dot, and mCredit is the raw credit string. seAlltData picks its text and icon from
     * them.
     */
    String mCredit = "", mCoins = "";
    /**
     * Display currency code and rate, read from preferences in onCreate; both fall back to USD and
     * 1 when no currency is stored.
     */
    public String mCurrency = "", mCurrencyRate = "";
    private int type;
    /**
     * Range of the counter animation, from fromI to toI. seAlltData overwrites toI with the chosen
     * amount and keeps the previous value (initially 2) when parsing fails or no amount applies.
     */
    float fromI = 0, toI = 2;

    /**
     * Order matters here. The counter builder must exist before any notification path calls
     * getCoins, the theme is set before setContentView inflates views, and mUtility is created
     * before anything that reads preferences or the network. After that the receiver is built, and
     * finally the launch intent's notification extras are dispatched, so a notification that
     * opened this screen is handled once the views exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        builder = TextCounter.newBuilder();
        // setTheme only affects views inflated after it, so this has to stay ahead of
        // setContentView.
        setThemeColor();
        mUtility = new Utility(this);
        setContentView(R.layout.activity_base);
        // fetch currency values stored in preferences.
        mCurrency = mUtility.getAppPrefString("pref_currency");
        mCurrencyRate = mUtility.getAppPrefString("pref_currency_rate");
        // Both values are reset together. For example, an empty pref_currency gives USD with rate
        // 1, even if pref_currency_rate holds some other value.
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
            mCurrencyRate = "1";
        }
        // Starts the subscription lookup without waiting. Its result arrives later on the main
        // thread, writes the membership type and rebuilds the drawer rows in onComplete.
        fetchDetailsForLivFree();

        mStrMemberType = mUtility.getAppPrefString("pref_user_membership_type");

        CtsApplication mApplication = new CtsApplication();
        mApplication.setActivity(this);
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // User details are attached to crash reports only when a stored email exists. The Email
        // key reads pref_user_user_email, which is a separate preference from the pref_user_email
        // used as the identifier.
        if (mUtility.getAppPrefString("pref_user_email") != null && !mUtility.getAppPrefString("pref_user_email").equalsIgnoreCase("")) {
            Crashlytics.setUserIdentifier(mUtility.getAppPrefString("pref_user_email"));
            Crashlytics.setString("First Name", mUtility.getAppPrefString("pref_user_first_name"));
            Crashlytics.setString("Last Name", mUtility.getAppPrefString("pref_user_last_name"));
            Crashlytics.setString("Email", mUtility.getAppPrefString("pref_user_user_email"));
        }

        // Screens opened from the splash use a zero-duration transition and others slide in. Both
        // go through the debounce flag, so a screen opened within the window of another transition
        // gets no custom animation.
        if (getIntent() != null)
            isFromSplash = getIntent().getBooleanExtra("fromSplash", false);

        if (!isFromSplash) {
            overrideAnimationStart();
        } else {
            overrideAnimationNewStart();
        }

        // The stored colour string goes through Color.parseColor, which throws
        // IllegalArgumentException for text it cannot read; nothing here catches that. When
        // nothing is stored, the default_color resource is used for both the colour and its ID
        // field.
        if (mUtility.getAppPrefStringInfo("app_theme_color") != null && !mUtility.getAppPrefStringInfo("app_theme_color").equalsIgnoreCase("")) {
            mStrAppThemeColor = mUtility.getAppPrefStringInfo("app_theme_color");
            setAppColor(Color.parseColor(mStrAppThemeColor));
            setAppColorID(Color.parseColor(mStrAppThemeColor));
        } else {
            setAppColor(ContextCompat.getColor(getApplicationContext(), R.color.default_color));
            setAppColorID(ContextCompat.getColor(getApplicationContext(), R.color.default_color));
        }

        // Only Constant.CONST_NOTIFICATION_CONNECTION is matched. Registration happens in
        // onResume, not here.
        mIntentFilterNotification = new IntentFilter();
        mIntentFilterNotification.addAction(Constant.CONST_NOTIFICATION_CONNECTION);
        // Dispatches on the notification type carried by the broadcast. Most branches show a
        // dialog whose button opens a screen; the password-reset branch instead leads to the
        // logout dialog, and the coin types lead to the reward popup.
        mBroadcastReceiverNotification = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Drops the broadcast while the 3-second gate is shut, then shuts it again. A
                // burst of broadcasts within 3 seconds therefore produces a single reaction.
                if (isNotificationDisable) {
                    return;
                }
                disableEventForSometimes();
                ShowLog("baseactivity", "onReceive", "BroadcastReceiver");
                if (intent != null) {
                    isFromNotification = intent.getBooleanExtra(Constant.CONST_IS_FROM_NOTIFICATION, false);
                    ShowLog("baseactivity", "onReceive", "BroadcastReceiver " + isFromNotification);
                    if (isFromNotification) {
                        mStringNotificationTitle = intent.getStringExtra(Constant.CONST_NOTIFICATION_TITLE);
                        mStringNotificationType = intent.getStringExtra(Constant.CONST_NOTIFICATION_TYPE);
                        mStringNotificationData = intent.getStringExtra(Constant.CONST_NOTIFICATION_DATA);
                        mStringNotificationBody = intent.getStringExtra(Constant.CONST_NOTIFICATION_BODY);
                        ShowLog("baseactivity", "onReceive", "BroadcastReceiver " + isFromNotification + " " + mStringNotificationType);
                        if (mStringNotificationType != null && !mStringNotificationType.equalsIgnoreCase("")) {
                            // Types are compared ignoring case, so
                            // FLIGHT_ONE_DAY_REMAINIG_FOR_TRIP also matches. Each trip-reminder
                            // group (flights, activities, hotels) shows its dialog only when data
                            // is present, and the dialog button forwards the raw data string to
                            // the matching booking-details screen.
                            if (mStringNotificationType.equalsIgnoreCase("flight_one_day_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("flight_three_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("flight_seven_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("flight_fourteen_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("flight_thirty_days_remainig_for_trip")) {
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    // The listener reads mStringNotificationData when tapped. If
                                    // another accepted broadcast has replaced the field in the
                                    // meantime, the button opens the newer data.
                                    mUtility.errorDialogForNotification(getResources().getString(R.string.app_name), mStringNotificationBody, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent mIntent = new Intent(BaseActivity.this, ActivityAccountFlightBookingDetails.class);
                                            mIntent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                            mIntent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                            startActivity(mIntent);
                                        }
                                    });
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("activity_one_day_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("activity_three_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("activity_seven_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("activity_fourteen_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("activity_thirty_days_remainig_for_trip")) {
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    mUtility.errorDialogForNotification(getResources().getString(R.string.app_name), mStringNotificationBody, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent mIntent = new Intent(BaseActivity.this, ActivityAccountActivityBookingDetails.class);
                                            mIntent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                            mIntent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                            startActivity(mIntent);
                                        }
                                    });
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("hotel_one_day_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("hotel_three_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("hotel_seven_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("hotel_fourteen_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("hotel_thirty_days_remainig_for_trip")) {
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    mUtility.errorDialogForNotification(getResources().getString(R.string.app_name), mStringNotificationBody, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent mIntent = new Intent(BaseActivity.this, ActivityAccountBookingHotelDetails.class);
                                            mIntent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                            mIntent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                            startActivity(mIntent);
                                        }
                                    });
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("add_new_benefit")) {
                                // For this type the data is JSON. Only a non-empty url field opens
                                // the web view; malformed JSON is caught and printed, and the tap
                                // then does nothing.
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    mUtility.errorDialogForNotification(getResources().getString(R.string.app_name), mStringNotificationBody, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            try {
                                                JSONObject mJsonObjectData = new JSONObject(mStringNotificationData);
                                                if (!mJsonObjectData.optString("url").equalsIgnoreCase("")) {
                                                    Intent mIntent = new Intent(BaseActivity.this, ActivityWebView.class);
                                                    mIntent.putExtra("redirect_url", mJsonObjectData.optString("url"));
                                                    mIntent.putExtra("ishtml", false);
                                                    mIntent.putExtra("title", getResources().getString(R.string.app_name));
                                                    startActivity(mIntent);
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    });
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("account_password_reset")) {
                                // This runs even without data: the dialog's button clears stored
                                // user data and returns to the login screen.
                                clearAllDataOnResetPassword(BaseActivity.this, mStringNotificationBody);
                            } else if (mStringNotificationType.equalsIgnoreCase("saving_on_hotel_booking")) {
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    mUtility.errorDialogForNotification(getResources().getString(R.string.app_name), mStringNotificationBody, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent mIntent = new Intent(BaseActivity.this, ActivityAccountBookingHotelDetails.class);
                                            mIntent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                            mIntent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                            startActivity(mIntent);
                                        }
                                    });
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("hotel_add_new_coin") || mStringNotificationType.equalsIgnoreCase("hotel_add_new_credit")) {
                                // The coin and credit types check the body rather than the data,
                                // then open the reward popup, which fetches the current totals
                                // itself.
                                if (mStringNotificationBody != null && !mStringNotificationBody.equalsIgnoreCase("")) {
                                    getCoins(0);
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("generic")) {
                                mUtility.errorDialogForNotification(mStringNotificationTitle, mStringNotificationBody, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        Intent mIntent = new Intent(BaseActivity.this, ActivityWebView.class);
                                        mIntent.putExtra("redirect_url", mStringNotificationData);
                                        mIntent.putExtra("title", getResources().getString(R.string.text_home_liv_deals));
                                        mIntent.putExtra("ishtml", false);
                                        mIntent.putExtra("isFromBase", true);
                                        mIntent.putExtra("isFromBaseShowBack", true);
                                        startActivity(mIntent);
                                    }
                                });
                            } else if (mStringNotificationType.equalsIgnoreCase("global")) {
                                mUtility.errorDialogForNotification(mStringNotificationTitle, mStringNotificationBody, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (mUtility.haveInternet()) {
                                            FetchLivAccessToken("1", true);
                                        } else {
                                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                                        }
                                    }
                                });
                            } else if (mStringNotificationType.equalsIgnoreCase("local")) {
                                // local notifications need no action while the app is open
                            }
                        }
                    }
                }
            }
        };
        // Launch-intent path, for a notification that started this screen. Unlike the receiver, it
        // opens generic pages and both list pages at once without a dialog, fetches the local list
        // for the local type, and runs getCoins for the coin types. Trip reminders still go
        // through a dialog.
        if (getIntent().getExtras() != null) {
            if (getIntent().getExtras().toString() != null && !getIntent().getExtras().toString().equalsIgnoreCase("")) {
                isFromNotification = getIntent().getBooleanExtra(Constant.CONST_IS_FROM_NOTIFICATION, false);
                if (isFromNotification) {
                    mStringNotificationTitle = getIntent().getStringExtra(Constant.CONST_NOTIFICATION_TITLE);
                    mStringNotificationType = getIntent().getStringExtra(Constant.CONST_NOTIFICATION_TYPE);
                    mStringNotificationData = getIntent().getStringExtra(Constant.CONST_NOTIFICATION_DATA);
                    mStringNotificationBody = getIntent().getStringExtra(Constant.CONST_NOTIFICATION_BODY);
                    isNotification = true;
                    if (isNotification) {
                        if (mStringNotificationType != null && !mStringNotificationType.equalsIgnoreCase("")) {
                            // Same reward popup as on the broadcast path, started with mode 1
                            // instead of 0.
                            if (mStringNotificationType.equalsIgnoreCase("hotel_add_new_coin") || mStringNotificationType.equalsIgnoreCase("hotel_add_new_credit")) {
                                if (mStringNotificationBody != null && !mStringNotificationBody.equalsIgnoreCase("")) {
                                    getCoins(1);
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("flight_one_day_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("flight_three_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("flight_seven_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("flight_fourteen_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("flight_thirty_days_remainig_for_trip")) {
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    mUtility.errorDialogForNotification(getResources().getString(R.string.app_name), mStringNotificationBody, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent mIntent = new Intent(BaseActivity.this, ActivityAccountFlightBookingDetails.class);
                                            mIntent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                            mIntent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                            startActivity(mIntent);
                                        }
                                    });
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("activity_one_day_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("activity_three_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("activity_seven_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("activity_fourteen_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("activity_thirty_days_remainig_for_trip")) {
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    mUtility.errorDialogForNotification(getResources().getString(R.string.app_name), mStringNotificationBody, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent mIntent = new Intent(BaseActivity.this, ActivityAccountActivityBookingDetails.class);
                                            mIntent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                            mIntent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                            startActivity(mIntent);
                                        }
                                    });
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("hotel_one_day_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("hotel_three_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("hotel_seven_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("hotel_fourteen_days_remainig_for_trip") || mStringNotificationType.equalsIgnoreCase("hotel_thirty_days_remainig_for_trip")) {
                                if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                                    mUtility.errorDialogForNotification(getResources().getString(R.string.app_name), mStringNotificationBody, new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent mIntent = new Intent(BaseActivity.this, ActivityAccountBookingHotelDetails.class);
                                            mIntent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, isFromNotification);
                                            mIntent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
                                            startActivity(mIntent);
                                        }
                                    });
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("generic")) {
                                Intent mIntent = new Intent(this, ActivityWebView.class);
                                mIntent.putExtra("redirect_url", mStringNotificationData);
                                mIntent.putExtra("title", getResources().getString(R.string.text_home_liv_deals));
                                mIntent.putExtra("ishtml", false);
                                mIntent.putExtra("isFromBase", true);
                                mIntent.putExtra("isFromBaseShowBack", true);
                                startActivity(mIntent);
                            } else if (mStringNotificationType.equalsIgnoreCase("global")) {
                                if (mUtility.haveInternet()) {
                                    FetchLivAccessToken("1", true);
                                } else {
                                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("local")) {
                                if (mUtility.haveInternet()) {
                                    FetchLivAccessToken("2", true);
                                } else {
                                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                                }
                            } else if (mStringNotificationType.equalsIgnoreCase("add_new_benefit") || mStringNotificationType.equalsIgnoreCase("account_password_reset") || mStringNotificationType.equalsIgnoreCase("saving_on_hotel_booking")) {
                                mBroadcastReceiverNotification.onReceive(this, getIntent());
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds the reward popup, starts the coin/credit request and shows the popup right away. The
     * amounts fill in when the response arrives, and the image, text block and close button appear
     * in staggered steps. Any exception while building the popup is caught and printed, so in that
     * case the popup may simply not appear.
     */
    public void getCoins(int mode) {
        try {
            if (mDialogCommon != null) {
                mDialogCommon.dismiss();
            }
            // Dismissing first keeps at most one popup in mDialogCommon. setCancelable(false)
            // blocks back presses and outside taps, so for the user the close button revealed at 3
            // seconds is the way out.
            mDialogCommon = new Dialog(this, android.R.style.Theme_Light);
            mDialogCommon.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDialogCommon.setContentView(R.layout.popup_dialog_coins);
            mDialogCommon.setCancelable(false);
            mDialogCommon.getWindow().setWindowAnimations(R.style.NotificationDialogAnimation);
            mDialogCommon.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            final RelativeLayout mNotificationCoinBase = mDialogCommon.findViewById(R.id.activity_home_linear_notification);
            final ImageView mNotificationCoinsImage = mDialogCommon.findViewById(R.id.popup_coins_image);
            mNotificationTextCoins = mDialogCommon.findViewById(R.id.popup_coins);
            mNotificationTextCredits = mDialogCommon.findViewById(R.id.popup_credits);
            final TextView mNotificationClose = mDialogCommon.findViewById(R.id.popup_coins_notification_button_close);
            final LinearLayout mNotificationContain = mDialogCommon.findViewById(R.id.popup_coin_relative_contain);

            // Reveal timeline: the image and the text block land at 1 second with a 700 ms
            // animation each, and the close button lands at 3 seconds together with the confetti.
            // Each new Handler binds to the calling thread's looper.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNotificationCoinsImage.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.Landing).duration(700).playOn(mNotificationCoinsImage);
                }
            }, 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNotificationContain.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.Landing).duration(700).playOn(mNotificationContain);
                }
            }, 1000);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mNotificationClose.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.Landing).duration(700).playOn(mNotificationClose);
                    // endless confetti over the popup
                    CommonConfetti.rainingConfetti(mNotificationCoinBase, new int[]{getResources().getColor(R.color.brick_red), getResources().getColor(R.color.bright_turquoise), getResources().getColor(R.color.gold), getResources().getColor(R.color.salem), getResources().getColor(R.color.studio)}).infinite();
                }
            }, 3000);

            // Binds the counter to the coin text view now; seAlltData later sets its range and
            // starts it once the amounts are known.
            mNotificationTextCoins.setVisibility(View.VISIBLE);
            builder.setType(4);
            type = 4;
            builder.setRound(2);
            builder.setFPS(50);
            builder.setDuration(1000);
            builder.setTextView(mNotificationTextCoins);

            // The token and email are sent both as separate arguments and inside the body map;
            // both copies come from the same stored preferences.
            String mStrAccessToken = mUtility.getAppPrefString("pref_user_access_token");
            String mStrEmail = mUtility.getAppPrefString("pref_user_email");
            Map<String, String> mMapCoinsCredit = new HashMap<>();
            mMapCoinsCredit.put("email", mUtility.getAppPrefString("pref_user_email"));
            mMapCoinsCredit.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
            Observable<VoCoinCreditData> mObservableCoinsCredit = mUtility.mApiServicemVvtHotel.getCoinsCreditValue(mStrAccessToken, mStrEmail, mMapCoinsCredit);
            // This pipeline shape is shared by every request in this class. takeUntil completes
            // the stream with no item after one minute, onErrorResumeNext turns a failed request
            // into a plain completion, the call runs on the IO scheduler, and results arrive on
            // the main thread. The flatMap re-emits each item unchanged.
            mObservableCoinsCredit
                    .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                    .onErrorResumeNext(Observable.<VoCoinCreditData>empty())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<VoCoinCreditData>() {
                        @Override
                        public boolean test(VoCoinCreditData VoCoinCreditData) throws Exception {
                            return VoCoinCreditData != null;
                        }
                    })
                    .flatMap(new Function<VoCoinCreditData, ObservableSource<VoCoinCreditData>>() {
                        @Override
                        public ObservableSource<VoCoinCreditData> apply(VoCoinCreditData VoCoinCreditData) throws Exception {
                            return Observable.just(VoCoinCreditData);
                        }
                    })
                    .subscribe(new Observer<VoCoinCreditData>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(VoCoinCreditData VoCoinCreditData) {
                            if (VoCoinCreditData != null) {
                                // Keeps the part before the first dot, so a coin value of 150.00
                                // becomes 150 and a value of 150 stays 150. The credit is kept
                                // exactly as sent.
                                String[] mStringCoins = VoCoinCreditData.getCoin().split("\\.");
                                mCoins = mStringCoins[0];
                                mCredit = VoCoinCreditData.getCredit();
                                seAlltData(mNotificationCoinsImage);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A 401 leads to the prompted logout in clearAllData. Other HTTP
                            // errors show the body's error field, or a generic message when it is
                            // empty; a body that cannot be read or parsed is only printed.
                            if (e instanceof HttpException) {
                                try {
                                    int errorCode = ((HttpException) e).code();
                                    if (errorCode == 401) {
                                        clearAllData(BaseActivity.this);
                                    } else {
                                        JSONObject jObjErrorJsonString = null;
                                        jObjErrorJsonString = new JSONObject(((HttpException) e).response().errorBody().string());
                                        String mStringMessage = jObjErrorJsonString.optString("error");
                                        if (mStringMessage == null || mStringMessage.equalsIgnoreCase("")) {
                                            mStringMessage = getResources().getString(R.string.something_went_wrong);
                                        }
                                        mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), mStringMessage, BaseActivity.this);
                                    }
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), BaseActivity.this);
                            } else {
                                mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), BaseActivity.this);
                            }
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            mNotificationClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialogCommon.dismiss();
                }
            });

            mDialogCommon.show();
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println("Jordan Exception...." + e.toString());
        }
    }

    /**
     * Chooses what the popup says from mCoins and mCredit, treating 0 as absent. If both are
     * non-zero it shows the coin count, names both amounts in the label and uses the combined
     * icon. Otherwise a non-zero credit takes precedence over non-zero coins. The chosen amount
     * becomes toI, and 1.5 s later the counter runs from fromI to toI. Example: coins 0 and credit
     * 25 give the text 25, the label " credits", the reward icon and a count up to 25.
     */
    public void seAlltData(final ImageView mNotificationCoinsImage) {
        if (mCredit != null && !mCredit.equalsIgnoreCase("") && mCoins != null && !mCoins.equalsIgnoreCase("")) {
            if (!mCredit.equalsIgnoreCase("0") && !mCoins.equalsIgnoreCase("0")) {
                try {
                    // When both are present, the counter counts up to the coins shown in this
                    // text; the credits are in the label beside it.
                    toI = Float.parseFloat(mCoins);
                } catch (Exception e) {
                }
                mNotificationTextCoins.setText("");
                mNotificationTextCoins.setText(mCoins);
                mNotificationTextCredits.setText(" coins and " + mCredit + " credits");
                mNotificationCoinsImage.setImageResource(R.drawable.ic_all_coins);
            } else if (mCredit != null && !mCredit.equalsIgnoreCase("") && !mCredit.equalsIgnoreCase("0")) {
                try {
                    toI = Float.parseFloat(mCredit);
                } catch (Exception e) {
                }

                mNotificationTextCoins.setText(mCredit);
                mNotificationTextCredits.setText(" credits");
                mNotificationCoinsImage.setImageResource(R.drawable.ic_coin_reward);
            } else if (mCoins != null && !mCoins.equalsIgnoreCase("") && !mCoins.equalsIgnoreCase("0")) {
                try {
                    toI = Float.parseFloat(mCoins);
                } catch (Exception e) {
                }

                mNotificationTextCoins.setText(mCoins);
                mNotificationTextCredits.setText(" coins");
                mNotificationCoinsImage.setImageResource(R.drawable.ic_hotel_credits);
            } else {
                mNotificationTextCredits.setText(" credits");
            }
        } else if (mCredit != null && !mCredit.equalsIgnoreCase("") && !mCredit.equalsIgnoreCase("0")) {
            try {
                toI = Float.parseFloat(mCredit);
            } catch (Exception e) {
            }
            mNotificationTextCoins.setText(mCredit);
            mNotificationTextCredits.setText(" credits");
            mNotificationCoinsImage.setImageResource(R.drawable.ic_coin_reward);
        } else if (mCoins != null && !mCoins.equalsIgnoreCase("") && !mCoins.equalsIgnoreCase("0")) {
            try {
                toI = Float.parseFloat(mCoins);
            } catch (Exception e) {
            }
            mNotificationTextCoins.setText(mCoins);
            mNotificationTextCredits.setText(" coins");
            mNotificationCoinsImage.setImageResource(R.drawable.ic_hotel_credits);
        } else {
            mNotificationTextCredits.setText(" credits");
        }
        // Starts the count 1.5 s after the response, posted on the coin view, using the range
        // chosen above and the builder settings from getCoins. The text set above is cleared right
        // after the start.
        mNotificationTextCoins.postDelayed(new Runnable() {
            @Override
            public void run() {
                builder.from(fromI).to(toI);
                builder.setMode(1);
                builder.build().start();
                mNotificationTextCoins.setText("");
            }
        }, 1500);
    }

    /**
     * Keeps mActivity pointing at the resumed instance and registers the notification receiver. On
     * ActivityHome or ActivityLogin it then checks for a required update, unless a check is
     * already running (CtsApplication.isIsCalling).
     */
    @Override
    protected void onResume() {
        super.onResume();
        mActivity = this;
        try {
            // Registered as not exported (below API 33 through a signature permission), so only
            // this app's broadcasts are received. A re-registration error on resume is swallowed.
            if (Build.VERSION.SDK_INT >= 33) registerReceiver(mBroadcastReceiverNotification, mIntentFilterNotification, Context.RECEIVER_NOT_EXPORTED);
            else registerReceiver(mBroadcastReceiverNotification, mIntentFilterNotification, getPackageName() + ".permission.NOTIFICATION_CONNECTION", null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!CtsApplication.isIsCalling()) {
            if (this instanceof ActivityHome || this instanceof ActivityLogin) {
                if (mUtility.haveInternet()) {
                    CallForceUpdateAPI();
                } else {
                    // When offline, the last stored answer decides: only the value true re-shows
                    // the update dialog, in its forced form without a cancel button. The stored
                    // values notforce and false show nothing.
                    if (mUtility.getAppPrefStringInfo("is_force_update") != null && !mUtility.getAppPrefStringInfo("is_force_update").equalsIgnoreCase("")) {
                        if (mUtility.getAppPrefStringInfo("is_force_update").equalsIgnoreCase("true")) {
                            ForceUpdateDialogWithClick(getResources().getString(R.string.app_name), "", null, true);
                        }
                    }
                }
            }
        }
    }

    /**
     * Pairs with the registration in onResume. Unregistering a receiver that is not registered
     * throws IllegalArgumentException, which is swallowed here.
     */
    @Override
    protected void onStop() {
        try {
            if (mBroadcastReceiverNotification != null)
                unregisterReceiver(mBroadcastReceiverNotification);
        } catch (Exception e) {
        }
        super.onStop();
    }

    /**
     * Hides any progress indicator started by this screen's requests before teardown, then asks
     * the runtime to collect garbage.
     */
    @Override
    protected void onDestroy() {
        mUtility.HideProgress();
        freeMemory();
        super.onDestroy();
    }

    /**
     * Each call nests the given layout inside a fresh copy of activity_base. The layout is
     * inflated into its activity_base_relative_container, the whole frame becomes the content
     * view, and initNavigationViews rebinds the bottom bar of that new frame. mLayoutResID records
     * the last layout passed, and fragments swapped in later replace the contents of the same
     * container id.
     */
    @Override
    public void setContentView(int layoutResID) {
        DrawerLayout mDrawerLayout = (DrawerLayout) getLayoutInflater().inflate(R.layout.activity_base, null);
        RelativeLayout mRelativeLayoutContainer = mDrawerLayout.findViewById(R.id.activity_base_relative_container);
        getLayoutInflater().inflate(layoutResID, mRelativeLayoutContainer, true);
        mLayoutResID = layoutResID;
        super.setContentView(mDrawerLayout);
        initNavigationViews();
    }

    /**
     * Back handling works in this order: the web view's history first, then an open drawer. After
     * that, ActivityHome asks before finishing the whole task, and other screens go back normally.
     * The exit transition is applied in both of those cases.
     */
    @Override
    @SuppressLint("WrongConstant")
    public void onBackPressed() {
        if (mWebView != null && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if (mDrawerLayout != null) {
                if (mDrawerLayout.isDrawerOpen(Gravity.START)) {
                    mDrawerLayout.closeDrawers();
                } else {
                    // Clearing intTag lets the drawer item that opened a page be used again after
                    // returning.
                    intTag = 0;
                    if (this instanceof ActivityHome) {
                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.text_exit), getResources().getString(R.string.text_exit_msg),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        finishAffinity();
                                    }
                                }, false);
                    } else {
                        super.onBackPressed();
                    }
                    overrideAnimationEnd();
                }
            } else {
                if (this instanceof ActivityHome) {
                    mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.text_exit), getResources().getString(R.string.text_exit_msg),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finishAffinity();
                                }
                            }, false);
                } else {
                    super.onBackPressed();
                }
                overrideAnimationEnd();
            }
        }
    }

    /**
     * Request code 9999 with RESULT_OK is handled as a speech-recognition result: the first match
     * is put into the search view without submitting it, and the result is not passed on to super.
     * Any other result, including a cancelled 9999, goes to super.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 9999 && resultCode == RESULT_OK) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            if (matches != null && matches.size() > 0) {
                String searchWrd = matches.get(0);
                if (!TextUtils.isEmpty(searchWrd)) {
                    mMaterialSearchView.setQuery(searchWrd, false);
                }
            }

            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the three bottom tabs in fixed order: home, benefits, account. The tab listener below
     * relies on positions 0, 1 and 2 matching that order. Each call starts a fresh item list, and
     * setContentView triggers this on every call.
     */
    private void initNavigationViews() {
        mNavigationMenu = findViewById(R.id.activity_base_bottom_navigation);
        final AHBottomNavigationItem mBottomNavigationHome = new AHBottomNavigationItem(R.string.title_home, R.drawable.home, R.color.colorBlack);
        final AHBottomNavigationItem mBottomNavigationBenefits = new AHBottomNavigationItem(R.string.title_benefits, R.drawable.benefits, R.color.colorBlack);
        final AHBottomNavigationItem mBottomNavigationMyAccount = new AHBottomNavigationItem(R.string.title_account, R.drawable.accounts, R.color.colorBlack);

        bottomNavigationItems = new ArrayList<>();
        bottomNavigationItems.add(mBottomNavigationHome);
        bottomNavigationItems.add(mBottomNavigationBenefits);
        bottomNavigationItems.add(mBottomNavigationMyAccount);
        mNavigationMenu.addItems(bottomNavigationItems);
        mNavigationMenu.setColored(false);
        mNavigationMenu.setDefaultBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));
        mNavigationMenu.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);
        mNavigationMenu.setSelectedBackgroundVisible(true);
        mNavigationMenu.setBehaviorTranslationEnabled(false);
        mNavigationMenu.setAccentColor(getAttributeColor(this, android.R.attr.colorAccent));
        mNavigationMenu.setForceTint(true);
        mNavigationMenu.setTranslucentNavigationEnabled(true);

        // Reselecting a tab whose fragment is already showing does nothing. Otherwise the back
        // stack is cleared and the tab's fragment replaces the container without being added to
        // the back stack. Returning true accepts the selection.
        mNavigationMenu.setOnTabSelectedListener(new AHBottomNavigation.OnTabSelectedListener() {
            @Override
            public boolean onTabSelected(final int position, boolean wasSelected) {
                Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.activity_base_relative_container);
                switch (position) {
                    case 0:
                        if (!(mFragment instanceof FragmentDashBoard)) {
                            removeAllFragmentFromBack();
                            FragmentDashBoard mFragmentDashBoard = new FragmentDashBoard();
                            replacesFragmentOnBack(mFragmentDashBoard, false, null, 0);
                        }
                        break;
                    case 1:
                        if (!(mFragment instanceof FragmentBenefits)) {
                            removeAllFragmentFromBack();
                            FragmentBenefits mFragmentBenefits = new FragmentBenefits();
                            // Picks the slide direction: when getCurrentItem reports the account
                            // tab, benefits enters with the backward animation; otherwise it uses
                            // the forward one.
                            if (mNavigationMenu.getCurrentItem() == 2) {
                                replacesFragmentOnBack(mFragmentBenefits, false, null, 0);
                            } else {
                                replacesFragment(mFragmentBenefits, false, null, 0, null);
                            }

                        }
                        break;
                    case 2:
                        if (!(mFragment instanceof FragmentAccount)) {
                            removeAllFragmentFromBack();
                            FragmentAccount mFragmentMyAccount = new FragmentAccount();
                            replacesFragment(mFragmentMyAccount, false, null, 0, null);
                        }
                        break;
                }
                return true;
            }
        });
        mNavigationMenu.setOnNavigationPositionListener(new AHBottomNavigation.OnNavigationPositionListener() {
            @Override
            public void onPositionChange(int y) {
            }
        });
    }

    /**
     * Method contains implementation of navigation drawer
     */
    public void initNavigationDrawer() {
        // Makes the side menu visible, builds its rows and adapter, and stores mDrawerLayout.
        // onBackPressed, the drawer click handlers and the menu icon wired in initToolbarForLiv
        // all use that field.
        mNavigationView = findViewById(R.id.activity_base_navigation_view);
        mNavigationView.setVisibility(View.VISIBLE);
        mExpandableListView = findViewById(R.id.activity_base_expandable_listview);
        prepareMenuData();
        populateExpandableList();
        mDrawerLayout = findViewById(R.id.activity_base_drawer_layout);
        // LOCKED_CLOSED stops swipe gestures from opening the drawer, but openDrawer calls from
        // code still open it.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);
    }

    /**
     * Rebuilds the drawer rows from scratch, each time with new list and map objects. The trailing
     * numbers on the group rows match the cases in the group click handler, for example 8 for
     * feedback and 10 for logout. Leaf rows map to null so the adapter reports no children for
     * them.
     */
    private void prepareMenuData() {
        mHeaderList = new ArrayList<>();
        mChildList = new HashMap<>();

        final MenuModel mMenuModelHome = new MenuModel(getResources().getString(R.string.text_home), R.drawable.ic_nav_home, true, false, "", 0);
        mHeaderList.add(mMenuModelHome);
        if (!mMenuModelHome.hasChildren) {
            mChildList.put(mMenuModelHome, null);
        }

        final MenuModel mMenuModelLivlistGlobal = new MenuModel(getResources().getString(R.string.text_home_liv_list_global), R.drawable.ic_nav_list_global, true, false, "", 1);
        mHeaderList.add(mMenuModelLivlistGlobal);
        if (!mMenuModelLivlistGlobal.hasChildren) {
            mChildList.put(mMenuModelLivlistGlobal, null);
        }

        final MenuModel mMenuModelLivTravel = new MenuModel(getResources().getString(R.string.text_home_liv_travel), R.drawable.ic_nav_liv_travel, true, true, "", 3);
        mHeaderList.add(mMenuModelLivTravel);
        List<MenuModel> childList = new ArrayList<MenuModel>();
        childList.add(new MenuModel(getResources().getString(R.string.title_hotel), R.drawable.hotels_nav, true, false, "", 30));
        // Members whose stored type is 17 see only the hotel entry under travel. Everyone else
        // gets five children in the order the child click handler expects: hotel, vacation rental,
        // flight, cruise, car.
        if (!mStrMemberType.equalsIgnoreCase("17")) {
            childList.add(new MenuModel(getResources().getString(R.string.title_vacation_rental), R.drawable.ic_vacation_rental, true, false, "", 31));
            childList.add(new MenuModel(getResources().getString(R.string.title_flight), R.drawable.flights_nav, true, false, "", 32));
            childList.add(new MenuModel(getResources().getString(R.string.title_cruise), R.drawable.ic_cruise_icon, true, false, "", 33));
            childList.add(new MenuModel(getResources().getString(R.string.title_car), R.drawable.car_rentals_nav, true, false, "", 35));
        }

        // Travel maps to its child list because its hasChildren flag is set; that list holds
        // either one entry or five.
        if (mMenuModelLivTravel.hasChildren) {
            mChildList.put(mMenuModelLivTravel, childList);
        }

        final MenuModel mMenuModelLivDeals = new MenuModel(getResources().getString(R.string.text_home_liv_deals), R.drawable.ic_nav_deals, true, false, "", 4);
        mHeaderList.add(mMenuModelLivDeals);
        if (!mMenuModelLivDeals.hasChildren) {
            mChildList.put(mMenuModelLivDeals, null);
        }

        final MenuModel mMenuModelLivFree = new MenuModel(getResources().getString(R.string.text_home_liv_free), R.drawable.ic_nav_liv_free, true, false, "", 6);
        mHeaderList.add(mMenuModelLivFree);
        if (!mMenuModelLivFree.hasChildren) {
            mChildList.put(mMenuModelLivFree, null);
        }

        final MenuModel mMenuModelMyprofile = new MenuModel(getResources().getString(R.string.text_home_my_profile), R.drawable.ic_nav_profile, true, false, "", 7);
        mHeaderList.add(mMenuModelMyprofile);
        if (!mMenuModelMyprofile.hasChildren) {
            mChildList.put(mMenuModelMyprofile, null);
        }

        final MenuModel mMenuModelFeedback = new MenuModel(getResources().getString(R.string.text_home_feedback), R.drawable.ic_nav_feedback, true, false, "", 8);
        mHeaderList.add(mMenuModelFeedback);
        if (!mMenuModelFeedback.hasChildren) {
            mChildList.put(mMenuModelFeedback, null);
        }

        final MenuModel mMenuModelContactUs = new MenuModel(getResources().getString(R.string.title_contactus), R.drawable.ic_nav_contact_us, true, false, "", 9);
        mHeaderList.add(mMenuModelContactUs);
        if (!mMenuModelContactUs.hasChildren) {
            mChildList.put(mMenuModelContactUs, null);
        }

        final MenuModel mMenuModelLogOUt = new MenuModel(getResources().getString(R.string.text_logout), R.drawable.ic_nav_logout, true, false, "", 10);
        mHeaderList.add(mMenuModelLogOUt);
        if (!mMenuModelLogOUt.hasChildren) {
            mChildList.put(mMenuModelLogOUt, null);
        }
    }

    /**
     * Attaches a new adapter over the current lists and installs the click handlers. It must run
     * after prepareMenuData, because that method swaps the list objects an older adapter would
     * still be referencing.
     */
    private void populateExpandableList() {
        mExpandableListAdapter = new ExpandableListAdapter(this, mHeaderList, mChildList);
        mExpandableListView.setChildDivider(null);
        mExpandableListView.setDivider(null);
        mExpandableListView.setAdapter(mExpandableListAdapter);
        mExpandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            @SuppressLint("WrongConstant")
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Only leaf rows act here. A click on the travel row falls through and returns
                // false, which lets the list do its default expand or collapse.
                if (mHeaderList.get(groupPosition).isGroup && !mHeaderList.get(groupPosition).hasChildren) {
                    mDrawerLayout.closeDrawer(Gravity.START);
                    // The switch uses each row's mIntItemPosition, not its index. Cases 1, 2, 4
                    // and 9 open network-backed pages and are guarded by intTag: tapping the same
                    // item again before a back press returns without a request. Case 4 stores
                    // intTag 3 and fetches the deals page.
                    switch (mHeaderList.get(groupPosition).mIntItemPosition) {
                        case 0:
                            // Home clears the back stack with finishAffinity and then starts
                            // ActivityHome. If the current screen is already ActivityHome, nothing
                            // happens.
                            if ((mActivity instanceof ActivityHome)) {
                                break;
                            } else {
                                Intent mIntent = new Intent(BaseActivity.this, ActivityHome.class);
                                finishAffinity();
                                startActivity(mIntent);
                            }
                            break;
                        case 1:
                            if (intTag == 1) {
                                return false;
                            }
                            if (mUtility.haveInternet()) {
                                intTag = 1;
                                FetchLivAccessToken("1", false);
                            } else {
                                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                            }
                            break;
                        case 2:
                            if (intTag == 2) {
                                return false;
                            }
                            if (mUtility.haveInternet()) {
                                intTag = 2;
                                FetchLivAccessToken("2", false);
                            } else {
                                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                            }
                            break;
                        case 4:
                            if (intTag == 3) {
                                return false;
                            }
                            if (mUtility.haveInternet()) {
                                intTag = 3;
                                FetchLivAccessToken("3", false);
                            } else {
                                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                            }
                            break;
                        case 5:
                            if (mActivity instanceof ActivityLivPhotobook) {
                                break;
                            } else {
                                Intent mIntent = new Intent(BaseActivity.this, ActivityLivPhotobook.class);
                                startActivity(mIntent);
                            }
                            break;
                        case 6:
                            if (mActivity instanceof ActivityLivFree) {
                                break;
                            } else {
                                Intent mIntent = new Intent(BaseActivity.this, ActivityLivFree.class);
                                startActivity(mIntent);
                            }
                            break;
                        case 7:
                            if (mActivity instanceof ActivityUserAccount) {
                                break;
                            } else {
                                Intent mIntent = new Intent(BaseActivity.this, ActivityUserAccount.class);
                                startActivity(mIntent);
                            }
                            break;
                        case 8:
                            // Fills the feedback body template with the app version, device maker,
                            // model and OS release, then lets the user pick a mail app for a
                            // mailto intent.
                            String mStringFeedbackBody = getResources().getString(R.string.text_email_feedback_body, CtsApplication.getVersionNumber(), Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE);
                            Uri mUri = Uri.fromParts("mailto", getResources().getString(R.string.text_email_feedback_email), null);
                            Intent mEmailIntent = new Intent(Intent.ACTION_SENDTO, mUri);
                            mEmailIntent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.text_email_feedback_subject));
                            mEmailIntent.putExtra(Intent.EXTRA_TEXT, mStringFeedbackBody);
                            startActivity(Intent.createChooser(mEmailIntent, "Send email..."));
                            break;
                        case 9:
                            if (intTag == 9) {
                                return false;
                            }
                            if (mUtility.haveInternet()) {
                                intTag = 9;
                                getContactUsCMSPageApi("callus", getResources().getString(R.string.text_contact_us_call_us));
                            } else {
                                mUtility.errorDialogWithTitle(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet));
                            }
                            break;
                        case 10:
                            // Logout first asks for confirmation; see doLogout.
                            doLogout();
                            break;
                    }
                }
                return false;
            }
        });

        // Child clicks switch on the child index alone. That works because travel is the only row
        // with children, so the index order must match the child list built in prepareMenuData.
        mExpandableListView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            @SuppressLint("WrongConstant")
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                mDrawerLayout.closeDrawer(Gravity.START);
                if (mChildList.get(mHeaderList.get(groupPosition)) != null) {
                    // For a member of type 17, travel has only the hotel child, so only case 0 is
                    // reachable then.
                    switch (childPosition) {
                        case 0: {
                            final Intent hotelSearchIntent = new Intent(BaseActivity.this, ActivityHotelSearch.class);
                            startActivity(hotelSearchIntent);
                            break;
                        }
                        case 1: {
                            final Intent intent = new Intent(BaseActivity.this, ActivityVacationRentalSearch.class);
                            startActivity(intent);
                            break;
                        }
                        case 2: {
                            final Intent flightSearchIntent = new Intent(BaseActivity.this, ActivityFlightSearch.class);
                            startActivity(flightSearchIntent);
                            break;
                        }
                        case 3: {
                            // Cruise has no local screen: its page address is fetched from the
                            // server and opened in the web view.
                            getCruisesURL();
                            break;
                        }
                        case 4: {
                            final Intent mIntent = new Intent(BaseActivity.this, ActivityCarSearch.class);
                            startActivity(mIntent);
                            break;
                        }
                    }
                }
                return false;
            }
        });
    }

    /**
     * Requests the cruise page address with the stored email and token, and opens it in the web
     * view on success. Status E003 leads to the prompted logout, and other failures show the
     * server message as a toast when one is given.
     */
    public void getCruisesURL() {
        mUtility.ShowProgress(true);
        Map<String, String> mMapCruise = new HashMap<>();
        mMapCruise.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapCruise.put("club_id", "51");
        mMapCruise.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapCruise.put("mode", "1");
        Observable<VoResponceCruisesURL> vvtHotelLogin = mUtility.mApiService.fetchCruisesURL(mMapCruise);
        vvtHotelLogin
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponceCruisesURL>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoResponceCruisesURL, ObservableSource<VoResponceCruisesURL>>() {
                    @Override
                    public ObservableSource<VoResponceCruisesURL> apply(VoResponceCruisesURL VoResponceCruisesURL) throws Exception {
                        return Observable.just(VoResponceCruisesURL);
                    }
                })
                .subscribe(new Observer<VoResponceCruisesURL>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponceCruisesURL VoResponceCruisesURL) {
                        // The response can arrive after the screen has gone, so nothing is started
                        // once the activity is destroyed.
                        if (!isDestroyed() && VoResponceCruisesURL != null) {
                            if (VoResponceCruisesURL.getSuccess().equalsIgnoreCase("1")) {
                                final Intent mIntent = new Intent(BaseActivity.this, ActivityWebView.class);
                                mIntent.putExtra("redirect_url", VoResponceCruisesURL.getData());
                                mIntent.putExtra("ishtml", false);
                                mIntent.putExtra("title", getResources().getString(R.string.title_cruise));
                                mIntent.putExtra("isFromBase", true);
                                startActivity(mIntent);
                            } else if (VoResponceCruisesURL.getStatus_code().equalsIgnoreCase("E003")) {
                                clearAllData(BaseActivity.this);
                            } else {
                                if (VoResponceCruisesURL.getMessage() != null && !VoResponceCruisesURL.getMessage().equalsIgnoreCase(""))
                                    Toast.makeText(BaseActivity.this, VoResponceCruisesURL.getMessage(), Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                    @Override
                    public void onError(final Throwable e) {
                        e.printStackTrace();
                        Log.d("error", e.toString());
                        HttpException httpException = (HttpException) e;
                        int resCode = httpException.code();
                        Log.d("code", String.valueOf(resCode));
                        Toast.makeText(BaseActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                    // Hides the progress shown at the start. A failed request or the one-minute
                    // timeout also ends in completion, so this covers those cases too.
                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Only requests a collection; the runtime is free to ignore the hint.
     */
    public void freeMemory() {
        try {
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Swaps the fragment in the base container. animFlag 1 uses a shared-element transition named
     * start on the given view, which must then be non-null; any other value uses the forward slide
     * animations. The bundle, when given, becomes the fragment's arguments.
     */
    public void replacesFragment(Fragment mFragment, boolean addToBackStack, Bundle mBundle, int animFlag, View mSharedImageView) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();

        if (animFlag == 1) {
            fragmentTransaction.addSharedElement(mSharedImageView, "start");
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_out_right, R.anim.slide_in_right);
        }
        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        if (mBundle != null) {
            mFragment.setArguments(mBundle);
        }
        fragmentTransaction.replace(R.id.activity_base_relative_container, mFragment);
        // commitAllowingStateLoss avoids the IllegalStateException that a commit after
        // onSaveInstanceState would throw. The cost is that such a change is not kept if the
        // activity state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Same swap as replacesFragment, but with the slide animations in the reverse direction and no
     * shared-element option; the tab listener uses it when moving back toward an earlier tab.
     */
    public void replacesFragmentOnBack(Fragment mFragment, boolean addToBackStack, Bundle mBundle, int animFlag) {
        fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.setCustomAnimations(R.anim.slide_out_right, R.anim.slide_in_right, R.anim.slide_in_left, R.anim.slide_out_left);

        if (addToBackStack) {
            fragmentTransaction.addToBackStack(null);
        }
        if (mBundle != null) {
            mFragment.setArguments(mBundle);
        }
        fragmentTransaction.replace(R.id.activity_base_relative_container, mFragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Pops every back-stack entry, including the first. The pop is queued rather than run at once,
     * and it executes ahead of any transaction committed right after it.
     */
    public void removeAllFragmentFromBack() {
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Exit transition for leaving a screen. Like the two start variants, it does nothing while
     * another transition from this class is inside its debounce window.
     */
    public void overrideAnimationEnd() {
        if (isActivityAnimationDone) {
            isActivityAnimationDone = false;
            checkIsAnimationDone();
            overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    public void overrideAnimationStart() {
        if (isActivityAnimationDone) {
            isActivityAnimationDone = false;
            checkIsAnimationDone();
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
        }
    }

    /**
     * Zero-duration transition used for screens opened from the splash; it still uses up the
     * debounce window.
     */
    public void overrideAnimationNewStart() {
        if (isActivityAnimationDone) {
            isActivityAnimationDone = false;
            checkIsAnimationDone();
            overridePendingTransition(0, 0);
        }
    }

    /**
     * Frees the debounce after the platform's long animation duration, sleeping on a separate
     * thread so the UI thread is not blocked. The finally block resets the flag even if the sleep
     * is interrupted.
     */
    public void checkIsAnimationDone() {
        new Thread() {
            @Override
            public void run() {
                try {
                    sleep(getResources().getInteger(android.R.integer.config_longAnimTime));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                } finally {
                    isActivityAnimationDone = true;
                }
            }
        }.start();
    }

    /**
     * Installs the toolbar as the action bar, inflates the custom action-bar layout into it and
     * keeps references to its views. It then sets bar visibility by screen type and finally builds
     * the drawer. The visibility calls below use mToolbar and mNavigationMenu directly, so the
     * current layout must contain both.
     */
    public void initToolbar() {
        mToolbar = findViewById(R.id.activity_base_toolbar);
        mAppBarLayout = findViewById(R.id.activity_base_appBarLayout);
        mFrameLayouToolBarContainer = findViewById(R.id.activity_base_toolbar_container);
        mMaterialSearchView = findViewById(R.id.activity_base_search_view);
        setSupportActionBar(mToolbar);
        View mViewActionBar = getLayoutInflater().inflate(R.layout.custom_action_bar, null);
        mRelativeLayoutCustombar = mViewActionBar.findViewById(R.id.custom_action_bar_main);
        mImageViewLeft = mViewActionBar.findViewById(R.id.custom_action_bar_image_view_left);
        mImageViewRight = mViewActionBar.findViewById(R.id.custom_action_bar_image_view_right_action_image);
        mImageViewRightSearching = mViewActionBar.findViewById(R.id.custom_action_bar_image_view_right_searching);
        mTextViewTitle = mViewActionBar.findViewById(R.id.custom_action_bar_text_view_title);
        mTextViewTitleMini = mViewActionBar.findViewById(R.id.custom_action_bar_text_view_title_mini);
        mEditTextFilterCity = mViewActionBar.findViewById(R.id.custom_action_bar_edittext_filter);
        mTextViewRight = mViewActionBar.findViewById(R.id.custom_action_bar_text_view_right_action_text);

        if (mToolbar != null) {
            mToolbar.addView(mViewActionBar);
        }

        // Only ActivityDashBoard shows the bottom tabs. ActivityLogin hides both the tabs and the
        // toolbar, and every other screen shows the toolbar without tabs.
        if (this instanceof ActivityDashBoard) {
            mNavigationMenu.setVisibility(View.VISIBLE);
        } else if (this instanceof ActivityLogin) {
            mNavigationMenu.setVisibility(View.GONE);
            mToolbar.setVisibility(View.GONE);
        } else {
            mNavigationMenu.setVisibility(View.GONE);
            mToolbar.setVisibility(View.VISIBLE);
        }

        if (this instanceof ActivityAccountEditProfile) {
            ViewCompat.setElevation(mAppBarLayout, getResources().getDimensionPixelSize(R.dimen._10sdp));
        }
        // Called last, so any screen set up through this method has its drawer ready for
        // onBackPressed and the drawer clicks.
        initNavigationDrawer();
    }

    /**
     * Variant using the alternative action-bar layout: it hides the bottom tabs, keeps references
     * to that layout's views, and wires the menu and back icons. It does not build the drawer.
     */
    public void initToolbarForLiv() {
        mToolbar = findViewById(R.id.activity_base_toolbar);
        mAppBarLayout = findViewById(R.id.activity_base_appBarLayout);
        mNavigationMenu.setVisibility(View.GONE);
        setSupportActionBar(mToolbar);
        View mViewActionBar = getLayoutInflater().inflate(R.layout.custom_action_bar_for_liv, null);
        mImageViewLeft = mViewActionBar.findViewById(R.id.custom_action_bar_for_liv_image_view_left);
        mImageViewLeftBack = mViewActionBar.findViewById(R.id.custom_action_bar_for_liv_image_view_back);
        mTextViewText = mViewActionBar.findViewById(R.id.custom_action_bar_for_liv_text_view_text);
        mImageViewLogo = mViewActionBar.findViewById(R.id.custom_action_bar_for_liv_image_view_logo);
        mLinearLayoutRight = mViewActionBar.findViewById(R.id.custom_action_bar_for_liv_linear_layout_right);
        mTextViewSavingAmount = mViewActionBar.findViewById(R.id.activity_hotle_saving_textview_saving_amount);

        if (mToolbar != null) {
            mToolbar.addView(mViewActionBar);
        }

        // The menu icon hides the keyboard and opens the locked drawer from code. mDrawerLayout is
        // assigned only in initNavigationDrawer, so that must have run before this icon is tapped.
        mImageViewLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mUtility.hideKeyboard();
                mDrawerLayout.openDrawer(Gravity.START);
            }
        });

        mImageViewLeftBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back icon follows the same path as the system back button, including web
                // history and the drawer.
                onBackPressed();
            }
        });
    }

    /**
     * Returns the theme colour stored in onCreate, taken from app_theme_color or the default_color
     * resource.
     */
    public int getAppColor() {
        return intMainColor;
    }

    public void setAppColor(int mIntMainColor) {
        intMainColor = mIntMainColor;
    }

    /**
     * Asks the server whether this app version needs an update, sending the version name and code,
     * device type and package name. The shared isCalling flag is raised first so another onResume
     * does not start a second check, and onComplete lowers it again. Failures and the one-minute
     * timeout also end in completion, so the flag is cleared in those cases too.
     */
    public void CallForceUpdateAPI() {
        CtsApplication.setIsCalling(true);

        CtsApplication application = (CtsApplication) getApplication();
        Map<String, String> mMapForceUpdate = new HashMap<>();
        mMapForceUpdate.put("app_version", application.getVersionName());
        mMapForceUpdate.put("app_version_code", String.valueOf(application.getVersionCode()));
        mMapForceUpdate.put("device_type", Constant.CONST_DEVICE_TYPE);
        mMapForceUpdate.put("club_id", "51");
        mMapForceUpdate.put("app_name", "com.pelvovel.livapp");

        Observable<VoResponseForceUpdate> ObservableForceUpdate = mUtility.mApiService.froceToUpdate(mMapForceUpdate);
        ObservableForceUpdate
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseForceUpdate>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoResponseForceUpdate, ObservableSource<VoResponseForceUpdate>>() {
                    @Override
                    public ObservableSource<VoResponseForceUpdate> apply(VoResponseForceUpdate VoForceUpdate) throws Exception {
                        return Observable.just(VoForceUpdate);
                    }
                })
                .subscribe(new Observer<VoResponseForceUpdate>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseForceUpdate VoForceUpdate) {
                        // Example: success 1, update 1 and flag 1 show the forced dialog and store
                        // is_force_update=true, which the offline branch of onResume re-shows. Any
                        // other non-empty flag stores notforce and shows the dialog with a cancel
                        // button. An update other than 1 shows the server message for 3 seconds,
                        // success other than 1 stores false, and an empty flag or update does
                        // nothing.
                        if (VoForceUpdate != null) {
                            if (VoForceUpdate.getSuccess().equalsIgnoreCase("1")) {
                                if (VoForceUpdate.getUpdate() != null && !VoForceUpdate.getUpdate().equalsIgnoreCase("")) {
                                    if (VoForceUpdate.getUpdate().equalsIgnoreCase("1")) {
                                        if (VoForceUpdate.getFlag() != null && !VoForceUpdate.getFlag().equalsIgnoreCase("")) {
                                            if (VoForceUpdate.getFlag().equalsIgnoreCase("1")) {
                                                ForceUpdateDialogWithClick(getResources().getString(R.string.app_name), "",
                                                        null, true);
                                                mUtility.writeInfoSharedPreferencesString("is_force_update", "true");
                                            } else {
                                                mUtility.writeInfoSharedPreferencesString("is_force_update", "notforce");
                                                ForceUpdateDialogWithClick(getResources().getString(R.string.app_name), "",
                                                        null, false);
                                            }
                                        }
                                    } else {
                                        mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.app_name), VoForceUpdate.getMessage(), 3000);
                                    }
                                }
                            } else {
                                mUtility.writeInfoSharedPreferencesString("is_force_update", "false");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        CtsApplication.setIsCalling(false);
                    }
                });
    }

    /**
     * Logs out without a prompt: it unregisters the SalesIQ visitor, wipes stored preferences,
     * clears the task with finishAffinity and starts the login screen with the slide-in
     * transition. The mActivity argument only serves as the intent's context.
     */
    public void clearAllLogOutData(Activity mActivity) {
        ZohoSalesIQ.unregisterVisitor();
        mUtility.clearAllPrefData();
        Intent mIntent = new Intent(mActivity, ActivityLogin.class);
        finishAffinity();
        startActivity(mIntent);
        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
    }

    /**
     * Prompted logout, used in this class for HTTP 401 and status E003 responses. It does nothing
     * when the activity is null, finishing or destroyed; otherwise the dialog's button runs the
     * same steps as clearAllLogOutData.
     */
    public void clearAllData(final Activity mActivity) {
        if (mActivity != null) {
            if (!mActivity.isFinishing() && !mActivity.isDestroyed()) {
                mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.app_name), getResources().getString(R.string.crash_logout_msg), new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ZohoSalesIQ.unregisterVisitor();
                        mUtility.clearAllPrefData();
                        Intent mIntent = new Intent(mActivity, ActivityLogin.class);
                        finishAffinity();
                        startActivity(mIntent);
                        overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                    }
                }, true);
            }
        }
    }

    /**
     * Same logout steps behind a dialog that shows the notification's own message. It has no check
     * on whether the activity is finishing.
     */
    public void clearAllDataOnResetPassword(final Activity mActivity, String mStringMsg) {
        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.app_name), mStringMsg, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ZohoSalesIQ.unregisterVisitor();
                mUtility.clearAllPrefData();
                Intent mIntent = new Intent(mActivity, ActivityLogin.class);
                finishAffinity();
                startActivity(mIntent);
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            }
        }, true);
    }

    /**
     * Shows the update prompt in the shared popup slot, replacing any reward popup that is open.
     * The title comes from the caller, but the body is always force_update_msg and OK always runs
     * doUpdate. With isFroceUpdate true the cancel button is hidden, and since the dialog is not
     * cancelable, the user is left with only the update button.
     */
    public void ForceUpdateDialogWithClick(String mStringTitle, String mStringMessage, final View.OnClickListener mListenerTemp, boolean isFroceUpdate) {
        try {
            if (mDialogCommon != null) {
                mDialogCommon.dismiss();
            }
            mDialogCommon = new Dialog(this);
            mDialogCommon.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDialogCommon.setContentView(R.layout.popup_dialog_common_layout);
            mDialogCommon.setCancelable(false);
            mDialogCommon.getWindow().setWindowAnimations(R.style.PauseDialogAnimation);
            mDialogCommon.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            TextViewSemiBold txtCancel = mDialogCommon.findViewById(R.id.popup_dialog_common_layout_text_view_cancel);
            TextViewSemiBold txtOk = mDialogCommon.findViewById(R.id.popup_dialog_common_layout_text_view_ok);
            TextViewSemiBold txtMsg = mDialogCommon.findViewById(R.id.popup_dialog_common_layout_text_view_msg);
            TextViewBold txtTitle = mDialogCommon.findViewById(R.id.popup_dialog_common_layout_text_view_title);
            View viewLine = mDialogCommon.findViewById(R.id.popup_dialog_common_layout_view2);

            txtTitle.setText(mStringTitle);

            viewLine.setVisibility(View.GONE);
            String mStringMessageUpdate = getString(R.string.force_update_msg);
            txtOk.setText(getString(R.string.text_update));
            txtMsg.setText(mStringMessageUpdate);
            if (isFroceUpdate) {
                txtCancel.setVisibility(View.GONE);
            } else {
                txtCancel.setVisibility(View.VISIBLE);
            }
            txtCancel.setText(getResources().getString(R.string.text_no));
            txtOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDialogCommon.dismiss();
                    doUpdate();
                }
            });

            txtCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mDialogCommon.cancel();
                }
            });
            mDialogCommon.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * First tries to open the store listing through the store app's package. If no activity can
     * handle that intent, it opens the web store address for the same package name instead.
     */
    private void doUpdate() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.market_url) + getApplicationContext().getPackageName()));
            intent.setPackage(getString(R.string.com_android_vending));
            startActivity(intent);
        }
        catch (ActivityNotFoundException anfe) {
            Intent gPlayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.google_play_url) + getApplicationContext().getPackageName()));
            startActivity(gPlayIntent);
        }
    }

    /**
     * Stores the colour used as the ID value; onCreate sets it to the same colour as setAppColor.
     */
    public void setAppColorID(int mIntMainColorID) {
        intMainColorID = mIntMainColorID;
    }

    /**
     * The body is empty, so calls to it produce no log output.
     */
    public void ShowLog(String className, String funName, String messsage) {
    }

    /**
     * Resolves a theme attribute, following references, and loads the colour resource it came
     * from. If the value did not come from a resource, resourceId is 0, getColor throws
     * NotFoundException, and -1 (opaque white as an ARGB int) is returned.
     */
    public static int getAttributeColor(Context context, int idAttr) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(idAttr, typedValue, true);
        int attributeResourceId = typedValue.resourceId;
        int color = -1;
        try {
            color = context.getResources().getColor(attributeResourceId);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Maps the stored theme name to a style; the default name when nothing is stored is "default".
     * A name with no matching case calls no setTheme, so the current theme stays.
     */
    public void setThemeColor() {
        String mStringThemeColor = getSharedPreferences(Constant.PREFS_NAME_INFO, Context.MODE_PRIVATE).getString("app_theme_name", "default");
        if (mStringThemeColor != null) {
            switch (mStringThemeColor) {
                case "bright-turquoise":
                    setTheme(R.style.Theme_App_Turquoise);
                    break;
                case "turkish-rose":
                    setTheme(R.style.Theme_App_TurkishRose);
                    break;
                case "salem":
                    setTheme(R.style.Theme_App_Salem);
                    break;
                case "hippie-blue":
                    setTheme(R.style.Theme_App_HippieBlue);
                    break;
                case "mandy":
                    setTheme(R.style.Theme_App_Mandy);
                    break;
                case "green-smoke":
                    setTheme(R.style.Theme_App_GreenSmoke);
                    break;
                case "horizon":
                    setTheme(R.style.Theme_App_Horizon);
                    break;
                case "cerise":
                    setTheme(R.style.Theme_App_Cerise);
                    break;
                case "brick-red":
                    setTheme(R.style.Theme_App_BrickRed);
                    break;
                case "de-york":
                    setTheme(R.style.Theme_App_DeYork);
                    break;
                case "shamrock":
                    setTheme(R.style.Theme_App_Shamrock);
                    break;
                case "leather":
                    setTheme(R.style.Theme_App_Leather);
                    break;
                case "denim":
                    setTheme(R.style.Theme_App_Denim);
                    break;
                case "scarlet":
                    setTheme(R.style.Theme_App_Scarlet);
                    break;
                case "default":
                    setTheme(R.style.Theme_App_Default);
                    break;
                case "studio":
                    setTheme(R.style.Theme_App_Studio);
                    break;
                case "gold":
                    setTheme(R.style.Theme_App_Gold);
                    break;
            }
        } else {
            setTheme(R.style.Theme_App_Default);
        }
    }

    /**
     * Only bright-turquoise produces a colour, its accent. Every other listed name reapplies the
     * matching style as setThemeColor does and returns -1, and an unlisted name also returns -1.
     */
    public int getThemeColor() {
        String mStringThemeColor = getSharedPreferences(Constant.PREFS_NAME_INFO, Context.MODE_PRIVATE).getString("app_theme_name", "default");
        int mCurrentColor = -1;
        if (mStringThemeColor != null) {
            switch (mStringThemeColor) {
                case "bright-turquoise":
                    mCurrentColor = ContextCompat.getColor(this, R.color.turquoiseColorAccent);
                    break;
                case "turkish-rose":
                    setTheme(R.style.Theme_App_TurkishRose);
                    break;
                case "salem":
                    setTheme(R.style.Theme_App_Salem);
                    break;
                case "hippie-blue":
                    setTheme(R.style.Theme_App_HippieBlue);
                    break;
                case "mandy":
                    setTheme(R.style.Theme_App_Mandy);
                    break;
                case "green-smoke":
                    setTheme(R.style.Theme_App_GreenSmoke);
                    break;
                case "horizon":
                    setTheme(R.style.Theme_App_Horizon);
                    break;
                case "cerise":
                    setTheme(R.style.Theme_App_Cerise);
                    break;
                case "brick-red":
                    setTheme(R.style.Theme_App_BrickRed);
                    break;
                case "de-york":
                    setTheme(R.style.Theme_App_DeYork);
                    break;
                case "shamrock":
                    setTheme(R.style.Theme_App_Shamrock);
                    break;
                case "leather":
                    setTheme(R.style.Theme_App_Leather);
                    break;
                case "denim":
                    setTheme(R.style.Theme_App_Denim);
                    break;
                case "scarlet":
                    setTheme(R.style.Theme_App_Scarlet);
                    break;
                case "default":
                    setTheme(R.style.Theme_App_Default);
                    break;
                case "studio":
                    setTheme(R.style.Theme_App_Studio);
                    break;
                case "gold":
                    setTheme(R.style.Theme_App_Gold);
                    break;
            }
        } else {
            setTheme(R.style.Theme_App_Default);
        }
        return mCurrentColor;
    }

    /**
     * Exchanges the stored customer id for an auth token, then opens a web page whose address
     * comes from formatting a string resource with that token: 1 opens the global list, 2 the
     * local list and 3 the deals page. Any other code, or an empty token, opens nothing.
     */
    public void FetchLivAccessToken(final String mStringIsForGlobal, final boolean isShowBack) {
        mUtility.ShowProgress(false);
        Observable<VoResponseFetchLivAccessToken> vvtHotelLogin = mUtility.mApiServiceLivClub.fetchLivAccessToken(mUtility.getAppPrefString("pref_user_customer_id"));
        vvtHotelLogin
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseFetchLivAccessToken>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoResponseFetchLivAccessToken, ObservableSource<VoResponseFetchLivAccessToken>>() {
                    @Override
                    public ObservableSource<VoResponseFetchLivAccessToken> apply(VoResponseFetchLivAccessToken VoResponseFetchLivAccessToken) throws Exception {
                        return Observable.just(VoResponseFetchLivAccessToken);
                    }
                })
                .subscribe(new Observer<VoResponseFetchLivAccessToken>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseFetchLivAccessToken mVoFetchLivAccessToken) {
                        if (mVoFetchLivAccessToken != null) {
                            if (mVoFetchLivAccessToken.getAuthToken() != null && !mVoFetchLivAccessToken.getAuthToken().equalsIgnoreCase("")) {
                                if (mStringIsForGlobal.equalsIgnoreCase("1")) {
                                    String mStringListGlobalURL = getResources().getString(R.string.text_liv_list_global_url, mVoFetchLivAccessToken.getAuthToken());
                                    Intent mIntent = new Intent(BaseActivity.this, ActivityWebView.class);
                                    mIntent.putExtra("redirect_url", mStringListGlobalURL);
                                    mIntent.putExtra("title", getResources().getString(R.string.text_home_liv_list_global));
                                    mIntent.putExtra("ishtml", false);
                                    // isShowBack adds the isFromBaseShowBack extra for the two
                                    // list pages; the deals page never gets it.
                                    if (isShowBack) {
                                        mIntent.putExtra("isFromBase", true);
                                        mIntent.putExtra("isFromBaseShowBack", true);
                                    } else {
                                        mIntent.putExtra("isFromBase", true);
                                    }
                                    startActivity(mIntent);
                                } else if (mStringIsForGlobal.equalsIgnoreCase("2")) {
                                    String mStringListLocalURL = getResources().getString(R.string.text_liv_list_local_url, mVoFetchLivAccessToken.getAuthToken());
                                    Intent mIntent = new Intent(BaseActivity.this, ActivityWebView.class);
                                    mIntent.putExtra("redirect_url", mStringListLocalURL);
                                    mIntent.putExtra("title", getResources().getString(R.string.text_home_liv_list_local));
                                    mIntent.putExtra("ishtml", false);
                                    if (isShowBack) {
                                        mIntent.putExtra("isFromBase", true);
                                        mIntent.putExtra("isFromBaseShowBack", true);
                                    } else {
                                        mIntent.putExtra("isFromBase", true);
                                    }
                                    startActivity(mIntent);
                                } else if (mStringIsForGlobal.equalsIgnoreCase("3")) {
                                    String mStringDealsURL = getResources().getString(R.string.text_liv_deals_url, mVoFetchLivAccessToken.getAuthToken());
                                    Intent mIntent = new Intent(BaseActivity.this, ActivityWebView.class);
                                    mIntent.putExtra("redirect_url", mStringDealsURL);
                                    mIntent.putExtra("title", getResources().getString(R.string.text_home_liv_deals));
                                    mIntent.putExtra("ishtml", false);
                                    mIntent.putExtra("isFromBase", true);
                                    startActivity(mIntent);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUtility.HideProgress();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Reports whether the package named by uri is known to the package manager.
     * NameNotFoundException is printed and mapped to false.
     */
    public static boolean isAppInstalled(Activity mActivity, String uri) {
        PackageManager pm = mActivity.getPackageManager();
        boolean app_installed;
        try {
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Asks for confirmation first. Connectivity is checked when the user confirms; when offline, a
     * 2-second message is shown and the user stays logged in.
     */
    public void doLogout() {
        mUtility.errorDialogWithoutTitle(getResources().getString(R.string.text_logout_msg), false, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mUtility.haveInternet()) {
                    DoLogoutAPI();
                } else {
                    mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 2000);
                }
            }
        });
    }

    /**
     * Notifies the server of the logout. Local data is cleared as soon as any response arrives,
     * whatever its success value. If the request fails or times out, the stream completes without
     * an item, so the user stays logged in and only the progress is hidden.
     */
    public void DoLogoutAPI() {
        mUtility.ShowProgress(false);
        Map<String, String> mMapLogout = new HashMap<>();
        mMapLogout.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapLogout.put("email_id", mUtility.getAppPrefString("pref_user_user_email"));
        mMapLogout.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapLogout.put("club_id", "51");
        mMapLogout.put("mode", "1");
        Observable<VoLoginResponse> vvtHotelLogin = mUtility.mApiService.doLogOut(mMapLogout);
        vvtHotelLogin
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoLoginResponse>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoLoginResponse>() {
                    @Override
                    public boolean test(VoLoginResponse VoLoginResponse) throws Exception {
                        return VoLoginResponse != null;
                    }
                })
                .flatMap(new Function<VoLoginResponse, ObservableSource<VoLoginResponse>>() {
                    @Override
                    public ObservableSource<VoLoginResponse> apply(VoLoginResponse VoLoginResponse) throws Exception {
                        return Observable.just(VoLoginResponse);
                    }
                })
                .subscribe(new Observer<VoLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoLoginResponse VoLoginResponse) {
                        // Local data is cleared before the toast. The toast uses the application
                        // context, which stays valid while finishAffinity closes these screens.
                        clearAllLogOutData(BaseActivity.this);
                        if (VoLoginResponse != null) {
                            if (VoLoginResponse.getSuccess() != null) {
                                if (VoLoginResponse.getSuccess().equalsIgnoreCase("1")) {
                                    mUtility.ShowToast(getApplicationContext(), VoLoginResponse.getMessage());
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUtility.HideProgress();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Loads a CMS page (callus for the contact row) as HTML and opens it in the web view with the
     * given title and isFromBaseShowBack set to false. E003 leads to the prompted logout, and E002
     * or any other failure shows the page-not-available toast.
     */
    private void getContactUsCMSPageApi(String mStringCMSTitle, final String mStringTitle) {
        mUtility.ShowProgress(false);
        Map<String, String> mMapFAQHotels = new HashMap<>();
        mMapFAQHotels.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapFAQHotels.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapFAQHotels.put("club_id", "51");
        mMapFAQHotels.put("cms_title", mStringCMSTitle);
        Observable<VOContactResponse> vvtHotelLogin = mUtility.mApiService.getContactResponse(mMapFAQHotels);
        vvtHotelLogin
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VOContactResponse>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VOContactResponse>() {
                    @Override
                    public boolean test(VOContactResponse VOContactResponse) throws Exception {
                        return VOContactResponse != null;
                    }
                })
                .flatMap(new Function<VOContactResponse, ObservableSource<VOContactResponse>>() {
                    @Override
                    public ObservableSource<VOContactResponse> apply(VOContactResponse VOContactResponse) throws Exception {
                        return Observable.just(VOContactResponse);
                    }
                })
                .subscribe(new Observer<VOContactResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VOContactResponse VOContactResponse) {
                        if (VOContactResponse != null && VOContactResponse.getSuccess().equalsIgnoreCase("1") && VOContactResponse.getData() != null) {
                            final Intent mIntent = new Intent(BaseActivity.this, ActivityWebView.class);
                            mIntent.putExtra("redirect_url", VOContactResponse.getData());
                            mIntent.putExtra("title", mStringTitle);
                            mIntent.putExtra("ishtml", true);
                            mIntent.putExtra("isFromBase", true);
                            mIntent.putExtra("isFromBaseShowBack", false);
                            startActivity(mIntent);
                        } else if (VOContactResponse.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(BaseActivity.this);
                        } else if (VOContactResponse.getStatus_code().equalsIgnoreCase("E002")) {
                            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_page_not_available));
                        } else {
                            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_page_not_available));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Looks up the customer's subscriptions and stores the id of an active, unexpired subscription
     * 17, 18 or 19 as pref_user_membership_type. When several qualify, the last one in the list
     * wins; for example, active future entries 17 then 19 leave 19 stored. A null response shows
     * the no-details dialog. Completion, including after a failure or timeout, rebuilds the drawer
     * rows.
     */
    public void fetchDetailsForLivFree() {
        Observable<VoResponseLivFree> mObservableLivFree = mUtility.mApiServiceLivClub.getDetailsOfLivFree(mUtility.getAppPrefString("pref_user_customer_id"));
        mObservableLivFree
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseLivFree>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoResponseLivFree, ObservableSource<VoResponseLivFree>>() {
                    @Override
                    public ObservableSource<VoResponseLivFree> apply(VoResponseLivFree VoResponseLivFree) throws Exception {
                        return Observable.just(VoResponseLivFree);
                    }
                }).subscribe(new Observer<VoResponseLivFree>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VoResponseLivFree voResponseLivFree) {
                try {
                if (voResponseLivFree != null) {
                    // Each entry is checked separately, and a qualifying entry overwrites whatever
                    // an earlier one wrote. Ids other than 17, 18 and 19 are skipped.
                    if (voResponseLivFree.getSubscriptions() != null && voResponseLivFree.getSubscriptions().size() > 0) {
                        for (int i = 0; i < voResponseLivFree.getSubscriptions().size(); i++) {
                            if (voResponseLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("17")) {
                                if (voResponseLivFree.getSubscriptions().get(i).getEndDate() != null && !voResponseLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) {
                                    Date mDate = null;
                                    try {
                                        mDate = mSimpleDateFormatSubscriptionDate.parse(voResponseLivFree.getSubscriptions().get(i).getEndDate());
                                        // An entry counts only if its end date is later than now
                                        // and isActive equals Constant.CONST_TRUE, ignoring case.
                                        // Expired or inactive entries leave the stored type
                                        // unchanged, and an unparsable date is printed and
                                        // skipped.
                                        if (mDate.after(Calendar.getInstance().getTime()) && voResponseLivFree.getSubscriptions().get(i).getIsActive().equalsIgnoreCase(Constant.CONST_TRUE)) {
                                            ShowLog(CLASS_NAME, "EndDate 17 ", voResponseLivFree.getSubscriptions().get(i).getEndDate());
                                            mUtility.writeSharedPreferencesString("pref_user_membership_type", voResponseLivFree.getSubscriptions().get(i).getSubscriptionID());
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (voResponseLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("18")) {
                                if (voResponseLivFree.getSubscriptions().get(i).getEndDate() != null && !voResponseLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) {
                                    Date mDate = null;
                                    try {
                                        mDate = mSimpleDateFormatSubscriptionDate.parse(voResponseLivFree.getSubscriptions().get(i).getEndDate());
                                        if (mDate.after(Calendar.getInstance().getTime()) && voResponseLivFree.getSubscriptions().get(i).getIsActive().equalsIgnoreCase(Constant.CONST_TRUE)) {
                                            ShowLog(CLASS_NAME, "EndDate 18 ", voResponseLivFree.getSubscriptions().get(i).getEndDate());
                                            mUtility.writeSharedPreferencesString("pref_user_membership_type", voResponseLivFree.getSubscriptions().get(i).getSubscriptionID());
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else if (voResponseLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("19")) {
                                if (voResponseLivFree.getSubscriptions().get(i).getEndDate() != null && !voResponseLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) {
                                    Date mDate = null;
                                    try {
                                        mDate = mSimpleDateFormatSubscriptionDate.parse(voResponseLivFree.getSubscriptions().get(i).getEndDate());
                                        if (mDate.after(Calendar.getInstance().getTime()) && voResponseLivFree.getSubscriptions().get(i).getIsActive().equalsIgnoreCase(Constant.CONST_TRUE)) {
                                            ShowLog(CLASS_NAME, "EndDate 19 ", voResponseLivFree.getSubscriptions().get(i).getEndDate());
                                            mUtility.writeSharedPreferencesString("pref_user_membership_type", voResponseLivFree.getSubscriptions().get(i).getSubscriptionID());
                                        }
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        }
                    }
                } else {
                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.no_details_found));
                }
                } catch (RuntimeException e) {
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.no_details_found));
            }

            // Rebuilds the drawer data and a new adapter once the lookup has finished.
            @Override
            public void onComplete() {
                prepareMenuData();
                populateExpandableList();
            }
        });
    }

    /**
     * Shuts the static notification gate for 3 seconds. Because the flag is static, the gate
     * covers every instance; when calls overlap, each one reopens the gate 3 seconds after its own
     * start.
     */
    public void disableEventForSometimes() {
        isNotificationDisable = true;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isNotificationDisable = false;
            }
        }, 3000);
    }

    /**
     * new Handler() binds to the calling thread's looper, so this must be called from a thread
     * that has one, such as the UI thread.
     */
    public void disableTouchForSometimes(final View v) {
        v.setEnabled(false);//disable view
        //enable view after 2 seconds
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setEnabled(true);
            }
        }, 2000);
    }

    /**
     * Adapter for the two-level drawer menu. It keeps the list and map it is given rather than
     * copies, so the fresh objects from prepareMenuData need a new adapter. Groups come from
     * listDataHeader in order; children are looked up in listDataChild by their group's model,
     * where null means no children.
     */
    public class ExpandableListAdapter extends BaseExpandableListAdapter {
        private Context context;
        private List<MenuModel> listDataHeader;
        private HashMap<MenuModel, List<MenuModel>> listDataChild;

        ExpandableListAdapter(Context context, List<MenuModel> listDataHeader, HashMap<MenuModel, List<MenuModel>> listDataChild) {
            this.context = context;
            this.listDataHeader = listDataHeader;
            this.listDataChild = listDataChild;
        }

        /**
         * Valid only for groups whose child list is non-null; getChildrenCount returns 0 for the
         * others, so the list never asks for their children.
         */
        @Override
        public MenuModel getChild(int groupPosition, int childPosititon) {
            return this.listDataChild.get(this.listDataHeader.get(groupPosition)).get(childPosititon);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        /**
         * Reuses convertView when the list provides one and only rebinds the text and icon. New
         * rows are inflated with no parent, so layout params on the XML root are not applied.
         */
        @Override
        public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            String childText = getChild(groupPosition, childPosition).menuName;
            int mIntIcons = getChild(groupPosition, childPosition).mIntIcon;
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_group_child, null);
            }
            TextView txtListChild = convertView.findViewById(R.id.lblListItem);
            ImageView mImageViewIcons = convertView.findViewById(R.id.imgListItem);

            txtListChild.setText(childText);
            mImageViewIcons.setImageResource(mIntIcons);
            return convertView;
        }

        /**
         * A null child list counts as zero children, which is what makes the leaf rows
         * non-expandable.
         */
        @Override
        public int getChildrenCount(int groupPosition) {
            if ((this.listDataChild.get(this.listDataHeader.get(groupPosition))) == null) {
                return 0;
            } else {
                return this.listDataChild.get(this.listDataHeader.get(groupPosition)).size();
            }
        }

        @Override
        public MenuModel getGroup(int groupPosition) {
            return this.listDataHeader.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return this.listDataHeader.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * Group rows use the same recycling as child rows, with the title set in bold next to its
         * icon.
         */
        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            String headerTitle = getGroup(groupPosition).menuName;
            int mIntIcons = getGroup(groupPosition).mIntIcon;
            if (convertView == null) {
                LayoutInflater infalInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = infalInflater.inflate(R.layout.list_group_header, null);
            }
            TextView lblListHeader = convertView.findViewById(R.id.lblListHeader);
            lblListHeader.setTypeface(null, Typeface.BOLD);
            lblListHeader.setText(headerTitle);

            ImageView mImageViewIcons = convertView.findViewById(R.id.imgListHeader);
            mImageViewIcons.setImageResource(mIntIcons);
            return convertView;
        }

        /**
         * Ids are plain positions, which change when the lists are rebuilt, so they are reported
         * as not stable.
         */
        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
