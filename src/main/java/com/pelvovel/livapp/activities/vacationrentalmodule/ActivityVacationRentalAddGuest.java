/*
 * Collects a vacation-rental guest's title, name, address, country, postal code and email, and
 * hands the result back to the calling activity. onCreate binds the views and fills the text
 * fields and the title spinner from a serialized "VoVacationRentalAddGuesData" intent extra. When
 * the device is online it starts the country-list request, whose callback builds the country
 * spinner and restores the stored country. The spinner listeners copy the picked rows into
 * mStringSelectedTitle, mStringCountry and mVoResponseSelectedCountryData. The save click runs
 * checkData over those fields and the text boxes, then returns a new data object through setResult
 * and finishes.
 */
package com.pelvovel.livapp.activities.vacationrentalmodule;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseCountryList;
import com.pelvovel.livapp.models.VoResponseCountryListData;
import com.pelvovel.livapp.models.VoVacationRentalAddGuesData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * mUtility, mTextViewTitle, mImageViewLeft, initToolbar and clearAllData are not declared here, so
 * they come from VacationRentalBaseActivity or its ancestors.
 */
public class ActivityVacationRentalAddGuest extends VacationRentalBaseActivity {
    @BindView(R.id.activity_resort_select_passengerss_textview_save)
    TextView mTextViewSave;
    @BindView(R.id.activity_car_add_new_passenger_edittext_personal_info_add_line)
    EditText mEditTextAddressLine;
    @BindView(R.id.activity_car_add_new_passenger_edittext_personal_info_city)
    EditText mEditTextCity;
    @BindView(R.id.activity_car_add_new_passenger_edittext_personal_info_email)
    EditText mEditTextEmail;
    @BindView(R.id.activity_car_add_new_passenger_edittext_personal_info_firstname)
    EditText mEditTextFirstName;
    @BindView(R.id.activity_car_add_new_passenger_edittext_personal_info_lastname)
    EditText mEditTextLastName;
    @BindView(R.id.activity_car_add_new_passenger_edittext_personal_info_postal_code)
    EditText mEditTextPostalCode;
    @BindView(R.id.activity_car_add_new_passenger_edittext_personal_info_state)
    EditText mEditTextState;
    @BindView(R.id.activity_car_add_new_passenger_spinner_personal_info_country)
    Spinner mSpinnerCountry;
    @BindView(R.id.activity_car_add_new_passenger_spinner_personal_info_title)
    Spinner mSpinnerTitle;

    /**
     * Stays empty until the user picks a title row other than position 0, and checkData rejects
     * the form while it is empty.
     */
    String mStringSelectedTitle = "";
    /**
     * Written by the country listener in the same step as mVoResponseSelectedCountryData, so a
     * non-empty value here means that object is non-null when save builds the result.
     */
    String mStringCountry = "";
    CustomAdapterForTitle mCustomAdapterForTitle;
    CustomAdapterForCountry mCustomAdapterForCountry;

