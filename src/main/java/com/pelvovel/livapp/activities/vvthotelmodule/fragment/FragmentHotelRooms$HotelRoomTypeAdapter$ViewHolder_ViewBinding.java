package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;

public class FragmentHotelRooms$HotelRoomTypeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentHotelRooms.HotelRoomTypeAdapter.ViewHolder target;

  @UiThread
  public FragmentHotelRooms$HotelRoomTypeAdapter$ViewHolder_ViewBinding(final FragmentHotelRooms.HotelRoomTypeAdapter.ViewHolder target, View source) {
    this.target = target;

    target.mTextViewHotelRoomType = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_room_list_item_textview_hotel_room_type, "field 'mTextViewHotelRoomType'", TextView.class);
    target.mTextViewRoomNoOfPersons = Utils.findRequiredViewAsType(source, R.id.raw_hotel_detail_room_list_item_textview_room_no_of_persons, "field 'mTextViewRoomNoOfPersons'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelRooms.HotelRoomTypeAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHotelRoomType = null;
    target.mTextViewRoomNoOfPersons = null;
  }
}
