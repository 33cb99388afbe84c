/*
 * Binds the nine views of the add-passenger screen to fields of an ActivityCarAddNewPassenger and
 * clears them again. A constructor looks up each view by id under a root view and stores it on the
 * target. Calling unbind then nulls the same fields and drops the target, so unbind may run only
 * once per binding and the fields are unusable after it.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvovel.livapp.R;

public class ActivityCarAddNewPassenger_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value marks the binding as already cleared.
   */
  private ActivityCarAddNewPassenger target;

  @UiThread
  public ActivityCarAddNewPassenger_ViewBinding(ActivityCarAddNewPassenger target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // current content; call this after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCarAddNewPassenger_ViewBinding(ActivityCarAddNewPassenger target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing under
    // source or the view is not of the given class, so a layout change breaks here at bind time
    // rather than later.
    target.mSpinnerPersonalTitle = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_spinner_personal_info_title, "field 'mSpinnerPersonalTitle'", Spinner.class);
    target.mEditTextPersonalInfoFirstname = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_personal_info_firstname, "field 'mEditTextPersonalInfoFirstname'", TextInputEditText.class);
    target.mEditTextPersonalInfoLastname = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_personal_info_lastname, "field 'mEditTextPersonalInfoLastname'", TextInputEditText.class);
    target.mEditTextContactInfoEmail = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_contact_info_email, "field 'mEditTextContactInfoEmail'", TextInputEditText.class);
    target.mEditTextContactInfoPhone = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_contact_info_phone, "field 'mEditTextContactInfoPhone'", TextInputEditText.class);
    target.mEditTextBillingAddressInfoAddressLine = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_billing_address_info_address_line, "field 'mEditTextBillingAddressInfoAddressLine'", TextInputEditText.class);
    target.mEditTextBillingAddressInfoPostalCode = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_billing_address_info_postal_code, "field 'mEditTextBillingAddressInfoPostalCode'", TextInputEditText.class);
    target.mSpinnerBillingAddressInfoCountry = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_spinner_billing_address_info_country, "field 'mSpinnerBillingAddressInfoCountry'", Spinner.class);
    target.mTextViewSave = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_textview_save, "field 'mTextViewSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCarAddNewPassenger target = this.target;
    // A second unbind call lands here and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field lets the activity's views be released; any code that reads these
    // fields after unbind sees null.
    target.mSpinnerPersonalTitle = null;
    target.mEditTextPersonalInfoFirstname = null;
    target.mEditTextPersonalInfoLastname = null;
    target.mEditTextContactInfoEmail = null;
    target.mEditTextContactInfoPhone = null;
    target.mEditTextBillingAddressInfoAddressLine = null;
    target.mEditTextBillingAddressInfoPostalCode = null;
    target.mSpinnerBillingAddressInfoCountry = null;
    target.mTextViewSave = null;
  }
}
