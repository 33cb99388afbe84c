/*
 * Binds a benefits row's background image, small logo and label to the row holder's fields, and
 * clears them again on unbind. A binding can be unbound only once, because the stored holder is
 * nulled on the first call.
 */
package com.pelvovel.livapp.Fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentBenefits$MemberBenefitsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentBenefits.MemberBenefitsAdapter.ViewHolder target;

  @UiThread
  public FragmentBenefits$MemberBenefitsAdapter$ViewHolder_ViewBinding(
      FragmentBenefits.MemberBenefitsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the row layout or the view is not
    // the requested class, and names the field in its message.
    target.mImageViewPhotos = Utils.findRequiredViewAsType(source, R.id.row_member_benefits_image_view_photos, "field 'mImageViewPhotos'", ImageView.class);
    target.mImageViewMiniLogo = Utils.findRequiredViewAsType(source, R.id.row_member_benefits_image_view_logo, "field 'mImageViewMiniLogo'", ImageView.class);
    target.mTextViewPhotoLabel = Utils.findRequiredViewAsType(source, R.id.row_member_benefits_text_view_photos_label, "field 'mTextViewPhotoLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentBenefits.MemberBenefitsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping views once the binding is released.
    target.mImageViewPhotos = null;
    target.mImageViewMiniLogo = null;
    target.mTextViewPhotoLabel = null;
  }
}
