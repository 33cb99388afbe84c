/*
 * Shows the airlines of the current flight results as a checkable list and keeps each airline's
 * selected flag in the shared filter object held by CtsApplication. onCreate binds the views, sets
 * the title and resolves the currency. If the shared list has entries, it then attaches
 * AirLinesAdapter. The adapter reads names, prices and flags from that same shared list on every
 * bind, and it writes the flag back when a checkbox or a row is toggled, so other screens reading
 * mVoFilterFlight see the choices made here.
 */
package com.pelvovel.livapp.activities.flightmodule;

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

public class ActivityFilterFlightList extends FlightBaseActivity {

    private String mCurrency;
    @BindView(R.id.activity_filter_flight_lists_recycler_view)
    RecyclerView mRecyclerViewAirLines;

    AirLinesAdapter mAirLinesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_flight_lists);
        ButterKnife.bind(this);

        initToolbar();

        mCurrency= mUtility.getAppPrefString("pref_currency");

        // A missing or empty saved preference falls back to USD, so a blank preference shows
        // prices in USD while a saved EUR shows EUR.
        if(mCurrency==null || mCurrency.equalsIgnoreCase(""))
        {
            mCurrency = "USD";
        }

        mTextViewTitle.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(getResources().getString(R.string.airline_list));


        // throttleFirst passes the first tap and drops any others for the next second: taps at 0,
        // 400 and 1200 ms give two back presses, at 0 and at 1200.
        RxView
                .clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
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

        // The adapter is attached only when the shared list exists and has entries; getItemCount
        // and every bind read that list without a null check, so they rely on this guard.
        if(CtsApplication.mVoFilterFlight.getFlightListData()!=null && CtsApplication.mVoFilterFlight.getFlightListData().size()>0)
        {
            mAirLinesAdapter=new AirLinesAdapter();
            LinearLayoutManager mLinearLayoutManager=new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
            mRecyclerViewAirLines.setLayoutManager(mLinearLayoutManager);
            mRecyclerViewAirLines.setAdapter(mAirLinesAdapter);
        }
    }



    /**
     * ADAPTER CLASS
     * */
    public class AirLinesAdapter extends RecyclerView.Adapter<AirLinesAdapter.ViewHolder>
    {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ActivityFilterFlightList.this).inflate(R.layout.row_flight_filter_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            // Rows read straight from the shared list by position, so the list's order and size
            // decide what each row shows.
            holder.mTextViewFlightName.setText(CtsApplication.mVoFilterFlight.getFlightListData().get(position).getAirline_name());

            // The price line is formatted from a string resource with two arguments, the resolved
            // currency code first and the airline price second.
            holder.mTextViewFlightPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,
                    mCurrency,CtsApplication.mVoFilterFlight.getFlightListData().get(position).getAir_price()));



            // detach the old listener so setting the recycled row's state doesn't write back
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);

            // The box is set from the stored flag on every bind, because a recycled row may still
            // show the tick of the item it held before.
            if(CtsApplication.mVoFilterFlight.getFlightListData().get(position).isSelected())
            {
                holder.mAppCompatCheckBox.setChecked(true);
            }
            else
            {
                holder.mAppCompatCheckBox.setChecked(false);
            }

            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                    // Ticking the box writes only the flag; the box already shows the new state,
                    // so no rebind is requested.
                    CtsApplication.mVoFilterFlight.getFlightListData().get(position).setSelected(isChecked);

                }
            });

            // Tapping elsewhere on the row toggles the same flag that the checkbox controls.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    if(CtsApplication.mVoFilterFlight.getFlightListData().get(position).isSelected())
                    {
                        CtsApplication.mVoFilterFlight.getFlightListData().get(position).setSelected(false);
                    }
                    else
                        {
                        CtsApplication.mVoFilterFlight.getFlightListData().get(position).setSelected(true);
                    }

                    // notifyDataSetChanged rebinds the visible rows so that the checkbox catches
                    // up with the flag just toggled by the row tap.
                    notifyDataSetChanged();

                }
            });

        }

        @Override
        public int getItemCount() {
            // The count is the shared list's current size, so changes to that list appear on the
            // next layout pass.
            return CtsApplication.mVoFilterFlight.getFlightListData().size();
        }


        public class ViewHolder extends RecyclerView.ViewHolder{



            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;

            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;


            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                // Fills the three row fields from itemView; onBindViewHolder depends on them being
                // set here.
                ButterKnife.bind(this,itemView);
            }
        }
    }
}
