/*
 * Every file in src/main/res/layout is inflated in its own freshly created activity that uses the
 * app theme. The file name is turned into a generated binding class name, and that class's static
 * inflate(LayoutInflater) is called by reflection. When no such class or method exists, the
 * layout's R.layout id is looked up by name and inflated into a throwaway FrameLayout. Each
 * failure is recorded with its deepest cause, and all of them are reported together in one
 * assertion at the end.
 */
package com.ap.imms.databinding;

import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.ap.imms.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every layout of res/layout inflates under the app theme; one with a binding class inflates through it, so each view
 * its bind() looks up must be there (bind() throws "Missing required view with ID" otherwise).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflates() throws Exception {
        // The relative path resolves against the working directory of the test run, and sorting
        // makes failures come out in file-name order.
        String[] files = new File("src/main/res/layout").list();
        Arrays.sort(files);
        List<String> failed = new ArrayList<>();
        int bound = 0;
        for (String file : files) {
            // For example, "activity_main.xml" becomes "activity_main" and then "ActivityMain",
            // and "Binding" is appended below.
            String layout = file.replace(".xml", "");
            StringBuilder binding = new StringBuilder("com.ap.imms.databinding.");
            for (String word : layout.split("_")) {
                binding.append(Character.toUpperCase(word.charAt(0))).append(word.substring(1));
            }
            // a fresh activity for each: a layout's <fragment> is added to its activity
            ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
            // The theme is set before create(), so AppCompat views are inflated under it.
            controller.get().setTheme(R.style.AppTheme);
            AppCompatActivity activity = controller.create().get();
            LayoutInflater inflater = activity.getLayoutInflater();
            try {
                try {
                    // A null receiver works because inflate is static, and anything thrown inside
                    // it arrives wrapped in InvocationTargetException.
                    Class.forName(binding + "Binding").getMethod("inflate", LayoutInflater.class).invoke(null, inflater);
                    bound++;
                } catch (ClassNotFoundException | NoSuchMethodException noBinding) {
                    inflater.inflate(R.layout.class.getField(layout).getInt(null), new FrameLayout(activity), true);
                }
            } catch (Exception e) {
                // The exception is unwrapped down to its root cause, so the report names the real
                // error rather than the reflection wrapper.
                Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
                while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                failed.add(layout + ": " + cause);
            }
        }
        // This stops the test passing vacuously when the name mapping finds no binding classes and
        // every layout takes the fallback.
        assertTrue("bound " + bound, bound > 200);
        assertTrue(failed.size() + " layouts fail:\n" + String.join("\n", failed), failed.isEmpty());
    }
}
