/*
 * Binds the car city search screen's views into fields of an ActivityCarCitySearch instance and
 * later clears them. A constructor looks up each required view by id inside a root view and
 * assigns it, cast to the field's type. unbind() then nulls those fields and can succeed only once
 * per binding object. Binding must happen after the activity's layout is set, since the lookups
 * search the views already in the window.
 */
package com.pelvovel.livapp.activities.carmodule;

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

public class ActivityCarCitySearch_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind() sets it to null, and that null is how a second
     * unbind() call is detected.
     */
    private ActivityCarCitySearch target;

    @UiThread
    public ActivityCarCitySearch_ViewBinding(ActivityCarCitySearch target) {
        // Uses the window's decor view as the search root, so every id below must already be
        // somewhere in the activity's window; with no content set yet, the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityCarCitySearch_ViewBinding(ActivityCarCitySearch target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class, and the
        // quoted text names the field in that error. No lookup depends on another, so their order
        // does not matter.
        target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.activity_car_city_search_imageview_back, "field 'mImageViewBack'", ImageView.class);
        target.mEditTextRegularSearch = Utils.findRequiredViewAsType(source, R.id.activity_car_city_search_edittext_search, "field 'mEditTextRegularSearch'", EditText.class);
        target.mRelativeLayoutRecentSearch = Utils.findRequiredViewAsType(source, R.id.activity_car_city_search_relative_recent_search, "field 'mRelativeLayoutRecentSearch'", RelativeLayout.class);
        target.mRecyclerViewRecentSearch = Utils.findRequiredViewAsType(source, R.id.activity_car_city_search_recyclerview_recent_search, "field 'mRecyclerViewRecentSearch'", RecyclerView.class);
        target.mRelativeLayoutSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_car_city_search_relative_suggestion, "field 'mRelativeLayoutSuggestions'", RelativeLayout.class);
        target.mRecyclerViewSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_car_city_search_recyclerview_suggestion, "field 'mRecyclerViewSuggestions'", RecyclerView.class);
        target.mRelativeLayoutHeader = Utils.findRequiredViewAsType(source, R.id.activity_car_city_search_relative_header, "field 'mRelativeLayoutHeader'", RelativeLayout.class);
        target.mTextViewClear = Utils.findRequiredViewAsType(source, R.id.activity_car_city_search_textview_clear, "field 'mTextViewClear'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityCarCitySearch target = this.target;
        // A second unbind() call ends here, because the first call already cleared this.target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Dropping these references lets the views be released even while the activity object is
        // still held elsewhere.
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
