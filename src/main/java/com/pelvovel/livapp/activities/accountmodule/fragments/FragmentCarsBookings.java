/*
 * Shows the signed-in user's car bookings in a list, with a floating menu that filters it to all,
 * upcoming or completed trips. On view creation it requests the bookings through the host
 * activity's API service and shows a loading GIF until the request ends. The full reply is kept in
 * mArrayListCarBookings. The filter methods rebuild mArrayListCarBookingsTemp by comparing
 * check-in and check-out times with a calendar captured when the fragment object was made, then
 * attach a fresh adapter that reads only that list. Tapping a row opens the booking-detail screen
 * with that booking's identifiers.
 */
package com.pelvovel.livapp.activities.accountmodule.fragments;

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

import com.bumptech.glide.Glide;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountCarBookingDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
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

public class FragmentCarsBookings extends Fragment {
    private static final String TAG = "FragmentCarsBookings";
    @BindView(R.id.fragment_car_booking_floating_button)
    public FloatingActionMenu mFloatingActionMenuShowOption;
    /**
     * These two buttons are built in code by setFloatingMenuAndButtons rather than bound, so they
     * stay null until that method runs.
     */
    public FloatingActionButton mFloatingActionButtonUpcoming;
    public FloatingActionButton mFloatingActionButtonCompleted;
    @BindView(R.id.fragment_car_booking_lottie_animation_view)
    public ImageView mLottieAnimationView;
    @BindView(R.id.fragment_car_booking_loader_holder)
    public ConstraintLayout mConstraintLayoutLoaderHolder;
    /**
     * Overlay shown while the menu is open. Touches on it close the menu instead of reaching the
     * list.
     */
    @BindView(R.id.fragment_car_booking_relative_obstructor)
    RelativeLayout mRelativeLayoutObstructor;
    /**
     * Set after an upcoming or completed filter closes the menu. When the menu's close handler
     * sees it, the handler keeps that filter instead of resetting to all bookings, and clears the
     * flag again.
     */
    private boolean isButtonPressed = false;
    ActivityMyBookings mActivityMyBookings;
    @BindView(R.id.fragment_car_booking_recycler_view)
    public RecyclerView mRecyclerViewCarLists;
    @BindView(R.id.fragment_car_booking_counts)
    public TextView mTextViewSearchedCarCounts;
    /**
     * Full result of the last successful request. The filters read from it but never change its
     * contents.
     */
    public ArrayList<VoBookingDataItems> mArrayListCarBookings = new ArrayList<>();
    /**
     * List the adapter actually shows. After a fetch or setAllCars it is the same list object as
     * mArrayListCarBookings. The upcoming and completed filters replace it with a new list.
     */
    public ArrayList<VoBookingDataItems> mArrayListCarBookingsTemp = new ArrayList<>();
    /**
     * Parses server timestamps for check-in, check-out and booking date. A string in any other
     * shape throws ParseException, which each caller catches and logs.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    private CarBookingListAdapter mCarBookingListAdapter;
    View createView;
    /**
     * Scratch holder for the last parsed check-in, shared by both filters.
     */
    private Date date;
    /**
     * Taken once when the fragment object is created, so "now" for the filters and row colouring
     * does not advance while this instance lives.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();


    public FragmentCarsBookings() {
        super();
    }

    public static FragmentCarsBookings newInstance() {
        return new FragmentCarsBookings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(false);
        // The cast fails in any host other than ActivityMyBookings. Most methods below go through
        // it for resources, preferences, dialogs and the API service.
        mActivityMyBookings = (ActivityMyBookings) getActivity();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_cars_bookings, container, false);
        // Must come before any @BindView field is touched below, including the loader views that
        // getBookingList toggles.
        ButterKnife.bind(this, createView);


        // Without a connection no request is made, and the user only gets the no-internet dialog.
        if (mActivityMyBookings.mUtility.haveInternet()) {
            getBookingList("2");
        } else {
            mActivityMyBookings.mUtility.errorDialogWithTitle(mActivityMyBookings.getResources().getString(R.string.title_no_internet), mActivityMyBookings.getResources().getString(R.string.text_no_internet));
        }

        // Must run before the two listeners below, because it creates the buttons they are set on.
        setFloatingMenuAndButtons();

        mFloatingActionButtonCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setCompletedTrips();
            }
        });

        mFloatingActionButtonUpcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setUpcomingTrips();
            }
        });

        mRelativeLayoutObstructor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While the overlay is visible, a touch closes the menu and is consumed. When
                // hidden, it returns false so the touch passes through.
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
            public void onMenuToggle(boolean opened) {
                // Opening swaps the filter icon for the rendered "all" text image and reveals the
                // overlay.
                if (opened) {
                    mFloatingActionMenuShowOption.getMenuIconView().setImageBitmap(ActivityMyBookings.textAsBitmap(getResources().getString(R.string.text_all), 40, Color.WHITE));
                    //Check if mRelativeLayoutObstructor is Visible Or Hidden .If it is hidden make it visible.
                    if (mRelativeLayoutObstructor.getVisibility() == View.INVISIBLE) {
                        mRelativeLayoutObstructor.setVisibility(View.VISIBLE);
                    }

                } else {
                    // Any close that did not follow a filter button, such as a tap on the overlay
                    // or on the menu button, shows all bookings again.
                    if (!isButtonPressed) {
                        setAllCars();
                    } else {
                        isButtonPressed = false;
                    }
                    // Closing always restores the filter icon that opening replaced.
                    mFloatingActionMenuShowOption.getMenuIconView().setImageResource(R.drawable.icon_filter);
                    //Check if mRelativeLayoutObstructor is Visible Or Hidden .If it is visible make it hidden.
                    if (mRelativeLayoutObstructor.getVisibility() == View.VISIBLE) {
                        mRelativeLayoutObstructor.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });


        if (mActivityMyBookings.mUtility.haveInternet()) {
            // Fetches again with the same type. Each call subscribes a new request and restarts
            // the loader.
            getBookingList("2");
        } else {
            mActivityMyBookings.mUtility.errorDialogWithTitle(mActivityMyBookings.getResources().getString(R.string.title_no_internet), mActivityMyBookings.getResources().getString(R.string.text_no_internet));
        }

        return createView;
    }

    /**
     * Styles the menu button with the theme accent colour. It then builds the upcoming and
     * completed mini buttons in code and adds them to the menu, upcoming first.
     */
    public void setFloatingMenuAndButtons() {
        mFloatingActionMenuShowOption.getMenuIconView().setImageResource(R.drawable.icon_filter);
        mFloatingActionMenuShowOption.setMenuButtonLabelText(getResources().getString(R.string.text_all));
        mFloatingActionMenuShowOption.setMenuButtonColorNormal(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionMenuShowOption.setMenuButtonColorPressed(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionMenuShowOption.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        mFloatingActionMenuShowOption.setIconAnimated(false);

        mFloatingActionButtonUpcoming = new FloatingActionButton(mActivityMyBookings);
        mFloatingActionButtonUpcoming.setLabelText(getResources().getString(R.string.text_upcoming));
        mFloatingActionButtonUpcoming.setColorNormal(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionButtonUpcoming.setLabelVisibility(View.VISIBLE);
        // One accent ColorStateList is shared by both mini buttons as their icon tint.
        ColorStateList colors = ColorStateList.valueOf(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        // setImageTintList exists on ImageView only from API 21, so on older versions the icons
        // keep their own colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFloatingActionButtonUpcoming.setImageTintList(colors);
        }
        mFloatingActionButtonUpcoming.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        mFloatingActionButtonUpcoming.setImageDrawable(ContextCompat.getDrawable(mActivityMyBookings, R.drawable.icon_upcoming_new));
        mFloatingActionButtonUpcoming.setButtonSize(FloatingActionButton.SIZE_MINI);
        mFloatingActionButtonUpcoming.show(true);
        mFloatingActionButtonUpcoming.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);

        mFloatingActionButtonCompleted = new FloatingActionButton(mActivityMyBookings);
        mFloatingActionButtonCompleted.setLabelText(getResources().getString(R.string.text_completed));
        mFloatingActionButtonCompleted.setColorNormal(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionButtonCompleted.setImageDrawable(ContextCompat.getDrawable(mActivityMyBookings, R.drawable.icon_completed_new));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFloatingActionButtonCompleted.setImageTintList(colors);
        }
        mFloatingActionButtonCompleted.setButtonSize(FloatingActionButton.SIZE_MINI);
        mFloatingActionButtonCompleted.setLabelVisibility(View.VISIBLE);
        mFloatingActionButtonCompleted.show(true);

        mFloatingActionMenuShowOption.addMenuButton(mFloatingActionButtonUpcoming);
        mFloatingActionMenuShowOption.addMenuButton(mFloatingActionButtonCompleted);

    }

    /**
     * Posts the saved email and access token with the given type and fills the list from the
     * reply. The request runs on the IO scheduler and is delivered on the main thread. It is cut
     * off after one minute, and any error is replaced by an empty stream, so a timeout or a
     * failure also ends in onComplete, which hides the loader.
     */
    private void getBookingList(String booking) {
        startAnimation();
        Map<String, String> paramHashMapLogin = new HashMap<>();
        paramHashMapLogin.put("email", mActivityMyBookings.mUtility.getAppPrefString("pref_user_email"));
        paramHashMapLogin.put("type", booking);
        paramHashMapLogin.put("access_token", mActivityMyBookings.mUtility.getAppPrefString("pref_user_access_token"));


        mActivityMyBookings.mUtility.mApiServicemTripSmart.getBookingList(paramHashMapLogin)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoBookingResponse>empty()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<VoBookingResponse, ObservableSource<VoBookingResponse>>() {
            @Override
            public ObservableSource<VoBookingResponse> apply(VoBookingResponse AppReleaseVoResponse) throws Exception {
                // Passes each response on unchanged.
                return Observable.just(AppReleaseVoResponse);
            }
        })
                .subscribe(new Observer<VoBookingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(VoBookingResponse voBookingResponse) {
                        // Hides the utility's progress indicator. The GIF loader is hidden
                        // separately when the stream completes.
                        mActivityMyBookings.mUtility.HideProgress();
                        // A reply that arrives while the fragment is not visible is dropped
                        // without touching the views.
                        if (isVisible() && voBookingResponse != null) {
                            // "1" in success marks a good reply. Failing that, status code E003
                            // hands off to the activity's clearAllData, and any other failure
                            // leaves the screen as it was.
                            if (voBookingResponse.getSuccess().equalsIgnoreCase("1")) {
                                mArrayListCarBookings = (ArrayList<VoBookingDataItems>) voBookingResponse.getData();
                                // Count label. For example, 3 bookings give "3 " followed by the
                                // all-cars text, while an empty list shows the no-bookings text
                                // instead.
                                String searchedTrip = mArrayListCarBookings.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_all_car);

                                if (mArrayListCarBookings.size() == 0) {
                                    mTextViewSearchedCarCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_car_booking));
                                } else {
                                    mTextViewSearchedCarCounts.setText(searchedTrip);
                                }

                                // Aliasing makes the adapter show the full list until a filter
                                // replaces it.
                                mArrayListCarBookingsTemp = mArrayListCarBookings;

                                // A new layout manager and adapter are set each time. The adapter
                                // keeps no data of its own and reads mArrayListCarBookingsTemp
                                // directly.
                                RecyclerView.LayoutManager resultLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
                                mCarBookingListAdapter = new CarBookingListAdapter();
                                mRecyclerViewCarLists.setLayoutManager(resultLayoutManager);
                                mRecyclerViewCarLists.setAdapter(mCarBookingListAdapter);
                                mCarBookingListAdapter.notifyDataSetChanged();

                            } else if (voBookingResponse != null && voBookingResponse.getStatus_code().equalsIgnoreCase("E003")) {
                                mActivityMyBookings.clearAllData(mActivityMyBookings);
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
     * Keeps bookings whose check-in is at or after the captured current time. Missing or blank
     * check-ins are skipped. A check-in that fails to parse leaves inboundDate at 0, which lies
     * before any real current time, so that booking is left out.
     */
    private void setUpcomingTrips() {
        mArrayListCarBookingsTemp = new ArrayList<VoBookingDataItems>();
        for (int i = 0; i < mArrayListCarBookings.size(); i++) {
            if (mArrayListCarBookings.get(i).getCheckin() != null && !mArrayListCarBookings.get(i).getCheckin().equalsIgnoreCase("")) {
                long inboundDate = 0;
                try {
                    date = inputFormat.parse(mArrayListCarBookings.get(i).getCheckin());
                    inboundDate = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Because the test is >=, a check-in exactly at the captured time counts as
                // upcoming, as does one an hour later.
                if (inboundDate >= mCalendarCurrent.getTimeInMillis()) {
                    mArrayListCarBookingsTemp.add(mArrayListCarBookings.get(i));
                }

            }
        }

        String searchedTrip = mArrayListCarBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_all_car);


        if (mArrayListCarBookingsTemp.size() == 0) {
            mTextViewSearchedCarCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_car_booking));
        } else {
            mTextViewSearchedCarCounts.setText(searchedTrip);
        }

        RecyclerView.LayoutManager resultLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mCarBookingListAdapter = new CarBookingListAdapter();
        mRecyclerViewCarLists.setLayoutManager(resultLayoutManager);
        mRecyclerViewCarLists.setAdapter(mCarBookingListAdapter);
        mCarBookingListAdapter.notifyDataSetChanged();

        // Closes the menu without animation, then sets isButtonPressed, which the close handler
        // checks to keep this filtered list.
        mFloatingActionMenuShowOption.close(false);
        isButtonPressed = true;
    }

    /**
     * Restores the unfiltered list by aliasing it and refreshes the count and adapter. It is
     * called from the close handler, so it does not close the menu itself.
     */
    private void setAllCars() {

        mArrayListCarBookingsTemp = mArrayListCarBookings;

        String searchedTrip = mArrayListCarBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_all_car);


        if (mArrayListCarBookingsTemp.size() == 0) {
            mTextViewSearchedCarCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_car_booking));
        } else {
            mTextViewSearchedCarCounts.setText(searchedTrip);
        }

        RecyclerView.LayoutManager resultLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mCarBookingListAdapter = new CarBookingListAdapter();
        mRecyclerViewCarLists.setLayoutManager(resultLayoutManager);
        mRecyclerViewCarLists.setAdapter(mCarBookingListAdapter);
        mCarBookingListAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps bookings whose check-in and check-out both lie before the captured current time. Both
     * stamps are assigned only after both parses succeed. If either parse fails, both stay 0,
     * which counts as past, and the booking is kept.
     */
    private void setCompletedTrips() {
        mArrayListCarBookingsTemp = new ArrayList<VoBookingDataItems>();
        for (int i = 0; i < mArrayListCarBookings.size(); i++) {
            if (mArrayListCarBookings.get(i).getCheckin() != null && !mArrayListCarBookings.get(i).getCheckin().equalsIgnoreCase("")) {
                long inboundDate = 0;
                long outBoundDate = 0;
                try {
                    date = inputFormat.parse(mArrayListCarBookings.get(i).getCheckin());
                    Date returnDate = inputFormat.parse(mArrayListCarBookings.get(i).getCheckout());
                    inboundDate = date.getTime();
                    outBoundDate = returnDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // For example, a check-in a day earlier with a check-out an hour earlier passes. A
                // rental that has started but not yet ended fails the check-out test here and the
                // upcoming test too, so it appears in neither filter.
                if (inboundDate < mCalendarCurrent.getTimeInMillis() && outBoundDate < mCalendarCurrent.getTimeInMillis()) {
                    mArrayListCarBookingsTemp.add(mArrayListCarBookings.get(i));
                }
            }
        }

        String searchedTrip = mArrayListCarBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_all_car);


        if (mArrayListCarBookingsTemp.size() == 0) {
            mTextViewSearchedCarCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_car_booking));
        } else {
            mTextViewSearchedCarCounts.setText(searchedTrip);
        }

        RecyclerView.LayoutManager resultLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mCarBookingListAdapter = new CarBookingListAdapter();
        mRecyclerViewCarLists.setLayoutManager(resultLayoutManager);
        mRecyclerViewCarLists.setAdapter(mCarBookingListAdapter);
        mCarBookingListAdapter.notifyDataSetChanged();

        mFloatingActionMenuShowOption.close(false);
        isButtonPressed = true;
    }


    /**
     * Shows the loader in place of the list and count, then plays the car GIF into the image view
     * through Glide. Glide is tied to the application context, not to the fragment.
     */
    public void startAnimation() {
        ShowLoadingLayoutItems();
        Glide.with(mActivityMyBookings.getApplicationContext())
                .asGif()
                .load(R.drawable.car_search)
                .into(mLottieAnimationView);
    }

    /**
     * Hides the count text as well, so an old count is not shown while a new request runs.
     */
    private void ShowLoadingLayoutItems() {
        mConstraintLayoutLoaderHolder.setVisibility(View.VISIBLE);
        mRecyclerViewCarLists.setVisibility(View.GONE);
        mTextViewSearchedCarCounts.setVisibility(View.GONE);

    }

    public void HideLoadingContent() {
        mConstraintLayoutLoaderHolder.setVisibility(View.GONE);
        mRecyclerViewCarLists.setVisibility(View.VISIBLE);
        mTextViewSearchedCarCounts.setVisibility(View.VISIBLE);
    }

    /**
     * Only swaps the views back. The GIF is hidden along with its holder rather than stopped.
     */
    public void stopAnimation() {
        HideLoadingContent();
    }

    /**
     * Reformats a server timestamp into abbreviated month, day and year. On a ParseException it
     * logs and returns an empty string, so the row shows blank text.
     */
    public String getFormatedDate(String strInputDate) {
        String date = "";
        try {
            Date d = inputFormat.parse(strInputDate);
            date = mSimpleDateFormatPrint.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return date;
    }

    /**
     * Rows are read from mArrayListCarBookingsTemp at bind time. The list on screen changes only
     * when that field is replaced and a new adapter is attached, as every loader and filter method
     * does.
     */
    public class CarBookingListAdapter extends RecyclerView.Adapter<CarBookingListAdapter.ViewHolder> {

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.row_car_booking_list, viewGroup, false);
            return new ViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, final int position) {
            // A null entry is left as inflated, with no text, colour or click listener set.
            if (mArrayListCarBookingsTemp.get(position) != null) {
                //Hide the return view for both one-way and return journeys.
                if ("oneway".equalsIgnoreCase(mArrayListCarBookingsTemp.get(position).getJourney_type()))
                    viewHolder.mConstraintLayoutReturnHolder.setVisibility(View.GONE);
                else if ("return".equalsIgnoreCase(mArrayListCarBookingsTemp.get(position).getJourney_type())) {
                    viewHolder.mConstraintLayoutReturnHolder.setVisibility(View.GONE);
                }

                // Each text below is set only when its value is present and non-empty. An empty
                // value leaves whatever text the view already holds.
                if (mArrayListCarBookingsTemp.get(position).getBooking_date() != null && !mArrayListCarBookingsTemp.get(position).getBooking_date().equalsIgnoreCase("")) {
                    viewHolder.mTextViewBookingDate.setText(getFormatedDate(mArrayListCarBookingsTemp.get(position).getBooking_date()));
                }

                if (mArrayListCarBookingsTemp.get(position).getApi_booking_id() != null && !mArrayListCarBookingsTemp.get(position).getApi_booking_id().equalsIgnoreCase("")) {
                    viewHolder.mTextViewTripId.setText(mArrayListCarBookingsTemp.get(position).getApi_booking_id());
                }

                if (mArrayListCarBookingsTemp.get(position).getCheckin() != null && !mArrayListCarBookingsTemp.get(position).getCheckin().equalsIgnoreCase("")) {
                    viewHolder.mTextViewInboundDepartureDate.setText(getFormatedDate(mArrayListCarBookingsTemp.get(position).getCheckin()));
                }

                if (mArrayListCarBookingsTemp.get(position).getCheckout() != null && !mArrayListCarBookingsTemp.get(position).getCheckout().equalsIgnoreCase("")) {
                    viewHolder.mTextViewInboundArrivalDate.setText(getFormatedDate(mArrayListCarBookingsTemp.get(position).getCheckout()));

                }

                // The colouring needs both timestamps. If either is missing, the onward block
                // keeps its current background.
                if (mArrayListCarBookingsTemp.get(position).getCheckin() != null && !mArrayListCarBookingsTemp.get(position).getCheckin().equalsIgnoreCase("")
                        && mArrayListCarBookingsTemp.get(position).getCheckout() != null && !mArrayListCarBookingsTemp.get(position).getCheckout().equalsIgnoreCase("")) {
                    try {
                        Date onwardDate = inputFormat.parse(mArrayListCarBookingsTemp.get(position).getCheckin());
                        Date returnDate = inputFormat.parse(mArrayListCarBookingsTemp.get(position).getCheckout());

                        long depOnwardDate = onwardDate.getTime();
                        long arrivalReturnDate = returnDate.getTime();

                        // Rows whose rental lies wholly after the captured time get the accent
                        // colour at 10% alpha behind the onward block and an accent-coloured
                        // total. All others get the plain list background.
                        if (depOnwardDate > mCalendarCurrent.getTimeInMillis() && arrivalReturnDate > mCalendarCurrent.getTimeInMillis()) {
                            int colorTabSelected = mActivityMyBookings.adjustAlpha(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent), 0.1f);
                            viewHolder.mConstraintLayoutOnwardHolder.setBackgroundColor(colorTabSelected);
                            viewHolder.mTextViewTotalAmount.setTextColor(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
                        } else {
                            viewHolder.mConstraintLayoutOnwardHolder.setBackgroundColor(ContextCompat.getColor(mActivityMyBookings, R.color.color_booking_list_bg_new));
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }


                if (mArrayListCarBookingsTemp.get(position).getLocation_from() != null && !mArrayListCarBookingsTemp.get(position).getLocation_from().equalsIgnoreCase("")) {
                    viewHolder.mTextViewInboundDepartureCity.setText(mArrayListCarBookingsTemp.get(position).getLocation_from());


                }

                if (mArrayListCarBookingsTemp.get(position).getLocation_to() != null && !mArrayListCarBookingsTemp.get(position).getLocation_to().equalsIgnoreCase("")) {
                    viewHolder.mTextViewInboundArrivalCity.setText(mArrayListCarBookingsTemp.get(position).getLocation_to());


                }

                if (mArrayListCarBookingsTemp.get(position).getJourney_type() != null && !mArrayListCarBookingsTemp.get(position).getJourney_type().equalsIgnoreCase("")) {
                    // The journey type string is shown as is in the car-type view.
                    viewHolder.mTextViewInboundFlightHours.setText(mArrayListCarBookingsTemp.get(position).getJourney_type());

                }


                if (mArrayListCarBookingsTemp.get(position).getTotal() != null && !mArrayListCarBookingsTemp.get(position).getTotal().equalsIgnoreCase("")) {
                    // Commas are stripped before parsing, then two decimals are formatted in the
                    // device locale. For example, "1,234.5" becomes "1234.50", which is passed
                    // with the currency code to the string resource.
                    viewHolder.mTextViewTotalAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mArrayListCarBookingsTemp.get(position).getCurrency_code(), String.format(Locale.getDefault(), "%.2f", Float.parseFloat(mArrayListCarBookingsTemp.get(position).getTotal().replaceAll(",", "")))));
                }

                // position is fixed when the row is bound. The size check stops a stale position
                // from reading past the end of a list that a filter has since shortened.
                viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position < mArrayListCarBookingsTemp.size()) {
                            Intent intent = new Intent(mActivityMyBookings, ActivityAccountCarBookingDetails.class);
                            // Sends the booking id, API booking id, journey type, cancellation
                            // policy and currency under these keys for the detail screen.
                            intent.putExtra("bookingId", mArrayListCarBookingsTemp.get(position).getBooking_id());
                            intent.putExtra("APIbookingId", mArrayListCarBookingsTemp.get(position).getApi_booking_id());
                            intent.putExtra("type", mArrayListCarBookingsTemp.get(position).getJourney_type());
                            intent.putExtra("cancellationData", mArrayListCarBookingsTemp.get(position).getCancellation_policy());
                            intent.putExtra("currency", mArrayListCarBookingsTemp.get(position).getCurrency_code());
                            startActivity(intent);
                        }
                    }

                });


            }
        }

        @Override
        public int getItemCount() {
            return mArrayListCarBookingsTemp.size();
        }


        @Override
        public int getItemViewType(int position) {
            // Returning the position makes every row its own view type. RecyclerView then reuses a
            // row view only for the same position and inflates a new one for each other position.
            return position;
        }

        // Provide a reference to the views for each data item
        // Complex data items may need more than one view per item, and
        // you provide access to all the views for a data item in a view holder
        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.row_car_booking_list_textview_booked_date)
            TextView mTextViewBookingDate;
            @BindView(R.id.row_car_booking_list_textview_trip_id)
            TextView mTextViewTripId;
            @BindView(R.id.row_car_booking_list_textview_total_amount)
            TextView mTextViewTotalAmount;

            @BindView(R.id.row_car_booking_list_textview_inbound_departure_city)
            TextView mTextViewInboundDepartureCity;
            @BindView(R.id.row_car_booking_list_textview_inbound_arrival_city)
            TextView mTextViewInboundArrivalCity;
            @BindView(R.id.row_car_booking_list_textview_flight_depart_date)
            TextView mTextViewInboundDepartureDate;
            @BindView(R.id.row_car_booking_list_textview_flight_arrive_date)
            TextView mTextViewInboundArrivalDate;
            /**
             * Holds the car-type value view, which onBindViewHolder fills with the journey type.
             */
            @BindView(R.id.row_car_booking_list_textview_car_type_value)
            TextView mTextViewInboundFlightHours;


            @BindView(R.id.row_car_booking_list_return_holder)
            ConstraintLayout mConstraintLayoutReturnHolder;
            @BindView(R.id.row_car_booking_flight_onward_holder)
            ConstraintLayout mConstraintLayoutOnwardHolder;

            public ViewHolder(View v) {

                super(v);
                // Fills the annotated fields through the generated ViewHolder_ViewBinding, which
                // fails if any of these ids is missing from the row layout.
                ButterKnife.bind(this, v);


            }
        }

    }
}
