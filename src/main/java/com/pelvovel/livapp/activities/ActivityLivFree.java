/*
 * Loads a member's details from a remote API and shows how far they are toward thresholds of three
 * personal customers, some customer volume and three promoters, plus their referral link and
 * membership level. onCreate binds the views, sets up the toolbar and drawer, and starts the
 * request only when the device has internet. The response is delivered on the main thread, so
 * onNext can update views directly and write the account creation date and active subscription ID
 * to shared preferences. Separately, a throttled tap on the share row sends the current referral
 * link text through the system share chooser.
 */
package com.pelvovel.livapp.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jakewharton.rxbinding2.view.RxView;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.models.VoResponseLivFree;
import com.pelvovel.livapp.views.TextViewBold;
import com.pelvovel.livapp.views.TextViewSemiBold;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ActivityLivFree extends BaseActivity {
    /**
     * Used only as the log tag for the subscription end-date messages.
     */
    private static final String CLASS_NAME = ActivityLivFree.class.getSimpleName();

    @BindView(R.id.activity_liv_free_scrollview_main)
    ScrollView mScrollViewMain;
    @BindView(R.id.activity_liv_free_imageview_must_have_active_membership)
    ImageView mImageViewMustHaveActiveMembership;
    @BindView(R.id.activity_liv_free_textview_my_membership_level)
    TextViewBold mTextViewBoldMyMembershipLevel;
    @BindView(R.id.activity_liv_free_imageview_must_have_active_membership_promoter)
    ImageView mImageViewMustHaveActiveMembershipPromoter;
    @BindView(R.id.activity_liv_free_textview_my_membership_level_promoter)
    TextViewBold mTextViewBoldMyMembershipLevelPromoter;
    @BindView(R.id.activity_liv_free_imageview_3_personal_customer_status)
    ImageView mImageView3PersonalCustomerStatus;
    @BindView(R.id.activity_liv_free_textview_i_need_more_personal_customer_members)
    TextViewBold mTextViewINeedMorePersonalCustomerMembers;
    @BindView(R.id.activity_liv_free_imageview_need_more_customer_member_volume)
    ImageView mImageViewNeedMoreCustomerMemberVolumeStatus;
    @BindView(R.id.activity_liv_free_imageview_3_new_promotors)
    ImageView mImageView3NewPromoters;
    @BindView(R.id.activity_liv_free_textview_i_need_more_promoters)
    TextViewBold mTextViewBoldINeedMorePromoters;
    @BindView(R.id.activity_liv_free_relative_share_your_link)
    RelativeLayout mRelativeLayoutShareYourLink;
    @BindView(R.id.activity_liv_free_textview_your_refer_link)
    TextViewSemiBold mTextViewYourReferLink;
    private float mTouchPosition;
    private float mReleasePosition;
    /**
     * Shared by the three end-date parses below; the pattern has no zone field, so end dates are
     * read in the device's default time zone, and text that does not match throws ParseException.
     */
    SimpleDateFormat mSimpleDateFormatSubscriptionDate = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_liv_free);
        // Must follow setContentView, because the binding looks the annotated views up in the
        // inflated layout; any view touched before this is still null.
        ButterKnife.bind(this);
        initToolbarForLiv();
        initNavigationDrawer();
        // mToolbar and mImageViewLeft are inherited fields, set up by the two init calls just
        // above.
        mToolbar.setVisibility(View.VISIBLE);
        mImageViewLeft.setVisibility(View.VISIBLE);
        // When offline no request is made, so the views keep their layout defaults and only the
        // no-internet dialog is shown.
        if (mUtility.haveInternet()) {
            fetchDetailsForLivFree();
        } else {
            mUtility.errorDialogWithTitle(getResources().getString(R.string.title_no_internet), getResources().getString(R.string.text_no_internet));
        }
        // Placeholder link shown underlined until a response replaces it; the later setText with a
        // plain String drops the underline span.
        SpannableString s = new SpannableString("http://demo.example");
        s.setSpan(new UnderlineSpan(), 0, s.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextViewYourReferLink.setText(s);
        // throttleFirst lets only the first tap in each 1000 ms window through, so a double tap
        // opens one chooser, not two.
        RxView.clicks(mRelativeLayoutShareYourLink).throttleFirst(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Object>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                getEmojiByUnicode(0x1F449);
                // Shares whatever link text is on screen at tap time: the placeholder, or the
                // server-based link once a response with a login name has arrived.
                String stringToShare = getResources().getString(R.string.text_liv_free_text_to_share, mTextViewYourReferLink.getText().toString().trim());
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_TEXT, stringToShare);
                startActivity(Intent.createChooser(sendIntent, "Share using"));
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
     * Character.toChars turns a code point into one char, or two surrogate chars for code points
     * above 0xFFFF, so the result is a valid Java string of length 1 or 2.
     */
    public String getEmojiByUnicode(int unicode) {
        return new String(Character.toChars(unicode));
    }

    /**
     * Overrides the base activity's hook; shows progress, requests details for the customer ID
     * stored in preferences, and fills the screen from the single response.
     */
    @Override
    public void fetchDetailsForLivFree() {
        mUtility.ShowProgress(false);
        // takeUntil ends the stream without any item if nothing arrives within one minute, and
        // onErrorResumeNext turns a request error into an empty completion; in both cases only
        // onComplete runs, which hides the progress with no dialog.
        mUtility.mApiServiceLivClub.getDetailsOfLivFree(mUtility.getAppPrefString("pref_user_customer_id")).
                takeUntil(Observable.timer(1, TimeUnit.MINUTES)).
                onErrorResumeNext(Observable.<VoResponseLivFree> empty()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                flatMap(new Function<VoResponseLivFree, ObservableSource<VoResponseLivFree>>() {
                    @Override
                    public ObservableSource<VoResponseLivFree> apply(VoResponseLivFree voResponseLivFree) throws Exception {
                        return Observable.just(voResponseLivFree);
                    }
                }).subscribe(new Observer<VoResponseLivFree>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(VoResponseLivFree voResponseLivFree) {
                // Parsing below can throw NumberFormatException, or a NullPointerException from a
                // null subscription ID; this try sends any such RuntimeException to onError so the
                // user still gets a dialog.
                try {
                if (voResponseLivFree != null) {
                    // A response without the threshold block is treated like no details at all:
                    // the error dialog is shown and closing it leaves the screen.
                    if (voResponseLivFree.getThreeForFree() != null) {
                        mScrollViewMain.setVisibility(View.VISIBLE);
                        // The share row is shown only for a non-empty login name, which is
                        // formatted into the link text.
                        if (voResponseLivFree.getCustomer() != null && voResponseLivFree.getCustomer().getLoginName() != null && !voResponseLivFree.getCustomer().getLoginName().equalsIgnoreCase("")) {
                            mRelativeLayoutShareYourLink.setVisibility(View.VISIBLE);
                            mTextViewYourReferLink.setText(getResources().getString(R.string.text_liv_free_share_link, voResponseLivFree.getCustomer().getLoginName()));
                        } else {
                            mRelativeLayoutShareYourLink.setVisibility(View.GONE);
                        }

                        // Only a non-empty creation date overwrites the stored membership-since
                        // value; otherwise the earlier stored value stays.
                        if (voResponseLivFree.getCustomer() != null && voResponseLivFree.getCustomer().getCreatedDate() != null && !voResponseLivFree.getCustomer().getCreatedDate().equalsIgnoreCase("")) {
                            mUtility.writeSharedPreferencesString("pref_user_membership_since", voResponseLivFree.getCustomer().getCreatedDate());
                        }
                        // Count "1" gives the cancel icon and 3 - 1 = 2 in the text; "5" gives the
                        // tick and "0", so the number shown is never negative.
                        if (voResponseLivFree.getThreeForFree().getCustomerCount() != null && !voResponseLivFree.getThreeForFree().getCustomerCount().equalsIgnoreCase("")) {
                            int i = Integer.parseInt(voResponseLivFree.getThreeForFree().getCustomerCount());
                            if (i >= 3) {
                                mImageView3PersonalCustomerStatus.setImageResource(R.drawable.ic_liv_free_right_tick);
                                mTextViewINeedMorePersonalCustomerMembers.setText(getResources().getString(R.string.text_liv_free_i_need_more_personal_customer_members, "0"));

                            } else {
                                mImageView3PersonalCustomerStatus.setImageResource(R.drawable.ic_liv_free_cancel_tick);
                                mTextViewINeedMorePersonalCustomerMembers.setText(getResources().getString(R.string.text_liv_free_i_need_more_personal_customer_members, String.valueOf(3 - i)));
                            }
                        }

                        if (voResponseLivFree.getThreeForFree().getCustomerVolume() != null && !voResponseLivFree.getThreeForFree().getCustomerVolume().equalsIgnoreCase("")) {
                            // Commas are removed before parsing, so "1,250.50" becomes 1250.5 and
                            // gets the tick; "0" or "0.00" gets the cancel icon.
                            float v = Float.parseFloat(voResponseLivFree.getThreeForFree().getCustomerVolume().replaceAll(",", ""));
                            if (v > 0) {
                                mImageViewNeedMoreCustomerMemberVolumeStatus.setImageResource(R.drawable.ic_liv_free_right_tick);
                            } else {
                                mImageViewNeedMoreCustomerMemberVolumeStatus.setImageResource(R.drawable.ic_liv_free_cancel_tick);
                            }
                        }

                        // Same threshold rule as the customer count: at least 3 gives the tick and
                        // "0", fewer gives the cancel icon and the shortfall.
                        if (voResponseLivFree.getThreeForFree().getPromoterCount() != null && !voResponseLivFree.getThreeForFree().getPromoterCount().equalsIgnoreCase("")) {
                            int i = Integer.parseInt(voResponseLivFree.getThreeForFree().getPromoterCount());
                            if (i >= 3) {
                                mImageView3NewPromoters.setImageResource(R.drawable.ic_liv_free_right_tick);
                                mTextViewBoldINeedMorePromoters.setText(getResources().getString(R.string.text_liv_free_i_need_more_personal_promoter_members, "0"));
                            } else {
                                mImageView3NewPromoters.setImageResource(R.drawable.ic_liv_free_cancel_tick);
                                mTextViewBoldINeedMorePromoters.setText(getResources().getString(R.string.text_liv_free_i_need_more_personal_promoter_members, String.valueOf(3 - i)));
                            }
                        }

                        if (voResponseLivFree.getSubscriptions() != null && voResponseLivFree.getSubscriptions().size() > 0) {

                            // Each of the IDs "17", "18" and "19" whose end date is still in the
                            // future overwrites the stored type and both level labels, so the last
                            // such entry in list order wins. Entries with other IDs, or whose end
                            // dates are empty or past, leave the icons and labels unchanged.
                            for (int i = 0; i < voResponseLivFree.getSubscriptions().size(); i++) {
                                if (voResponseLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("17")) {
                                    if (voResponseLivFree.getSubscriptions().get(i).getEndDate() != null && !voResponseLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) {
                                        try {
                                            // after() is strict, so an end date equal to the
                                            // current instant counts as expired.
                                            if (mSimpleDateFormatSubscriptionDate.parse(voResponseLivFree.getSubscriptions().get(i).getEndDate()).after(Calendar.getInstance().getTime())) {
                                                ShowLog(CLASS_NAME, "EndDate 17 ", voResponseLivFree.getSubscriptions().get(i).getEndDate());

                                                mUtility.writeSharedPreferencesString("pref_user_membership_type", voResponseLivFree.getSubscriptions().get(i).getSubscriptionID());
                                                mImageViewMustHaveActiveMembership.setImageResource(R.drawable.ic_liv_free_right_tick);
                                                mTextViewBoldMyMembershipLevel.setText(getResources().getString(R.string.text_liv_free_my_liv_membership_level, "ACCESS"));

                                                mImageViewMustHaveActiveMembershipPromoter.setImageResource(R.drawable.ic_liv_free_right_tick);
                                                mTextViewBoldMyMembershipLevelPromoter.setText(getResources().getString(R.string.text_liv_free_my_liv_membership_level, "ACCESS"));
                                            }
                                        } catch (ParseException e) {
                                            // An unparseable end date is only printed; that entry
                                            // is skipped and the loop goes on.
                                            e.printStackTrace();
                                        }

                                    }
                                } else if (voResponseLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("18")) {
                                    if (voResponseLivFree.getSubscriptions().get(i).getEndDate() != null && !voResponseLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) {
                                        try {
                                            if (mSimpleDateFormatSubscriptionDate.parse(voResponseLivFree.getSubscriptions().get(i).getEndDate()).after(Calendar.getInstance().getTime())) {
                                                ShowLog(CLASS_NAME, "EndDate 18 ", voResponseLivFree.getSubscriptions().get(i).getEndDate());

                                                mUtility.writeSharedPreferencesString("pref_user_membership_type", voResponseLivFree.getSubscriptions().get(i).getSubscriptionID());
                                                mImageViewMustHaveActiveMembership.setImageResource(R.drawable.ic_liv_free_right_tick);
                                                mTextViewBoldMyMembershipLevel.setText(getResources().getString(R.string.text_liv_free_my_liv_membership_level, "PREMIERE"));

                                                mImageViewMustHaveActiveMembershipPromoter.setImageResource(R.drawable.ic_liv_free_right_tick);
                                                mTextViewBoldMyMembershipLevelPromoter.setText(getResources().getString(R.string.text_liv_free_my_liv_membership_level, "PREMIERE"));
                                            }

                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                } else if (voResponseLivFree.getSubscriptions().get(i).getSubscriptionID().equalsIgnoreCase("19")) {
                                    if (voResponseLivFree.getSubscriptions().get(i).getEndDate() != null && !voResponseLivFree.getSubscriptions().get(i).getEndDate().equalsIgnoreCase("")) {
                                        try {
                                            if (mSimpleDateFormatSubscriptionDate.parse(voResponseLivFree.getSubscriptions().get(i).getEndDate()).after(Calendar.getInstance().getTime())) {
                                                ShowLog(CLASS_NAME, "EndDate 19 ", voResponseLivFree.getSubscriptions().get(i).getEndDate());

                                                mUtility.writeSharedPreferencesString("pref_user_membership_type", voResponseLivFree.getSubscriptions().get(i).getSubscriptionID());
                                                mImageViewMustHaveActiveMembership.setImageResource(R.drawable.ic_liv_free_right_tick);
                                                mTextViewBoldMyMembershipLevel.setText(getResources().getString(R.string.text_liv_free_my_liv_membership_level, "VIP"));

                                                mImageViewMustHaveActiveMembershipPromoter.setImageResource(R.drawable.ic_liv_free_right_tick);
                                                mTextViewBoldMyMembershipLevelPromoter.setText(getResources().getString(R.string.text_liv_free_my_liv_membership_level, "VIP"));
                                            }
                                        } catch (ParseException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }
                        }

                    } else {
                        // Passing true along with a listener that calls onBackPressed makes
                        // dismissal of the dialog close this screen.
                        mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.app_name), getResources().getString(R.string.no_details_found), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onBackPressed();
                            }
                        }, true);

                    }
                } else {
                    mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.app_name), getResources().getString(R.string.no_details_found), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    }, true);
                }
                } catch (RuntimeException e) {
                    // Reuses the error path below, which hides the progress and shows the error
                    // dialog.
                    onError(e);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mUtility.HideProgress();
                mUtility.errorDialogWithTitleandClick(getResources().getString(R.string.app_name), getResources().getString(R.string.no_details_found), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onBackPressed();
                    }
                }, true);
            }

            @Override
            public void onComplete() {
                // Hides the progress after a normal response, an empty result or the one-minute
                // timeout.
                mUtility.HideProgress();
            }
        });


    }
}
