/*
 * Lets the user pick how many adults, children and infants are flying and a cabin class, then
 * returns those choices to the activity that started it. The three count TextViews are the working
 * state: every button handler and the final check parse the numbers back from them, and the string
 * fields only hold the starting values from the intent. A cabin code ("Y", "S", "C", "F") is
 * turned into a highlighted card and a display name by setCabinClass. On return, that name is
 * turned back into a code. Confirming, the toolbar back view and the system back key all go
 * through isPassengerValidate, which finishes the activity only when the counts pass.
 */
package com.pelvovel.livapp.activities.flightmodule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityFlightSelectPassenger extends FlightBaseActivity {

    /**
     * Sent as the result code in sendResultToParentActivity, so a caller reading this screen's
     * result must compare against this value.
     */
    public static final int ACTIVITY_REQUEST_FOR_SELECT_PASSENGER = 1;

    private static final String CLASS_NAME = "ActivityFlightSelectPassenger";

    /**
     * Defaults used when the launching intent has no extras: one adult, no children, no infants
     * and code "C". The class name starts empty and is filled only by setCabinClass; the result is
     * built from the name, not from mStringSelectedClass.
     */
    String mStringNumberOfAdults = "1", mStringNumberOfChildren = "0", mStringNumberOfInfants = "0",
            mStringSelectedClass = "C", mStringSelectedClassName = "";

    /**
     * The three count TextViews hold the live numbers; the add and minus handlers read, change and
     * write back their text.
     */
    @BindView(R.id.activity_flight_select_passenger_textview_adults)
    TextView mTextViewAdultsNumber;

    @BindView(R.id.activity_flight_select_passenger_textview_children)
    TextView mTextViewChildrenNumber;

    @BindView(R.id.activity_flight_select_passenger_textview_infants)
    TextView mTextViewInfantsNumber;

    @BindView(R.id.activity_flight_select_passenger_imageview_add_adults)
    ImageView mImageViewAddAdult;

    @BindView(R.id.activity_flight_select_passenger_imageview_minus_adults)
    ImageView mImageViewMinusAdult;

    @BindView(R.id.activity_flight_select_passenger_imageview_add_children)
    ImageView mImageViewAddChild;

    @BindView(R.id.activity_flight_select_passenger_imageview_minus_children)
    ImageView mImageViewMinusChild;

    @BindView(R.id.activity_flight_select_passenger_imageview_add_infants)
    ImageView mImageViewAddInfant;

    @BindView(R.id.activity_flight_select_passenger_imageview_minus_infants)
    ImageView mImageViewMinusInfant;

    /**
     * The selected class label is drawn white and the other three grey by setCabinClass.
     */
    @BindView(R.id.activity_flight_select_passenger_textview_class_economy)
    TextView mTextViewEconomyClass;

    @BindView(R.id.activity_flight_select_passenger_textview_class_business)
    TextView mTextViewBusinessClass;

    @BindView(R.id.activity_flight_select_passenger_textview_class_premium_economy)
    TextView mTextViewPremiumEconomyClass;

    @BindView(R.id.activity_flight_select_passenger_textview_class_first)
    TextView mTextViewFirstClass;

    /**
     * The cards are both the tap targets for choosing a class and the highlight: the selected one
     * gets the theme accent colour, the others white.
     */
    @BindView(R.id.activity_flight_select_passenger_cardview_class_economy)
    CardView mCardViewEconomyClass;

    @BindView(R.id.activity_flight_select_passenger_cardview_class_business)
    CardView mCardViewBusinessClass;

    @BindView(R.id.activity_flight_select_passenger_cardview_class_premium_economy)
    CardView mCardViewPremiumEconomyClass;

    @BindView(R.id.activity_flight_select_passenger_cardview_class_first)
    CardView mCardViewFirstClass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_flight_select_passenger);

        // Binding must happen before anything touches the @BindView fields, including the title,
        // the count texts and setCabinClass below.
        ButterKnife.bind(this);

        initToolbar();

        // mTextViewTitle, like mImageViewLeft, mTextViewRight and mUtility, comes from
        // FlightBaseActivity and is used after initToolbar.
        mTextViewTitle.setText(getResources().getString(R.string.title_select_passengers_and_class));

        // When the intent carries any extras at all, all four keys are read and replace the
        // defaults. The class name is not passed in; it is derived from the code at the
        // setCabinClass call.
        if (getIntent().getExtras() != null) {
            mStringNumberOfAdults = getIntent().getStringExtra("selected_number_of_adults");
            mStringNumberOfChildren = getIntent().getStringExtra("selected_number_of_children");
            mStringNumberOfInfants = getIntent().getStringExtra("selected_number_of_infants");
            mStringSelectedClass = getIntent().getStringExtra("selected_class_code");
        }

        mTextViewAdultsNumber.setText(mStringNumberOfAdults);

        mTextViewChildrenNumber.setText(mStringNumberOfChildren);

        mTextViewInfantsNumber.setText(mStringNumberOfInfants);

        // Sets the highlight and mStringSelectedClassName together, so the name matches the
        // incoming code before the user taps anything.
        setCabinClass(mStringSelectedClass);

        setClickListeners();
    }

    /*
     *  Set Click Listeners
     */
    private void setClickListeners() {

        // The left toolbar image routes through onBackPressed, which validates and returns a
        // result instead of just closing the screen.
        RxView.clicks(mImageViewLeft)
                .throttleFirst(500, TimeUnit.MILLISECONDS)               // prevent double touch with duration of 500ms
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        onBackPressed();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // throttleFirst lets the first tap through and drops further taps for 500 ms. observeOn
        // keeps the handler on the main thread because setCabinClass changes view colours. The
        // Disposable from onSubscribe is not kept, so these subscriptions last as long as the
        // views emit.
        RxView.clicks(mCardViewEconomyClass)
                .throttleFirst(500, TimeUnit.MILLISECONDS)               // prevent double touch with duration of 500ms
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        setCabinClass("Y");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(mCardViewPremiumEconomyClass)
                .throttleFirst(500, TimeUnit.MILLISECONDS)               // prevent double touch with duration of 500ms
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        // "S" selects the premium economy card, label and name in setCabinClass.
                        setCabinClass("S");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(mCardViewBusinessClass)
                .throttleFirst(500, TimeUnit.MILLISECONDS)               // prevent double touch with duration of 500ms
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        setCabinClass("C");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        RxView.clicks(mCardViewFirstClass)
                .throttleFirst(500, TimeUnit.MILLISECONDS)               // prevent double touch with duration of 500ms
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        setCabinClass("F");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // The right toolbar text is the confirm action. It uses a longer 1000 ms window so a
        // double tap cannot run validation and finish twice.
        RxView.clicks(mTextViewRight)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)               // prevent double touch with duration of 1000ms
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object value) {
                        isPassengerValidate();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /*
     * Passenger Validation
     * First check is for max passenger adding validation
     * Second Check is infants must not exceed adults
     * */
    private void isPassengerValidate() {
        // Counts come from the displayed text, so any change made with the add and minus buttons
        // is what gets checked.
        int mAdut = Integer.parseInt(mTextViewAdultsNumber.getText().toString().trim());
        int mChild = Integer.parseInt(mTextViewChildrenNumber.getText().toString().trim());
        int mInfant = Integer.parseInt(mTextViewInfantsNumber.getText().toString().trim());

        // The total may not exceed 9. For example, 5 adults, 3 children and 2 infants give 10,
        // which shows the limit toast and leaves the screen open.
        if ((mAdut + mChild + mInfant) > 9) {
            mUtility.ShowToast(this.getApplicationContext(), getResources().getString(R.string.passenger_limit_msg));
        } else if (mInfant > 1) {
            if (mAdut < mInfant)
                mUtility.ShowToast(this.getApplicationContext(), getResources().getString(R.string.passenger_infant_msg));
            else
                sendResultToParentActivity();
        } else
            sendResultToParentActivity();

    }

    /*
     * Send Value Back
     * Send back selected adult, children , infants and selected class details
     * */
    private void sendResultToParentActivity() {
        // Every count is sent as trimmed text, matching the string extras that onCreate reads, so
        // the caller can pass them back in unchanged next time.
        Intent mIntent = new Intent();
        mIntent.putExtra("is_success", true);
        mIntent.putExtra("selected_number_of_adults", mTextViewAdultsNumber.getText().toString().trim());
        mIntent.putExtra("selected_number_of_children", mTextViewChildrenNumber.getText().toString().trim());
        mIntent.putExtra("selected_number_of_infants", mTextViewInfantsNumber.getText().toString().trim());

        // The class code is recovered by comparing the stored name, ignoring case, with the class
        // string resources. The last branch catches premium economy and also any name that matched
        // none of the three, such as the initial empty string, so it reports "S".
        if (mStringSelectedClassName.equalsIgnoreCase(getResources().getString(R.string.text_economy_class))) {
            mIntent.putExtra("selected_class_code", "Y");
            mIntent.putExtra("selected_class_name", getResources().getString(R.string.text_economy_class));
        } else if (mStringSelectedClassName.equalsIgnoreCase(getResources().getString(R.string.text_business_class))) {
            mIntent.putExtra("selected_class_code", "C");
            mIntent.putExtra("selected_class_name", getResources().getString(R.string.text_business_class));
        } else if (mStringSelectedClassName.equalsIgnoreCase(getResources().getString(R.string.text_first_class))) {
            mIntent.putExtra("selected_class_code", "F");
            mIntent.putExtra("selected_class_name", getResources().getString(R.string.text_first_class));
        } else {
            mIntent.putExtra("selected_class_code", "S");
            mIntent.putExtra("selected_class_name", getResources().getString(R.string.text_prem_eco));
        }

        // finish() right after setResult delivers the intent to the caller; nothing in this
        // activity runs on the data after this.
        setResult(ACTIVITY_REQUEST_FOR_SELECT_PASSENGER, mIntent);
        finish();
    }

    /**
     * Each case repaints all four labels and all four cards, so exactly one class looks selected
     * whatever was selected before. A code matching no case changes neither the colours nor
     * mStringSelectedClassName.
     */
    private void setCabinClass(String mSelectedClass) {

        switch (mSelectedClass) {
            case "Y":
                mTextViewPremiumEconomyClass.setTextColor(getResources().getColor(R.color.grey_500));
                mTextViewEconomyClass.setTextColor(getResources().getColor(R.color.colorWhite));
                mTextViewBusinessClass.setTextColor(getResources().getColor(R.color.grey_500));
                mTextViewFirstClass.setTextColor(getResources().getColor(R.color.grey_500));
                mStringSelectedClassName = getResources().getString(R.string.text_economy_class);

                // The selected card's colour is the theme's colorAccent, resolved through
                // getAttributeColor from the base class, while the other cards use fixed colour
                // resources.
                mCardViewEconomyClass.setCardBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
                mCardViewBusinessClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                mCardViewFirstClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                mCardViewPremiumEconomyClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                break;

            case "S":
                mTextViewEconomyClass.setTextColor(getResources().getColor(R.color.grey_500));
                mTextViewBusinessClass.setTextColor(getResources().getColor(R.color.grey_500));
                mTextViewPremiumEconomyClass.setTextColor(getResources().getColor(R.color.colorWhite));
                mTextViewFirstClass.setTextColor(getResources().getColor(R.color.grey_500));
                mStringSelectedClassName = getResources().getString(R.string.text_prem_eco);

                mCardViewEconomyClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                mCardViewBusinessClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                mCardViewFirstClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                mCardViewPremiumEconomyClass.setCardBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));

                break;

            case "C":
                mTextViewPremiumEconomyClass.setTextColor(getResources().getColor(R.color.grey_500));
                mTextViewEconomyClass.setTextColor(getResources().getColor(R.color.grey_500));
                mTextViewBusinessClass.setTextColor(getResources().getColor(R.color.colorWhite));
                mTextViewFirstClass.setTextColor(getResources().getColor(R.color.grey_500));
                mStringSelectedClassName = getResources().getString(R.string.text_business_class);

                mCardViewEconomyClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                mCardViewBusinessClass.setCardBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
                mCardViewFirstClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                mCardViewPremiumEconomyClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                break;

            case "F":
                mTextViewEconomyClass.setTextColor(getResources().getColor(R.color.grey_500));
                mTextViewBusinessClass.setTextColor(getResources().getColor(R.color.grey_500));
                mTextViewPremiumEconomyClass.setTextColor(getResources().getColor(R.color.grey_500));
                mTextViewFirstClass.setTextColor(getResources().getColor(R.color.colorWhite));
                mStringSelectedClassName = getResources().getString(R.string.text_first_class);

                mCardViewEconomyClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                mCardViewBusinessClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));
                mCardViewFirstClass.setCardBackgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
                mCardViewPremiumEconomyClass.setCardBackgroundColor(getResources().getColor(R.color.colorWhite));

                break;
        }


    }

    @OnClick(R.id.activity_flight_select_passenger_imageview_minus_adults)
    public void ClickMinusAdults() {
        // Adults never go below 1; tapping minus at 1 does nothing and shows no message.
        int mAdut = Integer.parseInt(mTextViewAdultsNumber.getText().toString().trim());
        if (mAdut > 1) {
            mAdut--;
            mTextViewAdultsNumber.setText(String.valueOf(mAdut));
        }
    }

    @OnClick(R.id.activity_flight_select_passenger_imageview_add_adults)
    public void ClickAddAdults() {
        int mInfant = Integer.parseInt(mTextViewInfantsNumber.getText().toString().trim());
        int mChild = Integer.parseInt(mTextViewChildrenNumber.getText().toString().trim());
        int mAdut = Integer.parseInt(mTextViewAdultsNumber.getText().toString().trim());

        int totalPassenger = mAdut + mChild + mInfant;
        // The 9-adult cap fails silently, while the 9-passenger total cap shows a toast. For
        // example, 4 adults, 3 children and 2 infants already total 9, so adding an adult shows
        // the limit message.
        if (mAdut < 9) {
            if (totalPassenger < 9) {
                mAdut++;
                mTextViewAdultsNumber.setText(String.valueOf(mAdut));
            } else {
                mUtility.ShowToast(this.getApplicationContext(), getResources().getString(R.string.passenger_limit_msg));
            }
        }
    }

    @OnClick(R.id.activity_flight_select_passenger_imageview_minus_children)
    public void ClickMinusChildren() {
        // Children never go below 0; a tap at 0 is ignored.
        int mChild = Integer.parseInt(mTextViewChildrenNumber.getText().toString().trim());
        if (mChild > 0) {
            mChild--;
            mTextViewChildrenNumber.setText(String.valueOf(mChild));
        }
    }

    @OnClick(R.id.activity_flight_select_passenger_imageview_add_children)
    public void ClickAddChildren() {
        int mInfant = Integer.parseInt(mTextViewInfantsNumber.getText().toString().trim());
        int mChild = Integer.parseInt(mTextViewChildrenNumber.getText().toString().trim());
        int mAdut = Integer.parseInt(mTextViewAdultsNumber.getText().toString().trim());

        int totalPassenger = mAdut + mChild + mInfant;
        // Same checks as for adults: the per-type cap of 9 is silent and the total cap of 9 shows
        // the limit toast.
        if (mChild < 9) {
            if (totalPassenger < 9) {
                mChild++;
                mTextViewChildrenNumber.setText(String.valueOf(mChild));
            } else {
                mUtility.ShowToast(getApplicationContext(), getResources().getString(R.string.passenger_limit_msg));
            }
        }
    }

    @OnClick(R.id.activity_flight_select_passenger_imageview_minus_infants)
    public void ClickMinusInfants() {
        // Removing infants is always allowed down to 0; this can only make the infant-to-adult
        // rule easier to meet.
        int mInfant = Integer.parseInt(mTextViewInfantsNumber.getText().toString().trim());
        if (mInfant > 0) {
            mInfant--;
            mTextViewInfantsNumber.setText(String.valueOf(mInfant));
        }
    }

    @OnClick(R.id.activity_flight_select_passenger_imageview_add_infants)
    public void ClickAddInfants() {

        int mInfant = Integer.parseInt(mTextViewInfantsNumber.getText().toString().trim());
        int mChild = Integer.parseInt(mTextViewChildrenNumber.getText().toString().trim());
        int mAdut = Integer.parseInt(mTextViewAdultsNumber.getText().toString().trim());

        int totalPassenger = mAdut + mChild + mInfant;
        // Infants may only be added while there are fewer infants than adults, checked before the
        // total. For example, with 2 adults and 2 infants the infant toast appears even when the
        // total is well under 9.
        if (mInfant < 9) {
            if (mInfant < mAdut) {
                if (totalPassenger < 9) {
                    mInfant++;
                    mTextViewInfantsNumber.setText(String.valueOf(mInfant));
                } else {
                    mUtility.ShowToast(this.getApplicationContext(), getResources().getString(R.string.passenger_limit_msg));
                }
            } else {
                mUtility.ShowToast(this.getApplicationContext(), getResources().getString(R.string.passenger_infant_msg));
            }
        }

    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed() is not called, so back only leaves the screen through the finish()
        // in sendResultToParentActivity. With invalid counts, back shows a toast and the screen
        // stays open.
        isPassengerValidate();
    }

    @Override
    protected void onDestroy() {
        // The inherited confirm view is hidden before the base class teardown runs.
        mTextViewRight.setVisibility(View.INVISIBLE);
        super.onDestroy();
    }
}
