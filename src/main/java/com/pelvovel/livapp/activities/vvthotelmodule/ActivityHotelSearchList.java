/*
 * A search runs as a chain in which each reply starts the next call. SearchHotels gets the search
 * id and getHotelContent loads a page. getHotelPrices prices that page, and after the first page
 * getInitialFilters and then getMapData fill the filter options and the price and distance bounds.
 * mArrayListHotelContentList is the one list the adapter reads: setPage fills it, the price reply
 * swaps priced hotels into it, and the CustomModel listener replaces it. isLoading is set when a
 * page request starts and cleared when its last step ends, so scrolling does not start a second
 * page at the same time. isFilterApplied and mStrSelectedHotelId decide whether later pages come
 * from getHotelContent or getRefinePage.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.models.VoFilterHotelAmenities;
import com.pelvovel.livapp.models.VoFilterHotelChains;
import com.pelvovel.livapp.models.VoFilterHotelRating;
import com.pelvovel.livapp.models.VoFilterHotels;
import com.pelvovel.livapp.models.VoHotelDataForBooking;
import com.pelvovel.livapp.models.VoHotelSearchContentHotels;
import com.pelvovel.livapp.models.VoResponceSearchHotelByNameData;
import com.pelvovel.livapp.models.VoResponseHotelContent;
import com.pelvovel.livapp.models.VoResponseHotelSearchInit;
import com.pelvovel.livapp.models.VoResponseVvtHotelFilter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Result list of a hotel search. It starts the search (api/search), loads the hotels page by page
 * (api/fetchHotelContent, then api/getPrices for the same page), fills the shared filter state
 * (CtsApplication.mVoFilterHotels) from api/fetchFilters and api/getMapPoints, and takes the
 * refined list back from the filter and sort screens through CustomModel. Later pages of a
 * filtered, sorted or name-picked list come from api/refine.
 */
public class ActivityHotelSearchList extends HotelBaseActivity {

    private static final String CLASS_NAME = "ActivityHotelSearchList";

    /**
     * Request code of the name search; onActivityResult acts only on results carrying it.
     */
    public static final int ACTIVITY_REQUEST_FOR_HOTEL_SEARCH_BY_NAME = 1003;

    @BindView(R.id.activity_hotel_search_list_recycler_view)
    RecyclerView mRecyclerViewFlightLists;
    @BindView(R.id.activity_hotel_search_list_loader_holder)
    ConstraintLayout mConstraintLayoutLoaderHolder;
    @BindView(R.id.activity_hotel_search_list_linear_layout)
    LinearLayout mLinearLayoutFilterHolder;
    @BindView(R.id.activity_hotel_search_list_counts)
    TextView mTextViewSearchedFlighCounts;
    @BindView(R.id.activity_hotel_search_view_all_hotel)
    TextView mTextViewViewAll;
    /**
     * Holds the animated loader GIF that StartAnimation loads with Glide.
     */
    @BindView(R.id.activity_hotel_search_list_lottie_animation_view)
    ImageView mLottieAnimationView;
    /**
     * showMapPoints refills this container with the list of map points. It stays hidden until the
     * location icon is tapped.
     */
    @BindView(R.id.activity_hotel_search_list_relative_map)
    RelativeLayout mRelativeLayoutMapView;
    @BindView(R.id.activity_hotel_search_list_textview_filter)
    TextView mTextViewFilter;
    @BindView(R.id.activity_hotel_search_list_textview_sortby)
    TextView mTextViewSortBy;
    /**
     * The bottom loader, shown only while a page after the first is loading.
     */
    @BindView(R.id.activity_hotel_search_list_progress_bar)
    ProgressBar mLoadingProgressBar;

    /**
     * Booking input from the search screen. It is not null after onCreate, and it is passed on to
     * the filter and detail screens.
     */
    VoHotelDataForBooking mVoHotelDataForBooking;

    /**
     * The rows shown. Pages are appended to it; a filter, sort or name pick replaces it.
     */
    ArrayList<VoHotelSearchContentHotels> mArrayListHotelContentList = new ArrayList<>();
    /**
     * Every hotel of the search with its position and price, from api/getMapPoints. Shown in the
     * map panel and used for the price and distance bounds of the filter screen.
     */
    ArrayList<VoHotelSearchContentHotels> mArrayListMapHotels = new ArrayList<>();

    HotelListAdapter mHotelListAdapter;
    LinearLayoutManager mLinearLayoutManager;

    String mStrSearchId = "";
    String mStrCorrelationId = "";
    /**
     * Hotel picked on the search-by-name screen; sent as "hotelId" in the refine request. Empty
     * means all hotels.
     */
    String mStrSelectedHotelId = "";

    /**
     * Page size, sent as "limit" in content and refine requests. The next startFrom is the current
     * row count, so with full pages of 20 the third page starts at 40.
     */
    int intLimit = 20;
    /**
     * Total from the server's paging info. loadNextPage stops once the list holds this many rows,
     * and setPage keeps it from falling below the number of rows shown.
     */
    int intTotalHotels = 0;
    /**
     * setHeader computes this from the dates. SearchHotels sends it, and every priced row shows
     * it.
     */
    long mLongNights = 0;

