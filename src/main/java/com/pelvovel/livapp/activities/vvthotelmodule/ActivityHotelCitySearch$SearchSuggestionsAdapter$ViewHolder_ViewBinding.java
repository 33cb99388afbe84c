/*
 * Binds the four row views of a suggestion-list holder by looking up each id in the row's view and
 * casting it to the field's type, and unbind() releases them again. The constructor must run
 * before unbind(). unbind() can run only once, because a second call finds no target and throws.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelCitySearch$SearchSuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields get filled. unbind() sets this to null to mark the bindings as cleared.
   */
  private ActivityHotelCitySearch.SearchSuggestionsAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelCitySearch$SearchSuggestionsAdapter$ViewHolder_ViewBinding(
      ActivityHotelCitySearch.SearchSuggestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing from the row or the
    // view is not of the given type.
    target.mConstraintLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_constraint_main, "field 'mConstraintLayoutMain'", RelativeLayout.class);
    target.mTextViewSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_title, "field 'mTextViewSuggestionTitle'", TextView.class);
    target.mTextViewAirportCode = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_airport_code, "field 'mTextViewAirportCode'", TextView.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_imageview_location, "field 'mImageViewIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelCitySearch.SearchSuggestionsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mConstraintLayoutMain = null;
    target.mTextViewSuggestionTitle = null;
    target.mTextViewAirportCode = null;
    target.mImageViewIcon = null;
  }
}
