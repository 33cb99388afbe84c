/*
 * Binds the hotel payment form of ActivityHotelAddCard: contact name, email and phone, the card
 * number, type, holder name, expiry and CVV, the billing address with country and state spinners,
 * a terms check box and the pay text. No listeners are set, so binding only copies 22 views into
 * the activity's fields and unbind only nulls them. Either constructor must run after the
 * activity's layout is set, because every lookup is required and fails on a missing id.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.google.android.material.textfield.TextInputEditText;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.TextInputEditTextRegular;
import morxander.editcard.EditCard;

public class ActivityHotelAddCard_ViewBinding implements Unbinder {
  private ActivityHotelAddCard target;

  @UiThread
  public ActivityHotelAddCard_ViewBinding(ActivityHotelAddCard target) {
    // Searches the whole window through its decor view, which is why the activity must call
    // setContentView before binding; until then the form views are not in the tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelAddCard_ViewBinding(final ActivityHotelAddCard target, View source) {
    this.target = target;

    // Each lookup both finds the view and checks its class. A layout that has a plain EditText
    // where TextInputEditTextRegular is declared therefore fails here, not later when the activity
    // reads the field. The four contact fields use the Material TextInputEditText, while the card
    // and billing text fields below use the app's TextInputEditTextRegular.
    target.mEditTextContactDetailsFirstname = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_details_edittext_personal_info_firstname, "field 'mEditTextContactDetailsFirstname'", TextInputEditText.class);
    target.mEditTextContactDetailsLastname = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_details_edittext_personal_info_lastname, "field 'mEditTextContactDetailsLastname'", TextInputEditText.class);
    target.mEditTextContactDetailsEmail = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_details_edittext_contact_info_email, "field 'mEditTextContactDetailsEmail'", TextInputEditText.class);
    target.mEditTextContactDetailsContactNumber = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_details_edittext_contact_info_phone, "field 'mEditTextContactDetailsContactNumber'", TextInputEditText.class);
    target.mEditTextCardCVV = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_edittext_card_details_card_cvv, "field 'mEditTextCardCVV'", TextInputEditTextRegular.class);
    target.mEditTextCardValidTill = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_edittext_card_details_card_valid_till, "field 'mEditTextCardValidTill'", TextInputEditTextRegular.class);
    target.mEditTextCardNameOnCard = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_edittext_card_details_card_name_on_card, "field 'mEditTextCardNameOnCard'", TextInputEditTextRegular.class);
    // The card type sits among the card fields as a Spinner, so its value comes from a selection
    // rather than typed text.
    target.mSpinnerCardType = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_details_spinner_card_type, "field 'mSpinnerCardType'", Spinner.class);
    target.mEditTextBillingAddress1 = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_edittext_billing_address_address_1, "field 'mEditTextBillingAddress1'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddress2 = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_edittext_billing_address_address_2, "field 'mEditTextBillingAddress2'", TextInputEditTextRegular.class);
    // Country and state are picked from spinners, while city and zip code are typed into text
    // fields.
    target.mSpinnerBillingAddressCountry = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_spinner_billing_address_country, "field 'mSpinnerBillingAddressCountry'", Spinner.class);
    target.mSpinnerBillingAddressState = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_spinner_billing_address_state, "field 'mSpinnerBillingAddressState'", Spinner.class);
    target.mEditTextBillingAddressCity = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_edittext_billing_address_city, "field 'mEditTextBillingAddressCity'", TextInputEditTextRegular.class);
    target.mEditTextBillingAddressZipcode = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_edittext_billing_address_zipcode, "field 'mEditTextBillingAddressZipcode'", TextInputEditTextRegular.class);
    target.mTextViewState = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_text_state, "field 'mTextViewState'", TextView.class);
    target.mSpinnerContactDetailsTitle = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_details_spinner_personal_info_title, "field 'mSpinnerContactDetailsTitle'", Spinner.class);
    // The check box and mTextViewTermsNConditions are two separate views, so reading the checked
    // state needs the check box field, not the text view.
    target.mCheckBoxTermsNConditions = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_checkbox_terms_n_condition, "field 'mCheckBoxTermsNConditions'", CheckBox.class);
    target.mTextViewPayAndBookHotel = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_details_textview_pay, "field 'mTextViewPayAndBookHotel'", TextView.class);
    target.mTextViewHotelCarddetailTitle = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_textview_card_detail_title, "field 'mTextViewHotelCarddetailTitle'", TextView.class);
    target.mTextViewTermsNConditions = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_textview_terms_n_condition, "field 'mTextViewTermsNConditions'", TextView.class);
    target.mLinearCardDetails = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_linear_card_details, "field 'mLinearCardDetails'", LinearLayout.class);
    // The card number is an EditCard from the editcard library, not one of the app's own text
    // input classes.
    target.mEditCardCardNumber = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_card_edittext_card_number, "field 'mEditCardCardNumber'", EditCard.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelAddCard target = this.target;
    // Throws if the bindings were already cleared, so unbind can succeed at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only fields are cleared; no listeners were installed, so there is nothing else to detach.
    target.mEditTextContactDetailsFirstname = null;
    target.mEditTextContactDetailsLastname = null;
    target.mEditTextContactDetailsEmail = null;
    target.mEditTextContactDetailsContactNumber = null;
    target.mEditTextCardCVV = null;
    target.mEditTextCardValidTill = null;
    target.mEditTextCardNameOnCard = null;
    target.mSpinnerCardType = null;
    target.mEditTextBillingAddress1 = null;
    target.mEditTextBillingAddress2 = null;
    target.mSpinnerBillingAddressCountry = null;
    target.mSpinnerBillingAddressState = null;
    target.mEditTextBillingAddressCity = null;
    target.mEditTextBillingAddressZipcode = null;
    target.mTextViewState = null;
    target.mSpinnerContactDetailsTitle = null;
    target.mCheckBoxTermsNConditions = null;
    target.mTextViewPayAndBookHotel = null;
    target.mTextViewHotelCarddetailTitle = null;
    target.mTextViewTermsNConditions = null;
    target.mLinearCardDetails = null;
    target.mEditCardCardNumber = null;
  }
}
