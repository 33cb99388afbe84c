/*
 * Robolectric tests that log a member in, wait for the home screen to load, then tap drawer
 * entries, home tiles, account entries and dialog buttons and check which activity each tap would
 * start, the extras it carries and the requests the server recorded. Started activities are
 * recorded rather than followed. drainIntents empties that record before a tap and nextIntent
 * pumps the main looper until the app starts something, so each assertion pairs one tap with its
 * own intent. Screens reached by waiting are driven through `driver`, and their data comes from
 * `server`, whose users, sessions and static version codes some tests change mid-test.
 * Notifications arrive either as launch intents into home or as package-scoped broadcasts to an
 * open screen.
 */
package com.pelvovel.livapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvovel.livapp.Fragments.FragmentAccount;
import com.pelvovel.livapp.Fragments.FragmentBenefits;
import com.pelvovel.livapp.Fragments.FragmentDashBoard;
import com.pelvovel.livapp.Fragments.SlideshowDialogFragment;
import com.pelvovel.livapp.activities.ActivityDashBoard;
import com.pelvovel.livapp.activities.ActivityHome;
import com.pelvovel.livapp.activities.ActivityHotelSaving;
import com.pelvovel.livapp.activities.ActivityLivFree;
import com.pelvovel.livapp.activities.ActivityLivPhotobook;
import com.pelvovel.livapp.activities.ActivitySplash;
import com.pelvovel.livapp.activities.ActivityUserAccount;
import com.pelvovel.livapp.activities.ActivityUserMembershipCard;
import com.pelvovel.livapp.activities.ActivityWebView;
import com.pelvovel.livapp.activities.BaseActivity;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountActivityBookingDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountBookingHotelDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountFlightBookingDetails;
import com.pelvovel.livapp.activities.accountmodule.ActivityAccountPassengersList;
import com.pelvovel.livapp.activities.accountmodule.ActivityContactUs;
import com.pelvovel.livapp.activities.accountmodule.ActivityMyBookings;
import com.pelvovel.livapp.activities.accountmodule.ActivitySettings;
import com.pelvovel.livapp.activities.carmodule.ActivityCarSearch;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightSearch;
import com.pelvovel.livapp.activities.loginmodule.ActivityForgotPassword;
import com.pelvovel.livapp.activities.loginmodule.ActivityLogin;
import com.pelvovel.livapp.activities.vacationrentalmodule.ActivityVacationRentalSearch;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearch;
import com.pelvovel.livapp.application.CtsApplication;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.standin.BackendStandIn;
import com.pelvovel.livapp.standin.CoreRoutes;

import java.io.File;
import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Home, drawer and membership features, against the backend stand-in. */
public class HomeJobsTest extends AppTestBase {

    /**
     * Runs before every test. The notification helpers below also clear isNotificationDisable
     * before each send, so a notification is never dropped because an earlier test left the flag
     * set.
     */
    @Before
    public void resetSharedGuards() {
        // statics of the app that outlive one test in the same sandbox
        BaseActivity.intTag = 0;
        BaseActivity.isNotificationDisable = false;
        CtsApplication.setIsCalling(false);
    }

    // --- helpers ---

    private ShadowApplication app() {
        // The shadow records every intent passed to startActivity in a queue. The helpers read
        // that queue instead of letting Robolectric launch the screens.
        return shadowOf((Application) RuntimeEnvironment.getApplication());
    }

    /** Forgets the intents started so far, so that the next one seen is the answer to the next tap. */
    private void drainIntents() {
        // Each call pops the oldest recorded intent. The empty loop body discards them until the
        // queue is empty.
        while (app().getNextStartedActivity() != null) {
        }
    }

