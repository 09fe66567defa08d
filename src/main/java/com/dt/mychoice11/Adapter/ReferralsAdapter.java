/*
 * Binds referral entries to RecyclerView rows. onCreateViewHolder inflates refer_earn_layout, and
 * MyViewHolder looks up its four views once per row. onBindViewHolder then fills those views from
 * the entry at the given position. The constructor keeps the caller's list reference instead of
 * copying it, so later changes to that list show only after the caller notifies the adapter.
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

import com.dt.mychoice11.Pojo.ReferralsGetSet;
import com.dt.mychoice11.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class ReferralsAdapter extends RecyclerView.Adapter<ReferralsAdapter.MyViewHolder> {


    ArrayList<ReferralsGetSet.Data> list;
    Context context;

    public ReferralsAdapter(Context context, ArrayList<ReferralsGetSet.Data> referrals) {
        this.context = context;
        this.list = referrals;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.refer_earn_layout, parent, false);
        return new MyViewHolder(v);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Picasso loads the entry's image URL asynchronously into the circular view, while the
        // three text fields are set at once.
        Picasso.get().load(list.get(position).getImage()).into(holder.UserImageView);
        holder.UsernameTV.setText(list.get(position).getTeam());
        // The amount is appended after a rupee sign and a space, so an amount of 50 shows as "₹
        // 50". Lint's warning about concatenated text is suppressed above for this line.
        holder.AmountTV.setText("₹ "+list.get(position).getAmount());
        holder.MessageTV.setText(list.get(position).getMessage());
    }


    @Override
    public int getItemCount() {
        // The row count is the list size, so an empty list shows no rows and a null list throws
        // here.
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView UsernameTV,AmountTV,MessageTV;
        CircleImageView UserImageView;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookups run once per inflated row, so each bind only sets values and does not
            // search the view tree again.
            UserImageView = itemView.findViewById(R.id.UserImageView);
            AmountTV = itemView.findViewById(R.id.AmountTV);
            MessageTV = itemView.findViewById(R.id.MessageTV);
            UsernameTV = itemView.findViewById(R.id.UsernameTV);
        }
    }
}
