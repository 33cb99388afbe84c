/*
 * Drives the app's flight screens end to end under Robolectric: each test taps real views, waits
 * on `driver` for the next activity or for a condition, then checks both what the screens show and
 * the requests and rows that `server` recorded. Helpers share state through the user preferences
 * file (access token, profile, flight session) and the recent-search box, which must be seeded by
 * `signIn` and `recentCity` before `ActivityFlightSearch` is started, since the screen reads them
 * on start. Results from child screens reach their caller only through `returnResult` once the
 * child has finished. The payment client's paid flag is static, so every test that turns it on
 * turns it off again in a `finally` block.
 */
package com.pelvovel.livapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.ImageView;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightAddNewPassenger;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightDatePicker;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightSelectExtraServices;
import com.pelvovel.livapp.models.VoResponseCountryListData;
import ru.cleverpumpkin.calendar.CalendarDate;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.Spinner;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightAddCard;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightBookingSuccess;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightCitySearch;
import com.pelvovel.livapp.activities.flightmodule.ActivityCancellationPolicy;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightBaggagePolicy;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightDetails;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightFilter;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightSelectPassenger;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightSelectPassengers;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.object_box_entities.BoxCityRecentSearch;

import io.apptik.widget.MultiSlider;
import net.authorize.acceptsdk.AcceptSDKApiClient;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightLists;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightSearch;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.standin.BackendStandIn;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/** The flight jobs: search, city pick, results, filters, details, passengers, payment and booking. */
public class FlightJobsTest extends AppTestBase {

    /** Job 1, 2 and 4: from home's flight tile, pick both cities by autocomplete, search one way, see the results. */
    @Test
    public void searchFromHomeTileListsTheFlightsOfTheRoute() throws Exception {
        // Unlike the other tests, this one starts from `logIn` rather than seeding the preferences
        // with `signIn`, so the search screen is reached through the home screen's flights tile.
        Activity home = logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        home.findViewById(R.id.activity_home_header_rl_flights).performClick();
        // `waitFor` returns the activity of that class once it has been started, giving up after
        // the timeout in milliseconds. The coin value check that follows polls the preferences
        // until the fetched value has been stored.
        ActivityFlightSearch search = driver.waitFor(ActivityFlightSearch.class, 10_000);
        // the coins' value in the member's currency is fetched and kept for the results
        assertTrue(driver.runUntil(() -> "0.01".equals(pref(search, "pref_point_value")), 10_000));

        // Each city goes through `pickCity`: the partial text is typed, the suggestion row holding
        // the airport code is tapped, and the pick comes back to the search screen as an activity
        // result.
        pickCity(search, R.id.activity_flight_search_relative_departure_city, "kennedy", "JFK");
        pickCity(search, R.id.activity_flight_search_relative_arrival_city, "los ang", "LAX");
        assertEquals("New York JFK", text(search, R.id.activity_flight_search_departing_city_name_and_code));
        assertEquals("Los Angeles LAX", text(search, R.id.activity_flight_search_search_arriving_city_name_and_code));

        // Without this tap the search screen stays on round trip and sends `roundSearch`, as
        // `searchJfkToLax(false)` relies on. Here the one-way tab must be chosen before Search.
        search.findViewById(R.id.activity_flight_search_textview_oneway_search).performClick();
        search.findViewById(R.id.activity_flight_search_textview_search_flight).performClick();
        ActivityFlightLists lists = driver.waitFor(ActivityFlightLists.class, 10_000);
        String found = lists.getString(R.string.text_flights_found);
        // The count line ends with the plural "found" text only once results have arrived, so
        // polling its suffix is how the test knows the search has finished without depending on
        // the number.
        assertTrue(driver.runUntil(() -> text(lists, R.id.activity_flight_lists_counts).endsWith(found), 15_000));

        // `lastCall` gives the most recent request recorded for that path. The cabin "Y" and one
        // adult are the search screen's defaults, since nothing was changed on the traveller
        // screen.
        BackendStandIn.Call call = server.lastCall("api/Flightapi/oneWaySearch");
        assertEquals("JFK", call.param("departure_air_code"));
        assertEquals("LAX", call.param("arrival_air_code"));
        assertEquals("Y", call.param("cabin"));
        assertEquals("1", call.param("adult"));
        // Four one-way flights are seeded on this route; the filter and duration tests below name
        // them as AA 101, AA 55, DL 415 and UA 220.
        assertEquals("4 " + found, text(lists, R.id.activity_flight_lists_counts));
        // cheapest first: AA 55 with two stops, 179.00 + 12% tax
        List<String> first = rowTexts(lists, R.id.activity_flight_lists_recycler_view, 0);
        // 179.00 plus 12% tax is 200.48. At the stored point value of 0.01, 200.48 / 0.01 gives
        // the 20048.0 coins shown on the same row.
        assertTrue(first.toString(), first.contains("USD 200.48"));
        assertTrue(first.toString(), first.contains("American Airlines"));
        assertTrue(first.toString(), first.contains("20048.0 coins"));

        // the picked cities come back as the defaults of the next search, and as recent searches in the city screen
        ActivityFlightSearch again = start(ActivityFlightSearch.class);
        // The second search screen is started fresh and still shows the cities, so they are read
        // back from what the first pick stored rather than from the first screen's state.
        assertEquals("New York JFK", text(again, R.id.activity_flight_search_departing_city_name_and_code));
        assertEquals("Los Angeles LAX", text(again, R.id.activity_flight_search_search_arriving_city_name_and_code));
        again.findViewById(R.id.activity_flight_search_relative_departure_city).performClick();
        ActivityFlightCitySearch cities = driver.waitFor(ActivityFlightCitySearch.class, 5_000);
        // The recent-search list is filled after the city screen starts, so the loop is run
        // briefly before its texts are read.
        driver.runFor(300);
        assertTrue(driver.texts(cities.findViewById(R.id.activity_flight_city_search_recyclerview_recent_search)).contains("JFK"));
    }

