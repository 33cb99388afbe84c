/*
 * Fills the four view fields of one suggestion row holder from its inflated row, and sets them
 * back to null on unbind. The holder's constructor starts this binding through ButterKnife.bind.
 * The holder then uses the fields in onBindViewHolder until the binding is cleared.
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

public class ActivityHotelSearchByName$HotelNameSuggestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityHotelSearchByName.HotelNameSuggestionsAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelSearchByName$HotelNameSuggestionsAdapter$ViewHolder_ViewBinding(final ActivityHotelSearchByName.HotelNameSuggestionsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row is the city-search suggestion layout. Its airport-code text view holds the hotel
    // address, and its location image view holds the hotel icon.
    target.mRelativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_constraint_main, "field 'mRelativeLayoutMain'", RelativeLayout.class);
    target.mTextViewSuggestionTitle = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_title, "field 'mTextViewSuggestionTitle'", TextView.class);
    target.mTextViewAddress = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_textview_airport_code, "field 'mTextViewAddress'", TextView.class);
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.raw_city_search_suggestion_imageview_location, "field 'mImageViewIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelSearchByName.HotelNameSuggestionsAdapter.ViewHolder target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRelativeLayoutMain = null;
    target.mTextViewSuggestionTitle = null;
    target.mTextViewAddress = null;
    target.mImageViewIcon = null;
  }
}
