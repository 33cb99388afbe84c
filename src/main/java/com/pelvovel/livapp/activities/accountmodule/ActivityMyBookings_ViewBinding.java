/*
 * Connects ActivityMyBookings's tab layout and view pager fields to their views by id, with a type
 * check, and clears them on unbind. A missing or mismatched view fails at bind time, and unbind
 * may run only once.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvovel.livapp.R;

public class ActivityMyBookings_ViewBinding implements Unbinder {
  private ActivityMyBookings target;

  @UiThread
  public ActivityMyBookings_ViewBinding(ActivityMyBookings target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityMyBookings_ViewBinding(ActivityMyBookings target, View source) {
    this.target = target;

    target.mTabLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_mybookings_tab_layout, "field 'mTabLayoutHeader'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_mybookings_viewpager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityMyBookings target = this.target;
    // A null target means unbind already ran; this check comes before any field is changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutHeader = null;
    target.mViewPager = null;
  }
}
