/*
 * Shows a screen where the user enters an email address to request a password reset. Back and
 * submit taps arrive as throttled click streams; submit checks, in order, that the field is
 * non-empty, that it is a valid email address and that a connection exists, and only then sends
 * the request. The response is handled on the main thread: success toasts the message and leaves
 * the screen after a delay, status code "E003" toasts and runs clearAllData, and any other reply
 * shows a dialog. The progress indicator, utility object, toolbar views and clearAllData come from
 * the inherited base activity.
 */
package com.pelvovel.livapp.activities.loginmodule;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.BaseActivity;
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

public class ActivityForgotPassword extends BaseActivity {

    @BindView(R.id.activity_forgot_password_btn_submit)
    TextView mTextViewSubmit;
    @BindView(R.id.activity_forgot_password_text_input_layout_new_password)
    TextInputLayout mTextInputLayoutNewPassword;
    @BindView(R.id.activity_forgot_password_edit_email)
    TextInputEditTextRegular mEditTextEmailAddress;

    @SuppressLint("RestrictedApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, because the binding looks the annotated
        // views up in the inflated hierarchy.
        setContentView(R.layout.activity_forgot_password);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_forgot_password));
        setRxClickListerners();
    }

    public void setRxClickListerners() {
        // throttleFirst passes the first tap and drops others for the next 1000 ms, so taps at 0
        // and 400 ms trigger one back press and a tap at 1200 ms triggers another.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object aBoolean) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // The same one-second throttle keeps a double tap from sending two reset requests.
        RxView.clicks(mTextViewSubmit)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object aBoolean) {
                        ForgotPassword();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    public void ForgotPassword() {
        // Trimming means input of only spaces counts as empty and gets the empty-email dialog
        // rather than the invalid-format one.
        String emailID = mEditTextEmailAddress.getText().toString().trim();
        if (emailID.length() > 0) {
            if (mUtility.isValidEmail(mEditTextEmailAddress.getText().toString().trim())) {
                if (mUtility.haveInternet()) {
                    ForgotPasswordAPI();
                } else {
                    // This dialog closes itself after 3000 ms; the two validation dialogs below
                    // have no timeout.
                    mUtility.errorDialogWithTitleWithAutoDismiss(
                            getResources().getString(R.string.title_no_internet),
                            getResources().getString(R.string.text_no_internet), 3000);
                }
            } else {
                mUtility.errorDialogWithTitle(
                        getResources().getString(R.string.title_email_not_valid),
                        getResources().getString(R.string.text_profile_error_Please_enter_the_correct_email_address)
                );
            }
        } else {
            mUtility.errorDialogWithTitle(
                    getResources().getString(R.string.title_email_empty),
                    getResources().getString(R.string.text_email_empty_msg)
            );
        }
    }

    public void ForgotPasswordAPI() {
        // Progress is shown before the request and hidden only in onComplete or onError.
        mUtility.ShowProgress(false);
        Map<String, String> jsonParams = new HashMap<>();
        jsonParams.put("email", mEditTextEmailAddress.getText().toString().trim());
        // The club_id is sent as this fixed value, whatever the input.
        jsonParams.put("club_id",  "51");
        // takeUntil ends the stream after one minute without a reply, and onErrorResumeNext turns
        // request errors into an empty completion, so a timeout or a failure reaches onComplete
        // and the progress is still hidden.
        mUtility.mApiService.forgotPassword(jsonParams).takeUntil(Observable.timer(1, TimeUnit.MINUTES)).onErrorResumeNext(Observable.<VoLoginResponse>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoLoginResponse>() {
                    public boolean test(VoLoginResponse response) throws Exception {
                        return response != null;
                    }

                })
                .flatMap(new Function<VoLoginResponse, ObservableSource<VoLoginResponse>>() {
                    @Override
                    public ObservableSource<VoLoginResponse> apply(VoLoginResponse response) throws Exception {
                        return Observable.just(response);
                    }
                }).subscribe(new Observer<VoLoginResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VoLoginResponse response) {
                if (response != null) {
                    if (response.getSuccess().equalsIgnoreCase("1")) {
                        mUtility.ShowToast(getApplicationContext(), response.getMessage());
                        // The screen closes 2000 ms after the toast so the message is visible
                        // first.
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                onBackPressed();
                            }
                        }, 2000);
                    } else if(response.getStatus_code().equalsIgnoreCase("E003")) {
                        mUtility.ShowToast(getApplicationContext(), response.getMessage());
                        clearAllData(ActivityForgotPassword.this);
                    } else {
                        // Any other reply shows the server's message under the app name as the
                        // title.
                        mUtility.errorDialogWithTitle(
                                getResources().getString(R.string.app_name),
                                response.getMessage()
                        );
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
