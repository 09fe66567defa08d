/*
 * Shows one row per over: an over label with the team name, the total runs and wickets, and a
 * horizontal strip of ball scores padded out to six balls. Tapping a row stores the over id in
 * GlobalVariables. It then opens either the contests screen, passing that over's questions, when
 * the status is "notstarted", or the live contests screen for any other status.
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Activity.OverFantasy.OverChallengesActivity;
import com.dt.mychoice11.Activity.OverFantasy.OverLiveChallengesActivity;
import com.dt.mychoice11.Pojo.Overs.OversGetSet;
import com.dt.mychoice11.Pojo.Overs.Score;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.dt.mychoice11.Utils.GlobalVariables;

import java.util.ArrayList;

public class OversAdapter extends RecyclerView.Adapter<OversAdapter.OversViewHolder> {

    String TAG = "OversAdapter";
    ArrayList<OversGetSet> list;
    Context context;
    GlobalVariables gv;

    public OversAdapter(final Context context, ArrayList<OversGetSet> list) {
        this.context = context;
        this.list = list;
        gv = (GlobalVariables) context.getApplicationContext();
    }

    @NonNull
    @Override
    public OversViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OversViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.overs_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OversViewHolder holder, @SuppressLint("RecyclerView") final int position) {

        // ProcessOverNumber formats the over number, and the team name follows in brackets.
        holder.overNumber.setText(AppUtils.ProcessOverNumber(list.get(position).getOverNo()) + " Over (" + list.get(position).getTeamName() + ")");
        ArrayList<Score> scores = new ArrayList<>();

        int runs = 0, wicket = 0, lastBall = 0;
        // Copies the scores so the blank balls added below do not go into the over's own score
        // list.
        scores = new ArrayList<>(list.get(position).getScore());

        if (scores.size() > 0) {
            // The last ball number is parsed from the last entry's ball string. An over with no
            // scores keeps 0, so all six balls are padded.
            lastBall = Integer.parseInt(scores.get(scores.size() - 1).getBall());

            for (Score score : scores) {
                // Each ball's runs add batting runs and every extra, so 4 off the bat plus 1 wide
                // counts as 5. Wickets are counted one per ball with isWicket() true.
                runs += score.getBat_run() + score.getBye_run() + score.getLegbye_run() + score.getNoball_run() + score.getWide_run();
                if (score.isWicket()) wicket++;
            }
        }

        AppUtils.showLog("TAG", "Last Ball : " + lastBall);

        holder.overScore.setText(runs + "/" + wicket);
        // pad the over with empty balls up to the sixth
        if (lastBall != 6) {
            // Blank balls are appended counting down from 6. With a last ball of 4 it adds balls 6
            // then 5 after the real balls, and a last ball above 6 adds none.
            for (int i = 6; i > lastBall; i--) {
                Score score = new Score();
                score.setScore("");
                score.setBall(String.valueOf(i));
                scores.add(score);
            }
        }


        holder.overData.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        AppUtils.showLog(TAG, "Overs : " + scores.size());
        holder.overData.setAdapter(new OversScoresAdapter(context, scores));


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gv.setOver_key(list.get(position).getOverId());
                AppUtils.showLog("TAG", "overID -1: " + list.get(position).getOverId());
                // An over whose status is "notstarted" opens the joinable contests with its
                // questions. Any other status opens the live screen, which gets no extras and
                // relies on the over key stored just above.
                if (list.get(position).getOver_start_status().equals("notstarted"))
                    context.startActivity(new Intent(context, OverChallengesActivity.class)
                            .putParcelableArrayListExtra("questions", list.get(position).getQuestions())
                    );
                else {
                    AppUtils.showLog("TAG", "overID 0: " + gv.getOver_key());
                    context.startActivity(new Intent(context, OverLiveChallengesActivity.class));
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the row's label, score text and ball strip, looked up once per inflated row.
     */
    class OversViewHolder extends RecyclerView.ViewHolder {

        TextView overNumber, overScore;
        RecyclerView overData;

        public OversViewHolder(@NonNull View itemView) {
            super(itemView);

            overNumber = itemView.findViewById(R.id.overNumber);
            overScore = itemView.findViewById(R.id.overScore);
            overData = itemView.findViewById(R.id.overData);
        }
    }
}
