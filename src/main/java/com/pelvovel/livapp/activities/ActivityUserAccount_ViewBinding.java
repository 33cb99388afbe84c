/*
 * Copies each view of the account layout into the matching ActivityUserAccount field, and later
 * clears those fields. The constructor looks up every id under a source view and casts it to the
 * field's type. unbind then drops the references. Binding happens once per instance, and unbind
 * may succeed only once.
 */
package com.pelvovel.livapp.activities;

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

public class ActivityUserAccount_ViewBinding implements Unbinder {
  /**
   * The target is non-null from construction until unbind; null marks the bindings as already
   * cleared.
   */
  private ActivityUserAccount target;

  /**
   * The single-argument form searches the window's decor view, so it only works after the activity
   * has set its content view.
   */
  @UiThread
  public ActivityUserAccount_ViewBinding(ActivityUserAccount target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityUserAccount_ViewBinding(ActivityUserAccount target, View source) {
    this.target = target;

    // Each lookup throws an exception if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mLinearLayoutMembershipCard = Utils.findRequiredViewAsType(source, R.id.fragment_account_linear_layout_membership_card, "field 'mLinearLayoutMembershipCard'", LinearLayout.class);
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
    ActivityUserAccount target = this.target;
    // A second unbind throws instead of running again; nulling the target first is what makes this
    // check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field releases the activity's references to its views once they are no longer
    // needed.
    target.mLinearLayoutMembershipCard = null;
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
