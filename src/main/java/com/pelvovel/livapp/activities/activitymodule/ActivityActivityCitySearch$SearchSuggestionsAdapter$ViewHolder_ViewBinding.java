/*
 * Binds the three row views of a search-suggestion list item onto its view holder and releases
 * them again. It looks up the same row ids as the recent-search holder, because both adapters
 * inflate the same row layout. A missing view or wrong type fails with an error naming the field.
 * unbind nulls the fields and drops the holder, and a second call throws.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivityCitySearch$SearchSuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityActivityCitySearch.SearchSuggestionsAdapter.ViewHolder target;

  @UiThread
  public ActivityActivityCitySearch$SearchSuggestionsAdapter$ViewHolder_ViewBinding(ActivityActivityCitySearch.SearchSuggestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mConstraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_constraint_main, "field 'mConstraintLayoutMain'", RelativeLayout.class);
    target.mTextViewSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_title, "field 'mTextViewSuggestionTitle'", TextView.class);
    target.mTextViewAirportCode = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_airport_code, "field 'mTextViewAirportCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivityCitySearch.SearchSuggestionsAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, since the reference is cleared first and never set
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayoutMain = null;
    target.mTextViewSuggestionTitle = null;
    target.mTextViewAirportCode = null;
  }
}
