/*
 * Shows a scrolling list of room or booking policies passed in through the launching Intent, or a
 * no-data message when none arrive. onCreate reads the list and a flag from the Intent, picks the
 * toolbar title from the flag, and attaches the adapter only when the list holds at least one
 * entry. The inner adapter reads that same activity list directly for its count and its rows, and
 * its ViewHolder binds two text views per row. A throttled click on the inherited left toolbar
 * image closes the screen.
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

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ActivityHotelRoomPolicy extends HotelBaseActivity {
    private static final String TAG = ActivityHotelCancellationPolicy.class.getSimpleName();
    @BindView(R.id.activity_hotel_cancellation_policy_recyclerview)
    RecyclerView mRecyclerViewRoomPolicy;
    @BindView(R.id.activity_hotel_room_policy_textview_no_data_found)
    TextView mTextViewNoData;

    HotelRoomPolicyAdapter mHotelRoomPolicyAdapter;
    /**
     * Shared with the adapter, which reads it directly rather than keeping a copy. onCreate
     * replaces it with the Intent extra, which may be null.
     */
    ArrayList<VoResponseHotelRoomRates.VoRoomPolicies> mArrayListCancellationPoliciesTemp = new ArrayList<>();

    /**
     * Copied from the Intent's "flag" extra. The value 1 switches the title to the booking-policy
     * text. Any other value, including the default 0, keeps the room-policy title.
     */
    int flag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_cancellation_policy);
        // Must follow setContentView, because the binding looks the views up in the window's decor
        // view and throws if a required one is missing.
        ButterKnife.bind(ActivityHotelRoomPolicy.this);
        initToolbar();

        mTextViewTitle.setText(getResources().getString(R.string.text_room_policy));

        if (getIntent() != null) {
            mArrayListCancellationPoliciesTemp = (ArrayList<VoResponseHotelRoomRates.VoRoomPolicies>) getIntent().
                    getSerializableExtra("VoResponseHotelSearchDetail");
            flag = getIntent().getIntExtra("flag", 0);

            if (flag == 1) {
                /*Showing the hotel booking policy..*/
                mTextViewTitle.setText(getResources().getString(R.string.text_hotel_search_detail_description_booking_policy));
            }

            // This check keeps the adapter's get and size calls from reaching a null list. The
            // adapter is only created and attached when at least one entry arrived.
            if (mArrayListCancellationPoliciesTemp != null && mArrayListCancellationPoliciesTemp.size() > 0) {
                mHotelRoomPolicyAdapter = new HotelRoomPolicyAdapter();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityHotelRoomPolicy.this,
                        LinearLayoutManager.VERTICAL, false);
                mRecyclerViewRoomPolicy.setLayoutManager(linearLayoutManager);
                mRecyclerViewRoomPolicy.setAdapter(mHotelRoomPolicyAdapter);
            } else {
                mTextViewNoData.setVisibility(View.VISIBLE);

            }

        }

        // throttleFirst passes the first tap and drops further taps for one second. Taps at 0 ms,
        // 400 ms and 1200 ms call onBackPressed twice, for the first and third taps.
        RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<Object>() {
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

    public class HotelRoomPolicyAdapter extends RecyclerView.Adapter<HotelRoomPolicyAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_cancellation_policy, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder,
                                     @SuppressLint("RecyclerView") final int position) {

            // Null entries are skipped. A null or empty type or text leaves that TextView's
            // current text as it is.
            if (mArrayListCancellationPoliciesTemp.get(position) != null) {
                if (mArrayListCancellationPoliciesTemp.get(position).getType() != null
                        && !mArrayListCancellationPoliciesTemp.get(position).getType().equalsIgnoreCase("")) {
                    holder.mTextViewCancellationPolicyTitle.setText(mArrayListCancellationPoliciesTemp.get(position).getType());
                }
                if (mArrayListCancellationPoliciesTemp.get(position).getText() != null
                        && !mArrayListCancellationPoliciesTemp.get(position).getText().equalsIgnoreCase("")) {
                    holder.mTextViewCancellationPolicyInformation.setText(mArrayListCancellationPoliciesTemp.get(position).getText());
                }
            }


        }


        @Override
        public int getItemCount() {
            // Never reached with a null list, because the adapter is only created after the
            // non-empty check in onCreate.
            return mArrayListCancellationPoliciesTemp.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_hotel_cancellation_policy_textview_policy_title)
            TextView mTextViewCancellationPolicyTitle;
            @BindView(R.id.raw_hotel_cancellation_policy_textview_policy_information)
            TextView mTextViewCancellationPolicyInformation;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the two TextView fields from this row view through the matching ViewHolder
                // binding, so the row layout must contain both ids.
                ButterKnife.bind(ViewHolder.this, itemView);
            }
        }
    }

}
