/*
 * Shows the car classes held in the shared CtsApplication.mVoFilterCars object as a checklist and
 * lets the user toggle each class's selected flag in place. onCreate sets the layout, binds views,
 * sets up the toolbar with a title and a throttled back button, and attaches the adapter only when
 * that list has entries. The adapter keeps no copy of its own: each count, bind and tap reads or
 * writes the shared list, so selections stay in that object after the screen closes. A tap on a
 * row flips the flag and redraws through refreshList; a tap on the checkbox writes the flag
 * without redrawing.
 */
package com.pelvovel.livapp.activities.carmodule;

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

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityFilterCarClassList extends CarBaseActivity {


    @BindView(R.id.activity_filter_flight_lists_recycler_view)
    RecyclerView mRecyclerViewAirLines;

    /**
     * Created only when the shared list has entries; otherwise it stays null and the recycler view
     * gets no adapter.
     */
    CarClassAdapter mCarClassAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_flight_lists);
        // Must follow setContentView, because binding looks the views up in the layout that call
        // installed.
        ButterKnife.bind(this);
        initToolbar();

        // mTextViewTitle and mImageViewLeft are not declared in this class; the lines below rely
        // on them being set once initToolbar has run.
        mTextViewTitle.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(getResources().getString(R.string.text_car_search_car_class));

        // throttleFirst passes the first click and drops any further click within the next 1000
        // ms, so a quick double tap runs onBackPressed once.
        RxView.clicks(mImageViewLeft).
                throttleFirst(1000L, TimeUnit.MILLISECONDS).
                observeOn(AndroidSchedulers.mainThread())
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


        // A null list or one with zero entries skips the adapter setup, so getItemCount is never
        // reached with a null list.
        if(CtsApplication.mVoFilterCars.getVoCarClasses()!=null && CtsApplication.mVoFilterCars.getVoCarClasses().size()>0) {

            mCarClassAdapter = new CarClassAdapter();

            // Vertical and not reversed, so row 0 appears at the top.
            LinearLayoutManager mLayoutManagerPassengers = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewAirLines.setLayoutManager(mLayoutManagerPassengers);
            mRecyclerViewAirLines.setAdapter(mCarClassAdapter);

        }
    }

    public void refreshList() {
        // Posting queues the redraw on the main thread, so it runs after the click handler that
        // called refreshList has returned.
        mRecyclerViewAirLines.post(new Runnable() {
            @Override
            public void run() {
                mCarClassAdapter.notifyDataSetChanged();
            }
        });
    }


    /**
     * Every method reads CtsApplication.mVoFilterCars.getVoCarClasses() again, so changes to that
     * shared list show up on the next refresh.
     */
    public class CarClassAdapter extends RecyclerView.Adapter<CarClassAdapter.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ActivityFilterCarClassList.this).
                    inflate(R.layout.row_flight_filter_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            holder.mTextViewFlightName.setText(CtsApplication.mVoFilterCars.getVoCarClasses()
                    .get(position).getStrCarClassName());

            // When a row is reused, its old listener is removed before setChecked. Otherwise
            // restoring row 3's state on a holder that last showed row 1 would write row 3's flag
            // into class 1.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (CtsApplication.mVoFilterCars.getVoCarClasses().get(position).isSelected()) {
                holder.mAppCompatCheckBox.setChecked(true);
            } else {
                holder.mAppCompatCheckBox.setChecked(false);
            }
            // A checkbox toggle writes only the flag; the checkbox already shows the new state, so
            // no refresh is needed.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CtsApplication.mVoFilterCars.getVoCarClasses().get(position).setSelected(isChecked);
                }
            });

            // A tap on the rest of the row flips the flag, for example from false to true, then
            // rebinds all rows so the checkbox matches.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (CtsApplication.mVoFilterCars.getVoCarClasses().get(position).isSelected()) {
                        CtsApplication.mVoFilterCars.getVoCarClasses().get(position).setSelected(false);

                    } else {
                        CtsApplication.mVoFilterCars.getVoCarClasses().get(position).setSelected(true);

                    }
                    refreshList();

                }
            });

        }


        @Override
        public int getItemCount() {
            // No null check here; this runs only after onCreate's guard confirmed that the list
            // exists.
            return CtsApplication.mVoFilterCars.getVoCarClasses().size();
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
                // Fills the three annotated fields from itemView, which the next line needs before
                // it can hide the price label.
                ButterKnife.bind(this, itemView);
                // Car class rows show only the name and the checkbox, so the price label in the
                // shared row layout is hidden once per holder.
                mTextViewFlightPrice.setVisibility(View.GONE);

            }
        }
    }
}
