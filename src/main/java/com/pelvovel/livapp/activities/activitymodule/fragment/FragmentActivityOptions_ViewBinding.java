/*
 * Looks up the options RecyclerView in the given layout and stores it in FragmentActivityOptions,
 * then nulls it in unbind. A second unbind throws, because the stored target is already null.
 */
package com.pelvovel.livapp.activities.activitymodule.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentActivityOptions_ViewBinding implements Unbinder {
  private FragmentActivityOptions target;

  @UiThread
  public FragmentActivityOptions_ViewBinding(FragmentActivityOptions target, View source) {
    this.target = target;

    // Throws when the layout lacks this id or the view under it is not a RecyclerView.
    target.mRecyclerViewOptionsList = Utils.findRequiredViewAsType(source, R.id.fragment_activity_options_recyclerview, "field 'mRecyclerViewOptionsList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentActivityOptions target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewOptionsList = null;
  }
}
