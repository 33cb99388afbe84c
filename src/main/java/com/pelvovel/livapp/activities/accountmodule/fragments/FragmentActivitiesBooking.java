/*
 * Shows the signed-in user's activity bookings in a scrolling list, which a floating filter menu
 * can narrow to upcoming or completed entries. onCreateView binds the views, builds the menu and
 * wires its listeners. When online, it fetches bookings using the email and access token stored in
 * app preferences. The response fills a master list and a display list, and the inner adapter
 * reads the display list on every bind. The filter methods rebuild the display list by comparing
 * check-in and check-out times with the instant the fragment was created, then update the count
 * label and attach a new adapter.
 */
package com.pelvovel.livapp.activities.accountmodule.fragments;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountActivityBookingDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.models.VoBookingDataItems;
import com.pelvovel.livapp.models.VoBookingResponse;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/*
 * This fragment holds logic of booking Lists of Activities/Tours/Events....
 * */
public class FragmentActivitiesBooking extends Fragment {

    /**
     * Raised by the two filter methods after they close the menu. The toggle listener's close
     * branch lowers it again instead of calling setAllActivities.
     */
    private boolean isButtonPressed = false;
    /**
     * Master list from the last successful response. The filter methods only read it.
     */
    public ArrayList<VoBookingDataItems> mArrayListActiviesBookings = new ArrayList<>();
    /**
     * List the adapter reads for row count, binding and clicks. After a fetch or setAllActivities
     * it is the same object as the master list. After a filter it is a new list holding a subset.
     */
    public ArrayList<VoBookingDataItems> mArrayListActiviesBookingsTemp = new ArrayList<>();

    @BindView(R.id.fragment_activity_booking_recycler_view)
    RecyclerView mRecyclerViewActivityList;

    @BindView(R.id.fragment_activity_booking_counts)
    public TextView mTextViewSearchedCarCounts;

    @BindView(R.id.fragment_activity_booking_loader_holder)
    ConstraintLayout mConstraintLayoutLoaderHolder;

