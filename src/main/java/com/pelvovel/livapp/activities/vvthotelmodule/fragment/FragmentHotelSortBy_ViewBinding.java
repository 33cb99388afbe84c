package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.pelvovel.livapp.R;

public class FragmentHotelSortBy_ViewBinding implements Unbinder {
  private FragmentHotelSortBy target;

  private View view0;
  private View view1;
  private View view2;
  private View view3;
  private View view4;
  private View view5;
  private View view6;
  private View view7;
  private View view8;
  private View view9;
  private View view10;
  private View view11;
  private View view12;
  private View view13;

  @UiThread
  public FragmentHotelSortBy_ViewBinding(final FragmentHotelSortBy target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_img_lowest, "field 'mImageViewPriceLowest' and method 'onClickPriceLowestIMG'");
    target.mImageViewPriceLowest = Utils.castView(view, R.id.fragment_hotel_sort_by_img_lowest, "field 'mImageViewPriceLowest'", ImageView.class);
    view0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceLowestIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_txt_lowest, "field 'mTextViewPriceLowest' and method 'onClickPriceLowestTXT'");
    target.mTextViewPriceLowest = Utils.castView(view, R.id.fragment_hotel_sort_by_txt_lowest, "field 'mTextViewPriceLowest'", TextView.class);
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceLowestTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_img_highest, "field 'mImageViewPriceHighest' and method 'onClickPriceHighestIMG'");
    target.mImageViewPriceHighest = Utils.castView(view, R.id.fragment_hotel_sort_by_img_highest, "field 'mImageViewPriceHighest'", ImageView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceHighestIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_txt_highest, "field 'mTextViewPriceHighest' and method 'onClickPriceHighestTXT'");
    target.mTextViewPriceHighest = Utils.castView(view, R.id.fragment_hotel_sort_by_txt_highest, "field 'mTextViewPriceHighest'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceHighestTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_img_dollar, "field 'mImageViewSavingByDollar' and method 'onClickSavingDollarIMG'");
    target.mImageViewSavingByDollar = Utils.castView(view, R.id.fragment_hotel_sort_by_img_dollar, "field 'mImageViewSavingByDollar'", ImageView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavingDollarIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_txt_dollar, "field 'mTextViewSavingByDollar' and method 'onClickSavingDollarTXT'");
    target.mTextViewSavingByDollar = Utils.castView(view, R.id.fragment_hotel_sort_by_txt_dollar, "field 'mTextViewSavingByDollar'", TextView.class);
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavingDollarTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_img_percent, "field 'mImageViewSavingByPercent' and method 'onClickSavingPercentIMG'");
    target.mImageViewSavingByPercent = Utils.castView(view, R.id.fragment_hotel_sort_by_img_percent, "field 'mImageViewSavingByPercent'", ImageView.class);
    view6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavingPercentIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_txt_percent, "field 'mTextViewSavingByPercent' and method 'onClickSavingPercentTXT'");
    target.mTextViewSavingByPercent = Utils.castView(view, R.id.fragment_hotel_sort_by_txt_percent, "field 'mTextViewSavingByPercent'", TextView.class);
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSavingPercentTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_img_low_rating, "field 'mImageViewLowRating' and method 'onClickRatingLowIMG'");
    target.mImageViewLowRating = Utils.castView(view, R.id.fragment_hotel_sort_by_img_low_rating, "field 'mImageViewLowRating'", ImageView.class);
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatingLowIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_txt_low_rating, "field 'mTextViewLowRating' and method 'onClickRatingLowTXT'");
    target.mTextViewLowRating = Utils.castView(view, R.id.fragment_hotel_sort_by_txt_low_rating, "field 'mTextViewLowRating'", TextView.class);
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatingLowTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_img_high_rating, "field 'mImageViewHighRating' and method 'onClickRatingHighIMG'");
    target.mImageViewHighRating = Utils.castView(view, R.id.fragment_hotel_sort_by_img_high_rating, "field 'mImageViewHighRating'", ImageView.class);
    view10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatingHighIMG();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_txt_high_rating, "field 'mTextViewHighRating' and method 'onClickRatingHighTXT'");
    target.mTextViewHighRating = Utils.castView(view, R.id.fragment_hotel_sort_by_txt_high_rating, "field 'mTextViewHighRating'", TextView.class);
    view11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRatingHighTXT();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_txt_cancel, "field 'mTextViewCancel' and method 'onClickCancel'");
    target.mTextViewCancel = Utils.castView(view, R.id.fragment_hotel_sort_by_txt_cancel, "field 'mTextViewCancel'", TextView.class);
    view12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_hotel_sort_by_txt_apply, "field 'mTextViewApply' and method 'onClickApply'");
    target.mTextViewApply = Utils.castView(view, R.id.fragment_hotel_sort_by_txt_apply, "field 'mTextViewApply'", TextView.class);
    view13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentHotelSortBy target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewPriceLowest = null;
    target.mTextViewPriceLowest = null;
    target.mImageViewPriceHighest = null;
    target.mTextViewPriceHighest = null;
    target.mImageViewSavingByDollar = null;
    target.mTextViewSavingByDollar = null;
    target.mImageViewSavingByPercent = null;
    target.mTextViewSavingByPercent = null;
    target.mImageViewLowRating = null;
    target.mTextViewLowRating = null;
    target.mImageViewHighRating = null;
    target.mTextViewHighRating = null;
    target.mTextViewCancel = null;
    target.mTextViewApply = null;

    view0.setOnClickListener(null);
    view0 = null;
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view6.setOnClickListener(null);
    view6 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
    view10.setOnClickListener(null);
    view10 = null;
    view11.setOnClickListener(null);
    view11 = null;
    view12.setOnClickListener(null);
    view12 = null;
    view13.setOnClickListener(null);
    view13 = null;
  }
}
