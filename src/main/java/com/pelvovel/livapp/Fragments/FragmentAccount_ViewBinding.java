/*
 * Connects FragmentAccount's ten annotated view fields to the views with matching IDs in the
 * inflated layout, and clears them again on unbind. The constructor fills each field by looking up
 * its ID under the source view. unbind drops the target and then sets each of those fields back to
 * null. The IDs and field names here must stay in step with the @BindView annotations in
 * FragmentAccount.
 */
package com.pelvovel.livapp.Fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * One instance serves one bind of one fragment; after unbind it cannot be used again.
 */
public class FragmentAccount_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which sets it to null to mark the bindings as cleared.
   */
  private FragmentAccount target;

  @UiThread
  public FragmentAccount_ViewBinding(FragmentAccount target, View source) {
    this.target = target;

    // Each lookup is required, so a layout missing one of these IDs makes the lookup fail; the
    // quoted field name is passed for the failure message.
    target.mLinearLayoutBooking = Utils.findRequiredViewAsType(source, R.id.fragment_account_linear_layout_booking, "field 'mLinearLayoutBooking'", LinearLayout.class);
    target.mLinearLayoutPassengers = Utils.findRequiredViewAsType(source, R.id.fragment_account_linear_layout_passengers, "field 'mLinearLayoutPassengers'", LinearLayout.class);
    target.mLinearLayoutContactUs = Utils.findRequiredViewAsType(source, R.id.fragment_account_linear_layout_contact_us, "field 'mLinearLayoutContactUs'", LinearLayout.class);
    target.mLinearLayoutSettings = Utils.findRequiredViewAsType(source, R.id.fragment_account_linear_layout_settings, "field 'mLinearLayoutSettings'", LinearLayout.class);
    target.mLinearLayoutLogout = Utils.findRequiredViewAsType(source, R.id.fragment_account_linear_layout_logout, "field 'mLinearLayoutLogout'", LinearLayout.class);
    target.mConstraintLayoutProfile = Utils.findRequiredViewAsType(source, R.id.fragment_account_constraint_layout_edit_profile, "field 'mConstraintLayoutProfile'", ConstraintLayout.class);
    target.mTextViewEditProfile = Utils.findRequiredViewAsType(source, R.id.fragment_account_text_view_edit_profile, "field 'mTextViewEditProfile'", TextView.class);
    target.mTextViewUserName = Utils.findRequiredViewAsType(source, R.id.fragment_account_text_view_user_name, "field 'mTextViewUserName'", TextView.class);
    target.mTextViewVersionNO = Utils.findRequiredViewAsType(source, R.id.fragment_account_textview_version_name, "field 'mTextViewVersionNO'", TextView.class);
    target.mCircleImageViewUserProfile = Utils.findRequiredViewAsType(source, R.id.fragment_account_circle_image_view_user, "field 'mCircleImageViewUserProfile'", CircleImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentAccount target = this.target;
    // A second unbind finds target already null and throws, so each binding may be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are nulled, so the state check above already
    // reflects this call.
    this.target = null;

    // Setting the fields to null releases the views of the discarded layout, so the fragment holds
    // none of them once it is unbound.
    target.mLinearLayoutBooking = null;
    target.mLinearLayoutPassengers = null;
    target.mLinearLayoutContactUs = null;
    target.mLinearLayoutSettings = null;
    target.mLinearLayoutLogout = null;
    target.mConstraintLayoutProfile = null;
    target.mTextViewEditProfile = null;
    target.mTextViewUserName = null;
    target.mTextViewVersionNO = null;
    target.mCircleImageViewUserProfile = null;
  }
}
