/*
 * Connects the destination list activity's four annotated view fields to views in its layout, and
 * releases them on unbind. The two constructors differ only in where the search starts. unbind can
 * run once per binding.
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

public class ActivityVacationRentalDestinationList_ViewBinding implements Unbinder {
  private ActivityVacationRentalDestinationList target;

  @UiThread
  public ActivityVacationRentalDestinationList_ViewBinding(
      ActivityVacationRentalDestinationList target) {
    // Uses the window's decor view as the search root, so any view in the activity's content is
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalDestinationList_ViewBinding(
      ActivityVacationRentalDestinationList target, View source) {
    this.target = target;

    // Each field is looked up by id and cast to its type. ButterKnife throws with the quoted field
    // name if a view is missing or has another type, so the layout and the fields must match.
    target.mImageViewBack = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_imageview_back, "field 'mImageViewBack'", ImageView.class);
    target.mEditTextRegularSearch = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_edittext_search, "field 'mEditTextRegularSearch'", EditText.class);
    target.mTextViewClear = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_textview_clear, "field 'mTextViewClear'", TextView.class);
    target.mRecyclerViewSuggestions = Utils.findRequiredViewAsType(source, R.id.activity_vacation_rental_location_list_recyclerview_suggestion, "field 'mRecyclerViewSuggestions'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalDestinationList target = this.target;
    // Clearing target before nulling the fields makes a second unbind fail with this exception
    // instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewBack = null;
    target.mEditTextRegularSearch = null;
    target.mTextViewClear = null;
    target.mRecyclerViewSuggestions = null;
  }
}
