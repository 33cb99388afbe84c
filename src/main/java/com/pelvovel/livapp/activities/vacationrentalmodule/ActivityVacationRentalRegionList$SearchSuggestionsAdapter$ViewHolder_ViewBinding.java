/*
 * Binds the three row views of a region suggestion item into the fields of its view holder and
 * clears them again on unbind. ButterKnife.bind(this, itemView) in the holder's constructor
 * reaches this class by name, so it runs once per inflated row, with that row view as the search
 * root.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityVacationRentalRegionList$SearchSuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the bindings as cleared.
   */
  private ActivityVacationRentalRegionList.SearchSuggestionsAdapter.ViewHolder target;

  @UiThread
  public ActivityVacationRentalRegionList$SearchSuggestionsAdapter$ViewHolder_ViewBinding(
      ActivityVacationRentalRegionList.SearchSuggestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the row layout lacks the id or the view
    // has another type.
    target.mConstraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_constraint_main, "field 'mConstraintLayoutMain'", RelativeLayout.class);
    target.mTextViewSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_title, "field 'mTextViewSuggestionTitle'", TextView.class);
    target.mTextViewAirportCode = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_airport_code, "field 'mTextViewAirportCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalRegionList.SearchSuggestionsAdapter.ViewHolder target = this.target;
    // A second unbind on the same instance throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayoutMain = null;
    target.mTextViewSuggestionTitle = null;
    target.mTextViewAirportCode = null;
  }
}
