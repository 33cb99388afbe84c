/*
 * Links ActivityCarFilter's tab layout and pager fields to views in its window, and clears them
 * again on unbind; each lookup throws if a view is missing or has the wrong type.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvovel.livapp.R;

public class ActivityCarFilter_ViewBinding implements Unbinder {
  private ActivityCarFilter target;

  @UiThread
  public ActivityCarFilter_ViewBinding(ActivityCarFilter target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCarFilter_ViewBinding(ActivityCarFilter target, View source) {
    this.target = target;

    target.mTabLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_flight_filter_tab_layout, "field 'mTabLayoutHeader'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_flight_filter_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCarFilter target = this.target;
    // A second unbind throws, because the first one clears target before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutHeader = null;
    target.mViewPager = null;
  }
}
