/*
 * Binds the seventeen views of the hotel search form to fields of an ActivityHotelSearch instance.
 * These cover the city picker, the check-in and check-out date blocks, the room and guest
 * selector, and the search button. Binding starts from the window's decor view or from a root view
 * given by the caller, and it keeps the activity so unbind can set every field to null. Each
 * binding can be unbound only once.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class ActivityHotelSearch_ViewBinding implements Unbinder {
    /**
     * The activity stays non-null from construction until unbind. A null value marks the binding
     * as already released.
     */
    private ActivityHotelSearch target;

    @UiThread
    public ActivityHotelSearch_ViewBinding(ActivityHotelSearch target) {
        // The activity's content view must be set before this is called, because each lookup below
        // searches the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityHotelSearch_ViewBinding(ActivityHotelSearch target, View source) {
        this.target = target;

        // Every lookup is required. A missing id, or a view whose class differs from the one
        // given, throws IllegalStateException with the quoted field name, so the layout has to
        // define all seventeen ids.
        target.mConstraintLayoutSelectCity = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_constraint_select_city, "field 'mConstraintLayoutSelectCity'", ConstraintLayout.class);
        target.mTextViewCityLocationTitle = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_textview_city_location_title, "field 'mTextViewCityLocationTitle'", TextView.class);
        target.mTextViewCityLocationInformation = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_textview_city_location_information, "field 'mTextViewCityLocationInformation'", TextView.class);
        // Each date is shown as three separate text views: a holder plus day number, day name, and
        // month-and-year. The check-out block below uses the same pattern, so both must change
        // together.
        target.mConstraintLayoutCheckInDate = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_constraint_select_checkin_date_holder, "field 'mConstraintLayoutCheckInDate'", ConstraintLayout.class);
        target.mTextViewCheckInDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_textview_checkin_date_day_number, "field 'mTextViewCheckInDateDayNumber'", TextView.class);
        target.mTextViewCheckInDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_textview_checkin_date_day, "field 'mTextViewCheckInDateDayName'", TextView.class);
        target.mTextViewCheckInDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_textview_checkin_date_month_and_year, "field 'mTextViewCheckInDateMonthAndYear'", TextView.class);
        target.mConstraintLayoutCheckOutDate = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_constraint_select_checkout_date_holder, "field 'mConstraintLayoutCheckOutDate'", ConstraintLayout.class);
        target.mTextViewCheckOutDateDayNumber = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_textview_checkout_date_day_number, "field 'mTextViewCheckOutDateDayNumber'", TextView.class);
        target.mTextViewCheckOutDateDayName = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_textview_checkout_date_day, "field 'mTextViewCheckOutDateDayName'", TextView.class);
        target.mTextViewCheckOutDateMonthAndYear = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_textview_checkout_date_month_and_year, "field 'mTextViewCheckOutDateMonthAndYear'", TextView.class);
        // The room and guest views are found by these exact id names from the same R class. A
        // rename in the layout must be matched here, or binding throws at startup.
        target.mLinearLayoutSelectRoomAndGuestMain = Utils.findRequiredViewAsType(source, R.id.activity_car_search_linear_select_room_and_guest, "field 'mLinearLayoutSelectRoomAndGuestMain'", LinearLayout.class);
        target.mTextViewSelectedRoomCount = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_room_count, "field 'mTextViewSelectedRoomCount'", TextView.class);
        target.mTextViewSelectedGuestsCount = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_guests_count, "field 'mTextViewSelectedGuestsCount'", TextView.class);
        // This is bound as a TextView, so the activity can treat it only as one.
        target.mTextViewSearchHotel = Utils.findRequiredViewAsType(source, R.id.activity_hotel_search_textview_search_hotel, "field 'mTextViewSearchHotel'", TextView.class);
        target.mTextViewRoomTitle = Utils.findRequiredViewAsType(source, R.id.activity_car_search_room_title, "field 'mTextViewRoomTitle'", TextView.class);
        target.mTextViewGuestTitle = Utils.findRequiredViewAsType(source, R.id.activity_car_search_textview_guests_label, "field 'mTextViewGuestTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivityHotelSearch target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means a second unbind fails at the check above and does not
        // repeat the reset.
        this.target = null;

        // After these lines the activity can no longer reach any of the form views through its
        // fields.
        target.mConstraintLayoutSelectCity = null;
        target.mTextViewCityLocationTitle = null;
        target.mTextViewCityLocationInformation = null;
        target.mConstraintLayoutCheckInDate = null;
        target.mTextViewCheckInDateDayNumber = null;
        target.mTextViewCheckInDateDayName = null;
        target.mTextViewCheckInDateMonthAndYear = null;
        target.mConstraintLayoutCheckOutDate = null;
        target.mTextViewCheckOutDateDayNumber = null;
        target.mTextViewCheckOutDateDayName = null;
        target.mTextViewCheckOutDateMonthAndYear = null;
        target.mLinearLayoutSelectRoomAndGuestMain = null;
        target.mTextViewSelectedRoomCount = null;
        target.mTextViewSelectedGuestsCount = null;
        target.mTextViewSearchHotel = null;
        target.mTextViewRoomTitle = null;
        target.mTextViewGuestTitle = null;
    }
}
