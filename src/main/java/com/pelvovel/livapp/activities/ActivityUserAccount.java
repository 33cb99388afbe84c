/*
 * Shows the signed-in user's account screen. onCreate inflates the layout, binds its views and
 * wires each menu row to a throttled click stream that opens another screen or starts logout.
 * onResume reloads the stored name and profile image from preferences each time the screen comes
 * to the foreground, so changes made on other screens appear on return. The toolbar, drawer,
 * preferences helper and logout request are inherited from BaseActivity. doLogout places that
 * request behind a confirmation dialog and a connectivity check.
 */
package com.pelvovel.livapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountPassengersList;
import com.pelvovel.livapp.activities.accountmodule.ActivityContactUs;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.activities.accountmodule.ActivitySettings;
import com.pelvovel.livapp.application.CtsApplication;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class ActivityUserAccount extends BaseActivity {
    @BindView(R.id.fragment_account_linear_layout_membership_card)
    LinearLayout mLinearLayoutMembershipCard;
    @BindView(R.id.fragment_account_linear_layout_booking)
    LinearLayout mLinearLayoutBooking;
    @BindView(R.id.fragment_account_linear_layout_passengers)
    LinearLayout mLinearLayoutPassengers;
    @BindView(R.id.fragment_account_linear_layout_contact_us)
    LinearLayout mLinearLayoutContactUs;
    @BindView(R.id.fragment_account_linear_layout_settings)
    LinearLayout mLinearLayoutSettings;
    @BindView(R.id.fragment_account_linear_layout_logout)
    LinearLayout mLinearLayoutLogout;
    @BindView(R.id.fragment_account_constraint_layout_edit_profile)
    ConstraintLayout mConstraintLayoutProfile;
    @BindView(R.id.fragment_account_text_view_edit_profile)
    TextView mTextViewEditProfile;
    @BindView(R.id.fragment_account_text_view_user_name)
    TextView mTextViewUserName;
    @BindView(R.id.fragment_account_textview_version_name)
    TextView mTextViewVersionNO;
    @BindView(R.id.fragment_account_circle_image_view_user)
    CircleImageView mCircleImageViewUserProfile;
    /**
     * Holds the last display name composed in onResume; it is written only there and starts empty
     * until the first resume.
     */
    public String mUserName ="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setContentView must come before ButterKnife.bind, because binding looks up every
        // @BindView id in the inflated window and a missing required view throws.
        setContentView(R.layout.fragment_account);
        ButterKnife.bind(this);
        initToolbarForLiv();
        initNavigationDrawer();
        // The toolbar and its left image are made visible only after both init calls, so the
        // inherited views exist by this point.
        mToolbar.setVisibility(View.VISIBLE);
        mImageViewLeft.setVisibility(View.VISIBLE);
        // The edit-profile label stays hidden on this screen even though it is bound.
        mTextViewEditProfile.setVisibility(View.GONE);
        // The version string resource is a format string that takes the application's version
        // number as its argument.
        mTextViewVersionNO.setText(getResources().getString(R.string.text_version_number, CtsApplication.getVersionNumber()));
        // throttleFirst passes the first click and drops any further clicks for the next 1000 ms,
        // so a double tap opens the membership card once. observeOn delivers onNext on the main
        // thread, where startActivity and dialogs must run. Every row below uses the same pattern.
        RxView.clicks(mLinearLayoutMembershipCard)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        goToMembershipCard();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        RxView.clicks(mLinearLayoutBooking)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        goToActivityMyBookings();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        RxView.clicks(mLinearLayoutPassengers)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        // The passengers row builds its intent inline rather than through a goTo
                        // helper; the effect is the same.
                        Intent intent=new Intent(ActivityUserAccount.this, ActivityAccountPassengersList.class);
                        startActivity(intent);
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        RxView.clicks(mLinearLayoutContactUs)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        goToActivityContactUs();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        RxView.clicks(mLinearLayoutSettings)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        goToActivitySettings();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        // A logout tap only calls doLogout, which asks for confirmation first; nothing happens
        // until the user accepts.
        RxView.clicks(mLinearLayoutLogout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object o) {
                        doLogout();
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Joins first and last name with one space, so "Ann" and "Lee" become "Ann Lee". An empty
        // last name still leaves the trailing space, giving "Ann ".
        mUserName =mUtility.getAppPrefString("pref_user_first_name")+" "+mUtility.getAppPrefString("pref_user_last_name");
        mTextViewUserName.setText(mUserName);
        // The same default profile drawable is shown while the image loads and if loading fails.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_default_profile);
        options.error(R.drawable.icon_default_profile);
        // Loading is skipped when the stored image value is null or empty. Glide is then not
        // called, and the view keeps whatever image it already shows.
        if (mUtility.getAppPrefString("pref_user_image") != null && !mUtility.getAppPrefString("pref_user_image").equalsIgnoreCase("") ) {
            // Either branch hands the stored string to Glide unchanged. Using the application
            // context ties the request to the application's lifecycle rather than to this
            // activity's.
            if (mUtility.getAppPrefString("pref_user_image").startsWith("https:") || mUtility.getAppPrefString("pref_user_image").startsWith("http:")) {
                Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(mUtility.getAppPrefString("pref_user_image")).into(mCircleImageViewUserProfile);
            } else {
                Glide.with(getApplicationContext()).setDefaultRequestOptions(options).load(mUtility.getAppPrefString("pref_user_image")).into(mCircleImageViewUserProfile);
            }
        }
    }
    /**
     * Each goTo helper starts its screen on top of this one without finishing it, so Back returns
     * to the account screen.
     */
    public void goToMembershipCard(){
        Intent intent=new Intent(ActivityUserAccount.this, ActivityUserMembershipCard.class);
        startActivity(intent);
    }
    public void goToActivityMyBookings(){
        Intent intent=new Intent(ActivityUserAccount.this, ActivityMyBookings.class);
        startActivity(intent);
    }
    public void goToActivityContactUs(){
        Intent intent=new Intent(ActivityUserAccount.this, ActivityContactUs.class);
        startActivity(intent);
    }

    public void goToActivitySettings(){
        Intent intent=new Intent(ActivityUserAccount.this, ActivitySettings.class);
        startActivity(intent);
    }

    /**
     * Overrides the inherited logout entry point so the logout request runs only after the user
     * confirms in a dialog.
     */
    @Override
    public void doLogout() {
        mUtility.errorDialogWithoutTitle(getResources().getString(R.string.text_logout_msg), false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked when the user confirms, not when the dialog opens.
                if (mUtility.haveInternet()) {
                    DoLogoutAPI();
                } else {
                    // Offline, DoLogoutAPI is skipped and the user stays signed in. The message
                    // dialog is given 2000 as its auto-dismiss value.
                    mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 2000);
                }
            }
        });
    }

}
