/*
 * Drives the app's activity booking screens under Robolectric against a local backend (`server`)
 * and checks both the text on screen and the requests the backend recorded. Each test starts from
 * a fresh login and walks the screens forward. The helpers chain
 * `openSearchWithRecentDestination`, then `runSearch`, then `openDetails` to reach the details
 * screen. Two pieces of state are shared: the ObjectBox recent-city box, which is cleared and then
 * seeded, and the static paid flag of `AcceptSDKApiClient`, which one test sets and always resets.
 * After each tap, `driver.runFor` or `runUntil` lets queued work run. Repeated taps on the same
 * button wait out a one-second throttle first.
 */
package com.pelvovel.livapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityAddCard;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityAddNewPassenger;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityBookingSuccess;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityCategoryList;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityCitySearch;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityDatePicker;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityDetails;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivityFilter;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivitySearch;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivitySearchList;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivitySecurityQuestion;
import com.pelvovel.livapp.activities.activitymodule.ActivityActivitySelectPassengers;
import com.pelvovel.livapp.activities.loginmodule.ActivityLogin;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.object_box_entities.BoxActivityCityRecentSearch;
import com.pelvovel.livapp.standin.BackendStandIn;

import io.apptik.widget.MultiSlider;
import net.authorize.acceptsdk.AcceptSDKApiClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ru.cleverpumpkin.calendar.CalendarDate;
import ru.cleverpumpkin.calendar.CalendarView;
import ru.cleverpumpkin.calendar.adapter.CalendarAdapter;

/**
 * The activity jobs, from home's activity tile: destination, dates, list, filter and sort, details, options,
 * availability with passengers, questions and coins, payment and booking (the backend stand-in answers).
 */
public class ActivityJobsTest extends AppTestBase {
    /**
     * The full label carried by the single autocomplete suggestion. The search screen, the list
     * title and the recent-search record are all compared against it, so each of them stores the
     * whole string.
     */
    private static final String LAS_VEGAS = "Las Vegas, Nevada, United States";
    /**
     * Titles as the list rows show them. `names()` joins rows with ", " in row order, so every
     * sort and filter check compares the expected order as one string.
     */
    private static final String GRAND_CANYON = "Grand Canyon West Rim Day Trip", HIGH_ROLLER = "High Roller Observation Wheel",
            HOOVER = "Hoover Dam Express Tour", HELICOPTER = "Las Vegas Strip Helicopter Night Flight";
    /**
     * Writes dates as yyyy-MM-dd with a US locale, the form of the date_from, date_to and date
     * parameters in recorded calls. `day()` formats through it.
     */
    private final SimpleDateFormat mIso = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    /** Jobs 1-3: from home's activity tile, a multi-word destination, the dates, the list and its text search. */
    @Test
    public void searchFromTheHomeTileListsActivitiesOfTheDestinationAndDates() throws Exception {
        // Logs the premier member in and returns the home screen, which holds the activity tile.
        Activity home = logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        // Clearing the recent-search box first makes the destination start empty. Both the refused
        // search below and the later check for exactly one stored record depend on that.
        CtsApplication.getActivityRecentCitySearchBox().removeAll();
        assertEquals(View.VISIBLE, home.findViewById(R.id.activity_home_header_rl_activity).getVisibility());
        home.findViewById(R.id.activity_home_header_rl_activity).performClick();
        ActivityActivitySearch search = driver.waitFor(ActivityActivitySearch.class, 5_000);
        // An empty destination is the precondition for the refusal toast that follows.
        assertEquals("", text(search, R.id.activity_activity_search_textview_activity_destination));

        // No destination yet: the search is refused.
        search.findViewById(R.id.activity_car_search_textview_search_activity).performClick();
        // Runs the main looper for 200 ms so the toast is posted before it is read.
        driver.runFor(200);
        assertEquals("Please enter location", ShadowToast.getTextOfLatestToast());

        // A destination of two words, typed in one go.
        search.findViewById(R.id.activity_activity_search_constraint_search_activity).performClick();
        ActivityActivityCitySearch city = driver.waitFor(ActivityActivityCitySearch.class, 5_000);
        ((EditText) city.findViewById(R.id.activity_activity_city_search_edittext_search)).setText("las vegas");
        RecyclerView suggestions = city.findViewById(R.id.activity_activity_city_search_recyclerview_suggestion);
        // Suggestions arrive after the autocomplete request is answered. This polls for up to 10 s
        // until the adapter is bound and at least one row is laid out.
        assertTrue("suggestions", driver.runUntil(() -> suggestions.getAdapter() != null && suggestions.getChildCount() > 0, 10_000));
        // The keyword goes out exactly as typed, lower case with its inner space, as a single
        // parameter.
        assertEquals("las vegas", server.lastCall("api/Activitiesapi/autocompleteAjaxActivities").param("keyword"));
        assertEquals(1, suggestions.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(suggestions.getChildAt(0)).contains(LAS_VEGAS));
        suggestions.getChildAt(0).findViewById(R.id.raw_city_search_suggestion_constraint_main).performClick();
        // `returnResult` delivers the city screen's result to the search screen, which then fills
        // in the destination and country lines.
        returnResult(search, city);
        assertEquals(LAS_VEGAS, text(search, R.id.activity_activity_search_textview_activity_destination));
        // The country line expects the part of the label after its last comma, with the leading
        // space kept.
        assertEquals(" United States", text(search, R.id.activity_activity_search_textview_activity_destination_country_name));
        // Choosing a suggestion stores exactly one record. It is tied to the logged-in member's id
        // and to destination id 684, the same id later sent as activity_dest_id.
        List<BoxActivityCityRecentSearch> recent = CtsApplication.getActivityRecentCitySearchBox().getAll();
        assertEquals(1, recent.size());
        assertEquals("684", recent.get(0).getActivity_city_id());
        assertEquals(PREMIER_ID, recent.get(0).getUser_id());

        // Dates: the default range is 21 to 28 days ahead; pick 30 to 36 days ahead instead, a whole
        // week, so that the helicopter flight (Thursday to Saturday only) runs in it.
        assertEquals(dayNumber(21), text(search, R.id.activity_activity_search_textview_from_date_day_number));
        assertEquals(dayNumber(28), text(search, R.id.activity_activity_search_textview_to_date_day_number));
        search.findViewById(R.id.activity_activity_search_constraint_select_from_date_holder).performClick();
        ActivityActivityDatePicker picker = driver.waitFor(ActivityActivityDatePicker.class, 5_000);
        assertEquals(dayNumber(21), text(picker, R.id.activity_flight_date_picker_textview_checkin_date_day_number));
        // After the two taps the screen shows 30 days ahead as the start and 36 as the end. That
        // is seven calendar days inclusive, so every weekday falls inside once.
        clickDate(picker, 30);
        clickDate(picker, 36);
        // The right action-bar text confirms the picked range before `returnResult` passes it
        // back.
        picker.findViewById(R.id.custom_action_bar_text_view_right_action_text).performClick();
        returnResult(search, picker);
        assertEquals(dayNumber(30), text(search, R.id.activity_activity_search_textview_from_date_day_number));
        assertEquals(dayNumber(36), text(search, R.id.activity_activity_search_textview_to_date_day_number));

        // `runSearch` taps search and returns only once the list is visible and has rows.
        ActivityActivitySearchList list = runSearch(search);
        // For example, `day(30)` is today plus 30 days as yyyy-MM-dd, which must match date_from
        // exactly.
        BackendStandIn.Call call = server.lastCall("api/Activitiesapi/searchActivities");
        assertEquals("684", call.param("activity_dest_id"));
        assertEquals(day(30), call.param("date_from"));
        assertEquals(day(36), call.param("date_to"));
        assertEquals(LAS_VEGAS, list.mTextViewTitle.getText().toString());

        // Cheapest first, with categories, price and coin price (a coin is worth USD 0.01).
        List<String> rows = rowTexts(list);
        // `names(rows)` is the assertion message, so a wrong count prints the titles that were
        // actually listed.
        assertEquals(names(rows), "4 activities found", countText(list));
        assertTrue(rows.get(0), rows.get(0).startsWith("High Roller Observation Wheel|Attractions"));
        // The coin figure is the USD price times 100: 25.00 gives 2500.0 coins, and below 120.00
        // gives 12000.0.
        assertTrue(rows.get(0), rows.get(0).contains("2500.0 coins|" + money("25.00")));
        assertTrue(rows.get(1), rows.get(1).startsWith("Hoover Dam Express Tour|Tours & Sightseeing"));
        // Multiple categories appear one per line, hence the newline between Day Trips and Outdoor
        // Activities.
        assertTrue(rows.get(2), rows.get(2).startsWith("Grand Canyon West Rim Day Trip|Day Trips\nOutdoor Activities"));
        assertTrue(rows.get(2), rows.get(2).contains("12000.0 coins|" + money("120.00")));
        assertTrue(rows.get(3), rows.get(3).startsWith("Las Vegas Strip Helicopter Night Flight"));
        assertTrue(rows.get(3), rows.get(3).contains(money("1,249.00")));

        // The text search in the list keeps the titles that contain the text.
        list.findViewById(R.id.custom_action_bar_image_view_right_searching).performClick();
        driver.runFor(200);
        // Lower-case "hoover" matches "Hoover Dam Express Tour". Each query change gets 300 ms so
        // the list refilters before the count line is read.
        list.mMaterialSearchView.setQuery("hoover", false);
        driver.runFor(300);
        // A count of one uses the singular "activity".
        assertEquals("1 activity found", countText(list));
        assertEquals("Hoover Dam Express Tour", names(rowTexts(list)));
        // An empty query restores the unfiltered list of all four rows.
        list.mMaterialSearchView.setQuery("", false);
        driver.runFor(300);
        assertEquals("4 activities found", countText(list));

        // The next visit starts from the last destination (recent searches in ObjectBox).
        list.finish();
        search.finish();
        driver.runFor(200);
        home.findViewById(R.id.activity_home_header_rl_activity).performClick();
        ActivityActivitySearch again = driver.waitFor(ActivityActivitySearch.class, 5_000);
        assertEquals(LAS_VEGAS, text(again, R.id.activity_activity_search_textview_activity_destination));
    }

