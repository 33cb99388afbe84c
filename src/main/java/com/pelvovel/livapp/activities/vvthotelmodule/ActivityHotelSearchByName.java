/*
 * Suggests hotels of an existing search by name as the user types. The search and correlation ids
 * come as extras from the result list. onTextChanged sends the trimmed text through
 * SearchHotelByName at most once per one-second window, and a delayed runnable at the end of the
 * window sends the text typed during it. Replies replace the rows of HotelNameSuggestionsAdapter,
 * and a tapped row becomes the activity result before the screen finishes. The text watcher and
 * the delayed runnable share isSearching and strLastSearch, and both run on the main thread.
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
import com.pelvovel.livapp.models.VoResponceSearchHotelByNameData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * Finds hotels of the current search by name: typing three or more characters asks
 * api/fetchPropertyName, and a tapped hotel goes back to the result list ("is_success",
 * "VoResponceSearchHotelByNameData"), which then shows just that hotel.
 */
public class ActivityHotelSearchByName extends HotelBaseActivity {

    private static final String CLASS_NAME = "ActivityHotelSearchByName";

    @BindView(R.id.activity_flight_city_search_imageview_back)
    ImageView mImageViewBack;
    @BindView(R.id.activity_flight_city_search_textview_clear)
    TextView mTextViewClear;
    @BindView(R.id.activity_flight_city_search_edittext_search)
    EditText mEditTextRegularSearch;
    @BindView(R.id.activity_flight_city_search_relative_recent_search)
    RelativeLayout mRelativeLayoutRecentSearch;
    @BindView(R.id.activity_flight_city_search_recyclerview_suggestion)
    RecyclerView mRecyclerViewSuggestions;
    @BindView(R.id.activity_flight_city_search_relative_header)
    RelativeLayout mRelativeLayoutHeader;

    /**
     * These stay empty when the extras are absent; requests are then sent with empty ids.
     */
    String mStrSearchId = "";
    String mStrCorrelationId = "";

    /**
     * True while a one-second throttle window is open; keystrokes inside it are covered by the
     * delayed search at its end.
     */
    boolean isSearching = false;
    /**
     * Holds the trimmed text of the last request. The delayed runnable compares it, ignoring case,
     * with the current text so that unchanged text is not sent twice.
     */
    String strLastSearch = "";

    HotelNameSuggestionsAdapter mHotelNameSuggestionsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The flight city-search layout is reused, which is why its view ids carry flight names.
        setContentView(R.layout.activity_flight_city_search);
        ButterKnife.bind(this);
        initToolbar();
        // The layout's own header row, with the back arrow and the clear text, takes the toolbar's
        // place.
        mToolbar.setVisibility(View.GONE);
        // There are no recent hotel-name searches to show.
        mRelativeLayoutRecentSearch.setVisibility(View.GONE);

        if (getIntent() != null) {
            if (getIntent().getStringExtra("mStrSearchId") != null) {
                mStrSearchId = getIntent().getStringExtra("mStrSearchId");
            }
            if (getIntent().getStringExtra("mStrCorrelationId") != null) {
                mStrCorrelationId = getIntent().getStringExtra("mStrCorrelationId");
            }
        }

        // Tints the cursor with the theme's colorAccent.
        mUtility.setCursorColor(mEditTextRegularSearch, getAttributeColor(getApplicationContext(), R.attr.colorAccent));

