/*
 * Binds leaderboard rows for a match that has not gone live, showing each entry's image, team name
 * and "T" plus team number, and lets the user act only on their own entries, which are the rows
 * whose team name equals the session's team name. Tapping an own row runs ViewTeam, which fetches
 * that team's players and the sport's position rules with Volley and opens PreviewActivity.
 * Tapping the switch icon runs MyTeams, which loads the user's teams through Retrofit and opens
 * ChooseTeamActivity in switch mode. Both calls read the match key from the application-wide
 * GlobalVariables and dismiss the shared progress dialog on every outcome. On a 401 both log out
 * and restart at LoginActivity; other failures offer a retry that repeats the same call with the
 * same arguments.
 */
package com.dt.mychoice11.Adapter;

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
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.ChooseTeamActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.PreviewActivity;
import com.dt.mychoice11.Pojo.LeaderboardGetSet;
import com.dt.mychoice11.Pojo.PlayerPosition;
import com.dt.mychoice11.Pojo.PlayersGetSet;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.Pojo.TeamsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;
import com.squareup.picasso.Picasso;
import com.elvevik.flashbar.Flashbar;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class LeaderboardUpcomingAdapter extends RecyclerView.Adapter<LeaderboardUpcomingAdapter.LeaderboardViewHolder> {

    String TAG = "LeaderboardUpcomingAdapter";

    /**
     * Used to start activities and show dialogs; the 401 paths cast it to Activity, so the adapter
     * must be built with an Activity context.
     */
    Context context;
    UserSessionManager session;
    /**
     * Held by reference, so the row count and every bind read the caller's list as it stands.
     */
    ArrayList<LeaderboardGetSet> list;
    ConnectionDetector cd;
    /**
     * One dialog shared by ViewTeam and MyTeams; only ViewTeam shows it, but both dismiss it.
     */
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    /**
     * Application object that supplies the current match key and challenge id to both network
     * calls.
     */
    GlobalVariables gv;


    public LeaderboardUpcomingAdapter(Context context, ArrayList<LeaderboardGetSet> list) {
        this.context = context;
        this.list = list;
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        progressDialog = AppUtils.getProgressDialog(context);
        requestQueue = AppUtils.getSharedRequestQueue(context);
        // The application object must be a GlobalVariables, or this cast throws when the adapter
        // is built.
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeaderboardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.leaderboard_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, int position) {

        // The click listeners below capture this index, so they act on the row at its position as
        // of the last bind.
        final int pos = holder.getAdapterPosition();
        // Picasso rejects an empty path, so rows with an empty image URL skip loading and clear
        // the image. A null image throws here.
        if (!list.get(pos).getImage().equals("")) {
            Picasso.get()
                    .load(list.get(pos).getImage())
                    .into(holder.userImage);
        } else {
            Picasso.get().cancelRequest(holder.userImage);
            holder.userImage.setImageDrawable(null);
        }
        holder.teamName.setText(list.get(pos).getTeam());
        holder.teamNumber.setText("T" + list.get(pos).getTeamnumber());
        // Example: with session team name "abc", a row for "abc" shows the switch icon and a row
        // for "xyz" hides it; both branches set visibility because recycled holders would
        // otherwise keep the previous row's state.
        if (list.get(pos).getTeam().equals(session.getTeamName())) {
            holder.switchTeam.setVisibility(View.VISIBLE);
        } else {
            holder.switchTeam.setVisibility(View.GONE);
        }

        holder.switchTeam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline, the flashbar's action repeats the same MyTeams call without checking
                // the connection again.
                if (cd.isConnectingToInternet()) {
                    // Passes 1 as max teams, which reaches ChooseTeamActivity as "maxTeams", plus
                    // the row's joined league id so that screen knows which entry to switch.
                    MyTeams(gv.getChallenge_id(), 1, list.get(pos).getJoinleaugeid());
                } else {
                    AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                        @Override
                        public void onActionTapped(@NonNull Flashbar flashbar) {
                            MyTeams(gv.getChallenge_id(), 1, list.get(pos).getJoinleaugeid());
                        }
                    });
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same team-name test gates viewing: other users' entries only get an error
                // message until the match is live.
                if (list.get(pos).getTeam().equals(session.getTeamName())) {
                    if (cd.isConnectingToInternet()) {
                        ViewTeam(list.get(pos).getJointeamid(), list.get(pos).getTeamnumber());
                    } else {
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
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

    /**
     * Caches the four views found by id in leaderboard_single so each bind does not look them up
     * again.
     */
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
     * Builds a GET URL from the global match key, the joined team id and the team number, for
     * example "...?matchkey=M1&jointeamid=55&teamnumber=2", and opens PreviewActivity with the
     * parsed players and position rules. The dialog is shown first and dismissed on success, parse
     * failure and network error alike.
     */
    void ViewTeam(final String teamID, final int teamNumber) {
        progressDialog.show();
        String url = Constant.base_url + Constant.viewteam + "?matchkey=" + gv.getMatch_key() + "&jointeamid=" + teamID + "&teamnumber=" + teamNumber;

        AppUtils.showLog(TAG, url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, response);
                    // Expects a "data" array of players and a "sport_category" object; any missing
                    // key or wrong type throws and lands in the catch below.
                    JSONObject object = new JSONObject(response);

                    JSONArray playersArray = object.getJSONArray("data");
                    PlayersGetSet playersGetSet;
                    ArrayList<PlayersGetSet> playersGetSetArrayList = new ArrayList<>();
                    // Each player's id fills both p_id and playerid, and its role fills both
                    // position_new and role. Points are set twice from the same key.
                    for (int i = 0; i < playersArray.length(); i++) {
                        JSONObject playersObject = playersArray.getJSONObject(i);
                        playersGetSet = new PlayersGetSet();
                        playersGetSet.setTeam(playersObject.getString("team"));
                        playersGetSet.setPoints(playersObject.getDouble("points"));
                        playersGetSet.setPosition_new(playersObject.getString("role"));
                        playersGetSet.setRole(playersObject.getString("role"));
                        playersGetSet.setCredit(playersObject.getDouble("credit"));
                        playersGetSet.setP_id(playersObject.getString("id"));
                        playersGetSet.setPlayerid(playersObject.getString("id"));
                        playersGetSet.setName(playersObject.getString("name"));
                        playersGetSet.setPlayingstatus(playersObject.getInt("playingstatus"));
                        playersGetSet.setImage(playersObject.getString("image"));
                        // The captain and vice-captain flags are true only for the value 1; for
                        // example 1 gives true, while 0 or any other integer gives false.
                        if (playersObject.getInt("captain") == 1) {
                            playersGetSet.setCaptain(true);
                        } else {
                            playersGetSet.setCaptain(false);
                        }
                        if (playersObject.getInt("vicecaptain") == 1) {
                            playersGetSet.setVicecaptain(true);
                        } else {
                            playersGetSet.setVicecaptain(false);
                        }
                        playersGetSet.setPoints(playersObject.getDouble("points"));
                        playersGetSetArrayList.add(playersGetSet);
                    }

                    // The sport category supplies the position rules, with each role's minimum and
                    // maximum players per team, plus the team-wide limits read below.
                    JSONObject sportsObject = object.getJSONObject("sport_category");

                    JSONArray player_position = sportsObject.getJSONArray("player_positions");
                    PlayerPosition playerPosition;
                    ArrayList<PlayerPosition> playerPositionArrayList = new ArrayList<>();
                    for (int i = 0; i < player_position.length(); i++) {
                        playerPosition = new PlayerPosition();
                        JSONObject player_position_object = player_position.getJSONObject(i);
                        playerPosition.setCode(player_position_object.getString("code"));
                        playerPosition.setId(player_position_object.getInt("id"));
                        playerPosition.setSport_category_id(player_position_object.getInt("sport_category_id"));
                        playerPosition.setName(player_position_object.getString("name"));
                        playerPosition.setFull_name(player_position_object.getString("full_name"));
                        playerPosition.setMin_players_per_team(player_position_object.getInt("min_players_per_team"));
                        playerPosition.setMax_players_per_team(player_position_object.getInt("max_players_per_team"));
                        playerPositionArrayList.add(playerPosition);
                    }

                    // Starting the activity sits inside the try, so a failure reading max_players
                    // or max_credits also goes to the retry path instead of opening the preview.
                    context.startActivity(new Intent(context, PreviewActivity.class)
                            .putParcelableArrayListExtra("selectedPlayers", playersGetSetArrayList)
                            .putParcelableArrayListExtra("player_position", playerPositionArrayList)
                            .putExtra("teamNumber", teamNumber)
                            .putExtra("totalPlayers", sportsObject.getInt("max_players"))
                            .putExtra("maxCredit", sportsObject.getInt("max_credits")));

                } catch (Exception e) {
                    // A parse failure dismisses the dialog and offers a retry that re-runs
                    // ViewTeam with the same team id and number.
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showLog(TAG, e.toString());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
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
                // A 401 means the session token was refused: the user is logged out, LoginActivity
                // is started, and finishAffinity closes this activity and those below it in the
                // task, so back does not return here. Errors with no network response, such as
                // timeouts, have networkResponse null and take the retry branch.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppUtils.customToast(context, "Session timeout...");
                    session.LogOut();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((Activity) context).finishAffinity();
                } else {
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewTeam(teamID, teamNumber);
                        }
                    });
                }
            }
        }) {
            // Volley calls this when it sends the request, so the Authorization header carries the
            // session token current at send time.
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> map = new HashMap<>();
                map.put("Authorization", session.getUserAuth());
                return map;
            }
        };
        // Caching is off so each view fetches the team as it is now, not a stored earlier
        // response.
        request.setShouldCache(false);
        // Volley's default timeout and backoff multiplier bound each attempt, with one retry.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Uses the queue shared through AppUtils, not a per-adapter one.
        requestQueue.add(request);
    }

    /**
     * Loads the user's teams for the global match key and the given challenge through Retrofit,
     * whose Android callbacks run on the main thread. On success it opens ChooseTeamActivity with
     * the teams, sport data, team limit and league id, and marks it as a switch.
     */
    void MyTeams(final String challenge_id, final int max_teams, final String leagueID) {

        ApiInterface apiInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<TeamsGetSet> call = apiInterface.getMyTeams(session.getUserAuth(), gv.getMatch_key(), challenge_id);
        call.enqueue(new Callback<TeamsGetSet>() {
            @Override
            public void onResponse(Call<TeamsGetSet> call, retrofit2.Response<TeamsGetSet> response) {
                progressDialog.dismiss();
                try {
                    // On a 200, any exception while reading the body or starting the activity
                    // falls into the catch below and offers a retry.
                    if (response.code() == 200) {
                        ArrayList<TeamsGetSet> teamsGetSets = response.body().getData();
                        SportsData sportsData = response.body().getSport_category();
                        context.startActivity(new Intent(context, ChooseTeamActivity.class)
                                .putExtra("challenge_id", challenge_id)
                                .putParcelableArrayListExtra("teams", teamsGetSets)
                                .putExtra("sportsData", sportsData)
                                .putExtra("maxTeams", max_teams)
                                .putExtra("leagueID", leagueID)
                                .putExtra("switchTeam", true));
                    } else if (response.code() == 401) {
                        // A 401 takes the same logout path as in ViewTeam.
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else {
                        // Any other status code offers a retry with the same challenge id, team
                        // limit and league id.
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                MyTeams(challenge_id, max_teams, leagueID);
                            }
                        });
                    }
                } catch (Exception e) {
                    // The dialog was already dismissed at the top of onResponse, so this path only
                    // logs and offers the retry.
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            MyTeams(challenge_id, max_teams, leagueID);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<TeamsGetSet> call, Throwable t) {
                // Called when the request could not be made or its response could not be
                // converted; the user gets the same retry as for a bad status code.
                progressDialog.dismiss();
                AppUtils.showLog(TAG, t.getMessage());
                AppUtils.showLog(TAG, t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        MyTeams(challenge_id, max_teams, leagueID);
                    }
                });
            }
        });
    }
}
