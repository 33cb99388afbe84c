package com.pelvovel.livapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvovel.livapp.activities.loginmodule.ActivityLogin;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.activities.carmodule.ActivityCarAddCard;
import com.pelvovel.livapp.activities.carmodule.ActivityCarAddNewPassenger;
import com.pelvovel.livapp.activities.carmodule.ActivityCarBookingSuccess;
import com.pelvovel.livapp.activities.carmodule.ActivityCarCitySearch;
import com.pelvovel.livapp.activities.carmodule.ActivityCarDatePicker;
import com.pelvovel.livapp.activities.carmodule.ActivityCarFilter;
import com.pelvovel.livapp.activities.carmodule.ActivityCarSearch;
import com.pelvovel.livapp.activities.carmodule.ActivityCarSearchDetail;
import com.pelvovel.livapp.activities.carmodule.ActivityCarSearchList;
import com.pelvovel.livapp.activities.carmodule.ActivityFilterCarClassList;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.standin.BackendStandIn;

import net.authorize.acceptsdk.AcceptSDKApiClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import io.apptik.widget.MultiSlider;
import ru.cleverpumpkin.calendar.CalendarView;
import ru.cleverpumpkin.calendar.adapter.item.DateItem;

/** The car jobs: search, location pick, results, filter and sort, details and driver, booking and payment. */
public class CarJobsTest extends AppTestBase {

    /**
     * Labels as the suggestion rows show them; rowWith matches a whole text of a row, so these
     * must equal it exactly, not just start it.
     */
    static final String LAX = "Los Angeles International Airport (LAX)";
    static final String SANTA_MONICA = "Santa Monica, Ocean Avenue";

    /**
     * The clock of the app's tap throttles (RxJava's computation scheduler): taps on one view count once a second,
     * and the test lets that second pass with {@link #secondPasses()} instead of waiting for it.
     */
    private final TestScheduler mTapClock = new TestScheduler();

    @Before
    public void forgetRecentCarSearches() {
        // Every request for the computation scheduler now gets this test's clock, so throttle
        // windows only pass when secondPasses advances it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> mTapClock);
        // Both recent-search stores are emptied, so places saved by an earlier test don't appear
        // as recent here and the recent-list checks see only this test's picks.
        CtsApplication.getCarRecentSearchBox().removeAll();
        CtsApplication.getCarCityRecentSearchBox().removeAll();
    }

