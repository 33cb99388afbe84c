/*
 * Shows an activity's extra details in a fragment. newInstance packs the detail, search and
 * booking objects into the argument bundle. onCreate reads them back and keeps a reference to the
 * host activity. onCreateView inflates the layout, binds its text views and, when the detail
 * object is present, calls setData to fill them. setData fills a view only when its field is
 * non-null and non-empty, renders some fields as HTML, and joins each list field into one block of
 * text. Inclusions and exclusions, with their labels, are hidden when their list is null or empty.
 */
package com.pelvovel.livapp.activities.activitymodule.fragment;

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
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityDetails;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoActivityDetailRespose;
import com.pelvovel.livapp.models.VoResponseActivityDataForBooking;
import com.pelvovel.livapp.models.VoResponseActivitySearchData;

public class FragmentActivityAdditionalInfo extends Fragment {

    /**
     * Root view inflated in onCreateView; the bound text views below are looked up inside it.
     */
    private View createView;

    /**
     * Each field below is filled by ButterKnife.bind in onCreateView from the layout id in its
     * annotation, so none can be read before that call; the fields must stay non-private so the
     * binder can assign them.
     */
    @BindView(R.id.fragment_additional_info_textview_location_info)
    TextView mTextViewLocationInfo;
    @BindView(R.id.fragment_additional_info_textview_departure_time_info)
    TextView mTextViewDepartureTimeInfo;
    @BindView(R.id.fragment_additional_info_textview_return_details_info)
    TextView mTextViewReturnDetailsInfo;
    @BindView(R.id.fragment_additional_info_textview_intinerary_info)
    TextView mTextViewReturnInrineraryInfo;
    @BindView(R.id.fragment_additional_info_textview_voucher_info_info)
    TextView mTextViewVoucherInfoText;
    @BindView(R.id.fragment_additional_info_textview_voucher_option_info)
    TextView mTextViewVoucherOptionsText;
    @BindView(R.id.fragment_additional_info_textview_text_duration_info)
    TextView mTextViewDurationInfo;
    @BindView(R.id.fragment_additional_info_textview_text_description_info)
    TextView mTextViewDescriptionInfo;
    @BindView(R.id.fragment_additional_info_textview_text_general_info_info)
    TextView mTextViewGeneralInfoText;
    @BindView(R.id.fragment_additional_info_textview_text_inclusions_info)
    TextView mTextViewInclusionText;
    @BindView(R.id.fragment_additional_info_textview_inclusions_label)
    TextView mTextViewInclusionTLabel;
    @BindView(R.id.fragment_additional_info_textview_text_exclusions_info)
    TextView mTextViewExclusionText;
    @BindView(R.id.fragment_additional_info_textview_exclusions_label)
    TextView mTextViewExclusionTextLabel;

    /**
     * Set in onCreate from the arguments; each stays null when there are no arguments or a null
     * was stored under its key.
     */
    private VoResponseActivitySearchData mVoResponseActivitySearchData;
    private VoActivityDetailRespose mVoActivityDetailRespose;
    private VoResponseActivityDataForBooking mVoResponseActivityDataForBooking;

    /**
     * Host activity, cast in onCreate; the cast throws ClassCastException if this fragment is
     * attached to any other activity type.
     */
    private ActivityActivityDetails mActivityActivityDetails;

    /**
     * The framework recreates fragments through this no-argument constructor, so state must arrive
     * through the arguments set in newInstance rather than through constructor parameters.
     */
    public FragmentActivityAdditionalInfo() {

    }

