/*
 * Drives the vacation-rental screens end to end against the backend in server, with every test
 * logging in through openSearch, directly or through openList or openResort. Each tap goes through
 * tap, which spaces repeated taps on one view and then runs the app. Picker screens hand their
 * choice back through returnResult. Checks read visible texts, private members read by name
 * through field, and the parameters of the calls that server.lastCall records. The paid run
 * switches AcceptSDKApiClient's test flag on and always switches it off again in finally.
 */
package com.pelvovel.livapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.activities.loginmodule.ActivityLogin;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalAddCard;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalAddGuest;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalAmenitiesList;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalBookingSuccess;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalDatePicker;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalDestinationList;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalFilter;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalRegionList;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSearch;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSearchDetail;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSearchList;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSelectPassengers;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalUnitSizeList;
import com.pelvovel.livapp.activities.vacationrentalmodule.fragments.FragmentVacationRentalFacilities;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.standin.BackendStandIn;

import net.authorize.acceptsdk.AcceptSDKApiClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import io.apptik.widget.MultiSlider;
import ru.cleverpumpkin.calendar.CalendarView;
import ru.cleverpumpkin.calendar.adapter.item.DateItem;

/** Vacation rentals, from home's tile to the booking in My bookings, against the backend stand-in. */
public class RentalJobsTest extends AppTestBase {

    /**
     * Orlando's four resorts, whose names the list and filter checks compare.
     */
    static final String LAKESIDE = "Lakeside Palms Resort", GROVE = "Magic Grove Villas", SUNSET = "Sunset Bay Resort",
            CYPRESS = "Cypress Creek Inn";

    /**
     * Jobs 1-3: region, then destination, the dates, and the list of resorts with stars, address, price and name search;
     * then the errors: no resort free, and an expired session.
     */
    @Test
    public void searchPicksRegionDestinationAndDatesThenListsTheResorts() throws Exception {
        // Logged in as the premier user, with the rental locations already fetched.
        ActivityVacationRentalSearch search = openSearch();

        // nothing chosen: the search and the destination ask for a region first
        tap(search.findViewById(R.id.activity_vacation_rental_search_textview_search));
        // ShadowToast gives the latest toast, so each check must follow its own tap.
        assertEquals("Please select region first", ShadowToast.getTextOfLatestToast());
        tap(search.findViewById(R.id.activity_vacation_rental_search_constraint_select_destination));
        assertEquals("Please select region first", ShadowToast.getTextOfLatestToast());

        // the regions, filtered by what is typed
        tap(search.findViewById(R.id.activity_vacation_rental_search_constraint_select_region));
        ActivityVacationRentalRegionList regions = driver.waitFor(ActivityVacationRentalRegionList.class, 5_000);
        RecyclerView regionRows = regions.findViewById(R.id.activity_vacation_rental_location_list_recyclerview_suggestion);
        // titles reads only laid-out children, so the rows need a layout pass before they are
        // read.
        driver.runFor(200);
        assertEquals(Arrays.asList("Caribbean", "United States", "Europe"), titles(regionRows));
        ((EditText) regions.findViewById(R.id.activity_vacation_rental_location_list_edittext_search)).setText("eur");
        driver.runFor(200);
        // The lowercase "eur" still keeps "Europe", so the region filter ignores case.
        assertEquals(Arrays.asList("Europe"), titles(regionRows));
        // Clearing brings back every region, because pick finds "United States" only among
        // laid-out rows.
        regions.findViewById(R.id.activity_vacation_rental_location_list_textview_clear).performClick();
        driver.runFor(200);
        pick(search, regions, regionRows, "United States");
        assertEquals("United States", text(search, R.id.activity_vacation_rental_search_textview_region_title));
        tap(search.findViewById(R.id.activity_vacation_rental_search_textview_search));
        // A region alone is not enough to search.
        assertEquals("Please select destination first", ShadowToast.getTextOfLatestToast());

        // the region's destinations, filtered by the name typed
        tap(search.findViewById(R.id.activity_vacation_rental_search_constraint_select_destination));
        ActivityVacationRentalDestinationList destinations = driver.waitFor(ActivityVacationRentalDestinationList.class, 5_000);
        RecyclerView destinationRows = destinations.findViewById(R.id.activity_vacation_rental_location_list_recyclerview_suggestion);
        driver.runFor(200);
        // Only the chosen region's destinations are listed.
        assertEquals(Arrays.asList("Orlando", "Maui"), titles(destinationRows));
        ((EditText) destinations.findViewById(R.id.activity_vacation_rental_location_list_edittext_search)).setText("orl");
        driver.runFor(200);
        assertEquals(Arrays.asList("Orlando"), titles(destinationRows));
        pick(search, destinations, destinationRows, "Orlando");
        assertEquals("Orlando", text(search, R.id.activity_vacation_rental_search_textview_destination_title));

        // the dates: one tap opens one calendar; 30 to 34 days ahead
        int before = countStarted(ActivityVacationRentalDatePicker.class);
        tap(search.findViewById(R.id.activity_vacation_rental_search_constraint_select_check_in_holder));
        ActivityVacationRentalDatePicker picker = driver.waitFor(ActivityVacationRentalDatePicker.class, 5_000);
        driver.runFor(300);
        assertEquals("one tap opens the calendar once", before + 1, countStarted(ActivityVacationRentalDatePicker.class));
        // Day 30 to day 34 is a four-night stay, counted from the current time, so the test does
        // not depend on today's date.
        Calendar in = daysAhead(30), out = daysAhead(34);
        tapDate(picker, in);
        tapDate(picker, out);
        // The picker's mTextViewRight closes the chosen range, and returnResult carries it back to
        // the search screen.
        picker.mTextViewRight.performClick();
        returnResult(search, picker);
        // Only the two-digit day of the month is compared, for example the 5th shows as "05".
        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(in.getTime()),
                text(search, R.id.activity_vacation_rental_search_textview_check_in_day_number));
        assertEquals(new SimpleDateFormat("dd", Locale.getDefault()).format(out.getTime()),
                text(search, R.id.activity_vacation_rental_search_textview_check_out_day_number));

