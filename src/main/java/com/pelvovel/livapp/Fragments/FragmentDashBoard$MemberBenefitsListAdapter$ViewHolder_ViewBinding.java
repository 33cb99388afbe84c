/*
 * Connects a MemberBenefitsListAdapter.ViewHolder to three views of an inflated row: a background
 * image, a logo image and a label. The constructor assigns each field from source by id, and
 * unbind nulls all three and drops the target so the holder stops referencing the row's views.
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

public class FragmentDashBoard$MemberBenefitsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentDashBoard.MemberBenefitsListAdapter.ViewHolder target;

  @UiThread
  public FragmentDashBoard$MemberBenefitsListAdapter$ViewHolder_ViewBinding(FragmentDashBoard.MemberBenefitsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mImageViewPhotos = Utils.findRequiredViewAsType(source, R.id.row_dashboard_horizontal_list_imageview_photos, "field 'mImageViewPhotos'", ImageView.class);
    // The logo is looked up in the same row as the other two views, so the inflated row must
    // contain this id or binding throws.
    target.mImageViewLogo = Utils.findRequiredViewAsType(source, R.id.row_member_benefits_image_view_logo, "field 'mImageViewLogo'", ImageView.class);
    target.mTextViewPhotoLabel = Utils.findRequiredViewAsType(source, R.id.row_dashboard_horizontal_list_textview_photos_label, "field 'mTextViewPhotoLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDashBoard.MemberBenefitsListAdapter.ViewHolder target = this.target;
    // Clearing this.target first makes unbind one-shot: any later call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewPhotos = null;
    target.mImageViewLogo = null;
    target.mTextViewPhotoLabel = null;
  }
}
