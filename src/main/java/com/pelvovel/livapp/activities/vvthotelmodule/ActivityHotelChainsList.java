/*
 * Shows the search's hotel chains as checkable rows with hotel counts, reading and writing the
 * shared CtsApplication.mVoFilterHotels chain list, which other filter screens and getRefineJson
 * also read. A tick or a row tap flips that chain's flag, recomputes the chains flag, redraws and
 * calls getRefineList. getRefineList posts the body from getRefineJson, keeps the returned hotels,
 * then chains into getFilterData, which rebuilds the chain list from "name||count" entries and
 * carries ticks over by name. The progress spinner shown by getRefineList is hidden only at the
 * end of that chain or on an error. ShowRequestError must run before getRefineList's error branch
 * reads mIsNoDataError.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.annotation.SuppressLint;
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
import com.pelvovel.livapp.helpers.CustomModelFilter;
import com.pelvovel.livapp.models.VoFilterHotelChains;
import com.pelvovel.livapp.models.VoFilterHotels;
import com.pelvovel.livapp.models.VoHotelSearchContentHotels;
import com.pelvovel.livapp.models.VoResponseHotelContent;
import com.pelvovel.livapp.models.VoResponseVvtHotelFilter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.apache.commons.lang3.text.WordUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Full list of hotel chains of the search, the chain counterpart of ActivityHotelAmenitiesList:
 * each tick refines the results (api/refine with "hotelChains") and reloads the chain counts
 * (api/fetchFilters); going back hands the refined list to the filter screen through
 * CustomModelFilter.
 */
public class ActivityHotelChainsList extends HotelBaseActivity {

    private static final String CLASS_NAME = "ActivityHotelChainsList";

    /**
     * Bound in onCreate by ButterKnife.bind; the layout and id are shared with the flight filter
     * list screen.
     */
    @BindView(R.id.activity_filter_flight_lists_recycler_view)
    RecyclerView mRecyclerViewHotelChain;

    /**
     * Both ids come from the intent extras and stay "" when an extra is missing; they go into
     * every refine body, and the correlation id, prefixed with "refine", also goes to
     * fetchFilters.
     */
    String mStrSearchId = "";
    String mStrCorrelationId = "";
    /**
     * Replaced, never appended to, by each refine reply, and emptied when a reply has no hotels or
     * a "No data found" error comes back; going back before any refine hands on the initial empty
     * list.
     */
    public ArrayList<VoHotelSearchContentHotels> mArrayListHotelContentList = new ArrayList<>();

    /**
     * Nothing here changes these, so every refine asks for the first page: startFrom "0", limit
     * "20".
     */
    int intStartFrom = 0;
    int intLimit = 20;

    /**
     * Written by ShowRequestError and read in getRefineList's onError right after that call, so it
     * only holds for the error just handled.
     */
    private boolean mIsNoDataError = false;

