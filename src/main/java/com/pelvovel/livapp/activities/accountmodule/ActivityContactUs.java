/*
 * Shows the contact-us menu: the back arrow and five rows each go through an RxBinding click
 * stream that lets one click through per second. Four of the rows fetch a CMS page from the API
 * and open it in ActivityWebView; the chat row opens a chat window instead. ButterKnife fills the
 * row fields in onCreate, so binding must run after setContentView and before the click
 * subscriptions read them. The toolbar views, mUtility and clearAllData are inherited from
 * AccountBaseActivity. The response's success flag and status code decide whether to open the
 * page, clear the account data or show a toast.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.models.VOContactResponse;
import com.zoho.livechat.android.ZohoLiveChat;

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

public class ActivityContactUs extends AccountBaseActivity {

    /**
     * The five menu rows. ButterKnife sets them in bind and nulls them on unbind, so they are null
     * until bind runs in onCreate.
     */
    @BindView(R.id.activity_contact_us_linear_layout_call_us)
    LinearLayout mLinearLayoutCallUs;
    @BindView(R.id.activity_contact_us_linear_layout_chat_supports)
    LinearLayout mLinearLayoutChatSupport;
    @BindView(R.id.activity_contact_us_linear_layout_term_and_conditions)
    LinearLayout mLinearLayoutTermAndConditions;
    @BindView(R.id.activity_contact_us_linear_layout_privacy_policy)
    LinearLayout mLinearLayoutPrivacyPolicy;
    @BindView(R.id.activity_contact_us_linear_layout_about_us)
    LinearLayout mLinearLayoutAboutUs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contact_us);
        // Must follow setContentView, because views are looked up in the inflated layout; a
        // missing id throws here.
        ButterKnife.bind(this);
        // Runs before the title is set and the back arrow is subscribed, since both use toolbar
        // views inherited from the base activity.
        initToolbar();

        mTextViewTitle.setText(getResources().getString(R.string.title_contactus));

        // throttleFirst passes the first click and drops any others in the next 1000 ms. Taps at 0
        // ms and 400 ms give one back press; a tap at 1200 ms gives another. Errors and completion
        // are ignored, and the Disposable is not kept.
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

        RxView.clicks(mLinearLayoutCallUs).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // The request is made only when haveInternet reports a connection; otherwise this
                // method does nothing for the tap.
                if (mUtility.haveInternet()) {
                    // The first argument is the cms_title sent to the server; the second is only
                    // the heading passed on to the web view.
                    getContactUsCMSPageApi("callus", getResources().getString(R.string.text_contact_us_call_us));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxView.clicks(mLinearLayoutChatSupport).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                // Chat support opens the chat window directly, with no connectivity check and no
                // API call.
                ZohoLiveChat.Chat.show();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxView.clicks(mLinearLayoutTermAndConditions).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (mUtility.haveInternet()) {
                    getContactUsCMSPageApi("termscondition", getResources().getString(R.string.title_terms_n_condition));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxView.clicks(mLinearLayoutPrivacyPolicy).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (mUtility.haveInternet()) {
                    getContactUsCMSPageApi("privacypolicy", getResources().getString(R.string.text_contact_us_privacy_policy));
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        RxView.clicks(mLinearLayoutAboutUs).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                if (mUtility.haveInternet()) {
                    getContactUsCMSPageApi("aboutus", getResources().getString(R.string.text_contact_us_about_us));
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
     * Builds the request from the stored email and access token plus the page key, shows progress,
     * and on a successful reply opens the page in ActivityWebView under the given title. The
     * progress is hidden in onComplete.
     */
    public void getContactUsCMSPageApi(String cms_title, final String title) {
        mUtility.ShowProgress(true);
        Map<String, String> params = new HashMap<>();
        params.put("email", mUtility.getAppPrefString("pref_user_email"));
        params.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        params.put("club_id", "51");
        params.put("cms_title", cms_title);
        // takeUntil ends the stream without error if no reply arrives within one minute.
        // onErrorResumeNext turns a request error into an empty stream. In both cases onNext is
        // skipped and onComplete still runs, so the progress is hidden. The request runs on the io
        // scheduler and results return on the main thread.
        mUtility.mApiService.getContactResponse(params).takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VOContactResponse>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VOContactResponse>() {
                    @Override
                    public boolean test(VOContactResponse response) throws Exception {
                        return response != null;
                    }
                }).flatMap(new Function<VOContactResponse, ObservableSource<VOContactResponse>>() {
                    @Override
                    public ObservableSource<VOContactResponse> apply(VOContactResponse response) throws Exception {
                        return Observable.just(response);
                    }
                })
                .subscribe(new Observer<VOContactResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VOContactResponse response) {
                        // Success requires the success field to equal "1", ignoring case, and data
                        // to be non-null. data goes to ActivityWebView as the redirect_url extra,
                        // with the title and an ishtml flag of true.
                        if (response != null && response.getSuccess().equalsIgnoreCase("1") && response.getData() != null) {
                            Intent intent = new Intent(ActivityContactUs.this, ActivityWebView.class);
                            intent.putExtra("redirect_url", response.getData());
                            intent.putExtra("title", title);
                            intent.putExtra("ishtml", true);
                            startActivity(intent);

                        } else if (response.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(ActivityContactUs.this);
                        } else if (response.getStatus_code().equalsIgnoreCase("E002")) {
                            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_page_not_available));
                        } else {
                            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_page_not_available));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Request errors were already turned into completion upstream, so they do
                        // not reach this branch; it only logs the stack trace and does not hide
                        // the progress.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after the single reply, or after a timeout or request error ends
                        // the stream, and hides the progress shown at the start of the request.
                        mUtility.HideProgress();
                    }
                });
    }

}
