/*
 * Collects billing address and, when an amount is due, card details, then submits a hotel booking.
 * The booking context arrives as intent extras: an availability object, ids and loyalty amounts.
 * Country choices come from the first rate that lists allowed countries, and states are fetched
 * per chosen country. A pay tap runs checkData and isValidZip. When the amount difference is "0"
 * or "0.0" it calls BookHotel directly; otherwise it first runs the Accept SDK encryption in
 * ValidateCardAndGetToken, whose success calls BookHotel. BookHotel posts a form map holding
 * nested JSON text and card fields each encrypted by encrypt, then opens the success screen or an
 * error dialog, sharing the progress dialog and the Firebase trace fields with the tap handler.
 */
package com.pelvovel.livapp.activities.vvthotelmodule;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.Trace;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityHome;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoHotelDataForBooking;
import com.pelvovel.livapp.models.VoResponseBookingPolicy;
import com.pelvovel.livapp.models.VoResponseCheckRoomAvailability;
import com.pelvovel.livapp.models.VoResponseCountryData;
import com.pelvovel.livapp.models.VoResponseHotelBooking;
import com.pelvovel.livapp.models.VoResponseHotelRoomRates;
import com.pelvovel.livapp.models.VoResponseStateData;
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
import java.net.SocketTimeoutException;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

public class ActivityHotelAddCard extends HotelBaseActivity {
    private static final String CLASS_NAME = "ActivityHotelAddCard";
    @BindView(R.id.activity_hotel_add_card_details_edittext_personal_info_firstname)
    TextInputEditText mEditTextContactDetailsFirstname;
    @BindView(R.id.activity_hotel_add_card_details_edittext_personal_info_lastname)
    TextInputEditText mEditTextContactDetailsLastname;
    @BindView(R.id.activity_hotel_add_card_details_edittext_contact_info_email)
    TextInputEditText mEditTextContactDetailsEmail;
    @BindView(R.id.activity_hotel_add_card_details_edittext_contact_info_phone)
    TextInputEditText mEditTextContactDetailsContactNumber;
    @BindView(R.id.activity_hotel_add_card_edittext_card_details_card_cvv)
    TextInputEditTextRegular mEditTextCardCVV;
    @BindView(R.id.activity_hotel_add_card_edittext_card_details_card_valid_till)
    TextInputEditTextRegular mEditTextCardValidTill;
    @BindView(R.id.activity_hotel_add_card_edittext_card_details_card_name_on_card)
    TextInputEditTextRegular mEditTextCardNameOnCard;
    @BindView(R.id.activity_hotel_add_card_details_spinner_card_type)
    Spinner mSpinnerCardType;
    @BindView(R.id.activity_hotel_add_card_edittext_billing_address_address_1)
    TextInputEditTextRegular mEditTextBillingAddress1;
    @BindView(R.id.activity_hotel_add_card_edittext_billing_address_address_2)
    TextInputEditTextRegular mEditTextBillingAddress2;
    @BindView(R.id.activity_hotel_add_card_spinner_billing_address_country)
    Spinner mSpinnerBillingAddressCountry;
    @BindView(R.id.activity_hotel_add_card_spinner_billing_address_state)
    Spinner mSpinnerBillingAddressState;
    @BindView(R.id.activity_hotel_add_card_edittext_billing_address_city)
    TextInputEditTextRegular mEditTextBillingAddressCity;
    @BindView(R.id.activity_hotel_add_card_edittext_billing_address_zipcode)
    TextInputEditTextRegular mEditTextBillingAddressZipcode;
    @BindView(R.id.activity_hotel_add_card_text_state)
    TextView mTextViewState;
    @BindView(R.id.activity_hotel_add_card_details_spinner_personal_info_title)
    Spinner mSpinnerContactDetailsTitle;
    @BindView(R.id.activity_hotel_add_card_checkbox_terms_n_condition)
    CheckBox mCheckBoxTermsNConditions;
    @BindView(R.id.activity_hotel_add_card_details_textview_pay)
    TextView mTextViewPayAndBookHotel;
    @BindView(R.id.activity_hotel_add_card_textview_card_detail_title)
    TextView mTextViewHotelCarddetailTitle;
    @BindView(R.id.activity_hotel_add_card_textview_terms_n_condition)
    TextView mTextViewTermsNConditions;
    @BindView(R.id.activity_hotel_add_card_linear_card_details)
    LinearLayout mLinearCardDetails;
    /**
     * Set together with mStringCountry by the country spinner listener. BookHotel reads its name
     * and code for the country JSON, and the pay handler passes its code to isValidZip.
     */
    VoResponseCountryData mVoResponseSelectedCountryData;
    /**
     * Cleared to null whenever a new country is picked, so a state from the previous country never
     * reaches BookHotel; with it null, BookHotel sends an empty state name and code.
     */
    VoResponseStateData mVoResponseSelectedStateData;
    CustomAdapterForTitle mCustomAdapterForTitle;
    CustomAdapterForCardType mCustomAdapterForCardType;
    CustomAdapterForCountry mCustomAdapterForCountry;
    CustomAdapterForState mCustomAdapterForState;
    String mStringSelectedTitle = "";
    /**
     * Holds getCode() of the chosen card-type entry, the same text the spinner row shows.
     * checkData and the card-number watcher compare it, ignoring case, against the type EditCard
     * detects from the number. It stays empty until a non-placeholder entry is chosen.
     */
    String mStringSelectedCardType = "";
    /**
     * Scratch value recomputed by checkData and mTextWatcherEdittext: the detected card type, with
     * underscores turned into spaces unless the selected type itself contains an underscore.
     */
    String strNewTempCardType = "";
    /**
     * Holds getType() of the chosen card-type entry; BookHotel encrypts it and sends it as
     * data_descriptor3.
     */
    String mStringSelectedCardCode = "";
    String mStringCountry = "";
    String mStringState = "";
    /**
     * Last state list returned by FetchStateData. checkData requires a state only when this list
     * is non-empty, so the initial empty list, or an empty reply, makes the state optional.
     */
    ArrayList<VoResponseStateData> mVoResponseState = new ArrayList<>();
    @BindView(R.id.activity_hotel_add_card_edittext_card_number)
    EditCard mEditCardCardNumber;
    Dialog mDialogBookingYourTicket;
    Dialog mDialogBookingError;
    Calendar mCalendarSelectedCheckInDate = Calendar.getInstance();
    Calendar mCalendarSelectedCheckOutDate = Calendar.getInstance();
    /**
     * Whole days between check-in and check-out, truncated by TimeUnit.toDays; it keeps 0 if the
     * parsing in onCreate throws.
     */
    long mLongDaysDifferenceBetweenDates = 0;
    String mStringTitle = "";
    String mStringFirstName = "";
    String mStringLastName = "";
    String mStringEmail = "";
    String mStringContactNo = "";
    VoHotelDataForBooking mVoHotelDataForBooking;
    /**
     * Availability result passed in from the previous screen. The country list, the card-type
     * list, the policy link and almost every booking field are read from its rooms and rates, with
     * the first rate read wherever a single rate's value is needed.
     */
    VoResponseCheckRoomAvailability mVoResponseCheckRoomAvailabilityList;
    String mStringSearchId = "";
    String mStringCorrelationId = "";
    String mStringHotelId = "";
    String mStringRecommendationId = "";
    String mStringCoins = "";
    String mStringCredits = "";
    String mStringCoinUsed = "";
    String mStringCreditUsed = "";
    /**
     * Amount still to be paid, as text from the intent. Only the exact strings "0" and "0.0" count
     * as nothing to pay: they hide the card section, skip the card checks in checkData, skip
     * tokenisation and send empty card descriptors. A value such as "0.00" is treated as an amount
     * due.
     */
    String mStringAmountDifference = "";
    TextView mTextViewErrorDialogContinue, mTextViewErrorInformationMessage;
    VoResponseHotelRoomRates.VoAllowCard mVoAllowCard;
    /**
     * Entries for the card-type spinner; index 0 always holds the placeholder, which the adapter
     * disables.
     */
    ArrayList<VoResponseHotelRoomRates.VoAllowCard> mAllowCardList = new ArrayList<>();
    /**
     * Built near the end of onCreate and used only by ValidateCardAndGetToken.
     */
    private AcceptSDKApiClient mAcceptSDKApiClient;
    /**
     * Built on the main thread before the 500 ms delay in ValidateCardAndGetToken, so the card
     * data it carries is what the fields held at tap time.
     */
    EncryptTransactionObject mEncryptTransactionObject;
    /**
     * Read as UTF-8 bytes by encrypt for the AES key and the CBC IV. The IV has to come out at
     * exactly 16 bytes and the key at a valid AES length, or cipher.init throws and encrypt
     * returns null.
     */
    private static final String key = "YOUR_16_CHAR_KEY";
    private static final String initVector = "encryptionIntVec";
    /**
     * Firebase Performance trace that is created and started on each accepted pay tap and stopped
     * in BookHotel's onComplete; each new tap replaces the reference.
     */
    Trace myTrace;

