/*
 * Binds one benefits row: the constructor looks up the row's image and label views in the inflated
 * row and stores them in the holder's fields, and unbind clears them again.
 * ButterKnife.bind(holder, view) in the holder's constructor creates this object, so the fields
 * are set before the adapter reads them.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityBenefits$MemberBenefitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityBenefits.MemberBenefitsAdapter.ViewHolder target;

  @UiThread
  public ActivityBenefits$MemberBenefitsAdapter$ViewHolder_ViewBinding(
      ActivityBenefits.MemberBenefitsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if either ID is absent from the row layout or has another view
    // type, so a layout change surfaces here at inflation time.
    target.mImageViewPhotos = Utils.findRequiredViewAsType(source, R.id.row_member_benefits_image_view_photos, "field 'mImageViewPhotos'", ImageView.class);
    target.mTextViewPhotoLabel = Utils.findRequiredViewAsType(source, R.id.row_member_benefits_text_view_photos_label, "field 'mTextViewPhotoLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityBenefits.MemberBenefitsAdapter.ViewHolder target = this.target;
    // unbind may run only once per binding; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewPhotos = null;
    target.mTextViewPhotoLabel = null;
  }
}
