/*
 * Shows a searchable list of vacation rental regions and hands the tapped one back to the caller.
 * The full list arrives as the serializable intent extra "mArrayListRegion" and stays in
 * mArrayListRegion, while mArrayListRegionTemp holds the subset on screen and is what the adapter
 * reads for its count and rows. Each edit in the search box rebuilds that subset and refreshes the
 * adapter, and a row tap puts the chosen region in a result intent with code 1003 and finishes the
 * activity.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseVacationRentalRegion;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ActivityVacationRentalRegionList extends VacationRentalBaseActivity {
    @BindView(R.id.activity_vacation_rental_location_list_imageview_back)
    ImageView mImageViewBack;
    @BindView(R.id.activity_vacation_rental_location_list_edittext_search)
    EditText mEditTextRegularSearch;
    @BindView(R.id.activity_vacation_rental_location_list_textview_clear)
    TextView mTextViewClear;
    /**
     * Full region list from the caller; only onCreate assigns it.
     */
    ArrayList<VoResponseVacationRentalRegion> mArrayListRegion;
    /**
     * Filtered list that the adapter reads; the text watcher assigns a new list rather than
     * clearing this one, which works because the adapter looks the field up on every call.
     */
    ArrayList<VoResponseVacationRentalRegion> mArrayListRegionTemp;
    SearchSuggestionsAdapter mSearchSuggestionsAdapter;
    @BindView(R.id.activity_vacation_rental_location_list_recyclerview_suggestion)
    RecyclerView mRecyclerViewSuggestions;

    public ActivityVacationRentalRegionList() {
        this.mArrayListRegion = new ArrayList<>();
        this.mArrayListRegionTemp = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacation_rental_location_list);
        ButterKnife.bind(this);
        initToolbar();
        // The base toolbar is hidden; back navigation goes through mImageViewBack instead.
        mToolbar.setVisibility(View.GONE);
        mUtility.setCursorColor(mEditTextRegularSearch, getAttributeColor(getApplicationContext(), R.attr.colorAccent));
        mTextViewRight.setVisibility(View.GONE);
        mTextViewTitle.setText(getResources().getString(R.string.title_destination));
        if (getIntent().getExtras() != null) {
            mArrayListRegion = (ArrayList<VoResponseVacationRentalRegion>) getIntent().getSerializableExtra("mArrayListRegion");
            // Starts with every region shown, before the user types anything.
            mArrayListRegionTemp.addAll(mArrayListRegion);
        }
        // throttleFirst passes the first click and drops any more within the next 1000 ms, so a
        // double tap on back calls onBackPressed once.
        RxView.clicks(mImageViewBack)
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

        mTextViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing the text triggers onTextChanged with an empty sequence, which restores
                // the full list.
                mEditTextRegularSearch.setText("");
            }
        });

        mEditTextRegularSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {


                // A fresh list each time, so matches from the previous query never linger.
                mArrayListRegionTemp = new ArrayList<VoResponseVacationRentalRegion>();

                // The length test comes before trim: a query of only spaces passes it, trims to an
                // empty string, and then every region with a non-null super region matches, since
                // any string contains the empty string.
                if (charSequence.length() > 0) {
                    for (int j = 0; j < mArrayListRegion.size(); j++) {
                        // Case-insensitive substring match on the super region; for example "goa"
                        // or " GOA " both become "goa" and keep a region whose super region is
                        // "North Goa", while regions with a null super region are dropped.
                        if (mArrayListRegion.get(j).getSuper_region() != null && mArrayListRegion.get(j).getSuper_region().toLowerCase().contains(charSequence.toString().toLowerCase().trim())) {
                            mArrayListRegionTemp.add(mArrayListRegion.get(j));
                        }
                    }
                } else {
                    mArrayListRegionTemp.addAll(mArrayListRegion);
                }
                if (mSearchSuggestionsAdapter != null) {
                    mSearchSuggestionsAdapter.notifyDataSetChanged();
                } else {
                    // Covers the case where the watcher fires before the adapter exists, with the
                    // same setup as the end of onCreate.
                    mSearchSuggestionsAdapter = new SearchSuggestionsAdapter();
                    LinearLayoutManager mManagerProgress = new LinearLayoutManager(ActivityVacationRentalRegionList.this, LinearLayoutManager.VERTICAL, false);
                    mRecyclerViewSuggestions.setLayoutManager(mManagerProgress);
                    mRecyclerViewSuggestions.setAdapter(mSearchSuggestionsAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEditTextRegularSearch.setHint(getResources().getString(R.string.hint_enter_region));

        if (mSearchSuggestionsAdapter != null) {
            mSearchSuggestionsAdapter.notifyDataSetChanged();
        } else {
            // Attaches the adapter over the initial full copy; later searches only replace the
            // backing list and notify.
            mSearchSuggestionsAdapter = new SearchSuggestionsAdapter();
            LinearLayoutManager mManagerProgress = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewSuggestions.setLayoutManager(mManagerProgress);
            mRecyclerViewSuggestions.setAdapter(mSearchSuggestionsAdapter);
        }
    }

    /**
     * As an inner class it reads the activity's current mArrayListRegionTemp on each call, so it
     * sees the list the text watcher last assigned.
     */
    public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.raw_city_search_suggestion, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // A null entry leaves the row unbound, and a null or empty title or code leaves that
            // text view as it was.
            if (mArrayListRegionTemp.get(position) != null) {
                if (mArrayListRegionTemp.get(position).getSuper_region() != null && !mArrayListRegionTemp.get(position).getSuper_region().equalsIgnoreCase("")) {
                    holder.mTextViewSuggestionTitle.setText(mArrayListRegionTemp.get(position).getSuper_region());
                }

                if (mArrayListRegionTemp.get(position).getRegion_code() != null && !mArrayListRegionTemp.get(position).getRegion_code().equalsIgnoreCase("")) {
                    holder.mTextViewAirportCode.setText(mArrayListRegionTemp.get(position).getRegion_code());
                }

                // position is captured when the row is bound; the tap returns whatever region sits
                // at that index of the filtered list.
                holder.mConstraintLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent mIntentDataBack = new Intent();
                        mIntentDataBack.putExtra("is_success", true);
                        mIntentDataBack.putExtra("VoResponseVacationRentalRegion", mArrayListRegionTemp.get(position));
                        // The caller receives result code 1003, "is_success" true and the region
                        // under "VoResponseVacationRentalRegion".
                        setResult(1003, mIntentDataBack);
                        ActivityVacationRentalRegionList.this.finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListRegionTemp.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_city_search_suggestion_constraint_main)
            RelativeLayout mConstraintLayoutMain;
            @BindView(R.id.raw_city_search_suggestion_textview_title)
            TextView mTextViewSuggestionTitle;
            @BindView(R.id.raw_city_search_suggestion_textview_airport_code)
            TextView mTextViewAirportCode;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the three fields from this row view through the matching binding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
