/*
 * Collects a hotel search on one screen: destination, check-in and check-out dates, and rooms with
 * adults and children. It then hands that search to a results screen. Each tappable area opens a
 * picker activity with startActivityForResult, and onActivityResult writes the returned city,
 * calendars or room map back into fields and labels. isValid enables searching only once both
 * latitude and longitude are non-empty, and only the city result can set them. On search, the
 * place, dates and per-room occupancy are packed into a VoHotelDataForBooking and, after a short
 * delay, sent to a single-hotel detail screen or a hotel list, depending on the flag the city
 * picker returned.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.libraries.places.api.model.Place;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoHotelDataForBooking;
import com.pelvovel.livapp.models.VoHotelSelection;
import com.pelvovel.livapp.models.VoResponseHotelAutoComplete;
import com.pelvovel.livapp.models.VoResponseHotelSearchOccupancy;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

public class ActivityHotelSearch extends HotelBaseActivity {
    /**
     * Request codes for the picker screens; onActivityResult dispatches on these values, so each
     * must stay distinct.
     */
    public static final int ACTIVITY_REQUEST_FOR_HOTEL_SEARCH_CITY = 11;
    private static final int ACTIVITY_REQUEST_FOR_HOTEL_ROOM_ADULTS_SELECTION = 1001;
    public static final int ACTIVITY_REQUEST_FOR_HOTEL_DATE_SELECTION = 1002;

    @BindView(R.id.activity_car_search_linear_select_room_and_guest)
    LinearLayout mLinearLayoutSelectRoomAndGuestMain;

    @BindView(R.id.activity_hotel_search_constraint_select_city)
    ConstraintLayout mConstraintLayoutSelectCity;
    @BindView(R.id.activity_hotel_search_textview_city_location_title)
    TextView mTextViewCityLocationTitle;
    @BindView(R.id.activity_hotel_search_textview_city_location_information)
    TextView mTextViewCityLocationInformation;

    @BindView(R.id.activity_hotel_search_constraint_select_checkin_date_holder)
    ConstraintLayout mConstraintLayoutCheckInDate;
    @BindView(R.id.activity_hotel_search_textview_checkin_date_day)
    TextView mTextViewCheckInDateDayName;
    @BindView(R.id.activity_hotel_search_textview_checkin_date_day_number)
    TextView mTextViewCheckInDateDayNumber;
    @BindView(R.id.activity_hotel_search_textview_checkin_date_month_and_year)
    TextView mTextViewCheckInDateMonthAndYear;

    @BindView(R.id.activity_hotel_search_constraint_select_checkout_date_holder)
    ConstraintLayout mConstraintLayoutCheckOutDate;
    @BindView(R.id.activity_hotel_search_textview_checkout_date_day)
    TextView mTextViewCheckOutDateDayName;
    @BindView(R.id.activity_hotel_search_textview_checkout_date_day_number)
    TextView mTextViewCheckOutDateDayNumber;
    @BindView(R.id.activity_hotel_search_textview_checkout_date_month_and_year)
    TextView mTextViewCheckOutDateMonthAndYear;

    @BindView(R.id.activity_car_search_textview_room_count)
    TextView mTextViewSelectedRoomCount;
    @BindView(R.id.activity_car_search_room_title)
    TextView mTextViewRoomTitle;
    @BindView(R.id.activity_car_search_textview_guests_count)
    TextView mTextViewSelectedGuestsCount;
    @BindView(R.id.activity_car_search_textview_guests_label)
    TextView mTextViewGuestTitle;

    @BindView(R.id.activity_hotel_search_textview_search_hotel)
    TextView mTextViewSearchHotel;

    /**
     * Coordinates of the chosen destination as strings; both stay empty until a city result
     * carries them, and isValid treats either one being empty as no location chosen.
     */
    String mStringSelectedLocationLatitude = "";
    String mStringSelectedLocationLongitude = "";

    /**
     * Guest label text captured when the date picker opens; setSelectedData writes it back into
     * the guest label after the dates return.
     */
    String mStringGuestCount = "";

    private static final int REQUEST_SELECT_PLACE = 1000;
    Place mPlaceSelected;
    /**
     * Set only from a successful city result; the search handler copies its non-blank fields into
     * the booking object.
     */
    VoResponseHotelAutoComplete mVoResponseHotelAutoComplete;

    /**
     * 172,800,000 ms is 48 hours; the check-in listener adds half of it, 86,400,000 ms, to place
     * check-out exactly 24 hours after check-in.
     */
    long mLongMillisecondsOf2Days = 172800000;

    /**
     * Totals across all rooms, recomputed from the room map on each room result; the defaults
     * match the single default room of two adults and no children.
     */
    int mIntTotalAdultsSelected=2;
    int mIntTotalChildrenSelected=0;

    /**
     * Captured once when the activity is constructed; SetDefaultData offsets the default dates
     * from this moment.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();
    Calendar mCalendarSelectedCheckInDate = Calendar.getInstance();
    Calendar mCalendarSelectedCheckOutDate = Calendar.getInstance();

    /**
     * Keyed by the room label formatted from text_hotel_search_room_number with room numbers
     * starting at "1"; every loop builds keys for 1 to size, so rooms must be numbered
     * consecutively from 1.
     */
    HashMap<String, VoHotelSelection> mHashMapHotelSelection = new HashMap<>();

    private boolean isValid;

    /**
     * The comma-separated pattern is split on "," into day name, day number, month abbreviation
     * and year (the year keeps its leading space), which fill the three labels of each date card.
     */
    String mStringDateFormatPrint = "EEEE,dd,MMM, yyyy";
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat(mStringDateFormatPrint, Locale.getDefault());
    /**
     * Set from the city picker result; when true the search opens the detail screen instead of the
     * list screen.
     */
    private boolean IS_DIRECT_HOTEL=false;
    boolean softcash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_search);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_search_title));
        // Runs before any city is chosen, so the empty coordinates start the flag as false and the
        // search button in its invalid colour.
        isValid();
        // Defaults are check-in 21 days from now, check-out one day later, one room and two
        // guests; the map entry created below must agree with those labels.
        SetDefaultData();

        VoHotelSelection voHotelSelection = new VoHotelSelection();
        voHotelSelection.setNo_of_selected_adults("2");
        voHotelSelection.setNo_of_selected_children("0");
        // Seeds room "1" with two adults and no children, so the room screen and the search loop
        // have one entry to read before any room result arrives.
        mHashMapHotelSelection.put(getResources().getString(R.string.text_hotel_search_room_number, "1"), voHotelSelection);

        // Every tap stream uses throttleFirst of 1000 ms, so only the first tap in each second
        // passes and a quick double tap does not open a screen twice; observeOn keeps the handlers
        // on the main thread.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object v) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        RxView.clicks(mConstraintLayoutSelectCity)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object v) {
                        // The result comes back under ACTIVITY_REQUEST_FOR_HOTEL_SEARCH_CITY and
                        // is the only path that sets the coordinates that allow searching.
                        Intent intent = new Intent(ActivityHotelSearch.this, ActivityHotelCitySearch.class);
                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_HOTEL_SEARCH_CITY);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        RxView.clicks(mConstraintLayoutCheckInDate)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object v) {
                        // Snapshots the guest label before leaving, because setSelectedData
                        // overwrites that label with this value when the dates come back.
                        mStringGuestCount = mTextViewSelectedGuestsCount.getText().toString();

                        Intent intent = new Intent(ActivityHotelSearch.this,ActivityHotelDatePicker.class);
                        // Both calendars go out under the pickup and dropoff keys, and
                        // onActivityResult reads the returned dates under the same keys.
                        intent.putExtra("mCalendarSelectedPickupDate",mCalendarSelectedCheckInDate);
                        intent.putExtra("mCalendarSelectedDropoffDate",mCalendarSelectedCheckOutDate);
                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_HOTEL_DATE_SELECTION);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        RxView.clicks(mConstraintLayoutCheckOutDate)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object v) {

                        // Same flow as the check-in tap: both date cards open one picker that
                        // edits the pair together.
                        mStringGuestCount = mTextViewSelectedGuestsCount.getText().toString();

                        Intent intent = new Intent(ActivityHotelSearch.this,ActivityHotelDatePicker.class);
                        intent.putExtra("mCalendarSelectedPickupDate",mCalendarSelectedCheckInDate);
                        intent.putExtra("mCalendarSelectedDropoffDate",mCalendarSelectedCheckOutDate);
                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_HOTEL_DATE_SELECTION);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        RxView.clicks(mLinearLayoutSelectRoomAndGuestMain)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object v) {
                        Intent intent = new Intent(ActivityHotelSearch.this, ActivityHotelSelectRoomAndGuest.class);
                        // The whole room map is sent so the room screen starts from the current
                        // rooms; the edited map it returns replaces this one in onActivityResult.
                        intent.putExtra("mHashMapHotelSelection", mHashMapHotelSelection);
                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_HOTEL_ROOM_ADULTS_SELECTION);
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        RxView.clicks(mTextViewSearchHotel)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object v) {
                        // isValid becomes true only after a city with both coordinates has come
                        // back; otherwise a toast asks for a location and nothing is sent.
                        if (isValid) {
                            // The performance trace brackets only the packing of the request; it
                            // stops right after the navigation is scheduled, before the delayed
                            // launch runs.
                            Trace myTrace = FirebasePerformance.getInstance().newTrace("test_trace");
                            myTrace.start();
                            myTrace.incrementMetric("item_cache_hit", 1);
                            VoHotelDataForBooking mVoHotelDataForBooking = new VoHotelDataForBooking();
                            // Each field of the chosen place is copied only when it is non-null
                            // and non-blank, so a blank value leaves the matching booking field at
                            // its initial value.
                            if (mVoResponseHotelAutoComplete != null) {
                                if (mVoResponseHotelAutoComplete.getId() != null && !mVoResponseHotelAutoComplete.getId().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setAddressId(mVoResponseHotelAutoComplete.getId());
                                }
                                if (mVoResponseHotelAutoComplete.getName() != null && !mVoResponseHotelAutoComplete.getName().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setAddressName(mVoResponseHotelAutoComplete.getName());
                                }
                                if (mVoResponseHotelAutoComplete.getCode() != null && !mVoResponseHotelAutoComplete.getCode().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setAddressCode(mVoResponseHotelAutoComplete.getCode());
                                }
                                if (mVoResponseHotelAutoComplete.getFullName() != null && !mVoResponseHotelAutoComplete.getFullName().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setAddressFullName(mVoResponseHotelAutoComplete.getFullName());
                                }
                                if (mVoResponseHotelAutoComplete.getType() != null && !mVoResponseHotelAutoComplete.getType().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setAddressType(mVoResponseHotelAutoComplete.getType());
                                }
                                if (mVoResponseHotelAutoComplete.getCity() != null && !mVoResponseHotelAutoComplete.getCity().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setAddressCity(mVoResponseHotelAutoComplete.getCity());
                                }
                                if (mVoResponseHotelAutoComplete.getState() != null && !mVoResponseHotelAutoComplete.getState().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setAddressState(mVoResponseHotelAutoComplete.getState());
                                }
                                if (mVoResponseHotelAutoComplete.getCountry() != null && !mVoResponseHotelAutoComplete.getCountry().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setAddressCountry(mVoResponseHotelAutoComplete.getCountry());
                                }
                                if (mVoResponseHotelAutoComplete.getCoordinates().getLat() != null && !mVoResponseHotelAutoComplete.getCoordinates().getLat().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setLocation_latitude(mVoResponseHotelAutoComplete.getCoordinates().getLat());
                                }
                                if (mVoResponseHotelAutoComplete.getCoordinates().getLongitude() != null && !mVoResponseHotelAutoComplete.getCoordinates().getLongitude().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setLocation_longitude(mVoResponseHotelAutoComplete.getCoordinates().getLongitude());
                                }
                                if (mVoResponseHotelAutoComplete.getReferenceId() != null && !mVoResponseHotelAutoComplete.getReferenceId().equalsIgnoreCase("")) {
                                    mVoHotelDataForBooking.setAddressRefferanceId(mVoResponseHotelAutoComplete.getReferenceId());
                                }
                            }
                            // Dates are formatted with the inherited API formatter rather than the
                            // display pattern used for the labels.
                            String mStringCheckInDate = mSimpleDateFormatDateTimeFormatAPIs.format(mCalendarSelectedCheckInDate.getTime());
                            String mStringCheckOutDate = mSimpleDateFormatDateTimeFormatAPIs.format(mCalendarSelectedCheckOutDate.getTime());
                            // Per room: adult count, then "1" per child joined with "-"; rooms joined with "|"
                            String mStringSelectedRoomSelectionWithChildAge = "";
                            // Collects every child's age from every room into one flat array,
                            // ordered by room and then by child.
                            JSONArray mJsonArray = new JSONArray();

                            ArrayList<VoResponseHotelSearchOccupancy> mOccupanciesList = new ArrayList<>();
                            // Worked example: room 1 has 2 adults and two children, room 2 has 1
                            // adult. Room 1 builds "2", then "2-", then "2-1-1-", trims to "2-1-1"
                            // and appends "|". Room 2 adds "1|". The final trim gives "2-1-1|1".
                            for (int i = 0; i < mHashMapHotelSelection.size(); i++) {
                                VoResponseHotelSearchOccupancy voOccupancy;
                                // The room's adult count string is read twice: once on its own for
                                // the occupancy object and once appended to the room string.
                                String mStringSelectedRoomSelection = mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getNo_of_selected_adults();
                                mStringSelectedRoomSelectionWithChildAge += mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getNo_of_selected_adults();
                                if (mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getmArrayListChildrenAge() != null &&
                                        mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getmArrayListChildrenAge().size() > 0) {
                                    mStringSelectedRoomSelectionWithChildAge += "-";
                                    for (int j = 0; j < mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getmArrayListChildrenAge().size(); j++) {
                                        // Only the text before the first space of each age entry
                                        // is put into the JSON array.
                                        String[] parts = mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getmArrayListChildrenAge().get(j).split(" ");
                                        mJsonArray.put(parts[0]);
                                        mStringSelectedRoomSelectionWithChildAge += "1-";
                                    }
                                    // Drops the trailing "-" left after the last child of this
                                    // room.
                                    StringBuilder sb = new StringBuilder(mStringSelectedRoomSelectionWithChildAge);
                                    sb.deleteCharAt(sb.length() - 1);
                                    mStringSelectedRoomSelectionWithChildAge = sb.toString();
                                }
                                // Each occupancy pairs the room's adult count string with that
                                // room's full child-age list.
                                voOccupancy = new VoResponseHotelSearchOccupancy(mStringSelectedRoomSelection, mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getmArrayListChildrenAge());
                                mOccupanciesList.add(voOccupancy);
                                mStringSelectedRoomSelectionWithChildAge += "|";
                            }
                            // Removes the "|" after the last room; this needs at least one room,
                            // which the default entry from onCreate provides.
                            StringBuilder sb = new StringBuilder(mStringSelectedRoomSelectionWithChildAge);
                            sb.deleteCharAt(sb.length() - 1);
                            mStringSelectedRoomSelectionWithChildAge = sb.toString();

                            mVoHotelDataForBooking.setChild_age(mJsonArray.toString());
                            mVoHotelDataForBooking.setRoom_selection(mStringSelectedRoomSelectionWithChildAge);
                            mVoHotelDataForBooking.setCheckin_date(mStringCheckInDate);
                            mVoHotelDataForBooking.setCheckout_date(mStringCheckOutDate);
                            mVoHotelDataForBooking.setOccupancy(mOccupanciesList);
                            // Room and guest counts are taken from the labels as shown, while the
                            // adult and child totals come from the fields that onActivityResult
                            // keeps.
                            mVoHotelDataForBooking.setNo_of_selected_rooms(mTextViewSelectedRoomCount.getText().toString().trim());
                            mVoHotelDataForBooking.setNo_of_selected_guests(mTextViewSelectedGuestsCount.getText().toString().trim());
                            mVoHotelDataForBooking.setNo_of_selected_adults(String.valueOf(mIntTotalAdultsSelected));
                            mVoHotelDataForBooking.setNo_of_selected_children(String.valueOf(mIntTotalChildrenSelected));


                            // The no-argument Handler posts to the current thread's looper, which
                            // is the main thread here, and launches the next screen 500 ms later;
                            // the runnable captures the finished booking object.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // A direct-hotel pick goes to the detail screen with
                                    // is_direct_hotel set to true; any other pick goes to the list
                                    // screen.
                                    if (IS_DIRECT_HOTEL)
                                    {
                                        Intent intent = new Intent(ActivityHotelSearch.this, ActivityHotelSearchDetail.class);
                                        intent.putExtra(Constant.VOHOTELDATAFORBOOKING, mVoHotelDataForBooking);
                                        intent.putExtra("is_direct_hotel",true);
                                        startActivity(intent);
                                    }
                                    else {
                                        Intent intent = new Intent(ActivityHotelSearch.this, ActivityHotelSearchList.class);
                                        intent.putExtra(Constant.VOHOTELDATAFORBOOKING, mVoHotelDataForBooking);
                                        startActivity(intent);
                                    }
                                }
                            }, 500);
                            myTrace.stop();
                        } else {
                            Toast.makeText(ActivityHotelSearch.this, "Please enter location", Toast.LENGTH_SHORT).show();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch accepts a result only when data is present; room and city results also need
        // is_success true, while the date result only needs extras.
        if (requestCode == ACTIVITY_REQUEST_FOR_HOTEL_ROOM_ADULTS_SELECTION) {
            if (data != null && data.getBooleanExtra("is_success", false)) {
                // The returned map replaces the current one entirely, and both totals are reset to
                // zero before they are summed again.
                mHashMapHotelSelection = (HashMap<String, VoHotelSelection>) data.getSerializableExtra("mHashMapHotelSelection");
                mIntTotalAdultsSelected = 0;
                mIntTotalChildrenSelected = 0;
                if (mHashMapHotelSelection != null && mHashMapHotelSelection.size() > 0) {
                    mTextViewSelectedRoomCount.setText(String.valueOf(mHashMapHotelSelection.size()));
                    // More than one room selects one title string and a single room the other; the
                    // guest title below follows the same rule on the guest count.
                    if (mHashMapHotelSelection.size() > 1) {
                        mTextViewRoomTitle.setText(getResources().getString(R.string.text_hotel_search_select_room_title));
                    } else {
                        mTextViewRoomTitle.setText(getResources().getString(R.string.text_hotel_search_rooms_title));
                    }
                    int mIntGuestsCount = 0;
                    // Sums adults and children per room, each stored as a string and parsed with
                    // Integer.parseInt. Rooms of 2 adults plus 1 child and 1 adult plus 0 children
                    // give 4 guests, 3 adults and 1 child.
                    for (int i = 0; i < mHashMapHotelSelection.size(); i++) {
                        mIntGuestsCount += Integer.parseInt(mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getNo_of_selected_adults());
                        mIntGuestsCount += Integer.parseInt(mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getNo_of_selected_children());
                        mIntTotalAdultsSelected += Integer.parseInt(mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getNo_of_selected_adults());
                        mIntTotalChildrenSelected += Integer.parseInt(mHashMapHotelSelection.get(getResources().getString(R.string.text_hotel_search_room_number, String.valueOf(i + 1))).getNo_of_selected_children());
                    }
                    mTextViewSelectedGuestsCount.setText(String.valueOf(mIntGuestsCount));
                    if (mIntGuestsCount > 1) {
                        mTextViewGuestTitle.setText(getResources().getString(R.string.text_hotel_search_select_guest_title));
                    } else {
                        mTextViewGuestTitle.setText(getResources().getString(R.string.text_hotel_search_select_guests_title));
                    }
                }
            }
        } else if (requestCode == ACTIVITY_REQUEST_FOR_HOTEL_DATE_SELECTION) {
            if (data != null && data.getExtras() != null) {
                // The returned calendars become new field objects, replacing the ones sent out,
                // and setSelectedData redraws both date cards from them.
                mCalendarSelectedCheckInDate = (Calendar) data.getSerializableExtra("mCalendarSelectedPickupDate");
                mCalendarSelectedCheckOutDate = (Calendar) data.getSerializableExtra("mCalendarSelectedDropoffDate");
                setSelectedData();
            }
        } else if (requestCode == ACTIVITY_REQUEST_FOR_HOTEL_SEARCH_CITY) {
            if (data != null && data.getBooleanExtra("is_success", false)) {
                // The direct-hotel flag is read before the place and keeps its value until the
                // next successful city result.
                IS_DIRECT_HOTEL = data.getBooleanExtra("is_direct_hotel",false);
                mVoResponseHotelAutoComplete = (VoResponseHotelAutoComplete) data.getSerializableExtra("VoResponseAjaxAutoCompleteActivityData");
                if (mVoResponseHotelAutoComplete != null) {
                    // One zoom-in animation is loaded and started on each location label whose
                    // text is replaced.
                    Animation mAnimationTextZoomIn = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);
                    if (mVoResponseHotelAutoComplete.getName() != null && !mVoResponseHotelAutoComplete.getName().equalsIgnoreCase("")) {
                        mTextViewCityLocationTitle.setText(mVoResponseHotelAutoComplete.getName());
                        mTextViewCityLocationTitle.startAnimation(mAnimationTextZoomIn);
                    }
                    // Absent coordinates, or an absent latitude or longitude, are stored as "". These two
                    // strings alone drive the isValid gate below.
                    mStringSelectedLocationLatitude = mVoResponseHotelAutoComplete.getCoordinates() != null && mVoResponseHotelAutoComplete.getCoordinates().getLat() != null ? mVoResponseHotelAutoComplete.getCoordinates().getLat() : "";
                    mStringSelectedLocationLongitude = mVoResponseHotelAutoComplete.getCoordinates() != null && mVoResponseHotelAutoComplete.getCoordinates().getLongitude() != null ? mVoResponseHotelAutoComplete.getCoordinates().getLongitude() : "";

                    if (mVoResponseHotelAutoComplete.getFullName() != null && !mVoResponseHotelAutoComplete.getFullName().equalsIgnoreCase("")) {
                        mTextViewCityLocationInformation.setText(mVoResponseHotelAutoComplete.getFullName());
                        mTextViewCityLocationInformation.startAnimation(mAnimationTextZoomIn);
                    }
                }
                // Re-evaluates the search gate after every successful city result; if the place
                // came back null, the previous coordinates still decide it.
                isValid();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Sets check-in to 21 days after mCalendarCurrent and check-out one day after check-in. Adding
     * on DAY_OF_MONTH rolls the month and year over as needed. It then fills the six date labels
     * and the one-room, two-guest labels.
     */
    public void SetDefaultData() {
        mCalendarSelectedCheckInDate.setTimeInMillis(mCalendarCurrent.getTimeInMillis());
        mCalendarSelectedCheckInDate.add(Calendar.DAY_OF_MONTH, 21);

        mCalendarSelectedCheckOutDate.setTimeInMillis(mCalendarSelectedCheckInDate.getTimeInMillis());
        mCalendarSelectedCheckOutDate.add(Calendar.DAY_OF_MONTH, 1);

        // parts[0] to parts[3] hold the day name, day number, month and year; the day number fills
        // its own label, and the month and year are rejoined with ", ".
        String[] parts = mSimpleDateFormatPrint.format(mCalendarSelectedCheckInDate.getTime()).split(",");
        String part0 = parts[0];
        String part1 = parts[1];
        String part2 = parts[2];
        String part3 = parts[3];

        mTextViewCheckInDateDayNumber.setText(part1);
        mTextViewCheckInDateDayName.setText(part0);
        mTextViewCheckInDateMonthAndYear.setText(part2 + ", " + part3);

        parts = mSimpleDateFormatPrint.format(mCalendarSelectedCheckOutDate.getTime()).split(",");
        part0 = parts[0];
        part1 = parts[1];
        part2 = parts[2];
        part3 = parts[3];

        mTextViewCheckOutDateDayNumber.setText(part1);
        mTextViewCheckOutDateDayName.setText(part0);
        mTextViewCheckOutDateMonthAndYear.setText(part2 + ", " + part3);

        mTextViewSelectedRoomCount.setText("1");
        mTextViewSelectedGuestsCount.setText("2");
    }

    /**
     * Redraws both date cards from the current calendars in the same way as SetDefaultData, then
     * resets the room label from the map size and the guest label from the saved guest text.
     */
    public void setSelectedData() {
        String[] parts = mSimpleDateFormatPrint.format(mCalendarSelectedCheckInDate.getTime()).split(",");
        String part0 = parts[0];
        String part1 = parts[1];
        String part2 = parts[2];
        String part3 = parts[3];

        mTextViewCheckInDateDayNumber.setText(part1);
        mTextViewCheckInDateDayName.setText(part0);
        mTextViewCheckInDateMonthAndYear.setText(part2 + ", " + part3);

        parts = mSimpleDateFormatPrint.format(mCalendarSelectedCheckOutDate.getTime()).split(",");
        part0 = parts[0];
        part1 = parts[1];
        part2 = parts[2];
        part3 = parts[3];

        mTextViewCheckOutDateDayNumber.setText(part1);
        mTextViewCheckOutDateDayName.setText(part0);
        mTextViewCheckOutDateMonthAndYear.setText(part2 + ", " + part3);

        // The room count shown is the number of rooms in the map; the guest count is restored from
        // mStringGuestCount.
        mTextViewSelectedRoomCount.setText(String.valueOf(mHashMapHotelSelection.size()));
        mTextViewSelectedGuestsCount.setText(mStringGuestCount);
    }

    /**
     * Sets only the year, month and day on the check-in calendar, keeping its time of day, then
     * redraws check-in and moves check-out to exactly 24 hours later.
     */
    DatePickerDialog.OnDateSetListener mOnCheckInDateSelected = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mCalendarSelectedCheckInDate.set(Calendar.YEAR, year);
            mCalendarSelectedCheckInDate.set(Calendar.MONTH, monthOfYear);
            mCalendarSelectedCheckInDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String[] parts = mSimpleDateFormatPrint.format(mCalendarSelectedCheckInDate.getTime()).split(",");
            String part0 = parts[0];
            String part1 = parts[1];
            String part2 = parts[2];
            String part3 = parts[3];

            mTextViewCheckInDateDayNumber.setText(part1);
            mTextViewCheckInDateDayName.setText(part0);
            mTextViewCheckInDateMonthAndYear.setText(part2 + ", " + part3);

            // A fixed 86,400,000 ms is added to the check-in instant, rather than a calendar day,
            // to derive the check-out time.
            mCalendarSelectedCheckOutDate.setTimeInMillis(mCalendarSelectedCheckInDate.getTimeInMillis() + (mLongMillisecondsOf2Days / 2));

            parts = mSimpleDateFormatPrint.format(mCalendarSelectedCheckOutDate.getTime()).split(",");
            part0 = parts[0];
            part1 = parts[1];
            part2 = parts[2];
            part3 = parts[3];

            mTextViewCheckOutDateDayNumber.setText(part1);
            mTextViewCheckOutDateDayName.setText(part0);
            mTextViewCheckOutDateMonthAndYear.setText(part2 + ", " + part3);
        }
    };

    /**
     * Changes only the check-out calendar and its labels; the check-in date is left as it is.
     */
    DatePickerDialog.OnDateSetListener mOnCheckOutDateSelected = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            mCalendarSelectedCheckOutDate.set(Calendar.YEAR, year);
            mCalendarSelectedCheckOutDate.set(Calendar.MONTH, monthOfYear);
            mCalendarSelectedCheckOutDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);

            String[] parts = mSimpleDateFormatPrint.format(mCalendarSelectedCheckOutDate.getTime()).split(",");
            String part0 = parts[0];
            String part1 = parts[1];
            String part2 = parts[2];
            String part3 = parts[3];

            mTextViewCheckOutDateDayNumber.setText(part1);
            mTextViewCheckOutDateDayName.setText(part0);
            mTextViewCheckOutDateMonthAndYear.setText(part2 + ", " + part3);
        }
    };

    /**
     * Sets the isValid flag from the two coordinate strings and colours the search button. Either
     * string empty gives the colorAccent resource colour. Otherwise the theme's colorAccent
     * attribute is used, and the button is also made clickable and enabled.
     */
    public void isValid() {
        if (mStringSelectedLocationLatitude.equalsIgnoreCase("") || mStringSelectedLocationLongitude.equalsIgnoreCase("")) {
            isValid = false;
            mTextViewSearchHotel.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
        } else {
            isValid = true;
            mTextViewSearchHotel.setBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
            mTextViewSearchHotel.setClickable(true);
            mTextViewSearchHotel.setEnabled(true);
        }
    }
}
