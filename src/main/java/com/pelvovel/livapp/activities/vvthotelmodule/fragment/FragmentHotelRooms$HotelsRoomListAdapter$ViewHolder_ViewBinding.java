package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;

public class FragmentHotelRooms$HotelsRoomListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentHotelRooms.HotelsRoomListAdapter.ViewHolder target;

  @UiThread
  public FragmentHotelRooms$HotelsRoomListAdapter$ViewHolder_ViewBinding(final FragmentHotelRooms.HotelsRoomListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mLinearLayoutBookNow = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_room_list_item_linear_book_now, "field 'mLinearLayoutBookNow'", LinearLayout.class);
    target.mTextViewHotelRoomBookNow = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_room_list_item_textview_book_now, "field 'mTextViewHotelRoomBookNow'", TextView.class);
    target.mRecyclerRoomType = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_room_list_item_recyclerview_room_type, "field 'mRecyclerRoomType'", RecyclerView.class);
    target.mTextViewExtraCharge = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_room_list_item_textview_extra_charge, "field 'mTextViewExtraCharge'", TextView.class);
    target.mTextViewRoomPrice = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_room_list_item_textview_room_price, "field 'mTextViewRoomPrice'", TextView.class);
    target.mTextViewRefundableStatus = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_room_list_item_textview_refundable_status, "field 'mTextViewRefundableStatus'", TextView.class);
    target.mTextViewEligibilityCoins = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_room_list_item_textview_eligiblility_coins, "field 'mTextViewEligibilityCoins'", TextView.class);
    target.mTextViewCreditPoint = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_room_list_item_textview_credit_point, "field 'mTextViewCreditPoint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelRooms.HotelsRoomListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLinearLayoutBookNow = null;
    target.mTextViewHotelRoomBookNow = null;
    target.mRecyclerRoomType = null;
    target.mTextViewExtraCharge = null;
    target.mTextViewRoomPrice = null;
    target.mTextViewRefundableStatus = null;
    target.mTextViewEligibilityCoins = null;
    target.mTextViewCreditPoint = null;
  }
}
