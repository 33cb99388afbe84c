/*
 * Shows a room rate's cancellation rules as a vertical list. onCreate reads the rule list from the
 * launching intent and attaches an inner adapter only when that list holds at least one entry; the
 * adapter reads the same activity field for its count and rows. Each bound row turns the rule's
 * start and end timestamps into display dates through formateDateFromstring and fills a string
 * resource with them, a currency and the estimated value. The back image closes the screen through
 * a throttled click stream.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseHotelRoomRates;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ActivityHotelCancellationPolicy extends HotelBaseActivity {

    @BindView(R.id.activity_hotel_cancellation_policy_recyclerview)
    RecyclerView mRecyclerViewCancellationPolicy;
    String mStringStartDate, mStringEndDate, mStringPrice;
    HotelCancellationPolicyAdapter mHotelCancellationPolicyAdapter;
    /**
     * The adapter indexes this list directly, so its size and order are the rows shown.
     */
    ArrayList<VoResponseHotelRoomRates.VoRulesForCancellationPolicies> mArrayListCancellationPoliciesTemp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_cancellation_policy);
        ButterKnife.bind(this);

        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_search_detail_description_cancellation_policy));

        if (getIntent() != null) {
            // getSerializableExtra returns null when the key is absent, replacing the empty
            // initial list with null; the check below then skips the adapter and the list stays
            // blank.
            mArrayListCancellationPoliciesTemp = (ArrayList<VoResponseHotelRoomRates.VoRulesForCancellationPolicies>) getIntent().getSerializableExtra("VoResponseHotelSearchDetail");

            if (mArrayListCancellationPoliciesTemp != null && mArrayListCancellationPoliciesTemp.size() > 0) {
                mHotelCancellationPolicyAdapter = new HotelCancellationPolicyAdapter();
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ActivityHotelCancellationPolicy.this, LinearLayoutManager.VERTICAL, false);
                mRecyclerViewCancellationPolicy.setLayoutManager(mLayoutManager);
                mRecyclerViewCancellationPolicy.setAdapter(mHotelCancellationPolicyAdapter);
            }
        }

        // throttleFirst lets the first tap through and drops further taps within the next 1000 ms,
        // so a quick double tap calls onBackPressed once.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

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
    }

    public class HotelCancellationPolicyAdapter extends RecyclerView.Adapter<HotelCancellationPolicyAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_hotel_cancellation_policy, parent, false);
            return new HotelCancellationPolicyAdapter.ViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull HotelCancellationPolicyAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // A null entry binds nothing, so that row keeps whatever text its views already had.
            if (mArrayListCancellationPoliciesTemp.get(position) != null) {
                if (mArrayListCancellationPoliciesTemp.get(position).getStart() != null && !mArrayListCancellationPoliciesTemp.get(position).getStart().equalsIgnoreCase("")) {
                    holder.mTextViewCancellationPolicyTitle.setVisibility(View.GONE);
                } else {
                    holder.mTextViewCancellationPolicyTitle.setVisibility(View.GONE);
                }

                // The information text is set only when both start and end are non-empty. The
                // activity fields written here are shared by all rows and end up holding the last
                // bound row's values.
                if (mArrayListCancellationPoliciesTemp.get(position).getStart() != null && !mArrayListCancellationPoliciesTemp.get(position).getStart().equalsIgnoreCase("") && mArrayListCancellationPoliciesTemp.get(position).getEnd() != null && !mArrayListCancellationPoliciesTemp.get(position).getEnd().equalsIgnoreCase("")) {
                    // Timestamps are parsed without a zone and reprinted to the minute, so a time
                    // part like T14:30:00 becomes 14:30 with the seconds dropped. Text that does
                    // not match the input pattern yields an empty string inside the message.
                    mStringStartDate = formateDateFromstring("yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy HH:mm", mArrayListCancellationPoliciesTemp.get(position).getStart());
                    mStringEndDate = formateDateFromstring("yyyy-MM-dd'T'HH:mm:ss", "MMM dd, yyyy HH:mm", mArrayListCancellationPoliciesTemp.get(position).getEnd());
                    mStringPrice = mArrayListCancellationPoliciesTemp.get(position).getEstimatedValue();
                    holder.mTextViewCancellationPolicyInformation.setText(getResources().getString(R.string.text_hotel_room_cancellation_policy, mStringStartDate, mStringEndDate, mCurrency, mStringPrice));
                }
            }
        }

        @Override
        public int getItemCount() {
            // Non-null here, because the adapter is created only after the list is checked to be
            // non-null and non-empty.
            return mArrayListCancellationPoliciesTemp.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_hotel_cancellation_policy_textview_policy_title)
            TextView mTextViewCancellationPolicyTitle;
            @BindView(R.id.raw_hotel_cancellation_policy_textview_policy_information)
            TextView mTextViewCancellationPolicyInformation;

            public ViewHolder(View view) {
                super(view);
                // Fills the two fields through the generated holder binding, which throws if the
                // row layout lacks either id.
                ButterKnife.bind(this, view);
            }
        }
    }

    // Reformats a date string; returns an empty string if it cannot be parsed.
    public static String formateDateFromstring(String inputFormat, String outputFormat, String inputDate) {
        String outputStringDate = "";
        // Both formats use the device's default locale, so the month abbreviations in the output
        // follow the device language.
        SimpleDateFormat inputDateFormat = new SimpleDateFormat(inputFormat, Locale.getDefault());
        SimpleDateFormat outputDateFormat = new SimpleDateFormat(outputFormat, Locale.getDefault());

        try {
            // Only ParseException is caught, so any other exception from parse or format still
            // reaches the caller.
            outputStringDate = outputDateFormat.format(inputDateFormat.parse(inputDate));
        } catch (ParseException e) {
        }

        return outputStringDate;
    }

}
