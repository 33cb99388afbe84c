/*
 * Lets the user pick a city, either from live autocomplete suggestions or from their recent picks,
 * and returns the choice to the calling screen. Typing at least three allowed characters sends a
 * keyword request, at most once per one-second window, with one follow-up request if the text
 * changed meanwhile. A successful response fills the suggestion list. Recent picks are stored in
 * an ObjectBox box per user id, read newest first, and shown (up to three) while the search box is
 * empty. Picking a row in either list saves new suggestions to that box, sets a result intent and
 * finishes the activity.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteActivity;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteActivityData;
import com.pelvovel.livapp.object_box_entities.BoxActivityCityRecentSearch;
import com.pelvovel.livapp.object_box_entities.BoxActivityCityRecentSearch_;
import com.pelvovel.livapp.views.EditTextRegular;

import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityActivityCitySearch extends ActivityBaseActivity {

    private static final String CLASS_NAME = "ActivityActivityCitySearch";

    @BindView(R.id.activity_activity_city_search_imageview_back) ImageView mImageViewBack;
    @BindView(R.id.activity_activity_city_search_edittext_search) EditTextRegular mEditTextRegularSearch;
    @BindView(R.id.activity_activity_city_search_textview_clear) TextView mTextViewClear;
    @BindView(R.id.activity_activity_city_search_recyclerview_suggestion) RecyclerView mRecyclerViewSuggestions;
    @BindView(R.id.activity_activity_city_search_recyclerview_recent_search) RecyclerView mRecyclerViewRecentSearch;
    @BindView(R.id.activity_activity_city_search_relative_header) RelativeLayout mRelativeLayoutHeader;
    @BindView(R.id.activity_activity_city_search_relative_suggestion) RelativeLayout mRelativeLayoutSuggestions;
    @BindView(R.id.activity_activity_city_search_relative_recent_search) RelativeLayout mRelativeLayoutRecentSearch;

    SearchSuggestionsAdapter mSearchSuggestionsAdapter;
    RecentSearchAdapter mRecentSearchAdapter;
    /**
     * The current user's recent picks, newest first. Both SelectedCityAlreadyAvailable and
     * FetchRecentSearchesFromDatabase replace it with a fresh query result; the recent adapter
     * keeps the list it was given at fetch time.
     */
    List<BoxActivityCityRecentSearch> mListRecentSearch;
    /**
     * Set for one second after a search starts; while it is true, further keystrokes send no
     * request and the delayed runnable decides whether a catch-up request is needed.
     */
    boolean isSearching = false;
    /**
     * Text of the last request sent from onTextChanged; it stays unchanged when the device is
     * offline.
     */
    String strLastSearch = "";
    String mCurrency="";

    /**
     * Passed to setResult as the result code, so the caller receives 11 here rather than
     * RESULT_OK.
     */
    public static final int ACTIVITY_REQUEST_FOR_ACTIVITY_SEARCH_CITY = 11;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_city_search);
        ButterKnife.bind(this);
        mCurrency = mUtility.getAppPrefString("pref_currency");
        // A missing or empty stored currency falls back to USD, so every request carries a
        // currency value.
        if(mCurrency!=null && !mCurrency.equalsIgnoreCase(""))
        {
        }else {
            mCurrency="USD";
        }

        initToolbar();
        // The base toolbar is initialised but hidden; this screen uses its own header with the
        // back image.
        mToolbar.setVisibility(View.GONE);
        mUtility.setCursorColor(mEditTextRegularSearch, getAttributeColor(getApplicationContext(), R.attr.colorAccent));

        // throttleFirst passes the first tap and drops any taps in the next second, so a double
        // tap calls onBackPressed only once.
        RxView.clicks(mImageViewBack)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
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
            public void onClick(View v) {
                // Setting empty text fires onTextChanged with length 0, which clears the
                // suggestions and shows the recent list again.
                mEditTextRegularSearch.setText("");
            }
        });

        mEditTextRegularSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text passes so clearing the box can reset the list. The character class
                // ends with the range ')-,', so the allowed punctuation is taken from that range
                // as written; spaces are allowed for names of more than one word.
                if(s.toString().length() == 0 || s.toString().matches("^[-a-zA-Z0-9'()-, ]+$")) {
                    // Only three or more characters start a search. For example, "pa" does nothing
                    // here, while "par" may send a request.
                    if (s.toString().length() > 2) {
                        if (!isSearching) {
                            // When offline, no request is sent and strLastSearch keeps its old
                            // value, but the one-second window below still opens.
                            if (mUtility.haveInternet()) {
                                strLastSearch = s.toString();
                                AutoCompleteSearchAPI(s.toString());
                            }
                            isSearching = true;
                            // Re-run the search once if the text changed during the throttle window
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Example: typing "par" sends a request for "par" and opens
                                    // the window. "pari" and "paris" typed within the second send
                                    // nothing. When the runnable fires, "paris" differs from "par"
                                    // (ignoring case), so one request for "paris" is sent and the
                                    // window closes.
                                    if (!strLastSearch.equalsIgnoreCase(mEditTextRegularSearch.getText().toString())) {
                                        AutoCompleteSearchAPI(mEditTextRegularSearch.getText().toString());
                                    }
                                    isSearching = false;
                                }
                            }, 1000);
                        }
                        // Once a query is active, the recent list is hidden so only suggestions
                        // show.
                        mRelativeLayoutRecentSearch.setVisibility(View.GONE);
                    } else {
                        // Only fully empty text restores the recent list. One or two characters
                        // leave both lists as they were.
                        if (s.toString().length() == 0) {
                            if (mSearchSuggestionsAdapter != null) {
                                mSearchSuggestionsAdapter.clearData();
                                mSearchSuggestionsAdapter.notifyDataSetChanged();
                            }

                            mRelativeLayoutRecentSearch.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Runs after ButterKnife.bind, because it sets the visibility of, and attaches an adapter
        // to, the bound recent-search views.
        FetchRecentSearchesFromDatabase();
    }

    //region AutoCompleteSearchAPI
    public void AutoCompleteSearchAPI(String strLeavingFrom) {


        Map<String, String> map = new HashMap<>();
        // The request carries the typed keyword, the stored email and access token, and the
        // currency resolved in onCreate.
        map.put("keyword", strLeavingFrom);

        map.put("email", mUtility.getAppPrefString("pref_user_email"));
        map.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        map.put("currency", mCurrency);

        // The call runs on the io scheduler and delivers on the main thread. takeUntil ends the
        // stream after five minutes, and onErrorResumeNext turns any request failure into an empty
        // stream, so a failed call just completes with no onNext.
        mUtility.mApiServicemTripSmart.getAutoCompleteActivity(map).takeUntil(Observable.timer(5, TimeUnit.MINUTES)).onErrorResumeNext(Observable.<VoResponseAjaxAutoCompleteActivity>empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<VoResponseAjaxAutoCompleteActivity>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VoResponseAjaxAutoCompleteActivity mVoResponseAjaxAutoComplete) {

                // A response can arrive after the activity has finished; in that case it is
                // dropped so no views are touched.
                if (!isDestroyed()) {
                    if (mVoResponseAjaxAutoComplete != null) {
                        if (mVoResponseAjaxAutoComplete.getSuccess().equalsIgnoreCase("1")) {
                            // A success with no data leaves the previous suggestions on screen.
                            if (mVoResponseAjaxAutoComplete.getData() != null && mVoResponseAjaxAutoComplete.getData().size() > 0) {

                                // The first non-empty response creates the adapter and attaches it
                                // with a vertical layout; later responses replace its contents in
                                // place.
                                if (mSearchSuggestionsAdapter != null) {
                                    mSearchSuggestionsAdapter.setSuggestionData((ArrayList<VoResponseAjaxAutoCompleteActivityData>) mVoResponseAjaxAutoComplete.getData());
                                    mSearchSuggestionsAdapter.notifyDataSetChanged();
                                } else {
                                    mSearchSuggestionsAdapter = new SearchSuggestionsAdapter();
                                    mSearchSuggestionsAdapter.setSuggestionData((ArrayList<VoResponseAjaxAutoCompleteActivityData>) mVoResponseAjaxAutoComplete.getData());
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(ActivityActivityCitySearch.this, LinearLayoutManager.VERTICAL, false);
                                    mRecyclerViewSuggestions.setLayoutManager(mLayoutManager);
                                    mRecyclerViewSuggestions.setAdapter(mSearchSuggestionsAdapter);
                                }
                            }
                        } else if (mVoResponseAjaxAutoComplete.getStatus_code() != null && !mVoResponseAjaxAutoComplete.getStatus_code().equalsIgnoreCase("") && mVoResponseAjaxAutoComplete.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(ActivityActivityCitySearch.this);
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
            }
        });
    }
    //endregion

    //region SearchSuggestionsAdapter
    // -----------------------------------Suggestion Adapter--------------------------------------------//
    public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {
        /**
         * Owned by the adapter and never replaced; setSuggestionData copies each response's items
         * into it.
         */
        ArrayList<VoResponseAjaxAutoCompleteActivityData> mArrayListSugesstions;

        public SearchSuggestionsAdapter() {
            mArrayListSugesstions = new ArrayList<>();
        }

        /**
         * Clears and then refills the list, so the previous results are replaced rather than
         * appended to. The caller must call notifyDataSetChanged afterwards.
         */
        void setSuggestionData(ArrayList<VoResponseAjaxAutoCompleteActivityData> mAutoCompleteDatum) {
            mArrayListSugesstions.clear();
            mArrayListSugesstions.addAll(mAutoCompleteDatum);
        }

        void clearData() {
            if (mArrayListSugesstions != null) {
                mArrayListSugesstions.clear();
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mInputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_city_search_suggestion, parent, false);
            return new ViewHolder(mInputView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (mArrayListSugesstions.get(position) != null) {
                if (mArrayListSugesstions.get(position).getLabel() != null && !mArrayListSugesstions.get(position).getLabel().equalsIgnoreCase("")) {
                    holder.mTextViewSuggestionTitle.setText(mArrayListSugesstions.get(position).getLabel());
                    // The last comma-separated part goes in the second text view, without
                    // trimming. For example, "Paris, France" shows " France", and a label with no
                    // comma shows the whole label.
                    String[] mStringLabel = mArrayListSugesstions.get(position).getLabel().split(",");
                    holder.mTextViewAirportCode.setText(mStringLabel[mStringLabel.length-1]);
                }
                holder.mConstraintLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A city is stored only if its id is not already among this user's recent
                        // picks, so repeat picks add no duplicate row and keep their original
                        // date.
                        if (!SelectedCityAlreadyAvailable(mArrayListSugesstions.get(position).getId())) {
                            BoxActivityCityRecentSearch mRecentSearch = new BoxActivityCityRecentSearch();
                            mRecentSearch.setUser_id(mUtility.getAppPrefString("pref_user_customer_id"));
                            mRecentSearch.setActivity_city_id(mArrayListSugesstions.get(position).getId());
                            mRecentSearch.setActivity_city_label(mArrayListSugesstions.get(position).getLabel());
                            // Epoch milliseconds; the recent-search queries sort on this value,
                            // newest first.
                            mRecentSearch.setInserted_date(Calendar.getInstance().getTime().getTime());
                            CtsApplication.getActivityRecentCitySearchBox().put(mRecentSearch);
                        }
                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("is_success", true);
                        // The chosen suggestion object is returned whole, under a key equal to its
                        // class name.
                        returnIntent.putExtra("VoResponseAjaxAutoCompleteActivityData", mArrayListSugesstions.get(position));
                        setResult(ACTIVITY_REQUEST_FOR_ACTIVITY_SEARCH_CITY, returnIntent);
                        finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListSugesstions.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_city_search_suggestion_constraint_main)RelativeLayout mConstraintLayoutMain;
            @BindView(R.id.raw_city_search_suggestion_textview_title) TextView mTextViewSuggestionTitle;
            @BindView(R.id.raw_city_search_suggestion_textview_airport_code) TextView mTextViewAirportCode;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    //endregion

    //region RecentSearchAdapter
    // -----------------------------------Recent Search Adapter--------------------------------------------//
    public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {

        /**
         * Holds the list passed to setRecentSearchData without copying it. It is null until that
         * call, so data must be set before the adapter is attached, as
         * FetchRecentSearchesFromDatabase does.
         */
        List<BoxActivityCityRecentSearch> mListRecentSearch;

        void setRecentSearchData(List<BoxActivityCityRecentSearch> mAutoCompleteDatum) {
             mListRecentSearch = mAutoCompleteDatum;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mInputView = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_city_search_suggestion, parent, false);
            return new ViewHolder(mInputView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (mListRecentSearch.get(position) != null) {
                if (mListRecentSearch.get(position).getActivity_city_label() != null && !mListRecentSearch.get(position).getActivity_city_label().equalsIgnoreCase("")) {
                    holder.mTextViewSuggestionTitle.setText(mListRecentSearch.get(position).getActivity_city_label());
                    String[] mStringLabel = mListRecentSearch.get(position).getActivity_city_label().split(",");
                    holder.mTextViewAirportCode.setText(mStringLabel[mStringLabel.length-1]);
                }
                holder.mConstraintLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebuilds a data object holding only the stored id and label, so the
                        // caller gets the same extra key and type as for a suggestion pick.
                        VoResponseAjaxAutoCompleteActivityData mData = new VoResponseAjaxAutoCompleteActivityData();
                        mData.setId(mListRecentSearch.get(position).getActivity_city_id());
                        mData.setLabel(mListRecentSearch.get(position).getActivity_city_label());

                        Intent returnIntent = new Intent();
                        returnIntent.putExtra("is_success", true);
                        returnIntent.putExtra("VoResponseAjaxAutoCompleteActivityData", mData);
                        setResult(ACTIVITY_REQUEST_FOR_ACTIVITY_SEARCH_CITY, returnIntent);
                        finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // Shows at most three rows. Because the list is sorted newest first, these are the
            // three most recent picks.
            if (mListRecentSearch.size() > 3) {
                return 3;
            } else {
                return mListRecentSearch.size();
            }
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_city_search_suggestion_constraint_main)RelativeLayout mConstraintLayoutMain;
            @BindView(R.id.raw_city_search_suggestion_textview_title) TextView mTextViewSuggestionTitle;
            @BindView(R.id.raw_city_search_suggestion_textview_airport_code) TextView mTextViewAirportCode;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
    //endregion

    //region SelectedCityAlreadyAvailable
    public boolean SelectedCityAlreadyAvailable(String cityID) {
        boolean isCityAvailable = false;
        // Reloads this user's picks, filtered by the stored customer id and sorted by
        // inserted_date descending, and replaces the shared field as a side effect. It then scans
        // for an id that matches ignoring case. An empty result returns false.
        mListRecentSearch = CtsApplication.getActivityRecentCitySearchBox().query().order(BoxActivityCityRecentSearch_.inserted_date, QueryBuilder.DESCENDING)
                .equal(BoxActivityCityRecentSearch_.user_id, mUtility.getAppPrefString("pref_user_customer_id")).build().find();
        if (mListRecentSearch.size() > 0) {
            for (int i = 0; i < mListRecentSearch.size(); i++) {
                if (mListRecentSearch.get(i).getActivity_city_id().equalsIgnoreCase(cityID)) {
                    isCityAvailable = true;
                    break;
                }
            }
        }
        return isCityAvailable;
    }
    //endregion

    //region FetchRecentSearchesFromDatabase
    public void FetchRecentSearchesFromDatabase() {
        // Same query as SelectedCityAlreadyAvailable. It runs once from onCreate and decides
        // whether the recent section is visible.
        mListRecentSearch = CtsApplication.getActivityRecentCitySearchBox().query().order(BoxActivityCityRecentSearch_.inserted_date, QueryBuilder.DESCENDING)
                .equal(BoxActivityCityRecentSearch_.user_id, mUtility.getAppPrefString("pref_user_customer_id")).build().find();
        if (mListRecentSearch.size() > 0) {
            mRelativeLayoutRecentSearch.setVisibility(View.VISIBLE);
            // An existing adapter gets the new list and a redraw. Otherwise a new adapter receives
            // its data before it is attached, because getItemCount reads the list.
            if (mRecentSearchAdapter != null) {
                mRecentSearchAdapter.setRecentSearchData(mListRecentSearch);
                mRecentSearchAdapter.notifyDataSetChanged();
            } else {
                mRecentSearchAdapter = new RecentSearchAdapter();
                mRecentSearchAdapter.setRecentSearchData(mListRecentSearch);


                LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mRecyclerViewRecentSearch.setLayoutManager(mLayoutManager);
                mRecyclerViewRecentSearch.setAdapter(mRecentSearchAdapter);
            }
        } else {
            // With no stored picks, the recent section stays hidden even while the search box is
            // empty.
            mRelativeLayoutRecentSearch.setVisibility(View.GONE);
        }
    }
    //endregion
}
