/*
 * Collects an activity destination and a date range, then opens the results list with them packed
 * into a VoResponseActivityDataForBooking extra. On creation it restores the newest recent-search
 * city for the stored customer id from ObjectBox, recomputes the search-ready flag, and fills
 * default dates. The city picker and date picker are both started for result, and onActivityResult
 * writes their answers back into the shared destination strings and calendars before redrawing.
 * Each onResume rereads the currency and, when online, requests the coin value into mCoins, which
 * SetActivityVoData forwards with the search.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoResponseActivityDataForBooking;
import com.pelvovel.livapp.models.VoResponseAjaxAutoCompleteActivityData;
import com.pelvovel.livapp.models.VoResponseFetchCoins;
import com.pelvovel.livapp.object_box_entities.BoxActivityCityRecentSearch;
import com.pelvovel.livapp.object_box_entities.BoxActivityCityRecentSearch_;

import io.objectbox.query.QueryBuilder;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityActivitySearch extends ActivityBaseActivity {

    /**
     * Search button; its click handler reads the isValid flag to choose between opening the
     * results list and showing a toast.
     */
    @BindView(R.id.activity_car_search_textview_search_activity)
    TextView mTextViewSearchActivity;
    @BindView(R.id.activity_activity_search_constraint_search_activity)
    ConstraintLayout mConstraintLayoutSearchActivity;
    @BindView(R.id.activity_activity_search_textview_activity_destination)
    TextView mTextViewSearchDestination;
    @BindView(R.id.activity_activity_search_textview_activity_destination_country_name)
    TextView mTextViewSearchDestinationCountryName;

    @BindView(R.id.activity_activity_search_textview_from_date_day_number)
    TextView mTextViewFromDateDayNumber;
    @BindView(R.id.activity_activity_search_textview_from_date_day)
    TextView mTextViewFromDateDay;
    @BindView(R.id.activity_activity_search_textview_from_date_month_and_year)
    TextView mTextViewFromDateMonthAndYear;

    @BindView(R.id.activity_activity_search_textview_to_date_day_number)
    TextView mTextViewToDateDayNumber;
    @BindView(R.id.activity_activity_search_textview_to_date_day)
    TextView mTextViewToDateDay;
    @BindView(R.id.activity_activity_search_textview_to_date_month_and_year)
    TextView mTextViewToDateMonthAndYear;

    @BindView(R.id.activity_activity_search_constraint_select_from_date_holder)
    ConstraintLayout mConstraintLayoutSelectFromDateHolder;
    @BindView(R.id.activity_activity_search_constraint_select_to_date_holder)
    ConstraintLayout mConstraintLayoutToDateHolder;


    /**
     * Currency code taken from preferences, falling back to "USD" when missing or empty; it is
     * sent with the coin request.
     */
    String mCurrency;
    Calendar mCalendarCurrent = Calendar.getInstance();
    /**
     * The date picker result replaces these two objects with deserialized Calendar instances, so
     * code must read the fields each time rather than keep references to them.
     */
    Calendar mCalendarSelectedFromDate = Calendar.getInstance();
    Calendar mCalendarSelectedToDate = Calendar.getInstance();


    /**
     * The commas are the split points for every date label: the split yields [day name, two-digit
     * day, short month, " " + four-digit year], and the year keeps its leading space because of ",
     * yyyy".
     */
    String mStringDateFormatPrint = "EEEE,dd,MMM, yyyy";
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat(mStringDateFormatPrint, Locale.getDefault());


    /**
     * Full print-format text of the selected dates, rewritten whenever the date labels are
     * redrawn.
     */
    private String mStrFromDate = "";
    private String mStrToDate = "";

    /**
     * Request codes that onActivityResult switches on to tell the city picker's result from the
     * date picker's.
     */
    public static final int ACTIVITY_REQUEST_FOR_ACTIVITY_SEARCH_CITY = 11;
    public static final int ACTIVITY_REQUEST_FOR_ACTIVITY_DATE_PICKER = 12;

    /**
     * 24 × 60 × 60 × 1000 = 86400000 milliseconds.
     */
    long mLongMillisecondsOf1Day = 86400000;

    /**
     * Destination id and display label; both must be non-empty for isValid() to mark the screen
     * ready. They are filled from the latest recent search or from the city picker.
     */
    String mStringSelectedDestinationLocationCode = "";
    String mStringSelectedDestinationLocationLabel = "";
    /**
     * Point value from the coin fetch; it stays empty until a successful response and is forwarded
     * unchanged to the results list.
     */
    String mCoins = "";
    /**
     * Search-ready flag, written only by isValid() and read by the search button's click handler.
     */
    Boolean isValid = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_search);
        // Binding must happen before any @BindView field below is touched, otherwise those fields
        // are still null.
        ButterKnife.bind(this);


        initToolbar();


        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase(""))
            mCurrency = "USD";
        mTextViewTitle.setText(getResources().getString(R.string.title_search_activity));
        // Runs before isValid() so a restored recent destination already counts toward the ready
        // state.
        FetchRecentSearchesFromDatabase();
        isValid();
        SetDefaultDates();


        // throttleFirst lets through only the first click in each one-second window, so a double
        // tap starts one action. It emits on the computation scheduler, which is why observeOn
        // moves delivery back to the main thread before UI work.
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


        // Opens the city search for a result handled under
        // ACTIVITY_REQUEST_FOR_ACTIVITY_SEARCH_CITY.
        RxView.clicks(mConstraintLayoutSearchActivity)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityActivitySearch.this, ActivityActivityCitySearch.class);
                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_ACTIVITY_SEARCH_CITY);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Both date holders open the same picker, passing both current calendars as Serializable
        // extras so it starts from the present range.
        RxView.clicks(mConstraintLayoutSelectFromDateHolder)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityActivitySearch.this, ActivityActivityDatePicker.class);
                        intent.putExtra("mCalendarSelectedFromDate", mCalendarSelectedFromDate);
                        intent.putExtra("mCalendarSelectedToDate", mCalendarSelectedToDate);

                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_ACTIVITY_DATE_PICKER);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(mConstraintLayoutToDateHolder)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityActivitySearch.this, ActivityActivityDatePicker.class);
                        intent.putExtra("mCalendarSelectedFromDate", mCalendarSelectedFromDate);
                        intent.putExtra("mCalendarSelectedToDate", mCalendarSelectedToDate);

                        startActivityForResult(intent, ACTIVITY_REQUEST_FOR_ACTIVITY_DATE_PICKER);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });


        // The button stays enabled in both validity states, so this branch is where an incomplete
        // form gets its toast.
        RxView.clicks(mTextViewSearchActivity)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (isValid)
                            SetActivityVoData();
                        else
                            Toast.makeText(ActivityActivitySearch.this, "Please enter location", Toast.LENGTH_SHORT).show();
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
     * Packs destination label and id plus both dates into one object, each date as header text in
     * the API format and as epoch milliseconds. mCoins may still be empty if the coin fetch has
     * not finished.
     */
    public void SetActivityVoData() {


        Intent intent = new Intent(ActivityActivitySearch.this, ActivityActivitySearchList.class);

        VoResponseActivityDataForBooking mVoResponseActivityDataForBooking = new VoResponseActivityDataForBooking();

        mVoResponseActivityDataForBooking.setActivity_destination(mStringSelectedDestinationLocationLabel);
        mVoResponseActivityDataForBooking.setDestination_id(mStringSelectedDestinationLocationCode);
        mVoResponseActivityDataForBooking.setDate_from_header(mSimpleDateFormatDateTimeFormatAPI.format(mCalendarSelectedFromDate.getTime()));
        mVoResponseActivityDataForBooking.setDate_to_header(mSimpleDateFormatDateTimeFormatAPI.format(mCalendarSelectedToDate.getTime()));


        mVoResponseActivityDataForBooking.setDate_from_long(mCalendarSelectedFromDate.getTimeInMillis());
        mVoResponseActivityDataForBooking.setDate_to_long(mCalendarSelectedToDate.getTimeInMillis());


        intent.putExtra(Constant.VORESPONSECOINS, mCoins);
        intent.putExtra(Constant.VORESPONSESEACTIVITYDATA, mVoResponseActivityDataForBooking);
        startActivity(intent);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // resultCode is not checked; each branch relies only on the returned extras being present.
        switch (requestCode) {
            case ACTIVITY_REQUEST_FOR_ACTIVITY_SEARCH_CITY:
                // A city result is applied only when "is_success" is true. Without it the
                // destination and the validity flag stay as they were.
                if (data != null && data.getBooleanExtra("is_success", false)) {
                    VoResponseAjaxAutoCompleteActivityData mVoResponseAjaxAutoCompleteActivityData = (VoResponseAjaxAutoCompleteActivityData) data.getSerializableExtra("VoResponseAjaxAutoCompleteActivityData");

                    if (mVoResponseAjaxAutoCompleteActivityData != null) {


                        // One animation instance is started on both destination views so they zoom
                        // together.
                        Animation textZoomInAnim = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);

                        mTextViewSearchDestination.setText(mVoResponseAjaxAutoCompleteActivityData.getLabel());
                        mTextViewSearchDestination.startAnimation(textZoomInAnim);

                        mStringSelectedDestinationLocationLabel = mVoResponseAjaxAutoCompleteActivityData.getLabel();

                        // The last comma-separated segment becomes the country line, so a label
                        // "A, B, C" shows " C" with its leading space. A label without commas
                        // shows whole.
                        String[] addressLabel = mVoResponseAjaxAutoCompleteActivityData.getLabel().split(",");
                        mStringSelectedDestinationLocationCode = mVoResponseAjaxAutoCompleteActivityData.getId();
                        mTextViewSearchDestinationCountryName.setText(addressLabel[addressLabel.length - 1]);
                        mTextViewSearchDestinationCountryName.startAnimation(textZoomInAnim);


                    }

                    // Recomputed after a successful city pick so the button colour and flag follow
                    // the new id and label.
                    isValid();

                }
                break;
            case ACTIVITY_REQUEST_FOR_ACTIVITY_DATE_PICKER:
                if (data != null && data.getExtras() != null) {
                    // Both calendars are replaced by the picker's objects, then setSelectedData
                    // redraws the labels from them.
                    mCalendarSelectedFromDate = (Calendar) data.getSerializableExtra("mCalendarSelectedFromDate");
                    mCalendarSelectedToDate = (Calendar) data.getSerializableExtra("mCalendarSelectedToDate");
                    setSelectedData();
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets the default range. The start date is today plus 21 days. The end date is the start plus
     * one day in milliseconds, then plus 6 calendar days, so it lands 7 days after the start; for
     * example, a start on day 22 gives an end on day 29.
     */
    public void SetDefaultDates() {

        // Refreshes "now" so the defaults count from this call, not from when the field was
        // initialised.
        mCalendarCurrent = Calendar.getInstance();

        mCalendarSelectedFromDate.setTimeInMillis(mCalendarCurrent.getTimeInMillis());
        mCalendarSelectedFromDate.add(Calendar.DATE, 21);
        String[] mPrintDefaultEndDate = mSimpleDateFormatPrint.format(mCalendarSelectedFromDate.getTime()).split(",");
        // Split index 1 is the day number and index 0 the day name. Indices 2 and 3 (month and
        // year) are combined through the text_datas string resource.
        mTextViewFromDateDayNumber.setText(mPrintDefaultEndDate[1]);
        mTextViewFromDateDay.setText(mPrintDefaultEndDate[0]);
        String monthAndYear = getResources().getString(R.string.text_datas, mPrintDefaultEndDate[2], mPrintDefaultEndDate[3]);
        mTextViewFromDateMonthAndYear.setText(monthAndYear);

        mCalendarSelectedToDate.setTimeInMillis(mCalendarSelectedFromDate.getTimeInMillis() + mLongMillisecondsOf1Day);
        mCalendarSelectedToDate.add(Calendar.DATE, 6);
        String[] mPrintDefaultStartDate = mSimpleDateFormatPrint.format(mCalendarSelectedToDate.getTime()).split(",");
        mTextViewToDateDayNumber.setText(mPrintDefaultStartDate[1]);
        mTextViewToDateDay.setText(mPrintDefaultStartDate[0]);
        monthAndYear = getResources().getString(R.string.text_datas, mPrintDefaultStartDate[2], mPrintDefaultStartDate[3]);
        mTextViewToDateMonthAndYear.setText(monthAndYear);

        mStrFromDate = mSimpleDateFormatPrint.format(mCalendarSelectedFromDate.getTime());
        mStrToDate = mSimpleDateFormatPrint.format(mCalendarSelectedToDate.getTime());


    }

    /**
     * Redraws both date label groups from the current calendars with the same split-and-format
     * steps as SetDefaultDates, without changing any dates.
     */
    public void setSelectedData() {
        String[] mPrintEndDate = mSimpleDateFormatPrint.format(mCalendarSelectedFromDate.getTime()).split(",");
        mTextViewFromDateDayNumber.setText(mPrintEndDate[1]);
        mTextViewFromDateDay.setText(mPrintEndDate[0]);
        String monthAndYear = getResources().getString(R.string.text_datas, mPrintEndDate[2], mPrintEndDate[3]);
        mTextViewFromDateMonthAndYear.setText(monthAndYear);

        String[] mPrintStartDate = mSimpleDateFormatPrint.format(mCalendarSelectedToDate.getTime()).split(",");
        mTextViewToDateDayNumber.setText(mPrintStartDate[1]);
        mTextViewToDateDay.setText(mPrintStartDate[0]);
        monthAndYear = getResources().getString(R.string.text_datas, mPrintStartDate[2], mPrintStartDate[3]);
        mTextViewToDateMonthAndYear.setText(monthAndYear);

        mStrFromDate = mSimpleDateFormatPrint.format(mCalendarSelectedFromDate.getTime());
        mStrToDate = mSimpleDateFormatPrint.format(mCalendarSelectedToDate.getTime());

    }

    /**
     * Ready only when both destination id and label are non-empty. That case takes the theme's
     * colorAccent attribute; otherwise the button takes the R.color.colorAccent resource. The
     * button is left clickable in both cases, and only the flag differs in behaviour.
     */
    public void isValid() {

        if (!mStringSelectedDestinationLocationCode.equalsIgnoreCase("") &&
                !mStringSelectedDestinationLocationLabel.equalsIgnoreCase("")) {

            mTextViewSearchActivity.setBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
            mTextViewSearchActivity.setClickable(true);
            mTextViewSearchActivity.setEnabled(true);
            isValid = true;

        } else {

            mTextViewSearchActivity.setBackgroundColor(ContextCompat.getColor(this, R.color.colorAccent));
            mTextViewSearchActivity.setClickable(true);
            mTextViewSearchActivity.setEnabled(true);
            isValid = false;
        }


    }

    /**
     * Queries the recent city searches for the stored customer id, newest inserted_date first, and
     * applies only the first row. An empty result leaves the destination blank, so the screen
     * stays not ready.
     */
    public void FetchRecentSearchesFromDatabase() {

        List<BoxActivityCityRecentSearch> boxActivityCityRecentSearch = CtsApplication.getActivityRecentCitySearchBox().query()
                .order(BoxActivityCityRecentSearch_.inserted_date, QueryBuilder.DESCENDING)
                .equal(BoxActivityCityRecentSearch_.user_id, mUtility.getAppPrefString("pref_user_customer_id"))
                .build().find();


        if (boxActivityCityRecentSearch.size() > 0) {


            Animation textZoomInAnim = AnimationUtils.loadAnimation(getApplication(), R.anim.text_zoom_in_anim);

            mTextViewSearchDestination.setText(boxActivityCityRecentSearch.get(0).getActivity_city_label());
            mTextViewSearchDestination.startAnimation(textZoomInAnim);

            mStringSelectedDestinationLocationLabel = boxActivityCityRecentSearch.get(0).getActivity_city_label();

            // Same last-segment rule as in onActivityResult: the text after the final comma
            // becomes the country line.
            String[] addressLabel = boxActivityCityRecentSearch.get(0).getActivity_city_label().split(",");
            mStringSelectedDestinationLocationCode = boxActivityCityRecentSearch.get(0).getActivity_city_id();
            mTextViewSearchDestinationCountryName.setText(addressLabel[addressLabel.length - 1]);
            mTextViewSearchDestinationCountryName.startAnimation(textZoomInAnim);


        }


    }

    /**
     * Sends email, access token and currency to fetchCoinsFlight. On success with a non-empty
     * point value, it stores that value in mCoins and in the "pref_point_value" preference.
     */
    public void fetchAvailableCoinsAndValue() {
        final Map<String, String> veriableList = new HashMap<>();
        veriableList.put("email", mUtility.getAppPrefString("pref_user_email"));
        veriableList.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        veriableList.put("currency", mCurrency);


        // takeUntil completes the stream without a value if no response arrives within one minute.
        // onErrorResumeNext turns request errors into an empty completion, so those errors never
        // reach onError below.
        mUtility.mApiServicemTripSmart.fetchCoinsFlight(veriableList)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseFetchCoins>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchCoins>() {
                    @Override
                    public boolean test(VoResponseFetchCoins voResponseFetchCoins) throws Exception {
                        return voResponseFetchCoins != null;
                    }
                })
                .flatMap(new Function<VoResponseFetchCoins, ObservableSource<VoResponseFetchCoins>>() {
                    @Override
                    public ObservableSource<VoResponseFetchCoins> apply(VoResponseFetchCoins voResponseFetchCoins) throws Exception {
                        return Observable.just(voResponseFetchCoins);
                    }
                })
                .subscribe(new Observer<VoResponseFetchCoins>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseFetchCoins voResponseFetchCoins) {

                        if (voResponseFetchCoins != null) {
                            // success must equal "1" (case-insensitive) for the point value to be
                            // read. Any other response is checked only for statusCode "E003",
                            // which triggers clearAllData.
                            if (voResponseFetchCoins.getSuccess() != null && voResponseFetchCoins.getSuccess().equalsIgnoreCase("1")) {

                                if (voResponseFetchCoins.getData().getPointValue() != null && !voResponseFetchCoins.getData().getPointValue().equalsIgnoreCase("")) {
                                    mCoins = voResponseFetchCoins.getData().getPointValue();

                                    mUtility.writeSharedPreferencesString("pref_point_value",
                                            mCoins);
                                }
                            } else {
                                if (voResponseFetchCoins.getStatusCode().equalsIgnoreCase("E003")) {
                                    clearAllData(ActivityActivitySearch.this);
                                }
                            }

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
     * Currency is reread on every resume, so a preference change made while this screen was hidden
     * is used by the next coin request.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase(""))
            mCurrency = "USD";


        // Without connectivity no request is made, and mCoins keeps its last value.
        if (mUtility.haveInternet())
            fetchAvailableCoinsAndValue();

    }
}
