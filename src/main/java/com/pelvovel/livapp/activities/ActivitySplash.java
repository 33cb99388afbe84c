/*
 * Shows the splash screen: it applies a stored theme, refreshes brand and category preferences
 * from the dashboard API when a user email is saved and the device is online, and copies any
 * notification extras from the launching intent. On each resume it shows a showcase overlay on the
 * logo and scales a view up after a delay. When that animation ends, startRevealActivity opens the
 * home screen for a saved user or the login screen otherwise, passing the view's centre as reveal
 * coordinates. The API call and the animation run independently, so preferences written from the
 * response are not guaranteed to be saved before the next screen starts.
 */
package com.pelvovel.livapp.activities;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.loginmodule.ActivityLogin;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoDashboardResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.toptas.fancyshowcase.FancyShowCaseView;

public class ActivitySplash extends AppCompatActivity {
    /**
     * Filled by ButterKnife.bind in onCreate; null before that call.
     */
    @BindView(R.id.activity_splash_img_logo) ImageView mImageViewLogo;
    @BindView(R.id.animate_view) View mViewAnimteView;
    @BindView(R.id.activity_splash_textview_copywrite) TextView mTextViewCopyRight;
    /**
     * Rebuilt by setFancyShowcaseView on every onResume and read again in startRevealActivity, so
     * it is null until the first onResume.
     */
    private FancyShowCaseView.Builder mFancyShowCaseVieBuilder;
    private static final String CLASS_NAME = "ActivitySplash";
    private Utility mUtility;

    /**
     * Holds the most recent instance, assigned in onCreate; nothing in this class resets it.
     */
    public static ActivitySplash mActivitySplash;
    /**
     * Start empty, but onCreate overwrites them with Bundle values that are null for absent keys,
     * which is why startRevealActivity checks for both null and empty.
     */
    String mStringNotificationBody = "", mStringNotificationType = "", mStringNotificationData = "";

