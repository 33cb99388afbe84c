/*
 * Finds the filter screen's views in the given source view, stores them in
 * FragmentVactionRentalFilter's fields, and routes taps on six text views to the fragment's click
 * methods. The constructor wires everything at once, and unbind reverses it by nulling the fields
 * and removing the six listeners it installed. Those six views are kept in view0 to view5 for that
 * purpose. The two calls must come in that order and only once each, since unbind throws when
 * target is already null.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;
import io.apptik.widget.MultiSlider;

public class FragmentVactionRentalFilter_ViewBinding implements Unbinder {
  private FragmentVactionRentalFilter target;

  /**
   * These hold the clickable views only so that unbind can remove their listeners; the other bound
   * views get no listener and need no such reference.
   */
  private View view0;
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;

  @UiThread
  public FragmentVactionRentalFilter_ViewBinding(final FragmentVactionRentalFilter target, View source) {
    this.target = target;

    View view;
    // Finding and casting are split here, unlike for the plain fields, because the same view also
    // receives the listener. The description string names both the field and the method, so a
    // failed lookup reports which binding needed the view.
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_filter_txt_reset, "field 'mTextViewReset' and method 'onClickReset'");
    target.mTextViewReset = Utils.castView(view, R.id.fragment_vaction_rental_filter_txt_reset, "field 'mTextViewReset'", TextView.class);
    view0 = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the main thread has
    // finished handling the first one, so a fast double tap on Reset runs onClickReset once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickReset();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_filter_txt_apply, "field 'mTextViewApply' and method 'onClickApply'");
    target.mTextViewApply = Utils.castView(view, R.id.fragment_vaction_rental_filter_txt_apply, "field 'mTextViewApply'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
    // The price slider and its min and max labels get no listener here; any change handling for
    // the slider is left to the fragment.
    target.mRangeBarPrice = Utils.findRequiredViewAsType(source, R.id.fragment_vaction_rental_filter_seekbar_price, "field 'mRangeBarPrice'", MultiSlider.class);
    target.mTextViewPriceMin = Utils.findRequiredViewAsType(source, R.id.fragment_vaction_rental_filter_txt_price_min, "field 'mTextViewPriceMin'", TextView.class);
    target.mTextViewPriceMax = Utils.findRequiredViewAsType(source, R.id.fragment_vaction_rental_filter_txt_price_max, "field 'mTextViewPriceMax'", TextView.class);
    // The five lists are bound only as views; this binding sets no adapter or layout manager on
    // them.
    target.mRecyclerViewAmenities = Utils.findRequiredViewAsType(source, R.id.fragment_vaction_rental_filter_recycler_amenities, "field 'mRecyclerViewAmenities'", RecyclerView.class);
    target.mRecyclerViewRating = Utils.findRequiredViewAsType(source, R.id.fragment_vaction_rental_filter_recycler_rating, "field 'mRecyclerViewRating'", RecyclerView.class);
    target.mRecyclerViewUnitSize = Utils.findRequiredViewAsType(source, R.id.fragment_vaction_rental_filter_recycler_unit_size, "field 'mRecyclerViewUnitSize'", RecyclerView.class);
    target.mRecyclerViewResortName = Utils.findRequiredViewAsType(source, R.id.fragment_vaction_rental_filter_recycler_resort_name, "field 'mRecyclerViewResortName'", RecyclerView.class);
    target.mRecyclerViewActivities = Utils.findRequiredViewAsType(source, R.id.fragment_vaction_rental_filter_recycler_activities, "field 'mRecyclerViewActivities'", RecyclerView.class);
    // Each show-all link follows the same find, cast, store and listen steps as Reset and Apply,
    // and its listener calls the matching show-all method on the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_filter_txt_amenities_show_all, "field 'mTextViewAmenitiesShowAll' and method 'onClickAmenitiesShowAll'");
    target.mTextViewAmenitiesShowAll = Utils.castView(view, R.id.fragment_vaction_rental_filter_txt_amenities_show_all, "field 'mTextViewAmenitiesShowAll'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAmenitiesShowAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_filter_txt_resort_name_show_all, "field 'mTextViewResortNameShowAll' and method 'onClickResortNameShowAll'");
    target.mTextViewResortNameShowAll = Utils.castView(view, R.id.fragment_vaction_rental_filter_txt_resort_name_show_all, "field 'mTextViewResortNameShowAll'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickResortNameShowAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_filter_txt_unit_size_show_all, "field 'mTextViewUnitSizeShowAll' and method 'onClickUnitSizeShowAll'");
    target.mTextViewUnitSizeShowAll = Utils.castView(view, R.id.fragment_vaction_rental_filter_txt_unit_size_show_all, "field 'mTextViewUnitSizeShowAll'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnitSizeShowAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_filter_txt_activities_show_all, "field 'mTextViewActivitiesShowAll' and method 'onClickActivitiesShowAll'");
    target.mTextViewActivitiesShowAll = Utils.castView(view, R.id.fragment_vaction_rental_filter_txt_activities_show_all, "field 'mTextViewActivitiesShowAll'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickActivitiesShowAll();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentVactionRentalFilter target = this.target;
    // A second call throws, so whoever holds the returned Unbinder must call it once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment's old view tree be collected while the fragment object
    // itself stays alive.
    target.mTextViewReset = null;
    target.mTextViewApply = null;
    target.mRangeBarPrice = null;
    target.mTextViewPriceMin = null;
    target.mTextViewPriceMax = null;
    target.mRecyclerViewAmenities = null;
    target.mRecyclerViewRating = null;
    target.mRecyclerViewUnitSize = null;
    target.mRecyclerViewResortName = null;
    target.mRecyclerViewActivities = null;
    target.mTextViewAmenitiesShowAll = null;
    target.mTextViewResortNameShowAll = null;
    target.mTextViewUnitSizeShowAll = null;
    target.mTextViewActivitiesShowAll = null;

    // Removing each listener breaks the link from the view back to target through the captured
    // reference, and then the view reference is dropped too. The order relative to the field
    // nulling does not matter, because the listeners read their own captured target, not
    // this.target.
    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
