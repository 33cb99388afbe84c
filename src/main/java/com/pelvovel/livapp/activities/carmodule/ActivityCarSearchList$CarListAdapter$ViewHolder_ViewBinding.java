/*
 * Connects the views of one car list row to the fields of
 * ActivityCarSearchList.CarListAdapter.ViewHolder, and later releases them. ButterKnife.bind on
 * the holder creates this object. Its constructor looks up each view under the row's root by
 * layout id and stores it in the matching holder field. unbind then drops the holder reference and
 * sets each of those fields to null. Between the two calls the holder is kept in target, and
 * unbind may succeed only once.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityCarSearchList$CarListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. It is set in the constructor and cleared by unbind, so
   * null here means the bindings are already released.
   */
  private ActivityCarSearchList.CarListAdapter.ViewHolder target;

  @UiThread
  public ActivityCarSearchList$CarListAdapter$ViewHolder_ViewBinding(ActivityCarSearchList.CarListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mImageViewCarImage = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_imageview_car_image, "field 'mImageViewCarImage'", ImageView.class);
    target.mImageViewVendorImage = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_imageview_vendor_image, "field 'mImageViewVendorImage'", ImageView.class);
    target.mTextViewCarName = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_textview_car_name, "field 'mTextViewCarName'", TextView.class);
    target.mTextViewCarType = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_textview_car_type, "field 'mTextViewCarType'", TextView.class);
    target.mLinearLayoutSeat = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_linear_seat, "field 'mLinearLayoutSeat'", LinearLayout.class);
    target.mImageViewSeat = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_imageview_seat, "field 'mImageViewSeat'", ImageView.class);
    target.mTextViewSeat = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_textview_seat, "field 'mTextViewSeat'", TextView.class);
    target.mLinearLayoutDoor = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_linear_door, "field 'mLinearLayoutDoor'", LinearLayout.class);
    target.mImageViewDoor = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_imageview_door, "field 'mImageViewDoor'", ImageView.class);
    target.mTextViewDoor = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_textview_door, "field 'mTextViewDoor'", TextView.class);
    target.mLinearLayoutAirbag = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_linear_airbag, "field 'mLinearLayoutAirbag'", LinearLayout.class);
    target.mImageViewAirbag = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_imageview_airbag, "field 'mImageViewAirbag'", ImageView.class);
    target.mTextViewAirbag = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_textview_airbag, "field 'mTextViewAirbag'", TextView.class);
    target.mLinearLayoutAutoManual = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_linear_auto_manual, "field 'mLinearLayoutAutoManual'", LinearLayout.class);
    target.mImageViewAutoManual = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_imageview_auto_manual, "field 'mImageViewAutoManual'", ImageView.class);
    target.mTextViewAutoManual = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_textview_auto_manual, "field 'mTextViewAutoManual'", TextView.class);
    target.mLinearLayoutAirCondition = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_linear_ac, "field 'mLinearLayoutAirCondition'", LinearLayout.class);
    target.mImageViewAirCondition = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_imageview_ac, "field 'mImageViewAirCondition'", ImageView.class);
    target.mTextViewAirCondition = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_textview_ac, "field 'mTextViewAirCondition'", TextView.class);
    target.mTextViewBookNowPayLater = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_textview_book_now_pay_later, "field 'mTextViewBookNowPayLater'", TextView.class);
    target.mTextViewCarPrice = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_textview_car_price, "field 'mTextViewCarPrice'", TextView.class);
    target.mTextViewViewCarPolicy = Utils.findRequiredViewAsType(source, R.id.raw_car_list_item_textview_view_policy, "field 'mTextViewViewCarPolicy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The reference is copied to a local and the field is nulled before any clearing. A second
    // call then fails at once with the exception below instead of quietly doing nothing.
    ActivityCarSearchList.CarListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each view field means the holder no longer references the row's views. This list
    // must name the same fields, in full, as the constructor assigns.
    target.mImageViewCarImage = null;
    target.mImageViewVendorImage = null;
    target.mTextViewCarName = null;
    target.mTextViewCarType = null;
    target.mLinearLayoutSeat = null;
    target.mImageViewSeat = null;
    target.mTextViewSeat = null;
    target.mLinearLayoutDoor = null;
    target.mImageViewDoor = null;
    target.mTextViewDoor = null;
    target.mLinearLayoutAirbag = null;
    target.mImageViewAirbag = null;
    target.mTextViewAirbag = null;
    target.mLinearLayoutAutoManual = null;
    target.mImageViewAutoManual = null;
    target.mTextViewAutoManual = null;
    target.mLinearLayoutAirCondition = null;
    target.mImageViewAirCondition = null;
    target.mTextViewAirCondition = null;
    target.mTextViewBookNowPayLater = null;
    target.mTextViewCarPrice = null;
    target.mTextViewViewCarPolicy = null;
  }
}
