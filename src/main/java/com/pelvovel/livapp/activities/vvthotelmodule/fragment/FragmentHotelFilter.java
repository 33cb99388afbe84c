/*
 * Runs the hotel search filter screen: price and distance sliders plus amenity and star-rating
 * checklists, all reading and writing the app-wide filter state in CtsApplication.mVoFilterHotels.
 * Each slider release or checklist change calls getRefineList, which posts the current filter as
 * JSON for a refined hotel list. When that succeeds, its onComplete calls getFilterData, which
 * sends the same filter to fetch fresh amenity and rating counts and rebuilds both shared lists
 * from them. Each list item carries a working selected flag and a finalSelected flag confirmed by
 * Apply. Apply, reset and the CustomModelFilter listener each pass the current hotel list to
 * CustomModel and close the host activity.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelAmenitiesList;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelFilter;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.helpers.CustomModelFilter;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoFilterHotelAmenities;
import com.pelvovel.livapp.models.VoFilterHotelRating;
import com.pelvovel.livapp.models.VoFilterHotels;
import com.pelvovel.livapp.models.VoHotelSearchContentHotels;
import com.pelvovel.livapp.models.VoResponseHotelContent;
import com.pelvovel.livapp.models.VoResponseVvtHotelFilter;

import io.apptik.widget.MultiSlider;
import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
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

public class FragmentHotelFilter extends Fragment {

    private final static String TAG = "FragmentHotelFilter";
    private final static int REQUEST_SELECT_PLACE = 1000;

    /**
     * Root of the inflated layout; ButterKnife binds the annotated fields below against it in
     * onCreateView.
     */
    View createView;

    /**
     * Two-thumb slider: thumb 0 is the minimum price and thumb 1 the maximum, an index order that
     * the listeners, setData and reset all rely on.
     */
    @BindView(R.id.fragment_hotel_filter_seekbar_price)
    MultiSlider mRangeBarPrice;

    /**
     * Only thumb 0 of this slider is read or written here, as the selected distance.
     */
    @BindView(R.id.fragment_hotel_filter_seekbar_distance)
    MultiSlider mRangeBarDistance;

    @BindView(R.id.fragment_hotel_filter_txt_price_min)
    TextView mTextViewPriceMin;

    @BindView(R.id.fragment_hotel_filter_txt_price_max)
    TextView mTextViewPriceMax;

    @BindView(R.id.fragment_hotel_filter_txt_distance_max)
    TextView mTextViewDistanceMax;

    @BindView(R.id.fragment_hotel_filter_recycler_amenities)
    RecyclerView mRecyclerViewAmenities;

    @BindView(R.id.fragment_hotel_filter_recycler_rating)
    RecyclerView mRecyclerViewRating;

    /**
     * These are created in onResume only when their list is non-empty, so either may be null;
     * every notify call here checks for that first.
     */
    HotelAmenitiesAdapter mHotelAmenitiesAdapter;
    HotelRatingAdapter mHotelRatingAdapter;

    /**
     * getFilterData hides this card when the rebuilt amenity list comes back empty.
     */
    @BindView(R.id.fragment_hotel_filter_card_amenities)
    CardView mCardViewAmenities;

    /**
     * Shown only when more than three amenities exist, which matches the three-row cap in
     * HotelAmenitiesAdapter.getItemCount.
     */
    @BindView(R.id.fragment_hotel_filter_txt_amenities_show_all)
    TextView mTextViewAmenitiesShowAll;

    Utility mUtility;

    /**
     * Set in onCreate by casting getActivity(), so this fragment must be hosted by
     * ActivityHotelFilter; its mCurrency prefixes every price label.
     */
    ActivityHotelFilter mActivityHotelFilter;

    String mStringSelectedLocationLatitude = "", mStringSelectedLocationLongitude = "";

    /**
     * Read from the arguments. Both go into every refine and filter request and are passed on to
     * the amenity list screen.
     */
    String mStrSearchId = "", mStrCorrelationId = "";

    /**
     * Nothing here changes these values, so every request asks for 20 hotels starting at offset 0.
     */
    int intStartFrom = 0, intLimit = 20;

    /**
     * Only onClickReset sets this, and nothing here clears it again. While it is true, both
     * requests send the reset price bounds and reset distance, getFilterData clears the
     * carried-over finalSelected flags, and getFilterData's onComplete closes the screen.
     */
    boolean isFilterApply = false;

    /**
     * Holds the current hotel results. It starts as the list from the arguments and is replaced by
     * each refine response or by the CustomModelFilter listener; Apply and reset hand it to
     * CustomModel.
     */
    public ArrayList<VoHotelSearchContentHotels> mArrayListHotelContentList = new ArrayList<>();

    /**
     * Packs both ids and the hotel list into the argument bundle that onCreate unpacks. The list
     * is stored as Serializable, so when the bundle is written out each element must be
     * serializable too.
     */
    public static FragmentHotelFilter newInstance(String mStrSearchId, String mStrCorrelationId, ArrayList<VoHotelSearchContentHotels> mArrayListHotelContentList) {
        FragmentHotelFilter fragment = new FragmentHotelFilter();
        Bundle args = new Bundle();
        args.putString("mStrSearchId", mStrSearchId);
        args.putString("mStrCorrelationId", mStrCorrelationId);
        args.putSerializable("mArrayListHotelContentList", mArrayListHotelContentList);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Copies each amenity's and each rating's confirmed finalSelected flag back into its working
     * selected flag, so checks changed without pressing Apply are dropped when the screen opens
     * again. It then sorts ratings highest first and reads the arguments. The shared lists are
     * read before any view exists, so this relies only on CtsApplication state.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.mActivityHotelFilter = (ActivityHotelFilter) getActivity();
        mUtility = new Utility(getActivity());
        if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null && CtsApplication.mVoFilterHotels.getmArrayListAmenities().size() > 0) {
            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null) {
                for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); j++) {
                    if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(j).isFinalSelected()) {
                        CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(j).setSelected(true);
                    } else {
                        CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(j).setSelected(false);
                    }
                }
            }
        }

        if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null && CtsApplication.mVoFilterHotels.getmArrayListRating().size() > 0) {
            if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null) {
                for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); j++) {
                    if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(j).isFinalSelected()) {
                        CtsApplication.mVoFilterHotels.getmArrayListRating().get(j).setSelected(true);
                    } else {
                        CtsApplication.mVoFilterHotels.getmArrayListRating().get(j).setSelected(false);
                    }
                }
            }

            // Orders ratings by numeric value, highest first. For ratings "3" and "5", compare(3,
            // 5) returns 5 - 3 = 2, which puts 5 before 3. parseInt throws on any rating string
            // that is not an integer.
            Collections.sort(CtsApplication.mVoFilterHotels.getmArrayListRating(), new Comparator<VoFilterHotelRating>() {
                @Override
                public int compare(VoFilterHotelRating o1, VoFilterHotelRating o2) {
                    return Integer.parseInt(o2.getStrHotelRating()) - Integer.parseInt(o1.getStrHotelRating());
                }
            });
        }

        // This assumes the fragment came from newInstance; without arguments getArguments()
        // returns null and this line throws.
        this.mStrSearchId = getArguments().getString("mStrSearchId");
        this.mStrCorrelationId = getArguments().getString("mStrCorrelationId");
        this.mArrayListHotelContentList = (ArrayList<VoHotelSearchContentHotels>) getArguments().getSerializable("mArrayListHotelContentList");
    }

    /**
     * Inflates and binds the layout, sets both slider ranges from the shared bounds, and attaches
     * listeners that only update labels while a thumb moves and store values and refresh results
     * when a drag ends. It then applies the saved selection through setData and registers for
     * CustomModelFilter updates.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_hotel_filter, container, false);
        ButterKnife.bind(this, createView);

        mRangeBarPrice.setStep(1);
        // A max price of 0 is treated as having no bounds yet. The slider then falls back to 0 to
        // 500, with the thumbs at both ends and labels such as the currency followed by $0 and
        // $500.
        if (CtsApplication.mVoFilterHotels.getIntMaxPrice() == 0) {
            mRangeBarPrice.setMin(0);
            mTextViewPriceMin.setText(mActivityHotelFilter.mCurrency + " $0");
            mRangeBarPrice.setMax(500);
            mTextViewPriceMax.setText(mActivityHotelFilter.mCurrency + " $500");
            mRangeBarPrice.getThumb(0).setValue(0);
            mRangeBarPrice.getThumb(1).setValue(500);
        } else {
            // Otherwise the slider spans the shared min and max, and both thumbs start at its
            // ends. setData may move them to a saved selection a few lines later.
            mRangeBarPrice.setMax(CtsApplication.mVoFilterHotels.getIntMaxPrice());
            mRangeBarPrice.setMin(CtsApplication.mVoFilterHotels.getIntMinPrice());

            mTextViewPriceMax.setText(mActivityHotelFilter.mCurrency + " $" + CtsApplication.mVoFilterHotels.getIntMaxPrice());
            mTextViewPriceMin.setText(mActivityHotelFilter.mCurrency + " $" + CtsApplication.mVoFilterHotels.getIntMinPrice());

            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterHotels.getIntMaxPrice());
            mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterHotels.getIntMinPrice());
        }

        // Rewrites a label on every value change; thumb 0 drives the min label and any other index
        // the max label. Nothing is stored or sent until the drag stops.
        mRangeBarPrice.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if (thumbIndex == 0) {
                    mTextViewPriceMin.setText(mActivityHotelFilter.mCurrency + " $" + value);
                } else {
                    mTextViewPriceMax.setText(mActivityHotelFilter.mCurrency + " $" + value);
                }
            }
        });

        mRangeBarPrice.setOnTrackingChangeListener(new MultiSlider.OnTrackingChangeListener() {
            @Override
            public void onStartTrackingTouch(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex) {
            }

            @Override
            public void onStopTrackingTouch(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex) {
                // Both thumbs are read whichever one was dragged, so the stored pair is complete
                // before getRefineList builds its price object from it.
                CtsApplication.mVoFilterHotels.setIntSelectedMinPrice(mRangeBarPrice.getThumb(0).getValue());
                CtsApplication.mVoFilterHotels.setIntSelectedMaxPrice(mRangeBarPrice.getThumb(1).getValue());
                getRefineList();
            }
        });

        // The distance range runs from 1 up to the shared max distance, or up to 10 when that max
        // is 0. The label starts at 1 Miles until a value change rewrites it.
        mRangeBarDistance.setMin(1);
        mTextViewDistanceMax.setText("1 Miles");
        mRangeBarDistance.setStep(1);
        mRangeBarDistance.getThumb(0).setValue(0);
        if (CtsApplication.mVoFilterHotels.getIntMaxDistance() == 0) {
            mRangeBarDistance.setMax(10);
        } else {
            mRangeBarDistance.setMax(CtsApplication.mVoFilterHotels.getIntMaxDistance());
        }

        mRangeBarDistance.setOnThumbValueChangeListener(new MultiSlider.OnThumbValueChangeListener() {
            @Override
            public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex, int value) {
                if (thumbIndex == 0) {
                    // Only thumb 0 updates the label, singular for exactly 1 and plural otherwise:
                    // a value of 1 shows 1 Mile and 4 shows 4 Miles.
                    if (value == 1) {
                        mTextViewDistanceMax.setText(value + " " + "Mile");
                    } else {
                        mTextViewDistanceMax.setText(value + " " + "Miles");
                    }
                }
            }
        });

        mRangeBarDistance.setOnTrackingChangeListener(new MultiSlider.OnTrackingChangeListener() {
            @Override
            public void onStartTrackingTouch(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex) {
            }

            @Override
            public void onStopTrackingTouch(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbIndex) {
                // The distance is stored when the drag ends and then sent with the refine request.
                CtsApplication.mVoFilterHotels.setIntSelectedDistance(mRangeBarDistance.getThumb(0).getValue());
                getRefineList();
            }
        });

        // Runs after ranges and default thumb positions are set and overrides those positions with
        // the selection saved in the shared state.
        setData();

        // Registers this fragment on the CustomModelFilter singleton. A delivered list always
        // replaces the stored one, but the screen closes only when isChanged is true.
        CustomModelFilter.getInstance().setListener(new CustomModelFilter.OnCustomStateListener() {
            @Override
            public void stateChanged(ArrayList<VoHotelSearchContentHotels> mArrayListHotelContentList, boolean isChanged) {
                FragmentHotelFilter.this.mArrayListHotelContentList = mArrayListHotelContentList;
                if (isChanged) {
                    updateSerachingData();
                }
            }
        });

        return createView;
    }

    /**
     * Runs its work on the UI thread through the host activity, so it can be called from any
     * thread. It finishes the activity and then gives CustomModel the stored list with the changed
     * flag set.
     */
    public void updateSerachingData() {
        mActivityHotelFilter.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mActivityHotelFilter.finish();
                CustomModel.getInstance().changeFilterState(true, mArrayListHotelContentList);
            }
        });
    }

    /**
     * Moves the thumbs to the saved selection. A saved max of 0 means no max was chosen, so only
     * the min thumb moves and the max thumb stays where onCreateView put it. A saved distance of
     * -1 means none was chosen and leaves the distance thumb as it is.
     */
    public void setData() {
        if (CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice() == 0) {
            mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterHotels.getIntSelectedMinPrice());
        } else {
            mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterHotels.getIntSelectedMinPrice());
            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice());
        }

        if (CtsApplication.mVoFilterHotels.getIntSelectedDistance() != -1) {
            mRangeBarDistance.getThumb(0).setValue(CtsApplication.mVoFilterHotels.getIntSelectedDistance());
        }
    }

    /**
     * Confirms the working choices: stores the distance, copies each item's selected flag into
     * finalSelected and records whether any item is selected. It then gives CustomModel the
     * current hotel list and leaves the screen. No request is sent here; the list is whatever the
     * last refine produced.
     */
    @OnClick(R.id.fragment_hotel_filter_txt_apply)
    public void onClickApply() {
        // Price is not read here because the price listener stores both thumbs whenever a drag
        // ends; distance is read again from its thumb.
        CtsApplication.mVoFilterHotels.setIntSelectedDistance(mRangeBarDistance.getThumb(0).getValue());

        if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null && CtsApplication.mVoFilterHotels.getmArrayListAmenities().size() > 0) {
            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null) {
                boolean isAmenitiesSelected = false;
                for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++) {
                    if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected()) {
                        CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).setFinalSelected(true);
                        isAmenitiesSelected = true;
                    } else {
                        CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).setFinalSelected(false);
                    }
                }
                // This summary flag decides whether later requests include a facilities array at
                // all, and onCreate restores selections from the finalSelected values set just
                // above.
                CtsApplication.mVoFilterHotels.setAmenitiesSelected(isAmenitiesSelected);
            }
        }

        if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null && CtsApplication.mVoFilterHotels.getmArrayListRating().size() > 0) {
            if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null) {
                boolean isRatingSelected = false;
                for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++) {
                    if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected()) {
                        CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).setFinalSelected(true);
                        isRatingSelected = true;
                    } else {
                        CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).setFinalSelected(false);
                    }
                }
                // Same summary flag for ratings; while it is false, requests omit the ratings
                // array.
                CtsApplication.mVoFilterHotels.setRatingSelected(isRatingSelected);
            }
        }

        // After handing over the list, onBackPressed closes the filter screen through the host
        // activity.
        CustomModel.getInstance().changeFilterState(true, mArrayListHotelContentList);
        mActivityHotelFilter.onBackPressed();
    }

    /**
     * Returns the sliders to the full range, clears every working selection, restores the shared
     * price bounds from their reset copies and sets the distance to the max. It then clears the
     * chosen location, sets isFilterApply and requests a refresh. The screen closes only when
     * getFilterData completes, and not at all if the refine request fails.
     */
    @OnClick(R.id.fragment_hotel_filter_txt_reset)
    public void onClickReset() {
        // Uses the same 0 to 500 fallback as onCreateView when no price bounds are known.
        if (CtsApplication.mVoFilterHotels.getIntMaxPrice() == 0) {
            mTextViewPriceMax.setText(mActivityHotelFilter.mCurrency + " $500");
            mRangeBarPrice.getThumb(1).setValue(500);
            mRangeBarPrice.setMin(0);
            mRangeBarPrice.setMax(500);
            mTextViewPriceMin.setText(mActivityHotelFilter.mCurrency + " $0");
            mRangeBarPrice.getThumb(0).setValue(0);
        } else {
            mRangeBarPrice.setMax(CtsApplication.mVoFilterHotels.getIntMaxPrice());
            mRangeBarPrice.setMin(CtsApplication.mVoFilterHotels.getIntMinPrice());

            mTextViewPriceMax.setText(mActivityHotelFilter.mCurrency + " $" + CtsApplication.mVoFilterHotels.getIntMaxPrice());
            mTextViewPriceMin.setText(mActivityHotelFilter.mCurrency + " $" + CtsApplication.mVoFilterHotels.getIntMinPrice());

            mRangeBarPrice.getThumb(1).setValue(CtsApplication.mVoFilterHotels.getIntMaxPrice());
            mRangeBarPrice.getThumb(0).setValue(CtsApplication.mVoFilterHotels.getIntMinPrice());
        }

        // Only the working flags are cleared here. finalSelected is cleared later, when
        // getFilterData rebuilds the lists with isFilterApply set and writes false into every item
        // it matches to the old list.
        if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null) {
            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++) {
                CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).setSelected(false);
            }
            CtsApplication.mVoFilterHotels.setAmenitiesSelected(false);

            if (mHotelAmenitiesAdapter != null) {
                mHotelAmenitiesAdapter.notifyDataSetChanged();
            }
        }

        if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null) {
            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++) {
                CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).setSelected(false);
            }
            CtsApplication.mVoFilterHotels.setRatingSelected(false);

            if (mHotelRatingAdapter != null) {
                mHotelRatingAdapter.notifyDataSetChanged();
            }
        }

        // After these four lines the bounds and the selected pair are equal. For reset values 40
        // and 900, min, max and the selected min and max all become 40 and 900, which is one of
        // the conditions getFilterData checks before it reuses the first-time rating totals.
        CtsApplication.mVoFilterHotels.setIntMinPrice(CtsApplication.mVoFilterHotels.getIntMinPriceForReset());
        CtsApplication.mVoFilterHotels.setIntMaxPrice(CtsApplication.mVoFilterHotels.getIntMaxPriceForReset());
        CtsApplication.mVoFilterHotels.setIntSelectedMinPrice(CtsApplication.mVoFilterHotels.getIntMinPriceForReset());
        CtsApplication.mVoFilterHotels.setIntSelectedMaxPrice(CtsApplication.mVoFilterHotels.getIntMaxPriceForReset());

        // Setting the selected distance to the max completes that condition: with equal price
        // pairs and no amenities selected, getFilterData takes its rating totals from the
        // first-time list.
        CtsApplication.mVoFilterHotels.setIntSelectedDistance(CtsApplication.mVoFilterHotels.getIntMaxDistance());
        // A value of -1 would mean no distance; otherwise the thumb moves to the max distance.
        if (CtsApplication.mVoFilterHotels.getIntSelectedDistance() != -1) {
            mRangeBarDistance.getThumb(0).setValue(CtsApplication.mVoFilterHotels.getIntSelectedDistance());
        }

        // Clears the static location, so the next requests send empty lat and long strings.
        VoFilterHotels.setStrLat("");
        VoFilterHotels.setStrLong("");
        VoFilterHotels.setStrLocationName("");

        isFilterApply = true;
        // With isFilterApply now true, the request below sends the reset prices and reset distance
        // instead of the slider values.
        getRefineList();
    }

    /**
     * Opens the amenity list screen with the same search ids. When this screen resumes, onResume
     * rebuilds the amenity adapter from the shared list.
     */
    @OnClick(R.id.fragment_hotel_filter_txt_amenities_show_all)
    public void onClickAmenitiesShowAll() {
        Intent intent = new Intent(mActivityHotelFilter, ActivityHotelAmenitiesList.class);
        intent.putExtra("mStrSearchId", mStrSearchId);
        intent.putExtra("mStrCorrelationId", mStrCorrelationId);
        startActivity(intent);
    }

    /**
     * The notify is posted to the RecyclerView's queue so it runs after the current pass ends.
     * RecyclerView rejects adapter notifications made while it is computing a layout, and a
     * checkbox callback fired during binding could otherwise do that.
     */
    public void refreshAmenitiesClass() {
        mRecyclerViewAmenities.post(new Runnable() {
            @Override
            public void run() {
                if (mHotelAmenitiesAdapter != null) {
                    mHotelAmenitiesAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Posts the rating notify the same way, and is also called from getFilterData and from row
     * taps.
     */
    public void refreshRating() {
        mRecyclerViewRating.post(new Runnable() {
            @Override
            public void run() {
                if (mHotelRatingAdapter != null) {
                    mHotelRatingAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Rebuilds both adapters from the shared lists on every resume, so changes made while another
     * screen was in front show here. An empty or missing list leaves that adapter as it was and,
     * for amenities, hides the show-all link.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null && CtsApplication.mVoFilterHotels.getmArrayListAmenities().size() > 0) {
            mHotelAmenitiesAdapter = new HotelAmenitiesAdapter();
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this.mActivityHotelFilter, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewAmenities.setLayoutManager(mLayoutManager);
            mRecyclerViewAmenities.setAdapter(mHotelAmenitiesAdapter);
            // More than three amenities means getItemCount's cap hides some rows, so the link
            // appears. With 5 amenities the list shows 3 rows and the link is visible.
            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().size() > 3) {
                mTextViewAmenitiesShowAll.setVisibility(View.VISIBLE);
            } else {
                mTextViewAmenitiesShowAll.setVisibility(View.GONE);
            }
        } else {
            mTextViewAmenitiesShowAll.setVisibility(View.GONE);
        }

        if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null && CtsApplication.mVoFilterHotels.getmArrayListRating().size() > 0) {
            // Sorts highest first before binding, the same order onCreate and getFilterData leave
            // the list in.
            Collections.sort(CtsApplication.mVoFilterHotels.getmArrayListRating(), new Comparator<VoFilterHotelRating>() {
                @Override
                public int compare(VoFilterHotelRating o1, VoFilterHotelRating o2) {
                    return Integer.parseInt(o2.getStrHotelRating()) - Integer.parseInt(o1.getStrHotelRating());
                }
            });
            mHotelRatingAdapter = new HotelRatingAdapter();
            LinearLayoutManager mLayoutManagerRating = new LinearLayoutManager(this.mActivityHotelFilter, LinearLayoutManager.VERTICAL, false);
            mRecyclerViewRating.setLayoutManager(mLayoutManagerRating);
            mRecyclerViewRating.setAdapter(mHotelRatingAdapter);
        }
    }

    /**
     * Builds the refine request from the shared filter state, shows progress and posts it with a
     * 30 second timeout; callbacks run on the main thread. On success it stores the hotel list and
     * total count, and onComplete chains into getFilterData, which later hides progress. On an
     * HTTP error it empties the list, shows a message unless the body reports no data, and hides
     * progress.
     */
    public void getRefineList() {

        // Both values are read from app preferences on each call and passed to the API call as its
        // first two arguments.
        String accessToken = mUtility.getAppPrefString("pref_user_access_token");
        String userEmail = mUtility.getAppPrefString("pref_user_email");

        try {
            JSONObject requestJSON = new JSONObject();
            JSONObject filterJSON = new JSONObject();

            // Ratings are sent only while the summary flag is set. Each selected item's rating
            // string is added in list order, so selecting 5 and 3 in the highest-first list sends
            // ratings ["5","3"].
            if (CtsApplication.mVoFilterHotels.isRatingSelected()) {
                if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null) {
                    JSONArray ratingArray = new JSONArray();
                    for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++) {
                        if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected()) {
                            ratingArray.put(CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).getStrHotelRating());
                        }
                    }
                    filterJSON.put("ratings", ratingArray);
                }
            }

            // Facilities follow the same rule, using each selected amenity's name as it came from
            // the filter response.
            if (CtsApplication.mVoFilterHotels.isAmenitiesSelected()) {
                if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null) {
                    JSONArray amenitiesArray = new JSONArray();
                    for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++) {
                        if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected()) {
                            amenitiesArray.put(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).getStrAmenities());
                        }
                    }
                    filterJSON.put("facilities", amenitiesArray);
                }
            }

            JSONObject priceJSON = new JSONObject();
            // In reset mode the reset bounds are sent; otherwise the slider selection is. The ints
            // go out as strings, so a selected min of 50 and max of 300 become "min":"50" and
            // "max":"300".
            if (isFilterApply) {
                priceJSON.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntMinPriceForReset()));
                priceJSON.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntMaxPriceForReset()));
            } else {
                priceJSON.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMinPrice()));
                priceJSON.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice()));
            }
            filterJSON.put("prices", priceJSON);

            // The distance follows the same switch: the reset distance in reset mode, otherwise
            // the stored thumb value, sent as a string.
            if (isFilterApply) {
                filterJSON.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistanceForReset()));
            } else {
                filterJSON.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistance()));
            }

            // soldOut is sent as the string "false" every time.
            filterJSON.put("soldOut", "false");
            requestJSON.put("filters", filterJSON);

            JSONObject sortingJSON = new JSONObject();
            String column = "discount";
            String order = "desc";
            // Maps the app-wide sort position to a column and direction. Positions 0 and 4 both
            // give discount descending, and any value outside 0 to 6 keeps that same default from
            // the declarations above.
            switch (CtsApplication.intSelectedPosition) {
                case 0:
                    column = "discount";
                    order = "desc";
                    break;
                case 1:
                    column = "netPrice";
                    order = "asc";
                    break;
                case 2:
                    column = "netPrice";
                    order = "desc";
                    break;
                case 3:
                    column = "dollarSaving";
                    order = "desc";
                    break;
                case 4:
                    column = "discount";
                    order = "desc";
                    break;
                case 5:
                    column = "starRating";
                    order = "asc";
                    break;
                case 6:
                    column = "starRating";
                    order = "desc";
                    break;
            }

            sortingJSON.put("column", column);
            sortingJSON.put("order", order);
            requestJSON.put("sortings", sortingJSON);

            requestJSON.put("hotelId", "");

            JSONObject locationJSON = new JSONObject();
            // Location is sent only when both latitude and longitude are non-empty. If either half
            // is missing, both are sent as empty strings.
            if (VoFilterHotels.getStrLat() != null && !VoFilterHotels.getStrLat().equalsIgnoreCase("") &&
                    VoFilterHotels.getStrLong() != null && !VoFilterHotels.getStrLong().equalsIgnoreCase("")) {
                locationJSON.put("lat", VoFilterHotels.getStrLat());
                locationJSON.put("long", VoFilterHotels.getStrLong());
            } else {
                locationJSON.put("lat", "");
                locationJSON.put("long", "");
            }
            requestJSON.put("location", locationJSON);

            JSONObject paginationJSON = new JSONObject();
            paginationJSON.put("startFrom", String.valueOf(intStartFrom));
            paginationJSON.put("limit", String.valueOf(intLimit));
            requestJSON.put("pagination", paginationJSON);

            requestJSON.put("correlationId", mStrCorrelationId);
            requestJSON.put("searchId", mStrSearchId);

            // The whole filter object becomes a UTF-8 JSON request body.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), requestJSON.toString());
            // Progress is shown before the call. On success getFilterData hides it; on an HTTP
            // error onError below hides it.
            mUtility.ShowProgress(false);
            // Network work runs on the io scheduler, and observeOn moves every callback to the
            // main thread, where views and shared lists are touched.
            mUtility.mApiServicemVvtHotel.getSearchRefine(accessToken, userEmail, body).timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .flatMap(r -> Observable.just(r))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<VoResponseHotelContent>() {
                        @SuppressLint("StringFormatInvalid")
                        @Override
                        public void onNext(@NonNull VoResponseHotelContent mValCombo) {
                            // Each callback first checks that the fragment is still added and the
                            // activity is alive, because the response can arrive after the user
                            // has left. If the check fails, the result is dropped.
                            if (mActivityHotelFilter != null && isAdded() && !mActivityHotelFilter.isFinishing() && !mActivityHotelFilter.isDestroyed()) {
                                // A missing or empty hotel list replaces the stored list with an
                                // empty one and sets the count to "0".
                                if (mValCombo != null && mValCombo.getHotels() != null && mValCombo.getHotels().size() > 0) {
                                    mArrayListHotelContentList = mValCombo.getHotels();
                                    // The total is stored only when it parses to a positive
                                    // number, so a total of "0" or "" keeps the previous count.
                                    if (mValCombo.getPagingInfo() != null && mValCombo.getPagingInfo().getTotal() != null && !mValCombo.getPagingInfo().getTotal().equalsIgnoreCase("") && Integer.parseInt(mValCombo.getPagingInfo().getTotal()) > 0) {
                                        VoFilterHotels.setStrTotalHotelCount(mValCombo.getPagingInfo().getTotal());
                                    }
                                } else {
                                    mArrayListHotelContentList = new ArrayList<>();
                                    VoFilterHotels.setStrTotalHotelCount("0");
                                }
                            }
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            if (mActivityHotelFilter != null && isAdded() && !mActivityHotelFilter.isFinishing() && !mActivityHotelFilter.isDestroyed()) {
                                // Any error empties the stored list and sets the count to "0"
                                // before the HTTP status is examined.
                                mArrayListHotelContentList = new ArrayList<>();
                                VoFilterHotels.setStrTotalHotelCount("0");
                                if (e instanceof HttpException) {
                                    try {
                                        if (((HttpException) e).code() == 401) {
                                            // A 401 clears the app data through the host activity,
                                            // and no message is shown.
                                            mActivityHotelFilter.clearAllData(mActivityHotelFilter);
                                        } else {
                                            // Other HTTP codes read the error body as JSON and
                                            // take its error field. When that field is empty, the
                                            // fallback string is assigned but no dialog follows.
                                            JSONObject jObjError = new JSONObject(((HttpException) e).response().errorBody().string());
                                            String msg = jObjError.optString("error");
                                            if (msg == null || msg.equalsIgnoreCase("")) {
                                                msg = getResources().getString(R.string.no_hotel_founds);
                                            } else {
                                                // "No data found" is not shown as an error
                                                if (!msg.equalsIgnoreCase("No data found")) {
                                                    mUtility.errorDialogWithOutBack(
                                                            getResources().getString(R.string.app_name),
                                                            msg,
                                                            mActivityHotelFilter);
                                                }
                                            }
                                        }
                                    } catch (IOException e1) {
                                        e1.printStackTrace();
                                    } catch (JSONException e1) {
                                        e1.printStackTrace();
                                    }
                                }
                                // Progress is hidden here because onComplete, and with it
                                // getFilterData, does not run after onError.
                                mUtility.HideProgress();
                            }
                        }

                        @Override
                        public void onComplete() {
                            if (mActivityHotelFilter != null && isAdded() && !mActivityHotelFilter.isFinishing() && !mActivityHotelFilter.isDestroyed()) {
                                // getFilterData runs only after a successful refine, so the counts
                                // it loads match the hotel list just stored.
                                getFilterData();
                            }
                        }
                    });
        } catch (JSONException e) {
        }
    }

    /**
     * Sends the same filter JSON as getRefineList, this time as the generatedRequest entry of a
     * parameter map with flags saying which filter groups to return. From the response it rebuilds
     * the shared amenity and rating lists, keeps each item's selection by matching names, updates
     * the amenity card, refreshes both lists and hides progress. In reset mode onComplete also
     * hands the hotel list on and closes the screen.
     */
    public void getFilterData() {
        String accessToken = mUtility.getAppPrefString("pref_user_access_token");
        String userEmail = mUtility.getAppPrefString("pref_user_email");

        try {
            JSONObject requestJSON = new JSONObject();
            JSONObject filterJSON = new JSONObject();

            // Everything up to the searchId line is built exactly as in getRefineList. The two
            // copies have to stay in step, or the counts will describe a different hotel set from
            // the one the list shows.
            if (CtsApplication.mVoFilterHotels.isRatingSelected()) {
                if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null) {
                    JSONArray ratingArray = new JSONArray();
                    for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++) {
                        if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected()) {
                            ratingArray.put(CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).getStrHotelRating());
                        }
                    }
                    filterJSON.put("ratings", ratingArray);
                }
            }

            if (CtsApplication.mVoFilterHotels.isAmenitiesSelected()) {
                if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null) {
                    JSONArray amenitiesArray = new JSONArray();
                    for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++) {
                        if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected()) {
                            amenitiesArray.put(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).getStrAmenities());
                        }
                    }
                    filterJSON.put("facilities", amenitiesArray);
                }
            }

            JSONObject priceJSON = new JSONObject();
            if (isFilterApply) {
                priceJSON.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntMinPriceForReset()));
                priceJSON.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntMaxPriceForReset()));
            } else {
                priceJSON.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMinPrice()));
                priceJSON.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice()));
            }
            filterJSON.put("prices", priceJSON);

            if (isFilterApply) {
                filterJSON.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistanceForReset()));
            } else {
                filterJSON.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistance()));
            }

            filterJSON.put("soldOut", "false");
            requestJSON.put("filters", filterJSON);

            JSONObject sortingJSON = new JSONObject();
            String column = "discount";
            String order = "desc";
            switch (CtsApplication.intSelectedPosition) {
                case 0:
                    column = "discount";
                    order = "desc";
                    break;
                case 1:
                    column = "netPrice";
                    order = "asc";
                    break;
                case 2:
                    column = "netPrice";
                    order = "desc";
                    break;
                case 3:
                    column = "dollarSaving";
                    order = "desc";
                    break;
                case 4:
                    column = "discount";
                    order = "desc";
                    break;
                case 5:
                    column = "starRating";
                    order = "asc";
                    break;
                case 6:
                    column = "starRating";
                    order = "desc";
                    break;
            }

            sortingJSON.put("column", column);
            sortingJSON.put("order", order);
            requestJSON.put("sortings", sortingJSON);

            requestJSON.put("hotelId", "");

            JSONObject locationJSON = new JSONObject();
            if (VoFilterHotels.getStrLat() != null && !VoFilterHotels.getStrLat().equalsIgnoreCase("") &&
                    VoFilterHotels.getStrLong() != null && !VoFilterHotels.getStrLong().equalsIgnoreCase("")) {
                locationJSON.put("lat", VoFilterHotels.getStrLat());
                locationJSON.put("long", VoFilterHotels.getStrLong());
            } else {
                locationJSON.put("lat", "");
                locationJSON.put("long", "");
            }
            requestJSON.put("location", locationJSON);

            JSONObject paginationJSON = new JSONObject();
            paginationJSON.put("startFrom", String.valueOf(intStartFrom));
            paginationJSON.put("limit", String.valueOf(intLimit));
            requestJSON.put("pagination", paginationJSON);

            requestJSON.put("correlationId", mStrCorrelationId);
            requestJSON.put("searchId", mStrSearchId);

            Map<String, String> mMapRequestParameter = new HashMap<>();
            // The correlation id gets a "refine" prefix in the map, while the JSON inside still
            // carries the plain id.
            mMapRequestParameter.put("correlationId", "refine" + mStrCorrelationId);
            mMapRequestParameter.put("updateFilters", "true");
            // The facilities and ratings flags follow whether that group has a selection.
            // hotelChains is sent as false every time, and price and distance as true.
            if (CtsApplication.mVoFilterHotels.isAmenitiesSelected()) {
                mMapRequestParameter.put("facilities", "true");
            } else {
                mMapRequestParameter.put("facilities", "false");
            }
            mMapRequestParameter.put("hotelChains", "false");

            if (CtsApplication.mVoFilterHotels.isRatingSelected()) {
                mMapRequestParameter.put("ratings", "true");
            } else {
                mMapRequestParameter.put("ratings", "false");
            }
            mMapRequestParameter.put("price", "true");
            mMapRequestParameter.put("distance", "true");
            // The full filter JSON goes in as a single string value.
            mMapRequestParameter.put("generatedRequest", requestJSON.toString());

            mUtility.mApiServicemVvtHotel.fetchFilters(accessToken, userEmail, mMapRequestParameter).timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .flatMap(r -> Observable.just(r))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<VoResponseVvtHotelFilter>() {
                        @SuppressLint("StringFormatInvalid")
                        @Override
                        public void onNext(@NonNull VoResponseVvtHotelFilter mVoResponseHotelFilter) {
                            if (mVoResponseHotelFilter != null) {
                                if (mVoResponseHotelFilter.getFacilities() != null) {
                                    // Builds a new amenity list. Each entry is split on the
                                    // literal || (Pattern.quote stops | from being read as regex
                                    // alternation), and only entries whose count part is neither
                                    // "0" nor "00" are kept. "Pool||12" becomes name Pool with
                                    // total 12 and is kept, "Spa||0" is dropped, and an entry with
                                    // no count part is dropped as well.
                                    ArrayList<VoFilterHotelAmenities> mArrayListFilterAmenities = new ArrayList<>();
                                    for (int i = 0; i < mVoResponseHotelFilter.getFacilities().size(); i++) {
                                        if (mVoResponseHotelFilter.getFacilities().get(i) != null) {
                                            VoFilterHotelAmenities mVoFilterHotelAmenities = new VoFilterHotelAmenities();
                                            // entries come as "name||count"
                                            String[] strPriceArray = mVoResponseHotelFilter.getFacilities().get(i).split(Pattern.quote("||"));
                                            if (strPriceArray != null && strPriceArray.length > 0) {
                                                mVoFilterHotelAmenities.setStrAmenities(strPriceArray[0]);
                                            }
                                            if (strPriceArray != null && strPriceArray.length > 1) {
                                                mVoFilterHotelAmenities.setStrAmenitiesTotal(strPriceArray[1]);
                                            }
                                            if (strPriceArray != null && strPriceArray.length > 1) {
                                                String strTotal = strPriceArray[1];
                                                if (!strTotal.equalsIgnoreCase("0") && !strTotal.equalsIgnoreCase("00")) {
                                                    mArrayListFilterAmenities.add(mVoFilterHotelAmenities);
                                                }
                                            }
                                        }
                                    }

                                    // Carries each amenity's selection over from the current
                                    // shared list by case-insensitive name. In reset mode
                                    // finalSelected is forced to false, and new names that match
                                    // nothing keep the item's default flags.
                                    for (int i = 0; i < mArrayListFilterAmenities.size(); i++) {
                                        boolean isItemPresent = false;
                                        int intIndexPresent = 0;
                                        // The first match wins. intIndexPresent is read only when
                                        // isItemPresent is true, so its starting value of 0 is
                                        // never used.
                                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); j++) {
                                            if (mArrayListFilterAmenities.get(i).getStrAmenities().equalsIgnoreCase(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(j).getStrAmenities())) {
                                                isItemPresent = true;
                                                intIndexPresent = j;
                                                break;
                                            }
                                        }

                                        if (isItemPresent) {
                                            mArrayListFilterAmenities.get(i).setSelected(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(intIndexPresent).isSelected());
                                            mArrayListFilterAmenities.get(i).setFinalSelected(!isFilterApply && CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(intIndexPresent).isFinalSelected());
                                        }
                                    }

                                    // Replacing the shared list changes what the adapter, Apply
                                    // and the next request iterate over, which is why both
                                    // refreshes run further down.
                                    CtsApplication.mVoFilterHotels.setmArrayListAmenities(mArrayListFilterAmenities);
                                }

                                if (mVoResponseHotelFilter.getStarRatings() != null) {
                                    // Whenever the first-time rating list has fewer than six
                                    // entries, it is refilled with six placeholders, ratings "0"
                                    // to "5", each with total "0".
                                    if (CtsApplication.mVoFilterHotels.getmArrayListRatingFirstTimes().size() < 6) {
                                        CtsApplication.mVoFilterHotels.getmArrayListRatingFirstTimes().clear();
                                        for (int i = 0; i < 6; i++) {
                                            VoFilterHotelRating mVoFilterHotelRating = new VoFilterHotelRating();
                                            mVoFilterHotelRating.setStrHotelRating("" + i);
                                            mVoFilterHotelRating.setStrHotelRatingTotal("0");
                                            CtsApplication.mVoFilterHotels.getmArrayListRatingFirstTimes().add(mVoFilterHotelRating);
                                        }
                                    }

                                    // Creates one entry per rating 0 to 5. When nothing narrows
                                    // the search (selected distance equals the max, selected
                                    // prices equal the bounds, no amenities selected), each entry
                                    // copies its rating and total from the first-time list.
                                    // Otherwise entry i starts as rating i with total "0".
                                    ArrayList<VoFilterHotelRating> mArrayListFilterRating = new ArrayList<>();
                                    for (int i = 0; i < 6; i++) {
                                        VoFilterHotelRating mVoFilterHotelRating = new VoFilterHotelRating();
                                        if (CtsApplication.mVoFilterHotels.getIntMaxDistance() == CtsApplication.mVoFilterHotels.getIntSelectedDistance() &&
                                                CtsApplication.mVoFilterHotels.getIntMinPrice() == CtsApplication.mVoFilterHotels.getIntSelectedMinPrice() &&
                                                CtsApplication.mVoFilterHotels.getIntMaxPrice() == CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice() &&
                                                !CtsApplication.mVoFilterHotels.isAmenitiesSelected()) {
                                            mVoFilterHotelRating.setStrHotelRating(CtsApplication.mVoFilterHotels.getmArrayListRatingFirstTimes().get(i).getStrHotelRating());
                                            mVoFilterHotelRating.setStrHotelRatingTotal(CtsApplication.mVoFilterHotels.getmArrayListRatingFirstTimes().get(i).getStrHotelRatingTotal());
                                            mArrayListFilterRating.add(mVoFilterHotelRating);
                                        } else {
                                            mVoFilterHotelRating.setStrHotelRating("" + i);
                                            mVoFilterHotelRating.setStrHotelRatingTotal("0");
                                            mArrayListFilterRating.add(mVoFilterHotelRating);
                                        }
                                    }

                                    // Sorts ascending so that index k holds rating k, which the
                                    // switch below relies on when it writes totals by position.
                                    Collections.sort(mArrayListFilterRating, new Comparator<VoFilterHotelRating>() {
                                        @Override
                                        public int compare(VoFilterHotelRating o1, VoFilterHotelRating o2) {
                                            return Integer.parseInt(o1.getStrHotelRating()) - Integer.parseInt(o2.getStrHotelRating());
                                        }
                                    });

                                    // Each response entry sets the total at its rating's index, so
                                    // "4||17" sets index 4's total to "17". Entries rated outside
                                    // 0 to 5, or with no count part, are skipped, and a rating
                                    // missing from the response keeps its starting total.
                                    for (int i = 0; i < mVoResponseHotelFilter.getStarRatings().size(); i++) {
                                        if (mVoResponseHotelFilter.getStarRatings().get(i) != null) {
                                            String[] strPriceArray = mVoResponseHotelFilter.getStarRatings().get(i).split(Pattern.quote("||"));
                                            if (strPriceArray != null && strPriceArray.length > 0) {
                                                if (strPriceArray != null && strPriceArray.length > 1) {
                                                    switch (strPriceArray[0]) {
                                                        case "0":
                                                            mArrayListFilterRating.get(0).setStrHotelRatingTotal(strPriceArray[1]);
                                                            break;

                                                        case "1":
                                                            mArrayListFilterRating.get(1).setStrHotelRatingTotal(strPriceArray[1]);
                                                            break;

                                                        case "2":
                                                            mArrayListFilterRating.get(2).setStrHotelRatingTotal(strPriceArray[1]);
                                                            break;

                                                        case "3":
                                                            mArrayListFilterRating.get(3).setStrHotelRatingTotal(strPriceArray[1]);
                                                            break;

                                                        case "4":
                                                            mArrayListFilterRating.get(4).setStrHotelRatingTotal(strPriceArray[1]);
                                                            break;

                                                        case "5":
                                                            mArrayListFilterRating.get(5).setStrHotelRatingTotal(strPriceArray[1]);
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Carries the selection flags over by rating string, with
                                    // finalSelected forced to false in reset mode, as for
                                    // amenities.
                                    for (int i = 0; i < mArrayListFilterRating.size(); i++) {
                                        boolean isItemPresent = false;
                                        int intIndexPresent = 0;
                                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); j++) {
                                            if (mArrayListFilterRating.get(i).getStrHotelRating().equalsIgnoreCase(CtsApplication.mVoFilterHotels.getmArrayListRating().get(j).getStrHotelRating())) {
                                                isItemPresent = true;
                                                intIndexPresent = j;
                                                break;
                                            }
                                        }

                                        if (isItemPresent) {
                                            mArrayListFilterRating.get(i).setSelected(CtsApplication.mVoFilterHotels.getmArrayListRating().get(intIndexPresent).isSelected());
                                            mArrayListFilterRating.get(i).setFinalSelected(!isFilterApply && CtsApplication.mVoFilterHotels.getmArrayListRating().get(intIndexPresent).isFinalSelected());
                                        }
                                    }

                                    // Sorts back to highest first, the order the adapter shows and
                                    // onCreate and onResume also use.
                                    Collections.sort(mArrayListFilterRating, new Comparator<VoFilterHotelRating>() {
                                        @Override
                                        public int compare(VoFilterHotelRating o1, VoFilterHotelRating o2) {
                                            return Integer.parseInt(o2.getStrHotelRating()) - Integer.parseInt(o1.getStrHotelRating());
                                        }
                                    });
                                    CtsApplication.mVoFilterHotels.setmArrayListRating(mArrayListFilterRating);
                                }
                            }

                            // Reads the shared amenity list even when the response had no
                            // facilities; in that case the previous list decides whether the card
                            // is visible.
                            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().size() > 0) {
                                mCardViewAmenities.setVisibility(View.VISIBLE);
                                if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().size() > 3) {
                                    mTextViewAmenitiesShowAll.setVisibility(View.VISIBLE);
                                } else {
                                    mTextViewAmenitiesShowAll.setVisibility(View.GONE);
                                }
                            } else {
                                mCardViewAmenities.setVisibility(View.GONE);
                            }

                            // Both refreshes are posted, so they run after this callback returns.
                            refreshAmenitiesClass();
                            refreshRating();
                            mUtility.HideProgress();
                        }

                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                            // A detached fragment or a dying activity makes this callback return
                            // without showing anything or hiding progress.
                            if (mActivityHotelFilter == null || !isAdded() || mActivityHotelFilter.isFinishing() || mActivityHotelFilter.isDestroyed()) {
                                return;
                            }
                            if (e instanceof HttpException) {
                                try {
                                    // Unlike in getRefineList, a 401 here clears the data and
                                    // still goes on to parse the body and show a dialog.
                                    if (((HttpException) e).code() == 401) {
                                        mActivityHotelFilter.clearAllData(mActivityHotelFilter);
                                    }

                                    JSONObject jObjError = new JSONObject(((HttpException) e).response().errorBody().string());
                                    // This endpoint's message comes from the message field rather
                                    // than error. When the field is empty, the fallback string is
                                    // shown in the dialog.
                                    String msg = jObjError.optString("message");
                                    if (msg == null || msg.equalsIgnoreCase("")) {
                                        msg = getResources().getString(R.string.no_hotel_founds);
                                    }
                                    mUtility.errorDialogWithOutBack(getResources().getString(R.string.app_name),
                                            msg,
                                            mActivityHotelFilter);
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                } catch (JSONException e1) {
                                    e1.printStackTrace();
                                }
                            } else if (e instanceof SocketTimeoutException) {
                                // A socket timeout and any other non-HTTP failure both show the
                                // generic error string.
                                mUtility.errorDialogWithOutBack(getResources().getString(R.string.app_name),
                                        getResources().getString(R.string.something_went_wrong),
                                        getActivity());
                            } else {
                                mUtility.errorDialogWithOutBack(getResources().getString(R.string.app_name),
                                        getResources().getString(R.string.something_went_wrong),
                                        getActivity());
                            }

                            mUtility.HideProgress();
                        }

                        @Override
                        public void onComplete() {
                            // Runs only after onNext succeeds. In reset mode this is where the
                            // screen closes, handing CustomModel the list from the refine that
                            // came before.
                            mUtility.HideProgress();
                            if (isFilterApply) {
                                CustomModel.getInstance().changeFilterState(true, mArrayListHotelContentList);
                                mActivityHotelFilter.onBackPressed();
                            }
                        }
                    });
        } catch (JSONException e) {
        }
    }

    /**
     * Lists every rating in the shared list; each row shows stars, a count in parentheses and a
     * checkbox. Toggling the box or tapping the row updates the shared selection and requests new
     * results.
     */
    public class HotelRatingAdapter extends RecyclerView.Adapter<HotelRatingAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(mActivityHotelFilter).inflate(R.layout.row_flight_filter_list, viewGroup, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
            // The count is written into the price view in parentheses, so total "17" shows (17);
            // the holder hides the name view.
            viewHolder.mTextViewFlightPrice.setText("(" + CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).getStrHotelRatingTotal() + ")");

            // The listener is removed before setChecked so that restoring a recycled row's state
            // does not fire the previous row's listener and send a request.
            viewHolder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected()) {
                viewHolder.mAppCompatCheckBox.setChecked(true);
            } else {
                viewHolder.mAppCompatCheckBox.setChecked(false);
            }

            // A rating string outside "0" to "5" leaves the bar at whatever rating the recycled
            // view showed last.
            switch (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).getStrHotelRating()) {
                case "0":
                    viewHolder.mSimpleRatingBar.setRating(0);
                    break;

                case "1":
                    viewHolder.mSimpleRatingBar.setRating(1);
                    break;

                case "2":
                    viewHolder.mSimpleRatingBar.setRating(2);
                    break;

                case "3":
                    viewHolder.mSimpleRatingBar.setRating(3);
                    break;

                case "4":
                    viewHolder.mSimpleRatingBar.setRating(4);
                    break;

                case "5":
                    viewHolder.mSimpleRatingBar.setRating(5);
                    break;
            }

            // Uses the position i captured at bind time. A check sets the flag and the summary
            // flag; an uncheck rescans every item, so the summary flag becomes false only when
            // none are selected.
            viewHolder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).setSelected(isChecked);
                    if (isChecked) {
                        CtsApplication.mVoFilterHotels.setRatingSelected(true);
                    } else {
                        boolean isRatingSelected = false;
                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); j++) {
                            if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(j).isSelected()) {
                                isRatingSelected = true;
                            }
                        }
                        CtsApplication.mVoFilterHotels.setRatingSelected(isRatingSelected);
                    }
                    getRefineList();
                }
            });

            // A row tap toggles the same flag as the box and then posts a refresh, so the box
            // redraws with the new state before results are requested.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected()) {
                        CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).setSelected(false);

                        boolean isRatingSelected = false;
                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); j++) {
                            if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(j).isSelected()) {
                                isRatingSelected = true;
                            }
                        }
                        CtsApplication.mVoFilterHotels.setRatingSelected(isRatingSelected);
                    } else {
                        CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).setSelected(true);
                        CtsApplication.mVoFilterHotels.setRatingSelected(true);
                    }

                    refreshRating();
                    getRefineList();
                }
            });
        }

        @Override
        public int getItemCount() {
            // No null check and no cap: every rating row is shown. onResume only attaches this
            // adapter when the list is non-empty.
            return CtsApplication.mVoFilterHotels.getmArrayListRating().size();
        }

        /**
         * Uses the shared filter row layout. The rating bar is made visible and the name view
         * invisible, which keeps the name's space in the layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;

            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;

            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;

            @BindView(R.id.row_flight_filter_list_rating)
            SimpleRatingBar mSimpleRatingBar;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
                mSimpleRatingBar.setVisibility(View.VISIBLE);
                mTextViewFlightName.setVisibility(View.INVISIBLE);
            }
        }
    }

    /**
     * Shows the first three amenities of the shared list at most, each with a title-cased name, a
     * count and a checkbox. When more exist, the fragment shows the show-all link instead of more
     * rows.
     */
    public class HotelAmenitiesAdapter extends RecyclerView.Adapter<HotelAmenitiesAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(mActivityHotelFilter).inflate(R.layout.row_flight_filter_list, viewGroup, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder viewHolder, final int i) {
            // The name is title-cased by the utility and then passed through WordUtils.capitalize,
            // which upper-cases the first letter of each whitespace-separated word.
            viewHolder.mTextViewFlightName.setText(WordUtils.capitalize(mUtility.toTitleCase(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).getStrAmenities())));
            viewHolder.mTextViewFlightPrice.setText("(" + CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).getStrAmenitiesTotal() + ")");
            // As in the rating rows, the listener is cleared before the box is set so rebinding a
            // row does not trigger a request.
            viewHolder.mAppCompatCheckBox.setOnCheckedChangeListener(null);
            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected()) {
                viewHolder.mAppCompatCheckBox.setChecked(true);
            } else {
                viewHolder.mAppCompatCheckBox.setChecked(false);
            }

            // Same selection update as the rating box, but this one also posts an adapter refresh
            // before requesting new results.
            viewHolder.mAppCompatCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).setSelected(isChecked);
                    if (isChecked) {
                        CtsApplication.mVoFilterHotels.setAmenitiesSelected(true);
                    } else {
                        boolean isAmenitiesSelected = false;
                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); j++) {
                            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(j).isSelected()) {
                                isAmenitiesSelected = true;
                            }
                        }
                        CtsApplication.mVoFilterHotels.setAmenitiesSelected(isAmenitiesSelected);
                    }
                    refreshAmenitiesClass();
                    getRefineList();
                }
            });

            // A row tap toggles the item's flag, recomputes the summary flag on uncheck, and then
            // refreshes and requests new results as the box does.
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected()) {
                        CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).setSelected(false);

                        boolean isAmenitiesSelected = false;
                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); j++) {
                            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(j).isSelected()) {
                                isAmenitiesSelected = true;
                            }
                        }
                        CtsApplication.mVoFilterHotels.setAmenitiesSelected(isAmenitiesSelected);
                    } else {
                        CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).setSelected(true);
                        CtsApplication.mVoFilterHotels.setAmenitiesSelected(true);
                    }

                    refreshAmenitiesClass();
                    getRefineList();
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list gives zero rows.
            if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() == null) {
                return 0;
            } else {
                // only the first three amenities are listed here
                if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().size() > 3) {
                    return 3;
                } else {
                    return CtsApplication.mVoFilterHotels.getmArrayListAmenities().size();
                }
            }
        }

        /**
         * Binds the shared row layout without the rating bar, whose visibility stays as the layout
         * sets it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_filter_list_txt_name)
            TextView mTextViewFlightName;

            @BindView(R.id.row_flight_filter_list_txt_price)
            TextView mTextViewFlightPrice;

            @BindView(R.id.row_flight_filter_list_checkbox)
            AppCompatCheckBox mAppCompatCheckBox;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