    /** Job 4: the six sort orders (three shown here), the price and category filters, and Reset. */
    @Test
    public void filterAndSortNarrowAndOrderTheList() throws Exception {
        // Opens the list in its default order, cheapest first.
        ActivityActivitySearchList list = openLasVegasList();
        assertEquals(HIGH_ROLLER + ", " + HOOVER + ", " + GRAND_CANYON + ", " + HELICOPTER, names(rowTexts(list)));

        // Each `sortBy` opens the sort screen, taps one option and applies it.
        sortBy(list, R.id.fragment_activity_sort_by_txt_name_desc);
        // Name descending: "Las Vegas…" comes before "Hoover…", then "High…", then "Grand…",
        // because "Ho" sorts after "Hi".
        assertEquals(HELICOPTER + ", " + HOOVER + ", " + HIGH_ROLLER + ", " + GRAND_CANYON, names(rowTexts(list)));
        sortBy(list, R.id.fragment_activity_sort_by_txt_category_asc);   // Air Tours, Attractions, Day Trips, Tours & ...
        assertEquals(HELICOPTER + ", " + HIGH_ROLLER + ", " + GRAND_CANYON + ", " + HOOVER, names(rowTexts(list)));
        sortBy(list, R.id.fragment_activity_sort_by_txt_highest);
        // Highest price first is the default order reversed: 1,249.00, then 120.00, then Hoover,
        // then 25.00.
        assertEquals(HELICOPTER + ", " + GRAND_CANYON + ", " + HOOVER + ", " + HIGH_ROLLER, names(rowTexts(list)));

        // Price: the slider runs up to the dearest activity; keep up to 100.
        ActivityActivityFilter filter = openFilter(list, R.id.activity_activity_search_list_textview_filter);
        MultiSlider price = filter.findViewById(R.id.fragment_activity_filter_seekbar_price);
        // The slider's upper bound is 1250, while the dearest row shows 1,249.00.
        assertEquals(1250, price.getMax());
        // Thumb 1 is the upper thumb. Setting it to 100 keeps only rows priced at 100 or less,
        // which drops the two dearest activities.
        price.getThumb(1).setValue(100);
        closeFilter(filter, R.id.fragment_activity_filter_txt_apply);
        assertEquals("2 activities found", countText(list));
        // The filtered rows keep the last sort applied, highest first, so Hoover comes before High
        // Roller.
        assertEquals(HOOVER + ", " + HIGH_ROLLER, names(rowTexts(list)));

        // Categories: three on the filter tab, the rest under "show all".
        filter = openFilter(list, R.id.activity_activity_search_list_textview_filter);
        RecyclerView categories = filter.findViewById(R.id.fragment_activity_filter_recycler_category);
        // The filter tab shows three categories; the full list has six.
        assertEquals(3, categories.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, filter.findViewById(R.id.fragment_activity_filter_txt_category_show_all).getVisibility());
        filter.findViewById(R.id.fragment_activity_filter_txt_category_show_all).performClick();
        ActivityActivityCategoryList all = driver.waitFor(ActivityActivityCategoryList.class, 5_000);
        RecyclerView allCategories = all.findViewById(R.id.activity_filter_flight_lists_recycler_view);
        driver.runFor(200);
        assertEquals(6, allCategories.getAdapter().getItemCount());
        // Attractions is at adapter position 5 of the full list. `row()` scrolls there first so
        // that its view holder exists.
        View attractions = row(allCategories, 5);
        assertEquals("Attractions", text(attractions, R.id.row_flight_filter_list_txt_name));
        attractions.performClick();
        // Going back takes the chosen category to the still-open filter screen.
        all.onBackPressed();
        driver.runFor(300);
        // The earlier price bound survives the trip to the category list, so Apply combines both
        // filters: Attractions at 100 or less leaves only High Roller.
        assertEquals(100, price.getThumb(1).getValue());
        closeFilter(filter, R.id.fragment_activity_filter_txt_apply);
        assertEquals("1 activity found", countText(list));
        assertEquals(HIGH_ROLLER, names(rowTexts(list)));

        // Reset clears price and categories.
        filter = openFilter(list, R.id.activity_activity_search_list_textview_filter);
        // Reset closes the screen with neither bound nor category, bringing back all four rows.
        closeFilter(filter, R.id.fragment_activity_filter_txt_reset);
        assertEquals("4 activities found", countText(list));
    }

