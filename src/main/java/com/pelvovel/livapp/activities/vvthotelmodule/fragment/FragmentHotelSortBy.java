/*
 * Lets the user pick one of six hotel sort orders inside the hotel filter activity and reloads the
 * results to match. A tap records the choice both locally and in
 * CtsApplication.intSelectedPosition, repaints the highlighted row, then runs getRefineList, which
 * posts the shared filter state from CtsApplication.mVoFilterHotels plus the sort. When that
 * stream completes it calls getFilterData, which fetches facet counts and rebuilds the shared
 * amenity, chain and rating lists while carrying over the user's selections. Apply passes the
 * latest hotel list to CustomModel and leaves; Cancel first resets the shared filters and leaves
 * once both requests have completed.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelFilter;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoFilterHotelAmenities;
import com.pelvovel.livapp.models.VoFilterHotelChains;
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
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class FragmentHotelSortBy extends Fragment
{

    private static final String TAG = FragmentHotelSortBy.class.getSimpleName();
    /**
     * The first twelve bound views form six rows, each an icon and a label; both views of a row
     * are clickable and lead to the same sort choice. ButterKnife fills these fields in
     * onCreateView, so they are null before the view exists and manageCheck or manageUnCheck must
     * not run earlier.
     */
    @BindView(R.id.fragment_hotel_sort_by_img_lowest)
    ImageView mImageViewPriceLowest;
    @BindView(R.id.fragment_hotel_sort_by_txt_lowest)
    TextView mTextViewPriceLowest;
    @BindView(R.id.fragment_hotel_sort_by_img_highest)
    ImageView mImageViewPriceHighest;
    @BindView(R.id.fragment_hotel_sort_by_txt_highest)
    TextView mTextViewPriceHighest;
    @BindView(R.id.fragment_hotel_sort_by_img_dollar)
    ImageView mImageViewSavingByDollar;
    @BindView(R.id.fragment_hotel_sort_by_txt_dollar)
    TextView mTextViewSavingByDollar;
    @BindView(R.id.fragment_hotel_sort_by_img_percent)
    ImageView mImageViewSavingByPercent;
    @BindView(R.id.fragment_hotel_sort_by_txt_percent)
    TextView mTextViewSavingByPercent;
    @BindView(R.id.fragment_hotel_sort_by_img_low_rating)
    ImageView mImageViewLowRating;
    @BindView(R.id.fragment_hotel_sort_by_txt_low_rating)
    TextView mTextViewLowRating;
    @BindView(R.id.fragment_hotel_sort_by_img_high_rating)
    ImageView mImageViewHighRating;
    @BindView(R.id.fragment_hotel_sort_by_txt_high_rating)
    TextView mTextViewHighRating;
    /**
     * Cancel and Apply are bound like the rows; their behaviour lives in onClickCancel and
     * onClickApply.
     */
    @BindView(R.id.fragment_hotel_sort_by_txt_cancel)
    TextView mTextViewCancel;
    @BindView(R.id.fragment_hotel_sort_by_txt_apply)
    TextView mTextViewApply;
    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View createView;
    /**
     * Host activity, cast in onCreate; used as the Context for colors, for logging and error
     * dialogs, for clearAllData on a 401, and for closing the screen through onBackPressed.
     */
    ActivityHotelFilter mActivityHotelFilter;
    /**
     * Sort position this screen currently highlights, using the same numbering the requests map to
     * columns: 1 netPrice ascending, 2 netPrice descending, 3 dollarSaving, 4 discount, 5
     * starRating ascending, 6 starRating descending; 0 or any other value highlights nothing.
     * manageUnCheck reads it to find the row to clear, so it must still hold the old value when
     * that runs.
     */
    int intLocalSelectedFilter = 0;
    /**
     * Pagination sent with every request; with startFrom 0 and limit 20 each call asks for the
     * first 20 hotels, and neither value is changed anywhere in this class.
     */
    int intStartFrom = 0;
    int intLimit = 20;

    /**
     * Built in onCreate from the activity; supplies the stored token and email, the progress
     * indicator, error dialogs and the hotel API service.
     */
    Utility mUtility;
    /**
     * Both ids come from the arguments and are copied into every request body; getFilterData also
     * sends a prefixed form of the correlation id.
     */
    String mStrSearchId;
    String mStrCorrelationId;
    /**
     * Set to true only by onClickCancel and never set back here; once true, both requests send the
     * reset price range and reset distance instead of the selected ones, and getFilterData's
     * onComplete closes the screen.
     */
    boolean isFilterApply = false;

    /**
     * Latest hotel list: seeded from the arguments, replaced by each refine response, and handed
     * to CustomModel on Apply or after a Cancel completes.
     */
    public ArrayList<VoHotelSearchContentHotels> mArrayListHotelContentList = new ArrayList<>();

    /**
     * Builds the fragment with its three inputs in the arguments Bundle, so onCreate can read them
     * back under the same keys; the hotel list goes in through putSerializable.
     */
    public static FragmentHotelSortBy newInstance(String mStrSearchId, String mStrCorrelationId, ArrayList<VoHotelSearchContentHotels> mArrayListHotelContentList)
    {

        FragmentHotelSortBy myFragment = new FragmentHotelSortBy();

        Bundle args = new Bundle();
        args.putString("mStrSearchId", mStrSearchId);
        args.putString("mStrCorrelationId", mStrCorrelationId);
        args.putSerializable("mArrayListHotelContentList", mArrayListHotelContentList);
        myFragment.setArguments(args);

        return myFragment;
    }

    /**
     * Reads the host, the shared sort position and the three arguments. The cast requires the host
     * to be ActivityHotelFilter, and getArguments() returns a Bundle only when arguments were set,
     * as newInstance does.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mActivityHotelFilter = (ActivityHotelFilter) getActivity();
        // Starting from the shared position makes the row chosen on an earlier visit appear
        // highlighted when the view is created.
        intLocalSelectedFilter = CtsApplication.intSelectedPosition;
        mUtility = new Utility(getActivity());
        mStrSearchId = getArguments().getString("mStrSearchId");
        mStrCorrelationId = getArguments().getString("mStrCorrelationId");
        // The cast is unchecked; the list is whatever newInstance stored under this key.
        mArrayListHotelContentList = (ArrayList<VoHotelSearchContentHotels>) getArguments().getSerializable("mArrayListHotelContentList");

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {

        createView = inflater.inflate(R.layout.fragment_hotel_sort_by, container, false);
        // Binding with this fragment and the inflated root wires both the @BindView fields and the
        // @OnClick handlers, and has to come before manageCheck, which writes into those views.
        ButterKnife.bind(FragmentHotelSortBy.this, createView);
        // Paints only the row for the position taken in onCreate; with position 0 no row is
        // highlighted.
        manageCheck();

        return createView;
    }


    //*********************** Click Events ***************************//

    @OnClick(R.id.fragment_hotel_sort_by_txt_cancel)
    public void onClickCancel()
    {
        // Resets every shared filter to its defaults and then refreshes. The old row is cleared
        // while intLocalSelectedFilter still names it, then position 4 (discount, descending, the
        // same as the request default) becomes both the local and the shared choice, and that row
        // is painted.
        manageUnCheck();
        intLocalSelectedFilter = 4;
        CtsApplication.intSelectedPosition = intLocalSelectedFilter;
        manageCheck();

        // Both the bounds and the selected range go back to the reset values; while isFilterApply
        // is true the requests send getIntMinPriceForReset and getIntMaxPriceForReset in any case.
        CtsApplication.mVoFilterHotels.setIntMinPrice(CtsApplication.mVoFilterHotels.getIntMinPriceForReset());
        CtsApplication.mVoFilterHotels.setIntMaxPrice(CtsApplication.mVoFilterHotels.getIntMaxPriceForReset());

        CtsApplication.mVoFilterHotels.setIntSelectedMinPrice(CtsApplication.mVoFilterHotels.getIntMinPriceForReset());
        CtsApplication.mVoFilterHotels.setIntSelectedMaxPrice(CtsApplication.mVoFilterHotels.getIntMaxPriceForReset());

        // The selected distance becomes the maximum; the requests themselves send
        // getIntSelectedDistanceForReset while isFilterApply is true.
        CtsApplication.mVoFilterHotels.setIntSelectedDistance(CtsApplication.mVoFilterHotels.getIntMaxDistance());


        //**************** Amenities ********************//
        if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null)
        {
            // Each facet list is cleared item by item and its summary flag turned off; a null list
            // is left alone together with its flag. With the flag false, both requests leave that
            // facet out of the filters block.
            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++)
            {
                CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).setSelected(false);
            }
            CtsApplication.mVoFilterHotels.setAmenitiesSelected(false);
        }

        //**************** Hotel Chain ***************************//
        if (CtsApplication.mVoFilterHotels.getmArrayListChains() != null)
        {
            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListChains().size(); i++)
            {
                CtsApplication.mVoFilterHotels.getmArrayListChains().get(i).setSelected(false);
            }
            CtsApplication.mVoFilterHotels.setChainsSelected(false);
        }

        //*****************  Hotel Rating *************************//
        if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null)
        {

            for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++)
            {
                CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).setSelected(false);

            }
            CtsApplication.mVoFilterHotels.setRatingSelected(false);
        }

        //**************** Near by Address ***************************//
        CtsApplication.mVoFilterHotels.setStrLat("");
        CtsApplication.mVoFilterHotels.setStrLong("");
        CtsApplication.mVoFilterHotels.setStrLocationName("");

        // Must be set before getRefineList so both requests build the reset-price body and
        // getFilterData's onComplete hands the list over and closes the screen.
        isFilterApply = true;
        getRefineList();
    }

    /**
     * Commits the local choice to the shared position, which each tap has normally already done,
     * repaints, then hands over the hotel list and closes the filter activity.
     */
    @OnClick(R.id.fragment_hotel_sort_by_txt_apply)
    public void onClickApply()
    {
        CtsApplication.intSelectedPosition = intLocalSelectedFilter;
        manageCheck();

        // The list passed is whatever getRefineList last stored, or the list from the arguments if
        // no refine response has arrived yet.
        CustomModel.getInstance().changeFilterState(true, mArrayListHotelContentList);
        mActivityHotelFilter.onBackPressed();
    }

    /**
     * Each pair of handlers below, the icon and the label of one row, runs the same four steps:
     * clear the old row, store the new position locally and in CtsApplication, paint the new row,
     * and reload sorted results; only the position differs.
     */
    @OnClick(R.id.fragment_hotel_sort_by_img_lowest)
    public void onClickPriceLowestIMG()
    {

        // manageUnCheck comes first because it clears whichever row intLocalSelectedFilter names;
        // assigning the new position first would leave the old row painted.
        manageUnCheck();
        intLocalSelectedFilter = 1;
        // The requests read the shared value, not intLocalSelectedFilter, so it must be set before
        // getRefineList runs.
        CtsApplication.intSelectedPosition = 1;
        manageCheck();
        // Sending at once means the hotel list and facet counts already follow this sort before
        // Apply is pressed.
        getRefineList();

    }

    /**
     * Same steps as the icon handler for position 1, netPrice ascending.
     */
    @OnClick(R.id.fragment_hotel_sort_by_txt_lowest)
    public void onClickPriceLowestTXT()
    {

        manageUnCheck();
        intLocalSelectedFilter = 1;
        CtsApplication.intSelectedPosition = 1;

        manageCheck();
        getRefineList();
    }

    /**
     * Position 2: netPrice with the default descending order.
     */
    @OnClick(R.id.fragment_hotel_sort_by_img_highest)
    public void onClickPriceHighestIMG()
    {

        manageUnCheck();
        intLocalSelectedFilter = 2;
        CtsApplication.intSelectedPosition = 2;

        manageCheck();
        getRefineList();
    }

    /**
     * Same steps as the icon handler for position 2.
     */
    @OnClick(R.id.fragment_hotel_sort_by_txt_highest)
    public void onClickPriceHighestTXT()
    {

        manageUnCheck();
        intLocalSelectedFilter = 2;
        CtsApplication.intSelectedPosition = 2;

        manageCheck();
        getRefineList();
    }

    /**
     * Position 3: dollarSaving, descending.
     */
    @OnClick(R.id.fragment_hotel_sort_by_img_dollar)
    public void onClickSavingDollarIMG()
    {

        manageUnCheck();
        intLocalSelectedFilter = 3;
        CtsApplication.intSelectedPosition = 3;

        manageCheck();
        getRefineList();
    }

    /**
     * The shared value is set before the local one here; the order makes no difference because
     * nothing reads either field between the two assignments.
     */
    @OnClick(R.id.fragment_hotel_sort_by_txt_dollar)
    public void onClickSavingDollarTXT()
    {

        manageUnCheck();
        CtsApplication.intSelectedPosition = 3;
        intLocalSelectedFilter = 3;

        manageCheck();
        getRefineList();
    }

    /**
     * Position 4: discount, descending, the same column and order the requests use when no
     * position matches.
     */
    @OnClick(R.id.fragment_hotel_sort_by_img_percent)
    public void onClickSavingPercentIMG()
    {

        manageUnCheck();
        intLocalSelectedFilter = 4;
        CtsApplication.intSelectedPosition = 4;

        manageCheck();
        getRefineList();
    }


    /**
     * Same steps as the icon handler for position 4.
     */
    @OnClick(R.id.fragment_hotel_sort_by_txt_percent)
    public void onClickSavingPercentTXT()
    {

        manageUnCheck();
        intLocalSelectedFilter = 4;
        CtsApplication.intSelectedPosition = 4;

        manageCheck();
        getRefineList();
    }

    /**
     * Position 5: starRating ascending.
     */
    @OnClick(R.id.fragment_hotel_sort_by_img_low_rating)
    public void onClickRatingLowIMG()
    {

        manageUnCheck();
        intLocalSelectedFilter = 5;
        CtsApplication.intSelectedPosition = 5;

        manageCheck();
        getRefineList();

    }

    /**
     * Same steps as the icon handler for position 5.
     */
    @OnClick(R.id.fragment_hotel_sort_by_txt_low_rating)
    public void onClickRatingLowTXT()
    {

        manageUnCheck();
        intLocalSelectedFilter = 5;
        CtsApplication.intSelectedPosition = 5;

        manageCheck();
        getRefineList();
    }

    /**
     * Position 6: starRating descending.
     */
    @OnClick(R.id.fragment_hotel_sort_by_img_high_rating)
    public void onClickRatingHighIMG()
    {

        manageUnCheck();
        intLocalSelectedFilter = 6;
        CtsApplication.intSelectedPosition = 6;

        manageCheck();
        getRefineList();
    }

    /**
     * Same steps as the icon handler for position 6.
     */
    @OnClick(R.id.fragment_hotel_sort_by_txt_high_rating)
    public void onClickRatingHighTXT()
    {

        manageUnCheck();
        intLocalSelectedFilter = 6;
        CtsApplication.intSelectedPosition = 6;

        manageCheck();
        getRefineList();
    }


    //*********************** Manage check box ***************************//
    public void manageUnCheck()
    {
        // Restores the idle look of the row named by intLocalSelectedFilter: transparent
        // background, grey_500 label and an arrow icon per row; a value outside 1 to 6 changes
        // nothing, which is what happens on the first tap when nothing was selected.
        switch (intLocalSelectedFilter)
        {
            case 1:
                mImageViewPriceLowest.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewPriceLowest.setBackgroundColor(Color.TRANSPARENT);
                // grey_500 is resolved against the host activity, so this needs the fragment to be
                // attached.
                mTextViewPriceLowest.setTextColor(ContextCompat.getColor(mActivityHotelFilter, R.color.grey_500));
                break;
            case 2:
                mImageViewPriceHighest.setImageResource(R.drawable.ic_active_arrow_highest);
                mImageViewPriceHighest.setBackgroundColor(Color.TRANSPARENT);
                mTextViewPriceHighest.setTextColor(ContextCompat.getColor(mActivityHotelFilter, R.color.grey_500));
                break;
            case 3:
                mImageViewSavingByDollar.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewSavingByDollar.setBackgroundColor(Color.TRANSPARENT);
                mTextViewSavingByDollar.setTextColor(ContextCompat.getColor(mActivityHotelFilter, R.color.grey_500));
                break;
            case 4:
                mImageViewSavingByPercent.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewSavingByPercent.setBackgroundColor(Color.TRANSPARENT);
                mTextViewSavingByPercent.setTextColor(ContextCompat.getColor(mActivityHotelFilter, R.color.grey_500));
                break;
            case 5:
                mImageViewLowRating.setImageResource(R.drawable.ic_diactive_arrow);
                mImageViewLowRating.setBackgroundColor(Color.TRANSPARENT);
                mTextViewLowRating.setTextColor(ContextCompat.getColor(mActivityHotelFilter, R.color.grey_500));
                break;
            case 6:
                mImageViewHighRating.setImageResource(R.drawable.ic_active_arrow_highest);
                mImageViewHighRating.setBackgroundColor(Color.TRANSPARENT);
                mTextViewHighRating.setTextColor(ContextCompat.getColor(mActivityHotelFilter, R.color.grey_500));
                break;
        }
    }

    /**
     * Paints the row for intLocalSelectedFilter as selected; a value outside 1 to 6 paints
     * nothing.
     */
    public void manageCheck()
    {
        // The background set here is cleared by manageUnCheck, along with the icon and the text
        // color.
        switch (intLocalSelectedFilter)
        {
            case 1:
                mImageViewPriceLowest.setImageResource(R.drawable.ic_active_arrow_down);
                // The accent color comes from ActivityHotelFilter.getAttributeColor with
                // android.R.attr.colorAccent; the icon background and the label use the same
                // value.
                mImageViewPriceLowest.setBackgroundColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                mTextViewPriceLowest.setTextColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                break;
            case 2:
                mImageViewPriceHighest.setImageResource(R.drawable.ic_active_arrow);
                mImageViewPriceHighest.setBackgroundColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                mTextViewPriceHighest.setTextColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                break;
            case 3:
                mImageViewSavingByDollar.setImageResource(R.drawable.ic_active_arrow);
                mImageViewSavingByDollar.setBackgroundColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                mTextViewSavingByDollar.setTextColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                break;
            case 4:
                mImageViewSavingByPercent.setImageResource(R.drawable.ic_active_arrow);
                mImageViewSavingByPercent.setBackgroundColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                mTextViewSavingByPercent.setTextColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                break;
            case 5:
                mImageViewLowRating.setImageResource(R.drawable.ic_active_arrow);
                mImageViewLowRating.setBackgroundColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                mTextViewLowRating.setTextColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                break;
            case 6:
                mImageViewHighRating.setImageResource(R.drawable.ic_active_arrow_down);
                mImageViewHighRating.setBackgroundColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                mTextViewHighRating.setTextColor(ActivityHotelFilter.getAttributeColor(mActivityHotelFilter, android.R.attr.colorAccent));
                break;
        }
    }


    //******************************** Get Filter Data *****************************//
    public void getFilterData()
    {
        // Requests the facet counts matching the current filters and sort, then rebuilds the
        // shared amenity, chain and rating lists from them. In this class it is called from
        // getRefineList's onComplete, after the hotel list for the same state has arrived. The
        // stored token and email go with the call.
        String strToken = mUtility.getAppPrefString("pref_user_access_token");
        String strEmail = mUtility.getAppPrefString("pref_user_email");

        try
        {
            JSONObject mJsonObject = new JSONObject();
            JSONObject mJsonObjectFilter = new JSONObject();

            // A facet appears in the body only when its summary flag is true and its list exists;
            // the array then holds the names of the selected items, e.g. ratings ["4","5"] when
            // those two are ticked, and may be empty.
            if (CtsApplication.mVoFilterHotels.isRatingSelected())
            {
                if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null)
                {
                    JSONArray mJsonArrayAdd = new JSONArray();
                    for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++)
                    {
                        if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected())
                        {
                            mJsonArrayAdd.put(CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).getStrHotelRating());
                        }
                    }
                    mJsonObjectFilter.put("ratings", mJsonArrayAdd);
                }
            }

            if (CtsApplication.mVoFilterHotels.isAmenitiesSelected())
            {
                if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null)
                {
                    JSONArray mJsonArrayAmenities = new JSONArray();
                    for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++)
                    {
                        if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected())
                        {
                            mJsonArrayAmenities.put(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).getStrAmenities());
                        }
                    }
                    mJsonObjectFilter.put("facilities", mJsonArrayAmenities);
                }
            }

            if (CtsApplication.mVoFilterHotels.isChainsSelected())
            {
                if (CtsApplication.mVoFilterHotels.getmArrayListChains() != null)
                {
                    JSONArray mJsonArrayChains = new JSONArray();
                    for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListChains().size(); i++)
                    {
                        if (CtsApplication.mVoFilterHotels.getmArrayListChains().get(i).isSelected())
                        {
                            mJsonArrayChains.put(CtsApplication.mVoFilterHotels.getmArrayListChains().get(i).getStrHotelChains());
                        }
                    }
                    mJsonObjectFilter.put("hotelChains", mJsonArrayChains);
                }
            }

            //**************** Prices ******************//
            JSONObject mJsonObjectPrices = new JSONObject();
            // Prices are sent as strings; after Cancel the reset range goes out, otherwise the
            // user's selected range, e.g. min "50" and max "300".
            if (isFilterApply)
            {
                mJsonObjectPrices.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntMinPriceForReset()));
                mJsonObjectPrices.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntMaxPriceForReset()));
            } else
            {
                mJsonObjectPrices.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMinPrice()));
                mJsonObjectPrices.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice()));
            }
            mJsonObjectFilter.put("prices", mJsonObjectPrices);

            //**************** Distance ******************//
            if (isFilterApply)
            {
                // Distance follows the same isFilterApply switch as prices and is also sent as a
                // string.
                mJsonObjectFilter.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistanceForReset()));
            } else
            {
                mJsonObjectFilter.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistance()));
            }


            mJsonObjectFilter.put("soldOut", "false");

            mJsonObject.put("filters", mJsonObjectFilter);

            //**************** Sorting ******************//
            JSONObject mJsonObjectSorting = new JSONObject();
            // Position 0 or any value outside 1 to 6 keeps the defaults, discount descending.
            // Cases 2, 3, 4 and 6 change only the column; 1 and 5 also switch the order to
            // ascending, so position 5 yields column starRating with order asc.
            String strSort = "discount";
            String strOrder = "desc";
            switch (CtsApplication.intSelectedPosition)
            {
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

            mJsonObjectSorting.put("column", strSort);
            mJsonObjectSorting.put("order", strOrder);
            mJsonObject.put("sortings", mJsonObjectSorting);

            // hotelId and both coordinates are sent empty here; unlike getRefineList, this body
            // does not forward the saved latitude and longitude.
            mJsonObject.put("hotelId", "");

            //**************** Location ******************//
            JSONObject mJsonObjectLocation = new JSONObject();
            mJsonObjectLocation.put("lat", "");
            mJsonObjectLocation.put("long", "");
            mJsonObject.put("location", mJsonObjectLocation);


            //**************** Pagination ******************//
            JSONObject mJsonObjectPagination = new JSONObject();
            // Numbers travel as strings, giving startFrom "0" and limit "20" with the field
            // defaults.
            mJsonObjectPagination.put("startFrom", String.valueOf(intStartFrom));
            mJsonObjectPagination.put("limit", String.valueOf(intLimit));
            mJsonObject.put("pagination", mJsonObjectPagination);

            mJsonObject.put("correlationId", mStrCorrelationId);
            mJsonObject.put("searchId", mStrSearchId);

            // The facet call takes a map of strings rather than a JSON body: the correlation id
            // gets a "refine" prefix (an id "abc" becomes "refineabc"), each facet flag is "true"
            // or "false" from the summary flags, price and distance are always "true", and the
            // JSON built above goes in whole as the generatedRequest string.
            HashMap<String, String> mHashMap = new HashMap<>();
            mHashMap.put("correlationId", "refine" + mStrCorrelationId);
            mHashMap.put("updateFilters", "true");
            if (CtsApplication.mVoFilterHotels.isAmenitiesSelected())
            {
                mHashMap.put("facilities", "true");
            } else
            {
                mHashMap.put("facilities", "false");
            }

            if (CtsApplication.mVoFilterHotels.isChainsSelected())
            {
                mHashMap.put("hotelChains", "true");
            } else
            {
                mHashMap.put("hotelChains", "false");
            }

            if (CtsApplication.mVoFilterHotels.isRatingSelected())
            {
                mHashMap.put("ratings", "true");
            } else
            {
                mHashMap.put("ratings", "false");
            }

            mHashMap.put("price", "true");
            mHashMap.put("distance", "true");
            mHashMap.put("generatedRequest", mJsonObject.toString());

            // Prints the request JSON to standard output; the next line logs the map through the
            // activity.
            System.out.println("Ravi mJsonObject..." + mJsonObject.toString());
            mActivityHotelFilter.ShowLog(TAG, "Activity Search HashMap", mHashMap.toString());
            // Pipeline: a 30-second timeout, work on the io scheduler, each response passed
            // through unchanged by the flatMap, and callbacks delivered on the Android main
            // thread, so the Observer below may update views and shared state directly.
            mUtility.mApiServicemVvtHotel.fetchFilters(strToken, strEmail, mHashMap)
                    .timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .flatMap((Function<VoResponseVvtHotelFilter, Observable<VoResponseVvtHotelFilter>>) response -> Observable.just(response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<VoResponseVvtHotelFilter>()
                    {
                        @Override
                        public void onSubscribe(Disposable d)
                        {

                        }

                        @SuppressLint("StringFormatInvalid")
                        @Override
                        public void onNext(VoResponseVvtHotelFilter mObjVO)
                        {
                            mActivityHotelFilter.ShowLog(TAG, "Ravi Filter", new Gson().toJson(mObjVO));
                            // A null response skips all rebuilding but still hides the progress
                            // indicator at the end.
                            if (mObjVO != null)
                            {
                                // A null facilities array leaves the shared amenity list
                                // untouched; a present one replaces it, even when every entry is
                                // filtered out and the new list is empty.
                                if (mObjVO.getFacilities() != null)
                                {
                                    ArrayList<VoFilterHotelAmenities> mArrayListFilterAmenities = new ArrayList<>();
                                    for (int i = 0; i < mObjVO.getFacilities().size(); i++)
                                    {
                                        if (mObjVO.getFacilities().get(i) != null)
                                        {
                                            VoFilterHotelAmenities mObjFacilities = new VoFilterHotelAmenities();
                                            // Entries look like "name||count" and are split on the
                                            // literal "||"; Pattern.quote is needed because split
                                            // takes a regex, where an unquoted "||" matches the
                                            // empty string and splits between every character.
                                            // "Pool||12" gives name Pool and total 12 and is kept;
                                            // "Spa||0", "Spa||00" or an entry without a count sets
                                            // what it can but is not added.
                                            String[] strResponse = mObjVO.getFacilities().get(i).split(Pattern.quote("||"));

                                            if (strResponse != null && strResponse.length > 0)
                                            {
                                                mObjFacilities.setStrAmenities(strResponse[0]);
                                            }
                                            if (strResponse != null && strResponse.length > 1)
                                            {
                                                mObjFacilities.setStrAmenitiesTotal(strResponse[1]);
                                            }

                                            if (strResponse != null && strResponse.length > 1 && !strResponse[1].equalsIgnoreCase("0") && !strResponse[1].equalsIgnoreCase("00"))
                                            {
                                                mArrayListFilterAmenities.add(mObjFacilities);
                                            }
                                        }
                                    }

                                    // Carries selections over from the old shared list by
                                    // case-insensitive name; the inner loop has no break, so with
                                    // duplicate names the last match wins, and an entry with no
                                    // match keeps whatever selected state a new
                                    // VoFilterHotelAmenities starts with.
                                    for (int i = 0; i < mArrayListFilterAmenities.size(); i++)
                                    {
                                        boolean isMatch = false;
                                        int intSuccessFullPos = 0;
                                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); j++)
                                        {
                                            if (mArrayListFilterAmenities.get(i).getStrAmenities().equalsIgnoreCase(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(j).getStrAmenities()))
                                            {
                                                intSuccessFullPos = j;
                                                isMatch = true;
                                            }

                                        }
                                        if (isMatch)
                                        {
                                            mArrayListFilterAmenities.get(i).setSelected(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(intSuccessFullPos).isSelected());
                                        }
                                    }
                                    // The new list replaces the shared one, which onClickCancel
                                    // and the next request read.
                                    CtsApplication.mVoFilterHotels.setmArrayListAmenities(mArrayListFilterAmenities);
                                }

                                //********* Chain Codes **********//
                                if (mObjVO.getChainCode() != null)
                                {
                                    // Chain codes go through the same "name||count" split,
                                    // zero-count filter and selection carry-over as facilities,
                                    // matched on the chain name.
                                    ArrayList<VoFilterHotelChains> mArrayListChains = new ArrayList<>();
                                    for (int i = 0; i < mObjVO.getChainCode().size(); i++)
                                    {
                                        if (mObjVO.getChainCode().get(i) != null)
                                        {
                                            VoFilterHotelChains mObjChain = new VoFilterHotelChains();
                                            String[] strResponse = mObjVO.getChainCode().get(i).split(Pattern.quote("||"));

                                            if (strResponse != null && strResponse.length > 0)
                                            {
                                                mObjChain.setStrHotelChains(strResponse[0]);
                                            }

                                            if (strResponse != null && strResponse.length > 1)
                                            {
                                                mObjChain.setStrHotelChainsTotal(strResponse[1]);
                                            }
                                            if (strResponse != null && strResponse.length > 1 && !strResponse[1].equalsIgnoreCase("0") && !strResponse[1].equalsIgnoreCase("00"))
                                            {
                                                mArrayListChains.add(mObjChain);
                                            }
                                        }
                                    }

                                    for (int i = 0; i < mArrayListChains.size(); i++)
                                    {
                                        boolean isMatch = false;
                                        int intSuccessFullPos = 0;
                                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListChains().size(); j++)
                                        {
                                            if (mArrayListChains.get(i).getStrHotelChains().equalsIgnoreCase(CtsApplication.mVoFilterHotels.getmArrayListChains().get(j).getStrHotelChains()))
                                            {
                                                intSuccessFullPos = j;
                                                isMatch = true;
                                            }

                                        }
                                        if (isMatch)
                                        {
                                            mArrayListChains.get(i).setSelected(CtsApplication.mVoFilterHotels.getmArrayListChains().get(intSuccessFullPos).isSelected());
                                        }
                                    }

                                    // As with amenities, a present chain array replaces the shared
                                    // list even when it ends up empty.
                                    CtsApplication.mVoFilterHotels.setmArrayListChains(mArrayListChains);
                                }

                                //********* Star Ratings **********//
                                if (mObjVO.getStarRatings() != null)
                                {
                                    // Ratings always become five entries, stars "1" to "5" with
                                    // total "0", so a star level the server omits still appears
                                    // with zero hotels; unlike the other facets, zero counts are
                                    // kept.
                                    ArrayList<VoFilterHotelRating> mArrayListRatings = new ArrayList<>();

                                    VoFilterHotelRating mObjRatings = new VoFilterHotelRating();
                                    mObjRatings.setStrHotelRating("1");
                                    mObjRatings.setStrHotelRatingTotal("0");
                                    mArrayListRatings.add(mObjRatings);

                                    mObjRatings = new VoFilterHotelRating();
                                    mObjRatings.setStrHotelRating("2");
                                    mObjRatings.setStrHotelRatingTotal("0");
                                    mArrayListRatings.add(mObjRatings);

                                    mObjRatings = new VoFilterHotelRating();
                                    mObjRatings.setStrHotelRating("3");
                                    mObjRatings.setStrHotelRatingTotal("0");
                                    mArrayListRatings.add(mObjRatings);

                                    mObjRatings = new VoFilterHotelRating();
                                    mObjRatings.setStrHotelRating("4");
                                    mObjRatings.setStrHotelRatingTotal("0");
                                    mArrayListRatings.add(mObjRatings);

                                    mObjRatings = new VoFilterHotelRating();
                                    mObjRatings.setStrHotelRating("5");
                                    mObjRatings.setStrHotelRatingTotal("0");
                                    mArrayListRatings.add(mObjRatings);


                                    // Each "stars||count" entry fills the total of its slot, e.g.
                                    // "4||7" writes "7" into index 3; entries without a count or
                                    // with a star value other than "1" to "5" are ignored, and a
                                    // repeated star overwrites the earlier total.
                                    for (int i = 0; i < mObjVO.getStarRatings().size(); i++)
                                    {
                                        if (mObjVO.getStarRatings().get(i) != null)
                                        {
                                            String[] strResponse = mObjVO.getStarRatings().get(i).split(Pattern.quote("||"));


                                            if (strResponse != null && strResponse.length > 0)
                                            {
                                                if (strResponse != null && strResponse.length > 1)
                                                {

                                                    switch (strResponse[0])
                                                    {
                                                        case "1":
                                                            mArrayListRatings.get(0).setStrHotelRatingTotal(strResponse[1]);
                                                            break;
                                                        case "2":
                                                            mArrayListRatings.get(1).setStrHotelRatingTotal(strResponse[1]);
                                                            break;
                                                        case "3":
                                                            mArrayListRatings.get(2).setStrHotelRatingTotal(strResponse[1]);
                                                            break;
                                                        case "4":
                                                            mArrayListRatings.get(3).setStrHotelRatingTotal(strResponse[1]);
                                                            break;
                                                        case "5":
                                                            mArrayListRatings.get(4).setStrHotelRatingTotal(strResponse[1]);
                                                            break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    // Selections are carried over by star value as for the other
                                    // facets; any star present in the old list finds its match
                                    // among the five fixed entries.
                                    for (int i = 0; i < mArrayListRatings.size(); i++)
                                    {
                                        boolean isMatch = false;
                                        int intSuccessFullPos = 0;
                                        for (int j = 0; j < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); j++)
                                        {
                                            if (mArrayListRatings.get(i).getStrHotelRating().equalsIgnoreCase(CtsApplication.mVoFilterHotels.getmArrayListRating().get(j).getStrHotelRating()))
                                            {
                                                intSuccessFullPos = j;
                                                isMatch = true;
                                            }

                                        }
                                        if (isMatch)
                                        {
                                            mArrayListRatings.get(i).setSelected(CtsApplication.mVoFilterHotels.getmArrayListRating().get(intSuccessFullPos).isSelected());
                                        }
                                    }

                                    // Sorted descending by star number, so the final order is 5,
                                    // 4, 3, 2, 1; comparing lhs "1" with rhs "5" gives 5 - 1 = 4,
                                    // placing 1 after 5. Integer.parseInt is safe here because
                                    // every value is one of the five set above.
                                    Collections.sort(mArrayListRatings, new Comparator<VoFilterHotelRating>()
                                    {
                                        @Override
                                        public int compare(VoFilterHotelRating lhs, VoFilterHotelRating rhs)
                                        {
                                            // -1 - less than, 1 - greater than, 0 - equal, all inversed for descending
                                            return Integer.parseInt(rhs.getStrHotelRating()) - Integer.parseInt(lhs.getStrHotelRating());
                                        }

                                    });

                                    // The shared rating list is replaced only when the response
                                    // carries a starRatings array.
                                    CtsApplication.mVoFilterHotels.setmArrayListRating(mArrayListRatings);
                                }
                            }
                            // Progress is hidden after each response; onComplete hides it again.
                            mUtility.HideProgress();
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            // A 401 clears stored data through the activity. Other HTTP errors
                            // parse the error body as JSON and show its "error" text through
                            // errorDialogWithBack, except "No data found", which is passed over;
                            // IOException from reading the body and JSONException from parsing it
                            // are only printed.
                            if (e instanceof HttpException)
                            {
                                //We had non-2XX http error
                                try
                                {

                                    if (((HttpException) e).code() == 401)
                                    {
                                        // The 401 branch skips the error body entirely.
                                        mActivityHotelFilter.clearAllData(mActivityHotelFilter);
                                    } else
                                    {
                                        HttpException error = (HttpException) e;
                                        JSONObject jObjError = new JSONObject(error.response().errorBody().string());

                                        String mStrError = jObjError.optString("error");
                                        if (mStrError != null && !mStrError.equalsIgnoreCase(""))
                                        {
                                            if (!mStrError.equalsIgnoreCase("No data found") && !mStrError.equalsIgnoreCase("No data found"))
                                            {
                                                mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), mStrError, mActivityHotelFilter);
                                            }
                                        } else
                                        {
                                            getResources().getString(R.string.no_hotel_founds);
                                        }
                                    }
                                } catch (IOException e1)
                                {
                                    e1.printStackTrace();
                                } catch (JSONException e1)
                                {
                                    e1.printStackTrace();
                                }
                            } else if (e instanceof SocketTimeoutException)
                            {
                                //it was network timeout
                            } else
                            {
                                //Throwable is not a retrofit exception
                            }
                            // Hidden on every error path, including the 401 branch; after an error
                            // onComplete does not run, so a Cancel does not close the screen from
                            // here.
                            mUtility.HideProgress();
                        }

                        @Override
                        public void onComplete()
                        {
                            // After a successful stream this is the last step of a Cancel: the
                            // refined list goes to CustomModel and the screen closes; after a
                            // plain sort tap it only hides progress.
                            mUtility.HideProgress();
                            if (isFilterApply)
                            {
                                CustomModel.getInstance().changeFilterState(true, mArrayListHotelContentList);
                                mActivityHotelFilter.onBackPressed();
                            }
                        }
                    });
        } catch (JSONException e)
        {

        }
    }

    //*********************** Get Refine List *************************//
    public void getRefineList()
    {
        // Posts the current filters, sort, location and page to the refine endpoint as a JSON body
        // and stores the hotels it returns; a successful completion then calls getFilterData, so
        // every sort tap and Cancel issues both requests in that order.
        String strToken = mUtility.getAppPrefString("pref_user_access_token");
        String strEmail = mUtility.getAppPrefString("pref_user_email");

        try
        {
            JSONObject mJsonObject = new JSONObject();
            JSONObject mJsonObjectFilter = new JSONObject();

            // The filters block is built the same way as in getFilterData: facet arrays only when
            // flagged and present, prices and distance chosen by isFilterApply, and soldOut
            // "false".
            if (CtsApplication.mVoFilterHotels.isRatingSelected())
            {
                if (CtsApplication.mVoFilterHotels.getmArrayListRating() != null)
                {
                    JSONArray mJsonArrayAdd = new JSONArray();
                    for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListRating().size(); i++)
                    {
                        if (CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).isSelected())
                        {
                            mJsonArrayAdd.put(CtsApplication.mVoFilterHotels.getmArrayListRating().get(i).getStrHotelRating());
                        }
                    }
                    mJsonObjectFilter.put("ratings", mJsonArrayAdd);
                }
            }

            if (CtsApplication.mVoFilterHotels.isAmenitiesSelected())
            {
                if (CtsApplication.mVoFilterHotels.getmArrayListAmenities() != null)
                {
                    JSONArray mJsonArrayAmenities = new JSONArray();
                    for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListAmenities().size(); i++)
                    {
                        if (CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).isSelected())
                        {
                            mJsonArrayAmenities.put(CtsApplication.mVoFilterHotels.getmArrayListAmenities().get(i).getStrAmenities());
                        }
                    }
                    mJsonObjectFilter.put("facilities", mJsonArrayAmenities);
                }
            }

            if (CtsApplication.mVoFilterHotels.isChainsSelected())
            {
                if (CtsApplication.mVoFilterHotels.getmArrayListChains() != null)
                {
                    JSONArray mJsonArrayChains = new JSONArray();
                    for (int i = 0; i < CtsApplication.mVoFilterHotels.getmArrayListChains().size(); i++)
                    {
                        if (CtsApplication.mVoFilterHotels.getmArrayListChains().get(i).isSelected())
                        {
                            mJsonArrayChains.put(CtsApplication.mVoFilterHotels.getmArrayListChains().get(i).getStrHotelChains());
                        }
                    }
                    mJsonObjectFilter.put("hotelChains", mJsonArrayChains);
                }
            }

            //**************** Prices ******************//
            JSONObject mJsonObjectPrices = new JSONObject();

            // After Cancel the reset price range is sent; otherwise the range the user selected.
            if (isFilterApply)
            {
                mJsonObjectPrices.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntMinPriceForReset()));
                mJsonObjectPrices.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntMaxPriceForReset()));
            } else
            {
                mJsonObjectPrices.put("min", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMinPrice()));
                mJsonObjectPrices.put("max", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedMaxPrice()));
            }

            mJsonObjectFilter.put("prices", mJsonObjectPrices);

            //**************** Distance ******************//
            if (isFilterApply)
            {
                mJsonObjectFilter.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistanceForReset()));
            } else
            {
                mJsonObjectFilter.put("distance", String.valueOf(CtsApplication.mVoFilterHotels.getIntSelectedDistance()));
            }

            mJsonObjectFilter.put("soldOut", "false");

            mJsonObject.put("filters", mJsonObjectFilter);

            //**************** Sorting ******************//
            JSONObject mJsonObjectSorting = new JSONObject();
            String strSort = "discount";
            String strOrder = "desc";
            // Same position-to-column mapping as getFilterData, with discount descending as the
            // fallback.
            switch (CtsApplication.intSelectedPosition)
            {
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

            mJsonObjectSorting.put("column", strSort);
            mJsonObjectSorting.put("order", strOrder);
            mJsonObject.put("sortings", mJsonObjectSorting);

            mJsonObject.put("hotelId", "");


            //**************** Location ******************//
            JSONObject mJsonObjectLocation = new JSONObject();
            // Coordinates are sent only when latitude and longitude are both non-null and
            // non-empty; if either is missing both go out as empty strings, so lat "12.9" with an
            // empty long sends lat "" and long "".
            if (CtsApplication.mVoFilterHotels.getStrLat() != null && !CtsApplication.mVoFilterHotels.getStrLat().equalsIgnoreCase(""))
            {
                if (CtsApplication.mVoFilterHotels.getStrLong() != null && !CtsApplication.mVoFilterHotels.getStrLong().equalsIgnoreCase(""))
                {
                    mJsonObjectLocation.put("lat", CtsApplication.mVoFilterHotels.getStrLat());
                    mJsonObjectLocation.put("long", CtsApplication.mVoFilterHotels.getStrLong());
                } else
                {
                    mJsonObjectLocation.put("lat", "");
                    mJsonObjectLocation.put("long", "");
                }
            } else
            {
                mJsonObjectLocation.put("lat", "");
                mJsonObjectLocation.put("long", "");
            }
            mJsonObject.put("location", mJsonObjectLocation);


            //**************** Pagination ******************//
            JSONObject mJsonObjectPagination = new JSONObject();
            // Same first-page values as getFilterData: startFrom "0", limit "20".
            mJsonObjectPagination.put("startFrom", String.valueOf(intStartFrom));
            mJsonObjectPagination.put("limit", String.valueOf(intLimit));
            mJsonObject.put("pagination", mJsonObjectPagination);
            mJsonObject.put("correlationId", mStrCorrelationId);
            mJsonObject.put("searchId", mStrSearchId);

            // The JSON travels as a raw UTF-8 application/json body, unlike getFilterData's string
            // map.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), mJsonObject.toString());


            // Progress is shown before subscribing; it is hidden by onError here or, on success,
            // by getFilterData's callbacks, since onNext and onComplete here do not hide it.
            mUtility.ShowProgress(false);
            // Same threading and timeout as the facet call, so every callback below runs on the
            // main thread.
            mUtility.mApiServicemVvtHotel.getSearchRefine(strToken, strEmail, body)
                    .timeout(30, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .flatMap((Function<VoResponseHotelContent, Observable<VoResponseHotelContent>>) response -> Observable.just(response))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe(new Observer<VoResponseHotelContent>()
                    {
                        @Override
                        public void onSubscribe(Disposable d)
                        {

                        }

                        @SuppressLint("StringFormatInvalid")
                        @Override
                        public void onNext(VoResponseHotelContent mObjVO)
                        {
                            mActivityHotelFilter.ShowLog(TAG, "Ravi Filter getRefineList ..", new Gson().toJson(mObjVO));
                            // A response with at least one hotel replaces the list; the total
                            // count is updated only when it is non-empty and parses to a number
                            // above zero, so a blank or "0" total keeps the previous count.
                            if (mObjVO != null && mObjVO.getHotels() != null && mObjVO.getHotels().size() > 0)
                            {
                                mArrayListHotelContentList = mObjVO.getHotels();

                                if (mObjVO.getPagingInfo() != null)
                                {
                                    if (mObjVO.getPagingInfo().getTotal() != null && !mObjVO.getPagingInfo().getTotal().equalsIgnoreCase("") && Integer.parseInt(mObjVO.getPagingInfo().getTotal()) > 0)
                                    {
                                        CtsApplication.mVoFilterHotels.setStrTotalHotelCount(mObjVO.getPagingInfo().getTotal());
                                    }
                                }
                            } else
                            {
                                // Null, missing or empty hotels clear the list and set the shared
                                // count to "0", so Apply then hands over an empty list.
                                mArrayListHotelContentList = new ArrayList<>();
                                CtsApplication.mVoFilterHotels.setStrTotalHotelCount("0");
                            }
                        }

                        @Override
                        public void onError(Throwable e)
                        {
                            // Errors are handled as in getFilterData's onError; since onComplete
                            // does not follow an error, getFilterData is not called, the facet
                            // lists stay as they were and a Cancel does not close the screen.
                            mActivityHotelFilter.ShowLog(TAG, "Ravi Filter getRefineList", "onError");
                            if (e instanceof HttpException)
                            {
                                //We had non-2XX http error
                                try
                                {

                                    if (((HttpException) e).code() == 401)
                                    {
                                        mActivityHotelFilter.clearAllData(mActivityHotelFilter);
                                    } else
                                    {
                                        HttpException error = (HttpException) e;
                                        // Reading the error body can throw IOException and parsing
                                        // it JSONException; both are caught below and only
                                        // printed.
                                        JSONObject jObjError = new JSONObject(error.response().errorBody().string());

                                        String mStrError = jObjError.optString("error");
                                        if (mStrError != null && !mStrError.equalsIgnoreCase(""))
                                        {
                                            if (!mStrError.equalsIgnoreCase("No data found") && !mStrError.equalsIgnoreCase("No data found"))
                                            {
                                                mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), mStrError, mActivityHotelFilter);
                                            }
                                        } else
                                        {
                                            getResources().getString(R.string.no_hotel_founds);
                                        }
                                    }
                                } catch (IOException e1)
                                {
                                    e1.printStackTrace();
                                } catch (JSONException e1)
                                {
                                    e1.printStackTrace();
                                }
                            } else if (e instanceof SocketTimeoutException)
                            {
                                //it was network timeout
                            } else
                            {
                                //Throwable is not a retrofit exception
                            }
                            // The only place this request hides progress itself, covering every
                            // error type.
                            mUtility.HideProgress();
                        }

                        @Override
                        public void onComplete()
                        {
                            // Chaining here means facet counts are fetched only after the hotel
                            // list for the same filters and sort has arrived.
                            getFilterData();
                            mActivityHotelFilter.ShowLog(TAG, "Ravi Filter getRefineList", "onComplete");
                        }
                    });
        } catch (JSONException e)
        {

        }
    }


}
