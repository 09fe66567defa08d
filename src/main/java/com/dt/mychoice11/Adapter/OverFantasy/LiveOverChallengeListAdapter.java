/*
 * Shows the contests the user has joined in a live overs match, one row per ChallengesGetSet.
 * Binding turns each item's bonus, entry, prize, fee, team, points and rank fields into display
 * text. A tap stores the contest's challenge id in the shared GlobalVariables and opens
 * LiveChallengeOverDetailsActivity, passing the item under the "datum" key.
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.dt.mychoice11.Activity.OverFantasy.LiveChallengeOverDetailsActivity;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;

import java.util.ArrayList;

/**
 * Reads the caller's list directly, so changes to that list need an adapter notification before
 * they appear.
 */
public class LiveOverChallengeListAdapter extends RecyclerView.Adapter<LiveOverChallengeListAdapter.challengesViewHolder> {

    Context context;
    ArrayList<ChallengesGetSet> list;
    GlobalVariables gv;
    UserSessionManager session;
    ConnectionDetector cd;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;

    public LiveOverChallengeListAdapter(Context context, ArrayList<ChallengesGetSet> list) {
        this.context = context;
        this.list = list;
        this.gv = (GlobalVariables) context.getApplicationContext();
        this.session = new UserSessionManager(context);
        this.cd = new ConnectionDetector(context);
        this.progressDialog = AppUtils.getProgressDialog(context);
        this.requestQueue = AppUtils.getSharedRequestQueue(context);
    }

    @NonNull
    @Override
    public challengesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new challengesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.live_challenge_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull challengesViewHolder holder, int position) {
        // The bonus label appears only when is_bonus is 1, e.g. a percentage of 10 shows "10%
        // Bonus".
        if (list.get(position).getIs_bonus() == 1) {
            holder.bonus.setText(list.get(position).getBonus_percentage() + "% Bonus");
            holder.bonus.setVisibility(View.VISIBLE);
        } else {
            holder.bonus.setVisibility(View.GONE);
        }

        // A multi_entry of 0 means one team per user; otherwise the team limit is shown, e.g. 6
        // gives "6 Entries".
        if (list.get(position).getMulti_entry() == 0) {
            holder.entries.setText("Single Entry");
        } else {
            holder.entries.setText(list.get(position).getTeam_limit() + " Entries");
        }
        // The first prize comes from the first price card; with no cards, the whole win amount is
        // shown instead.
        if (list.get(position).getMatchpricecards().size() > 0) {
            holder.firstprize.setText("₹" + AppUtils.StringifyNumber(list.get(position).getMatchpricecards().get(0).getPrice()));
        } else {
            holder.firstprize.setText("₹" + AppUtils.StringifyNumber(list.get(position).getWin_amount()));
        }
        holder.entryFee.setText("₹" + AppUtils.StringifyNumber(list.get(position).getEntryfee()));
        // Only the exact string "0" counts as a practice contest with no prize pool.
        if (list.get(position).getWin_amount().equals("0")) {
            holder.prizeAmount.setText("Net Practice");
        } else {
            holder.prizeAmount.setText("₹" + AppUtils.StringifyNumber(list.get(position).getWin_amount()));
        }
        // Pairs the session's team name with this entry's team number, e.g. "Name - T2".
        holder.teamName.setText(session.getTeamName() + " - T" + list.get(position).getUserteamnumber());
        holder.points.setText(list.get(position).getUserpoints() + " Points");
        holder.rank.setText("#" + list.get(position).getUserrank());

        // Actual winnings take priority and are shown unformatted; otherwise a rank within the
        // winner count (rank 5 of 10 winners) shows "In Winning Zone", and any other case hides
        // the label.
        if (list.get(position).getTotalwinning() != 0.0) {
            holder.winAmount.setVisibility(View.VISIBLE);
            holder.winAmount.setText("Won ₹" + list.get(position).getTotalwinning());
        } else if (list.get(position).getUserrank() <= list.get(position).getTotalwinners()) {
            holder.winAmount.setVisibility(View.VISIBLE);
            holder.winAmount.setText("In Winning Zone");
        } else {
            holder.winAmount.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The challenge id is stored globally before launch, and the item is sent as an
                // extra, which requires ChallengesGetSet to be Parcelable or Serializable.
                gv.setChallenge_id(list.get(position).getMatchchallengeid());
                context.startActivity(new Intent(context, LiveChallengeOverDetailsActivity.class).putExtra("datum", list.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class challengesViewHolder extends RecyclerView.ViewHolder {
        TextView prizeAmount, bonus, entryFee, firstprize, percentageWinner, confirmed, entries, teamName, winAmount, points, rank;

        public challengesViewHolder(@NonNull View itemView) {
            super(itemView);
            prizeAmount = itemView.findViewById(R.id.prizeAmount);
            bonus = itemView.findViewById(R.id.bonus);
            entryFee = itemView.findViewById(R.id.entryFee);
            firstprize = itemView.findViewById(R.id.firstprize);
            percentageWinner = itemView.findViewById(R.id.percentageWinner);
            confirmed = itemView.findViewById(R.id.confirmed);
            entries = itemView.findViewById(R.id.entries);
            teamName = itemView.findViewById(R.id.teamName);
            winAmount = itemView.findViewById(R.id.winAmount);
            points = itemView.findViewById(R.id.points);
            rank = itemView.findViewById(R.id.rank);
        }
    }
}
