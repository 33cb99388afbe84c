/*
 * Binds the filter activity's tab layout and pager fields to their layout views, searching the
 * window's decor view when no root is given. unbind sets both fields back to null.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.NonSwipeableViewPager;

public class ActivityVacationRentalFilter_ViewBinding implements Unbinder {
  private ActivityVacationRentalFilter target;

  @UiThread
  public ActivityVacationRentalFilter_ViewBinding(ActivityVacationRentalFilter target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalFilter_ViewBinding(ActivityVacationRentalFilter target,
      View source) {
    this.target = target;

    // ButterKnife throws with the quoted field name if either view is absent or of another type.
    target.mTabLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_flight_filter_tab_layout, "field 'mTabLayoutHeader'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.activity_flight_filter_viewpager, "field 'mViewPager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalFilter target = this.target;
    // target is cleared first, so only the first unbind succeeds; later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayoutHeader = null;
    target.mViewPager = null;
  }
}
