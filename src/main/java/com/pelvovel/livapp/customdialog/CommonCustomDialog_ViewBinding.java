/*
 * Fills and clears the five view fields of CommonCustomDialog. ButterKnife.bind on the dialog
 * builds this with the dialog window's decor view, each field is looked up there by id, and unbind
 * sets the fields back to null.
 */
package com.pelvovel.livapp.customdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class CommonCustomDialog_ViewBinding implements Unbinder {
  private CommonCustomDialog target;

  @UiThread
  public CommonCustomDialog_ViewBinding(CommonCustomDialog target) {
    // The decor view holds the inflated content, so this must run after setContentView or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonCustomDialog_ViewBinding(CommonCustomDialog target, View source) {
    this.target = target;

    // The quoted field name goes into the exception thrown when no view has this id or the view
    // has another type.
    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.popup_dialog_custom_layout_textview_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.popup_dialog_custom_layout_textview_message, "field 'mTextViewMessage'", TextView.class);
    target.mImageViewYes = Utils.findRequiredViewAsType(source, R.id.popup_dialog_custom_layout_imageview_yes, "field 'mImageViewYes'", ImageView.class);
    target.mImageViewNo = Utils.findRequiredViewAsType(source, R.id.popup_dialog_custom_layout_imageview_no, "field 'mImageViewNo'", ImageView.class);
    target.mImageViewClose = Utils.findRequiredViewAsType(source, R.id.popup_dialog_custom_layout_image_view_close, "field 'mImageViewClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonCustomDialog target = this.target;
    // A second unbind throws, because the first one clears target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewTitle = null;
    target.mTextViewMessage = null;
    target.mImageViewYes = null;
    target.mImageViewNo = null;
    target.mImageViewClose = null;
  }
}
