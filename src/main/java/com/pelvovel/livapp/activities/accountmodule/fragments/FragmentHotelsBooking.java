/*
 * Shows the user's hotel bookings in a list, with a floating filter menu that switches between
 * all, upcoming and completed stays. onCreateView binds the views, builds the filter buttons and
 * wires their listeners, then calls getBookingHotel when the device is online. getBookingHotel
 * shows a loading GIF, fetches the orders on an IO thread and stores them on the main thread. Each
 * filter rebuilds mArrayListHotelBookingsTemp from the full list and attaches a new
 * HotelBookingListAdapter, which draws rows from that list only. When the menu closes,
 * isButtonPressed decides whether the chosen filter stays or the list reverts to all bookings.
 */
package com.pelvovel.livapp.activities.accountmodule.fragments;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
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
import com.google.gson.Gson;
import com.pelvovel.livapp.R;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountBookingHotelDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.models.VoBookingHotels;
import com.pelvovel.livapp.models.VoBookingHotelsOrder;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.net.SocketTimeoutException;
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

import retrofit2.HttpException;

public class FragmentHotelsBooking extends Fragment {
    @BindView(R.id.fragment_hotel_booking_recycler_view)
    public RecyclerView mRecyclerViewHotelLists;
    @BindView(R.id.fragment_hotels_booking_floating_button)
    public FloatingActionMenu mFloatingActionMenuShowOption;
    @BindView(R.id.fragment_hotel_booking_counts)
    public TextView mTextViewSearchedHotelCounts;
    /**
     * Image view that startAnimation fills with an animated GIF through Glide while the fetch
     * runs.
     */
    @BindView(R.id.fragment_hotel_booking_lottie_animation_view)
    public ImageView mLottieAnimationView;
    @BindView(R.id.fragment_hotel_booking_loader_holder)
    public ConstraintLayout mConstraintLayoutLoaderHolder;
    /**
     * Transparent layer that is shown while the filter menu is open; touches on it close the menu.
     */
    @BindView(R.id.fragment_hotel_booking_relative_obstructor)
    RelativeLayout mRelativeLayoutObstructor;
    /**
     * Every order from the last successful response. The filters read from this list and never
     * change its contents.
     */
    public ArrayList<VoBookingHotelsOrder> mArrayListHotelBookings = new ArrayList<>();
    /**
     * The list the adapter draws and counts. Each filter replaces it; after setAllHotels or a
     * fetch it is the same object as the full list.
     */
    public ArrayList<VoBookingHotelsOrder> mArrayListHotelBookingsTemp = new ArrayList<>();
    /**
     * These buttons are created in code by setFloatingMenuAndButtons, not bound from the layout,
     * so they stay null until that method runs.
     */
    public FloatingActionButton mFloatingActionButtonCompleted;
    public FloatingActionButton mFloatingActionButtonUpcoming;
    /**
     * Parses check-in and check-out strings such as yyyy-MM-dd to local midnight in the default
     * time zone. Display uses the MMM dd, yyyy pattern.
     */
    SimpleDateFormat mSimpleDateFormateCheckInOut = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
    SimpleDateFormat mSimpleDateFormateCheckInOutDisplay = new SimpleDateFormat("MMM dd, yyyy", Locale.getDefault());
    /**
     * Parses reservation timestamps with time of day and reformats them for the "booked on" field.
     */
    SimpleDateFormat mSimpleDateFormateBooked = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    SimpleDateFormat mSimpleDateFormateBookedDisplay = new SimpleDateFormat("MMM dd,yyyy. HH:mm:ss", Locale.getDefault());
    View createView;
    Utility mUtility;
    ActivityMyBookings mActivityMyBookings;
    HotelBookingListAdapter mHotelBookingListAdapter;
    String mCurrency;
    /**
     * Captured once when the fragment object is created. The upcoming and completed filters and
     * the row highlight all compare against this instant, and nothing here refreshes it.
     */
    Calendar mCalendarCurrent = Calendar.getInstance();
    /**
     * Scratch value shared by both filter loops; it holds the last check-in date that was parsed.
     */
    private Date mDateCheckIn;
    /**
     * Set by a filter button just before it closes the menu, so the close handler keeps the
     * filtered list instead of resetting to all bookings.
     */
    private boolean isButtonPressed = false;

