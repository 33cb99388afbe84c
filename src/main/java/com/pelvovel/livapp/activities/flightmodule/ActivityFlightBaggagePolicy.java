/*
 * Shows the baggage rules for one fare in a vertical list. The session id and fare source code
 * arrive as intent extras. onCreate sends them with the stored user email and access token to the
 * baggage endpoint, but only when the device is online. A success reply replaces the list that
 * backs the adapter. Error code E003 clears the stored data, and E001 requests a new session,
 * after which setFlightSessionResponse sends the baggage request again. The back arrow in the
 * toolbar is click-throttled and triggers onBackPressed.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoBaggagePolicyDataItems;
import com.pelvovel.livapp.models.VoBaggePolicyResponse;
import com.pelvovel.livapp.models.VoSessionResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityFlightBaggagePolicy extends FlightBaseActivity {

    VoBaggePolicyResponse mVoBaggePolicyResponse;

    /**
     * getStringExtra returns null for a missing extra, so these empty defaults can be replaced by
     * null and that null then goes into the request map.
     */
    String mStrFareSourceCode = "", mStrSessionID = "";
    /**
     * The adapter reads this list directly. A success reply swaps in a new list object rather than
     * adding to this one.
     */
    private ArrayList<VoBaggagePolicyDataItems> mArrayListBaggagePolicy = new ArrayList<VoBaggagePolicyDataItems>();

    @BindView(R.id.activity_flight_baggage_policy_recyclerview)
    RecyclerView mRecyclerViewBaggageList;
    private BaggageListAdapter mBaggageListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the required view lookups in the
        // binding throw.
        setContentView(R.layout.activity_flight_baggage_policy);
        ButterKnife.bind(this);
        initToolbar();
        if (getIntent() != null) {
            mStrSessionID = getIntent().getStringExtra("flight_session_id");
            mStrFareSourceCode = getIntent().getStringExtra("fare_source_code");
        }
        // mTextViewTitle, mUtility and mImageViewLeft are used here without being declared in this
        // class.
        mTextViewTitle.setText(getResources().getString(R.string.title_baggage_rule));
        // When offline, only a toast is shown and no request is made, so the list stays empty.
        // Nothing retries later from this method.
        if (mUtility.haveInternet()) {
            goToBaggagePolicy();
        } else {
            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_no_internet));
        }

        //Toolbar back button click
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

    }


    /**
     * Sends one baggage request and fills the list from the reply. It is called from onCreate and
     * again from setFlightSessionResponse, so it can run more than once per screen.
     */
    private void goToBaggagePolicy() {
        // The progress indicator shown here is hidden in onNext or in onComplete, one of which
        // runs on each path through the stream.
        mUtility.ShowProgress(true);
        Map<String, String> mapBaggagePolicy = new HashMap<String, String>();
        mapBaggagePolicy.put("email", mUtility.getAppPrefString("pref_user_email"));
        mapBaggagePolicy.put("club_id", "51");
        // The stored access token travels with each request. An E003 reply leads to clearAllData
        // below.
        mapBaggagePolicy.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mapBaggagePolicy.put("fare_source_code", mStrFareSourceCode);
        mapBaggagePolicy.put("flight_session_id", mStrSessionID);

        // If no reply arrives within one minute, takeUntil completes the stream with no item.
        // onErrorResumeNext turns a failure into an empty completion as well, so both cases go
        // straight to onComplete. The network call runs on the io scheduler and results are
        // delivered on the main thread.
        mUtility.mApiServicemTripSmart.getBaggageDetail(mapBaggagePolicy).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoBaggePolicyResponse>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<VoBaggePolicyResponse, ObservableSource<VoBaggePolicyResponse>>() {
            @Override
            public ObservableSource<VoBaggePolicyResponse> apply(VoBaggePolicyResponse voBaggePolicyResponse) throws Exception {
                return Observable.just(voBaggePolicyResponse);
            }
        }).subscribe(new Observer<VoBaggePolicyResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VoBaggePolicyResponse voBaggePolicyResponse) {
                mUtility.HideProgress();
                // The reply can arrive after the activity is destroyed, and in that case no views
                // are touched.
                if ((!isDestroyed()) && (voBaggePolicyResponse != null)) {
                    if (voBaggePolicyResponse.getSuccess().equalsIgnoreCase("1")) {
                        // The cast assumes getData returns an ArrayList. The value may be null,
                        // which getItemCount and onComplete both allow for.
                        mArrayListBaggagePolicy = (ArrayList<VoBaggagePolicyDataItems>) voBaggePolicyResponse.getData();
                        // A new layout manager and adapter are attached on each success, so a
                        // repeated call replaces the old ones instead of reusing them.
                        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(ActivityFlightBaggagePolicy.this, LinearLayoutManager.VERTICAL, false);
                        mBaggageListAdapter = new BaggageListAdapter();
                        mRecyclerViewBaggageList.setLayoutManager(mLayoutManager);
                        mRecyclerViewBaggageList.setAdapter(mBaggageListAdapter);
                        mBaggageListAdapter.notifyDataSetChanged();
                    } else {
                        // Invalid access token, so clear all data
                        if (voBaggePolicyResponse.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(ActivityFlightBaggagePolicy.this);
                        } else if (voBaggePolicyResponse.getStatus_code().equalsIgnoreCase("E001")) {
                            // Generate Session
                            if (mUtility.haveInternet()) {
                                // The session is regenerated only when online. The retry then
                                // depends on setFlightSessionResponse being called with a non-null
                                // session.
                                FlightSessionGererationAPI();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Runs after onNext, or on its own after a timeout or error. For example, after an
                // E001 reply the list is still empty, so the toast shows even though a session
                // retry may follow.
                mUtility.HideProgress();
                if ((mArrayListBaggagePolicy == null) || (mArrayListBaggagePolicy.size() == 0)) {
                    mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.something_went_wrong));
                }
            }
        });
    }

    /**
     * Retries the baggage request once a new session arrives. A null session or no connection ends
     * the chain here with no retry.
     */
    @Override
    public void setFlightSessionResponse(VoSessionResponse voSessionResponse) {
        super.setFlightSessionResponse(voSessionResponse);
        if ((voSessionResponse != null) && (mUtility.haveInternet())) {
            goToBaggagePolicy();
        }
    }

    /**
     * An inner class, so it reads the activity's current mArrayListBaggagePolicy on every call
     * instead of holding its own copy.
     */
    public class BaggageListAdapter extends RecyclerView.Adapter<BaggageListAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_flight_baggage_list, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {

            // A null entry leaves the row's views as inflated.
            if (mArrayListBaggagePolicy.get(position) != null) {
                // Each text is set only when its value is non-null and non-empty. Otherwise the
                // view keeps whatever text it already had, since nothing clears it.
                if ((mArrayListBaggagePolicy.get(position).getArr_loc() != null) && (!mArrayListBaggagePolicy.get(position).getArr_loc().equalsIgnoreCase(""))) {
                    holder.mTextViewArrivalCity.setText(mArrayListBaggagePolicy.get(position).getArr_loc());
                }

                if ((mArrayListBaggagePolicy.get(position).getDep_loc() != null) && (!mArrayListBaggagePolicy.get(position).getDep_loc().equalsIgnoreCase(""))) {
                    holder.mTextViewDepartureCity.setText(mArrayListBaggagePolicy.get(position).getDep_loc());
                }

                if ((mArrayListBaggagePolicy.get(position).getABaggage() != null) && (!mArrayListBaggagePolicy.get(position).getABaggage().equalsIgnoreCase(""))) {
                    holder.mTextViewBaggageNumber.setText(mArrayListBaggagePolicy.get(position).getABaggage());
                }

                if ((mArrayListBaggagePolicy.get(position).getAFlightNo() != null) && (!mArrayListBaggagePolicy.get(position).getAFlightNo().equalsIgnoreCase(""))) {

                    String strDepartureCity = getResources().getString(R.string.text_flight) + " " + mArrayListBaggagePolicy.get(position).getAFlightNo();
                    // The bare flight number is what gets displayed.
                    holder.mTextViewFlightNumber.setText(mArrayListBaggagePolicy.get(position).getAFlightNo());
                }
            }
        }

        @Override
        public int getItemCount() {
            // Guards against getData having returned null, so the list then shows no rows.
            if (mArrayListBaggagePolicy != null)
                return mArrayListBaggagePolicy.size();
            else return 0;

        }

        @Override
        public int getItemViewType(int position) {
            // Each position reports its own view type, which is passed to onCreateViewHolder.
            // onCreateViewHolder ignores it and always inflates the same row layout.
            return position;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_baggage_list_textview_arrival_city)
            TextView mTextViewArrivalCity;
            @BindView(R.id.row_flight_baggage_list_textview_departure_city)
            TextView mTextViewDepartureCity;
            @BindView(R.id.row_flight_baggage_list_textview_baggage_number)
            TextView mTextViewBaggageNumber;
            @BindView(R.id.row_flight_baggage_list_textview_flight_number)
            TextView mTextViewFlightNumber;

            public ViewHolder(View itemView) {
                super(itemView);
                // Binding in the constructor means each holder looks up its row views once, when
                // it is created, rather than on every bind.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
