/*
 * Lets the user choose a room count and, for each room, the number of adults and children and each
 * child's age, then hands the edited selection back to the calling screen. One map from formatted
 * room title to VoHotelSelection is the shared state. It arrives as an intent extra, and the room
 * buttons add or remove its highest-numbered entry. The outer adapter shows one row per entry, and
 * its buttons edit counts in place. The inner ages adapter writes spinner choices back into the
 * entry. Leaving by back or by save puts the map into the result intent and finishes.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoHotelSelection;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public class ActivityHotelSelectRoomAndGuest extends HotelBaseActivity {

    private static final String CLASS_NAME = "ActivityHotelSelectRoomAndGuest";
    /**
     * Outer adapter; it is null until the end of onCreate, which is why the room handlers check it
     * before notifying.
     */
    SelectAdultsAndChildren mSelectAdultsAndChildren;

    @BindView(R.id.activity_hotel_select_room_and_guest_recyclerview_adults_child_selection)
    RecyclerView mRecyclerViewAdultsChildrenSelection;

    @BindView(R.id.activity_hotel_select_room_and_guest_room_and_guest_textview_rooms)
    TextView mTextViewRoomsCounts;

    @BindView(R.id.activity_hotel_select_room_and_guest_room_and_guest_imageview_minus_rooms)
    ImageView mImageViewMinusRooms;

    @BindView(R.id.activity_hotel_select_room_and_guest_room_and_guest_imageview_add_rooms)
    ImageView mImageViewAddRooms;

    // Keyed by the formatted room title (text_hotel_search_room_number)
    HashMap<String, VoHotelSelection> mHashMapHotelSelection = new HashMap<>();

    /**
     * Passed to setResult as the result code on both exit paths.
     */
    private static final int ACTIVITY_REQUEST_FOR_HOTEL_ROOM_ADULTS_SELECTION = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_select_room_and_guest);
        // Binding must come before the click subscriptions below, which read these view fields.
        ButterKnife.bind(this);
        initToolbar();

        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_select_room_and_guest_title));
        mTextViewRight.setVisibility(View.GONE);
        mTextViewRight.setText(getResources().getString(R.string.text_save));
        mTextViewRight.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        mTextViewRight.setClickable(true);
        mTextViewRight.setEnabled(true);

        // throttleFirst passes the first click in each 500 ms window and drops the rest, so a
        // quick double tap runs a handler only once.
        RxView.clicks(mImageViewLeft).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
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

        RxView.clicks(mImageViewMinusRooms).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                // The room count is read back from the text view, not from the map, so the
                // displayed count and the map size have to stay equal; onCreate sets the text from
                // the map size.
                int nValue = Integer.parseInt(mTextViewRoomsCounts.getText().toString().trim());
                // The entry of the highest-numbered room is removed before decrementing: with 3
                // rooms, the key formatted with "3" is dropped and the count shows 2. At 1 room
                // nothing changes, so this button never takes the count below 1.
                if (nValue > 1) {
                    mHashMapHotelSelection.remove(getResources().getString(R.string.text_hotel_search_room_number, mTextViewRoomsCounts.getText().toString().trim()));
                    mTextViewRoomsCounts.setText(String.valueOf(nValue-1));
                }
                if (mSelectAdultsAndChildren != null) {
                    // A rebind is needed because getItemCount reads the map size, so the removed
                    // room's row disappears.
                    mSelectAdultsAndChildren.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxView.clicks(mImageViewAddRooms).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                int nValue = Integer.parseInt(mTextViewRoomsCounts.getText().toString().trim());
                // Rooms are capped at 8; at the cap a toast is shown and the map is left
                // unchanged.
                if (nValue < 8) {
                    mTextViewRoomsCounts.setText(String.valueOf(nValue+1));
                } else {
                    Toast.makeText(ActivityHotelSelectRoomAndGuest.this, getResources().getString(R.string.text_room_limit_msg),Toast.LENGTH_SHORT).show();
                }

                // The key is built from the already incremented text, so going from 2 to 3 rooms
                // stores a new entry under the room-3 title with 1 adult and 0 children.
                if (nValue < 8) {
                    VoHotelSelection objVoHotelSelection = new VoHotelSelection();
                    objVoHotelSelection.setNo_of_selected_adults("1");
                    objVoHotelSelection.setNo_of_selected_children("0");
                    mHashMapHotelSelection.put(getResources().getString(R.string.text_hotel_search_room_number, mTextViewRoomsCounts.getText().toString().trim()), objVoHotelSelection);
                }

                if (mSelectAdultsAndChildren != null) {
                    mSelectAdultsAndChildren.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Save returns the same result as onBackPressed, putting the edited map and is_success
        // into the intent before finishing.
        RxView.clicks(mTextViewRight).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                Intent mIntentHotelSearchRoomAndGuest = new Intent();
                mIntentHotelSearchRoomAndGuest.putExtra("is_success", true);
                mIntentHotelSearchRoomAndGuest.putExtra("mHashMapHotelSelection", mHashMapHotelSelection);
                setResult(ACTIVITY_REQUEST_FOR_HOTEL_ROOM_ADULTS_SELECTION, mIntentHotelSearchRoomAndGuest);
                ActivityHotelSelectRoomAndGuest.this.finish();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        if (getIntent() != null) {
            // The map is replaced by the one passed in. The click handlers above read the field at
            // click time, so they act on this map. The initial room count is its size; for
            // example, 2 entries show 2.
            mHashMapHotelSelection = (HashMap<String, VoHotelSelection>) getIntent().getSerializableExtra("mHashMapHotelSelection");
            mTextViewRoomsCounts.setText(String.valueOf(mHashMapHotelSelection.size()));
        }

        // The adapter is attached last, after the map holds its final contents, because
        // getItemCount reads the map size.
        mSelectAdultsAndChildren = new SelectAdultsAndChildren();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerViewAdultsChildrenSelection.setLayoutManager(mLayoutManager);
        mRecyclerViewAdultsChildrenSelection.setAdapter(mSelectAdultsAndChildren);
    }

    /**
     * Back navigation returns a successful result carrying the map rather than cancelling, so
     * edits are kept when the user leaves this way.
     */
    @Override
    public void onBackPressed() {

        Intent mIntentHotelSearchRoomAndGuest = new Intent();
        mIntentHotelSearchRoomAndGuest.putExtra("is_success", true);
        mIntentHotelSearchRoomAndGuest.putExtra("mHashMapHotelSelection", mHashMapHotelSelection);
        setResult(ACTIVITY_REQUEST_FOR_HOTEL_ROOM_ADULTS_SELECTION, mIntentHotelSearchRoomAndGuest);
        ActivityHotelSelectRoomAndGuest.this.finish();
    }

    /**
     * Shows one row per map entry. The row at position p shows room p+1 and looks up its entry
     * under the title formatted with p+1, which depends on keys running without gaps from room 1,
     * as the room buttons keep them.
     */
    public class SelectAdultsAndChildren extends RecyclerView.Adapter<SelectAdultsAndChildren.ViewHolder> {


        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.activity_hotel_select_room_and_guest_textview_rooms_title)
            TextView mTextViewRoomTitle;

            @BindView(R.id.raw_hotel_adult_children_selection_for_room_imageview_minus_adults)
            ImageView mImageViewMinusAdults;

            @BindView(R.id.raw_hotel_adult_children_selection_for_room_textview_adults)
            TextView mTextViewAdultsCount;

            @BindView(R.id.raw_hotel_adult_children_selection_for_room_imageview_add_adults)
            ImageView mImageViewAddAdults;

            @BindView(R.id.raw_hotel_adult_children_selection_for_room_imageview_minus_children)
            ImageView mImageViewMinusChildren;

            @BindView(R.id.raw_hotel_adult_children_selection_for_room_textview_children)
            TextView mTextViewChildrenCount;

            @BindView(R.id.raw_hotel_adult_children_selection_for_room_imageview_add_children)
            ImageView mImageViewAddChildren;

            @BindView(R.id.raw_hotel_adult_children_selection_for_room_view_children)
            View mViewChildren;

            @BindView(R.id.raw_hotel_adult_children_selection_for_room_recyclerview_children_ages)
            RecyclerView mRecyclerViewChildrenAges;

            /**
             * Ages adapter for this row, rebuilt on bind. It is null while the room has no
             * children, and the add-children handler checks that to decide whether to create and
             * attach one.
             */
            SelectAgesOfChildren mSelectAgesOfChildren;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        @NonNull
        @Override
        public SelectAdultsAndChildren.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_adult_children_selection_for_room, parent, false);
            return new SelectAdultsAndChildren.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectAdultsAndChildren.ViewHolder holder, @SuppressLint("RecyclerView") int position) {

                // Counts and the ages section are set only when an entry exists for this room
                // number; the title below is set in either case.
                if (mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))) != null) {
                    VoHotelSelection objVoHotelSelection = mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1)));
                    holder.mTextViewAdultsCount.setText(objVoHotelSelection.getNo_of_selected_adults());
                    holder.mTextViewChildrenCount.setText(objVoHotelSelection.getNo_of_selected_children());

                    // The ages section is shown only when the stored children count is non-null,
                    // non-empty and above zero; otherwise it is hidden and the holder's ages
                    // adapter dropped.
                    if (objVoHotelSelection.getNo_of_selected_children() != null && !objVoHotelSelection.getNo_of_selected_children().equalsIgnoreCase("") && (Integer.parseInt(objVoHotelSelection.getNo_of_selected_children()) > 0)) {
                        holder.mViewChildren.setVisibility(View.VISIBLE);
                        holder.mRecyclerViewChildrenAges.setVisibility(View.VISIBLE);
                        holder.mSelectAgesOfChildren = new SelectAgesOfChildren();
                        // The adapter receives the entry's age list together with the room key,
                        // which it later uses to write spinner choices back to that entry.
                        holder.mSelectAgesOfChildren.setChildrenAgesArrayList(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1)), mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).getmArrayListChildrenAge());
                        LinearLayoutManager mLayoutManagerOrder = new LinearLayoutManager(ActivityHotelSelectRoomAndGuest.this, RecyclerView.VERTICAL, false);
                        holder.mRecyclerViewChildrenAges.setLayoutManager(mLayoutManagerOrder);
                        holder.mRecyclerViewChildrenAges.setAdapter(holder.mSelectAgesOfChildren);
                    } else {
                        holder.mViewChildren.setVisibility(View.GONE);
                        holder.mRecyclerViewChildrenAges.setVisibility(View.GONE);
                        holder.mSelectAgesOfChildren = null;
                    }
                }

            holder.mTextViewRoomTitle.setText(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1)));

            // Each handler captures this bind's position and holder. On each click it rebuilds the
            // room key from position+1 and updates both the visible count and the map entry.
            RxView.clicks(holder.mImageViewMinusAdults).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {
                    int nValue = Integer.parseInt(holder.mTextViewAdultsCount.getText().toString().trim());
                    // Adults never go below 1 through this button; at 1 the click does nothing.
                    if (nValue > 1) {
                        --nValue;
                        holder.mTextViewAdultsCount.setText(String.valueOf(nValue));
                        mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).setNo_of_selected_adults(String.valueOf(nValue));
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

            RxView.clicks(holder.mImageViewAddAdults).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    int nValue = Integer.parseInt(holder.mTextViewAdultsCount.getText().toString().trim());
                    // Adults are capped at 4: a count of 3 becomes 4, and further clicks are
                    // ignored.
                    if (nValue < 4) {
                        holder.mTextViewAdultsCount.setText(String.valueOf(++nValue));
                        mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).setNo_of_selected_adults(String.valueOf(nValue));
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });



            RxView.clicks(holder.mImageViewMinusChildren).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(Object o) {
                    int nValue = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                    // Children never go below 0. At 0 the click changes no count but still runs
                    // the hide-and-clear step below.
                    if (nValue > 0) {
                        --nValue;
                        holder.mTextViewChildrenCount.setText(String.valueOf(nValue));
                        mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).setNo_of_selected_children(String.valueOf(nValue));
                    }
                    // While the count stays above zero, the last age is removed so there is one
                    // age per child: 3 children with 3 ages become 2 and 2. Going from 1 to 0
                    // removes nothing here; the clear below empties the list instead.
                    if(holder.mSelectAgesOfChildren != null){
                        if(nValue > 0) {
                            mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).getmArrayListChildrenAge().remove(mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).getmArrayListChildrenAge().size()-1);
                        }
                        holder.mSelectAgesOfChildren.notifyDataSetChanged();
                    }
                    // With no children left, the ages section is hidden and the entry's age list
                    // is emptied.
                    if(nValue == 0){
                        holder.mViewChildren.setVisibility(View.GONE);
                        holder.mRecyclerViewChildrenAges.setVisibility(View.GONE);
                        mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).getmArrayListChildrenAge().clear();
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });

            RxView.clicks(holder.mImageViewAddChildren).throttleFirst(500L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {
                    int nValue = Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim());
                    // Children are capped at 4. Each added child appends a default age of "1" to
                    // the entry's list, so the list length keeps matching the count.
                    if (nValue < 4) {
                        holder.mTextViewChildrenCount.setText(String.valueOf(++nValue));
                        mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).setNo_of_selected_children(String.valueOf(nValue));

                        if (Integer.parseInt(holder.mTextViewChildrenCount.getText().toString().trim()) > 0) {
                            holder.mViewChildren.setVisibility(View.VISIBLE);
                            holder.mRecyclerViewChildrenAges.setVisibility(View.VISIBLE);
                            // An existing ages adapter is pointed at the list again and refreshed.
                            // If the room had no children when it was bound, there is no adapter
                            // yet, so one is created and attached here.
                            if(holder.mSelectAgesOfChildren != null){
                                mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).getmArrayListChildrenAge().add("1");
                                holder.mSelectAgesOfChildren.setChildrenAgesArrayList(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1)), mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).getmArrayListChildrenAge());
                                holder.mSelectAgesOfChildren.notifyDataSetChanged();
                            } else {
                                holder.mSelectAgesOfChildren = new SelectAgesOfChildren();
                                mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).getmArrayListChildrenAge().add("1");
                                holder.mSelectAgesOfChildren.setChildrenAgesArrayList(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1)), mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(position+1))).getmArrayListChildrenAge());
                                LinearLayoutManager mLayoutManagerOrder = new LinearLayoutManager(ActivityHotelSelectRoomAndGuest.this, RecyclerView.VERTICAL, false);
                                holder.mRecyclerViewChildrenAges.setLayoutManager(mLayoutManagerOrder);
                                holder.mRecyclerViewChildrenAges.setAdapter(holder.mSelectAgesOfChildren);
                            }
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {

                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count follows the map size, so it changes only through the room buttons and
            // the incoming extra.
            return mHashMapHotelSelection.size();
        }
    }

    /**
     * Shows one spinner per child of a single room. Its list and room key must be set through
     * setChildrenAgesArrayList before it is attached, because getItemCount reads the list size.
     */
    public class SelectAgesOfChildren extends RecyclerView.Adapter<SelectAgesOfChildren.ViewHolder> {

        /**
         * Holds the list given to setChildrenAgesArrayList; each spinner choice is set into it by
         * index.
         */
        ArrayList<String> mArrayListChildrenAges;
        /**
         * Room key used to find the map entry that receives the updated age list.
         */
        String mStringHashMapPosition = "";

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_hotel_select_ages_of_children_textview_ages_of_children_title)
            TextView mTextViewChildrenTitle;

            @BindView(R.id.raw_hotel_select_ages_of_children_spinner_age_of_children)
            Spinner mSpinnerAgeOfChildren;

            CustomAdapterForChildrenAges mCustomAdapterForChildrenAges;

            public ViewHolder(View v) {
                super(v);
                ButterKnife.bind(this, v);
            }
        }

        void setChildrenAgesArrayList(String strHashMapPosition, ArrayList<String> arrayList){
            mStringHashMapPosition = strHashMapPosition;
            mArrayListChildrenAges = arrayList;
        }

        @NonNull
        @Override
        public SelectAgesOfChildren.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_select_ages_of_children, parent, false);
            return new SelectAgesOfChildren.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull SelectAgesOfChildren.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            // Children are numbered from 1 in the row titles, by formatting the age-of-children
            // string with position+1.
            holder.mTextViewChildrenTitle.setText(getResources().getString(R.string.text_hotel_select_room_and_guest_age_of_children, String.valueOf(position+1)));

            // Spinner choices come from a string array resource, and a fresh spinner adapter is
            // made for each bind.
            String[] mStringsYearOfChildren = getResources().getStringArray(R.array.text_hotel_select_room_ang_guest_ages_of_children);
            holder.mCustomAdapterForChildrenAges = new CustomAdapterForChildrenAges(ActivityHotelSelectRoomAndGuest.this, mStringsYearOfChildren);
            holder.mSpinnerAgeOfChildren.setAdapter(holder.mCustomAdapterForChildrenAges);

            String[] st = getResources().getStringArray(R.array.text_hotel_select_room_ang_guest_ages_of_children);
            // The stored age is matched against the array ignoring case to preselect it. If no
            // item matches, no selection is set and the spinner keeps its default.
            for(int j=0; j<st.length; j++){
                if(st[j].equalsIgnoreCase(mArrayListChildrenAges.get(position))) {
                    holder.mSpinnerAgeOfChildren.setSelection(j);
                    break;
                }
            }

            // position is this row's index in the age list, captured at bind; position1 is the
            // chosen spinner item. Choosing one writes that item's text into the list and sets the
            // list back on the room's entry.
            holder.mSpinnerAgeOfChildren.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position1, long id) {
                    mArrayListChildrenAges.set(position, holder.mCustomAdapterForChildrenAges.getItem(position1));
                    mHashMapHotelSelection.get(mStringHashMapPosition).setmArrayListChildrenAge(mArrayListChildrenAges);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }

        @Override
        public int getItemCount() {
            // The number of spinner rows equals the number of stored ages, which the children
            // buttons keep equal to the child count.
            return mArrayListChildrenAges.size();
        }
    }

    /**
     * Supplies the age strings to each spinner; the item returned for a position is the array
     * string itself, and that string is what gets stored as the age.
     */
    public class CustomAdapterForChildrenAges extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] mStringsChildrenYears;

        CustomAdapterForChildrenAges(Context context, String[] strings_children_years){
            mContext = context;
            mStringsChildrenYears = strings_children_years;
            mLayoutInflater = (LayoutInflater.from(mContext));
        }
        @Override
        public int getCount() {
            return mStringsChildrenYears.length;
        }
        @Override
        public String getItem(int i) {
            return mStringsChildrenYears[i];
        }

        /**
         * Every item reports id 0; the ages listener uses the item position, not the id.
         */
        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int i, View view, ViewGroup viewgroup) {

            // A fresh row is inflated on every call, and the recycled view passed in is ignored.
            // BaseAdapter also builds drop-down rows through this method, so the open list looks
            // the same as the closed spinner.
            view = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView objTextView = view.findViewById(R.id.raw_spinner_item_textview_name);
            objTextView.setText(mStringsChildrenYears[i]);

            return view;
        }
    }

}
