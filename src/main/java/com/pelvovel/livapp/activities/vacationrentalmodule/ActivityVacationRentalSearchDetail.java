/*
 * Shows one resort's detail screen: it reads search parameters from the starting intent, requests
 * the resort details once, and fills a collapsing header and a four-tab pager from the reply.
 * onCreate hides the main layout and calls SearchResortDetailAPI. The reply's onNext stores the
 * two result lists and lets SetHeaderData fill the header and thumbnail strip. Only after that
 * does it build the ViewPagerAdapter, whose fragments read those lists. ResortHeaderImagesAdapter
 * shows up to six thumbnails that either swap the large header image or open the photo gallery.
 * The request's Disposable is kept so onDestroy can cancel it.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vacationrentalmodule.fragments.FragmentVacationRentalFacilities;
import com.pelvovel.livapp.activities.vacationrentalmodule.fragments.FragmentVacationRentalInfo;
import com.pelvovel.livapp.activities.vacationrentalmodule.fragments.FragmentVacationRentalMaps;
import com.pelvovel.livapp.activities.vacationrentalmodule.fragments.FragmentVacationRentalOption;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelDetailPhotoGallery;
import com.pelvovel.livapp.models.VoResponsResortDetail;
import com.pelvovel.livapp.models.VoResponseResortData;
import com.pelvovel.livapp.models.VoResponseResortDetails;
import com.pelvovel.livapp.views.NonSwipeableViewPager;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * mUtility, mToolbar, initToolbar, ShowLog and clearAllData come from the superclass chain.
 */
public class ActivityVacationRentalSearchDetail extends VacationRentalBaseActivity {


    @BindView(R.id.activity_resort_search_details_coordinatelayout)
    CoordinatorLayout mCoordinatorLayoutMain;

    @BindView(R.id.activity_resort_search_details_appbarlayout)
    AppBarLayout mHeaderAppBarLayout;

    @BindView(R.id.activity_resort_search_details_collapsing_toolbar)
    CollapsingToolbarLayout mCollapsingToolbarLayout;

    @BindView(R.id.activity_resort_search_details_toolbar)
    Toolbar mHeaderToolbar;

    @BindView(R.id.activity_resort_search_details_imageview_resort_main_image)
    ImageView mImageViewHeaderHotelMainImage;

    @BindView(R.id.activity_resort_search_details_ratingbar_resort_rating)
    SimpleRatingBar mSimpleRatingBarHeaderHotelRating;

    @BindView(R.id.activity_resort_search_details_textview_resort_name)
    TextView mTextViewHeaderHotelName;

    @BindView(R.id.activity_resort_search_details_textview_resort_areaname)
    TextView mTextViewHeaderHotelAreaName;

    @BindView(R.id.activity_resort_search_details_textview_resort_location)
    TextView mTextViewHeaderHotelLocation;

    @BindView(R.id.activity_resort_search_details_textview_resort_price)
    TextView mTextViewHotelPrice;

    @BindView(R.id.activity_resort_search_details_textview_price_description_for_resort)
    TextView mTextViewPriceDescriptionForHotel;

    @BindView(R.id.activity_resort_search_details_using_resort_credit)
    TextView mTextViewUsingHotelCredit;

    @BindView(R.id.activity_resort_search_details_tablayout)
    TabLayout mTabLayout;

    @BindView(R.id.activity_resort_search_details_viewpager)
    NonSwipeableViewPager mViewPager;

    /**
     * Horizontal thumbnail strip; it gets its layout manager and adapter in SetHeaderData, not in
     * onCreate.
     */
    @BindView(R.id.activity_resort_search_details_recyclerview_resort_images)
    RecyclerView mRecyclerViewHeaderHotelImages;

    @BindView(R.id.activity_resort_search_details_resort_saving_percentage)
    TextView mTextViewHotelSavingPercentage;


    /**
     * Built only inside onNext after a successful reply, so the pager stays empty until then.
     */
    ViewPagerAdapter mViewPagerAdapter;
    ResortHeaderImagesAdapter mResortHeaderImagesAdapter;

    /**
     * Intent extras, each possibly null. Apart from the location and check-in day, they are sent
     * unchanged as request parameters.
     */
    String mStrFromDate, mStrToDate, mStrResortId, mStrSessionId, mStrLocation, mStrCheckInDay;

