/*
 * Binds the four views of a recent-search row into the RecentSearchAdapter holder's fields, and
 * later detaches them. ButterKnife finds this class by the holder's name when the holder calls
 * ButterKnife.bind on its item view. The constructor then looks each view up by id and casts it to
 * the field's type. unbind is the matching teardown and may run only once per binding.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightCitySearch$RecentSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. unbind sets this to null, which is how a second unbind is detected.
   */
  private ActivityFlightCitySearch.RecentSearchAdapter.ViewHolder target;

  @UiThread
  public ActivityFlightCitySearch$RecentSearchAdapter$ViewHolder_ViewBinding(
      ActivityFlightCitySearch.RecentSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the row or the view has another type, so the row
    // layout must hold all four ids.
    target.mConstraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_constraint_main, "field 'mConstraintLayoutMain'", RelativeLayout.class);
    target.mTextViewSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_title, "field 'mTextViewSuggestionTitle'", TextView.class);
    target.mTextViewAirportCode = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_airport_code, "field 'mTextViewAirportCode'", TextView.class);
    target.mImageViewMapLogo = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_imageview_location, "field 'mImageViewMapLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightCitySearch.RecentSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayoutMain = null;
    target.mTextViewSuggestionTitle = null;
    target.mTextViewAirportCode = null;
    target.mImageViewMapLogo = null;
  }
}
