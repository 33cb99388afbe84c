/*
 * Binds the five text and layout views of one guest row to a GuestListAdapter.ViewHolder and
 * clears them on unbind. The caller supplies the row's root view, since a view holder has no
 * window of its own. Each binding can be unbound only once.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelSelectPassengers$GuestListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ActivityHotelSelectPassengers.GuestListAdapter.ViewHolder target;

    /**
     * Only a root-view constructor exists here. The source is the row view, and all ids are
     * resolved inside it.
     */
    @UiThread
    public ActivityHotelSelectPassengers$GuestListAdapter$ViewHolder_ViewBinding(ActivityHotelSelectPassengers.GuestListAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws IllegalStateException naming the field, so the
        // row layout must contain all five ids.
        target.mTextViewGuestNumber = Utils.findRequiredViewAsType(source, R.id.raw_hotel_selected_guest_name_textview_guest_number, "field 'mTextViewGuestNumber'", TextView.class);
        target.mTextViewGuestName = Utils.findRequiredViewAsType(source, R.id.raw_hotel_selected_guest_name_textview_guest_name, "field 'mTextViewGuestName'", TextView.class);
        target.mTextViewPersonalNumber = Utils.findRequiredViewAsType(source, R.id.raw_hotel_selected_personal_name_textview_guest_number, "field 'mTextViewPersonalNumber'", TextView.class);
        target.mTextViewPersonalName = Utils.findRequiredViewAsType(source, R.id.raw_hotel_selected_personal_name_textview_guest_name, "field 'mTextViewPersonalName'", TextView.class);
        target.mRelativeLayoutPersonal = Utils.findRequiredViewAsType(source, R.id.raw_selected_passengers_relative_personal, "field 'mRelativeLayoutPersonal'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityHotelSelectPassengers.GuestListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the reference first makes any later unbind fail at the check above.
        this.target = null;

        // The holder's fields are null from here on, so it must not be bound to data again through
        // them.
        target.mTextViewGuestNumber = null;
        target.mTextViewGuestName = null;
        target.mTextViewPersonalNumber = null;
        target.mTextViewPersonalName = null;
        target.mRelativeLayoutPersonal = null;
    }
}
