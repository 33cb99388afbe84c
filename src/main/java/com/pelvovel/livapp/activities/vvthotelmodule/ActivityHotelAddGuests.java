/*
 * Collects guest names for one room of a hotel booking and hands them back to the calling screen
 * as a result intent. onCreate reads the room index and any earlier entries from the launch
 * intent. It either builds a fresh list of guest entries from that room's occupancy or reuses a
 * list passed back in. The RecyclerView adapter shows one editable row per entry and writes typed
 * names, titles and ages straight into that shared list. Each edit calls isValid, which recomputes
 * checkEnable, and the throttled save click reads checkEnable to decide whether to return the
 * data. Room index 0 also shows and requires the lead-guest block with title, names, email and
 * phone.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoGuestDataForHotel;
import com.pelvovel.livapp.models.VoHotelDataForBooking;
import com.pelvovel.livapp.models.VoResponseHotelDetailRoomData;
import com.pelvovel.livapp.models.VoResponseHotelRoomRates;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * The lead-guest fields and the per-guest list are validated together. The save result carries
 * both, plus the room position, so the caller can tell which room the data belongs to.
 */
public class ActivityHotelAddGuests extends HotelBaseActivity {


    @BindView(R.id.activity_hotel_add_guests_textview_save)
    TextView mTextViewSave;
    /**
     * Lead-guest block; it is visible only when the room position is 0, and its visibility selects
     * which rules isValid and save apply.
     */
    @BindView(R.id.raw_hotel_add_adults_children_data_linear_personal_info)
    LinearLayout mLinearPersonalInfo;
    @BindView(R.id.raw_hotel_add_adults_children_data_personal_info_spinner_title)
    Spinner mSpinnerTitle;
    @BindView(R.id.raw_hotel_add_adults_children_data_edittext_first_name)
    EditText mEditTextFirstName;
    @BindView(R.id.raw_hotel_add_adults_children_data_edittext_last_name)
    EditText mEditTextLastName;
    @BindView(R.id.raw_hotel_add_adults_children_data_edittext_email)
    EditText mEditTextEmail;
    @BindView(R.id.raw_hotel_add_adults_children_data_edittext_contact_no)
    EditText mEditTextCantactNo;

    @BindView(R.id.activity_hotel_add_guests_recyclerview)
    RecyclerView mRecyclerViewAddGuests;

    private static final String TAG = "ActivityHotelAddGuests";
    VoHotelDataForBooking mVoHotelDataForBooking;
    VoResponseHotelDetailRoomData mVoResponseHotelDetailRoomData;
    VoResponseHotelRoomRates mVoResponseHotelRoomRates;
    /**
     * Room index from the launch intent, -1 when absent. It decides the lead block's visibility
     * and indexes the occupancy list.
     */
    int mIntSelectedPosition;

    /**
     * Adult and child counts for this room, parsed from the room rates' occupancy entry; both stay
     * 0 on the reuse path.
     */
    int mIntTotalAdultsDataRequired = 0;
    int mIntTotalChildrenDataRequired = 0;

    /**
     * Index of the passed-in title within the title array. It stays 0, the hint entry, when no
     * title extra is given.
     */
    int selectedIndexTitle = 0;

    /**
     * True when the caller passes back a list it already holds; false builds a fresh list from the
     * room rates.
     */
    boolean isDataAlreadyAvailable = false;

    String mStringTitle = "";
    String mStringFirstName = "";
    String mStringLastName = "";
    String mStringEmail = "";
    String mStringContactNo = "";

    /**
     * Shared list behind the row adapter. Row widgets write into it, isValid reads it, and save
     * puts it into the result. On the reuse path it is replaced by the list from the intent.
     */
    ArrayList<VoGuestDataForHotel> mArrayListGuestDataForHotel = new ArrayList<>();
    AddGuestListAdapter mAddGuestListAdapter;
    CustomAdapterForTitle mCustomAdapterForTitle;

    /**
     * Raw flag from the room rates. Null, "1" or "true" (ignoring case) asks for an entry per
     * guest; anything else yields a single adult entry.
     */
    String isAllPaxRequired;

    /**
     * Passed to setResult as the result code, so the caller distinguishes this screen's result by
     * this value.
     */
    private static final int ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION = 1001;