    @SuppressLint("CheckResult")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);

        mActivitySplash = this;
        // Set up with a one-second decelerating curve and a listener that turns the animated float
        // into the animated view's width.
        ValueAnimator mValueAnimator = new ValueAnimator();
        mValueAnimator.setDuration(1000);
        mValueAnimator.setInterpolator(new DecelerateInterpolator());
        int color = 0;
        // Reads the same info-preference key that the dashboard response writes, so a theme
        // changed by the server is applied on a later launch, not this one.
        String theme = getSharedPreferences(Constant.PREFS_NAME_INFO, 0).getString("app_theme_name", "default");
        // Any theme value that is null falls back to the default style.
        if (theme != null) {
            // The name is first mapped to an index and then the index to a style. For example,
            // "denim" becomes 12 and then Theme_App_Denim. The match is case-sensitive, so "Denim"
            // or any unknown name becomes -1, which lands on the default style in the second
            // switch.
            switch (theme) {
                case "default":
                    color = 14;
                    break;
                case "brick-red":
                    color = 8;
                    break;
                case "cerise":
                    color = 7;
                    break;
                case "scarlet":
                    color = 13;
                    break;
                case "de-york":
                    color = 9;
                    break;
                case "green-smoke":
                    color = 5;
                    break;
                case "hippie-blue":
                    color = 3;
                    break;
                case "horizon":
                    color = 6;
                    break;
                case "leather":
                    color = 11;
                    break;
                case "denim":
                    color = 12;
                    break;
                case "mandy":
                    color = 4;
                    break;
                case "salem":
                    color = 2;
                    break;
                case "shamrock":
                    color = 10;
                    break;
                case "studio":
                    color = 15;
                    break;
                case "turkish-rose":
                    color = 1;
                    break;
                case "gold":
                    color = 16;
                    break;
                case "bright-turquoise":
                    color = 0;
                    break;
                default:
                    color = -1;
            }

            // Each index from 0 to 16 has its own style, and anything else, including -1, uses
            // Theme_App_Default.
            switch (color) {
                case 0:
                    setTheme(R.style.Theme_App_Turquoise);
                    break;
                case 1:
                    setTheme(R.style.Theme_App_TurkishRose);
                    break;
                case 2:
                    setTheme(R.style.Theme_App_Salem);
                    break;
                case 3:
                    setTheme(R.style.Theme_App_HippieBlue);
                    break;
                case 4:
                    setTheme(R.style.Theme_App_Mandy);
                    break;
                case 5:
                    setTheme(R.style.Theme_App_GreenSmoke);
                    break;
                case 6:
                    setTheme(R.style.Theme_App_Horizon);
                    break;
                case 7:
                    setTheme(R.style.Theme_App_Cerise);
                    break;
                case 8:
                    setTheme(R.style.Theme_App_BrickRed);
                    break;
                case 9:
                    setTheme(R.style.Theme_App_DeYork);
                    break;
                case 10:
                    setTheme(R.style.Theme_App_Shamrock);
                    break;
                case 11:
                    setTheme(R.style.Theme_App_Leather);
                    break;
                case 12:
                this.setTheme(R.style.Theme_App_Denim);
                break;
                case 13:
                    setTheme(R.style.Theme_App_Scarlet);
                    break;
                case 14:
                    setTheme(R.style.Theme_App_Default);
                    break;
                case 15:
                    setTheme(R.style.Theme_App_Studio);
                    break;
                case 16:
                    setTheme(R.style.Theme_App_Gold);
                    break;
                default:
                    setTheme(R.style.Theme_App_Default);
                    break;
            }
        } else {
            setTheme(R.style.Theme_App_Default);
        }

        // Must be created here because CallDashBoardAPI, onResume's animation listener and
        // startRevealActivity all read mUtility.
        mUtility = new Utility(this);
        ShowLog(CLASS_NAME, "Device Token", mUtility.getAppPrefString("device_token"));
        System.out.println("Devive Token..." + mUtility.getAppPrefString("device_token"));

        // A saved, non-empty email counts as a logged-in user, the same test startRevealActivity
        // uses. Offline or logged out, no request is made and previously saved preferences stay as
        // they were.
        if (mUtility.getAppPrefString("pref_user_email") != null && !mUtility.getAppPrefString("pref_user_email").equalsIgnoreCase("")) {
            if(mUtility.haveInternet()){
                CallDashBoardAPI();
            }

        }

        // Only when the intent carries extras are the three notification fields replaced; each
        // missing key yields null.
        if (getIntent().getExtras() != null) {
            Bundle bundle = getIntent().getExtras();
            mStringNotificationData = bundle.getString(Constant.CONST_NOTIFICATION_PARAMETER_DATA);
            mStringNotificationType = bundle.getString(Constant.CONST_NOTIFICATION_PARAMETER_NOTIFICATION_TYPE);
            mStringNotificationBody = bundle.getString(Constant.CONST_NOTIFICATION_PARAMETER_BODY);

            ShowLog(CLASS_NAME, "mStringNotificationData", bundle.toString());
        }

        // The cast to Float means the animator must be given float values, otherwise the listener
        // throws on its first update.
        mValueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Assumes the animated view's parent is a ConstraintLayout, since its layout
                // params are cast to that type.
                ConstraintLayout.LayoutParams mLayoutParams = (ConstraintLayout.LayoutParams) mViewAnimteView.getLayoutParams();
                mLayoutParams.width = Math.round((Float) animation.getAnimatedValue());
                mViewAnimteView.setLayoutParams(mLayoutParams);
            }
        });
    }


    /*This Api use for call Dashboard api*/
    private void CallDashBoardAPI() {

        // The request body is a map with a single fixed club_id entry.
        final Map<String, String> mStringMap = new HashMap<>();
        mStringMap.put("club_id", "51");

        // takeUntil ends the stream quietly if no response arrives within one minute.
        // onErrorResumeNext turns any network or parse error into an empty stream, so the observer
        // gets onComplete instead of onError. The work runs on the io scheduler and results arrive
        // on the main thread, where preferences are written. The flatMap passes each response
        // through unchanged.
        mUtility.mApiService.dashBoardAPI(mStringMap)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoDashboardResponse>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoDashboardResponse, ObservableSource<VoDashboardResponse>>() {
                    @Override
                    public ObservableSource<VoDashboardResponse> apply(VoDashboardResponse value) throws Exception {
                        return Observable.just(value);
                    }
                })
                .subscribe(new Observer<VoDashboardResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoDashboardResponse voDashboardResponse) {
                        // Nothing is written unless success is "1" (ignoring case).
                        if (voDashboardResponse.getSuccess() != null) {
                            if (voDashboardResponse.getSuccess().equalsIgnoreCase("1")) {

                                // The five flags are reset to 0 and rebuilt only for a non-empty
                                // list; a null or empty list leaves the previous flags untouched.
                                // For example, ["Car", "Flight"] gives IS_CARS=1 and IS_FLIGHTS=1,
                                // with the other three at 0. Unrecognised names are skipped and
                                // duplicates just set the same flag again.
                                if (voDashboardResponse.getData().getCategoryList() != null && voDashboardResponse.getData().getCategoryList().length > 0) {
                                    mUtility.writeSharedPreferencesInt(Constant.IS_CARS, 0);
                                    mUtility.writeSharedPreferencesInt(Constant.IS_HOTELS, 0);
                                    mUtility.writeSharedPreferencesInt(Constant.IS_FLIGHTS, 0);
                                    mUtility.writeSharedPreferencesInt(Constant.IS_ACTIVITY, 0);
                                    mUtility.writeSharedPreferencesInt(Constant.IS_CRUISE, 0);

                                    for (int i = 0; i < voDashboardResponse.getData().getCategoryList().length; i++) {

                                        if (voDashboardResponse.getData().getCategoryList()[i].equalsIgnoreCase("car")) {
                                            mUtility.writeSharedPreferencesInt(Constant.IS_CARS, 1);
                                        } else if (voDashboardResponse.getData().getCategoryList()[i].equalsIgnoreCase("hotel")) {
                                            mUtility.writeSharedPreferencesInt(Constant.IS_HOTELS, 1);
                                        } else if (voDashboardResponse.getData().getCategoryList()[i].equalsIgnoreCase("flight")) {
                                            mUtility.writeSharedPreferencesInt(Constant.IS_FLIGHTS, 1);
                                        } else if (voDashboardResponse.getData().getCategoryList()[i].equalsIgnoreCase("Activity")) {
                                            mUtility.writeSharedPreferencesInt(Constant.IS_ACTIVITY, 1);
                                        } else if (voDashboardResponse.getData().getCategoryList()[i].equalsIgnoreCase("Cruise")) {
                                            mUtility.writeSharedPreferencesInt(Constant.IS_CRUISE, 1);
                                        }
                                    }
                                }

                                // Each brand field is copied into info preferences under its own
                                // key; app_theme_name is the key that onCreate reads to pick the
                                // style.
                                if (voDashboardResponse.getData().getBrandData() != null) {
                                    mUtility.writeInfoSharedPreferencesString("app_theme_name", voDashboardResponse.getData().getBrandData().getTheme_color_name());
                                    mUtility.writeInfoSharedPreferencesString("app_theme_color", voDashboardResponse.getData().getBrandData().getTheme_color_code());
                                    mUtility.writeInfoSharedPreferencesString("app_welcom_msg", voDashboardResponse.getData().getBrandData().getWelcome_message());
                                    mUtility.writeInfoSharedPreferencesString("app_header_color", voDashboardResponse.getData().getBrandData().getHeader_footer_color());
                                    mUtility.writeInfoSharedPreferencesString("app_footer", voDashboardResponse.getData().getBrandData().getFooter());
                                    mUtility.writeInfoSharedPreferencesString("app_image", voDashboardResponse.getData().getBrandData().getImage());
                                    mUtility.writeInfoSharedPreferencesString("app_fav_icon", voDashboardResponse.getData().getBrandData().getFavicon());
                                    mUtility.writeInfoSharedPreferencesString("app_login_bg_image", voDashboardResponse.getData().getBrandData().getLogin_bg_img());
                                    mUtility.writeInfoSharedPreferencesString("app_softcash_availability", voDashboardResponse.getData().getBrandData().getSoftcash_module_availability());
                                }

                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The progress indicator is hidden on both terminal paths. Because errors
                        // are converted upstream, onComplete is the path normally taken, even
                        // after a failure or timeout.
                        mUtility.HideProgress();
                        e.printStackTrace();
                    }

                    @Override
                    public void onComplete() {
                        mUtility.HideProgress();
                    }
                });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The builder is recreated before each show, so each resume displays a new overlay and
        // startRevealActivity sees the latest builder.
        setFancyShowcaseView();
        mFancyShowCaseVieBuilder.build().show();
        // After a 1000 ms delay the view grows to 30 times its size on both axes over 2000 ms. It
        // is made visible when the animation starts, and navigation happens when it ends. Each
        // onResume starts this sequence again.
        mViewAnimteView.animate()
                .setInterpolator(new FastOutSlowInInterpolator())
                .setStartDelay(1000)
                .setDuration(2000)
                .scaleX(30)
                .scaleY(30)
                .setListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        mViewAnimteView.setVisibility(View.VISIBLE);
                        mUtility.HideProgress();
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // A failure while starting the next screen is only logged, leaving the
                        // splash on screen.
                        try {
                            startRevealActivity(mViewAnimteView);
                        } catch (Exception exp) {
                            exp.printStackTrace();
                            Log.e("IN ANIMATION", "AT EXP");
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        // A cancelled animation only logs, so no navigation happens in that case.
                        Log.e("IN ANIMATION", "AT CANCEL");
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                        Log.e("IN ANIMATION", "AT REPEAT");
                    }
                })
                .start();
    }

    private void setFancyShowcaseView() {
        // Focuses the overlay on the logo, keeps it open on touch, delays it by one second and
        // colours its background with the theme's colorAccent.
        mFancyShowCaseVieBuilder = new FancyShowCaseView.Builder(this)
                .focusOn(mImageViewLogo);
        mFancyShowCaseVieBuilder.closeOnTouch(false);
        mFancyShowCaseVieBuilder.delay(1000);
        mFancyShowCaseVieBuilder.backgroundColor(getAttributeColor(this, android.R.attr.colorAccent));
    }

    private void startRevealActivity(View revealImageView) {
        // The centre is the view's position plus half its layout size. Scaling does not change
        // getWidth, so the unscaled size is used. For example, x=100 and width=51 give 100 + 51/2
        // = 125 after integer division.
        final int revealX = (int) (revealImageView.getX() + revealImageView.getWidth() / 2);
        final int revealY = (int) (revealImageView.getY() + revealImageView.getHeight() / 2);
        mFancyShowCaseVieBuilder.disableFocusAnimation();
        if (mUtility.getAppPrefString("pref_user_email") != null && !mUtility.getAppPrefString("pref_user_email").equalsIgnoreCase("")) {
            final Intent intent = new Intent(ActivitySplash.this, ActivityHome.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", revealX);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", revealY);
            intent.putExtra("fromSplash", true);
            // Each notification value is forwarded only when it is non-null and non-empty. A type
            // value also sets the from-notification flag to true.
            if (mStringNotificationData != null && !mStringNotificationData.equalsIgnoreCase("")) {
                intent.putExtra(Constant.CONST_NOTIFICATION_DATA, mStringNotificationData);
            }
            if (mStringNotificationType != null && !mStringNotificationType.equalsIgnoreCase("")) {
                intent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, true);
                intent.putExtra(Constant.CONST_NOTIFICATION_TYPE, mStringNotificationType);
            }
            if (mStringNotificationBody != null && !mStringNotificationBody.equalsIgnoreCase("")) {
                intent.putExtra(Constant.CONST_NOTIFICATION_BODY, mStringNotificationBody);
            }

            // Starts the next screen with no options bundle; this activity is not finished here.
            ActivityCompat.startActivity(this, intent, null);
        } else {
            // The login route forwards the reveal coordinates and fromSplash but none of the
            // notification values.
            final Intent intent = new Intent(ActivitySplash.this, ActivityLogin.class);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", revealX);
            intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", revealY);
            intent.putExtra("fromSplash", true);
            ActivityCompat.startActivity(this, intent, null);
        }
    }

    /**
     * Resolves the attribute in the current theme and loads the colour from its resourceId. If the
     * attribute holds a literal colour, resourceId is 0, getColor throws NotFoundException, and
     * the method returns -1, which as ARGB is opaque white.
     */
    public static int getAttributeColor(Context context, int attributeId) {
        TypedValue typedValue = new TypedValue();
        context.getTheme().resolveAttribute(attributeId, typedValue, true);
        int colorRes = typedValue.resourceId;
        int color = -1;
        try {
            color = context.getResources().getColor(colorRes);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
        return color;
    }

    /**
     * Writes to standard output rather than Log, as "tag message : response" after a fixed prefix.
     */
    public void ShowLog(String tag, String message, String response) {
        System.out.println("Jordan... " + tag + " " + message + " : " + response);
    }
}
