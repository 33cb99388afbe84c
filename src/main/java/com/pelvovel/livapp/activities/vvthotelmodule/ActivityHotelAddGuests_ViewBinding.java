/*
 * Binds the guest-entry screen of ActivityHotelAddGuests: a save text, one personal-info block
 * with a title spinner and name, email and contact fields, and the guest list. No listeners are
 * set, and unbind only nulls the eight fields and refuses a second call.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;

public class ActivityHotelAddGuests_ViewBinding implements Unbinder {
  private ActivityHotelAddGuests target;

  @UiThread
  public ActivityHotelAddGuests_ViewBinding(ActivityHotelAddGuests target) {
    // Uses the window's decor view, so binding must follow setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityHotelAddGuests_ViewBinding(final ActivityHotelAddGuests target, View source) {
    this.target = target;

    target.mTextViewSave = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_guests_textview_save, "field 'mTextViewSave'", TextView.class);
    // These six views carry ids named for a raw_hotel_add_adults_children_data row, yet they are
    // looked up in the activity's whole tree. Android returns the first view with a matching id,
    // so if several copies of that row are present, these fields hold whichever copy the search
    // reaches first.
    target.mLinearPersonalInfo = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_linear_personal_info, "field 'mLinearPersonalInfo'", LinearLayout.class);
    target.mSpinnerTitle = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_personal_info_spinner_title, "field 'mSpinnerTitle'", Spinner.class);
    target.mEditTextFirstName = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_edittext_first_name, "field 'mEditTextFirstName'", EditText.class);
    target.mEditTextLastName = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_edittext_last_name, "field 'mEditTextLastName'", EditText.class);
    target.mEditTextEmail = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_edittext_email, "field 'mEditTextEmail'", EditText.class);
    target.mEditTextCantactNo = Utils.findRequiredViewAsType(source, R.id.raw_hotel_add_adults_children_data_edittext_contact_no, "field 'mEditTextCantactNo'", EditText.class);
    // The list is bound only as a view; this class gives it no adapter.
    target.mRecyclerViewAddGuests = Utils.findRequiredViewAsType(source, R.id.activity_hotel_add_guests_recyclerview, "field 'mRecyclerViewAddGuests'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivityHotelAddGuests target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextViewSave = null;
    target.mLinearPersonalInfo = null;
    target.mSpinnerTitle = null;
    target.mEditTextFirstName = null;
    target.mEditTextLastName = null;
    target.mEditTextEmail = null;
    target.mEditTextCantactNo = null;
    target.mRecyclerViewAddGuests = null;
  }
}