    /**
     * Lead-guest title, taken from the intent or from the spinner. It stays null until one of
     * those sets it.
     */
    String mStringSelectedTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_add_guests);
        ButterKnife.bind(this);

        initToolbar();

        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_add_guest_title));

        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // cannot pop the screen twice.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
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

        // Save clicks are throttled the same way, so a double tap cannot finish twice with
        // duplicate results.
        RxView.clicks(mTextViewSave)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                        // Re-runs validation first because the lead-guest EditTexts have no text
                        // watchers. Without this call, checkEnable could be stale after typing in
                        // them.
                        isValid();
                        if (checkEnable) {

                            // With the lead block showing, the email must also pass
                            // mUtility.isValidEmail before returning. Rooms without the block skip
                            // that check.
                            if (mLinearPersonalInfo.getVisibility() == View.VISIBLE) {

                                if (mUtility.isValidEmail(mEditTextEmail.getText().toString())) {

                                    Intent intent = new Intent();
                                    intent.putExtra("is_success", true);
                                    intent.putExtra("position", mIntSelectedPosition);
                                    intent.putExtra("mArrayListGuestDataForHotel", mArrayListGuestDataForHotel);
                                    // A title never chosen is sent as an empty string rather than
                                    // null.
                                    intent.putExtra("title", (mStringSelectedTitle != null) ? mStringSelectedTitle : "");
                                    intent.putExtra("firstname", mEditTextFirstName.getText().toString());
                                    intent.putExtra("lastname", mEditTextLastName.getText().toString());
                                    intent.putExtra("email", mEditTextEmail.getText().toString());
                                    intent.putExtra("contactno", mEditTextCantactNo.getText().toString());

                                    // Sets the result and finishes. The caller receives
                                    // "is_success", the room "position", the updated guest list
                                    // and the lead-guest fields.
                                    setResult(ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION, intent);
                                    finish();
                                } else {
                                    Toast.makeText(getApplicationContext(), getResources().getString(R.string.text_email_not_valid_msg), Toast.LENGTH_SHORT).show();
                                }
                            } else {

                                // Rooms other than 0 return the same extras without the email
                                // check. The lead fields hold whatever the intent prefilled, or
                                // empty text.
                                Intent intent = new Intent();
                                intent.putExtra("is_success", true);
                                intent.putExtra("position", mIntSelectedPosition);
                                intent.putExtra("mArrayListGuestDataForHotel", mArrayListGuestDataForHotel);
                                intent.putExtra("title", (mStringSelectedTitle != null) ? mStringSelectedTitle : "");
                                intent.putExtra("firstname", mEditTextFirstName.getText().toString());
                                intent.putExtra("lastname", mEditTextLastName.getText().toString());
                                intent.putExtra("email", mEditTextEmail.getText().toString());
                                intent.putExtra("contactno", mEditTextCantactNo.getText().toString());

                                setResult(ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION, intent);
                                finish();
                            }
                        } else {

                            // Shown whenever validation fails; the save button itself stays
                            // enabled so this message can appear.
                            Toast.makeText(ActivityHotelAddGuests.this, getResources().getString(R.string.text_error_msg_add_new_guest), Toast.LENGTH_SHORT).show();
                        }
                    }


                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        Intent intent = getIntent();
        if (intent != null) {


            isDataAlreadyAvailable = getIntent().getBooleanExtra("isDataAlreadyAvailable", false);
            // Room 0 shows the lead block; every other value, including the -1 default, hides it.
            mIntSelectedPosition = getIntent().getIntExtra("position", -1);
            if (mIntSelectedPosition == 0) {

                mLinearPersonalInfo.setVisibility(View.VISIBLE);
            } else {

                mLinearPersonalInfo.setVisibility(View.GONE);
            }

            if (getIntent().hasExtra("title")) {

                mStringSelectedTitle = getIntent().getStringExtra("title");
                // List.indexOf matches case-sensitively and returns -1 when the title is not in
                // the array.
                selectedIndexTitle = Arrays.asList(getResources().getStringArray(R.array.array_title_info_hotel)).indexOf(mStringSelectedTitle);
            }

            if (getIntent().hasExtra("firstname")) {

                mEditTextFirstName.setText(getIntent().getStringExtra("firstname"));
            }
            if (getIntent().hasExtra("lastname")) {

                mEditTextLastName.setText(getIntent().getStringExtra("lastname"));
            }
            if (getIntent().hasExtra("email")) {

                mEditTextEmail.setText(getIntent().getStringExtra("email"));
            }
            if (getIntent().hasExtra("contactno")) {

                mEditTextCantactNo.setText(getIntent().getStringExtra("contactno"));
            }

            // Fresh path: booking data and room rates come from the intent. The rates object is
            // read under the key "VoResponseHotelDetailRoomData".
            if (!isDataAlreadyAvailable) {
                mVoHotelDataForBooking = (VoHotelDataForBooking) getIntent().getSerializableExtra(Constant.VOHOTELDATAFORBOOKING);
                mVoResponseHotelRoomRates = (VoResponseHotelRoomRates) getIntent().getSerializableExtra("VoResponseHotelDetailRoomData");

                isAllPaxRequired = mVoResponseHotelRoomRates.getAllGuestsInfoRequired();

            } else {

                // Reuse path: the list built earlier comes back from the caller, and the lead
                // fields are re-read into the string fields. The room rates stay null here, so the
                // occupancy block below is skipped.
                mArrayListGuestDataForHotel = (ArrayList<VoGuestDataForHotel>) getIntent().getSerializableExtra("mArrayListGuestDataForHotel");
                mStringFirstName = getIntent().getStringExtra("firstname");
                mStringLastName = getIntent().getStringExtra("lastname");
                mStringEmail = getIntent().getStringExtra("email");
                mStringContactNo = getIntent().getStringExtra("contactno");

                if (mArrayListGuestDataForHotel != null && mArrayListGuestDataForHotel.size() > 0) {

                    mAddGuestListAdapter = new AddGuestListAdapter();
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityHotelAddGuests.this, RecyclerView.VERTICAL, false);
                    mRecyclerViewAddGuests.setLayoutManager(linearLayoutManager);
                    mRecyclerViewAddGuests.setAdapter(mAddGuestListAdapter);
                }
            }

            // Non-null only on the fresh path. The counts come from the occupancy at this room's
            // index, so the position must be within that list.
            if (mVoResponseHotelRoomRates != null) {

                mIntTotalAdultsDataRequired = Integer.parseInt(mVoResponseHotelRoomRates.getOccupancies().get(mIntSelectedPosition).getNumOfAdults());
                mIntTotalChildrenDataRequired = Integer.parseInt(mVoResponseHotelRoomRates.getOccupancies().get(mIntSelectedPosition).getNumOfChildren());



                // Without an explicit "not required" flag, every adult and child needs an entry
                if (isAllPaxRequired == null || isAllPaxRequired.equalsIgnoreCase("1") || isAllPaxRequired.equalsIgnoreCase("true")) {

                    // Adults fill the first indices and children follow, numbered from 1. For
                    // example, 2 adults and 1 child give entries "adult 1" and "adult 2" with type
                    // "1" for i = 0 and 1, then "child 1" with type "2" for i = 2, since 2 + 1 - 2
                    // = 1.
                    for (int i = 0; i < (mIntTotalAdultsDataRequired + mIntTotalChildrenDataRequired); i++) {

                        VoGuestDataForHotel voGuestDataForHotel = new VoGuestDataForHotel();
                        if (mIntTotalAdultsDataRequired > i) {
                            voGuestDataForHotel.setMain_title(getResources().getString(R.string.text_hotel_add_guest_adult_number_concat, String.valueOf(i + 1)));
                            voGuestDataForHotel.setGuest_type("1");
                        } else {
                            voGuestDataForHotel.setMain_title(getResources().getString(R.string.text_hotel_add_guest_child_number_concat, String.valueOf(i + 1 - mIntTotalAdultsDataRequired)));
                            voGuestDataForHotel.setGuest_type("2");
                        }
                        mArrayListGuestDataForHotel.add(voGuestDataForHotel);
                    }
                } else {

                    // When not every guest is required, only one adult entry, numbered 1, is
                    // created.
                    VoGuestDataForHotel voGuestDataForHotel = new VoGuestDataForHotel();
                    voGuestDataForHotel.setMain_title(getResources().getString(R.string.text_hotel_add_guest_adult_number_concat, String.valueOf(1)));
                    voGuestDataForHotel.setGuest_type("1");
                    mArrayListGuestDataForHotel.add(voGuestDataForHotel);
                }
            }

        }

        // Attaches the adapter once the list holds at least one entry. On the fresh path the
        // entries were appended to the initial empty list above.
        if (mArrayListGuestDataForHotel != null && mArrayListGuestDataForHotel.size() > 0) {

            mAddGuestListAdapter = new AddGuestListAdapter();
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(ActivityHotelAddGuests.this, RecyclerView.VERTICAL, false);
            mRecyclerViewAddGuests.setLayoutManager(linearLayoutManager);
            mRecyclerViewAddGuests.setAdapter(mAddGuestListAdapter);
        }

        // The lead title spinner uses the same hinted title adapter as the rows, with entry 0
        // acting as the hint.
        mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityHotelAddGuests.this, getResources().getStringArray(R.array.array_title_info_hotel));
        mSpinnerTitle.setAdapter(mCustomAdapterForTitle);
        // Preselects the title stored in app preferences, matching array entries while ignoring
        // case.
        if (mUtility.getAppPrefString("pref_user_title") != null && !mUtility.getAppPrefString("pref_user_title").equalsIgnoreCase("")) {
            String[] stringArray = getResources().getStringArray(R.array.array_title_info_hotel);
            for (int i = 0; i < stringArray.length; i++) {
                if (stringArray[i].equalsIgnoreCase(mUtility.getAppPrefString("pref_user_title"))) {
                    mSpinnerTitle.setSelection(i);
                    break;
                }
            }
        }
        // Selects the index found from the intent's title, which is 0 (the hint) when none was
        // passed.
        mSpinnerTitle.setSelection(selectedIndexTitle);
        mSpinnerTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mCustomAdapterForTitle != null) {

                    // Position 0 is the hint, so picking it leaves mStringSelectedTitle unchanged.
                    if (position != 0) {

                        mUtility.hideKeyboard();
                        mStringSelectedTitle = mCustomAdapterForTitle.getItem(position);

                        isValid();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Initial check so checkEnable reflects any data prefilled from the intent before the
        // first save click.
        isValid();
    }

    /**
     * Recomputes checkEnable. With the lead block visible it needs a lead title, non-empty lead
     * first name, last name, email and phone, and a complete guest list. Otherwise only the guest
     * list must be complete. A guest entry counts as complete when its first name, last name and
     * title are non-empty; middle name and age are not checked.
     */
    public void isValid() {

        boolean isValid = false;

        if (mLinearPersonalInfo.getVisibility() == View.VISIBLE) {

            if (!((mStringSelectedTitle == null) || mStringSelectedTitle.equalsIgnoreCase(""))) {

                if (!mEditTextFirstName.getText().toString().equalsIgnoreCase("")) {

                    if (!mEditTextLastName.getText().toString().equalsIgnoreCase("")) {

                        if (!mEditTextEmail.getText().toString().equalsIgnoreCase("")) {

                            if (!mEditTextCantactNo.getText().toString().equalsIgnoreCase("")) {

                                if (mArrayListGuestDataForHotel != null && mArrayListGuestDataForHotel.size() > 0) {

                                    // Stops at the first incomplete entry. The flag becomes true
                                    // only when the loop reaches the last index, so an empty list
                                    // never validates. For example, with 3 entries where the
                                    // second lacks a last name, the loop breaks at i = 1 and the
                                    // flag stays false.
                                    for (int i = 0; i < mArrayListGuestDataForHotel.size(); i++) {

                                        if (mArrayListGuestDataForHotel.get(i).getSelected_firstname().equalsIgnoreCase("") ||
                                                mArrayListGuestDataForHotel.get(i).getSelected_lastname().equalsIgnoreCase("") ||
                                                mArrayListGuestDataForHotel.get(i).getSelected_title().equalsIgnoreCase("")) {

                                            break;
                                        }

                                        if (i == mArrayListGuestDataForHotel.size() - 1) {

                                            isValid = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // Both branches keep the button enabled and clickable; only checkEnable differs, and
            // the save handler decides on it.
            if (isValid) {

                mTextViewSave.setBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
                mTextViewSave.setClickable(true);
                mTextViewSave.setEnabled(true);
                checkEnable = true;
            } else {

                mTextViewSave.setBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
                mTextViewSave.setClickable(true);
                mTextViewSave.setEnabled(true);
                checkEnable = false;
            }
        } else {

            // Hidden lead block: only the guest entries decide validity, using the same
            // first-incomplete-entry loop.
            if (mArrayListGuestDataForHotel != null && mArrayListGuestDataForHotel.size() > 0) {

                for (int i = 0; i < mArrayListGuestDataForHotel.size(); i++) {

                    if (mArrayListGuestDataForHotel.get(i).getSelected_firstname().equalsIgnoreCase("") ||
                            mArrayListGuestDataForHotel.get(i).getSelected_lastname().equalsIgnoreCase("") ||
                            mArrayListGuestDataForHotel.get(i).getSelected_title().equalsIgnoreCase("")) {

                        break;
                    }

                    if (i == mArrayListGuestDataForHotel.size() - 1) {

                        isValid = true;
                    }
                }
            }

            if (isValid) {

                mTextViewSave.setBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
                mTextViewSave.setClickable(true);
                mTextViewSave.setEnabled(true);
                checkEnable = true;
            } else {

                mTextViewSave.setBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
                mTextViewSave.setClickable(true);
                mTextViewSave.setEnabled(true);
                checkEnable = false;
            }
        }
    }

    /**
     * Result of the latest isValid call; the save handler reads it after calling isValid.
     */
    boolean checkEnable = false;


    /**
     * Shows one row per entry in the shared guest list, and every widget in a row writes its value
     * back into the entry at that row's position.
     */
    public class AddGuestListAdapter extends RecyclerView.Adapter<AddGuestListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // Inflates with the parent for layout parameters but does not attach, since
            // RecyclerView adds the row itself.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_hotel_add_adults_children_data, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") int position) {

            // Clears the multi-line flag so the name fields keep single-line input.
            holder.mEditTextGuestFirstname.setRawInputType(holder.mEditTextGuestFirstname.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            holder.mEditTextGuestLastname.setRawInputType(holder.mEditTextGuestFirstname.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            holder.mEditTextGuestMiddlename.setRawInputType(holder.mEditTextGuestFirstname.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            // Detaches the previous bind's watchers before setText runs below. Otherwise a
            // recycled row would copy the newly bound text into the entry it showed before.
            holder.mEditTextGuestFirstname.removeTextChangedListener(holder.mWatcherFirstname);
            holder.mEditTextGuestMiddlename.removeTextChangedListener(holder.mWatcherMiddlename);
            holder.mEditTextGuestLastname.removeTextChangedListener(holder.mWatcherLastname);

            if (mArrayListGuestDataForHotel.get(position) != null) {

                if (mArrayListGuestDataForHotel.get(position).getMain_title() != null && !mArrayListGuestDataForHotel.get(position).getMain_title().equalsIgnoreCase("")) {

                    holder.mTextViewAdultChildrenTitle.setText(mArrayListGuestDataForHotel.get(position).getMain_title());
                }

                // Guest type "1" is an adult, which hides the age picker; any other type shows it
                // with a new age adapter for this bind.
                if (mArrayListGuestDataForHotel.get(position).getGuest_type().equalsIgnoreCase("1")) {

                    holder.mLinearLayoutAgeMain.setVisibility(View.GONE);
                } else {

                    holder.mLinearLayoutAgeMain.setVisibility(View.VISIBLE);
                    String[] stringsChildrenName = getResources().getStringArray(R.array.text_hotel_select_room_ang_guest_ages_of_children);

                    holder.mCustomAdapterForChildrenAges = new CustomAdapterForChildrenAges(ActivityHotelAddGuests.this, stringsChildrenName);
                    holder.mSpinnerGuestAge.setAdapter(holder.mCustomAdapterForChildrenAges);

                    // Restores a stored age by selecting the first array entry equal to it,
                    // ignoring case.
                    if (mArrayListGuestDataForHotel.get(position).getSelected_age() != null && !mArrayListGuestDataForHotel.get(position).getSelected_age().equalsIgnoreCase("")) {

                        String[] stringArray = getResources().getStringArray(R.array.text_hotel_select_room_ang_guest_ages_of_children);
                        for (int i = 0; i < stringArray.length; i++) {
                            if (stringArray[i].equalsIgnoreCase(mArrayListGuestDataForHotel.get(position).getSelected_age())) {
                                holder.mSpinnerGuestAge.setSelection(i);
                                break;
                            }
                        }
                    }
                }

                // Sets empty text when nothing is stored, so a recycled row does not keep another
                // entry's name.
                if (mArrayListGuestDataForHotel.get(position).getSelected_firstname() != null && !mArrayListGuestDataForHotel.get(position).getSelected_firstname().equalsIgnoreCase("")) {

                    holder.mEditTextGuestFirstname.setText(mArrayListGuestDataForHotel.get(position).getSelected_firstname());
                } else {
                    holder.mEditTextGuestFirstname.setText("");
                }

                if (mArrayListGuestDataForHotel.get(position).getSelected_middlename() != null && !mArrayListGuestDataForHotel.get(position).getSelected_middlename().equalsIgnoreCase("")) {

                    holder.mEditTextGuestMiddlename.setText(mArrayListGuestDataForHotel.get(position).getSelected_middlename());
                } else {
                    holder.mEditTextGuestMiddlename.setText("");
                }

                if (mArrayListGuestDataForHotel.get(position).getSelected_lastname() != null && !mArrayListGuestDataForHotel.get(position).getSelected_lastname().equalsIgnoreCase("")) {

                    holder.mEditTextGuestLastname.setText(mArrayListGuestDataForHotel.get(position).getSelected_lastname());
                } else {
                    holder.mEditTextGuestLastname.setText("");
                }

                String[] stringsTitle = getResources().getStringArray(R.array.array_title_info_hotel);

                // Each bind creates a new title adapter and then restores the stored title by
                // case-insensitive match.
                holder.mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityHotelAddGuests.this, stringsTitle);
                holder.mSpinnerGuestTitle.setAdapter(holder.mCustomAdapterForTitle);

                if (mArrayListGuestDataForHotel.get(position).getSelected_title() != null && !mArrayListGuestDataForHotel.get(position).getSelected_title().equalsIgnoreCase("")) {
                    String[] stringArray = getResources().getStringArray(R.array.array_title_info_hotel);
                    for (int i = 0; i < stringArray.length; i++) {
                        if (stringArray[i].equalsIgnoreCase(mArrayListGuestDataForHotel.get(position).getSelected_title())) {
                            holder.mSpinnerGuestTitle.setSelection(i);
                            break;
                        }
                    }
                }

                // The watcher is kept on the holder so the next bind can remove it. Each change
                // stores the trimmed text in this position's entry and revalidates.
                holder.mEditTextGuestFirstname.addTextChangedListener(holder.mWatcherFirstname = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        mArrayListGuestDataForHotel.get(position).setSelected_firstname(holder.mEditTextGuestFirstname.getText().toString().trim());

                        isValid();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                holder.mEditTextGuestMiddlename.addTextChangedListener(holder.mWatcherMiddlename = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        mArrayListGuestDataForHotel.get(position).setSelected_middlename(holder.mEditTextGuestMiddlename.getText().toString().trim());

                        isValid();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                holder.mEditTextGuestLastname.addTextChangedListener(holder.mWatcherLastname = new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                        mArrayListGuestDataForHotel.get(position).setSelected_lastname(holder.mEditTextGuestLastname.getText().toString().trim());

                        isValid();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

                holder.mSpinnerGuestTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int positionTitle, long id) {

                        // Index 0 is the hint, so selecting it does not overwrite a stored title.
                        if (positionTitle != 0) {

                            mArrayListGuestDataForHotel.get(position).setSelected_title(holder.mCustomAdapterForTitle.getItem(positionTitle));

                            isValid();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });

                holder.mSpinnerGuestAge.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int spinnerPosition, long id) {

                        if (spinnerPosition != 0) {

                            // Keeps only the text before the first space; an item like "5 years"
                            // is stored as "5".
                            String[] stringsSplitYears = holder.mCustomAdapterForChildrenAges.getItem(spinnerPosition).split(" ");
                            mArrayListGuestDataForHotel.get(position).setSelected_age(stringsSplitYears[0]);

                            isValid();
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {

                    }
                });
            }

        }

        @Override
        public int getItemCount() {
            // The row count follows the shared list, so entries added to it need an adapter notify
            // before they appear.
            return mArrayListGuestDataForHotel.size();
        }

        /**
         * Besides the bound views, holds this row's spinner adapters and the watchers currently
         * attached, so a rebind can detach them.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            CustomAdapterForTitle mCustomAdapterForTitle;
            CustomAdapterForChildrenAges mCustomAdapterForChildrenAges;
            TextWatcher mWatcherFirstname;
            TextWatcher mWatcherMiddlename;
            TextWatcher mWatcherLastname;
            @BindView(R.id.raw_hotel_add_adults_children_data_edittext_guest_firstname)
            TextInputEditText mEditTextGuestFirstname;
            @BindView(R.id.raw_hotel_add_adults_children_data_edittext_guest_middlename)
            TextInputEditText mEditTextGuestMiddlename;
            @BindView(R.id.raw_hotel_add_adults_children_data_edittext_guest_lastname)
            TextInputEditText mEditTextGuestLastname;
            @BindView(R.id.raw_hotel_add_adults_children_data_spinner_age)
            Spinner mSpinnerGuestAge;
            @BindView(R.id.raw_hotel_add_adults_children_data_spinner_title)
            Spinner mSpinnerGuestTitle;

            @BindView(R.id.raw_hotel_add_adults_children_data_textview_title)
            TextView mTextViewAdultChildrenTitle;
            @BindView(R.id.raw_hotel_add_adults_children_data_linear_age_main)
            LinearLayout mLinearLayoutAgeMain;

            public ViewHolder(@NonNull View itemView) {
                super(itemView);

                // Fills the annotated view fields from the row's layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Spinner adapter over the title strings whose first entry is a hint: it is shown grey and
     * reported as disabled.
     */
    public class CustomAdapterForTitle extends BaseAdapter {

        Context mContext;
        String[] mStringsItemNames;
        LayoutInflater mLayoutInflater;

        CustomAdapterForTitle(Context context, String[] stringsName) {

            mContext = context;
            mStringsItemNames = stringsName;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mStringsItemNames.length;
        }

        @Override
        public String getItem(int i) {
            return mStringsItemNames[i];
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0; callers use positions and getItem instead.
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // A new row view is inflated on every call, and the passed-in view is not reused.
            view = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewItemName = view.findViewById(R.id.raw_spinner_item_textview_name);

            // The label is trimmed for display, but getItem returns the untrimmed string, which is
            // what the listeners store.
            mTextViewItemName.setText(mStringsItemNames[i].trim());

            // The first entry is a non-selectable hint
            if (i == 0) {
                mTextViewItemName.setEnabled(false);
                mTextViewItemName.setTextColor(Color.GRAY);
            } else {
                mTextViewItemName.setEnabled(true);
                mTextViewItemName.setTextColor(Color.BLACK);
            }
            return view;
        }

        @Override
        public boolean isEnabled(int position) {
            // Position 0 is reported as disabled.
            return position != 0;
        }

    }

    /**
     * Spinner adapter over the child-age strings. Unlike the title adapter, it leaves entry 0
     * enabled, and only the row's listener ignores that position.
     */
    public class CustomAdapterForChildrenAges extends BaseAdapter {

        Context mContext;
        String[] mStringsChildrenYears;
        LayoutInflater mLayoutInflater;

        CustomAdapterForChildrenAges(Context context, String[] stringsYears) {

            mContext = context;
            mStringsChildrenYears = stringsYears;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mStringsChildrenYears.length;
        }

        @Override
        public String getItem(int i) {
            return mStringsChildrenYears[i];
        }

        @Override
        public long getItemId(int i) {
            // Every item reports id 0, as in the title adapter.
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            // Inflates a fresh row view on each call and shows the age string untrimmed.
            view = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewItemName = view.findViewById(R.id.raw_spinner_item_textview_name);

            mTextViewItemName.setText(mStringsChildrenYears[i]);

            return view;
        }
    }

}
