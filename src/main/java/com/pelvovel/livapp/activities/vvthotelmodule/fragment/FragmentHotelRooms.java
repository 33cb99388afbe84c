/*
 * Shows the room offers of one hotel search result as a vertical list and lets the user open
 * passenger selection for a chosen room. newInstance packs the search detail, the booking data and
 * three id strings into the arguments; onCreate unpacks them, and onCreateView attaches
 * HotelsRoomListAdapter only when the detail has at least one room. For each room, the outer
 * adapter flattens every rate's occupancies into VoHotelRoomTypeDetail entries for a nested
 * HotelRoomTypeAdapter, whose info icon opens a popup leading to the cancellation or room policy
 * screens. Both adapters and their click handlers read fields filled in onCreate and onCreateView,
 * so they rely on those two lifecycle calls having run first.
 */
package com.pelvovel.livapp.activities.vvthotelmodule.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.PopupMenu;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelCancellationPolicy;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelRoomPolicy;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearchDetail;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSelectPassengers;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoHotelDataForBooking;
import com.pelvovel.livapp.models.VoHotelRoomTypeDetail;
import com.pelvovel.livapp.models.VoResponseHotelRoomRates;
import com.pelvovel.livapp.models.VoResponseHotelSearchDetail;
import com.pelvovel.livapp.models.VoResponseRoomData;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentHotelRooms extends Fragment implements PopupMenu.OnMenuItemClickListener {
    private static final String CLASS_NAME = "FragmentHotelRooms";
    /**
     * Search result whose getRooms() list sets the outer adapter's item count and feeds every row
     * bind. It is null when the arguments lack it, and then only the no-room message is shown.
     */
    VoResponseHotelSearchDetail mVoResponseHotelSearchDetail;
    /**
     * Host activity cast in onCreate. It serves as the Context for the layout manager and the
     * intents, and as the source of the theme accent colour and the alpha tint for each row.
     */
    ActivityHotelSearchDetail mActivityHotelSearchDetail;
    /**
     * Replaced by a new list on every outer bind and handed to that row's HotelRoomTypeAdapter.
     * After a bind it therefore refers to the entries of the room bound most recently, not to any
     * one fixed room.
     */
    List<VoHotelRoomTypeDetail> mListVoHotelRoomTypeDetail;
    /**
     * Holds the entry just built until it is appended to mListVoHotelRoomTypeDetail. Only the last
     * entry built survives here between binds.
     */
    VoHotelRoomTypeDetail voHotelRoomTypeDetail;
    /**
     * Receives a vertical LinearLayoutManager and the outer adapter in onCreateView, and only when
     * the detail has a non-empty room list.
     */
    @BindView(R.id.fragment_hotel_room_list_recyclerview_room_list)
    RecyclerView mRecyclerViewRoomList;
    /**
     * Made visible when the detail is null or its room list is null or empty. Nothing in this
     * class hides it again.
     */
    @BindView(R.id.fragment_hotel_room_list_no_room_found)
    TextView mTextViewNoRoomFound;
    /**
     * Root view inflated in onCreateView; ButterKnife binds the fragment's view fields against it
     * before it is returned.
     */
    View createView;
    /**
     * Booking data unpacked from the arguments and passed on unchanged to the passenger screen
     * when Book Now is tapped.
     */
    VoHotelDataForBooking mVoHotelDataForBooking;
    /**
     * The "0" defaults remain only when the fragment has no arguments at all. With arguments,
     * onCreate overwrites all three ids with getString, which yields null for a missing key rather
     * than keeping "0".
     */
    String mStringSearchId = "0";
    String mStringCorrelationId = "0";
    String mStringHotelId = "0";
    /**
     * Outer list adapter; it stays null when no rooms are shown.
     */
    HotelsRoomListAdapter mHotelsRoomListAdapter;
    /**
     * Currency code read from preferences in onCreateView, with "USD" when the preference is null
     * or empty. It goes before the amount in both the price text and the credit text.
     */
    String mCurrency;
    /**
     * Overwritten on each outer bind, so it keeps only the nested adapter of the room bound last.
     * Each row's own RecyclerView keeps a reference to its adapter through setAdapter.
     */
    HotelRoomTypeAdapter mHotelRoomTypeAdapter;
    /**
     * Created in onCreate and used in onCreateView to read the currency preference. This depends
     * on onCreate running before onCreateView, as the fragment lifecycle does.
     */
    Utility mUtility;

    /**
     * No-argument constructor, which the framework uses when it recreates the fragment. All state
     * arrives through the arguments Bundle set by newInstance.
     */
    public FragmentHotelRooms() {

    }

    /**
     * Captures the host and unpacks the arguments before any view exists, so onCreateView and the
     * adapters find the fields already set.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires the host to be an ActivityHotelSearchDetail; any other host makes this cast
        // throw ClassCastException.
        mActivityHotelSearchDetail = (ActivityHotelSearchDetail) getActivity();
        // Without arguments both model fields stay null and the ids keep "0", which leads
        // onCreateView to show the no-room message.
        if (getArguments() != null) {
            // Each key must match the one newInstance used, otherwise the value read here is null.
            mVoHotelDataForBooking = (VoHotelDataForBooking) getArguments().getSerializable(Constant.VOHOTELDATAFORBOOKING);
            mVoResponseHotelSearchDetail = (VoResponseHotelSearchDetail) getArguments().getSerializable("VoResponseHotelDetail");
            // newInstance stores the ids with putSerializable, but getString still returns them
            // because the stored objects are Strings.
            mStringSearchId = getArguments().getString("SearchId");
            mStringCorrelationId = getArguments().getString("CorrelationId");
            mStringHotelId = getArguments().getString("HotelId");
        }
        mUtility = new Utility(getActivity());
    }

    /**
     * Inflates the list layout, resolves the currency, and then shows either the room list or the
     * no-room message.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        createView = inflater.inflate(R.layout.fragment_hotel_room_list, container, false);
        // Fills the @BindView fields of the fragment from createView; those fields are null until
        // this call, so it must come before any use of them.
        ButterKnife.bind(this, createView);
        // Reads the currency through the Utility made in onCreate. The key "pref_currency" has to
        // match wherever the preference is written.
        mCurrency = mUtility.getAppPrefString("pref_currency");
        // Null and empty both fall back to "USD". Any other stored value, for example "EUR", is
        // used exactly as stored.
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        if (mVoResponseHotelSearchDetail != null) {
            // Attaches the adapter only for a non-null, non-empty room list. This lets
            // getItemCount call getRooms().size() without its own null check.
            if (mVoResponseHotelSearchDetail.getRooms() != null && mVoResponseHotelSearchDetail.getRooms().size() > 0) {
                mHotelsRoomListAdapter = new HotelsRoomListAdapter();
                // Vertical and not reversed, so rooms appear top to bottom in list order.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivityHotelSearchDetail, LinearLayoutManager.VERTICAL, false);
                mRecyclerViewRoomList.setLayoutManager(mLayoutManager);
                mRecyclerViewRoomList.setAdapter(mHotelsRoomListAdapter);
            } else {
                // The detail exists but has no rooms.
                mTextViewNoRoomFound.setVisibility(View.VISIBLE);
            }
        } else {
            // No detail was passed in the arguments.
            mTextViewNoRoomFound.setVisibility(View.VISIBLE);
        }
        return createView;
    }

    /**
     * Puts the five values into a new Bundle under the keys that onCreate reads:
     * Constant.VOHOTELDATAFORBOOKING for the booking data, "VoResponseHotelDetail" for the detail,
     * and "SearchId", "CorrelationId" and "HotelId" for the ids. Holding them in the arguments
     * rather than in constructor parameters lets them survive recreation by the framework.
     */
    public static FragmentHotelRooms newInstance(VoResponseHotelSearchDetail mVoResponseHotelSearchDetail,
                                                 VoHotelDataForBooking mVoHotelDataForBooking, String mStringSearchId, String mStringCorrelationId, String mStringHotelId) {
        FragmentHotelRooms fragment = new FragmentHotelRooms();
        Bundle args = new Bundle();
        args.putSerializable(Constant.VOHOTELDATAFORBOOKING, mVoHotelDataForBooking);
        args.putSerializable("VoResponseHotelDetail", mVoResponseHotelSearchDetail);
        // The id Strings go in with putSerializable; onCreate reads them back with getString.
        args.putSerializable("SearchId", mStringSearchId);
        args.putSerializable("CorrelationId", mStringCorrelationId);
        args.putSerializable("HotelId", mStringHotelId);
        // Must run before the fragment is added, because arguments cannot be set once the
        // fragment's state is saved.
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Outer adapter with one row per room. Each row shows the price, the refund status, coin
     * eligibility, an optional credit amount, a nested list of room types and a Book Now button.
     */
    public class HotelsRoomListAdapter extends RecyclerView.Adapter<HotelsRoomListAdapter.ViewHolder> {

        /**
         * Row views resolved by ButterKnife in the constructor. mRecyclerRoomType hosts the nested
         * room-type list for the room.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_hotel_detail_room_list_item_linear_book_now)
            LinearLayout mLinearLayoutBookNow;
            @BindView(R.id.raw_hotel_detail_room_list_item_textview_book_now)
            TextView mTextViewHotelRoomBookNow;
            @BindView(R.id.raw_hotel_detail_room_list_item_recyclerview_room_type)
            RecyclerView mRecyclerRoomType;
            @BindView(R.id.raw_hotel_detail_room_list_item_textview_extra_charge)
            TextView mTextViewExtraCharge;
            @BindView(R.id.raw_hotel_detail_room_list_item_textview_room_price)
            TextView mTextViewRoomPrice;
            @BindView(R.id.raw_hotel_detail_room_list_item_textview_refundable_status)
            TextView mTextViewRefundableStatus;
            @BindView(R.id.raw_hotel_detail_room_list_item_textview_eligiblility_coins)
            TextView mTextViewEligibilityCoins;
            @BindView(R.id.raw_hotel_detail_room_list_item_textview_credit_point)
            TextView mTextViewCreditPoint;
            CustomAdapterForRoomsSelection mCustomAdapterForRoomsSelection;

            public ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }

        /**
         * Creates a holder for one room row; binding the data happens in onBindViewHolder.
         */
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // Inflates with attachToRoot false so that the RecyclerView can attach and recycle the
            // row itself.
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.raw_hotel_detail_room_list_item, viewGroup, false);
            return new ViewHolder(view);
        }

        /**
         * Builds the row for the room at position. It walks the room's rates to build the nested
         * list and to set the status views, then sets the price text and the Book Now handler.
         * Holders are reused across rooms, which is why the status views are reset before the rate
         * loop.
         */
        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            // Tints the Book Now area with the theme's colorAccent after passing it through the
            // activity's adjustAlpha with a factor of 0.1f.
            holder.mLinearLayoutBookNow.setBackgroundColor(mActivityHotelSearchDetail.adjustAlpha(ActivityHotelSearchDetail.getAttributeColor(
                    mActivityHotelSearchDetail, android.R.attr.colorAccent), 0.1f));
            // When the detail is null, the row keeps only the tint and the Book Now listener.
            if (mVoResponseHotelSearchDetail != null) {
                // Empty but non-null lists used in place of a rate's missing room policies or
                // cancellation rules. Every entry built in this call that needs a placeholder
                // shares these same two instances.
                ArrayList<VoResponseHotelRoomRates.VoRoomPolicies> mListVoRoomPolicies = new ArrayList<>();
                ArrayList<VoResponseHotelRoomRates.VoRulesForCancellationPolicies> mListVoRulesForCancellationPolicies = new ArrayList<>();
                // A fresh list for each bind keeps each room's nested adapter apart from the lists
                // of other rows.
                mListVoHotelRoomTypeDetail = new ArrayList<VoHotelRoomTypeDetail>();
                // Repeats the room-list check that onCreateView made before it attached this
                // adapter.
                if (mVoResponseHotelSearchDetail.getRooms() != null && mVoResponseHotelSearchDetail.getRooms().size() > 0) {
                    // Clears these before the rate loop so that a recycled holder does not show
                    // the refund, coin or credit state of the room it showed before.
                    holder.mTextViewRefundableStatus.setText("");
                    holder.mTextViewEligibilityCoins.setText("");
                    holder.mTextViewCreditPoint.setVisibility(View.GONE);
                    // A room with a null or empty rate list gets no room-type list, and its
                    // refund, coin and credit views stay cleared by the reset above.
                    if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates() != null && mVoResponseHotelSearchDetail.getRooms().get(position).getRates().size() > 0) {
                        // Every rate adds its entries to the same list for this room, in rate
                        // order and then in occupancy order. Example: two rates with two named
                        // occupancies each give four rows.
                        for (int i = 0; i < mVoResponseHotelSearchDetail.getRooms().get(position).getRates().size(); i++) {
                            // A rate with no occupancies adds no entries, but it still updates the
                            // refund, coin and credit views further down.
                            if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies() != null && mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().size() > 0) {
                                // The first occupancy must have a detail with a non-empty name.
                                // Otherwise the whole rate adds no entries, even if later
                                // occupancies have names.
                                if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(0).getDetail() != null &&
                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(0).getDetail().getName() != null &&
                                        !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(0).getDetail().getName().equalsIgnoreCase("")) {
                                    // The first occupancy's counts pick one label format for every
                                    // occupancy of the rate. The counts must be decimal integer
                                    // strings, since Integer.parseInt throws NumberFormatException
                                    // on null or non-numeric text. Example: a first occupancy with
                                    // "2" adults and "1" child has more than one adult but not
                                    // more than one child, so
                                    // text_hotel_search_detail_adults_child is used for all
                                    // occupancies of this rate, whatever their own counts are.
                                    if (Integer.parseInt(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(0).getNumOfChildren()) > 0) {
                                        // Children present in the first occupancy; the adult count
                                        // now decides between the plural and singular adult
                                        // formats.
                                        if (Integer.parseInt(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(0).getNumOfAdults()) > 1) {
                                            // More than one adult and more than one child:
                                            // text_hotel_search_detail_adults_children, filled
                                            // with each occupancy's own adult and child counts.
                                            if (Integer.parseInt(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(0).getNumOfChildren()) > 1) {
                                                // Each occupancy with a non-empty name and a
                                                // non-empty adult count yields at most one entry.
                                                // Occupancies failing either test are skipped, and
                                                // the loop moves on to the next one.
                                                for (int j = 0; j < mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().size(); j++) {
                                                    if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName() != null &&
                                                            !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName().equalsIgnoreCase("") &&
                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults() != null &&
                                                            !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults().equalsIgnoreCase("")) {
                                                        // Picks the constructor for each occupancy. If the
                                                        // rate has cancellation policies, the entry takes
                                                        // the first policy's rules plus either the rate's
                                                        // policies or the empty placeholder. If it has only
                                                        // policies, it takes the empty rules placeholder
                                                        // plus the policies. If it has neither, it takes
                                                        // just the name and the label. The same three-way
                                                        // choice repeats in every count branch below, and
                                                        // only the string resource differs.
                                                        if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies() != null &&
                                                                mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().size() > 0) {
                                                            // Only the first cancellation policy's rules are
                                                            // used. If they are null, this occupancy adds no
                                                            // entry at all.
                                                            if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules() != null) {
                                                                if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                                    // Arguments in order: the occupancy detail name as
                                                                    // the row title, the formatted occupancy label, then
                                                                    // the rules and policies that drive the info popup.
                                                                    voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                            getResources().getString(R.string.text_hotel_search_detail_adults_children, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                    , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                                    mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                                } else {
                                                                    // The rate has no policies, so the shared empty list
                                                                    // stands in. Because that list is non-null, the
                                                                    // nested adapter still shows the info icon for this
                                                                    // entry.
                                                                    voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                            getResources().getString(R.string.text_hotel_search_detail_adults_children, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                    , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                            mListVoRoomPolicies);
                                                                    mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                                }
                                                            }
                                                        } else if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                                mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                            // The rate has no cancellation policies, so the
                                                            // shared empty rules list stands in next to the
                                                            // rate's policies.
                                                            voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                    getResources().getString(R.string.text_hotel_search_detail_adults_children, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                            , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                    mListVoRulesForCancellationPolicies,
                                                                    mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                            mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                        } else {
                                                            // Two-argument form carrying only the name and the
                                                            // label; the rules and policies are left to the
                                                            // constructor's defaults.
                                                            voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                    getResources().getString(R.string.text_hotel_search_detail_adults_children, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                            , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()));
                                                            mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // Exactly one child and more than one adult in the
                                                // first occupancy:
                                                // text_hotel_search_detail_adults_child, still
                                                // filled with each occupancy's own counts.
                                                for (int j = 0; j < mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().size(); j++) {
                                                    if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName() != null &&
                                                            !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName().equalsIgnoreCase("") &&
                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults() != null &&
                                                            !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults().equalsIgnoreCase("")) {
                                                        // Same policy-based choice as in the branch above.
                                                        if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies() != null &&
                                                                mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().size() > 0) {
                                                            if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules() != null) {
                                                                if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                                    voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                            getResources().getString(R.string.text_hotel_search_detail_adults_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                    , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                                    mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                                } else {
                                                                    // The empty placeholder for policies, as in the
                                                                    // branch above.
                                                                    voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                            getResources().getString(R.string.text_hotel_search_detail_adults_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                    , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                            mListVoRoomPolicies);
                                                                    mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                                }
                                                            }
                                                        } else if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                                mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                            voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                    getResources().getString(R.string.text_hotel_search_detail_adults_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                            , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                    mListVoRulesForCancellationPolicies,
                                                                    mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                            mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                        } else {
                                                            // Name and label only, because the rate has neither
                                                            // cancellation policies nor policies.
                                                            voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                    getResources().getString(R.string.text_hotel_search_detail_adults_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                            , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()));
                                                            mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // At most one adult but at least one child in the
                                            // first occupancy. More than one child selects
                                            // text_hotel_search_detail_adult_children; otherwise
                                            // text_hotel_search_detail_adult_child is used.
                                            if (Integer.parseInt(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(0).getNumOfChildren()) > 1) {
                                                // Example: a first occupancy of "1" adult and "3"
                                                // children lands here, and every occupancy of the
                                                // rate gets the adult_children format.
                                                for (int j = 0; j < mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().size(); j++) {
                                                    if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName() != null &&
                                                            !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName().equalsIgnoreCase("") &&
                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults() != null &&
                                                            !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults().equalsIgnoreCase("")) {
                                                        // Same three-way constructor choice as above, using
                                                        // the adult_children resource.
                                                        if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies() != null &&
                                                                mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().size() > 0) {
                                                            if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules() != null) {
                                                                if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                                    voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                            getResources().getString(R.string.text_hotel_search_detail_adult_children, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                    , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                                    mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                                } else {
                                                                    voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                            getResources().getString(R.string.text_hotel_search_detail_adult_children, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                    , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                            mListVoRoomPolicies);
                                                                    mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                                }
                                                            }
                                                        } else if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                                mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                            // Empty rules placeholder together with the rate's
                                                            // policies.
                                                            voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                    getResources().getString(R.string.text_hotel_search_detail_adult_children, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                            , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                    mListVoRulesForCancellationPolicies,
                                                                    mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                            mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                        } else {
                                                            voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                    getResources().getString(R.string.text_hotel_search_detail_adult_children, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                            , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()));
                                                            mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                        }
                                                    }
                                                }
                                            } else {
                                                // One adult and one child, or fewer adults, in the
                                                // first occupancy:
                                                // text_hotel_search_detail_adult_child for every
                                                // occupancy of the rate.
                                                for (int j = 0; j < mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().size(); j++) {
                                                    if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName() != null &&
                                                            !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName().equalsIgnoreCase("") &&
                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults() != null &&
                                                            !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults().equalsIgnoreCase("")) {
                                                        if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies() != null &&
                                                                mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().size() > 0) {
                                                            if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules() != null) {
                                                                if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                                    // Uses the occupancy's own adult and child counts,
                                                                    // even though the format was chosen from the first
                                                                    // occupancy.
                                                                    voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                            getResources().getString(R.string.text_hotel_search_detail_adult_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                    , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                                    mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                                } else {
                                                                    voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                            getResources().getString(R.string.text_hotel_search_detail_adult_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                    , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                            mListVoRoomPolicies);
                                                                    mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                                }
                                                            }
                                                        } else if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                                mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                            // Empty rules placeholder together with the rate's
                                                            // policies, as in the other branches.
                                                            voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                    getResources().getString(R.string.text_hotel_search_detail_adult_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                            , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()),
                                                                    mListVoRulesForCancellationPolicies,
                                                                    mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                            mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                        } else {
                                                            voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                    getResources().getString(R.string.text_hotel_search_detail_adult_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                            , mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfChildren()));
                                                            mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // The first occupancy has zero children, or a value that
                                        // is not above zero. More than one adult selects
                                        // text_hotel_search_detail_adults_child, and otherwise
                                        // text_hotel_search_detail_adult_child is used. In both
                                        // cases the child count passed is the literal "0" rather
                                        // than the occupancy's own value. Example: "2" adults and
                                        // "0" children is formatted with "2" and "0".
                                        if (Integer.parseInt(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(0).getNumOfAdults()) > 1) {
                                            for (int j = 0; j < mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().size(); j++) {
                                                if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName() != null &&
                                                        !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName().equalsIgnoreCase("") &&
                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults() != null &&
                                                        !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults().equalsIgnoreCase("")) {
                                                    // Same constructor choice as the branches with
                                                    // children, only with the literal "0" child count.
                                                    if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies() != null &&
                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().size() > 0) {
                                                        if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules() != null) {
                                                            if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                                    mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                                // The literal "0" replaces getNumOfChildren in every
                                                                // entry of this branch.
                                                                voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                        getResources().getString(R.string.text_hotel_search_detail_adults_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                , "0"),
                                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                                mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                            } else {
                                                                voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                        getResources().getString(R.string.text_hotel_search_detail_adults_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                , "0"),
                                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                        mListVoRoomPolicies);
                                                                mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                            }
                                                        }
                                                    } else if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                        // Empty rules placeholder together with the rate's
                                                        // policies.
                                                        voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                getResources().getString(R.string.text_hotel_search_detail_adults_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                        , "0"),
                                                                mListVoRulesForCancellationPolicies,
                                                                mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                        mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                    } else {
                                                        voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                getResources().getString(R.string.text_hotel_search_detail_adults_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                        , "0"));
                                                        mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                    }
                                                }
                                            }
                                        } else {
                                            // At most one adult and no children: the adult_child
                                            // format with the occupancy's adult count and "0".
                                            for (int j = 0; j < mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().size(); j++) {
                                                if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName() != null &&
                                                        !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName().equalsIgnoreCase("") &&
                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults() != null &&
                                                        !mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults().equalsIgnoreCase("")) {
                                                    if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies() != null &&
                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().size() > 0) {
                                                        if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules() != null) {
                                                            if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                                    mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                                // Same argument order as the entries above: name,
                                                                // label, first policy's rules and the rate's
                                                                // policies.
                                                                voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                        getResources().getString(R.string.text_hotel_search_detail_adult_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                , "0"),
                                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                                mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                            } else {
                                                                voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                        getResources().getString(R.string.text_hotel_search_detail_adult_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                                , "0"),
                                                                        mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getCancellationPolicies().get(0).getRules(),
                                                                        mListVoRoomPolicies);
                                                                mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                            }
                                                        }
                                                    } else if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies() != null &&
                                                            mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies().size() > 0) {
                                                        // Empty rules placeholder together with the rate's
                                                        // policies.
                                                        voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                getResources().getString(R.string.text_hotel_search_detail_adult_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                        , "0"),
                                                                mListVoRulesForCancellationPolicies,
                                                                mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getPolicies());
                                                        mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                    } else {
                                                        // Name and label only, for a rate without
                                                        // cancellation policies or policies.
                                                        voHotelRoomTypeDetail = new VoHotelRoomTypeDetail(mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getDetail().getName(),
                                                                getResources().getString(R.string.text_hotel_search_detail_adult_child, mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getOccupancies().get(j).getNumOfAdults()
                                                                        , "0"));
                                                        mListVoHotelRoomTypeDetail.add(voHotelRoomTypeDetail);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }

                            // These views are per room but are set once per rate inside the loop,
                            // so the last rate decides what is shown. A null refundable flag
                            // leaves the view as an earlier rate, or the reset above, left it.
                            if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getRefundable() != null) {
                                // Only "1", in any letter case, counts as refundable. Any other
                                // non-null value, such as "0" or "yes", shows the non-refundable
                                // text and colour.
                                if (mVoResponseHotelSearchDetail.getRooms().get(position).getRates().get(i).getRefundable().equalsIgnoreCase("1")) {
                                    holder.mTextViewRefundableStatus.setText(getResources().getString(R.string.text_hotel_search_detail_description_refundable));
                                    holder.mTextViewRefundableStatus.setTextColor(getResources().getColor(R.color.color_service_added));
                                } else {
                                    // The same colour resource also marks coin ineligibility
                                    // below.
                                    holder.mTextViewRefundableStatus.setText(getResources().getString(R.string.text_hotel_search_detail_description_non_refundable));
                                    holder.mTextViewRefundableStatus.setTextColor(getResources().getColor(R.color.color_reference_number));
                                }
                            }

                            // Coins are a room value, but they are checked inside the rate loop,
                            // so every rate writes the same result. This runs only when the room
                            // has at least one rate; otherwise the text stays "" from the reset.
                            // Null, "" and "0" mean ineligible. The test compares strings, so a
                            // value such as "0.0" counts as eligible.
                            if (mVoResponseHotelSearchDetail.getRooms().get(position).getCoins() != null &&
                                    !mVoResponseHotelSearchDetail.getRooms().get(position).getCoins().equalsIgnoreCase("") && !mVoResponseHotelSearchDetail.getRooms().get(position).getCoins().equalsIgnoreCase("0")) {
                                // Uses the same colour as the refundable status.
                                holder.mTextViewEligibilityCoins.setText(getResources().getString(R.string.text_eligible_conin));
                                holder.mTextViewEligibilityCoins.setTextColor(getResources().getColor(R.color.color_service_added));
                            } else {
                                holder.mTextViewEligibilityCoins.setText(getResources().getString(R.string.text_ineligible_conin));
                                holder.mTextViewEligibilityCoins.setTextColor(getResources().getColor(R.color.color_reference_number));
                            }

                            // Credits follow the same null, "" and "0" rule. Without credits the
                            // view is set to GONE, and with credits it is set back to
                            // VISIBLE.
                            if (mVoResponseHotelSearchDetail.getRooms().get(position).getCredits() != null &&
                                    !mVoResponseHotelSearchDetail.getRooms().get(position).getCredits().equalsIgnoreCase("") && !mVoResponseHotelSearchDetail.getRooms().get(position).getCredits().equalsIgnoreCase("0")) {
                                // Two resources are nested here. The currency and the credits fill
                                // text_select_passenger_us_doller_concat, and that result fills
                                // text_hotel_search_list_price_hotel_credit. Example: "USD" and
                                // "15" are first joined by the concat resource, and the joined
                                // text is then placed inside the credit sentence.
                                holder.mTextViewCreditPoint.setText(getResources().getString(R.string.text_hotel_search_list_price_hotel_credit,
                                        getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseHotelSearchDetail.getRooms().get(position).getCredits())));
                                // Credits use the app's colorAccent resource, while the price
                                // below uses the theme attribute colorAccent.
                                holder.mTextViewCreditPoint.setTextColor(getResources().getColor(R.color.colorAccent));
                                holder.mTextViewCreditPoint.setVisibility(View.VISIBLE);
                            } else {
                                holder.mTextViewCreditPoint.setVisibility(View.GONE);
                            }
                        }
                        // Set only for rooms with at least one rate, and only after the loop has
                        // filled the list, so the adapter receives the complete set of entries.
                        holder.mRecyclerRoomType.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
                        // The nested adapter keeps a reference to this list, not a copy. Because
                        // the next bind assigns a new list to the field, this row's entries are
                        // not changed by later binds.
                        mHotelRoomTypeAdapter = new HotelRoomTypeAdapter(getContext(), mListVoHotelRoomTypeDetail);
                        holder.mRecyclerRoomType.setAdapter(mHotelRoomTypeAdapter);
                    }
                }
                // Runs whenever the detail is non-null, even if the rate block above was skipped.
                // The net price string goes through String.format with the default locale and no
                // arguments; text without format specifiers, such as "120.00", comes through
                // unchanged. It is then joined with the currency by
                // text_select_passenger_us_doller_concat.
                String textPrice = getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency,
                        String.format(Locale.getDefault(), mVoResponseHotelSearchDetail.getRooms().get(position).getNetPrice()));
                // The price text is inserted into the "you pay" sentence resource.
                String completeText = getResources().getString(R.string.text_hotel_search_detail_room_you_pay_price, textPrice);
                SpannableString spannableString = new SpannableString(completeText);
                // Resolves the accent colour from the host activity's theme attribute.
                int accentColor = ActivityHotelSearchDetail.getAttributeColor(mActivityHotelSearchDetail, android.R.attr.colorAccent);
                // Both spans cover characters 0 to textPrice.length(). They mark exactly the price
                // only when the sentence resource begins with its placeholder. Example: a
                // 10-character textPrice colours and bolds the first 10 characters of
                // completeText.
                spannableString.setSpan(new ForegroundColorSpan(accentColor), 0, textPrice.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                // A SpannableString's text cannot change after creation, so the difference between
                // this flag and the exclusive flag above has no effect here.
                spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, textPrice.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                holder.mTextViewRoomPrice.setText(spannableString);
            }

            // The listener captures the position passed to this bind as a final value, with the
            // lint check suppressed above. It reads that room from mVoResponseHotelSearchDetail
            // when the click happens.
            holder.mTextViewHotelRoomBookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The passenger screen receives the booking data, the whole search detail and
                    // the three ids, plus the chosen room's net price as "total", its id as
                    // "RecommendationId", its public price and its list index as "vo_position".
                    Intent intent = new Intent(mActivityHotelSearchDetail, ActivityHotelSelectPassengers.class);
                    intent.putExtra(Constant.VOHOTELDATAFORBOOKING, mVoHotelDataForBooking);
                    intent.putExtra("VoResponseHotelDetail", mVoResponseHotelSearchDetail);
                    intent.putExtra("SearchId", mStringSearchId);
                    intent.putExtra("CorrelationId", mStringCorrelationId);
                    intent.putExtra("HotelId", mStringHotelId);
                    // The net price is sent as the total, while the public price goes separately
                    // under "PublicPrice".
                    intent.putExtra("total", mVoResponseHotelSearchDetail.getRooms().get(position).getNetPrice());
                    intent.putExtra("RecommendationId", mVoResponseHotelSearchDetail.getRooms().get(position).getId());
                    intent.putExtra("PublicPrice", mVoResponseHotelSearchDetail.getRooms().get(position).getPublicPrice());
                    // The index lets the next screen find the same room inside the detail it also
                    // receives.
                    intent.putExtra("vo_position", position);
                    startActivity(intent);
                }
            });
        }

        /**
         * Number of rooms in the detail.
         */
        @Override
        public int getItemCount() {
            // Called only after onCreateView has attached the adapter, which it does only for a
            // non-null, non-empty room list.
            return mVoResponseHotelSearchDetail.getRooms().size();
        }
    }

    /**
     * Spinner adapter over a String array whose first entry acts as a hint row. getView draws that
     * row grey and disabled, and isEnabled reports position 0 as not selectable, so it cannot be
     * chosen.
     */
    public class CustomAdapterForRoomsSelection extends BaseAdapter {
        LayoutInflater mLayoutInflater;
        String[] mStringsChildrenYears;
        Context mContext;

        /**
         * Keeps the given array itself; the count and the items below read it directly.
         */
        CustomAdapterForRoomsSelection(Context context, String[] mStringsChildrenYears) {
            mContext = context;
            this.mStringsChildrenYears = mStringsChildrenYears;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            // Count is the array length, so a one-element array offers only the disabled hint row.
            return mStringsChildrenYears.length;
        }

        @Override
        public String getItem(int index) {
            return mStringsChildrenYears[index];
        }

        @Override
        public long getItemId(int index) {
            // Every item id is 0, so ids cannot tell items apart; callers have to use the index.
            return 0;
        }

        /**
         * Builds the row view for one array entry.
         */
        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int index, View itemView, ViewGroup viewGroup) {
            // Inflates a new row on every call and ignores the recycled itemView. The inflate uses
            // a null parent, and the lint warnings for both are suppressed above.
            itemView = mLayoutInflater.inflate(R.layout.raw_room_selection_spinner_item, null);
            TextView textViewName = itemView.findViewById(R.id.raw_room_selection_spinner_item_textview_name);
            textViewName.setText(mStringsChildrenYears[index]);
            // Example: for {"Age", "1", "2"}, "Age" is grey and disabled, while "1" and "2" are
            // black and enabled.
            if (index == 0) {
                textViewName.setEnabled(false);
                textViewName.setTextColor(Color.GRAY);
            } else {
                textViewName.setEnabled(true);
                textViewName.setTextColor(Color.BLACK);
            }
            return itemView;
        }

        /**
         * Matches the grey styling in getView, so the hint row at position 0 cannot be selected.
         */
        @Override
        public boolean isEnabled(int position) {
            return position != 0;
        }
    }

    /**
     * Nested adapter for one room's entries. Each row shows the occupancy name and label. When an
     * entry carries both rules and policies, the name gets an info icon that opens a policy popup.
     */
    public class HotelRoomTypeAdapter extends RecyclerView.Adapter<HotelRoomTypeAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<VoHotelRoomTypeDetail> mData;

        // data is passed into the constructor
        HotelRoomTypeAdapter(Context context, List<VoHotelRoomTypeDetail> data) {
            // Keeps the given list itself. The outer adapter builds a new list per bind, so rows
            // do not share it.
            this.mInflater = LayoutInflater.from(context);
            this.mData = data;
        }

        // inflates the row layout from xml when needed
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false so the nested RecyclerView manages attaching the row.
            View view = mInflater.inflate(R.layout.raw_hotel_detail_room_types_list_item, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the textView in each row
        @Override
        @NonNull
        public void onBindViewHolder(ViewHolder holder, int position) {
            // A null entry leaves the row untouched.
            final VoHotelRoomTypeDetail mVoHotelRoomTypeDetails = mData.get(position);
            if (mVoHotelRoomTypeDetails != null) {
                // Name and occupancy are set only when non-empty; otherwise the text views keep
                // the text they already had.
                if (mVoHotelRoomTypeDetails.getName() != null && !mVoHotelRoomTypeDetails.getName().equalsIgnoreCase("")) {
                    holder.mTextViewHotelRoomType.setText(mVoHotelRoomTypeDetails.getName());
                }
                if (mVoHotelRoomTypeDetails.getOccupancy() != null && !mVoHotelRoomTypeDetails.getOccupancy().equalsIgnoreCase("")) {
                    // Logs each non-empty occupancy label under the tag "occupancy".
                    Log.d("occupancy", mVoHotelRoomTypeDetails.getOccupancy());
                    holder.mTextViewRoomNoOfPersons.setText(mVoHotelRoomTypeDetails.getOccupancy());
                }
                // Entries built with the empty placeholder lists pass this non-null test, so they
                // get the icon even when one of the lists is empty. The popup then hides the item
                // for the empty list.
                if (mVoHotelRoomTypeDetails.getPolicies() != null && mVoHotelRoomTypeDetails.getRules() != null) {
                    // Places the info drawable on the right of the name at its intrinsic size.
                    holder.mTextViewHotelRoomType.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_hotel_detail_info, 0);
                    holder.mTextViewHotelRoomType.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // A new popup is built on each tap, anchored to the tapped name view.
                            PopupMenu popup = new PopupMenu(getContext(), v);
                            popup.inflate(R.menu.info_menu);
                            // Each menu item is shown only when its list is non-empty. If both
                            // lists are empty, neither of these two items is visible.
                            if (mVoHotelRoomTypeDetails.getRules() != null && mVoHotelRoomTypeDetails.getRules().size() > 0) {
                                popup.getMenu().findItem(R.id.cancellationPolicy).setVisible(true);
                            } else {
                                popup.getMenu().findItem(R.id.cancellationPolicy).setVisible(false);
                            }
                            if (mVoHotelRoomTypeDetails.getPolicies() != null && mVoHotelRoomTypeDetails.getPolicies().size() > 0) {
                                popup.getMenu().findItem(R.id.roomPolicy).setVisible(true);
                            } else {
                                popup.getMenu().findItem(R.id.roomPolicy).setVisible(false);
                            }
                            // This listener belongs to the popup itself, so its clicks are handled
                            // here rather than by the fragment's own onMenuItemClick.
                            popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                                @Override
                                public boolean onMenuItemClick(MenuItem item) {
                                    // Returning true marks the click as handled; any other id
                                    // returns false.
                                    switch (item.getItemId()) {
                                        case R.id.cancellationPolicy:
                                            Intent intent = new Intent(mActivityHotelSearchDetail, ActivityHotelCancellationPolicy.class);
                                            // Both screens receive their list under the key
                                            // "VoResponseHotelSearchDetail". The cancellation
                                            // screen gets the rules, and the room policy screen
                                            // gets the policies.
                                            intent.putExtra("VoResponseHotelSearchDetail", mVoHotelRoomTypeDetails.getRules());
                                            startActivity(intent);
                                            return true;
                                        case R.id.roomPolicy:
                                            Intent intent1 = new Intent(mActivityHotelSearchDetail, ActivityHotelRoomPolicy.class);
                                            intent1.putExtra("VoResponseHotelSearchDetail", mVoHotelRoomTypeDetails.getPolicies());
                                            startActivity(intent1);
                                            return true;
                                        default:
                                            return false;
                                    }
                                }
                            });
                            // Shows the popup only after both items have been shown or hidden and
                            // the listener has been set.
                            popup.show();
                        }
                    });
                }
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            // Row count equals the size of the list built for this room during its outer bind.
            return mData.size();
        }

        // stores and recycles views as they are scrolled off screen
        public class ViewHolder extends RecyclerView.ViewHolder {
            /**
             * Title and occupancy views of a room-type row, resolved by ButterKnife in the
             * constructor.
             */
            @BindView(R.id.raw_hotel_detail_room_list_item_textview_hotel_room_type)
            TextView mTextViewHotelRoomType;
            @BindView(R.id.raw_hotel_detail_room_list_item_textview_room_no_of_persons)
            TextView mTextViewRoomNoOfPersons;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Handler required by the PopupMenu.OnMenuItemClickListener interface. It returns true for the
     * two policy ids without starting anything, and false for any other id. The popups in
     * HotelRoomTypeAdapter register their own anonymous listener, so their clicks are handled
     * there.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.cancellationPolicy:
                return true;
            case R.id.roomPolicy:
                return true;
            default:
                return false;
        }
    }
}
