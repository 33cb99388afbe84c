/*
 * Binds the views of one room entry in the passenger selection screen to a
 * RoomGuestSelectionListAdapter.ViewHolder. These are the room description, guest count, refund
 * and cancellation texts, a nested guest list, and an add-guest control. The caller passes the
 * entry's root view, and unbind resets all six fields to null. Each binding can be unbound only
 * once.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelSelectPassengers$RoomGuestSelectionListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private ActivityHotelSelectPassengers.RoomGuestSelectionListAdapter.ViewHolder target;

    /**
     * Ids are resolved only inside the given source view, which is the room entry's root. Views
     * outside it cannot be found.
     */
    @UiThread
    public ActivityHotelSelectPassengers$RoomGuestSelectionListAdapter$ViewHolder_ViewBinding(ActivityHotelSelectPassengers.RoomGuestSelectionListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException with the quoted field name if the id is absent
        // or the view is not of the stated class.
        target.mTextViewSelectedRoomNumberAndType = Utils.findRequiredViewAsType(source, R.id.raw_hotel_room_guests_selection_item_textview_selected_room_number_and_type, "field 'mTextViewSelectedRoomNumberAndType'", TextView.class);
        target.mTextViewSelectedNoOfGuests = Utils.findRequiredViewAsType(source, R.id.raw_hotel_room_guests_selection_item_textview_selected_no_of_guests, "field 'mTextViewSelectedNoOfGuests'", TextView.class);
        target.mTextViewSelectedRoomRefundableStatus = Utils.findRequiredViewAsType(source, R.id.raw_hotel_room_guests_selection_item_textview_refundable_status, "field 'mTextViewSelectedRoomRefundableStatus'", TextView.class);
        target.mTextViewSelectedRoomCancellationPolicy = Utils.findRequiredViewAsType(source, R.id.raw_hotel_room_guests_selection_item_textview_cancellation_policy, "field 'mTextViewSelectedRoomCancellationPolicy'", TextView.class);
        // The guest list inside each room entry is its own RecyclerView. Its adapter and layout
        // are set elsewhere, not during binding.
        target.mRecyclerViewSelectedGuestsList = Utils.findRequiredViewAsType(source, R.id.raw_hotel_room_guests_selection_item_recyclerview_guests_list, "field 'mRecyclerViewSelectedGuestsList'", RecyclerView.class);
        target.mTextViewAddNewGuestToRoom = Utils.findRequiredViewAsType(source, R.id.raw_hotel_room_guests_selection_item_textview_add_new_guest, "field 'mTextViewAddNewGuestToRoom'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityHotelSelectPassengers.RoomGuestSelectionListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, so a second call throws at the check above.
        this.target = null;

        // After this, none of the six views can be reached through the holder's fields.
        target.mTextViewSelectedRoomNumberAndType = null;
        target.mTextViewSelectedNoOfGuests = null;
        target.mTextViewSelectedRoomRefundableStatus = null;
        target.mTextViewSelectedRoomCancellationPolicy = null;
        target.mRecyclerViewSelectedGuestsList = null;
        target.mTextViewAddNewGuestToRoom = null;
    }
}
