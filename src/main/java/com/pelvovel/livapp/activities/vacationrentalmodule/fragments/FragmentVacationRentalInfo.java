/*
 * Shows the general information tab for a resort: description, check-in and check-out times,
 * important notes, airport, distance, directions and two sets of highlights. A factory packs the
 * resort list and a check-in day string into the arguments, onCreate reads them back, and
 * onCreateView binds the views, fills each text from the first resort record, hides the cards
 * whose sections have no text and wires two headers that expand and collapse the description and
 * area-info sections. A currency code is also read from app preferences with a fallback.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.aakira.expandablelayout.ExpandableRelativeLayout;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSearchDetail;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoResponseResortDetails;

import java.util.ArrayList;

public class FragmentVacationRentalInfo extends Fragment {

    View createView;

    /**
     * Starts empty and is replaced by the argument list in onCreate; a missing key makes it null,
     * which skips all filling in onCreateView.
     */
    ArrayList<VoResponseResortDetails> mVoResponseResortDetails = new ArrayList<>();
    @BindView(R.id.fragment_resort_info_textview_important_info)
    TextView mTextViewImportantInfo;
    @BindView(R.id.fragment_resort_info_textview_destination_highlights)
    TextView mTextViewDestinationHighLights;
    @BindView(R.id.fragment_resort_relative_description_text)
    RelativeLayout mRelativeDescriptionText;
    @BindView(R.id.fragment_resort_textview_description_text)
    TextView mTextViewDescription;
    @BindView(R.id.fragment_resort_relative_area_info_text)
    RelativeLayout mRelativeAreaInfoText;

    @BindView(R.id.fragment_resort_info_textview_check_in_time)
    TextView mTextViewCheckInTime;
    @BindView(R.id.fragment_resort_info_textview_check_in_day)
    TextView mTextViewCheckInDay;
    @BindView(R.id.fragment_resort_info_textview_check_out_time)
    TextView mTextViewCheckOutTime;
    @BindView(R.id.fragment_resort_info_textview_direction_to_resort)
    TextView mTextViewDirectionToResort;
    @BindView(R.id.fragment_resort_info_textview_distance_to_resort)
    TextView mTextViewDistanceToResort;
    @BindView(R.id.fragment_Info_expandable_relativelayout)
    ExpandableRelativeLayout mRelativeExpandDescription;

    @BindView(R.id.fragment_resort_info_textview_airport_name)
    TextView mTextViewAirportName;
    @BindView(R.id.fragment_resort_info_textview_legacy_highlights)
    TextView mTextViewLegacyHighLights;
    @BindView(R.id.fragment_Info_expandable_relativelayout_area_info)
    ExpandableRelativeLayout mRelativeExpandAreaInfo;

    ActivityVacationRentalSearchDetail mActivityVacationRentalSearchDetail;
    /**
     * Card around the airport directions, hidden when no direction text is present; the next two
     * cards work the same way for their highlights.
     */
    @BindView(R.id.fragment_vacation_rental_cardview_destination_toResort)
    CardView getMcardViewDestinationToResort;
    @BindView(R.id.fragment_vacation_rental_cardview_destination_highlights)
    CardView mcardViewDestinationHighLights;
    @BindView(R.id.fragment_vacation_rental_cardview_legacy_highlights)
    CardView mcardViewLegacyHighLights;
    /**
     * Check-in day passed in by the caller and shown as given, without parsing.
     */
    String strCheckInDay;
    String mCurrency;
    /**
     * Preference helper built in onCreate and used in onCreateView to read the currency code, so
     * onCreate must have run first.
     */
    Utility mUtility;

    /**
     * Both keys here must match the ones onCreate reads, or the fragment shows its layout's own
     * texts.
     */
    public static FragmentVacationRentalInfo newInstance(ArrayList<VoResponseResortDetails> datas, String strCheckInDay) {
        FragmentVacationRentalInfo myFragment = new FragmentVacationRentalInfo();
        Bundle args = new Bundle();
        myFragment.setArguments(args);
        args.putSerializable("VoResponseResortDetails", datas);
        args.putString("strCheckInDay", strCheckInDay);
        return myFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws unless the host is ActivityVacationRentalSearchDetail; Utility gets the
        // activity so onCreateView can read preferences.
        mActivityVacationRentalSearchDetail = (ActivityVacationRentalSearchDetail) getActivity();
        mUtility = new Utility(getActivity());

        if (getArguments() != null) {
            // Unchecked cast; the list arrives as the Serializable stored by newInstance.
            mVoResponseResortDetails = (ArrayList<VoResponseResortDetails>) getArguments().getSerializable("VoResponseResortDetails");
            strCheckInDay = getArguments().getString("strCheckInDay");
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_vacation_rental_info, container, false);
        // Binding must come before any field use below, since every view reference is null until
        // then.
        ButterKnife.bind(this, createView);

        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        // Both expandable sections start collapsed regardless of content; only header taps open
        // them.
        mRelativeExpandAreaInfo.collapse();
        mRelativeExpandDescription.collapse();

        // All filling is skipped when the list is null or empty, leaving every text view with its
        // layout text and every card visible.
        if (mVoResponseResortDetails != null && mVoResponseResortDetails.size() > 0) {
            for (int i = 0; i < mVoResponseResortDetails.size(); i++) {
                // Each text is copied straight from the first record into its view when the
                // checked value is neither null nor empty.
                if (mVoResponseResortDetails.get(i).getDescription() != null && !mVoResponseResortDetails.get(i).getDescription().equalsIgnoreCase("")) {
                    mTextViewDescription.setText(mVoResponseResortDetails.get(0).getDescription());
                }
                if (mVoResponseResortDetails.get(i).getCheckin_time() != null && !mVoResponseResortDetails.get(i).getCheckin_time().equalsIgnoreCase("")) {
                    mTextViewCheckInTime.setText(mVoResponseResortDetails.get(0).getCheckin_time());
                }
                if (mVoResponseResortDetails.get(i).getCheckout_time() != null && !mVoResponseResortDetails.get(i).getCheckout_time().equalsIgnoreCase("")) {
                    mTextViewCheckOutTime.setText(mVoResponseResortDetails.get(0).getCheckout_time());
                }
                if (mVoResponseResortDetails.get(i).getImportant_information() != null && !mVoResponseResortDetails.get(i).getImportant_information().equalsIgnoreCase("")) {
                    // The text is parsed as HTML twice. The first pass turns escaped markup such
                    // as "&lt;b&gt;" into "<b>", and the second renders it. One pass would show
                    // the tags as literal text.
                    mTextViewImportantInfo.setText(Html.fromHtml(Html.fromHtml(mVoResponseResortDetails.get(0).getImportant_information()).toString()));
                }
                if (mVoResponseResortDetails.get(i).getAirport_name() != null && !mVoResponseResortDetails.get(i).getAirport_name().equalsIgnoreCase("")) {
                    mTextViewAirportName.setText(mVoResponseResortDetails.get(0).getAirport_name());
                }
                // Distance needs both values; they are passed as the format arguments of the
                // text_distance string, kilometres first and miles second, so a missing one leaves
                // the layout text.
                if (mVoResponseResortDetails.get(i).getDistance_km() != null && !mVoResponseResortDetails.get(i).getDistance_km().equalsIgnoreCase("")
                        && mVoResponseResortDetails.get(i).getDistance_miles() != null && !mVoResponseResortDetails.get(i).getDistance_miles().equalsIgnoreCase("")) {
                    mTextViewDistanceToResort.setText(getResources().getString(R.string.text_distance, mVoResponseResortDetails.get(0).getDistance_km(), mVoResponseResortDetails.get(0).getDistance_miles()));
                }
                if (mVoResponseResortDetails.get(i).getAirport_direction() != null && !mVoResponseResortDetails.get(i).getAirport_direction().equalsIgnoreCase("")) {
                    mTextViewDirectionToResort.setText(mVoResponseResortDetails.get(0).getAirport_direction());
                } else {
                    // The else branches hide the whole card so no empty section is shown; nothing
                    // here makes a hidden card visible again.
                    getMcardViewDestinationToResort.setVisibility(View.GONE);
                }
                if (mVoResponseResortDetails.get(i).getDestination_highlights() != null && !mVoResponseResortDetails.get(i).getDestination_highlights().equalsIgnoreCase("")) {
                    mTextViewDestinationHighLights.setText(mVoResponseResortDetails.get(0).getDestination_highlights());
                } else {
                    mcardViewDestinationHighLights.setVisibility(View.GONE);
                }
                if (mVoResponseResortDetails.get(i).getLegacy_highlights() != null && !mVoResponseResortDetails.get(i).getLegacy_highlights().equalsIgnoreCase("")) {
                    mTextViewLegacyHighLights.setText(mVoResponseResortDetails.get(0).getLegacy_highlights());
                } else {
                    mcardViewLegacyHighLights.setVisibility(View.GONE);
                }
            }
            // Set after the loop and only when records exist.
            mTextViewCheckInDay.setText(strCheckInDay);

        }


        // Each header toggles its own section, so a tap opens a collapsed section and closes an
        // open one.
        mRelativeDescriptionText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRelativeExpandDescription.toggle();
            }
        });
        mRelativeAreaInfoText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mRelativeExpandAreaInfo.toggle();
            }
        });

        return createView;
    }
}
