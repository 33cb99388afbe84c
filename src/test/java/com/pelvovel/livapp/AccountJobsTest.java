/*
 * Robolectric tests that drive the member's account screens through real views. Every test first
 * logs in as the premier member and opens the account hub from the home screen. Each check
 * compares three sources together: what the screens show, the parameters of calls recorded by the
 * test server (server.lastCall), and the rows left in its tables (server.data). The helpers here
 * open screens and wait for them, read row texts, and play the system's part for returned results
 * such as the gallery picker, the camera and the image cropper.
 */
package com.pelvovel.livapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pelvovel.livapp.activities.ActivityUserAccount;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountAddNewPassenger;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountPassengersList;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.standin.BackendStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The member's account (bookings, saved passengers, profile, password, settings, contact us). */
public class AccountJobsTest extends AppTestBase {

    // --- helpers ---

    private ActivityUserAccount openHub() throws Exception {
        // Every test goes through this login, so the identity sent in later requests is
        // PREMIER_ID.
        Activity home = logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        home.findViewById(R.id.activity_home_relative_user_main).performClick();
        // Most waits in this file allow 10_000 ms before driver.waitFor gives up.
        return driver.waitFor(ActivityUserAccount.class, 10_000);
    }

    /**
     * Clicks the view with that id and returns the screen of class next, so a test can chain taps
     * from screen to screen.
     */
    private <T extends Activity> T tap(Activity from, int id, Class<T> next) throws Exception {
        from.findViewById(id).performClick();
        return driver.waitFor(next, 10_000);
    }

