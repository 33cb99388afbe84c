/*
 * Shows a two-page car results screen, a filter page and a sort page, under a header built from
 * the booking passed in the launching Intent. onCreate binds views, fills the title texts, reads
 * the isFromFilter flag and the booking, parses the pickup and dropoff times for the subtitle, and
 * wires a throttled back button. It then calls setTabView, which needs the bound ViewPager and
 * TabLayout and uses isFromFilter to choose the opening page.
 */
package com.pelvovel.livapp.activities.carmodule;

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
import com.pelvovel.livapp.activities.carmodule.fragment.FragmentCarFilter;
import com.pelvovel.livapp.activities.carmodule.fragment.FragmentCarSortBy;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoCarDataForBooking;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ActivityCarFilter extends CarBaseActivity {
    
    @BindView(R.id.activity_flight_filter_tab_layout)
    TabLayout mTabLayoutHeader;
    @BindView(R.id.activity_flight_filter_viewpager)
    ViewPager mViewPager;
    
    /**
     * Read from the Intent extra of the same name: false opens the sort page and true opens the
     * filter page.
     */
    boolean isFromFilter = false;
    VoCarDataForBooking mVoCarDataForBooking;
    FilterPagerAdapter mFilterPagerAdapter;
    /**
     * Both calendars start at the current time and keep it if parsing fails, so the subtitle then
     * shows the current time instead of the booking time.
     */
    Calendar mCalendarCarPickupDateTime = Calendar.getInstance();
    Calendar mCalendarCarDropoffDateTime = Calendar.getInstance();
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_filter);
        // The annotated view fields stay null until this call, so it has to come before any of
        // them are used.
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_car));
        mTextViewTitle.setVisibility(View.VISIBLE);
        mTextViewTitleMini.setVisibility(View.VISIBLE);
        if (getIntent() != null) {
            isFromFilter = getIntent().getBooleanExtra("isFromFilter", false);
            mVoCarDataForBooking = (VoCarDataForBooking) getIntent().getSerializableExtra(Constant.VOCARDATAFORBOOKING);
            try {
                // Both parses share one try block, so if the pickup string fails to parse, the
                // dropoff line is skipped too and both calendars keep their initial time.
                mCalendarCarPickupDateTime.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoCarDataForBooking.getPickup_date_time()));
                mCalendarCarDropoffDateTime.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoCarDataForBooking.getDropoff_date_time()));
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            mTextViewTitleMini.setText(getResources().getString(R.string.text_car_search_list_car_sub_header_different_drop_off, mSimpleDateFormatHeader.format(mCalendarCarPickupDateTime.getTime()), mSimpleDateFormatHeader.format(mCalendarCarDropoffDateTime.getTime())));
            // A same-location booking shows only the pickup label as the title; otherwise a format
            // string combines the pickup and dropoff labels.
            if (mVoCarDataForBooking.isSameDropoffSelected()) {
                mTextViewTitle.setText(mVoCarDataForBooking.getPickup_location_label());
            } else {
                mTextViewTitle.setText(getResources().getString(R.string.text_car_search_list_car_header, mVoCarDataForBooking.getPickup_location_label(), mVoCarDataForBooking.getDropoff_location_label()));
            }
        }
        // throttleFirst passes the first tap in each 1000 ms window and drops the rest, so taps at
        // 0 ms and 400 ms cause one back press; observeOn delivers it on the main thread, where
        // onBackPressed must run.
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
        // These two listeners link the widgets both ways: a swipe moves the tab indicator, and a
        // tab tap moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayoutHeader));
        mTabLayoutHeader.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Example: launched without the extra, isFromFilter is false, so page 1, the sort
        // fragment, is shown first.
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
         * FragmentPagerAdapter asks for a page only when its FragmentManager holds no fragment for
         * that position, so a new instance is not built on every swipe.
         */
        @Override
        public Fragment getItem(int firstIndex) {
            switch (firstIndex) {
                case 0:
                    return FragmentCarFilter.newInstance();
                case 1:
                    return FragmentCarSortBy.newInstance();
                default:
                    return FragmentCarSortBy.newInstance();
            }
            
        }
        
        @Override
        public int getCount() {
            
            // Must agree with the cases in getItem, where index 0 is filter and index 1 is sort.
            return 2;
        }
    }
}
