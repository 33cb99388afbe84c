/*
 * Shows one hotel's location as text. onCreate reads the serialized detail reply from the intent
 * and fills the toolbar title and three text views from its hotel. The address view gets the
 * result of getHotelAddress, which uses the hotel's own address line when there is one. Otherwise
 * it joins the contact address parts through appendPart. The back arrow is the only input.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoHotelSearchContentHotels;
import com.pelvovel.livapp.models.VoResponseHotelSearchDetail;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

/**
 * Where the hotel opened on the detail screen is: its name, address and coordinates, from the
 * detail reply passed as "VoResponseHotelDetail". No map service is used. A null extra (map tapped
 * before the detail reply came) leaves the screen empty.
 */
public class ActivityHotelDetailMap extends HotelBaseActivity {

    private static final String CLASS_NAME = "ActivityHotelDetailMap";

    @BindView(R.id.activity_hotel_detail_map_textview_hotel_name)
    TextView mTextViewHotelName;
    @BindView(R.id.activity_hotel_detail_map_textview_hotel_address)
    TextView mTextViewHotelAddress;
    @BindView(R.id.activity_hotel_detail_map_textview_hotel_coordinates)
    TextView mTextViewHotelCoordinates;

    VoResponseHotelSearchDetail mVoResponseHotelDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_detail_map);
        ButterKnife.bind(this);
        initToolbar();
        // The app name stays as the title when the hotel has no usable name.
        mTextViewTitle.setText(getResources().getString(R.string.app_name));

        // throttleFirst passes the first tap and drops any further taps for one second, so a
        // double tap cannot call onBackPressed twice.
        RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        if (getIntent() != null) {
            mVoResponseHotelDetail = (VoResponseHotelSearchDetail) getIntent().getSerializableExtra("VoResponseHotelDetail");
        }
        // The name and coordinates are set only when present. The address is set whenever there is
        // a hotel, and it is the empty string when nothing is known.
        if (mVoResponseHotelDetail != null && mVoResponseHotelDetail.getHotel() != null) {
            VoHotelSearchContentHotels mVoHotel = mVoResponseHotelDetail.getHotel();
            if (mVoHotel.getName() != null && !mVoHotel.getName().equalsIgnoreCase("")) {
                mTextViewTitle.setText(mVoHotel.getName());
                mTextViewHotelName.setText(mVoHotel.getName());
            }
            mTextViewHotelAddress.setText(getHotelAddress(mVoHotel));
            // Both halves must be non-empty. For example, lat "10.5" and lng "20.25" show as
            // "10.5, 20.25". If either half is absent, the view keeps its laid-out text.
            if (mVoHotel.getGeoCode() != null && mVoHotel.getGeoCode().getLat() != null && !mVoHotel.getGeoCode().getLat().equalsIgnoreCase("")
                    && mVoHotel.getGeoCode().getLng() != null && !mVoHotel.getGeoCode().getLng().equalsIgnoreCase("")) {
                mTextViewHotelCoordinates.setText(mVoHotel.getGeoCode().getLat() + ", " + mVoHotel.getGeoCode().getLng());
            }
        }
    }

    /**
     * The hotel's address line; without one, the contact address (line, postal code, city).
     */
    public static String getHotelAddress(VoHotelSearchContentHotels mVoHotel) {
        if (mVoHotel.getAddress() != null && !mVoHotel.getAddress().equalsIgnoreCase("")) {
            return mVoHotel.getAddress();
        }
        // This is the fallback path. For example, line1 "1 Main St", postal code "" and city
        // "Springfield" give "1 Main St, Springfield". With no contact address the result is "".
        // mVoHotel must not be null; onCreate checks getHotel() before calling.
        StringBuilder mStringBuilder = new StringBuilder();
        if (mVoHotel.getContact() != null && mVoHotel.getContact().getAddress() != null) {
            VoHotelSearchContentHotels.VoHotelSearchContentAddress mVoAddress = mVoHotel.getContact().getAddress();
            appendPart(mStringBuilder, mVoAddress.getLine1());
            appendPart(mStringBuilder, mVoAddress.getPostalCode());
            if (mVoAddress.getCity() != null) {
                appendPart(mStringBuilder, mVoAddress.getCity().getName());
            }
        }
        return mStringBuilder.toString();
    }

    /**
     * Adds a part only when it is non-null and non-empty, and puts ", " only before parts after
     * the first one. Empty parts therefore never leave a leading, trailing or doubled separator.
     */
    private static void appendPart(StringBuilder mStringBuilder, String mStringPart) {
        if (mStringPart != null && !mStringPart.equalsIgnoreCase("")) {
            if (mStringBuilder.length() > 0) {
                mStringBuilder.append(", ");
            }
            mStringBuilder.append(mStringPart);
        }
    }
}