    @BindView(R.id.fragment_activity_booking_lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;


    //======= Floating Menu =======
    public com.github.clans.fab.FloatingActionButton mFloatingActionButtonUpcoming,
            mFloatingActionButtonCompleted;

    @BindView(R.id.activity_mybookings_activities_relative_obstructor)
    RelativeLayout mRelativeLayoutObstructor;

    @BindView(R.id.activity_mybookings_activities_floating_button)
    public FloatingActionMenu mFloatingActionMenuShowOption;
    //=============================
    ActivityMyBookings mActivityMyBookings;
    /**
     * Replaced by a new instance each time the display list is rebuilt.
     */
    private ActivityBookingListAdapter mActivityBookingListAdapter;


    View createView;
    /**
     * Parses the server timestamps for check-in, check-out and booking date. The same instance is
     * shared by the filters, the adapter and getFormatedDate.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    private Date date;
    /**
     * Produces the short month-name, day and year text shown in the row labels.
     */
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

    /**
     * Captured once, when the fragment object is created. Every upcoming or completed comparison
     * and every row highlight uses that instant, not the time of the tap.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();

    public static FragmentActivitiesBooking newInstance() {
        return new FragmentActivitiesBooking();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(false);
        // The cast requires the host activity to be ActivityMyBookings. Any other host throws
        // ClassCastException here.
        mActivityMyBookings = (ActivityMyBookings) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_activities_booking, container,
                false);
        // Binding must come before setFloatingMenuAndButtons, which styles the bound menu.
        ButterKnife.bind(this, createView);

        // This call creates the two filter buttons, so their click listeners can only be attached
        // after it.
        setFloatingMenuAndButtons();
        mFloatingActionButtonCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCompletedTrips();
            }
        });
        mFloatingActionButtonUpcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpcomingTrips();
            }
        });
        // The obstructor covers the content while the menu is open. Touching it closes the menu
        // and consumes the touch. While it is invisible, touches pass through.
        mRelativeLayoutObstructor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mRelativeLayoutObstructor.getVisibility() == View.VISIBLE) {
                    mFloatingActionMenuShowOption.close(true);
                    return true;
                } else {
                    return false;
                }
            }
        });
        mFloatingActionMenuShowOption.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean b) {
                // Opening replaces the menu icon with a bitmap of the "all" label text (size 40,
                // white) and shows the obstructor.
                if (b) {
                    ((ImageView) mFloatingActionMenuShowOption.getMenuIconView()).setImageBitmap(ActivityMyBookings.textAsBitmap(getResources().getString(R.string.text_all), 40, Color.WHITE));
                    if (mRelativeLayoutObstructor.getVisibility() == View.INVISIBLE) {
                        mRelativeLayoutObstructor.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A filter button closes the menu itself; only a plain close shows all items
                    if (!isButtonPressed) {
                        // A close that no filter button caused returns the list to every booking.
                        setAllActivities();
                    } else {
                        isButtonPressed = false;
                    }
                    ((ImageView) mFloatingActionMenuShowOption.getMenuIconView()).setImageResource(R.drawable.icon_filter);
                    if (mRelativeLayoutObstructor.getVisibility() == View.VISIBLE) {
                        mRelativeLayoutObstructor.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });

        // Without a connection only an error dialog is shown. No request is sent and the loader is
        // not started.
        if (((ActivityMyBookings) mActivityMyBookings).mUtility.haveInternet()) {
            // The value "3" is sent as the request's type field.
            getBookingList("3");
        } else {
            ((ActivityMyBookings) mActivityMyBookings).mUtility.errorDialogWithTitle(mActivityMyBookings.getResources().getString(R.string.title_no_internet), mActivityMyBookings.getResources().getString(R.string.text_no_internet));
        }

        return createView;
    }

    /**
     * Keeps bookings whose check-in parses to a time at or after the captured instant. A null or
     * blank check-in is skipped. A ParseException leaves the time at 0, which also excludes the
     * booking.
     */
    private void setUpcomingTrips() {
        mArrayListActiviesBookingsTemp = new ArrayList<>();

        for (int i = 0; i < mArrayListActiviesBookings.size(); i++) {
            long timeInMillisDepart = 0;
            if (mArrayListActiviesBookings.get(i).getCheckin() != null && !mArrayListActiviesBookings.get(i).getCheckin().equalsIgnoreCase("")) {
                try {
                    date = inputFormat.parse(mArrayListActiviesBookings.get(i).getCheckin());
                    timeInMillisDepart = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Because the test is >=, a check-in exactly at the captured instant counts as
                // upcoming.
                if (timeInMillisDepart >= mCalendarCurrent.getTimeInMillis()) {
                    mArrayListActiviesBookingsTemp.add(mArrayListActiviesBookings.get(i));
                }
            }
        }
        // The count text is built before the emptiness check, but it is shown only when at least
        // one booking matched.
        String RecordFoundTemp = mArrayListActiviesBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_activity_found);

        if (mArrayListActiviesBookingsTemp.size() == 0) {
            mTextViewSearchedCarCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_activity_found));
        } else {
            mTextViewSearchedCarCounts.setText(RecordFoundTemp);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        // The new adapter reads the rebuilt display list through the outer field, so the list must
        // be assigned before this point.
        mActivityBookingListAdapter = new ActivityBookingListAdapter();

        mRecyclerViewActivityList.setLayoutManager(linearLayoutManager);
        mRecyclerViewActivityList.setAdapter(mActivityBookingListAdapter);
        mActivityBookingListAdapter.notifyDataSetChanged();
        // Closing without animation and then raising the flag lets the toggle listener's close
        // branch lower the flag rather than reset the list.
        mFloatingActionMenuShowOption.close(false);
        isButtonPressed = true;
    }

