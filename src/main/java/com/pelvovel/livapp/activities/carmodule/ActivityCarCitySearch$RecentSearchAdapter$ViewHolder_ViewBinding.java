/*
 * Attaches a recent-search row's ViewHolder to the three views of its row layout and later
 * detaches them. The constructor fills the holder's fields from the row view, and unbind clears
 * those fields again. Each binding object can be unbound only once, because the target it clears
 * also marks it as spent.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityCarCitySearch$RecentSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound; unbind sets it to null, and that is how a second unbind is detected.
   */
  private ActivityCarCitySearch.RecentSearchAdapter.ViewHolder target;

  @UiThread
  public ActivityCarCitySearch$RecentSearchAdapter$ViewHolder_ViewBinding(ActivityCarCitySearch.RecentSearchAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if the id is missing from the row or the view has another type;
    // the quoted field name goes into that error message.
    target.mConstraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_constraint_main, "field 'mConstraintLayoutMain'", RelativeLayout.class);
    target.mTextViewSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_title, "field 'mTextViewSuggestionTitle'", TextView.class);
    target.mTextViewAirportCode = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_airport_code, "field 'mTextViewAirportCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCarCitySearch.RecentSearchAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayoutMain = null;
    target.mTextViewSuggestionTitle = null;
    target.mTextViewAirportCode = null;
  }
}
