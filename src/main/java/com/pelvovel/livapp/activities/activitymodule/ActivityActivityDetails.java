/*
 * Shows the detail screen for one bookable activity. onCreate reads the booking and search data
 * from the intent, sets up the collapsing header and, when online with booking data, calls
 * getActivityDetailsAPI. A successful response fills the header through setDetailsOfActivity and
 * SetHeaderData, which set the main photo, thumbnail strip, category chips and title. When the
 * request stream completes, the three-tab ViewPager is built, and its fragments receive the detail
 * response, search data and booking data held in fields. mStringPropertyName is shared between
 * SetHeaderData and an offset listener that shows it as the collapsed title.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.activitymodule.fragment.FragmentActivityAdditionalInfo;
import com.pelvovel.livapp.activities.activitymodule.fragment.FragmentActivityOptions;
import com.pelvovel.livapp.activities.activitymodule.fragment.FragmentActivitySummary;
import com.pelvovel.livapp.chiplayout.ChipCloud;
import com.pelvovel.livapp.chiplayout.FlowLayout;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoActivityDetailRespose;
import com.pelvovel.livapp.models.VoResponseActivityCategoryData;
import com.pelvovel.livapp.models.VoResponseActivityDataForBooking;
import com.pelvovel.livapp.models.VoResponseActivitySearchData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Extends ActivityBaseActivity, which supplies mUtility, mToolbar, mTextViewTitle, mImageViewLeft,
 * initToolbar, ShowLog and clearAllData used below.
 */
public class ActivityActivityDetails extends ActivityBaseActivity {
    private static final String TAG = ActivityActivityDetails.class.getSimpleName();
    @BindView(R.id.activity_activity_search_details_coordinatelayout)
    CoordinatorLayout mCoordinatorLayoutMain;

    @BindView(R.id.activity_activity_search_details_appbarlayout)
    AppBarLayout mHeaderAppBarLayout;

    @BindView(R.id.activity_activity_search_details_toolbar)
    Toolbar mHeaderToolbar;

    @BindView(R.id.activity_activity_search_details_collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.activity_activity_search_details_tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.activity_activity_search_details_viewpager)
    ViewPager mViewPager;

    @BindView(R.id.activity_activity_search_details_imageview_hotel_main_image)
    ImageView mImageViewHeaderHotelMainImage;

    @BindView(R.id.activity_activity_search_details_textview_hotel_name)
    TextView mTextViewHeaderHotelName;

    @BindView(R.id.activity_activity_search_details_recyclerview_hotel_images)
    RecyclerView mRecyclerViewHeaderHotelImages;

    @BindView(R.id.activity_activity_search_details_chipcloud)
    ChipCloud mRecyclerViewInterestList;

    private ActivityHeaderImagesAdapter mActivityHeaderImagesAdapter;

    ViewPagerAdapter mViewPagerAdapter;

    private VoResponseActivitySearchData mVoResponseActivitySearchData;

    /**
     * Set only by setDetailsOfActivity on a successful response; it stays null if the request
     * failed or returned no success.
     */
    VoActivityDetailRespose mVoActivityDetailResposeMain;

    private ArrayList<VoResponseActivityCategoryData> mArrayListCategoryList;
    /**
     * Read from the intent; after a successful response its product code is replaced with the one
     * the server returned, and the fragments get this same object.
     */
    VoResponseActivityDataForBooking mVoResponseActivityDataForBooking;

    /**
     * Kept from onSubscribe so onDestroy can cancel the detail request.
     */
    private Disposable mDisposableActivityDetail;


