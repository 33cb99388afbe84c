/*
 * Shows the vacation rental resorts found for a destination and date range, and lets the user
 * search, filter, reorder and open them. onCreate reads the destination and dates from the
 * launching intent, shows a loader and calls SearchResortsBasedOnParameters. The response fills
 * two lists: mArrayListResortListDataTemp holds the full result and mArrayListResortListData holds
 * what the adapter draws. Typed search text and applyFilter each rebuild the shown list from the
 * full one, while the sort methods reorder the shown list in place; each path ends with
 * notifyDataSetChanged. Filter options and choices live in the shared
 * CtsApplication.mVoFilterVacationRental, which every successful search replaces and an empty
 * search query resets. When CustomModel reports a state change, the filter is applied again,
 * followed by the sort chosen in CtsApplication.intSelectedPosition.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.models.VoFilterVacationRental;
import com.pelvovel.livapp.models.VoResponseSearchResort;
import com.pelvovel.livapp.models.VoResponseSearchResortListData;
import com.pelvovel.livapp.models.VoResponseSearchResortName;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityVacationRentalSearchList extends VacationRentalBaseActivity implements OnMapReadyCallback {

    private static final String TAG = "ActivityVacationRentalSearchList";
    @BindView(R.id.activity_vacation_rental_search_list_linear_layout)
    LinearLayout mLinearLayoutFilterHolder;
    @BindView(R.id.activity_vacation_rental_search_list_recycler_view)
    RecyclerView mRecyclerViewFlightLists;
    @BindView(R.id.activity_vacation_rental_search_list_relative_map)
    RelativeLayout mRelativeLayoutMapView;
    /**
     * Created together with the adapter on the first successful search; until then the recycler
     * view has neither a layout manager nor an adapter.
     */
    LinearLayoutManager mLinearLayoutManager;
    @BindView(R.id.activity_vacation_rental_search_list_loader_holder)
    ConstraintLayout mConstraintLayoutLoaderHolder;
    @BindView(R.id.activity_vacation_rental_search_list_lottie_animation_view)
    ImageView mLottieAnimationView;
    @BindView(R.id.activity_vacation_rental_search_list_progress_bar)
    ProgressBar mLoadingProgressBar;
    /**
     * The list the adapter reads on every bind and for its item count. Code that changes the rows
     * either reorders this list or assigns a new one, then calls notifyDataSetChanged.
     */
    ArrayList<VoResponseSearchResortListData> mArrayListResortListData = new ArrayList<>();
    /**
     * The complete result of the last search. Both the text search and applyFilter always start
     * from this list, so their effects replace each other rather than stacking.
     */
    ArrayList<VoResponseSearchResortListData> mArrayListResortListDataTemp = new ArrayList<>();
    ResortListAdapter mResortListAdapter;
    @BindView(R.id.activity_vacation_rental_search_view_all_vacation_rental)
    TextView mTextViewViewAll;
    @BindView(R.id.activity_vacation_rental_search_list_counts)
    TextView mTextViewSearchedVacationRentalCounts;
    /**
     * Both calendars start at the current time and are replaced by the ones passed in the intent.
     * They supply the API dates, the title's date line and the dates sent to the detail screen.
     */
    Calendar mCalendarSelectedCheckInDate = Calendar.getInstance(), mCalendarSelectedCheckOutDate = Calendar.getInstance();
    @BindView(R.id.activity_vacation_rental_search_list_textview_filter)
    TextView mTextViewFilter;
    @BindView(R.id.activity_vacation_rental_search_list_textview_sortby)
    TextView mTextViewSortBy;
    private boolean isLoading = false;
    private boolean isLoadMore = false;
    /**
     * strDestinationCode is sent as location_code to the search API and to the detail screen. The
     * names and formatted dates build the title and are forwarded to the filter screen.
     */
    String strDestinationCode = "", strRegionName = "", strDestinationName = "", strCheckINDate = "", strCheckOutDate = "", strCheckInDay = "";
    public boolean isSearchPressed = false;
    /**
     * Dates for the API and the detail screen use month/day/four-digit year; the title uses
     * weekday, day, short month name and year.
     */
    SimpleDateFormat mSimpleDateFormatAPI = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
    SimpleDateFormat mSimpleDateFormatTitle = new SimpleDateFormat("EEE, dd MMM yyyy", Locale.getDefault());
    /**
     * Read from preferences in onCreate, with "USD" as the fallback when the value is null or
     * empty. It is sent with the search and placed in front of every price shown.
     */
    private String strCurrency;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacation_rental_search_list);
        // This must follow setContentView, because the @BindView ids are looked up in the layout
        // that was just set.
        ButterKnife.bind(this);

        strCurrency = mUtility.getAppPrefString("pref_currency");
        if (strCurrency == null || strCurrency.equalsIgnoreCase("")) {
            strCurrency = "USD";
        }

        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_vacation_rental));
        mTextViewTitleMini.setVisibility(View.VISIBLE);
        // throttleFirst passes the first tap and drops taps during the following second, so taps
        // at 0 ms and 400 ms open the search bar only once.
        RxView.clicks(mImageViewRightSearching)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        mMaterialSearchView.showSearch();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The toolbar's left icon has the same one-second throttle and goes through onBackPressed,
        // so an open search bar is closed before the screen is left.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mMaterialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                // Submitting adds nothing, because the list is already filtered on every text
                // change.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {


                // The full list stays empty until a search returns resorts, so text typed before
                // then changes nothing.
                if (mArrayListResortListDataTemp != null && mArrayListResortListDataTemp.size() > 0) {

                    // A new list object is assigned, leaving mArrayListResortListDataTemp
                    // unchanged. The adapter reads this field, so the notify below is enough to
                    // redraw.
                    mArrayListResortListData = new ArrayList<>();

                    // Any non-empty text filters by name. Clearing the box brings back the full
                    // list and also clears every filter choice in the shared model.
                    if (newText.length() > 0) {


                        for (int i = 0; i < mArrayListResortListDataTemp.size(); i++) {
                            // The match is a case-insensitive substring, so "bay" finds "Sunset
                            // Bay Resort". A resort with a null name is skipped.
                            if (mArrayListResortListDataTemp.get(i).getResort_name() != null && mArrayListResortListDataTemp.get(i).getResort_name().toLowerCase().contains(newText.toString().toLowerCase())) {
                                mArrayListResortListData.add(mArrayListResortListDataTemp.get(i));
                            }
                        }


                    } else {

                        // Empty query: show everything and reset all filter selections
                        mArrayListResortListData.addAll(mArrayListResortListDataTemp);
                        // -1 turns the price stage off, because applyFilter runs that stage only
                        // when getIntSelectedMaxPrice() >= 0.
                        CtsApplication.mVoFilterVacationRental.setIntSelectedMaxPrice(-1);
                        CtsApplication.mVoFilterVacationRental.setIntSelectedMinPrice(-1);

                        // Each option list is reset only if it exists. The matching Selected flag
                        // is set to false as well, and applyFilter uses that flag to decide
                        // whether the stage runs.
                        if (CtsApplication.mVoFilterVacationRental.getmArrayListAmenities() != null) {
                            for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size(); i++) {
                                CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).setSelected(false);
                            }
                            CtsApplication.mVoFilterVacationRental.setAmenitiesSelected(false);
                        }

                        if (CtsApplication.mVoFilterVacationRental.getmArrayListRating() != null) {
                            for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListRating().size(); i++) {
                                CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(i).setSelected(false);
                            }
                            CtsApplication.mVoFilterVacationRental.setRatingSelected(false);
                        }

                        if (CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize() != null) {
                            for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size(); i++) {
                                CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(i).setSelected(false);
                            }
                            CtsApplication.mVoFilterVacationRental.setUnitSizeSelected(false);
                        }

                        if (CtsApplication.mVoFilterVacationRental.getmArrayResortName() != null) {
                            for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayResortName().size(); i++) {
                                CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(i).setSelected(false);
                            }
                            CtsApplication.mVoFilterVacationRental.setResortNameSelected(false);
                        }

                        if (CtsApplication.mVoFilterVacationRental.getmArrayListActivity() != null) {
                            for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size(); i++) {
                                CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).setSelected(false);
                            }
                            CtsApplication.mVoFilterVacationRental.setActivitySelected(false);
                        }


                    }

                    if (mResortListAdapter != null)
                        mResortListAdapter.notifyDataSetChanged();

                    // The plural count text is used when rows match; with no match the other
                    // string receives the size, which is 0.
                    if (mArrayListResortListData.size() > 0) {
                        mTextViewSearchedVacationRentalCounts.setText(getResources().getString(R.string.text_vacation_rental_count, String.valueOf(mArrayListResortListData.size())));
                    } else
                        mTextViewSearchedVacationRentalCounts.setText(getResources().getString(R.string.text_one_vacation_rental_count, String.valueOf(mArrayListResortListData.size())));


                }

                return false;
            }

        });
        mMaterialSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // While the search bar is open the title and date line are hidden and the
                // right-hand toolbar text is shown. Closing the bar reverses this and hides the
                // keyboard.
                isSearchPressed = true;
                mTextViewRight.setVisibility(View.VISIBLE);
                mTextViewTitle.setVisibility(View.GONE);
                mTextViewTitleMini.setVisibility(View.GONE);
            }

            @Override
            public void onSearchViewClosed() {
                isSearchPressed = false;
                mTextViewRight.setVisibility(View.GONE);
                mTextViewTitle.setVisibility(View.VISIBLE);
                mTextViewTitleMini.setVisibility(View.VISIBLE);
                mUtility.hideKeyboard();
            }
        });


        if (!mUtility.haveInternet()) {
            mUtility.ShowToast(ActivityVacationRentalSearchList.this, "No Data Found");
        }

        // The calendar extras are read under pickup and dropoff keys and used as check-in and
        // check-out. Whenever any extra is present they must be too, because their times are
        // formatted right away.
        if (getIntent().getExtras() != null) {

            mCalendarSelectedCheckInDate = (Calendar) getIntent().getSerializableExtra("mCalendarSelectedPickupDate");
            mCalendarSelectedCheckOutDate = (Calendar) getIntent().getSerializableExtra("mCalendarSelectedDropoffDate");
            strCheckInDay = getIntent().getStringExtra("strCheckInDay");

            strDestinationCode = getIntent().getStringExtra("strDestinationCode");
            strRegionName = getIntent().getStringExtra("strRegionName");
            strDestinationName = getIntent().getStringExtra("strDestinationName");
            strCheckINDate = mSimpleDateFormatTitle.format(mCalendarSelectedCheckInDate.getTime());
            strCheckOutDate = mSimpleDateFormatTitle.format(mCalendarSelectedCheckOutDate.getTime());
            // The title becomes region and destination joined by " , ", and the smaller line shows
            // the two title-format dates joined by " - ".
            mTextViewTitle.setText(strRegionName + " , " + strDestinationName);
            mTextViewTitleMini.setText(strCheckINDate + " - " + strCheckOutDate);

        }

        // The loader is shown before the request, so the list, the filter bar and the count stay
        // hidden until HideLoadingContent runs from onError or onComplete.
        StartAnimation();

        // Without a connection no search is made, and the loader started above stays on screen.
        if (mUtility.haveInternet())
            SearchResortsBasedOnParameters();
        else {
            mUtility.ShowToast(getApplicationContext(), getString(R.string.text_no_internet));
        }


        RxView.clicks(mImageViewRightSearching)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        mMaterialSearchView.showSearch();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Filter and sort both open ActivityVacationRentalFilter with the same destination and
        // date extras. Only isFromFilter differs: true for this button, false for sort.
        RxView.clicks(mTextViewFilter)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        mMaterialSearchView.closeSearch();

                        Intent i = new Intent(ActivityVacationRentalSearchList.this, ActivityVacationRentalFilter.class);
                        // The dates passed here are the title-format strings, not the API format.
                        i.putExtra("isFromFilter", true);
                        i.putExtra("strDestinationName", strDestinationName);
                        i.putExtra("strRegionName", strRegionName);
                        i.putExtra("strCheckINDate", strCheckINDate);
                        i.putExtra("strCheckOutDate", strCheckOutDate);
                        startActivity(i);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Same one-second throttle as the filter button.
        RxView.clicks(mTextViewSortBy)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {

                        mMaterialSearchView.closeSearch();

                        Intent i = new Intent(ActivityVacationRentalSearchList.this, ActivityVacationRentalFilter.class);
                        i.putExtra("isFromFilter", false);
                        i.putExtra("strDestinationName", strDestinationName);
                        i.putExtra("strRegionName", strRegionName);
                        i.putExtra("strCheckINDate", strCheckINDate);
                        i.putExtra("strCheckOutDate", strCheckOutDate);
                        startActivity(i);


                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // Re-apply the filter and then the sort order when the filter screen reports a change
        CustomModel.getInstance().setListener(new CustomModel.OnCustomStateListener() {
            @Override
            public void stateChanged() {

                // The 100 ms and 250 ms delays make the sort run after the filter. applyFilter
                // rebuilds the shown list from the full list, so any order applied before it would
                // be lost.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        applyFilter();
                    }
                }, 100);
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        sortActivityData();
                    }
                }, 250);

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Each return to this screen, such as coming back from the filter screen, sorts the shown
        // list again by the current choice.
        sortActivityData();
    }

    public void sortActivityData() {
        // 1 and 2 sort by min_price, 3 and 4 by the first unit type's max_occupancy, and 5 and 6
        // by star_rating. Odd values sort ascending and even values descending. Any other value,
        // such as 0, leaves the order as it is.
        switch (CtsApplication.intSelectedPosition) {
            case 1:
                sortPriceLowest();
                break;
            case 2:
                sortPriceHighest();
                break;

            case 3:
                sortBiggestDollar();
                break;

            case 4:
                sortBiggestPercent();
                break;

            case 5:
                sortRatingLowest();
                break;

            case 6:
                sortRatingHighest();
                break;
        }
    }

    /**
     * Returns null instead of throwing, so the price comparators and the price filter can handle
     * unusable prices apart from the rest. "120.5" gives 120.5, while null or "abc" gives null.
     */
    private Float parsePrice(String strPrice) {
        if (strPrice == null) return null;
        try {
            return Float.parseFloat(strPrice);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public void sortPriceLowest() {

        // An empty list is neither sorted nor redrawn.
        if (mArrayListResortListData != null && mArrayListResortListData.size() > 0) {

            Collections.sort(mArrayListResortListData, new Comparator<VoResponseSearchResortListData>() {
                @Override
                public int compare(final VoResponseSearchResortListData object1, final VoResponseSearchResortListData object2) {
                    // Prices are parsed on every comparison; an empty or non-numeric min_price
                    // sorts last.
                    Float price1 = parsePrice(object1.getMin_price());
                    Float price2 = parsePrice(object2.getMin_price());
                    // With min_price values "90", "abc" and "45", the order becomes 45, 90, then
                    // the "abc" resort.
                    if (price1 == null || price2 == null)
                        return price1 == null ? (price2 == null ? 0 : 1) : -1;
                    return Float.compare(price1, price2);
                }
            });

            if (mResortListAdapter != null)
                mResortListAdapter.notifyDataSetChanged();
        }
    }

    public void sortPriceHighest() {
        if (mArrayListResortListData != null && mArrayListResortListData.size() > 0) {

            Collections.sort(mArrayListResortListData, new Comparator<VoResponseSearchResortListData>() {
                @Override
                public int compare(final VoResponseSearchResortListData object1, final VoResponseSearchResortListData object2) {
                    // The arguments are swapped here to give a descending order; an empty or
                    // non-numeric min_price sorts last, as in the ascending one.
                    Float price1 = parsePrice(object2.getMin_price());
                    Float price2 = parsePrice(object1.getMin_price());
                    // The null checks use the swapped pair, so for "90", "abc" and "45" the result
                    // is 90, 45, then the "abc" resort.
                    if (price1 == null || price2 == null)
                        return price2 == null ? (price1 == null ? 0 : 1) : -1;
                    return Float.compare(price1, price2);
                }
            });

            if (mResortListAdapter != null)
                mResortListAdapter.notifyDataSetChanged();
        }
    }

    public void sortBiggestDollar() {
        if (mArrayListResortListData != null && mArrayListResortListData.size() > 0) {

            Collections.sort(mArrayListResortListData, new Comparator<VoResponseSearchResortListData>() {
                @Override
                public int compare(final VoResponseSearchResortListData object1, final VoResponseSearchResortListData object2) {
                    // Sorts ascending by the max_occupancy of each resort's first unit type,
                    // parsed directly. Every resort therefore needs at least one type with a
                    // numeric max_occupancy, or get(0) or the parse throws during the sort.
                    float price1 = Float.parseFloat(object1.getType().get(0).getMax_occupancy());
                    float price2 = Float.parseFloat(object2.getType().get(0).getMax_occupancy());
                    return Float.compare(price1, price2);
                }
            });

            if (mResortListAdapter != null)
                mResortListAdapter.notifyDataSetChanged();
        }
    }

    public void sortBiggestPercent() {
        if (mArrayListResortListData != null && mArrayListResortListData.size() > 0) {

            Collections.sort(mArrayListResortListData, new Comparator<VoResponseSearchResortListData>() {
                @Override
                public int compare(final VoResponseSearchResortListData object1, final VoResponseSearchResortListData object2) {
                    // The key is the same as in sortBiggestDollar, with the arguments swapped so
                    // the largest value comes first: occupancies 2, 6 and 4 sort to 6, 4, 2.
                    float price1 = Float.parseFloat(object2.getType().get(0).getMax_occupancy());
                    float price2 = Float.parseFloat(object1.getType().get(0).getMax_occupancy());
                    return Float.compare(price1, price2);
                }
            });

            if (mResortListAdapter != null)
                mResortListAdapter.notifyDataSetChanged();
        }
    }

    public void sortRatingLowest() {
        if (mArrayListResortListData != null && mArrayListResortListData.size() > 0) {

            Collections.sort(mArrayListResortListData, new Comparator<VoResponseSearchResortListData>() {
                @Override
                public int compare(final VoResponseSearchResortListData object1, final VoResponseSearchResortListData object2) {
                    // star_rating is parsed with no null check, so every resort's rating must be a
                    // numeric string here. "3.5" sorts before "4".
                    float sa = Float.parseFloat(object1.getStar_rating());
                    float sb = Float.parseFloat(object2.getStar_rating());
                    return Float.compare(sa, sb);
                }
            });

            if (mResortListAdapter != null)
                mResortListAdapter.notifyDataSetChanged();
        }
    }

    public void sortRatingHighest() {
        if (mArrayListResortListData != null && mArrayListResortListData.size() > 0) {

            Collections.sort(mArrayListResortListData, new Comparator<VoResponseSearchResortListData>() {
                @Override
                public int compare(final VoResponseSearchResortListData object1, final VoResponseSearchResortListData object2) {
                    // The arguments are swapped to sort descending: ratings 3, 5 and 4 become 5,
                    // 4, 3.
                    float sa = Float.parseFloat(object2.getStar_rating());
                    float sb = Float.parseFloat(object1.getStar_rating());
                    return Float.compare(sa, sb);
                }
            });

            if (mResortListAdapter != null)
                mResortListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Runs the stages in a fixed order: price, rating, amenities, activities, unit size, then
     * resort name. Each enabled stage reads mActivitySearchDataFiltering1 and collects the
     * survivors in mActivitySearchDataFiltering, so the next stage sees only those. A stage whose
     * flag is off passes the list through unchanged. With an empty full list the method does
     * nothing, not even update the count.
     */
    public void applyFilter() {
        ArrayList<VoResponseSearchResortListData> mActivitySearchDataFiltering = new ArrayList<>();
        ArrayList<VoResponseSearchResortListData> mActivitySearchDataFiltering1 = new ArrayList<>();

        if (mArrayListResortListDataTemp != null && mArrayListResortListDataTemp.size() > 0) {

            // Max price defaults to -1 while no range is chosen; then every resort passes the
            // price stage.
            if (CtsApplication.mVoFilterVacationRental.getIntSelectedMaxPrice() >= 0) {

                for (int i = 0; i < mArrayListResortListDataTemp.size(); i++) {
                    Float price = parsePrice(mArrayListResortListDataTemp.get(i).getMin_price());
                    // Both bounds are inclusive. With min 100 and max 250, resorts at 100, 180.5
                    // and 250 pass, while 99.9 and 300 do not. A resort whose min_price cannot be
                    // parsed is dropped whenever this stage runs.
                    if (price != null && (CtsApplication.mVoFilterVacationRental.getIntSelectedMinPrice() <= price
                            && CtsApplication.mVoFilterVacationRental.getIntSelectedMaxPrice() >= price)) {
                        mActivitySearchDataFiltering.add(mArrayListResortListDataTemp.get(i));
                    }
                }

                // The survivors become the input of the next stage, and the collector is replaced
                // with an empty list so that stage starts from nothing.
                mActivitySearchDataFiltering1 = new ArrayList<>();
                mActivitySearchDataFiltering1.addAll(mActivitySearchDataFiltering);
                mActivitySearchDataFiltering = new ArrayList<>();
            } else {
                mActivitySearchDataFiltering1 = new ArrayList<>();
                mActivitySearchDataFiltering1.addAll(mArrayListResortListDataTemp);
            }

            // A resort is kept when its star_rating equals, ignoring case, the starRating of an
            // entry marked isFinalSelected. It is added once for each such matching entry.
            if (CtsApplication.mVoFilterVacationRental.isRatingSelected()) {

                for (int i = 0; i < mActivitySearchDataFiltering1.size(); i++) {
                    for (int j = 0; j < CtsApplication.mVoFilterVacationRental.getmArrayListRating().size(); j++) {
                        if (CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(j).isFinalSelected()) {
                            if (mActivitySearchDataFiltering1.get(i).getStar_rating() != null && mActivitySearchDataFiltering1.get(i).getStar_rating().equalsIgnoreCase(CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(j).getStarRating())) {
                                mActivitySearchDataFiltering.add(mActivitySearchDataFiltering1.get(i));
                            }
                        }
                    }
                }

                mActivitySearchDataFiltering1 = new ArrayList<>();
                mActivitySearchDataFiltering1.addAll(mActivitySearchDataFiltering);
                mActivitySearchDataFiltering = new ArrayList<>();
            }

            // One shared amenity is enough: a resort with pool and gym passes when only gym is
            // selected. isTrue adds each resort at most once, however many amenities match.
            if (CtsApplication.mVoFilterVacationRental.isAmenitiesSelected()) {
                for (int i = 0; i < mActivitySearchDataFiltering1.size(); i++) {
                    boolean isTrue = false;
                    for (int k = 0; k < CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size(); k++) {
                        if (CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(k).isFinalSelected()) {
                            for (int l = 0; l < mActivitySearchDataFiltering1.get(i).getAmenities().size(); l++) {
                                {
                                    if (mActivitySearchDataFiltering1.get(i).getAmenities().get(l).getAmenityName() != null && mActivitySearchDataFiltering1.get(i).getAmenities().get(l).getAmenityName().equalsIgnoreCase(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(k).getAmenityName())) {
                                        isTrue = true;
                                    }

                                }
                            }
                        }
                    }

                    if (isTrue) {
                        mActivitySearchDataFiltering.add(mActivitySearchDataFiltering1.get(i));
                    }

                }

                mActivitySearchDataFiltering1 = new ArrayList<>();
                mActivitySearchDataFiltering1.addAll(mActivitySearchDataFiltering);
                mActivitySearchDataFiltering = new ArrayList<>();
            }

            // Activities use the same any-match rule, comparing activity names without regard to
            // case.
            if (CtsApplication.mVoFilterVacationRental.isActivitySelected()) {

                for (int i = 0; i < mActivitySearchDataFiltering1.size(); i++) {
                    boolean isTrue = false;
                    for (int k = 0; k < CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size(); k++) {
                        if (CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(k).isFinalSelected()) {
                            for (int l = 0; l < mActivitySearchDataFiltering1.get(i).getActivities().size(); l++) {
                                {
                                    if (mActivitySearchDataFiltering1.get(i).getActivities().get(l).getActivityName() != null && mActivitySearchDataFiltering1.get(i).getActivities().get(l).getActivityName().equalsIgnoreCase(CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(k).getActivityName())) {
                                        isTrue = true;
                                    }

                                }
                            }
                        }
                    }

                    if (isTrue) {
                        mActivitySearchDataFiltering.add(mActivitySearchDataFiltering1.get(i));
                    }

                }

                mActivitySearchDataFiltering1 = new ArrayList<>();
                mActivitySearchDataFiltering1.addAll(mActivitySearchDataFiltering);
                mActivitySearchDataFiltering = new ArrayList<>();
            }

            // A resort passes when any of its unit types has a non-empty no_of_bedroom_name equal,
            // ignoring case, to the unit name of an entry marked isFinalSelected.
            if (CtsApplication.mVoFilterVacationRental.isUnitSizeSelected()) {
                for (int i = 0; i < mActivitySearchDataFiltering1.size(); i++) {
                    boolean isTrue = false;
                    for (int k = 0; k < CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size(); k++) {
                        if (CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(k).isFinalSelected()) {
                            for (int l = 0; l < mActivitySearchDataFiltering1.get(i).getType().size(); l++) {
                                {
                                    System.out.println("mActivitySearchDataFiltering.get(i).getType().get(k).getNoOfBedroomName()..." + mActivitySearchDataFiltering1.get(i).getType().get(l).getNo_of_bedroom_name());
                                    if (mActivitySearchDataFiltering1.get(i).getType().get(l).getNo_of_bedroom_name() != null && (!mActivitySearchDataFiltering1.get(i).getType().get(l).getNo_of_bedroom_name().equalsIgnoreCase("")) && mActivitySearchDataFiltering1.get(i).getType().get(l).getNo_of_bedroom_name().equalsIgnoreCase(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(k).getUnitName())) {
                                        isTrue = true;
                                    }

                                }
                            }
                        }
                    }

                    if (isTrue) {
                        mActivitySearchDataFiltering.add(mActivitySearchDataFiltering1.get(i));
                    }

                }

                mActivitySearchDataFiltering1 = new ArrayList<>();
                mActivitySearchDataFiltering1.addAll(mActivitySearchDataFiltering);
                mActivitySearchDataFiltering = new ArrayList<>();
            }

            // Resort names are compared as whole names ignoring case, unlike the text search,
            // which matches substrings.
            if (CtsApplication.mVoFilterVacationRental.isResortNameSelected()) {
                for (int i = 0; i < mActivitySearchDataFiltering1.size(); i++) {
                    for (int j = 0; j < CtsApplication.mVoFilterVacationRental.getmArrayResortName().size(); j++) {

                        if (CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(j).isFinalSelected()) {
                            if (mActivitySearchDataFiltering1.get(i).getResort_name() != null && mActivitySearchDataFiltering1.get(i).getResort_name().equalsIgnoreCase(CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(j).getResortName()))

                                mActivitySearchDataFiltering.add(mActivitySearchDataFiltering1.get(i));
                        }
                    }
                }

                // This is the last stage, so only mActivitySearchDataFiltering1 is used after it
                // and the collector is not reset.
                mActivitySearchDataFiltering1 = new ArrayList<>();
                mActivitySearchDataFiltering1.addAll(mActivitySearchDataFiltering);
            }

            // The shown list becomes a new object holding the survivors. The adapter reads this
            // field on every bind, so notifying is enough to show them.
            mArrayListResortListData = new ArrayList<>();
            mArrayListResortListData.addAll(mActivitySearchDataFiltering1);

            if (mResortListAdapter != null)
                mResortListAdapter.notifyDataSetChanged();

            // When nothing survives, the second string is filled with "0".
            if (mArrayListResortListData != null && mArrayListResortListData.size() > 0) {
                mTextViewSearchedVacationRentalCounts.setText(getResources().getString(R.string.text_vacation_rental_count, String.valueOf(mArrayListResortListData.size())));
            } else
                mTextViewSearchedVacationRentalCounts.setText(getResources().getString(R.string.text_one_vacation_rental_count, "0"));

        }
    }

    /**
     * Sends one search with the user's email and access token from preferences, the check-in and
     * check-out dates in API format, the destination code and the currency. A success reply fills
     * both lists and the filter options, then sorts by lowest price. An E003 status goes to
     * clearAllData, and any other reply opens a dialog whose button goes back.
     */
    public void SearchResortsBasedOnParameters() {

        // The searching text is set while the count line is still hidden behind the loader; the
        // line appears once HideLoadingContent runs.
        mTextViewSearchedVacationRentalCounts.setText(getResources().getString(R.string.text_searching));
        Map<String, String> mapParameter = new HashMap<>();
        mapParameter.put("email", mUtility.getAppPrefString("pref_user_email"));
        mapParameter.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mapParameter.put("from_date", mSimpleDateFormatAPI.format(mCalendarSelectedCheckInDate.getTime()));
        mapParameter.put("location_code", strDestinationCode);
        mapParameter.put("to_date", mSimpleDateFormatAPI.format(mCalendarSelectedCheckOutDate.getTime()));
        mapParameter.put("currency", strCurrency);


        // The request fails with a timeout after 5 minutes. Network errors and timeouts reach
        // onError, which hides the loader and shows an error dialog.
        Observable<VoResponseSearchResort> searchHotelResponse = mUtility.mApiServicemTripSmart
                .searchResortBasedOnParameters(mapParameter).timeout(5, TimeUnit.MINUTES);


        // The request runs on the io scheduler and every callback runs on the main thread, which
        // the view updates in onNext need. The filter drops a null body, and flatMap passes each
        // response on unchanged.
        searchHotelResponse.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseSearchResort>() {
                    @Override
                    public boolean test(VoResponseSearchResort hotelSearchResponse) throws Exception {
                        return hotelSearchResponse != null;
                    }
                }).flatMap(new Function<VoResponseSearchResort, ObservableSource<VoResponseSearchResort>>() {
            @Override
            public ObservableSource<VoResponseSearchResort> apply(VoResponseSearchResort hotelSearchResponse)
                    throws Exception {
                return Observable.just(hotelSearchResponse);
            }
        })

                .subscribe(new Observer<VoResponseSearchResort>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @SuppressLint("WrongConstant")
                    @Override
                    public void onNext(VoResponseSearchResort mResponseSearchResort) {
                        isLoading = false;

                        // Only a success value of "1", compared ignoring case, counts as a result.
                        if (mResponseSearchResort != null && mResponseSearchResort.getSuccess() != null && mResponseSearchResort.getSuccess().equalsIgnoreCase("1")) {

                            // Each successful search replaces the filter model, so earlier choices
                            // and price bounds are gone before the new options load.
                            CtsApplication.mVoFilterVacationRental = new VoFilterVacationRental();

                            // A reply without resorts leaves both lists with their earlier
                            // contents, which start out empty.
                            if (mResponseSearchResort.getResort_data() != null && mResponseSearchResort.getResort_data().size() > 0) {
                                mArrayListResortListData = mResponseSearchResort.getResort_data();
                                mArrayListResortListDataTemp = mResponseSearchResort.getResort_data();

                                if (mResponseSearchResort.getResort_data().size() >= 20) {
                                    isLoadMore = true;
                                }

                            }

                            mTextViewSearchedVacationRentalCounts.setVisibility(View.VISIBLE);
                            if (mArrayListResortListData != null && mArrayListResortListData.size() > 0) {
                                mTextViewSearchedVacationRentalCounts.setText(getResources().getString(R.string.text_vacation_rental_count, String.valueOf(mArrayListResortListData.size())));
                            } else
                                mTextViewSearchedVacationRentalCounts.setText(getResources().getString(R.string.text_one_vacation_rental_count, "0"));

                            // The price bounds are truncated to int, so "249.99" becomes 249. A
                            // non-numeric value here throws from the parse.
                            if (mResponseSearchResort.getMin_price() != null && !mResponseSearchResort.getMin_price().equalsIgnoreCase("")) {
                                CtsApplication.mVoFilterVacationRental.setIntMinPrice((int) Float.parseFloat(mResponseSearchResort.getMin_price()));
                            }

                            if (mResponseSearchResort.getMax_price() != null && !mResponseSearchResort.getMax_price().equalsIgnoreCase("")) {
                                CtsApplication.mVoFilterVacationRental.setIntMaxPrice((int) Float.parseFloat(mResponseSearchResort.getMax_price()));
                            }

                            // Each option list is stored only when the response has entries for
                            // it; otherwise the new model keeps its own default.
                            if (mResponseSearchResort.getResortRating() != null && mResponseSearchResort.getResortRating().size() > 0) {

                                CtsApplication.mVoFilterVacationRental.setmArrayListRating(mResponseSearchResort.getResortRating());
                            }

                            if (mResponseSearchResort.getAmenities() != null && mResponseSearchResort.getAmenities().size() > 0) {
                                CtsApplication.mVoFilterVacationRental.setmArrayListAmenities(mResponseSearchResort.getAmenities());
                            }

                            // Resort names arrive as plain strings and are wrapped in
                            // VoResponseSearchResortName objects, which hold the per-name
                            // selection flags that applyFilter and the search reset use.
                            if (mResponseSearchResort.getResport_name() != null && mResponseSearchResort.getResport_name().size() > 0) {
                                ArrayList<VoResponseSearchResortName> tempArray = new ArrayList<>();

                                for (int i = 0; i < mResponseSearchResort.getResport_name().size(); i++) {
                                    VoResponseSearchResortName voResponseSearchResortName = new VoResponseSearchResortName();
                                    voResponseSearchResortName.setResortName(mResponseSearchResort.getResport_name().get(i));
                                    tempArray.add(voResponseSearchResortName);
                                }

                                CtsApplication.mVoFilterVacationRental.setmArrayResortName(tempArray);
                            }

                            if (mResponseSearchResort.getResortbedroom() != null && mResponseSearchResort.getResortbedroom().size() > 0) {

                                CtsApplication.mVoFilterVacationRental.setmArrayListUnitSize(mResponseSearchResort.getResortbedroom());
                            }

                            if (mResponseSearchResort.getActivities() != null && mResponseSearchResort.getActivities().size() > 0) {

                                CtsApplication.mVoFilterVacationRental.setmArrayListActivity(mResponseSearchResort.getActivities());
                            }


                            // The adapter and layout manager are created on the first successful
                            // response; later responses only notify.
                            if (mResortListAdapter != null)
                                mResortListAdapter.notifyDataSetChanged();
                            else {
                                mResortListAdapter = new ResortListAdapter();
                                mLinearLayoutManager = new LinearLayoutManager(ActivityVacationRentalSearchList.this, LinearLayoutManager.VERTICAL, false);
                                mRecyclerViewFlightLists.setLayoutManager(mLinearLayoutManager);
                                mRecyclerViewFlightLists.setAdapter(mResortListAdapter);
                            }
                            // The search view and its toolbar icon become visible only after a
                            // successful reply.
                            mMaterialSearchView.setVisibility(View.VISIBLE);
                            mImageViewRightSearching.setVisibility(View.VISIBLE);

                            // Each new result starts sorted by lowest price. The value in
                            // CtsApplication.intSelectedPosition is applied only on the next
                            // onResume or filter state change.
                            sortPriceLowest();

                        } else if (mResponseSearchResort != null && mResponseSearchResort.getStatus_code() != null && mResponseSearchResort.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(ActivityVacationRentalSearchList.this);
                        } else {
                            // Any other reply shows the no-resorts dialog. Its button calls
                            // onBackPressed, which leaves the screen unless the search bar is
                            // open.
                            mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_vacation_rental_search), getResources().getString(R.string.text_no_resorts_found), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            }, true);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        isLoading = false;
                        e.printStackTrace();
                        HideLoadingContent();
                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_vacation_rental_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        }, true);
                    }

                    @Override
                    public void onComplete() {
                        isLoading = false;

                        // Errors go to onError; a connection lost after the response still
                        // shows the error dialog here.
                        if (mUtility.haveInternet()) {
                            // On success the loader is hidden only here, after onNext has already
                            // filled and sorted the list.
                            HideLoadingContent();

                        } else {
                            mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_vacation_rental_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            }, true);
                        }
                    }
                });

    }

    /**
     * Shows the loader views, then has Glide play the hotel drawable as a GIF in the loader's
     * ImageView.
     */
    private void StartAnimation() {

        ShowLoadingLayoutItems();
        Glide.with(getApplicationContext()).asGif().load(R.drawable.hotel).into(mLottieAnimationView);
    }

    /**
     * This method and HideLoadingContent switch the same four views in opposite ways: either the
     * loader is visible and the list, filter bar and count are gone, or the reverse.
     */
    private void ShowLoadingLayoutItems() {
        mConstraintLayoutLoaderHolder.setVisibility(View.VISIBLE);
        mRecyclerViewFlightLists.setVisibility(View.GONE);
        mLinearLayoutFilterHolder.setVisibility(View.GONE);
        mTextViewSearchedVacationRentalCounts.setVisibility(View.GONE);

    }

    /**
     * Called from onError and from onComplete when there is a connection. Neither path checks
     * whether any rows arrived.
     */
    public void HideLoadingContent() {

        mConstraintLayoutLoaderHolder.setVisibility(View.GONE);
        mRecyclerViewFlightLists.setVisibility(View.VISIBLE);
        mLinearLayoutFilterHolder.setVisibility(View.VISIBLE);
        mTextViewSearchedVacationRentalCounts.setVisibility(View.VISIBLE);
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open search bar, so leaving the screen takes a second press. The
        // toolbar back icon and the error dialog buttons also take this path.
        if (mMaterialSearchView.isSearchOpen()) {
            mMaterialSearchView.closeSearch();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {

    }

    /**
     * Binds each shown resort to a row inflated from R.layout.raw_resort_list_item. The adapter
     * has no list of its own: every bind and getItemCount read the activity's
     * mArrayListResortListData, so new rows appear when that field is replaced and the adapter is
     * notified.
     */
    public class ResortListAdapter extends RecyclerView.Adapter<ResortListAdapter.ViewHolder> {
        /**
         * A scratch value, set back to empty on each bind before it is written to the location
         * view.
         */
        String mStrAddress = "";

        @NonNull
        @Override
        public ResortListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_resort_list_item, parent, false);
            return new ResortListAdapter.ViewHolder(itemView);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull final ResortListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The credit line is hidden on every bind, and the saving percentage whenever the
            // row's item is non-null.
            holder.mTextViewUsingHotelCredit.setVisibility(View.GONE);

            if (mArrayListResortListData.get(position) != null) {

                holder.mTextViewHotelSavingPercentage.setVisibility(View.GONE);


                // A resort with a null or empty resort_id gets none of the updates below and no
                // click listener from this bind.
                if (mArrayListResortListData.get(position) != null && mArrayListResortListData.get(position).getResort_id() != null && !mArrayListResortListData.get(position).getResort_id().equalsIgnoreCase("")) {

                    if (mArrayListResortListData.get(position).getResort_name() != null && !mArrayListResortListData.get(position).getResort_name().equalsIgnoreCase("")) {
                        holder.mTextViewHotelName.setText(mArrayListResortListData.get(position).getResort_name());
                    }


                    mStrAddress = "";
                    // When both address and location_details are non-empty they are joined through
                    // the concat-with-space string. location_details alone gives just that value.
                    // An address without location_details, or neither value, leaves the line
                    // empty.
                    if (mArrayListResortListData.get(position).getAddress() != null && !mArrayListResortListData.get(position).getAddress().equalsIgnoreCase("")) {

                        if (mArrayListResortListData.get(position).getLocation_details() != null && !mArrayListResortListData.get(position).getLocation_details().equalsIgnoreCase("")) {
                            mStrAddress = getResources().getString(R.string.text_hotel_search_detail_concat_space, mArrayListResortListData.get(position).getAddress(), mArrayListResortListData.get(position).getLocation_details());
                        }
                    } else if (mArrayListResortListData.get(position).getLocation_details() != null && !mArrayListResortListData.get(position).getLocation_details().equalsIgnoreCase("")) {
                        mStrAddress = mArrayListResortListData.get(position).getLocation_details();
                    } else {
                        mStrAddress = "";
                    }

                    holder.mTextViewHotelLocation.setText(mStrAddress);
                    holder.mTextViewHotelLocation.setTextColor(getResources().getColor(R.color.color_service_added));


                    if (mArrayListResortListData.get(position).getStar_rating() != null && !mArrayListResortListData.get(position).getStar_rating().equalsIgnoreCase("")) {
                        // A non-empty rating must parse as a float, such as "4.5"; other text
                        // throws here.
                        Float f = Float.valueOf(mArrayListResortListData.get(position).getStar_rating());
                        holder.mSimpleRatingBarHotelRating.setRating(f);
                    }


                    if (mArrayListResortListData.get(position).getImage() != null && !mArrayListResortListData.get(position).getImage().equalsIgnoreCase("")) {
                        // The default hotel icon shows while the image loads and again if loading
                        // fails; without an image URL it is set directly.
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(R.drawable.icon_hotel_default);
                        requestOptions.error(R.drawable.icon_hotel_default);

                        Glide.with(getApplicationContext())
                                .setDefaultRequestOptions(requestOptions)
                                .load(mArrayListResortListData.get(position).getImage())
                                .into(holder.mImageViewHotelMainImage);
                    } else {
                        holder.mImageViewHotelMainImage.setImageResource(R.drawable.icon_hotel_default);
                    }

                    if (mArrayListResortListData.get(position).getMin_price() != null && !mArrayListResortListData.get(position).getMin_price().equalsIgnoreCase("")) {
                        // The price shows strCurrency and the min_price string exactly as
                        // received, without reparsing or reformatting it.
                        holder.mTextViewHotelPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, strCurrency, mArrayListResortListData.get(position).getMin_price()));
                        holder.mTextViewHotelPrice.setTextColor(getResources().getColor(R.color.colorAccent));
                    }


                    // The listener captures this bind's position and reads the row from
                    // mArrayListResortListData when tapped. It rebuilds the address by the same
                    // rules as the location line.
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String strAddress = "";
                            if (mArrayListResortListData.get(position).getAddress() != null && !mArrayListResortListData.get(position).getAddress().equalsIgnoreCase("")) {

                                if (mArrayListResortListData.get(position).getLocation_details() != null && !mArrayListResortListData.get(position).getLocation_details().equalsIgnoreCase("")) {
                                    strAddress = getResources().getString(R.string.text_hotel_search_detail_concat_space, mArrayListResortListData.get(position).getAddress(), mArrayListResortListData.get(position).getLocation_details());
                                }
                            } else if (mArrayListResortListData.get(position).getLocation_details() != null && !mArrayListResortListData.get(position).getLocation_details().equalsIgnoreCase("")) {
                                strAddress = mArrayListResortListData.get(position).getLocation_details();
                            }

                            // The detail screen receives the API-format dates, the resort's id,
                            // name and session id, the address built above, the destination code
                            // and the check-in day.
                            Intent i = new Intent(ActivityVacationRentalSearchList.this, ActivityVacationRentalSearchDetail.class);
                            i.putExtra("from_date", mSimpleDateFormatAPI.format(mCalendarSelectedCheckInDate.getTime()));
                            i.putExtra("to_date", mSimpleDateFormatAPI.format(mCalendarSelectedCheckOutDate.getTime()));
                            i.putExtra("resort_id", mArrayListResortListData.get(position).getResort_id());
                            i.putExtra("location", strAddress);
                            i.putExtra("location_code", strDestinationCode);
                            i.putExtra("resort_name", mArrayListResortListData.get(position).getResort_name());
                            i.putExtra("session_id", mArrayListResortListData.get(position).getSession_id());
                            i.putExtra("strCheckInDay", strCheckInDay);
                            startActivity(i);
                        }
                    });

                    holder.mTextViewPriceDescriptionForHotel.setText(getResources().getString(R.string.text_price_label));
                }

            }
        }


        @Override
        public int getItemCount() {
            // Counts the activity's shown list, so a search or filter changes the number of rows
            // once notifyDataSetChanged runs.
            return mArrayListResortListData.size();
        }

        /**
         * Holds one row's views. The five facility layouts are bound but not touched by
         * onBindViewHolder.
         */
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

            public ViewHolder(View view) {
                super(view);
                // Binding to the row view fills the @BindView fields from this row rather than the
                // activity layout, and it throws if the row lacks any of these ids.
                ButterKnife.bind(this, view);
            }

        }
    }
}
