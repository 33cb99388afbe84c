/*
 * Shows a two-page screen, with a filter page and a sort-by page, for an activity search. A header
 * shows the destination and date range taken from booking data passed in the launching intent.
 * onCreate binds views, fills the header from the intent, wires the back arrow and then builds the
 * pager. The intent's isFromFilter flag chooses which page opens first.
 */
package com.pelvovel.livapp.activities.activitymodule;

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
import com.pelvovel.livapp.activities.activitymodule.fragment.FragmentActivityFilter;
import com.pelvovel.livapp.activities.activitymodule.fragment.FragmentActivitySortBy;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoResponseActivityDataForBooking;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * The type Activity activity filter.
 */
public class ActivityActivityFilter extends ActivityBaseActivity {

    /**
     * The M tab layout header.
     */
    @BindView(R.id.activity_flight_filter_tab_layout)
    TabLayout mTabLayoutHeader;
    /**
     * The M view pager.
     */
    @BindView(R.id.activity_flight_filter_viewpager)
    ViewPager mViewPager;

    /**
     * The M filter pager adapter.
     */
    FilterPagerAdapter mFilterPagerAdapter;
    /**
     * The Is from filter.
     */
    boolean isFromFilter = false;

    /**
     * The M vo response activity data for booking.
     */
    VoResponseActivityDataForBooking mVoResponseActivityDataForBooking;

    /**
     * The M calendar activity from date.
     */
    Calendar mCalendarActivityFromDate = Calendar.getInstance();
    /**
     * The M calendar activity to date.
     */
    Calendar mCalendarActivityToDate = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_filter);
        ButterKnife.bind(this);
        initToolbar();
        // This generic title is replaced by the destination further down whenever an intent is
        // present.
        mTextViewTitle.setText(getResources().getString(R.string.title_activities));

        mTextViewTitleMini.setVisibility(View.VISIBLE);


        // Everything the header shows, and the isFromFilter flag read later by setTabView, comes
        // from this intent.
        if (getIntent() != null) {
            isFromFilter = getIntent().getBooleanExtra("isFromFilter", false);
            mVoResponseActivityDataForBooking = (VoResponseActivityDataForBooking) getIntent().getSerializableExtra(Constant.VORESPONSESEACTIVITYDATA);
            // Both dates are parsed inside one try. If the first parse fails, the second is
            // skipped, and both calendars keep the time at which the activity was created.
            try {
                mCalendarActivityFromDate.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoResponseActivityDataForBooking.getDate_from_header()));
                mCalendarActivityToDate.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoResponseActivityDataForBooking.getDate_to_header()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The subheader uses both calendars, formatted with the header pattern, so it shows
            // the parsed range or, after a parse failure, the creation time twice.
            mTextViewTitleMini.setText(getResources().getString(R.string.text_activity_search_list_activity_sub_header, mSimpleDateFormatDateTimeFormatHeader.format(mCalendarActivityFromDate.getTime()), mSimpleDateFormatDateTimeFormatHeader.format(mCalendarActivityToDate.getTime())));
            mTextViewTitle.setText(mVoResponseActivityDataForBooking.getActivity_destination());
        }
        // throttleFirst lets one click through per one-second window. For example, clicks at 0 ms
        // and 400 ms trigger one back press, and a click at 1100 ms triggers another.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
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

        // Called last because it reads isFromFilter, which is only set from the intent above.
        setTabView();
    }

    /**
     * Sets tab view.
     */
    public void setTabView() {
        mFilterPagerAdapter = new FilterPagerAdapter(getSupportFragmentManager());
        // The two listeners below link pager and tabs in both directions: swiping selects the
        // matching tab, and tapping a tab moves the pager.
        mViewPager.setAdapter(mFilterPagerAdapter);
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayoutHeader));
        mTabLayoutHeader.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));

        // With isFromFilter true the screen opens on page 0, the filter; otherwise, including when
        // the extra is missing, it opens on page 1, sort-by.
        if (!isFromFilter)
            mViewPager.setCurrentItem(1);
        else
            mViewPager.setCurrentItem(0);
    }

    /**
     * The type Filter pager adapter.
     */
    public class FilterPagerAdapter extends FragmentPagerAdapter {

        /**
         * Instantiates a new Filter pager adapter.
         *
         * @param fm the fm
         */
        public FilterPagerAdapter(FragmentManager fm) {
            super(fm);

        }


        @Override
        public int getCount() {
            // Must match the number of cases in getItem. Raising it without adding a case would
            // make extra pages show the sort-by fallback.
            return 2;
        }

        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when no fragment for the position exists yet,
            // so each call creates a fresh instance.
            switch (position) {
                case 0:
                    return FragmentActivityFilter.newInstance();
                case 1:
                    return FragmentActivitySortBy.newInstance();
                // Any position other than 0 or 1 falls back to a new sort-by fragment.
                default:
                    return FragmentActivitySortBy.newInstance();
            }
        }
    }
}
