/*
 * Shows a match's contest hub as three tabs: all contests, contests the user joined and the user's
 * teams. onCreate fills the match header from GlobalVariables and attaches the pager. Its adapter
 * reads the match key from the same GlobalVariables each time it builds a fragment, so the tabs
 * follow whichever match is set there at that moment. The back button opens
 * FragmentManagerActivity rather than finishing this screen.
 */
package com.dt.mychoice11.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Fragment.ChallengesFragment;
import com.dt.mychoice11.Fragment.JoinedChallengesFragment;
import com.dt.mychoice11.Fragment.MyTeamsFragment;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;

public class ChallengesActivity extends AppCompatActivity {

    // Vars
    String TAG = this.getClass().getSimpleName();

    // RequestQueue
    RequestQueue requestQueue;

    // Connectivity Manager Class Object
    ConnectionDetector cd;

    // Global Variable
    GlobalVariables gv;

    // Session Manager
    UserSessionManager session;

    TextView team1Name, team2Name, timeLeft;
    ViewPager viewPager;
    TabLayout tab_layout;
    Dialog progressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges);

        cd = new ConnectionDetector(getApplicationContext());
        gv = (GlobalVariables) getApplicationContext();
        // Each screen makes its own Volley queue, which onDestroy stops again.
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        new AppUtils();
        progressDialog = AppUtils.getProgressDialog(this);

        // Back starts FragmentManagerActivity on top instead of calling finish, so this screen
        // stays in the back stack under it.
        findViewById(R.id.back).setOnClickListener(v -> {
            Context context = v.getContext();
            Intent intent = new Intent(context, FragmentManagerActivity.class);
            context.startActivity(intent);
        });
        findViewById(R.id.wallet).setOnClickListener(v -> CommonFunctions.ForWallet(ChallengesActivity.this));

        team1Name = findViewById(R.id.team1Name);
        team2Name = findViewById(R.id.team2Name);
        timeLeft = findViewById(R.id.timeLeft);

        // Data Set On Views
        team1Name.setText(gv.getTeam1_name());
        team2Name.setText(gv.getTeam2_name());

        AppUtils.setCountDownTimer(this, gv.getMatch_time(), timeLeft);

        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);

        // Adapter for view pager to show all the tabs
        viewPager.setAdapter(new SectionPagerAdapter(getSupportFragmentManager()));
        // Adapter Set On Tablayout
        tab_layout.setupWithViewPager(viewPager);
    }


    /**
     * Builds a fresh fragment for each of the three positions, each given the current match key in
     * its arguments.
     */
    private class SectionPagerAdapter extends FragmentStatePagerAdapter {
        public SectionPagerAdapter(FragmentManager childFragmentManager) {
            super(childFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0: {
                    ChallengesFragment fragment = new ChallengesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("match_key", gv.getMatch_key());
                    fragment.setArguments(bundle);
                    return fragment;
                }
                case 1: {
                    JoinedChallengesFragment fragment = new JoinedChallengesFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("match_key", gv.getMatch_key());
                    fragment.setArguments(bundle);
                    return fragment;
                }
                // Every position past 1 gives My Teams; "upcoming" goes both to the constructor
                // and to the "from" argument.
                default: {
                    Bundle bundle = new Bundle();
                    bundle.putString("match_key", gv.getMatch_key());
                    bundle.putString("from", "upcoming");
                    MyTeamsFragment fragment = new MyTeamsFragment("upcoming");
                    fragment.setArguments(bundle);
                    return fragment;
                }
            }
        }

        /**
         * Must match the cases in getItem and getPageTitle; a larger count would repeat the My
         * Teams tab.
         */
        @Override
        public int getCount() {
            // We are returning number of tabs
            return 3;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            // This is for giving title to different tabs

            // Like tab 0 have following title
            // Tab 1 have following title and so on
            switch (position) {
                case 0:
                    return "Contests";
                case 1:
                    return "My Contests";
                default:
                    return "My Teams";
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the queue made in onCreate when the screen is destroyed.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
