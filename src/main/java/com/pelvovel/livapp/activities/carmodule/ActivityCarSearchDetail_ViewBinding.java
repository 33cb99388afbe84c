/*
 * Fills ActivityCarSearchDetail's view fields from its layout and empties them on unbind. The
 * constructor that takes only the activity delegates to the two-argument one with the window's
 * decor view as root, so every id is searched across the whole window. Each lookup runs
 * Utils.findRequiredViewAsType, which throws when an id is absent or the view has another type, so
 * a missing view fails at bind time rather than later as a null field. unbind drops the activity
 * reference first and then sets the same fields back to null.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityCarSearchDetail_ViewBinding implements Unbinder {
  private ActivityCarSearchDetail target;

  /**
   * Must be called after the content view is set, since the decor view holds the layout's views
   * only once setContentView has run.
   */
  @UiThread
  public ActivityCarSearchDetail_ViewBinding(ActivityCarSearchDetail target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source argument lets a caller pass any view that contains these ids instead of the decor
   * view.
   */
  @UiThread
  public ActivityCarSearchDetail_ViewBinding(ActivityCarSearchDetail target, View source) {
    // The target is stored so that unbind can later null the same fields.
    this.target = target;

    // The third argument names the field only for the exception message when the lookup fails; the
    // class argument is the type the found view is checked against.
    target.mImageViewCarDetailCarImage = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_imageview_car_image, "field 'mImageViewCarDetailCarImage'", ImageView.class);
    target.mTextViewCarDetailCarName = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_car_name, "field 'mTextViewCarDetailCarName'", TextView.class);
    target.mTextViewCarDetailCarClass = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_car_class, "field 'mTextViewCarDetailCarClass'", TextView.class);
    target.mImageViewCarDetailVendorImage = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_imageview_vendor_image, "field 'mImageViewCarDetailVendorImage'", ImageView.class);
    // Pickup and dropoff each bind three views, a location, a time and a date.
    target.mTextViewCarPickupLocation = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_car_pickup_location, "field 'mTextViewCarPickupLocation'", TextView.class);
    target.mTextViewCarPickupTime = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_car_pickup_time, "field 'mTextViewCarPickupTime'", TextView.class);
    target.mTextViewCarPickupDate = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_car_pickup_date, "field 'mTextViewCarPickupDate'", TextView.class);
    target.mTextViewCarDropoffLocation = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_car_dropoff_location, "field 'mTextViewCarDropoffLocation'", TextView.class);
    target.mTextViewCarDropoffTime = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_car_dropoff_time, "field 'mTextViewCarDropoffTime'", TextView.class);
    target.mTextViewCarDropoffDate = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_car_dropoff_date, "field 'mTextViewCarDropoffDate'", TextView.class);
    // The capacity, luggage, air conditioning, transmission and door views use activity_car_search
    // ids without the detail part, so these ids must exist in the layout exactly as written.
    target.mTextViewPassengerCapacityCount = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_car_details_passenger_capacity_count, "field 'mTextViewPassengerCapacityCount'", TextView.class);
    target.mTextViewLuggageCount = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_car_details_luggage_count, "field 'mTextViewLuggageCount'", TextView.class);
    target.mTextViewAirConditioningAvailability = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_car_details_air_conditioning_availability, "field 'mTextViewAirConditioningAvailability'", TextView.class);
    target.mImageViewTransmissionTypeDetail = Utils.findRequiredViewAsType(source, R.id.activity_car_search_imageview_car_details_transmission_type, "field 'mImageViewTransmissionTypeDetail'", ImageView.class);
    target.mTextViewTransmissionTypeDetail = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_car_details_transmission_type_detail, "field 'mTextViewTransmissionTypeDetail'", TextView.class);
    target.mTextViewDoorsCount = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_car_details_doors_count, "field 'mTextViewDoorsCount'", TextView.class);
    // Two RecyclerView fields are bound, one for the selected adults and one for the adult list,
    // each with its own id.
    target.mRecyclerViewSelectedAdults = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_recyclerview_selected_adults, "field 'mRecyclerViewSelectedAdults'", RecyclerView.class);
    target.mRecyclerViewAdultsList = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_recyclerview_adults, "field 'mRecyclerViewAdultsList'", RecyclerView.class);
    target.mTextViewNoPassengerAdded = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_no_passengers_added, "field 'mTextViewNoPassengerAdded'", TextView.class);
    target.mTextViewAddNewPassenger = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_add_new_adult, "field 'mTextViewAddNewPassenger'", TextView.class);
    // The per-day and total price views are bound separately; nothing here computes a price.
    target.mTextViewPerDayPrice = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_per_day_price, "field 'mTextViewPerDayPrice'", TextView.class);
    target.mTextViewCarTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_selected_car_total_price, "field 'mTextViewCarTotalPrice'", TextView.class);
    // The policy view's id starts with activity_car_details rather than
    // activity_car_search_detail, so renaming either prefix in the layout breaks this lookup.
    target.mTextViewCarViewPolicy = Utils.findRequiredViewAsType(source, R.id.activity_car_details_view_policy, "field 'mTextViewCarViewPolicy'", TextView.class);
    target.mTextViewConfirmAndPay = Utils.findRequiredViewAsType(source, R.id.activity_car_search_detail_textview_confirm_and_pay, "field 'mTextViewConfirmAndPay'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityCarSearchDetail target = this.target;
    // Throws on a second call, because the first call cleared the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the binder no longer holds a reference to the activity.
    this.target = null;

    // Every field bound in the constructor is reset here, so the activity keeps no view after
    // unbind; a field added to one list must be added to the other.
    target.mImageViewCarDetailCarImage = null;
    target.mTextViewCarDetailCarName = null;
    target.mTextViewCarDetailCarClass = null;
    target.mImageViewCarDetailVendorImage = null;
    target.mTextViewCarPickupLocation = null;
    target.mTextViewCarPickupTime = null;
    target.mTextViewCarPickupDate = null;
    target.mTextViewCarDropoffLocation = null;
    target.mTextViewCarDropoffTime = null;
    target.mTextViewCarDropoffDate = null;
    target.mTextViewPassengerCapacityCount = null;
    target.mTextViewLuggageCount = null;
    target.mTextViewAirConditioningAvailability = null;
    target.mImageViewTransmissionTypeDetail = null;
    target.mTextViewTransmissionTypeDetail = null;
    target.mTextViewDoorsCount = null;
    target.mRecyclerViewSelectedAdults = null;
    target.mRecyclerViewAdultsList = null;
    target.mTextViewNoPassengerAdded = null;
    target.mTextViewAddNewPassenger = null;
    target.mTextViewPerDayPrice = null;
    target.mTextViewCarTotalPrice = null;
    target.mTextViewCarViewPolicy = null;
    target.mTextViewConfirmAndPay = null;
  }
}
