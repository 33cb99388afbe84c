/*
 * Wires the add-passenger screen's widgets to fields on the activity and releases them again. The
 * constructor looks up each view by resource id under a root view, checks its type and stores it
 * in the matching field of the activity. unbind later sets every one of those fields back to null.
 * The binding holds the activity in its own field, and clearing that field is how a second unbind
 * is detected. The constructor must run after the activity's layout is set. Otherwise the required
 * lookups find no views.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvovel.livapp.R;

public class ActivityFlightAddNewPassenger_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is non-null from construction until the first
   * unbind, and null afterwards marks the binding as already cleared.
   */
  private ActivityFlightAddNewPassenger target;

  /**
   * Uses the window's decor view as the search root, so a view anywhere in the activity's window
   * can be found. getDecorView only holds the content after setContentView has run, so this must
   * be called after it.
   */
  @UiThread
  public ActivityFlightAddNewPassenger_ViewBinding(ActivityFlightAddNewPassenger target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup goes through Utils.findRequiredViewAsType. It throws if the id is not found under
   * source or the view is not of the requested class. The quoted string names the field so the
   * error message says which binding failed.
   */
  @UiThread
  public ActivityFlightAddNewPassenger_ViewBinding(ActivityFlightAddNewPassenger target,
      View source) {
    this.target = target;

    // Each assignment is independent of the others, so their order has no effect. If any one
    // lookup throws, the fields assigned before it stay set on the activity.
    target.mTextViewTitleMessage = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_textview_personal_info_passport_information, "field 'mTextViewTitleMessage'", TextView.class);
    target.mSpinnerPersonalTitle = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_spinner_personal_info_title, "field 'mSpinnerPersonalTitle'", Spinner.class);
    target.mEditTextPersonalInfoFirstname = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_personal_info_firstname, "field 'mEditTextPersonalInfoFirstname'", TextInputEditText.class);
    target.mEditTextPersonalInfoLastname = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_personal_info_lastname, "field 'mEditTextPersonalInfoLastname'", TextInputEditText.class);
    target.mEditTextPersonalInfoDateOfBirth = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_personal_info_dateofbirth, "field 'mEditTextPersonalInfoDateOfBirth'", TextInputEditText.class);
    target.mSpinnerPersonalInfoGender = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_spinner_personal_info_gender, "field 'mSpinnerPersonalInfoGender'", Spinner.class);
    target.mEditTextContactInfoEmail = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_contact_info_email, "field 'mEditTextContactInfoEmail'", TextInputEditText.class);
    target.mEditTextContactInfoPhone = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_contact_info_phone, "field 'mEditTextContactInfoPhone'", TextInputEditText.class);
    target.mEditTextContactInfoPostalCode = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_contact_info_postal_code, "field 'mEditTextContactInfoPostalCode'", TextInputEditText.class);
    target.mSpinnerContactInfoCountry = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_spinner_contact_info_country, "field 'mSpinnerContactInfoCountry'", Spinner.class);
    target.mTextViewPassportInfoTitle = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_textview_passport_info_title, "field 'mTextViewPassportInfoTitle'", TextView.class);
    target.mLinearLayoutPassportDetails = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_linear_passport_details, "field 'mLinearLayoutPassportDetails'", LinearLayout.class);
    target.mSpinnerPassportInfoIssuedCountry = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_spinner_passport_info_issued_country, "field 'mSpinnerPassportInfoIssuedCountry'", Spinner.class);
    target.mEditTextPassportInfoPassportNo = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_no, "field 'mEditTextPassportInfoPassportNo'", TextInputEditText.class);
    target.mEditTextPassportInfoPassportExpiryDate = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_expiry_date, "field 'mEditTextPassportInfoPassportExpiryDate'", TextInputEditText.class);
    target.mEditTextFrequentlyFlyerNo = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_other_info_frequently_flyer_no, "field 'mEditTextFrequentlyFlyerNo'", TextInputEditText.class);
    target.mEditTextKnownTravellerNo = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_other_info_known_traveller_no, "field 'mEditTextKnownTravellerNo'", TextInputEditText.class);
    // Each TextInputLayout wrapper is bound as its own field, separately from the edit text inside
    // it. For example, first name gets both mEditTextPersonalInfoFirstname and
    // mTextInputLayoutFirstName from two different ids.
    target.mTextInputLayoutFirstName = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_personal_info_firstname_textinput, "field 'mTextInputLayoutFirstName'", TextInputLayout.class);
    target.mTextInputLayoutLastName = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_personal_info_lastname_textinput, "field 'mTextInputLayoutLastName'", TextInputLayout.class);
    target.mTextInputLayoutDOB = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_personal_info_dateofbirth_textinput, "field 'mTextInputLayoutDOB'", TextInputLayout.class);
    target.mTextInputLayoutPassportNumber = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_no_textinput, "field 'mTextInputLayoutPassportNumber'", TextInputLayout.class);
    target.mTextInputLayoutPassportExpDate = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_expiry_date_textinput, "field 'mTextInputLayoutPassportExpDate'", TextInputLayout.class);
    target.mTextInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_contact_info_email_textinput, "field 'mTextInputLayoutEmail'", TextInputLayout.class);
    target.mTextInputLayoutPhone = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_contact_info_phone_textinput, "field 'mTextInputLayoutPhone'", TextInputLayout.class);
    target.mTextInputLayoutPostalCode = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_contact_info_postal_code_textinput, "field 'mTextInputLayoutPostalCode'", TextInputLayout.class);
    target.mTextInputLayoutFlyerNo = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_other_info_frequently_flyer_no_textinput, "field 'mTextInputLayoutFlyerNo'", TextInputLayout.class);
    target.mTextInputLayoutTravellersNo = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_edittext_other_info_known_traveller_no_textinput, "field 'mTextInputLayoutTravellersNo'", TextInputLayout.class);
    // The save control is bound as a plain TextView. No click listener is attached here.
    target.mTextViewSave = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_textview_save, "field 'mTextViewSave'", TextView.class);
    target.mTextViewContactInfoTitle = Utils.findRequiredViewAsType(source, R.id.activity_flight_add_new_passenger_textview_contact_info_title, "field 'mTextViewContactInfoTitle'", TextView.class);
  }

  /**
   * Reverses the constructor so the activity's view fields can be released. It may succeed only
   * once per binding.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are nulled. This makes a
    // repeated call fail at the check below instead of nulling the fields again.
    ActivityFlightAddNewPassenger target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same 29 fields the constructor assigned, one for one. A field added to the
    // constructor without a matching line here would keep its view after unbind.
    target.mTextViewTitleMessage = null;
    target.mSpinnerPersonalTitle = null;
    target.mEditTextPersonalInfoFirstname = null;
    target.mEditTextPersonalInfoLastname = null;
    target.mEditTextPersonalInfoDateOfBirth = null;
    target.mSpinnerPersonalInfoGender = null;
    target.mEditTextContactInfoEmail = null;
    target.mEditTextContactInfoPhone = null;
    target.mEditTextContactInfoPostalCode = null;
    target.mSpinnerContactInfoCountry = null;
    target.mTextViewPassportInfoTitle = null;
    target.mLinearLayoutPassportDetails = null;
    target.mSpinnerPassportInfoIssuedCountry = null;
    target.mEditTextPassportInfoPassportNo = null;
    target.mEditTextPassportInfoPassportExpiryDate = null;
    target.mEditTextFrequentlyFlyerNo = null;
    target.mEditTextKnownTravellerNo = null;
    target.mTextInputLayoutFirstName = null;
    target.mTextInputLayoutLastName = null;
    target.mTextInputLayoutDOB = null;
    target.mTextInputLayoutPassportNumber = null;
    target.mTextInputLayoutPassportExpDate = null;
    target.mTextInputLayoutEmail = null;
    target.mTextInputLayoutPhone = null;
    target.mTextInputLayoutPostalCode = null;
    target.mTextInputLayoutFlyerNo = null;
    target.mTextInputLayoutTravellersNo = null;
    target.mTextViewSave = null;
    target.mTextViewContactInfoTitle = null;
  }
}
