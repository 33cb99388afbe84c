/*
 * Shows one hotel's name, its address with an optional distance, and its coordinates, all taken
 * from a search detail reply. newInstance puts the reply into the arguments bundle, onCreate reads
 * it back into mVoResponseHotelDetail, and onCreateView fills the bound text views from that
 * field. The Fragment lifecycle runs onCreate before onCreateView, so the field is set by the time
 * the views read it.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelDetailMap;
import com.pelvovel.livapp.models.VoHotelSearchContentHotels;
import com.pelvovel.livapp.models.VoResponseHotelSearchDetail;

/**
 * "Attractions" tab of the hotel detail (the tab a tap on a list row's address opens): where the
 * hotel is, as name, address with its distance from the searched place, and coordinates, read from
 * the detail reply passed to newInstance.
 */
public class FragmentHotelNearByAttractions extends Fragment {

    @BindView(R.id.fragment_hotel_near_by_attractions_textview_hotel_name)
    TextView mTextViewHotelName;
    @BindView(R.id.fragment_hotel_near_by_attractions_textview_hotel_address)
    TextView mTextViewHotelAddress;
    @BindView(R.id.fragment_hotel_near_by_attractions_textview_hotel_coordinates)
    TextView mTextViewHotelCoordinates;

    /**
     * Stays null if the fragment has no arguments or the bundle lacks the entry; onCreateView then
     * leaves all three text views unfilled.
     */
    VoResponseHotelSearchDetail mVoResponseHotelDetail;
    View createView;

    public FragmentHotelNearByAttractions() {
    }

    public static FragmentHotelNearByAttractions newInstance(VoResponseHotelSearchDetail mVoResponseHotelDetail) {
        FragmentHotelNearByAttractions fragment = new FragmentHotelNearByAttractions();
        Bundle args = new Bundle();
        // The key must match the lookup in onCreate. Because the reply is stored in the arguments,
        // it is still there when the system recreates the fragment.
        args.putSerializable("VoResponseHotelDetail", mVoResponseHotelDetail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mVoResponseHotelDetail = (VoResponseHotelSearchDetail) getArguments().getSerializable("VoResponseHotelDetail");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_hotel_near_by_attractions, container, false);
        // Binding must follow the inflate and come before any setText call; otherwise the bound
        // fields are still null.
        ButterKnife.bind(this, createView);

        if (mVoResponseHotelDetail != null && mVoResponseHotelDetail.getHotel() != null) {
            VoHotelSearchContentHotels mVoHotel = mVoResponseHotelDetail.getHotel();
            mTextViewHotelName.setText(mVoHotel.getName());

            String mStringAddress = ActivityHotelDetailMap.getHotelAddress(mVoHotel);
            // The distance is shown only when it is non-null, non-empty and not the literal "0".
            // For example, "2.5" uses the two-value format string, while "" or "0" falls back to
            // the address-only format. A value such as "0.0" still passes this check.
            if (mVoHotel.getDistance() != null && !mVoHotel.getDistance().equalsIgnoreCase("") && !mVoHotel.getDistance().equals("0")) {
                mTextViewHotelAddress.setText(getResources().getString(R.string.text_hotel_search_list_address_concat, mStringAddress, mVoHotel.getDistance()));
            } else {
                mTextViewHotelAddress.setText(getResources().getString(R.string.text_hotel_search_list_address_concats, mStringAddress));
            }

            // Both latitude and longitude must be non-empty. Lat "12.97" and lng "77.59" give
            // "12.97, 77.59"; otherwise the view keeps its layout text.
            if (mVoHotel.getGeoCode() != null && mVoHotel.getGeoCode().getLat() != null && !mVoHotel.getGeoCode().getLat().equalsIgnoreCase("")
                    && mVoHotel.getGeoCode().getLng() != null && !mVoHotel.getGeoCode().getLng().equalsIgnoreCase("")) {
                mTextViewHotelCoordinates.setText(mVoHotel.getGeoCode().getLat() + ", " + mVoHotel.getGeoCode().getLng());
            }
        }
        return createView;
    }
}
