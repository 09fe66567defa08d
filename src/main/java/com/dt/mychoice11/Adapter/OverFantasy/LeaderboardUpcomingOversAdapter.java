/*
 * Lists leaderboard entries for an overs contest whose match has not gone live, and lets the
 * signed-in user open a preview of one of their own teams. Binding fills each row from a
 * LeaderboardGetSet. A tap on a row whose team name matches the session's team name calls
 * ViewTeam, which sends an authorised GET request on the shared Volley queue. The JSON response is
 * parsed into players, position rules and answered questions, and these are handed to
 * PreviewActivity. Errors offer a retry that repeats the same request, and a 401 ends the session
 * and returns to login.
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.PreviewActivity;
import com.dt.mychoice11.Pojo.LeaderboardGetSet;
import com.dt.mychoice11.Pojo.Overs.PreviewQuestionsGetSet;
import com.dt.mychoice11.Pojo.PlayerPosition;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Rows come straight from the caller's list, with no copy made, so the caller must notify the
 * adapter after changing that list.
 */
public class LeaderboardUpcomingOversAdapter extends RecyclerView.Adapter<LeaderboardUpcomingOversAdapter.LeaderboardViewHolder> {

    String TAG = "LeaderboardUpcomingOversAdapter";
    Context context;
    ArrayList<LeaderboardGetSet> list;
    UserSessionManager session;
    ConnectionDetector cd;
    /**
     * A single dialog is shared by every row's request: ViewTeam shows it and each response path
     * dismisses it.
     */
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    /**
     * Supplies the match key for the team request URL.
     */
    GlobalVariables gv;


