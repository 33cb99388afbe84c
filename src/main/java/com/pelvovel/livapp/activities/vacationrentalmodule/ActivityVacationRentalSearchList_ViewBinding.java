/*
 * Binds ten views of the vacation rental search list screen into fields of that activity, and
 * clears those fields again on unbind. The one-argument constructor passes the activity's window
 * decor view as the root to the two-argument constructor. The two-argument constructor does each
 * lookup. unbind may run only once, because it nulls target before it clears the fields.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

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

public class ActivityVacationRentalSearchList_ViewBinding implements Unbinder {
    /**
     * Holds the activity only until unbind; null after that marks the bindings as cleared.
     */
    private ActivityVacationRentalSearchList target;

    @UiThread
    public ActivityVacationRentalSearchList_ViewBinding(ActivityVacationRentalSearchList target) {
        // The decor view only contains these ids after the activity's content view is set, so
        // construct this only after that.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityVacationRentalSearchList_ViewBinding(ActivityVacationRentalSearchList target, View source) {
        this.target = target;

        // Each lookup throws if source has no view with the id or the view is not of the given
        // class; the quoted text names the field in that error.
        target.mRecyclerViewFlightLists = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_list_recycler_view, "field 'mRecyclerViewFlightLists'", RecyclerView.class);
        target.mConstraintLayoutLoaderHolder = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_list_loader_holder, "field 'mConstraintLayoutLoaderHolder'", ConstraintLayout.class);
        target.mLinearLayoutFilterHolder = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_list_linear_layout, "field 'mLinearLayoutFilterHolder'", LinearLayout.class);
        target.mTextViewSearchedVacationRentalCounts = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_list_counts, "field 'mTextViewSearchedVacationRentalCounts'", TextView.class);
        target.mTextViewViewAll = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_view_all_vacation_rental, "field 'mTextViewViewAll'", TextView.class);
        target.mLottieAnimationView = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_list_lottie_animation_view, "field 'mLottieAnimationView'", ImageView.class);
        target.mRelativeLayoutMapView = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_list_relative_map, "field 'mRelativeLayoutMapView'", RelativeLayout.class);
        target.mTextViewFilter = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_list_textview_filter, "field 'mTextViewFilter'", TextView.class);
        target.mTextViewSortBy = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_list_textview_sortby, "field 'mTextViewSortBy'", TextView.class);
        target.mLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_list_progress_bar, "field 'mLoadingProgressBar'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityVacationRentalSearchList target = this.target;
        // A second unbind ends here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so unbind fails fast on repeat calls and never
        // touches the activity twice.
        this.target = null;

        // Dropping every view reference lets the activity object outlive its views without keeping
        // them in memory.
        target.mRecyclerViewFlightLists = null;
        target.mConstraintLayoutLoaderHolder = null;
        target.mLinearLayoutFilterHolder = null;
        target.mTextViewSearchedVacationRentalCounts = null;
        target.mTextViewViewAll = null;
        target.mLottieAnimationView = null;
        target.mRelativeLayoutMapView = null;
        target.mTextViewFilter = null;
        target.mTextViewSortBy = null;
        target.mLoadingProgressBar = null;
    }
}
