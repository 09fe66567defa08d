/*
 * Shows a match's live leaderboard as rows with a user image, team name, team number, points and
 * rank, highlighting rows whose team name equals the signed-in user's stored team name. Tapping a
 * row requests that team from the overs view-team endpoint through the shared Volley queue, parses
 * its players, the sport's position rules and the over questions, and opens PreviewActivity with
 * them as parcelable extras. One progress dialog per adapter is shown for each request and
 * dismissed on both success and failure. A parse or network failure offers a retry that resends
 * the same request, while an HTTP 401 ends the session and returns to login.
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.dt.mychoice11.Pojo.LiveLeaderboardGetSet;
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

public class LeaderboardOversLiveAdapter extends RecyclerView.Adapter<LeaderboardOversLiveAdapter.LeaderboardViewHolder> {
    String TAG = "LeaderboardOversLiveAdapter";
    Context context;
    ArrayList<LiveLeaderboardGetSet> list;
    UserSessionManager session;
    ConnectionDetector cd;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    GlobalVariables gv;
    /**
     * The session, connectivity checker, progress dialog and request queue are created once here
     * and shared by every row's click.
     */
    public LeaderboardOversLiveAdapter(Context context, ArrayList<LiveLeaderboardGetSet> list) {
        this.context = context;
        this.list = list;
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        progressDialog = AppUtils.getProgressDialog(context);
        requestQueue = AppUtils.getSharedRequestQueue(context);
        // The application object must be a GlobalVariables instance; it supplies the match key for
        // each request.
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @NonNull
    @Override
    public LeaderboardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LeaderboardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_leaderboard_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, int i) {
        // The position is read from the holder and captured as final so the click listener below
        // can use it.
        final int position = holder.getAdapterPosition();
        // An empty image string skips loading and clears the image the view already had.
        // A null image throws here.
        if (!list.get(position).getImage().equals("")) {
            Picasso.get().load(list.get(position).getImage()).into(holder.userImage);
        } else {
            Picasso.get().cancelRequest(holder.userImage);
            holder.userImage.setImageDrawable(null);
        }
        holder.teamName.setText(list.get(position).getTeamname());
        // Team number 2 is shown as "T2".
        holder.teamNumber.setText("T"+list.get(position).getTeamnumber());
        holder.points.setText(list.get(position).getPoints()+" Pts");
        // A current rank of 5 is shown as "#5".
        holder.rank.setText("#"+list.get(position).getGetcurrentrank());
        // Matching is by team name string, so every row with the user's team name is highlighted;
        // a null stored name throws here.
        if(session.getTeamName().equals(list.get(position).getTeamname())){
            holder.rank.setTextColor(context.getColor(R.color.colorAccent));
            holder.points.setTextColor(context.getColor(R.color.colorAccent));
            // The highlight is the same blue as the plain row's background, but with alpha 0x80
            // (about half opaque) instead of 0x00 (fully transparent).
            holder.itemView.setBackground(new ColorDrawable(Color.parseColor("#8012408A")));
        } else{
            // Both branches set colours and background so a recycled row never keeps another row's
            // highlight.
            holder.rank.setTextColor(context.getColor(R.color.white));
            holder.points.setTextColor(context.getColor(R.color.blue_text_color));
            holder.itemView.setBackground(new ColorDrawable(Color.parseColor("#0012408A")));
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, a retry dialog is shown instead, and its button calls ViewTeam
                // without checking connectivity again.
                if (cd.isConnectingToInternet()){
                    ViewTeam(list.get(position).getJointeamid(), list.get(position).getTeamnumber());
                } else{
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewTeam(list.get(position).getJointeamid(), list.get(position).getTeamnumber());
                        }
                    });
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Builds a GET URL from the stored match key, the joined team id and the team number, then
     * parses the reply into three lists for the preview screen.
     */
    void ViewTeam(final String teamID, final int teamNumber){
        // Shown before the request is queued; the success, parse-failure and error paths each
        // dismiss it.
        progressDialog.show();
        String url = Constant.base_url + Constant.viewteam_overs+"?matchkey="+gv.getMatch_key()+"&jointeamid="+teamID+"&teamnumber="+teamNumber;
        AppUtils.showLog(TAG, url);
        StringRequest request = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {

            @Override
            public void onResponse(String response) {
                try {
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, response);
                    JSONObject jsonObject = new JSONObject(response);
                    // Each player object must have every key read below; a missing key or wrong
                    // type throws a JSONException, which the catch below turns into a retry
                    // prompt.
                    JSONArray dataArray = jsonObject.getJSONArray("data");
                    ArrayList<PlayersGetSet> playerList = new ArrayList<>();
                    for (int i = 0; i<dataArray.length(); i++){
                        JSONObject playerObj = dataArray.getJSONObject(i);
                        PlayersGetSet fantasyGetSet = new PlayersGetSet();
                        fantasyGetSet.setTeam(playerObj.getString("team"));
                        fantasyGetSet.setPoints(playerObj.getDouble("points"));
                        // The role string is stored both as the new-style position and as the
                        // role, and the id both as p_id and as playerid.
                        fantasyGetSet.setPosition_new(playerObj.getString("role"));
                        fantasyGetSet.setRole(playerObj.getString("role"));
                        fantasyGetSet.setCredit(playerObj.getDouble("credit"));
                        fantasyGetSet.setP_id(playerObj.getString("id"));
                        fantasyGetSet.setPlayerid(playerObj.getString("id"));
                        fantasyGetSet.setName(playerObj.getString("name"));
                        fantasyGetSet.setPlayingstatus(playerObj.getInt("playingstatus"));
                        fantasyGetSet.setImage(playerObj.getString("image"));

                        // Each star flag is true only for the value 1; 0 or any other integer
                        // gives false.
                        if (playerObj.getInt("onestar") == 1) {
                            fantasyGetSet.setStar1(true);
                        } else {
                            fantasyGetSet.setStar1(false);
                        }

                        if (playerObj.getInt("twostar") == 1) {
                            fantasyGetSet.setStar2(true);
                        } else {
                            fantasyGetSet.setStar2(false);
                        }

                        if (playerObj.getInt("threestar") == 1) {
                            fantasyGetSet.setStar3(true);
                        } else {
                            fantasyGetSet.setStar3(false);
                        }

                        fantasyGetSet.setPoints(playerObj.getDouble("points"));
                        playerList.add(fantasyGetSet);
                    }

                    // The sport category supplies both the position rules parsed here and the
                    // max_players and max_credits values passed on below.
                    JSONObject categoryObj = jsonObject.getJSONObject("sport_category");
                    JSONArray playerPositionArray = categoryObj.getJSONArray("player_positions");
                    ArrayList<PlayerPosition> positionList = new ArrayList<>();

                    for (int i = 0; i<playerPositionArray.length(); i++){
                        PlayerPosition playerPosition = new PlayerPosition();
                        JSONObject playerPositionObj = playerPositionArray.getJSONObject(i);
                        playerPosition.setCode(playerPositionObj.getString("code"));
                        playerPosition.setId(playerPositionObj.getInt("id"));
                        playerPosition.setSport_category_id(playerPositionObj.getInt("sport_category_id"));
                        playerPosition.setName(playerPositionObj.getString("name"));
                        playerPosition.setFull_name(playerPositionObj.getString("full_name"));
                        // Each position keeps its minimum and maximum player counts per team.
                        playerPosition.setMin_players_per_team(playerPositionObj.getInt("min_players_per_team"));
                        playerPosition.setMax_players_per_team(playerPositionObj.getInt("max_players_per_team"));
                        positionList.add(playerPosition);
                    }

                    // Each question keeps the user's given answer, the correct answer and the
                    // points actually earned.
                    JSONArray questionsArray = jsonObject.getJSONArray("questions");
                    ArrayList<PreviewQuestionsGetSet> questionsList = new ArrayList<>();

                    for (int i = 0; i<questionsArray.length(); i++){
                        PreviewQuestionsGetSet questionsGetSet = new PreviewQuestionsGetSet();
                        JSONObject questionObj = questionsArray.getJSONObject(i);
                        questionsGetSet.set_id(questionObj.getString("_id"));
                        questionsGetSet.setActual_point(questionObj.getDouble("actual_point"));
                        questionsGetSet.setGiven_answer(questionObj.getString("given_answer"));
                        questionsGetSet.setCorrect_answer(questionObj.getString("correct_answer"));
                        questionsGetSet.setQuestion(questionObj.getString("question"));
                        questionsList.add(questionsGetSet);
                    }

                    // The preview always receives team number 0 and the overs flag true;
                    // totalPlayers and maxCredit are read with getInt, so a fractional value such
                    // as 100.5 arrives as 100.
                    context.startActivity(new Intent(context, PreviewActivity.class)
                            .putParcelableArrayListExtra("selectedPlayers", playerList)
                            .putParcelableArrayListExtra("player_position", positionList)
                            .putExtra("teamNumber", 0)
                            .putExtra("totalPlayers", categoryObj.getInt("max_players"))
                            .putExtra("maxCredit", categoryObj.getInt("max_credits"))
                            .putExtra("overs", true)
                            .putParcelableArrayListExtra("questionsList", questionsList));

                } catch (Exception e) {
                    // Any exception, including a JSON parse failure, lands here; the retry resends
                    // the request with the same team id and number.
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

                // A 401 ends the session: the user is logged out, the login screen starts, and the
                // activity's task is finished; the context must be an Activity for that cast to
                // succeed.
                if(error.networkResponse != null && error.networkResponse.statusCode == 401){
                    AppUtils.customToast(context, "Session timeout...");
                    session.LogOut();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((Activity)context).finishAffinity();
                } else{
                    // Every other failure, including one with no HTTP response, offers a retry
                    // with the same arguments.
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ViewTeam(teamID, teamNumber);
                        }
                    });
                }
            }
        }){
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> params = new HashMap<String, String>();
                params.put("Authorization", session.getUserAuth());
                AppUtils.showLog(TAG, ""+params.keySet());
                return params;
            }

        };

        // Caching is turned off so each tap fetches the team's current points and answers.
        request.setShouldCache(false);
        // Volley's default timeout, retry count and backoff multiplier.
        request.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        requestQueue.add(request);
    }

    /**
     * Looks up the image and four text views once per holder so binding can reuse the references.
     */
    class LeaderboardViewHolder extends RecyclerView.ViewHolder{
        CircleImageView userImage;
        TextView teamName, teamNumber, points, rank;
        public LeaderboardViewHolder(@NonNull View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.userImage);
            teamName = itemView.findViewById(R.id.teamName);
            teamNumber = itemView.findViewById(R.id.teamNumber);
            points = itemView.findViewById(R.id.points);
            rank = itemView.findViewById(R.id.rank);
        }
    }
}