    /**
     * True from the start of a page request until its last step ends. loadNextPage checks it so
     * that pages never overlap.
     */
    boolean isLoading = false;
    /**
     * True once the filter or sort screen has handed back a list; later pages then come from
     * refine with the same filters and sort.
     */
    boolean isFilterApplied = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search_list);
        ButterKnife.bind(this);
        initToolbar();

        // The mini title shows dates and guests. The two right icons open the name search and
        // toggle the map panel.
        mTextViewTitleMini.setVisibility(View.VISIBLE);
        mImageViewRightSearching.setVisibility(View.VISIBLE);
        mImageViewRight.setVisibility(View.VISIBLE);
        mImageViewRight.setImageResource(R.drawable.ic_location);
        // "View all" appears only after a hotel is picked by name.
        mTextViewViewAll.setVisibility(View.GONE);
        mRelativeLayoutMapView.setVisibility(View.GONE);
        mLoadingProgressBar.setVisibility(View.GONE);

        // A new search starts from a clean filter and sort state; the filter screens read and
        // write this shared object.
        CtsApplication.mVoFilterHotels = new VoFilterHotels();
        // These are class-level values, so the new instance above does not reset them. Clearing
        // them drops a location and total left over from an earlier search.
        VoFilterHotels.setStrLat("");
        VoFilterHotels.setStrLong("");
        VoFilterHotels.setStrLocationName("");
        VoFilterHotels.setStrTotalHotelCount("");
        // 4 is the sort the sort screen falls back to on cancel: biggest saving in percent
        // (discount, descending).
        CtsApplication.intSelectedPosition = 4;

        // If the extra is absent, an empty booking object takes its place so later getters have an
        // object to call; its fields may still be null.
        if (getIntent() != null && getIntent().hasExtra(Constant.VOHOTELDATAFORBOOKING)) {
            mVoHotelDataForBooking = (VoHotelDataForBooking) getIntent().getSerializableExtra(Constant.VOHOTELDATAFORBOOKING);
        }
        if (mVoHotelDataForBooking == null) {
            mVoHotelDataForBooking = new VoHotelDataForBooking();
        }
        // This must run before SearchHotels, which sends mLongNights as totalNights.
        setHeader();

        mHotelListAdapter = new HotelListAdapter();
        mLinearLayoutManager = new LinearLayoutManager(ActivityHotelSearchList.this, LinearLayoutManager.VERTICAL, false);
        mRecyclerViewFlightLists.setLayoutManager(mLinearLayoutManager);
        mRecyclerViewFlightLists.setAdapter(mHotelListAdapter);
        mRecyclerViewFlightLists.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only downward scrolls with the last row in view ask for more. For example, with
                // 20 rows the last visible position 19 is at least 19, so loadNextPage runs, and
                // it checks the total itself.
                if (dy > 0 && !isLoading && mLinearLayoutManager.findLastVisibleItemPosition() >= mArrayListHotelContentList.size() - 1) {
                    loadNextPage();
                }
            }
        });

        // Taps within one second of the first are dropped, so onBackPressed runs at most once per
        // second.
        RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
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

        // Filter and sort open the same screen; the boolean goes to it as "isFromFilter".
        RxView.clicks(mTextViewFilter).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                openFilterScreen(true);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        RxView.clicks(mTextViewSortBy).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                openFilterScreen(false);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // The search icon opens the hotel-name search within this search's results.
        RxView.clicks(mImageViewRightSearching).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                // Until SearchHotels has a search id, a tap does nothing.
                if (!mStrSearchId.equalsIgnoreCase("")) {
                    Intent intent = new Intent(ActivityHotelSearchList.this, ActivityHotelSearchByName.class);
                    intent.putExtra("mStrSearchId", mStrSearchId);
                    intent.putExtra("mStrCorrelationId", mStrCorrelationId);
                    startActivityForResult(intent, ACTIVITY_REQUEST_FOR_HOTEL_SEARCH_BY_NAME);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // The location icon shows or hides the map panel with every hotel of the search.
        RxView.clicks(mImageViewRight).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                if (mRelativeLayoutMapView.getVisibility() == View.VISIBLE) {
                    mRelativeLayoutMapView.setVisibility(View.GONE);
                } else {
                    mRelativeLayoutMapView.setVisibility(View.VISIBLE);
                    // Points already loaded are shown at once. Otherwise they are fetched once a
                    // search id exists, and getMapData draws them when its reply arrives.
                    if (mArrayListMapHotels.size() > 0) {
                        showMapPoints();
                    } else if (!mStrSearchId.equalsIgnoreCase("")) {
                        getMapData();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // "View all" drops the hotel picked by name and lists every hotel again.
        RxView.clicks(mTextViewViewAll).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                mStrSelectedHotelId = "";
                mTextViewViewAll.setVisibility(View.GONE);
                // Reloads from the first row: through refine while a filter or sort is in force,
                // otherwise through plain content pages.
                if (isFilterApplied) {
                    getRefinePage(0);
                } else {
                    getHotelContent(0);
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // The filter and sort screens finish first and then hand the refined first page over
        // here; the total they stored in VoFilterHotels goes with it.
        CustomModel.getInstance().setListener(new CustomModel.OnCustomStateListener() {
            @Override
            public void stateChanged() {
                // runOnUiThread makes the list swap and the adapter refresh happen on the main
                // thread, whichever thread calls stateChanged.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ArrayList<VoHotelSearchContentHotels> mArrayListRefined = CustomModel.getInstance().getmArrayListHotelContentList();
                        // The list is copied, so appending later pages does not change the list
                        // CustomModel holds; null gives an empty list.
                        mArrayListHotelContentList = mArrayListRefined != null ? new ArrayList<>(mArrayListRefined) : new ArrayList<VoHotelSearchContentHotels>();
                        isFilterApplied = true;
                        // The filter screens always refine over all hotels (hotelId ""), so a
                        // name pick no longer applies.
                        mStrSelectedHotelId = "";
                        mTextViewViewAll.setVisibility(View.GONE);
                        // The total stored by the filter screens is parsed, so "57" gives 57. An
                        // absent or unreadable total falls back to the number of rows received,
                        // and an empty list forces 0 so the count reads as no hotels.
                        intTotalHotels = parseInt(VoFilterHotels.getStrTotalHotelCount(), mArrayListHotelContentList.size());
                        if (mArrayListHotelContentList.size() == 0) {
                            intTotalHotels = 0;
                        }
                        setHotelCount();
                        mHotelListAdapter.notifyDataSetChanged();
                        // The rows are new, so the view goes back to the top.
                        mRecyclerViewFlightLists.scrollToPosition(0);
                    }
                });
            }
        });

        // Without internet nothing is requested, and errorDialogWithBack is shown instead.
        if (mUtility.haveInternet()) {
            StartAnimation();
            SearchHotels();
        } else {
            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet), ActivityHotelSearchList.this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == ACTIVITY_REQUEST_FOR_HOTEL_SEARCH_BY_NAME) {
            // Only a successful pick with a non-empty hotel id changes the list. A cancel, or an
            // empty id, leaves the list as it is.
            if (data != null && data.getBooleanExtra("is_success", false)) {
                VoResponceSearchHotelByNameData mVoHotelByName = (VoResponceSearchHotelByNameData) data.getSerializableExtra("VoResponceSearchHotelByNameData");
                if (mVoHotelByName != null && mVoHotelByName.getId() != null && !mVoHotelByName.getId().equalsIgnoreCase("")) {
                    mStrSelectedHotelId = mVoHotelByName.getId();
                    mTextViewViewAll.setVisibility(View.VISIBLE);
                    // Refine page 0 with this hotel id replaces the rows. The current filters and
                    // sort go with it, and loadNextPage keeps using refine while the id is set.
                    getRefinePage(0);
                }
            }
        }
        // super is called for every request code, after the name-search result is handled.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Title: the searched place; subtitle: dates, rooms, adults and children, in the same form as
     * the filter screen.
     */
    public void setHeader() {
        // The full address name is preferred. Otherwise the short name is shown, even when it is
        // null or empty.
        if (mVoHotelDataForBooking.getAddressFullName() != null && !mVoHotelDataForBooking.getAddressFullName().equalsIgnoreCase("")) {
            mTextViewTitle.setText(mVoHotelDataForBooking.getAddressFullName());
        } else {
            mTextViewTitle.setText(mVoHotelDataForBooking.getAddressName());
        }
        // Any failure here, such as an absent or unparsable date, is caught. The subtitle then
        // keeps its text and mLongNights stays 0, which SearchHotels then sends.
        try {
            Calendar mCalendarCheckIn = Calendar.getInstance();
            Calendar mCalendarCheckOut = Calendar.getInstance();
            // ActivityHotelSearch writes both dates with mSimpleDateFormatDateTimeFormatAPIs.
            mCalendarCheckIn.setTime(mSimpleDateFormatDateTimeFormatAPIs.parse(mVoHotelDataForBooking.getCheckin_date()));
            mCalendarCheckOut.setTime(mSimpleDateFormatDateTimeFormatAPIs.parse(mVoHotelDataForBooking.getCheckout_date()));
            // Rounded, so a day with a clock change still counts as one night.
            mLongNights = Math.round((mCalendarCheckOut.getTimeInMillis() - mCalendarCheckIn.getTimeInMillis()) / (double) TimeUnit.DAYS.toMillis(1));

            // Unreadable counts fall back to 1 room, 0 adults and 0 children.
            int intRooms = parseInt(mVoHotelDataForBooking.getNo_of_selected_rooms(), 1);
            int intAdults = parseInt(mVoHotelDataForBooking.getNo_of_selected_adults(), 0);
            int intChildren = parseInt(mVoHotelDataForBooking.getNo_of_selected_children(), 0);
            // Above 1 the plural string is used; 1 and 0 use the singular string.
            String mStrRooms = intRooms > 1 ? getResources().getString(R.string.text_hotel_search_list_title_mini_rooms, "" + intRooms) : getResources().getString(R.string.text_hotel_search_list_title_mini_room, "" + intRooms);
            String mStrAdults = intAdults > 1 ? getResources().getString(R.string.text_hotel_search_list_title_mini_adults, "" + intAdults) : getResources().getString(R.string.text_hotel_search_list_title_mini_adult, "" + intAdults);
            String mStrChilds = intChildren > 1 ? getResources().getString(R.string.text_hotel_search_list_title_mini_children, "" + intChildren) : getResources().getString(R.string.text_hotel_search_list_title_mini_child, "" + intChildren);
            mTextViewTitleMini.setText(getResources().getString(R.string.text_hotel_search_list_title_mini, mSimpleDateFormatHeader.format(mCalendarCheckIn.getTime()), mSimpleDateFormatHeader.format(mCalendarCheckOut.getTime()), mStrRooms, mStrAdults, mStrChilds));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the current rows and the ids. The filter or sort screen answers through the
     * CustomModel listener set in onCreate, not through an activity result, so a plain
     * startActivity is used.
     */
    public void openFilterScreen(boolean isFromFilter) {
        Intent intent = new Intent(ActivityHotelSearchList.this, ActivityHotelFilter.class);
        intent.putExtra(Constant.VOHOTELDATAFORBOOKING, mVoHotelDataForBooking);
        intent.putExtra("mArrayListHotelContentList", mArrayListHotelContentList);
        intent.putExtra("isFromFilter", isFromFilter);
        intent.putExtra("mStrSearchId", mStrSearchId);
        intent.putExtra("mStrCorrelationId", mStrCorrelationId);
        startActivity(intent);
    }

    /**
     * Opens the detail screen for one hotel, with its ids and prices as extras.
     * isFromLocationClick is true when the address was tapped. Several values go under two keys
     * each (hotel id, net price, credits, discount, search id), so both names stay filled for the
     * detail screen.
     */
    public void openHotelDetail(VoHotelSearchContentHotels mVoHotel, boolean isFromLocationClick) {
        Intent intent = new Intent(ActivityHotelSearchList.this, ActivityHotelSearchDetail.class);
        intent.putExtra(Constant.VOHOTELDATAFORBOOKING, mVoHotelDataForBooking);
        intent.putExtra("isFromListing", true);
        intent.putExtra("isFromLocationClick", isFromLocationClick);
        intent.putExtra("mStringFetchedSearchId", mStrSearchId);
        intent.putExtra("mStringPropertyId", mVoHotel.getId());
        intent.putExtra("mStringSupplierId", mVoHotel.getProviderId());
        intent.putExtra("mStringMinRateOfRoom", mVoHotel.getNetPrice());
        intent.putExtra("mStringMinRate", mVoHotel.getNetPrice());
        intent.putExtra("mStringMaxRate", mVoHotel.getPublicPrice());
        intent.putExtra("mStringCredits", mVoHotel.getCredits());
        intent.putExtra("mStringCoins", mVoHotel.getCoins());
        intent.putExtra("mStringPercentDiscount", mVoHotel.getDiscount());
        intent.putExtra("mStringSearchId", mStrSearchId);
        intent.putExtra("mStringCorrelationId", mStrCorrelationId);
        intent.putExtra("mStringHotelId", mVoHotel.getId());
        intent.putExtra("mStringDiscount", mVoHotel.getDiscount());
        intent.putExtra("mStringDistance", mVoHotel.getDistance());
        intent.putExtra("mStringCredit", mVoHotel.getCredits());
        startActivity(intent);
    }

    //*********************** Requests ***************************//

    /**
     * Starts the search for the place, dates and rooms of mVoHotelDataForBooking. The reply's
     * status carries the search id that every later call sends.
     */
    public void SearchHotels() {
        String mStringAuthToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringEmail = mUtility.getAppPrefString("pref_user_email");

        // The count line shows the searching text until the first page sets the count.
        mTextViewSearchedFlighCounts.setText(getResources().getString(R.string.text_searching));
        // The correlation id ties the calls of one search together; the server may replace it.
        mStrCorrelationId = UUID.randomUUID().toString();

        Map<String, String> map = new HashMap<>();
        map.put("correlationId", mStrCorrelationId);
        map.put("channelId", "");
        map.put("culture", "en-US");
        map.put("currency", mCurrency);
        map.put("currency_rate", mCurrencyRate);
        map.put("checkIn", mVoHotelDataForBooking.getCheckin_date());
        map.put("checkOut", mVoHotelDataForBooking.getCheckout_date());
        map.put("totalNights", String.valueOf(mLongNights));

        // Nationality and country of residence both come from the saved preference. When it is
        // empty they come from the device locale's country code.
        if (mUtility.getAppPrefString("pref_user_nationality") != null && !mUtility.getAppPrefString("pref_user_nationality").equalsIgnoreCase("")) {
            map.put("nationality", mUtility.getAppPrefString("pref_user_nationality"));
            map.put("countryOfResidence", mUtility.getAppPrefString("pref_user_nationality"));
        } else {
            String mStringCountry = getResources().getConfiguration().locale.getCountry();
            map.put("nationality", mStringCountry);
            map.put("countryOfResidence", mStringCountry);
        }

        // One entry per room; each child age is the first word of the age label, as on the
        // search screen ("5 years" gives "5").
        JSONArray mJsonArrayOccupancies = new JSONArray();
        try {
            if (mVoHotelDataForBooking.getOccupancy() != null) {
                for (int i = 0; i < mVoHotelDataForBooking.getOccupancy().size(); i++) {
                    JSONArray mJsonArrayChildAges = new JSONArray();
                    if (mVoHotelDataForBooking.getOccupancy().get(i).getChildAge() != null) {
                        for (int j = 0; j < mVoHotelDataForBooking.getOccupancy().get(i).getChildAge().size(); j++) {
                            String mStringAge = mVoHotelDataForBooking.getOccupancy().get(i).getChildAge().get(j);
                            if (mStringAge != null && !mStringAge.trim().equalsIgnoreCase("")) {
                                mJsonArrayChildAges.put(mStringAge.trim().split(" ")[0]);
                            }
                        }
                    }
                    JSONObject mJsonObjectOccupancy = new JSONObject();
                    // A room without children still gets an empty "childAges" array.
                    mJsonObjectOccupancy.put("childAges", mJsonArrayChildAges);
                    mJsonObjectOccupancy.put("numOfAdults", mVoHotelDataForBooking.getOccupancy().get(i).getNumOfAdults());
                    mJsonArrayOccupancies.put(mJsonObjectOccupancy);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Form values are strings, so the occupancies go as JSON text. distanceFrom and loyalty
        // are sent the same way.
        map.put("occupancies", mJsonArrayOccupancies.toString());

        JSONObject mJsonObjectDistanceFrom = new JSONObject();
        try {
            mJsonObjectDistanceFrom.put("lat", mVoHotelDataForBooking.getLocation_latitude());
            mJsonObjectDistanceFrom.put("long", mVoHotelDataForBooking.getLocation_longitude());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        map.put("distanceFrom", mJsonObjectDistanceFrom.toString());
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
        map.put("quantity", mVoHotelDataForBooking.getNo_of_selected_rooms());
        map.put("adults", mVoHotelDataForBooking.getNo_of_selected_adults());
        map.put("children", mVoHotelDataForBooking.getNo_of_selected_children());
        map.put("supplier_type", "");
        map.put("userId", mStringEmail);
        map.put("clubId", "51");
        // userIp is left out when the address is unknown or empty.
        if (CtsApplication.getUserIpAddress() != null && !CtsApplication.getUserIpAddress().equalsIgnoreCase("")) {
            map.put("userIp", CtsApplication.getUserIpAddress());
        }
        map.put("is_open_portal", "0");
        map.put("isReferal", "0");
        map.put("loyalty", getLoyaltyJson());
        map.put("softcash", "{}");
        map.put("skipDecimal", "1");

        ShowLog(CLASS_NAME, "Search HashMap", map.toString());
        // Set before the call, so scrolling during the search cannot start a page. It is cleared
        // only when the chain ends or fails.
        isLoading = true;
        mUtility.mApiServicemVvtHotel.getSearchInitData(mStringAuthToken, mStringEmail, map)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseHotelSearchInit>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseHotelSearchInit mVoResponseHotelSearchInit) {
                        // A reply that arrives after the screen has closed is dropped.
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // Without a search id no later call can run, so the user is sent back with
                        // the no-hotels message.
                        if (mVoResponseHotelSearchInit != null && mVoResponseHotelSearchInit.getStatus() != null
                                && mVoResponseHotelSearchInit.getStatus().getSearchId() != null
                                && !mVoResponseHotelSearchInit.getStatus().getSearchId().equalsIgnoreCase("")) {
                            mStrSearchId = mVoResponseHotelSearchInit.getStatus().getSearchId();
                            // A non-empty correlation id from the server replaces the generated
                            // one for every later call.
                            if (mVoResponseHotelSearchInit.getStatus().getCorrelationId() != null && !mVoResponseHotelSearchInit.getStatus().getCorrelationId().equalsIgnoreCase("")) {
                                mStrCorrelationId = mVoResponseHotelSearchInit.getStatus().getCorrelationId();
                            }
                            getHotelContent(0);
                        } else {
                            isLoading = false;
                            HideLoadingContent();
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.no_hotel_founds), ActivityHotelSearchList.this);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        HideLoadingContent();
                        ShowRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Loads one page of hotel content of the search (no prices yet), then asks for the prices of
     * the same hotels. startFrom 0 replaces the list, any other value appends to it.
     */
    public void getHotelContent(final int intStartFrom) {
        String mStringAuthToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringEmail = mUtility.getAppPrefString("pref_user_email");

        Map<String, String> map = new HashMap<>();
        map.put("searchId", mStrSearchId);
        map.put("correlationId", mStrCorrelationId);
        map.put("startFrom", String.valueOf(intStartFrom));
        map.put("limit", String.valueOf(intLimit));
        map.put("contentFields", "[\"All\" ]");
        map.put("culture", "en-US");

        ShowLog(CLASS_NAME, "Content HashMap", map.toString());
        isLoading = true;
        // The first page relies on the full-screen loader from StartAnimation, and later pages
        // show the bottom bar.
        if (intStartFrom > 0) {
            mLoadingProgressBar.setVisibility(View.VISIBLE);
        }
        mUtility.mApiServicemVvtHotel.getSearchContent(mStringAuthToken, mStringEmail, map)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseHotelContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseHotelContent mVoResponseHotelContent) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        // A reply without a hotel list counts as an empty page.
                        ArrayList<VoHotelSearchContentHotels> mArrayListPage = new ArrayList<>();
                        if (mVoResponseHotelContent != null && mVoResponseHotelContent.getHotels() != null) {
                            mArrayListPage = mVoResponseHotelContent.getHotels();
                        }
                        if (mVoResponseHotelContent != null && mVoResponseHotelContent.getPagingInfo() != null) {
                            // An absent or unreadable total keeps the previous total. The result
                            // is also stored in VoFilterHotels for the filter screens.
                            intTotalHotels = parseInt(mVoResponseHotelContent.getPagingInfo().getTotal(), intTotalHotels);
                            VoFilterHotels.setStrTotalHotelCount(String.valueOf(intTotalHotels));
                        }
                        // setPage runs before pricing, so content-only rows appear at once;
                        // getHotelPrices later swaps priced rows in.
                        setPage(intStartFrom, mArrayListPage);

                        // There are three outcomes. An empty list after the first page sends the
                        // user back. A non-empty page goes on to pricing with isLoading still
                        // true. An empty later page ends loading there.
                        if (intStartFrom == 0 && mArrayListHotelContentList.size() == 0) {
                            isLoading = false;
                            HideLoadingContent();
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.no_hotel_founds), ActivityHotelSearchList.this);
                        } else if (mArrayListPage.size() > 0) {
                            getHotelPrices(intStartFrom, mArrayListPage);
                        } else {
                            isLoading = false;
                            mLoadingProgressBar.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure ends loading, hides both loaders and shows the error.
                        isLoading = false;
                        mLoadingProgressBar.setVisibility(View.GONE);
                        HideLoadingContent();
                        ShowRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Asks for the prices of the hotels of one content page and puts the priced hotels in place of
     * the content-only ones (matched by id). After the first page the filter options and the map
     * points are fetched.
     */
    public void getHotelPrices(final int intStartFrom, ArrayList<VoHotelSearchContentHotels> mArrayListPage) {
        String mStringAuthToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringEmail = mUtility.getAppPrefString("pref_user_email");

        // Null rows are skipped, and ids keep page order.
        JSONArray mJsonArrayHotelIds = new JSONArray();
        for (int i = 0; i < mArrayListPage.size(); i++) {
            if (mArrayListPage.get(i) != null) {
                mJsonArrayHotelIds.put(mArrayListPage.get(i).getId());
            }
        }

        Map<String, String> map = new HashMap<>();
        map.put("searchId", mStrSearchId);
        map.put("correlationId", mStrCorrelationId);
        map.put("hotelIds", mJsonArrayHotelIds.toString());
        map.put("currency", mCurrency);
        map.put("currency_rate", mCurrencyRate);
        map.put("clubId", "51");
        map.put("culture", "en-US");
        map.put("loyalty", getLoyaltyJson());
        map.put("softcash", "{}");
        map.put("skipDecimal", "1");
        map.put("is_open_portal", "0");
        map.put("isReferal", "0");
        if (CtsApplication.getUserIpAddress() != null && !CtsApplication.getUserIpAddress().equalsIgnoreCase("")) {
            map.put("userIp", CtsApplication.getUserIpAddress());
        }

        ShowLog(CLASS_NAME, "Prices HashMap", map.toString());
        mUtility.mApiServicemVvtHotel.getSearchPrice(mStringAuthToken, mStringEmail, map)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseHotelContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseHotelContent mVoResponseHotelContent) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (mVoResponseHotelContent != null && mVoResponseHotelContent.getHotels() != null) {
                            for (int i = 0; i < mVoResponseHotelContent.getHotels().size(); i++) {
                                VoHotelSearchContentHotels mVoPriced = mVoResponseHotelContent.getHotels().get(i);
                                if (mVoPriced == null || mVoPriced.getId() == null) {
                                    continue;
                                }
                                // Only rows from intStartFrom on are searched. For example, a page
                                // at 20 in a 40-row list scans rows 20 to 39. The first row with a
                                // matching id (ignoring case) is replaced, and a priced hotel with
                                // no matching row is ignored.
                                for (int j = intStartFrom; j < mArrayListHotelContentList.size(); j++) {
                                    if (mArrayListHotelContentList.get(j) != null && mVoPriced.getId().equalsIgnoreCase(mArrayListHotelContentList.get(j).getId())) {
                                        mArrayListHotelContentList.set(j, mVoPriced);
                                        break;
                                    }
                                }
                            }
                            // Rows are refreshed only when the reply carried a hotel list.
                            mHotelListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed price call ends loading. After a failed first page, filters and
                        // map data are not requested.
                        isLoading = false;
                        mLoadingProgressBar.setVisibility(View.GONE);
                        HideLoadingContent();
                        ShowRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows a successful reply, so loading ends here rather than
                        // in onNext.
                        isLoading = false;
                        mLoadingProgressBar.setVisibility(View.GONE);
                        HideLoadingContent();
                        // Only the first page leads to getInitialFilters and then getMapData, so
                        // they run once per content chain that starts at 0.
                        if (intStartFrom == 0 && !isFinishing() && !isDestroyed()) {
                            getInitialFilters();
                        }
                    }
                });
    }

    /**
     * Loads one page of the list as the filter and sort screens ask for it: with the filters and
     * sort held in CtsApplication.mVoFilterHotels and the hotel picked by name, if any.
     */
    public void getRefinePage(final int intStartFrom) {
        String mStringAuthToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringEmail = mUtility.getAppPrefString("pref_user_email");

        // The body is built before any state changes. A JSON failure returns with isLoading
        // unchanged and nothing requested.
        RequestBody body;
        try {
            body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getRefineJson(intStartFrom).toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        isLoading = true;
        if (intStartFrom > 0) {
            mLoadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            // The first page shows mUtility's progress dialog, and later pages use the bottom bar;
            // both are hidden on completion or error.
            mUtility.ShowProgress(false);
        }
        mUtility.mApiServicemVvtHotel.getSearchRefine(mStringAuthToken, mStringEmail, body)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseHotelContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseHotelContent mVoResponseHotelContent) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        ArrayList<VoHotelSearchContentHotels> mArrayListPage = new ArrayList<>();
                        if (mVoResponseHotelContent != null && mVoResponseHotelContent.getHotels() != null) {
                            mArrayListPage = mVoResponseHotelContent.getHotels();
                        }
                        if (mVoResponseHotelContent != null && mVoResponseHotelContent.getPagingInfo() != null) {
                            // An absent or unreadable total keeps the previous one.
                            intTotalHotels = parseInt(mVoResponseHotelContent.getPagingInfo().getTotal(), intTotalHotels);
                        }
                        // An empty first page sets the total to 0, whatever the server reported.
                        if (intStartFrom == 0 && mArrayListPage.size() == 0) {
                            intTotalHotels = 0;
                        }
                        // A name pick's total (one hotel) is not the total of the filtered search.
                        if (mStrSelectedHotelId.equalsIgnoreCase("")) {
                            VoFilterHotels.setStrTotalHotelCount(String.valueOf(intTotalHotels));
                        }
                        // No price request follows a refine page. setPage replaces the rows at 0
                        // and appends otherwise.
                        setPage(intStartFrom, mArrayListPage);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Loading ends on failure, so scrolling can try the page again.
                        isLoading = false;
                        mLoadingProgressBar.setVisibility(View.GONE);
                        mUtility.HideProgress();
                        ShowRequestError(e);
                    }

                    @Override
                    public void onComplete() {
                        isLoading = false;
                        mLoadingProgressBar.setVisibility(View.GONE);
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Next page when the last row comes into view, as long as the server has more hotels.
     */
    public void loadNextPage() {
        // For example, with 45 in total and 40 rows, a request at startFrom 40 is made. At 45 rows
        // nothing more is asked.
        if (isLoading || mStrSearchId.equalsIgnoreCase("") || mArrayListHotelContentList.size() >= intTotalHotels) {
            return;
        }
        // A name pick or an applied filter keeps later pages on refine, so they carry the same
        // hotel id, filters and sort.
        if (isFilterApplied || !mStrSelectedHotelId.equalsIgnoreCase("")) {
            getRefinePage(mArrayListHotelContentList.size());
        } else {
            getHotelContent(mArrayListHotelContentList.size());
        }
    }

    /**
     * Fills the filter options (amenities, star ratings, hotel chains) with their counts over the
     * whole search, then loads the map points for the price and distance bounds.
     */
    public void getInitialFilters() {
        String mStringAuthToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringEmail = mUtility.getAppPrefString("pref_user_email");

        Map<String, String> map = new HashMap<>();
        // The flags are sent as given. The refine body at startFrom 0 reflects the current shared
        // filter state, and if building it fails the request goes without "generatedRequest".
        try {
            map.put("correlationId", mStrCorrelationId);
            map.put("updateFilters", "false");
            map.put("facilities", "false");
            map.put("hotelChains", "false");
            map.put("ratings", "false");
            map.put("price", "true");
            map.put("distance", "true");
            map.put("generatedRequest", getRefineJson(0).toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ShowLog(CLASS_NAME, "Filters HashMap", map.toString());
        mUtility.mApiServicemVvtHotel.fetchFilters(mStringAuthToken, mStringEmail, map)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseVvtHotelFilter>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseVvtHotelFilter mVoResponseVvtHotelFilter) {
                        // setFilterOptions replaces only the shared lists that the reply carries.
                        if (mVoResponseVvtHotelFilter != null) {
                            setFilterOptions(mVoResponseVvtHotelFilter);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list stays usable; the filter screen then shows no options.
                        e.printStackTrace();
                        if (!isFinishing() && !isDestroyed()) {
                            getMapData();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Map data follows whether the filter call succeeded or failed, so the
                        // price and distance bounds are filled either way.
                        if (!isFinishing() && !isDestroyed()) {
                            getMapData();
                        }
                    }
                });
    }

    /**
     * Loads every hotel of the search with its coordinates and price. They set the price and
     * distance bounds of the filter screen and fill the map panel.
     */
    public void getMapData() {
        String mStringAuthToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringEmail = mUtility.getAppPrefString("pref_user_email");

        Map<String, String> map = new HashMap<>();
        map.put("searchId", mStrSearchId);
        map.put("correlationId", mStrCorrelationId);
        map.put("currency", mCurrency);
        map.put("currency_rate", mCurrencyRate);

        ShowLog(CLASS_NAME, "Map HashMap", map.toString());
        mUtility.mApiServicemVvtHotel.getmapData(mStringAuthToken, mStringEmail, map)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseHotelSearchInit>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseHotelSearchInit mVoResponseMapData) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (mVoResponseMapData != null && mVoResponseMapData.getHotels() != null) {
                            // The full list replaces any earlier points. The bounds are set, then
                            // the panel is redrawn, even while it is hidden.
                            mArrayListMapHotels = mVoResponseMapData.getHotels();
                            setPriceAndDistanceBounds();
                            showMapPoints();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Only a 401 is acted on. Other failures leave the points and bounds as
                        // they were, with no dialog.
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            clearAllData(ActivityHotelSearchList.this);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    //*********************** State ***************************//

    /**
     * Puts a page into the list (startFrom 0 replaces it) and refreshes the rows and the count.
     */
    public void setPage(int intStartFrom, ArrayList<VoHotelSearchContentHotels> mArrayListPage) {
        if (intStartFrom == 0) {
            // Page 0 starts a fresh list, and other pages append after the rows already there.
            mArrayListHotelContentList = new ArrayList<>();
        }
        for (int i = 0; i < mArrayListPage.size(); i++) {
            // Null hotels are dropped, so a page can add fewer rows than the limit.
            if (mArrayListPage.get(i) != null) {
                mArrayListHotelContentList.add(mArrayListPage.get(i));
            }
        }
        // For example, a server total of 18 with 20 rows received becomes 20, so the count matches
        // the rows and loadNextPage stops.
        if (intTotalHotels < mArrayListHotelContentList.size()) {
            intTotalHotels = mArrayListHotelContentList.size();
        }
        setHotelCount();
        mHotelListAdapter.notifyDataSetChanged();
        if (intStartFrom == 0) {
            // Only a new first page jumps to the top; appended pages keep the scroll position.
            mRecyclerViewFlightLists.scrollToPosition(0);
        }
    }

    public void setHotelCount() {
        // A positive total shows the number joined with the hotels-found text, and 0 shows the
        // no-hotels text.
        if (intTotalHotels > 0) {
            mTextViewSearchedFlighCounts.setText(getResources().getString(R.string.text_hotel_search_detail_concat_space, String.valueOf(intTotalHotels), getResources().getString(R.string.text_hotel_found)));
        } else {
            mTextViewSearchedFlighCounts.setText(getResources().getString(R.string.no_hotel_founds));
        }
    }

    /**
     * Turns the "name||count" entries of the filter reply into the shared filter lists. Entries
     * with no hotels are left out. The star counts are also kept as the first-time baseline that
     * the filter screen shows while no price, distance or amenity filter is set.
     */
    public void setFilterOptions(VoResponseVvtHotelFilter mVoResponseVvtHotelFilter) {
        if (mVoResponseVvtHotelFilter.getFacilities() != null) {
            // The list is rebuilt from the reply and replaces the shared one rather than merging
            // into it.
            ArrayList<VoFilterHotelAmenities> mArrayListAmenities = new ArrayList<>();
            for (int i = 0; i < mVoResponseVvtHotelFilter.getFacilities().size(); i++) {
                String[] strPieces = splitNameAndCount(mVoResponseVvtHotelFilter.getFacilities().get(i));
                if (strPieces != null) {
                    VoFilterHotelAmenities mVoFilterHotelAmenities = new VoFilterHotelAmenities();
                    mVoFilterHotelAmenities.setStrAmenities(strPieces[0]);
                    mVoFilterHotelAmenities.setStrAmenitiesTotal(strPieces[1]);
                    mArrayListAmenities.add(mVoFilterHotelAmenities);
                }
            }
            CtsApplication.mVoFilterHotels.setmArrayListAmenities(mArrayListAmenities);
        }

        if (mVoResponseVvtHotelFilter.getChainCode() != null) {
            ArrayList<VoFilterHotelChains> mArrayListChains = new ArrayList<>();
            for (int i = 0; i < mVoResponseVvtHotelFilter.getChainCode().size(); i++) {
                String[] strPieces = splitNameAndCount(mVoResponseVvtHotelFilter.getChainCode().get(i));
                if (strPieces != null) {
                    VoFilterHotelChains mVoFilterHotelChains = new VoFilterHotelChains();
                    mVoFilterHotelChains.setStrHotelChains(strPieces[0]);
                    mVoFilterHotelChains.setStrHotelChainsTotal(strPieces[1]);
                    mArrayListChains.add(mVoFilterHotelChains);
                }
            }
            CtsApplication.mVoFilterHotels.setmArrayListChains(mArrayListChains);
        }

        if (mVoResponseVvtHotelFilter.getStarRatings() != null) {
            // Index i holds the count of i stars, 0 to 5.
            ArrayList<VoFilterHotelRating> mArrayListRatingFirstTimes = new ArrayList<>();
            // Six slots with count "0" are filled first, so every level from 0 to 5 exists even
            // when the reply leaves some out.
            for (int i = 0; i < 6; i++) {
                VoFilterHotelRating mVoFilterHotelRating = new VoFilterHotelRating();
                mVoFilterHotelRating.setStrHotelRating("" + i);
                mVoFilterHotelRating.setStrHotelRatingTotal("0");
                mArrayListRatingFirstTimes.add(mVoFilterHotelRating);
            }
            for (int i = 0; i < mVoResponseVvtHotelFilter.getStarRatings().size(); i++) {
                String mStringEntry = mVoResponseVvtHotelFilter.getStarRatings().get(i);
                if (mStringEntry == null) {
                    continue;
                }
                // Pattern.quote is needed because "|" is regex alternation. "4||12" splits to
                // {"4", "12"}.
                String[] strPieces = mStringEntry.split(Pattern.quote("||"));
                if (strPieces.length > 1) {
                    // parseInt truncates, so "4.5" lands in slot 4, and a later entry for the same
                    // slot overwrites it. Unreadable star values (-1) and values outside 0 to 5
                    // are dropped.
                    int intStars = parseInt(strPieces[0], -1);
                    if (intStars >= 0 && intStars <= 5) {
                        mArrayListRatingFirstTimes.get(intStars).setStrHotelRatingTotal(strPieces[1]);
                    }
                }
            }
            CtsApplication.mVoFilterHotels.setmArrayListRatingFirstTimes(mArrayListRatingFirstTimes);

            // Separate objects are used, so the list shown by the filter screen and the baseline
            // never share entries.
            ArrayList<VoFilterHotelRating> mArrayListRating = new ArrayList<>();
            for (int i = 0; i < mArrayListRatingFirstTimes.size(); i++) {
                VoFilterHotelRating mVoFilterHotelRating = new VoFilterHotelRating();
                mVoFilterHotelRating.setStrHotelRating(mArrayListRatingFirstTimes.get(i).getStrHotelRating());
                mVoFilterHotelRating.setStrHotelRatingTotal(mArrayListRatingFirstTimes.get(i).getStrHotelRatingTotal());
                mArrayListRating.add(mVoFilterHotelRating);
            }
            // Highest rating first, as the filter screen lists them.
            Collections.sort(mArrayListRating, new Comparator<VoFilterHotelRating>() {
                @Override
                public int compare(VoFilterHotelRating o1, VoFilterHotelRating o2) {
                    // Sorts by descending star number, 5 down to 0. Subtraction cannot overflow
                    // for values 0 to 5.
                    return Integer.parseInt(o2.getStrHotelRating()) - Integer.parseInt(o1.getStrHotelRating());
                }
            });
            CtsApplication.mVoFilterHotels.setmArrayListRating(mArrayListRating);
        }
    }

    /**
     * "name||count" gives {name, count}; null for a malformed entry or a count of 0.
     */
    private String[] splitNameAndCount(String mStringEntry) {
        if (mStringEntry == null) {
            return null;
        }
        // Quoted for the same reason as in setFilterOptions. "Pool||12" gives {"Pool", "12"}.
        // "Pool||0" gives null because the count is 0. "Pool||" splits to one piece and gives
        // null. "||3" has an empty name and gives null. Pieces past the second are ignored.
        String[] strPieces = mStringEntry.split(Pattern.quote("||"));
        if (strPieces.length > 1 && !strPieces[0].equalsIgnoreCase("") && parseInt(strPieces[1], 0) > 0) {
            return new String[]{strPieces[0], strPieces[1]};
        }
        return null;
    }

    /**
     * Price bounds (whole currency units, lowest rounded down, highest rounded up) and the largest
     * distance over all hotels of the search. The selections start at the bounds, which are also
     * what the filter and sort screens reset to. Nothing changes while a filter is applied.
     */
    public void setPriceAndDistanceBounds() {
        if (isFilterApplied) {
            return;
        }
        // -1 means no price seen yet. Unreadable or negative prices are skipped.
        double mDoubleMinPrice = -1;
        double mDoubleMaxPrice = -1;
        double mDoubleMaxDistance = 0;
        for (int i = 0; i < mArrayListMapHotels.size(); i++) {
            VoHotelSearchContentHotels mVoHotel = mArrayListMapHotels.get(i);
            if (mVoHotel == null) {
                continue;
            }
            double mDoublePrice = parseDouble(mVoHotel.getNetPrice(), -1);
            if (mDoublePrice >= 0) {
                if (mDoubleMinPrice < 0 || mDoublePrice < mDoubleMinPrice) {
                    mDoubleMinPrice = mDoublePrice;
                }
                if (mDoublePrice > mDoubleMaxPrice) {
                    mDoubleMaxPrice = mDoublePrice;
                }
            }
            // An unreadable distance counts as 0.
            double mDoubleDistance = parseDouble(mVoHotel.getDistance(), 0);
            if (mDoubleDistance > mDoubleMaxDistance) {
                mDoubleMaxDistance = mDoubleDistance;
            }
        }
        // For example, net prices "99.40" and "250.20" give bounds 99 and 251. If no price is
        // above 0, the price bounds stay as they were.
        if (mDoubleMaxPrice > 0) {
            int intMinPrice = (int) Math.floor(mDoubleMinPrice);
            int intMaxPrice = (int) Math.ceil(mDoubleMaxPrice);
            CtsApplication.mVoFilterHotels.setIntMinPrice(intMinPrice);
            CtsApplication.mVoFilterHotels.setIntMaxPrice(intMaxPrice);
            CtsApplication.mVoFilterHotels.setIntMinPriceForReset(intMinPrice);
            CtsApplication.mVoFilterHotels.setIntMaxPriceForReset(intMaxPrice);
            CtsApplication.mVoFilterHotels.setIntSelectedMinPrice(intMinPrice);
            CtsApplication.mVoFilterHotels.setIntSelectedMaxPrice(intMaxPrice);
        }
        if (mDoubleMaxDistance > 0) {
            // For example, a largest distance of 3.2 gives 4, and the minimum distance is set to
            // 0.
            int intMaxDistance = (int) Math.ceil(mDoubleMaxDistance);
            CtsApplication.mVoFilterHotels.setIntMinDistance(0);
            CtsApplication.mVoFilterHotels.setIntMaxDistance(intMaxDistance);
            CtsApplication.mVoFilterHotels.setIntSelectedDistance(intMaxDistance);
            CtsApplication.mVoFilterHotels.setIntSelectedDistanceForReset(intMaxDistance);
        }
    }

    /**
     * The refine body, in the shape the filter and sort screens send. Price and distance go only
     * once their bounds are known.
     */
    public JSONObject getRefineJson(int intStartFrom) throws JSONException {
        JSONObject mJsonObject = new JSONObject();
        JSONObject mJsonObjectFilter = new JSONObject();

        // A category goes only when its selected flag is set. The array holds the names of the
        // selected entries and may be empty.
        if (CtsApplication.mVoFilterHotels.isRatingSelected() && CtsApplication.mVoFilterHotels.getmArrayListRating() != null) {
            JSONArray mJsonArrayRatings = new JSONArray();
            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++) {
                if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected()) {
                    // Ratings go as the star number in text, such as "5".
                    mJsonArrayRatings.put(CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).getStrHotelRating());
                }
            }
            mJsonObjectFilter.put("ratings", mJsonArrayRatings);
        }

        if (CtsApplication.mVoFilterHotels.isAmenitiesSelected() && CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null) {
            JSONArray mJsonArrayAmenities = new JSONArray();
            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++) {
                if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected()) {
                    mJsonArrayAmenities.put(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).getStrAmenities());
                }
            }
            mJsonObjectFilter.put("facilities", mJsonArrayAmenities);
        }

        if (CtsApplication.mVoFilterHotels.isChainsSelected() && CtsApplication.mVoFilterHotels.getmArrayListChains() != null) {
            JSONArray mJsonArrayChains = new JSONArray();
            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListChains().size(); i++) {
                if (CtsApplication.mVoFilterHotels.getmArrayListChains().get(i).isSelected()) {
                    mJsonArrayChains.put(CtsApplication.mVoFilterHotels.getmArrayListChains().get(i).getStrHotelChains());
                }
            }
            mJsonObjectFilter.put("hotelChains", mJsonArrayChains);
        }

        // For example, a selection of 99 to 251 sends "prices" as {"min":"99","max":"251"}, with
        // the numbers as strings.
        if (CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice() > 0) {
            JSONObject mJsonObjectPrices = new JSONObject();
            mJsonObjectPrices.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMinPrice()));
            mJsonObjectPrices.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice()));
            mJsonObjectFilter.put("prices", mJsonObjectPrices);
        }
        // A selected distance of 0 leaves distance out of the filters.
        if (CtsApplication.mVoFilterHotels.getIntSelectedDistance() > 0) {
            mJsonObjectFilter.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistance()));
        }
        mJsonObjectFilter.put("soldOut", "false");
        mJsonObject.put("filters", mJsonObjectFilter);

        // Same sort codes as the sort screen.
        String strSort = "discount";
        String strOrder = "desc";
        // 1 sorts by price ascending and 2 by price descending. 3 is dollarSaving descending and 4
        // is discount descending. 5 is star rating ascending and 6 is star rating descending. Any
        // other value keeps discount descending.
        switch (CtsApplication.intSelectedPosition) {
            case 1:
                strSort = "netPrice";
                strOrder = "asc";
                break;
            case 2:
                strSort = "netPrice";
                break;
            case 3:
                strSort = "dollarSaving";
                break;
            case 4:
                strSort = "discount";
                break;
            case 5:
                strSort = "starRating";
                strOrder = "asc";
                break;
            case 6:
                strSort = "starRating";
                break;
        }
        JSONObject mJsonObjectSorting = new JSONObject();
        mJsonObjectSorting.put("column", strSort);
        mJsonObjectSorting.put("order", strOrder);
        mJsonObject.put("sortings", mJsonObjectSorting);

        mJsonObject.put("hotelId", mStrSelectedHotelId);

        JSONObject mJsonObjectLocation = new JSONObject();
        // The location goes only as a full pair; if either half is empty, both are sent as "".
        if (VoFilterHotels.getStrLat() != null && !VoFilterHotels.getStrLat().equalsIgnoreCase("") && VoFilterHotels.getStrLong() != null && !VoFilterHotels.getStrLong().equalsIgnoreCase("")) {
            mJsonObjectLocation.put("lat", VoFilterHotels.getStrLat());
            mJsonObjectLocation.put("long", VoFilterHotels.getStrLong());
        } else {
            mJsonObjectLocation.put("lat", "");
            mJsonObjectLocation.put("long", "");
        }
        mJsonObject.put("location", mJsonObjectLocation);

        JSONObject mJsonObjectPagination = new JSONObject();
        // Pagination values are sent as strings, with the same startFrom rule as content pages.
        mJsonObjectPagination.put("startFrom", String.valueOf(intStartFrom));
        mJsonObjectPagination.put("limit", String.valueOf(intLimit));
        mJsonObject.put("pagination", mJsonObjectPagination);

        mJsonObject.put("correlationId", mStrCorrelationId);
        mJsonObject.put("searchId", mStrSearchId);
        return mJsonObject;
    }

    /**
     * Builds the coins and credits balance and value from saved preferences, as JSON text for the
     * search and price form maps. A JSON failure returns whatever was built up to that point.
     */
    public String getLoyaltyJson() {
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
        return mJsonObjectLoyality.toString();
    }

    /**
     * 401 logs the user out; other HTTP errors show the reply's "error" text (or "no hotels"), and
     * go back to the search screen when the list is still empty.
     */
    public void ShowRequestError(Throwable e) {
        // A closed screen shows no dialog.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        String mStringMessage = getResources().getString(R.string.something_went_wrong);
        if (e instanceof HttpException) {
            if (((HttpException) e).code() == 401) {
                clearAllData(ActivityHotelSearchList.this);
                return;
            }
            // HTTP errors default to the no-hotels text. A non-empty "error" string in a JSON body
            // replaces it. An absent body (NullPointerException) or an unreadable one keeps the
            // default.
            mStringMessage = getResources().getString(R.string.no_hotel_founds);
            try {
                JSONObject mJsonObjectError = new JSONObject(((HttpException) e).response().errorBody().string());
                String mStringError = mJsonObjectError.optString("error");
                if (mStringError != null && !mStringError.equalsIgnoreCase("")) {
                    mStringMessage = mStringError;
                }
            } catch (IOException | JSONException | NullPointerException e1) {
                e1.printStackTrace();
            }
        } else if (e instanceof SocketTimeoutException) {
            mStringMessage = getResources().getString(R.string.something_went_wrong);
        }
        Log.d(CLASS_NAME, "request failed: " + e);
        // With no rows yet, the dialog leads back to the search screen. Otherwise the list stays,
        // and the dialog only closes.
        if (mArrayListHotelContentList.size() == 0) {
            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), mStringMessage, ActivityHotelSearchList.this);
        } else {
            mUtility.errorDialogWithOutBack(getResources().getString(R.string.app_name), mStringMessage, ActivityHotelSearchList.this);
        }
    }

    //*********************** Map panel ***************************//

    /**
     * Lists the map points (name, coordinates, price) in the map panel; a tap opens the hotel.
     * No map service is used.
     */
    public void showMapPoints() {
        // Earlier content is removed, so repeated calls do not stack lists of points.
        mRelativeLayoutMapView.removeAllViews();
        ScrollView mScrollView = new ScrollView(ActivityHotelSearchList.this);
        LinearLayout mLinearLayoutPoints = new LinearLayout(ActivityHotelSearchList.this);
        mLinearLayoutPoints.setOrientation(LinearLayout.VERTICAL);
        // 8 dp converted to pixels; at density 2.0 this gives 16 px.
        int intPadding = (int) (8 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < mArrayListMapHotels.size(); i++) {
            final VoHotelSearchContentHotels mVoHotel = mArrayListMapHotels.get(i);
            if (mVoHotel == null) {
                continue;
            }
            String mStringPoint = mVoHotel.getName();
            // The coordinates line is added only when the hotel has a geoCode. The price line is
            // added only when a net price is present.
            if (mVoHotel.getGeoCode() != null) {
                mStringPoint += "\n" + mVoHotel.getGeoCode().getLat() + ", " + mVoHotel.getGeoCode().getLng();
            }
            if (mVoHotel.getNetPrice() != null && !mVoHotel.getNetPrice().equalsIgnoreCase("")) {
                mStringPoint += "\n" + getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoHotel.getNetPrice());
            }
            TextView mTextViewPoint = new TextView(ActivityHotelSearchList.this);
            mTextViewPoint.setText(mStringPoint);
            mTextViewPoint.setPadding(intPadding, intPadding, intPadding, intPadding);
            mTextViewPoint.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Points without an id do not open the detail screen.
                    if (mVoHotel.getId() != null && !mVoHotel.getId().equalsIgnoreCase("")) {
                        openHotelDetail(mVoHotel, false);
                    }
                }
            });
            mLinearLayoutPoints.addView(mTextViewPoint, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        mScrollView.addView(mLinearLayoutPoints, new ScrollView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mRelativeLayoutMapView.addView(mScrollView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    //*********************** Loader ***************************//

    private void StartAnimation() {
        // The loader replaces the list and the filter bar until HideLoadingContent runs.
        mConstraintLayoutLoaderHolder.setVisibility(View.VISIBLE);
        mRecyclerViewFlightLists.setVisibility(View.GONE);
        mLinearLayoutFilterHolder.setVisibility(View.GONE);
        Glide.with(getApplicationContext()).asGif().load(R.drawable.hotel).into(mLottieAnimationView);
    }

    /**
     * Runs at every end of a content or price request, on success or failure; calling it again
     * changes nothing further.
     */
    public void HideLoadingContent() {
        mConstraintLayoutLoaderHolder.setVisibility(View.GONE);
        mRecyclerViewFlightLists.setVisibility(View.VISIBLE);
        mLinearLayoutFilterHolder.setVisibility(View.VISIBLE);
    }

    /**
     * Parses as a double and truncates, so "12.9" gives 12 and " 7 " gives 7. null, "" or other
     * text give the default, since both exceptions are caught. A value beyond the int range
     * becomes Integer.MAX_VALUE or MIN_VALUE, as the Java cast defines.
     */
    private static int parseInt(String mString, int intDefault) {
        try {
            return (int) Double.parseDouble(mString.trim());
        } catch (Exception e) {
            return intDefault;
        }
    }

    /**
     * Same rule without truncation: null, "" or other text give the default.
     */
    private static double parseDouble(String mString, double mDoubleDefault) {
        try {
            return Double.parseDouble(mString.trim());
        } catch (Exception e) {
            return mDoubleDefault;
        }
    }

    /**
     * Rows of the result list, read straight from mArrayListHotelContentList.
     */
    public class HotelListAdapter extends RecyclerView.Adapter<HotelListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_list_item, parent, false);
            return new ViewHolder(itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Rows are read live from the activity's list. That list changes only on the main
            // thread, with notifyDataSetChanged after each change.
            final VoHotelSearchContentHotels mVoHotel = mArrayListHotelContentList.get(position);
            // The staging price breakdown is not part of this build.
            holder.mLinearLayoutBottom.setVisibility(View.GONE);
            if (mVoHotel == null) {
                return;
            }

            holder.mTextViewHotelName.setText(mVoHotel.getName());

            // An unreadable rating shows 0 stars, and "3.5" shows three and a half.
            holder.mSimpleRatingBarHotelRating.setRating((float) parseDouble(mVoHotel.getStarRating(), 0));

            // The first slider image is loaded with the default icon as placeholder and on error.
            // With no usable image, the default icon is set directly.
            if (mVoHotel.getSliderThumbImages() != null && mVoHotel.getSliderThumbImages().size() > 0
                    && mVoHotel.getSliderThumbImages().get(0) != null && !mVoHotel.getSliderThumbImages().get(0).equalsIgnoreCase("")) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.icon_hotel_default);
                requestOptions.error(R.drawable.icon_hotel_default);
                Glide.with(getApplicationContext()).setDefaultRequestOptions(requestOptions).load(mVoHotel.getSliderThumbImages().get(0)).into(holder.mImageViewHotelMainImage);
            } else {
                holder.mImageViewHotelMainImage.setImageResource(R.drawable.icon_hotel_default);
            }

            String mStringAddress = mVoHotel.getAddress() != null ? mVoHotel.getAddress() : "";
            // Distance is shown only when it parses to a positive number. "0" or unreadable text
            // use the form without distance.
            if (mVoHotel.getDistance() != null && !mVoHotel.getDistance().equalsIgnoreCase("") && parseDouble(mVoHotel.getDistance(), 0) > 0) {
                holder.mTextViewHotelLocation.setText(getResources().getString(R.string.text_hotel_search_list_address_concat, mStringAddress, mVoHotel.getDistance()));
            } else {
                holder.mTextViewHotelLocation.setText(getResources().getString(R.string.text_hotel_search_list_address_concats, mStringAddress));
            }

            ArrayList<String> mArrayListFacilities = mVoHotel.getFacilities() != null ? mVoHotel.getFacilities() : new ArrayList<String>();
            // Matching is a case-insensitive substring test, so "Outdoor Pool" shows the pool
            // icon. Gym shows for either "gym" or "fitness".
            holder.mLinearLayoutHotelFacilityShuttle.setVisibility(hasFacility(mArrayListFacilities, "shuttle") ? View.VISIBLE : View.GONE);
            holder.mLinearLayoutHotelFacilityPool.setVisibility(hasFacility(mArrayListFacilities, "pool") ? View.VISIBLE : View.GONE);
            holder.mLinearLayoutHotelFacilityParking.setVisibility(hasFacility(mArrayListFacilities, "parking") ? View.VISIBLE : View.GONE);
            holder.mLinearLayoutHotelFacilityGym.setVisibility(hasFacility(mArrayListFacilities, "gym") || hasFacility(mArrayListFacilities, "fitness") ? View.VISIBLE : View.GONE);
            holder.mLinearLayoutHotelFacilityBreakfast.setVisibility(hasFacility(mArrayListFacilities, "breakfast") ? View.VISIBLE : View.GONE);

            // The price is for the whole stay; a content-only row (prices still loading) shows
            // none.
            if (mVoHotel.getNetPrice() != null && !mVoHotel.getNetPrice().equalsIgnoreCase("")) {
                holder.mTextViewHotelPrice.setVisibility(View.VISIBLE);
                holder.mTextViewPriceDescriptionForHotel.setVisibility(View.VISIBLE);
                holder.mTextViewHotelPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoHotel.getNetPrice()));
                // The text for nights and rooms comes from mLongNights and the booking's room
                // count.
                holder.mTextViewPriceDescriptionForHotel.setText(getResources().getString(R.string.text_hotel_select_passengers_night_stay_room_title, String.valueOf(mLongNights), mVoHotelDataForBooking.getNo_of_selected_rooms()));
            } else {
                holder.mTextViewHotelPrice.setVisibility(View.GONE);
                holder.mTextViewPriceDescriptionForHotel.setVisibility(View.GONE);
            }

            // A discount shows only above 0; "15" is formatted with the discount string and then
            // "%" is added.
            if (parseDouble(mVoHotel.getDiscount(), 0) > 0) {
                holder.mTextViewHotelSavingPercentage.setVisibility(View.VISIBLE);
                holder.mTextViewHotelSavingPercentage.setText(getResources().getString(R.string.text_hotel_search_list_price_discount_percentage, mVoHotel.getDiscount()) + "%");
            } else {
                holder.mTextViewHotelSavingPercentage.setVisibility(View.GONE);
            }

            // Credits show only above 0, formatted with the currency like the price.
            if (parseDouble(mVoHotel.getCredits(), 0) > 0) {
                holder.mTextViewUsingHotelCredit.setVisibility(View.VISIBLE);
                holder.mTextViewUsingHotelCredit.setText(getResources().getString(R.string.text_hotel_search_list_price_hotel_credit, getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoHotel.getCredits())));
            } else {
                holder.mTextViewUsingHotelCredit.setVisibility(View.GONE);
            }

            // Listeners are set on every bind, replacing those left from the row's previous hotel.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openHotelDetail(mVoHotel, false);
                }
            });
            // The address opens the detail on its location tab.
            holder.mTextViewHotelLocation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openHotelDetail(mVoHotel, true);
                }
            });
        }

        /**
         * Only the entry is lowered, so keys must be passed in lower case.
         */
        private boolean hasFacility(ArrayList<String> mArrayListFacilities, String mStringKey) {
            for (int i = 0; i < mArrayListFacilities.size(); i++) {
                if (mArrayListFacilities.get(i) != null && mArrayListFacilities.get(i).toLowerCase().contains(mStringKey)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public int getItemCount() {
            return mArrayListHotelContentList.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_hotel_list_item_imageview_hotel_image)
            ImageView mImageViewHotelMainImage;
            @BindView(R.id.raw_hotel_list_item_ratingbar_hotel_rating)
            SimpleRatingBar mSimpleRatingBarHotelRating;
            @BindView(R.id.raw_hotel_list_item_textview_hotel_name)
            TextView mTextViewHotelName;
            @BindView(R.id.raw_hotel_list_item_textview_hotel_location)
            TextView mTextViewHotelLocation;
            @BindView(R.id.raw_hotel_list_item_textview_price_description_for_hotel)
            TextView mTextViewPriceDescriptionForHotel;
            @BindView(R.id.raw_hotel_list_item_textview_hotel_price)
            TextView mTextViewHotelPrice;
            @BindView(R.id.raw_hotel_list_item_linear_shuttle)
            LinearLayout mLinearLayoutHotelFacilityShuttle;
            @BindView(R.id.raw_hotel_list_item_linear_pool)
            LinearLayout mLinearLayoutHotelFacilityPool;
            @BindView(R.id.raw_hotel_list_item_linear_parking)
            LinearLayout mLinearLayoutHotelFacilityParking;
            @BindView(R.id.raw_hotel_list_item_linear_gym)
            LinearLayout mLinearLayoutHotelFacilityGym;
            @BindView(R.id.raw_hotel_list_item_linear_breakfast)
            LinearLayout mLinearLayoutHotelFacilityBreakfast;
            @BindView(R.id.raw_hotel_list_item_textview_hotel_saving_percentage)
            TextView mTextViewHotelSavingPercentage;
            @BindView(R.id.raw_hotel_list_item_textview_using_hotel_credit)
            TextView mTextViewUsingHotelCredit;
            @BindView(R.id.raw_hotel_list_item_textview_price_markup)
            TextView mTextViewPriceMarkup;
            @BindView(R.id.raw_hotel_list_item_textview_price_netprice)
            TextView mTextViewPriceNetprice;
            @BindView(R.id.raw_hotel_list_item_textview_price_supplier)
            TextView mTextViewPriceSupplier;
            @BindView(R.id.raw_hotel_list_item_textview_price_saving)
            TextView mTextViewPriceSaving;
            @BindView(R.id.raw_hotel_list_item_textview_price_payment_type)
            TextView mTextViewPricePaymentType;
            @BindView(R.id.raw_hotel_list_item_textview_price_hotel_type)
            TextView mTextViewPriceHotelType;
            @BindView(R.id.raw_hotel_list_item_ll_stage_prices)
            LinearLayout mLinearLayoutBottom;

            /**
             * ButterKnife.bind fills every field above from the row, and throws if
             * raw_hotel_list_item lacks one of the ids.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
