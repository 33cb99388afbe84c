/*
 * Finds each view of the hotel passenger-selection screen in a given view tree and writes it
 * straight into the matching field of ActivityHotelSelectPassengers, then clears those fields
 * again in unbind. The one-argument constructor roots the search at the activity's window decor
 * view and hands off to the two-argument one, which accepts any root. The only state is the target
 * reference: construction stores it, and unbind takes it and sets it to null. A binding can
 * therefore be unbound exactly once.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import io.apptik.widget.MultiSlider;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this instance calls unbind to release the
 * views when the activity is done with them.
 */
public class ActivityHotelSelectPassengers_ViewBinding implements Unbinder {
  /**
   * Holds the activity between construction and unbind; null marks a binding already cleared,
   * which unbind checks before doing anything.
   */
  private ActivityHotelSelectPassengers target;

  @UiThread
  public ActivityHotelSelectPassengers_ViewBinding(ActivityHotelSelectPassengers target) {
    // The decor view is the window's top-level view, so it contains whatever setContentView
    // installed; this constructor must therefore run after the layout is set, or the first lookup
    // fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelSelectPassengers_ViewBinding(ActivityHotelSelectPassengers target,
                                                   View source) {
    this.target = target;

    // Each lookup finds the view by id under source, casts it to the given class and assigns it.
    // ButterKnife throws IllegalStateException when the id is absent or the view has another type,
    // and puts the quoted field name into the message. Lookups run top to bottom, so after the
    // first failure the fields below it stay unassigned.
    target.mRelativeLayoutMainLayout = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_relative_main_layout, "field 'mRelativeLayoutMainLayout'", RelativeLayout.class);
    target.mRelativeLayoutErrorMessage = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_relative_error_message, "field 'mRelativeLayoutErrorMessage'", RelativeLayout.class);
    target.mTextViewErrorBackToList = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_back_to_list, "field 'mTextViewErrorBackToList'", TextView.class);
    // Fields from here to the total price are plain TextViews matched only by id and type, so
    // changing an id or view class in the layout means changing the matching line here too.
    target.mTextViewSelectedHotelName = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_hotel_name, "field 'mTextViewSelectedHotelName'", TextView.class);
    target.mTextViewSelectedInformations = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_informations, "field 'mTextViewSelectedInformations'", TextView.class);
    target.mTextViewHotelBookingTimer = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_hotel_booking_timer, "field 'mTextViewHotelBookingTimer'", TextView.class);
    target.mRecyclerViewSelectGuests = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_recyclerview_select_guests, "field 'mRecyclerViewSelectGuests'", RecyclerView.class);
    target.mTextViewSelectedCheckInDate = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_check_in_date, "field 'mTextViewSelectedCheckInDate'", TextView.class);
    target.mTextViewSelectedCheckOutDate = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_check_out_date, "field 'mTextViewSelectedCheckOutDate'", TextView.class);
    target.mTextViewSelectedNoOfDaysAndRooms = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_no_of_days_and_rooms, "field 'mTextViewSelectedNoOfDaysAndRooms'", TextView.class);
    target.mTextViewSelectedNoOfDaysAndRoomsPrice = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_no_of_days_and_rooms_price, "field 'mTextViewSelectedNoOfDaysAndRoomsPrice'", TextView.class);
    target.mTextViewSelectedHotelTaxAndFees = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_hotel_tax_and_fees, "field 'mTextViewSelectedHotelTaxAndFees'", TextView.class);
    target.mTextViewSelectedHotelTotalPriceLable = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_hotel_total_price_lable, "field 'mTextViewSelectedHotelTotalPriceLable'", TextView.class);
    target.mTextViewSelectedHotelTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_hotel_total_price, "field 'mTextViewSelectedHotelTotalPrice'", TextView.class);
    target.mTextViewConfirmAndPay = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengerss_textview_confirm_and_pay, "field 'mTextViewConfirmAndPay'", TextView.class);
    // Cast to EditText, so the layout must declare an EditText or a subclass of it at this id.
    target.mEditTextSpecialInstruction = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_edit_text_special_instruction, "field 'mEditTextSpecialInstruction'", EditText.class);
    target.mRelativeSpecialRequest = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_relative_special_request, "field 'mRelativeSpecialRequest'", RelativeLayout.class);
    target.mCardViewPaymentOptionsMain = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_cardview_payment_option, "field 'mCardViewPaymentOptionsMain'", CardView.class);
    target.mTextViewHotelCreditTitle = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_apply_hotel_credit_title, "field 'mTextViewHotelCreditTitle'", TextView.class);
    // MultiSlider comes from the io.apptik widget library; both the credit and the coins sliders
    // must be that widget type in the layout, not a platform SeekBar, for the cast to pass.
    target.mMultiSliderHotelCredit = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_hotel_credit_seek_bar, "field 'mMultiSliderHotelCredit'", MultiSlider.class);
    target.mRelativeLayoutCreditValuesMain = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_relative_hotel_credit_values_main, "field 'mRelativeLayoutCreditValuesMain'", RelativeLayout.class);
    target.mTextViewCreditsMinValue = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_credit_min_value, "field 'mTextViewCreditsMinValue'", TextView.class);
    target.mTextViewCreditsMaxValue = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_credit_max_value, "field 'mTextViewCreditsMaxValue'", TextView.class);
    target.mTextViewApplyCoinsTitle = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_apply_coins_title, "field 'mTextViewApplyCoinsTitle'", TextView.class);
    target.mRelativeLayoutCoinsValuesMain = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_relative_hotel_coins_values_main, "field 'mRelativeLayoutCoinsValuesMain'", RelativeLayout.class);
    target.mMultiSliderHotelCoins = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_hotel_coins_seek_bar, "field 'mMultiSliderHotelCoins'", MultiSlider.class);
    target.mTextViewCoinsMinValue = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_coins_min_value, "field 'mTextViewCoinsMinValue'", TextView.class);
    target.mTextViewCoinsMaxValue = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_coins_max_value, "field 'mTextViewCoinsMaxValue'", TextView.class);
    // The used-credit and used-coins rows and the remaining balance are looked up like the rest;
    // their visibility is not touched here, so whatever the layout sets stays until the activity
    // changes it.
    target.mRelativeLayoutUsedHotelCoinsMain = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_relative_used_coins_main, "field 'mRelativeLayoutUsedHotelCoinsMain'", RelativeLayout.class);
    target.mRelativeLayoutUsedHotelCreditsMain = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_relative_used_hotel_credits_main, "field 'mRelativeLayoutUsedHotelCreditsMain'", RelativeLayout.class);
    target.mTextViewUsedHotelCreditPrice = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_hotel_credit_price, "field 'mTextViewUsedHotelCreditPrice'", TextView.class);
    target.mTextViewUsedHotelCoinsPrice = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_hotel_coins_used, "field 'mTextViewUsedHotelCoinsPrice'", TextView.class);
    target.mTextViewHotelRemainingBalance = Utils.findRequiredViewAsType(source, R.id.activity_hotel_select_passengers_textview_selected_hotel_remaining_balance, "field 'mTextViewHotelRemainingBalance'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local, rejecting a second call, and clearing the field before the
    // nulling below means a repeated unbind throws rather than silently doing nothing.
    ActivityHotelSelectPassengers target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting every bound field of the activity to null drops its references to the views; code in
    // the activity that touches any of these fields after unbind gets a NullPointerException.
    target.mRelativeLayoutMainLayout = null;
    target.mRelativeLayoutErrorMessage = null;
    target.mTextViewErrorBackToList = null;
    target.mTextViewSelectedHotelName = null;
    target.mTextViewSelectedInformations = null;
    target.mTextViewHotelBookingTimer = null;
    target.mRecyclerViewSelectGuests = null;
    target.mTextViewSelectedCheckInDate = null;
    target.mTextViewSelectedCheckOutDate = null;
    target.mTextViewSelectedNoOfDaysAndRooms = null;
    target.mTextViewSelectedNoOfDaysAndRoomsPrice = null;
    target.mTextViewSelectedHotelTaxAndFees = null;
    target.mTextViewSelectedHotelTotalPriceLable = null;
    target.mTextViewSelectedHotelTotalPrice = null;
    target.mTextViewConfirmAndPay = null;
    target.mEditTextSpecialInstruction = null;
    target.mRelativeSpecialRequest = null;
    target.mCardViewPaymentOptionsMain = null;
    target.mTextViewHotelCreditTitle = null;
    target.mMultiSliderHotelCredit = null;
    target.mRelativeLayoutCreditValuesMain = null;
    target.mTextViewCreditsMinValue = null;
    target.mTextViewCreditsMaxValue = null;
    target.mTextViewApplyCoinsTitle = null;
    target.mRelativeLayoutCoinsValuesMain = null;
    target.mMultiSliderHotelCoins = null;
    target.mTextViewCoinsMinValue = null;
    target.mTextViewCoinsMaxValue = null;
    target.mRelativeLayoutUsedHotelCoinsMain = null;
    target.mRelativeLayoutUsedHotelCreditsMain = null;
    target.mTextViewUsedHotelCreditPrice = null;
    target.mTextViewUsedHotelCoinsPrice = null;
    target.mTextViewHotelRemainingBalance = null;
  }
}
