/*
 * Drives the hotel flow of the app under Robolectric: each test logs in as the premier member,
 * reaches the hotel search and moves screen by screen by tapping views, waiting for the next
 * activity with driver.waitFor and letting the app run with runFor or runUntil. Assertions check
 * both what the screens show and the parameters of the requests recorded by `server`, whose tables
 * in server.data some tests edit mid-flow to change a price or end a session. The helpers chain
 * together: pickPlace and searchHotels build miamiResults, and bookRoom and addLeadGuest lead into
 * the guests screen. find, findAny, selectByText and pickFromPopup locate the widgets to act on.
 * The payment client's paid flag and the default locale are process-wide, so the tests that change
 * them restore them in finally blocks.
 */
package com.pelvovel.livapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.pelvovel.livapp.activities.ActivityHotelSaving;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.activities.loginmodule.ActivityLogin;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelAddCard;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelAddGuests;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelBookingSuccess;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelCancellationPolicy;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelCitySearch;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelDatePicker;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelDetailMap;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelDetailPhotoGallery;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelFilter;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelRoomPolicy;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearch;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearchByName;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearchDetail;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearchList;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSelectPassengers;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSelectRoomAndGuest;
import com.pelvovel.livapp.activities.vvthotelmodule.fragment.FragmentHotelDescription;
import com.pelvovel.livapp.models.VoResponseHotelSearchDetail;
import com.pelvovel.livapp.standin.BackendStandIn;

import net.authorize.acceptsdk.AcceptSDKApiClient;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import ru.cleverpumpkin.calendar.CalendarDate;
import ru.cleverpumpkin.calendar.CalendarView;
import ru.cleverpumpkin.calendar.adapter.CalendarAdapter;

/** The hotel jobs: destination, dates and guests, results, filters, details, rooms, guests, payment and booking. */
public class HotelJobsTest extends AppTestBase {

    /** Jobs 1 and 3: from home's hotel tile, pick a city by autocomplete, search, see the hotels of the place and the map. */
    @Test
    public void searchFromHomeTileListsTheHotelsOfThePlace() throws Exception {
        // logIn hands back the home activity, so the test can start from the home screen's hotel
        // tile rather than opening the search directly as openSearch does.
        Activity home = logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        home.findViewById(R.id.activity_home_header_rl_hotel).performClick();
        // This first wait allows 20_000, twice the longest bound used for later screens.
        ActivityHotelSearch search = driver.waitFor(ActivityHotelSearch.class, 20_000);

        // Typing only a prefix ("miam") makes the place come from the autocomplete list; the full
        // suggestion line must match for pickPlace to tap it.
        pickPlace(search, "miam", "Miami, Florida, United States");
        assertEquals("Miami", text(search, R.id.activity_hotel_search_textview_city_location_title));
        ActivityHotelSearchList list = searchHotels(search);

        // the five Miami hotels (Orlando's is too far), biggest saving first: Ocean Drive Marriott, 320 a night
        assertEquals("5 hotels found", text(list, R.id.activity_hotel_search_list_counts));
        // Row 0 is the top of the list, so this checks the order as well as the content: the hotel
        // with the biggest saving must come first.
        List<String> first = rowTexts(list, R.id.activity_hotel_search_list_recycler_view, 0);
        assertTrue(first.toString(), first.contains("Ocean Drive Marriott"));
        assertTrue(first.toString(), first.contains("USD 320.00"));
        assertTrue(first.toString(), first.contains("1 night(s) stay, 1 room(s)"));
        // The search request must carry the picked place's latitude, which shows that the
        // autocomplete pick, not the typed text, fed the search.
        BackendStandIn.Call call = server.lastCall("api/search");
        assertEquals("25.7617", call.param("addressLat"));
        // With no room picker used, the search sends one occupancy, that is, a single room.
        assertEquals(1, new JSONArray(call.param("occupancies")).length());

        // the map panel lists every hotel of the search with its position
        list.findViewById(R.id.custom_action_bar_image_view_right_action_image).performClick();
        // The map panel is only read after this pause, so its rows come from the map points that
        // searchHotels already waited for.
        driver.runFor(500);
        List<String> points = AppDriver.texts(list.findViewById(R.id.activity_hotel_search_list_relative_map));
        assertEquals(points.toString(), 5, points.size());
        // Each point's texts join the hotel name and its "lat, lon" on the next line, and the
        // first point is not the first row of the list.
        assertTrue(points.toString(), points.get(0).contains("Biscayne Bay Hilton\n25.7900, -80.1880"));
    }


    /** Job 2: dates from the calendar, two rooms with a child; the search carries them and the list prices them. */
    @Test
    public void datesRoomsAndGuestsGoIntoTheSearch() throws Exception {
        // openSearch starts the search screen with a plain intent, so no place, dates or guests
        // come in from home.
        ActivityHotelSearch search = openSearch();
        pickPlace(search, "south be", "South Beach, Miami Beach, Florida, United States");

        // The id carries a car-search name but belongs to the hotel search screen's room and guest
        // row.
        search.findViewById(R.id.activity_car_search_linear_select_room_and_guest).performClick();
        ActivityHotelSelectRoomAndGuest rooms = driver.waitFor(ActivityHotelSelectRoomAndGuest.class, 5_000);
        // Adding a room makes the picker show a second row, which the wait below checks before
        // that row is touched.
        rooms.findViewById(R.id.activity_hotel_select_room_and_guest_room_and_guest_imageview_add_rooms).performClick();
        driver.runFor(600);
        RecyclerView roomRows = rooms.findViewById(R.id.activity_hotel_select_room_and_guest_recyclerview_adults_child_selection);
        // getChildAt(1) below would fail on a null row if the second room's row were not laid out
        // yet.
        driver.runUntil(() -> roomRows.getChildCount() == 2, 3_000);
        // The child goes into the second room only, so the occupancies sent later differ by room.
        roomRows.getChildAt(1).findViewById(R.id.raw_hotel_adult_children_selection_for_room_imageview_add_children).performClick();
        driver.runFor(600);
        rooms.findViewById(R.id.custom_action_bar_text_view_right_action_text).performClick();
        // The room picker's result is carried back before the dates are picked, so the assertions
        // below also prove the date result does not wipe the room count.
        returnResult(search, rooms);

        search.findViewById(R.id.activity_hotel_search_constraint_select_checkin_date_holder).performClick();
        ActivityHotelDatePicker picker = driver.waitFor(ActivityHotelDatePicker.class, 5_000);
        // Check-in is 30 days from today and check-out 33, which gives the 3 nights checked in the
        // request.
        clickDate(picker, 30);
        clickDate(picker, 33);
        picker.findViewById(R.id.custom_action_bar_text_view_right_action_text).performClick();
        returnResult(search, picker);
        // two rooms: 2 adults, and 1 adult with a child; the room count stays after the dates come back
        assertEquals("2", text(search, R.id.activity_car_search_textview_room_count));
        // Guests count 4 = 2 adults in room 1 + 1 adult and 1 child in room 2.
        assertEquals("4", text(search, R.id.activity_car_search_textview_guests_count));

        ActivityHotelSearchList list = searchHotels(search);
        BackendStandIn.Call call = server.lastCall("api/search");
        // startsWith is used because the sent dates may carry more than the day; day() gives the
        // yyyy-MM-dd prefix.
        assertTrue(call.param("checkIn"), call.param("checkIn").startsWith(day(30)));
        assertTrue(call.param("checkOut"), call.param("checkOut").startsWith(day(33)));
        // totalNights is 33 − 30 = 3.
        assertEquals("3", call.param("totalNights"));
        // quantity is the number of rooms, 2.
        assertEquals("2", call.param("quantity"));
        JSONArray occupancies = new JSONArray(call.param("occupancies"));
        assertEquals("2", occupancies.getJSONObject(0).getString("numOfAdults"));
        assertEquals("1", occupancies.getJSONObject(1).getString("numOfAdults"));
        // Room 2 lists one child age, matching the single child added to its row.
        assertEquals(1, occupancies.getJSONObject(1).getJSONArray("childAges").length());
        // The mini title ends with the stay summary: 2 rooms, 2 + 1 = 3 adults and 1 child.
        assertTrue(text(list, R.id.custom_action_bar_text_view_title_mini), text(list, R.id.custom_action_bar_text_view_title_mini).endsWith("| 2 Rooms, 3 Adults, 1 Child"));
        // Ocean Drive Marriott for 3 nights: 320 x 3 for room 1, (320 + 15 for the child) x 3 for room 2
        List<String> first = rowTexts(list, R.id.activity_hotel_search_list_recycler_view, 0);
        // 320 × 3 = 960 for room 1 plus 335 × 3 = 1005 for room 2 gives 1965.00.
        assertTrue(first.toString(), first.contains("USD 1965.00"));
        assertTrue(first.toString(), first.contains("3 night(s) stay, 2 room(s)"));

    }

