/*
 * Tests the My Matches tabs and the match centre against seeded matches M1, M3 and M4 held in the
 * server's store. Helpers chain together: demo logs in, myMatches builds home and finds the
 * classic My Matches fragment, tab switches its pager and waits for rows, and open clicks the
 * first row and follows to the match centre. Store changes are made inside synchronized blocks on
 * the store, so they do not overlap the server's own access. Counts are read from laid-out child
 * views as well as adapter counts.
 */
package com.dt.mychoice11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dt.mychoice11.Activity.FragmentManagerActivity;
import com.dt.mychoice11.Activity.LiveChallengeDetailsActivity;
import com.dt.mychoice11.Activity.LiveChallengesActivity;
import com.dt.mychoice11.Activity.PreviewActivity;
import com.dt.mychoice11.Fragment.MyMatchFragment;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.Utils.UserSessionManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import standin.Store;

/**
 * The tall screen gives RecyclerViews room to lay out more rows as child views, which the tests
 * count and read.
 */
@Config(qualifiers = "w411dp-h1600dp")
public class MatchCentreTest extends AppTestBase {
    /**
     * Set by myMatches and read by open, so open follows from the home most recently built.
     */
    FragmentManagerActivity home;

    @Test
    public void myMatchesListsJoinedUpcomingLiveAndCompletedMatchesInTheirTabs() {
        Store.User u = demo();
        synchronized (server.store) {
            // A demo team joined to M1's mega contest is what puts M1 in the upcoming tab with "1
            // Contests".
            server.store.addEntry(server.store.contests.get("M1-mega"), teamFor(u, "M1"));
        }
        Fragment matches = myMatches();
        RecyclerView upcoming = tab(matches, 0);
        assertEquals(1, upcoming.getAdapter().getItemCount());
        assertTrue(shows(upcoming, "Harbour Hawks") && shows(upcoming, "Valley Tigers") && shows(upcoming, "1 Contests"));
        RecyclerView live = tab(matches, 1);
        assertEquals(1, live.getAdapter().getItemCount());
        assertTrue(shows(live, "Coastal Kings") && shows(live, "Live") && shows(live, "4 Contests"));
        RecyclerView completed = tab(matches, 2);
        assertEquals(1, completed.getAdapter().getItemCount());
        assertTrue(shows(completed, "Desert Riders") && shows(completed, "Completed"));
    }

    @Test
    public void liveMatchOpensItsCentreWithTheScoreAndTheJoinedContests() {
        LiveChallengesActivity c = centre(1);
        // The score arrives after the screen opens, so the check waits until team 2's score text
        // is non-empty.
        waitFor("score", () -> text(c, R.id.team2Score).length() > 0);
        assertEquals("182/5(20)", text(c, R.id.team1Score));
        assertEquals("91/2(12.3)", text(c, R.id.team2Score));
        assertEquals("HH need 92 runs in 45 balls", text(c, R.id.score_status));
        assertEquals("R. Iyer", text(c, R.id.bat1_name));
        assertEquals("S. Naqvi", text(c, R.id.bowl_name));
        // Six entries in the over list, one per ball of the current over.
        assertEquals(6, ((RecyclerView) c.findViewById(R.id.overData)).getAdapter().getItemCount());
        RecyclerView contests = rows(c.findViewById(R.id.challenges));
        assertEquals(4, contests.getAdapter().getItemCount());
        // The first joined contest row shows the demo team as "Demo XI - T1" with a points label.
        assertTrue(shows(contests.getChildAt(0), "Demo XI - T1") && shows(contests.getChildAt(0), " Points"));
    }