    HotelChainsAdapter mHotelChainsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_flight_lists);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setVisibility(View.VISIBLE);
        if (getIntent().getStringExtra("mStrSearchId") != null) {
            mStrSearchId = getIntent().getStringExtra("mStrSearchId");
        }
        if (getIntent().getStringExtra("mStrCorrelationId") != null) {
            mStrCorrelationId = getIntent().getStringExtra("mStrCorrelationId");
        }

        // throttleFirst lets through only the first click in each 1000 ms window, so a double tap
        // on the back arrow runs onBackPressed once.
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

        // The adapter is attached before any chain data loads; getItemCount copes with a null
        // chain list by showing no rows.
        mHotelChainsAdapter = new HotelChainsAdapter();
        mRecyclerViewHotelChain.setLayoutManager(new LinearLayoutManager(ActivityHotelChainsList.this, LinearLayoutManager.VERTICAL, false));
        mRecyclerViewHotelChain.setAdapter(mHotelChainsAdapter);
    }

    /**
     * Posting defers notifyDataSetChanged to a later turn of the main loop instead of running it
     * inside the checkbox or click callback that asked for it; a null adapter is skipped.
     */
    public void refreshChains() {
        mRecyclerViewHotelChain.post(new Runnable() {
            @Override
            public void run() {
                if (mHotelChainsAdapter != null) {
                    mHotelChainsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * The chains flag is true while any chain is ticked.
     */
    public void updateChainsSelected() {
        // Scans every chain without stopping early; one ticked chain is enough, and an empty list
        // leaves the flag false, which keeps "hotelChains" out of the refine body.
        boolean isChainsSelected = false;
        for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListChains().size(); i++) {
            if (CtsApplication.mVoFilterHotels.getmArrayListChains().get(i).isSelected()) {
                isChainsSelected = true;
            }
        }
        CtsApplication.mVoFilterHotels.setChainsSelected(isChainsSelected);
    }

    /**
     * The refine body of the filter and sort screens: ticked ratings, amenities and chains, the
     * selected price and distance, the chosen sort and the first page.
     */
    public JSONObject getRefineJson() throws JSONException {
        // The top level holds "filters", "sortings", "hotelId", "location", "pagination",
        // "correlationId" and "searchId"; the three checkbox groups go under "filters" only while
        // their flag is set and their list is not null.
        JSONObject mJsonObject = new JSONObject();
        JSONObject mJsonObjectFilter = new JSONObject();

        // A set flag with nothing ticked still adds an empty "ratings" array; the same holds for
        // facilities and chains below.
        if (CtsApplication.mVoFilterHotels.isRatingSelected() && CtsApplication.mVoFilterHotels.getmArrayListRating() != null) {
            JSONArray mJsonArrayRatings = new JSONArray();
            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++) {
                if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected()) {
                    mJsonArrayRatings.put(CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).getStrHotelRating());
                }
            }
            mJsonObjectFilter.put("ratings", mJsonArrayRatings);
        }

        if (CtsApplication.mVoFilterHotels.isAmenitiesSelected() && CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null) {
            JSONArray mJsonArrayAmenities = new JSONArray();
            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++) {
                if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected()) {
                    mJsonArrayAmenities.put(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).getStrAmenities());
                }
            }
            mJsonObjectFilter.put("facilities", mJsonArrayAmenities);
        }

        // Example: chains [A ticked, B not] with the chains flag set give "hotelChains": ["A"].
        if (CtsApplication.mVoFilterHotels.isChainsSelected() && CtsApplication.mVoFilterHotels.getmArrayListChains() != null) {
            JSONArray mJsonArrayChains = new JSONArray();
            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListChains().size(); i++) {
                if (CtsApplication.mVoFilterHotels.getmArrayListChains().get(i).isSelected()) {
                    mJsonArrayChains.put(CtsApplication.mVoFilterHotels.getmArrayListChains().get(i).getStrHotelChains());
                }
            }
            mJsonObjectFilter.put("hotelChains", mJsonArrayChains);
        }

        // Price and distance go only once the result list has set their bounds.
        if (CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice() > 0) {
            // Bounds go as strings, e.g. min 50 and max 300 give {"min":"50","max":"300"}; min is
            // sent whatever its value once max is above zero.
            JSONObject mJsonObjectPrices = new JSONObject();
            mJsonObjectPrices.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMinPrice()));
            mJsonObjectPrices.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice()));
            mJsonObjectFilter.put("prices", mJsonObjectPrices);
        }
        if (CtsApplication.mVoFilterHotels.getIntSelectedDistance() > 0) {
            mJsonObjectFilter.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistance()));
        }
        // Always sent, as the string "false", never a boolean.
        mJsonObjectFilter.put("soldOut", "false");
        mJsonObject.put("filters", mJsonObjectFilter);

        // Same sort codes as the sort screen.
        String strSort = "discount";
        // The order stays "desc" unless a case sets "asc"; position 0 or any value outside 1 to 6
        // falls back to discount, descending, which is also what case 4 sends. Example: position 1
        // gives netPrice asc, position 2 netPrice desc.
        String strOrder = "desc";
        switch (CtsApplication.intSelectedPosition) {
            case 1:
                strSort = "netPrice";
                strOrder = "asc";
                break;
            case 2:
                strSort = "netPrice";
                break;
            case 3:
                strSort = "dollarSaving";
                break;
            case 4:
                strSort = "discount";
                break;
            case 5:
                strSort = "starRating";
                strOrder = "asc";
                break;
            case 6:
                strSort = "starRating";
                break;
        }
        JSONObject mJsonObjectSorting = new JSONObject();
        mJsonObjectSorting.put("column", strSort);
        mJsonObjectSorting.put("order", strOrder);
        mJsonObject.put("sortings", mJsonObjectSorting);

        // Always an empty string here.
        mJsonObject.put("hotelId", "");

        JSONObject mJsonObjectLocation = new JSONObject();
        // Coordinates go only when both latitude and longitude are non-empty; otherwise both keys
        // are sent as "", so "location" is always present.
        if (VoFilterHotels.getStrLat() != null && !VoFilterHotels.getStrLat().equalsIgnoreCase("") && VoFilterHotels.getStrLong() != null && !VoFilterHotels.getStrLong().equalsIgnoreCase("")) {
            mJsonObjectLocation.put("lat", VoFilterHotels.getStrLat());
            mJsonObjectLocation.put("long", VoFilterHotels.getStrLong());
        } else {
            mJsonObjectLocation.put("lat", "");
            mJsonObjectLocation.put("long", "");
        }
        mJsonObject.put("location", mJsonObjectLocation);

        JSONObject mJsonObjectPagination = new JSONObject();
        mJsonObjectPagination.put("startFrom", String.valueOf(intStartFrom));
        mJsonObjectPagination.put("limit", String.valueOf(intLimit));
        mJsonObject.put("pagination", mJsonObjectPagination);

        // The correlation id goes without the "refine" prefix that getFilterData adds.
        mJsonObject.put("correlationId", mStrCorrelationId);
        mJsonObject.put("searchId", mStrSearchId);
        return mJsonObject;
    }

    /**
     * Refines the results with the ticked chains and keeps the matching hotels and their total;
     * the chain counts are reloaded afterwards.
     */
    public void getRefineList() {
        // Token and user name are read from preferences on each call.
        String mStrAccessToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStrUserName = mUtility.getAppPrefString("pref_user_email");
        RequestBody mRequestBody;
        // A JSONException returns before the spinner is shown, so no spinner is left on screen and
        // no refine is sent.
        try {
            mRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getRefineJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }

        mUtility.ShowProgress(false);
        // With no reply within 30 seconds the call ends in onError with a non-HTTP error, which
        // ShowRequestError only prints; mIsNoDataError is then false, so the spinner is hidden and
        // getFilterData is skipped.
        mUtility.mApiServicemVvtHotel.getSearchRefine(mStrAccessToken, mStrUserName, mRequestBody).timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseHotelContent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onNext(VoResponseHotelContent voResponseHotelContent) {
                        // Only a non-empty hotel list replaces the kept list.
                        if (voResponseHotelContent != null && voResponseHotelContent.getHotels() != null && voResponseHotelContent.getHotels().size() > 0) {
                            mArrayListHotelContentList = voResponseHotelContent.getHotels();
                            // The total is copied only when it is all digits and above zero: "12"
                            // is stored, while "", "n/a" or "0" leave the earlier total in place
                            // even though hotels came back.
                            if (voResponseHotelContent.getPagingInfo() != null && voResponseHotelContent.getPagingInfo().getTotal() != null && voResponseHotelContent.getPagingInfo().getTotal().matches("\\d+") && Integer.parseInt(voResponseHotelContent.getPagingInfo().getTotal()) > 0) {
                                VoFilterHotels.setStrTotalHotelCount(voResponseHotelContent.getPagingInfo().getTotal());
                            }
                        } else {
                            // No hotels in the reply means an empty list and a total of "0".
                            mArrayListHotelContentList = new ArrayList<>();
                            VoFilterHotels.setStrTotalHotelCount("0");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Must run first, as it sets mIsNoDataError. "No data found" is treated as
                        // an empty result and still reloads the chain counts, leaving the spinner
                        // for getFilterData to hide; any other error only hides the spinner.
                        ShowRequestError(e);
                        if (mIsNoDataError) {
                            mArrayListHotelContentList = new ArrayList<>();
                            VoFilterHotels.setStrTotalHotelCount("0");
                            getFilterData();
                        } else {
                            mUtility.HideProgress();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so the chain counts reload with the spinner still up;
                        // getFilterData hides it.
                        getFilterData();
                    }
                });
    }

    /**
     * Reloads the chain counts for the current selection; ticks are kept by chain name, and chains
     * left with no hotels drop out.
     */
    public void getFilterData() {
        String mStrAccessToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStrUserName = mUtility.getAppPrefString("pref_user_email");

        Map<String, String> params = new HashMap<>();
        try {
            // Example: correlation id "abc" is sent as "refineabc".
            params.put("correlationId", "refine" + mStrCorrelationId);
            params.put("updateFilters", "true");
            // The group flags go as "true" or "false" strings; price and distance are always asked
            // for.
            params.put("facilities", CtsApplication.mVoFilterHotels.isAmenitiesSelected() ? "true" : "false");
            params.put("hotelChains", CtsApplication.mVoFilterHotels.isChainsSelected() ? "true" : "false");
            params.put("ratings", CtsApplication.mVoFilterHotels.isRatingSelected() ? "true" : "false");
            params.put("price", "true");
            params.put("distance", "true");
            // The same JSON as the refine body, as a string; all other keys are put first, so a
            // JSONException here sends the map without "generatedRequest".
            params.put("generatedRequest", getRefineJson().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mUtility.mApiServicemVvtHotel.fetchFilters(mStrAccessToken, mStrUserName, params).timeout(30, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseVvtHotelFilter>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseVvtHotelFilter voResponseVvtHotelFilter) {
                        // A null reply or a missing chain list leaves the shared list untouched,
                        // but the rows still redraw and the spinner hides.
                        if (voResponseVvtHotelFilter != null && voResponseVvtHotelFilter.getChainCode() != null) {
                            ArrayList<VoFilterHotelChains> mArrayListChains = new ArrayList<>();
                            for (int i = 0; i < voResponseVvtHotelFilter.getChainCode().size(); i++) {
                                if (voResponseVvtHotelFilter.getChainCode().get(i) == null) {
                                    continue;
                                }
                                // Entries come as "name||count".
                                String[] pieces = voResponseVvtHotelFilter.getChainCode().get(i).split(Pattern.quote("||"));
                                // Example: "A||3" gives a row A with count "3"; "A||0", "A||00",
                                // "A" and "A||" (trailing empty piece dropped by split) give one
                                // piece or a zero count and are left out.
                                if (pieces.length > 1 && !pieces[1].equalsIgnoreCase("0") && !pieces[1].equalsIgnoreCase("00")) {
                                    VoFilterHotelChains mVoFilterHotelChains = new VoFilterHotelChains();
                                    mVoFilterHotelChains.setStrHotelChains(pieces[0]);
                                    mVoFilterHotelChains.setStrHotelChainsTotal(pieces[1]);
                                    // The tick is copied from the first old chain whose name
                                    // matches ignoring case; a chain with no match gets no
                                    // setSelected call, and a ticked chain that dropped out loses
                                    // its tick.
                                    for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListChains().size(); j++) {
                                        if (pieces[0].equalsIgnoreCase(CtsApplication.mVoFilterHotels.getmArrayListChains().get(j).getStrHotelChains())) {
                                            mVoFilterHotelChains.setSelected(CtsApplication.mVoFilterHotels.getmArrayListChains().get(j).isSelected());
                                            break;
                                        }
                                    }
                                    mArrayListChains.add(mVoFilterHotelChains);
                                }
                            }
                            // Replaces the shared list wholesale, so the adapter and other filter
                            // screens read the new one; the chains flag is recomputed since
                            // dropped chains may have held the only ticks.
                            CtsApplication.mVoFilterHotels.setmArrayListChains(mArrayListChains);
                            updateChainsSelected();
                        }
                        refreshChains();
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onError(Throwable e) {
                        ShowRequestError(e);
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * 401 logs out; otherwise the reply's "error" is shown, except "No data found", which only
     * means no hotel matches.
     */
    public void ShowRequestError(Throwable e) {
        // Reset first so a no-data flag from an earlier error does not carry over.
        mIsNoDataError = false;
        if (e instanceof HttpException) {
            // 401 returns before the flag can be set, so getRefineList takes its hide-spinner
            // branch.
            if (((HttpException) e).code() == 401) {
                clearAllData(ActivityHotelChainsList.this);
                return;
            }
            try {
                // A missing body, a body that isn't JSON or a read failure is caught and printed,
                // leaving the flag false and no dialog shown.
                JSONObject jsonObjectError = new JSONObject(((HttpException) e).response().errorBody().string());
                // optString gives "" when there is no "error" key, so no dialog appears.
                String strErrorMessage = jsonObjectError.optString("error");
                mIsNoDataError = "No data found".equalsIgnoreCase(strErrorMessage);
                // Any other non-empty message is shown in a dialog titled with the app name; "No
                // data found" is matched ignoring case.
                if (strErrorMessage != null && !strErrorMessage.equalsIgnoreCase("") && !strErrorMessage.equalsIgnoreCase("No data found")) {
                    mUtility.errorDialogWithOutBack(getResources().getString(R.string.app_name), strErrorMessage, ActivityHotelChainsList.this);
                }
            } catch (IOException | JSONException | NullPointerException e1) {
                e1.printStackTrace();
            }
        } else {
            // Non-HTTP failures such as timeouts are only printed.
            e.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed runs first, then the kept hotel list is published through
        // CustomModelFilter.
        super.onBackPressed();
        // The filter screen keeps the refined list but does not close on it (false).
        CustomModelFilter.getInstance().changeState(true, mArrayListHotelContentList, false);
    }

    /**
     * Rows read straight from the shared chain list.
     */
    public class HotelChainsAdapter extends RecyclerView.Adapter<HotelChainsAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row view itself.
            View view = LayoutInflater.from(ActivityHotelChainsList.this).inflate(R.layout.row_flight_filter_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // The row model is captured as final, so both listeners below change this chain object
            // in the shared list rather than whatever sits at that position later.
            final VoFilterHotelChains mVoFilterHotelChains = CtsApplication.mVoFilterHotels.getmArrayListChains().get(position);
            holder.mTextViewChainName.setText(WordUtils.capitalize(mUtility.toTitleCase(mVoFilterHotelChains.getStrHotelChains())));
            // The count is shown in brackets, e.g. "3" shows as "(3)".
            holder.mTextViewChainCount.setText("(" + mVoFilterHotelChains.getStrHotelChainsTotal() + ")");
            // Cleared first so that binding a recycled row does not fire a refine.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            holder.mAppCompatCheckBox.setChecked(mVoFilterHotelChains.isSelected());
            // A tick sets the flag, recomputes the chains flag, redraws and refines, in that
            // order, so getRefineJson already sees the new selection.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mVoFilterHotelChains.setSelected(isChecked);
                    updateChainsSelected();
                    refreshChains();
                    getRefineList();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row tap toggles the model, not the checkbox; the posted redraw rebinds the
                    // checkbox from the model, and the same four steps as a tick follow.
                    mVoFilterHotelChains.setSelected(!mVoFilterHotelChains.isSelected());
                    updateChainsSelected();
                    refreshChains();
                    getRefineList();
                }
            });
        }

        @Override
        public int getItemCount() {
            return CtsApplication.mVoFilterHotels.getmArrayListChains() == null ? 0 : CtsApplication.mVoFilterHotels.getmArrayListChains().size();
        }

        /**
         * The count sits in the row's "price" text view, since the row layout is shared with the
         * flight filter list.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewChainName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewChainCount;
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
