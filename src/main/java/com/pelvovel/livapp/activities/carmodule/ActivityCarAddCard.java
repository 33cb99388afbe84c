/*
 * Collects card details and a billing address, checks them, gets a payment token and then sends
 * the booking request. onCreate reads the car, the search result and the driver from the intent.
 * It attaches the card-number and expiry watchers, loads the country spinner, and subscribes
 * throttled clicks for terms, pay and back. Pay runs checkData, then isValidZip, then opens the
 * blocking progress dialog and calls ValidateCardAndGetToken; its success callback calls BookCar.
 * BookCar's response opens ActivityCarBookingSuccess, shows ShowBookingErrorDialog or calls
 * clearAllData. The token callbacks and BookCar's observer share mDialogBookingYourTicket and
 * close it when they finish.
 */
package com.pelvovel.livapp.activities.carmodule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputLayout;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelAddCard;
import com.pelvovel.livapp.activities.ActivityHome;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.models.VoCarDataForBooking;
import com.pelvovel.livapp.models.VoResponseBookCar;
import com.pelvovel.livapp.models.VoResponseFetchCarPolicy;
import com.pelvovel.livapp.models.VoResponseFetchPassengerData;
import com.pelvovel.livapp.models.VoResponseSearchCarData;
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

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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


/**
 * Pay-now car booking (rate qualifier "0"): card and billing address, terms (the car's rental
 * policy), then the card goes to the Authorize.net Accept SDK for a payment token and, once paid,
 * the car is booked for the driver chosen on ActivityCarSearchDetail and the success screen opens.
 * Pay-later cars are booked on ActivityCarSearchDetail itself.
 */
public class ActivityCarAddCard extends CarBaseActivity {

    /**
     * Log tag passed to ShowLog.
     */
    private static final String CLASS_NAME = "ActivityCarAddCard";
    /**
     * Key and IV for encrypt. AES needs a key of 16, 24 or 32 bytes, and CBC needs a 16-byte IV.
     * If either is changed to another length, cipher.init throws and every card field drops out of
     * the booking request through putEncrypted.
     */
    private static final String key = "YOUR_16_CHAR_KEY";
    private static final String initVector = "encryptionIntVec";

    @BindView(R.id.activity_car_add_card_edittext_card_number)
    EditCard mEditCardCardNumber;
    @BindView(R.id.activity_car_add_card_edittext_card_details_card_cvv)
    TextInputEditTextRegular mEditTextCardCVV;
    @BindView(R.id.activity_car_add_card_edittext_card_details_card_valid_till)
    TextInputEditTextRegular mEditTextCardValidTill;
    @BindView(R.id.activity_car_add_card_edittext_card_details_card_name_on_card)
    TextInputEditTextRegular mEditTextCardNameOnCard;
    @BindView(R.id.activity_car_add_card_edittext_billing_address_address_1)
    TextInputEditTextRegular mEditTextBillingAddress1;
    @BindView(R.id.activity_car_add_card_edittext_billing_address_address_2)
    TextInputEditTextRegular mEditTextBillingAddress2;
    @BindView(R.id.activity_car_add_card_edittext_billing_address_state)
    TextInputEditTextRegular mEditTextBillingAddressState;
    @BindView(R.id.activity_car_add_card_edittext_billing_address_city)
    TextInputEditTextRegular mEditTextBillingAddressCity;
    @BindView(R.id.activity_car_add_card_spinner_billing_address_country)
    Spinner mSpinnerBillingAddressCountry;
    @BindView(R.id.activity_car_add_card_edittext_billing_address_zipcode)
    TextInputEditTextRegular mEditTextBillingAddressZipcode;
    @BindView(R.id.activity_car_add_card_edittext_card_number_textinput)
    TextInputLayout mTextInputLayoutCardNumber;
    @BindView(R.id.activity_car_add_card_edittext_card_details_card_cvv_textinput)
    TextInputLayout mTextInputLayoutCardCVV;
    @BindView(R.id.activity_car_add_card_edittext_card_details_card_valid_till_textinput)
    TextInputLayout mTextInputLayoutCardValidDate;
    @BindView(R.id.activity_car_add_card_edittext_card_details_card_name_on_card_textinput)
    TextInputLayout mTextInputLayoutCardName;
    @BindView(R.id.activity_car_add_card_edittext_billing_address_address_1_textinput)
    TextInputLayout mTextInputLayoutAddress1;
    @BindView(R.id.activity_car_add_card_edittext_billing_address_address_2_textinput)
    TextInputLayout mTextInputLayoutAddress2;
    @BindView(R.id.activity_car_add_card_edittext_billing_address_state_textinput)
    TextInputLayout mTextInputLayoutState;
    @BindView(R.id.activity_car_add_card_edittext_billing_address_city_textinput)
    TextInputLayout mTextInputLayoutCity;
    @BindView(R.id.activity_car_add_card_edittext_billing_address_zipcode_textinput)
    TextInputLayout mTextInputLayoutZipcode;
    @BindView(R.id.activity_car_add_card_checkbox_terms_n_condition)
    CheckBox mCheckBoxTermsNConditions;
    @BindView(R.id.activity_car_add_card_textview_terms_n_condition)
    TextView mTextViewTermsNConditions;
    @BindView(R.id.activity_car_add_card_details_textview_pay)
    TextView mTextViewPayAndBook;

