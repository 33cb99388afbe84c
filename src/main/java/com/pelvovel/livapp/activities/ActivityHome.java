/*
 * Runs the home screen of a membership travel app. It first fills the profile header, coin and
 * credit counts from values cached in shared preferences, then refreshes them over the network.
 * fetchDetailsForLivFree picks the membership type from the user's subscriptions and stores it.
 * Its onComplete copies that type into mStrMemberType, greys out tiles and then calls
 * fetchHotelTotalSavings; getCoinsCredit runs alongside and rewrites the cached coin and credit
 * prefs. Tile clicks open the search screens, or first fetch a token or a cruise URL and open
 * ActivityWebView. The flight, car, activity, cruise and vacation rental tiles are blocked while
 * mStrMemberType is "17".
 */
package com.pelvovel.livapp.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivitySearch;
import com.pelvovel.livapp.activities.carmodule.ActivityCarSearch;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightSearch;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSearch;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearch;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoBookingHotels;
import com.pelvovel.livapp.models.VoResponceCruisesURL;
import com.pelvovel.livapp.models.VoResponseCoinsCredit;
import com.pelvovel.livapp.models.VoResponseFetchLivAccessToken;
import com.pelvovel.livapp.models.VoResponseLivFree;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Uses the mUtility helper, mStrMemberType, mCurrency, the toolbar views, clearAllData and ShowLog
 * from BaseActivity. All network callbacks below run on the main thread through
 * observeOn(AndroidSchedulers.mainThread()), so they may touch the bound views directly.
 */
public class ActivityHome extends BaseActivity {

    /**
     * Tag passed to the logging helpers so log lines from this screen can be told apart.
     */
    private static final String CLASS_NAME = "ActivityHome";

    @BindView(R.id.activity_home_imageview_membership_type)
    ImageView mImageViewMembershipType;
    @BindView(R.id.activity_home_imageview_user_profile_pic)
    ImageView mImageViewUserProfilePic;
    @BindView(R.id.activity_home_textview_username)
    TextView mTextViewUsername;
    @BindView(R.id.activity_home_relative_user_main)
    RelativeLayout mRelativeLayoutAccountUserMain;
    @BindView(R.id.activity_home_textview_user_id)
    TextView mTextViewCustomerId;
    /**
     * Each count has a title, a value and a progress bar: the bar shows while the value is
     * unknown, and the title and value replace it once a number or "0" is known.
     */
    @BindView(R.id.activity_home_progress_bar_coins)
    ProgressBar mProgressBarCoins;
    @BindView(R.id.activity_home_textview_user_coins_count_title)
    TextView mTextViewUserCoinsTitle;
    @BindView(R.id.activity_home_textview_user_coins_count)
    TextView mTextViewUserCoins;
    @BindView(R.id.activity_home_progress_bar_credits)
    ProgressBar mProgressBarCredits;
    @BindView(R.id.activity_home_textview_user_credits_count_title)
    TextView mTextViewUserCreditsTitle;
    @BindView(R.id.activity_home_textview_user_credits_count)
    TextView mTextViewUserCredits;
    /**
     * These three rows each fetch an access token and then open a web page; the number passed to
     * FetchLivAccessToken picks which page.
     */
    @BindView(R.id.activity_home_linear_liv_list_global)
    LinearLayout mLinearLayoutLivListGlobal;
    @BindView(R.id.activity_home_linear_liv_list_local)
    LinearLayout mLinearLayoutLivListLocal;
    @BindView(R.id.activity_home_linear_liv_deals)
    LinearLayout mLinearLayoutLivDeals;
    @BindView(R.id.activity_home_textview_total_saving_amount)
    TextView mTextViewHotelSavingAmount;
    @BindView(R.id.activity_home_linear_layout_hotel_saving)
    LinearLayout mLinearLayoutHotelSavings;
    /**
     * Tile icons that onComplete of fetchDetailsForLivFree swaps for disabled images when the
     * membership type is "17"; the hotel icon is never swapped.
     */
    @BindView(R.id.activity_home_header_imageview_flight)
    ImageView mImageViewFlights;
    @BindView(R.id.activity_home_header_imageview_hotels)
    ImageView mImageViewHotels;
    @BindView(R.id.activity_home_header_imageview_vacation_rental)
    ImageView mImageViewVacationRental;
    @BindView(R.id.activity_home_header_imageview_car)
    ImageView mImageViewCar;
    @BindView(R.id.activity_home_header_imageview_activity)
    ImageView mImageViewActivity;
    @BindView(R.id.activity_home_header_imageview_cruise)
    ImageView mImageViewCruise;

    /**
     * Click targets for the six tiles; the listeners in onCreate decide whether a click opens
     * anything.
     */
    @BindView(R.id.activity_home_header_rl_flights)
    RelativeLayout mRelativeLayoutFlight;
    @BindView(R.id.activity_home_header_rl_hotel)
    RelativeLayout mRelativeLayoutHotel;
    @BindView(R.id.activity_home_header_rl_vacation_rental)
    RelativeLayout mRelativeLayoutVacationRental;
    @BindView(R.id.activity_home_header_rl_car)
    RelativeLayout mRelativeLayoutCar;
    @BindView(R.id.activity_home_header_rl_activity)
    RelativeLayout mRelativeLayoutActivity;
    @BindView(R.id.activity_home_header_rl_cruise)
    RelativeLayout mRelativeLayoutCruise;

