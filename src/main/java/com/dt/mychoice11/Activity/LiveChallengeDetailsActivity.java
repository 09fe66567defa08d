/*
 * Shows the details of one contest the user has joined, using a ChallengesGetSet passed in the
 * launching intent under "datum". onCreate binds the header views and calls LoadData, which fills
 * prize, fee, bonus, entry type and the user's team, points, rank and winnings from that object.
 * LoadData then attaches a two-page pager whose tabs hold the prize breakdown and the live
 * leaderboard, each fragment receiving its data through arguments built from the same object.
 */
package com.dt.mychoice11.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Fragment.LeaderboardLiveFragment;
import com.dt.mychoice11.Fragment.PriceCardFragment;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;

public class LiveChallengeDetailsActivity extends AppCompatActivity {

    ConnectionDetector cd;
    GlobalVariables gv;
    RequestQueue requestQueue;
    UserSessionManager session;
    ProgressDialog progressDialog;

    ViewPager viewPager;

    String TAG = "LiveChallengeDetailsActivity";

    /**
     * Contest supplied by the launching intent; every displayed value and both tab fragments are
     * built from it.
     */
    ChallengesGetSet data;

    TextView prizeAmount, entryFee, confirmed, bonus, firstprize, percentageWinner, entries, teamName,
             winAmount, points, rank;
    TabLayout tab_layout;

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

        TextView title = findViewById(R.id.title);
        title.setText("Back");

        // The intent must carry a "datum" extra, because LoadData dereferences data without a null
        // check.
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

        // Bonus label appears only when is_bonus is exactly 1, e.g. a bonus percentage of 10
        // renders "10% Bonus".
        if (data.getIs_bonus() == 1) {
            bonus.setText(data.getBonus_percentage() + "% Bonus");
            bonus.setVisibility(View.VISIBLE);
        } else {
            bonus.setVisibility(View.GONE);
        }

        // A multi_entry of 0 means one team per user; otherwise the team limit is shown, e.g. 6
        // gives "6 Entries".
        if (data.getMulti_entry() == 0) {
            entries.setText("Single Entry");
        } else {
            entries.setText(data.getTeam_limit() + " Entries");
        }

        // The first prize is the price of the first prize card when any exist, otherwise the whole
        // win amount, which covers contests with a single winner and no cards.
        if (data.getMatchpricecards().size()>0)
        firstprize.setText("₹" + AppUtils.StringifyNumber(data.getMatchpricecards().get(0).getPrice()));
        else
        firstprize.setText("₹" + AppUtils.StringifyNumber(data.getWin_amount()));
        entryFee.setText("₹" + AppUtils.StringifyNumber(data.getEntryfee()));

        // Exact string comparison: only a win amount of "0" shows "Net Practice"; a value such as
        // "0.0" would still be formatted as a rupee amount.
        if (data.getWin_amount().equals("0")) {
            prizeAmount.setText("Net Practice");
        } else {
            prizeAmount.setText("₹" + AppUtils.StringifyNumber(data.getWin_amount()));
        }

        // Team label combines the session's team name with the team number, e.g. name "Lions" and
        // number 2 give "Lions - T2".
        teamName.setText(session.getTeamName() + " - T" + data.getUserteamnumber());
        points.setText(data.getUserpoints() + " Points");
        rank.setText("#" + data.getUserrank());

        // The winnings line is hidden when total winning equals 0.0 and otherwise shows the raw
        // double, e.g. 150.0 becomes "Won ₹150.0".
        if (data.getTotalwinning() == 0.0) {
            winAmount.setVisibility(View.GONE);
        } else {
            winAmount.setVisibility(View.VISIBLE);
            winAmount.setText("Won ₹" + data.getTotalwinning());
        }

        viewPager.setAdapter(new SectionPagerAdapter(getSupportFragmentManager()));
        // Tab titles come from the adapter's getPageTitle, so the pager must be set before linking
        // the tab layout.
        tab_layout.setupWithViewPager(viewPager);

    }

    /**
     * getCount fixes two pages, so getItem only receives positions 0 and 1 and the default branch
     * serves the leaderboard at position 1.
     */
    class SectionPagerAdapter extends FragmentStatePagerAdapter {

        public SectionPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    PriceCardFragment fragment = new PriceCardFragment();
                    Bundle bundle = new Bundle();
                    // The price card fragment receives the same list used above for the first
                    // prize.
                    bundle.putParcelableArrayList("price_list", data.getMatchpricecards());
                    fragment.setArguments(bundle);
                    return fragment;
                }
                default: {
                    LeaderboardLiveFragment fragment = new LeaderboardLiveFragment();
                    Bundle bundle = new Bundle();
                    // The leaderboard fragment receives only the match challenge id.
                    bundle.putString("challenge_id", data.getMatchchallengeid());
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }

        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return "Winnings";
                case 1:
                    return "Leaderboard";
                default:
                    return "";
            }
        }

        @Override
        public int getCount() {
            return 2;
        }
    }

}
