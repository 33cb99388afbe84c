/*
 * Runs an activity search from booking data passed in the intent and lists the results. onCreate
 * wires the toolbar, filter, sort and search controls, shows a looping loader and starts the
 * search request. The response fills the full result list and a copy that is the displayed list,
 * sorts the copy by lowest price and hides the loader. Title search, the filter and the sorts all
 * work on the displayed list: they rebuild it from the full list or reorder it, then refresh the
 * adapter, which reads that field directly. Filter and sort choices live in shared state on
 * CtsApplication. A CustomModel listener applies them by running the filter first and the sort
 * after it.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.models.VoFilterActivity;
import com.pelvovel.livapp.models.VoResponseActivity;
import com.pelvovel.livapp.models.VoResponseActivityDataForBooking;
import com.pelvovel.livapp.models.VoResponseActivitySearchData;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Keeps two lists: the full result set, and the displayed subset that every view update reads.
 */
public class ActivityActivitySearchList extends ActivityBaseActivity {

    private static final String TAG = ActivityActivitySearchList.class.getSimpleName();

    @BindView(R.id.activity_activity_search_list_recycler_view)
    RecyclerView mRecyclerViewActivityList;

    @BindView(R.id.activity_activity_search_list_counts)
    TextView mTextViewActivityListCount;

    @BindView(R.id.activity_activity_search_list_textview_filter)
    TextView mTextViewFilter;

    @BindView(R.id.activity_activity_search_list_textview_sortby)
    TextView mTextViewSortBy;

    @BindView(R.id.activity_activity_search_list_textview_from_city_code)
    TextView mTextViewSearchedActivityFromCityCode;

    @BindView(R.id.activity_activity_search_list_textview_from_city_name)
    TextView mTextViewSearchedActivityFromCityName;

    @BindView(R.id.activity_activity_search_list_textview_to_city_code)
    TextView mTextViewSearchedActivityToCityCode;

    @BindView(R.id.activity_activity_search_list_textview_to_city_name)
    TextView mTextViewSearchedActivityToCityName;

    @BindView(R.id.activity_activity_search_list_constraint_loader_holder)
    ConstraintLayout mConstraintLayoutLoadingMain;

    @BindView(R.id.activity_activity_search_list_lottie_animation_view)
    LottieAnimationView mLottieAnimationViewLoader;

    @BindView(R.id.activity_activity_search_list_linear_layout)
    LinearLayout mLinearLayoutListingMain;

    /**
     * Read from the intent. Its date headers, destination id and destination name build the
     * request. A row click writes the dates, product id and categories into it and passes it to
     * the details screen.
     */
    VoResponseActivityDataForBooking mVoResponseActivityDataForBooking;
    /**
     * Last response handled by onNext.
     */
    VoResponseActivity mVoResponseActivity;
    ActivityListAdapter mActivityListAdapter;
    /**
     * Full results of the latest successful response in response order. Filtering and clearing the
     * search text start from this list.
     */
    ArrayList<VoResponseActivitySearchData> mArrayListSearchActivityList = new ArrayList<>();
    /**
     * Displayed list. The adapter reads this field on every call, so replacing it and calling
     * notifyDataSetChanged is enough to show a new result set.
     */
    ArrayList<VoResponseActivitySearchData> mArrayListSearchActivityListTemp = new ArrayList<>();
    /**
     * Remain at the current time when a header fails to parse.
     */
    Calendar mCalendarActivityFromDate = Calendar.getInstance();
    Calendar mCalendarActivityToDate = Calendar.getInstance();
    /**
     * Header split on spaces; only element 0 is used, both in the request and in row clicks. Rows
     * exist only after a search response, so these are set before any click reads them.
     */
    private String[] mStringFromDate;
    private String[] mStringToDate;
    /**
     * Sent with the request and printed before each price. Falls back to "USD" when the preference
     * is null or empty.
     */
    String mCurrency;
    /**
     * Divisor for the coin amount shown on each row. When it is null or empty, no coin text is
     * set.
     */
    String mPointValue;

