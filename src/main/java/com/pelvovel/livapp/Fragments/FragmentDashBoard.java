/*
 * Builds the home dashboard screen. onCreateView inflates the layout, binds views with
 * ButterKnife, adjusts the host activity's toolbar, shows or hides the module tiles from stored
 * flags, may play a circular reveal, fills a horizontal deals row from five fixed entries and
 * warns when there is no connection. Tile and label clicks open a search screen, defer to the
 * host, or show a toast. A guided tour over the tiles and one navigation item is scheduled from
 * onCreateView and, once finished, stores a preference that stops it being scheduled again. Both
 * adapters read the fragment's lists directly, and two helpers resolve colors and theme styles
 * through the host.
 */
package com.pelvovel.livapp.Fragments;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.getkeepsafe.taptargetview.TapTarget;
import com.getkeepsafe.taptargetview.TapTargetSequence;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivitySearch;
import com.pelvovel.livapp.activities.carmodule.ActivityCarSearch;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightSearch;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearch;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoMemberBenefitsData;
import com.pelvovel.livapp.models.VoTestRecyclerview;

import java.util.ArrayList;

public class FragmentDashBoard extends Fragment {
    /**
     * Backing list for DealsListAdapter. onCreateView clears the list and appends five entries on
     * every call, so recreating the view on the same instance keeps the row at five entries.
     */
    public ArrayList<VoTestRecyclerview> mArrayListData = new ArrayList<> ();
    @BindView (R.id.fragment_dashboard_horizontal_recyclerview)
    RecyclerView mRecyclerViewHorizontal;
    @BindView (R.id.fragment_dashboard_txt_label_deals)
    TextView mTextViewMemberDeals;
    @BindView (R.id.fragment_dashboard_txt_label_members_benefits)
    TextView mTextViewMemberBenefits;
    @BindView (R.id.fragment_dashboard_horizontal_recyclerview_members_benefit)
    RecyclerView mRecyclerViewHorizontalMembersBenefit;
    @BindView (R.id.fragment_dashboard_txt_label_see_all)
    TextView mTextViewSeeAll;
    @BindView (R.id.fragment_dashboard_txt_label_see_all_members)
    TextView mTextViewSeeAllMembers;
    @BindView (R.id.fragment_dashboard_horizontal_benefits_no_result_found)
    TextView mTextViewNoBenefits;
    @BindView (R.id.fragment_dashboard_header_rl_flights)
    RelativeLayout mRelativeLayoutFlight;
    @BindView (R.id.fragment_dashboard_header_rl_hotel)
    RelativeLayout mRelativeLayoutHotel;
    @BindView (R.id.fragment_dashboard_header_rl_car)
    RelativeLayout mRelativeLayoutCar;
    @BindView (R.id.fragment_dashboard_header_rl_activity)
    RelativeLayout mRelativeLayoutActivity;
    @BindView (R.id.fragment_dashboard_header_rl_cruise)
    RelativeLayout mRelativeLayoutCruise;
    @BindView (R.id.fragment_dashboard_relative_layout_main)
    RelativeLayout mRelativeLayoutMain;

    @BindView (R.id.fragment_dashboard_header_imageview_hotels_card)
    CardView mCardViewHotelCard;
    @BindView (R.id.fragment_dashboard_header_imageview_flight_card)
    CardView mCardViewFlightCard;
    @BindView (R.id.fragment_dashboard_header_imageview_car_card)
    CardView mCardViewCarCard;
    @BindView (R.id.fragment_dashboard_header_imageview_activity_card)
    CardView mCardViewActivityCard;
    @BindView (R.id.fragment_dashboard_header_imageview_cruise_card)
    CardView mCardViewCruiseCard;