    /** Job 5: details with photos, categories and the three tabs. */
    @Test
    public void detailsShowPhotosCategoriesSummaryAndAdditionalInfo() throws Exception {
        ActivityActivitySearchList list = openLasVegasList();
        // `openDetails` finds the row by its title and waits until the details pager has an
        // adapter.
        ActivityActivityDetails details = openDetails(list, GRAND_CANYON);
        // This list came from a search with the prefilled dates, so the detail request carries the
        // default range of 21 to 28 days ahead.
        BackendStandIn.Call call = server.lastCall("api/Activitiesapi/getActivityDetail");
        assertEquals("LAS-GC-01", call.param("code"));
        assertEquals(day(21), call.param("date_from"));
        assertEquals(day(28), call.param("date_to"));

        assertEquals(GRAND_CANYON, text(details, R.id.activity_activity_search_details_textview_hotel_name));
        RecyclerView photos = details.findViewById(R.id.activity_activity_search_details_recyclerview_hotel_images);
        // Three photos are bound to the image list.
        assertEquals(3, photos.getAdapter().getItemCount());
        List<String> chips = AppDriver.texts(details.findViewById(R.id.activity_activity_search_details_chipcloud));
        assertEquals("[Day Trips, Outdoor Activities]", chips.toString());
        TabLayout tabs = details.findViewById(R.id.activity_activity_search_details_tablayout);
        // Tab index 1 is Summary and tab index 2 holds the additional info.
        assertEquals(3, tabs.getTabCount());
        assertEquals(context.getString(R.string.text_summary), tabs.getTabAt(1).getText().toString());

        // Each tab selection gets 300 ms so its page is displayed before its text is read.
        tabs.getTabAt(1).select();
        driver.runFor(300);
        assertTrue(text(details, R.id.fragment_activity_summary_textview).startsWith("A full day from Las Vegas to the West Rim"));
        tabs.getTabAt(2).select();
        driver.runFor(300);
        assertEquals("Grand Canyon West, Arizona", text(details, R.id.fragment_additional_info_textview_location_info));
        assertEquals("12 hours", text(details, R.id.fragment_additional_info_textview_text_duration_info));
        assertTrue(text(details, R.id.fragment_additional_info_textview_text_inclusions_info).contains("Lunch at Guano Point"));
        assertTrue(text(details, R.id.fragment_additional_info_textview_text_general_info_info).contains("Bring a photo ID"));
    }