        mHotelNameSuggestionsAdapter = new HotelNameSuggestionsAdapter();
        mRecyclerViewSuggestions.setLayoutManager(new LinearLayoutManager(ActivityHotelSearchByName.this, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewSuggestions.setAdapter(mHotelNameSuggestionsAdapter);

        // Taps within one second of the first are dropped, so onBackPressed runs at most once per
        // second.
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

        mTextViewClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Emptying the field runs onTextChanged with length 0, which clears the
                // suggestions.
                mEditTextRegularSearch.setText("");
            }
        });

        mEditTextRegularSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // At least three characters after trimming are needed; "ab " trims to "ab" and
                // sends nothing. Trace: "ber" at 0 ms sends "ber" and opens the window. "berl" and
                // "berli" inside the window send nothing. At 1000 ms the runnable finds "berli",
                // which differs from "ber", and sends it.
                if (charSequence.toString().trim().length() > 2) {
                    if (!isSearching) {
                        if (mUtility.haveInternet()) {
                            strLastSearch = charSequence.toString().trim();
                            SearchHotelByName(strLastSearch);
                        }
                        // The flag is set even without internet, so offline typing is throttled
                        // too; the runnable checks connectivity again before sending.
                        isSearching = true;
                        // Searches once more at the end of the window if the text changed in it.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // The field is read when the window ends, not when it opened, so
                                // only the latest text can be sent.
                                String mStringText = mEditTextRegularSearch.getText().toString().trim();
                                if (mStringText.length() > 2 && !strLastSearch.equalsIgnoreCase(mStringText) && mUtility.haveInternet()) {
                                    strLastSearch = mStringText;
                                    SearchHotelByName(mStringText);
                                }
                                // This is the only place the flag is cleared, so the first
                                // keystroke after the window opens a new one.
                                isSearching = false;
                            }
                        }, 1000);
                    }
                } else if (charSequence.toString().length() == 0) {
                    mHotelNameSuggestionsAdapter.setSuggestionData(new ArrayList<VoResponceSearchHotelByNameData>());
                    mHotelNameSuggestionsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Sends the typed text with the search and correlation ids of the result list.
     */
    public void SearchHotelByName(String mStringHotelName) {
        String mStringAuthToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringEmail = mUtility.getAppPrefString("pref_user_email");

        // These are form fields. "term" is the trimmed text, and the two ids tie the request to
        // the search on the list screen.
        Map<String, String> map = new HashMap<>();
        map.put("term", mStringHotelName);
        map.put("searchId", mStrSearchId);
        map.put("correlationId", mStrCorrelationId);

        ShowLog(CLASS_NAME, "Search By Name HashMap", map.toString());
        // The call runs on the io scheduler and its reply is handled on the main thread. After 30
        // seconds without a reply, timeout ends the call in onError. Each keystroke request is a
        // separate subscription, and replies are applied in the order they arrive.
        mUtility.mApiServicemVvtHotel.fetchPropertyName(mStringAuthToken, mStringEmail, map)
                .timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ArrayList<VoResponceSearchHotelByNameData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ArrayList<VoResponceSearchHotelByNameData> mArrayListHotels) {
                        // A reply for text that has since been cleared is dropped.
                        if (mArrayListHotels != null && mEditTextRegularSearch.getText().toString().trim().length() > 2) {
                            // Replaces every row, so an empty reply list empties the suggestions.
                            mHotelNameSuggestionsAdapter.setSuggestionData(mArrayListHotels);
                            mHotelNameSuggestionsAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A 401 goes to clearAllData. Any other failure is only printed, and the
                        // suggestions stay as they were.
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            clearAllData(ActivityHotelSearchByName.this);
                        } else {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Hotel names found; a tap returns the hotel to the result list.
     */
    public class HotelNameSuggestionsAdapter extends RecyclerView.Adapter<HotelNameSuggestionsAdapter.ViewHolder> {

        /**
         * The adapter owns this list. setSuggestionData copies into it, so later changes to a
         * reply list do not reach the rows.
         */
        ArrayList<VoResponceSearchHotelByNameData> mArrayListSuggestions = new ArrayList<>();

        /**
         * Callers pass a non-null list and call notifyDataSetChanged right after; the adapter does
         * not notify by itself.
         */
        void setSuggestionData(ArrayList<VoResponceSearchHotelByNameData> mArrayListHotels) {
            mArrayListSuggestions.clear();
            mArrayListSuggestions.addAll(mArrayListHotels);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_city_search_suggestion, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // A null entry returns before any view is set.
            final VoResponceSearchHotelByNameData mVoHotel = mArrayListSuggestions.get(position);
            if (mVoHotel == null) {
                return;
            }
            holder.mTextViewSuggestionTitle.setText(mVoHotel.getName());
            holder.mTextViewAddress.setText(mVoHotel.getAddress());
            holder.mImageViewIcon.setImageResource(R.drawable.ic_hotel);
            holder.mRelativeLayoutMain.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The list screen reads "is_success" and the serialized hotel in
                    // onActivityResult, then refines its rows to this hotel's id.
                    Intent intent = new Intent();
                    intent.putExtra("is_success", true);
                    intent.putExtra("VoResponceSearchHotelByNameData", mVoHotel);
                    setResult(ActivityHotelSearchList.ACTIVITY_REQUEST_FOR_HOTEL_SEARCH_BY_NAME, intent);
                    // finish returns to the list screen right away, so only one pick is delivered.
                    finish();
                }
            });
        }

        @Override
        public int getItemCount() {
            return mArrayListSuggestions.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_city_search_suggestion_constraint_main)
            RelativeLayout mRelativeLayoutMain;
            @BindView(R.id.raw_city_search_suggestion_textview_title)
            TextView mTextViewSuggestionTitle;
            @BindView(R.id.raw_city_search_suggestion_textview_airport_code)
            TextView mTextViewAddress;
            @BindView(R.id.raw_city_search_suggestion_imageview_location)
            ImageView mImageViewIcon;

            /**
             * ButterKnife.bind fills the four row fields through the matching view binding class.
             */
            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
