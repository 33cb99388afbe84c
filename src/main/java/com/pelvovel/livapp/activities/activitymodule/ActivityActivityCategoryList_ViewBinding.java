/*
 * Assigns the category list's RecyclerView to the activity's field, and sets it back to null on
 * unbind. The one-argument constructor searches the window's decor view. The lookup throws if the
 * id is absent, so binding must happen after setContentView, as
 * ActivityActivityCategoryList.onCreate does.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivityCategoryList_ViewBinding implements Unbinder {
  private ActivityActivityCategoryList target;

  @UiThread
  public ActivityActivityCategoryList_ViewBinding(ActivityActivityCategoryList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityActivityCategoryList_ViewBinding(ActivityActivityCategoryList target,
      View source) {
    this.target = target;

    target.mRecyclerViewCategory = Utils.findRequiredViewAsType(source, R.id.activity_filter_flight_lists_recycler_view, "field 'mRecyclerViewCategory'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivityCategoryList target = this.target;
    // This guard lets unbind succeed only once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewCategory = null;
  }
}
