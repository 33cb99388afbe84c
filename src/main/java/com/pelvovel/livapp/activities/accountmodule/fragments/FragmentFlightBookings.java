/*
 * Shows the signed-in user's flight bookings in a list, with a floating menu that narrows them to
 * all, upcoming or completed. When the view is created it requests booking type "1" from the
 * remote service through RxJava and stores the result in mArrayListFlightBookings. Each filter
 * builds mArrayListFlightBookingsTemp from that list, and a freshly created
 * FlightBookingListAdapter renders whatever Temp holds. A Lottie loader replaces the list while
 * the request runs. The host must be ActivityMyBookings, because its utility object supplies the
 * network check, stored preferences, dialogs and the API service.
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

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountFlightBookingDetails;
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

public class FragmentFlightBookings extends Fragment {
    private static final String TAG = "FragmentFlightBookings";
    /**
     * Full list from the last successful response; the upcoming and completed filters read it but
     * never change it.
     */
    public ArrayList<VoBookingDataItems> mArrayListFlightBookings = new ArrayList<>();
    /**
     * The list the adapter actually reads. For "all" it is the same object as the full list, and
     * for the other filters it is a new list holding a subset.
     */
    public ArrayList<VoBookingDataItems> mArrayListFlightBookingsTemp = new ArrayList<>();
    /**
     * Cast from getActivity in onCreate, so this fragment can only be hosted by
     * ActivityMyBookings.
     */
    ActivityMyBookings mActivityMyBookings;
    @BindView(R.id.fragment_flight_booking_lottie_animation_view)
    public LottieAnimationView mLottieAnimationView;
    @BindView(R.id.fragment_flight_booking_loader_holder)
    public ConstraintLayout mConstraintLayoutLoaderHolder;
    View createView;
    /**
     * Parses the server's date strings. The filters, getFormatedDate and the adapter's row
     * highlighting all share this one instance.
     */
    SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    SimpleDateFormat mSimpleDateFormatPrint = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    /**
     * Captured once when the fragment is constructed, so "now" for every filter and highlight is
     * that moment, not the time a button is tapped.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();
    @BindView(R.id.fragment_flight_booking_floating_button)
    public FloatingActionMenu mFloatingActionMenuShowOption;
    /**
     * Created in code by setFloatingMenuAndButtons rather than bound from the layout, so they stay
     * null until that method runs.
     */
    public FloatingActionButton mFloatingActionButtonCompleted, mFloatingActionButtonUpcoming;
    @BindView(R.id.fragment_flight_booking_counts)
    public TextView mTextViewSearchedFlighCounts;
    @BindView(R.id.fragment_flight_booking_relative_obstructor)
    RelativeLayout mRelativeLayoutObstructor;
    @BindView(R.id.fragment_flight_booking_recycler_view)
    public RecyclerView mRecyclerViewFlightLists;
    private FlightBookingListAdapter mFlightBookingListAdapter;
    private Date date;
    /**
     * A filter button sets this just before it closes the menu, so the menu's close callback keeps
     * the filtered list instead of resetting to all. The callback clears it again.
     */
    private boolean isButtonPressed = false;

    public static FragmentFlightBookings newInstance() {
        return new FragmentFlightBookings();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setUserVisibleHint(false);
        //keep a reference to the host activity
        mActivityMyBookings = (ActivityMyBookings) getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_flight_booking, container, false);
        //bind views
        ButterKnife.bind(this, createView);
        //load bookings or show the no internet dialog
        if (((ActivityMyBookings) mActivityMyBookings).mUtility.haveInternet()) {
            // The request goes out only when the utility reports a connection; otherwise the list
            // stays empty and an error dialog is shown.
            getBookingList("1");
        } else {
            ((ActivityMyBookings) mActivityMyBookings).mUtility.errorDialogWithTitle(mActivityMyBookings.getResources().getString(R.string.title_no_internet), mActivityMyBookings.getResources().getString(R.string.text_no_internet));
        }
        //setting floating options menu
        setFloatingMenuAndButtons();
        // These listeners rely on the buttons created by setFloatingMenuAndButtons just above, so
        // that call must come first.
        mFloatingActionButtonCompleted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setCompletedFlightsList();
            }
        });
        mFloatingActionButtonUpcoming.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setUpcomingFlightsList();
            }
        });
        // The obstructor is visible only while the menu is open. A touch on it closes the menu and
        // is consumed, so it does not reach the list underneath.
        mRelativeLayoutObstructor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mRelativeLayoutObstructor.getVisibility() == View.VISIBLE) {
                    mFloatingActionMenuShowOption.close(true/*animate*/);
                    return true;
                } else return false;
            }
        });
        mFloatingActionMenuShowOption.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean opened) {
                if (opened) {
                    ImageView icon = mFloatingActionMenuShowOption.getMenuIconView();
                    // While open, the menu icon becomes the "all" text drawn as a white bitmap at
                    // size 40; it returns to the filter icon on close.
                    icon.setImageBitmap(ActivityMyBookings.textAsBitmap(getResources().getString(R.string.text_all), 40, Color.WHITE));
                    if (mRelativeLayoutObstructor.getVisibility() == View.INVISIBLE) {
                        mRelativeLayoutObstructor.setVisibility(View.VISIBLE);
                    }
                } else {
                    // Closing without picking a filter, for example by tapping the obstructor,
                    // shows all bookings again. Closing after a filter button only resets the flag
                    // and keeps that button's list.
                    if (!isButtonPressed)
                        setAllFLights();
                    else isButtonPressed = false;
                    mFloatingActionMenuShowOption.getMenuIconView().setImageResource(R.drawable.icon_filter);
                    if (mRelativeLayoutObstructor.getVisibility() == View.VISIBLE) {
                        mRelativeLayoutObstructor.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });
        return createView;
    }

    private void setAllFLights() {
        // Temp now refers to the same list object as the full list, not a copy.
        mArrayListFlightBookingsTemp = mArrayListFlightBookings;
        // With 3 bookings this shows "3 " followed by the found text; with 0 the dedicated
        // no-flight string is shown instead.
        String countText = ((mArrayListFlightBookingsTemp.size()) + " " + mActivityMyBookings.getResources().getString(R.string.text_flight_found));
        if (mArrayListFlightBookingsTemp.size() == 0) {
            mTextViewSearchedFlighCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_flight_found));
        } else mTextViewSearchedFlighCounts.setText(countText);
        // Set booking list adapter
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        // A new adapter and layout manager are set each time. The adapter reads Temp at bind time,
        // so it picks up the assignment above.
        mFlightBookingListAdapter = new FlightBookingListAdapter();
        mRecyclerViewFlightLists.setLayoutManager(mLayoutManager);
        mRecyclerViewFlightLists.setAdapter(mFlightBookingListAdapter);
        mFlightBookingListAdapter.notifyDataSetChanged();
    }

    /**
     * Shows the loader, then sends the stored email, the given type and the stored access token to
     * the booking list endpoint. The stream is cut off after one minute by takeUntil, and errors
     * from the request are turned into an empty completion. So a failed or timed-out request ends
     * in onComplete, which only hides the loader and leaves the current list unchanged. The
     * request runs on the io scheduler, and results are handled on the main thread.
     */
    public void getBookingList(String type) {
        startAnimation();
        Map<String, String> map = new HashMap<>();
        map.put("email", ((ActivityMyBookings) mActivityMyBookings).mUtility.getAppPrefString("pref_user_email"));
        map.put("type", type);
        map.put("access_token", ((ActivityMyBookings) mActivityMyBookings).mUtility.getAppPrefString("pref_user_access_token"));
        ((ActivityMyBookings) mActivityMyBookings).mUtility.mApiServicemTripSmart.getBookingList(map)//calling mApiService
                .takeUntil(Observable.timer(1L, TimeUnit.MINUTES))
                .onErrorResumeNext(Observable.empty())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<VoBookingResponse, ObservableSource<VoBookingResponse>>() {
                    @Override
                    public ObservableSource<VoBookingResponse> apply(VoBookingResponse response) throws Exception {
                        // Re-emits the response unchanged, so the observer receives exactly what
                        // the service returned.
                        return Observable.just(response);
                    }
                }).subscribe(new Observer<VoBookingResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(VoBookingResponse mResponse) {
                ((ActivityMyBookings) mActivityMyBookings).mUtility.HideProgress();
                // The progress indicator is hidden first either way. If the fragment is no longer
                // visible, the response is dropped without touching any views or lists.
                if (isVisible()) {
                    if (mResponse == null) return;
                    // Success is the string "1". Any other value leaves the list as it was, unless
                    // the status code is E003, in which case the host's clearAllData is called.
                    if (mResponse.getSuccess().equalsIgnoreCase("1")) {
                        //initialize booking list data
                        mArrayListFlightBookings = (ArrayList<VoBookingDataItems>) mResponse.getData();
                        mArrayListFlightBookingsTemp = mArrayListFlightBookings;
                        String countText = ((mArrayListFlightBookingsTemp.size()) + " " + mActivityMyBookings.getResources().getString(R.string.text_flight_found));
                        if (mArrayListFlightBookingsTemp.size() == 0) {
                            mTextViewSearchedFlighCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_flight_found));
                        } else mTextViewSearchedFlighCounts.setText(countText);
                        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
                        mFlightBookingListAdapter = new FlightBookingListAdapter();
                        mRecyclerViewFlightLists.setLayoutManager(mLayoutManager);
                        mRecyclerViewFlightLists.setAdapter(mFlightBookingListAdapter);
                        mFlightBookingListAdapter.notifyDataSetChanged();
                    } else {
                        //clear session data when the server reports E003
                        if (mResponse == null || mResponse.getStatus_code() == null || mResponse.getStatus_code().equalsIgnoreCase("") || !mResponse.getStatus_code().equalsIgnoreCase("E003"))
                            return;
                        ((ActivityMyBookings) mActivityMyBookings).clearAllData(mActivityMyBookings);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Hides the loader whenever the observer gets an error, such as a failure thrown
                // in the steps after the error fallback.
                stopAnimation();
            }

            @Override
            public void onComplete() {
                // Also reached after a timeout or a swallowed error, so the loader is hidden in
                // every case where the stream ends.
                stopAnimation();
            }
        });
    }

    /**
     * Styles the menu button with the theme accent color and builds the upcoming and completed
     * mini buttons in code. Both must exist before onCreateView attaches their click listeners.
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
        ColorStateList color = ColorStateList.valueOf(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        // setImageTintList exists only from Lollipop on; earlier devices show the drawables with
        // their own colors.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFloatingActionButtonUpcoming.setImageTintList(color);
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
            mFloatingActionButtonCompleted.setImageTintList(color);
        }
        mFloatingActionButtonCompleted.setButtonSize(FloatingActionButton.SIZE_MINI);
        mFloatingActionButtonCompleted.setLabelVisibility(View.VISIBLE);
        mFloatingActionButtonCompleted.show(true);
        // Upcoming is added before completed, and the menu shows its buttons in the order they are
        // added.
        mFloatingActionMenuShowOption.addMenuButton(mFloatingActionButtonUpcoming);
        mFloatingActionMenuShowOption.addMenuButton(mFloatingActionButtonCompleted);
    }

    /**
     * Keeps bookings whose checkin is at or after mCalendarCurrent. For example, a checkin
     * tomorrow is kept and one an hour ago is not. Bookings with a null or empty checkin are
     * skipped. A checkin that fails to parse leaves CheckinDate at 0, which is before now, so that
     * booking is left out.
     */
    public void setUpcomingFlightsList() {
        mArrayListFlightBookingsTemp = new ArrayList<>();
        for (int a = 0; a < mArrayListFlightBookings.size(); a++) {
            if (mArrayListFlightBookings.get(a).getCheckin() != null && !mArrayListFlightBookings.get(a).getCheckin().equalsIgnoreCase("")) {
                long CheckinDate = 0;
                try {
                    date = inputFormat.parse(mArrayListFlightBookings.get(a).getCheckin());
                    CheckinDate = date.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (CheckinDate >= mCalendarCurrent.getTimeInMillis()) {
                    mArrayListFlightBookingsTemp.add(mArrayListFlightBookings.get(a));
                }
            }
        }
        String countText = ((mArrayListFlightBookingsTemp.size()) + " " + mActivityMyBookings.getResources().getString(R.string.text_flight_found));
        if (mArrayListFlightBookingsTemp.size() == 0) {
            mTextViewSearchedFlighCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_flight_found));
        } else mTextViewSearchedFlighCounts.setText(countText);
        // Set booking list adapter
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mFlightBookingListAdapter = new FlightBookingListAdapter();
        mRecyclerViewFlightLists.setLayoutManager(mLayoutManager);
        mRecyclerViewFlightLists.setAdapter(mFlightBookingListAdapter);
        mFlightBookingListAdapter.notifyDataSetChanged();
        // The flag is set before close so the menu toggle callback sees it and does not reset the
        // list to all bookings.
        isButtonPressed = true;
        // Closes the menu without animation once the filtered list is in place.
        mFloatingActionMenuShowOption.close(false);
    }

    /**
     * Keeps bookings whose checkin and checkout are both before mCalendarCurrent. A booking
     * already checked in but not yet checked out matches neither this filter nor the upcoming one.
     * If either date fails to parse, both times stay 0, which is before now, so that booking is
     * counted here.
     */
    public void setCompletedFlightsList() {
        mArrayListFlightBookingsTemp = new ArrayList<>();
        for (int a = 0; a < mArrayListFlightBookings.size(); a++) {
            if (mArrayListFlightBookings.get(a).getCheckin() != null && !mArrayListFlightBookings.get(a).getCheckin().equalsIgnoreCase("")) {
                long CheckinDate = 0;
                long checkoutDate = 0;
                try {
                    date = inputFormat.parse(mArrayListFlightBookings.get(a).getCheckin());
                    Date date2 = inputFormat.parse(mArrayListFlightBookings.get(a).getCheckout());
                    CheckinDate = date.getTime();
                    checkoutDate = date2.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                if (CheckinDate < mCalendarCurrent.getTimeInMillis() && checkoutDate < mCalendarCurrent.getTimeInMillis()) {
                    mArrayListFlightBookingsTemp.add(mArrayListFlightBookings.get(a));
                }
            }
        }
        String countText = ((mArrayListFlightBookingsTemp.size()) + " " + mActivityMyBookings.getResources().getString(R.string.text_flight_found));
        if (mArrayListFlightBookingsTemp.size() == 0) {
            mTextViewSearchedFlighCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_flight_found));
        } else mTextViewSearchedFlighCounts.setText(countText);
        // Set booking list adapter
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mFlightBookingListAdapter = new FlightBookingListAdapter();
        mRecyclerViewFlightLists.setLayoutManager(mLayoutManager);
        mRecyclerViewFlightLists.setAdapter(mFlightBookingListAdapter);
        mFlightBookingListAdapter.notifyDataSetChanged();
        isButtonPressed = true;
        mFloatingActionMenuShowOption.close(false);
    }

    /**
     * Maps the one-letter cabin codes Y, S, C and F to display strings; any other value gives the
     * "none" text. The match is case-sensitive, and the adapter only calls this with non-empty
     * values.
     */
    private String getCabinClass(String mResponse) {
        String finalResponse;
        switch (mResponse) {
            case "Y":
                finalResponse = mActivityMyBookings.getResources().getString(R.string.text_economy_class);
                break;
            case "S":
                finalResponse = mActivityMyBookings.getResources().getString(R.string.text_prem_eco);
                break;
            case "C":
                finalResponse = mActivityMyBookings.getResources().getString(R.string.text_business_class);
                break;
            case "F":
                finalResponse = mActivityMyBookings.getResources().getString(R.string.text_first_class);
                break;
            default:
                finalResponse = mActivityMyBookings.getResources().getString(R.string.text_none);
                break;
        }
        return finalResponse;
    }

    public void startAnimation() {
        ShowLoadingLayoutItems();
        // Loads the animation from an asset by name and loops it until stopAnimation cancels it.
        mLottieAnimationView.setAnimation("flight_search.json");
        mLottieAnimationView.setRepeatCount(LottieDrawable.INFINITE);
        mLottieAnimationView.playAnimation();
    }

    /**
     * Swaps the list and the count label for the loader; HideLoadingContent reverses exactly these
     * three visibilities.
     */
    private void ShowLoadingLayoutItems() {
        mConstraintLayoutLoaderHolder.setVisibility(View.VISIBLE);
        mRecyclerViewFlightLists.setVisibility(View.GONE);
        mTextViewSearchedFlighCounts.setVisibility(View.GONE);
    }

    public void HideLoadingContent() {
        mConstraintLayoutLoaderHolder.setVisibility(View.GONE);
        mRecyclerViewFlightLists.setVisibility(View.VISIBLE);
        mTextViewSearchedFlighCounts.setVisibility(View.VISIBLE);
    }

    public void stopAnimation() {
        mLottieAnimationView.cancelAnimation();
        HideLoadingContent();
    }

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss" string into the "MMM dd, yyyy" form in the default locale.
     * If parsing fails it returns the empty string, so that row's text view is set to empty.
     */
    public String getFormatedDate(String inputDate) {
        String formatedDate = "";
        try {
            Date date1 = inputFormat.parse(inputDate);
            formatedDate = mSimpleDateFormatPrint.format(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return formatedDate;
    }

    /**
     * Renders mArrayListFlightBookingsTemp as it stands at bind time. The fragment creates a new
     * instance after every list change instead of updating an existing one.
     */
    public class FlightBookingListAdapter extends RecyclerView.Adapter<FlightBookingListAdapter.ViewHolder> {
        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.row_flight_booking_list, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // A null entry is left unbound, so its row shows whatever the layout or an earlier
            // bind put there.
            if (mArrayListFlightBookingsTemp.get(position) == null)
                return;
            if ("oneway".equalsIgnoreCase(mArrayListFlightBookingsTemp.get(position).getJourney_type()))
                holder.mConstraintLayoutReturnHolder.setVisibility(View.GONE);
            else if ("return".equalsIgnoreCase(mArrayListFlightBookingsTemp.get(position).getJourney_type()))
                holder.mConstraintLayoutReturnHolder.setVisibility(View.GONE);
            // An empty or missing softcash value leaves the coins view as the layout defines it. A
            // value of "0.00" hides the view, but its text is still set just after.
            if (mArrayListFlightBookingsTemp.get(position).getSoftcash_used() == null || mArrayListFlightBookingsTemp.get(position).getSoftcash_used().equalsIgnoreCase("")) {
            } else {
                if (mArrayListFlightBookingsTemp.get(position).getSoftcash_used().equalsIgnoreCase("0.00"))
                    holder.mTextViewCoins.setVisibility(View.GONE);
                // The softcash value fills the format argument of the coins string.
                holder.mTextViewCoins.setText(getResources().getString(R.string.text_hotel_search_list_price_text_coins, mArrayListFlightBookingsTemp.get(position).getSoftcash_used()));
            }
            if (mArrayListFlightBookingsTemp.get(position).getBooking_date() == null || mArrayListFlightBookingsTemp.get(position).getBooking_date().equalsIgnoreCase("")) {
            } else {
                holder.mTextViewBookingDate.setText(getFormatedDate(mArrayListFlightBookingsTemp.get(position).getBooking_date()));
            }
            if (mArrayListFlightBookingsTemp.get(position).getApi_booking_id() == null || mArrayListFlightBookingsTemp.get(position).getApi_booking_id().equalsIgnoreCase("")) {
            } else {
                holder.mTextViewTripId.setText(mArrayListFlightBookingsTemp.get(position).getApi_booking_id());
            }
            if (mArrayListFlightBookingsTemp.get(position).getJourney_type() == null || mArrayListFlightBookingsTemp.get(position).getJourney_type().equalsIgnoreCase("")) {
            } else {
                holder.mTextViewJourneytype.setText(mArrayListFlightBookingsTemp.get(position).getJourney_type());
            }
            if (mArrayListFlightBookingsTemp.get(position).getCheckin() == null || mArrayListFlightBookingsTemp.get(position).getCheckin().equalsIgnoreCase("")) {
            } else {
                holder.mTextViewInboundDepartureDate.setText(getFormatedDate(mArrayListFlightBookingsTemp.get(position).getCheckin()));
            }
            if (mArrayListFlightBookingsTemp.get(position).getCheckout() == null || mArrayListFlightBookingsTemp.get(position).getCheckout().equalsIgnoreCase("")) {
            } else {
                holder.mTextViewInboundArrivalDate.setText(getFormatedDate(mArrayListFlightBookingsTemp.get(position).getCheckout()));
            }
            // Only when both dates are present is the row coloured. If checkin and checkout are
            // both after now, the row gets the accent color at 10% alpha and the total uses the
            // full accent color. Otherwise the row gets the plain booking background. A parse
            // failure leaves the row's colors unchanged.
            if (mArrayListFlightBookingsTemp.get(position).getCheckin() != null && !mArrayListFlightBookingsTemp.get(position).getCheckin().equalsIgnoreCase("")
                    && mArrayListFlightBookingsTemp.get(position).getCheckout() != null && !mArrayListFlightBookingsTemp.get(position).getCheckout().equalsIgnoreCase("")) {
                try {
                    Date CheckIn = inputFormat.parse(mArrayListFlightBookingsTemp.get(position).getCheckin());
                    Date CheckOut = inputFormat.parse(mArrayListFlightBookingsTemp.get(position).getCheckout());
                    long CheckinDate = CheckIn.getTime();
                    long checkoutDate = CheckOut.getTime();
                    //highlight bookings that are still ahead
                    if (CheckinDate > mCalendarCurrent.getTimeInMillis() && checkoutDate > mCalendarCurrent.getTimeInMillis()) {
                        int mBaseColor = mActivityMyBookings.adjustAlpha(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent), 0.1f);
                        holder.mConstraintLayoutOnwardHolder.setBackgroundColor(mBaseColor);
                        holder.mTextViewTotalAmount.setTextColor(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
                    } else {
                        holder.mConstraintLayoutOnwardHolder.setBackgroundColor(ContextCompat.getColor(mActivityMyBookings, R.color.color_booking_list_bg_new));
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            if (mArrayListFlightBookingsTemp.get(position).getLocation_from() == null || mArrayListFlightBookingsTemp.get(position).getLocation_from().equalsIgnoreCase("")) {
            } else {
                holder.mTextViewInboundDepartureCity.setText(mArrayListFlightBookingsTemp.get(position).getLocation_from());
            }
            if (mArrayListFlightBookingsTemp.get(position).getLocation_to() == null || mArrayListFlightBookingsTemp.get(position).getLocation_to().equalsIgnoreCase("")) {
            } else {
                holder.mTextViewInboundArrivalCity.setText(mArrayListFlightBookingsTemp.get(position).getLocation_to());
            }
            if (mArrayListFlightBookingsTemp.get(position).getFlight_cabin() == null || mArrayListFlightBookingsTemp.get(position).getFlight_cabin().equalsIgnoreCase("")) {
            } else {
                holder.mTextViewInboundCabinClass.setText(getCabinClass(mArrayListFlightBookingsTemp.get(position).getFlight_cabin()));
            }
            // Commas are removed before parsing, then two decimals are printed; for example
            // "1,234.5" becomes "1234.50", placed after the currency code in the format string.
            if (mArrayListFlightBookingsTemp.get(position).getTotal() == null || mArrayListFlightBookingsTemp.get(position).getTotal().equalsIgnoreCase("")) {
            } else
                holder.mTextViewTotalAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat, mArrayListFlightBookingsTemp.get(position).getCurrency_code(), String.format(Locale.getDefault(), "%.2f", Float.parseFloat(mArrayListFlightBookingsTemp.get(position).getTotal().replaceAll(",", "")))));
            // position is captured when the row is bound. The size check skips the click if Temp
            // has since become shorter than that position. Otherwise it opens the details screen
            // with the booking id, API booking id, journey type, cancellation policy and currency.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (position < mArrayListFlightBookingsTemp.size()) {
                        Intent intent = new Intent(mActivityMyBookings, ActivityAccountFlightBookingDetails.class);
                        intent.putExtra("bookingId", mArrayListFlightBookingsTemp.get(position).getBooking_id());
                        intent.putExtra("APIbookingId", mArrayListFlightBookingsTemp.get(position).getApi_booking_id());
                        intent.putExtra("type", mArrayListFlightBookingsTemp.get(position).getJourney_type());
                        intent.putExtra("cancellationData", mArrayListFlightBookingsTemp.get(position).getCancellation_policy());
                        intent.putExtra("currency", mArrayListFlightBookingsTemp.get(position).getCurrency_code());
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            // Each position gets its own view type, so RecyclerView reuses a holder only for the
            // same position. This keeps visibility and colors set during binding from appearing on
            // other rows.
            return position;
        }

        @Override
        public int getItemCount() {
            // The count comes from Temp, so the list shows only the currently filtered bookings.
            return mArrayListFlightBookingsTemp.size();
        }

        /**
         * Holds one row's views. They are bound in the constructor, so every field is set before
         * onBindViewHolder uses it.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.row_flight_booking_list_textview_booked_date)
            TextView mTextViewBookingDate;
            @BindView(R.id.row_flight_booking_list_textview_trip_id)
            TextView mTextViewTripId;
            @BindView(R.id.row_flight_booking_list_textview_total_amount)
            TextView mTextViewTotalAmount;
            //inbound
            @BindView(R.id.row_flight_booking_flight_list_textview_inbound_departure_city)
            TextView mTextViewInboundDepartureCity;
            @BindView(R.id.row_flight_booking_flight_list_textview_inbound_arrival_city)
            TextView mTextViewInboundArrivalCity;
            @BindView(R.id.row_flight_booking_flight_list_textview_flight_depart_date)
            TextView mTextViewInboundDepartureDate;
            @BindView(R.id.row_flight_booking_flight_list_textview_flight_arrive_date)
            TextView mTextViewInboundArrivalDate;
            @BindView(R.id.row_flight_booking_flight_list_textview_flight_type_label)
            TextView mTextViewInboundCabinClass;
            @BindView(R.id.row_flight_booking_flight_list_textview_flight_hours)
            TextView mTextViewJourneytype;
            //holders
            @BindView(R.id.row_flight_booking_flight_list_return_holder)
            ConstraintLayout mConstraintLayoutReturnHolder;
            @BindView(R.id.row_flight_booking_flight_onward_holder)
            ConstraintLayout mConstraintLayoutOnwardHolder;
            @BindView(R.id.row_flight_booking_list_textview_coins)
            TextView mTextViewCoins;

            public ViewHolder(View itemView) {
                super(itemView);
                // Fills the annotated fields from this row's view and fails if any id is missing
                // from the row layout.
                ButterKnife.bind(this, itemView);
            }
        }
    }
}
