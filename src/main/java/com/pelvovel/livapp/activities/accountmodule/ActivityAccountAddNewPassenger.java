/*
 * Lets the user create a passenger record or, when started with the isEdit extra, edit one. The
 * form has text fields, four spinners and two date pickers, and a toolbar action posts it to the
 * API service held by mUtility. On start the country list is fetched, and its success handler
 * builds both country spinners, each with a hint row at index 0. Only after that, in edit mode, is
 * the passenger loaded and copied into the views, so the country lookups can find their positions.
 * Every text watcher, spinner listener and date listener calls isValid(), which recomputes the
 * shared isValid flag that the submit click reads. Each network call runs on the io scheduler,
 * delivers on the main thread, ends quietly after a minute or on error, and answers status code
 * E003 by calling clearAllData.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoPassengersDetailsDataItem;
import com.pelvovel.livapp.models.VoPassengersDetailsResponse;
import com.pelvovel.livapp.models.VoResponseAddNewPassenger;
import com.pelvovel.livapp.models.VoResponseCountryList;
import com.pelvovel.livapp.models.VoResponseCountryListData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Extends AccountBaseActivity and uses its members mUtility, mTextViewTitle, mTextViewRight,
 * mImageViewLeft, initToolbar() and clearAllData(), none of which are declared in this class.
 */
public class ActivityAccountAddNewPassenger extends AccountBaseActivity
{

    private static final String CLASS_NAME = "ActivityAccountAddNewPassenger";

    //---------------- ButterKnife start here---------------

    @BindView(R.id.activity_account_add_new_passenger_edittext_personal_info_firstname)
    TextInputEditText mEditTextPersonalInfoFirstname;
    @BindView(R.id.activity_account_add_new_passenger_edittext_personal_info_lastname)
    TextInputEditText mEditTextPersonalInfoLastname;
    @BindView(R.id.activity_account_add_new_passenger_spinner_personal_info_title)
    Spinner mSpinnerPersonalTitle;
    @BindView(R.id.activity_account_add_new_passenger_spinner_personal_info_gender)
    Spinner mSpinnerPersonalInfoGender;
    @BindView(R.id.activity_account_add_new_passenger_edittext_personal_info_dateofbirth)
    TextInputEditText mEditTextPersonalInfoDateOfBirth;

    @BindView(R.id.activity_account_add_new_passenger_edittext_contact_info_email)
    TextInputEditText mEditTextContactInfoEmail;
    @BindView(R.id.activity_account_add_new_passenger_edittext_contact_info_phone)
    TextInputEditText mEditTextContactInfoPhone;
    @BindView(R.id.activity_account_add_new_passenger_spinner_contact_info_country)
    Spinner mSpinnerContactInfoCountry;
    @BindView(R.id.activity_account_add_new_passenger_edittext_contact_info_postal_code)
    TextInputEditText mEditTextContactInfoPostalCode;

    @BindView(R.id.activity_account_add_new_passenger_spinner_passport_info_issued_country)
    Spinner mSpinnerPassportInfoIssuedCountry;
    @BindView(R.id.activity_account_add_new_passenger_edittext_passport_info_passport_no)
    TextInputEditText mEditTextPassportInfoPassportNo;
    @BindView(R.id.activity_account_add_new_passenger_edittext_passport_info_passport_expiry_date)
    TextInputEditText mEditTextPassportInfoPassportExpiryDate;

    @BindView(R.id.activity_account_add_new_passenger_edittext_other_info_frequently_flyer_no)
    TextInputEditText mEditTextFrequentlyFlyerNo;
    @BindView(R.id.activity_account_add_new_passenger_edittext_other_info_known_traveller_no)
    TextInputEditText mEditTextKnownTravellerNo;

    @BindView(R.id.activity_account_add_new_passenger_edittext_personal_info_firstname_textinput)
    TextInputLayout mTextInputLayoutFirstName;
    @BindView(R.id.activity_account_add_new_passenger_edittext_personal_info_lastname_textinput)
    TextInputLayout mTextInputLayoutLastName;
    @BindView(R.id.activity_account_add_new_passenger_edittext_personal_info_dateofbirth_textinput)
    TextInputLayout mTextInputLayoutDOB;
    @BindView(R.id.activity_account_add_new_passenger_edittext_contact_info_email_textinput)
    TextInputLayout mTextInputLayoutEmail;
    @BindView(R.id.activity_account_add_new_passenger_edittext_contact_info_phone_textinput)
    TextInputLayout mTextInputLayoutPhone;
    @BindView(R.id.activity_account_add_new_passenger_edittext_contact_info_postal_code_textinput)
    TextInputLayout mTextInputLayoutPostalCode;
    @BindView(R.id.activity_account_add_new_passenger_edittext_passport_info_passport_no_input)
    TextInputLayout mTextInputLayoutPassportNo;
    @BindView(R.id.activity_account_add_new_passenger_edittext_passport_info_passport_expiry_date_textinput)
    TextInputLayout mTextInputLayoutPassportExpireyDate;
    @BindView(R.id.activity_account_add_new_passenger_edittext_other_info_frequently_flyer_no_textinput)
    TextInputLayout mTextInputLayoutFlyerNo;
    @BindView(R.id.activity_account_add_new_passenger_edittext_other_info_known_traveller_no_textinput)
    TextInputLayout mTextInputLayoutTravellerNo;

    //    --------------- Declaration of other variable  here-----------

    String mStringSelectedTitle = "";
    /**
     * Like mStringSelectedTitle above, this holds the label text of the chosen spinner row, not a
     * code, and stays empty until a non-hint row is selected; the request builders turn the gender
     * label into a short code and leave gender out while it is empty.
     */
    String mStringSelectedGender = "";
    /**
     * Null until a non-hint row of the contact country spinner is selected; isValid() requires it
     * to be non-null with a non-empty name before the form counts as complete.
     */
    VoResponseCountryListData mVoResponseSelectedCountryData;
    /**
     * Optional passport country; while it is null the request builders send no pcountry key.
     */
    VoResponseCountryListData mVoResponseSelectedPassportCountryData;
    /**
     * Seeds the initial date of the birth-date picker; it changes only when a pick passes the age
     * check or when setPassengerDetails parses a loaded birth date.
     */
    Calendar mCalendarSelectedDOB = Calendar.getInstance();
    /**
     * Shared yyyy-MM-dd format with an English locale, used to format picked dates and to parse
     * the server birth date; every use is in a main-thread callback, which matters because
     * SimpleDateFormat keeps mutable state.
     */
    SimpleDateFormat mSimpleDateFormatFetch = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    /**
     * Seeds the expiry picker and stores each picked expiry date.
     */
    Calendar mCalendarSelectedPassportExpiryDate = Calendar.getInstance();
    /**
     * Captured once when the activity object is built and used as "now" for the picker limits, so
     * the limits do not move while the screen stays open.
     */
    Calendar mCalendarDOBFromCurrentDate = Calendar.getInstance();
    /**
     * Chooses the birth-date range branch in SelectBirthdate; it starts as "1" and this class
     * never reassigns it.
     */
    String mStringAddingPassenger = "1";
    /**
     * Read from the launching intent; when true, the country response triggers the passenger load
     * and submit calls EditPassengerAPI instead of AddNewPassengerAPI.
     */
    private boolean isEdit = false;
    /**
     * Identifies the passenger sent to getPassengerDetail and updatePassenger; it is overwritten
     * from the intent in onCreate.
     */
    private String mStrPassenger_ID = "0";

