/*
 * Shows a single-choice list of answer options. A tap clears every option's selected flag, sets it
 * on the tapped option and redraws the whole list, so after any tap exactly one option is marked.
 */
package com.dt.mychoice11.Adapter.OverFantasy;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.Overs.Options;
import com.dt.mychoice11.R;

import java.util.ArrayList;

public class answersAdapter extends RecyclerView.Adapter<answersAdapter.AnswersViewHolder> {

    Context context;
    ArrayList<Options> list;

    public answersAdapter(Context context, ArrayList<Options> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AnswersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AnswersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.answer_single,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull AnswersViewHolder holder, final int position) {

        holder.answer.setText(list.get(position).getValue());
        // The selected option shows black text on the accent tint, and the others show white text
        // with the tint removed.
        if (list.get(position).isSelected()){
            holder.answer.setTextColor(context.getColor(R.color.black));
            holder.answer.setBackgroundTintList(ColorStateList.valueOf(context.getColor(R.color.colorAccent)));
        }
        else {
            holder.answer.setTextColor(context.getColor(R.color.white));
            holder.answer.setBackgroundTintList(null);
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag before setting one is what keeps the choice single; the full
                // redraw restyles the previously chosen row.
                for (Options options : list){
                    options.setSelected(false);
                }

                list.get(position).setSelected(true);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class AnswersViewHolder extends RecyclerView.ViewHolder{
    TextView answer;
        public AnswersViewHolder(@NonNull View itemView) {
            super(itemView);

            answer =itemView.findViewById(R.id.answer);
        }
    }
}
