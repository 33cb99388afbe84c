/*
 * Wires the passenger-count screen's views into fields of an ActivityFlightSelectPassenger
 * instance and routes taps on six add/minus image views to the activity's click methods. The
 * constructor finds each required view under a source view and casts it to the field's type. For
 * the six clickable views it also keeps the view in this class and attaches a debouncing listener
 * that calls back into the activity. unbind may run only once, after construction: it nulls the
 * activity's view fields and detaches the six listeners so the views stop pointing at the
 * activity.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightSelectPassenger_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in and whose click methods are invoked; it becomes null once
   * unbind has run, which is how a second unbind call is detected.
   */
  private ActivityFlightSelectPassenger target;

  /**
   * The six views below are kept only so unbind can remove their click listeners, since unbind
   * nulls the activity's own fields for the same views before it reaches the listeners.
   */
  private View addInfantsViewBinding;

  private View minusInfantsViewBinding;

  private View addChildrenViewBinding;

  private View minusChildrenViewBinding;

  private View addAdultsViewBinding;

  private View minusAdultsViewBinding;

  /**
   * Binds against the activity's window decor view, so the content view must already be set;
   * otherwise the required lookups below fail because the ids cannot be found.
   */
  @UiThread
  public ActivityFlightSelectPassenger_ViewBinding(ActivityFlightSelectPassenger target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against any root view holding the layout. Every lookup is required: a missing id or a
   * view of the wrong class makes Utils throw IllegalStateException, naming the field from the
   * quoted description. Binding then stops partway, with the earlier fields already assigned.
   */
  @UiThread
  public ActivityFlightSelectPassenger_ViewBinding(final ActivityFlightSelectPassenger target,
      View source) {
    this.target = target;

    // One scratch variable is reused for every lookup; its value only matters between a find and
    // the cast or listener setup that follows it.
    View view;
    // Three text views show the adult, child and infant counts; the four card views and four text
    // views after them cover the economy, business, first and premium economy classes.
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_textview_adults, "field 'mTextViewAdultsNumber'");
    target.mTextViewAdultsNumber = Utils.castView(view, R.id.activity_flight_select_passenger_textview_adults, "field 'mTextViewAdultsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_textview_children, "field 'mTextViewChildrenNumber'");
    target.mTextViewChildrenNumber = Utils.castView(view, R.id.activity_flight_select_passenger_textview_children, "field 'mTextViewChildrenNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_textview_infants, "field 'mTextViewInfantsNumber'");
    target.mTextViewInfantsNumber = Utils.castView(view, R.id.activity_flight_select_passenger_textview_infants, "field 'mTextViewInfantsNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_cardview_class_economy, "field 'mCardViewEconomyClass'");
    target.mCardViewEconomyClass = Utils.castView(view, R.id.activity_flight_select_passenger_cardview_class_economy, "field 'mCardViewEconomyClass'", CardView.class);
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_cardview_class_business, "field 'mCardViewBusinessClass'");
    target.mCardViewBusinessClass = Utils.castView(view, R.id.activity_flight_select_passenger_cardview_class_business, "field 'mCardViewBusinessClass'", CardView.class);
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_cardview_class_first, "field 'mCardViewFirstClass'");
    target.mCardViewFirstClass = Utils.castView(view, R.id.activity_flight_select_passenger_cardview_class_first, "field 'mCardViewFirstClass'", CardView.class);
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_cardview_class_premium_economy, "field 'mCardViewPremiumEconomyClass'");
    target.mCardViewPremiumEconomyClass = Utils.castView(view, R.id.activity_flight_select_passenger_cardview_class_premium_economy, "field 'mCardViewPremiumEconomyClass'", CardView.class);
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_textview_class_economy, "field 'mTextViewEconomyClass'");
    target.mTextViewEconomyClass = Utils.castView(view, R.id.activity_flight_select_passenger_textview_class_economy, "field 'mTextViewEconomyClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_textview_class_business, "field 'mTextViewBusinessClass'");
    target.mTextViewBusinessClass = Utils.castView(view, R.id.activity_flight_select_passenger_textview_class_business, "field 'mTextViewBusinessClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_textview_class_premium_economy, "field 'mTextViewPremiumEconomyClass'");
    target.mTextViewPremiumEconomyClass = Utils.castView(view, R.id.activity_flight_select_passenger_textview_class_premium_economy, "field 'mTextViewPremiumEconomyClass'", TextView.class);
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_textview_class_first, "field 'mTextViewFirstClass'");
    target.mTextViewFirstClass = Utils.castView(view, R.id.activity_flight_select_passenger_textview_class_first, "field 'mTextViewFirstClass'", TextView.class);
    // For a clickable view the description names both the field and the click method, so a failure
    // message points at both.
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_imageview_add_infants, "field 'mImageViewAddInfant' and method 'ClickAddInfants'");
    target.mImageViewAddInfant = Utils.castView(view, R.id.activity_flight_select_passenger_imageview_add_infants, "field 'mImageViewAddInfant'", ImageView.class);
    // Kept for unbind; the activity's field holds the same view but is nulled first there.
    addInfantsViewBinding = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a rapid double tap calls ClickAddInfants once rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickAddInfants();
      }
    });
    // The remaining five buttons follow the same steps: find, cast into the activity field,
    // remember here, then attach a debouncing listener that calls one activity method.
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_imageview_minus_infants, "field 'mImageViewMinusInfant' and method 'ClickMinusInfants'");
    target.mImageViewMinusInfant = Utils.castView(view, R.id.activity_flight_select_passenger_imageview_minus_infants, "field 'mImageViewMinusInfant'", ImageView.class);
    minusInfantsViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickMinusInfants();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_imageview_add_children, "field 'mImageViewAddChild' and method 'ClickAddChildren'");
    target.mImageViewAddChild = Utils.castView(view, R.id.activity_flight_select_passenger_imageview_add_children, "field 'mImageViewAddChild'", ImageView.class);
    addChildrenViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickAddChildren();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_imageview_minus_children, "field 'mImageViewMinusChild' and method 'ClickMinusChildren'");
    target.mImageViewMinusChild = Utils.castView(view, R.id.activity_flight_select_passenger_imageview_minus_children, "field 'mImageViewMinusChild'", ImageView.class);
    minusChildrenViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickMinusChildren();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_imageview_add_adults, "field 'mImageViewAddAdult' and method 'ClickAddAdults'");
    target.mImageViewAddAdult = Utils.castView(view, R.id.activity_flight_select_passenger_imageview_add_adults, "field 'mImageViewAddAdult'", ImageView.class);
    addAdultsViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickAddAdults();
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_flight_select_passenger_imageview_minus_adults, "field 'mImageViewMinusAdult' and method 'ClickMinusAdults'");
    target.mImageViewMinusAdult = Utils.castView(view, R.id.activity_flight_select_passenger_imageview_minus_adults, "field 'mImageViewMinusAdult'", ImageView.class);
    minusAdultsViewBinding = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.ClickMinusAdults();
      }
    });
  }

  /**
   * Must be called at most once, and overriding methods are required to call it. A second call
   * throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightSelectPassenger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so this binder no longer references the activity and any later unbind call
    // hits the check above.
    this.target = null;

    // Nulling these lets the activity drop its view references; any code touching these fields
    // after unbind gets a NullPointerException.
    target.mTextViewAdultsNumber = null;
    target.mTextViewChildrenNumber = null;
    target.mTextViewInfantsNumber = null;
    target.mCardViewEconomyClass = null;
    target.mCardViewBusinessClass = null;
    target.mCardViewFirstClass = null;
    target.mCardViewPremiumEconomyClass = null;
    target.mTextViewEconomyClass = null;
    target.mTextViewBusinessClass = null;
    target.mTextViewPremiumEconomyClass = null;
    target.mTextViewFirstClass = null;
    target.mImageViewAddInfant = null;
    target.mImageViewMinusInfant = null;
    target.mImageViewAddChild = null;
    target.mImageViewMinusChild = null;
    target.mImageViewAddAdult = null;
    target.mImageViewMinusAdult = null;

    // Each anonymous listener captured target, so removing the listeners cuts the path from each
    // view back to the activity; the views are then forgotten here as well.
    addInfantsViewBinding.setOnClickListener(null);
    addInfantsViewBinding = null;
    minusInfantsViewBinding.setOnClickListener(null);
    minusInfantsViewBinding = null;
    addChildrenViewBinding.setOnClickListener(null);
    addChildrenViewBinding = null;
    minusChildrenViewBinding.setOnClickListener(null);
    minusChildrenViewBinding = null;
    addAdultsViewBinding.setOnClickListener(null);
    addAdultsViewBinding = null;
    minusAdultsViewBinding.setOnClickListener(null);
    minusAdultsViewBinding = null;
  }
}