    /**
     * Written only by isValid() and read by the submit click; it is boxed, so it must be assigned
     * before the click handler unboxes it.
     */
    private Boolean isValid;

    /**
     * Contact country rows in spinner order, with the hint at index 0; each successful fetch
     * replaces the list, and setPassengerDetails searches it for the nationality code.
     */
    private ArrayList<VoResponseCountryListData> mArrayListCountries = new ArrayList<>();
    /**
     * Passport country rows in spinner order, with their own hint at index 0; setPassengerDetails
     * searches this list for the passport country code.
     */
    private ArrayList<VoResponseCountryListData> mArrayListIssuedCountries = new ArrayList<>();
    CustomAdapterForTitle mCustomAdapterForTitle;
    CustomAdapterForGender mCustomAdapterForGender;
    /**
     * Both country spinner listeners read from mCustomAdapterForCountry, while
     * mCustomAdapterForPassportCountry is only set on the passport spinner.
     */
    CustomAdapterForCountry mCustomAdapterForCountry;
    CustomAdapterForCountry mCustomAdapterForPassportCountry;

    /**
     * Attached to five text fields; afterTextChanged re-runs isValid() on every edit so that the
     * flag follows typing.
     */
    TextWatcher mTextWatcherEdittext = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            isValid();
        }
    };

    /**
     * Receives the year, a zero-based month and the day; for example, 10 June 2012 arrives as
     * (2012, 5, 10).
     */
    DatePickerDialog.OnDateSetListener mOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {

            // For an age under 12 the calendar and the text stay unchanged, and isAdultAgeValid
            // shows the toast.
            if (isAdultAgeValid(i, i1, i2)) {
                mCalendarSelectedDOB.set(Calendar.YEAR, i);
                mCalendarSelectedDOB.set(Calendar.MONTH, i1);
                mCalendarSelectedDOB.set(Calendar.DAY_OF_MONTH, i2);
                // Formats the calendar as yyyy-MM-dd and passes it through formatDate, so
                // "2012-06-10" becomes "Jun 10 2012"; this displayed text is what birth_date later
                // sends.
                String strFlightDepartureDate = formatDate(mSimpleDateFormatFetch.format(mCalendarSelectedDOB.getTime()), "yyyy-MM-dd", "MMM dd yyyy");
                mEditTextPersonalInfoDateOfBirth.setText(strFlightDepartureDate);
                isValid();
            }
        }
    };

    /**
     * Stores the picked expiry and shows it as "MMM dd yyyy"; apart from the picker's minimum date
     * there is no range check here.
     */
    DatePickerDialog.OnDateSetListener mOnPassportExpiryDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker datePicker, int i, int i1, int i2) {
            mCalendarSelectedPassportExpiryDate.set(Calendar.YEAR, i);
            mCalendarSelectedPassportExpiryDate.set(Calendar.MONTH, i1);
            mCalendarSelectedPassportExpiryDate.set(Calendar.DAY_OF_MONTH, i2);

            String strFlightDepartureDate = formatDate(mSimpleDateFormatFetch.format(mCalendarSelectedPassportExpiryDate.getTime()), "yyyy-MM-dd", "MMM dd yyyy");
            mEditTextPassportInfoPassportExpiryDate.setText(strFlightDepartureDate);
            isValid();
        }
    };

    /**
     * Builds the screen in a fixed order: inflate and bind the views, set up the toolbar and the
     * title and gender adapters, compute the first validity, read the intent extras, start the
     * country fetch, then wire the listeners; isEdit is read before FetchCountryData, whose
     * response checks it to decide on the prefill.
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_add_new_passenger);
        //---------- ButterKnife Binds--------------
        ButterKnife.bind(this);
    /*--------------------------------*
     | Function initToolBar() init tool bar
     *--------------------------------*/
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_flight_add_new_passenger));
        // Both spinner arrays come from resources, and row 0 of each is treated as a hint: the
        // adapters draw it grey and the listeners skip it.
        mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityAccountAddNewPassenger.this, getResources().getStringArray(R.array.array_title_info_add_new_passanger));
        mSpinnerPersonalTitle.setAdapter(mCustomAdapterForTitle);

        mCustomAdapterForGender = new CustomAdapterForGender(ActivityAccountAddNewPassenger.this, getResources().getStringArray(R.array.array_gender));
        mSpinnerPersonalInfoGender.setAdapter(mCustomAdapterForGender);


        // Runs before the submit click is wired, so the Boolean isValid field already holds false
        // for the empty form when the handler first unboxes it.
        isValid();

        if (getIntent() != null) {

            // isEdit defaults to false when the extra is missing.
            isEdit = getIntent().getBooleanExtra("isEdit", false);
            // getStringExtra returns null when the extra is absent, and that null then replaces
            // the default of "0".
            mStrPassenger_ID = getIntent().getStringExtra("mStrPassenger_ID");
        }

        // The country list is requested only if a connection exists at start; without it the
        // country spinners get no adapter, and in edit mode the passenger is never loaded, since
        // that load starts from the country response.
        if (mUtility.haveInternet()) {
            FetchCountryData();
        }

        if (isEdit) {

            // Edit mode only changes the title here; the fields are filled later by
            // setPassengerDetails.
            mTextViewTitle.setText(getResources().getString(R.string.text_edit_passenger));

        }

        // The right toolbar text acts as the submit action; its click handler is set up below.
        mTextViewRight.setVisibility(View.VISIBLE);

        // The position check skips row 0, the hint, which the spinner holds once its adapter is
        // set, so the stored title stays empty until the user or setPassengerDetails picks a real
        // row.
        mSpinnerPersonalTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (mCustomAdapterForTitle != null) {
                    if (position != 0) {
                        mUtility.hideKeyboard();
                        // getItem returns the label text, and that text is sent unchanged as the
                        // title parameter.
                        mStringSelectedTitle = mCustomAdapterForTitle.getItem(position);
                        isValid();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerPersonalInfoGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (mCustomAdapterForGender != null) {
                    if (position != 0) {
                        mUtility.hideKeyboard();
                        mStringSelectedGender = mCustomAdapterForGender.getItem(position);
                        isValid();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The null check covers callbacks that arrive before the country list exists, because this
        // adapter is only created in the country response.
        mSpinnerContactInfoCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (mCustomAdapterForCountry != null) {
                    if (position != 0) {
                        mUtility.hideKeyboard();
                        mVoResponseSelectedCountryData = mCustomAdapterForCountry.getItem(position);
                        isValid();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Reads from the contact country adapter; both lists hold the same server entries in the
        // same order after their hint row, so any position other than 0 gives the same country in
        // either list.
        mSpinnerPassportInfoIssuedCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (mCustomAdapterForCountry != null) {
                    if (position != 0) {
                        mUtility.hideKeyboard();
                        mVoResponseSelectedPassportCountryData = mCustomAdapterForCountry.getItem(position);
                        isValid();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // throttleFirst lets the first click through and drops further clicks for one second, so a
        // double tap triggers a single back press; it emits on a computation thread, which is why
        // observeOn moves the emission back to the main thread before the activity is touched.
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


        // Opens the birth-date picker; the same one-second throttle keeps a double tap from
        // opening two dialogs.
        RxView.clicks(mEditTextPersonalInfoDateOfBirth)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {

                        SelectBirthdate();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Opens the expiry picker, with the same one-second throttle.
        RxView.clicks(mEditTextPassportInfoPassportExpiryDate)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {

                        SelectPassportExpiryDate();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // The submit action chooses edit or add from isEdit, and is guarded by the validity flag
        // and by a connection check made at click time.
        RxView.clicks(mTextViewRight)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {

                        // This reads the Boolean field set by isValid(), not the method, so the
                        // request goes out only if the last validity run reached its success
                        // branch.
                        if (isValid) {
                            if (mUtility.haveInternet()) {
                                if (isEdit) {
                                    EditPassengerAPI();

                                } else {
                                    AddNewPassengerAPI();
                                }
                            } else {
                                // With no connection at click time, a titled dialog is shown and
                                // nothing is sent.
                                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                            }

                        } else {
                            Toast.makeText(ActivityAccountAddNewPassenger.this, "Please add all required details", Toast.LENGTH_SHORT).show();
                        }

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // Only these five fields are watched: the two date fields change through their date
        // listeners, which call isValid themselves, and the remaining fields take no part in the
        // validity check.
        mEditTextPersonalInfoFirstname.addTextChangedListener(mTextWatcherEdittext);
        mEditTextPersonalInfoLastname.addTextChangedListener(mTextWatcherEdittext);
        mEditTextContactInfoEmail.addTextChangedListener(mTextWatcherEdittext);
        mEditTextContactInfoPhone.addTextChangedListener(mTextWatcherEdittext);
        mEditTextContactInfoPostalCode.addTextChangedListener(mTextWatcherEdittext);


        // When focus leaves a non-empty email that fails isValidEmail, the field is marked with an
        // empty error message; an empty email is left to isValid, which blocks the submit instead.
        mEditTextContactInfoEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mEditTextContactInfoEmail.getText().toString().trim().length() > 0) {
                    if (!hasFocus) {
                        if (!mUtility.isValidEmail(mEditTextContactInfoEmail.getText().toString().trim())) {
                            mEditTextContactInfoEmail.setError("");
                        }
                    }
                }
            }
        });


        // When focus leaves a name field with non-empty text that fails isValidName, the field
        // shows the error_name_length message; isValid applies the same name check before it sets
        // the flag.
        mEditTextPersonalInfoFirstname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (mEditTextPersonalInfoFirstname.getText().toString().trim().length() > 0) {
                    if (!b) {
                        if (!mUtility.isValidName(mEditTextPersonalInfoFirstname.getText().toString().trim())) {
                            mEditTextPersonalInfoFirstname.setError(getResources().getString(R.string.error_name_length));
                        }
                    }
                }
            }
        });

        mEditTextPersonalInfoLastname.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (mEditTextPersonalInfoLastname.getText().toString().trim().length() > 0) {
                    if (!b) {
                        if (!mUtility.isValidName(mEditTextPersonalInfoLastname.getText().toString().trim())) {
                            mEditTextPersonalInfoLastname.setError(getResources().getString(R.string.error_name_length));
                        }
                    }
                }
            }
        });

        // Keep all input fields single-line
        mEditTextPersonalInfoFirstname.setRawInputType(mEditTextPersonalInfoFirstname.getInputType() & (~InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        // Each call ANDs the current input type with the complement of the multi-line flag,
        // clearing only that bit and keeping the class and variation bits, so TYPE_CLASS_TEXT |
        // TYPE_TEXT_FLAG_MULTI_LINE becomes TYPE_CLASS_TEXT; setRawInputType changes the type
        // without touching the key listener.
        mEditTextPersonalInfoLastname.setRawInputType(mEditTextPersonalInfoLastname.getInputType() & (~InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        mEditTextPersonalInfoDateOfBirth.setRawInputType(mEditTextPersonalInfoDateOfBirth.getInputType() & (~InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        mEditTextContactInfoEmail.setRawInputType(mEditTextContactInfoEmail.getInputType() & (~InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        mEditTextContactInfoPhone.setRawInputType(mEditTextContactInfoPhone.getInputType() & (~InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        mEditTextContactInfoPostalCode.setRawInputType(mEditTextContactInfoPostalCode.getInputType() & (~InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        mEditTextPassportInfoPassportNo.setRawInputType(mEditTextPassportInfoPassportNo.getInputType() & (~InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        mEditTextFrequentlyFlyerNo.setRawInputType(mEditTextFrequentlyFlyerNo.getInputType() & (~InputType.TYPE_TEXT_FLAG_MULTI_LINE));
        mEditTextKnownTravellerNo.setRawInputType(mEditTextKnownTravellerNo.getInputType() & (~InputType.TYPE_TEXT_FLAG_MULTI_LINE));

    }


    /**
     * Sends the current form to updatePassenger for mStrPassenger_ID; no progress indicator is
     * shown for this call.
     */
    private void EditPassengerAPI() {
        Map<String, String> mMapParameters = new HashMap<>();
        // login_email and access_token are read from app preferences each time a request is built.
        mMapParameters.put("login_email", mUtility.getAppPrefString("pref_user_email"));
        mMapParameters.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapParameters.put("title", mStringSelectedTitle);
        // The id goes under the key "passgenger_id", the same key getPassengerDetails uses.
        mMapParameters.put("passgenger_id", mStrPassenger_ID);
        mMapParameters.put("first_name", mEditTextPersonalInfoFirstname.getText().toString().trim());
        mMapParameters.put("last_name", mEditTextPersonalInfoLastname.getText().toString().trim());
        // The gender label maps to "M" or "F"; if no gender was chosen, or the label matches
        // neither constant, the gender key is left out.
        if (mStringSelectedGender.equalsIgnoreCase(Constant.CONST_MALE)) {
            mMapParameters.put("gender", "M");
        } else if (mStringSelectedGender.equalsIgnoreCase(Constant.CONST_FEMALE)) {
            mMapParameters.put("gender", "F");
        }
        mMapParameters.put("birth_date", mEditTextPersonalInfoDateOfBirth.getText().toString().trim());
        mMapParameters.put("contact_no", mEditTextContactInfoPhone.getText().toString().trim());
        // nationality and pcountry are added only when a non-hint row with a code has been chosen;
        // the listeners skip row 0, so the hint's "00" code is not picked up this way.
        if (mVoResponseSelectedCountryData != null) {
            if (mVoResponseSelectedCountryData.getCountryCode() != null) {
                mMapParameters.put("nationality", mVoResponseSelectedCountryData.getCountryCode());
            }
        }
        mMapParameters.put("postcode", mEditTextContactInfoPostalCode.getText().toString().trim());
        if (mVoResponseSelectedPassportCountryData != null) {
            if (mVoResponseSelectedPassportCountryData.getCountryCode() != null) {
                mMapParameters.put("pcountry", mVoResponseSelectedPassportCountryData.getCountryCode());
            }
        }
        mMapParameters.put("passport_no", mEditTextPassportInfoPassportNo.getText().toString().trim());
        // Both date fields send their text exactly as shown: a date picked on this screen is in
        // "MMM dd yyyy" form, while a date loaded by setPassengerDetails keeps the server's text.
        mMapParameters.put("passport_expiry", mEditTextPassportInfoPassportExpiryDate.getText().toString().trim());
        mMapParameters.put("email", mEditTextContactInfoEmail.getText().toString().trim());
        mMapParameters.put("frequentno", mEditTextFrequentlyFlyerNo.getText().toString().trim());
        mMapParameters.put("ktnno", mEditTextKnownTravellerNo.getText().toString().trim());

        // takeUntil ends the request after a minute without a reply, and onErrorResumeNext turns
        // any error into an empty completion, so a failed or timed-out call emits no item and only
        // onComplete runs; subscribeOn(io) keeps the call off the main thread, observeOn returns
        // results to it, and the filter and flatMap pass each response through unchanged.
        mUtility.mApiServicemTripSmart.updatePassenger(mMapParameters).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseAddNewPassenger>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseAddNewPassenger>() {
                    @Override
                    public boolean test(VoResponseAddNewPassenger mVoResponseAddNewPassenger) throws Exception {
                        return mVoResponseAddNewPassenger != null;
                    }
                })
                .flatMap(new Function<VoResponseAddNewPassenger, ObservableSource<VoResponseAddNewPassenger>>() {
                    @Override
                    public ObservableSource<VoResponseAddNewPassenger> apply(VoResponseAddNewPassenger voResponseAddNewPassenger) throws Exception {
                        return Observable.just(voResponseAddNewPassenger);
                    }
                })
                .subscribe(new Observer<VoResponseAddNewPassenger>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull VoResponseAddNewPassenger mVoResponseAddNewPassenger) {

                        if (mVoResponseAddNewPassenger != null) {
                            // Success "1" closes the screen through onBackPressed; otherwise
                            // status code E003 calls clearAllData, and any other failure only
                            // leads to the toast below.
                            if (mVoResponseAddNewPassenger.getSuccess() != null && mVoResponseAddNewPassenger.getSuccess().equalsIgnoreCase("1")) {
                                onBackPressed();
                            } else if (mVoResponseAddNewPassenger.getStatus_code().equalsIgnoreCase("E003")) {
                                clearAllData(ActivityAccountAddNewPassenger.this);
                            }


                            // This runs after either branch, so a non-empty server message is
                            // toasted on success and on failure; the application context stays
                            // usable while this activity is finishing.
                            if (mVoResponseAddNewPassenger.getMessage() != null) {
                                if (!mVoResponseAddNewPassenger.getMessage().equalsIgnoreCase("")) {
                                    mUtility.ShowToast(getApplicationContext(), mVoResponseAddNewPassenger.getMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /*
 | Check whether the selected DOB is valid for adult count.
  */
    private boolean isAdultAgeValid(int year, int month, int day) {

        // Ages under 12 are rejected with a toast, so a pick that getAge reports as 11 returns
        // false and onDateSet keeps the previous date.
        int iYearDifference = getAge(year, month, day);
        if (iYearDifference < 12) {
            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_adult_age_validation));
            return false;
        }
        return true;
    }

    /*
    | Get the age from year,month,day from calendar object.
     */
    private int getAge(int year, int month, int day) {
        // Counts whole years between the birth date and now: the difference in years, minus one
        // when today's day of the year comes before the birth date's.
        Calendar dob = Calendar.getInstance();
        Calendar today = Calendar.getInstance();

        // month is zero-based, as in Calendar and the DatePicker callback; set leaves the time of
        // day taken from getInstance unchanged.
        dob.set(year, month, day);

        int age = today.get(Calendar.YEAR) - dob.get(Calendar.YEAR);

        // For someone born 10 June 2012 (day 162) checked on 5 March 2024 (day 65): 2024 - 2012 =
        // 12, and since 65 < 162 the age becomes 11.
        if (today.get(Calendar.DAY_OF_YEAR) < dob.get(Calendar.DAY_OF_YEAR)) {
            age--;
        }
        return age;
    }

    /**
     * Loads the record for mStrPassenger_ID; it is called only from the country response in edit
     * mode, after both country lists are in place.
     */
    private void getPassengerDetails() {
        mUtility.ShowProgress(true);
        Map<String, String> mMapParameters = new HashMap<>();
        mMapParameters.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapParameters.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapParameters.put("passgenger_id", mStrPassenger_ID);

        // Uses the same one-minute, error-to-empty chain as the other calls; onComplete hides the
        // progress shown above, and it runs on success, error and timeout alike.
        mUtility.mApiServicemTripSmart.getPassengerDetail(mMapParameters).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoPassengersDetailsResponse>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoPassengersDetailsResponse>() {
                    @Override
                    public boolean test(VoPassengersDetailsResponse iVoResponseFlightDetails) throws Exception {
                        return iVoResponseFlightDetails != null;
                    }
                })
                .flatMap(new Function<VoPassengersDetailsResponse, ObservableSource<VoPassengersDetailsResponse>>() {
                    @Override
                    public ObservableSource<VoPassengersDetailsResponse> apply(VoPassengersDetailsResponse iVoPassengersDetailsResponse) throws Exception {
                        return Observable.just(iVoPassengersDetailsResponse);
                    }
                })
                .subscribe(new Observer<VoPassengersDetailsResponse>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull VoPassengersDetailsResponse iVoPassengersDetailsResponse) {

                        if (iVoPassengersDetailsResponse != null) {
                            if (iVoPassengersDetailsResponse.getSuccess() != null && iVoPassengersDetailsResponse.getSuccess().equalsIgnoreCase("1")) {
                                if (iVoPassengersDetailsResponse.getData() != null) {
                                    if (iVoPassengersDetailsResponse.getData().size() > 0) {
                                        // Only the first record is used; a null or empty data list
                                        // leaves the form as it is.
                                        setPassengerDetails(iVoPassengersDetailsResponse.getData().get(0));

                                    }

                                }
                            } else if (iVoPassengersDetailsResponse.getStatus_code().equalsIgnoreCase("E003")) {
                                clearAllData(ActivityAccountAddNewPassenger.this);
                            } else {
                                mUtility.ShowToast(getApplicationContext(), iVoPassengersDetailsResponse.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Copies one server record into the form and skips any value that is null or empty, so the
     * view keeps its current content; email, birth date and phone are trimmed, while names,
     * postcode and the remaining values are shown as received.
     */
    private void setPassengerDetails(VoPassengersDetailsDataItem iVoPassengersDetailsDataItem) {

        if (iVoPassengersDetailsDataItem.getEmail() != null) {
            if (!iVoPassengersDetailsDataItem.getEmail().equalsIgnoreCase("")) {
                mEditTextContactInfoEmail.setText(iVoPassengersDetailsDataItem.getEmail().trim());
            }
        }

        if (iVoPassengersDetailsDataItem.getBirth_date() != null) {
            if (!iVoPassengersDetailsDataItem.getBirth_date().equalsIgnoreCase("")) {
                // The birth date text is shown as received, and the same string is parsed as
                // yyyy-MM-dd into mCalendarSelectedDOB so the picker opens on it; a string in any
                // other form throws, which is caught and printed, leaving the calendar unchanged.
                mEditTextPersonalInfoDateOfBirth.setText(iVoPassengersDetailsDataItem.getBirth_date().trim());
                try {
                    mCalendarSelectedDOB.setTime(mSimpleDateFormatFetch.parse(iVoPassengersDetailsDataItem.getBirth_date().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        if (iVoPassengersDetailsDataItem.getContact_no() != null) {
            if (!iVoPassengersDetailsDataItem.getContact_no().equalsIgnoreCase("")) {
                mEditTextContactInfoPhone.setText(iVoPassengersDetailsDataItem.getContact_no().trim());
            }
        }

        if (iVoPassengersDetailsDataItem.getFirst_name() != null) {
            if (!iVoPassengersDetailsDataItem.getFirst_name().equalsIgnoreCase("")) {
                mEditTextPersonalInfoFirstname.setText(iVoPassengersDetailsDataItem.getFirst_name());
            }
        }

        if (iVoPassengersDetailsDataItem.getLast_name() != null) {
            if (!iVoPassengersDetailsDataItem.getLast_name().equalsIgnoreCase("")) {
                mEditTextPersonalInfoLastname.setText(iVoPassengersDetailsDataItem.getLast_name());
            }
        }

        if (iVoPassengersDetailsDataItem.getPostcode() != null) {
            if (!iVoPassengersDetailsDataItem.getPostcode().equalsIgnoreCase("")) {
                mEditTextContactInfoPostalCode.setText(iVoPassengersDetailsDataItem.getPostcode());
            }
        }

        if (iVoPassengersDetailsDataItem.getGender() != null)
        {
            if (!iVoPassengersDetailsDataItem.getGender().equalsIgnoreCase(""))
            {
                // Constant.CONST_MALE_M selects row 1 and any other non-empty gender selects row
                // 2; these indices follow the order of R.array.array_gender, whose row 0 is the
                // hint.
                if (iVoPassengersDetailsDataItem.getGender().equalsIgnoreCase(Constant.CONST_MALE_M))
                {
                    mSpinnerPersonalInfoGender.setSelection(1, true);
                }
                else
                {
                    mSpinnerPersonalInfoGender.setSelection(2, true);

                }
            }
        }

        if (iVoPassengersDetailsDataItem.getNationality() != null)
        {
            if (!iVoPassengersDetailsDataItem.getNationality().equalsIgnoreCase("")) {
                int iPosition = 0;

                // Linear search of the contact list, including the hint at index 0; the first
                // matching code wins, and if nothing matches iPosition stays 0, which selects the
                // hint that the listener skips.
                for (int i = 0; i < mArrayListCountries.size(); i++) {
                    if (mArrayListCountries.get(i).getCountryCode().equalsIgnoreCase((iVoPassengersDetailsDataItem.getNationality()))) {
                        iPosition = i;

                        break;
                    }
                }

                mSpinnerContactInfoCountry.setSelection(iPosition);
            }
        }

        if (iVoPassengersDetailsDataItem.getPcountry() != null)
        {
            if (!iVoPassengersDetailsDataItem.getPcountry().equalsIgnoreCase(""))
            {
                int iPosition = 0;

                // The same search over the passport list, whose positions match the contact list
                // after the hint row.
                for (int i = 0; i < mArrayListIssuedCountries.size(); i++) {
                    if (mArrayListIssuedCountries.get(i).getCountryCode().equalsIgnoreCase((iVoPassengersDetailsDataItem.getPcountry()))) {
                        iPosition = i;

                        break;
                    }
                }

                mSpinnerPassportInfoIssuedCountry.setSelection(iPosition);
            }
        }

        if (iVoPassengersDetailsDataItem.getPassport_expiry() != null)
        {
            if (!iVoPassengersDetailsDataItem.getPassport_expiry().equalsIgnoreCase("")) {
                mEditTextPassportInfoPassportExpiryDate.setText(iVoPassengersDetailsDataItem.getPassport_expiry());
            }
        }

        if (iVoPassengersDetailsDataItem.getPassport_no() != null)
        {
            if (!iVoPassengersDetailsDataItem.getPassport_no().equalsIgnoreCase("")) {
                mEditTextPassportInfoPassportNo.setText(iVoPassengersDetailsDataItem.getPassport_no());
            }
        }

        if (iVoPassengersDetailsDataItem.getTitle() != null)
        {
            if (!iVoPassengersDetailsDataItem.getTitle().equalsIgnoreCase("")) {
                // Known title constants map to rows 1 to 3; an unrecognised non-empty title leaves
                // the spinner where it is.
                if (iVoPassengersDetailsDataItem.getTitle().equalsIgnoreCase(Constant.CONST_MR)) {
                    mSpinnerPersonalTitle.setSelection(1, true);
                } else if (iVoPassengersDetailsDataItem.getTitle().equalsIgnoreCase(Constant.CONST_MISS)) {
                    mSpinnerPersonalTitle.setSelection(2, true);
                } else if (iVoPassengersDetailsDataItem.getTitle().equalsIgnoreCase(Constant.CONST_MRS)) {
                    mSpinnerPersonalTitle.setSelection(3, true);
                }
            }
        }

        if (iVoPassengersDetailsDataItem.getKtnno() != null)
        {
            if (!iVoPassengersDetailsDataItem.getKtnno().equalsIgnoreCase("")) {
                mEditTextKnownTravellerNo.setText(iVoPassengersDetailsDataItem.getKtnno());
            }
        }

        if (iVoPassengersDetailsDataItem.getFrequentno() != null)
        {
            if (!iVoPassengersDetailsDataItem.getFrequentno().equalsIgnoreCase(""))
            {
                mEditTextFrequentlyFlyerNo.setText(iVoPassengersDetailsDataItem.getFrequentno());
            }
        }

        // Re-checks validity with the loaded text in place; the spinner selections reach
        // mStringSelectedTitle, the gender and the countries through their listeners, and each of
        // those listeners also calls isValid.
        isValid();
    }

    /**
     * Fetches the countries, fills both country spinners, and in edit mode then starts
     * getPassengerDetails, so this call is the first step of the prefill.
     */
    public void FetchCountryData() {
        Map<String, String> mMapParameters = new HashMap<>();
        mMapParameters.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapParameters.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        // No progress indicator is shown here; with the same one-minute, error-to-empty chain, a
        // failed or timed-out fetch emits nothing and leaves the country spinners as they were.
        mUtility.mApiServicemTripSmart.fetchCountryList(mMapParameters).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseCountryList>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseCountryList>() {
                    @Override
                    public boolean test(VoResponseCountryList mVoResponseCountryList) throws Exception {
                        return mVoResponseCountryList != null;
                    }
                })
                .flatMap(new Function<VoResponseCountryList, ObservableSource<VoResponseCountryList>>() {
                    @Override
                    public ObservableSource<VoResponseCountryList> apply(VoResponseCountryList voResponseCountryList) throws Exception {
                        return Observable.just(voResponseCountryList);
                    }
                })
                .subscribe(new Observer<VoResponseCountryList>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull VoResponseCountryList iVoResponseCountryList) {

                        if (iVoResponseCountryList != null) {
                            if (iVoResponseCountryList.getSuccess() != null && iVoResponseCountryList.getSuccess().equalsIgnoreCase("1")) {
                                if (iVoResponseCountryList.getData() != null) {
                                    if (iVoResponseCountryList.getData().size() > 0) {
                                        // Each successful fetch builds a new list instead of
                                        // appending, so repeated fetches do not duplicate rows;
                                        // for example, server data [A, B] becomes [hint, A, B].
                                        mArrayListCountries = new ArrayList<>();
                                        // The hint row uses "00" for code, currency and id and
                                        // takes its name from a string resource; at index 0 the
                                        // adapter greys it and isEnabled blocks picking it.
                                        VoResponseCountryListData voResponseCountryListData = new VoResponseCountryListData();
                                        voResponseCountryListData.setCountryCode("00");
                                        voResponseCountryListData.setCountryName(getResources().getString(R.string.text_add_new_passenger_country_hint));
                                        voResponseCountryListData.setCurrencyCode("00");
                                        voResponseCountryListData.setId("00");
                                        mArrayListCountries.add(voResponseCountryListData);
                                        for (int i = 0; i < iVoResponseCountryList.getData().size(); i++) {
                                            mArrayListCountries.add(iVoResponseCountryList.getData().get(i));

                                        }
                                        if (mArrayListCountries != null) {
                                            if (mArrayListCountries.size() > 0) {
                                                mCustomAdapterForCountry = new CustomAdapterForCountry(ActivityAccountAddNewPassenger.this, mArrayListCountries);
                                                mSpinnerContactInfoCountry.setAdapter(mCustomAdapterForCountry);
                                            }
                                        }


                                        //            ----------------------Ready for Issued Countries-----------------
                                        ArrayList<VoResponseCountryListData> mArrayListForIssuedCountries = new ArrayList<>();
                                        // The passport list is separate and has its own hint text,
                                        // but it holds the same server entries in the same order,
                                        // so an index means the same country in both lists except
                                        // at 0.
                                        VoResponseCountryListData voResponseCountryListDataForIssued = new VoResponseCountryListData();
                                        voResponseCountryListDataForIssued.setCountryCode("00");
                                        voResponseCountryListDataForIssued.setCountryName(getResources().getString(R.string.text_add_new_passenger_passport_country_hint));
                                        voResponseCountryListDataForIssued.setCurrencyCode("00");
                                        voResponseCountryListDataForIssued.setId("00");
                                        mArrayListForIssuedCountries.add(voResponseCountryListDataForIssued);
                                        for (int i = 0; i < iVoResponseCountryList.getData().size(); i++) {
                                            mArrayListForIssuedCountries.add(iVoResponseCountryList.getData().get(i));

                                        }

                                        if (mArrayListForIssuedCountries.size() > 0) {
                                            // Kept in a field so that setPassengerDetails can look
                                            // up the passport country's position.
                                            mArrayListIssuedCountries = mArrayListForIssuedCountries;

                                            mCustomAdapterForPassportCountry = new CustomAdapterForCountry(ActivityAccountAddNewPassenger.this, mArrayListForIssuedCountries);
                                            mSpinnerPassportInfoIssuedCountry.setAdapter(mCustomAdapterForPassportCountry);

                                        }

                                    }
                                }

                                // The prefill starts only here, after both adapters are set,
                                // because setPassengerDetails finds countries by position in these
                                // lists; it runs even when the data list was empty, in which case
                                // both lookups fall back to the hint.
                                if (isEdit)
                                {
                                    if (mUtility.haveInternet())
                                    {
                                        getPassengerDetails();
                                    }

                                }

                            } else if (iVoResponseCountryList.getStatus_code().equalsIgnoreCase("E003")) {
                                // For E003 the server message is toasted first, then clearAllData
                                // runs.
                                mUtility.ShowToast(getApplicationContext(), iVoResponseCountryList.getMessage());

                                clearAllData(ActivityAccountAddNewPassenger.this);

                            } else {
                                // Any other failure shows the server message in a dialog titled
                                // with the app name, and the edit prefill does not start.
                                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), iVoResponseCountryList.getMessage());
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Opens the birth-date picker on mCalendarSelectedDOB, with a range chosen by
     * mStringAddingPassenger.
     */
    public void SelectBirthdate() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityAccountAddNewPassenger.this, mOnDateSetListener, mCalendarSelectedDOB.get(Calendar.YEAR), mCalendarSelectedDOB.get(Calendar.MONTH), mCalendarSelectedDOB.get(Calendar.DAY_OF_MONTH));

        // With "1" the latest date allowed is today's month and day twelve years back, so 5 March
        // 2024 gives 5 March 2012, and no minimum is set.
        if (mStringAddingPassenger.equalsIgnoreCase("1")) {
            Calendar mOldCalendar = Calendar.getInstance();
            mOldCalendar.set(Calendar.YEAR, mCalendarDOBFromCurrentDate.get(Calendar.YEAR) - 12);

            datePickerDialog.getDatePicker().setMaxDate(mOldCalendar.getTimeInMillis());
        } else if (mStringAddingPassenger.equalsIgnoreCase("2")) {
            Calendar mOldCalendar = Calendar.getInstance();
            mOldCalendar.set(Calendar.YEAR, mCalendarSelectedDOB.get(Calendar.YEAR) - 12);

            datePickerDialog.getDatePicker().setMinDate(mOldCalendar.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(mCalendarDOBFromCurrentDate.getTimeInMillis());
        } else if (mStringAddingPassenger.equalsIgnoreCase("3")) {
            Calendar mOldCalendar = Calendar.getInstance();
            mOldCalendar.set(Calendar.YEAR, mCalendarSelectedDOB.get(Calendar.YEAR) - 2);

            datePickerDialog.getDatePicker().setMinDate(mOldCalendar.getTimeInMillis());
            datePickerDialog.getDatePicker().setMaxDate(mCalendarDOBFromCurrentDate.getTimeInMillis());
        }
        // When no birth date text is present, the shown date moves two years back from what the
        // picker holds, keeping the month and day; a picked or loaded date opens as it is.
        if (mEditTextPersonalInfoDateOfBirth.getText().toString().trim().equalsIgnoreCase("")) {
            datePickerDialog.getDatePicker().updateDate(datePickerDialog.getDatePicker().getYear() - 2, datePickerDialog.getDatePicker().getMonth(), datePickerDialog.getDatePicker().getDayOfMonth());
        }
        datePickerDialog.show();
    }

    /**
     * Opens on the stored expiry date, and the time the screen was created is the earliest date
     * allowed.
     */
    public void SelectPassportExpiryDate() {
        DatePickerDialog datePickerDialog = new DatePickerDialog(ActivityAccountAddNewPassenger.this, mOnPassportExpiryDateSetListener, mCalendarSelectedPassportExpiryDate.get(Calendar.YEAR), mCalendarSelectedPassportExpiryDate.get(Calendar.MONTH), mCalendarSelectedPassportExpiryDate.get(Calendar.DAY_OF_MONTH));
        // Past dates cannot be picked; there is no maximum, and the listener adds no further
        // check.
        datePickerDialog.getDatePicker().setMinDate(mCalendarDOBFromCurrentDate.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Returns null if the input does not parse. Both patterns use English month names, so the
     * picked date is the form the server reads on any device locale.
     */
    public String formatDate(String dateInputString, String strInputDateFormat, String strResultDateFormateExpected) {
        String strOutpustDate = null;
        try {
            SimpleDateFormat simpleDateFormat = null;
            SimpleDateFormat resultDateFormat = null;
            Date dateInputFormat;

            Log.e("DATE", "Input Date Date is " + dateInputString);

            // Despite their names, simpleDateFormat writes the output pattern and resultDateFormat
            // reads the input pattern; for example, "2012-06-10" with "yyyy-MM-dd" and "MMM dd
            // yyyy" gives "Jun 10 2012".
            simpleDateFormat = new SimpleDateFormat(strResultDateFormateExpected, Locale.ENGLISH);
            resultDateFormat = new SimpleDateFormat(strInputDateFormat, Locale.ENGLISH);
            dateInputFormat = resultDateFormat.parse(dateInputString);
            strOutpustDate = simpleDateFormat.format(dateInputFormat);

            Log.e("DATE", "Output Date is " + strOutpustDate);

        } catch (ParseException parseException) {
            parseException.printStackTrace();
        }
        return strOutpustDate;
    }

    /**
     * Sets the isValid flag from the current form: a title, first and last name, birth date text,
     * an email that passes isValidEmail, phone and postal code must all be non-blank after
     * trimming, then a contact country with a non-empty name must be chosen and both names must
     * pass isValidName; gender, passport fields and the two membership numbers are not checked.
     */
    public void isValid() {

        if
                (
                !mStringSelectedTitle.equalsIgnoreCase("")
                        &&
                        !mEditTextPersonalInfoFirstname.getText().toString().trim().equalsIgnoreCase("")
                        &&
                        !mEditTextPersonalInfoLastname.getText().toString().trim().equalsIgnoreCase("")
                        &&
                        !mEditTextPersonalInfoDateOfBirth.getText().toString().trim().equalsIgnoreCase("")
                        &&
                        !mEditTextContactInfoEmail.getText().toString().trim().equalsIgnoreCase("")
                        &&
                        mUtility.isValidEmail(mEditTextContactInfoEmail.getText().toString().trim())
                        &&
                        !mEditTextContactInfoPhone.getText().toString().trim().equalsIgnoreCase("")
                        &&
                        !mEditTextContactInfoPostalCode.getText().toString().trim().equalsIgnoreCase("")
                ) {
            if (mVoResponseSelectedCountryData != null) {
                if (!mVoResponseSelectedCountryData.getCountryName().equalsIgnoreCase("")
                        &&
                        mUtility.isValidName(mEditTextPersonalInfoFirstname.getText().toString().trim())
                        &&
                        mUtility.isValidName(mEditTextPersonalInfoLastname.getText().toString().trim())) {
                    // Only this branch makes the toolbar action clickable and enabled; the other
                    // branches clear the flag and set the text colour, and the submit handler acts
                    // on the flag.
                    isValid = true;
                    mTextViewRight.setTextColor(ContextCompat.getColor(ActivityAccountAddNewPassenger.this, R.color.colorWhite));
                    mTextViewRight.setClickable(true);
                    mTextViewRight.setEnabled(true);
                } else {
                    isValid = false;
                    mTextViewRight.setTextColor(ContextCompat.getColor(ActivityAccountAddNewPassenger.this, R.color.colorWhite));
                }
            } else {
                isValid = false;
                mTextViewRight.setTextColor(ContextCompat.getColor(ActivityAccountAddNewPassenger.this, R.color.colorWhite));
            }

        } else {

            isValid = false;
            mTextViewRight.setTextColor(ContextCompat.getColor(ActivityAccountAddNewPassenger.this, R.color.colorWhite));
        }
    }

    /**
     * Shows progress, builds the same parameters as EditPassengerAPI minus the passenger id, and
     * posts them with addNewPassenger.
     */
    public void AddNewPassengerAPI() {
        mUtility.ShowProgress(false);

        Map<String, String> mMapParameters = new HashMap<>();
        mMapParameters.put("login_email", mUtility.getAppPrefString("pref_user_email"));
        mMapParameters.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapParameters.put("title", mStringSelectedTitle);
        mMapParameters.put("first_name", mEditTextPersonalInfoFirstname.getText().toString().trim());
        mMapParameters.put("last_name", mEditTextPersonalInfoLastname.getText().toString().trim());
        // Here the gender codes come from Constant.CONST_MALE_M and Constant.CONST_FEMALE_F; a
        // label matching neither leaves the key out.
        if (mStringSelectedGender.equalsIgnoreCase(Constant.CONST_MALE)) {
            mMapParameters.put("gender", Constant.CONST_MALE_M);
        } else if (mStringSelectedGender.equalsIgnoreCase(Constant.CONST_FEMALE)) {
            mMapParameters.put("gender", Constant.CONST_FEMALE_F);
        }
        mMapParameters.put("birth_date", mEditTextPersonalInfoDateOfBirth.getText().toString().trim());
        mMapParameters.put("contact_no", mEditTextContactInfoPhone.getText().toString().trim());
        if (mVoResponseSelectedCountryData != null) {
            if (mVoResponseSelectedCountryData.getCountryCode() != null) {
                mMapParameters.put("nationality", mVoResponseSelectedCountryData.getCountryCode());
            }
        }
        mMapParameters.put("postcode", mEditTextContactInfoPostalCode.getText().toString().trim());
        if (mVoResponseSelectedPassportCountryData != null) {
            if (mVoResponseSelectedPassportCountryData.getCountryCode() != null) {
                mMapParameters.put("pcountry", mVoResponseSelectedPassportCountryData.getCountryCode());
            }
        }
        mMapParameters.put("passport_no", mEditTextPassportInfoPassportNo.getText().toString().trim());
        mMapParameters.put("passport_expiry", mEditTextPassportInfoPassportExpiryDate.getText().toString().trim());
        mMapParameters.put("email", mEditTextContactInfoEmail.getText().toString().trim());
        mMapParameters.put("frequentno", mEditTextFrequentlyFlyerNo.getText().toString().trim());
        mMapParameters.put("ktnno", mEditTextKnownTravellerNo.getText().toString().trim());

        // Same chain as the edit call; onComplete hides the progress shown above and is reached on
        // success, error or timeout alike.
        mUtility.mApiServicemTripSmart.addNewPassenger(mMapParameters).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseAddNewPassenger>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseAddNewPassenger>() {
                    @Override
                    public boolean test(VoResponseAddNewPassenger mVoResponseAddNewPassenger) throws Exception {
                        return mVoResponseAddNewPassenger != null;
                    }
                })
                .flatMap(new Function<VoResponseAddNewPassenger, ObservableSource<VoResponseAddNewPassenger>>() {
                    @Override
                    public ObservableSource<VoResponseAddNewPassenger> apply(VoResponseAddNewPassenger mVoResponseAddNewPassenger) throws Exception {
                        return Observable.just(mVoResponseAddNewPassenger);
                    }
                })
                .subscribe(new Observer<VoResponseAddNewPassenger>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull VoResponseAddNewPassenger mVoResponseAddNewPassenger) {

                        if (mVoResponseAddNewPassenger != null) {
                            // The result is handled as in the edit call: success closes the
                            // screen, E003 calls clearAllData, and any non-empty message is
                            // toasted afterwards.
                            if (mVoResponseAddNewPassenger.getSuccess() != null && mVoResponseAddNewPassenger.getSuccess().equalsIgnoreCase("1")) {
                                onBackPressed();
                            } else if (mVoResponseAddNewPassenger.getStatus_code().equalsIgnoreCase("E003")) {
                                clearAllData(ActivityAccountAddNewPassenger.this);
                            }


                            if (mVoResponseAddNewPassenger.getMessage() != null) {
                                if (!mVoResponseAddNewPassenger.getMessage().equalsIgnoreCase("")) {
                                    mUtility.ShowToast(getApplicationContext(), mVoResponseAddNewPassenger.getMessage());
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Spinner adapter over a fixed string array whose element 0 is a hint; getItem returns the raw
     * label, which the title listener stores and sends.
     */
    public class CustomAdapterForTitle extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] mStringsItemNames;

        CustomAdapterForTitle(Context iContext, String[] iStringsItemNames) {
            mContext = iContext;
            mLayoutInflater = LayoutInflater.from(iContext);
            mStringsItemNames = iStringsItemNames;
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
            // Every row reports id 0; the listeners in this class work with positions, not ids.
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Inflates a new row on every call and ignores the recycled view; BaseAdapter's
            // getDropDownView calls getView, so dropdown rows get the same styling.
            view = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);


            TextView mTextViewItemName = view.findViewById(R.id.raw_spinner_item_textview_name);
            mTextViewItemName.setText(mStringsItemNames[i].trim());
            // Row 0 is drawn disabled and grey so it reads as a hint, and the other rows are drawn
            // black.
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
            // With position 0 disabled, the user cannot pick the hint from the dropdown; it can
            // still become selected when an adapter is set or when setSelection(0) is called, and
            // the listeners skip it.
            if (position == 0) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Same structure as the title adapter, over the gender array; the gender listener stores the
     * label and the request builders map it to a code.
     */
    public class CustomAdapterForGender extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] mStringsGender;

        CustomAdapterForGender(Context iContext, String[] iStringsGender) {
            mContext = iContext;
            mLayoutInflater = LayoutInflater.from(iContext);
            mStringsGender = iStringsGender;
        }

        @Override
        public int getCount() {
            return mStringsGender.length;
        }

        @Override
        public String getItem(int i) {
            return mStringsGender[i];
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);


            TextView mTextViewItemName = view.findViewById(R.id.raw_spinner_item_textview_name);
            mTextViewItemName.setText(mStringsGender[i].trim());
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
            if (position == 0) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Keeps the list it is given without copying it; FetchCountryData builds a new list for each
     * fetch and does not change a list after handing it over.
     */
    public class CustomAdapterForCountry extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<VoResponseCountryListData> mArrayListCountries;

        CustomAdapterForCountry(Context iContext, ArrayList<VoResponseCountryListData> iArrayListCountries) {
            mContext = iContext;
            mLayoutInflater = LayoutInflater.from(iContext);
            mArrayListCountries = iArrayListCountries;
        }

        @Override
        public int getCount() {
            return mArrayListCountries.size();
        }

        @Override
        public VoResponseCountryListData getItem(int i) {
            return mArrayListCountries.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            view = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);


            TextView mTextViewItemName = view.findViewById(R.id.raw_spinner_item_textview_name);
            // Shows the trimmed country name, so every entry in the list, the hint included, needs
            // a non-null name.
            mTextViewItemName.setText(mArrayListCountries.get(i).getCountryName().trim());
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
            if (position == 0) {
                // Disable the first item from Spinner
                // First item will be use for hint
                return false;
            } else {
                return true;
            }
        }
    }

//    ---END----------Custom Adapter--------------------
}
