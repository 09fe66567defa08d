/*
 * Shows a two-tab pager for one over of a match: tab 0 holds OverChallengesFragment ("Contests")
 * and tab 1 holds OverJoinedChallengesFragment ("My Contests"). onCreate reads the question list
 * from the launching Intent and fills the header from the application-wide GlobalVariables: the
 * team names and a countdown driven by the match time. Both fragments receive the same arguments:
 * the match key, the over key and the question list. The pager adapter reads these when it builds
 * each page, so they must be set before the adapter is attached. The Volley queue created here is
 * stopped in onDestroy.
 */
package com.dt.mychoice11.Activity.OverFantasy;

import android.app.Dialog;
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
import com.dt.mychoice11.Fragment.OverFantasy.OverChallengesFragment;
import com.dt.mychoice11.Fragment.OverFantasy.OverJoinedChallengesFragment;
import com.dt.mychoice11.Pojo.Overs.Questions;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

public class OverChallengesActivity extends AppCompatActivity {
    String TAG = getClass().getSimpleName();
    TabLayout tab_layout;
    ViewPager viewPager;

    ConnectionDetector cd;
    RequestQueue requestQueue;

    GlobalVariables gv;
    UserSessionManager session;

    Dialog progressDialog;

    TextView team1Name, team2Name, timeLeft;

    /**
     * Set once from the Intent in onCreate; the same list reference is put into both tabs'
     * argument bundles.
     */
    ArrayList<Questions> questions_list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenges);


        cd = new ConnectionDetector(getApplicationContext());
        // The application object is cast to GlobalVariables, so it supplies the shared team names,
        // match time, match key and over key used below.
        gv = (GlobalVariables) getApplicationContext();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        progressDialog = new AppUtils().getProgressDialog(OverChallengesActivity.this);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        findViewById(R.id.wallet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonFunctions.ForWallet(OverChallengesActivity.this);
            }
        });

        // If the launching Intent carries no "questions" extra, this is null, and null is then
        // passed on to both fragments.
        questions_list = getIntent().getParcelableArrayListExtra("questions");

        team1Name = (findViewById(R.id.team1Name));
        team2Name = (findViewById(R.id.team2Name));
        timeLeft = (findViewById(R.id.timeLeft));

        team1Name.setText(gv.getTeam1_name());
        team2Name.setText(gv.getTeam2_name());
        // The countdown is written into timeLeft from the shared match time, so the header shows
        // the time left before this over's match.
        AppUtils.setCountDownTimer_overs(OverChallengesActivity.this, gv.getMatch_time(), timeLeft);

        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);

        SectionPagerAdapter sectionPagerAdapter = new SectionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(sectionPagerAdapter);

        // The tab labels come from the adapter's getPageTitle, so the tabs read "Contests" and "My
        // Contests".
        tab_layout.setupWithViewPager(viewPager);
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    private class SectionPagerAdapter extends FragmentStatePagerAdapter {
        public SectionPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Any index other than 0 gives the joined-contests fragment; because getCount returns
            // 2, only index 1 reaches this branch.
            if (i != 0) {
                Bundle dataBundle = new Bundle();
                dataBundle.putString("match_key", gv.getMatch_key());
                dataBundle.putString("over_id", gv.getOver_key());
                dataBundle.putParcelableArrayList("questions", questions_list);
                OverJoinedChallengesFragment fragment1 = new OverJoinedChallengesFragment();
                fragment1.setArguments(dataBundle);
                return fragment1;
            } else {
                Bundle dataBundle = new Bundle();
                dataBundle.putString("match_key", gv.getMatch_key());
                dataBundle.putString("over_id", gv.getOver_key());
                dataBundle.putParcelableArrayList("questions", questions_list);
                OverChallengesFragment fragment = new OverChallengesFragment();
                fragment.setArguments(dataBundle);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            // Fixed page count: index 0 is the contest list and index 1 is the user's joined
            // contests.
            return 2;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return position == 0 ? "Contests" : "My Contests";
        }
    }
}