    /**
     * Encrypts one text value with AES in CBC mode with PKCS5 padding and returns the result as
     * Base64 text. The plaintext is turned into bytes with the platform default charset, while the
     * key and IV use UTF-8. Any failure, including a null value, is caught and printed, and the
     * method returns null; BookHotel treats null as a reason to leave that field out of the
     * request.
     */
    public static String encrypt(String value) {
        try {
            IvParameterSpec iv = new IvParameterSpec(initVector.getBytes("UTF-8"));
            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes("UTF-8"), "AES");

            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv);

            byte[] encrypted = cipher.doFinal(value.getBytes());
            // NO_WRAP keeps the Base64 on one line; the default flags would add a newline every 76
            // characters, which would then travel inside the form value.
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return null;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_add_card_details);
        // Must follow setContentView, because it looks up every @BindView field in the inflated
        // layout; before this call all of those fields are null.
        ButterKnife.bind(this);
        initToolbar();

        mTextViewTitle.setText(getResources().getString(R.string.text_hotel_add_card_title));
        // Needs the bound terms TextView, so it must come after binding. Its click handler reads
        // mVoResponseCheckRoomAvailabilityList only when tapped, by which time the extras below
        // have been read.
        SetSpanToTermsAndConditions();

        // Contact details, booking ids and loyalty amounts are copied from the extras into fields
        // that BookHotel later sends; getStringExtra returns null for a missing key.
        if (getIntent() != null) {
            mStringTitle = getIntent().getStringExtra("title");
            mStringFirstName = getIntent().getStringExtra("firstname");
            mStringLastName = getIntent().getStringExtra("lastname");
            mStringEmail = getIntent().getStringExtra("email");
            mStringContactNo = getIntent().getStringExtra("contactno");
            mVoResponseCheckRoomAvailabilityList = (VoResponseCheckRoomAvailability) getIntent().getSerializableExtra("mVoResponseCheckRoomAvailabilityList");
            mStringSearchId = getIntent().getStringExtra("SearchId");
            mStringCorrelationId = getIntent().getStringExtra("CorrelationId");
            mStringHotelId = getIntent().getStringExtra("HotelId");
            mStringRecommendationId = getIntent().getStringExtra("RecommendationId");
            mStringCoins = getIntent().getStringExtra("coins");
            mStringCredits = getIntent().getStringExtra("credit");
            mStringCoinUsed = getIntent().getStringExtra("coins_used");
            mStringCreditUsed = getIntent().getStringExtra("credits_used");
            mStringAmountDifference = getIntent().getStringExtra("amountDifference");
            // A failure here is only printed: the day count keeps 0 and both calendars keep the
            // current time. Example: check-in at 00:00 and check-out at 00:00 three days later
            // differ by 259200000 ms, which toDays turns into 3.
            try {
                mCalendarSelectedCheckInDate.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoHotelDataForBooking.getCheckin_date()));
                mCalendarSelectedCheckOutDate.setTime(mSimpleDateFormatDateTimeFormatAPI.parse(mVoHotelDataForBooking.getCheckout_date()));
                mLongDaysDifferenceBetweenDates = TimeUnit.MILLISECONDS.toDays(mCalendarSelectedCheckOutDate.getTimeInMillis() - mCalendarSelectedCheckInDate.getTimeInMillis());
            } catch (Exception pE) {
                pE.printStackTrace();
            }
        }
        // Each contact field is filled from preferences only when the checked value is non-null
        // and non-empty; otherwise the layout's text is left as it is.
        if (mUtility.getAppPrefString("pref_user_first_name") != null && !mUtility.getAppPrefString("pref_user_first_name").equalsIgnoreCase("")) {

            mEditTextContactDetailsFirstname.setText(mUtility.getAppPrefString("pref_user_first_name"));
        }
        if (mUtility.getAppPrefString("pref_user_last_name") != null && !mUtility.getAppPrefString("pref_user_last_name").equalsIgnoreCase("")) {
            mEditTextContactDetailsLastname.setText(mUtility.getAppPrefString("pref_user_last_name"));
        }
        if (mUtility.getAppPrefString("pref_user_phone_no") != null && !mUtility.getAppPrefString("pref_user_phone_no").equalsIgnoreCase("")) {
            mEditTextContactDetailsContactNumber.setText(mUtility.getAppPrefString("pref_user_phone_no"));
        }
        // When an email is stored, focus moves on to the card number field, the next field the
        // user has to fill.
        if (mUtility.getAppPrefString("pref_user_email") != null && !mUtility.getAppPrefString("pref_user_email").equalsIgnoreCase("")) {
            mEditTextContactDetailsEmail.setText(mUtility.getAppPrefString("pref_user_user_email"));
            mEditCardCardNumber.requestFocus();
        }
        // Builds the card-type choices from the first rate's allowed cards: a placeholder first,
        // then one entry per allowed card copying its type and code. When the rate has no
        // allowed-card list, the fixed entries in the else branch are used instead, so in both
        // cases the placeholder sits at index 0.
        if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getAllowedCreditCards() != null) {
            mVoAllowCard = new VoResponseHotelRoomRates.VoAllowCard("", "Select Card");
            mAllowCardList.add(mVoAllowCard);
            for (int cardLength = 0; cardLength < mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getAllowedCreditCards().size(); cardLength++) {
                mVoAllowCard = new VoResponseHotelRoomRates.VoAllowCard(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getAllowedCreditCards().get(cardLength).getType(), mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getAllowedCreditCards().get(cardLength).getCode());
                mAllowCardList.add(mVoAllowCard);
            }
            mCustomAdapterForCardType = new CustomAdapterForCardType(ActivityHotelAddCard.this,
                    mAllowCardList);
            mSpinnerCardType.setAdapter(mCustomAdapterForCardType);
            // Each setSelection call replaces the previous one, so after the loop the last entry
            // of mAllowCardList is the selected one.
            for (int i = 0; i < mAllowCardList.size(); i++) {
                mSpinnerCardType.setSelection(i);
            }
        }else {
            // Fixed entries used when the rate supplies no allowed-card list; as in the other
            // branch, index 0 holds the placeholder.
            mVoAllowCard=new VoResponseHotelRoomRates.VoAllowCard("", "Select Card");
            mAllowCardList.add(mVoAllowCard);
            mVoAllowCard=new VoResponseHotelRoomRates.VoAllowCard("VI", "Visa");
            mAllowCardList.add(mVoAllowCard);
            mVoAllowCard=new VoResponseHotelRoomRates.VoAllowCard("CA", "MasterCard");
            mAllowCardList.add(mVoAllowCard);
            mVoAllowCard=new VoResponseHotelRoomRates.VoAllowCard("AX", "American_Express");
            mAllowCardList.add(mVoAllowCard);
            mVoAllowCard=new VoResponseHotelRoomRates.VoAllowCard("DS", "Discover");
            mAllowCardList.add(mVoAllowCard);

            mCustomAdapterForCardType = new CustomAdapterForCardType(ActivityHotelAddCard.this,
                    mAllowCardList);
            mSpinnerCardType.setAdapter(mCustomAdapterForCardType);
            for (int i = 0; i < mAllowCardList.size(); i++) {
                mSpinnerCardType.setSelection(i);
            }


        }
        // The card section is hidden only for the exact zero strings. checkData, the pay handler
        // and BookHotel use the same test, so all of these places must change together.
        if (mStringAmountDifference.equalsIgnoreCase("0.0") || mStringAmountDifference.equalsIgnoreCase("0")) {
            mLinearCardDetails.setVisibility(View.GONE);
            mTextViewHotelCarddetailTitle.setVisibility(View.GONE);
        } else {
            mLinearCardDetails.setVisibility(View.VISIBLE);
            mTextViewHotelCarddetailTitle.setVisibility(View.VISIBLE);
        }
        // Index 0 is the placeholder and is ignored, which leaves the previous selection in place.
        // mStringSelectedCardType takes the entry's getCode() and mStringSelectedCardCode its
        // getType(); checkData compares the first, and BookHotel encrypts the second.
        mSpinnerCardType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mCustomAdapterForCardType != null) {
                    if (i != 0) {
                        mUtility.hideKeyboard();
                        mStringSelectedCardType = mCustomAdapterForCardType.getItem(i).getCode();
                        mStringSelectedCardCode = mCustomAdapterForCardType.getItem(i).getType();

                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // throttleFirst passes the first tap and drops any further taps within the next second, so
        // a double tap cannot start two bookings. The checks run in order: checkData, the terms
        // checkbox, then isValidZip on the selected country's code. The progress dialog is shown
        // and a booking path started only when all of them pass.
        RxView.clicks(mTextViewPayAndBookHotel)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        if (checkData()) {
                            if (mCheckBoxTermsNConditions.isChecked()) {
                                // checkData has already required mStringCountry, and the country
                                // listener sets it in the same step as
                                // mVoResponseSelectedCountryData, so a country object is present
                                // here. Example: with code "CA", "A1B 2C3" passes and "A1B2C3"
                                // fails.
                                if (isValidZip(mVoResponseSelectedCountryData.getCode(),mEditTextBillingAddressZipcode.getText().toString())) {
                                    disableTouchForSometimes(mTextViewPayAndBookHotel);
                                    // Started on both the no-card and the card path, so myTrace is
                                    // set whenever BookHotel runs from this handler and can be
                                    // stopped in its onComplete.
                                    myTrace = FirebasePerformance.getInstance().newTrace("test_trace");
                                    myTrace.start();
                                    myTrace.incrementMetric("item_cache_hit", 1);
                                    // With no amount due, card tokenisation is skipped and the
                                    // booking goes straight out. Otherwise the card goes through
                                    // ValidateCardAndGetToken, whose success callback calls
                                    // BookHotel.
                                    if (mStringAmountDifference.equalsIgnoreCase("0.0") || mStringAmountDifference.equalsIgnoreCase("0")) {
                                        if (mUtility.haveInternet()) {
                                            ShowBookingYourTicketPopup();
                                            BookHotel();
                                        } else {
                                            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name), getResources().getString(R.string.text_no_internet));
                                        }
                                    } else {
                                        if (mUtility.haveInternet()) {
                                            ShowBookingYourTicketPopup();
                                            ValidateCardAndGetToken();
                                        } else {
                                            mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.text_no_internet));
                                        }
                                    }

                                }else {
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

        // Built after the pay handler is subscribed but still inside onCreate, so it exists before
        // any tap can reach ValidateCardAndGetToken. It uses a 5000 ms connection timeout and the
        // environment from Constant.mEnvironment.
        mAcceptSDKApiClient = new AcceptSDKApiClient.Builder(ActivityHotelAddCard.this, Constant.mEnvironment)
                .connectionTimeout(5000) // set the connection timeout
                .build();

        // The title choices come from a string array whose first element the adapter treats as a
        // disabled placeholder.
        mCustomAdapterForTitle = new CustomAdapterForTitle(ActivityHotelAddCard.this,
                getResources().getStringArray(R.array.array_title_info_hotel));
        mSpinnerContactDetailsTitle.setAdapter(mCustomAdapterForTitle);
        // Preselects the stored title by a case-insensitive match on the array text. The first
        // match wins, and when nothing matches the placeholder stays selected.
        if (mUtility.getAppPrefString("pref_user_title") != null && !mUtility.getAppPrefString("pref_user_title").equalsIgnoreCase("")) {

            String[] mArrayTitle = getResources().getStringArray(R.array.array_title_info_hotel);
            for (int i = 0; i < mArrayTitle.length; i++) {
                if (mArrayTitle[i].equalsIgnoreCase(mUtility.getAppPrefString("pref_user_title"))) {
                    mSpinnerContactDetailsTitle.setSelection(i);
                    break;
                }
            }
        }

        // FetchCountryData makes no network call, yet it runs only when online. Offline, the
        // country adapter stays null, the country listener does nothing and mStringCountry stays
        // empty, so checkData blocks the booking.
        if (mUtility.haveInternet()) {
            FetchCountryData();
        }

        // Ignores the placeholder at index 0. Picking a real country clears the selected state
        // before that country's states are requested, so a state from an earlier country cannot be
        // submitted.
        mSpinnerBillingAddressCountry.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mCustomAdapterForCountry != null) {
                    if (i != 0) {
                        mUtility.hideKeyboard();
                        mVoResponseSelectedStateData = null;
                        mVoResponseSelectedCountryData = mCustomAdapterForCountry.getItem(i);
                        mStringCountry = mCustomAdapterForCountry.getItem(i).getCode();
                        FetchStateData(mStringCountry);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // mStringState feeds checkData's state requirement, while mVoResponseSelectedStateData
        // supplies the name and code that BookHotel sends.
        mSpinnerBillingAddressState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mCustomAdapterForState != null) {
                    if (i != 0) {
                        mUtility.hideKeyboard();
                        mVoResponseSelectedStateData = mCustomAdapterForState.getItem(i);
                        mStringState = mCustomAdapterForState.getItem(i).getName();
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Stores the chosen title text; the placeholder at index 0 is ignored.
        mSpinnerContactDetailsTitle.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (mCustomAdapterForTitle != null) {
                    if (i != 0) {
                        mUtility.hideKeyboard();
                        mStringSelectedTitle = mCustomAdapterForTitle.getItem(i);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The number watcher warns when the detected card type differs from the chosen one. The
        // expiry watcher shapes the input into month, slash and year, which
        // PrepareCardDataFromFields and BookHotel later split at the slash.
        mEditCardCardNumber.addTextChangedListener(mTextWatcherEdittext);
        mEditTextCardValidTill.addTextChangedListener(new TwoDigitsCardTextWatcher(mEditTextCardValidTill));

        // The toolbar back arrow is throttled like the pay button and simply runs onBackPressed.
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
     * Sends the card to the Accept SDK for encryption and books the hotel on success. The
     * transaction object is built at once from the fields, and the SDK request is posted 500 ms
     * later through a Handler on the main thread. An error shows the SDK's first message as a
     * toast and dismisses the progress dialog. Success logs the returned descriptor and value and
     * calls BookHotel when online.
     */
    public void ValidateCardAndGetToken() {
        mEncryptTransactionObject = TransactionObject.createTransactionObject(TransactionType.SDK_TRANSACTION_ENCRYPTION)
                .cardData(PrepareCardDataFromFields())
                .merchantAuthentication(PrepareMerchantAuthentication())
                .build();
        // ShowBookingYourTicketPopup dismisses the dialog it showed before, so calling it again on
        // the pay path replaces the progress dialog rather than stacking a second one.
        ShowBookingYourTicketPopup();
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mAcceptSDKApiClient.getTokenWithRequest(mEncryptTransactionObject, new EncryptTransactionCallback() {
                    @Override
                    public void onErrorReceived(ErrorTransactionResponse errorResponse) {
                        // getFirstErrorMessage gives the first of the SDK's error messages; its
                        // code and text are logged, and its text is shown to the user.
                        Message error = errorResponse.getFirstErrorMessage();
                        ShowLog(CLASS_NAME, "Authorize Error", error.getMessageCode() + " : " + error.getMessageText());
                        Toast.makeText(ActivityHotelAddCard.this, error.getMessageText(),Toast.LENGTH_SHORT).show();
                        if (mDialogBookingYourTicket != null) {
                            mDialogBookingYourTicket.dismiss();
                        }
                    }

                    @Override
                    public void onEncryptionFinished(EncryptTransactionResponse response) {
                        // Logs the descriptor and value returned by the SDK; booking proceeds only
                        // when a connection is available.
                        ShowLog(CLASS_NAME, "Authorize Response", response.getDataDescriptor() + " : " + response.getDataValue());
                        if (mUtility.haveInternet()) {
                            BookHotel();
                        }
                    }
                });
            }
        }, 500);

    }
    /**
     * Builds the Accept SDK card data from the current field text, trimming the number, CVV, zip
     * and holder name. The expiry is split on "/", so "04/2027" gives month "04" and year "2027".
     * This relies on the slash TwoDigitsCardTextWatcher inserts, because text without a slash
     * leaves no second element.
     */
    public CardData PrepareCardDataFromFields() {

        String[] mStringDate = mEditTextCardValidTill.getText().toString().split("/");

        return new CardData.Builder(mEditCardCardNumber.getText().toString().trim(), mStringDate[0], mStringDate[1])
                .cvvCode(mEditTextCardCVV.getText().toString().trim())
                .zipCode(mEditTextBillingAddressZipcode.getText().toString().trim())
                .cardHolderName(mEditTextCardNameOnCard.getText().toString().trim())
                .build();
    }

    /**
     * Returns client-key based merchant credentials for the Accept SDK request, built afresh from
     * the two string arguments on each call.
     */
    public AbstractMerchantAuthentication PrepareMerchantAuthentication() {
        return ClientKeyBasedMerchantAuthentication.createMerchantAuthentication("YOUR_API_LOGIN_ID", "YOUR_PUBLIC_CLIENT_KEY");
    }

    /**
     * Shows the non-cancelable progress dialog used during tokenisation and booking, dismissing
     * any earlier one first so that mDialogBookingYourTicket holds only the latest instance. It is
     * dismissed by the SDK error callback and by every callback of the booking call.
     */
    public void ShowBookingYourTicketPopup() {
        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
            mDialogBookingYourTicket.dismiss();
        }
        mDialogBookingYourTicket = new Dialog(ActivityHotelAddCard.this);
        mDialogBookingYourTicket.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        // requestWindowFeature has to come before setContentView; Android throws if a window
        // feature is requested after content has been added.
        mDialogBookingYourTicket.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogBookingYourTicket.setCancelable(false);
        mDialogBookingYourTicket.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogBookingYourTicket.setContentView(R.layout.dialog_flight_booking_your_ticket);

        // Called after setContentView so the dialog spans the screen width and wraps its content
        // height.
        mDialogBookingYourTicket.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        ImageView mImageViewLottieAnimation = mDialogBookingYourTicket.findViewById(R.id.dialog_flight_booking_your_ticket_lottie_animation_view);
        // Loaded with the application context, so the Glide request is tied to the application
        // rather than to this activity's lifecycle.
        Glide.with(getApplicationContext()).asGif().load(R.drawable.hotel).into(mImageViewLottieAnimation);

        mDialogBookingYourTicket.show();
    }


    /**
     * Builds the country spinner from the availability data, not from a server call. A placeholder
     * with code "00" comes first, followed by the allowed countries of the first rate whose list
     * is non-empty; later rates are not read. It also resets the state spinner to a
     * placeholder-only list, so no state can be picked before a country. With no rooms or no
     * rates, nothing is set and the country adapter stays null.
     */
    public void FetchCountryData() {
        // Country List
        if (mVoResponseCheckRoomAvailabilityList != null && mVoResponseCheckRoomAvailabilityList.getRooms() != null && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().size() > 0) {
            ArrayList<VoResponseCountryData> mArrayListCountryList = new ArrayList<>();
            VoResponseCountryData mVoResponseCountryData = new VoResponseCountryData();
            mVoResponseCountryData.setCode("00");
            mVoResponseCountryData.setName(getResources().getString(R.string.text_add_new_passenger_country_hint));
            mArrayListCountryList.add(mVoResponseCountryData);

            for (int i = 0; i < mVoResponseCheckRoomAvailabilityList.getRooms().getRates().size(); i++) {
                if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getAllowedCountries() != null && mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getAllowedCountries().size() > 0) {
                    mArrayListCountryList.addAll(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getAllowedCountries());
                    break;
                }
            }

            // Always true because the placeholder was added, so the adapters are set even when no
            // rate lists countries; in that case the spinner offers only the placeholder.
            if (mArrayListCountryList.size() > 0) {
                // Set Adapter
                mCustomAdapterForCountry = new CustomAdapterForCountry(ActivityHotelAddCard.this,
                        mArrayListCountryList);
                mSpinnerBillingAddressCountry.setAdapter(mCustomAdapterForCountry);

                // Add Dummy Data in State List
                ArrayList<VoResponseStateData> mArrayListStateData = new ArrayList<>();
                VoResponseStateData mVoResponseStateData = new VoResponseStateData();
                mVoResponseStateData.setCode("00");
                mVoResponseStateData.setName(getResources().getString(R.string.text_add_new_passenger_state_hint));
                mArrayListStateData.add(mVoResponseStateData);

                // State Set Adapter
                mCustomAdapterForState = new CustomAdapterForState(ActivityHotelAddCard.this,
                        mArrayListStateData);
                mSpinnerBillingAddressState.setAdapter(mCustomAdapterForState);
            }
        }
    }
    /**
     * Requests the states of one country for the current recommendation, sending the access token
     * and the stored email as the user id. takeUntil ends the stream after one minute, and
     * onErrorResumeNext turns any upstream failure into a silent completion. On an error or a
     * cut-off, the state list and the spinner stay as they were.
     */
    public void FetchStateData(String mStringCountry) {
        String mStringAccessToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringUserId = mUtility.getAppPrefString("pref_user_email");
        Map<String, String> mMapRequestData = new HashMap<>();
        mMapRequestData.put("recommendationId", mStringRecommendationId);
        mMapRequestData.put("countryCode", mStringCountry);

        mUtility.mApiServicemVvtHotel.getState(mStringAccessToken, mStringUserId, mMapRequestData)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                // Run Network on new Thread
                .subscribeOn(Schedulers.io())

                // Notify UI on Main Thread
                .observeOn(AndroidSchedulers.mainThread())

                // Filter Data
                .filter(new Predicate<ArrayList<VoResponseStateData>>() {
                    @Override
                    public boolean test(ArrayList<VoResponseStateData> states) throws Exception {
                        return states != null;
                    }
                })
                // FlatMap assignment data to new observable
                .flatMap(new Function<ArrayList<VoResponseStateData>, ObservableSource<ArrayList<VoResponseStateData>>>() {
                    @Override
                    public ObservableSource<ArrayList<VoResponseStateData>> apply(ArrayList<VoResponseStateData> mArrayListState) throws Exception {
                        return Observable.just(mArrayListState);
                    }
                }).subscribe(new Observer<ArrayList<VoResponseStateData>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(ArrayList<VoResponseStateData> mArrayListState) {
                // Kept even when empty, because checkData reads its size to decide whether a state
                // is required.
                mVoResponseState = mArrayListState;

                // With states, the spinner gets a new adapter holding a fresh placeholder followed
                // by them. With an empty list, the spinner is hidden and mTextViewState is shown
                // in its place.
                if (mArrayListState != null && mArrayListState.size() > 0) {

                    // List
                    ArrayList<VoResponseStateData> mArrayListStateT = new ArrayList<>();

                    // Add Dummy
                    VoResponseStateData mVoResponseStateData = new VoResponseStateData();
                    mVoResponseStateData.setCode("00");
                    mVoResponseStateData.setName(getResources().getString(R.string.text_add_new_passenger_state_hint));
                    mArrayListStateT.add(mVoResponseStateData);

                    mArrayListStateT.addAll(mArrayListState);

                    // Set Adapter
                    if (mArrayListStateT.size() > 0) {
                        mCustomAdapterForState = new CustomAdapterForState(ActivityHotelAddCard.this,
                                mArrayListStateT);
                        mSpinnerBillingAddressState.setAdapter(mCustomAdapterForState);
                    }
                } else {
                    mSpinnerBillingAddressState.setVisibility(View.GONE);
                    mTextViewState.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onComplete() {
            }
        });

    }
    /**
     * Validates the form in a fixed order and stops at the first failure, showing an error dialog
     * (or a toast for a card-type mismatch on a number over 12 characters) and returning false.
     * Card checks run only when an amount is due; address lines, country, state, city, zip and the
     * terms box are always checked. It relies on the selection fields that the spinner listeners
     * fill in.
     */
    public Boolean checkData() {
        if (!(mStringAmountDifference.equalsIgnoreCase("0.0") || mStringAmountDifference.equalsIgnoreCase("0"))) {
            if (mEditCardCardNumber.getText().toString().equalsIgnoreCase("")) {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.text_add_card_no));
                return false;
            }
            // Normalises the detected type before comparing: when the selected type has no
            // underscore, underscores in the detected type become spaces. Example: EditCard
            // reports "American_Express" and the selected type is "American Express"; the detected
            // value becomes "American Express", and the comparison, which ignores case, passes.
            if (!mStringSelectedCardType.contains("_")) {
                strNewTempCardType = mEditCardCardNumber.getCardType().replaceAll("_", " ");
            } else {
                strNewTempCardType = mEditCardCardNumber.getCardType();
            }
            // For numbers longer than 12 characters a mismatch is reported with the
            // invalid_card_number toast; shorter numbers with a mismatch fall through to the
            // dialog below.
            if (mEditCardCardNumber.getText().toString().length() > 12) {
                if (!strNewTempCardType.equalsIgnoreCase(mStringSelectedCardType)) {
                    mUtility.ShowToast(getApplicationContext(), getString(R.string.invalid_card_number));
                    return false;
                }
            }


            // Even a matching type still has to pass EditCard's isValid check on the number.
            if (!strNewTempCardType.equalsIgnoreCase(mStringSelectedCardType)) {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.text_invlid_card));
                return false;
            } else {
                if (!mEditCardCardNumber.isValid()) {
                    mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                            getResources().getString(R.string.text_invlid_card));
                    return false;
                }
            }

            if (mEditTextCardCVV.getText().toString().equalsIgnoreCase("")) {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.text_add_card_cvv));
                return false;
            }
            if (mEditTextCardValidTill.getText().toString().equalsIgnoreCase("")) {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.text_add_card_exp_date));
                return false;
            }
            // Exactly seven characters are required, the length of a month, slash and four-digit
            // year such as "04/2027"; "04/27" fails.
            if (mEditTextCardValidTill.getText().toString().length() != 7) {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.text_valid_exp_date));
                return false;
            }
            if (mEditTextCardNameOnCard.getText().toString().equalsIgnoreCase("")) {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.text_add_card_name));
                return false;
            }
            if (!mEditCardCardNumber.isValid()) {
                mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                        getResources().getString(R.string.text_valid_card));
                return false;
            }

        }

        // Both address lines are required; empty text in either one stops the booking.
        if (mEditTextBillingAddress1.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_address1));
            return false;
        }
        if (mEditTextBillingAddress2.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_address2));
            return false;
        }
        if (mStringCountry.equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_country));
            return false;
        }

        // A state is required only when the last FetchStateData reply held at least one state.
        // Before any reply arrives, or for a country whose reply was empty, no state is needed.
        if (mVoResponseState.size() > 0 && mStringState.equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_state));
            return false;
        }
        if (mEditTextBillingAddressCity.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_city));
            return false;
        }
        if (mEditTextBillingAddressZipcode.getText().toString().equalsIgnoreCase("")) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_add_zipp_code));
            return false;
        }
        // The terms checkbox is the last check; when it is unchecked, the valid-terms dialog is
        // shown.
        if (!mCheckBoxTermsNConditions.isChecked()) {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.app_name),
                    getResources().getString(R.string.text_valid_term_condition));
            return false;
        }

        return true;
    }
    /**
     * Builds the booking request as a flat map of form values and posts it. Most values come from
     * the availability object and the form. Nested parts (city, country, state, room allocations,
     * loyalty, hotel) are sent as JSON text inside single fields, and the card fields are
     * encrypted one by one with encrypt. The reply is handled on the main thread: a confirmed
     * status with a booking response opens the success screen, and anything else opens the booking
     * error dialog.
     */
    public void BookHotel() {
        // Set to true before the request is sent and reset to false only in onError.
        isFlightBookingCompleted = true;
        String mStringAccessToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringUserEmail = mUtility.getAppPrefString("pref_user_email");

        // Create the Hashmap
        Map<String, String> mMapRequestData = new HashMap<>();

        // Put Data
        mMapRequestData.put("booking_through", "3");
        mMapRequestData.put("cardRequired", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getCardRequired());
        mMapRequestData.put("channel", "");

        JSONObject jsonBillingAddressCity = new JSONObject();
        try {
            jsonBillingAddressCity.put("name", mEditTextBillingAddressCity.getText().toString().trim());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // City is sent as the text of a JSON object, for example {"name":"Paris"}, not as a plain
        // string.
        mMapRequestData.put("city", jsonBillingAddressCity.toString());
        mMapRequestData.put("clubId", "51");
        // This "0" is replaced later by mStringCoinUsed, just as credits_used's "0" is replaced by
        // mStringCreditUsed, because a HashMap keeps only the last value put under a key.
        mMapRequestData.put("coins_used", "0");
        mMapRequestData.put("correlationId", mStringCorrelationId);
        JSONObject jsonCountry = new JSONObject();
        try {
            jsonCountry.put("name", mVoResponseSelectedCountryData.getName());
            jsonCountry.put("code", mVoResponseSelectedCountryData.getCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mMapRequestData.put("country", jsonCountry.toString());
        mMapRequestData.put("credits_used", "0");
        mMapRequestData.put("currency",mCurrency);
        mMapRequestData.put("currency_rate", mCurrencyRate);

        // Card fields are sent only when an amount is due. Each one is encrypted separately, and
        // when encrypt returns null its key is left out of the map rather than sent empty.
        if (!(mStringAmountDifference.equalsIgnoreCase("0.0") || mStringAmountDifference.equalsIgnoreCase("0"))) {

            String mEditCardCardNumber1 = encrypt(mEditCardCardNumber.getCardNumber());
            if (mEditCardCardNumber1 != null) {
                mMapRequestData.put("data_descriptor1", mEditCardCardNumber1);
            }

            String mEditTextCardNameOnCard1 = encrypt(mEditTextCardNameOnCard.getText().toString().trim());
            if (mEditTextCardNameOnCard1 != null) {
                mMapRequestData.put("data_descriptor2", mEditTextCardNameOnCard1);
            }

            switch (mEditCardCardNumber.getCardType()) {
                case "Diners_Club":
                case "JCB":
                case "Discover":
                case "MasterCard":
                case "Visa":
                case "American_Express":
                case "American Express":
                default:
                    break;
            }

            String mStringSelectedCardType2 = encrypt(mStringSelectedCardCode);
            if (mStringSelectedCardType2 != null) {
                mMapRequestData.put("data_descriptor3", mStringSelectedCardType2);
            }

            // Month: the first two characters of the expiry, "04" for "04/2027". On this path
            // checkData has already required seven characters, so the fallback to
            // mStringSelectedCardCode is not reached from the pay button.
            String m = mEditTextCardValidTill.getText().length() > 2 ? mEditTextCardValidTill.getText().toString().substring(0, 2) : mStringSelectedCardCode;
            String mStringSelectedCardCode4 = encrypt(m);
            if (mStringSelectedCardCode4 != null) {
                mMapRequestData.put("data_descriptor4", mStringSelectedCardCode4);
            }

            // Year: everything after the slash, "2027" for "04/2027"; substring(3) assumes the
            // slash sits at index 2.
            String yearOfExpire = encrypt(mEditTextCardValidTill.getText().toString().substring(3, mEditTextCardValidTill.getText().length()));
            if (yearOfExpire != null) {
                mMapRequestData.put("data_descriptor5", yearOfExpire);
            }

            String cvv = encrypt(mEditTextCardCVV.getText().toString().trim());
            if (cvv != null) {
                mMapRequestData.put("data_descriptor6", cvv);
            }
        } else {
            // With no amount due, all six descriptors are still sent, as empty strings.
            mMapRequestData.put("data_descriptor1", "");
            mMapRequestData.put("data_descriptor2", "");
            mMapRequestData.put("data_descriptor3", "");
            mMapRequestData.put("data_descriptor4", "");
            mMapRequestData.put("data_descriptor5", "");
            mMapRequestData.put("data_descriptor6", "");

        }
        mMapRequestData.put("email", mStringEmail);
        mMapRequestData.put("firstName", mStringFirstName);

        mMapRequestData.put("hotelId", mStringHotelId);
        mMapRequestData.put("fr", mVoResponseCheckRoomAvailabilityList.getRooms().getNetPrice());
        mMapRequestData.put("publicPrice", mVoResponseCheckRoomAvailabilityList.getRooms().getPublicPrice());
        mMapRequestData.put("inventoryType", mVoResponseCheckRoomAvailabilityList.getRooms().getType());
        mMapRequestData.put("isCancel", mVoResponseCheckRoomAvailabilityList.getRooms().getOnlineCancellable());
        mMapRequestData.put("lastName", mStringLastName);
        mMapRequestData.put("line1", mEditTextBillingAddress1.getText().toString().trim());
        mMapRequestData.put("line2", mEditTextBillingAddress2.getText().toString().trim());
        mMapRequestData.put("phone", mStringContactNo);
        mMapRequestData.put("priceWithoutMarkup", mVoResponseCheckRoomAvailabilityList.getRooms().getRealNetPrice());

        // rateIds is the JSON array text of every rate's id, in rate order.
        JsonArray mArRateID = new JsonArray();
        for (int l = 0; l < mVoResponseCheckRoomAvailabilityList.getRooms().getRates().size(); l++) {
            mArRateID.add(mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(l).getId());
        }
        mMapRequestData.put("rateIds", mArRateID.toString());
        mMapRequestData.put("recommendationsId", mVoResponseCheckRoomAvailabilityList.getRooms().getId());
        mMapRequestData.put("refundable", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getRefundable());
        mMapRequestData.put("roomTypeCode", "");
        mMapRequestData.put("roomtype", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getType());

        JSONObject jsonState = new JSONObject();
        try {
            String mStringStateName = "";
            if (mVoResponseSelectedStateData != null && mVoResponseSelectedStateData.getName() != null) {
                mStringStateName = mVoResponseSelectedStateData.getName();
            }
            jsonState.put("name", mStringStateName);

            String mStringStateCode = "";
            if (mVoResponseSelectedStateData != null && mVoResponseSelectedStateData.getCode() != null) {
                mStringStateCode = mVoResponseSelectedStateData.getCode();
            }
            jsonState.put("code", mStringStateCode);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        mMapRequestData.put("state", jsonState.toString());
        mMapRequestData.put("supplier", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getProviderId());
        mMapRequestData.put("supplier_type", "");
        mMapRequestData.put("title", mStringTitle);
        mMapRequestData.put("token", mStringSearchId);
        mMapRequestData.put("totalPrice", mVoResponseCheckRoomAvailabilityList.getRooms().getNetPrice());

        // userIp is added only when the application holds a non-empty address; otherwise the key
        // is absent from the request.
        if (CtsApplication.getUserIpAddress() != null && !CtsApplication.getUserIpAddress().equalsIgnoreCase("")) {
            mMapRequestData.put("userIp", CtsApplication.getUserIpAddress());
        }
        mMapRequestData.put("zip", mEditTextBillingAddressZipcode.getText().toString().trim());
        mMapRequestData.put("userId", mUtility.getAppPrefString("pref_user_email"));

        /*  <========================= Fill JSONArray From JSONObject ============================>  */
        JSONArray mArrayRoomsAllocations = new JSONArray();

        // Builds one allocation per rate, reading the room id, guests, names and counts from the
        // first occupancy of each rate. A JSONException stops the loop, and the allocations
        // already added are still sent.
        try {
            // One allocation per rate (room), each added to the array
            for (int i = 0; i < mVoResponseCheckRoomAvailabilityList.getRooms().getRates().size(); i++) {
                JSONObject jsonRoomsAllocations = new JSONObject();
                jsonRoomsAllocations.put("rateId", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getId());
                jsonRoomsAllocations.put("roomId", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getRoomId());

                JSONArray jsonGuestJSON = new JSONArray();
                for (int j = 0; j < mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getmArrayListGuestDataForHotel().size(); j++) {
                    JSONObject mGuestObject = new JSONObject();
                    // Guest type "1" is sent as Adult and any other value as Child; an empty
                    // selected age is sent as "25".
                    if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getmArrayListGuestDataForHotel().get(j).getGuest_type().equalsIgnoreCase("1")) {
                        mGuestObject.put("type", "Adult");
                    } else {
                        mGuestObject.put("type", "Child");
                    }

                    if (mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getmArrayListGuestDataForHotel().get(j).getSelected_age().equalsIgnoreCase("")) {
                        mGuestObject.put("age", "25");
                    } else {
                        mGuestObject.put("age", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getmArrayListGuestDataForHotel().get(j).getSelected_age());
                    }

                    mGuestObject.put("title", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getmArrayListGuestDataForHotel().get(j).getSelected_title());
                    mGuestObject.put("firstName", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getmArrayListGuestDataForHotel().get(j).getSelected_firstname());
                    mGuestObject.put("lastName", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getmArrayListGuestDataForHotel().get(j).getSelected_lastname());
                    jsonGuestJSON.put(mGuestObject);
                }
                jsonRoomsAllocations.put("guests", jsonGuestJSON);

                JSONObject mDetailObject = new JSONObject();
                mDetailObject.put("name", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getDetail().getName());
                mDetailObject.put("onlineCancellable", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOnlineCancellable());
                mDetailObject.put("description", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getDetail().getDescription());

                JSONArray mArrayCancellationPoliciesOut = new JSONArray();
                JSONObject mObjectCancellationPoliciesIn = new JSONObject();
                // Each rule of each cancellation policy is copied field by field (value,
                // valueType, estimatedValue, start, end) into its own JSON object.
                for (int l = 0; l < mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getCancellationPolicies().size(); l++) {
                    JSONArray mArrayRuleOut = new JSONArray();
                    for (int m = 0; m < mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getCancellationPolicies().get(l).getRules().size(); m++) {
                        JSONObject mObjectRuleIn = new JSONObject();
                        mObjectRuleIn.put("value", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getCancellationPolicies().get(l).getRules().get(m).getValue());
                        mObjectRuleIn.put("valueType", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getCancellationPolicies().get(l).getRules().get(m).getValueType());
                        mObjectRuleIn.put("estimatedValue", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getCancellationPolicies().get(l).getRules().get(m).getEstimatedValue());
                        mObjectRuleIn.put("start", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getCancellationPolicies().get(l).getRules().get(m).getStart());
                        mObjectRuleIn.put("end", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getCancellationPolicies().get(l).getRules().get(m).getEnd());

                        mArrayRuleOut.put(mObjectRuleIn);
                    }
                    mObjectCancellationPoliciesIn.put("rules", mArrayRuleOut);
                }
                mArrayCancellationPoliciesOut.put(mObjectCancellationPoliciesIn);
                mDetailObject.put("cancellationPolicies", mArrayCancellationPoliciesOut);
                // Adult and child counts come from the first occupancy, while totalPrice and
                // baseRate come from the room level, so every allocation carries the same two
                // prices.
                mDetailObject.put("adults", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getNumOfAdults());
                mDetailObject.put("children", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getOccupancies().get(0).getNumOfChildren());
                mDetailObject.put("totalPrice", mVoResponseCheckRoomAvailabilityList.getRooms().getNetPrice());
                mDetailObject.put("baseRate", mVoResponseCheckRoomAvailabilityList.getRooms().getBaseRate());
                mDetailObject.put("discriptionType", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getDistributionType());
                mDetailObject.put("type", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(i).getType());
                jsonRoomsAllocations.put("details", mDetailObject);
                mArrayRoomsAllocations.put(jsonRoomsAllocations);
            }
        } catch (JSONException pE) {
            pE.printStackTrace();
        }
        mMapRequestData.put("roomsAllocations", mArrayRoomsAllocations.toString());

        mMapRequestData.put("skipDecimal", "1");
        mMapRequestData.put("payAtHotel", mVoResponseCheckRoomAvailabilityList.getRooms().getPayAtHotel());
        mMapRequestData.put("is_open_portal", "0");
        mMapRequestData.put("isReferal", "0");

        // Loyalty carries the coin and credit balances and values stored in preferences, apart
        // from the coins and credits amounts taken from the intent below.
        JSONObject jsonLoyalty = new JSONObject();
        try {
            JSONObject jsonCoins = new JSONObject();
            jsonCoins.put("balance", mUtility.getAppPrefString("pref_user_available_coins"));
            jsonCoins.put("value", mUtility.getAppPrefString("pref_user_coins_value"));
            jsonLoyalty.put("coins", jsonCoins);

            JSONObject jsonCredits = new JSONObject();
            jsonCredits.put("balance", mUtility.getAppPrefString("pref_user_available_credits"));
            jsonCredits.put("value", mUtility.getAppPrefString("pref_user_credits_value"));
            jsonLoyalty.put("credits", jsonCredits);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mMapRequestData.put("loyalty", jsonLoyalty.toString());

        // softcash is always sent as the text of an empty JSON object.
        mMapRequestData.put("softcash", "{}");

        mMapRequestData.put("coins", mStringCoins);
        mMapRequestData.put("coins_used", mStringCoinUsed);
        mMapRequestData.put("credits", mStringCredits);
        mMapRequestData.put("credits_used", mStringCreditUsed);
        mMapRequestData.put("amountDifference", mStringAmountDifference);
        mMapRequestData.put("member_level_id", mStringUserEmail);

        // Hotel name, chain code, address line, city, country code and postal code come from the
        // availability object, while line2 and state are always sent empty.
        JSONObject jsonHotel = new JSONObject();
        try {
            jsonHotel.put("name", mVoResponseCheckRoomAvailabilityList.getHotel().getName());
            jsonHotel.put("chainCode", mVoResponseCheckRoomAvailabilityList.getHotel().getChainCode());
            jsonHotel.put("line1", mVoResponseCheckRoomAvailabilityList.getHotel().getContact().getAddress().getLine1());
            jsonHotel.put("line2", "");
            jsonHotel.put("city", mVoResponseCheckRoomAvailabilityList.getHotel().getContact().getAddress().getCity().getName());
            jsonHotel.put("state", "");
            jsonHotel.put("country", mVoResponseCheckRoomAvailabilityList.getHotel().getContact().getAddress().getCountry().getCode());
            jsonHotel.put("postalCode", mVoResponseCheckRoomAvailabilityList.getHotel().getContact().getAddress().getPostalCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mMapRequestData.put("hotel", jsonHotel.toString());

        // Only the keys are logged; the values carry card and personal data
        Log.d("response_data",mMapRequestData.keySet().toString());
        // timeout cuts the call off after 30 seconds and sends the failure to onError. Network
        // work runs on the io scheduler and results are observed on the main thread, so the
        // callbacks can touch dialogs and start activities.
        mUtility.mApiServicemVvtHotel.getBooking(mStringAccessToken, mStringUserEmail, mMapRequestData)
                .timeout(30, TimeUnit.SECONDS)
                // Run Network on new Thread
                .subscribeOn(Schedulers.io())
                // FlatMap assignment data to new observable
                .flatMap(new Function<VoResponseHotelBooking, ObservableSource<VoResponseHotelBooking>>() {
                    @Override
                    public ObservableSource<VoResponseHotelBooking> apply(VoResponseHotelBooking bookingResponse) throws Exception {
                        return Observable.just(bookingResponse);
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Observer<VoResponseHotelBooking>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @SuppressLint("StringFormatInvalid")
                    @Override
                    public void onNext(VoResponseHotelBooking pVoResponseFlightBooking) {
                        ShowLog(CLASS_NAME, "Book Hotel Response", new Gson().toJson(pVoResponseFlightBooking));
                        // Success needs a status of "confirmed", in any case, and a non-null
                        // booking response; the booking id is passed on to the success screen.
                        if (pVoResponseFlightBooking.getStatus() != null && pVoResponseFlightBooking.getStatus().equalsIgnoreCase("confirmed") ) {
                            if (mDialogBookingYourTicket != null) {
                                mDialogBookingYourTicket.dismiss();
                            }
                                if (pVoResponseFlightBooking.getBookingResponse()!=null) {
                                    Intent intent = new Intent(ActivityHotelAddCard.this, ActivityHotelBookingSuccess.class);
                                    intent.putExtra("hotel_booking_data", pVoResponseFlightBooking.getBookingResponse().getBookingId());
                                    // finishAffinity closes this activity and those below it in
                                    // the task before the success screen opens, so back does not
                                    // return to the payment form.
                                    finishAffinity();
                                    startActivity(intent);
                                } else {
                                    ShowBookingErrorDialog("");
                                }
                            } else {
                                if (mDialogBookingYourTicket != null) {
                                    mDialogBookingYourTicket.dismiss();
                                }
                                ShowBookingErrorDialog("");
                            }
                    }

                    // Every error resets isFlightBookingCompleted and closes the progress dialog.
                    // HTTP 401 clears stored user data through clearAllData. Any other HTTP status
                    // shows the body's "error" field, or the no_hotel_founds text when that field
                    // is empty, in a dialog that leads back. An unreadable or non-JSON body,
                    // timeouts and all other failures show the generic booking error dialog.
                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        isFlightBookingCompleted = false;
                        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
                            mDialogBookingYourTicket.dismiss();
                        }
                        if (throwable instanceof HttpException) {
                            try {
                                switch (((HttpException) throwable).code()) {
                                    case 401:
                                        clearAllData(ActivityHotelAddCard.this);
                                        break;
                                    default:
                                        JSONObject jObjError = new JSONObject(((HttpException) throwable).response().errorBody().string());
                                        String errorMessage = jObjError.optString("error");
                                        // optString returns "" for a missing key, so the fallback
                                        // text covers both a missing and an empty error field.
                                        if (errorMessage == null || errorMessage.equalsIgnoreCase("")) {
                                            errorMessage = getResources().getString(R.string.no_hotel_founds);
                                        }
                                        mUtility.errorDialogWithBack(getResources().getString(R.string.app_name),
                                                errorMessage, ActivityHotelAddCard.this);
                                        break;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                ShowBookingErrorDialog("");
                            } catch (JSONException e) {
                                e.printStackTrace();
                                ShowBookingErrorDialog("");
                            }
                        } else if (throwable instanceof SocketTimeoutException) {

                            ShowBookingErrorDialog("");
                        } else {
                            ShowBookingErrorDialog("");
                        }
                    }

                    @Override
                    public void onComplete() {
                        // onComplete follows onNext only when the call ends normally, so the trace
                        // is stopped here once a reply has been handled.
                        if (mDialogBookingYourTicket != null && mDialogBookingYourTicket.isShowing()) {
                            mDialogBookingYourTicket.dismiss();
                        }
                        myTrace.stop();
                    }
                });

    }



    /**
     * Shows a non-cancelable error dialog whose Continue action closes the task's activities and
     * opens the home screen. An empty message selects the default hotel booking error text; any
     * other text is shown as given. An earlier instance is dismissed first.
     */
    public void ShowBookingErrorDialog(String pStringErrorMessage) {
        if (mDialogBookingError != null && mDialogBookingError.isShowing()) {
            mDialogBookingError.dismiss();
        }
        mDialogBookingError = new Dialog(ActivityHotelAddCard.this);
        mDialogBookingError.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        mDialogBookingError.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialogBookingError.setCancelable(false);
        mDialogBookingError.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mDialogBookingError.setContentView(R.layout.dialog_error_on_booking);
        mDialogBookingError.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mTextViewErrorDialogContinue = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_continue_booking);
        mTextViewErrorInformationMessage = mDialogBookingError.findViewById(R.id.dialog_error_on_booking_textview_booking_error);
        if (pStringErrorMessage.equalsIgnoreCase("")) {
            mTextViewErrorInformationMessage.setText(getResources().getString(R.string.text_dialog_booking_error_message_hotel));
        } else {
            mTextViewErrorInformationMessage.setText(pStringErrorMessage);
        }

        // Throttled like the other buttons, so repeated taps within a second start the home screen
        // only once.
        RxView.clicks(mTextViewErrorDialogContinue)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        mDialogBookingError.dismiss();
                        Intent mIntent = new Intent(ActivityHotelAddCard.this, ActivityHome.class);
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
     * Makes the tail of the terms message clickable; a tap opens the room policy screen with the
     * first rate's policies and a flag of 1.
     */
    public void SetSpanToTermsAndConditions() {
        String mStringTermsAndConditionsMessage = getResources().getString(R.string.text_terms_n_condition_msg_hotel);
        SpannableString mSpannableStringMsg = new SpannableString(mStringTermsAndConditionsMessage);
        ClickableSpan mClickableSpanViewTermsAndCondition = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(ActivityHotelAddCard.this, ActivityHotelRoomPolicy.class);
                mIntent.putExtra("VoResponseHotelSearchDetail", mVoResponseCheckRoomAvailabilityList.getRooms().getRates().get(0).getPolicies());
                mIntent.putExtra("flag", 1);
                startActivity(mIntent);
            }
        };
        // The span runs from index 28 to the end of the message, so the string resource needs at
        // least 28 characters or setSpan throws. LinkMovementMethod is what lets the ClickableSpan
        // receive taps.
        mSpannableStringMsg.setSpan(mClickableSpanViewTermsAndCondition, 28, mStringTermsAndConditionsMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextViewTermsNConditions.setMovementMethod(LinkMovementMethod.getInstance());
        mTextViewTermsNConditions.setText(mSpannableStringMsg);
    }

    /**
     * Fetches a named policy and opens its HTML in the web view screen. The progress indicator
     * shown at the start is hidden in onComplete or onError. Upstream failures and the five-minute
     * cut-off from takeUntil become an empty completion, so the indicator is hidden without any
     * message. Only the names Terms-Conditions and Privacy-Policy, in any case, open a screen.
     */
    public void FetchPolicyAPI(String pStringPolicyType) {
        mUtility.ShowProgress(false);
        // Create the Hashmap
        Map<String, String> mMapRequestData = new HashMap<>();

        // Put Data
        mMapRequestData.put("email", mUtility.getAppPrefString("pref_user_email"));
        mMapRequestData.put("access_token", mUtility.getAppPrefString("pref_user_access_token"));
        mMapRequestData.put("policy_name", pStringPolicyType);

        mUtility.mApiServicemTripSmart.fetchBookingPolicy(mMapRequestData)
                .takeUntil(Observable.timer(5, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                // Run Network on new Thread
                .subscribeOn(Schedulers.io())
                // Notify UI on Main Thread
                .observeOn(AndroidSchedulers.mainThread())
                // Filter Data
                .filter(new Predicate<VoResponseBookingPolicy>() {
                    @Override
                    public boolean test(VoResponseBookingPolicy policy) throws Exception {
                        return policy != null;
                    }
                })
                // FlatMap assignment data to new observable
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
                // A reply counts as success only with success "1" and non-null data. Otherwise
                // status code E003 clears stored user data, and any other code shows the server's
                // message as a toast.
                if (policy != null && policy.getSuccess() != null && policy.getSuccess().equalsIgnoreCase("1") && policy.getData() != null) {
                    if (pStringPolicyType.equalsIgnoreCase("Terms-Conditions")) {
                        Intent mIntent = new Intent(ActivityHotelAddCard.this, ActivityWebView.class);
                        mIntent.putExtra("redirect_url", policy.getData());
                        mIntent.putExtra("title", getResources().getString(R.string.title_terms_n_condition));
                        mIntent.putExtra("ishtml", true);
                        startActivity(mIntent);
                    } else if (pStringPolicyType.equalsIgnoreCase("Privacy-Policy")) {
                        Intent mIntent = new Intent(ActivityHotelAddCard.this, ActivityWebView.class);
                        mIntent.putExtra("redirect_url", policy.getData());
                        mIntent.putExtra("title", getResources().getString(R.string.text_contact_us_privacy_policy));
                        mIntent.putExtra("ishtml", true);
                        startActivity(mIntent);
                    }
                } else {

                    if (policy.getStatus_code().equalsIgnoreCase("E003")) {
                        clearAllData(ActivityHotelAddCard.this);
                    } else {
                        mUtility.ShowToast(getApplicationContext(), policy.getMessage());
                    }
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
     * Runs after every edit of the card number and repeats checkData's type comparison, so the
     * mismatch toast appears on each change once the number is longer than 12 characters. It only
     * warns; the blocking check happens in checkData.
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
            if (!mStringSelectedCardType.contains("_")) {
                strNewTempCardType = mEditCardCardNumber.getCardType().replaceAll("_", " ");
            } else {
                strNewTempCardType = mEditCardCardNumber.getCardType();
            }
            if (mEditCardCardNumber.getText().toString().length() > 12) {
                if (!strNewTempCardType.equalsIgnoreCase(mStringSelectedCardType)) {
                    mUtility.ShowToast(getApplicationContext(), getString(R.string.invalid_card_number));
                    return;
                }
            }

        }
    };

    /**
     * Spinner adapter over a fixed string array, with position 0 as a disabled grey placeholder.
     * BaseAdapter's drop-down view falls back to getView, so the same look and isEnabled rule
     * apply in the open list. getView inflates a new row on every call instead of reusing rowView.
     */
    public class CustomAdapterForTitle extends BaseAdapter {

        Context mContext;
        String[] mStringsItemNames;

        LayoutInflater mLayoutInflater;

        CustomAdapterForTitle(Context context, String[] itemsName) {
            mContext = context;
            mStringsItemNames = itemsName;

            mLayoutInflater = (LayoutInflater.from(mContext));
        }

        @Override
        public int getCount() {
            return mStringsItemNames.length;
        }

        @Override
        public String getItem(int i) {
            return mStringsItemNames[i];
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int i, View rowView, ViewGroup viewGroup) {

            rowView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewName = rowView.findViewById(R.id.raw_spinner_item_textview_name);
            mTextViewName.setText(mStringsItemNames[i].trim());
            if (i == 0) {
                mTextViewName.setEnabled(false);
                mTextViewName.setTextColor(Color.GRAY);
            } else {
                mTextViewName.setEnabled(true);
                mTextViewName.setTextColor(Color.BLACK);
            }
            return rowView;
        }

        /**
         * Returning false for position 0 keeps the placeholder from being picked in the drop-down
         * list.
         */
        @Override
        public boolean isEnabled(int position) {
            if (position == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Applies the same placeholder rules as the title adapter to VoAllowCard entries; each row
     * shows the entry's getCode(), the value the card-type listener stores in
     * mStringSelectedCardType.
     */
    public class CustomAdapterForCardType extends BaseAdapter {

        Context mContext;
        ArrayList<VoResponseHotelRoomRates.VoAllowCard> mCardList;

        LayoutInflater mLayoutInflater;

        CustomAdapterForCardType(Context context, ArrayList<VoResponseHotelRoomRates.VoAllowCard> itemsName) {
            mContext = context;
            mCardList = itemsName;

            mLayoutInflater = (LayoutInflater.from(mContext));
        }

        @Override
        public int getCount() {
            return mCardList.size();
        }

        @Override
        public VoResponseHotelRoomRates.VoAllowCard getItem(int i) {
            return mCardList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int i, View rowView, ViewGroup viewGroup) {

            rowView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewName = rowView.findViewById(R.id.raw_spinner_item_textview_name);
            mTextViewName.setText(mCardList.get(i).getCode());
            if (i == 0) {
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
            if (position == 0) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Country adapter with the same placeholder rules; rows show the trimmed country name, and
     * getItem returns the country object that the listener stores.
     */
    public class CustomAdapterForCountry extends BaseAdapter {

        Context mContext;
        ArrayList<VoResponseCountryData> mArrayListCountries;
        LayoutInflater mLayoutInflater;

        CustomAdapterForCountry(Context context, ArrayList<VoResponseCountryData> arrayListCountries) {
            mContext = context;
            mArrayListCountries = arrayListCountries;

            mLayoutInflater = (LayoutInflater.from(mContext));
        }

        @Override
        public int getCount() {
            return mArrayListCountries.size();
        }

        @Override
        public VoResponseCountryData getItem(int pIntPosition) {
            return mArrayListCountries.get(pIntPosition);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View rowView, ViewGroup viewGroup) {

            rowView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewName = rowView.findViewById(R.id.raw_spinner_item_textview_name);
            mTextViewName.setText(mArrayListCountries.get(position).getName().trim());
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
            if (position == 0) {
                return false;
            } else {
                return true;
            }
        }

    }
    /**
     * State adapter with the same placeholder rules; FetchCountryData and FetchStateData each
     * build a new one with the placeholder at index 0.
     */
    public class CustomAdapterForState extends BaseAdapter {

        Context mContext;
        ArrayList<VoResponseStateData> mArrayListState;
        LayoutInflater mLayoutInflater;

        CustomAdapterForState(Context context, ArrayList<VoResponseStateData> arrayListState) {
            mContext = context;
            mArrayListState = arrayListState;

            mLayoutInflater = (LayoutInflater.from(mContext));
        }

        @Override
        public int getCount() {
            return mArrayListState.size();
        }

        @Override
        public VoResponseStateData getItem(int pIntPosition) {
            return mArrayListState.get(pIntPosition);
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }

        @SuppressLint({"InflateParams", "ViewHolder"})
        @Override
        public View getView(int position, View rowView, ViewGroup viewGroup) {

            rowView = mLayoutInflater.inflate(R.layout.raw_spinner_item, null);
            TextView mTextViewName = rowView.findViewById(R.id.raw_spinner_item_textview_name);
            mTextViewName.setText(mArrayListState.get(position).getName().trim());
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
            if (position == 0) {
                return false;
            } else {
                return true;
            }
        }

    }
    /**
     * Checks the zip against a pattern chosen by the lower-cased country value; the pay handler
     * passes the selected country's code. Canadian values need the letter-digit shape with one
     * space, and each of the two United Kingdom groups has its own pattern. Every other country
     * accepts any text without a space.
     */
    public boolean isValidZip(String pStringCountry, String pStringZipCodeEntered) {

        boolean mBooleanIsValid = false;
        Pattern mPattern;
        Matcher mMatcher;
        switch (pStringCountry.toLowerCase()) {
            case "canada":
            case "ca":
                // Example: "A1B 2C3" matches, while "A1B2C3" and "a1b-2c3" do not.
                final String CA_ZIP_PATTERN = "^[A-Za-z][0-9][A-Za-z] [0-9][A-Za-z][0-9]$";
                mPattern = Pattern.compile(CA_ZIP_PATTERN);
                mMatcher = mPattern.matcher(pStringZipCodeEntered);
                mBooleanIsValid = mMatcher.matches();
                break;
            case "united1":
            case "uk1":
            case "unitedkingdom1":
            case "gb1":
                // Two letters, a hyphen and four digits, for example "AB-1234".
                final String GB_ZIP_PATTERN1 = "^[A-Za-z][A-Za-z][-][0-9][0-9][0-9][0-9]$";
                mPattern = Pattern.compile(GB_ZIP_PATTERN1);
                mMatcher = mPattern.matcher(pStringZipCodeEntered);
                mBooleanIsValid = mMatcher.matches();
                break;
            case "united":
            case "uk":
            case "unitedkingdom":
            case "gb":
                // Trace for "SW1A 1AA": [A-Za-z]{1,2} takes "SW", the next class takes "1", the
                // optional class takes "A", then come a space, the digit "1" and two letters from
                // the restricted set, "AA". A hyphen may stand in place of the space.
                final String GB_ZIP_PATTERN = "^[A-Za-z]{1,2}[A-Za-z0-9Rr][0-9A-Za-z]?( |-)[0-9][ABD-HJLNP-UW-Zabd-hjlnp-uw-z]{2}$";
                mPattern = Pattern.compile(GB_ZIP_PATTERN);
                mMatcher = mPattern.matcher(pStringZipCodeEntered);
                mBooleanIsValid = mMatcher.matches();
                break;
            default:
                // Example: "10001" passes and "100 01" fails. An empty string would also pass
                // here, but checkData rejects an empty zip before this method runs.
                mBooleanIsValid = !pStringZipCodeEntered.contains(" ");
                break;
        }
        return mBooleanIsValid;
    }


    /**
     * Rewrites expiry input into month, slash and year as the user types. beforeTextChanged
     * records the length so that afterTextChanged can tell deleting from typing. Each setText
     * inside afterTextChanged runs the watcher again on the new text; rewritten forms such as
     * "04/" match none of the rewriting branches, which ends the recursion.
     */
    public static class TwoDigitsCardTextWatcher implements TextWatcher {
        /**
         * The separator placed between month and year: a slash.
         */
        private static final String SPACE = "/";
        private static final String INITIAL_MONTH_ADD_ON = "0";
        private static final String DEFAULT_MONTH = "01";

        private TextInputEditText mEditText;
        private int mLength;

        public TwoDigitsCardTextWatcher(TextInputEditText textInputEditText) {
            mEditText = textInputEditText;
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Clears any error shown on the field as soon as its text changes.
            mEditText.setError(null);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            mLength = mEditText.getText().length();
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Deleting is recognised by the text having become shorter; when a deletion leaves
            // text that starts with the separator, the text is left as it is.
            boolean isDelete = (mLength > mEditText.getText().length());
            if (isDelete && s.toString().startsWith(SPACE)) return;

            String mEnteredText = "";
            // A single non-digit is replaced by "01/".
            if (s.length() == 1
                    && !isNumberChar(String.valueOf(s.charAt(0)))) {
                mEnteredText = DEFAULT_MONTH + SPACE;
                mEditText.setText(mEnteredText);
            } else if (s.length() == 1
                    && !isCharValidMonth(s.charAt(0))) {
                // A single digit above 1 cannot start a two-digit month, so "4" becomes "04/"; "0"
                // and "1" stay as typed and wait for a second digit.
                mEnteredText = INITIAL_MONTH_ADD_ON + s.charAt(0) + SPACE;
                mEditText.setText(mEnteredText);
            } else if (s.length() == 2
                    && (String.valueOf(s.charAt(s.length() - 1))).equals(SPACE)) {
                // A digit followed by the slash, such as "4/", is padded to "04/".
                mEnteredText = INITIAL_MONTH_ADD_ON + s;
                mEditText.setText(mEnteredText);
            } else if (!isDelete
                    && s.length() == 2
                    && !String.valueOf(s.charAt(s.length() - 1)).equals(SPACE)) {
                // Two characters typed without a slash, such as "12", get the slash appended:
                // "12/".
                mEnteredText = mEditText.getText().toString() + SPACE;
                mEditText.setText(mEnteredText);
            } else if (s.length() == 3
                    && !(String.valueOf(s.charAt(s.length() - 1)).equals(SPACE))
                    && !isDelete) {
                // Three characters whose last one is not the slash, such as "123", get the slash
                // inserted before the last character: "12/3".
                mEnteredText = s.insert(s.length() - 1, SPACE).toString();
                mEditText.setText(mEnteredText);
            } else if (s.length() > 3) {
                // Longer text that starts with a digit above 1 gets a leading 0.
                if (!isCharValidMonth(s.charAt(0))) {
                    mEnteredText = INITIAL_MONTH_ADD_ON + s.toString();
                    mEditText.setText(mEnteredText);
                }
            }

            // After typing, the cursor moves to the end so it follows any inserted characters;
            // while deleting, it stays where the user put it.
            if (!isDelete) {
                mEditText.setSelection(mEditText.getText().toString().length());
            }
        }

        /**
         * Returns true for 0, 1 and any non-digit, which is read as 0; the digits 2 to 9 return
         * false.
         */
        private boolean isCharValidMonth(char pCharEntered) {
            int mIntValue = Character.isDigit(pCharEntered) ? Integer.parseInt(String.valueOf(pCharEntered)) : 0;
            return (mIntValue <= 1);
        }

        /**
         * True when the text contains a digit anywhere; for the single characters passed here,
         * that means whether the character is a digit.
         */
        private boolean isNumberChar(String numEntered) {
            return numEntered.matches(".*\\d.*");
        }
    }
}