    /**
     * Backing list for MemberBenefitsListAdapter; each entry supplies a background image, an icon,
     * a name and the address opened when its row is clicked.
     */
    ArrayList<VoMemberBenefitsData> mArrayListMemberBenefitsData = new ArrayList<> ();
    /**
     * Host activity, set in onCreate; onCreateView, the click handlers, the tour and the helpers
     * all reach the host's utility, toolbar, navigation menu and colors through it.
     */
    BaseActivity mActivityDashBoard;
    /**
     * The fragment argument representing the section number for a
     * fragment.
     */
    private static final String ARG_SECTION_NUMBER = "section_number";
    /**
     * Main layout, assigned only on the reveal path in onCreateView; the layout listener reads its
     * bounds to find the reveal centre.
     */
    private RelativeLayout rootview;
    /**
     * Adapter for the deals row, recreated on each onCreateView call over the same mArrayListData.
     */
    private DealsListAdapter mHorizontalListAdapter;
    private MemberBenefitsListAdapter mMemberBenefitsAdapter;

    public FragmentDashBoard () {
    }

    /**
     * Stores only the section number, so the fromDash, fromLogin and fromNotification keys read in
     * onCreateView are absent; getBoolean then returns false for each and the circular reveal is
     * skipped.
     */
    public static FragmentDashBoard newInstance (int sectionNumber) {
        FragmentDashBoard fragment = new FragmentDashBoard ();
        Bundle args = new Bundle ();
        args.putInt (ARG_SECTION_NUMBER, sectionNumber);
        fragment.setArguments (args);
        return fragment;
    }

