/*
 * Robolectric tests of the profile-side screens: referrals and levels, winners, profile editing,
 * settings with update download and account deletion, support tickets, FAQ, chat and push
 * notifications. Most tests log in a user in the base class's store, and home() waits until the
 * session holds a refer code before opening a screen from a view id. Each next screen comes from
 * the started intent through follow, and results are checked both on screen and in the store or
 * session. The push test builds the messaging service alone and reads what it posted from the
 * shadow NotificationManager.
 */
package com.dt.mychoice11;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Activity.AllQueriesActivity;
import com.dt.mychoice11.Activity.EditProfileActivity;
import com.dt.mychoice11.Activity.FragmentManagerActivity;
import com.dt.mychoice11.Activity.LevelsEarningActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.MainActivity;
import com.dt.mychoice11.Activity.ReferEarnActivity;
import com.dt.mychoice11.Activity.TicketPreviewActivity;
import com.dt.mychoice11.Activity.WinnersActivity;
import com.dt.mychoice11.Firebase.MyFirebaseMessagingService;
import com.dt.mychoice11.StaticPages.HelpSupportActivity;
import com.dt.mychoice11.StaticPages.SettingsActivity;
import com.dt.mychoice11.StaticPages.TicketsActivity;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.util.List;

import im.crisp.client.ChatActivity;
import standin.Store;

public class ProfileJobsTest extends AppTestBase {
    @Test
    public void referAndEarnShowsTheCodeAndTheReferralsWithTheirLevels() {
        Store.User me = loggedIn("9999999999");
        synchronized (server.store) {
            // The friend is created inside the store's monitor, like every other store change
            // here.
            Store.User friend = server.store.newUser("9000000001");
            friend.team = "Friendly XI";
            friend.referredBy = me.id;
        }
        FragmentManagerActivity home = home();
        home.findViewById(R.id.referEarn).performClick();
        ReferEarnActivity refer = follow(home, ReferEarnActivity.class).get();
        waitFor("the referrals", () -> shows(root(refer), "Friendly XI"));
        // The screen must also show the logged-in user's own refer code.
        assertTrue(shows(root(refer), me.refercode));

        refer.findViewById(R.id.totalReferalEarned).performClick();
        LevelsEarningActivity levels = follow(refer, LevelsEarningActivity.class).get();
        waitFor("the levels", () -> shows(root(levels), "₹ 50"));
        ExpandableListView list = levels.findViewById(R.id.levelList);
        // The screen loads its levels in onCreate and again in onResume; the later answer sets a new, collapsed list.
        waitFor("level 1's members", () -> {
            // Expands group 0 whenever it is found collapsed, inside the polled condition, so the
            // list set by the later load is expanded too.
            if (!list.isGroupExpanded(0)) list.performItemClick(list.getChildAt(0), 0, 0);
            return shows(root(levels), "Friendly XI");
        });
    }

    @Test
    public void winnersListTheCompletedMatchsWinnersAndMyGamesOnlyMine() {
        loggedIn("9999999999");
        String runnerUp = null;
        synchronized (server.store) {
            List<Store.Entry> all = server.store.contestEntries("M4-mega");
            // Ranks come from the store's own rank over all the contest's entries, so the expected
            // runner-up matches what the server computes.
            for (Store.Entry e : all) if (server.store.rank(e, all) == 2) runnerUp = server.store.users.get(e.userId).team;
        }
        // The lambda below needs an effectively final copy of the runner-up's team.
        String second = runnerUp;
        FragmentManagerActivity home = home();
        home.findViewById(R.id.WinnerLL).performClick();
        WinnersActivity winners = follow(home, WinnersActivity.class).get();
        waitFor("the winners", () -> shows(root(winners), second));
        assertTrue(shows(root(winners), "Premier T20 Cup"));
        assertTrue(shows(root(winners), "Demo XI"));
        assertTrue(shows(root(winners), "Rank #2"));
        assertTrue(shows(root(winners), "₹1500"));

        // Switching to the user's own games must remove the runner-up's row.
        winners.findViewById(R.id.userGameSwitch).performClick();
        waitFor("my games", () -> !shows(root(winners), second));
        assertTrue(shows(root(winners), "Demo XI"));
    }