    /** Jobs 6 and 7: a hotel's details from the list: photos, tabs, map, rooms with prices and their policies. */
    @Test
    public void detailsShowPhotosTabsMapAndRooms() throws Exception {
        // miamiResults lands on the list of the five Miami hotels with the default stay of one
        // room, two adults and one night.
        ActivityHotelSearchList list = miamiResults();
        rowWithText(list, "Biscayne Bay Hilton").performClick();
        ActivityHotelSearchDetail detail = driver.waitFor(ActivityHotelSearchDetail.class, 5_000);
        // The name is filled only after the details reply, so the test waits on the text rather
        // than on the activity.
        assertTrue(driver.runUntil(() -> "Biscayne Bay Hilton".equals(text(detail, R.id.activity_hotel_search_details_textview_hotel_name)), 10_000));
        assertTrue(text(detail, R.id.activity_hotel_search_details_hotel_saving_percentage).contains("20"));
        // The content request and the room request must share one search id, sent as searchId and
        // as token respectively.
        assertEquals(server.lastCall("api/fetchHotelContent").param("searchId"), server.lastCall("api/roomDetails").param("token"));
        // H1001 is the id the rooms are asked for; the price test below edits that same id in
        // server.data.
        assertEquals("H1001", server.lastCall("api/roomDetails").param("hotelId"));

        // rooms: King 180 refundable with coins and credit, Double Queen 165 not refundable
        RecyclerView roomList = roomsShown(detail, n -> n == 2, 5_000);
        List<String> king = AppDriver.texts(roomList.getChildAt(0));
        assertTrue(king.toString(), king.contains("USD 180.00 you pay"));
        assertTrue(king.toString(), king.contains("Refundable"));
        assertTrue(king.toString(), king.contains("Eligible for coins"));
        // The credit shown, 18.00, is 10% of the 180.00 nightly price.
        assertTrue(king.toString(), king.contains("Hotel credit: USD 18.00"));
        assertTrue(king.toString(), king.contains("King Room"));
        List<String> queen = AppDriver.texts(roomList.getChildAt(1));
        assertTrue(queen.toString(), queen.contains("USD 165.00 you pay"));
        // The non-refundable label is read from resources so the check follows the app's own
        // wording.
        assertTrue(queen.toString(), queen.contains(detail.getString(R.string.text_hotel_search_detail_description_non_refundable)));

        // the room type's info: cancellation rules and room policies
        View roomType = roomList.getChildAt(0).findViewById(R.id.raw_hotel_detail_room_list_item_textview_hotel_room_type);
        // The room type text opens a popup menu; pickFromPopup taps its item by title.
        pickFromPopup(roomType, detail.getString(R.string.title_cancellation_policy));
        ActivityHotelCancellationPolicy cancellation = driver.waitFor(ActivityHotelCancellationPolicy.class, 5_000);
        driver.runFor(300);
        // The cancellation screen's texts must include the room price, 180.00.
        assertTrue(AppDriver.texts(cancellation.getWindow().getDecorView()).toString(),
                AppDriver.texts(cancellation.getWindow().getDecorView()).toString().contains("180.00"));
        // Finishing the screen returns to the details so the same room type view can open the next
        // popup.
        cancellation.finish();
        pickFromPopup(roomType, detail.getString(R.string.text_room_policy));
        ActivityHotelRoomPolicy policy = driver.waitFor(ActivityHotelRoomPolicy.class, 5_000);
        driver.runFor(300);
        assertTrue(AppDriver.texts(policy.getWindow().getDecorView()).toString().contains("Pets are not allowed."));
        policy.finish();

        // tabs: description, amenities, attractions
        ViewPager pager = detail.findViewById(R.id.activity_hotel_search_details_viewpager);
        // Page 1 onward holds the description, amenities and attractions tabs; each switch gets a
        // pause so the page is built before its texts are read.
        pager.setCurrentItem(1);
        driver.runFor(300);
        assertTrue(AppDriver.texts(pager).toString(), AppDriver.texts(pager).toString().contains("Bayfront rooms a short walk"));
        pager.setCurrentItem(2);
        driver.runFor(300);
        // Here the whole text must equal "Fitness Center" as an item of the list, while the other
        // two tabs use a substring check on the joined list.
        assertTrue(AppDriver.texts(pager).toString(), AppDriver.texts(pager).contains("Fitness Center"));
        pager.setCurrentItem(3);
        driver.runFor(300);
        assertTrue(AppDriver.texts(pager).toString(), AppDriver.texts(pager).toString().contains("25.7900, -80.1880"));

        // a hotel without contact data still gets its description, with no city or phone
        VoResponseHotelSearchDetail bare = new Gson().fromJson("{\"searchData\":{},\"hotel\":{\"name\":\"Bare Inn\"}}", VoResponseHotelSearchDetail.class);
        FragmentHotelDescription description = FragmentHotelDescription.newInstance(bare);
        // commitNow runs the transaction at once, so description.getView() below is already
        // created.
        detail.getSupportFragmentManager().beginTransaction().add(description, "bare").commitNow();
        // The title is the about-hotel string formatted with the name alone, so a missing city or
        // phone must not break it.
        assertEquals(detail.getString(R.string.text_hotel_search_detail_description_about_hotel, "Bare Inn"),
                ((TextView) description.getView().findViewById(R.id.fragment_hotel_description_textview_about_hotel_title)).getText().toString());

        // the map of the hotel
        detail.findViewById(R.id.activity_hotel_search_details_image_view_map).performClick();
        ActivityHotelDetailMap map = driver.waitFor(ActivityHotelDetailMap.class, 5_000);
        // The map screen shows the coordinates in the same "lat, lon" form as the map panel of the
        // list.
        assertEquals("25.7900, -80.1880", text(map, R.id.activity_hotel_detail_map_textview_hotel_coordinates));
        map.finish();

        // eight photos: five in the strip and a "more" tile that opens the gallery
        RecyclerView strip = detail.findViewById(R.id.activity_hotel_search_details_recyclerview_hotel_images);
        // Six children means five photo tiles and the "more" tile.
        driver.runUntil(() -> strip.getChildCount() == 6, 3_000);
        // findViewHolderForAdapterPosition gives null for a position that is not laid out, so the
        // tile is scrolled into view first.
        strip.scrollToPosition(5);
        driver.runFor(200);
        View more = strip.findViewHolderForAdapterPosition(5).itemView;
        // The "more" tile counts the hidden photos: 8 − 5 = 3.
        assertTrue(AppDriver.texts(more).toString(), AppDriver.texts(more).toString().contains("3"));
        more.findViewById(R.id.raw_hotel_detail_header_image_item_relative_more_items).performClick();
        ActivityHotelDetailPhotoGallery gallery = driver.waitFor(ActivityHotelDetailPhotoGallery.class, 5_000);
        RecyclerView photos = gallery.findViewById(R.id.activity_hotel_detail_photo_gallery_recyclerview);
        // The gallery's adapter holds all 8 photos, not just the 5 shown in the strip.
        assertEquals(8, photos.getAdapter().getItemCount());
        driver.runUntil(() -> photos.getChildCount() > 0, 3_000);
        photos.getChildAt(0).findViewById(R.id.raw_hotel_detail_gallery_image_item_imageview_hotel_image).performClick();
        driver.runFor(300);
        // Tapping a gallery photo adds a fragment under the tag "slideshow".
        assertNotNull(gallery.getSupportFragmentManager().findFragmentByTag("slideshow"));
    }

