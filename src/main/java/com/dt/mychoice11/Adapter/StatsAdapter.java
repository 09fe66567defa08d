/*
 * Lists player statistics from DataItems. StatsViewHolder caches five views when a row is created.
 * Each bind writes the player's name, the team and role, the selection percentage, the points and
 * a photo loaded by Picasso.
 */
package com.dt.mychoice11.Adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.DataItems;
import com.dt.mychoice11.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class StatsAdapter extends RecyclerView.Adapter<StatsAdapter.StatsViewHolder> {
    private List<DataItems> dataItems;

    public StatsAdapter(List<DataItems> data) {
        this.dataItems = data;
    }

    @NonNull
    @Override
    public StatsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.stats_list_items, parent, false);
        return new StatsViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull StatsViewHolder holder, int position) {
        DataItems currentItem = dataItems.get(position);
        holder.tvPlayerName.setText(currentItem.getName());
        // Team and role are joined by two spaces, so team "CSK" and role "BAT" show as "CSK  BAT".
        holder.tvTeamName.setText(currentItem.getTeam() +"  "+ currentItem.getRole()  );
        // The value is shown as given with "%" added, so 42.5 becomes "42.5%". It is not rounded
        // or scaled.
        holder.tvSelectedBy.setText(currentItem.getTotalSelected()+"%");
        // String.valueOf turns the points into text. If getPoints returns an int, passing it
        // straight to setText would be read as a string resource id.
        holder.tvTeamPoints.setText(String.valueOf(currentItem.getPoints()));
        Picasso.get().load(currentItem.getImage()).into(holder.ivPlayerImage);
    }

    @Override
    public int getItemCount() {
        return dataItems.size();
    }

    /**
     * Static, so it holds no reference to the adapter and is given only the row view.
     */
    static class StatsViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPlayerImage;
        TextView tvPlayerName;
        TextView tvTeamName;
        TextView tvSelectedBy;
        TextView tvTeamPoints;

        StatsViewHolder(@NonNull View itemView) {
            super(itemView);
            ivPlayerImage = itemView.findViewById(R.id.iv_player_image);
            tvPlayerName = itemView.findViewById(R.id.tv_player_name);
            tvTeamName = itemView.findViewById(R.id.tv_team_name);
            tvSelectedBy = itemView.findViewById(R.id.tv_selected_by);
            tvTeamPoints = itemView.findViewById(R.id.tv_team_points);
        }
    }
}