    /** Job 6: tour grades, the date, travellers per age band within their limits, and the total. */
    @Test
    public void optionsCountTravellersWithinTheirBandsAndTotalThePrice() throws Exception {
        // Starts over for this test: login, the Las Vegas list, then the Grand Canyon details.
        ActivityActivityDetails details = openDetails(openLasVegasList(), GRAND_CANYON);
        RecyclerView grades = details.findViewById(R.id.fragment_activity_options_recyclerview);
        // Two tour grades are offered; row 0 is the Standard Coach Tour.
        assertEquals(2, grades.getAdapter().getItemCount());
        View standard = row(grades, 0);
        assertEquals("Standard Coach Tour", text(standard, R.id.row_activity_options_list_textview_day_n_plan));
        assertEquals("1", text(standard, R.id.row_activity_options_list_textview_adult_value));
        // A new option row starts at one adult, so its total is one adult price, USD 120.00.
        assertEquals(money("120.00"), total(standard));
        assertEquals(View.VISIBLE, standard.findViewById(R.id.row_activity_option_infant_holder).getVisibility());
        // The spinner offers the days the tour runs in the searched range (every day here: 21 to 28 days ahead).
        Spinner dates = standard.findViewById(R.id.row_activity_options_list_textview_select_date_value);
        // Eight entries because 28 − 21 + 1 = 8, the inclusive range from 21 to 28 days ahead,
        // with day 21 first.
        assertEquals(8, dates.getAdapter().getCount());
        assertEquals(day(21), dates.getAdapter().getItem(0));

        // The adult band cannot go below its minimum of one.
        standard.findViewById(R.id.row_activity_options_list_textview_adult_value_minus).performClick();
        // Tapping minus at the minimum of one shows a toast and leaves the count at 1.
        assertEquals("Minimum adults required", ShadowToast.getTextOfLatestToast());
        assertEquals("1", text(standard, R.id.row_activity_options_list_textview_adult_value));
        standard.findViewById(R.id.row_activity_options_list_textview_adult_value_add).performClick();
        standard.findViewById(R.id.row_activity_options_list_textview_children_value_add).performClick();
        assertEquals("2", text(standard, R.id.row_activity_options_list_textview_adult_value));
        assertEquals("1", text(standard, R.id.row_activity_options_list_textview_children_value));
        // Two adults at 120.00 make 240.00, so one child adds 80.00 to reach 320.00.
        assertEquals(money("320.00"), total(standard));
        // A band takes travellers only while the whole row is below that band's maximum (two for infants).
        standard.findViewById(R.id.row_activity_options_list_textview_infants_value_add).performClick();
        // The refused infant tap shows the limit message, and the count and total below stay
        // unchanged.
        assertEquals(context.getString(R.string.passenger_activty_limit_msg), ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(standard, R.id.row_activity_options_list_textview_infants_value));
        assertEquals(money("320.00"), total(standard));

        // Index 3 is day 21 + 3 = day 24, which is the date the availability call must carry.
        dates.setSelection(3);
        standard.findViewById(R.id.row_activity_option_price_booknow).performClick();
        ActivityActivitySelectPassengers passengers = driver.waitFor(ActivityActivitySelectPassengers.class, 5_000);
        // The availability call goes out once the passenger screen opens, so this polls until the
        // backend has recorded it.
        assertTrue(driver.runUntil(() -> server.lastCall("api/Activitiesapi/checkAvliableActivities") != null, 10_000));
        BackendStandIn.Call call = server.lastCall("api/Activitiesapi/checkAvliableActivities");
        assertEquals("LAS-GC-01", call.param("product_code"));
        assertEquals("TG1", call.param("grade_code"));
        assertEquals(day(24), call.param("date"));
        // The band counts joined in the order adults, children, infants, youths, seniors: two
        // adults, one child, and zero for every unused band.
        assertEquals("2|1|0|0|0", call.param("adults") + "|" + call.param("children") + "|" + call.param("infants") + "|"
                + call.param("youths") + "|" + call.param("seniors"));
    }

