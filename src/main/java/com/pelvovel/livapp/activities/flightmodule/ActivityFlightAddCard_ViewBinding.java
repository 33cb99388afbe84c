/*
 * Wires the card-entry screen to its layout. The constructor looks up the card inputs, the billing
 * address inputs, their text input wrappers, the terms checkbox and label, the pay label, the card
 * section title and the card details container, and stores each one on the activity. unbind sets
 * the same fields back to null. Binding has to happen after the layout is in the window and before
 * the activity reads these fields, and after unbind every one of them is null.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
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

public class ActivityFlightAddCard_ViewBinding implements Unbinder {
  private ActivityFlightAddCard target;

  @UiThread
  public ActivityFlightAddCard_ViewBinding(ActivityFlightAddCard target) {
    // Uses the decor view of the activity's window as the root to search, so the layout must
    // already be set when this runs; if it runs earlier, the lookups below find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityFlightAddCard_ViewBinding(ActivityFlightAddCard target, View source) {
    // Kept so unbind knows which activity to clear, and also serves as the sign that the bindings
    // are still live.
    this.target = target;

    // Each lookup searches source by id and casts to the given class; a missing id or wrong type
    // throws, and the quoted field name in the error shows which field failed.
    target.mEditCardCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_card_number, "field 'mEditCardCardNumber'", EditCard.class);
    // The details and billing inputs below share one custom edit text type; only the card number
    // field and the country spinner use other classes.
    target.mEditTextCardCVV = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_card_details_card_cvv, "field 'mEditTextCardCVV'", TextInputEditTextRegular.class);
    target.mEditTextCardValidTill = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_card_details_card_valid_till, "field 'mEditTextCardValidTill'", TextInputEditTextRegular.class);
    target.mEditTextCardNameOnCard = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_card_details_card_name_on_card, "field 'mEditTextCardNameOnCard'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddress1 = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_billing_address_address_1, "field 'mEditTextBillingAddress1'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_billing_address_address_2, "field 'mEditTextBillingAddress2'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddressState = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_billing_address_state, "field 'mEditTextBillingAddressState'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddressCity = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_billing_address_city, "field 'mEditTextBillingAddressCity'", TextInputEditTextRegular.class);
    // Country is picked from a Spinner rather than typed, so it has no wrapper among the lookups
    // that follow, unlike zipcode, city, state and both address lines.
    target.mSpinnerBillingAddressCountry = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_spinner_billing_address_country, "field 'mSpinnerBillingAddressCountry'", Spinner.class);
    target.mEditTextBillingAddressZipcode = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_billing_address_zipcode, "field 'mEditTextBillingAddressZipcode'", TextInputEditTextRegular.class);
    // The wrappers are views separate from the inputs they hold and are found by their own ids, so
    // each input and its wrapper are two distinct fields on the activity.
    target.mTextInputLayoutCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_card_number_textinput, "field 'mTextInputLayoutCardNumber'", TextInputLayout.class);
    target.mTextInputLayoutCardCVV = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_card_details_card_cvv_textinput, "field 'mTextInputLayoutCardCVV'", TextInputLayout.class);
    target.mTextInputLayoutCardValidDate = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_card_details_card_valid_till_textinput, "field 'mTextInputLayoutCardValidDate'", TextInputLayout.class);
    target.mTextInputLayoutCardName = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_card_details_card_name_on_card_textinput, "field 'mTextInputLayoutCardName'", TextInputLayout.class);
    target.mTextInputLayoutAddress1 = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_billing_address_address_1_textinput, "field 'mTextInputLayoutAddress1'", TextInputLayout.class);
    target.mTextInputLayoutAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_billing_address_address_2_textinput, "field 'mTextInputLayoutAddress2'", TextInputLayout.class);
    target.mTextInputLayoutState = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_billing_address_state_textinput, "field 'mTextInputLayoutState'", TextInputLayout.class);
    target.mTextInputLayoutCity = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_billing_address_city_textinput, "field 'mTextInputLayoutCity'", TextInputLayout.class);
    target.mTextInputLayoutZipcode = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_edittext_billing_address_zipcode_textinput, "field 'mTextInputLayoutZipcode'", TextInputLayout.class);
    target.mCheckBoxTermsNConditions = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_checkbox_terms_n_condition, "field 'mCheckBoxTermsNConditions'", CheckBox.class);
    target.mTextViewTermsNConditions = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_textview_terms_n_condition, "field 'mTextViewTermsNConditions'", TextView.class);
    target.mTextViewPayAndBook = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_details_textview_pay, "field 'mTextViewPayAndBook'", TextView.class);
    target.mTextViewCardDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_textview_card_detail_title, "field 'mTextViewCardDetailsTitle'", TextView.class);
    // Every id must exist in the inflated layout, because construction stops at the first lookup
    // that fails and leaves the later fields unset.
    target.mLinearLayoutCardMain = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_card_linear_card_details, "field 'mLinearLayoutCardMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityFlightAddCard target = this.target;
    // A second call finds target null and throws, which exposes a double unbind instead of hiding
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; this list matches the
    // constructor's assignments one for one.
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
    target.mTextViewCardDetailsTitle = null;
    target.mLinearLayoutCardMain = null;
  }
}
