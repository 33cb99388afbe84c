/*
 * Collects a passenger's title, name, contact details and billing address in a form, then returns
 * the completed VoResponseFetchPassengerData to the calling activity as its result. onCreate reads
 * an optional passenger and flag from the launching intent and starts the country download. It
 * then wires both spinners and the two throttled click streams, and finally copies any existing
 * passenger values into the fields. The two spinner listeners are the only writers of the selected
 * title and country state, and checkData reads that state before the save handler builds the
 * result. Both spinner adapters reserve position 0 for a grey, unselectable hint row.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.annotation.SuppressLint;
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
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputEditText;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoResponseCountryList;
import com.pelvovel.livapp.models.VoResponseCountryListData;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Relies on members not declared here, such as mUtility, mTextViewTitle, mImageViewLeft,
 * initToolbar and clearAllData, which come from the CarBaseActivity hierarchy.
 */
public class ActivityCarAddNewPassenger extends CarBaseActivity {

    @BindView(R.id.activity_car_add_new_passenger_spinner_personal_info_title)
    Spinner mSpinnerPersonalTitle;
    @BindView(R.id.activity_car_add_new_passenger_spinner_billing_address_info_country)
    Spinner mSpinnerBillingAddressInfoCountry;
    @BindView(R.id.activity_car_add_new_passenger_textview_save)
    TextView mTextViewSave;
    @BindView(R.id.activity_car_add_new_passenger_edittext_personal_info_firstname)
    TextInputEditText mEditTextPersonalInfoFirstname;
    @BindView(R.id.activity_car_add_new_passenger_edittext_personal_info_lastname)
    TextInputEditText mEditTextPersonalInfoLastname;
    @BindView(R.id.activity_car_add_new_passenger_edittext_contact_info_email)
    TextInputEditText mEditTextContactInfoEmail;
    @BindView(R.id.activity_car_add_new_passenger_edittext_contact_info_phone)
    TextInputEditText mEditTextContactInfoPhone;
    @BindView(R.id.activity_car_add_new_passenger_edittext_billing_address_info_address_line)
    TextInputEditText mEditTextBillingAddressInfoAddressLine;
    @BindView(R.id.activity_car_add_new_passenger_edittext_billing_address_info_postal_code)
    TextInputEditText mEditTextBillingAddressInfoPostalCode;

