package com.dt.mychoice11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.firebase.provider.FirebaseInitProvider;
import com.squareup.picasso.PicassoProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import standin.BackendServer;
import standin.Store;

/** Starts the stand-in backend on a free loopback port for each test and points the app at it. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {
    protected BackendServer server;

    @Before
    public void startServer() {
        server = BackendServer.start(0);
        Constant.base_url = server.baseUrl();
        // A device starts the providers the manifest declares with the process; Robolectric only on first use.
        Robolectric.setupContentProvider(FirebaseInitProvider.class, "com.dt.mychoice11.firebaseinitprovider");
        Robolectric.setupContentProvider(PicassoProvider.class, "com.dt.mychoice11.com.squareup.picasso");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper, a frame at a time, until the condition holds (answers from the server arrive on other
     * threads; views lay out on frames).
     */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
    }

    /** Runs the main looper until every Retrofit call has been answered and its callback has run. */
    protected static void answersArrive() {
        OkHttpClient http = (OkHttpClient) ApiClient.getClient().callFactory();
        waitFor("the answers", () -> http.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Logs a user in on the server and in the app's session, as OTPActivity does. */
    protected Store.User loggedIn(String mobile) {
        Store.User u;
        String token;
        synchronized (server.store) {
            u = server.store.userByMobile(mobile);
            if (u == null) u = server.store.newUser(mobile);
            u.team = u.team == null || u.team.isEmpty() ? "team" + mobile.substring(6) : u.team;
            token = server.store.login(u);
        }
        new UserSessionManager(RuntimeEnvironment.getApplication()).createUserLoginSession(token, u.id);
        return u;
    }

    /** Puts a classic team of the user's for the match in the server's store. */
    protected Store.Team addTeam(Store.User u, String match, int number, List<String> players, String captain, String vicecaptain) {
        Store.Team t = new Store.Team();
        t.id = server.store.nextId("T");
        t.userId = u.id;
        t.matchkey = match;
        t.number = number;
        t.players = players;
        t.captain = captain;
        t.vicecaptain = vicecaptain;
        server.store.teams.put(t.id, t);
        return t;
    }

    protected static Intent nextStarted(Activity a) {
        return Shadows.shadowOf(a).getNextStartedActivity();
    }

    /** Builds the screen the activity started last, as the user reaches it, after checking it is the one expected. */
    protected static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> screen) {
        Intent next = nextStarted(from);
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup();
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** The first TextView under the view that is shown and shows the text, or null. */
    protected static TextView find(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) return (TextView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    /** True when some TextView under the view shows the text. */
    protected static boolean shows(View v, String text) {
        return find(v, text) != null;
    }

    protected static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    protected static String text(Activity a, int id) {
        return text(root(a), id);
    }

    /** The text of the latest toast (AppUtils.customToast). */
    protected static String toast() {
        return text(ShadowToast.getLatestToast().getView(), R.id.text);
    }

    /** Taps the image slot, lets the user allow the permissions, and answers the picker with a PNG file. */
    protected static byte[] pickImage(Activity a, View slot) throws Exception {
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_NETWORK_STATE);
        slot.performClick();
        waitFor("the picker", () -> shadowOf(a).peekNextStartedActivity() != null);
        Intent pick = nextStarted(a);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File f = new File(a.getFilesDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(f)));
        shadowOf(Looper.getMainLooper()).idle();
        return Files.readAllBytes(f.toPath());
    }
}
