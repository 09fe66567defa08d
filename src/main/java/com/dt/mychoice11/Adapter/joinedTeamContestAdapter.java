/*
 * Shows each of the user's teams as a row holding its captain and vice-captain names, one row per
 * `UserTeams` entry. The list is held by reference, so later changes to it appear after the caller
 * notifies the adapter.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.UserTeams;
import com.dt.mychoice11.R;

import java.util.ArrayList;

public class joinedTeamContestAdapter extends RecyclerView.Adapter<joinedTeamContestAdapter.MyViewHolder> {
    Context context;
    ArrayList<UserTeams> list;

    public joinedTeamContestAdapter(Context context, ArrayList<UserTeams> list) {
        this.context = context;
        this.list = list;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the parent but does not attach, so the parent's layout params apply and
        // `RecyclerView` adds the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.user_team_contest_single, parent, false));
    }

    @Override
    public void onBindViewHolder(joinedTeamContestAdapter.MyViewHolder holder, int position) {
        // The names are written on every bind, so a recycled holder never keeps the previous
        // team's text.
        holder.captainName.setText(list.get(position).getCaptain());
        holder.viceCaptainName.setText(list.get(position).getVicecaptain());

    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView captainName, viceCaptainName;

        public MyViewHolder(View itemView) {
            super(itemView);
            captainName = itemView.findViewById(R.id.captainName);
            viceCaptainName = itemView.findViewById(R.id.viceCaptainName);
        }
    }

}