    @Override
    public void onCreate (@Nullable Bundle savedInstanceState) {
        super.onCreate (savedInstanceState);
        // The cast throws ClassCastException unless the host is a BaseActivity. It runs here
        // because onCreate precedes onCreateView in the fragment lifecycle, so the field is set
        // before any view code uses it.
        mActivityDashBoard = (BaseActivity) getActivity ();
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // One-shot flag: a stored "true" (any case) is rewritten to "false", while null or any
        // other value is left unchanged.
        if (mActivityDashBoard.mUtility.getAppPrefStringInfo ("app_is_from_login") != null &&
                mActivityDashBoard.mUtility.getAppPrefStringInfo ("app_is_from_login").equalsIgnoreCase ("true")) {
            mActivityDashBoard.mUtility.writeInfoSharedPreferencesString ("app_is_from_login", "false");
        }

        View rootView = inflater.inflate (R.layout.fragment_dash_board, container, false);
        // Binding must follow inflation and precede every use of the @BindView fields below; it
        // also wires the @OnClick methods to their views.
        ButterKnife.bind (this, rootView);
        // The dashboard hides the host's toolbar and left icon, and still sets the host title
        // text.
        mActivityDashBoard.mImageViewLeft.setVisibility (View.INVISIBLE);
        mActivityDashBoard.mToolbar.setVisibility (View.GONE);
        mActivityDashBoard.mTextViewTitle.setText (getResources ().getString (R.string.title_dashboard));

        // The tour is scheduled while the coach-marks preference differs from CONST_TRUE, and
        // onSequenceFinish is what stores that value. It is posted with a one-second delay instead
        // of running here, because the target views have just been inflated and are not yet laid
        // out.
        if (!mActivityDashBoard.mUtility.getCoachMarksAppPrefString ("pref_user_is_coachmarks_seen").equalsIgnoreCase (Constant.CONST_TRUE)) {
            new Handler ().postDelayed (new Runnable () {
                @Override
                public void run () {
                    StartCoachMarksSequence ();
                }
            }, 1000);
        }

        // Each of the four tiles is visible only when its stored int equals exactly 1; any other
        // value hides it with GONE. The cruise tile is not touched here and keeps its layout
        // visibility.
        if (mActivityDashBoard.mUtility != null) {
            Utility objUtility = mActivityDashBoard.mUtility;
            if (objUtility.getAppPrefInt (Constant.IS_FLIGHTS) == 1) {
                mRelativeLayoutFlight.setVisibility (View.VISIBLE);
            } else {
                mRelativeLayoutFlight.setVisibility (View.GONE);
            }
            if (objUtility.getAppPrefInt (Constant.IS_HOTELS) == 1) {
                mRelativeLayoutHotel.setVisibility (View.VISIBLE);
            } else {
                mRelativeLayoutHotel.setVisibility (View.GONE);
            }

            if (objUtility.getAppPrefInt (Constant.IS_CARS) == 1) {
                mRelativeLayoutCar.setVisibility (View.VISIBLE);
            } else {
                mRelativeLayoutCar.setVisibility (View.GONE);
            }
            if (objUtility.getAppPrefInt (Constant.IS_ACTIVITY) == 1) {
                mRelativeLayoutActivity.setVisibility (View.VISIBLE);
            } else {
                mRelativeLayoutActivity.setVisibility (View.GONE);
            }

        }


        // The reveal plays only when fromDash is true and fromLogin is false. For example,
        // fromDash=true with fromLogin=true skips it, and newInstance arguments skip it because
        // both keys read as false.
        if (getArguments () != null) {
            if (getArguments ().getBoolean ("fromDash")
                    && !getArguments ().getBoolean ("fromLogin")) {
                rootview = rootView.findViewById (R.id.fragment_dashboard_relative_layout_main);
                // Width and height are zero until the first layout pass, so the animation waits
                // for this callback. Removing the listener first makes the reveal run once, not on
                // every later relayout.
                rootview.addOnLayoutChangeListener (new View.OnLayoutChangeListener () {
                    @Override
                    public void onLayoutChange (View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                        v.removeOnLayoutChangeListener (this);
                        // The full diagonal is twice the distance from the centre to any corner,
                        // so the circle covers the whole view well before it ends. For a 1080×1920
                        // view the radius is about 2203 px.
                        final float finalRadius = (float) Math.hypot (v.getWidth (), v.getHeight ());

                        // Centre taken as the midpoint of the view's left/right and top/bottom
                        // edges, for example left 0, right 1080 gives cx 540.
                        final int cx = (rootview.getLeft () + rootview.getRight ()) / 2;
                        final int cy = (rootview.getTop () + rootview.getBottom ()) / 2;


                        Animator reveal = null;
                        // Below Lollipop, reveal stays null and the view simply appears without
                        // animation.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            reveal = ViewAnimationUtils.createCircularReveal (v, cx, cy, 0, finalRadius);
                        }
                        // circular reveal is only available from Lollipop on
                        if (reveal != null) {
                            // Grows from radius 0 to finalRadius over one second, easing in and
                            // out.
                            reveal.setDuration (1000);
                            reveal.setInterpolator (new AccelerateDecelerateInterpolator ());
                            reveal.start ();
                        }

                    }
                });
            }

            getArguments ().getBoolean ("fromNotification");

        }
        mArrayListData.clear ();
        // Each entry gets an id, a name shown as the row label, an image address loaded into the
        // row by Glide and a web address. A fresh object is made for each entry because the list
        // stores references, and reusing one instance would leave five references to the same
        // entry.
        VoTestRecyclerview mObjMemberPhotosData = new VoTestRecyclerview ();
        mObjMemberPhotosData.setId ("1");
        mObjMemberPhotosData.setDealName ("Deal 1");
        mObjMemberPhotosData.setUrl ("https://images.unsplash.com/photo-1464037866556-6812c9d1c72e?ixlib=rb-0.3.5&ixid=eyJhcHBfaWQiOjEyMDd9&s=1ead2fe396f3abdd2feebb3432934473&auto=format&fit=crop&w=750&q=80");
        mObjMemberPhotosData.setWebUrl ("https://www.google.com");
        mArrayListData.add (mObjMemberPhotosData);

        mObjMemberPhotosData = new VoTestRecyclerview ();
        mObjMemberPhotosData.setId ("2");
        mObjMemberPhotosData.setDealName ("Deals 2");
        mObjMemberPhotosData.setUrl ("https://images.unsplash.com/photo-1486556813609-9a827fdc306f?ixlib=rb-0.3.5&s=a6dc3f8ddea08ef361e357e8623dfae2&auto=format&fit=crop&w=750&q=80");
        mObjMemberPhotosData.setWebUrl ("https://www.zomato.com");
        mArrayListData.add (mObjMemberPhotosData);

