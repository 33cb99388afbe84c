/*
 * Shows the hotel amenity filter as a list of checkboxes and keeps it in step with the server
 * after every change. Each row reads and writes the amenity list held in the shared
 * CtsApplication.mVoFilterHotels. A checkbox change or a row tap updates that selection, and
 * getRefineList then posts the whole filter to fetch matching hotels and their total. When that
 * call completes, getFilterData fetches fresh facet counts and rebuilds the amenity and rating
 * lists, carrying selections over by name. Both requests serialize the same filter, sort, location
 * and paging state, and pressing back hands the last hotel list to CustomModelFilter.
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
import com.pelvovel.livapp.models.VoFilterHotelAmenities;
import com.pelvovel.livapp.models.VoFilterHotelRating;
import com.pelvovel.livapp.models.VoHotelSearchContentHotels;
import com.pelvovel.livapp.models.VoResponseHotelContent;
import com.pelvovel.livapp.models.VoResponseVvtHotelFilter;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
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

public class ActivityHotelAmenitiesList extends HotelBaseActivity
{
    @BindView(R.id.activity_filter_flight_lists_recycler_view)
    RecyclerView                                                   mRecyclerViewAmenities;
    /**
     * Both ids come from the launching intent. If an extra is absent the value is null, and
     * org.json's put then leaves that key out of the request JSON.
     */
    String                                                         mStrSearchId;
    String                                                         mStrCorrelationId;
    private static final String                                    TAG = ActivityHotelAmenitiesList.class.getSimpleName();
    /**
     * Holds the hotels from the latest refine reply. Each reply replaces the list rather than
     * adding to it, and onBackPressed passes it on.
     */
    public ArrayList<VoHotelSearchContentHotels>                   mArrayListHotelContentList = new ArrayList<>();

    /**
     * Nothing in this class changes these, so every request asks for offset 0 with limit 20, the
     * first 20 hotels.
     */
    int  intStartFrom = 0;
    int  intLimit = 20;
    /**
     * Created only in onCreate, and only when the shared amenity list is non-empty. Otherwise it
     * stays null, which refreshAmenitiesClass checks before notifying.
     */
    HotelAmenitiesAdapter mHotelAmenitiesAdapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter_flight_lists);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setVisibility(View.VISIBLE);
        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_search_filter_amenities));
        mStrSearchId = getIntent().getStringExtra("mStrSearchId");
        mStrCorrelationId = getIntent().getStringExtra("mStrCorrelationId");

            // throttleFirst lets the first tap through and drops further taps for one second, so a
            // quick double tap on the back icon calls onBackPressed once.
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
            // With a null or empty amenity list no adapter is attached, so the screen shows an
            // empty list and the adapter field stays null.
            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null && CtsApplication.mVoFilterHotels.getmArrayListAmenities().size() > 0) {
                mHotelAmenitiesAdapter = new HotelAmenitiesAdapter();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityHotelAmenitiesList.this, LinearLayoutManager.VERTICAL, false);
                mRecyclerViewAmenities.setLayoutManager(linearLayoutManager);
                mRecyclerViewAmenities.setAdapter(mHotelAmenitiesAdapter);
            }
    }

    public void refreshAmenitiesClass()
    {
        // Posting defers notifyDataSetChanged to a later main-thread pass. RecyclerView throws if
        // it is notified while computing layout or scrolling, and this method is reached both from
        // row listeners and from response callbacks.
        mRecyclerViewAmenities.post(new Runnable() {
            @Override
            public void run() {
                if(mHotelAmenitiesAdapter!=null) {
                    mHotelAmenitiesAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Reads the shared list on every call instead of keeping a copy. When getFilterData swaps in a
     * new list, the next notifyDataSetChanged shows it without re-creating the adapter.
     */
    public class HotelAmenitiesAdapter extends RecyclerView.Adapter<HotelAmenitiesAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(ActivityHotelAmenitiesList.this).inflate(R.layout.row_flight_filter_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The amenity name is title-cased and then capitalized word by word. The second text
            // view shows the amenity's hotel count in brackets, so a total of "7" shows as (7).
            holder.mTextViewFlightName.setText(WordUtils.capitalize(mUtility.toTitleCase(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(position).getStrAmenities())));
            holder.mTextViewFlightPrice.setText("(" + CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(position).getStrAmenitiesTotal() + ")");
            // Rows are recycled, so the old listener must be removed before setChecked. Otherwise
            // restoring the stored state would fire the previous listener, change a selection and
            // start a refine request.
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(position).isSelected())
            {
                holder.mAppCompatCheckBox.setChecked(true);
            } else {
                holder.mAppCompatCheckBox.setChecked(false);
            }
            holder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // Stores the new state of the bound item first. The aggregate amenities flag
                    // is then recomputed: checking any item always makes it true, while unchecking
                    // must scan the whole list, since other items may still be selected. For
                    // example, with Pool and Spa checked, unchecking Pool finds Spa and keeps the
                    // flag true.
                    CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(position).setSelected(isChecked);
                    if (isChecked)
                    {
                        CtsApplication.mVoFilterHotels.setAmenitiesSelected(true);
                    } else {
                        boolean isNewAmenitiesCheck = false;
                        for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++) {
                            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected())
                            {
                                isNewAmenitiesCheck = true;
                            }
                        }
                        CtsApplication.mVoFilterHotels.setAmenitiesSelected(isNewAmenitiesCheck);
                    }
                    // The order matters. The selection and flag are stored before getRefineList
                    // runs, because it reads them to build the request.
                    refreshAmenitiesClass();
                    getRefineList();
                }
            });
            // A tap on the row flips the stored state directly instead of toggling the checkbox.
            // The refresh then redraws the checkbox with its listener cleared, so one tap sends
            // one refine request.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(position).isSelected()) {
                        CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(position).setSelected(false);
                        boolean isNewAmenitiesCheck = false;
                        for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++) {
                            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected())
                            {
                                isNewAmenitiesCheck = true;
                            }
                        }
                        CtsApplication.mVoFilterHotels.setAmenitiesSelected(isNewAmenitiesCheck);
                    } else {
                        CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(position).setSelected(true);
                        CtsApplication.mVoFilterHotels.setAmenitiesSelected(true);
                    }
                    refreshAmenitiesClass();
                    getRefineList();
                }
            });
        }

        @Override
        public int getItemCount() {
            // Needs a non-null shared list. The adapter exists only when onCreate found a
            // non-empty list, and getFilterData always stores a non-null replacement.
            return CtsApplication.mVoFilterHotels.getmArrayListAmenities().size();
        }

        /**
         * Despite their names, the name view holds the amenity name and the price view holds its
         * hotel count.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView          mTextViewFlightName;
            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView          mTextViewFlightPrice;
            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Asks the server for the filter facets that match the current selection, then rebuilds the
     * shared amenity and rating lists from the reply. The request is a parameter map: flags for
     * each facet, plus generatedRequest carrying JSON built the same way as getRefineList's body.
     * It runs when the refine call completes, or after refine's "No data found" error. It hides
     * the progress indicator in onNext, onError and onComplete, which ends the progress that
     * getRefineList started.
     */
    public void getFilterData() {
        String mStrAccessToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStrUserName = mUtility.getAppPrefString("pref_user_email");

        try {
            JSONObject mJsonObjectFilter = new JSONObject();
            JSONObject mJsonObjectParent = new JSONObject();
            // Ratings are sent only while the rating flag is set. The array lists the rating
            // strings of the selected entries, for example ["5","4"].
            if (CtsApplication.mVoFilterHotels.isRatingSelected() && CtsApplication.mVoFilterHotels.getmArrayListRating() != null) {
                JSONArray mJsonArrayCheck = new JSONArray();
                for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++) {
                    if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected()) {
                        mJsonArrayCheck.put(CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).getStrHotelRating());
                    }
                }
                mJsonObjectParent.put("ratings", mJsonArrayCheck);
            }

            // Amenities follow the same rule: the facilities key is present only while the
            // aggregate flag is set, and it holds the names of the selected items.
            if (CtsApplication.mVoFilterHotels.isAmenitiesSelected() && CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null) {
                JSONArray mJsonArrayCheck = new JSONArray();
                for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++) {
                    if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected()) {
                        mJsonArrayCheck.put(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).getStrAmenities());
                    }
                }
                mJsonObjectParent.put("facilities", mJsonArrayCheck);
            }

            // Prices, distance and soldOut are always sent, each as a string.
            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMinPrice()));
            mJsonObject.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice()));
            mJsonObjectParent.put("prices", mJsonObject);
            mJsonObjectParent.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistance()));
            mJsonObjectParent.put("soldOut", "false");
            mJsonObjectFilter.put("filters", mJsonObjectParent);


            JSONObject jsonObjectSorting = new JSONObject();

            String strSorting = "discount";
            String strOrder = "asc";
            // Maps the selected sort position to a column and an order: 1 is netPrice asc, 2
            // netPrice desc, 3 dollarSaving desc, 5 starRating asc and 6 starRating desc. Any
            // other value, including 0 and 4, reaches default and gives discount desc. That is the
            // same result getRefineList reaches without a default branch.
            switch (CtsApplication.intSelectedPosition)
            {
                case 1:
                    strSorting = "netPrice";
                    strOrder = "asc";
                    break;
                case 2:
                    strSorting = "netPrice";
                    strOrder = "desc";
                    break;
                case 3:
                    strSorting = "dollarSaving";
                    strOrder = "desc";
                    break;
                case 5:
                    strSorting = "starRating";
                    strOrder = "asc";
                    break;
                case 6:
                    strSorting = "starRating";
                    strOrder = "desc";
                    break;
                default:
                    strOrder = "desc";
            }
            jsonObjectSorting.put("column", strSorting);
            jsonObjectSorting.put("order", strOrder);
            mJsonObjectFilter.put("sortings", jsonObjectSorting);
            mJsonObjectFilter.put("hotelId", "");

            JSONObject jsonGoogleNearbyObject = new JSONObject();
            // Coordinates are sent only when both are non-null and non-empty. Otherwise both go as
            // empty strings, so the request never carries one without the other.
            if (CtsApplication.mVoFilterHotels.getStrLat() != null && !CtsApplication.mVoFilterHotels.getStrLat().equalsIgnoreCase("") && CtsApplication.mVoFilterHotels.getStrLong() != null && !CtsApplication.mVoFilterHotels.getStrLong().equalsIgnoreCase("")) {
                jsonGoogleNearbyObject.put("lat", CtsApplication.mVoFilterHotels.getStrLat());
                jsonGoogleNearbyObject.put("long", CtsApplication.mVoFilterHotels.getStrLong());
            } else {
                jsonGoogleNearbyObject.put("lat", "");
                jsonGoogleNearbyObject.put("long", "");
            }
            mJsonObjectFilter.put("location", jsonGoogleNearbyObject);
            JSONObject jsonObjectPagination = new JSONObject();
            jsonObjectPagination.put("startFrom", String.valueOf(intStartFrom));
            jsonObjectPagination.put("limit", String.valueOf(intLimit));

            mJsonObjectFilter.put("pagination", jsonObjectPagination);

            mJsonObjectFilter.put("correlationId", mStrCorrelationId);
            mJsonObjectFilter.put("searchId", mStrSearchId);

            // The correlation id gets a "refine" prefix here. The facilities and ratings flags
            // mirror the two aggregate selection flags, hotelChains is always "false", and price
            // and distance are always "true".
            Map<String, String> params = new HashMap<String, String>();
            params.put("correlationId", "refine" + mStrCorrelationId);
            params.put("updateFilters", "true");

            if (CtsApplication.mVoFilterHotels.isAmenitiesSelected()) {
                params.put("facilities", "true");
            } else {
                params.put("facilities", "false");
            }

            params.put("hotelChains", "false");


            if (CtsApplication.mVoFilterHotels.isRatingSelected()) {
                params.put("ratings", "true");
            } else {
                params.put("ratings", "false");
            }
            params.put("price", "true");
            params.put("distance", "true");
            // The whole filter JSON travels as a single string value in the parameter map.
            params.put("generatedRequest", mJsonObjectFilter.toString());

            // The call fails with a timeout error if no reply arrives within 30 seconds. The
            // request runs on the io scheduler, and callbacks run on the main thread, where the
            // shared lists and the adapter are touched.
            mUtility.mApiServicemVvtHotel.fetchFilters(mStrAccessToken, mStrUserName, params).timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<VoResponseVvtHotelFilter, Observable<VoResponseVvtHotelFilter>>() {
                        @Override
                        public Observable<VoResponseVvtHotelFilter> apply(VoResponseVvtHotelFilter voResponseVvtHotelFilter) throws Exception {
                            return Observable.just(voResponseVvtHotelFilter);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<VoResponseVvtHotelFilter>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }


                        @SuppressLint("StringFormatInvalid")
                        @Override
                        public void onNext(VoResponseVvtHotelFilter voResponseFlightFilters) {
                            if (voResponseFlightFilters != null) {
                                if (voResponseFlightFilters.getFacilities() != null) {
                                    ArrayList<VoFilterHotelAmenities> alAirlineList = new ArrayList<>();
                                    for (int i = 0; i < voResponseFlightFilters.getFacilities().size(); i++) {
                                        if (voResponseFlightFilters.getFacilities().get(i) != null) {
                                            VoFilterHotelAmenities mVoFilterHotelsRatings = new VoFilterHotelAmenities();

                                            // Each facet string has the form name||count.
                                            // Pattern.quote is needed because an unquoted "||" is
                                            // a regex alternation that matches the empty string,
                                            // and it would split between every character.
                                            String pieces[] = voResponseFlightFilters.getFacilities().get(i).split(Pattern.quote("||"));

                                            if (pieces != null && pieces.length > 0) {
                                                mVoFilterHotelsRatings.setStrAmenities(pieces[0]);
                                            }

                                            if (pieces != null && pieces.length > 1) {
                                                mVoFilterHotelsRatings.setStrAmenitiesTotal(pieces[1]);
                                            }

                                            // An entry is kept only when it has a count and that
                                            // count is not "0" or "00". For example, "Pool||7" is
                                            // kept with total "7", while "Spa||0" and a bare "Gym"
                                            // are dropped.
                                            if (pieces != null && pieces.length > 1 && !pieces[1].equalsIgnoreCase("0") && !pieces[1].equalsIgnoreCase("00")) {
                                                alAirlineList.add(mVoFilterHotelsRatings);
                                            }
                                        }
                                    }
                                    // Selections carry over by case-insensitive name match against
                                    // the previous list. New names keep the selection of a freshly
                                    // made object, and a selected name missing from the reply
                                    // drops out with its selection.
                                    for (int i = 0; i < alAirlineList.size(); i++) {
                                        boolean isAirlineNameExists = false;
                                        int intAirlineIndex = 0;
                                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); j++) {
                                            if (alAirlineList.get(i).getStrAmenities().equalsIgnoreCase(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(j).getStrAmenities())) {
                                                isAirlineNameExists = true;
                                                intAirlineIndex = j;
                                                break;
                                            }
                                        }

                                        if (isAirlineNameExists) {
                                            alAirlineList.get(i).setSelected(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(intAirlineIndex).isSelected());
                                        }
                                    }
                                    // Replacing the shared list here is what the adapter draws on
                                    // the refresh at the end of onNext. The aggregate amenities
                                    // flag is not recomputed at this point.
                                    CtsApplication.mVoFilterHotels.setmArrayListAmenities(alAirlineList);
                                }
                                //For Star Rating

                                if (voResponseFlightFilters.getStarRatings() != null) {
                                    // Ratings are rebuilt only when the reply contains a
                                    // star-rating list. Otherwise the stored rating list is left
                                    // as it was.
                                    ArrayList<VoFilterHotelRating> alAirlineList = new ArrayList<>();

                                    // When the first-times list has fewer than six entries, it is
                                    // reseeded with six entries rated "0" to "5", each with total
                                    // "0". That guarantees the indexes 0 to 5 read below exist.
                                    if (CtsApplication.mVoFilterHotels.getmArrayListRatingFirstTimes().size() < 6) {
                                        CtsApplication.mVoFilterHotels.getmArrayListRatingFirstTimes().clear();
                                        for (int i = 0; i < 6; i++) {
                                            VoFilterHotelRating mVoFilterHotelsRatings = new VoFilterHotelRating();
                                            mVoFilterHotelsRatings.setStrHotelRating(i + "");
                                            mVoFilterHotelsRatings.setStrHotelRatingTotal("0");
                                            CtsApplication.mVoFilterHotels.getmArrayListRatingFirstTimes().add(mVoFilterHotelsRatings);
                                        }
                                    }

                                    // The working list copies the first six first-times entries,
                                    // so a rating missing from the reply keeps the stored total.
                                    for (int i = 0; i < 6; i++) {
                                        VoFilterHotelRating mVoFilterHotelsRatings = new VoFilterHotelRating();
                                        mVoFilterHotelsRatings.setStrHotelRating(CtsApplication.mVoFilterHotels.getmArrayListRatingFirstTimes().get(i).getStrHotelRating());
                                        mVoFilterHotelsRatings.setStrHotelRatingTotal(CtsApplication.mVoFilterHotels.getmArrayListRatingFirstTimes().get(i).getStrHotelRatingTotal());
                                        alAirlineList.add(mVoFilterHotelsRatings);
                                    }
                                    // Sorting ascending by the parsed rating makes the index equal
                                    // the rating when the entries are 0 to 5. The slot switch
                                    // below relies on that.
                                    Collections.sort(alAirlineList, new Comparator<VoFilterHotelRating>() {
                                        public int compare(VoFilterHotelRating one, VoFilterHotelRating other) {
                                            return Integer.parseInt(one.getStrHotelRating()) - Integer.parseInt(other.getStrHotelRating());
                                        }
                                    });

                                    for (int i = 0; i < voResponseFlightFilters.getStarRatings().size(); i++) {
                                        if (voResponseFlightFilters.getStarRatings().get(i) != null) {
                                            String pieces[] = voResponseFlightFilters.getStarRatings().get(i).split(Pattern.quote("||"));

                                            if (pieces != null && pieces.length > 1) {

                                                int intPosition = -1;
                                                // Only the keys "0" to "5" map to a slot. Any other
                                                // key leaves intPosition at -1 and is ignored. For
                                                // example, "4||12" sets the total of slot 4 to "12".
                                                switch (pieces[0]) {
                                                    case "0":
                                                        intPosition = 0;
                                                        break;
                                                    case "1":
                                                        intPosition = 1;
                                                        break;
                                                    case "2":
                                                        intPosition = 2;
                                                        break;
                                                    case "3":
                                                        intPosition = 3;
                                                        break;
                                                    case "4":
                                                        intPosition = 4;
                                                        break;
                                                    case "5":
                                                        intPosition = 5;
                                                        break;
                                                }

                                                switch (intPosition) {
                                                    case 0:
                                                        alAirlineList.get(0).setStrHotelRatingTotal(pieces[1]);
                                                        break;
                                                    case 1:
                                                        alAirlineList.get(1).setStrHotelRatingTotal(pieces[1]);
                                                        break;
                                                    case 2:
                                                        alAirlineList.get(2).setStrHotelRatingTotal(pieces[1]);
                                                        break;
                                                    case 3:
                                                        alAirlineList.get(3).setStrHotelRatingTotal(pieces[1]);
                                                        break;
                                                    case 4:
                                                        alAirlineList.get(4).setStrHotelRatingTotal(pieces[1]);
                                                        break;
                                                    case 5:
                                                        alAirlineList.get(5).setStrHotelRatingTotal(pieces[1]);
                                                        break;
                                                }
                                            }
                                        }
                                    }

                                    // Selection state is copied from the previous rating list by
                                    // matching rating strings.
                                    for (int i = 0; i < alAirlineList.size(); i++) {
                                        int intAirlineIndex = 0;
                                        boolean isAirlineNameExists = false;
                                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); j++) {
                                            if (alAirlineList.get(i).getStrHotelRating().equalsIgnoreCase(CtsApplication.mVoFilterHotels.getmArrayListRating().get(j).getStrHotelRating())) {
                                                isAirlineNameExists = true;
                                                intAirlineIndex = j;
                                                break;
                                            }
                                        }

                                        if (isAirlineNameExists) {
                                            alAirlineList.get(i).setSelected(CtsApplication.mVoFilterHotels.getmArrayListRating().get(intAirlineIndex).isSelected());
                                        }
                                    }

                                    // The final sort is descending, so the stored list starts with
                                    // rating 5 and ends with 0.
                                    Collections.sort(alAirlineList, new Comparator<VoFilterHotelRating>() {
                                        @Override
                                        public int compare(VoFilterHotelRating voFilterHotelRating, VoFilterHotelRating voFilterHotelRating1) {
                                            return Integer.parseInt(voFilterHotelRating1.getStrHotelRating()) - Integer.parseInt(voFilterHotelRating.getStrHotelRating());
                                        }
                                    });
                                    CtsApplication.mVoFilterHotels.setmArrayListRating(alAirlineList);
                                }
                            }
                            // Runs even when the reply is null, so every onNext redraws the list
                            // and hides the progress indicator.
                            refreshAmenitiesClass();
                            mUtility.HideProgress();

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only HTTP errors are inspected. A timeout or any other error just
                            // hides progress. A 401 calls clearAllData instead of reading the
                            // error body.
                            if (e instanceof HttpException) {
                                try {
                                    if (((HttpException) e).code() == 401) {
                                        clearAllData(ActivityHotelAmenitiesList.this);
                                    } else {
                                        // For other codes, the error body is parsed as JSON and
                                        // its error field is shown in a dialog. "No data found" is
                                        // the exception and is silent here. An unreadable or
                                        // non-JSON body is only logged.
                                        JSONObject jsonObjectError = new JSONObject(((HttpException) e).response().errorBody().string());
                                        String strErrorMessage = jsonObjectError.optString("error");
                                        if (strErrorMessage != null && !strErrorMessage.equalsIgnoreCase("")) {
                                            if (!strErrorMessage.equalsIgnoreCase("No data found")) {
                                                mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), strErrorMessage, ActivityHotelAmenitiesList.this);
                                            }
                                        } else {
                                            getResources().getString(R.string.no_hotel_founds);
                                        }
                                    }
                                } catch (IOException i) {
                                    i.printStackTrace();
                                } catch (JSONException j) {
                                    j.printStackTrace();
                                }
                            }
                            mUtility.HideProgress();
                        }

                        @Override
                        public void onComplete() {
                            mUtility.HideProgress();
                        }
                    });
        } catch (JSONException e) {
        }
    }

    /**
     * Posts the current filter, sort, location and paging as a JSON body to fetch the matching
     * hotels, then chains to getFilterData so the facets follow the new result. The progress
     * indicator is shown first. On success and on "No data found" it is left for getFilterData to
     * hide. If building the JSON throws, the method ends without a network call.
     */
    public void getRefineList() {
        String mStrAccessToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStrUserName = mUtility.getAppPrefString("pref_user_email");
        try {
            JSONObject mJsonObjectFilter = new JSONObject();
            JSONObject mJsonObjectParent = new JSONObject();

            // Builds the same shape as getFilterData's generatedRequest, for example
            // {"filters":{"facilities":["Pool"],"prices":{...},"distance":"...","soldOut":"false"},"sortings":{"column":"discount","order":"desc"},"hotelId":"","location":{...},"pagination":{"startFrom":"0","limit":"20"},...}.
            if (CtsApplication.mVoFilterHotels.isRatingSelected() && CtsApplication.mVoFilterHotels.getmArrayListRating() != null) {
                JSONArray mJsonArrayCheck = new JSONArray();
                for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++) {
                    if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected()) {
                        mJsonArrayCheck.put(CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).getStrHotelRating());
                    }
                }
                mJsonObjectParent.put("ratings", mJsonArrayCheck);
            }

            if (CtsApplication.mVoFilterHotels.isAmenitiesSelected() && CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null) {
                JSONArray mJsonArrayCheck = new JSONArray();
                for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++) {
                    if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected()) {
                        mJsonArrayCheck.put(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).getStrAmenities());
                    }
                }
                mJsonObjectParent.put("facilities", mJsonArrayCheck);
            }

            JSONObject mJsonObject = new JSONObject();
            mJsonObject.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMinPrice()));
            mJsonObject.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice()));
            mJsonObjectParent.put("prices", mJsonObject);
            mJsonObjectParent.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistance()));
            mJsonObjectParent.put("soldOut", "false");
            mJsonObjectFilter.put("filters", mJsonObjectParent);


            JSONObject jsonObjectSorting = new JSONObject();

            // Starts at discount desc, and only positions 1, 2, 3, 5 and 6 override it.
            String strSorting = "discount";
            String strOrder = "desc";
            switch (CtsApplication.intSelectedPosition)
            {
                case 1:
                    strSorting = "netPrice";
                    strOrder = "asc";
                    break;
                case 2:
                    strSorting = "netPrice";
                    strOrder = "desc";
                    break;
                case 3:
                    strSorting = "dollarSaving";
                    strOrder = "desc";
                    break;
                case 5:
                    strSorting = "starRating";
                    strOrder = "asc";
                    break;
                case 6:
                    strSorting = "starRating";
                    strOrder = "desc";
                    break;
            }
            jsonObjectSorting.put("column", strSorting);
            jsonObjectSorting.put("order", strOrder);
            mJsonObjectFilter.put("sortings", jsonObjectSorting);
            mJsonObjectFilter.put("hotelId", "");

            // Location object is built here and added to the refine request
            JSONObject jsonGoogleNearbyObject = new JSONObject();
            if (CtsApplication.mVoFilterHotels.getStrLat() != null && !CtsApplication.mVoFilterHotels.getStrLat().equalsIgnoreCase("") && CtsApplication.mVoFilterHotels.getStrLong() != null && !CtsApplication.mVoFilterHotels.getStrLong().equalsIgnoreCase("")) {
                jsonGoogleNearbyObject.put("lat", CtsApplication.mVoFilterHotels.getStrLat());
                jsonGoogleNearbyObject.put("long", CtsApplication.mVoFilterHotels.getStrLong());
            } else {
                jsonGoogleNearbyObject.put("lat", "");
                jsonGoogleNearbyObject.put("long", "");
            }
            mJsonObjectFilter.put("location", jsonGoogleNearbyObject);

            JSONObject jsonObjectPagination = new JSONObject();
            jsonObjectPagination.put("startFrom", String.valueOf(intStartFrom));
            jsonObjectPagination.put("limit", String.valueOf(intLimit));
            mJsonObjectFilter.put("pagination", jsonObjectPagination);

            mJsonObjectFilter.put("correlationId", mStrCorrelationId);
            mJsonObjectFilter.put("searchId", mStrSearchId);
            // Sent as a raw JSON body with a UTF-8 JSON content type, unlike the parameter map
            // used by getFilterData.
            RequestBody mRequestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJsonObjectFilter.toString());

            // Shown before the call starts. Error paths other than "No data found" hide it in
            // onError.
            mUtility.ShowProgress(false);
            mUtility.mApiServicemVvtHotel.getSearchRefine(mStrAccessToken, mStrUserName, mRequestBody).timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .flatMap(new Function<VoResponseHotelContent, Observable<VoResponseHotelContent>>() {
                        @Override
                        public Observable<VoResponseHotelContent> apply(VoResponseHotelContent voResponseHotelContent) throws Exception {
                            return Observable.just(voResponseHotelContent);
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<VoResponseHotelContent>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @SuppressLint("StringFormatInvalid")
                        @Override
                        public void onNext(VoResponseHotelContent voResponseHotelFilter) {
                            // A reply with hotels replaces the held list. The shared total is
                            // updated only when the paging total is non-empty and parses to a
                            // positive number; otherwise the previous count stays. A null or empty
                            // reply clears the list and sets the total to "0".
                            if (voResponseHotelFilter != null && voResponseHotelFilter.getHotels() != null && voResponseHotelFilter.getHotels().size() > 0) {
                                mArrayListHotelContentList = voResponseHotelFilter.getHotels();

                                //Total Count

                                if (voResponseHotelFilter.getPagingInfo() != null && voResponseHotelFilter.getPagingInfo().getTotal() != null && !voResponseHotelFilter.getPagingInfo().getTotal().equalsIgnoreCase("") && Integer.parseInt(voResponseHotelFilter.getPagingInfo().getTotal()) > 0) {
                                    CtsApplication.mVoFilterHotels.setStrTotalHotelCount(voResponseHotelFilter.getPagingInfo().getTotal());
                                }

                            } else {
                                mArrayListHotelContentList = new ArrayList<>();
                                CtsApplication.mVoFilterHotels.setStrTotalHotelCount("0");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (e instanceof HttpException) {
                                try {
                                    // Error handling mirrors getFilterData, except that "No data
                                    // found" counts as an empty result.
                                    if (((HttpException) e).code() == 401) {
                                        clearAllData(ActivityHotelAmenitiesList.this);
                                    } else {
                                        JSONObject jsonObjectError = new JSONObject(((HttpException) e).response().errorBody().string());
                                        String strErrorMessage = jsonObjectError.optString("error");
                                        if (strErrorMessage != null && !strErrorMessage.equalsIgnoreCase("")) {
                                            if (!strErrorMessage.equalsIgnoreCase("No data found")) {
                                                mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), strErrorMessage, ActivityHotelAmenitiesList.this);
                                            } else {
                                                // Clears the list, zeroes the count and refreshes
                                                // the facets. The return skips HideProgress, because
                                                // getFilterData hides the indicator when it
                                                // finishes.
                                                mArrayListHotelContentList = new ArrayList<>();
                                                CtsApplication.mVoFilterHotels.setStrTotalHotelCount("0");
                                                getFilterData();
                                                return;
                                            }
                                        } else {
                                            getResources().getString(R.string.no_hotel_founds);
                                        }
                                    }
                                } catch (IOException i) {
                                    i.printStackTrace();
                                } catch (JSONException j) {
                                    j.printStackTrace();
                                }
                            }
                            mUtility.HideProgress();
                        }

                        @Override
                        public void onComplete() {
                            // Keeps the two calls in sequence: the facet request starts only after
                            // the refine call completes.
                            getFilterData();
                        }
                    });


        } catch (JSONException e) {
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The parent handles back first, then the last hotel list goes to CustomModelFilter. If no
        // refine reply has arrived yet, that is the empty list from the field initializer.
        CustomModelFilter.getInstance().changeState(true,mArrayListHotelContentList,false);
    }
}
