/*
 * Shows the detail screen for one hotel. It collects search and booking values from the launching
 * intent, asks the hotel API for the hotel's detail, and fills a collapsing header, a horizontal
 * image strip and a four-page tab pager from the response. onCreate picks one of two paths. An
 * intent carrying "is_direct_hotel" goes to getSearchSingleHotel, which builds its request from
 * the booking object. Any other intent carries listing values and, when the network is available,
 * goes to getSrearchDetail. Both requests run on an io thread and deliver on the main thread. Each
 * keeps its subscription in the disposable that onDestroy disposes, and stores its response in the
 * field read by the map click and by every pager fragment.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vvthotelmodule.fragment.FragmentHotelDescription;
import com.pelvovel.livapp.activities.vvthotelmodule.fragment.FragmentHotelFacilities;
import com.pelvovel.livapp.activities.vvthotelmodule.fragment.FragmentHotelNearByAttractions;
import com.pelvovel.livapp.activities.vvthotelmodule.fragment.FragmentHotelRooms;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoHotelDataForBooking;
import com.pelvovel.livapp.models.VoResponseHotelSearchDetail;
import com.pelvovel.livapp.views.NonSwipeableViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * This Activity is used to show Hotel Detail Of Selected hotel From Hotel Search Result
 */
public class ActivityHotelSearchDetail extends HotelBaseActivity {
    /**
     * Class TAG
     */
    private static final String TAG = ActivityHotelSearchDetail.class.getSimpleName();

    /**
     * Reference of HotelHeaderImagesAdapter Class
     */
    HotelHeaderImagesAdapter mHotelHeaderImagesAdapter;

    /**
     * Reference of ViewPagerAdapter Class
     */
    ViewPagerAdapter mViewPagerAdapter;

    /**
     * Reference of CoordinatorLayout For App Main Layout
     */
    @BindView(R.id.activity_hotel_search_details_coordinatelayout)
    CoordinatorLayout mCoordinatorLayoutMain;

    /**
     * Reference of AppBarLayout For Collapsing Header
     */
    @BindView(R.id.activity_hotel_search_details_appbarlayout)
    AppBarLayout mHeaderAppBarLayout;

