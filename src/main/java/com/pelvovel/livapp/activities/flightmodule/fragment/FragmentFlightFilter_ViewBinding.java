/*
 * Connects the flight filter fragment's fields to views in its inflated layout, routes three text
 * views' clicks to the fragment's handlers, and later undoes all of it. The constructor looks each
 * view up in the source hierarchy by resource id and assigns it straight into the target
 * fragment's fields. The show-all, reset and apply views also get click listeners that call
 * onClickShowAll, onClickReset and onClickApply on the fragment. Those three views are kept in
 * fields so that unbind can detach their listeners. unbind nulls every field it set and works only
 * once.
 */
package com.pelvovel.livapp.activities.flightmodule.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

import io.apptik.widget.MultiSlider;

public class FragmentFlightFilter_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind can reach the fragment's fields; a null value means the bindings have
     * already been cleared.
     */
    private FragmentFlightFilter target;
    /**
     * Each of these three fields holds a view that was given a click listener, so unbind can
     * remove the listener from that exact view.
     */
    private View view7f0a07e8;
    private View view7f0a07f2;
    private View view7f0a07e9;

    @UiThread
    public FragmentFlightFilter_ViewBinding(final FragmentFlightFilter target, View source) {
        this.target = target;

        // Scratch variable reused for each view that needs both a field assignment and a click
        // listener.
        View view;
        // A required lookup: if the id is missing from the layout or the view is not a
        // MultiSlider, ButterKnife raises an error whose text includes the quoted field
        // description.
        target.mRangeBarPrice = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_seekbar_price, "field 'mRangeBarPrice'", MultiSlider.class);
        target.mTextViewPriceMin = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_price_min, "field 'mTextViewPriceMin'", TextView.class);
        target.mTextViewPriceMax = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_price_max, "field 'mTextViewPriceMax'", TextView.class);
        target.mCompatCheckBoxNonStop = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_checkbox_non_stop, "field 'mCompatCheckBoxNonStop'", AppCompatCheckBox.class);
        target.mCompatCheckBoxOneStop = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_checkbox_one_stop, "field 'mCompatCheckBoxOneStop'", AppCompatCheckBox.class);
        target.mCompatCheckBoxTwoStop = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_checkbox_two_stop, "field 'mCompatCheckBoxTwoStop'", AppCompatCheckBox.class);
        target.mRecyclerViewAirLines = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_recycler_airlines, "field 'mRecyclerViewAirLines'", RecyclerView.class);
        // The lookup and the cast are done as separate steps because the untyped view is also
        // needed as the listener host and is kept in view7f0a07e8.
        view = Utils.findRequiredView(source, R.id.fragment_flight_filter_txt_airlines_show_all, "field 'mTextViewShowAll' and method 'onClickShowAll'");
        target.mTextViewShowAll = Utils.castView(view, R.id.fragment_flight_filter_txt_airlines_show_all, "field 'mTextViewShowAll'", TextView.class);
        view7f0a07e8 = view;
        // The debouncing listener discards repeat clicks that arrive in quick succession, so a
        // fast double tap calls onClickShowAll only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickShowAll();
            }
        });
        target.mCompatCheckBoxPartiallyRefund = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_checkbox_partially_refund, "field 'mCompatCheckBoxPartiallyRefund'", AppCompatCheckBox.class);
        target.mCompatCheckBoxNonRefund = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_checkbox_non_refund, "field 'mCompatCheckBoxNonRefund'", AppCompatCheckBox.class);
        target.mRangeBarDuration = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_seekbar_duration, "field 'mRangeBarDuration'", MultiSlider.class);
        target.mTextViewDurationMin = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_duration_min, "field 'mTextViewDurationMin'", TextView.class);
        target.mTextViewDurationMax = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_duration_max, "field 'mTextViewDurationMax'", TextView.class);
        target.mRangeBarDeparture = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_seekbar_departure, "field 'mRangeBarDeparture'", MultiSlider.class);
        target.mTextViewDepartureMin = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_departure_min, "field 'mTextViewDepartureMin'", TextView.class);
        target.mTextViewDepartureMax = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_departure_max, "field 'mTextViewDepartureMax'", TextView.class);
        target.mTextViewTitleDeparture = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_title_departure, "field 'mTextViewTitleDeparture'", TextView.class);
        target.mRangeBarArrival = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_seekbar_arrival, "field 'mRangeBarArrival'", MultiSlider.class);
        target.mTextViewArrivalMin = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_arrival_min, "field 'mTextViewArrivalMin'", TextView.class);
        target.mTextViewArrivalMax = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_arrival_max, "field 'mTextViewArrivalMax'", TextView.class);
        target.mTextViewTitleArrival = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_title_arrival, "field 'mTextViewTitleArrival'", TextView.class);
        view = Utils.findRequiredView(source, R.id.fragment_flight_filter_txt_reset, "field 'mTextViewReset' and method 'onClickReset'");
        target.mTextViewReset = Utils.castView(view, R.id.fragment_flight_filter_txt_reset, "field 'mTextViewReset'", TextView.class);
        view7f0a07f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickReset();
            }
        });
        // Same pattern as the show-all view: one lookup serves the mTextViewApply field, the
        // stored view7f0a07e9 reference and the listener that calls onClickApply.
        view = Utils.findRequiredView(source, R.id.fragment_flight_filter_txt_apply, "field 'mTextViewApply' and method 'onClickApply'");
        target.mTextViewApply = Utils.castView(view, R.id.fragment_flight_filter_txt_apply, "field 'mTextViewApply'", TextView.class);
        view7f0a07e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickApply();
            }
        });
        target.mTextViewTitleAirlines = Utils.findRequiredViewAsType(source, R.id.fragment_flight_filter_txt_title_airlines, "field 'mTextViewTitleAirlines'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local first so the field can be cleared before the fragment's fields are
        // reset.
        FragmentFlightFilter target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field before anything else means a second call to unbind hits the check
        // above and throws instead of running twice.
        this.target = null;

        // Every field set in the constructor is nulled so the fragment keeps no references to
        // views from a layout that is being torn down.
        target.mRangeBarPrice = null;
        target.mTextViewPriceMin = null;
        target.mTextViewPriceMax = null;
        target.mCompatCheckBoxNonStop = null;
        target.mCompatCheckBoxOneStop = null;
        target.mCompatCheckBoxTwoStop = null;
        target.mRecyclerViewAirLines = null;
        target.mTextViewShowAll = null;
        target.mCompatCheckBoxPartiallyRefund = null;
        target.mCompatCheckBoxNonRefund = null;
        target.mRangeBarDuration = null;
        target.mTextViewDurationMin = null;
        target.mTextViewDurationMax = null;
        target.mRangeBarDeparture = null;
        target.mTextViewDepartureMin = null;
        target.mTextViewDepartureMax = null;
        target.mTextViewTitleDeparture = null;
        target.mRangeBarArrival = null;
        target.mTextViewArrivalMin = null;
        target.mTextViewArrivalMax = null;
        target.mTextViewTitleArrival = null;
        target.mTextViewReset = null;
        target.mTextViewApply = null;
        target.mTextViewTitleAirlines = null;

        // Removing the listeners drops the anonymous classes that hold the fragment, so the views
        // no longer keep it reachable.
        view7f0a07e8.setOnClickListener(null);
        view7f0a07e8 = null;
        view7f0a07f2.setOnClickListener(null);
        view7f0a07f2 = null;
        view7f0a07e9.setOnClickListener(null);
        view7f0a07e9 = null;
    }
}
