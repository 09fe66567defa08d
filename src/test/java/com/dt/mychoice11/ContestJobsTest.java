/*
 * Drives the contest screens end to end against a local backend. The tests open a match from the
 * home list, build and save a team, pick a captain and vice-captain, join with the terms checked,
 * sort contests, test credit limits, open player details and team previews, fall back to the
 * wallet and switch a joined team. Each test logs in the user with mobile 9999999999 through
 * openMatch or withTeams, moves between real activities with follow, and then checks both the
 * views and the server's store. waitFor lets server answers and layout arrive before each check.
 */
package com.dt.mychoice11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dt.mychoice11.Activity.CaptainActivity;
import com.dt.mychoice11.Activity.ChallengeDetailsActivity;
import com.dt.mychoice11.Activity.ChallengesActivity;
import com.dt.mychoice11.Activity.ChooseTeamActivity;
import com.dt.mychoice11.Activity.CreateTeamActivity;
import com.dt.mychoice11.Activity.FragmentManagerActivity;
import com.dt.mychoice11.Activity.PLayerDetailsActivity;
import com.dt.mychoice11.Activity.PreviewActivity;
import com.dt.mychoice11.Activity.WalletActivity;
import com.dt.mychoice11.Pojo.PlayersGetSet;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.TreeSet;

import standin.Store;

/**
 * A 2000dp tall screen lets the lists lay out more of their rows at once, and the helpers only
 * look at laid-out children.
 */
@Config(qualifiers = "h2000dp")
public class ContestJobsTest extends AppTestBase {
    /**
     * These are the codes of the eleven players that the building test selects. withTeams also
     * stores them directly as a saved team.
     */
    static final List<String> PLAYERS = Arrays.asList("P201", "P104", "P105", "P202", "P203", "P204", "P205", "P106", "P108", "P109", "P110");
    Store.User user;

    @Test
    public void aMatchOpensItsContests() {
        View root = root(openMatch().get());
        for (String s : new String[]{"HH", "VT", "Mega Contest", "Hot Contests", "Head to Head", "Practice Contests", "₹49", "₹10,000", "Net Practice"})
            assertTrue(s, shows(root, s));
    }

