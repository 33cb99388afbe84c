/*
 * Lets the user edit the car search filter held in the shared CtsApplication.mVoFilterCars: a
 * price range slider, three feature checkboxes, and two short lists of car classes and rental
 * vendors. Each list item carries two flags. selected is the working choice, and finalSelected is
 * the applied one. onCreate copies the applied flags into the working ones, and the rows and
 * checkboxes change only the working flags. Apply copies them back, stores the price range and a
 * feature string, closes the screen through the activity's onBackPressed and signals CustomModel.
 * Reset clears everything and then commits the cleared filter in the same way.
 */
package com.pelvovel.livapp.activities.carmodule.fragment;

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

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.carmodule.ActivityCarFilter;
import com.pelvovel.livapp.activities.carmodule.ActivityFilterCarClassList;
import com.pelvovel.livapp.activities.carmodule.ActivityFilterCarVendorList;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoCarClass;
import com.pelvovel.livapp.models.VoCarVendorClass;

import io.apptik.widget.MultiSlider;

public class FragmentCarFilter extends Fragment
{
    /**
     * The root view inflated in onCreateView; ButterKnife binds the annotated fields below against
     * it.
     */
    View createView;
    public Utility mUtility;
    @BindView(R.id.fragment_car_filter_checkbox_air_condition)
    AppCompatCheckBox mAppCompatCheckBoxAirConditiion;
    @BindView(R.id.fragment_car_filter_checkbox_auto_transmission)
    AppCompatCheckBox mAppCompatCheckBoxAutoTransmission;
    @BindView(R.id.fragment_car_filter_checkbox_manual_transmission)
    AppCompatCheckBox mAppCompatCheckBoxManualConditiion;
    @BindView(R.id.fragment_car_filter_recycler_car_class)
    RecyclerView mRecyclerViewCarClass;
    @BindView(R.id.fragment_car_filter_recycler_rental_agency)
    RecyclerView mRecyclerViewRentalAgency;
    @BindView(R.id.fragment_car_filter_txt_car_class_show_all)
    TextView mTextViewCarClassShowAll;
    @BindView(R.id.fragment_car_filter_txt_rental_agency_show_all)
    TextView mTextViewRentalShowAll;
    @BindView(R.id.fragment_car_filter_txt_apply)
    TextView mTextViewApply;
    @BindView(R.id.fragment_car_filter_txt_reset)
    TextView mTextViewReset;
    @BindView(R.id.fragment_car_filter_seekbar_price)
    MultiSlider mRangeBarPrice;
    @BindView(R.id.fragment_car_filter_txt_price_min)
    TextView mTextViewPriceMin;
    @BindView(R.id.fragment_car_filter_txt_price_max)
    TextView mTextViewPriceMax;


    /**
     * The host activity, cast in onCreate. It is the context for the adapters and intents, and its
     * mCurrency field prefixes every price label.
     */
    ActivityCarFilter mActivityCarFilter;
    /**
     * Read from the "pref_currency" preference in onCreateView, falling back to "USD" when it is
     * missing or empty.
     */
    private String mCurrency;
    /**
     * Both adapters are created in onResume only when their list is non-empty, so either one may
     * stay null; onClickReset checks for that.
     */
    CarClassAdapter mCarClassAdapter;
    RentalAgencyAdapter mRentalAgencyAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Built here because onCreateView reads the currency preference through mUtility, and
        // onCreate always runs before onCreateView.
        mUtility = new Utility(getActivity());
        mActivityCarFilter = (ActivityCarFilter) getActivity();

        // Resets each working selected flag to the last applied finalSelected value. Changes made
        // on an earlier visit without pressing Apply are therefore dropped: an item applied as
        // selected but unticked before leaving shows as ticked again.
        if (CtsApplication.mVoFilterCars.getVoCarClasses() != null && CtsApplication.mVoFilterCars.getVoCarClasses().size() > 0)
        {
            for (int i = 0; i < CtsApplication.mVoFilterCars.getVoCarClasses().size(); i++)
            {
                if (CtsApplication.mVoFilterCars.getVoCarClasses().get(i).isFinalSelected())
                {
                    CtsApplication.mVoFilterCars.getVoCarClasses().get(i).setSelected(true);
                }
                else
                {
                    CtsApplication.mVoFilterCars.getVoCarClasses().get(i).setSelected(false);
                }
            }
        }

