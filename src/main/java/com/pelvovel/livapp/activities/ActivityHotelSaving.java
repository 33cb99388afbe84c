/*
 * Shows a signed-in user's hotel savings: a total amount, and one row per booked order with its
 * check-in date and its saving. onCreate sets up the toolbar and, when the device is online, calls
 * fetchHotelTotalSavings. That method sends the stored email, access token and currency to the
 * booking service. On the main thread it then fills in the total and builds the row list.
 * HotelSavingAdapter renders that list using the activity's mCurrency and formatDate. A 401
 * response leads to clearAllData, which logs the user out after a dialog.
 */
package com.pelvovel.livapp.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.loginmodule.ActivityLogin;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoBookingHotels;
import com.pelvovel.livapp.models.VoBookingHotelsOrder;
import com.zoho.salesiqembed.ZohoSalesIQ;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ActivityHotelSaving extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar mToolBar;
    @BindView(R.id.activity_hotel_saving_textview_info)
    TextView mTextViewSavingInfo;
    @BindView(R.id.activity_hotel_saving_recyclerview_hotel_list)
    RecyclerView mRecyclerViewHotelList;

    /**
     * Created on the first successful response and reused after that; later responses only ask it
     * to redraw.
     */
    HotelSavingAdapter mHotelSavingAdapter;
    LinearLayoutManager mLinearLayoutManager;

    /**
     * Rebuilt from each response's orders; it stays null when the first response has no orders,
     * which the adapter treats as zero rows.
     */
    ArrayList<VoBookingHotelsOrder> mArrayListHotelListData;
    VoBookingHotelsOrder mVoBookingHotelsOrder;
    Utility mUtility;
    /**
     * Currency code that is sent with the request and printed before each row's saving; onCreate
     * sets it before any fetch.
     */
    String mCurrency = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_saving);
        ButterKnife.bind(this);

        mUtility = new Utility(this);

        mCurrency = mUtility.getAppPrefString("pref_currency");
        // A missing or empty preference falls back to USD, so both the request and the row labels
        // carry a currency code.
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }

        // initToolbarForLiv and the toolbar views changed below come from BaseActivity; here the
        // left icon and the logo are hidden in favour of a back arrow and a title.
        initToolbarForLiv();
        initNavigationDrawer();// for drawer menu
        mImageViewLeft.setVisibility(View.GONE);
        mImageViewLeftBack.setVisibility(View.VISIBLE);
        mTextViewText.setVisibility(View.VISIBLE);
        mLinearLayoutRight.setVisibility(View.VISIBLE);
        mImageViewLogo.setVisibility(View.GONE);
        mTextViewText.setText("Liv Member");

        setSupportActionBar(mToolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation arrow acts like the system back button.
        mToolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // With no connection nothing is requested, the progress indicator never appears and the
        // list stays empty.
        if (mUtility.haveInternet()) {
            fetchHotelTotalSavings();// for booked hotels
        }
    }

    public void fetchHotelTotalSavings() {
        // Hidden again only in onError or onComplete; onNext by itself leaves it visible.
        mUtility.ShowProgress(true);
        // These values are passed to getBookingHotels as separate arguments and are also repeated
        // inside params.
        String auth = mUtility.getAppPrefString("pref_user_access_token");
        String email = mUtility.getAppPrefString("pref_user_email");

        Map<String, String> params = new HashMap<>();
        params.put("email", mUtility.getAppPrefString("pref_user_email"));
        params.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        params.put("currency", mCurrency);

        // The user_ip key is added only when the application holds a non-empty address; otherwise
        // it is left out.
        if (CtsApplication.getUserIpAddress() != null && !CtsApplication.getUserIpAddress().equalsIgnoreCase("")) {
            params.put("user_ip", CtsApplication.getUserIpAddress());
        }

        // only the parameter names are logged, never the token or email
        Log.d("devlog", params.keySet().toString());

        // takeUntil ends the request quietly after one minute. Request failures reach onError
        // below, which hides the progress indicator and handles a 401 by logging out.
        mUtility.mApiServicemVvtHotel.getBookingHotels(auth, email, params)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoBookingHotels, ObservableSource<VoBookingHotels>>() {
                    // Passes each response through unchanged, so the subscriber sees exactly what
                    // the service returned.
                    @SuppressLint("LongLogTag")
                    @Override
                    public ObservableSource<VoBookingHotels> apply(VoBookingHotels voBookingHotels) throws Exception {
                        return Observable.just(voBookingHotels);
                    }
                })
                .subscribe(new Observer<VoBookingHotels>() {
                    @SuppressLint("LongLogTag")
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onNext(VoBookingHotels mVoBookingHotels) {
                        System.out.println("mVoBookingHotels..." + new Gson().toJson(mVoBookingHotels));
                        if (mVoBookingHotels != null && mVoBookingHotels.getUserData() != null) {

                            //Total Saving
                            if (mVoBookingHotels.getUserData().getTotalsaving() != null && !mVoBookingHotels.getUserData().getTotalsaving().equalsIgnoreCase("")) {
                                // Thousands separators are removed before parsing, and the number
                                // is shown with two decimals. For example, "1,234.5" becomes
                                // 1234.5 and is shown as 1234.50 inside text_dollor.
                                float mSavingInFloat = Float.parseFloat(mVoBookingHotels.getUserData().getTotalsaving().replaceAll(",", ""));
                                mTextViewSavingAmount.setText(getResources().getString(R.string.text_dollor, String.format("%.2f", mSavingInFloat)));
                            }

                            //Check Total Hotels List
                            if (mVoBookingHotels.getUserData().getOrders() != null && mVoBookingHotels.getUserData().getOrders().size() > 0) {
                                mArrayListHotelListData = new ArrayList<>();
                                for (int i = 0; i < mVoBookingHotels.getUserData().getOrders().size(); i++) {
                                    // Each row keeps only its order's check-in date and its saving
                                    // text.
                                    mVoBookingHotelsOrder = new VoBookingHotelsOrder(mVoBookingHotels.getUserData().getOrders().get(i).getCheckin_date(),
                                            mVoBookingHotels.getUserData().getOrders().get(i).getSavingtoshow());
                                    mArrayListHotelListData.add(mVoBookingHotelsOrder);
                                }
                            } else {
                                mTextViewSavingInfo.setVisibility(View.GONE);
                            }

                            // The layout manager and the adapter are set up once; on later
                            // responses the existing adapter is asked to redraw.
                            if (mHotelSavingAdapter != null) {
                                mHotelSavingAdapter.notifyDataSetChanged();
                            } else {
                                mRecyclerViewHotelList.setLayoutManager(new LinearLayoutManager(ActivityHotelSaving.this, RecyclerView.VERTICAL, false));
                                mHotelSavingAdapter = new HotelSavingAdapter(ActivityHotelSaving.this, mArrayListHotelListData);
                                mRecyclerViewHotelList.setAdapter(mHotelSavingAdapter);
                            }
                        }
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onError(Throwable e) {
                        // Hidden first, because every error ends the request.
                        mUtility.HideProgress();
                        if (e instanceof HttpException) {
                            try {
                                int response_status_code = ((HttpException) e).code();
                                // A 401 means the service rejected the session, so the user is
                                // logged out through clearAllData.
                                if (response_status_code == 401) {
                                    clearAllData(ActivityHotelSaving.this);
                                } else if (response_status_code == 499) {
                                    // For a 499, the error body is parsed as JSON and its whole
                                    // text becomes the dialog message. If reading or parsing
                                    // fails, only a stack trace is printed and no dialog appears.
                                    JSONObject mJsonObject = new JSONObject(((HttpException) e).response().errorBody().string());
                                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), mJsonObject.toString(), ActivityHotelSaving.this);
                                } else {
                                    mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), ActivityHotelSaving.this);
                                }
                            } catch (IOException ex) {
                                ex.printStackTrace();
                            } catch (JSONException ex) {
                                ex.printStackTrace();
                            }
                        } else if (e instanceof SocketTimeoutException) {
                            // Timeouts and all other non-HTTP failures show the same generic
                            // toast.
                            mUtility.ShowToast(getApplicationContext(), "Something went wrong");
                        } else {
                            mUtility.ShowToast(getApplicationContext(), "Something went wrong");
                        }
                    }

                    @SuppressLint("LongLogTag")
                    @Override
                    public void onComplete() {
                        // Normal completion hides the progress indicator, which onNext leaves
                        // visible.
                        mUtility.HideProgress();
                        Log.d("devlog.......", "complete");
                    }
                });
    }

    @SuppressLint("SimpleDateFormat")
    public String formatDate(String inputFormatDate, String inputFormat, String outputFormat) {
        // Stays null when parsing fails, so callers get null instead of an exception.
        String outputDate = null;
        try {
            Log.e("DATE", "Input Date Date is " + inputFormatDate);
            // New formatters are made on each call, so no SimpleDateFormat instance is shared. A
            // pattern that is not valid throws IllegalArgumentException, which this method does
            // not catch.
            SimpleDateFormat mInputDate = new SimpleDateFormat(inputFormat);
            SimpleDateFormat mOutputDateFormat = new SimpleDateFormat(outputFormat);
            Date mDateDate;
            mDateDate = mInputDate.parse(inputFormatDate);
            outputDate = mOutputDateFormat.format(mDateDate);
            Log.e("DATE", "Output Date is " + outputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return outputDate;
    }

    /**
     * Overrides the base logout to ask first: nothing is cleared until the user taps the dialog
     * button.
     */
    @Override
    public void clearAllData(final Activity mActivity) {
        //Alert Dialog Start
        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.app_name), getResources().getString(R.string.crash_logout_msg), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unregisters the chat visitor and calls clearAllPrefData before the login screen
                // is started.
                ZohoSalesIQ.unregisterVisitor();
                mUtility.clearAllPrefData();
                Intent mIntent = new Intent(mActivity, ActivityLogin.class);
                // finishAffinity closes this activity and the ones below it in the task, so
                // pressing back on the login screen cannot return here.
                finishAffinity();
                startActivity(mIntent);
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
            }
        }, true);
        //Alert Dialog End
    }

    /**
     * An inner, non-static class, so it can use the activity's formatDate, mCurrency and
     * resources.
     */
    public class HotelSavingAdapter extends RecyclerView.Adapter<HotelSavingAdapter.ViewHolder> {

        private LayoutInflater mInflater;
        private List<VoBookingHotelsOrder> mData;

        // data is passed into the constructor
        HotelSavingAdapter(Context mContext, List<VoBookingHotelsOrder> mData) {
            this.mInflater = LayoutInflater.from(mContext);
            this.mData = mData;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The parent is passed only for layout params; the RecyclerView attaches the row
            // itself, so attachToRoot is false.
            View view = mInflater.inflate(R.layout.raw_hotel_total_saving_list_item, parent, false);
            return new ViewHolder(view);
        }

        // binds the data to the textview in each row
        @SuppressLint("LongLogTag")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final VoBookingHotelsOrder mItem = mData.get(position);
            // Each field is set only when its value is non-empty; otherwise the view keeps
            // whatever text it already had.
            if (mItem.getCheckin_date() != null && !mItem.getCheckin_date().equalsIgnoreCase("")) {
                // Dates arrive as yyyy-MM-dd and are shown as day, short month name, comma, year;
                // a date that does not parse gives null from formatDate.
                holder.mTextViewDate.setText(formatDate(mItem.getCheckin_date(), "yyyy-MM-dd", "dd MMM, yyyy"));

            }
            if (mItem.getSavingtoshow() != null && !mItem.getSavingtoshow().equalsIgnoreCase("")) {
                // Uses the same comma stripping as the total; for example "2,000" becomes 2000.00,
                // shown after the mCurrency code in text_saving_price.
                float mTotalSaving = Float.parseFloat(mItem.getSavingtoshow().replaceAll(",", ""));
                holder.mTextViewTotalSavingAmount.setText(getResources().getString(R.string.text_saving_price, mCurrency, String.format("%.2f", mTotalSaving)));
            }
        }

        // total number of rows
        @Override
        public int getItemCount() {
            // Null-safe, because the adapter may be created before any order list exists.
            return mData == null ? 0 : mData.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.raw_hotel_saving_item_textview_date)
            TextView mTextViewDate;
            @BindView(R.id.raw_hotel_saving_item_textview_total_saving_amount)
            TextView mTextViewTotalSavingAmount;

            ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
