/*
 * Connects ActivitySplash's three view fields to their views by resource id and clears them again
 * in unbind, following ButterKnife's Unbinder contract.
 */
package com.pelvovel.livapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivitySplash_ViewBinding implements Unbinder {
  private ActivitySplash target;

  @UiThread
  public ActivitySplash_ViewBinding(ActivitySplash target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivitySplash_ViewBinding(ActivitySplash target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or wrong view type fails here with a message naming
    // the field.
    target.mImageViewLogo = Utils.findRequiredViewAsType(source, R.id.activity_splash_img_logo, "field 'mImageViewLogo'", ImageView.class);
    target.mViewAnimteView = Utils.findRequiredView(source, R.id.animate_view, "field 'mViewAnimteView'");
    target.mTextViewCopyRight = Utils.findRequiredViewAsType(source, R.id.activity_splash_textview_copywrite, "field 'mTextViewCopyRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivitySplash target = this.target;
    // The target is cleared before the fields, so a second unbind call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewLogo = null;
    target.mViewAnimteView = null;
    target.mTextViewCopyRight = null;
  }
}
