/*
 * Same wiring for a suggestion row's ViewHolder: it finds the container and the two text views by
 * id in the row view, assigns them to the holder, and unbind sets them back to null. Both row
 * types use the same layout ids, so the two bindings differ only in the holder type.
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

public class ActivityCarCitySearch$SearchSuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind.
   */
  private ActivityCarCitySearch.SearchSuggestionsAdapter.ViewHolder target;

  @UiThread
  public ActivityCarCitySearch$SearchSuggestionsAdapter$ViewHolder_ViewBinding(
      ActivityCarCitySearch.SearchSuggestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mConstraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_constraint_main, "field 'mConstraintLayoutMain'", RelativeLayout.class);
    target.mTextViewSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_title, "field 'mTextViewSuggestionTitle'", TextView.class);
    target.mTextViewAirportCode = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_airport_code, "field 'mTextViewAirportCode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCarCitySearch.SearchSuggestionsAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already null and throws instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayoutMain = null;
    target.mTextViewSuggestionTitle = null;
    target.mTextViewAirportCode = null;
  }
}
