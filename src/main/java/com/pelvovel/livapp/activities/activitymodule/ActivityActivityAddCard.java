/*
 * The screen reads the booking request and the coin figures from the intent, and isCardRequired
 * decides whether the card fields show and whether they are checked. FetchCountryData fills the
 * billing-country spinner, and its listener sets mStringCountry, which checkData, isValidZip and
 * BookActivity all read. A Pay tap passes checkData, the terms box, the zip check and an internet
 * check. It then goes through ValidateCardAndGetToken, whose Accept callback calls BookActivity
 * with the token, or straight to BookActivity with empty token fields. mDialogBookingYourTicket
 * stays open from the tap until every outcome dismisses it. Success, and Continue on the error
 * dialog, both end the task's screens with finishAffinity.
 */
package com.pelvovel.livapp.activities.activitymodule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityHome;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoActivityDetailRespose;
import com.pelvovel.livapp.models.VoResponseActivityDataForBooking;
import com.pelvovel.livapp.models.VoResponseActivitySearchData;
import com.pelvovel.livapp.models.VoResponseBookActivity;
import com.pelvovel.livapp.models.VoResponseBookingPolicy;
import com.pelvovel.livapp.models.VoResponseCountryList;
import com.pelvovel.livapp.models.VoResponseCountryListData;
import com.pelvovel.livapp.views.TextInputEditTextRegular;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import morxander.editcard.EditCard;

import net.authorize.acceptsdk.AcceptSDKApiClient;
import net.authorize.acceptsdk.datamodel.common.Message;
import net.authorize.acceptsdk.datamodel.merchant.AbstractMerchantAuthentication;
import net.authorize.acceptsdk.datamodel.merchant.ClientKeyBasedMerchantAuthentication;
import net.authorize.acceptsdk.datamodel.transaction.CardData;
import net.authorize.acceptsdk.datamodel.transaction.EncryptTransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.TransactionObject;
import net.authorize.acceptsdk.datamodel.transaction.TransactionType;
import net.authorize.acceptsdk.datamodel.transaction.callbacks.EncryptTransactionCallback;
import net.authorize.acceptsdk.datamodel.transaction.response.EncryptTransactionResponse;
import net.authorize.acceptsdk.datamodel.transaction.response.ErrorTransactionResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * Payment step of an activity booking. It takes the card and billing address, turns the card into
 * an Accept payment token and then books the activity with the request that
 * ActivityActivitySelectPassengers built (extra Constant.File, a JSON object) plus the token, the
 * billing address and the coins used. When coins cover the whole price no card is asked for and no
 * token is fetched. A booked activity opens ActivityActivityBookingSuccess.
 */
public class ActivityActivityAddCard extends ActivityBaseActivity {
    /**
     * Tag passed to ShowLog for this screen's log lines.
     */
    private static final String CLASS_NAME = "ActivityActivityAddCard";

    @BindView(R.id.activity_activity_add_card_edittext_card_number)
    EditCard mEditCardCardNumber;
    @BindView(R.id.activity_activity_add_card_edittext_card_details_card_cvv)
    TextInputEditTextRegular mEditTextCardCVV;
    @BindView(R.id.activity_activity_add_card_edittext_card_details_card_valid_till)
    TextInputEditTextRegular mEditTextCardValidTill;
    @BindView(R.id.activity_activity_add_card_edittext_card_details_card_name_on_card)
    TextInputEditTextRegular mEditTextCardNameOnCard;
    @BindView(R.id.activity_activity_add_card_edittext_billing_address_address_1)
    TextInputEditTextRegular mEditTextBillingAddress1;
    @BindView(R.id.activity_activity_add_card_edittext_billing_address_address_2)
    TextInputEditTextRegular mEditTextBillingAddress2;
    @BindView(R.id.activity_activity_add_card_edittext_billing_address_state)
    TextInputEditTextRegular mEditTextBillingAddressState;
    @BindView(R.id.activity_activity_add_card_edittext_billing_address_city)
    TextInputEditTextRegular mEditTextBillingAddressCity;
    @BindView(R.id.activity_activity_add_card_spinner_billing_address_country)
    Spinner mSpinnerBillingAddressCountry;
    @BindView(R.id.activity_activity_add_card_edittext_billing_address_zipcode)
    TextInputEditTextRegular mEditTextBillingAddressZipcode;
    /**
     * Each input layout wraps one of the edit texts above. Errors are shown on the layout, and
     * clearErrors and the two watchers remove them.
     */
    @BindView(R.id.activity_activity_add_card_edittext_card_number_textinput)
    TextInputLayout mTextInputLayoutCardNumber;
    @BindView(R.id.activity_activity_add_card_edittext_card_details_card_cvv_textinput)
    TextInputLayout mTextInputLayoutCardCVV;
    @BindView(R.id.activity_activity_add_card_edittext_card_details_card_valid_till_textinput)
    TextInputLayout mTextInputLayoutCardValidDate;
    @BindView(R.id.activity_activity_add_card_edittext_card_details_card_name_on_card_textinput)
    TextInputLayout mTextInputLayoutCardName;
    @BindView(R.id.activity_activity_add_card_edittext_billing_address_address_1_textinput)
    TextInputLayout mTextInputLayoutAddress1;
    @BindView(R.id.activity_activity_add_card_edittext_billing_address_address_2_textinput)
    TextInputLayout mTextInputLayoutAddress2;
    @BindView(R.id.activity_activity_add_card_edittext_billing_address_state_textinput)
    TextInputLayout mTextInputLayoutState;
    @BindView(R.id.activity_activity_add_card_edittext_billing_address_city_textinput)
    TextInputLayout mTextInputLayoutCity;
    @BindView(R.id.activity_activity_add_card_edittext_billing_address_zipcode_textinput)
    TextInputLayout mTextInputLayoutZipcode;
    @BindView(R.id.activity_activity_add_card_checkbox_terms_n_condition)
    CheckBox mCheckBoxTermsNConditions;
    @BindView(R.id.activity_activity_add_card_textview_terms_n_condition)
    TextView mTextViewTermsNConditions;
    @BindView(R.id.activity_activity_add_card_details_textview_pay)
    TextView mTextViewPayAndBook;
    @BindView(R.id.activity_activity_add_card_textview_card_detail_title)
    TextView mTextViewCardDetailsTitle;
    /**
     * Holds the card fields. It is hidden, along with its title, when coins leave nothing to
     * charge.
     */
    @BindView(R.id.activity_activity_add_card_linear_card_details)
    LinearLayout mLinearLayoutCardMain;