    /**
     * The three objects travel in the arguments bundle, which the framework keeps across
     * recreation. Each must be Serializable, and the keys used here must match the ones read in
     * onCreate.
     */
    public static FragmentActivityAdditionalInfo newInstance(VoActivityDetailRespose voActivityDetailRespose, VoResponseActivitySearchData voResponseActivitySearchData, VoResponseActivityDataForBooking voResponseActivityDataForBooking) {
        FragmentActivityAdditionalInfo f = new FragmentActivityAdditionalInfo();
        final Bundle args = new Bundle();
        args.putSerializable(Constant.VORESPONSESEACTIVITYDATA, voActivityDetailRespose);
        args.putSerializable(Constant.VORESPONSESEARCHCARDATA, voResponseActivitySearchData);
        // This key is a literal rather than a constant, so it must be kept identical to the one in
        // onCreate by hand.
        args.putSerializable("vobookingdataforactivity", voResponseActivityDataForBooking);
        f.setArguments(args);
        return f;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs after the fragment is attached, so getActivity returns the host here.
        mActivityActivityDetails = (ActivityActivityDetails) getActivity();

        // Arguments are null only when the fragment was built without newInstance; the three
        // fields then stay null and onCreateView skips filling the views.
        if (getArguments() != null) {
            mVoActivityDetailRespose = (VoActivityDetailRespose) getArguments().getSerializable(Constant.VORESPONSESEACTIVITYDATA);
            mVoResponseActivityDataForBooking = (VoResponseActivityDataForBooking) getArguments().getSerializable("vobookingdataforactivity");
            mVoResponseActivitySearchData = (VoResponseActivitySearchData) getArguments().getSerializable(Constant.VORESPONSESEARCHCARDATA);
        }

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        createView = inflater.inflate(R.layout.fragment_additional_info, container, false);
        // Binding must come before setData, which writes to the bound views.
        ButterKnife.bind(this, createView);

        if (mVoActivityDetailRespose != null) {
            setData(mVoActivityDetailRespose);
        }

        return createView;
    }

    /**
     * Fills each view from the detail data. A field that is null or empty leaves its view with
     * whatever text the layout gives it, except inclusions and exclusions, whose views are hidden
     * instead.
     */
    private void setData(VoActivityDetailRespose voActivityDetailRespose) {

        if (voActivityDetailRespose.getActivity_data().getDetail_data().getLocation() != null && !voActivityDetailRespose.getActivity_data().getDetail_data().getLocation().equalsIgnoreCase("")) {
            mTextViewLocationInfo.setText(voActivityDetailRespose.getActivity_data().getDetail_data().getLocation());
        }

        if (voActivityDetailRespose.getActivity_data().getDetail_data().getDeparture_time() != null && !voActivityDetailRespose.getActivity_data().getDetail_data().getDeparture_time().equalsIgnoreCase("")) {
            // This is a two-pass decode. The first pass turns entities into characters, and the
            // second renders any markup that was escaped. For example, "&lt;b&gt;9am&lt;/b&gt;"
            // becomes "<b>9am</b>" and then shows as bold "9am".
            String departureInfoString = Html.fromHtml(voActivityDetailRespose.getActivity_data().getDetail_data().getDeparture_time()).toString();

            mTextViewDepartureTimeInfo.setText(Html.fromHtml(departureInfoString));
        }
        if (voActivityDetailRespose.getActivity_data().getDetail_data().getReturnDetails() != null && !voActivityDetailRespose.getActivity_data().getDetail_data().getReturnDetails().equalsIgnoreCase("")) {

            // Decoded twice, like the departure time, so entity-escaped markup in the return
            // details also renders as formatting.
            String returnDetailString = Html.fromHtml(voActivityDetailRespose.getActivity_data().getDetail_data().getReturnDetails()).toString();

            mTextViewReturnDetailsInfo.setText(Html.fromHtml(returnDetailString));
        }
        if (voActivityDetailRespose.getActivity_data().getDetail_data().getItinerary() != null && !voActivityDetailRespose.getActivity_data().getDetail_data().getItinerary().equalsIgnoreCase("")) {

            // The mode argument exists from API 24. Compact mode separates block elements with
            // single line breaks, and older devices fall back to the one-argument form.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                mTextViewReturnInrineraryInfo.setText(Html.fromHtml(voActivityDetailRespose.getActivity_data().getDetail_data().getItinerary(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                mTextViewReturnInrineraryInfo.setText(Html.fromHtml(voActivityDetailRespose.getActivity_data().getDetail_data().getItinerary()));
            }
        }

        if (voActivityDetailRespose.getActivity_data().getDetail_data().getVoucherRequirements() != null && !voActivityDetailRespose.getActivity_data().getDetail_data().getVoucherRequirements().equalsIgnoreCase("")) {

            // Voucher requirements, voucher option and duration are set as plain text, so any
            // markup in them shows literally.
            mTextViewVoucherInfoText.setText(voActivityDetailRespose.getActivity_data().getDetail_data().getVoucherRequirements());
        }

