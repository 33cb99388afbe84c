/*
 * Binds six views from a fragment's layout onto fields of FragmentVacationRentalBooking and later
 * clears them, using ButterKnife's Unbinder contract. The constructor looks up each view by
 * resource id in the given source view, casts it, and stores it on the fragment. unbind() releases
 * those references and can run only once per binding object.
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

public class FragmentVacationRentalBooking_ViewBinding implements Unbinder {
  /**
   * Holds the fragment while bound; set to null by unbind(), which doubles as the marker that
   * bindings are already cleared.
   */
  private FragmentVacationRentalBooking target;

  @UiThread
  public FragmentVacationRentalBooking_ViewBinding(FragmentVacationRentalBooking target,
      View source) {
    this.target = target;

    // The quoted field description is only used in the exception ButterKnife raises when the id is
    // absent from source or the view has another type.
    target.mRecyclerViewHotelLists = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_booking_recycler_view, "field 'mRecyclerViewHotelLists'", RecyclerView.class);
    target.mTextViewSearchedHotelCounts = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_booking_counts, "field 'mTextViewSearchedHotelCounts'", TextView.class);
    target.mConstraintLayoutLoaderHolder = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_booking_loader_holder, "field 'mConstraintLayoutLoaderHolder'", ConstraintLayout.class);
    target.mFloatingActionMenuShowOption = Utils.findRequiredViewAsType(source, R.id.fragment_hotels_booking_floating_button, "field 'mFloatingActionMenuShowOption'", FloatingActionMenu.class);
    target.mRelativeLayoutObstructor = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_booking_relative_obstructor, "field 'mRelativeLayoutObstructor'", RelativeLayout.class);
    // This field is bound as a plain ImageView, so the cast checks only against ImageView.
    target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_booking_lottie_animation_view, "field 'mLottieAnimationView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVacationRentalBooking target = this.target;
    // A second unbind() call finds target already null and fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewHotelLists = null;
    target.mTextViewSearchedHotelCounts = null;
    target.mConstraintLayoutLoaderHolder = null;
    target.mFloatingActionMenuShowOption = null;
    target.mRelativeLayoutObstructor = null;
    target.mLottieAnimationView = null;
  }
}
