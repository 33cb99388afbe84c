/*
 * Binds the forgot-password activity's submit button, password input layout and email field by
 * looking up their ids under a root view and writing them into the activity's fields. unbind sets
 * those fields back to null, and only one call is allowed.
 */
package com.pelvovel.livapp.activities.loginmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.TextInputEditTextRegular;

public class ActivityForgotPassword_ViewBinding implements Unbinder {
  private ActivityForgotPassword target;

  @UiThread
  public ActivityForgotPassword_ViewBinding(ActivityForgotPassword target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityForgotPassword_ViewBinding(ActivityForgotPassword target, View source) {
    this.target = target;

    // A required lookup fails at once if the id is missing or the view has another type, instead
    // of leaving a null field.
    target.mTextViewSubmit = Utils.findRequiredViewAsType(source, R.id.activity_forgot_password_btn_submit, "field 'mTextViewSubmit'", TextView.class);
    target.mTextInputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.activity_forgot_password_text_input_layout_new_password, "field 'mTextInputLayoutNewPassword'", TextInputLayout.class);
    target.mEditTextEmailAddress = Utils.findRequiredViewAsType(source, R.id.activity_forgot_password_edit_email, "field 'mEditTextEmailAddress'", TextInputEditTextRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityForgotPassword target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind call finds it null and throws.
    this.target = null;

    target.mTextViewSubmit = null;
    target.mTextInputLayoutNewPassword = null;
    target.mEditTextEmailAddress = null;
  }
}