    /**
     * Jobs 6, 7 and 8: a result's details, then the passengers (the member preselected), coins, the card screen's
     * checks, the payment refused by default, then paid: the booking, its success screen and My bookings' flights tab.
     */
    @Test
    public void bookAFlightPayingByCardWithCoins() throws Exception {
        // `searchJfkToLax` signs in only when no access token is stored, seeds JFK and LAX as
        // recent cities, and returns the results screen once the count line is filled.
        ActivityFlightLists lists = searchJfkToLax(true);
        RecyclerView results = lists.findViewById(R.id.activity_flight_lists_recycler_view);
        // `rowWith` finds the result row whose texts include the price, so the cheapest flight is
        // picked by what it shows rather than by its position.
        rowWith(results, "USD 200.48").performClick();

        ActivityFlightDetails details = driver.waitFor(ActivityFlightDetails.class, 5_000);
        driver.runFor(300);
        // Both flight numbers of the two-stop trip must appear on the details screen, so all texts
        // under the window's decor view are collected at once.
        List<String> shown = AppDriver.texts(details.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("Flight No.AA 55") && shown.contains("Flight No.AA 1290"));
        details.findViewById(R.id.activity_flight_details_booknow).performClick();

        ActivityFlightSelectPassengers passengers = driver.waitFor(ActivityFlightSelectPassengers.class, 5_000);
        RecyclerView adults = passengers.findViewById(R.id.activity_flight_select_passenger_recyclerview_adults);
        // The saved travellers come from a request after the screen opens; the test waits until
        // the member's row is bound before tapping any row.
        assertTrue(driver.runUntil(() -> rowWith(adults, "Noah Stone") != null, 10_000));
        assertTrue(AppDriver.texts(adults).contains("Ava Stone"));
        // the member's profile has no gender yet, so a saved traveller flies
        rowWith(adults, "Noah Stone").findViewById(R.id.raw_selected_passengers_relative_main).performClick();
        // Before coins are applied the payable amount equals the fare with tax, 200.48.
        assertEquals("USD 200.48", text(passengers, R.id.activity_flight_select_passenger_textview_selected_payable_amount_tax));
        // all of the member's 1250 coins (12.50 USD) can go to the fare: the slider counts half coins
        MultiSlider coins = passengers.findViewById(R.id.activity_flight_select_passengers_hotel_coins_seek_bar);
        // The member holds 1250 coins worth 12.50 USD at 0.01 each, and the slider works in half
        // coins, so its maximum is 1250 × 2 = 2500.
        assertEquals(2500, coins.getMax());
        // Moving the thumb to the maximum spends every coin. The label then reads 1250.0 coins,
        // half the slider value.
        coins.getThumb(0).setValue(coins.getMax());
        assertEquals("1250.0", text(passengers, R.id.activity_flight_select_passengers_textview_coins_min_value));
        // 200.48 − 12.50 = 187.98, the amount left to pay by card, which is also sent later as
        // `amountDifference`.
        assertEquals("USD 187.98", text(passengers, R.id.activity_flight_select_passenger_textview_selected_payable_amount_tax));
        View confirm = passengers.findViewById(R.id.activity_flight_select_passengers_textview_confirm_and_pay);
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        // The card screen loads its billing countries on its own. The wait accepts more than one
        // entry because position 0 is skipped here and in `selectCountry`, and a real country
        // starts at position 1.
        ActivityFlightAddCard card = driver.waitFor(ActivityFlightAddCard.class, 5_000);
        Spinner country = card.findViewById(R.id.activity_flight_add_card_spinner_billing_address_country);
        assertTrue(driver.runUntil(() -> country.getAdapter() != null && country.getAdapter().getCount() > 1, 10_000));
        // the card's own checks: nothing is sent while a field is missing
        type(card, R.id.activity_flight_add_card_edittext_card_number, "4111111111111111");
        // With only the card number typed, Pay opens a message dialog about the missing name on
        // card, and nothing is sent. `latestDialogMessage` reads that text and dismisses the
        // dialog.
        card.findViewById(R.id.activity_flight_add_card_details_textview_pay).performClick();
        assertEquals(card.getString(R.string.text_add_card_name), latestDialogMessage());
        type(card, R.id.activity_flight_add_card_edittext_card_details_card_name_on_card, "Ava Stone");
        type(card, R.id.activity_flight_add_card_edittext_card_details_card_valid_till, "12/30");
        type(card, R.id.activity_flight_add_card_edittext_card_details_card_cvv, "123");
        type(card, R.id.activity_flight_add_card_edittext_billing_address_address_1, "12 Ocean Drive");
        type(card, R.id.activity_flight_add_card_edittext_billing_address_address_2, "Apt 4");
        type(card, R.id.activity_flight_add_card_edittext_billing_address_city, "Miami");
        type(card, R.id.activity_flight_add_card_edittext_billing_address_state, "FL");
        // Position 1 is the first loaded country, after the entry at position 0.
        country.setSelection(1);
        type(card, R.id.activity_flight_add_card_edittext_billing_address_zipcode, "33139");
        // Every repeated tap on the same Pay button in this file follows more than a second of run
        // time; the tests space taps on one button this way throughout.
        driver.runFor(1_100);
        card.findViewById(R.id.activity_flight_add_card_details_textview_pay).performClick();
        // Every field is now filled, so the only check left is the terms box, which produces the
        // terms message.
        assertEquals(card.getString(R.string.text_valid_term_condition), latestDialogMessage());
        ((CheckBox) card.findViewById(R.id.activity_flight_add_card_checkbox_terms_n_condition)).setChecked(true);

        // unpaid by the payment stand-in: the app says so and books nothing
        driver.runFor(1_100);
        // With the payment client's paid flag off, Pay is refused: the error toast shows the
        // client's own constant text, and no `bookFlight` request is made.
        card.findViewById(R.id.activity_flight_add_card_details_textview_pay).performClick();
        driver.runFor(500);
        assertEquals(AcceptSDKApiClient.ERROR_TEXT_PAYMENT_UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("api/Flightapi/bookFlight"));

        // The flag is static and outlives the test, so it is switched back off in the `finally`
        // block even if an assertion fails.
        AcceptSDKApiClient.setPaidForTests(true);
        try {
            driver.runFor(1_100);
            card.findViewById(R.id.activity_flight_add_card_details_textview_pay).performClick();
            ActivityFlightBookingSuccess success = driver.waitFor(ActivityFlightBookingSuccess.class, 10_000);
            BackendStandIn.Call booking = server.lastCall("api/Flightapi/bookFlight");
            // `login_email` carries the customer id because `logIn` and `signIn` store that id
            // under the email preference, not the address.
            assertEquals(PREMIER_ID, booking.param("login_email"));
            // Per-passenger fields are sent as JSON arrays: one selected adult gives a one-element
            // array of first names.
            assertEquals("[\"Noah\"]", booking.param("fname"));
            assertEquals("1250.0", booking.param("coins_used"));
            assertEquals("187.98", booking.param("amountDifference"));
            // The newest booking is the last row of the `bookings` table. Type "1" is the kind
            // that the flights count below also uses.
            JsonObject row = server.data.table("bookings").get(server.data.table("bookings").size() - 1).getAsJsonObject();
            assertEquals("1", row.get("type").getAsString());
            String reference = row.get("api_booking_id").getAsString();
            assertTrue(AppDriver.texts(success.getWindow().getDecorView()).toString(),
                    text(success, R.id.activity_flight_booking_success_textview_reference_number).contains(reference));
            // All 1250 coins were spent on this fare, so the member's balance on the server drops
            // to zero.
            assertEquals(0.0, server.data.user(PREMIER_ID).get("coins").getAsDouble(), 0.001);

            success.findViewById(R.id.activity_flight_booking_success_textview_view).performClick();
            Activity bookings = driver.waitFor(ActivityMyBookings.class, 5_000);
            // The expected count is worked out from every flight booking of the member in the
            // table, the new one included, so the assertion holds whatever bookings were seeded.
            int flights = 0;
            for (JsonElement booked : server.data.table("bookings")) {
                JsonObject one = booked.getAsJsonObject();
                if (one.get("customer_id").getAsString().equals(PREMIER_ID) && one.get("type").getAsString().equals("1")) flights++;
            }
            String count = flights + " flight(s) found";
            assertTrue(driver.runUntil(() -> AppDriver.texts(bookings.getWindow().getDecorView()).contains(count), 10_000));
            // the new booking is the last row of the flights tab
            RecyclerView list = shownList(bookings.getWindow().getDecorView(), flights);
            // Rows off screen are not bound, so the list is scrolled to its last position before
            // the reference is looked for in its texts.
            list.scrollToPosition(flights - 1);
            assertTrue(driver.runUntil(() -> AppDriver.texts(list).contains(reference), 5_000));
        } finally {
            AcceptSDKApiClient.setPaidForTests(false);
        }
    }