    /** Job 7: availability, travellers per band (lead adult with e-mail and phone), booking questions and coins. */
    @Test
    public void passengersQuestionsAndCoinsCompleteTheBooking() throws Exception {
        // Two adults and one child, as in the previous test, giving a 320.00 total.
        ActivityActivityDetails details = openDetails(openLasVegasList(), GRAND_CANYON);
        View standard = row(details.<RecyclerView>findViewById(R.id.fragment_activity_options_recyclerview), 0);
        standard.findViewById(R.id.row_activity_options_list_textview_adult_value_add).performClick();
        standard.findViewById(R.id.row_activity_options_list_textview_children_value_add).performClick();
        standard.findViewById(R.id.row_activity_option_price_booknow).performClick();
        ActivityActivitySelectPassengers passengers = driver.waitFor(ActivityActivitySelectPassengers.class, 5_000);
        RecyclerView adults = passengers.findViewById(R.id.activity_activity_add_passenger_recyclerview_adults);
        // The adult list fills after the availability answer arrives; the extra 300 ms lets the
        // rest of the screen bind.
        assertTrue("passengers", driver.runUntil(() -> adults.getAdapter() != null && adults.getChildCount() > 0, 10_000));
        driver.runFor(300);

        assertEquals(money("320.00"), text(passengers, R.id.activity_activity_add_passenger_textview_selected_activity_total_price));
        assertEquals("Standard Coach Tour", text(passengers, R.id.activity_activity_add_passenger_textview_selected_title));
        assertEquals(View.VISIBLE, passengers.findViewById(R.id.activity_activity_add_passenger_cardview_passenger_details_children).getVisibility());
        // Each passenger card reflects its band: children are booked so that card shows, seniors
        // are not so that card is hidden.
        assertEquals(View.GONE, passengers.findViewById(R.id.activity_activity_add_passenger_cardview_passenger_details_senior).getVisibility());
        // The member (selected, with her e-mail and phone) and her saved travellers.
        assertEquals(3, adults.getAdapter().getItemCount());
        // There are three adult candidates: the member first, then her saved travellers.
        assertEquals("Ava Stone", text(row(adults, 0), R.id.raw_selected_passengers_name_textview_passenger_name));
        assertEquals("Noah Stone", text(row(adults, 1), R.id.raw_selected_passengers_name_textview_passenger_name));
        View confirm = passengers.findViewById(R.id.activity_activity_add_passenger_textview_confirm_and_pay);
        // Confirm starts disabled. Below, it turns on only once the second adult, the child and
        // the booking answer are all in place.
        assertFalse(confirm.isEnabled());
        // Coins: USD 0.01 each; the member's 1,250 coins are the most the slider offers (it counts half coins).
        MultiSlider coins = passengers.findViewById(R.id.activity_activity_select_passengers_hotel_coins_seek_bar);
        // The slider counts half coins: 2500 steps ÷ 2 = 1250 coins, the member's balance, shown
        // as 1250.0.
        assertEquals(2500, coins.getMax());
        assertEquals("1250.0", text(passengers, R.id.activity_activity_select_passengers_textview_coins_max_value));

        // Selects Noah as the second adult.
        row(adults, 1).findViewById(R.id.raw_selected_passengers_relative_main).performClick();
        // A child added here: no e-mail or phone is asked for.
        passengers.findViewById(R.id.activity_activity_add_passenger_textview_add_new_children).performClick();
        ActivityActivityAddNewPassenger child = driver.waitFor(ActivityActivityAddNewPassenger.class, 5_000);
        // The form opened for the children band hides the e-mail field.
        assertEquals(View.GONE, child.findViewById(R.id.activity_activity_add_new_passenger_edittext_contact_info_email_textinput).getVisibility());
        // Saving with no title shows a dialog asking for one, and the form stays open.
        child.findViewById(R.id.activity_activity_add_new_passenger_textview_save).performClick();
        driver.runFor(200);
        assertEquals(context.getString(R.string.text_add_title), latestDialogMessage());
        Spinner title = child.findViewById(R.id.activity_activity_add_new_passenger_spinner_personal_info_title);
        // Index 0 is the selection that triggered the dialog; index 1 passes the title check.
        title.setSelection(1);
        ((EditText) child.findViewById(R.id.activity_activity_add_new_passenger_edittext_personal_info_firstname)).setText("Leo");
        ((EditText) child.findViewById(R.id.activity_activity_add_new_passenger_edittext_personal_info_lastname)).setText("Stone");
        // The save button accepts one tap per second, so the second tap must wait out the first.
        pauseForTapThrottle();
        child.findViewById(R.id.activity_activity_add_new_passenger_textview_save).performClick();
        // `returnResult` delivers the new child to the passenger screen's children list.
        returnResult(passengers, child);
        RecyclerView children = passengers.findViewById(R.id.activity_activity_add_passenger_recyclerview_children);
        driver.runFor(200);
        assertEquals("Leo Stone", text(row(children, 0), R.id.raw_selected_passengers_name_textview_passenger_name));
        assertFalse("the booking question is still open", confirm.isEnabled());

        // Opens the booking question screen. Its save button stays disabled until an answer is
        // typed.
        passengers.findViewById(R.id.activity_activity_select_passengers_cardview_security_questions).performClick();
        ActivityActivitySecurityQuestion questions = driver.waitFor(ActivityActivitySecurityQuestion.class, 5_000);
        RecyclerView questionList = questions.findViewById(R.id.activity_activity_security_questions_recyclerview);
        driver.runFor(200);
        View question = row(questionList, 0);
        assertEquals("Hotel pick-up Name of your Las Vegas hotel", text(question, R.id.raw_activity_security_question_item_textview_question));
        assertFalse(questions.findViewById(R.id.activity_activity_security_questions_textview_save).isEnabled());
        ((EditText) question.findViewById(R.id.raw_activity_security_question_item_edittext_answer)).setText("Bellagio");
        questions.findViewById(R.id.activity_activity_security_questions_textview_save).performClick();
        returnResult(passengers, questions);
        // Returning the typed answer is the last step that enables confirm.
        assertTrue(confirm.isEnabled());

        // Spend all 1,250 coins (USD 12.50).
        coins.getThumb(0).setValue(2500);
        driver.runFor(100);
        // Thumb value 2500 means 1250 coins, i.e. USD 12.50, so the payable amount drops from
        // 320.00 to 307.50.
        assertEquals(money("12.50"), text(passengers, R.id.activity_activity_select_passenger_textview_selected_flight_coin));
        assertEquals(money("307.50"), text(passengers, R.id.activity_activity_add_passenger_textview_selected_activity_payable_amt));

        confirm.performClick();
        ActivityActivityAddCard card = driver.waitFor(ActivityActivityAddCard.class, 5_000);
        // The card screen receives coins and the remaining price as strings in float form: 1250.0
        // and 307.5.
        assertEquals("1250.0", card.getIntent().getStringExtra("usedCoins"));
        assertEquals("307.5", card.getIntent().getStringExtra("mFloatRemainingPrice"));
        // The booking request reaches the card screen as JSON in the extra keyed by
        // `Constant.File`. Its array fields hold one entry per traveller or answer.
        JsonObject request = com.google.gson.JsonParser.parseString(card.getIntent().getStringExtra(com.pelvovel.livapp.helpers.Constant.File)).getAsJsonObject();
        // Adult first names appear in selection order, member then Noah; the child has an array of
        // its own.
        assertEquals("[\"Ava\",\"Noah\"]", request.get("fname[]").toString());
        assertEquals("[\"Leo\"]", request.get("Childfname[]").toString());
        assertEquals("[\"Bellagio\"]", request.get("actBookAns[]").toString());
        // One e-mail and phone go with the booking: the last selected adult's that has both.
        assertEquals("noah.stone@liv.test", request.get("email").getAsString());
        assertEquals("3055550111", request.get("phonenumber").getAsString());
    }

