/*
 * Binds the three row views of a recent-search list item onto its view holder and releases them
 * again. The constructor looks each view up by id in the row and stores it in the holder's field;
 * a missing view or wrong type raises an error naming that field. unbind nulls those fields and
 * drops the holder, so each binding can be released only once.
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

public class ActivityActivityCitySearch$RecentSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityActivityCitySearch.RecentSearchAdapter.ViewHolder target;

  @UiThread
  public ActivityActivityCitySearch$RecentSearchAdapter$ViewHolder_ViewBinding(ActivityActivityCitySearch.RecentSearchAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mConstraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_constraint_main, "field 'mConstraintLayoutMain'", RelativeLayout.class);
    target.mTextViewSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_title, "field 'mTextViewSuggestionTitle'", TextView.class);
    target.mTextViewAirportCode = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_airport_code, "field 'mTextViewAirportCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivityCitySearch.RecentSearchAdapter.ViewHolder target = this.target;
    // The reference is cleared before the fields, so a second call finds it null and throws
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayoutMain = null;
    target.mTextViewSuggestionTitle = null;
    target.mTextViewAirportCode = null;
  }
}
