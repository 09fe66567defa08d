/*
 * Shows one cricket match's header and live score, and hosts four tabs about that match. onCreate
 * fills the header from the match data held in the GlobalVariables application object and links
 * the tab strip to a pager. It then calls getScorecard, or offers a retry bar if there is no
 * connection. getScorecard sends an authorized GET for the match key, and its response handler
 * writes the innings totals, a status panel chosen by match status, and the current batsmen,
 * bowler and over into the views. A 401 logs the user out; any other failure offers a retry that
 * calls getScorecard again.
 */
package com.dt.mychoice11.Activity;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
import com.dt.mychoice11.Adapter.OverFantasy.OversScoresAdapter;
import com.dt.mychoice11.Fragment.MyContestJoinedFragment;
import com.dt.mychoice11.Fragment.MyTeamsFragment;
import com.dt.mychoice11.Fragment.ScoreboardFragment;
import com.dt.mychoice11.Fragment.StatsFragment;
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

/**
 * Reads the selected match from GlobalVariables rather than from Intent extras. Whatever opens
 * this screen must store the match key, names, logos, time and status there first.
 */
public class LiveChallengesActivity extends AppCompatActivity {
    /**
     * These views are bound in onCreate. The status, amount and player views are shown or hidden
     * per match status each time a scorecard response arrives.
     */
    TextView seriesName,  matchDate, team1Name, team1FullName, team1Score, team2Name, team2FullName, team2Score, match_status, score_status, score_status_completed,bowl_name,bat1_name,bat1_score,bat2_name,bat2_score, bowl_overs, wonAmount;
    ImageView team1Logo, team2Logo;
    LinearLayout currentPlayersLL, wonAmountLL;
    ProgressDialog progressDialog;
    /**
     * Each instance creates its own queue, which is stopped in onDestroy.
     */
    RequestQueue requestQueue;
    String TAG = "LiveChallengesActivity";
    UserSessionManager session;
    GlobalVariables globalVariables;
    ConnectionDetector connectionDetector;
    TabLayout tab_layout;
    ViewPager viewPager;
    RecyclerView overData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_challenges);

        // The toolbar back arrow behaves like the system back button.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ((TextView) findViewById(R.id.title)).setText("Back");
        //initialization
        session = new UserSessionManager(this);
        connectionDetector = new ConnectionDetector(this);
        // The cast needs the app's Application class to be GlobalVariables; otherwise it throws
        // ClassCastException.
        globalVariables = (GlobalVariables) getApplicationContext();
        progressDialog = AppUtils.getProgressDialog(this);
        requestQueue = Volley.newRequestQueue(this);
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

        //setting the data
        seriesName.setText(globalVariables.getSeriesName());
        //parsing the date and time
        AppUtils.setDate_text(globalVariables.getMatch_time(), matchDate);
        team1Name.setText(globalVariables.getTeam1_name());
        team1FullName.setText(globalVariables.getTeam1FullName());
        team2Name.setText(globalVariables.getTeam2_name());
        team2FullName.setText(globalVariables.getTeam2FullName());
        match_status.setText(globalVariables.getMatchStatus());
        // The accent colour is applied whatever the status text is.
        match_status.setTextColor(getColor(R.color.colorAccent));
        // Picasso loads the logos asynchronously, so the image views may stay empty briefly.
        Picasso.get().load(globalVariables.getTeam1_logo()).into(team1Logo);
        Picasso.get().load(globalVariables.getTeam2_logo()).into(team2Logo);
        bat1_name = findViewById(R.id.bat1_name);
        bat1_score = findViewById(R.id.bat1_score);
        bat2_name = findViewById(R.id.bat2_name);
        bat2_score = findViewById(R.id.bat2_score);
        bowl_name = findViewById(R.id.bowl_name);
        bowl_overs = findViewById(R.id.bowl_overs);

        overData = findViewById(R.id.overData);
        // A horizontal list shows the balls of the current over side by side.
        overData.setLayoutManager(new LinearLayoutManager(LiveChallengesActivity.this,
                RecyclerView.HORIZONTAL, false));

        tab_layout = (TabLayout) findViewById(R.id.tab_layout);
        viewPager = (ViewPager) findViewById(R.id.viewPager);

        // With the pager linked this way, the tabs take their labels from the adapter's
        // getPageTitle once the adapter is set on the next line.
        tab_layout.setupWithViewPager(viewPager);
        viewPager.setAdapter(new LiveChallengesActivity.SectionPagerAdapter(getSupportFragmentManager()));

        // Connectivity is checked only here. The Flashbar action calls getScorecard directly,
        // without checking again.
        if (connectionDetector.isConnectingToInternet()) {
            getScorecard();
        } else {
            AppUtils.showError_withAction(this, "Internet not Available!!", new Flashbar.OnActionTapListener() {
                @Override
                public void onActionTapped(@NonNull Flashbar flashbar) {
                    getScorecard();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stopping the queue halts its dispatchers, so no queued scorecard request is processed
        // for a destroyed activity.
        requestQueue.stop();
        super.onDestroy();
    }

    /**
     * Builds each tab's fragment on demand and passes it the current match key in its arguments.
     * Page order here must match getPageTitle.
     */
    class SectionPagerAdapter extends FragmentStatePagerAdapter {
        public SectionPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }
        @NonNull
        @Override
        public Fragment getItem(int i) {
            // Positions 0, 1 and 2 are handled by their cases. Position 3, and any other value,
            // falls to the default branch and gets StatsFragment, matching the "Stats" title.
            switch (i) {
                default:
                    Log.d("fetchStats", "accessed");
                    Bundle bundle = new Bundle();
                    // The key is read from GlobalVariables when the fragment is created, not when
                    // the adapter is built.
                    bundle.putString("match_key", globalVariables.getMatch_key());

                    Log.d("fetchStats", "matchkey1 " + globalVariables.getMatch_key());
                    StatsFragment statsFragment = new StatsFragment();
                    statsFragment.setArguments(bundle);
                    return statsFragment;
                case 2:
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("match_key", globalVariables.getMatch_key());
                    ScoreboardFragment scoreboardFragment = new ScoreboardFragment();
                    scoreboardFragment.setArguments(bundle1);
                    return scoreboardFragment;
                case 0:
                    MyContestJoinedFragment myContestFragment = new MyContestJoinedFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("match_key", globalVariables.getMatch_key());
                    myContestFragment.setArguments(bundle2);
                    return myContestFragment;
                case 1:
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("match_key", globalVariables.getMatch_key());
                    bundle3.putString("from", "live");
                    // The "live" marker is given both to the constructor and as the "from"
                    // argument.
                    MyTeamsFragment myTeamsFragment = new MyTeamsFragment("live");
                    myTeamsFragment.setArguments(bundle3);
                    return myTeamsFragment;
            }
        }
        @Override
        public int getCount() {
            // Four pages, which keeps positions within the 0–3 range handled by getItem and
            // getPageTitle.
            return 4;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 3:
                    return "Stats";
                case 2:
                    return "Scorecard";
                case 1:
                    return "My Teams";
                case 0:
                    return "My Contests";
            }
            // Positions outside 0–3 get no title.
            return null;
        }
    }

    /**
     * Fetches the scorecard for GlobalVariables' match key and renders it into the header views.
     * It is safe to call again from every retry prompt, because each response overwrites texts,
     * visibilities and the over adapter. The one exception is the score texts: they are first set
     * and then only appended to, within the same response.
     */
    void getScorecard()
    {
        try {
            // Produces the base URL, then the scorecard path, then "?matchkey=" followed by the
            // key.
            String url = Constant.base_url + Constant.scoreCard + "?matchkey=" + globalVariables.getMatch_key();
            AppUtils.showLog(TAG, url);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    // Volley delivers this callback on the main thread, so the views can be
                    // updated directly.
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, response);
                    try {
                        // Every getString or getJSONObject throws if its key is missing, which
                        // jumps to the catch below and shows a retry prompt. Views set before the
                        // failing key keep their new values.
                        JSONObject object = new JSONObject(response);
                        JSONObject dataObject = object.getJSONObject("data");
                        // Formats runs/wickets(overs). For example, 145, 6 and 20 give
                        // "145/6(20)".
                        team1Score.setText(dataObject.getString("Team1_Totalruns1") + "/" + dataObject.getString("Team1_Totalwickets1") + "(" + dataObject.getString("Team1_Totalovers1") + ")");
                        Log.d("list","onResponse: "+dataObject.getString("Team1_Totalruns1"));
                        team2Score.setText(dataObject.getString("Team2_Totalruns1") + "/" + dataObject.getString("Team2_Totalwickets1") + "(" + dataObject.getString("Team2_Totalovers1") + ")");

                        // A second innings is shown only when its overs value is not the exact
                        // string "0". Each team is checked on its own. Example: Team1 second
                        // innings of 88, 3 and 15.2 turns Team1's text into "145/6(20)  &
                        // 88/3(15.2)".
                        if(!dataObject.getString("Team1_Totalovers2").equals("0") || !dataObject.getString("Team2_Totalovers2").equals("0")) {
                            if (!dataObject.getString("Team1_Totalovers2").equals("0")) {
                                team1Score.append("  &  " + dataObject.getString("Team1_Totalruns2") + "/" + dataObject.getString("Team1_Totalwickets2") + "(" + dataObject.getString("Team1_Totalovers2") + ")");
                            }
                            if (!dataObject.getString("Team2_Totalovers2").equals("0"))
                                team2Score.append("  &  " + dataObject.getString("Team2_Totalruns2") + "/" + dataObject.getString("Team2_Totalwickets2") + "(" + dataObject.getString("Team2_Totalovers2") + ")");
                        }
                        progressDialog.dismiss();

                        // The status text picks one of three layouts. "Live" shows the running
                        // status line and the current-players panel; "Review" shows the status in
                        // the completed line; any other status also shows the amount won.
                        if(globalVariables.getMatchStatus().equals("Live")){
                            score_status.setText(dataObject.getString("Winning_Status"));
                            score_status.setVisibility(View.VISIBLE);
                            score_status_completed.setVisibility(View.GONE);

                            wonAmountLL.setVisibility(View.GONE);
                            currentPlayersLL.setVisibility(View.VISIBLE);
                        }
                        else if(globalVariables.getMatchStatus().equals("Review")){
                            currentPlayersLL.setVisibility(View.GONE);
                            score_status_completed.setVisibility(View.VISIBLE);
                            score_status.setVisibility(View.VISIBLE);
                            wonAmountLL.setVisibility(View.GONE);

                            score_status.setText("");
                            score_status_completed.setText(dataObject.getString("Winning_Status"));
                        }
                        else {
                            currentPlayersLL.setVisibility(View.GONE);
                            score_status_completed.setVisibility(View.VISIBLE);
                            score_status.setVisibility(View.GONE);

                            wonAmountLL.setVisibility(View.VISIBLE);
                            // For example, a Win_amount of "500" gives "₹500 Won".
                            wonAmount.setText("₹" + dataObject.getString("Win_amount") + " Won");

                            score_status_completed.setText(dataObject.getString("Winning_Status"));
                        }

                        // Without an "overinformation" object, the whole current-players panel is
                        // hidden below.
                        if(dataObject.has("overinformation")){
                            JSONObject overObj = dataObject.getJSONObject("overinformation");
                            // Each of the three player slots is filled only when its name key
                            // exists. That slot then also needs its detail object
                            // ("strikebatsmen", "nonstrikebatsmen" or "bowler"), or the parse
                            // fails.
                            if(overObj.has("batsman1Name")){
                                bat1_name.setText(overObj.getString("batsman1Name"));

                                JSONObject bat1Obj = overObj.getJSONObject("strikebatsmen");

                                // Shows runs(balls faced), for example "34(21)".
                                bat1_score.setText(bat1Obj.getString("runs")+"("+bat1Obj.getString("balls_faced")+")");
                                bat1_name.setVisibility(View.VISIBLE);
                                bat1_score.setVisibility(View.VISIBLE);
                            }
                            else {
                                // INVISIBLE keeps the view's space in the layout, unlike GONE, so
                                // the other slots do not shift.
                                bat1_name.setVisibility(View.INVISIBLE);
                                bat1_score.setVisibility(View.INVISIBLE);
                            }

                            if(overObj.has("batsman2Name")){
                                bat2_name.setText(overObj.getString("batsman2Name"));

                                JSONObject bat2Obj = overObj.getJSONObject("nonstrikebatsmen");

                                bat2_score.setText(bat2Obj.getString("runs")+"("+bat2Obj.getString("balls_faced")+")");
                                bat2_name.setVisibility(View.VISIBLE);
                                bat2_score.setVisibility(View.VISIBLE);
                            }
                            else {
                                bat2_name.setVisibility(View.INVISIBLE);
                                bat2_score.setVisibility(View.INVISIBLE);
                            }

                            if(overObj.has("bowlername")){
                                bowl_name.setText(overObj.getString("bowlername"));

                                JSONObject bowObj = overObj.getJSONObject("bowler");

                                // Shows wickets/runs conceded(overs), for example "2/31(4)".
                                bowl_overs.setText(bowObj.getString("wickets")+"/"+bowObj.getString("runs_conceded")+"("+bowObj.getString("overs")+")");
                                bowl_name.setVisibility(View.VISIBLE);
                                bowl_overs.setVisibility(View.VISIBLE);
                            }
                            else {
                                bowl_name.setVisibility(View.INVISIBLE);
                                bowl_overs.setVisibility(View.INVISIBLE);
                            }
                            // "overs" must exist once "overinformation" does. Each ball needs
                            // every listed key, and getInt or getBoolean throws if a value cannot
                            // be converted.
                            JSONArray ballsArray = overObj.getJSONArray("overs");
                            ArrayList<Score> overScores = new ArrayList<>();
                            for(int i = 0; i < ballsArray.length(); i++){
                                Score balls = new Score();
                                JSONObject ballObj = ballsArray.getJSONObject(i);
                                balls.setBall(ballObj.getString("ball"));
                                balls.setScore(ballObj.getString("score"));
                                balls.setBat_run(ballObj.getInt("bat_run"));
                                balls.setBye_run(ballObj.getInt("bye_run"));
                                balls.setLegbye_run(ballObj.getInt("legbye_run"));
                                balls.setNoball_run(ballObj.getInt("noball_run"));
                                balls.setWide_run(ballObj.getInt("wide_run"));
                                balls.setWicket(ballObj.getBoolean("wicket"));
                                overScores.add(balls);
                            }
                            // Stays 0 when the over has no balls yet.
                            int lastBall = 0;
                            if(overScores.size() > 0) {
                                // Takes the "ball" string of the last element, so for example "4"
                                // gives 4. A non-numeric value throws NumberFormatException, which
                                // ends in the retry prompt.
                                lastBall = Integer.parseInt(overScores.get(overScores.size() - 1).getBall());

                                for (Score scores : overScores) {
                                    int batRun, byeRun, legbyeRun, nobalRun, wideRun;
                                    boolean wicket;
                                    batRun = scores.getBat_run();
                                    byeRun = scores.getBye_run();
                                    legbyeRun = scores.getLegbye_run();
                                    nobalRun = scores.getNoball_run();
                                    wideRun = scores.getWide_run();
                                    wicket = scores.isWicket();

                                }
                            }
                            // fill the rest of the over with empty balls, counting down from six
                            int limit = 6;
                            // Placeholder balls are appended after the real ones, with blank
                            // scores. If lastBall is 4, balls "6" and then "5" are added. If
                            // lastBall is 0, "6" down to "1" are added. If lastBall is 6 or more,
                            // nothing is added.
                            if(lastBall != 6){
                                for (int i = limit; i > lastBall; i--){
                                    Score balls = new Score();
                                    balls.setScore("");
                                    balls.setBall(String.valueOf(i));
                                    overScores.add(balls);
                                }
                            }

                            // A new adapter replaces the old one on every successful response.
                            overData.setAdapter(new OversScoresAdapter(LiveChallengesActivity.this, overScores));
                        }
                        else {
                            currentPlayersLL.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        AppUtils.showLog(TAG, e.toString());
                        AppUtils.showRetryOption(LiveChallengesActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                getScorecard();
                            }
                        });
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, error.toString());
                    // A 401 status means the auth token was rejected. Other errors, including
                    // those with no network response, get a retry prompt instead.
                    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        session.LogOut();
                        AppUtils.customToast(LiveChallengesActivity.this, "Session timeout");
                        startActivity(new Intent(LiveChallengesActivity.this, LoginActivity.class));
                        // finishAffinity closes this activity and those below it in the task,
                        // leaving only the login screen.
                        finishAffinity();
                    } else {
                        AppUtils.showRetryOption(LiveChallengesActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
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
            // Disables Volley's response cache, so each call, including each retry, goes to the
            // server.
            stringRequest.setShouldCache(false);
            // Volley's default timeout. One retry is allowed with a backoff multiplier of 1.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, 1F));
            // The request runs asynchronously; one of the two listeners above receives the result.
            requestQueue.add(stringRequest);
        } catch (Exception e) {
            // Catches failures while building or queuing the request, and offers the same retry as
            // the listeners.
            AppUtils.showLog(TAG, e.getMessage());
            AppUtils.showRetryOption(LiveChallengesActivity.this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    getScorecard();
                }
            });
        }
    }
}
