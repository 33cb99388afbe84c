/*
 * Connects the dashboard fragment's fields to its layout and wires seven tappable views to the
 * fragment's handlers. Those seven are the flight, hotel, car, activity and cruise headers plus
 * two see-all labels. Each clickable view is kept in its own field so unbind can detach its
 * listener. The fragment's fields are then nulled, and the binding refuses a second unbind. The
 * remaining lists, labels, cards and main layout are bound for display only.
 */
package com.pelvovel.livapp.Fragments;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentDashBoard_ViewBinding implements Unbinder {
  private FragmentDashBoard target;

  /**
   * These seven fields each hold one view that got a click listener. They exist only so unbind can
   * remove the listeners; the views themselves are also kept in the fragment's fields.
   */
  private View view7f0a07ba;

  private View view7f0a07bb;

  private View view7f0a07b8;

  private View view7f0a07b7;

  private View view7f0a07b9;

  private View view7f0a07c8;

  private View view7f0a07c9;

  @UiThread
  public FragmentDashBoard_ViewBinding(final FragmentDashBoard target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if a view is missing or has the wrong class, so a layout
    // change shows up when binding rather than later.
    target.mRecyclerViewHorizontal = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_horizontal_recyclerview, "field 'mRecyclerViewHorizontal'", RecyclerView.class);
    target.mRecyclerViewHorizontalMembersBenefit = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_horizontal_recyclerview_members_benefit, "field 'mRecyclerViewHorizontalMembersBenefit'", RecyclerView.class);
    // findRequiredView returns a plain View, and castView then checks it is a RelativeLayout. The
    // same view thus serves as the fragment's field, the remembered view and the click source.
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_header_rl_flights, "field 'mRelativeLayoutFlight' and method 'goToFlightBooking'");
    target.mRelativeLayoutFlight = Utils.castView(view, R.id.fragment_dashboard_header_rl_flights, "field 'mRelativeLayoutFlight'", RelativeLayout.class);
    view7f0a07ba = view;
    // DebouncingOnClickListener drops a repeat click that arrives before the first one has been
    // handled, so a fast double tap calls goToFlightBooking once. The listener captures target,
    // which is why the parameter is final.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToFlightBooking();
      }
    });
    // Hotel, car, activity and cruise repeat the flight steps: find the view, cast it into the
    // field, remember it, then attach a debounced call to the matching fragment method.
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_header_rl_hotel, "field 'mRelativeLayoutHotel' and method 'goToHotelBooking'");
    target.mRelativeLayoutHotel = Utils.castView(view, R.id.fragment_dashboard_header_rl_hotel, "field 'mRelativeLayoutHotel'", RelativeLayout.class);
    view7f0a07bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToHotelBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_header_rl_car, "field 'mRelativeLayoutCar' and method 'goToCarBooking'");
    target.mRelativeLayoutCar = Utils.castView(view, R.id.fragment_dashboard_header_rl_car, "field 'mRelativeLayoutCar'", RelativeLayout.class);
    view7f0a07b8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCarBooking();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_header_rl_activity, "field 'mRelativeLayoutActivity' and method 'goToActivityBooking'");
    target.mRelativeLayoutActivity = Utils.castView(view, R.id.fragment_dashboard_header_rl_activity, "field 'mRelativeLayoutActivity'", RelativeLayout.class);
    view7f0a07b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToActivityBooking();
      }
    });
    // The call must match the fragment's method name goToCrusieBooking exactly; renaming only one
    // side breaks compilation.
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_header_rl_cruise, "field 'mRelativeLayoutCruise' and method 'goToCrusieBooking'");
    target.mRelativeLayoutCruise = Utils.castView(view, R.id.fragment_dashboard_header_rl_cruise, "field 'mRelativeLayoutCruise'", RelativeLayout.class);
    view7f0a07b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToCrusieBooking();
      }
    });
    // The see-all labels are bound as TextViews the same way, passing taps to seeAllDeals and
    // seeAllMemberBenefit.
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_txt_label_see_all, "field 'mTextViewSeeAll' and method 'seeAllDeals'");
    target.mTextViewSeeAll = Utils.castView(view, R.id.fragment_dashboard_txt_label_see_all, "field 'mTextViewSeeAll'", TextView.class);
    view7f0a07c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllDeals();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_dashboard_txt_label_see_all_members, "field 'mTextViewSeeAllMembers' and method 'seeAllMemberBenefit'");
    target.mTextViewSeeAllMembers = Utils.castView(view, R.id.fragment_dashboard_txt_label_see_all_members, "field 'mTextViewSeeAllMembers'", TextView.class);
    view7f0a07c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.seeAllMemberBenefit();
      }
    });
    // These labels, cards and the main layout get no listener, so unbind only nulls their fields.
    target.mTextViewMemberDeals = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_txt_label_deals, "field 'mTextViewMemberDeals'", TextView.class);
    target.mTextViewMemberBenefits = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_txt_label_members_benefits, "field 'mTextViewMemberBenefits'", TextView.class);
    target.mTextViewNoBenefits = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_horizontal_benefits_no_result_found, "field 'mTextViewNoBenefits'", TextView.class);
    target.mCardViewFlightCard = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_header_imageview_flight_card, "field 'mCardViewFlightCard'", CardView.class);
    target.mCardViewHotelCard = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_header_imageview_hotels_card, "field 'mCardViewHotelCard'", CardView.class);
    target.mCardViewCarCard = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_header_imageview_car_card, "field 'mCardViewCarCard'", CardView.class);
    target.mCardViewActivityCard = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_header_imageview_activity_card, "field 'mCardViewActivityCard'", CardView.class);
    target.mCardViewCruiseCard = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_header_imageview_cruise_card, "field 'mCardViewCruiseCard'", CardView.class);
    target.mRelativeLayoutMain = Utils.findRequiredViewAsType(source, R.id.fragment_dashboard_relative_layout_main, "field 'mRelativeLayoutMain'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentDashBoard target = this.target;
    // A second unbind finds target already null and throws; the local copy lets the fields still
    // be cleared after the instance field is nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding views of a layout that has been released.
    target.mRecyclerViewHorizontal = null;
    target.mRecyclerViewHorizontalMembersBenefit = null;
    target.mRelativeLayoutFlight = null;
    target.mRelativeLayoutHotel = null;
    target.mRelativeLayoutCar = null;
    target.mRelativeLayoutActivity = null;
    target.mRelativeLayoutCruise = null;
    target.mTextViewSeeAll = null;
    target.mTextViewSeeAllMembers = null;
    target.mTextViewMemberDeals = null;
    target.mTextViewMemberBenefits = null;
    target.mTextViewNoBenefits = null;
    target.mCardViewFlightCard = null;
    target.mCardViewHotelCard = null;
    target.mCardViewCarCard = null;
    target.mCardViewActivityCard = null;
    target.mCardViewCruiseCard = null;
    target.mRelativeLayoutMain = null;

    // Each listener holds the fragment, so leaving it on the view would keep the fragment
    // reachable from that view. All seven views are set here because the constructor either
    // assigned them or threw.
    view7f0a07ba.setOnClickListener(null);
    view7f0a07ba = null;
    view7f0a07bb.setOnClickListener(null);
    view7f0a07bb = null;
    view7f0a07b8.setOnClickListener(null);
    view7f0a07b8 = null;
    view7f0a07b7.setOnClickListener(null);
    view7f0a07b7 = null;
    view7f0a07b9.setOnClickListener(null);
    view7f0a07b9 = null;
    view7f0a07c8.setOnClickListener(null);
    view7f0a07c8 = null;
    view7f0a07c9.setOnClickListener(null);
    view7f0a07c9 = null;
  }
}
