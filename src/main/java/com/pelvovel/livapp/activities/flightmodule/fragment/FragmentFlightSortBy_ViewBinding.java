/*
 * Connects a FragmentFlightSortBy instance to its inflated layout. The constructor looks up
 * eighteen views under the given root and stores each in a field of the fragment. It also attaches
 * a click listener to each view that forwards to a matching no-argument handler on the fragment.
 * The sort options fall into four groups (price, departure, arrival, stops), each with an image
 * view and a text view for both directions, plus cancel and apply controls. The binding keeps its
 * own reference to every view it gave a listener so that unbind can detach them later. unbind may
 * run at most once after construction, and it clears the fragment fields and the listeners
 * together.
 */
package com.pelvovel.livapp.activities.flightmodule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

/**
 * Implements the Unbinder interface so the fragment can hold this object and release all its views
 * through one call.
 */
public class FragmentFlightSortBy_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields and handlers are wired here. unbind sets it to null, and that null is
   * how a second unbind is detected.
   */
  private FragmentFlightSortBy target;

  /**
   * Each of the eighteen view fields keeps a view that received a listener and pairs one-to-one
   * with a fragment field. This lets unbind still reach the views after it has cleared the
   * fragment's own references.
   */
  private View view7f0a0803;

  private View view7f0a0802;

  private View view7f0a0816;

  private View view7f0a0815;

  private View view7f0a0800;

  private View view7f0a0801;

  private View view7f0a080f;

  private View view7f0a0810;

  private View view7f0a07fe;

  private View view7f0a07ff;

  private View view7f0a080c;

  private View view7f0a080d;

  private View view7f0a0805;

  private View view7f0a0804;

  private View view7f0a0818;

  private View view7f0a0817;

  private View view7f0a080e;

  private View view7f0a080b;

  /**
   * Must run on the UI thread because it touches views and sets listeners. Every lookup under
   * source is required, so a layout missing any of the eighteen ids makes the constructor throw.
   * In that case the fields assigned before the failure stay set and the remaining ones are never
   * bound.
   */
  @UiThread
  public FragmentFlightSortBy_ViewBinding(final FragmentFlightSortBy target, View source) {
    this.target = target;

    // One local is reused for every lookup, so its value is copied into a dedicated field before
    // the next lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, instead of returning
    // null. The description string names the field and method so the error points at the broken
    // binding.
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_img_lowest, "field 'mImageViewPriceLowest' and method 'onClickPriceLowestIMG'");
    // castView checks the found view against ImageView and throws with the field description if
    // the type differs. A layout change to another widget type therefore fails here rather than at
    // first use in the fragment.
    target.mImageViewPriceLowest = Utils.castView(view, R.id.fragment_flight_sort_by_img_lowest, "field 'mImageViewPriceLowest'", ImageView.class);
    // Kept apart from target.mImageViewPriceLowest because unbind nulls the fragment field first
    // and still needs this view to remove its listener.
    view7f0a0803 = view;
    // After one debounced click, further clicks on any view using this listener type are ignored
    // until a task posted to the main thread re-enables them. A fast double tap therefore reaches
    // onClickPriceLowestIMG once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPriceLowestIMG();
      }
    });
    // The image and text view of each option get separate handlers. Tapping the highest-price icon
    // calls onClickPriceHighestIMG, while tapping its label calls onClickPriceHighestTXT, and any
    // shared behaviour is left to the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_img_highest, "field 'mImageViewPriceHighest' and method 'onClickPriceHighestIMG'");
    target.mImageViewPriceHighest = Utils.castView(view, R.id.fragment_flight_sort_by_img_highest, "field 'mImageViewPriceHighest'", ImageView.class);
    view7f0a0802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPriceHighestIMG();
      }
    });
    // Text views are cast to TextView, so the layout must declare a TextView or a subclass of it
    // at this id.
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_txt_lowest, "field 'mTextViewPriceLowest' and method 'onClickPriceLowestTXT'");
    target.mTextViewPriceLowest = Utils.castView(view, R.id.fragment_flight_sort_by_txt_lowest, "field 'mTextViewPriceLowest'", TextView.class);
    view7f0a0816 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPriceLowestTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_txt_highest, "field 'mTextViewPriceHighest' and method 'onClickPriceHighestTXT'");
    target.mTextViewPriceHighest = Utils.castView(view, R.id.fragment_flight_sort_by_txt_highest, "field 'mTextViewPriceHighest'", TextView.class);
    view7f0a0815 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickPriceHighestTXT();
      }
    });
    // Departure options follow the same pattern: both image views first, then both text views,
    // each forwarding to its own handler.
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_img_departure_earliest, "field 'mImageViewDepartureEarliest' and method 'onClickDepartureEarliestIMG'");
    target.mImageViewDepartureEarliest = Utils.castView(view, R.id.fragment_flight_sort_by_img_departure_earliest, "field 'mImageViewDepartureEarliest'", ImageView.class);
    view7f0a0800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDepartureEarliestIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_img_departure_latest, "field 'mImageViewDepartureLatest' and method 'onClickDepartureLatestIMG'");
    target.mImageViewDepartureLatest = Utils.castView(view, R.id.fragment_flight_sort_by_img_departure_latest, "field 'mImageViewDepartureLatest'", ImageView.class);
    view7f0a0801 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDepartureLatestIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_txt_departure_earliest, "field 'mTextViewDepartureEarliest' and method 'onClickDepartureEarliestTXT'");
    target.mTextViewDepartureEarliest = Utils.castView(view, R.id.fragment_flight_sort_by_txt_departure_earliest, "field 'mTextViewDepartureEarliest'", TextView.class);
    view7f0a080f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDepartureEarliestTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_txt_departure_latest, "field 'mTextViewDepartureLatest' and method 'onClickDepartureLatestTXT'");
    target.mTextViewDepartureLatest = Utils.castView(view, R.id.fragment_flight_sort_by_txt_departure_latest, "field 'mTextViewDepartureLatest'", TextView.class);
    view7f0a0810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickDepartureLatestTXT();
      }
    });
    // Arrival options repeat the departure pattern, with earliest and latest bound to separate
    // fields and handlers.
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_img_arrival_earliest, "field 'mImageViewArrivalEarliest' and method 'onClickArrivalEarliestIMG'");
    target.mImageViewArrivalEarliest = Utils.castView(view, R.id.fragment_flight_sort_by_img_arrival_earliest, "field 'mImageViewArrivalEarliest'", ImageView.class);
    view7f0a07fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickArrivalEarliestIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_img_arrival_latest, "field 'mImageViewArrivalLatest' and method 'onClickArrivalLatestIMG'");
    target.mImageViewArrivalLatest = Utils.castView(view, R.id.fragment_flight_sort_by_img_arrival_latest, "field 'mImageViewArrivalLatest'", ImageView.class);
    view7f0a07ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickArrivalLatestIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_txt_arrival_earliest, "field 'mTextViewArrivalEarliest' and method 'onClickArrivalEarliestTXT'");
    target.mTextViewArrivalEarliest = Utils.castView(view, R.id.fragment_flight_sort_by_txt_arrival_earliest, "field 'mTextViewArrivalEarliest'", TextView.class);
    view7f0a080c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickArrivalEarliestTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_txt_arrival_latest, "field 'mTextViewArrivalLatest' and method 'onClickArrivalLatestTXT'");
    target.mTextViewArrivalLatest = Utils.castView(view, R.id.fragment_flight_sort_by_txt_arrival_latest, "field 'mTextViewArrivalLatest'", TextView.class);
    view7f0a080d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickArrivalLatestTXT();
      }
    });
    // Stop-count options use the same lowest and highest pairing as price, again as separate image
    // and text bindings.
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_img_stop_lowest, "field 'mImageViewStopLowest' and method 'onClickStopLowestIMG'");
    target.mImageViewStopLowest = Utils.castView(view, R.id.fragment_flight_sort_by_img_stop_lowest, "field 'mImageViewStopLowest'", ImageView.class);
    view7f0a0805 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickStopLowestIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_img_stop_highest, "field 'mImageViewStopHighest' and method 'onClickStopHighestIMG'");
    target.mImageViewStopHighest = Utils.castView(view, R.id.fragment_flight_sort_by_img_stop_highest, "field 'mImageViewStopHighest'", ImageView.class);
    view7f0a0804 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickStopHighestIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_txt_stop_lowest, "field 'mTextViewStopLowest' and method 'onClickStopLowestTXT'");
    target.mTextViewStopLowest = Utils.castView(view, R.id.fragment_flight_sort_by_txt_stop_lowest, "field 'mTextViewStopLowest'", TextView.class);
    view7f0a0818 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickStopLowestTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_txt_stop_highest, "field 'mTextViewStopHighest' and method 'onClickStopHighestTXT'");
    target.mTextViewStopHighest = Utils.castView(view, R.id.fragment_flight_sort_by_txt_stop_highest, "field 'mTextViewStopHighest'", TextView.class);
    view7f0a0817 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickStopHighestTXT();
      }
    });
    // The cancel control is bound into the field mTextViewStopCancel and forwards to
    // onClickCancel.
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_txt_cancel, "field 'mTextViewStopCancel' and method 'onClickCancel'");
    target.mTextViewStopCancel = Utils.castView(view, R.id.fragment_flight_sort_by_txt_cancel, "field 'mTextViewStopCancel'", TextView.class);
    view7f0a080e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickCancel();
      }
    });
    // This is the last binding, so if any earlier lookup or cast threw, the apply control gets no
    // listener.
    view = Utils.findRequiredView(source, R.id.fragment_flight_sort_by_txt_apply, "field 'mTextViewApply' and method 'onClickApply'");
    target.mTextViewApply = Utils.castView(view, R.id.fragment_flight_sort_by_txt_apply, "field 'mTextViewApply'", TextView.class);
    view7f0a080b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickApply();
      }
    });
  }

  /**
   * CallSuper requires any subclass overriding unbind to call this version so the fragment fields
   * and listeners are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing, so the nulling below still has the fragment after
    // this.target is reset.
    FragmentFlightSortBy target = this.target;
    // Enforces single use: a second call throws here instead of running the steps below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any view is touched, so any later call to unbind fails the check above.
    this.target = null;

    // Drops the fragment's view references so the fragment no longer holds the old view tree. A
    // handler or other fragment code that reads these fields afterwards will see null.
    target.mImageViewPriceLowest = null;
    target.mImageViewPriceHighest = null;
    target.mTextViewPriceLowest = null;
    target.mTextViewPriceHighest = null;
    target.mImageViewDepartureEarliest = null;
    target.mImageViewDepartureLatest = null;
    target.mTextViewDepartureEarliest = null;
    target.mTextViewDepartureLatest = null;
    target.mImageViewArrivalEarliest = null;
    target.mImageViewArrivalLatest = null;
    target.mTextViewArrivalEarliest = null;
    target.mTextViewArrivalLatest = null;
    target.mImageViewStopLowest = null;
    target.mImageViewStopHighest = null;
    target.mTextViewStopLowest = null;
    target.mTextViewStopHighest = null;
    target.mTextViewStopCancel = null;
    target.mTextViewApply = null;

    // Each listener holds the fragment as target, so removing it breaks the link from the view
    // back to the fragment. Within each pair the listener must be removed before the binding's
    // field is nulled, or the view could no longer be reached.
    view7f0a0803.setOnClickListener(null);
    view7f0a0803 = null;
    view7f0a0802.setOnClickListener(null);
    view7f0a0802 = null;
    view7f0a0816.setOnClickListener(null);
    view7f0a0816 = null;
    view7f0a0815.setOnClickListener(null);
    view7f0a0815 = null;
    view7f0a0800.setOnClickListener(null);
    view7f0a0800 = null;
    view7f0a0801.setOnClickListener(null);
    view7f0a0801 = null;
    view7f0a080f.setOnClickListener(null);
    view7f0a080f = null;
    view7f0a0810.setOnClickListener(null);
    view7f0a0810 = null;
    view7f0a07fe.setOnClickListener(null);
    view7f0a07fe = null;
    view7f0a07ff.setOnClickListener(null);
    view7f0a07ff = null;
    view7f0a080c.setOnClickListener(null);
    view7f0a080c = null;
    view7f0a080d.setOnClickListener(null);
    view7f0a080d = null;
    view7f0a0805.setOnClickListener(null);
    view7f0a0805 = null;
    view7f0a0804.setOnClickListener(null);
    view7f0a0804 = null;
    view7f0a0818.setOnClickListener(null);
    view7f0a0818 = null;
    view7f0a0817.setOnClickListener(null);
    view7f0a0817 = null;
    view7f0a080e.setOnClickListener(null);
    view7f0a080e = null;
    // The apply view is released last, matching the order the constructor bound them, after which
    // the binding holds no views or fragment.
    view7f0a080b.setOnClickListener(null);
    view7f0a080b = null;
  }
}
