/*
 * Looks up each widget of the car search screen by resource id and writes it straight into the
 * matching field of an ActivityCarSearch, then nulls all of those fields again in unbind. The
 * one-argument constructor searches the activity window's decor view, so the activity's content
 * view must already be set. The two-argument constructor searches any view tree the caller passes.
 * Each lookup goes through ButterKnife's Utils, which throws when the id is not found or the view
 * is not of the requested class. The target field is the only state, and it marks whether the
 * bindings are still live.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityCarSearch_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are live; unbind sets it to null, which lets a second unbind call
   * be detected.
   */
  private ActivityCarSearch target;

  @UiThread
  public ActivityCarSearch_ViewBinding(ActivityCarSearch target) {
    // Uses the whole window's decor view as the search root, so anything set through
    // setContentView before this call can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCarSearch_ViewBinding(ActivityCarSearch target, View source) {
    // The fields below are assigned from this class, so in ActivityCarSearch they must be visible
    // within the package, not private.
    this.target = target;

    // The quoted text only names the field in the exception message thrown when the id is missing
    // or the type check fails; it plays no part in the lookup itself.
    target.mTextViewSameDropOff = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_same_drop_off, "field 'mTextViewSameDropOff'", TextView.class);
    target.mTextViewDifferentDropOff = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_different_drop_off, "field 'mTextViewDifferentDropOff'", TextView.class);
    // Both selector views are bound as plain View with no type check, so any widget class in the
    // layout is accepted for these two fields.
    target.mViewSameDropOffSelector = Utils.findRequiredView(source, R.id.activity_car_search_textview_same_drop_off_search_selector, "field 'mViewSameDropOffSelector'");
    target.mViewDifferentDropOffSelector = Utils.findRequiredView(source, R.id.activity_car_search_textview_different_drop_off_search_selector, "field 'mViewDifferentDropOffSelector'");
    // The radio group and its two buttons are looked up under separate ids, so each button field
    // refers to the child itself rather than to the group.
    target.mRadioGroupOnOffAirportPickupFrom = Utils.findRequiredViewAsType(source, R.id.activity_car_search_radiogroup_on_off_airport_pickup_from, "field 'mRadioGroupOnOffAirportPickupFrom'", RadioGroup.class);
    target.mRadioButtonOnAirportPickupFrom = Utils.findRequiredViewAsType(source, R.id.activity_car_search_radiobutton_on_airport_pickup_from, "field 'mRadioButtonOnAirportPickupFrom'", RadioButton.class);
    target.mRadioButtonOffAirportPickupFrom = Utils.findRequiredViewAsType(source, R.id.activity_car_search_radiobutton_off_airport_pickup_from, "field 'mRadioButtonOffAirportPickupFrom'", RadioButton.class);
    target.mConstraintLayoutPickupFrom = Utils.findRequiredViewAsType(source, R.id.activity_car_search_constraint_select_pickup_from, "field 'mConstraintLayoutPickupFrom'", ConstraintLayout.class);
    target.mTextViewPickupFromLocationTitle = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_pickup_from_location_title, "field 'mTextViewPickupFromLocationTitle'", TextView.class);
    target.mTextViewPickupFromLocationInformation = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_pickup_from_location_information, "field 'mTextViewPickupFromLocationInformation'", TextView.class);
    // The date holder and the time holder are separate containers, one for each part of the pickup
    // moment.
    target.mConstraintLayoutPickupDateHolder = Utils.findRequiredViewAsType(source, R.id.activity_car_search_constraint_select_pickup_date_holder, "field 'mConstraintLayoutPickupDateHolder'", ConstraintLayout.class);
    target.mConstraintLayoutPickupTimeHolder = Utils.findRequiredViewAsType(source, R.id.activity_car_search_constraint_pickup_time_holder, "field 'mConstraintLayoutPickupTimeHolder'", ConstraintLayout.class);
    target.mTextViewPickupDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_pickup_date_day_number, "field 'mTextViewPickupDateDayNumber'", TextView.class);
    target.mTextViewPickupDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_pickup_date_day, "field 'mTextViewPickupDateDayName'", TextView.class);
    target.mTextViewPickupDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_pickup_date_month_and_year, "field 'mTextViewPickupDateMonthAndYear'", TextView.class);
    target.mTextViewPickupTime = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_pickup_time, "field 'mTextViewPickupTime'", TextView.class);
    target.mTextViewPickupTimeAmPmMarker = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_pickup_time_am_pm_marker, "field 'mTextViewPickupTimeAmPmMarker'", TextView.class);
    // The drop-off bindings below mirror the pickup ones, with their own radio group, location
    // texts and date and time holders.
    target.mLinearLayoutDropOffAtMain = Utils.findRequiredViewAsType(source, R.id.activity_car_search_linear_drop_off_at_main, "field 'mLinearLayoutDropOffAtMain'", LinearLayout.class);
    target.mRadioGroupOnOffAirportDropOffAt = Utils.findRequiredViewAsType(source, R.id.activity_car_search_radiogroup_on_off_airport_drop_off_at, "field 'mRadioGroupOnOffAirportDropOffAt'", RadioGroup.class);
    target.mRadioButtonOnAirportDropOffAt = Utils.findRequiredViewAsType(source, R.id.activity_car_search_radiobutton_on_airport_drop_off_at, "field 'mRadioButtonOnAirportDropOffAt'", RadioButton.class);
    target.mRadioButtonOffAirportDropOffAt = Utils.findRequiredViewAsType(source, R.id.activity_car_search_radiobutton_off_airport_drop_off_at, "field 'mRadioButtonOffAirportDropOffAt'", RadioButton.class);
    target.mConstraintLayoutDropOffAt = Utils.findRequiredViewAsType(source, R.id.activity_car_search_constraint_select_drop_off_at, "field 'mConstraintLayoutDropOffAt'", ConstraintLayout.class);
    target.mTextViewDropoffAtLocationTitle = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_drop_off_at_location_title, "field 'mTextViewDropoffAtLocationTitle'", TextView.class);
    target.mTextViewDropoffAtLocationInformation = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_drop_off_at_location_information, "field 'mTextViewDropoffAtLocationInformation'", TextView.class);
    target.mConstraintLayoutDropoffDateHolder = Utils.findRequiredViewAsType(source, R.id.activity_car_search_constraint_select_dropoff_date_holder, "field 'mConstraintLayoutDropoffDateHolder'", ConstraintLayout.class);
    target.mConstraintLayoutDropoffTimeHolder = Utils.findRequiredViewAsType(source, R.id.activity_car_search_constraint_dropoff_time_holder, "field 'mConstraintLayoutDropoffTimeHolder'", ConstraintLayout.class);
    target.mTextViewDropoffDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_dropoff_date_day_number, "field 'mTextViewDropoffDateDayNumber'", TextView.class);
    target.mTextViewDropoffDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_dropoff_date_day, "field 'mTextViewDropoffDateDayName'", TextView.class);
    target.mTextViewDropoffDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_dropoff_date_month_and_year, "field 'mTextViewDropoffDateMonthAndYear'", TextView.class);
    target.mTextViewDropoffTime = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_dropoff_time, "field 'mTextViewDropoffTime'", TextView.class);
    target.mTextViewDropoffTimeAmPmMarker = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_dropoff_time_am_pm_marker, "field 'mTextViewDropoffTimeAmPmMarker'", TextView.class);
    // If any earlier lookup throws, the fields assigned before it stay set and the later ones keep
    // their previous values, so a layout missing one id leaves the activity partly bound.
    target.mTextViewSearchCar = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_search_car, "field 'mTextViewSearchCar'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying the field to a local lets the null check and the clearing below use one reference,
    // even though the field itself is set to null first.
    ActivityCarSearch target = this.target;
    // A second call throws rather than returning quietly, so a double unbind shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the reference first means this binding no longer holds the activity, whatever
    // happens in the lines below.
    this.target = null;

    // Nulling each view field releases the activity's references to the old view tree; code in the
    // activity that touches these fields after unbind will get null.
    target.mTextViewSameDropOff = null;
    target.mTextViewDifferentDropOff = null;
    target.mViewSameDropOffSelector = null;
    target.mViewDifferentDropOffSelector = null;
    target.mRadioGroupOnOffAirportPickupFrom = null;
    target.mRadioButtonOnAirportPickupFrom = null;
    target.mRadioButtonOffAirportPickupFrom = null;
    target.mConstraintLayoutPickupFrom = null;
    target.mTextViewPickupFromLocationTitle = null;
    target.mTextViewPickupFromLocationInformation = null;
    target.mConstraintLayoutPickupDateHolder = null;
    target.mConstraintLayoutPickupTimeHolder = null;
    target.mTextViewPickupDateDayNumber = null;
    target.mTextViewPickupDateDayName = null;
    target.mTextViewPickupDateMonthAndYear = null;
    target.mTextViewPickupTime = null;
    target.mTextViewPickupTimeAmPmMarker = null;
    // The drop-off section fields are cleared in the same order they were bound.
    target.mLinearLayoutDropOffAtMain = null;
    target.mRadioGroupOnOffAirportDropOffAt = null;
    target.mRadioButtonOnAirportDropOffAt = null;
    target.mRadioButtonOffAirportDropOffAt = null;
    target.mConstraintLayoutDropOffAt = null;
    target.mTextViewDropoffAtLocationTitle = null;
    target.mTextViewDropoffAtLocationInformation = null;
    target.mConstraintLayoutDropoffDateHolder = null;
    target.mConstraintLayoutDropoffTimeHolder = null;
    target.mTextViewDropoffDateDayNumber = null;
    target.mTextViewDropoffDateDayName = null;
    target.mTextViewDropoffDateMonthAndYear = null;
    target.mTextViewDropoffTime = null;
    target.mTextViewDropoffTimeAmPmMarker = null;
    // After this last assignment, none of the bound fields refers to a view any more.
    target.mTextViewSearchCar = null;
  }
}
