package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;

public class FragmentHotelRooms_ViewBinding implements Unbinder {
  private FragmentHotelRooms target;

  @UiThread
  public FragmentHotelRooms_ViewBinding(final FragmentHotelRooms target, View source) {
    this.target = target;

    target.mRecyclerViewRoomList = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_room_list_recyclerview_room_list, "field 'mRecyclerViewRoomList'", RecyclerView.class);
    target.mTextViewNoRoomFound = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_room_list_no_room_found, "field 'mTextViewNoRoomFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelRooms target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewRoomList = null;
    target.mTextViewNoRoomFound = null;
  }
}