    /**
     * Reference of CollapsingToolbarLayout For Collapsing Header
     */
    @BindView(R.id.activity_hotel_search_details_collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    /**
     * Reference of Toolbar For Collapsing Header
     */
    @BindView(R.id.activity_hotel_search_details_toolbar)
    Toolbar mHeaderToolbar;

    // Declaragtion of Simple RatingBar For Showing Hotel Start Rating
    @BindView(R.id.activity_hotel_search_details_ratingbar_hotel_rating)
    SimpleRatingBar mSimpleRatingBarHeaderHotelRating;

    // Declaragtion of ImageView For Hotel Main Image
    @BindView(R.id.activity_hotel_search_details_imageview_hotel_main_image)
    ImageView mImageViewHeaderHotelMainImage;

    // Declaragtion of TextView For Hotel Name
    @BindView(R.id.activity_hotel_search_details_textview_hotel_name)
    TextView mTextViewHeaderHotelName;

    // Declaragtion of TextView For Hotel Location
    @BindView(R.id.activity_hotel_search_details_textview_hotel_location)
    TextView mTextViewHeaderHotelLocation;

    // Declaragtion of ImageView For Showing Map Location
    @BindView(R.id.activity_hotel_search_details_image_view_map)
    ImageView mImageviewMap;

    // Declaragtion of RecyclerView For show images
    @BindView(R.id.activity_hotel_search_details_recyclerview_hotel_images)
    RecyclerView mRecyclerViewHeaderHotelImages;

    // Declaragtion of TabLayout For showing Details of Hotel Like Room Facilities, Attractions etc
    @BindView(R.id.activity_hotel_search_details_tablayout)
    TabLayout mTabLayout;

    // Declaragtion of NonSwipeableViewPager For showing Details of Hotel Like Room Facilities, Attractions etc And By disabling the swiping
    @BindView(R.id.activity_hotel_search_details_viewpager)
    NonSwipeableViewPager mViewPager;

    @BindView(R.id.activity_hotel_search_details_textview_price_description_for_hotel)
    TextView mTextViewPriceDescriptionForHotel;
    @BindView(R.id.activity_hotel_search_details_textview_hotel_price)
    TextView mTextViewHotelPrice;

    /**
     * Holds the last detail response delivered to onNext. It stays null until either request
     * stores one, and it is the object handed to the map screen and to every pager fragment.
     */
    VoResponseHotelSearchDetail voResponseHotelSearchDetail;
    /**
     * Booking data read from the launching intent in both paths. getSearchSingleHotel dereferences
     * it for nearly every request value, and the listing path parses its check-in and check-out
     * dates.
     */
    VoHotelDataForBooking mVoHotelDataForBooking;
    /**
     * Shows the credit amount with its currency. Only the listing path fills it, and it is hidden
     * when mStringCredit is null, empty or not above zero.
     */
    @BindView(R.id.activity_hotel_search_details_textview_using_hotel_softcash)
    TextView mTextViewHotelCredit;

    /**
     * Saving-percentage badge. The listing path drives it from mStringDiscount, and the direct
     * path drives it from the discount in the response's hotel object.
     */
    @BindView(R.id.activity_hotel_search_details_hotel_saving_percentage)
    TextView mTextViewHotelSavingPercentage;

    /**
     * Read from the intent in the listing path, defaulting to true when the extra is absent.
     */
    boolean isFromListing = true;
    /**
     * When true, both response handlers move the pager to page 3, the Attractions page, right
     * after building it.
     */
    boolean isFromLocationClick = false;

    /**
     * Filled from intent extras in the listing path. getStringExtra returns null for a missing
     * extra, so after onCreate these fields, and the ones below that start at "0", may hold null
     * instead of their initial values.
     */
    String mStringPropertyId = "";
    String mStringSupplierId = "";
    String mStringMinRateOfRoom = "";
    String mStringFetchedSearchId = "";
    /**
     * Reference of String For Hotel Min Rate. Default Value = 0.
     */
    String mStringMinRate = "0";
    /**
     * Reference of String For Hotel Max Rate. Default Value = 0.
     */
    String mStringMaxRate = "0";
    /**
     * Reference of String For Hotel Credits
     */
    String mStringCredits = "0";
    /**
     * Reference of String For Hotel Coins
     */
    String mStringCoins = "0";
    /**
     * Reference of String For Hotel Discount Percentage
     */
    String mStringPercentDiscount = "0";
    /**
     * Reference of String For Hotel Search Search Id
     */
    String mStringSearchId = "0";
    /**
     * Reference of String For Hotel Search Correlation Id
     */
    String mStringCorrelationId = "0";
    /**
     * Reference of String For Hotel Search Hotel Id
     */
    String mStringHotelId = "0";
    /**
     * Reference of String For Hotel Discount
     */
    String mStringDiscount = "0";
    /**
     * Reference of String For Hotel Distance From Location
     */
    String mStringDistance = "0";
    /**
     * Reference of String For Hotel Credit
     */
    String mStringCredit = "0";

    /**
     * Parsed check-in and check-out dates. If parsing fails they keep the time at which the
     * activity was created.
     */
    Calendar mCalendarSelectedCheckInDate = Calendar.getInstance();
    Calendar mCalendarSelectedCheckOutDate = Calendar.getInstance();
    /**
     * Whole days between the two dates, with any partial day dropped: a difference of 72 hours
     * gives 3 and one of 71 hours gives 2. It stays 0 when parsing fails.
     */
    long mLongDaysDifferenceBetweenDates = 0;
    /**
     * Hotel name used as the collapsed title. It is empty until a response with a non-empty name
     * arrives, so a fully collapsed header shows an empty title before then.
     */
    private String mStringPropertyName = "";

    /**
     * Subscription of the detail request. Both request methods write it in onSubscribe, and
     * onDestroy disposes it.
     */
    private Disposable mDisposableHotelDetail;


    /**
     * To Load Details Of Selected Hotel
     * @param savedInstanceState
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come before ButterKnife.bind, which looks up the @BindView ids in
        // the inflated layout. Every later step depends on those bound views.
        setContentView(R.layout.activity_hotel_search_detail);
        ButterKnife.bind(this);
        initToolbar();
        // The base toolbar is hidden, and the header toolbar installed next takes its place as the
        // action bar.
        mToolbar.setVisibility(View.GONE);

        // Setting Custom Toolbar to Header
        setSupportActionBar(mHeaderToolbar);
        // getSupportActionBar is non-null here because setSupportActionBar has just installed
        // mHeaderToolbar. The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        mCollapsingToolbarLayout.setTitle(getResources().getString(R.string.app_name));
        // The expanded title is drawn transparent, so title text is visible only once the header
        // collapses. The offset listener below also clears the title whenever the header is not
        // fully collapsed.
        mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        // Checking Hotel Detail Fetched Form Search Result or Direct Hotel Search
        if (getIntent() != null) {

            // Only the presence of this extra matters, not its value. The direct path skips the
            // internet check and the listing extras, so those fields keep their defaults, and the
            // rooms page later receives "0" as the search, correlation and hotel ids.
            if (getIntent().hasExtra("is_direct_hotel")) {
                mVoHotelDataForBooking = (VoHotelDataForBooking) getIntent().getSerializableExtra(Constant.VOHOTELDATAFORBOOKING);
                getSearchSingleHotel();
            } else {
                // Boolean extras that are missing fall back to the defaults given here.
                isFromListing = getIntent().getBooleanExtra("isFromListing", true);
                isFromLocationClick = getIntent().getBooleanExtra("isFromLocationClick", false);
                // Getting Details Of Selected Hotel From Hotel Listing

                mStringFetchedSearchId = getIntent().getStringExtra("mStringFetchedSearchId");
                mStringPropertyId = getIntent().getStringExtra("mStringPropertyId");
                mStringSupplierId = getIntent().getStringExtra("mStringSupplierId");
                mStringMinRateOfRoom = getIntent().getStringExtra("mStringMinRateOfRoom");
                mStringMinRate = getIntent().getStringExtra("mStringMinRate");
                mStringMaxRate = getIntent().getStringExtra("mStringMaxRate");
                mStringCredits = getIntent().getStringExtra("mStringCredits");
                mStringCoins = getIntent().getStringExtra("mStringCoins");
                mStringPercentDiscount = getIntent().getStringExtra("mStringPercentDiscount");
                mStringSearchId = getIntent().getStringExtra("mStringSearchId");
                mStringCorrelationId = getIntent().getStringExtra("mStringCorrelationId");
                mStringHotelId = getIntent().getStringExtra("mStringHotelId");
                mStringDiscount = getIntent().getStringExtra("mStringDiscount");
                mStringDistance = getIntent().getStringExtra("mStringDistance");
                mStringCredit = getIntent().getStringExtra("mStringCredit");

                ShowLog(TAG,"Selected Coins",mStringCoins);
                ShowLog(TAG,"Selected Credits",mStringCredits);

                mVoHotelDataForBooking = (VoHotelDataForBooking) getIntent().getSerializableExtra(Constant.VOHOTELDATAFORBOOKING);
                try {
                    // Both dates are parsed with the date format held by the base class. Any
                    // failure, including a null booking object or a null date, is swallowed by the
                    // catch below, which leaves the calendars at creation time and the day count
                    // at 0.
                    mCalendarSelectedCheckInDate.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoHotelDataForBooking.getCheckin_date()));
                    mCalendarSelectedCheckOutDate.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoHotelDataForBooking.getCheckout_date()));
                    long mLongTimediff = mCalendarSelectedCheckOutDate.getTimeInMillis() - mCalendarSelectedCheckInDate.getTimeInMillis();
                    mLongDaysDifferenceBetweenDates = TimeUnit.MILLISECONDS.toDays(mLongTimediff);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Checking Internet Connection
                if (mUtility.haveInternet()) {
                    // Firebase Performance Monitoring
                    Trace myTrace = FirebasePerformance.getInstance().newTrace("test_trace");
                    // The trace spans only the building and subscribing of the request. The
                    // response arrives later on the main thread, after stop has already run.
                    myTrace.start();
                    myTrace.incrementMetric("item_cache_hit", 1);
                    // The main layout stays hidden until onNext has filled the views and shows it
                    // again. After an error it remains hidden.
                    mCoordinatorLayoutMain.setVisibility(View.GONE);
                    //  api called for fetching Search Detail
                    getSrearchDetail();
                    myTrace.stop();

                } else {
                    // Showing Error Dialog
                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet), ActivityHotelSearchDetail.this);
                }
            }
        }

        // Shows the hotel name as title only when the header is fully collapsed
        mHeaderAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the header is fully expanded and reaches minus the
                // total scroll range when it is fully collapsed. With a range of 400, an offset of
                // -400 shows the hotel name, while -200 or 0 shows an empty title.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    mCollapsingToolbarLayout.setTitle(mStringPropertyName);
                } else if (verticalOffset == 0) {
                    mCollapsingToolbarLayout.setTitle("");
                } else {
                    mCollapsingToolbarLayout.setTitle("");
                }
            }
        });

        // throttleFirst passes the first tap and drops any further taps for the next 1000 ms, so a
        // quick double tap opens only one map screen.
        RxView.clicks(mImageviewMap)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityHotelSearchDetail.this, ActivityHotelDetailMap.class);
                        // Passes the stored response, which is still null if the map is tapped
                        // before any response has arrived.
                        intent.putExtra("VoResponseHotelDetail", voResponseHotelSearchDetail);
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

    /**
     * To Handle Back Arrow Click
     * @param item
     * @return
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the id of the up arrow enabled in onCreate. Tapping it acts like
        // the back button.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        // Disposing stops delivery of a response that arrives after the activity is gone, so
        // onNext never touches destroyed views. The field is null when nothing was subscribed, as
        // in the offline case.
        if (mDisposableHotelDetail != null) {
            mDisposableHotelDetail.dispose();
        }
        super.onDestroy();
    }

    /**
     * To Clean And Load UI Elements With API Response
     */
    public void getSrearchDetail() {
        // Sends the listing-path detail request, so it must run after onCreate has set the intent
        // fields. Values come from those fields, the currency fields and the stored user
        // preferences. The progress indicator shown here is hidden only in onError or onComplete,
        // not in onNext.
        mUtility.ShowProgress(false);
        String mStringAuthToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringEmail = mUtility.getAppPrefString("pref_user_email");

        // Every parameter travels as a string, so list and object values are written as JSON text.
        // For example, hotelId "123" gives hotelIds ["123"], and each empty list is sent as the
        // literal [].
        Map<String, String> map = new HashMap<>();
        map.put("token", mStringSearchId);
        map.put("searchSpecificProviders", "false");
        map.put("providerIds", "[]");
        map.put("hotelId", mStringHotelId);
        map.put("hotelIds", "[\"" + mStringHotelId + "\"]");
        map.put("contentFields", "[\"All\" ]");
        map.put("providerPrefs", "[]");

        map.put("correlationId", mStringCorrelationId);
        // The club id and culture are fixed, and getSearchSingleHotel sends the same values.
        map.put("clubId", "51");
        map.put("currency", mCurrency);
        map.put("channel", "");
        map.put("currency_rate", mCurrencyRate);
        map.put("coin_value", "");
        map.put("credit_value", "");
        map.put("culture", "en-US");
        map.put("supplier_type", "");

        map.put("skipDecimal", "1");
        map.put("is_open_portal", "0");
        map.put("isReferal", "0");

        // Builds {"coins":{"balance":…,"value":…},"credits":{"balance":…,"value":…}} from stored
        // preferences. If a put throws, the catch keeps whatever was added so far, and that
        // partial object is still sent.
        JSONObject mJsonObjectLoyality = new JSONObject();
        try {
            JSONObject mJsonObjectCoins = new JSONObject();
            mJsonObjectCoins.put("balance", mUtility.getAppPrefString("pref_user_available_coins"));
            mJsonObjectCoins.put("value", mUtility.getAppPrefString("pref_user_coins_value"));

            mJsonObjectLoyality.put("coins", mJsonObjectCoins);

            JSONObject mJsonObjectCredits = new JSONObject();
            mJsonObjectCredits.put("balance", mUtility.getAppPrefString("pref_user_available_credits"));
            mJsonObjectCredits.put("value", mUtility.getAppPrefString("pref_user_credits_value"));
            mJsonObjectLoyality.put("credits", mJsonObjectCredits);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("loyalty", mJsonObjectLoyality.toString());
        map.put("softcash", "{}");
        // The user IP is added only when the application holds a non-empty value. Otherwise the
        // key is absent from the request.
        if (CtsApplication.getUserIpAddress() != null && !CtsApplication.getUserIpAddress().equalsIgnoreCase("")) {
            map.put("userIp", CtsApplication.getUserIpAddress());
        }
        ShowLog(TAG, "Activity Search HashMap", "" + map.toString());
        // The chain puts a 30-second timeout on the API call, re-emits each response unchanged in
        // flatMap, and delivers on the main thread so onNext can touch views. Of the two
        // subscribeOn calls, the one nearer the source chooses the thread, so the call runs on an
        // io thread.
        mUtility.mApiServicemVvtHotel.getHotelDetail(mStringAuthToken, mStringEmail,map)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<VoResponseHotelSearchDetail, ObservableSource<VoResponseHotelSearchDetail>>() {
                    @Override
                    public ObservableSource<VoResponseHotelSearchDetail> apply(VoResponseHotelSearchDetail voResponseHotelSearchDetail) {
                        return Observable.just(voResponseHotelSearchDetail);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VoResponseHotelSearchDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so that onDestroy can cancel this request.
                        mDisposableHotelDetail = d;
                    }

                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onNext(VoResponseHotelSearchDetail voResponseHotelSearchDetail) {
                        if (voResponseHotelSearchDetail != null) {
                            ActivityHotelSearchDetail.this.voResponseHotelSearchDetail = voResponseHotelSearchDetail;
                            // A missing or empty room list shows the server's error text in a
                            // dialog. The header and pager are still filled below, so the dialog
                            // appears over a populated screen.
                            if (voResponseHotelSearchDetail.getRooms() == null || (voResponseHotelSearchDetail.getRooms() != null && voResponseHotelSearchDetail.getRooms().size() <= 0)) {
                                mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), ActivityHotelSearchDetail.this.voResponseHotelSearchDetail.getError(), ActivityHotelSearchDetail.this);
                            }
                            // Setting Hotel Details Data
                            if (voResponseHotelSearchDetail.getHotel() != null) {
                                // Loading Hotel Main Image
                                if (voResponseHotelSearchDetail.getHotel().getSliderThumbImages() != null && voResponseHotelSearchDetail.getHotel().getSliderThumbImages().size() > 0) {
                                    // The header shows the first thumbnail. The default hotel
                                    // drawable stands in while the image loads and when loading
                                    // fails.
                                    if (voResponseHotelSearchDetail.getHotel().getSliderThumbImages().get(0) != null && !voResponseHotelSearchDetail.getHotel().getSliderThumbImages().get(0).equalsIgnoreCase("")) {
                                        RequestOptions requestOptions = new RequestOptions();
                                        requestOptions.placeholder(R.drawable.icon_hotel_default);
                                        requestOptions.error(R.drawable.icon_hotel_default);
                                        Glide.with(ActivityHotelSearchDetail.this).setDefaultRequestOptions(requestOptions).load(voResponseHotelSearchDetail.getHotel().getSliderThumbImages().get(0)).into(mImageViewHeaderHotelMainImage);
                                    }

                                    //Setting Images Array To RecyclerView Adapter
                                    mHotelHeaderImagesAdapter = new HotelHeaderImagesAdapter();
                                    mHotelHeaderImagesAdapter.setHotelImagesArray(voResponseHotelSearchDetail.getHotel().getSliderThumbImages());
                                    LinearLayoutManager linearLayoutManager
                                            = new LinearLayoutManager(ActivityHotelSearchDetail.this, LinearLayoutManager.HORIZONTAL, false);
                                    mRecyclerViewHeaderHotelImages.setLayoutManager(linearLayoutManager);
                                    mRecyclerViewHeaderHotelImages.setAdapter(mHotelHeaderImagesAdapter);
                                }

                                //Setting Hotel Name
                                if (voResponseHotelSearchDetail.getHotel().getName() != null && !voResponseHotelSearchDetail.getHotel().getName().equalsIgnoreCase("")) {
                                    mTextViewHeaderHotelName.setText(voResponseHotelSearchDetail.getHotel().getName());
                                    // The name is stored in mStringPropertyName for the offset
                                    // listener, which later switches the title between that name
                                    // and an empty string as the header scrolls.
                                    mCollapsingToolbarLayout.setTitle(voResponseHotelSearchDetail.getHotel().getName());
                                    mStringPropertyName = voResponseHotelSearchDetail.getHotel().getName();
                                    mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
                                    mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

                                }

                                // Setting Hotel Rating
                                if (voResponseHotelSearchDetail.getHotel().getStarRating() != null && !voResponseHotelSearchDetail.getHotel().getStarRating().equalsIgnoreCase("")) {
                                    // The star rating arrives as text and must be numeric: "4" or
                                    // "3.5" parse directly to the bar value.
                                    float mFloatHotelRatingStar = Float.parseFloat(voResponseHotelSearchDetail.getHotel().getStarRating());
                                    mSimpleRatingBarHeaderHotelRating.setRating(mFloatHotelRatingStar);
                                }

                                //Setting Hotel Address
                                if (voResponseHotelSearchDetail.getHotel().getAddress() != null && !voResponseHotelSearchDetail.getHotel().getAddress().equalsIgnoreCase("")) {
                                    String mStringFulladdress = "";
                                    String mStringAddressString = "";
                                    mStringAddressString = voResponseHotelSearchDetail.getHotel().getAddress();

                                    // when distance From Location Is Greater Then 0 and not equalto null then concatinate distance automatically
                                    if ((mStringDistance != null && !mStringDistance.equalsIgnoreCase(""))) {
                                        mStringFulladdress = getResources().getString(R.string.text_hotel_search_list_address_concat, mStringAddressString, mStringDistance);
                                    } else if (voResponseHotelSearchDetail.getHotel().getDistance() != null && !voResponseHotelSearchDetail.getHotel().getDistance().equalsIgnoreCase("") && !voResponseHotelSearchDetail.getHotel().getDistance().equals("0")) {
                                        // when distance from location and processed by api is not equal to null then concatinate it
                                        mStringFulladdress = getResources().getString(R.string.text_hotel_search_list_address_concat, mStringAddressString, voResponseHotelSearchDetail.getHotel().getDistance());
                                    } else {
                                        // when distance is null, empty or zero then do not concat

                                        mStringFulladdress = getResources().getString(R.string.text_hotel_search_list_address_concats, mStringAddressString);

                                    }

                                    Spannable ss1 = new SpannableString(mStringFulladdress);
                                    // The color span covers the first address-length characters of
                                    // the formatted text, so it marks the address only if the
                                    // chosen string resource puts the address first.
                                    ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ActivityHotelSearchDetail.this, R.color.color_service_added)), 0, mStringAddressString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mTextViewHeaderHotelLocation.setText(ss1);

                                }

                                // Setting Hotel Discount Percentage If Any

                                if (mStringDiscount != null && !mStringDiscount.equalsIgnoreCase("")) {
                                    // mStringDiscount must be numeric text. "12.5" parses above
                                    // zero, so the badge is shown with "%" appended after
                                    // formatting, while "0" or a negative value hides it.
                                    float mfloatHotelDiscount = Float.parseFloat(mStringDiscount);
                                    if (mfloatHotelDiscount > 0) {
                                        mTextViewHotelSavingPercentage.setVisibility(View.VISIBLE);
                                        mTextViewHotelSavingPercentage.setText(getResources().getString(R.string.text_hotel_search_list_price_discount_percentage, mStringDiscount)+"%");

                                    } else {
                                        mTextViewHotelSavingPercentage.setVisibility(View.GONE);
                                    }
                                } else {
                                    mTextViewHotelSavingPercentage.setVisibility(View.GONE);
                                }

                                // Setting Hotel Credits If Any


                                if (mStringCredit != null && !mStringCredit.equalsIgnoreCase("")) {
                                    float mFloatCredits = Float.parseFloat(mStringCredit);
                                    if (mFloatCredits > 0) {
                                        mTextViewHotelCredit.setVisibility(View.VISIBLE);
                                        // Two formats are nested: currency and credit amount are
                                        // combined first, and that result is placed into the
                                        // credit sentence. A credit of "0", empty or null hides
                                        // the view instead.
                                        mTextViewHotelCredit.setText(getResources().getString(R.string.text_hotel_search_list_price_hotel_credit, getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mStringCredit)));

                                    } else {
                                        mTextViewHotelCredit.setVisibility(View.GONE);
                                    }
                                } else {
                                    mTextViewHotelCredit.setVisibility(View.GONE);
                                }


                            }
                            // Shown even when the response had no hotel object. The pager is built
                            // either way, and its pages read the stored response.
                            mCoordinatorLayoutMain.setVisibility(View.VISIBLE);
                            // Setting Up ViewPagerAdapter For Showing Details Like Room Facilities, Attractions etc
                            mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                            mViewPager.setAdapter(mViewPagerAdapter);
                            mTabLayout.setupWithViewPager(mViewPager);
                            mTabLayout.setBackgroundColor(ContextCompat.getColor(ActivityHotelSearchDetail.this, R.color.colorWhite));

                            // Every callback is empty on this path. On the direct path the same
                            // listener collapses the header when the Attractions tab is chosen.
                            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });
                            if (isFromLocationClick) {
                                // Index 3 is the Attractions page in ViewPagerAdapter. This works
                                // only because the adapter was set just above.
                                mViewPager.setCurrentItem(3);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hidden first so that the indicator never stays up behind any of the
                        // dialogs below.
                        mUtility.HideProgress();
                        if (e instanceof HttpException) {
                            try {
                                int code = ((HttpException) e).code();
                                // A 401 clears stored user data through the base-class helper
                                // instead of showing a dialog.
                                if (code == 401) {
                                    clearAllData(ActivityHotelSearchDetail.this);
                                } else {
                                    // The error body is parsed as JSON. A missing or empty "error"
                                    // field falls back to the no-hotels message. A body that
                                    // cannot be read or parsed shows the generic error dialog.
                                    JSONObject mJsonObject = new JSONObject(((HttpException) e).response().errorBody().string());
                                    String errorMessage = mJsonObject.optString("error");
                                    if (errorMessage != null && !errorMessage.equalsIgnoreCase("")) {

                                    } else {
                                        errorMessage = getResources().getString(R.string.no_hotel_founds);
                                    }
                                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), errorMessage, ActivityHotelSearchDetail.this);
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                errorDialogWithBack();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                errorDialogWithBack();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            // SocketTimeoutException comes from the network layer. When the
                            // 30-second timeout operator expires, RxJava reports a
                            // TimeoutException, which is not this type and so reaches the last
                            // branch.
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), ActivityHotelSearchDetail.this);
                        } else {
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.no_hotel_founds), ActivityHotelSearchDetail.this);
                        }
                    }

                    @Override
                    public void onComplete() {
                        // For this single-response call, onComplete follows onNext, so the
                        // progress indicator is hidden after the views are filled.
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * To Clean And Load UI Elements With API Response
     */
    public void getSearchSingleHotel() {
        // Sends the direct-path search for one hotel, built from mVoHotelDataForBooking. That
        // object must be non-null, since most values below dereference it. Progress handling
        // matches getSrearchDetail.
        mUtility.ShowProgress(false);
        String mStringAuthToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringEmail = mUtility.getAppPrefString("pref_user_email");

        Map<String, String> map = new HashMap<>();
        map.put("channelId", "");
        map.put("culture", "en-US");
        // The address reference id serves as the hotel id, and it is sent again as
        // addressReferenceId below.
        map.put("hotelId", mVoHotelDataForBooking.getAddressRefferanceId());
        map.put("contentFields", "[\"All\" ]");
        map.put("providerPrefs", "[]");
        // The coordinates are joined without quoting: latitude 25.2 and longitude 55.3 give
        // {"lat": 25.2,"long": 55.3}. The result is valid JSON only when both values are plain
        // numbers.
        map.put("distanceFrom", "{\"lat\": " + mVoHotelDataForBooking.getLocation_latitude() + "," + "\"long\": " + mVoHotelDataForBooking.getLocation_longitude() + "}");
        map.put("currency", mCurrency);
        map.put("currency_rate", mCurrencyRate);
        map.put("checkIn", mVoHotelDataForBooking.getCheckin_date());
        map.put("checkOut", mVoHotelDataForBooking.getCheckout_date());

        // Nationality and country of residence both take the stored nationality when it is set,
        // and otherwise the device locale's country code.
        if (mUtility.getAppPrefString("pref_user_nationality") != null && !mUtility.getAppPrefString("pref_user_nationality").equalsIgnoreCase("")) {
            map.put("nationality", mUtility.getAppPrefString("pref_user_nationality"));
            map.put("countryOfResidence", mUtility.getAppPrefString("pref_user_nationality"));
        } else {
            String countrys = getResources().getConfiguration().locale.getCountry();
            Log.d("country", countrys);
            map.put("nationality", countrys);
            map.put("countryOfResidence", countrys);
        }

        JSONArray mJsonArrayOccupancies = new JSONArray();
        // Each occupancy with a non-null child-age list adds one object holding childAges and
        // numOfAdults. A child age is kept only when it contains a space, and only the text before
        // the first space is sent: "5 years" gives "5", while a bare "5" is skipped. An occupancy
        // whose child-age list is null adds no object at all, so its adults are not sent either.
        for (int i = 0; i < mVoHotelDataForBooking.getOccupancy().size(); i++) {
            JSONArray mJsonArrayChildAges = new JSONArray();
            if (mVoHotelDataForBooking.getOccupancy().get(i).getChildAge() != null) {
                for (int j = 0; j < mVoHotelDataForBooking.getOccupancy().get(i).getChildAge().size(); j++) {
                    if (mVoHotelDataForBooking.getOccupancy().get(i).getChildAge().get(j) != null && !mVoHotelDataForBooking.getOccupancy().get(i).getChildAge().get(j).equalsIgnoreCase("") && mVoHotelDataForBooking.getOccupancy().get(i).getChildAge().get(j).contains(" ")) {
                        mJsonArrayChildAges.put(mVoHotelDataForBooking.getOccupancy().get(i).getChildAge().get(j).split(" ")[0]);
                    }
                }
                JSONObject mJsonObjectOccupancy = new JSONObject();
                try {
                    mJsonObjectOccupancy.put("childAges", mJsonArrayChildAges);
                    mJsonObjectOccupancy.put("numOfAdults", mVoHotelDataForBooking.getOccupancy().get(i).getNumOfAdults());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mJsonArrayOccupancies.put(mJsonObjectOccupancy);
            }
        }
        map.put("occupancies", mJsonArrayOccupancies.toString());
        map.put("location", mVoHotelDataForBooking.getAddressFullName());
        map.put("addressFullName", mVoHotelDataForBooking.getAddressFullName());
        map.put("addressName", mVoHotelDataForBooking.getAddressName());
        map.put("addressId", mVoHotelDataForBooking.getAddressId());
        map.put("addressCode", mVoHotelDataForBooking.getAddressCode());
        map.put("addressType", mVoHotelDataForBooking.getAddressType());
        map.put("addressCity", mVoHotelDataForBooking.getAddressCity());
        map.put("addressState", mVoHotelDataForBooking.getAddressState());
        map.put("addressCountry", mVoHotelDataForBooking.getAddressCountry());
        map.put("addressLat", mVoHotelDataForBooking.getLocation_latitude());
        map.put("addressLong", mVoHotelDataForBooking.getLocation_longitude());
        map.put("addressReferenceId", mVoHotelDataForBooking.getAddressRefferanceId());
        // The date range is the check-in date followed by " 12:00 am-", then the check-out date
        // followed by " 11:59 pm".
        map.put("date", mVoHotelDataForBooking.getCheckin_date() + " 12:00 am" + "-" + mVoHotelDataForBooking.getCheckout_date() + " 11:59 pm");
        map.put("roomString", mVoHotelDataForBooking.getNo_of_selected_guests());
        map.put("quantity", mVoHotelDataForBooking.getNo_of_selected_rooms());
        map.put("adults", mVoHotelDataForBooking.getNo_of_selected_adults());
        map.put("children", mVoHotelDataForBooking.getNo_of_selected_children());

        // Nights are counted from MM/dd/yyyy dates: dates three days apart give 3, and any partial
        // day is dropped. If either date fails to parse, totalNights is left out of the request.
        SimpleDateFormat myFormat = new SimpleDateFormat("MM/dd/yyyy");
        try {
            Date date1 = myFormat.parse(mVoHotelDataForBooking.getCheckin_date());
            Date date2 = myFormat.parse(mVoHotelDataForBooking.getCheckout_date());
            long diff = date2.getTime() - date1.getTime();
            System.out.println("Days: " + TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS));

            map.put("totalNights", String.valueOf(TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS)));

        } catch (ParseException e) {
            e.printStackTrace();
        }
        map.put("destinationName", mVoHotelDataForBooking.getLocation_full_address());
        map.put("supplier_type", "");
        // userId carries the stored email address.
        map.put("userId", mStringEmail);
        map.put("clubId", "51");
        if (CtsApplication.getUserIpAddress() != null && !CtsApplication.getUserIpAddress().equalsIgnoreCase("")) {
            map.put("userIp", CtsApplication.getUserIpAddress());
        }
        map.put("is_open_portal", "0");
        map.put("isReferal", "0");

        JSONObject mJsonObjectLoyality = new JSONObject();
        try {
            JSONObject mJsonObjectCoins = new JSONObject();
            mJsonObjectCoins.put("balance", mUtility.getAppPrefString("pref_user_available_coins"));
            mJsonObjectCoins.put("value", mUtility.getAppPrefString("pref_user_coins_value"));

            mJsonObjectLoyality.put("coins", mJsonObjectCoins);

            JSONObject mJsonObjectCredits = new JSONObject();
            mJsonObjectCredits.put("balance", mUtility.getAppPrefString("pref_user_available_credits"));
            mJsonObjectCredits.put("value", mUtility.getAppPrefString("pref_user_credits_value"));
            mJsonObjectLoyality.put("credits", mJsonObjectCredits);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("loyalty", mJsonObjectLoyality.toString());
        map.put("softcash", "{}");
        map.put("skipDecimal", "1");

        ShowLog(TAG, "Activity Search Single Hotel HashMap", "" + map.toString());
        // Uses the same thread setup as getSrearchDetail: a 30-second timeout, a pass-through
        // flatMap, an io thread for the call and the main thread for the result.
        mUtility.mApiServicemVvtHotel.getSearchSingleHotel(mStringAuthToken, mStringEmail,map)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap(new Function<VoResponseHotelSearchDetail, ObservableSource<VoResponseHotelSearchDetail>>() {
                    @Override
                    public ObservableSource<VoResponseHotelSearchDetail> apply(VoResponseHotelSearchDetail voResponseHotelSearchDetail) {
                        return Observable.just(voResponseHotelSearchDetail);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VoResponseHotelSearchDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposableHotelDetail = d;
                    }

                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onNext(VoResponseHotelSearchDetail voResponseHotelSearchDetail) {
                        if (voResponseHotelSearchDetail != null) {
                            ActivityHotelSearchDetail.this.voResponseHotelSearchDetail = voResponseHotelSearchDetail;
                            // As on the listing path, an empty room list shows the server's error
                            // text, but the screen is still filled below.
                            if (voResponseHotelSearchDetail.getRooms() == null || (voResponseHotelSearchDetail.getRooms() != null && voResponseHotelSearchDetail.getRooms().size() <= 0)) {
                                mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), ActivityHotelSearchDetail.this.voResponseHotelSearchDetail.getError(), ActivityHotelSearchDetail.this);
                            }
                            // Setting Hotel Details Data
                            if (voResponseHotelSearchDetail.getHotel() != null) {
                                // Loading Hotel Main Image
                                if (voResponseHotelSearchDetail.getHotel().getSliderThumbImages() != null && voResponseHotelSearchDetail.getHotel().getSliderThumbImages().size() > 0) {
                                    if (voResponseHotelSearchDetail.getHotel().getSliderThumbImages().get(0) != null && !voResponseHotelSearchDetail.getHotel().getSliderThumbImages().get(0).equalsIgnoreCase("")) {

                                        // Prefix scheme-relative image urls with https
                                        for (int i = 0; i < voResponseHotelSearchDetail.getHotel().getSliderThumbImages().size(); i++) {
                                            if (!voResponseHotelSearchDetail.getHotel().getSliderThumbImages().get(i).startsWith("http")) {
                                                voResponseHotelSearchDetail.getHotel().getSliderThumbImages().set(i, "https:" + voResponseHotelSearchDetail.getHotel().getSliderThumbImages().get(i));
                                            }
                                        }
                                        RequestOptions requestOptions = new RequestOptions();
                                        requestOptions.placeholder(R.drawable.icon_hotel_default);
                                        requestOptions.error(R.drawable.icon_hotel_default);
                                        Glide.with(ActivityHotelSearchDetail.this).setDefaultRequestOptions(requestOptions).load(voResponseHotelSearchDetail.getHotel().getSliderThumbImages().get(0)).into(mImageViewHeaderHotelMainImage);
                                    }

                                    //Setting Images Array To RecyclerView Adapter
                                    mHotelHeaderImagesAdapter = new HotelHeaderImagesAdapter();
                                    mHotelHeaderImagesAdapter.setHotelImagesArray(voResponseHotelSearchDetail.getHotel().getSliderThumbImages());
                                    LinearLayoutManager linearLayoutManager
                                            = new LinearLayoutManager(ActivityHotelSearchDetail.this, LinearLayoutManager.HORIZONTAL, false);
                                    mRecyclerViewHeaderHotelImages.setLayoutManager(linearLayoutManager);
                                    mRecyclerViewHeaderHotelImages.setAdapter(mHotelHeaderImagesAdapter);
                                }

                                //Setting Hotel Name
                                if (voResponseHotelSearchDetail.getHotel().getName() != null && !voResponseHotelSearchDetail.getHotel().getName().equalsIgnoreCase("")) {
                                    mTextViewHeaderHotelName.setText(voResponseHotelSearchDetail.getHotel().getName());
                                    mCollapsingToolbarLayout.setTitle(voResponseHotelSearchDetail.getHotel().getName());
                                    mStringPropertyName = voResponseHotelSearchDetail.getHotel().getName();
                                    mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
                                    mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

                                }
                                // Setting Hotel Rating
                                if (voResponseHotelSearchDetail.getHotel().getStarRating() != null && !voResponseHotelSearchDetail.getHotel().getStarRating().equalsIgnoreCase("")) {
                                    float mFloatHotelRatingStar = Float.parseFloat(voResponseHotelSearchDetail.getHotel().getStarRating());
                                    mSimpleRatingBarHeaderHotelRating.setRating(mFloatHotelRatingStar);
                                }

                                //Setting Hotel Address
                                if (voResponseHotelSearchDetail.getHotel().getAddress() != null && !voResponseHotelSearchDetail.getHotel().getAddress().equalsIgnoreCase("")) {
                                    String mStringFulladdress = "";
                                    String mStringAddressString = "";
                                    mStringAddressString = voResponseHotelSearchDetail.getHotel().getAddress();

                                    // Any non-empty response distance is appended, "0" included.
                                    // Only a null or empty distance leads to the address-only
                                    // format.
                                    if (voResponseHotelSearchDetail.getHotel().getDistance() != null && !voResponseHotelSearchDetail.getHotel().getDistance().equalsIgnoreCase("")) {
                                        mStringFulladdress = getResources().getString(R.string.text_hotel_search_list_address_concat, mStringAddressString, voResponseHotelSearchDetail.getHotel().getDistance());
                                    } else if (voResponseHotelSearchDetail.getHotel().getDistance() != null && !voResponseHotelSearchDetail.getHotel().getDistance().equalsIgnoreCase("") && !voResponseHotelSearchDetail.getHotel().getDistance().equals("0")) {
                                        mStringFulladdress = getResources().getString(R.string.text_hotel_search_list_address_concat, mStringAddressString, voResponseHotelSearchDetail.getHotel().getDistance());
                                    } else {
                                        // when distance is null or empty then do not concat

                                        mStringFulladdress = getResources().getString(R.string.text_hotel_search_list_address_concats, mStringAddressString);

                                    }

                                    Spannable ss1 = new SpannableString(mStringFulladdress);
                                    ss1.setSpan(new ForegroundColorSpan(ContextCompat.getColor(ActivityHotelSearchDetail.this, R.color.color_service_added)), 0, mStringAddressString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    mTextViewHeaderHotelLocation.setText(ss1);

                                }

                                // Here the discount comes from the response's hotel object, not
                                // from an intent extra, and it must be numeric text. This path
                                // does not show a credit.
                                if (voResponseHotelSearchDetail.getHotel().getDiscount() != null && !voResponseHotelSearchDetail.getHotel().getDiscount().equalsIgnoreCase("")) {
                                    float mfloatHotelDiscount = Float.parseFloat(voResponseHotelSearchDetail.getHotel().getDiscount());
                                    if (mfloatHotelDiscount > 0) {
                                        mTextViewHotelSavingPercentage.setVisibility(View.VISIBLE);
                                        mTextViewHotelSavingPercentage.setText(getResources().getString(R.string.text_hotel_search_list_price_discount_percentage, String.valueOf(voResponseHotelSearchDetail.getHotel().getDiscount()))+"%");

                                    } else {
                                        mTextViewHotelSavingPercentage.setVisibility(View.GONE);
                                    }
                                } else {
                                    mTextViewHotelSavingPercentage.setVisibility(View.GONE);
                                }
                            }
                            mCoordinatorLayoutMain.setVisibility(View.VISIBLE);
                            // Setting Up ViewPagerAdapter For Showing Details Like Room Facilities, Attractions etc
                            mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                            mViewPager.setAdapter(mViewPagerAdapter);
                            mTabLayout.setupWithViewPager(mViewPager);
                            mTabLayout.setBackgroundColor(ContextCompat.getColor(ActivityHotelSearchDetail.this, R.color.colorWhite));

                            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    // Choosing Attractions, at index 3, collapses the header with
                                    // animation.
                                    if (tab.getPosition() == 3) {
                                        mHeaderAppBarLayout.setExpanded(false, true);
                                    }

                                }

                                @Override
                                public void onTabUnselected(TabLayout.Tab tab) {

                                }

                                @Override
                                public void onTabReselected(TabLayout.Tab tab) {

                                }
                            });
                            if (isFromLocationClick) {
                                mViewPager.setCurrentItem(3);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        mUtility.HideProgress();


                        if (e instanceof HttpException) {
                            try {
                                int code = ((HttpException) e).code();
                                // A 401 clears user data, a 499 shows the raw error body rendered
                                // as JSON text, and any other code shows the generic message. On a
                                // 499 whose body cannot be read or is not JSON, the catches below
                                // show the generic dialog.
                                if (code == 401) {
                                    clearAllData(ActivityHotelSearchDetail.this);
                                } else if (code == 499) {
                                    JSONObject mJsonObject = new JSONObject(((HttpException) e).response().errorBody().string());
                                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), mJsonObject.toString(), ActivityHotelSearchDetail.this);
                                } else {
                                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), ActivityHotelSearchDetail.this);
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                                errorDialogWithBack();
                            } catch (JSONException e1) {
                                e1.printStackTrace();
                                errorDialogWithBack();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), ActivityHotelSearchDetail.this);
                        } else {
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), ActivityHotelSearchDetail.this);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * RecyclerView Adapter To View Hotel Image Threw URL by using Glide
     *
     * @see <a href="https://bumptech.github.io/glide/">Glide</a>
     */
    public class HotelHeaderImagesAdapter extends RecyclerView.Adapter<HotelHeaderImagesAdapter.ViewHolder> {
        /**
         * Creating Refrence Of ArrayList Of String To Hold Hotel Image Url
         */
        ArrayList<String> mArrayListHotelImages = new ArrayList<>();

        /**
         * To Set Array Of Images Form API Response
         *
         * @param mArrayListHotelImages ArrayList
         */
        void setHotelImagesArray(ArrayList<String> mArrayListHotelImages) {
            // Stores the reference itself, not a copy. It must be called before the adapter is
            // attached, because it sends no change notification.
            this.mArrayListHotelImages = mArrayListHotelImages;
        }

        /**
         * Method is from the parent Adapter class. Called when RecyclerView needs a new
         * {@link ViewHolder} of the given type to represent
         * an item. (invoked by the layout manager)
         *
         * @param parent
         * @param viewType
         * @return @NonNull
         */
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflates with attachToRoot false so that RecyclerView can attach the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_detail_header_image_item, parent, false);
            // The ViewHolder constructor binds the row's three views.
            return new ViewHolder(view);
        }

        /**
         * Method is from the parent Adapter. Called by RecyclerView to display
         * the data at the specified position
         *
         * @param holder   ViewHolder
         * @param position int
         * @see <a href="https://bumptech.github.io/glide/">Glide</a>
         */
        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Loading Hotel Main Image by using Glide
            if (mArrayListHotelImages.get(position) != null && !mArrayListHotelImages.get(position).equalsIgnoreCase("")) {
                // A null or empty URL binds nothing: no image is loaded and no click listeners are
                // set.
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.icon_hotel_default);
                requestOptions.error(R.drawable.icon_hotel_default);
                Glide.with(ActivityHotelSearchDetail.this).setDefaultRequestOptions(requestOptions).load(mArrayListHotelImages.get(position)).into(holder.mImageViewHotelMainImage);

                holder.mImageViewHotelMainImage.setOnClickListener(new View.OnClickListener() {
                    @SuppressLint("CheckResult")
                    @Override
                    public void onClick(View v) {
                        // Tapping a thumbnail loads that same URL into the large header image,
                        // reusing the request options built above.
                        Glide.with(ActivityHotelSearchDetail.this).setDefaultRequestOptions(requestOptions).load(mArrayListHotelImages.get(position)).into(mImageViewHeaderHotelMainImage);
                    }
                });

                holder.mRelativeLayoutMoreItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The overlay opens the gallery with the full list, not just the entries
                        // shown in the strip.
                        Intent intent = new Intent(ActivityHotelSearchDetail.this, ActivityHotelDetailPhotoGallery.class);
                        intent.putExtra("mArrayListHotelImages", mArrayListHotelImages);
                        startActivity(intent);
                    }
                });

                // Only the sixth cell, index 5, becomes the overlay, and only when there are more
                // than six images. With 10 images it shows 10 − 5 = 5, which counts the image that
                // cell would have held plus the four that are never shown.
                if (position == 5) {
                    if (mArrayListHotelImages.size() > 6) {
                        holder.mRelativeLayoutMoreItems.setVisibility(View.VISIBLE);
                        holder.mImageViewHotelMainImage.setVisibility(View.GONE);
                        holder.mTextViewMoreImages.setText(getResources().getString(R.string.text_hotel_search_detail_header_images_more_images, String.valueOf(mArrayListHotelImages.size() - 5)));
                    }
                }
            }
        }

        /**
         * Method is from the parent Adapter. Returns the total number of items in the data set held by the adapter.
         *
         * @return The total number of items in this adapter.
         */
        @Override
        public int getItemCount() {
            // Caps the strip at six cells. With 10 images this returns 6, and the last cell
            // becomes the more-images overlay.
            if (mArrayListHotelImages.size() > 6) {
                return 6;
            }
            return mArrayListHotelImages.size();
        }

        /**
         * A ViewHolder describes an item view and metadata about its place within the RecyclerView.
         * {@link RecyclerView.ViewHolder} implementation that should be
         * overridden by applications to implement custom behavior.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            // Declaring ImageView For Hotel Main Image
            @BindView(R.id.raw_hotel_detail_header_image_item_imageview_hotel_image)
            ImageView mImageViewHotelMainImage;

            // Declaring TextView For More Images
            @BindView(R.id.raw_hotel_detail_header_image_item_textview_more_items)
            TextView mTextViewMoreImages;

            // Declaring RelativeLayout For More Images
            @BindView(R.id.raw_hotel_detail_header_image_item_relative_more_items)
            RelativeLayout mRelativeLayoutMoreItems;

            /**
             * To Bind Views Of Layout
             * @param itemView View
             */
            public ViewHolder(View itemView) {
                super(itemView);
                // ButterKnife.bind finds the matching _ViewBinding class for this holder by name
                // and fills the three fields from itemView.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /**
     * To set Hotel Detail pages (Rooms, Description, Amenities, Attractions) in view pager
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * This constructor will initialize the Base FragmentPagerAdapter which
         * builds up the viewpager pages
         *
         * @param fm FragmentManager Fragment Manager
         */
        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Each page reads the response field when it is created. The rooms page also gets the
            // booking data and the search, correlation and hotel ids, which stay "0" on the direct
            // path.
            if (position == 0)
                return FragmentHotelRooms.newInstance(voResponseHotelSearchDetail, mVoHotelDataForBooking, mStringSearchId, mStringCorrelationId, mStringHotelId);
            else if (position == 1)
                return FragmentHotelDescription.newInstance(voResponseHotelSearchDetail);
            else if (position == 2)
                return FragmentHotelFacilities.newInstance(voResponseHotelSearchDetail);
            else if (position == 3)
                return FragmentHotelNearByAttractions.newInstance(voResponseHotelSearchDetail);
            // Not reached in practice, since getCount limits positions to 0 through 3.
            return null;
        }

        @Override
        public int getCount() {
            // A fixed page count. getItem and getPageTitle must cover every index below it.
            return 4;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // The titles are fixed English text and become the tab labels through
            // setupWithViewPager.
            if (position == 0)
                return "Rooms";
            else if (position == 1)
                return "Description";
            else if (position == 2)
                return "Amenities";
            else if (position == 3)
                return "Attractions";
            return null;
        }
    }


    /**
     * Shows a generic error dialog that goes back when dismissed.
     */
    @SuppressLint("CheckResult")
    public void errorDialogWithBack() {
        // Used when an HTTP error body cannot be read or parsed.
        mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), ActivityHotelSearchDetail.this);
    }
}
