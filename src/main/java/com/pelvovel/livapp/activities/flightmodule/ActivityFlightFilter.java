/*
 * Shows a two-page screen where the user filters or sorts flight results, and sets a toolbar title
 * and subtitle that describe the search. onCreate reads the search details from the launching
 * intent into fields, builds the pager, wires the back button, then composes the subtitle. The
 * pager adapter reads the one-way flag and the two location fields when it creates the filter
 * page, so they must be filled before setTabView runs. The tab layout and the view pager are kept
 * in step in both directions, and the intent decides which page opens first.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.flightmodule.fragment.FragmentFlightFilter;
import com.pelvovel.livapp.activities.flightmodule.fragment.FragmentFlightSortBy;
import com.pelvovel.livapp.helpers.Constant;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityFlightFilter extends FlightBaseActivity {

    /**
     * Set from the intent; true opens the filter page, false opens the sort page.
     */
    boolean isFromFilter = false;
    /**
     * True for a one-way search; it picks the subtitle format and is passed to the filter page.
     */
    public boolean isOnewaySearch = false;
    String mStrFlightDepartureDateToolbar = "";
    String mStrFlightCabinName = "";
    String mStrFlightArrivalDateToolbar = "";
    private String mStrFlightDepartureLOC = "";
    private String mStrFlightArrivalLOC = "";
    FilterPagerAdpter mFilterPagerAdpter;
    @BindView(R.id.activity_flight_filter_viewpager)
    ViewPager mViewPager;
    @BindView(R.id.activity_flight_filter_tab_layout)
    TabLayout mTabLayoutHeader;
    /**
     * Passenger counts from the intent; their sum is the traveller count shown in the subtitle.
     */
    int intFlightAdult = 0, intFlightChild = 0, intFlightInfant = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, since binding looks views up in the content view
        // and fails on a missing one.
        setContentView(R.layout.activity_flight_filter);
        ButterKnife.bind(this);
        // The toolbar set up here provides the title, subtitle and back-button views used below,
        // so it must run before they are touched.
        initToolbar();
        mTextViewTitleMini.setVisibility(View.VISIBLE);
        isFromFilter = getIntent().getBooleanExtra("isFromFilter", false);
        // Defaults to true, so an intent without this extra is treated as one-way and the subtitle
        // omits the return date.
        isOnewaySearch = getIntent().getBooleanExtra(Constant.FLIGHT_TYPE, true);
        mStrFlightDepartureDateToolbar = getIntent().getStringExtra(Constant.FLIGHT_DEPARTURE_DATE_TOOLBAR);
        // Defaults to one adult and no children or infants when the extras are absent; 00 is an
        // octal literal equal to 0.
        intFlightAdult = getIntent().getIntExtra(Constant.FLIGHT_ADULT, 1);
        intFlightChild = getIntent().getIntExtra(Constant.FLIGHT_CHILD, 00);
        intFlightInfant = getIntent().getIntExtra(Constant.FLIGHT_INFANT, 0);
        // String extras are null when absent, and string concatenation then renders them as the
        // text "null" in the title and subtitle.
        mStrFlightCabinName = getIntent().getStringExtra(Constant.FLIGHT_CABIN_NAME);
        mStrFlightArrivalDateToolbar = getIntent().getStringExtra(Constant.FLIGHT_ARRIVAL_DATE_TOOLBAR);
        mStrFlightDepartureLOC = getIntent().getStringExtra(Constant.FLIGHT_DEPARTURE_LOC);
        mStrFlightArrivalLOC = getIntent().getStringExtra(Constant.FLIGHT_ARRIVAL_LOC);
        // Runs after all extras are read, because the adapter passes isOnewaySearch and both
        // locations to the filter page.
        setTabView();

        // throttleFirst lets the first tap through and drops further taps for one second, so fast
        // repeated taps on the back icon call onBackPressed once; observeOn keeps that call on the
        // main thread.
        RxView.clicks(mImageViewLeft).
                throttleFirst(1000L
                        , TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread())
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
        // Example: 2 adults, 1 child and 0 infants give 3, which selects the plural travellers
        // text; only a total of exactly 1 uses the singular text.
        int intTotalTraveller = intFlightAdult + intFlightChild + intFlightInfant;
        mTextViewTitle.setText(mStrFlightDepartureLOC + " - " + mStrFlightArrivalLOC);
        // The outer test picks the format: one-way shows only the departure date, while a return
        // search adds the return label and the arrival date. Inside each, the child/infant test
        // leads to the same strings either way, so only the total changes the wording.
        if (isOnewaySearch) {
            if (intFlightChild == 0 && intFlightInfant == 0) {
                if (intTotalTraveller == 1) {
                    // Example for one adult on a one-way search: the depart label, " - ", the
                    // departure date, " | 1 ", the single-traveller label, " | " and the cabin
                    // name.
                    String strSubTitle = getResources().getString(R.string.text_depart) + " - " +
                            mStrFlightDepartureDateToolbar + " | " + intTotalTraveller + " " +
                            getResources().getString(R.string.text_one_traveller) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strSubTitle);
                } else {
                    String strSubTitle = getResources().getString(R.string.text_depart) + " - " +
                            mStrFlightDepartureDateToolbar + " | " + intTotalTraveller + " " +
                            getResources().getString(R.string.text_travellers) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strSubTitle);
                }
            } else {
                if (intTotalTraveller == 1) {
                    String strSubTitle = getResources().getString(R.string.text_depart) + " - " +
                            mStrFlightDepartureDateToolbar + " | " + intTotalTraveller + " " +
                            getResources().getString(R.string.text_one_traveller) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strSubTitle);
                } else {
                    String strSubTitle = getResources().getString(R.string.text_depart) + " - " +
                            mStrFlightDepartureDateToolbar + " | " + intTotalTraveller + " " +
                            getResources().getString(R.string.text_travellers) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strSubTitle);
                }
            }
        } else {
            if (intFlightChild == 0 && intFlightInfant == 0) {
                if (intTotalTraveller == 1) {
                    // Same text as the one-way case, with " | ", the return label, " - " and the
                    // arrival date inserted after the departure date.
                    String strSubTitle = getResources().getString(R.string.text_depart) + " - " +
                            mStrFlightDepartureDateToolbar + " | " + getResources().getString(R.string.text_return) + " - " + mStrFlightArrivalDateToolbar + " | " + intTotalTraveller + " " +
                            getResources().getString(R.string.text_one_traveller) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strSubTitle);
                } else {
                    String strSubTitle = getResources().getString(R.string.text_depart) + " - " +
                            mStrFlightDepartureDateToolbar + " | " + getResources().getString(R.string.text_return) + " - " + mStrFlightArrivalDateToolbar + " | " + intTotalTraveller + " " +
                            getResources().getString(R.string.text_travellers) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strSubTitle);
                }
            } else {
                if (intTotalTraveller == 1) {
                    String strSubTitle = getResources().getString(R.string.text_depart) + " - " +
                            mStrFlightDepartureDateToolbar + " | " + getResources().getString(R.string.text_return) + " - " + mStrFlightArrivalDateToolbar + " | " + intTotalTraveller + " " +
                            getResources().getString(R.string.text_one_traveller) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strSubTitle);
                } else {
                    String strSubTitle = getResources().getString(R.string.text_depart) + " - " +
                            mStrFlightDepartureDateToolbar + " | " + getResources().getString(R.string.text_return) + " - " + mStrFlightArrivalDateToolbar + " | " + intTotalTraveller + " " +
                            getResources().getString(R.string.text_travellers) + " | " + mStrFlightCabinName;
                    mTextViewTitleMini.setText(strSubTitle);
                }
            }
        }

    }

    /**
     * Creates the adapter and links the pager and the tab layout: page swipes select the tab at
     * the same position and tab taps move the pager to that position.
     */
    public void setTabView() {

        mFilterPagerAdpter = new FilterPagerAdpter(getSupportFragmentManager());
        mViewPager.setAdapter(mFilterPagerAdpter);
        mViewPager.addOnPageChangeListener(new TabLayout.
                TabLayoutOnPageChangeListener(mTabLayoutHeader));
        mTabLayoutHeader.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Page 0 is the filter page and page 1 the sort page, so a launch not flagged as coming
        // from the filter opens on sorting.
        if (!isFromFilter) {
            mViewPager.setCurrentItem(1);
        } else
            mViewPager.setCurrentItem(0);


    }

    /**
     * Supplies two pages built from the activity's fields. As a FragmentPagerAdapter, it calls
     * getItem only when the fragment manager does not already hold a fragment for that position,
     * so a page that already exists is not rebuilt when these fields change.
     */
    public class FilterPagerAdpter extends FragmentPagerAdapter {
        public FilterPagerAdpter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    // Position 0 builds the filter page from the one-way flag and both locations.
                    return FragmentFlightFilter.newInstance(isOnewaySearch, mStrFlightDepartureLOC, mStrFlightArrivalLOC);
                case 1:
                    return new FragmentFlightSortBy();

                // Not reached through the pager while getCount returns 2, but any other position
                // yields a sort page rather than null.
                default:
                    return new FragmentFlightSortBy();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }
}
