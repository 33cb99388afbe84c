/*
 * Shows the signed-in user's account screen: the user's name, profile picture and app version,
 * plus rows that open bookings, passengers, contact, settings and profile editing, and a row that
 * asks to confirm logout. The host activity is shared state for every step. onCreate stores it and
 * adjusts its toolbar. onCreateView binds the layout and reads the name prefs through the host's
 * mUtility. onResume reads the name and image prefs again each time the screen returns. Clicks
 * pass through RxView streams that let at most one click through per second, and each stream ends
 * in startActivity or, for logout, a dialog that calls the host's logout API when the device is
 * online.
 */
package com.pelvovel.livapp.Fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityDashBoard;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountEditProfile;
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

/**
 * Expects its host to be a BaseActivity exposing mImageViewLeft, mToolbar, mTextViewTitle and
 * mUtility. onResume further casts the host to ActivityDashBoard, which throws ClassCastException
 * for any other host.
 */
public class FragmentAccount extends Fragment {
    /**
     * Full name shown under the avatar, rebuilt in onResume from the first- and last-name prefs
     * joined by one space, e.g. "Ann" and "Lee" give "Ann Lee".
     */
    public String mUserName = "";
    /**
     * Host activity, stored in onCreate and again in onResume; every pref read, dialog and
     * navigation intent in this class goes through it.
     */
    BaseActivity mActivityDashBoard;
    /**
     * These ten view fields stay null until ButterKnife.bind runs in onCreateView, so nothing may
     * touch them before that.
     */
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
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";

    /**
     * The framework needs a public no-argument constructor to recreate fragments after a
     * configuration change or process restart, which is why data goes through arguments in
     * newInstance instead.
     */
    public FragmentAccount() {
    }

