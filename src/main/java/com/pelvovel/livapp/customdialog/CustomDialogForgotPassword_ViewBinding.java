/*
 * Fills the forgot-password dialog's cancel button, OK button and email field from views under its
 * window's decor view, and clears them on unbind.
 */
package com.pelvovel.livapp.customdialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.ButtonRegular;
import com.pelvovel.livapp.views.EditTextRegular;

public class CustomDialogForgotPassword_ViewBinding implements Unbinder {
  private CustomDialogForgotPassword target;

  @UiThread
  public CustomDialogForgotPassword_ViewBinding(CustomDialogForgotPassword target) {
    // Uses the decor view, so setContentView must have run for the ids to be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomDialogForgotPassword_ViewBinding(CustomDialogForgotPassword target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, naming the quoted field.
    target.mBtnCancel = Utils.findRequiredViewAsType(source, R.id.custom_dialog_btn_cancel, "field 'mBtnCancel'", ButtonRegular.class);
    target.mBtnOk = Utils.findRequiredViewAsType(source, R.id.custom_dialog_btn_ok, "field 'mBtnOk'", ButtonRegular.class);
    target.mEditTextForgotPasswordEmail = Utils.findRequiredViewAsType(source, R.id.custom_dialog_text_view_edit_text_email, "field 'mEditTextForgotPasswordEmail'", EditTextRegular.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomDialogForgotPassword target = this.target;
    // Target is cleared below, so unbinding twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnCancel = null;
    target.mBtnOk = null;
    target.mEditTextForgotPasswordEmail = null;
  }
}