        if (voActivityDetailRespose.getActivity_data().getDetail_data().getVoucherOption() != null && !voActivityDetailRespose.getActivity_data().getDetail_data().getVoucherOption().equalsIgnoreCase("")) {

            mTextViewVoucherOptionsText.setText(voActivityDetailRespose.getActivity_data().getDetail_data().getVoucherOption());
        }

        if (voActivityDetailRespose.getActivity_data().getDetail_data().getDuration() != null && !voActivityDetailRespose.getActivity_data().getDetail_data().getDuration().equalsIgnoreCase("")) {
            mTextViewDurationInfo.setText(voActivityDetailRespose.getActivity_data().getDetail_data().getDuration());
        }

        if (voActivityDetailRespose.getActivity_data().getDetail_data().getDescription() != null && !voActivityDetailRespose.getActivity_data().getDetail_data().getDescription().equalsIgnoreCase("")) {

            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {


                String description = voActivityDetailRespose.getActivity_data().getDetail_data().getDescription();
                mTextViewDescriptionInfo.setText(Html.fromHtml(description, Html.FROM_HTML_MODE_COMPACT));
            } else {
                mTextViewDescriptionInfo.setText(Html.fromHtml(voActivityDetailRespose.getActivity_data().getDetail_data().getDescription()));
            }
        }

        // Each item is followed by a newline, a space and another newline, so items are split by a
        // near-blank line. For ["A", "B"] the text is "A\n \nB\n \n", which also ends with that
        // separator. Unlike inclusions and exclusions, this view is not hidden when the list is
        // null or empty.
        if (voActivityDetailRespose.getActivity_data().getDetail_data().getAdditional_info() != null && voActivityDetailRespose.getActivity_data().getDetail_data().getAdditional_info().size() > 0) {

            String generalInfoText = "";

            for (int counter = 0; counter < voActivityDetailRespose.getActivity_data().getDetail_data().getAdditional_info().size(); counter++) {

                // String concatenation uses each element's string form, so a null element appears
                // as the text "null".
                generalInfoText = generalInfoText + voActivityDetailRespose.getActivity_data().getDetail_data().getAdditional_info().get(counter) + "\n \n";
            }

            mTextViewGeneralInfoText.setText(generalInfoText);
        }

        if (voActivityDetailRespose.getActivity_data().getDetail_data().getInclusions() != null && voActivityDetailRespose.getActivity_data().getDetail_data().getInclusions().size() > 0) {

            String inclusionText = "";

            for (int counter = 0; counter < voActivityDetailRespose.getActivity_data().getDetail_data().getInclusions().size(); counter++) {

                inclusionText = inclusionText + voActivityDetailRespose.getActivity_data().getDetail_data().getInclusions().get(counter) + "\n \n";
            }

            // Visibility is set in both branches so the text and its label always show or hide
            // together, whatever state they were in before.
            mTextViewInclusionText.setVisibility(View.VISIBLE);
            mTextViewInclusionTLabel.setVisibility(View.VISIBLE);
            mTextViewInclusionText.setText(inclusionText);
        } else {
            mTextViewInclusionText.setVisibility(View.GONE);
            mTextViewInclusionTLabel.setVisibility(View.GONE);
        }

        // Same joining and show-or-hide rule as the inclusions, applied to the exclusions view and
        // its label.
        if (voActivityDetailRespose.getActivity_data().getDetail_data().getExclusions() != null && voActivityDetailRespose.getActivity_data().getDetail_data().getExclusions().size() > 0) {

            String exclusionText = "";

            for (int counter = 0; counter < voActivityDetailRespose.getActivity_data().getDetail_data().getExclusions().size(); counter++) {

                exclusionText = exclusionText + voActivityDetailRespose.getActivity_data().getDetail_data().getExclusions().get(counter) + "\n \n";
            }

            mTextViewExclusionText.setVisibility(View.VISIBLE);
            mTextViewExclusionTextLabel.setVisibility(View.VISIBLE);
            mTextViewExclusionText.setText(exclusionText);
        } else {
            mTextViewExclusionText.setVisibility(View.GONE);
            mTextViewExclusionTextLabel.setVisibility(View.GONE);
        }

    }

}
