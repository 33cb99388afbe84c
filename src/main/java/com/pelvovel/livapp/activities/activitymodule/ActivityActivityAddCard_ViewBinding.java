/*
 * Wires the add-card activity's form controls to its fields and clears them again, following
 * ButterKnife's Unbinder contract. Either constructor ends in the two-argument one, which finds
 * each view by resource id under the source view, checks its type and assigns it to the matching
 * activity field. The bound set covers the card number box, the card and billing address edit
 * texts, the country spinner, the TextInputLayout around each text entry, the terms checkbox and
 * text, the pay button text, the title and the card section container. unbind() drops every
 * reference and may be called only once.
 */
package com.pelvovel.livapp.activities.activitymodule;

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

public class ActivityActivityAddCard_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads and clears it first, so it also
   * tracks whether the bindings are still live.
   */
  private ActivityActivityAddCard target;

  @UiThread
  public ActivityActivityAddCard_ViewBinding(ActivityActivityAddCard target) {
    // Uses the window's decor view as the lookup root, so the activity's content view must already
    // be set; otherwise the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityActivityAddCard_ViewBinding(ActivityActivityAddCard target, View source) {
    this.target = target;

    // The card number is bound as an EditCard from the morxander.editcard library rather than a
    // plain edit text.
    target.mEditCardCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_card_number, "field 'mEditCardCardNumber'", EditCard.class);
    // CVV, valid-till, name and the address fields share the app's own TextInputEditTextRegular
    // type, so each is cast to that class.
    target.mEditTextCardCVV = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_card_details_card_cvv, "field 'mEditTextCardCVV'", TextInputEditTextRegular.class);
    target.mEditTextCardValidTill = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_card_details_card_valid_till, "field 'mEditTextCardValidTill'", TextInputEditTextRegular.class);
    target.mEditTextCardNameOnCard = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_card_details_card_name_on_card, "field 'mEditTextCardNameOnCard'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddress1 = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_billing_address_address_1, "field 'mEditTextBillingAddress1'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_billing_address_address_2, "field 'mEditTextBillingAddress2'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddressState = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_billing_address_state, "field 'mEditTextBillingAddressState'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddressCity = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_billing_address_city, "field 'mEditTextBillingAddressCity'", TextInputEditTextRegular.class);
    // Country is chosen from a Spinner, unlike the other address parts, which are free text.
    target.mSpinnerBillingAddressCountry = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_spinner_billing_address_country, "field 'mSpinnerBillingAddressCountry'", Spinner.class);
    target.mEditTextBillingAddressZipcode = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_billing_address_zipcode, "field 'mEditTextBillingAddressZipcode'", TextInputEditTextRegular.class);
    // Each wrapping TextInputLayout is bound as a separate field from the edit text inside it, so
    // both the inner box and its wrapper are available to the activity.
    target.mTextInputLayoutCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_card_number_textinput, "field 'mTextInputLayoutCardNumber'", TextInputLayout.class);
    target.mTextInputLayoutCardCVV = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_card_details_card_cvv_textinput, "field 'mTextInputLayoutCardCVV'", TextInputLayout.class);
    target.mTextInputLayoutCardValidDate = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_card_details_card_valid_till_textinput, "field 'mTextInputLayoutCardValidDate'", TextInputLayout.class);
    target.mTextInputLayoutCardName = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_card_details_card_name_on_card_textinput, "field 'mTextInputLayoutCardName'", TextInputLayout.class);
    target.mTextInputLayoutAddress1 = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_billing_address_address_1_textinput, "field 'mTextInputLayoutAddress1'", TextInputLayout.class);
    target.mTextInputLayoutAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_billing_address_address_2_textinput, "field 'mTextInputLayoutAddress2'", TextInputLayout.class);
    target.mTextInputLayoutState = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_billing_address_state_textinput, "field 'mTextInputLayoutState'", TextInputLayout.class);
    target.mTextInputLayoutCity = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_billing_address_city_textinput, "field 'mTextInputLayoutCity'", TextInputLayout.class);
    target.mTextInputLayoutZipcode = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_edittext_billing_address_zipcode_textinput, "field 'mTextInputLayoutZipcode'", TextInputLayout.class);
    // The terms checkbox and its label are separate views, bound to two fields.
    target.mCheckBoxTermsNConditions = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_checkbox_terms_n_condition, "field 'mCheckBoxTermsNConditions'", CheckBox.class);
    target.mTextViewTermsNConditions = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_textview_terms_n_condition, "field 'mTextViewTermsNConditions'", TextView.class);
    target.mTextViewPayAndBook = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_details_textview_pay, "field 'mTextViewPayAndBook'", TextView.class);
    target.mTextViewCardDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_textview_card_detail_title, "field 'mTextViewCardDetailsTitle'", TextView.class);
    // The card section container is bound last; the order of these lookups has no effect beyond
    // which missing view fails first.
    target.mLinearLayoutCardMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_card_linear_card_details, "field 'mLinearLayoutCardMain'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivityAddCard target = this.target;
    // Guards against double unbinding; once the first call has cleared target, later calls throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means even a partial clear leaves this binding marked as
    // unbound.
    this.target = null;

    // Nulling each field lets the views be released once the activity no longer needs them; the
    // activity must not touch these fields after this point.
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
