/*
 * Wires the card-entry screen's views into fields of the activity and releases them again. The
 * constructor looks up each view by id under one root, either a given view or the activity
 * window's decor view, and stores it straight into the target's fields. Unbind then clears the
 * stored target and nulls every one of those same fields. Construction must come before unbind,
 * and unbind may run only once.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.TextInputEditTextRegular;

import morxander.editcard.EditCard;

public class ActivityCarAddCard_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind and null afterwards, which is how unbind detects a
   * repeated call.
   */
  private ActivityCarAddCard target;

  @UiThread
  public ActivityCarAddCard_ViewBinding(ActivityCarAddCard target) {
    // Searches the whole window from its decor view, so the activity's layout must already be set
    // as content, or the first lookup fails and the constructor throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityCarAddCard_ViewBinding(ActivityCarAddCard target, View source) {
    // Assigns fields directly on the target, so each of them must be visible from this package
    // rather than private.
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type, naming
    // the field from the description string; a failure partway leaves the earlier fields already
    // set.
    target.mEditCardCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_card_number, "field 'mEditCardCardNumber'", EditCard.class);
    target.mEditTextCardCVV = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_card_details_card_cvv, "field 'mEditTextCardCVV'", TextInputEditTextRegular.class);
    target.mEditTextCardValidTill = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_card_details_card_valid_till, "field 'mEditTextCardValidTill'", TextInputEditTextRegular.class);
    target.mEditTextCardNameOnCard = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_card_details_card_name_on_card, "field 'mEditTextCardNameOnCard'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddress1 = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_billing_address_address_1, "field 'mEditTextBillingAddress1'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_billing_address_address_2, "field 'mEditTextBillingAddress2'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddressState = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_billing_address_state, "field 'mEditTextBillingAddressState'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddressCity = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_billing_address_city, "field 'mEditTextBillingAddressCity'", TextInputEditTextRegular.class);
    // The country picker is the only Spinner here; every other billing entry is a text field of
    // the same custom type.
    target.mSpinnerBillingAddressCountry = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_spinner_billing_address_country, "field 'mSpinnerBillingAddressCountry'", Spinner.class);
    target.mEditTextBillingAddressZipcode = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_billing_address_zipcode, "field 'mEditTextBillingAddressZipcode'", TextInputEditTextRegular.class);
    // Nine TextInputLayout lookups follow, one for each text input above by id and none for the
    // country spinner.
    target.mTextInputLayoutCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_card_number_textinput, "field 'mTextInputLayoutCardNumber'", TextInputLayout.class);
    target.mTextInputLayoutCardCVV = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_card_details_card_cvv_textinput, "field 'mTextInputLayoutCardCVV'", TextInputLayout.class);
    target.mTextInputLayoutCardValidDate = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_card_details_card_valid_till_textinput, "field 'mTextInputLayoutCardValidDate'", TextInputLayout.class);
    target.mTextInputLayoutCardName = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_card_details_card_name_on_card_textinput, "field 'mTextInputLayoutCardName'", TextInputLayout.class);
    target.mTextInputLayoutAddress1 = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_billing_address_address_1_textinput, "field 'mTextInputLayoutAddress1'", TextInputLayout.class);
    target.mTextInputLayoutAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_billing_address_address_2_textinput, "field 'mTextInputLayoutAddress2'", TextInputLayout.class);
    target.mTextInputLayoutState = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_billing_address_state_textinput, "field 'mTextInputLayoutState'", TextInputLayout.class);
    target.mTextInputLayoutCity = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_billing_address_city_textinput, "field 'mTextInputLayoutCity'", TextInputLayout.class);
    target.mTextInputLayoutZipcode = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_edittext_billing_address_zipcode_textinput, "field 'mTextInputLayoutZipcode'", TextInputLayout.class);
    // The checkbox and the two text views end the lookups; all twenty-two fields are set only if
    // none of the lookups throws.
    target.mCheckBoxTermsNConditions = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_checkbox_terms_n_condition, "field 'mCheckBoxTermsNConditions'", CheckBox.class);
    target.mTextViewTermsNConditions = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_textview_terms_n_condition, "field 'mTextViewTermsNConditions'", TextView.class);
    target.mTextViewPayAndBook = Utils.findRequiredViewAsType(source, R.id.activity_car_add_card_details_textview_pay, "field 'mTextViewPayAndBook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the target's views are released.
    ActivityCarAddCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing it first makes any later unbind hit the null check and throw.
    this.target = null;

    // Nulls the same twenty-two fields in the constructor's order, so the activity keeps no view
    // references after teardown; a field added to the constructor needs a matching line here.
    target.mEditCardCardNumber = null;
    target.mEditTextCardCVV = null;
    target.mEditTextCardValidTill = null;
    target.mEditTextCardNameOnCard = null;
    target.mEditTextBillingAddress1 = null;
    target.mEditTextBillingAddress2 = null;
    target.mEditTextBillingAddressState = null;
    target.mEditTextBillingAddressCity = null;
    target.mSpinnerBillingAddressCountry = null;
    target.mEditTextBillingAddressZipcode = null;
    target.mTextInputLayoutCardNumber = null;
    target.mTextInputLayoutCardCVV = null;
    target.mTextInputLayoutCardValidDate = null;
    target.mTextInputLayoutCardName = null;
    target.mTextInputLayoutAddress1 = null;
    target.mTextInputLayoutAddress2 = null;
    target.mTextInputLayoutState = null;
    target.mTextInputLayoutCity = null;
    target.mTextInputLayoutZipcode = null;
    target.mCheckBoxTermsNConditions = null;
    target.mTextViewTermsNConditions = null;
    target.mTextViewPayAndBook = null;
  }
}
