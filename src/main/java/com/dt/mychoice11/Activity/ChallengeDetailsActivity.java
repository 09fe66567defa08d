/*
 * Shows one contest's details for the current match and routes its join button. onCreate reads the
 * contest passed under the "datum" extra and fills the match header from GlobalVariables. LoadData
 * then fills the contest figures, wires the entry-fee button and builds a two-tab pager of prize
 * breakdown and leaderboard. Tapping the fee either shares an invite or calls MyTeams, whose
 * Retrofit callback picks create-team, choose-team or a balance check from the user's teams. When
 * MyTeams starts a balance check, checkContest and the saved ids make onResume repeat that check
 * once the screen returns.
 */
package com.dt.mychoice11.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Fragment.LeaderboardUpcomingFragment;
import com.dt.mychoice11.Fragment.PriceCardFragment;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.Pojo.TeamsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeDetailsActivity extends AppCompatActivity {

    // Vars
    String TAG = this.getClass().getSimpleName();

    /**
     * Contest shown on this screen, read from the "datum" extra in onCreate; LoadData and the
     * pager adapter dereference it with no null check, so the launching code must supply it.
     */
    ChallengesGetSet data;
    /**
     * Set by MyTeams when exactly one team is free to join; onResume clears it and repeats the
     * balance check with challenge_id1 and teamid1, so the check runs again when the user comes
     * back to this screen.
     */
    boolean checkContest = false;
    String challenge_id1 = "", teamid1 = "";


    // RequestQueue
    RequestQueue requestQueue;

    // Connectivity Manager Class Object
    ConnectionDetector cd;

    // Global Variable
    GlobalVariables gv;

    // Session Manager
    UserSessionManager session;

    TextView team1Name, team2Name, timeLeft, prizeAmount, bonus, entries, teamsLeft, entryFee, totalTeams, firstprize, percentageWinner, confirmed;
    /**
     * Static, so it outlives the activity; onDestroy clears it only when it still belongs to this
     * instance.
     */
    public static ProgressBar teamEnteredPB;
    ViewPager viewPager;
    TabLayout tab_layout;
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_details);

        data = getIntent().getParcelableExtra("datum");

        cd = new ConnectionDetector(getApplicationContext());
        gv = (GlobalVariables) getApplicationContext();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(this);

        findViewById(R.id.back).setOnClickListener(v -> onBackPressed());
        findViewById(R.id.wallet).setOnClickListener(v -> CommonFunctions.ForWallet(ChallengeDetailsActivity.this));

        team1Name = findViewById(R.id.team1Name);
        team2Name = findViewById(R.id.team2Name);
        timeLeft = findViewById(R.id.timeLeft);

        // Data Set On Views
        team1Name.setText(gv.getTeam1_name());
        team2Name.setText(gv.getTeam2_name());

        AppUtils.setCountDownTimer(this, gv.getMatch_time(), timeLeft);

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

        // Must run after every findViewById above, since LoadData writes to those views.
        LoadData();


    }


    @Override
    protected void onResume() {
        super.onResume();
        if (checkContest) {
            checkContest = false;
            CommonFunctions.CheckBalance(ChallengeDetailsActivity.this, challenge_id1, teamid1, requestQueue, session, TAG, true);
        }
    }


    @Override
    protected void onDestroy() {
        // The context check keeps a later instance of this screen from losing its bar when an
        // older one is destroyed.
        if (teamEnteredPB != null && teamEnteredPB.getContext() == this) {
            teamEnteredPB = null;
        }
        if (requestQueue != null) {
            // Stops the Volley queue created in onCreate once the screen is gone.
            requestQueue.stop();
        }
        super.onDestroy();
    }


    /**
     * Fills the contest figures from data and sets up the entry-fee button and tabs; onCreate
     * calls it once.
     */
    void LoadData() {
        if (data.getIs_bonus() == 1) {
            bonus.setText(data.getBonus_percentage() + "% Bonus");
            bonus.setVisibility(View.VISIBLE);
        } else {
            bonus.setVisibility(View.GONE);
        }

        if (data.getMulti_entry() == 0) {
            entries.setText("Single Entry");
        } else {
            entries.setText(data.getTeam_limit() + " Entries");
        }

        // First prize is the top price card's amount, or the whole win amount when the contest has
        // no price cards.
        if (data.getMatchpricecards().size() > 0) {
            firstprize.setText("₹" + AppUtils.StringifyNumber(data.getMatchpricecards().get(0).getPrice()));
        } else {
            firstprize.setText("₹" + AppUtils.StringifyNumber(data.getWin_amount()));
        }

        // For "Amount" contests the bar shows joined out of maximum spots; e.g. 40 joined of 100
        // gives 60 Spots left, and 3 winners gives 3*100.0/100 = 3.0% Winners. Any other type
        // counts as unlimited, so the bar's max equals joined users and it shows as full.
        if (data.getContest_type().equals("Amount")) {
            teamEnteredPB.setMax(data.getMaximum_user());
            teamEnteredPB.setProgress(data.getJoinedusers());
            teamsLeft.setText((data.getMaximum_user() - data.getJoinedusers()) + " Spots left");
            totalTeams.setText("Total " + data.getMaximum_user() + " Spots");
            double p = ((data.getTotalwinners() * 100.0) / data.getMaximum_user());
            percentageWinner.setText(p + "% Winners");
        } else {
            teamEnteredPB.setMax(data.getJoinedusers());
            teamEnteredPB.setProgress(data.getJoinedusers());
            teamsLeft.setText(data.getJoinedusers() + " Spots joined");
            totalTeams.setText("Unlimited Spots");
            percentageWinner.setText(data.getWinning_percentage() + "% Winners");
        }

        // A contest already selected by the user turns the fee button into an invite action; the
        // same flag is checked again in the click handler.
        if (data.isIsselected()) {
            entryFee.setText("Invite");
        } else {
            entryFee.setText("₹" + AppUtils.StringifyNumber(data.getEntryfee()));
        }

        // A win amount of exactly "0" is labelled as a practice contest.
        if (data.getWin_amount().equals("0")) {
            prizeAmount.setText("Net Practice");
        } else {
            prizeAmount.setText("₹" + AppUtils.StringifyNumber(data.getWin_amount()));
        }


        entryFee.setOnClickListener(view -> {

            if (data.isIsselected()) {
                // Fills the placeholders in the share template with the user's team name, both
                // team names, the app name and this contest's refer code.
                String shareMessage = Constant.contestShareMessage;
                shareMessage = shareMessage.replace("%TeamName%", session.getTeamName())
                        .replace("%Team1%", gv.getTeam1_name())
                        .replace("%Team2%", gv.getTeam2_name())
                        .replace("%AppName%", getString(R.string.app_name))
                        .replace("%inviteCode%", data.getRefercode());

                // Following sets up the intent for sharing
                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                sendIntent.setType("text/plain");

                // Starts the intent
                startActivity(Intent.createChooser(sendIntent, "Share via"));
            } else {
                if (cd.isConnectingToInternet()) {
                    // Team limit arrives as a string and is parsed here as the maximum number of
                    // teams one user may enter.
                    MyTeams(data.getMatchchallengeid(), Integer.parseInt(data.getTeam_limit()));
                } else {
                    // The retry action calls MyTeams without checking the connection again; a
                    // failed request then lands in onFailure's retry dialog.
                    AppUtils.showError_withAction(ChallengeDetailsActivity.this, "No Internet Available!!", flashbar -> {
                        MyTeams(data.getMatchchallengeid(), Integer.parseInt(data.getTeam_limit()));
                    });
                }
            }
        });

        // Adapter for view pager to show all the tabs
        viewPager.setAdapter(new SectionPagerAdapter(getSupportFragmentManager()));
        // Adapter Set On Tablayout
        tab_layout.setupWithViewPager(viewPager);
    }


    /**
     * Fetches the user's teams for the current match and this contest, then decides how joining
     * proceeds; the retry lambdas capture challenge_id and max_teams so each retry repeats the
     * same request.
     */
    void MyTeams(final String challenge_id, final int max_teams) {

        Call<TeamsGetSet> call = ApiClient.getClient().create(ApiInterface.class).getMyTeams(session.getUserAuth(), gv.getMatch_key(), challenge_id);
        call.enqueue(new Callback<TeamsGetSet>() {
            @Override
            public void onResponse(Call<TeamsGetSet> call, Response<TeamsGetSet> response) {
                progressDialog.dismiss();

                try {
                    if (response.code() == 200) {

                        ArrayList<TeamsGetSet> data = new ArrayList<>();
                        data = response.body().getData();

                        SportsData sportsData = response.body().getSport_category();
                        int joined = 0, unSaved = 0;
                        String tear_Number = "";

                        // Teams not yet in this contest count as unSaved and the last one seen
                        // supplies tear_Number; teams already entered count as joined.
                        for (TeamsGetSet teamsGetSet : data) {
                            if (!teamsGetSet.isSelected()) {
                                unSaved++;
                                tear_Number = teamsGetSet.getJointeamid();
                            } else {
                                joined++;
                            }
                        }

                        // Remaining entries the user may add, e.g. a limit of 6 with 2 joined
                        // leaves 4; only ChooseTeamActivity receives it.
                        int canJoin = max_teams - joined;
                        AppUtils.showLog("ChallengeAdapter", "Max Teams : " + max_teams);
                        AppUtils.showLog("ChallengeAdapter", "joined : " + joined);
                        AppUtils.showLog("ChallengeAdapter", "Can Join : " + canJoin);

                        // No free team: create a new one numbered after the existing teams, e.g. 3
                        // teams gives team number 4.
                        if (unSaved == 0) {
                            startActivity(new Intent(ChallengeDetailsActivity.this, CreateTeamActivity.class)
                                    .putExtra("teamNumber", data.size() + 1)
                                    .putExtra("challenge_id", challenge_id));
                        } else if (unSaved == 1) {
                            // Exactly one free team: go straight to the balance check with it,
                            // recording the ids so onResume repeats the check.
                            checkContest = true;
                            challenge_id1 = challenge_id;
                            teamid1 = tear_Number;
                            CommonFunctions.CheckBalance(ChallengeDetailsActivity.this, challenge_id1, teamid1, requestQueue, session, "ChallengeAdapter", false);
                        } else {
                            // Several free teams: let the user pick, passing the full list, the
                            // sport data and how many more may join.
                            startActivity(new Intent(ChallengeDetailsActivity.this, ChooseTeamActivity.class)
                                    .putExtra("challenge_id", challenge_id)
                                    .putParcelableArrayListExtra("teams", data)
                                    .putExtra("sportsData", sportsData)
                                    .putExtra("maxTeams", canJoin));
                        }

                    } else if (response.code() == 401) {
                        // 401 ends the session: log out, open login, and finishAffinity closes
                        // this task's activities beneath it.
                        AppUtils.customToast(ChallengeDetailsActivity.this, "Session timeout...");
                        session.LogOut();
                        startActivity(new Intent(ChallengeDetailsActivity.this, LoginActivity.class));
                        finishAffinity();
                    } else {
                        AppUtils.showRetryOption(ChallengeDetailsActivity.this, (dialog, which) -> MyTeams(challenge_id, max_teams));
                    }
                } catch (Exception e) {
                    // Any exception while reading the response, for example a missing body, is
                    // logged and offered as a retry of the same request.
                    AppUtils.showLog("ChallengeAdapter", e.getMessage());
                    AppUtils.showRetryOption(ChallengeDetailsActivity.this, (dialog, which) -> MyTeams(challenge_id, max_teams));
                }
            }

            @Override
            public void onFailure(Call<TeamsGetSet> call, Throwable t) {
                progressDialog.dismiss();

                AppUtils.showLog("ChallengeAdapter", t.getMessage());
                AppUtils.showLog("ChallengeAdapter", t.toString());

                // A network failure offers the same retry of this request.
                AppUtils.showRetryOption(ChallengeDetailsActivity.this, (dialog, which) -> MyTeams(challenge_id, max_teams));
            }
        });
    }


    /**
     * Backs the two tabs; getItem builds a new fragment from data each time the pager asks for a
     * page.
     */
    class SectionPagerAdapter extends FragmentStatePagerAdapter {
        public SectionPagerAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 0 is the prize list from the contest's price cards; every other position
            // falls to the leaderboard, which gets the contest id and maximum users.
            switch (position) {
                case 0: {
                    PriceCardFragment fragment = new PriceCardFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelableArrayList("price_list", data.getMatchpricecards());
                    fragment.setArguments(bundle);
                    return fragment;
                }
                default: {
                    LeaderboardUpcomingFragment fragment = new LeaderboardUpcomingFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("challenge_id", data.getMatchchallengeid());
                    bundle.putInt("maximum_users", data.getMaximum_user());
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }
        }

        @Override
        public int getCount() {
            // We are returning number of tabs
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            // This is for giving title to different tabs
            // Like tab 0 have following title
            // Tab 1 have following title and so on
            switch (position) {
                // Titles follow the same positions as getItem.
                case 0:
                    return "Winnings";
                default:
                    return "Leaderboard";
            }
        }
    }
}
