/*
 * Shows the details of one over-fantasy contest, which arrives through the launching Intent as
 * "datum" and "questions". The header is filled from that contest and from the match names and
 * start time held in the application-wide GlobalVariables, and a two-tab pager shows winnings and
 * the leaderboard. onCreate binds every view before LoadData runs, because LoadData writes into
 * those views and builds the pager. The entry-fee view either shares an invite text or starts the
 * balance check for joining. teamsLeft and teamEnteredPB are static, and onDestroy clears them
 * only while they still point at this instance's views.
 */
package com.dt.mychoice11.Activity.OverFantasy;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Fragment.OverFantasy.LeaderboardUpcomingOversFragment;
import com.dt.mychoice11.Fragment.PriceCardFragment;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.Pojo.Overs.Questions;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

public class ChallengeOversDetailsActivity extends AppCompatActivity {


    Dialog progressDialog;
    UserSessionManager session;
    GlobalVariables gv;
    ConnectionDetector cd;
    RequestQueue requestQueue;
    ChallengesGetSet data;
    ArrayList<Questions> questions;
    TabLayout tab_layout;
    ViewPager viewPager;
    TextView prizeAmount, bonus, entryFee, totalTeams, firstprize, percentageWinner, confirmed,team1Name, entries,team2Name,timeLeft;
    /**
     * These two are static, so they outlive this activity; onDestroy releases them.
     */
    public static TextView teamsLeft;
    public static ProgressBar teamEnteredPB;
    String TAG = getClass().getSimpleName();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_details);

        // LoadData and the pager adapter read data on every call, so the launching Intent has to
        // supply both extras.
        data = (ChallengesGetSet) getIntent().getParcelableExtra("datum");
        questions = getIntent().getParcelableArrayListExtra("questions");
        cd = new ConnectionDetector(getApplicationContext());
        gv = (GlobalVariables) getApplicationContext();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonFunctions.ForWallet(ChallengeOversDetailsActivity.this);
            }
        });

        team1Name = findViewById(R.id.team1Name);
        team2Name = findViewById(R.id.team2Name);
        timeLeft = findViewById(R.id.timeLeft);
        team1Name.setText(gv.getTeam1_name());
        team2Name.setText(gv.getTeam2_name());
        // Counts down from the match start time held in GlobalVariables and writes the remaining
        // time into timeLeft.
        AppUtils.setCountDownTimer_overs(this, gv.getMatch_time(), timeLeft);
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);
        prizeAmount = findViewById(R.id.prizeAmount);
        bonus = findViewById(R.id.bonus);
        entryFee = findViewById(R.id.entryFee);
        teamsLeft = findViewById(R.id.teamsLeft);
        totalTeams = findViewById(R.id.totalTeams);
        firstprize = findViewById(R.id.firstprize);
        percentageWinner = findViewById(R.id.percentageWinner);
        teamEnteredPB = findViewById(R.id.teamEnteredPB);
        confirmed = findViewById(R.id.confirmed);
        entries = findViewById(R.id.entries);


        // Runs last because it fills views bound just above and attaches the pager adapter.
        LoadData();


    }

    @Override
    protected void onDestroy() {
        // The identity check means a newer instance that has already put its own views in the
        // static fields keeps them. Only this activity's views are cleared, so the static fields
        // do not keep a destroyed activity's views alive.
        if (teamsLeft != null && teamsLeft == findViewById(R.id.teamsLeft))
            teamsLeft = null;
        if (teamEnteredPB != null && teamEnteredPB == findViewById(R.id.teamEnteredPB))
            teamEnteredPB = null;
        // Stopping the queue halts its dispatchers, so requests queued by this screen are not
        // handled after it is gone.
        if (requestQueue != null)
            requestQueue.stop();
        super.onDestroy();
    }

    void LoadData() {
        // A flag of 1 shows the percentage, for example 10 gives "10% Bonus"; any other value
        // hides the label.
        if (data.getIs_bonus() == 1) {
            bonus.setText(data.getBonus_percentage() + "% Bonus");
            bonus.setVisibility(View.VISIBLE);
        } else {
            bonus.setVisibility(View.GONE);
        }

        // A multi_entry of 0 means one team per user; otherwise team_limit is shown, for example 6
        // gives "6 Entries".
        if (data.getMulti_entry() == 0) {
            entries.setText("Single Entry");
        } else {
            entries.setText(data.getTeam_limit() + " Entries");
        }


        // The first price card is taken as the top prize. With no price cards, the whole win
        // amount is shown instead.
        if (data.getMatchpricecards().size() > 0) {
            firstprize.setText("₹" + AppUtils.StringifyNumber(data.getMatchpricecards().get(0).getPrice()));
        } else {
            firstprize.setText("₹" + AppUtils.StringifyNumber(data.getWin_amount()));
        }

        // For "Amount" contests the bar is scaled to the spot limit. For example, a maximum of 100
        // with 37 joined gives progress 37/100, "63 Spots left" and "Total 100 Spots". In every
        // other type, max and progress are both the joined count, so the bar is always full.
        if(data.getContest_type().equals("Amount")){
            teamEnteredPB.setMax(data.getMaximum_user());
            teamEnteredPB.setProgress(data.getJoinedusers());
            teamsLeft.setText((data.getMaximum_user() - data.getJoinedusers()) + " Spots left");
            totalTeams.setText("Total " + data.getMaximum_user() + " Spots");
        }else {
            teamEnteredPB.setMax(data.getJoinedusers());
            teamEnteredPB.setProgress(data.getJoinedusers());
            teamsLeft.setText((data.getJoinedusers()) + " Spots joined");
            totalTeams.setText("Unlimited Spots");
        }


        // A selected contest turns the fee view into an invite button. The click handler below
        // tests the same flag to choose between sharing and joining.
        if (data.isIsselected())
            entryFee.setText("Invite");
        else
            entryFee.setText("₹" + AppUtils.StringifyNumber(data.getEntryfee()));

        // The win amount is compared as the string "0". A contest with no prize is labelled as
        // practice.
        if (data.getWin_amount().equals("0"))
            prizeAmount.setText("Net Practice");
        else
            prizeAmount.setText("₹" + AppUtils.StringifyNumber(data.getWin_amount()));


        entryFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each placeholder in the shared message template is replaced with the user's team
                // name, both match teams, the app name and the contest's invite code. The result
                // is offered as plain text through the system share chooser.
                if (data.isIsselected()) {
                    String sAux = Constant.contestShareMessage;
                    sAux = sAux.replace("%TeamName%", session.getTeamName());
                    sAux = sAux.replace("%Team1%", gv.getTeam1_name());
                    sAux = sAux.replace("%Team2%", gv.getTeam2_name());
                    sAux = sAux.replace("%AppName%", getString(R.string.app_name));
                    sAux = sAux.replace("%inviteCode%", data.getRefercode());

                    Intent i = new Intent(Intent.ACTION_SEND);
                    i.setType("text/plain");
                    i.putExtra(Intent.EXTRA_TEXT, sAux);
                    startActivity(Intent.createChooser(i, "Share via"));
                }
                else {
                    // The contest id is stored in GlobalVariables before the balance check. When
                    // offline, the error's action button repeats the same two steps, so the user
                    // can retry.
                    if (cd.isConnectingToInternet()) {
                        gv.setChallenge_id(data.getMatchOverContestid());
                            CommonFunctions.CheckBalance_overFantasy(ChallengeOversDetailsActivity.this, data.getMatchOverContestid(), questions,TAG);
                    } else {
                        AppUtils.showError_withAction(ChallengeOversDetailsActivity.this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                            @Override
                            public void onActionTapped(Flashbar flashbar) {
                                gv.setChallenge_id(data.getMatchOverContestid());
                                    CommonFunctions.CheckBalance_overFantasy(ChallengeOversDetailsActivity.this, data.getMatchOverContestid(), questions,TAG);
                            }
                        });
                    }
                }
            }
        });

        // The adapter is built only after data is set, because getItem reads it each time a page
        // is created.
        viewPager.setAdapter(new SectionPagerAdapter(getSupportFragmentManager()));
        tab_layout.setupWithViewPager(viewPager);
    }

    /**
     * Supplies two fixed pages. FragmentStatePagerAdapter builds each page through getItem when it
     * is needed, rather than holding them here.
     */
    class SectionPagerAdapter extends FragmentStatePagerAdapter {

        public SectionPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Position 0 gets the prize breakdown built from the contest's price cards. Any other
            // position gets the leaderboard, keyed by the contest id and given the spot limit.
            if (i == 0) {
                PriceCardFragment fragment = new PriceCardFragment();
                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("price_list", data.getMatchpricecards());
                fragment.setArguments(bundle);
                return fragment;
            } else {
                LeaderboardUpcomingOversFragment fragment = new LeaderboardUpcomingOversFragment();
                Bundle bundle = new Bundle();
                bundle.putString("challenge_id", data.getMatchOverContestid());
                bundle.putInt("maximum_users", data.getMaximum_user());
                fragment.setArguments(bundle);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            // Must stay in step with getItem and getPageTitle, which each treat 0 as winnings and
            // every other position as the leaderboard.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // These titles label the tabs, because the TabLayout is wired to this pager with
            // setupWithViewPager.
            if (position == 0)
                return "Winnings";
            else
                return "Leaderboard";
        }
    }

}
