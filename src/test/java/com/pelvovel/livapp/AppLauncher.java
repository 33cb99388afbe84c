package com.pelvovel.livapp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.pelvovel.livapp.standin.BackendStandIn;

import java.io.File;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the program: the backend stand-in on loopback, then the manifest's launcher activity under Robolectric
 * (which plays the phone), following the screens it opens. Prints the texts of the screen it ends on and saves a
 * picture of it.
 * Run with: mvn -q test-compile exec:exec
 * Environment: WAIT_MS (how long to let it run, default 6000), SHOT (the picture, default target/screen.png),
 * LIVAPP_LOGIN=email:password (types these into the log-in screen and logs in, so it goes on to home).
 * Not picked up by surefire (the name does not end in Test).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppLauncher {

    public static void main(String[] args) throws Exception {
        // Started before JUnit runs, because the app's calls during launch() go to it.
        BackendStandIn server = new BackendStandIn().start();
        // Running the class through JUnitCore puts launch() under the Robolectric runner and this
        // class's config annotations.
        Result result = new JUnitCore().run(AppLauncher.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        server.stop();
        // Exit code 0 only when the test passed, so a script can check it.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        Map<String, String> env = System.getenv();
        // A WAIT_MS that is not a number throws and fails the run.
        long wait = Long.parseLong(env.getOrDefault("WAIT_MS", "6000"));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        AppDriver driver = new AppDriver();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        driver.start(cls, intent);

        String login = env.get("LIVAPP_LOGIN");
        // Split at the first colon. The password is everything after it, so it may itself hold
        // colons.
        if (login != null && login.contains(":")) {
            // The log-in screen is recognised by its button, whichever activity shows it.
            driver.runUntil(() -> driver.current().findViewById(R.id.activity_login_btn_login) != null, wait);
            Activity screen = driver.current();
            ((EditText) screen.findViewById(R.id.activity_login_editext_email)).setText(login.substring(0, login.indexOf(':')));
            ((EditText) screen.findViewById(R.id.activity_login_edittext_password)).setText(login.substring(login.indexOf(':') + 1));
            screen.findViewById(R.id.activity_login_btn_login).performClick();
        }
        // Runs the full WAIT_MS again after logging in, so a log-in run can take about twice
        // WAIT_MS.
        driver.runFor(wait);

        Activity activity = driver.current();
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getName() + " ==");
        for (String text : AppDriver.texts(root)) System.out.println(text);
        File shot = new File(env.getOrDefault("SHOT", "target/screen.png"));
        AppDriver.screenshot(root, shot);
        System.out.println("Screenshot: " + shot.getAbsolutePath());
    }
}
