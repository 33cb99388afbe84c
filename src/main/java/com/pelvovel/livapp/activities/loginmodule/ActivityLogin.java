/*
 * Runs the login screen. It checks the email and password, sends them to the login API with the
 * cached Firebase messaging token and the app version, and on success copies the returned profile,
 * module flags and brand settings into shared preferences before opening the home screen. onCreate
 * binds the views, caches the token, strips spaces from both fields and closes the splash screen
 * after a delay. onResume wires throttled click streams whose login branch calls DoLogin. The
 * loading container's tag (0 idle, 1 busy) and the shared width animator va link the click
 * handler, the request and the reset path in doFinally.
 */
package com.pelvovel.livapp.activities.loginmodule;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityHome;
import com.pelvovel.livapp.activities.ActivitySplash;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.RevealAnimation;
import com.pelvovel.livapp.models.VoLoginResponse;
import com.zoho.livechat.android.exception.InvalidVisitorIDException;
import com.zoho.salesiqembed.ZohoSalesIQ;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Login activity built on BaseActivity, which supplies initToolbar, the toolbar views and the
 * mUtility helper used here for preferences, dialogs, validation and the API service.
 */
public class ActivityLogin extends BaseActivity {

    @BindView(R.id.activity_login_btn_login)
    Button mButtonLogin;

    @BindView(R.id.activity_login_img_logo)
    ImageView mImageViewLogo;

    @BindView(R.id.activity_login_editext_email)
    TextInputEditText mEditTextEmailAddress;

    @BindView(R.id.activity_login_edittext_password)
    TextInputEditText mEditTextEmailPassword;

    @BindView(R.id.activity_login_txt_forgot_pass)
    TextView mTextViewForgotPwd;

    @BindView(R.id.activity_login_txt_label_bottom)
    TextView mTextViewLabelBottom;

    @BindView(R.id.activity_login_text_input_layout_email)
    TextInputLayout mTextInputLayoutEmail;

    @BindView(R.id.activity_change_password_text_input_layout_password)
    TextInputLayout mTextInputLayoutPassword;

    /**
     * Container that the click handler narrows with va. Its tag is the busy flag: 0 when idle and
     * 1 while a login request is running.
     */
    @BindView(R.id.activity_login_textview_loading_btn)
    ConstraintLayout mTextViewLogin;

    /**
     * Progress container swapped in 300 ms after DoLogin starts. On success it is scaled up 30
     * times to cover the screen before the home screen opens.
     */
    @BindView(R.id.activity_login_textview_loading_progress_holder)
    ConstraintLayout mTextViewLoginProgressHolder;

    /**
     * Spinner faded in after a valid click and set to alpha 0 when the success animation starts.
     */
    @BindView(R.id.mainProgressBar1)
    public ProgressBar pbar;

    /**
     * Card made visible when the success animation begins.
     */
    @BindView(R.id.imageview_loader)
    public CardView imageViewLogin;

    /**
     * Records which input type showPassword last applied; false means the password is masked.
     */
    private boolean isPasswordVisible;

    /**
     * Built in onCreate from the root layout, the launching intent and this activity.
     */
    private RevealAnimation mRevealAnimation;

    /**
     * Width animator for mTextViewLogin, shared by the click handler that starts it and the
     * doFinally reset that reverses it. It is rebuilt on every setRxClickListeners call.
     */
    private ValueAnimator va;

    /**
     * Set only in the success animation's end listener; while it is false, doFinally restores the
     * login button.
     */
    private boolean isSuccessfullyLoggedIn = false;

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, because binding looks up each
        // @BindView id in it; no bound field may be used before this bind.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);


        // Must run before the next two lines, which use the toolbar views mImageViewLeft and
        // mTextViewTitle from BaseActivity.
        initToolbar();

        mImageViewLeft.setVisibility(View.INVISIBLE);
        mTextViewTitle.setText(getResources().getString(R.string.title_login));

        Intent mIntent = getIntent();

        ConstraintLayout mMainLayout = findViewById(R.id.login_root_layout);

        mRevealAnimation = new RevealAnimation(mMainLayout, mIntent, ActivityLogin.this);

