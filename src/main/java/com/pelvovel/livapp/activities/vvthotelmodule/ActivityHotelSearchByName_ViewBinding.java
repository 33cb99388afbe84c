/*
 * Fills ActivityHotelSearchByName's view fields from its layout and releases them on unbind. Both
 * constructors end in the two-argument one, which performs every lookup.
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

public class ActivityHotelSearchByName_ViewBinding implements Unbinder {
  private ActivityHotelSearchByName target;

  @UiThread
  public ActivityHotelSearchByName_ViewBinding(ActivityHotelSearchByName target) {
    // Uses the decor view as the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelSearchByName_ViewBinding(ActivityHotelSearchByName target, View source) {
    this.target = target;

    // Every lookup uses ids named after the activity_flight_city_search layout, so the layout this
    // activity inflates must contain those ids. A missing id, or a view of another class, makes
    // the lookup throw.
    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_imageview_back, "field 'mImageViewBack'", ImageView.class);
    target.mTextViewClear = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_textview_clear, "field 'mTextViewClear'", TextView.class);
    target.mEditTextRegularSearch = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_edittext_search, "field 'mEditTextRegularSearch'", EditText.class);
    target.mRelativeLayoutRecentSearch = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_relative_recent_search, "field 'mRelativeLayoutRecentSearch'", RelativeLayout.class);
    target.mRecyclerViewSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_recyclerview_suggestion, "field 'mRecyclerViewSuggestions'", RecyclerView.class);
    target.mRelativeLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_relative_header, "field 'mRelativeLayoutHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelSearchByName target = this.target;
    // Guards against a second unbind, since target is null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field keeps the unbound activity from holding on to its views.
    target.mImageViewBack = null;
    target.mTextViewClear = null;
    target.mEditTextRegularSearch = null;
    target.mRelativeLayoutRecentSearch = null;
    target.mRecyclerViewSuggestions = null;
    target.mRelativeLayoutHeader = null;
  }
}