    /**
     * The first live contest's leaderboard must list six teams with the user's team first and
     * ranks from points. Another team's row must open a preview whose captain- and
     * vice-captain-weighted player points add up to that row's points.
     */
    @Test
    public void liveLeaderboardRanksTheJoinedTeamsByPointsAndOpensAnotherUsersTeam() {
        LiveChallengesActivity c = centre(1);
        rows(c.findViewById(R.id.challenges)).getChildAt(0).performClick();
        LiveChallengeDetailsActivity d = follow(c, LiveChallengeDetailsActivity.class).get();
        ((ViewPager) d.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView board = rows(d.findViewById(R.id.leaderboardRV));
        int n = board.getChildCount();
        assertEquals(6, n);
        assertEquals("Demo XI", text(board.getChildAt(0), R.id.teamName));
        double[] points = new double[n];
        for (int i = 0; i < n; i++) points[i] = Double.parseDouble(text(board.getChildAt(i), R.id.points));
        for (int i = 0; i < n; i++) {
            int rank = 1;
            // Rank is 1 plus the number of strictly higher scores, so ties share a rank: points
            // 80, 80, 60 give ranks 1, 1 and 3.
            for (double p : points) if (p > points[i]) rank++;
            assertEquals("Rank #" + rank, text(board.getChildAt(i), R.id.rank));
            // The descending-order check starts at row 2, so row 0, the user's own team pinned on
            // top, is left out.
            if (i > 1) assertTrue(points[i] <= points[i - 1]);
        }
        board.getChildAt(1).performClick();
        waitFor("the team", () -> shadowNext(d) != null);
        Intent team = shadowNext(d);
        assertEquals(PreviewActivity.class.getName(), team.getComponent().getClassName());
        ArrayList<PlayersGetSet> players = team.getParcelableArrayListExtra("selectedPlayers");
        double sum = 0;
        // Captains count twice and vice-captains one and a half times: a captain with 40 adds 80,
        // and a vice-captain with 20 adds 30.
        for (PlayersGetSet p : players) sum += p.getPoints() * (p.isCaptain() ? 2 : p.isVicecaptain() ? 1.5 : 1);
        assertEquals(11, players.size());
        assertEquals(points[1], sum, 0.001);
        assertTrue(shows(root(follow(d, PreviewActivity.class).get()), players.get(0).getName()));
    }

    /**
     * Eight extra users join M3's mega contest, so the header counts 14 teams, while the list only
     * reaches 14 rows after scrolling near its end.
     */
    @Test
    public void liveLeaderboardLoadsItsNextPageAtTheEndOfTheList() {
        synchronized (server.store) {
            for (int i = 0; i < 8; i++) {
                Store.User u = server.store.newUser("900000000" + i);
                u.team = "Rivals " + i;
                server.store.addEntry(server.store.contests.get("M3-mega"), teamFor(u, "M3"));
            }
        }
        LiveChallengesActivity c = centre(1);
        rows(c.findViewById(R.id.challenges)).getChildAt(0).performClick();
        LiveChallengeDetailsActivity d = follow(c, LiveChallengeDetailsActivity.class).get();
        ((ViewPager) d.findViewById(R.id.viewPager)).setCurrentItem(1);
        RecyclerView board = rows(d.findViewById(R.id.leaderboardRV));
        assertEquals("All Teams - 14", text(d, R.id.teamsCount));
        // Scrolling to position 9 triggers the next-page request; the wait ends when the adapter
        // holds all 14 teams.
        board.scrollToPosition(9);
        waitFor("the second page", () -> board.getAdapter().getItemCount() == 14);
    }

    @Test
    public void scorecardShowsBothInningsWithBatsmenBowlersAndExtras() {
        LiveChallengesActivity c = centre(1);
        ((ViewPager) c.findViewById(R.id.viewPager)).setCurrentItem(2);
        ExpandableListView card = c.findViewById(R.id.listScorecard);
        waitFor("the scorecard", () -> card.getChildCount() > 1);
        assertTrue(shows(card, "CK - 182/5 (20)") && shows(card, "F. Ali") && shows(card, "J. Bhatt"));
        assertTrue(shows(card, "(Wd 4, NB 1, B 0, LB 2, Pen 0)"));
        // Clicking the first group header collapses the first innings, so its batsmen leave the
        // view.
        card.performItemClick(card.getChildAt(0), 0, 0);
        waitFor("the first innings folded", () -> !shows(card, "J. Bhatt"));
        // With the first innings folded, child 1 is the second innings header; clicking it expands
        // that innings.
        card.performItemClick(card.getChildAt(1), 1, 0);
        waitFor("the second innings", () -> shows(card, "R. Iyer"));
        assertTrue(shows(card, "HH - 91/2 (12.3)") && shows(card, "W. Baig") && shows(card, "(Wd 2, NB 0, B 1, LB 1, Pen 0)"));
    }

    @Test
    public void statsTabListsThePlayersWithTheirPointsAndSelection() {
        LiveChallengesActivity c = centre(1);
        ((ViewPager) c.findViewById(R.id.viewPager)).setCurrentItem(3);
        RecyclerView stats = rows(c.findViewById(R.id.stats));
        // 22 rows, the players of both sides.
        assertEquals(22, stats.getAdapter().getItemCount());
        View top = stats.getChildAt(0);
        assertEquals("F. Ali", text(top, R.id.tv_player_name));
        assertEquals("75.0", text(top, R.id.tv_team_points));
        // Expected selected-by is the share of user teams for M3 that contain player P302,
        // counting only teams whose overId is null; 3 of 6 gives 50.0.
        int all = 0, with = 0;
        synchronized (server.store) {
            for (Store.Team t : server.store.teams.values())
                if (t.matchkey.equals("M3") && t.overId == null) { all++; if (t.players.contains("P302")) with++; }
        }
        String selected = text(top, R.id.tv_selected_by);
        assertTrue(selected.endsWith("%"));
        assertEquals(with * 100.0 / all, Double.parseDouble(selected.replace("%", "")), 0.01);
    }

    /**
     * A completed match shows its result and a won amount. Once the store marks it reviewed, the
     * completed tab and the centre show "Review" and the won amount is hidden.
     */
    @Test
    public void completedMatchShowsItsResultAndTheWonAmountAndOneUnderReviewShowsReview() {
        LiveChallengesActivity c = centre(2);
        waitFor("the result", () -> text(c, R.id.score_status_completed).length() > 0);
        assertEquals("Completed", text(c, R.id.match_status));
        assertEquals("DR won by 7 runs", text(c, R.id.score_status_completed));
        assertTrue(c.findViewById(R.id.wonAmount).isShown());
        // The amount must be the rupee sign, whole digits and " Won".
        assertTrue(text(c, R.id.wonAmount).matches("₹\\d+ Won"));
        synchronized (server.store) {
            server.store.matches.get("M4").reviewed = true;
        }
        RecyclerView completed = tab(myMatches(), 2);
        assertTrue(shows(completed, "Review"));
        LiveChallengesActivity r = open(completed);
        waitFor("the result", () -> text(r, R.id.score_status_completed).length() > 0);
        assertEquals("Review", text(r, R.id.match_status));
        assertEquals("DR won by 7 runs", text(r, R.id.score_status_completed));
        assertFalse(r.findViewById(R.id.wonAmount).isShown());
    }

    /**
     * Logs in the demo user and saves its team name to the session, so screens print "Demo XI" for
     * its teams.
     */
    Store.User demo() {
        Store.User u = loggedIn("9999999999");
        new UserSessionManager(RuntimeEnvironment.getApplication()).setTeamName(u.team);
        return u;
    }

    /**
     * Copies the players, captain and vice-captain of the last team for the match whose overId is
     * null, and adds them as the user's team number 1.
     */
    Store.Team teamFor(Store.User u, String match) {
        Store.Team bot = null;
        for (Store.Team b : server.store.teams.values()) if (b.matchkey.equals(match) && b.overId == null) bot = b;
        return addTeam(u, match, 1, bot.players, bot.captain, bot.vicecaptain);
    }

    /**
     * Builds a new home, stores it in home, opens the second bottom tab, then returns the child
     * fragment whose "type" argument is "classic". If there is none, it throws an AssertionError.
     */
    Fragment myMatches() {
        home = Robolectric.buildActivity(FragmentManagerActivity.class).setup().get();
        ((ViewGroup) home.findViewById(R.id.bottom_navigation2)).getChildAt(1).performClick();
        waitFor("my matches", () -> home.getSupportFragmentManager().findFragmentById(R.id.fragment_container2) instanceof MyMatchFragment);
        Fragment tabs = home.getSupportFragmentManager().findFragmentById(R.id.fragment_container2);
        for (Fragment f : tabs.getChildFragmentManager().getFragments())
            if ("classic".equals(f.getArguments().getString("type"))) return f;
        throw new AssertionError("no classic matches");
    }

    /**
     * Shows pager page i and waits until the child fragment whose type matches the page (0
     * upcoming, 1 live, 2 completed) has a view with at least one row. The list is kept in a
     * one-element array because the lambda cannot assign a local.
     */
    RecyclerView tab(Fragment matches, int i) {
        ((ViewPager) matches.getView().findViewById(R.id.viewPager)).setCurrentItem(i);
        String type = new String[]{"upcoming", "live", "completed"}[i];
        RecyclerView[] list = new RecyclerView[1];
        waitFor(type + " matches", () -> {
            for (Fragment f : matches.getChildFragmentManager().getFragments())
                if (type.equals(f.getArguments().getString("type")) && f.getView() != null)
                    list[0] = f.getView().findViewById(R.id.matches);
            return list[0] != null && list[0].getChildCount() > 0;
        });
        return list[0];
    }

    /**
     * Logs in the demo user and opens the first match in My Matches tab i: 1 for live, 2 for
     * completed.
     */
    LiveChallengesActivity centre(int i) {
        demo();
        return open(tab(myMatches(), i));
    }

    /**
     * Only the first row is clicked, and the match centre is followed from the home stored by the
     * last myMatches call.
     */
    LiveChallengesActivity open(RecyclerView matches) {
        matches.getChildAt(0).performClick();
        return follow(home, LiveChallengesActivity.class).get();
    }

    /**
     * Waits until the list has laid out a row, then returns it so calls can be chained.
     */
    static RecyclerView rows(RecyclerView list) {
        waitFor("rows", () -> list.getChildCount() > 0);
        return list;
    }

    /**
     * Peeks at the next started intent without taking it, so follow can still take it afterwards.
     */
    static Intent shadowNext(FragmentActivity a) {
        return org.robolectric.Shadows.shadowOf(a).peekNextStartedActivity();
    }
}
