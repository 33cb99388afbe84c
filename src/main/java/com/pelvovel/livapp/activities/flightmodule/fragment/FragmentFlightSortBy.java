/*
 * Lets the user choose one of eight flight sort orders, highlights the chosen row, and writes the
 * choice to the static CtsApplication.intSelectedPosition only when Apply is tapped. onCreate
 * copies that shared value into intLocalselectedFilter, and onCreateView inflates the layout,
 * binds the views and highlights the row for that value. Each row has an image and a text view,
 * and each has its own click handler. Every handler runs the same three steps: manageUnCheck
 * restores the old row, the new code from 1 to 8 is stored, and manageCheck highlights the new
 * row. Apply and Cancel both hand control to the host activity's back handling, but only Apply
 * changes the shared value.
 */
package com.pelvovel.livapp.activities.flightmodule.fragment;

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
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightFilter;
import com.pelvovel.livapp.application.CtsApplication;

public class FragmentFlightSortBy extends Fragment {
    @BindView(R.id.fragment_flight_sort_by_img_highest)
    ImageView mImageViewPriceHighest;
    @BindView(R.id.fragment_flight_sort_by_img_lowest)
    ImageView mImageViewPriceLowest;
    @BindView(R.id.fragment_flight_sort_by_img_departure_earliest)
    ImageView mImageViewDepartureEarliest;
    @BindView(R.id.fragment_flight_sort_by_img_departure_latest)
    ImageView mImageViewDepartureLatest;
    @BindView(R.id.fragment_flight_sort_by_img_arrival_latest)
    ImageView mImageViewArrivalLatest;
    @BindView(R.id.fragment_flight_sort_by_img_arrival_earliest)
    ImageView mImageViewArrivalEarliest;
    @BindView(R.id.fragment_flight_sort_by_img_stop_highest)
    ImageView mImageViewStopHighest;
    @BindView(R.id.fragment_flight_sort_by_img_stop_lowest)
    ImageView mImageViewStopLowest;
    @BindView(R.id.fragment_flight_sort_by_txt_highest)
    TextView mTextViewPriceHighest;
    @BindView(R.id.fragment_flight_sort_by_txt_lowest)
    TextView mTextViewPriceLowest;
    @BindView(R.id.fragment_flight_sort_by_txt_departure_earliest)
    TextView mTextViewDepartureEarliest;
    @BindView(R.id.fragment_flight_sort_by_txt_departure_latest)
    TextView mTextViewDepartureLatest;
    @BindView(R.id.fragment_flight_sort_by_txt_arrival_latest)
    TextView mTextViewArrivalLatest;
    @BindView(R.id.fragment_flight_sort_by_txt_arrival_earliest)
    TextView mTextViewArrivalEarliest;
    @BindView(R.id.fragment_flight_sort_by_txt_stop_highest)
    TextView mTextViewStopHighest;
    @BindView(R.id.fragment_flight_sort_by_txt_stop_lowest)
    TextView mTextViewStopLowest;
    @BindView(R.id.fragment_flight_sort_by_txt_apply)
    TextView mTextViewApply;
    @BindView(R.id.fragment_flight_sort_by_txt_cancel)
    TextView mTextViewStopCancel;
    /**
     * Root of the inflated layout; it is the view returned from onCreateView and the source that
     * ButterKnife binds against.
     */
    View createView;
    /**
     * The host activity, cast once in onCreate; it serves as the Context for colour lookups and as
     * the target of onBackPressed.
     */
    ActivityFlightFilter mActivityFlightFilter;
    /**
     * Working selection code from 1 to 8, edited freely until Apply copies it to the shared field.
     * The initial 1 is replaced in onCreate by the shared value.
     */
    int intLocalselectedFilter = 1;

    /**
     * The cast throws ClassCastException if this fragment is hosted by any activity other than
     * ActivityFlightFilter.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityFlightFilter = (ActivityFlightFilter) getActivity();
        // Reading the shared value here makes the screen open showing the order that was last
        // applied, not a fixed default.
        intLocalselectedFilter = CtsApplication.intSelectedPosition;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_flight_sort_by, container, false);
        ButterKnife.bind(this, createView);
        // Must come after ButterKnife.bind, because manageCheck writes to the bound views; called
        // earlier, it would find them null.
        manageCheck();
        return createView;
    }

    /**
     * For example, with code 3 (departure earliest) selected, tapping the lowest-price image first
     * greys the departure-earliest row, then sets code 1, then highlights the lowest-price row.
     * Tapping a row that is already selected clears it and then highlights it again, so nothing
     * visibly changes.
     */
    @OnClick(R.id.fragment_flight_sort_by_img_lowest)
    public void onClickPriceLowestIMG() {
        manageUnCheck();
        intLocalselectedFilter = 1;
        manageCheck();
    }

