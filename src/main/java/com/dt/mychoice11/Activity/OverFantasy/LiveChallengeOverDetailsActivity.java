/*
 * Shows the details of one live overs contest that is passed in as the "datum" parcel. onCreate
 * binds the header views and calls LoadData, which fills in the bonus, entry type, prizes, and the
 * user's team, points, rank and winnings from that object. LoadData then sets up a two-tab pager
 * with the prize breakdown and the live leaderboard. No request is made here; the Volley queue is
 * only created and then stopped in onDestroy.
 */
package com.dt.mychoice11.Activity.OverFantasy;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Fragment.OverFantasy.LeaderboardLiveOverFragment;
import com.dt.mychoice11.Fragment.PriceCardFragment;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;

public class LiveChallengeOverDetailsActivity extends AppCompatActivity {
    ChallengesGetSet data;
    String TAG = "LiveChallengeOverDetailsActivity";

    RequestQueue requestQueue;
    GlobalVariables gv;
    ProgressDialog progressDialog;
    UserSessionManager session;
    ConnectionDetector cd;

    TextView prizeAmount, bonus, entryFee, firstprize, percentageWinner, entries, rank, points, teamName, winAmount, confirmed;
    TabLayout tab_layout;
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_challenge_details);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("Back");

        // LoadData reads this object without a null check, so callers must always supply the
        // "datum" extra.
        data = getIntent().getParcelableExtra("datum");
        cd = new ConnectionDetector(getApplicationContext());
        gv = (GlobalVariables) getApplicationContext();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(this);

        prizeAmount = findViewById(R.id.prizeAmount);
        bonus = findViewById(R.id.bonus);
        entryFee = findViewById(R.id.entryFee);
        firstprize = findViewById(R.id.firstprize);
        percentageWinner = findViewById(R.id.percentageWinner);
        confirmed = findViewById(R.id.confirmed);
        entries = findViewById(R.id.entries);
        teamName = findViewById(R.id.teamName);
        winAmount = findViewById(R.id.winAmount);
        points = findViewById(R.id.points);
        rank = findViewById(R.id.rank);
        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);

        LoadData();
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    void LoadData() {

        // The bonus label appears only when is_bonus is exactly 1; any other value hides it.
        if (data.getIs_bonus() == 1) {
            bonus.setText(data.getBonus_percentage() + "% Bonus");
            bonus.setVisibility(View.VISIBLE);
        } else {
            bonus.setVisibility(View.GONE);
        }
        // A multi_entry of 0 means one team per user; otherwise the team limit is shown, so a
        // limit of 5 reads "5 Entries".
        if (data.getMulti_entry() == 0) {
            entries.setText("Single Entry");
        } else {
            entries.setText(data.getTeam_limit() + " Entries");
        }
        // The first price card's amount is shown as the top prize; with no price cards the whole
        // win amount is shown instead.
        if (data.getMatchpricecards().size() > 0) {
            firstprize.setText("₹" + AppUtils.StringifyNumber(data.getMatchpricecards().get(0).getPrice()));
        } else {
            firstprize.setText("₹" + AppUtils.StringifyNumber(data.getWin_amount()));
        }
        entryFee.setText("₹" + AppUtils.StringifyNumber(data.getEntryfee()));
        // Compared as text, so only the exact string "0" shows "Net Practice"; any other value is
        // formatted as a rupee amount.
        if (data.getWin_amount().equals("0")) {
            prizeAmount.setText("Net Practice");
        } else {
            prizeAmount.setText("₹" + AppUtils.StringifyNumber(data.getWin_amount()));
        }
        // Joins the saved team name with the contest's team number; for example, team number 2
        // reads "<team name> - T2".
        teamName.setText(session.getTeamName() + " - T" + data.getUserteamnumber());
        points.setText(data.getUserpoints() + " Points");
        rank.setText("#" + data.getUserrank());

        // A total winning of 0 hides the label entirely rather than showing "Won ₹0".
        if (data.getTotalwinning() == 0) {
            winAmount.setVisibility(View.GONE);
        } else {
            winAmount.setVisibility(View.VISIBLE);
            winAmount.setText("Won ₹" + data.getTotalwinning());
        }

        // The adapter is set before the TabLayout is attached, so the tabs take their titles from
        // getPageTitle.
        viewPager.setAdapter(new SectionPagerAdapter(getSupportFragmentManager()));
        tab_layout.setupWithViewPager(viewPager);
    }

    /**
     * Page 0 is the prize breakdown built from the match price cards. Any other position is the
     * live leaderboard for the contest id taken from getMatchOverContestid.
     */
    class SectionPagerAdapter extends FragmentStatePagerAdapter {

        public SectionPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    PriceCardFragment f1 = new PriceCardFragment();
                    Bundle b1 = new Bundle();
                    b1.putParcelableArrayList("price_list", data.getMatchpricecards());
                    f1.setArguments(b1);
                    return f1;
                default:
                    LeaderboardLiveOverFragment f = new LeaderboardLiveOverFragment();
                    Bundle b = new Bundle();
                    b.putString("challenge_id", data.getMatchOverContestid());
                    f.setArguments(b);
                    return f;
            }
        }

        @Override
        public int getCount() {
            // Always two pages, matching the two cases in getItem and getPageTitle.
            return 2;
        }

        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Winnings";
                default:
                    return "Leaderboard";
            }
        }
    }
}
