/*
 * Binds the sixteen widgets of a card payment and billing address form into
 * ActivityVacationRentalAddCard fields, then sets them to null in unbind. The one-argument
 * constructor searches the activity's window decor view, and the two-argument form searches below
 * any given root. Lookups run in field order and throw at the first id that is absent or whose
 * view has another class, so the activity's layout must define all sixteen ids with matching
 * widget types. After a successful unbind the binding is spent, and calling unbind again throws.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import morxander.editcard.EditCard;

public class ActivityVacationRentalAddCard_ViewBinding implements Unbinder {
  /**
   * Nulled by the first unbind; that null marks the binding as already cleared.
   */
  private ActivityVacationRentalAddCard target;

  @UiThread
  public ActivityVacationRentalAddCard_ViewBinding(ActivityVacationRentalAddCard target) {
    // Requires the activity's window and content to exist, so this is meant to run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalAddCard_ViewBinding(ActivityVacationRentalAddCard target, View source) {
    this.target = target;

    // The ids carry a resort add-card prefix, yet they are searched in this activity's layout, so
    // that layout must reuse exactly these ids.
    target.mLinearLayoutCardMain = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_linear_card_details, "field 'mLinearLayoutCardMain'", LinearLayout.class);
    target.mTextViewCardDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_textview_card_detail_title, "field 'mTextViewCardDetailsTitle'", TextView.class);
    // The card number field must be an EditCard view; a plain EditText at this id fails the class
    // check.
    target.mEditCardCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_edittext_card_number, "field 'mEditCardCardNumber'", EditCard.class);
    target.mEditTextCardCVV = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_edittext_card_details_card_cvv, "field 'mEditTextCardCVV'", EditText.class);
    target.mEditTextCardValidTill = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_edittext_card_details_card_valid_till, "field 'mEditTextCardValidTill'", EditText.class);
    target.mEditTextCardNameOnCard = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_edittext_card_details_card_name_on_card, "field 'mEditTextCardNameOnCard'", EditText.class);
    target.mEditTextBillingAddress1 = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_edittext_billing_address_address_1, "field 'mEditTextBillingAddress1'", EditText.class);
    target.mEditTextBillingAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_edittext_billing_address_address_2, "field 'mEditTextBillingAddress2'", EditText.class);
    target.mEditTextBillingAddressCity = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_edittext_billing_address_city, "field 'mEditTextBillingAddressCity'", EditText.class);
    // The country is picked from a Spinner, not typed, unlike the other address parts.
    target.mSpinnerBillingAddressCountry = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_spinner_billing_address_country, "field 'mSpinnerBillingAddressCountry'", Spinner.class);
    target.mEditTextBillingAddressState = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_edittext_billing_address_state, "field 'mEditTextBillingAddressState'", EditText.class);
    target.mEditTextBillingAddressZipcode = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_edittext_billing_address_zipcode, "field 'mEditTextBillingAddressZipcode'", EditText.class);
    target.mEditTextBillingPhoneNo = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_edittext_billing_phone_no, "field 'mEditTextBillingPhoneNo'", EditText.class);
    // The checkbox and its label at the next id are separate views bound to separate fields.
    target.mCheckBoxTermsNConditions = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_checkbox_terms_n_condition, "field 'mCheckBoxTermsNConditions'", CheckBox.class);
    target.mTextViewTermsNConditions = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_textview_terms_n_condition, "field 'mTextViewTermsNConditions'", TextView.class);
    target.mTextViewPayAndBookresort = Utils.findRequiredViewAsType(source, R.id.activity_resort_add_card_details_textview_pay, "field 'mTextViewPayAndBookresort'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the clearing starts, so the check above and
    // this reset together allow only one successful unbind.
    ActivityVacationRentalAddCard target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, form code that reads any of these fields sees null.
    target.mLinearLayoutCardMain = null;
    target.mTextViewCardDetailsTitle = null;
    target.mEditCardCardNumber = null;
    target.mEditTextCardCVV = null;
    target.mEditTextCardValidTill = null;
    target.mEditTextCardNameOnCard = null;
    target.mEditTextBillingAddress1 = null;
    target.mEditTextBillingAddress2 = null;
    target.mEditTextBillingAddressCity = null;
    target.mSpinnerBillingAddressCountry = null;
    target.mEditTextBillingAddressState = null;
    target.mEditTextBillingAddressZipcode = null;
    target.mEditTextBillingPhoneNo = null;
    target.mCheckBoxTermsNConditions = null;
    target.mTextViewTermsNConditions = null;
    target.mTextViewPayAndBookresort = null;
  }
}