    /**
     * Passed to setResult as the result code, not used with startActivityForResult, so the caller
     * sees 1001 as resultCode rather than RESULT_OK.
     */
    private static final int ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION = 1001;
    /**
     * Holds the incoming prefill data first, and on a valid save it is replaced by the newly built
     * object that is returned.
     */
    VoVacationRentalAddGuesData mVoVacationRentalAddGuesData;
    /**
     * Null until a non-placeholder country row is selected, either by the user or by restoring the
     * stored country.
     */
    VoResponseCountryListData mVoResponseSelectedCountryData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vacation_rental_add_guest);
        ButterKnife.bind(this);

        // Built before the adapter is attached and before the listener is set; index 0 of the
        // string array is treated as a hint row by getView, isEnabled and the selection listener.
        mCustomAdapterForTitle = new CustomAdapterForTitle(this,getResources().getStringArray(R.array.array_title_info_vacation_rental));

        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_passanger_detail_title));
        // throttleFirst passes only the first click in each 1000 ms window, so a quick double tap
        // calls onBackPressed once.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        if (getIntent() != null) {
            // getSerializableExtra yields null when the extra is missing, and then no field is
            // prefilled and title and country restoration are skipped.
            mVoVacationRentalAddGuesData = (VoVacationRentalAddGuesData) getIntent().getSerializableExtra("VoVacationRentalAddGuesData");
            if (mVoVacationRentalAddGuesData != null) {
                // Each field is written only when the stored value is non-null and non-empty, so
                // an empty value leaves the EditText's hint showing.
                if (mVoVacationRentalAddGuesData.getFirstName() != null && !mVoVacationRentalAddGuesData.getFirstName().equalsIgnoreCase(""))
                    mEditTextFirstName.setText(mVoVacationRentalAddGuesData.getFirstName());
                if (mVoVacationRentalAddGuesData.getLastName() != null && !mVoVacationRentalAddGuesData.getLastName().equalsIgnoreCase(""))
                    mEditTextLastName.setText(mVoVacationRentalAddGuesData.getLastName());
                if (mVoVacationRentalAddGuesData.getAddress() != null && !mVoVacationRentalAddGuesData.getAddress().equalsIgnoreCase(""))
                    mEditTextAddressLine.setText(mVoVacationRentalAddGuesData.getAddress());
                if (mVoVacationRentalAddGuesData.getState() != null && !mVoVacationRentalAddGuesData.getState().equalsIgnoreCase(""))
                    mEditTextState.setText(mVoVacationRentalAddGuesData.getState());
                if (mVoVacationRentalAddGuesData.getCity() != null && !mVoVacationRentalAddGuesData.getCity().equalsIgnoreCase(""))
                    mEditTextCity.setText(mVoVacationRentalAddGuesData.getCity());
                if (mVoVacationRentalAddGuesData.getPostalCode() != null && !mVoVacationRentalAddGuesData.getPostalCode().equalsIgnoreCase(""))
                    mEditTextPostalCode.setText(mVoVacationRentalAddGuesData.getPostalCode());
                if (mVoVacationRentalAddGuesData.getEmail() != null && !mVoVacationRentalAddGuesData.getEmail().equalsIgnoreCase(""))
                    mEditTextEmail.setText(mVoVacationRentalAddGuesData.getEmail());
            }

        }

        // Without connectivity no country adapter is ever created, the spinner stays empty,
        // mStringCountry stays empty and checkData will stop at the country step.
        if (mUtility.haveInternet()) {
            FetchCountryData();
        }
        mSpinnerTitle.setAdapter(mCustomAdapterForTitle);

        if (mVoVacationRentalAddGuesData != null) {
            // Finds the stored title in the same array the adapter shows, ignoring case; for
            // example a stored title equal to element 2 selects position 2, and no match leaves
            // the hint at position 0.
            if (!mVoVacationRentalAddGuesData.getTitle().equalsIgnoreCase("")) {
                String[] strings = getResources().getStringArray(R.array.array_title_info_vacation_rental);
                for (int i = 0; i < strings.length; i++) {
                    if (strings[i].equalsIgnoreCase(mVoVacationRentalAddGuesData.getTitle())) {
                        mSpinnerTitle.setSelection(i);
                        break;
                    }
                }
            }
        }

        mSpinnerTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The null check and the position 0 skip keep the hint row from being stored as a
                // title, so checkData still asks for one.
                if (mCustomAdapterForTitle != null && position != 0) {
                    mUtility.hideKeyboard();
                    mStringSelectedTitle = mCustomAdapterForTitle.getItem(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter is null until the country request succeeds, and position 0 is the
                // placeholder row, so neither can set the country.
                if (mCustomAdapterForCountry != null && position != 0) {
                    mUtility.hideKeyboard();
                    mVoResponseSelectedCountryData = mCustomAdapterForCountry.getItem(position);
                    mStringCountry = mCustomAdapterForCountry.getItem(position).getCountryName();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Throttled like the back button so a double tap cannot run checkData and finish twice.
        RxView.clicks(mTextViewSave)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {

                            // checkData shows a dialog for the first failing field and returns
                            // false, in which case nothing is returned and the screen stays open.
                            if (checkData()) {
                                // The country comes from the selected row object rather than
                                // mStringCountry; both were set together from the same row.
                                mVoVacationRentalAddGuesData = new VoVacationRentalAddGuesData(mStringSelectedTitle,
                                        mEditTextFirstName.getText().toString(),
                                        mEditTextLastName.getText().toString(),
                                        mEditTextAddressLine.getText().toString(),
                                        mEditTextCity.getText().toString(),
                                        mEditTextState.getText().toString(),
                                        mVoResponseSelectedCountryData.getCountryName(),
                                        mEditTextPostalCode.getText().toString(),
                                        mEditTextEmail.getText().toString());


                                Intent intentBack = new Intent();
                                // The caller receives "is_success" as true together with the
                                // serialized guest data under the same key that was read in
                                // onCreate.
                                intentBack.putExtra("is_success", true);
                                intentBack.putExtra("VoVacationRentalAddGuesData", mVoVacationRentalAddGuesData);
                                setResult(ACTIVITY_REQUEST_FOR_HOTEL_GUEST_DATA_SELECTION, intentBack);
                                finish();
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

    //fetch country data from API
    public void FetchCountryData() {
        // The request sends the user email and access token read from app preferences.
        Map<String, String> options = new HashMap<>();
        options.put("email", mUtility.getAppPrefString("pref_user_email"));
        options.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // takeUntil ends the stream if no response arrives within one minute, and
        // onErrorResumeNext turns a failed request into a silent completion. The request runs on
        // the io scheduler while results are delivered on the main thread so onNext can touch
        // views. The filter drops null results and flatMap with just passes each result through
        // unchanged.
        mUtility.mApiServicemTripSmart
                .fetchCountryList(options)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseCountryList>() {
                    @Override
                    public boolean test(VoResponseCountryList result) throws Exception {
                        return result != null;
                    }
                })
                .flatMap(new Function<VoResponseCountryList, ObservableSource<VoResponseCountryList>>() {
                    @Override
                    public ObservableSource<VoResponseCountryList> apply(VoResponseCountryList result) throws Exception {
                        return Observable.just(result);
                    }
                }).subscribe(new Observer<VoResponseCountryList>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VoResponseCountryList result) {


                if (result != null) {
                    // Success is signalled by the string "1"; any other value goes to the
                    // status-code branch below.
                    if (result.getSuccess() != null && result.getSuccess().equalsIgnoreCase("1")) {

                        // A missing or empty country list leaves the spinner without an adapter.
                        if (result.getData() != null && result.getData().size() > 0) {
                            ArrayList<VoResponseCountryListData> mArrayListCountries = new ArrayList<>();
                            // Placeholder row at index 0 with "00" codes and the hint text as its
                            // name; the adapter draws it disabled and the listener skips position
                            // 0, so it never becomes the chosen country.
                            VoResponseCountryListData tempData = new VoResponseCountryListData();
                            tempData.setCountryCode("00");
                            tempData.setCountryName(getResources().getString(R.string.text_add_new_passenger_country_hint));
                            tempData.setCurrencyCode("00");
                            tempData.setId("00");
                            mArrayListCountries.add(tempData);
                            mArrayListCountries.addAll(result.getData());
                            if (mArrayListCountries.size() > 0) {
                                mCustomAdapterForCountry = new CustomAdapterForCountry(ActivityVacationRentalAddGuest.this, mArrayListCountries);
                                mSpinnerCountry.setAdapter(mCustomAdapterForCountry);
                            }
                            // restore the previously chosen country once the adapter is set
                            if (mVoVacationRentalAddGuesData != null) {
                                // Matches by name ignoring case across the list including the
                                // placeholder, so the spinner index is one higher than the server
                                // index: a stored country at data index 4 is selected at position
                                // 5.
                                if (!mVoVacationRentalAddGuesData.getCountry().equalsIgnoreCase("")) {
                                    for (int i = 0; i < mArrayListCountries.size(); i++) {
                                        if (mArrayListCountries.get(i).getCountryName().equalsIgnoreCase(mVoVacationRentalAddGuesData.getCountry())) {
                                            mSpinnerCountry.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // Only status code "E003" is handled, by showing the server message and
                        // calling clearAllData with this activity; other failure codes are
                        // ignored.
                        if (result.getStatus_code().equalsIgnoreCase("E003")) {
                            mUtility.ShowToast(getApplicationContext(), result.getMessage());
                            clearAllData(ActivityVacationRentalAddGuest.this);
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


    /**
     * Shows the title strings, treating position 0 as a gray, unselectable hint row.
     */
    public class CustomAdapterForTitle extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] mStringsItemNames;

        CustomAdapterForTitle(Context context, String[] strings) {
            mContext = context;
            mStringsItemNames = strings;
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
        public long getItemId(int position) {
            // Every row reports id 0; callers here work with positions only.
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call instead of reusing convertView. BaseAdapter's
            // getDropDownView delegates to getView, so the same layout serves both the closed
            // spinner and its dropdown.
            convertView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView textView = convertView.findViewById(R.id.raw_spinner_item_textview_name);
            textView.setText(mStringsItemNames[position].trim());


            // The hint row is drawn disabled and gray, and all other rows are black.
            if (position == 0) {
                textView.setEnabled(false);
                textView.setTextColor(Color.GRAY);
            } else {
                textView.setEnabled(true);
                textView.setTextColor(Color.BLACK);
            }

            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            // Returning false for position 0 makes the hint row unclickable in the dropdown.
            if (position == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Checks run in a fixed order: title, first name present then valid, last name present then
     * valid, address, city, state, country, postal code, email present then valid. Only the first
     * failure is reported. Emptiness is tested on untrimmed text, so an address of "  " passes,
     * while the name checks pass trimmed text to isValidName.
     */
    public Boolean checkData() {
        if (mStringSelectedTitle.equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_title));
            return false;
        } else if (mEditTextFirstName.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_first_name));
            return false;
        } else if (!mUtility.isValidName(mEditTextFirstName.getText().toString().trim())) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_fname_lname));
            return false;
        } else if (mEditTextLastName.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_last_name));
            return false;
        } else if (!mUtility.isValidName(mEditTextLastName.getText().toString().trim())) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_fname_lname));
            return false;
        } else if (mEditTextAddressLine.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_address));
            return false;
        } else if (mEditTextCity.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_city));
            return false;
        } else if (mEditTextState.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_state));
            return false;
        } else if (mStringCountry.equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_country));
            return false;
        } else if (mEditTextPostalCode.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_zipp_code));
            return false;
        } else if (mEditTextEmail.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_email));
            return false;
        } else if (!mUtility.isValidEmail(mEditTextEmail.getText().toString())) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_email));
            return false;
        }


        return true;
    }

    /**
     * Shows the country list that the fetch callback builds, with the placeholder at position 0
     * drawn gray and disabled like the title hint.
     */
    public class CustomAdapterForCountry extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<VoResponseCountryListData> mArrayListCountries;

        CustomAdapterForCountry(Context context, ArrayList<VoResponseCountryListData> arrayList) {
            mContext = context;
            mArrayListCountries = arrayList;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            // The count includes the placeholder row, so a server list of n countries gives n + 1
            // rows.
            return mArrayListCountries.size();
        }

        @Override
        public VoResponseCountryListData getItem(int i) {
            return mArrayListCountries.get(i);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView textView = convertView.findViewById(R.id.raw_spinner_item_textview_name);
            // Names are trimmed only for display; the restore loop in FetchCountryData compares
            // the untrimmed getCountryName values.
            textView.setText(mArrayListCountries.get(position).getCountryName().trim());

            if (position == 0) {
                textView.setEnabled(false);
                textView.setTextColor(Color.GRAY);
            } else {
                textView.setEnabled(true);
                textView.setTextColor(Color.BLACK);
            }
            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            // Position 0 is the placeholder and cannot be picked from the dropdown.
            if (position == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Plain string adapter without hint-row handling: every row is drawn the same way and
     * BaseAdapter's default isEnabled leaves every row selectable.
     */
    public class CustomAdapterForChildrenAges extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] mStringsChildrenYears;

        CustomAdapterForChildrenAges(Context context, String[] strings) {
            mContext = context;
            mStringsChildrenYears = strings;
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
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView textView = convertView.findViewById(R.id.raw_spinner_item_textview_name);
            // The text is shown as given, without the trim the other two adapters apply.
            textView.setText(mStringsChildrenYears[position]);
            return convertView;
        }
    }
}
