/*
 * Fills CustomAlertDialog's title, message and OK text fields from views found by id under the
 * dialog's decor view, and nulls them again on unbind.
 */
package com.pelvovel.livapp.customdialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class CustomAlertDialog_ViewBinding implements Unbinder {
  private CustomAlertDialog target;

  @UiThread
  public CustomAlertDialog_ViewBinding(CustomAlertDialog target) {
    // Searches the window's decor view, which holds the custom layout only once setContentView has
    // run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CustomAlertDialog_ViewBinding(CustomAlertDialog target, View source) {
    this.target = target;

    // Each lookup throws instead of returning null when the id is absent or the view is not a
    // TextView.
    target.mTextViewCustomAlertDialogTitle = Utils.findRequiredViewAsType(source, R.id.custom_alert_dialog_text_view_title, "field 'mTextViewCustomAlertDialogTitle'", TextView.class);
    target.mTextViewCustomAlertDialogMsg = Utils.findRequiredViewAsType(source, R.id.custom_alert_dialog_text_view_msg, "field 'mTextViewCustomAlertDialogMsg'", TextView.class);
    target.mTextViewCustomAlertDialogOk = Utils.findRequiredViewAsType(source, R.id.custom_alert_dialog_text_view_ok, "field 'mTextViewCustomAlertDialogOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomAlertDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mTextViewCustomAlertDialogTitle = null;
    target.mTextViewCustomAlertDialogMsg = null;
    target.mTextViewCustomAlertDialogOk = null;
  }
}