    /** Job 4: star filter, sort by price and by dollar saving, then reset; the filter screen shows the stay. */
    @Test
    public void filterAndSortRefineTheList() throws Exception {
        ActivityHotelSearchList list = miamiResults();

        list.findViewById(R.id.activity_hotel_search_list_textview_filter).performClick();
        ActivityHotelFilter filter = driver.waitFor(ActivityHotelFilter.class, 5_000);
        driver.runFor(300);
        // With no room picker used, the stay is one room, two adults and no child.
        assertTrue(text(filter, R.id.custom_action_bar_text_view_title_mini), text(filter, R.id.custom_action_bar_text_view_title_mini).endsWith("| 1 Room, 2 Adults, 0 Child"));
        RecyclerView ratings = filter.findViewById(R.id.fragment_hotel_filter_recycler_rating);
        // Six rating rows are awaited before any getChildAt call reads them.
        driver.runUntil(() -> ratings.getChildCount() == 6, 3_000);
        // 5 stars first: one hotel of five stars, two of four
        assertEquals("(1)", text(ratings.getChildAt(0), R.id.row_flight_filter_list_txt_price));
        assertEquals("(2)", text(ratings.getChildAt(1), R.id.row_flight_filter_list_txt_price));
        // Tapping a rating asks for the filters again, which is seen as a fetchFilters call with
        // updateFilters set to true.
        ratings.getChildAt(1).performClick();
        assertTrue(driver.runUntil(() -> server.lastCall("api/fetchFilters") != null
                && server.lastCall("api/fetchFilters").param("updateFilters").equals("true"), 10_000));
        driver.runFor(500);
        // The list only changes on apply; the count then drops from 5 to 2.
        filter.findViewById(R.id.fragment_hotel_filter_txt_apply).performClick();
        assertTrue(driver.runUntil(() -> text(list, R.id.activity_hotel_search_list_counts).equals("2 hotels found"), 5_000));
        JSONObject refine = refineFilters();
        // The refine request carries the chosen rating as a JSON array of strings.
        assertEquals("[\"4\"]", refine.getJSONArray("ratings").toString());

        // sort the four-star hotels by lowest price: Biscayne Bay Hilton (165) before Coral Gables Hilton (199)
        driver.runFor(1100);
        list.findViewById(R.id.activity_hotel_search_list_textview_sortby).performClick();
        ActivityHotelFilter sort = driver.waitFor(ActivityHotelFilter.class, 5_000);
        driver.runFor(300);
        sort.findViewById(R.id.fragment_hotel_sort_by_txt_lowest).performClick();
        // Any refine call whose sortings contain netPrice counts, since further calls may follow
        // before apply.
        assertTrue(driver.runUntil(() -> server.calls().stream().anyMatch(c -> c.path.equals("api/refine") && c.param("sortings").contains("netPrice")), 5_000));
        driver.runFor(500);
        sort.findViewById(R.id.fragment_hotel_sort_by_txt_apply).performClick();
        driver.runFor(500);
        // Of the two four-star hotels, the 165 one comes before the 199 one under lowest price.
        assertTrue(rowTexts(list, R.id.activity_hotel_search_list_recycler_view, 0).contains("Biscayne Bay Hilton"));
        assertTrue(rowTexts(list, R.id.activity_hotel_search_list_recycler_view, 1).contains("Coral Gables Hilton"));

        // sort by dollar saving, then change a filter: the filter screen keeps the dollar-saving order
        driver.runFor(1100);
        list.findViewById(R.id.activity_hotel_search_list_textview_sortby).performClick();
        ActivityHotelFilter sort2 = driver.waitFor(ActivityHotelFilter.class, 5_000);
        driver.runFor(300);
        // Dollar saving is chosen and applied, then the filter screen is opened again to see if
        // that order is kept.
        sort2.findViewById(R.id.fragment_hotel_sort_by_txt_dollar).performClick();
        driver.runFor(800);
        sort2.findViewById(R.id.fragment_hotel_sort_by_txt_apply).performClick();
        driver.runFor(1100);
        list.findViewById(R.id.activity_hotel_search_list_textview_filter).performClick();
        ActivityHotelFilter filter2 = driver.waitFor(ActivityHotelFilter.class, 5_000);
        RecyclerView ratings2 = filter2.findViewById(R.id.fragment_hotel_filter_recycler_rating);
        driver.runUntil(() -> ratings2.getChildCount() == 6, 3_000);
        // The call count before the tap lets the wait below see new calls; more than one new call
        // must arrive.
        int before = server.calls().size();
        ratings2.getChildAt(0).performClick();
        assertTrue(driver.runUntil(() -> server.calls().size() > before + 1, 5_000));
        // Here sortings is a JSON object with a column and an order, not just a name.
        JSONObject sortings = new JSONObject(server.lastCall("api/refine").param("sortings"));
        // The filter change still sends the dollar-saving column in descending order chosen on the
        // sort screen.
        assertEquals("dollarSaving", sortings.getString("column"));
        assertEquals("desc", sortings.getString("order"));

        // reset: every hotel again
        driver.runFor(500);
        // Reset clears the four-star filter, and the count goes back to all five hotels.
        filter2.findViewById(R.id.fragment_hotel_filter_txt_reset).performClick();
        assertTrue(driver.runUntil(() -> text(list, R.id.activity_hotel_search_list_counts).equals("5 hotels found"), 5_000));
    }

