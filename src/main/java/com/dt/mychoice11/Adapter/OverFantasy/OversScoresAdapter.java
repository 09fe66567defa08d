/*
 * Shows the balls of an over as a row of score badges, one per Score entry, with each bind setting
 * the text and choosing the badge background from the score value.
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.Overs.Score;
import com.dt.mychoice11.R;

import java.util.ArrayList;

public class OversScoresAdapter extends RecyclerView.Adapter<OversScoresAdapter.OversViewHolder> {

    Context context;
    ArrayList<Score> list;

    public OversScoresAdapter(Context context, ArrayList<Score> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public OversViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OversViewHolder(LayoutInflater.from(parent.getContext())
        .inflate(R.layout.single_ball,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull OversViewHolder holder,@SuppressLint("RecyclerView") final int i) {
        // A null score would throw in the comparisons below.
        holder.score.setText(list.get(i).getScore());
        // A wicket, "w" or "W", gets the selected drawable tinted red.
        if (list.get(i).getScore().equalsIgnoreCase("w")){
            holder.score.setBackground(context.getDrawable(R.drawable.captain_selected));
            holder.score.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.red)));
        }
        else if (list.get(i).getScore().equalsIgnoreCase("")){
            holder.score.setBackground(context.getDrawable(R.drawable.captain_deselected));
            // The tint is reset in both non-wicket branches because holders are recycled. Without
            // the reset, a red tint from an earlier wicket row would carry over to this score.
            holder.score.setBackgroundTintList(null);
        }
        else {
            holder.score.setBackground(context.getDrawable(R.drawable.captain_selected));
            holder.score.setBackgroundTintList(null);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class OversViewHolder extends RecyclerView.ViewHolder{
        TextView score;
        public OversViewHolder(@NonNull View itemView) {
            super(itemView);
            score=itemView.findViewById(R.id.score);
        }
    }
}
