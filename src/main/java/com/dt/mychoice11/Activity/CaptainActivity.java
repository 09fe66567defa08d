/*
 * Lets the user pick a captain and vice-captain for players chosen on an earlier screen, then
 * submits the team. onCreate reads the players and position definitions from the intent, labels
 * each player with its position's short name, builds the list adapter, and wires the sort, preview
 * and continue buttons. Continue joins every player id into one comma string and records whichever
 * players are flagged as captain and vice-captain. CreateTeam then posts these with Volley. With
 * no challenge id a successful create closes the screen; with one, checkContest makes onResume
 * repeat the balance check when the user returns.
 */
package com.dt.mychoice11.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.dt.mychoice11.Adapter.captainListAdapter;
import com.dt.mychoice11.Pojo.PlayerPosition;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class CaptainActivity extends AppCompatActivity {

    String TAG = this.getClass().getSimpleName();
    Dialog progressDialog;
    ConnectionDetector cd;
    RequestQueue requestQueue;
    UserSessionManager session;
    GlobalVariables gv;
    ListView playerList;
    /**
     * Static, so other classes can reach it; each sort button replaces it with a fresh adapter.
     */
    public static captainListAdapter adapter;
    Button btnContinue;
    Button btnPreview;


    /**
     * Replaced in onCreate by the intent's list; the sorts, the adapter, the preview and the
     * submitted ids all use this one list object.
     */
    ArrayList<PlayersGetSet> list = new ArrayList<>();
    ArrayList<PlayerPosition> player_position;
    String category;
    String selectedPlayers = "";
    /**
     * Left empty until a Continue tap finds a player flagged as captain.
     */
    String captain_id = "";
    String viceCaptain_id = "";
    /**
     * Empty means the team is created without a contest; CreateTeam picks its success branch on
     * this.
     */
    String challenge_id = "";
    /**
     * Filled from the create response and passed to the balance check.
     */
    String teamid = "";
    int teamNumber;
    /**
     * Set only after a successful create for a contest, so onResume repeats the balance check once
     * when the user comes back.
     */
    boolean checkContest = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_captain);
        cd = new ConnectionDetector(getApplicationContext());
        gv = (GlobalVariables) getApplicationContext();
        requestQueue = Volley.newRequestQueue(getApplicationContext());
        session = new UserSessionManager(getApplicationContext());
        AppUtils appUtils = new AppUtils();
        progressDialog = appUtils.getProgressDialog(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        findViewById(R.id.info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        category = getIntent().getExtras().getString("category");
        list = getIntent().getParcelableArrayListExtra("selectedPlayers");
        player_position = getIntent().getParcelableArrayListExtra("player_position");
        teamNumber = getIntent().getExtras().getInt("teamNumber");
        challenge_id = getIntent().getExtras().getString("challenge_id");
        btnContinue = findViewById(R.id.btnContinue);
        btnPreview = findViewById(R.id.btnPreview);
        btnContinue.setTextColor(getResources().getColor(R.color.white));
        playerList = findViewById(R.id.playerList);

        // Matches each position's code against each player's role and stores the position's short
        // name on the player; a player whose role matches no code keeps whatever getPosition_new
        // already held.
        for (PlayerPosition playerPosition : player_position) {
            for (int j = 0; j < list.size(); j++) {
                if (playerPosition.getCode().equals(list.get(j).getRole())) {
                    list.get(j).setPosition_new(playerPosition.getName());
                }
            }
        }
        ArrayList<ArrayList<PlayersGetSet>> positions = new ArrayList<>();

        ArrayList<String> position_name = new ArrayList<>();

        // Builds one bucket and one full name per position, in the same order as player_position,
        // so bucket i lines up with position i.
        for (PlayerPosition playerPosition : player_position) {
            positions.add(new ArrayList<PlayersGetSet>());
            position_name.add(playerPosition.getFull_name());
        }


        // A player goes into bucket i when the short name set above equals position i's name, so
        // the loop above must run first.
        for (int i = 0; i < player_position.size(); i++) {
            for (PlayersGetSet player : list) {
                if (player.getPosition_new().equals(player_position.get(i).getName())) {
                    positions.get(i).add(player);
                }
            }
        }

        // The sort buttons below reorder this same list in place and set a new adapter built from
        // it, as the adapter copies the rows it shows.
        adapter = new captainListAdapter(this, list, list, category, gv.getTeam1_name());
        playerList.setAdapter(adapter);

        findViewById(R.id.players).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(list, new Comparator<PlayersGetSet>() {
                    @Override
                    public int compare(PlayersGetSet team, PlayersGetSet team1) {
                        // names not starting with a letter A-Z are pushed after the letters
                        char c = Character.toUpperCase(team.getName().charAt(0));
                        char c1 = Character.toUpperCase(team1.getName().charAt(0));
                        // Adding 90 pushes any non-letter past 'Z'; for example "Zed" against
                        // "9x": 'Z' is 90 and stays, '9' is 57 and becomes 147, so "9x" sorts
                        // after "Zed". Only the first character is upper-cased; the rest of the
                        // name compares case-sensitively.
                        if (!(c >= 65 && c <= 90)) c += 90;
                        if (!(c1 >= 65 && c1 <= 90)) c1 += 90;
                        // The shifted char is joined to the rest of the name as a String, so the
                        // comparison is a plain string compare.
                        return (c + team.getName().substring(1)).compareTo(c1 + team1.getName().substring(1));
                    }
                });
                playerList.setAdapter(adapter = new captainListAdapter(CaptainActivity.this, list, list, category, gv.getTeam1_name()));
            }
        });
        findViewById(R.id.points).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(list, new Comparator<PlayersGetSet>() {
                    @Override
                    public int compare(PlayersGetSet team, PlayersGetSet team1) {
                        // Sorts by points from highest to lowest; ties return 0, and because
                        // Collections.sort is stable, tied players keep their previous order.
                        return team.getPoints() > team1.getPoints() ? -1 : team.getPoints() < team1.getPoints() ? 1 : 0;
                    }
                });
                playerList.setAdapter(adapter = new captainListAdapter(CaptainActivity.this, list, list, category, gv.getTeam1_name()));
            }
        });
        findViewById(R.id.perC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(list, new Comparator<PlayersGetSet>() {
                    @Override
                    public int compare(PlayersGetSet team, PlayersGetSet team1) {
                        // The same descending order, by how often the player is picked as captain.
                        return team.getCaptain_selection_percentage() > team1.getCaptain_selection_percentage() ? -1 : team.getCaptain_selection_percentage() < team1.getCaptain_selection_percentage() ? 1 : 0;
                    }
                });
                playerList.setAdapter(adapter = new captainListAdapter(CaptainActivity.this, list, list, category, gv.getTeam1_name()));
            }
        });
        findViewById(R.id.perVC).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Collections.sort(list, new Comparator<PlayersGetSet>() {
                    @Override
                    public int compare(PlayersGetSet team, PlayersGetSet team1) {
                        // The same descending order, by how often the player is picked as
                        // vice-captain.
                        return team.getVice_captain_selection_percentage() > team1.getVice_captain_selection_percentage() ? -1 : team.getVice_captain_selection_percentage() < team1.getVice_captain_selection_percentage() ? 1 : 0;
                    }
                });
                playerList.setAdapter(adapter = new captainListAdapter(CaptainActivity.this, list, list, category, gv.getTeam1_name()));
            }
        });

        btnPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the list in its current order with its captain flags, forwards
                // totalPlayers and maxCredit from this screen's own intent, and always sends
                // teamNumber 0.
                Intent i = new Intent(CaptainActivity.this, PreviewActivity.class)
                        .putParcelableArrayListExtra("selectedPlayers", list)
                        .putParcelableArrayListExtra("player_position", player_position)
                        .putExtra("totalPlayers", getIntent().getExtras().getInt("totalPlayers"))
                        .putExtra("teamNumber", 0)
                        .putExtra("maxCredit", getIntent().getExtras().getInt("maxCredit"))
                        .putExtra("category", category);

                startActivity(i);

            }
        });

        btnContinue.setTextColor(getResources().getColor(R.color.white));
        btnContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reset on every tap so repeated taps don't append to the previous string; players
                // with ids 11, 22 and 33 give "11,22,33".
                selectedPlayers = "";
                for (PlayersGetSet select : list) {
                    if (selectedPlayers.equals("")) {
                        selectedPlayers = select.getPlayerid();
                    } else {
                        selectedPlayers = selectedPlayers + "," + select.getPlayerid();
                    }
                    AppUtils.showLog("Selected players sent", select.getPlayerid() + ",");

                    // If several players are flagged, the last one in the list's current order
                    // wins.
                    if (select.isCaptain())
                        captain_id = select.getPlayerid();
                    if (select.isVicecaptain())
                        viceCaptain_id = select.getPlayerid();
                }
                // When offline, a Flashbar error is shown whose action calls CreateTeam directly,
                // without checking the connection again.
                if (cd.isConnectingToInternet()) {
                    CreateTeam();
                } else {
                    appUtils.showError_withAction(CaptainActivity.this, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(Flashbar flashbar) {
                            CreateTeam();
                        }
                    });
                }
            }
        });

    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before the call so the check runs once per return to this screen.
        if (checkContest) {
            checkContest = false;
            CommonFunctions.CheckBalance(CaptainActivity.this, challenge_id, teamid, requestQueue, session, TAG, true);
        }
    }

    /**
     * Posts the team as form parameters. getParams reads the fields when Volley builds the request
     * body, so it uses the values from the latest Continue tap.
     */
    void CreateTeam() {
        try {
            progressDialog.show();
            String url = Constant.base_url + Constant.createTeam;
            AppUtils.showLog(TAG, url);
            StringRequest stringRequest = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {
                    progressDialog.dismiss();
                    try {
                        AppUtils.showLog(TAG, response);
                        JSONObject jsonObject = new JSONObject(response);
                        // A false success shows the server's message; bad JSON or a missing key
                        // falls into the catch below, which offers a retry.
                        if (jsonObject.getBoolean("success")) {

                            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
                            teamid = jsonObject1.getString("teamid");

                            // Without a contest, both this screen and CreateTeamActivity.fa are
                            // finished; with a contest, only CreateTeamActivity.fa is finished and
                            // the balance check runs immediately.
                            if (challenge_id.equals("")) {
                                finish();
                                CreateTeamActivity.fa.finish();

                            } else {

                                checkContest = true;
                                CreateTeamActivity.fa.finish();
                                CommonFunctions.CheckBalance(CaptainActivity.this, challenge_id, teamid, requestQueue, session, TAG, true);
                            }
                        } else {
                            AppUtils.showError(CaptainActivity.this, jsonObject.getString("message"));
                        }

                    } catch (Exception e) {
                        AppUtils.showLog(TAG, e.getMessage());
                        AppUtils.showRetryOption(CaptainActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CreateTeam();
                            }
                        });
                    }
                }

            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, error.getMessage());
                    AppUtils.showLog(TAG, error.toString());
                    // A 401 clears the session, opens LoginActivity and finishes every activity in
                    // this task; any other error, including a timeout, offers a retry.
                    if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                        AppUtils.customToast(CaptainActivity.this, "Session timeout...");

                        session.LogOut();
                        startActivity(new Intent(CaptainActivity.this, LoginActivity.class));
                        finishAffinity();
                    } else {
                        AppUtils.showRetryOption(CaptainActivity.this, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                CreateTeam();
                            }
                        });
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();


                    // Read from the session each time the request is sent, so a retry picks up the
                    // current auth value.
                    params.put("Authorization", session.getUserAuth());
                    return params;
                }

                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();
                    // The match key comes from the application-wide GlobalVariables, not from this
                    // screen's intent.
                    params.put("matchkey", gv.getMatch_key());
                    params.put("teamnumber", String.valueOf(teamNumber));
                    params.put("players", selectedPlayers);
                    params.put("captain", captain_id);
                    params.put("vicecaptain", viceCaptain_id);

                    AppUtils.showLog("params", params.toString());
                    return params;
                }
            };
            // Turns off Volley's response cache for this request, so a retry always reaches the
            // server.
            stringRequest.setShouldCache(false);
            // Volley's default timeout bounds each attempt.
            stringRequest.setRetryPolicy(new DefaultRetryPolicy(
                    DefaultRetryPolicy.DEFAULT_TIMEOUT_MS,
                    DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                    DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            requestQueue.add(stringRequest);

        } catch (Exception e) {
            AppUtils.showLog(TAG, e.getMessage());

            AppUtils.showRetryOption(this, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    CreateTeam();
                }
            });
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the dispatch threads of the queue created in onCreate so they do not outlive this
        // screen.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        super.onDestroy();
    }
}
