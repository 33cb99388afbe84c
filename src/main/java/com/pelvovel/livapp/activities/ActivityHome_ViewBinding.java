/*
 * Binds the views of ActivityHome and later releases them. The constructor looks up each view by
 * resource id under a root view and stores it in a matching field of the activity, so those fields
 * must be reachable from this package. unbind drops the activity reference and nulls every one of
 * those fields, and it can succeed only once. Renaming a field, changing a view's type or removing
 * an id from the layout requires a matching change in both methods.
 */
package com.pelvovel.livapp.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.pelvovel.livapp.R;

public class ActivityHome_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind call, which sets it back to null.
   */
  private ActivityHome target;

  /**
   * Must run on the main thread, like all view access.
   */
  @UiThread
  public ActivityHome_ViewBinding(ActivityHome target) {
    // Uses the window's decor view as the search root, so it only works after ActivityHome has set
    // its content view. Before that, the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHome_ViewBinding(ActivityHome target, View source) {
    // Kept so unbind can later clear the same activity's fields.
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view is not of the given class. The quoted field name appears in that exception's
    // message.
    target.mImageViewUserProfilePic = Utils.findRequiredViewAsType(source, R.id.activity_home_imageview_user_profile_pic, "field 'mImageViewUserProfilePic'", ImageView.class);
    // These six header image views pair with the six header relative layouts bound further down,
    // one for each travel category.
    target.mImageViewHotels = Utils.findRequiredViewAsType(source, R.id.activity_home_header_imageview_hotels, "field 'mImageViewHotels'", ImageView.class);
    target.mImageViewFlights = Utils.findRequiredViewAsType(source, R.id.activity_home_header_imageview_flight, "field 'mImageViewFlights'", ImageView.class);
    target.mImageViewActivity = Utils.findRequiredViewAsType(source, R.id.activity_home_header_imageview_activity, "field 'mImageViewActivity'", ImageView.class);
    target.mImageViewCar = Utils.findRequiredViewAsType(source, R.id.activity_home_header_imageview_car, "field 'mImageViewCar'", ImageView.class);
    target.mImageViewCruise = Utils.findRequiredViewAsType(source, R.id.activity_home_header_imageview_cruise, "field 'mImageViewCruise'", ImageView.class);
    target.mImageViewVacationRental = Utils.findRequiredViewAsType(source, R.id.activity_home_header_imageview_vacation_rental, "field 'mImageViewVacationRental'", ImageView.class);
    // Name and customer-id labels for the signed-in user.
    target.mTextViewUsername = Utils.findRequiredViewAsType(source, R.id.activity_home_textview_username, "field 'mTextViewUsername'", TextView.class);
    target.mTextViewCustomerId = Utils.findRequiredViewAsType(source, R.id.activity_home_textview_user_id, "field 'mTextViewCustomerId'", TextView.class);
    target.mRelativeLayoutAccountUserMain = Utils.findRequiredViewAsType(source, R.id.activity_home_relative_user_main, "field 'mRelativeLayoutAccountUserMain'", RelativeLayout.class);
    // Coins and credits each get a title, a count and a progress bar, bound in that order. A
    // layout missing any one of the six ids makes binding fail.
    target.mTextViewUserCoinsTitle = Utils.findRequiredViewAsType(source, R.id.activity_home_textview_user_coins_count_title, "field 'mTextViewUserCoinsTitle'", TextView.class);
    target.mTextViewUserCoins = Utils.findRequiredViewAsType(source, R.id.activity_home_textview_user_coins_count, "field 'mTextViewUserCoins'", TextView.class);
    target.mProgressBarCoins = Utils.findRequiredViewAsType(source, R.id.activity_home_progress_bar_coins, "field 'mProgressBarCoins'", ProgressBar.class);
    target.mTextViewUserCreditsTitle = Utils.findRequiredViewAsType(source, R.id.activity_home_textview_user_credits_count_title, "field 'mTextViewUserCreditsTitle'", TextView.class);
    target.mTextViewUserCredits = Utils.findRequiredViewAsType(source, R.id.activity_home_textview_user_credits_count, "field 'mTextViewUserCredits'", TextView.class);
    target.mProgressBarCredits = Utils.findRequiredViewAsType(source, R.id.activity_home_progress_bar_credits, "field 'mProgressBarCredits'", ProgressBar.class);
    target.mImageViewMembershipType = Utils.findRequiredViewAsType(source, R.id.activity_home_imageview_membership_type, "field 'mImageViewMembershipType'", ImageView.class);
    // These rows are plain LinearLayouts found by id.
    target.mLinearLayoutLivListGlobal = Utils.findRequiredViewAsType(source, R.id.activity_home_linear_liv_list_global, "field 'mLinearLayoutLivListGlobal'", LinearLayout.class);
    target.mLinearLayoutLivListLocal = Utils.findRequiredViewAsType(source, R.id.activity_home_linear_liv_list_local, "field 'mLinearLayoutLivListLocal'", LinearLayout.class);
    target.mLinearLayoutLivTravel = Utils.findRequiredViewAsType(source, R.id.activity_home_linear_liv_travel, "field 'mLinearLayoutLivTravel'", LinearLayout.class);
    // Bound as the ExpandableRelativeLayout class from the expandablelayout library, so the layout
    // must declare that exact view type for this id.
    target.mExpandableRelativeLayoutLivTravel = Utils.findRequiredViewAsType(source, R.id.activity_home_expandable_relativelayout, "field 'mExpandableRelativeLayoutLivTravel'", ExpandableRelativeLayout.class);
    target.mLinearLayoutLivDeals = Utils.findRequiredViewAsType(source, R.id.activity_home_linear_liv_deals, "field 'mLinearLayoutLivDeals'", LinearLayout.class);
    target.mLinearLayoutLivFree = Utils.findRequiredViewAsType(source, R.id.activity_home_linear_liv_free, "field 'mLinearLayoutLivFree'", LinearLayout.class);
    target.mLinearLayoutLivPhotobook = Utils.findRequiredViewAsType(source, R.id.activity_home_linear_liv_photobook, "field 'mLinearLayoutLivPhotobook'", LinearLayout.class);
    // Header containers for the six categories, matching the image views bound above.
    target.mRelativeLayoutFlight = Utils.findRequiredViewAsType(source, R.id.activity_home_header_rl_flights, "field 'mRelativeLayoutFlight'", RelativeLayout.class);
    target.mRelativeLayoutHotel = Utils.findRequiredViewAsType(source, R.id.activity_home_header_rl_hotel, "field 'mRelativeLayoutHotel'", RelativeLayout.class);
    target.mRelativeLayoutCar = Utils.findRequiredViewAsType(source, R.id.activity_home_header_rl_car, "field 'mRelativeLayoutCar'", RelativeLayout.class);
    target.mRelativeLayoutActivity = Utils.findRequiredViewAsType(source, R.id.activity_home_header_rl_activity, "field 'mRelativeLayoutActivity'", RelativeLayout.class);
    target.mRelativeLayoutCruise = Utils.findRequiredViewAsType(source, R.id.activity_home_header_rl_cruise, "field 'mRelativeLayoutCruise'", RelativeLayout.class);
    target.mRelativeLayoutVacationRental = Utils.findRequiredViewAsType(source, R.id.activity_home_header_rl_vacation_rental, "field 'mRelativeLayoutVacationRental'", RelativeLayout.class);
    // Container and amount label for the hotel-savings block.
    target.mLinearLayoutHotelSavings = Utils.findRequiredViewAsType(source, R.id.activity_home_linear_layout_hotel_saving, "field 'mLinearLayoutHotelSavings'", LinearLayout.class);
    target.mTextViewHotelSavingAmount = Utils.findRequiredViewAsType(source, R.id.activity_home_textview_total_saving_amount, "field 'mTextViewHotelSavingAmount'", TextView.class);
    // Last binding, so an exception from an earlier lookup means this field is never assigned.
    target.mTextViewStageMode = Utils.findRequiredViewAsType(source, R.id.activity_home_textview_stage_mode, "field 'mTextViewStageMode'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the nulling below still reaches
    // the activity.
    ActivityHome target = this.target;
    // A second unbind call finds the target already null and throws instead of running silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so the binding stops referencing the activity even if
    // a later step fails.
    this.target = null;

    // Releases every view bound in the constructor, so the activity holds no view references after
    // unbinding. Any field added to the constructor needs a matching null assignment here.
    target.mImageViewUserProfilePic = null;
    target.mImageViewHotels = null;
    target.mImageViewFlights = null;
    target.mImageViewActivity = null;
    target.mImageViewCar = null;
    target.mImageViewCruise = null;
    target.mImageViewVacationRental = null;
    target.mTextViewUsername = null;
    target.mTextViewCustomerId = null;
    target.mRelativeLayoutAccountUserMain = null;
    target.mTextViewUserCoinsTitle = null;
    target.mTextViewUserCoins = null;
    target.mProgressBarCoins = null;
    target.mTextViewUserCreditsTitle = null;
    target.mTextViewUserCredits = null;
    target.mProgressBarCredits = null;
    target.mImageViewMembershipType = null;
    target.mLinearLayoutLivListGlobal = null;
    target.mLinearLayoutLivListLocal = null;
    target.mLinearLayoutLivTravel = null;
    target.mExpandableRelativeLayoutLivTravel = null;
    target.mLinearLayoutLivDeals = null;
    target.mLinearLayoutLivFree = null;
    target.mLinearLayoutLivPhotobook = null;
    target.mRelativeLayoutFlight = null;
    target.mRelativeLayoutHotel = null;
    target.mRelativeLayoutCar = null;
    target.mRelativeLayoutActivity = null;
    target.mRelativeLayoutCruise = null;
    target.mRelativeLayoutVacationRental = null;
    target.mLinearLayoutHotelSavings = null;
    target.mTextViewHotelSavingAmount = null;
    target.mTextViewStageMode = null;
  }
}
