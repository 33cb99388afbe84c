/*
 * Shows the rental agency entries held in the app-wide car filter object as a vertical checkbox
 * list, and lets the user toggle each entry's selected flag. onCreate sets the toolbar title and a
 * throttled back button. It then attaches RentalAgencyAdapter only when the vendor list is
 * non-null and non-empty. The adapter reads and writes CtsApplication.mVoFilterCars directly, so
 * selections stay in that shared object after the screen closes. A row tap flips the flag and
 * calls refreshList to redraw, while a checkbox tap writes the flag without a redraw.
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

public class ActivityFilterCarVendorList extends CarBaseActivity  {

    @BindView(R.id.activity_filter_flight_lists_recycler_view)
    RecyclerView mRecyclerViewAirLines;
    RentalAgencyAdapter mRentalAgencyAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_flight_lists);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(getResources().getString(R.string.text_car_search_rental_agency));
        // throttleFirst lets only the first click in each 1000 ms window through, so a quick
        // double tap on the left toolbar image calls onBackPressed once.
        RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull Object o) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // With a null or empty vendor list no adapter is set and mRentalAgencyAdapter stays null,
        // so refreshList must not be called in that case.
        if (CtsApplication.mVoFilterCars.getVoCarVendorClass() != null && CtsApplication.mVoFilterCars.getVoCarVendorClass().size() > 0) {
            mRentalAgencyAdapter = new RentalAgencyAdapter();
            //initiate linear layout manager
            LinearLayoutManager layoutManager = new
                    LinearLayoutManager(ActivityFilterCarVendorList.this, RecyclerView.VERTICAL, false);
            mRecyclerViewAirLines.setLayoutManager(layoutManager);
            mRecyclerViewAirLines.setAdapter(mRentalAgencyAdapter);
        }

    }

    public void refreshList() {
        // Posting defers notifyDataSetChanged to the view's message queue, so the rebind runs
        // after the current click handler has returned rather than inside it.
        mRecyclerViewAirLines.post(new Runnable() {
            @Override
            public void run() {
                mRentalAgencyAdapter.notifyDataSetChanged();
            }
        });
    }


    public class RentalAgencyAdapter extends RecyclerView.Adapter<RentalAgencyAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ActivityFilterCarVendorList.this).inflate(R.layout.row_flight_filter_list, parent, false);
            ViewHolder viewHolder = new ViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, final int position) {
            // The adapter position is used directly as the index into the shared vendor list, so
            // list order and row order are the same.
            viewHolder.mTextViewFlightName.setText(CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).getStrCarVendoeClassName());
            // The listener is removed before setChecked so that restoring the stored state on a
            // recycled row does not fire the previous binding's listener and write a flag onto
            // another entry.
            viewHolder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).isSelected()) {
                viewHolder.mAppCompatCheckBox.setChecked(true);
            } else {
                viewHolder.mAppCompatCheckBox.setChecked(false);
            }
            // Writes the new state straight into the shared entry; no redraw is needed because the
            // checkbox already shows it.
            viewHolder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).setSelected(isChecked);
                }
            });
            // A tap elsewhere on the row flips the stored flag, for example false becomes true,
            // and refreshList then rebinds the row. During that rebind setChecked fires no
            // listener, because the listener is detached first.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).isSelected()) {
                        CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).setSelected(false);
                    } else {
                        CtsApplication.mVoFilterCars.getVoCarVendorClass().get(position).setSelected(true);
                    }
                    refreshList();
                }
            });

        }

        @Override
        public int getItemCount() {
            // The count follows the shared list, so rows appear or vanish only when that list
            // changes and the adapter is notified.
            return CtsApplication.mVoFilterCars.getVoCarVendorClass().size();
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
                // The layout's price view is hidden, so each agency row shows only its name and
                // checkbox.
                mTextViewFlightPrice.setVisibility(View.GONE);
            }
        }
    }
}
