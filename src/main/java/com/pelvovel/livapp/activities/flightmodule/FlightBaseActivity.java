package com.pelvovel.livapp.activities.flightmodule;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoSessionResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Shared base for the flight screens (and the account's flight booking details): the date formats
 * the flight data comes in, and the server-side flight session that every flight request carries
 * as flight_session_id.
 */
public class FlightBaseActivity extends BaseActivity {

    /**
     * Tag passed to ShowLog for messages from this class.
     */
    private static final String CLASS_NAME = "FlightBaseActivity";

    /**
     * Clock time of a flight leg as the search sends it (FlightDepTime, FlightArrTime), for
     * example "02:35 PM". The filter screen also formats its time labels with it, so it is public.
     */
    String mStringDepartureTimeFormat = "hh:mm a";
    /**
     * Locale.ENGLISH makes day, month and AM/PM text parse and format the same whatever the device
     * language. SimpleDateFormat keeps mutable state, so these shared instances are for the main
     * thread only.
     */
    public SimpleDateFormat mSimpleDateFormatDepartureTime = new SimpleDateFormat(mStringDepartureTimeFormat, Locale.ENGLISH);
    /**
     * Date and time of a flight leg as the search sends it (FlightDepDateTime, FlightArrDateTime),
     * for example "Mon Mar 02,2020 02:35 PM". Used to sort by departure and arrival.
     */
    String mStringDepartureDateTimeWithYearsFormat = "EEE MMM dd,yyyy hh:mm aaa";
    SimpleDateFormat mSimpleDateFormatDepartureDateTimeWithYears = new SimpleDateFormat(mStringDepartureDateTimeWithYearsFormat, Locale.ENGLISH);
    /**
     * Reads the in- and outbound dates kept in the booking data, which are the same
     * FlightDepDateTime/FlightArrDateTime values.
     */
    SimpleDateFormat mSimpleDateFormatFetch = new SimpleDateFormat(mStringDepartureDateTimeWithYearsFormat, Locale.ENGLISH);
    /**
     * Date and time as the app sends them to the server; "hh" is the 12-hour clock, so "a" tells
     * morning from afternoon.
     */
    String mStringDateTimeFormatSend = "yyyy-MM-dd hh:mm a";
    SimpleDateFormat mSimpleDateFormatSend = new SimpleDateFormat(mStringDateTimeFormatSend, Locale.ENGLISH);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flight_base);
        // FlightSessionGererationAPI goes through mUtility, so it can only be called after this
        // onCreate has run.
        mUtility = new Utility(this);
        // The instance is discarded. Only the static setActivity call on the next line keeps a
        // reference to this screen.
        new CtsApplication();
        CtsApplication.setActivity(this);
        FirebaseAnalytics.getInstance(this);
        overrideAnimationStart();
    }

    /**
     * Asks the server for a new flight session. A successful reply goes to
     * setFlightSessionResponse, which stores it and lets the screen resend the request that needed
     * it; "E003" logs out. Any other reply, a timeout or a network error ends here, so a screen
     * waiting for a session is not asked to retry with the old one.
     */
    public void FlightSessionGererationAPI() {
        // If no reply comes within one minute, the stream completes with nothing emitted. Any
        // request error is turned into an empty completion, so neither case reaches onNext.
        mUtility.mApiServicemTripSmart.getSessionDetails()
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoSessionResponse>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoSessionResponse>() {
                    @Override
                    public boolean test(VoSessionResponse voSessionResponse) throws Exception {
                        return voSessionResponse != null;
                    }
                })
                .flatMap(new Function<VoSessionResponse, ObservableSource<VoSessionResponse>>() {
                    @Override
                    public ObservableSource<VoSessionResponse> apply(VoSessionResponse voSessionResponse) throws Exception {
                        return Observable.just(voSessionResponse);
                    }
                })
                .subscribe(new Observer<VoSessionResponse>() {
                    // The Disposable is not kept, so the request is not cancelled when the screen
                    // closes; onNext checks isDestroyed instead.
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoSessionResponse voSessionResponse) {
                        // The reply can arrive after the screen has closed.
                        if (isDestroyed()) {
                            return;
                        }
                        // Success needs "1" (case ignored) and a non-empty session id. A success
                        // without an id falls through to the status-code and log branches.
                        if (voSessionResponse.getSuccess() != null && voSessionResponse.getSuccess().equalsIgnoreCase("1")
                                && voSessionResponse.getFlight_session_id() != null && !voSessionResponse.getFlight_session_id().equalsIgnoreCase("")) {
                            setFlightSessionResponse(voSessionResponse);
                        } else if (voSessionResponse.getStatus_code() != null && voSessionResponse.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(FlightBaseActivity.this);
                        } else {
                            ShowLog(CLASS_NAME, "Flight session", "No session: " + voSessionResponse.getStatus_code());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Stores the new session: "session_id" is sent with every flight request, and
     * "session_id_time" (milliseconds since 1970 when the session was made) marks that one exists.
     * Screens override this to resend their request, calling super first so the preferences are
     * already written.
     */
    public void setFlightSessionResponse(VoSessionResponse voSessionResponse) {
        // A null or empty id leaves the stored session and both fields as they were.
        if (voSessionResponse != null && voSessionResponse.getFlight_session_id() != null && !voSessionResponse.getFlight_session_id().equalsIgnoreCase("")) {
            mStrFlightSessionID = voSessionResponse.getFlight_session_id();
            // Taken from the device clock at the moment of storing, not from the server.
            mStrFlightSessionTime = String.valueOf(System.currentTimeMillis());
            mUtility.writeSharedPreferencesString("session_id", mStrFlightSessionID);
            mUtility.writeSharedPreferencesString("session_id_time", mStrFlightSessionTime);
        }
    }
}
