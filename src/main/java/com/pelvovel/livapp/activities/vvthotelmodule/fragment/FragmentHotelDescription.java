/*
 * Shows one hotel's country, city, address, phone, title and HTML description in a fragment.
 * newInstance stores the detail object in the arguments under "VoResponseHotelDetail", and
 * onCreate reads it back from the same key. onCreateView inflates the layout and binds the
 * TextViews through ButterKnife, then fills each view only when its source value is non-null and
 * non-empty; otherwise the layout's own text stays. The country is not in the data; getCountryName
 * reverse-geocodes the hotel's latitude and longitude, and that result is set on the main thread.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearchDetail;
import com.pelvovel.livapp.models.VoResponseHotelSearchDetail;

import io.reactivex.Maybe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class FragmentHotelDescription extends Fragment {
    @BindView(R.id.fragment_hotel_description_textview_about_hotel_country_data)
    TextView mTextViewHotelDescriptionAboutHotelCountryData;
    @BindView(R.id.fragment_hotel_description_textview_about_hotel_city_data)
    TextView mTextViewHotelDescriptionAboutHotelCityData;
    @BindView(R.id.fragment_hotel_description_textview_about_hotel_address_data)
    TextView mTextViewHotelDescriptionAboutHotelAddressData;
    @BindView(R.id.fragment_hotel_description_textview_about_hotel_phone_no_data)
    TextView mTextViewHotelDescriptionAboutHotelPhoneNoData;
    @BindView(R.id.fragment_hotel_description_textview_about_hotel_title)
    TextView mTextViewHotelDescriptionAboutHotelTitle;
    @BindView(R.id.fragment_hotel_description_textview_about_hotel_description)
    TextView mTextViewHotelDescriptionAboutHotelDescription;
    /**
     * Detail object taken from the arguments in onCreate; it stays null when the fragment has no
     * arguments, and then onCreateView fills no view.
     */
    VoResponseHotelSearchDetail mVoResponseHotelDetail;
    /**
     * Root view inflated in onCreateView and returned from it.
     */
    View createView;
    /**
     * Host activity cast in onCreate; the cast throws ClassCastException if the fragment sits in
     * any other activity.
     */
    ActivityHotelSearchDetail mActivityHotelSearchDetail;

    /**
     * The framework recreates fragments through this no-argument constructor, so data must arrive
     * through the arguments set by newInstance, not through constructor parameters.
     */
    public FragmentHotelDescription() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityHotelSearchDetail = (ActivityHotelSearchDetail) getActivity();
        if (getArguments() != null) {
            // The key must match the one written in newInstance, or the field stays null.
            mVoResponseHotelDetail = (VoResponseHotelSearchDetail) getArguments().getSerializable("VoResponseHotelDetail");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        createView = inflater.inflate(R.layout.fragment_hotel_description, container, false);
        // Must run before any TextView field is touched, since the fields are null until the
        // binding assigns them.
        ButterKnife.bind(this, createView);

        // Every view is filled only when both the detail object and its search data are present,
        // even though the branches below read only the hotel.
        if (mVoResponseHotelDetail != null && mVoResponseHotelDetail.getSearchData() != null) {

            // Both coordinates must be non-null and non-empty before the geocoder is asked.
            if (mVoResponseHotelDetail.getHotel() != null && mVoResponseHotelDetail.getHotel().getGeoCode() != null && mVoResponseHotelDetail.getHotel().getGeoCode().getLat() != null && !mVoResponseHotelDetail.getHotel().getGeoCode().getLat().equalsIgnoreCase("") && mVoResponseHotelDetail.getHotel().getGeoCode().getLng() != null && !mVoResponseHotelDetail.getHotel().getGeoCode().getLng().equalsIgnoreCase("")) {
                // The Geocoder lookup blocks, so it runs on an io thread, and a null result leaves
                // the view blank.
                final Context mContext = getActivity();
                Maybe.fromCallable(() -> getCountryName(mContext, mVoResponseHotelDetail.getHotel().getGeoCode().getLat(), mVoResponseHotelDetail.getHotel().getGeoCode().getLng()))
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(mTextViewHotelDescriptionAboutHotelCountryData::setText);
            }

            // A hotel without contact, address or city data leaves the city blank.
            if (mVoResponseHotelDetail.getHotel() != null && mVoResponseHotelDetail.getHotel().getContact() != null && mVoResponseHotelDetail.getHotel().getContact().getAddress() != null && mVoResponseHotelDetail.getHotel().getContact().getAddress().getCity() != null && mVoResponseHotelDetail.getHotel().getContact().getAddress().getCity().getName() != null && !mVoResponseHotelDetail.getHotel().getContact().getAddress().getCity().getName().equalsIgnoreCase("")) {
                // The city comes from the nested contact address; each link of the chain is
                // checked so a missing level skips the view instead of throwing.
                mTextViewHotelDescriptionAboutHotelCityData.setText(mVoResponseHotelDetail.getHotel().getContact().getAddress().getCity().getName());
            }

            // Only the first phone number is shown; with two numbers, the second is ignored.
            if (mVoResponseHotelDetail.getHotel() != null && mVoResponseHotelDetail.getHotel().getContact() != null && mVoResponseHotelDetail.getHotel().getContact().getPhones() != null && mVoResponseHotelDetail.getHotel().getContact().getPhones().size() > 0 && !mVoResponseHotelDetail.getHotel().getContact().getPhones().get(0).equalsIgnoreCase("")) {
                mTextViewHotelDescriptionAboutHotelPhoneNoData.setText(mVoResponseHotelDetail.getHotel().getContact().getPhones().get(0));
            }

            // This is the hotel's own address string, separate from the contact address that
            // supplies the city.
            if (mVoResponseHotelDetail.getHotel() != null && mVoResponseHotelDetail.getHotel().getAddress() != null && !mVoResponseHotelDetail.getHotel().getAddress().equalsIgnoreCase("")) {
                mTextViewHotelDescriptionAboutHotelAddressData.setText(mVoResponseHotelDetail.getHotel().getAddress());
            }

            if (mVoResponseHotelDetail.getHotel() != null && mVoResponseHotelDetail.getHotel().getName() != null && !mVoResponseHotelDetail.getHotel().getName().equalsIgnoreCase("")) {
                // The hotel name is passed as the format argument of a string resource, so the
                // resource decides the wording around it.
                mTextViewHotelDescriptionAboutHotelTitle.setText(getResources().getString(R.string.text_hotel_search_detail_description_about_hotel, mVoResponseHotelDetail.getHotel().getName()));
            }

            // Only the first description's text is shown, and it is parsed as HTML.
            if (mVoResponseHotelDetail.getHotel() != null && mVoResponseHotelDetail.getHotel().getDescriptions() != null && mVoResponseHotelDetail.getHotel().getDescriptions().size() > 0 && mVoResponseHotelDetail.getHotel().getDescriptions().get(0).getText() != null && !mVoResponseHotelDetail.getHotel().getDescriptions().get(0).getText().equalsIgnoreCase("")) {
                // From API 24 fromHtml takes a mode flag, and COMPACT separates block elements
                // with single line breaks; older devices use the one-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mTextViewHotelDescriptionAboutHotelDescription.setText(Html.fromHtml(mVoResponseHotelDetail.getHotel().getDescriptions().get(0).getText(), Html.FROM_HTML_MODE_COMPACT));
                } else {
                    mTextViewHotelDescriptionAboutHotelDescription.setText(Html.fromHtml(mVoResponseHotelDetail.getHotel().getDescriptions().get(0).getText()));
                }
            }
        }

        return createView;
    }

    //--Newinstance()
    public static FragmentHotelDescription newInstance(VoResponseHotelSearchDetail search) {
        // Factory that puts the detail into the arguments so it survives recreation of the
        // fragment.
        FragmentHotelDescription fragmentMessageHotel = new FragmentHotelDescription();
        Bundle args = new Bundle();
        args.putSerializable("VoResponseHotelDetail", search);
        fragmentMessageHotel.setArguments(args);
        return fragmentMessageHotel;
    }


    /**
     * Parses both strings as doubles, asks the Geocoder for at most one address at that point, and
     * returns that address's country name. It returns null when there is no result or when the
     * lookup throws IOException. Non-numeric text makes Double.parseDouble throw
     * NumberFormatException, which is not caught here. The lookup blocks, so callers run it off
     * the main thread.
     */
    public static String getCountryName(Context context, String lat, String lng) {
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        double latitude = Double.parseDouble(lat);
        double longtitude = Double.parseDouble(lng);
        List<Address> addresses;
        try {
            addresses = gcd.getFromLocation(latitude, longtitude, 1);
            if (addresses != null && !addresses.isEmpty()) {
                // The country name of a found address can itself be null.
                return addresses.get(0).getCountryName();
            }
        } catch (IOException ignored) {
        }
        return null;
    }
}
