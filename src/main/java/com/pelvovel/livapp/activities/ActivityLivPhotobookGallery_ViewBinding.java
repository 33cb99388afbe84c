/*
 * Connects the gallery activity's pager field to the view with the matching id, and clears that
 * field again on unbind. The lookup throws if the view is missing or has another type.
 */
package com.pelvovel.livapp.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityLivPhotobookGallery_ViewBinding implements Unbinder {
  private ActivityLivPhotobookGallery target;

  @UiThread
  public ActivityLivPhotobookGallery_ViewBinding(ActivityLivPhotobookGallery target) {
    // Searches the whole window, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLivPhotobookGallery_ViewBinding(ActivityLivPhotobookGallery target, View source) {
    this.target = target;

    target.mViewPagerGallery = Utils.findRequiredViewAsType(source, R.id.activity_liv_photobook_gallery_viewpager, "field 'mViewPagerGallery'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLivPhotobookGallery target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPagerGallery = null;
  }
}
