/*
 * Shows a form for one flight passenger's personal, contact and optional passport details, fills
 * it from a serialized passenger record passed in the launching intent, and returns the finished
 * record to the caller. onCreate reads the intent flags and picks the title list and hidden fields
 * from the passenger type string ("1", "2", "3" or any other value). It then wires the spinner
 * listeners and throttled click streams, starts the country list request and copies any saved
 * values into the views. The date fields are filled only through picker dialogs, whose listeners
 * run an age check for each passenger type. On save, checkData validates the form; when the screen
 * was opened from booking, the record is rebuilt from the views, type "1" is sent to the add or
 * update endpoint, and every other type is returned at once through setResult.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoResponseAddNewPassenger;
import com.pelvovel.livapp.models.VoResponseCountryList;
import com.pelvovel.livapp.models.VoResponseCountryListData;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * mUtility, mTextViewTitle, mImageViewLeft, initToolbar and clearAllData are used below but not
 * declared in this class, so they come from FlightBaseActivity. Spinner choices are kept in fields
 * that checkData and both API methods read later, so the listeners must have run before those
 * methods see a choice.
 */
public class ActivityFlightAddNewPassenger extends FlightBaseActivity
{
    private static final String CLASS_NAME = "ActivityFlightAddNewPassenger";

    /**
     * Used as the result code passed to setResult on every successful save, not as a request code,
     * so the caller's onActivityResult receives the value 1 as resultCode whether the record was
     * added, updated or returned without a server call.
     */
    public static final int ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION = 1;

    /**
     * Clicks on this view are throttled to one per second and run validation followed by the save
     * path set up in onCreate.
     */
    @BindView(R.id.activity_flight_add_new_passenger_textview_save)
    TextView mTextViewSave;

    /**
     * Its text switches between two messages depending on isPassportRequired, but only when the
     * intent carries extras.
     */
    @BindView(R.id.activity_flight_add_new_passenger_textview_personal_info_passport_information)
    TextView mTextViewTitleMessage;

    /**
     * Retitled to the country info string for types "2" and "3", whose email, phone and postcode
     * fields are hidden so that only the country remains in this section.
     */
    @BindView(R.id.activity_flight_add_new_passenger_textview_contact_info_title)
    TextView mTextViewContactInfoTitle;

    /**
     * Shown and hidden together with the passport details layout, both driven by
     * isPassportRequired.
     */
    @BindView(R.id.activity_flight_add_new_passenger_textview_passport_info_title)
    TextView mTextViewPassportInfoTitle;

    //sp
    @BindView(R.id.activity_flight_add_new_passenger_spinner_personal_info_title)
    Spinner mSpinnerPersonalTitle;

    /**
     * Its entries come from array_gender. Restoring a saved gender selects position 1 for male and
     * position 2 for female, so the array must list them in that order after the hint at position
     * 0.
     */
    @BindView(R.id.activity_flight_add_new_passenger_spinner_personal_info_gender)
    Spinner mSpinnerPersonalInfoGender;

    /**
     * Its selection supplies the nationality, country name, country code, currency code and phone
     * code of the saved record, and sets mStringCountry, which the last check in checkData
     * requires.
     */
    @BindView(R.id.activity_flight_add_new_passenger_spinner_contact_info_country)
    Spinner mSpinnerContactInfoCountry;

    /**
     * Its selection supplies the pcountry code, which is sent and stored only when a passport is
     * required.
     */
    @BindView(R.id.activity_flight_add_new_passenger_spinner_passport_info_issued_country)
    Spinner mSpinnerPassportInfoIssuedCountry;