        // Fetches the instance token in the background and caches it under "device_token", so
        // DoLogin can usually read it without waiting; a null or empty token is not stored.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
            @Override
            public void onSuccess(InstanceIdResult instanceIdResult) {
                if (instanceIdResult.getToken() != null && !instanceIdResult.getToken().equalsIgnoreCase("")) {
                    mUtility.writeSharedPreferencesString("device_token", instanceIdResult.getToken());
                }
            }
        });

        // Closes the splash screen 1500 ms after this screen is created, through its static
        // reference; any exception, such as from a null reference, is only printed.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    ActivitySplash.mActivitySplash.finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1500);

        mEditTextEmailAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Removes spaces as they are typed. setText fires this watcher again, but the
                // second pass finds no space and stops, so it does not loop. Example: "ab c"
                // becomes "abc", and the cursor moves to position 3, the end, because setText
                // would otherwise reset it.
                String myString = mEditTextEmailAddress.getText().toString();

                if (myString.length() > 0) {
                    if (myString.contains(" ")) {
                        mEditTextEmailAddress.setText(mEditTextEmailAddress.getText().toString().replaceAll(" ", ""));
                        mEditTextEmailAddress.setSelection(mEditTextEmailAddress.getText().length());
                    }
                }
            }
        });

        mEditTextEmailPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Same space stripping as the email field, so a password never holds a space; "pa
                // ss" becomes "pass" with the cursor at position 4.
                String myString = mEditTextEmailPassword.getText().toString();

                if (myString.length() > 0) {
                    if (myString.contains(" ")) {
                        mEditTextEmailPassword.setText(mEditTextEmailPassword.getText().toString().replaceAll(" ", ""));
                        mEditTextEmailPassword.setSelection(mEditTextEmailPassword.getText().length());
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Subscribes the click streams each time the screen resumes, which also rebuilds va and
        // resets the busy tag to 0.
        setRxClickListeners();
    }

    /**
     * Setting Rx click Listner for calling api for login {@link ActivityLogin#setRxClickListeners()}
     */
    @SuppressLint("RestrictedApi")
    private void setRxClickListeners() {
        // ofFloat(0) only creates the animator. The real start and end widths are set with
        // setFloatValues at click time, once the view has been measured.
        va = ValueAnimator.ofFloat(0);
        va.setDuration(1000);
        va.setInterpolator(new DecelerateInterpolator());
        va.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Each frame rounds the animated float to whole pixels and reapplies the layout
                // params, so the container is laid out again at the new width.
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mTextViewLogin.getLayoutParams();
                layoutParams.width = Math.round((float) valueAnimator.getAnimatedValue());
                mTextViewLogin.setLayoutParams(layoutParams);
            }
        });

        mTextViewLogin.setTag(0);

        // throttleFirst passes the first click and drops any others in the next 1000 ms. For
        // example, clicks at 0, 400 and 1200 ms give two events, at 0 and 1200 ms.
        RxView.clicks(mButtonLogin).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {

                        mUtility.hideKeyboard();


                        // Both fields are trimmed before validation, the same way DoLogin trims
                        // them for the request, so validation and request see the same strings.
                        if (ActivityLogin.this.mUtility.isValidateEmailAndPasswordLogin(ActivityLogin.this.mEditTextEmailAddress.getText().toString().trim(), ActivityLogin.this.mEditTextEmailPassword.getText().toString().trim())) {
                            if (ActivityLogin.this.mUtility.haveInternet()) {
                                // Ignore clicks while a login is already in progress
                                if ((int) mTextViewLogin.getTag() == 1) {
                                    return;
                                }

                                // The busy tag is set before the animation starts, so any click
                                // that passes the throttle later returns at the check above until
                                // the reset sets the tag back to 0.
                                mTextViewLogin.setTag(1);

                                // Animates the width from the measured width down to the measured
                                // height. For example, a container 600 px wide and 120 px tall
                                // shrinks to a 120 px square over 1000 ms; va.reverse in the reset
                                // grows it back.
                                va.setFloatValues(mTextViewLogin.getMeasuredWidth(), mTextViewLogin.getMeasuredHeight());
                                va.start();
                                // Clears the label so it does not crowd the shrinking button; the
                                // spinner fades to full alpha over 1000 ms after a 300 ms delay.
                                mButtonLogin.setText("");
                                pbar.animate().setStartDelay(300).setDuration(1000).alpha(1)
                                        .start();

                                DoLogin();
                            } else {
                                // Offline case: the dialog closes itself after 3000 ms, and the
                                // busy tag is untouched, so the next click can retry.
                                ActivityLogin.this.mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 3000);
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


        // Forgot-password stream with the same 1000 ms throttle, so a quick double tap opens the
        // screen once.
        RxView.clicks(mTextViewForgotPwd).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                ActivityLogin.this.goToForgotPassword();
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
     * Toggles between plain text and masked password input. Changing the input type can move the
     * cursor, so both branches put it back at the end of the text.
     */
    public void showPassword() {
        if (!isPasswordVisible) {
            mEditTextEmailPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            isPasswordVisible = true;
            mEditTextEmailPassword.setSelection(mEditTextEmailPassword.getText().length());
        } else {
            mEditTextEmailPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            isPasswordVisible = false;
            mEditTextEmailPassword.setSelection(mEditTextEmailPassword.getText().length());
        }
    }

    /**
     * Action on Forgot Password Click {@link ActivityLogin#goToForgotPassword()}
     */
    public void goToForgotPassword() {

        startActivity(new Intent(ActivityLogin.this, ActivityForgotPassword.class));
    }

    /**
     * Login Api Call {@link ActivityLogin#DoLogin()}
     */
    public void DoLogin() {

        // A one-element array lets the anonymous success listener below assign the token, since a
        // captured local must be effectively final.
        String[] mStrDeviceToken = new String[]{""};
        mStrDeviceToken[0] = mUtility.getAppPrefString("device_token");

        // If onCreate's fetch has not stored a token yet, requests it again; the listener caches
        // and logs the token whenever Firebase delivers it.
        if (mStrDeviceToken[0] == null || mStrDeviceToken[0].equalsIgnoreCase("")) {
            FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(new OnSuccessListener<InstanceIdResult>() {
                @Override
                public void onSuccess(InstanceIdResult instanceIdResult) {
                    if (instanceIdResult.getToken() != null && !instanceIdResult.getToken().equalsIgnoreCase("")) {
                        mUtility.writeSharedPreferencesString("device_token", instanceIdResult.getToken());

                        mUtility.ShowLog("TOKEN>>> ","FCM>>> ",instanceIdResult.getToken());
                        mStrDeviceToken[0] = instanceIdResult.getToken();
                    }
                }
            });
        }

        // Swaps the loading container for the progress holder after 300 ms, matching the spinner's
        // 300 ms start delay set in the click handler.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mTextViewLogin.setVisibility(View.GONE);
                mTextViewLoginProgressHolder.setVisibility(View.VISIBLE);
            }
        }, 300);

        PackageInfo pInfo = null;

        try {
            // Reads this app's own versionName for the app_version parameter.
            pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = pInfo.versionName;
        // Logs only whether a token is present, never its value.
        Log.d("devlog", mStrDeviceToken[0] == null || mStrDeviceToken[0].isEmpty() ? "device token missing" : "device token present");

        Map<String, String> mMapParameters = new HashMap<>();

        // Request body. The credentials are trimmed exactly as they were for validation.
        mMapParameters.put("email", mEditTextEmailAddress.getText().toString().trim());
        mMapParameters.put("password", mEditTextEmailPassword.getText().toString().trim());
        mMapParameters.put("device_type", Constant.CONST_DEVICE_TYPE);
        mMapParameters.put("device_token", mStrDeviceToken[0]);
        // club_id and mode are fixed values sent with every login.
        mMapParameters.put("club_id", "51");
        mMapParameters.put("mode", "1");
        mMapParameters.put("app_version", version);

        // takeUntil ends the stream after one minute if no response has arrived. onErrorResumeNext
        // turns any request error into a plain completion, so failures reach onComplete and
        // doFinally instead of the onError below. The call runs on the io scheduler, and its
        // results are handled on the main thread.
        mUtility.mApiService.doLogin(mMapParameters).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoLoginResponse, ObservableSource<VoLoginResponse>>() {
                    @Override
                    public ObservableSource<VoLoginResponse> apply(VoLoginResponse voLoginResponse) throws Exception {
                        return Observable.just(voLoginResponse);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        // doFinally runs when the stream ends or is disposed. Unless the flag is
                        // already true, it restores the container and hides the progress holder
                        // after 1000 ms, reverses the width animator, and after another 500 ms
                        // restores the label and sets the busy tag to 0, so a new click is
                        // accepted.
                        if (!isSuccessfullyLoggedIn) {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mTextViewLoginProgressHolder.animate().cancel();
                                    mTextViewLogin.setVisibility(View.VISIBLE);
                                    mTextViewLoginProgressHolder.setVisibility(View.GONE);
                                    va.reverse();
                                    new Handler().postDelayed(new Runnable() {

                                        @Override
                                        public void run() {
                                            mButtonLogin.setText(getResources().getString(R.string.title_login));
                                            mTextViewLogin.setTag(0);
                                        }
                                    }, 500);
                                }
                            }, 1000);
                        }
                    }
                })
                .subscribe(new Observer<VoLoginResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoLoginResponse voLoginResponse) {

                        // Only a non-null response whose success field equals "1", ignoring case,
                        // is treated as a login; any other success value shows the server message
                        // below.
                        if (voLoginResponse != null) {
                            if (voLoginResponse.getSuccess() != null && voLoginResponse.getSuccess().equalsIgnoreCase("1")) {

                                mTextViewLoginProgressHolder.setVisibility(View.VISIBLE);

                                // Copies each profile field from getData() into its own preference
                                // key for the rest of the app to read.
                                mUtility.writeSharedPreferencesString("pref_user_access_token", voLoginResponse.getData().getAccess_token());
                                mUtility.writeSharedPreferencesString("pref_user_address1", voLoginResponse.getData().getAddress1());
                                mUtility.writeSharedPreferencesString("pref_user_anniversary_date", voLoginResponse.getData().getAnniversary_date());
                                mUtility.writeSharedPreferencesString("pref_user_brand_image", voLoginResponse.getData().getBrand_image());
                                mUtility.writeSharedPreferencesString("pref_user_business_name", voLoginResponse.getData().getBusiness_name());
                                mUtility.writeSharedPreferencesString("pref_user_city", voLoginResponse.getData().getCity());
                                mUtility.writeSharedPreferencesString("pref_user_country", voLoginResponse.getData().getCountry());
                                mUtility.writeSharedPreferencesString("pref_user_customer_id", voLoginResponse.getData().getCustomer_id());
                                mUtility.writeSharedPreferencesString("pref_user_dob", voLoginResponse.getData().getDob());
                                mUtility.writeSharedPreferencesString("pref_user_email", voLoginResponse.getData().getCustomer_id());
                                mUtility.writeSharedPreferencesString("pref_user_user_email", voLoginResponse.getData().getEmail());
                                mUtility.writeSharedPreferencesString("pref_user_favicon", voLoginResponse.getData().getFavicon());
                                mUtility.writeSharedPreferencesString("pref_user_first_name", voLoginResponse.getData().getFirst_name());
                                mUtility.writeSharedPreferencesString("pref_user_footer", voLoginResponse.getData().getFooter());
                                mUtility.writeSharedPreferencesString("pref_user_image", voLoginResponse.getData().getImage());
                                mUtility.writeSharedPreferencesString("pref_user_is_active", voLoginResponse.getData().getIs_active());
                                mUtility.writeSharedPreferencesString("pref_user_last_name", voLoginResponse.getData().getLast_name());
                                mUtility.writeSharedPreferencesString("pref_user_marital_status", voLoginResponse.getData().getMarital_status());
                                mUtility.writeSharedPreferencesString("pref_user_member_id", voLoginResponse.getData().getMember_id());
                                mUtility.writeSharedPreferencesString("pref_user_member_level_id", voLoginResponse.getData().getMember_level_id());
                                mUtility.writeSharedPreferencesString("pref_user_phone_no", voLoginResponse.getData().getPhone_no());
                                mUtility.writeSharedPreferencesString("pref_user_state", voLoginResponse.getData().getState());
                                mUtility.writeSharedPreferencesString("pref_user_title", voLoginResponse.getData().getOta_title());
                                mUtility.writeSharedPreferencesString("pref_user_zip", voLoginResponse.getData().getZip());
                                mUtility.writeSharedPreferencesString("pref_user_nationality", voLoginResponse.getData().getNationality());

                                // Written with writeInfoSharedPreferencesString, like the brand
                                // settings below, rather than with the profile writer used above.
                                mUtility.writeInfoSharedPreferencesString("app_is_from_login", Constant.CONST_TRUE);

                                if (voLoginResponse.getData() != null) {
                                    // Only a non-empty category list touches the module flags; a
                                    // null or empty list leaves their earlier values in place.
                                    if (voLoginResponse.getData().getCategoryList() != null && voLoginResponse.getData().getCategoryList().length > 0) {

                                        // Set Module Availability
                                        mUtility.writeSharedPreferencesInt(Constant.IS_CARS, 0);
                                        mUtility.writeSharedPreferencesInt(Constant.IS_HOTELS, 0);
                                        mUtility.writeSharedPreferencesInt(Constant.IS_FLIGHTS, 0);
                                        mUtility.writeSharedPreferencesInt(Constant.IS_ACTIVITY, 0);
                                        mUtility.writeSharedPreferencesInt(Constant.IS_CRUISE, 0);

                                        // All five flags are cleared first, so a module missing
                                        // from this list ends as 0. Each entry is then compared
                                        // ignoring case. For example, ["Hotel", "FLIGHT", "spa"]
                                        // sets IS_HOTELS and IS_FLIGHTS to 1, leaves the other
                                        // three at 0 and ignores "spa".
                                        for (int i = 0; i < voLoginResponse.getData().getCategoryList().length; i++) {
                                            if (voLoginResponse.getData().getCategoryList()[i].equalsIgnoreCase("car")) {
                                                mUtility.writeSharedPreferencesInt(Constant.IS_CARS, 1);
                                            } else if (voLoginResponse.getData().getCategoryList()[i].equalsIgnoreCase("hotel")) {
                                                mUtility.writeSharedPreferencesInt(Constant.IS_HOTELS, 1);
                                            } else if (voLoginResponse.getData().getCategoryList()[i].equalsIgnoreCase("flight")) {
                                                mUtility.writeSharedPreferencesInt(Constant.IS_FLIGHTS, 1);
                                            } else if (voLoginResponse.getData().getCategoryList()[i].equalsIgnoreCase("Activity")) {
                                                mUtility.writeSharedPreferencesInt(Constant.IS_ACTIVITY, 1);
                                            } else if (voLoginResponse.getData().getCategoryList()[i].equalsIgnoreCase("Cruise")) {
                                                mUtility.writeSharedPreferencesInt(Constant.IS_CRUISE, 1);
                                            }
                                        }
                                    }

                                    // Brand settings are written only when brand data is present;
                                    // otherwise the earlier stored values remain.
                                    if (voLoginResponse.getData().getBrandData() != null) {
                                        mUtility.writeInfoSharedPreferencesString("app_theme_name", voLoginResponse.getData().getBrandData().getTheme_color_name());
                                        mUtility.writeInfoSharedPreferencesString("app_theme_color", voLoginResponse.getData().getBrandData().getTheme_color_code());
                                        mUtility.writeInfoSharedPreferencesString("app_welcom_msg", voLoginResponse.getData().getBrandData().getWelcome_message());
                                        mUtility.writeInfoSharedPreferencesString("app_header_color", voLoginResponse.getData().getBrandData().getHeader_footer_color());
                                        mUtility.writeInfoSharedPreferencesString("app_footer", voLoginResponse.getData().getBrandData().getFooter());
                                        mUtility.writeInfoSharedPreferencesString("app_image", voLoginResponse.getData().getBrandData().getImage());
                                        mUtility.writeInfoSharedPreferencesString("app_fav_icon", voLoginResponse.getData().getBrandData().getFavicon());
                                        mUtility.writeInfoSharedPreferencesString("app_login_bg_image", voLoginResponse.getData().getBrandData().getLogin_bg_img());
                                        mUtility.writeInfoSharedPreferencesString("app_softcash_availability", voLoginResponse.getData().getBrandData().getSoftcash_module_availability());

                                    }
                                }

                                // After a 1500 ms delay, the progress holder grows to 30 times its
                                // size in each direction with fast-out-slow-in easing, covering
                                // the screen before navigation.
                                mTextViewLoginProgressHolder.animate()
                                        .setInterpolator(new FastOutSlowInInterpolator())
                                        .setStartDelay(1500)
                                        .scaleX(30f)
                                        .scaleY(30f)
                                        .setListener(
                                                new Animator.AnimatorListener() {
                                                    @Override
                                                    public void onAnimationStart(Animator animator) {
                                                        // When the growth begins: hide the login button and
                                                        // any progress dialog, show the card and the
                                                        // container, and drop the spinner to alpha 0 at
                                                        // once.
                                                        mButtonLogin.setVisibility(View.GONE);
                                                        mUtility.HideProgress();
                                                        imageViewLogin.setVisibility(View.VISIBLE);
                                                        mTextViewLogin.setVisibility(View.VISIBLE);
                                                        pbar.animate().setStartDelay(0).setDuration(0).alpha(0)
                                                                .start();
                                                    }

                                                    @Override
                                                    public void onAnimationEnd(Animator animator) {
                                                        try {
                                                            Log.e("IN ANIMATION", "AT END");
                                                            try {
                                                                // Registers the customer id as a chat visitor; an
                                                                // invalid id is only printed, and the login
                                                                // continues.
                                                                ZohoSalesIQ.registerVisitor(voLoginResponse.getData().getCustomer_id());
                                                            } catch (InvalidVisitorIDException e) {
                                                                e.printStackTrace();
                                                            }
                                                            // The flag is set before leaving, so the doFinally
                                                            // check treats the login as done if it runs after
                                                            // this point.
                                                            isSuccessfullyLoggedIn = true;
                                                            Intent mIntent = new Intent(ActivityLogin.this, ActivityHome.class);
                                                            mIntent.putExtra("fromLogin", true);
                                                            // finishAffinity closes this activity and those
                                                            // below it in the task. The home screen then opens
                                                            // with the extra fromLogin set to true and with no
                                                            // transition animation.
                                                            finishAffinity();
                                                            startActivity(mIntent);
                                                            ActivityLogin.this.overridePendingTransition(0, 0);
                                                        } catch (Exception e) {
                                                            // Any exception during navigation is printed and
                                                            // logged, and the user stays on this screen.
                                                            e.printStackTrace();
                                                            Log.e("IN ANIMATION", "AT EXP");
                                                        }
                                                    }

                                                    @Override
                                                    public void onAnimationCancel(Animator animator) {
                                                        // Cancel and repeat only log; a cancelled growth
                                                        // never reaches the navigation in onAnimationEnd.
                                                        Log.e("IN ANIMATION", "AT CANCEL");
                                                    }

                                                    @Override
                                                    public void onAnimationRepeat(Animator animator) {
                                                        Log.e("IN ANIMATION", "AT REPEAT");
                                                    }
                                                })
                                        .start();

                            } else {
                                // Server-side failure: the response message is shown in a dialog
                                // whose click listener does nothing beyond the dialog's own
                                // handling.
                                mUtility.errorDialogWithoutTitle(voLoginResponse.getMessage(), true, new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Hides the progress dialog and prints the error; request errors from
                        // upstream have already been turned into a completion by
                        // onErrorResumeNext.
                        mUtility.HideProgress();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Reached after a response, after an empty or timed-out request, and after
                        // a swallowed error; it stops the spinner animation and hides the progress
                        // dialog.
                        pbar.animate().cancel();
                        mUtility.HideProgress();
                    }
                });
    }
}
