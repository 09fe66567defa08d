/*
 * Finds the launcher activity that the manifest declares, starts it and follows it to the login
 * screen. It then lays that screen out at 480×800 and draws it into a bitmap under native
 * graphics. The bitmap is saved as a PNG, and the test checks that the file is not empty and that
 * the mobile-number field is shown.
 */
package com.dt.mychoice11;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.dt.mychoice11.Activity.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** The README's start: the stand-in server, the launcher the manifest declares, and a picture of the screen it opens. */
public class StartAppTest extends AppTestBase {
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsLoginToNewUser() throws Exception {
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolving a MAIN/LAUNCHER intent limited to this package yields the launcher activity's
        // class name.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        Activity start = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        Activity screen = follow(start, LoginActivity.class).get();

        View root = root(screen);
        // Exact measure and layout are needed before drawing, since the screen has no window size
        // here.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bmp = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File out = new File("target/start.png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, fos));
        }
        assertTrue(out.length() > 0);
        assertTrue(screen.findViewById(R.id.mobileNumber).isShown());
    }
}