    @Test
    public void editProfileSavesTheTeamNameAndPhotoOnTheServerAndTheyAreShownAgain() throws Exception {
        Store.User me = loggedIn("9999999999");
        ActivityController<FragmentManagerActivity> homeScreen = Robolectric.buildActivity(FragmentManagerActivity.class).setup();
        FragmentManagerActivity home = homeScreen.get();
        waitForDetails(home);
        home.findViewById(R.id.editProfile).performClick();
        EditProfileActivity edit = follow(home, EditProfileActivity.class).get();
        // Home is paused and stopped while the edit screen covers it; restarting it later replays
        // the return that reloads the sidebar.
        homeScreen.pause().stop();
        ((EditText) edit.findViewById(R.id.teamName)).setText("Mavericks_11");
        edit.findViewById(R.id.btnSubmit).performClick();
        waitFor("the save", () -> shows(root(edit), "Profile updated successfully"));
        assertEquals("Mavericks_11", me.team);
        // After a successful save the team-name field must be disabled.
        assertFalse(edit.findViewById(R.id.teamName).isEnabled());
        assertEquals("Mavericks_11", new UserSessionManager(edit).getTeamName());

        byte[] png = pickImage(edit, edit.findViewById(R.id.editImage));
        waitFor("the upload", () -> shows(root(edit), "Profile image updated"));
        // The stored image path starts with "files/"; the rest is the key the uploaded bytes are
        // stored under.
        assertArrayEquals(png, server.store.files.get(me.image.substring("files/".length())));

        edit.findViewById(R.id.back).performClick();
        assertTrue(edit.isFinishing());
        homeScreen.start().resume();
        TextView team = home.findViewById(R.id.userName_sidelist);
        waitFor("the new team name", () -> team.getText().toString().equals("Mavericks_11"));
        // The session keeps the full URL the store builds for that image path.
        assertEquals(server.store.url(me.image), new UserSessionManager(home).getUserImage());
        home.findViewById(R.id.editProfile).performClick();
        EditProfileActivity again = follow(home, EditProfileActivity.class).get();
        assertEquals("Mavericks_11", ((EditText) again.findViewById(R.id.teamName)).getText().toString());
        ImageView image = again.findViewById(R.id.userImage);
        waitFor("the photo", () -> image.getDrawable() != null);
    }

    @Test
    public void settingsSaveAFieldCheckForAnUpdateAndDeleteTheAccountEndingTheSession() {
        Store.User me = loggedIn("9999999999");
        FragmentManagerActivity home = home();
        home.findViewById(R.id.settings).performClick();
        SettingsActivity settings = follow(home, SettingsActivity.class).get();
        ((EditText) settings.findViewById(R.id.name)).setText("Asha Rao");
        settings.findViewById(R.id.btnSubmit).performClick();
        assertTrue(shows(root(settings), "Please select your DOB first"));
        settings.findViewById(R.id.dob).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from 0, so 4 is May: the screen shows "May 20,1990" and the
        // server stores "5/20/1990".
        picker.getDatePicker().updateDate(1990, 4, 20);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the date", () -> shows(root(settings), "May 20,1990"));
        settings.findViewById(R.id.btnSubmit).performClick();
        waitFor("the save", () -> shows(root(settings), "Profile updated successfully"));
        assertEquals("Asha Rao", me.username);
        assertEquals("5/20/1990", me.dob);

        settings.findViewById(R.id.checkUpdate).performClick();
        waitFor("the update dialog", () -> shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Bug fixes"));
        // The download needs write access to external storage, granted here to the shadow
        // application.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // As on a device, the public Download folder lies inside external storage (FileProvider's external-path).
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnUpdate).performClick();
        waitFor("the downloaded update", () -> shadowOf(settings).peekNextStartedActivity() != null);
        Intent install = nextStarted(settings);
        // The install intent must carry the APK MIME type and a content URI from the app's file
        // provider.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content://com.dt.mychoice11.provider/downloads/app.apk", install.getData().toString());

        settings.findViewById(R.id.delete).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor("the session to end", settings::isFinishing);
        // Deletion marks the user inactive in the store, logs the session out and starts
        // LoginActivity.
        assertFalse(me.active);
        assertFalse(new UserSessionManager(settings).checkUserLogin());
        assertEquals(LoginActivity.class.getName(), nextStarted(settings).getComponent().getClassName());
    }

