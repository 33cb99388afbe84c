/*
 * Binds the three views of one destination suggestion row to the matching fields of its adapter
 * ViewHolder, and clears them again. The constructor fills the fields from the inflated row.
 * unbind sets them back to null and can succeed only once per binding.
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

public class ActivityVacationRentalDestinationList$SearchSuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityVacationRentalDestinationList.SearchSuggestionsAdapter.ViewHolder target;

  @UiThread
  public ActivityVacationRentalDestinationList$SearchSuggestionsAdapter$ViewHolder_ViewBinding(
      ActivityVacationRentalDestinationList.SearchSuggestionsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches the row view by id and casts the result to the field type. If the view
    // is absent or of another type, ButterKnife uses the quoted field description in its
    // exception.
    target.mConstraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_constraint_main, "field 'mConstraintLayoutMain'", RelativeLayout.class);
    target.mTextViewSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_title, "field 'mTextViewSuggestionTitle'", TextView.class);
    target.mTextViewAirportCode = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_airport_code, "field 'mTextViewAirportCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalDestinationList.SearchSuggestionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayoutMain = null;
    target.mTextViewSuggestionTitle = null;
    target.mTextViewAirportCode = null;
  }
}
