/*
 * Looks up eight views of the flight city search screen by resource id and stores each in a field
 * of the activity; unbind sets those fields back to null. Each lookup fails at once if a view is
 * missing from the layout or has a different class. Bindings last from construction until the
 * first call to unbind, and a second call throws.
 */
package com.pelvovel.livapp.activities.flightmodule;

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

@SuppressWarnings("ALL")
public class ActivityFlightCitySearch_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; null afterwards is how unbind tells that the bindings are
   * already cleared.
   */
  private ActivityFlightCitySearch target;

  @UiThread
  public ActivityFlightCitySearch_ViewBinding(ActivityFlightCitySearch target) {
    // Searches from the window's decor view, so the layout must already be set with setContentView
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFlightCitySearch_ViewBinding(ActivityFlightCitySearch target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_imageview_back, "field 'mImageViewBack'", ImageView.class);
    target.mTextViewClear = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_textview_clear, "field 'mTextViewClear'", TextView.class);
    target.mEditTextRegularSearch = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_edittext_search, "field 'mEditTextRegularSearch'", EditTextRegular.class);
    target.mRelativeLayoutRecentSearch = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_relative_recent_search, "field 'mRelativeLayoutRecentSearch'", RelativeLayout.class);
    target.mRecyclerViewRecentSearch = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_recyclerview_recent_search, "field 'mRecyclerViewRecentSearch'", RecyclerView.class);
    target.mRelativeLayoutSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_relative_suggestion, "field 'mRelativeLayoutSuggestions'", RelativeLayout.class);
    target.mRecyclerViewSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_recyclerview_suggestion, "field 'mRecyclerViewSuggestions'", RecyclerView.class);
    target.mRelativeLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_flight_city_search_relative_header, "field 'mRelativeLayoutHeader'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightCitySearch target = this.target;
    // Unbinding twice is an error rather than a silent no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its view references once unbound.
    target.mImageViewBack = null;
    target.mTextViewClear = null;
    target.mEditTextRegularSearch = null;
    target.mRelativeLayoutRecentSearch = null;
    target.mRecyclerViewRecentSearch = null;
    target.mRelativeLayoutSuggestions = null;
    target.mRecyclerViewSuggestions = null;
    target.mRelativeLayoutHeader = null;
  }
}
