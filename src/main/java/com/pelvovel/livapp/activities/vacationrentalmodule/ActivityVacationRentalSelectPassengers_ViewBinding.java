/*
 * Binds the passenger-selection screen's views into the fields of an
 * ActivityVacationRentalSelectPassengers instance and later releases them. A constructor looks up
 * each view by resource id under a root view and assigns it to the matching field on the target.
 * unbind() later nulls those same fields. The order is bind once after the layout is in place,
 * then unbind at most once, because a second unbind throws.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityVacationRentalSelectPassengers_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It is nulled by unbind(), and that null is what marks the bindings
   * as already cleared.
   */
  private ActivityVacationRentalSelectPassengers target;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole activity layout. The content view must already be set, or the required lookups below
   * fail.
   */
  @UiThread
  public ActivityVacationRentalSelectPassengers_ViewBinding(
      ActivityVacationRentalSelectPassengers target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup below is required, so a missing id or a view of the wrong class stops binding with
   * an exception. The quoted field text is only used to name the field in that error message.
   */
  @UiThread
  public ActivityVacationRentalSelectPassengers_ViewBinding(
      ActivityVacationRentalSelectPassengers target, View source) {
    this.target = target;

    // The main layout and the error-message layout are bound next to each other, presumably so the
    // activity can switch between the normal content and an error state.
    target.mRelativeLayoutMainLayout = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_relative_main_layout, "field 'mRelativeLayoutMainLayout'", RelativeLayout.class);
    target.mRelativeLayoutErrorMessage = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_relative_error_message, "field 'mRelativeLayoutErrorMessage'", RelativeLayout.class);
    target.mTextViewErrorBackToList = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_back_to_list, "field 'mTextViewErrorBackToList'", TextView.class);
    target.mTextViewSelectedresortName = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_selected_resort_name, "field 'mTextViewSelectedresortName'", TextView.class);
    target.mTextViewSelectedInformations = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_selected_informations, "field 'mTextViewSelectedInformations'", TextView.class);
    target.mTextViewRoomName = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_room_name, "field 'mTextViewRoomName'", TextView.class);
    target.mTextViewRoomOccupancy = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_room_occupancy, "field 'mTextViewRoomOccupancy'", TextView.class);
    target.mTextViewRoomNameAddGuest = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_add_guest, "field 'mTextViewRoomNameAddGuest'", TextView.class);
    target.mTextViewSelectedCheckInDate = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_selected_check_in_date, "field 'mTextViewSelectedCheckInDate'", TextView.class);
    target.mTextViewSelectedCheckOutDate = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_selected_check_out_date, "field 'mTextViewSelectedCheckOutDate'", TextView.class);
    target.mTextViewSelectedNoOfDaysAndRooms = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_selected_no_of_days_and_rooms, "field 'mTextViewSelectedNoOfDaysAndRooms'", TextView.class);
    target.mTextViewSelectedNoOfDaysAndRoomsPrice = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_selected_no_of_days_and_rooms_price, "field 'mTextViewSelectedNoOfDaysAndRoomsPrice'", TextView.class);
    target.mTextViewSelectedresortTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengers_textview_selected_resort_total_price, "field 'mTextViewSelectedresortTotalPrice'", TextView.class);
    target.mTextViewConfirmAndPay = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengerss_textview_confirm_and_pay, "field 'mTextViewConfirmAndPay'", TextView.class);
    // The passenger name row, its text and the edit icon use ids under a different prefix from the
    // views above, so all of them must exist in the same inflated layout for binding to succeed.
    target.mRelativePassangerName = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_select_passanger_relative_layout_passanger_name, "field 'mRelativePassangerName'", RelativeLayout.class);
    target.mTextViewPassangerName = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_select_passanger_textview_passanger_name, "field 'mTextViewPassangerName'", TextView.class);
    target.mImageViewEdit = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_select_passanger_imageview_edit, "field 'mImageViewEdit'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalSelectPassengers target = this.target;
    // The target is read into a local and the field is cleared before any views are touched. A
    // second call then finds null and throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the activity no longer holds
    // references to its views after unbinding.
    target.mRelativeLayoutMainLayout = null;
    target.mRelativeLayoutErrorMessage = null;
    target.mTextViewErrorBackToList = null;
    target.mTextViewSelectedresortName = null;
    target.mTextViewSelectedInformations = null;
    target.mTextViewRoomName = null;
    target.mTextViewRoomOccupancy = null;
    target.mTextViewRoomNameAddGuest = null;
    target.mTextViewSelectedCheckInDate = null;
    target.mTextViewSelectedCheckOutDate = null;
    target.mTextViewSelectedNoOfDaysAndRooms = null;
    target.mTextViewSelectedNoOfDaysAndRoomsPrice = null;
    target.mTextViewSelectedresortTotalPrice = null;
    target.mTextViewConfirmAndPay = null;
    target.mRelativePassangerName = null;
    target.mTextViewPassangerName = null;
    target.mImageViewEdit = null;
  }
}
