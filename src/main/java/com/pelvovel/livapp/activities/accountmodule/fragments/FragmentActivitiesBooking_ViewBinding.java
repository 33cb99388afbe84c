/*
 * Binds six views of a bookings-list fragment's layout to its fields, and clears them on unbind.
 * The constructor looks up each id in the source view and casts it to the field's type. A missing
 * view or a wrong type fails at once with an exception that names the field. unbind may run only
 * once per binding; a second call throws.
 */
package com.pelvovel.livapp.activities.accountmodule.fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.github.clans.fab.FloatingActionMenu;
import com.pelvovel.livapp.R;

public class FragmentActivitiesBooking_ViewBinding implements Unbinder {
  private FragmentActivitiesBooking target;

  @UiThread
  public FragmentActivitiesBooking_ViewBinding(final FragmentActivitiesBooking target, View source) {
    this.target = target;

    target.mRecyclerViewActivityList = Utils.findRequiredViewAsType(source, R.id.fragment_activity_booking_recycler_view, "field 'mRecyclerViewActivityList'", RecyclerView.class);
    target.mTextViewSearchedCarCounts = Utils.findRequiredViewAsType(source, R.id.fragment_activity_booking_counts, "field 'mTextViewSearchedCarCounts'", TextView.class);
    target.mConstraintLayoutLoaderHolder = Utils.findRequiredViewAsType(source, R.id.fragment_activity_booking_loader_holder, "field 'mConstraintLayoutLoaderHolder'", ConstraintLayout.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.fragment_activity_booking_lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mRelativeLayoutObstructor = Utils.findRequiredViewAsType(source, R.id.activity_mybookings_activities_relative_obstructor, "field 'mRelativeLayoutObstructor'", RelativeLayout.class);
    target.mFloatingActionMenuShowOption = Utils.findRequiredViewAsType(source, R.id.activity_mybookings_activities_floating_button, "field 'mFloatingActionMenuShowOption'", FloatingActionMenu.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // target is nulled before the fields, so the binding can never unbind twice.
    FragmentActivitiesBooking target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to the views once they are unbound.
    target.mRecyclerViewActivityList = null;
    target.mTextViewSearchedCarCounts = null;
    target.mConstraintLayoutLoaderHolder = null;
    target.mLottieAnimationView = null;
    target.mRelativeLayoutObstructor = null;
    target.mFloatingActionMenuShowOption = null;
  }
}
