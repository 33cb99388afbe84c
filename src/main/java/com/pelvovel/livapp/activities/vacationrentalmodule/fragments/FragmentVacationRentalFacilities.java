/*
 * Shows a resort's amenities and activities as two collapsible two-column grids of capitalized
 * names. A factory puts the resort record list into the fragment's arguments, onCreate reads it
 * back and keeps the hosting activity, and onCreateView binds the views, collapses both sections,
 * wires the header taps and attaches one adapter per grid. Both adapters read the same shared list
 * and take their rows from its first record only: amenity names for one grid, activity names for
 * the other, each passed through capitalize before display.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSearchDetail;
import com.pelvovel.livapp.models.VoResponseResortDetails;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentVacationRentalFacilities extends Fragment {

    /**
     * Root view inflated in onCreateView; ButterKnife binds the annotated fields below from it.
     */
    View createView;

    @BindView(R.id.fragment_resort_amenities_recyclerview)
    RecyclerView mRecyclerViewAmenities;
    @BindView(R.id.fragment_hotel_activities_recyclerview)
    RecyclerView mRecyclerViewActivities;
    ResortActivitiesListAdapter mResortActivitiesListAdapter;
    ResortAmenitiesListAdapter mResortAmenitiesListAdapter;

    /**
     * Records shared by both adapters; starts as an empty list, is replaced by the argument in
     * onCreate, and becomes null if the arguments lack that key.
     */
    ArrayList<VoResponseResortDetails> mVoResponseResortDetails = new ArrayList<>();
    @BindView(R.id.fragment_resort_relative_Amenities_text)
    RelativeLayout mRelativeLayoutAmenities;
    @BindView(R.id.fragment_resort_relative_activites_text)
    RelativeLayout mRelativeLayoutActivities;

    /**
     * Hosting activity, also used as the context for both grid layout managers.
     */
    ActivityVacationRentalSearchDetail mActivityVacationRentalSearchDetail;
    @BindView(R.id.fragment_Info_expandable_relativelayout_Amenities)
    ExpandableRelativeLayout mExpandableRelativeViewAmenities;
    @BindView(R.id.fragment_Info_expandable_relativelayout_activities)
    ExpandableRelativeLayout mExpandableRelativeViewActivities;

    int tag = 0;

    /**
     * Stores the list under the key that onCreate reads back, so a fragment recreated by the
     * system still finds its data in the arguments.
     */
    public static FragmentVacationRentalFacilities newInstance(ArrayList<VoResponseResortDetails> datas) {
        FragmentVacationRentalFacilities myFragment = new FragmentVacationRentalFacilities();
        Bundle args = new Bundle();
        args.putSerializable("VoResponseResortDetails", datas);
        myFragment.setArguments(args);

        return myFragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException unless the fragment is hosted by
        // ActivityVacationRentalSearchDetail.
        mActivityVacationRentalSearchDetail = (ActivityVacationRentalSearchDetail) getActivity();

        // Without arguments the field keeps its empty default, so both grids end up with zero
        // rows.
        if (getArguments() != null) {
            mVoResponseResortDetails = (ArrayList<VoResponseResortDetails>) getArguments().getSerializable("VoResponseResortDetails");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_vacation_rental_facilities, container, false);
        // Must run before the collapse and listener calls below, which use the bound fields.
        ButterKnife.bind(this, createView);

        // Both sections start collapsed; tapping a section's header row toggles it open or shut.
        mExpandableRelativeViewActivities.collapse();
        mExpandableRelativeViewAmenities.collapse();


        mRelativeLayoutAmenities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpandableRelativeViewAmenities.toggle();
            }
        });

        mRelativeLayoutActivities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mExpandableRelativeViewActivities.toggle();
            }
        });
        // A null list leaves both grids without an adapter, while an empty list still attaches
        // adapters that report zero rows.
        if (mVoResponseResortDetails != null) {

            mResortAmenitiesListAdapter = new ResortAmenitiesListAdapter();
            // Two columns per row: six names fill three rows, and a seventh starts a fourth row
            // with a single cell.
            RecyclerView.LayoutManager amenitiesLayoutManager = new GridLayoutManager(mActivityVacationRentalSearchDetail, 2);
            mRecyclerViewAmenities.setLayoutManager(amenitiesLayoutManager);
            mRecyclerViewAmenities.setAdapter(mResortAmenitiesListAdapter);

            mResortActivitiesListAdapter = new ResortActivitiesListAdapter();
            RecyclerView.LayoutManager activitiesLayoutManager = new GridLayoutManager(mActivityVacationRentalSearchDetail, 2);
            mRecyclerViewActivities.setLayoutManager(activitiesLayoutManager);
            mRecyclerViewActivities.setAdapter(mResortActivitiesListAdapter);
        }

        return createView;
    }

    /**
     * Feeds the activities grid from the activity names of the first resort record.
     */
    public class ResortActivitiesListAdapter extends RecyclerView.Adapter<ResortActivitiesListAdapter.ViewHolder> {


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_hotel_detail_amenities_list_item_textview_amenities_name)
            TextView mTextViewAmenitiesName;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }

        @NonNull
        @Override
        public ResortActivitiesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_hotel_detail_amenities_list_item, parent, false);
            ResortActivitiesListAdapter.ViewHolder vh = new ResortActivitiesListAdapter.ViewHolder(v);
            return vh;
        }

        @Override
        @SuppressLint("CheckResult")
        public void onBindViewHolder(@NonNull ResortActivitiesListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The cell shows the first record's activity name at this position after capitalize; a
            // null or empty name leaves whatever text the view already holds.
            if (mVoResponseResortDetails != null && mVoResponseResortDetails.size() > 0) {
                for (int i = 0; i < mVoResponseResortDetails.size(); i++) {
                    if (mVoResponseResortDetails.get(i).getActivity_name() != null && mVoResponseResortDetails.get(i).getActivity_name().size()> 0) {
                        if (mVoResponseResortDetails.get(0).getActivity_name().get(position) != null && !mVoResponseResortDetails.get(0).getActivity_name().get(position).equalsIgnoreCase("")) {
                            holder.mTextViewAmenitiesName.setText(capitalize(mVoResponseResortDetails.get(0).getActivity_name().get(position)));
                        }
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Row count is the length of the first record's activity list; a null or empty record
            // list, or a null activity list, gives zero, and later records are not counted.
            if (mVoResponseResortDetails == null || mVoResponseResortDetails.isEmpty()
                    || mVoResponseResortDetails.get(0).getActivity_name() == null) {
                return 0;
            }
            return mVoResponseResortDetails.get(0).getActivity_name().size();
        }
    }

    // Upper-cases the first letter of each word and lower-cases the rest.
    private String capitalize(final String line) {
        StringBuffer buffer = new StringBuffer();
        // The pattern matches each run of ASCII letters; without UNICODE_CASE the case-insensitive
        // flag covers ASCII only, so accented letters split words. Example: "POOL-side CAFÉ" gives
        // "Pool-Side CafÉ", because the hyphen, the space and É sit outside the matches and are
        // copied as they are.
        Pattern p = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE);
        Matcher m = p.matcher(line);
        // appendReplacement copies the unmatched text before each match and then the rewritten
        // word; appendTail adds whatever follows the last match, so digits and punctuation survive
        // unchanged.
        while (m.find()) {
            m.appendReplacement(buffer, m.group(1).toUpperCase() + m.group(2).toLowerCase());
        }
        return m.appendTail(buffer).toString();
    }

    /**
     * Works like the activities adapter but is fed from the first record's amenity names.
     */
    public class ResortAmenitiesListAdapter extends RecyclerView.Adapter<ResortAmenitiesListAdapter.ViewHolder> {


        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_hotel_detail_amenities_list_item_textview_amenities_name)
            TextView mTextViewAmenitiesName;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);

            }
        }

        @NonNull
        @Override
        public ResortAmenitiesListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            View v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_hotel_detail_amenities_list_item, parent, false);
            ResortAmenitiesListAdapter.ViewHolder vh = new ResortAmenitiesListAdapter.ViewHolder(v);
            return vh;
        }

        @Override
        @SuppressLint("CheckResult")
        public void onBindViewHolder(@NonNull ResortAmenitiesListAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Same display rule as the activities grid: the first record's amenity name at this
            // position, capitalized, set only when it is neither null nor empty.
            if (mVoResponseResortDetails != null && mVoResponseResortDetails.size() > 0) {
                for (int i = 0; i < mVoResponseResortDetails.size(); i++) {
                    if (mVoResponseResortDetails.get(i).getAmenity_name() != null && mVoResponseResortDetails.get(i).getAmenity_name().size() > 0) {
                        if (mVoResponseResortDetails.get(0).getAmenity_name().get(position) != null && !mVoResponseResortDetails.get(0).getAmenity_name().get(position).equalsIgnoreCase("")) {
                            holder.mTextViewAmenitiesName.setText(capitalize(mVoResponseResortDetails.get(0).getAmenity_name().get(position)));
                        }
                    }
                }
            }
        }

        @Override
        public int getItemCount() {
            // Counts the first record's amenity names only, and gives zero when the record list or
            // that record's amenity list is missing.
            if (mVoResponseResortDetails == null || mVoResponseResortDetails.isEmpty()
                    || mVoResponseResortDetails.get(0).getAmenity_name() == null) {
                return 0;
            }
            return mVoResponseResortDetails.get(0).getAmenity_name().size();
        }
    }
}