    /**
     * The text label runs the same steps as the image next to it, so tapping either part of the
     * row selects code 1.
     */
    @OnClick(R.id.fragment_flight_sort_by_txt_lowest)
    public void onClickPriceLowestTXT() {
        manageUnCheck();
        intLocalselectedFilter = 1;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_img_highest)
    public void onClickPriceHighestIMG() {
        manageUnCheck();
        intLocalselectedFilter = 2;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_txt_highest)
    public void onClickPriceHighestTXT() {
        manageUnCheck();
        intLocalselectedFilter = 2;
        manageCheck();
    }

    /**
     * Codes 3 and 4 select the departure-earliest and departure-latest rows; 5 and 6 select
     * arrival earliest and latest; 7 and 8 select lowest and highest stops.
     */
    @OnClick(R.id.fragment_flight_sort_by_img_departure_earliest)
    public void onClickDepartureEarliestIMG() {
        manageUnCheck();
        intLocalselectedFilter = 3;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_txt_departure_earliest)
    public void onClickDepartureEarliestTXT() {
        manageUnCheck();
        intLocalselectedFilter = 3;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_img_departure_latest)
    public void onClickDepartureLatestIMG() {
        manageUnCheck();
        intLocalselectedFilter = 4;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_txt_departure_latest)
    public void onClickDepartureLatestTXT() {
        manageUnCheck();
        intLocalselectedFilter = 4;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_img_arrival_earliest)
    public void onClickArrivalEarliestIMG() {
        manageUnCheck();
        intLocalselectedFilter = 5;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_txt_arrival_earliest)
    public void onClickArrivalEarliestTXT() {
        manageUnCheck();
        intLocalselectedFilter = 5;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_img_arrival_latest)
    public void onClickArrivalLatestIMG() {
        manageUnCheck();
        intLocalselectedFilter = 6;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_txt_arrival_latest)
    public void onClickArrivalLatestTXT() {
        manageUnCheck();
        intLocalselectedFilter = 6;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_img_stop_lowest)
    public void onClickStopLowestIMG() {
        manageUnCheck();
        intLocalselectedFilter = 7;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_txt_stop_lowest)
    public void onClickStopLowestTXT() {
        manageUnCheck();
        intLocalselectedFilter = 7;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_img_stop_highest)
    public void onClickStopHighestIMG() {
        manageUnCheck();
        intLocalselectedFilter = 8;
        manageCheck();
    }

    @OnClick(R.id.fragment_flight_sort_by_txt_stop_highest)
    public void onClickStopHighestTXT() {
        manageUnCheck();
        intLocalselectedFilter = 8;
        manageCheck();
    }

    /**
     * Publishing the working code to the static field is the only place this fragment changes the
     * sort order that other screens read.
     */
    @OnClick(R.id.fragment_flight_sort_by_txt_apply)
    public void onClickApply() {
        CtsApplication.intSelectedPosition = intLocalselectedFilter;
        mActivityFlightFilter.onBackPressed();
    }

    /**
     * Leaves CtsApplication.intSelectedPosition unchanged, so the next time this screen is created
     * it shows the last applied order again.
     */
    @OnClick(R.id.fragment_flight_sort_by_txt_cancel)
    public void onClickCancel() {
        mActivityFlightFilter.onBackPressed();
    }

