/*
 * Binds six views of the car bookings fragment's layout to its fields, and clears them on unbind.
 * Each view is looked up by id in the source view and cast to the field's type. A missing or
 * mistyped view throws with the field's name in the message. unbind works once; a second call
 * throws.
 */
package com.pelvovel.livapp.activities.accountmodule.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.github.clans.fab.FloatingActionMenu;
import com.pelvovel.livapp.R;

public class FragmentCarsBookings_ViewBinding implements Unbinder {
  private FragmentCarsBookings target;

  @UiThread
  public FragmentCarsBookings_ViewBinding(final FragmentCarsBookings target, View source) {
    this.target = target;

    target.mFloatingActionMenuShowOption = Utils.findRequiredViewAsType(source, R.id.fragment_car_booking_floating_button, "field 'mFloatingActionMenuShowOption'", FloatingActionMenu.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.fragment_car_booking_lottie_animation_view, "field 'mLottieAnimationView'", ImageView.class);
    target.mConstraintLayoutLoaderHolder = Utils.findRequiredViewAsType(source, R.id.fragment_car_booking_loader_holder, "field 'mConstraintLayoutLoaderHolder'", ConstraintLayout.class);
    target.mRelativeLayoutObstructor = Utils.findRequiredViewAsType(source, R.id.fragment_car_booking_relative_obstructor, "field 'mRelativeLayoutObstructor'", RelativeLayout.class);
    target.mRecyclerViewCarLists = Utils.findRequiredViewAsType(source, R.id.fragment_car_booking_recycler_view, "field 'mRecyclerViewCarLists'", RecyclerView.class);
    target.mTextViewSearchedCarCounts = Utils.findRequiredViewAsType(source, R.id.fragment_car_booking_counts, "field 'mTextViewSearchedCarCounts'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target and nulling it first makes a repeated unbind fail instead of clearing twice.
    FragmentCarsBookings target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment holds no references to the layout's views.
    target.mFloatingActionMenuShowOption = null;
    target.mLottieAnimationView = null;
    target.mConstraintLayoutLoaderHolder = null;
    target.mRelativeLayoutObstructor = null;
    target.mRecyclerViewCarLists = null;
    target.mTextViewSearchedCarCounts = null;
  }
}
