/*
 * Looks up the login screen's twelve widgets by resource id and stores each one in a field of the
 * given ActivityLogin, then sets those fields back to null in unbind. The one-argument constructor
 * searches the activity's whole window, while the two-argument one searches under any root view
 * passed in. Each lookup throws if the id is absent or the view found is not of the requested
 * class, and the quoted field name is used in that error message. unbind may succeed only once per
 * binding, and a second call throws.
 */
package com.pelvovel.livapp.activities.loginmodule;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.pelvovel.livapp.R;

public class ActivityLogin_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind clears the fields of the same activity; it is set to null by the first
   * unbind, and that null is how a repeated call is detected.
   */
  private ActivityLogin target;

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target) {
    // The decor view is the root of the whole window, so any id in the layout given to
    // setContentView is found, provided that layout was set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLogin_ViewBinding(ActivityLogin target, View source) {
    this.target = target;

    target.mButtonLogin = Utils.findRequiredViewAsType(source, R.id.activity_login_btn_login, "field 'mButtonLogin'", Button.class);
    // The found view is checked against the class argument, so this field receives a
    // ConstraintLayout whatever its name suggests.
    target.mTextViewLogin = Utils.findRequiredViewAsType(source, R.id.activity_login_textview_loading_btn, "field 'mTextViewLogin'", ConstraintLayout.class);
    target.mTextViewLoginProgressHolder = Utils.findRequiredViewAsType(source, R.id.activity_login_textview_loading_progress_holder, "field 'mTextViewLoginProgressHolder'", ConstraintLayout.class);
    target.pbar = Utils.findRequiredViewAsType(source, R.id.mainProgressBar1, "field 'pbar'", ProgressBar.class);
    // Likewise bound as a CardView, not an ImageView.
    target.imageViewLogin = Utils.findRequiredViewAsType(source, R.id.imageview_loader, "field 'imageViewLogin'", CardView.class);
    target.mEditTextEmailAddress = Utils.findRequiredViewAsType(source, R.id.activity_login_editext_email, "field 'mEditTextEmailAddress'", TextInputEditText.class);
    target.mEditTextEmailPassword = Utils.findRequiredViewAsType(source, R.id.activity_login_edittext_password, "field 'mEditTextEmailPassword'", TextInputEditText.class);
    target.mTextViewForgotPwd = Utils.findRequiredViewAsType(source, R.id.activity_login_txt_forgot_pass, "field 'mTextViewForgotPwd'", TextView.class);
    target.mTextViewLabelBottom = Utils.findRequiredViewAsType(source, R.id.activity_login_txt_label_bottom, "field 'mTextViewLabelBottom'", TextView.class);
    target.mTextInputLayoutPassword = Utils.findRequiredViewAsType(source, R.id.activity_change_password_text_input_layout_password, "field 'mTextInputLayoutPassword'", TextInputLayout.class);
    target.mImageViewLogo = Utils.findRequiredViewAsType(source, R.id.activity_login_img_logo, "field 'mImageViewLogo'", ImageView.class);
    target.mTextInputLayoutEmail = Utils.findRequiredViewAsType(source, R.id.activity_login_text_input_layout_email, "field 'mTextInputLayoutEmail'", TextInputLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is read into a local and nulled before the clearing starts, so any later unbind
    // reaches the throw even though the widget fields are being reset here.
    ActivityLogin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's widget fields read as null, so code that touches them after unbind
    // will fail.
    target.mButtonLogin = null;
    target.mTextViewLogin = null;
    target.mTextViewLoginProgressHolder = null;
    target.pbar = null;
    target.imageViewLogin = null;
    target.mEditTextEmailAddress = null;
    target.mEditTextEmailPassword = null;
    target.mTextViewForgotPwd = null;
    target.mTextViewLabelBottom = null;
    target.mTextInputLayoutPassword = null;
    target.mImageViewLogo = null;
    target.mTextInputLayoutEmail = null;
  }
}