        // Same restore for the vendor list, so both lists open showing exactly the applied
        // selection.
        if (CtsApplication.mVoFilterCars.getVoCarVendorClass() != null && CtsApplication.mVoFilterCars.getVoCarVendorClass().size() > 0)
        {
            for (int i = 0; i < CtsApplication.mVoFilterCars.getVoCarVendorClass().size(); i++)
            {
                if (CtsApplication.mVoFilterCars.getVoCarVendorClass().get(i).isFinalSelected())
                {
                    CtsApplication.mVoFilterCars.getVoCarVendorClass().get(i).setSelected(true);
                }
                else
                {
                    CtsApplication.mVoFilterCars.getVoCarVendorClass().get(i).setSelected(false);
                }
            }
        }

    }

    /**
     * Passes an empty arguments bundle; the fragment reads all of its state from CtsApplication
     * rather than from arguments.
     */
    public static FragmentCarFilter newInstance()
    {
        FragmentCarFilter fragment = new FragmentCarFilter();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The view is not attached to container here. ButterKnife.bind must run before any
        // @BindView field is touched, and it also wires the @OnClick methods.
        createView = inflater.inflate(R.layout.fragment_car_filter, container, false);
        ButterKnife.bind(this, createView);

        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }


        // Default range: the minimum is fixed at 0, the step is 1, and the left thumb starts at 0
        // with the label from text_dollor_0.
        mRangeBarPrice.setMin(0);
        mTextViewPriceMin.setText(((ActivityCarFilter) mActivityCarFilter).mCurrency + " " + getResources().getString(R.string.text_dollor_0));
        mRangeBarPrice.setStep(1);
        mRangeBarPrice.getThumb(0).setValue(0);


        // A max price of 0 means no known maximum, so the slider falls back to 0..500. Otherwise
        // the maximum is used directly: with 320 the range is 0..320, the right thumb sits at 320
        // and its label is text_dollor formatted with "320".
        if (CtsApplication.mVoFilterCars.getIntMaxPrice() == 0)
        {
            mRangeBarPrice.setMax(500);
            mTextViewPriceMax.setText(((ActivityCarFilter) mActivityCarFilter).mCurrency + " " + getResources().getString(R.string.text_dollor_500));
            mRangeBarPrice.getThumb(1).setValue(500);
        }
        else
        {
            mRangeBarPrice.setMax(CtsApplication.mVoFilterCars.getIntMaxPrice());
            String strMax = String.valueOf(CtsApplication.mVoFilterCars.getIntMaxPrice());

            mTextViewPriceMax.setText(((ActivityCarFilter) mActivityCarFilter).mCurrency + " " + getResources().getString(R.string.text_dollor, strMax));
            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterCars.getIntMaxPrice());
        }

        // Keeps the labels in step with the thumbs. Index 0 drives the min label and any other
        // index drives the max label, each shown as the activity currency, a space and text_dollor
        // formatted with the value.
        mRangeBarPrice.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener()
        {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value)
            {
                String strValue = String.valueOf(value);
                if (thumbIndex == 0)
                {
                    mTextViewPriceMin.setText(((ActivityCarFilter) mActivityCarFilter).mCurrency + " " + getResources().getString(R.string.text_dollor, strValue));
                }
                else
                {
                    mTextViewPriceMax.setText(((ActivityCarFilter) mActivityCarFilter).mCurrency + " " + getResources().getString(R.string.text_dollor, strValue));

                }

            }
        });

        // Runs after the defaults above, so a stored selection overrides the initial thumb
        // positions.
        setData();

        return createView;
    }


    /**
     * Restores the applied price range and feature checkboxes from the shared filter into the
     * bound views.
     */
    public void setData()
    {
        // A selected max of 0 is treated as "no max chosen": only the left thumb moves, and the
        // right thumb keeps the default set in onCreateView. For example, with min 50 and max 0
        // and no known max price, the thumbs end up at 50 and 500.
        if (CtsApplication.mVoFilterCars.getIntSelectedMaxPrice() == 0)
        {
            mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterCars.getIntSelectedMinPrice());
        }
        else
        {
            mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterCars.getIntSelectedMinPrice());
            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterCars.getIntSelectedMaxPrice());
        }

        // The feature string must be non-null; an empty string means no feature is selected.
        String strFeature = CtsApplication.mVoFilterCars.getStrSelectedCarFeture();

        if (!strFeature.equalsIgnoreCase(""))
        {
            // Splits on commas and ticks a box only for the exact tokens "Air", "Auto" or
            // "Manual". Matching is case-sensitive, other tokens are ignored and spaces are not
            // trimmed, so "Air,Manual" ticks two boxes but "Air, Manual" ticks only Air. The round
            // trip depends on the strings onClickApply builds from resources splitting into these
            // tokens.
            String[] strings = strFeature.split(",");
            for (int i = 0; i < strings.length; i++)
            {
                switch (strings[i])
                {
                    case "Air":
                        mAppCompatCheckBoxAirConditiion.setChecked(true);
                        break;
                    case "Auto":
                        mAppCompatCheckBoxAutoTransmission.setChecked(true);
                        break;
                    case "Manual":
                        mAppCompatCheckBoxManualConditiion.setChecked(true);
                        break;
                }
            }
        }

    }

    /**
     * Adapters are rebuilt on every resume, so the rows are re-read from the current shared lists,
     * for example after returning from a show-all activity.
     */
    @Override
    public void onResume()
    {
        super.onResume();

        if (CtsApplication.mVoFilterCars.getVoCarClasses() != null && CtsApplication.mVoFilterCars.getVoCarClasses().size() > 0)
        {
            mCarClassAdapter = new CarClassAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivityCarFilter, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewCarClass.setLayoutManager(layoutManager);
            mRecyclerViewCarClass.setAdapter(mCarClassAdapter);

            // The show-all link appears only when there are more than three items, matching the
            // three-row cap in getItemCount. Five classes give three rows plus the link; three or
            // fewer give no link.
            if (CtsApplication.mVoFilterCars.getVoCarClasses().size() > 3)
            {
                mTextViewCarClassShowAll.setVisibility(View.VISIBLE);
            }
            else
            {
                mTextViewCarClassShowAll.setVisibility(View.GONE);
            }
        }
        else
        {
            mTextViewCarClassShowAll.setVisibility(View.GONE);
        }

        if (CtsApplication.mVoFilterCars.getVoCarVendorClass() != null && CtsApplication.mVoFilterCars.getVoCarVendorClass().size() > 0)
        {
            mRentalAgencyAdapter = new RentalAgencyAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(mActivityCarFilter, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewRentalAgency.setLayoutManager(layoutManager);
            mRecyclerViewRentalAgency.setAdapter(mRentalAgencyAdapter);

            if (CtsApplication.mVoFilterCars.getVoCarVendorClass().size() > 3)
            {
                mTextViewRentalShowAll.setVisibility(View.VISIBLE);
            }
            else
            {
                mTextViewRentalShowAll.setVisibility(View.GONE);
            }
        }
        else
        {
            mTextViewRentalShowAll.setVisibility(View.GONE);
        }
    }

    /**
     * Shows up to three vendors, reading each row straight from the shared vendor list at bind
     * time instead of keeping its own copy.
     */
    public class RentalAgencyAdapter extends RecyclerView.Adapter<RentalAgencyAdapter.ViewHolder>
    {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            // Reuses the flight filter row layout; the ViewHolder hides its price text.
            View view = LayoutInflater.from(mActivityCarFilter).inflate(R.layout.row_flight_filter_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
        {
            holder.mTextViewFlightName.setText(CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).getStrCarVendoeClassName());
            // The old listener is removed before setChecked. Otherwise restoring the state on a
            // recycled row would fire the previous binding's listener and write into another
            // vendor's flag.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).isSelected())
            {
                holder.mAppCompatCheckBox.setChecked(true);
            }
            else
            {
                holder.mAppCompatCheckBox.setChecked(false);

            }

            // A user change writes only the working selected flag of the vendor at this position;
            // refreshVendor then rebinds every row.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b)
                {
                    CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).setSelected(b);
                    refreshVendor();
                }
            });

            // Tapping anywhere on the row toggles the same flag, so the row acts like its
            // checkbox; the rebind shows the new tick.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).isSelected())
                    {
                        CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).setSelected(false);
                    }
                    else
                    {
                        CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).setSelected(true);
                    }
                    refreshVendor();

                }
            });
        }

        /**
         * A null list gives 0 rows, and longer lists are capped at three: seven vendors give 3
         * rows and two vendors give 2.
         */
        @Override
        public int getItemCount()
        {
            if (CtsApplication.mVoFilterCars.getVoCarVendorClass() == null)
            {
                return 0;
            }
            else if (CtsApplication.mVoFilterCars.getVoCarVendorClass().size() > 3)
            {
                return 3;
            }
            else
            {
                return CtsApplication.mVoFilterCars.getVoCarVendorClass().size();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;

            /**
             * Binds the row fields and hides the price view, since these lists show no price.
             */
            public ViewHolder(@NonNull View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mTextViewFlightPrice.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Commits the working state. It stores the thumb values as the selected range, copies each
     * item's selected flag into finalSelected, builds the feature string, then closes the screen.
     */
    @OnClick(R.id.fragment_car_filter_txt_apply)
    public void onClickApply()
    {
        CtsApplication.mVoFilterCars.setIntSelectedMinPrice(mRangeBarPrice.getThumb(0).getValue());
        CtsApplication.mVoFilterCars.setIntSelectedMaxPrice(mRangeBarPrice.getThumb(1).getValue());

        String strFeature;

        // After this loop every finalSelected equals its selected flag, and the list-level flag
        // records whether any item is ticked. For example, [true, false] gives final [true, false]
        // and a flag of true, while all false gives a flag of false. The inner null check repeats
        // the outer one.
        if (CtsApplication.mVoFilterCars.getVoCarClasses() != null && CtsApplication.mVoFilterCars.getVoCarClasses().size() > 0)
        {
            if (CtsApplication.mVoFilterCars.getVoCarClasses() != null)
            {
                boolean isSelected = false;
                for (int i = 0; i < CtsApplication.mVoFilterCars.getVoCarClasses().size(); i++)
                {
                    if (CtsApplication.mVoFilterCars.getVoCarClasses().get(i).isSelected())
                    {
                        CtsApplication.mVoFilterCars.getVoCarClasses().get(i).setFinalSelected(true);
                        isSelected = true;
                    }
                    else
                    {
                        CtsApplication.mVoFilterCars.getVoCarClasses().get(i).setFinalSelected(false);
                    }
                }
                CtsApplication.mVoFilterCars.setCarClassselected(isSelected);
            }
        }

        // Same commit for vendors, setting the vendor-level flag when at least one vendor is
        // ticked.
        if (CtsApplication.mVoFilterCars.getVoCarVendorClass() != null && CtsApplication.mVoFilterCars.getVoCarVendorClass().size() > 0)
        {
            if (CtsApplication.mVoFilterCars.getVoCarVendorClass() != null)
            {
                boolean isSelected = false;
                for (int i = 0; i < CtsApplication.mVoFilterCars.getVoCarVendorClass().size(); i++)
                {
                    if (CtsApplication.mVoFilterCars.getVoCarVendorClass().get(i).isSelected())
                    {
                        CtsApplication.mVoFilterCars.getVoCarVendorClass().get(i).setFinalSelected(true);
                        isSelected = true;
                    }
                    else
                    {
                        CtsApplication.mVoFilterCars.getVoCarVendorClass().get(i).setFinalSelected(false);
                    }
                }
                CtsApplication.mVoFilterCars.setCarVendorClassselected(isSelected);
            }
        }

        // Features are added in a fixed order: air, then automatic, then manual. The first ticked
        // one uses its plain resource. Each later one uses the plural variant formatted with the
        // text built so far, so Air plus Manual gives text_car_search_list_car_manuals formatted
        // with text_air.
        if (mAppCompatCheckBoxAirConditiion.isChecked())
            strFeature = getResources().getString(R.string.text_air);
        else
            strFeature = "";

        if (mAppCompatCheckBoxAutoTransmission.isChecked())
        {
            if (strFeature.equalsIgnoreCase(""))
            {
                strFeature = getResources().getString(R.string.text_car_search_list_car_auto);
            }
            else
            {
                strFeature = getResources().getString(R.string.text_car_search_list_car_autos, strFeature);
            }
        }

        if (mAppCompatCheckBoxManualConditiion.isChecked())
        {
            if (strFeature.equalsIgnoreCase(""))
            {
                strFeature = getResources().getString(R.string.text_car_search_list_car_manual);
            }
            else
            {
                strFeature = getResources().getString(R.string.text_car_search_list_car_manuals, strFeature);
            }


        }

        // Nothing ticked leaves an empty string, which setData reads as no features.
        CtsApplication.mVoFilterCars.setStrSelectedCarFeture(strFeature);

        // Closes the filter screen, then flags the change through CustomModel.changeState(true).
        mActivityCarFilter.onBackPressed();
        CustomModel.getInstance().changeState(true);

    }

    /**
     * Reset does more than clear the form. It unticks everything, restores the full price range,
     * then commits and closes exactly as Apply does, so the cleared filter takes effect at once.
     */
    @OnClick(R.id.fragment_car_filter_txt_reset)
    public void onClickReset()
    {
        mAppCompatCheckBoxAirConditiion.setChecked(false);
        mAppCompatCheckBoxAutoTransmission.setChecked(false);
        mAppCompatCheckBoxManualConditiion.setChecked(false);

        String strFeature;

        // Only null is checked here: an empty list simply loops zero times and its flag is set to
        // false.
        if (CtsApplication.mVoFilterCars.getVoCarClasses() != null)
        {
            for (int i = 0; i < CtsApplication.mVoFilterCars.getVoCarClasses().size(); i++)
            {
                CtsApplication.mVoFilterCars.getVoCarClasses().get(i).setSelected(false);
            }
            CtsApplication.mVoFilterCars.setCarClassselected(false);
            // The adapter is only created in onResume when the list is not empty
            if (mCarClassAdapter != null)
            {
                mCarClassAdapter.notifyDataSetChanged();
            }
        }

        if (CtsApplication.mVoFilterCars.getVoCarVendorClass() != null)
        {
            for (int i = 0; i < CtsApplication.mVoFilterCars.getVoCarVendorClass().size(); i++)
            {
                CtsApplication.mVoFilterCars.getVoCarVendorClass().get(i).setSelected(false);
            }
            CtsApplication.mVoFilterCars.setCarVendorClassselected(false);
            if (mRentalAgencyAdapter != null)
            {
                mRentalAgencyAdapter.notifyDataSetChanged();
            }
        }

        // Rebuilds the default range with the same 0 and 500 rules as onCreateView.
        mRangeBarPrice.setMin(0);
        mTextViewPriceMin.setText(((ActivityCarFilter) mActivityCarFilter).mCurrency + " " + getResources().getString(R.string.text_dollor_0));
        mRangeBarPrice.getThumb(0).setValue(0);


        if (CtsApplication.mVoFilterCars.getIntMaxPrice() == 0)
        {
            mRangeBarPrice.setMax(500);
            mTextViewPriceMax.setText(((ActivityCarFilter) mActivityCarFilter).mCurrency + " " + getResources().getString(R.string.text_dollor_500));
            mRangeBarPrice.getThumb(1).setValue(500);
        }
        else
        {
            mRangeBarPrice.setMax(CtsApplication.mVoFilterCars.getIntMaxPrice());
            String strMax = String.valueOf(CtsApplication.mVoFilterCars.getIntMaxPrice());

            mTextViewPriceMax.setText(((ActivityCarFilter) mActivityCarFilter).mCurrency + " " + getResources().getString(R.string.text_dollor, strMax));
            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterCars.getIntMaxPrice());
        }


        // Saves the restored full range as the selected price range.
        CtsApplication.mVoFilterCars.setIntSelectedMinPrice(mRangeBarPrice.getThumb(0).getValue());
        CtsApplication.mVoFilterCars.setIntSelectedMaxPrice(mRangeBarPrice.getThumb(1).getValue());

        // With every selected flag cleared above, this commit sets every finalSelected to false
        // and the class flag to false.
        if (CtsApplication.mVoFilterCars.getVoCarClasses() != null && CtsApplication.mVoFilterCars.getVoCarClasses().size() > 0)
        {
            if (CtsApplication.mVoFilterCars.getVoCarClasses() != null)
            {
                boolean isSelected = false;
                for (int i = 0; i < CtsApplication.mVoFilterCars.getVoCarClasses().size(); i++)
                {
                    if (CtsApplication.mVoFilterCars.getVoCarClasses().get(i).isSelected())
                    {
                        CtsApplication.mVoFilterCars.getVoCarClasses().get(i).setFinalSelected(true);
                        isSelected = true;
                    }
                    else
                    {
                        CtsApplication.mVoFilterCars.getVoCarClasses().get(i).setFinalSelected(false);
                    }
                }
                CtsApplication.mVoFilterCars.setCarClassselected(isSelected);
            }
        }

        // The same commit for vendors leaves every finalSelected false and the vendor flag false.
        if (CtsApplication.mVoFilterCars.getVoCarVendorClass() != null && CtsApplication.mVoFilterCars.getVoCarVendorClass().size() > 0)
        {
            if (CtsApplication.mVoFilterCars.getVoCarVendorClass() != null)
            {
                boolean isSelected = false;
                for (int i = 0; i < CtsApplication.mVoFilterCars.getVoCarVendorClass().size(); i++)
                {
                    if (CtsApplication.mVoFilterCars.getVoCarVendorClass().get(i).isSelected())
                    {
                        CtsApplication.mVoFilterCars.getVoCarVendorClass().get(i).setFinalSelected(true);
                        isSelected = true;
                    }
                    else
                    {
                        CtsApplication.mVoFilterCars.getVoCarVendorClass().get(i).setFinalSelected(false);
                    }
                }
                CtsApplication.mVoFilterCars.setCarVendorClassselected(isSelected);
            }
        }

        // The three checkboxes were unticked at the start of reset, so strFeature always ends up
        // empty here.
        if (mAppCompatCheckBoxAirConditiion.isChecked())
            strFeature = getResources().getString(R.string.text_air);
        else
            strFeature = "";

        if (mAppCompatCheckBoxAutoTransmission.isChecked())
        {
            if (strFeature.equalsIgnoreCase(""))
            {
                strFeature = getResources().getString(R.string.text_car_search_list_car_auto);
            }
            else
            {
                strFeature = getResources().getString(R.string.text_car_search_list_car_autos, strFeature);
            }
        }

        if (mAppCompatCheckBoxManualConditiion.isChecked())
        {
            if (strFeature.equalsIgnoreCase(""))
            {
                strFeature = getResources().getString(R.string.text_car_search_list_car_manual);
            }
            else
            {
                strFeature = getResources().getString(R.string.text_car_search_list_car_manuals, strFeature);
            }


        }

        CtsApplication.mVoFilterCars.setStrSelectedCarFeture(strFeature);

        // Like Apply, reset closes the screen and signals CustomModel.
        mActivityCarFilter.onBackPressed();
        CustomModel.getInstance().changeState(true);

    }

    /**
     * Opens the full car-class list in its own activity, started from the host activity.
     */
    @OnClick(R.id.fragment_car_filter_txt_car_class_show_all)
    public void onClickCarClassShowAll()
    {
        Intent intent = new Intent(mActivityCarFilter, ActivityFilterCarClassList.class);
        mActivityCarFilter.startActivity(intent);
    }

    /**
     * Opens the full vendor list in its own activity.
     */
    @OnClick(R.id.fragment_car_filter_txt_rental_agency_show_all)
    public void onClickRentalAgencyShowAll()
    {
        Intent intent = new Intent(mActivityCarFilter, ActivityFilterCarVendorList.class);
        mActivityCarFilter.startActivity(intent);
    }

    /**
     * Car-class counterpart of RentalAgencyAdapter. It shows up to three classes from the shared
     * list and toggles their working selected flags.
     */
    public class CarClassAdapter extends RecyclerView.Adapter<CarClassAdapter.ViewHolder>
    {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
        {
            View view = LayoutInflater.from(mActivityCarFilter).inflate(R.layout.row_flight_filter_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position)
        {
            holder.mTextViewFlightName.setText(CtsApplication.mVoFilterCars.getVoCarClasses().get(position).getStrCarClassName());
            // Cleared before setChecked so that a recycled row's old listener cannot write into
            // another class's flag.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (CtsApplication.mVoFilterCars.getVoCarClasses().get(position).isSelected())
            {
                holder.mAppCompatCheckBox.setChecked(true);
            }
            else
            {
                holder.mAppCompatCheckBox.setChecked(false);

            }

            // Writes only the working flag of this position's class; refreshCarClass then rebinds.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener()
            {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b)
                {
                    CtsApplication.mVoFilterCars.getVoCarClasses().get(position).setSelected(b);
                    refreshCarClass();
                }
            });

            // A tap on the row toggles the same flag as the checkbox.
            holder.itemView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    if (CtsApplication.mVoFilterCars.getVoCarClasses().get(position).isSelected())
                    {
                        CtsApplication.mVoFilterCars.getVoCarClasses().get(position).setSelected(false);
                    }
                    else
                    {
                        CtsApplication.mVoFilterCars.getVoCarClasses().get(position).setSelected(true);
                    }
                    refreshCarClass();

                }
            });
        }

        /**
         * Same cap as for vendors: a null list gives 0 rows, and longer lists give at most 3.
         */
        @Override
        public int getItemCount()
        {
            if (CtsApplication.mVoFilterCars.getVoCarClasses() == null)
            {
                return 0;
            }
            else if (CtsApplication.mVoFilterCars.getVoCarClasses().size() > 3)
            {
                return 3;
            }
            else
            {
                return CtsApplication.mVoFilterCars.getVoCarClasses().size();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder
        {
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;

            /**
             * Hides the price view, since car classes are listed without a price.
             */
            public ViewHolder(@NonNull View itemView)
            {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mTextViewFlightPrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The refresh is posted to the RecyclerView's queue instead of called directly. It is
     * triggered from inside a checkbox callback, and calling notifyDataSetChanged during layout or
     * scrolling makes RecyclerView throw. mCarClassAdapter is non-null here because only its own
     * rows call this method.
     */
    public void refreshCarClass()
    {
        mRecyclerViewCarClass.post(new Runnable()
        {
            @Override
            public void run()
            {
                mCarClassAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Deferred vendor refresh for the same reason. It is reached only from RentalAgencyAdapter
     * rows, so mRentalAgencyAdapter is set.
     */
    public void refreshVendor()
    {
        mRecyclerViewRentalAgency.post(new Runnable()
        {
            @Override
            public void run()
            {
                mRentalAgencyAdapter.notifyDataSetChanged();
            }
        });
    }
}
