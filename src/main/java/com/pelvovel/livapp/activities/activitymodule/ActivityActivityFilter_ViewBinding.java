package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvovel.livapp.R;

/**
 * The type Activity activity filter _ view binding.
 */
public class ActivityActivityFilter_ViewBinding implements Unbinder {
    private ActivityActivityFilter target;

    /**
     * Instantiates a new Activity activity filter _ view binding.
     *
     * @param target the target
     */
    @UiThread
    public ActivityActivityFilter_ViewBinding(ActivityActivityFilter target) {
        // Uses the decor view, so binding must follow setContentView.
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Instantiates a new Activity activity filter _ view binding.
     *
     * @param target the target
     * @param source the source
     */
    @UiThread
    public ActivityActivityFilter_ViewBinding(ActivityActivityFilter target, View source) {
        this.target = target;

        // Both views are required; a missing id or wrong type throws during bind.
        target.mTabLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_flight_filter_tab_layout, "field 'mTabLayoutHeader'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_flight_filter_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityActivityFilter target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the references frees the tab layout and pager once the activity releases its
        // bindings.
        target.mTabLayoutHeader = null;
        target.mViewPager = null;
    }
}
