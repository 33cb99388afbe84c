/*
 * Lets the user pick an airport for either the "from" or the "to" side of a flight search and
 * returns the pick to the calling activity. Typed text that passes a letter filter triggers a
 * remote autocomplete request, and its results fill the suggestions list. While the box is empty,
 * the user's saved recent picks for the same side are shown instead; these are read from an
 * ObjectBox store in onCreate. Tapping a suggestion saves it as a recent pick unless its code is
 * already in the loaded list. Tapping either kind of row puts the airport into a result Intent and
 * finishes the activity. The side comes from the isForFromCity extra, and both the database query
 * and each saved record use it.
 */
package com.pelvovel.livapp.activities.flightmodule;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteFlight;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteFlightData;
import com.pelvovel.livapp.object_box_entities.BoxCityRecentSearch;
import com.pelvovel.livapp.object_box_entities.BoxCityRecentSearch_;
import com.pelvovel.livapp.views.EditTextRegular;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * mUtility, mToolbar, initToolbar, getAttributeColor and clearAllData, used below, come from
 * FlightBaseActivity or its ancestors.
 */
public class ActivityFlightCitySearch extends FlightBaseActivity {
    @BindView(R.id.activity_flight_city_search_relative_header)
    RelativeLayout mRelativeLayoutHeader;
    @BindView(R.id.activity_flight_city_search_textview_clear)
    TextView mTextViewClear;
    @BindView(R.id.activity_flight_city_search_edittext_search)
    EditTextRegular mEditTextRegularSearch;
    @BindView(R.id.activity_flight_city_search_relative_suggestion)
    RelativeLayout mRelativeLayoutSuggestions;
    @BindView(R.id.activity_flight_city_search_relative_recent_search)
    RelativeLayout mRelativeLayoutRecentSearch;
    @BindView(R.id.activity_flight_city_search_recyclerview_recent_search)
    RecyclerView mRecyclerViewRecentSearch;
    @BindView(R.id.activity_flight_city_search_recyclerview_suggestion)
    RecyclerView mRecyclerViewSuggestions;
    @BindView(R.id.activity_flight_city_search_imageview_back)
    ImageView mImageViewBack;

    private static final String CLASS_NAME = "ActivityFlightCitySearch";