    /**
     * True only while the search view is open. The search view listener below keeps it in sync.
     */
    public boolean isSearchPressed = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_search_list);
        // Binding must follow setContentView so the ids resolve against the inflated layout.
        ButterKnife.bind(this);
        initToolbar();

        mTextViewTitle.setText(getResources().getString(R.string.title_activities));
        mTextViewTitleMini.setVisibility(View.VISIBLE);

        mCurrency = mUtility.getAppPrefString("pref_currency");
        mPointValue = mUtility.getAppPrefString("pref_point_value");
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }

        if (getIntent() != null) {

            // The subtitle, title and search request below all call methods on this object, so the
            // screen relies on the extra being present.
            mVoResponseActivityDataForBooking = (VoResponseActivityDataForBooking) getIntent().getSerializableExtra(Constant.VORESPONSESEACTIVITYDATA);

            try {

                // A parse failure is only printed. That calendar keeps the current time, so the
                // subtitle shows today for that end.
                mCalendarActivityFromDate.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoResponseActivityDataForBooking.getDate_from_header()));
                mCalendarActivityToDate.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoResponseActivityDataForBooking.getDate_to_header()));

            } catch (Exception e) {
                e.printStackTrace();
            }

            mTextViewTitleMini.setText(getResources().getString(R.string.text_activity_search_list_activity_sub_header,
                    mSimpleDateFormatDateTimeFormatHeader.format(mCalendarActivityFromDate.getTime()),
                    mSimpleDateFormatDateTimeFormatHeader.format(mCalendarActivityToDate.getTime())));
            mTextViewTitle.setText(mVoResponseActivityDataForBooking.getActivity_destination());
        }

        // throttleFirst accepts one click and then drops clicks for 1000 ms. For example, taps at
        // 0 ms and 400 ms produce one back press, while a tap at 1200 ms produces a second.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object value) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Filter and sort open the same screen. The "isFromFilter" extra picks the mode: true
        // here, false for sort. The search view is closed first so it does not stay open behind
        // the new screen.
        RxView.clicks(mTextViewFilter)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        mMaterialSearchView.closeSearch();
                        Intent mIntentTrainFilter = new Intent(ActivityActivitySearchList.this, ActivityActivityFilter.class);
                        mIntentTrainFilter.putExtra(Constant.VORESPONSESEACTIVITYDATA, mVoResponseActivityDataForBooking);
                        mIntentTrainFilter.putExtra("isFromFilter", true);
                        startActivity(mIntentTrainFilter);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(mTextViewSortBy)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        mMaterialSearchView.closeSearch();
                        Intent mIntentTrainFilter = new Intent(ActivityActivitySearchList.this, ActivityActivityFilter.class);
                        mIntentTrainFilter.putExtra(Constant.VORESPONSESEACTIVITYDATA, mVoResponseActivityDataForBooking);
                        mIntentTrainFilter.putExtra("isFromFilter", false);
                        startActivity(mIntentTrainFilter);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Opens the search view. Its show and close callbacks are handled by the search view
        // listener set below.
        RxView.clicks(mImageViewRightSearching)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        mMaterialSearchView.showSearch();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // Setting the Query Text Change Listener
        mMaterialSearchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {

                return false;
            }

            // Does nothing until results exist. Non-empty text keeps the full-list items whose
            // title contains it, ignoring case: "tour" matches "City Tour". Empty text restores
            // the full list in response order and resets the shared filter: no matrix entries
            // selected, category flag off, price bounds 0. A later filterOnActivity call then
            // skips both stages. The displayed list is a new object, which the adapter picks up on
            // notify because it reads the field.
            @Override
            public boolean onQueryTextChange(String newText) {
                if (mArrayListSearchActivityList != null && mArrayListSearchActivityList.size() > 0) {
                    mArrayListSearchActivityListTemp = new ArrayList<VoResponseActivitySearchData>();
                    if (newText.length() > 0) {
                        for (int indexTempArray = 0; indexTempArray < mArrayListSearchActivityList.size(); indexTempArray++) {
                            if (mArrayListSearchActivityList.get(indexTempArray).getTitle().toLowerCase().contains(newText.toString().toLowerCase())) {
                                mArrayListSearchActivityListTemp.add(mArrayListSearchActivityList.get(indexTempArray));
                            }
                        }
                    } else {
                        mArrayListSearchActivityListTemp.addAll(mArrayListSearchActivityList);
                        if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices() != null) {
                            for (int indexMatrix = 0; indexMatrix < CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size(); indexMatrix++) {
                                CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(indexMatrix).setSelected(false);
                            }
                            CtsApplication.mVoFilterActivity.setCategorySelected(false);
                        }
                        CtsApplication.mVoFilterActivity.setIntSelectedMaxPrice(0);
                        CtsApplication.mVoFilterActivity.setIntSelectedMinPrice(0);
                    }

                    if (mActivityListAdapter != null) {
                        mActivityListAdapter.notifyDataSetChanged();
                    }

                    // The plural string is used only above one item, so 0 and 1 both use the
                    // single-item string.
                    if (mArrayListSearchActivityListTemp.size() > 1) {
                        mTextViewActivityListCount.setText(getResources().getString(R.string.text_activity_list_activities_count, String.valueOf(mArrayListSearchActivityListTemp.size())));
                    } else {
                        mTextViewActivityListCount.setText(getResources().getString(R.string.text_activity_list_one_activity_count, String.valueOf(mArrayListSearchActivityListTemp.size())));
                    }
                }
                return false;
            }
        });
        //Setting the Search View Listener
        mMaterialSearchView.setOnSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewShown() {
                // While the search view is open, the title lines are hidden and the right text
                // view is shown; closing reverses this and hides the keyboard.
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

        // The loader is shown before the request. Without a connection no request is sent, and
        // nothing in this class hides the loader.
        StartAnimation();
        if (mUtility.haveInternet())
            SearchActivityBasedOnParameters();


        // Each state change posts the filter after 100 ms and the sort after 250 ms. The sort must
        // come second, because filterOnActivity rebuilds the displayed list in response order and
        // would undo an earlier sort.
        CustomModel.getInstance().setListener(new CustomModel.OnCustomStateListener() {
            @Override
            public void stateChanged() {
                // for filter
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        filterOnActivity();
                    }
                }, 100L);

                // for Sortby
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sortActivityData();
                    }
                }, 250L);

            }
        });
    }


    @Override
    public void onBackPressed() {
        // Back first closes an open search, and only leaves the screen when no search is open.
        if (mMaterialSearchView.isSearchOpen()) {
            mMaterialSearchView.closeSearch();
        } else
            super.onBackPressed();
    }

    /**
     * Shows the loading layout and starts the animation from the "images/" asset folder. A repeat
     * count of -1 makes it loop until cancelAnimation is called.
     */
    private void StartAnimation() {
        ShowLoadingLayoutItems();
        mLottieAnimationViewLoader.setImageAssetsFolder("images/");
        mLottieAnimationViewLoader.setAnimation("moving_forward.json");
        mLottieAnimationViewLoader.setRepeatCount(-1);
        mLottieAnimationViewLoader.playAnimation();
    }

    /**
     * Loader visibility doubles as a flag: onComplete of the search treats a visible loader as
     * meaning no response was handled.
     */
    private void ShowLoadingLayoutItems() {
        mConstraintLayoutLoadingMain.setVisibility(View.VISIBLE);
        mRecyclerViewActivityList.setVisibility(View.GONE);
        mLinearLayoutListingMain.setVisibility(View.GONE);
        mTextViewActivityListCount.setVisibility(View.GONE);
    }

    public void HideLoadingContent() {
        mConstraintLayoutLoadingMain.setVisibility(View.GONE);
        mRecyclerViewActivityList.setVisibility(View.VISIBLE);
        mLinearLayoutListingMain.setVisibility(View.VISIBLE);
        mTextViewActivityListCount.setVisibility(View.VISIBLE);
    }

    /**
     * Both date headers must be non-null, because they are compared with the empty string before
     * being split.
     */
    public void SearchActivityBasedOnParameters() {

        // The request sends only the part before the first space, for example "2020-05-01 10:00"
        // gives "2020-05-01". If the header has no space, the whole header is sent.
        mStringFromDate = new String[]{mVoResponseActivityDataForBooking.getDate_from_header()};
        if (!mVoResponseActivityDataForBooking.getDate_from_header().equalsIgnoreCase("")) {
            if (mVoResponseActivityDataForBooking.getDate_from_header().contains(" ")) {
                mStringFromDate = mVoResponseActivityDataForBooking.getDate_from_header().split(" ");
            }
        }
        mStringToDate = new String[]{mVoResponseActivityDataForBooking.getDate_to_header()};
        if (!mVoResponseActivityDataForBooking.getDate_to_header().equalsIgnoreCase("")) {
            if (mVoResponseActivityDataForBooking.getDate_to_header().contains(" ")) {
                mStringToDate = mVoResponseActivityDataForBooking.getDate_to_header().split(" ");
            }
        }

        // Request fields are the stored email and access token, the destination id and name, the
        // two date parts and the currency.
        Map<String, String> mHashMapSearchParameters = new HashMap<>();
        mHashMapSearchParameters.put("email", mUtility.getAppPrefString("pref_user_email"));
        mHashMapSearchParameters.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mHashMapSearchParameters.put("activity_dest_id", mVoResponseActivityDataForBooking.getDestination_id());
        mHashMapSearchParameters.put("activity_destination", mVoResponseActivityDataForBooking.getActivity_destination());
        mHashMapSearchParameters.put("date_from", mStringFromDate[0]);
        mHashMapSearchParameters.put("date_to", mStringToDate[0]);
        mHashMapSearchParameters.put("currency", mCurrency);

        ShowLog(TAG, "Activity Search HashMap", mHashMapSearchParameters.toString());

        // takeUntil drops the request after one minute. onErrorResumeNext swallows network errors.
        // In both cases onNext never runs, so onComplete hides the loader and shows an error.
        mUtility.mApiServicemTripSmart.searchActivityBasedOnParamters(mHashMapSearchParameters)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseActivity>() {
                    @Override
                    public boolean test(VoResponseActivity voResponseActivity) throws Exception {
                        return voResponseActivity != null;
                    }
                })
                .flatMap(new Function<VoResponseActivity, ObservableSource<VoResponseActivity>>() {
                    @Override
                    public ObservableSource<VoResponseActivity> apply(VoResponseActivity voResponseActivity) throws Exception {
                        return Observable.just(voResponseActivity);
                    }
                }).subscribe(new Observer<VoResponseActivity>() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            @SuppressLint("StringFormatInvalid")
            public void onNext(VoResponseActivity mVoResponseActivityData) {
                // Each response replaces the shared filter state with a fresh VoFilterActivity, so
                // earlier price and category choices are dropped. Only a success value of "1"
                // fills the list. An empty or null data list on success still hides the loader.
                mVoResponseActivity = mVoResponseActivityData;
                CtsApplication.mVoFilterActivity = new VoFilterActivity();
                if (mVoResponseActivity.getSuccess() != null && mVoResponseActivity.getSuccess().equalsIgnoreCase("1")) {
                    if (mVoResponseActivity.getActivityData() != null && mVoResponseActivity.getActivityData().size() > 0) {
                        if (mVoResponseActivity.getActivityData().size() > 1) {
                            mTextViewActivityListCount.setText(getResources().getString(R.string.text_activity_list_activities_count, String.valueOf(mVoResponseActivity.getActivityData().size())));
                        } else {
                            mTextViewActivityListCount.setText(getResources().getString(R.string.text_activity_list_one_activity_count, String.valueOf(mVoResponseActivity.getActivityData().size())));
                        }

                        // Both lists are new objects holding the same items, so sorting the
                        // displayed list never reorders the full list.
                        mArrayListSearchActivityList = new ArrayList<>();
                        mArrayListSearchActivityListTemp = new ArrayList<>();

                        mArrayListSearchActivityList.addAll(mVoResponseActivity.getActivityData());
                        mArrayListSearchActivityListTemp.addAll(mVoResponseActivity.getActivityData());

                        mActivityListAdapter = new ActivityListAdapter();
                        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ActivityActivitySearchList.this, LinearLayoutManager.VERTICAL, false);
                        mRecyclerViewActivityList.setLayoutManager(mLinearLayoutManager);
                        mRecyclerViewActivityList.setAdapter(mActivityListAdapter);
                        mMaterialSearchView.setVisibility(View.VISIBLE);
                        mImageViewRightSearching.setVisibility(View.VISIBLE);

                        if (mVoResponseActivity.getMax_price() != null && !mVoResponseActivity.getMax_price().equalsIgnoreCase("")) {
                            // Commas are removed and 1 is added before truncating. For example
                            // "1,249.50" becomes 1249.5, then 1250.5, then 1250, which keeps the
                            // top price within the filter range.
                            CtsApplication.mVoFilterActivity.setIntMaxPrice((int) (Float.parseFloat(mVoResponseActivity.getMax_price().replaceAll(",", "")) + 1));
                        }
                        // Every new result set resets the shared sort choice to 1, the lowest
                        // price first, and applies it right away.
                        CtsApplication.intSelectedPosition = 1;
                        sortActivityData();
                    }

                    // Category entries for the filter screen are stored only when the response has
                    // any.
                    if (mVoResponseActivity.getMatrix() != null && mVoResponseActivity.getMatrix().size() > 0) {
                        CtsApplication.mVoFilterActivity.setVoResponceActivityMatrices(mVoResponseActivity.getMatrix());
                    }

                    // An empty data list on success replaces the count text with the generic error
                    // string.
                    if (mVoResponseActivityData.getActivityData() != null && mVoResponseActivityData.getActivityData().size() == 0) {
                        mTextViewActivityListCount.setText(getResources().getString(R.string.something_went_wrong));
                    }
                    mLottieAnimationViewLoader.cancelAnimation();
                    HideLoadingContent();
                } else {
                    // Status "E003" calls clearAllData instead of showing the message. Any other
                    // failure shows the server message, and the dialog's button goes back.
                    if (mVoResponseActivity.getStatus_code() != null && mVoResponseActivity.getStatus_code().equalsIgnoreCase("E003")) {
                        clearAllData(ActivityActivitySearchList.this);
                    } else {
                        mTextViewActivityListCount.setText(mVoResponseActivity.getMessage());
                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_activity_search), mVoResponseActivityData.getMessage(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        }, true);
                    }
                    // The loader is hidden on failure too, so onComplete does not show a second
                    // dialog.
                    mLottieAnimationViewLoader.cancelAnimation();
                    HideLoadingContent();
                }
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
                // A loader still showing means no response was handled.
                if (mConstraintLayoutLoadingMain.getVisibility() == View.VISIBLE) {
                    mLottieAnimationViewLoader.cancelAnimation();
                    HideLoadingContent();
                    mTextViewActivityListCount.setText(getResources().getString(R.string.something_went_wrong));
                    mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_activity_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    }, true);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        // Re-applies the shared sort choice each time the screen returns to the front, for example
        // after the sort screen closes.
        super.onResume();
        sortActivityData();
    }

    /**
     * Maps the shared choice to an ordering: 1 price low to high, 2 price high to low, 3 and 4
     * title A to Z and Z to A, 5 and 6 first category A to Z and Z to A. Any other value leaves
     * the order unchanged.
     */
    public void sortActivityData() {
        switch (CtsApplication.intSelectedPosition) {
            case 1:
                sortPriceLowest();
                break;
            case 2:
                sortPriceHighest();
                break;
            case 3:
                sortNameAsc();
                break;
            case 4:
                sortNameDesc();
                break;
            case 5:
                sortCategoryAsc();
                break;
            case 6:
                sortCategoryDesc();
                break;
        }
    }

    /**
     * Sorts the displayed list in place; an empty list is skipped. Prices are parsed as floats
     * after removing commas, so "1,200" (1200.0) sorts after "950". Collections.sort is stable, so
     * equal prices keep their current relative order.
     */
    public void sortPriceLowest() {
        if (mArrayListSearchActivityListTemp != null && mArrayListSearchActivityListTemp.size() > 0) {
            Collections.sort(mArrayListSearchActivityListTemp, new Comparator<VoResponseActivitySearchData>() {
                @Override
                public int compare(VoResponseActivitySearchData objvoResponseActivitySearchData1, VoResponseActivitySearchData objvoResponseActivitySearchData2) {

                    Float float1 = Float.parseFloat(objvoResponseActivitySearchData1.getPrice().replaceAll(",", ""));
                    Float float2 = Float.parseFloat(objvoResponseActivitySearchData2.getPrice().replaceAll(",", ""));
                    return float1.compareTo(float2);
                }
            });
            if (mActivityListAdapter != null)
                mActivityListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same price key with the comparison reversed, so the highest price comes first.
     */
    public void sortPriceHighest() {
        if (mArrayListSearchActivityListTemp != null && mArrayListSearchActivityListTemp.size() > 0) {
            Collections.sort(mArrayListSearchActivityListTemp, new Comparator<VoResponseActivitySearchData>() {
                @Override
                public int compare(VoResponseActivitySearchData objvoResponseActivitySearchData1, VoResponseActivitySearchData objvoResponseActivitySearchData2) {
                    Float float1 = Float.parseFloat(objvoResponseActivitySearchData1.getPrice().replaceAll(",", ""));
                    Float float2 = Float.parseFloat(objvoResponseActivitySearchData2.getPrice().replaceAll(",", ""));
                    return float2.compareTo(float1);
                }
            });

            if (mActivityListAdapter != null)
                mActivityListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Titles are compared ignoring case, so "beach" sorts before "City".
     */
    public void sortNameAsc() {
        if (mArrayListSearchActivityListTemp != null && mArrayListSearchActivityListTemp.size() > 0) {
            Collections.sort(mArrayListSearchActivityListTemp, new Comparator<VoResponseActivitySearchData>() {
                @Override
                public int compare(VoResponseActivitySearchData objvoResponseActivitySearchData1, VoResponseActivitySearchData objvoResponseActivitySearchData2) {

                    String str1 = objvoResponseActivitySearchData1.getTitle();
                    String str2 = objvoResponseActivitySearchData2.getTitle();
                    return ((str1).compareToIgnoreCase(str2));

                }
            });

            if (mActivityListAdapter != null) {
                mActivityListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reversed case-insensitive title order.
     */
    public void sortNameDesc() {
        if (mArrayListSearchActivityListTemp != null && mArrayListSearchActivityListTemp.size() > 0) {
            Collections.sort(mArrayListSearchActivityListTemp, new Comparator<VoResponseActivitySearchData>() {
                @Override
                public int compare(VoResponseActivitySearchData objvoResponseActivitySearchData1, VoResponseActivitySearchData objvoResponseActivitySearchData2) {
                    String str1 = objvoResponseActivitySearchData1.getTitle();
                    String str2 = objvoResponseActivitySearchData2.getTitle();
                    return ((str2).compareToIgnoreCase(str1));
                }
            });

            if (mActivityListAdapter != null) {
                mActivityListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Stable sort on the first category name, ignoring case. Items with no category sort first,
     * because the empty string is the smallest key.
     */
    public void sortCategoryAsc() {
        if (mArrayListSearchActivityListTemp != null && mArrayListSearchActivityListTemp.size() > 0) {
            Collections.sort(mArrayListSearchActivityListTemp, new Comparator<VoResponseActivitySearchData>() {
                @Override
                public int compare(VoResponseActivitySearchData objvoResponseActivitySearchData1, VoResponseActivitySearchData objvoResponseActivitySearchData2) {
                    String str1 = "";
                    String str2 = "";
                    // Only the first category of each item is compared. An item with no category
                    // sorts as an empty name.
                    if (objvoResponseActivitySearchData1.getCategory() != null && objvoResponseActivitySearchData1.getCategory().size() > 0) {
                        str1 = objvoResponseActivitySearchData1.getCategory().get(0).getCategory_name();
                    }
                    if (objvoResponseActivitySearchData2.getCategory() != null && objvoResponseActivitySearchData2.getCategory().size() > 0) {
                        str2 = objvoResponseActivitySearchData2.getCategory().get(0).getCategory_name();
                    }
                    return ((str1).compareToIgnoreCase(str2));
                }
            });
            if (mActivityListAdapter != null) {
                mActivityListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Reversed comparison on the same key, so items with no category sort last.
     */
    public void sortCategoryDesc() {
        if (mArrayListSearchActivityListTemp != null && mArrayListSearchActivityListTemp.size() > 0) {
            Collections.sort(mArrayListSearchActivityListTemp, new Comparator<VoResponseActivitySearchData>() {
                @Override
                public int compare(VoResponseActivitySearchData objvoResponseActivitySearchData1, VoResponseActivitySearchData objvoResponseActivitySearchData2) {

                    String str1 = "";
                    String str2 = "";
                    if (objvoResponseActivitySearchData1.getCategory() != null && objvoResponseActivitySearchData1.getCategory().size() > 0) {
                        str1 = objvoResponseActivitySearchData1.getCategory().get(0).getCategory_name();
                    }
                    if (objvoResponseActivitySearchData2.getCategory() != null && objvoResponseActivitySearchData2.getCategory().size() > 0) {
                        str2 = objvoResponseActivitySearchData2.getCategory().get(0).getCategory_name();
                    }
                    return ((str2).compareToIgnoreCase(str1));
                }
            });
            if (mActivityListAdapter != null) {
                mActivityListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Rebuilds the displayed list from the full list, which discards any title search, in two
     * stages. The price stage runs only when the selected max is above 0 and keeps items with min
     * <= price <= max. With min 0 and max 100, a price of 100 is kept and 100.5 is dropped. The
     * category stage runs only when the category flag is set. The result is in response order; the
     * sort posted after it restores the chosen order.
     */
    public void filterOnActivity() {
        ArrayList<VoResponseActivitySearchData> mFilterArrayListTemp = new ArrayList<VoResponseActivitySearchData>();
        ArrayList<VoResponseActivitySearchData> mFilteredArrayList = new ArrayList<VoResponseActivitySearchData>();
        if (mArrayListSearchActivityList != null && mArrayListSearchActivityList.size() > 0) {
            if (CtsApplication.mVoFilterActivity.getIntSelectedMaxPrice() > 0) {
                for (int indexFilterPrice = 0; indexFilterPrice < mArrayListSearchActivityList.size(); indexFilterPrice++) {
                    if (CtsApplication.mVoFilterActivity.getIntSelectedMinPrice() <= Float.parseFloat(mArrayListSearchActivityList.get(indexFilterPrice).getPrice().replaceAll(",", "")) &&
                            CtsApplication.mVoFilterActivity.getIntSelectedMaxPrice() >= Float.parseFloat(mArrayListSearchActivityList.get(indexFilterPrice).getPrice().replaceAll(",", ""))) {

                        mFilterArrayListTemp.add(mArrayListSearchActivityList.get(indexFilterPrice));
                    }
                }
                mFilteredArrayList = new ArrayList<VoResponseActivitySearchData>();
                mFilteredArrayList.addAll(mFilterArrayListTemp);
                // The temp list is emptied so the category stage collects into an empty list
                // instead of appending to the price matches.
                mFilterArrayListTemp = new ArrayList<VoResponseActivitySearchData>();
            } else {
                mFilteredArrayList = new ArrayList<VoResponseActivitySearchData>();
                mFilteredArrayList.addAll(mArrayListSearchActivityList);
            }

            if (CtsApplication.mVoFilterActivity.isCategorySelected()) {
                for (int indexFilterArrayList = 0; indexFilterArrayList < mFilteredArrayList.size(); indexFilterArrayList++) {
                    boolean isPresent = false;
                    // An item passes when any of its categories equals, ignoring case, the name of
                    // any matrix entry marked final-selected. isPresent never goes back to false,
                    // so one match is enough.
                    for (int indexMatrix = 0; indexMatrix < CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().size(); indexMatrix++) {
                        if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(indexMatrix).isFinalSelected()) {
                            if (mFilteredArrayList.get(indexFilterArrayList).getCategory() != null && mFilteredArrayList.get(indexFilterArrayList).getCategory().size() > 0) {
                                for (int indexFilterCategory = 0; indexFilterCategory < mFilteredArrayList.get(indexFilterArrayList).getCategory().size(); indexFilterCategory++) {
                                    if (CtsApplication.mVoFilterActivity.getVoResponceActivityMatrices().get(indexMatrix).getName().equalsIgnoreCase(mFilteredArrayList.get(indexFilterArrayList).getCategory().get(indexFilterCategory).getCategory_name()))
                                        isPresent = true;
                                }
                            }
                        }
                    }
                    if (isPresent) {
                        mFilterArrayListTemp.add(mFilteredArrayList.get(indexFilterArrayList));
                    }
                }
                mFilteredArrayList = new ArrayList<VoResponseActivitySearchData>();
                mFilteredArrayList.addAll(mFilterArrayListTemp);
            }

            // Replaces the displayed field with a new list; the adapter reads the field, so notify
            // shows it.
            mArrayListSearchActivityListTemp = new ArrayList<VoResponseActivitySearchData>();
            mArrayListSearchActivityListTemp.addAll(mFilteredArrayList);

            if (mActivityListAdapter != null) {
                mActivityListAdapter.notifyDataSetChanged();
            }

            if (mArrayListSearchActivityListTemp.size() > 1) {
                mTextViewActivityListCount.setText(getResources().getString(R.string.text_activity_list_activities_count, String.valueOf(mArrayListSearchActivityListTemp.size())));
            } else {
                mTextViewActivityListCount.setText(getResources().getString(R.string.text_activity_list_one_activity_count, String.valueOf(mArrayListSearchActivityListTemp.size())));
            }
        }
    }


    /**
     * Inner adapter that reads the activity's displayed list field on every call instead of
     * holding its own copy, so any replacement of that field is seen after notifyDataSetChanged.
     */
    public class ActivityListAdapter extends RecyclerView.Adapter<ActivityListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ActivityListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_activity_list_item, parent, false);
            return new ActivityListAdapter.ViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull final ActivityListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (mArrayListSearchActivityListTemp.get(position) != null) {
                if (mArrayListSearchActivityListTemp.get(position).getImage_url() != null && !mArrayListSearchActivityListTemp.get(position).getImage_url().equalsIgnoreCase("")) {
                    // The default image is used both while loading and when the load fails.
                    RequestOptions options = new RequestOptions();
                    options.placeholder(R.drawable.activities_deafult);
                    options.error(R.drawable.activities_deafult);
                    Glide.with(ActivityActivitySearchList.this).setDefaultRequestOptions(options)
                            .load(mArrayListSearchActivityListTemp.get(position).getImage_url())
                            .into(holder.mImageViewActivityImage);
                }

                if (mArrayListSearchActivityListTemp.get(position).getTitle() != null && !mArrayListSearchActivityListTemp.get(position).getTitle().equalsIgnoreCase("")) {
                    holder.mTextViewActivityName.setText(mArrayListSearchActivityListTemp.get(position).getTitle());
                }

                if (mArrayListSearchActivityListTemp.get(position).getCategory() != null && mArrayListSearchActivityListTemp.get(position).getCategory().size() > 0) {
                    // Every category name is followed by a newline, so the text view gets one
                    // category per line, including a trailing break.
                    String mStringCategories = "";
                    for (int indexCategories = 0; indexCategories < mArrayListSearchActivityListTemp.get(position).getCategory().size(); indexCategories++) {
                        mStringCategories = mStringCategories +
                                mArrayListSearchActivityListTemp.get(position).getCategory().get(indexCategories).getCategory_name() + "\n";
                    }

                    holder.mTextViewActivityCategory.setText(mStringCategories);
                    final String finalMStringCategories = mStringCategories;
                    // The line count is only known after layout, so the check runs in a posted
                    // Runnable. Above three lines, the text is cut at the visible end of the third
                    // line minus 14 characters: 11 for "  View more" and 3 for "...". If the third
                    // line ends at index 40, the first 26 characters are kept and "...  View more"
                    // is appended, with "  View more" coloured in the accent colour.
                    holder.mTextViewActivityCategory.post(new Runnable() {
                        @Override
                        public void run() {
                            if (holder.mTextViewActivityCategory.getLineCount() > 3) {
                                int lineEndIndex = holder.mTextViewActivityCategory.getLayout().getLineVisibleEnd(2);
                                holder.mTextViewActivityCategory.setMaxLines(3);

                                String mString = finalMStringCategories.substring(0, Math.max(0, lineEndIndex - "  View more".length() - 3)) + "...  View more";
                                SpannableString spannableString = new SpannableString(mString);

                                int start = mString.indexOf("  View more");

                                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)), start, start + "  View more".length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                holder.mTextViewActivityCategory.setText(spannableString);
                            }
                        }
                    });
                }

                if (mArrayListSearchActivityListTemp.get(position).getPrice() != null && !mArrayListSearchActivityListTemp.get(position).getPrice().equalsIgnoreCase("")) {
                    if (mPointValue != null && !mPointValue.equalsIgnoreCase("")) {
                        // Coins are the price divided by the point value, rounded up to the next
                        // 0.5. Price "1,230" with point value 100 gives 12.3, then 24.6 halves,
                        // rounded up to 25, which is 12.5.
                        Double doubleCalculateCoin = Double.parseDouble(mArrayListSearchActivityListTemp.get(position).getPrice().replaceAll(",", "")) / Double.parseDouble(mPointValue);
                        doubleCalculateCoin = Math.ceil(doubleCalculateCoin / 0.5) * 0.5;
                        holder.mTextViewActivityCoinsAmount.setText(getResources().getString(R.string.text_fligt_coins, String.valueOf(doubleCalculateCoin)));
                    }
                }

                // Price
                if (mArrayListSearchActivityListTemp.get(position).getPrice() != null && !mArrayListSearchActivityListTemp.get(position).getPrice().equalsIgnoreCase("")) {
                    // Currency and the price string exactly as received go into the format string.
                    // The commas are kept here; they were only removed for the coin calculation.
                    String mStringCurrency = getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mArrayListSearchActivityListTemp.get(position).getPrice());
                    holder.mTextViewActivityPrice.setText(mStringCurrency);
                }

                // The position is captured at bind time. The size check skips clicks when the
                // displayed list has shrunk since then, for example after a search left 2 items
                // while this row was bound as position 4.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position < mArrayListSearchActivityListTemp.size()) {
                            Intent i = new Intent(ActivityActivitySearchList.this, ActivityActivityDetails.class);
                            if (mVoResponseActivityDataForBooking == null) {
                                mVoResponseActivityDataForBooking = new VoResponseActivityDataForBooking();
                            }
                            // Dates come from the split headers. The product id is the item's
                            // code, and the item itself is passed separately under
                            // VOLISTACTIVITYDATA.
                            mVoResponseActivityDataForBooking.setDate_from(mStringFromDate[0]);
                            mVoResponseActivityDataForBooking.setDate_to(mStringToDate[0]);
                            mVoResponseActivityDataForBooking.setProduct_id(mArrayListSearchActivityListTemp.get(position).getCode());
                            mVoResponseActivityDataForBooking.setCategories(mArrayListSearchActivityListTemp.get(position).getCategory());
                            i.putExtra(Constant.File, mVoResponseActivityDataForBooking);
                            i.putExtra(Constant.VOLISTACTIVITYDATA, mArrayListSearchActivityListTemp.get(position));
                            startActivity(i);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Reports 0 items while the displayed list is null.
            if (mArrayListSearchActivityListTemp != null)
                return mArrayListSearchActivityListTemp.size();
            else
                return 0;
        }


        /**
         * Holds one row's views. After binding, the cancellation policy label's whole text from
         * the layout is underlined once per holder.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_activity_list_item_imageview_activity_image)
            ImageView mImageViewActivityImage;

            @BindView(R.id.raw_activity_list_item_textview_activity_name)
            TextView mTextViewActivityName;

            @BindView(R.id.raw_activity_list_item_textview_category)
            TextView mTextViewActivityCategory;

            @BindView(R.id.row_activity_list_item_textview_activity_coins_amount)
            TextView mTextViewActivityCoinsAmount;

            @BindView(R.id.raw_activity_list_item_textview_activity_price)
            TextView mTextViewActivityPrice;

            @BindView(R.id.raw_activity_list_item_textview_view_cancellation_policy)
            TextView mTextViewViewActivityCancellationPolicy;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding must come first, because the label read on the next line is one of the
                // bound fields.
                ButterKnife.bind(this, itemView);
                String mString = mTextViewViewActivityCancellationPolicy.getText().toString();
                SpannableString spannableString = new SpannableString(mString);
                spannableString.setSpan(new UnderlineSpan(), 0, mString.length(), 0);
                mTextViewViewActivityCancellationPolicy.setText(spannableString);
            }
        }
    }
}
