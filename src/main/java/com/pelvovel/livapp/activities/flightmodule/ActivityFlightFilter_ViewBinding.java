/*
 * Binds the filter activity's tab layout and view pager by resource ID into its fields, and nulls
 * them again on unbind. Each lookup throws if the view is missing or of the wrong class, and
 * unbind may run only once.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvovel.livapp.R;

public class ActivityFlightFilter_ViewBinding implements Unbinder {
    private ActivityFlightFilter target;

    @UiThread
    public ActivityFlightFilter_ViewBinding(ActivityFlightFilter target) {
        // Searches from the window's decor view, so setContentView must have run first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityFlightFilter_ViewBinding(ActivityFlightFilter target, View source) {
        this.target = target;

        target.mTabLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_flight_filter_tab_layout, "field 'mTabLayoutHeader'", TabLayout.class);
        // Both fields must be bound before setTabView uses them to build and link the pager.
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_flight_filter_viewpager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityFlightFilter target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayoutHeader = null;
        target.mViewPager = null;
    }
}