        // the list: every free resort of Orlando for these dates, cheapest first, the price per night
        ActivityVacationRentalSearchList list = searchList(search);
        // The last recorded search call; Orlando is sent as location code MCO, and both dates go
        // as MM/dd/yyyy in the US locale.
        BackendStandIn.Call call = server.lastCall("api/Vacationrentalapi/searchResortLocation");
        SimpleDateFormat api = new SimpleDateFormat("MM/dd/yyyy", Locale.US);
        assertEquals("MCO", call.param("location_code"));
        assertEquals(api.format(in.getTime()), call.param("from_date"));
        assertEquals(api.format(out.getTime()), call.param("to_date"));
        assertEquals("4 vacation rentals found", text(list, R.id.activity_vacation_rental_search_list_counts));
        // Cheapest first: Cypress Creek, at USD 75.00 a night, leads the list.
        assertEquals(Arrays.asList(CYPRESS, LAKESIDE, GROVE, SUNSET), names(list));
        View first = rows(list).getChildAt(0);
        // AppDriver.texts gathers the texts shown inside the first row.
        assertTrue(AppDriver.texts(first).containsAll(Arrays.asList(CYPRESS, "77 Cypress Creek Lane Orlando, Florida",
                "Price per night from", "USD 75.00")));
        // Cypress Creek has three stars, compared within 0.01.
        assertEquals(3f, ((SimpleRatingBar) first.findViewById(R.id.raw_hotel_list_item_ratingbar_hotel_rating)).getRating(), 0.01);

        // the name search in the list
        list.mMaterialSearchView.setQuery("bay", false);
        driver.runFor(200);
        assertEquals(Arrays.asList(SUNSET), names(list));
        // The count text keeps the plural wording even for one resort.
        assertEquals("1 vacation rentals found", text(list, R.id.activity_vacation_rental_search_list_counts));
        // The empty query restores all four resorts.
        list.mMaterialSearchView.setQuery("", false);
        driver.runFor(200);
        assertEquals(4, names(list).size());
        // Closing the list brings the search screen back for the next case.
        list.finish();

        // no resort free: Coral Sands' only unit is held on two of these nights
        chooseDestination(search, "Caribbean", "Punta Cana");
        // Bookings store their dates as yyyy-MM-dd, unlike the MM/dd/yyyy the search sends.
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        // A type "4" booking row, the same type lastRentalBooking reads, for inventory INV-2011.
        JsonObject held = new JsonObject();
        held.addProperty("customer_id", ACCESS_ID);
        held.addProperty("type", "4");
        held.addProperty("booking_id", "9901");
        JsonObject detail = new JsonObject();
        detail.addProperty("inventory_id", "INV-2011");
        // Nights 31 to 33 fall inside the 30-to-34 stay, so the unit is held during part of it.
        detail.addProperty("check_in", day.format(daysAhead(31).getTime()));
        detail.addProperty("check_out", day.format(daysAhead(33).getTime()));
        held.add("detail", detail);
        // Written straight into the bookings table, so the next search sees the unit as taken.
        server.data.table("bookings").add(held);
        tap(search.findViewById(R.id.activity_vacation_rental_search_textview_search));
        driver.waitFor(ActivityVacationRentalSearchList.class, 5_000);
        // runUntil's result is asserted, so the test fails if no alert appears within 10 s.
        assertTrue(driver.runUntil(() -> alertMessage() != null, 10_000));
        assertEquals(search.getString(R.string.text_no_resorts_found), alertMessage());
        // Closes the activity driver.current() returns, the empty list opened above, before the
        // session case.
        driver.current().finish();