    /** Job 8: card checks, the unpaid payment stand-in, then a paid booking with coins that My bookings lists and details. */
    @Test
    public void payAndBookShowsTheReferenceAndMyBookingsListsIt() throws Exception {
        // High Roller's first option, left at its default single adult.
        ActivityActivityDetails details = openDetails(openLasVegasList(), HIGH_ROLLER);
        View ticket = row(details.<RecyclerView>findViewById(R.id.fragment_activity_options_recyclerview), 0);
        ticket.findViewById(R.id.row_activity_option_price_booknow).performClick();
        ActivityActivitySelectPassengers passengers = driver.waitFor(ActivityActivitySelectPassengers.class, 5_000);
        RecyclerView adults = passengers.findViewById(R.id.activity_activity_add_passenger_recyclerview_adults);
        assertTrue("passengers", driver.runUntil(() -> adults.getAdapter() != null && adults.getChildCount() > 0, 10_000));
        driver.runFor(300);
        View confirm = passengers.findViewById(R.id.activity_activity_add_passenger_textview_confirm_and_pay);
        // With the member as the only traveller, confirm is enabled as soon as the list binds.
        assertTrue("the member alone travels", confirm.isEnabled());
        // 800 coins (USD 8.00) towards the 25.00
        passengers.<MultiSlider>findViewById(R.id.activity_activity_select_passengers_hotel_coins_seek_bar).getThumb(0).setValue(1600);
        // 1600 half-coin steps = 800 coins = USD 8.00 off the 25.00 price.
        driver.runFor(100);
        confirm.performClick();
        ActivityActivityAddCard card = driver.waitFor(ActivityActivityAddCard.class, 5_000);
        Spinner country = card.findViewById(R.id.activity_activity_add_card_spinner_billing_address_country);
        // Waits for the billing-country list that the card screen loads.
        assertTrue("countries", driver.runUntil(() -> country.getAdapter() != null, 10_000));

        // Card checks: a number with a wrong check digit is refused.
        View pay = card.findViewById(R.id.activity_activity_add_card_details_textview_pay);
        // 4111111111111112 fails the Luhn check digit; the same number ending in 1 passes it.
        setText(card, R.id.activity_activity_add_card_edittext_card_number, "4111111111111112");
        pay.performClick();
        driver.runFor(100);
        // The error is read from the `TextInputLayout` around the field, not from the `EditText`
        // itself.
        assertEquals(context.getString(R.string.text_invlid_card), error(card, R.id.activity_activity_add_card_edittext_card_number_textinput));
        setText(card, R.id.activity_activity_add_card_edittext_card_number, "4111111111111111");
        setText(card, R.id.activity_activity_add_card_edittext_card_details_card_valid_till, "12/2030");
        setText(card, R.id.activity_activity_add_card_edittext_card_details_card_cvv, "123");
        setText(card, R.id.activity_activity_add_card_edittext_card_details_card_name_on_card, "Ava Stone");
        setText(card, R.id.activity_activity_add_card_edittext_billing_address_address_1, "12 Ocean Drive");
        setText(card, R.id.activity_activity_add_card_edittext_billing_address_address_2, "Apt 4");
        setText(card, R.id.activity_activity_add_card_edittext_billing_address_city, "Miami");
        setText(card, R.id.activity_activity_add_card_edittext_billing_address_state, "FL");
        setText(card, R.id.activity_activity_add_card_edittext_billing_address_zipcode, "33139");
        // Country index 1 is what the booking call later sends as billing_country "US".
        country.setSelection(1);
        driver.runFor(100);
        ((android.widget.CheckBox) card.findViewById(R.id.activity_activity_add_card_checkbox_terms_n_condition)).setChecked(true);

        // The payment stand-in does not pay: the app says so and books nothing.
        pauseForTapThrottle();
        // The earlier pay tap opened a one-second throttle window, which the pause before this
        // line waits out.
        pay.performClick();
        // With the payment client not paying, the app shows its unavailable text and no booking
        // call is recorded.
        assertTrue(driver.runUntil(() -> AcceptSDKApiClient.ERROR_TEXT_PAYMENT_UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()), 10_000));
        assertNull(server.lastCall("api/Activitiesapi/bookActivities"));

