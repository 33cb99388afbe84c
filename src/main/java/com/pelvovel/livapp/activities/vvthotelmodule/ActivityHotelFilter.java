/*
 * Shows a two-tab screen for filtering and sorting hotel search results. onCreate reads booking
 * details, the hotel content list, search and correlation ids and a flag from the intent. It fills
 * the toolbar title with the address and a subtitle of dates, rooms, adults and children, then
 * builds the tabs. The pager creates the filter and sort fragments from the activity fields, so
 * those fields must be set before setTabView runs. The flag picks the opening tab, and the
 * toolbar's left icon goes back with repeated taps throttled.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vvthotelmodule.fragment.FragmentHotelFilter;
import com.pelvovel.livapp.activities.vvthotelmodule.fragment.FragmentHotelSortBy;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoHotelDataForBooking;
import com.pelvovel.livapp.models.VoHotelSearchContentHotels;
import com.pelvovel.livapp.views.NonSwipeableViewPager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ActivityHotelFilter extends HotelBaseActivity {


    @BindView(R.id.activity_flight_filter_tab_layout)
    TabLayout mTabLayoutHeader;

    @BindView(R.id.activity_flight_filter_viewpager)
    NonSwipeableViewPager mViewPager;

    FilterPagerAdapter mFilterPagerAdapter;

    VoHotelDataForBooking mVoHotelDataForBooking;
    /**
     * True opens the filter tab and false the sort tab; it stays false when the extra is absent.
     */
    boolean isFromFilter = false;
    Calendar mCalendarSelectedCheckInDate = Calendar.getInstance();
    Calendar mCalendarSelectedCheckOutDate = Calendar.getInstance();
    ArrayList<VoHotelSearchContentHotels> mArrayListHotelContentList = new ArrayList<VoHotelSearchContentHotels>();
    String mStrSearchId;
    String mStrCorrelationId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_filter);
        ButterKnife.bind(this);
        initToolbar();

        mTextViewTitleMini.setVisibility(View.VISIBLE);

        // Logs the application-wide filter state as JSON to standard output.
        System.out.println("Tester mVoFilterHotelsFinalApply ActivityHotelFilter..." + new Gson().toJson(CtsApplication.mVoFilterHotels));
        // Without the booking extra every field below keeps its default, so the fragments get null
        // ids and an empty list.
        if (getIntent() != null && getIntent().hasExtra(Constant.VOHOTELDATAFORBOOKING)) {
            mVoHotelDataForBooking = (VoHotelDataForBooking) getIntent().getSerializableExtra(Constant.VOHOTELDATAFORBOOKING);
            mArrayListHotelContentList = (ArrayList<VoHotelSearchContentHotels>) getIntent().getSerializableExtra("mArrayListHotelContentList");
            // The booking object must be non-null here, because this call runs outside the try
            // block.
            mTextViewTitle.setText(mVoHotelDataForBooking.getAddressFullName());
            isFromFilter=getIntent().getBooleanExtra("isFromFilter",false);
            mStrSearchId=getIntent().getStringExtra("mStrSearchId");
            mStrCorrelationId=getIntent().getStringExtra("mStrCorrelationId");
            // A date that fails to parse or a count that is not a number stops the subtitle from
            // being set; the error is only printed.
            try {
                mCalendarSelectedCheckInDate.setTime(mSimpleDateFormatDateTimeFormatAPIs.parse(mVoHotelDataForBooking.getCheckin_date()));
                mCalendarSelectedCheckOutDate.setTime(mSimpleDateFormatDateTimeFormatAPIs.parse(mVoHotelDataForBooking.getCheckout_date()));
                // Counts arrive as strings: "1" picks the singular room text and "2" the plural,
                // with the count inserted as text.
                String mStrRooms = Integer.parseInt(mVoHotelDataForBooking.getNo_of_selected_rooms()) > 1 ? getResources().getString(R.string.text_hotel_search_list_title_mini_rooms, "" + mVoHotelDataForBooking.getNo_of_selected_rooms()) : getResources().getString(R.string.text_hotel_search_list_title_mini_room, "" + mVoHotelDataForBooking.getNo_of_selected_rooms());
                String mStrAdults = Integer.parseInt(mVoHotelDataForBooking.getNo_of_selected_adults()) > 1 ? getResources().getString(R.string.text_hotel_search_list_title_mini_adults, "" + mVoHotelDataForBooking.getNo_of_selected_adults()) : getResources().getString(R.string.text_hotel_search_list_title_mini_adult, "" + mVoHotelDataForBooking.getNo_of_selected_adults());
                // Zero children gives the singular form with "0", one gives the singular form, and
                // two or more give the plural form.
                String mStrChilds = Integer.parseInt(mVoHotelDataForBooking.getNo_of_selected_children()) > 0 ?
                        Integer.parseInt(mVoHotelDataForBooking.getNo_of_selected_children()) > 1 ?
                                getResources().getString(R.string.text_hotel_search_list_title_mini_children, "" + mVoHotelDataForBooking.getNo_of_selected_children()) :
                                getResources().getString(R.string.text_hotel_search_list_title_mini_child, "" + mVoHotelDataForBooking.getNo_of_selected_children())
                        : getResources().getString(R.string.text_hotel_search_list_title_mini_child, "0");
                // Dates are parsed with the API format and shown with the header format, so both
                // dates must parse for the subtitle to appear.
                mTextViewTitleMini.setText(getResources().getString(R.string.text_hotel_search_list_title_mini, "" + mSimpleDateFormatHeader.format(mCalendarSelectedCheckInDate.getTime()), "" + mSimpleDateFormatHeader.format(mCalendarSelectedCheckOutDate.getTime()), "" + mStrRooms, "" + mStrAdults, "" + mStrChilds));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }


        // Same throttle as elsewhere: taps within 1000 ms after a passing tap are ignored, so a
        // double tap gives one back press.
        RxView.clicks(mImageViewLeft).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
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

        // Must follow the intent reads, since the starting tab and the fragment arguments depend
        // on those fields.
        setTabView();


    }

    public void setTabView() {
        mFilterPagerAdapter = new FilterPagerAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mFilterPagerAdapter);
        // These two listeners keep tabs and pages in step both ways: a page change updates the
        // selected tab, and a tab selection changes the page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayoutHeader));
        mTabLayoutHeader.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mViewPager));
        // Page 1 holds the sort fragment and page 0 the filter fragment, per getItem.
        if (!isFromFilter) {
            mViewPager.setCurrentItem(1);
        } else mViewPager.setCurrentItem(0);
    }


    public class FilterPagerAdapter extends FragmentPagerAdapter {

        public FilterPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Fragments get the ids and list as they are when the pager first asks for each page;
            // FragmentPagerAdapter reuses an existing fragment instead of calling this again.
            switch (position) {
                case 0:
                    return FragmentHotelFilter.newInstance(mStrSearchId, mStrCorrelationId, mArrayListHotelContentList);
                case 1:
                    return FragmentHotelSortBy.newInstance(mStrSearchId, mStrCorrelationId, mArrayListHotelContentList);
                case 2:
                    return FragmentHotelSortBy.newInstance(mStrSearchId, mStrCorrelationId, mArrayListHotelContentList);
            }
            return FragmentHotelSortBy.newInstance(mStrSearchId, mStrCorrelationId, mArrayListHotelContentList);
        }

        @Override
        public int getCount() {
            // Only positions 0 and 1 are shown, so the pager asks only for the filter and sort
            // pages.
            return 2;
        }

    }
}
