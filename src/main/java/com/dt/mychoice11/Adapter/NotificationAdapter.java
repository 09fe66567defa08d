/*
 * Shows notifications in a RecyclerView, one row per item, with its title and creation time. The
 * holder caches the two text views, and binding fills them from the list entry at that position.
 */
package com.dt.mychoice11.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.NotificationGetSet;
import com.dt.mychoice11.R;
import com.dt.mychoice11.Utils.AppUtils;

import java.util.ArrayList;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {
    Context context;
    ArrayList<NotificationGetSet> list;

    public NotificationAdapter(Context context, ArrayList<NotificationGetSet> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
      // The row is inflated against the parent without attaching, because RecyclerView attaches
      // rows itself.
      return new NotificationViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.notification_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        holder.typeTV.setText(list.get(position).getTitle());
        // Formatting of the createdAt value into DataAndTimeTV is left to AppUtils.
        AppUtils.setDate_Time_text(list.get(position).getCreatedAt(),holder.DataAndTimeTV);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the title and date views so each bind avoids repeated findViewById lookups.
     */
    class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView typeTV, DataAndTimeTV;
        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            typeTV=itemView.findViewById(R.id.typeTV);
            DataAndTimeTV=itemView.findViewById(R.id.DataAndTimeTV);
        }
    }
}