    /**
     * The context's application object must be GlobalVariables, or the cast below throws. The
     * context must also be an Activity, because the 401 handler casts it. All adapter instances
     * share one Volley request queue.
     */
    public LeaderboardUpcomingOversAdapter(Context context, ArrayList<LeaderboardGetSet> list) {
        this.context = context;
        this.list = list;
        this.session = new UserSessionManager(context);
        this.cd = new ConnectionDetector(context);
        this.progressDialog = AppUtils.getProgressDialog(context);
        this.requestQueue = AppUtils.getSharedRequestQueue(context);
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeaderboardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, int position) {
        // The click listener below captures this index, so a tap reads the list at the index the
        // row had when it was last bound.
        int pos = holder.getAdapterPosition();
        // Picasso rejects an empty path, so the load is skipped and the image cleared when there
        // is no image.
        if (!list.get(pos).getImage().equals("")) {
            Picasso.get().load(list.get(pos).getImage()).into(holder.userImage);
        } else {
            Picasso.get().cancelRequest(holder.userImage);
            holder.userImage.setImageDrawable(null);
        }
        holder.teamName.setText(list.get(pos).getTeam());
        // A team number of 2 is shown as "T2".
        holder.teamNumber.setText("T" + list.get(pos).getTeamnumber());
        // The switch icon is hidden on every row of this list.
        holder.switchTeam.setVisibility(View.GONE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only rows carrying the session user's own team name can be opened, by exact
                // string comparison; any other row shows an error instead.
                if (list.get(pos).getTeam().equals(session.getTeamName())) {
                    // When offline, the retry dialog's listener calls ViewTeam without checking
                    // the connection again.
                    if (cd.isConnectingToInternet()) {
                        ViewTeam(list.get(pos).getJointeamid(), list.get(pos).getTeamnumber());
                    } else {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ViewTeam(list.get(pos).getJointeamid(), list.get(pos).getTeamnumber());
                            }
                        });
                    }
                } else {
                    AppUtils.showError(context, "You can view other user team only after the match is live");
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LeaderboardViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userImage;
        TextView teamName, teamNumber;
        ImageView switchTeam;

        public LeaderboardViewHolder(@NonNull View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.userImage);
            teamName = itemView.findViewById(R.id.teamName);
            teamNumber = itemView.findViewById(R.id.teamNumber);
            switchTeam = itemView.findViewById(R.id.switchTeam);
        }
    }

    /**
     * Builds the query by plain concatenation with no URL encoding, e.g. match key M, team id abc
     * and number 3 give "?matchkey=M&jointeamid=abc&teamnumber=3". Every failure path re-offers
     * this same call with the same arguments.
     */
    void ViewTeam(String teamID, int teamNumber) {
        progressDialog.show();
        String URL = Constant.base_url + Constant.viewteam_overs + "?matchkey=" + gv.getMatch_key() + "&jointeamid=" + teamID + "&teamnumber=" + teamNumber;
        AppUtils.showLog(TAG, URL);
        final StringRequest request = new StringRequest(Request.Method.GET, URL, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    // Dismissed before parsing, and again in the catch block, so the dialog closes
                    // whether or not parsing succeeds.
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, response);
                    JSONObject Jobject = new JSONObject(response);
                    // Each entry in "data" becomes one PlayersGetSet. A missing or mistyped key
                    // throws a JSONException, which the catch block below turns into a retry
                    // prompt.
                    JSONArray Jdata = Jobject.getJSONArray("data");
                    ArrayList<PlayersGetSet> team = new ArrayList<>();
                    for (int i = 0; i < Jdata.length(); i++) {
                        JSONObject object = Jdata.getJSONObject(i);

                        PlayersGetSet set = new PlayersGetSet();
                        set.setTeam(object.getString("team"));
                        set.setPoints(object.getDouble("points"));
                        // The same "role" value fills both the position and the role fields, and
                        // "id" likewise fills both id fields below.
                        set.setPosition_new(object.getString("role"));
                        set.setRole(object.getString("role"));
                        set.setCredit(object.getDouble("credit"));
                        set.setP_id(object.getString("id"));
                        set.setPlayerid(object.getString("id"));
                        set.setName(object.getString("name"));
                        set.setPlayingstatus(object.getInt("playingstatus"));
                        set.setImage(object.getString("image"));

                        // Each star flag is true only for the value 1; any other integer gives
                        // false.
                        if (object.getInt("onestar") == 1) {
                            set.setStar1(true);
                        } else {
                            set.setStar1(false);
                        }

                        if (object.getInt("twostar") == 1) {
                            set.setStar2(true);
                        } else {
                            set.setStar2(false);
                        }

                        if (object.getInt("threestar") == 1) {
                            set.setStar3(true);
                        } else {
                            set.setStar3(false);
                        }
                        set.setPoints(object.getDouble("points"));
                        team.add(set);
                    }

                    // The sport category supplies the position rules parsed here and the
                    // max_players and max_credits limits passed to the preview.
                    JSONObject sport = Jobject.getJSONObject("sport_category");
                    JSONArray jPlayerPositions = sport.getJSONArray("player_positions");
                    ArrayList<PlayerPosition> playerPositions = new ArrayList<>();
                    for (int i = 0; i < jPlayerPositions.length(); i++) {
                        PlayerPosition position = new PlayerPosition();
                        JSONObject object = jPlayerPositions.getJSONObject(i);
                        position.setCode(object.getString("code"));
                        position.setId(object.getInt("id"));
                        position.setSport_category_id(object.getInt("sport_category_id"));
                        position.setName(object.getString("name"));
                        position.setFull_name(object.getString("full_name"));
                        position.setMin_players_per_team(object.getInt("min_players_per_team"));
                        position.setMax_players_per_team(object.getInt("max_players_per_team"));
                        playerPositions.add(position);
                    }

                    // Each question records the user's given answer alongside the correct answer
                    // and the points awarded for it.
                    JSONArray Jquestions = Jobject.getJSONArray("questions");
                    ArrayList<PreviewQuestionsGetSet> questionsList = new ArrayList<>();
                    for (int i = 0; i < Jquestions.length(); i++) {
                        PreviewQuestionsGetSet set = new PreviewQuestionsGetSet();
                        JSONObject object = Jquestions.getJSONObject(i);
                        set.set_id(object.getString("_id"));
                        set.setActual_point(object.getDouble("actual_point"));
                        set.setGiven_answer(object.getString("given_answer"));
                        set.setCorrect_answer(object.getString("correct_answer"));
                        set.setQuestion(object.getString("question"));
                        questionsList.add(set);
                    }

                    // The preview receives a teamNumber of 0 whatever row was tapped, and the
                    // overs flag tells it to use the overs variant with the question list.
                    context.startActivity(new Intent(context, PreviewActivity.class)
                            .putParcelableArrayListExtra("selectedPlayers", team)
                            .putParcelableArrayListExtra("player_position", playerPositions)
                            .putExtra("teamNumber", 0)
                            .putExtra("totalPlayers", sport.getInt("max_players"))
                            .putExtra("maxCredit", sport.getInt("max_credits"))
                            .putExtra("overs", true)
                            .putParcelableArrayListExtra("questionsList", questionsList));

                } catch (Exception e) {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showLog(TAG, e.toString());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewTeam(teamID, teamNumber);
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
                // Volley leaves networkResponse null when no HTTP response arrived, such as a
                // timeout or a lost connection, so those errors go straight to the retry dialog.
                if (error.networkResponse != null) {
                    // A 401 means the server rejected the stored token: the session is cleared,
                    // login is opened, and finishAffinity closes this task's activities so the
                    // user cannot go back to them.
                    if (error.networkResponse.statusCode == 401) {
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                ViewTeam(teamID, teamNumber);
                            }
                        });
                    }
                } else {
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewTeam(teamID, teamNumber);
                        }
                    });
                }
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // The header is read from the session on every attempt, so a retry sends the
                // current token.
                Map<String, String> param = new HashMap<>();
                param.put("Authorization", session.getUserAuth());
                return param;
            }
        };
        // Caching is turned off so that each tap fetches the team from the server.
        request.setShouldCache(false);
        // Default socket timeout, one retry, default backoff multiplier
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }
}
