/*
 * Connects FragmentActivitySortBy to its inflated layout. The constructor looks up each view by id
 * and stores it in the fragment's matching field. It then attaches a click listener that calls the
 * fragment's handler. unbind undoes both. The constructor must run before any handler can fire,
 * because the handlers reach the views through manageCheck and manageUnCheck. unbind may run only
 * once, and afterwards the fragment's fields are null again.
 */
package com.pelvovel.livapp.activities.activitymodule.fragment;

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
 * Binds the sort tab's fourteen views and their click handlers; a missing id or a view of another
 * class throws when the constructor runs. Image and text of a row call the same handler.
 */
public class FragmentActivitySortBy_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields this object fills. It is null after unbind, which is how a second
   * unbind is detected.
   */
  private FragmentActivitySortBy target;

  /**
   * viewSource through viewSource_13 keep each view that was given a listener, in binding order
   * from the price-lowest image to Cancel, so that unbind can remove those listeners again.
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
  public FragmentActivitySortBy_ViewBinding(final FragmentActivitySortBy target, View source) {
    this.target = target;

    // One local variable is reused for all fourteen lookups. Each view is copied into its
    // viewSource field before the next lookup replaces it.
    View view;
    // The message names both the field and the method, so the exception shows which binding needs
    // this id.
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_img_lowest, "field 'mImageViewPriceLowest' and method 'onClickPriceLowest'");
    // castView throws if the view found under this id is not an ImageView.
    target.mImageViewPriceLowest = Utils.castView(view, R.id.fragment_activity_sort_by_img_lowest, "field 'mImageViewPriceLowest'", ImageView.class);
    viewSource = view;
    // A debouncing listener ignores a click that follows another too quickly. The anonymous class
    // captures the final target, which is why unbind clears these listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceLowest();
      }
    });
    // The image and the text of the price-lowest row share onClickPriceLowest, so tapping either
    // one selects sort code 1.
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_txt_lowest, "field 'mTextViewPriceLowest' and method 'onClickPriceLowest'");
    target.mTextViewPriceLowest = Utils.castView(view, R.id.fragment_activity_sort_by_txt_lowest, "field 'mTextViewPriceLowest'", TextView.class);
    viewSource_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceLowest();
      }
    });
    // The remaining rows repeat this pattern. Each image and text pair calls the handler that
    // selects that row's code: 2 for highest, 3 and 4 for name, 5 and 6 for category.
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_img_highest, "field 'mImageViewPriceHighest' and method 'onClickPriceHighest'");
    target.mImageViewPriceHighest = Utils.castView(view, R.id.fragment_activity_sort_by_img_highest, "field 'mImageViewPriceHighest'", ImageView.class);
    viewSource_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceHighest();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_txt_highest, "field 'mTextViewPriceHighest' and method 'onClickPriceHighest'");
    target.mTextViewPriceHighest = Utils.castView(view, R.id.fragment_activity_sort_by_txt_highest, "field 'mTextViewPriceHighest'", TextView.class);
    viewSource_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPriceHighest();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_img_name_asc, "field 'mImageViewNameAsc' and method 'onClickNameAsc'");
    target.mImageViewNameAsc = Utils.castView(view, R.id.fragment_activity_sort_by_img_name_asc, "field 'mImageViewNameAsc'", ImageView.class);
    viewSource_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNameAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_txt_name_asc, "field 'mTextViewNameAsc' and method 'onClickNameAsc'");
    target.mTextViewNameAsc = Utils.castView(view, R.id.fragment_activity_sort_by_txt_name_asc, "field 'mTextViewNameAsc'", TextView.class);
    viewSource_5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNameAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_img_name_desc, "field 'mImageViewNameDesc' and method 'onClickNameDesc'");
    target.mImageViewNameDesc = Utils.castView(view, R.id.fragment_activity_sort_by_img_name_desc, "field 'mImageViewNameDesc'", ImageView.class);
    viewSource_6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNameDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_txt_name_desc, "field 'mTextViewNameDesc' and method 'onClickNameDesc'");
    target.mTextViewNameDesc = Utils.castView(view, R.id.fragment_activity_sort_by_txt_name_desc, "field 'mTextViewNameDesc'", TextView.class);
    viewSource_7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNameDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_img_category_asc, "field 'mImageViewCategoryAsc' and method 'onClickCategoryAsc'");
    target.mImageViewCategoryAsc = Utils.castView(view, R.id.fragment_activity_sort_by_img_category_asc, "field 'mImageViewCategoryAsc'", ImageView.class);
    viewSource_8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategoryAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_txt_category_asc, "field 'mTextViewCategoryAsc' and method 'onClickCategoryAsc'");
    target.mTextViewCategoryAsc = Utils.castView(view, R.id.fragment_activity_sort_by_txt_category_asc, "field 'mTextViewCategoryAsc'", TextView.class);
    viewSource_9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategoryAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_img_category_desc, "field 'mImageViewCategoryDesc' and method 'onClickCategoryDesc'");
    target.mImageViewCategoryDesc = Utils.castView(view, R.id.fragment_activity_sort_by_img_category_desc, "field 'mImageViewCategoryDesc'", ImageView.class);
    viewSource_10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategoryDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_txt_category_desc, "field 'mTextViewCategoryDesc' and method 'onClickCategoryDesc'");
    target.mTextViewCategoryDesc = Utils.castView(view, R.id.fragment_activity_sort_by_txt_category_desc, "field 'mTextViewCategoryDesc'", TextView.class);
    viewSource_11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCategoryDesc();
      }
    });
    // Apply copies the locally chosen code to CtsApplication.intSelectedPosition and closes the
    // filter screen.
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_txt_apply, "field 'mTextViewApply' and method 'onClickApply'");
    target.mTextViewApply = Utils.castView(view, R.id.fragment_activity_sort_by_txt_apply, "field 'mTextViewApply'", TextView.class);
    viewSource_12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApply();
      }
    });
    // Cancel puts code 1 back before closing.
    view = Utils.findRequiredView(source, R.id.fragment_activity_sort_by_txt_cancel, "field 'mTextViewCancel' and method 'onClickCancel'");
    target.mTextViewCancel = Utils.castView(view, R.id.fragment_activity_sort_by_txt_cancel, "field 'mTextViewCancel'", TextView.class);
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
    // The field is read into a local first, so it can be nulled before the rest of the method
    // runs.
    FragmentActivitySortBy target = this.target;
    // A second unbind finds target null and throws instead of clearing the views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment outlive its views without keeping hold of them.
    target.mImageViewPriceLowest = null;
    target.mTextViewPriceLowest = null;
    target.mImageViewPriceHighest = null;
    target.mTextViewPriceHighest = null;
    target.mImageViewNameAsc = null;
    target.mTextViewNameAsc = null;
    target.mImageViewNameDesc = null;
    target.mTextViewNameDesc = null;
    target.mImageViewCategoryAsc = null;
    target.mTextViewCategoryAsc = null;
    target.mImageViewCategoryDesc = null;
    target.mTextViewCategoryDesc = null;
    target.mTextViewApply = null;
    target.mTextViewCancel = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer keep the fragment reachable.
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
