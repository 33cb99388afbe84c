/*
 * Binds the activity's annotated view fields to views found in a given root view, and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root, so the
 * layout must already be set, which is why onCreate calls setContentView first. Each lookup needs
 * the view to exist with the given type; the quoted field name is used in the error message when
 * it does not.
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
import com.pelvovel.livapp.views.TextViewSemiBold;

public class ActivityLivFree_ViewBinding implements Unbinder {
  private ActivityLivFree target;

  @UiThread
  public ActivityLivFree_ViewBinding(ActivityLivFree target) {
    // getDecorView holds the whole window, so all IDs from the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityLivFree_ViewBinding(ActivityLivFree target, View source) {
    this.target = target;

    // Fails at bind time instead of leaving a null field if the ID is missing or the view is not a
    // ScrollView; the same holds for each line below with its own type.
    target.mScrollViewMain = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_scrollview_main, "field 'mScrollViewMain'", ScrollView.class);
    target.mImageViewMustHaveActiveMembership = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_imageview_must_have_active_membership, "field 'mImageViewMustHaveActiveMembership'", ImageView.class);
    target.mTextViewBoldMyMembershipLevel = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_textview_my_membership_level, "field 'mTextViewBoldMyMembershipLevel'", TextViewBold.class);
    target.mImageViewMustHaveActiveMembershipPromoter = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_imageview_must_have_active_membership_promoter, "field 'mImageViewMustHaveActiveMembershipPromoter'", ImageView.class);
    target.mTextViewBoldMyMembershipLevelPromoter = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_textview_my_membership_level_promoter, "field 'mTextViewBoldMyMembershipLevelPromoter'", TextViewBold.class);
    target.mImageView3PersonalCustomerStatus = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_imageview_3_personal_customer_status, "field 'mImageView3PersonalCustomerStatus'", ImageView.class);
    target.mTextViewINeedMorePersonalCustomerMembers = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_textview_i_need_more_personal_customer_members, "field 'mTextViewINeedMorePersonalCustomerMembers'", TextViewBold.class);
    target.mImageViewNeedMoreCustomerMemberVolumeStatus = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_imageview_need_more_customer_member_volume, "field 'mImageViewNeedMoreCustomerMemberVolumeStatus'", ImageView.class);
    target.mImageView3NewPromoters = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_imageview_3_new_promotors, "field 'mImageView3NewPromoters'", ImageView.class);
    target.mTextViewBoldINeedMorePromoters = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_textview_i_need_more_promoters, "field 'mTextViewBoldINeedMorePromoters'", TextViewBold.class);
    target.mRelativeLayoutShareYourLink = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_relative_share_your_link, "field 'mRelativeLayoutShareYourLink'", RelativeLayout.class);
    target.mTextViewYourReferLink = Utils.findRequiredViewAsType(source, R.id.activity_liv_free_textview_your_refer_link, "field 'mTextViewYourReferLink'", TextViewSemiBold.class);
  }

  /**
   * Subclasses overriding this must call super so these fields are also released.
   */
  @Override
  @CallSuper
  public void unbind() {
    ActivityLivFree target = this.target;
    // A second unbind call throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to these views once they are no longer
    // used.
    target.mScrollViewMain = null;
    target.mImageViewMustHaveActiveMembership = null;
    target.mTextViewBoldMyMembershipLevel = null;
    target.mImageViewMustHaveActiveMembershipPromoter = null;
    target.mTextViewBoldMyMembershipLevelPromoter = null;
    target.mImageView3PersonalCustomerStatus = null;
    target.mTextViewINeedMorePersonalCustomerMembers = null;
    target.mImageViewNeedMoreCustomerMemberVolumeStatus = null;
    target.mImageView3NewPromoters = null;
    target.mTextViewBoldINeedMorePromoters = null;
    target.mRelativeLayoutShareYourLink = null;
    target.mTextViewYourReferLink = null;
  }
}
