/*
 * Shows FAQ rows, where tapping a question expands its answer and collapses every other one. The
 * expanded flag lives on each FAQGetSet item, not on the view, so each bind restores the right
 * state after recycling. Every tap refreshes the whole list.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.FAQGetSet;
import com.dt.mychoice11.R;

import java.util.ArrayList;

public class FAQAdapter extends RecyclerView.Adapter<FAQAdapter.FaqViewHolder> {

    Context context;
    ArrayList<FAQGetSet> list;

    public FAQAdapter(Context context, ArrayList<FAQGetSet> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public FaqViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FaqViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.faq_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FaqViewHolder holder, final int position) {
        holder.title.setText(list.get(position).getQuestion());
        holder.message.setText(list.get(position).getAnswer());
        // The answer's visibility and the arrow icon come only from the stored flag, so a recycled
        // holder shows its new item's state.
        if (list.get(position).isExpanded()) {
            holder.message.setVisibility(View.VISIBLE);
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_up));
        } else {
            holder.message.setVisibility(View.GONE);
            holder.icon.setImageDrawable(context.getDrawable(R.drawable.ic_down));
        }
        // only one answer is expanded at a time
        holder.title.setOnClickListener(v -> {
            // Tapping an open item only collapses it, leaving all items closed. Otherwise the loop
            // opens this item and closes the rest, e.g. with item 2 open, tapping item 0 opens 0
            // and closes 2.
            if (list.get(position).isExpanded())
                list.get(position).setExpanded(false);
            else {
                for (int i = 0;i<list.size();i++){
                    if (i == position) list.get(i).setExpanded(true);
                    else list.get(i).setExpanded(false);
                }
            }
            // A full refresh is needed because the tap may change rows other than the one tapped.
            notifyDataSetChanged();
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class FaqViewHolder extends RecyclerView.ViewHolder {
        TextView title, message;
        ImageView icon;

        public FaqViewHolder(@NonNull View itemView) {
            super(itemView);

            title = itemView.findViewById(R.id.title);
            message = itemView.findViewById(R.id.message);
            icon = itemView.findViewById(R.id.icon);
        }
    }
}
