/*
 * Connects a FragmentCarSortBy to its sort-by layout. The constructor finds six views under the
 * given root, stores five of them in the fragment's fields, and gives all six a click listener
 * that calls one fragment method each. unbind later detaches those listeners and clears the
 * fields, and it may run only once.
 */
package com.pelvovel.livapp.activities.carmodule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.pelvovel.livapp.R;

public class FragmentCarSortBy_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a second unbind call finds null and
   * throws.
   */
  private FragmentCarSortBy target;

  /**
   * Each of these view fields keeps one bound view only so that unbind can remove its click
   * listener.
   */
  private View view7f0a07a7;

  private View view7f0a07a6;

  private View view7f0a07ab;

  private View view7f0a07aa;

  private View view7f0a0799;

  private View view7f0a079a;

  @UiThread
  public FragmentCarSortBy_ViewBinding(final FragmentCarSortBy target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout lacks this id, and castView throws if the view is not
    // an ImageView; the quoted text names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.fragment_car_sort_by_img_lowest, "field 'mImageViewPriceLowest' and method 'onClickPriceLowestIMG'");
    target.mImageViewPriceLowest = Utils.castView(view, R.id.fragment_car_sort_by_img_lowest, "field 'mImageViewPriceLowest'", ImageView.class);
    view7f0a07a7 = view;
    // The debouncing listener forwards a tap to the fragment's handler and drops repeat taps that
    // arrive before it re-enables itself.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceLowestIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_car_sort_by_img_highest, "field 'mImageViewPriceHighest' and method 'onClickPriceHighestIMG'");
    target.mImageViewPriceHighest = Utils.castView(view, R.id.fragment_car_sort_by_img_highest, "field 'mImageViewPriceHighest'", ImageView.class);
    view7f0a07a6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceHighestIMG();
      }
    });
    // The lowest and highest price options are each bound twice, as an image and as a text view,
    // with separate handlers, so a tap on either part reaches the fragment.
    view = Utils.findRequiredView(source, R.id.fragment_car_sort_by_txt_lowest, "field 'mTextViewPriceLowest' and method 'onClickPriceLowestTXT'");
    target.mTextViewPriceLowest = Utils.castView(view, R.id.fragment_car_sort_by_txt_lowest, "field 'mTextViewPriceLowest'", TextView.class);
    view7f0a07ab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceLowestTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_car_sort_by_txt_highest, "field 'mTextViewPriceHighest' and method 'onClickPriceHighestTXT'");
    target.mTextViewPriceHighest = Utils.castView(view, R.id.fragment_car_sort_by_txt_highest, "field 'mTextViewPriceHighest'", TextView.class);
    view7f0a07aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceHighestTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_car_filter_sort_by_txt_apply, "field 'mTextViewApply' and method 'onClickApply'");
    target.mTextViewApply = Utils.castView(view, R.id.fragment_car_filter_sort_by_txt_apply, "field 'mTextViewApply'", TextView.class);
    view7f0a0799 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
    // Cancel is bound only for its click, so the fragment gets no field for it and unbind only
    // removes its listener.
    view = Utils.findRequiredView(source, R.id.fragment_car_filter_sort_by_txt_cancel, "method 'onClickCancel'");
    view7f0a079a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentCarSortBy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the five fields set in the constructor are nulled on the fragment.
    target.mImageViewPriceLowest = null;
    target.mImageViewPriceHighest = null;
    target.mTextViewPriceLowest = null;
    target.mTextViewPriceHighest = null;
    target.mTextViewApply = null;

    // Removing each listener releases the anonymous listener, which holds the fragment, before the
    // view field itself is cleared.
    view7f0a07a7.setOnClickListener(null);
    view7f0a07a7 = null;
    view7f0a07a6.setOnClickListener(null);
    view7f0a07a6 = null;
    view7f0a07ab.setOnClickListener(null);
    view7f0a07ab = null;
    view7f0a07aa.setOnClickListener(null);
    view7f0a07aa = null;
    view7f0a0799.setOnClickListener(null);
    view7f0a0799 = null;
    view7f0a079a.setOnClickListener(null);
    view7f0a079a = null;
  }
}