    /** Job 5: a hotel of the results by name, then all of them again. */
    @Test
    public void searchByNameShowsTheOneHotel() throws Exception {
        ActivityHotelSearchList list = miamiResults();
        list.findViewById(R.id.custom_action_bar_image_view_right_searching).performClick();
        ActivityHotelSearchByName byName = driver.waitFor(ActivityHotelSearchByName.class, 5_000);
        ((EditText) byName.findViewById(R.id.activity_flight_city_search_edittext_search)).setText("coral");
        RecyclerView suggestions = byName.findViewById(R.id.activity_flight_city_search_recyclerview_suggestion);
        assertTrue(driver.runUntil(() -> rowWith(suggestions, "Coral Gables Hilton") != null, 5_000));
        // Only one suggestion row may match "coral".
        assertEquals(1, suggestions.getChildCount());
        rowWith(suggestions, "Coral Gables Hilton").performClick();
        // The chosen name is carried back to the list, which then refines to that hotel.
        returnResult(list, byName);
        assertTrue(driver.runUntil(() -> text(list, R.id.activity_hotel_search_list_counts).equals("1 hotels found"), 5_000));
        assertTrue(rowTexts(list, R.id.activity_hotel_search_list_recycler_view, 0).contains("Coral Gables Hilton"));
        // The refine request names the hotel by id, H1005.
        assertEquals("H1005", server.lastCall("api/refine").param("hotelId"));

        // View all drops the name filter and the count returns to five.
        list.findViewById(R.id.activity_hotel_search_view_all_hotel).performClick();
        assertTrue(driver.runUntil(() -> text(list, R.id.activity_hotel_search_list_counts).equals("5 hotels found"), 5_000));
    }

