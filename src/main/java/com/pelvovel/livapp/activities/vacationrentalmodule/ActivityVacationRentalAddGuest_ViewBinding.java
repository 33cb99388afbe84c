/*
 * Binds ten required views of the add-guest screen into the activity's fields and clears them
 * again on unbind. The one-argument constructor searches under the window's decor view, while the
 * two-argument one takes any root view. Each lookup goes through Utils.findRequiredViewAsType,
 * which throws if the id is absent or the view has another type, and uses the quoted field
 * description in its message. One binding instance can be cleared only once; a second unbind
 * throws.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityVacationRentalAddGuest_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, so null marks bindings that were already
   * cleared.
   */
  private ActivityVacationRentalAddGuest target;

  @UiThread
  public ActivityVacationRentalAddGuest_ViewBinding(ActivityVacationRentalAddGuest target) {
    // The decor view is the root of the whole window, so any id in the activity's content is
    // found; the layout must already be set on the window when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityVacationRentalAddGuest_ViewBinding(ActivityVacationRentalAddGuest target,
      View source) {
    this.target = target;

    // Each id is resolved under source exactly as given, so every one of them must exist in the
    // layout the activity inflated or construction fails at the first missing one.
    target.mSpinnerTitle = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_spinner_personal_info_title, "field 'mSpinnerTitle'", Spinner.class);
    target.mSpinnerCountry = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_spinner_personal_info_country, "field 'mSpinnerCountry'", Spinner.class);
    target.mEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_personal_info_firstname, "field 'mEditTextFirstName'", EditText.class);
    target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_personal_info_lastname, "field 'mEditTextLastName'", EditText.class);
    target.mEditTextAddressLine = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_personal_info_add_line, "field 'mEditTextAddressLine'", EditText.class);
    target.mEditTextCity = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_personal_info_city, "field 'mEditTextCity'", EditText.class);
    target.mEditTextState = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_personal_info_state, "field 'mEditTextState'", EditText.class);
    target.mEditTextPostalCode = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_personal_info_postal_code, "field 'mEditTextPostalCode'", EditText.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.activity_car_add_new_passenger_edittext_personal_info_email, "field 'mEditTextEmail'", EditText.class);
    // The save view is looked up under the same source root as the form fields, so it must sit in
    // the same inflated hierarchy.
    target.mTextViewSave = Utils.findRequiredViewAsType(source, R.id.activity_resort_select_passengerss_textview_save, "field 'mTextViewSave'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityVacationRentalAddGuest target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail at the check above.
    this.target = null;

    // Setting every field to null drops the activity's references to its views so the view tree
    // can be released after unbinding.
    target.mSpinnerTitle = null;
    target.mSpinnerCountry = null;
    target.mEditTextFirstName = null;
    target.mEditTextLastName = null;
    target.mEditTextAddressLine = null;
    target.mEditTextCity = null;
    target.mEditTextState = null;
    target.mEditTextPostalCode = null;
    target.mEditTextEmail = null;
    target.mTextViewSave = null;
  }
}
