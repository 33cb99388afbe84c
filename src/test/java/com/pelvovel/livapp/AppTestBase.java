package com.pelvovel.livapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.pelvovel.livapp.standin.BackendStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The backend stand-in on loopback and a driver that plays the phone, fresh for every test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public abstract class AppTestBase {
    public static final String PREMIER_EMAIL = "ava.stone@liv.test", PREMIER_PASSWORD = "Premier#2026", PREMIER_ID = "100101";
    public static final String ACCESS_EMAIL = "leo.park@liv.test", ACCESS_PASSWORD = "Access#2026", ACCESS_ID = "100102";

    protected BackendStandIn server;
    protected AppDriver driver = new AppDriver();
    protected Context context;

    @Before
    public void startServer() throws Exception {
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
        driver.runUntil(() -> driver.current().findViewById(R.id.activity_login_btn_login) != null, 20_000);
        Activity login = driver.current();
        ((EditText) login.findViewById(R.id.activity_login_editext_email)).setText(email);
        ((EditText) login.findViewById(R.id.activity_login_edittext_password)).setText(password);
        login.findViewById(R.id.activity_login_btn_login).performClick();
        driver.runUntil(() -> driver.current() != login && !(driver.current().isFinishing()), 20_000);
        return driver.current();
    }

    protected <T extends Activity> T start(Class<T> cls) {
        return driver.start(cls, new Intent(context, cls));
    }
}
