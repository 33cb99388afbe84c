/*
 * Binds the search activity's six view fields by looking up each id in a source view and casting
 * it to the field's type, and unbind() clears them again. The one-argument constructor uses the
 * activity's window decor view as the source, so it must run after the layout is set. unbind()
 * works once and throws on a second call.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelCitySearch_ViewBinding implements Unbinder {
  private ActivityHotelCitySearch target;

  @UiThread
  public ActivityHotelCitySearch_ViewBinding(ActivityHotelCitySearch target) {
    // Delegates using the decor view, the root that holds the whole content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelCitySearch_ViewBinding(ActivityHotelCitySearch target, View source) {
    this.target = target;

    // A missing id, or a view of another type, throws an exception naming the field.
    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.activity_hotel_city_search_imageview_back, "field 'mImageViewBack'", ImageView.class);
    target.mEditTextRegularSearch = Utils.findRequiredViewAsType(source, R.id.activity_hotel_city_search_edittext_search, "field 'mEditTextRegularSearch'", EditText.class);
    target.mRelativeLayoutSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_hotel_city_search_relative_suggestion, "field 'mRelativeLayoutSuggestions'", RelativeLayout.class);
    target.mRecyclerViewSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_hotel_city_search_recyclerview_suggestion, "field 'mRecyclerViewSuggestions'", RecyclerView.class);
    target.mRelativeLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_hotel_city_search_relative_header, "field 'mRelativeLayoutHeader'", RelativeLayout.class);
    target.mTextViewClear = Utils.findRequiredViewAsType(source, R.id.activity_hotel_city_search_textview_clear, "field 'mTextViewClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelCitySearch target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Setting target to null first makes a repeat call fail at the check above instead of clearing
    // the fields twice.
    this.target = null;

    target.mImageViewBack = null;
    target.mEditTextRegularSearch = null;
    target.mRelativeLayoutSuggestions = null;
    target.mRecyclerViewSuggestions = null;
    target.mRelativeLayoutHeader = null;
    target.mTextViewClear = null;
  }
}
