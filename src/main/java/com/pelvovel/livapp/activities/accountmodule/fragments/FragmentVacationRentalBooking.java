/*
 * Shows the user's vacation-rental bookings in a RecyclerView and lets a floating menu filter them
 * into upcoming or completed stays. When the view is created, one booking-list request with type
 * "4" fills mArrayListVacationRentalBookings, the full list. The adapter reads only
 * mArrayListVacationRentalBookingsTemp, so each filter rebuilds that list, updates the count text
 * and installs a new adapter. Closing the menu without picking a filter restores the full list;
 * the isButtonPressed flag tells the toggle listener which case it is handling. A loading view
 * replaces the list while the request runs and is hidden when the request completes or errors.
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
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountVactionRentalBookingDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.helpers.Utility;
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

public class FragmentVacationRentalBooking extends Fragment {


    /**
     * The full list from the last successful response; onNext replaces it as a whole, so it is
     * never merged with earlier results.
     */
    public ArrayList<VoBookingDataItems> mArrayListVacationRentalBookings = new ArrayList<>();
    Utility mUtility;
    View createView;
    HotelBookingListAdapter mHotelBookingListAdapter;
    ActivityMyBookings mActivityMyBookings;

    /**
     * The list the adapter binds and counts. It is either the same object as the full list (the
     * "all" view) or a fresh list built by a filter, so changes made through one "all" reference
     * show up in the other.
     */
    public ArrayList<VoBookingDataItems> mArrayListVacationRentalBookingsTemp = new ArrayList<>();

    @BindView(R.id.fragment_hotels_booking_floating_button)
    public FloatingActionMenu mFloatingActionMenuShowOption;

    @BindView(R.id.fragment_hotel_booking_relative_obstructor)
    RelativeLayout mRelativeLayoutObstructor;

    /**
     * These two buttons are not bound from the layout; setFloatingMenuAndButtons creates them, and
     * it must run before any listener is attached to them.
     */
    public FloatingActionButton mFloatingActionButtonUpcoming;
    public FloatingActionButton mFloatingActionButtonCompleted;

    @BindView(R.id.fragment_hotel_booking_recycler_view)
    public RecyclerView mRecyclerViewHotelLists;

    @BindView(R.id.fragment_hotel_booking_counts)
    public TextView mTextViewSearchedHotelCounts;

    @BindView(R.id.fragment_hotel_booking_loader_holder)
    public ConstraintLayout mConstraintLayoutLoaderHolder;

    @BindView(R.id.fragment_hotel_booking_lottie_animation_view)
    public ImageView mLottieAnimationView;


    /**
     * Scratch date reused by both filter loops; it carries no meaning between calls.
     */
    private Date mDateCheckIn;
    String mCurrency;

    /**
     * Check-in and check-out strings are parsed with the first pattern, which gives local midnight
     * of that day, and shown with the second, in the device's locale.
     */
    SimpleDateFormat mSimpleDateFormateCheckInOut = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat mSimpleDateFormateCheckInOutDisplay = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());

    /**
     * Booking timestamps include the time of day, so they use their own parse and display pair.
     */
    SimpleDateFormat mSimpleDateFormateBooked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    SimpleDateFormat mSimpleDateFormateBookedDisplay = new SimpleDateFormat("MMM dd,yyyy. HH:mm:ss", Locale.getDefault());

    /**
     * Set by a filter just before it closes the menu, so the close does not replace the filtered
     * list with the full one; the toggle listener resets it.
     */
    private boolean isButtonPressed = false;

    /**
     * Taken once when the fragment object is created, so every "now" comparison in the filters and
     * the row colouring uses that moment, not the time of the check.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();

    public FragmentVacationRentalBooking() {

    }

    public static FragmentVacationRentalBooking newInstance() {
        return new FragmentVacationRentalBooking();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be ActivityMyBookings; the cast fails otherwise, and later code
        // reads its mUtility and resources.
        mActivityMyBookings = (ActivityMyBookings) getActivity();
        mUtility = new Utility(getActivity());

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        createView = inflater.inflate(R.layout.fragment_hotels_booking, container, false);
        // Binding must come before any use of the @BindView fields below, including the menu
        // setup.
        ButterKnife.bind(this, createView);

        mCurrency = mUtility.getAppPrefString("pref_currency");
        // A missing or empty stored currency falls back to "USD".
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }

        // Creates the Upcoming and Completed buttons; the click listeners further down would hit
        // null fields if this ran later.
        setFloatingMenuAndButtons();


        // While the overlay is visible it takes every touch and closes the menu, so taps do not
        // reach the list underneath; when it is invisible, touches pass through.
        mRelativeLayoutObstructor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mRelativeLayoutObstructor.getVisibility() == View.VISIBLE) {
                    mFloatingActionMenuShowOption.close(true);
                    return true;
                }
                return false;
            }
        });

        mFloatingActionMenuShowOption.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                // On opening, the menu icon becomes a bitmap of the "all" label and the overlay
                // appears behind the menu.
                if (opened) {
                    mFloatingActionMenuShowOption.getMenuIconView().setImageBitmap(ActivityMyBookings.textAsBitmap(getResources().getString(R.string.text_all), 40.0F, Color.WHITE));
                    if (mRelativeLayoutObstructor.getVisibility() == View.INVISIBLE) {
                        mRelativeLayoutObstructor.setVisibility(View.VISIBLE);
                    }

                } else {
                    // On closing, the full list is restored only when no filter button caused the
                    // close; after a filter the flag is just cleared so the filtered list stays.
                    if (!isButtonPressed) {
                        setAllHotels();
                    } else {
                        isButtonPressed = false;
                    }
                    mFloatingActionMenuShowOption.getMenuIconView().setImageResource(R.drawable.icon_filter);

                    if (mRelativeLayoutObstructor.getVisibility() == View.VISIBLE) {
                        mRelativeLayoutObstructor.setVisibility(View.INVISIBLE);
                    }

                }
            }
        });

        mFloatingActionButtonCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCompletedHotelBookingList();
            }
        });

        mFloatingActionButtonUpcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpcomingHotelsBookingList();
            }
        });

        // The request runs only with a connection; otherwise an error dialog is shown and the list
        // stays empty until the view is created again.
        if (mActivityMyBookings.mUtility.haveInternet()) {
            getBookingList("4");
        } else {
            mActivityMyBookings.mUtility.errorDialogWithTitle(mActivityMyBookings.getResources().getString(R.string.title_no_internet)
                    , mActivityMyBookings.getResources().getString(R.string.text_no_internet));
        }

        return createView;
    }

    /**
     * Assigns the full list by reference rather than copying it, then rebuilds the count text and
     * adapter the same way the filters do.
     */
    private void setAllHotels() {
        mArrayListVacationRentalBookingsTemp = mArrayListVacationRentalBookings;

        String hotelFound = mArrayListVacationRentalBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_vacation_rental_found);
        // An empty list shows the "none found" text instead of "0 " followed by the found label.
        if (mArrayListVacationRentalBookingsTemp.size() == 0) {
            mTextViewSearchedHotelCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_vacation_rental_found));
        } else {
            mTextViewSearchedHotelCounts.setText(hotelFound);
        }

        // A new layout manager and adapter are installed each time, so the RecyclerView starts
        // again from the top of the new list.
        LinearLayoutManager mLayoutManagerHotels = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mHotelBookingListAdapter = new HotelBookingListAdapter();
        mRecyclerViewHotelLists.setLayoutManager(mLayoutManagerHotels);
        mRecyclerViewHotelLists.setAdapter(mHotelBookingListAdapter);
        mHotelBookingListAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps bookings that have a non-empty check-in and whose check-out day is at or after the
     * fragment's creation time. A check-out dated today parses to midnight, which is earlier than
     * the creation time, so such a stay is left out here and counted as completed instead.
     */
    public void setUpcomingHotelsBookingList() {

        mArrayListVacationRentalBookingsTemp = new ArrayList<>();

        for (int k = 0; k < mArrayListVacationRentalBookings.size(); k++) {

            if (mArrayListVacationRentalBookings.get(k).getCheckin() != null && !mArrayListVacationRentalBookings.get(k).getCheckin().equalsIgnoreCase("")) {
                long finalCheckOut = 0;
                try {
                    mDateCheckIn = mSimpleDateFormateCheckInOut.parse(mArrayListVacationRentalBookings.get(k).getCheckout());
                    // If parsing fails, finalCheckOut stays 0, which is always before now, so the
                    // entry is left out.
                    finalCheckOut = mDateCheckIn.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (finalCheckOut >= mCalendarCurrent.getTimeInMillis()) {
                    mArrayListVacationRentalBookingsTemp.add(mArrayListVacationRentalBookings.get(k));
                }

            }

        }

        String hotelFound = mArrayListVacationRentalBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_vacation_rental_found);
        if (mArrayListVacationRentalBookingsTemp.size() == 0) {
            mTextViewSearchedHotelCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_vacation_rental_found));
        } else {
            mTextViewSearchedHotelCounts.setText(hotelFound);
        }
        LinearLayoutManager mLayoutManagerHotels = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mHotelBookingListAdapter = new HotelBookingListAdapter();
        mRecyclerViewHotelLists.setLayoutManager(mLayoutManagerHotels);
        mRecyclerViewHotelLists.setAdapter(mHotelBookingListAdapter);
        mHotelBookingListAdapter.notifyDataSetChanged();

        // The flag has to be set before close(false), because closing fires the toggle listener,
        // which would otherwise reset the list to all bookings.
        isButtonPressed = true;
        mFloatingActionMenuShowOption.close(false);
    }

    /**
     * Keeps bookings with a non-empty check-in whose check-in and check-out days both fall before
     * the fragment's creation time. If either date fails to parse, both timestamps can stay 0,
     * which counts as past, so such an entry is listed here.
     */
    public void setCompletedHotelBookingList() {
        mArrayListVacationRentalBookingsTemp = new ArrayList<>();

        for (int k = 0; k < mArrayListVacationRentalBookings.size(); k++) {

            if (mArrayListVacationRentalBookings.get(k).getCheckin() != null && !mArrayListVacationRentalBookings.get(k).getCheckin().equalsIgnoreCase("")) {
                long timeStampCheckIn = 0;
                long timeStampCheckOut = 0;
                try {
                    mDateCheckIn = mSimpleDateFormateCheckInOut.parse(mArrayListVacationRentalBookings.get(k).getCheckin());
                    Date checkoutDate = mSimpleDateFormateCheckInOut.parse(mArrayListVacationRentalBookings.get(k).getCheckout());
                    timeStampCheckIn = mDateCheckIn.getTime();
                    timeStampCheckOut = checkoutDate.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                // Both dates must be in the past; a stay that began earlier but ends on a later
                // day matches neither this filter nor, as long as its check-out is still ahead,
                // the upcoming one's exclusion.
                if (timeStampCheckIn < mCalendarCurrent.getTimeInMillis() && timeStampCheckOut < mCalendarCurrent.getTimeInMillis()) {
                    mArrayListVacationRentalBookingsTemp.add(mArrayListVacationRentalBookings.get(k));
                }

            }

        }

        String hotelFound = mArrayListVacationRentalBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_vacation_rental_found);
        if (mArrayListVacationRentalBookingsTemp.size() == 0) {
            mTextViewSearchedHotelCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_vacation_rental_found));
        } else {
            mTextViewSearchedHotelCounts.setText(hotelFound);
        }

        LinearLayoutManager mLayoutManagerHotels = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mHotelBookingListAdapter = new HotelBookingListAdapter();
        mRecyclerViewHotelLists.setLayoutManager(mLayoutManagerHotels);
        mRecyclerViewHotelLists.setAdapter(mHotelBookingListAdapter);
        mHotelBookingListAdapter.notifyDataSetChanged();

        // Same order as in the upcoming filter: raise the flag, then close without animation so
        // the listener keeps this list.
        isButtonPressed = true;
        mFloatingActionMenuShowOption.close(false);
    }

    /**
     * Styles the menu button with the theme's colorAccent and builds the two mini option buttons
     * in code, each with its label shown.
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
        ColorStateList colorStateList = ColorStateList.valueOf(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        // setImageTintList exists only from API 21, so older devices keep the drawable's own
        // colours.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFloatingActionButtonUpcoming.setImageTintList(colorStateList);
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
            mFloatingActionButtonCompleted.setImageTintList(colorStateList);
        }
        mFloatingActionButtonCompleted.setButtonSize(FloatingActionButton.SIZE_MINI);
        mFloatingActionButtonCompleted.setLabelVisibility(View.VISIBLE);
        mFloatingActionButtonCompleted.show(true);

        // Upcoming is added before Completed, which sets their order in the opened menu.
        mFloatingActionMenuShowOption.addMenuButton(mFloatingActionButtonUpcoming);
        mFloatingActionMenuShowOption.addMenuButton(mFloatingActionButtonCompleted);

    }

    /**
     * Posts the user's email, access token and the given type to the booking-list service and
     * fills the full and displayed lists from a successful reply.
     */
    private void getBookingList(String type) {

        // The loader covers the list and count text until onComplete or onError calls
        // stopAnimation.
        startAnimation();

        Map<String, String> mStringMap = new HashMap<>();
        mStringMap.put("email", mActivityMyBookings.mUtility.getAppPrefString("pref_user_email"));
        mStringMap.put("type", type);
        mStringMap.put("access_token", mActivityMyBookings.mUtility.getAppPrefString("pref_user_access_token"));

        // takeUntil ends the request after one minute without a reply, and onErrorResumeNext turns
        // upstream failures into an empty completion, so in both cases onComplete hides the loader
        // without any list. flatMap only passes each response on unchanged.
        mActivityMyBookings.mUtility.mApiServicemTripSmart
                .getBookingList(mStringMap)
                .takeUntil(Observable.timer(1, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.<VoBookingResponse>empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoBookingResponse, ObservableSource<VoBookingResponse>>() {
                    @Override
                    public ObservableSource<VoBookingResponse> apply(VoBookingResponse mResponse) throws Exception {
                        return Observable.just(mResponse);
                    }
                })
                .subscribe(new Observer<VoBookingResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(VoBookingResponse mResponse) {
                        mActivityMyBookings.mUtility.HideProgress();
                        // A response that arrives while the fragment is not visible is dropped,
                        // though the stream's completion still hides the loader.
                        if (isVisible() && mResponse != null) {
                            // Only a success value of "1" replaces the lists; any other value
                            // leaves the current list on screen.
                            if (mResponse.getSuccess().equalsIgnoreCase("1")) {
                                mArrayListVacationRentalBookings = (ArrayList<VoBookingDataItems>) mResponse.getData();

                                String hotelFound = mArrayListVacationRentalBookings.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_vacation_rental_found);
                                if (mArrayListVacationRentalBookings.size() == 0) {
                                    mTextViewSearchedHotelCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_vacation_rental_found));
                                } else {
                                    mTextViewSearchedHotelCounts.setText(hotelFound);
                                }

                                // The displayed list starts out as the same object as the full
                                // list, which matches the "all" state of the menu.
                                mArrayListVacationRentalBookingsTemp = mArrayListVacationRentalBookings;
                                LinearLayoutManager mLayoutManagerHotels = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
                                mHotelBookingListAdapter = new HotelBookingListAdapter();
                                mRecyclerViewHotelLists.setLayoutManager(mLayoutManagerHotels);
                                mRecyclerViewHotelLists.setAdapter(mHotelBookingListAdapter);
                                mHotelBookingListAdapter.notifyDataSetChanged();

                            } else {
                                // A status code of "E003" makes the host activity run
                                // clearAllData; other failure codes are ignored here.
                                if (mResponse != null && mResponse.getStatus_code().equalsIgnoreCase("E003")) {
                                    mActivityMyBookings.clearAllData(mActivityMyBookings);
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
     * Start animation
     */
    public void startAnimation() {
        // Shows the loader first so the list is hidden before the GIF load begins; Glide uses the
        // application context, so the load does not depend on this fragment's lifecycle.
        ShowLoadingLayoutItems();

        Glide.with(mActivityMyBookings.getApplicationContext())
                .asGif()
                .load(R.drawable.hotel)
                .into(mLottieAnimationView);
    }

    /**
     * Loader visible, list and count gone.
     */
    private void ShowLoadingLayoutItems() {
        mConstraintLayoutLoaderHolder.setVisibility(View.VISIBLE);
        mRecyclerViewHotelLists.setVisibility(View.GONE);
        mTextViewSearchedHotelCounts.setVisibility(View.GONE);
    }


    /**
     * The reverse of ShowLoadingLayoutItems: loader gone, list and count visible again.
     */
    public void HideLoadingContent() {
        mConstraintLayoutLoaderHolder.setVisibility(View.GONE);
        mRecyclerViewHotelLists.setVisibility(View.VISIBLE);
        mTextViewSearchedHotelCounts.setVisibility(View.VISIBLE);
    }


    /**
     * Stop animation
     */
    public void stopAnimation() {
        HideLoadingContent();
    }

    /**
     * Reads the outer fragment's displayed list on every call, which is why each filter must
     * install a new adapter or notify this one after replacing that list.
     */
    public class HotelBookingListAdapter extends RecyclerView.Adapter<HotelBookingListAdapter.ViewHolder> {


        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hotel_booking_list, parent, false);
            return new ViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

            // A null entry leaves the row's views unset; every other field below is likewise
            // written only when its value is present.
            if (mArrayListVacationRentalBookingsTemp.get(position) != null) {
                if (mArrayListVacationRentalBookingsTemp.get(position).getCheckout() != null) {
                    holder.mTextViewName.setText(mArrayListVacationRentalBookingsTemp.get(position).getResort_name());
                }
                if (mArrayListVacationRentalBookingsTemp.get(position).getBooking_id() != null && !mArrayListVacationRentalBookingsTemp.get(position).getBooking_id().equalsIgnoreCase("")) {
                    holder.mTextViewOrderID.setText(mArrayListVacationRentalBookingsTemp.get(position).getBooking_id());
                }

                // Commas are stripped before parsing and the amount is shown with two decimals;
                // for example "1,234.5" becomes "1234.50". A null or non-numeric amount is shown
                // as received, with null shown as empty.
                String paidAmount = mArrayListVacationRentalBookingsTemp.get(position).getPaid_amount();
                try {
                    paidAmount = String.format(Locale.getDefault(), "%.2f", Float.parseFloat(paidAmount.replaceAll(",", "")));
                } catch (NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                }
                // The currency code and the formatted amount fill the two placeholders of the
                // price string resource; a null amount becomes an empty string.
                holder.mTextViewTotalAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat
                        , mArrayListVacationRentalBookingsTemp.get(position).getCurrency_code(), paidAmount == null ? "" : paidAmount));

                if (mArrayListVacationRentalBookingsTemp.get(position).getCheckin() != null && !mArrayListVacationRentalBookingsTemp.get(position).getCheckin().equalsIgnoreCase("")) {
                    Date checkinDate1;
                    try {
                        checkinDate1 = mSimpleDateFormateCheckInOut.parse(mArrayListVacationRentalBookingsTemp.get(position).getCheckin());
                        holder.mTextViewCheckInTime.setText(mSimpleDateFormateCheckInOutDisplay.format(checkinDate1));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                if (mArrayListVacationRentalBookingsTemp.get(position).getCheckout() != null && !mArrayListVacationRentalBookingsTemp.get(position).getCheckout().equalsIgnoreCase("")) {
                    Date checkoutDate1;
                    try {
                        checkoutDate1 = mSimpleDateFormateCheckInOut.parse(mArrayListVacationRentalBookingsTemp.get(position).getCheckout());
                        holder.mTextViewCheckOutTime.setText(mSimpleDateFormateCheckInOutDisplay.format(checkoutDate1));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                // The booking date is parsed with time of day and shown with it, unlike the
                // check-in and check-out dates.
                if (mArrayListVacationRentalBookingsTemp.get(position).getBooking_date() != null && !mArrayListVacationRentalBookingsTemp.get(position).getBooking_date().equalsIgnoreCase("")) {
                    Date bookingDate1;
                    try {
                        bookingDate1 = mSimpleDateFormateBooked.parse(mArrayListVacationRentalBookingsTemp.get(position).getBooking_date());
                        holder.mTextViewBookedOn.setText(mSimpleDateFormateBookedDisplay.format(bookingDate1));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                }

                if (mArrayListVacationRentalBookingsTemp.get(position).getCheckin() != null && !mArrayListVacationRentalBookingsTemp.get(position).getCheckin().equalsIgnoreCase("")
                        && mArrayListVacationRentalBookingsTemp.get(position).getCheckout() != null &&
                        !mArrayListVacationRentalBookingsTemp.get(position).getCheckout().equalsIgnoreCase("")) {
                    try {
                        Date checkinDate1 = mSimpleDateFormateCheckInOut.parse(mArrayListVacationRentalBookingsTemp.get(position).getCheckin());
                        Date checkoutDate2 = mSimpleDateFormateCheckInOut.parse(mArrayListVacationRentalBookingsTemp.get(position).getCheckout());

                        long timeStampCheckIn = checkinDate1.getTime();
                        long timeStampCheckOut = checkoutDate2.getTime();

                        // Stays whose check-in and check-out are both still ahead get the accent
                        // colour at 10% alpha as the date holder background and the full accent
                        // colour on the amount; all others get the plain booking background.
                        if (timeStampCheckIn > mCalendarCurrent.getTimeInMillis() && timeStampCheckOut > mCalendarCurrent.getTimeInMillis()) {

                            int colorAccent = mActivityMyBookings.adjustAlpha(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent), 0.1f);
                            holder.mConstraintLayoutCheckINDateHolder.setBackgroundColor(colorAccent);
                            holder.mTextViewTotalAmount.setTextColor(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
                        } else {

                            holder.mConstraintLayoutCheckINDateHolder.setBackgroundColor(ContextCompat.getColor(mActivityMyBookings, R.color.color_booking_list_bg_new));

                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (Exception mE) {
                        mE.printStackTrace();
                    }
                }

                // The listener keeps the position from this bind and checks it against the current
                // list size, so a tap after the list has shrunk does nothing instead of opening a
                // missing entry.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (position < mArrayListVacationRentalBookingsTemp.size()) {
                            Intent mIntent = new Intent(mActivityMyBookings, ActivityAccountVactionRentalBookingDetails.class);
                            // The whole booking object is passed to the details screen under the
                            // key "mVoBookingDataItems".
                            mIntent.putExtra("mVoBookingDataItems", mArrayListVacationRentalBookingsTemp.get(position));
                            startActivity(mIntent);
                        }
                    }
                });

            }
        }


        @Override
        public int getItemCount() {
            // Follows the displayed list, so an empty filter result shows no rows.
            return mArrayListVacationRentalBookingsTemp.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.row_hotel_booking_list_textview_booked_date)
            TextView mTextViewBookedOn;

            @BindView(R.id.row_hotel_booking_list_textview_order_id)
            TextView mTextViewOrderID;

            @BindView(R.id.row_hotel_booking_list_textview_total_amount)
            TextView mTextViewTotalAmount;

            @BindView(R.id.row_hotel_booking_list_textview_coins_and_credits_used)
            TextView mTextViewCoinsAndCreditsUsed;

            @BindView(R.id.row_hotel_booking_list_textview_name)
            TextView mTextViewName;

            @BindView(R.id.row_hotel_booking_list_textview_check_in_time)
            TextView mTextViewCheckInTime;

            @BindView(R.id.row_hotel_booking_list_textview_check_out_time)
            TextView mTextViewCheckOutTime;

            @BindView(R.id.row_hotel_booking_list_onward_holder)
            ConstraintLayout mConstraintLayoutCheckINDateHolder;


            public ViewHolder(@NonNull View itemView) {
                super(itemView);
                // ButterKnife.bind fills the annotated fields through the matching ViewHolder
                // binding class, so each id must exist in the row layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
