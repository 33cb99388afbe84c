/*
 * Lets the signed-in user view and edit a profile: name, email, phone, address, city, state, zip,
 * country and a picture. On create, if online, getUserProfileDataAPI fetches the profile, fills
 * the fields and caches non-empty values in shared preferences. Tapping the picture opens a bottom
 * sheet; the camera or gallery result goes to the crop screen, and the cropped file is downsized
 * and re-encoded on a background task. That file's path is kept in mStringPicturePath, the state
 * shared by the picking chain and the upload. saveProfile validates the fields in order, then
 * setUserProfileDataAPI posts them as multipart form data, adding an image part only when that
 * path is non-empty.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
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
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.hbb20.CountryCodePicker;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.BottomSheetTakePictureDialog;
import com.pelvovel.livapp.models.VoUserProfileResponse;
import com.squareup.picasso.Picasso;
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
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Implements View.OnClickListener only for the three bottom-sheet options. The back arrow,
 * picture, country and save views get throttled Rx click streams instead.
 */
public class ActivityProfile extends AccountBaseActivity implements View.OnClickListener {

    @BindView(R.id.activity_user_profile_button_save_user_profile)
    Button mBtnSaveProfile;

    @BindView(R.id.activity_user_profile_image_view_user_profile)
    CircleImageView mCircleImageViewUserProfile;
    /**
     * The bottom-sheet views are found in initTakePhotoBottomSheet rather than by ButterKnife,
     * because they live in the dialog's layout and not in the activity's.
     */
    TextView mTextViewTakePhoto;
    TextView mTextViewFromGallery;
    TextView mTextViewCancelSelectPhoto;
    BottomSheetTakePictureDialog mBottomSheetTakePictureDialog;

    /**
     * Holds the last decoded image. It is set in turn from the gallery stream, the crop result and
     * the compressed file. The upload reads the file path, not this bitmap.
     */
    Bitmap bitmap = null;
    /**
     * File URI of the camera output. takePhoto stores it so the camera result, request code 1, can
     * hand the same file to the crop screen.
     */
    private Uri imageUri;
    /**
     * Shape passed to every crop request. It is public and mutable and is read at the moment each
     * crop starts.
     */
    public CropImageView.CropShape cropShape = CropImageView.CropShape.RECTANGLE;

    @BindView(R.id.activity_user_profile_edit_text_first_name)
    EditText mEdittextFirstName;

    @BindView(R.id.activity_user_profile_edit_text_last_name)
    EditText mEditTextLastName;

    @BindView(R.id.activity_user_profile_edit_text_email)
    EditText mEditTextEmail;

    @BindView(R.id.activity_user_profile_edit_text_contact_no)
    EditText mEditTextContactNo;

    @BindView(R.id.activity_user_profile_edit_text_home_address)
    EditText mEditTextHomeAddress;

    /**
     * Country name from the picker's change listener. saveProfile reads the text view instead,
     * through a local variable of the same name.
     */
    String strSelectedCountry;

    @BindView(R.id.activity_user_profile_edit_text_country)
    TextView mTextViewSelectCountry;

    @BindView(R.id.activity_user_profile_country_code_picker)
    CountryCodePicker mCountryCodePickerSelectCountryName;

    @BindView(R.id.activity_user_profile_edit_city)
    EditText mEditTextCity;

    @BindView(R.id.activity_user_profile_edit_state)
    EditText mEditTextState;

    @BindView(R.id.activity_user_profile_edit_zip_code)
    EditText mEditTextZipCode;

