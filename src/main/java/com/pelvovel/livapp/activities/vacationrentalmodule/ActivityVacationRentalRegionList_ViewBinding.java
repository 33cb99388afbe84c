/*
 * Binds the search activity's back image, search box, clear text and suggestion list fields to
 * their views and clears them on unbind. onCreate binds right after setContentView, so the ids are
 * already present under the window when the required lookups run.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityVacationRentalRegionList_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which nulls it to mark the bindings as cleared.
   */
  private ActivityVacationRentalRegionList target;

  @UiThread
  public ActivityVacationRentalRegionList_ViewBinding(ActivityVacationRentalRegionList target) {
    // Uses the window's decor view as the root for all id lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalRegionList_ViewBinding(ActivityVacationRentalRegionList target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is missing or the view is not of
    // the given type.
    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_imageview_back, "field 'mImageViewBack'", ImageView.class);
    target.mEditTextRegularSearch = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_edittext_search, "field 'mEditTextRegularSearch'", EditText.class);
    target.mTextViewClear = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_textview_clear, "field 'mTextViewClear'", TextView.class);
    target.mRecyclerViewSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_recyclerview_suggestion, "field 'mRecyclerViewSuggestions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalRegionList target = this.target;
    // Unbinding twice throws rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBack = null;
    target.mEditTextRegularSearch = null;
    target.mTextViewClear = null;
    target.mRecyclerViewSuggestions = null;
  }
}
