/*
 * Fills contest cards from a list of challenges and handles taps on them. Each card shows the
 * bonus, entry rules, first prize, how full the contest is and the winner share. Tapping the card
 * opens the challenge details, and the fee button either shares an invite or starts a join. A join
 * runs through MyTeams, which fetches the user's teams for the match key kept in the shared
 * GlobalVariables. Depending on how many of those teams are still free for this contest, it opens
 * team creation, runs a balance check or opens team choice. A 401 logs the user out, and other
 * failures offer a retry that repeats the same MyTeams call.
 */
package com.dt.mychoice11.Adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.dt.mychoice11.API.ApiClient;
import com.dt.mychoice11.API.ApiInterface;
import com.dt.mychoice11.Activity.ChallengeDetailsActivity;
import com.dt.mychoice11.Activity.ChooseTeamActivity;
import com.dt.mychoice11.Activity.CreateTeamActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.Pojo.SportsData;
import com.dt.mychoice11.Pojo.TeamsGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.CommonFunctions;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.Constant;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChallengeListAdapter extends RecyclerView.Adapter<ChallengeListAdapter.challengesViewHolder> {

    /**
     * Used to inflate nothing but to start activities and load drawables; on a 401 it is cast to
     * Activity, so it must be an Activity there.
     */
    Context context;
    ArrayList<ChallengesGetSet> list;
    /**
     * Application-wide state shared across screens: the match key for team lookups, team names for
     * the invite text, and the selected challenge id.
     */
    GlobalVariables gv;
    UserSessionManager session;
    ConnectionDetector cd;
    /**
     * Only one dialog serves every MyTeams call; it is shown before each request and dismissed in
     * both callbacks.
     */
    ProgressDialog progressDialog;
    /**
     * Passed on to CommonFunctions.CheckBalance when exactly one free team remains.
     */
    RequestQueue requestQueue;

    public ChallengeListAdapter(Context context, ArrayList<ChallengesGetSet> list) {
        this.context = context;
        this.list = list;
        // The application object must be a GlobalVariables, or this cast throws when the adapter
        // is built.
        gv = (GlobalVariables) context.getApplicationContext();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        progressDialog = AppUtils.getProgressDialog(context);
        requestQueue = AppUtils.getSharedRequestQueue(context);
    }

    @NonNull
    @Override
    public challengesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new challengesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.challenge_single, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull challengesViewHolder holder, final int position) {
        // The bonus label shows only when is_bonus equals 1, e.g. bonus_percentage 10 gives "10%
        // Bonus"; otherwise the view is hidden.
        if (list.get(position).getIs_bonus() == 1) {
            holder.bonus.setText(list.get(position).getBonus_percentage() + "% Bonus");
            holder.bonus.setVisibility(View.VISIBLE);
        } else holder.bonus.setVisibility(View.GONE);
        // A multi_entry of 0 means one team per user; otherwise team_limit is shown, e.g. "6
        // Entries".
        if (list.get(position).getMulti_entry() == 0) holder.entries.setText("Single Entry");
        else holder.entries.setText(list.get(position).getTeam_limit() + " Entries");
        // The first price card holds the top prize when any exist; with none, the total win amount
        // is shown instead.
        if (list.get(position).getMatchpricecards().size() > 0)
            holder.firstprize.setText("₹" + AppUtils.StringifyNumber(list.get(position).getMatchpricecards().get(0).getPrice()));
        else holder.firstprize.setText("₹" + AppUtils.StringifyNumber(list.get(position).getWin_amount()));
        // For "Amount" contests the bar is filled against maximum_user, e.g. max 100 with 40
        // joined gives "60 Spots left" and "Total 100 Spots".
        if (list.get(position).getContest_type().equals("Amount")) {
            holder.teamEnteredPB.setMax(list.get(position).getMaximum_user());
            holder.teamEnteredPB.setProgress(list.get(position).getJoinedusers());
            holder.teamsLeft.setText(list.get(position).getMaximum_user() - list.get(position).getJoinedusers() + " Spots left");
            holder.totalTeams.setText("Total " + list.get(position).getMaximum_user() + " Spots");
            // Winner share as a double concatenated as is, e.g. 25 winners of 100 gives "25.0%
            // Winners" and 1 of 3 gives many decimal places.
            double winPercent = (list.get(position).getTotalwinners() * 100.0) / list.get(position).getMaximum_user();
            holder.percentageWinner.setText(winPercent + "% Winners");
        } else {
            holder.teamEnteredPB.setMax(list.get(position).getJoinedusers());
            holder.teamEnteredPB.setProgress(list.get(position).getJoinedusers());
            holder.teamsLeft.setText(list.get(position).getJoinedusers() + " Spots joined");
            holder.totalTeams.setText("Unlimited Spots");
            holder.percentageWinner.setText(list.get(position).getWinning_percentage() + "% Winners");
        }
        // When isIsselected is set, the fee button becomes an invite button; its click handler
        // checks the same flag.
        if (list.get(position).isIsselected())
            holder.entryFee.setText("Invite");
        else holder.entryFee.setText("₹" + AppUtils.StringifyNumber(list.get(position).getEntryfee()));
         /*
         if prize is not zero then show prize amount
         else show text as Net Practice
          */
        if (list.get(position).getWin_amount().equals("0"))
            holder.prizeAmount.setText("Net Practice");
        else
            holder.prizeAmount.setText("₹" + AppUtils.StringifyNumber(list.get(position).getWin_amount()));

        // The listener captures the bound position, so it reads the item that was at that index
        // when the row was bound.
        holder.entryFee.setOnClickListener(v -> {
            if (list.get(position).isIsselected()) {
                // Fills the placeholders in the share template from the session team name, the two
                // match team names held in gv, the app name and this contest's refer code.
                String shareMessage = Constant.contestShareMessage.replace("%TeamName%", session.getTeamName())
                        .replace("%Team1%", gv.getTeam1_name())
                        .replace("%Team2%", gv.getTeam2_name())
                        .replace("%AppName%", context.getString(R.string.app_name))
                        .replace("%inviteCode%", list.get(position).getRefercode());

                // Plain text ACTION_SEND wrapped in a chooser, so the user picks the app that
                // sends the invite.
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                context.startActivity(Intent.createChooser(sharingIntent, "Share via"));
            } else {
                // team_limit is a string parsed here as the most teams allowed; offline, the
                // error's action repeats the same MyTeams call.
                if (cd.isConnectingToInternet())
                    MyTeams(list.get(position).getMatchchallengeid(), Integer.parseInt(list.get(position).getTeam_limit()));
                else
                    AppUtils.showError_withAction(context, "No Internet Available!!", flashbar -> MyTeams(list.get(position).getMatchchallengeid(), Integer.parseInt(list.get(position).getTeam_limit())));
            }
        });

        // The joined-teams section appears only with a non-null, non-empty team list. Each bind
        // resets it to collapsed with the down arrow, because recycled holders may carry the
        // expanded state of another row.
        if (list.get(position).getUserTeams() != null && list.get(position).getUserTeams().size() > 0) {
            holder.teamCountLL.setVisibility(View.VISIBLE);
            holder.teamCountRV.setLayoutManager(new LinearLayoutManager(context));
            holder.teamCountRV.setVisibility(View.GONE);
            holder.showRV.setImageDrawable(context.getDrawable(R.drawable.ic_down));
            holder.teamCountRV.setAdapter(new joinedTeamContestAdapter(context, list.get(position).getUserTeams()));
            if (list.get(position).getUserTeams().size() == 1) {
                holder.teamCount.setText("Joined with " + list.get(position).getUserTeams().size() + " Team");
            } else {
                holder.teamCount.setText("Joined with " + list.get(position).getUserTeams().size() + " Teams");
            }
            // toggles the list of joined teams
            final boolean[] shown = {false};
            // The one-element array lets the lambda flip state. It starts false on every bind,
            // matching the collapsed list set above.
            holder.teamCountLL.setOnClickListener(v -> {
                if (shown[0]) {
                    holder.showRV.setImageDrawable(context.getDrawable(R.drawable.ic_down));
                    shown[0] = false;
                    holder.teamCountRV.setVisibility(View.GONE);
                } else {
                    holder.showRV.setImageDrawable(context.getDrawable(R.drawable.ic_up));
                    shown[0] = true;
                    holder.teamCountRV.setVisibility(View.VISIBLE);
                }
            });
        } else
            holder.teamCountLL.setVisibility(View.GONE);


        // The challenge id goes into gv before the details screen opens, with the whole item
        // passed as the "datum" extra.
        holder.itemView.setOnClickListener(v -> {
            gv.setChallenge_id(list.get(position).getMatchchallengeid());
            context.startActivity(new Intent(context, ChallengeDetailsActivity.class).putExtra("datum", list.get(position)));
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fetches the user's teams for this contest and picks the next join screen. Retries from every
     * error path call it again with the same arguments.
     */
    void MyTeams(String challenge_id, int max_teams) {
        progressDialog.show();
        // Sends the session auth token, the current match key from gv and the challenge id.
        Call<TeamsGetSet> call = ApiClient.getClient().create(ApiInterface.class).getMyTeams(session.getUserAuth(), gv.getMatch_key(), challenge_id);
        call.enqueue(new Callback<TeamsGetSet>() {
            @Override
            public void onResponse(@NonNull Call<TeamsGetSet> call, @NonNull Response<TeamsGetSet> response) {
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        ArrayList<TeamsGetSet> data = response.body().getData();
                        SportsData sportsData = response.body().getSport_category();
                        // count teams already in this contest and those still free to join
                        int selection = 0, notSelected = 0;
                        String teamid = "";
                        for (TeamsGetSet teams : data) {
                            if (!teams.isSelected()) {
                                teamid = teams.getJointeamid();
                                notSelected += 1;
                            } else selection += 1;
                        }
                        // Slots left for this user, e.g. a limit of 6 with 2 teams already in
                        // gives 4, passed as maxTeams to team choice.
                        int teams = max_teams - selection;
                        // With no free team, a new team is created numbered after the existing
                        // ones, e.g. 3 teams gives teamNumber 4.
                        if (notSelected == 0) {
                            context.startActivity(new Intent(context, CreateTeamActivity.class).putExtra("teamNumber", data.size() + 1).putExtra("challenge_id", challenge_id));
                        } else if (notSelected == 1)
                            CommonFunctions.CheckBalance(context, challenge_id, teamid, requestQueue, session, "ChallengeAdapter", false);
                        else
                            context.startActivity(new Intent(context, ChooseTeamActivity.class).putExtra("challenge_id", challenge_id).putParcelableArrayListExtra("teams", data).putExtra("sportsData", sportsData).putExtra("maxTeams", teams));
                    } else if (response.code() == 401) {
                        // An expired session clears the login, opens the login screen and closes
                        // every activity in this task.
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else
                        AppUtils.showRetryOption(context, (dialog, which) -> MyTeams(challenge_id, max_teams));
                } catch (Exception e) {
                    // Any exception while reading a 200 response, such as from a missing body, is
                    // logged and offered as a retry.
                    AppUtils.showLog("ChallengeAdapter", e.getMessage());
                    AppUtils.showRetryOption(context, (dialog, which) -> MyTeams(challenge_id, max_teams));
                }
            }

            @Override
            public void onFailure(@NonNull Call<TeamsGetSet> call, @NonNull Throwable t) {
                // Network or conversion failures dismiss the dialog, log the message and the full
                // throwable, then offer a retry.
                progressDialog.dismiss();
                AppUtils.showLog("ChallengeAdapter", t.getMessage());
                AppUtils.showLog("ChallengeAdapter", t.toString());
                AppUtils.showRetryOption(context, (dialog, which) -> MyTeams(challenge_id, max_teams));
            }
        });
    }


    /**
     * Holds the row's views, looked up once when the row is inflated and reused on every later
     * bind.
     */
    public class challengesViewHolder extends RecyclerView.ViewHolder {
        TextView prizeAmount, bonus, entryFee, teamsLeft, totalTeams, firstprize, percentageWinner, confirmed, entries, teamCount;
        ProgressBar teamEnteredPB;
        ImageView showRV;
        RecyclerView teamCountRV;
        LinearLayout teamCountLL;

        public challengesViewHolder(@NonNull View itemView) {
            super(itemView);

            prizeAmount = itemView.findViewById(R.id.prizeAmount);
            bonus = itemView.findViewById(R.id.bonus);
            entryFee = itemView.findViewById(R.id.entryFee);
            teamsLeft = itemView.findViewById(R.id.teamsLeft);
            totalTeams = itemView.findViewById(R.id.totalTeams);
            firstprize = itemView.findViewById(R.id.firstprize);
            percentageWinner = itemView.findViewById(R.id.percentageWinner);
            teamEnteredPB = itemView.findViewById(R.id.teamEnteredPB);
            confirmed = itemView.findViewById(R.id.confirmed);
            entries = itemView.findViewById(R.id.entries);
            teamCountLL = itemView.findViewById(R.id.teamCountLL);
            showRV = itemView.findViewById(R.id.showRV);
            teamCount = itemView.findViewById(R.id.teamCount);
            teamCountRV = itemView.findViewById(R.id.teamCountRV);


        }
    }
}
