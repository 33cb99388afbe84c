/*
 * Binds the three views of one category row into a CategoriesAdapter.ViewHolder by looking up each
 * id in the row view, and clears them again in unbind. The constructor must run before the
 * holder's fields are read. unbind works only once, because it nulls the stored target and a
 * second call finds it null and throws.
 */
package com.pelvovel.livapp.activities.activitymodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentActivityFilter$CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FragmentActivityFilter.CategoriesAdapter.ViewHolder target;

  @UiThread
  public FragmentActivityFilter$CategoriesAdapter$ViewHolder_ViewBinding(
      FragmentActivityFilter.CategoriesAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or holds a view of another
    // class, so the row layout must contain all three views.
    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentActivityFilter.CategoriesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields so that this reference serves as the bound flag
    // tested above.
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
