/*
 * Shows one activity's summary in a single text view, rendered from HTML. newInstance stores the
 * detail response, the search data and the booking data in the arguments. onCreate reads all three
 * back, and onCreateView binds the view and fills it from the detail response alone.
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

/**
 * "Summary" tab of ActivityActivityDetails: the activity's summary text (HTML) from the detail
 * response. It must be hosted by ActivityActivityDetails, because onCreate casts its host to that
 * type.
 */
public class FragmentActivitySummary extends Fragment {

    private View createView;

    @BindView(R.id.fragment_activity_summary_textview)
    TextView mTextViewSummary;

    /**
     * The search data and booking data are kept from the arguments, but only the detail response
     * reaches the screen.
     */
    private VoResponseActivitySearchData mVoResponseActivitySearchData;
    private VoActivityDetailRespose mVoActivityDetailRespose;
    private VoResponseActivityDataForBooking mVoResponseActivityDataForBooking;

    private ActivityActivityDetails mActivityActivityDetails;

    public FragmentActivitySummary() {

    }

    /**
     * Same arguments and keys as the other two tabs of ActivityActivityDetails.
     */
    public static FragmentActivitySummary newInstance(VoActivityDetailRespose voActivityDetailRespose, VoResponseActivitySearchData voResponseActivitySearchData, VoResponseActivityDataForBooking voResponseActivityDataForBooking) {
        FragmentActivitySummary f = new FragmentActivitySummary();
        final Bundle args = new Bundle();
        // putSerializable takes only Serializable values, so these three model types are
        // Serializable. That is what lets the bundle be written out and read back when the
        // fragment is recreated.
        args.putSerializable(Constant.VORESPONSESEACTIVITYDATA, voActivityDetailRespose);
        args.putSerializable(Constant.VORESPONSESEARCHCARDATA, voResponseActivitySearchData);
        // The booking data is stored under a literal key, so onCreate must read it with exactly
        // the same string.
        args.putSerializable("vobookingdataforactivity", voResponseActivityDataForBooking);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityActivityDetails = (ActivityActivityDetails) getActivity();

        // newInstance always sets the arguments. The check covers a fragment built through the
        // empty constructor, which leaves all three models null and the summary blank.
        if (getArguments() != null) {
            mVoActivityDetailRespose = (VoActivityDetailRespose) getArguments().getSerializable(Constant.VORESPONSESEACTIVITYDATA);
            mVoResponseActivityDataForBooking = (VoResponseActivityDataForBooking) getArguments().getSerializable("vobookingdataforactivity");
            mVoResponseActivitySearchData = (VoResponseActivitySearchData) getArguments().getSerializable(Constant.VORESPONSESEARCHCARDATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_activity_summary, container, false);
        ButterKnife.bind(this, createView);

        // When the detail response is absent, this step is skipped and the view keeps whatever
        // text the layout gives it.
        if (mVoActivityDetailRespose != null) {
            setData(mVoActivityDetailRespose);
        }

        return createView;
    }

    /**
     * The summary may carry HTML, so it is rendered rather than shown as tags. An absent or empty
     * summary leaves the view empty.
     */
    private void setData(VoActivityDetailRespose voActivityDetailRespose) {
        // If either level is missing, the getSummary chain would throw, so the view is left as it
        // was inflated.
        if (voActivityDetailRespose.getActivity_data() == null || voActivityDetailRespose.getActivity_data().getDetail_data() == null) {
            return;
        }
        String mStringSummary = voActivityDetailRespose.getActivity_data().getDetail_data().getSummary();
        if (mStringSummary != null && !mStringSummary.equalsIgnoreCase("")) {
            // FROM_HTML_MODE_COMPACT exists from API 24 (N) onwards. Older devices use the
            // one-argument form, which the two-argument one replaces.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                mTextViewSummary.setText(Html.fromHtml(mStringSummary, Html.FROM_HTML_MODE_COMPACT));
            } else {
                mTextViewSummary.setText(Html.fromHtml(mStringSummary));
            }
        }
    }
}
