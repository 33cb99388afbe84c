/*
 * Connects the views of one booking-option row to the fields of its row holder, and later clears
 * them. The constructor looks up each view by id inside the inflated row using ButterKnife's
 * Utils.findRequiredViewAsType. That call throws IllegalStateException when an id is missing or
 * the view has another type, and the quoted field text is used only in that message. unbind sets
 * every field back to null and drops the holder reference, so a binding can be cleared only once.
 */
package com.pelvovel.livapp.activities.activitymodule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.ButtonRegular;

/**
 * ButterKnife.bind(this, itemView) in the row holder's constructor creates an instance of this
 * class, found by the holder class name plus the _ViewBinding suffix.
 */
public class FragmentActivityOptions$ActivityBookingListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; it is set to null by unbind, and that null marks the
   * binding as cleared.
   */
  private FragmentActivityOptions.ActivityBookingListAdapter.ViewHolder target;

  /**
   * Must run on the UI thread. Lookups run in order, so if one of them throws, the fields assigned
   * before it stay set and the rest stay unassigned.
   */
  @UiThread
  public FragmentActivityOptions$ActivityBookingListAdapter$ViewHolder_ViewBinding(FragmentActivityOptions.ActivityBookingListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // The day-plan text and the cancellation-policy link are bound first; the fragment sets the
    // option title into the first and a click listener on the second.
    target.mTextViewDayPlan = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_day_n_plan, "field 'mTextViewDayPlan'", TextView.class);
    target.mTextViewCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_cancellation_policy, "field 'mTextViewCancellationPolicy'", TextView.class);
    // Despite its name, this field receives an AppCompatSpinner and the lookup checks for that
    // type; the fragment gives it the shared date adapter.
    target.mTextViewDateOfActivity = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_select_date_value, "field 'mTextViewDateOfActivity'", AppCompatSpinner.class);
    // Each of the five age bands (adult, senior, youth, children, infant) gets the same six views:
    // a section holder, price, count, age range, and minus and plus images. The fragment shows a
    // section only when the option has that band.
    target.mConstraintLayoutAdultHolder = Utils.findRequiredViewAsType(source, R.id.row_activity_option_adult_holder, "field 'mConstraintLayoutAdultHolder'", ConstraintLayout.class);
    target.mTextViewAdultPrice = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_adult_price, "field 'mTextViewAdultPrice'", TextView.class);
    target.mTextViewAdultCount = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_adult_value, "field 'mTextViewAdultCount'", TextView.class);
    target.mTextViewAdultAgeRange = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_adult_age_range, "field 'mTextViewAdultAgeRange'", TextView.class);
    target.mImageViewMinusAdult = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_adult_value_minus, "field 'mImageViewMinusAdult'", ImageView.class);
    target.mImageViewAddAdult = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_adult_value_add, "field 'mImageViewAddAdult'", ImageView.class);
    target.mConstraintLayoutSeniorHolder = Utils.findRequiredViewAsType(source, R.id.row_activity_option_seniors_holder, "field 'mConstraintLayoutSeniorHolder'", ConstraintLayout.class);
    target.mTextViewSeniorsPrice = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_senior_price, "field 'mTextViewSeniorsPrice'", TextView.class);
    target.mTextViewSeniorsCount = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_senior_value, "field 'mTextViewSeniorsCount'", TextView.class);
    target.mTextViewSeniorAgeRange = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_senior_age_range, "field 'mTextViewSeniorAgeRange'", TextView.class);
    target.mImageViewMinusSeniors = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_senior_value_minus, "field 'mImageViewMinusSeniors'", ImageView.class);
    target.mImageViewAddSeniors = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_senior_value_add, "field 'mImageViewAddSeniors'", ImageView.class);
    target.mConstraintLayoutYouthHolder = Utils.findRequiredViewAsType(source, R.id.row_activity_option_youth_holder, "field 'mConstraintLayoutYouthHolder'", ConstraintLayout.class);
    target.mTextViewYouthPrice = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_youths_price, "field 'mTextViewYouthPrice'", TextView.class);
    target.mTextViewYouthCount = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_youths_value, "field 'mTextViewYouthCount'", TextView.class);
    target.mTextViewYouthAgeRange = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_youths_age_range, "field 'mTextViewYouthAgeRange'", TextView.class);
    target.mImageViewMinusYouth = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_youths_value_minus, "field 'mImageViewMinusYouth'", ImageView.class);
    target.mImageViewAddYouth = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_youths_value_add, "field 'mImageViewAddYouth'", ImageView.class);
    // For children and infants the age-range view is looked up before the price view; the order
    // has no effect beyond which missing id is reported first.
    target.mConstraintLayoutChildrenHolder = Utils.findRequiredViewAsType(source, R.id.row_activity_option_children_holder, "field 'mConstraintLayoutChildrenHolder'", ConstraintLayout.class);
    target.mTextViewChildrenAgeRange = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_children_age_range, "field 'mTextViewChildrenAgeRange'", TextView.class);
    target.mTextViewChildrenPrice = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_children_price, "field 'mTextViewChildrenPrice'", TextView.class);
    target.mTextViewChildrenCount = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_children_value, "field 'mTextViewChildrenCount'", TextView.class);
    target.mImageViewMinusChildren = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_children_value_minus, "field 'mImageViewMinusChildren'", ImageView.class);
    target.mImageViewAddChildren = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_children_value_add, "field 'mImageViewAddChildren'", ImageView.class);
    target.mConstraintLayoutInfantHolder = Utils.findRequiredViewAsType(source, R.id.row_activity_option_infant_holder, "field 'mConstraintLayoutInfantHolder'", ConstraintLayout.class);
    target.mTextViewInfantAgeRange = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_infants_age_range, "field 'mTextViewInfantAgeRange'", TextView.class);
    target.mTextViewInfantPrice = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_infants_price, "field 'mTextViewInfantPrice'", TextView.class);
    target.mTextViewInfantCount = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_infants_value, "field 'mTextViewInfantCount'", TextView.class);
    target.mImageViewMinusInfant = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_infants_value_minus, "field 'mImageViewMinusInfant'", ImageView.class);
    target.mImageViewAddInfant = Utils.findRequiredViewAsType(source, R.id.row_activity_options_list_textview_infants_value_add, "field 'mImageViewAddInfant'", ImageView.class);
    // The price section, the total text and the Book Now button close the row; the fragment later
    // parses the total text back into a number.
    target.mConstraintLayoutPriceHolder = Utils.findRequiredViewAsType(source, R.id.row_activity_option_price_holder, "field 'mConstraintLayoutPriceHolder'", ConstraintLayout.class);
    target.mTextViewTotalPriceAmount = Utils.findRequiredViewAsType(source, R.id.row_activity_option_price_value, "field 'mTextViewTotalPriceAmount'", TextView.class);
    // The button must be the app's ButtonRegular view, or the type check in the lookup throws.
    target.mButtonBookNow = Utils.findRequiredViewAsType(source, R.id.row_activity_option_price_booknow, "field 'mButtonBookNow'", ButtonRegular.class);
  }

  /**
   * Releases the row views held by the holder; callers must not call it twice.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentActivityOptions.ActivityBookingListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer points at
    // the holder even if a later line fails.
    this.target = null;

    // Setting each field to null stops the holder from keeping these views reachable; the fields
    // are cleared in the same order they were bound.
    target.mTextViewDayPlan = null;
    target.mTextViewCancellationPolicy = null;
    target.mTextViewDateOfActivity = null;
    target.mConstraintLayoutAdultHolder = null;
    target.mTextViewAdultPrice = null;
    target.mTextViewAdultCount = null;
    target.mTextViewAdultAgeRange = null;
    target.mImageViewMinusAdult = null;
    target.mImageViewAddAdult = null;
    target.mConstraintLayoutSeniorHolder = null;
    target.mTextViewSeniorsPrice = null;
    target.mTextViewSeniorsCount = null;
    target.mTextViewSeniorAgeRange = null;
    target.mImageViewMinusSeniors = null;
    target.mImageViewAddSeniors = null;
    target.mConstraintLayoutYouthHolder = null;
    target.mTextViewYouthPrice = null;
    target.mTextViewYouthCount = null;
    target.mTextViewYouthAgeRange = null;
    target.mImageViewMinusYouth = null;
    target.mImageViewAddYouth = null;
    target.mConstraintLayoutChildrenHolder = null;
    target.mTextViewChildrenAgeRange = null;
    target.mTextViewChildrenPrice = null;
    target.mTextViewChildrenCount = null;
    target.mImageViewMinusChildren = null;
    target.mImageViewAddChildren = null;
    target.mConstraintLayoutInfantHolder = null;
    target.mTextViewInfantAgeRange = null;
    target.mTextViewInfantPrice = null;
    target.mTextViewInfantCount = null;
    target.mImageViewMinusInfant = null;
    target.mImageViewAddInfant = null;
    target.mConstraintLayoutPriceHolder = null;
    target.mTextViewTotalPriceAmount = null;
    target.mButtonBookNow = null;
  }
}
