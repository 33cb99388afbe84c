/*
 * Binds the three views of one row in the hotel chains list adapter. source is the row's item
 * view, so there is no window-based constructor.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;

public class ActivityHotelChainsList$HotelChainsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityHotelChainsList.HotelChainsAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelChainsList$HotelChainsAdapter$ViewHolder_ViewBinding(final ActivityHotelChainsList.HotelChainsAdapter.ViewHolder target, View source) {
    this.target = target;

    // The row uses ids from a row_flight_filter_list layout, and the view whose id says price is
    // stored in mTextViewChainCount.
    target.mTextViewChainName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewChainName'", TextView.class);
    target.mTextViewChainCount = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewChainCount'", TextView.class);
    // The check box must be an AppCompatCheckBox in that layout, or the lookup throws.
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelChainsList.HotelChainsAdapter.ViewHolder target = this.target;
    // Throws on a second unbind of the same holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewChainName = null;
    target.mTextViewChainCount = null;
    target.mAppCompatCheckBox = null;
  }
}
