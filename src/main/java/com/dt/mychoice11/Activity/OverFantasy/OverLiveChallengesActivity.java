/*
 * Shows the live or finished state of one match, with a pager that holds the user's joined over
 * contests. onCreate fills the header from the shared GlobalVariables: series, date, team names,
 * team logos and match status. If a connection is present it then calls getScorecard; otherwise it
 * shows a Flashbar whose action calls getScorecard. getScorecard sends an authorized GET to the
 * overs scorecard endpoint for the match key. Its response handler writes both teams' innings
 * scores, the current batsmen and bowler, and a strip of the current over's balls. It then shows
 * one of three status layouts, chosen by the shared match status. A 401 reply logs the user out
 * and returns to login; any other failure offers a retry that calls getScorecard again. The
 * request queue is stopped in onDestroy.
 */
package com.dt.mychoice11.Activity.OverFantasy;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Adapter.OverFantasy.OversScoresAdapter;
import com.dt.mychoice11.Fragment.OverFantasy.MyOverContestJoinedFragment;
import com.dt.mychoice11.Fragment.ScoreboardFragment;
import com.dt.mychoice11.Pojo.Overs.Score;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.google.android.material.tabs.TabLayout;
import com.squareup.picasso.Picasso;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class OverLiveChallengesActivity extends AppCompatActivity {
    /**
     * Tag used for every log line from this screen, including the over key traces in onCreate and
     * the adapter.
     */
    String TAG = OverLiveChallengesActivity.class.getSimpleName();

    TabLayout tab_layout;
    ViewPager viewPager;

    ConnectionDetector cd;
    RequestQueue requestQueue;

    GlobalVariables gv;
    UserSessionManager session;

    ProgressDialog progressDialog;

    TextView seriesName, matchDate;

    TextView team1Name, team1FullName, team1Score,
            team2Name, team2FullName, team2Score,
            match_status, score_status, score_status_completed,
            wonAmount;
    ImageView team1Logo, team2Logo;

    TextView bat1_name, bat1_score, bat2_name, bat2_score, bowl_name, bowl_overs;

    /**
     * Holds the batsman and bowler rows; it is made visible only when the match status is "Live".
     */
    LinearLayout currentPlayersLL;

    /**
     * Shown only when the status is neither "Live" nor "Review", that is, when a won amount is
     * displayed.
     */
    LinearLayout wonAmountLL;

    /**
     * Lists one item per ball of the current over, padded with blank placeholders up to six balls.
     */
    RecyclerView overData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_over_live_challenges);

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ((TextView) findViewById(R.id.title)).setText("Back");

        session = new UserSessionManager(OverLiveChallengesActivity.this);
        cd = new ConnectionDetector(OverLiveChallengesActivity.this);
        gv = (GlobalVariables) getApplicationContext();
        progressDialog = new AppUtils().getProgressDialog(OverLiveChallengesActivity.this);
        requestQueue = Volley.newRequestQueue(OverLiveChallengesActivity.this);

        AppUtils.showLog(TAG, "overID 1: " + gv.getOver_key());


        seriesName = findViewById(R.id.seriesName);
        matchDate = findViewById(R.id.matchDate);

        team1Name = findViewById(R.id.team1Name);
        team1FullName = findViewById(R.id.team1FullName);
        team1Score = findViewById(R.id.team1Score);
        team1Logo = findViewById(R.id.team1Logo);

        team2Name = findViewById(R.id.team2Name);
        team2FullName = findViewById(R.id.team2FullName);
        team2Score = findViewById(R.id.team2Score);
        team2Logo = findViewById(R.id.team2Logo);

        match_status = findViewById(R.id.match_status);
        score_status = findViewById(R.id.score_status);
        score_status_completed = findViewById(R.id.score_status_completed);

        currentPlayersLL = findViewById(R.id.currentPlayersLL);
        wonAmountLL = findViewById(R.id.wonAmountLL);
        wonAmount = findViewById(R.id.wonAmount);

        seriesName.setText(gv.getSeriesName());
        AppUtils.setDate_text(gv.getMatch_time(), matchDate);

        team1Name.setText(gv.getTeam1_name());
        team1FullName.setText(gv.getTeam1FullName());
        team2Name.setText(gv.getTeam2_name());
        team2FullName.setText(gv.getTeam2FullName());
        match_status.setText(gv.getMatchStatus());

        Picasso.get().load(gv.getTeam1_logo()).into(team1Logo);
        Picasso.get().load(gv.getTeam2_logo()).into(team2Logo);

        bat1_name = findViewById(R.id.bat1_name);
        bat1_score = findViewById(R.id.bat1_score);
        bat2_name = findViewById(R.id.bat2_name);
        bat2_score = findViewById(R.id.bat2_score);
        bowl_name = findViewById(R.id.bowl_name);
        bowl_overs = findViewById(R.id.bowl_overs);


        overData = findViewById(R.id.overData);
        // Uses a horizontal layout so the balls of the over read as a single row.
        overData.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        tab_layout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.viewPager);

        tab_layout.setupWithViewPager(viewPager);

        SectionPagerAdapter sectionPagerAdapter = new SectionPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(sectionPagerAdapter);


        // Offline, the Flashbar action calls getScorecard directly, without checking the
        // connection again.
        if (cd.isConnectingToInternet()) {
            getScorecard();
        } else {
            AppUtils.showError_withAction(OverLiveChallengesActivity.this, "Internet not Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(Flashbar bar) {
                    getScorecard();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }

    /**
     * Builds the pager pages from the shared match key and over key at the moment each page is
     * requested.
     */
    class SectionPagerAdapter extends FragmentStatePagerAdapter {
        public SectionPagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int i) {
            // getCount returns 1, so the pager only ever requests position 0 and this
            // ScoreboardFragment branch is not reached.
            if (i != 0) {
                Bundle dataBundle = new Bundle();
                dataBundle.putString("match_key", gv.getMatch_key());
                ScoreboardFragment fragment1 = new ScoreboardFragment();
                fragment1.setArguments(dataBundle);
                return fragment1;
            } else {

                AppUtils.showLog(TAG, "overID 2: " + gv.getOver_key());

                MyOverContestJoinedFragment fragment = new MyOverContestJoinedFragment();
                Bundle dataBundle = new Bundle();
                dataBundle.putString("match_key", gv.getMatch_key());
                // This fragment receives the over key under the name "overID", together with the
                // match key.
                dataBundle.putString("overID", gv.getOver_key());
                fragment.setArguments(dataBundle);
                return fragment;
            }
        }

        @Override
        public int getCount() {
            // Only the joined-contests page is shown.
            return 1;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return "My Contests";
        }
    }

    /**
     * Fetches the overs scorecard for gv's match key and fills the score, over and status views
     * from the response. Every failure path offers a retry that calls this method again.
     */
    void getScorecard() {
        try {
            // The progress dialog is shown before the request is queued and is dismissed in both
            // the success listener and the error listener.
            progressDialog.show();
            // The match key is the only query parameter; the user is identified by the
            // Authorization header added in getHeaders.
            final String url = Constant.base_url + Constant.scoreCard_overs + "?matchkey=" + gv.getMatch_key();
            AppUtils.showLog(TAG, url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @SuppressLint("SetTextI18n")
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, response);
                    try {
                        JSONObject j_main = new JSONObject(response);
                        JSONObject j_data = j_main.getJSONObject("data");

                        // Formats each first innings as runs/wickets(overs); for example, runs
                        // "145", wickets "3" and overs "18.2" give "145/3(18.2)".
                        team1Score.setText(j_data.getString("Team1_Totalruns1") + "/" + j_data.getString("Team1_Totalwickets1") + "(" + j_data.getString("Team1_Totalovers1") + ")");
                        team2Score.setText(j_data.getString("Team2_Totalruns1") + "/" + j_data.getString("Team2_Totalwickets1") + "(" + j_data.getString("Team2_Totalovers1") + ")");
                        // A second innings is appended only for a team whose innings-2 overs
                        // string is not exactly "0"; for example, overs "5.3" with runs "40" and
                        // wickets "1" add "  &  40/1(5.3)".
                        if (!j_data.getString("Team1_Totalovers2").equals("0") || !j_data.getString("Team2_Totalovers2").equals("0")) {
                            if (!j_data.getString("Team1_Totalovers2").equals("0"))
                                team1Score.append("  &  " + j_data.getString("Team1_Totalruns2") + "/" + j_data.getString("Team1_Totalwickets2") + "(" + j_data.getString("Team1_Totalovers2") + ")");
                            if (!j_data.getString("Team2_Totalovers2").equals("0"))
                                team2Score.append("  &  " + j_data.getString("Team2_Totalruns2") + "/" + j_data.getString("Team2_Totalwickets2") + "(" + j_data.getString("Team2_Totalovers2") + ")");
                        }


                        progressDialog.dismiss();

                        // When "overinformation" is absent, the batsman, bowler and over-strip
                        // views keep whatever they showed before.
                        if (j_data.has("overinformation")) {
                            JSONObject j_overinformation = j_data.getJSONObject("overinformation");

                            // Each row is shown only if its name key is present. The matching
                            // stats object must then also exist, or getJSONObject throws into the
                            // catch below and the retry dialog appears. INVISIBLE hides the row
                            // but keeps its space in the layout.
                            if (j_overinformation.has("batsman1Name")) {
                                bat1_name.setText(j_overinformation.getString("batsman1Name"));
                                JSONObject j_strikeBatsman = j_overinformation.getJSONObject("strikebatsmen");
                                bat1_score.setText(j_strikeBatsman.getString("runs") + "(" + j_strikeBatsman.getString("balls_faced") + ")");
                                bat1_name.setVisibility(View.VISIBLE);
                                bat1_score.setVisibility(View.VISIBLE);
                            } else {
                                bat1_name.setVisibility(View.INVISIBLE);
                                bat1_score.setVisibility(View.INVISIBLE);
                            }

                            if (j_overinformation.has("batsman2Name")) {
                                bat2_name.setText(j_overinformation.getString("batsman2Name"));
                                JSONObject j_nonStrikeBatsman = j_overinformation.getJSONObject("nonstrikebatsmen");
                                bat2_score.setText(j_nonStrikeBatsman.getString("runs") + "(" + j_nonStrikeBatsman.getString("balls_faced") + ")");
                                bat2_name.setVisibility(View.VISIBLE);
                                bat2_score.setVisibility(View.VISIBLE);
                            } else {
                                bat2_name.setVisibility(View.INVISIBLE);
                                bat2_score.setVisibility(View.INVISIBLE);
                            }

                            if (j_overinformation.has("bowlername")) {
                                bowl_name.setText(j_overinformation.getString("bowlername"));
                                JSONObject j_bowler = j_overinformation.getJSONObject("bowler");
                                // The bowler's figures read wickets/runs(overs); for example,
                                // wickets "2", runs conceded "18" and overs "3.4" give
                                // "2/18(3.4)".
                                bowl_overs.setText(j_bowler.getString("wickets") + "/" + j_bowler.getString("runs_conceded") + "(" + j_bowler.getString("overs") + ")");
                                bowl_name.setVisibility(View.VISIBLE);
                                bowl_overs.setVisibility(View.VISIBLE);
                            } else {
                                bowl_name.setVisibility(View.INVISIBLE);
                                bowl_overs.setVisibility(View.INVISIBLE);

                            }


                            // When "overinformation" is present, "overs" is required; if it is
                            // missing, an exception is thrown and the retry dialog is shown.
                            JSONArray j_overList = j_overinformation.getJSONArray("overs");
                            ArrayList<Score> scoreArrayList = new ArrayList<>();
                            for (int i = 0; i < j_overList.length(); i++) {
                                Score score = new Score();
                                JSONObject jObj = j_overList.getJSONObject(i);
                                score.setBall(jObj.getString("ball"));
                                score.setScore(jObj.getString("score"));
                                // The run fields are read with getInt and "wicket" with
                                // getBoolean, so values that cannot be converted throw into the
                                // catch.
                                score.setBat_run(jObj.getInt("bat_run"));
                                score.setBye_run(jObj.getInt("bye_run"));
                                score.setLegbye_run(jObj.getInt("legbye_run"));
                                score.setNoball_run(jObj.getInt("noball_run"));
                                score.setWide_run(jObj.getInt("wide_run"));
                                score.setWicket(jObj.getBoolean("wicket"));

                                scoreArrayList.add(score);
                            }


                            // The last entry's "ball" must parse as a whole number; it marks how
                            // many balls of the over have been bowled. A value such as "3.2"
                            // throws NumberFormatException into the catch.
                            int prevOverBalls;
                            if (scoreArrayList.size() > 0)
                                prevOverBalls = Integer.parseInt(scoreArrayList.get(scoreArrayList.size() - 1).getBall());
                            else
                                prevOverBalls = 0;


                            // Fill the rest of the six-ball over with empty entries
                            for (int i = 6; i > prevOverBalls; i--) {
                                // Placeholders are appended from ball 6 downward. After a last
                                // ball of 4, the list gains 6 and then 5; an empty over gains
                                // balls 6 down to 1; a last ball of 6 or more adds nothing.
                                Score scoreTemp = new Score();
                                scoreTemp.setScore("");
                                scoreTemp.setBall(String.valueOf(i));
                                scoreArrayList.add(scoreTemp);
                            }

                            // A new adapter is attached on every response, so the strip always
                            // reflects the latest fetch.
                            overData.setAdapter(new OversScoresAdapter(OverLiveChallengesActivity.this, scoreArrayList));
                        }



                        // The status layout depends on the shared match status, not on the
                        // response. "Live" shows the current players and the running status.
                        // "Review" shows the status in the completed-style view. Any other value
                        // shows the won amount. A null status throws into the catch.
                        if (gv.getMatchStatus().equals("Live")) {
                            score_status.setText(j_data.getString("Winning_Status"));

                            score_status.setVisibility(View.VISIBLE);
                            score_status_completed.setVisibility(View.GONE);
                            wonAmountLL.setVisibility(View.GONE);
                            currentPlayersLL.setVisibility(View.VISIBLE);
                        } else if (gv.getMatchStatus().equals("Review")) {
                            // In "Review", score_status stays visible but is emptied, and the
                            // winning status goes into score_status_completed.
                            currentPlayersLL.setVisibility(View.GONE);

                            score_status_completed.setVisibility(View.VISIBLE);
                            score_status.setVisibility(View.VISIBLE);
                            wonAmountLL.setVisibility(View.GONE);
                            score_status.setText("");
                            score_status_completed.setText(j_data.getString("Winning_Status"));
                        } else {
                            currentPlayersLL.setVisibility(View.GONE);

                            score_status_completed.setVisibility(View.VISIBLE);
                            score_status.setVisibility(View.GONE);
                            wonAmountLL.setVisibility(View.VISIBLE);
                            // The amount is shown with a rupee sign; for example, Win_amount "500"
                            // becomes "₹500 Won".
                            wonAmount.setText("₹" + j_data.getString("Win_amount") + " Won");


                            score_status_completed.setText(j_data.getString("Winning_Status"));
                        }


                    } catch (Exception e) {
                        // Any parsing or view error in the handler is logged, and the user is
                        // offered a retry that repeats the whole request.
                        AppUtils.showLog(TAG, e.toString());
                        AppUtils.showRetryOption(OverLiveChallengesActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getScorecard();
                            }
                        });
                    }


                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // Volley calls this once the retry policy's attempts are used up or the server
                    // returns an error status.
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, error.toString());
                    // A 401 status is treated as an expired session: the user is logged out and
                    // sent to the login screen.
                    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        session.LogOut();
                        AppUtils.customToast(OverLiveChallengesActivity.this, "Session timeout");
                        startActivity(new Intent(OverLiveChallengesActivity.this, LoginActivity.class));
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so Back does not return to the expired screen.
                        finishAffinity();
                    } else {
                        AppUtils.showRetryOption(OverLiveChallengesActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getScorecard();
                            }
                        });
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();

                    headers.put("Authorization", session.getUserAuth());
                    return headers;
                }
            };
            // Caching is turned off so each call fetches a fresh scorecard rather than a stored
            // reply.
            stringRequest.setShouldCache(false);
            // Uses the default timeout with one retry, and a backoff multiplier of 1.0 keeps the
            // retry's timeout the same as the first attempt's.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1.0f));
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            // Reached only if building or queuing the request throws; the response parsing has its
            // own catch above.
            AppUtils.showLog(TAG, e.getMessage());

            AppUtils.showRetryOption(OverLiveChallengesActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getScorecard();
                }
            });
        }
    }

}