    SearchSuggestionsAdapter mSearchSuggestionsAdapter;
    RecentSearchAdapter mRecentSearchAdapter;
    /**
     * Recent picks loaded in FetchRecentSearchesFromDatabase. The suggestion click handler scans
     * this list to avoid saving an airport code twice, and RecentSearchAdapter holds the same list
     * reference.
     */
    List<BoxCityRecentSearch> mListRecentSearch;
    /**
     * Both click handlers pass this to setResult as the result code.
     */
    public static final int ACTIVITY_REQUEST_FOR_SEARCH_CITY = 1;
    /**
     * Selects "from" when true and "to" when false. The recent-search query and each record saved
     * on a tap use it, and it is echoed back in the result Intent.
     */
    boolean isForFromCity = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_city_search);
        // Binding must follow setContentView so that the annotated views exist; every later step
        // in onCreate uses them.
        ButterKnife.bind(this);
        //get intent and boolean variable for check from or to was clicked
        if (getIntent().getExtras() != null) {
            // Stays false, meaning the "to" side, when there are no extras or the key is absent.
            isForFromCity = getIntent().getBooleanExtra("isForFromCity", false);
        }
        initToolbar();
        // initToolbar still runs and sets up mToolbar, but the toolbar is hidden; the layout's own
        // header holds the back arrow and clear control.
        mToolbar.setVisibility(View.GONE);
        mUtility.setCursorColor(mEditTextRegularSearch, getAttributeColor(getApplicationContext(), R.attr.colorAccent));
        // throttleFirst passes the first tap and drops further taps for the next 1000 ms, so a
        // quick double tap calls onBackPressed once.
        RxView.clicks(mImageViewBack) // Back press with throttled clicks.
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
                // Emptying the box re-enters afterTextChanged with empty text, which clears the
                // suggestions and shows the recent block again.
                mEditTextRegularSearch.setText("");
            }
        });


        // A one-element array lets the anonymous watcher and the delayed Runnable share and change
        // one flag, which a captured local variable cannot do. It is true after an immediate
        // request until the 1000 ms Runnable clears it.
        final boolean[] isCalling = {false};
        mEditTextRegularSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // Accepted text is made only of ASCII letters, dot, question mark and space, or is
                // empty. Any other character, such as a digit, wipes the whole box through the
                // else branch, which re-enters this method with empty text.
                if (editable.toString().matches("[a-zA-Z.? ]*")) {
                    // Text of one or two characters matches neither branch, so both lists stay as
                    // they are.
                    if (editable.toString().length() > 2) { // 3 characters or more
                        // With the flag clear, a request goes out at once and one more goes out
                        // 1000 ms later. Edits in between reach the server only through that later
                        // call. Example: typing "lon" and then "lond" within a second sends "lon"
                        // at once. The delayed call then reads the Editable and sends "lond".
                        if (!isCalling[0]) {
                            if (mUtility.haveInternet()) { //Call Web-service here
                                System.out.println(">>>> Service CALLED>>>" + editable.toString());
                                AutoCompleteSearchAPI(editable.toString());
                                isCalling[0] = true;
                            }
                            //Delay for 1000 milliseconds and call API again
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The flag is cleared before the call so the next edit can
                                    // start a new cycle. toString is read now, and this path
                                    // repeats neither the length check nor the character check.
                                    isCalling[0] = false;
                                    if (mUtility.haveInternet()) {
                                        AutoCompleteSearchAPI(editable.toString());
                                    }
                                }
                            }, 1000);
                        }
                        // Any accepted text of three or more characters hides the recent picks,
                        // whether or not suggestions arrive.
                        mRelativeLayoutRecentSearch.setVisibility(View.GONE);
                    } else if (editable.toString().length() == 0) {
                        // The adapter exists only after the first non-empty response, so a box
                        // emptied before that point has nothing to clear.
                        if (mSearchSuggestionsAdapter != null) {
                            mSearchSuggestionsAdapter.clearData();//Clear Suggestions List
                            mSearchSuggestionsAdapter.notifyDataSetChanged();
                        }
                        // Shown here without checking whether any recent picks were loaded.
                        mRelativeLayoutRecentSearch.setVisibility(View.VISIBLE);
                    }
                } else {
                    // setText inside afterTextChanged triggers this watcher again, and the empty
                    // text then takes the length-zero branch.
                    mEditTextRegularSearch.setText("");
                }
            }
        });

        // Runs after isForFromCity is read, because the query filters on that side.
        FetchRecentSearchesFromDatabase(); // fetch user's recent search list and display.
    }


    /**
     * Sends one autocomplete request with the keyword and the stored user email and access token.
     * On the main thread it copies a successful, non-empty result into the suggestions list. The
     * first such response creates and attaches the adapter, and later ones replace its contents.
     * Responses from overlapping requests are applied as they arrive, so the list shows whichever
     * response came last.
     */
    public void AutoCompleteSearchAPI(String keyword) {
        Map<String, String> params = new HashMap<>();
        params.put("keyword", keyword);
        params.put("email", mUtility.getAppPrefString("pref_user_email"));
        params.put("club_id", "51");
        params.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        // takeUntil ends the stream if no response comes within one minute. onErrorResumeNext
        // swaps a request error for an empty stream, so onComplete ends a failed call. subscribeOn
        // moves the request to the IO scheduler, and observeOn brings results back to the main
        // thread for view updates.
        mUtility.mApiServicemTripSmart.getAutoCompleteFlight(params)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseAjaxAutoCompleteFlight>empty())
                .subscribeOn(Schedulers.io())
                .filter(new Predicate<VoResponseAjaxAutoCompleteFlight>() {
                    @Override
                    public boolean test(VoResponseAjaxAutoCompleteFlight voResponseAjaxAutoCompleteFlight) throws Exception {
                        return voResponseAjaxAutoCompleteFlight != null;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseAjaxAutoCompleteFlight>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseAjaxAutoCompleteFlight autoCompleteFlight) {
                        if (autoCompleteFlight.getSuccess().equalsIgnoreCase("1")) {

                            // An empty or missing data list leaves the previous suggestions on
                            // screen.
                            if (autoCompleteFlight.getData() != null && autoCompleteFlight.getData().size() > 0) {
                                // The first response builds the adapter and layout manager; later
                                // responses only swap data and notify.
                                if (mSearchSuggestionsAdapter != null) {
                                    mSearchSuggestionsAdapter.setSuggestionData(autoCompleteFlight.getData());
                                    mSearchSuggestionsAdapter.notifyDataSetChanged();
                                } else {
                                    mSearchSuggestionsAdapter = new SearchSuggestionsAdapter();
                                    mSearchSuggestionsAdapter.setSuggestionData(autoCompleteFlight.getData());
                                    LinearLayoutManager mLayoutManager = new LinearLayoutManager(ActivityFlightCitySearch.this, LinearLayoutManager.VERTICAL, false);
                                    mRecyclerViewSuggestions.setLayoutManager(mLayoutManager);
                                    mRecyclerViewSuggestions.setAdapter(mSearchSuggestionsAdapter);
                                }
                            }

                        } else {
                            // Of the failures, only status code E003 gets a response: the server
                            // message is shown and clearAllData runs with this activity. Any other
                            // failure changes nothing on screen.
                            if (autoCompleteFlight != null && autoCompleteFlight.getStatus_code() != null && !autoCompleteFlight.getStatus_code().equalsIgnoreCase(" ") && autoCompleteFlight.getStatus_code().equalsIgnoreCase("E003")) {
                                mUtility.ShowToast(getApplicationContext(), autoCompleteFlight.getMessage());
                                clearAllData(ActivityFlightCitySearch.this);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only errors raised after onErrorResumeNext reach this method, such as
                        // errors from the filter or from this observer.
                        e.printStackTrace();
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }


    /*Fetch recent searches for particular user*/
    public void FetchRecentSearchesFromDatabase() {
        // Maps the side flag to the stored searched_for value. It must match the "from" and "to"
        // strings the suggestion click handler writes.
        String SearchedFor;
        if (isForFromCity) {
            SearchedFor = "from";
        } else {
            SearchedFor = "to";
        }
        // Matches the customer id preference and the side. Results are ordered by inserted_date
        // with flag 1, which ObjectBox treats as descending, so the newest pick comes first. find
        // returns every match, with no limit.
        mListRecentSearch = CtsApplication.getRecentSearchBox().query()
                .order(BoxCityRecentSearch_.inserted_date, 1)
                .equal(BoxCityRecentSearch_.user_id, mUtility.getAppPrefString("pref_user_customer_id"))
                .equal(BoxCityRecentSearch_.searched_for, SearchedFor)//Whether is from or to condition
                .build()
                .find();
        // Same create-or-refresh pattern as the suggestions: the adapter is built and attached
        // once, and later calls only swap the list and notify.
        if (mListRecentSearch.size() > 0) { // Recent list exists then display it.
            mRelativeLayoutRecentSearch.setVisibility(View.VISIBLE);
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
        } else { // else hide it.
            // Hiding the block on an empty result keeps an empty header off the screen.
            mRelativeLayoutRecentSearch.setVisibility(View.GONE);
        }

    }


    /**
     * Adapter class for displaying all airport's suggestions
     */
    public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {
        /**
         * Adapter-owned list of the latest suggestions. setSuggestionData replaces its contents in
         * place, so the field itself never changes.
         */
        ArrayList<VoResponseAjaxAutoCompleteFlightData> mArrayListSugesstions = new ArrayList<>();

        /**
         * Copies the items into the adapter's own list, so later changes to the response list do
         * not reach the adapter. The caller still has to call notifyDataSetChanged.
         */
        void setSuggestionData(ArrayList<VoResponseAjaxAutoCompleteFlightData> mSuggestions) {
            mArrayListSugesstions.clear();
            mArrayListSugesstions.addAll(mSuggestions);
        }

        /**
         * Empties the list without notifying. The text watcher calls notifyDataSetChanged right
         * after.
         */
        void clearData() {
            if (mArrayListSugesstions != null) {
                mArrayListSugesstions.clear();
            }
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
            // layout params.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_city_search_suggestion, parent, false);
            return new SearchSuggestionsAdapter.ViewHolder(view);
        }


        /**
         * position is final so the click listener can read it. It indexes mArrayListSugesstions at
         * tap time, not at bind time.
         */
        @Override
        public void onBindViewHolder(@NonNull SearchSuggestionsAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            // A null entry gets no text and no click listener, so its row cannot be picked.
            if (mArrayListSugesstions.get(position) != null) { // filter to check null
                if (mArrayListSugesstions.get(position).getLabel() != null && !mArrayListSugesstions.get(position).getLabel().equalsIgnoreCase("")) { // filter to check null
                    holder.mTextViewSuggestionTitle.setText(mArrayListSugesstions.get(position).getLabel().trim());
                }
                if (mArrayListSugesstions.get(position).getValue() != null && !mArrayListSugesstions.get(position).getValue().equalsIgnoreCase("")) { // filter to check null
                    holder.mTextViewAirportCode.setText(mArrayListSugesstions.get(position).getValue().trim());
                }
                // A tap records the row as a recent pick for this user and side, then returns it
                // to the caller.
                holder.mConstraintLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BoxCityRecentSearch mCityRecentSearch = new BoxCityRecentSearch();
                        mCityRecentSearch.setUser_id(mUtility.getAppPrefString("pref_user_customer_id"));
                        mCityRecentSearch.setAirport_id(mArrayListSugesstions.get(position).getId());
                        mCityRecentSearch.setAirport_label(mArrayListSugesstions.get(position).getLabel());
                        mCityRecentSearch.setAirport_code(mArrayListSugesstions.get(position).getValue());
                        if (isForFromCity) {
                            mCityRecentSearch.setSearched_for("from");
                        } else {
                            mCityRecentSearch.setSearched_for("to");
                        }
                        Calendar mCalendar = Calendar.getInstance();
                        // Stored as epoch milliseconds; the recent-search query sorts on this
                        // value.
                        mCityRecentSearch.setInserted_date(mCalendar.getTime().getTime());
                        // The check compares airport codes, ignoring case, against the list loaded
                        // for this side when the activity started. Example: a stored "LHR" blocks
                        // saving a tapped "lhr", and the stored record keeps its old date.
                        boolean isExists = false;
                        if (mListRecentSearch != null && mListRecentSearch.size() > 0) {
                            for (int i = 0; i < mListRecentSearch.size(); i++) {
                                if (mListRecentSearch.get(i).getAirport_code().equalsIgnoreCase(mArrayListSugesstions.get(position).getValue())) {
                                    isExists = true;
                                }
                            }
                        }
                        if (!isExists) {
                            CtsApplication.getRecentSearchBox().put(mCityRecentSearch);
                        }
                        // Both adapters return is_success, the side flag and the chosen item under
                        // the same keys. putExtra accepts the item only because its type is
                        // Parcelable or Serializable.
                        Intent mIntent = new Intent();
                        mIntent.putExtra("is_success", true);
                        mIntent.putExtra("isForFromCity", isForFromCity);
                        mIntent.putExtra("VoResponseAjaxAutoCompleteFlightData", mArrayListSugesstions.get(position));
                        // setResult must come before finish so that the caller receives this
                        // Intent.
                        setResult(ACTIVITY_REQUEST_FOR_SEARCH_CITY, mIntent);
                        finish();
                    }
                });
            }
        }


        @Override
        public int getItemCount() {

            // Null entries count too; they show as rows that cannot be picked.
            return mArrayListSugesstions.size();

        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_city_search_suggestion_textview_title)
            TextView mTextViewSuggestionTitle;

            @BindView(R.id.raw_city_search_suggestion_textview_airport_code)
            TextView mTextViewAirportCode;

            @BindView(R.id.raw_city_search_suggestion_imageview_location)
            ImageView mImageViewMapLogo;

            @BindView(R.id.raw_city_search_suggestion_constraint_main)
            RelativeLayout mConstraintLayoutMain;


            /**
             * Binds the four row views by id when the holder is created, so onBindViewHolder can
             * use them directly.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }


    /**
     * Adapter class for displaying all airport's recent search
     */
    public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {
        /**
         * Holds the list reference given by setRecentSearchData, the same list the activity keeps
         * in its own mListRecentSearch. It is null until that setter runs, and getItemCount reads
         * it.
         */
        List<BoxCityRecentSearch> mListRecentSearch;

        /**
         * Stores the reference without copying, unlike setSuggestionData. The caller notifies the
         * adapter itself.
         */
        void setRecentSearchData(List<BoxCityRecentSearch> mListRecentSearch) {
            this.mListRecentSearch = mListRecentSearch;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            // Reuses the suggestion row layout, so both holders bind the same four ids.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_city_search_suggestion, parent, false);
            return new RecentSearchAdapter.ViewHolder(view);
        }


        @Override
        public void onBindViewHolder(@NonNull RecentSearchAdapter.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {

            if (mListRecentSearch.get(position) != null) { // filter to check null
                if (mListRecentSearch.get(position).getAirport_label() != null && !mListRecentSearch.get(position).getAirport_label().equalsIgnoreCase("")) { // filter to check null
                    holder.mTextViewSuggestionTitle.setText(mListRecentSearch.get(position).getAirport_label().trim());
                }
                if (mListRecentSearch.get(position).getAirport_code() != null && !mListRecentSearch.get(position).getAirport_code().equalsIgnoreCase("")) { // filter to check null
                    holder.mTextViewAirportCode.setText(mListRecentSearch.get(position).getAirport_code().trim());
                }
                // Tapping a recent row returns it without writing to the database, so its stored
                // date stays unchanged.
                holder.mConstraintLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        /*Convert and pass as VoResponseAjaxAutoCompleteFlightData intent*/
                        VoResponseAjaxAutoCompleteFlightData mData = new VoResponseAjaxAutoCompleteFlightData();
                        // Only the record's airport id, label and code are copied. Its side and
                        // date are not passed back.
                        mData.setId(mListRecentSearch.get(position).getAirport_id());
                        mData.setLabel(mListRecentSearch.get(position).getAirport_label());
                        mData.setValue(mListRecentSearch.get(position).getAirport_code());
                        Intent mIntent = new Intent();
                        mIntent.putExtra("is_success", true);
                        mIntent.putExtra("isForFromCity", isForFromCity);
                        mIntent.putExtra("VoResponseAjaxAutoCompleteFlightData", mData);
                        setResult(ACTIVITY_REQUEST_FOR_SEARCH_CITY, mIntent);
                        finish();
                    }
                });
            }
        }


        @Override
        public int getItemCount() {

            // Counts every loaded record, including nulls, which show as rows that cannot be
            // picked.
            return mListRecentSearch.size();

        }


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_city_search_suggestion_textview_title)
            TextView mTextViewSuggestionTitle;

            @BindView(R.id.raw_city_search_suggestion_textview_airport_code)
            TextView mTextViewAirportCode;

            @BindView(R.id.raw_city_search_suggestion_imageview_location)
            ImageView mImageViewMapLogo;

            @BindView(R.id.raw_city_search_suggestion_constraint_main)
            RelativeLayout mConstraintLayoutMain;


            /**
             * Same binding as the suggestions holder. mImageViewMapLogo is bound, but neither
             * adapter sets it.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }

}