    /**
     * The booking request built by the passengers screen: band ids, titles and names per band,
     * booking answers, the lead contact, destination, dates and the count of each band.
     */
    String mStringActivityRequest = "";
    /**
     * Supplies product_code, grade_code and date to the booking. When the extra is absent these
     * keys are left out of the request.
     */
    VoResponseActivityDataForBooking mVoResponseActivityDataForBooking;
    VoResponseActivitySearchData mVoResponseActivitySearchData;
    VoActivityDetailRespose mVoActivityDetailRespose;
    /**
     * Coins used (a count such as "3.5"), their worth in the currency, and what is left to pay by
     * card, as the passengers screen computed them.
     */
    String mStringUsedCoins = "0";
    String mStringUsedCoinsAmount = "0";
    String mStringRemainingPrice = "0";

    /**
     * Stays null until the country list arrives, and the spinner listener ignores selections until
     * then.
     */
    CustomAdapterForCountry mCustomAdapterForCountry;
    /**
     * The chosen country row, set together with mStringCountry by the spinner listener.
     */
    VoResponseCountryListData mVoResponseSelectedCountryData;
    /**
     * The chosen country's code. It stays "" until a real row is picked, which stops checkData at
     * the country step. It is also what isValidZip switches on and what is sent as
     * billing_country.
     */
    String mStringCountry = "";

