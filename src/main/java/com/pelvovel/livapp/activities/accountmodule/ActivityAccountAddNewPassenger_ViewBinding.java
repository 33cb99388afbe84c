/*
 * Binds the add-passenger form to its layout and later releases it. The constructor looks up four
 * spinners, ten text fields and ten TextInputLayout wrappers by resource id, and writes each one
 * straight into a field of the target. unbind nulls those same twenty-four fields and drops the
 * target. Binding must follow inflation of the form's layout, and unbind may run only once per
 * binding.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvovel.livapp.R;

/**
 * The Unbinder held by the form screen, which calls unbind to release the views once it no longer
 * needs them.
 */
public class ActivityAccountAddNewPassenger_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Its null state is the only record that the bindings
     * were cleared.
     */
    private ActivityAccountAddNewPassenger target;

    /**
     * Uses the activity's decor view as the search root, so the form layout must already be set as
     * content. Otherwise the first required lookup throws.
     */
    @UiThread
    public ActivityAccountAddNewPassenger_ViewBinding(ActivityAccountAddNewPassenger target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Any view whose tree contains every id below can serve as source.
     */
    @UiThread
    public ActivityAccountAddNewPassenger_ViewBinding(ActivityAccountAddNewPassenger target, View source) {
        this.target = target;

        // Every lookup is required and typed. A missing id, or a view of another class, makes
        // ButterKnife throw an IllegalStateException naming the quoted field, so the layout and
        // these field types must change together.
        target.mSpinnerPersonalTitle = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_spinner_personal_info_title, "field 'mSpinnerPersonalTitle'", Spinner.class);
        // The ten text fields are bound as TextInputEditText, so plain EditText views in the
        // layout would fail the type check.
        target.mEditTextPersonalInfoFirstname = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_personal_info_firstname, "field 'mEditTextPersonalInfoFirstname'", TextInputEditText.class);
        target.mEditTextPersonalInfoLastname = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_personal_info_lastname, "field 'mEditTextPersonalInfoLastname'", TextInputEditText.class);
        target.mEditTextPersonalInfoDateOfBirth = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_personal_info_dateofbirth, "field 'mEditTextPersonalInfoDateOfBirth'", TextInputEditText.class);
        target.mSpinnerPersonalInfoGender = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_spinner_personal_info_gender, "field 'mSpinnerPersonalInfoGender'", Spinner.class);
        target.mEditTextContactInfoEmail = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_contact_info_email, "field 'mEditTextContactInfoEmail'", TextInputEditText.class);
        target.mEditTextContactInfoPhone = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_contact_info_phone, "field 'mEditTextContactInfoPhone'", TextInputEditText.class);
        target.mEditTextContactInfoPostalCode = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_contact_info_postal_code, "field 'mEditTextContactInfoPostalCode'", TextInputEditText.class);
        target.mSpinnerContactInfoCountry = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_spinner_contact_info_country, "field 'mSpinnerContactInfoCountry'", Spinner.class);
        target.mSpinnerPassportInfoIssuedCountry = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_spinner_passport_info_issued_country, "field 'mSpinnerPassportInfoIssuedCountry'", Spinner.class);
        target.mEditTextPassportInfoPassportNo = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_passport_info_passport_no, "field 'mEditTextPassportInfoPassportNo'", TextInputEditText.class);
        target.mEditTextPassportInfoPassportExpiryDate = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_passport_info_passport_expiry_date, "field 'mEditTextPassportInfoPassportExpiryDate'", TextInputEditText.class);
        target.mEditTextFrequentlyFlyerNo = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_other_info_frequently_flyer_no, "field 'mEditTextFrequentlyFlyerNo'", TextInputEditText.class);
        target.mEditTextKnownTravellerNo = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_other_info_known_traveller_no, "field 'mEditTextKnownTravellerNo'", TextInputEditText.class);
        // The wrappers follow the text fields. Each wrapper id is the matching text field id plus
        // a _textinput suffix, except the passport number wrapper, which ends in _input instead.
        target.mTextInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_personal_info_firstname_textinput, "field 'mTextInputLayoutFirstName'", TextInputLayout.class);
        target.mTextInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_personal_info_lastname_textinput, "field 'mTextInputLayoutLastName'", TextInputLayout.class);
        target.mTextInputLayoutDOB = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_personal_info_dateofbirth_textinput, "field 'mTextInputLayoutDOB'", TextInputLayout.class);
        target.mTextInputLayoutPassportNo = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_passport_info_passport_no_input, "field 'mTextInputLayoutPassportNo'", TextInputLayout.class);
        target.mTextInputLayoutPassportExpireyDate = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_passport_info_passport_expiry_date_textinput, "field 'mTextInputLayoutPassportExpireyDate'", TextInputLayout.class);
        target.mTextInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_contact_info_email_textinput, "field 'mTextInputLayoutEmail'", TextInputLayout.class);
        target.mTextInputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_contact_info_phone_textinput, "field 'mTextInputLayoutPhone'", TextInputLayout.class);
        target.mTextInputLayoutPostalCode = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_contact_info_postal_code_textinput, "field 'mTextInputLayoutPostalCode'", TextInputLayout.class);
        target.mTextInputLayoutFlyerNo = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_other_info_frequently_flyer_no_textinput, "field 'mTextInputLayoutFlyerNo'", TextInputLayout.class);
        target.mTextInputLayoutTravellerNo = Utils.findRequiredViewAsType(source, R.id.activity_account_add_new_passenger_edittext_other_info_known_traveller_no_textinput, "field 'mTextInputLayoutTravellerNo'", TextInputLayout.class);
    }

    /**
     * Releases the form's views. CallSuper obliges an overriding subclass to call through to this
     * method.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActivityAccountAddNewPassenger target = this.target;
        // A second unbind finds target already null and throws, so a repeated release shows up as
        // an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The field is cleared first, while the local copy still reaches the screen for the resets
        // below.
        this.target = null;

        // Resets all twenty-four fields the constructor assigned, in the same order. A binding
        // added there needs a matching line here, or the screen keeps that view after release.
        target.mSpinnerPersonalTitle = null;
        target.mEditTextPersonalInfoFirstname = null;
        target.mEditTextPersonalInfoLastname = null;
        target.mEditTextPersonalInfoDateOfBirth = null;
        target.mSpinnerPersonalInfoGender = null;
        target.mEditTextContactInfoEmail = null;
        target.mEditTextContactInfoPhone = null;
        target.mEditTextContactInfoPostalCode = null;
        target.mSpinnerContactInfoCountry = null;
        target.mSpinnerPassportInfoIssuedCountry = null;
        target.mEditTextPassportInfoPassportNo = null;
        target.mEditTextPassportInfoPassportExpiryDate = null;
        target.mEditTextFrequentlyFlyerNo = null;
        target.mEditTextKnownTravellerNo = null;
        target.mTextInputLayoutFirstName = null;
        target.mTextInputLayoutLastName = null;
        target.mTextInputLayoutDOB = null;
        target.mTextInputLayoutPassportNo = null;
        target.mTextInputLayoutPassportExpireyDate = null;
        target.mTextInputLayoutEmail = null;
        target.mTextInputLayoutPhone = null;
        target.mTextInputLayoutPostalCode = null;
        target.mTextInputLayoutFlyerNo = null;
        target.mTextInputLayoutTravellerNo = null;
    }
}
