/*
 * Binds the filter activity's tab layout and pager fields and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so the content view must already be
 * set. Each lookup throws if its id is missing or the view has the wrong type. unbind clears the
 * target first, so a second call throws.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.NonSwipeableViewPager;

public class ActivityHotelFilter_ViewBinding implements Unbinder {
  private ActivityHotelFilter target;

  @UiThread
  public ActivityHotelFilter_ViewBinding(ActivityHotelFilter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelFilter_ViewBinding(ActivityHotelFilter target, View source) {
    this.target = target;

    target.mTabLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_flight_filter_tab_layout, "field 'mTabLayoutHeader'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_flight_filter_viewpager, "field 'mViewPager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelFilter target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutHeader = null;
    // Clearing both references lets the activity's views be collected after unbinding.
    target.mViewPager = null;
  }
}