    /**
     * Label that onCreate makes visible only when mode equals "0".
     */
    @BindView(R.id.activity_home_textview_stage_mode)
    TextView mTextViewStageMode;

    /**
     * Tapping this row toggles mExpandableRelativeLayoutLivTravel, which starts collapsed.
     */
    @BindView(R.id.activity_home_linear_liv_travel)
    LinearLayout mLinearLayoutLivTravel;
    @BindView(R.id.activity_home_expandable_relativelayout)
    ExpandableRelativeLayout mExpandableRelativeLayoutLivTravel;
    @BindView(R.id.activity_home_linear_liv_photobook)
    LinearLayout mLinearLayoutLivPhotobook;
    @BindView(R.id.activity_home_linear_liv_free)
    LinearLayout mLinearLayoutLivFree;

    /**
     * Parses subscription end dates such as a date and time joined by a literal T with no zone, so
     * they are read in the device's default time zone. It is only used inside onNext, which runs
     * on the main thread.
     */
    SimpleDateFormat mSimpleDateFormatSubscriptionDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
    /**
     * Compared with "0" in onCreate to decide whether the stage label shows.
     */
    private String mode = "";

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, because binding looks the ids up in the
        // inflated view tree.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // mode is assigned "1" here, so the check below does not show the stage label.
        mode = "1";

        if (mode.equalsIgnoreCase("0")) {
            mTextViewStageMode.setVisibility(View.VISIBLE);
        }

        // Both requests return through observeOn on the main thread, so their callbacks run after
        // onCreate finishes and overwrite the cached values set further down. Without internet
        // neither runs, and the cached values are all the screen shows.
        if (mUtility.haveInternet()) {
            fetchDetailsForLivFree();
            getCoinsCredit();
        }

        // The toolbar and drawer come from BaseActivity and are set up here before any response
        // arrives; onComplete of fetchDetailsForLivFree calls initNavigationDrawer again once the
        // membership type is stored.
        initToolbarForLiv();
        initNavigationDrawer();


        mToolbar.setVisibility(View.VISIBLE);
        mImageViewLeft.setVisibility(View.VISIBLE);

        // Logs the stored device token under this class's tag.
        mUtility.ShowLog(CLASS_NAME, "Device Token", mUtility.getAppPrefString("device_token"));

        // Glide shows the default profile icon while the picture loads and again if the load
        // fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_default_profile);
        options.error(R.drawable.icon_default_profile);

        // The picture is loaded only when a non-empty path is stored; otherwise the image view
        // keeps its layout default.
        if (mUtility.getAppPrefString("pref_user_image") != null && !mUtility.getAppPrefString("pref_user_image").equalsIgnoreCase("")) {

            // Values with and without an http or https prefix are both passed to Glide with the
            // same options.
            if (mUtility.getAppPrefString("pref_user_image").startsWith("https:") || mUtility.getAppPrefString("pref_user_image").startsWith("http:")) {
                Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(mUtility.getAppPrefString("pref_user_image")).into(mImageViewUserProfilePic);
            } else {
                Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(mUtility.getAppPrefString("pref_user_image")).into(mImageViewUserProfilePic);
            }

        }
        // With both names stored, text_liv_username formats first and last name together. With
        // only a first name, that name shows alone. Without a first name the view is left
        // unchanged.
        if (mUtility.getAppPrefString("pref_user_first_name") != null && !mUtility.getAppPrefString("pref_user_first_name").equalsIgnoreCase("")) {
            if (mUtility.getAppPrefString("pref_user_last_name") != null && !mUtility.getAppPrefString("pref_user_last_name").equalsIgnoreCase("")) {
                mTextViewUsername.setText(getResources().getString(R.string.text_liv_username, mUtility.getAppPrefString("pref_user_first_name"), mUtility.getAppPrefString("pref_user_last_name")));
            } else {
                mTextViewUsername.setText(mUtility.getAppPrefString("pref_user_first_name"));
            }
        }
        // The stored customer id is formatted into the text_liv_userid string; this same id is
        // sent with the token and membership requests below.
        if (mUtility.getAppPrefString("pref_user_customer_id") != null && !mUtility.getAppPrefString("pref_user_customer_id").equalsIgnoreCase("")) {
            String userId = getResources().getString(R.string.text_liv_userid, mUtility.getAppPrefString("pref_user_customer_id"));
            mTextViewCustomerId.setText(userId);
        }


        // Shows the coin balance that getCoinsCredit saved on an earlier run. With nothing saved
        // yet, the progress bar shows until a response fills in a number or "0".
        if (mUtility.getAppPrefString("pref_user_available_coins") != null && !mUtility.getAppPrefString("pref_user_available_coins").equalsIgnoreCase("")) {
            mTextViewUserCoins.setText(mUtility.getAppPrefString("pref_user_available_coins"));
            mTextViewUserCoinsTitle.setVisibility(View.VISIBLE);
            mTextViewUserCoins.setVisibility(View.VISIBLE);
            mProgressBarCoins.setVisibility(View.GONE);

        } else {
            mTextViewUserCoinsTitle.setVisibility(View.GONE);
            mTextViewUserCoins.setVisibility(View.GONE);
            mProgressBarCoins.setVisibility(View.VISIBLE);
        }
        // Same cache rule as coins, using the credit balance saved by getCoinsCredit.
        if (mUtility.getAppPrefString("pref_user_available_credits") != null && !mUtility.getAppPrefString("pref_user_available_credits").equalsIgnoreCase("")) {
            mTextViewUserCredits.setText(mUtility.getAppPrefString("pref_user_available_credits"));
            mTextViewUserCreditsTitle.setVisibility(View.VISIBLE);
            mTextViewUserCredits.setVisibility(View.VISIBLE);
            mProgressBarCredits.setVisibility(View.GONE);

        } else {
            mTextViewUserCreditsTitle.setVisibility(View.GONE);
            mTextViewUserCredits.setVisibility(View.GONE);
            mProgressBarCredits.setVisibility(View.VISIBLE);
        }

