/*
 * Lets the user pick a price sort order, lowest first or highest first, and stores the choice in
 * CtsApplication.intSelectedPosition when Apply or Cancel is pressed. The choice starts from that
 * shared value in onCreate and lives in intLocalselectedFilter while the screen is open. Each
 * option tap calls manageUnCheck to restore the old option's look, updates the local value, then
 * calls manageCheck to highlight the new one. Apply copies the local value to the shared field and
 * closes through the host activity's back handling. Cancel writes 1 before closing. The host must
 * be an ActivityCarFilter, since onCreate casts getActivity to it.
 */
package com.pelvovel.livapp.activities.carmodule.fragment;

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
import com.pelvovel.livapp.activities.carmodule.ActivityCarFilter;
import com.pelvovel.livapp.application.CtsApplication;

public class FragmentCarSortBy extends Fragment {

    @BindView(R.id.fragment_car_sort_by_img_lowest)
    ImageView mImageViewPriceLowest;

    @BindView(R.id.fragment_car_sort_by_img_highest)
    ImageView mImageViewPriceHighest;

    @BindView(R.id.fragment_car_sort_by_txt_lowest)
    TextView mTextViewPriceLowest;

    @BindView(R.id.fragment_car_sort_by_txt_highest)
    TextView mTextViewPriceHighest;

    @BindView(R.id.fragment_car_filter_sort_by_txt_apply)
    TextView mTextViewApply;

    // 1 = price lowest, 2 = price highest
    int intLocalselectedFilter = 0;
    /**
     * Set in onCreate; it serves as the Context for colors and as the target for closing the
     * screen.
     */
    ActivityCarFilter mActivityCarFilter;
    /**
     * Root view inflated in onCreateView and returned to the fragment manager.
     */
    View createView;

    //  METHOD TO RETURN NEW FRAGMENT OBJECT
    public static FragmentCarSortBy newInstance() {
        FragmentCarSortBy fragment = new FragmentCarSortBy();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityCarFilter = (ActivityCarFilter) getActivity();
        // Read on each creation, so a value stored earlier by Apply shows as selected when the
        // fragment is created again.
        intLocalselectedFilter = CtsApplication.intSelectedPosition;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_car_sort_by, container, false);
        ButterKnife.bind(this, createView);
        // Highlights the stored choice once the views are bound; with 0 neither case matches and
        // both options keep their layout look.
        manageCheck();
        return createView;
    }


    /**
     * Order matters: manageUnCheck runs before the assignment so it resets the previous option.
     * For example, going from 2 to 1 restores the highest option and then highlights the lowest.
     */
    @OnClick(R.id.fragment_car_sort_by_txt_lowest)
    public void onClickPriceLowestTXT() {
        manageUnCheck();
        intLocalselectedFilter = 1;
        manageCheck();
    }

    @OnClick(R.id.fragment_car_sort_by_img_lowest)
    public void onClickPriceLowestIMG() {
        manageUnCheck();
        intLocalselectedFilter = 1;
        manageCheck();
    }

    /**
     * Text and image of the highest option behave the same way, with 2 as the new value.
     */
    @OnClick(R.id.fragment_car_sort_by_txt_highest)
    public void onClickPriceHighestTXT() {
        manageUnCheck();
        intLocalselectedFilter = 2;
        manageCheck();
    }

    @OnClick(R.id.fragment_car_sort_by_img_highest)
    public void onClickPriceHighestIMG() {
        manageUnCheck();
        intLocalselectedFilter = 2;
        manageCheck();
    }


    @OnClick(R.id.fragment_car_filter_sort_by_txt_apply)
    public void onClickApply() {
        CtsApplication.intSelectedPosition = intLocalselectedFilter;
        // Closing goes through the activity's back handling rather than removing this fragment
        // directly.
        mActivityCarFilter.onBackPressed();
    }

    @OnClick(R.id.fragment_car_filter_sort_by_txt_cancel)
    public void onClickCancel() {
        // Cancel does not keep the earlier shared value; it stores 1, so the next opening starts
        // with lowest price selected.
        intLocalselectedFilter = 1;
        CtsApplication.intSelectedPosition = intLocalselectedFilter;
        mActivityCarFilter.onBackPressed();
    }

    public void manageUnCheck() {

        // Values other than 1 or 2, such as the initial 0, leave every view unchanged.
        switch (this.intLocalselectedFilter) {
            case 1:
                mImageViewPriceLowest.setImageResource(R.drawable.ic_active_arrow_highest);
                // setBackgroundResource(0) removes the background, undoing the accent color that
                // manageCheck sets.
                mImageViewPriceLowest.setBackgroundResource(0);
                mTextViewPriceLowest.setTextColor(ContextCompat.getColor(mActivityCarFilter, R.color.grey_500));
                break;
            case 2:
                mImageViewPriceHighest.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewPriceHighest.setBackgroundResource(0);
                mTextViewPriceHighest.setTextColor(ContextCompat.getColor(mActivityCarFilter, R.color.grey_500));
                break;
        }
    }

    public void manageCheck() {

        // Only the option matching the current value is changed; the other keeps whatever look it
        // already has.
        switch (this.intLocalselectedFilter) {
            case 1:
                mImageViewPriceLowest.setImageResource(R.drawable.ic_active_arrow_down);
                mImageViewPriceLowest.setBackgroundColor(ActivityCarFilter.getAttributeColor(mActivityCarFilter, android.R.attr.colorAccent));
                mTextViewPriceLowest.setTextColor(ActivityCarFilter.getAttributeColor(mActivityCarFilter, android.R.attr.colorAccent));
                break;
            case 2:
                mImageViewPriceHighest.setImageResource(R.drawable.ic_active_arrow);
                mImageViewPriceHighest.setBackgroundColor(ActivityCarFilter.getAttributeColor(mActivityCarFilter, android.R.attr.colorAccent));
                mTextViewPriceHighest.setTextColor(ActivityCarFilter.getAttributeColor(mActivityCarFilter, android.R.attr.colorAccent));
                break;
        }
    }
}
