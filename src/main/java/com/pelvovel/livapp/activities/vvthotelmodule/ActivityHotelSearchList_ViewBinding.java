/*
 * Finds the ten views of the hotel search list screen under a root view and stores each one in a
 * field of the ActivityHotelSearchList instance. The unbind method later sets those fields back to
 * null. The one-argument constructor passes the window's decor view as the root to the
 * two-argument constructor, which does all the lookups and keeps the activity for unbind. After
 * the first unbind, a second call throws.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelSearchList_ViewBinding implements Unbinder {
    /**
     * Holds the activity between binding and unbind. Setting it to null is how unbind detects a
     * repeated call.
     */
    private ActivityHotelSearchList target;

    @UiThread
    public ActivityHotelSearchList_ViewBinding(ActivityHotelSearchList target) {
        // The decor view holds the activity's whole window hierarchy, so the content view must
        // already be set before this runs. Otherwise none of the ids below can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityHotelSearchList_ViewBinding(ActivityHotelSearchList target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing under source or
        // the view is not of the given class. The quoted text names the field in that error, so
        // the layout must contain all ten ids with matching view types.
        target.mRecyclerViewFlightLists = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_list_recycler_view, "field 'mRecyclerViewFlightLists'", RecyclerView.class);
        target.mConstraintLayoutLoaderHolder = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_list_loader_holder, "field 'mConstraintLayoutLoaderHolder'", ConstraintLayout.class);
        target.mLinearLayoutFilterHolder = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_list_linear_layout, "field 'mLinearLayoutFilterHolder'", LinearLayout.class);
        target.mTextViewSearchedFlighCounts = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_list_counts, "field 'mTextViewSearchedFlighCounts'", TextView.class);
        target.mTextViewViewAll = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_view_all_hotel, "field 'mTextViewViewAll'", TextView.class);
        // The field is filled as a plain ImageView, so code in the activity can rely only on
        // ImageView behaviour for it.
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_list_lottie_animation_view, "field 'mLottieAnimationView'", ImageView.class);
        target.mRelativeLayoutMapView = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_list_relative_map, "field 'mRelativeLayoutMapView'", RelativeLayout.class);
        target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_list_textview_filter, "field 'mTextViewFilter'", TextView.class);
        target.mTextViewSortBy = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_list_textview_sortby, "field 'mTextViewSortBy'", TextView.class);
        target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_list_progress_bar, "field 'mLoadingProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityHotelSearchList target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields are reset, so any later call fails at the
        // check above.
        this.target = null;

        // From here on, every bound field of the activity is null, and code that still touches one
        // will hit a NullPointerException.
        target.mRecyclerViewFlightLists = null;
        target.mConstraintLayoutLoaderHolder = null;
        target.mLinearLayoutFilterHolder = null;
        target.mTextViewSearchedFlighCounts = null;
        target.mTextViewViewAll = null;
        target.mLottieAnimationView = null;
        target.mRelativeLayoutMapView = null;
        target.mTextViewFilter = null;
        target.mTextViewSortBy = null;
        target.mLoadingProgressBar = null;
    }
}
