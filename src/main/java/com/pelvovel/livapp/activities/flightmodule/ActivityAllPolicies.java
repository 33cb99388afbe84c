/*
 * Shows a list of policies for a flight booking and opens the one the user picks. onCreate wires
 * each tappable row to a throttled click stream. The row in mLinearLayoutChatSupport calls the
 * flight cancel-policy service and opens ActivityCancellationPolicy with the reply, while the
 * terms and privacy rows fetch a CMS page and open it in ActivityWebView. Both request methods
 * show a progress indicator before the call and hide it in onComplete, and both check the reply's
 * success flag first and its status code otherwise. The booking read from the intent in onCreate
 * must be present before the cancellation request runs, because its fare code goes into that
 * request.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.models.VOContactResponse;
import com.pelvovel.livapp.models.VoFlightCancellation;
import com.pelvovel.livapp.models.VoFlightDataForBooking;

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

public class ActivityAllPolicies extends FlightBaseActivity {
    /**
     * These rows are filled by ButterKnife.bind in onCreate through
     * ActivityAllPolicies_ViewBinding.
     */
    @BindView(R.id.activity_all_policies_linear_layout_chat_supports)
    LinearLayout mLinearLayoutChatSupport;
    @BindView(R.id.activity_all_policies_linear_layout_term_and_conditions)
    LinearLayout mLinearLayoutTermAndConditions;
    @BindView(R.id.activity_all_policies_linear_layout_privacy_policy)
    LinearLayout mLinearLayoutPrivacyPolicy;

    /**
     * Booking passed under the "voData" extra; it stays null if the extra is missing, and
     * gotoCancellationPolicy reads its fare source code.
     */
    VoFlightDataForBooking mVoFlightDataForBooking;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_policies);
        // Binding must follow setContentView so the layout's views exist to be found.
        ButterKnife.bind(this);
        initToolbar();
        if (getIntent() != null) {
            mVoFlightDataForBooking = (VoFlightDataForBooking) getIntent().getSerializableExtra("voData");
        }
        // mTextViewTitle and mImageViewLeft are inherited from FlightBaseActivity, not declared
        // here.
        mTextViewTitle.setText(getResources().getString(R.string.text_all_policies));

        // throttleFirst passes the first tap in each one-second window and drops the rest: taps at
        // 0 ms, 400 ms and 1200 ms give clicks at 0 and 1200. observeOn keeps the handler on the
        // main thread, and this toolbar image acts as back.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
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

        // This row runs gotoCancellationPolicy, with the same one-second throttle as above.
        RxView.clicks(mLinearLayoutChatSupport)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        gotoCancellationPolicy();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(mLinearLayoutTermAndConditions)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The first argument is the CMS key sent to the server as cms_title; the
                        // second is the title shown on the web view screen.
                        getContactUsCMSPageApi("termscondition", getResources().getString(R.string.title_terms_n_condition));
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(mLinearLayoutPrivacyPolicy)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Same call with the privacy policy key and its own screen title.
                        getContactUsCMSPageApi("privacypolicy", getResources().getString(R.string.text_contact_us_privacy_policy));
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
     * Requests the cancellation policy for the current fare and, on a success reply, opens
     * ActivityCancellationPolicy with the whole reply under the "data" extra. The user email,
     * access token and flight session id come from app preferences.
     */
    private void gotoCancellationPolicy() {
        mUtility.ShowProgress(true);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("email", mUtility.getAppPrefString("pref_user_email"));
        mParams.put("club_id", "51");
        mParams.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        // Needs mVoFlightDataForBooking to have been set from the intent.
        mParams.put("fare_source_code", mVoFlightDataForBooking.getFare_source_code());
        mParams.put("flight_session_id", mUtility.getAppPrefString("session_id"));

        // The stream stops after one minute if no reply arrives, and any upstream error becomes a
        // plain completion, so onComplete hides the progress indicator after a reply, an error or
        // a timeout. The call runs on the io scheduler and the reply is handled on the main
        // thread.
        mUtility.mApiServicemTripSmart.flightCancelPolicy(mParams)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoFlightCancellation, ObservableSource<VoFlightCancellation>>() {
                    @Override
                    public ObservableSource<VoFlightCancellation> apply(VoFlightCancellation success) throws Exception {
                        // Re-wraps the reply unchanged, so the observer receives exactly what the
                        // service returned.
                        return Observable.just(success);
                    }
                })
                .subscribe(new Observer<VoFlightCancellation>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoFlightCancellation mVoCancellationResponse) {
                        // A reply that arrives after the activity is destroyed is ignored, though
                        // onComplete still hides the progress indicator.
                        if (!isDestroyed()) {
                            if (mVoCancellationResponse != null) {
                                if (!isDestroyed()) {
                                    if (mVoCancellationResponse != null) {
                                        // A success response opens the policy screen and skips
                                        // the status-code checks below.
                                        if (mVoCancellationResponse.getSuccess().equalsIgnoreCase("1")) {
                                            Intent intent = new Intent(ActivityAllPolicies.this, ActivityCancellationPolicy.class);
                                            intent.putExtra("data", mVoCancellationResponse);
                                            startActivity(intent);
                                        }
                                        else if (mVoCancellationResponse.getStatus_code().equalsIgnoreCase("E003"))
                                            clearAllData(ActivityAllPolicies.this);
                                        else if (mVoCancellationResponse.getStatus_code().equalsIgnoreCase("E002"))
                                            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_page_not_available));
                                        else if (mVoCancellationResponse.getStatus_code().equalsIgnoreCase("E001"))
                                        {
                                            // Among the non-success replies, E003 clears stored
                                            // data through clearAllData, and E002 and every
                                            // unlisted code show the page-not-available toast. For
                                            // E001, a new flight session is requested only when
                                            // the device is online; offline, the reply is dropped
                                            // with no message.
                                            if (mUtility.haveInternet())
                                            {
                                                FlightSessionGererationAPI();
                                            }
                                        }
                                        else
                                            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_page_not_available));
                                    }
                                }
                            }
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // Only logs; it does not hide the progress indicator.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after a reply, an error or the one-minute timeout, since all three
                        // end the stream by completing.
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * Fetches a CMS page by key and opens it in ActivityWebView, passing the reply's data as
     * "redirect_url", the given title, and "ishtml" set to true.
     */
    public void getContactUsCMSPageApi(String cms_title, final String title) {
        mUtility.ShowProgress(true);
        Map<String, String> mParams = new HashMap<>();
        mParams.put("email", mUtility.getAppPrefString("pref_user_email"));
        mParams.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mParams.put("club_id", "51");
        mParams.put("cms_title", cms_title);

        // Same one-minute limit and error-to-completion handling as gotoCancellationPolicy, so the
        // progress indicator is hidden in onComplete after a reply, an error or a timeout.
        mUtility.mApiService.getContactResponse(mParams)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VOContactResponse>() {
                    @Override
                    public boolean test(VOContactResponse success) throws Exception {
                        // Passes only non-null replies on to the observer.
                        if (success != null)
                            return true;
                        return false;
                    }
                })
                .flatMap(new Function<VOContactResponse, ObservableSource<VOContactResponse>>() {
                    @Override
                    public ObservableSource<VOContactResponse> apply(VOContactResponse success) throws Exception {
                        // Passes the reply on unchanged.
                        return Observable.just(success);
                    }
                })
                .subscribe(new Observer<VOContactResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // A non-success reply with E003 clears stored data through clearAllData; E002
                    // and every other code show the same page-not-available toast.
                    @Override
                    public void onNext(VOContactResponse mVoContactResponse) {
                        // A success reply with null data shows "page not available" without
                        // reading the status code.
                        if (mVoContactResponse != null && mVoContactResponse.getSuccess().equalsIgnoreCase("1")) {
                            if (mVoContactResponse.getData() != null) {
                                Intent intent = new Intent(ActivityAllPolicies.this, ActivityWebView.class);
                                intent.putExtra("redirect_url", mVoContactResponse.getData());
                                intent.putExtra("title", title);
                                intent.putExtra("ishtml", true);
                                startActivity(intent);
                            } else
                                mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_page_not_available));
                        } else if (mVoContactResponse.getStatus_code().equalsIgnoreCase("E003"))
                            clearAllData(ActivityAllPolicies.this);
                        else if (mVoContactResponse.getStatus_code().equalsIgnoreCase("E002"))
                            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_page_not_available));
                        else
                            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_page_not_available));
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only logs; the progress indicator is left to onComplete.
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();

                    }
                });
    }
}
