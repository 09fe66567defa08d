/*
 * Binds each joined live contest in the list to a card showing bonus, entry count, winner share,
 * top prize, entry fee, prize pool, the user's team label, points, rank and winnings. The
 * constructor takes the application-wide GlobalVariables and builds the session, connection,
 * dialog and request-queue helpers, while onBindViewHolder reads only the list item and the
 * session team name. Tapping a card first stores the contest's match-challenge id in
 * GlobalVariables and then starts LiveChallengeDetailsActivity with the whole item as the "datum"
 * extra, so the id is already set when that screen opens.
 */
package com.dt.mychoice11.Adapter;

import android.annotation.SuppressLint;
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
import com.dt.mychoice11.Activity.LiveChallengeDetailsActivity;
import com.dt.mychoice11.Pojo.ChallengesGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.ConnectionDetector;
import com.dt.mychoice11.Utils.GlobalVariables;
import com.dt.mychoice11.Utils.UserSessionManager;

import java.util.ArrayList;

public class LiveChallengeListAdapter extends RecyclerView.Adapter<LiveChallengeListAdapter.challengesViewHolder> {
    Context context;
    ArrayList<ChallengesGetSet> list;
    GlobalVariables gv;
    UserSessionManager session;
    ConnectionDetector cd;
    ProgressDialog progressDialog;
    RequestQueue requestQueue;

    public LiveChallengeListAdapter(Context context, ArrayList<ChallengesGetSet> list) {
        this.context = context;
        this.list = list;
        // The cast requires the application class to be GlobalVariables; any other Application
        // subclass fails here with a ClassCastException.
        gv = (GlobalVariables) context.getApplicationContext();
        session = new UserSessionManager(context);
        cd = new ConnectionDetector(context);
        progressDialog = AppUtils.getProgressDialog(context);
        requestQueue = AppUtils.getSharedRequestQueue(context);
    }


    @NonNull
    @Override
    public challengesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new challengesViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_challenge_single, parent, false));
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull challengesViewHolder holder, int position) {

        // Only an is_bonus value of exactly 1 shows the badge, so a bonus_percentage of 10 reads
        // "10% Bonus"; every other value hides the view entirely.
        if (list.get(position).getIs_bonus() == 1) {
            holder.bonus.setText(list.get(position).getBonus_percentage() + "% Bonus");
            holder.bonus.setVisibility(View.VISIBLE);
        } else {
            holder.bonus.setVisibility(View.GONE);
        }

        // A multi_entry of 0 means one team per user; any other value shows the team limit
        // instead, so a limit of 6 reads "6 Entries".
        if (list.get(position).getMulti_entry() == 0) {
            holder.entries.setText("Single Entry");
        } else {
            holder.entries.setText(list.get(position).getTeam_limit() + " Entries");
        }

        // For "Amount" contests the share is computed from counts rather than taken from the item.
        // Integer division truncates, so 3 winners out of 7 users gives 300 / 7 = 42, shown as
        // "42% Winners".
        if (list.get(position).getContest_type().equals("Amount")) {
            int winnerPercentage = list.get(position).getTotalwinners() * 100 / list.get(position).getMaximum_user();
            holder.percentageWinner.setText(winnerPercentage + "% Winners");
        } else {
            holder.percentageWinner.setText(list.get(position).getWinning_percentage() + "% Winners");
        }

        // The first price card holds the top prize. When the list of price cards is empty, the
        // whole win amount is shown as the first prize instead.
        if (list.get(position).getMatchpricecards().size() > 0) {
            holder.firstprize.setText("₹" + AppUtils.StringifyNumber(list.get(position).getMatchpricecards().get(0).getPrice()));
        } else {
            holder.firstprize.setText("₹" + AppUtils.StringifyNumber(list.get(position).getWin_amount()));
        }

        holder.entryFee.setText("₹" + AppUtils.StringifyNumber(list.get(position).getEntryfee()));

        // The check is a plain string match, so only the exact text "0" turns the prize label into
        // "Net Practice".
        if (list.get(position).getWin_amount().equals("0")) {
            holder.prizeAmount.setText("Net Practice");
        } else {
            holder.prizeAmount.setText("₹" + AppUtils.StringifyNumber(list.get(position).getWin_amount()));
        }
        // Joins the session team name with the team number, so team 2 shows as "<name> - T2".
        holder.teamName.setText(session.getTeamName() + " - T" + list.get(position).getUserteamnumber());

        holder.points.setText(list.get(position).getUserpoints() + " Points");
        holder.rank.setText("#" + list.get(position).getUserrank());

        // Actual winnings take priority and are shown as the raw value, without passing through
        // StringifyNumber. Without winnings, a rank at or above the winner cutoff shows the zone
        // label, for example rank 3 with 5 winners; rank 6 with 5 winners hides the view.
        if (list.get(position).getTotalwinning() != 0) {
            holder.winAmount.setVisibility(View.VISIBLE);
            holder.winAmount.setText("Won ₹" + list.get(position).getTotalwinning());
        } else {
            if (list.get(position).getUserrank() <= list.get(position).getTotalwinners()) {
                holder.winAmount.setVisibility(View.VISIBLE);
                holder.winAmount.setText("In Winning Zone");
            } else {
                holder.winAmount.setVisibility(View.GONE);
            }
        }

        // The listener keeps the position from bind time and reads the list only when the card is
        // clicked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                gv.setChallenge_id(list.get(position).getMatchchallengeid());
                context.startActivity(new Intent(context, LiveChallengeDetailsActivity.class).putExtra("datum", list.get(position)));
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the card's text views, which are looked up once per inflated row so that rebinding
     * only sets their text and visibility.
     */
    public class challengesViewHolder extends RecyclerView.ViewHolder {
        TextView entries, percentageWinner, firstprize, bonus, entryFee, prizeAmount, prizeType, confirmed;
        TextView teamName, points, rank, winAmount;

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
            prizeType = itemView.findViewById(R.id.prizeType);
        }
    }
}
