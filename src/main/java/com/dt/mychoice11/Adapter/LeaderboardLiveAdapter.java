/*
 * Shows a live contest leaderboard with one row per joined team: avatar, team name and number,
 * rank, points and any winning amount, on alternating background colours. Tapping a row fetches
 * that team's players through a Volley GET to the view-team endpoint, keyed by the shared match
 * key. It then opens PreviewActivity with the parsed players, the sport's position rules and its
 * team limits. Parse errors and failed requests both end in a retry dialog that calls ViewTeam
 * again with the same arguments. The exception is a 401, which logs the user out and returns to
 * LoginActivity.
 */
package com.dt.mychoice11.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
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
import com.dt.mychoice11.Pojo.LiveLeaderboardGetSet;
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

public class LeaderboardLiveAdapter extends RecyclerView.Adapter<LeaderboardLiveAdapter.LeaderboardViewHolder> {

    String TAG="LeaderboardLiveAdapter";
    Context context;
    ArrayList<LiveLeaderboardGetSet> list;
    /**
     * Supplies the logged-in team name for the "You Won" label and the Authorization header for
     * requests.
     */
    UserSessionManager session;
    /**
     * Checked on each row tap before a request is made.
     */
    ConnectionDetector cd;
    /**
     * One dialog per adapter, shown when ViewTeam starts and dismissed in the response,
     * parse-failure and error callbacks.
     */
    ProgressDialog progressDialog;
    RequestQueue requestQueue;
    GlobalVariables gv;

    class LeaderboardViewHolder extends RecyclerView.ViewHolder
    {
        CircleImageView userImage;
        TextView teamName,teamNumber,points,rank,winAmount;
        ImageView indicatorIcon;

        public LeaderboardViewHolder(@NonNull View itemView) {
            super(itemView);
            userImage=itemView.findViewById(R.id.userImage);
            teamName=itemView.findViewById(R.id.teamName);
            teamNumber=itemView.findViewById(R.id.teamNumber);
            points=itemView.findViewById(R.id.points);
            rank=itemView.findViewById(R.id.rank);
            winAmount=itemView.findViewById(R.id.winAmount);
            indicatorIcon=itemView.findViewById(R.id.indicatorIcon);
        }
    }

    /**
     * context must be an Activity whose application is GlobalVariables. The 401 path casts it to
     * Activity, and this constructor casts its application context. Adapters share one Volley
     * queue built on the application context; each adapter builds its own progress dialog.
     */
    public LeaderboardLiveAdapter(Context context, ArrayList<LiveLeaderboardGetSet> list) {
        this.context = context;
        this.list = list;
        session=new UserSessionManager(context);
        cd=new ConnectionDetector(context);
        progressDialog= AppUtils.getProgressDialog(context);
        requestQueue= AppUtils.getSharedRequestQueue(context);
        gv=(GlobalVariables)context.getApplicationContext();
    }

