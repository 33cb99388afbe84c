/*
 * Lets the user choose a car pickup or drop-off location, either from earlier picks kept in an
 * ObjectBox store or from suggestions fetched while typing. onCreate reads the mode string and the
 * pickup flag from the launching intent, wires the back, clear and text handlers, then loads
 * recent searches. Those two values steer both the API parameters and every store query. A tap in
 * either list puts the chosen location in a result intent and finishes, and a new API pick is
 * first saved unless its value is already stored.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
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
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteCar;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteCarData;
import com.pelvovel.livapp.object_box_entities.BoxCarCityRecentSearch;
import com.pelvovel.livapp.object_box_entities.BoxCarCityRecentSearch_;

import io.objectbox.query.QueryBuilder;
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
import java.util.concurrent.TimeUnit;

public class ActivityCarCitySearch extends CarBaseActivity {

    private static final String CLASS_NAME = ActivityCarCitySearch.class.getSimpleName();
    private static final int TIME_PICKER_INTERVAL = 60;
    /**
     * Passed to setResult as the result code, so the calling screen must compare resultCode with
     * 11 to read the picked location.
     */
    public static final int ACTIVITY_REQUEST_FOR_CAR_SEARCH_CITY = 11;
    /**
     * Picks the car_pickup names sent to the API and the searched_for_location value stored with
     * recent searches: '1' for pickup, '2' for drop-off.
     */
    boolean isFromPickupLocation = false;
    /**
     * Mode string from the launching intent; the code treats '1' and '2' as on- and off-airport
     * and stores it as searched_for. getStringExtra gives null when the extra is absent.
     */
    String mStringOnOffAirport = "";
    /**
     * Latest recent-search query result; RecentSearchAdapter holds the same list object until a
     * later query replaces this field.
     */
    List<BoxCarCityRecentSearch> mListRecentSearch;

    @BindView(R.id.activity_car_city_search_imageview_back)
    ImageView mImageViewBack;

    @BindView(R.id.activity_car_city_search_textview_clear)
    TextView mTextViewClear;

    @BindView(R.id.activity_car_city_search_edittext_search)
    EditText mEditTextRegularSearch;

    @BindView(R.id.activity_car_city_search_relative_header)
    RelativeLayout mRelativeLayoutHeader;

    @BindView(R.id.activity_car_city_search_relative_recent_search)
    RelativeLayout mRelativeLayoutRecentSearch;

    @BindView(R.id.activity_car_city_search_relative_suggestion)
    RelativeLayout mRelativeLayoutSuggestions;

    @BindView(R.id.activity_car_city_search_recyclerview_recent_search)
    RecyclerView mRecyclerViewRecentSearch;

    @BindView(R.id.activity_car_city_search_recyclerview_suggestion)
    RecyclerView mRecyclerViewSuggestions;

    /**
     * Each adapter is created and attached the first time it has data; later updates reuse it and
     * call notifyDataSetChanged.
     */
    RecentSearchAdapter mRecentSearchAdapter;
    SearchSuggestionsAdapter mSearchSuggestionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_city_search);
        // Binding must come before any access to the annotated views below.
        ButterKnife.bind(this);
        initToolbar();
        mToolbar.setVisibility(View.GONE);

        mUtility.setCursorColor(mEditTextRegularSearch, getAttributeColor(getApplicationContext(), R.attr.accentColor));

        // Both extras must be read before FetchRecentSearchesFromDatabase at the end of onCreate,
        // because its query filters on them.
        if (getIntent() != null) {
            mStringOnOffAirport = getIntent().getStringExtra("mStringOnOffAirport");
            isFromPickupLocation = getIntent().getBooleanExtra("isFromPickupLocation", false);
        }

        // throttleFirst passes only the first tap in each 1000 ms window, so a quick double tap
        // triggers a single onBackPressed.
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
            public void onClick(View v) {
                // Empty text fires afterTextChanged with length 0, which clears the suggestions
                // and shows the recent panel again.
                mEditTextRegularSearch.setText("");
            }
        });

        // A one-element array lets both the anonymous watcher and the delayed Runnable change the
        // flag. It is true while the one-second window after a request is open.
        final boolean[] isCalling = {false};
        mEditTextRegularSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(final Editable s) {
                // Text with any character outside the class is ignored entirely, so the old
                // suggestions and panel visibility stay as they are. Inside the brackets ")-," is
                // a range from ')' to ',', which also lets '*' and '+' through.
                if (s.toString().matches("^[-a-zA-Z0-9'()-, ]*$")) {
                    // Two or more characters query the API; exactly one character matches neither
                    // branch, so the panels and lists stay as they were.
                    if (s.toString().length() > 1) {
                        if (!isCalling[0]) {
                            if (mUtility.haveInternet()) {
                                AutoCompleteSearchAPI(s.toString());
                                isCalling[0] = true;
                            }
                            // s is the live Editable, so the delayed call sends the text as it is
                            // one second later. Example: typing 'pa' sends 'pa' at once; typing
                            // 'par' inside that second posts nothing new; the delayed run then
                            // sends 'par'. Without internet the flag stays false, so each
                            // keystroke posts its own delayed attempt.
                            new Handler().postDelayed(new Runnable() {
                                public void run() {
                                    isCalling[0] = false;
                                    if (mUtility.haveInternet()) {
                                        AutoCompleteSearchAPI(s.toString());
                                    }
                                }
                            }, 1000);
                        }
                        mRelativeLayoutRecentSearch.setVisibility(View.GONE);

                    } else if (s.toString().length() == 0) {
                        // The suggestions adapter stays null until the first non-empty successful
                        // response.
                        if (mSearchSuggestionsAdapter != null) {
                            mSearchSuggestionsAdapter.clearData();
                            mSearchSuggestionsAdapter.notifyDataSetChanged();
                        }
                        mRelativeLayoutRecentSearch.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        FetchRecentSearchesFromDatabase();

    }

    //Calling getAutoCompleteCar API when user send search request and based on response showing suggetions list
    public void AutoCompleteSearchAPI(final String strAirportNames) {
        // Request form: the typed keyword, email and access token read from preferences, and a
        // fixed club_id.
        HashMap<String, String> hmParam = new HashMap<>();
        hmParam.put("keyword", strAirportNames);
        hmParam.put("email", mUtility.getAppPrefString("pref_user_email"));
        hmParam.put("club_id", "51");
        hmParam.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // car_pickup depends on both flags: pickup sends On_Airport for '1' and Off_Airport for
        // '2', drop-off sends the drop_off_ variants. Any other mode string leaves car_pickup out.
        if (isFromPickupLocation) {
            if (mStringOnOffAirport.equalsIgnoreCase("1")) {
                hmParam.put("car_pickup", "On_Airport");
            } else if (mStringOnOffAirport.equalsIgnoreCase("2")) {
                hmParam.put("car_pickup", "Off_Airport");
            }
        } else {
            if (mStringOnOffAirport.equalsIgnoreCase("1")) {
                hmParam.put("car_pickup", "drop_off_on_Airport");
            } else if (mStringOnOffAirport.equalsIgnoreCase("2")) {
                hmParam.put("car_pickup", "drop_off_off_Airport");
            }
        }
        // takeUntil drops anything that arrives after one minute, and onErrorResumeNext turns a
        // failed request into a plain completion, so network errors reach onComplete rather than
        // onError. The request runs on the io scheduler, and results are handled on the main
        // thread.
        mUtility.mApiServicemTripSmart.getAutoCompleteCar(hmParam).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io()).filter(new Predicate<VoResponseAjaxAutoCompleteCar>() {
            @Override
            public boolean test(VoResponseAjaxAutoCompleteCar dto) throws Exception {
                return dto != null;
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseAjaxAutoCompleteCar>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseAjaxAutoCompleteCar dto) {
                        if (dto != null) {
                            // If the success flag is not '1', the list is left as it is, except
                            // that status code E003 calls clearAllData with this activity. A
                            // success with empty data also keeps the earlier suggestions on
                            // screen.
                            if (dto.getSuccess().equalsIgnoreCase("1")) {
                                if (dto.getData() != null && dto.getData().size() > 0) {
                                    if (mSearchSuggestionsAdapter != null) {
                                        mSearchSuggestionsAdapter.setSuggestionData(dto.getData());
                                        mSearchSuggestionsAdapter.notifyDataSetChanged();
                                    } else {
                                        mSearchSuggestionsAdapter = new SearchSuggestionsAdapter();
                                        mSearchSuggestionsAdapter.setSuggestionData(dto.getData());
                                        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityCarCitySearch.this, LinearLayoutManager.VERTICAL, false);
                                        mRecyclerViewSuggestions.setLayoutManager(linearLayoutManager);
                                        mRecyclerViewSuggestions.setAdapter(mSearchSuggestionsAdapter);
                                    }
                                }
                            } else if (dto.getStatus_code().equalsIgnoreCase("E003")) {
                                clearAllData(ActivityCarCitySearch.this);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        // HideProgress runs on either terminal event. Since upstream errors are
                        // swallowed, onComplete is the usual path.
                        mUtility.HideProgress();
                    }
                });

    }

    //Fetching recent search list from existing database
    public void FetchRecentSearchesFromDatabase() {
        // Pickup/drop-off flag in its stored form, matching what the suggestion click saves.
        String strSearchedForLoc = "";
        if (isFromPickupLocation) {
            strSearchedForLoc = "1";

        } else {
            strSearchedForLoc = "2";
        }
        // A null or empty mode skips the query, so mListRecentSearch keeps its earlier value (null
        // on the first call), and the panel is hidden below.
        if (mStringOnOffAirport != null && !mStringOnOffAirport.equalsIgnoreCase("")) {
            // Newest first by inserted_date, limited to the current customer id, the same mode and
            // the same pickup/drop-off flag.
            mListRecentSearch = CtsApplication.getCarCityRecentSearchBox().query().order(BoxCarCityRecentSearch_.inserted_date, QueryBuilder.DESCENDING).
                    equal(BoxCarCityRecentSearch_.user_id, mUtility.getAppPrefString("pref_user_customer_id"))
                    .equal(BoxCarCityRecentSearch_.searched_for, mStringOnOffAirport)
                    .equal(BoxCarCityRecentSearch_.searched_for_location, strSearchedForLoc).build().find();
        }
        if (mListRecentSearch != null && mListRecentSearch.size() > 0) {
            mRelativeLayoutRecentSearch.setVisibility(View.VISIBLE);

            // Reusing the adapter gives it the new list object, since the query returns a fresh
            // list.
            if (mRecentSearchAdapter != null) {
                mRecentSearchAdapter.setRecentSearchData(mListRecentSearch);
                mRecentSearchAdapter.notifyDataSetChanged();
            } else {
                mRecentSearchAdapter = new RecentSearchAdapter();
                mRecentSearchAdapter.setRecentSearchData(mListRecentSearch);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityCarCitySearch.this, LinearLayoutManager.VERTICAL, false);
                mRecyclerViewRecentSearch.setLayoutManager(linearLayoutManager);
                mRecyclerViewRecentSearch.setAdapter(mRecentSearchAdapter);
            }
        } else {
            mRelativeLayoutRecentSearch.setVisibility(View.GONE);
        }

    }

    //Verifying is there same car search value present or not
    public boolean SelectedSuggestionAlreadyAvailable(String strCarValueForAdd) {
        // Re-runs the same recent-search query and scans it for a car value equal to the argument,
        // ignoring case, so 'abc' matches a stored 'ABC'. It also replaces the activity's
        // mListRecentSearch, but not the list held by RecentSearchAdapter.
        boolean isPresent = false;
        String strSearchedForLoc = "";
        if (isFromPickupLocation) {
            strSearchedForLoc = "1";

        } else {
            strSearchedForLoc = "2";
        }

        mListRecentSearch = CtsApplication.getCarCityRecentSearchBox().query().order(BoxCarCityRecentSearch_.inserted_date, QueryBuilder.DESCENDING).
                equal(BoxCarCityRecentSearch_.user_id, mUtility.getAppPrefString("pref_user_customer_id"))
                .equal(BoxCarCityRecentSearch_.searched_for, mStringOnOffAirport)
                .equal(BoxCarCityRecentSearch_.searched_for_location, strSearchedForLoc).build().find();

        if (mListRecentSearch.size() > 0) {
            for (int position = 0; position < mListRecentSearch.size(); position++) {
                if (mListRecentSearch.get(position).getCar_value().equalsIgnoreCase(strCarValueForAdd)) {
                    isPresent = true;
                    break;
                }
            }
        }
        return isPresent;

    }


    /* Recycle adapter for recent search list */
    public class RecentSearchAdapter extends RecyclerView.Adapter<RecentSearchAdapter.ViewHolder> {
        /**
         * Holds the list passed in by reference; the activity field and this one point to the same
         * list until the activity queries again.
         */
        List<BoxCarCityRecentSearch> mListRecentSearch;

        void setRecentSearchData(List<BoxCarCityRecentSearch> recentSearhes) {
            this.mListRecentSearch = recentSearhes;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_city_search_suggestion, viewGroup, false);
            return new RecentSearchAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
            // An empty label or value skips setText, so the row keeps whatever text its views held
            // before.
            if (mListRecentSearch.get(position) != null) {
                if (mListRecentSearch.get(position).getCar_label() != null && !mListRecentSearch.get(position).getCar_label().equalsIgnoreCase("")) {
                    viewHolder.mTextViewSuggestionTitle.setText(mListRecentSearch.get(position).getCar_label());
                }
                if (mListRecentSearch.get(position).getCar_value() != null && !mListRecentSearch.get(position).getCar_value().equalsIgnoreCase("")) {
                    viewHolder.mTextViewAirportCode.setText(mListRecentSearch.get(position).getCar_value());
                }

                // The click uses the position captured at bind time.
                viewHolder.mConstraintLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rebuilds a suggestion object from the stored code, label and value, so
                        // the caller gets the same type under the same extra key as for an API
                        // pick.
                        VoResponseAjaxAutoCompleteCarData voResponseAjaxAutoCompleteCarData = new VoResponseAjaxAutoCompleteCarData();
                        voResponseAjaxAutoCompleteCarData.setCode(mListRecentSearch.get(position).getCar_code());
                        voResponseAjaxAutoCompleteCarData.setLabel(mListRecentSearch.get(position).getCar_label());
                        voResponseAjaxAutoCompleteCarData.setValue(mListRecentSearch.get(position).getCar_value());
                        Intent intent = new Intent();
                        intent.putExtra("is_success", true);
                        intent.putExtra("isFromPickupLocation", isFromPickupLocation);
                        intent.putExtra("VoResponseAjaxAutoCompleteCarData", voResponseAjaxAutoCompleteCarData);
                        setResult(ACTIVITY_REQUEST_FOR_CAR_SEARCH_CITY, intent);
                        finish();
                    }
                });
            }


        }

        @Override
        public int getItemCount() {
            // Called only after setRecentSearchData, because the adapter is attached to the view
            // only after its data is set.
            return mListRecentSearch.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_city_search_suggestion_constraint_main)
            RelativeLayout mConstraintLayoutMain;

            @BindView(R.id.raw_city_search_suggestion_textview_title)
            TextView mTextViewSuggestionTitle;

            @BindView(R.id.raw_city_search_suggestion_textview_airport_code)
            TextView mTextViewAirportCode;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // Fills the annotated fields through the matching ViewBinding class.
                ButterKnife.bind(this, itemView);
            }
        }
    }


    /* Recycle adapter for Search Suggestions*/
    public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {
        /**
         * Holds its own list, which setSuggestionData refills by clear then addAll; clearData
         * empties it when the search field is cleared.
         */
        ArrayList<VoResponseAjaxAutoCompleteCarData> mArrayListSugesstions = new ArrayList<>();

        void setSuggestionData(ArrayList<VoResponseAjaxAutoCompleteCarData> recentSuggestionList) {
            this.mArrayListSugesstions.clear();
            this.mArrayListSugesstions.addAll(recentSuggestionList);
        }

        void clearData() {
            if (this.mArrayListSugesstions != null)
                this.mArrayListSugesstions.clear();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_city_search_suggestion, viewGroup, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
            if (mArrayListSugesstions.get(position) != null) {
                if (mArrayListSugesstions.get(position).getLabel() != null && !mArrayListSugesstions.get(position).getLabel().equalsIgnoreCase("")) {
                    viewHolder.mTextViewSuggestionTitle.setText(mArrayListSugesstions.get(position).getLabel());
                }
                if (mArrayListSugesstions.get(position).getValue() != null && !mArrayListSugesstions.get(position).getValue().equalsIgnoreCase("")) {
                    viewHolder.mTextViewAirportCode.setText(mArrayListSugesstions.get(position).getValue());
                }
                viewHolder.mConstraintLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A pick whose value is already stored for this user, mode and flag is not
                        // saved again, and its inserted_date is not refreshed, so its place in the
                        // newest-first list stays the same.
                        boolean dataOfLocationALreadySelected = SelectedSuggestionAlreadyAvailable(mArrayListSugesstions.get(position).getValue());
                        if (!dataOfLocationALreadySelected) {
                            //Adding selected location code, label and value to the object box table as recent search
                            BoxCarCityRecentSearch boxCarAddRecentSearch = new BoxCarCityRecentSearch();
                            boxCarAddRecentSearch.setUser_id(mUtility.getAppPrefString("pref_user_customer_id"));
                            boxCarAddRecentSearch.setCar_code(mArrayListSugesstions.get(position).getCode());
                            boxCarAddRecentSearch.setCar_label(mArrayListSugesstions.get(position).getLabel());
                            boxCarAddRecentSearch.setCar_value(mArrayListSugesstions.get(position).getValue());
                            boxCarAddRecentSearch.setSearched_for(mStringOnOffAirport);

                            if (isFromPickupLocation) {
                                boxCarAddRecentSearch.setSearched_for_location("1");

                            } else {
                                boxCarAddRecentSearch.setSearched_for_location("2");
                            }
                            // The current time in milliseconds is the sort key for the
                            // newest-first recent list.
                            Calendar cal = Calendar.getInstance();
                            long millis = cal.getTime().getTime();

                            boxCarAddRecentSearch.setInserted_date(millis);
                            // The new entry is written before the delayed finish, so the next
                            // opening of this screen lists it.
                            CtsApplication.getCarCityRecentSearchBox().put(boxCarAddRecentSearch);

                        }

                        // The result is sent 250 ms later; it carries the tapped suggestion object
                        // itself under the key that the recent-search path also uses.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                intent.putExtra("is_success", true);
                                intent.putExtra("isFromPickupLocation", isFromPickupLocation);
                                intent.putExtra("VoResponseAjaxAutoCompleteCarData", mArrayListSugesstions.get(position));
                                setResult(ACTIVITY_REQUEST_FOR_CAR_SEARCH_CITY, intent);
                                finish();
                            }
                        }, 250);
                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // Zero until the first successful response, since the list starts empty.
            return mArrayListSugesstions.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_city_search_suggestion_constraint_main)
            RelativeLayout mConstraintLayoutMain;

            @BindView(R.id.raw_city_search_suggestion_textview_title)
            TextView mTextViewSuggestionTitle;

            @BindView(R.id.raw_city_search_suggestion_textview_airport_code)
            TextView mTextViewAirportCode;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

}
