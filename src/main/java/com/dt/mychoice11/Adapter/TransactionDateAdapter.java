/*
 * Groups transactions by date. Each outer row shows a date and holds a nested RecyclerView, whose
 * TransactionAdapter lists the entries returned by getData() for that date. Each bind sets a new
 * LinearLayoutManager and a new inner adapter, so a recycled outer row shows only its current
 * group.
 */
package com.dt.mychoice11.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.mychoice11.Pojo.TransactionGetSet;
import com.dt.mychoice11.R;

import java.util.ArrayList;

public class TransactionDateAdapter extends RecyclerView.Adapter<TransactionDateAdapter.MyViewHolder> {


    ArrayList<TransactionGetSet> list;
    Context context;

    public TransactionDateAdapter(Context context, ArrayList<TransactionGetSet> transactionGetSets) {
        this.context = context;
        this.list = transactionGetSets;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_layout_date, parent, false);
        return new MyViewHolder(v);

    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.date.setText(list.get(position).getDate());
        // The layout manager is set again on each bind, so it must come before setAdapter for the
        // inner list to lay out its rows.
        holder.transactionRV.setLayoutManager(new LinearLayoutManager(context));
        // The inner adapter gets this group's own list from getData(), so the date header and the
        // rows under it always come from the same entry.
        holder.transactionRV.setAdapter(new TransactionAdapter(context,list.get(position).getData()));
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView date;
        RecyclerView transactionRV;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            date= itemView.findViewById(R.id.date);
            transactionRV= itemView.findViewById(R.id.transactionRV);
        }
    }
}