    /**
     * Jobs 4 and 6: a round trip searched with a flight session the server no longer knows (E001 makes a new one and the
     * search goes again), then a result's details, its baggage policy and its fare's cancellation policy.
     */
    @Test
    public void roundTripRenewsTheExpiredSessionAndShowsDetailsAndPolicies() throws Exception {
        // The session id below must be stored after `signIn`, which writes the same preferences
        // file.
        signIn();
        // `FSgone` is a flight session the server does not hold, stamped with the current time.
        // The call sequence asserted below shows the app first searches with it and only then
        // creates a new session.
        prefs().edit().putString("session_id", "FSgone").putString("session_id_time", String.valueOf(System.currentTimeMillis())).commit();
        ActivityFlightLists lists = searchJfkToLax(false);
        String found = lists.getString(R.string.text_flights_found);
        // four flights out and two back each day
        assertEquals("8 " + found, text(lists, R.id.activity_flight_lists_counts));
        // Only round-search and session-creation calls are kept, in the order the server received
        // them, each with the session id it carried.
        List<String> searches = new ArrayList<>();
        for (BackendStandIn.Call call : server.calls()) {
            if (call.path.endsWith("roundSearch") || call.path.endsWith("createFlightSession")) searches.add(call.path + " " + call.param("flight_session_id"));
        }
        String session = pref(lists, "session_id");
        // The session is created with an empty id (hence the trailing space), and the repeated
        // search carries the new id the app stored under `session_id`.
        assertEquals(Arrays.asList("api/Flightapi/roundSearch FSgone", "api/Flightapi/createFlightSession ",
                "api/Flightapi/roundSearch " + session), searches);
        BackendStandIn.Call round = server.lastCall("api/Flightapi/roundSearch");
        // No return date was picked, so the round search uses the screen's default, 28 days from
        // today, formatted as `yyyy-MM-dd`.
        Calendar back = Calendar.getInstance();
        back.add(Calendar.DATE, 28);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(back.getTime()), round.param("return_date"));

        // cheapest pair first: AA 55 out (two stops), DL 416 back (one stop): (179 + 229) + 12% tax
        RecyclerView results = lists.findViewById(R.id.activity_flight_lists_recycler_view);
        // The cheapest pair is AA 55 out and DL 416 back: (179 + 229) × 1.12 = 408 × 1.12 =
        // 456.96.
        assertTrue(rowTexts(lists, R.id.activity_flight_lists_recycler_view, 0).contains("USD 456.96"));
        // The first position holds the cheapest pair, so it is tapped by position rather than
        // found by text.
        results.getLayoutManager().findViewByPosition(0).performClick();
        ActivityFlightDetails details = driver.waitFor(ActivityFlightDetails.class, 5_000);
        driver.runFor(300);
        RecyclerView outbound = details.findViewById(R.id.activity_flight_details_outbound_layover_recyclerview);
        RecyclerView inbound = details.findViewById(R.id.activity_flight_details_inbound_layover_recyclerview);
        // AA 55 with two stops has three legs and DL 416 with one stop has two, so the two layover
        // lists hold 3 + 2 = 5 rows between them.
        assertEquals(5, outbound.getAdapter().getItemCount() + inbound.getAdapter().getItemCount());

        details.findViewById(R.id.activity_flight_details_textview_view_policy).performClick();
        Activity baggage = driver.waitFor(ActivityFlightBaggagePolicy.class, 5_000);
        RecyclerView bags = baggage.findViewById(R.id.activity_flight_baggage_policy_recyclerview);
        // The baggage screen lists one row per leg, five for this pair, filled after a request.
        assertTrue(driver.runUntil(() -> bags.getAdapter() != null && bags.getAdapter().getItemCount() == 5, 10_000));
        driver.runFor(200);
        assertTrue(AppDriver.texts(bags).toString(), AppDriver.texts(bags).contains("1 x 23 kg"));
        // Finishing the baggage screen brings the details screen back for the next tap.
        baggage.finish();

