package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;

public class FragmentHotelNearByAttractions_ViewBinding implements Unbinder {
  private FragmentHotelNearByAttractions target;

  @UiThread
  public FragmentHotelNearByAttractions_ViewBinding(final FragmentHotelNearByAttractions target, View source) {
    this.target = target;

    target.mTextViewHotelName = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_near_by_attractions_textview_hotel_name, "field 'mTextViewHotelName'", TextView.class);
    target.mTextViewHotelAddress = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_near_by_attractions_textview_hotel_address, "field 'mTextViewHotelAddress'", TextView.class);
    target.mTextViewHotelCoordinates = Utils.findRequiredViewAsType(source, R.id.fragment_hotel_near_by_attractions_textview_hotel_coordinates, "field 'mTextViewHotelCoordinates'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelNearByAttractions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewHotelName = null;
    target.mTextViewHotelAddress = null;
    target.mTextViewHotelCoordinates = null;
  }
}
