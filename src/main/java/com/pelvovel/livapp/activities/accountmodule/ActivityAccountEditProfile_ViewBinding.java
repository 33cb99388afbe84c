/*
 * Connects the edit-profile activity's widget fields to the views of its layout, and later
 * disconnects them. A constructor looks up each widget by resource id inside a root view and
 * writes it straight into the matching field of the activity. unbind then sets those same fields
 * back to null and drops its hold on the activity. The activity's content view must already be set
 * when a constructor runs. unbind may be called only once per instance, because a second call
 * throws.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvovel.livapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityAccountEditProfile_ViewBinding implements Unbinder {
  /**
   * The activity whose fields this binding fills. It is set once in the two-argument constructor
   * and cleared in unbind, so null here means the bindings were already released.
   */
  private ActivityAccountEditProfile target;

  /**
   * Convenience form for binding from inside the activity. It searches the window's decor view,
   * which is the root of the whole window and so contains whatever layout the activity installed.
   * Calling this before the layout is set makes the first required lookup fail.
   */
  @UiThread
  public ActivityAccountEditProfile_ViewBinding(ActivityAccountEditProfile target) {
    // getWindow() needs the activity to be attached to a window. The decor view is created on
    // first access, so the search root always exists, even though the target widgets might not.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Does the actual lookups against any root view, for callers that hold a view hierarchy other
   * than the decor view. The views are searched for in the order written, and the first missing or
   * mistyped view throws. Fields assigned before the failure keep their values and the remaining
   * fields stay untouched.
   */
  @UiThread
  public ActivityAccountEditProfile_ViewBinding(ActivityAccountEditProfile target, View source) {
    // The activity is stored before any lookup so that unbind knows which object to clear. Each
    // assignment below writes directly into an activity field, which only works because the
    // binding lives in the same package and those fields are not private.
    this.target = target;

    // findRequiredViewAsType calls findViewById on source and casts the result to the given class.
    // If the id is absent, it throws IllegalStateException, and the quoted text ends up in the
    // message. For example, a layout without this image view fails with an error naming field
    // 'mCircleImageViewUserImage'. A view of the wrong class fails the same way during the cast.
    target.mCircleImageViewUserImage = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_imageview_user_image, "field 'mCircleImageViewUserImage'", CircleImageView.class);
    // The title, gender and country widgets are bound as plain Spinner. Any Spinner subclass in
    // the layout satisfies the cast, but a non-Spinner view under the same id throws.
    target.mSpinnerPersonalInfoTitle = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_spinner_personal_info_title, "field 'mSpinnerPersonalInfoTitle'", Spinner.class);
    // Text fields are bound as the Material TextInputEditText class, not plain EditText. A layout
    // that uses a plain EditText under this id therefore fails the required-type check.
    target.mEditTextPersonalInfoFirstname = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_personal_info_firstname, "field 'mEditTextPersonalInfoFirstname'", TextInputEditText.class);
    target.mEditTextPersonalInfoLastname = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_personal_info_lastname, "field 'mEditTextPersonalInfoLastname'", TextInputEditText.class);
    target.mSpinnerPersonalInfoGender = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_spinner_personal_info_gender, "field 'mSpinnerPersonalInfoGender'", Spinner.class);
    target.mEditTextPersonalInfoDateOfBirth = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_personal_info_dateofbirth, "field 'mEditTextPersonalInfoDateOfBirth'", TextInputEditText.class);
    target.mEditTextPassportInfoPassportNo = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_passport_info_passport_no, "field 'mEditTextPassportInfoPassportNo'", TextInputEditText.class);
    target.mEditTextPassportInfoPassportExpiryDate = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_passport_info_passport_expiry_date, "field 'mEditTextPassportInfoPassportExpiryDate'", TextInputEditText.class);
    target.mSpinnerPassportInfoPassportIssuedCountry = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_spinner_passport_info_issued_country, "field 'mSpinnerPassportInfoPassportIssuedCountry'", Spinner.class);
    target.mEditTextContactInfoEmail1 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_email_1, "field 'mEditTextContactInfoEmail1'", TextInputEditText.class);
    target.mEditTextContactInfoEmail2 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_email_2, "field 'mEditTextContactInfoEmail2'", TextInputEditText.class);
    target.mEditTextContactInfoPhone1 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_phone_1, "field 'mEditTextContactInfoPhone1'", TextInputEditText.class);
    target.mEditTextContactInfoPhone2 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_phone_2, "field 'mEditTextContactInfoPhone2'", TextInputEditText.class);
    target.mEditTextContactInfoAddressLine1 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_address_line_1, "field 'mEditTextContactInfoAddressLine1'", TextInputEditText.class);
    target.mEditTextContactInfoAddressLine2 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_address_line_2, "field 'mEditTextContactInfoAddressLine2'", TextInputEditText.class);
    target.mEditTextContactInfoCity = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_city, "field 'mEditTextContactInfoCity'", TextInputEditText.class);
    target.mEditTextContactInfoState = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_state, "field 'mEditTextContactInfoState'", TextInputEditText.class);
    target.mEditTextContactInfoPostalCode = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_postal_code, "field 'mEditTextContactInfoPostalCode'", TextInputEditText.class);
    target.mSpinnerContactInfoCountry = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_spinner_contact_info_country, "field 'mSpinnerContactInfoCountry'", Spinner.class);
    target.mEditTextOtherInfoFrequentlyFlyerNo = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_other_info_frequently_flyer_no, "field 'mEditTextOtherInfoFrequentlyFlyerNo'", TextInputEditText.class);
    target.mEditTextOtherInfoKnownTravellerNo = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_other_info_known_traveller_no, "field 'mEditTextOtherInfoKnownTravellerNo'", TextInputEditText.class);
    // The field keeps its name as declared, and it is bound to the header view used for choosing a
    // picture. Renaming either the field or the id means changing both this lookup and the
    // matching line in unbind.
    target.mRelativeLayoutProfielHolder = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_relative_header_select_picture, "field 'mRelativeLayoutProfielHolder'", RelativeLayout.class);
    // The TextInputLayout wrappers are bound separately from the edit texts they contain. This
    // gives the activity access to the wrapper, which is where the Material component displays
    // hints and errors, while the inner field holds the text.
    target.mTextInputLayoutPersonalInfoFirstname = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_textinput_layout_edittext_personal_info_firstname, "field 'mTextInputLayoutPersonalInfoFirstname'", TextInputLayout.class);
    target.mTextInputLayoutPersonalInfoLastname = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_textinput_layout_edittext_personal_info_lastname, "field 'mTextInputLayoutPersonalInfoLastname'", TextInputLayout.class);
    target.mTextInputLayoutPersonalInfoPassPortNumber = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_textinput_layout_edittext_personal_info_passport_no, "field 'mTextInputLayoutPersonalInfoPassPortNumber'", TextInputLayout.class);
    target.mTextInputLayoutPersonalInfoPassPortExpireyDate = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_textinput_layout_edittext_personal_info_passport_exiry_date, "field 'mTextInputLayoutPersonalInfoPassPortExpireyDate'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoEmail_1 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_email_1_textinput_layout, "field 'mTextInputLayoutContactInfoEmail_1'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoEmail_2 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_email_2_textinput_layout, "field 'mTextInputLayoutContactInfoEmail_2'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoPhone_1 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_phone_1_textinput_layout, "field 'mTextInputLayoutContactInfoPhone_1'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoPhone_2 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_phone_2_textinput_layout, "field 'mTextInputLayoutContactInfoPhone_2'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoAddressLine1 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_address_line_1_textinput_layout, "field 'mTextInputLayoutContactInfoAddressLine1'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoAddressLine2 = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_address_line_2_textinput_layout, "field 'mTextInputLayoutContactInfoAddressLine2'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoCity = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_city_textinput_layout, "field 'mTextInputLayoutContactInfoCity'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoState = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_state_textinput_layout, "field 'mTextInputLayoutContactInfoState'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoPostalCode = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_contact_info_postal_code_textinput_layout, "field 'mTextInputLayoutContactInfoPostalCode'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoFlyerNo = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_other_info_frequently_flyer_no_textinput_layout, "field 'mTextInputLayoutContactInfoFlyerNo'", TextInputLayout.class);
    target.mTextInputLayoutContactInfoTravellerNumber = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_edittext_other_info_known_traveller_no_textinput_layout, "field 'mTextInputLayoutContactInfoTravellerNumber'", TextInputLayout.class);
    // This is the last lookup, so a layout that is missing only this view still throws after every
    // earlier field has been assigned.
    target.mImageViewUploadImage = Utils.findRequiredViewAsType(source, R.id.activity_account_edit_profile_imageview_user_image_upload, "field 'mImageViewUploadImage'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountEditProfile target = this.target;
    // Guards against a second call. Once the target is cleared, calling unbind again fails loudly
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that this instance counts as released even if a
    // later step in this method were to throw.
    this.target = null;

    // These assignments null the same fields the constructor filled, in the same order. A field
    // added to the constructor needs a matching line here, or the activity keeps that view after
    // unbinding.
    target.mCircleImageViewUserImage = null;
    target.mSpinnerPersonalInfoTitle = null;
    target.mEditTextPersonalInfoFirstname = null;
    target.mEditTextPersonalInfoLastname = null;
    target.mSpinnerPersonalInfoGender = null;
    target.mEditTextPersonalInfoDateOfBirth = null;
    target.mEditTextPassportInfoPassportNo = null;
    target.mEditTextPassportInfoPassportExpiryDate = null;
    target.mSpinnerPassportInfoPassportIssuedCountry = null;
    target.mEditTextContactInfoEmail1 = null;
    target.mEditTextContactInfoEmail2 = null;
    target.mEditTextContactInfoPhone1 = null;
    target.mEditTextContactInfoPhone2 = null;
    target.mEditTextContactInfoAddressLine1 = null;
    target.mEditTextContactInfoAddressLine2 = null;
    target.mEditTextContactInfoCity = null;
    target.mEditTextContactInfoState = null;
    target.mEditTextContactInfoPostalCode = null;
    target.mSpinnerContactInfoCountry = null;
    target.mEditTextOtherInfoFrequentlyFlyerNo = null;
    target.mEditTextOtherInfoKnownTravellerNo = null;
    target.mRelativeLayoutProfielHolder = null;
    target.mTextInputLayoutPersonalInfoFirstname = null;
    target.mTextInputLayoutPersonalInfoLastname = null;
    target.mTextInputLayoutPersonalInfoPassPortNumber = null;
    target.mTextInputLayoutPersonalInfoPassPortExpireyDate = null;
    target.mTextInputLayoutContactInfoEmail_1 = null;
    target.mTextInputLayoutContactInfoEmail_2 = null;
    target.mTextInputLayoutContactInfoPhone_1 = null;
    target.mTextInputLayoutContactInfoPhone_2 = null;
    target.mTextInputLayoutContactInfoAddressLine1 = null;
    target.mTextInputLayoutContactInfoAddressLine2 = null;
    target.mTextInputLayoutContactInfoCity = null;
    target.mTextInputLayoutContactInfoState = null;
    target.mTextInputLayoutContactInfoPostalCode = null;
    target.mTextInputLayoutContactInfoFlyerNo = null;
    target.mTextInputLayoutContactInfoTravellerNumber = null;
    // Once this completes, the activity holds no references to these widgets through its bound
    // fields, and this binding holds no reference to the activity.
    target.mImageViewUploadImage = null;
  }
}