    /**
     * Both are set from the intent. If either is null, Pay shows the booking error dialog and the
     * terms link does nothing.
     */
    VoCarDataForBooking mVoCarDataForBooking;
    VoResponseSearchCarData mVoResponseSearchCarData;
    /**
     * The driver; an empty object when none was chosen.
     */
    VoResponseFetchPassengerData mVoResponseFetchPassengerData;
    /**
     * Starts as the moment the screen opened. onCreate replaces it with the pickup time when that
     * time parses.
     */
    Calendar mCalendarCarPickupDateTime = Calendar.getInstance();

    CustomAdapterForCountry mCustomAdapterForCountry;
    /**
     * The spinner listener sets this together with mStringCountry. mStringCountry stays empty
     * until a real country is picked, and checkData rejects it while it is empty.
     */
    VoResponseCountryListData mVoResponseSelectedCountryData;
    String mStringCountry = "";

    /**
     * mDialogBookingYourTicket is the progress dialog for the payment and booking chain;
     * mDialogBookingError is the dialog shown after a failure.
     */
    Dialog mDialogBookingYourTicket;
    Dialog mDialogBookingError;
    TextView mTextViewErrorDialogContinue, mTextViewErrorInformationMessage;
    private AcceptSDKApiClient mAcceptSDKApiClient;
    /**
     * Holds the transaction from the most recent token request.
     */
    EncryptTransactionObject mEncryptTransactionObject;

    /**
     * Encrypts the UTF-8 bytes of value with AES in CBC mode with PKCS5 padding and returns the
     * result as Base64. Every call uses the same key and IV, so the same input always gives the
     * same output. Any failure, including a null value, is printed and returns null.
     */
    public static String encrypt(String value) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(value.getBytes("UTF-8"));
            // NO_WRAP keeps the Base64 on one line, so the value placed in the request map has no
            // line breaks.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_car_add_card);
        ButterKnife.bind(this);
        initToolbar();

        mTextViewTitle.setText(getResources().getString(R.string.text_select_passenger_confirm_and_pay));

