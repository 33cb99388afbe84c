/*
 * Shows the resort names stored in the application-wide filter
 * CtsApplication.mVoFilterVacationRental and lets the user tick any number of them. Selections are
 * written straight onto each VoResponseSearchResortName in that shared list, so nothing is
 * returned through the intent and whatever reads the filter later sees the flags. The adapter
 * holds no copy and looks the list up on every count and bind, so the list has to stay set while
 * this screen is shown.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.models.VoResponseSearchResortName;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

import org.apache.commons.lang3.text.WordUtils;

public class ActivityVacationRentalResortNameList extends VacationRentalBaseActivity {

    @BindView(R.id.activity_filter_flight_lists_recycler_view)
    RecyclerView mRecyclerViewResortName;
    ResortNameAdapter mResortNameAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_flight_lists);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(getResources().getString(R.string.title_resort_name));

        // Only the first back tap in each 1000 ms window reaches onBackPressed.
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

        // With a null or empty resort list no adapter is attached and the list stays blank.
        if (CtsApplication.mVoFilterVacationRental.getmArrayResortName() != null && CtsApplication.mVoFilterVacationRental.getmArrayResortName().size() > 0) {
            mResortNameAdapter = new ResortNameAdapter();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(ActivityVacationRentalResortNameList.this, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewResortName.setLayoutManager(mLayoutManager);
            mRecyclerViewResortName.setAdapter(mResortNameAdapter);
        }
    }

    /**
     * Posts the refresh to the RecyclerView's message queue, so notifyDataSetChanged runs after
     * the current click has been handled rather than inside it. The row tap in this file calls it
     * only once the adapter is attached.
     */
    public void refreshAmenitiesClass() {
        mRecyclerViewResortName.post(new Runnable() {
            @Override
            public void run() {
                mResortNameAdapter.notifyDataSetChanged();
            }
        });
    }

    public class ResortNameAdapter extends RecyclerView.Adapter<ResortNameAdapter.ViewHolder> {

        public ResortNameAdapter() {

        }

        @NonNull
        @Override
        public ResortNameAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ActivityVacationRentalResortNameList.this)
                    .inflate(R.layout.row_flight_filter_list, parent, false);
            return new ResortNameAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // WordUtils.capitalize upper-cases the first letter of each space-separated word and
            // leaves the rest, so "blue lagoon" becomes "Blue Lagoon".
            holder.mTextViewFlightName.setText(WordUtils.capitalize(((VoResponseSearchResortName) CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position)).getResortName()));
            // The price text is cleared on every bind, so resort rows show no price.
            holder.mTextViewFlightPrice.setText("");

            // The old listener is removed before setChecked, because a recycled holder still
            // carries the listener of its previous row and setChecked would otherwise write that
            // state into the wrong item.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (((VoResponseSearchResortName) CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position)).isSelected()) {
                holder.mAppCompatCheckBox.setChecked(true);
            } else {
                holder.mAppCompatCheckBox.setChecked(false);
            }

            // A checkbox tap only writes the flag; the box already shows the new state, so no
            // refresh is needed.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    ((VoResponseSearchResortName) CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position)).setSelected(b);
                }
            });

            // A tap elsewhere on the row flips the flag and refreshes, so the rebind moves the
            // checkbox to match.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (((VoResponseSearchResortName) CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position)).isSelected()) {
                        ((VoResponseSearchResortName) CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position)).setSelected(false);
                    } else {
                        ((VoResponseSearchResortName) CtsApplication.mVoFilterVacationRental.getmArrayResortName().get(position)).setSelected(true);
                    }
                    refreshAmenitiesClass();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Read live from the shared filter each time the RecyclerView asks.
            return CtsApplication.mVoFilterVacationRental.getmArrayResortName().size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
