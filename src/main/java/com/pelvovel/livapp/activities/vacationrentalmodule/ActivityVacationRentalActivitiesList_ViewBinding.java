/*
 * Finds the activities search screen's back icon, search field, clear text and list by id, and
 * assigns them to the fields of ActivityVacationRentalActivitiesList. unbind sets them back to
 * null. ButterKnife.bind(this) in onCreate uses the one-argument constructor, which searches the
 * window decor view, so it must run after setContentView.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.views.EditTextRegular;

public class ActivityVacationRentalActivitiesList_ViewBinding implements Unbinder {
  private ActivityVacationRentalActivitiesList target;

  @UiThread
  public ActivityVacationRentalActivitiesList_ViewBinding(ActivityVacationRentalActivitiesList target) {
    // The decor view covers the whole window, so the ids in the activity's content layout are all
    // reachable from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalActivitiesList_ViewBinding(ActivityVacationRentalActivitiesList target, View source) {
    this.target = target;

    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_imageview_back, "field 'mImageViewBack'", ImageView.class);
    // The search field must be an EditTextRegular, or construction throws.
    target.mEditTextRegularSearch = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_edittext_search, "field 'mEditTextRegularSearch'", EditTextRegular.class);
    target.mTextViewClear = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_textview_clear, "field 'mTextViewClear'", TextView.class);
    target.mRecyclerViewActivities = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_recyclerview_suggestion, "field 'mRecyclerViewActivities'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalActivitiesList target = this.target;
    // A second unbind throws here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBack = null;
    target.mEditTextRegularSearch = null;
    target.mTextViewClear = null;
    target.mRecyclerViewActivities = null;
  }
}
