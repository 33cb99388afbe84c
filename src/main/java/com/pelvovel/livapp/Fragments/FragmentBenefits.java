/*
 * Shows the member-benefits screen inside a BaseActivity host. On creation it shows the host's
 * toolbar, hides its left image and sets the title. It then inflates the layout, binds its views
 * and warns with an auto-dismissing dialog when there is no connection. The inner adapter renders
 * mArrayListMemberBenefitsData as rows with a background image, an icon and a name, and opens a
 * tapped benefit's url in ActivityWebView. The fragment and adapter share the list, the host
 * reference and the fragment's resources.
 */
package com.pelvovel.livapp.Fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoMemberBenefitsData;
import com.pelvovel.livapp.shimmer.ShimmerRecyclerView;

import java.util.ArrayList;

public class FragmentBenefits extends Fragment {

    /**
     * The fragment argument representing the section number for a fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    private BaseActivity mActivityDashBoard;
    @BindView(R.id.fragment_benefit_recyclerview)
    ShimmerRecyclerView mFragmentShimmerBenefitData;
    @BindView(R.id.fragment_benefits_recycler_view)
    RecyclerView mRecyclerViewMemberBenefits;
    @BindView(R.id.fragment_benefits_no_result_found)
    TextView mTextViewResultNotFound;
    MemberBenefitsAdapter mMemberBenefitsAdapter;
    public Utility mUtility;
    /**
     * The list starts empty, so the adapter reports no rows until entries are added.
     */
    ArrayList<VoMemberBenefitsData> mArrayListMemberBenefitsData = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The host must be a BaseActivity or this cast throws. onCreateView reads this field,
        // which relies on onCreate having run first in the fragment lifecycle.
        mActivityDashBoard = (BaseActivity) getActivity();
        mActivityDashBoard.mToolbar.setVisibility(View.VISIBLE);
        mActivityDashBoard.mImageViewLeft.setVisibility(View.INVISIBLE);
        mActivityDashBoard.mTextViewTitle.setText(getResources().getString(R.string.title_members_benefit));
    }

    public FragmentBenefits() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static FragmentBenefits newInstance(int sectionNumber) {
        // The section number goes into the arguments Bundle, which stays with the fragment if the
        // system recreates it.
        FragmentBenefits fragment = new FragmentBenefits();
        Bundle args = new Bundle();
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_benefits, container, false);
        // This fills the three @BindView fields from rootView, so it must run before anything
        // touches those fields.
        ButterKnife.bind(this, rootView);


        // The missing connection only triggers a warning: the view is still built and returned.
        // The helper's auto-dismissing error dialog is given 2000 as its dismiss value.
        if (!((BaseActivity) mActivityDashBoard).mUtility.haveInternet()) {
            ((BaseActivity) mActivityDashBoard).mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 2000);
        }



        return rootView;
    }


    /**
     * As an inner class, the adapter reads the fragment's list, resources and host directly, and
     * can only be created from a FragmentBenefits instance.
     */
    public class MemberBenefitsAdapter extends RecyclerView.Adapter<MemberBenefitsAdapter.ViewHolder> {

        @NonNull
        @Override
        public MemberBenefitsAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate( R.layout.row_grid_member_benefits, parent, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {

            // A null entry gets no images, no label text and no click listener, so the row keeps
            // whatever its inflated layout shows.
            if(mArrayListMemberBenefitsData.get(position) != null)
            {
                // One options object serves both image loads: the user placeholder shows while
                // loading and stays if a load fails.
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_user_placeholder);
                options.error(R.drawable.ic_user_placeholder);

                try {
                    // Loads are tied to the application context rather than the fragment, so they
                    // are not cancelled with it. An exception while building the request is
                    // printed and binding continues.
                    Glide.with(mActivityDashBoard.getApplicationContext()).setDefaultRequestOptions(options)
                            .load(mArrayListMemberBenefitsData.get(position).getBenefit_background_image())
                            .into(holder.mImageViewPhotos);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


                try {
                    Glide.with(mActivityDashBoard.getApplicationContext()).setDefaultRequestOptions(options)
                            .load(mArrayListMemberBenefitsData.get(position).getBenefit_icon())
                            .into(holder.mImageViewMiniLogo);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }


                // A null or empty name shows the none text instead. Comparing with an empty string
                // matches only a truly empty name, so a name made of spaces is shown as is.
                if (mArrayListMemberBenefitsData.get(position).getBenefit_name() != null && !mArrayListMemberBenefitsData.get(position).getBenefit_name().equalsIgnoreCase("")) {
                    holder.mTextViewPhotoLabel.setText(mArrayListMemberBenefitsData.get(position).getBenefit_name());
                } else {
                    holder.mTextViewPhotoLabel.setText(getResources().getString(R.string.text_none));
                }

                // The listener looks the entry up again at tap time by this position, so the url
                // and title come from whatever entry is at that index when the row is tapped.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                            Intent intent = new Intent(getActivity(), ActivityWebView.class);
                            intent.putExtra("redirect_url", mArrayListMemberBenefitsData.get(position).getUrl());
                            intent.putExtra("title", mArrayListMemberBenefitsData.get(position).getBenefit_name());
                            intent.putExtra("ishtml", false);
                            startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The row count follows the list size directly; an empty list shows no rows.
            return mArrayListMemberBenefitsData.size();
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position gives each row its own view type. RecyclerView therefore
            // never reuses a holder across different positions, and each position inflates its own
            // row.
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.row_member_benefits_image_view_photos)
            ImageView mImageViewPhotos;
            @BindView(R.id.row_member_benefits_image_view_logo)
            ImageView mImageViewMiniLogo;
            @BindView(R.id.row_member_benefits_text_view_photos_label)
            TextView mTextViewPhotoLabel;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding here fills the three fields that onBindViewHolder writes to.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