    @Test
    public void aTicketWithSubjectAndMessageIsListedAndOpensWithItsStatusAndAnEmptyMessageIsRefused() {
        loggedIn("9999999999");
        FragmentManagerActivity home = more();
        home.findViewById(R.id.ticket).performClick();
        TicketsActivity tickets = follow(home, TicketsActivity.class).get();
        ((EditText) tickets.findViewById(R.id.et_title)).setText("Withdrawal pending");
        tickets.findViewById(R.id.btnSubmit).performClick();
        assertTrue(shows(root(tickets), "Please enter your message"));
        ((EditText) tickets.findViewById(R.id.et_message)).setText("My withdrawal has not arrived.");
        tickets.findViewById(R.id.btnSubmit).performClick();
        waitFor("the ticket", () -> shows(root(tickets), "has been raised"));

        tickets.findViewById(R.id.tv_view_all).performClick();
        AllQueriesActivity all = follow(tickets, AllQueriesActivity.class).get();
        waitFor("the tickets", () -> shows(root(all), "Withdrawal pending"));
        // Exactly one ticket, the one just raised, is listed.
        assertEquals(1, ((RecyclerView) all.findViewById(R.id.rv_query_list)).getAdapter().getItemCount());
        ((RecyclerView) all.findViewById(R.id.rv_query_list)).getChildAt(0).performClick();
        TicketPreviewActivity ticket = follow(all, TicketPreviewActivity.class).get();
        waitFor("the ticket", () -> shows(root(ticket), "My withdrawal has not arrived."));
        assertEquals("pending", ((TextView) ticket.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void helpShowsTheFaqAndATappedQuestionItsAnswer() {
        loggedIn("9999999999");
        FragmentManagerActivity home = more();
        home.findViewById(R.id.support).performClick();
        HelpSupportActivity help = follow(home, HelpSupportActivity.class).get();
        waitFor("the FAQ", () -> shows(root(help), "How do I withdraw my winnings?"));
        assertFalse(shows(root(help), "Verify your PAN"));
        RecyclerView faq = help.findViewById(R.id.faq);
        faq.getChildAt(2).findViewById(R.id.title).performClick();
        waitFor("the answer", () -> shows(root(help), "Verify your PAN"));
    }

    @Test
    public void helpsChatWithUsFromTheDrawerOpensTheChatWhereSentMessagesShow() {
        loggedIn("9999999999");
        FragmentManagerActivity home = home();
        home.findViewById(R.id.support).performClick();
        HelpSupportActivity help = follow(home, HelpSupportActivity.class).get();
        help.findViewById(R.id.btnMessage).performClick();
        ViewGroup chat = follow(help, ChatActivity.class).get().findViewById(android.R.id.content);
        for (String m : new String[]{"Hello", "Is my withdrawal on its way?"}) {
            ((EditText) ((ViewGroup) chat.getChildAt(0)).getChildAt(1)).setText(m);
            find(chat, "Send").performClick();
        }
        waitFor("both messages", () -> shows(chat, "Hello") && shows(chat, "Is my withdrawal on its way?"));
    }

    @Test
    public void aPushMessagePostsANotificationWithItsTitleAndTextThatOpensTheApp() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(new RemoteMessage.Builder("x").addData("title", "Match starts soon")
                .addData("message", "Create your team now").build());
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification n = posted.get(0);
        assertEquals("Match starts soon", n.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("Create your team now", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(R.drawable.logo, n.getSmallIcon().getResId());
        assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
        // The channel is looked up by the id kept in the app's notification_channel_id string.
        assertNull(manager.getNotificationChannel(service.getString(R.string.notification_channel_id)).getSound());
    }

    /**
     * A non-empty refer code in the session is the condition that marks the user's details as
     * loaded.
     */
    private void waitForDetails(Activity a) {
        UserSessionManager session = new UserSessionManager(a);
        waitFor("the user's details", () -> !session.getReferCode().isEmpty());
    }

    /**
     * Builds the home screen and returns it only once the user's details are in the session.
     */
    private FragmentManagerActivity home() {
        FragmentManagerActivity home = Robolectric.buildActivity(FragmentManagerActivity.class).setup().get();
        waitForDetails(home);
        return home;
    }

    /**
     * Opens the fourth bottom-navigation item (index 3) and waits until its ticket entry exists.
     */
    private FragmentManagerActivity more() {
        FragmentManagerActivity home = home();
        ((ViewGroup) home.findViewById(R.id.bottom_navigation2)).getChildAt(3).performClick();
        waitFor("the More tab", () -> home.findViewById(R.id.ticket) != null);
        return home;
    }

}