    /** Lets the app run (without following its intents) until it starts an activity; returns that intent or null. */
    private Intent nextIntent(long ms) throws InterruptedException {
        // Deadline in real wall-clock time. Each round pops one intent. If none is there, it
        // advances the main looper's fake clock by 100 ms so delayed posts fire, then sleeps 10 ms
        // of real time so background work can post its results. Because of this the fake clock can
        // run far ahead of ms: nextIntent(300) may make about thirty rounds, which is roughly 3 s
        // of looper time.
        long end = System.currentTimeMillis() + ms;
        while (System.currentTimeMillis() < end) {
            Intent intent = app().getNextStartedActivity();
            if (intent != null) return intent;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
        // One last poll after the deadline, so an intent started during the final idle is not
        // lost. Null means nothing was started.
        return app().getNextStartedActivity();
    }

    private static String target(Intent intent) {
        // Gives the class name of an explicit intent. For a null intent it gives "null", and for
        // an implicit intent with no component it gives the intent's toString, so a failed
        // comparison shows what was started instead.
        return intent == null || intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
    }

    private void assertOpens(Class<?> cls, Intent intent) {
        // The null check comes first, so a tap that started nothing fails with the screen's name
        // rather than a NullPointerException.
        assertNotNull("expected " + cls.getSimpleName() + " to open", intent);
        assertEquals(cls.getName(), target(intent));
    }

    /** Logs in and waits until home has loaded its data (membership, coins, savings). */
    private ActivityHome home(String email, String password) throws Exception {
        // logIn must land on ActivityHome. The reservations-list request is used as the sign that
        // home has sent its loading requests. The extra 500 ms lets the responses reach the views.
        Activity activity = logIn(email, password);
        assertTrue("home after log-in", activity instanceof ActivityHome);
        driver.runUntil(() -> server.lastCall("api/getReservationsList") != null, 20_000);
        driver.runFor(500);
        // The log-in and splash screens finished during log-in are destroyed here, so later
        // lookups of the current screen see home.
        destroyFinished();
        return (ActivityHome) activity;
    }

    /** Runs the main looper once (taps through RxView and ButterKnife reach the app on it). */
    private static void idle() {
        // Runs every task already due on the main looper without moving its clock forward, unlike
        // idleFor or driver.runFor.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Takes the screens the app finished through the rest of their life, as the system does. */
    private void destroyFinished() {
        // Goes over every controller the driver started. A screen the app finished but the system
        // never tore down is moved through pause, stop and destroy. Errors from pause or stop on a
        // screen already past that state are swallowed, so destroy is still reached.
        for (org.robolectric.android.controller.ActivityController<? extends Activity> controller : driver.started) {
            Activity activity = controller.get();
            if (activity.isFinishing() && !activity.isDestroyed()) {
                try {
                    controller.pause();
                } catch (RuntimeException ignored) {
                }
                try {
                    controller.stop();
                } catch (RuntimeException ignored) {
                }
                controller.destroy();
            }
        }
    }

    private String pref(String key) {
        // Reads through the app's own Utility bound to the driver's current screen. After a
        // log-out the tests expect cleared keys to read as the empty string.
        return new Utility(driver.current()).getAppPrefString(key);
    }

    private AlertDialog latestAlert() {
        return AppDriver.shownAlert();
    }

    private String alertMessage() {
        AlertDialog dialog = latestAlert();
        // Null when no alert is up. Otherwise the message goes through String.valueOf, so an alert
        // without a message compares as "null" instead of throwing.
        return dialog == null ? null : String.valueOf(shadowOf(dialog).getMessage());
    }

    private void tapAlertOk() {
        AlertDialog dialog = latestAlert();
        assertNotNull("a dialog", dialog);
        // Fails the test when no alert is up, instead of throwing on a null dialog.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private ExpandableListView drawer(Activity activity) {
        // The drawer's list lives in the base activity's layout, so it is found the same way on
        // every BaseActivity.
        return activity.findViewById(R.id.activity_base_expandable_listview);
    }

    /** Taps the drawer's group with this title (the drawer is opened first with the menu icon). */
    private void tapDrawer(BaseActivity activity, int titleRes) {
        // The drawer is opened with the left menu icon before each tap. Groups are then matched by
        // MenuModel.menuName against the string resource, not by position, so hidden groups do not
        // shift the match. The click goes to the group's flat position with a null view, and the
        // group index doubles as the id. If no title matches, the test fails with the missing
        // title.
        activity.mImageViewLeft.performClick();
        ExpandableListView list = drawer(activity);
        String title = activity.getString(titleRes);
        for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++) {
            if (title.equals(((com.pelvovel.livapp.models.MenuModel) list.getExpandableListAdapter().getGroup(g)).menuName)) {
                list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(g)), g);
                return;
            }
        }
        throw new AssertionError("no drawer item " + title);
    }

    /** Taps child c of the drawer's LIV Travel group (group 2). */
    private void tapTravelChild(BaseActivity activity, int c) {
        // Group 2 is assumed to be the travel group.
        activity.mImageViewLeft.performClick();
        ExpandableListView list = drawer(activity);
        // A child has a flat list position only while its group is expanded, so the group is
        // expanded before the packed child position is converted.
        list.expandGroup(2);
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(2, c)), c);
    }

    /**
     * Builds the intent home receives when it is reopened from a tapped notification. It is only
     * returned, so the caller chooses how to start it.
     */
    private Intent launchHome(String type, String data, String body) {
        BaseActivity.isNotificationDisable = false;
        Intent intent = new Intent(context, ActivityHome.class);
        intent.putExtra("fromSplash", true);
        intent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, true);
        intent.putExtra(Constant.CONST_NOTIFICATION_TYPE, type);
        // The data extra is left out entirely when null, as for the list types and the coins type
        // in the tests below.
        if (data != null) intent.putExtra(Constant.CONST_NOTIFICATION_DATA, data);
        intent.putExtra(Constant.CONST_NOTIFICATION_BODY, body);
        return intent;
    }

    private void broadcast(String type, String title, String data, String body) {
        BaseActivity.isNotificationDisable = false;
        // setPackage limits delivery to this app's receivers for that action. The looper is then
        // idled so the receiver has run, and its dialog is showing, before the caller asserts.
        Intent intent = new Intent(Constant.CONST_NOTIFICATION_CONNECTION).setPackage(context.getPackageName());
        intent.putExtra(Constant.CONST_IS_FROM_NOTIFICATION, true);
        intent.putExtra(Constant.CONST_NOTIFICATION_TYPE, type);
        intent.putExtra(Constant.CONST_NOTIFICATION_TITLE, title);
        if (data != null) intent.putExtra(Constant.CONST_NOTIFICATION_DATA, data);
        intent.putExtra(Constant.CONST_NOTIFICATION_BODY, body);
        context.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The coins popup among the dialogs shown, or null. */
    private static Dialog coinsPopup() {
        // Scans every dialog shown so far and returns the first one that is still showing and
        // holds the coins counter. Dismissed popups are skipped.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.findViewById(R.id.popup_coins) != null) return dialog;
        }
        return null;
    }

    private static String coinsShown() {
        Dialog popup = coinsPopup();
        // The counter's current text, or null while no coins popup is showing.
        return popup == null ? null : ((TextView) popup.findViewById(R.id.popup_coins)).getText().toString();
    }

    private static boolean hasCoachMark(View view) {
        // Depth-first search of the view tree. The coach mark view is matched by its class name as
        // a string, so the test needs no compile-time reference to that view class.
        if (view.getClass().getName().equals("com.getkeepsafe.taptargetview.TapTargetView")) return true;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) if (hasCoachMark(group.getChildAt(i))) return true;
        }
        return false;
    }

    // --- job 1: the drawer ---

    @Test
    public void drawerItemsOpenTheirScreens() throws Exception {
        // A premier member sees all five children under the travel group.
        ActivityHome home = home(PREMIER_EMAIL, PREMIER_PASSWORD);
        assertEquals("premier member: all five travel children", 5, drawer(home).getExpandableListAdapter().getChildrenCount(2));

        drainIntents();
        tapDrawer(home, R.string.text_home);
        // Tapping Home while already on home must start nothing within 300 ms.
        assertNull("Home on home stays", nextIntent(300));

        tapDrawer(home, R.string.text_home_liv_list_global);
        Intent global = nextIntent(5000);
        assertOpens(ActivityWebView.class, global);
        // The list link needs a customer token first. The request path ends with the member's id.
        assertNotNull(server.lastCall("utilities/authtoken/getcustomertoken/" + PREMIER_ID));
        // The redirect URL must end with the global-list path and a token made of a fixed prefix
        // followed by lowercase hex digits, so a missing or malformed token fails here.
        assertTrue(global.getStringExtra("redirect_url"), global.getStringExtra("redirect_url").matches(".*/livclub/list/global\\?token=liv-[0-9a-f]+"));

        tapDrawer(home, R.string.text_home_liv_deals);
        Intent deals = nextIntent(5000);
        assertOpens(ActivityWebView.class, deals);
        assertTrue(deals.getStringExtra("redirect_url").contains("/livclub/deals?token=liv-"));

        // Travel children in drawer order. Null marks the cruise child, which opens a web view at
        // the URL the cruise request returned, not a screen of its own.
        Class<?>[] travel = {ActivityHotelSearch.class, ActivityVacationRentalSearch.class, ActivityFlightSearch.class, null, ActivityCarSearch.class};
        for (int c = 0; c < travel.length; c++) {
            tapTravelChild(home, c);
            Intent intent = nextIntent(5000);
            if (travel[c] != null) {
                assertOpens(travel[c], intent);
            } else {
                assertOpens(ActivityWebView.class, intent);
                assertEquals("https://cruises.liv.test/members/100101?club=51", intent.getStringExtra("redirect_url"));
                // The cruise request sends the member's id in a parameter named email.
                assertEquals(PREMIER_ID, server.lastCall("api/cruises/cruiseUrl").param("email"));
            }
        }

        tapDrawer(home, R.string.text_home_liv_free);
        assertOpens(ActivityLivFree.class, nextIntent(1000));
        tapDrawer(home, R.string.text_home_my_profile);
        assertOpens(ActivityUserAccount.class, nextIntent(1000));

        tapDrawer(home, R.string.text_home_feedback);
        // Feedback opens a chooser wrapping an ACTION_SENDTO mailto intent. Its body must carry
        // the app version, the device model and the OS release.
        Intent chooser = nextIntent(1000);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals("feedback@livclub.example", mail.getData().getSchemeSpecificPart());
        String body = mail.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(body, body.contains("App version: 1.0") && body.contains(Build.MODEL) && body.contains(Build.VERSION.RELEASE));

        tapDrawer(home, R.string.title_contactus);
        // Contact fetches the CMS page titled callus and hands its HTML to the web view in
        // redirect_url, with ishtml set to true.
        Intent contact = nextIntent(5000);
        assertOpens(ActivityWebView.class, contact);
        assertEquals("callus", server.lastCall("api/cmspages/livCmsPage").param("cms_title"));
        assertTrue(contact.getBooleanExtra("ishtml", false));
        assertTrue(contact.getStringExtra("redirect_url").contains("+1 800 555 0148"));
        assertEquals("Call us", contact.getStringExtra("title"));

        tapDrawer(home, R.string.text_logout);
        // Confirming the log-out must close the session on the server for the token the app sent,
        // and clear the stored e-mail.
        tapAlertOk();
        driver.waitFor(ActivityLogin.class, 10_000);
        String token = server.lastCall("api/authentication/userLogout").param("access_token");
        assertNull("the server closed the session", server.data.sessionUser(token));
        assertEquals("", pref("pref_user_email"));
    }

    @Test
    public void accessMemberGetsOnlyTheHotelTravelEntries() throws Exception {
        ActivityHome home = home(ACCESS_EMAIL, ACCESS_PASSWORD);
        // Membership type 17 is stored on log-in, and the travel group then holds only the hotel
        // child.
        assertEquals("17", pref("pref_user_membership_type"));
        assertEquals("type 17: the hotel child alone", 1, drawer(home).getExpandableListAdapter().getChildrenCount(2));
        drainIntents();
        tapTravelChild(home, 0);
        assertOpens(ActivityHotelSearch.class, nextIntent(1000));

        // Each of the four non-hotel header tiles must start nothing within 300 ms for type 17.
        // Only the hotel tile opens its search.
        for (int tile : new int[]{R.id.activity_home_header_rl_flights, R.id.activity_home_header_rl_car,
                R.id.activity_home_header_rl_cruise, R.id.activity_home_header_rl_vacation_rental}) {
            home.findViewById(tile).performClick();
            assertNull("tile blocked for type 17", nextIntent(300));
        }
        home.findViewById(R.id.activity_home_header_rl_hotel).performClick();
        assertOpens(ActivityHotelSearch.class, nextIntent(1000));
        // For this member no cruise request is ever made, neither from the drawer nor from the
        // tiles.
        assertNull("no cruise request for type 17", server.lastCall("api/cruises/cruiseUrl"));

        // job 6 for type 17: the photobook shows the placeholder grid, not the member's photos
        home.findViewById(R.id.activity_home_linear_liv_photobook).performClick();
        ActivityLivPhotobook book = driver.waitFor(ActivityLivPhotobook.class, 5000);
        // Waits until the photobook grid has an adapter. Type 17 gets the access-member adapter
        // with 9 cells, and the count needed for the next photobook is hidden.
        driver.runUntil(() -> ((RecyclerView) book.findViewById(R.id.activity_liv_photobook_recyclerview_user_photobook)).getAdapter() != null, 10_000);
        RecyclerView grid = book.findViewById(R.id.activity_liv_photobook_recyclerview_user_photobook);
        assertTrue(grid.getAdapter() instanceof ActivityLivPhotobook.LivPhotobookAccessMemberAdapter);
        assertEquals(9, grid.getAdapter().getItemCount());
        assertEquals(View.GONE, book.findViewById(R.id.activity_liv_photobook_textview_needed_count_for_next_photobook).getVisibility());
        assertEquals("2", ((TextView) book.findViewById(R.id.activity_liv_photobook_textview_total_posted_count)).getText().toString());
    }

    // --- job 2 (and the home header of job 5) ---

    @Test
    public void homeShowsTheMemberAndItsTilesOpenTheirScreens() throws Exception {
        ActivityHome home = home(PREMIER_EMAIL, PREMIER_PASSWORD);
        // Collects the texts of all views under the window, so the coin and amount figures can be
        // checked without knowing their view ids.
        List<String> texts = AppDriver.texts(home.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("1250.00") && texts.contains("300.00"));
        assertEquals("18", pref("pref_user_membership_type"));
        assertEquals("1250.00", pref("pref_user_available_coins"));
        assertEquals("2019-03-15T10:00:00", pref("pref_user_membership_since"));

        drainIntents();
        // Only the second column, the path each list URL must contain, is checked in the loop
        // below.
        String[][] lists = {{"1", "/livclub/list/global?token="}, {"2", "/livclub/list/local?token="}, {"3", "/livclub/deals?token="}};
        int[] listTiles = {R.id.activity_home_linear_liv_list_global, R.id.activity_home_linear_liv_list_local, R.id.activity_home_linear_liv_deals};
        for (int i = 0; i < listTiles.length; i++) {
            home.findViewById(listTiles[i]).performClick();
            Intent intent = nextIntent(5000);
            assertOpens(ActivityWebView.class, intent);
            assertTrue(intent.getStringExtra("redirect_url"), intent.getStringExtra("redirect_url").contains(lists[i][1]));
        }
        // tiles and screens are parallel arrays: the tile at index i must open the screen at index
        // i, so both must change together.
        int[] tiles = {R.id.activity_home_linear_layout_hotel_saving, R.id.activity_home_linear_liv_free, R.id.activity_home_linear_liv_photobook,
                R.id.activity_home_header_rl_flights, R.id.activity_home_header_rl_hotel, R.id.activity_home_header_rl_car,
                R.id.activity_home_header_rl_vacation_rental, R.id.activity_home_relative_user_main};
        Class<?>[] screens = {ActivityHotelSaving.class, ActivityLivFree.class, ActivityLivPhotobook.class, ActivityFlightSearch.class,
                ActivityHotelSearch.class, ActivityCarSearch.class, ActivityVacationRentalSearch.class, ActivityUserAccount.class};
        for (int i = 0; i < tiles.length; i++) {
            home.findViewById(tiles[i]).performClick();
            assertOpens(screens[i], nextIntent(1000));
        }
        home.findViewById(R.id.activity_home_header_rl_cruise).performClick();
        Intent cruise = nextIntent(5000);
        assertOpens(ActivityWebView.class, cruise);
        assertEquals("https://cruises.liv.test/members/100101?club=51", cruise.getStringExtra("redirect_url"));

        // a session the server no longer knows: the cruise request is refused with E003 and the app logs out
        server.data.closeSession(pref("pref_user_access_token"));
        // Lets 1.1 s of looper time pass before the same tile is tapped again. The other retaps in
        // these tests keep the same gap.
        driver.runFor(1100);
        home.findViewById(R.id.activity_home_header_rl_cruise).performClick();
        // The refused cruise request must raise the crash-logout alert. OK on it returns to log-in
        // with the access token cleared.
        driver.runUntil(() -> latestAlert() != null && home.getString(R.string.crash_logout_msg).equals(alertMessage()), 5000);
        tapAlertOk();
        driver.waitFor(ActivityLogin.class, 5000);
        assertEquals("", pref("pref_user_access_token"));
    }

    // --- job 3 ---

    @Test
    public void hotelSavingsShowTheTotalAndEachOrder() throws Exception {
        ActivityHome home = home(PREMIER_EMAIL, PREMIER_PASSWORD);
        // The home total is the sum of the three orders listed below: 148.60 + 271.25 + 60.00 =
        // 479.85.
        assertEquals("$479.85", ((TextView) home.findViewById(R.id.activity_home_textview_total_saving_amount)).getText().toString());

        home.findViewById(R.id.activity_home_linear_layout_hotel_saving).performClick();
        ActivityHotelSaving saving = driver.waitFor(ActivityHotelSaving.class, 5000);
        RecyclerView list = saving.findViewById(R.id.activity_hotel_saving_recyclerview_hotel_list);
        // Waits until all three order rows are laid out, not just until the adapter is set.
        driver.runUntil(() -> list.getAdapter() != null && list.getChildCount() == 3, 10_000);
        assertEquals("$479.85", saving.mTextViewSavingAmount.getText().toString());
        List<String> rows = AppDriver.texts(list);
        // The texts come row by row, date then amount, so this string also fixes the order of the
        // rows.
        assertEquals("[11 Mar, 2026, USD 148.60, 02 Jul, 2026, USD 271.25, 10 May, 2031, USD 60.00]", rows.toString());
        BackendStandIn.Call call = server.lastCall("api/getReservationsList");
        // The reservations request identifies the member by a header, not a parameter, and asks
        // for USD.
        assertEquals(PREMIER_ID, call.header("x-member-id"));
        assertEquals("USD", call.param("currency"));
    }

    // --- jobs 4 and 7: account hub and membership card ---

    @Test
    public void accountHubShowsTheMemberAndOpensItsEntries() throws Exception {
        ActivityHome home = home(PREMIER_EMAIL, PREMIER_PASSWORD);
        home.findViewById(R.id.activity_home_relative_user_main).performClick();
        ActivityUserAccount account = driver.waitFor(ActivityUserAccount.class, 5000);
        // A short run so the hub's views are bound before their texts are read.
        driver.runFor(300);
        assertEquals("Ava Stone", ((TextView) account.findViewById(R.id.fragment_account_text_view_user_name)).getText().toString());
        assertEquals("Version 1.0", ((TextView) account.findViewById(R.id.fragment_account_textview_version_name)).getText().toString());

        // entries and screens are parallel arrays, like the home tiles above.
        drainIntents();
        int[] entries = {R.id.fragment_account_linear_layout_booking, R.id.fragment_account_linear_layout_passengers,
                R.id.fragment_account_linear_layout_contact_us, R.id.fragment_account_linear_layout_settings};
        Class<?>[] screens = {ActivityMyBookings.class, ActivityAccountPassengersList.class, ActivityContactUs.class, ActivitySettings.class};
        for (int i = 0; i < entries.length; i++) {
            account.findViewById(entries[i]).performClick();
            assertOpens(screens[i], nextIntent(1000));
        }
        // Log-out first shows a confirmation. The negative button must dismiss it without any
        // log-out request reaching the server.
        account.findViewById(R.id.fragment_account_linear_layout_logout).performClick();
        idle();
        assertEquals(account.getString(R.string.text_logout_msg), alertMessage());
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertNull("No keeps the member logged in", server.lastCall("api/authentication/userLogout"));

        // job 4: the membership card with its QR code, kept in the app's files
        File qr = new File(account.getExternalFilesDir(null), PREMIER_ID + "_LivQRCode.png");
        // The QR file is deleted first, so waiting for it to exist proves this visit wrote it.
        qr.delete();
        account.findViewById(R.id.fragment_account_linear_layout_membership_card).performClick();
        ActivityUserMembershipCard card = driver.waitFor(ActivityUserMembershipCard.class, 5000);
        // The file's existence is the signal that the card has generated its code. The extra 300
        // ms lets the card show it.
        driver.runUntil(qr::exists, 10_000);
        driver.runFor(300);
        List<String> texts = AppDriver.texts(card.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Ava Stone") && texts.contains(PREMIER_ID) && texts.contains("Member since 2019"));
        assertEquals(View.VISIBLE, card.findViewById(R.id.activity_account_liv_membership_card_textview_member_status).getVisibility());
        ImageView code = card.findViewById(R.id.activity_account_liv_membership_card_imageview_qr_code);
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        // The image must be a bitmap drawable 200 pixels wide.
        assertEquals(200, ((BitmapDrawable) code.getDrawable()).getBitmap().getWidth());
        // The QR code is requested from the server with the member's id in the path.
        assertNotNull(server.lastCall("customers/" + PREMIER_ID + "/qrcode"));
    }

    // --- job 5 ---

    @Test
    public void livFreeShowsReferralProgressAndSharesTheLink() throws Exception {
        ActivityHome home = home(PREMIER_EMAIL, PREMIER_PASSWORD);
        home.findViewById(R.id.activity_home_linear_liv_free).performClick();
        ActivityLivFree free = driver.waitFor(ActivityLivFree.class, 5000);
        // The share-link row becoming visible is taken as the sign that the referral data has
        // loaded.
        driver.runUntil(() -> free.findViewById(R.id.activity_liv_free_relative_share_your_link).getVisibility() == View.VISIBLE, 10_000);
        assertEquals("I need 1 more personal customer members",
                ((TextView) free.findViewById(R.id.activity_liv_free_textview_i_need_more_personal_customer_members)).getText().toString());
        assertTrue(((TextView) free.findViewById(R.id.activity_liv_free_textview_my_membership_level)).getText().toString().contains("PREMIERE"));
        String link = ((TextView) free.findViewById(R.id.activity_liv_free_textview_your_refer_link)).getText().toString();
        // The referral link must end with the join path carrying the member's e-mail as the ref
        // value.
        assertTrue(link, link.endsWith("/livclub/join?ref=ava.stone@liv.test"));

        drainIntents();
        free.findViewById(R.id.activity_liv_free_relative_share_your_link).performClick();
        // Sharing goes through a chooser wrapping an ACTION_SEND intent whose text contains the
        // shown link.
        Intent chooser = nextIntent(1000);
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(link));

        // three referrals reach the goal
        server.data.user(PREMIER_ID).addProperty("referrals", 3);
        // A new screen is started so the changed user data on the server is read again. With 3
        // referrals the needed count reads 0 instead of 1.
        ActivityLivFree again = driver.start(ActivityLivFree.class, new Intent(context, ActivityLivFree.class));
        driver.runUntil(() -> ((TextView) again.findViewById(R.id.activity_liv_free_textview_i_need_more_personal_customer_members)).getText().toString().contains("0"), 10_000);
        assertEquals("I need 0 more personal customer members",
                ((TextView) again.findViewById(R.id.activity_liv_free_textview_i_need_more_personal_customer_members)).getText().toString());

        // a subscription without an id ends in the error dialog, not a crash
        com.google.gson.JsonObject noId = new com.google.gson.JsonObject();
        noId.addProperty("IsActive", "true");
        server.data.user(PREMIER_ID).getAsJsonArray("subscriptions").add(noId);
        driver.start(ActivityLivFree.class, new Intent(context, ActivityLivFree.class));
        assertTrue(driver.runUntil(() -> context.getString(R.string.no_details_found).equals(alertMessage()), 10_000));
    }

    // --- job 6 ---

    @Test
    public void photobookShowsTheGridLoadsMoreAndOpensTheSlideshow() throws Exception {
        ActivityHome home = home(PREMIER_EMAIL, PREMIER_PASSWORD);
        home.findViewById(R.id.activity_home_linear_liv_photobook).performClick();
        ActivityLivPhotobook book = driver.waitFor(ActivityLivPhotobook.class, 5000);
        RecyclerView grid = book.findViewById(R.id.activity_liv_photobook_recyclerview_user_photobook);
        // Waits until ten cells are laid out: nine photos plus the load-more cell.
        driver.runUntil(() -> grid.getAdapter() != null && grid.getChildCount() == 10, 10_000);
        assertEquals("9 photos and the load-more cell", 10, grid.getAdapter().getItemCount());
        assertEquals("12", ((TextView) book.findViewById(R.id.activity_liv_photobook_textview_total_posted_count)).getText().toString());
        // Of the 12 posted photos only 9 come in the first page. The next-photobook count is shown
        // here, unlike for type 17.
        assertEquals("47", ((TextView) book.findViewById(R.id.activity_liv_photobook_textview_needed_count_for_next_photobook)).getText().toString());
        assertEquals("@ava.stone.travels", ((TextView) book.findViewById(R.id.activity_liv_photobook_textview_username)).getText().toString());
        assertEquals(PREMIER_ID, server.lastCall("api/cmspages/getPhotoBook").param("member_id"));

        // The load-more cell is child 9, the tenth cell. Its request must use offset 9, the number
        // of photos already shown.
        grid.getChildAt(9).findViewById(R.id.raw_liv_photobook_item_relative_load_more).performClick();
        driver.runUntil(() -> grid.getAdapter().getItemCount() == 12, 10_000);
        assertEquals("9", server.lastCall("api/cmspages/getNextPhoto").param("offset"));
        driver.runFor(300);
        // After the second page, 12 items match the 12 posted, so no load-more cell is added.
        assertEquals("all photos loaded: no load-more cell", 12, grid.getChildCount());

        // Child 10 is the eleventh photo. The slideshow counts from 1, so it reads 11 of 12.
        grid.getChildAt(10).findViewById(R.id.raw_liv_photobook_item_imageview_photobook_image).performClick();
        driver.runFor(300);
        Fragment slideshow = book.getSupportFragmentManager().findFragmentByTag("slideshow");
        assertTrue(slideshow instanceof SlideshowDialogFragment);
        TextView count = slideshow.getView().findViewById(R.id.activity_liv_photobook_gallery_textview_count);
        assertEquals("11 of 12", count.getText().toString());
    }

    // --- job 8 ---

    @Test
    public void forcedUpdateFollowsTheServerAndTheStoredFlagOffline() throws Exception {
        // The version codes are statics on CoreRoutes. The finally block puts both back to 1, so a
        // failed assertion cannot leak a forced update into later tests.
        try {
            // forced: the app's version code 1 is below the minimum
            CoreRoutes.sLatestVersionCode = 2;
            CoreRoutes.sMinimumVersionCode = 2;
            ActivityLogin login = start(ActivityLogin.class);
            driver.runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.popup_dialog_common_layout_text_view_ok) != null, 5000);
            Dialog forced = ShadowDialog.getLatestDialog();
            assertEquals(View.GONE, forced.findViewById(R.id.popup_dialog_common_layout_text_view_cancel).getVisibility());
            // The version check sends the app's own code, which is 1.
            assertEquals("1", server.lastCall("api/updateversion/froceToUpdate").param("app_version_code"));
            assertEquals("true", new Utility(login).getAppPrefStringInfo("is_force_update"));
            drainIntents();
            forced.findViewById(R.id.popup_dialog_common_layout_text_view_ok).performClick();
            // OK on the forced dialog opens an ACTION_VIEW whose data ends with the app's package
            // name.
            Intent store = nextIntent(500);
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertTrue(store.getDataString().endsWith(context.getPackageName()));

            // optional: a newer version exists, the installed one is still allowed
            CoreRoutes.sMinimumVersionCode = 1;
            start(ActivityLogin.class);
            // Waits for a dialog other than the forced one, since getLatestDialog would still
            // return that one.
            driver.runUntil(() -> ShadowDialog.getLatestDialog() != forced && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.popup_dialog_common_layout_text_view_cancel) != null, 5000);
            Dialog optional = ShadowDialog.getLatestDialog();
            assertEquals(View.VISIBLE, optional.findViewById(R.id.popup_dialog_common_layout_text_view_cancel).getVisibility());
            assertEquals("notforce", new Utility(login).getAppPrefStringInfo("is_force_update"));
            optional.findViewById(R.id.popup_dialog_common_layout_text_view_cancel).performClick();
            assertFalse(optional.isShowing());

            // up to date: a message that goes away by itself
            CoreRoutes.sLatestVersionCode = 1;
            start(ActivityLogin.class);
            assertTrue(driver.runUntil(() -> "The app is up to date.".equals(alertMessage()), 5000));
            driver.runFor(3500);
            assertNull(latestAlert());

            // offline: the stored flag decides, without a request
            new Utility(login).writeInfoSharedPreferencesString("is_force_update", "true");
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE);
            shadowOf(connectivity).setActiveNetworkInfo(null);
            BackendStandIn.Call lastCheck = server.lastCall("api/updateversion/froceToUpdate");
            start(ActivityLogin.class);
            driver.runFor(500);
            Dialog offline = ShadowDialog.getLatestDialog();
            assertTrue(offline.isShowing());
            assertEquals(View.GONE, offline.findViewById(R.id.popup_dialog_common_layout_text_view_cancel).getVisibility());
            // Compared by identity: the last recorded check must be the same object as before this
            // start, which proves no new request was made.
            assertTrue("no request offline", lastCheck == server.lastCall("api/updateversion/froceToUpdate"));
        } finally {
            CoreRoutes.sLatestVersionCode = 1;
            CoreRoutes.sMinimumVersionCode = 1;
        }
    }

    // --- job 9 ---

    @Test
    public void notificationLaunchesLeadWhereTheirTypeSays() throws Exception {
        ActivityHome home = home(PREMIER_EMAIL, PREMIER_PASSWORD);

        // a tapped "global" push: the splash passes it on to home, which opens the global list
        Intent push = new Intent(context, ActivitySplash.class);
        push.putExtra(Constant.CONST_NOTIFICATION_PARAMETER_NOTIFICATION_TYPE, "global");
        push.putExtra(Constant.CONST_NOTIFICATION_PARAMETER_BODY, "New places on LIV List");
        driver.start(ActivitySplash.class, push);
        driver.runUntil(() -> driver.current() instanceof ActivityWebView, 20_000);
        Intent list = ((Activity) driver.current()).getIntent();
        assertTrue(list.getStringExtra("redirect_url").contains("/livclub/list/global?token=liv-"));
        assertTrue(list.getBooleanExtra("isFromBaseShowBack", false));

        drainIntents();
        // Local opens the local list.
        driver.start(ActivityHome.class, launchHome("local", null, "Around you"));
        assertTrue(nextIntent(5000).getStringExtra("redirect_url").contains("/livclub/list/local?token=liv-"));

        // Generic opens the data string itself as the URL.
        driver.start(ActivityHome.class, launchHome("generic", "https://offers.liv.test/winter", "Winter offers"));
        Intent generic = nextIntent(1000);
        assertOpens(ActivityWebView.class, generic);
        assertEquals("https://offers.liv.test/winter", generic.getStringExtra("redirect_url"));

        // Each reminder type paired with the booking screen its OK must open. Two of the types
        // lead to the hotel details.
        String[][] reminders = {{"flight_three_days_remainig_for_trip", ActivityAccountFlightBookingDetails.class.getName()},
                {"activity_one_day_remainig_for_trip", ActivityAccountActivityBookingDetails.class.getName()},
                {"hotel_seven_days_remainig_for_trip", ActivityAccountBookingHotelDetails.class.getName()},
                {"saving_on_hotel_booking", ActivityAccountBookingHotelDetails.class.getName()}};
        for (String[] reminder : reminders) {
            driver.start(ActivityHome.class, launchHome(reminder[0], "{\"booking_id\":\"B-1\"}", "Your trip is near"));
            // the version check's "up to date" message stands over it for 3 s
            assertTrue(reminder[0], driver.runUntil(() -> "Your trip is near".equals(alertMessage()), 5000));
            // The queue is emptied after the alert is up, so the intent read next is the one
            // started by OK.
            drainIntents();
            tapAlertOk();
            Intent details = nextIntent(500);
            assertEquals(reminder[0], reminder[1], target(details));
            // The details screen gets the raw JSON data unchanged, along with the
            // from-notification flag.
            assertEquals("{\"booking_id\":\"B-1\"}", details.getStringExtra(Constant.CONST_NOTIFICATION_DATA));
            assertTrue(details.getBooleanExtra(Constant.CONST_IS_FROM_NOTIFICATION, false));
        }

        // For a new benefit, the URL inside the data JSON becomes the web view's redirect_url.
        driver.start(ActivityHome.class, launchHome("add_new_benefit", "{\"url\":\"https://benefits.liv.test/spa\"}", "A new benefit"));
        assertTrue(driver.runUntil(() -> "A new benefit".equals(alertMessage()), 5000));
        drainIntents();
        tapAlertOk();
        assertEquals("https://benefits.liv.test/spa", nextIntent(500).getStringExtra("redirect_url"));

        // coins and credits added: the popup counts up to the amounts of the newest award (last: the popup's
        // endless confetti starts after 3 s, so the clock is not run that far)
        driver.start(ActivityHome.class, launchHome("hotel_add_new_coin", null, "You earned coins"));
        // Real-time deadline of 5 s. idle runs due tasks without moving the looper clock, so the
        // count-up advances only through tasks already due until the counter reads 40.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end && !"40".equals(coinsShown())) {
            idle();
            Thread.sleep(20);
        }
        Dialog popup = coinsPopup();
        // The credits label holds the rest of the sentence after the coin figure, with a leading
        // space.
        assertEquals(" coins and 15 credits", ((TextView) popup.findViewById(R.id.popup_credits)).getText().toString());
        assertEquals(PREMIER_ID, server.lastCall("api/getCoinCreditValue").header("x-member-id"));
        // Advancing 2.7 s keeps the looper clock under the 3 s mentioned above. The popup stays
        // up, and the count ends at 40.00 with two decimals.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2700));
        assertTrue(popup.isShowing());
        assertEquals("the count ends at the coins", "40.00", ((TextView) popup.findViewById(R.id.popup_coins)).getText().toString());
    }

    @Test
    public void notificationBroadcastsLeadWhereTheirTypeSays() throws Exception {
        ActivityHome home = home(PREMIER_EMAIL, PREMIER_PASSWORD);
        drainIntents();

        broadcast("flight_one_day_remainig_for_trip", "Trip", "{\"booking_id\":\"F-9\"}", "Your flight is tomorrow");
        // The broadcast's body becomes the alert message while home is open. OK then starts the
        // same screens as the launch path.
        assertEquals("Your flight is tomorrow", alertMessage());
        tapAlertOk();
        assertOpens(ActivityAccountFlightBookingDetails.class, nextIntent(500));

        broadcast("saving_on_hotel_booking", "Saving", "{\"order_id\":\"HB-1\"}", "You saved on your stay");
        tapAlertOk();
        assertOpens(ActivityAccountBookingHotelDetails.class, nextIntent(500));

        broadcast("add_new_benefit", "Benefit", "{\"url\":\"https://benefits.liv.test/golf\"}", "New: golf");
        tapAlertOk();
        assertEquals("https://benefits.liv.test/golf", nextIntent(500).getStringExtra("redirect_url"));

        broadcast("generic", "Offer", "https://offers.liv.test/spring", "Spring offers");
        assertEquals("Spring offers", alertMessage());
        tapAlertOk();
        assertEquals("https://offers.liv.test/spring", nextIntent(500).getStringExtra("redirect_url"));

        broadcast("global", "LIV List", null, "New on LIV List");
        tapAlertOk();
        assertTrue(nextIntent(5000).getStringExtra("redirect_url").contains("/livclub/list/global?token=liv-"));

        broadcast("local", "LIV List", null, "Near you");
        // For local, no intent may start within 500 ms.
        assertNull("local needs no action while the app is open", nextIntent(500));

        // a second broadcast within 3 s is dropped
        BaseActivity.isNotificationDisable = false;
        // Both broadcasts are sent before the looper runs. Only the first alert must appear, and
        // its negative button dismisses it without starting anything.
        Intent first = new Intent(Constant.CONST_NOTIFICATION_CONNECTION).setPackage(context.getPackageName())
                .putExtra(Constant.CONST_IS_FROM_NOTIFICATION, true).putExtra(Constant.CONST_NOTIFICATION_TYPE, "generic")
                .putExtra(Constant.CONST_NOTIFICATION_TITLE, "One").putExtra(Constant.CONST_NOTIFICATION_BODY, "First")
                .putExtra(Constant.CONST_NOTIFICATION_DATA, "https://offers.liv.test/1");
        context.sendBroadcast(first);
        context.sendBroadcast(new Intent(first).putExtra(Constant.CONST_NOTIFICATION_BODY, "Second"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("First", alertMessage());
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();

        // A password-reset notice logs the member out once OK is tapped, clearing the stored
        // access token.
        broadcast("account_password_reset", "Security", null, "Your password was reset.");
        assertEquals("Your password was reset.", alertMessage());
        tapAlertOk();
        driver.waitFor(ActivityLogin.class, 5000);
        assertEquals("", pref("pref_user_access_token"));
    }

    // --- job 10: screens nothing started ---

    @Test
    public void forgotPasswordChecksTheAddressAndAsksTheServer() throws Exception {
        ActivityForgotPassword forgot = start(ActivityForgotPassword.class);
        TextView email = forgot.findViewById(R.id.activity_forgot_password_edit_email);
        View submit = forgot.findViewById(R.id.activity_forgot_password_btn_submit);

        // An empty address shows the empty-address alert, and a malformed one shows the
        // correct-address alert. Neither reaches the server.
        submit.performClick();
        idle();
        assertEquals(forgot.getString(R.string.text_email_empty_msg), alertMessage());
        email.setText("ava.stone@");
        // 1.1 s of looper time passes before each new tap on submit.
        driver.runFor(1100);
        submit.performClick();
        idle();
        assertEquals(forgot.getString(R.string.text_profile_error_Please_enter_the_correct_email_address), alertMessage());
        assertNull(server.lastCall("api/password/forgotPassword"));

        email.setText("nobody@liv.test");
        driver.runFor(1100);
        submit.performClick();
        // An unknown address reaches the server, which sends club_id 51, and its error text is
        // shown as an alert.
        driver.runUntil(() -> "No member uses this e-mail address.".equals(alertMessage()), 5000);
        assertEquals("51", server.lastCall("api/password/forgotPassword").param("club_id"));

        // The surrounding spaces must be trimmed: the request carries the bare address, and the
        // toast names it.
        email.setText(" ava.stone@liv.test ");
        driver.runFor(1100);
        submit.performClick();
        driver.runUntil(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains("reset"), 5000);
        assertEquals("We have sent a link to reset your password to ava.stone@liv.test.", ShadowToast.getTextOfLatestToast());
        assertEquals("ava.stone@liv.test", server.lastCall("api/password/forgotPassword").param("email"));
        // After the success toast the screen finishes by itself.
        driver.runUntil(forgot::isFinishing, 5000);
        assertTrue("the screen closes after the toast", forgot.isFinishing());
    }

    @Test
    public void dashBoardShowsCardsBenefitsAndAccountTabs() throws Exception {
        // Logging in first stores the module flags that the dashboard reads. The returned home
        // screen is not used.
        home(PREMIER_EMAIL, PREMIER_PASSWORD);
        Intent intent = new Intent(context, ActivityDashBoard.class);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_X", 180);
        intent.putExtra("EXTRA_CIRCULAR_REVEAL_Y", 320);
        intent.putExtra("fromSplash", true);
        ActivityDashBoard dash = driver.start(ActivityDashBoard.class, intent);
        // 1.6 s of looper time lets the opening run before the fragment and menu are checked.
        driver.runFor(1600);
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.activity_base_relative_container) instanceof FragmentDashBoard);
        assertEquals(View.VISIBLE, dash.mNavigationMenu.getVisibility());
        assertEquals(View.VISIBLE, dash.findViewById(R.id.fragment_dashboard_header_rl_flights).getVisibility());
        assertEquals("module flags from the log-in", 1, new Utility(dash).getAppPrefInt(Constant.IS_FLIGHTS));

        drainIntents();
        dash.findViewById(R.id.fragment_dashboard_header_rl_flights).performClick();
        assertOpens(ActivityFlightSearch.class, nextIntent(500));
        // Each tap is followed by idle, so the tile is ready before the next tap.
        idle();
        dash.findViewById(R.id.fragment_dashboard_header_rl_hotel).performClick();
        assertOpens(ActivityHotelSearch.class, nextIntent(500));
        idle();

        dash.findViewById(R.id.fragment_dashboard_header_rl_cruise).performClick();
        Intent cruise = nextIntent(5000);
        assertOpens(ActivityWebView.class, cruise);
        assertEquals("https://cruises.liv.test/members/100101?club=51", cruise.getStringExtra("redirect_url"));
        // On this first visit a coach mark view must be somewhere in the dashboard's window.
        assertTrue("first visit: coach marks over the dashboard", hasCoachMark(dash.getWindow().getDecorView()));

        // Switching the bottom menu to items 1 and 2 swaps the container to the benefits and
        // account fragments. The account fragment shows the member's name.
        dash.mNavigationMenu.setCurrentItem(1);
        driver.runFor(500);
        assertTrue(dash.getSupportFragmentManager().findFragmentById(R.id.activity_base_relative_container) instanceof FragmentBenefits);
        dash.mNavigationMenu.setCurrentItem(2);
        driver.runFor(500);
        Fragment account = dash.getSupportFragmentManager().findFragmentById(R.id.activity_base_relative_container);
        assertTrue(account instanceof FragmentAccount);
        assertTrue(AppDriver.texts(account.getView()).contains("Ava Stone"));
    }
}
