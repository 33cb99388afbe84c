/*
 * Shows a searchable list of vacation rental destinations passed in through the launching intent,
 * and returns the one the user taps. The full list stays in mArrayListDestinations, while
 * mArrayListDestinationsTemp holds the rows currently shown. Every keystroke rebuilds that second
 * list and tells the inner adapter to refresh. The adapter reads the field directly, so swapping
 * in a new list needs no other wiring. Tapping a row ends the activity with result code 1004 and
 * the chosen destination as an extra.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseVacationRentalDestination;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class ActivityVacationRentalDestinationList extends VacationRentalBaseActivity {

    @BindView(R.id.activity_vacation_rental_location_list_imageview_back)
    ImageView mImageViewBack;
    @BindView(R.id.activity_vacation_rental_location_list_recyclerview_suggestion)
    RecyclerView mRecyclerViewSuggestions;
    SearchSuggestionsAdapter mSearchSuggestionsAdapter;
    @BindView(R.id.activity_vacation_rental_location_list_edittext_search)
    EditText mEditTextRegularSearch;

    @BindView(R.id.activity_vacation_rental_location_list_textview_clear)
    TextView mTextViewClear;

    /**
     * Complete, unfiltered set of destinations from the intent; it is assigned only in onCreate.
     */
    ArrayList<VoResponseVacationRentalDestination> mArrayListDestinations = new ArrayList<>();
    /**
     * Rows the adapter displays and counts. A new list is assigned on every text change, so always
     * read it through this field.
     */
    ArrayList<VoResponseVacationRentalDestination> mArrayListDestinationsTemp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacation_rental_location_list);
        ButterKnife.bind(this);

        initToolbar();
        mToolbar.setVisibility(View.GONE);

        mUtility.setCursorColor(mEditTextRegularSearch, getAttributeColor(getApplicationContext(), R.attr.colorAccent));

        mTextViewRight.setVisibility(View.GONE);

        mTextViewTitle.setText(getResources().getString(R.string.title_destination));

        if (getIntent().getExtras() != null) {
            mArrayListDestinations = (ArrayList<VoResponseVacationRentalDestination>) getIntent().getSerializableExtra("mArrayListDestination");
            // Starting with a full copy means the list shows every destination before anything is
            // typed.
            mArrayListDestinationsTemp.addAll(mArrayListDestinations);
        }


        // throttleFirst passes the first tap and drops any others within the next 1000 ms, so a
        // quick double tap triggers only one onBackPressed.
        RxView.clicks(mImageViewBack).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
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
                // Emptying the field fires onTextChanged with a zero-length query, which restores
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
                // Each change rebuilds the shown rows from the full list, so filters never
                // compound; typing "or" and then "orl" matches against all destinations both
                // times.
                mArrayListDestinationsTemp = new ArrayList<>();
                if (charSequence.length() > 0) {
                    for (int i3 = 0; i3 < mArrayListDestinations.size(); i3++) {
                        // Matching is a case-insensitive substring test on the location name shown in
                        // the row, with the query trimmed; for example "orl" matches "Orlando".
                        if (mArrayListDestinations.get(i3).getLocation_name() != null && mArrayListDestinations.get(i3).getLocation_name().toLowerCase().contains(charSequence.toString().toLowerCase().trim())) {
                            mArrayListDestinationsTemp.add(mArrayListDestinations.get(i3));
                        }
                    }
                } else {
                    // An empty query shows every destination again.
                    mArrayListDestinationsTemp.addAll(mArrayListDestinations);
                }
                // The adapter is created at the end of onCreate, after this watcher is registered,
                // so here it usually only refreshes. The else branch attaches a new adapter with a
                // vertical layout if none exists yet.
                if (mSearchSuggestionsAdapter != null) {
                    mSearchSuggestionsAdapter.notifyDataSetChanged();
                } else {
                    mSearchSuggestionsAdapter = new SearchSuggestionsAdapter();
                    LinearLayoutManager linearLayoutManagerSearch = new LinearLayoutManager(ActivityVacationRentalDestinationList.this, LinearLayoutManager.VERTICAL, false);
                    mRecyclerViewSuggestions.setLayoutManager(linearLayoutManagerSearch);
                    mRecyclerViewSuggestions.setAdapter(mSearchSuggestionsAdapter);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mEditTextRegularSearch.setHint(getResources().getString(R.string.hint_enter_destination));

        // When onCreate reaches this point no text change has normally occurred. The adapter is
        // therefore built here and attached with a vertical, non-reversed LinearLayoutManager,
        // showing the full copy made above.
        if (mSearchSuggestionsAdapter != null) {
            mSearchSuggestionsAdapter.notifyDataSetChanged();
        } else {
            mSearchSuggestionsAdapter = new SearchSuggestionsAdapter();
            LinearLayoutManager linearLayoutManagerSearch = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewSuggestions.setLayoutManager(linearLayoutManagerSearch);
            mRecyclerViewSuggestions.setAdapter(mSearchSuggestionsAdapter);
        }
    }

    /**
     * Draws rows from the activity's mArrayListDestinationsTemp field, so its count and contents
     * follow whatever list the filter last assigned.
     */
    public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflating with the parent but with attachToRoot false lets the row take the
            // RecyclerView's layout params, while leaving attachment to the RecyclerView.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_city_search_suggestion, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {

            // A null entry gets neither text nor a click listener. A null or empty name or code
            // leaves that TextView as it was.
            if (mArrayListDestinationsTemp.get(position) != null) {
                if (mArrayListDestinationsTemp.get(position).getLocation_name() != null && !mArrayListDestinationsTemp.get(position).getLocation_name().equalsIgnoreCase("")) {
                    viewHolder.mTextViewSuggestionTitle.setText(mArrayListDestinationsTemp.get(position).getLocation_name());
                }
                if (mArrayListDestinationsTemp.get(position).getLocation_code() != null && !mArrayListDestinationsTemp.get(position).getLocation_code().equalsIgnoreCase("")) {
                    viewHolder.mTextViewAirportCode.setText(mArrayListDestinationsTemp.get(position).getLocation_code());
                }
                // position is captured when the row is bound. Every text change calls
                // notifyDataSetChanged, which rebinds the rows, so the index refers to the list
                // shown at tap time.
                viewHolder.mConstraintLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.putExtra("is_success", true);
                        intent.putExtra("VoResponseVacationRentalDestination", mArrayListDestinationsTemp.get(position));
                        // The launching activity receives result code 1004 with is_success set to
                        // true and the tapped destination under the
                        // VoResponseVacationRentalDestination key. This screen then closes.
                        setResult(1004, intent);
                        finish();
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            return mArrayListDestinationsTemp.size();
        }

        /**
         * Holds the row's title, code and clickable container, filled by ButterKnife through the
         * generated ViewHolder_ViewBinding.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_city_search_suggestion_textview_title)
            TextView mTextViewSuggestionTitle;
            @BindView(R.id.raw_city_search_suggestion_textview_airport_code)
            TextView mTextViewAirportCode;
            @BindView(R.id.raw_city_search_suggestion_constraint_main)
            RelativeLayout mConstraintLayoutMain;


            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

    }
}
