/*
 * Connects FragmentVacationRentalSortBy to its layout for ButterKnife. The constructor finds each
 * of the fourteen views by id under the given root, stores it in the fragment's matching field and
 * gives it a click listener that calls the fragment's handler. It also keeps its own reference to
 * every view, so that unbind can later remove those listeners and clear the fragment's fields.
 * ButterKnife.bind in the fragment's onCreateView reaches this class, and unbind can succeed only
 * once per instance.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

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
 * Implements Unbinder, the type ButterKnife.bind hands back to its caller.
 */
public class FragmentVacationRentalSortBy_ViewBinding implements Unbinder {
  /**
   * The bound fragment; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FragmentVacationRentalSortBy target;

  /**
   * One field per clickable view, in bind order: viewSource is the lowest-price image, _1 the
   * highest-price image, _2 and _3 the two price labels, _4 to _7 the saving images then labels,
   * _8 to _11 the rating images then labels, _12 Apply and _13 Cancel. They let unbind detach
   * listeners after the fragment's fields are cleared.
   */
  private View viewSource;

  private View viewSource_1;

  private View viewSource_2;

  private View viewSource_3;

  private View viewSource_4;

  private View viewSource_5;

  private View viewSource_6;

  private View viewSource_7;

  private View viewSource_8;

  private View viewSource_9;

  private View viewSource_10;

  private View viewSource_11;

  private View viewSource_12;

  private View viewSource_13;