        // a session the server no longer knows (E003) logs out
        server.data.closeSession(new Utility(search).getAppPrefString("pref_user_access_token"));
        tap(search.findViewById(R.id.activity_vacation_rental_search_textview_search));
        // The result is not asserted here; reaching ActivityLogin below is the check.
        driver.runUntil(() -> search.getString(R.string.crash_logout_msg).equals(alertMessage()), 10_000);
        // The dialog's positive button leads to the login screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.waitFor(ActivityLogin.class, 5_000);
    }

    /** Job 4: each filter (price, stars, amenities, activities, unit size, resort name, with their full lists), reset, sorts. */
    @Test
    public void filtersAndSortsNarrowAndOrderTheList() throws Exception {
        // The Orlando list for the default dates, with none picked.
        ActivityVacationRentalSearchList list = openList();

        // sorts, after the name search was cleared: every resort stays
        list.mMaterialSearchView.setQuery("inn", false);
        // No run happens between the two queries; the sort that follows must still see all four
        // resorts.
        list.mMaterialSearchView.setQuery("", false);
        ActivityVacationRentalFilter sort = openFilter(list, R.id.activity_vacation_rental_search_list_textview_sortby);
        tap(sort.findViewById(R.id.fragment_vaction_rental_sort_by_by_txt_highest));
        apply(sort, R.id.fragment_vaction_rental_sort_by_by_txt_apply);
        // Highest price first reverses the cheapest-first order from the first test.
        assertEquals(Arrays.asList(SUNSET, GROVE, LAKESIDE, CYPRESS), names(list));
        sort = openFilter(list, R.id.activity_vacation_rental_search_list_textview_sortby);
        tap(sort.findViewById(R.id.fragment_vaction_rental_sort_by_by_txt_low_rating));
        apply(sort, R.id.fragment_vaction_rental_sort_by_by_txt_apply);
        // Star ratings come back as strings; ascending gives 3, 3, 4, 5.
        assertEquals(Arrays.asList("3", "3", "4", "5"), stars(list));
        // The two three-star resorts may come in either order, so only the last two names are
        // compared: Lakeside with 4 stars, then Sunset Bay with 5.
        assertEquals(Arrays.asList(LAKESIDE, SUNSET), names(list).subList(2, 4));

        // stars 5 and 3, price per night 90 to 130: Magic Grove
        ActivityVacationRentalFilter filter = openFilter(list, R.id.activity_vacation_rental_search_list_textview_filter);
        // Three star rows; rows 0 and 2 are tapped.
        RecyclerView ratings = filter.findViewById(R.id.fragment_vaction_rental_filter_recycler_rating);
        assertEquals(3, ratings.getChildCount());
        ratings.getChildAt(0).performClick();
        ratings.getChildAt(2).performClick();
        MultiSlider price = filter.findViewById(R.id.fragment_vaction_rental_filter_seekbar_price);
        // The price slider spans 75 to 210 with the upper thumb at 210, so an untouched slider
        // cuts nothing.
        assertEquals(75, price.getMin());
        assertEquals(210, price.getMax());
        assertEquals(210, price.getThumb(1).getValue());
        // From 90 to 130 a night: Cypress Creek at 75 drops out, and of the rest only Magic Grove
        // also passes the star choice.
        price.getThumb(0).setValue(90);
        price.getThumb(1).setValue(130);
        // Lets the thumb changes reach the filter screen before Apply.
        driver.runFor(200);
        apply(filter, R.id.fragment_vaction_rental_filter_txt_apply);
        assertEquals(Arrays.asList(GROVE), names(list));
        assertEquals("1 vacation rentals found", text(list, R.id.activity_vacation_rental_search_list_counts));
        filter = openFilter(list, R.id.activity_vacation_rental_search_list_textview_filter);
        // Reset also closes the filter screen, as apply asserts, and the list returns to four.
        apply(filter, R.id.fragment_vaction_rental_filter_txt_reset);
        assertEquals(4, names(list).size());

        // amenities Restaurant (from the full list) and activities Golf: Sunset Bay
        filter = openFilter(list, R.id.activity_vacation_rental_search_list_textview_filter);
        // Show all opens the full amenities list; a row tapped there stays chosen after that
        // screen closes.
        tap(filter.findViewById(R.id.fragment_vaction_rental_filter_txt_amenities_show_all));
        ActivityVacationRentalAmenitiesList amenities = driver.waitFor(ActivityVacationRentalAmenitiesList.class, 5_000);
        RecyclerView amenityRows = amenities.findViewById(R.id.activity_vacation_rental_location_list_recyclerview_suggestion);
        driver.runFor(200);
        // rowNames reads laid-out rows only, so all six must be on screen.
        assertEquals(Arrays.asList("Pool", "Wi-Fi", "Kitchen", "Fitness Center", "Spa", "Restaurant"), rowNames(amenityRows));
        // Restaurant is picked from the full list, not from the short list on the filter screen.
        rowWith(amenityRows, "Restaurant").performClick();
        amenities.finish();
        driver.runFor(200);
        RecyclerView activities = filter.findViewById(R.id.fragment_vaction_rental_filter_recycler_activities);
        // The activities list on the filter screen itself.
        assertEquals(Arrays.asList("Golf", "Tennis", "Theme parks"), rowNames(activities));
        rowWith(activities, "Golf").performClick();
        driver.runFor(200);
        apply(filter, R.id.fragment_vaction_rental_filter_txt_apply);
        // Only Sunset Bay has both Restaurant and Golf.
        assertEquals(Arrays.asList(SUNSET), names(list));
        filter = openFilter(list, R.id.activity_vacation_rental_search_list_textview_filter);
        apply(filter, R.id.fragment_vaction_rental_filter_txt_reset);

        // unit size 1 Bedroom (from the full list) and resort names Lakeside and Magic Grove: Magic Grove
        filter = openFilter(list, R.id.activity_vacation_rental_search_list_textview_filter);
        // The filter screen shows three unit sizes; the full list below has four.
        assertEquals(Arrays.asList("Studio", "1 Bedroom", "2 Bedroom"), rowNames(filter.findViewById(R.id.fragment_vaction_rental_filter_recycler_unit_size)));
        tap(filter.findViewById(R.id.fragment_vaction_rental_filter_txt_unit_size_show_all));
        Activity sizes = driver.waitFor(ActivityVacationRentalUnitSizeList.class, 5_000);
        driver.runFor(200);
        // The size list uses a different RecyclerView id from the amenities list.
        RecyclerView sizeRows = sizes.findViewById(R.id.activity_filter_flight_lists_recycler_view);
        assertEquals(Arrays.asList("Studio", "1 Bedroom", "2 Bedroom", "3 Bedroom"), rowNames(sizeRows));
        rowWith(sizeRows, "1 Bedroom").performClick();
        sizes.finish();
        driver.runFor(200);
        RecyclerView resortNames = filter.findViewById(R.id.fragment_vaction_rental_filter_recycler_resort_name);
        // Both names are picked; 1 Bedroom then leaves Magic Grove alone.
        rowWith(resortNames, LAKESIDE).performClick();
        rowWith(resortNames, GROVE).performClick();
        driver.runFor(200);
        apply(filter, R.id.fragment_vaction_rental_filter_txt_apply);
        assertEquals(Arrays.asList(GROVE), names(list));
    }

    /**
     * Jobs 5-7: a resort's details (photos, stars, price; the tabs options with every unit, info, facilities and map),
     * then the unit tapped, the lead guest with the form's checks, the card, unpaid then paid, and My bookings.
     */
    @Test
    public void resortDetailsThenAUnitIsBookedForTheGuestAndPaidByCard() throws Exception {
        // Opens Lakeside Palms from the default-dates Orlando list.
        ActivityVacationRentalSearchDetail detail = openResort(LAKESIDE);
        BackendStandIn.Call call = server.lastCall("api/Vacationrentalapi/getResortLocationDetail");
        // Lakeside is resort 101; the location code MCO comes from the search.
        assertEquals("101", call.param("resort_id"));
        assertEquals("MCO", call.param("location_code"));
        assertEquals(LAKESIDE, text(detail, R.id.activity_resort_search_details_textview_resort_name));
        assertEquals("Orlando, United States", text(detail, R.id.activity_resort_search_details_textview_resort_areaname));
        assertEquals("8200 Palm Lake Drive Orlando, Florida", text(detail, R.id.activity_resort_search_details_textview_resort_location));
        assertEquals(4f, ((SimpleRatingBar) detail.findViewById(R.id.activity_resort_search_details_ratingbar_resort_rating)).getRating(), 0.01);
        // The header price equals the studio's weekly price, 665 for 7 nights, that is 95 a night.
        assertEquals("USD 665.00", text(detail, R.id.activity_resort_search_details_textview_resort_price));
        // Three photos.
        assertEquals(3, ((RecyclerView) detail.findViewById(R.id.activity_resort_search_details_recyclerview_resort_images)).getAdapter().getItemCount());

        // options: every unit of every size, a week's price each
        RecyclerView units = detail.findViewById(R.id.fragment_resort_room_list_recyclerview_room_list);
        // Three units; the 2 Bedroom at 1260 is 180 a night, and the third unit at 1365 is 195 a
        // night.
        assertEquals(3, units.getAdapter().getItemCount());
        assertTrue(AppDriver.texts(units.getChildAt(0)).containsAll(Arrays.asList("Studio", "Sleeps 2", "USD 665.00", "7 nights")));
        assertTrue(AppDriver.texts(units.getChildAt(1)).containsAll(Arrays.asList("2 Bedroom", "Sleeps 6", "USD 1260.00")));
        assertTrue(AppDriver.texts(units.getChildAt(2)).contains("USD 1365.00"));

        // info, facilities and map
        TabLayout tabs = detail.findViewById(R.id.activity_resort_search_details_tablayout);
        // Tab 1 is the resort info.
        tabs.getTabAt(1).select();
        driver.runFor(300);
        assertEquals("4:00 PM", text(detail, R.id.fragment_resort_info_textview_check_in_time));
        assertEquals("Orlando International Airport", text(detail, R.id.fragment_resort_info_textview_airport_name));
        assertEquals("Resort fee: USD 15 per night, paid at the resort.", text(detail, R.id.fragment_resort_info_textview_important_info));
        tabs.getTabAt(2).select();
        driver.runFor(300);
        // If several facilities fragments are present, the last one found wins; if none is,
        // facilitiesTab stays null and the field reads below fail.
        FragmentVacationRentalFacilities facilitiesTab = null;
        for (androidx.fragment.app.Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FragmentVacationRentalFacilities) facilitiesTab = (FragmentVacationRentalFacilities) fragment;
        }
        ((View) field(facilitiesTab, "mRelativeLayoutAmenities")).performClick();
        ((View) field(facilitiesTab, "mRelativeLayoutActivities")).performClick();
        driver.runFor(300);
        List<String> facilities = AppDriver.texts(detail.findViewById(R.id.fragment_resort_amenities_recyclerview));
        // The list itself is the failure message, so a failure shows what was found.
        assertTrue(facilities.toString(), facilities.containsAll(Arrays.asList("Pool", "Wi-Fi", "Kitchen", "Fitness Center")));
        assertTrue(AppDriver.texts(detail.findViewById(R.id.fragment_hotel_activities_recyclerview)).containsAll(Arrays.asList("Golf", "Tennis")));
        // Tab 3 shows the address and the coordinates as text.
        tabs.getTabAt(3).select();
        driver.runFor(300);
        assertEquals("8200 Palm Lake Drive, Orlando, United States", text(detail, R.id.fragment_vacation_rental_maps_textview_address));
        assertEquals("28.4312, -81.4740", text(detail, R.id.fragment_vacation_rental_maps_textview_coordinates));

        // job 6: the unit tapped (the studio, the first row) and the lead guest
        tabs.getTabAt(0).select();
        driver.runFor(300);
        units = detail.findViewById(R.id.fragment_resort_room_list_recyclerview_room_list);
        // Book now on the first row, the studio.
        units.getChildAt(0).findViewById(R.id.raw_resort_detail_room_list_item_textview_book_now).performClick();
        ActivityVacationRentalSelectPassengers guests = driver.waitFor(ActivityVacationRentalSelectPassengers.class, 5_000);
        // The chosen unit travels to the guests screen as a serializable intent extra.
        assertEquals("Studio", ((com.pelvovel.livapp.models.VoResponseResortsType) guests.getIntent().getSerializableExtra("VoResponseResortsType")).getNo_of_bedroom_name());
        assertEquals("Studio bedroom", text(guests, R.id.activity_resort_select_passengers_textview_room_name));
        assertEquals("Sleeps 2", text(guests, R.id.activity_resort_select_passengers_textview_room_occupancy));
        assertEquals(LAKESIDE, text(guests, R.id.activity_resort_select_passengers_textview_selected_resort_name));
        // Payment stays disabled until a lead guest is saved.
        assertFalse("no guest yet: no payment", guests.findViewById(R.id.activity_resort_select_passengerss_textview_confirm_and_pay).isEnabled());

        // the lead guest: the form's own checks, then a complete guest
        tap(guests.findViewById(R.id.activity_resort_select_passengers_textview_add_guest));
        ActivityVacationRentalAddGuest guest = driver.waitFor(ActivityVacationRentalAddGuest.class, 5_000);
        // Waits for the country request, so the country spinner has items before positionOf
        // searches it.
        driver.runUntil(() -> server.lastCall("api/Country/getCountryData") != null, 5_000);
        driver.runFor(300);
        // Saving the empty form is refused first with the title message.
        tap(guest.findViewById(R.id.activity_resort_select_passengerss_textview_save));
        assertEquals(guest.getString(R.string.text_add_title), alertMessage());
        // Everything valid except the email, which has no "@", so the save is refused with the
        // email message.
        fillGuest(guest, "ava.stone-at-liv.test");
        tap(guest.findViewById(R.id.activity_resort_select_passengerss_textview_save));
        assertEquals(guest.getString(R.string.text_add_email), alertMessage());
        ((EditText) guest.findViewById(R.id.activity_car_add_new_passenger_edittext_personal_info_email)).setText("ava.stone@liv.test");
        tap(guest.findViewById(R.id.activity_resort_select_passengerss_textview_save));
        // returnResult hands the new guest back to the guests screen.
        returnResult(guests, guest);
        assertEquals("Ava Stone", text(guests, R.id.activity_vacation_rental_select_passanger_textview_passanger_name));

        // editing the guest shows what was entered, and saves again as it is
        tap(guests.findViewById(R.id.activity_vacation_rental_select_passanger_imageview_edit));
        ActivityVacationRentalAddGuest edit = driver.waitFor(ActivityVacationRentalAddGuest.class, 5_000);
        // The edit form is filled in from the saved guest.
        driver.runFor(500);
        assertEquals("ava.stone@liv.test", text(edit, R.id.activity_car_add_new_passenger_edittext_personal_info_email));
        tap(edit.findViewById(R.id.activity_resort_select_passengerss_textview_save));
        returnResult(guests, edit);
        // With a guest saved, payment is enabled.
        assertTrue(guests.findViewById(R.id.activity_resort_select_passengerss_textview_confirm_and_pay).isEnabled());

        // job 7, the card: its checks, then the payment refused (unpaid stand-in): no booking
        tap(guests.findViewById(R.id.activity_resort_select_passengerss_textview_confirm_and_pay));
        ActivityVacationRentalAddCard card = driver.waitFor(ActivityVacationRentalAddCard.class, 5_000);
        // Waits for the country list to be set before the card form is filled.
        driver.runUntil(() -> ((Spinner) card.findViewById(R.id.activity_resort_add_card_spinner_billing_address_country)).getAdapter() != null, 5_000);
        // One digit away from fillCard's number; the app must reject it with the invalid-card
        // message.
        setText(card, R.id.activity_resort_add_card_edittext_card_number, "4111111111111112");
        tap(card.findViewById(R.id.activity_resort_add_card_details_textview_pay));
        assertEquals(card.getString(R.string.text_invlid_card), alertMessage());
        fillCard(card);
        tap(card.findViewById(R.id.activity_resort_add_card_details_textview_pay));
        // Gives the payment attempt time to end before its toast is read.
        driver.runFor(1500);
        // With the paid flag off, the payment client refuses, and bookResort is never called.
        assertEquals(AcceptSDKApiClient.ERROR_TEXT_PAYMENT_UNAVAILABLE, ShadowToast.getTextOfLatestToast());
        assertNull(server.lastCall("api/Vacationrentalapi/bookResort"));
        // Runs the app a while longer before the second payment tap.
        driver.runFor(1000);

        // job 7 paid: booked, the success screen, the booking in My bookings' vacation-rental tab
        AcceptSDKApiClient.setPaidForTests(true);
        try {
            tap(card.findViewById(R.id.activity_resort_add_card_details_textview_pay));
            ActivityVacationRentalBookingSuccess success = driver.waitFor(ActivityVacationRentalBookingSuccess.class, 10_000);
            BackendStandIn.Call book = server.lastCall("api/Vacationrentalapi/bookResort");
            // The studio's inventory at its weekly price: 665.00 for 7 nights.
            assertEquals("INV-1011", book.param("inventory_id"));
            assertEquals("665.00", book.param("price"));
            assertEquals("7", book.param("nights"));
            assertEquals("Stone", book.param("last_name"));
            // "United States" in the billing spinner is sent as "US".
            assertEquals("US", book.param("billing_country"));
            JsonObject booking = lastRentalBooking();
            // The booking belongs to the logged-in premier user.
            assertEquals(PREMIER_ID, booking.get("customer_id").getAsString());
            assertEquals(LAKESIDE, booking.get("resort_name").getAsString());
            // The reference shown on the success screen is formatted from the booking's
            // api_booking_id.
            String reference = booking.get("api_booking_id").getAsString();
            assertEquals(success.getString(R.string.text_booking_success_show_reference_no, reference),
                    text(success, R.id.activity_hotel_booking_success_textview_reference_number));

            success.findViewById(R.id.activity_hotel_booking_success_textview_view).performClick();
            ActivityMyBookings bookings = driver.waitFor(ActivityMyBookings.class, 5_000);
            // My bookings opens on page index 4.
            assertEquals(4, ((ViewPager) bookings.findViewById(R.id.activity_mybookings_viewpager)).getCurrentItem());
            // Waits until the resort name appears anywhere in the window, as the bookings load.
            assertTrue(driver.runUntil(() -> AppDriver.texts(bookings.getWindow().getDecorView()).contains(LAKESIDE), 10_000));
        } finally {
            AcceptSDKApiClient.setPaidForTests(false);
        }
    }

    // --- helpers ---

    private final Map<View, Long> mLastTaps = new HashMap<>();

    /** Taps a view, a second after the last tap on it at the earliest (the app drops taps closer than that). */
    private void tap(View view) throws Exception {
        // Keyed by view instance; a view never tapped gives null, and no wait happens.
        Long last = mLastTaps.get(view);
        // Sleeps out the rest of 1100 ms; a tap 400 ms ago means a 700 ms wait.
        if (last != null && System.currentTimeMillis() - last < 1100) Thread.sleep(1100 - (System.currentTimeMillis() - last));
        view.performClick();
        // Stored after the click, so the next gap is counted from this tap.
        mLastTaps.put(view, System.currentTimeMillis());
        // Lets the app handle the click before the caller checks anything.
        driver.runFor(300);
    }

    /**
     * Logs in, opens rentals from the home tile, and waits until the locations have been fetched,
     * so the region list has data.
     */
    private ActivityVacationRentalSearch openSearch() throws Exception {
        Activity home = logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        home.findViewById(R.id.activity_home_header_rl_vacation_rental).performClick();
        ActivityVacationRentalSearch search = driver.waitFor(ActivityVacationRentalSearch.class, 10_000);
        driver.runUntil(() -> server.lastCall("api/Vacationrentalapi/getVacationRentalLocation") != null, 10_000);
        driver.runFor(300);
        return search;
    }

    /**
     * Picks a region, then one of its destinations, through their list screens.
     */
    private void chooseDestination(ActivityVacationRentalSearch search, String region, String destination) throws Exception {
        tap(search.findViewById(R.id.activity_vacation_rental_search_constraint_select_region));
        ActivityVacationRentalRegionList regions = driver.waitFor(ActivityVacationRentalRegionList.class, 5_000);
        driver.runFor(200);
        pick(search, regions, regions.findViewById(R.id.activity_vacation_rental_location_list_recyclerview_suggestion), region);
        tap(search.findViewById(R.id.activity_vacation_rental_search_constraint_select_destination));
        ActivityVacationRentalDestinationList destinations = driver.waitFor(ActivityVacationRentalDestinationList.class, 5_000);
        driver.runFor(200);
        pick(search, destinations, destinations.findViewById(R.id.activity_vacation_rental_location_list_recyclerview_suggestion), destination);
    }

    /**
     * Runs a search and waits until the count text contains "found"; the no-resort case taps
     * search itself instead, because it ends in an alert.
     */
    private ActivityVacationRentalSearchList searchList(ActivityVacationRentalSearch search) throws Exception {
        tap(search.findViewById(R.id.activity_vacation_rental_search_textview_search));
        ActivityVacationRentalSearchList list = driver.waitFor(ActivityVacationRentalSearchList.class, 5_000);
        assertTrue(driver.runUntil(() -> text(list, R.id.activity_vacation_rental_search_list_counts).contains("found"), 10_000));
        driver.runFor(300);
        return list;
    }

    /** The Orlando list for the default week (6 to 13 days ahead). */
    @Test
    public void resortDetailsThatFailToLoadShowTheError() throws Exception {
        ActivityVacationRentalSearchList list = openList();
        // Answers the detail request with HTTP 500, so the detail screen shows the generic error
        // alert.
        server.route("tripsmart", "api/Vacationrentalapi/getResortLocationDetail", call -> new okhttp3.mockwebserver.MockResponse().setResponseCode(500));
        rowWith(rows(list), LAKESIDE).performClick();
        driver.waitFor(ActivityVacationRentalSearchDetail.class, 5_000);
        assertTrue(driver.runUntil(() -> context.getString(R.string.something_went_wrong).equals(alertMessage()), 10_000));
    }

    /**
     * No dates are picked, so the search uses the screen's default dates.
     */
    private ActivityVacationRentalSearchList openList() throws Exception {
        ActivityVacationRentalSearch search = openSearch();
        chooseDestination(search, "United States", "Orlando");
        return searchList(search);
    }

    /**
     * Taps the named resort and waits until the options list view exists.
     */
    private ActivityVacationRentalSearchDetail openResort(String name) throws Exception {
        ActivityVacationRentalSearchList list = openList();
        rowWith(rows(list), name).performClick();
        ActivityVacationRentalSearchDetail detail = driver.waitFor(ActivityVacationRentalSearchDetail.class, 5_000);
        assertTrue(driver.runUntil(() -> detail.findViewById(R.id.fragment_resort_room_list_recyclerview_room_list) != null, 10_000));
        driver.runFor(500);
        return detail;
    }

    /**
     * Sort and filter open the same filter activity, each through its own button.
     */
    private ActivityVacationRentalFilter openFilter(ActivityVacationRentalSearchList list, int button) throws Exception {
        tap(list.findViewById(button));
        ActivityVacationRentalFilter filter = driver.waitFor(ActivityVacationRentalFilter.class, 5_000);
        driver.runFor(300);
        return filter;
    }

    /** Apply, Reset or Cancel on the filter screen, then the list re-filters and re-sorts. */
    private void apply(ActivityVacationRentalFilter filter, int button) throws Exception {
        // Whichever button is tapped must close the filter screen; the list is then given 500 ms
        // to refresh.
        tap(filter.findViewById(button));
        assertTrue(filter.isFinishing());
        driver.runFor(500);
    }


    /**
     * Taps the row's main layout, not the row itself, then passes the result back to the caller.
     */
    private void pick(Activity caller, Activity picker, RecyclerView rows, String title) throws Exception {
        rowWith(rows, title).findViewById(R.id.raw_city_search_suggestion_constraint_main).performClick();
        returnResult(caller, picker);
    }

    private void fillGuest(ActivityVacationRentalAddGuest guest, String email) throws Exception {
        ((Spinner) guest.findViewById(R.id.activity_car_add_new_passenger_spinner_personal_info_title)).setSelection(3);
        setText(guest, R.id.activity_car_add_new_passenger_edittext_personal_info_firstname, "Ava");
        setText(guest, R.id.activity_car_add_new_passenger_edittext_personal_info_lastname, "Stone");
        setText(guest, R.id.activity_car_add_new_passenger_edittext_personal_info_add_line, "12 Ocean Drive");
        setText(guest, R.id.activity_car_add_new_passenger_edittext_personal_info_city, "Miami");
        setText(guest, R.id.activity_car_add_new_passenger_edittext_personal_info_state, "FL");
        setText(guest, R.id.activity_car_add_new_passenger_edittext_personal_info_postal_code, "33139");
        setText(guest, R.id.activity_car_add_new_passenger_edittext_personal_info_email, email);
        Spinner country = guest.findViewById(R.id.activity_car_add_new_passenger_spinner_personal_info_country);
        // Needs the country list to be loaded; otherwise positionOf throws.
        country.setSelection(positionOf(country, "United States"));
        driver.runFor(300);
    }

    private void fillCard(ActivityVacationRentalAddCard card) throws Exception {
        setText(card, R.id.activity_resort_add_card_edittext_card_number, "4111111111111111");
        setText(card, R.id.activity_resort_add_card_edittext_card_details_card_valid_till, "12/2031");
        setText(card, R.id.activity_resort_add_card_edittext_card_details_card_cvv, "123");
        setText(card, R.id.activity_resort_add_card_edittext_card_details_card_name_on_card, "Ava Stone");
        setText(card, R.id.activity_resort_add_card_edittext_billing_address_address_1, "12 Ocean Drive");
        setText(card, R.id.activity_resort_add_card_edittext_billing_address_address_2, "Apt 4");
        setText(card, R.id.activity_resort_add_card_edittext_billing_address_city, "Miami");
        setText(card, R.id.activity_resort_add_card_edittext_billing_address_state, "FL");
        setText(card, R.id.activity_resort_add_card_edittext_billing_address_zipcode, "33139");
        setText(card, R.id.activity_resort_add_card_edittext_billing_phone_no, "3055550101");
        Spinner country = card.findViewById(R.id.activity_resort_add_card_spinner_billing_address_country);
        country.setSelection(positionOf(country, "United States"));
        ((android.widget.CheckBox) card.findViewById(R.id.activity_resort_add_card_checkbox_terms_n_condition)).setChecked(true);
        driver.runFor(300);
    }

    /**
     * Returns the first adapter position holding a country item with that name; other item types
     * are skipped, and an AssertionError follows when none matches, for example before the list
     * has loaded.
     */
    private static int positionOf(Spinner spinner, String countryName) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            Object item = spinner.getAdapter().getItem(i);
            if (item instanceof com.pelvovel.livapp.models.VoResponseCountryListData
                    && countryName.equals(((com.pelvovel.livapp.models.VoResponseCountryListData) item).getCountryName())) return i;
        }
        throw new AssertionError("no " + countryName + " in the list");
    }

    private static void setText(Activity activity, int id, String value) {
        ((TextView) activity.findViewById(id)).setText(value);
    }

    /**
     * Returns the last row of type "4" in the table's order, or null when there is none.
     */
    private JsonObject lastRentalBooking() {
        JsonObject last = null;
        for (JsonElement row : server.data.table("bookings")) {
            if ("4".equals(row.getAsJsonObject().get("type").getAsString())) last = row.getAsJsonObject();
        }
        return last;
    }

    /**
     * Counts instances of cls, subclasses included, among every activity driver has started.
     */
    private int countStarted(Class<? extends Activity> cls) {
        int count = 0;
        for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : driver.started) {
            if (cls.isInstance(controller.get())) count++;
        }
        return count;
    }

    private static RecyclerView rows(ActivityVacationRentalSearchList list) {
        return list.findViewById(R.id.activity_vacation_rental_search_list_recycler_view);
    }

    /** The resort names in list order (every row the adapter holds, laid out or not). */
    private List<String> names(ActivityVacationRentalSearchList list) throws Exception {
        List<String> names = new ArrayList<>();
        // Reads the activity's own resort data, so rows off screen are counted too.
        List<com.pelvovel.livapp.models.VoResponseSearchResortListData> shown = field(list, "mArrayListResortListData");
        for (com.pelvovel.livapp.models.VoResponseSearchResortListData resort : shown) names.add(resort.getResort_name());
        return names;
    }

    /**
     * Star ratings as the strings the data holds, in list order.
     */
    private List<String> stars(ActivityVacationRentalSearchList list) throws Exception {
        List<String> stars = new ArrayList<>();
        List<com.pelvovel.livapp.models.VoResponseSearchResortListData> shown = field(list, "mArrayListResortListData");
        for (com.pelvovel.livapp.models.VoResponseSearchResortListData resort : shown) stars.add(resort.getStar_rating());
        return stars;
    }

    /**
     * Only laid-out children are read, unlike names, so rows off screen are missed.
     */
    private static List<String> titles(RecyclerView rows) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            titles.add(((TextView) rows.getChildAt(i).findViewById(R.id.raw_city_search_suggestion_textview_title)).getText().toString());
        }
        return titles;
    }

    /**
     * Same as titles, but for the filter list row layout.
     */
    private static List<String> rowNames(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.row_flight_filter_list_txt_name)).getText().toString());
        }
        return names;
    }

    /**
     * Finds the calendar's inner RecyclerView, looks up the date among its adapter's items,
     * scrolls it into view and clicks its cell.
     */
    private void tapDate(ActivityVacationRentalDatePicker picker, Calendar day) throws Exception {
        CalendarView calendar = picker.findViewById(R.id.activity_flight_date_picker_calendar_view);
        RecyclerView months = firstRecycler(calendar);
        List<?> items = field(months.getAdapter(), "calendarItems");
        int index = -1;
        // The index < 0 test stops the loop at the first match.
        for (int i = 0; i < items.size() && index < 0; i++) {
            if (items.get(i) instanceof DateItem) {
                ru.cleverpumpkin.calendar.CalendarDate date = ((DateItem) items.get(i)).getDate();
                if (date.getYear() == day.get(Calendar.YEAR) && date.getMonth() == day.get(Calendar.MONTH)
                        && date.getDayOfMonth() == day.get(Calendar.DAY_OF_MONTH)) index = i;
            }
        }
        // Fails when the date lies outside the calendar's range.
        assertTrue("no day in the calendar", index >= 0);
        // A final copy, so the lambda can use it.
        final int position = index;
        months.scrollToPosition(position);
        // The result is ignored; if the cell never appears, the click below throws a
        // NullPointerException.
        driver.runUntil(() -> months.getLayoutManager().findViewByPosition(position) != null, 2_000);
        months.getLayoutManager().findViewByPosition(position).performClick();
        driver.runFor(100);
    }

    /**
     * Depth-first in child order: returns the first RecyclerView found, or null when the tree has
     * none.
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

    /**
     * Null when no dialog exists or the latest has been dismissed; String.valueOf turns a null
     * message into "null".
     */
    private static String alertMessage() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog == null || !dialog.isShowing() ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    /**
     * Adds whole days to the current time and keeps the time of day; month and year roll over as
     * needed.
     */
    private static Calendar daysAhead(int days) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, days);
        return day;
    }
}