    /**
     * Reads the current code to find which row to reset, which is why every handler calls it
     * before overwriting intLocalselectedFilter. If the order were reversed, the old row would
     * stay highlighted. A code outside 1 to 8 matches no case, and nothing is reset.
     */
    public void manageUnCheck() {
        switch (intLocalselectedFilter) {
            case 1:
                mImageViewPriceLowest.setImageResource(R.drawable.ic_active_arrow_highest);
                // Passing resource id 0 removes the background, which undoes the accent colour
                // that manageCheck fills in.
                mImageViewPriceLowest.setBackgroundResource(0);
                mTextViewPriceLowest.setTextColor(ContextCompat.getColor(mActivityFlightFilter, R.color.grey_500));
                break;
            case 2:
                mImageViewPriceHighest.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewPriceHighest.setBackgroundResource(0);
                mTextViewPriceHighest.setTextColor(ContextCompat.getColor(mActivityFlightFilter, R.color.grey_500));
                break;
            case 3:
                mImageViewDepartureEarliest.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewDepartureEarliest.setBackgroundResource(0);
                mTextViewDepartureEarliest.setTextColor(ContextCompat.getColor(mActivityFlightFilter, R.color.grey_500));
                break;
            case 4:
                mImageViewDepartureLatest.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewDepartureLatest.setBackgroundResource(0);
                mTextViewDepartureLatest.setTextColor(ContextCompat.getColor(mActivityFlightFilter, R.color.grey_500));
                break;
            case 5:
                mImageViewArrivalEarliest.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewArrivalEarliest.setBackgroundResource(0);
                mTextViewArrivalEarliest.setTextColor(ContextCompat.getColor(mActivityFlightFilter, R.color.grey_500));
                break;
            case 6:
                mImageViewArrivalLatest.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewArrivalLatest.setBackgroundResource(0);
                mTextViewArrivalLatest.setTextColor(ContextCompat.getColor(mActivityFlightFilter, R.color.grey_500));
                break;
            case 7:
                mImageViewStopLowest.setImageResource(R.drawable.ic_active_arrow_highest);
                mImageViewStopLowest.setBackgroundResource(0);
                mTextViewStopLowest.setTextColor(ContextCompat.getColor(mActivityFlightFilter, R.color.grey_500));
                break;
            case 8:
                mImageViewStopHighest.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewStopHighest.setBackgroundResource(0);
                mTextViewStopHighest.setTextColor(ContextCompat.getColor(mActivityFlightFilter, R.color.grey_500));
                break;
        }
    }

    /**
     * Highlights only the row matching the current code, by setting its active arrow icon and
     * using the theme's accent colour for both the image background and the label. A code outside
     * 1 to 8 leaves every row unhighlighted.
     */
    public void manageCheck() {
        switch (intLocalselectedFilter) {
            case 1:
                mImageViewPriceLowest.setImageResource(R.drawable.ic_active_arrow_down);
                // The accent colour is resolved from the android colorAccent theme attribute
                // through ActivityFlightFilter.getAttributeColor, so the highlight follows the
                // activity's theme rather than a fixed colour resource.
                mImageViewPriceLowest.setBackgroundColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                mTextViewPriceLowest.setTextColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                break;
            case 2:
                mImageViewPriceHighest.setImageResource(R.drawable.ic_active_arrow);
                mImageViewPriceHighest.setBackgroundColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                mTextViewPriceHighest.setTextColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                break;
            case 3:
                mImageViewDepartureEarliest.setImageResource(R.drawable.ic_active_arrow);
                mImageViewDepartureEarliest.setBackgroundColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                mTextViewDepartureEarliest.setTextColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                break;
            case 4:
                mImageViewDepartureLatest.setImageResource(R.drawable.ic_active_arrow);
                mImageViewDepartureLatest.setBackgroundColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                mTextViewDepartureLatest.setTextColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                break;
            case 5:
                mImageViewArrivalEarliest.setImageResource(R.drawable.ic_active_arrow);
                mImageViewArrivalEarliest.setBackgroundColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                mTextViewArrivalEarliest.setTextColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                break;
            case 6:
                mImageViewArrivalLatest.setImageResource(R.drawable.ic_active_arrow);
                mImageViewArrivalLatest.setBackgroundColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                mTextViewArrivalLatest.setTextColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                break;
            case 7:
                // The lowest-price and lowest-stops rows both use the down-arrow drawable when
                // selected, while the other six codes use ic_active_arrow.
                mImageViewStopLowest.setImageResource(R.drawable.ic_active_arrow_down);
                mImageViewStopLowest.setBackgroundColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                mTextViewStopLowest.setTextColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                break;
            case 8:
                mImageViewStopHighest.setImageResource(R.drawable.ic_active_arrow);
                mImageViewStopHighest.setBackgroundColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                mTextViewStopHighest.setTextColor(ActivityFlightFilter.getAttributeColor(mActivityFlightFilter, android.R.attr.colorAccent));
                break;
        }
    }


}