  @UiThread
  public FragmentVacationRentalSortBy_ViewBinding(final FragmentVacationRentalSortBy target,
      View source) {
    this.target = target;

    // A single local is reused for every lookup, and after each block its value has already been
    // saved in the matching viewSource field.
    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // from source, so a layout missing any of these views fails at bind time rather than on the
    // first click.
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_img_lowest, "field 'mImageViewPriceLowest' and method 'onClickPriceLowestIMG'");
    // castView checks the found view against ImageView and throws with the field description if
    // the layout declares an incompatible type.
    target.mImageViewPriceLowest = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_img_lowest, "field 'mImageViewPriceLowest'", ImageView.class);
    viewSource = view;
    // DebouncingOnClickListener ignores a tap on any bound view that arrives before the main
    // thread re-enables clicks after the previous tap, so a quick double tap calls the handler
    // once; doClick forwards to the fragment method named in the description.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceLowestIMG();
      }
    });
    // The image and the label of one option each get their own listener, and both lead to handlers
    // that store the same option value.
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_img_highest, "field 'mImageViewPriceHighest' and method 'onClickPriceHighestIMG'");
    target.mImageViewPriceHighest = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_img_highest, "field 'mImageViewPriceHighest'", ImageView.class);
    viewSource_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceHighestIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_txt_lowest, "field 'mTextViewPriceLowest' and method 'onClickPriceLowestTXT'");
    target.mTextViewPriceLowest = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_txt_lowest, "field 'mTextViewPriceLowest'", TextView.class);
    viewSource_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceLowestTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_txt_highest, "field 'mTextViewPriceHighest' and method 'onClickPriceHighestTXT'");
    target.mTextViewPriceHighest = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_txt_highest, "field 'mTextViewPriceHighest'", TextView.class);
    viewSource_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceHighestTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_img_dollar, "field 'mImageViewSavingByDollar' and method 'onClickSavingDollarIMG'");
    target.mImageViewSavingByDollar = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_img_dollar, "field 'mImageViewSavingByDollar'", ImageView.class);
    viewSource_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavingDollarIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_img_percent, "field 'mImageViewSavingByPercent' and method 'onClickSavingPercentIMG'");
    target.mImageViewSavingByPercent = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_img_percent, "field 'mImageViewSavingByPercent'", ImageView.class);
    viewSource_5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavingPercentIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_txt_dollar, "field 'mTextViewSavingByDollar' and method 'onClickSavingDollarTXT'");
    target.mTextViewSavingByDollar = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_txt_dollar, "field 'mTextViewSavingByDollar'", TextView.class);
    viewSource_6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavingDollarTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_txt_percent, "field 'mTextViewSavingByPercent' and method 'onClickSavingPercentTXT'");
    target.mTextViewSavingByPercent = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_txt_percent, "field 'mTextViewSavingByPercent'", TextView.class);
    viewSource_7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavingPercentTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_img_low_rating, "field 'mImageViewLowRating' and method 'onClickRatingLowIMG'");
    target.mImageViewLowRating = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_img_low_rating, "field 'mImageViewLowRating'", ImageView.class);
    viewSource_8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatingLowIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_img_high_rating, "field 'mImageViewHighRating' and method 'onClickRatingHighIMG'");
    target.mImageViewHighRating = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_img_high_rating, "field 'mImageViewHighRating'", ImageView.class);
    viewSource_9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatingHighIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_txt_low_rating, "field 'mTextViewLowRating' and method 'onClickRatingLowTXT'");
    target.mTextViewLowRating = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_txt_low_rating, "field 'mTextViewLowRating'", TextView.class);
    viewSource_10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatingLowTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_txt_high_rating, "field 'mTextViewHighRating' and method 'onClickRatingHighTXT'");
    target.mTextViewHighRating = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_txt_high_rating, "field 'mTextViewHighRating'", TextView.class);
    viewSource_11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatingHighTXT();
      }
    });
    // Apply and Cancel use the same find, cast and listen steps; their handlers are the only ones
    // that write the shared selection.
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_txt_apply, "field 'mTextViewApply' and method 'onClickApplay'");
    target.mTextViewApply = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_txt_apply, "field 'mTextViewApply'", TextView.class);
    viewSource_12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplay();
      }
    });
    // Cancel is bound last, so its view is kept in viewSource_13.
    view = Utils.findRequiredView(source, R.id.fragment_vaction_rental_sort_by_by_txt_cancel, "field 'mTextViewCancel' and method 'onClickCancel'");
    target.mTextViewCancel = Utils.castView(view, R.id.fragment_vaction_rental_sort_by_by_txt_cancel, "field 'mTextViewCancel'", TextView.class);
    viewSource_13 = view;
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
    FragmentVacationRentalSortBy target = this.target;
    // A second call finds target already null and throws, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first leaves the captured final target in each listener as the only
    // remaining path to the fragment, and those listeners are removed below.
    this.target = null;

    // Nulling the fourteen fields lets the old views be collected while the fragment instance
    // lives on; manageCheck or manageUnCheck called after this point would find null views.
    target.mImageViewPriceLowest = null;
    target.mImageViewPriceHighest = null;
    target.mTextViewPriceLowest = null;
    target.mTextViewPriceHighest = null;
    target.mImageViewSavingByDollar = null;
    target.mImageViewSavingByPercent = null;
    target.mTextViewSavingByDollar = null;
    target.mTextViewSavingByPercent = null;
    target.mImageViewLowRating = null;
    target.mImageViewHighRating = null;
    target.mTextViewLowRating = null;
    target.mTextViewHighRating = null;
    target.mTextViewApply = null;
    target.mTextViewCancel = null;

    // Each view gets a null listener, which drops the listener object and the fragment it
    // captured, and then its own field is cleared.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource_1.setOnClickListener(null);
    viewSource_1 = null;
    viewSource_2.setOnClickListener(null);
    viewSource_2 = null;
    viewSource_3.setOnClickListener(null);
    viewSource_3 = null;
    viewSource_4.setOnClickListener(null);
    viewSource_4 = null;
    viewSource_5.setOnClickListener(null);
    viewSource_5 = null;
    viewSource_6.setOnClickListener(null);
    viewSource_6 = null;
    viewSource_7.setOnClickListener(null);
    viewSource_7 = null;
    viewSource_8.setOnClickListener(null);
    viewSource_8 = null;
    viewSource_9.setOnClickListener(null);
    viewSource_9 = null;
    viewSource_10.setOnClickListener(null);
    viewSource_10 = null;
    viewSource_11.setOnClickListener(null);
    viewSource_11 = null;
    viewSource_12.setOnClickListener(null);
    viewSource_12 = null;
    viewSource_13.setOnClickListener(null);
    viewSource_13 = null;
  }
}
