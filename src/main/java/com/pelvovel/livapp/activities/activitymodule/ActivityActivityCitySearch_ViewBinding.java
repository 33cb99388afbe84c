/*
 * Connects the city-search activity's view fields to the views in its layout, and later clears
 * them. The one-argument constructor searches under the activity window's decor view. The
 * two-argument constructor accepts any root view, looks up each required id with
 * Utils.findRequiredViewAsType and casts the view to the field's type. unbind can run only once
 * per binding: it drops the held target and then nulls the eight fields the constructor set.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.EditTextRegular;

public class ActivityActivityCitySearch_ViewBinding implements Unbinder {
  private ActivityActivityCitySearch target;

  @UiThread
  public ActivityActivityCitySearch_ViewBinding(ActivityActivityCitySearch target) {
    // The decor view is the window's root, so each id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityActivityCitySearch_ViewBinding(ActivityActivityCitySearch target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing or the view has a different type, and the message
    // names the field. A layout change that removes or retypes one of these ids therefore fails
    // here, at construction.
    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.activity_activity_city_search_imageview_back, "field 'mImageViewBack'", ImageView.class);
    target.mEditTextRegularSearch = Utils.findRequiredViewAsType(source, R.id.activity_activity_city_search_edittext_search, "field 'mEditTextRegularSearch'", EditTextRegular.class);
    target.mRelativeLayoutRecentSearch = Utils.findRequiredViewAsType(source, R.id.activity_activity_city_search_relative_recent_search, "field 'mRelativeLayoutRecentSearch'", RelativeLayout.class);
    target.mRecyclerViewRecentSearch = Utils.findRequiredViewAsType(source, R.id.activity_activity_city_search_recyclerview_recent_search, "field 'mRecyclerViewRecentSearch'", RecyclerView.class);
    target.mRelativeLayoutSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_activity_city_search_relative_suggestion, "field 'mRelativeLayoutSuggestions'", RelativeLayout.class);
    target.mRecyclerViewSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_activity_city_search_recyclerview_suggestion, "field 'mRecyclerViewSuggestions'", RecyclerView.class);
    target.mRelativeLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_activity_city_search_relative_header, "field 'mRelativeLayoutHeader'", RelativeLayout.class);
    target.mTextViewClear = Utils.findRequiredViewAsType(source, R.id.activity_activity_city_search_textview_clear, "field 'mTextViewClear'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivityCitySearch target = this.target;
    // A second unbind call throws instead of quietly doing nothing. Clearing this.target before
    // nulling the fields is what lets this check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBack = null;
    target.mEditTextRegularSearch = null;
    target.mRelativeLayoutRecentSearch = null;
    target.mRecyclerViewRecentSearch = null;
    target.mRelativeLayoutSuggestions = null;
    target.mRecyclerViewSuggestions = null;
    target.mRelativeLayoutHeader = null;
    target.mTextViewClear = null;
  }
}
