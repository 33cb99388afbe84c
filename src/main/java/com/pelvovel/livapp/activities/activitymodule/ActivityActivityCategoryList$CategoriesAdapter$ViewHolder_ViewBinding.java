/*
 * Finds the three views of one category row inside the row's root view and stores them in the view
 * holder, then sets them to null on unbind. A holder has no window, so the only constructor takes
 * an explicit source view. This is the view passed to ButterKnife.bind(this, itemView) in the
 * holder's constructor.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivityCategoryList$CategoriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ActivityActivityCategoryList.CategoriesAdapter.ViewHolder target;

  @UiThread
  public ActivityActivityCategoryList$CategoriesAdapter$ViewHolder_ViewBinding(ActivityActivityCategoryList.CategoriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.mTextViewFlightName = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_name, "field 'mTextViewFlightName'", TextView.class);
    target.mTextViewFlightPrice = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_txt_price, "field 'mTextViewFlightPrice'", TextView.class);
    // The row's checkbox must be an AppCompatCheckBox. A view of any other type with this id fails
    // the type check when the row is bound, not when it is later used.
    target.mAppCompatCheckBox = Utils.findRequiredViewAsType(source, R.id.row_flight_filter_list_checkbox, "field 'mAppCompatCheckBox'", AppCompatCheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivityCategoryList.CategoriesAdapter.ViewHolder target = this.target;
    // Reading the target into a local and clearing the field first means a repeated unbind throws
    // instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewFlightName = null;
    target.mTextViewFlightPrice = null;
    target.mAppCompatCheckBox = null;
  }
}
