/*
 * Hosts a two-page pager holding the vacation rental filter and sort-by fragments, headed by a tab
 * layout and a toolbar showing the search context. onCreate reads the region, destination and stay
 * dates from the intent into the toolbar titles. setTabView then builds the pager and picks the
 * opening page from the isFromFilter extra.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.activitymodule.fragment.FragmentActivitySortBy;
import com.pelvovel.livapp.activities.vacationrentalmodule.fragments.FragmentVacationRentalSortBy;
import com.pelvovel.livapp.activities.vacationrentalmodule.fragments.FragmentVactionRentalFilter;
import com.pelvovel.livapp.views.NonSwipeableViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityVacationRentalFilter extends VacationRentalBaseActivity {


    @BindView(R.id.activity_flight_filter_tab_layout)
    TabLayout mTabLayoutHeader;
    @BindView(R.id.activity_flight_filter_viewpager)
    NonSwipeableViewPager mViewPager;
    FilterPagerAdapter mFilterPagerAdapter;
    /**
     * True opens the filter page and false the sort-by page; read from the intent in onCreate.
     */
    boolean isFromFilter = false;
    String strRegionName = "";
    String strDestinationName = "";
    String strCheckINDate = "";
    String strCheckOutDate= "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_filter);
        ButterKnife.bind(this);

        initToolbar();

        mTextViewTitle.setText(getResources().getString(R.string.title_activities));
        mTextViewTitleMini.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            isFromFilter = getIntent().getBooleanExtra("isFromFilter", false);
            strRegionName = getIntent().getStringExtra("strRegionName");
            strDestinationName = getIntent().getStringExtra("strDestinationName");
            strCheckINDate = getIntent().getStringExtra("strCheckINDate");
            strCheckOutDate = getIntent().getStringExtra("strCheckOutDate");
            // For region "A" and destination "B" the title reads "A , B". The mini title joins the
            // check-in and check-out dates with " - ".
            mTextViewTitle.setText(strRegionName + " , " + strDestinationName);
            mTextViewTitleMini.setText(strCheckINDate + " - " + strCheckOutDate );
        }

        // throttleFirst lets one back tap through per 1000 ms, so rapid taps call onBackPressed
        // only once.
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

        setTabView();
    }

    public void setTabView() {
        mFilterPagerAdapter = new FilterPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFilterPagerAdapter);
        // These two listeners link the pager and the tabs in both directions. Changing the page
        // moves the tab indicator, and selecting a tab changes the page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayoutHeader));
        mTabLayoutHeader.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // Runs after the adapter and listeners are in place, so the tab indicator follows the
        // initial page: 0 for filter, 1 for sort by.
        if (!isFromFilter) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    public class FilterPagerAdapter extends FragmentPagerAdapter {

        public FilterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        /**
         * FragmentPagerAdapter calls getItem only when no fragment exists yet for a position, so
         * each page's fragment is created once and then reused.
         */
        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return FragmentVactionRentalFilter.newInstance();
                case 1:
                    return FragmentVacationRentalSortBy.newInstance();
            }
            return FragmentActivitySortBy.newInstance();
        }

        @Override
        public int getCount() {
            // Fixes the pager at two pages, so getItem is asked only for positions 0 and 1.
            return 2;
        }
    }
}
