/*
 * Binds the row holder of the second extra-services list, the one that holds PER_PAX_OUTBOUND
 * items, to its row view's relative layout, radio and name text, and clears those fields on
 * unbind. ButterKnife.bind in the holder's constructor finds this class by name and passes in the
 * row. Calling unbind a second time throws.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityFlightSelectExtraServices$SelectExtraServices2$ViewHolder_ViewBinding implements Unbinder {
  private ActivityFlightSelectExtraServices.SelectExtraServices2.ViewHolder target;

  @UiThread
  public ActivityFlightSelectExtraServices$SelectExtraServices2$ViewHolder_ViewBinding(
      ActivityFlightSelectExtraServices.SelectExtraServices2.ViewHolder target, View source) {
    this.target = target;

    // The ids match the first list's holder because both adapters inflate the same row layout; a
    // missing or wrongly typed view makes the lookup throw with the field named.
    target.mRelativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.raw_flight_select_extra_services_relative_main, "field 'mRelativeLayoutMain'", RelativeLayout.class);
    target.mRadioButtonSelectedService = Utils.findRequiredViewAsType(source, R.id.raw_flight_select_extra_services_radiobutton, "field 'mRadioButtonSelectedService'", RadioButton.class);
    target.mTextViewExtraServiceName = Utils.findRequiredViewAsType(source, R.id.raw_flight_select_extra_services_textview_service_name, "field 'mTextViewExtraServiceName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightSelectExtraServices.SelectExtraServices2.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is set to null before the fields are cleared, so any later unbind call fails at the
    // check above.
    this.target = null;

    target.mRelativeLayoutMain = null;
    target.mRadioButtonSelectedService = null;
    target.mTextViewExtraServiceName = null;
  }
}
