/*
 * Lets the user type a place name, fetches autocomplete suggestions for it from the hotel API,
 * lists them, and returns the tapped one to the calling screen as the activity result. The text
 * watcher in onCreate gates requests with isSearching and strLastSearch, so typing starts at most
 * one request, plus one catch-up request, in each one-second window. AutoCompleteSearchAPI
 * delivers results on the main thread, where the adapter is created on the first response and
 * refilled on later ones. The adapter's row click builds the result intent and finishes the
 * activity.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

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
import com.pelvovel.livapp.models.VoResponseHotelAutoComplete;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ActivityHotelCitySearch extends HotelBaseActivity {

    private static final String CLASS_NAME = "ActivityHotelCitySearch";

    private static final int TIME_PICKER_INTERVAL = 60;

    /**
     * True from the moment a typed search starts until the one-second follow-up check runs. While
     * it is true, further keystrokes start no request.
     */
    boolean isSearching = false;
    /**
     * Passed to setResult as the result code when a suggestion is chosen, so the caller receives
     * this value rather than RESULT_OK.
     */
    public static final int ACTIVITY_REQUEST_FOR_HOTEL_SEARCH_CITY = 11;

    @BindView(R.id.activity_hotel_city_search_imageview_back)
    ImageView mImageViewBack;

    @BindView(R.id.activity_hotel_city_search_edittext_search)
    EditText mEditTextRegularSearch;

    @BindView(R.id.activity_hotel_city_search_relative_suggestion)
    RelativeLayout mRelativeLayoutSuggestions;

    @BindView(R.id.activity_hotel_city_search_recyclerview_suggestion)
    RecyclerView mRecyclerViewSuggestions;

    @BindView(R.id.activity_hotel_city_search_relative_header)
    RelativeLayout mRelativeLayoutHeader;

    @BindView(R.id.activity_hotel_city_search_textview_clear)
    TextView mTextViewClear;

    SearchSuggestionsAdapter mSearchSuggestionsAdapter;
    /**
     * Term of the last request started by the text watcher. The delayed check compares the field's
     * text against it, ignoring case, to decide whether a follow-up request is needed.
     */
    String strLastSearch = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_city_search);
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout.
        ButterKnife.bind(this);

        initToolbar();
        mToolbar.setVisibility(View.GONE);

        // Tints the search field's cursor with the theme's accent color.
        mUtility.setCursorColor(mEditTextRegularSearch, getAttributeColor(getApplicationContext(), R.attr.colorAccent));

        // throttleFirst passes the first tap and drops any others within the next second, so a
        // double tap calls onBackPressed only once.
        RxView.clicks(mImageViewBack).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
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

        // Clearing fires onTextChanged with empty text, which is below the three-character minimum
        // and so starts no request.
        mTextViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mEditTextRegularSearch.setText("");
            }
        });

        mEditTextRegularSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only text of three or more characters searches: "pa" is ignored, while "par"
                // starts a request.
                if (charSequence.toString().length() > 2) {
                    if (!isSearching) {
                        // With no connection, no request is sent and strLastSearch keeps its old
                        // value. The gate still closes and the delayed check below still runs.
                        if (mUtility.haveInternet()) {
                            strLastSearch = charSequence.toString();
                            AutoCompleteSearchAPI(charSequence.toString());
                        }
                        isSearching = true;

                        // Re-run the search once if the text changed while the previous request was throttled
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                // Example: "par" is sent, then the user types "paris" within the
                                // second. After 1000 ms, "paris" differs from "par", so it is sent
                                // once without updating strLastSearch, and the gate reopens.
                                if (!strLastSearch.equalsIgnoreCase(mEditTextRegularSearch.getText().toString())) {
                                    AutoCompleteSearchAPI(mEditTextRegularSearch.getText().toString());
                                }
                                isSearching = false;
                            }
                        }, 1000);
                    }
                }
            }


            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    /**
     * Fetches suggestions for a keyword, using the stored access token and email as credentials
     * and sending the keyword as the "term" parameter. Results and errors arrive on the main
     * thread, and the request ends with an error if no answer comes within 30 seconds.
     */
    public void AutoCompleteSearchAPI(String strHotelKeyword) {

        String strAuthorization = mUtility.getAppPrefString("pref_user_access_token");  // ACCESS TOKEN
        String strEmail = mUtility.getAppPrefString("pref_user_email");

        Map<String, String> map = new HashMap<>();
        map.put("term", strHotelKeyword);
        mUtility.mApiServicemVvtHotel
                .getAutoCompleteHotel(strAuthorization, strEmail, map)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap(list -> Observable.just(list))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<ArrayList<VoResponseHotelAutoComplete>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ArrayList<VoResponseHotelAutoComplete> listMasterData) {

                        // A null list leaves the shown suggestions unchanged.
                        if (listMasterData != null) {
                            if (mSearchSuggestionsAdapter != null) {
                                mSearchSuggestionsAdapter.setSuggestionData(listMasterData);
                                mSearchSuggestionsAdapter.notifyDataSetChanged();
                            } else {
                                // On the first response, the adapter is created and attached with
                                // a vertical layout manager. Later responses only replace its data
                                // and refresh the list.
                                mSearchSuggestionsAdapter = new SearchSuggestionsAdapter();
                                mSearchSuggestionsAdapter.setSuggestionData(listMasterData);

                                LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(ActivityHotelCitySearch.this, LinearLayoutManager.VERTICAL, false);
                                mRecyclerViewSuggestions.setLayoutManager(mLinearLayoutManager);
                                mRecyclerViewSuggestions.setAdapter(mSearchSuggestionsAdapter);
                            }
                        }

                    }

                    @Override
                    public void onError(Throwable exception) {
                        if (exception instanceof HttpException) {
                            try {
                                int code = ((HttpException) exception).code();
                                // An HTTP 401 (unauthorized) response triggers clearAllData for
                                // this activity.
                                if (code == 401) {
                                    clearAllData(ActivityHotelCitySearch.this);
                                } else {
                                    // For other HTTP errors the body is parsed as JSON. A read or
                                    // parse failure is only printed.
                                    JSONObject jsonObjectError = new JSONObject(((HttpException) exception).response().errorBody().string());
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else if (exception instanceof SocketTimeoutException) {
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * Holds its own copy of the suggestion list and binds one row per item. Tapping a row returns
     * that item to the caller.
     */
    public class SearchSuggestionsAdapter extends RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder> {

        ArrayList<VoResponseHotelAutoComplete> mArrayListSugesstions = new ArrayList<>();

        /**
         * Clears its list and then copies the given one in, so later changes to the caller's list
         * do not reach the adapter. The activity calls notifyDataSetChanged after each refill.
         */
        void setSuggestionData(ArrayList<VoResponseHotelAutoComplete> listResponsetSugesstions) {
            mArrayListSugesstions.clear();
            mArrayListSugesstions.addAll(listResponsetSugesstions);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_city_search_suggestion, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, @SuppressLint("RecyclerView") final int position) {
            // A null or empty name or full name leaves that row text as it was, while the second
            // line is made visible for every non-null item.
            if (mArrayListSugesstions.get(position) != null) {
                if (mArrayListSugesstions.get(position).getName() != null && !mArrayListSugesstions.get(position).getName().equalsIgnoreCase("")) {
                    viewHolder.mTextViewSuggestionTitle.setText(mArrayListSugesstions.get(position).getName());
                }

                viewHolder.mTextViewAirportCode.setVisibility(View.VISIBLE);

                if (mArrayListSugesstions.get(position).getFullName() != null && !mArrayListSugesstions.get(position).getFullName().equalsIgnoreCase("")) {
                    viewHolder.mTextViewAirportCode.setText(mArrayListSugesstions.get(position).getFullName());
                }
                if (mArrayListSugesstions.get(position).getType() != null && !mArrayListSugesstions.get(position).getType().equalsIgnoreCase("")) {


                    String type = mArrayListSugesstions.get(position).getType();

                    // The type picks the icon, ignoring case: "Hotel" gives the hotel icon,
                    // "Airport" the plane, and anything else the location pin. A null or empty
                    // type leaves the icon unchanged.
                    if (type.equalsIgnoreCase("Hotel")) {
                        viewHolder.mImageViewIcon.setImageResource(R.drawable.ic_hotel);
                    } else if (type.equalsIgnoreCase("Airport")) {
                        viewHolder.mImageViewIcon.setImageResource(R.drawable.ic_plane);
                    } else {
                        viewHolder.mImageViewIcon.setImageResource(R.drawable.ic_location);
                    }
                }

                viewHolder.mConstraintLayoutMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The result carries is_success and the chosen item. is_direct_hotel is
                        // true only for type "Hotel", false for any other non-empty type, and
                        // absent when the type is null or empty.
                        Intent intent = new Intent();
                        intent.putExtra("is_success", true);
                        intent.putExtra("VoResponseAjaxAutoCompleteActivityData", mArrayListSugesstions.get(position));

                        if (mArrayListSugesstions.get(position).getType() != null && !mArrayListSugesstions.get(position).getType().equalsIgnoreCase("")) {

                            if (mArrayListSugesstions.get(position).getType().equalsIgnoreCase("Hotel")) {
                                intent.putExtra("is_direct_hotel", true);
                            } else {
                                intent.putExtra("is_direct_hotel", false);
                            }
                        }

                        // The result code is the request constant. The activity then closes and
                        // the caller receives the intent.
                        setResult(ACTIVITY_REQUEST_FOR_HOTEL_SEARCH_CITY, intent);
                        finish();
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            // The count is zero before the first response or after an empty one, and the list then
            // shows no rows.
            return mArrayListSugesstions.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_city_search_suggestion_constraint_main)
            RelativeLayout mConstraintLayoutMain;

            @BindView(R.id.raw_city_search_suggestion_textview_title)
            TextView mTextViewSuggestionTitle;

            @BindView(R.id.raw_city_search_suggestion_textview_airport_code)
            TextView mTextViewAirportCode;

            @BindView(R.id.raw_city_search_suggestion_imageview_location)
            ImageView mImageViewIcon;

            /**
             * Binding fills the four row fields from this row's view.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