        driver.runFor(1_100);
        details.findViewById(R.id.activity_flight_details_textview_view_cancellation_policy).performClick();
        Activity policy = driver.waitFor(ActivityCancellationPolicy.class, 10_000);
        driver.runFor(200);
        assertTrue(text(policy, R.id.activity_flight_cancellation_textview_policy_msg).contains("Non-refundable"));
        // The cancellation policy is asked for under the renewed session, not the expired
        // `FSgone`.
        assertEquals(session, server.lastCall("api/Flightapi/flightCancelPolicy").param("flight_session_id"));
    }

    /** Job 5: the filter's arrival-time range and the sort by highest price, on one-way results. */
    @Test
    public void filterByArrivalTimeAndSortByHighestPrice() throws Exception {
        // One-way results, the four flights of this route.
        ActivityFlightLists lists = searchJfkToLax(true);
        lists.findViewById(R.id.activity_flight_lists_textview_filter).performClick();
        ActivityFlightFilter filter = driver.waitFor(ActivityFlightFilter.class, 5_000);
        driver.runFor(300);
        // arriving from noon on: AA 55 (02:10 PM) and UA 220 (09:55 PM); AA 101 and DL 415 land before noon
        MultiSlider arrival = filter.findViewById(R.id.fragment_flight_filter_seekbar_arrival);
        // The arrival range is kept in minutes from midnight, so 720 minutes on the lower thumb
        // means noon.
        arrival.getThumb(0).setValue(720);
        // `closeFilter` taps Apply, makes sure the filter screen finishes, and pauses and resumes
        // the results screen so the list is rebuilt.
        closeFilter(lists, filter, R.id.fragment_flight_filter_txt_apply);
        // The count after filtering is read with the `text_flight_found` string rather than the
        // plural one used after a search.
        assertEquals("2 " + lists.getString(R.string.text_flight_found), text(lists, R.id.activity_flight_lists_counts));

        driver.runFor(1_100);
        lists.findViewById(R.id.activity_flight_lists_textview_sortby).performClick();
        ActivityFlightFilter sort = driver.waitFor(ActivityFlightFilter.class, 5_000);
        driver.runFor(300);
        // The sort screen is another `ActivityFlightFilter`. The highest-price choice is tapped
        // and then applied through the same close helper.
        sort.findViewById(R.id.fragment_flight_sort_by_txt_highest).performClick();
        driver.runFor(200);
        closeFilter(lists, sort, R.id.fragment_flight_sort_by_txt_apply);
        List<String> first = rowTexts(lists, R.id.activity_flight_lists_recycler_view, 0);
        // Sorting works on the list already filtered by arrival, so only UA 220 and AA 55 remain:
        // 379.68 first, then 200.48.
        assertTrue(first.toString(), first.contains("USD 379.68"));
        assertTrue(rowTexts(lists, R.id.activity_flight_lists_recycler_view, 1).contains("USD 200.48"));
    }

    /**
     * Job 5: the duration range is kept in minutes; at most 7 hours keeps the flights within it at the one-way stage and
     * the pairs with a leg within it at the round-trip stage.
     */
    @Test
    public void filterByDurationDropsTheLongerFlights() throws Exception {
        // one way: AA 101 (6h 25m) and UA 220 (6h 15m) stay; DL 415 (8h 35m) and AA 55 (11h 40m) go
        ActivityFlightLists lists = searchJfkToLax(true);
        // The duration range is in minutes: 7 hours × 60 = 420 on the upper thumb.
        filterByMaxDuration(lists, 420);
        assertEquals("2 " + lists.getString(R.string.text_flight_found), text(lists, R.id.activity_flight_lists_counts));
        // AA 101 and UA 220 remain, cheapest first: 323.68 and then 379.68.
        assertTrue(rowTexts(lists, R.id.activity_flight_lists_recycler_view, 0).contains("USD 323.68"));
        assertTrue(rowTexts(lists, R.id.activity_flight_lists_recycler_view, 1).contains("USD 379.68"));
        // The one-way results screen is finished so that `waitFor` in the next search returns the
        // new results screen.
        lists.finish();

        // round trip: AA 102 back (5h 25m) with each of the four out, DL 416 back (7h 40m) with AA 101 or UA 220
        ActivityFlightLists round = searchJfkToLax(false);
        filterByMaxDuration(round, 420);
        // AA 102 back (5h 25m) pairs with all four outbound flights, and DL 416 back with the two
        // short ones: 4 + 2 = 6 pairs.
        assertEquals("6 " + round.getString(R.string.text_flight_found), text(round, R.id.activity_flight_lists_counts));
    }

    /**
     * Opens the filter from the results screen, sets only the duration's upper thumb to the given
     * minutes, and applies it. The lower thumb and every other range keep their values.
     */
    private void filterByMaxDuration(ActivityFlightLists lists, int minutes) throws Exception {
        lists.findViewById(R.id.activity_flight_lists_textview_filter).performClick();
        ActivityFlightFilter filter = driver.waitFor(ActivityFlightFilter.class, 5_000);
        driver.runFor(300);
        ((MultiSlider) filter.findViewById(R.id.fragment_flight_filter_seekbar_duration)).getThumb(1).setValue(minutes);
        // The list is paused and resumed inside `closeFilter`; without that the new range would
        // not show in the count.
        closeFilter(lists, filter, R.id.fragment_flight_filter_txt_apply);
    }

    /** Job 3: travellers (at most 9, no more infants than adults) and the cabin, brought back and searched. */
    @Test
    public void travellersAndCabinGoIntoTheSearch() throws Exception {
        // Airport ids "1" and "4" are the ones this file uses for JFK and LAX. The recent cities
        // must be stored before the search screen starts, because it reads them as its defaults.
        signIn();
        recentCity("from", "1", "John F Kennedy International Airport, New York, JFK", "JFK");
        recentCity("to", "4", "Los Angeles International Airport, Los Angeles, LAX", "LAX");
        ActivityFlightSearch search = start(ActivityFlightSearch.class);
        search.findViewById(R.id.activity_flight_search_linear_select_passenger_and_class).performClick();
        ActivityFlightSelectPassenger travellers = driver.waitFor(ActivityFlightSelectPassenger.class, 5_000);
        // Two taps take adults from the default one to three.
        tap(travellers, R.id.activity_flight_select_passenger_imageview_add_adults, 2);
        // Four infant taps stop at three, because infants may not outnumber adults; the fourth tap
        // shows the infant toast.
        tap(travellers, R.id.activity_flight_select_passenger_imageview_add_infants, 4);
        assertEquals(travellers.getString(R.string.passenger_infant_msg), ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(travellers, R.id.activity_flight_select_passenger_textview_infants));
        // With 3 adults and 3 infants, three child taps reach the limit of 9 travellers; the
        // fourth is refused with the limit toast and children stay at 3.
        tap(travellers, R.id.activity_flight_select_passenger_imageview_add_children, 4);
        assertEquals(travellers.getString(R.string.passenger_limit_msg), ShadowToast.getTextOfLatestToast());
        assertEquals("3", text(travellers, R.id.activity_flight_select_passenger_textview_children));
        // Tapping the business card once switches the cabin, which the search later sends as "C".
        tap(travellers, R.id.activity_flight_select_passenger_cardview_class_business, 1);
        // Back finishes the traveller screen with its choices, and `returnResult` hands that
        // result to the search screen.
        travellers.onBackPressed();
        returnResult(search, travellers);
        assertEquals("9 " + search.getString(R.string.text_travellers), text(search, R.id.activity_flight_search_textview_passenger_count));
        assertEquals(search.getString(R.string.text_business_class), text(search, R.id.activity_flight_search_textview_selected_class));

        search.findViewById(R.id.activity_flight_search_textview_oneway_search).performClick();
        search.findViewById(R.id.activity_flight_search_textview_search_flight).performClick();
        ActivityFlightLists lists = driver.waitFor(ActivityFlightLists.class, 10_000);
        String found = lists.getString(R.string.text_flights_found);
        assertTrue(driver.runUntil(() -> text(lists, R.id.activity_flight_lists_counts).endsWith(found), 15_000));
        BackendStandIn.Call call = server.lastCall("api/Flightapi/oneWaySearch");
        // The counts and cabin picked on the traveller screen are sent unchanged in the one-way
        // search.
        assertEquals(Arrays.asList("3", "3", "3", "C"), Arrays.asList(call.param("adult"), call.param("child"), call.param("infant"), call.param("cabin")));
        // only AA 101 and DL 415 sell business seats on this route
        assertEquals("2 " + found, text(lists, R.id.activity_flight_lists_counts));
    }

    /** Job 3: departure and return picked on the calendar show on the search screen and go into the round-trip search. */
    @Test
    public void datesPickedOnTheCalendarGoIntoTheSearch() throws Exception {
        signIn();
        recentCity("from", "1", "John F Kennedy International Airport, New York, JFK", "JFK");
        recentCity("to", "4", "Los Angeles International Airport, Los Angeles, LAX", "LAX");
        ActivityFlightSearch search = start(ActivityFlightSearch.class);
        search.findViewById(R.id.activity_flight_search_depature_date_holder).performClick();
        ActivityFlightDatePicker picker = driver.waitFor(ActivityFlightDatePicker.class, 5_000);
        driver.runFor(300);
        // Departure 30 days and return 34 days from today; both fall in the calendar's future
        // range.
        Calendar out = daysAhead(30), back = daysAhead(34);
        // `tapDate` scrolls the calendar to the day and taps its cell.
        tapDate(picker, out);
        // the range's first day is the departure; Done waits for its second day
        assertEquals(format("dd", out), text(picker, R.id.activity_flight_date_picker_textview_checkin_date_day_number));
        // `mTextViewRight` is the Done view; it stays gone until the second date of the range has
        // been tapped.
        assertEquals(View.GONE, picker.mTextViewRight.getVisibility());
        tapDate(picker, back);
        assertEquals(format("dd", back), text(picker, R.id.activity_flight_date_picker_textview_checkout_date_day_number));
        // Done finishes the picker, and the dates come back to the search screen as its result.
        picker.mTextViewRight.performClick();
        returnResult(search, picker);
        assertEquals(format("dd", out), text(search, R.id.activity_flight_search_depature_date_day_number));
        assertEquals(format("dd", back), text(search, R.id.activity_flight_search_arrival_date_day_number));

        // The search screen is still on round trip, so this sends `roundSearch` carrying both
        // picked dates.
        search.findViewById(R.id.activity_flight_search_textview_search_flight).performClick();
        ActivityFlightLists lists = driver.waitFor(ActivityFlightLists.class, 10_000);
        assertTrue(driver.runUntil(() -> text(lists, R.id.activity_flight_lists_counts).endsWith(lists.getString(R.string.text_flights_found)), 15_000));
        BackendStandIn.Call call = server.lastCall("api/Flightapi/roundSearch");
        assertEquals(format("yyyy-MM-dd", out), call.param("departure_date"));
        assertEquals(format("yyyy-MM-dd", back), call.param("return_date"));
    }

    /** Job 7: a new adult through the form, saved to the member's travellers and selected; then a saved one edited. */
    @Test
    public void addAndEditATravellerFromThePassengersScreen() throws Exception {
        // `passengersOfCheapestJfkToLax` opens the passengers screen for the one-way 200.48
        // flight, with the saved travellers already listed.
        ActivityFlightSelectPassengers passengers = passengersOfCheapestJfkToLax();
        RecyclerView adults = passengers.findViewById(R.id.activity_flight_select_passenger_recyclerview_adults);
        passengers.findViewById(R.id.activity_flight_select_passenger_textview_add_new_adult).performClick();
        // `openForm` waits until the contact country spinner holds loaded countries.
        ActivityFlightAddNewPassenger form = openForm();
        // a domestic fare: the revalidation asks for no passport
        assertEquals(View.GONE, form.findViewById(R.id.activity_flight_add_new_passenger_linear_passport_details).getVisibility());
        fillPerson(form, "Liam", "Stone");
        // The birth date is set through the form's date dialog to today thirty years back.
        pickDate(form, R.id.activity_flight_add_new_passenger_edittext_personal_info_dateofbirth, Calendar.YEAR, -30);
        type(form, R.id.activity_flight_add_new_passenger_edittext_contact_info_email, "liam.stone@liv.test");
        type(form, R.id.activity_flight_add_new_passenger_edittext_contact_info_phone, "3055550199");
        type(form, R.id.activity_flight_add_new_passenger_edittext_contact_info_postal_code, "33139");
        // Everything but the country is filled, so Save shows the missing-country message and
        // nothing is saved.
        form.findViewById(R.id.activity_flight_add_new_passenger_textview_save).performClick();
        // the form's own check: no country yet
        assertEquals(form.getString(R.string.text_add_country), latestDialogMessage());
        // `selectCountry` looks up the position whose country code is "US".
        selectCountry(form, R.id.activity_flight_add_new_passenger_spinner_contact_info_country, "US");
        driver.runFor(1_100);
        form.findViewById(R.id.activity_flight_add_new_passenger_textview_save).performClick();
        returnResult(passengers, form);
        // `find` returns the passengers row whose `first_name` is "Liam", the new adult saved on
        // the server under the member.
        JsonObject saved = server.data.find("passengers", "first_name", "Liam");
        assertEquals(PREMIER_ID, saved.get("customer_id").getAsString());
        // The saved birth date matches the picked day in `yyyy-MM-dd`.
        assertEquals(format("yyyy-MM-dd", daysAhead(0, Calendar.YEAR, -30)), saved.get("birth_date").getAsString());
        // `fillPerson` picked the first entry of the gender list, which is saved as "M", and the
        // contact country becomes the nationality.
        assertEquals(Arrays.asList("M", "US"), Arrays.asList(saved.get("gender").getAsString(), saved.get("nationality").getAsString()));
        // A new adult comes back selected on the passengers screen as well as saved.
        assertTrue(isSelected(rowWith(adults, "Liam Stone")));

        // a saved traveller edited: the change goes under its id
        rowWith(adults, "Noah Stone").findViewById(R.id.raw_selected_passengers_name_imageview_edit_passenger_details).performClick();
        // The edit form opens filled from the saved traveller, here Noah.
        ActivityFlightAddNewPassenger edit = openForm();
        assertEquals("Noah", text(edit, R.id.activity_flight_add_new_passenger_edittext_personal_info_firstname));
        type(edit, R.id.activity_flight_add_new_passenger_edittext_personal_info_lastname, "Reyes");
        edit.findViewById(R.id.activity_flight_add_new_passenger_textview_save).performClick();
        returnResult(passengers, edit);
        // The edit is sent to `updatePassenger` under the traveller's id, 501; `passgenger_id` is
        // the parameter name as the server records it.
        assertEquals("501", server.lastCall("api/Passenger/updatePassenger").param("passgenger_id"));
        assertEquals("Reyes", server.data.find("passengers", "passenger_id", "501").get("last_name").getAsString());
        // The row shows the new last name and stays selected after the edit.
        assertTrue(isSelected(rowWith(adults, "Noah Reyes")));
    }

    /** Job 7, international fare: the revalidation asks for passports; a child through the form with its age rule and passport. */
    @Test
    public void childOnAnInternationalFareNeedsItsAgeAndPassport() throws Exception {
        // One adult and one child, one way from airport id "6" to id "8"; the first result is
        // booked.
        ActivityFlightSelectPassengers passengers = passengersOf("MIA", "6", "LHR", "8", 1);
        passengers.findViewById(R.id.activity_flight_select_passenger_textview_add_new_children).performClick();
        ActivityFlightAddNewPassenger form = openForm();
        // On this fare the passport section is shown.
        assertEquals(View.VISIBLE, form.findViewById(R.id.activity_flight_add_new_passenger_linear_passport_details).getVisibility());
        fillPerson(form, "Leo", "Stone");
        // a child is 3 to 12: one born a year ago is refused
        pickDate(form, R.id.activity_flight_add_new_passenger_edittext_personal_info_dateofbirth, Calendar.YEAR, -1);
        // A child born one year ago is outside the 3-to-12 range: the toast is shown and the birth
        // date field is cleared.
        assertEquals(form.getString(R.string.text_child_age_validation), ShadowToast.getTextOfLatestToast());
        assertEquals("", text(form, R.id.activity_flight_add_new_passenger_edittext_personal_info_dateofbirth));
        driver.runFor(1_100);
        // Eight years back falls inside the child range, so the date is kept.
        pickDate(form, R.id.activity_flight_add_new_passenger_edittext_personal_info_dateofbirth, Calendar.YEAR, -8);
        selectCountry(form, R.id.activity_flight_add_new_passenger_spinner_contact_info_country, "US");
        form.findViewById(R.id.activity_flight_add_new_passenger_textview_save).performClick();
        // The passport section is shown, so Save with no passport number opens the passport
        // message.
        assertEquals(form.getString(R.string.text_add_passport_no), latestDialogMessage());
        type(form, R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_no, "C1234567");
        pickDate(form, R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_expiry_date, Calendar.YEAR, 5);
        selectCountry(form, R.id.activity_flight_add_new_passenger_spinner_passport_info_issued_country, "GB");
        driver.runFor(1_100);
        form.findViewById(R.id.activity_flight_add_new_passenger_textview_save).performClick();
        returnResult(passengers, form);
        // children are not saved to the member's travellers, only to this booking, with their own nationality
        assertNull(server.lastCall("api/Passenger/addPassenger"));
        // The child is listed and selected in the children list, although no `addPassenger` call
        // was made for it.
        RecyclerView children = passengers.findViewById(R.id.activity_flight_select_passenger_recyclerview_children);
        assertTrue(isSelected(rowWith(children, "Leo Stone")));

        // an extra service for the child is kept and priced as an adult's is
        rowWith(children, "Leo Stone").findViewById(R.id.raw_selected_passengers_name_imageview_add_extra_services).performClick();
        // The extra services screen lists services per leg; the first list holds the checked bag
        // offered here.
        ActivityFlightSelectExtraServices extras = driver.waitFor(ActivityFlightSelectExtraServices.class, 5_000);
        driver.runFor(300);
        RecyclerView services = extras.findViewById(R.id.activity_flight_select_extra_services_recyclerview_services_1);
        rowWith(services, "Extra checked bag (23 kg)").findViewById(R.id.raw_flight_select_extra_services_relative_main).performClick();
        extras.findViewById(R.id.activity_flight_select_extra_services_textview_save).performClick();
        returnResult(passengers, extras);
        assertTrue(AppDriver.texts(rowWith(children, "Leo Stone")).contains("1 service added"));
        // The 23 kg bag costs 45.0 USD, and the extra service total shows that one service.
        assertEquals("USD 45.0", text(passengers, R.id.activity_flight_select_passenger_textview_selected_extra_service_price));

        // booked with Noah, whose saved passport the fare takes: the child goes with its service, nationality and passport
        RecyclerView adults = passengers.findViewById(R.id.activity_flight_select_passenger_recyclerview_adults);
        // Noah's saved passport is the one the adult's passport number takes in the booking below.
        rowWith(adults, "Noah Stone").findViewById(R.id.raw_selected_passengers_relative_main).performClick();
        driver.runFor(1_100);
        passengers.findViewById(R.id.activity_flight_select_passengers_textview_confirm_and_pay).performClick();
        // `payByCard` fills the card and address, turns the paid flag on, pays, waits for the
        // success screen and turns the flag off again.
        payByCard(driver.waitFor(ActivityFlightAddCard.class, 5_000));
        BackendStandIn.Call booking = server.lastCall("api/Flightapi/bookFlight");
        // The child's service goes under `childService1` as a JSON array of service codes, and its
        // price into `extra_services_price`.
        assertEquals("[\"BAG23\"]", booking.param("childService1"));
        assertEquals("45.0", booking.param("extra_services_price"));
        // The child's nationality comes from its contact country and its passport country from the
        // issued country; Noah's saved passport number comes from the server's data.
        assertEquals(Arrays.asList("[\"US\"]", "[\"GB\"]", "[\"C1234567\"]", "[\"X7654321\"]"), Arrays.asList(booking.param("childnationality"),
                booking.param("childpcountry"), booking.param("childpassportno"), booking.param("passportno")));
    }

    /** Job 7, international fare: a new adult needs a passport country, and keeps its own nationality beside it. */
    @Test
    public void adultOnAnInternationalFareKeepsItsNationalityBesideItsPassport() throws Exception {
        // One adult and no children on the international fare.
        ActivityFlightSelectPassengers passengers = passengersOf("MIA", "6", "LHR", "8", 0);
        passengers.findViewById(R.id.activity_flight_select_passenger_textview_add_new_adult).performClick();
        ActivityFlightAddNewPassenger form = openForm();
        fillPerson(form, "Liam", "Stone");
        pickDate(form, R.id.activity_flight_add_new_passenger_edittext_personal_info_dateofbirth, Calendar.YEAR, -30);
        type(form, R.id.activity_flight_add_new_passenger_edittext_contact_info_email, "liam.stone@liv.test");
        type(form, R.id.activity_flight_add_new_passenger_edittext_contact_info_phone, "3055550199");
        type(form, R.id.activity_flight_add_new_passenger_edittext_contact_info_postal_code, "33139");
        selectCountry(form, R.id.activity_flight_add_new_passenger_spinner_contact_info_country, "US");
        type(form, R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_no, "C7654321");
        pickDate(form, R.id.activity_flight_add_new_passenger_edittext_passport_info_passport_expiry_date, Calendar.YEAR, 5);
        form.findViewById(R.id.activity_flight_add_new_passenger_textview_save).performClick();
        // Everything is filled except the passport's issuing country, so Save shows the
        // passport-country message.
        assertEquals(form.getString(R.string.text_add_new_passenger_passport_country_hint_flight), latestDialogMessage());
        selectCountry(form, R.id.activity_flight_add_new_passenger_spinner_passport_info_issued_country, "GB");
        driver.runFor(1_100);
        form.findViewById(R.id.activity_flight_add_new_passenger_textview_save).performClick();
        returnResult(passengers, form);
        JsonObject saved = server.data.find("passengers", "first_name", "Liam");
        // The saved traveller keeps nationality and passport country as separate fields, "US" and
        // "GB".
        assertEquals(Arrays.asList("US", "GB"), Arrays.asList(saved.get("nationality").getAsString(), saved.get("pcountry").getAsString()));
    }

    /** Job 7: an extra service for a traveller: the prices follow and the booking carries it. */
    @Test
    public void extraServiceIsPricedAndBooked() throws Exception {
        // Noah is selected first, so the extra service is attached to a selected traveller.
        ActivityFlightSelectPassengers passengers = passengersOfCheapestJfkToLax();
        RecyclerView adults = passengers.findViewById(R.id.activity_flight_select_passenger_recyclerview_adults);
        rowWith(adults, "Noah Stone").findViewById(R.id.raw_selected_passengers_relative_main).performClick();
        driver.runFor(300);
        rowWith(adults, "Noah Stone").findViewById(R.id.raw_selected_passengers_name_imageview_add_extra_services).performClick();
        ActivityFlightSelectExtraServices extras = driver.waitFor(ActivityFlightSelectExtraServices.class, 5_000);
        driver.runFor(300);
        RecyclerView services = extras.findViewById(R.id.activity_flight_select_extra_services_recyclerview_services_1);
        // One hot meal at 15.0 USD is chosen on the first leg's list.
        rowWith(services, "Hot meal").findViewById(R.id.raw_flight_select_extra_services_relative_main).performClick();
        extras.findViewById(R.id.activity_flight_select_extra_services_textview_save).performClick();
        returnResult(passengers, extras);
        assertTrue(AppDriver.texts(rowWith(adults, "Noah Stone")).contains("1 service added"));
        assertEquals("USD 15.0", text(passengers, R.id.activity_flight_select_passenger_textview_selected_extra_service_price));
        // The flight total becomes 200.48 + 15.0 = 215.48; no coins are used, so the payable
        // amount is the same.
        assertEquals("USD 215.48", text(passengers, R.id.activity_flight_select_passenger_textview_selected_flight_total_price));
        assertEquals("USD 215.48", text(passengers, R.id.activity_flight_select_passenger_textview_selected_payable_amount_tax));

        passengers.findViewById(R.id.activity_flight_select_passengers_textview_confirm_and_pay).performClick();
        ActivityFlightAddCard card = driver.waitFor(ActivityFlightAddCard.class, 5_000);
        payByCard(card);
        BackendStandIn.Call booking = server.lastCall("api/Flightapi/bookFlight");
        // The adult's service code is sent as a JSON array under `adultService1`.
        assertEquals("[\"MEAL\"]", booking.param("adultService1"));
        assertEquals("15.0", booking.param("extra_services_price"));
        // With no coins applied, the card pays the whole 215.48, which is also the booking row's
        // total.
        assertEquals("215.48", booking.param("amountDifference"));
        JsonObject row = server.data.table("bookings").get(server.data.table("bookings").size() - 1).getAsJsonObject();
        assertEquals("215.48", row.get("total").getAsString());
    }

    /** A coin value that can't be fetched: the traveller is still priced, without coins. */
    @Test
    public void withoutTheCoinValueTheFareIsPricedWithoutCoins() throws Exception {
        // The coin value route is replaced with a 500 response for this test only, so the coin
        // value cannot be fetched.
        server.route("tripsmart", "api/Currency/getCoinValue", call -> new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        ActivityFlightSelectPassengers passengers = passengersOfCheapestJfkToLax();
        RecyclerView adults = passengers.findViewById(R.id.activity_flight_select_passenger_recyclerview_adults);
        rowWith(adults, "Noah Stone").findViewById(R.id.raw_selected_passengers_relative_main).performClick();
        driver.runFor(300);
        // With no coin value, no coins are taken off: the payable amount stays at 200.48, the fare
        // with tax.
        assertEquals("USD 200.48", text(passengers, R.id.activity_flight_select_passenger_textview_selected_payable_amount_tax));
    }

    // --- helpers ---

    /** Signs in, searches JFK to LAX one way and books its cheapest result: the passengers screen with the saved travellers. */
    private ActivityFlightSelectPassengers passengersOfCheapestJfkToLax() throws Exception {
        // Searches one way; `searchJfkToLax` signs in first when no token is stored.
        ActivityFlightLists lists = searchJfkToLax(true);
        rowWith(lists.findViewById(R.id.activity_flight_lists_recycler_view), "USD 200.48").performClick();
        return bookNow();
    }

    /** Signs in, searches one way between two seed airports for one adult and the children, and books the first result. */
    private ActivityFlightSelectPassengers passengersOf(String from, String fromId, String to, String toId, int children) throws Exception {
        // Unlike `searchJfkToLax`, this helper always signs in anew.
        signIn();
        // The label is made from the code, for example "MIA Airport, MIA".
        recentCity("from", fromId, from + " Airport, " + from, from);
        recentCity("to", toId, to + " Airport, " + to, to);
        ActivityFlightSearch search = start(ActivityFlightSearch.class);
        search.findViewById(R.id.activity_flight_search_linear_select_passenger_and_class).performClick();
        ActivityFlightSelectPassenger travellers = driver.waitFor(ActivityFlightSelectPassenger.class, 5_000);
        // With `children` at 0 the loop taps nothing, and only the default adult flies.
        tap(travellers, R.id.activity_flight_select_passenger_imageview_add_children, children);
        travellers.onBackPressed();
        returnResult(search, travellers);
        search.findViewById(R.id.activity_flight_search_textview_oneway_search).performClick();
        search.findViewById(R.id.activity_flight_search_textview_search_flight).performClick();
        ActivityFlightLists lists = driver.waitFor(ActivityFlightLists.class, 10_000);
        RecyclerView results = lists.findViewById(R.id.activity_flight_lists_recycler_view);
        // The count text is not used here; the helper waits until the result list has at least one
        // row.
        assertTrue(driver.runUntil(() -> results.getChildCount() > 0, 15_000));
        driver.runFor(300);
        // The first position is booked whatever its price.
        results.getLayoutManager().findViewByPosition(0).performClick();
        return bookNow();
    }

    /**
     * From the details screen already opening, taps Book now and returns the passengers screen
     * once Noah's saved row is bound; both booking helpers end here.
     */
    private ActivityFlightSelectPassengers bookNow() throws Exception {
        ActivityFlightDetails details = driver.waitFor(ActivityFlightDetails.class, 5_000);
        driver.runFor(300);
        details.findViewById(R.id.activity_flight_details_booknow).performClick();
        ActivityFlightSelectPassengers passengers = driver.waitFor(ActivityFlightSelectPassengers.class, 5_000);
        RecyclerView adults = passengers.findViewById(R.id.activity_flight_select_passenger_recyclerview_adults);
        // The saved travellers arrive after a request, and later steps tap Noah's row, so the wait
        // is part of the helper's result.
        assertTrue(driver.runUntil(() -> rowWith(adults, "Noah Stone") != null, 10_000));
        return passengers;
    }

    /** The traveller form, once its countries have come. */
    private ActivityFlightAddNewPassenger openForm() throws Exception {
        // Waits for the form, then for its contact countries, because `selectCountry` reads the
        // spinner's adapter and skips position 0.
        ActivityFlightAddNewPassenger form = driver.waitFor(ActivityFlightAddNewPassenger.class, 5_000);
        Spinner country = form.findViewById(R.id.activity_flight_add_new_passenger_spinner_contact_info_country);
        assertTrue(driver.runUntil(() -> country.getAdapter() != null && country.getAdapter().getCount() > 1, 10_000));
        // A short run lets the other spinners and fields settle before the test types.
        driver.runFor(200);
        return form;
    }

    /** The first title and gender of the form's lists, and the names. */
    private void fillPerson(Activity form, String first, String last) throws Exception {
        ((Spinner) form.findViewById(R.id.activity_flight_add_new_passenger_spinner_personal_info_title)).setSelection(1);
        ((Spinner) form.findViewById(R.id.activity_flight_add_new_passenger_spinner_personal_info_gender)).setSelection(1);
        // Position 1 is taken on both the title and the gender spinner, as position 0 is skipped
        // elsewhere in the file.
        type(form, R.id.activity_flight_add_new_passenger_edittext_personal_info_firstname, first);
        type(form, R.id.activity_flight_add_new_passenger_edittext_personal_info_lastname, last);
        driver.runFor(200);
    }

    /** Taps a date field and sets its picker to today moved by the amount, then OK. */
    private void pickDate(Activity form, int fieldId, int field, int amount) throws Exception {
        // The field's tap opens a `DatePickerDialog`, read back with
        // `ShadowDialog.getLatestDialog`.
        form.findViewById(fieldId).performClick();
        driver.runFor(300);
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // `daysAhead(0, field, amount)` is today moved by the amount in that field; for example
        // `Calendar.YEAR, -30` is the same day thirty years back.
        Calendar day = daysAhead(0, field, amount);
        // `updateDate` takes a zero-based month, the same as `Calendar.MONTH`, so the values pass
        // through unchanged.
        dialog.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        // OK is what makes the form take the date and run its own checks, such as the child age
        // rule.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.runFor(300);
    }

    /**
     * Loops over every country from position 1 and selects each one whose code matches, so the
     * last match is kept. With no match the selection does not change.
     */
    private void selectCountry(Activity form, int spinnerId, String code) throws Exception {
        Spinner spinner = form.findViewById(spinnerId);
        for (int i = 1; i < spinner.getAdapter().getCount(); i++) {
            if (((VoResponseCountryListData) spinner.getAdapter().getItem(i)).getCountryCode().equals(code)) spinner.setSelection(i);
        }
        driver.runFor(200);
    }

    /**
     * A row counts as selected when its select icon was drawn from the selected-passenger
     * drawable; the Robolectric shadow records which resource a drawable was made from.
     */
    private static boolean isSelected(View row) {
        ImageView icon = row.findViewById(R.id.raw_selected_passengers_name_imageview_select);
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_select_passenger_selected;
    }

    /** Fills the card and billing address, accepts the terms and pays (the stand-in paying), up to the success screen. */
    private void payByCard(ActivityFlightAddCard card) throws Exception {
        // The countries must be loaded before position 1 can be selected.
        Spinner country = card.findViewById(R.id.activity_flight_add_card_spinner_billing_address_country);
        assertTrue(driver.runUntil(() -> country.getAdapter() != null && country.getAdapter().getCount() > 1, 10_000));
        type(card, R.id.activity_flight_add_card_edittext_card_number, "4111111111111111");
        type(card, R.id.activity_flight_add_card_edittext_card_details_card_name_on_card, "Ava Stone");
        type(card, R.id.activity_flight_add_card_edittext_card_details_card_valid_till, "12/30");
        type(card, R.id.activity_flight_add_card_edittext_card_details_card_cvv, "123");
        type(card, R.id.activity_flight_add_card_edittext_billing_address_address_1, "12 Ocean Drive");
        type(card, R.id.activity_flight_add_card_edittext_billing_address_address_2, "Apt 4");
        type(card, R.id.activity_flight_add_card_edittext_billing_address_city, "Miami");
        type(card, R.id.activity_flight_add_card_edittext_billing_address_state, "FL");
        type(card, R.id.activity_flight_add_card_edittext_billing_address_zipcode, "33139");
        // Position 1 is the first real country.
        country.setSelection(1);
        ((CheckBox) card.findViewById(R.id.activity_flight_add_card_checkbox_terms_n_condition)).setChecked(true);
        // The paid flag is turned on only around this tap and is reset in `finally`, so a failing
        // payment does not leave it on for later tests.
        AcceptSDKApiClient.setPaidForTests(true);
        try {
            driver.runFor(300);
            card.findViewById(R.id.activity_flight_add_card_details_textview_pay).performClick();
            // The helper returns once the success screen has started; the booking call can then be
            // read from `server`.
            driver.waitFor(ActivityFlightBookingSuccess.class, 10_000);
        } finally {
            AcceptSDKApiClient.setPaidForTests(false);
        }
    }

    /** Taps the day on the picker's calendar, as a user would, after scrolling it into view. */
    private void tapDate(ActivityFlightDatePicker picker, Calendar day) throws Exception {
        // The calendar view's own list is found as the first `RecyclerView` inside it.
        RecyclerView grid = firstList(picker.findViewById(R.id.activity_flight_date_picker_calendar_view));
        Object adapter = grid.getAdapter();
        // `findDatePosition` is looked up by reflection on the adapter's runtime class, with a
        // `CalendarDate` parameter.
        java.lang.reflect.Method find = adapter.getClass().getMethod("findDatePosition", CalendarDate.class);
        // scrolling makes the calendar add months before and after, which moves the day's position: find it again
        for (int i = 0; i < 3; i++) {
            // Each pass scrolls to the day's current position and lets the calendar add months;
            // three passes are used before the position is read a last time.
            grid.scrollToPosition((Integer) find.invoke(adapter, new CalendarDate(day.getTime())));
            driver.runFor(300);
        }
        int position = (Integer) find.invoke(adapter, new CalendarDate(day.getTime()));
        // The day is clicked through its bound cell, as a user's tap would be.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        driver.runFor(200);
    }

    /**
     * Depth-first in child order: the view itself if it is a list, else the first list found under
     * it, else null.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * The given number of days from today, for example 30 for the departure in the calendar test.
     */
    private static Calendar daysAhead(int days) {
        return daysAhead(days, Calendar.DATE, 0);
    }

    /**
     * Days are added first, then the extra field amount; both callers use `days` 0 or `amount` 0.
     */
    private static Calendar daysAhead(int days, int field, int amount) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        day.add(field, amount);
        return day;
    }

    /**
     * Patterns starting with "MMM" are formatted in English; "dd" and `yyyy-MM-dd` use the default
     * locale, as the app's dates do.
     */
    private static String format(String pattern, Calendar day) {
        return new java.text.SimpleDateFormat(pattern, pattern.startsWith("MMM") ? Locale.ENGLISH : Locale.getDefault()).format(day.getTime());
    }

    /** Taps a view the given number of times, letting each tap be handled. */
    private void tap(Activity activity, int id, int times) throws Exception {
        // Each tap gets 100 ms of run time, so toasts and counts are updated before the next tap.
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
            driver.runFor(100);
        }
    }

    /** The member signed in as the log-in screen leaves it (a session of the stand-in and the profile in the preferences). */
    private void signIn() {
        // Reads the member's profile from the server's data and opens a session for it, so
        // requests with the stored token are accepted.
        JsonObject user = server.data.user(PREMIER_ID);
        // `commit` writes synchronously, so the screen started next reads these values. The email
        // key holds the customer id and the user email key holds the address.
        prefs().edit()
                .putString("pref_user_access_token", server.data.openSession(PREMIER_ID))
                .putString("pref_user_email", PREMIER_ID)
                .putString("pref_user_customer_id", PREMIER_ID)
                .putString("pref_user_user_email", PREMIER_EMAIL)
                .putString("pref_user_first_name", user.get("first_name").getAsString())
                .putString("pref_user_last_name", user.get("last_name").getAsString())
                .putString("pref_user_title", user.get("ota_title").getAsString())
                .putString("pref_user_dob", user.get("dob").getAsString())
                .putString("pref_user_phone_no", user.get("phone_no").getAsString())
                .putString("pref_user_zip", user.get("zip").getAsString())
                .putString("pref_user_country", user.get("country").getAsString())
                .putString("pref_user_nationality", user.get("nationality").getAsString())
                .commit();
    }

    /**
     * The same preferences file holds the profile, the access token and the flight session keys.
     */
    private SharedPreferences prefs() {
        return context.getSharedPreferences("com.pelvovel.livapp.PREFS_USER", Context.MODE_PRIVATE);
    }

    /** Signs in, opens the flight search (as home does) with JFK and LAX from the recent searches, and searches. */
    private ActivityFlightLists searchJfkToLax(boolean oneWay) throws Exception {
        // An existing token is kept, so a test that has already signed in or stored a session
        // keeps it.
        if (prefs().getString("pref_user_access_token", "").isEmpty()) signIn();
        recentCity("from", "1", "John F Kennedy International Airport, New York, JFK", "JFK");
        recentCity("to", "4", "Los Angeles International Airport, Los Angeles, LAX", "LAX");
        ActivityFlightSearch search = start(ActivityFlightSearch.class);
        // With `oneWay` false the search is a round trip using the default dates.
        if (oneWay) search.findViewById(R.id.activity_flight_search_textview_oneway_search).performClick();
        search.findViewById(R.id.activity_flight_search_textview_search_flight).performClick();
        ActivityFlightLists lists = driver.waitFor(ActivityFlightLists.class, 10_000);
        String found = lists.getString(R.string.text_flights_found);
        // Waits for the plural "found" suffix, which shows only after the search has answered.
        assertTrue(driver.runUntil(() -> text(lists, R.id.activity_flight_lists_counts).endsWith(found), 15_000));
        // A short run lets the result rows bind before callers read them by position or text.
        driver.runFor(300);
        return lists;
    }

    /**
     * Taps the filter screen's button; the list comes back to the front (paused and resumed, as the system does). The
     * sort's apply goes back with onBackPressed, which under Robolectric keeps a screen that is its task's root (the
     * driver starts each screen as one) instead of finishing it as the phone does: then the test finishes it.
     */
    private void closeFilter(ActivityFlightLists lists, Activity filter, int id) throws Exception {
        // Apply may finish the filter screen on its own. If it is not finishing within a second it
        // is finished here, since `onBackPressed` on a task root is kept by Robolectric.
        filter.findViewById(id).performClick();
        if (!driver.runUntil(filter::isFinishing, 1_000)) filter.finish();
        // `driver.started` holds the controllers of the started screens; only the results screen
        // is paused and resumed, so its resume refreshes the count and the order.
        for (ActivityController<? extends Activity> controller : driver.started) {
            if (controller.get() == lists) controller.pause().resume();
        }
        // Half a second lets the rebuilt list bind its rows before the count and rows are read.
        driver.runFor(500);
    }

    /** A city the member picked before, as the city screen stores it. */
    private void recentCity(String side, String id, String label, String code) {
        // Stored in the application's recent-search box under the member, which the search screen
        // reads for its default cities.
        BoxCityRecentSearch recent = new BoxCityRecentSearch();
        recent.setUser_id(PREMIER_ID);
        recent.setAirport_id(id);
        recent.setAirport_label(label);
        recent.setAirport_code(code);
        // `side` is "from" or "to" and decides whether the city becomes the departure or the
        // arrival.
        recent.setSearched_for(side);
        // Stamped with the current time, so the entry is the newest of its side.
        recent.setInserted_date(System.currentTimeMillis());
        CtsApplication.getRecentSearchBox().put(recent);
    }

    /**
     * Sets the text directly, which fires the field's text watchers but not its click handling.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Lets the tap be handled, then reads and closes the message dialog it opened. */
    private String latestDialogMessage() throws Exception {
        // The tap's handler runs first, then the newest dialog is read; the assert fails if none
        // was opened.
        driver.runFor(300);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        // The alert's body sits in the platform's `android.R.id.message` view.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        // Dismissing it keeps the next read from returning this same dialog.
        dialog.dismiss();
        return message;
    }

    /** Opens the city screen from a row of the search screen, types, taps the suggestion with the code and brings the pick back. */
    private void pickCity(ActivityFlightSearch search, int rowId, String typed, String code) throws Exception {
        // The row opens the city screen; typing fills the suggestions after a lookup, so the wait
        // is on the row holding the code.
        search.findViewById(rowId).performClick();
        ActivityFlightCitySearch cities = driver.waitFor(ActivityFlightCitySearch.class, 5_000);
        ((EditText) cities.findViewById(R.id.activity_flight_city_search_edittext_search)).setText(typed);
        RecyclerView suggestions = cities.findViewById(R.id.activity_flight_city_search_recyclerview_suggestion);
        // The failure message names the code that never appeared.
        assertTrue("no suggestion " + code, driver.runUntil(() -> rowWith(suggestions, code) != null, 10_000));
        rowWith(suggestions, code).performClick();
        // `returnResult` brings the pick back to the search screen, which then shows the city name
        // and code.
        returnResult(search, cities);
    }

    /** The shown list with that many rows. */
    private static RecyclerView shownList(View view, int rows) {
        // A list is taken only if it is on screen, has an adapter, and has exactly `rows` items;
        // otherwise its children are searched depth-first, and null means none matched.
        if (view instanceof RecyclerView && view.isShown() && ((RecyclerView) view).getAdapter() != null
                && ((RecyclerView) view).getAdapter().getItemCount() == rows) return (RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = shownList(((android.view.ViewGroup) view).getChildAt(i), rows);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Reads a preference through the app's own `Utility` helper, so the test sees the values the
     * app stored, such as `session_id` and the coin value.
     */
    private static String pref(Activity activity, String key) {
        return new Utility(activity).getAppPrefString(key);
    }
}