    /**
     * Checked together by mUtility.verifyPermissions before the photo bottom sheet opens. The
     * sheet only toggles when that call returns true.
     */
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA
    };

    /**
     * Path of the image to upload. Empty means no new picture was chosen, and
     * setUserProfileDataAPI then sends the request without an image part. Once a picture is
     * chosen, the crop result sets it and the compression task sets it again.
     */
    private String mStringPicturePath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        // Binding must come before every use of the annotated views below, including the Rx click
        // streams.
        ButterKnife.bind(ActivityProfile.this);
        // The toolbar is set up before its title view and back image are used below.
        initToolbar();
        // The bottom sheet must exist before setRxClickListener runs, because the picture click
        // handler calls isShowing on it.
        initTakePhotoBottomSheet();
        mTextViewTitle.setText(getResources().getString(R.string.text_title_profile));
        // throttleFirst lets only the first tap in each one-second window through, so a double tap
        // on the back arrow calls onBackPressed once.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object clickObject) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        setRxClickListener();
        // Without internet the fields stay empty, and a no-connection dialog closes itself after
        // 3000 ms.
        if (mUtility.haveInternet()) {
            getUserProfileDataAPI();
        } else {
            mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 3000);
        }
    }

    /*------------------------------------------RX CLICK LISTENER FOR CLICK EVENT--------------------------------*/
    private void setRxClickListener() {

        //------------SELECT COUNTRY----------------------//
        RxView.clicks(mTextViewSelectCountry)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object clickObject) {
                        mCountryCodePickerSelectCountryName.launchCountrySelectionDialog();
                        // A fresh listener is attached on every tap and replaces the previous one.
                        // On selection, the name goes to strSelectedCountry and to the text view;
                        // the text view is what saveProfile validates and setUserProfileDataAPI
                        // sends.
                        mCountryCodePickerSelectCountryName.setOnCountryChangeListener(new CountryCodePicker.OnCountryChangeListener() {
                            @Override
                            public void onCountrySelected() {
                                strSelectedCountry = mCountryCodePickerSelectCountryName.getSelectedCountryName();
                                mTextViewSelectCountry.setText(strSelectedCountry);
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // ----------------SELECT USER IMAGE----------------//
        RxView.clicks(mCircleImageViewUserProfile)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object clickObject) {
                        // Tapping the picture toggles the bottom sheet, but only when
                        // verifyPermissions returns true for PERMISSIONS_STORAGE. Otherwise this
                        // handler shows nothing.
                        if (mUtility.verifyPermissions(ActivityProfile.this, PERMISSIONS_STORAGE)) {
                            if (mBottomSheetTakePictureDialog.isShowing()) {
                                mBottomSheetTakePictureDialog.dismiss();
                            } else {
                                mBottomSheetTakePictureDialog.show();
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

        // ----------------SAVE PROFILE ---------------------//
        RxView.clicks(mBtnSaveProfile)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object clickObject) {
                        // Same one-second throttle, so a quick double tap on save runs validation
                        // and the request once.
                        saveProfile();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /*====================================================================*/
    /*                          API Calling                               */
    /*====================================================================*/
    public void getUserProfileDataAPI() {
        // Progress is shown before the request and hidden in onComplete or onError. The parameters
        // are the cached email and access token from app preferences plus a fixed club_id.
        mUtility.ShowProgress(false);
        Map<String, String> map = new HashMap<>();
        map.put("email", mUtility.getAppPrefString("pref_user_email"));
        map.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        map.put("club_id", "51");
        // takeUntil ends the stream after one minute without a response. onErrorResumeNext swaps
        // any error for an empty stream, so a failed call reaches onComplete and just hides the
        // progress. The call runs on io and results arrive on the main thread. filter drops null
        // responses and flatMap re-emits each one unchanged.
        mUtility.mApiService.getUserProfile(map)
                .takeUntil(Observable.timer(1L, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoUserProfileResponse>() {
                    @Override
                    public boolean test(VoUserProfileResponse voUserProfileResponse) throws Exception {
                        return voUserProfileResponse != null;
                    }
                })
                .flatMap(new Function<VoUserProfileResponse, ObservableSource<VoUserProfileResponse>>() {
                    @Override
                    public ObservableSource<VoUserProfileResponse> apply(VoUserProfileResponse voUserProfileResponse) throws Exception {
                        return Observable.just(voUserProfileResponse);
                    }
                }).subscribe(new Observer<VoUserProfileResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VoUserProfileResponse voUserProfileResponse) {
                if (voUserProfileResponse != null) {
                    // Only a success value of "1" with non-null data fills the form. The success
                    // value is null-checked before comparing.
                    if (voUserProfileResponse.getSuccess() != null && voUserProfileResponse.getSuccess().equalsIgnoreCase("1")) {
                        if (voUserProfileResponse.getData() != null) {

                            // Each field follows the same rule. A non-empty server value is cached
                            // in shared preferences and shown, with the cursor moved to the end. A
                            // null or empty value leaves the cache untouched and the field empty,
                            // with the "not provided" text as its hint.
                            if (voUserProfileResponse.getData().getAddress1() != null && !voUserProfileResponse.getData().getAddress1().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_address1", voUserProfileResponse.getData().getAddress1());
                                mEditTextHomeAddress.setText(voUserProfileResponse.getData().getAddress1());
                                // Moves the cursor to the end of the loaded text so typing
                                // appends. For example, after "Oak Rd" the cursor sits at index 6.
                                mEditTextHomeAddress.setSelection(mEditTextHomeAddress.getText().length());
                            } else {
                                mEditTextHomeAddress.setHint(getResources().getString(R.string.text_not_provided));
                            }
                            // Country goes into a TextView, so there is no cursor to move.
                            if (voUserProfileResponse.getData().getCountry() != null && !voUserProfileResponse.getData().getCountry().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_country", voUserProfileResponse.getData().getCountry());
                                mTextViewSelectCountry.setText(voUserProfileResponse.getData().getCountry());
                            } else {
                                mTextViewSelectCountry.setHint(getResources().getString(R.string.text_not_provided));
                            }

                            if (voUserProfileResponse.getData().getCity() != null && !voUserProfileResponse.getData().getCity().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_city", voUserProfileResponse.getData().getCity());
                                mEditTextCity.setText(voUserProfileResponse.getData().getCity());
                                mEditTextCity.setSelection(mEditTextCity.getText().length());
                            } else {
                                mEditTextCity.setHint(getResources().getString(R.string.text_not_provided));
                            }

                            if (voUserProfileResponse.getData().getEmail() != null && !voUserProfileResponse.getData().getEmail().equalsIgnoreCase("")) {
                                // Stored under pref_user_user_email, a key separate from
                                // pref_user_email, which is the key this method sends with the
                                // request.
                                mUtility.writeSharedPreferencesString("pref_user_user_email", voUserProfileResponse.getData().getEmail());
                                mEditTextEmail.setText(voUserProfileResponse.getData().getEmail());
                                mEditTextEmail.setSelection(mEditTextEmail.getText().length());
                            } else {
                                mEditTextEmail.setHint(getResources().getString(R.string.text_not_provided));
                            }

                            if (voUserProfileResponse.getData().getFirst_name() != null && !voUserProfileResponse.getData().getFirst_name().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_first_name", voUserProfileResponse.getData().getFirst_name());
                                mEdittextFirstName.setText(voUserProfileResponse.getData().getFirst_name());
                                mEdittextFirstName.setSelection(mEdittextFirstName.getText().length());
                            } else {
                                mEdittextFirstName.setHint(getResources().getString(R.string.text_not_provided));
                            }
                            if (voUserProfileResponse.getData().getLast_name() != null && !voUserProfileResponse.getData().getLast_name().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_last_name", voUserProfileResponse.getData().getLast_name());
                                mEditTextLastName.setText(voUserProfileResponse.getData().getLast_name());
                                mEditTextLastName.setSelection(mEditTextLastName.getText().length());
                            } else {
                                mEditTextLastName.setHint(getResources().getString(R.string.text_not_provided));
                            }
                            if (voUserProfileResponse.getData().getPhone_no() != null && !voUserProfileResponse.getData().getPhone_no().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_phone_no", voUserProfileResponse.getData().getPhone_no());
                                mEditTextContactNo.setText(voUserProfileResponse.getData().getPhone_no());
                                mEditTextContactNo.setSelection(mEditTextContactNo.getText().length());
                            } else {
                                mEditTextContactNo.setHint(getResources().getString(R.string.text_not_provided));
                            }

                            if (voUserProfileResponse.getData().getState() != null && !voUserProfileResponse.getData().getState().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_state", voUserProfileResponse.getData().getState());
                                mEditTextState.setText(voUserProfileResponse.getData().getState());
                                mEditTextState.setSelection(mEditTextState.getText().length());
                            } else {
                                mEditTextState.setHint(getResources().getString(R.string.text_not_provided));
                            }
                            if (voUserProfileResponse.getData().getZip() != null && !voUserProfileResponse.getData().getZip().equalsIgnoreCase("")) {
                                mUtility.writeSharedPreferencesString("pref_user_zip", voUserProfileResponse.getData().getZip());
                                mEditTextZipCode.setText(voUserProfileResponse.getData().getZip());
                                mEditTextZipCode.setSelection(mEditTextZipCode.getText().length());
                            } else {
                                mEditTextZipCode.setHint(getResources().getString(R.string.text_not_provided));
                            }
                            // Glide shows ic_user_placeholder while loading and on failure. The
                            // URL is cached only if the Glide call itself returns without
                            // throwing. With no image URL, the view keeps what it already had.
                            if (voUserProfileResponse.getData().getImage() != null && !voUserProfileResponse.getData().getImage().equalsIgnoreCase("")) {
                                RequestOptions requestOptions = new RequestOptions();
                                requestOptions.placeholder(R.drawable.ic_user_placeholder);
                                requestOptions.error(R.drawable.ic_user_placeholder);
                                try {
                                    Glide.with(ActivityProfile.this).setDefaultRequestOptions(requestOptions).load(voUserProfileResponse.getData().getImage()).into(mCircleImageViewUserProfile);
                                    mUtility.writeSharedPreferencesString("pref_user_image", voUserProfileResponse.getData().getImage());
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }
                    } else if (voUserProfileResponse.getStatus_code().equalsIgnoreCase("E003")) {
                        mUtility.ShowToast(getApplicationContext(), voUserProfileResponse.getMessage());
                        clearAllData(ActivityProfile.this);
                    } else {
                        mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), voUserProfileResponse.getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // Seldom reached, since onErrorResumeNext above turns errors into completion.
                mUtility.HideProgress();
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                mUtility.HideProgress();
            }
        });
    }

    /**
     * Builds one text part per field, each typed multipart/form-data. Every field except email is
     * trimmed. Country comes from the text view, so it is either the picker's choice or the value
     * loaded from the server. The access token is read from preferences and club_id is fixed.
     * mStringPicturePath then chooses between two request shapes.
     */
    public void setUserProfileDataAPI() {
        mUtility.ShowProgress(false);

        Map<String, RequestBody> map = new HashMap<>();
        map.put("email", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextEmail.getText().toString()));
        map.put("first_name", RequestBody.create(MediaType.parse("multipart/form-data"), mEdittextFirstName.getText().toString().trim()));
        map.put("last_name", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextLastName.getText().toString().trim()));
        map.put("phone_no", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextContactNo.getText().toString().trim()));
        map.put("address1", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextHomeAddress.getText().toString().trim()));
        map.put("city", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextCity.getText().toString().trim()));
        map.put("zip", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextZipCode.getText().toString().trim()));
        map.put("state", RequestBody.create(MediaType.parse("multipart/form-data"), mEditTextState.getText().toString().trim()));
        map.put("country", RequestBody.create(MediaType.parse("multipart/form-data"), mTextViewSelectCountry.getText().toString().trim()));
        map.put("access_token", RequestBody.create(MediaType.parse("multipart/form-data"), mUtility.getAppPrefString("pref_user_access_token")));
        map.put("club_id", RequestBody.create(MediaType.parse("multipart/form-data"), "51"));

        // A non-empty path means a cropped, compressed picture is waiting. Its file is sent as the
        // "image" part under the file's own name.
        if (!mStringPicturePath.equalsIgnoreCase("")) {
            File file = new File(mStringPicturePath);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            MultipartBody.Part body = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
            // An upload with an image gets five minutes before takeUntil ends the stream; the
            // text-only request below gets one minute.
            mUtility.mApiService.setUserProfile(map, body)
                    .takeUntil(Observable.timer(5L, TimeUnit.MINUTES))
                    .onErrorResumeNext(Observable.empty())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<VoUserProfileResponse>() {
                        @Override
                        public boolean test(VoUserProfileResponse voUserProfileResponse) throws Exception {
                            return voUserProfileResponse != null;
                        }
                    })
                    .flatMap(new Function<VoUserProfileResponse, ObservableSource<VoUserProfileResponse>>() {
                        @Override
                        public ObservableSource<VoUserProfileResponse> apply(VoUserProfileResponse voUserProfileResponse) throws Exception {
                            return Observable.just(voUserProfileResponse);
                        }
                    }).subscribe(new Observer<VoUserProfileResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(VoUserProfileResponse voUserProfileResponse) {
                    if (voUserProfileResponse != null) {
                        // Progress is hidden as soon as any non-null response arrives, before the
                        // success check.
                        mUtility.HideProgress();
                        if (voUserProfileResponse.getSuccess().equalsIgnoreCase("1")) {
                            mUtility.ShowToast(getApplicationContext(), voUserProfileResponse.getMessage());
                            // On success the toast appears first, and onBackPressed runs 2000 ms
                            // later on the main looper. The screen therefore closes after the
                            // message has been up for two seconds.
                            Handler handler = new Handler(Looper.getMainLooper());
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onBackPressed();
                                }
                            }, 2000);

                        } else if (voUserProfileResponse.getStatus_code().equalsIgnoreCase("E003")) {
                            mUtility.ShowToast(getApplicationContext(), voUserProfileResponse.getMessage());
                            clearAllData(ActivityProfile.this);
                        } else {
                            mUtility.ShowToast(getApplicationContext(), voUserProfileResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // Errors normally arrive as completion because of onErrorResumeNext above, and
                    // onComplete hides the progress.
                    e.printStackTrace();
                }

                @Override
                public void onComplete() {
                    mUtility.HideProgress();
                }
            });
        } else {

            // Text-only request: same pipeline with a one-minute limit.
            mUtility.mApiService.setUserProfile(map)
                    .takeUntil(Observable.timer(1L, TimeUnit.MINUTES))
                    .onErrorResumeNext(Observable.empty())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .filter(new Predicate<VoUserProfileResponse>() {
                        @Override
                        public boolean test(VoUserProfileResponse voUserProfileResponse) throws Exception {
                            return voUserProfileResponse != null;
                        }
                    })
                    .flatMap(new Function<VoUserProfileResponse, ObservableSource<VoUserProfileResponse>>() {
                        @Override
                        public ObservableSource<VoUserProfileResponse> apply(VoUserProfileResponse voUserProfileResponse) throws Exception {
                            return Observable.just(voUserProfileResponse);
                        }
                    }).subscribe(new Observer<VoUserProfileResponse>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(VoUserProfileResponse voUserProfileResponse) {
                    if (voUserProfileResponse != null) {
                        // Success closes the screen right after the toast. Failures follow the
                        // same split as the load: E003 goes to clearAllData, anything else to an
                        // error dialog.
                        if (voUserProfileResponse.getSuccess() != null && voUserProfileResponse.getSuccess().equalsIgnoreCase("1")) {
                            mUtility.ShowToast(getApplicationContext(), voUserProfileResponse.getMessage());
                            onBackPressed();
                        } else if (voUserProfileResponse.getStatus_code().equalsIgnoreCase("E003")) {
                            mUtility.ShowToast(getApplicationContext(), voUserProfileResponse.getMessage());
                            clearAllData(ActivityProfile.this);
                        } else {
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), voUserProfileResponse.getMessage());
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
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

    //-------------------------------------PICK IMAGE FROM GALLERY--------------------------------------//
    private void GalleryImage() {
        // ACTION_PICK on external image media, wrapped in a chooser. The result comes back to
        // onActivityResult under request code 2.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Sets the type as image/*. This ensures only components of type image are selected
        galleryIntent.setType("image/*");
        startActivityForResult(Intent.createChooser(galleryIntent, getResources().getString(R.string.text_select_image_title)), 2);
        // The sheet is dismissed after the picker starts, so it is gone when the user returns.
        if (mBottomSheetTakePictureDialog.isShowing()) {
            mBottomSheetTakePictureDialog.dismiss();
        }
    }

    //-----------------------------------TAKE PHOTO FROM CAMERA--------------------------------------------//
    public void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes its full-size output to Pic.jpg at the root of external storage. Each
        // capture uses that same file name and replaces the previous one.
        File file = new File(Environment.getExternalStorageDirectory(), "Pic.jpg");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        imageUri = Uri.fromFile(file);
        // Request code 1 routes the result to the crop step in onActivityResult.
        startActivityForResult(intent, 1);
        if (mBottomSheetTakePictureDialog.isShowing()) {
            mBottomSheetTakePictureDialog.dismiss();
        }
    }

    //--------------------------------------INIT TAKE PHOTO BOTTOM SHEET---------------------------//
    public void initTakePhotoBottomSheet() {
        // The dialog's layout is inflated here and set as its content. The three option views are
        // then looked up on the dialog itself.
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_take_picture_dialog, null);
        mBottomSheetTakePictureDialog = new BottomSheetTakePictureDialog(this);
        mBottomSheetTakePictureDialog.setContentView(view);
        // Touching outside the sheet or pressing back dismisses it.
        mBottomSheetTakePictureDialog.setCanceledOnTouchOutside(true);
        mBottomSheetTakePictureDialog.setCancelable(true);

        mTextViewTakePhoto = mBottomSheetTakePictureDialog.findViewById(R.id.bottomsheet_take_picture_textview_take_picture);
        mTextViewCancelSelectPhoto = mBottomSheetTakePictureDialog.findViewById(R.id.bottomsheet_take_picture_textview_cancel);
        mTextViewFromGallery = mBottomSheetTakePictureDialog.findViewById(R.id.bottomsheet_take_picture_textview_from_gallery);
        // All three options route to this activity's onClick, which dispatches on view id.
        mTextViewTakePhoto.setOnClickListener(this);
        mTextViewCancelSelectPhoto.setOnClickListener(this);
        mTextViewFromGallery.setOnClickListener(this);
    }

    //----------------------ON CLICK TAKE PHOTO BOTTOM SHEET OPTIONS-------------//
    @Override
    public void onClick(View v) {
        // Camera and gallery each dismiss the sheet themselves after starting their activity.
        // Cancel only dismisses it, and checks for null first.
        switch (v.getId()) {
            case R.id.bottomsheet_take_picture_textview_take_picture:
                takePhoto();
                break;
            case R.id.bottomsheet_take_picture_textview_from_gallery:
                GalleryImage();
                break;
            case R.id.bottomsheet_take_picture_textview_cancel:
                if (mBottomSheetTakePictureDialog != null && mBottomSheetTakePictureDialog.isShowing()) {
                    mBottomSheetTakePictureDialog.dismiss();
                }
                break;
        }
    }

    //----------------DEFINIG FUNCTION FOR SELECT PHOTO AFTER SELECTION---------------------------//
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arrive in stages: 1 from the camera, 2 from the gallery, and the crop library's
        // request code once cropping ends. Both of the first two lead to the third.
        switch (requestCode) {
            case 1:
                try {
                    // Hands the file written to imageUri to the crop screen, with guidelines on
                    // and the current cropShape.
                    CropImage.activity(imageUri)
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setCropShape(cropShape)
                            .start(this);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                break;

            case 2:
                // A cancelled pick, or a result with no data, leaves everything unchanged.
                if (resultCode != RESULT_OK || data == null) {
                    break;
                }
                try {
                    // The whole picked image is decoded into bitmap before cropping. The crop
                    // screen then gets the picked content URI directly.
                    bitmap = BitmapFactory.decodeStream(
                            getContentResolver().openInputStream(data.getData()));
                    CropImage.activity(data.getData())
                            .setGuidelines(CropImageView.Guidelines.ON)
                            .setCropShape(cropShape)
                            .start(this);
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                break;
            case CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE:
                try {
                    // The crop result gives the URI of the cropped image. Its bitmap is loaded and
                    // the URI is resolved to a file path, which becomes the upload path before
                    // compression starts.
                    final CropImage.ActivityResult result = CropImage.getActivityResult(data);
                    Uri selectedImageuri = result.getUri();
                    bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), selectedImageuri);
                    mStringPicturePath = getRealPathFromURI(selectedImageuri);
                    // Compression runs only for a non-empty path. It rewrites that file in place
                    // and then shows it.
                    if (!mStringPicturePath.equalsIgnoreCase("")) {
                        new ImageCompressionAsyncTask().execute(mStringPicturePath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();

                }
        }
    }

    private String getRealPathFromURI(Uri contentUri) {
        String path = null;
        Cursor cursor = getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            path = contentUri.getPath();
        } else {
            cursor.moveToFirst();
            int column_index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
            path = cursor.getString(column_index);
            cursor.close();
        }
        return path;
    }

    //=============================================================================================================//
    //                                           BACKGROUND THREAD TO COMPRESS SELECTED IMAGES //
    //===========================================================================================================//
    @SuppressLint("StaticFieldLeak")
    private class ImageCompressionAsyncTask extends AsyncTask<String, Void, String> {
        /**
         * Runs off the main thread and stores the result path in mStringPicturePath from the
         * worker. compressImage reads mStringPicturePath as its output name, and at this point it
         * equals the input path set in onActivityResult.
         */
        @Override
        protected String doInBackground(String... params) {
            mStringPicturePath = compressImage(params[0]);
            return mStringPicturePath;
        }

        /**
         * Decodes in two passes: bounds only to learn the size, then pixels at a sample size from
         * mUtility.calculateInSampleSize. The sampled pixels are drawn scaled into a bitmap of the
         * target size, rotated per the EXIF orientation, and written back as JPEG.
         */
        public String compressImage(String imageUri) {
            int actualHeight = 0, actualWidth = 0;
            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, decodeFile only fills outWidth and outHeight and
            // returns no bitmap, so this pass never holds the full image in memory.
            options.inJustDecodeBounds = true;
            Bitmap scaledBitmap = null;
            Bitmap bmp = null;
            bmp = BitmapFactory.decodeFile(imageUri, options);
            //-------------------------------------------- GET THE ACTUAL HEIGHT AND WIDTH OF THE IMAGE-------------------------------//
            try {
                actualHeight = options.outHeight;
                actualWidth = options.outWidth;
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // -------------------------------------------- HEIGHT AND WIDTH SET FOR THE OUTPUT IMAGE SCALE--------------------------------//
            float maxHeight = 816.0f;
            float maxWidth = 612.0f;
            float maxRatio = maxWidth / maxHeight;
            //--------------------------------------- WIDTH AND HEIGHT VALUES ARE SET MAINTAINING THE ASPECT RATIO OF THE IMAGE---------//
            try {
                // Only images larger than the box in either dimension are shrunk, and aspect ratio
                // is kept. A 2000x4000 image has ratio 0.5 < 0.75, so height is fixed: scale
                // 816/4000 = 0.204, giving width 408 and height 816. A 4000x3000 image has ratio
                // 1.33 > 0.75, so width is fixed: scale 612/4000 = 0.153, giving height 459 and
                // width 612. Smaller images keep their size.
                float imgRatio = (float) actualWidth / actualHeight;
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
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //------------------------ SETTING INSAMPLESIZE FOR BETTER QUALOTY IMAGE OUTPUT------------------//
            options.inSampleSize = mUtility.calculateInSampleSize(options, actualWidth, actualHeight);
            options.inJustDecodeBounds = false;
            options.inDither = false;
            options.inPurgeable = true;
            options.inInputShareable = true;
            // A 16 KB scratch buffer for the decoder.
            options.inTempStorage = new byte[16 * 1024];
            try {
                // The real decode. An OutOfMemoryError is caught and logged, leaving bmp as the
                // null returned by the bounds-only pass.
                bmp = BitmapFactory.decodeFile(imageUri, options);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            }
            try {
                // An empty ARGB_8888 bitmap of the target size, which the sampled bitmap is drawn
                // into.
                scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
            } catch (OutOfMemoryError exception) {
                exception.printStackTrace();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            float ratioX, ratioY;
            float middleX, middleY;
            // outWidth and outHeight now describe the sampled bitmap, so these ratios are the
            // scale still left to apply. For example, a 4000x3000 file decoded at sample size 4
            // gives 1000x750; for a 612x459 target, ratioX = 0.612 and ratioY = 0.612.
            ratioX = actualWidth / (float) options.outWidth;
            ratioY = actualHeight / (float) options.outHeight;
            middleX = actualWidth / 2.0f;
            middleY = actualHeight / 2.0f;
            Matrix scaleMatrix = new Matrix();
            // Scaling about the target's center, and drawing the bitmap centered on that same
            // point, makes the scaled image cover the target canvas.
            scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);
            try {
                Canvas canvas = new Canvas(scaledBitmap);
                canvas.setMatrix(scaleMatrix);
                // Any failure while drawing, such as bmp being null, is caught and logged and
                // leaves scaledBitmap blank.
                canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            //--------------------------------------CHECK THE ROTATION OF THE IMAGE TO BE ACT--------------------------------------------//
            try {
                ExifInterface exif;
                exif = new ExifInterface(imageUri);
                // EXIF orientations 6, 3 and 8 map to rotations of 90, 180 and 270 degrees. Any
                // other value, including the default 0, leaves the matrix as identity.
                int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
                Matrix matrix = new Matrix();
                if (orientation == 6) {
                    matrix.postRotate(90);
                } else if (orientation == 3) {
                    matrix.postRotate(180);
                } else if (orientation == 8) {
                    matrix.postRotate(270);
                }
                // Applies the rotation by copying into a new bitmap. For 90 or 270 degrees, width
                // and height swap.
                scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            FileOutputStream out = null;
            // The output goes to mStringPicturePath, which is the input path at this point, so the
            // cropped file is replaced by its compressed version.
            String filename = mStringPicturePath;
            try {
                out = new FileOutputStream(filename);
                // Encoded as JPEG at quality 80.
                scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return filename;

        }

        @Override
        protected void onPostExecute(String imageUri) {
            super.onPostExecute(imageUri);
            // A non-null path is decoded into bitmap, stored again as the upload path on the main
            // thread, and shown in the profile picture.
            if (imageUri != null) {
                bitmap = BitmapFactory.decodeFile(imageUri);
                mStringPicturePath = imageUri;
                setSelectedImage();
            }
        }
    }

    //-------------------------------SET SELECTED IMAGE FROM PICASSO IAAGE LIBRARY WITH FILE----------------------------//
    public void setSelectedImage() {
        File file = new File(mStringPicturePath);
        // Picasso loads the file, resizes it to the view's bounds and center-crops it.
        Picasso.get().load(file).fit().centerCrop().into(mCircleImageViewUserProfile);
    }


    //=======================================================================================================//
    //                          SAVE NEW PROFLE VALIDATION FOR EDITTEXT                                     //
    // =====================================================================================================//
    public void saveProfile() {
        //---------------EDITTEXT VALIDATION FOR FIRST NAME-------------------//
        String strfirstName, strLastName, strEmail, strContactNo, strHomeAddress, strState, strCity, strZipCode, strSelectedCountry;
        // Fields are read untrimmed, so a field of only spaces passes isEmpty here.
        // setUserProfileDataAPI trims it before sending.
        strfirstName = mEdittextFirstName.getText().toString();
        strLastName = mEditTextLastName.getText().toString();
        strEmail = mEditTextEmail.getText().toString();
        strContactNo = mEditTextContactNo.getText().toString();
        strHomeAddress = mEditTextHomeAddress.getText().toString();
        strSelectedCountry = mTextViewSelectCountry.getText().toString();
        strState = mEditTextState.getText().toString();
        strCity = mEditTextCity.getText().toString();
        strZipCode = mEditTextZipCode.getText().toString();
        // Checks run in screen order and stop at the first failure with its own error dialog, so
        // only one message shows per tap.
        if (strfirstName.isEmpty()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_first_name));
            return;
        }
        //---------------EDITTEXT VALIDATION FOR LAST NAME-------------------//
        if (strLastName.isEmpty()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_last_name));
            return;
        }
        //---------------EDITTEXT VALIDATION FOR EMAIL IS EMPTY-------------------//
        if (strEmail.isEmpty()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_email_address));
            return;
        }
        //-------------EDITTEXT VALIDATION FOR VALID EMAIL PATTERN_________________//
        if (!isValidEmail(strEmail)) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_Please_enter_the_correct_email_address));
            return;
        }
        //--------------------EDITTEXT VALIDATION FOR CONTACT NO-----------------//
        if (strContactNo.isEmpty()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_contact_no));
            return;
        }
        if (strHomeAddress.isEmpty()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_home_address));
            return;
        }
        // Validates the country text view. The local strSelectedCountry hides the field of the
        // same name.
        if (strSelectedCountry.isEmpty()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_select_the_country_name));
            return;
        }
        if (strState.isEmpty()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_state_name));
            return;
        }
        if (strCity.isEmpty()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_city_name));
            return;
        }
        if (strZipCode.isEmpty()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_profile_error_please_enter_zip_code));
            return;
        }
        // The request is sent only when every check has passed and the device is online.
        if (mUtility.haveInternet()) {
            setUserProfileDataAPI();
        } else {
            mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 3000);

        }
    }

    //===========================================================================================================//
    //                         EMAIL VALIDATION FOR VALID EMAIL PATTERN                                         //
    // ==========================================================================================================//
    public final boolean isValidEmail(String target) {
        if (target == null) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }
}
