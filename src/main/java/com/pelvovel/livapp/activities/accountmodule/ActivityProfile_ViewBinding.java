/*
 * Binds the twelve view fields of the profile screen (eight text inputs, a country label, a
 * circular profile image, a country code picker and a save button) to their layout views, and
 * clears them all on unbind. The constructor finds each id under the root view and checks its
 * type, so a missing or mismatched view fails when binding rather than on first use. unbind nulls
 * the stored target, so a second unbind throws.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hbb20.CountryCodePicker;
import com.pelvovel.livapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ActivityProfile_ViewBinding implements Unbinder {
  private ActivityProfile target;

  @UiThread
  public ActivityProfile_ViewBinding(ActivityProfile target) {
    // Uses the decor view as the search root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityProfile_ViewBinding(ActivityProfile target, View source) {
    this.target = target;

    // The quoted field name is used only in the exception message, to say which field failed to
    // bind.
    target.mEdittextFirstName = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_edit_text_first_name, "field 'mEdittextFirstName'", EditText.class);
    target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_edit_text_last_name, "field 'mEditTextLastName'", EditText.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_edit_text_email, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextContactNo = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_edit_text_contact_no, "field 'mEditTextContactNo'", EditText.class);
    target.mEditTextHomeAddress = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_edit_text_home_address, "field 'mEditTextHomeAddress'", EditText.class);
    target.mEditTextState = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_edit_state, "field 'mEditTextState'", EditText.class);
    target.mEditTextCity = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_edit_city, "field 'mEditTextCity'", EditText.class);
    target.mEditTextZipCode = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_edit_zip_code, "field 'mEditTextZipCode'", EditText.class);
    // The country field is bound as a plain TextView, so any TextView subclass with this id passes
    // the type check.
    target.mTextViewSelectCountry = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_edit_text_country, "field 'mTextViewSelectCountry'", TextView.class);
    target.mCircleImageViewUserProfile = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_image_view_user_profile, "field 'mCircleImageViewUserProfile'", CircleImageView.class);
    // These two are library widgets; the layout must declare these classes or subclasses for the
    // check to pass.
    target.mCountryCodePickerSelectCountryName = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_country_code_picker, "field 'mCountryCodePickerSelectCountryName'", CountryCodePicker.class);
    target.mBtnSaveProfile = Utils.findRequiredViewAsType(source, R.id.activity_user_profile_button_save_user_profile, "field 'mBtnSaveProfile'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityProfile target = this.target;
    // Checked before any field is changed, so a repeated unbind throws and leaves the activity as
    // it was.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the activity's fields no longer hold the views, so its code must not use
    // them.
    target.mEdittextFirstName = null;
    target.mEditTextLastName = null;
    target.mEditTextEmail = null;
    target.mEditTextContactNo = null;
    target.mEditTextHomeAddress = null;
    target.mEditTextState = null;
    target.mEditTextCity = null;
    target.mEditTextZipCode = null;
    target.mTextViewSelectCountry = null;
    target.mCircleImageViewUserProfile = null;
    target.mCountryCodePickerSelectCountryName = null;
    target.mBtnSaveProfile = null;
  }
}
