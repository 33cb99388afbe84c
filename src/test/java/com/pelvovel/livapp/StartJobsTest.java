/*
 * Drives the app through Robolectric from the splash screen to log-in, home and log-out, checking
 * themes, stored preferences, dialog messages and the requests the server recorded. Each test
 * starts activities through driver and then lets time pass with runFor, runUntil or waitFor,
 * because the app's work only finishes as that time passes. The helper methods read a preference,
 * the resolved primary colour, the latest alert message and an ImageView's drawable resource, so
 * the tests can compare them with expected values.
 */
package com.pelvovel.livapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelvovel.livapp.activities.ActivityHome;
import com.pelvovel.livapp.activities.ActivitySplash;
import com.pelvovel.livapp.activities.flightmodule.ActivityFlightSearch;
import com.pelvovel.livapp.activities.loginmodule.ActivityLogin;
import com.pelvovel.livapp.activities.vvthotelmodule.ActivityHotelSearch;
import com.pelvovel.livapp.helpers.Constant;
import com.pelvovel.livapp.helpers.Utility;
import com.pelvovel.livapp.standin.BackendStandIn;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** The splash, log-in, home and log-out, against the backend stand-in. */
public class StartJobsTest extends AppTestBase {

    /**
     * Reads a string preference through Utility; the tests expect an empty string for a token or
     * e-mail that is absent after a refused log-in or a log-out.
     */
    private String pref(Activity activity, String key) {
        return new Utility(activity).getAppPrefString(key);
    }