        // Starts the travel section collapsed; the click listener at the end of onCreate toggles
        // it.
        mExpandableRelativeLayoutLivTravel.collapse();

        // throttleFirst lets only the first click in each one-second window through. Two quick
        // taps at 0 ms and 400 ms open one screen, and a tap at 1100 ms opens another.
        RxView.clicks(mLinearLayoutHotelSavings).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityHome.this, ActivityHotelSaving.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Opens the user account screen, with the same one-second click throttle as the other
        // rows.
        RxView.clicks(mRelativeLayoutAccountUserMain).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityHome.this, ActivityUserAccount.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Each of the three web rows checks connectivity on every click, not only at startup, and
        // shows the no-internet dialog instead of requesting a token.
        RxView.clicks(mLinearLayoutLivListGlobal).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (mUtility.haveInternet()) {
                            // "1" selects the global list page in FetchLivAccessToken.
                            FetchLivAccessToken("1");
                        } else {
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.text_no_internet));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Same flow as the global row, but "2" selects the local list page.
        RxView.clicks(mLinearLayoutLivListLocal).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (mUtility.haveInternet()) {
                            FetchLivAccessToken("2");
                        } else {
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.text_no_internet));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // Same flow again, with "3" selecting the deals page.
        RxView.clicks(mLinearLayoutLivDeals).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (mUtility.haveInternet()) {
                            FetchLivAccessToken("3");
                        } else {
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.text_no_internet));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Opens the LivFree screen directly, with no connectivity or membership check.
        RxView.clicks(mLinearLayoutLivFree).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityHome.this, ActivityLivFree.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Opens the photobook screen directly, with no connectivity or membership check.
        RxView.clicks(mLinearLayoutLivPhotobook).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityHome.this, ActivityLivPhotobook.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // The flight tile is gated on mStrMemberType. With "17" the click is ignored silently; the
        // disabled icon set in fetchDetailsForLivFree is the only visible hint.
        RxView.clicks(mRelativeLayoutFlight).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                        // mStrMemberType holds whatever BaseActivity gave it until onComplete of
                        // fetchDetailsForLivFree replaces it with the stored pref, so an early
                        // click is judged by that earlier value.
                        if (!mStrMemberType.equalsIgnoreCase("17")) {

                            Intent intent = new Intent(ActivityHome.this, ActivityFlightSearch.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The hotel tile has no membership check and opens hotel search for every member type.
        RxView.clicks(mRelativeLayoutHotel).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityHome.this, ActivityHotelSearch.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The car rental tile uses the same "17" gate as flights.
        RxView.clicks(mRelativeLayoutCar).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                        if (!mStrMemberType.equalsIgnoreCase("17")) {
                            Intent intent = new Intent(ActivityHome.this, ActivityCarSearch.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The activity tile opens activity search, behind the same membership gate as the other tiles.
        RxView.clicks(mRelativeLayoutActivity).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                        if (!mStrMemberType.equalsIgnoreCase("17")) {
                            Intent intent = new Intent(ActivityHome.this, ActivityActivitySearch.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The cruise tile does not open a screen directly: getCruisesURL first requests a URL and
        // opens the web view only on success.
        RxView.clicks(mRelativeLayoutCruise).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                        if (!mStrMemberType.equalsIgnoreCase("17")) {
                            getCruisesURL();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // The vacation rental tile uses the same "17" gate as the other non-hotel tiles.
        RxView.clicks(mRelativeLayoutVacationRental).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (!mStrMemberType.equalsIgnoreCase("17")) {

                            Intent intent = new Intent(ActivityHome.this, ActivityVacationRentalSearch.class);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // A plain click listener with no throttle, because toggling twice only collapses the
        // section again.
        mLinearLayoutLivTravel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpandableRelativeLayoutLivTravel.toggle();
            }
        });

    }

    /**
     * Requests a token for the stored customer id and opens ActivityWebView on a page chosen by
     * mStringIsForGlobal: "1" global list, "2" local list, "3" deals. Any other value, or a
     * missing or empty token, opens nothing.
     */
    public void FetchLivAccessToken(final String mStringIsForGlobal) {

        // The progress shown here is hidden in onComplete or onError.
        mUtility.ShowProgress(false);

        // takeUntil ends the wait after one minute, and onErrorResumeNext turns a failed request
        // into an empty completion, so onComplete runs and hides the progress without opening a
        // page. The flatMap passes each response on unchanged.
        mUtility.mApiServiceLivClub.fetchLivAccessToken(mUtility.getAppPrefString("pref_user_customer_id"))
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoResponseFetchLivAccessToken, ObservableSource<VoResponseFetchLivAccessToken>>() {
                    @Override
                    public ObservableSource<VoResponseFetchLivAccessToken> apply(VoResponseFetchLivAccessToken myEventsVO) throws Exception {
                        return Observable.just(myEventsVO);
                    }
                })
                .subscribe(new Observer<VoResponseFetchLivAccessToken>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull VoResponseFetchLivAccessToken mVoResponseFetchLivAccessToken) {

                        // The token is formatted into a URL string resource, so an empty token
                        // would build a broken URL; this check skips opening the page.
                        if (mVoResponseFetchLivAccessToken != null && mVoResponseFetchLivAccessToken.getAuthToken() != null && !mVoResponseFetchLivAccessToken.getAuthToken().equalsIgnoreCase("")) {

                            // All three branches build the same intent extras and differ only in
                            // the URL resource and the title; "isFromBase" is true for these pages
                            // and false for the cruise page.
                            if (mStringIsForGlobal.equalsIgnoreCase("1")) {
                                String atGlobelListUrl = getString(R.string.text_liv_list_global_url, mVoResponseFetchLivAccessToken.getAuthToken());
                                Intent intent = new Intent(ActivityHome.this, ActivityWebView.class);
                                intent.putExtra("redirect_url", atGlobelListUrl);
                                intent.putExtra("title", getString(R.string.text_home_liv_list_global));
                                intent.putExtra("ishtml", false);
                                intent.putExtra("isFromBase", true);
                                startActivity(intent);
                            } else if (mStringIsForGlobal.equalsIgnoreCase("2")) {
                                String atLocalListUrl = getString(R.string.text_liv_list_local_url, mVoResponseFetchLivAccessToken.getAuthToken());
                                Intent intent2 = new Intent(ActivityHome.this, ActivityWebView.class);
                                intent2.putExtra("redirect_url", atLocalListUrl);
                                intent2.putExtra("title", getString(R.string.text_home_liv_list_local));
                                intent2.putExtra("ishtml", false);
                                intent2.putExtra("isFromBase", true);
                                startActivity(intent2);
                            } else if (mStringIsForGlobal.equalsIgnoreCase("3")) {
                                String atDealsListUrl = getString(R.string.text_liv_deals_url, mVoResponseFetchLivAccessToken.getAuthToken());
                                Intent intent3 = new Intent(ActivityHome.this, ActivityWebView.class);
                                intent3.putExtra("redirect_url", atDealsListUrl);
                                intent3.putExtra("title", getString(R.string.text_home_liv_deals));
                                intent3.putExtra("ishtml", false);
                                intent3.putExtra("isFromBase", true);
                                startActivity(intent3);
                            }
                        }
                    }

                    // Hides the progress and only logs the error; no dialog is shown.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        mUtility.HideProgress();
                        e.printStackTrace();
                    }

                    // Also runs after a failed request, because of onErrorResumeNext above, so the
                    // progress never stays on screen.
                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /*
     * Fetches the LivFree details of the user and stores the active membership type
     */
    @Override
    public void fetchDetailsForLivFree() {
        // This progress is not hidden in onComplete; it stays until fetchHotelTotalSavings,
        // started from onComplete, finishes. onError hides it directly.
        mUtility.ShowProgress(false);

        // onErrorResumeNext turns a failed request into a completion without onNext, so onComplete
        // still runs and uses whatever membership type an earlier run stored.
        mUtility.mApiServiceLivClub.getDetailsOfLivFree(mUtility.getAppPrefString("pref_user_customer_id"))
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoResponseLivFree, ObservableSource<VoResponseLivFree>>() {
                    @Override
                    public ObservableSource<VoResponseLivFree> apply(VoResponseLivFree myEventsVO) throws Exception {
                        return Observable.just(myEventsVO);
                    }
                })
                .subscribe(new Observer<VoResponseLivFree>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull VoResponseLivFree mVoLivFree) {
                        // A RuntimeException while reading the response, such as a
                        // NumberFormatException from parseFloat or a null field, is caught and
                        // passed to onError. That shows the no-details dialog and hides the
                        // progress instead of crashing.
                        try {

                        // A null response shows the no-details dialog, but onComplete still runs
                        // afterwards.
                        if (mVoLivFree != null) {

                            // A points value Float.parseFloat can't read after commas are removed,
                            // for example "1,2a", throws and is routed to onError. "1,234.5"
                            // parses as 1234.5. Either way the title and value views replace the
                            // progress bar.
                            if (mVoLivFree.getPoints() != null && !mVoLivFree.getPoints().equalsIgnoreCase("")) {

                                mTextViewUserCoinsTitle.setVisibility(View.VISIBLE);
                                mTextViewUserCoins.setVisibility(View.VISIBLE);
                                mProgressBarCoins.setVisibility(View.GONE);
                                float floatCoins = Float.parseFloat(mVoLivFree.getPoints().replaceAll(",", ""));

                            } else {
                                mTextViewUserCoinsTitle.setVisibility(View.VISIBLE);
                                mTextViewUserCoins.setVisibility(View.VISIBLE);
                                mProgressBarCoins.setVisibility(View.GONE);
                            }

                            // Hotel credit follows the same rule as points: the views switch over,
                            // and an unreadable number goes to onError.
                            if (mVoLivFree.getHotelCredit() != null && !mVoLivFree.getHotelCredit().equalsIgnoreCase("")) {
                                mTextViewUserCreditsTitle.setVisibility(View.VISIBLE);
                                mTextViewUserCredits.setVisibility(View.VISIBLE);
                                mProgressBarCredits.setVisibility(View.GONE);
                                float floatCoins = Float.parseFloat(mVoLivFree.getHotelCredit().replaceAll(",", ""));

                            } else {
                                mTextViewUserCreditsTitle.setVisibility(View.VISIBLE);
                                mTextViewUserCredits.setVisibility(View.VISIBLE);
                                mProgressBarCredits.setVisibility(View.GONE);
                            }

                            // Saves the customer's creation date under pref_user_membership_since
                            // when it is present and non-empty.
                            if (mVoLivFree.getCustomer() != null && mVoLivFree.getCustomer().getCreatedDate() != null && !mVoLivFree.getCustomer().getCreatedDate().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_membership_since", mVoLivFree.getCustomer().getCreatedDate());
                            }

                            // The loop checks every subscription in list order, and each one that
                            // passes overwrites pref_user_membership_type. For a list of an active
                            // "18" followed by an active "17", both with future end dates, the
                            // stored type ends as "17". If none pass, the previously stored type
                            // is kept.
                            if (mVoLivFree.getSubscriptions() != null && mVoLivFree.getSubscriptions().size() > 0) {
                                for (int i = 0; i < mVoLivFree.getSubscriptions().size(); i++) {
                                    // Only ids "17", "18" and "19" are handled; each maps to its
                                    // own member card image, and any other id is skipped.
                                    if (mVoLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("17")) {

                                        // An entry without an end date is skipped, so it can never
                                        // become the stored type.
                                        if (mVoLivFree.getSubscriptions().get(i).getEndDate() != null && !mVoLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) {
                                            Date date1 = null;
                                            try {
                                                // A malformed end date throws ParseException, which
                                                // is caught here so only that entry is skipped and
                                                // the loop goes on.
                                                date1 = mSimpleDateFormatSubscriptionDate.parse(mVoLivFree.getSubscriptions().get(i).getEndDate());

                                                // An entry counts only if its end date is strictly
                                                // after the current time and its active flag equals
                                                // Constant.CONST_TRUE; an end date equal to now does
                                                // not count.
                                                if (date1.after(Calendar.getInstance().getTime()) && mVoLivFree.getSubscriptions().get(i).getIsActive().equalsIgnoreCase(Constant.CONST_TRUE)) {

                                                    mUtility.writeSharedPreferencesString("pref_user_membership_type", mVoLivFree.getSubscriptions().get(i).getSubscriptionID());

                                                    mImageViewMembershipType.setImageResource(R.drawable.ic_home_liv_member_card_access);
                                                }

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    } else if (mVoLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("18")) {

                                        // Same end date check as "17", for the "18" entry.
                                        if (mVoLivFree.getSubscriptions().get(i).getEndDate() != null && !mVoLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) {
                                            Date date2 = null;
                                            try {
                                                date2 = mSimpleDateFormatSubscriptionDate.parse(mVoLivFree.getSubscriptions().get(i).getEndDate());

                                                // Passing entries log their end date, store the id
                                                // and show the premier card image.
                                                if (date2.after(Calendar.getInstance().getTime()) && mVoLivFree.getSubscriptions().get(i).getIsActive().equalsIgnoreCase(Constant.CONST_TRUE)) {
                                                    ShowLog(CLASS_NAME, "EndDate 18 ", mVoLivFree.getSubscriptions().get(i).getEndDate());
                                                    mUtility.writeSharedPreferencesString("pref_user_membership_type", mVoLivFree.getSubscriptions().get(i).getSubscriptionID());
                                                    mImageViewMembershipType.setImageResource(R.drawable.ic_home_liv_member_card_premier);
                                                }

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }


                                    } else if (mVoLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("19")) {

                                        // Same end date check as "17", for the "19" entry.
                                        if (mVoLivFree.getSubscriptions().get(i).getEndDate() != null && !mVoLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) {
                                            Date date3 = null;
                                            try {
                                                date3 = mSimpleDateFormatSubscriptionDate.parse(mVoLivFree.getSubscriptions().get(i).getEndDate());

                                                // Passing entries log their end date, store the id
                                                // and show the VIP card image.
                                                if (date3.after(Calendar.getInstance().getTime()) && mVoLivFree.getSubscriptions().get(i).getIsActive().equalsIgnoreCase(Constant.CONST_TRUE)) {
                                                    ShowLog(CLASS_NAME, "EndDate 19 ", mVoLivFree.getSubscriptions().get(i).getEndDate());
                                                    mUtility.writeSharedPreferencesString("pref_user_membership_type", mVoLivFree.getSubscriptions().get(i).getSubscriptionID());
                                                    mImageViewMembershipType.setImageResource(R.drawable.ic_home_liv_member_card_vip);
                                                }

                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                        }

                                    }
                                }
                            }

                        } else {
                            // A null response shows the no-details dialog but does not hide the
                            // progress; onComplete then goes on to fetchHotelTotalSavings, which
                            // hides it.
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.no_details_found));
                        }
                        } catch (RuntimeException e) {
                            // Passing the exception to onError reuses its dialog and progress
                            // handling.
                            onError(e);
                        }
                    }

                    // Runs for exceptions handed over from onNext and for errors raised downstream
                    // of onErrorResumeNext; it does not start fetchHotelTotalSavings.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                        mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                                getResources().getString(R.string.no_details_found));

                    }

                    // Runs after every normal or failed request, because of onErrorResumeNext, so
                    // the member type, tile icons and savings fetch always follow a membership
                    // request that ends normally.
                    @Override
                    public void onComplete() {
                        // mStrMemberType is read back from the pref rather than from the response,
                        // so it may still hold a type stored on an earlier run; the tile click
                        // gates in onCreate read this field.
                        mStrMemberType = mUtility.getAppPrefString("pref_user_membership_type");
                        if (mStrMemberType != null && !mStrMemberType.equalsIgnoreCase("")) {
                            // For "17", five tile icons are replaced with disabled images to match
                            // the click gates; the hotel icon stays enabled. The "18" and "19"
                            // branches only set the card image again.
                            if (mStrMemberType.equalsIgnoreCase("17")) {
                                mImageViewMembershipType.setImageResource(R.drawable.ic_home_liv_member_card_access);
                                mImageViewFlights.setImageResource(R.drawable.disable_flights);
                                mImageViewActivity.setImageResource(R.drawable.disable_activities);
                                mImageViewCar.setImageResource(R.drawable.disable_car_rentals);
                                mImageViewVacationRental.setImageResource(R.drawable.disable_vacation_rental);
                                mImageViewCruise.setImageResource(R.drawable.disable_cruiese);

                            } else if (mStrMemberType.equalsIgnoreCase("18")) {
                                mImageViewMembershipType.setImageResource(R.drawable.ic_home_liv_member_card_premier);
                            } else if (mStrMemberType.equalsIgnoreCase("19")) {
                                mImageViewMembershipType.setImageResource(R.drawable.ic_home_liv_member_card_vip);
                            }
                        }


                        // Called again here so the drawer is set up after mStrMemberType has been
                        // updated.
                        initNavigationDrawer();

                        // Starting the savings request only here orders it after the membership
                        // request, and its onComplete or onError hides the progress shown in
                        // fetchDetailsForLivFree.
                        fetchHotelTotalSavings();

                    }

                });


    }

    /**
     * Fetches the user's hotel booking data and shows its total saving on the savings row. It is
     * called from onComplete of fetchDetailsForLivFree and hides the progress that method left
     * visible.
     */
    public void fetchHotelTotalSavings() {
        String access_token = mUtility.getAppPrefString("pref_user_access_token");
        String email = mUtility.getAppPrefString("pref_user_email");
        Map<String, String> params = new HashMap<>();

        // Email and access token go both as separate arguments and inside the params map; the
        // stored values are used as they are, even if empty.
        params.put("email", mUtility.getAppPrefString("pref_user_email"));
        params.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // mCurrency comes from BaseActivity and is sent with the request.
        params.put("currency", mCurrency);
        // user_ip is added only when CtsApplication holds a non-empty address; otherwise the key
        // is left out of the map.
        if (CtsApplication.getUserIpAddress() != null && !CtsApplication.getUserIpAddress().equalsIgnoreCase("")) {
            params.put("user_ip", CtsApplication.getUserIpAddress());

        }

        // Logs only the key names, not the values, which include the access token.
        Log.d("HomeDebug", params.keySet().toString());

        // takeUntil ends the wait after one minute and onErrorResumeNext turns a failed request
        // into an empty completion, so onComplete hides the progress even when no data arrives.
        mUtility.mApiServicemVvtHotel.getBookingHotels(access_token, email, params).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).
                onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoBookingHotels, ObservableSource<VoBookingHotels>>() {
                    @Override
                    public ObservableSource<VoBookingHotels> apply(VoBookingHotels mVoSearchHotelList) throws Exception {
                        return Observable.just(mVoSearchHotelList);
                    }
                })
                .subscribe(new Observer<VoBookingHotels>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull final VoBookingHotels mVoBookingHotels) {

                        // Serializes the whole response with Gson for stdout debugging.
                        System.out.println("mVoBookingHotels..." + new Gson().toJson(mVoBookingHotels));

                        if (mVoBookingHotels != null) {

                            if (mVoBookingHotels.getUserData() != null) {

                                // The row keeps its layout text unless a non-empty total saving
                                // arrives.
                                if (mVoBookingHotels.getUserData().getTotalsaving() != null && !mVoBookingHotels.getUserData().getTotalsaving().equalsIgnoreCase("")) {
                                    // Commas are stripped before parsing, so "1,234.5" becomes
                                    // 1234.5 and is shown as "1234.50" through the text_dollor
                                    // string. String.format uses the default locale, so some
                                    // locales print a comma as the decimal separator.
                                    float totalSaving = Float.parseFloat(mVoBookingHotels.getUserData().getTotalsaving().replaceAll(",", ""));

                                    mTextViewHotelSavingAmount.setText(getResources().getString(R.string.text_dollor,
                                            String.format("%.2f", totalSaving)));

                                }
                            }
                        }

                    }

                    // Hides the progress first, so every error path clears it before any dialog or
                    // toast.
                    @Override
                    public void onError(@NonNull Throwable e) {
                        mUtility.HideProgress();

                        // HTTP errors are split by status code; reading or parsing the error body
                        // can throw, which is only logged.
                        if (e instanceof HttpException) {
                            try {
                                int code = ((HttpException) e).code();
                                // A 401 hands off to clearAllData from BaseActivity.
                                if (code == 401) {
                                    clearAllData(ActivityHome.this);
                                } else if (code == 499) {
                                    // For 499 the error body is parsed as JSON and its whole text
                                    // is shown in the dialog; a body that is not JSON throws
                                    // JSONException, which is logged and shows nothing.
                                    JSONObject jsonObjError = new JSONObject(((HttpException) e).response().errorBody().string());
                                    jsonObjError.toString();
                                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name),
                                            jsonObjError.toString(), ActivityHome.this);
                                } else {
                                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name),
                                            getResources().getString(R.string.something_went_wrong), ActivityHome.this);
                                }
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            } catch (JSONException exception) {
                                exception.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            mUtility.ShowToast(getApplicationContext(), "Something went wrong");
                        } else {
                            mUtility.ShowToast(getApplicationContext(), "Something went wrong");
                        }

                    }

                    // Hides the progress left from fetchDetailsForLivFree and logs completion.
                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                        Log.d("HomeDebug.......", "complete");

                    }
                });
    }


    /**
     * Requests the cruise booking URL and opens it in ActivityWebView on success; it is called
     * only from the cruise tile when the member type is not "17".
     */
    @Override
    public void getCruisesURL() {
        mUtility.ShowProgress(true);
        Map<String, String> params = new HashMap<>();
        params.put("email", mUtility.getAppPrefString("pref_user_email"));
        // The club id and mode are fixed request values sent with the user's email and access
        // token.
        params.put("club_id", "51");
        params.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        params.put("mode", "1");

        // Same one-minute takeUntil and onErrorResumeNext pattern as the other requests, so a
        // failed request just completes and onComplete hides the progress.
        mUtility.mApiService.fetchCruisesURL(params).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).
                onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoResponceCruisesURL, ObservableSource<VoResponceCruisesURL>>() {
                    @Override
                    public ObservableSource<VoResponceCruisesURL> apply(VoResponceCruisesURL myResorts) throws Exception {
                        return Observable.just(myResorts);
                    }
                })
                .subscribe(new Observer<VoResponceCruisesURL>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull final VoResponceCruisesURL responceCruisesURL) {


                        // The response may arrive after the user has left; starting an activity or
                        // showing a toast is skipped once the activity is destroyed.
                        if (!isDestroyed()) {
                            if (responceCruisesURL != null) {

                                // success "1" means getData holds the URL to load; the web view
                                // gets isFromBase false, unlike the three token pages.
                                if (responceCruisesURL.getSuccess().equalsIgnoreCase("1")) {
                                    String lvCruisesUel = responceCruisesURL.getData();

                                    Intent intent = new Intent(ActivityHome.this, ActivityWebView.class);
                                    intent.putExtra("redirect_url", lvCruisesUel);
                                    intent.putExtra("ishtml", false);
                                    intent.putExtra("title", getResources().getString(R.string.title_cruise));
                                    intent.putExtra("isFromBase", false);
                                    startActivity(intent);

                                } else if (responceCruisesURL.getStatus_code().equalsIgnoreCase("E003")) {
                                    // A status code of "E003" hands off to clearAllData from
                                    // BaseActivity.
                                    clearAllData(ActivityHome.this);

                                } else {
                                    // Any other failure shows the server message as a long toast,
                                    // and only when the message is non-empty.
                                    if (responceCruisesURL.getMessage() != null && !responceCruisesURL.getMessage().equalsIgnoreCase("")) {
                                        Toast.makeText(ActivityHome.this, responceCruisesURL.getMessage(), Toast.LENGTH_LONG).show();
                                    }
                                }

                            }

                        }


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        e.printStackTrace();

                        Log.d("error",e.toString());
                        Log.d("code", String.valueOf(((HttpException) e).code()));
                        Toast.makeText(ActivityHome.this, e.getMessage(), Toast.LENGTH_LONG).show();

                    }

                    // Hides the progress from the start of this method for both a normal and a
                    // failed request.
                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });

    }

    /**
     * Fetches coin and credit balances, shows them and caches them in shared preferences, which
     * onCreate reads on the next launch to fill the counts before this request returns.
     */
    public void getCoinsCredit() {
        String access_token = mUtility.getAppPrefString("pref_user_access_token");
        String email = mUtility.getAppPrefString("pref_user_email");
        Map<String, String> params = new HashMap<>();

        // The club id is a fixed value; member_level_id is sent the stored email.
        params.put("club_id", "51");
        params.put("currency", mCurrency);
        params.put("member_level_id", email);


        // Logs the whole params map, values included.
        Log.d("HomeDebug--------", params.toString());

        // Unlike the other requests there is no onErrorResumeNext, so failures reach onError.
        // timeout fails the stream with a TimeoutException after 30 seconds without a response.
        mUtility.mApiServicemVvtHotel.getCoinCredit(access_token, email, params).timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
                .subscribe(new Observer<VoResponseCoinsCredit>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onNext(@NonNull VoResponseCoinsCredit mVoCoinsCredit) {

                        // A null response leaves the counts as they were, so the cached value or
                        // the progress bar stays.
                        if (mVoCoinsCredit != null) {

                            // Balance and value must both be non-empty; if either is missing the
                            // count shows "0" and the cache is not updated.
                            if (mVoCoinsCredit.getCoins() != null && mVoCoinsCredit.getCoins().getBalance() != null
                                    && !mVoCoinsCredit.getCoins().getBalance().equalsIgnoreCase("")
                                    && mVoCoinsCredit.getCoins().getValue() != null && !mVoCoinsCredit.getCoins().getValue().equalsIgnoreCase("")) {

                                mTextViewUserCoinsTitle.setVisibility(View.VISIBLE);
                                mTextViewUserCoins.setVisibility(View.VISIBLE);
                                mProgressBarCoins.setVisibility(View.GONE);
                                // Commas are stripped before parsing, so a balance of "1,234.5" is
                                // cached and shown as "1234.50" in an English locale.
                                // Locale.getDefault() can format the decimal separator as a comma
                                // instead.
                                float floatCoins = Float.parseFloat(mVoCoinsCredit.getCoins().getBalance().replaceAll(",", ""));
                                // The cached strings are what onCreate shows on the next launch,
                                // so they use the same two-decimal format as the display.
                                mUtility.writeSharedPreferencesString("pref_user_available_coins", String.format(Locale.getDefault(), "%.2f", Float.parseFloat(mVoCoinsCredit.getCoins().getBalance().replaceAll(",", ""))));
                                mUtility.writeSharedPreferencesString("pref_user_coins_value", String.format(Locale.getDefault(), "%.2f", Float.parseFloat(mVoCoinsCredit.getCoins().getValue().replaceAll(",", ""))));
                                mTextViewUserCoins.setText(String.format(Locale.getDefault(), "%.2f", Float.parseFloat(mVoCoinsCredit.getCoins().getBalance().replaceAll(",", ""))));

                            } else {
                                // Without a usable balance the progress bar is replaced with "0"
                                // rather than left spinning.
                                mTextViewUserCoinsTitle.setVisibility(View.VISIBLE);
                                mTextViewUserCoins.setVisibility(View.VISIBLE);
                                mProgressBarCoins.setVisibility(View.GONE);
                                mTextViewUserCoins.setText("0");
                            }

                            // Credits follow the same rule as coins, with both balance and value
                            // required.
                            if (mVoCoinsCredit.getCredit() != null && mVoCoinsCredit.getCredit().getBalance() != null
                                    && !mVoCoinsCredit.getCredit().getBalance().equalsIgnoreCase("")
                                    && mVoCoinsCredit.getCredit().getValue() != null && !mVoCoinsCredit.getCredit().getValue().equalsIgnoreCase("")) {

                                mTextViewUserCreditsTitle.setVisibility(View.VISIBLE);
                                mTextViewUserCredits.setVisibility(View.VISIBLE);
                                mProgressBarCredits.setVisibility(View.GONE);
                                float floatCoins = Float.parseFloat(mVoCoinsCredit.getCredit().getBalance().replaceAll(",", ""));
                                mUtility.writeSharedPreferencesString("pref_user_available_credits", String.format(Locale.getDefault(), "%.2f", Float.parseFloat(mVoCoinsCredit.getCredit().getBalance().replaceAll(",", ""))));
                                mUtility.writeSharedPreferencesString("pref_user_credits_value", String.format(Locale.getDefault(), "%.2f", Float.parseFloat(mVoCoinsCredit.getCredit().getValue().replaceAll(",", ""))));
                                mTextViewUserCredits.setText(String.valueOf(String.format(Locale.getDefault(), "%.2f", Float.parseFloat(mVoCoinsCredit.getCredit().getBalance().replaceAll(",", "")))));

                            } else {
                                // Shows "0" when the credit balance or value is missing, leaving
                                // the cached credit prefs untouched.
                                mTextViewUserCreditsTitle.setVisibility(View.VISIBLE);
                                mTextViewUserCredits.setVisibility(View.VISIBLE);
                                mProgressBarCredits.setVisibility(View.GONE);
                                mTextViewUserCredits.setText("0");
                            }

                        }

                    }

                    // Every branch ends in errorDialogWithBack, except a 401 and a failure to read
                    // or parse the error body.
                    @Override
                    public void onError(@NonNull Throwable e) {

                        if (e instanceof HttpException) {
                            try {
                                int code = ((HttpException) e).code();
                                // A 401 hands off to clearAllData from BaseActivity instead of
                                // showing a dialog.
                                if (code == 401) {
                                    clearAllData(ActivityHome.this);
                                } else {
                                    // Other HTTP codes read the error body as JSON; a non-JSON
                                    // body throws JSONException, which is only logged, so no
                                    // dialog appears.
                                    JSONObject jsonObjError = new JSONObject(((HttpException) e).response().errorBody().string());
                                    // optString returns an empty string when the "error" key is
                                    // missing, and the check below then falls back to the generic
                                    // message.
                                    String errMsg = jsonObjError.optString("error");
                                    if (errMsg == null || errMsg.equalsIgnoreCase("")) {
                                        errMsg = getResources().getString(R.string.something_went_wrong);
                                    }
                                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name),
                                            errMsg, ActivityHome.this);
                                }
                            } catch (IOException exception) {
                                exception.printStackTrace();
                            } catch (JSONException exception) {
                                exception.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            // A SocketTimeoutException and any other error, including the
                            // TimeoutException from timeout, both show the generic
                            // something-went-wrong dialog.
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.something_went_wrong), ActivityHome.this);
                        } else {
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.something_went_wrong), ActivityHome.this);
                        }
                    }

                    // Nothing to clean up: this request shows no progress, only the per-count
                    // progress bars that onNext replaces.
                    @Override
                    public void onComplete() {

                    }
                });


    }


}
