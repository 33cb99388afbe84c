/*
 * Runs the vacation rental filter screen: a two-thumb price slider and checkbox lists for
 * amenities, ratings, unit sizes, resort names and activities. Everything reads and writes the
 * shared static CtsApplication.mVoFilterVacationRental. Ticking a row only changes that item's
 * pending selected flag. Apply copies selected into finalSelected, sets one any-selected flag per
 * category, stores both thumb values, closes the screen and calls
 * CustomModel.getInstance().changeState(true). Reset clears every pending flag and the slider
 * first, then commits the same way. onCreateView prepares the slider, and onResume attaches a
 * fresh adapter for each non-empty list.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalActivitiesList;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalAmenitiesList;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalFilter;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalResortNameList;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalUnitSizeList;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoResponseSearchResortActivities;
import com.pelvovel.livapp.models.VoResponseSearchResortAmenities;
import com.pelvovel.livapp.models.VoResponseSearchResortBedRoom;
import com.pelvovel.livapp.models.VoResponseSearchResortName;
import com.pelvovel.livapp.models.VoResponseSearchResortRating;

import io.apptik.widget.MultiSlider;

import java.util.Collections;
import java.util.Comparator;

public class FragmentVactionRentalFilter extends Fragment {

    /**
     * Host activity. It is the Context for inflaters and layout managers, the source of the
     * currency in price labels, and the object used to start activities and to close the screen.
     */
    ActivityVacationRentalFilter mActivityVacationRentalFilter;
    @BindView(R.id.fragment_vaction_rental_filter_txt_reset)
    TextView mTextViewReset;
    @BindView(R.id.fragment_vaction_rental_filter_txt_apply)
    TextView mTextViewApply;
    @BindView(R.id.fragment_vaction_rental_filter_seekbar_price)
    MultiSlider mRangeBarPrice;
    @BindView(R.id.fragment_vaction_rental_filter_txt_price_min)
    TextView mTextViewPriceMin;
    @BindView(R.id.fragment_vaction_rental_filter_txt_price_max)
    TextView mTextViewPriceMax;
    @BindView(R.id.fragment_vaction_rental_filter_recycler_amenities)
    RecyclerView mRecyclerViewAmenities;
    @BindView(R.id.fragment_vaction_rental_filter_recycler_rating)
    RecyclerView mRecyclerViewRating;
    @BindView(R.id.fragment_vaction_rental_filter_recycler_unit_size)
    RecyclerView mRecyclerViewUnitSize;
    @BindView(R.id.fragment_vaction_rental_filter_recycler_resort_name)
    RecyclerView mRecyclerViewResortName;
    @BindView(R.id.fragment_vaction_rental_filter_recycler_activities)
    RecyclerView mRecyclerViewActivities;
    @BindView(R.id.fragment_vaction_rental_filter_txt_amenities_show_all)
    TextView mTextViewAmenitiesShowAll;
    @BindView(R.id.fragment_vaction_rental_filter_txt_resort_name_show_all)
    TextView mTextViewResortNameShowAll;
    @BindView(R.id.fragment_vaction_rental_filter_txt_unit_size_show_all)
    TextView mTextViewUnitSizeShowAll;
    @BindView(R.id.fragment_vaction_rental_filter_txt_activities_show_all)
    TextView mTextViewActivitiesShowAll;

    View rootView;
    /**
     * Each adapter stays null until onResume finds its list non-null and non-empty. The refresh
     * methods assume their adapter exists, which holds because only that adapter's own rows call
     * them.
     */
    AmenitiesAdapter mAmenitiesAdapter;
    RatingAdapter mRatingAdapter;
    UnitSizeAdapter mUnitSizeAdapter;
    ResortNameAdapter mResortNameAdapter;
    ActivitiesAdapter mActivitiesAdapter;
    Utility mUtility;

    /**
     * Attaches an empty arguments Bundle. Nothing here reads arguments, so all the state comes
     * from the shared filter object.
     */
    public static FragmentVactionRentalFilter newInstance() {
        FragmentVactionRentalFilter fragment = new FragmentVactionRentalFilter();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Set in onCreateView from the pref_currency preference, or USD when that preference is null
     * or empty.
     */
    private String mCurrency = "";
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host is cast here, so this fragment must be added to an
        // ActivityVacationRentalFilter. Any other host makes the cast throw ClassCastException.
        mActivityVacationRentalFilter   =   (ActivityVacationRentalFilter)   getActivity();
        mUtility    =   new Utility(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        rootView                        =   inflater.inflate(R.layout.fragment_vaction_rental_filter,
                container,
                false);
        // Every later view access depends on this binding having run first.
        ButterKnife.bind(this,rootView);

        // Each thumb moves in whole steps of 1 between the slider's min and max.
        mRangeBarPrice.setStep(1);

        mCurrency      = mUtility.getAppPrefString("pref_currency");
        // An empty string counts as missing. equalsIgnoreCase is reached only when mCurrency is
        // non-null.
        if(mCurrency == null || mCurrency.equalsIgnoreCase("")){
            mCurrency   = "USD";
        }

        // A max price of 0 is treated as no known range. The slider falls back to 0 to 500, and
        // both thumbs are written straight into the selected range (min 0, max 500). Otherwise the
        // stored min and max become the slider bounds and label texts.
        if(CtsApplication.mVoFilterVacationRental.getIntMaxPrice() == 0){


            mRangeBarPrice.setMin(0);
            // Labels are currency, a space, a dollar sign and the value, so currency USD gives
            // "USD $0".
            mTextViewPriceMin.setText(""+mActivityVacationRentalFilter.mCurrency+" $"+0);
            mRangeBarPrice.setMax(500);
            mTextViewPriceMax.setText(""+mActivityVacationRentalFilter.mCurrency+" $"+500);
            // Thumb 0 is always the lower end and thumb 1 the upper end in this class.
            mRangeBarPrice.getThumb(0).setValue(0);
            mRangeBarPrice.getThumb(1).setValue(500);

            // Stored now, so the shared filter holds a range even if the user leaves without
            // pressing Apply.
            CtsApplication.mVoFilterVacationRental.setIntSelectedMinPrice(mRangeBarPrice.getThumb(0).getValue());
            CtsApplication.mVoFilterVacationRental.setIntSelectedMaxPrice(mRangeBarPrice.getThumb(1).getValue());

        }else{
            mRangeBarPrice.setMax(CtsApplication.mVoFilterVacationRental.getIntMaxPrice());
            mRangeBarPrice.setMin(CtsApplication.mVoFilterVacationRental.getIntMinPrice());
            mTextViewPriceMax.setText(""+mActivityVacationRentalFilter.mCurrency+""+" $"+CtsApplication.mVoFilterVacationRental.getIntMaxPrice());
            mTextViewPriceMin.setText(""+mActivityVacationRentalFilter.mCurrency+" $"+CtsApplication.mVoFilterVacationRental.getIntMinPrice());
            // The thumbs start at the stored bounds. setData below may move them to an earlier
            // applied selection.
            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterVacationRental.getIntMaxPrice());
            mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterVacationRental.getIntMinPrice());
        }

        // Relabels only the thumb that moved. Dragging thumb 1 to 320 shows "USD $320" as the max
        // label. The shared filter changes only on Apply or Reset.
        mRangeBarPrice.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if(thumbIndex   ==  0) {
                    mTextViewPriceMin.setText(""+ mActivityVacationRentalFilter.mCurrency+""+" $"+value);
                }else{

                    mTextViewPriceMax.setText(""+mActivityVacationRentalFilter.mCurrency+""+" $"+value);
                }
            }
        });

        // Restores the thumbs to the shared selected range, replacing the end positions set just
        // above.
        setData();

        return rootView;
    }

    /**
     * Builds a new adapter for every non-empty list on each resume, so rows rebind from the
     * current shared lists. This includes coming back from a show-all activity.
     */
    @Override
    public void onResume() {
        super.onResume();

        // A null or empty list gets no new adapter and only hides its show-all link.
        if(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListAmenities()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size()  >   0
        ) {

            mAmenitiesAdapter   =   new AmenitiesAdapter();
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivityVacationRentalFilter, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewAmenities.setLayoutManager(layoutManager);
            mRecyclerViewAmenities.setAdapter(mAmenitiesAdapter);

            // The adapter shows at most three rows, so the link appears only when entries are
            // hidden. Four amenities give three rows plus the link; three give three rows and no
            // link.
            if(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size()    >   3){
                mTextViewAmenitiesShowAll.setVisibility(View.VISIBLE);
            }else{
                mTextViewAmenitiesShowAll.setVisibility(View.GONE);
            }

        }else{
            mTextViewAmenitiesShowAll.setVisibility(View.GONE);
        }


        // Same pattern for resort names: adapter and layout manager only for a non-empty list, and
        // a link only past three entries.
        if(CtsApplication.mVoFilterVacationRental.getmArrayResortName()  != null &&
                CtsApplication.mVoFilterVacationRental.getmArrayResortName()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayResortName().size()  >   0
        ) {

            mResortNameAdapter   =   new ResortNameAdapter();
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivityVacationRentalFilter, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewResortName.setLayoutManager(layoutManager);
            mRecyclerViewResortName.setAdapter(mResortNameAdapter);

            if(CtsApplication.mVoFilterVacationRental.getmArrayResortName().size()    >   3){
                mTextViewResortNameShowAll.setVisibility(View.VISIBLE);
            }else{
                mTextViewResortNameShowAll.setVisibility(View.GONE);
            }

        }else{
            mTextViewResortNameShowAll.setVisibility(View.GONE);
        }

        // Ratings have no show-all link, and their adapter lists every entry.
        if(CtsApplication.mVoFilterVacationRental.getmArrayListRating()  != null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListRating()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListRating().size()  >   0
        ) {
            // Sorts the shared list itself in place, highest star rating first: "3", "5", "4"
            // becomes "5", "4", "3". Integer.parseInt throws NumberFormatException for a
            // non-numeric rating. Apply and every other reader of the list see this order.
            Collections.sort(CtsApplication.mVoFilterVacationRental.getmArrayListRating(), new Comparator<VoResponseSearchResortRating>() {
                @Override
                public int compare(VoResponseSearchResortRating lhs, VoResponseSearchResortRating rhs) {
                    return Integer.parseInt(rhs.getStarRating()) - (Integer.parseInt(lhs.getStarRating()));
                }
            });
            mRatingAdapter   =   new RatingAdapter();
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivityVacationRentalFilter, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewRating.setLayoutManager(layoutManager);
            mRecyclerViewRating.setAdapter(mRatingAdapter);
        }


        // Same pattern for unit sizes, with a link past three entries.
        if(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize()  != null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size()  >   0
        ) {

            mUnitSizeAdapter   =   new UnitSizeAdapter();
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivityVacationRentalFilter, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewUnitSize.setLayoutManager(layoutManager);
            mRecyclerViewUnitSize.setAdapter(mUnitSizeAdapter);

            if(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size()    >   3){
                mTextViewUnitSizeShowAll.setVisibility(View.VISIBLE);
            }else{
                mTextViewUnitSizeShowAll.setVisibility(View.GONE);
            }

        }else{
            mTextViewUnitSizeShowAll.setVisibility(View.GONE);
        }


        // Same pattern for activities, with a link past three entries.
        if(CtsApplication.mVoFilterVacationRental.getmArrayListActivity()  != null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListActivity()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size()  >   0
        ) {

            mActivitiesAdapter   =   new ActivitiesAdapter();
            final LinearLayoutManager layoutManager = new LinearLayoutManager(mActivityVacationRentalFilter, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewActivities.setLayoutManager(layoutManager);
            mRecyclerViewActivities.setAdapter(mActivitiesAdapter);

            if(CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size()    >   3){
                mTextViewActivitiesShowAll.setVisibility(View.VISIBLE);
            }else{
                mTextViewActivitiesShowAll.setVisibility(View.GONE);
            }

        }else{
            mTextViewActivitiesShowAll.setVisibility(View.GONE);
        }



    }

    /**
     * Opens the full amenities list as a separate activity. When this screen resumes, onResume
     * rebuilds the three-row preview from the shared list.
     */
    @OnClick(R.id.fragment_vaction_rental_filter_txt_amenities_show_all)
    public void onClickAmenitiesShowAll(){

        Intent  mIntent =   new Intent(mActivityVacationRentalFilter,
                ActivityVacationRentalAmenitiesList.class);
        mActivityVacationRentalFilter.startActivity(mIntent);

    }

    /**
     * Opens the full resort name list as its own activity.
     */
    @OnClick(R.id.fragment_vaction_rental_filter_txt_resort_name_show_all)
    public void onClickResortNameShowAll(){

        Intent  mIntent =   new Intent(mActivityVacationRentalFilter,
                ActivityVacationRentalResortNameList.class);
        mActivityVacationRentalFilter.startActivity(mIntent);


    }

    /**
     * Opens the full unit size list as its own activity.
     */
    @OnClick(R.id.fragment_vaction_rental_filter_txt_unit_size_show_all)
    public void onClickUnitSizeShowAll(){

        Intent  mIntent =   new Intent(mActivityVacationRentalFilter,
                ActivityVacationRentalUnitSizeList.class);
        mActivityVacationRentalFilter.startActivity(mIntent);

    }

    /**
     * Opens the full activities list as its own activity.
     */
    @OnClick(R.id.fragment_vaction_rental_filter_txt_activities_show_all)
    public void onClickActivitiesShowAll(){

        Intent  mIntent =   new Intent(mActivityVacationRentalFilter,
                ActivityVacationRentalActivitiesList.class);
        mActivityVacationRentalFilter.startActivity(mIntent);

    }

    /**
     * Commits the pending choices. The thumb values and finalSelected flags are all written before
     * onBackPressed closes the screen and before changeState(true) is called, so anything reacting
     * to either call finds the filter already updated.
     */
    @OnClick(R.id.fragment_vaction_rental_filter_txt_apply)
    public void onClickApply(){

        // Whatever the thumbs show becomes the selected range, even if they were never touched,
        // for example the full 0 to 500 default.
        CtsApplication.mVoFilterVacationRental.setIntSelectedMinPrice(mRangeBarPrice.getThumb(0).getValue());
        CtsApplication.mVoFilterVacationRental.setIntSelectedMaxPrice(mRangeBarPrice.getThumb(1).getValue());

        // Reset to false before each later category, so each category flag reflects only its own
        // list.
        boolean isSelected  = false;

        // A null or empty list skips this block, which leaves that category's flag and
        // finalSelected values unchanged.
        if(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListAmenities()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size()  >   0
        ) {
            if (CtsApplication.mVoFilterVacationRental.getmArrayListAmenities() != null) {
                for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size(); i++) {
                    // selected is the pending tick from the rows, and finalSelected is the
                    // committed value. Ticks [yes, no, yes] become finals [true, false, true] and
                    // setAmenitiesSelected(true). No ticks give all false and
                    // setAmenitiesSelected(false).
                    if (CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).isSelected()) {
                        CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).setFinalSelected(true);
                        isSelected  = true;
                    } else {
                        CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).setFinalSelected(false);
                    }

                }
                CtsApplication.mVoFilterVacationRental.setAmenitiesSelected(isSelected);
            }
        }


        // Same commit for ratings, walking the full list in the order onResume sorted it.
        if(CtsApplication.mVoFilterVacationRental.getmArrayListRating()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListRating()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListRating().size()  >   0
        ) {
            isSelected  =   false;
            if (CtsApplication.mVoFilterVacationRental.getmArrayListRating() != null) {
                for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListRating().size(); i++) {
                    if (CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(i).isSelected()) {
                        CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(i).setFinalSelected(true);
                        isSelected  = true;
                    } else {
                        CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(i).setFinalSelected(false);
                    }

                }
                CtsApplication.mVoFilterVacationRental.setRatingSelected(isSelected);
            }
        }


        // Same commit for resort names.
        if(CtsApplication.mVoFilterVacationRental.getmArrayResortName()  != null &&
                CtsApplication.mVoFilterVacationRental.getmArrayResortName()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayResortName().size()  >   0
        ) {
            isSelected  =   false;
            if (CtsApplication.mVoFilterVacationRental.getmArrayResortName() != null) {
                for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayResortName().size(); i++) {
                    if (CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(i).isSelected()) {
                        CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(i).setFinalSelected(true);
                        isSelected  =   true;
                    } else {
                        CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(i).setFinalSelected(false);
                    }

                }
                CtsApplication.mVoFilterVacationRental.setResortNameSelected(isSelected);
            }
        }


        // Same commit for unit sizes.
        if(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize()  != null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size()  >   0
        ) {
            isSelected  =   false;

            if (CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize() != null) {
                for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size(); i++) {
                    if (CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(i).isSelected()) {
                        CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(i).setFinalSelected(true);
                        isSelected  =   true;
                    } else {
                        CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(i).setFinalSelected(false);
                    }

                }
                CtsApplication.mVoFilterVacationRental.setUnitSizeSelected(isSelected);
            }
        }


        // Same commit for activities.
        if(CtsApplication.mVoFilterVacationRental.getmArrayListActivity()  != null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListActivity()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size()  >   0
        ) {
            isSelected  =   false;
            if (CtsApplication.mVoFilterVacationRental.getmArrayListActivity() != null) {
                for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size(); i++) {
                    if (CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).isSelected()) {
                        CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).setFinalSelected(true);
                        isSelected  = true;
                    } else {
                        CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).setFinalSelected(false);
                    }


                }
                CtsApplication.mVoFilterVacationRental.setActivitySelected(isSelected);

            }
        }

        // Closes the screen through the host activity, then calls changeState(true) on the shared
        // CustomModel instance.
        mActivityVacationRentalFilter.onBackPressed();
        CustomModel.getInstance().changeState(true);

    }

    /**
     * Clears every pending choice and resets the slider, then commits that empty state exactly as
     * Apply does and closes the screen. Reset therefore takes effect immediately.
     */
    @OnClick(R.id.fragment_vaction_rental_filter_txt_reset)
    public void onClickReset(){


        // Same choice of bounds as onCreateView. These labels put a space after the dollar sign,
        // giving "USD $ 500".
        if(CtsApplication.mVoFilterVacationRental.getIntMaxPrice()  ==  0){

            mTextViewPriceMax.setText(""+mActivityVacationRentalFilter.mCurrency+" $ "+500);
            mRangeBarPrice.getThumb(1).setValue(500);

            mRangeBarPrice.setMin(0);
            mRangeBarPrice.setMax(500);
            mTextViewPriceMin.setText(""+mActivityVacationRentalFilter.mCurrency+" $ "+"0");
            mRangeBarPrice.getThumb(0).setValue(0);

        }else{
            mRangeBarPrice.setMax(CtsApplication.mVoFilterVacationRental.getIntMaxPrice());
            mRangeBarPrice.setMin(CtsApplication.mVoFilterVacationRental.getIntMinPrice());
            mTextViewPriceMax.setText(""+mActivityVacationRentalFilter.mCurrency+" $ "+CtsApplication.mVoFilterVacationRental.getIntMaxPrice());
            mTextViewPriceMin.setText(""+mActivityVacationRentalFilter.mCurrency+" $ "+CtsApplication.mVoFilterVacationRental.getIntMinPrice());
            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterVacationRental.getIntMaxPrice());
            mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterVacationRental.getIntMinPrice());

        }


        // adapters are only created in onResume for non-empty lists
        if(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities()  != null){
            // Only the pending selected flag is cleared here. finalSelected is rewritten by the
            // commit blocks further down. An empty list loops zero times.
            for(int i = 0;i<CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size();i++){
                CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).setSelected(false);
            }
            // For an empty list, which the commit block below skips, this is what leaves the
            // category flag false. A null list skips this block too and keeps its old flag.
            CtsApplication.mVoFilterVacationRental.setAmenitiesSelected(false);
            // Rebinds the visible rows so their checkboxes untick.
            if(mAmenitiesAdapter != null){
                mAmenitiesAdapter.notifyDataSetChanged();
            }
        }

        if(CtsApplication.mVoFilterVacationRental.getmArrayListRating()  != null){
            for(int i = 0;i<CtsApplication.mVoFilterVacationRental.getmArrayListRating().size();i++){
                CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(i).setSelected(false);
            }
            CtsApplication.mVoFilterVacationRental.setRatingSelected(false);
            if(mRatingAdapter != null){
                mRatingAdapter.notifyDataSetChanged();
            }
        }

        if(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize()  != null){
            for(int i = 0;i<CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size();i++){
                CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(i).setSelected(false);
            }
            CtsApplication.mVoFilterVacationRental.setUnitSizeSelected(false);
            if(mUnitSizeAdapter != null){
                mUnitSizeAdapter.notifyDataSetChanged();
            }
        }

        if(CtsApplication.mVoFilterVacationRental.getmArrayResortName()  != null){
            for(int i = 0;i<CtsApplication.mVoFilterVacationRental.getmArrayResortName().size();i++){
                CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(i).setSelected(false);
            }
            CtsApplication.mVoFilterVacationRental.setResortNameSelected(false);
            if(mResortNameAdapter != null){
                mResortNameAdapter.notifyDataSetChanged();
            }
        }

        if(CtsApplication.mVoFilterVacationRental.getmArrayListActivity()  != null){
            for(int i = 0;i<CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size();i++){
                CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).setSelected(false);
            }
            CtsApplication.mVoFilterVacationRental.setActivitySelected(false);
            if(mActivitiesAdapter != null){
                mActivitiesAdapter.notifyDataSetChanged();
            }
        }




        // The thumbs now sit at the range ends, so the stored range becomes the whole range, for
        // example 0 and 500 when no max price is known.
        CtsApplication.mVoFilterVacationRental.setIntSelectedMinPrice(mRangeBarPrice.getThumb(0).getValue());
        CtsApplication.mVoFilterVacationRental.setIntSelectedMaxPrice(mRangeBarPrice.getThumb(1).getValue());

        // Every selected flag was cleared above, so each commit loop below writes finalSelected
        // false and sets its category flag false.
        boolean isSelected  = false;

        if(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListAmenities()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size()  >   0
        ) {
            if (CtsApplication.mVoFilterVacationRental.getmArrayListAmenities() != null) {
                for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size(); i++) {
                    if (CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).isSelected()) {
                        CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).setFinalSelected(true);
                        isSelected  = true;
                    } else {
                        CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(i).setFinalSelected(false);
                    }

                }
                CtsApplication.mVoFilterVacationRental.setAmenitiesSelected(isSelected);
            }
        }


        if(CtsApplication.mVoFilterVacationRental.getmArrayListRating()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListRating()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListRating().size()  >   0
        ) {
            isSelected  =   false;
            if (CtsApplication.mVoFilterVacationRental.getmArrayListRating() != null) {
                for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListRating().size(); i++) {
                    if (CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(i).isSelected()) {
                        CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(i).setFinalSelected(true);
                        isSelected  = true;
                    } else {
                        CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(i).setFinalSelected(false);
                    }

                }
                CtsApplication.mVoFilterVacationRental.setRatingSelected(isSelected);
            }
        }


        if(CtsApplication.mVoFilterVacationRental.getmArrayResortName()  != null &&
                CtsApplication.mVoFilterVacationRental.getmArrayResortName()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayResortName().size()  >   0
        ) {
            isSelected  =   false;
            if (CtsApplication.mVoFilterVacationRental.getmArrayResortName() != null) {
                for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayResortName().size(); i++) {
                    if (CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(i).isSelected()) {
                        CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(i).setFinalSelected(true);
                        isSelected  =   true;
                    } else {
                        CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(i).setFinalSelected(false);
                    }

                }
                CtsApplication.mVoFilterVacationRental.setResortNameSelected(isSelected);
            }
        }


        if(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize()  != null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size()  >   0
        ) {
            isSelected  =   false;

            if (CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize() != null) {
                for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size(); i++) {
                    if (CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(i).isSelected()) {
                        CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(i).setFinalSelected(true);
                        isSelected  =   true;
                    } else {
                        CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(i).setFinalSelected(false);
                    }

                }
                CtsApplication.mVoFilterVacationRental.setUnitSizeSelected(isSelected);
            }
        }


        if(CtsApplication.mVoFilterVacationRental.getmArrayListActivity()  != null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListActivity()  !=  null &&
                CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size()  >   0
        ) {
            isSelected  =   false;
            if (CtsApplication.mVoFilterVacationRental.getmArrayListActivity() != null) {
                for (int i = 0; i < CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size(); i++) {
                    if (CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).isSelected()) {
                        CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).setFinalSelected(true);
                        isSelected  = true;
                    } else {
                        CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(i).setFinalSelected(false);
                    }


                }
                CtsApplication.mVoFilterVacationRental.setActivitySelected(isSelected);

            }
        }

        // As in Apply, the screen closes first and changeState(true) is called after.
        mActivityVacationRentalFilter.onBackPressed();
        CustomModel.getInstance().changeState(true);


    }

    /**
     * Moves the thumbs to the shared selected range. A selected max of -1 moves only thumb 0: min
     * 50 with max -1 puts thumb 0 at 50 and leaves thumb 1 where onCreateView placed it. Otherwise
     * both thumbs move, for example to 50 and 300.
     */
    public void setData(){

        if(CtsApplication.mVoFilterVacationRental.getIntSelectedMaxPrice()  ==  -1){
            mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterVacationRental.getIntSelectedMinPrice());
        }else{
            mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterVacationRental.getIntSelectedMinPrice());
            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterVacationRental.getIntSelectedMaxPrice());
        }
    }

    /**
     * Public no-argument constructor that the fragment framework calls when it recreates the
     * fragment, for example after a configuration change.
     */
    public FragmentVactionRentalFilter() { }

    /**
     * Shows the first three entries of the shared amenities list. A row's checkbox and a tap on
     * the row both write that item's selected flag, then queue a rebind of this list.
     */
    public class AmenitiesAdapter extends RecyclerView.Adapter<AmenitiesAdapter.ViewHolder> {

        @NonNull
        @Override
        public AmenitiesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Every adapter here inflates the same row layout, using the host activity as Context.
            LayoutInflater layoutInflater = LayoutInflater.from(mActivityVacationRentalFilter);
            View cellData   =    layoutInflater.inflate(R.layout.row_flight_filter_list,
                    parent,
                    false);
            return  new AmenitiesAdapter.ViewHolder(cellData);
        }

        @Override
        public void onBindViewHolder(@NonNull AmenitiesAdapter.ViewHolder holder, int position) {

            // Shows the amenity name and blanks the price text, which this list does not use.
            holder.mTextViewFlightName.setText(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(position).getAmenityName());
            holder.mTextViewFlightPrice.setText("");
            // The listener is detached before setChecked because setChecked fires it. Otherwise a
            // recycled holder's old listener would write this item's state into the item it showed
            // before.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);

            if(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(position).isSelected()){
                holder.mAppCompatCheckBox.setChecked(true);
            }else{
                holder.mAppCompatCheckBox.setChecked(false);
            }

            // position is captured at bind time. Every change triggers a full rebind, so each
            // row's listeners are replaced with current positions.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(position).setSelected(b);
                    refreshAmenities();
                }
            });

            // A tap anywhere on the row flips the flag, false to true or true to false. The
            // checkbox catches up when the posted rebind runs.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(position).isSelected()){
                        CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(position).setSelected(false);
                    }else{
                        CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().get(position).setSelected(true);

                    }

                    refreshAmenities();

                }
            });

        }

        /**
         * Returns 0 for a null list, otherwise the size capped at three: 2 items give 2 rows, 7
         * give 3.
         */
        @Override
        public int getItemCount() {
            if(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities()  ==  null){
                return 0;
            }
            if(CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size()   >   3){
                return 3;
            }else{
                return  CtsApplication.mVoFilterVacationRental.getmArrayListAmenities().size();
            }
        }

        /**
         * ButterKnife.bind fills these fields through
         * FragmentVactionRentalFilter$AmenitiesAdapter$ViewHolder_ViewBinding, which throws if the
         * row lacks any of the three ids.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

    }

    /**
     * Posts notifyDataSetChanged to the RecyclerView's message queue, so it runs after the current
     * check or click callback returns rather than inside it. mRatingAdapter must be non-null,
     * which holds because only its own rows call this.
     */
    public void refreshRating(){
        mRecyclerViewRating.post(new Runnable() {
            @Override
            public void run() {
                mRatingAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Queues a full rebind of the amenities rows, so each checkbox matches its item's selected
     * flag.
     */
    public void refreshAmenities(){
        mRecyclerViewAmenities.post(new Runnable() {
            @Override
            public void run() {
                mAmenitiesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Queues a full rebind of the resort name rows after a change.
     */
    public void refreshResortName(){
        mRecyclerViewResortName.post(new Runnable() {
            @Override
            public void run() {
                mResortNameAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Queues a full rebind of the unit size rows after a change.
     */
    public void refreshUnitSize(){
        mRecyclerViewUnitSize.post(new Runnable() {
            @Override
            public void run() {
                mUnitSizeAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Queues a full rebind of the activities rows after a change.
     */
    public void refreshActivities(){
        mRecyclerViewActivities.post(new Runnable() {
            @Override
            public void run() {
                mActivitiesAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Lists every entry of the shared rating list, which onResume sorts highest first. Each row
     * shows a star bar with a checkbox, and ticking or tapping writes the item's selected flag.
     */
    public class RatingAdapter extends RecyclerView.Adapter<RatingAdapter.ViewHolder> {

        @NonNull
        @Override
        public RatingAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(mActivityVacationRentalFilter);
            View cellData   =    layoutInflater.inflate(R.layout.row_flight_filter_list,
                    parent,
                    false);
            return  new RatingAdapter.ViewHolder(cellData);
        }

        @Override
        public void onBindViewHolder(@NonNull RatingAdapter.ViewHolder holder, int position) {


            // No name text is set here, because the holder hides the name view and shows the star
            // bar instead.
            holder.mTextViewFlightPrice.setText("");
            // Detached before setChecked so that a recycled holder's old listener does not write
            // this row's state into another rating.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);

            if(CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(position).isSelected()){
                holder.mAppCompatCheckBox.setChecked(true);
            }else{
                holder.mAppCompatCheckBox.setChecked(false);
            }

            // Maps the star rating string to an int. Any value other than "0" to "5", such as
            // "4.5", leaves -1. That matches no case in the next switch, so setRating is not
            // called for that row.
            int intRating   =   -1;

            switch (CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(position).getStarRating()) {
                case "0":
                    intRating = 0;break;
                case "1":
                    intRating = 1;break;
                case "2":
                    intRating = 2;break;
                case "3":
                    intRating = 3;break;
                case "4":
                    intRating = 4;break;
                case "5":
                    intRating = 5;break;
            }

            switch (intRating) {
                case 0: holder.mSimpleRatingBar.setRating(0);break;
                case 1: holder.mSimpleRatingBar.setRating(1);break;
                case 2: holder.mSimpleRatingBar.setRating(2);break;
                case 3: holder.mSimpleRatingBar.setRating(3);break;
                case 4: holder.mSimpleRatingBar.setRating(4);break;
                case 5: holder.mSimpleRatingBar.setRating(5);break;

            }

            // A checkbox change writes this rating's selected flag and queues a rebind of the
            // rating list only.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(position).setSelected(b);
                    refreshRating();
                }
            });

            // A tap on the row flips the flag, for example false to true, and the rebind then
            // ticks the checkbox.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if(CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(position).isSelected()){
                        CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(position).setSelected(false);
                    }else{
                        CtsApplication.mVoFilterVacationRental.getmArrayListRating().get(position).setSelected(true);
                    }

                    refreshRating();

                }
            });

        }

        /**
         * No cap and no null check: this adapter is created only for a non-null, non-empty list,
         * and every entry gets a row.
         */
        @Override
        public int getItemCount() {
            return CtsApplication.mVoFilterVacationRental.getmArrayListRating().size();
        }

        /**
         * Bound through FragmentVactionRentalFilter$RatingAdapter$ViewHolder_ViewBinding, which
         * also needs the star bar id in the row.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;
            @BindView(R.id.row_flight_filter_list_rating)
            SimpleRatingBar mSimpleRatingBar;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);

                // Visibility is set once per holder. The name view is INVISIBLE, so unlike GONE it
                // keeps its space in the row.
                mSimpleRatingBar.setVisibility(View.VISIBLE);
                mTextViewFlightName.setVisibility(View.INVISIBLE);
            }
        }

    }

    /**
     * Works like the amenities adapter, but over the unit size list, showing each unit name with
     * the row count capped at three.
     */
    public class UnitSizeAdapter extends RecyclerView.Adapter<UnitSizeAdapter.ViewHolder> {

        @NonNull
        @Override
        public UnitSizeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(mActivityVacationRentalFilter);
            View cellData   =    layoutInflater.inflate(R.layout.row_flight_filter_list,
                    parent,
                    false);
            return  new UnitSizeAdapter.ViewHolder(cellData);
        }

        @Override
        public void onBindViewHolder(@NonNull UnitSizeAdapter.ViewHolder holder, int position) {

            holder.mTextViewFlightName.setText(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position).getUnitName());
            holder.mTextViewFlightPrice.setText("");
            // Detached before setChecked so that recycling does not write this row's state into
            // the item the holder showed before.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);

            if(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position).isSelected()){
                holder.mAppCompatCheckBox.setChecked(true);
            }else{
                holder.mAppCompatCheckBox.setChecked(false);
            }

            // A checkbox change writes this unit size's selected flag and queues a rebind of this
            // list.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position).setSelected(b);
                    refreshUnitSize();
                }
            });

            // A tap on the row flips the flag and triggers the same rebind as the checkbox.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position).isSelected()){
                        CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position).setSelected(false);
                    }else{
                        CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().get(position).setSelected(true);

                    }

                    refreshUnitSize();

                }
            });

        }

        /**
         * The cap of three matches the more-than-three test that shows the unit size link in
         * onResume: 5 items give 3 rows plus the link.
         */
        @Override
        public int getItemCount() {
            if(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize()  ==  null){
                return 0;
            }
            if(CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size()   >   3){
                return 3;
            }else{
                return  CtsApplication.mVoFilterVacationRental.getmArrayListUnitSize().size();
            }
        }

        /**
         * Bound through FragmentVactionRentalFilter$UnitSizeAdapter$ViewHolder_ViewBinding, which
         * throws if the row lacks any of the three ids.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Works like the amenities adapter, but over the resort name list, showing each resort name
     * with the row count capped at three.
     */
    public class ResortNameAdapter extends RecyclerView.Adapter<ResortNameAdapter.ViewHolder> {

        @NonNull
        @Override
        public ResortNameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(mActivityVacationRentalFilter);
            View cellData   =    layoutInflater.inflate(R.layout.row_flight_filter_list,
                    parent,
                    false);
            return  new ResortNameAdapter.ViewHolder(cellData);
        }

        @Override
        public void onBindViewHolder(@NonNull ResortNameAdapter.ViewHolder holder, int position) {

            holder.mTextViewFlightName.setText(CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position).getResortName());
            holder.mTextViewFlightPrice.setText("");
            // Detached before setChecked so that a recycled holder's old listener does not change
            // another resort's flag.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);

            if(CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position).isSelected()){
                holder.mAppCompatCheckBox.setChecked(true);
            }else{
                holder.mAppCompatCheckBox.setChecked(false);
            }

            // A checkbox change writes this resort's selected flag and queues a rebind of the
            // resort name list.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position).setSelected(b);
                    refreshResortName();
                }
            });

            // A tap on the row flips the flag, and the posted rebind then updates the checkbox.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if(CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position).isSelected()){
                        CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position).setSelected(false);
                    }else{
                        CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position).setSelected(true);

                    }

                    refreshResortName();

                }
            });

        }

        /**
         * Returns 0 for null, otherwise at most three rows, matching the resort name link that
         * onResume shows past three entries.
         */
        @Override
        public int getItemCount() {
            if(CtsApplication.mVoFilterVacationRental.getmArrayResortName()  ==  null){
                return 0;
            }
            if(CtsApplication.mVoFilterVacationRental.getmArrayResortName().size()   >   3){
                return 3;
            }else{
                return  CtsApplication.mVoFilterVacationRental.getmArrayResortName().size();
            }
        }

        /**
         * Bound through FragmentVactionRentalFilter$ResortNameAdapter$ViewHolder_ViewBinding,
         * which throws if the row lacks any of the three ids.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Works like the amenities adapter, but over the activities list, showing each activity name
     * with the row count capped at three.
     */
    public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ViewHolder> {

        @NonNull
        @Override
        public ActivitiesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater layoutInflater = LayoutInflater.from(mActivityVacationRentalFilter);
            View cellData   =    layoutInflater.inflate(R.layout.row_flight_filter_list,
                    parent,
                    false);
            return  new ActivitiesAdapter.ViewHolder(cellData);
        }

        @Override
        public void onBindViewHolder(@NonNull ActivitiesAdapter.ViewHolder holder, int position) {

            holder.mTextViewFlightName.setText(CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(position).getActivityName());
            holder.mTextViewFlightPrice.setText("");
            // Detached before setChecked so that a recycled holder's old listener does not change
            // another activity's flag.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);

            if(CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(position).isSelected()){
                holder.mAppCompatCheckBox.setChecked(true);
            }else{
                holder.mAppCompatCheckBox.setChecked(false);
            }

            // A checkbox change writes this activity's selected flag and queues a rebind of the
            // activities list.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(position).setSelected(b);
                    refreshActivities();
                }
            });

            // A tap on the row flips the flag, and the posted rebind then updates the checkbox.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if(CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(position).isSelected()){
                        CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(position).setSelected(false);
                    }else{
                        CtsApplication.mVoFilterVacationRental.getmArrayListActivity().get(position).setSelected(true);

                    }

                    refreshActivities();

                }
            });

        }

        /**
         * Returns 0 for null, otherwise at most three rows: 2 activities give 2 rows, 6 give 3
         * plus the link from onResume.
         */
        @Override
        public int getItemCount() {
            if(CtsApplication.mVoFilterVacationRental.getmArrayListActivity()  ==  null){
                return 0;
            }
            if(CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size()   >   3){
                return 3;
            }else{
                return  CtsApplication.mVoFilterVacationRental.getmArrayListActivity().size();
            }
        }

        /**
         * Bound through FragmentVactionRentalFilter$ActivitiesAdapter$ViewHolder_ViewBinding,
         * which throws if the row lacks any of the three ids.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }


}