        if (getIntent() != null && getIntent().getExtras() != null) {
            mVoCarDataForBooking = (VoCarDataForBooking) getIntent().getSerializableExtra(Constant.VOCARDATAFORBOOKING);
            mVoResponseSearchCarData = (VoResponseSearchCarData) getIntent().getSerializableExtra(Constant.VORESPONSESEARCHCARDATA);
            mVoResponseFetchPassengerData = (VoResponseFetchPassengerData) getIntent().getSerializableExtra("VoResponseFetchPassengerData");
        }
        // Gives BookCar an object to call the driver getters on when no driver came with the
        // intent.
        if (mVoResponseFetchPassengerData == null) {
            mVoResponseFetchPassengerData = new VoResponseFetchPassengerData();
        }
        // The pickup time becomes the calendar event of a successful booking.
        if (mVoCarDataForBooking != null) {
            try {
                // If parsing fails, the error is printed and the calendar keeps the current time.
                mCalendarCarPickupDateTime.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoCarDataForBooking.getPickup_date_time()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Focus starts on the card number, the first field checkData tests.
        mEditCardCardNumber.requestFocus();

        // The Accept SDK client uses Constant.mEnvironment and a 5000 ms connection timeout.
        mAcceptSDKApiClient = new AcceptSDKApiClient.Builder(ActivityCarAddCard.this, Constant.mEnvironment)
                .connectionTimeout(5000) // set the connection timeout
                .build();

        // The card-number watcher warns about an unknown card type. The expiry field uses the
        // watcher class from ActivityHotelAddCard.
        mEditCardCardNumber.addTextChangedListener(mTextWatcherEdittext);
        mEditTextCardValidTill.addTextChangedListener(new ActivityHotelAddCard.TwoDigitsCardTextWatcher(mEditTextCardValidTill));

        mSpinnerBillingAddressCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position 0 is the hint row added by FetchCountryData. Skipping it keeps the
                // hint's "00" code out of mStringCountry and mVoResponseSelectedCountryData.
                if (mCustomAdapterForCountry != null) {
                    if (i != 0) {
                        mUtility.hideKeyboard();
                        mVoResponseSelectedCountryData = mCustomAdapterForCountry.getItem(i);
                        mStringCountry = mCustomAdapterForCountry.getItem(i).getCountryCode();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The country list is loaded only here. If there is no connection when the screen opens,
        // the spinner stays empty and checkData keeps failing on the country.
        if (mUtility.haveInternet()) {
            FetchCountryData();
        }

        // The terms of a car booking are the car's rental policy.
        RxView.clicks(mTextViewTermsNConditions)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Object o) {
                        // Terms need both booking objects and a connection; otherwise the tap does
                        // nothing.
                        if (mVoCarDataForBooking != null && mVoResponseSearchCarData != null && mUtility.haveInternet()) {
                            getCarPolicy();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {
                    }
                });

        // throttleFirst passes the first tap and drops any others for 1000 ms, so two taps within
        // a second cannot start two token requests.
        RxView.clicks(mTextViewPayAndBook)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (checkData()) {
                            // checkData has already required mStringCountry, which is set only
                            // together with mVoResponseSelectedCountryData, so the zip is checked
                            // here against the selected country's code.
                            if (mVoResponseSelectedCountryData == null || isValidZip(mVoResponseSelectedCountryData.getCountryCode(), mEditTextBillingAddressZipcode.getText().toString().trim())) {
                                if (mVoCarDataForBooking == null || mVoResponseSearchCarData == null) {
                                    // Opened without a car to book.
                                    ShowBookingErrorDialog("");
                                } else if (!mUtility.haveInternet()) {
                                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                                } else {
                                    // The progress dialog opens before the token request. It
                                    // cannot be cancelled and stays up until the token callback or
                                    // BookCar's observer closes it.
                                    ShowBookingYourTicketPopup();
                                    ValidateCardAndGetToken();
                                }
                            } else {
                                mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.please_enter_valid_zip_code));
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

        // The toolbar's back arrow behaves like the system back, throttled in the same way.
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
     * Asks the Accept SDK for a payment token for the card. A refusal is shown as a toast and the
     * booking stops; a token books the car.
     */
    public void ValidateCardAndGetToken() {
        // The card fields and the merchant authentication go into an SDK encryption transaction.
        // PrepareCardDataFromFields expects checkData to have passed already.
        mEncryptTransactionObject = TransactionObject.createTransactionObject(TransactionType.SDK_TRANSACTION_ENCRYPTION)
                .cardData(PrepareCardDataFromFields())
                .merchantAuthentication(PrepareMerchantAuthentication())
                .build();
        mAcceptSDKApiClient.getTokenWithRequest(mEncryptTransactionObject, new EncryptTransactionCallback() {
            @Override
            public void onErrorReceived(ErrorTransactionResponse errorResponse) {
                // Only the first error message is logged and shown.
                Message error = errorResponse.getFirstErrorMessage();
                ShowLog(CLASS_NAME, "Authorize Error", error.getMessageCode() + " : " + error.getMessageText());
                Toast.makeText(ActivityCarAddCard.this, error.getMessageText(), Toast.LENGTH_SHORT).show();
                if (mDialogBookingYourTicket != null) {
                    mDialogBookingYourTicket.dismiss();
                }
            }

            @Override
            public void onEncryptionFinished(EncryptTransactionResponse response) {
                // Only the descriptor is logged; the token value is a payment credential.
                ShowLog(CLASS_NAME, "Authorize Response", response.getDataDescriptor());
                // If the connection drops after the token arrives, only the progress dialog closes
                // and no booking is sent.
                if (mUtility.haveInternet()) {
                    BookCar();
                } else if (mDialogBookingYourTicket != null) {
                    mDialogBookingYourTicket.dismiss();
                }
            }
        });
    }

    /**
     * Splits the expiry at "/" into month and year, so "07/26" gives "07" and "26". Without a
     * slash, index 1 does not exist and this throws, so it relies on checkData's format check
     * having passed.
     */
    public CardData PrepareCardDataFromFields() {
        String[] mStringDate = mEditTextCardValidTill.getText().toString().split("/");

        return new CardData.Builder(mEditCardCardNumber.getCardNumber(), mStringDate[0], mStringDate[1])
                .cvvCode(mEditTextCardCVV.getText().toString().trim())
                .zipCode(mEditTextBillingAddressZipcode.getText().toString().trim())
                .cardHolderName(mEditTextCardNameOnCard.getText().toString().trim())
                .build();
    }

    public AbstractMerchantAuthentication PrepareMerchantAuthentication() {
        // Identifies the merchant to the Accept SDK with an API login id and a public client key.
        return ClientKeyBasedMerchantAuthentication.createMerchantAuthentication("YOUR_API_LOGIN_ID", "YOUR_PUBLIC_CLIENT_KEY");
    }

    /**
     * Checks the card, the billing address and the terms, in screen order, and names the first
     * missing or wrong entry in a dialog.
     */
    public Boolean checkData() {
        // Each check shows one dialog and returns false. The first failure stops the rest, so the
        // user fixes one field at a time.
        if (mEditCardCardNumber.getText().toString().trim().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_card_no));
            return false;
        }
        if (!mEditCardCardNumber.isValid()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_invlid_card));
            return false;
        }
        if (mEditTextCardNameOnCard.getText().toString().trim().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_card_name));
            return false;
        }
        // An empty expiry gets its own message before the format check. After that, "07/26" and
        // "07/2026" pass the format, while "13/26", "7/26" and "07/226" fail.
        if (mEditTextCardValidTill.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_card_exp_date));
            return false;
        }
        // "MM/YY" or "MM/YYYY"; TwoDigitsCardTextWatcher puts the slash after the month.
        if (!mEditTextCardValidTill.getText().toString().matches("(0[1-9]|1[0-2])/([0-9]{2}|[0-9]{4})")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_valid_exp_date));
            return false;
        }
        if (mEditTextCardCVV.getText().toString().trim().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_card_cvv));
            return false;
        }

        if (mEditTextBillingAddress1.getText().toString().trim().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_address1));
            return false;
        }
        if (mEditTextBillingAddress2.getText().toString().trim().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_address2));
            return false;
        }
        if (mEditTextBillingAddressCity.getText().toString().trim().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_city));
            return false;
        }
        if (mEditTextBillingAddressState.getText().toString().trim().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_state));
            return false;
        }
        // The test uses mStringCountry, not the spinner position. It stays empty until a non-hint
        // country has been picked.
        if (mStringCountry.equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_country));
            return false;
        }
        if (mEditTextBillingAddressZipcode.getText().toString().trim().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_zipp_code));
            return false;
        }
        // Terms are checked last, after every field is filled.
        if (!mCheckBoxTermsNConditions.isChecked()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_valid_term_condition));
            return false;
        }
        return true;
    }

    /**
     * Books the paid car: the same request as the pay-later booking on ActivityCarSearchDetail
     * (trip, driver, car, currency), plus the billing address and the card fields encrypted as
     * data_descriptor1..6 (as the hotel booking sends them).
     */
    public void BookCar() {
        // The date and the time are sent as separate fields, taken from the stored pickup and
        // dropoff strings.
        String[] mPickupDateTime = splitDateTime(mVoCarDataForBooking.getPickup_date_time());
        String[] mDropoffDateTime = splitDateTime(mVoCarDataForBooking.getDropoff_date_time());

        Map<String, String> mMapBookCar = new HashMap<>();
        mMapBookCar.put("login_email", mUtility.getAppPrefString("pref_user_email"));
        mMapBookCar.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapBookCar.put("pickup_location_id", mVoCarDataForBooking.getPickup_location_id());
        mMapBookCar.put("pickup_location", mVoCarDataForBooking.getPickup_location_label());
        mMapBookCar.put("pickup_country_code", mVoCarDataForBooking.getPickup_location_code());
        mMapBookCar.put("pickup_date", mPickupDateTime[0]);
        mMapBookCar.put("pickup_time", mPickupDateTime[1]);
        // When the same-dropoff option is set, the pickup location is sent as the drop location
        // and the dropoff location fields are not read.
        if (mVoCarDataForBooking.isSameDropoffSelected()) {
            mMapBookCar.put("drop_location_id", mVoCarDataForBooking.getPickup_location_id());
            mMapBookCar.put("drop_location", mVoCarDataForBooking.getPickup_location_label());
        } else {
            mMapBookCar.put("drop_location_id", mVoCarDataForBooking.getDropoff_location_id());
            mMapBookCar.put("drop_location", mVoCarDataForBooking.getDropoff_location_label());
        }
        mMapBookCar.put("drop_date", mDropoffDateTime[0]);
        mMapBookCar.put("drop_time", mDropoffDateTime[1]);
        // The name, contact and address fields come from the chosen driver, not from the billing
        // address below.
        mMapBookCar.put("title", mVoResponseFetchPassengerData.getTitle());
        mMapBookCar.put("first_name", mVoResponseFetchPassengerData.getFirst_name());
        mMapBookCar.put("last_name", mVoResponseFetchPassengerData.getLast_name());
        mMapBookCar.put("contact_number", mVoResponseFetchPassengerData.getContact_no());
        mMapBookCar.put("email", mVoResponseFetchPassengerData.getEmail());
        mMapBookCar.put("address", mVoResponseFetchPassengerData.getAddress_line());
        mMapBookCar.put("zip_code", mVoResponseFetchPassengerData.getPostcode());
        mMapBookCar.put("country_code", mVoResponseFetchPassengerData.getCountryCode());
        mMapBookCar.put("reference_id", mVoResponseSearchCarData.getCar_reference_id());
        mMapBookCar.put("reference_url", mVoResponseSearchCarData.getCar_reference_url());
        mMapBookCar.put("selling_price", mVoResponseSearchCarData.getSelling_price());
        mMapBookCar.put("car_model", mVoResponseSearchCarData.getCar_model());
        mMapBookCar.put("rate_qualifier", mVoResponseSearchCarData.getRateQualifier());
        // mCurrency comes from the base activity.
        mMapBookCar.put("currency", mCurrency);

        // The billing address is sent as typed, trimmed. Country is the spinner's country code,
        // not its display name.
        mMapBookCar.put("line1", mEditTextBillingAddress1.getText().toString().trim());
        mMapBookCar.put("line2", mEditTextBillingAddress2.getText().toString().trim());
        mMapBookCar.put("city", mEditTextBillingAddressCity.getText().toString().trim());
        mMapBookCar.put("state", mEditTextBillingAddressState.getText().toString().trim());
        mMapBookCar.put("country", mStringCountry);
        mMapBookCar.put("zip", mEditTextBillingAddressZipcode.getText().toString().trim());

        // If encryption fails, putEncrypted leaves the key out of the map instead of sending the
        // plain value.
        putEncrypted(mMapBookCar, "data_descriptor1", mEditCardCardNumber.getCardNumber());
        putEncrypted(mMapBookCar, "data_descriptor2", mEditTextCardNameOnCard.getText().toString().trim());
        putEncrypted(mMapBookCar, "data_descriptor3", mEditCardCardNumber.getCardType());
        String mStringValidTill = mEditTextCardValidTill.getText().toString();
        // The month is the first two characters and the year is everything after the slash.
        // "07/26" gives "07" and "26"; "07/2026" gives "07" and "2026". checkData's format check
        // is what keeps these offsets valid.
        putEncrypted(mMapBookCar, "data_descriptor4", mStringValidTill.substring(0, 2));
        putEncrypted(mMapBookCar, "data_descriptor5", mStringValidTill.substring(3));
        putEncrypted(mMapBookCar, "data_descriptor6", mEditTextCardCVV.getText().toString().trim());

        // Only the keys are logged; the values carry card and personal data.
        ShowLog(CLASS_NAME, "Book Car Data", mMapBookCar.keySet().toString());
        // The timeout fails the call after one minute. That reaches onError and shows the general
        // booking error dialog.
        mUtility.mApiServicemTripSmart.bookCar(mMapBookCar)
                .timeout(1L, TimeUnit.MINUTES)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseBookCar>() {
                    @Override
                    public boolean test(VoResponseBookCar voResponseBookCar) throws Exception {
                        return voResponseBookCar != null;
                    }
                })
                .flatMap(new Function<VoResponseBookCar, ObservableSource<VoResponseBookCar>>() {
                    @Override
                    public ObservableSource<VoResponseBookCar> apply(VoResponseBookCar voResponseBookCar) throws Exception {
                        return Observable.just(voResponseBookCar);
                    }
                })
                .subscribe(new Observer<VoResponseBookCar>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseBookCar voResponseBookCar) {
                        // The progress dialog closes before any result is shown, so it never sits
                        // over the success screen or the error dialog.
                        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
                            mDialogBookingYourTicket.dismiss();
                        }
                        // Success needs both success "1" and data. A "1" without data falls
                        // through to the E003 check and then to the error dialog.
                        if (voResponseBookCar.getSuccess() != null && voResponseBookCar.getSuccess().equalsIgnoreCase("1") && voResponseBookCar.getData() != null) {
                            String title = getResources().getString(R.string.app_name) + " Car Booking";
                            // Without a dropoff label, the description names only the pickup
                            // location.
                            String description = mVoCarDataForBooking.getDropoff_location_label() == null || mVoCarDataForBooking.getDropoff_location_label().equalsIgnoreCase("") ? "Your car booking from " + mVoCarDataForBooking.getPickup_location_label() :
                                    "Your car booking from " + mVoCarDataForBooking.getPickup_location_label() + " To " + mVoCarDataForBooking.getDropoff_location_label();
                            // Adds a calendar event at the pickup time parsed in onCreate.
                            mUtility.addEvent(title, description, mCalendarCarPickupDateTime, "");
                            Intent intent = new Intent(ActivityCarAddCard.this, ActivityCarBookingSuccess.class);
                            intent.putExtra("car_booking_data", voResponseBookCar.getData());
                            intent.putExtra("carType", mVoResponseSearchCarData.getRateQualifier());
                            // finishAffinity closes this activity and the ones beneath it in the
                            // task, so back from the success screen does not return to payment.
                            finishAffinity();
                            startActivity(intent);
                        } else if (voResponseBookCar.getStatus_code() != null && voResponseBookCar.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(ActivityCarAddCard.this);
                        } else {
                            ShowBookingErrorDialog(voResponseBookCar.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
                            mDialogBookingYourTicket.dismiss();
                        }
                        // Errors, including the one-minute timeout, show the general message.
                        ShowBookingErrorDialog("");
                    }

                    @Override
                    public void onComplete() {
                        // Also closes the dialog when the filter dropped a null response and
                        // nothing reached onNext.
                        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
                            mDialogBookingYourTicket.dismiss();
                        }
                    }
                });
    }

    /**
     * "yyyy-MM-dd hh:mm a" (CarBaseActivity's API format) into the date and the time with its
     * AM/PM, e.g. {"2020-03-02", "10:00 AM"}; a value without a time gives an empty time.
     */
    public String[] splitDateTime(String pStringDateTime) {
        if (pStringDateTime == null) {
            return new String[]{"", ""};
        }
        String mStringDateTime = pStringDateTime.trim();
        // Only the first space splits the value. Later spaces, such as the one before AM/PM, stay
        // in the time part.
        int mIntSpace = mStringDateTime.indexOf(' ');
        if (mIntSpace < 0) {
            return new String[]{mStringDateTime, ""};
        }
        return new String[]{mStringDateTime.substring(0, mIntSpace), mStringDateTime.substring(mIntSpace + 1).trim()};
    }

    /**
     * Requests the rental policy of this car and opens it as HTML in the web view.
     */
    public void getCarPolicy() {
        mUtility.ShowProgress(false);
        String[] mPickupDateTime = splitDateTime(mVoCarDataForBooking.getPickup_date_time());
        String[] mDropoffDateTime = splitDateTime(mVoCarDataForBooking.getDropoff_date_time());
        Map<String, String> mMapFetchCarPolicy = new HashMap<>();
        // The policy request identifies the car by its reference id and url, plus the same
        // locations and split dates that the booking uses.
        mMapFetchCarPolicy.put("reference_url", mVoResponseSearchCarData.getCar_reference_url());
        mMapFetchCarPolicy.put("reference_id", mVoResponseSearchCarData.getCar_reference_id());
        mMapFetchCarPolicy.put("pickup_location_id", mVoCarDataForBooking.getPickup_location_id());
        if (mVoCarDataForBooking.isSameDropoffSelected()) {
            mMapFetchCarPolicy.put("drop_location_id", mVoCarDataForBooking.getPickup_location_id());
        } else {
            mMapFetchCarPolicy.put("drop_location_id", mVoCarDataForBooking.getDropoff_location_id());
        }
        mMapFetchCarPolicy.put("pickup_date", mPickupDateTime[0]);
        mMapFetchCarPolicy.put("pickup_time", mPickupDateTime[1]);
        mMapFetchCarPolicy.put("drop_date", mDropoffDateTime[0]);
        mMapFetchCarPolicy.put("drop_time", mDropoffDateTime[1]);
        mMapFetchCarPolicy.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapFetchCarPolicy.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        // takeUntil ends the request without an error after one minute, and onErrorResumeNext
        // turns a failure into completion. Both cases end in onComplete, which hides the progress,
        // with no message.
        mUtility.mApiServicemTripSmart.fetchCarPolicy(mMapFetchCarPolicy)
                .takeUntil(Observable.timer(1L, TimeUnit.MINUTES))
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
                        if (voResponseFetchCarPolicy.getSuccess() != null && voResponseFetchCarPolicy.getSuccess().equalsIgnoreCase("1")) {
                            // A success with an empty policy leaves the screen as it is.
                            if (voResponseFetchCarPolicy.getData() != null && !voResponseFetchCarPolicy.getData().equalsIgnoreCase("")) {
                                Intent intent = new Intent(ActivityCarAddCard.this, ActivityWebView.class);
                                // The policy HTML itself goes in redirect_url, flagged with
                                // ishtml.
                                intent.putExtra("redirect_url", voResponseFetchCarPolicy.getData());
                                intent.putExtra("title", getResources().getString(R.string.text_car_policy));
                                intent.putExtra("ishtml", true);
                                startActivity(intent);
                            }
                        } else if (voResponseFetchCarPolicy.getStatus_code() != null && voResponseFetchCarPolicy.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(ActivityCarAddCard.this);
                        } else {
                            // Any other failure shows the server's message as a toast.
                            mUtility.ShowToast(getApplicationContext(), voResponseFetchCarPolicy.getMessage());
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

    /**
     * Adds pStringKey only when encrypt returns a value. A null result leaves the key absent from
     * the request.
     */
    private void putEncrypted(Map<String, String> pMapRequestData, String pStringKey, String pStringValue) {
        String mStringEncrypted = encrypt(pStringValue);
        if (mStringEncrypted != null) {
            pMapRequestData.put(pStringKey, mStringEncrypted);
        }
    }

    /**
     * Loads the billing countries into the spinner, with a hint row first. A failure, a timeout,
     * an empty list or an unsuccessful response other than E003 leaves the spinner as it was.
     */
    public void FetchCountryData() {
        Map<String, String> mapBodyParams = new HashMap<>();
        mapBodyParams.put("email", mUtility.getAppPrefString("pref_user_email"));
        mapBodyParams.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));

        mUtility.mApiServicemTripSmart.fetchCountryList(mapBodyParams)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoResponseCountryList>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .filter(new Predicate<VoResponseCountryList>() {
                    @Override
                    public boolean test(VoResponseCountryList data) throws Exception {
                        return data != null;
                    }
                })
                .flatMap(new Function<VoResponseCountryList, ObservableSource<VoResponseCountryList>>() {
                    @Override
                    public ObservableSource<VoResponseCountryList> apply(VoResponseCountryList data) throws Exception {
                        return Observable.just(data);
                    }
                })
                .subscribe(new Observer<VoResponseCountryList>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoResponseCountryList data) {
                        if (data.getSuccess() != null && data.getSuccess().equalsIgnoreCase("1")) {
                            if (data.getData() != null && data.getData().size() > 0) {
                                ArrayList<VoResponseCountryListData> mArrayListCountryList = new ArrayList<>();
                                // Hint entry shown at position 0
                                VoResponseCountryListData mVoResponseCountryListData = new VoResponseCountryListData();
                                // The hint's "00" codes never reach mStringCountry, because the
                                // spinner listener skips position 0 and the adapter disables it.
                                mVoResponseCountryListData.setCountryCode("00");
                                mVoResponseCountryListData.setCountryName(getResources().getString(R.string.text_add_new_passenger_country_hint));
                                mVoResponseCountryListData.setCurrencyCode("00");
                                mVoResponseCountryListData.setId("00");
                                mArrayListCountryList.add(mVoResponseCountryListData);
                                mArrayListCountryList.addAll(data.getData());

                                // The adapter field is set before setAdapter, so the selection
                                // listener finds it when it fires.
                                mCustomAdapterForCountry = new CustomAdapterForCountry(ActivityCarAddCard.this, mArrayListCountryList);
                                mSpinnerBillingAddressCountry.setAdapter(mCustomAdapterForCountry);
                            }
                        } else if (data.getStatus_code() != null && data.getStatus_code().equalsIgnoreCase("E003")) {
                            clearAllData(ActivityCarAddCard.this);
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
     * Replaces any progress dialog already showing with a new one, so only one is ever on screen.
     */
    public void ShowBookingYourTicketPopup() {
        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
            mDialogBookingYourTicket.dismiss();
        }
        mDialogBookingYourTicket = new Dialog(ActivityCarAddCard.this);
        mDialogBookingYourTicket.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // requestWindowFeature must come before setContentView. Calling it after content has been
        // set throws.
        mDialogBookingYourTicket.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Not cancelable, so back cannot hide the dialog while payment and booking are still
        // running.
        mDialogBookingYourTicket.setCancelable(false);
        mDialogBookingYourTicket.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogBookingYourTicket.setContentView(R.layout.dialog_flight_booking_your_ticket);
        mDialogBookingYourTicket.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView mImageViewAnimation = mDialogBookingYourTicket.findViewById(R.id.dialog_flight_booking_your_ticket_lottie_animation_view);
        // The GIF loads through Glide with the application context.
        Glide.with(getApplicationContext()).asGif().load(R.drawable.car_search).into(mImageViewAnimation);

        mDialogBookingYourTicket.show();
    }

    /**
     * The blocking dialog after a failed booking; its only action returns to home. An empty
     * message shows the general one.
     */
    public void ShowBookingErrorDialog(String pStringErrorMessage) {
        // A previous error dialog is closed first, so only one is ever showing.
        if (mDialogBookingError != null && mDialogBookingError.isShowing()) {
            mDialogBookingError.dismiss();
        }
        mDialogBookingError = new Dialog(ActivityCarAddCard.this);
        mDialogBookingError.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mDialogBookingError.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogBookingError.setCancelable(false);
        mDialogBookingError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogBookingError.setContentView(R.layout.dialog_error_on_booking);
        mDialogBookingError.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mTextViewErrorDialogContinue = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_continue_booking);
        mTextViewErrorInformationMessage = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_booking_error);
        // A null or empty message shows the general car booking message.
        if (pStringErrorMessage == null || pStringErrorMessage.equalsIgnoreCase("")) {
            mTextViewErrorInformationMessage.setText(getResources().getString(R.string.text_dialog_booking_error_message_car));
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
                        // Continue clears the task and opens home. The dialog cannot be dismissed
                        // any other way, because it is not cancelable.
                        mDialogBookingError.dismiss();
                        Intent mIntent = new Intent(ActivityCarAddCard.this, ActivityHome.class);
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

    /**
     * Only afterTextChanged acts; the other two callbacks are empty.
     */
    TextWatcher mTextWatcherEdittext = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable edt) {
            // Past 12 digits a number of no known card type cannot become valid.
            if (mEditCardCardNumber.getCardNumber().length() > 12 && mEditCardCardNumber.getCardType().equalsIgnoreCase("Unknown")) {
                // The toast repeats on every further change while the number stays long and of
                // unknown type.
                mUtility.ShowToast(getApplicationContext(), getString(R.string.invalid_card_number));
            }
        }
    };

    /**
     * The country code is lowercased before matching. "ca" and "gb" or "uk" use a postal-code
     * pattern, and any other code only requires no space. For example, "K1A 0B1" passes for CA but
     * "K1A0B1" fails, "SW1A 1AA" passes for GB, and "10001" passes elsewhere while "100 01" fails.
     * A null country code throws.
     */
    public boolean isValidZip(String pStringCountry, String pStringZipCodeEntered) {

        boolean mBooleanIsValid = false;
        Pattern mPattern;
        Matcher mMatcher;
        switch (pStringCountry.toLowerCase()) {
            case "canada":
            case "ca":
                final String CA_ZIP_PATTERN = "^[A-Za-z][0-9][A-Za-z] [0-9][A-Za-z][0-9]$";
                mPattern = Pattern.compile(CA_ZIP_PATTERN);
                mMatcher = mPattern.matcher(pStringZipCodeEntered);
                mBooleanIsValid = mMatcher.matches();
                break;
            case "united":
            case "uk":
            case "unitedkingdom":
            case "gb":
                // The UK pattern accepts either a space or a hyphen before the final digit and two
                // letters.
                final String GB_ZIP_PATTERN = "^[A-Za-z]{1,2}[A-Za-z0-9Rr][0-9A-Za-z]?( |-)[0-9][ABD-HJLNP-UW-Zabd-hjlnp-uw-z]{2}$";
                mPattern = Pattern.compile(GB_ZIP_PATTERN);
                mMatcher = mPattern.matcher(pStringZipCodeEntered);
                mBooleanIsValid = mMatcher.matches();
                break;
            default:
                // The zip was trimmed by the caller, so only an inner space fails here.
                mBooleanIsValid = !pStringZipCodeEntered.contains(" ");
                break;
        }
        return mBooleanIsValid;
    }

    /**
     * Backs the country spinner. Position 0 is always the hint row added by FetchCountryData.
     */
    public class CustomAdapterForCountry extends BaseAdapter {

        Context mContext;
        ArrayList<VoResponseCountryListData> mArrayListCountries;
        LayoutInflater mLayoutInflater;

        CustomAdapterForCountry(Context context, ArrayList<VoResponseCountryListData> arrayListCountries) {
            mContext = context;
            mArrayListCountries = arrayListCountries;
            mLayoutInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mArrayListCountries.size();
        }

        @Override
        public VoResponseCountryListData getItem(int pIntPosition) {
            return mArrayListCountries.get(pIntPosition);
        }

        @Override
        public long getItemId(int i) {
            // Ids are not used, and every row reports 0.
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View rowView, ViewGroup viewGroup) {
            // Each call inflates a fresh row and ignores rowView, so rows are never recycled.
            rowView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewName = rowView.findViewById(R.id.raw_spinner_item_textview_name);
            mTextViewName.setText(mArrayListCountries.get(position).getCountryName().trim());
            // Row 0 is the hint, shown grey and disabled. Every other row is black.
            if (position == 0) {
                mTextViewName.setEnabled(false);
                mTextViewName.setTextColor(Color.GRAY);
            } else {
                mTextViewName.setEnabled(true);
                mTextViewName.setTextColor(Color.BLACK);
            }
            return rowView;
        }

        @Override
        public boolean isEnabled(int position) {
            // Disabling position 0 keeps the hint from being picked in the dropdown.
            return position != 0;
        }
    }
}
