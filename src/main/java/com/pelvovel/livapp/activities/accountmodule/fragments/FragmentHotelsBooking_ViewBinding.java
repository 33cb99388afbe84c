/*
 * Binds six views of the hotel bookings fragment's layout to its fields, and clears them on
 * unbind. Each required id is looked up in the source view and cast to the field's type. A missing
 * view or a wrong type throws and names the field. unbind runs once; a second call throws.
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

public class FragmentHotelsBooking_ViewBinding implements Unbinder {
  private FragmentHotelsBooking target;

  @UiThread
  public FragmentHotelsBooking_ViewBinding(final FragmentHotelsBooking target, View source) {
    this.target = target;

    target.mRecyclerViewHotelLists = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_booking_recycler_view, "field 'mRecyclerViewHotelLists'", RecyclerView.class);
    target.mFloatingActionMenuShowOption = Utils.findRequiredViewAsType(source, R.id.fragment_hotels_booking_floating_button, "field 'mFloatingActionMenuShowOption'", FloatingActionMenu.class);
    target.mTextViewSearchedHotelCounts = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_booking_counts, "field 'mTextViewSearchedHotelCounts'", TextView.class);
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_booking_lottie_animation_view, "field 'mLottieAnimationView'", ImageView.class);
    target.mConstraintLayoutLoaderHolder = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_booking_loader_holder, "field 'mConstraintLayoutLoaderHolder'", ConstraintLayout.class);
    target.mRelativeLayoutObstructor = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_booking_relative_obstructor, "field 'mRelativeLayoutObstructor'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Nulling target first makes any later unbind throw instead of running again.
    FragmentHotelsBooking target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment no longer references the unbound views.
    target.mRecyclerViewHotelLists = null;
    target.mFloatingActionMenuShowOption = null;
    target.mTextViewSearchedHotelCounts = null;
    target.mLottieAnimationView = null;
    target.mConstraintLayoutLoaderHolder = null;
    target.mRelativeLayoutObstructor = null;
  }
}
