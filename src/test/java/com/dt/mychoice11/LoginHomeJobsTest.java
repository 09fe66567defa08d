/*
 * Drives the login, home and static-page screens end to end against the server and store held by
 * the base class. Each test builds activities with Robolectric, fills and clicks views, then uses
 * waitFor to let replies arrive before checking the screen, the persisted session and the store's
 * records. follow is used to take the next started intent and build the activity it names. The
 * tests pass along the path login, OTP, first details, home, then the drawer, the tabs and
 * notifications.
 */
package com.dt.mychoice11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dt.mychoice11.Activity.FragmentManagerActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.MainActivity;
import com.dt.mychoice11.Activity.NotificationActivity;
import com.dt.mychoice11.Activity.OTPActivity;
import com.dt.mychoice11.Activity.UserFirstDetailsActivity;
import com.dt.mychoice11.Fragment.ClassicPointsSystemFragment;
import com.dt.mychoice11.StaticPages.AboutUsActivity;
import com.dt.mychoice11.Utils.UserSessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import standin.Store;

/** Log in with the OTP, the first details, the home, logout, the static pages and notifications. */
public class LoginHomeJobsTest extends AppTestBase {
    /**
     * A new number with a referral code goes through a wrong OTP and then the right one, then
     * fills its first details; the store must end up holding the team, date of birth, state and
     * referrer.
     */
    @Test
    public void newUserLogsInWithOtpSavesFirstDetailsAndReachesHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Store.User demo = server.store.userByMobile("9999999999");
        ((EditText) login.findViewById(R.id.mobileNumber)).setText("9876543210");
        login.findViewById(R.id.haveReferralCode).performClick();
        ((EditText) login.findViewById(R.id.ReferCode)).setText(demo.refercode);
        login.findViewById(R.id.btnNext).performClick();
        waitFor("the OTP screen", () -> server.otpFor("9876543210") != null && nextStartedIs(login, OTPActivity.class));

        OTPActivity otp = follow(login, OTPActivity.class).get();
        String code = server.otpFor("9876543210");
        ((EditText) otp.findViewById(R.id.otp)).setText(code.equals("123456") ? "654321" : "123456");
        otp.findViewById(R.id.btnOTP).performClick();
        waitFor("the refusal", () -> shows(root(otp), "Invalid OTP"));
        // A refused OTP must neither log the session in nor start another screen.
        assertFalse(session().checkUserLogin());
        assertNull(nextStarted(otp));

        ((EditText) otp.findViewById(R.id.otp)).setText(code);
        otp.findViewById(R.id.btnOTP).performClick();
        waitFor("the first details", () -> nextStartedIs(otp, UserFirstDetailsActivity.class));
        assertTrue(session().checkUserLogin());
        Store.User u = server.store.userByMobile("9876543210");
        // The auth token saved in the session must resolve to the same stored user that owns the
        // mobile number.
        assertEquals(u, server.store.userForAuth(session().getUserAuth()));
        // The demo user's refer code was typed in, so the new user's referrer must be the demo
        // user's id.
        assertEquals(demo.id, u.referredBy);

        UserFirstDetailsActivity first = follow(otp, UserFirstDetailsActivity.class).get();
        first.findViewById(R.id.btnCreateProfile).performClick();
        // Saving with an empty team name is refused straight away, with no wait, so the check runs
        // on the client.
        assertTrue(shows(root(first), "Please enter valid team name.."));
        ((EditText) first.findViewById(R.id.teamName)).setText("Tigers XI");
        first.findViewById(R.id.dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so month 2 is March; the stored date is therefore
        // "3/5/2000", month first and one-based.
        picker.updateDate(2000, 2, 5);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Spinner state = first.findViewById(R.id.state);
        state.setSelection(3, false);
        // Selection is waited on rather than assumed, since the spinner applies it through the
        // main looper.
        waitFor("the state", () -> state.getSelectedItemPosition() == 3);
        // The expected state name comes from the same string array at the same index, so the test
        // does not depend on the list's wording.
        String stateName = first.getResources().getStringArray(R.array.india_states)[3];
        first.findViewById(R.id.btnCreateProfile).performClick();
        waitFor("the home", () -> nextStartedIs(first, FragmentManagerActivity.class));
        assertEquals("Tigers XI", u.team);
        assertEquals("3/5/2000", u.dob);
        assertEquals(stateName, u.state);
    }

