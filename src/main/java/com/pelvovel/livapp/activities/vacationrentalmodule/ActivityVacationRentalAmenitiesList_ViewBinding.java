/*
 * Binds the four views of the amenity list screen into the activity and clears them on unbind. The
 * one-argument constructor searches the window's decor view, so it must run after the activity's
 * layout is set. Each lookup throws if an id is missing or the view has another type. A binding
 * can be cleared only once.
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

public class ActivityVacationRentalAmenitiesList_ViewBinding implements Unbinder {
  private ActivityVacationRentalAmenitiesList target;

  @UiThread
  public ActivityVacationRentalAmenitiesList_ViewBinding(
      ActivityVacationRentalAmenitiesList target) {
    // Searching from the decor view finds ids anywhere in the window's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalAmenitiesList_ViewBinding(ActivityVacationRentalAmenitiesList target,
      View source) {
    this.target = target;

    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_imageview_back, "field 'mImageViewBack'", ImageView.class);
    // The lookup casts to EditTextRegular, so the view at this id must be that class or a subclass
    // of it.
    target.mEditTextRegularSearch = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_edittext_search, "field 'mEditTextRegularSearch'", EditTextRegular.class);
    target.mTextViewClear = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_textview_clear, "field 'mTextViewClear'", TextView.class);
    target.mRecyclerViewAmenities = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_recyclerview_suggestion, "field 'mRecyclerViewAmenities'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalAmenitiesList target = this.target;
    // A second unbind throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBack = null;
    target.mEditTextRegularSearch = null;
    target.mTextViewClear = null;
    // Nulling the fields lets the activity's view tree be released once the bindings are cleared.
    target.mRecyclerViewAmenities = null;
  }
}