    /**
     * The non-cancelable "booking" dialog. It is shown before the token request or the direct
     * booking, and dismissed on each result.
     */
    Dialog mDialogBookingYourTicket;
    Dialog mDialogBookingError;
    TextView mTextViewErrorDialogContinue, mTextViewErrorInformationMessage;
    private AcceptSDKApiClient mAcceptSDKApiClient;
    /**
     * Rebuilt on each card path from the fields' values at that moment, then read by the delayed
     * token request.
     */
    EncryptTransactionObject mEncryptTransactionObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activity_add_card);
        ButterKnife.bind(this);
        initToolbar();
        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_add_card_title));

        if (getIntent() != null) {
            // Absent extras keep the defaults: an empty request text, which BookActivity cannot
            // parse, and "0" for each coin figure.
            if (getIntent().getStringExtra(Constant.File) != null) {
                mStringActivityRequest = getIntent().getStringExtra(Constant.File);
            }
            mVoResponseActivityDataForBooking = (VoResponseActivityDataForBooking) getIntent().getSerializableExtra("vobookingdataforactivity");
            mVoResponseActivitySearchData = (VoResponseActivitySearchData) getIntent().getSerializableExtra(Constant.VORESPONSESEARCHCARDATA);
            mVoActivityDetailRespose = (VoActivityDetailRespose) getIntent().getSerializableExtra(Constant.VORESPONSESEACTIVITYDATA);
            if (getIntent().getStringExtra("usedCoins") != null) {
                mStringUsedCoins = getIntent().getStringExtra("usedCoins");
            }
            if (getIntent().getStringExtra("usedCoinsAmount") != null) {
                mStringUsedCoinsAmount = getIntent().getStringExtra("usedCoinsAmount");
            }
            if (getIntent().getStringExtra("mFloatRemainingPrice") != null) {
                mStringRemainingPrice = getIntent().getStringExtra("mFloatRemainingPrice");
            }
        }

        // Coins that cover the whole price leave nothing to charge, so the card part is hidden
        // and no card is asked for.
        if (isCardRequired()) {
            mLinearLayoutCardMain.setVisibility(View.VISIBLE);
            mTextViewCardDetailsTitle.setVisibility(View.VISIBLE);
        } else {
            mLinearLayoutCardMain.setVisibility(View.GONE);
            mTextViewCardDetailsTitle.setVisibility(View.GONE);
        }

        // The Accept client uses Constant.mEnvironment and a 5000 ms connection timeout. It is
        // built once and reused for every Pay tap.
        mAcceptSDKApiClient = new AcceptSDKApiClient.Builder(ActivityActivityAddCard.this, Constant.mEnvironment)
                .connectionTimeout(5000) // set the connection timeout
                .build();

        mEditCardCardNumber.addTextChangedListener(mTextWatcherCardNumber);
        // This watcher keeps the expiry in the "MM/YYYY" form that isValidExpiry and
        // PrepareCardDataFromFields expect.
        mEditTextCardValidTill.addTextChangedListener(new TwoDigitsCardTextWatcher(mEditTextCardValidTill));

        // Without internet here, no countries are loaded, the spinner stays empty, and checkData
        // later stops at the country dialog.
        if (mUtility.haveInternet()) {
            FetchCountryData();
        }

        mSpinnerBillingAddressCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the hint row and is ignored. Picking it again after a country
                // leaves the earlier country in place.
                if (mCustomAdapterForCountry != null && i != 0) {
                    mUtility.hideKeyboard();
                    mVoResponseSelectedCountryData = mCustomAdapterForCountry.getItem(i);
                    mStringCountry = mCustomAdapterForCountry.getItem(i).getCountryCode();
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        RxView.clicks(mTextViewTermsNConditions)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (mUtility.haveInternet()) {
                            // The policy name the server is asked for; the page comes back as HTML
                            // for ActivityWebView.
                            FetchPolicyAPI("Terms-Conditions");
                        } else {
                            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_no_internet));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        RxView.clicks(mTextViewPayAndBook)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The checks run in this order: fields, terms box, zip format for the
                        // chosen country, then connection. Only the zip failure here marks its
                        // field; checkData marks its own.
                        if (checkData()) {
                            if (mCheckBoxTermsNConditions.isChecked()) {
                                if (isValidZip(mStringCountry, mEditTextBillingAddressZipcode.getText().toString().trim())) {
                                    if (mUtility.haveInternet()) {
                                        disableTouchForSometimes(mTextViewPayAndBook);
                                        // The same isCardRequired test that hid the card fields
                                        // decides whether a token is fetched.
                                        if (isCardRequired()) {
                                            ValidateCardAndGetToken();
                                        } else {
                                            // The popup is opened here because BookActivity's
                                            // callbacks are what dismiss it.
                                            ShowBookingYourTicketPopup();
                                            BookActivity("", "");
                                        }
                                    } else {
                                        mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                                    }
                                } else {
                                    mTextInputLayoutZipcode.setError(getResources().getString(R.string.please_enter_valid_zip_code));
                                    mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.please_enter_valid_zip_code));
                                }
                            } else {
                                mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_accept_terms));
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
    }

    /**
     * True unless the amount left after coins parses to zero or less. An amount that does not
     * parse counts as due, so the card is asked for.
     */
    public boolean isCardRequired() {
        // The amount "1,250.50" becomes "1250.50", which is 1250.5, so the card is required.
        // "0.00" gives false, and an empty string throws, so the card is required.
        try {
            return Float.parseFloat(mStringRemainingPrice.replaceAll(",", "").trim()) > 0;
        } catch (Exception e) {
            return true;
        }
    }

    /**
     * Sends the card to the Accept SDK. Only a token (onEncryptionFinished) goes on to the booking;
     * an error is shown as a toast and the booking is not made.
     */
    public void ValidateCardAndGetToken() {
        // The card and merchant data are read from the fields now, before the delay, so the
        // request carries what was valid when checkData passed.
        mEncryptTransactionObject = TransactionObject.createTransactionObject(TransactionType.SDK_TRANSACTION_ENCRYPTION)
                .cardData(PrepareCardDataFromFields())
                .merchantAuthentication(PrepareMerchantAuthentication())
                .build();
        // The popup goes up before the request, and each callback below either dismisses it or
        // hands it on to BookActivity.
        ShowBookingYourTicketPopup();
        // A Handler created here posts to this main thread's looper, so the token request starts
        // 500 ms after the popup is shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAcceptSDKApiClient.getTokenWithRequest(mEncryptTransactionObject, new EncryptTransactionCallback() {
                    @Override
                    public void onErrorReceived(ErrorTransactionResponse errorResponse) {
                        // Only the first error is used: its code and text are logged, and its text
                        // is shown as a toast.
                        Message error = errorResponse.getFirstErrorMessage();
                        ShowLog(CLASS_NAME, "Authorize Error", error.getMessageCode() + " : " + error.getMessageText());
                        Toast.makeText(ActivityActivityAddCard.this, error.getMessageText(), Toast.LENGTH_SHORT).show();
                        if (mDialogBookingYourTicket != null) {
                            mDialogBookingYourTicket.dismiss();
                        }
                    }

                    @Override
                    public void onEncryptionFinished(EncryptTransactionResponse response) {
                        ShowLog(CLASS_NAME, "Authorize Response", response.getDataDescriptor());
                        // Connectivity is checked again after the token returns. Without it the
                        // popup is closed and no booking is sent, and the next Pay tap fetches a
                        // fresh token.
                        if (mUtility.haveInternet()) {
                            BookActivity(response.getDataDescriptor(), response.getDataValue());
                        } else {
                            if (mDialogBookingYourTicket != null) {
                                mDialogBookingYourTicket.dismiss();
                            }
                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                        }
                    }
                });
            }
        }, 500);
    }

    public CardData PrepareCardDataFromFields() {
        // A checked expiry such as "05/" followed by four year digits splits into the month "05"
        // and the year. This relies on isValidExpiry having passed in checkData.
        String[] mStringDate = mEditTextCardValidTill.getText().toString().split("/");

        // The zip and the holder's name go with the card number and CVV into the Accept card data.
        return new CardData.Builder(mEditCardCardNumber.getCardNumber(), mStringDate[0], mStringDate[1])
                .cvvCode(mEditTextCardCVV.getText().toString().trim())
                .zipCode(mEditTextBillingAddressZipcode.getText().toString().trim())
                .cardHolderName(mEditTextCardNameOnCard.getText().toString().trim())
                .build();
    }

    public AbstractMerchantAuthentication PrepareMerchantAuthentication() {
        return ClientKeyBasedMerchantAuthentication.createMerchantAuthentication("YOUR_API_LOGIN_ID", "YOUR_PUBLIC_CLIENT_KEY");
    }

    /**
     * Books the activity. The passengers screen's request is sent key by key as it was built (a
     * JSON array value as its JSON text). The login's email and token are put after it, so they
     * win over the lead passenger's email, which goes as contact_email. An empty descriptor and
     * value mean no card was charged (coins paid all).
     */
    public void BookActivity(String pStringDataDescriptor, String pStringDataValue) {
        // A HashMap keeps one value per key, so a later put replaces an earlier one. The order of
        // the puts below decides which value is sent.
        Map<String, String> mMapRequestData = new HashMap<>();

        String mStringContactEmail = "";
        try {
            // For a request {"email":"lead address","adult_count":2,"band_ids":[1,2]}, the map
            // gets email, adult_count "2" and band_ids "[1,2]". The email entry is then replaced
            // below.
            JSONObject mJsonObjectRequest = new JSONObject(mStringActivityRequest);
            Iterator<String> mIteratorKeys = mJsonObjectRequest.keys();
            while (mIteratorKeys.hasNext()) {
                String mStringKey = mIteratorKeys.next();
                Object mObjectValue = mJsonObjectRequest.get(mStringKey);
                // An array is sent as its JSON text, and any other value as optString's text, so
                // numbers become strings such as "2".
                if (mObjectValue instanceof JSONArray) {
                    mMapRequestData.put(mStringKey, mObjectValue.toString());
                } else {
                    mMapRequestData.put(mStringKey, mJsonObjectRequest.optString(mStringKey));
                }
            }
            // The lead passenger's email is read here, before the put below replaces the map's
            // email with the login's.
            mStringContactEmail = mJsonObjectRequest.optString("email");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mMapRequestData.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapRequestData.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapRequestData.put("contact_email", mStringContactEmail);
        // The currency this screen holds in mCurrency, which is the one stored on the settings
        // screen.
        mMapRequestData.put("currency", mCurrency);

        if (mVoResponseActivityDataForBooking != null) {
            mMapRequestData.put("product_code", mVoResponseActivityDataForBooking.getProduct_id());
            mMapRequestData.put("grade_code", mVoResponseActivityDataForBooking.getGrade_code());
            mMapRequestData.put("date", mVoResponseActivityDataForBooking.getSelectedDate());
        }

        // These are sent as received from the passengers screen, or as "0" when the extras were
        // absent.
        mMapRequestData.put("coins_used", mStringUsedCoins);
        mMapRequestData.put("coins_amount", mStringUsedCoinsAmount);
        mMapRequestData.put("amountDifference", mStringRemainingPrice);

        mMapRequestData.put("billing_address1", mEditTextBillingAddress1.getText().toString().trim());
        mMapRequestData.put("billing_address2", mEditTextBillingAddress2.getText().toString().trim());
        mMapRequestData.put("billing_city", mEditTextBillingAddressCity.getText().toString().trim());
        mMapRequestData.put("billing_state", mEditTextBillingAddressState.getText().toString().trim());
        mMapRequestData.put("billing_country", mStringCountry);
        mMapRequestData.put("billing_zip", mEditTextBillingAddressZipcode.getText().toString().trim());

        // The Accept token stands for the card; the card number itself is not sent.
        mMapRequestData.put("data_descriptor", pStringDataDescriptor);
        mMapRequestData.put("data_value", pStringDataValue);

        // Only the keys are logged; the values carry personal data
        ShowLog(CLASS_NAME, "Book Activity Request", mMapRequestData.keySet().toString());

        // A reply slower than 60 s ends in onError with a non-HTTP error, which shows the general
        // message.
        mUtility.mApiServicemTripSmart.bookActivity(mMapRequestData)
                .timeout(60, TimeUnit.SECONDS)
                // Run Network on new Thread
                .subscribeOn(Schedulers.io())
                // Notify UI on Main Thread
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<VoResponseBookActivity>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(VoResponseBookActivity pVoResponseBookActivity) {
                        // The whole response is logged as JSON.
                        ShowLog(CLASS_NAME, "Book Activity Response", new Gson().toJson(pVoResponseBookActivity));
                        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
                            mDialogBookingYourTicket.dismiss();
                        }
                        // Success needs both success "1" and a non-empty uniqid. A "1" without a
                        // uniqid falls to the error dialog with the server's message.
                        if (pVoResponseBookActivity != null && pVoResponseBookActivity.getSuccess() != null
                                && pVoResponseBookActivity.getSuccess().equalsIgnoreCase("1")
                                && pVoResponseBookActivity.getUniqid() != null
                                && !pVoResponseBookActivity.getUniqid().equalsIgnoreCase("")) {
                            Intent intent = new Intent(ActivityActivityAddCard.this, ActivityActivityBookingSuccess.class);
                            intent.putExtra("activity_booking_data", pVoResponseBookActivity);
                            // finishAffinity closes this screen and the booking screens beneath it
                            // in the task, so back from the success screen cannot return to
                            // payment.
                            finishAffinity();
                            startActivity(intent);
                        } else if (pVoResponseBookActivity != null && pVoResponseBookActivity.getStatus_code() != null
                                && pVoResponseBookActivity.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(ActivityActivityAddCard.this);
                        } else {
                            String mStringMessage = "";
                            if (pVoResponseBookActivity != null && pVoResponseBookActivity.getMessage() != null) {
                                mStringMessage = pVoResponseBookActivity.getMessage();
                            }
                            ShowBookingErrorDialog(mStringMessage);
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
                            mDialogBookingYourTicket.dismiss();
                        }
                        if (throwable instanceof HttpException) {
                            // A 401 ends the session and shows no dialog.
                            if (((HttpException) throwable).code() == 401) {
                                clearAllData(ActivityActivityAddCard.this);
                                return;
                            }
                            // For any other HTTP error, the body's "message" is shown. An
                            // unreadable or missing body leaves it "", and the general text is
                            // shown.
                            String mStringMessage = "";
                            try {
                                JSONObject jObjError = new JSONObject(((HttpException) throwable).response().errorBody().string());
                                mStringMessage = jObjError.optString("message");
                            } catch (IOException | JSONException | NullPointerException e) {
                                e.printStackTrace();
                            }
                            ShowBookingErrorDialog(mStringMessage);
                        } else {
                            // Timeouts and network failures carry no server message, so the
                            // general text is shown.
                            ShowBookingErrorDialog("");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Each callback checks isShowing before dismissing, so dismissing again
                        // after onNext is harmless.
                        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
                            mDialogBookingYourTicket.dismiss();
                        }
                    }
                });
    }

    public void ShowBookingYourTicketPopup() {
        // Any earlier popup is closed first, so a second path into this method leaves only one
        // open.
        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
            mDialogBookingYourTicket.dismiss();
        }
        mDialogBookingYourTicket = new Dialog(ActivityActivityAddCard.this);
        mDialogBookingYourTicket.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mDialogBookingYourTicket.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back cannot close it while the token or the booking is pending.
        mDialogBookingYourTicket.setCancelable(false);
        mDialogBookingYourTicket.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogBookingYourTicket.setContentView(R.layout.dialog_flight_booking_your_ticket);
        mDialogBookingYourTicket.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView mImageViewLottieAnimation = mDialogBookingYourTicket.findViewById(R.id.dialog_flight_booking_your_ticket_lottie_animation_view);
        // The activity image is loaded into the animation view with Glide.
        Glide.with(getApplicationContext()).load(R.drawable.ic_top_activity).into(mImageViewLottieAnimation);

        mDialogBookingYourTicket.show();
    }

    /**
     * Shows why the booking failed; an empty message shows the general one. Continue leads home.
     */
    public void ShowBookingErrorDialog(String pStringErrorMessage) {
        if (mDialogBookingError != null && mDialogBookingError.isShowing()) {
            mDialogBookingError.dismiss();
        }
        // A new dialog is built on each call, and its views and the Continue subscription are new
        // with it.
        mDialogBookingError = new Dialog(ActivityActivityAddCard.this);
        mDialogBookingError.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mDialogBookingError.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogBookingError.setCancelable(false);
        mDialogBookingError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogBookingError.setContentView(R.layout.dialog_error_on_booking);
        mDialogBookingError.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mTextViewErrorDialogContinue = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_continue_booking);
        mTextViewErrorInformationMessage = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_booking_error);
        if (pStringErrorMessage == null || pStringErrorMessage.equalsIgnoreCase("")) {
            mTextViewErrorInformationMessage.setText(getResources().getString(R.string.something_went_wrong));
        } else {
            mTextViewErrorInformationMessage.setText(pStringErrorMessage);
        }

        RxView.clicks(mTextViewErrorDialogContinue)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // Continue is the only way out of the non-cancelable dialog. It clears the
                        // task's screens and starts over at ActivityHome.
                        mDialogBookingError.dismiss();
                        Intent mIntent = new Intent(ActivityActivityAddCard.this, ActivityHome.class);
                        finishAffinity();
                        startActivity(mIntent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        mDialogBookingError.show();
    }

    //fetch country data from API
    public void FetchCountryData() {
        // The country list is requested with the login's email and access token.
        Map<String, String> options = new HashMap<>();
        options.put("email", mUtility.getAppPrefString("pref_user_email"));
        options.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        mUtility.mApiServicemTripSmart
                .fetchCountryList(options)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseCountryList>empty())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseCountryList>() {
                    @Override
                    public boolean test(VoResponseCountryList result) throws Exception {
                        return result != null;
                    }
                })
                .subscribe(new Observer<VoResponseCountryList>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoResponseCountryList result) {
                        // Only success "1" with a non-empty list replaces the adapter; any other
                        // success reply changes nothing.
                        if (result.getSuccess() != null && result.getSuccess().equalsIgnoreCase("1")) {
                            if (result.getData() != null && result.getData().size() > 0) {
                                // Row 0 is the hint; the listener and the adapter ignore it.
                                ArrayList<VoResponseCountryListData> mArrayListCountries = new ArrayList<>();
                                VoResponseCountryListData tempData = new VoResponseCountryListData();
                                tempData.setCountryCode("00");
                                tempData.setCountryName(getResources().getString(R.string.text_add_new_passenger_country_hint));
                                tempData.setCurrencyCode("00");
                                tempData.setId("00");
                                mArrayListCountries.add(tempData);
                                mArrayListCountries.addAll(result.getData());
                                mCustomAdapterForCountry = new CustomAdapterForCountry(ActivityActivityAddCard.this, mArrayListCountries);
                                mSpinnerBillingAddressCountry.setAdapter(mCustomAdapterForCountry);
                            }
                        } else if (result.getStatus_code() != null && result.getStatus_code().equalsIgnoreCase("E003")) {
                            mUtility.ShowToast(getApplicationContext(), result.getMessage());
                            clearAllData(ActivityActivityAddCard.this);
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
     * Opens a booking policy page ("Terms-Conditions") in ActivityWebView.
     */
    public void FetchPolicyAPI(final String pStringPolicyType) {
        // The progress stays up until onComplete or onError hides it.
        mUtility.ShowProgress(false);
        Map<String, String> mMapRequestData = new HashMap<>();
        mMapRequestData.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapRequestData.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapRequestData.put("policy_name", pStringPolicyType);

        // Errors are swallowed and the stream stops after five minutes. A failure then only hides
        // the progress, with no message.
        mUtility.mApiServicemTripSmart.fetchBookingPolicy(mMapRequestData)
                .takeUntil(Observable.timer(5, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseBookingPolicy>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseBookingPolicy>() {
                    @Override
                    public boolean test(VoResponseBookingPolicy policy) throws Exception {
                        return policy != null;
                    }
                })
                .flatMap(new Function<VoResponseBookingPolicy, ObservableSource<VoResponseBookingPolicy>>() {
                    @Override
                    public ObservableSource<VoResponseBookingPolicy> apply(VoResponseBookingPolicy policy) throws Exception {
                        return Observable.just(policy);
                    }
                }).subscribe(new Observer<VoResponseBookingPolicy>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(VoResponseBookingPolicy policy) {
                // data holds the policy page's HTML, which is why ishtml is set on the intent.
                if (policy.getSuccess() != null && policy.getSuccess().equalsIgnoreCase("1") && policy.getData() != null) {
                    Intent mIntent = new Intent(ActivityActivityAddCard.this, ActivityWebView.class);
                    mIntent.putExtra("redirect_url", policy.getData());
                    mIntent.putExtra("title", getResources().getString(R.string.title_terms_n_condition));
                    mIntent.putExtra("ishtml", true);
                    startActivity(mIntent);
                } else if (policy.getStatus_code() != null && policy.getStatus_code().equalsIgnoreCase("E003")) {
                    clearAllData(ActivityActivityAddCard.this);
                } else {
                    // Any other reply shows the server's message as a toast.
                    mUtility.ShowToast(getApplicationContext(), policy.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                mUtility.HideProgress();
                throwable.printStackTrace();
            }

            @Override
            public void onComplete() {
                mUtility.HideProgress();
            }
        });
    }

    /**
     * Checks the fields in screen order and stops at the first one that fails, marking it on its
     * input layout. The card fields are checked only when a card is needed.
     */
    public Boolean checkData() {
        // Old marks are removed first, so only the field that fails on this pass is marked.
        clearErrors();
        if (isCardRequired()) {
            if (mEditCardCardNumber.getText().toString().trim().equalsIgnoreCase("")) {
                return showFieldError(mTextInputLayoutCardNumber, mEditCardCardNumber, getResources().getString(R.string.text_add_card_no));
            }
            // EditCard names the card from its first digits; a number it cannot name, or that
            // has the wrong length or check digit, is refused.
            if (mEditCardCardNumber.getCardType().equalsIgnoreCase("Unknown") || !mEditCardCardNumber.isValid()) {
                return showFieldError(mTextInputLayoutCardNumber, mEditCardCardNumber, getResources().getString(R.string.text_invlid_card));
            }
            if (mEditTextCardValidTill.getText().toString().trim().equalsIgnoreCase("")) {
                return showFieldError(mTextInputLayoutCardValidDate, mEditTextCardValidTill, getResources().getString(R.string.text_add_card_exp_date));
            }
            if (!isValidExpiry(mEditTextCardValidTill.getText().toString().trim())) {
                return showFieldError(mTextInputLayoutCardValidDate, mEditTextCardValidTill, getResources().getString(R.string.text_valid_exp_date));
            }
            // Blank, or anything but three or four digits, fails: "12" and "12a" fail, while "123"
            // and "1234" pass.
            if (mEditTextCardCVV.getText().toString().trim().equalsIgnoreCase("")
                    || !mEditTextCardCVV.getText().toString().trim().matches("[0-9]{3,4}")) {
                return showFieldError(mTextInputLayoutCardCVV, mEditTextCardCVV, getResources().getString(R.string.text_add_card_cvv));
            }
            if (mEditTextCardNameOnCard.getText().toString().trim().equalsIgnoreCase("")) {
                return showFieldError(mTextInputLayoutCardName, mEditTextCardNameOnCard, getResources().getString(R.string.text_add_card_name));
            }
        }
        if (mEditTextBillingAddress1.getText().toString().trim().equalsIgnoreCase("")) {
            return showFieldError(mTextInputLayoutAddress1, mEditTextBillingAddress1, getResources().getString(R.string.text_add_address1));
        }
        if (mEditTextBillingAddress2.getText().toString().trim().equalsIgnoreCase("")) {
            return showFieldError(mTextInputLayoutAddress2, mEditTextBillingAddress2, getResources().getString(R.string.text_add_address2));
        }
        if (mEditTextBillingAddressCity.getText().toString().trim().equalsIgnoreCase("")) {
            return showFieldError(mTextInputLayoutCity, mEditTextBillingAddressCity, getResources().getString(R.string.text_add_city));
        }
        if (mEditTextBillingAddressState.getText().toString().trim().equalsIgnoreCase("")) {
            return showFieldError(mTextInputLayoutState, mEditTextBillingAddressState, getResources().getString(R.string.text_add_state));
        }
        // The country is reported in a dialog, since the spinner has no input layout. It stays ""
        // until a country row is chosen.
        if (mStringCountry.equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_country));
            return false;
        }
        if (mEditTextBillingAddressZipcode.getText().toString().trim().equalsIgnoreCase("")) {
            return showFieldError(mTextInputLayoutZipcode, mEditTextBillingAddressZipcode, getResources().getString(R.string.text_add_zipp_code));
        }
        // The terms box is checked here as part of the fields, so an unchecked box stops at this
        // dialog.
        if (!mCheckBoxTermsNConditions.isChecked()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_valid_term_condition));
            return false;
        }
        return true;
    }

    /**
     * Returns false so each check in checkData can return its result directly.
     */
    private boolean showFieldError(TextInputLayout pTextInputLayout, EditText pEditText, String pStringMessage) {
        pTextInputLayout.setError(pStringMessage);
        pEditText.requestFocus();
        return false;
    }

    /**
     * Clears all nine input layouts, including the card ones that are hidden when no card is
     * needed.
     */
    private void clearErrors() {
        mTextInputLayoutCardNumber.setError(null);
        mTextInputLayoutCardCVV.setError(null);
        mTextInputLayoutCardValidDate.setError(null);
        mTextInputLayoutCardName.setError(null);
        mTextInputLayoutAddress1.setError(null);
        mTextInputLayoutAddress2.setError(null);
        mTextInputLayoutState.setError(null);
        mTextInputLayoutCity.setError(null);
        mTextInputLayoutZipcode.setError(null);
    }

    /**
     * "MM/YYYY" with a month from 01 to 12.
     */
    public boolean isValidExpiry(String pStringExpiry) {
        // Only the form and the month range are tested: "00" and "13" as months fail, a one-digit
        // month fails the pattern, and any four-digit year passes.
        if (!pStringExpiry.matches("[0-9]{2}/[0-9]{4}")) {
            return false;
        }
        int mIntMonth = Integer.parseInt(pStringExpiry.substring(0, 2));
        return mIntMonth >= 1 && mIntMonth <= 12;
    }

    public boolean isValidZip(String pStringCountry, String pStringZipCodeEntered) {
        boolean mBooleanIsValid;
        Pattern mPattern;
        Matcher mMatcher;
        // The lowercased country text picks the rule, so "CA" and "ca" match the same case.
        switch (pStringCountry.toLowerCase()) {
            case "canada":
            case "ca":
                // Letter, digit, letter, one space, then digit, letter, digit: "A1B 2C3" passes,
                // while "A1B2C3" and "A1B  2C3" fail.
                final String CA_ZIP_PATTERN = "^[A-Za-z][0-9][A-Za-z] [0-9][A-Za-z][0-9]$";
                mPattern = Pattern.compile(CA_ZIP_PATTERN);
                mMatcher = mPattern.matcher(pStringZipCodeEntered);
                mBooleanIsValid = mMatcher.matches();
                break;
            case "united":
            case "uk":
            case "unitedkingdom":
            case "gb":
                // An outward part of two to four characters, a space or "-", then a digit and two
                // letters other than C, I, K, M, O and V. "AB1 2DE" and "AB1-2DE" pass; "AB12DE"
                // fails.
                final String GB_ZIP_PATTERN = "^[A-Za-z]{1,2}[A-Za-z0-9Rr][0-9A-Za-z]?( |-)[0-9][ABD-HJLNP-UW-Zabd-hjlnp-uw-z]{2}$";
                mPattern = Pattern.compile(GB_ZIP_PATTERN);
                mMatcher = mPattern.matcher(pStringZipCodeEntered);
                mBooleanIsValid = mMatcher.matches();
                break;
            default:
                // Any other country, including an empty code, accepts every zip without a space:
                // "12345" passes and "123 45" fails.
                mBooleanIsValid = !pStringZipCodeEntered.contains(" ");
                break;
        }
        return mBooleanIsValid;
    }

    /**
     * Warns as soon as a long enough number is one EditCard cannot name.
     */
    TextWatcher mTextWatcherCardNumber = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit removes the card number's error mark.
            mTextInputLayoutCardNumber.setError(null);
        }

        @Override
        public void afterTextChanged(Editable edt) {
            // Once more than 12 digits are held and EditCard still names no card type, a toast is
            // shown on each further change.
            if (mEditCardCardNumber.getCardNumber().length() > 12 && mEditCardCardNumber.getCardType().equalsIgnoreCase("Unknown")) {
                mUtility.ShowToast(getApplicationContext(), getString(R.string.invalid_card_number));
            }
        }
    };

    /**
     * Spinner adapter over the country list. The list must start with the hint row, because
     * position 0 is treated as the disabled hint.
     */
    public class CustomAdapterForCountry extends BaseAdapter {
        /**
         * The list is used as given, and position 0 must be the hint row.
         */
        Context mContext;
        LayoutInflater mLayoutInflater;
        ArrayList<VoResponseCountryListData> mArrayListCountries;

        CustomAdapterForCountry(Context context, ArrayList<VoResponseCountryListData> arrayList) {
            mContext = context;
            mArrayListCountries = arrayList;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mArrayListCountries.size();
        }

        @Override
        public VoResponseCountryListData getItem(int i) {
            return mArrayListCountries.get(i);
        }

        @Override
        public long getItemId(int position) {
            // Every row has id 0, so callers go by position, as the spinner listener does.
            return 0;
        }

        @SuppressLint({"ViewHolder", "InflateParams"})
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated on every call, and convertView is not reused. BaseAdapter's
            // default dropdown view calls getView, so these rows also fill the open list.
            convertView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView textView = convertView.findViewById(R.id.raw_spinner_item_textview_name);
            textView.setText(mArrayListCountries.get(position).getCountryName().trim());
            // The hint row is drawn grey and disabled, in both the closed spinner and the open
            // list.
            if (position == 0) {
                textView.setEnabled(false);
                textView.setTextColor(Color.GRAY);
            } else {
                textView.setEnabled(true);
                textView.setTextColor(Color.BLACK);
            }
            return convertView;
        }

        @Override
        public boolean isEnabled(int position) {
            // The open list refuses taps on the hint row, but the hint is still the starting
            // selection.
            return position != 0;
        }
    }

    /**
     * Formats the expiry as "MM/YYYY" while it is typed: a single digit above 1 becomes "0d/",
     * and the slash is added after the month.
     */
    public class TwoDigitsCardTextWatcher implements TextWatcher {
        /**
         * Despite its name, this holds the "/" separator.
         */
        private static final String SPACE = "/";
        private static final String INITIAL_MONTH_ADD_ON = "0";
        /**
         * Used when the first character typed is not a digit.
         */
        private static final String DEFAULT_MONTH = "01";

        private EditText mEditText;
        /**
         * The text length before each change, compared in afterTextChanged to tell a deletion from
         * an insertion.
         */
        private int mLength;

        public TwoDigitsCardTextWatcher(EditText editText) {
            mEditText = editText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            mTextInputLayoutCardValidDate.setError(null);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mLength = mEditText.getText().length();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // If the text shrank and now starts with "/", it is left alone so the user can keep
            // deleting.
            boolean isDelete = (mLength > mEditText.getText().length());
            if (isDelete && s.toString().startsWith(SPACE)) return;

            // Each setText below runs this watcher again. The texts it produces end in "/" or
            // start with 0 or 1, so the nested pass leaves them as they are.
            String mEnteredText;
            // A first character that is not a digit, such as "a", turns the field into "01/".
            if (s.length() == 1
                    && !isNumberChar(String.valueOf(s.charAt(0)))) {
                mEnteredText = DEFAULT_MONTH + SPACE;
                mEditText.setText(mEnteredText);
            } else if (s.length() == 1
                    && !isCharValidMonth(s.charAt(0))) {
                mEnteredText = INITIAL_MONTH_ADD_ON + s.charAt(0) + SPACE;
                mEditText.setText(mEnteredText);
            } else if (s.length() == 2
                    && (String.valueOf(s.charAt(s.length() - 1))).equals(SPACE)) {
                mEnteredText = INITIAL_MONTH_ADD_ON + s;
                mEditText.setText(mEnteredText);
            } else if (!isDelete
                    && s.length() == 2
                    && !String.valueOf(s.charAt(s.length() - 1)).equals(SPACE)) {
                mEnteredText = mEditText.getText().toString() + SPACE;
                mEditText.setText(mEnteredText);
            } else if (s.length() == 3
                    && !(String.valueOf(s.charAt(s.length() - 1)).equals(SPACE))
                    && !isDelete) {
                mEnteredText = s.insert(s.length() - 1, SPACE).toString();
                mEditText.setText(mEnteredText);
            } else if (s.length() > 3) {
                if (!isCharValidMonth(s.charAt(0))) {
                    mEnteredText = INITIAL_MONTH_ADD_ON + s.toString();
                    mEditText.setText(mEnteredText);
                }
            }

            // While typing, the cursor moves to the end after each rewrite. On deletion it stays
            // where it was.
            if (!isDelete) {
                mEditText.setSelection(mEditText.getText().toString().length());
            }
        }

        private boolean isCharValidMonth(char pCharEntered) {
            // A non-digit counts as 0, so only a digit above 1 is rejected as the start of a
            // two-digit month.
            int mIntValue = Character.isDigit(pCharEntered) ? Integer.parseInt(String.valueOf(pCharEntered)) : 0;
            return (mIntValue <= 1);
        }

        private boolean isNumberChar(String numEntered) {
            // True when the string contains a digit; for the single characters passed in, that
            // means it is a digit.
            return numEntered.matches(".*\\d.*");
        }
    }
}
