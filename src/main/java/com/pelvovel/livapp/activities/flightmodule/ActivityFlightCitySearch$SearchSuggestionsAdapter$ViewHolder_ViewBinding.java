/*
 * Binds the four views of a suggestion row into the SearchSuggestionsAdapter holder's fields, and
 * clears them again on unbind. It reads the same ids, with the same types, as the recent-search
 * binding, because both adapters inflate one row layout. The constructor runs once per holder,
 * from ButterKnife.bind in the holder's constructor.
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

public class ActivityFlightCitySearch$SearchSuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until the first unbind.
   */
  private ActivityFlightCitySearch.SearchSuggestionsAdapter.ViewHolder target;

  @UiThread
  public ActivityFlightCitySearch$SearchSuggestionsAdapter$ViewHolder_ViewBinding(
      ActivityFlightCitySearch.SearchSuggestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong class throws here, when the holder is created rather
    // than when it is bound.
    target.mConstraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_constraint_main, "field 'mConstraintLayoutMain'", RelativeLayout.class);
    target.mTextViewSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_title, "field 'mTextViewSuggestionTitle'", TextView.class);
    target.mTextViewAirportCode = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_airport_code, "field 'mTextViewAirportCode'", TextView.class);
    target.mImageViewMapLogo = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_imageview_location, "field 'mImageViewMapLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightCitySearch.SearchSuggestionsAdapter.ViewHolder target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayoutMain = null;
    target.mTextViewSuggestionTitle = null;
    target.mTextViewAirportCode = null;
    target.mImageViewMapLogo = null;
  }
}
