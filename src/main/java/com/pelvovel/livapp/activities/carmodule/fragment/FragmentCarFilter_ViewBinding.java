/*
 * Connects FragmentCarFilter's fields to views found by id in the given source: the price slider
 * and its min/max labels, the car class and rental agency lists, three option checkboxes and four
 * clickable texts. Each clickable text gets a DebouncingOnClickListener that forwards to the
 * matching fragment method. Those views are also kept in private fields so unbind can detach the
 * listeners. unbind nulls every fragment field, removes the four listeners and drops the saved
 * views. It may run once only; a second call throws IllegalStateException.
 */
package com.pelvovel.livapp.activities.carmodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import io.apptik.widget.MultiSlider;

public class FragmentCarFilter_ViewBinding implements Unbinder {
  private FragmentCarFilter target;

  /**
   * Views that carry listeners are held here so unbind can still reach them after the fragment's
   * own fields are nulled.
   */
  private View mCarClassShowAllView;

  private View mRentalAgencyShowAllView;

  private View mResetView;

  private View mApplyView;

  @UiThread
  public FragmentCarFilter_ViewBinding(final FragmentCarFilter target, View source) {
    this.target = target;

    // view is reused for each clickable lookup: findRequiredView fetches it, castView checks its
    // type for the field, and the same reference then receives the listener.
    View view;
    target.mRangeBarPrice = Utils.findRequiredViewAsType(source, R.id.fragment_car_filter_seekbar_price, "field 'mRangeBarPrice'", MultiSlider.class);
    target.mTextViewPriceMin = Utils.findRequiredViewAsType(source, R.id.fragment_car_filter_txt_price_min, "field 'mTextViewPriceMin'", TextView.class);
    target.mTextViewPriceMax = Utils.findRequiredViewAsType(source, R.id.fragment_car_filter_txt_price_max, "field 'mTextViewPriceMax'", TextView.class);
    target.mRecyclerViewCarClass = Utils.findRequiredViewAsType(source, R.id.fragment_car_filter_recycler_car_class, "field 'mRecyclerViewCarClass'", RecyclerView.class);
    // The description names both the field and the click method, so a missing-view error says
    // which bindings depended on that id.
    view = Utils.findRequiredView(source, R.id.fragment_car_filter_txt_car_class_show_all, "field 'mTextViewCarClassShowAll' and method 'onClickCarClassShowAll'");
    target.mTextViewCarClassShowAll = Utils.castView(view, R.id.fragment_car_filter_txt_car_class_show_all, "field 'mTextViewCarClassShowAll'", TextView.class);
    mCarClassShowAllView = view;
    // The debouncing listener ignores further clicks until its posted reset runs on the main
    // thread, so a rapid double tap calls onClickCarClassShowAll once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCarClassShowAll();
      }
    });
    target.mRecyclerViewRentalAgency = Utils.findRequiredViewAsType(source, R.id.fragment_car_filter_recycler_rental_agency, "field 'mRecyclerViewRentalAgency'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.fragment_car_filter_txt_rental_agency_show_all, "field 'mTextViewRentalShowAll' and method 'onClickRentalAgencyShowAll'");
    target.mTextViewRentalShowAll = Utils.castView(view, R.id.fragment_car_filter_txt_rental_agency_show_all, "field 'mTextViewRentalShowAll'", TextView.class);
    mRentalAgencyShowAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRentalAgencyShowAll();
      }
    });
    // The three checkboxes get no listener here, so their state is read or handled by the fragment
    // itself.
    target.mAppCompatCheckBoxAirConditiion = Utils.findRequiredViewAsType(source, R.id.fragment_car_filter_checkbox_air_condition, "field 'mAppCompatCheckBoxAirConditiion'", AppCompatCheckBox.class);
    target.mAppCompatCheckBoxAutoTransmission = Utils.findRequiredViewAsType(source, R.id.fragment_car_filter_checkbox_auto_transmission, "field 'mAppCompatCheckBoxAutoTransmission'", AppCompatCheckBox.class);
    target.mAppCompatCheckBoxManualConditiion = Utils.findRequiredViewAsType(source, R.id.fragment_car_filter_checkbox_manual_transmission, "field 'mAppCompatCheckBoxManualConditiion'", AppCompatCheckBox.class);
    view = Utils.findRequiredView(source, R.id.fragment_car_filter_txt_reset, "field 'mTextViewReset' and method 'onClickReset'");
    target.mTextViewReset = Utils.castView(view, R.id.fragment_car_filter_txt_reset, "field 'mTextViewReset'", TextView.class);
    mResetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_car_filter_txt_apply, "field 'mTextViewApply' and method 'onClickApply'");
    target.mTextViewApply = Utils.castView(view, R.id.fragment_car_filter_txt_apply, "field 'mTextViewApply'", TextView.class);
    mApplyView = view;
    // Apply and Reset are wired the same way as the show-all texts, each forwarding one debounced
    // click to its fragment method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCarFilter target = this.target;
    // target doubles as the bound marker; once it is null the bindings count as cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRangeBarPrice = null;
    target.mTextViewPriceMin = null;
    target.mTextViewPriceMax = null;
    target.mRecyclerViewCarClass = null;
    target.mTextViewCarClassShowAll = null;
    target.mRecyclerViewRentalAgency = null;
    target.mTextViewRentalShowAll = null;
    target.mAppCompatCheckBoxAirConditiion = null;
    target.mAppCompatCheckBoxAutoTransmission = null;
    target.mAppCompatCheckBoxManualConditiion = null;
    target.mTextViewReset = null;
    target.mTextViewApply = null;

    // Clearing the listeners stops the views, which may outlive this binding, from keeping the
    // fragment reachable through the anonymous listener classes.
    mCarClassShowAllView.setOnClickListener(null);
    mCarClassShowAllView = null;
    mRentalAgencyShowAllView.setOnClickListener(null);
    mRentalAgencyShowAllView = null;
    mResetView.setOnClickListener(null);
    mResetView = null;
    mApplyView.setOnClickListener(null);
    mApplyView = null;
  }
}