    /**
     * A five-digit number is refused on the client with no OTP sent, and the known demo number
     * then logs in with its issued OTP and goes straight to home.
     */
    @Test
    public void invalidMobileIsRefusedAndKnownUserOtpOpensHome() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText mobile = login.findViewById(R.id.mobileNumber);
        mobile.setText("12345");
        login.findViewById(R.id.btnNext).performClick();
        assertTrue(shows(root(login), "Please enter valid mobile number"));
        assertTrue(server.store.otps.isEmpty());

        mobile.setText("9999999999");
        login.findViewById(R.id.btnNext).performClick();
        waitFor("the OTP screen", () -> nextStartedIs(login, OTPActivity.class));
        OTPActivity otp = follow(login, OTPActivity.class).get();
        ((EditText) otp.findViewById(R.id.otp)).setText(server.otpFor("9999999999"));
        otp.findViewById(R.id.btnOTP).performClick();
        waitFor("the home", () -> nextStartedIs(otp, FragmentManagerActivity.class));
        // The session takes the team name of the existing user, "Demo XI".
        assertEquals("Demo XI", session().getTeamName());
    }

    /**
     * Home, opened as a logged-in user, must list the two seeded matches and one page per seeded
     * banner, and the drawer must show the user's team and mobile.
     */
    @Test
    public void startOpensHomeWithMatchesBannersAndDrawerUser() {
        FragmentManagerActivity home = home();
        RecyclerView matches = home.findViewById(R.id.matches);
        ViewPager2 banners = home.findViewById(R.id.vpAdvertisments);
        waitFor("matches and banners", () -> matches.getAdapter() != null && banners.getAdapter() != null);
        assertEquals(2, matches.getAdapter().getItemCount());
        assertEquals(server.store.seed.banners.size(), banners.getAdapter().getItemCount());
        waitFor("the drawer's user", () -> "Demo XI".equals(text(home, R.id.userName_sidelist)));
        assertEquals("9999999999", text(home, R.id.mobileNumber));
        assertTrue(shows(matches, "Premier T20 Cup"));
    }

    /**
     * Once home is destroyed, the banner carousel must not move, and replies that arrive after
     * destroy must not open dialogs.
     */
    @Test
    public void leavingTheHomeStopsTheBannerCarouselAndDropsLateAnswers() throws Exception {
        loggedIn("9999999999");
        ActivityController<FragmentManagerActivity> screen = Robolectric.buildActivity(FragmentManagerActivity.class).setup();
        ViewPager2 banners = screen.get().findViewById(R.id.vpAdvertisments);
        waitFor("the banners", () -> banners.getAdapter() != null);
        screen.pause().stop().destroy();
        // Idling the main looper repeatedly for five seconds of real time runs any scheduled
        // carousel steps; the page staying at 0 shows none ran.
        for (long end = System.currentTimeMillis() + 5000; System.currentTimeMillis() < end; Thread.sleep(50))
            shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, banners.getCurrentItem());

        int dialogs;
        // The second home is created and destroyed, the dialog count recorded and the server
        // stopped, all while holding the store's monitor. answersArrive then lets pending replies
        // land, and the dialog count must stay the same.
        synchronized (server.store) {
            Robolectric.buildActivity(FragmentManagerActivity.class).setup().pause().stop().destroy();
            dialogs = ShadowDialog.getShownDialogs().size();
            server.stop();
        }
        answersArrive();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    /**
     * Logging out through the drawer header must clear the login flag, empty the saved auth and
     * start the login screen.
     */
    @Test
    public void logoutClearsSessionAndReturnsToLogin() {
        FragmentManagerActivity home = home();
        home.findViewById(R.id.userImage_header).performClick();
        home.findViewById(R.id.logout).performClick();
        assertFalse(session().checkUserLogin());
        assertEquals("", session().getUserAuth());
        assertTrue(nextStartedIs(home, LoginActivity.class));
    }

    @Test
    public void notificationsListWhatTheServerHolds() {
        FragmentManagerActivity home = home();
        // The notice is added after home has opened, so the list must come from a fresh request
        // made by the notifications screen.
        server.store.addNotice(server.store.userByMobile("9999999999"), "You joined a contest");
        home.findViewById(R.id.notification).performClick();
        NotificationActivity n = follow(home, NotificationActivity.class).get();
        RecyclerView list = n.findViewById(R.id.notificationRV);
        waitFor("the notifications", () -> list.getAdapter() != null);
        // The row count must equal every notice the store holds, the welcome notice included.
        assertEquals(server.store.notices.size(), list.getAdapter().getItemCount());
        assertTrue(shows(list, "You joined a contest"));
        assertTrue(shows(list, "Welcome! Your account is ready."));
    }

    /**
     * About Us opens from the drawer, and the More tab's privacy, terms and points-system entries
     * open from the bottom navigation. Back from More must return to the Home tab.
     */
    @Test
    public void staticPagesOpenFromDrawerAndMoreTab() {
        FragmentManagerActivity home = home();
        home.findViewById(R.id.aboutUs).performClick();
        follow(home, AboutUsActivity.class);

        // The fourth child of the bottom navigation is taken as the More tab.
        View more = ((ViewGroup) home.findViewById(R.id.bottom_navigation2)).getChildAt(3);
        more.performClick();
        waitFor("the More tab", () -> home.findViewById(R.id.privacyPolicy) != null);
        // Back removes the More content; clicking More again checks the tab can be reopened after
        // back.
        home.onBackPressed();
        waitFor("the Home tab", () -> home.findViewById(R.id.privacyPolicy) == null);
        more.performClick();
        waitFor("the More tab again", () -> home.findViewById(R.id.privacyPolicy) != null);
        home.findViewById(R.id.privacyPolicy).performClick();
        // Privacy and terms open intents whose data URI contains the page keyword; only the
        // keyword is checked, not the full address.
        assertTrue(nextStarted(home).getData().toString().contains("privacy"));
        home.findViewById(R.id.terms).performClick();
        assertTrue(nextStarted(home).getData().toString().contains("terms"));
        home.findViewById(R.id.pointsSystem).performClick();
        waitFor("the points system", () -> shows(root(home), "For every run scored"));
        // The points system replaces the tab container's fragment in the same activity, and no new
        // activity is started.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fragment_container2) instanceof ClassicPointsSystemFragment);
    }

    /**
     * Logs in the demo user, starts the launcher activity, follows it to home and waits until the
     * matches list is in the view tree.
     */
    private FragmentManagerActivity home() {
        loggedIn("9999999999");
        MainActivity start = Robolectric.buildActivity(MainActivity.class).setup().get();
        FragmentManagerActivity home = follow(start, FragmentManagerActivity.class).get();
        waitFor("the home", () -> home.findViewById(R.id.matches) != null);
        return home;
    }

    /**
     * Peeks at the next started intent without taking it off the queue, and is true only when its
     * component names class c.
     */
    private static boolean nextStartedIs(Activity a, Class<?> c) {
        Intent i = org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity();
        return i != null && i.getComponent() != null && i.getComponent().getClassName().equals(c.getName());
    }

    /**
     * Built new on each call from the application context, so each check reads the session as it
     * is saved at that moment.
     */
    private static UserSessionManager session() {
        return new UserSessionManager(RuntimeEnvironment.getApplication());
    }
}