    /** Jobs 8 and 9: lead guest, card checks, the unpaid card, then paid: booked, in My bookings and hotel savings. */
    @Test
    public void guestsCardAndBookingEndInMyBookings() throws Exception {
        // bookRoom books room 0 of the hotel with the default stay, so the balance starts at the
        // one-night room price.
        ActivityHotelSelectPassengers guests = bookRoom(miamiResults(), "Biscayne Bay Hilton", 0);
        // The booking timer starts just under ten minutes, so it reads 09:5x once the screen is
        // up.
        assertTrue(text(guests, R.id.activity_hotel_select_passengers_textview_hotel_booking_timer).startsWith("Time left to book: 09:5"));
        assertEquals("USD 180.00", text(guests, R.id.activity_hotel_select_passengers_textview_selected_hotel_remaining_balance));
        addLeadGuest(guests);
        // 625 coins (USD 6.25) go to the stay
        guests.<io.apptik.widget.MultiSlider>findViewById(R.id.activity_hotel_select_passengers_hotel_coins_seek_bar).getThumb(0).setValue(1250);
        driver.runFor(200);
        // 180.00 − 6.25 = 173.75.
        assertEquals("USD 173.75", text(guests, R.id.activity_hotel_select_passengers_textview_selected_hotel_remaining_balance));
        guests.findViewById(R.id.activity_hotel_select_passengerss_textview_confirm_and_pay).performClick();
        ActivityHotelAddCard card = driver.waitFor(ActivityHotelAddCard.class, 5_000);
        driver.runFor(500);

        // a MasterCard number with the MasterCard type passes the type check; Visa's type does not
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_card_number)).setText("5555555555554444");
        // selectByText matches the spinner item's text, so the type list must hold "Visa" as
        // shown.
        selectByText(card, R.id.activity_hotel_add_card_details_spinner_card_type, "Visa");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_card_details_card_valid_till)).setText("12/2030");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_card_details_card_cvv)).setText("123");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_card_details_card_name_on_card)).setText("Ava Stone");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_billing_address_address_1)).setText("12 Ocean Drive");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_billing_address_address_2)).setText("Apt 4");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_billing_address_city)).setText("Miami");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_billing_address_zipcode)).setText("33139");
        selectByText(card, R.id.activity_hotel_add_card_spinner_billing_address_country, "United States");
        // The state spinner fills only after getStateList answers; five entries are expected for
        // the chosen country.
        assertTrue(driver.runUntil(() -> server.lastCall("api/getStateList") != null
                && ((Spinner) card.findViewById(R.id.activity_hotel_add_card_spinner_billing_address_state)).getCount() == 5, 5_000));
        selectByText(card, R.id.activity_hotel_add_card_spinner_billing_address_state, "Florida");
        ((android.widget.CheckBox) card.findViewById(R.id.activity_hotel_add_card_checkbox_terms_n_condition)).setChecked(true);
        card.findViewById(R.id.activity_hotel_add_card_details_textview_pay).performClick();
        driver.runFor(300);
        // A mismatched type is caught on the card screen with the invalid-number toast, before any
        // reservation.
        assertEquals(card.getString(R.string.invalid_card_number), ShadowToast.getTextOfLatestToast());
        // lastCall returns null here, so no reservation was sent.
        assertEquals(null, server.lastCall("api/reservation"));

        // With the matching type the card check passes and the payment client is reached.
        selectByText(card, R.id.activity_hotel_add_card_details_spinner_card_type, "MasterCard");
        driver.runFor(1100);
        card.findViewById(R.id.activity_hotel_add_card_details_textview_pay).performClick();
        // the payment stand-in answers unpaid: its message shows and nothing is booked
        assertTrue(driver.runUntil(() -> AcceptSDKApiClient.ERROR_TEXT_PAYMENT_UNAVAILABLE.equals(ShadowToast.getTextOfLatestToast()), 5_000));
        assertEquals(null, server.lastCall("api/reservation"));

        // The paid flag is static on the payment client; the finally block resets it so other
        // tests start unpaid.
        AcceptSDKApiClient.setPaidForTests(true);
        try {
            driver.runFor(2100);
            card.findViewById(R.id.activity_hotel_add_card_details_textview_pay).performClick();
            ActivityHotelBookingSuccess success = driver.waitFor(ActivityHotelBookingSuccess.class, 10_000);
            // The success screen shows the booking reference HB700005.
            assertTrue(text(success, R.id.activity_hotel_booking_success_textview_reference_number).contains("HB700005"));
            BackendStandIn.Call booking = server.lastCall("api/reservation");
            // totalPrice is the full 180.00, before the 6.25 of coins is taken off.
            assertEquals("180.00", booking.param("totalPrice"));
            JSONArray allocations = new JSONArray(booking.param("roomsAllocations"));
            // The first guest of room 1 is the lead guest entered by addLeadGuest.
            assertEquals("Ava", allocations.getJSONObject(0).getJSONArray("guests").getJSONObject(0).getString("firstName"));
            // server.data.find reads the stored booking row by order_id, so this checks what was
            // saved, not only what was sent.
            JsonObject row = server.data.find("hotel_bookings", "order_id", "HB700005");
            // The booking is stored under the logged-in premier member.
            assertEquals(PREMIER_ID, row.get("customer_id").getAsString());
            assertEquals(45.0, row.get("saving").getAsDouble(), 0.001);

            driver.runFor(1100);
            success.findViewById(R.id.activity_hotel_booking_success_textview_view).performClick();
            ActivityMyBookings bookings = driver.waitFor(ActivityMyBookings.class, 5_000);
            RecyclerView rows = bookings.findViewById(R.id.fragment_hotel_booking_recycler_view);
            // after the member's three earlier orders
            assertTrue(driver.runUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4, 10_000));
            // Row 3 is the new booking; scrolling makes it laid out so its texts can be read.
            rows.scrollToPosition(3);
            driver.runFor(200);
            assertTrue(AppDriver.texts(rows).toString(), AppDriver.texts(rows).contains("HB700005"));
            assertTrue(AppDriver.texts(rows).toString(), AppDriver.texts(rows).contains("Biscayne Bay Hilton"));
            // its details: confirmed, the coins' amount, and the room's price as the total
            rowWith(rows, "HB700005").performClick();
            Activity details = driver.waitFor(com.pelvovel.livapp.activities.accountmodule.ActivityAccountBookingHotelDetails.class, 5_000);
            assertEquals(details.getString(R.string.text_confirmed), text(details, R.id.activity_booking_hotel_details_txt_conformation));
            // The coins used are shown as money: 625 coins at USD 0.01 each is USD 6.25.
            assertEquals("USD 6.25", text(details, R.id.activity_booking_hotel_details_textview_selected_hotel_coins_used));
            // The details price is written with one decimal, "180.0", unlike the two-decimal
            // prices elsewhere.
            assertEquals("USD 180.0", text(details, R.id.activity_booking_hotel_details_txt_price));
            details.finish();

            // The savings screen is started directly; it must list the stored saving once its data
            // arrives.
            ActivityHotelSaving saving = start(ActivityHotelSaving.class);
            RecyclerView savings = saving.findViewById(R.id.activity_hotel_saving_recyclerview_hotel_list);
            assertTrue(driver.runUntil(() -> AppDriver.texts(savings).toString().contains("45.00"), 10_000));
        } finally {
            // Resetting in finally keeps the paid flag from leaking when an assertion above fails.
            AcceptSDKApiClient.setPaidForTests(false);
        }
    }

    /** Job 9 with two rooms: guests for each room, then paid: the booking holds both rooms with their own guests. */
    @Test
    public void twoRoomsAreBookedWithTheGuestsOfEach() throws Exception {
        ActivityHotelSearch search = openSearch();
        pickPlace(search, "miam", "Miami, Florida, United States");
        search.findViewById(R.id.activity_car_search_linear_select_room_and_guest).performClick();
        ActivityHotelSelectRoomAndGuest roomPicker = driver.waitFor(ActivityHotelSelectRoomAndGuest.class, 5_000);
        // Adding a room without touching its row leaves room 2 with one adult and no child.
        roomPicker.findViewById(R.id.activity_hotel_select_room_and_guest_room_and_guest_imageview_add_rooms).performClick();
        driver.runFor(600);
        roomPicker.findViewById(R.id.custom_action_bar_text_view_right_action_text).performClick();
        returnResult(search, roomPicker);

        // two rooms: 2 adults and 1 adult; the King room for one night is 180 + 180
        ActivityHotelSelectPassengers guests = bookRoom(searchHotels(search), "Biscayne Bay Hilton", 0);
        assertEquals("USD 360.00", text(guests, R.id.activity_hotel_select_passengers_textview_selected_hotel_remaining_balance));
        RecyclerView rooms = guests.findViewById(R.id.activity_hotel_select_passengers_recyclerview_select_guests);
        // Each room has its own guest row; addLeadGuest fills row 0 and the test fills row 1.
        assertTrue(driver.runUntil(() -> rooms.getChildCount() == 2, 3_000));
        addLeadGuest(guests);
        rooms.getChildAt(1).findViewById(R.id.raw_hotel_room_guests_selection_item_textview_add_new_guest).performClick();
        ActivityHotelAddGuests add = driver.waitFor(ActivityHotelAddGuests.class, 5_000);
        RecyclerView rows = add.findViewById(R.id.activity_hotel_add_guests_recyclerview);
        // Room 2's guest screen has one row, for its single adult.
        assertTrue(driver.runUntil(() -> rows.getChildCount() == 1, 3_000));
        ((EditText) rows.getChildAt(0).findViewById(R.id.raw_hotel_add_adults_children_data_edittext_guest_firstname)).setText("Noah");
        ((EditText) rows.getChildAt(0).findViewById(R.id.raw_hotel_add_adults_children_data_edittext_guest_lastname)).setText("Reed");
        // selectByText is given the row view, not the activity, so the title spinner of that row
        // is used.
        selectByText(rows.getChildAt(0), R.id.raw_hotel_add_adults_children_data_spinner_title, "Mr");
        add.findViewById(R.id.activity_hotel_add_guests_textview_save).performClick();
        returnResult(guests, add);
        // Room 2's row must show the new guest's first and last name once the result is back.
        assertTrue(AppDriver.texts(rooms.getChildAt(1)).toString(), AppDriver.texts(rooms.getChildAt(1)).contains("Noah Reed"));

        guests.findViewById(R.id.activity_hotel_select_passengerss_textview_confirm_and_pay).performClick();
        ActivityHotelAddCard card = driver.waitFor(ActivityHotelAddCard.class, 5_000);
        driver.runFor(500);
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_card_number)).setText("5555555555554444");
        selectByText(card, R.id.activity_hotel_add_card_details_spinner_card_type, "MasterCard");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_card_details_card_valid_till)).setText("12/2030");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_card_details_card_cvv)).setText("123");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_card_details_card_name_on_card)).setText("Ava Stone");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_billing_address_address_1)).setText("12 Ocean Drive");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_billing_address_address_2)).setText("Apt 4");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_billing_address_city)).setText("Miami");
        ((EditText) card.findViewById(R.id.activity_hotel_add_card_edittext_billing_address_zipcode)).setText("33139");
        selectByText(card, R.id.activity_hotel_add_card_spinner_billing_address_country, "United States");
        assertTrue(driver.runUntil(() -> ((Spinner) card.findViewById(R.id.activity_hotel_add_card_spinner_billing_address_state)).getCount() == 5, 5_000));
        selectByText(card, R.id.activity_hotel_add_card_spinner_billing_address_state, "Florida");
        ((android.widget.CheckBox) card.findViewById(R.id.activity_hotel_add_card_checkbox_terms_n_condition)).setChecked(true);
        // The flag is set before the pay tap so the first attempt succeeds; finally resets it.
        AcceptSDKApiClient.setPaidForTests(true);
        try {
            driver.runFor(1100);
            card.findViewById(R.id.activity_hotel_add_card_details_textview_pay).performClick();
            // The test waits on the reservation call itself, then reads the request it sent.
            assertTrue(driver.runUntil(() -> server.lastCall("api/reservation") != null, 10_000));
            BackendStandIn.Call booking = server.lastCall("api/reservation");
            assertEquals("360.00", booking.param("totalPrice"));
            JSONArray allocations = new JSONArray(booking.param("roomsAllocations"));
            assertEquals(allocations.toString(), 2, allocations.length());
            // Room 1 holds both adults filled by addLeadGuest; room 2 holds its one guest.
            assertEquals(2, allocations.getJSONObject(0).getJSONArray("guests").length());
            assertEquals("Ava", allocations.getJSONObject(0).getJSONArray("guests").getJSONObject(0).getString("firstName"));
            assertEquals(1, allocations.getJSONObject(1).getJSONArray("guests").length());
            assertEquals("Noah", allocations.getJSONObject(1).getJSONArray("guests").getJSONObject(0).getString("firstName"));
            // Each room's allocation must carry its own rateId; the message shows both for a
            // failing run.
            assertTrue(allocations.getJSONObject(0).getString("rateId") + " / " + allocations.getJSONObject(1).getString("rateId"),
                    !allocations.getJSONObject(0).getString("rateId").equals(allocations.getJSONObject(1).getString("rateId")));

            ActivityHotelBookingSuccess success = driver.waitFor(ActivityHotelBookingSuccess.class, 10_000);
            assertTrue(text(success, R.id.activity_hotel_booking_success_textview_reference_number).contains("HB700005"));
            JsonObject row = server.data.find("hotel_bookings", "order_id", "HB700005");
            com.google.gson.JsonArray booked = row.getAsJsonArray("rooms");
            assertEquals(2, booked.size());
            // The stored guest name joins the title, first name and last name of each room's first
            // guest.
            assertEquals("Mrs Ava Stone", booked.get(0).getAsJsonObject().get("guest_name").getAsString());
            // The stored adults count per room matches the stay: 2 in room 1, 1 in room 2.
            assertEquals("2", booked.get(0).getAsJsonObject().get("adults").getAsString());
            assertEquals("Mr Noah Reed", booked.get(1).getAsJsonObject().get("guest_name").getAsString());
            assertEquals("1", booked.get(1).getAsJsonObject().get("adults").getAsString());
        } finally {
            AcceptSDKApiClient.setPaidForTests(false);
        }
    }

    /** Job 8: a price that changed since the search shows its dialog; hotel credit and coins lower the balance; the hold runs out. */
    @Test
    public void priceRecheckCreditsAndTheBookingHold() throws Exception {
        ActivityHotelSearchList list = miamiResults();
        // the hotel raises the King room to 195 a night after the search
        for (com.google.gson.JsonElement hotel : server.data.table("hotel_hotels")) {
            if (hotel.getAsJsonObject().get("id").getAsString().equals("H1001")) {
                hotel.getAsJsonObject().getAsJsonArray("rooms").get(0).getAsJsonObject().addProperty("nightly", 195);
            }
        }
        rowWithText(list, "Biscayne Bay Hilton").performClick();
        ActivityHotelSearchDetail detail = driver.waitFor(ActivityHotelSearchDetail.class, 5_000);
        // The details are awaited after the raise, so the room list shows 195.
        RecyclerView roomList = roomsShown(detail, n -> n == 2, 10_000);
        // the details were fetched after the change: 195; set it back so the check finds 180 against 195
        for (com.google.gson.JsonElement hotel : server.data.table("hotel_hotels")) {
            if (hotel.getAsJsonObject().get("id").getAsString().equals("H1001")) {
                // Setting the price back to 180 makes the recheck at booking find a different
                // price from the 195 the screen holds.
                hotel.getAsJsonObject().getAsJsonArray("rooms").get(0).getAsJsonObject().addProperty("nightly", 180);
            }
        }
        roomList.getChildAt(0).findViewById(R.id.raw_hotel_detail_room_list_item_textview_book_now).performClick();
        ActivityHotelSelectPassengers guests = driver.waitFor(ActivityHotelSelectPassengers.class, 5_000);
        // 195 − 180 = 15.00, so the dialog reports the price went down by USD 15.00.
        assertTrue(driver.runUntil(() -> dialogText() != null && dialogText().contains("The price went down by USD 15.00"), 10_000));
        // "Confirm & book" keeps the room and restarts the hold
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        driver.runFor(200);

        // hotel credit: up to 10% of the stay (18.00) of the member's 300
        assertEquals("18.0", text(guests, R.id.activity_hotel_select_passengers_textview_credit_max_value));
        io.apptik.widget.MultiSlider credit = guests.findViewById(R.id.activity_hotel_select_passengers_hotel_credit_seek_bar);
        // A slider value of 20 takes 10.00 off: 180.00 − 10.00 = 170.00.
        credit.getThumb(0).setValue(20);
        driver.runFor(200);
        assertEquals("USD 170.00", text(guests, R.id.activity_hotel_select_passengers_textview_selected_hotel_remaining_balance));
        // coins: one is worth USD 0.01, so 625 of them take 6.25 more off
        io.apptik.widget.MultiSlider coins = guests.findViewById(R.id.activity_hotel_select_passengers_hotel_coins_seek_bar);
        // 1250 on the coin slider is 625 coins, the same halving as the credit slider.
        coins.getThumb(0).setValue(1250);
        driver.runFor(200);
        // 170.00 − 6.25 = 163.75.
        assertEquals("USD 163.75", text(guests, R.id.activity_hotel_select_passengers_textview_selected_hotel_remaining_balance));
        // on a device that writes decimal commas the coin count stays readable
        java.util.Locale before = java.util.Locale.getDefault();
        // The default locale is process-wide, so it is saved above and restored in finally.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            coins.getThumb(0).setValue(1000);
            driver.runFor(200);
            // Slider value 1000 gives 500 coins, and the text must keep a decimal point, "500.0",
            // under the German locale.
            assertEquals("500.0", text(guests, R.id.activity_hotel_select_passengers_textview_coins_min_value));
        } finally {
            java.util.Locale.setDefault(before);
        }

        // the hold: after ten minutes the booking times out and goes home
        ShadowLooper.idleMainLooper(Duration.ofMinutes(10).plusSeconds(1).toMillis(), java.util.concurrent.TimeUnit.MILLISECONDS);
        driver.runFor(300);
        // String.valueOf lets the message read "null" when no dialog is showing.
        assertTrue(String.valueOf(dialogText()), dialogText() != null && dialogText().contains(guests.getString(R.string.text_dialog_booking_error_time_out)));
    }

    /** Job 1 (a single hotel) and the session: a hotel picked by name opens its details; an ended session logs out. */
    @Test
    public void aPickedHotelOpensItsDetailsAndAnEndedSessionLogsOut() throws Exception {
        ActivityHotelSearch search = openSearch();
        // Picking an address line, not a city, makes the search open one hotel directly.
        pickPlace(search, "harbourfront", "10 Queens Quay W, Toronto, ON");
        // The search tap goes straight to the detail screen, not the list.
        search.findViewById(R.id.activity_hotel_search_textview_search_hotel).performClick();
        ActivityHotelSearchDetail detail = driver.waitFor(ActivityHotelSearchDetail.class, 10_000);
        assertTrue(driver.runUntil(() -> "Harbourfront Hyatt".equals(text(detail, R.id.activity_hotel_search_details_textview_hotel_name)), 10_000));
        // The single-hotel request names the hotel, H3001.
        assertEquals("H3001", server.lastCall("api/searchSingleHotel").param("hotelId"));
        RecyclerView roomList = roomsShown(detail, n -> n == 1, 5_000);
        assertTrue(AppDriver.texts(roomList.getChildAt(0)).contains("USD 210.00 you pay"));

        // the session ends elsewhere: the next hotel call is refused and the app logs out
        server.data.closeSession(server.lastCall("api/searchSingleHotel").header("x-access-token"));
        roomList.getChildAt(0).findViewById(R.id.raw_hotel_detail_room_list_item_textview_book_now).performClick();
        // Book Now still opens the guests screen; the refused call comes from that screen.
        driver.waitFor(ActivityHotelSelectPassengers.class, 5_000);
        // The expected logout text is read from the app's resources.
        String logout = context.getString(R.string.crash_logout_msg);
        assertTrue(driver.runUntil(() -> dialogText() != null && dialogText().contains(logout), 10_000));
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog must end on the login screen.
        driver.waitFor(ActivityLogin.class, 5_000);
    }

    // --- helpers ---

    private ActivityHotelSearch openSearch() throws Exception {
        // Each helper flow starts logged in as the premier member.
        logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        // home opens the search with no extras
        return driver.start(ActivityHotelSearch.class, new Intent(context, ActivityHotelSearch.class));
    }

    /**
     * Miami by autocomplete, default stay, then the result list with its counts and map points
     * loaded.
     */
    private ActivityHotelSearchList miamiResults() throws Exception {
        ActivityHotelSearch search = openSearch();
        pickPlace(search, "miam", "Miami, Florida, United States");
        return searchHotels(search);
    }

    /** From the list: the hotel's details, Book Now on a room, the guests screen once the room check answered. */
    private ActivityHotelSelectPassengers bookRoom(ActivityHotelSearchList list, String hotel, int room) throws Exception {
        // rowWithText scrolls the list until the hotel's row is bound, so any of the five hotels
        // can be picked.
        rowWithText(list, hotel).performClick();
        ActivityHotelSearchDetail detail = driver.waitFor(ActivityHotelSearchDetail.class, 5_000);
        // The condition n > room makes sure the row at index room exists before it is tapped.
        RecyclerView roomList = roomsShown(detail, n -> n > room, 10_000);
        roomList.getChildAt(room).findViewById(R.id.raw_hotel_detail_room_list_item_textview_book_now).performClick();
        ActivityHotelSelectPassengers guests = driver.waitFor(ActivityHotelSelectPassengers.class, 5_000);
        // The guests screen is ready only after the room availability check answered and the timer
        // text started with "Time left".
        assertTrue(driver.runUntil(() -> server.lastCall("api/roomAvailability") != null
                && text(guests, R.id.activity_hotel_select_passengers_textview_hotel_booking_timer).startsWith("Time left"), 10_000));
        return guests;
    }

    /** Room 1's guests: the lead guest's title, name, e-mail and phone, and both adults. */
    private void addLeadGuest(ActivityHotelSelectPassengers guests) throws Exception {
        RecyclerView rooms = guests.findViewById(R.id.activity_hotel_select_passengers_recyclerview_select_guests);
        // The first room's row must exist before its add-guest link is tapped.
        driver.runUntil(() -> rooms.getChildCount() > 0, 3_000);
        rooms.getChildAt(0).findViewById(R.id.raw_hotel_room_guests_selection_item_textview_add_new_guest).performClick();
        ActivityHotelAddGuests add = driver.waitFor(ActivityHotelAddGuests.class, 5_000);
        driver.runFor(300);
        // The lead guest's fields sit on the add-guests screen itself, not in a row.
        selectByText(add, R.id.raw_hotel_add_adults_children_data_personal_info_spinner_title, "Mrs");
        ((EditText) add.findViewById(R.id.raw_hotel_add_adults_children_data_edittext_first_name)).setText("Ava");
        ((EditText) add.findViewById(R.id.raw_hotel_add_adults_children_data_edittext_last_name)).setText("Stone");
        ((EditText) add.findViewById(R.id.raw_hotel_add_adults_children_data_edittext_email)).setText("ava.stone@liv.test");
        ((EditText) add.findViewById(R.id.raw_hotel_add_adults_children_data_edittext_contact_no)).setText("3055550101");
        RecyclerView rows = add.findViewById(R.id.activity_hotel_add_guests_recyclerview);
        // Two rows, one per adult of room 1, must be laid out before the loop reads them.
        driver.runUntil(() -> rows.getChildCount() == 2, 3_000);
        // Each entry gives first name, last name and title, in the order the loop uses them.
        String[][] names = {{"Ava", "Stone", "Mrs"}, {"Liam", "Stone", "Mr"}};
        for (int i = 0; i < 2; i++) {
            View row = rows.getChildAt(i);
            ((EditText) row.findViewById(R.id.raw_hotel_add_adults_children_data_edittext_guest_firstname)).setText(names[i][0]);
            ((EditText) row.findViewById(R.id.raw_hotel_add_adults_children_data_edittext_guest_lastname)).setText(names[i][1]);
            // The title spinner is searched within the row, since each row has its own spinner
            // with the same id.
            selectByText(row, R.id.raw_hotel_add_adults_children_data_spinner_title, names[i][2]);
        }
        add.findViewById(R.id.activity_hotel_add_guests_textview_save).performClick();
        // The saved guests are carried back to the guests screen before the caller goes on.
        returnResult(guests, add);
    }

    /** Taps the view that opens a popup menu, then the item with the given title, as a finger would. */
    private void pickFromPopup(View anchor, String title) throws Exception {
        anchor.performClick();
        driver.runFor(200);
        // The shadow of the application keeps the latest popup window shown, so the menu opened by
        // the tap can be reached.
        android.widget.PopupWindow popup = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull("no popup", popup);
        // The popup's content may be the list itself or a layout holding it; findAny is used
        // because popup views need not report as shown.
        android.widget.ListView items = popup.getContentView() instanceof android.widget.ListView
                ? (android.widget.ListView) popup.getContentView() : findAny(popup.getContentView(), android.widget.ListView.class);
        // Rows are awaited before the search so an empty list does not end in the error below at
        // once.
        driver.runUntil(() -> items.getChildCount() > 0, 2_000);
        for (int i = 0; i < items.getChildCount(); i++) {
            if (AppDriver.texts(items.getChildAt(i)).contains(title)) {
                // performItemClick runs the list's item listener with the row, its position and
                // its id, as a tap would.
                items.performItemClick(items.getChildAt(i), i, items.getItemIdAtPosition(i));
                driver.runFor(200);
                return;
            }
        }
        // The error lists every text of the popup to show what titles it offered.
        throw new AssertionError("no " + title + " in " + AppDriver.texts(popup.getContentView()));
    }

    private void selectByText(Activity activity, int spinnerId, String item) throws Exception {
        // The decor view holds the whole window, so spinners in any part of the activity are
        // found.
        selectByText(activity.getWindow().getDecorView(), spinnerId, item);
    }

    private void selectByText(View root, int spinnerId, String item) throws Exception {
        Spinner spinner = root.findViewById(spinnerId);
        // Each item's label is compared in order and the first exact match is selected.
        for (int i = 0; i < spinner.getCount(); i++) {
            Object value = spinner.getItemAtPosition(i);
            // Items that are not strings are labelled by readName, and String.valueOf turns a null
            // or a model into text.
            String label = value instanceof String ? (String) value : String.valueOf(readName(value));
            if (item.equals(label)) {
                spinner.setSelection(i);
                driver.runFor(200);
                return;
            }
        }
        // An item missing from the spinner fails the test at once.
        throw new AssertionError("no " + item + " in the spinner");
    }

    /** The label of a spinner item that is a model: its name or code. */
    private static Object readName(Object value) throws Exception {
        // getName is tried before getCode, and a getter that returns null or an empty string is
        // skipped.
        for (String getter : new String[]{"getName", "getCode"}) {
            try {
                // Only a missing method is caught; an exception thrown inside the getter
                // propagates.
                Object label = value.getClass().getMethod(getter).invoke(value);
                if (label != null && !"".equals(label)) return label;
            } catch (NoSuchMethodException ignored) {
                // next getter
            }
        }
        // With no usable getter, the model itself is the label, read through its toString by the
        // caller.
        return value;
    }

    private static String dialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog counts as none, so a dialog that was closed does not satisfy a later
        // wait.
        if (dialog == null || !dialog.isShowing()) return null;
        // All texts of the dialog are joined with "|", so contains can match a message and a
        // button alike.
        return String.join("|", AppDriver.texts(dialog.getWindow().getDecorView()));
    }

    private JSONObject refineFilters() throws Exception {
        // filters is sent as a JSON object string; a missing refine call fails here on null.
        return new JSONObject(server.lastCall("api/refine").param("filters"));
    }

    private View rowWithText(ActivityHotelSearchList list, String name) throws Exception {
        RecyclerView rows = list.findViewById(R.id.activity_hotel_search_list_recycler_view);
        // The list must have rows before scrolling, or the loop could end with nothing bound.
        assertTrue(driver.runUntil(() -> rows.getChildCount() > 0, 5_000));
        // The loop stops as soon as the row is found, or after every adapter position has been
        // scrolled to.
        for (int i = 0; i < rows.getAdapter().getItemCount() && rowWith(rows, name) == null; i++) {
            rows.scrollToPosition(i);
            driver.runFor(100);
        }
        assertNotNull("no row " + name, rowWith(rows, name));
        // rowWith is called again for the row to return, as the loop does not keep it.
        return rowWith(rows, name);
    }

    /** Taps the day that is the given number of days from today in the date picker's calendar. */
    private void clickDate(Activity picker, int daysAhead) throws Exception {
        CalendarView calendar = picker.findViewById(R.id.activity_flight_date_picker_calendar_view);
        // find returns the first shown RecyclerView within the calendar, which holds the days.
        RecyclerView days = find(calendar, RecyclerView.class);
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, daysAhead);
        // The position is looked up by date in the calendar's adapter, so it does not depend on
        // what is on screen.
        int position = ((CalendarAdapter) days.getAdapter()).findDatePosition(new CalendarDate(date.getTime()));
        days.scrollToPosition(position);
        driver.runFor(200);
        // The holder exists only after the scroll and pause above have laid the day out.
        days.findViewHolderForAdapterPosition(position).itemView.performClick();
        driver.runFor(100);
    }

    private static String day(int daysAhead) {
        Calendar date = Calendar.getInstance();
        date.add(Calendar.DATE, daysAhead);
        // yyyy-MM-dd is the prefix the search request's dates are checked against.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date.getTime());
    }

    @SuppressWarnings("unchecked")
    /** The detail screen's room list once its rows meet the condition (the rooms tab is built after the reply). */
    private RecyclerView roomsShown(ActivityHotelSearchDetail detail, java.util.function.IntPredicate rows, long ms) throws Exception {
        // A one-element array lets the lambda store the found list, since a captured local must be
        // effectively final.
        RecyclerView[] list = new RecyclerView[1];
        // The list is looked up again on each check, so a list built after the reply is picked up;
        // find skips pages that are not shown.
        assertTrue(driver.runUntil(() -> (list[0] = find(detail.findViewById(R.id.activity_hotel_search_details_viewpager), RecyclerView.class)) != null
                && rows.test(list[0].getChildCount()), ms));
        // The last list found is returned once the row condition held.
        return list[0];
    }

    static <T extends View> T find(View root, Class<T> cls) {
        // A view counts only if it is shown, so hidden pages and panels are passed over; the
        // search is depth-first in child order.
        if (cls.isInstance(root) && root.isShown()) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        // Null means no shown view of the type in the tree.
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends View> T findAny(View root, Class<T> cls) {
        // Unlike find, any view of the type matches, shown or not.
        if (cls.isInstance(root)) return (T) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = findAny(((ViewGroup) root).getChildAt(i), cls);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        // The view must be a TextView; another type fails with a ClassCastException, a missing id
        // with a NullPointerException.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens the destination screen, types, taps the suggestion whose line shows the given text and brings the pick back. */
    private void pickPlace(ActivityHotelSearch search, String typed, String line) throws Exception {
        // The city row opens the destination screen.
        search.findViewById(R.id.activity_hotel_search_constraint_select_city).performClick();
        ActivityHotelCitySearch places = driver.waitFor(ActivityHotelCitySearch.class, 5_000);
        ((EditText) places.findViewById(R.id.activity_hotel_city_search_edittext_search)).setText(typed);
        RecyclerView suggestions = places.findViewById(R.id.activity_hotel_city_search_recyclerview_suggestion);
        // The wait ends when a suggestion row shows the given line; the message names the line if
        // none came.
        assertTrue("no suggestion " + line, driver.runUntil(() -> rowWith(suggestions, line) != null, 10_000));
        // The tap goes to the row's main layout, the view that takes the click, not the row
        // itself.
        rowWith(suggestions, line).findViewById(R.id.raw_city_search_suggestion_constraint_main).performClick();
        // The pick is carried back so the search screen shows the place before the caller goes on.
        returnResult(search, places);
    }

    private ActivityHotelSearchList searchHotels(ActivityHotelSearch search) throws Exception {
        search.findViewById(R.id.activity_hotel_search_textview_search_hotel).performClick();
        ActivityHotelSearchList list = driver.waitFor(ActivityHotelSearchList.class, 10_000);
        // The found text comes from resources, so the wait matches any count such as "5 hotels
        // found".
        String found = list.getString(R.string.text_hotel_found);
        assertTrue(driver.runUntil(() -> text(list, R.id.activity_hotel_search_list_counts).endsWith(found)
                && server.lastCall("api/getMapPoints") != null, 15_000));
        // A short pause lets the rows lay out after the counts show.
        driver.runFor(300);
        return list;
    }
}