    public static FragmentHotelsBooking newInstance() {
        return new FragmentHotelsBooking();
    }

    /**
     * The host must be ActivityMyBookings, otherwise the cast throws a ClassCastException. Later
     * code relies on that activity's mUtility, its static helpers, and clearAllData.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivityMyBookings = ((ActivityMyBookings) getActivity());
        /** Initialize Utility class*/
        mUtility = new Utility(getActivity());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        createView = inflater.inflate(R.layout.fragment_hotels_booking, container, false);
        // Binding has to happen before any bound field is used below; until then those fields are
        // null.
        ButterKnife.bind(this, createView);

        mCurrency = mUtility.getAppPrefString("pref_currency");
        // A missing or empty saved preference falls back to USD, which is then sent as the
        // currency of the request.
        if (mCurrency == null || mCurrency.equalsIgnoreCase("")) {
            mCurrency = "USD";
        }
        // Must run before the click listeners below, because it creates the two filter buttons
        // those listeners are attached to.
        setFloatingMenuAndButtons();

        mRelativeLayoutObstructor.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // While the menu is open the layer consumes every touch and closes the menu with
                // animation, so rows underneath cannot be tapped. Once it is invisible it returns
                // false and touches pass through.
                if (mRelativeLayoutObstructor.getVisibility() == View.VISIBLE) {
                    mFloatingActionMenuShowOption.close(true);
                    return true;
                } else
                    return false;
            }
        });

        mFloatingActionMenuShowOption.setOnMenuToggleListener(new FloatingActionMenu.OnMenuToggleListener() {
            @Override
            public void onMenuToggle(boolean b) {

                // When the menu opens, its icon becomes a bitmap of the "all" text, sized 40,
                // drawn by ActivityMyBookings.textAsBitmap. The touch-blocking layer is also
                // shown.
                if (b) {
                    ImageView icon = mFloatingActionMenuShowOption.getMenuIconView();
                    icon.setImageBitmap(ActivityMyBookings.textAsBitmap(getResources().getString(R.string.text_all), 40, -1));

                    if (mRelativeLayoutObstructor.getVisibility() == View.INVISIBLE) {
                        mRelativeLayoutObstructor.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A close that was not started by a filter button, such as a tap on the layer
                    // or on the menu button, restores the full list. A close started by a filter
                    // keeps its result and clears the flag for the next time.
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

        // The fetch runs only with a connection; otherwise an error dialog is shown and the list
        // stays empty.
        if (((ActivityMyBookings) mActivityMyBookings).mUtility.haveInternet()) {
            getBookingHotel();
        } else {
            ((ActivityMyBookings) mActivityMyBookings).mUtility.errorDialogWithTitle(mActivityMyBookings.getResources().getString(R.string.title_no_internet), mActivityMyBookings.getResources().getString(R.string.text_no_internet));
        }
        return createView;
    }

    /**
     * Shows every booking again by pointing the adapter's list at the full list. It then rebuilds
     * the count text, the layout manager and the adapter.
     */
    private void setAllHotels() {
        String mStringSearchFlights = "";
        mArrayListHotelBookingsTemp = mArrayListHotelBookings;

        mStringSearchFlights = mArrayListHotelBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_hotel_found);
        // The count reads the size, a space, then the found text; for 3 orders that is "3 "
        // followed by that string. An empty list shows the "no hotel found" text instead.
        if (mArrayListHotelBookingsTemp.size() == 0)
            mTextViewSearchedHotelCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_hotel_found));
        else
            mTextViewSearchedHotelCounts.setText(mStringSearchFlights);

        LinearLayoutManager mLlmMyCities = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);

        mHotelBookingListAdapter = new HotelBookingListAdapter();
        mRecyclerViewHotelLists.setLayoutManager(mLlmMyCities);
        mRecyclerViewHotelLists.setAdapter(mHotelBookingListAdapter);
        mHotelBookingListAdapter.notifyDataSetChanged();
    }

    /**
     * Keeps bookings whose check-in midnight is at or after mCalendarCurrent. A check-in on the
     * current day parses to a midnight already passed, so it is not counted as upcoming. Bookings
     * with an empty check-in string are skipped. An unparsable date leaves the timestamp at 0,
     * which is before now, so that booking is dropped.
     */
    public void setUpcomingHotelsBookingList() {
        mArrayListHotelBookingsTemp = new ArrayList<>();
        for (int i = 0; i < mArrayListHotelBookings.size(); i++) {
            if (!mArrayListHotelBookings.get(i).getCheckin_date().equalsIgnoreCase("")) {
                long mLongCheckInTimeStamp = 0;
                try {
                    mDateCheckIn = mSimpleDateFormateCheckInOut.parse(mArrayListHotelBookings.get(i).getCheckin_date());
                    mLongCheckInTimeStamp = mDateCheckIn.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (mLongCheckInTimeStamp >= mCalendarCurrent.getTimeInMillis()) {
                    mArrayListHotelBookingsTemp.add(mArrayListHotelBookings.get(i));
                }
            }
        }

        String mStringSearchFlights = "";

        mStringSearchFlights = mArrayListHotelBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_hotel_found);
        if (mArrayListHotelBookingsTemp.size() == 0)
            mTextViewSearchedHotelCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_hotel_found));
        else
            mTextViewSearchedHotelCounts.setText(mStringSearchFlights);

        LinearLayoutManager mLlmMyCities = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mHotelBookingListAdapter = new HotelBookingListAdapter();
        mRecyclerViewHotelLists.setLayoutManager(mLlmMyCities);
        mRecyclerViewHotelLists.setAdapter(mHotelBookingListAdapter);
        mHotelBookingListAdapter.notifyDataSetChanged();

        // The flag is set before close(false), so the toggle listener sees it as the menu closes
        // and leaves this filtered list in place.
        isButtonPressed = true;
        mFloatingActionMenuShowOption.close(false);

    }


    /**
     * Keeps bookings whose check-in and check-out midnights are both before mCalendarCurrent. A
     * stay that checks in today and checks out tomorrow fails this test and also fails the
     * upcoming test, so it appears only under "all". A date that fails to parse stays 0 and counts
     * as past.
     */
    public void setCompletedHotelBookingList() {
        mArrayListHotelBookingsTemp = new ArrayList<>();
        for (int i = 0; i < mArrayListHotelBookings.size(); i++) {
            if (!mArrayListHotelBookings.get(i).getCheckin_date().equalsIgnoreCase("")) {
                long mLongCheckInTimeStamp = 0;
                long mLongCheckOutTimeStamp = 0;
                try {
                    mDateCheckIn = mSimpleDateFormateCheckInOut.parse(mArrayListHotelBookings.get(i).getCheckin_date());
                    Date mDateCheckOut = mSimpleDateFormateCheckInOut.parse(mArrayListHotelBookings.get(i).getCheckout_date());
                    mLongCheckInTimeStamp = mDateCheckIn.getTime();
                    mLongCheckOutTimeStamp = mDateCheckOut.getTime();
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (mLongCheckInTimeStamp < mCalendarCurrent.getTimeInMillis()) {
                    if (mLongCheckOutTimeStamp < mCalendarCurrent.getTimeInMillis()) {
                        mArrayListHotelBookingsTemp.add(mArrayListHotelBookings.get(i));
                    }
                }
            }
        }


        String mStringSearchFlights = "";
        mStringSearchFlights = mArrayListHotelBookingsTemp.size() + " " + mActivityMyBookings.getResources().getString(R.string.text_hotel_found);
        if (mArrayListHotelBookingsTemp.size() == 0)
            mTextViewSearchedHotelCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_hotel_found));
        else
            mTextViewSearchedHotelCounts.setText(mStringSearchFlights);

        LinearLayoutManager mLlmMyCities = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
        mHotelBookingListAdapter = new HotelBookingListAdapter();
        mRecyclerViewHotelLists.setLayoutManager(mLlmMyCities);
        mRecyclerViewHotelLists.setAdapter(mHotelBookingListAdapter);
        mHotelBookingListAdapter.notifyDataSetChanged();

        // Same flag-then-close order as the upcoming filter, so closing the menu does not undo
        // this filter.
        isButtonPressed = true;
        mFloatingActionMenuShowOption.close(false);
    }

    /**
     * Used to decorate and set the Filter Button (Floating Action Button) for filtering the hotel bookings list
     */
    public void setFloatingMenuAndButtons() {

        // The menu button shows the filter icon while closed; the toggle listener swaps between
        // this icon and the "all" text bitmap.
        mFloatingActionMenuShowOption.getMenuIconView().setImageResource(R.drawable.icon_filter);
        mFloatingActionMenuShowOption.setMenuButtonLabelText(getResources().getString(R.string.text_all));
        // Normal and pressed colours both resolve the theme's colorAccent attribute through
        // ActivityMyBookings.getAttributeColor.
        mFloatingActionMenuShowOption.setMenuButtonColorNormal(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionMenuShowOption.setMenuButtonColorPressed(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionMenuShowOption.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        mFloatingActionMenuShowOption.setIconAnimated(false);


        mFloatingActionButtonCompleted = new FloatingActionButton(mActivityMyBookings);
        mFloatingActionButtonCompleted.setLabelText(getResources().getString(R.string.text_completed));
        mFloatingActionButtonCompleted.setColorNormal(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionButtonCompleted.setLabelVisibility(View.VISIBLE);
        // The accent colour is wrapped as a single-colour ColorStateList so it can tint each
        // button's icon.
        ColorStateList fabBackgroundColor = ColorStateList.valueOf(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));

        // Set the image tint color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFloatingActionButtonCompleted.setImageTintList(fabBackgroundColor);
        }
        mFloatingActionButtonCompleted.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
        mFloatingActionButtonCompleted.setImageDrawable(ContextCompat.getDrawable(mActivityMyBookings, R.drawable.icon_completed_new));
        mFloatingActionButtonCompleted.setButtonSize(FloatingActionButton.SIZE_MINI);


        mFloatingActionButtonCompleted.show(true);
        mFloatingActionButtonCompleted.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);


        mFloatingActionButtonUpcoming = new FloatingActionButton(mActivityMyBookings);
        mFloatingActionButtonUpcoming.setLabelText(getResources().getString(R.string.text_upcoming));
        mFloatingActionButtonUpcoming.setColorNormal(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
        mFloatingActionButtonUpcoming.setImageDrawable(ContextCompat.getDrawable(mActivityMyBookings, R.drawable.icon_upcoming_new));

        // Set the image tint color
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mFloatingActionButtonUpcoming.setImageTintList(fabBackgroundColor);
        }
        mFloatingActionButtonUpcoming.setButtonSize(FloatingActionButton.SIZE_MINI);
        mFloatingActionButtonUpcoming.setLabelVisibility(View.VISIBLE);
        mFloatingActionButtonUpcoming.show(true);


        // The buttons become menu items only when added here; the click listeners are attached
        // afterwards in onCreateView.
        mFloatingActionMenuShowOption.addMenuButton(mFloatingActionButtonUpcoming);
        mFloatingActionMenuShowOption.addMenuButton(mFloatingActionButtonCompleted);


    }

    /**
     * Fetches the user's hotel orders and fills the list. The loader is shown first and hidden
     * only in onError or onComplete. The access token and email from preferences are passed both
     * as separate arguments and inside the data map.
     */
    public void getBookingHotel() {
        startAnimation();
        String mStringAccessToken = mUtility.getAppPrefString("pref_user_access_token");
        String mStringEmailID = mUtility.getAppPrefString("pref_user_email");

        final Map<String, String> data = new HashMap<>();
        data.put("email", mUtility.getAppPrefString("pref_user_email"));
        data.put("access_token", ((ActivityMyBookings) mActivityMyBookings).mUtility.getAppPrefString("pref_user_access_token"));
        data.put("currency", mCurrency);
        // user_ip is added only when CtsApplication holds a non-null, non-empty address; otherwise
        // the key is left out of the request.
        if (!(CtsApplication.getUserIpAddress() != null && !CtsApplication.getUserIpAddress().equalsIgnoreCase(""))) {
        } else
            data.put("user_ip", CtsApplication.getUserIpAddress());
        Log.d("mira", data.keySet().toString());
        ((ActivityMyBookings) mActivityMyBookings).mUtility.mApiServicemVvtHotel.getBookingHotels(mStringAccessToken, mStringEmailID, data).takeUntil(Observable.timer(1, java.util.concurrent.TimeUnit.MINUTES)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).flatMap(new Function<VoBookingHotels, ObservableSource<VoBookingHotels>>() {
            @Override
            public ObservableSource<VoBookingHotels> apply(VoBookingHotels voBookingHotels) throws Exception {
                return Observable.just(voBookingHotels);
            }
        }).subscribe(new Observer<VoBookingHotels>() {
            @Override
            public void onSubscribe(Disposable d) {


            }

            @Override
            public void onNext(VoBookingHotels mVoBookingHotels) {
                System.out.println("mVoBookingHotels..." + new Gson().toJson(mVoBookingHotels));
                // A response that arrives while the fragment is not visible is dropped, so no
                // views are updated and the lists keep their old contents.
                if (!isVisible()) {
                    return;
                }
                if (mVoBookingHotels == null || mVoBookingHotels.getUserData() == null) {
                    return;
                }
                // A null or empty order list only shows the "no hotel found" text; the old lists
                // and adapter are left as they were.
                if (!(mVoBookingHotels.getUserData().getOrders() != null && mVoBookingHotels.getUserData().getOrders().size() > 0)) {
                    mTextViewSearchedHotelCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_hotel_found));
                    return;
                }
                // Both fields now reference the same list object, so the adapter shows every order
                // until a filter replaces mArrayListHotelBookingsTemp.
                mArrayListHotelBookings = mVoBookingHotels.getUserData().getOrders();
                mArrayListHotelBookingsTemp = mVoBookingHotels.getUserData().getOrders();

                mHotelBookingListAdapter = new HotelBookingListAdapter();
                LinearLayoutManager mLlmMyCities = new LinearLayoutManager(mActivityMyBookings, LinearLayoutManager.VERTICAL, false);
                mRecyclerViewHotelLists.setLayoutManager(mLlmMyCities);
                mRecyclerViewHotelLists.setAdapter(mHotelBookingListAdapter);
                mHotelBookingListAdapter.notifyDataSetChanged();

                String mStringHotelsFound = mArrayListHotelBookingsTemp.size() + " "
                        + mActivityMyBookings.getResources().getString(R.string.text_hotel_found);
                if (mArrayListHotelBookingsTemp.size() == 0)
                    mTextViewSearchedHotelCounts.setText(mActivityMyBookings.getResources().getString(R.string.text_no_hotel_found));
                else
                    mTextViewSearchedHotelCounts.setText(mStringHotelsFound);

            }

            @Override
            public void onError(Throwable e) {
                // The loader is hidden first so every error path leaves the screen out of the
                // loading state.
                stopAnimation();
                if (e instanceof HttpException) {
                    HttpException error = (HttpException) e;
                    try {
                        // A 401 status makes the activity clear all stored data. A 499 status
                        // shows the error body, parsed as JSON, in a dialog that goes back. Any
                        // other HTTP code shows the generic message. A body that cannot be read or
                        // parsed is only logged.
                        if (error.code() == 401) {
                            mActivityMyBookings.clearAllData(getActivity());
                        } else if (error.code() == 499) {
                            JSONObject jsonObject = new JSONObject(((HttpException) e).response().errorBody().string());
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), jsonObject.toString(), getActivity());
                        } else {
                            mUtility.errorDialogWithBack(getResources().getString(R.string.app_name), getResources().getString(R.string.something_went_wrong), getActivity());
                        }
                    } catch (IOException e1) {
                        e1.printStackTrace();
                    } catch (JSONException e1) {
                        e1.printStackTrace();
                    }
                }
                else if (e instanceof SocketTimeoutException) {


                    mUtility.ShowToast(mActivityMyBookings.getApplicationContext(), "Something went wrong");

                } else {


                    mUtility.ShowToast(mActivityMyBookings.getApplicationContext(), "Something went wrong");
                }

            }

            @Override
            public void onComplete() {
                // Runs after a normal response or after the one-minute timer, and is the only
                // place the loader is hidden on success.
                stopAnimation();
                Log.d("mira.......", "complete");
            }
        });
    }


    /**
     * Adapter that reads mArrayListHotelBookingsTemp from the enclosing fragment on every call, so
     * swapping that field changes what later binds and counts see.
     */
    public class HotelBookingListAdapter extends RecyclerView.Adapter<HotelBookingListAdapter.ViewHolder> {


        @NonNull
        @Override
        public HotelBookingListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_hotel_booking_list, parent, false);
            return new HotelBookingListAdapter.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            // Null entries produce a row with no text set. A text field is only written when its
            // value is present, so a recycled row can keep text from an earlier booking.
            if (mArrayListHotelBookingsTemp.get(position) != null) {

                if (mArrayListHotelBookingsTemp.get(position).getHotel_name() != null) {
                    holder.mTextViewName.setText(mArrayListHotelBookingsTemp.get(position).getHotel_name());
                }

                if (mArrayListHotelBookingsTemp.get(position).getOrderId() != null && !mArrayListHotelBookingsTemp.get(position).getOrderId().equalsIgnoreCase("")) {
                    holder.mTextViewOrderID.setText(mArrayListHotelBookingsTemp.get(position).getOrderId());
                }

                // Paid amount is shown with two decimals in the booking's own currency. A null or
                // non-numeric amount is shown as received, with null shown as empty.
                String paidAmount = mArrayListHotelBookingsTemp.get(position).getPaid_amount();
                try {
                    paidAmount = String.format(Locale.getDefault(), "%.2f", Float.parseFloat(paidAmount));
                } catch (NullPointerException | NumberFormatException e) {
                    e.printStackTrace();
                }
                holder.mTextViewTotalAmount.setText(getResources().getString(R.string.text_select_passenger_us_doller_concat,
                        mArrayListHotelBookingsTemp.get(position).getCurrency(),
                        paidAmount == null ? "" : paidAmount));

                // Only the first entry of the coins list and of the credit list is read; missing
                // or empty values count as 0.
                float mFloatCoins = 0;
                float mFloatCredit = 0;

                if (mArrayListHotelBookingsTemp.get(position).getCoins() != null &&
                        mArrayListHotelBookingsTemp.get(position).getCoins().size() > 0 &&
                        mArrayListHotelBookingsTemp.get(position).getCoins().get(0) != null &&
                        mArrayListHotelBookingsTemp.get(position).getCoins().get(0).getCoins() != null &&
                        !mArrayListHotelBookingsTemp.get(position).getCoins().get(0).getCoins().equalsIgnoreCase("")) {
                    mFloatCoins = Float.parseFloat(mArrayListHotelBookingsTemp.get(position).getCoins().get(0).getCoins());
                }

                if (mArrayListHotelBookingsTemp.get(position).getCredit() != null &&
                        mArrayListHotelBookingsTemp.get(position).getCredit().size() > 0 &&
                        mArrayListHotelBookingsTemp.get(position).getCredit().get(0) != null &&
                        mArrayListHotelBookingsTemp.get(position).getCredit().get(0).getCoins() != null &&
                        !mArrayListHotelBookingsTemp.get(position).getCredit().get(0).getCoins().equalsIgnoreCase("")) {
                    mFloatCredit = Float.parseFloat(mArrayListHotelBookingsTemp.get(position).getCredit().get(0).getCoins());
                }

                // The shown text depends on which amounts are above 0. Coins 12 with credit 0
                // shows only the coins string, filled with "12.0" from String.valueOf(12f). Both
                // above 0 nests the coins and credit strings inside the combined string. Both 0
                // clears the field.
                if (mFloatCoins > 0) {
                    if (mFloatCredit > 0) {
                        holder.mTextViewCoinsAndCreditsUsed.setText(getResources().getString(R.string.text_account_hotel_booking_used_coins_and_credits, getResources().getString(R.string.text_account_hotel_booking_used_coins, String.valueOf(mFloatCoins)), getResources().getString(R.string.text_account_hotel_booking_used_credits, String.valueOf(mFloatCredit))));
                    } else {
                        holder.mTextViewCoinsAndCreditsUsed.setText(getResources().getString(R.string.text_account_hotel_booking_used_coins, String.valueOf(mFloatCoins)));
                    }
                } else if (mFloatCredit > 0) {
                    holder.mTextViewCoinsAndCreditsUsed.setText(getResources().getString(R.string.text_account_hotel_booking_used_credits, String.valueOf(mFloatCredit)));
                } else {
                    holder.mTextViewCoinsAndCreditsUsed.setText("");
                }

                // The check-in and check-out strings are parsed as yyyy-MM-dd and shown in the MMM
                // dd, yyyy form. A parse failure leaves the field unchanged.
                if (mArrayListHotelBookingsTemp.get(position).getCheckin_date() != null
                        && !mArrayListHotelBookingsTemp.get(position).getCheckin_date().equalsIgnoreCase("")) {
                    Date mDateCheckIn = null;
                    try {
                        mDateCheckIn = mSimpleDateFormateCheckInOut.parse(mArrayListHotelBookingsTemp.get(position).getCheckin_date());
                        holder.mTextViewCheckInTime.setText(mSimpleDateFormateCheckInOutDisplay.format(mDateCheckIn));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                if (mArrayListHotelBookingsTemp.get(position).getCheckout_date() != null
                        && !mArrayListHotelBookingsTemp.get(position).getCheckout_date().equalsIgnoreCase("")) {
                    Date mDateCheckOut = null;
                    try {
                        mDateCheckOut = mSimpleDateFormateCheckInOut.parse(mArrayListHotelBookingsTemp.get(position).getCheckout_date());
                        holder.mTextViewCheckOutTime.setText(mSimpleDateFormateCheckInOutDisplay.format(mDateCheckOut));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                if (mArrayListHotelBookingsTemp.get(position).getReservation_date() != null
                        && !mArrayListHotelBookingsTemp.get(position).getReservation_date().equalsIgnoreCase("")) {
                    Date mDateBooked = null;
                    try {
                        mDateBooked = mSimpleDateFormateBooked.parse(mArrayListHotelBookingsTemp.get(position).getReservation_date());
                        holder.mTextViewBookedOn.setText(mSimpleDateFormateBookedDisplay.format(mDateBooked));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }


                // A stay with both dates still after mCalendarCurrent gets the accent colour at
                // 0.1 alpha behind the date holder and accent-coloured amount text. Any other stay
                // gets the standard booking background colour.
                if (mArrayListHotelBookingsTemp.get(position).getCheckin_date() != null
                        && !mArrayListHotelBookingsTemp.get(position).getCheckin_date().equalsIgnoreCase("")
                        && mArrayListHotelBookingsTemp.get(position).getCheckout_date() != null
                        && !mArrayListHotelBookingsTemp.get(position).getCheckout_date().equalsIgnoreCase("")) {
                    try {

                        Date mDateCheckIn = mSimpleDateFormateCheckInOut.parse(mArrayListHotelBookingsTemp.get(position).getCheckin_date());
                        Date mDateCheckOut = mSimpleDateFormateCheckInOut.parse(mArrayListHotelBookingsTemp.get(position).getCheckout_date());

                        long mLongCheckInTimeStamp = mDateCheckIn.getTime();
                        long mLongCheckOutTimeStamp = mDateCheckOut.getTime();
                        if (mLongCheckInTimeStamp > mCalendarCurrent.getTimeInMillis() && mLongCheckOutTimeStamp > mCalendarCurrent.getTimeInMillis()) {
                            int mIntColorCodeReplaces = mActivityMyBookings.adjustAlpha(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent), 0.1f);

                            holder.mConstraintLayoutCheckINDateHolder.setBackgroundColor(mIntColorCodeReplaces);
                            holder.mTextViewTotalAmount.setTextColor(ActivityMyBookings.getAttributeColor(mActivityMyBookings, android.R.attr.colorAccent));
                        } else {
                            holder.mConstraintLayoutCheckINDateHolder.setBackgroundColor(ContextCompat.getColor(mActivityMyBookings, R.color.color_booking_list_bg_new));
                        }

                    } catch (ParseException e) {
                        e.printStackTrace();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                /** Used to set Click listener for the hotel booking list item (row)*/
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (position < mArrayListHotelBookingsTemp.size()) {
                            Intent mIntentHotelDetails = new Intent(mActivityMyBookings, ActivityAccountBookingHotelDetails.class);
                            mIntentHotelDetails.putExtra("mVoBookingHotelsOrder", mArrayListHotelBookingsTemp.get(position));
                            startActivity(mIntentHotelDetails);
                        }
                    }
                });


            }
        }

        @Override
        public int getItemCount() {
            // The count follows whichever list the fragment currently holds in
            // mArrayListHotelBookingsTemp.
            return mArrayListHotelBookingsTemp.size();
        }

        /**
         * Holds the views of one row_hotel_booking_list row; ButterKnife.bind fills the annotated
         * fields from the inflated item view.
         */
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
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Switches to the loading layout and plays the hotel GIF in the image view through Glide. The
     * application context is used so the load is not tied to the activity's lifecycle.
     */
    public void startAnimation() {
        ShowLoadingLayoutItems();
        Glide.with(mActivityMyBookings.getApplicationContext()).asGif()
                .load(R.drawable.hotel)
                .into(mLottieAnimationView);
    }

    /**
     * Shows the loader holder and hides both the list and the count text with GONE, so they take
     * no space while loading.
     */
    private void ShowLoadingLayoutItems() {
        mConstraintLayoutLoaderHolder.setVisibility(View.VISIBLE);
        mRecyclerViewHotelLists.setVisibility(View.GONE);
        mTextViewSearchedHotelCounts.setVisibility(View.GONE);
    }

    /**
     * Reverses ShowLoadingLayoutItems by hiding the loader and showing the list and count again;
     * the GIF view is left as it is.
     */
    public void HideLoadingContent() {
        mConstraintLayoutLoaderHolder.setVisibility(View.GONE);
        mRecyclerViewHotelLists.setVisibility(View.VISIBLE);
        mTextViewSearchedHotelCounts.setVisibility(View.VISIBLE);
    }

    public void stopAnimation() {
        HideLoadingContent();

    }
}
