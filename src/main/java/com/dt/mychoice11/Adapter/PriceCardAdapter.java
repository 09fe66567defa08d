/*
 * Binds prize tiers to a RecyclerView. Each priceCardGetSet shows its rank either as a medal icon
 * for ranks 1 to 3 or as a "#" label for a single rank or a range, next to its prize amount in
 * rupees.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.priceCardGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;

import java.util.ArrayList;

public class PriceCardAdapter extends RecyclerView.Adapter<PriceCardAdapter.priceViewHolder> {
    Context context;
    ArrayList<priceCardGetSet> list;

    public PriceCardAdapter(Context context, ArrayList<priceCardGetSet> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public priceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new priceViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.price_card_single, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull priceViewHolder holder, int position) {
        // The icon choice looks only at max_position, so a tier ending at rank 3 shows the
        // third-place icon whatever its min_position is.
        if (list.get(position).getMax_position() == 1) {
            holder.rank.setText("");
            holder.rank.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.rank_1), null, null, null);
        } else if (list.get(position).getMax_position() == 2) {
            holder.rank.setText("");
            holder.rank.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.rank_2), null, null, null);
        } else if (list.get(position).getMax_position() == 3) {
            holder.rank.setText("");
            holder.rank.setCompoundDrawablesRelativeWithIntrinsicBounds(context.getDrawable(R.drawable.rank_3), null, null, null);
        } else {
            // Holders are recycled, so the icon is cleared here in case an earlier bind set a
            // medal on this holder.
            holder.rank.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            // min_position acts as an exclusive lower bound: min 3 with max 4 shows "# 4", and min
            // 3 with max 10 shows "# 4 - 10".
            if (list.get(position).getMin_position() + 1 == list.get(position).getMax_position()) {
                holder.rank.setText("# " + list.get(position).getMax_position());
            } else {
                holder.rank.setText("# " + (list.get(position).getMin_position() + 1) + " - " + list.get(position).getMax_position());
            }
            holder.rank.setCompoundDrawables(null, null, null, null);
        }
        // The amount is prefixed with the rupee sign and formatted by AppUtils.StringifyNumber.
        holder.amount.setText("\u20B9 " + AppUtils.StringifyNumber(list.get(position).getPrice()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the rank and amount views once per holder, so binding reuses them instead of
     * searching the layout again.
     */
    class priceViewHolder extends RecyclerView.ViewHolder {

        TextView rank;
        TextView amount;

        public priceViewHolder(@NonNull View itemView) {
            super(itemView);
            rank = itemView.findViewById(R.id.rank);
            amount = itemView.findViewById(R.id.amount);
        }
    }
}
