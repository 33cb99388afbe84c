/*
 * Attaches the passenger list screen's recycler, empty-state text and add button to the activity's
 * fields. The one-argument constructor searches the activity's whole window decor view, so the
 * layout must already be set; the two-argument one performs the lookups. unbind clears the fields
 * and the held activity, and throws if it is run a second time.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityAccountPassengersList_ViewBinding implements Unbinder {
  private ActivityAccountPassengersList target;

  @UiThread
  public ActivityAccountPassengersList_ViewBinding(ActivityAccountPassengersList target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityAccountPassengersList_ViewBinding(ActivityAccountPassengersList target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view has another type, so renaming an
    // id in the layout means changing it here as well.
    target.mRecyclerViewPassengerList = Utils.findRequiredViewAsType(source, R.id.activity_account_passengers_list_recyclerview_passengers, "field 'mRecyclerViewPassengerList'", RecyclerView.class);
    target.mTextViewNoResultFound = Utils.findRequiredViewAsType(source, R.id.activity_account_passengers_list_textview_no_result_found, "field 'mTextViewNoResultFound'", TextView.class);
    target.mTextViewAddNewPasseneger = Utils.findRequiredViewAsType(source, R.id.activity_account_passengers_list_textview_add_passenger, "field 'mTextViewAddNewPasseneger'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityAccountPassengersList target = this.target;
    // A null target means the bindings were already cleared by an earlier unbind call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewPassengerList = null;
    target.mTextViewNoResultFound = null;
    target.mTextViewAddNewPasseneger = null;
  }
}
