package com.pelvovel.livapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Plays the part of the device for the launcher and the tests: starts activities, follows the intents they start
 * (as the system would), and lets the clock and the main looper run while background work answers.
 */
public class AppDriver {
    /**
     * Every controller in start order, finished ones included. current() walks it newest first,
     * and tests look up controllers here to drive lifecycle steps.
     */
    public final List<ActivityController<? extends Activity>> started = new ArrayList<>();

    public <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() runs the activity through create, start and resume and makes it visible, so the
        // returned screen is already on show.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** The newest activity that is not finishing, or null. */
    public Activity current() {
        // Newest first. Finished or destroyed screens are skipped, so a caller counts as current
        // again once the screen above it finishes.
        for (int i = started.size() - 1; i >= 0; i--) {
            Activity activity = started.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) return activity;
        }
        return null;
    }

    /** Starts the activities that the app asked the system to start (explicit intents to its own classes). */
    @SuppressWarnings("unchecked")
    public boolean followIntents() {
        Application app = RuntimeEnvironment.getApplication();
        boolean any = false;
        Intent next;
        // Drains the queue of started intents. Each one is consumed whether it is followed or not.
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            // Intents with no component or for another package are dropped, because only the app's
            // own classes can be loaded here.
            if (next.getComponent() == null || !next.getComponent().getPackageName().equals(app.getPackageName())) continue;
            try {
                start((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next);
                any = true;
            } catch (ClassNotFoundException e) {
                // A component in the app's package whose class cannot be loaded fails the run
                // rather than leaving the old screen on show.
                throw new IllegalStateException(e);
            }
        }
        return any;
    }

    /** Lets time pass in steps of 100 ms (the clock, the main looper and started activities) until done or the limit. */
    public boolean runUntil(BooleanSupplier done, long limitMs) throws InterruptedException {
        // The limit is wall time. Each round moves the looper clock 100 ms and sleeps 10 ms, so a
        // 1000 ms limit can move the clock by up to about 10 s.
        long end = System.currentTimeMillis() + limitMs;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            followIntents();
            // Checked after following intents, so done can see a screen started in this round.
            if (done.getAsBoolean()) return true;
            Thread.sleep(10);
        }
        // One last check, so a condition met in the final round still counts.
        return done.getAsBoolean();
    }

    public void runFor(long ms) throws InterruptedException {
        // Never done, so the whole span always passes.
        runUntil(() -> false, ms);
    }

    /** Runs until the current activity is of the given class. */
    public <T extends Activity> T waitFor(Class<T> cls, long limitMs) throws InterruptedException {
        // The result is ignored. The check below fails with a message naming the screen actually
        // shown.
        runUntil(() -> cls.isInstance(current()), limitMs);
        Activity activity = current();
        if (!cls.isInstance(activity)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " but the screen is " + (activity == null ? "none" : activity.getClass().getSimpleName()));
        }
        return cls.cast(activity);
    }

    /** The newest alert that shows (the version check's passing message may stand over an older one until it goes). */
    public static android.app.AlertDialog shownAlert() {
        List<android.app.Dialog> shown = org.robolectric.shadows.ShadowDialog.getShownDialogs();
        // Newest first. isShowing skips dialogs that were dismissed but are still in the shown
        // list.
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof android.app.AlertDialog && shown.get(i).isShowing()) return (android.app.AlertDialog) shown.get(i);
        }
        return null;
    }

    /** The texts shown on screen, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // isShown is false if this view or any ancestor is hidden, so the whole subtree is
        // skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }

    public static File screenshot(View root, File file) throws Exception {
        // A view that is not laid out has width or height 0, and createBitmap refuses a zero size,
        // hence at least 1 x 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // getAbsoluteFile first, so a bare file name still has a parent directory to create.
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
