/*
 * Connects the booking-details screen's fields to the views of its layout, and later releases
 * them. The constructor looks up each view by resource id and writes it straight into a field of
 * the target, so those fields must be reachable from this package. unbind reverses this by nulling
 * the same fields and dropping the target. Binding must happen once, after the layout is in place.
 * unbind may run only once, because a second call throws.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

/**
 * Implements ButterKnife's Unbinder, so the owning screen can keep this object and release all its
 * views with one unbind call.
 */
public class ActivityAccountActivityBookingDetails_ViewBinding implements Unbinder {
    /**
     * The screen whose fields are filled in. It is set by the constructor and cleared by unbind,
     * and its null state is what marks the bindings as released.
     */
    private ActivityAccountActivityBookingDetails target;

    /**
     * Convenience form for an activity: it searches the activity's whole window view tree. It must
     * therefore run after setContentView, or the first required lookup finds nothing and throws.
     */
    @UiThread
    public ActivityAccountActivityBookingDetails_ViewBinding(ActivityAccountActivityBookingDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ActivityAccountActivityBookingDetails_ViewBinding(ActivityAccountActivityBookingDetails target, View source) {
        // Kept so that unbind can later clear the same fields.
        this.target = target;

        // Each lookup is required. If the id is absent from source, or the view is of another
        // class, ButterKnife throws an IllegalStateException whose message includes the quoted
        // field description. A layout change that drops or retypes one of these views therefore
        // fails at bind time.
        target.mCardViewOnWardHolder = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_onward_holder, "field 'mCardViewOnWardHolder'", CardView.class);
        target.mTextViewMFBookingNumber = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_textview_booking_api_number, "field 'mTextViewMFBookingNumber'", TextView.class);
        target.mTextViewActivityName = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_textview_activity_name, "field 'mTextViewActivityName'", TextView.class);
        target.mTextViewActivityLocation = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_textview_activity_from_label, "field 'mTextViewActivityLocation'", TextView.class);
        target.mTextViewActivityDate = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_textview_activity_date, "field 'mTextViewActivityDate'", TextView.class);
        target.mTextViewViewInvoice = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_textview_view_invoice, "field 'mTextViewViewInvoice'", TextView.class);
        target.mTextViewTicketStatus = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_textview_booking_status, "field 'mTextViewTicketStatus'", TextView.class);
        // The price rows from here to the total price use ids with the shorter
        // activity_booking_details prefix. They must still exist in this screen's layout for the
        // lookups to succeed.
        target.mTextViewBasicFees = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_basic_fees_price, "field 'mTextViewBasicFees'", TextView.class);
        target.mTextViewActivityTaxesNFees = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_taxes_n_fees, "field 'mTextViewActivityTaxesNFees'", TextView.class);
        target.mTextViewActivityDiscount = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_discount, "field 'mTextViewActivityDiscount'", TextView.class);
        target.mTextViewActivityGrandTotal = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_grand_total, "field 'mTextViewActivityGrandTotal'", TextView.class);
        target.mTextViewTotalPrice = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_total_price, "field 'mTextViewTotalPrice'", TextView.class);
        target.mTextViewCancelaltionPolicy = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_textview_view_cancellation_policy, "field 'mTextViewCancelaltionPolicy'", TextView.class);
        target.mTextViewRequestCancel = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_request_cancel, "field 'mTextViewRequestCancel'", TextView.class);
        target.mTextViewGoBack = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_request_cancel_no_data_found_go_back, "field 'mTextViewGoBack'", TextView.class);
        // The voucher holder and main holder are bound as RelativeLayout and the no-data holder as
        // LinearLayout, so the views with these ids must be of those classes.
        target.mRelativeLayoutVoucher = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_imageview_voucher_holder, "field 'mRelativeLayoutVoucher'", RelativeLayout.class);
        target.mRelativeLayoutMainLayout = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_card_holder, "field 'mRelativeLayoutMainLayout'", RelativeLayout.class);
        target.mLinearLayoutNodataFoundHolder = Utils.findRequiredViewAsType(source, R.id.activity_activity_booking_details_request_cancel_no_data_found_holder, "field 'mLinearLayoutNodataFoundHolder'", LinearLayout.class);
        target.mTextViewActivityCoins = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_coins, "field 'mTextViewActivityCoins'", TextView.class);
        target.mTextViewActivityCoinsAmount = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_selected_coins_amount, "field 'mTextViewActivityCoinsAmount'", TextView.class);
        target.mTextViewActivityPaidAmount = Utils.findRequiredViewAsType(source, R.id.activity_booking_details_textview_paid_amount, "field 'mTextViewActivityPaidAmount'", TextView.class);
    }

    /**
     * Releases the views so the screen no longer holds them after teardown. CallSuper requires any
     * overriding subclass to call this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        ActivityAccountActivityBookingDetails target = this.target;
        // A null target means unbind already ran, so a second call throws instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first; the local copy still reaches the screen for the resets below.
        this.target = null;

        // Nulls each field the constructor assigned, one for one. Any binding added above needs a
        // matching reset here.
        target.mCardViewOnWardHolder = null;
        target.mTextViewMFBookingNumber = null;
        target.mTextViewActivityName = null;
        target.mTextViewActivityLocation = null;
        target.mTextViewActivityDate = null;
        target.mTextViewViewInvoice = null;
        target.mTextViewTicketStatus = null;
        target.mTextViewBasicFees = null;
        target.mTextViewActivityTaxesNFees = null;
        target.mTextViewActivityDiscount = null;
        target.mTextViewActivityGrandTotal = null;
        target.mTextViewTotalPrice = null;
        target.mTextViewCancelaltionPolicy = null;
        target.mTextViewRequestCancel = null;
        target.mTextViewGoBack = null;
        target.mRelativeLayoutVoucher = null;
        target.mRelativeLayoutMainLayout = null;
        target.mLinearLayoutNodataFoundHolder = null;
        target.mTextViewActivityCoins = null;
        target.mTextViewActivityCoinsAmount = null;
        target.mTextViewActivityPaidAmount = null;
    }
}
