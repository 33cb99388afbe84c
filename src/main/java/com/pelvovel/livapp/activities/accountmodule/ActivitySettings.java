/*
 * Loads the currencies the hotel service offers into a single-choice list, checks the one in use,
 * and stores whichever currency the user taps. FetchCurrencyList fills mArrayListCurrency and the
 * adapter's labels in the same order, so a list position picks the same currency in both.
 * setSelectedCurrency writes the code and rate to the preferences and to this screen's mCurrency
 * and mCurrencyRate. The three account rows and the back icon are throttled taps. A 401 from the
 * service clears the session through clearAllData.
 */
package com.pelvovel.livapp.activities.accountmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoMultiCurrencyData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import retrofit2.HttpException;

/**
 * Account settings: the currency prices are shown in (pref_currency with its rate
 * pref_currency_rate, read by every screen's BaseActivity.onCreate), and the entries to the profile,
 * to change the password and to edit the profile.
 */
public class ActivitySettings extends AccountBaseActivity {

    /**
     * Tag passed to ShowLog for this screen's log lines.
     */
    private static final String CLASS_NAME = "ActivitySettings";

    LinearLayout mLinearLayoutProfile;
    LinearLayout mLinearLayoutChangePassword;
    LinearLayout mLinearLayoutEditProfile;
    ListView mListViewCurrency;

    /**
     * Holds only currencies that have a code, in the order their labels were added to the adapter,
     * so the clicked position indexes both lists alike.
     */
    ArrayList<VoMultiCurrencyData> mArrayListCurrency = new ArrayList<>();
    /**
     * Replaced with a new adapter on each response, never updated in place.
     */
    ArrayAdapter<String> mArrayAdapterCurrency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        mLinearLayoutProfile = findViewById(R.id.activity_settings_linear_layout_profile);
        mLinearLayoutChangePassword = findViewById(R.id.activity_settings_linear_layout_change_password);
        mLinearLayoutEditProfile = findViewById(R.id.activity_settings_linear_layout_edit_profile);
        mListViewCurrency = findViewById(R.id.activity_settings_listview_currency);

        initToolbar();

        // throttleFirst passes the first tap and drops further taps for 1000 ms, so a double tap
        // opens one screen rather than two.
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

