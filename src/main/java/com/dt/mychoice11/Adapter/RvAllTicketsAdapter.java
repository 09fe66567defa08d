/*
 * RecyclerView adapter that lists support tickets through view binding, showing each item's
 * subject, message and status; tapping a row opens TicketPreviewActivity with that item's id.
 */
package com.dt.mychoice11.Adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Activity.TicketPreviewActivity;
import com.dt.mychoice11.Pojo.DataItem;
import com.dt.mychoice11.databinding.RvAllTicketsListBinding;

import java.util.List;

public class RvAllTicketsAdapter extends RecyclerView.Adapter<RvAllTicketsAdapter.MyViewHolder> {
    /**
     * The list is kept by reference, so changes the owner makes to it show only after the owner
     * calls a notify method.
     */
    private final List<DataItem> ticketList;

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        private final RvAllTicketsListBinding binding;

        public MyViewHolder(RvAllTicketsListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public RvAllTicketsAdapter(List<DataItem> ticketList) {
        this.ticketList = ticketList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RvAllTicketsListBinding binding = RvAllTicketsListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MyViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DataItem currentItem = ticketList.get(position);
        holder.binding.tvTitle.setText(currentItem.getSubject());
        holder.binding.tvMessage.setText(currentItem.getMessage());
        holder.binding.tvStatus1.setText(currentItem.getStatus());
        // The listener is set again on every bind, so a recycled row opens the ticket it now
        // shows; the id travels as the ticket_id extra.
        holder.itemView.setOnClickListener(view -> view.getContext().startActivity(
                new Intent(view.getContext(), TicketPreviewActivity.class).putExtra("ticket_id", currentItem.getId())));
    }

    @Override
    public int getItemCount() {
        return ticketList.size();
    }
}
