package com.pelvovel.livapp;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelvovel.livapp.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.lang.reflect.Field;
import java.util.List;

/** The backend stand-in on loopback and a driver that plays the phone, fresh for every test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppTestBase {
    /**
     * Accounts known to the server. The ids are what their bookings carry as customer_id.
     */
    public static final String PREMIER_EMAIL = "ava.stone@liv.test", PREMIER_PASSWORD = "Premier#2026", PREMIER_ID = "100101";
    public static final String ACCESS_EMAIL = "leo.park@liv.test", ACCESS_PASSWORD = "Access#2026", ACCESS_ID = "100102";

    protected BackendStandIn server;
    /**
     * JUnit makes a new instance for each test, so the started list never carries over between
     * tests.
     */
    protected AppDriver driver = new AppDriver();
    protected Context context;

    @Before
    public void startServer() throws Exception {
        // A new server for each test. @After stops it even when the test fails.
        server = new BackendStandIn().start();
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /**
     * Starts the app from its launcher screen and logs the member in through the log-in screen, as a user does;
     * returns the screen it lands on (home).
     */
    protected Activity logIn(String email, String password) throws Exception {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        driver.start(launcher, intent);
        // Up to 20 s of wall time for the launcher to reach the log-in screen.
        driver.runUntil(() -> driver.current().findViewById(R.id.activity_login_btn_login) != null, 20_000);
        Activity login = driver.current();
        ((EditText) login.findViewById(R.id.activity_login_editext_email)).setText(email);
        ((EditText) login.findViewById(R.id.activity_login_edittext_password)).setText(password);
        login.findViewById(R.id.activity_login_btn_login).performClick();
        // Landing means a screen other than log-in that is not finishing. Whatever is current is
        // returned even when the limit passes.
        driver.runUntil(() -> driver.current() != login && !(driver.current().isFinishing()), 20_000);
        return driver.current();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return driver.start(cls, new Intent(context, cls));
    }

    /** Gives the caller the result of a screen that has finished, as the system does. */
    protected void returnResult(Activity caller, Activity finished) throws Exception {
        // Robolectric does not deliver results between activities. This waits for the finish, then
        // hands over the result code and data by hand.
        assertTrue(finished.getClass().getSimpleName() + " finishes", driver.runUntil(finished::isFinishing, 5_000));
        // The intent the finished screen was started with lets the caller's shadow match the
        // result to its request.
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        // Time for the caller's onActivityResult follow-up work.
        driver.runFor(200);
    }

    /** The texts of the list's row at that position, once the list has laid it out. */
    protected List<String> rowTexts(Activity activity, int listId, int position) throws Exception {
        RecyclerView list = activity.findViewById(listId);
        // getChildCount counts only laid-out rows, so a position beyond the screen never appears
        // and the assertNotNull below fails.
        driver.runUntil(() -> list.getChildCount() > position, 5_000);
        View row = list.getLayoutManager().findViewByPosition(position);
        assertNotNull("no row " + position, row);
        return AppDriver.texts(row);
    }

    /** The list's first laid-out row that shows the text, or null. */
    protected static View rowWith(RecyclerView list, String text) {
        // Searches only rows that are laid out. A row scrolled off is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppDriver.texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** A field of the object or of one of its superclasses, whatever its access. */
    @SuppressWarnings("unchecked")
    protected static <T> T field(Object owner, String name) throws Exception {
        // getDeclaredField sees only a class's own fields, so the loop climbs the superclasses.
        // The most derived match wins.
        for (Class<?> cls = owner.getClass(); cls != null; cls = cls.getSuperclass()) {
            try {
                Field field = cls.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException ignored) {
                // look in the superclass
            }
        }
        // No class up to Object declares the name.
        throw new NoSuchFieldException(name);
    }
}