    @Override
    public LeaderboardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LeaderboardViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_leaderboard_single,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull LeaderboardViewHolder holder, @SuppressLint("RecyclerView") int i) {
        // Read once from the holder; the click listener and the offline retry callback below use
        // this captured value.
        int position = holder.getAdapterPosition();

        // An empty image string skips the Picasso load and clears the image.
        if (!list.get(position).getImage().equals(""))
            Picasso.get().load(list.get(position).getImage()).into(holder.userImage);
        else {
            // Cancelling stops a load still pending from the row this recycled holder showed
            // before, so that load cannot arrive after the image is cleared.
            Picasso.get().cancelRequest(holder.userImage);
            holder.userImage.setImageDrawable(null);
        }
        holder.teamName.setText(list.get(position).getTeamname());
        holder.teamNumber.setText("Team "+list.get(position).getTeamnumber());
        holder.rank.setText("Rank #"+list.get(position).getGetcurrentrank());
        // Appending "" turns the points value into a string for display; the tap handler later
        // reads this same text back.
        holder.points.setText(list.get(position).getPoints()+"");

        // An empty winning amount hides the label entirely.
        if (!list.get(position).getWiningamount().equals(""))
        {
            // Compares the session's team name with the row's team name ignoring case, so "Tigers"
            // and "tigers" both get the "You Won" prefix. The amount follows a fixed symbol in
            // either case.
            if (session.getTeamName().equalsIgnoreCase(list.get(position).getTeamname()))
                holder.winAmount.setText("You Won \uD83E\uDE99"+list.get(position).getWiningamount());
            else
                holder.winAmount.setText("Won \uD83E\uDE99"+list.get(position).getWiningamount());

            // Visibility is set in both branches so a recycled row never keeps an old amount.
            holder.winAmount.setVisibility(View.VISIBLE);
        }
        else
            holder.winAmount.setVisibility(View.GONE);

        // Even positions (0, 2, 4) get the myteam colour and odd positions get otherteam, striping
        // the list.
        if (position%2==0)
            holder.itemView.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.myteam)));
        else
            holder.itemView.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.otherteam)));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cd.isConnectingToInternet()) {
                    // Points are passed as the displayed text read from the row view at tap time,
                    // not taken from the list item.
                    String pointsText=holder.points.getText().toString();
                    ViewTeam(list.get(position).getJointeamid(),list.get(position).getTeamnumber(),pointsText);
                } else
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewTeam(list.get(position).getJointeamid(),list.get(position).getTeamnumber(),holder.points.getText().toString());
                        }
                    });
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fetches one joined team by its join id and team number for the current match, then opens its
     * preview. Every retry path calls this method again with the same three arguments.
     */
    void ViewTeam(String teamID,int teamNumber,String points) {
        progressDialog.show();

        // For match key K, team id "55" and team number 2, the query reads
        // ?matchkey=K&jointeamid=55&teamnumber=2 after the base URL and view-team path.
        String url = Constant.base_url + Constant.viewteam + "?matchkey=" + gv.getMatch_key() + "&jointeamid=" + teamID + "&teamnumber=" + teamNumber;
        AppUtils.showLog(TAG, url);
        StringRequest stringRequest = new StringRequest(Request.Method.GET, url
                , new Response.Listener<String>() {
            @SuppressLint({"NewApi", "SetTextI18n"})
            @Override
            public void onResponse(String response) {

                try {
                    // Dismissed before parsing so the dialog closes even when parsing throws; the
                    // catch block dismisses it again.
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, response);

                    JSONObject jsonObject = new JSONObject(response);

                    JSONArray teamArray = jsonObject.getJSONArray("data");
                    // This local list shadows the adapter's leaderboard field inside the callback
                    // and holds the fetched team's players.
                    ArrayList<PlayersGetSet> list=new ArrayList<>();
                    for (int i = 0; i < teamArray.length(); i++) {

                        JSONObject object = teamArray.getJSONObject(i);

                        PlayersGetSet player = new PlayersGetSet();

                        // Any missing key or wrong type makes these getters throw JSONException,
                        // which the catch below turns into a retry dialog. Role is stored in both
                        // position_new and role, and id in both p_id and playerid.
                        player.setTeam(object.getString("team"));
                        player.setPoints(object.getDouble("points"));
                        player.setPosition_new(object.getString("role"));
                        player.setRole(object.getString("role"));
                        player.setCredit(object.getDouble("credit"));
                        player.setP_id(object.getString("id"));
                        player.setPlayerid(object.getString("id"));
                        player.setName(object.getString("name"));
                        player.setPlayingstatus(object.getInt("playingstatus"));
                        player.setImage(object.getString("image"));

                        // Only the value 1 marks captain or vice-captain; any other number gives
                        // false.
                        player.setCaptain(object.getInt("captain") == 1 ? true : false);
                        player.setVicecaptain(object.getInt("vicecaptain") == 1 ? true : false);

                        list.add(player);
                    }

                    // The sport_category object holds the position rules parsed below and the
                    // max_players and max_credits limits passed as extras.
                    JSONObject matchObject=jsonObject.getJSONObject("sport_category");
                    JSONArray posArray = matchObject.getJSONArray("player_positions");
                    ArrayList<PlayerPosition> posList=new ArrayList<>();

                    for (int i = 0; i < posArray.length(); i++)
                    {
                        PlayerPosition playerPosition=new PlayerPosition();
                        JSONObject object=posArray.getJSONObject(i);

                        playerPosition.setCode(object.getString("code"));
                        playerPosition.setId(object.getInt("id"));
                        playerPosition.setSport_category_id(object.getInt("sport_category_id"));
                        playerPosition.setName(object.getString("name"));
                        playerPosition.setFull_name(object.getString("full_name"));
                        playerPosition.setMin_players_per_team(object.getInt("min_players_per_team"));
                        playerPosition.setMax_players_per_team(object.getInt("max_players_per_team"));

                        posList.add(playerPosition);
                    }

                    // The preview receives selectedPlayers, player_position, teamNumber, the
                    // points text, totalPlayers and maxCredit. putParcelableArrayListExtra
                    // requires both element types to be Parcelable.
                    context.startActivity(new Intent(context, PreviewActivity.class).putParcelableArrayListExtra("selectedPlayers",list).putParcelableArrayListExtra("player_position",posList).putExtra("teamNumber",teamNumber).putExtra("points",points).putExtra("totalPlayers",matchObject.getInt("max_players")).putExtra("maxCredit",matchObject.getInt("max_credits")));

                } catch (Exception e) {

                    // Any exception in the block, including one from startActivity, leads here.
                    // Choosing retry repeats the whole request.
                    progressDialog.dismiss();
                    AppUtils.showLog(TAG, e.getMessage());
                    AppUtils.showLog(TAG, e.toString());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewTeam(teamID,teamNumber,points);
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
                // Only a 401 that arrives with a network response logs out. Timeouts and failures
                // with no response reach the retry dialog instead.
                if (error.networkResponse != null && error.networkResponse.statusCode == 401) {
                    AppUtils.customToast(context, "Session timeout...");
                    // The session is cleared before LoginActivity starts. finishAffinity then
                    // closes this activity and those below it in the task, which needs context to
                    // be an Activity.
                    session.LogOut();
                    context.startActivity(new Intent(context, LoginActivity.class));
                    ((Activity) context).finishAffinity();
                } else
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ViewTeam(teamID,teamNumber,points);
                        }
                    });
            }
        }) {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The header value is read from the session each time Volley asks for headers.
                headers.put("Authorization", session.getUserAuth());
                return headers;
            }
        };
        // Caching is off, so each tap fetches the team again instead of reusing an earlier
        // response.
        stringRequest.setShouldCache(false);
        // Keeps the default timeout and backoff multiplier, and allows one retry after the first
        // failed attempt.
        stringRequest.setRetryPolicy(new DefaultRetryPolicy(DefaultRetryPolicy.DEFAULT_TIMEOUT_MS, 1, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        // Added to the shared queue, so requests from all adapters run through the same
        // dispatcher.
        requestQueue.add(stringRequest);
    }
}