    /**
     * resolveRefs is true, so a chain of references ends in the final colour in data; comparing
     * these values tells two themes apart without naming their styles.
     */
    private static int colorPrimary(android.content.res.Resources.Theme theme) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(androidx.appcompat.R.attr.colorPrimary, value, true);
        return value.data;
    }

    /**
     * Returns null when no alert is showing, which lets runUntil poll it until a message appears.
     */
    private String latestDialogMessage() {
        AlertDialog dialog = AppDriver.shownAlert();
        return dialog == null ? null : shadowOf(dialog).getMessage().toString();
    }

    /**
     * Fills both fields before the click, then lets 1500 ms pass so a local check dialog or a
     * request has run before the caller asserts.
     */
    private void tapLogin(Activity login, String email, String password) throws Exception {
        ((EditText) login.findViewById(R.id.activity_login_editext_email)).setText(email);
        ((EditText) login.findViewById(R.id.activity_login_edittext_password)).setText(password);
        login.findViewById(R.id.activity_login_btn_login).performClick();
        driver.runFor(1500);
    }

    @Test
    public void splashPicksTheStoredThemeAndOpensLogInOrHome() throws Exception {
        // commit writes synchronously, so the theme name is stored before the splash that reads it
        // is created.
        context.getSharedPreferences(Constant.PREFS_NAME_INFO, 0).edit().putString("app_theme_name", "denim").commit();
        ActivitySplash splash = driver.start(ActivitySplash.class, new Intent(context, ActivitySplash.class));
        // Builds a reference theme from the Denim style to compare with the splash's own theme.
        android.content.res.Resources.Theme denim = context.getResources().newTheme();
        denim.applyStyle(R.style.Theme_App_Denim, true);
        assertEquals(colorPrimary(denim), colorPrimary(splash.getTheme()));

        driver.waitFor(ActivityLogin.class, 20_000);
        assertNull("nobody logged in: no branding refresh", server.lastCall("api/authentication/dashboard"));

        Activity home = logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        assertTrue(home instanceof ActivityHome);
        driver.start(ActivitySplash.class, new Intent(context, ActivitySplash.class));
        // The first home stays current until the new splash moves on, so the wait asks for a
        // different ActivityHome instance.
        driver.runUntil(() -> driver.current() instanceof ActivityHome && driver.current() != home, 20_000);
        assertTrue(driver.current() instanceof ActivityHome);
        assertNotNull("a stored user refreshes branding and module flags", server.lastCall("api/authentication/dashboard"));
        // The module flag stored from the dashboard refresh reads 1 for the premier user.
        assertEquals(1, new Utility(home).getAppPrefInt(Constant.IS_FLIGHTS));
    }

    @Test
    public void logInRefusesABadFormLocallyAndAWrongPasswordAtTheServer() throws Exception {
        driver.start(ActivitySplash.class, new Intent(context, ActivitySplash.class));
        ActivityLogin login = driver.waitFor(ActivityLogin.class, 20_000);

        // Empty e-mail, malformed e-mail and empty password each raise a dialog; the
        // empty-password message is only checked to exist.
        tapLogin(login, "", "whatever1");
        assertEquals(login.getString(R.string.text_email_empty_msg), latestDialogMessage());
        tapLogin(login, "ava.stone-at-liv.test", "whatever1");
        assertEquals(login.getString(R.string.text_email_not_valid_msg), latestDialogMessage());
        tapLogin(login, PREMIER_EMAIL, "");
        assertNotNull(latestDialogMessage());
        assertNull("the app's own checks refuse before any request", server.lastCall("api/authentication/livAuthentication"));

        // Dismisses the last local-check dialog so that the next non-null message the poll sees is
        // the server's reply.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        tapLogin(login, PREMIER_EMAIL, "not-the-password");
        driver.runUntil(() -> latestDialogMessage() != null, 10_000);
        assertEquals("Invalid e-mail or password.", latestDialogMessage());
        // A refused log-in leaves no access token stored.
        assertEquals("", pref(login, "pref_user_access_token"));
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        tapLogin(login, PREMIER_EMAIL, PREMIER_PASSWORD);
        ActivityHome home = driver.waitFor(ActivityHome.class, 20_000);
        assertEquals(PREMIER_ID, pref(home, "pref_user_customer_id"));
        assertEquals(PREMIER_EMAIL, pref(home, "pref_user_user_email"));
        // The stored token maps back to the premier user in the server's session data, so the
        // device holds the token the server issued.
        assertEquals(PREMIER_ID, server.data.sessionUser(pref(home, "pref_user_access_token")));
    }

    @Test
    public void homeShowsThePremierMemberAndOpensTravelSearches() throws Exception {
        ActivityHome home = (ActivityHome) logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        // Waits on the coin count instead of a fixed time because the balances arrive after home
        // opens; the other labels are checked once it shows.
        driver.runUntil(() -> "1250.00".equals(text(home, R.id.activity_home_textview_user_coins_count)), 20_000);
        assertEquals("Ava Stone", text(home, R.id.activity_home_textview_username));
        assertTrue(text(home, R.id.activity_home_textview_user_id).contains(PREMIER_ID));
        assertEquals("300.00", text(home, R.id.activity_home_textview_user_credits_count));
        assertEquals(R.drawable.ic_home_liv_member_card_premier, drawableOf(home, R.id.activity_home_imageview_membership_type));

        home.findViewById(R.id.activity_home_header_rl_flights).performClick();
        driver.waitFor(ActivityFlightSearch.class, 10_000);
    }

    @Test
    public void anAccessMemberWithAnExpiredVipSubscriptionGetsHotelsOnly() throws Exception {
        ActivityHome home = (ActivityHome) logIn(ACCESS_EMAIL, ACCESS_PASSWORD);
        // Waits until the stored membership type becomes 17, then gives home 500 ms more to redraw
        // the membership card.
        driver.runUntil(() -> "17".equals(pref(home, "pref_user_membership_type")), 20_000);
        driver.runFor(500);
        assertEquals(R.drawable.ic_home_liv_member_card_access, drawableOf(home, R.id.activity_home_imageview_membership_type));

        home.findViewById(R.id.activity_home_header_rl_flights).performClick();
        driver.runFor(1500);
        // After 1500 ms home is still current, so the flights header opened nothing for type 17;
        // the hotel header then opens hotel search.
        assertTrue("type 17 may not search flights", driver.current() instanceof ActivityHome);
        home.findViewById(R.id.activity_home_header_rl_hotel).performClick();
        driver.waitFor(ActivityHotelSearch.class, 10_000);
    }

    @Test
    public void logOutFromTheDrawerAndAfterTheServerEndsTheSession() throws Exception {
        ActivityHome home = (ActivityHome) logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        driver.runFor(1000);
        String token = pref(home, "pref_user_access_token");
        // The left action-bar image opens the drawer.
        home.findViewById(R.id.custom_action_bar_for_liv_image_view_left).performClick();
        ExpandableListView menu = home.findViewById(R.id.activity_base_expandable_listview);
        // Finds the logout group by its label rather than by position; the last matching group
        // wins and logout stays -1 if none matches.
        int logout = -1;
        for (int i = 0; i < menu.getExpandableListAdapter().getGroupCount(); i++) {
            TextView label = menu.getExpandableListAdapter().getGroupView(i, false, null, menu).findViewById(R.id.lblListHeader);
            if (label.getText().toString().equals(home.getString(R.string.text_logout))) logout = i;
        }
        menu.performItemClick(null, logout, logout);
        // The logout entry raises a confirm dialog; its positive button sends the logout request.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.waitFor(ActivityLogin.class, 20_000);
        BackendStandIn.Call call = server.lastCall("api/authentication/userLogout");
        // The request carried the token the device held before logging out.
        assertEquals(token, call.param("access_token"));
        assertNull("the stand-in ended the session", server.data.sessionUser(token));
        assertEquals("", pref(driver.current(), "pref_user_email"));

        ActivityHome again = (ActivityHome) logIn(PREMIER_EMAIL, PREMIER_PASSWORD);
        driver.runFor(1000);
        // Ends the second session on the server only, leaving its token stored, so the next splash
        // presents a token the server no longer knows.
        server.data.closeSession(pref(again, "pref_user_access_token"));
        driver.start(ActivitySplash.class, new Intent(context, ActivitySplash.class));
        String ended = again.getString(R.string.crash_logout_msg);
        // runUntil returns whether the condition came true, and that result is asserted.
        assertTrue(driver.runUntil(() -> ended.equals(latestDialogMessage()), 20_000));
        AppDriver.shownAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        driver.waitFor(ActivityLogin.class, 10_000);
        // Accepting the session-ended dialog returns to log-in with the stored token cleared.
        assertEquals("", pref(driver.current(), "pref_user_access_token"));
    }

    /**
     * Reports the resource id the ImageView's drawable was created from, via Robolectric's
     * drawable shadow, so tests can compare it with R.drawable ids.
     */
    private static int drawableOf(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
