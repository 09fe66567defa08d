/*
 * Robolectric UI tests that drive the over-fantasy screens from the home screen, against the
 * in-process store held by the base class's server. Each test taps visible text to move on, and
 * uses follow to turn the activity the last screen started into the next one under test. After a
 * join, the test reads the stored entry, the team and the balance while holding the store's
 * monitor. Private helpers find views by text or type and search nested fragments for the page on
 * screen. Others drive the join and question dialogs and check that a leaderboard reloads on
 * resume without repeating rows.
 */
package com.dt.mychoice11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RatingBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Activity.FragmentManagerActivity;
import com.dt.mychoice11.Activity.OverFantasy.ChallengeOversDetailsActivity;
import com.dt.mychoice11.Activity.OverFantasy.CreateOversTeamActivity;
import com.dt.mychoice11.Activity.OverFantasy.OverChallengesActivity;
import com.dt.mychoice11.Activity.OverFantasy.OversActivity;
import com.dt.mychoice11.Activity.OverFantasy.StarsActivity;
import com.dt.mychoice11.Activity.OverFantasy.LiveChallengeOverDetailsActivity;
import com.dt.mychoice11.Activity.OverFantasy.OverLiveChallengesActivity;
import com.dt.mychoice11.Activity.OverFantasy.PreviewQuestionActivity;
import com.dt.mychoice11.Activity.PreviewActivity;
import com.dt.mychoice11.Activity.WalletActivity;
import com.dt.mychoice11.Fragment.HomeQuickFragment;
import com.dt.mychoice11.Fragment.OverFantasy.JoinedMatchOverFragment;
import com.dt.mychoice11.Fragment.OverFantasy.LeaderboardLiveOverFragment;
import com.dt.mychoice11.Fragment.OverFantasy.LeaderboardUpcomingOversFragment;
import com.dt.mychoice11.Fragment.OverFantasy.MyOverContestJoinedFragment;
import com.dt.mychoice11.Fragment.OverFantasy.OverJoinedChallengesFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.function.Predicate;
import java.util.function.Supplier;

import standin.Store;

/**
 * A 1600dp-tall screen lets RecyclerViews lay out more of their rows as child views, and checks
 * such as getChildCount and getChildAt count only those laid-out children.
 */
@Config(qualifiers = "h1600dp")
public class OverFantasyTest extends AppTestBase {

    @Test
    public void homeQuickPageListsOverMatchesTheirOversAndContests() {
        loggedIn("9876500001");
        OverChallengesActivity contests = openOver("VT", "1st Over (HH)").get();
        waitFor("the over's contests", () -> shows(root(contests), "Over Contests") && shows(root(contests), "₹50"));
        assertTrue(shows(root(contests), "₹10"));
    }

