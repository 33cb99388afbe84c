/*
 * Binds the six views of one activity list row to the fields of its holder, and later releases
 * them. The constructor looks each view up by id inside the row view, casts it and stores it on
 * the holder. unbind clears the same six fields and drops the stored holder. The binding can be
 * released once; a second unbind call throws.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityActivitySearchList$ActivityListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. It becomes null after unbind, and that is how a repeated unbind is
   * detected.
   */
  private ActivityActivitySearchList.ActivityListAdapter.ViewHolder target;

  @UiThread
  public ActivityActivitySearchList$ActivityListAdapter$ViewHolder_ViewBinding(
      ActivityActivitySearchList.ActivityListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup requires a view with that id inside the row, of the given class. The quoted text
    // only names the field in the failure raised when the lookup fails.
    target.mImageViewActivityImage = Utils.findRequiredViewAsType(source, R.id.raw_activity_list_item_imageview_activity_image, "field 'mImageViewActivityImage'", ImageView.class);
    target.mTextViewActivityName = Utils.findRequiredViewAsType(source, R.id.raw_activity_list_item_textview_activity_name, "field 'mTextViewActivityName'", TextView.class);
    target.mTextViewActivityCategory = Utils.findRequiredViewAsType(source, R.id.raw_activity_list_item_textview_category, "field 'mTextViewActivityCategory'", TextView.class);
    target.mTextViewActivityPrice = Utils.findRequiredViewAsType(source, R.id.raw_activity_list_item_textview_activity_price, "field 'mTextViewActivityPrice'", TextView.class);
    target.mTextViewViewActivityCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.raw_activity_list_item_textview_view_cancellation_policy, "field 'mTextViewViewActivityCancellationPolicy'", TextView.class);
    target.mTextViewActivityCoinsAmount = Utils.findRequiredViewAsType(source, R.id.row_activity_list_item_textview_activity_coins_amount, "field 'mTextViewActivityCoinsAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityActivitySearchList.ActivityListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call fails the null check above
    // instead of clearing twice.
    this.target = null;

    target.mImageViewActivityImage = null;
    target.mTextViewActivityName = null;
    target.mTextViewActivityCategory = null;
    target.mTextViewActivityPrice = null;
    target.mTextViewViewActivityCancellationPolicy = null;
    target.mTextViewActivityCoinsAmount = null;
  }
}
