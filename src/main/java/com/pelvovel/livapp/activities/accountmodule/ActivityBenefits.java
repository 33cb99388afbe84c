/*
 * Shows a screen of membership benefits as a grid or list of image cards, each opening its link in
 * ActivityWebView. onCreate binds the views, sets the toolbar title, wires the back button and
 * warns when offline. MemberBenefitsAdapter reads the activity's mArrayListMemberBenefitsData
 * directly, so the row count and contents follow whatever that list holds at bind time.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoMemberBenefitsData;
import com.pelvovel.livapp.shimmer.ShimmerRecyclerView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ActivityBenefits extends BaseActivity {

    public Utility mUtility;
    /**
     * Shared with the inner adapter, which reads it for counts, row contents and click targets; it
     * starts empty, so the adapter reports zero rows until entries are added.
     */
    ArrayList<VoMemberBenefitsData> mArrayListMemberBenefitsData = new ArrayList<>();
    MemberBenefitsAdapter mMemberBenefitsAdapter;
    @BindView(R.id.activity_benefit_recyclerview_shimmer)
    ShimmerRecyclerView mRecyclerViewShimmerBenefitList;
    @BindView(R.id.activity_benefits_recycler_view)
    RecyclerView mActivityBenefitsRecyclerView;
    @BindView(R.id.activity_benefits_no_result_found)
    TextView mActivityBenefitsTextViewNoresultFund;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefits);
        ButterKnife.bind(this);
        initToolbar();
        // Built only after ButterKnife.bind and initToolbar, and used below for the connectivity
        // check and its dialog.
        mUtility = (new Utility(this));
        mTextViewTitle.setText(getResources().getString(R.string.title_benefits));

        // throttleFirst keeps only the first tap in each 1000 ms window, so a quick double tap
        // calls onBackPressed once.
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

        // Offline is only reported with a dialog that closes itself after 2000 ms; the screen
        // stays open either way.
        if (!mUtility.haveInternet()) {
            mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 2000);
        }
    }

    /**
     * Inner (non-static) class, so it can reach the activity's list, resources and startActivity.
     */
    public class MemberBenefitsAdapter extends RecyclerView.Adapter<MemberBenefitsAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View convertView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_member_benefits, viewGroup, false);
            return new ViewHolder(convertView);
        }

        @Override
        public int getItemViewType(int position) {
            // Returning the position makes each row its own view type, so RecyclerView only hands
            // back a holder that was built for the same position.
            return position;
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Copied into a final local so the click listener below can capture it; the listener
            // looks the item up again when clicked.
            final int pos = position;
            // A null entry skips all binding, leaving the holder's views as they were.
            if (mArrayListMemberBenefitsData.get(position) != null) {
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.ic_user_placeholder);
                options.error(R.drawable.ic_user_placeholder);

                try {
                    // The placeholder shows while loading and the error image replaces a failed
                    // load; a thrown exception is only logged, so the label and click handler are
                    // still set.
                    Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(mArrayListMemberBenefitsData.get(position).getBenefit_background_image()).into(holder.mImageViewPhotos);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Null and empty names both fall back to R.string.text_none; a name of only spaces
                // is shown as is.
                if (mArrayListMemberBenefitsData.get(position).getBenefit_name() != null && !mArrayListMemberBenefitsData.get(position).getBenefit_name().equalsIgnoreCase("")) {
                    holder.mTextViewPhotoLabel.setText(mArrayListMemberBenefitsData.get(position).getBenefit_name());
                } else {
                    holder.mTextViewPhotoLabel.setText(getResources().getString(R.string.text_none));
                }

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(ActivityBenefits.this, ActivityWebView.class);
                        // ActivityWebView receives the benefit URL, its name as the title and
                        // ishtml=false.
                        intent.putExtra("redirect_url", mArrayListMemberBenefitsData.get(pos).getUrl());
                        intent.putExtra("title", mArrayListMemberBenefitsData.get(pos).getBenefit_name());
                        intent.putExtra("ishtml", false);
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListMemberBenefitsData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_member_benefits_image_view_photos)
            ImageView mImageViewPhotos;
            @BindView(R.id.row_member_benefits_text_view_photos_label)
            TextView mTextViewPhotoLabel;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }
}
