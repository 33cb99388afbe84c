/*
 * Inflates every XML file in the layout resource folder under the app theme, inside a bare
 * activity, and gathers all failures into one assertion message so a single run lists every broken
 * layout.
 */
package com.pelvovel.livapp;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Every layout of the app inflates with the app's theme (its view classes exist and take the XML attributes). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class LayoutsTest {
    @Test
    public void everyLayoutInflates() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).create().get();
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        List<String> failed = new ArrayList<>();
        // The path is relative to the test's working directory; if the folder is missing,
        // listFiles returns null and the loop stops with a NullPointerException.
        File[] files = new File("src/main/res/layout").listFiles();
        for (File file : files) {
            // The file name without ".xml" is looked up as an R.layout field, so "foo.xml"
            // resolves to R.layout.foo.
            String name = file.getName().replace(".xml", "");
            try {
                // A throwaway FrameLayout parent lets root layout parameters resolve without
                // attaching the view.
                inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(activity), false);
            } catch (Exception e) {
                failed.add(name + ": " + e);
            }
        }
        // Fails when 150 or fewer files are found, so an almost empty folder cannot pass.
        assertTrue(files.length > 150);
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