    /**
     * Stays null until onNext runs; onComplete relies on this to tell that no reply arrived.
     */
    VoResponsResortDetail mVoResponsResortDetail;

    /**
     * Both lists are replaced by the reply's lists in onNext, and the fragments receive these
     * references when the pager first asks for a page. The details list can end up null if the
     * reply lacks it.
     */
    ArrayList<VoResponseResortDetails> mArrayResponseResortDetails = new ArrayList<>();
    ArrayList<VoResponseResortData> mArrayResponseResortData = new ArrayList<>();
    /**
     * mStrResortName starts as the intent extra and is overwritten by SetHeaderData with the name
     * from the reply, which the collapsed title then shows.
     */
    String mStrCurrency, mStrLocationCode, mStrResortName;
    /**
     * When true, the pager opens directly on the Map tab (index 3) once it is built.
     */
    boolean isFromStrLocationClick =false;

    /**
     * Set in onSubscribe so onDestroy can cancel a request that is still running.
     */
    private Disposable mDisposableResortDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_vacation_rental_search_detail);
        ButterKnife.bind(this);
        // A missing or empty preference falls back to "USD", which is then used both as a request
        // parameter and in the price label.
        mStrCurrency = mUtility.getAppPrefString("pref_currency");
        if (mStrCurrency == null || mStrCurrency.equalsIgnoreCase("")) {
            mStrCurrency = "USD";
        }
        // The base toolbar is hidden and the header toolbar becomes the action bar, so its up
        // arrow arrives in onOptionsItemSelected as android.R.id.home.
        initToolbar();
        mToolbar.setVisibility(View.GONE);
        setSupportActionBar(mHeaderToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(true);

        mCollapsingToolbarLayout.setTitle(getResources().getString(R.string.app_name));
        // A transparent expanded title means a title is only visible once the header has
        // collapsed.
        mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
        mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);

        if (getIntent() != null) {

            mStrFromDate = getIntent().getStringExtra("from_date");
            mStrToDate = getIntent().getStringExtra("to_date");
            mStrResortId = getIntent().getStringExtra("resort_id");
            mStrLocation = getIntent().getStringExtra("location");
            mStrCheckInDay = getIntent().getStringExtra("strCheckInDay");
            mStrLocationCode = getIntent().getStringExtra("location_code");
            mStrResortName = getIntent().getStringExtra("resort_name");
            mStrSessionId = getIntent().getStringExtra("session_id");
            // Defaults to false when the extra is absent.
            isFromStrLocationClick = getIntent().getBooleanExtra("isFromStrLocationClick",false);
        }

        mHeaderAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Offset is 0 when fully expanded and minus the total scroll range when fully
                // collapsed. For example, with a range of 400, an offset of -400 shows the resort
                // name and any other offset clears the title.
                if (Math.abs(verticalOffset) == appBarLayout.getTotalScrollRange()) {
                    mCollapsingToolbarLayout.setTitle(mStrResortName);
                } else if (verticalOffset == 0) {
                    mCollapsingToolbarLayout.setTitle("");
                } else {
                    mCollapsingToolbarLayout.setTitle("");
                }
            }
        });

        // The main layout stays hidden until SetHeaderData makes it visible, so a failed request
        // never shows a half-filled screen.
        if (mUtility.haveInternet()) {
            mCoordinatorLayoutMain.setVisibility(View.GONE);
            SearchResortDetailAPI(true);
        } else {
            // Without a connection no request is made; tapping the dialog leaves the screen.
            mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.something_went_wrong),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    }, true);
        }
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending request so its callbacks cannot touch views after the activity is
        // gone.
        if (mDisposableResortDetail != null) {
            mDisposableResortDetail.dispose();
        }
        super.onDestroy();
    }

    public class ViewPagerAdapter extends FragmentPagerAdapter {


        public ViewPagerAdapter(FragmentManager fm) {

            super(fm);
        }

        // Returns total number of pages
        @Override
        public int getCount() {
            // Four fixed pages whose positions 0 to 3 match the titles in getPageTitle and the Map
            // check in the tab listener.
            return 4;
        }

        // Returns the fragment to display for that page
        @Override
        public Fragment getItem(int position) {
            // Called when a page is first needed, so each fragment receives whichever list
            // references the activity holds at that moment.
            if (position == 0) {
                return FragmentVacationRentalOption.newInstance(mArrayResponseResortData, mArrayResponseResortDetails);
            } else if (position == 1) {
                return FragmentVacationRentalInfo.newInstance(mArrayResponseResortDetails, mStrCheckInDay);
            } else if (position == 2) {
                return FragmentVacationRentalFacilities.newInstance(mArrayResponseResortDetails);
            } else if (position == 3) {
                return FragmentVacationRentalMaps.newInstance(mArrayResponseResortDetails);
            } else {
                return null;
            }
        }

        // Returns the page title for the top indicator
        @Override
        public CharSequence getPageTitle(int position) {
            if (position == 0)
                return "Options";
            else if (position == 1)
                return "Info";
            else if (position == 2)
                return "Facilities";
            else if (position == 3)
                return "Map";

            return null;
        }


    }

    public class ResortHeaderImagesAdapter extends RecyclerView.Adapter<ResortHeaderImagesAdapter.ViewHolder> {

        /**
         * Starts empty so getItemCount returns 0 before setHotelImagesArray is called.
         */
        ArrayList<String> mArrayListHotelImages = new ArrayList<>();

        /**
         * Keeps the caller's list reference.
         */
        void setHotelImagesArray(ArrayList<String> mArrayListHotelImages) {
            this.mArrayListHotelImages = mArrayListHotelImages;
        }

        @NonNull
        @Override
        public ResortHeaderImagesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_detail_header_image_item, parent, false);
            return new ResortHeaderImagesAdapter.ViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull ResortHeaderImagesAdapter.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // A null or empty URL leaves the row untouched, with no image and no click handlers.
            if (mArrayListHotelImages.get(position) != null && !mArrayListHotelImages.get(position).equalsIgnoreCase("")) {
                RequestOptions requestOptions = new RequestOptions();
                requestOptions.placeholder(R.drawable.icon_hotel_default);
                requestOptions.error(R.drawable.icon_hotel_default);
                Glide.with(ActivityVacationRentalSearchDetail.this).setDefaultRequestOptions(requestOptions)
                        .load(mArrayListHotelImages.get(position))
                        .into(holder.mImageViewHotelMainImage);

                // Tapping a thumbnail loads that same URL into the large header image, reusing the
                // placeholder and error options.
                holder.mImageViewHotelMainImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Glide.with(getApplicationContext())
                                .setDefaultRequestOptions(requestOptions)
                                .load(mArrayListHotelImages.get(position))
                                .into(mImageViewHeaderHotelMainImage);
                    }
                });

                // The full list, not just the six shown, goes to the gallery screen.
                holder.mRelativeLayoutMoreItems.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intentHotelImage = new Intent(ActivityVacationRentalSearchDetail.this, ActivityHotelDetailPhotoGallery.class);
                        intentHotelImage.putExtra("mArrayListHotelImages", mArrayListHotelImages);
                        startActivity(intentHotelImage);
                    }
                });

                // The sixth row becomes a "more" tile when images are hidden. With 10 images, rows
                // 0 to 4 show images and row 5 hides its image and shows 10 - 5 = 5, covering
                // images 5 to 9.
                if (position == 5 && mArrayListHotelImages.size() > 6) {
                    holder.mRelativeLayoutMoreItems.setVisibility(View.VISIBLE);
                    holder.mImageViewHotelMainImage.setVisibility(View.GONE);
                    holder.mTextViewMoreImages.setText(getResources().getString(R.string.text_hotel_search_detail_header_images_more_images, String.valueOf(mArrayListHotelImages.size() - 5)));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Caps the strip at six rows; for example, 3 images give 3 rows and 9 images give 6.
            if (mArrayListHotelImages.size() > 6) {
                return 6;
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

            public ViewHolder(View view) {
                super(view);
                // Binds the three row views by id through the binding class for this holder.
                ButterKnife.bind(this, view);
            }
        }
    }


    /**
     * Sends one detail request and feeds the reply through the observer below. The caller chooses
     * whether to show the progress indicator, which onComplete or onError hides.
     */
    public void SearchResortDetailAPI(boolean isShowProgress) {
        if (isShowProgress) {
            mUtility.ShowProgress(false);
        }
        // Credentials come from preferences and the rest from the intent fields and currency; a
        // null value is stored as a null map entry.
        Map<String, String> mMap = new HashMap<>();
        mMap.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMap.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMap.put("from_date", mStrFromDate);
        mMap.put("to_date", mStrToDate);
        mMap.put("resort_id", mStrResortId);
        mMap.put("currency", mStrCurrency);
        mMap.put("location_code", mStrLocationCode);
        mMap.put("resort_name", mStrResortName);
        mMap.put("session_id", mStrSessionId);
        // keep the access token out of the log
        Map<String, String> mLogMap = new HashMap<>(mMap);
        mLogMap.remove("access_token");
        ShowLog("jordan...", "Hotel Detail API", mLogMap.toString());
        // takeUntil ends the stream without an error once the one-minute timer fires.
        // onErrorResumeNext turns a failed request into an empty completion. In both cases onNext
        // never runs, so onComplete hides the progress and shows the error dialog.
        mUtility.mApiServicemTripSmart.searchResortDetails(mMap)
                .takeUntil(Observable.timer(1L, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponsResortDetail>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponsResortDetail>() {
                    @Override
                    public boolean test(VoResponsResortDetail voResponsResortDetail) throws Exception {
                        // Only a non-null reply reaches onNext; if nothing is emitted, onComplete
                        // shows the error dialog.
                        if (voResponsResortDetail != null) {
                            return true;
                        } else {
                            return false;
                        }
                    }
                })
                .flatMap(new Function<VoResponsResortDetail, ObservableSource<VoResponsResortDetail>>() {
                    @Override
                    public ObservableSource<VoResponsResortDetail> apply(VoResponsResortDetail voResponsResortDetail) throws Exception {
                        // Re-emits each reply unchanged as a single-item stream.
                        return Observable.just(voResponsResortDetail);
                    }
                })
                .subscribe(new Observer<VoResponsResortDetail>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        mDisposableResortDetail = d;
                    }

                    @Override
                    public void onNext(VoResponsResortDetail mVoResponsResortDetailRes) {
                        // Stored before any check so that onComplete sees a reply even when
                        // success is not "1" and does not add a second error dialog.
                        mVoResponsResortDetail = mVoResponsResortDetailRes;
                        // Only a success value of "1", compared case-insensitively, is treated as
                        // success; anything else goes to the status-code branch.
                        if (mVoResponsResortDetail.getSuccess() != null && mVoResponsResortDetail.getSuccess().equalsIgnoreCase("1")) {
                            // resort_data is required. A null details list skips the header but
                            // the pager is still built.
                            if (mVoResponsResortDetail.getData() != null && mVoResponsResortDetail.getData().getResort_data() != null) {
                                mArrayResponseResortData = mVoResponsResortDetail.getData().getResort_data();
                                mArrayResponseResortDetails = mVoResponsResortDetail.getData().getResort_details();
                                if (mArrayResponseResortDetails != null) {
                                    SetHeaderData(mVoResponsResortDetail);
                                }
                            } else {
                                errorDialogWithBack();
                                return;
                            }
                            // Built only after both lists are assigned, so the fragments receive
                            // the reply's data.
                            mViewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
                            mViewPager.setAdapter(mViewPagerAdapter);
                            mTabLayout.setupWithViewPager(mViewPager);
                            mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                @Override
                                public void onTabSelected(TabLayout.Tab tab) {
                                    // Selecting the Map tab collapses the header with animation,
                                    // giving the map more room.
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

                            if(isFromStrLocationClick){
                                mViewPager.setCurrentItem(3);
                            }
                        } else {
                            // E003 clears stored data through clearAllData, and E002 shows the
                            // server's message with a back action. Any other code shows the
                            // generic error.
                            if (mVoResponsResortDetailRes.getStatusCode().equalsIgnoreCase("E003")) {
                                clearAllData(ActivityVacationRentalSearchDetail.this);
                            } else if (mVoResponsResortDetailRes.getStatusCode().equalsIgnoreCase("E002")) {
                                mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_hotel_search),
                                        mVoResponsResortDetail.getMessage(),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                onBackPressed();
                                            }
                                        }, true);
                            } else {
                                errorDialogWithBack();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress indicator before showing the error dialog so the two
                        // do not overlap.
                        e.printStackTrace();
                        mUtility.HideProgress();
                        errorDialogWithBack();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after a reply or after a timeout or failure that ends the stream
                        // empty; only the empty case shows the error.
                        mUtility.HideProgress();
                        if (mVoResponsResortDetail == null) {
                            errorDialogWithBack();
                        }
                    }
                });
    }

    /**
     * Walks every resort detail entry, writing the same header views each time, so for each field
     * the last entry that sets it wins.
     */
    public void SetHeaderData(VoResponsResortDetail mVoResponsResortDetail) {

        for (int i = 0; i < mVoResponsResortDetail.getData().getResort_details().size(); i++) {

            // Image handling needs a non-empty images list; its first URL becomes the large header
            // image when it is non-empty.
            if (mVoResponsResortDetail.getData().getResort_details().get(i).getResorts_images() != null && mVoResponsResortDetail.getData().getResort_details().get(i).getResorts_images().size() > 0) {

                if (mVoResponsResortDetail.getData().getResort_details().get(i).getResorts_images().get(0) != null
                        && !mVoResponsResortDetail.getData().getResort_details().get(i).getResorts_images().get(0).equalsIgnoreCase("")) {
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.icon_hotel_default);
                    options.error(R.drawable.icon_hotel_default);
                    Glide.with(this).setDefaultRequestOptions(options)
                            .load(mVoResponsResortDetail.getData().getResort_details().get(i).getResorts_images().get(0))
                            .into(mImageViewHeaderHotelMainImage);
                }

                // A new thumbnail adapter is created for each entry that has images, so the strip
                // ends up showing the last such entry's images.
                mResortHeaderImagesAdapter = new ResortHeaderImagesAdapter();
                mResortHeaderImagesAdapter.setHotelImagesArray(mVoResponsResortDetail.getData().getResort_details().get(i).getResorts_images());
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                mRecyclerViewHeaderHotelImages.setLayoutManager(linearLayoutManager);
                mRecyclerViewHeaderHotelImages.setAdapter(mResortHeaderImagesAdapter);

            }

            if (mVoResponsResortDetail.getData().getResort_details().get(i).getResort_name() != null
                    && !mVoResponsResortDetail.getData().getResort_details().get(i).getResort_name().equalsIgnoreCase("")) {
                mTextViewHeaderHotelName.setText(mVoResponsResortDetail.getData().getResort_details().get(i).getResort_name());
                // The area text is built as "City, Country" from the same entry.
                mTextViewHeaderHotelAreaName.setText(mVoResponsResortDetail.getData().getResort_details().get(i).getCity() + ", " + mVoResponsResortDetail.getData().getResort_details().get(i).getCountry_name());

                mCollapsingToolbarLayout.setTitle(mVoResponsResortDetail.getData().getResort_details().get(i).getResort_name());
                // Keeps the reply's name so the offset listener shows it in the collapsed title.
                mStrResortName = mVoResponsResortDetail.getData().getResort_details().get(i).getResort_name();
                mCollapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));
                mCollapsingToolbarLayout.setCollapsedTitleTextColor(Color.WHITE);
            }

            // Commas are removed from the star rating text before parsing it as a float.
            float mFloatRating = Float.parseFloat(mVoResponsResortDetail.getData().getResort_details().get(i).getStar_rating().replaceAll(",", ""));
            mSimpleRatingBarHeaderHotelRating.setRating(mFloatRating);

            // The location label comes from the intent, not the reply, and is left unset when that
            // extra is null or empty.
            if (mStrLocation != null && !mStrLocation.equalsIgnoreCase(""))
                mTextViewHeaderHotelLocation.setText(mStrLocation);

            //hotel price
            mTextViewHotelPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,
                    mStrCurrency, mVoResponsResortDetail.getData().getResort_data().get(i).getMin_price()));

            // Reveals the main layout that onCreate hid, now that the header has content.
            mCoordinatorLayoutMain.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Shows the generic error dialog with the app name as title, using the utility's variant that
     * takes this activity.
     */
    public void errorDialogWithBack() {
        mUtility.errorDialogWithBack(getResources().getString(R.string.app_name),
                getResources().getString(R.string.something_went_wrong), ActivityVacationRentalSearchDetail.this);
    }


}
