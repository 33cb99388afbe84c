/*
 * Lets a signed-in user change their password. The toolbar's right text becomes a Save button;
 * tapping it runs resetPassword, which checks the old password is non-empty, asks Utility to
 * validate the new and confirm fields, checks connectivity and then calls ChangePasswordAPI. That
 * method posts the stored email and access token with the old and new passwords and handles the
 * single response on the main thread: a success toast then close, a logout on status E003, or an
 * error dialog. The progress indicator shown before the request is hidden when the stream ends.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoLoginResponse;
import com.pelvovel.livapp.views.TextInputEditTextRegular;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Extends AccountBaseActivity, which supplies mUtility, the toolbar views and clearAllData used
 * below.
 */
public class ActivityChangePassword extends AccountBaseActivity {

    @BindView(R.id.activity_change_password_edt_old_pwd)
    TextInputEditTextRegular mEditTextOldPassword;
    @BindView(R.id.activity_change_password_edt_new_pwd)
    TextInputEditTextRegular mEditTextNewPassword;
    @BindView(R.id.activity_change_password_edt_confirm_pwd)
    TextInputEditTextRegular mEditTextConfirmPassword;
    @BindView(R.id.activity_change_password_text_input_layout_old_password)
    TextInputLayout mTextInputLayoutOldPassword;
    @BindView(R.id.activity_change_password_text_input_layout_new_password)
    TextInputLayout mTextInputLayoutNewPassword;
    @BindView(R.id.activity_change_password_text_input_layout_confirm_password)
    TextInputLayout mTextInputLayoutComfirmPassword;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_change_password));
        mTextViewRight.setVisibility(View.VISIBLE);
        mTextViewRight.setText(R.string.text_save);
        // Runs after ButterKnife.bind and initToolbar, since the listeners attach to the toolbar's
        // mImageViewLeft and mTextViewRight.
        setRxClickListerners();
    }

    @SuppressLint({"NewApi", "RestrictedApi"})
    public void setRxClickListerners() {
        // Back taps are throttled to one per 1000 ms before onBackPressed runs.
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

        // The same 1000 ms throttle on Save keeps a double tap from sending two change requests.
        RxView.clicks(mTextViewRight).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {

                resetPassword();
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });
    }


    public void resetPassword() {

        // Checks run in order: old password non-empty, then new and confirm through Utility, then
        // connectivity; the request is sent only when all pass. Leading and trailing spaces are
        // trimmed before every check.
        if (mEditTextOldPassword.getText().toString().trim().length() > 0) {

            // When isValidatePasswords returns false nothing further happens in this method.
            if (mUtility.isValidatePasswords(mEditTextNewPassword.getText().toString().trim(), mEditTextConfirmPassword.getText().toString().trim())) {
                if (mUtility.haveInternet()) {
                    ChangePasswordAPI();
                } else {
                    mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 3000);
                }
            }
        } else {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.title_confirm_password_error), getResources().getString(R.string.text_old_password_empty_error_msg));
        }
    }

    public void ChangePasswordAPI() {
        // Shown here and hidden only in onError or onComplete of the subscription below.
        mUtility.ShowProgress(false);

        Map<String, String> params = new HashMap<>();
        // Email and access token come from stored preferences, not from the form; the passwords
        // are sent trimmed, as they were validated.
        params.put("email", mUtility.getAppPrefString("pref_user_email"));
        params.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        params.put("old_password", mEditTextOldPassword.getText().toString().trim());
        params.put("new_password", mEditTextNewPassword.getText().toString().trim());
        params.put("club_id", "51");

        // takeUntil ends the stream if no reply comes within one minute, and onErrorResumeNext
        // swaps any error for an empty stream, so a failed or timed-out call completes without a
        // value and onComplete still hides the progress.
        mUtility.mApiService.changePassword(params).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.empty()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).filter(new Predicate<VoLoginResponse>() {
            @Override
            public boolean test(VoLoginResponse user) throws Exception {
                // Failures pass too, so onNext shows the server's message or logs out on E003.
                return null != user;
            }
        }).flatMap(new Function<VoLoginResponse, ObservableSource<VoLoginResponse>>() {
            @Override
            public ObservableSource<VoLoginResponse> apply(VoLoginResponse user) throws Exception {
                // Passes each response on unchanged as a one-item stream.
                return (Observable.just(user));
            }
        }).subscribe(new Observer<VoLoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VoLoginResponse voLoginResponse) {

                if (voLoginResponse != null) {
                    if (voLoginResponse.getSuccess().equalsIgnoreCase("1")) {
                        mUtility.ShowToast(getApplicationContext(), voLoginResponse.getMessage());
                        // Closes the screen 2000 ms after the success toast, posted on the main
                        // looper.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                onBackPressed();

                            }
                        }, 2000);

                    } else {
                        // On failure, status code E003 shows the server message and then calls
                        // clearAllData; any other code shows the message in a dialog titled with
                        // the app name.
                        if (voLoginResponse.getStatus_code().equalsIgnoreCase("E003")) {
                            mUtility.ShowToast(getApplicationContext(), voLoginResponse.getMessage());
                            clearAllData(ActivityChangePassword.this);
                        } else {
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), voLoginResponse.getMessage());
                        }
                    }
                }
            }

            // Because errors upstream are replaced by an empty stream, completion normally goes
            // through onComplete instead.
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
