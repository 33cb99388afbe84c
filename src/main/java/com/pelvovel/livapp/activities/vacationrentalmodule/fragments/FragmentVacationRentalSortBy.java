/*
 * Shows six sort options for the vacation rental list, each as an arrow image and a label, and
 * lets the user pick one before applying or cancelling. The pick is staged in
 * intLocalSelectedFilter, which onCreate seeds from the shared CtsApplication.intSelectedPosition;
 * only Apply or Cancel write a value back to that shared field. Every option tap runs
 * manageUnCheck on the old value, stores the new value and then runs manageCheck, so the previous
 * row is reset before the new one is drawn in the accent colour. Apply and Cancel both call
 * onBackPressed on the host ActivityVacationRentalFilter and then
 * CustomModel.getInstance().changeState(true).
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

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
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalFilter;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.helpers.Utility;

public class FragmentVacationRentalSortBy extends Fragment {

    /**
     * Root of the inflated fragment_vaction_rental_sort_by layout; set in onCreateView and used as
     * the source that ButterKnife binds against.
     */
    View createView;
    /**
     * Host activity, cached in onCreate; it serves as the Context for colour lookups and receives
     * onBackPressed from Apply and Cancel.
     */
    ActivityVacationRentalFilter mActivityVacationRentalFilter;
    Utility mUtility;
    /**
     * Staged sort choice: 1 price lowest, 2 price highest, 3 saving by dollar, 4 saving by
     * percent, 5 low rating, 6 high rating. onCreate overwrites the initial 1, and a value outside
     * 1 to 6 matches no case in manageCheck or manageUnCheck, so no row would be highlighted.
     */
    int intLocalSelectedFilter = 1;

    public FragmentVacationRentalSortBy() {
    }

    /**
     * Creates the fragment with an empty arguments Bundle; the class never calls getArguments, so
     * the starting choice comes only from CtsApplication.intSelectedPosition.
     */
    public static FragmentVacationRentalSortBy newInstance() {
        FragmentVacationRentalSortBy fragment = new FragmentVacationRentalSortBy();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Twelve option views, one image and one label per option; the handlers for both views of a
     * pair store the same value, so tapping either one selects the option.
     */
    @BindView(R.id.fragment_vaction_rental_sort_by_by_img_lowest)
    ImageView mImageViewPriceLowest;
    @BindView(R.id.fragment_vaction_rental_sort_by_by_img_highest)
    ImageView mImageViewPriceHighest;
    @BindView(R.id.fragment_vaction_rental_sort_by_by_txt_lowest)
    TextView mTextViewPriceLowest;
    @BindView(R.id.fragment_vaction_rental_sort_by_by_txt_highest)
    TextView mTextViewPriceHighest;

    @BindView(R.id.fragment_vaction_rental_sort_by_by_img_dollar)
    ImageView mImageViewSavingByDollar;
    @BindView(R.id.fragment_vaction_rental_sort_by_by_img_percent)
    ImageView mImageViewSavingByPercent;
    @BindView(R.id.fragment_vaction_rental_sort_by_by_txt_dollar)
    TextView mTextViewSavingByDollar;
    @BindView(R.id.fragment_vaction_rental_sort_by_by_txt_percent)
    TextView mTextViewSavingByPercent;

    @BindView(R.id.fragment_vaction_rental_sort_by_by_img_low_rating)
    ImageView mImageViewLowRating;
    @BindView(R.id.fragment_vaction_rental_sort_by_by_img_high_rating)
    ImageView mImageViewHighRating;
    @BindView(R.id.fragment_vaction_rental_sort_by_by_txt_low_rating)
    TextView mTextViewLowRating;
    @BindView(R.id.fragment_vaction_rental_sort_by_by_txt_high_rating)
    TextView mTextViewHighRating;

    /**
     * Apply commits the staged choice, while Cancel discards it and restores option 1.
     */
    @BindView(R.id.fragment_vaction_rental_sort_by_by_txt_apply)
    TextView mTextViewApply;
    @BindView(R.id.fragment_vaction_rental_sort_by_by_txt_cancel)
    TextView mTextViewCancel;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast ties this fragment to ActivityVacationRentalFilter; hosting it in any other
        // activity throws ClassCastException here.
        mActivityVacationRentalFilter = (ActivityVacationRentalFilter) getActivity();
        mUtility = new Utility(getActivity());
        // Copying the shared value here, before the view exists, makes the screen open on the
        // choice last written to the shared field, while taps change only this local copy until
        // Apply.
        intLocalSelectedFilter = CtsApplication.intSelectedPosition;

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_vaction_rental_sort_by, container, false);
        // Binding must come before manageCheck, because manageCheck writes to the bound views and
        // they stay null until ButterKnife fills them.
        ButterKnife.bind(this, createView);
        // Highlights the seeded row; for example, a shared value of 4 draws the percent-saving
        // image and label in the accent colour.
        manageCheck();
        return createView;
    }

    /**
     * Resets the choice to option 1 in both the local and the shared field, so a later open starts
     * on lowest price rather than on any earlier applied value.
     */
    @OnClick(R.id.fragment_vaction_rental_sort_by_by_txt_cancel)
    public void onClickCancel(){
        // manageUnCheck must see the old value so that the row it resets is the one still
        // highlighted; for example, with 6 staged it greys the high-rating row before the field
        // becomes 1.
        manageUnCheck();
        intLocalSelectedFilter = 1;
        CtsApplication.intSelectedPosition = intLocalSelectedFilter;
        // Draws option 1 as selected so that the views match the reset value.
        manageCheck();
        // Leaving goes through the host's onBackPressed, and the state change call runs only after
        // that call returns.
        mActivityVacationRentalFilter.onBackPressed();
        CustomModel.getInstance().changeState(true);
    }

    /**
     * Publishes the staged choice to the shared CtsApplication.intSelectedPosition and leaves;
     * unlike Cancel it does not touch the views, because they already show the staged row.
     */
    @OnClick(R.id.fragment_vaction_rental_sort_by_by_txt_apply)
    public void onClickApplay(){
        CtsApplication.intSelectedPosition = intLocalSelectedFilter;
        mActivityVacationRentalFilter.onBackPressed();
        CustomModel.getInstance().changeState(true);
    }


    /**
     * Every handler below follows the same three steps, unselect the old row, store the value,
     * select the new row, and that order keeps a single row highlighted. Lowest price is value 1.
     */
    @OnClick({R.id.fragment_vaction_rental_sort_by_by_img_lowest})
    public void onClickPriceLowestIMG(){
        manageUnCheck();
        intLocalSelectedFilter = 1;
        manageCheck();
    }

    @OnClick({R.id.fragment_vaction_rental_sort_by_by_txt_lowest})
    public void onClickPriceLowestTXT(){
        manageUnCheck();
        intLocalSelectedFilter = 1;
        manageCheck();
    }

    /**
     * Highest price is value 2; from a staged 1, manageUnCheck greys row 1 with ic_diactive_arrow,
     * then manageCheck draws row 2 in the accent colour with ic_active_arrow_down.
     */
    @OnClick({R.id.fragment_vaction_rental_sort_by_by_img_highest})
    public void onClickPriceHighestIMG(){
        manageUnCheck();
        intLocalSelectedFilter = 2;
        manageCheck();
    }

    @OnClick({R.id.fragment_vaction_rental_sort_by_by_txt_highest})
    public void onClickPriceHighestTXT(){
        manageUnCheck();
        intLocalSelectedFilter = 2;
        manageCheck();
    }

    /**
     * Saving by dollar is value 3.
     */
    @OnClick({R.id.fragment_vaction_rental_sort_by_by_img_dollar})
    public void onClickSavingDollarIMG(){
        manageUnCheck();
        intLocalSelectedFilter = 3;
        manageCheck();
    }

    @OnClick({R.id.fragment_vaction_rental_sort_by_by_txt_dollar})
    public void onClickSavingDollarTXT(){
        manageUnCheck();
        intLocalSelectedFilter = 3;
        manageCheck();
    }

    /**
     * Saving by percent is value 4.
     */
    @OnClick({R.id.fragment_vaction_rental_sort_by_by_img_percent})
    public void onClickSavingPercentIMG(){
        manageUnCheck();
        intLocalSelectedFilter = 4;
        manageCheck();
    }

    @OnClick({R.id.fragment_vaction_rental_sort_by_by_txt_percent})
    public void onClickSavingPercentTXT(){
        manageUnCheck();
        intLocalSelectedFilter = 4;
        manageCheck();
    }

    /**
     * Low rating is value 5.
     */
    @OnClick({R.id.fragment_vaction_rental_sort_by_by_img_low_rating})
    public void onClickRatingLowIMG(){
        manageUnCheck();
        intLocalSelectedFilter = 5;
        manageCheck();
    }

    @OnClick({R.id.fragment_vaction_rental_sort_by_by_txt_low_rating})
    public void onClickRatingLowTXT(){
        manageUnCheck();
        intLocalSelectedFilter = 5;
        manageCheck();
    }

    /**
     * High rating is value 6. Tapping the option that is already chosen does no harm: the row is
     * reset and then highlighted again.
     */
    @OnClick({R.id.fragment_vaction_rental_sort_by_by_img_high_rating})
    public void onClickRatingHighIMG(){
        manageUnCheck();
        intLocalSelectedFilter = 6;
        manageCheck();
    }

    @OnClick({R.id.fragment_vaction_rental_sort_by_by_txt_high_rating})
    public void onClickRatingHighTXT(){
        manageUnCheck();
        intLocalSelectedFilter = 6;
        manageCheck();
    }

    /**
     * Resets the row named by the current intLocalSelectedFilter to grey text and its idle arrow.
     * It must run before the field changes, or the wrong row is reset and two rows stay
     * highlighted. The background colour set by manageCheck is cleared here as well.
     */
    public void manageUnCheck(){
        // Only the row matching the current value is touched; the other five keep whatever they
        // already show.
        switch (intLocalSelectedFilter){
            case 1:
                mImageViewPriceLowest.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewPriceLowest.setBackgroundColor(Color.TRANSPARENT);
                mTextViewPriceLowest.setTextColor(ContextCompat.getColor(mActivityVacationRentalFilter, R.color.grey_500));
                break;
            case 2:
                // Rows 2, 4 and 6 go back to ic_active_arrow_highest, while rows 1, 3 and 5 use
                // ic_diactive_arrow, so the idle image differs by option.
                mImageViewPriceHighest.setImageResource(R.drawable.ic_active_arrow_highest);
                mImageViewPriceHighest.setBackgroundColor(Color.TRANSPARENT);
                mTextViewPriceHighest.setTextColor(ContextCompat.getColor(mActivityVacationRentalFilter, R.color.grey_500));
                break;
            case 3:
                mImageViewSavingByDollar.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewSavingByDollar.setBackgroundColor(Color.TRANSPARENT);
                mTextViewSavingByDollar.setTextColor(ContextCompat.getColor(mActivityVacationRentalFilter, R.color.grey_500));
                break;
            case 4:
                mImageViewSavingByPercent.setImageResource(R.drawable.ic_active_arrow_highest);
                mImageViewSavingByPercent.setBackgroundColor(Color.TRANSPARENT);
                mTextViewSavingByPercent.setTextColor(ContextCompat.getColor(mActivityVacationRentalFilter, R.color.grey_500));
                break;
            case 5:
                mImageViewLowRating.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewLowRating.setBackgroundColor(Color.TRANSPARENT);
                mTextViewLowRating.setTextColor(ContextCompat.getColor(mActivityVacationRentalFilter, R.color.grey_500));
                break;
            case 6:
                mImageViewHighRating.setImageResource(R.drawable.ic_active_arrow_highest);
                mImageViewHighRating.setBackgroundColor(Color.TRANSPARENT);
                mTextViewHighRating.setTextColor(ContextCompat.getColor(mActivityVacationRentalFilter, R.color.grey_500));
                break;
        }
    }

    /**
     * Draws the row named by intLocalSelectedFilter as selected: the image gets a selected
     * drawable and a coloured background, and the label gets the same colour as its text. The
     * colour comes from passing the host and android.R.attr.colorAccent to
     * ActivityVacationRentalFilter.getAttributeColor. This method does not clear other rows, so
     * callers run manageUnCheck first.
     */
    public void manageCheck(){
        switch (intLocalSelectedFilter){
            case 1:
                // When selected, options 1, 3 and 5 use ic_active_arrow and options 2, 4 and 6 use
                // ic_active_arrow_down.
                mImageViewPriceLowest.setImageResource(R.drawable.ic_active_arrow);
                mImageViewPriceLowest.setBackgroundColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                mTextViewPriceLowest.setTextColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                break;
            case 2:
                mImageViewPriceHighest.setImageResource(R.drawable.ic_active_arrow_down);
                mImageViewPriceHighest.setBackgroundColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                mTextViewPriceHighest.setTextColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                break;
            case 3:
                mImageViewSavingByDollar.setImageResource(R.drawable.ic_active_arrow);
                mImageViewSavingByDollar.setBackgroundColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                mTextViewSavingByDollar.setTextColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                break;
            case 4:
                mImageViewSavingByPercent.setImageResource(R.drawable.ic_active_arrow_down);
                mImageViewSavingByPercent.setBackgroundColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                mTextViewSavingByPercent.setTextColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                break;
            case 5:
                mImageViewLowRating.setImageResource(R.drawable.ic_active_arrow);
                mImageViewLowRating.setBackgroundColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                mTextViewLowRating.setTextColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                break;
            case 6:
                mImageViewHighRating.setImageResource(R.drawable.ic_active_arrow_down);
                mImageViewHighRating.setBackgroundColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                mTextViewHighRating.setTextColor(ActivityVacationRentalFilter.getAttributeColor(mActivityVacationRentalFilter, android.R.attr.colorAccent));
                break;
        }
    }

}
