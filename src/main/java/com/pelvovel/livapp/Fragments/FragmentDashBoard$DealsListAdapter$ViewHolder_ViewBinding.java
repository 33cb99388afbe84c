/*
 * Connects a DealsListAdapter.ViewHolder to two views of one inflated row and later disconnects
 * them. The constructor looks up each view by id in source and stores it in the holder's field,
 * and unbind nulls those fields along with the held target.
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

public class FragmentDashBoard$DealsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentDashBoard.DealsListAdapter.ViewHolder target;

  @UiThread
  public FragmentDashBoard$DealsListAdapter$ViewHolder_ViewBinding(FragmentDashBoard.DealsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from source or the view is not the
    // requested type, and the quoted field name appears in that error.
    target.mImageViewPhotos = Utils.findRequiredViewAsType(source, R.id.row_dashboard_horizontal_list_imageview_photos, "field 'mImageViewPhotos'", ImageView.class);
    target.mTextViewPhotoLabel = Utils.findRequiredViewAsType(source, R.id.row_dashboard_horizontal_list_textview_photos_label, "field 'mTextViewPhotoLabel'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDashBoard.DealsListAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so a second call throws rather than passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewPhotos = null;
    target.mTextViewPhotoLabel = null;
  }
}
