/*
 * Binds each contest (ChallengesGetSet) into a card that shows its prizes, entry fee, spot counts
 * and the user's already-joined teams, and routes the card's taps. Tapping the fee button either
 * shares an invite message, when isIsselected() is true, or calls MyTeams. MyTeams fetches the
 * user's teams for the current match and contest and picks the next screen from how many of those
 * teams are still unused. Tapping the card stores the contest id in GlobalVariables and opens the
 * details screen. Match data such as team names and the match key is read from GlobalVariables, so
 * it must be set before rows are bound or tapped.
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.dt.mychoice11.Activity.ChooseTeamActivity;
import com.dt.mychoice11.Activity.CreateTeamActivity;
import com.dt.mychoice11.Activity.LoginActivity;
import com.dt.mychoice11.Activity.OverFantasy.ChallengeOversDetailsActivity;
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
import com.elvevik.flashbar.Flashbar;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OverChallengeListAdapter extends RecyclerView.Adapter<OverChallengeListAdapter.challengesViewHolder> {

    /**
     * Cast to Activity in the card click and in the 401 handler, so the adapter must be built with
     * an Activity context.
     */
    Context context;
    ArrayList<ChallengesGetSet> list;
    GlobalVariables gv;
    UserSessionManager session;
    ConnectionDetector cd;
    /**
     * Dismissed by both MyTeams callbacks; this class never calls show() on it.
     */
    ProgressDialog progressDialog;
    /**
     * Shared Volley queue passed on to CommonFunctions.CheckBalance when exactly one team is free.
     */
    RequestQueue requestQueue;

    public OverChallengeListAdapter(Context context, ArrayList<ChallengesGetSet> list) {
        this.context = context;
        this.list = list;
        // The Application object must be a GlobalVariables instance, or this cast throws
        // ClassCastException.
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

    @Override
    public void onBindViewHolder(@NonNull final challengesViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // The bonus label appears only when getIs_bonus() is 1, so a bonus percentage of 10 reads
        // "10% Bonus". Any other value hides the label, which also clears it on recycled holders.
        if (list.get(position).getIs_bonus() == 1) {
            holder.bonus.setText(list.get(position).getBonus_percentage() + "% Bonus");
            holder.bonus.setVisibility(View.VISIBLE);
        } else
            holder.bonus.setVisibility(View.GONE);

        // count the entries (single or multiple)
        if (list.get(position).getMulti_entry() == 0)
            holder.entries.setText("Single Entry");
        else
            holder.entries.setText(list.get(position).getTeam_limit() + " Entries");


        // The first prize is the first price card's amount. With no price cards it falls back to
        // the whole win amount.
        if (list.get(position).getMatchpricecards().size() > 0) {
            holder.firstprize.setText("₹" + AppUtils.StringifyNumber(list.get(position).getMatchpricecards().get(0).getPrice()));
        } else
            holder.firstprize.setText("₹" + AppUtils.StringifyNumber(list.get(position).getWin_amount()));

        // "Amount" contests have a fixed size: with a maximum of 100 and 40 joined, the bar reads
        // 40/100 and the text says "60 Spots left". Any other type is treated as unlimited, so the
        // bar's max equals the joined count and it is always full.
        if (list.get(position).getContest_type().equals("Amount")) {
            holder.teamEnteredPB.setMax(list.get(position).getMaximum_user());
            holder.teamEnteredPB.setProgress(list.get(position).getJoinedusers());
            holder.teamsLeft.setText(list.get(position).getMaximum_user() - list.get(position).getJoinedusers() + " Spots left");
            holder.totalTeams.setText("Total " + list.get(position).getMaximum_user() + " Spots");
        } else {
            holder.teamEnteredPB.setMax(list.get(position).getJoinedusers());
            holder.teamEnteredPB.setProgress(list.get(position).getJoinedusers());
            holder.teamsLeft.setText(list.get(position).getJoinedusers() + " Spots joined");
            holder.totalTeams.setText("Unlimited Spots");
        }

        // A contest with isIsselected() true shows "Invite" in place of the fee. The same flag
        // decides what the click below does.
        if (list.get(position).isIsselected()) {
            holder.entryFee.setText("Invite");
        } else {
            holder.entryFee.setText("₹" + AppUtils.StringifyNumber(list.get(position).getEntryfee()));
        }

        // Win amount is compared as the string "0", and a free contest is labelled Net Practice.
        if (list.get(position).getWin_amount().equals("0"))
            holder.prizeAmount.setText("Net Practice");
        else
            holder.prizeAmount.setText("₹" + AppUtils.StringifyNumber(list.get(position).getWin_amount()));

        // The listener captures the bind-time position and reads the list at that index when
        // clicked.
        holder.entryFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (list.get(position).isIsselected()) {
                    // Fills the template's placeholders with the user's team name, the two match
                    // team names from GlobalVariables, the app name and this contest's invite
                    // code.
                    String shareMessage = Constant.contestShareMessage.replace("%TeamName%", session.getTeamName()).replace("%Team1%", gv.getTeam1_name()).replace("%Team2%", gv.getTeam2_name()).replace("%AppName%", context.getString(R.string.app_name)).replace("%inviteCode%", list.get(position).getRefercode());
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                    context.startActivity(Intent.createChooser(shareIntent, "Share via"));
                } else {
                    // team_limit is stored as a string and parsed to int here, because MyTeams
                    // needs it to work out how many teams may still be chosen.
                    if (cd.isConnectingToInternet()) MyTeams(list.get(position).getMatchchallengeid(), Integer.parseInt(list.get(position).getTeam_limit()));
                    else {
                        // The action on this snackbar calls MyTeams directly, without checking
                        // connectivity again.
                        AppUtils.showError_withAction(context, "No Internet Available!!", new Flashbar.OnActionTapListener() {
                            @Override
                            public void onActionTapped(@NonNull Flashbar flashbar) {
                                MyTeams(list.get(position).getMatchchallengeid(), Integer.parseInt(list.get(position).getTeam_limit()));
                            }
                        });
                    }
                }
            }
        });

        // On each bind the joined-teams list starts collapsed with a down arrow, so a recycled
        // holder does not carry over another row's expanded state.
        if (list.get(position).getUserTeams() != null && list.get(position).getUserTeams().size() > 0) {
            holder.teamCountLL.setVisibility(View.VISIBLE);
            holder.teamCountRV.setLayoutManager(new LinearLayoutManager(context));
            holder.teamCountRV.setVisibility(View.GONE);
            holder.showRV.setImageDrawable(context.getDrawable(R.drawable.ic_down));
            holder.teamCountRV.setAdapter(new joinedTeamOverContestAdapter(context, list.get(position).getUserTeams()));
            holder.teamCount.setText("Joined with " + list.get(position).getUserTeams().size() + " Teams");

            // A one-element array lets the anonymous listener flip the flag. It is created anew on
            // each bind, so the expanded state is lost when the row is rebound.
            final boolean[] shown = {false};
            holder.teamCountLL.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (shown[0]) {
                        holder.showRV.setImageDrawable(context.getDrawable(R.drawable.ic_down));
                        shown[0] = false;
                        holder.teamCountRV.setVisibility(View.GONE);
                    } else {
                        holder.showRV.setImageDrawable(context.getDrawable(R.drawable.ic_up));
                        shown[0] = true;
                        holder.teamCountRV.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            holder.teamCountLL.setVisibility(View.GONE);
        }

        // Stores the contest id globally before opening details. The "questions" list is forwarded
        // from the hosting Activity's own intent, not taken from the contest.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gv.setChallenge_id(list.get(position).getMatchchallengeid());
                context.startActivity(new Intent(context, ChallengeOversDetailsActivity.class)
                        .putExtra("datum", list.get(position)).putParcelableArrayListExtra("questions", ((Activity) context).getIntent().getParcelableArrayListExtra("questions")));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up each card view once per inflated row, so binding needs no findViewById calls.
     */
    public class challengesViewHolder extends RecyclerView.ViewHolder {
        TextView prizeAmount, bonus, entryFee, teamsLeft, totalTeams, firstprize, percentageWinner, confirmed, entries, teamCount;
        ProgressBar teamEnteredPB;
        LinearLayout teamCountLL;
        ImageView showRV;
        RecyclerView teamCountRV;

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

    /**
     * Asks the API for the user's teams in the current match (gv.getMatch_key()) for this contest,
     * then branches on the number of unused teams. None opens team creation, exactly one goes
     * straight to the balance check with that team, and more opens the team chooser. Every error
     * path offers a retry that repeats the same call.
     */
    void MyTeams(final String challenge_id, final int max_teams) {
        ApiInterface myInterface = ApiClient.getClient().create(ApiInterface.class);
        Call<TeamsGetSet> myTeamCall = myInterface.getMyTeams(session.getUserAuth(), gv.getMatch_key(), challenge_id);
        myTeamCall.enqueue(new Callback<TeamsGetSet>() {
            @Override
            public void onResponse(Call<TeamsGetSet> call, Response<TeamsGetSet> response) {
                // The dialog is dismissed on any HTTP response before the body is handled.
                progressDialog.dismiss();
                try {
                    if (response.code() == 200) {
                        ArrayList<TeamsGetSet> datum = response.body().getData();
                        SportsData sportsData = response.body().getSport_category();

                        int selected = 0, notSelected = 0;
                        String team_id = "";

                        // Teams with isSelected() true count as already used. team_id ends up
                        // holding the last unused team's id, and it is used only when exactly one
                        // team is unused.
                        for (TeamsGetSet getSet : datum) {
                            if (!getSet.isSelected()) {
                                notSelected++;
                                team_id = getSet.getJointeamid();
                            } else
                                selected++;
                        }
                        // Entries still allowed: with a limit of 5 and 2 teams used, the chooser
                        // may pick up to 3.
                        int team_num = max_teams - selected;

                        if (notSelected == 0) {
                            // The new team gets the next number, so with 3 existing teams it
                            // becomes team 4.
                            context.startActivity(new Intent(context, CreateTeamActivity.class).putExtra("teamNumber", datum.size() + 1).putExtra("challenge_id", challenge_id));
                        } else if (notSelected == 1) {

                            CommonFunctions.CheckBalance(context, challenge_id, team_id, requestQueue, session, "ChallengeAdapter", false);

                        } else
                            context.startActivity(new Intent(context, ChooseTeamActivity.class).putExtra("challenge_id", challenge_id).putParcelableArrayListExtra("teams", datum).putExtra("sportsData", sportsData).putExtra("maxTeams", team_num));

                    } else if (response.code() == 401) {
                        // A 401 means the session has expired, so the user is logged out, the
                        // login screen opens and finishAffinity clears the current task's
                        // activities.
                        AppUtils.customToast(context, "Session timeout...");
                        session.LogOut();
                        context.startActivity(new Intent(context, LoginActivity.class));
                        ((Activity) context).finishAffinity();
                    } else
                        AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                MyTeams(challenge_id, max_teams);
                            }
                        });
                } catch (Exception e) {
                    // Any exception in the handling above, such as a null body, is logged and gets
                    // the same retry dialog.
                    AppUtils.showLog("ChallengeAdapter", e.getMessage());
                    AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            MyTeams(challenge_id, max_teams);
                        }
                    });
                }
            }

            @Override
            public void onFailure(Call<TeamsGetSet> call, Throwable t) {
                // On a network failure the dialog is dismissed, the error is logged twice and a
                // retry is offered.
                progressDialog.dismiss();
                AppUtils.showLog("ChallengeAdapter", t.getMessage());
                AppUtils.showLog("ChallengeAdapter", t.toString());
                AppUtils.showRetryOption(context, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MyTeams(challenge_id, max_teams);
                    }
                });
            }
        });
    }
}
