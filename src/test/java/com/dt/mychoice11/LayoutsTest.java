/*
 * Inflates every XML file found in the module's layout resource folder with the app theme, looking
 * each one up as a field of R.layout by its file name. It collects each failure instead of
 * stopping at the first, so one run reports every broken layout.
 */
package com.dt.mychoice11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LayoutsTest {
    /** A layout that fails to inflate is a screen that can't open. */
    @Test
    public void everyLayoutInflatesUnderTheAppTheme() throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_mychoice11);
        LayoutInflater inflater = LayoutInflater.from(context);
        List<String> failed = new ArrayList<>();
        // The path is relative to the working directory, so the test expects to run from the
        // module root.
        String[] files = new File("src/main/res/layout").list();
        for (String file : files) {
            String name = file.replace(".xml", "");
            try {
                // Inflating into a FrameLayout parent with attachToRoot false lets layout
                // parameters resolve without adding the view anywhere.
                assertNotNull(inflater.inflate(R.layout.class.getField(name).getInt(null), new FrameLayout(context), false));
            } catch (Exception | Error e) {
                failed.add(name + ": " + e);
            }
        }
        // Comparing with an empty list makes the failure message print every collected name and
        // error.
        assertEquals(new ArrayList<String>(), failed);
    }
}
