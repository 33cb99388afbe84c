/*
 * Binds the seven view fields of one guest-row holder to the views inside that row, and clears
 * them again on unbind. The constructor looks up each view by id under the given source view,
 * casts it to the field's type, and stores it on the target holder. The only state kept here is
 * the target reference. unbind can succeed only once: it clears that reference first, so any later
 * call finds null and throws.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.pelvovel.livapp.R;

public class ActivityHotelAddGuests$AddGuestListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in and later cleared; null once unbind has run.
   */
  private ActivityHotelAddGuests.AddGuestListAdapter.ViewHolder target;

  @UiThread
  public ActivityHotelAddGuests$AddGuestListAdapter$ViewHolder_ViewBinding(
      ActivityHotelAddGuests.AddGuestListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup is required. If the id is absent under source or has another type, the call
    // fails with an exception whose message includes the quoted field description.
    target.mTextViewAdultChildrenTitle = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_textview_title, "field 'mTextViewAdultChildrenTitle'", TextView.class);
    target.mLinearLayoutAgeMain = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_linear_age_main, "field 'mLinearLayoutAgeMain'", LinearLayout.class);
    target.mSpinnerGuestTitle = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_spinner_title, "field 'mSpinnerGuestTitle'", Spinner.class);
    target.mSpinnerGuestAge = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_spinner_age, "field 'mSpinnerGuestAge'", Spinner.class);
    target.mEditTextGuestFirstname = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_edittext_guest_firstname, "field 'mEditTextGuestFirstname'", TextInputEditText.class);
    target.mEditTextGuestMiddlename = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_edittext_guest_middlename, "field 'mEditTextGuestMiddlename'", TextInputEditText.class);
    target.mEditTextGuestLastname = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_edittext_guest_lastname, "field 'mEditTextGuestLastname'", TextInputEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local before clearing the field, so the field nulling below still
    // has a holder to work on.
    ActivityHotelAddGuests.AddGuestListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the view fields so that a second unbind call hits the null check above
    // instead of silently succeeding.
    this.target = null;

    target.mTextViewAdultChildrenTitle = null;
    target.mLinearLayoutAgeMain = null;
    target.mSpinnerGuestTitle = null;
    target.mSpinnerGuestAge = null;
    target.mEditTextGuestFirstname = null;
    target.mEditTextGuestMiddlename = null;
    target.mEditTextGuestLastname = null;
  }
}
