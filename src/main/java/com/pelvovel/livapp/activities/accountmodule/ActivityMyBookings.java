/*
 * Shows the user's bookings as five swipeable pages (hotels, flights, activities, cars and
 * vacation rentals), with a TabLayout and a ViewPager kept in step by paired listeners. onCreate
 * binds views, sets the title and reads the isFrom extra; setTabView then builds the pager and
 * picks the starting page from that extra. Back, from the toolbar arrow or the system, goes to
 * ActivityHome when this activity is the root of its task. adjustAlpha and textAsBitmap are
 * standalone helpers that share no state with the rest.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityHome;
import com.pelvovel.livapp.activities.accountmodule.fragments.FragmentActivitiesBooking;
import com.pelvovel.livapp.activities.accountmodule.fragments.FragmentCarsBookings;
import com.pelvovel.livapp.activities.accountmodule.fragments.FragmentFlightBookings;
import com.pelvovel.livapp.activities.accountmodule.fragments.FragmentHotelsBooking;
import com.pelvovel.livapp.activities.accountmodule.fragments.FragmentVacationRentalBooking;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityMyBookings extends AccountBaseActivity {

    @BindView(R.id.activity_mybookings_tab_layout)
    TabLayout mTabLayoutHeader;
    @BindView(R.id.activity_mybookings_viewpager)
    ViewPager mViewPager;

    BookingPagerAdpter mBookingPagerAdpter;

    /**
     * Booking type the screen was opened for, read from the isFrom extra; 0 or any unlisted value
     * leaves page 0, hotels, selected.
     */
    int mIntIsFrom = 0;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bookings);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_booking));

        mIntIsFrom = getIntent().getIntExtra("isFrom", 0);

        // Sends toolbar back taps, at most one per 1000 ms, through the overridden onBackPressed
        // below.
        RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {

            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object aLong) {
                onBackPressed();


            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Called after isFrom is read, because the starting page depends on it.
        setTabView();
    }

    public void setTabView() {
        mBookingPagerAdpter = new BookingPagerAdpter(getSupportFragmentManager());
        mViewPager.setAdapter(mBookingPagerAdpter);
        mViewPager.canScrollHorizontally(0);
        // The two listeners link the views both ways: a swipe selects the matching tab, and a tab
        // tap moves the pager.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(
                mTabLayoutHeader));
        mTabLayoutHeader.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(
                mViewPager));

        mTabLayoutHeader.setBackgroundColor(ContextCompat.getColor(this, R.color.colorWhite));

        // isFrom codes (1 flight, 2 hotel, 3 activity, 4 car, 5 vacation rental) do not equal page
        // indexes; keep this in step with getItem.
        switch (mIntIsFrom) {
            case 1:
                mViewPager.setCurrentItem(1);
                break;
            case 2:
                mViewPager.setCurrentItem(0);
                break;
            case 3:
                mViewPager.setCurrentItem(2);
                break;
            case 4:
                mViewPager.setCurrentItem(3);
                break;
            case 5:
                mViewPager.setCurrentItem(4);
                break;
            default:
                break;
        }
    }


    /**
     * Scales only the alpha channel. Example: 0xFF336699 with factor 0.5 gives alpha round(255 ×
     * 0.5) = 128 (0x80), so the result is 0x80336699.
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
    public void onBackPressed() {
        // When this activity is the root of its task, finishAffinity closes the task's activities
        // and ActivityHome is started in their place. Otherwise normal back handling returns to
        // the previous screen.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, ActivityHome.class);
            finishAffinity();
            startActivity(intent);
        } else super.onBackPressed();
    }

    /**
     * Supplies the five booking fragments. FragmentPagerAdapter calls getItem only when a page's
     * fragment is not already held by the fragment manager.
     */
    public class BookingPagerAdpter extends FragmentPagerAdapter {

        public BookingPagerAdpter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new FragmentHotelsBooking();
                case 1:
                    return new FragmentFlightBookings();
                case 2:
                    return new FragmentActivitiesBooking();
                case 3:
                    return new FragmentCarsBookings();
                case 4:
                    return new FragmentVacationRentalBooking();

            }
            // Fallback to the hotels page for any other position; getCount limits positions to 0
            // through 4.
            return new FragmentHotelsBooking();
        }

        @Override
        public int getCount() {
            // Must match the number of cases in getItem and cover the highest index set in
            // setTabView, which is 4.
            return 5;
        }
    }

    /**
     * Draws text onto a bitmap sized to fit it: the width is the measured text width, and the
     * height is ascent plus descent, truncated to int. For example, an ascent of -28 and a descent
     * of 7 give a baseline of 28 and a height of 35. An empty string measures 0 wide, and
     * createBitmap rejects a zero width.
     */
    public static Bitmap textAsBitmap(String text, float textSize, int textColor) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(textColor);
        paint.setTextAlign(Paint.Align.LEFT);
        float baseline = -paint.ascent(); // ascent() is negative
        int width = (int) (paint.measureText(text) + 0.0f);
        int height = (int) (baseline + paint.descent() + 0.0f);
        Bitmap image = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(image);
        canvas.drawText(text, 0, baseline, paint);
        return image;
    }
}
