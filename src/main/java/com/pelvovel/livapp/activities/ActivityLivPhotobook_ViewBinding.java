/*
 * Assigns eight view fields of ActivityLivPhotobook from its layout and sets them to null on
 * unbind. Each lookup puts the field name in its error text, so a missing id or a wrong view type
 * fails with a message naming that field. Binding must happen after the activity's content view is
 * set.
 */
package com.pelvovel.livapp.activities;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.TextViewBold;
import com.pelvovel.livapp.views.TextViewRegular;
import com.pelvovel.livapp.views.TextViewSemiBold;

public class ActivityLivPhotobook_ViewBinding implements Unbinder {
  private ActivityLivPhotobook target;

  @UiThread
  public ActivityLivPhotobook_ViewBinding(ActivityLivPhotobook target) {
    // Uses the window's decor view as the root, so each id below is searched across the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLivPhotobook_ViewBinding(ActivityLivPhotobook target, View source) {
    this.target = target;

    // Each view's class must match the class passed here; for example, the username view must be a
    // TextViewBold while the count views are TextViewRegular.
    target.mNestedScrollViewMain = Utils.findRequiredViewAsType(source, R.id.activity_liv_photobook_scrollview_main, "field 'mNestedScrollViewMain'", NestedScrollView.class);
    target.mLinearLayoutPhotosMain = Utils.findRequiredViewAsType(source, R.id.activity_liv_photobook_linear_photos_main, "field 'mLinearLayoutPhotosMain'", LinearLayout.class);
    target.mLinearLayoutErrorsMain = Utils.findRequiredViewAsType(source, R.id.activity_liv_photobook_linear_error_main, "field 'mLinearLayoutErrorsMain'", LinearLayout.class);
    target.mTextViewTotalPostedCount = Utils.findRequiredViewAsType(source, R.id.activity_liv_photobook_textview_total_posted_count, "field 'mTextViewTotalPostedCount'", TextViewRegular.class);
    target.mTextViewNeededCountForNextPhotobook = Utils.findRequiredViewAsType(source, R.id.activity_liv_photobook_textview_needed_count_for_next_photobook, "field 'mTextViewNeededCountForNextPhotobook'", TextViewRegular.class);
    target.mTextViewUsername = Utils.findRequiredViewAsType(source, R.id.activity_liv_photobook_textview_username, "field 'mTextViewUsername'", TextViewBold.class);
    target.mRecyclerViewUserPhotobook = Utils.findRequiredViewAsType(source, R.id.activity_liv_photobook_recyclerview_user_photobook, "field 'mRecyclerViewUserPhotobook'", RecyclerView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.activity_liv_photobook_textview_message, "field 'mTextViewMessage'", TextViewSemiBold.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityLivPhotobook target = this.target;
    // Clearing target first means unbind works only once: a repeated call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null drops the activity's references to its views, so these fields
    // must not be used after unbind.
    target.mNestedScrollViewMain = null;
    target.mLinearLayoutPhotosMain = null;
    target.mLinearLayoutErrorsMain = null;
    target.mTextViewTotalPostedCount = null;
    target.mTextViewNeededCountForNextPhotobook = null;
    target.mTextViewUsername = null;
    target.mRecyclerViewUserPhotobook = null;
    target.mTextViewMessage = null;
  }
}
