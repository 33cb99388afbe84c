/*
 * Lets the signed-in user view and edit their profile: fields are first filled from stored
 * preferences, then refreshed from the profile service, after which the country list is loaded
 * into both country spinners. Every change to a required field re-runs isValid, which turns the
 * toolbar's Save text on or off. A profile picture, taken with the camera or picked from the
 * gallery, passes through the crop screen and then ImageCompressionAsyncTask, which rewrites the
 * file in place. Saving posts every field as multipart text parts, adds the image file only when
 * mStringPicturePath is non-empty, and writes the values back to preferences.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoResponseCountryList;
import com.pelvovel.livapp.models.VoResponseCountryListData;
import com.pelvovel.livapp.models.VoUserProfileResponse;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uses inherited members it does not declare: mUtility, initToolbar, the toolbar views
 * mTextViewTitle, mTextViewRight and mImageViewLeft, ShowLog and clearAllData. It is also the
 * click listener for the three options of the photo bottom sheet, wired up in
 * initTakePhotoBottomSheet.
 */
public class ActivityAccountEditProfile extends AccountBaseActivity implements View.OnClickListener {
    /**
     * Request codes passed to startActivityForResult. onActivityResult tells gallery, camera and
     * crop results apart by them, so each must differ from the others and from
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, or the switch there cannot compile.
     */
    private static final int PICK_FROM_FILE = 1;
    private static final int CAPTURE_FROM_CAMERA = 2;
    private static final String CLASS_NAME = "ActivityAccountEditProfile";
    /**
     * One array is checked before both the gallery and the camera option, so the camera permission
     * is part of the check even when the user only picks from the gallery.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    @BindView(R.id.activity_account_edit_profile_edittext_personal_info_firstname)
    TextInputEditText mEditTextPersonalInfoFirstname;
    @BindView(R.id.activity_account_edit_profile_textinput_layout_edittext_personal_info_firstname)
    TextInputLayout mTextInputLayoutPersonalInfoFirstname;
    @BindView(R.id.activity_account_edit_profile_edittext_personal_info_lastname)
    TextInputEditText mEditTextPersonalInfoLastname;
    @BindView(R.id.activity_account_edit_profile_textinput_layout_edittext_personal_info_lastname)
    TextInputLayout mTextInputLayoutPersonalInfoLastname;
    @BindView(R.id.activity_account_edit_profile_edittext_personal_info_dateofbirth)
    TextInputEditText mEditTextPersonalInfoDateOfBirth;
    @BindView(R.id.activity_account_edit_profile_textinput_layout_edittext_personal_info_passport_no)
    TextInputLayout mTextInputLayoutPersonalInfoPassPortNumber;
    @BindView(R.id.activity_account_edit_profile_textinput_layout_edittext_personal_info_passport_exiry_date)
    TextInputLayout mTextInputLayoutPersonalInfoPassPortExpireyDate;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_address_line_1)
    TextInputEditText mEditTextContactInfoAddressLine1;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_address_line_1_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoAddressLine1;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_address_line_2)
    TextInputEditText mEditTextContactInfoAddressLine2;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_city)
    TextInputEditText mEditTextContactInfoCity;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_state)
    TextInputEditText mEditTextContactInfoState;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_postal_code)
    TextInputEditText mEditTextContactInfoPostalCode;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_phone_1)
    TextInputEditText mEditTextContactInfoPhone1;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_phone_2)
    TextInputEditText mEditTextContactInfoPhone2;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_email_1)
    TextInputEditText mEditTextContactInfoEmail1;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_email_1_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoEmail_1;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_email_2)
    TextInputEditText mEditTextContactInfoEmail2;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_address_line_2_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoAddressLine2;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_city_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoCity;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_state_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoState;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_postal_code_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoPostalCode;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_phone_1_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoPhone_1;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_phone_2_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoPhone_2;
    @BindView(R.id.activity_account_edit_profile_edittext_contact_info_email_2_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoEmail_2;
    @BindView(R.id.activity_account_edit_profile_edittext_other_info_frequently_flyer_no)
    TextInputEditText mEditTextOtherInfoFrequentlyFlyerNo;
    @BindView(R.id.activity_account_edit_profile_edittext_other_info_frequently_flyer_no_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoFlyerNo;
    @BindView(R.id.activity_account_edit_profile_edittext_other_info_known_traveller_no)
    TextInputEditText mEditTextOtherInfoKnownTravellerNo;
    @BindView(R.id.activity_account_edit_profile_edittext_other_info_known_traveller_no_textinput_layout)
    TextInputLayout mTextInputLayoutContactInfoTravellerNumber;
    @BindView(R.id.activity_account_edit_profile_edittext_passport_info_passport_no)
    TextInputEditText mEditTextPassportInfoPassportNo;
    @BindView(R.id.activity_account_edit_profile_edittext_passport_info_passport_expiry_date)
    TextInputEditText mEditTextPassportInfoPassportExpiryDate;
    @BindView(R.id.activity_account_edit_profile_spinner_contact_info_country)
    Spinner mSpinnerContactInfoCountry;
    @BindView(R.id.activity_account_edit_profile_spinner_personal_info_title)
    Spinner mSpinnerPersonalInfoTitle;
    @BindView(R.id.activity_account_edit_profile_spinner_personal_info_gender)
    Spinner mSpinnerPersonalInfoGender;
    @BindView(R.id.activity_account_edit_profile_spinner_passport_info_issued_country)
    Spinner mSpinnerPassportInfoPassportIssuedCountry;
    @BindView(R.id.activity_account_edit_profile_imageview_user_image)
    CircleImageView mCircleImageViewUserImage;
    @BindView(R.id.activity_account_edit_profile_imageview_user_image_upload)
    ImageView mImageViewUploadImage;
    @BindView(R.id.activity_account_edit_profile_relative_header_select_picture)
    RelativeLayout mRelativeLayoutProfielHolder;
    /**
     * Spinner adapters. The title and gender adapters are built in onCreate. The two country
     * adapters stay null until FetchCountryData gets a successful, non-empty reply, which is why
     * the country listeners check for null before reading from them.
     */
    CustomAdapterForTitle mCustomAdapterForTitle;
    CustomAdapterForGender mCustomAdapterForGender;
    CustomAdapterForCountry mCustomAdapterForCountry;
    CustomAdapterForCountry mCustomAdapterForPassportCountry;
    /**
     * Views of the photo options sheet, looked up inside the sheet by initTakePhotoBottomSheet.
     */
    TextView mTextViewTakePhoto;
    TextView mTextViewCancelSelectPhoto;
    TextView mTextViewFromGallery;
    BottomSheetDialog mBottomSheetTakePictureDialog;
    /**
     * Selection state filled by the spinner listeners. mStringSelectedTitle is the shown title
     * text, and mGender is the short code sent to the server. The two country-name fields actually
     * hold country codes. An empty string means nothing chosen yet: isValid requires a title,
     * while setUserProfileDataAPI sends the others as they are, empty or not.
     */
    String mStringSelectedTitle = "";
    String mStringSelectedGender = "";
    String mGender = "";
    String mSelectedCountryName = "";
    /**
     * Selected contact country entry. isValid needs it non-null with a non-empty name, so Save
     * stays disabled until the country list has loaded and a real row is selected.
     */
    VoResponseCountryListData mVoResponseSelectedCountryData;
    VoResponseCountryListData mVoResponseSelectedPassportCountryData;
    String mSelectedPassportIssuedCountryName = "";
    /**
     * Decoded picture: first the full cropped image, then replaced in onPostExecute by the
     * compressed file that is shown in the profile image view.
     */
    Bitmap bitmap = null;
    Uri selectedImage;
    /**
     * Crop shape used for every crop request, both gallery and camera.
     */
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;
    /**
     * Date state for the pickers. Both selected calendars start at the moment of creation and are
     * moved by onDateSet or by a loaded birth date. mCalendarCurrent is captured once when the
     * activity is created, and both pickers take their bounds from it.
     */
    Calendar mCalendarSelectedDOB = Calendar.getInstance();
    Calendar mCalendarCurrent = Calendar.getInstance();
    /**
     * The fetch pattern is the form the server and preferences use (four-digit year, month, day).
     * The print pattern shows the birth date with a three-letter month name. The English locale
     * keeps month names the same on every device, so the shown birth date can be parsed back on
     * save.
     */
    SimpleDateFormat mSimpleDateFormatFetch = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH);
    Calendar mCalendarSelectedPassportExpiryDate = Calendar.getInstance();
    /**
     * Path of the picture to upload; empty means no new picture, and no image part is sent.
     * createImageFile sets it before the camera starts, then the crop result replaces it, then the
     * compression task. mStringPreviousPicturePath keeps the value from before a camera launch so
     * that a cancelled capture can restore it.
     */
    private String mStringPicturePath = "";
    private String mStringPreviousPicturePath = "";
    /**
     * Shared by the five required text fields registered in onCreate. Re-checking after every edit
     * keeps the Save state in step with what has been typed.
     */
    TextWatcher mTextWatcherEdittext = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            isValid();
        }
    };
    /**
     * Birth-date picker callback. It stores the chosen day in mCalendarSelectedDOB so the picker
     * reopens on it, and shows it in the print pattern. It calls isValid itself because the date
     * field has no text watcher.
     */
    DatePickerDialog.OnDateSetListener mOnDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            mCalendarSelectedDOB.set(Calendar.YEAR, year);
            mCalendarSelectedDOB.set(Calendar.MONTH, month);
            mCalendarSelectedDOB.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mEditTextPersonalInfoDateOfBirth.setText(mSimpleDateFormatPrint.format(mCalendarSelectedDOB.getTime()));
            isValid();
        }
    };
    /**
     * Passport expiry callback. Unlike the birth date, this text is written in the fetch pattern,
     * the same form the server value arrives in. setUserProfileDataAPI sends it back unchanged.
     */
    DatePickerDialog.OnDateSetListener mOnPassportExpiryDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            mCalendarSelectedPassportExpiryDate.set(Calendar.YEAR, year);
            mCalendarSelectedPassportExpiryDate.set(Calendar.MONTH, month);
            mCalendarSelectedPassportExpiryDate.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            mEditTextPassportInfoPassportExpiryDate.setText(mSimpleDateFormatFetch.format(mCalendarSelectedPassportExpiryDate.getTime()));
            isValid();
        }
    };

    /**
     * Order matters here. Views are bound before any is used, and stored preferences fill the text
     * fields before the text watcher is attached, so those setText calls do not run isValid one by
     * one. One explicit isValid then covers them all. The server fetch started at the end
     * overwrites these values when its reply arrives.
     */
    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        String[] mStringsItemList = null;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_edit_profile);
        ButterKnife.bind(this);
        initToolbar();
        // The right toolbar text acts as the Save button. Its enabled state and colour are driven
        // by isValid.
        mTextViewTitle.setText(getResources().getString(R.string.title_account_edit_profile));
        mTextViewRight.setVisibility(View.VISIBLE);
        mTextViewRight.setText(getResources().getString(R.string.text_save));

        // Both arrays are expected to start with a placeholder entry. The adapters draw row 0 grey
        // and not enabled, and the spinner listeners ignore position 0.
        mStringsItemList = getResources().getStringArray(R.array.array_title_info);
        mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityAccountEditProfile.this, mStringsItemList);
        mSpinnerPersonalInfoTitle.setAdapter(mCustomAdapterForTitle);

        mStringsItemList = getResources().getStringArray(R.array.array_gender);
        mCustomAdapterForGender = new CustomAdapterForGender(ActivityAccountEditProfile.this, mStringsItemList);
        mSpinnerPersonalInfoGender.setAdapter(mCustomAdapterForGender);

        // Shows the stored picture right away. The default icon is shown while it loads, and also
        // if the stored value cannot be loaded.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_default_profile);
        options.error(R.drawable.icon_default_profile);

        Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(mUtility.getAppPrefString("pref_user_image")).into(mCircleImageViewUserImage);
        mEditTextPersonalInfoFirstname.setText(mUtility.getAppPrefString("pref_user_first_name"));
        mEditTextPersonalInfoLastname.setText(mUtility.getAppPrefString("pref_user_last_name"));

        // A stored birth date is used only if it is non-empty and not the all-zero placeholder. It
        // is parsed with the fetch pattern, shown with the print pattern and copied into the
        // picker calendar. A value that fails to parse is logged, and the field stays empty.
        if (mUtility.getAppPrefString("pref_user_dob") != null && !mUtility.getAppPrefString("pref_user_dob").equalsIgnoreCase("") && !mUtility.getAppPrefString("pref_user_dob").equalsIgnoreCase("0000-00-00")) {
            try {
                Date date = mSimpleDateFormatFetch.parse(mUtility.getAppPrefString("pref_user_dob"));
                mEditTextPersonalInfoDateOfBirth.setText(mSimpleDateFormatPrint.format(date));
                mCalendarSelectedDOB.setTime(date);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        // Selects the gender row whose text equals the stored value exactly, case included. With
        // no match the spinner keeps its placeholder row.
        if (mUtility.getAppPrefString("pref_user_gender") != null && !mUtility.getAppPrefString("pref_user_gender").equalsIgnoreCase("")) {

            for (int i = 0; i < mCustomAdapterForGender.mStringsGender.length; i++) {
                if (mCustomAdapterForGender.mStringsGender[i].equals(mUtility.getAppPrefString("pref_user_gender"))) {
                    mSpinnerPersonalInfoGender.setSelection(i);
                    break;
                }
            }
        }

        mEditTextPassportInfoPassportNo.setText(mUtility.getAppPrefString("pref_user_passport_no"));

        // Passport expiry is shown as stored, in the fetch pattern. It passes the same empty and
        // all-zero checks as the birth date, but only the text is set; the expiry calendar is not
        // moved.
        if (mUtility.getAppPrefString("pref_user_passport_expiry") != null && !mUtility.getAppPrefString("pref_user_passport_expiry").equalsIgnoreCase("") && !mUtility.getAppPrefString("pref_user_passport_expiry").equalsIgnoreCase("0000-00-00")) {
            mEditTextPassportInfoPassportExpiryDate.setText(mUtility.getAppPrefString("pref_user_passport_expiry"));
        }

        // Email 1 is read from pref_user_user_email, the key the profile fetch and save write.
        // pref_user_email is a different key, the one sent as "email" in the fetch request maps.
        mEditTextContactInfoEmail1.setText(mUtility.getAppPrefString("pref_user_user_email"));
        mEditTextContactInfoEmail2.setText(mUtility.getAppPrefString("pref_user_email2"));
        mEditTextContactInfoPhone1.setText(mUtility.getAppPrefString("pref_user_phone_no"));
        mEditTextContactInfoPhone2.setText(mUtility.getAppPrefString("pref_user_phone_no_2"));
        mEditTextContactInfoAddressLine1.setText(mUtility.getAppPrefString("pref_user_address1"));
        mEditTextContactInfoAddressLine2.setText(mUtility.getAppPrefString("pref_user_address2"));
        mEditTextContactInfoCity.setText(mUtility.getAppPrefString("pref_user_city"));
        mEditTextContactInfoState.setText(mUtility.getAppPrefString("pref_user_state"));

        mEditTextOtherInfoFrequentlyFlyerNo.setText(mUtility.getAppPrefString("pref_user_frequent_no"));
        mEditTextOtherInfoKnownTravellerNo.setText(mUtility.getAppPrefString("pref_user_ktn_no"));


        // First validation pass over the prefilled values. Save starts disabled in any case,
        // because no title is selected and no country entry exists yet.
        isValid();

        initTakePhotoBottomSheet();

        // Ignores the placeholder row. A real title is kept as its shown text and later sent as
        // the title field, so the array entries must match what the server expects.
        mSpinnerPersonalInfoTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (mCustomAdapterForTitle != null && position != 0) {
                    mUtility.hideKeyboard();
                    mStringSelectedTitle = String.valueOf(parent.getSelectedItem());
                    isValid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        // Maps the shown gender to the code that is sent. The CONST_MALE text gives CONST_MALE_M,
        // and any other non-placeholder row gives CONST_FEMALE_F.
        mSpinnerPersonalInfoGender.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                if (mCustomAdapterForGender != null && position != 0) {
                    mUtility.hideKeyboard();
                    mStringSelectedGender = String.valueOf(parent.getSelectedItem());

                    if (mStringSelectedGender.equals(Constant.CONST_MALE)) {
                        mGender = Constant.CONST_MALE_M;
                    } else {
                        mGender = Constant.CONST_FEMALE_F;
                    }
                    isValid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Keeps the whole entry for isValid and its country code for the request. The code, not
        // the name, goes into the country field and pref_user_country.
        mSpinnerContactInfoCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mCustomAdapterForCountry != null && position != 0) {
                    mUtility.hideKeyboard();
                    mVoResponseSelectedCountryData = mCustomAdapterForCountry.getItem(position);
                    mSelectedCountryName = mCustomAdapterForCountry.mArrayListCountries.get(position).getCountryCode();
                    isValid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // The passport list holds the same server entries after its own placeholder row, so a
        // given position picks the same country in either adapter. Passport country is not part of
        // isValid, so it may be left unset.
        mSpinnerPassportInfoPassportIssuedCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mCustomAdapterForCountry != null && position != 0) {
                    mUtility.hideKeyboard();
                    mVoResponseSelectedPassportCountryData = mCustomAdapterForCountry.getItem(position);
                    mSelectedPassportIssuedCountryName = mCustomAdapterForCountry.mArrayListCountries.get(position).getCountryCode();
                    isValid();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // Only these five fields reach isValid through the watcher. The date, title, gender and
        // country inputs call isValid from their own callbacks, and the other text fields never
        // affect Save.
        mEditTextPersonalInfoFirstname.addTextChangedListener(mTextWatcherEdittext);
        mEditTextPersonalInfoLastname.addTextChangedListener(mTextWatcherEdittext);
        mEditTextContactInfoEmail1.addTextChangedListener(mTextWatcherEdittext);
        mEditTextContactInfoPhone1.addTextChangedListener(mTextWatcherEdittext);
        mEditTextContactInfoPostalCode.addTextChangedListener(mTextWatcherEdittext);

        // When focus leaves a non-empty email field, an address that fails mUtility.isValidEmail
        // gets an error marker. Only email 1 must be valid for isValid to pass.
        mEditTextContactInfoEmail1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (mEditTextContactInfoEmail1.getText().toString().trim().length() > 0 && !hasFocus) {
                    if (!mUtility.isValidEmail(mEditTextContactInfoEmail1.getText().toString().trim())) {
                        mEditTextContactInfoEmail1.setError("");
                    }
                }
            }
        });
        mEditTextContactInfoEmail2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (mEditTextContactInfoEmail2.getText().toString().trim().length() > 0 && !hasFocus) {
                    if (!mUtility.isValidEmail(mEditTextContactInfoEmail2.getText().toString().trim())) {
                        mEditTextContactInfoEmail2.setError("");
                    }
                }
            }
        });


        // Each click stream uses throttleFirst over one second, so further taps within that window
        // are dropped. This keeps a quick double tap from opening two pickers or sending the save
        // twice. The back arrow simply runs onBackPressed.
        RxView.clicks(mImageViewLeft).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                onBackPressed();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Tapping the picture toggles the photo options sheet: it opens the sheet if hidden and
        // closes it if showing.
        RxView.clicks(mCircleImageViewUserImage).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                if (mBottomSheetTakePictureDialog.isShowing()) {
                    mBottomSheetTakePictureDialog.dismiss();
                } else {
                    mBottomSheetTakePictureDialog.show();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxView.clicks(mEditTextPersonalInfoDateOfBirth).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                SelectBirthdate();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxView.clicks(mEditTextPassportInfoPassportExpiryDate).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                SelectPassportExpiryDate();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Saving starts only when mUtility.haveInternet reports a connection; with none, the tap
        // does nothing. While isValid keeps the view disabled, no click reaches this stream.
        RxView.clicks(mTextViewRight).throttleFirst(1000L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object value) {
                if (mUtility.haveInternet()) {
                    setUserProfileDataAPI();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Refreshes the form from the server. That request's onComplete then loads the country
        // list, so the country spinners are filled only after the server's country codes have been
        // written to preferences.
        if (mUtility.haveInternet()) {
            getUserProfileDataAPI();
        }
    }

    /**
     * Drives the picture flow. A gallery or camera result goes to the crop screen, and the crop
     * result is compressed in the background. Only RESULT_OK results are handled, except that a
     * cancelled camera capture restores the previous picture path, dropping the path
     * createImageFile had put there for the unused file.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PICK_FROM_FILE:
                    selectedImage = data.getData();

                    // The crop screen reports back to this method with
                    // CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, handled below. It shows
                    // guidelines and uses cropShape.
                    CropImage.activity(selectedImage).setGuidelines(CropImageView.Guidelines.ON).setCropShape(cropShape).start(ActivityAccountEditProfile.this);
                    break;
                case CAPTURE_FROM_CAMERA:
                    ShowLog(CLASS_NAME, "CAPTURE_FROM_CAMERA", mStringPicturePath);
                    // When isSDK23 is true, the camera wrote into the file from createImageFile
                    // and mStringPicturePath already points at it. Otherwise no output file was
                    // given, so the path is resolved from the data URI the camera returned.
                    if (!mUtility.isSDK23()) {
                        selectedImage = data.getData();
                        mStringPicturePath = mUtility.getRealPathFromURI(selectedImage);
                    }
                    CropImage.activity(Uri.fromFile(new File(mStringPicturePath))).setGuidelines(CropImageView.Guidelines.ON).setCropShape(cropShape).start(ActivityAccountEditProfile.this);
                    break;
                // Loads the cropped image into the bitmap field and makes its resolved path the
                // new mStringPicturePath. The compression task then overwrites that same file. An
                // empty resolved path skips compression and also clears the pending upload. Any
                // exception is logged, and the shown picture stays unchanged.
                case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                    try {
                        CropImage.ActivityResult result = CropImage.getActivityResult(data);
                        Uri resultUri = result.getUri();
                        bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                        mStringPicturePath = mUtility.getRealPathFromURI(resultUri);
                        if (!mStringPicturePath.equalsIgnoreCase("")) {

                            new ImageCompressionAsyncTask().execute(mStringPicturePath);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else if (requestCode == CAPTURE_FROM_CAMERA) {
            mStringPicturePath = mStringPreviousPicturePath;
        }
    }

    /**
     * Enables Save only when all of these hold: a title is chosen; first name, last name, birth
     * date, email 1, phone 1 and postal code are non-blank after trimming; email 1 passes
     * isValidEmail; and a contact country entry with a non-empty name is selected. Second email,
     * passport, address, city, state and the travel numbers are not checked. Colour, clickable and
     * enabled flags change together.
     */
    public void isValid() {
        if (!mStringSelectedTitle.equalsIgnoreCase("")
                && !mEditTextPersonalInfoFirstname.getText().toString().trim().equalsIgnoreCase("")
                && !mEditTextPersonalInfoLastname.getText().toString().trim().equalsIgnoreCase("")
                && !mEditTextPersonalInfoDateOfBirth.getText().toString().trim().equalsIgnoreCase("")
                && !mEditTextContactInfoEmail1.getText().toString().trim().equalsIgnoreCase("")
                && mUtility.isValidEmail(mEditTextContactInfoEmail1.getText().toString().trim())
                && !mEditTextContactInfoPhone1.getText().toString().trim().equalsIgnoreCase("")
                && !mEditTextContactInfoPostalCode.getText().toString().trim().equalsIgnoreCase("")

                && mVoResponseSelectedCountryData != null && !mVoResponseSelectedCountryData.getCountryName().equalsIgnoreCase("")
        ) {
            mTextViewRight.setTextColor(ContextCompat.getColor(this, R.color.colorWhite));
            mTextViewRight.setClickable(true);
            mTextViewRight.setEnabled(true);
        } else {
            mTextViewRight.setTextColor(ContextCompat.getColor(this, R.color.color_select_passenger_detail));
            mTextViewRight.setClickable(false);
            mTextViewRight.setEnabled(false);
        }
    }

    /**
     * Handles the three sheet options, and each one closes the sheet first. Gallery and camera are
     * started only when verifyPermissions returns true; otherwise this tap launches nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bottomsheet_take_picture_textview_cancel:
                if (mBottomSheetTakePictureDialog != null && mBottomSheetTakePictureDialog.isShowing()) {
                    mBottomSheetTakePictureDialog.dismiss();
                }
                break;
            case R.id.bottomsheet_take_picture_textview_from_gallery:
                if (mBottomSheetTakePictureDialog != null && mBottomSheetTakePictureDialog.isShowing()) {
                    mBottomSheetTakePictureDialog.dismiss();
                }
                if (mUtility.verifyPermissions(ActivityAccountEditProfile.this, PERMISSIONS_STORAGE)) {
                    GalleryImage();
                }
                break;
            case R.id.bottomsheet_take_picture_textview_take_picture:
                if (mBottomSheetTakePictureDialog != null && mBottomSheetTakePictureDialog.isShowing()) {
                    mBottomSheetTakePictureDialog.dismiss();
                }
                if (mUtility.verifyPermissions(ActivityAccountEditProfile.this, PERMISSIONS_STORAGE)) {
                    CaptureImage();
                }
                break;
        }
    }

    /**
     * Opens the birth-date picker on the current selection. The latest allowed date is the present
     * moment with its year set to mCalendarCurrent's year minus 18, so only users at least 18
     * years old by that count can be picked.
     */
    public void SelectBirthdate() {
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(ActivityAccountEditProfile.this, mOnDateSetListener, mCalendarSelectedDOB.get(Calendar.YEAR), mCalendarSelectedDOB.get(Calendar.MONTH), mCalendarSelectedDOB.get(Calendar.DAY_OF_MONTH));
        Calendar mCalendarP18Year = Calendar.getInstance();
        mCalendarP18Year.set(Calendar.YEAR, mCalendarCurrent.get(Calendar.YEAR) - 18);
        mDatePickerDialog.getDatePicker().setMaxDate(mCalendarP18Year.getTimeInMillis());
        mDatePickerDialog.show();
    }

    /**
     * The expiry cannot be earlier than the moment the activity was created. The picker opens on
     * the last expiry chosen in this session, or on that creation moment, because a loaded expiry
     * only fills the text.
     */
    public void SelectPassportExpiryDate() {
        DatePickerDialog mDatePickerDialog = new DatePickerDialog(ActivityAccountEditProfile.this, mOnPassportExpiryDateSetListener, mCalendarSelectedPassportExpiryDate.get(Calendar.YEAR), mCalendarSelectedPassportExpiryDate.get(Calendar.MONTH), mCalendarSelectedPassportExpiryDate.get(Calendar.DAY_OF_MONTH));
        mDatePickerDialog.getDatePicker().setMinDate(mCalendarCurrent.getTimeInMillis());
        mDatePickerDialog.show();
    }

    /**
     * Loads the country list and builds two spinner lists from it, each a placeholder row followed
     * by every server entry in server order. Each placeholder uses "00" for its code, currency and
     * id, plus its own prompt text. After each adapter is set, the row whose code equals the
     * stored preference is selected.
     */
    public void FetchCountryData() {
        Map<String, String> mAuthorisationMapParam = new HashMap<String, String>();
        mAuthorisationMapParam.put("email", mUtility.getAppPrefString("pref_user_email"));
        mAuthorisationMapParam.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // The request runs on the IO scheduler and results arrive on the main thread. takeUntil
        // ends the stream without a result after one minute, and onErrorResumeNext turns a failed
        // request into a plain completion, so a failure here ends quietly. The flatMap passes each
        // reply through unchanged.
        mUtility.mApiServicemTripSmart.fetchCountryList(mAuthorisationMapParam).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<VoResponseCountryList>() {
            @Override
            public boolean test(VoResponseCountryList voResponseCountryList) throws Exception {
                return (voResponseCountryList != null);
            }
        }).flatMap(new Function<VoResponseCountryList, ObservableSource<VoResponseCountryList>>() {
            @Override
            public ObservableSource<VoResponseCountryList> apply(VoResponseCountryList voResponseCountryList) throws Exception {
                return Observable.just(voResponseCountryList);
            }
        }).subscribe(new Observer<VoResponseCountryList>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VoResponseCountryList voResponseCountryList) {
                if (voResponseCountryList != null) {
                    // A reply with success "1" but null or empty data changes nothing. Both
                    // country spinners then keep no adapter, and no country entry can be selected.
                    if (voResponseCountryList.getSuccess() != null && voResponseCountryList.getSuccess().equalsIgnoreCase("1")) {
                        if (voResponseCountryList.getData() != null && voResponseCountryList.getData().size() > 0) {

                            ArrayList<VoResponseCountryListData> arrayListCountry = new ArrayList<>();
                            VoResponseCountryListData mVoResponseCountryListData = new VoResponseCountryListData();
                            mVoResponseCountryListData.setCountryCode("00");
                            mVoResponseCountryListData.setCountryName(getResources().getString(R.string.text_add_new_passenger_country_hint));
                            mVoResponseCountryListData.setCurrencyCode("00");
                            mVoResponseCountryListData.setId("00");
                            arrayListCountry.add(mVoResponseCountryListData);
                            for (int j = 0; j < voResponseCountryList.getData().size(); j++) {
                                arrayListCountry.add(voResponseCountryList.getData().get(j));
                            }

                            if (arrayListCountry.size() > 0) {
                                mCustomAdapterForCountry = new CustomAdapterForCountry(ActivityAccountEditProfile.this, arrayListCountry);
                                mSpinnerContactInfoCountry.setAdapter(mCustomAdapterForCountry);

                                // Matching is by exact country code against the stored preference.
                                // With nothing stored or no match, the placeholder row stays
                                // selected, so isValid keeps Save disabled until the user picks a
                                // country.
                                if (mUtility.getAppPrefString("pref_user_country") != null && !mUtility.getAppPrefString("pref_user_country").equalsIgnoreCase("")) {
                                    for (int i = 0; i < arrayListCountry.size(); i++) {
                                        if (arrayListCountry.get(i).getCountryCode().equals(mUtility.getAppPrefString("pref_user_country"))) {
                                            mSpinnerContactInfoCountry.setSelection(i);
                                            break;
                                        }
                                    }

                                }
                            }

                            ArrayList<VoResponseCountryListData> arrayListPassportCountry = new ArrayList<>();
                            VoResponseCountryListData mVoResponseCountryListDataPassport = new VoResponseCountryListData();
                            mVoResponseCountryListDataPassport.setCountryCode("00");
                            mVoResponseCountryListDataPassport.setCountryName(getResources().getString(R.string.text_add_new_passenger_passport_country_hint_flight));
                            mVoResponseCountryListDataPassport.setCurrencyCode("00");
                            mVoResponseCountryListDataPassport.setId("00");
                            arrayListPassportCountry.add(mVoResponseCountryListDataPassport);

                            for (int j = 0; j < voResponseCountryList.getData().size(); j++) {
                                arrayListPassportCountry.add(voResponseCountryList.getData().get(j));
                            }

                            if (arrayListPassportCountry.size() > 0) {
                                mCustomAdapterForPassportCountry = new CustomAdapterForCountry(ActivityAccountEditProfile.this, arrayListPassportCountry);
                                mSpinnerPassportInfoPassportIssuedCountry.setAdapter(mCustomAdapterForPassportCountry);

                                if (mUtility.getAppPrefString("pref_user_passport_country") != null && !mUtility.getAppPrefString("pref_user_passport_country").equalsIgnoreCase("")) {
                                    for (int i = 0; i < arrayListPassportCountry.size(); i++) {

                                        if (arrayListPassportCountry.get(i).getCountryCode().equals(mUtility.getAppPrefString("pref_user_passport_country"))) {

                                            mSpinnerPassportInfoPassportIssuedCountry.setSelection(i);
                                            break;
                                        }
                                    }

                                }
                            }
                        }
                    } else if (voResponseCountryList.getStatus_code().equalsIgnoreCase("E003")) {
                        // Status code E003 shows the server message as a toast and then calls
                        // clearAllData with this activity. Any other failure shows the message in
                        // an error dialog titled with the app name.
                        mUtility.ShowToast(getApplicationContext(), voResponseCountryList.getMessage());
                        clearAllData(ActivityAccountEditProfile.this);
                    } else {
                        mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), voResponseCountryList.getMessage());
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
     * Builds the photo options sheet once, from onCreate, before the picture click stream that
     * shows it is subscribed. Its three options are found inside the sheet's content and routed to
     * onClick. The sheet can be closed by touching outside it or with back.
     */
    public void initTakePhotoBottomSheet() {
        View viewTakePhoto = getLayoutInflater().inflate(R.layout.bottom_sheet_take_picture_dialog, null);
        mBottomSheetTakePictureDialog = new BottomSheetDialog(ActivityAccountEditProfile.this);
        mBottomSheetTakePictureDialog.setContentView(viewTakePhoto);
        mBottomSheetTakePictureDialog.setCanceledOnTouchOutside(true);
        mBottomSheetTakePictureDialog.setCancelable(true);


        mTextViewTakePhoto = mBottomSheetTakePictureDialog.findViewById(R.id.bottomsheet_take_picture_textview_take_picture);
        mTextViewCancelSelectPhoto = mBottomSheetTakePictureDialog.findViewById(R.id.bottomsheet_take_picture_textview_cancel);
        mTextViewFromGallery = mBottomSheetTakePictureDialog.findViewById(R.id.bottomsheet_take_picture_textview_from_gallery);

        mTextViewTakePhoto.setOnClickListener(this);
        mTextViewCancelSelectPhoto.setOnClickListener(this);
        mTextViewFromGallery.setOnClickListener(this);
    }

    /**
     * Asks for any image from the external media store through a chooser titled from resources.
     * The pick comes back to onActivityResult as PICK_FROM_FILE.
     */
    public void GalleryImage() {
        Intent intentGallery = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intentGallery.setType("image/*");
        startActivityForResult(Intent.createChooser(intentGallery, getResources().getString(R.string.text_select_image_title)), PICK_FROM_FILE);
    }

    /**
     * Saves the current picture path first, so onActivityResult can restore it if the capture is
     * cancelled. When isSDK23 is true, a camera app must resolve and a file must be created; the
     * photo is then written there through a FileProvider URI whose authority must match the app's
     * provider declaration. If either step fails, no camera starts. Otherwise the camera starts
     * with no output target.
     */
    public void CaptureImage() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        mStringPreviousPicturePath = mStringPicturePath;
        if (mUtility.isSDK23()) {

            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {

                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {

                    ex.printStackTrace();
                }
                if (photoFile != null) {
                    Uri photoURI = FileProvider.getUriForFile(ActivityAccountEditProfile.this, "com.pelvovel.livapp.provider", photoFile);
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                    startActivityForResult(takePictureIntent, CAPTURE_FROM_CAMERA);
                }
            }
        } else {
            startActivityForResult(takePictureIntent, CAPTURE_FROM_CAMERA);

        }
    }

    /**
     * Creates an empty JPEG file in the app's external pictures directory. Its name is IMG_, a
     * local timestamp and a unique suffix that createTempFile adds. mStringPicturePath points at
     * it before the camera fills it. Failure to create the file throws IOException, which
     * CaptureImage logs.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(imageFileName, ".jpg", storageDir);
        mStringPicturePath = image.getAbsolutePath();
        return image;
    }

    /**
     * Fetches the server profile. For each non-empty field it writes the value to preferences and
     * into its view, with the cursor at the end; empty or missing server values leave the
     * prefilled text alone. The request sends the stored email, access token and the fixed club_id
     * that saving also sends.
     */
    public void getUserProfileDataAPI() {
        Map<String, String> mAuthorisationMapParam = new HashMap<String, String>();
        mAuthorisationMapParam.put("email", mUtility.getAppPrefString("pref_user_email"));
        mAuthorisationMapParam.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mAuthorisationMapParam.put("club_id","51");

        // Same timeout, threading and error handling as FetchCountryData. Here the filter lets
        // through only non-null replies whose success is "1".
        mUtility.mApiService.getUserProfile(mAuthorisationMapParam).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<VoUserProfileResponse>() {
            @Override
            public boolean test(VoUserProfileResponse mVoUserProfileResponse) throws Exception {
                return (mVoUserProfileResponse != null && mVoUserProfileResponse.getSuccess().equalsIgnoreCase("1"));
            }
        }).flatMap(new Function<VoUserProfileResponse, ObservableSource<VoUserProfileResponse>>() {
            @Override
            public ObservableSource<VoUserProfileResponse> apply(VoUserProfileResponse mVoUserProfileResponse) throws Exception {
                return Observable.just(mVoUserProfileResponse);
            }
        }).subscribe(new Observer<VoUserProfileResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(final VoUserProfileResponse mVoUserProfileResponse) {
                if (mVoUserProfileResponse != null) {

                    if (mVoUserProfileResponse.getSuccess() != null && mVoUserProfileResponse.getSuccess().equalsIgnoreCase("1")) {

                        if (mVoUserProfileResponse.getData() != null) {
                            // Every block below follows one pattern: skip null or empty values,
                            // store the value under its preference key, show it, and move the
                            // cursor to the end of the text.
                            if (mVoUserProfileResponse.getData().getFirst_name() != null && !mVoUserProfileResponse.getData().getFirst_name().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_first_name", mVoUserProfileResponse.getData().getFirst_name());
                                mEditTextPersonalInfoFirstname.setText(mVoUserProfileResponse.getData().getFirst_name());
                                mEditTextPersonalInfoFirstname.setSelection(mEditTextPersonalInfoFirstname.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getLast_name() != null && !mVoUserProfileResponse.getData().getLast_name().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_last_name", mVoUserProfileResponse.getData().getLast_name());
                                mEditTextPersonalInfoLastname.setText(mVoUserProfileResponse.getData().getLast_name());
                                mEditTextPersonalInfoLastname.setSelection(mEditTextPersonalInfoLastname.getText().length());
                            }

                            // The server date is stored first, then read back from preferences,
                            // shown with the print pattern, and copied into the picker calendar so
                            // the picker reopens on it. A value that does not parse is logged, and
                            // the field keeps its old text.
                            if (mVoUserProfileResponse.getData().getDob() != null && !mVoUserProfileResponse.getData().getDob().equalsIgnoreCase("") && !mVoUserProfileResponse.getData().getDob().equalsIgnoreCase("0000-00-00")) {
                                mUtility.writeSharedPreferencesString("pref_user_dob", mVoUserProfileResponse.getData().getDob());

                                try {
                                    Date date = mSimpleDateFormatFetch.parse(mUtility.getAppPrefString("pref_user_dob"));
                                    mEditTextPersonalInfoDateOfBirth.setText(mSimpleDateFormatPrint.format(date));
                                    mEditTextPersonalInfoDateOfBirth.setSelection(mEditTextPersonalInfoDateOfBirth.getText().length());
                                    mCalendarSelectedDOB.setTime(date);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }

                            if (mVoUserProfileResponse.getData().getEmail() != null && !mVoUserProfileResponse.getData().getEmail().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_user_email", mVoUserProfileResponse.getData().getEmail());
                                mEditTextContactInfoEmail1.setText(mVoUserProfileResponse.getData().getEmail());
                                mEditTextContactInfoEmail1.setSelection(mEditTextContactInfoEmail1.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getEmail2() != null && !mVoUserProfileResponse.getData().getEmail2().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_email2", mVoUserProfileResponse.getData().getEmail2());
                                mEditTextContactInfoEmail2.setText(mVoUserProfileResponse.getData().getEmail2());
                                mEditTextContactInfoEmail2.setSelection(mEditTextContactInfoEmail2.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getAddress1() != null && !mVoUserProfileResponse.getData().getAddress1().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_address1", mVoUserProfileResponse.getData().getAddress1());
                                mEditTextContactInfoAddressLine1.setText(mVoUserProfileResponse.getData().getAddress1());
                                mEditTextContactInfoAddressLine1.setSelection(mEditTextContactInfoAddressLine1.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getAddress2() != null && !mVoUserProfileResponse.getData().getAddress2().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_address2", mVoUserProfileResponse.getData().getAddress2());
                                mEditTextContactInfoAddressLine2.setText(mVoUserProfileResponse.getData().getAddress2());
                                mEditTextContactInfoAddressLine2.setSelection(mEditTextContactInfoAddressLine2.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getPhone_no() != null && !mVoUserProfileResponse.getData().getPhone_no().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_phone_no", mVoUserProfileResponse.getData().getPhone_no());
                                mEditTextContactInfoPhone1.setText(mVoUserProfileResponse.getData().getPhone_no());
                                mEditTextContactInfoPhone1.setSelection(mEditTextContactInfoPhone1.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getPhone_no2() != null && !mVoUserProfileResponse.getData().getPhone_no2().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_phone_no_2", mVoUserProfileResponse.getData().getPhone_no2());
                                mEditTextContactInfoPhone2.setText(mVoUserProfileResponse.getData().getPhone_no2());
                                mEditTextContactInfoPhone2.setSelection(mEditTextContactInfoPhone2.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getCity() != null && !mVoUserProfileResponse.getData().getCity().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_city", mVoUserProfileResponse.getData().getCity());
                                mEditTextContactInfoCity.setText(mVoUserProfileResponse.getData().getCity());
                                mEditTextContactInfoCity.setSelection(mEditTextContactInfoCity.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getState() != null && !mVoUserProfileResponse.getData().getState().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_state", mVoUserProfileResponse.getData().getState());
                                mEditTextContactInfoState.setText(mVoUserProfileResponse.getData().getState());
                                mEditTextContactInfoState.setSelection(mEditTextContactInfoState.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getZip() != null && !mVoUserProfileResponse.getData().getZip().equalsIgnoreCase("")) {
                                // Stored under pref_user_zip. The postal code field is filled only
                                // from this reply, so it stays empty, and Save disabled, until the
                                // user types one or this arrives.
                                mUtility.writeSharedPreferencesString("pref_user_zip", mVoUserProfileResponse.getData().getZip());
                                mEditTextContactInfoPostalCode.setText(mVoUserProfileResponse.getData().getZip());
                                mEditTextContactInfoPostalCode.setSelection(mEditTextContactInfoPostalCode.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getPassport_no() != null && !mVoUserProfileResponse.getData().getPassport_no().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_passport_no", mVoUserProfileResponse.getData().getPassport_no());
                                mEditTextPassportInfoPassportNo.setText(mVoUserProfileResponse.getData().getPassport_no());
                                mEditTextPassportInfoPassportNo.setSelection(mEditTextPassportInfoPassportNo.getText().length());

                            }

                            // The expiry is shown exactly as received, in the fetch pattern,
                            // matching what the expiry picker writes.
                            if (mVoUserProfileResponse.getData().getPassport_expiry() != null && !mVoUserProfileResponse.getData().getPassport_expiry().equalsIgnoreCase("") && !mVoUserProfileResponse.getData().getPassport_expiry().equalsIgnoreCase("0000-00-00")) {
                                mUtility.writeSharedPreferencesString("pref_user_passport_expiry", mVoUserProfileResponse.getData().getPassport_expiry());
                                mEditTextPassportInfoPassportExpiryDate.setText(mVoUserProfileResponse.getData().getPassport_expiry());
                                mEditTextPassportInfoPassportExpiryDate.setSelection(mEditTextPassportInfoPassportExpiryDate.getText().length());
                            }

                            if (mVoUserProfileResponse.getData().getFrequentno() != null && !mVoUserProfileResponse.getData().getFrequentno().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_frequent_no", mVoUserProfileResponse.getData().getFrequentno());
                                mEditTextOtherInfoFrequentlyFlyerNo.setText(mVoUserProfileResponse.getData().getFrequentno());
                                mEditTextOtherInfoFrequentlyFlyerNo.setSelection(mEditTextOtherInfoFrequentlyFlyerNo.getText().length());
                            }
                            if (mVoUserProfileResponse.getData().getKtnno() != null && !mVoUserProfileResponse.getData().getKtnno().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_ktn_no", mVoUserProfileResponse.getData().getKtnno());
                                mEditTextOtherInfoKnownTravellerNo.setText(mVoUserProfileResponse.getData().getKtnno());
                                mEditTextOtherInfoKnownTravellerNo.setSelection(mEditTextOtherInfoKnownTravellerNo.getText().length());
                            }
                            // Country codes are only stored here. FetchCountryData, run from
                            // onComplete, reads them to select the spinner rows.
                            if (mVoUserProfileResponse.getData().getCountry() != null && !mVoUserProfileResponse.getData().getCountry().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_country", mVoUserProfileResponse.getData().getCountry());
                            }
                            if (mVoUserProfileResponse.getData().getPcountry() != null && !mVoUserProfileResponse.getData().getPcountry().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_passport_country", mVoUserProfileResponse.getData().getPcountry());
                            }
                            // Selects the title row whose text matches the stored title exactly.
                            // When the spinner reports the change, its listener sets
                            // mStringSelectedTitle, which isValid needs.
                            if (mVoUserProfileResponse.getData().getTitle() != null && !mVoUserProfileResponse.getData().getTitle().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_title", mVoUserProfileResponse.getData().getTitle());

                                if (mUtility.getAppPrefString("pref_user_title") != null && !mUtility.getAppPrefString("pref_user_title").equalsIgnoreCase("")) {

                                    for (int i = 0; i < mCustomAdapterForTitle.mStringsItemNames.length; i++) {
                                        if (mCustomAdapterForTitle.mStringsItemNames[i].equals(mUtility.getAppPrefString("pref_user_title"))) {
                                            mSpinnerPersonalInfoTitle.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            }
                            // Server gender is normalised by its first letter, case sensitive: M
                            // stores CONST_MALE and F stores CONST_FEMALE, the display texts the
                            // spinner rows hold. Any other value leaves the stored gender
                            // unchanged, and the spinner is matched against that.
                            if (mVoUserProfileResponse.getData().getGender() != null && !mVoUserProfileResponse.getData().getGender().equalsIgnoreCase("")) {

                                if (mVoUserProfileResponse.getData().getGender().startsWith("M")) {
                                    mUtility.writeSharedPreferencesString("pref_user_gender", Constant.CONST_MALE);
                                } else if (mVoUserProfileResponse.getData().getGender().startsWith("F")) {
                                    mUtility.writeSharedPreferencesString("pref_user_gender", Constant.CONST_FEMALE);
                                }

                                if (mUtility.getAppPrefString("pref_user_gender") != null && !mUtility.getAppPrefString("pref_user_gender").equalsIgnoreCase("")) {

                                    for (int i = 0; i < mCustomAdapterForGender.mStringsGender.length; i++) {
                                        if (mCustomAdapterForGender.mStringsGender[i].equals(mUtility.getAppPrefString("pref_user_gender"))) {
                                            mSpinnerPersonalInfoGender.setSelection(i);
                                            break;
                                        }
                                    }
                                }
                            }

                            // Loads the server image URL into the picture view, with a placeholder
                            // while loading and on error. The URL is stored only if starting the
                            // load throws nothing.
                            if (mVoUserProfileResponse.getData().getImage() != null && !mVoUserProfileResponse.getData().getImage().equalsIgnoreCase("")) {

                                RequestOptions options = new RequestOptions();
                                options.placeholder(R.drawable.ic_user_placeholder);
                                options.error(R.drawable.ic_user_placeholder);
                                try {
                                    Glide.with(ActivityAccountEditProfile.this).setDefaultRequestOptions(options).load(mVoUserProfileResponse.getData().getImage()).into(mCircleImageViewUserImage);
                                    mUtility.writeSharedPreferencesString("pref_user_image", mVoUserProfileResponse.getData().getImage());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                        }
                    } else if (mVoUserProfileResponse.getStatus_code().equalsIgnoreCase("E003")) {
                        mUtility.ShowToast(getApplicationContext(), mVoUserProfileResponse.getMessage());
                        clearAllData(ActivityAccountEditProfile.this);
                    } else {
                        mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), mVoUserProfileResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Hides the progress indicator in case one is showing.
                mUtility.HideProgress();
                e.printStackTrace();
            }

            // Runs after a reply, a timeout or a failed request, since failures are turned into
            // completion. So the country list loads in every case while a connection is available.
            @Override
            public void onComplete() {
                mUtility.HideProgress();
                if (mUtility.haveInternet()) {
                    FetchCountryData();
                }
            }
        });
    }

    /**
     * Collects every field, shows a progress indicator and posts the profile as a map of text
     * parts. If mStringPicturePath is set, the image file is added as an "image" part and the
     * request may run up to five minutes; the text-only call gets one minute. The success handling
     * differs between the two branches.
     */
    public void setUserProfileDataAPI() {
        // Captured before the request so the image branch's success handler can write exactly
        // these values to preferences, even if the fields change while the request runs.
        String mStringUserFirstName = mEditTextPersonalInfoFirstname.getText().toString().trim();
        String mStringUserLastName = mEditTextPersonalInfoLastname.getText().toString().trim();
        String mStringUserGender = mGender;
        String mStringDOB = "";

        // Parsed with the print pattern because that is how the birth-date field shows it, then
        // reformatted with the fetch pattern for the server. If the text does not parse,
        // mStringDOB stays empty and an empty dob is sent.
        try {
            Date date = null;
            date = mSimpleDateFormatPrint.parse(mEditTextPersonalInfoDateOfBirth.getText().toString().trim());
            mStringDOB = mSimpleDateFormatFetch.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The copy is final so the anonymous observer can capture it; mStringDOB itself is
        // reassigned above.
        final String mStringDOBSelected = mStringDOB;

        String mStringPassport_no = mEditTextPassportInfoPassportNo.getText().toString().trim();
        String mStringPassport_expiry = mEditTextPassportInfoPassportExpiryDate.getText().toString().trim();
        String mStringPassportIsuedCoutry = mSelectedPassportIssuedCountryName;

        String mStringUserEmail_1 = mEditTextContactInfoEmail1.getText().toString().trim();
        String mStringUserEmail_2 = mEditTextContactInfoEmail2.getText().toString().trim();
        String mStringUserPhone_1 = mEditTextContactInfoPhone1.getText().toString().trim();
        String mStringUserPhone_2 = mEditTextContactInfoPhone2.getText().toString().trim();

        String mStringUserAddress_1 = mEditTextContactInfoAddressLine1.getText().toString().trim();
        String mStringUserAddress_2 = mEditTextContactInfoAddressLine2.getText().toString().trim();
        String mStringUserCity = mEditTextContactInfoCity.getText().toString().trim();
        String mStringUserState = mEditTextContactInfoState.getText().toString().trim();
        String mStringUserPostal_code = mEditTextContactInfoPostalCode.getText().toString().trim();
        String mStringUserCountry = mSelectedCountryName;

        String mStringFn_no = mEditTextOtherInfoFrequentlyFlyerNo.getText().toString().trim();
        String mStringKtn_no = mEditTextOtherInfoKnownTravellerNo.getText().toString().trim();
        // The indicator stays up until onNext in the image branch, onError, or onComplete hides
        // it.
        mUtility.ShowProgress(false);

        Map<String, RequestBody> mAuthorisationMapParam = new HashMap<String, RequestBody>();
        // Each value becomes its own text part in the part map, keyed by the server's field name.
        // The access token comes straight from preferences.
        mAuthorisationMapParam.put("access_token", RequestBody.create(MediaType.parse("multipart/form-data"), mUtility.getAppPrefString("pref_user_access_token")));
        mAuthorisationMapParam.put("title", RequestBody.create(MediaType.parse("multipart/form-data"), mStringSelectedTitle));
        mAuthorisationMapParam.put("first_name", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextPersonalInfoFirstname.getText().toString().trim()));
        mAuthorisationMapParam.put("last_name", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextPersonalInfoLastname.getText().toString().trim()));
        mAuthorisationMapParam.put("gender", RequestBody.create(MediaType.parse("multipart/form-data"), mGender));
        mAuthorisationMapParam.put("dob", RequestBody.create(MediaType.parse("multipart/form-data"), mStringDOB));

        mAuthorisationMapParam.put("passport_no", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextPassportInfoPassportNo.getText().toString().trim()));
        mAuthorisationMapParam.put("passport_expiry", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextPassportInfoPassportExpiryDate.getText().toString().trim()));
        // pcountry and country carry the codes kept by the country spinner listeners, or empty
        // strings when no row was ever chosen.
        mAuthorisationMapParam.put("pcountry", RequestBody.create(MediaType.parse("multipart/form-data"), mSelectedPassportIssuedCountryName));

        mAuthorisationMapParam.put("email", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextContactInfoEmail1.getText().toString()));
        mAuthorisationMapParam.put("email2", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextContactInfoEmail2.getText().toString()));
        mAuthorisationMapParam.put("phone_no", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextContactInfoPhone1.getText().toString().trim()));
        mAuthorisationMapParam.put("phone_no2", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextContactInfoPhone2.getText().toString().trim()));

        mAuthorisationMapParam.put("address1", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextContactInfoAddressLine1.getText().toString().trim()));
        mAuthorisationMapParam.put("address2", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextContactInfoAddressLine2.getText().toString().trim()));
        mAuthorisationMapParam.put("city", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextContactInfoCity.getText().toString().trim()));
        mAuthorisationMapParam.put("state", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextContactInfoState.getText().toString().trim()));
        mAuthorisationMapParam.put("zip", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextContactInfoPostalCode.getText().toString().trim()));

        mAuthorisationMapParam.put("country", RequestBody.create(MediaType.parse("multipart/form-data"), mSelectedCountryName));

        mAuthorisationMapParam.put("frequentno", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextOtherInfoFrequentlyFlyerNo.getText().toString().trim()));

        mAuthorisationMapParam.put("ktnno", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextOtherInfoKnownTravellerNo.getText().toString().trim()));

        // Same fixed club_id value as the profile fetch sends.
        mAuthorisationMapParam.put("club_id", RequestBody.create(MediaType.parse("multipart/form-data"), "51"));


        // A non-empty path means a picture was chosen and processed in this session. The file is
        // sent under the "image" part with its own file name.
        if (!mStringPicturePath.equalsIgnoreCase("")) {
            File mFileImage = new File(mStringPicturePath);
            RequestBody mRequestBody = RequestBody.create(MediaType.parse("multipart/form-data"), mFileImage);
            MultipartBody.Part mMultipartBody = MultipartBody.Part.createFormData("image", mFileImage.getName(), mRequestBody);

            mUtility.mApiService.setUserProfile(mAuthorisationMapParam, mMultipartBody).takeUntil(Observable.timer(5, TimeUnit.MINUTES)).onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<VoUserProfileResponse>() {
                @Override
                public boolean test(VoUserProfileResponse mVoUserProfileResponse) throws Exception {
                    return (mVoUserProfileResponse != null);
                }
            }).flatMap(new Function<VoUserProfileResponse, ObservableSource<VoUserProfileResponse>>() {
                @Override
                public ObservableSource<VoUserProfileResponse> apply(VoUserProfileResponse mVoUserProfileResponse) throws Exception {
                    return Observable.just(mVoUserProfileResponse);
                }
            }).subscribe(new Observer<VoUserProfileResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                // On success, shows the server message, writes the entered values and the local
                // picture path to preferences, and closes the screen two seconds later so the
                // toast can be read. E003 calls clearAllData without a message. Any other reply
                // shows its message in a dialog.
                @Override
                public void onNext(VoUserProfileResponse mVoUserProfileResponse) {
                    if (mVoUserProfileResponse != null) {
                        mUtility.HideProgress();
                        if (mVoUserProfileResponse.getSuccess().equalsIgnoreCase("1")) {
                            mUtility.ShowToast(getApplicationContext(), mVoUserProfileResponse.getMessage());
                            mUtility.writeSharedPreferencesString("pref_user_first_name", mStringUserFirstName);
                            mUtility.writeSharedPreferencesString("pref_user_last_name", mStringUserLastName);
                            // The local file path is stored as the user image, and onCreate later
                            // passes it to Glide when the screen opens again.
                            mUtility.writeSharedPreferencesString("pref_user_image", mStringPicturePath);
                            mUtility.writeSharedPreferencesString("pref_user_gender", mStringUserGender);
                            mUtility.writeSharedPreferencesString("pref_user_dob", mStringDOBSelected);
                            mUtility.writeSharedPreferencesString("pref_user_passport_no", mStringPassport_no);
                            mUtility.writeSharedPreferencesString("pref_user_passport_expiry", mStringPassport_expiry);
                            mUtility.writeSharedPreferencesString("pref_user_passport_country", mStringPassportIsuedCoutry);
                            mUtility.writeSharedPreferencesString("pref_user_user_email", mStringUserEmail_1);
                            mUtility.writeSharedPreferencesString("pref_user_email2", mStringUserEmail_2);
                            mUtility.writeSharedPreferencesString("pref_user_phone_no", mStringUserPhone_1);
                            mUtility.writeSharedPreferencesString("pref_user_phone_no_2", mStringUserPhone_2);
                            mUtility.writeSharedPreferencesString("pref_user_address1", mStringUserAddress_1);
                            mUtility.writeSharedPreferencesString("pref_user_address2", mStringUserAddress_2);
                            mUtility.writeSharedPreferencesString("pref_user_zip", mStringUserPostal_code);
                            mUtility.writeSharedPreferencesString("pref_user_city", mStringUserCity);
                            mUtility.writeSharedPreferencesString("pref_user_state", mStringUserState);
                            mUtility.writeSharedPreferencesString("pref_user_country", mStringUserCountry);
                            mUtility.writeSharedPreferencesString("pref_user_frequent_no", mStringFn_no);
                            mUtility.writeSharedPreferencesString("pref_user_ktn_no", mStringKtn_no);

                            // Posted to the main looper so the close happens on the UI thread
                            // after the delay, not inside this callback.
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();
                                }
                            }, 2000);

                        } else if (mVoUserProfileResponse.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(ActivityAccountEditProfile.this);
                        } else {
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), mVoUserProfileResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    mUtility.HideProgress();

                }
            });

        } else {
            mUtility.mApiService.setUserProfile(mAuthorisationMapParam).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<VoUserProfileResponse>() {
                @Override
                public boolean test(VoUserProfileResponse mVoUserProfileResponse) throws Exception {
                    // Without an image, only null responses are filtered out here.
                    return (mVoUserProfileResponse != null);
                }
            }).flatMap(new Function<VoUserProfileResponse, ObservableSource<VoUserProfileResponse>>() {
                @Override
                public ObservableSource<VoUserProfileResponse> apply(VoUserProfileResponse mVoUserProfileResponse) throws Exception {
                    return Observable.just(mVoUserProfileResponse);
                }
            }).subscribe(new Observer<VoUserProfileResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(VoUserProfileResponse mVoUserProfileResponse) {

                    // Without a picture, success shows the message and closes at once, and nothing
                    // is written to preferences here. The next opening of this screen reloads them
                    // from the server when a connection is available.
                    if (mVoUserProfileResponse != null) {
                        if (mVoUserProfileResponse.getSuccess() != null && mVoUserProfileResponse.getSuccess().equalsIgnoreCase("1")) {
                            mUtility.ShowToast(getApplicationContext(), mVoUserProfileResponse.getMessage());
                            onBackPressed();
                        } else if ("E003".equalsIgnoreCase(mVoUserProfileResponse.getStatus_code())) {
                            clearAllData(ActivityAccountEditProfile.this);
                        } else {
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), mVoUserProfileResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Hides the progress indicator before logging.
                    mUtility.HideProgress();
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    mUtility.HideProgress();
                }
            });
        }

    }

    /**
     * Spinner adapter over country entries. Row 0 is the placeholder FetchCountryData adds; it is
     * drawn grey and reported as not enabled, so it cannot be picked from the dropdown. Each
     * getView call inflates a new row and shows the trimmed country name.
     */
    public class CustomAdapterForCountry extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<VoResponseCountryListData> mArrayListCountries;

        CustomAdapterForCountry(Context aContext, ArrayList<VoResponseCountryListData> aArrayListCountries) {
            mContext = aContext;
            mArrayListCountries = aArrayListCountries;
            mLayoutInflater = LayoutInflater.from(aContext);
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
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView textView_name = itemView.findViewById(R.id.raw_spinner_item_textview_name);
            textView_name.setText(mArrayListCountries.get(position).getCountryName().trim());

            if (position == 0) {
                textView_name.setEnabled(false);
                textView_name.setTextColor(Color.GRAY);
            } else {
                textView_name.setEnabled(true);
                textView_name.setTextColor(Color.BLACK);
            }
            return itemView;
        }

        @Override
        public boolean isEnabled(int position) {
            return position != 0;
        }
    }

    /**
     * Title adapter with the same row layout and placeholder rules as the country adapter, over
     * the title strings. getUserProfileDataAPI searches mStringsItemNames to select a stored
     * title.
     */
    public class CustomAdapterForTitle extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] mStringsItemNames;

        CustomAdapterForTitle(Context aContext, String[] aStringsItemNames) {
            mContext = aContext;
            mStringsItemNames = aStringsItemNames;
            mLayoutInflater = LayoutInflater.from(aContext);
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

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView textView_name = itemView.findViewById(R.id.raw_spinner_item_textview_name);
            textView_name.setText(mStringsItemNames[position].trim());

            if (position == 0) {
                textView_name.setEnabled(false);
                textView_name.setTextColor(Color.GRAY);
            } else {
                textView_name.setEnabled(true);
                textView_name.setTextColor(Color.BLACK);
            }
            return itemView;
        }

        @Override
        public boolean isEnabled(int position) {
            return position != 0;
        }
    }

    /**
     * Gender adapter with the same placeholder rules. Its strings are compared exactly with the
     * stored gender in onCreate and getUserProfileDataAPI, so they must match CONST_MALE and
     * CONST_FEMALE.
     */
    public class CustomAdapterForGender extends BaseAdapter {
        Context mContext;
        LayoutInflater mLayoutInflater;
        String[] mStringsGender;

        CustomAdapterForGender(Context aContext, String[] aStringsGender) {
            mContext = aContext;
            mStringsGender = aStringsGender;
            mLayoutInflater = LayoutInflater.from(aContext);
        }

        @Override
        public int getCount() {
            return mStringsGender.length;
        }

        @Override
        public String getItem(int position) {
            return mStringsGender[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View itemView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView textView_name = itemView.findViewById(R.id.raw_spinner_item_textview_name);
            textView_name.setText(mStringsGender[position].trim());

            if (position == 0) {
                textView_name.setEnabled(false);
                textView_name.setTextColor(Color.GRAY);
            } else {
                textView_name.setEnabled(true);
                textView_name.setTextColor(Color.BLACK);
            }
            return itemView;
        }

        @Override
        public boolean isEnabled(int position) {
            return position != 0;
        }
    }

    /**
     * Compresses the chosen picture off the main thread, then shows it. doInBackground and
     * compressImage both write the activity's mStringPicturePath, and onPostExecute writes it
     * again on the main thread.
     */
    class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... params) {
            // compressImage writes to the current mStringPicturePath, which onActivityResult set
            // to this same path. The file is replaced in place, and the returned path equals the
            // input.
            String filePath = compressImage(params[0]);
            mStringPicturePath = filePath;
            return filePath;
        }

        // Scales the image to fit within 612x816, applies the EXIF rotation and writes it as JPEG to mStringPicturePath
        String compressImage(String filePath) {
            // Worked example: for a 4000x3000 image, 4000/3000 gives imgRatio 1, above maxRatio
            // 0.75, so the width branch uses scale 612/4000 = 0.153 and the target becomes
            // 612x459. An image within both bounds keeps its size.
            float maxHeight = 816.0f;
            float maxWidth = 612.0f;
            Bitmap scaledBitmap = null;

            BitmapFactory.Options options = new BitmapFactory.Options();
            Bitmap bmp = null;
            int actualHeight = 0, actualWidth = 0;
            try {
                // This decode reads only the size into outWidth and outHeight without loading
                // pixels, and returns null. If the file cannot be read, both stay 0 and the
                // following steps fail inside their own catch blocks.
                options.inJustDecodeBounds = true;
                bmp = BitmapFactory.decodeFile(filePath, options);
                actualHeight = options.outHeight;
                actualWidth = options.outWidth;
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {
                float imgRatio = actualWidth / actualHeight;
                float maxRatio = maxWidth / maxHeight;

                if (actualHeight > maxHeight || actualWidth > maxWidth) {
                    if (imgRatio < maxRatio) {
                        imgRatio = maxHeight / actualHeight;
                        actualWidth = (int) (imgRatio * actualWidth);
                        actualHeight = (int) maxHeight;
                    } else if (imgRatio > maxRatio) {
                        imgRatio = maxWidth / actualWidth;
                        actualHeight = (int) (imgRatio * actualHeight);
                        actualWidth = (int) maxWidth;
                    } else {
                        actualHeight = (int) maxHeight;
                        actualWidth = (int) maxWidth;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // mUtility.calculateInSampleSize picks a subsampling factor for the target size, so
            // the next decode loads a reduced copy instead of the full image. The remaining
            // options switch to a real decode with a 16 KB temporary buffer.
            options.inSampleSize = mUtility.calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            options.inTempStorage = new byte[16 * 1024];

            try {
                // Decodes the pixels. On OutOfMemoryError bmp stays null from the size-only
                // decode, and drawing below then fails inside its catch.
                bmp = BitmapFactory.decodeFile(filePath, options);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
            try {
                // Blank ARGB canvas of exactly the target size; the reduced copy is drawn onto it
                // next.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);

            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // After a real decode, outWidth and outHeight hold the decoded size. If the 4000x3000
            // example decoded at 1000x750, ratioX = 612/1000 = 0.612 and ratioY = 459/750 = 0.612.
            // Scaling about the centre and drawing the bitmap centred makes it fill the 612x459
            // canvas.
            float ratioX = actualWidth / (float) options.outWidth;
            float ratioY = actualHeight / (float) options.outHeight;
            float middleX = actualWidth / 2.0f;
            float middleY = actualHeight / 2.0f;

            Matrix scaleMatrix = new Matrix();
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

            try {
                Canvas canvas = new Canvas(scaledBitmap);
                canvas.setMatrix(scaleMatrix);
                canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

            } catch (Exception ex) {
                ex.printStackTrace();
            }

            // Applies the source file's EXIF orientation by rotating the scaled bitmap: tag 6
            // turns it 90 degrees, 3 by 180 and 8 by 270. Any other value, including a missing tag
            // read as 0, leaves it as is. A quarter turn swaps the sides, so 612x459 becomes
            // 459x612.
            try {
                ExifInterface exif;
                exif = new ExifInterface(filePath);
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Writes the result as JPEG at quality 80 to the current mStringPicturePath, which is
            // also the returned path.
            FileOutputStream out = null;
            String filename = mStringPicturePath;
            try {
                out = new FileOutputStream(filename);
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (Exception e) {
                e.printStackTrace();
            }

            return filename;
        }

        /**
         * Runs on the main thread. It decodes the written file into the bitmap field, shows it in
         * the profile view, and stores the path again so the next save uploads this file.
         */
        @Override
        protected void onPostExecute(String response) {
            super.onPostExecute(response);
            if (response != null) {
                bitmap = BitmapFactory.decodeFile(response);
                mStringPicturePath = response;
                mCircleImageViewUserImage.setImageBitmap(bitmap);
            }
        }
    }
}