        // Each of the three rows opens its screen on top of this one, so back returns here with
        // the list still loaded.
        RxView.clicks(mLinearLayoutProfile).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(ActivitySettings.this, ActivityProfile.class);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        RxView.clicks(mLinearLayoutChangePassword).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(ActivitySettings.this, ActivityChangePassword.class);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        RxView.clicks(mLinearLayoutEditProfile).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object o) {
                Intent intent = new Intent(ActivitySettings.this, ActivityAccountEditProfile.class);
                startActivity(intent);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        });

        // Single choice keeps one row checked, and a tap moves the mark. The currency is stored at
        // once, with no confirm step.
        mListViewCurrency.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mListViewCurrency.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position is valid here because the adapter was built from the same filtered
                // list as mArrayListCurrency.
                setSelectedCurrency(mArrayListCurrency.get(position));
            }
        });

        // Without a connection only the dialog is shown, and the currency list stays empty until
        // the screen is opened again.
        if (mUtility.haveInternet()) {
            FetchCurrencyList();
        } else {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet));
        }
    }

    /**
     * Loads the currencies the hotel service offers and checks the one in use.
     */
    public void FetchCurrencyList() {
        // The progress stays up through onNext and is hidden in onComplete or onError.
        mUtility.ShowProgress(true);
        String mStringAccessToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringUserId = mUtility.getAppPrefString("pref_user_email");
        Map<String, String> mMapRequestData = new HashMap<>();
        // The same fixed club_id goes with every request, next to the login's token and email.
        mMapRequestData.put("club_id", "51");

        // A timeout (not takeUntil) so that a 401 reaches onError and logs out, as the other
        // hotel-service screens do.
        mUtility.mApiServicemVvtHotel.getCurrency(mStringAccessToken, mStringUserId, mMapRequestData)
                .timeout(1, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<ArrayList<VoMultiCurrencyData>>() {
                    @Override
                    public boolean test(ArrayList<VoMultiCurrencyData> currencies) throws Exception {
                        // A null list is dropped, so nothing is drawn, but the stream still
                        // completes and onComplete hides the progress.
                        return currencies != null;
                    }
                })
                .flatMap(new Function<ArrayList<VoMultiCurrencyData>, ObservableSource<ArrayList<VoMultiCurrencyData>>>() {
                    @Override
                    public ObservableSource<ArrayList<VoMultiCurrencyData>> apply(ArrayList<VoMultiCurrencyData> currencies) throws Exception {
                        // Hands each list on unchanged.
                        return Observable.just(currencies);
                    }
                })
                .subscribe(new Observer<ArrayList<VoMultiCurrencyData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(ArrayList<VoMultiCurrencyData> currencies) {
                        // A response that arrives after the screen is gone is ignored, so no view
                        // of a destroyed activity is touched.
                        if (isDestroyed()) {
                            return;
                        }
                        mArrayListCurrency = new ArrayList<>();
                        ArrayList<String> mArrayListCurrencyNames = new ArrayList<>();
                        for (VoMultiCurrencyData currency : currencies) {
                            // A currency without a code could not be stored, so it is not offered.
                            if (currency != null && currency.getCode() != null && !currency.getCode().equalsIgnoreCase("")) {
                                mArrayListCurrency.add(currency);
                                mArrayListCurrencyNames.add(getCurrencyLabel(currency));
                            }
                        }
                        // The built-in single-choice row draws the check mark that setItemChecked
                        // sets below.
                        mArrayAdapterCurrency = new ArrayAdapter<>(ActivitySettings.this, android.R.layout.simple_list_item_single_choice, mArrayListCurrencyNames);
                        mListViewCurrency.setAdapter(mArrayAdapterCurrency);
                        // The first currency whose code matches mCurrency, ignoring case, is
                        // checked. If the stored code is not in the list, no row is checked.
                        for (int i = 0; i < mArrayListCurrency.size(); i++) {
                            if (mArrayListCurrency.get(i).getCode().equalsIgnoreCase(mCurrency)) {
                                mListViewCurrency.setItemChecked(i, true);
                                break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        mUtility.HideProgress();
                        // Only a 401 ends the session. Any other failure, including the one-minute
                        // timeout, is just logged, and the list stays empty.
                        if (e instanceof HttpException && ((HttpException) e).code() == 401) {
                            clearAllData(ActivitySettings.this);
                        }
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });
    }

    /**
     * "EUR - Euro (€)"; the name and symbol are left out when the service sends none.
     */
    public String getCurrencyLabel(VoMultiCurrencyData currency) {
        // For code "EUR" with an empty name and symbol "€", the label is "EUR (€)". With neither
        // name nor symbol it is just "EUR".
        String mStringLabel = currency.getCode();
        if (currency.getName() != null && !currency.getName().equalsIgnoreCase("")) {
            mStringLabel = mStringLabel + " - " + currency.getName();
        }
        if (currency.getSymbol() != null && !currency.getSymbol().equalsIgnoreCase("")) {
            mStringLabel = mStringLabel + " (" + currency.getSymbol() + ")";
        }
        return mStringLabel;
    }

    /**
     * Stores the picked currency. Screens opened from now on read it in BaseActivity.onCreate;
     * a missing rate is stored as "1", the rate BaseActivity gives its USD fallback.
     */
    public void setSelectedCurrency(VoMultiCurrencyData currency) {
        // For a rate of " 0.92 ", "0.92" is stored. A null or blank rate is stored as "1".
        String mStringRate = currency.getRate();
        if (mStringRate == null || mStringRate.trim().equalsIgnoreCase("")) {
            mStringRate = "1";
        }
        // This screen's own fields are updated as well, so a later FetchCurrencyList checks the
        // new choice.
        mCurrency = currency.getCode();
        mCurrencyRate = mStringRate.trim();
        mUtility.writeSharedPreferencesString("pref_currency", mCurrency);
        mUtility.writeSharedPreferencesString("pref_currency_rate", mCurrencyRate);
        // Logs the code and rate that were just stored.
        ShowLog(CLASS_NAME, "Currency", mCurrency + " " + mCurrencyRate);
    }
}
