package com.pelvovel.livapp.activities.activitymodule.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityFilter;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.CustomModel;

/**
 * Sort tab of ActivityActivityFilter. The choice is held locally and written to
 * CtsApplication.intSelectedPosition only on Apply or Cancel; ActivityActivitySearchList then
 * sorts by it (sortActivityData) when CustomModel reports the change and again on resume.
 */
public class FragmentActivitySortBy extends Fragment {

    /**
     * Root of the inflated layout; ButterKnife binds the row views against it in onCreateView.
     */
    View createView;
    /**
     * Set by casting the host in onCreate, so this fragment works only inside
     * ActivityActivityFilter.
     */
    ActivityActivityFilter mActivityActivityFilter;
    /**
     * Sort code, as ActivityActivitySearchList.sortActivityData reads it: 1 price lowest, 2 price
     * highest, 3 name A to Z, 4 name Z to A, 5 category A to Z, 6 category Z to A.
     */
    int intLocalSelectedFilter = 1;

    @BindView(R.id.fragment_activity_sort_by_img_lowest)
    ImageView mImageViewPriceLowest;
    @BindView(R.id.fragment_activity_sort_by_txt_lowest)
    TextView mTextViewPriceLowest;
    @BindView(R.id.fragment_activity_sort_by_img_highest)
    ImageView mImageViewPriceHighest;
    @BindView(R.id.fragment_activity_sort_by_txt_highest)
    TextView mTextViewPriceHighest;
    @BindView(R.id.fragment_activity_sort_by_img_name_asc)
    ImageView mImageViewNameAsc;
    @BindView(R.id.fragment_activity_sort_by_txt_name_asc)
    TextView mTextViewNameAsc;
    @BindView(R.id.fragment_activity_sort_by_img_name_desc)
    ImageView mImageViewNameDesc;
    @BindView(R.id.fragment_activity_sort_by_txt_name_desc)
    TextView mTextViewNameDesc;
    @BindView(R.id.fragment_activity_sort_by_img_category_asc)
    ImageView mImageViewCategoryAsc;
    @BindView(R.id.fragment_activity_sort_by_txt_category_asc)
    TextView mTextViewCategoryAsc;
    @BindView(R.id.fragment_activity_sort_by_img_category_desc)
    ImageView mImageViewCategoryDesc;
    @BindView(R.id.fragment_activity_sort_by_txt_category_desc)
    TextView mTextViewCategoryDesc;
    @BindView(R.id.fragment_activity_sort_by_txt_apply)
    TextView mTextViewApply;
    @BindView(R.id.fragment_activity_sort_by_txt_cancel)
    TextView mTextViewCancel;

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public FragmentActivitySortBy() {
    }

    /**
     * The Bundle stays empty. The starting sort code comes from CtsApplication.intSelectedPosition
     * in onCreate, not from arguments.
     */
    public static FragmentActivitySortBy newInstance() {
        FragmentActivitySortBy fragment = new FragmentActivitySortBy();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityActivityFilter = (ActivityActivityFilter) getActivity();
        // The list stores 1 (price lowest) after each search, so reopening shows the sort in use.
        intLocalSelectedFilter = CtsApplication.intSelectedPosition;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the FragmentManager adds the view to the container itself.
        // Passing the container still supplies layout params.
        createView = inflater.inflate(R.layout.fragment_activity_sort_by, container, false);
        // Binding must come before manageCheck. Until then every row field is null, so manageCheck
        // would find no row and return without highlighting.
        ButterKnife.bind(this, createView);
        // Highlights the code read in onCreate. The other rows keep the idle look the layout gives
        // them.
        manageCheck();
        return createView;
    }

    /**
     * Cancel goes back to price lowest (1), stores it and closes, as the other sort tabs do.
     */
    @OnClick(R.id.fragment_activity_sort_by_txt_cancel)
    public void onClickCancel() {
        // This must run while the old code is still set, because manageUnCheck resets the row that
        // the current code names.
        manageUnCheck();
        intLocalSelectedFilter = 1;
        // Stored at once, so the list sorts by price lowest even though Apply is never pressed.
        CtsApplication.intSelectedPosition = intLocalSelectedFilter;
        manageCheck();
        // intSelectedPosition is already written, so whatever reacts to changeState below reads
        // the new code.
        mActivityActivityFilter.onBackPressed();
        CustomModel.getInstance().changeState(true);
    }

    @OnClick(R.id.fragment_activity_sort_by_txt_apply)
    public void onClickApply() {
        // The local choice reaches the shared field only here and in Cancel. Leaving with back
        // discards it.
        CtsApplication.intSelectedPosition = intLocalSelectedFilter;
        mActivityActivityFilter.onBackPressed();
        // Signals the list to re-sort now rather than waiting for its next resume.
        CustomModel.getInstance().changeState(true);
    }

