/*
 * Drives a vacation-rental search form. It shows default check-in and check-out dates, fetches the
 * region list from the server, and lets the user pick dates, a region and then a destination, each
 * in a separate activity started for a result. Every tap handler is an RxView click stream
 * throttled to one event per second. Picked values come back through onActivityResult, which
 * updates the shared selection fields and calls isValid to refresh the search button. A
 * destination can only be chosen after a region, because choosing a region fills
 * mArrayListDestination and clears the destination code.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseVacationRentalDestination;
import com.pelvovel.livapp.models.VoResponseVacationRentalLocation;
import com.pelvovel.livapp.models.VoResponseVacationRentalRegion;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

public class ActivityVacationRentalSearch extends VacationRentalBaseActivity {

    /**
     * Request codes passed to startActivityForResult; onActivityResult switches on them to tell
     * which picker returned, so each must stay distinct.
     */
    public final static int ACTIVITY_REQUEST_FOR_DATE_SELECTION = 1002;
    public final static int ACTIVITY_REQUEST_FOR_REGION_SELECTION = 1003;
    public final static int ACTIVITY_REQUEST_FOR_DESTINATION_SELECTION = 1004;

    /**
     * Views bound by ButterKnife.bind in onCreate; they are null until that call, so nothing may
     * touch them before it.
     */
    @BindView(R.id.activity_vacation_rental_search_constraint_select_check_in_holder)
    ConstraintLayout mConstraintLayoutCheckInDate;

    @BindView(R.id.activity_vacation_rental_search_constraint_select_check_out_holder)
    ConstraintLayout mConstraintLayoutCheckOutDate;

    @BindView(R.id.activity_vacation_rental_search_textview_check_in_day_number)
    TextView mTextViewCheckInDateDayNumber;

    @BindView(R.id.activity_vacation_rental_search_textview_check_in_day)
    TextView mTextViewCheckInDateDayName;

    @BindView(R.id.activity_vacation_rental_search_textview_check_in_month_and_year)
    TextView mTextViewCheckInDateMonthAndYear;

    @BindView(R.id.activity_vacation_rental_search_textview_check_out_day_number)
    TextView mTextViewCheckOutDateDayNumber;

    @BindView(R.id.activity_vacation_rental_search_textview_check_out_day)
    TextView mTextViewCheckOutDateDayName;

    @BindView(R.id.activity_vacation_rental_search_textview_check_out_month_and_year)
    TextView mTextViewCheckOutDateMonthAndYear;

    @BindView(R.id.activity_vacation_rental_search_constraint_select_region)
    ConstraintLayout mConstraintLayoutRegion;

    @BindView(R.id.activity_vacation_rental_search_textview_region_title)
    TextView mTextViewRegionTitle;

    @BindView(R.id.activity_vacation_rental_search_textview_region_information)
    TextView mTextViewRegionInformation;

    @BindView(R.id.activity_vacation_rental_search_constraint_select_destination)
    ConstraintLayout mConstraintLayoutDestination;

    @BindView(R.id.activity_vacation_rental_search_textview_destination_title)
    TextView mTextViewDestinationTitle;

    @BindView(R.id.activity_vacation_rental_search_textview_destination_information)
    TextView mTextViewDestinationInformation;

    @BindView(R.id.activity_vacation_rental_search_textview_search)
    TextView mTextViewSearch;

    long mLongMillisecondsOf7Days = 7 * 24 * 60 * 60 * 1000;

    /**
     * mCalendarCurrent is captured when the activity object is built and is read only by
     * SetDefaultData; the two selected calendars are later replaced by the objects the date picker
     * returns.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();
    Calendar mCalendarSelectedCheckInDate = Calendar.getInstance();
    Calendar mCalendarSelectedCheckOutDate = Calendar.getInstance();

    /**
     * The pattern is comma-separated so setSelectedData can split the formatted text into day
     * name, day number, short month and year; the pattern and the split indexes must change
     * together. The device locale decides the language of the day and month names.
     */
    String mStringDateFormatPrint = "EEEE,dd,MMM, yyyy";
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat(mStringDateFormatPrint, Locale.getDefault());


    /**
     * Regions come from the location API and destinations are the chosen region's locations, so
     * the destination list is empty until a region is picked.
     */
    ArrayList<VoResponseVacationRentalRegion> mArrayListRegion = new ArrayList<>();
    ArrayList<VoResponseVacationRentalDestination> mArrayListDestination = new ArrayList<>();

    /**
     * An empty string means nothing is chosen yet; isValid and the click handlers test for
     * emptiness, not null.
     */
    String strRegionCode = "";
    String strDestinationCode = "";
    String strRegionName = "";
    String strDestinationName = "";
    String strCheckInDay = "";

    /**
     * Cached result of isValid(), read by the search click handler; it is current only if
     * isValid() runs after every change to the region or destination code.
     */
    private Boolean isValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacation_rental_search);

        // bind must follow setContentView so the ids resolve in the inflated layout, and it must
        // come before SetDefaultData, which writes to the bound text views.
        ButterKnife.bind(this);

        // mTextViewTitle and mImageViewLeft, used below, are not declared here; they come from the
        // base class.
        initToolbar();


        SetDefaultData();

        mTextViewTitle.setText(getResources().getString(R.string.title_vacation_rental_search));


        // throttleFirst passes the first tap and drops further taps for 1000 ms, so a double tap
        // starts at most one navigation; every clickable view below uses the same pattern.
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

        RxView.clicks(mConstraintLayoutCheckInDate).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(ActivityVacationRentalSearch.this, ActivityVacationRentalDatePicker.class);
                // The picker gets both calendars under the pickup/dropoff keys and must return
                // them under the same keys, because onActivityResult reads those names back under
                // the date request code.
                intent.putExtra("mCalendarSelectedPickupDate", mCalendarSelectedCheckInDate);
                intent.putExtra("mCalendarSelectedDropoffDate", mCalendarSelectedCheckOutDate);
                startActivityForResult(intent, ACTIVITY_REQUEST_FOR_DATE_SELECTION);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxView.clicks(mConstraintLayoutRegion).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(ActivityVacationRentalSearch.this, ActivityVacationRentalRegionList.class);
                // The region list is passed as it stands; if the location call has not finished
                // yet, it is still empty.
                intent.putExtra("mArrayListRegion", mArrayListRegion);
                startActivityForResult(intent, ACTIVITY_REQUEST_FOR_REGION_SELECTION);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxView.clicks(mConstraintLayoutDestination).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

                // The region must come first because mArrayListDestination is filled only from the
                // chosen region in setSelectionRegion.
                if (strRegionCode.equalsIgnoreCase("")) {
                    Toast.makeText(ActivityVacationRentalSearch.this, "Please select region first", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(ActivityVacationRentalSearch.this, ActivityVacationRentalDestinationList.class);
                    intent.putExtra("mArrayListDestination", mArrayListDestination);
                    startActivityForResult(intent, ACTIVITY_REQUEST_FOR_DESTINATION_SELECTION);
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // A second click stream on the check-in holder: RxView.clicks sets the view's one click
        // listener, so this stream replaces the one above and a tap opens the date picker once.
        RxView.clicks(mConstraintLayoutCheckInDate).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(ActivityVacationRentalSearch.this, ActivityVacationRentalDatePicker.class);
                intent.putExtra("mCalendarSelectedPickupDate", mCalendarSelectedCheckInDate);
                intent.putExtra("mCalendarSelectedDropoffDate", mCalendarSelectedCheckOutDate);
                startActivityForResult(intent, ACTIVITY_REQUEST_FOR_DATE_SELECTION);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // The check-out holder opens the same picker with the same extras, so both dates are
        // edited together whichever holder is tapped.
        RxView.clicks(mConstraintLayoutCheckOutDate).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(ActivityVacationRentalSearch.this, ActivityVacationRentalDatePicker.class);
                intent.putExtra("mCalendarSelectedPickupDate", mCalendarSelectedCheckInDate);
                intent.putExtra("mCalendarSelectedDropoffDate", mCalendarSelectedCheckOutDate);
                startActivityForResult(intent, ACTIVITY_REQUEST_FOR_DATE_SELECTION);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxView.clicks(mTextViewSearch).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {

                // Relies on the cached flag rather than rechecking the codes, so it reflects the
                // last isValid() call.
                if (isValid) {
                    // The day name is read back from the text view that setSelectedData filled, so
                    // it matches the displayed check-in weekday in the device language.
                    strCheckInDay = mTextViewCheckInDateDayName.getText().toString();

                    Intent intent = new Intent(ActivityVacationRentalSearch.this, ActivityVacationRentalSearchList.class);
                    intent.putExtra("mCalendarSelectedPickupDate", mCalendarSelectedCheckInDate);
                    intent.putExtra("mCalendarSelectedDropoffDate", mCalendarSelectedCheckOutDate);
                    intent.putExtra("strDestinationCode", strDestinationCode);
                    intent.putExtra("strDestinationName", strDestinationName);
                    intent.putExtra("strRegionName", strRegionName);
                    intent.putExtra("strCheckInDay", strCheckInDay);
                    // Started without a request code: the list screen returns nothing to this
                    // form.
                    startActivity(intent);
                } else {

                    // Reports only the first missing choice, region before destination.
                    if (strRegionCode.equalsIgnoreCase("")) {
                        Toast.makeText(ActivityVacationRentalSearch.this, "Please select region first", Toast.LENGTH_SHORT).show();
                    } else if (strDestinationCode.equalsIgnoreCase("")) {
                        Toast.makeText(ActivityVacationRentalSearch.this, "Please select destination first", Toast.LENGTH_SHORT).show();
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

        // Sets the initial button colour and flag; both codes are still empty here, so this takes
        // the not-valid branch.
        isValid();

        //Call Api
        getVacationRentalLocationData();

    }

    /**
     * Recomputes whether both a region code and a destination code are set, stores the answer in
     * the isValid field and restyles the search button to match. Callers run it after every change
     * to either code. Only the valid branch makes the button clickable and enabled.
     */
    public boolean isValid() {

        if (!strRegionCode.equalsIgnoreCase("") && !strDestinationCode.equalsIgnoreCase("")) {
            isValid = true;
            mTextViewSearch.setBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
            mTextViewSearch.setClickable(true);
            mTextViewSearch.setEnabled(true);

            return true;
        } else {
            isValid = false;
            mTextViewSearch.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
            return false;
        }
    }

    /**
     * Dispatches on the request code alone and does not read resultCode, so any result that
     * carries extras is applied. A picker that returns no data leaves the current choices
     * unchanged. super runs after the switch for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case ACTIVITY_REQUEST_FOR_DATE_SELECTION:
                if (data != null && data.getExtras() != null) {

                    // The returned calendars replace the field objects, and setSelectedData
                    // reformats both date labels from them.
                    mCalendarSelectedCheckInDate = (Calendar) data.getSerializableExtra("mCalendarSelectedPickupDate");
                    mCalendarSelectedCheckOutDate = (Calendar) data.getSerializableExtra("mCalendarSelectedDropoffDate");

                    setSelectedData();
                }
                break;

            case ACTIVITY_REQUEST_FOR_REGION_SELECTION:
                if (data != null && data.getExtras() != null) {
                    // The region picker must return the chosen object under this key; a missing
                    // extra gives null, which setSelectionRegion ignores.
                    VoResponseVacationRentalRegion mVoResponseVacationRentalRegion = (VoResponseVacationRentalRegion) data.getSerializableExtra("VoResponseVacationRentalRegion");

                    setSelectionRegion(mVoResponseVacationRentalRegion);
                }
                break;

            case ACTIVITY_REQUEST_FOR_DESTINATION_SELECTION:
                if (data != null && data.getExtras() != null) {
                    // Same contract for destinations: a null object is ignored by
                    // setSelectionDestination.
                    VoResponseVacationRentalDestination mVoResponseVacationRentalDestination = (VoResponseVacationRentalDestination) data.getSerializableExtra("VoResponseVacationRentalDestination");

                    setSelectionDestination(mVoResponseVacationRentalDestination);
                }
                break;

        }


        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Applies a destination picked from the list: it shows the destination's code and name, stores
     * both for the search intent, then reruns isValid so the button can become active. A null
     * selection changes nothing.
     */
    public void setSelectionDestination(VoResponseVacationRentalDestination mVoResponseVacationRentalDestination) {

        if (mVoResponseVacationRentalDestination != null) {
            mTextViewDestinationInformation.setText(mVoResponseVacationRentalDestination.getLocation_code());
            mTextViewDestinationTitle.setText(mVoResponseVacationRentalDestination.getLocation_name());

            strDestinationCode = mVoResponseVacationRentalDestination.getLocation_code();
            strDestinationName = mVoResponseVacationRentalDestination.getLocation_name();

            isValid();
        }
    }

    /**
     * Applies a picked region. It shows the region's name and code, stores both, and rebuilds the
     * destination list from the region's locations. It then clears the destination code so a
     * destination from an earlier region cannot be searched with the new one, and isValid sets the
     * flag back to false.
     */
    public void setSelectionRegion(VoResponseVacationRentalRegion mVoResponseVacationRentalRegion) {
        if (mVoResponseVacationRentalRegion != null) {
            mTextViewRegionTitle.setText(mVoResponseVacationRentalRegion.getSuper_region());
            strRegionCode = mVoResponseVacationRentalRegion.getRegion_code();
            strRegionName = mVoResponseVacationRentalRegion.getSuper_region();
            mTextViewRegionInformation.setText(mVoResponseVacationRentalRegion.getRegion_code());

            mArrayListDestination = new ArrayList<>();

            // The null and size checks leave an empty destination list when the region has no
            // locations.
            if (mVoResponseVacationRentalRegion.getLocation() != null && mVoResponseVacationRentalRegion.getLocation().size() > 0) {
                mArrayListDestination.addAll(mVoResponseVacationRentalRegion.getLocation());
            }


            strDestinationCode = "";
            mTextViewDestinationInformation.setText(getResources().getString(R.string.hint_select_destination));

            isValid();
        }

    }

    /**
     * Seeds the dates from the moment the activity was created. Check-in is that moment plus 6
     * days and check-out is check-in plus 7 days: creation on day 0 gives day 6 and day 13, a
     * 7-night stay. add on DAY_OF_MONTH carries over month and year ends.
     */
    public void SetDefaultData() {

        // Set default selected data
        mCalendarSelectedCheckInDate.setTimeInMillis(mCalendarCurrent.getTimeInMillis());
        mCalendarSelectedCheckInDate.add(Calendar.DAY_OF_MONTH, 6); // Next week
        mCalendarSelectedCheckOutDate.setTimeInMillis(mCalendarSelectedCheckInDate.getTimeInMillis());
        mCalendarSelectedCheckOutDate.add(Calendar.DAY_OF_MONTH, 7);

        setSelectedData();
    }

    public void setSelectedData() {
        // Formatting with the comma pattern and splitting on commas gives four parts: [0] day
        // name, [1] two-digit day number, [2] short month, [3] the year with a leading space.
        // Month and year are rejoined with a comma and a space for display.
        String[] arrayPickupDate = mSimpleDateFormatPrint.format(mCalendarSelectedCheckInDate.getTime()).split(",");

        mTextViewCheckInDateDayNumber.setText(arrayPickupDate[1]);
        mTextViewCheckInDateDayName.setText(arrayPickupDate[0]);
        mTextViewCheckInDateMonthAndYear.setText(arrayPickupDate[2] + ", " + arrayPickupDate[3]);

        String[] arrayDropoffDate = mSimpleDateFormatPrint.format(mCalendarSelectedCheckOutDate.getTime()).split(",");

        mTextViewCheckOutDateDayNumber.setText(arrayDropoffDate[1]);
        mTextViewCheckOutDateDayName.setText(arrayDropoffDate[0]);
        mTextViewCheckOutDateMonthAndYear.setText(arrayDropoffDate[2] + ", " + arrayDropoffDate[3]);
    }

    /**
     * Fetches the regions for the current user and fills mArrayListRegion. The request carries the
     * stored email and access token plus a fixed club id. The call runs on the io scheduler, and
     * its result is handled on the main thread.
     */
    public void getVacationRentalLocationData() {
        mUtility.ShowProgress(true);

        Map<String, String> getpropertyData = new HashMap<>();
        getpropertyData.put("email", mUtility.getAppPrefString("pref_user_email"));
        getpropertyData.put("club_id", "51");
        getpropertyData.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // takeUntil ends the stream if no response arrives within one minute, and
        // onErrorResumeNext turns any upstream error into an empty stream. In both cases the
        // subscriber gets onComplete with no item. The flatMap re-emits the response unchanged.
        mUtility.mApiServicemTripSmart.fetchVacationRentalLocation(getpropertyData).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<VoResponseVacationRentalLocation, ObservableSource<VoResponseVacationRentalLocation>>() {
            @Override
            public ObservableSource<VoResponseVacationRentalLocation> apply(VoResponseVacationRentalLocation mLocationResponse) throws Exception {

                return Observable.just(mLocationResponse);
            }
        }).subscribe(new Observer<VoResponseVacationRentalLocation>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VoResponseVacationRentalLocation mVoResponseVacationRentalLocation) {
                // The response can arrive after the user has left; returning here keeps a
                // destroyed activity's views untouched.
                if (isDestroyed())
                    return;

                if (mVoResponseVacationRentalLocation != null) {

                    // Success is the string "1", and it replaces the region list and resets the
                    // destination list. A failure with status E003 goes to clearAllData instead;
                    // any other non-empty message is shown as a toast.
                    if (mVoResponseVacationRentalLocation.getSuccess().equalsIgnoreCase("1")) {

                        mArrayListRegion = new ArrayList<>();
                        mArrayListDestination = new ArrayList<>();

                        if (mVoResponseVacationRentalLocation.getData() != null && mVoResponseVacationRentalLocation.getData().size() > 0) {
                            mArrayListRegion.addAll(mVoResponseVacationRentalLocation.getData());
                        }

                    } else if (mVoResponseVacationRentalLocation.getStatus_code().equalsIgnoreCase("E003")) {
                        clearAllData(ActivityVacationRentalSearch.this);
                    } else if (mVoResponseVacationRentalLocation.getMessage() != null && !mVoResponseVacationRentalLocation.getMessage().equalsIgnoreCase("")) {
                        Toast.makeText(ActivityVacationRentalSearch.this, mVoResponseVacationRentalLocation.getMessage(), Toast.LENGTH_LONG).show();
                    }
                }


            }

            @Override
            public void onError(Throwable error) {
                error.printStackTrace();

                Log.d("error", error.toString());

                HttpException response = (HttpException) error;
                int code = response.code();
                Log.d("code", String.valueOf(code));
                Toast.makeText(ActivityVacationRentalSearch.this, error.getMessage(), Toast.LENGTH_LONG).show();

            }

            @Override
            public void onComplete() {
                // This is the only place the progress indicator is hidden; success, timeout and
                // upstream errors all end here because of the operators above.
                mUtility.HideProgress();
            }
        });
    }
}
