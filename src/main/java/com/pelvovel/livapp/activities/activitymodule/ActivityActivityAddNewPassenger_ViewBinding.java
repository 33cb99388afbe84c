/*
 * Connects the add-passenger activity's annotated fields to views in its layout and releases them
 * again. The constructor looks up eight views by id under a source view and assigns each one to
 * the matching field of the target. unbind sets those same fields to null and drops the target
 * reference. ButterKnife.bind(this) in the activity creates one of these for that activity
 * instance.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvovel.livapp.R;

public class ActivityActivityAddNewPassenger_ViewBinding implements Unbinder {
    private ActivityActivityAddNewPassenger target;

    @UiThread
    public ActivityActivityAddNewPassenger_ViewBinding(ActivityActivityAddNewPassenger target) {
        // Uses the window's decor view as the search root, so any view in the activity content can
        // be found; setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityActivityAddNewPassenger_ViewBinding(ActivityActivityAddNewPassenger target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is missing or the view has
        // another type, and the quoted field name appears in that message.
        target.mSpinnerPersonalTitle = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_new_passenger_spinner_personal_info_title, "field 'mSpinnerPersonalTitle'", Spinner.class);
        target.mEditTextPersonalInfoFirstname = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_new_passenger_edittext_personal_info_firstname, "field 'mEditTextPersonalInfoFirstname'", TextInputEditText.class);
        target.mEditTextPersonalInfoLastname = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_new_passenger_edittext_personal_info_lastname, "field 'mEditTextPersonalInfoLastname'", TextInputEditText.class);
        target.mTextInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_new_passenger_edittext_contact_info_email_textinput, "field 'mTextInputLayoutEmail'", TextInputLayout.class);
        target.mEditTextContactInfoEmail = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_new_passenger_edittext_contact_info_email, "field 'mEditTextContactInfoEmail'", TextInputEditText.class);
        target.mTextInputLayoutPhoneNumber = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_new_passenger_edittext_contact_info_phone_textinput, "field 'mTextInputLayoutPhoneNumber'", TextInputLayout.class);
        target.mEditTextContactInfoPhone = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_new_passenger_edittext_contact_info_phone, "field 'mEditTextContactInfoPhone'", TextInputEditText.class);
        target.mTextViewSave = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_new_passenger_textview_save, "field 'mTextViewSave'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityActivityAddNewPassenger target = this.target;
        // A second unbind fails here because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSpinnerPersonalTitle = null;
        target.mEditTextPersonalInfoFirstname = null;
        target.mEditTextPersonalInfoLastname = null;
        target.mTextInputLayoutEmail = null;
        target.mEditTextContactInfoEmail = null;
        target.mTextInputLayoutPhoneNumber = null;
        target.mEditTextContactInfoPhone = null;
        target.mTextViewSave = null;
    }
}