    /**
     * mStringPropertyName starts empty, so a fully collapsed header shows a blank title until
     * SetHeaderData stores the activity title.
     */
    String mStringPropertyName = "", mCurrency = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_details);
        ButterKnife.bind(this);
        initToolbar();
        mToolbar.setVisibility(View.GONE);
        // A missing or empty currency preference falls back to USD, and that value is sent with
        // the detail request.
        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }


        // The in-layout header toolbar becomes the action bar, so its up arrow reaches
        // onOptionsItemSelected as android.R.id.home.
        setSupportActionBar(mHeaderToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);
        mCollapsingToolbarLayout.setTitle(getResources().getString(R.string.app_name));
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        // The offset i is 0 when the header is fully expanded and minus the total scroll range
        // when fully collapsed, e.g. -400 for a 400px range.
        mHeaderAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                Animation animation = AnimationUtils.loadAnimation(getApplication(),
                        R.anim.fscv_fade_in);
                // Fully collapsed hides the name text; fully expanded shows it with a fade-in; any
                // state in between just shows it.
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    mTextViewHeaderHotelName.setVisibility(View.GONE);
                } else if (i == 0) {
                    mTextViewHeaderHotelName.setVisibility(View.VISIBLE);
                    mTextViewHeaderHotelName.startAnimation(animation);
                } else {
                    mTextViewHeaderHotelName.setVisibility(View.VISIBLE);
                }
            }
        });
        // Booking data is stored under Constant.File and search data under
        // Constant.VOLISTACTIVITYDATA; either may be null if the extra is absent.
        if (getIntent() != null) {
            mVoResponseActivityDataForBooking = (VoResponseActivityDataForBooking) getIntent().getSerializableExtra(Constant.File);
            mVoResponseActivitySearchData = (VoResponseActivitySearchData) getIntent().getSerializableExtra(Constant.VOLISTACTIVITYDATA);
        }
        mTextViewTitle.setText(getResources().getString(R.string.title_activity_search));

        // throttleFirst passes only the first tap in each one-second window, so quick repeated
        // taps call onBackPressed once.
        RxView.clicks(mImageViewLeft).throttleFirst(1000L, TimeUnit.MILLISECONDS)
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
        // The request runs only when there is a connection and booking data, since
        // getActivityDetailsAPI reads its dates and product id; otherwise an error dialog is shown
        // and no tabs are built.
        if (mUtility.haveInternet()) {
            if (mVoResponseActivityDataForBooking != null) {
                getActivityDetailsAPI();
            } else {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.title_data_error)
                        , getResources().getString(R.string.something_went_wrong));
            }
        } else {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.title_no_internet)
                    , getResources().getString(R.string.text_no_internet));
        }
        // A second offset listener, this one for the title: the property name shows only when
        // fully collapsed, and the title is blank in every other state.
        mHeaderAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (Math.abs(i) == appBarLayout.getTotalScrollRange()) {
                    mCollapsingToolbarLayout.setTitle(mStringPropertyName);
                } else if (i == 0) {
                    mCollapsingToolbarLayout.setTitle("");
                } else {
                    mCollapsingToolbarLayout.setTitle("");
                }
            }
        });
    }

    /**
     * Sends the stored user email and access token, the booking dates, the product id as code, and
     * the currency as query parameters.
     */
    private void getActivityDetailsAPI() {
        mUtility.ShowProgress(true);
        Map<String, String> mHashMapQueryParameter = new HashMap<>();
        mHashMapQueryParameter.put("email", mUtility.getAppPrefString("pref_user_email"));
        mHashMapQueryParameter.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mHashMapQueryParameter.put("date_from", mVoResponseActivityDataForBooking.getDate_from());
        mHashMapQueryParameter.put("date_to", mVoResponseActivityDataForBooking.getDate_to());
        mHashMapQueryParameter.put("code", mVoResponseActivityDataForBooking.getProduct_id());
        mHashMapQueryParameter.put("currency", mCurrency);


        ShowLog(TAG, "Activity Detail HashMap", mHashMapQueryParameter.toString());
        // takeUntil ends the stream after five minutes, and onErrorResumeNext turns any error into
        // a plain completion, so onError is never reached and onComplete always runs to hide the
        // progress.
        mUtility.mApiServicemTripSmart.getActivityDetail(mHashMapQueryParameter)
                .takeUntil(Observable.timer(5L, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoActivityDetailRespose>empty())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoActivityDetailRespose>() {
                    // Drops null responses so onNext can read fields without a null check.
                    @Override
                    public boolean test(VoActivityDetailRespose VoActivityResposeMain) throws Exception {
                        if (VoActivityResposeMain == null) {
                            return false;
                        }
                        return true;
                    }
                })
                .flatMap(new Function<VoActivityDetailRespose, ObservableSource<VoActivityDetailRespose>>() {
                    // Passes each response through unchanged as a one-item stream.
                    @Override
                    public ObservableSource<VoActivityDetailRespose> apply(VoActivityDetailRespose VoActivityResposeMain) throws Exception {
                        return Observable.just(VoActivityResposeMain);
                    }
                })
                .subscribe(new Observer<VoActivityDetailRespose>() {
                    // Runs before any response arrives, so the disposable is stored even if the
                    // screen closes while the request is still running.
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposableActivityDetail = d;
                    }

                    @Override
                    public void onNext(VoActivityDetailRespose VoActivityResposeMain) {
                        // The header is filled only when the activity is still alive and success
                        // is "1".
                        if (!isDestroyed() && VoActivityResposeMain.getSuccess().equalsIgnoreCase("1")) {
                            setDetailsOfActivity(VoActivityResposeMain);
                            // An empty or null product code in the response leaves the booking
                            // data's existing code unchanged.
                            if (VoActivityResposeMain.getProductcode() != null && !VoActivityResposeMain.getProductcode().equalsIgnoreCase("")) {
                                mVoResponseActivityDataForBooking.setProduct_code(VoActivityResposeMain.getProductcode());
                            }
                        } else if (VoActivityResposeMain.getStatus_code() != null && VoActivityResposeMain.getStatus_code().equalsIgnoreCase("E003")) {
                            // A status code of E003 calls clearAllData instead of showing the
                            // message.
                            clearAllData(ActivityActivityDetails.this);
                        } else {
                            mUtility.ShowToast(getApplicationContext(), VoActivityResposeMain.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Since errors and timeouts also end here, the pager is built whether or
                        // not a detail response was stored; the fragments then get whatever
                        // mVoActivityDetailResposeMain holds, which is null after a failure.
                        mUtility.HideProgress();
                        mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                        mViewPager.setAdapter(mViewPagerAdapter);
                        mTabLayout.setupWithViewPager(mViewPager);
                        // Selecting the tab at position 3 collapses the header with animation.
                        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                            @Override
                            public void onTabSelected(TabLayout.Tab tab) {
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


                    }
                });
    }

    /**
     * Stores the response for the pager fragments before filling the header from it.
     */
    public void setDetailsOfActivity(VoActivityDetailRespose voHotelDetailRespose) {
        this.mVoActivityDetailResposeMain = voHotelDetailRespose;
        SetHeaderData(mVoActivityDetailResposeMain);
    }


    /**
     * Scales only the alpha channel: alpha 128 with factor 0.5 gives round(64.0) = 64, while the
     * red, green and blue channels are kept.
     */
    @ColorInt
    public int adjustAlpha(@ColorInt int color, float factor) {
        int alpha = Math.round(Color.alpha(color) * factor);
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        return Color.argb(alpha, red, green, blue);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Disposing stops a pending request from calling onNext or onComplete on views after the
     * activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (mDisposableActivityDetail != null) {
            mDisposableActivityDetail.dispose();
        }
        super.onDestroy();
    }

    /**
     * Three fixed pages; getItem and getPageTitle use the same position order: options, summary,
     * additional info.
     */
    public class ViewPagerAdapter extends FragmentPagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * Each fragment is built with the current field values when the pager first asks for that
         * page.
         */
        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return FragmentActivityOptions.newInstance(mVoActivityDetailResposeMain, mVoResponseActivitySearchData, mVoResponseActivityDataForBooking);
            } else if (position == 1) {
                return FragmentActivitySummary.newInstance(mVoActivityDetailResposeMain, mVoResponseActivitySearchData, mVoResponseActivityDataForBooking);
            } else if (position == 2) {
                return FragmentActivityAdditionalInfo.newInstance(mVoActivityDetailResposeMain, mVoResponseActivitySearchData, mVoResponseActivityDataForBooking);
            }
            return null;
        }

        @Override
        public int getCount() {
            return 3;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0) {
                return getResources().getString(R.string.text_options);
            } else if (position == 1) {
                return getResources().getString(R.string.text_summary);
            } else if (position == 2) {
                return getResources().getString(R.string.text_additional_info);
            }
            return null;
        }
    }

    /**
     * Uses the detail response only for photos; the categories and title come from the search data
     * passed in the intent.
     */
    @SuppressLint("CheckResult")
    public void SetHeaderData(VoActivityDetailRespose VoActivityResposeMain) {
        // With a null or empty photo list, both the main image and the thumbnail strip are left as
        // they were.
        if (VoActivityResposeMain.getActivity_data().getDetail_data().getProductPhotos() != null
                && VoActivityResposeMain.getActivity_data().getDetail_data().getProductPhotos().size() > 0) {
            if ((VoActivityResposeMain.getActivity_data().getDetail_data().getProductPhotos().get(0) != null
                    && !VoActivityResposeMain.getActivity_data().getDetail_data().getProductPhotos().get(0).equalsIgnoreCase(""))) {
                try {
                    RequestOptions requestOptions = new RequestOptions();
                    // The same default drawable serves as the placeholder during loading and as
                    // the image when the load fails.
                    requestOptions.placeholder(R.drawable.activities_deafult_big);
                    requestOptions.error(R.drawable.activities_deafult_big);

                    Glide.with(this)
                            .setDefaultRequestOptions(requestOptions)
                            .load(VoActivityResposeMain.getActivity_data().getDetail_data().getProductPhotos().get(0))
                            .into(mImageViewHeaderHotelMainImage);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // The strip gets the full photo list, but the adapter shows at most five cells.
            mActivityHeaderImagesAdapter = new ActivityHeaderImagesAdapter();
            mActivityHeaderImagesAdapter.setHotelImagesArray((ArrayList<String>) VoActivityResposeMain.getActivity_data().getDetail_data().getProductPhotos());
            LinearLayoutManager layoutManagerImages = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
            mRecyclerViewHeaderHotelImages.setLayoutManager(layoutManagerImages);
            mRecyclerViewHeaderHotelImages.setAdapter(mActivityHeaderImagesAdapter);

        }

        // Chip colours are white with grey text for both states, so selected and unselected chips
        // look the same.
        if (mVoResponseActivitySearchData.getCategory() != null && mVoResponseActivitySearchData.getCategory().size() > 0) {
            final ArrayList<VoResponseActivityCategoryData> mArrayListCategory = mVoResponseActivitySearchData.getCategory();
            mRecyclerViewInterestList.setSelectedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
            mRecyclerViewInterestList.setUnselectedColor(ContextCompat.getColor(getApplicationContext(), R.color.colorWhite));
            mRecyclerViewInterestList.setSelectedFontColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_800));
            mRecyclerViewInterestList.setUnselectedFontColor(ContextCompat.getColor(getApplicationContext(), R.color.grey_800));
            mRecyclerViewInterestList.setMode(ChipCloud.Mode.MULTI);
            mRecyclerViewInterestList.setGravity(FlowLayout.Gravity.LEFT);
            mRecyclerViewInterestList.setTextSize(30);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                mRecyclerViewInterestList.setNestedScrollingEnabled(true);
            }
            mRecyclerViewInterestList.setClickable(false);

            mRecyclerViewInterestList.setPadding(3, 5, 3, 5);
            Typeface mFont = Typeface.createFromAsset(getAssets(),
                    getResources().getString(R.string.font_regular));
            mRecyclerViewInterestList.setTypeface(mFont);
            mArrayListCategoryList = new ArrayList<>();
            // Clearing existing chips first keeps a repeated call from adding duplicates; each
            // category adds one chip labelled with its name.
            mRecyclerViewInterestList.removeAllViews();
            mArrayListCategoryList.addAll(mArrayListCategory);
            for (int i = 0; i < mArrayListCategory.size(); i++) {
                mRecyclerViewInterestList.addChip(mArrayListCategory.get(i).getCategory_name());
            }

        }
        // An empty or null title leaves the header text and mStringPropertyName as they were.
        if (mVoResponseActivitySearchData.getTitle() != null
                && !mVoResponseActivitySearchData.getTitle().equalsIgnoreCase("")) {
            mTextViewHeaderHotelName.setText(mVoResponseActivitySearchData.getTitle());

            mCollapsingToolbarLayout.setTitle(mVoResponseActivitySearchData.getTitle());
            mStringPropertyName = mVoResponseActivitySearchData.getTitle();
            // A transparent expanded title hides the toolbar title while the header is open, so
            // only the collapsed toolbar shows it, in white.
            mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
            mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
        }
        mCoordinatorLayoutMain.setVisibility(View.VISIBLE);
    }

    /**
     * Shows up to five thumbnails of the activity photos in the horizontal header strip; tapping
     * one loads it into the large header image.
     */
    public class ActivityHeaderImagesAdapter extends RecyclerView.Adapter<ActivityHeaderImagesAdapter.ViewHolder> {

        ArrayList<String> mArrayListHotelImages = new ArrayList<>();

        /**
         * Keeps the given list reference, so later changes to that list show up in the adapter.
         */
        void setHotelImagesArray(ArrayList<String> hotelImagesArray) {
            mArrayListHotelImages = hotelImagesArray;
        }

        @NonNull
        @Override
        public ActivityHeaderImagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_hotel_detail_header_image_item, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull final ActivityHeaderImagesAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // A null or empty URL leaves the cell without an image load, click handler or "more"
            // overlay.
            if (mArrayListHotelImages.get(position) != null && !mArrayListHotelImages.get(position).equalsIgnoreCase("")) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.activities_deafult);
                requestOptions.error(R.drawable.activities_deafult);
                Glide.with(ActivityActivityDetails.this)
                        .setDefaultRequestOptions(requestOptions)
                        .load(mArrayListHotelImages.get(position))
                        .into(holder.mImageViewHotelMainImage);

                // The click loads the thumbnail at this position into the large header image,
                // using Glide's default options.
                holder.mImageViewHotelMainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Glide.with(ActivityActivityDetails.this)
                                .load(mArrayListHotelImages.get(position))
                                .into(mImageViewHeaderHotelMainImage);
                    }
                });
                // With more than five photos the fifth cell (position 4) shows a "more" overlay
                // instead of its image: with 8 photos it shows 8 - 4 = 4, that photo plus the
                // three not shown.
                if (position == 4 && mArrayListHotelImages.size() > 5) {
                    holder.mRelativeLayoutMoreItems.setVisibility(View.VISIBLE);
                    holder.mImageViewHotelMainImage.setVisibility(View.GONE);
                    holder.mTextViewMoreImages.setText(getResources()
                            .getString(R.string.text_hotel_search_detail_header_images_more_images
                                    , String.valueOf(mArrayListHotelImages.size() - 4)));
                }
            }
        }

        /**
         * Caps the strip at five cells: 8 photos give 5, 3 photos give 3.
         */
        @Override
        public int getItemCount() {
            if (mArrayListHotelImages.size() > 5) {
                return 5;
            } else {
                return mArrayListHotelImages.size();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_hotel_detail_header_image_item_imageview_hotel_image)
            ImageView mImageViewHotelMainImage;


            @BindView(R.id.raw_hotel_detail_header_image_item_textview_more_items)
            TextView mTextViewMoreImages;

            @BindView(R.id.raw_hotel_detail_header_image_item_relative_more_items)
            RelativeLayout mRelativeLayoutMoreItems;

            /**
             * ButterKnife.bind fills the three view fields from the row layout, using the matching
             * binding class.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }


        }
    }
}
