/*
 * Shows the results of a car rental search and lets the user filter, sort and open each car.
 * onCreate reads the booking data from the launching intent, fills the header and shows a loading
 * animation. When online, it then calls SearchCarsBasedOnParameters, whose response fills the
 * shown list mArrayListSearchCarList and the full copy mArrayListSearchCarListTemp, builds filter
 * options in the shared CtsApplication.mVoFilterCars and installs CarListAdapter. When CustomModel
 * reports a state change, filterOnCar rebuilds the shown list from the full copy and sortCartDate
 * reorders it afterwards. The adapter reads the list field on every call, so notifyDataSetChanged
 * is enough after either step.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.CustomModel;
import com.pelvovel.livapp.models.VoCarClass;
import com.pelvovel.livapp.models.VoCarDataForBooking;
import com.pelvovel.livapp.models.VoCarVendorClass;
import com.pelvovel.livapp.models.VoFilterCars;
import com.pelvovel.livapp.models.VoResponseFetchCarPolicy;
import com.pelvovel.livapp.models.VoResponseSearchCar;
import com.pelvovel.livapp.models.VoResponseSearchCarData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class ActivityCarSearchList extends CarBaseActivity {
    private static final String TAG = "ActivityCarSearchList";

    @BindView(R.id.activity_car_search_list_constraint_loader_holder)
    ConstraintLayout mConstraintLayoutLoadingMain;
    @BindView(R.id.activity_car_search_list_lottie_animation_view)
    ImageView mLottieAnimationViewLoader;
    @BindView(R.id.activity_car_search_list_linear_layout)
    LinearLayout mLinearLayoutListingMain;
    @BindView(R.id.activity_car_search_list_textview_filter)
    TextView mTextViewFilter;
    @BindView(R.id.activity_car_search_list_textview_sortby)
    TextView mTextViewSortBy;
    @BindView(R.id.activity_car_search_list_counts)
    TextView mTextViewCarListCount;
    @BindView(R.id.activity_car_search_list_textview_from_city_code)
    TextView mTextViewSearchedCarFromCityCode;
    @BindView(R.id.activity_car_search_list_textview_from_city_name)
    TextView mTextViewSearchedCarFromCityName;
    @BindView(R.id.activity_car_search_list_textview_to_city_code)
    TextView mTextViewSearchedCarToCityCode;
    @BindView(R.id.activity_car_search_list_textview_to_city_name)
    TextView mTextViewSearchedCarToCityName;
    @BindView(R.id.activity_car_search_list_recycler_view)
    RecyclerView mRecyclerViewCarList;

    /**
     * Currency code sent with the search and shown in each price. onCreate reads it from
     * preferences and uses USD when the preference is null or empty.
     */
    String mCurrency;
    /**
     * Booking parameters taken from the launching intent. The search, the policy request and the
     * detail screen all read it, so the intent must carry it under Constant.VOCARDATAFORBOOKING.
     */
    VoCarDataForBooking mVoCarDataForBooking;
    /**
     * Pickup and drop-off times parsed from the booking strings. They are used only for the
     * sub-header, and each stays at the time of creation if its parse fails.
     */
    Calendar mCalendarCarPickupDateTime = Calendar.getInstance(), mCalendarCarDropoffDateTime = Calendar.getInstance();
    VoResponseSearchCar mVoResponseSearchCar;
    CarListAdapter mCarListAdapter;
    /**
     * mArrayListSearchCarList is what the adapter shows and what sorting reorders.
     * mArrayListSearchCarListTemp keeps the full search result untouched, so each filter run
     * starts from all cars instead of narrowing the previous result further.
     */
    ArrayList<VoResponseSearchCarData> mArrayListSearchCarList = new ArrayList<>(),
            mArrayListSearchCarListTemp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_search_list);
        ButterKnife.bind(this);

        mCurrency = mUtility.getAppPrefString("pref_currency");
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }

        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.title_car));
        mTextViewTitleMini.setVisibility(View.VISIBLE);

        if (getIntent() != null) {
            // A failure to parse either date is only printed, leaving that calendar at the current
            // time; the header is still formatted from it.
            mVoCarDataForBooking = (VoCarDataForBooking) getIntent().getSerializableExtra(Constant.VOCARDATAFORBOOKING);

            try {
                mCalendarCarPickupDateTime.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoCarDataForBooking.getPickup_date_time()));
                mCalendarCarDropoffDateTime.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoCarDataForBooking.getDropoff_date_time()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            mTextViewTitleMini.setText(getResources().getString(R.string.text_car_search_list_car_sub_header_different_drop_off, mSimpleDateFormatHeader.format(mCalendarCarPickupDateTime.getTime()), mSimpleDateFormatHeader.format(mCalendarCarDropoffDateTime.getTime())));

            // With the same drop-off place the title shows only the pickup label; otherwise both
            // labels are placed into the header string.
            if (mVoCarDataForBooking.isSameDropoffSelected()) {
                mTextViewTitle.setText(mVoCarDataForBooking.getPickup_location_label());
            } else {
                mTextViewTitle.setText(getResources().getString(R.string.text_car_search_list_car_header, mVoCarDataForBooking.getPickup_location_label(), mVoCarDataForBooking.getDropoff_location_label()));
            }
        }

        // The loader stays up until the search ends in one of its outcomes. Without internet the
        // search never starts, so the loader remains shown.
        StartAnimation();

        // throttleFirst passes the first tap and drops any others within one second, so a quick
        // double tap on back, filter or sort acts once.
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

        RxView.clicks(mTextViewFilter)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Filter and sort both open ActivityCarFilter with the same booking data;
                        // only the isFromFilter flag differs.
                        Intent intent = new Intent(ActivityCarSearchList.this, ActivityCarFilter.class);
                        // true opens the filter screen, false the sort screen
                        intent.putExtra("isFromFilter",true);
                        intent.putExtra(Constant.VOCARDATAFORBOOKING, mVoCarDataForBooking);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(mTextViewSortBy)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        Intent intent = new Intent(ActivityCarSearchList.this, ActivityCarFilter.class);
                        intent.putExtra("isFromFilter",false);
                        intent.putExtra(Constant.VOCARDATAFORBOOKING, mVoCarDataForBooking);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        if (mUtility.haveInternet()) {
            SearchCarsBasedOnParameters();   // here we search the cars
        }
        // The filter must finish before the sort, because the sort reorders the list that
        // filterOnCar replaces. The two steps are therefore posted to the main thread with delays
        // of 100 and 250 ms.
        CustomModel.getInstance().setListener(new CustomModel.OnCustomStateListener() {
            @Override
            public void stateChanged() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        filterOnCar();
                    }
                }, 100);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sortCartDate();
                    }
                }, 250);
            }

        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the chosen sort each time the screen comes back to the front, for example
        // after ActivityCarFilter closes. Before results arrive the list is empty and nothing
        // changes.
        sortCartDate();
    }

    /**
     * Rebuilds the shown list from the full result in up to four passes: price range, car class,
     * company and features, each pass feeding the next. Nothing happens while the full list is
     * empty. Afterwards the count label uses the plural string only for more than one car, so zero
     * and one both get the singular text.
     */
    public void filterOnCar() {
        ArrayList<VoResponseSearchCarData> mArrayListSefaultTemp = new ArrayList<>();
        ArrayList<VoResponseSearchCarData> mArrayListSortLowtoHigh = new ArrayList<>();
        if (mArrayListSearchCarListTemp != null && mArrayListSearchCarListTemp.size() > 0) {
            // The price pass runs only when the selected maximum is above zero. It keeps cars
            // whose per-day price, with commas removed, lies between min and max inclusive. With
            // min 20 and max 50, "45.00" is kept, while "1,234.00" parses to 1234 and is dropped.
            if (CtsApplication.mVoFilterCars.getIntSelectedMaxPrice() > 0) {
                for (int i = 0; i < mArrayListSearchCarListTemp.size(); i++) {
                    if (CtsApplication.mVoFilterCars.getIntSelectedMinPrice() <= Float.parseFloat(mArrayListSearchCarListTemp.get(i).getPerday_price().replaceAll(",", "")) && CtsApplication.mVoFilterCars.getIntSelectedMaxPrice() >= Float.parseFloat(mArrayListSearchCarListTemp.get(i).getPerday_price().replaceAll(",", ""))) {
                        mArrayListSefaultTemp.add(mArrayListSearchCarListTemp.get(i));
                    } else {
                        System.out.println("Price..." + mArrayListSearchCarListTemp.get(i).getPerday_price());
                    }
                }

                // Each pass copies its result into mArrayListSortLowtoHigh and starts a fresh
                // collector, so the next pass reads only the survivors.
                mArrayListSortLowtoHigh = new ArrayList<>();
                mArrayListSortLowtoHigh.addAll(mArrayListSefaultTemp);
                mArrayListSefaultTemp = new ArrayList<>();
            } else {
                mArrayListSortLowtoHigh = new ArrayList<>();
                mArrayListSortLowtoHigh.addAll(mArrayListSearchCarListTemp);
            }

            System.out.println("Price Filter..." + mArrayListSortLowtoHigh.size());
            //Car Class filter
            if (CtsApplication.mVoFilterCars.isCarClassselected()) {
                for (int i = 0; i < mArrayListSortLowtoHigh.size(); i++) {
                    for (int j = 0; j < CtsApplication.mVoFilterCars.getVoCarClasses().size(); j++) {
                        if (CtsApplication.mVoFilterCars.getVoCarClasses().get(j).isFinalSelected()) {
                            if (CtsApplication.mVoFilterCars.getVoCarClasses().get(j).getStrCarClassName().equalsIgnoreCase(mArrayListSortLowtoHigh.get(i).getCar_class())) {
                                mArrayListSefaultTemp.add(mArrayListSortLowtoHigh.get(i));
                            }
                        }
                    }
                }

                mArrayListSortLowtoHigh = new ArrayList<>();
                mArrayListSortLowtoHigh.addAll(mArrayListSefaultTemp);
                mArrayListSefaultTemp = new ArrayList<>();
            }
            System.out.println("Car Class Filter...." + mArrayListSortLowtoHigh.size());

            //Rent-a-car agency/Brand class filter
            if (CtsApplication.mVoFilterCars.isCarVendorClassselected()) {
                for (int i = 0; i < mArrayListSortLowtoHigh.size(); i++) {
                    for (int j = 0; j < CtsApplication.mVoFilterCars.getVoCarVendorClass().size(); j++) {
                        if (CtsApplication.mVoFilterCars.getVoCarVendorClass().get(j).isFinalSelected()) {
                            if (CtsApplication.mVoFilterCars.getVoCarVendorClass().get(j).getStrCarVendoeClassName().equalsIgnoreCase(mArrayListSortLowtoHigh.get(i).getCompanyShortName())) {
                                mArrayListSefaultTemp.add(mArrayListSortLowtoHigh.get(i));
                            }
                        }
                    }
                }

                mArrayListSortLowtoHigh = new ArrayList<>();
                mArrayListSortLowtoHigh.addAll(mArrayListSefaultTemp);
                mArrayListSefaultTemp = new ArrayList<>();
            }
            System.out.println("Rental Agency Filter...." + mArrayListSortLowtoHigh.size());
            //Car featrue class filter
            if (!CtsApplication.mVoFilterCars.getStrSelectedCarFeture().equalsIgnoreCase("")) {
                for (int i = 0; i < mArrayListSortLowtoHigh.size(); i++) {
                    String[] strArray = CtsApplication.mVoFilterCars.getStrSelectedCarFeture().split(",");
                    String mAirCodition = "";
                    String strAutoTransmission = "", strManual = "";
                    for (int k = 0; k < strArray.length; k++) {
                        if (strArray[k].equalsIgnoreCase("Air")) {
                            if (mArrayListSortLowtoHigh.get(i).getAir_conditioning().equalsIgnoreCase("true")) {
                                mAirCodition = mArrayListSortLowtoHigh.get(i).getAir_conditioning();
                            }
                        } else if (strArray[k].equalsIgnoreCase("Auto")) {
                            if (mArrayListSortLowtoHigh.get(i).getTransmission_type().equalsIgnoreCase("Automatic")) {
                                strAutoTransmission = mArrayListSortLowtoHigh.get(i).getTransmission_type();
                            }
                        } else if (strArray[k].equalsIgnoreCase("Manual")) {
                            if (mArrayListSortLowtoHigh.get(i).getTransmission_type().equalsIgnoreCase("Manual")) {
                                strManual = mArrayListSortLowtoHigh.get(i).getTransmission_type();
                            }
                        }

                    }
                    // The three strings start empty and are set only on a match, so this test is
                    // true exactly when some selected feature matched.
                    if (mAirCodition.equalsIgnoreCase("true") || strAutoTransmission.equalsIgnoreCase("Automatic") || strManual.equalsIgnoreCase("Manual")) {
                        mArrayListSefaultTemp.add(mArrayListSortLowtoHigh.get(i));
                    }
                }
                mArrayListSortLowtoHigh = new ArrayList<>();
                mArrayListSortLowtoHigh.addAll(mArrayListSefaultTemp);
            }
            // A new list object is assigned to the field. The adapter reads this field on each
            // call, so notifying it is enough to show the new contents.
            mArrayListSearchCarList = new ArrayList<>();
            mArrayListSearchCarList.addAll(mArrayListSortLowtoHigh);

            if (mCarListAdapter != null) {
                mCarListAdapter.notifyDataSetChanged();
            }

            if (mArrayListSearchCarList.size() > 1) {
                mTextViewCarListCount.setText(getResources().getString(R.string.text_car_search_list_cars_count, String.valueOf(mArrayListSearchCarList.size())));
            } else {
                mTextViewCarListCount.setText(getResources().getString(R.string.text_car_search_list_car_count, String.valueOf(mArrayListSearchCarList.size())));
            }
        }


    }

    /**
     * CtsApplication.intSelectedPosition selects the order: 1 sorts by lowest price and 2 by
     * highest. Any other value leaves the current order.
     */
    public void sortCartDate() {
        if (CtsApplication.intSelectedPosition == 1) {
            sortPriceLowest();
        } else if (CtsApplication.intSelectedPosition == 2) {
            sortPriceHighest();
        }
    }

    /**
     * Sorts the shown list in place by selling price, with commas removed before parsing. For
     * example, "1,200" is read as 1200 and comes after "950". Filtering uses the per-day price,
     * while sorting uses the selling price.
     */
    public void sortPriceLowest() {
        if (mArrayListSearchCarList != null && mArrayListSearchCarList.size() > 0) {
            Collections.sort(mArrayListSearchCarList, new Comparator<VoResponseSearchCarData>() {
                @Override
                public int compare(VoResponseSearchCarData vo1, VoResponseSearchCarData vo2) {
                    return Float.compare(Float.parseFloat(vo1.getSelling_price().replaceAll(",", "")), Float.parseFloat(vo2.getSelling_price().replaceAll(",", "")));
                }
            });
            if (mCarListAdapter != null) {
                mCarListAdapter.notifyDataSetChanged();
            }
        }
    }

    public void sortPriceHighest() {
        if (mArrayListSearchCarList != null && mArrayListSearchCarList.size() > 0) {
            Collections.sort(mArrayListSearchCarList, new Comparator<VoResponseSearchCarData>() {
                @Override
                public int compare(VoResponseSearchCarData vo1, VoResponseSearchCarData vo2) {

                    // The arguments are swapped compared with sortPriceLowest, which gives
                    // descending order.
                    return Float.compare(Float.parseFloat(vo2.getSelling_price().replaceAll(",", "")), Float.parseFloat(vo1.getSelling_price().replaceAll(",", "")));
                }
            });

            if (mCarListAdapter != null) {
                mCarListAdapter.notifyDataSetChanged();
            }
        }
    }


    /*Function to start animation*/
    private void StartAnimation() {
        ShowLoadingLayoutItems();
        Glide.with(getApplicationContext()).asGif().load(R.drawable.car_search).into(mLottieAnimationViewLoader);
    }

    /* hide main headers and show loading screen layouts */
    private void ShowLoadingLayoutItems(){
        // Shows only the loader and hides the list, the header block and the count until results
        // are in.
        mConstraintLayoutLoadingMain.setVisibility(View.VISIBLE);
        mRecyclerViewCarList.setVisibility(View.GONE);
        mLinearLayoutListingMain.setVisibility(View.GONE);
        mTextViewCarListCount.setVisibility(View.GONE);
    }

    /**
     * Reverses ShowLoadingLayoutItems. It is called from each search outcome and may run twice
     * when onNext is followed by onComplete.
     */
    public void HideLoadingContent()
    {
        mConstraintLayoutLoadingMain.setVisibility(View.GONE);
        mRecyclerViewCarList.setVisibility(View.VISIBLE);
        mLinearLayoutListingMain.setVisibility(View.VISIBLE);
        mTextViewCarListCount.setVisibility(View.VISIBLE);
    }



    /**
     * Builds the search request from stored preferences and the booking data, then shows the
     * result. The date strings are expected to have at least three space-separated parts: date,
     * time and marker. For example, "d 10:30 PM" sends pickup_date "d" and pickup_time "10:30 PM".
     */
    public void SearchCarsBasedOnParameters() {
        String[] strPickupArray = {};
        if (!mVoCarDataForBooking.getPickup_date_time().equalsIgnoreCase("") && mVoCarDataForBooking.getPickup_date_time().contains(" ")) {
            strPickupArray = mVoCarDataForBooking.getPickup_date_time().split(" ");
        }

        String[] strDropoffArray = {};
        if (!mVoCarDataForBooking.getDropoff_date_time().equalsIgnoreCase("") && mVoCarDataForBooking.getDropoff_date_time().contains(" ")) {
            strDropoffArray = mVoCarDataForBooking.getDropoff_date_time().split(" ");
        }

        Map<String, String> mapList = new HashMap<>();
        mapList.put("email", mUtility.getAppPrefString("pref_user_email"));
        mapList.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mapList.put("pickup_location_id", mVoCarDataForBooking.getPickup_location_id());
        mapList.put("pickup_country_code", mVoCarDataForBooking.getPickup_location_code());
        mapList.put("pickup_date", strPickupArray[0]);
        mapList.put("pickup_time", strPickupArray[1] + " " + strPickupArray[2]);
        mapList.put("drop_date", strDropoffArray[0]);
        mapList.put("drop_time", strDropoffArray[1] + " " + strDropoffArray[2]);
        mapList.put("currency", mCurrency);

        // dropoff_different_loc carries CONST_OFF for the same place. Otherwise it carries
        // CONST_ON, and drop_location_id is also sent.
        if (mVoCarDataForBooking.isSameDropoffSelected()) {
            mapList.put("dropoff_different_loc", Constant.CONST_OFF);
        } else {
            mapList.put("dropoff_different_loc", Constant.CONST_ON);
            mapList.put("drop_location_id", mVoCarDataForBooking.getDropoff_location_id());
        }

        // If no response arrives within one minute, the stream fails with a timeout. Network
        // errors and timeouts reach onError, which hides the loader and shows an error dialog.
        mUtility.mApiServicemTripSmart.searchCarBasedOnParamters(mapList)
                .timeout(1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseSearchCar>() {
                    @Override
                    public boolean test(VoResponseSearchCar voResponseSearchCar) throws Exception {
                        return voResponseSearchCar != null;
                    }
                })
                .flatMap(new Function<VoResponseSearchCar, ObservableSource<VoResponseSearchCar>>() {
                    @Override
                    public ObservableSource<VoResponseSearchCar> apply(VoResponseSearchCar voResponseSearchCar) throws Exception {
                        return Observable.just(voResponseSearchCar);
                    }
                })
                .subscribe(new Observer<VoResponseSearchCar>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseSearchCar voResponseSearchCar) {
                        if (voResponseSearchCar != null) {
                            mVoResponseSearchCar = voResponseSearchCar;
                            // Only a success value of "1", ignoring case, counts as a success; any
                            // other value, including a missing one, goes to the status-code
                            // handling below.
                            if (mVoResponseSearchCar.getSuccess() != null && mVoResponseSearchCar.getSuccess().equalsIgnoreCase("1")) {
                                if (mVoResponseSearchCar.getCar_data() != null && mVoResponseSearchCar.getCar_data().size() > 0) {
                                    // A new VoFilterCars replaces the shared one, so earlier
                                    // filter and price choices are reset with each new result. Its
                                    // class and company options come from this response. Null or
                                    // empty class names are skipped, while company names are added
                                    // as given.
                                    CtsApplication.mVoFilterCars = new VoFilterCars();
                                    List<VoCarClass> listVoCarCLass = new ArrayList<>();
                                    if (mVoResponseSearchCar.getCar_class() != null && mVoResponseSearchCar.getCar_class().size() > 0) {
                                        for (int i = 0; i < mVoResponseSearchCar.getCar_class().size(); i++) {
                                            if (mVoResponseSearchCar.getCar_class().get(i) != null && !mVoResponseSearchCar.getCar_class().get(i).equalsIgnoreCase("")) {
                                                VoCarClass voCarClass = new VoCarClass();
                                                voCarClass.setStrCarClassName(mVoResponseSearchCar.getCar_class().get(i));
                                                listVoCarCLass.add(voCarClass);
                                            }
                                        }
                                        CtsApplication.mVoFilterCars.setVoCarClasses(listVoCarCLass);
                                    }

                                    List<VoCarVendorClass> listVoCarVendorClass = new ArrayList<>();

                                    if (mVoResponseSearchCar.getVendor_class() != null && mVoResponseSearchCar.getVendor_class().size() > 0) {
                                        for (int i = 0; i < mVoResponseSearchCar.getVendor_class().size(); i++) {
                                            VoCarVendorClass voCarVendorClass = new VoCarVendorClass();
                                            voCarVendorClass.setStrCarVendoeClassName(mVoResponseSearchCar.getVendor_class().get(i));
                                            listVoCarVendorClass.add(voCarVendorClass);
                                        }
                                        CtsApplication.mVoFilterCars.setVoCarVendorClass(listVoCarVendorClass);
                                    }

                                    // Both lists receive the same cars. The Temp copy is never
                                    // filtered, so it acts as the source that filterOnCar rebuilds
                                    // from.
                                    mArrayListSearchCarList = new ArrayList<>();
                                    mArrayListSearchCarList.addAll(mVoResponseSearchCar.getCar_data());
                                    mArrayListSearchCarListTemp = new ArrayList<>();
                                    mArrayListSearchCarListTemp.addAll(mVoResponseSearchCar.getCar_data());

                                    // The count label uses the plural string only for more than
                                    // one car.
                                    mTextViewCarListCount.setVisibility(View.VISIBLE);
                                    if (mVoResponseSearchCar.getCar_data().size() > 1) {
                                        mTextViewCarListCount.setText(getResources().getString(R.string.text_car_search_list_cars_count, String.valueOf(mVoResponseSearchCar.getCar_data().size())));
                                    } else {
                                        mTextViewCarListCount.setText(getResources().getString(R.string.text_car_search_list_car_count, String.valueOf(mVoResponseSearchCar.getCar_data().size())));
                                    }
                                    // The top price is truncated and then raised by one, so the
                                    // price range covers a fractional top price. For example,
                                    // "1,234.56" becomes 1234.56, then 1234, then 1235.
                                    if (mVoResponseSearchCar.getMax_price() != null && !mVoResponseSearchCar.getMax_price().equalsIgnoreCase("")) {
                                        CtsApplication.mVoFilterCars.setIntMaxPrice((int) Float.parseFloat(mVoResponseSearchCar.getMax_price().replaceAll(",","")) + 1);
                                    }
                                    if (mVoResponseSearchCar.getMax_price() != null && !mVoResponseSearchCar.getMax_price().equalsIgnoreCase("")) {
                                        CtsApplication.mVoFilterCars.setIntMaxPrice((int) Float.parseFloat(mVoResponseSearchCar.getMax_price().replaceAll(",","")) + 1);
                                    }

                                    // The adapter is created only after a non-empty result, which
                                    // is why the filter and sort methods check it for null.
                                    // Setting position 1 makes the first display cheapest first.
                                    mCarListAdapter = new CarListAdapter();
                                    LinearLayoutManager layoutManager = new LinearLayoutManager(ActivityCarSearchList.this, LinearLayoutManager.VERTICAL, false);
                                    mRecyclerViewCarList.setLayoutManager(layoutManager);
                                    mRecyclerViewCarList.setAdapter(mCarListAdapter);
                                    CtsApplication.intSelectedPosition = 1;
                                    sortCartDate();
                                }

                                // An empty car list with a success status still shows an error
                                // dialog whose button goes back. A null car list does neither
                                // block and only hides the loader.
                                if (mVoResponseSearchCar.getCar_data() != null && mVoResponseSearchCar.getCar_data().size() == 0) {
                                    mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_car_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            onBackPressed();
                                        }
                                    }, true);
                                    mTextViewCarListCount.setVisibility(View.INVISIBLE);
                                }
                                HideLoadingContent();
                            } else {

                                // On failure, status E003 calls clearAllData. E002 and any other
                                // code show the server message in a dialog whose button goes back.
                                if (mVoResponseSearchCar.getStatus_code().equalsIgnoreCase("E003")) {
                                    clearAllData(ActivityCarSearchList.this);
                                } else if (mVoResponseSearchCar.getStatus_code().equalsIgnoreCase("E002")) {
                                    mTextViewCarListCount.setVisibility(View.INVISIBLE);
                                    mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_car_search), voResponseSearchCar.getMessage(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            onBackPressed();
                                        }
                                    }, true);

                                } else {
                                    mTextViewCarListCount.setVisibility(View.INVISIBLE);
                                    mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_car_search), voResponseSearchCar.getMessage(), new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            onBackPressed();
                                        }
                                    }, true);
                                }
                                HideLoadingContent();
                            }
                        } else {
                            mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_car_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    onBackPressed();
                                }
                            }, true);
                            mTextViewCarListCount.setVisibility(View.INVISIBLE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        HideLoadingContent();
                        mTextViewCarListCount.setVisibility(View.INVISIBLE);
                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.title_car_search), getResources().getString(R.string.something_went_wrong), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        }, true);
                    }

                    @Override
                    public void onComplete() {
                        // This also runs after a successful onNext, hiding the loader a second
                        // time, which has no further effect.
                        HideLoadingContent();
                    }
                });
    }

    /**
     * Asks for the policy of one car and opens it as HTML in ActivityWebView. As in the search,
     * each time is sent with its AM/PM marker, e.g. "10:00 AM". A date without a space throws
     * here.
     */
    public void FetchCarPolicy(String strCarReferenceURL, String strCarReferenceId) {
        // Progress is shown before the request and hidden again when the stream completes or
        // fails.
        mUtility.ShowProgress(false);

        String[] strPickupArray = mVoCarDataForBooking.getPickup_date_time().split(" ");
        String[] strDropoffArray = mVoCarDataForBooking.getDropoff_date_time().split(" ");

        Map<String, String> mapList = new HashMap<>();
        mapList.put("reference_url", strCarReferenceURL);
        mapList.put("reference_id", strCarReferenceId);

        // With the same drop-off place, the pickup id is sent as both the pickup and the drop-off
        // id.
        if (mVoCarDataForBooking.isSameDropoffSelected()) {
            mapList.put("pickup_location_id", mVoCarDataForBooking.getPickup_location_id());
            mapList.put("drop_location_id", mVoCarDataForBooking.getPickup_location_id());
        } else {
            mapList.put("pickup_location_id", mVoCarDataForBooking.getPickup_location_id());
            mapList.put("drop_location_id", mVoCarDataForBooking.getDropoff_location_id());
        }

        mapList.put("pickup_date", strPickupArray[0]);
        mapList.put("pickup_time", strPickupArray[1] + " " + strPickupArray[2]);
        mapList.put("drop_date", strDropoffArray[0]);
        mapList.put("drop_time", strDropoffArray[1] + " " + strDropoffArray[2]);

        mapList.put("email", mUtility.getAppPrefString("pref_user_email"));
        mapList.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        // takeUntil completes the stream once a one-minute timer fires without a result.
        // onErrorResumeNext turns errors into an empty completion, so failures reach onComplete,
        // which only hides the progress and shows no message.
        mUtility.mApiServicemTripSmart.fetchCarPolicy(mapList)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseFetchCarPolicy>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseFetchCarPolicy>() {
                    @Override
                    public boolean test(VoResponseFetchCarPolicy voResponseFetchCarPolicy) throws Exception {
                        return voResponseFetchCarPolicy != null;
                    }
                })
                .flatMap(new Function<VoResponseFetchCarPolicy, ObservableSource<VoResponseFetchCarPolicy>>() {
                    @Override
                    public ObservableSource<VoResponseFetchCarPolicy> apply(VoResponseFetchCarPolicy voResponseFetchCarPolicy) throws Exception {
                        return Observable.just(voResponseFetchCarPolicy);
                    }
                })
                .subscribe(new Observer<VoResponseFetchCarPolicy>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseFetchCarPolicy voResponseFetchCarPolicy) {
                        if (voResponseFetchCarPolicy != null) {
                            // A success with empty data opens nothing. On failure, E003 calls
                            // clearAllData and other codes show the server message as a toast.
                            if (voResponseFetchCarPolicy.getSuccess() != null && voResponseFetchCarPolicy.getSuccess().equalsIgnoreCase("1")) {
                                if (voResponseFetchCarPolicy.getData() != null && !voResponseFetchCarPolicy.getData().equalsIgnoreCase("")) {
                                    // The policy text is passed as HTML content, with ishtml set,
                                    // rather than as a page address to load.
                                    Intent mIntent = new Intent(ActivityCarSearchList.this, ActivityWebView.class);
                                    mIntent.putExtra("redirect_url", voResponseFetchCarPolicy.getData());
                                    mIntent.putExtra("title", getResources().getString(R.string.text_car_policy));
                                    mIntent.putExtra("ishtml", true);
                                    startActivity(mIntent);
                                }
                            } else {

                                if (voResponseFetchCarPolicy.getStatus_code().equalsIgnoreCase("E003")) {
                                    clearAllData(ActivityCarSearchList.this);
                                } else {
                                    mUtility.ShowToast(getApplicationContext(), voResponseFetchCarPolicy.getMessage());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    // Adapter for the list of searched cars
    public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_car_list_item, parent, false);
            return new ViewHolder(view);
        }

        @SuppressLint("CheckResult")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
            if (mArrayListSearchCarList.get(position) != null) {

                // Rate qualifier "0" hides the book-now-pay-later label and "1" shows it; any
                // other value leaves its visibility unchanged.
                if (mArrayListSearchCarList.get(position).getRateQualifier().equalsIgnoreCase("0")) {
                    holder.mTextViewBookNowPayLater.setVisibility(View.GONE);
                } else if (mArrayListSearchCarList.get(position).getRateQualifier().equalsIgnoreCase("1")) {
                    holder.mTextViewBookNowPayLater.setVisibility(View.VISIBLE);
                }
                if (mArrayListSearchCarList.get(position).getCar_image() != null && !mArrayListSearchCarList.get(position).getCar_image().equalsIgnoreCase("")) {
                    // The default car image is shown while loading and whenever the download
                    // fails.
                    RequestOptions requestOptions = new RequestOptions();
                    requestOptions.placeholder(R.drawable.icon_car_search_default_image);
                    requestOptions.error(R.drawable.icon_car_search_default_image);
                    Glide.with(ActivityCarSearchList.this).setDefaultRequestOptions(requestOptions).load(mArrayListSearchCarList.get(position).getCar_image()).into(holder.mImageViewCarImage);
                }

                if (mArrayListSearchCarList.get(position).getCompanyShortName() != null && !mArrayListSearchCarList.get(position).getCompanyShortName().equalsIgnoreCase("")) {
                    // A rectangle drawing the company short name serves as placeholder and error
                    // image for the vendor picture. When there is no picture URL, that drawing is
                    // used as the image itself.
                    TextDrawable drawable1 = TextDrawable.builder()
                            .beginConfig()
                            .withBorder(0)
                            .fontSize(55)
                            .textColor(ContextCompat.getColor(ActivityCarSearchList.this, R.color.color_success_email_information))
                            .useFont(Typeface.DEFAULT)
                            .endConfig()
                            .buildRect(mArrayListSearchCarList.get(position).getCompanyShortName(), ContextCompat.getColor(ActivityCarSearchList.this, R.color.color_background));
                    if (mArrayListSearchCarList.get(position).getVendorPictureURL() != null && !mArrayListSearchCarList.get(position).getVendorPictureURL().equalsIgnoreCase("")) {
                        RequestOptions requestOptions = new RequestOptions();
                        requestOptions.placeholder(drawable1);
                        requestOptions.error(drawable1);
                        Glide.with(ActivityCarSearchList.this).setDefaultRequestOptions(requestOptions).load(mArrayListSearchCarList.get(position).getVendorPictureURL()).into(holder.mImageViewVendorImage);
                    } else {
                        holder.mImageViewVendorImage.setImageDrawable(drawable1);
                    }
                }
                if (mArrayListSearchCarList.get(position).getCar_model() != null && !mArrayListSearchCarList.get(position).getCar_model().equalsIgnoreCase("")) {
                    holder.mTextViewCarName.setText(mArrayListSearchCarList.get(position).getCar_model());
                }
                if (mArrayListSearchCarList.get(position).getCar_class() != null && !mArrayListSearchCarList.get(position).getCar_class().equalsIgnoreCase("")) {
                    holder.mTextViewCarType.setText(mArrayListSearchCarList.get(position).getCar_class());
                }
                if (mArrayListSearchCarList.get(position).getPassenger_qty() != null && !mArrayListSearchCarList.get(position).getPassenger_qty().equalsIgnoreCase("")) {
                    holder.mTextViewSeat.setText(getResources().getString(R.string.text_car_search_list_car_seats, mArrayListSearchCarList.get(position).getPassenger_qty()));
                }
                if (mArrayListSearchCarList.get(position).getDoor() != null && !mArrayListSearchCarList.get(position).getDoor().equalsIgnoreCase("")) {
                    holder.mTextViewDoor.setText(getResources().getString(R.string.text_car_search_list_car_doors, mArrayListSearchCarList.get(position).getDoor()));
                }
                if (mArrayListSearchCarList.get(position).getBaggage_qty() != null && !mArrayListSearchCarList.get(position).getBaggage_qty().equalsIgnoreCase("")) {
                    holder.mTextViewAirbag.setText(getResources().getString(R.string.text_car_search_list_car_airbags, mArrayListSearchCarList.get(position).getBaggage_qty()));
                }

                if (mArrayListSearchCarList.get(position).getTransmission_type() != null && !mArrayListSearchCarList.get(position).getTransmission_type().equalsIgnoreCase("")) {
                    // Only "Automatic", ignoring case, counts as automatic; any other non-empty
                    // value shows the manual text and icon.
                    if (mArrayListSearchCarList.get(position).getTransmission_type().equalsIgnoreCase("Automatic")) {
                        holder.mTextViewAutoManual.setText(getResources().getString(R.string.text_car_search_list_car_auto));
                        holder.mImageViewAutoManual.setImageResource(R.drawable.icon_car_detail_type_automatic);
                    } else {
                        holder.mTextViewAutoManual.setText(getResources().getString(R.string.text_car_search_list_car_manual));
                        holder.mImageViewAutoManual.setImageResource(R.drawable.icon_car_detail_type_manual);
                    }
                }

                if (mArrayListSearchCarList.get(position).getAir_conditioning() != null && !mArrayListSearchCarList.get(position).getAir_conditioning().equalsIgnoreCase("")) {
                    // The air-conditioning block is shown only when the value equals
                    // Constant.CONST_TRUE, ignoring case, and hidden for any other non-empty
                    // value.
                    if (mArrayListSearchCarList.get(position).getAir_conditioning().equalsIgnoreCase(Constant.CONST_TRUE)) {
                        holder.mLinearLayoutAirCondition.setVisibility(View.VISIBLE);
                    } else {
                        holder.mLinearLayoutAirCondition.setVisibility(View.GONE);
                    }
                }

                // The presence check uses the selling price, but the text shows the per-day price
                // with the currency. Both spans cover the whole text except its last 24
                // characters, colouring that part with the theme accent and enlarging it 1.5
                // times. A shorter text would give a negative span end.
                if (mArrayListSearchCarList.get(position).getSelling_price() != null && !mArrayListSearchCarList.get(position).getSelling_price().equalsIgnoreCase("")) {
                    String strCheckPrice = getResources().getString(R.string.text_car_search_list_car_price, mCurrency, mArrayListSearchCarList.get(position).getPerday_price());
                    Spannable spannablePrice = new SpannableString(strCheckPrice);
                    spannablePrice.setSpan(new ForegroundColorSpan(BaseActivity.getAttributeColor(ActivityCarSearchList.this, android.R.attr.colorAccent)), 0, strCheckPrice.length() - 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannablePrice.setSpan(new RelativeSizeSpan(1.5f), 0, strCheckPrice.length() - 24, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.mTextViewCarPrice.setText(spannablePrice);
                }

                // ORing keeps the existing paint flags and adds underline and anti-aliasing, so
                // repeated binds leave the flags unchanged.
                holder.mTextViewViewCarPolicy.setPaintFlags(holder.mTextViewViewCarPolicy.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                holder.mTextViewViewCarPolicy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Connectivity is checked before the policy is requested; when offline, a
                        // no-internet dialog is shown instead.
                        if (mUtility.haveInternet()) {
                            FetchCarPolicy(mArrayListSearchCarList.get(position).getCar_reference_url(), mArrayListSearchCarList.get(position).getCar_reference_id());
                        } else {
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                        }
                    }
                });

                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Opens the detail screen with both the booking data and the tapped car's
                        // data.
                        Intent intent = new Intent(ActivityCarSearchList.this, ActivityCarSearchDetail.class);
                        intent.putExtra(Constant.VOCARDATAFORBOOKING, mVoCarDataForBooking);
                        intent.putExtra(Constant.VORESPONSESEARCHCARDATA, mArrayListSearchCarList.get(position));
                        startActivity(intent);
                    }
                });
            }
        }

        @Override
        public int getItemCount() {
            return mArrayListSearchCarList.size();
        }

        /**
         * ButterKnife.bind fills the annotated fields below through
         * ActivityCarSearchList$CarListAdapter$ViewHolder_ViewBinding. The ids here and in that
         * class must match the row layout.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.raw_car_list_item_imageview_car_image)
            ImageView mImageViewCarImage;
            @BindView(R.id.raw_car_list_item_imageview_vendor_image)
            ImageView mImageViewVendorImage;
            @BindView(R.id.raw_car_list_item_textview_car_name)
            TextView mTextViewCarName;
            @BindView(R.id.raw_car_list_item_textview_car_type)
            TextView mTextViewCarType;
            @BindView(R.id.raw_car_list_item_linear_seat)
            LinearLayout mLinearLayoutSeat;
            @BindView(R.id.raw_car_list_item_imageview_seat)
            ImageView mImageViewSeat;
            @BindView(R.id.raw_car_list_item_textview_seat)
            TextView mTextViewSeat;
            @BindView(R.id.raw_car_list_item_linear_door)
            LinearLayout mLinearLayoutDoor;
            @BindView(R.id.raw_car_list_item_imageview_door)
            ImageView mImageViewDoor;
            @BindView(R.id.raw_car_list_item_textview_door)
            TextView mTextViewDoor;
            @BindView(R.id.raw_car_list_item_linear_airbag)
            LinearLayout mLinearLayoutAirbag;
            @BindView(R.id.raw_car_list_item_imageview_airbag)
            ImageView mImageViewAirbag;
            @BindView(R.id.raw_car_list_item_textview_airbag)
            TextView mTextViewAirbag;
            @BindView(R.id.raw_car_list_item_linear_auto_manual)
            LinearLayout mLinearLayoutAutoManual;
            @BindView(R.id.raw_car_list_item_imageview_auto_manual)
            ImageView mImageViewAutoManual;
            @BindView(R.id.raw_car_list_item_textview_auto_manual)
            TextView mTextViewAutoManual;
            @BindView(R.id.raw_car_list_item_linear_ac)
            LinearLayout mLinearLayoutAirCondition;
            @BindView(R.id.raw_car_list_item_imageview_ac)
            ImageView mImageViewAirCondition;
            @BindView(R.id.raw_car_list_item_textview_ac)
            TextView mTextViewAirCondition;
            @BindView(R.id.raw_car_list_item_textview_book_now_pay_later)
            TextView mTextViewBookNowPayLater;
            @BindView(R.id.raw_car_list_item_textview_car_price)
            TextView mTextViewCarPrice;
            @BindView(R.id.raw_car_list_item_textview_view_policy)
            TextView mTextViewViewCarPolicy;

            public ViewHolder(View itemView) {

                super(itemView);
                ButterKnife.bind(this, itemView);
            }

        }

    }


}