    //et
    @BindView(R.id.activity_flight_add_new_passenger_edittext_personal_info_firstname)
    TextInputEditText mEditTextPersonalInfoFirstname;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_personal_info_lastname)
    TextInputEditText mEditTextPersonalInfoLastname;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_contact_info_email)
    TextInputEditText mEditTextContactInfoEmail;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_contact_info_phone)
    TextInputEditText mEditTextContactInfoPhone;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_contact_info_postal_code)
    TextInputEditText mEditTextContactInfoPostalCode;

    /**
     * Filled only by the birth date picker listener or by restoring a saved value. Clicking the
     * field opens the picker, and the text is kept in the MMM dd yyyy form produced by
     * mSimpleDateFormatFetch.
     */
    @BindView(R.id.activity_flight_add_new_passenger_edittext_personal_info_dateofbirth)
    TextInputEditText mEditTextPersonalInfoDateOfBirth;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_no)
    TextInputEditText mEditTextPassportInfoPassportNo;

    /**
     * Filled only by the expiry picker listener or by restoring a saved value, in the same text
     * form as the birth date.
     */
    @BindView(R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_expiry_date)
    TextInputEditText mEditTextPassportInfoPassportExpiryDate;

    //edit text others
    @BindView(R.id.activity_flight_add_new_passenger_edittext_other_info_frequently_flyer_no)
    TextInputEditText mEditTextFrequentlyFlyerNo;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_other_info_known_traveller_no)
    TextInputEditText mEditTextKnownTravellerNo;

    //date time picker
    private int selectedMonth = 0;
    private int selectedYear = 0;
    private int selectedDay = 0;

    /**
     * Captured once, when the activity object is created, and used as the reference for "now" in
     * the picker minimum and maximum dates. It is not refreshed, so a screen left open across
     * midnight keeps the earlier day.
     */
    Calendar mCalendarDOBFromCurrentDate = Calendar.getInstance();
    /**
     * Holds the last birth date that passed the age check and seeds the birth date picker. Until a
     * date is accepted it stays at the creation time, and restored text is not parsed back into
     * it.
     */
    Calendar mCalendarSelectedDOB = Calendar.getInstance();
    /**
     * Shared by both date fields. English month abbreviations make the output independent of the
     * device language; for example, the fifth day of the third month is written as Mar 05 followed
     * by the four-digit year.
     */
    SimpleDateFormat mSimpleDateFormatFetch = new SimpleDateFormat("MMM dd yyyy", Locale.ENGLISH);

    /**
     * Holds the last picked passport expiry and seeds the expiry picker, starting at the creation
     * time.
     */
    Calendar mCalendarSelectedPassportExpiryDate = Calendar.getInstance();

    CustomAdapterForTitle mCustomAdapterForTitle;
    CustomAdapterForGender mCustomAdapterForGender;
    CustomAdapterForCountry mCustomAdapterForCountry;
    /**
     * Built over its own copy of the country list, with a passport-specific hint entry at position
     * 0, and set on the passport issued country spinner.
     */
    CustomAdapterForCountry mCustomAdapterForPassportCountry;

    /**
     * Stays empty until a title other than the hint is picked, or until a restored selection fires
     * the listener. checkData rejects an empty value, and both API methods send it as the title.
     */
    String mStringSelectedTitle = "";
    /**
     * Holds the untrimmed array entry of the chosen gender. The save path and the API methods map
     * it to M or F by comparing it against the long and short forms.
     */
    String mStringSelectedGender = "";
    /**
     * Null until a contact country is picked. The save path reads its codes directly, and it is
     * non-null there because checkData requires mStringCountry, which the same listener sets in
     * the same call.
     */
    VoResponseCountryListData mVoResponseSelectedCountryData;
    /**
     * Null until a passport country is picked. checkData tests it only when a passport is
     * required, which is also the only case in which the save path reads it.
     */
    VoResponseCountryListData mVoResponseSelectedPassportCountryData;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_personal_info_dateofbirth_textinput)
    TextInputLayout mTextInputLayoutDOB;

    /**
     * The email, phone, postal code, frequent flyer and known traveller layouts are hidden for
     * types "2" and "3"; checkData asks for email, phone and postcode only for type "1".
     */
    @BindView(R.id.activity_flight_add_new_passenger_edittext_contact_info_email_textinput)
    TextInputLayout mTextInputLayoutEmail;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_contact_info_phone_textinput)
    TextInputLayout mTextInputLayoutPhone;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_contact_info_postal_code_textinput)
    TextInputLayout mTextInputLayoutPostalCode;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_personal_info_firstname_textinput)
    TextInputLayout mTextInputLayoutFirstName;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_personal_info_lastname_textinput)
    TextInputLayout mTextInputLayoutLastName;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_no_textinput)
    TextInputLayout mTextInputLayoutPassportNumber;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_expiry_date_textinput)
    TextInputLayout mTextInputLayoutPassportExpDate;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_other_info_frequently_flyer_no_textinput)
    TextInputLayout mTextInputLayoutFlyerNo;

    @BindView(R.id.activity_flight_add_new_passenger_edittext_other_info_known_traveller_no_textinput)
    TextInputLayout mTextInputLayoutTravellersNo;

    /*******************layout extra datas***********************/
    @BindView(R.id.activity_flight_add_new_passenger_linear_passport_details)
    LinearLayout mLinearLayoutPassportDetails;

    /**
     * When true for type "1", save calls the update endpoint with the record's passenger id
     * instead of adding a new passenger. The flag is also returned in every result intent.
     */
    boolean isAlreadyAvailable;
    /**
     * Shows the passport section and makes the passport number, expiry and issuing country
     * mandatory in checkData. Only when it is true are the passport values copied into the record
     * on save.
     */
    boolean isPassportRequired;
    /**
     * The save click builds and returns a record only when this is true. Otherwise a form that
     * passes validation leads to no further action in that handler.
     */
    boolean isFromBooking;
    /**
     * Passenger type from the intent, defaulting to "0". Type "1" gets the adult title list and
     * the contact fields; "2" and "3" get the child and infant lists with the contact fields
     * hidden. With any other value, the birth date picker's choice is not applied, because the
     * date listener handles only these three.
     */
    String mStringAddingPassenger = "0";

    /**
     * Record being edited. It starts as an empty instance, but onCreate replaces it with the
     * intent's serialized extra whenever extras exist, which yields null if that extra is absent.
     * The save path then creates a new record.
     */
    VoResponseFetchPassengerData mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();
    /**
     * Name of the chosen contact country, used only by checkData's final check. It is not restored
     * from the saved record, so a country must be picked, or reselected by FetchCountryData,
     * before save can pass.
     */
    String mStringCountry;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_add_new_passenger);
        // Binds every @BindView field; any use of those views before this call would see null.
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_flight_add_new_passenger));

        // Without extras, every flag stays false, the record stays the empty instance and the
        // passport section keeps the visibility set in the layout.
        if (getIntent().getExtras() != null)
        {
            isAlreadyAvailable = getIntent().getBooleanExtra("isAlreadyAvailable", false);
            isFromBooking = getIntent().getBooleanExtra("isFromBooking", false);
            isPassportRequired = getIntent().getBooleanExtra("isPassportRequired", false);
            // The default argument keeps "0" when the key is missing from the extras.
            mStringAddingPassenger = getIntent().getExtras().getString("addingPassenger", mStringAddingPassenger);
            // getSerializableExtra returns null when the key is absent, so from here on the record
            // may be null; the restore block below and the save path both test for that.
            mVoResponseFetchPassengerData = (VoResponseFetchPassengerData) getIntent().getSerializableExtra(Constant.File);
            if (isPassportRequired)
            {
                mTextViewTitleMessage.setText(getResources().getString(R.string.text_select_passenger_passport_information_for_passport));
                mTextViewPassportInfoTitle.setVisibility(View.VISIBLE);
                mLinearLayoutPassportDetails.setVisibility(View.VISIBLE);
            } else
            {
                mTextViewTitleMessage.setText(getResources().getString(R.string.text_select_passenger_passport_information));
                mTextViewPassportInfoTitle.setVisibility(View.GONE);
                mLinearLayoutPassportDetails.setVisibility(View.GONE);
            }
        }

        // The passenger type picks the title array. The restore block repeats the same choice, so
        // index i in that array matches spinner position i when a saved title is looked up.
        if (mStringAddingPassenger.equalsIgnoreCase("1"))
        {
            mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityFlightAddNewPassenger.this, getResources().getStringArray(R.array.array_title_info_flight));

        } else if (mStringAddingPassenger.equalsIgnoreCase("2"))
        {
            // Child and infant entries do not collect email, phone, postcode or traveller numbers,
            // so those inputs are hidden and the section heading is changed.
            mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityFlightAddNewPassenger.this, getResources().getStringArray(R.array.array_title_child_info));
            mTextViewContactInfoTitle.setText(getResources().getString(R.string.text_add_new_passenger_country_info));
            mTextInputLayoutEmail.setVisibility(View.GONE);
            mTextInputLayoutPhone.setVisibility(View.GONE);
            mTextInputLayoutPostalCode.setVisibility(View.GONE);
            mTextInputLayoutFlyerNo.setVisibility(View.GONE);
            mTextInputLayoutTravellersNo.setVisibility(View.GONE);
        } else if (mStringAddingPassenger.equalsIgnoreCase("3"))
        {
            mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityFlightAddNewPassenger.this, getResources().getStringArray(R.array.array_title_infant_info));
            mTextViewContactInfoTitle.setText(getResources().getString(R.string.text_add_new_passenger_country_info));
            mTextInputLayoutEmail.setVisibility(View.GONE);
            mTextInputLayoutPhone.setVisibility(View.GONE);
            mTextInputLayoutPostalCode.setVisibility(View.GONE);
            mTextInputLayoutFlyerNo.setVisibility(View.GONE);
            mTextInputLayoutTravellersNo.setVisibility(View.GONE);
        } else
        {
            // Any type other than "1", "2" or "3" uses the adult title list but keeps every
            // contact field visible.
            mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityFlightAddNewPassenger.this, getResources().getStringArray(R.array.array_title_info_flight));
        }

        mSpinnerPersonalTitle.setAdapter(mCustomAdapterForTitle);

        mCustomAdapterForGender = new CustomAdapterForGender(ActivityFlightAddNewPassenger.this, getResources().getStringArray(R.array.array_gender));
        mSpinnerPersonalInfoGender.setAdapter(mCustomAdapterForGender);

        // With no connection at this point, the country spinners get no adapter, so no country can
        // be chosen and checkData's country check keeps failing on this screen.
        if (mUtility.haveInternet())
        {
            FetchCountryData();
        }

        // Position 0 is the hint row, so the test keeps it from overwriting a chosen title,
        // including when the spinner first reports its initial selection.
        mSpinnerPersonalTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (mCustomAdapterForTitle != null && position != 0)
                {
                    // The keyboard is hidden before storing the value, so an open text field does
                    // not stay focused behind the spinner.
                    mUtility.hideKeyboard();
                    mStringSelectedTitle = mCustomAdapterForTitle.getItem(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // Same pattern as the title listener. The stored text is the array entry itself, which the
        // save path and API methods later map to M or F.
        mSpinnerPersonalInfoGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (mCustomAdapterForGender != null && position != 0)
                {
                    mUtility.hideKeyboard();
                    mStringSelectedGender = mCustomAdapterForGender.getItem(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // Stores the whole country entry and its name together. The name feeds checkData, and the
        // entry supplies the codes the save path copies into the record.
        mSpinnerContactInfoCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (mCustomAdapterForCountry != null && position != 0)
                {
                    mUtility.hideKeyboard();
                    mVoResponseSelectedCountryData = mCustomAdapterForCountry.getItem(position);
                    mStringCountry = mCustomAdapterForCountry.getItem(position).getCountryName();

                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // Reads the entry from mCustomAdapterForCountry rather than the passport adapter behind
        // this spinner. Both lists hold the same countries in the same order after their own hint
        // at position 0, so position i refers to the same country in each.
        mSpinnerPassportInfoIssuedCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener()
        {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
            {
                if (mCustomAdapterForCountry != null && position != 0)
                {
                    mUtility.hideKeyboard();
                    mVoResponseSelectedPassportCountryData = mCustomAdapterForCountry.getItem(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent)
            {

            }
        });

        // throttleFirst lets one click through per second, so a quick double tap opens a single
        // picker. Delivery is switched to the main thread because the dialog must be built there.
        RxView.clicks(mEditTextPersonalInfoDateOfBirth).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>()
        {
            @Override
            public void onSubscribe(@NonNull Disposable d)
            {

            }

            @Override
            public void onNext(@NonNull Object object)
            {
                SelectBirthdate();
            }

            @Override
            public void onError(@NonNull Throwable e)
            {

            }

            @Override
            public void onComplete()
            {

            }
        });

        // Same throttling as the birth date field, opening the expiry picker instead.
        RxView.clicks(mEditTextPassportInfoPassportExpiryDate).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>()
        {
            @Override
            public void onSubscribe(@NonNull Disposable d)
            {

            }

            @Override
            public void onNext(@NonNull Object object)
            {
                SelectPassportExpiryDate();
            }

            @Override
            public void onError(@NonNull Throwable e)
            {

            }

            @Override
            public void onComplete()
            {

            }
        });

        // The save flow validates first, then, when opened from booking, copies every view value
        // into the record. Type "1" is then sent to the server, and all other types are returned
        // to the caller at once.
        RxView.clicks(mTextViewSave).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>()
        {
            @Override
            public void onSubscribe(@NonNull Disposable d)
            {

            }

            @Override
            public void onNext(@NonNull Object object)
            {
                if (checkData())
                {
                    if (isFromBooking)
                    {
                        // A null record means a new passenger. Its id is the current epoch time in
                        // milliseconds, written as a decimal string.
                        if (mVoResponseFetchPassengerData == null)
                        {
                            Calendar mCalendar = Calendar.getInstance();
                            mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();
                            mVoResponseFetchPassengerData.setPassenger_id(String.valueOf(mCalendar.getTimeInMillis()));
                        }
                        mVoResponseFetchPassengerData.setTitle(mStringSelectedTitle);
                        mVoResponseFetchPassengerData.setFirst_name(mEditTextPersonalInfoFirstname.getText().toString().trim());
                        mVoResponseFetchPassengerData.setLast_name(mEditTextPersonalInfoLastname.getText().toString().trim());
                        mVoResponseFetchPassengerData.setBirth_date(mEditTextPersonalInfoDateOfBirth.getText().toString().trim());
                        // The value is non-null here because checkData required mStringCountry,
                        // which the contact country listener sets in the same call as this field.
                        mVoResponseFetchPassengerData.setNationality(mVoResponseSelectedCountryData.getCountryCode());
                        // Both the long and short forms map to M or F. Any other gender text
                        // leaves the record's earlier gender value unchanged.
                        if (mStringSelectedGender.equalsIgnoreCase("Male") || mStringSelectedGender.equalsIgnoreCase("M"))
                        {
                            mVoResponseFetchPassengerData.setGender("M");
                        } else if (mStringSelectedGender.equalsIgnoreCase("Female") || mStringSelectedGender.equalsIgnoreCase("F"))
                        {
                            mVoResponseFetchPassengerData.setGender("F");
                        }
                        mVoResponseFetchPassengerData.setEmail(mEditTextContactInfoEmail.getText().toString().trim());
                        mVoResponseFetchPassengerData.setContact_no(mEditTextContactInfoPhone.getText().toString().trim());
                        mVoResponseFetchPassengerData.setPostcode(mEditTextContactInfoPostalCode.getText().toString().trim());
                        mVoResponseFetchPassengerData.setFrequentno(mEditTextFrequentlyFlyerNo.getText().toString().trim());
                        mVoResponseFetchPassengerData.setKtnno(mEditTextKnownTravellerNo.getText().toString().trim());

                        // Passport values are copied only when required; otherwise the record
                        // keeps whatever passport values it arrived with.
                        if (isPassportRequired)
                        {
                            mVoResponseFetchPassengerData.setPassport_no(mEditTextPassportInfoPassportNo.getText().toString().trim());
                            mVoResponseFetchPassengerData.setPassport_expiry(mEditTextPassportInfoPassportExpiryDate.getText().toString().trim());
                            // When a passport is required, checkData has already rejected a null
                            // passport country, so the value is present here.
                            mVoResponseFetchPassengerData.setPcountry(mVoResponseSelectedPassportCountryData.getCountryCode());
                        }
                        // Nationality and country code both hold the contact country's code; the
                        // name, currency and phone code come from the same entry.
                        mVoResponseFetchPassengerData.setCountryName(mVoResponseSelectedCountryData.getCountryName());
                        mVoResponseFetchPassengerData.setCountryCode(mVoResponseSelectedCountryData.getCountryCode());
                        mVoResponseFetchPassengerData.setCurrencyCode(mVoResponseSelectedCountryData.getCurrencyCode());
                        mVoResponseFetchPassengerData.setPhonecode(mVoResponseSelectedCountryData.getPhonecode());
                        // Only type "1" is stored through the API, and the caller receives the
                        // record only after the server accepts it.
                        if (mStringAddingPassenger.equalsIgnoreCase("1"))
                        {
                            if(mUtility.haveInternet())
                            {
                                // An existing passenger is updated under the record's id, and a
                                // new one is added; both paths return the same kind of result
                                // intent.
                                if (isAlreadyAvailable)
                                {
                                    EditPassengerAPI(mVoResponseFetchPassengerData.getPassenger_id(), mVoResponseFetchPassengerData);
                                } else
                                {
                                    AddNewPassengerAPI(mVoResponseFetchPassengerData);
                                }
                            }else
                            {
                                // Without a connection the screen stays open, so the user can
                                // retry the save later.
                                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                            }

                        } else
                        {
                            // Other types skip the server. The result carries the success flag,
                            // the two input values echoed back, the record under Constant.File and
                            // result code 1, and then the screen closes.
                            Intent mIntent = new Intent();
                            mIntent.putExtra("is_success", true);
                            mIntent.putExtra("isAlreadyAvailable", isAlreadyAvailable);
                            mIntent.putExtra("addingPassenger", mStringAddingPassenger);
                            mIntent.putExtra(Constant.File, mVoResponseFetchPassengerData);
                            setResult(ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION, mIntent);
                            finish();
                        }
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e)
            {

            }

            @Override
            public void onComplete()
            {

            }
        });

        // The toolbar's left icon leaves through onBackPressed without calling setResult, so the
        // caller receives no record on this path.
        RxView.clicks(mImageViewLeft).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>()
        {
            @Override
            public void onSubscribe(@NonNull Disposable d)
            {

            }

            @Override
            public void onNext(@NonNull Object object)
            {
                onBackPressed();
            }

            @Override
            public void onError(@NonNull Throwable e)
            {

            }

            @Override
            public void onComplete()
            {

            }
        });

        // Copies each non-empty saved value into its view; null or empty values leave the layout's
        // text. The country spinners are restored later, in FetchCountryData, because their
        // adapters arrive only after the network reply.
        if (mVoResponseFetchPassengerData != null)
        {

            if (mVoResponseFetchPassengerData.getFirst_name() != null && !mVoResponseFetchPassengerData.getFirst_name().equalsIgnoreCase(""))
            {
                mEditTextPersonalInfoFirstname.setText(mVoResponseFetchPassengerData.getFirst_name());
            }
            if (mVoResponseFetchPassengerData.getLast_name() != null && !mVoResponseFetchPassengerData.getLast_name().equalsIgnoreCase(""))
            {
                mEditTextPersonalInfoLastname.setText(mVoResponseFetchPassengerData.getLast_name());
            }
            // The saved birth date is shown as text only. mCalendarSelectedDOB is not parsed from
            // it, so the picker still opens at its own default date.
            if (mVoResponseFetchPassengerData.getBirth_date() != null && !mVoResponseFetchPassengerData.getBirth_date().equalsIgnoreCase(""))
            {
                mEditTextPersonalInfoDateOfBirth.setText(mVoResponseFetchPassengerData.getBirth_date());
            }
            if (mVoResponseFetchPassengerData.getEmail() != null && !mVoResponseFetchPassengerData.getEmail().equalsIgnoreCase(""))
            {
                mEditTextContactInfoEmail.setText(mVoResponseFetchPassengerData.getEmail());
            }
            if (mVoResponseFetchPassengerData.getContact_no() != null && !mVoResponseFetchPassengerData.getContact_no().equalsIgnoreCase(""))
            {
                mEditTextContactInfoPhone.setText(mVoResponseFetchPassengerData.getContact_no());
            }
            if (mVoResponseFetchPassengerData.getPostcode() != null && !mVoResponseFetchPassengerData.getPostcode().equalsIgnoreCase(""))
            {
                mEditTextContactInfoPostalCode.setText(mVoResponseFetchPassengerData.getPostcode());
            }
            if (mVoResponseFetchPassengerData.getFrequentno() != null && !mVoResponseFetchPassengerData.getFrequentno().equalsIgnoreCase(""))
            {
                mEditTextFrequentlyFlyerNo.setText(mVoResponseFetchPassengerData.getFrequentno());
            }
            if (mVoResponseFetchPassengerData.getKtnno() != null && !mVoResponseFetchPassengerData.getKtnno().equalsIgnoreCase(""))
            {
                mEditTextKnownTravellerNo.setText(mVoResponseFetchPassengerData.getKtnno());
            }
            // As with the birth date, only the text is restored;
            // mCalendarSelectedPassportExpiryDate keeps its creation-time value.
            if (mVoResponseFetchPassengerData.getPassport_expiry() != null && !mVoResponseFetchPassengerData.getPassport_expiry().equalsIgnoreCase(""))
            {
                mEditTextPassportInfoPassportExpiryDate.setText(mVoResponseFetchPassengerData.getPassport_expiry());
            }
            if (mVoResponseFetchPassengerData.getPassport_no() != null && !mVoResponseFetchPassengerData.getPassport_no().equalsIgnoreCase(""))
            {
                mEditTextPassportInfoPassportNo.setText(mVoResponseFetchPassengerData.getPassport_no());
            }
            // Matches the saved title case-insensitively against the same array the title adapter
            // was built from. With no match, the hint stays selected and checkData asks for a
            // title.
            if (mVoResponseFetchPassengerData.getTitle() != null && !mVoResponseFetchPassengerData.getTitle().equalsIgnoreCase(""))
            {
                String[] mArrayTitle;
                if (mStringAddingPassenger.equalsIgnoreCase("1"))
                {
                    mArrayTitle = getResources().getStringArray(R.array.array_title_info_flight);
                } else if (mStringAddingPassenger.equalsIgnoreCase("2"))
                {
                    mArrayTitle = getResources().getStringArray(R.array.array_title_child_info);
                } else if (mStringAddingPassenger.equalsIgnoreCase("3"))
                {
                    mArrayTitle = getResources().getStringArray(R.array.array_title_infant_info);
                } else
                {
                    mArrayTitle = getResources().getStringArray(R.array.array_title_info_flight);
                }
                for (int i = 0; i < mArrayTitle.length; i++)
                {
                    if (mArrayTitle[i].equalsIgnoreCase(mVoResponseFetchPassengerData.getTitle()))
                    {

                        // The adapter was always assigned earlier in onCreate, so the first match
                        // selects that position and stops the loop.
                        if (mCustomAdapterForTitle != null)
                        {
                            mSpinnerPersonalTitle.setSelection(i);
                            break;
                        }

                    }
                }
            }

            // Accepts either the short codes or the Constant long forms. Position 1 or 2 is then
            // selected, which fires the gender listener and stores the entry text.
            if (mVoResponseFetchPassengerData.getGender() != null && !mVoResponseFetchPassengerData.getGender().equalsIgnoreCase(""))
            {
                if (mVoResponseFetchPassengerData.getGender().equalsIgnoreCase("M") || mVoResponseFetchPassengerData.getGender().equalsIgnoreCase(Constant.CONST_MALE))
                {
                    mSpinnerPersonalInfoGender.setSelection(1);
                } else if (mVoResponseFetchPassengerData.getGender().equalsIgnoreCase("F") || mVoResponseFetchPassengerData.getGender().equalsIgnoreCase(Constant.CONST_FEMALE))
                {
                    mSpinnerPersonalInfoGender.setSelection(2);
                }
            }

        }
        // Clears only the multi-line flag bit from each field's current input type and keeps all
        // the other bits. For example, text class with the multi-line flag becomes plain text
        // class. setRawInputType changes the flags without replacing the field's key listener or
        // transformation.
        mEditTextPersonalInfoFirstname.setRawInputType(mEditTextPersonalInfoFirstname.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextPersonalInfoLastname.setRawInputType(mEditTextPersonalInfoLastname.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextPersonalInfoDateOfBirth.setRawInputType(mEditTextPersonalInfoDateOfBirth.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextContactInfoEmail.setRawInputType(mEditTextContactInfoEmail.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextContactInfoPhone.setRawInputType(mEditTextContactInfoPhone.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextContactInfoPostalCode.setRawInputType(mEditTextContactInfoPostalCode.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextPassportInfoPassportNo.setRawInputType(mEditTextPassportInfoPassportNo.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextFrequentlyFlyerNo.setRawInputType(mEditTextFrequentlyFlyerNo.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextKnownTravellerNo.setRawInputType(mEditTextKnownTravellerNo.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);

    }

    /**
     * Each passenger type runs its own age check before storing the date. A rejected date shows
     * that check's toast and leaves both the field and mCalendarSelectedDOB unchanged. The month
     * arrives zero-based from DatePicker, which is the same base Calendar.MONTH uses.
     */
    DatePickerDialog.OnDateSetListener mOnDateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        // onDateSet method
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
            // Only types "1", "2" and "3" are handled; for any other type the chosen date is
            // dropped without a message.
            if (mStringAddingPassenger.equalsIgnoreCase("1"))
            {
                if (isAdultAgeValid(year, month, day))
                {
                    mCalendarSelectedDOB.set(Calendar.YEAR, year);
                    mCalendarSelectedDOB.set(Calendar.MONTH, month);
                    mCalendarSelectedDOB.set(Calendar.DAY_OF_MONTH, day);
                    // The calendar is updated before formatting, so the next time the picker opens
                    // it starts at this accepted date.
                    mEditTextPersonalInfoDateOfBirth.setText(mSimpleDateFormatFetch.format(mCalendarSelectedDOB.getTime()));
                }
            } else if (mStringAddingPassenger.equalsIgnoreCase("2"))
            {
                if (isChildAgeValid(year, month, day))
                {
                    mCalendarSelectedDOB.set(Calendar.YEAR, year);
                    mCalendarSelectedDOB.set(Calendar.MONTH, month);
                    mCalendarSelectedDOB.set(Calendar.DAY_OF_MONTH, day);
                    mEditTextPersonalInfoDateOfBirth.setText(mSimpleDateFormatFetch.format(mCalendarSelectedDOB.getTime()));
                }
            } else if (mStringAddingPassenger.equalsIgnoreCase("3"))
            {
                if (isInfantAgeValid(year, month, day))
                {
                    mCalendarSelectedDOB.set(Calendar.YEAR, year);
                    mCalendarSelectedDOB.set(Calendar.MONTH, month);
                    mCalendarSelectedDOB.set(Calendar.DAY_OF_MONTH, day);
                    mEditTextPersonalInfoDateOfBirth.setText(mSimpleDateFormatFetch.format(mCalendarSelectedDOB.getTime()));
                }
            }
        }
    };

    /**
     * No check is made here beyond the picker's own minimum date; the chosen day is stored and
     * shown in the shared MMM dd yyyy form.
     */
    DatePickerDialog.OnDateSetListener mOnPassportExpiryDateSetListener = new DatePickerDialog.OnDateSetListener()
    {
        // onDateSet method
        @Override
        public void onDateSet(DatePicker view, int year, int month, int day)
        {
            mCalendarSelectedPassportExpiryDate.set(Calendar.YEAR, year);
            mCalendarSelectedPassportExpiryDate.set(Calendar.MONTH, month);
            mCalendarSelectedPassportExpiryDate.set(Calendar.DAY_OF_MONTH, day);
            mEditTextPassportInfoPassportExpiryDate.setText(mSimpleDateFormatFetch.format(mCalendarSelectedPassportExpiryDate.getTime()));
        }
    };

    /**
     * Ages of 13 and above pass. For example, getAge returning 12 shows the adult toast and
     * returns false, while 13 returns true.
     */
    private boolean isAdultAgeValid(int year, int month, int day)
    {
        if (getAge(year, month, day) < 13)
        {
            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_adult_age_validation));
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Accepts ages from 3 to 12 inclusive. getAge is evaluated twice, each time against a fresh
     * current time; an age of 2 or 13 shows the child toast.
     */
    private boolean isChildAgeValid(int year, int month, int day)
    {
        if (getAge(year, month, day) >= 3 && getAge(year, month, day) <= 12)
        {
            return true;
        } else
        {
            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_child_age_validation));
            return false;
        }
    }

    /**
     * Accepts ages of 2 and below, including 0 for a birth within the last year; an age of 3 shows
     * the infant toast.
     */
    private boolean isInfantAgeValid(int year, int month, int day)
    {
        if (getAge(year, month, day) > 2)
        {
            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_infant_age_validation));
            return false;
        } else
        {
            return true;
        }
    }

    /**
     * Requests the country list with the stored user email and access token. A successful reply
     * fills both country spinners, each with its own hint at position 0, and then reselects the
     * saved nationality and passport country.
     */
    public void FetchCountryData()
    {
        Map<String, String> options = new HashMap<>();
        options.put("email", mUtility.getAppPrefString("pref_user_email"));
        options.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        // takeUntil ends the request if no reply arrives within one minute, and onErrorResumeNext
        // turns any request error into an empty completion, so request failures end in onComplete
        // rather than onError. The filter drops nulls, and the flatMap passes each value through
        // unchanged.
        mUtility.mApiServicemTripSmart.fetchCountryList(options).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).
                onErrorResumeNext(Observable.<VoResponseCountryList>empty()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<VoResponseCountryList>()
                {
                    @Override
                    public boolean test(@NonNull VoResponseCountryList col) throws Exception
                    {
                        return col != null;
                    }
                }).flatMap(new Function<VoResponseCountryList, ObservableSource<VoResponseCountryList>>()
        {
            @Override
            public ObservableSource<VoResponseCountryList> apply(@NonNull VoResponseCountryList col) throws Exception
            {
                return Observable.just(col);
            }
        }).subscribe(new Observer<VoResponseCountryList>()
        {
            @Override
            public void onSubscribe(@NonNull Disposable d)
            {
            }

            @Override
            public void onNext(@NonNull VoResponseCountryList voResponseCountryList)
            {
                if (voResponseCountryList != null)
                {
                    // Only success "1" with a non-empty data list builds the spinners. An empty
                    // list leaves the spinners without adapters.
                    if (voResponseCountryList.getSuccess() != null && voResponseCountryList.getSuccess().equalsIgnoreCase("1"))
                    {
                        if (voResponseCountryList.getData() != null && voResponseCountryList.getData().size() > 0)
                        {
                            // A hint entry with code 00 is prepended, so that list index 0 is the
                            // disabled hint row and real countries start at index 1, matching the
                            // listeners' position test.
                            ArrayList<VoResponseCountryListData> mArrayListCountries = new ArrayList<>();
                            VoResponseCountryListData mVoResponseCountryListData = new VoResponseCountryListData();
                            mVoResponseCountryListData.setCountryCode("00");
                            mVoResponseCountryListData.setCountryName(getResources().getString(R.string.text_add_new_passenger_country_hint));
                            mVoResponseCountryListData.setCurrencyCode("00");
                            mVoResponseCountryListData.setId("00");
                            mArrayListCountries.add(mVoResponseCountryListData);
                            for (int i = 0; i < voResponseCountryList.getData().size(); i++)
                            {
                                mArrayListCountries.add(voResponseCountryList.getData().get(i));
                            }

                            // The list always holds at least the hint at this point, so the
                            // adapter is always set once this block is reached.
                            if (mArrayListCountries.size() > 0)
                            {
                                mCustomAdapterForCountry = new CustomAdapterForCountry(ActivityFlightAddNewPassenger.this, mArrayListCountries);
                                mSpinnerContactInfoCountry.setAdapter(mCustomAdapterForCountry);
                                // Compares the record's nationality with each country code
                                // case-insensitively and selects the first match; with no match,
                                // the hint stays selected.
                                if (mVoResponseFetchPassengerData != null && mVoResponseFetchPassengerData.getNationality() != null && !mVoResponseFetchPassengerData.getNationality().equalsIgnoreCase(""))
                                {
                                    for (int i = 0; i < mArrayListCountries.size(); i++)
                                    {
                                        if (mArrayListCountries.get(i).getCountryCode().equalsIgnoreCase(mVoResponseFetchPassengerData.getNationality()))
                                        {
                                            mSpinnerContactInfoCountry.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            }

                            // A second list is built from the same reply with a different hint
                            // text, so the two spinners do not share an adapter or list.
                            ArrayList<VoResponseCountryListData> mArrayListPassportCountries = new ArrayList<>();
                            VoResponseCountryListData mVoResponsePasoportCountryListData = new VoResponseCountryListData();
                            mVoResponsePasoportCountryListData.setCountryCode("00");
                            mVoResponsePasoportCountryListData.setCountryName(getResources().getString(R.string.text_add_new_passenger_passport_country_hint_flight));
                            mVoResponsePasoportCountryListData.setCurrencyCode("00");
                            mVoResponsePasoportCountryListData.setId("00");
                            mArrayListPassportCountries.add(mVoResponsePasoportCountryListData);
                            for (int i = 0; i < voResponseCountryList.getData().size(); i++)
                            {
                                mArrayListPassportCountries.add(voResponseCountryList.getData().get(i));
                            }
                            if (mArrayListPassportCountries.size() > 0)
                            {
                                mCustomAdapterForPassportCountry = new CustomAdapterForCountry(ActivityFlightAddNewPassenger.this, mArrayListPassportCountries);
                                mSpinnerPassportInfoIssuedCountry.setAdapter(mCustomAdapterForPassportCountry);
                                // The saved pcountry is matched against the passport list in the
                                // same way as the nationality above.
                                if (mVoResponseFetchPassengerData != null && mVoResponseFetchPassengerData.getPcountry() != null && !mVoResponseFetchPassengerData.getPcountry().equalsIgnoreCase(""))
                                {
                                    for (int i = 0; i < mArrayListPassportCountries.size(); i++)
                                    {
                                        if (mArrayListPassportCountries.get(i).getCountryCode().equalsIgnoreCase(mVoResponseFetchPassengerData.getPcountry()))
                                        {
                                            mSpinnerPassportInfoIssuedCountry.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            }
                        }
                    } else if (voResponseCountryList.getStatus_code().equalsIgnoreCase("E003"))
                    {
                        mUtility.ShowToast(getApplicationContext(), voResponseCountryList.getMessage());
                        clearAllData(ActivityFlightAddNewPassenger.this);
                    }
                }
            }

            @Override
            public void onError(@NonNull Throwable e)
            {
            }

            @Override
            public void onComplete()
            {
            }
        });
    }

    /**
     * Counts whole years as the calendar-year difference, minus one when today's day of the year
     * comes before the birth's day of the year. Example: a year difference of 13, today on day 100
     * and the birth on day 150 gives 12.
     */
    private int getAge(int _year, int _month, int _day)
    {
        Calendar mCalendarBirth = Calendar.getInstance();
        Calendar mCalendarToday = Calendar.getInstance();
        mCalendarBirth.set(_year, _month, _day);
        int a = mCalendarToday.get(Calendar.YEAR) - mCalendarBirth.get(Calendar.YEAR);
        // birthday not reached yet this year
        if (mCalendarToday.get(Calendar.DAY_OF_YEAR) < mCalendarBirth.get(Calendar.DAY_OF_YEAR))
        {
            --a;
        }
        return a;
    }

    /**
     * Opens a picker seeded from mCalendarSelectedDOB and bounded for each passenger type, so most
     * out-of-range dates cannot be chosen before the listener's age check runs.
     */
    public void SelectBirthdate()
    {

        DatePickerDialog mDatePickerDialog = new DatePickerDialog(ActivityFlightAddNewPassenger.this, mOnDateSetListener, mCalendarSelectedDOB.get(Calendar.YEAR) , mCalendarSelectedDOB.get(Calendar.MONTH),
                mCalendarSelectedDOB.get(Calendar.DAY_OF_MONTH));

        // Type "1": the latest selectable birth date is 13 years before the creation-time
        // reference, matching isAdultAgeValid's lower bound, and there is no earliest date.
        if (mStringAddingPassenger.equalsIgnoreCase("1"))
        {
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.YEAR,mCalendarDOBFromCurrentDate.get(Calendar.YEAR)-13);
            mDatePickerDialog.getDatePicker().setMaxDate(mCalendar.getTimeInMillis());
        } else if (mStringAddingPassenger.equalsIgnoreCase("2"))
        {
            // Type "2": the range runs from 12 years before the reference to the reference itself.
            // isChildAgeValid still rejects ages under 3 picked inside that range.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.YEAR,mCalendarDOBFromCurrentDate.get(Calendar.YEAR)-12);
            mDatePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());
            mDatePickerDialog.getDatePicker().setMaxDate(mCalendarDOBFromCurrentDate.getTimeInMillis());
        } else if (mStringAddingPassenger.equalsIgnoreCase("3"))
        {
            // Type "3": the range runs from 2 years before the reference to the reference, which
            // isInfantAgeValid's limit of 2 also allows.
            Calendar mCalendar = Calendar.getInstance();
            mCalendar.set(Calendar.YEAR,mCalendarDOBFromCurrentDate.get(Calendar.YEAR)-2);
            mDatePickerDialog.getDatePicker().setMinDate(mCalendar.getTimeInMillis());
            mDatePickerDialog.getDatePicker().setMaxDate(mCalendarDOBFromCurrentDate.getTimeInMillis());
        }
        // When no birth date has been entered yet, the picker is moved two years back from the
        // date it currently shows, keeping the month and day; for example, year Y becomes Y - 2.
        if (mEditTextPersonalInfoDateOfBirth.getText().toString().trim().equalsIgnoreCase(""))
        {
            mDatePickerDialog.getDatePicker().updateDate(mDatePickerDialog.getDatePicker().getYear() - 2, mDatePickerDialog.getDatePicker().getMonth(), mDatePickerDialog.getDatePicker().getDayOfMonth());
        }
        mDatePickerDialog.show();
    }

    /**
     * Opens the expiry picker at the last chosen expiry. The earliest selectable day is the
     * creation-time reference, so earlier dates cannot be picked.
     */
    public void SelectPassportExpiryDate()
    {

        DatePickerDialog mDatePickerPassportExpiryDialog = new DatePickerDialog(ActivityFlightAddNewPassenger.this, mOnPassportExpiryDateSetListener, mCalendarSelectedPassportExpiryDate.get(Calendar.YEAR) , mCalendarSelectedPassportExpiryDate.get(Calendar.MONTH),
                mCalendarSelectedPassportExpiryDate.get(Calendar.DAY_OF_MONTH));

        mDatePickerPassportExpiryDialog.getDatePicker().setMinDate(mCalendarDOBFromCurrentDate.getTimeInMillis());
        mDatePickerPassportExpiryDialog.show();
    }

    /**
     * Checks run in a fixed order and stop at the first problem, showing one dialog. Email, phone
     * and postcode are checked only for type "1", and passport number, expiry and country only
     * when a passport is required.
     */
    public Boolean checkData()
    {
        // Title and gender are checked through their stored fields rather than the spinners, so a
        // restored selection passes only after its listener has run.
        if (mStringSelectedTitle.equalsIgnoreCase(""))
        {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_title));
            return false;
        } else if (mEditTextPersonalInfoFirstname.getText().toString().equalsIgnoreCase(""))
        {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_first_name));
            return false;
        } else if (!mUtility.isValidName(mEditTextPersonalInfoFirstname.getText().toString().trim()))
        {
            // isValidName runs on the trimmed text, while the emptiness test above uses the raw
            // text; a name made only of spaces passes that test and is judged here.
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_fname_lname));
            return false;
        } else if (mEditTextPersonalInfoLastname.getText().toString().equalsIgnoreCase(""))
        {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_last_name));
            return false;
        } else if (!mUtility.isValidName(mEditTextPersonalInfoLastname.getText().toString().trim()))
        {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_fname_lname));
            return false;
        } else if (mEditTextPersonalInfoDateOfBirth.getText().toString().equalsIgnoreCase(""))
        {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_dob));
            return false;
        } else if (mStringSelectedGender.equalsIgnoreCase(""))
        {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_gender));
            return false;
        } else if (isPassportRequired)
        {
            // Inside the passport branch, type "1" must still pass the contact field checks first;
            // any failure there returns before the passport checks.
            if (mStringAddingPassenger.equalsIgnoreCase("1"))
            {

                if (mEditTextContactInfoEmail.getText().toString().equalsIgnoreCase(""))
                {
                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_email));
                    return false;
                } else if (!mUtility.isValidEmail(mEditTextContactInfoEmail.getText().toString().trim()))
                {
                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_Please_enter_the_correct_email_address));
                    return false;
                } else if (mEditTextContactInfoPhone.getText().toString().equalsIgnoreCase(""))
                {
                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_phone));
                    return false;
                } else if (mEditTextContactInfoPostalCode.getText().toString().equalsIgnoreCase(""))
                {
                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_postal_code));
                    return false;
                }
            }
            // The passport number and expiry are tested only for being empty; the expiry picker's
            // minimum date already limits which dates can appear.
            if (mEditTextPassportInfoPassportNo.getText().toString().equalsIgnoreCase(""))
            {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_passport_no));
                return false;
            } else if (mEditTextPassportInfoPassportExpiryDate.getText().toString().equalsIgnoreCase(""))
            {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_passport_exp_date));
                return false;
            } else if (mVoResponseSelectedPassportCountryData == null)
            {
                // The passport country hint string doubles as the error message.
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_new_passenger_passport_country_hint_flight));
                return false;
            }
        } else
        {
            // Without a passport requirement, only type "1" is asked for email, phone and
            // postcode, in the same order as in the passport branch.
            if (mStringAddingPassenger.equalsIgnoreCase("1"))
            {

                if (mEditTextContactInfoEmail.getText().toString().equalsIgnoreCase(""))
                {
                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_email));
                    return false;
                } else if (!mUtility.isValidEmail(mEditTextContactInfoEmail.getText().toString().trim()))
                {
                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_Please_enter_the_correct_email_address));
                    return false;
                } else if (mEditTextContactInfoPhone.getText().toString().equalsIgnoreCase(""))
                {
                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_phone));
                    return false;
                } else if (mEditTextContactInfoPostalCode.getText().toString().equalsIgnoreCase(""))
                {
                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_postal_code));
                    return false;
                }
            }
        }
        // The country is checked last for every passenger type, and only by its name from the
        // contact country spinner.
        if (mStringCountry == null || mStringCountry.equalsIgnoreCase(""))
        {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_country));
            return false;
        } else
        {
            return true;
        }

    }

    /**
     * Shows a fixed string array as spinner rows, with position 0 as a gray, disabled hint.
     */
    public class CustomAdapterForTitle extends BaseAdapter
    {

        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] mStringsItemNames;

        CustomAdapterForTitle(Context context, String[] mStringsItemNames)
        {
            this.mContext = context;
            this.mStringsItemNames = mStringsItemNames;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount()
        {
            return mStringsItemNames.length;
        }

        @Override
        public String getItem(int i)
        {
            // Returns the entry untrimmed, while getView shows it trimmed, so the stored title
            // keeps any spaces present in the array.
            return mStringsItemNames[i];
        }

        @Override
        public long getItemId(int i)
        {
            // Ids are not used by this screen; every row reports 0.
            return 0;
        }

        /**
         * Inflates a new row on every call instead of reusing the passed view. BaseAdapter's
         * default getDropDownView calls this same method, so the dropdown rows look like the
         * selected row.
         */
        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View view, ViewGroup viewGroup)
        {
            View rowView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewName = rowView.findViewById(R.id.raw_spinner_item_textview_name);
            mTextViewName.setText(mStringsItemNames[position].trim());
            if (position == 0)
            {
                // Set the hint text color gray
                mTextViewName.setEnabled(false);
                mTextViewName.setTextColor(Color.GRAY);
            } else
            {
                mTextViewName.setEnabled(true);
                mTextViewName.setTextColor(Color.BLACK);
            }
            return rowView;
        }

        /**
         * Disabling position 0 keeps the hint from being chosen in the dropdown, though it can
         * still be the current selection, as it is at the start.
         */
        @Override
        public boolean isEnabled(int position)
        {
            return position != 0;
        }
    }

    /**
     * Same hint-first row handling as the title adapter, over the gender string array.
     */
    public class CustomAdapterForGender extends BaseAdapter
    {

        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] mStringsGender;

        CustomAdapterForGender(Context context, String[] mStringsGender)
        {
            this.mContext = context;
            this.mStringsGender = mStringsGender;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount()
        {
            return mStringsGender.length;
        }

        @Override
        public String getItem(int i)
        {
            return mStringsGender[i];
        }

        @Override
        public long getItemId(int i)
        {
            // Ids are not used; every row reports 0.
            return 0;
        }

        /**
         * A new row is inflated for each position and reused by the dropdown through BaseAdapter's
         * default getDropDownView.
         */
        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View view, ViewGroup viewGroup)
        {
            View rowView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewName = rowView.findViewById(R.id.raw_spinner_item_textview_name);
            mTextViewName.setText(mStringsGender[position].trim());
            if (position == 0)
            {
                // Set the hint text color gray
                mTextViewName.setEnabled(false);
                mTextViewName.setTextColor(Color.GRAY);
            } else
            {
                mTextViewName.setEnabled(true);
                mTextViewName.setTextColor(Color.BLACK);
            }
            return rowView;
        }

        @Override
        public boolean isEnabled(int position)
        {
            // Position 0 cannot be picked from the dropdown, so a real gender must be chosen to
            // set mStringSelectedGender.
            return position != 0;
        }
    }

    /**
     * Backed by a list built in FetchCountryData. getItem returns the country object, whose name
     * is shown as the row text.
     */
    public class CustomAdapterForCountry extends BaseAdapter
    {

        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<VoResponseCountryListData> mArrayListCountries;

        CustomAdapterForCountry(Context context, ArrayList<VoResponseCountryListData> mArrayListCountries)
        {
            this.mContext = context;
            this.mArrayListCountries = mArrayListCountries;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount()
        {
            return mArrayListCountries.size();
        }

        @Override
        public VoResponseCountryListData getItem(int i)
        {
            return mArrayListCountries.get(i);
        }

        @Override
        public long getItemId(int i)
        {
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View view, ViewGroup viewGroup)
        {
            View rowView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewName = rowView.findViewById(R.id.raw_spinner_item_textview_name);
            // Only the displayed name is trimmed; the stored country name and codes are used as
            // they came from the reply.
            mTextViewName.setText(mArrayListCountries.get(position).getCountryName().trim());
            if (position == 0)
            {
                // Set the hint text color gray
                mTextViewName.setEnabled(false);
                mTextViewName.setTextColor(Color.GRAY);
            } else
            {
                mTextViewName.setEnabled(true);
                mTextViewName.setTextColor(Color.BLACK);
            }
            return rowView;
        }

        @Override
        public boolean isEnabled(int position)
        {
            // Position 0 is the hint entry with code 00, so it cannot be picked from the dropdown.
            return position != 0;
        }
    }


    /**
     * Posts the form to the add endpoint while a progress indicator is shown. The request values
     * are read again from the views and selection fields, not from the passed record, which is
     * returned to the caller only after the server accepts it.
     */
    public void AddNewPassengerAPI(final VoResponseFetchPassengerData mVoResponseFetchPassengerDataAddNew)
    {
        mUtility.ShowProgress(false);
        Map<String, String> options = new HashMap<>();
        options.put("login_email", mUtility.getAppPrefString("pref_user_email"));
        options.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        options.put("title", mStringSelectedTitle);
        options.put("first_name", mEditTextPersonalInfoFirstname.getText().toString().trim());
        options.put("last_name", mEditTextPersonalInfoLastname.getText().toString().trim());
        // Only the Constant long forms map to M or F here; any other gender text sends no gender
        // key.
        if (mStringSelectedGender.equalsIgnoreCase(Constant.CONST_MALE))
        {
            options.put("gender", "M");
        } else if (mStringSelectedGender.equalsIgnoreCase(Constant.CONST_FEMALE))
        {
            options.put("gender", "F");
        }
        options.put("birth_date", mEditTextPersonalInfoDateOfBirth.getText().toString().trim());
        options.put("contact_no", mEditTextContactInfoPhone.getText().toString().trim());
        // Nationality and passport country are sent only when a country entry with a code has been
        // chosen.
        if (mVoResponseSelectedCountryData != null && mVoResponseSelectedCountryData.getCountryCode() != null)
        {
            options.put("nationality", mVoResponseSelectedCountryData.getCountryCode());
        }
        options.put("postcode", mEditTextContactInfoPostalCode.getText().toString().trim());
        if (mVoResponseSelectedPassportCountryData != null && mVoResponseSelectedPassportCountryData.getCountryCode() != null)
        {
            options.put("pcountry", mVoResponseSelectedPassportCountryData.getCountryCode());
        }
        // Passport and contact values are always sent, as empty strings when the fields are blank
        // or hidden.
        options.put("passport_no", mEditTextPassportInfoPassportNo.getText().toString().trim());
        options.put("passport_expiry", mEditTextPassportInfoPassportExpiryDate.getText().toString().trim());
        options.put("email", mEditTextContactInfoEmail.getText().toString().trim());
        options.put("frequentno", mEditTextFrequentlyFlyerNo.getText().toString().trim());
        options.put("ktnno", mEditTextKnownTravellerNo.getText().toString().trim());
        // The request has the same one-minute cut-off and error swallowing as the country request,
        // so failures and timeouts end in onComplete, which hides the progress indicator.
        mUtility.mApiServicemTripSmart.addNewPassenger(options).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).
                onErrorResumeNext(Observable.<VoResponseAddNewPassenger>empty()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<VoResponseAddNewPassenger>()
                {
                    @Override
                    public boolean test(@NonNull VoResponseAddNewPassenger col) throws Exception
                    {
                        return col != null;
                    }
                }).flatMap(new Function<VoResponseAddNewPassenger, ObservableSource<VoResponseAddNewPassenger>>()
        {
            @Override
            public ObservableSource<VoResponseAddNewPassenger> apply(@NonNull VoResponseAddNewPassenger col) throws Exception
            {
                return Observable.just(col);
            }
        }).subscribe(new Observer<VoResponseAddNewPassenger>()
        {
            @Override
            public void onSubscribe(@NonNull Disposable d)
            {
            }

            @Override
            public void onNext(@NonNull VoResponseAddNewPassenger voResponseAddNewPassenger)
            {
                // On success, the result intent has the same extras as the no-server path, so the
                // caller handles both alike.
                if (voResponseAddNewPassenger.getSuccess() != null && voResponseAddNewPassenger.getSuccess().equalsIgnoreCase("1"))
                {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("is_success", true);
                    mIntent.putExtra("isAlreadyAvailable", isAlreadyAvailable);
                    mIntent.putExtra("addingPassenger", mStringAddingPassenger);
                    mIntent.putExtra(Constant.File, mVoResponseFetchPassengerDataAddNew);
                    setResult(ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION, mIntent);
                    finish();
                } else if (voResponseAddNewPassenger.getStatus_code().equalsIgnoreCase("E003"))
                {
                    // For status E003 the base class's clearAllData is called; any other failure
                    // leaves the screen open with the form intact.
                    clearAllData(ActivityFlightAddNewPassenger.this);
                }
            }

            @Override
            public void onError(@NonNull Throwable e)
            {
                e.printStackTrace();
                // Progress is hidden here as well, so a stream error does not leave the indicator
                // showing.
                mUtility.HideProgress();
            }

            @Override
            public void onComplete()
            {
                // Hides progress whenever the stream ends, including after a swallowed error or
                // the one-minute cut-off.
                mUtility.HideProgress();
            }
        });
    }

    /**
     * Sends the same form values as AddNewPassengerAPI to the update endpoint, adding the
     * passenger id under the key passgenger_id. Success returns the same result intent as the add
     * path, so only the isAlreadyAvailable extra tells the caller this was an edit.
     */
    private void EditPassengerAPI(String mPassengerId, final VoResponseFetchPassengerData mVoResponseFetchPassengerDataAddNew)
    {
        mUtility.ShowProgress(false);
        Map<String, String> options = new HashMap<>();
        options.put("login_email", mUtility.getAppPrefString("pref_user_email"));
        options.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        options.put("title", mStringSelectedTitle);
        options.put("passgenger_id", mPassengerId);
        options.put("first_name", mEditTextPersonalInfoFirstname.getText().toString().trim());
        options.put("last_name", mEditTextPersonalInfoLastname.getText().toString().trim());
        if (mStringSelectedGender.equalsIgnoreCase(Constant.CONST_MALE))
        {
            options.put("gender", "M");
        } else if (mStringSelectedGender.equalsIgnoreCase(Constant.CONST_FEMALE))
        {
            options.put("gender", "F");
        }
        options.put("birth_date", mEditTextPersonalInfoDateOfBirth.getText().toString().trim());
        options.put("contact_no", mEditTextContactInfoPhone.getText().toString().trim());
        if (mVoResponseSelectedCountryData != null && mVoResponseSelectedCountryData.getCountryCode() != null)
        {
            options.put("nationality", mVoResponseSelectedCountryData.getCountryCode());
        }
        options.put("postcode", mEditTextContactInfoPostalCode.getText().toString().trim());
        if (mVoResponseSelectedPassportCountryData != null && mVoResponseSelectedPassportCountryData.getCountryCode() != null)
        {
            options.put("pcountry", mVoResponseSelectedPassportCountryData.getCountryCode());
        }
        options.put("passport_no", mEditTextPassportInfoPassportNo.getText().toString().trim());
        options.put("passport_expiry", mEditTextPassportInfoPassportExpiryDate.getText().toString().trim());
        options.put("email", mEditTextContactInfoEmail.getText().toString().trim());
        options.put("frequentno", mEditTextFrequentlyFlyerNo.getText().toString().trim());
        options.put("ktnno", mEditTextKnownTravellerNo.getText().toString().trim());
      // Same pipeline as the add request: a one-minute cut-off, errors turned into an empty
      // completion, nulls filtered and values passed through unchanged.
      mUtility.mApiServicemTripSmart.updatePassenger(options).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).
                onErrorResumeNext(Observable.<VoResponseAddNewPassenger>empty()).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<VoResponseAddNewPassenger>()
                {
                    @Override
                    public boolean test(@NonNull VoResponseAddNewPassenger col) throws Exception
                    {
                        return col != null;
                    }
                }).flatMap(new Function<VoResponseAddNewPassenger, ObservableSource<VoResponseAddNewPassenger>>()
        {
            @Override
            public ObservableSource<VoResponseAddNewPassenger> apply(@NonNull VoResponseAddNewPassenger col) throws Exception
            {
                return Observable.just(col);
            }
        }).subscribe(new Observer<VoResponseAddNewPassenger>()
        {
            @Override
            public void onSubscribe(@NonNull Disposable d)
            {
            }

            @Override
            public void onNext(@NonNull VoResponseAddNewPassenger voResponseAddNewPassenger)
            {
                if (voResponseAddNewPassenger.getSuccess() != null && voResponseAddNewPassenger.getSuccess().equalsIgnoreCase("1"))
                {
                    Intent mIntent = new Intent();
                    mIntent.putExtra("is_success", true);
                    mIntent.putExtra("isAlreadyAvailable", isAlreadyAvailable);
                    mIntent.putExtra("addingPassenger", mStringAddingPassenger);
                    mIntent.putExtra(Constant.File, mVoResponseFetchPassengerDataAddNew);
                    setResult(ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION, mIntent);
                    finish();
                } else if (voResponseAddNewPassenger.getStatus_code().equalsIgnoreCase("E003"))
                {
                    // For status E003 the base class's clearAllData is called; other failures keep
                    // the form open.
                    clearAllData(ActivityFlightAddNewPassenger.this);
                }
            }

            @Override
            public void onError(@NonNull Throwable e)
            {
                e.printStackTrace();
                // Progress is hidden on a stream error as well as on completion.
                mUtility.HideProgress();
            }

            @Override
            public void onComplete()
            {
                // Hides progress whenever the update stream ends, including after a swallowed
                // error or the cut-off.
                mUtility.HideProgress();
            }
        });
    }
}
