/*
 * Binds the search screen's views into fields of an ActivityActivitySearch and clears them again.
 * The one-argument constructor uses the activity window's decor view as the root and hands off to
 * the two-argument constructor. That constructor looks up each required view by its id and casts
 * it to the field's declared type. unbind() reverses this and may run only once per binding.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivitySearch_ViewBinding implements Unbinder {
    private ActivityActivitySearch target;

    @UiThread
    public ActivityActivitySearch_ViewBinding(ActivityActivitySearch target) {
        // The decor view is the window's top view, so every view set through setContentView can be
        // found under it; the layout must already be set when this runs, or the required lookups
        // fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityActivitySearch_ViewBinding(ActivityActivitySearch target, View source) {
        this.target = target;

        // Each lookup is required: ButterKnife's findRequiredViewAsType fails at once, naming the
        // field in the quoted description, when the id is missing from the layout or the view has
        // another type, rather than leaving the field null.
        target.mConstraintLayoutSearchActivity = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_constraint_search_activity, "field 'mConstraintLayoutSearchActivity'", ConstraintLayout.class);
        target.mTextViewSearchDestination = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_textview_activity_destination, "field 'mTextViewSearchDestination'", TextView.class);
        target.mTextViewSearchDestinationCountryName = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_textview_activity_destination_country_name, "field 'mTextViewSearchDestinationCountryName'", TextView.class);
        target.mConstraintLayoutSelectFromDateHolder = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_constraint_select_from_date_holder, "field 'mConstraintLayoutSelectFromDateHolder'", ConstraintLayout.class);
        target.mTextViewFromDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_textview_from_date_day_number, "field 'mTextViewFromDateDayNumber'", TextView.class);
        target.mTextViewFromDateDay = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_textview_from_date_day, "field 'mTextViewFromDateDay'", TextView.class);
        target.mTextViewFromDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_textview_from_date_month_and_year, "field 'mTextViewFromDateMonthAndYear'", TextView.class);
        target.mConstraintLayoutToDateHolder = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_constraint_select_to_date_holder, "field 'mConstraintLayoutToDateHolder'", ConstraintLayout.class);
        target.mTextViewToDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_textview_to_date_day_number, "field 'mTextViewToDateDayNumber'", TextView.class);
        target.mTextViewToDateDay = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_textview_to_date_day, "field 'mTextViewToDateDay'", TextView.class);
        target.mTextViewToDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_activity_search_textview_to_date_month_and_year, "field 'mTextViewToDateMonthAndYear'", TextView.class);
        target.mTextViewSearchActivity = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_search_activity, "field 'mTextViewSearchActivity'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local first because the field is cleared before the activity's
        // view fields are nulled through it.
        ActivityActivitySearch target = this.target;
        // A second call finds target already null and throws, so a double unbind shows up as an
        // error instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the reference means this binding no longer holds the activity once unbinding
        // has started.
        this.target = null;

        // Nulling every bound field stops the activity from keeping the view tree reachable after
        // unbinding; code that reads these fields later gets null.
        target.mConstraintLayoutSearchActivity = null;
        target.mTextViewSearchDestination = null;
        target.mTextViewSearchDestinationCountryName = null;
        target.mConstraintLayoutSelectFromDateHolder = null;
        target.mTextViewFromDateDayNumber = null;
        target.mTextViewFromDateDay = null;
        target.mTextViewFromDateMonthAndYear = null;
        target.mConstraintLayoutToDateHolder = null;
        target.mTextViewToDateDayNumber = null;
        target.mTextViewToDateDay = null;
        target.mTextViewToDateMonthAndYear = null;
        target.mTextViewSearchActivity = null;
    }
}