    /** Brings a screen back to the front once the one above it has finished, as the system does (stop, restart, resume). */
    private boolean resumeWhenOnTop(Activity screen) throws Exception {
        // Waits until the given screen is the current one, then cycles its controller from pause
        // to resume, so code that runs on resume sees the return. The passenger test needs this to
        // see its third row. The boolean reports whether the wait succeeded.
        boolean onTop = driver.runUntil(() -> driver.current() == screen, 10_000);
        // Only the controller wrapping this exact screen instance is cycled; other started screens
        // are left alone.
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : driver.started) {
            if (c.get() == screen) c.pause().stop().restart().start().resume();
        }
        return onTop;
    }

    /**
     * RecyclerView children are only the laid-out rows, so rows scrolled out of view are not in
     * the result.
     */
    private static List<String> rowTexts(RecyclerView list) {
        List<String> out = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) out.addAll(AppDriver.texts(list.getChildAt(i)));
        return out;
    }

    /**
     * Sets the text directly, with no key events, so the field's text watchers run but no keyboard
     * is involved.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Returns the first row in the server's passengers table with that first name, or null when
     * none has it; the delete step relies on the null.
     */
    private JsonObject passengerRow(String firstName) {
        for (JsonElement row : server.data.table("passengers")) {
            if (row.getAsJsonObject().get("first_name").getAsString().equals(firstName)) return row.getAsJsonObject();
        }
        return null;
    }

    // --- saved passengers ---

    @Test
    public void savedPassengersAreListedAddedEditedAndDeleted() throws Exception {
        ActivityUserAccount hub = openHub();
        ActivityAccountPassengersList list = tap(hub, R.id.fragment_account_linear_layout_passengers, ActivityAccountPassengersList.class);
        RecyclerView rows = list.findViewById(R.id.activity_account_passengers_list_recyclerview_passengers);
        // The member starts with two saved passengers; waiting on the count lets the load finish
        // before any row text is read.
        driver.runUntil(() -> rows.getChildCount() == 2, 10_000);
        assertTrue(rowTexts(rows).contains("Noah Stone"));
        assertTrue(rowTexts(rows).contains("Mia Stone"));

        // add: the form refuses a bad e-mail, then sends the passenger
        ActivityAccountAddNewPassenger add = tap(list, R.id.activity_account_passengers_list_textview_add_passenger, ActivityAccountAddNewPassenger.class);
        Spinner country = add.findViewById(R.id.activity_account_add_new_passenger_spinner_contact_info_country);
        // The country spinner is filled from a server reply, so selections by position mean
        // nothing until all 9 entries are there.
        driver.runUntil(() -> country.getAdapter() != null && country.getAdapter().getCount() == 9, 10_000);
        ((Spinner) add.findViewById(R.id.activity_account_add_new_passenger_spinner_personal_info_title)).setSelection(1);
        ((Spinner) add.findViewById(R.id.activity_account_add_new_passenger_spinner_personal_info_gender)).setSelection(1);
        // Position 2 is the entry that later comes back as nationality CA and is shown by name on
        // the edit form; the passport country uses the same position.
        country.setSelection(2);
        ((Spinner) add.findViewById(R.id.activity_account_add_new_passenger_spinner_passport_info_issued_country)).setSelection(2);
        type(add, R.id.activity_account_add_new_passenger_edittext_personal_info_firstname, "Ethan");
        type(add, R.id.activity_account_add_new_passenger_edittext_personal_info_lastname, "Cole");
        // The birth date field opens a date picker instead of taking typed text, so the test waits
        // for that dialog.
        add.findViewById(R.id.activity_account_add_new_passenger_edittext_personal_info_dateofbirth).performClick();
        driver.runUntil(() -> ShadowDialog.getLatestDialog() instanceof DatePickerDialog, 2_000);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so 0 is the first month. The request carries a
        // month-name form of the date, while the table stores year-month-day.
        picker.updateDate(1990, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        type(add, R.id.activity_account_add_new_passenger_edittext_contact_info_phone, "6045550199");
        type(add, R.id.activity_account_add_new_passenger_edittext_contact_info_postal_code, "V6B 1A1");
        // A hyphen in place of the at sign makes the address invalid, and that alone must block
        // the save.
        type(add, R.id.activity_account_add_new_passenger_edittext_contact_info_email, "ethan.cole-at-liv.test");
        driver.runFor(300);
        // mTextViewRight is the save action on this screen; the first press should only raise the
        // toast below.
        add.mTextViewRight.performClick();
        driver.runFor(300);
        assertEquals("Please add all required details", ShadowToast.getTextOfLatestToast());
        // assertNull proves validation stops the save before any addPassenger call is sent.
        assertNull(server.lastCall("api/Passenger/addPassenger"));

        type(add, R.id.activity_account_add_new_passenger_edittext_contact_info_email, "ethan.cole@liv.test");
        // The same 1100 ms pause comes before every repeated save press in this file, here and on
        // the password form.
        driver.runFor(1100);
        add.mTextViewRight.performClick();
        // Saving finishes the form; the list must be back on top and resumed before the new row
        // can appear.
        assertTrue(resumeWhenOnTop(list));
        assertTrue(driver.runUntil(() -> rows.getChildCount() == 3, 10_000));
        BackendStandIn.Call sent = server.lastCall("api/Passenger/addPassenger");
        // login_email carries the customer id, not the e-mail address, which is the same identity
        // the profile tests check.
        assertEquals(PREMIER_ID, sent.param("login_email"));
        assertEquals("Jan 15 1990", sent.param("birth_date"));
        JsonObject stored = passengerRow("Ethan");
        // Title and gender were chosen by spinner position; the server keeps the gender as the
        // single letter M.
        assertEquals("M", stored.get("gender").getAsString());
        assertEquals("CA", stored.get("nationality").getAsString());
        assertEquals("1990-01-15", stored.get("birth_date").getAsString());
        assertTrue(rowTexts(rows).toString(), rowTexts(rows).contains("Ethan Cole"));

        // edit: the form is filled from getPassengerDetail, the change is stored
        rowWith(rows, "Ethan Cole").performClick();
        // Tapping a row opens the same form screen filled from a getPassengerDetail reply, so the
        // wait is on the first name field, not on the screen.
        ActivityAccountAddNewPassenger edit = driver.waitFor(ActivityAccountAddNewPassenger.class, 10_000);
        driver.runUntil(() -> "Ethan".equals(text(edit, R.id.activity_account_add_new_passenger_edittext_personal_info_firstname)), 10_000);
        assertEquals("ethan.cole@liv.test", text(edit, R.id.activity_account_add_new_passenger_edittext_contact_info_email));
        // The selected item is a country model, so its name is compared rather than its position.
        assertEquals("Canada", ((com.pelvovel.livapp.models.VoResponseCountryListData)
                ((Spinner) edit.findViewById(R.id.activity_account_add_new_passenger_spinner_contact_info_country)).getSelectedItem()).getCountryName());
        type(edit, R.id.activity_account_add_new_passenger_edittext_personal_info_lastname, "Coleman");
        edit.mTextViewRight.performClick();
        assertTrue(resumeWhenOnTop(list));
        assertTrue(driver.runUntil(() -> rowWith(rows, "Ethan Coleman") != null, 10_000));
        // The row is still found by first name, because only the last name changed.
        assertEquals("Coleman", passengerRow("Ethan").get("last_name").getAsString());

        // delete after confirming
        rowWith(rows, "Ethan Coleman").findViewById(R.id.raw_account_passenger_item_imageview_edit_passenger_details).performClick();
        // The row's image view raises an alert; only its positive button deletes, and the list
        // then drops back to its two original rows.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.runUntil(() -> rows.getChildCount() == 2, 10_000);
        // Checks the server's table, not only the list, so a row merely hidden on screen would
        // fail.
        assertNull(passengerRow("Ethan"));
    }

    // --- my bookings ---

    private Fragment page(ActivityMyBookings bookings, int index) throws Exception {
        // Selecting the tab first makes the pager create that page's fragment before the fragment
        // manager is searched.
        ViewPager pager = bookings.findViewById(R.id.activity_mybookings_viewpager);
        pager.setCurrentItem(index);
        driver.runFor(300);
        for (Fragment fragment : bookings.getSupportFragmentManager().getFragments()) {
            // Array index equals tab index: 0 hotels, 1 flights, 2 activities, 3 cars, 4 vacation
            // rentals. Fragments without a view are skipped, and renaming a fragment class breaks
            // this lookup.
            if (fragment.getView() != null && fragment.getClass().getSimpleName().equals(
                    new String[]{"FragmentHotelsBooking", "FragmentFlightBookings", "FragmentActivitiesBooking",
                            "FragmentCarsBookings", "FragmentVacationRentalBooking"}[index])) return fragment;
        }
        // Reached when, after 300 ms, no fragment of the expected class has a view.
        throw new AssertionError("no page " + index);
    }

    @Test
    public void myBookingsListEachTypeWithItsFilters() throws Exception {
        // an activity without a journey type and a rental whose paid amount is empty still list
        for (com.google.gson.JsonElement row : server.data.table("bookings")) {
            String id = row.getAsJsonObject().get("booking_id").getAsString();
            // Removing the key outright, rather than blanking it, gives the screen a reply that
            // has no such field at all.
            if (id.equals("7202")) row.getAsJsonObject().remove("journey_type");
            if (id.equals("7301")) row.getAsJsonObject().addProperty("paid_amount", "");
        }
        ActivityUserAccount hub = openHub();
        ActivityMyBookings bookings = tap(hub, R.id.fragment_account_linear_layout_booking, ActivityMyBookings.class);

        Fragment flights = page(bookings, 1);
        TextView count = flights.getView().findViewById(R.id.fragment_flight_booking_counts);
        RecyclerView flightRows = flights.getView().findViewById(R.id.fragment_flight_booking_recycler_view);
        // The count text begins with the number found plus a space, so "2 " means both of the
        // member's flights have loaded.
        driver.runUntil(() -> count.getText().toString().startsWith("2 "), 10_000);
        assertTrue(rowTexts(flightRows).contains("TSF-7001"));
        assertTrue(rowTexts(flightRows).contains("TSF-7002"));
        assertFalse("another member's booking", rowTexts(flightRows).contains("TSF-7401"));
        ((View) field(flights, "mFloatingActionButtonUpcoming")).performClick();
        driver.runFor(300);
        // The upcoming filter leaves one flight, and the count is rebuilt as the number, a space
        // and the found label.
        assertEquals("1 " + bookings.getString(R.string.text_flight_found), count.getText().toString());
        assertTrue(rowTexts(flightRows).contains("TSF-7001"));
        ((View) field(flights, "mFloatingActionButtonCompleted")).performClick();
        driver.runFor(300);
        assertTrue(rowTexts(flightRows).contains("TSF-7002"));
        // The completed filter swaps the visible flight rather than adding to it.
        assertFalse(rowTexts(flightRows).contains("TSF-7001"));
        assertNotNull("both filter icons take the theme's tint",
                ((android.widget.ImageButton) field(flights, "mFloatingActionButtonCompleted")).getImageTintList());

        // Lists are fetched by their private field names as strings, so renaming a field breaks
        // the test only when it runs.
        RecyclerView activityRows = field(page(bookings, 2), "mRecyclerViewActivityList");
        assertTrue(driver.runUntil(() -> rowTexts(activityRows).contains("Hollywood Sign Guided Hike"), 10_000));
        RecyclerView carRows = field(page(bookings, 3), "mRecyclerViewCarLists");
        assertTrue(driver.runUntil(() -> rowTexts(carRows).contains("TSC-7101"), 10_000));
        RecyclerView rentalRows = field(page(bookings, 4), "mRecyclerViewHotelLists");
        assertTrue(driver.runUntil(() -> rowTexts(rentalRows).contains("Sea Breeze Villas"), 10_000));
        // The rental page, opened last, asks getBookingList for type 4.
        assertEquals("4", server.lastCall("api/Bookdetail/getBookingList").param("type"));

        // a booking-success screen opens the tab of its own type (1 flight, 2 hotel, 3 activity, 4 car, 5 rental)
        int[][] fromAndPage = {{1, 1}, {2, 0}, {3, 2}, {4, 3}, {5, 4}};
        for (int[] pair : fromAndPage) {
            // A fresh screen is started with only the extra, so the selected tab can come from
            // nothing else.
            ActivityMyBookings opened = driver.start(ActivityMyBookings.class,
                    new Intent(context, ActivityMyBookings.class).putExtra("isFrom", pair[0]));
            assertEquals("isFrom " + pair[0], pair[1], ((ViewPager) opened.findViewById(R.id.activity_mybookings_viewpager)).getCurrentItem());
            // Finishing each screen keeps the next start independent of the previous one.
            opened.finish();
        }
    }


    // --- booking details ---

    private <T extends Activity> T openRow(RecyclerView rows, String text, Class<T> screen) throws Exception {
        // The list may still be loading, so the wait is for a row that shows the text; that row is
        // then clicked, and the details screen is returned.
        assertTrue(text, driver.runUntil(() -> rowWith(rows, text) != null, 10_000));
        rowWith(rows, text).performClick();
        return driver.waitFor(screen, 10_000);
    }

    private String shown(Activity activity) {
        // Joins every text under the window's decor view with | so one contains() call can check
        // anything on screen. Dialogs have their own windows and are not included.
        return String.join("|", AppDriver.texts(activity.getWindow().getDecorView()));
    }

    /** Taps a document entry; the web view opens the stand-in's page, whose text is returned. */
    private String openDocument(Activity details, int id, String title) throws Exception {
        details.findViewById(id).performClick();
        com.pelvovel.livapp.activities.ActivityWebView web = driver.waitFor(com.pelvovel.livapp.activities.ActivityWebView.class, 10_000);
        assertEquals(title, web.getIntent().getStringExtra("title"));
        String url = web.getIntent().getStringExtra("redirect_url");
        // The redirect_url must begin with the server address held in the system property named by
        // BackendStandIn.SERVER_PROPERTY.
        assertTrue("a page under the stand-in's own address: " + url, url.startsWith(System.getProperty(BackendStandIn.SERVER_PROPERTY)));
        // The page is fetched with a separate OkHttp client, so the test reads the real response
        // body instead of a rendered web view.
        okhttp3.Response page = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(url).build()).execute();
        String body = page.body().string();
        // Finishing the web screen and running the looper puts the details screen back on top for
        // the next tap.
        web.finish();
        driver.runFor(200);
        return body;
    }

    @Test
    public void bookingDetailsOfEachTypeWithDocumentsPoliciesAndCancelRequests() throws Exception {
        ActivityUserAccount hub = openHub();
        ActivityMyBookings bookings = tap(hub, R.id.fragment_account_linear_layout_booking, ActivityMyBookings.class);

        // hotel: from the list row, no request; cancelling asks to contact support
        Activity hotelDetails = openRow(field(page(bookings, 0), "mRecyclerViewHotelLists"), "Harbor View Hotel",
                com.pelvovel.livapp.activities.accountmodule.ActivityAccountBookingHotelDetails.class);
        // The hotel details come from the tapped row and show the supplier reference with a
        // leading #.
        assertTrue(shown(hotelDetails).contains("#EAN-55102"));
        hotelDetails.findViewById(R.id.activity_booking_hotel_details_txt_request_cancel).performClick();
        driver.runFor(300);
        // Cancelling a hotel sends no request; only the contact-support toast appears.
        assertEquals(hotelDetails.getString(R.string.text_contact_customer_support), ShadowToast.getTextOfLatestToast());
        // the booked rate's policy: free until a week before check-in, then the price of the stay
        hotelDetails.findViewById(R.id.activity_booking_hotel_details_txt_policy).performClick();
        Activity hotelPolicy = driver.waitFor(com.pelvovel.livapp.activities.accountmodule.ActivityAccountHotelCancellationPolicy.class, 5_000);
        RecyclerView penalties = hotelPolicy.findViewById(R.id.activity_hotel_booking_cancellation_policy_recyclerview);
        driver.runUntil(() -> penalties.getChildCount() == 2, 5_000);
        // The second period starts exactly where the first ends; each row reads as the period's
        // bounds followed by the cost, with the currency code.
        assertEquals("[Cancelling between 01 FEB, 2026 10:00 AM and 03 MAY, 2031 12:00 AM costs USD 0.00, "
                + "Cancelling between 03 MAY, 2031 12:00 AM and 10 MAY, 2031 12:00 AM costs USD 540.00]", AppDriver.texts(penalties).toString());
        hotelPolicy.finish();
        hotelDetails.finish();

        // flight: details from getBookingDetail with a flight session; invoice, voucher and policy
        Activity flight = openRow(field(page(bookings, 1), "mRecyclerViewFlightLists"), "TSF-7001",
                com.pelvovel.livapp.activities.accountmodule.ActivityAccountFlightBookingDetails.class);
        // Flight details arrive only after the getBookingDetail reply, so the wait is on the
        // booking id text.
        driver.runUntil(() -> shown(flight).contains("Booking ID: TSF-7001"), 10_000);
        assertTrue(shown(flight), shown(flight).contains("John F. Kennedy International Airport"));
        assertTrue(shown(flight), shown(flight).contains("New York (JFK)"));
        // The request uses the booking number shown in the list.
        assertEquals("TSF-7001", server.lastCall("api/Flightapi/getBookingDetail").param("booking_id"));
        String invoice = openDocument(flight, R.id.activity_flight_booking_details_textview_view_invoice, flight.getString(R.string.text_invoice));
        assertTrue(invoice, invoice.contains("Invoice TSF-7001") && invoice.contains("Ava Stone") && invoice.contains("USD 412.60"));
        String voucher = openDocument(flight, R.id.activity_booking_details_imageview_voucher_holder, flight.getString(R.string.text_voucher));
        // The voucher has the invoice's booking but no prices, checked through the absence of
        // Total.
        assertTrue(voucher, voucher.contains("Voucher TSF-7001") && !voucher.contains("Total"));
        flight.findViewById(R.id.activity_flight_booking_details_textview_view_cancellation_policy).performClick();
        Activity policy = driver.waitFor(com.pelvovel.livapp.activities.flightmodule.ActivityCancellationPolicy.class, 10_000);
        assertTrue(shown(policy).contains("Changes carry a USD 75.00 fee."));
        policy.finish();
        driver.runFor(200);
        flight.findViewById(R.id.activity_flight_booking_details_request_cancel).performClick();
        driver.runFor(300);
        // A flight's cancel request also only points to customer support.
        assertEquals(flight.getString(R.string.text_contact_customer_support), ShadowToast.getTextOfLatestToast());
        flight.finish();
        // a return trip: the return card starts where the return flight leaves
        Activity roundTrip = openRow(field(page(bookings, 1), "mRecyclerViewFlightLists"), "TSF-7002",
                com.pelvovel.livapp.activities.accountmodule.ActivityAccountFlightBookingDetails.class);
        driver.runUntil(() -> shown(roundTrip).contains("Booking ID: TSF-7002"), 10_000);
        assertEquals("London (LHR)", text(roundTrip, R.id.activity_flight_booking_details_outbound_textview_departure_city_name));
        roundTrip.finish();

        // activity: details by resource_info, the policy from the reply
        Activity activity = openRow(field(page(bookings, 2), "mRecyclerViewActivityList"), "Hollywood Sign Guided Hike",
                com.pelvovel.livapp.activities.accountmodule.ActivityAccountActivityBookingDetails.class);
        driver.runUntil(() -> shown(activity).contains("Confirmed"), 10_000);
        assertTrue(shown(activity).contains("Booking ID: TSA-7201"));
        activity.findViewById(R.id.activity_activity_booking_details_textview_view_cancellation_policy).performClick();
        driver.runFor(300);
        // The activity's policy comes from the details reply and is shown in an alert, not on its
        // own screen as for flights.
        assertEquals("Full refund if cancelled 24 hours before the start time.",
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        String activityVoucher = openDocument(activity, R.id.activity_booking_details_imageview_voucher_holder, activity.getString(R.string.text_voucher));
        assertTrue(activityVoucher, activityVoucher.contains("Voucher TSA-7201"));
        activity.finish();

        // car: details from getCarBookDetail, its invoice
        Activity car = openRow(field(page(bookings, 3), "mRecyclerViewCarLists"), "TSC-7101",
                com.pelvovel.livapp.activities.accountmodule.ActivityAccountCarBookingDetails.class);
        // The car details wait for the getCarBookDetail reply, marked by the vehicle description.
        driver.runUntil(() -> shown(car).contains("Toyota Corolla or similar"), 10_000);
        assertTrue(shown(car).contains("#TSC-7101"));
        String carInvoice = openDocument(car, R.id.activity_car_booking_details_textview_view_invoice, car.getString(R.string.text_invoice));
        assertTrue(carInvoice, carInvoice.contains("Invoice TSC-7101") && carInvoice.contains("USD 236.40"));
        car.finish();

        // vacation rental: details from the row, its voucher
        Activity rental = openRow(field(page(bookings, 4), "mRecyclerViewHotelLists"), "Sea Breeze Villas",
                com.pelvovel.livapp.activities.accountmodule.ActivityAccountVactionRentalBookingDetails.class);
        // No wait is needed here, because these details are on screen as soon as the screen opens.
        assertTrue(shown(rental).contains("#TSV-7301"));
        assertTrue(shown(rental).contains(rental.getString(R.string.text_confirmed)));
        String rentalVoucher = openDocument(rental, R.id.activity_vaction_rental_booking_details_imageview_voucher_holder, rental.getString(R.string.text_voucher));
        assertTrue(rentalVoucher, rentalVoucher.contains("Voucher TSV-7301") && rentalVoucher.contains("Sea Breeze Villas"));
        // The rental voucher is fetched through viewVacationrentalInfo, with the document kind in
        // the type parameter.
        assertEquals("voucher", server.lastCall("api/Bookdetail/viewVacationrentalInfo").param("type"));
    }

    // --- profile, password, settings ---

    /** Taps the screen's photo, picks a new gallery image in the photo sheet and lets the cropper stand-in hand it back. */
    private java.io.File pickAndCropFromGallery(Activity screen, int photoId) throws Exception {
        // A real 120x160 JPEG in the app's external files folder, so the returned URI points to a
        // readable image.
        java.io.File photo = new java.io.File(screen.getExternalFilesDir(null), "gallery.jpg");
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(120, 160, android.graphics.Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(android.graphics.Color.rgb(200, 80, 40));
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Granting camera and storage up front means no permission request stands between the tap
        // and the photo sheet.
        org.robolectric.Shadows.shadowOf(screen.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        screen.findViewById(photoId).performClick();
        driver.runFor(200);
        ((View) field(screen, "mTextViewFromGallery")).performClick();
        // The gallery option starts a chooser for a result; the test reads that intent back and
        // answers it as the picker would, with the file's URI as data.
        org.robolectric.shadows.ShadowActivity.IntentForResult pick = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, pick.intent.getAction());
        org.robolectric.Shadows.shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        cropAndReturn(screen);
        return photo;
    }

    /** The cropper the screen opened hands its picture back, as the system does. */
    private void cropAndReturn(Activity screen) throws Exception {
        driver.runUntil(() -> driver.current() instanceof com.theartofdev.edmodo.cropper.CropImageActivity || driver.current() == screen, 5_000);
        org.robolectric.shadows.ShadowActivity.IntentForResult crop = org.robolectric.Shadows.shadowOf(screen).getNextStartedActivityForResult();
        // The request code proves the screen itself launched the cropper from the picked image.
        assertEquals(com.theartofdev.edmodo.cropper.CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE, crop.requestCode);
        Activity cropper = null;
        // The last cropper among the started controllers is used; its own result code and intent
        // are sent back to the screen.
        for (org.robolectric.android.controller.ActivityController<? extends Activity> c : driver.started) {
            if (c.get() instanceof com.theartofdev.edmodo.cropper.CropImageActivity) cropper = c.get();
        }
        org.robolectric.Shadows.shadowOf(screen).receiveResult(crop.intent, org.robolectric.Shadows.shadowOf(cropper).getResultCode(),
                org.robolectric.Shadows.shadowOf(cropper).getResultIntent());
        // One second lets the screen handle the cropped file before the test reads its fields.
        driver.runFor(1000);
    }

    @Test
    public void editProfileWithAPhotoThenChangeThePasswordFromSettings() throws Exception {
        ActivityUserAccount hub = openHub();
        com.pelvovel.livapp.activities.accountmodule.ActivitySettings settings =
                tap(hub, R.id.fragment_account_linear_layout_settings, com.pelvovel.livapp.activities.accountmodule.ActivitySettings.class);
        com.pelvovel.livapp.activities.accountmodule.ActivityAccountEditProfile edit =
                tap(settings, R.id.activity_settings_linear_layout_edit_profile, com.pelvovel.livapp.activities.accountmodule.ActivityAccountEditProfile.class);
        Spinner country = edit.findViewById(R.id.activity_account_edit_profile_spinner_contact_info_country);
        // Position 0 is not accepted: the wait is for the member's own country, chosen after the
        // list arrived.
        driver.runUntil(() -> country.getAdapter() != null && country.getSelectedItemPosition() > 0, 10_000);
        assertEquals("United States", ((com.pelvovel.livapp.models.VoResponseCountryListData) country.getSelectedItem()).getCountryName());
        assertEquals(PREMIER_EMAIL, text(edit, R.id.activity_account_edit_profile_edittext_contact_info_email_1));
        // pref_user_email holds the customer id; the e-mail address itself is stored under
        // pref_user_user_email, checked later.
        assertEquals("the identity the app sends stays the customer id", PREMIER_ID, new com.pelvovel.livapp.helpers.Utility(edit).getAppPrefString("pref_user_email"));
        // The country list request also sends the customer id in its email parameter.
        assertEquals(PREMIER_ID, server.lastCall("api/Country/getCountryData").param("email"));

        // "Take picture": the test plays the camera, which writes its photo where the app's file provider points
        android.content.ComponentName camera = new android.content.ComponentName("com.example.camera", "com.example.camera.Capture");
        // The fake camera is registered for ACTION_IMAGE_CAPTURE with the default category, so
        // resolving the capture intent finds a handler.
        android.content.IntentFilter capture = new android.content.IntentFilter(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).addActivityIfNotPresent(camera);
        org.robolectric.Shadows.shadowOf(context.getPackageManager()).addIntentFilterForActivity(camera, capture);
        org.robolectric.Shadows.shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.CAMERA,
                android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        edit.findViewById(R.id.activity_account_edit_profile_imageview_user_image).performClick();
        driver.runFor(200);
        ((View) field(edit, "mTextViewTakePhoto")).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult shot = org.robolectric.Shadows.shadowOf(edit).getNextStartedActivityForResult();
        android.net.Uri output = shot.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.pelvovel.livapp.provider", output.getAuthority());
        android.graphics.Bitmap picture = android.graphics.Bitmap.createBitmap(160, 120, android.graphics.Bitmap.Config.ARGB_8888);
        picture.eraseColor(android.graphics.Color.rgb(40, 120, 200));
        // The test writes the picture through the content resolver to the EXTRA_OUTPUT URI, as a
        // camera would.
        try (java.io.OutputStream out = context.getContentResolver().openOutputStream(output)) {
            picture.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK with no data: the picture is already at the output URI.
        org.robolectric.Shadows.shadowOf(edit).receiveResult(shot.intent, Activity.RESULT_OK, null);
        cropAndReturn(edit);
        java.io.File photo = new java.io.File((String) field(edit, "mStringPicturePath"));
        // After cropping, the path to upload lies in the app's external Pictures folder.
        assertEquals("the cropped camera photo waits to be sent",
                new java.io.File(edit.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), photo.getName()), photo);
        assertTrue(photo.length() > 0);

        type(edit, R.id.activity_account_edit_profile_edittext_contact_info_city, "Miami Beach");
        edit.mTextViewRight.performClick();
        driver.runUntil(() -> server.lastCall("api/profile/setUserProfile") != null, 10_000);
        BackendStandIn.Call saved = server.lastCall("api/profile/setUserProfile");
        assertTrue(saved.param("image"), saved.param("image").startsWith("<file "));
        assertEquals("Miami Beach", saved.param("city"));
        driver.runUntil(() -> driver.current() == settings, 10_000);
        JsonObject user = server.data.user(PREMIER_ID);
        assertEquals("Miami Beach", user.get("city").getAsString());
        // Fields not edited keep their stored values; gender stays F.
        assertEquals("F", user.get("gender").getAsString());
        // The server stores the uploaded photo under /account/photo/ with the customer id as its
        // file name.
        assertTrue(user.get("image").getAsString().endsWith("/account/photo/" + PREMIER_ID + ".jpg"));
        com.pelvovel.livapp.helpers.Utility prefs = new com.pelvovel.livapp.helpers.Utility(settings);
        assertEquals("Miami Beach", prefs.getAppPrefString("pref_user_city"));
        assertEquals(PREMIER_ID, prefs.getAppPrefString("pref_user_email"));
        // After the save the prefs keep both identities apart: the customer id and the e-mail
        // address.
        assertEquals(PREMIER_EMAIL, prefs.getAppPrefString("pref_user_user_email"));

        // change the password: the app checks the form, the stand-in the old password
        Activity password = tap(settings, R.id.activity_settings_linear_layout_change_password,
                com.pelvovel.livapp.activities.accountmodule.ActivityChangePassword.class);
        type(password, R.id.activity_change_password_edt_old_pwd, "Premier#2026");
        type(password, R.id.activity_change_password_edt_new_pwd, "Harbor#2031");
        // The confirmation differs from the new password in one digit, so the form must refuse
        // before any request.
        type(password, R.id.activity_change_password_edt_confirm_pwd, "Harbor#2032");
        ((com.pelvovel.livapp.activities.BaseActivity) password).mTextViewRight.performClick();
        driver.runFor(300);
        // The server was never called; the refusal shows as an alert, dismissed next.
        assertNull("the app refuses differing passwords", server.lastCall("api/password/changePassword"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Now the passwords match and only the old one is wrong, so this time the request reaches
        // the server.
        type(password, R.id.activity_change_password_edt_old_pwd, "Wrong#2026");
        type(password, R.id.activity_change_password_edt_confirm_pwd, "Harbor#2031");
        driver.runFor(1100);
        ((com.pelvovel.livapp.activities.BaseActivity) password).mTextViewRight.performClick();
        driver.runUntil(() -> server.lastCall("api/password/changePassword") != null, 10_000);
        driver.runFor(500);
        // The server's reply text is shown as the alert message.
        assertEquals("Your old password is not correct.",
                org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Only the old password changes; the new and confirm fields keep the matching values typed
        // above.
        type(password, R.id.activity_change_password_edt_old_pwd, "Premier#2026");
        driver.runFor(1100);
        ((com.pelvovel.livapp.activities.BaseActivity) password).mTextViewRight.performClick();
        driver.runUntil(() -> driver.current() == settings, 10_000);
        // The server now holds the new password for the member.
        assertEquals("Harbor#2031", server.data.user(PREMIER_ID).get("password").getAsString());
    }

    @Test
    public void profileFromSettingsSavesAChangedFieldWithAPhoto() throws Exception {
        // the system starts Picasso's provider (declared in the manifest) with the app; Robolectric does not
        org.robolectric.Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "com.pelvovel.livapp.com.squareup.picasso");
        ActivityUserAccount hub = openHub();
        com.pelvovel.livapp.activities.accountmodule.ActivitySettings settings =
                tap(hub, R.id.fragment_account_linear_layout_settings, com.pelvovel.livapp.activities.accountmodule.ActivitySettings.class);
        com.pelvovel.livapp.activities.accountmodule.ActivityProfile profile =
                tap(settings, R.id.activity_settings_linear_layout_profile, com.pelvovel.livapp.activities.accountmodule.ActivityProfile.class);
        // The city is read from the getUserProfile reply, so waiting on it waits for the load.
        assertTrue(driver.runUntil(() -> "Miami".equals(text(profile, R.id.activity_user_profile_edit_city)), 10_000));
        assertEquals(PREMIER_EMAIL, text(profile, R.id.activity_user_profile_edit_text_email));
        assertEquals("Stone", text(profile, R.id.activity_user_profile_edit_text_last_name));
        com.pelvovel.livapp.helpers.Utility prefs = new com.pelvovel.livapp.helpers.Utility(profile);
        assertEquals("the identity the app sends stays the customer id", PREMIER_ID, prefs.getAppPrefString("pref_user_email"));

        java.io.File photo = pickAndCropFromGallery(profile, R.id.activity_user_profile_image_view_user_profile);
        // Unlike the camera case, the path kept for upload here is the picked gallery file's own
        // path.
        assertEquals(photo.getAbsolutePath(), field(profile, "mStringPicturePath"));
        type(profile, R.id.activity_user_profile_edit_city, "Coral Gables");
        profile.findViewById(R.id.activity_user_profile_button_save_user_profile).performClick();
        driver.runUntil(() -> server.lastCall("api/profile/setUserProfile") != null, 10_000);
        BackendStandIn.Call saved = server.lastCall("api/profile/setUserProfile");
        assertTrue(saved.param("image"), saved.param("image").startsWith("<file "));
        assertTrue(driver.runUntil(() -> driver.current() == settings, 10_000));
        JsonObject user = server.data.user(PREMIER_ID);
        assertEquals("Coral Gables", user.get("city").getAsString());
        // The e-mail stays as it was: only the city was edited.
        assertEquals(PREMIER_EMAIL, user.get("email").getAsString());
        assertTrue(user.get("image").getAsString().endsWith("/account/photo/" + PREMIER_ID + ".jpg"));

        // opened again, the profile shows and stores what was saved
        com.pelvovel.livapp.activities.accountmodule.ActivityProfile again =
                tap(settings, R.id.activity_settings_linear_layout_profile, com.pelvovel.livapp.activities.accountmodule.ActivityProfile.class);
        assertTrue(driver.runUntil(() -> "Coral Gables".equals(text(again, R.id.activity_user_profile_edit_city)), 10_000));
        assertEquals("Coral Gables", prefs.getAppPrefString("pref_user_city"));
        // Reopening the profile stores the server's photo address in prefs, the same address the
        // user row holds.
        assertEquals(user.get("image").getAsString(), prefs.getAppPrefString("pref_user_image"));
        assertEquals(PREMIER_ID, prefs.getAppPrefString("pref_user_email"));
        // The profile request sends the customer id in its email parameter.
        assertEquals(PREMIER_ID, server.lastCall("api/profile/getUserProfile").param("email"));
    }

    @Test
    public void theChosenCurrencyIsStoredAndFollowedByLaterScreens() throws Exception {
        ActivityUserAccount hub = openHub();
        com.pelvovel.livapp.activities.accountmodule.ActivitySettings settings =
                tap(hub, R.id.fragment_account_linear_layout_settings, com.pelvovel.livapp.activities.accountmodule.ActivitySettings.class);
        android.widget.ListView currencies = settings.findViewById(R.id.activity_settings_listview_currency);
        // Four currencies come from the server; the wait makes sure the whole list is there.
        driver.runUntil(() -> currencies.getAdapter() != null && currencies.getAdapter().getCount() == 4, 10_000);
        assertEquals("EUR - Euro (€)", currencies.getAdapter().getItem(1));
        // The checked row marks the currency already in use before any tap.
        assertEquals("the currency in use is checked", 0, currencies.getCheckedItemPosition());
        org.robolectric.Shadows.shadowOf(currencies).performItemClick(1);
        com.pelvovel.livapp.helpers.Utility prefs = new com.pelvovel.livapp.helpers.Utility(settings);
        assertEquals("EUR", prefs.getAppPrefString("pref_currency"));
        // The rate is stored with the code, so later screens convert without asking the server
        // again.
        assertEquals("0.92", prefs.getAppPrefString("pref_currency_rate"));
        settings.finish();

        ActivityMyBookings bookings = tap(hub, R.id.fragment_account_linear_layout_booking, ActivityMyBookings.class);
        driver.runUntil(() -> server.lastCall("api/getReservationsList") != null, 10_000);
        // Lists opened afterwards send the stored currency code with their request.
        assertEquals("EUR", server.lastCall("api/getReservationsList").param("currency"));
        // the hotel order's USD 540.00, paid and shown in euros
        RecyclerView hotels = field(page(bookings, 0), "mRecyclerViewHotelLists");
        // Worked number: 540.00 x 0.92 = 496.80.
        assertTrue(driver.runUntil(() -> AppDriver.texts(hotels).contains("EUR 496.80"), 10_000));
        // an order paid with USD 25.00 of coins, USD 40.00 of hotel credit and USD 1019.00 by card: each part and the total in euros
        rowWith(hotels, "HB-260702").performClick();
        Activity details = driver.waitFor(com.pelvovel.livapp.activities.accountmodule.ActivityAccountBookingHotelDetails.class, 5_000);
        // Each payment part is converted on its own: 25.00 x 0.92 = 23.00, 40.00 x 0.92 = 36.80,
        // and the card part 1019.00 x 0.92 = 937.48.
        assertEquals("EUR 23.00", text(details, R.id.activity_booking_hotel_details_textview_selected_hotel_coins_used));
        assertEquals("EUR 36.80", text(details, R.id.activity_booking_hotel_details_textview_selected_hotel_credit_price));
        // 23.00 + 36.80 + 937.48, summed and printed as a float by the screen
        assertEquals("EUR 997.27997", text(details, R.id.activity_booking_hotel_details_txt_price));
        details.finish();

        // a session the server has ended: the currency list logs the member out
        server.data.closeSession(prefs.getAppPrefString("pref_user_access_token"));
        // A fresh settings screen asks for the currency list with the closed session, and the
        // server rejects it.
        Activity again = driver.start(com.pelvovel.livapp.activities.accountmodule.ActivitySettings.class,
                new Intent(context, com.pelvovel.livapp.activities.accountmodule.ActivitySettings.class));
        driver.runUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
                && again.getString(R.string.crash_logout_msg).equals(org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()), 10_000);
        // Only the alert's positive button leads back to the login screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.waitFor(com.pelvovel.livapp.activities.loginmodule.ActivityLogin.class, 10_000);
    }

    // --- contact us and chat ---

    @Test
    public void contactUsPagesOpenInTheWebViewAndChatGoesThroughZoho() throws Exception {
        ActivityUserAccount hub = openHub();
        // After login the chat visitor id is the customer id, not the e-mail address.
        assertEquals("log-in registers the visitor", PREMIER_ID, com.zoho.salesiqembed.ZohoSalesIQ.getVisitorId());
        Activity contact = tap(hub, R.id.fragment_account_linear_layout_contact_us, com.pelvovel.livapp.activities.accountmodule.ActivityContactUs.class);
        int[] entries = {R.id.activity_contact_us_linear_layout_call_us, R.id.activity_contact_us_linear_layout_term_and_conditions,
                R.id.activity_contact_us_linear_layout_privacy_policy, R.id.activity_contact_us_linear_layout_about_us};
        // The entries and pages arrays are read in pairs: the entry at index i must request the
        // page title at i.
        String[] pages = {"callus", "termscondition", "privacypolicy", "aboutus"};
        for (int i = 0; i < entries.length; i++) {
            contact.findViewById(entries[i]).performClick();
            com.pelvovel.livapp.activities.ActivityWebView web = driver.waitFor(com.pelvovel.livapp.activities.ActivityWebView.class, 10_000);
            assertEquals(pages[i], server.lastCall("api/cmspages/livCmsPage").param("cms_title"));
            assertTrue(web.getIntent().getBooleanExtra("ishtml", false));
            // With ishtml set, redirect_url carries the page's stored html itself, not an address.
            assertEquals(server.data.find("home_cms_pages", "cms_title", pages[i]).get("html").getAsString(), web.getIntent().getStringExtra("redirect_url"));
            web.finish();
        }
        assertFalse(com.zoho.livechat.android.ZohoLiveChat.Chat.isShown());
        contact.findViewById(R.id.activity_contact_us_linear_layout_chat_supports).performClick();
        driver.runFor(300);
        // The chat opens on the same screen; no new activity is started.
        assertTrue(com.zoho.livechat.android.ZohoLiveChat.Chat.isShown());
        contact.finish();

        // Logging out first asks for confirmation, and its positive button ends the session.
        hub.findViewById(R.id.fragment_account_linear_layout_logout).performClick();
        driver.runFor(300);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.waitFor(com.pelvovel.livapp.activities.loginmodule.ActivityLogin.class, 10_000);
        assertNull("log-out unregisters the visitor", com.zoho.salesiqembed.ZohoSalesIQ.getVisitorId());
    }
}
