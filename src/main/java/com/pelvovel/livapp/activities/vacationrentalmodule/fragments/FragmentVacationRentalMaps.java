package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseResortDetails;

import java.util.ArrayList;

/**
 * "Map" tab of ActivityVacationRentalSearchDetail. No map service is drawn: the tab shows where
 * the resort is as text, its name, its address (address, city, country) and its coordinates. Only
 * the first element of the argument list is read, as on the other tabs.
 */
public class FragmentVacationRentalMaps extends Fragment {

    /**
     * Root view from onCreateView, kept after ButterKnife has bound the fields inside it.
     */
    View createView;

    @BindView(R.id.fragment_vacation_rental_maps_textview_resort_name)
    TextView mTextViewResortName;
    @BindView(R.id.fragment_vacation_rental_maps_textview_address)
    TextView mTextViewAddress;
    @BindView(R.id.fragment_vacation_rental_maps_linear_coordinates)
    LinearLayout mLinearLayoutCoordinates;
    @BindView(R.id.fragment_vacation_rental_maps_textview_coordinates)
    TextView mTextViewCoordinates;

    /**
     * Starts empty. onCreate replaces it with the argument value, which is null when the bundle
     * has no such key.
     */
    ArrayList<VoResponseResortDetails> mVoResponseResortDetails = new ArrayList<>();

    public FragmentVacationRentalMaps() {
    }

    /**
     * The list goes into the arguments bundle so that the fragment can rebuild it when the system
     * re-creates the fragment.
     */
    public static FragmentVacationRentalMaps newInstance(ArrayList<VoResponseResortDetails> datas) {
        FragmentVacationRentalMaps myFragment = new FragmentVacationRentalMaps();
        Bundle args = new Bundle();
        // The key must match the one read in onCreate. Rename both together, or the tab finds no
        // data.
        args.putSerializable("VoResponseResortDetails", datas);
        myFragment.setArguments(args);
        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // An unchecked cast. It holds only while newInstance is the sole writer of this key.
            mVoResponseResortDetails = (ArrayList<VoResponseResortDetails>) getArguments().getSerializable("VoResponseResortDetails");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_vacation_rental_maps, container, false);
        // Binding must come before setData, because every field it writes is null until then.
        ButterKnife.bind(this, createView);

        // Covers a null list, an empty list and a null first item. In those cases the name and
        // address keep their layout text and only the coordinates row is hidden.
        if (mVoResponseResortDetails != null && mVoResponseResortDetails.size() > 0 && mVoResponseResortDetails.get(0) != null) {
            setData(mVoResponseResortDetails.get(0));
        } else {
            mLinearLayoutCoordinates.setVisibility(View.GONE);
        }
        return createView;
    }

    /**
     * The address joins the non-empty parts with ", ", e.g. "1 Beach Road, Cancun, Mexico". The
     * coordinates row shows "latitude, longitude" and is hidden unless both are given.
     */
    private void setData(VoResponseResortDetails pVoResponseResortDetails) {
        // A blank name leaves the layout's own text in place rather than clearing it.
        if (isPresent(pVoResponseResortDetails.getResort_name())) {
            mTextViewResortName.setText(pVoResponseResortDetails.getResort_name());
        }

        StringBuilder mStringBuilderAddress = new StringBuilder();
        String[] mArrayAddressParts = new String[]{pVoResponseResortDetails.getAddress(), pVoResponseResortDetails.getCity(), pVoResponseResortDetails.getCountry_name()};
        for (String mStringPart : mArrayAddressParts) {
            // Blank parts are skipped, so a missing city gives "1 Beach Road, Mexico" and never "1
            // Beach Road, , Mexico".
            if (isPresent(mStringPart)) {
                if (mStringBuilderAddress.length() > 0) {
                    mStringBuilderAddress.append(", ");
                }
                mStringBuilderAddress.append(mStringPart.trim());
            }
        }
        // When all three parts are blank this sets "", which clears the layout text.
        mTextViewAddress.setText(mStringBuilderAddress.toString());

        if (isPresent(pVoResponseResortDetails.getLatitude()) && isPresent(pVoResponseResortDetails.getLongitude())) {
            // Each value is trimmed before joining, so " 21.1 " and "-86.8" show as "21.1, -86.8".
            mTextViewCoordinates.setText(pVoResponseResortDetails.getLatitude().trim() + ", " + pVoResponseResortDetails.getLongitude().trim());
            mLinearLayoutCoordinates.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutCoordinates.setVisibility(View.GONE);
        }
    }

    /**
     * Treats null, "" and whitespace-only strings as absent. Comparing to "" ignoring case is the
     * same as an empty check.
     */
    private boolean isPresent(String pString) {
        return pString != null && !pString.trim().equalsIgnoreCase("");
    }
}