    /**
     * Shows every booking again by pointing the display list at the master list itself, not a
     * copy. Unlike the filter methods, it neither closes the menu nor touches the flag.
     */
    private void setAllActivities() {
        mArrayListActiviesBookingsTemp = mArrayListActiviesBookings;
        String RecordFoundTemp = mArrayListActiviesBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_activity_found);
        if (mArrayListActiviesBookingsTemp.size() == 0) {
            mTextViewSearchedCarCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_activity_found));
        } else {
            mTextViewSearchedCarCounts.setText(RecordFoundTemp);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mActivityBookingListAdapter = new ActivityBookingListAdapter();

        mRecyclerViewActivityList.setLayoutManager(linearLayoutManager);
        mRecyclerViewActivityList.setAdapter(mActivityBookingListAdapter);
        mActivityBookingListAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps bookings whose check-in and check-out both lie before the captured instant. Bookings
     * with a null or blank check-in are skipped.
     */
    private void setCompletedTrips() {
        mArrayListActiviesBookingsTemp = new ArrayList<>();
        for (int i = 0; i < mArrayListActiviesBookings.size(); i++) {
            long
                    timeInMillisDepart = 0, timeInMillisArrival = 0;
            if (mArrayListActiviesBookings.get(i).getCheckin() != null && !mArrayListActiviesBookings.get(i).getCheckin().equalsIgnoreCase("")) {
                // Both times are assigned only after both parses succeed. A ParseException on
                // either value therefore leaves both at 0, which is before the captured instant,
                // so that booking is listed as completed.
                try {
                    date = inputFormat.parse(mArrayListActiviesBookings.get(i).getCheckin());
                    Date date2 = inputFormat.parse(mArrayListActiviesBookings.get(i).getCheckout());
                    timeInMillisDepart = date.getTime();
                    timeInMillisArrival = date2.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Example with the captured instant T: check-in at T-2h and check-out at T-1h pass
                // both tests. A check-out at T+1h fails the inner test, and the check-in already
                // rules out "upcoming", so an activity still in progress appears in neither
                // filter.
                if (timeInMillisDepart < mCalendarCurrent.getTimeInMillis()) {
                    if (timeInMillisArrival < mCalendarCurrent.getTimeInMillis()) {
                        mArrayListActiviesBookingsTemp.add(mArrayListActiviesBookings.get(i));
                    }
                }
            }
        }
        String RecordFoundTemp = mArrayListActiviesBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_activity_found);

        if (mArrayListActiviesBookingsTemp.size() == 0) {
            mTextViewSearchedCarCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_activity_found));
        } else {
            mTextViewSearchedCarCounts.setText(RecordFoundTemp);
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mActivityBookingListAdapter = new ActivityBookingListAdapter();

        mRecyclerViewActivityList.setLayoutManager(linearLayoutManager);
        mRecyclerViewActivityList.setAdapter(mActivityBookingListAdapter);
        mActivityBookingListAdapter.notifyDataSetChanged();
        mFloatingActionMenuShowOption.close(false);
        isButtonPressed = true;
    }

    /**
     * Styles the bound menu with the theme's accent colour and builds the upcoming and completed
     * mini buttons in code. It adds them to the menu in that order.
     */
    public void setFloatingMenuAndButtons() {
        mFloatingActionMenuShowOption.getMenuIconView().setImageResource(R.drawable.icon_filter);
        mFloatingActionMenuShowOption.setMenuButtonLabelText(getResources().getString(R.string.text_all));
        mFloatingActionMenuShowOption.setMenuButtonColorNormal(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionMenuShowOption.setMenuButtonColorPressed(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionMenuShowOption.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        mFloatingActionMenuShowOption.setIconAnimated(false);
        /*Upcomming trip floating menu button !*/
        mFloatingActionButtonUpcoming = new com.github.clans.fab.FloatingActionButton(mActivityMyBookings);
        mFloatingActionButtonUpcoming.setLabelText(getResources().getString(R.string.text_upcoming));
        mFloatingActionButtonUpcoming.setColorNormal(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionButtonUpcoming.setLabelVisibility(View.VISIBLE);
        // One accent-coloured tint list is shared by both buttons. It is applied only on Lollipop
        // and later, where setImageTintList exists. Older versions keep the drawable's own
        // colours.
        ColorStateList csh = ColorStateList.valueOf(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFloatingActionButtonUpcoming.setImageTintList(csh);
        }
        mFloatingActionButtonUpcoming.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);


        mFloatingActionButtonUpcoming.setImageDrawable(ContextCompat.getDrawable(mActivityMyBookings, R.drawable.icon_upcoming_new));
        mFloatingActionButtonUpcoming.setButtonSize(com.github.clans.fab.FloatingActionButton.SIZE_MINI);
        mFloatingActionButtonUpcoming.show(true);
        mFloatingActionButtonUpcoming.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        /*Completed trip floating menu button*/
        mFloatingActionButtonCompleted = new com.github.clans.fab.FloatingActionButton(mActivityMyBookings);
        mFloatingActionButtonCompleted.setLabelText(getResources().getString(R.string.text_completed));
        mFloatingActionButtonCompleted.setColorNormal(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionButtonCompleted.setImageDrawable(ContextCompat.getDrawable(mActivityMyBookings, R.drawable.icon_completed_new));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFloatingActionButtonCompleted.setImageTintList(csh);
        }
        mFloatingActionButtonCompleted.setButtonSize(com.github.clans.fab.FloatingActionButton.SIZE_MINI);
        mFloatingActionButtonCompleted.setLabelVisibility(View.VISIBLE);
        mFloatingActionButtonCompleted.show(true);

        mFloatingActionMenuShowOption.addMenuButton(mFloatingActionButtonUpcoming);
        mFloatingActionMenuShowOption.addMenuButton(mFloatingActionButtonCompleted);
    }

    /**
     * Sends email, type and access token to the booking-list service and shows the loader until
     * the stream ends. The request is cut off after one minute by the timer. Any upstream error is
     * replaced by an empty stream, so such failures end in onComplete, which hides the loader and
     * leaves the lists unchanged.
     */
    private void getBookingList(String activityBookingId) {

        startAnimation();
        Map<String, String> mStringHashMap = new HashMap<>();
        mStringHashMap.put("email", ((ActivityMyBookings) mActivityMyBookings).mUtility.getAppPrefString("pref_user_email"));
        mStringHashMap.put("type", activityBookingId);
        mStringHashMap.put("access_token", ((ActivityMyBookings) mActivityMyBookings).mUtility.getAppPrefString("pref_user_access_token"));

        ((ActivityMyBookings) mActivityMyBookings).mUtility.mApiServicemTripSmart.getBookingList(mStringHashMap)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoBookingResponse>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoBookingResponse, ObservableSource<VoBookingResponse>>() {
                    // Passes each response through unchanged. The observer receives it on the main
                    // thread because of the observeOn step above.
                    @Override
                    public ObservableSource<VoBookingResponse> apply(VoBookingResponse response) throws Exception {
                        return Observable.just(response);

                    }

                })
                .subscribe(new Observer<VoBookingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoBookingResponse mBookingResponseVO) {
                        ((ActivityMyBookings) mActivityMyBookings).mUtility.HideProgress();
                        // A response that arrives while the fragment is not visible is dropped,
                        // and the lists keep their previous contents.
                        if (isVisible()) {
                            if (mBookingResponseVO != null) {
                                // Only a success value of "1" replaces the lists and rebuilds the
                                // adapter.
                                if (mBookingResponseVO.getSuccess().equalsIgnoreCase("1")) {
                                    // The cast assumes the service returns its data as an
                                    // ArrayList.
                                    mArrayListActiviesBookings = (ArrayList<VoBookingDataItems>) mBookingResponseVO.getData();
                                    String RecordFound = mArrayListActiviesBookings.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_activity_found);


                                    if (mArrayListActiviesBookings.size() == 0) {
                                        mTextViewSearchedCarCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_activity_found));
                                    } else {
                                        mTextViewSearchedCarCounts.setText(RecordFound);
                                    }

                                    // The display list becomes the same object as the master list,
                                    // so every fetched booking is shown until a filter is chosen.
                                    mArrayListActiviesBookingsTemp = mArrayListActiviesBookings;
                                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
                                    mActivityBookingListAdapter = new ActivityBookingListAdapter();

                                    mRecyclerViewActivityList.setLayoutManager(linearLayoutManager);
                                    mRecyclerViewActivityList.setAdapter(mActivityBookingListAdapter);
                                    mActivityBookingListAdapter.notifyDataSetChanged();
                                } else {
                                    // Status code E003 makes the host activity run clearAllData.
                                    // Any other failure leaves the screen as it was.
                                    if (mBookingResponseVO != null && mBookingResponseVO.getStatus_code().equalsIgnoreCase("E003")) {
                                        mActivityMyBookings.clearAllData(mActivityMyBookings);
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        stopAnimation();
                    }

                    @Override
                    public void onComplete() {
                        stopAnimation();
                    }
                });


    }

    /**
     * Hides the list and count label, shows the loader, and loops the bundled animation asset
     * until stopAnimation cancels it.
     */
    public void startAnimation() {
        ShowLoadingLayoutItems();
        mLottieAnimationView.setAnimation("moving_forward.json");
        mLottieAnimationView.setRepeatCount(ValueAnimator.INFINITE);
        mLottieAnimationView.playAnimation();
    }

    private void ShowLoadingLayoutItems() {
        mConstraintLayoutLoaderHolder.setVisibility(View.VISIBLE);
        mRecyclerViewActivityList.setVisibility(View.GONE);
        mTextViewSearchedCarCounts.setVisibility(View.GONE);
    }

    /**
     * Reverses ShowLoadingLayoutItems, so that the list and count label reappear over the hidden
     * loader.
     */
    public void HideLoadingContent() {
        mConstraintLayoutLoaderHolder.setVisibility(View.GONE);
        mRecyclerViewActivityList.setVisibility(View.VISIBLE);
        mTextViewSearchedCarCounts.setVisibility(View.VISIBLE);
    }

    /**
     * Cancels the looping animation before restoring the list and count label.
     */
    public void stopAnimation() {
        mLottieAnimationView.cancelAnimation();
        HideLoadingContent();
    }

    /**
     * Holds no list of its own. It reads the fragment's display list at count, bind and click
     * time, so replacing that list without a new adapter would change what later binds see.
     */
    public class ActivityBookingListAdapter extends RecyclerView.Adapter<ActivityBookingListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_activity_booking_list, parent, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        /**
         * Fills each label only when its source value is non-null and non-empty. A missing value
         * leaves the label as inflated from the row layout.
         */
        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            if (mArrayListActiviesBookingsTemp.get(position) != null) {
                // Both "oneway" and "return" hide the return block. Any other journey type leaves
                // its visibility as inflated.
                if ("oneway".equalsIgnoreCase(mArrayListActiviesBookingsTemp.get(position).getJourney_type())) {
                    holder.mConstraintLayoutReturnHolder.setVisibility(View.GONE);
                } else if ("return".equalsIgnoreCase(mArrayListActiviesBookingsTemp.get(position).getJourney_type())) {
                    holder.mConstraintLayoutReturnHolder.setVisibility(View.GONE);
                }
                if (mArrayListActiviesBookingsTemp.get(position).getBooking_date() != null && !mArrayListActiviesBookingsTemp.get(position).getBooking_date().equalsIgnoreCase("")) {
                    holder.mTextViewBookingDate.setText(getFormatedDate(mArrayListActiviesBookingsTemp.get(position).getBooking_date()));
                }

                if (mArrayListActiviesBookingsTemp.get(position).getApi_booking_id() != null && !mArrayListActiviesBookingsTemp.get(position).getApi_booking_id().equalsIgnoreCase("")) {
                    holder.mTextViewTripId.setText(mArrayListActiviesBookingsTemp.get(position).getApi_booking_id());
                }

                if (mArrayListActiviesBookingsTemp.get(position).getCheckin() != null && !mArrayListActiviesBookingsTemp.get(position).getCheckin().equalsIgnoreCase("")) {
                    holder.mTextViewInboundDepartureDate.setText(getFormatedDate(mArrayListActiviesBookingsTemp.get(position).getCheckin()));
                }

                if (mArrayListActiviesBookingsTemp.get(position).getCheckout() != null && !mArrayListActiviesBookingsTemp.get(position).getCheckout().equalsIgnoreCase("")) {
                    holder.mTextViewInboundArrivalDate.setText(getFormatedDate(mArrayListActiviesBookingsTemp.get(position).getCheckout()));
                }

                // A check-in later than the captured instant tints the row background with the
                // accent colour after adjustAlpha with 0.1, and colours the total in the accent.
                // Otherwise a fixed background colour is used. An unparsable check-in leaves both
                // untouched. The test here is strict, so a check-in exactly at the instant is
                // upcoming but not tinted.
                if (mArrayListActiviesBookingsTemp.get(position).getCheckin() != null && !mArrayListActiviesBookingsTemp.get(position).getCheckin().equalsIgnoreCase("")) {
                    long timeInMillisDepart = 0;
                    try {
                        Date date = inputFormat.parse(mArrayListActiviesBookingsTemp.get(position).getCheckin());
                        timeInMillisDepart = date.getTime();
                        if (timeInMillisDepart > mCalendarCurrent.getTimeInMillis()) {
                            int getAttributeColor = mActivityMyBookings.adjustAlpha(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent), 0.1f);
                            holder.mConstraintLayoutOnwardHolder.setBackgroundColor(getAttributeColor);
                            holder.mTextViewTotalAmount.setTextColor(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
                        } else {
                            holder.mConstraintLayoutOnwardHolder.setBackgroundColor(ContextCompat.getColor(mActivityMyBookings, R.color.color_booking_list_bg_new));
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }
                if (mArrayListActiviesBookingsTemp.get(position).getLocation_from() != null && !mArrayListActiviesBookingsTemp.get(position).getLocation_from().equalsIgnoreCase("")) {
                    holder.mTextViewInboundDepartureCity.setText(mArrayListActiviesBookingsTemp.get(position).getLocation_from());
                }
                // resource_info is parsed as JSON, and its product_title fills this label.
                // optString returns an empty string when the key is absent, which shows the
                // no-details text. Malformed JSON leaves the label unchanged.
                if (mArrayListActiviesBookingsTemp.get(position).getResource_info() != null && !mArrayListActiviesBookingsTemp.get(position).getResource_info().equalsIgnoreCase("")) {
                    try {
                        JSONObject jsonObject = new JSONObject(mArrayListActiviesBookingsTemp.get(position).getResource_info());
                        if (jsonObject.optString("product_title") != null && !jsonObject.optString("product_title").equalsIgnoreCase("")) {
                            holder.mTextViewInboundArrivalCity.setText(jsonObject.optString("product_title"));
                        } else {
                            holder.mTextViewInboundArrivalCity.setText(mActivityMyBookings.getResources().getString(R.string.no_details_found));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The journey type string is shown as it comes in this label.
                if (mArrayListActiviesBookingsTemp.get(position).getJourney_type() != null && !mArrayListActiviesBookingsTemp.get(position).getJourney_type().equalsIgnoreCase("")) {
                    holder.mTextViewInboundFlightHours.setText(mArrayListActiviesBookingsTemp.get(position).getJourney_type());
                }
                //soft_cash_used
                if (mArrayListActiviesBookingsTemp.get(position).getSoftcash_used() != null && !mArrayListActiviesBookingsTemp.get(position).getSoftcash_used().equalsIgnoreCase("")) {
                    // The soft cash value goes unchanged into the coins string resource.
                    holder.mTextViewCoins.setText(getResources().getString(R.string.text_hotel_search_list_price_text_coins, mArrayListActiviesBookingsTemp.get(position).getSoftcash_used()));
                }

                // All three amounts must be present, and commas are stripped before parsing.
                // Example: total "1,250.50", fees "20" and discount "5" give 1250.5 - 20 + 5 + 20
                // - 5 = 1250.5. That is printed as 1250.50 with two decimals in the device locale,
                // next to the currency code.
                if (mArrayListActiviesBookingsTemp.get(position).getTotal() != null && !mArrayListActiviesBookingsTemp.get(position).getTotal().equalsIgnoreCase("") &&
                        mArrayListActiviesBookingsTemp.get(position).getFees() != null && !mArrayListActiviesBookingsTemp.get(position).getFees().equalsIgnoreCase("") &&
                        mArrayListActiviesBookingsTemp.get(position).getDiscount() != null && !mArrayListActiviesBookingsTemp.get(position).getDiscount().equalsIgnoreCase("")) {
                    float mObLength = Float.parseFloat(mArrayListActiviesBookingsTemp.get(position).getTotal().replaceAll(",", "")) -
                            Float.parseFloat(mArrayListActiviesBookingsTemp.get(position).getFees().replaceAll(",", "")) +
                            Float.parseFloat(mArrayListActiviesBookingsTemp.get(position).getDiscount().replaceAll(",", "")) + Float.parseFloat(mArrayListActiviesBookingsTemp.get(position).getFees().replaceAll(",", "")) -
                            Float.parseFloat(mArrayListActiviesBookingsTemp.get(position).getDiscount().replaceAll(",", ""));
                    holder.mTextViewTotalAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mArrayListActiviesBookingsTemp.get(position).getCurrency_code(), String.format(Locale.getDefault(), "%.2f", (mObLength))));
                }

                // The listener captures the bind-time position. The size check ignores a click
                // whose position no longer exists after the display list was replaced by a shorter
                // one. The details screen receives the ids, type, resource info, cancellation
                // policy and the whole booking item.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position < mArrayListActiviesBookingsTemp.size()) {
                            Intent mIntent = new Intent(mActivityMyBookings, ActivityAccountActivityBookingDetails.class);
                            mIntent.putExtra("bookingId", mArrayListActiviesBookingsTemp.get(position).getBooking_id());
                            mIntent.putExtra("APIbookingId", mArrayListActiviesBookingsTemp.get(position).getApi_booking_id());
                            mIntent.putExtra("type", mArrayListActiviesBookingsTemp.get(position).getJourney_type());
                            mIntent.putExtra("resource_info", mArrayListActiviesBookingsTemp.get(position).getResource_info());
                            mIntent.putExtra("cancellationData", mArrayListActiviesBookingsTemp.get(position).getCancellation_policy());
                            mIntent.putExtra(Constant.VORESPONSESEACTIVITYDATA, mArrayListActiviesBookingsTemp.get(position));
                            startActivity(mIntent);
                        }
                    }
                });
            }
        }

        /**
         * A null display list counts as zero rows.
         */
        @Override
        public int getItemCount() {
            if (mArrayListActiviesBookingsTemp != null) {
                return mArrayListActiviesBookingsTemp.size();
            } else {
                return 0;
            }

        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_activity_booking_list_textview_booked_date)
            TextView mTextViewBookingDate;

            @BindView(R.id.row_activity_booking_list_textview_trip_id)
            TextView mTextViewTripId;

            @BindView(R.id.row_activity_booking_list_textview_total_amount)
            TextView mTextViewTotalAmount;

            @BindView(R.id.row_activity_booking_list_textview_inbound_departure_city)
            TextView mTextViewInboundDepartureCity;

            @BindView(R.id.row_activity_booking_list_textview_inbound_arrival_city)
            TextView mTextViewInboundArrivalCity;

            @BindView(R.id.row_activity_booking_list_textview_flight_depart_date)
            TextView mTextViewInboundDepartureDate;

            @BindView(R.id.row_activity_booking_list_textview_flight_arrive_date)
            TextView mTextViewInboundArrivalDate;

            @BindView(R.id.row_activity_booking_list_textview_car_type_value)
            TextView mTextViewInboundFlightHours;

            @BindView(R.id.row_activity_booking_list_return_holder)
            ConstraintLayout mConstraintLayoutReturnHolder;

            @BindView(R.id.row_activity_booking_flight_onward_holder)
            ConstraintLayout mConstraintLayoutOnwardHolder;


            @BindView(R.id.row_flight_booking_list_textview_coins)
            TextView mTextViewCoins;


            /**
             * ButterKnife.bind fills the annotated fields from the row view through the generated
             * binding class.
             */
            public ViewHolder(View itemView) {
                super(itemView);
                ButterKnife.bind(this, itemView);
            }
        }

        /**
         * Returning the position gives every row its own view type. RecyclerView then reuses a
         * holder only for the same position, and inflates a separate row for each position.
         */
        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }

    /**
     * Parses a server timestamp with inputFormat and reformats it as month abbreviation, day and
     * year. A ParseException yields an empty string, which the caller still sets as the label
     * text.
     */
    public String getFormatedDate(String dob) {
        String mFormattedDate = "";
        try {
            Date date = inputFormat.parse(dob);
            mFormattedDate = mSimpleDateFormatPrint.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return mFormattedDate;
    }


}
