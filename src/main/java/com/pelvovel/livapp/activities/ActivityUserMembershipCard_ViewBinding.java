/*
 * Connects ActivityUserMembershipCard's @BindView fields to the views in its layout and later
 * releases them. ButterKnife.bind(activity) creates this binder, which finds each view by id under
 * the window's decor view and casts it to the field's type. unbind then nulls the same fields so
 * the activity no longer references the views.
 */
package com.pelvovel.livapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.TextViewBold;
import com.pelvovel.livapp.views.TextViewRegular;

public class ActivityUserMembershipCard_ViewBinding implements Unbinder {
  private ActivityUserMembershipCard target;

  @UiThread
  public ActivityUserMembershipCard_ViewBinding(ActivityUserMembershipCard target) {
    // The decor view must already hold the content layout, so this binder has to be built after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserMembershipCard_ViewBinding(ActivityUserMembershipCard target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException if the id is absent or the view is of another type,
    // and the quoted description names the field in that message; all ten views are required.
    target.mImageViewUserImage = Utils.findRequiredViewAsType(source, R.id.activity_account_liv_membership_card_imageview_userimage, "field 'mImageViewUserImage'", ImageView.class);
    target.mRelativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.activity_account_liv_membership_card_relative_main, "field 'mRelativeLayoutMain'", RelativeLayout.class);
    target.mTextViewUsername = Utils.findRequiredViewAsType(source, R.id.activity_account_liv_membership_card_textview_username, "field 'mTextViewUsername'", TextViewBold.class);
    target.mTextViewMemberSince = Utils.findRequiredViewAsType(source, R.id.activity_account_liv_membership_card_textview_member_since, "field 'mTextViewMemberSince'", TextViewRegular.class);
    target.mTextViewMemberStatus = Utils.findRequiredViewAsType(source, R.id.activity_account_liv_membership_card_textview_member_status, "field 'mTextViewMemberStatus'", TextViewRegular.class);
    target.mTextViewMemberTitle = Utils.findRequiredViewAsType(source, R.id.activity_account_liv_membership_card_textview_member_id_title, "field 'mTextViewMemberTitle'", TextViewRegular.class);
    target.mTextViewMemberId = Utils.findRequiredViewAsType(source, R.id.activity_account_liv_membership_card_textview_member_id, "field 'mTextViewMemberId'", TextViewRegular.class);
    target.mImageViewQRCodeImage = Utils.findRequiredViewAsType(source, R.id.activity_account_liv_membership_card_imageview_qr_code, "field 'mImageViewQRCodeImage'", ImageView.class);
    target.mImageViewMembershipCardType = Utils.findRequiredViewAsType(source, R.id.activity_account_liv_membership_card_imageview_membership_card_image, "field 'mImageViewMembershipCardType'", ImageView.class);
    target.mScrollViewMain = Utils.findRequiredViewAsType(source, R.id.activity_account_liv_membership_card_scrollview_main, "field 'mScrollViewMain'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityUserMembershipCard target = this.target;
    // A second call throws. target is cleared first, so the binder no longer holds the activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears exactly the fields set in the constructor; both lists must stay in step with the
    // activity's @BindView fields.
    target.mImageViewUserImage = null;
    target.mRelativeLayoutMain = null;
    target.mTextViewUsername = null;
    target.mTextViewMemberSince = null;
    target.mTextViewMemberStatus = null;
    target.mTextViewMemberTitle = null;
    target.mTextViewMemberId = null;
    target.mImageViewQRCodeImage = null;
    target.mImageViewMembershipCardType = null;
    target.mScrollViewMain = null;
  }
}
