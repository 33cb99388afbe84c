/*
 * Shows one resort's bookable rooms as a vertical list and opens passenger selection for the room
 * whose Book Now is tapped. The resort data and details arrive as serializable lists in the
 * arguments and are read back in onCreate. onCreateView flattens every room of every type of the
 * first resort entry into one room list, plus a same-length list of types that match it index for
 * index. The adapter binds rows from the room list. On a tap it looks up the type at the same
 * index and sends the room, its type and the fragment's data lists to the next screen. The
 * fragment must be hosted by ActivityVacationRentalSearchDetail, whose accent color and context it
 * uses.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule.fragments;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSearchDetail;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSelectPassengers;
import com.pelvovel.livapp.activities.vvthotelmodule.fragment.FragmentHotelRooms;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoResponseResortData;
import com.pelvovel.livapp.models.VoResponseResortDetails;
import com.pelvovel.livapp.models.VoResponseResortsRoom;
import com.pelvovel.livapp.models.VoResponseResortsType;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FragmentVacationRentalOption extends Fragment {
    @BindView(R.id.fragment_resort_room_list_recyclerview_room_list)
    RecyclerView mRecyclerViewRoomList;

    /**
     * These start as empty lists and are replaced in onCreate when arguments exist; both are later
     * passed whole to the passenger screen.
     */
    ArrayList<VoResponseResortData> mVoResponseResortData = new ArrayList<>();
    ArrayList<VoResponseResortsType> mVoResponseResortsType = new ArrayList<>();
    /**
     * Flattened rows shown by the adapter; the adapter holds this same list object, so changes
     * here change what it shows.
     */
    ArrayList<VoResponseResortsRoom> mVoResponseResortsRoomList = new ArrayList<>();
    ArrayList<VoResponseResortDetails> mVoResponseResortDetails = new ArrayList<>();

    /**
     * Root view inflated in onCreateView and returned to the framework.
     */
    View createView;
    ResortRoomListAdapter mResortRoomListAdapter;
    /**
     * Currency code placed before each price, read from preferences every time the view is
     * created.
     */
    String mCurrency;
    ActivityVacationRentalSearchDetail mActivityVacationRentalSearchDetail;
    Utility mUtility;
    /**
     * Set by onBindViewHolder to the dates of the row bound most recently, so they do not track
     * any one row.
     */
    String mCheckInDate;
    String mCheckOutDate;
    /**
     * Scratch reference, reused while building rows and again when Book Now copies a room.
     */
    VoResponseResortsRoom voResponseResortsRoom;
    VoResponseResortsType data;
    /**
     * Parallel to mVoResponseResortsRoomList: entry i is the type of room i, and onClick reads
     * both at the same position, so the two must be cleared and filled together.
     */
    ArrayList<VoResponseResortsType> mVoResponseResortsTypeOfRoom = new ArrayList<>();


    public FragmentVacationRentalOption() {
        // Required empty public constructor
    }

    /**
     * Packs both lists as Serializable under the keys that onCreate reads back; the keys must
     * match in both places.
     */
    public static FragmentVacationRentalOption newInstance(ArrayList<VoResponseResortData> mVoResponseResortData, ArrayList<VoResponseResortDetails> mVoResponseResortDetails) {
        FragmentVacationRentalOption fragment = new FragmentVacationRentalOption();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        args.putSerializable("VoResponseResortData", mVoResponseResortData);
        args.putSerializable("VoResponseResortDetails", mVoResponseResortDetails);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast throws ClassCastException if the host activity is of any other class, which
        // ties this fragment to that activity.
        mActivityVacationRentalSearchDetail = (ActivityVacationRentalSearchDetail) getActivity();
        mUtility = new Utility(getActivity());
        // Without arguments, the fields keep their empty lists.
        if (getArguments() != null) {
            // The unchecked casts rely on newInstance having stored ArrayLists under these keys.
            mVoResponseResortData = (ArrayList<VoResponseResortData>) getArguments().getSerializable("VoResponseResortData");
            mVoResponseResortDetails = (ArrayList<VoResponseResortDetails>) getArguments().getSerializable("VoResponseResortDetails");
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's container attaches the returned view
        // itself.
        createView = inflater.inflate(R.layout.fragment_vacation_rental_option, container, false);
        // Binding here, through FragmentVacationRentalOption_ViewBinding, fills
        // mRecyclerViewRoomList, which the layout manager and adapter calls below need.
        ButterKnife.bind(this, createView);
        mCurrency = mUtility.getAppPrefString("pref_currency");
        // A missing or empty preference falls back to the USD code.
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        if (mVoResponseResortData != null) {
            if (mVoResponseResortData != null) {
                // Only the first resort entry is read, and rows are built only when it has at
                // least one type.
                if (mVoResponseResortData.get(0).getType() != null && mVoResponseResortData.get(0).getType().size() > 0) {
                    mVoResponseResortsType = mVoResponseResortData.get(0).getType();
                    // Clearing both lists first keeps them in step, and stops rows doubling when
                    // the view is created again for the same fragment instance.
                    mVoResponseResortsRoomList.clear();
                    mVoResponseResortsTypeOfRoom.clear();
                    for (int i = 0; i < mVoResponseResortData.get(0).getType().size(); i++) {
                         // data is overwritten on every pass, so each room records the type
                         // built in its own pass, and Book Now sends the tapped room's type.
                         data = new VoResponseResortsType(
                                mVoResponseResortsType.get(i).getNo_of_bedroom(),
                                mVoResponseResortsType.get(i).getNo_of_bedroom_name(),
                                mVoResponseResortsType.get(i).getNo_of_bathroom(),
                                mVoResponseResortsType.get(i).getMax_occupancy(),
                                mVoResponseResortsType.get(i).getPrivacy_occupancy(),
                                mVoResponseResortsType.get(i).getRoom());
                        // The rooms of every type go into the one list the adapter shows: with types
                        // of 2 and 3 rooms, 5 rows show.
                        if (mVoResponseResortData.get(0).getType().get(i).getRoom() != null && mVoResponseResortData.get(0).getType().get(i).getRoom().size() > 0) {
                            // A type with a null or empty room list adds nothing to either list,
                            // so it gets no row and the index match is kept.
                            for (int j = 0; j < mVoResponseResortData.get(0).getType().get(i).getRoom().size(); j++) {
                                // Each room copies bedroom name, max occupancy and bedroom count
                                // from its parent type, so a row can label itself without the
                                // type.
                                voResponseResortsRoom = new VoResponseResortsRoom(
                                        mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getInventory_type(),
                                        mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getInventory_id(),
                                        mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getCheck_in_date(),
                                        mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getCheck_out_date(),
                                        mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getCheck_in(),
                                        mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getCheck_out(),
                                        mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getNights(),
                                        mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getPrice(),
                                        mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getVacation(),
                                        mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getOvacation(),
                                        mVoResponseResortData.get(0).getType().get(i).getNo_of_bedroom_name(),
                                        mVoResponseResortData.get(0).getType().get(i).getMax_occupancy(),
                                        mVoResponseResortData.get(0).getType().get(i).getNo_of_bedroom());

                                // Log.d throws on a null message, so the check-in date is logged
                                // through String.valueOf.
                                Log.d("alex....", String.valueOf(mVoResponseResortData.get(0).getType().get(i).getRoom().get(j).getCheck_in_date()));
                                // Both adds happen together, once per room, so entry n of each
                                // list describes the same row. For example, with types of 2 and 3
                                // rooms, positions 0 and 1 map to the first type and positions 2
                                // to 4 map to the second.
                                mVoResponseResortsRoomList.add(voResponseResortsRoom);
                                mVoResponseResortsTypeOfRoom.add(data);

                            }

                        }
                    }
                }
                // When the first entry has no types, the lists are not cleared and keep whatever
                // they held, which is empty on first creation.
                mResortRoomListAdapter = new ResortRoomListAdapter(getActivity(), mVoResponseResortsRoomList);
                // Rows stack vertically from top to bottom, not in reverse.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivityVacationRentalSearchDetail, LinearLayoutManager.VERTICAL, false);
                mRecyclerViewRoomList.setLayoutManager(linearLayoutManager);
                mRecyclerViewRoomList.setAdapter(mResortRoomListAdapter);
            }
        }
        return createView;
    }

    /**
     * An inner, non-static class, so rows can read the fragment's currency, host activity,
     * resources and parallel type list.
     */
    public class ResortRoomListAdapter extends RecyclerView.Adapter<ResortRoomListAdapter.ViewHolder> {
        Context context;
        /**
         * The same list object as the fragment's room list; its size sets the row count.
         */
        ArrayList<VoResponseResortsRoom> mVoResponseResortsRoom;

        public ResortRoomListAdapter(Context context, ArrayList<VoResponseResortsRoom> mVoResponseResortsRoom) {
            this.context = context;
            this.mVoResponseResortsRoom = mVoResponseResortsRoom;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // attachToRoot is false because RecyclerView adds the row view itself.
            View viewVacation = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_resort_detail_room_list_item, parent, false);
            return new ViewHolder(viewVacation);
        }

        @SuppressLint({"CheckResult", "WrongConstant"})
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {


            // The Book Now strip gets the theme's accent color passed through adjustAlpha with
            // factor 0.10, recomputed on every bind.
            int colorBackground = mActivityVacationRentalSearchDetail.adjustAlpha(ActivityVacationRentalSearchDetail.getAttributeColor(mActivityVacationRentalSearchDetail, android.R.attr.colorAccent), .10f);
            holder.mLinearLayoutBookNow.setBackgroundColor(colorBackground);


            // Each label is set only when its value is non-empty, and cleared otherwise so
            // recycled rows do not keep text from an earlier row.
            if (mVoResponseResortsRoom.get(position) != null) {
                if (mVoResponseResortsRoom.get(position).getNo_of_bedroom_name() != null && !mVoResponseResortsRoom.get(position).getNo_of_bedroom_name().equalsIgnoreCase("")) {
                    holder.mTextViewNoOfAvailableRoomsName.setText(mVoResponseResortsRoom.get(position).getNo_of_bedroom_name());
                } else {
                    holder.mTextViewNoOfAvailableRoomsName.setText("");
                }
                if (mVoResponseResortsRoom.get(position).getMax_occupancy() != null && !mVoResponseResortsRoom.get(position).getMax_occupancy().equalsIgnoreCase("")) {
                    // Occupancy, price, dates and nights are formatted through string resources.
                    // The price template gets the currency code first and the raw price string
                    // second, so a price of "120" in USD passes "USD" and "120".
                    holder.mTextViewNoOfAvailableRooms.setText(getResources().getString(R.string.text_room_occupancy, mVoResponseResortsRoom.get(position).getMax_occupancy()));
                } else {
                    holder.mTextViewNoOfAvailableRooms.setText("");
                }
                if (mVoResponseResortsRoom.get(position).getPrice() != null && !mVoResponseResortsRoom.get(position).getPrice().equalsIgnoreCase("")) {
                    holder.mTextViewRoomPrice.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mCurrency, mVoResponseResortsRoom.get(position).getPrice()));
                } else {
                    holder.mTextViewRoomPrice.setText("");
                }
                // The dates label is shown only when both check-in and check-out dates are
                // non-empty; if either is missing, the label is cleared.
                if (mVoResponseResortsRoom.get(position).getCheck_in_date() != null && !mVoResponseResortsRoom.get(position).getCheck_in_date().equalsIgnoreCase("") && mVoResponseResortsRoom.get(position).getCheck_out_date() != null && !mVoResponseResortsRoom.get(position).getCheck_out_date().equalsIgnoreCase("")) {
                    // These fragment fields are overwritten by every bound row, so after scrolling
                    // they hold whichever row was bound last.
                    mCheckInDate = mVoResponseResortsRoom.get(position).getCheck_in_date();
                    mCheckOutDate = mVoResponseResortsRoom.get(position).getCheck_out_date();
                    holder.mTextViewHotelBookingDates.setText(getResources().getString(R.string.text_booking_date, mCheckInDate, mCheckOutDate));
                } else {
                    holder.mTextViewHotelBookingDates.setText("");
                }
                if (mVoResponseResortsRoom.get(position).getNights() != null && !mVoResponseResortsRoom.get(position).getNights().equalsIgnoreCase("")) {
                    holder.mTextViewHotelNights.setText(getResources().getString(R.string.text_booking_nights, mVoResponseResortsRoom.get(position).getNights()));
                } else {
                    holder.mTextViewHotelNights.setText("");
                }
            }
            // The room sent is a copy of the tapped row's room.
            holder.mTextViewHotelRoomBookNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The copy keeps all thirteen fields from the tapped room, in the same
                    // constructor order used in onCreateView.
                    voResponseResortsRoom = mVoResponseResortsRoom.get(position);
                    voResponseResortsRoom = new VoResponseResortsRoom(
                            voResponseResortsRoom.getInventory_type(),
                            voResponseResortsRoom.getInventory_id(),
                            voResponseResortsRoom.getCheck_in_date(),
                            voResponseResortsRoom.getCheck_out_date(),
                            voResponseResortsRoom.getCheck_in(),
                            voResponseResortsRoom.getCheck_out(),
                            voResponseResortsRoom.getNights(),
                            voResponseResortsRoom.getPrice(),
                            voResponseResortsRoom.getVacation(),
                            voResponseResortsRoom.getOvacation(),
                            voResponseResortsRoom.getNo_of_bedroom_name(),
                            voResponseResortsRoom.getMax_occupancy(),
                            voResponseResortsRoom.getNo_of_bedroom());
                    Intent intent = new Intent(mActivityVacationRentalSearchDetail, ActivityVacationRentalSelectPassengers.class);
                    // The type comes from the parallel list at the same position, which is why the
                    // two lists must stay in step.
                    intent.putExtra("VoResponseResortsType", mVoResponseResortsTypeOfRoom.get(position));
                    // The full resort data and details lists are passed on as well, not only the
                    // tapped room.
                    intent.putExtra("VoResponseResortData", mVoResponseResortData);
                    intent.putExtra("VoResponseResortsRoom", voResponseResortsRoom);
                    intent.putExtra("VoResponseResortDetails", mVoResponseResortDetails);
                    // These extras carry the room's check_in and check_out values, not the
                    // check_in_date and check_out_date shown on the row.
                    intent.putExtra("checkInDate", mVoResponseResortsRoom.get(position).getCheck_in());
                    intent.putExtra("checkOutDate", mVoResponseResortsRoom.get(position).getCheck_out());
                    intent.putExtra("nights", mVoResponseResortsRoom.get(position).getNights());
                    // The passenger screen opens over the host activity, which stays beneath it.
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mVoResponseResortsRoom.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_resort_detail_room_list_item_textview_no_of_available_rooms_name)
            TextView mTextViewNoOfAvailableRoomsName;
            @BindView(R.id.raw_resort_detail_room_list_item_textview_no_of_available_rooms)
            TextView mTextViewNoOfAvailableRooms;
            @BindView(R.id.raw_resort_detail_room_list_item_textview_room_price)
            TextView mTextViewRoomPrice;
            @BindView(R.id.raw_resort_detail_room_list_item_linear_book_now)
            LinearLayout mLinearLayoutBookNow;
            @BindView(R.id.raw_resort_detail_room_list_item_textview_book_now)
            TextView mTextViewHotelRoomBookNow;
            @BindView(R.id.raw_resort_detail_room_list_item_textview_booking_dates)
            TextView mTextViewHotelBookingDates;
            @BindView(R.id.raw_resort_detail_room_list_item_textview_nights)
            TextView mTextViewHotelNights;

            FragmentHotelRooms.CustomAdapterForRoomsSelection mCustomAdapterForRoomsSelection;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the seven view fields through the generated ViewHolder_ViewBinding class;
                // a missing id in raw_resort_detail_room_list_item fails here, when the holder is
                // created.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Reformats a date string from one SimpleDateFormat pattern to another in the device's default
     * locale, and returns the empty string when parsing fails.
     */
    public static String formateDateFromstring(String inputPattern, String outputPattern, String inputDate) {

        // SimpleDateFormat holds mutable parsing state, and each call makes its own pair of
        // formatters, so calls never share one.
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern, Locale.getDefault());
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern, Locale.getDefault());

        Date date = null;
        // The empty string is what the caller gets when inputDate does not match inputPattern.
        String str = "";

        try {
            // parse reads from the start of the text and ignores anything after a match, and the
            // formatter is lenient by default, so out-of-range fields roll over rather than fail.
            date = inputFormat.parse(inputDate);
            str = outputFormat.format(date);
        } catch (ParseException e) {
        }
        return str;
    }
}
