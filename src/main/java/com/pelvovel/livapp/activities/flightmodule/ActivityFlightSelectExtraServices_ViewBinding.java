/*
 * Attaches the extra-services screen's views to fields of an ActivityFlightSelectExtraServices.
 * The screen has three service sections, each with a title and a card, and the first two also have
 * a list. It also has a radio button, a service-name label, a container and a save button. The
 * constructor finds each id inside a root view and checks its type before assigning it. unbind
 * sets the same fields to null and marks the binding as cleared. No click listeners are set here,
 * so unbind has no views of its own to release.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightSelectExtraServices_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private ActivityFlightSelectExtraServices target;

  @UiThread
  public ActivityFlightSelectExtraServices_ViewBinding(ActivityFlightSelectExtraServices target) {
    // Binds against the window's decor view, so this works only after the activity's layout has
    // been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFlightSelectExtraServices_ViewBinding(ActivityFlightSelectExtraServices target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException, quoting the field description, if the id is absent
    // or the view is not of the given class.
    target.mTextViewExtraServicesTitle1 = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_textview_title_1, "field 'mTextViewExtraServicesTitle1'", TextView.class);
    target.mCardViewExtraServicesTitle1 = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_cardview_service_1, "field 'mCardViewExtraServicesTitle1'", CardView.class);
    // The RecyclerView is only attached here. It gets no adapter or layout manager in this
    // binding, so the activity must supply both.
    target.mRecyclerViewExtraServices1 = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_recyclerview_services_1, "field 'mRecyclerViewExtraServices1'", RecyclerView.class);
    target.mTextViewExtraServicesTitle2 = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_textview_title_2, "field 'mTextViewExtraServicesTitle2'", TextView.class);
    target.mCardViewExtraServicesTitle2 = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_cardview_service_2, "field 'mCardViewExtraServicesTitle2'", CardView.class);
    target.mRecyclerViewExtraServices2 = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_recyclerview_services_2, "field 'mRecyclerViewExtraServices2'", RecyclerView.class);
    // Section three has a card and a title but no RecyclerView. Its card is looked up before its
    // title, the reverse of sections one and two.
    target.mCardViewExtraServicesTitle3 = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_cardview_service_3, "field 'mCardViewExtraServicesTitle3'", CardView.class);
    target.mTextViewExtraServicesTitle3 = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_textview_title_3, "field 'mTextViewExtraServicesTitle3'", TextView.class);
    // The field's name mentions a group, but the view bound here is a single RadioButton, not a
    // RadioGroup.
    target.mRadioButtonGroupPaxExtraService = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_radiobutton, "field 'mRadioButtonGroupPaxExtraService'", RadioButton.class);
    target.mTextViewGroupPaxServiceName = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_textview_service_name, "field 'mTextViewGroupPaxServiceName'", TextView.class);
    target.mRelativeLayoutGroupPaxMain = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_relative_group_pax_main, "field 'mRelativeLayoutGroupPaxMain'", RelativeLayout.class);
    target.mTextViewSaveExtraService = Utils.findRequiredViewAsType(source, R.id.activity_flight_select_extra_services_textview_save, "field 'mTextViewSaveExtraService'", TextView.class);
  }

  /**
   * Nulls every field the constructor assigned. A second call throws because target was already
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightSelectExtraServices target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated call stops at the check above instead of
    // touching the activity again.
    this.target = null;

    target.mTextViewExtraServicesTitle1 = null;
    target.mCardViewExtraServicesTitle1 = null;
    target.mRecyclerViewExtraServices1 = null;
    target.mTextViewExtraServicesTitle2 = null;
    target.mCardViewExtraServicesTitle2 = null;
    target.mRecyclerViewExtraServices2 = null;
    target.mCardViewExtraServicesTitle3 = null;
    target.mTextViewExtraServicesTitle3 = null;
    target.mRadioButtonGroupPaxExtraService = null;
    target.mTextViewGroupPaxServiceName = null;
    target.mRelativeLayoutGroupPaxMain = null;
    target.mTextViewSaveExtraService = null;
  }
}
