/*
 * Shows contest winners as RecyclerView rows. WinnersUserViewHolder caches the avatar, team name,
 * rank and amount views. onBindViewHolder reads each UserInfo and its nested user object to fill
 * them, with Picasso loading the avatar.
 */
package com.dt.mychoice11.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.MegaWinnersGetSet;
import com.dt.mychoice11.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class WinnersUserAdapter extends RecyclerView.Adapter<WinnersUserAdapter.WinnersUserViewHolder>  {


    ArrayList<MegaWinnersGetSet.UserInfo> list;
    Context context;

    public WinnersUserAdapter(Context context, ArrayList<MegaWinnersGetSet.UserInfo> winners) {
        this.context = context;
        this.list = winners;
    }

    @NonNull
    @Override
    public WinnersUserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.winner_user_single, parent, false);
        return new WinnersUserViewHolder(v);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull WinnersUserViewHolder holder, int position) {
        // The image and team name come from the nested user object, so an entry whose getUser()
        // returns null throws here.
        Picasso.get().load(list.get(position).getUser().getImage()).into(holder.userImage);
        holder.userName.setText(list.get(position).getUser().getTeam());
        // The rank is placed after "Rank #", so rank 1 shows as "Rank #1".
        holder.rank.setText("Rank #" + list.get(position).getRank());
        // Unlike the other amount labels, no space follows the rupee sign, so 500 shows as "₹500".
        holder.wonAmount.setText("₹"+list.get(position).getAmount());
    }

    @Override
    public int getItemCount() {
        // An empty winners list shows no rows, and a null list throws here.
        return list.size();
    }

    class WinnersUserViewHolder extends RecyclerView.ViewHolder {
        CircleImageView userImage;
        TextView userName, rank,wonAmount;

        public WinnersUserViewHolder(@NonNull View itemView) {
            super(itemView);
            userImage = itemView.findViewById(R.id.userImage);
            userName = itemView.findViewById(R.id.userName);
            rank = itemView.findViewById(R.id.rank);
            wonAmount = itemView.findViewById(R.id.wonAmount);
        }
    }
}