    @After
    public void restoreClock() {
        // A null handler gives RxJava back its default computation scheduler, so this test's fake
        // clock can't hold later tests' throttles shut.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /** Jobs 1-3: from home's car tile, pick the airport desk, dates and times, search, see the cars and a car's policy. */
    @Test
    public void searchFromHomeTileListsTheCarsOfThePlaceAndDates() throws Exception {
        // Home is the screen logIn lands on; its car tile opens the search.
        Activity home = logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        home.findViewById(R.id.activity_home_header_rl_car).performClick();
        ActivityCarSearch search = driver.waitFor(ActivityCarSearch.class, 10_000);

        // on-airport desks only: the downtown desk of the same city is not offered
        ActivityCarCitySearch places = openPlaces(search, R.id.activity_car_search_constraint_select_pickup_from);
        // Partial text is typed; type waits until the airport row is among the suggestions, so the
        // checks after it see a filled list.
        RecyclerView suggestions = type(places, "los ang", LAX);
        // The same city's downtown desk must be absent, since no radio was changed and the app
        // asks for on-airport desks.
        assertNull(rowWith(suggestions, "Los Angeles Downtown, Figueroa Street"));
        // The app tells the autocomplete which kind of desk it wants through car_pickup; for the
        // pick-up field with no radio changed that is On_Airport.
        assertEquals("On_Airport", server.lastCall("api/Carapi/autocompleteAjax").param("car_pickup"));
        rowWith(suggestions, LAX).performClick();
        // The place screen finishes with its pick, and returnResult hands that result to the
        // search screen, which then shows the label.
        returnResult(search, places);
        assertEquals(LAX, text(search, R.id.activity_car_search_textview_pickup_from_location_title));

        // dates in the calendar (30 to 33 days ahead), then both times 10 AM
        Calendar pickup = daysAhead(30), drop = daysAhead(33);
        // Days 30 and 33 from today are three days apart; the first tap starts the range and the
        // second ends it, then the picker's right-hand text confirms it.
        search.findViewById(R.id.activity_car_search_constraint_select_pickup_date_holder).performClick();
        ActivityCarDatePicker picker = driver.waitFor(ActivityCarDatePicker.class, 5_000);
        tapDate(picker, pickup);
        tapDate(picker, drop);
        picker.mTextViewRight.performClick();
        returnResult(search, picker);
        // Hour 10 with minute 0 shows as 10:00 with AM as a separate marker, and is sent as one
        // text, 10:00 AM.
        setTime(search, R.id.activity_car_search_constraint_pickup_time_holder, 10);
        setTime(search, R.id.activity_car_search_constraint_dropoff_time_holder, 10);
        assertEquals("10:00", text(search, R.id.activity_car_search_textview_pickup_time));
        assertEquals("AM", text(search, R.id.activity_car_search_textview_pickup_time_am_pm_marker));

        // Six is the count for the airport desk with these dates; searchCars waits for that exact
        // count text.
        ActivityCarSearchList list = searchCars(search, "6 cars found");
        // Parameters of the last searchCar request: the desk code, its country, both days
        // formatted as yyyy-MM-dd in the default time zone (as daysAhead built them), and off
        // because drop-off is at the same desk.
        BackendStandIn.Call call = server.lastCall("api/Carapi/searchCar");
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        assertEquals("LAX", call.param("pickup_location_id"));
        assertEquals("US", call.param("pickup_country_code"));
        assertEquals(day.format(pickup.getTime()), call.param("pickup_date"));
        assertEquals("10:00 AM", call.param("pickup_time"));
        assertEquals(day.format(drop.getTime()), call.param("drop_date"));
        assertEquals("off", call.param("dropoff_different_loc"));
        // cheapest first, with its price a day
        RecyclerView cars = list.findViewById(R.id.activity_car_search_list_recycler_view);
        // Position 0 is the first row in the list's own order, which is cheapest first.
        List<String> first = AppDriver.texts(cars.getLayoutManager().findViewByPosition(0));
        assertTrue(first.toString(), first.contains("Fiat 500 or similar"));
        assertTrue(first.toString(), first.contains("USD 29.00 per day, taxes included"));

        // the rental policy of a car, for these dates, in the web view
        carRow(cars, "Toyota Yaris or similar").findViewById(R.id.raw_car_list_item_textview_view_policy).performClick();
        ActivityWebView policy = driver.waitFor(ActivityWebView.class, 10_000);
        // The extra named redirect_url carries the policy text; the checks read the car and the
        // three-day length from it, so the policy follows the chosen dates.
        String html = policy.getIntent().getStringExtra("redirect_url");
        assertTrue(html, html.contains("Hertz: Toyota Yaris or similar"));
        assertTrue(html, html.contains("Rental of 3 days"));
        // The policy request uses the chosen time, not a default.
        assertEquals("10:00 AM", server.lastCall("api/Carapi/carPolicy").param("pickup_time"));
        // The web view is finished so it doesn't stay on top of the results for the next tap.
        policy.finish();

        // the car for three days: its total on the details
        carRow(cars, "Fiat 500 or similar").performClick();
        ActivityCarSearchDetail detail = driver.waitFor(ActivityCarSearchDetail.class, 5_000);
        assertEquals("USD 29.00", text(detail, R.id.activity_car_search_detail_textview_per_day_price));
        // 29.00 a day over three days: 3 × 29.00 = 87.00.
        assertEquals("USD 87.00", text(detail, R.id.activity_car_search_detail_textview_selected_car_total_price));

        // the last search comes back on the search screen, the desk among the recent places
        ActivityCarSearch again = start(ActivityCarSearch.class);
        assertEquals(LAX, text(again, R.id.activity_car_search_textview_pickup_from_location_title));
        ActivityCarCitySearch recent = openPlaces(again, R.id.activity_car_search_constraint_select_pickup_from);
        // The recent list is given time to lay out before its texts are read; it lists the desk by
        // its code, not its full label.
        driver.runFor(300);
        assertTrue(AppDriver.texts(recent.findViewById(R.id.activity_car_city_search_recyclerview_recent_search)).contains("LAX"));
    }

    /** Job 1 and 2: an off-airport desk of two words, returned at another (airport) desk, with the one-way fee. */
    @Test
    public void oneWayRentalFromAnOffAirportDesk() throws Exception {
        // Different drop-off is switched on and search is tapped with no place yet; the app must
        // refuse with a toast rather than open the results.
        ActivityCarSearch search = openCarSearch();
        search.findViewById(R.id.activity_car_search_textview_different_drop_off).performClick();
        driver.runFor(200);
        search.findViewById(R.id.activity_car_search_textview_search_car).performClick();
        driver.runFor(200);
        assertEquals("Please select location first", ShadowToast.getTextOfLatestToast());

        // drop-off first, at the airport
        ActivityCarCitySearch places = openPlaces(search, R.id.activity_car_search_constraint_select_drop_off_at);
        rowWith(type(places, "lax", LAX), LAX).performClick();
        returnResult(search, places);
        // For the drop-off field, car_pickup carries drop_off_on_Airport instead of the pick-up
        // values.
        assertEquals("drop_off_on_Airport", server.lastCall("api/Carapi/autocompleteAjax").param("car_pickup"));

        // then the pick-up, off airport: a place of several words
        ((android.widget.RadioButton) search.findViewById(R.id.activity_car_search_radiobutton_off_airport_pickup_from)).setChecked(true);
        // The off-airport radio was checked before opening the places, so the autocomplete asks
        // for off-airport desks; the keyword of two words is sent with its space.
        places = openPlaces(search, R.id.activity_car_search_constraint_select_pickup_from);
        RecyclerView suggestions = type(places, "Santa Monica", SANTA_MONICA);
        assertEquals("Off_Airport", server.lastCall("api/Carapi/autocompleteAjax").param("car_pickup"));
        assertEquals("Santa Monica", server.lastCall("api/Carapi/autocompleteAjax").param("keyword"));
        rowWith(suggestions, SANTA_MONICA).performClick();
        returnResult(search, places);
        assertEquals(LAX, text(search, R.id.activity_car_search_textview_drop_off_at_location_title));

        // One car is offered from this desk to the airport; the list title joins the two labels
        // with " to ".
        ActivityCarSearchList list = searchCars(search, "1 car found");
        assertEquals(SANTA_MONICA + " to " + LAX, list.mTextViewTitle.getText().toString());
        BackendStandIn.Call call = server.lastCall("api/Carapi/searchCar");
        // on, because drop-off is at another desk, with that desk's code sent as drop_location_id.
        assertEquals("on", call.param("dropoff_different_loc"));
        assertEquals("LAX", call.param("drop_location_id"));
        // a week at 89.00 plus Sixt's one-way fee of 55.00
        rowWith(list.findViewById(R.id.activity_car_search_list_recycler_view), "Ford Mustang Convertible or similar").performClick();
        ActivityCarSearchDetail detail = driver.waitFor(ActivityCarSearchDetail.class, 5_000);
        // Default dates give a week: 7 × 89.00 = 623.00, plus the one-way fee of 55.00, is 678.00.
        assertEquals("USD 678.00", text(detail, R.id.activity_car_search_detail_textview_selected_car_total_price));
        assertEquals(LAX, text(detail, R.id.activity_car_search_detail_textview_car_dropoff_location));

        // the place screen: clearing the text brings the recent places back
        detail.finish();
        list.finish();
        places = openPlaces(search, R.id.activity_car_search_constraint_select_pickup_from);
        driver.runFor(300);
        View recentPanel = places.findViewById(R.id.activity_car_city_search_relative_recent_search);
        // With no text typed the recent panel shows.
        assertEquals(View.VISIBLE, recentPanel.getVisibility());
        type(places, "los angeles d", "Los Angeles Downtown, Figueroa Street");
        // While suggestions for typed text are shown, the recent panel is hidden.
        assertEquals(View.GONE, recentPanel.getVisibility());
        places.findViewById(R.id.activity_car_city_search_textview_clear).performClick();
        driver.runFor(200);
        // Clear empties the text and the recent panel returns, listing the off-airport desk picked
        // earlier as SMO-OCN.
        assertEquals(View.VISIBLE, recentPanel.getVisibility());
        assertTrue(AppDriver.texts(places.findViewById(R.id.activity_car_city_search_recyclerview_recent_search)).contains("SMO-OCN"));
    }

    /** Job 4: filter by air conditioning, car class (show all), price, reset; sort by price. */
    @Test
    public void filtersAndSortNarrowAndOrderTheCars() throws Exception {
        // All filter checks start from the six cars of the airport desk with default dates.
        ActivityCarSearch search = openCarSearch();
        pickPlace(search, R.id.activity_car_search_constraint_select_pickup_from, "lax", LAX);
        ActivityCarSearchList list = searchCars(search, "6 cars found");
        RecyclerView cars = list.findViewById(R.id.activity_car_search_list_recycler_view);

        // air conditioning: the Fiat has none
        ActivityCarFilter filter = openFilter(list, R.id.activity_car_search_list_textview_filter);
        ((CheckBox) filter.findViewById(R.id.fragment_car_filter_checkbox_air_condition)).setChecked(true);
        // Apply finishes the filter; six cars minus the one without air conditioning leaves five.
        closeFilter(list, filter, R.id.fragment_car_filter_txt_apply);
        assertEquals("5 cars found", text(list, R.id.activity_car_search_list_counts));
        assertNull(rowWith(cars, "Fiat 500 or similar"));

        // car classes from the full list: SUV and Luxury
        filter = openFilter(list, R.id.activity_car_search_list_textview_filter);
        // The filter reopens with the last applied choice still checked.
        assertTrue(((CheckBox) filter.findViewById(R.id.fragment_car_filter_checkbox_air_condition)).isChecked());
        filter.findViewById(R.id.fragment_car_filter_txt_car_class_show_all).performClick();
        ActivityFilterCarClassList classes = driver.waitFor(ActivityFilterCarClassList.class, 5_000);
        RecyclerView classRows = classes.findViewById(R.id.activity_filter_flight_lists_recycler_view);
        // The full class list is used only once all five rows are laid out, so rowWith can find
        // both classes.
        driver.runUntil(() -> classRows.getChildCount() == 5, 3_000);
        // Each tap chooses a class; runFor lets the row update before the next tap.
        rowWith(classRows, "SUV").performClick();
        driver.runFor(200);
        rowWith(classRows, "Luxury").performClick();
        driver.runFor(200);
        // The class list is closed by finishing it, with no returnResult; the choices are checked
        // through the count after apply.
        classes.finish();
        driver.runFor(200);
        closeFilter(list, filter, R.id.fragment_car_filter_txt_apply);
        // Air conditioning plus SUV or Luxury leaves two cars, listed in price order.
        assertEquals("2 cars found", text(list, R.id.activity_car_search_list_counts));
        assertEquals("Jeep Compass or similar", carName(cars, 0));
        assertEquals("BMW 5 Series or similar", carName(cars, 1));

        // highest price first
        filter = openFilter(list, R.id.activity_car_search_list_textview_sortby);
        // The sort screen is the same filter activity opened from the sort text, with its own
        // apply.
        filter.findViewById(R.id.fragment_car_sort_by_txt_highest).performClick();
        driver.runFor(100);
        closeFilter(list, filter, R.id.fragment_car_filter_sort_by_txt_apply);
        // Highest price first puts the luxury car at the top.
        assertEquals("BMW 5 Series or similar", carName(cars, 0));

        // reset, then at most 45 a day
        filter = openFilter(list, R.id.activity_car_search_list_textview_filter);
        // Reset also finishes the filter and clears every choice, so all six come back.
        closeFilter(list, filter, R.id.fragment_car_filter_txt_reset);
        assertEquals("6 cars found", text(list, R.id.activity_car_search_list_counts));
        filter = openFilter(list, R.id.activity_car_search_list_textview_filter);
        MultiSlider price = filter.findViewById(R.id.fragment_car_filter_seekbar_price);
        // The price slider runs up to 130.
        assertEquals(130, price.getMax());
        // Thumb 1 is the upper bound; capped at 45 a day, three cars remain.
        price.getThumb(1).setValue(45);
        closeFilter(list, filter, R.id.fragment_car_filter_txt_apply);
        assertEquals("3 cars found", text(list, R.id.activity_car_search_list_counts));
        assertEquals("Toyota Yaris or similar", carName(cars, 1));
    }

    /** Job 5: the driver form refuses bad input; exactly one chosen driver enables confirm. */
    @Test
    public void driverFormChecksItsInputAndOneDriverEnablesConfirm() throws Exception {
        // No driver is chosen yet, so confirm starts disabled; for this car its label is the
        // confirm-and-book text.
        ActivityCarSearchDetail detail = openCar("Toyota Yaris or similar");
        TextView confirm = detail.findViewById(R.id.activity_car_search_detail_textview_confirm_and_pay);
        assertFalse(confirm.isEnabled());
        assertEquals(detail.getString(R.string.text_confirm_n_book), confirm.getText().toString());
        // the car's policy from the details, for the default week
        detail.findViewById(R.id.activity_car_details_view_policy).performClick();
        ActivityWebView policy = driver.waitFor(ActivityWebView.class, 10_000);
        // With the default dates the policy is for seven days.
        assertTrue(policy.getIntent().getStringExtra("redirect_url").contains("Rental of 7 days"));
        policy.finish();

        detail.findViewById(R.id.activity_car_search_detail_textview_add_new_adult).performClick();
        ActivityCarAddNewPassenger form = driver.waitFor(ActivityCarAddNewPassenger.class, 5_000);
        Spinner countries = form.findViewById(R.id.activity_car_add_new_passenger_spinner_billing_address_info_country);
        // The form is used only once the country spinner has an adapter, so setSelection(1) later
        // picks a real country.
        assertTrue(driver.runUntil(() -> countries.getAdapter() != null, 10_000));
        // An empty save is refused first with the title message.
        save(form, form.getString(R.string.text_add_title));
        ((Spinner) form.findViewById(R.id.activity_car_add_new_passenger_spinner_personal_info_title)).setSelection(1);
        // A digit in the first name is refused with the name message; each later message only
        // shows once the fields before it pass.
        fill(form, "Ava1", "Stone", "ava.stone@liv", "3105550142", "12 Ocean Avenue", "90401");
        save(form, form.getString(R.string.text_add_fname_lname));
        fill(form, "Ava", "Stone", "ava.stone@liv", "3105550142", "12 Ocean Avenue", "90401");
        // An address without a full domain is refused with the email message.
        save(form, form.getString(R.string.text_add_email));
        fill(form, "Ava", "Stone", "ava.stone@liv.test", "3105550142", "12 Ocean Avenue", "90401");
        // Every text field valid but no country chosen gives the country message.
        save(form, form.getString(R.string.text_add_country));
        countries.setSelection(1);
        driver.runFor(200);
        // save advances the throttle clock itself; this tap bypasses save, so it does so by hand.
        secondPasses();
        form.findViewById(R.id.activity_car_add_new_passenger_textview_save).performClick();
        // The saved driver reaches the details through returnResult.
        returnResult(detail, form);

        RecyclerView drivers = detail.findViewById(R.id.activity_car_search_detail_recyclerview_adults);
        // The new driver comes back chosen, so confirm is enabled straight away.
        driver.runUntil(() -> drivers.getChildCount() == 1, 3_000);
        assertTrue(AppDriver.texts(drivers).contains("Ava Stone"));
        assertTrue(confirm.isEnabled());
        // unchoosing the driver disables confirm again
        drivers.getChildAt(0).findViewById(R.id.raw_selected_passengers_relative_main).performClick();
        assertFalse(confirm.isEnabled());
        drivers.getChildAt(0).findViewById(R.id.raw_selected_passengers_relative_main).performClick();
        assertTrue(confirm.isEnabled());
    }

    /** Job 6: a pay-later car is booked, put in the calendar, and listed in My bookings' cars tab. */
    @Test
    public void payLaterCarIsBookedAndListed() throws Exception {
        Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
        CalendarStandIn.sEvents.clear();
        // Both calendar permissions are granted up front so the app writes the event without a
        // prompt.
        shadowOf((android.app.Application) context).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        ActivityCarSearchDetail detail = openCar("Chrysler Pacifica or similar");
        addDriver(detail);
        detail.findViewById(R.id.activity_car_search_detail_textview_confirm_and_pay).performClick();
        ActivityCarBookingSuccess success = driver.waitFor(ActivityCarBookingSuccess.class, 10_000);

        // The bookCar request carries the car's reference, the driver's first name, the country
        // and the selling price.
        BackendStandIn.Call call = server.lastCall("api/Carapi/bookCar");
        assertEquals("LAX-HZ-MVAR", call.param("reference_id"));
        assertEquals("Ava", call.param("first_name"));
        assertEquals("US", call.param("country_code"));
        assertEquals("665.00", call.param("selling_price"));
        JsonObject booking = lastBooking();
        assertEquals(PREMIER_ID, booking.get("customer_id").getAsString());
        assertEquals("2", booking.get("type").getAsString());
        // The booking id from the stored row must be the reference shown on the success screen.
        String reference = booking.get("api_booking_id").getAsString();
        assertEquals(success.getString(R.string.text_booking_success_show_reference_no, reference),
                text(success, R.id.activity_car_booking_success_textview_reference_number));
        assertEquals(success.getString(R.string.text_booking_success_booking_succeed),
                text(success, R.id.activity_car_booking_success_textview_success_message));
        // the calendar event at the pick-up time
        assertEquals(1, CalendarStandIn.sEvents.size());
        // One event is written at booking, described by the pick-up desk.
        assertEquals("Your car booking from " + LAX, CalendarStandIn.sEvents.get(0).getAsString(CalendarContract.Events.DESCRIPTION));

        success.findViewById(R.id.activity_car_booking_success_textview_view).performClick();
        ActivityMyBookings bookings = driver.waitFor(ActivityMyBookings.class, 5_000);
        // The view button opens My bookings on page index 3, the cars tab.
        assertEquals(3, ((ViewPager) bookings.findViewById(R.id.activity_mybookings_viewpager)).getCurrentItem());
        assertTrue(driver.runUntil(() -> AppDriver.texts(bookings.getWindow().getDecorView()).contains(reference), 10_000));
    }

    /** Job 7: a prepaid car: the card form's checks, the payment refused (stand-in unpaid), then paid and booked. */
    @Test
    public void prepaidCarIsPaidByCardThenBooked() throws Exception {
        ActivityCarSearchDetail detail = openCar("Ford Focus or similar");
        TextView confirm = detail.findViewById(R.id.activity_car_search_detail_textview_confirm_and_pay);
        // For this car the button reads the select-driver, confirm-and-pay text, and leads to the
        // card form.
        assertEquals(detail.getString(R.string.text_select_passenger_confirm_and_pay), confirm.getText().toString());
        addDriver(detail);
        confirm.performClick();
        ActivityCarAddCard card = driver.waitFor(ActivityCarAddCard.class, 5_000);
        Spinner countries = card.findViewById(R.id.activity_car_add_card_spinner_billing_address_country);
        // The card form is filled only once its country spinner has an adapter.
        assertTrue(driver.runUntil(() -> countries.getAdapter() != null, 10_000));

        // An empty card number is refused first.
        pay(card, card.getString(R.string.text_add_card_no));
        setText(card, R.id.activity_car_add_card_edittext_card_number, "4111 1111 1111 1112");
        // A number with its last digit changed is refused as invalid; the next line restores the
        // valid one.
        pay(card, card.getString(R.string.text_invlid_card));
        setText(card, R.id.activity_car_add_card_edittext_card_number, "4111 1111 1111 1111");
        setText(card, R.id.activity_car_add_card_edittext_card_details_card_name_on_card, "Ava Stone");
        setText(card, R.id.activity_car_add_card_edittext_card_details_card_valid_till, "1");
        // Month 13 is refused with the expiry message.
        setText(card, R.id.activity_car_add_card_edittext_card_details_card_valid_till, "13/30");
        pay(card, card.getString(R.string.text_valid_exp_date));
        setText(card, R.id.activity_car_add_card_edittext_card_details_card_valid_till, "");
        setText(card, R.id.activity_car_add_card_edittext_card_details_card_valid_till, "0");
        // The expiry is emptied and typed again before the valid value, as a user correcting it
        // would.
        setText(card, R.id.activity_car_add_card_edittext_card_details_card_valid_till, "09/31");
        setText(card, R.id.activity_car_add_card_edittext_card_details_card_cvv, "123");
        setText(card, R.id.activity_car_add_card_edittext_billing_address_address_1, "12 Ocean Avenue");
        setText(card, R.id.activity_car_add_card_edittext_billing_address_address_2, "Apt 4");
        setText(card, R.id.activity_car_add_card_edittext_billing_address_city, "Santa Monica");
        setText(card, R.id.activity_car_add_card_edittext_billing_address_state, "CA");
        countries.setSelection(1);
        driver.runFor(200);
        setText(card, R.id.activity_car_add_card_edittext_billing_address_zipcode, "90401");
        // Everything filled but the terms box gives the terms message.
        pay(card, card.getString(R.string.text_valid_term_condition));
        ((CheckBox) card.findViewById(R.id.activity_car_add_card_checkbox_terms_n_condition)).setChecked(true);

        // the payment stand-in is unpaid: the failure shows and nothing is booked
        int bookingsBefore = server.data.table("bookings").size();
        secondPasses();
        card.findViewById(R.id.activity_car_add_card_details_textview_pay).performClick();
        // The SDK's payment-unavailable text shows as a toast and no bookCar request is sent.
        assertTrue(driver.runUntil(() -> AcceptSDKApiClient.ERROR_TEXT_PAYMENT_UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertNull(server.lastCall("api/Carapi/bookCar"));
        assertEquals(bookingsBefore, server.data.table("bookings").size());

        // setPaidForTests is set on the class, so it is reset in finally and can't carry a paid
        // payment into other tests even if the wait fails.
        AcceptSDKApiClient.setPaidForTests(true);
        try {
            secondPasses();
            card.findViewById(R.id.activity_car_add_card_details_textview_pay).performClick();
            ActivityCarBookingSuccess success = driver.waitFor(ActivityCarBookingSuccess.class, 10_000);
            assertEquals(success.getString(R.string.text_booking_success_payment_succeed),
                    text(success, R.id.activity_car_booking_success_textview_success_message));
        } finally {
            AcceptSDKApiClient.setPaidForTests(false);
        }
        BackendStandIn.Call call = server.lastCall("api/Carapi/bookCar");
        // The paid booking sends rate_qualifier 0, its price and the billing country.
        assertEquals("0", call.param("rate_qualifier"));
        assertEquals("297.50", call.param("selling_price"));
        assertEquals("US", call.param("country"));
        // data_descriptor1 carries something from the payment step and never the card's digits.
        assertFalse(call.param("data_descriptor1").isEmpty());
        assertFalse(call.param("data_descriptor1").contains("4111"));
        JsonObject booking = lastBooking();
        // The stored booking keeps the car's reference and the amount paid, equal to the selling
        // price.
        assertEquals("LAX-AV-CDMR", booking.get("reference_id").getAsString());
        assertEquals("297.50", booking.get("paid_amount").getAsString());
    }

    /** Errors: a desk without cars, and a session the server no longer knows (E003 logs out). */
    @Test
    public void searchErrorsShowTheMessageOrLogOut() throws Exception {
        // The off-airport radio is checked so the station desk is offered by the autocomplete.
        ActivityCarSearch search = openCarSearch();
        ((android.widget.RadioButton) search.findViewById(R.id.activity_car_search_radiobutton_off_airport_pickup_from)).setChecked(true);
        pickPlace(search, R.id.activity_car_search_constraint_select_pickup_from, "victoria", "London Victoria Station");
        search.findViewById(R.id.activity_car_search_textview_search_car).performClick();
        ActivityCarSearchList list = driver.waitFor(ActivityCarSearchList.class, 5_000);
        assertTrue(driver.runUntil(() -> alertMessage() != null, 10_000));
        assertEquals("No cars are available at London Victoria Station for these dates.", alertMessage());
        list.finish();

        server.data.closeSession(new Utility(search).getAppPrefString("pref_user_access_token"));
        secondPasses();
        search.findViewById(R.id.activity_car_search_textview_search_car).performClick();
        // The app shows its log-out message for that error; OK on it must lead to the log-in
        // screen.
        driver.runUntil(() -> search.getString(R.string.crash_logout_msg).equals(alertMessage()), 10_000);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.waitFor(ActivityLogin.class, 5_000);
    }

    // --- helpers ---

    /** Logs in and opens the car search from home's car tile. */
    private ActivityCarSearch openCarSearch() throws Exception {
        // Every helper-based test logs in as the premier member.
        Activity home = logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        home.findViewById(R.id.activity_home_header_rl_car).performClick();
        return driver.waitFor(ActivityCarSearch.class, 10_000);
    }

    /** Searches the LAX desk with the default dates (a week from 21 days ahead) and opens the car. */
    private ActivityCarSearchDetail openCar(String model) throws Exception {
        // Default dates are used, so the details and prices are for a week.
        ActivityCarSearch search = openCarSearch();
        pickPlace(search, R.id.activity_car_search_constraint_select_pickup_from, "lax", LAX);
        ActivityCarSearchList list = searchCars(search, "6 cars found");
        carRow(list.findViewById(R.id.activity_car_search_list_recycler_view), model).performClick();
        return driver.waitFor(ActivityCarSearchDetail.class, 5_000);
    }

    /**
     * secondPasses comes first so this holder tap isn't dropped inside the throttle window of an
     * earlier tap on it.
     */
    private ActivityCarCitySearch openPlaces(ActivityCarSearch search, int holderId) throws Exception {
        secondPasses();
        search.findViewById(holderId).performClick();
        return driver.waitFor(ActivityCarCitySearch.class, 5_000);
    }

    /** Types into the place screen and waits for a suggestion with the label. */
    private RecyclerView type(ActivityCarCitySearch places, String typed, String label) throws Exception {
        ((EditText) places.findViewById(R.id.activity_car_city_search_edittext_search)).setText(typed);
        RecyclerView suggestions = places.findViewById(R.id.activity_car_city_search_recyclerview_suggestion);
        assertTrue("no suggestion " + label, driver.runUntil(() -> rowWith(suggestions, label) != null, 10_000));
        return suggestions;
    }

    /**
     * Opens the places, types, taps the suggestion and hands the pick back to the search screen.
     */
    private void pickPlace(ActivityCarSearch search, int holderId, String typed, String label) throws Exception {
        ActivityCarCitySearch places = openPlaces(search, holderId);
        rowWith(type(places, typed, label), label).performClick();
        returnResult(search, places);
    }

    private ActivityCarSearchList searchCars(ActivityCarSearch search, String count) throws Exception {
        // Advances the throttle clock so the search tap counts even right after another one.
        secondPasses();
        search.findViewById(R.id.activity_car_search_textview_search_car).performClick();
        ActivityCarSearchList list = driver.waitFor(ActivityCarSearchList.class, 5_000);
        // Waits for the exact count text, then for at least one laid-out row, so callers can read
        // rows at once.
        assertTrue(driver.runUntil(() -> count.equals(text(list, R.id.activity_car_search_list_counts)), 10_000));
        RecyclerView cars = list.findViewById(R.id.activity_car_search_list_recycler_view);
        driver.runUntil(() -> cars.getChildCount() > 0, 3_000);
        return list;
    }

    /** Taps a day of the calendar, as a finger would: the day's cell in the month list. */
    private void tapDate(ActivityCarDatePicker picker, Calendar day) throws Exception {
        // The calendar view holds its month list as a RecyclerView somewhere inside it;
        // firstRecycler finds it.
        CalendarView calendar = picker.findViewById(R.id.activity_flight_date_picker_calendar_view);
        RecyclerView months = firstRecycler(calendar);
        // The adapter keeps its items in a field named calendarItems; field reads it whatever its
        // access.
        List<?> items = field(months.getAdapter(), "calendarItems");
        int index = -1;
        // Only DateItem entries are days; the index < 0 condition stops the loop at the first day
        // matching year, month and day.
        for (int i = 0; i < items.size() && index < 0; i++) {
            if (items.get(i) instanceof DateItem) {
                ru.cleverpumpkin.calendar.CalendarDate date = ((DateItem) items.get(i)).getDate();
                if (date.getYear() == day.get(Calendar.YEAR) && date.getMonth() == day.get(Calendar.MONTH)
                        && date.getDayOfMonth() == day.get(Calendar.DAY_OF_MONTH)) index = i;
            }
        }
        // A day outside the calendar's range fails here.
        assertTrue("no day in the calendar", index >= 0);
        final int position = index;
        // findViewByPosition is null for rows not laid out, so the list scrolls there and waits
        // for the cell before tapping.
        months.scrollToPosition(position);
        driver.runUntil(() -> months.getLayoutManager().findViewByPosition(position) != null, 2_000);
        months.getLayoutManager().findViewByPosition(position).performClick();
        driver.runFor(100);
    }

    /**
     * Depth first, children in order: the first RecyclerView found wins, the view itself included;
     * null if there is none.
     */
    private static RecyclerView firstRecycler(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = firstRecycler(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Opens the time picker of a holder and sets the hour, as the spinner and OK would. */
    private void setTime(ActivityCarSearch search, int holderId, int hour) throws Exception {
        // The holder opens a TimePickerDialog; updateTime and its OK button set the time as the
        // spinner would.
        secondPasses();
        search.findViewById(holderId).performClick();
        driver.runFor(100);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, 0);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.runFor(100);
    }

    /**
     * The filter screen is given 200 ms after it appears so its choices are in place before the
     * test reads them.
     */
    private ActivityCarFilter openFilter(ActivityCarSearchList list, int id) throws Exception {
        secondPasses();
        list.findViewById(id).performClick();
        ActivityCarFilter filter = driver.waitFor(ActivityCarFilter.class, 5_000);
        driver.runFor(200);
        return filter;
    }

    /** Taps apply, reset or the sort's apply; the list comes back to the front (paused and resumed, as the system does). */
    private void closeFilter(ActivityCarSearchList list, ActivityCarFilter filter, int id) throws Exception {
        // The tapped text finishes the filter, failing if that doesn't happen within 3_000.
        filter.findViewById(id).performClick();
        assertTrue(driver.runUntil(filter::isFinishing, 3_000));
        // The list is paused and resumed through its controller, so whatever the list does on
        // resume runs as it would when the filter above it closes.
        controllerOf(list).pause().resume();
        driver.runFor(500);
    }

    /**
     * The cast is unchecked; the controller found is the one holding this very activity.
     */
    @SuppressWarnings("unchecked")
    private ActivityController<Activity> controllerOf(Activity activity) {
        // Only activities started by the driver have a controller in driver.started; any other one
        // fails the test.
        for (ActivityController<? extends Activity> controller : driver.started) {
            if (controller.get() == activity) return (ActivityController<Activity>) controller;
        }
        throw new AssertionError("not started by the driver: " + activity);
    }

    /** The row of the car, scrolled into view. */
    private View carRow(RecyclerView cars, String model) throws Exception {
        // Rows are scrolled in one by one until the car's row is laid out or all positions are
        // tried.
        for (int i = 0; i < cars.getAdapter().getItemCount() && rowWith(cars, model) == null; i++) {
            cars.scrollToPosition(i);
            driver.runFor(100);
        }
        assertNotNull("no car " + model, rowWith(cars, model));
        return rowWith(cars, model);
    }

    /**
     * Reads the name text of the row at that position; the row must be laid out.
     */
    private static String carName(RecyclerView cars, int position) {
        View row = cars.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return ((TextView) row.findViewById(R.id.raw_car_list_item_textview_car_name)).getText().toString();
    }

    /** Adds and chooses the driver Ava Stone (United States) on the details. */
    private void addDriver(ActivityCarSearchDetail detail) throws Exception {
        // The same steps as the driver-form test, with valid input only: title, fields, first
        // country, save.
        detail.findViewById(R.id.activity_car_search_detail_textview_add_new_adult).performClick();
        ActivityCarAddNewPassenger form = driver.waitFor(ActivityCarAddNewPassenger.class, 5_000);
        Spinner countries = form.findViewById(R.id.activity_car_add_new_passenger_spinner_billing_address_info_country);
        assertTrue(driver.runUntil(() -> countries.getAdapter() != null, 10_000));
        ((Spinner) form.findViewById(R.id.activity_car_add_new_passenger_spinner_personal_info_title)).setSelection(1);
        fill(form, "Ava", "Stone", "ava.stone@liv.test", "3105550142", "12 Ocean Avenue", "90401");
        countries.setSelection(1);
        driver.runFor(200);
        form.findViewById(R.id.activity_car_add_new_passenger_textview_save).performClick();
        returnResult(detail, form);
        driver.runFor(200);
        // Confirm must be enabled once the chosen driver is back.
        assertTrue(detail.findViewById(R.id.activity_car_search_detail_textview_confirm_and_pay).isEnabled());
        // Advances the clock so the caller's next tap on confirm counts.
        secondPasses();
    }

    /**
     * Fills the six text fields in form order; the title and country spinners are set by the
     * caller.
     */
    private static void fill(Activity form, String first, String last, String email, String phone, String address, String zip) {
        setText(form, R.id.activity_car_add_new_passenger_edittext_personal_info_firstname, first);
        setText(form, R.id.activity_car_add_new_passenger_edittext_personal_info_lastname, last);
        setText(form, R.id.activity_car_add_new_passenger_edittext_contact_info_email, email);
        setText(form, R.id.activity_car_add_new_passenger_edittext_contact_info_phone, phone);
        setText(form, R.id.activity_car_add_new_passenger_edittext_billing_address_info_address_line, address);
        setText(form, R.id.activity_car_add_new_passenger_edittext_billing_address_info_postal_code, zip);
    }

    /** Taps save and expects the form's dialog with the message (taps on a button count once a second). */
    private void save(Activity form, String message) throws Exception {
        // The save text's taps are throttled, so tapExpectingDialog lets a second pass first.
        tapExpectingDialog(form.findViewById(R.id.activity_car_add_new_passenger_textview_save), message);
    }

    private void pay(Activity card, String message) throws Exception {
        tapExpectingDialog(card.findViewById(R.id.activity_car_add_card_details_textview_pay), message);
    }

    /**
     * Each refused tap must show a dialog with exactly this message; dismissing it clears the way
     * for the next one.
     */
    private void tapExpectingDialog(View button, String message) throws Exception {
        secondPasses();
        button.performClick();
        driver.runFor(100);
        assertEquals(message, alertMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
    }

    /**
     * 1100 ms is a little over the one-second window, so the next tap on a throttled view counts.
     */
    private void secondPasses() {
        mTapClock.advanceTimeBy(1100, TimeUnit.MILLISECONDS);
    }

    /**
     * Replaces the field's text, as typing it would.
     */
    private static void setText(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Rows of type 2 are the car bookings; the last of them in table order is the newest, or null
     * if there is none.
     */
    private JsonObject lastBooking() {
        JsonObject last = null;
        for (JsonElement row : server.data.table("bookings")) {
            if ("2".equals(row.getAsJsonObject().get("type").getAsString())) last = row.getAsJsonObject();
        }
        return last;
    }

    private static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no dialog was shown or the latest one is closed, so waits can tell a new
        // message from a dismissed one.
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Today on the device clock plus the days, in the default time zone.
     */
    private static Calendar daysAhead(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }

    /** The device's calendar: one visible calendar; the events written to it are kept. */
    public static class CalendarStandIn extends ContentProvider {
        /**
         * Static so the test can read what the provider instance created by Robolectric stored;
         * each test clears it before use.
         */
        static final List<ContentValues> sEvents = new ArrayList<>();

        /**
         * Nothing to set up; true marks the provider as loaded.
         */
        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Answers with one column of ids whatever the projection asked for.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{CalendarContract.Calendars._ID});
            // Only calendar queries get a row, id 1, so the app finds exactly one calendar; any
            // other query gets an empty cursor.
            if (uri.getPath().startsWith("/calendars")) cursor.addRow(new Object[]{1L});
            return cursor;
        }

        /**
         * Every insert is kept as it came, events or not; the order of sEvents is the order of
         * writes.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            sEvents.add(values);
            // The returned uri ends in the new count, 1 for the first insert, so each insert gets
            // a distinct id.
            return Uri.withAppendedPath(uri, String.valueOf(sEvents.size()));
        }

        /**
         * No type is offered for any uri.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        /**
         * Nothing is deleted; 0 rows reported.
         */
        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        /**
         * Nothing is updated; 0 rows reported.
         */
        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