        // The paid flag is static. The finally block clears it so that later tests see the default
        // even when an assertion here fails.
        AcceptSDKApiClient.setPaidForTests(true);
        try {
            pauseForTapThrottle();
            pay.performClick();
            ActivityActivityBookingSuccess success = driver.waitFor(ActivityActivityBookingSuccess.class, 10_000);
            BackendStandIn.Call call = server.lastCall("api/Activitiesapi/bookActivities");
            assertEquals("LAS-HR-04", call.param("product_code"));
            assertEquals("DAY", call.param("grade_code"));
            // No date was picked, so the first spinner entry, day 21, is the one booked.
            assertEquals(day(21), call.param("date"));
            assertEquals("US", call.param("billing_country"));
            // The card data is sent under the payment client's data descriptor.
            assertEquals(AcceptSDKApiClient.DATA_DESCRIPTOR, call.param("data_descriptor"));
            // The backend's bookings table grows by one row; the last entry is this booking.
            com.google.gson.JsonArray all = server.data.table("bookings");
            JsonObject booking = all.get(all.size() - 1).getAsJsonObject();
            assertEquals("3", booking.get("type").getAsString());
            assertEquals(PREMIER_ID, booking.get("customer_id").getAsString());
            // The stored total is the full 25.00 price; the 800 coins show separately in My
            // bookings.
            assertEquals("25.00", booking.get("total").getAsString());
            // The stored api_booking_id is the reference that both the success screen and My
            // bookings display.
            String reference = booking.get("api_booking_id").getAsString();
            assertEquals(context.getString(R.string.text_booking_success_show_reference_no, reference),
                    text(success, R.id.activity_activity_booking_success_textview_reference_number));

            success.findViewById(R.id.activity_activity_booking_success_textview_view).performClick();
            ActivityMyBookings bookings = driver.waitFor(ActivityMyBookings.class, 5_000);
            TabLayout tabs = bookings.findViewById(R.id.activity_mybookings_tab_layout);
            // Tab index 2 lists activity bookings.
            tabs.getTabAt(2).select();
            RecyclerView list = bookings.findViewById(R.id.fragment_activity_booking_recycler_view);
            assertTrue("bookings", driver.runUntil(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0, 10_000));
            driver.runFor(300);
            boolean listed = false;
            // Checks every row for the new reference, since the tab lists all of the member's
            // activity bookings.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                if (text(row(list, i), R.id.row_activity_booking_list_textview_trip_id).equals(reference)) {
                    assertEquals(HIGH_ROLLER, text(row(list, i), R.id.row_activity_booking_list_textview_inbound_arrival_city));
                    assertEquals("800.00 coins", text(row(list, i), R.id.row_flight_booking_list_textview_coins));
                    row(list, i).performClick();
                    listed = true;
                }
            }
            assertTrue("the new booking is in the activities tab", listed);
            // Clicking the matching row opens its booking details.
            Activity booked = driver.waitFor(com.pelvovel.livapp.activities.accountmodule.ActivityAccountActivityBookingDetails.class, 5_000);
            driver.runFor(300);
            assertEquals("800.00", text(booked, R.id.activity_booking_details_textview_selected_coins));
            // 800.00 coins at USD 0.01 each are shown as USD 8.00.
            assertEquals("USD 8.00", text(booked, R.id.activity_booking_details_textview_selected_coins_amount));
        } finally {
            AcceptSDKApiClient.setPaidForTests(false);
        }
    }

    /** The rules around the jobs: an expired session logs out, and an Access (type 17) member can't open the search. */
    @Test
    public void expiredSessionLogsOutAndAccessMembersCannotSearchActivities() throws Exception {
        ActivityActivitySearch search = openSearchWithRecentDestination();
        // Reads the member's stored access token and closes that session on the backend, so the
        // next authenticated request is refused.
        SharedPreferences prefs = search.getSharedPreferences("com.pelvovel.livapp.PREFS_USER", Context.MODE_PRIVATE);
        server.data.closeSession(prefs.getString("pref_user_access_token", ""));
        search.findViewById(R.id.activity_car_search_textview_search_activity).performClick();
        // The list screen still opens; its refused search leads to the logout dialog, whose OK
        // ends on the login screen.
        driver.waitFor(ActivityActivitySearchList.class, 5_000);
        assertTrue("logout dialog", driver.runUntil(() -> context.getString(R.string.crash_logout_msg).equals(latestDialogMessage()), 10_000));
        clickDialogOk();
        driver.waitFor(ActivityLogin.class, 5_000);

        // Logs in the Access member from the login screen; one second lets home settle before its
        // tile is tapped.
        Activity home = logIn(ACCESS_EMAIL, ACCESS_PASSWORD);
        driver.runFor(1_000);
        home.findViewById(R.id.activity_home_header_rl_activity).performClick();
        driver.runFor(500);
        // 500 ms after the tap, the current activity is still something other than the search
        // screen.
        assertFalse(driver.current() instanceof ActivityActivitySearch);
    }

    /** A search that fails on the server ends the loader and tells so. */
    @Test
    public void aSearchThatFailsOnTheServerShowsTheError() throws Exception {
        ActivityActivitySearch search = openSearchWithRecentDestination();
        // Makes searchActivities answer with HTTP 500 instead of its normal result.
        server.route("tripsmart", "api/Activitiesapi/searchActivities", call -> new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        search.findViewById(R.id.activity_car_search_textview_search_activity).performClick();
        ActivityActivitySearchList list = driver.waitFor(ActivityActivitySearchList.class, 5_000);
        // The count line shows the generic error, and the loader holder is hidden once the failed
        // call ends.
        assertTrue(driver.runUntil(() -> context.getString(R.string.something_went_wrong).equals(text(list, R.id.activity_activity_search_list_counts)), 10_000));
        assertEquals(View.GONE, list.findViewById(R.id.activity_activity_search_list_constraint_loader_holder).getVisibility());
    }

    // ---------------------------------------------------------------- helpers

    /** Logs Ava in with Las Vegas as her last activity destination and opens the search from home's tile. */
    private ActivityActivitySearch openSearchWithRecentDestination() throws Exception {
        // Logs the premier member in.
        Activity home = logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        CtsApplication.getActivityRecentCitySearchBox().removeAll();
        // Writes one recent-search record for the member, timestamped now, so the search screen is
        // prefilled with Las Vegas without going through autocomplete.
        BoxActivityCityRecentSearch recent = new BoxActivityCityRecentSearch();
        recent.setUser_id(PREMIER_ID);
        recent.setActivity_city_id("684");
        recent.setActivity_city_label(LAS_VEGAS);
        recent.setInserted_date(System.currentTimeMillis());
        CtsApplication.getActivityRecentCitySearchBox().put(recent);
        home.findViewById(R.id.activity_home_header_rl_activity).performClick();
        ActivityActivitySearch search = driver.waitFor(ActivityActivitySearch.class, 5_000);
        assertEquals(LAS_VEGAS, text(search, R.id.activity_activity_search_textview_activity_destination));
        return search;
    }

    /**
     * A prefilled search followed by the list, using the default dates of 21 to 28 days ahead.
     */
    private ActivityActivitySearchList openLasVegasList() throws Exception {
        return runSearch(openSearchWithRecentDestination());
    }

    /**
     * Walks the rows in adapter order and opens the first one whose name equals `title`. If none
     * matches it throws `AssertionError`.
     */
    private ActivityActivityDetails openDetails(ActivityActivitySearchList list, String title) throws Exception {
        RecyclerView recycler = list.findViewById(R.id.activity_activity_search_list_recycler_view);
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(recycler, i);
            if (text(row, R.id.raw_activity_list_item_textview_activity_name).equals(title)) {
                row.performClick();
                ActivityActivityDetails details = driver.waitFor(ActivityActivityDetails.class, 5_000);
                ViewPager pager = details.findViewById(R.id.activity_activity_search_details_viewpager);
                // The details pager gets its adapter once the detail request is answered; 300 ms
                // more lets the tabs bind.
                assertTrue("details", driver.runUntil(() -> pager.getAdapter() != null, 10_000));
                driver.runFor(300);
                return details;
            }
        }
        throw new AssertionError(title + " is not listed");
    }

    private ActivityActivityFilter openFilter(ActivityActivitySearchList list, int button) throws Exception {
        // Waits out the tap throttle first, because `sortBy` and the filter checks reopen this
        // screen right after closing it.
        pauseForTapThrottle();
        list.findViewById(button).performClick();
        ActivityActivityFilter filter = driver.waitFor(ActivityActivityFilter.class, 5_000);
        driver.runFor(300);
        return filter;
    }

    /** Taps Apply/Reset on the filter screen and lets the list filter (after 100 ms) and sort (after 250 ms). */
    private void closeFilter(ActivityActivityFilter filter, int button) throws Exception {
        // Apply and Reset finish the filter screen; this waits for `isFinishing` before the list
        // is read.
        filter.findViewById(button).performClick();
        assertTrue(driver.runUntil(filter::isFinishing, 5_000));
        // 500 ms covers both the 100 ms filter step and the 250 ms sort step on the list.
        driver.runFor(500);
    }

    private void sortBy(ActivityActivitySearchList list, int option) throws Exception {
        ActivityActivityFilter filter = openFilter(list, R.id.activity_activity_search_list_textview_sortby);
        filter.findViewById(option).performClick();
        driver.runFor(100);   // ButterKnife takes one click a frame
        closeFilter(filter, R.id.fragment_activity_sort_by_txt_apply);
    }


    /** An amount as the app writes it next to the currency (strings: text_select_passenger_us_doller_concat). */
    private String money(String amount) {
        // Formats through the app's own string resource with "USD", so expected amounts follow
        // that resource's layout.
        return context.getString(R.string.text_select_passenger_us_doller_concat, "USD", amount);
    }

    private static String total(View option) {
        // The total price text of an option row.
        return text(option, R.id.row_activity_option_price_value);
    }

    /** The row view at a position of a list, scrolled into view. */
    private View row(RecyclerView recycler, int position) throws Exception {
        // Scrolling and then running 100 ms lays the row out. `findViewHolderForAdapterPosition`
        // gives null for rows that are not laid out.
        recycler.scrollToPosition(position);
        driver.runFor(100);
        RecyclerView.ViewHolder holder = recycler.findViewHolderForAdapterPosition(position);
        // A null holder fails here with a message naming the position.
        assertNotNull("row " + position, holder);
        return holder.itemView;
    }

    /**
     * Sets the text of an `EditText`; the id must belong to one.
     */
    private static void setText(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Returns null when the layout currently has no error set.
     */
    private static String error(Activity activity, int layoutId) {
        CharSequence error = ((com.google.android.material.textfield.TextInputLayout) activity.findViewById(layoutId)).getError();
        return error == null ? null : error.toString();
    }

    /** The message of the dialog shown last, or null. */
    private static String latestDialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was shown or the latest one is no longer showing.
        if (dialog == null || !dialog.isShowing()) return null;
        TextView message = dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    private void clickDialogOk() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // button1 is the positive button. A dialog must have been shown, otherwise `dialog` is
        // null.
        View ok = dialog.findViewById(android.R.id.button1);
        ok.performClick();
        driver.runFor(300);
    }

    /** The app's buttons take one tap a second of real time (RxView throttleFirst). */
    private void pauseForTapThrottle() throws Exception {
        // Sleeps 1,050 ms of real time, 50 ms past the one-second window; the looper then runs so
        // queued work catches up.
        Thread.sleep(1_050);
        driver.runFor(100);
    }

    /** Taps search on the search screen and waits for the list to show the stand-in's answer. */
    private ActivityActivitySearchList runSearch(ActivityActivitySearch search) throws Exception {
        search.findViewById(R.id.activity_car_search_textview_search_activity).performClick();
        ActivityActivitySearchList list = driver.waitFor(ActivityActivitySearchList.class, 5_000);
        RecyclerView recycler = list.findViewById(R.id.activity_activity_search_list_recycler_view);
        // The list screen can appear before its data does, so this requires a bound adapter, at
        // least one child and a visible recycler.
        assertTrue("list", driver.runUntil(() -> recycler.getAdapter() != null && recycler.getChildCount() > 0
                && recycler.getVisibility() == View.VISIBLE, 10_000));
        return list;
    }

    /** Each row of the activity list as "name|categories|coins|price". */
    private List<String> rowTexts(ActivityActivitySearchList list) throws Exception {
        // Lets pending list updates land before the rows are read.
        driver.runFor(200);
        RecyclerView recycler = list.findViewById(R.id.activity_activity_search_list_recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            View row = row(recycler, i);
            // The category text is trimmed; multiple categories stay separated by newlines.
            rows.add(text(row, R.id.raw_activity_list_item_textview_activity_name) + "|"
                    + text(row, R.id.raw_activity_list_item_textview_category).trim() + "|"
                    + text(row, R.id.row_activity_list_item_textview_activity_coins_amount) + "|"
                    + text(row, R.id.raw_activity_list_item_textview_activity_price));
        }
        return rows;
    }

    private static String names(List<String> rows) {
        StringBuilder names = new StringBuilder();
        // Keeps each row's text before its first '|', which is the name, joined with ", ". An
        // empty list gives "".
        for (String row : rows) names.append(names.length() == 0 ? "" : ", ").append(row.substring(0, row.indexOf('|')));
        return names.toString();
    }

    private static String countText(Activity list) {
        // The count line, e.g. "4 activities found" or "1 activity found".
        return text(list, R.id.activity_activity_search_list_counts);
    }

    /** Taps the day that is the given number of days from today in the date picker's calendar. */
    private void clickDate(Activity picker, int daysAhead) throws Exception {
        CalendarView calendar = picker.findViewById(R.id.activity_flight_date_picker_calendar_view);
        // The day grid is the first `RecyclerView` found depth-first inside the `CalendarView`.
        RecyclerView days = find(calendar, RecyclerView.class);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, daysAhead);
        // Maps today plus `daysAhead` to its adapter position; it is scrolled to and laid out
        // before the click.
        int position = ((CalendarAdapter) days.getAdapter()).findDatePosition(new CalendarDate(date.getTime()));
        days.scrollToPosition(position);
        driver.runFor(200);
        days.findViewHolderForAdapterPosition(position).itemView.performClick();
        driver.runFor(100);
    }

    private String day(int daysAhead) {
        // Today plus `daysAhead` in yyyy-MM-dd, to match request parameters; "today" is taken when
        // the method is called.
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, daysAhead);
        return mIso.format(date.getTime());
    }

    private static String dayNumber(int daysAhead) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, daysAhead);
        // The two-digit day of the month in the default locale, as the search and picker screens
        // display it.
        return new SimpleDateFormat("dd", Locale.getDefault()).format(date.getTime());
    }

    static String text(View root, int id) {
        // The id must resolve to a `TextView` or a subclass.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T find(View root, Class<T> cls) {
        // Pre-order depth-first search: returns the root itself if it matches, otherwise the first
        // match among its children from left to right, or null if none matches.
        if (cls.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }
}