    /**
     * Created in onCreate before the restore block runs, so restoring a saved title always finds
     * an adapter; the title listener reads items from it.
     */
    CustomAdapterForTitle mCustomAdapterForTitle;
    /**
     * Stays null until the country list arrives, so the country listener ignores selections until
     * then and no save can pass checkData's country check.
     */
    CustomAdapterForCountry mCustomAdapterForCountry;
    /**
     * Empty until a non-hint title is chosen; checkData treats an empty value as no title.
     */
    String mStringSelectedTitle = "";
    /**
     * Set in the same listener call as mVoResponseSelectedCountryData, so a non-empty value means
     * the selected country object is also set, which the save handler relies on.
     */
    String mStringCountry = "";
    /**
     * Passed to setResult as the result code, not used as a request code in this class.
     */
    public static final int ACTIVITY_REQUEST_FOR_ADD_PASSENGER_INFORMATION_FOR_CAR = 12;
    private static final String CLASS_NAME = "ActivityCarAddNewPassenger";
    /**
     * Read from the launch intent and echoed back unchanged in the result.
     */
    boolean isAlreadyAvailable = false;
    /**
     * Starts as an empty object but is replaced by whatever the intent carries under
     * Constant.File, which may be null; the save handler creates a new object in that case.
     */
    VoResponseFetchPassengerData mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();
    /**
     * Full record of the chosen country, whose name and codes are copied into the passenger on
     * save.
     */
    VoResponseCountryListData mVoResponseSelectedCountryData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_add_new_passenger);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_flight_add_new_passenger));
        Bundle bundle = getIntent().getExtras();
        // The passenger and flag are read only when the intent has extras; otherwise the empty
        // passenger from the field initialiser is kept, so save edits it without assigning an id.
        if (bundle != null) {
            isAlreadyAvailable = getIntent().getBooleanExtra("isAlreadyAvailable", false);
            mVoResponseFetchPassengerData = (VoResponseFetchPassengerData) getIntent().getSerializableExtra(Constant.File);
        }
        // Without a connection the country list is never requested, the country spinner stays
        // empty and checkData rejects every save for a missing country.
        if (mUtility.haveInternet()) {
            FetchCountryData();
        }
        mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityCarAddNewPassenger.this, getResources().getStringArray(R.array.array_title_info));
        mSpinnerPersonalTitle.setAdapter(mCustomAdapterForTitle);
        mSpinnerPersonalTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mCustomAdapterForTitle != null) {
                    // Position 0 is the hint row; ignoring it keeps mStringSelectedTitle empty
                    // until a real title is picked.
                    if (position != 0) {
                        mUtility.hideKeyboard();
                        mStringSelectedTitle = mCustomAdapterForTitle.getItem(position);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mSpinnerBillingAddressInfoCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mCustomAdapterForCountry != null) {
                    // Same hint rule as the title spinner; the object and its name are stored
                    // together so they cannot disagree.
                    if (position != 0) {
                        mUtility.hideKeyboard();
                        mVoResponseSelectedCountryData = mCustomAdapterForCountry.getItem(position);
                        mStringCountry = mCustomAdapterForCountry.getItem(position).getCountryName();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // throttleFirst passes the first tap and drops further taps for one second, so a double
        // tap triggers only one back navigation.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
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

        // Same one-second throttle, so a quick double tap cannot run validation and finish twice.
        RxView.clicks(mTextViewSave)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        String email = mEditTextContactInfoEmail.getText().toString().trim();
                        // Nothing is written to the passenger unless every field passes checkData,
                        // which has already shown an error dialog on failure.
                        if (checkData()) {
                            // Reached only when the intent carried a null passenger; the new id is
                            // the current time in milliseconds as text, so a clock reading of
                            // 1234567890123 ms gives the id "1234567890123".
                            if (mVoResponseFetchPassengerData == null) {
                                Calendar fromCal = Calendar.getInstance();
                                mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();
                                mVoResponseFetchPassengerData.setPassenger_id(String.valueOf(fromCal.getTimeInMillis()));
                            }
                            mVoResponseFetchPassengerData.setTitle(mStringSelectedTitle);
                            mVoResponseFetchPassengerData.setFirst_name(mEditTextPersonalInfoFirstname.getText().toString().trim());
                            mVoResponseFetchPassengerData.setLast_name(mEditTextPersonalInfoLastname.getText().toString().trim());
                            mVoResponseFetchPassengerData.setEmail(mEditTextContactInfoEmail.getText().toString().trim());
                            mVoResponseFetchPassengerData.setContact_no(mEditTextContactInfoPhone.getText().toString().trim());
                            mVoResponseFetchPassengerData.setPostcode(mEditTextBillingAddressInfoPostalCode.getText().toString().trim());

                            // mVoResponseSelectedCountryData is non-null here because checkData
                            // refused an empty mStringCountry, and both are assigned in the same
                            // listener call.
                            mVoResponseFetchPassengerData.setCountryName(mVoResponseSelectedCountryData.getCountryName());
                            mVoResponseFetchPassengerData.setCountryCode(mVoResponseSelectedCountryData.getCountryCode());
                            mVoResponseFetchPassengerData.setCurrencyCode(mVoResponseSelectedCountryData.getCurrencyCode());
                            mVoResponseFetchPassengerData.setPhonecode(mVoResponseSelectedCountryData.getPhonecode());
                            mVoResponseFetchPassengerData.setAddress_line(mEditTextBillingAddressInfoAddressLine.getText().toString().trim());
                            // The caller receives is_success, the unchanged isAlreadyAvailable
                            // flag and the edited passenger under Constant.File; finish then
                            // returns control to it.
                            Intent mIntent = new Intent();
                            mIntent.putExtra("is_success", true);
                            mIntent.putExtra("isAlreadyAvailable", isAlreadyAvailable);
                            mIntent.putExtra(Constant.File, mVoResponseFetchPassengerData);
                            setResult(ACTIVITY_REQUEST_FOR_ADD_PASSENGER_INFORMATION_FOR_CAR, mIntent);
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

        // Prefills each field only when the stored value is non-null and non-empty, so missing
        // values leave the field as the layout created it.
        if (mVoResponseFetchPassengerData != null){


            if (mVoResponseFetchPassengerData.getFirst_name() != null && !mVoResponseFetchPassengerData.getFirst_name().equalsIgnoreCase("")){
                mEditTextPersonalInfoFirstname.setText(mVoResponseFetchPassengerData.getFirst_name());
            }

            if (mVoResponseFetchPassengerData.getLast_name() != null && !mVoResponseFetchPassengerData.getLast_name().equalsIgnoreCase("")){
                mEditTextPersonalInfoLastname.setText(mVoResponseFetchPassengerData.getLast_name());
            }

            if (mVoResponseFetchPassengerData.getEmail() != null && !mVoResponseFetchPassengerData.getEmail().equalsIgnoreCase("")){
                mEditTextContactInfoEmail.setText(mVoResponseFetchPassengerData.getEmail());
            }

            if (mVoResponseFetchPassengerData.getContact_no() != null && !mVoResponseFetchPassengerData.getContact_no().equalsIgnoreCase("")){
                mEditTextContactInfoPhone.setText(mVoResponseFetchPassengerData.getContact_no());
            }


            if (mVoResponseFetchPassengerData.getPostcode() != null && !mVoResponseFetchPassengerData.getPostcode().equalsIgnoreCase("")){
                mEditTextBillingAddressInfoPostalCode.setText(mVoResponseFetchPassengerData.getPostcode());
            }

            if (mVoResponseFetchPassengerData.getAddress_line() != null && !mVoResponseFetchPassengerData.getAddress_line().equalsIgnoreCase("")){
                mEditTextBillingAddressInfoAddressLine.setText(mVoResponseFetchPassengerData.getAddress_line());
            }

            // The title is matched case-insensitively against the same resource array the adapter
            // uses. setSelection fires the title listener, which is what actually fills
            // mStringSelectedTitle. A title matching no entry leaves the spinner on the hint and
            // blocks saving until one is chosen.
            if (mVoResponseFetchPassengerData.getTitle() != null && !mVoResponseFetchPassengerData.getTitle().equalsIgnoreCase("")){
                String mStrings[] = getResources().getStringArray(R.array.array_title_info);
                for (int i=0; i < mStrings.length; i ++){
                    if (mStrings[i].equalsIgnoreCase( mVoResponseFetchPassengerData.getTitle() )){
                        if (mCustomAdapterForTitle != null){
                            mSpinnerPersonalTitle.setSelection(i);
                            break;
                        }
                    }
                }
            }
        }


        // Clear the multi-line flag on the input fields
        mEditTextPersonalInfoFirstname.setRawInputType(mEditTextPersonalInfoFirstname.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // ANDing with the complement clears only that one bit; a type of TYPE_CLASS_TEXT plus the
        // multi-line flag becomes plain TYPE_CLASS_TEXT, and every other flag is kept.
        mEditTextPersonalInfoLastname.setRawInputType(mEditTextPersonalInfoLastname.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextContactInfoEmail.setRawInputType(mEditTextContactInfoEmail.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextContactInfoPhone.setRawInputType(mEditTextContactInfoPhone.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);

        mEditTextBillingAddressInfoAddressLine.setRawInputType(mEditTextContactInfoEmail.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextBillingAddressInfoPostalCode.setRawInputType(mEditTextContactInfoPhone.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);

    }


    /**
     * Requests the country list and fills the country spinner on success; it is called only from
     * onCreate, and only when a connection is available.
     */
    public void FetchCountryData() {

        // The request body carries the email and access token saved in app preferences under
        // pref_user_email and pref_user_access_token.
        Map<String, String> mapBodyParams = new HashMap();
        mapBodyParams.put("email", mUtility.getAppPrefString("pref_user_email"));
        mapBodyParams.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));


        // takeUntil ends the stream without a value if no response arrives within one minute, and
        // onErrorResumeNext turns any failure into an empty completion. Neither case reaches
        // onNext or onError, so the spinner simply stays empty. The request runs on the io
        // scheduler and results arrive on the main thread, where the spinner can be updated.
        mUtility.mApiServicemTripSmart.fetchCountryList(mapBodyParams).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseCountryList>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseCountryList>() {
                    @Override
                    public boolean test(VoResponseCountryList data) throws Exception {
                        return data != null;
                    }
                })
                .flatMap(new Function<VoResponseCountryList, ObservableSource<VoResponseCountryList>>() {
                    @Override
                    public ObservableSource<VoResponseCountryList> apply(VoResponseCountryList data) throws Exception {
                        return Observable.just(data);
                    }
                })
                .subscribe(new Observer<VoResponseCountryList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseCountryList data) {
                        if (data != null) {
                            // Only the string "1" counts as success; any other value falls through
                            // to the status-code branch.
                            if (data.getSuccess() != null && data.getSuccess().equalsIgnoreCase("1")) {


                                // An empty or missing list leaves the spinner without an adapter,
                                // so no country can be chosen.
                                if (data.getData() != null && data.getData().size() > 0){

                                    VoResponseCountryListData valueResponse;

                                    ArrayList<VoResponseCountryListData> voResponseCountryListDataArrayList = new ArrayList<VoResponseCountryListData>();

                                    // Hint entry shown at position 0
                                    valueResponse = new VoResponseCountryListData();
                                    // The code fields hold the placeholder "00". This entry can
                                    // never be stored, because position 0 is both disabled in the
                                    // adapter and ignored by the listener.
                                    valueResponse.setCountryCode("00");
                                    valueResponse.setCountryName(getResources().getString(R.string.text_add_new_passenger_country_hint));
                                    valueResponse.setCurrencyCode("00");
                                    valueResponse.setId("00");
                                    voResponseCountryListDataArrayList.add(valueResponse);

                                    // Server entries follow the hint, so server item k sits at
                                    // spinner position k + 1.
                                    voResponseCountryListDataArrayList.addAll(data.getData());

                                    if (voResponseCountryListDataArrayList.size() > 0 ) {

                                        mCustomAdapterForCountry = new CustomAdapterForCountry(ActivityCarAddNewPassenger.this, voResponseCountryListDataArrayList);
                                        mSpinnerBillingAddressInfoCountry.setAdapter(mCustomAdapterForCountry);
                                        // Restores the stored country by case-insensitive name
                                        // match, and the first match wins. setSelection triggers
                                        // the country listener, which sets both the selected
                                        // object and mStringCountry.
                                        if (mVoResponseFetchPassengerData != null){
                                            if (mVoResponseFetchPassengerData.getCountryName() != null && !mVoResponseFetchPassengerData.getCountryName().equalsIgnoreCase("")){
                                                for (int i=0; i < voResponseCountryListDataArrayList.size(); i ++){
                                                    if (voResponseCountryListDataArrayList.get(i).getCountryName().equalsIgnoreCase(mVoResponseFetchPassengerData.getCountryName() )){
                                                        mSpinnerBillingAddressInfoCountry.setSelection(i);
                                                        break;
                                                    }
                                                }


                                            }
                                        }
                                    }
                                }
                            } else if (data.getStatus_code().equalsIgnoreCase("E003")) {
                                mUtility.ShowToast(getApplicationContext(), data.getMessage());
                                clearAllData(ActivityCarAddNewPassenger.this);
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
     * Checks the fields in form order and stops at the first failure, showing its message in a
     * dialog and returning false. Emptiness checks use the untrimmed text, so a name of only
     * spaces passes the first check and then reaches isValidName as an empty string. Email uses
     * one message for both missing and invalid input. Phone, address and postal code are only
     * checked for being non-empty.
     */
    public Boolean checkData() {
        if (mStringSelectedTitle.equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_title));
            return false;

        } else if (mEditTextPersonalInfoFirstname.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_first_name));
            return false;

        } else if (!mUtility.isValidName(mEditTextPersonalInfoFirstname.getText().toString().trim())) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_fname_lname));
            return false;

        } else if (mEditTextPersonalInfoLastname.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_last_name));
            return false;

        } else if (!mUtility.isValidName(mEditTextPersonalInfoLastname.getText().toString().trim())) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_fname_lname));
            return false;

        } else if (mEditTextContactInfoEmail.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_email));
            return false;

        } else if (!mUtility.isValidEmail(mEditTextContactInfoEmail.getText().toString())) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_email));
            return false;

        } else if (mEditTextContactInfoPhone.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_phone));
            return false;

        } else if (mEditTextBillingAddressInfoAddressLine.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_address));
            return false;
        } else if (mEditTextBillingAddressInfoPostalCode.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_zipp_code));
            return false;
        } else if (mStringCountry.equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_country));
            return false;
        }

        return true;
    }
    /**
     * Spinner adapter over the country list, whose position 0 is the hint entry added by
     * FetchCountryData.
     */
    public class CustomAdapterForCountry extends BaseAdapter {
        Context mContext;
        ArrayList<VoResponseCountryListData> mArrayListCountries;
        LayoutInflater mLayoutInflater;

        CustomAdapterForCountry(Context mContext, ArrayList<VoResponseCountryListData> mArrayListCountries) {
            this.mContext = mContext;
            this.mArrayListCountries = mArrayListCountries;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mArrayListCountries.size();
        }

        @Override
        public VoResponseCountryListData getItem(int position) {
            return mArrayListCountries.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0; the listeners in this class use the position, not the id.
            return 0;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabling position 0 keeps the hint from being picked in the dropdown.
            if (position == 0) {
                return false;
            } else {
                return true;
            }
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call and convertView is not reused, so each row
            // starts from the layout's defaults.
            convertView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextView = convertView.findViewById(R.id.raw_spinner_item_textview_name);
            mTextView.setText(mArrayListCountries.get(position).getCountryName().trim());
            // The hint row is greyed and disabled; every other row is black and enabled.
            if (position == 0) {
                mTextView.setEnabled(false);
                mTextView.setTextColor(Color.GRAY);
            } else {
                mTextView.setEnabled(true);
                mTextView.setTextColor(Color.BLACK);
            }
            return convertView;
        }
    }

    /**
     * Uses the same row layout and hint rules as the country adapter, backed by the title string
     * array, with position 0 treated as the hint.
     */
    public class CustomAdapterForTitle extends BaseAdapter {
        Context mContext;
        String[] mStringsItemNames;
        LayoutInflater mLayoutInflater;

        CustomAdapterForTitle(Context mContext, String[] mStringsItemNames) {
            this.mContext = mContext;
            this.mStringsItemNames = mStringsItemNames;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mStringsItemNames.length;
        }

        @Override
        public String getItem(int position) {
            return mStringsItemNames[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public boolean isEnabled(int position) {
            if (position == 0) {
                return false;
            } else {
                return true;
            }
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            convertView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextView = convertView.findViewById(R.id.raw_spinner_item_textview_name);
            // The text is trimmed only for display; getItem returns the untrimmed array entry,
            // which is what the listener stores and save writes as the title.
            mTextView.setText(mStringsItemNames[position].trim());
            if (position == 0) {
                mTextView.setEnabled(false);
                mTextView.setTextColor(Color.GRAY);
            } else {
                mTextView.setEnabled(true);
                mTextView.setTextColor(Color.BLACK);
            }
            return convertView;
        }
    }
}
