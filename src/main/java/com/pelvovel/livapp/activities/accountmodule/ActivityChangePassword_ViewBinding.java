/*
 * Attaches ActivityChangePassword's three password fields and their three TextInputLayout wrappers
 * by resource ID. The constructor fills the fields on the UI thread and unbind sets them back to
 * null; a binding can be unbound only once.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.TextInputEditTextRegular;

public class ActivityChangePassword_ViewBinding implements Unbinder {
  private ActivityChangePassword target;

  @UiThread
  public ActivityChangePassword_ViewBinding(ActivityChangePassword target) {
    // Uses the window's decor view as the search root, so setContentView must have run before
    // binding, as it does in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityChangePassword_ViewBinding(ActivityChangePassword target, View source) {
    this.target = target;

    // Each lookup throws if the ID is missing or the view is not the expected type, so all six
    // fields are non-null once the constructor returns.
    target.mEditTextOldPassword = Utils.findRequiredViewAsType(source, R.id.activity_change_password_edt_old_pwd, "field 'mEditTextOldPassword'", TextInputEditTextRegular.class);
    target.mEditTextNewPassword = Utils.findRequiredViewAsType(source, R.id.activity_change_password_edt_new_pwd, "field 'mEditTextNewPassword'", TextInputEditTextRegular.class);
    target.mEditTextConfirmPassword = Utils.findRequiredViewAsType(source, R.id.activity_change_password_edt_confirm_pwd, "field 'mEditTextConfirmPassword'", TextInputEditTextRegular.class);
    target.mTextInputLayoutOldPassword = Utils.findRequiredViewAsType(source, R.id.activity_change_password_text_input_layout_old_password, "field 'mTextInputLayoutOldPassword'", TextInputLayout.class);
    target.mTextInputLayoutNewPassword = Utils.findRequiredViewAsType(source, R.id.activity_change_password_text_input_layout_new_password, "field 'mTextInputLayoutNewPassword'", TextInputLayout.class);
    target.mTextInputLayoutComfirmPassword = Utils.findRequiredViewAsType(source, R.id.activity_change_password_text_input_layout_confirm_password, "field 'mTextInputLayoutComfirmPassword'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityChangePassword target = this.target;
    // Reading and clearing this.target first makes a repeated unbind throw instead of silently
    // passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's view fields are null, so any later call such as resetPassword
    // that reads them would fail.
    target.mEditTextOldPassword = null;
    target.mEditTextNewPassword = null;
    target.mEditTextConfirmPassword = null;
    target.mTextInputLayoutOldPassword = null;
    target.mTextInputLayoutNewPassword = null;
    target.mTextInputLayoutComfirmPassword = null;
  }
}
