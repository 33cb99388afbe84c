/*
 * Binds the fifteen views of the vacation rental search form into fields of that activity: a
 * tappable holder and text views for each of region, destination, check-in date and check-out
 * date, plus the search button. The one-argument constructor roots the lookups at the activity's
 * window decor view. The two-argument constructor accepts any root that holds the same ids. unbind
 * nulls every bound field and may run only once per binding.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityVacationRentalSearch_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; null afterwards means the bindings are cleared.
     */
    private ActivityVacationRentalSearch target;

    @UiThread
    public ActivityVacationRentalSearch_ViewBinding(ActivityVacationRentalSearch target) {
        // The decor view is used as root, so the activity's layout must already be set, or the
        // required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityVacationRentalSearch_ViewBinding(ActivityVacationRentalSearch target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent under source or the view is not the
        // given class; the quoted field name appears in that message.
        target.mConstraintLayoutRegion = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_constraint_select_region, "field 'mConstraintLayoutRegion'", ConstraintLayout.class);
        target.mTextViewRegionTitle = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_region_title, "field 'mTextViewRegionTitle'", TextView.class);
        target.mTextViewRegionInformation = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_region_information, "field 'mTextViewRegionInformation'", TextView.class);
        target.mConstraintLayoutDestination = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_constraint_select_destination, "field 'mConstraintLayoutDestination'", ConstraintLayout.class);
        target.mTextViewDestinationTitle = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_destination_title, "field 'mTextViewDestinationTitle'", TextView.class);
        target.mTextViewDestinationInformation = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_destination_information, "field 'mTextViewDestinationInformation'", TextView.class);
        // Each check-in date is split across three text views: day number, day name, and month
        // with year.
        target.mConstraintLayoutCheckInDate = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_constraint_select_check_in_holder, "field 'mConstraintLayoutCheckInDate'", ConstraintLayout.class);
        target.mTextViewCheckInDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_check_in_day_number, "field 'mTextViewCheckInDateDayNumber'", TextView.class);
        target.mTextViewCheckInDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_check_in_day, "field 'mTextViewCheckInDateDayName'", TextView.class);
        target.mTextViewCheckInDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_check_in_month_and_year, "field 'mTextViewCheckInDateMonthAndYear'", TextView.class);
        // The check-out group mirrors the check-in group above, with the same three-part date
        // layout under its own holder.
        target.mConstraintLayoutCheckOutDate = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_constraint_select_check_out_holder, "field 'mConstraintLayoutCheckOutDate'", ConstraintLayout.class);
        target.mTextViewCheckOutDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_check_out_day_number, "field 'mTextViewCheckOutDateDayNumber'", TextView.class);
        target.mTextViewCheckOutDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_check_out_day, "field 'mTextViewCheckOutDateDayName'", TextView.class);
        target.mTextViewCheckOutDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_check_out_month_and_year, "field 'mTextViewCheckOutDateMonthAndYear'", TextView.class);
        // The last lookup; if any earlier lookup throws, target keeps the fields already assigned
        // before the failure.
        target.mTextViewSearch = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_search_textview_search, "field 'mTextViewSearch'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityVacationRentalSearch target = this.target;
        // A repeat unbind throws here instead of silently succeeding, because target was nulled by
        // the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the binding's reference first makes the cleared state visible before the view
        // fields are reset.
        this.target = null;

        // Every field assigned in the constructor is reset here, so the activity keeps no views
        // after unbind.
        target.mConstraintLayoutRegion = null;
        target.mTextViewRegionTitle = null;
        target.mTextViewRegionInformation = null;
        target.mConstraintLayoutDestination = null;
        target.mTextViewDestinationTitle = null;
        target.mTextViewDestinationInformation = null;
        target.mConstraintLayoutCheckInDate = null;
        target.mTextViewCheckInDateDayNumber = null;
        target.mTextViewCheckInDateDayName = null;
        target.mTextViewCheckInDateMonthAndYear = null;
        target.mConstraintLayoutCheckOutDate = null;
        target.mTextViewCheckOutDateDayNumber = null;
        target.mTextViewCheckOutDateDayName = null;
        target.mTextViewCheckOutDateMonthAndYear = null;
        target.mTextViewSearch = null;
    }
}
