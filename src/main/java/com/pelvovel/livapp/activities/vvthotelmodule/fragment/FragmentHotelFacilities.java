/*
 * Lists a hotel's facility names in a two-column grid, or shows a "no facility" message when there
 * are none. The detail object travels through the fragment arguments from newInstance to onCreate.
 * The inner adapter reads the fragment's detail field directly for its count and for each row's
 * text, so that field must stay set while the list is shown. Each name is recased by capitalize
 * before display.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearchDetail;
import com.pelvovel.livapp.models.VoResponseHotelSearchDetail;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class FragmentHotelFacilities extends Fragment {
    @BindView(R.id.fragment_hotel_facilities_recyclerview)
    RecyclerView mRecyclerViewFacilities;
    @BindView(R.id.fragment_hotel_facilities_no_facility_found)
    TextView mTextViewNoFacilityFound;
    View createView;
    /**
     * Read from the arguments in onCreate and shared with the inner adapter, which reads the
     * facility list from it on every bind.
     */
    VoResponseHotelSearchDetail mVoResponseHotelDetail;
    HotelsAmenitiesListAdapter mHotelsAmenitiesListAdapter;
    /**
     * Cast from getActivity in onCreate and used as the Context of the grid layout manager.
     */
    ActivityHotelSearchDetail mActivityHotelSearchDetail;

    public FragmentHotelFacilities() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityHotelSearchDetail = (ActivityHotelSearchDetail) getActivity();
        if (getArguments() != null) {
            mVoResponseHotelDetail = (VoResponseHotelSearchDetail) getArguments().getSerializable("VoResponseHotelDetail");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_hotel_facilities, container, false);
        ButterKnife.bind(this, createView);

        // An adapter is attached only for a non-empty facility list, which lets the adapter read
        // the list without checking for null.
        if (mVoResponseHotelDetail != null && mVoResponseHotelDetail.getHotel() != null && mVoResponseHotelDetail.getHotel().getFacilities() != null && mVoResponseHotelDetail.getHotel().getFacilities().size() > 0) {
            mHotelsAmenitiesListAdapter = new HotelsAmenitiesListAdapter();
            // Span count 2 puts facilities in two columns, so five names fill three rows.
            GridLayoutManager mLayoutManager = new GridLayoutManager(mActivityHotelSearchDetail, 2);
            mRecyclerViewFacilities.setLayoutManager(mLayoutManager);
            mRecyclerViewFacilities.setAdapter(mHotelsAmenitiesListAdapter);
        } else {
            // With no facilities the RecyclerView gets no adapter and only the message is made
            // visible.
            mTextViewNoFacilityFound.setVisibility(View.VISIBLE);
        }

        return createView;
    }

    //=========================1 Func Create Instance of FragmentHotelFacilities=========================
    public static FragmentHotelFacilities newInstance(VoResponseHotelSearchDetail search) {
        FragmentHotelFacilities fragmentMessageHotel = new FragmentHotelFacilities();
        Bundle args = new Bundle();
        args.putSerializable("VoResponseHotelDetail", search);
        fragmentMessageHotel.setArguments(args);
        return fragmentMessageHotel;
    }

    /**
     * Uppercases the first letter of each run of letters and lowercases the rest; other characters
     * are copied unchanged. Example: "FREE WIFI" becomes "Free Wifi", and "24-hour desk" becomes
     * "24-Hour Desk" because the digits and the dash are not matched.
     */
    private String capitalize(final String line) {
        StringBuffer buffer = new StringBuffer();
        final Matcher matcher = Pattern.compile("([a-z])([a-z]*)", Pattern.CASE_INSENSITIVE).matcher(line);
        while (matcher.find()) {
            // appendReplacement copies the unmatched text before the match, then the recased word.
            matcher.appendReplacement(buffer, matcher.group(1).toUpperCase() + matcher.group(2).toLowerCase());
        }
        // appendTail adds whatever follows the last match, such as trailing digits or punctuation.
        return matcher.appendTail(buffer).toString();
    }

    //=========================Start Of HotelsAmenitiesListAdapter=========================
    public class HotelsAmenitiesListAdapter extends RecyclerView.Adapter<HotelsAmenitiesListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_detail_amenities_list_item, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // A null or empty facility entry leaves the holder's text as it was.
            if (mVoResponseHotelDetail.getHotel().getFacilities().get(position) != null && !mVoResponseHotelDetail.getHotel().getFacilities().get(position).equalsIgnoreCase("")) {
                holder.mTextViewAmenitiesName.setText(capitalize(mVoResponseHotelDetail.getHotel().getFacilities().get(position)));
                // Input-type flags that ask for word capitalisation and multi-line text on the
                // name view.
                holder.mTextViewAmenitiesName.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            }
        }

        @Override
        public int getItemCount() {
            // The count comes from the same list each time, so it changes if that list changes.
            return mVoResponseHotelDetail.getHotel().getFacilities().size();
        }

        //=========================coding of ViewHolder=========================
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_hotel_detail_amenities_list_item_textview_amenities_name)
            TextView mTextViewAmenitiesName;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binds the row's TextView into the holder through the generated row binding.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
