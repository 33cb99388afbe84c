/*
 * Binds the views of an ActivityActivityDetails screen to its fields and clears them again. The
 * constructors look up each view by id under a source view and write it into the target's fields.
 * By default the source is the window's decor view. unbind later nulls the same ten fields and
 * drops the target, so binding must come first and unbind may run only once.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.chiplayout.ChipCloud;

/**
 * The type Activity activity details _ view binding.
 */
public class ActivityActivityDetails_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and held only until unbind, which sets it back to null to mark the
     * bindings as cleared.
     */
    private ActivityActivityDetails target;

    /**
     * Instantiates a new Activity activity details _ view binding.
     *
     * @param target the target
     */
    @UiThread
    public ActivityActivityDetails_ViewBinding(ActivityActivityDetails target) {
        // Uses the whole window as the lookup root, so the activity's content view must already be
        // set, or every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Instantiates a new Activity activity details _ view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public ActivityActivityDetails_ViewBinding(ActivityActivityDetails target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent from the source tree or the view found
        // is not of the given class. The quoted field name appears in that error message.
        target.mImageViewHeaderHotelMainImage = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_details_imageview_hotel_main_image, "field 'mImageViewHeaderHotelMainImage'", ImageView.class);
        target.mRecyclerViewHeaderHotelImages = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_details_recyclerview_hotel_images, "field 'mRecyclerViewHeaderHotelImages'", RecyclerView.class);
        target.mTextViewHeaderHotelName = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_details_textview_hotel_name, "field 'mTextViewHeaderHotelName'", TextView.class);
        target.mHeaderToolbar = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_details_toolbar, "field 'mHeaderToolbar'", Toolbar.class);
        target.mHeaderAppBarLayout = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_details_appbarlayout, "field 'mHeaderAppBarLayout'", AppBarLayout.class);
        target.mCollapsingToolbarLayout = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_details_collapsing_toolbar, "field 'mCollapsingToolbarLayout'", CollapsingToolbarLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_details_tablayout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_details_viewpager, "field 'mViewPager'", ViewPager.class);
        target.mCoordinatorLayoutMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_details_coordinatelayout, "field 'mCoordinatorLayoutMain'", CoordinatorLayout.class);
        // This field receives the view found under the chip-cloud id, cast to ChipCloud, so the
        // target's declared field type must accept a ChipCloud.
        target.mRecyclerViewInterestList = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_details_chipcloud, "field 'mRecyclerViewInterestList'", ChipCloud.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityActivityDetails target = this.target;
        // A second unbind call ends here with an exception, because the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so this binding stops holding the activity even though the
        // view fields are reset afterwards.
        this.target = null;

        // Once these are null, the activity no longer references its view tree, and any later use
        // of these fields sees null.
        target.mImageViewHeaderHotelMainImage = null;
        target.mRecyclerViewHeaderHotelImages = null;
        target.mTextViewHeaderHotelName = null;
        target.mHeaderToolbar = null;
        target.mHeaderAppBarLayout = null;
        target.mCollapsingToolbarLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;
        target.mCoordinatorLayoutMain = null;
        target.mRecyclerViewInterestList = null;
    }
}
