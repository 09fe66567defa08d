/*
 * Builds one card per `MegaWinnersGetSet` with the series name, match date, short and full team
 * names, prize pool and both team logos. Each card also holds a horizontal nested `RecyclerView`
 * whose `WinnersUserAdapter` lists that match's winning users. The outer list is kept by
 * reference, and every field of a card is rewritten on each bind.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.MegaWinnersGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class winnersAdapter extends RecyclerView.Adapter<winnersAdapter.WinnersViewHolder> {
    Context context;
    ArrayList<MegaWinnersGetSet> list;

    public winnersAdapter(Context context, ArrayList<MegaWinnersGetSet> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public WinnersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WinnersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.winners_card_single, parent, false));
    }

    @Override
    public void onBindViewHolder(WinnersViewHolder holder, int position) {
        holder.seriesName.setText(list.get(position).getSeriesname());
        // Date formatting is handed to `AppUtils.setDate_text`, which receives the target view and
        // writes the text into it.
        AppUtils.setDate_text(list.get(position).getStart_date(),holder. matchDate);
        holder.team1Name.setText(list.get(position).getShort_name_team1());
        holder.team2Name.setText(list.get(position).getShort_name_team2());
        holder.team1FullName.setText(list.get(position).getTeam1name());
        holder.team2FullName.setText(list.get(position).getTeam2name());
        // The rupee sign is prepended to whatever `AppUtils.StringifyNumber` makes of the prize
        // pool value.
        holder.prizeAmount.setText("₹"+AppUtils.StringifyNumber(list.get(position).getPrizepool()));
        // Picasso loads the logo into the holder's `ImageView`, so a recycled card gets its new
        // logo request on each bind.
        Picasso.get().load(list.get(position).getImage_team1()).into(holder.team1Logo);
        Picasso.get().load(list.get(position).getImage_team2()).into(holder.team2Logo);
        // A new layout manager and a new nested adapter are set on every bind, so a recycled
        // card's inner list is fully replaced by this match's users.
        holder.usersRV.setLayoutManager(new LinearLayoutManager(context,RecyclerView.HORIZONTAL,false));
        holder.usersRV.setAdapter(new WinnersUserAdapter(context,list.get(position).getUserinfo()));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the card's views once at creation so binds do not repeat the `findViewById` lookups.
     */
    class WinnersViewHolder extends RecyclerView.ViewHolder {
        TextView seriesName,matchDate,team1Name,team2Name,team1FullName,team2FullName,prizeAmount;
        ImageView team1Logo,team2Logo;
        RecyclerView usersRV;

        public WinnersViewHolder(View itemView) {
            super(itemView);
            seriesName=itemView.findViewById(R.id.seriesName);
            matchDate=itemView.findViewById(R.id.matchDate);
            team1Name=itemView.findViewById(R.id.team1Name);
            team2Name=itemView.findViewById(R.id.team2Name);
            team1FullName=itemView.findViewById(R.id.team1FullName);
            team2FullName=itemView.findViewById(R.id.team2FullName);
            prizeAmount=itemView.findViewById(R.id.prizeAmount);
            team1Logo=itemView.findViewById(R.id.team1Logo);
            team2Logo=itemView.findViewById(R.id.team2Logo);
            usersRV=itemView.findViewById(R.id.usersRV);
        }
    }

}
