/*
 * Collects one passenger's title, first and last name, email and phone, and returns them to the
 * calling screen as a serialized VoResponseFetchPassengerData in the result Intent. onCreate reads
 * the launch extras, which choose the toolbar title, whether the contact fields show, which title
 * list fills the spinner and which existing passenger to prefill. The spinner and visibility setup
 * further down depends on those values, so they must be read first. The spinner listener stores
 * the picked title, and the throttled save tap runs checkData, copies the fields into the
 * passenger object and finishes. CustomAdapterForTitle draws the title list with its first entry
 * as a disabled hint.
 */
package com.pelvovel.livapp.activities.activitymodule;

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
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

public class ActivityActivityAddNewPassenger extends ActivityBaseActivity {
    /**
     * Sent as the resultCode argument of setResult when a validated passenger is returned.
     */
    public static final int ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION = 1;
    private static final String TAG = "ActivityActivityAddNewPassenger";
    @BindView(R.id.activity_activity_add_new_passenger_edittext_contact_info_email)
    TextInputEditText mEditTextContactInfoEmail;
    @BindView(R.id.activity_activity_add_new_passenger_edittext_contact_info_phone)
    TextInputEditText mEditTextContactInfoPhone;
    @BindView(R.id.activity_activity_add_new_passenger_edittext_personal_info_firstname)
    TextInputEditText mEditTextPersonalInfoFirstname;
    @BindView(R.id.activity_activity_add_new_passenger_edittext_personal_info_lastname)
    TextInputEditText mEditTextPersonalInfoLastname;
    @BindView(R.id.activity_activity_add_new_passenger_spinner_personal_info_title)
    Spinner mSpinnerPersonalTitle;
    @BindView(R.id.activity_activity_add_new_passenger_textview_save)
    TextView mTextViewSave;
    /**
     * Built in onCreate from one of three title string arrays chosen by mStringAddingPassenger;
     * index 0 of each array is treated as a hint that cannot be picked.
     */
    CustomAdapterForTitle mCustomAdapterForTitle;
    @BindView(R.id.activity_activity_add_new_passenger_edittext_contact_info_email_textinput)
    TextInputLayout mTextInputLayoutEmail;
    @BindView(R.id.activity_activity_add_new_passenger_edittext_contact_info_phone_textinput)
    TextInputLayout mTextInputLayoutPhoneNumber;
    /**
     * Stays empty until the user picks a title that is not the hint, and checkData refuses to save
     * while it is empty. A prefilled title reaches it only through the spinner listener, after
     * setSelection.
     */
    String mStringSelectedTitle = "";
    /**
     * Chooses between the edit and add toolbar titles and is sent back unchanged in the result
     * Intent.
     */
    boolean isAlreadyAvailable = false;
    /**
     * When true, the email and phone layouts start hidden and checkData skips contact validation.
     */
    boolean isEmailAndNumberAvailable = false;
    /**
     * Passenger type code from the launch extras. "1" to "5" choose the title list and contact
     * visibility below; any other value, including this default, behaves like "1". It is returned
     * unchanged in the result.
     */
    String mStringAddingPassenger = "0";
    /**
     * Replaced by the Constant.File extra whenever extras exist, which can leave it null; the save
     * handler then builds a new passenger with a generated id.
     */
    VoResponseFetchPassengerData mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_add_new_passenger);
        // Must run before any @BindView field is used; otherwise the visibility and text calls
        // below would act on null views.
        ButterKnife.bind(this);
        initToolbar();
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isAlreadyAvailable = getIntent().getBooleanExtra("isAlreadyAvailable", false);
            isEmailAndNumberAvailable = getIntent().getBooleanExtra("isEmailAndNumberAvailable", false);
            // A missing or null value keeps the "0" default, so the equalsIgnoreCase calls below
            // always have a string to work on.
            mStringAddingPassenger = extras.getString("addingPassenger", mStringAddingPassenger);
            mVoResponseFetchPassengerData = (VoResponseFetchPassengerData) getIntent().getSerializableExtra(Constant.File);
            // This flag only sets the first visibility; the passenger-type block further down
            // hides both layouts for codes "2" to "5" whatever the flag says.
            if (isEmailAndNumberAvailable) {
                mTextInputLayoutPhoneNumber.setVisibility(View.GONE);
                mTextInputLayoutEmail.setVisibility(View.GONE);
            } else {
                mTextInputLayoutPhoneNumber.setVisibility(View.VISIBLE);
                mTextInputLayoutEmail.setVisibility(View.VISIBLE);
            }
            if (isAlreadyAvailable) {
                mTextViewTitle.setText(getResources().getString(R.string.title_edit_passengers));
            } else {
                mTextViewTitle.setText(getResources().getString(R.string.text_add_passangers));
            }
        }
        // throttleFirst passes the first tap and drops further taps for 1000 ms, so a quick double
        // tap causes only one back press.
        RxView.clicks(mImageViewLeft).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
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
        // The same 1000 ms throttle keeps a double tap from running setResult and finish twice.
        RxView.clicks(mTextViewSave).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (checkData()) {
                    if (mVoResponseFetchPassengerData == null) {
                        // A passenger with no prior object gets the current epoch milliseconds as
                        // a decimal string for its id, so saves made at least a millisecond apart
                        // get different ids.
                        Calendar calendarToday = Calendar.getInstance();
                        mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();
                        mVoResponseFetchPassengerData.setPassenger_id(String.valueOf(calendarToday.getTimeInMillis()));
                    }
                    // Names, email and phone are stored trimmed. Email and phone are copied even
                    // when their layouts are hidden, so a hidden field passes on whatever
                    // prefilled text it holds.
                    mVoResponseFetchPassengerData.setTitle(mStringSelectedTitle);
                    mVoResponseFetchPassengerData.setFirst_name(mEditTextPersonalInfoFirstname.getText().toString().trim());
                    mVoResponseFetchPassengerData.setLast_name(mEditTextPersonalInfoLastname.getText().toString().trim());
                    mVoResponseFetchPassengerData.setEmail(mEditTextContactInfoEmail.getText().toString().trim());
                    mVoResponseFetchPassengerData.setContact_no(mEditTextContactInfoPhone.getText().toString().trim());
                    Intent intent = new Intent();
                    intent.putExtra("is_success", true);
                    intent.putExtra("isAlreadyAvailable", isAlreadyAvailable);
                    intent.putExtra("addingPassenger", mStringAddingPassenger);
                    intent.putExtra(Constant.File, mVoResponseFetchPassengerData);
                    // The result Intent carries is_success, the two launch values echoed back and
                    // the edited passenger under Constant.File.
                    setResult(ACTIVITY_REQUEST_FOR_EDIT_PASSENGER_INFORMATION, intent);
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

        // Picks the title array by passenger code: "2" uses array_title_child_info, "3" uses
        // array_title_infant_info, and all others use array_title_info. Codes "2" to "5" also hide
        // both contact layouts, which overrides the flag-based visibility set above.
        if (mStringAddingPassenger.equalsIgnoreCase("1")) {
            mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityActivityAddNewPassenger.this, getResources()
                    .getStringArray(R.array.array_title_info));
        } else if (mStringAddingPassenger.equalsIgnoreCase("4") || mStringAddingPassenger.equalsIgnoreCase("5")) {
            mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityActivityAddNewPassenger.this, getResources()
                    .getStringArray(R.array.array_title_info));
            mTextInputLayoutEmail.setVisibility(View.GONE);
            mTextInputLayoutPhoneNumber.setVisibility(View.GONE);
        } else if (mStringAddingPassenger.equalsIgnoreCase("2")) {
            mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityActivityAddNewPassenger.this, getResources()
                    .getStringArray(R.array.array_title_child_info));
            mTextInputLayoutEmail.setVisibility(View.GONE);
            mTextInputLayoutPhoneNumber.setVisibility(View.GONE);
        } else if (mStringAddingPassenger.equalsIgnoreCase("3")) {
            mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityActivityAddNewPassenger.this, getResources()
                    .getStringArray(R.array.array_title_infant_info));
            mTextInputLayoutEmail.setVisibility(View.GONE);
            mTextInputLayoutPhoneNumber.setVisibility(View.GONE);
        } else {
            mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityActivityAddNewPassenger.this, getResources()
                    .getStringArray(R.array.array_title_info));
        }

        mSpinnerPersonalTitle.setAdapter(mCustomAdapterForTitle);
        // The listener is attached before the prefill code calls setSelection, so a restored title
        // still reaches mStringSelectedTitle. The spinner also reports its initial position 0,
        // which is ignored below.
        mSpinnerPersonalTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mCustomAdapterForTitle == null) {
                    return;
                }
                // Position 0 is the hint entry
                if (position != 0) {
                    mUtility.hideKeyboard();
                    // getItem returns the raw array string, while the spinner row shows it
                    // trimmed, so the stored title keeps any surrounding spaces the resource has.
                    mStringSelectedTitle = mCustomAdapterForTitle.getItem(position);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only non-null, non-empty values are prefilled, so missing data leaves each input as the
        // layout defines it.
        if (mVoResponseFetchPassengerData != null) {
            if (mVoResponseFetchPassengerData.getFirst_name() != null && !mVoResponseFetchPassengerData.getFirst_name().equalsIgnoreCase("")) {
                mEditTextPersonalInfoFirstname.setText(mVoResponseFetchPassengerData.getFirst_name());
            }
            if (mVoResponseFetchPassengerData.getLast_name() != null && !mVoResponseFetchPassengerData.getLast_name().equalsIgnoreCase("")) {
                mEditTextPersonalInfoLastname.setText(mVoResponseFetchPassengerData.getLast_name());
            }
            if (mVoResponseFetchPassengerData.getEmail() != null && !mVoResponseFetchPassengerData.getEmail().equalsIgnoreCase("")) {
                mEditTextContactInfoEmail.setText(mVoResponseFetchPassengerData.getEmail());
            }
            if (mVoResponseFetchPassengerData.getContact_no() != null && !mVoResponseFetchPassengerData.getContact_no().equalsIgnoreCase("")) {
                mEditTextContactInfoPhone.setText(mVoResponseFetchPassengerData.getContact_no());
            }
            if (mVoResponseFetchPassengerData.getTitle() != null && !mVoResponseFetchPassengerData.getTitle().equalsIgnoreCase("")) {
                String[] arrayTemp;
                // Must pick the same array as the adapter above so the found index points at the
                // same entry. Codes "4" and "5" fall to the else branch, which matches their
                // adapter.
                if (mStringAddingPassenger.equalsIgnoreCase("1")) {
                    arrayTemp = getResources().getStringArray(R.array.array_title_info);
                } else if (mStringAddingPassenger.equalsIgnoreCase("2")) {
                    arrayTemp = getResources().getStringArray(R.array.array_title_child_info);
                } else if (mStringAddingPassenger.equalsIgnoreCase("3")) {
                    arrayTemp = getResources().getStringArray(R.array.array_title_infant_info);
                } else {
                    arrayTemp = getResources().getStringArray(R.array.array_title_info);
                }
                // Case-insensitive search that selects the first match. For example, with an array
                // of hint, A and B and a saved title "b", i becomes 2. setSelection then fires the
                // listener, which stores the title.
                for (int i = 0; i < arrayTemp.length; i++) {
                    if (arrayTemp[i].equalsIgnoreCase(mVoResponseFetchPassengerData.getTitle())) {
                        if (mCustomAdapterForTitle != null) {
                            mSpinnerPersonalTitle.setSelection(i);
                            break;
                        }
                    }
                }
            }
        }
        //Clear the multi-line flag on all fields
        mEditTextPersonalInfoFirstname.setRawInputType(mEditTextPersonalInfoFirstname.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        // ANDing with the inverted flag keeps every other input-type bit. setRawInputType applies
        // the new type without replacing the field's key listener.
        mEditTextPersonalInfoLastname.setRawInputType(mEditTextPersonalInfoLastname.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextContactInfoEmail.setRawInputType(mEditTextContactInfoEmail.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        mEditTextContactInfoPhone.setRawInputType(mEditTextContactInfoPhone.getInputType() & ~InputType.TYPE_TEXT_FLAG_MULTI_LINE);
    }

    /**
     * Checks in a fixed order and stops at the first failure, showing its error dialog and
     * returning false: title, then the first name for emptiness and validity, then the last name
     * the same way, then the contact fields. Emptiness is tested on the untrimmed text, so a name
     * of only spaces passes that test and is judged by isValidName on the trimmed, empty string.
     */
    public Boolean checkData() {
        if (mStringSelectedTitle.equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources()
                    .getString(R.string.text_add_title));
            return false;
        } else if (mEditTextPersonalInfoFirstname.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_first_name));
            return false;
        } else if (!mUtility.isValidName(mEditTextPersonalInfoFirstname.getText().toString().trim())) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_fname_lname));
            return false;
        } else if (mEditTextPersonalInfoLastname.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_last_name));
            return false;
        } else if (!mUtility.isValidName(mEditTextPersonalInfoLastname.getText().toString().trim())) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_fname_lname));
            return false;
        }
        // When isEmailAndNumberAvailable is false, email and phone are required, unless the
        // passenger type hid those fields.
        if (!isEmailAndNumberAvailable && mTextInputLayoutEmail.getVisibility() == View.VISIBLE) {
            if (mEditTextContactInfoEmail.getText().toString().equalsIgnoreCase("")) {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_add_email));
                return false;
            } else if (!mUtility.isValidEmail(mEditTextContactInfoEmail.getText().toString().trim())) {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_Please_enter_the_correct_email_address));
                return false;
            } else if (mEditTextContactInfoPhone.getText().toString().equalsIgnoreCase("")) {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.text_add_phone));
                return false;
            }
        }
        return true;
    }

    /**
     * A non-static inner class whose every row is freshly inflated from raw_spinner_item;
     * convertView is not reused. BaseAdapter's default getDropDownView calls getView, so the open
     * list shows the same hint styling.
     */
    public class CustomAdapterForTitle extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] mStringsItemNames;

        CustomAdapterForTitle(Context context, String[] strings) {
            this.mContext = context;
            mStringsItemNames = strings;
            mLayoutInflater = (LayoutInflater.from(context));
        }

        @Override
        public int getCount() {
            // The count includes the hint at index 0.
            return mStringsItemNames.length;
        }

        @Override
        public String getItem(int position) {
            return mStringsItemNames[position];
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0, so the id the spinner listener receives does not identify a
            // row; the listener uses position instead.
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        public View getView(int position, View view, ViewGroup viewGroup) {
            // Inflating with a null parent ignores the layout params on the root of
            // raw_spinner_item.
            view = (mLayoutInflater
                    .inflate(R.layout.raw_spinner_item, null));
            @SuppressLint({"ViewHolder", "WrongViewCast"}) TextView mTextViewTitle = (view
                    .findViewById(R.id.raw_spinner_item_textview_name));
            mTextViewTitle.setText(mStringsItemNames[position].trim());
            // The grey, disabled look only marks the hint; isEnabled below is what stops it from
            // being picked in the dropdown.
            if (position == 0) {
                mTextViewTitle.setEnabled(false);
                mTextViewTitle.setTextColor(Color.GRAY);
            } else {
                mTextViewTitle.setEnabled(true);
                mTextViewTitle.setTextColor(Color.BLACK);
            }
            return view;
        }

        @Override
        public boolean isEnabled(int position) {
            // Returning false for position 0 makes the hint row unclickable in the dropdown.
            return position != 0;
        }
    }
}
