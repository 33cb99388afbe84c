/*
 * Binds six views of the flight bookings fragment's layout to its fields, and clears them on
 * unbind. The constructor finds each required id in the source view and casts it to the field's
 * type. A missing view or a wrong type throws with the field named. A binding can be unbound only
 * once.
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

public class FragmentFlightBookings_ViewBinding implements Unbinder {
  private FragmentFlightBookings target;

  @UiThread
  public FragmentFlightBookings_ViewBinding(final FragmentFlightBookings target, View source) {
    this.target = target;

    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.fragment_flight_booking_lottie_animation_view, "field 'mLottieAnimationView'", LottieAnimationView.class);
    target.mConstraintLayoutLoaderHolder = Utils.findRequiredViewAsType(source, R.id.fragment_flight_booking_loader_holder, "field 'mConstraintLayoutLoaderHolder'", ConstraintLayout.class);
    target.mFloatingActionMenuShowOption = Utils.findRequiredViewAsType(source, R.id.fragment_flight_booking_floating_button, "field 'mFloatingActionMenuShowOption'", FloatingActionMenu.class);
    target.mTextViewSearchedFlighCounts = Utils.findRequiredViewAsType(source, R.id.fragment_flight_booking_counts, "field 'mTextViewSearchedFlighCounts'", TextView.class);
    target.mRelativeLayoutObstructor = Utils.findRequiredViewAsType(source, R.id.fragment_flight_booking_relative_obstructor, "field 'mRelativeLayoutObstructor'", RelativeLayout.class);
    target.mRecyclerViewFlightLists = Utils.findRequiredViewAsType(source, R.id.fragment_flight_booking_recycler_view, "field 'mRecyclerViewFlightLists'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is taken and nulled first, so a second unbind throws "Bindings already cleared."
    FragmentFlightBookings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the fragment's references to the views once they are unbound.
    target.mLottieAnimationView = null;
    target.mConstraintLayoutLoaderHolder = null;
    target.mFloatingActionMenuShowOption = null;
    target.mTextViewSearchedFlighCounts = null;
    target.mRelativeLayoutObstructor = null;
    target.mRecyclerViewFlightLists = null;
  }
}