    /**
     * Returns a new instance of this fragment for the given section
     * number.
     */
    public static FragmentAccount newInstance(int sectionNumber) {
        FragmentAccount fragment = new FragmentAccount();
        Bundle args = new Bundle();
        // The framework keeps arguments and restores them with the fragment, unlike constructor
        // parameters.
        args.putInt(ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so the host reference is already set when the view
        // code reads prefs through it.
        mActivityDashBoard = (BaseActivity) getActivity();
        // INVISIBLE hides the left icon but keeps its space, whereas GONE removes the toolbar from
        // layout entirely.
        mActivityDashBoard.mImageViewLeft.setVisibility(View.INVISIBLE);
        mActivityDashBoard.mToolbar.setVisibility(View.GONE);
        mActivityDashBoard.mTextViewTitle.setText(getResources().getString(R.string.title_account));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account, container, false);
        // Binding must come before setRxClicks, because that method builds its click streams on
        // the bound view fields.
        ButterKnife.bind(this, rootView);
        setRxClicks();
        // The name is shown only when both the first- and last-name prefs are non-null and
        // non-empty; otherwise the layout's own text stays until onResume sets it.
        if (((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_first_name") != null &&
                !((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_first_name").equalsIgnoreCase("") &&
                ((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_last_name") != null &&
                !((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_last_name").equalsIgnoreCase("")) {
            // Each part is trimmed before joining, so "  Ann " and "Lee" become "Ann Lee".
            String fullName = ((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_first_name").trim() + " " + ((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_last_name").trim();
            mTextViewUserName.setText(fullName);
        }
        CtsApplication application = (CtsApplication) mActivityDashBoard.getApplication();
        String versionName = application.getVersionName();
        // The version name fills the format argument of the text_version_number string resource.
        String versionNumber = getResources().getString(R.string.text_version_number, versionName);
        mTextViewVersionNO.setText(versionNumber);
        return rootView;
    }

    /**
     * Each clickable row gets its own stream. throttleFirst passes the first click and drops any
     * further clicks for 1000 ms, so taps at 0 ms and 400 ms start one activity, while a tap at
     * 1100 ms starts another. observeOn keeps onNext on the main thread, where startActivity and
     * dialogs run.
     */
    public void setRxClicks() {
        RxView.clicks(mConstraintLayoutProfile)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {
                        goToActivityEditProfile();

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
                    public void onNext(Object object) {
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
                    public void onNext(Object object) {
                        // The passenger list is opened inline here rather than through a helper
                        // method like the other rows.
                        Intent intentPassenger = new Intent(mActivityDashBoard, ActivityAccountPassengersList.class);
                        startActivity(intentPassenger);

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
                    public void onNext(Object object) {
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
                    public void onNext(Object object) {
                        goToActivitySettings();

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
        RxView.clicks(mLinearLayoutLogout)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Object>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object object) {
                        // Tapping logout does not sign out at once; it first shows a confirmation
                        // dialog.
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

    /**
     * Each navigation helper builds its Intent with the host as context and starts the target
     * activity on top of the host, which stays on the back stack.
     */
    public void goToActivityEditProfile() {

        Intent intentToCategories = new Intent(mActivityDashBoard, ActivityAccountEditProfile.class);
        startActivity(intentToCategories);
    }

    public void goToActivityMyBookings() {

        Intent intentBookings = new Intent(mActivityDashBoard, ActivityMyBookings.class);
        startActivity(intentBookings);
    }

    public void goToActivityContactUs() {

        Intent intentContactUs = new Intent(mActivityDashBoard, ActivityContactUs.class);
        startActivity(intentContactUs);
    }

    public void goToActivitySettings() {

        Intent intentSettings = new Intent(mActivityDashBoard, ActivitySettings.class);
        startActivity(intentSettings);
    }

    /**
     * Shows a confirmation dialog with the logout title and message. Only its click listener takes
     * action, checking connectivity before calling the host's DoLogoutAPI.
     */
    public void doLogout() {
        ((BaseActivity) mActivityDashBoard).mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.text_logout), getResources().getString(R.string.text_logout_msg), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a connection the logout call is skipped, and a no-internet dialog is
                // shown instead, with 2000 passed as its auto-dismiss argument.
                if (((BaseActivity) mActivityDashBoard).mUtility.haveInternet()) {
                    mActivityDashBoard.DoLogoutAPI();
                } else {
                    ((BaseActivity) mActivityDashBoard).mUtility.errorDialogWithTitleWithAutoDismiss(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet), 2000);
                }
            }
        }, false);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reads the host again on every resume; unlike onCreate, this cast requires an
        // ActivityDashBoard and not just any BaseActivity.
        mActivityDashBoard = (ActivityDashBoard) getActivity();
        //User Name
        mUserName = ((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_first_name") + " " + ((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_last_name");
        // This untrimmed join runs on every resume and replaces the text set in onCreateView, so
        // name pref changes made while another activity was in front appear on return.
        mTextViewUserName.setText(mUserName);
        // Glide shows the placeholder while the image loads and the error drawable if the load
        // fails; both use the default profile icon.
        RequestOptions options = new RequestOptions();
        options.placeholder(R.drawable.icon_default_profile);
        options.error(R.drawable.icon_default_profile);
        //User Image
        if (((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_image") != null && !((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_image").equalsIgnoreCase("")) {

            // Values starting with http: or https: and all other non-empty values go through the
            // same Glide load with the same default options.
            if (((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_image").startsWith("https:") || ((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_image").startsWith("http:")) {
                // Using the application context ties the request to the app rather than to this
                // fragment's lifecycle.
                Glide.with(mActivityDashBoard.getApplicationContext()).setDefaultRequestOptions(options).
                        load(((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_image")).into(mCircleImageViewUserProfile);
            } else {
                Glide.with(mActivityDashBoard.getApplicationContext()).setDefaultRequestOptions(options).
                        load(((BaseActivity) mActivityDashBoard).mUtility.getAppPrefString("pref_user_image")).into(mCircleImageViewUserProfile);
            }
        }
    }


}
