/*
 * Connects the flight list screen's views to its fields: a header with route codes, city names,
 * passenger and result counts, the filter and sort labels, the result list, and a loader area
 * holding a WebView. Binding happens once in a constructor, either against the activity's window
 * or against a root view the caller supplies, and unbind later nulls the same fields.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightLists_ViewBinding implements Unbinder {
  private ActivityFlightLists target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first lookup throws.
   */
  @UiThread
  public ActivityFlightLists_ViewBinding(ActivityFlightLists target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws IllegalStateException naming the quoted field when the id is missing from
   * source or the view has another class, leaving earlier fields bound.
   */
  @UiThread
  public ActivityFlightLists_ViewBinding(ActivityFlightLists target, View source) {
    this.target = target;

    target.mRecyclerViewFlightLists = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_recycler_view, "field 'mRecyclerViewFlightLists'", RecyclerView.class);
    target.mLinearLayoutFilterHolder = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_linear_layout, "field 'mLinearLayoutFilterHolder'", LinearLayout.class);
    target.mTextViewSearchedFlighCounts = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_counts, "field 'mTextViewSearchedFlighCounts'", TextView.class);
    target.mTextViewSearchedFlightFromCityCode = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_textview_from_city_code, "field 'mTextViewSearchedFlightFromCityCode'", TextView.class);
    target.mTextViewSearchedFlighToCityCode = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_textview_to_city_code, "field 'mTextViewSearchedFlighToCityCode'", TextView.class);
    target.mTextViewSearchedFlightFromCityName = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_textview_from_city_name, "field 'mTextViewSearchedFlightFromCityName'", TextView.class);
    target.mTextViewSearchedFlighToCityName = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_textview_to_city_name, "field 'mTextViewSearchedFlighToCityName'", TextView.class);
    target.mTextViewSearchedPassengers = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_passengers, "field 'mTextViewSearchedPassengers'", TextView.class);
    target.mConstraintLayoutLoaderHolder = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_loader_holder, "field 'mConstraintLayoutLoaderHolder'", ConstraintLayout.class);
    // The element with this id must be a WebView or a subclass, since the lookup casts to WebView
    // and throws otherwise.
    target.mWebViewLoader = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_lottie_animation_view, "field 'mWebViewLoader'", WebView.class);
    target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_textview_filter, "field 'mTextViewFilter'", TextView.class);
    target.mTextViewSortBy = Utils.findRequiredViewAsType(source, R.id.activity_flight_lists_textview_sortby, "field 'mTextViewSortBy'", TextView.class);
  }

  /**
   * Allowed once per binder; a second call throws because target is already null. Afterwards every
   * view field of the activity listed here is null, so code running later must not use them.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightLists target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewFlightLists = null;
    target.mLinearLayoutFilterHolder = null;
    target.mTextViewSearchedFlighCounts = null;
    target.mTextViewSearchedFlightFromCityCode = null;
    target.mTextViewSearchedFlighToCityCode = null;
    target.mTextViewSearchedFlightFromCityName = null;
    target.mTextViewSearchedFlighToCityName = null;
    target.mTextViewSearchedPassengers = null;
    target.mConstraintLayoutLoaderHolder = null;
    target.mWebViewLoader = null;
    target.mTextViewFilter = null;
    target.mTextViewSortBy = null;
  }
}