    /**
     * One keeper, six batsmen (the seventh is refused with a toast), one all-rounder and three
     * bowlers make 11. A. Sen and D. Pillai become captain P202 and vice-captain P106. Tapping
     * points reorders the list, which puts A. Sen at index 3. Pausing and resuming the contests
     * screen reloads it, so it shows the joined state, the tab counts and the contest's remaining
     * spots.
     */
    @Test
    public void aTeamBuiltFromAContestFeeIsSavedAndJoined() {
        ActivityController<ChallengesActivity> cc = openMatch();
        ChallengesActivity c = cc.get();
        CreateTeamActivity t = openBuilder(c);
        pick(t, "keeper", "L. Das");
        pick(t, "batsman", "V. Rao", "K. Nair", "A. Sen", "R. Bose", "S. Ghosh", "P. Roy", "R. Iyer");
        assertEquals("You can't select more than 6 Batsmen", toast());
        pick(t, "allrounder", "D. Pillai");
        pick(t, "bowler", "J. Bhatt", "P. Gowda", "T. Menon");
        assertEquals("11", text(t, R.id.selectedPlayers));

        t.findViewById(R.id.btnContinue).performClick();
        CaptainActivity cap = follow(t, CaptainActivity.class).get();
        ListView pl = cap.findViewById(R.id.playerList);
        capRow(pl, "A. Sen").findViewById(R.id.captain).performClick();
        capRow(pl, "D. Pillai").findViewById(R.id.vicecaptain).performClick();
        cap.findViewById(R.id.points).performClick();
        assertEquals("A. Sen", ((PlayersGetSet) pl.getAdapter().getItem(3)).getName());
        cap.findViewById(R.id.btnContinue).performClick();
        join();
        waitFor("joined", () -> cap.isFinishing() && t.isFinishing());
        Store.Team team = team(1);
        assertEquals(new TreeSet<>(PLAYERS), new TreeSet<>(team.players));
        assertEquals("P202", team.captain);
        assertEquals("P106", team.vicecaptain);
        assertEquals(team.id, server.store.contestEntries("M1-hot").stream().filter(e -> e.userId.equals(user.id)).findFirst().get().teamId);
        assertEquals(400, user.deposit, 0);

        cc.pause().resume();
        waitFor("my contests", () -> shows(root(c), "Joined with 1 Team") && shows(c.findViewById(R.id.tab_layout), "My Contests (1)")
                && shows(c.findViewById(R.id.tab_layout), "My Teams (1)") && shows(c.findViewById(R.id.challenges), "2 Spots left"));
        find(c.findViewById(R.id.challenges), "Invite").performClick();
        // The invite starts a chooser, and the share text inside it must carry the contest's refer
        // code.
        Intent share = nextStarted(c).getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(server.store.contests.get("M1-hot").refercode));
    }

    /**
     * The tokens are cleared so that the pending answers see an expired session. The screen is
     * torn down while the store's monitor is held, and the dialog count is taken at that moment.
     * The test then waits for every Retrofit answer and expects no further dialog.
     */
    @Test
    public void leavingTheContestsBeforeAnExpiredSessionIsAnsweredOpensNoDialog() {
        ActivityController<ChallengesActivity> cc = openMatch();
        int dialogs;
        synchronized (server.store) {
            server.store.tokens.clear();
            cc.pause().resume().pause().stop().destroy();
            dialogs = ShadowDialog.getShownDialogs().size();
        }
        answersArrive();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void sortButtonsSortByTheirOwnKeyAndASecondTapReverses() {
        ChallengesActivity c = openMatch().get();
        RecyclerView rv = c.findViewById(R.id.challenges);
        // The entry button is tapped first so that the spots order is shown to follow its own key
        // rather than the previous sort.
        c.findViewById(R.id.entry_btn).performClick();
        c.findViewById(R.id.spots_btn).performClick();
        waitFor("sorted by spots", () -> prizes(rv).equals(Arrays.asList("₹45", "₹450", "Net Practice", "₹10,000")));
        c.findViewById(R.id.spots_btn).performClick();
        waitFor("reversed", () -> prizes(rv).equals(Arrays.asList("₹10,000", "Net Practice", "₹450", "₹45")));
    }

    /**
     * The half-credit team uses 91.5 credits and leaves 8.5, with 7 players from one side and 4
     * from the other. The preview must show the same credits left as the builder.
     */
    @Test
    public void theBuilderAndPreviewShowHalfCreditsLeftAndEachSidesCount() {
        CreateTeamActivity t = openBuilder(openMatch().get());
        pickHalfCreditTeam(t);
        assertEquals("11", text(t, R.id.selectedPlayers));
        assertEquals("8.5", text(t, R.id.credits));
        assertEquals("7", text(t, R.id.count1team));
        assertEquals("4", text(t, R.id.count2team));
        t.findViewById(R.id.btnPreview).performClick();
        assertEquals("8.5", text(follow(t, PreviewActivity.class).get(), R.id.creditsLeft));
    }

    @Test
    public void aPlayerBeyondTheCreditLimitByHalvesIsRefused() {
        // Lowering the limit to 91 makes the half credit over it refuse one pick, so only 10
        // players are selected.
        server.store.seed.sport.max_credits = 91;
        CreateTeamActivity t = openBuilder(openMatch().get());
        pickHalfCreditTeam(t);
        assertEquals("No Credit Left!!", toast());
        assertEquals("10", text(t, R.id.selectedPlayers));
    }

    /**
     * Each picture must open the details of its own player, so two all-rounders with different
     * birthdays and styles are checked in turn.
     */
    @Test
    public void aPlayersPictureOpensTheirOwnDetails() {
        CreateTeamActivity t = openBuilder(openMatch().get());
        String[][] players = {{"D. Pillai", "28 Dec 1999", "Left Handed Bat", "Right-arm offbreak"},
                {"M. Shetty", "11 Jul 1990", "Right Handed Bat", "Left-arm fast-medium"}};
        for (String[] p : players) {
            row(t, "allrounder", p[0]).findViewById(R.id.playerImage).performClick();
            PLayerDetailsActivity d = follow(t, PLayerDetailsActivity.class).get();
            waitFor(p[0] + "'s details", () -> text(d, R.id.playerName).equals(p[0]));
            assertEquals(Arrays.asList(p[1], p[2], p[3]), Arrays.asList(text(d, R.id.birthday), text(d, R.id.bats), text(d, R.id.bowls)));
        }
    }

    @Test
    public void myTeamsListATeamWhosePreviewShowsItsPlayers() {
        withTeams(1);
        ChallengesActivity c = openMatch().get();
        ((ViewPager) c.findViewById(R.id.viewPager)).setCurrentItem(2);
        waitFor("my teams", () -> c.findViewById(R.id.teams) != null && ((RecyclerView) c.findViewById(R.id.teams)).getChildCount() == 1);
        RecyclerView teams = c.findViewById(R.id.teams);
        assertTrue(shows(teams, "Demo XI(1)") && shows(teams, "A. Sen") && shows(teams, "D. Pillai"));
        teams.getChildAt(0).performClick();
        View preview = root(follow(c, PreviewActivity.class).get());
        for (String s : new String[]{"Wicket-Keepers", "L. Das", "Batsmen", "P. Roy", "All-Rounders", "D. Pillai", "Bowlers", "T. Menon"})
            assertTrue(s, shows(preview, s));
    }

    /**
     * With deposit and winning at zero, joining the ₹49 contest opens the wallet with entryFee
     * "44.1". The wallet shows only the 50 bonus, and no entry is added to the mega contest.
     */
    @Test
    public void tooLittleBalanceOpensTheWallet() {
        withTeams(1);
        synchronized (server.store) {
            user.deposit = 0;
            user.winning = 0;
        }
        ChallengesActivity c = openMatch().get();
        find(c.findViewById(R.id.challenges), "₹49").performClick();
        join();
        Intent wallet = nextStarted(c);
        assertEquals(WalletActivity.class.getName(), wallet.getComponent().getClassName());
        assertEquals("44.1", wallet.getStringExtra("entryFee"));
        View w = root(Robolectric.buildActivity(WalletActivity.class, wallet).setup().get());
        waitFor("the server's balances", () -> shows(w, "₹ 50"));
        assertEquals(Arrays.asList("₹ 0", "₹ 0", "₹ 50"), Arrays.asList(text(w, R.id.WinningTV), text(w, R.id.DepositTV), text(w, R.id.BounsTV)));
        assertEquals(50, user.bonus, 0);
        assertTrue(server.store.contestEntries("M1-mega").stream().noneMatch(e -> e.userId.equals(user.id)));
    }

    @Test
    public void detailsShowPrizesAndLeaderboardAndATeamIsSwitched() {
        withTeams(2);
        Store.Entry e = server.store.addEntry(server.store.contests.get("M1-mega"), team(1));
        ChallengesActivity c = openMatch().get();
        View fee = find(c.findViewById(R.id.challenges), "₹49");
        while (!(fee.getParent() instanceof RecyclerView)) fee = (View) fee.getParent();
        fee.performClick();
        ChallengeDetailsActivity d = follow(c, ChallengeDetailsActivity.class).get();
        View root = root(d);
        waitFor("leaderboard", () -> shows(root, "All Teams - 6"));
        for (String s : new String[]{"₹ 3,000", "₹ 1,500", "# 4 - 10", "₹ 300", "# 11 - 50", "₹ 58", "Demo XI", "T1"})
            assertTrue(s, shows(root, s));

        RecyclerView lb = d.findViewById(R.id.leaderboardRV);
        // The first leaderboard row is the entry added for team 1. Switching it to the second team
        // of ChooseTeamActivity must change the stored entry to team 2.
        lb.getChildAt(0).findViewById(R.id.switchTeam).performClick();
        waitFor("choose team", () -> shadowOf(d).peekNextStartedActivity() != null);
        ChooseTeamActivity ch = follow(d, ChooseTeamActivity.class).get();
        RecyclerView teams = ch.findViewById(R.id.teams);
        waitFor("teams", () -> teams.getChildCount() == 2);
        ((CheckBox) teams.getChildAt(1).findViewById(R.id.switchTeamSelection)).setChecked(true);
        ch.findViewById(R.id.btnJoin).performClick();
        waitFor("switched", ch::isFinishing);
        assertEquals(team(2).id, e.teamId);
    }

    private void join() {
        // The join dialog opens only after the server has answered, so the wait is for a shown
        // dialog that has the terms box.
        waitFor("join dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.termsCC) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((CheckBox) d.findViewById(R.id.termsCC)).setChecked(true);
        d.findViewById(R.id.btnJoinContest).performClick();
    }

    private Store.Team team(int number) {
        // The team is found by owner, match M1 and number. get() fails the test if no such team
        // was saved.
        return server.store.teams.values().stream().filter(t -> t.userId.equals(user.id) && t.matchkey.equals("M1") && t.number == number).findFirst().get();
    }

    private void withTeams(int n) {
        // The user is looked up before openMatch logs in, so the store must already hold this
        // mobile number. Team 1 has P202 as captain and P106 as vice-captain, and team 2 swaps
        // them.
        user = server.store.userByMobile("9999999999");
        for (int i = 1; i <= n; i++) addTeam(user, "M1", i, PLAYERS, i == 1 ? "P202" : "P106", i == 1 ? "P106" : "P202");
    }

    private ActivityController<ChallengesActivity> openMatch() {
        user = loggedIn("9999999999");
        FragmentManagerActivity home = Robolectric.buildActivity(FragmentManagerActivity.class).setup().get();
        RecyclerView matches = home.findViewById(R.id.matches);
        waitFor("matches", () -> matches.getChildCount() > 0);
        // The first match card is the one whose contests the tests expect.
        matches.getChildAt(0).performClick();
        ActivityController<ChallengesActivity> c = follow(home, ChallengesActivity.class);
        RecyclerView contests = c.get().findViewById(R.id.challenges);
        waitFor("contests", () -> contests.getChildCount() > 0);
        return c;
    }

    private CreateTeamActivity openBuilder(ChallengesActivity c) {
        // Tapping the ₹100 contest leads to the team builder.
        find(c.findViewById(R.id.challenges), "₹100").performClick();
        waitFor("create team", () -> shadowOf(c).peekNextStartedActivity() != null);
        CreateTeamActivity t = follow(c, CreateTeamActivity.class).get();
        // The builder is ready once its four role fragments exist: keeper, batsman, all-rounder
        // and bowler.
        waitFor("players", () -> t.getSupportFragmentManager().getFragments().size() == 4);
        return t;
    }

    /** 91.5 credits: seven of HH (team1) and four of VT, the keepers last, so the keepers' tab ends all selected. */
    private static void pickHalfCreditTeam(CreateTeamActivity t) {
        // The keepers are picked last so that the keepers' tab ends fully selected, and under a 91
        // limit the refused pick falls there.
        pick(t, "batsman", "V. Rao", "K. Nair", "A. Sen", "S. Ghosh", "P. Roy");
        pick(t, "allrounder", "D. Pillai");
        pick(t, "bowler", "J. Bhatt", "P. Gowda", "T. Menon");
        pick(t, "keeper", "A. Mehra", "L. Das");
    }

    private static List<String> prizes(RecyclerView rv) {
        List<String> l = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++)
            if (rv.getChildAt(i).findViewById(R.id.prizeAmount) != null) l.add(text(rv.getChildAt(i), R.id.prizeAmount));
        return l;
    }

    private static void pick(CreateTeamActivity t, String role, String... names) {
        for (String n : names) row(t, role, n).performClick();
        // Idling lets each tap's toasts and count updates run before the caller checks them.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View row(CreateTeamActivity t, String role, String name) {
        for (Fragment f : t.getSupportFragmentManager().getFragments()) {
            // Fragments are matched by their playerCode argument, which holds the role names used
            // by pick.
            if (!role.equals(f.getArguments().getString("playerCode"))) continue;
            ListView lv = f.getView().findViewById(R.id.playersList);
            for (int i = 0; i < lv.getCount(); i++) {
                // A fresh row is built from the adapter rather than read from the laid-out
                // children, so rows below the visible part are found too.
                View row = lv.getAdapter().getView(i, null, lv);
                if (text(row, R.id.playerName).equals(name)) return row;
            }
        }
        // A name missing from that role fails the test and reports the name.
        throw new AssertionError(name);
    }

    private static View capRow(ListView lv, String name) {
        for (int i = 0; i < lv.getCount(); i++)
            if (lv.getAdapter().getItem(i) instanceof PlayersGetSet && ((PlayersGetSet) lv.getAdapter().getItem(i)).getName().equals(name))
                return lv.getAdapter().getView(i, null, lv);
        throw new AssertionError(name);
    }
}