    @Test
    public void joiningAnOverContestPicksPlayersStarsAndAnswersThenListsItAndItsLeaderboard() {
        Store.User u = loggedIn("9876500002");
        // Store fields are changed only inside the store's monitor, as every store access in these
        // tests is; 100 in deposit covers the ₹10 fee.
        synchronized (server.store) { u.deposit = 100; }
        ActivityController<OverChallengesActivity> screen = openOver("VT", "1st Over (HH)");
        OverChallengesActivity contests = screen.get();
        waitFor("the fee", () -> shows(root(contests), "₹10"));
        tap(root(contests), "₹10");
        // The contests screen is paused before the create screen is followed, as when covered by
        // it; the resume after the join replays the return to this screen.
        screen.pause();
        CreateOversTeamActivity create = joinDialog(contests, CreateOversTeamActivity.class);
        waitFor("the players", () -> lists(create).size() == 4);
        // One array per tab, in the order lists() finds the ListViews: 1 + 4 + 2 + 4 names make
        // the 11 players that the stars screen and the stored team must both hold.
        String[][] picks = {{"A. Mehra"}, {"K. Nair", "P. Roy", "V. Rao", "S. Ghosh"}, {"M. Shetty", "B. Paul"},
                {"N. Hegde", "M. Pal", "T. Menon", "N. Basu"}};
        // row builds each row view from the adapter and clicks it, so the adapter's own click
        // handling records the pick.
        for (int tab = 0; tab < 4; tab++) for (String name : picks[tab]) row(lists(create).get(tab), name).performClick();
        // Lets 100 ms of main-looper time pass so posted updates to the credit label and the
        // button state run before they are read.
        redraw();
        assertEquals("15.0", text(create, R.id.credits));
        // btnContinue is a static field of the activity, read directly instead of through
        // findViewById.
        assertTrue(CreateOversTeamActivity.btnContinue.isEnabled());
        CreateOversTeamActivity.btnContinue.performClick();
        StarsActivity stars = follow(create, StarsActivity.class).get();
        ListView starList = stars.findViewById(R.id.playerList);
        assertEquals(11, starList.getAdapter().getCount());
        // Rating n goes to the nth name of the last tab, so one, two and three stars land on N.
        // Hegde, M. Pal and T. Menon; the onestar, twostar and threestar ids checked later come
        // from this step.
        for (int n = 1; n <= 3; n++) ((RatingBar) row(starList, picks[3][n - 1]).findViewById(R.id.stars)).setRating(n);
        redraw();
        assertTrue(stars.findViewById(R.id.btnContinue).isEnabled());
        stars.findViewById(R.id.btnContinue).performClick();
        // A prompt with an OK button comes before the first question dialog.
        waitFor("the questions prompt", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.btnOK) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnOK).performClick();
        answer(stars, "Question 1", "How many runs", "7-12");
        answer(stars, "Question 2", "wicket", "Yes");
        // Question 3 is left unanswered, to check the dialog's timer.
        Dialog q3 = ShadowDialog.getLatestDialog();
        assertTrue(shows(q3.getWindow().getDecorView(), "Question 3"));
        // At 9 seconds of looper time the unanswered dialog must still show; one more second, 10
        // in all, must end it and let the join go on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertTrue(q3.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        waitFor("the join", stars::isFinishing);
        synchronized (server.store) {
            // The user's only entry; findFirst().get() throws if the join stored none.
            Store.Entry e = server.store.entries.values().stream().filter(x -> x.userId.equals(u.id)).findFirst().get();
            assertEquals("M1-1-O1-over10", e.contestId);
            assertEquals("7-12", e.extra.get("Q1"));
            assertEquals("Yes", e.extra.get("Q2"));
            // The unanswered third question is stored as an empty string, not left out.
            assertEquals("", e.extra.get("Q3"));
            Store.Team t = server.store.teams.get(e.teamId);
            assertEquals(11, t.players.size());
            assertEquals("P111", t.extra.get("onestar"));
            assertEquals("P211", t.extra.get("twostar"));
            assertEquals("P110", t.extra.get("threestar"));
            // Balance: 100 − 10 fee = 90. The fee may come from deposit, winning or bonus, so only
            // their sum is checked, with a 0.001 tolerance for doubles.
            assertEquals(90, u.deposit + u.winning + u.bonus, 0.001);
        }
        screen.resume();
        tap(root(contests), "My Contests");
        List<Fragment> tabs = contests.getSupportFragmentManager().getFragments();
        waitFor("the joined contest", () -> shows(shown(tabs, OverJoinedChallengesFragment.class::isInstance), "Joined with 1 Teams"));
        tap(shown(tabs, OverJoinedChallengesFragment.class::isInstance), "Single Entry");
        // The intent is peeked before it is followed, to check that it carries all three questions
        // for the details screen.
        assertEquals(3, shadowOf(contests).peekNextStartedActivity().getParcelableArrayListExtra("questions").size());
        ActivityController<ChallengeOversDetailsActivity> details = follow(contests, ChallengeOversDetailsActivity.class);
        ChallengeOversDetailsActivity d = details.get();
        tap(root(d), "Leaderboard");
        waitFor("the leaderboard", () -> shows(shown(d.getSupportFragmentManager().getFragments(), LeaderboardUpcomingOversFragment.class::isInstance), u.team));
        // Checks that the upcoming-over leaderboard keeps the same row count after this screen is
        // paused and resumed.
        sameRowsAfterResume(details, shown(d.getSupportFragmentManager().getFragments(), LeaderboardUpcomingOversFragment.class::isInstance));
    }

    @Test
    public void overJoinNeedsTheTermsAndTheFee() {
        Store.User u = loggedIn("9876500003");
        synchronized (server.store) { u.deposit = 9; u.bonus = 0; }
        OverChallengesActivity contests = openOver("VT", "1st Over (HH)").get();
        waitFor("the fee", () -> shows(root(contests), "₹10"));
        tap(root(contests), "₹10");
        waitFor("the join dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.termsCC) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btnJoinContest).performClick();
        assertEquals("Please accept terms & conditions first", toast());
        // The refused click leaves the same dialog open rather than closing it.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Terms ticked but balance short, so the join dialog's button must start WalletActivity.
        joinDialog(contests, WalletActivity.class);
        Dialog first = ShadowDialog.getLatestDialog();
        synchronized (server.store) { u.deposit = 10; }
        tap(root(contests), "₹10");
        // getLatestDialog would still return the old dialog, so the condition waits for a
        // different instance.
        waitFor("a new join dialog", () -> ShadowDialog.getLatestDialog() != first && ShadowDialog.getLatestDialog().findViewById(R.id.termsCC) != null);
        joinDialog(contests, CreateOversTeamActivity.class);
    }

    @Test
    public void liveOverShowsItsBallsAndATeamPreviewShowsGivenAndCorrectAnswers() {
        Store.User u = loggedIn("9999999999");
        synchronized (server.store) {
            // Sets this user's answer to question 3 in the live over's contest to No, so the
            // preview can show a given answer that differs from Yes.
            for (Store.Entry e : server.store.entries.values())
                if (e.userId.equals(u.id) && e.contestId.equals("M3-2-O13-over10")) e.extra.put("Q3", "No");
        }
        FragmentManagerActivity home = Robolectric.buildActivity(FragmentManagerActivity.class).setup().get();
        tap(root(home), "My Matches");
        tap(root(home), "Quick");
        tap(root(home), "Live Match");
        // Only JoinedMatchOverFragments whose "type" argument is "live" match; requireArguments
        // throws if such a fragment has no arguments.
        Predicate<Fragment> liveOvers = f -> f instanceof JoinedMatchOverFragment && f.requireArguments().getString("type").equals("live");
        waitFor("the joined live match", () -> shows(shown(home.getSupportFragmentManager().getFragments(), liveOvers), "CK"));
        tap(shown(home.getSupportFragmentManager().getFragments(), liveOvers), "CK");
        OversActivity overs = follow(home, OversActivity.class).get();
        waitFor("the joined overs", () -> shows(root(overs), "13th Over (HH)"));
        tap(root(overs), "13th Over (HH)");
        OverLiveChallengesActivity live = follow(overs, OverLiveChallengesActivity.class).get();
        RecyclerView balls = live.findViewById(R.id.overData);
        // The over's six balls must all be laid out as child views before their scores are read.
        waitFor("the balls", () -> balls.getAdapter() != null && balls.getChildCount() == 6);
        redraw();
        assertTrue(shows(balls, "6") && shows(balls, "1") && shows(balls, "0"));
        List<Fragment> tabs = live.getSupportFragmentManager().getFragments();
        waitFor("the joined contest", () -> shows(shown(tabs, MyOverContestJoinedFragment.class::isInstance), "₹50"));
        tap(shown(tabs, MyOverContestJoinedFragment.class::isInstance), "₹50");
        ActivityController<LiveChallengeOverDetailsActivity> board = follow(live, LiveChallengeOverDetailsActivity.class);
        LiveChallengeOverDetailsActivity details = board.get();
        tap(root(details), "Leaderboard");
        List<Fragment> pages = details.getSupportFragmentManager().getFragments();
        waitFor("the leaderboard", () -> shows(shown(pages, LeaderboardLiveOverFragment.class::isInstance), "Demo XI"));
        sameRowsAfterResume(board, shown(pages, LeaderboardLiveOverFragment.class::isInstance));
        tap(shown(pages, LeaderboardLiveOverFragment.class::isInstance), "Demo XI");
        // The tap on the team starts its activity only later, so the test waits for a started
        // intent before follow.
        waitFor("the team", () -> shadowOf(details).peekNextStartedActivity() != null);
        PreviewActivity preview = follow(details, PreviewActivity.class).get();
        tap(root(preview), "Preview Answers");
        PreviewQuestionActivity answers = follow(preview, PreviewQuestionActivity.class).get();
        redraw();
        RecyclerView rows = answers.findViewById(R.id.questions);
        // The third row is question 3, which must show its text, the given No and the expected
        // Yes.
        View q3 = rows.getChildAt(2);
        assertTrue(shows(q3, "Will there be a six") && shows(q3, "No") && shows(q3, "Yes"));
        assertTrue(shows(rows.getChildAt(0), "How many runs"));
    }

    /**
     * Builds the home screen, opens the Quick tab, taps the named match and then the named over,
     * and returns the contests screen's controller so callers can pause and resume it.
     */
    private ActivityController<OverChallengesActivity> openOver(String matchText, String overText) {
        FragmentManagerActivity home = Robolectric.buildActivity(FragmentManagerActivity.class).setup().get();
        tap(root(home), "Quick");
        // Re-searches the fragment tree on each call, because the Quick fragment's view may not
        // exist yet when the condition is first checked.
        Supplier<View> quick = () -> shown(home.getSupportFragmentManager().getFragments(), HomeQuickFragment.class::isInstance);
        waitFor("the over-fantasy matches", () -> quick.get() != null && shows(quick.get(), matchText));
        // M1 and M2, which have not started; the live M3 is followed from My Matches.
        assertEquals(2, ((RecyclerView) quick.get().findViewById(R.id.matches)).getAdapter().getItemCount());
        tap(quick.get(), matchText);
        OversActivity overs = follow(home, OversActivity.class).get();
        waitFor("the overs", () -> shows(root(overs), overText));
        tap(root(overs), overText);
        return follow(overs, OverChallengesActivity.class);
    }

    /**
     * Depth-first search through each fragment and, for non-matching ones, its child fragments. It
     * returns the view of the first match that has one, or null. A matching fragment with no view
     * is passed over without searching its children.
     */
    private static View shown(List<Fragment> fs, Predicate<Fragment> p) {
        for (Fragment f : fs) {
            View v = p.test(f) ? f.getView() : shown(f.getChildFragmentManager().getFragments(), p);
            if (v != null) return v;
        }
        return null;
    }

    /** Returning to the screen reloads the leaderboard from its first page without repeating rows. */
    private static void sameRowsAfterResume(ActivityController<?> screen, View page) {
        RecyclerView rows = page.findViewById(R.id.leaderboardRV);
        // The adapter is kept by identity: the reload is detected when the RecyclerView holds a
        // different adapter instance.
        RecyclerView.Adapter<?> before = rows.getAdapter();
        int count = before.getItemCount();
        screen.pause().resume();
        waitFor("the reload", () -> rows.getAdapter() != before);
        // An equal count means the first page was loaded again rather than appended to the rows
        // already shown.
        assertEquals(count, rows.getAdapter().getItemCount());
    }

    /**
     * Ticks the terms box on the latest join dialog, presses join and follows whichever activity
     * the caller expects, either team creation or the wallet.
     */
    private <T extends Activity> T joinDialog(Activity from, Class<T> next) {
        waitFor("the join dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.termsCC) != null);
        Dialog d = ShadowDialog.getLatestDialog();
        ((CheckBox) d.findViewById(R.id.termsCC)).setChecked(true);
        d.findViewById(R.id.btnJoinContest).performClick();
        return follow(from, next).get();
    }

    /**
     * Handles one question dialog. It first submits with no option chosen and checks that the
     * dialog stays and the stars screen shows the refusal text. It then picks the option and
     * submits again.
     */
    private void answer(Activity stars, String number, String question, String option) {
        waitFor(number, () -> ShadowDialog.getLatestDialog() != null && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), number));
        View q = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertTrue(shows(q, question));
        q.findViewById(R.id.btnSubmit).performClick();
        assertTrue(shows(q, number) && shows(root(stars), "Please select one option"));
        tap(q, option);
        q.findViewById(R.id.btnSubmit).performClick();
    }

    /**
     * Collects every ListView in the activity's view tree in pre-order, which the join test treats
     * as tab order.
     */
    private static List<ListView> lists(Activity a) {
        List<ListView> l = new java.util.ArrayList<>();
        collect(root(a), v -> v instanceof ListView, l);
        return l;
    }

    /**
     * Builds each row afresh through getView with no recycled view and matches on the player name;
     * it throws AssertionError when no row has that name.
     */
    private static View row(ListView lv, String name) {
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View r = lv.getAdapter().getView(i, null, lv);
            if (text(r, R.id.playerName).equals(name)) return r;
        }
        throw new AssertionError("no row " + name);
    }

    /**
     * Pre-order walk of the view tree; the unchecked cast holds only if the predicate accepts
     * views of type T alone.
     */
    @SuppressWarnings("unchecked")
    private static <T extends View> void collect(View v, Predicate<View> p, List<T> out) {
        if (p.test(v)) out.add((T) v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), p, out);
    }

    /**
     * Taps the first view showing the text. When that view is a plain label, the click goes to its
     * nearest clickable ancestor.
     */
    private static void tap(View root, String text) {
        View v = find(root, text);
        assertNotNull("no view shows " + text, v);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
        // Runs the main looper until idle so the work the click posts is done before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void redraw() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