    @OnClick({R.id.fragment_activity_sort_by_img_lowest, R.id.fragment_activity_sort_by_txt_lowest})
    public void onClickPriceLowest() {
        select(1);
    }

    @OnClick({R.id.fragment_activity_sort_by_img_highest, R.id.fragment_activity_sort_by_txt_highest})
    public void onClickPriceHighest() {
        select(2);
    }

    @OnClick({R.id.fragment_activity_sort_by_img_name_asc, R.id.fragment_activity_sort_by_txt_name_asc})
    public void onClickNameAsc() {
        select(3);
    }

    @OnClick({R.id.fragment_activity_sort_by_img_name_desc, R.id.fragment_activity_sort_by_txt_name_desc})
    public void onClickNameDesc() {
        select(4);
    }

    @OnClick({R.id.fragment_activity_sort_by_img_category_asc, R.id.fragment_activity_sort_by_txt_category_asc})
    public void onClickCategoryAsc() {
        select(5);
    }

    @OnClick({R.id.fragment_activity_sort_by_img_category_desc, R.id.fragment_activity_sort_by_txt_category_desc})
    public void onClickCategoryDesc() {
        select(6);
    }

    /**
     * The old row is reset while intLocalSelectedFilter still names it, then the new one is
     * highlighted.
     */
    private void select(int pIntSelectedFilter) {
        manageUnCheck();
        intLocalSelectedFilter = pIntSelectedFilter;
        manageCheck();
    }

    /**
     * Resets the row of the current code: idle arrow, no background, grey text. Ascending rows
     * (odd codes) idle with ic_diactive_arrow, descending rows (even codes) with
     * ic_active_arrow_highest, as the layout starts them.
     */
    public void manageUnCheck() {
        ImageView mImageView = imageFor(intLocalSelectedFilter);
        TextView mTextView = textFor(intLocalSelectedFilter);
        if (mImageView == null || mTextView == null) {
            return;
        }
        // The icon is picked by parity alone, so ascending codes must stay odd and descending
        // codes even. For example, 3 gets ic_diactive_arrow and 4 gets ic_active_arrow_highest.
        mImageView.setImageResource(intLocalSelectedFilter % 2 == 1 ? R.drawable.ic_diactive_arrow : R.drawable.ic_active_arrow_highest);
        mImageView.setBackgroundColor(Color.TRANSPARENT);
        mTextView.setTextColor(ContextCompat.getColor(mActivityActivityFilter, R.color.grey_500));
    }

    /**
     * Highlights the row of the current code with the theme's colorAccent; ascending rows show
     * ic_active_arrow, descending rows ic_active_arrow_down. A code outside 1 to 6 highlights
     * nothing.
     */
    public void manageCheck() {
        ImageView mImageView = imageFor(intLocalSelectedFilter);
        TextView mTextView = textFor(intLocalSelectedFilter);
        if (mImageView == null || mTextView == null) {
            return;
        }
        // Resolved from the host's theme on each call, so the highlight follows the theme of
        // ActivityActivityFilter.
        int mIntAccent = ActivityActivityFilter.getAttributeColor(mActivityActivityFilter, android.R.attr.colorAccent);
        mImageView.setImageResource(intLocalSelectedFilter % 2 == 1 ? R.drawable.ic_active_arrow : R.drawable.ic_active_arrow_down);
        mImageView.setBackgroundColor(mIntAccent);
        mTextView.setTextColor(mIntAccent);
    }

    /**
     * Returns the image for a sort code. It returns null for any code outside 1 to 6, and also
     * before binding or after unbind; manageCheck and manageUnCheck then do nothing.
     */
    private ImageView imageFor(int pIntSelectedFilter) {
        switch (pIntSelectedFilter) {
            case 1:
                return mImageViewPriceLowest;
            case 2:
                return mImageViewPriceHighest;
            case 3:
                return mImageViewNameAsc;
            case 4:
                return mImageViewNameDesc;
            case 5:
                return mImageViewCategoryAsc;
            case 6:
                return mImageViewCategoryDesc;
            default:
                return null;
        }
    }

    /**
     * Must map the same codes as imageFor. A new sort code needs a case in both switches and a
     * click handler.
     */
    private TextView textFor(int pIntSelectedFilter) {
        switch (pIntSelectedFilter) {
            case 1:
                return mTextViewPriceLowest;
            case 2:
                return mTextViewPriceHighest;
            case 3:
                return mTextViewNameAsc;
            case 4:
                return mTextViewNameDesc;
            case 5:
                return mTextViewCategoryAsc;
            case 6:
                return mTextViewCategoryDesc;
            default:
                return null;
        }
    }
}