        mObjMemberPhotosData = new VoTestRecyclerview ();
        mObjMemberPhotosData.setId ("3");
        mObjMemberPhotosData.setDealName ("Deal 3");
        mObjMemberPhotosData.setUrl ("https://images.unsplash.com/photo-1496644256288-2bb0a65f32f6?ixlib=rb-0.3.5&ixid=eyJhcHBfaWQiOjEyMDd9&s=4a6b9d86dc7460ce2d1c984738a2d652&auto=format&fit=crop&w=1350&q=80");
        mObjMemberPhotosData.setWebUrl ("https://www.amazon.in/");
        mArrayListData.add (mObjMemberPhotosData);

        mObjMemberPhotosData = new VoTestRecyclerview ();
        mObjMemberPhotosData.setId ("4");
        mObjMemberPhotosData.setDealName ("Deal 4");
        mObjMemberPhotosData.setUrl ("https://images.unsplash.com/photo-1539008481547-2b0467946b2f?ixlib=rb-0.3.5&ixid=eyJhcHBfaWQiOjEyMDd9&s=350bb251110497b7a6b1317c2fb90123&auto=format&fit=crop&w=750&q=80");
        mObjMemberPhotosData.setWebUrl ("https://www.flipkart.com/");
        mArrayListData.add (mObjMemberPhotosData);

        mObjMemberPhotosData = new VoTestRecyclerview ();
        mObjMemberPhotosData.setId ("5");
        mObjMemberPhotosData.setDealName ("Deal 5");
        mObjMemberPhotosData.setUrl ("https://images.unsplash.com/reserve/iFW2JucQi2520x6vB5wW_IMG_1735_edited.jpg?ixlib=rb-0.3.5&s=fc5cdc2facfc003a590eaaf12b541539&auto=format&fit=crop&w=667&q=80");
        mObjMemberPhotosData.setWebUrl ("https://www.besthdwallpaper.com/anime/dabi-my-hero-academia-dt_en-1923.html");
        mArrayListData.add (mObjMemberPhotosData);


        // Horizontal with reverseLayout false, so the deals appear left to right in list order,
        // "Deal 1" first.
        LinearLayoutManager layoutManager = new LinearLayoutManager (getActivity (), RecyclerView.HORIZONTAL, false);
        mHorizontalListAdapter = new DealsListAdapter ();
        mRecyclerViewHorizontal.setLayoutManager (layoutManager);
        mRecyclerViewHorizontal.setAdapter (mHorizontalListAdapter);
        mHorizontalListAdapter.notifyDataSetChanged ();

        // The deals label uses a fixed grey, while the other labels follow the host's app color.
        mTextViewMemberDeals.setTextColor (Color.parseColor ("#505050"));
        mTextViewMemberBenefits.setTextColor (mActivityDashBoard.getAppColor ());
        mTextViewSeeAll.setTextColor (mActivityDashBoard.getAppColor ());
        mTextViewSeeAllMembers.setTextColor (mActivityDashBoard.getAppColor ());

        // With no connection, a titled error dialog is shown and dismissed automatically after
        // 2000 ms; the dashboard still returns its view.
        if (!mActivityDashBoard.mUtility.haveInternet ()){
            mActivityDashBoard.mUtility.errorDialogWithTitleWithAutoDismiss (getResources ().getString (R.string.title_no_internet),
                    getResources ().getString (R.string.text_no_internet), 2000);
        }

