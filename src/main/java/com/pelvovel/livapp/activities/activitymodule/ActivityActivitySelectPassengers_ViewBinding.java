/*
 * Connects the fields of an ActivityActivitySelectPassengers screen to the views of its inflated
 * layout and later disconnects them, in the Butter Knife Unbinder style. A constructor looks up
 * each view by resource id under a root view and writes it straight into the target's fields, so
 * the target must expose those fields to this package. unbind() then nulls the same fields and
 * drops the target, after which a second unbind() fails. Binding must come after the layout is in
 * place, and unbind() may run only once afterwards.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * Once unbound, an instance cannot bind again, because target is set only in the constructor.
 */
public class ActivityActivitySelectPassengers_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null as the marker that the bindings are
   * already cleared.
   */
  private ActivityActivitySelectPassengers target;

  /**
   * Runs on the main thread because it reads views.
   */
  @UiThread
  public ActivityActivitySelectPassengers_ViewBinding(ActivityActivitySelectPassengers target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // window content; the activity's layout must already be set, or the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root for when the views sit under some view other than the decor view; each
   * id below must exist under source.
   */
  @UiThread
  public ActivityActivitySelectPassengers_ViewBinding(ActivityActivitySelectPassengers target,
      View source) {
    // Stored first so that unbind() can later reach the same fields to clear.
    this.target = target;

    // findRequiredViewAsType finds the view by id under source and casts it to the given class; if
    // the id is missing or the view has another type it throws, and the quoted field text is used
    // only in that error message. A missing id therefore stops the screen at binding time rather
    // than with a later NullPointerException.
    target.mRelativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_relative_main_layout, "field 'mRelativeLayoutMain'", RelativeLayout.class);
    target.mRelativeLayoutErrorMessage = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_relative_error_message, "field 'mRelativeLayoutErrorMessage'", RelativeLayout.class);
    target.mTextViewErrorBackToList = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_back_to_list, "field 'mTextViewErrorBackToList'", TextView.class);
    target.mTextViewActivityName = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_selected_activity_name, "field 'mTextViewActivityName'", TextView.class);
    target.mTextViewActivityInformation = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_selected_activity_information, "field 'mTextViewActivityInformation'", TextView.class);
    target.mTextViewSelectedDateForActivity = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_activity_selected_date, "field 'mTextViewSelectedDateForActivity'", TextView.class);
    // Adults get a selected list, a full list and an add-new text but no card here; the senior,
    // youth, children and infants groups below each add a CardView ahead of the same three views.
    target.mRecyclerViewSelectedAdults = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_recyclerview_selected_adults, "field 'mRecyclerViewSelectedAdults'", RecyclerView.class);
    target.mRecyclerViewAdultsList = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_recyclerview_adults, "field 'mRecyclerViewAdultsList'", RecyclerView.class);
    target.mTextViewAddNewAdult = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_add_new_adult, "field 'mTextViewAddNewAdult'", TextView.class);
    target.mCardViewSeniorMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_cardview_passenger_details_senior, "field 'mCardViewSeniorMain'", CardView.class);
    target.mRecyclerViewSelectedSenior = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_recyclerview_selected_senior, "field 'mRecyclerViewSelectedSenior'", RecyclerView.class);
    target.mRecyclerViewSeniorList = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_recyclerview_senior, "field 'mRecyclerViewSeniorList'", RecyclerView.class);
    target.mTextViewAddNewSenior = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_add_new_senior, "field 'mTextViewAddNewSenior'", TextView.class);
    target.mCardViewYouthMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_cardview_passenger_details_youth, "field 'mCardViewYouthMain'", CardView.class);
    target.mRecyclerViewSelectedYouth = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_recyclerview_selected_youth, "field 'mRecyclerViewSelectedYouth'", RecyclerView.class);
    target.mRecyclerViewYouthList = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_recyclerview_youth, "field 'mRecyclerViewYouthList'", RecyclerView.class);
    target.mTextViewAddNewYouth = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_add_new_youth, "field 'mTextViewAddNewYouth'", TextView.class);
    target.mCardViewChildrenMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_cardview_passenger_details_children, "field 'mCardViewChildrenMain'", CardView.class);
    target.mRecyclerViewSelectedChildren = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_recyclerview_selected_children, "field 'mRecyclerViewSelectedChildren'", RecyclerView.class);
    target.mRecyclerViewChildrenList = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_recyclerview_children, "field 'mRecyclerViewChildrenList'", RecyclerView.class);
    target.mTextViewAddNewChild = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_add_new_children, "field 'mTextViewAddNewChild'", TextView.class);
    target.mCardViewInfantsMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_cardview_passenger_details_infants, "field 'mCardViewInfantsMain'", CardView.class);
    target.mRecyclerViewSelectedInfants = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_recyclerview_selected_infants, "field 'mRecyclerViewSelectedInfants'", RecyclerView.class);
    target.mRecyclerViewInfantList = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_recyclerview_infants, "field 'mRecyclerViewInfantList'", RecyclerView.class);
    target.mTextViewAddNewInfants = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_add_new_infants, "field 'mTextViewAddNewInfants'", TextView.class);
    // Summary texts for the chosen activity: title, description, departure time, date and total
    // price.
    target.mTextViewSelectedTitle = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_selected_title, "field 'mTextViewSelectedTitle'", TextView.class);
    target.mTextViewSelectedDescription = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_selected_description, "field 'mTextViewSelectedDescription'", TextView.class);
    target.mTextViewSelectedDepartureTime = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_selected_departure_time, "field 'mTextViewSelectedDepartureTime'", TextView.class);
    target.mTextViewSelectedActivityDate = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_selected_activity_date, "field 'mTextViewSelectedActivityDate'", TextView.class);
    target.mTextViewSelectedActivityTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_selected_activity_total_price, "field 'mTextViewSelectedActivityTotalPrice'", TextView.class);
    // A CardView and an ImageView tied to the security questions.
    target.mCardViewSecurityQuestionsMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_select_passengers_cardview_security_questions, "field 'mCardViewSecurityQuestionsMain'", CardView.class);
    target.mImageViewQuestionsAnsweredSuccess = Utils.findRequiredViewAsType(source, R.id.activity_activity_select_passengers_imageview_questions_answered_success, "field 'mImageViewQuestionsAnsweredSuccess'", ImageView.class);
    target.mTextViewConfirmAndPay = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_confirm_and_pay, "field 'mTextViewConfirmAndPay'", TextView.class);
    // The slider type comes from the apptik MultiSlider library, so the layout must declare that
    // same class at this id, or the cast in findRequiredViewAsType fails.
    target.mMultiSliderCoins = Utils.findRequiredViewAsType(source, R.id.activity_activity_select_passengers_hotel_coins_seek_bar, "field 'mMultiSliderCoins'", MultiSlider.class);
    // Text views for the lowest and highest coin values, bound separately from the slider itself.
    target.mTextViewMinCoinValue = Utils.findRequiredViewAsType(source, R.id.activity_activity_select_passengers_textview_coins_min_value, "field 'mTextViewMinCoinValue'", TextView.class);
    target.mTextViewMaxCoinValue = Utils.findRequiredViewAsType(source, R.id.activity_activity_select_passengers_textview_coins_max_value, "field 'mTextViewMaxCoinValue'", TextView.class);
    // The id wording and the field name differ; only the id decides which view is bound.
    target.mTextViewCoins = Utils.findRequiredViewAsType(source, R.id.activity_activity_select_passenger_textview_selected_flight_coin, "field 'mTextViewCoins'", TextView.class);
    target.mTextViewPaybleAmount = Utils.findRequiredViewAsType(source, R.id.activity_activity_add_passenger_textview_selected_activity_payable_amt, "field 'mTextViewPaybleAmount'", TextView.class);
    // Three containers for the coin and payable amount part, bound as their concrete layout
    // classes, so changing their type in XML needs a matching change here.
    target.mLinerLayoutUsedActivityCoinsMain = Utils.findRequiredViewAsType(source, R.id.activity_activity_select_passenger_linear_selected_activity_coin, "field 'mLinerLayoutUsedActivityCoinsMain'", LinearLayout.class);
    target.mRelativeCoins = Utils.findRequiredViewAsType(source, R.id.activity_activity_select_passenger_relative_coins, "field 'mRelativeCoins'", RelativeLayout.class);
    target.mLinearTotalPayableAmount = Utils.findRequiredViewAsType(source, R.id.activity_activity_select_passenger_linear_total_payable_amount, "field 'mLinearTotalPayableAmount'", LinearLayout.class);
  }

  /**
   * CallSuper makes a subclass that overrides unbind() call this one, or the fields below stay
   * set.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared before the views are released.
    ActivityActivitySelectPassengers target = this.target;
    // A second call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field loop so that any later call hits the check above.
    this.target = null;

    // Each view field set in the constructor is nulled here in the same order, so the target no
    // longer holds view references after unbinding; a field added to the constructor needs a
    // matching line here.
    target.mRelativeLayoutMain = null;
    target.mRelativeLayoutErrorMessage = null;
    target.mTextViewErrorBackToList = null;
    target.mTextViewActivityName = null;
    target.mTextViewActivityInformation = null;
    target.mTextViewSelectedDateForActivity = null;
    target.mRecyclerViewSelectedAdults = null;
    target.mRecyclerViewAdultsList = null;
    target.mTextViewAddNewAdult = null;
    target.mCardViewSeniorMain = null;
    target.mRecyclerViewSelectedSenior = null;
    target.mRecyclerViewSeniorList = null;
    target.mTextViewAddNewSenior = null;
    target.mCardViewYouthMain = null;
    target.mRecyclerViewSelectedYouth = null;
    target.mRecyclerViewYouthList = null;
    target.mTextViewAddNewYouth = null;
    target.mCardViewChildrenMain = null;
    target.mRecyclerViewSelectedChildren = null;
    target.mRecyclerViewChildrenList = null;
    target.mTextViewAddNewChild = null;
    target.mCardViewInfantsMain = null;
    target.mRecyclerViewSelectedInfants = null;
    target.mRecyclerViewInfantList = null;
    target.mTextViewAddNewInfants = null;
    target.mTextViewSelectedTitle = null;
    target.mTextViewSelectedDescription = null;
    target.mTextViewSelectedDepartureTime = null;
    target.mTextViewSelectedActivityDate = null;
    target.mTextViewSelectedActivityTotalPrice = null;
    target.mCardViewSecurityQuestionsMain = null;
    target.mImageViewQuestionsAnsweredSuccess = null;
    target.mTextViewConfirmAndPay = null;
    target.mMultiSliderCoins = null;
    target.mTextViewMinCoinValue = null;
    target.mTextViewMaxCoinValue = null;
    target.mTextViewCoins = null;
    target.mTextViewPaybleAmount = null;
    target.mLinerLayoutUsedActivityCoinsMain = null;
    target.mRelativeCoins = null;
    // Last field; after this the target holds no bound views, and any code that calls a method on
    // one of them throws NullPointerException.
    target.mLinearTotalPayableAmount = null;
  }
}