        return rootView;
    }

    /**
     * The four booking tiles each start their search screen with an explicit intent from the host
     * activity.
     */
    @OnClick (R.id.fragment_dashboard_header_imageview_flight_card)
    public void goToFlightBooking () {
        Intent intent = new Intent (getActivity (), ActivityFlightSearch.class);
        startActivity (intent);
    }

    @OnClick (R.id.fragment_dashboard_header_imageview_hotels_card)
    public void goToHotelBooking () {
        Intent intent = new Intent (getActivity (), ActivityHotelSearch.class);
        startActivity (intent);
    }

    @OnClick (R.id.fragment_dashboard_header_imageview_car_card)
    public void goToCarBooking () {
        Intent intent = new Intent (getActivity (), ActivityCarSearch.class);
        startActivity (intent);
    }

    @OnClick (R.id.fragment_dashboard_header_imageview_activity_card)
    public void goToActivityBooking () {
        Intent intent = new Intent (getActivity (), ActivityActivitySearch.class);
        startActivity (intent);
    }

    /**
     * The cruise tile opens no screen itself; the host's getCruisesURL handles it.
     */
    @OnClick (R.id.fragment_dashboard_header_imageview_cruise_card)
    public void goToCrusieBooking () {
        mActivityDashBoard.getCruisesURL ();
    }

    /**
     * "See all" for deals shows a coming-soon toast using the application context.
     */
    @OnClick (R.id.fragment_dashboard_txt_label_see_all)
    public void seeAllDeals () {
        mActivityDashBoard.mUtility.ShowToast (mActivityDashBoard.getApplicationContext (), mActivityDashBoard.getResources ().getString (R.string.text_coming_soon));
    }

    /**
     * Selects navigation item 1 before swapping in FragmentBenefits, so the menu highlight matches
     * the new content.
     */
    @OnClick (R.id.fragment_dashboard_txt_label_see_all_members)
    public void seeAllMemberBenefit () {
        mActivityDashBoard.mNavigationMenu.setCurrentItem (1);
        FragmentBenefits benefits = new FragmentBenefits ();
        mActivityDashBoard.replacesFragment (benefits, true, null, 0, null);
    }

    /**
     * Runs the guided tour over the four module tiles and navigation item 2. Finishing the
     * sequence stores the coach-marks preference so onCreateView stops scheduling the tour, while
     * cancelling it stores nothing.
     */
    public void StartCoachMarksSequence () {


        // The outer circle of the last target uses the accent color: it is read from the theme
        // attribute on Lollipop and newer, otherwise from the colorAccent resource.
        int secondcolor = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            secondcolor = BaseActivity.getAttributeColor (mActivityDashBoard, android.R.attr.colorAccent);
        } else {
            secondcolor = ContextCompat.getColor (mActivityDashBoard, R.color.colorAccent);
        }

        // Targets are shown in argument order: flight, hotel, car, activity, then the view at
        // navigation position 2. Only that last target carries the custom colors, text sizes,
        // typeface and cancelable(false); the first four use the library's defaults apart from
        // their icons.
        new TapTargetSequence (mActivityDashBoard)
                .targets (
                        TapTarget.forView (mRelativeLayoutFlight, "Flight Module", "This is flight Module.")
                                .icon (getResources ().getDrawable (R.drawable.ic_top_flight)),
                        TapTarget.forView (mRelativeLayoutHotel, "Hotel Module", "This is hotel Module.")
                                .icon (getResources ().getDrawable (R.drawable.ic_top_hotels)),
                        TapTarget.forView (mRelativeLayoutCar, "Car Module", "This is car Module.")
                                .icon (getResources ().getDrawable (R.drawable.ic_top_cars)),
                        TapTarget.forView (mRelativeLayoutActivity, "Activity Module", "This is activity Module.")
                                .icon (getResources ().getDrawable (R.drawable.ic_top_activity)),
                        TapTarget.forView (mActivityDashBoard.mNavigationMenu.getViewAtPosition (2), "Account Module", "This is account Module.")
                                .icon (getResources ().getDrawable (R.drawable.accounts))
                                .dimColor (R.color.colorBlack)
                                .outerCircleColorInt (secondcolor)
                                .targetCircleColor (R.color.white)
                                .titleTextSize (20)
                                .titleTextColor (R.color.white)
                                .descriptionTextSize (10)
                                .descriptionTextColor (R.color.colorWhite)
                                .textColor (R.color.colorWhite)
                                .textTypeface (Typeface.SANS_SERIF)
                                .dimColor (R.color.colorBlack)
                                .drawShadow (true)
                                .cancelable (false)
                                .tintTarget (true)
                                .transparentTarget (false)
                )
                .listener (new TapTargetSequence.Listener () {


                    @Override
                    public void onSequenceStep (TapTarget lastTarget, boolean targetClicked) {

                    }

                    // Writing CONST_TRUE here is the only place in this file that sets the
                    // coach-marks preference, which ends the scheduling in onCreateView.
                    @Override
                    public void onSequenceFinish () {
                        mActivityDashBoard.mUtility.writeCoachMarksSharedPreferencesString ("pref_user_is_coachmarks_seen", Constant.CONST_TRUE);
                    }

                    // Nothing is stored on cancel, so the tour is scheduled again the next time
                    // the view is created.
                    @Override
                    public void onSequenceCanceled (TapTarget lastTarget) {

                    }
                }).start ();


    }

    /**
     * Adapter for the deals row; it reads the fragment's mArrayListData directly, so changes to
     * that list show after a notify call.
     */
    public class DealsListAdapter extends RecyclerView.Adapter<DealsListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder (@NonNull ViewGroup viewGroup, int i) {
            // attachToRoot is false because RecyclerView adds the row itself; the parent is passed
            // only so the row's layout params resolve.
            View itemView = LayoutInflater.from (viewGroup.getContext ()).inflate (R.layout.row_dashboard_horizontal_list, viewGroup, false);
            ViewHolder vh = new ViewHolder (itemView);
            return vh;
        }

        @Override
        public void onBindViewHolder (@NonNull ViewHolder viewHolder, final int position) {
            // A null entry is skipped entirely, so a reused holder would keep its previous image,
            // label and click listener.
            if (mArrayListData.get (position) != null) {
                RequestOptions requestOptions = new RequestOptions ();
                requestOptions.placeholder (R.drawable.ic_user_placeholder);
                requestOptions.error (R.drawable.ic_user_placeholder);
                // A Glide failure is printed and swallowed, so the label and click listener below
                // are still set. The placeholder drawable is the same for loading and error.
                try {
                    Glide.with (getActivity ()).setDefaultRequestOptions (requestOptions).load (mArrayListData.get (position).getUrl ())
                            .into (viewHolder.mImageViewPhotos);
                } catch (Exception ex) {
                    ex.printStackTrace ();
                }
                // A null or empty name (compared ignoring case against "") falls back to the
                // text_none string, for example a name of "" shows that string.
                if (mArrayListData.get (position).getDealName () != null && !mArrayListData.get (position).getDealName ().equalsIgnoreCase ("")) {
                    viewHolder.mTextViewPhotoLabel.setText (mArrayListData.get (position).getDealName ());
                } else {
                    viewHolder.mTextViewPhotoLabel.setText (getResources ().getString (R.string.text_none));
                }

                // Tapping any deal shows the coming-soon toast; the entry's web address is not
                // opened here.
                viewHolder.itemView.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick (View v) {
                        mActivityDashBoard.mUtility.ShowToast (mActivityDashBoard.getApplicationContext (), mActivityDashBoard.getResources ().getString (R.string.text_coming_soon));
                    }
                });
            }

        }


        @Override
        public int getItemCount () {
            return mArrayListData.size ();
        }

        /**
         * Returning the position makes every row its own view type, so a holder created for
         * position 2 is only reused for position 2. onCreateViewHolder ignores the type argument
         * and inflates the same row each time.
         */
        @Override
        public int getItemViewType (int position) {
            return position;
        }

        /**
         * Provide a reference to the type of views that you are using (custom ViewHolder)
         */
        public class ViewHolder extends RecyclerView.ViewHolder {


            @BindView (R.id.row_dashboard_horizontal_list_imageview_photos)
            ImageView mImageViewPhotos;
            @BindView (R.id.row_dashboard_horizontal_list_textview_photos_label)
            TextView mTextViewPhotoLabel;

            /**
             * ButterKnife.bind fills the two fields from v through the matching
             * ViewHolder_ViewBinding class.
             */
            public ViewHolder (View v) {
                super (v);
                ButterKnife.bind (this, v);

            }
        }
    }

    /**
     * Adapter for the member benefits row; it inflates the same row layout as the deals adapter
     * and also binds a logo image from it.
     */
    public class MemberBenefitsListAdapter extends RecyclerView.Adapter<MemberBenefitsListAdapter.ViewHolder> {
        @NonNull
        @Override
        public ViewHolder onCreateViewHolder (@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from (viewGroup.getContext ()).inflate (R.layout.row_dashboard_horizontal_list, viewGroup, false);
            ViewHolder vh = new ViewHolder (itemView);
            return vh;
        }

        @SuppressLint ("CheckResult")
        @Override
        public void onBindViewHolder (@NonNull ViewHolder viewHolder, final int position) {
            // Like the deals adapter, a null entry leaves the holder untouched.
            if (mArrayListMemberBenefitsData.get (position) != null) {
                RequestOptions requestOptions = new RequestOptions ();
                requestOptions.placeholder (R.drawable.ic_user_placeholder);
                requestOptions.error (R.drawable.ic_user_placeholder);
                try {
                    // The background image and the icon load in separate try blocks, so a failure
                    // on one still lets the other load.
                    Glide.with (getActivity ()).setDefaultRequestOptions (requestOptions).load (mArrayListMemberBenefitsData.get (position).getBenefit_background_image ())
                            .into (viewHolder.mImageViewPhotos);
                } catch (Exception ex) {
                    ex.printStackTrace ();
                }
                try {
                    Glide.with (getActivity ()).setDefaultRequestOptions (requestOptions).load (mArrayListMemberBenefitsData.get (position).getBenefit_icon ())
                            .into (viewHolder.mImageViewLogo);
                } catch (Exception ex) {
                    ex.printStackTrace ();
                }
                // Label fallback matches the deals adapter: null or empty benefit names show
                // text_none.
                if (mArrayListMemberBenefitsData.get (position).getBenefit_name () != null && !mArrayListMemberBenefitsData.get (position).getBenefit_name ().equalsIgnoreCase ("")) {
                    viewHolder.mTextViewPhotoLabel.setText (mArrayListMemberBenefitsData.get (position).getBenefit_name ());
                } else {
                    viewHolder.mTextViewPhotoLabel.setText (getResources ().getString (R.string.text_none));
                }
                viewHolder.itemView.setOnClickListener (new View.OnClickListener () {
                    @Override
                    public void onClick (View v) {
                        // position is captured when the row is bound, so the size check runs at
                        // click time against the list as it is then. It opens the web view with
                        // the benefit's address, its name as title and ishtml false.
                        if (position < mArrayListMemberBenefitsData.size ()) {
                            Intent intent = new Intent (getActivity (), ActivityWebView.class);
                            intent.putExtra ("redirect_url", mArrayListMemberBenefitsData.get (position).getUrl ());
                            intent.putExtra ("title", mArrayListMemberBenefitsData.get (position).getBenefit_name ());
                            intent.putExtra ("ishtml", false);
                            startActivity (intent);
                        }
                    }
                });
            }
        }

        @Override
        public int getItemCount () {
            return 4;
        }

        /**
         * As in DealsListAdapter, each position is its own view type.
         */
        @Override
        public int getItemViewType (int position) {
            return position;
        }

        /**
         * Provide a reference to the type of views that you are using (custom ViewHolder)
         */
        public class ViewHolder extends RecyclerView.ViewHolder {


            @BindView (R.id.row_dashboard_horizontal_list_imageview_photos)
            ImageView mImageViewPhotos;
            @BindView (R.id.row_dashboard_horizontal_list_textview_photos_label)
            TextView mTextViewPhotoLabel;
            @BindView (R.id.row_member_benefits_image_view_logo)
            ImageView mImageViewLogo;

            /**
             * Binds all three fields from v, so the row must contain the logo view as well as the
             * photo and label.
             */
            public ViewHolder (View v) {
                super (v);
                ButterKnife.bind (this, v);
            }
        }
    }

    /**
     * Resolves attributeId against the host theme with references followed, then looks up the
     * resulting color resource. If the attribute holds a literal color, resourceId is 0 and
     * getColor throws; the error is printed and -1 is returned.
     */
    public int getAttributeColor (int attributeId) {
        TypedValue typedValue = new TypedValue ();
        Resources.Theme theme = mActivityDashBoard.getTheme ();
        theme.resolveAttribute (attributeId, typedValue, true);
        int colorRes = typedValue.resourceId;
        int color = -1;
        try {
            color = mActivityDashBoard.getResources ().getColor (colorRes);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace ();
        } catch (Exception e) {
            e.printStackTrace ();
        }
        return color;
    }

    /**
     * Maps the stored theme name to a style resource in two steps: name to an index from 0 to 16,
     * then index to style. Example: "salem" gives 2, then Theme_App_Salem. An absent key reads as
     * "default", giving index 14 and Theme_App_Default.
     */
    public int fetchSelectedTheme () {
        SharedPreferences pref = mActivityDashBoard.getSharedPreferences (Constant.PREFS_NAME_INFO,
                Context.MODE_PRIVATE);
        String theme = pref.getString ("app_theme_name", "default");

        int themeID;

        // With the "default" fallback passed to getString, null arises only when null itself is
        // stored under the key; that case returns the default style.
        if (theme != null) {
            switch (theme) {
                case "bright-turquoise":
                    themeID = 0;
                    break;
                case "turkish-rose":
                    themeID = 1;
                    break;
                case "salem":
                    themeID = 2;
                    break;

                case "hippie-blue":
                    themeID = 3;
                    break;

                case "mandy":
                    themeID = 4;
                    break;

                case "green-smoke":
                    themeID = 5;
                    break;

                case "horizon":
                    themeID = 6;
                    break;

                case "cerise":
                    themeID = 7;
                    break;

                case "brick-red":
                    themeID = 8;
                    break;
                case "de-york":
                    themeID = 9;
                    break;
                case "shamrock":
                    themeID = 10;
                    break;
                case "leather":
                    themeID = 11;
                    break;
                case "denim":
                    themeID = 12;
                    break;

                case "scarlet":
                    themeID = 13;
                    break;

                case "default":
                    themeID = 14;
                    break;

                case "studio":
                    themeID = 15;
                    break;

                case "gold":
                    themeID = 16;
                    break;

                // Any name not listed, including one that differs only in case such as "Salem",
                // gets -1, because switch on a String compares exactly.
                default:
                    // unknown theme name
                    themeID = -1;
                    break;
            }

            // The cases must stay aligned with the first switch: changing an index there without
            // changing it here returns the wrong style.
            switch (themeID) {
                case 0:
                    return R.style.Theme_App_Turquoise;
                case 1:
                    return R.style.Theme_App_TurkishRose;
                case 2:
                    return R.style.Theme_App_Salem;
                case 3:
                    return R.style.Theme_App_HippieBlue;
                case 4:
                    return R.style.Theme_App_Mandy;
                case 5:
                    return R.style.Theme_App_GreenSmoke;
                case 6:
                    return R.style.Theme_App_Horizon;
                case 7:
                    return R.style.Theme_App_Cerise;
                case 8:
                    return R.style.Theme_App_BrickRed;
                case 9:
                    return R.style.Theme_App_DeYork;
                case 10:
                    return R.style.Theme_App_Shamrock;
                case 11:
                    return R.style.Theme_App_Leather;
                case 12:
                    return R.style.Theme_App_Denim;
                case 13:
                    return R.style.Theme_App_Scarlet;
                case 14:
                    return R.style.Theme_App_Default;
                case 15:
                    return R.style.Theme_App_Studio;
                case 16:
                    return R.style.Theme_App_Gold;
                // An index of -1 from an unknown name reaches here, so callers receive -1 instead
                // of a style id.
                default:

                    return -1;
            }


        } else {
            return R.style.Theme_App_Default;
        }


    }
}
